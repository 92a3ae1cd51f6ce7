/*
 * Holds a my-content query response (time bounds, a total count, a business type, a pid and a
 * Content list) and fills it from XML through parseStartTag. Each start tag is matched against the
 * object on top of the inherited xmlDoc stack. Leaf elements are written into the matching field,
 * list fields push a one-item prototype list, and other object fields push a new instance. The
 * logic matches the bill response type, except that the element given special type handling is
 * type rather than contenttype.
 */
package com.huawei.ott.tm.entity.r5.selfservice;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.TypeConvert;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class QueryMyContentResp extends BaseRespData implements ResponseEntity{

	private static final long serialVersionUID = 423161745482735776L;
	
	private String starttime;
	private String endtime;
	private String serstarttime;
	private String serendtime;
	private String counttotal;
	/**
	 * The field name must match its XML element name, because parseStartTag finds fields by
	 * declared name. Its generic argument, Content, decides which class each list item becomes.
	 */
	private ArrayList<Content> contentlist;
	private String businesstype;
	private String pid;
	
	/**
	 * @return the pid
	 */
	@Override
	public String getPid() {
		return pid;
	}
	/**
	 * @param pid the pid to set
	 */
	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}
	/**
	 * @return the mStrCounttotal
	 */
	public String getmStrCounttotal() {
		return counttotal;
	}
	/**
	 * @return the mArrContentlist
	 */
	public ArrayList<Content> getmArrContentlist() {
		return contentlist;
	}
	/**
	 * @return the mStrStarttime
	 */
	public String getmStrStarttime() {
		return starttime;
	}
	/**
	 * @return the mStrEndtime
	 */
	public String getmStrEndtime() {
		return endtime;
	}
	/**
	 * @return the mStrSerstarttime
	 */
	public String getmStrSerstarttime() {
		return serstarttime;
	}
	/**
	 * @return the mStrSerendtime
	 */
	public String getmStrSerendtime() {
		return serendtime;
	}
	/**
	 * @return the mStrBusinesstype
	 */
	public String getmStrBusinesstype() {
		return businesstype;
	}
	/**
	 * @param counttotal the mStrCounttotal to set
	 */
	public void setmStrCounttotal(String counttotal) {
		this.counttotal = counttotal;
	}
	/**
	 * @param contentlist the mArrContentlist to set
	 */
	public void setmArrContentlist(ArrayList<Content> contentlist) {
		this.contentlist = contentlist;
	}
	/**
	 * @param starttime the mStrStarttime to set
	 */
	public void setmStrStarttime(String starttime) {
		this.starttime = starttime;
	}
	/**
	 * @param endtime the mStrEndtime to set
	 */
	public void setmStrEndtime(String endtime) {
		this.endtime = endtime;
	}
	/**
	 * @param serstarttime the mStrSerstarttime to set
	 */
	public void setmStrSerstarttime(String serstarttime) {
		this.serstarttime = serstarttime;
	}
	/**
	 * @param serendtime the mStrSerendtime to set
	 */
	public void setmStrSerendtime(String serendtime) {
		this.serendtime = serendtime;
	}
	/**
	 * @param businesstype the mStrBusinesstype to set
	 */
	public void setmStrBusinesstype(String businesstype) {
		this.businesstype = businesstype;
	}
	
    @Override
    protected void parseStartTag(XmlPullParser xpp) throws Exception {
    	if (xpp.getDepth() == 1) {
    		xmlDoc.push(this);
    	} else {
    		String ele = xpp.getName();

    		// A list on top means the element is a list item. The class of the prototype at index
    		// 0 is instantiated and pushed, so every Content item starts as a fresh object.
    		if (List.class.isAssignableFrom(xmlDoc.peek().getClass())) {
    			xmlDoc.push(((List) xmlDoc.peek()).get(0).getClass().newInstance());
    		} else {
    			if (TextUtils.isEmpty(noExistFieldName)) {
    				Field field = null;
    				try {
    					field = xmlDoc.peek().getClass().getDeclaredField(ele);
    				} catch (NoSuchFieldException e) {
    					Logger.w("parse", "starttag: no such field '" + e.getMessage()
    							+ "' in " + xmlDoc.peek());
    					// Recording the missing name makes later start tags in the field-lookup
    					// branch be skipped while it stays set. Nothing is pushed for the unknown
    					// element.
    					noExistFieldName = ele;
    					return;
    				}
    				if (field.getType().isPrimitive()
    						|| "java.lang.String".equals(field.getType().getName())) {
    					Class type = field.getType();
    					field.setAccessible(true);
    					// Any element named type, at any depth, has its text converted by
    					// TypeConvert.parseType before castValue. The result is set on whichever
    					// object is on top of the stack, not necessarily on this response.
    					if("type".equals(ele)){
    						field.set(xmlDoc.peek(), castValue(type, TypeConvert
    								.parseType(xpp.nextText())));
    					} else { 
    						field.set(xmlDoc.peek(), castValue(type, xpp.nextText()));
    					}
    				} else if (List.class.isAssignableFrom(field.getType())) {

    					Type[] tt = ((ParameterizedType) field.getGenericType())
    							.getActualTypeArguments();
    					List ls = new ArrayList();
    					ls.add(((Class) tt[0]).newInstance());
    					xmlDoc.push(ls);

    				} else {
    					xmlDoc.push(field.getType().newInstance());
    				}
    			}
    		}
    	}
    }

}

/*
 * Parses a recommendation-region response into a pid and a Content list, and hands the list out as
 * MediaInterface items. parseStartTag maps tags onto fields through the inherited xmlDoc stack,
 * pushing new objects for nested elements and list items. onParseCompleted then converts four time
 * strings of each Content from UTC to local time. getContentList copies the list into a new
 * MediaInterface list on each call, while sharing the same Content objects.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.MediaInterface;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.TypeConvert;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class QueryRecmdRegionContentResp extends BaseRespData implements ResponseEntity{
	

	private static final long serialVersionUID = 8603370773867733103L;
	
	private String pid;
	
	private ArrayList<Content> contentlist;
	
	public ArrayList<MediaInterface> getContentList(){
		ArrayList<MediaInterface> infos = null;
		// A null contentlist returns null rather than an empty list, while an empty list yields a
		// new empty list.
		if (contentlist == null){
			return null;
		}
		else{
			infos = new ArrayList<MediaInterface>();
			// Items are copied one by one into a list typed by the interface, and since the
			// Content objects are shared, changes to them show in both lists.
			Iterator<Content> it = contentlist.iterator();
			while (it.hasNext()){
				infos.add(it.next());
			}
		}
		return infos;
	}

	/**
	 * Replaces the reference that both getContentList and the time conversion read.
	 */
	public void setContentList(ArrayList<Content> contentlist) {
		this.contentlist = contentlist;
	}

	@Override
	protected void parseStartTag(XmlPullParser xpp) throws Exception {
		// the root tag is not parsed,make sure the xmlDoc is not empty
		if (xpp.getDepth() == 1) {
			xmlDoc.push(this);
		} else {
			String ele = xpp.getName();
			Object obj = xmlDoc.peek();
			// A List on top means the tag is one item, so a new object of the template element's
			// class is pushed.
			if (List.class.isAssignableFrom(obj.getClass())) {
				List ls = (List) obj;
				Object item = ls.get(0).getClass().newInstance();
				xmlDoc.push(item);
			} else {
				// While noExistFieldName holds a skipped tag name, start tags are ignored rather
				// than matched against the current object.
				if (TextUtils.isEmpty(noExistFieldName)) {
					Field field;
					try {
						field = obj.getClass().getDeclaredField(ele);

					} catch (NoSuchFieldException e) {
						Logger.w("parse", "starttag: no such field '"
								+ e.getMessage() + "' in " + obj);
						noExistFieldName = ele;
						return;
					}
					// Leaf fields read the element text with nextText, so their tags push nothing
					// onto the stack.
					if (field.getType().isPrimitive() || "java.lang.String".equals(field.getType().getName())) {
						Class fieldType = field.getType();
						field.setAccessible(true);
						// Only a tag named exactly type goes through TypeConvert.parseType first.
						if ("type".equals(ele)){
							field.set(obj, castValue(fieldType, TypeConvert.parseType(xpp.nextText())));
						}
						else{
							field.set(obj, castValue(fieldType, xpp.nextText()));
						}
					} else {
						// For contentlist, ArrayList<Content> gives Content as tt[0]. One Content
						// is added as a template and the list is pushed, so each item tag can
						// create a fresh Content from the template's class.
						if (List.class.isAssignableFrom(field.getType())) {
							ParameterizedType pt = (ParameterizedType) field
									.getGenericType();
							Type[] tt = pt.getActualTypeArguments();
							List ls = new ArrayList();
							ls.add(((Class<?>) tt[0]).newInstance());
							xmlDoc.push(ls);
						} else {
							// A non-list object field gets a new instance from its no-argument
							// constructor, which becomes the target for its child tags.
							xmlDoc.push(field.getType().newInstance());
						}
					}
				}
			}
		}
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	@Override
	public String getPid() {
		return this.pid;
	}

	/**
	 * 结束解析之后，还需要对其中的时间进行转换
	 */
	@Override
	public void onParseCompleted(boolean isCompleted){
		// Skipped when parsing did not complete or there is no contentlist, so a partial parse
		// keeps the UTC strings.
		if (!isCompleted) return;
		if (contentlist == null) return;
		
		// The start, end, service start and service end times of each item are replaced in place.
		for (int i = 0; i < contentlist.size(); i++){
			Content content = contentlist.get(i);
			content.setmStrStarttime(DateUtil.convertUTCToLocal(content
					.getmStrStarttime()));
			content.setmStrEndtime(DateUtil.convertUTCToLocal(content
					.getmStrEndtime()));
			content.setmSerstartTime(DateUtil.convertUTCToLocal(content
					.getmSerstartTime()));
			content.setmSerendTime(DateUtil.convertUTCToLocal(content
					.getmSerendTime()));
		}
	}

}

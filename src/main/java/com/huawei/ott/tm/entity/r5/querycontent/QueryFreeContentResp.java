/*
 * Parses a free-content query response into a pid, a total count and a list of Content items.
 * parseStartTag walks the inherited xmlDoc stack: each start tag is matched to a declared field of
 * the object on top, scalar fields are filled from the tag text, and nested objects or lists are
 * pushed so that their child tags fill them. After a complete parse, onParseCompleted rewrites
 * four time fields of each item from UTC to local time.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.TypeConvert;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class QueryFreeContentResp extends BaseRespData implements ResponseEntity{

	private static final long serialVersionUID = 1L;
	
	private String pid;
	
	private String counttotal;
	
	private ArrayList<Content> contentlist;


	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getCounttotal() {
		return counttotal;
	}

	public void setCounttotal(String counttotal) {
		this.counttotal = counttotal;
	}

	public ArrayList<Content> getmArrContentlist() {
		return contentlist;
	}

	public void setmArrContentlist(ArrayList<Content> mArrContentlist) {
		this.contentlist = mArrContentlist;
	}

	@Override
	protected void parseStartTag(XmlPullParser xpp) throws Exception {
		// the root tag is not parsed,make sure the xmlDoc is not empty
		if (xpp.getDepth() == 1) {
			// Depth 1 is the root element, so this response becomes the object that every deeper
			// tag resolves against.
			xmlDoc.push(this);
		} else {
			String ele = xpp.getName();
			Object obj = xmlDoc.peek();
			// A List on top means the tag opens one list item. A new instance of the class of the
			// list's first element is pushed. That element is the template added in the List
			// branch below, e.g. contentlist pushes a list holding one Content, and each item tag
			// then pushes a fresh Content.
			if (List.class.isAssignableFrom(obj.getClass())) {
				List ls = (List) obj;
				Object item = ls.get(0).getClass().newInstance();
				xmlDoc.push(item);
			} else {
				// noExistFieldName is set when a tag has no matching field, and while it is
				// non-empty, start tags are skipped here, so the children of an unknown element
				// are not mapped onto the current object.
				if (TextUtils.isEmpty(noExistFieldName)) {
					Field field;
					try {
						// getDeclaredField searches only the object's own class, not its
						// superclasses, and needs an exact name match, e.g. the tag counttotal
						// finds the field counttotal.
						field = obj.getClass().getDeclaredField(ele);

					} catch (NoSuchFieldException e) {
						Logger.w("parse", "starttag: no such field '"
								+ e.getMessage() + "' in " + obj);
						noExistFieldName = ele;
						return;
					}
					// Primitive and String fields are leaves: nextText consumes the element's
					// text, which is passed through castValue with the field type before the
					// reflective set.
					if (field.getType().isPrimitive() || "java.lang.String".equals(field.getType().getName())) {
						Class fieldType = field.getType();
						field.setAccessible(true);
						// A tag named type has its text run through TypeConvert.parseType before
						// the cast.
						if ("type".equals(ele)){
							field.set(obj, castValue(fieldType, TypeConvert.parseType(xpp.nextText())));
						}
						else{
							field.set(obj, castValue(fieldType, xpp.nextText()));
						}
					} else {
						// A List field takes its element class from its generic type argument,
						// gets one instance of it as a template, and is pushed, so the item tags
						// take the List branch above.
						if (List.class.isAssignableFrom(field.getType())) {
							ParameterizedType pt = (ParameterizedType) field
									.getGenericType();
							Type[] tt = pt.getActualTypeArguments();
							List ls = new ArrayList();
							ls.add(((Class<?>) tt[0]).newInstance());
							xmlDoc.push(ls);
						} else {
							// Any other field type is built with its no-argument constructor and
							// pushed, so its child tags fill that object.
							xmlDoc.push(field.getType().newInstance());
						}
					}
				}
			}
		}
	}
	
	@Override
	public void onParseCompleted(boolean isCompleted){
		// Conversion runs only after a complete parse and only when a content list exists.
		if (!isCompleted) return;
		if (contentlist == null) return;
		// Start and end time and the two service times of each item are replaced in place by
		// DateUtil.convertUTCToLocal.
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

/*
 * Parses an order query response into a return code, a message, a total count and a list of
 * SubscriptionInfo entries. Its parseStartTag walks the inherited xmlDoc stack in the same way as
 * the other response classes: the root pushes this object, matching fields are set from the tag
 * text, and list or object fields push new instances whose child tags fill them. Unlike the
 * free-content response, it does no conversion after the parse.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.SubscriptionInfo;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.TypeConvert;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class QueryOrderResp extends BaseRespData implements ResponseEntity {

	private static final long serialVersionUID = 8353042734663955499L;

	private String retcode;
	
	private String retmsg;
	
	/**
	 * counttotal is an int, so its tag text reaches castValue with int.class as the target type in
	 * the primitive branch.
	 */
	private int counttotal;
	
	/**
	 * Filled through the List branch of parseStartTag, whose template item is a SubscriptionInfo
	 * taken from this field's type argument.
	 */
	private ArrayList<SubscriptionInfo> productlist;

	public String getRetcode() {
		return retcode;
	}

	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}

	public String getRetmsg() {
		return retmsg;
	}

	public void setRetmsg(String retmsg) {
		this.retmsg = retmsg;
	}

	public int getCounttotal() {
		return counttotal;
	}

	public void setCounttotal(int counttotal) {
		this.counttotal = counttotal;
	}

	public ArrayList<SubscriptionInfo> getProductlist() {
		return productlist;
	}

	public void setProductlist(ArrayList<SubscriptionInfo> productlist) {
		this.productlist = productlist;
	}

	@Override
	protected void parseStartTag(XmlPullParser xpp) throws Exception {
		// the root tag is not parsed,make sure the xmlDoc is not empty
		if (xpp.getDepth() == 1) {
			xmlDoc.push(this);
		} else {
			String ele = xpp.getName();
			Object obj = xmlDoc.peek();
			// A List on top means the tag opens one productlist item, and a fresh instance of the
			// template's class is pushed for it.
			if (List.class.isAssignableFrom(obj.getClass())) {
				List ls = (List) obj;
				Object item = ls.get(0).getClass().newInstance();
				xmlDoc.push(item);
			} else {
				if (TextUtils.isEmpty(noExistFieldName)) {
					Field field;
					try {
						// A tag with no same-named field in the current object's own class is
						// logged and stored in noExistFieldName, and while that name is set, later
						// start tags are skipped.
						field = obj.getClass().getDeclaredField(ele);

					} catch (NoSuchFieldException e) {
						Logger.w("parse", "starttag: no such field '"
								+ e.getMessage() + "' in " + obj);
						noExistFieldName = ele;
						return;
					}
					if (field.getType().isPrimitive() || "java.lang.String".equals(field.getType().getName())) {
						Class fieldType = field.getType();
						field.setAccessible(true);
						if ("type".equals(ele)){
							field.set(obj, castValue(fieldType, TypeConvert.parseType(xpp.nextText())));
						}
						else{
							field.set(obj, castValue(fieldType, xpp.nextText()));
						}
					} else {
						// Lists are detected from the declared field type, then pushed with one
						// template element so that their item tags can clone its class.
						if (List.class.isAssignableFrom(field.getType())) {
							ParameterizedType pt = (ParameterizedType) field
									.getGenericType();
							Type[] tt = pt.getActualTypeArguments();
							List ls = new ArrayList();
							ls.add(((Class<?>) tt[0]).newInstance());
							xmlDoc.push(ls);
						} else {
							xmlDoc.push(field.getType().newInstance());
						}
					}
				}
			}
		}
	}

}

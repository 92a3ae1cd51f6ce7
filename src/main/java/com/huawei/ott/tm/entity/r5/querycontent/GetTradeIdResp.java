/*
 * Reads a trade-id response into retcode, retmsg and merchantTranId by overriding parseStartTag,
 * which turns each XML start tag into work on the shared xmlDoc stack. The root pushes this
 * object. Each nested tag either sets a same-named String or primitive field on the stack top,
 * pushes a list seeded with one prototype item, or pushes a new instance of the field's type.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.TypeConvert;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * GetTradeId响应消息体结构
 * 
 */
public class GetTradeIdResp extends BaseRespData implements ResponseEntity {

	private static final long serialVersionUID = 5284358596245388643L;

	private String retcode; // 结果码
	private String retmsg; // 错误信息
	/**
	 * Filled from the element named merchantTranId. For example, that element holding T1 at depth
	 * 2 finds this field on the object at the top of the stack and sets it to T1.
	 */
	private String merchantTranId; // 商户交易 Id

	/**
	 * Default empty constructor.
	 */
	public GetTradeIdResp() {
		super();
	};

	/**
	 * 获取retcode
	 * 
	 * @return retcode
	 */
	public String getRetcode() {
		return retcode;
	}

	/**
	 * 设置retcode
	 * 
	 * @param retcode
	 */
	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}

	/**
	 * 获取retmsg
	 * 
	 * @return retmsg
	 */
	public String getRetmsg() {
		return retmsg;
	}

	/**
	 * 设置retmsg
	 * 
	 * @param retmsg
	 */
	public void setRetmsg(String retmsg) {
		this.retmsg = retmsg;
	}

	/**
	 * @return the merchantTranId
	 */
	public String getMerchantTranId() {
		return merchantTranId;
	}

	/**
	 * @param merchantTranId
	 *            the merchantTranId to set
	 */
	public void setMerchantTranId(String merchantTranId) {
		this.merchantTranId = merchantTranId;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void parseStartTag(XmlPullParser xpp) throws Exception {
		// Only the root tag has depth 1, so this object is pushed before any child tag looks at
		// the stack top.
		if (xpp.getDepth() == 1) {
			xmlDoc.push(this);
		} else {

			Class<List> c = List.class;
			String ele = xpp.getName();
			Object obj = xmlDoc.peek();
			// A list at the top means the tag is a list item. The list's first element supplies
			// the class, and a fresh instance of that class is pushed for the item's own child
			// tags.
			if (c.isAssignableFrom(obj.getClass())) {
				// 取出此list中第一个元素的类对象，创建一个新实例压入栈顶。
				Object object = ((List) obj).get(0);
				xmlDoc.push(object.getClass().newInstance());
				return;
			} else if (!TextUtils.isEmpty(noExistFieldName)) {
				return;
			}

			Field field;

			try {
				// Lookup uses the exact tag name and only the fields declared on the object's own
				// class. If none match, a warning is logged and the name is kept in
				// noExistFieldName.
				field = obj.getClass().getDeclaredField(ele);
			} catch (NoSuchFieldException e) {
				Logger.w("parse", "starttag: no such field '" + e.getMessage() + "' in " + obj);
				noExistFieldName = ele;
				return;
			}

			// 如果是基本数据类型或字符串类，
			if (field.getType().isPrimitive() || "java.lang.String".equals(field.getType().getName())) {
				// setAccessible is needed because the fields are private. nextText consumes the
				// element's text up to its end tag before castValue converts it.
				Class clz = field.getType();
				field.setAccessible(true);
				// 取文本赋值给字段
				String value = xpp.nextText();
				// type字段的值需经TypeConvert转换
				if ("type".equals(ele)) {
					// Only an element literally named type is converted with TypeConvert.parseType
					// before it is cast.
					field.set(obj, castValue(clz, TypeConvert.parseType(value)));
				} else {
					field.set(obj, castValue(clz, value));
				}

			} else if (List.class.isAssignableFrom(field.getType())) { // 如果是List类型
				// 获取泛型数据类型
				Type[] tt = ((ParameterizedType) field.getGenericType()).getActualTypeArguments();
				List ls = new ArrayList();
				// The cast to ParameterizedType needs the List field to be declared with a type
				// argument. The added instance serves only as a class prototype for later item
				// tags.
				ls.add(((Class) tt[0]).newInstance());
				xmlDoc.push(ls);
				return;
			} else { // 如果是其它类，则创建实例入栈
				xmlDoc.push(field.getType().newInstance());
			}
		}

	}

}

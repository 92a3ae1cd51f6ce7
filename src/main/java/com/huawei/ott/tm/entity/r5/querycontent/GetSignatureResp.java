/*
 * Receives a signature response into retcode, retmsg and signature by overriding the parseStartTag
 * hook of BaseRespData. Objects are built on the inherited xmlDoc stack. The root tag pushes this
 * object. A tag that names a String or primitive field sets that field on the object at the top of
 * the stack. A List field pushes a list seeded with one prototype item, and any other field type
 * pushes a new instance of that type.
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
 * GetSignature响应消息体结构
 * 
 */
public class GetSignatureResp extends BaseRespData implements ResponseEntity {

	private static final long serialVersionUID = 8693758611242632481L;
	/**
	 * Field names must equal the response element names, because parseStartTag looks fields up
	 * with getDeclaredField on the tag name; renaming a field stops its element from being read.
	 */
	private String retcode; // 结果码
	private String retmsg; // 错误信息
	private String signature;

	/**
	 * Default empty constructor.
	 */
	public GetSignatureResp() {
		super();
	};

	/**
	 * @return the retcode
	 */
	public String getRetcode() {
		return retcode;
	}

	/**
	 * @param retcode
	 *            the retcode to set
	 */
	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}

	/**
	 * @return the retmsg
	 */
	public String getRetmsg() {
		return retmsg;
	}

	/**
	 * @param retmsg
	 *            the retmsg to set
	 */
	public void setRetmsg(String retmsg) {
		this.retmsg = retmsg;
	}

	/**
	 * @return the signature
	 */
	public String getSignature() {
		return signature;
	}

	/**
	 * @param signature
	 *            the signature to set
	 */
	public void setSignature(String signature) {
		this.signature = signature;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void parseStartTag(XmlPullParser xpp) throws Exception {
		// Depth 1 is the root element, and pushing this object there makes it the target for the
		// tags nested directly under the root.
		if (xpp.getDepth() == 1) {
			xmlDoc.push(this);
		} else {

			Class<List> c = List.class;
			String ele = xpp.getName();
			Object obj = xmlDoc.peek();
			// When the top of the stack is a list, the tag is one of its items. A new instance of
			// the class of the list's first element is pushed, which needs a no-argument
			// constructor.
			if (c.isAssignableFrom(obj.getClass())) {
				// 取出此list中第一个元素的类对象，创建一个新实例压入栈顶。
				Object object = ((List) obj).get(0);
				xmlDoc.push(object.getClass().newInstance());
				return;
			} else if (!TextUtils.isEmpty(noExistFieldName)) {
				// While noExistFieldName is non-empty, start tags whose stack top is not a list
				// are ignored here. This check runs only after the list case.
				return;
			}

			Field field;

			try {
				// getDeclaredField finds only fields declared on the object's own class, not
				// inherited ones. A miss is logged, and the tag name is stored in
				// noExistFieldName.
				field = obj.getClass().getDeclaredField(ele);
			} catch (NoSuchFieldException e) {
				Logger.w("parse", "starttag: no such field '" + e.getMessage() + "' in " + obj);
				noExistFieldName = ele;
				return;
			}

			// 如果是基本数据类型或字符串类，
			if (field.getType().isPrimitive() || "java.lang.String".equals(field.getType().getName())) {
				// For a String or primitive field, nextText reads the element's text and moves the
				// parser to its end tag. castValue converts that text to the field type, and an
				// element named type passes through TypeConvert.parseType first.
				Class clz = field.getType();
				field.setAccessible(true);
				// 取文本赋值给字段
				String value = xpp.nextText();
				// type字段的值需经TypeConvert转换
				if ("type".equals(ele)) {
					field.set(obj, castValue(clz, TypeConvert.parseType(value)));
				} else {
					field.set(obj, castValue(clz, value));
				}

			} else if (List.class.isAssignableFrom(field.getType())) { // 如果是List类型
				// 获取泛型数据类型
				Type[] tt = ((ParameterizedType) field.getGenericType()).getActualTypeArguments();
				List ls = new ArrayList();
				// The field must be declared with a type argument. One new instance of that
				// argument is added as a prototype so that item tags can find their class through
				// get(0).
				ls.add(((Class) tt[0]).newInstance());
				xmlDoc.push(ls);
				return;
			} else { // 如果是其它类，则创建实例入栈
				xmlDoc.push(field.getType().newInstance());
			}
		}

	}

}

/*
 * Receives a single playbill-context response holding the previous, current and next programs of a
 * channel. parseStartTag walks the XML by keeping the object being filled on top of the inherited
 * xmlDoc stack and setting its fields by reflection. onParseCompleted then rewrites the three
 * programs' start and end times from UTC to local time. That rewrite happens only after a
 * successful parse, so until then the fields hold the server's UTC strings.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.TypeConvert;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * 节目单上下文信息
 * 
 */
public class PlayBillContextRespData extends BaseRespData implements
		ResponseEntity {

	private static final long serialVersionUID = -4130603007112461954L;
	private String pid;
	private PlayBill pre;
	private PlayBill current;
	private PlayBill next;

	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	/**
	 * @return 返回前一个节目单信息
	 */
	public PlayBill getPre() {
		return pre;
	}

	/**
	 * @param mPre
	 *            设置上一个节目单信息
	 */
	public void setPre(PlayBill mPre) {
		this.pre = mPre;
	}

	/**
	 * @return 返回当前节目信息
	 */
	public PlayBill getCurrent() {
		return current;
	}

	/**
	 * @param mCurrent
	 *            设置当前节目信息
	 */
	public void setCurrent(PlayBill mCurrent) {
		this.current = mCurrent;
	}

	/**
	 * @return 返回下一个节目单信息
	 */
	public PlayBill getNext() {
		return next;
	}

	/**
	 * @param mNext
	 *            设置下一个节目单信息
	 */
	public void setNext(PlayBill mNext) {
		this.next = mNext;
	}

	@Override
	protected void parseStartTag(final XmlPullParser xpp) throws Exception {
		if (xpp.getDepth() == 1) {
			xmlDoc.push(this);
		} else {

			String ele = xpp.getName();

			Object obj = xmlDoc.peek();
			// When a List is on top, its first element is only a template, and a new instance of
			// that element's class is pushed for each item tag.
			if (List.class.isAssignableFrom(obj.getClass())) {
				xmlDoc.push(((List<Object>) obj).get(0).getClass()
						.newInstance());
			} else {
				final Field field;
				if (TextUtils.isEmpty(noExistFieldName)) {
					try {
						field = obj.getClass().getDeclaredField(ele);
					} catch (NoSuchFieldException e) {
						Logger.w("parse", "starttag: no such field '"
								+ e.getMessage() + "' in " + obj);
						noExistFieldName = ele;
						return;
					}
					AccessController.doPrivileged(new PrivilegedAction<Void>() {
						@Override
						public Void run() {
							field.setAccessible(true);
							return null;
						}
					});
					// Primitives and Strings take the element's text, converted by castValue to
					// the field's type, and are set directly with nothing pushed. Only the element
					// named type passes through TypeConvert.parseType first.
					if (field.getType().isPrimitive()
							|| "java.lang.String".equals(field.getType()
									.getName())) {
						Class<?> classtype = field.getType();
						field.setAccessible(true);
						if ("type".equals(ele)){
							field.set(obj, castValue(classtype, TypeConvert.parseType(xpp.nextText())));
						} else{
							field.set(obj, castValue(classtype, xpp.nextText()));
						}
					} else if (List.class.isAssignableFrom(field.getType())) {
						Type objectType = ((ParameterizedType) field
								.getGenericType()).getActualTypeArguments()[0];
						List<Object> list = new ArrayList<Object>();
						list.add(((Class<?>) objectType).newInstance());
						xmlDoc.push(list);
					} else if (field.getType().isArray()) {
						List<String> list = new ArrayList<String>();
						xpp.next();
						while (!ele.equals(xpp.getName())) {
							if (xpp.getEventType() == XmlPullParser.START_TAG) {
								list.add(xpp.nextText());
							}
							xpp.next();
						}
						String[] temp = new String[list.size()];
						field.set(obj, list.toArray(temp));
					} else {
						// Anything else, such as the PlayBill fields pre, current and next, is
						// created with its no-argument constructor and pushed so that its child
						// tags fill it.
						xmlDoc.push(field.getType().newInstance());
					}
				}
			}
		}
	}

	@Override
	public void onParseCompleted(boolean isOnSuccess) {
		if (isOnSuccess) {
			// Each program is converted only if present, so a response without, say, a next
			// element leaves that field null.
			if (pre != null) {
				pre.setmStrStartTime(DateUtil.convertUTCToLocalForPlayBill(pre
						.getmStrStartTime()));
				pre.setmStrEndTime(DateUtil.convertUTCToLocalForPlayBill(pre
						.getmStrEndTime()));
			}

			if (current != null) {
				current.setmStrStartTime(DateUtil
						.convertUTCToLocalForPlayBill(current
								.getmStrStartTime()));
				current.setmStrEndTime(DateUtil.convertUTCToLocalForPlayBill(current
						.getmStrEndTime()));
			}

			if (next != null) {
				next.setmStrStartTime(DateUtil.convertUTCToLocalForPlayBill(next
						.getmStrStartTime()));
				next.setmStrEndTime(DateUtil.convertUTCToLocalForPlayBill(next
						.getmStrEndTime()));
			}
		}
	}
}

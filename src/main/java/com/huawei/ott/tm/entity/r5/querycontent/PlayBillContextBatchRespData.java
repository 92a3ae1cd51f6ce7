/*
 * Receives the batch playbill-context response. parseStartTag maps each XML start tag onto a field
 * of the object on top of the inherited xmlDoc stack, creating nested objects and lists by
 * reflection, so the contexts end up in playbillcontextlist. The previous, current and next
 * getters then flatten that list lazily into PlayBill lists and cache them in public fields. Later
 * changes to playbillcontextlist are therefore not reflected unless a setter clears the cache with
 * null.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.PlayBillContext;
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
public class PlayBillContextBatchRespData extends BaseRespData implements
		ResponseEntity {
	private static final long serialVersionUID = 5306250591076901765L;

	/**
	 * Filled by parsing or through the setter. The Pre, Current and Next getters read it and
	 * expect it to be non-null.
	 */
	private ArrayList<PlayBillContext> playbillcontextlist;

	public ArrayList<PlayBillContext> getPlaybillcontextlist() {
		return playbillcontextlist;
	}

	public void setPlaybillcontextlist(
			ArrayList<PlayBillContext> playbillcontextlist) {
		this.playbillcontextlist = playbillcontextlist;
	}

	@Override
	protected void parseStartTag(final XmlPullParser xpp) throws Exception {
		// Depth 1 is the root element, so this response object becomes the base of the stack that
		// deeper tags attach to.
		if (xpp.getDepth() == 1) {
			xmlDoc.push(this);
		} else {

			String ele = xpp.getName();

			Object obj = xmlDoc.peek();
			// A List on top means the tag is one list item. The list's first element is only a
			// template, and a fresh instance of its class is pushed to receive the item's child
			// tags.
			if (List.class.isAssignableFrom(obj.getClass())) {
				xmlDoc.push(((List<Object>) obj).get(0).getClass()
						.newInstance());
			} else {
				final Field field;
				if (TextUtils.isEmpty(noExistFieldName)) {
					try {
						// getDeclaredField only sees fields declared on the object's own class, so
						// inherited fields fall into the catch.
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
					if (field.getType().isPrimitive()
							|| "java.lang.String".equals(field.getType()
									.getName())) {
						Class<?> classtype = field.getType();
						field.setAccessible(true);
						// Only the element named type has its text run through
						// TypeConvert.parseType before castValue converts it to the field's type.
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
					} else if (List.class.isAssignableFrom(field.getType())) {
						Type objectType = ((ParameterizedType) field
								.getGenericType()).getActualTypeArguments()[0];
						List<Object> list = new ArrayList<Object>();
						list.add(((Class<?>) objectType).newInstance());
						xmlDoc.push(list);
					} else {
						// Any other field type is treated as a nested object. It is created with
						// its no-argument constructor and pushed so that its child tags fill it.
						xmlDoc.push(field.getType().newInstance());
					}
				}
			}
		}
	}

	public ArrayList<PlayBill> mPlayBillListPre;
	public ArrayList<PlayBill> mPlayBillListCurrent;
	public ArrayList<PlayBill> mPlayBillListNext;

	/**
	 * @return 返回前一个节目单信息
	 */
	public ArrayList<PlayBill> getmPlayBillListPre() {
		// Built once from playbillcontextlist, skipping contexts with no previous program. Later
		// calls return the same cached list, including a list given to the setter. The Current and
		// Next getters follow the same pattern.
		if (mPlayBillListPre == null) {
			mPlayBillListPre = new ArrayList<PlayBill>();
			for (PlayBillContext pc : playbillcontextlist) {
				if (pc.getPre() != null) {
					mPlayBillListPre.add(pc.getPre());
				}
			}
		}
		return mPlayBillListPre;
	}

	/**
	 * @param mPlayBillListPre 设置上一个节目单信息
	 */
	public void setmPlayBillListPre(ArrayList<PlayBill> mPlayBillListPre) {
		this.mPlayBillListPre = mPlayBillListPre;
	}

	/**
	 * @return 返回当前节目信息
	 */
	public ArrayList<PlayBill> getmPlayBillListCurrent() {
		if (mPlayBillListCurrent == null) {
			mPlayBillListCurrent = new ArrayList<PlayBill>();
			for (PlayBillContext pc : playbillcontextlist) {
				if (pc.getCurrent() != null) {
					mPlayBillListCurrent.add(pc.getCurrent());				
				}
			}
		}
		return mPlayBillListCurrent;
	}

	/**
	 * @param mPlayBillListCurrent 设置当前节目信息
	 */
	public void setmPlayBillListCurrent(ArrayList<PlayBill> mPlayBillListCurrent) {
		this.mPlayBillListCurrent = mPlayBillListCurrent;
	}

	/**
	 * @return 返回下一个节目单信息
	 */
	public ArrayList<PlayBill> getmPlayBillListNext() {
		if (mPlayBillListNext == null) {
			mPlayBillListNext = new ArrayList<PlayBill>();
			for (PlayBillContext pc : playbillcontextlist) {
				if (pc.getNext() != null) {
					mPlayBillListNext.add(pc.getNext());
				}
			}
		}
		return mPlayBillListNext;
	}

	/**
	 * @param mPlayBillListNext 设置下一个节目单信息
	 */
	public void setmPlayBillListNext(ArrayList<PlayBill> mPlayBillListNext) {
		this.mPlayBillListNext = mPlayBillListNext;
	}
}

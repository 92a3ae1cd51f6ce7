/*
 * Receives a playbill list response. parseStartTag maps XML start tags onto fields of the object
 * on top of the inherited xmlDoc stack by reflection, so program elements build PlayBill objects
 * for playbilllist. onParseCompleted then rewrites each program's start and end times from UTC to
 * local time. The accessors use names that differ from the field, but parsing matches element
 * names against the field names playbilllist and playbillVersion.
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
 * 节目单列表
 * 
 */
public class PlayBillListRespData extends BaseRespData implements ResponseEntity {

    private static final long    serialVersionUID = -8378317440469789107L;
    private static final String  TAG              = PlayBillListRespData.class.getName();

    private String               pid;
    /**
     * Filled by parsing. The element name must be exactly playbilllist, because fields are looked
     * up by tag name.
     */
    private ArrayList<PlayBill>  playbilllist;
    private String               playbillVersion;                                        // 节目列表版本号

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * @return 返回节目单列表
     */
    public ArrayList<PlayBill> getmArrayPlayBillList() {
        return playbilllist;
    }

    /**
     * @param mArrayPlayBillList 设置节目单列表
     */
    public void setArrayPlayBillList(ArrayList<PlayBill> mArrayPlayBillList) {
        this.playbilllist = mArrayPlayBillList;
    }

    @Override
    protected void parseStartTag(final XmlPullParser xpp) throws Exception {
        // Depth 1 is the root element, so this object becomes the bottom of the stack.
        if (xpp.getDepth() == 1) {
            xmlDoc.push(this);
        } else {

            String ele = xpp.getName();

            Object obj = xmlDoc.peek();
            // A List on top holds one template element. Each item tag pushes a fresh instance of
            // that element's class, here a PlayBill for playbilllist.
            if (List.class.isAssignableFrom(obj.getClass())) {
                xmlDoc.push(((List<Object>) obj).get(0).getClass().newInstance());
            } else {
                final Field field;
                if (TextUtils.isEmpty(noExistFieldName)) {
                    try {
                        field = obj.getClass().getDeclaredField(ele);
                    } catch (NoSuchFieldException e) {
                        Logger.w("parse", "starttag: no such field '" + e.getMessage() + "' in " + obj);
                        // Remembering the unknown tag name makes the following start tags skip
                        // field lookup while the name stays set.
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
                    if (field.getType().isPrimitive() || "java.lang.String".equals(field.getType().getName())) {
                        Class<?> classtype = field.getType();
                        field.setAccessible(true);
                        if ("type".equals(ele)) {
                        	field.set(obj, castValue(classtype, TypeConvert.parseType(xpp.nextText())));
						} else {
							field.set(obj, castValue(classtype, xpp.nextText()));
						}
                    } else if (List.class.isAssignableFrom(field.getType())) {
                        // The list's element type is read from the field's generic declaration.
                        // For playbilllist, a template PlayBill is placed in a new list, and the
                        // list is pushed.
                        Type objectType = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                        List<Object> list = new ArrayList<Object>();
                        list.add(((Class<?>) objectType).newInstance());
                        xmlDoc.push(list);
                    } else if (field.getType().isArray()) {
                        List<String> list = new ArrayList<String>();
                        xpp.next();
                        // The loop stops at the first event whose name equals the field's element.
                        // That event is its end tag only when the children use other names.
                        while (!ele.equals(xpp.getName())) {
                            if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                list.add(xpp.nextText());
                            }
                            xpp.next();
                        }
                        String[] temp = new String[list.size()];
                        field.set(obj, list.toArray(temp));
                    } else {
                        xmlDoc.push(field.getType().newInstance());
                    }
                }
            }
        }
    }

    @Override
    public void onParseCompleted(boolean isOnSuccess) {
        // Skipped on failure or when no playbilllist element was parsed. Each PlayBill's start and
        // end times are replaced in place, so callers see local times only after this runs.
        if (isOnSuccess && playbilllist != null) {
            for (int i = 0; i < playbilllist.size(); i++) {
                PlayBill obj = playbilllist.get(i);
                obj.setmStrStartTime(DateUtil.convertUTCToLocalForPlayBill(obj.getmStrStartTime()));
                obj.setmStrEndTime(DateUtil.convertUTCToLocalForPlayBill(obj.getmStrEndTime()));
            }
        }
    }
}

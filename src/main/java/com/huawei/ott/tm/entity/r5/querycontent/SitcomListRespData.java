/*
 * Holds a parsed response listing Vod items and a total count, filled by reflection while a pull
 * parser walks the XML. parseStartTag takes the object on top of the shared xmlDoc stack and finds
 * its declared field whose name equals the tag. Text fields are set directly, a list field pushes
 * a list seeded with one prototype element, and other object fields push a new instance so their
 * child tags fill it. After a successful parse, onParseCompleted rewrites each Vod's start and end
 * times from UTC to local time, so those values are local only once it has run.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Vod;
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

public class SitcomListRespData extends BaseRespData implements ResponseEntity {

    /**
     * serialVersionUID long
     */
    private static final long serialVersionUID = -8535273026309331380L;

    /**
     * A String field, so it takes the text branch of parseStartTag. It is filled from a tag named
     * exactly counttotal, because fields are looked up by tag name; renaming the field changes
     * which tag fills it.
     */
    private String counttotal; // 总记录条数 M;S

    /**
     * Filled from a vodlist tag through the list branch; its Vod entries get local times in
     * onParseCompleted.
     */
    private ArrayList<Vod> vodlist; // VOD 列表 M;L: 0..*

    /**
     * Get function for property mStrCounttotal.
     * 
     * @return the value of mStrCounttotal.
     */
    public String getStrCounttotal() {
        return counttotal;
    }

    /**
     * Get function for property mArrVodlist.
     * 
     * @return the value of mArrVodlist.
     */
    public ArrayList<Vod> getArrVodlist() {
        return vodlist;
    }

    /**
     * Set function for property mStrCounttotal.
     * 
     * @param mStrCounttotal
     *            the value of mStrCounttotal.
     */
    public void setStrCounttotal(String mStrCounttotal) {
        this.counttotal = mStrCounttotal;
    }

    /**
     * Set function for property mArrVodlist.
     * 
     * @param mArrVodlist
     *            the value of mArrVodlist.
     */
    public void setArrVodlist(ArrayList<Vod> mArrVodlist) {
        this.vodlist = mArrVodlist;
    }

    @Override
    protected void parseStartTag(XmlPullParser xpp) throws Exception {
        // Depth 1 is the root element. Pushing this makes the response the target of top-level
        // child tags; for example, a depth-2 counttotal tag peeks this object and sets counttotal.
        if (xpp.getDepth() == 1) { // 根节点
            xmlDoc.push(this);
        }
        else {
            String ele = xpp.getName();
            Object obj = xmlDoc.peek();
            // A list on top means the tag is one item of a list field, so a fresh instance of the
            // class of the prototype at index 0 is pushed. For example, each vod tag under vodlist
            // gets a new Vod; the list branch below always puts that prototype in place.
            if (List.class.isAssignableFrom(obj.getClass())) {// 为向量，获取类的类型
                xmlDoc.push(((List)obj).get(0).getClass().newInstance());
            }
            else if (TextUtils.isEmpty(noExistFieldName)) {
                Field f = null;
                try {
                    // getDeclaredField finds only fields declared directly on that object's class,
                    // not inherited ones, and needs an exact, case-sensitive match with the tag
                    // name.
                    f = obj.getClass().getDeclaredField(ele);// 当前obj中为要对该字段进行解析设置，若获取失败（当前obj中没有该字段，则为错误结构）此处有可能出现异常
                }
                catch (NoSuchFieldException e1) {
                    Logger.w("parse", "starttag: no such field '" + e1.getMessage() + "' in " + obj);
                    // Instead of failing the parse, the unknown name is remembered, so the check
                    // above skips later start tags while it stays set.
                    noExistFieldName = ele;
                    return;
                }

                final Field field = f;
                // Makes private fields writable before any branch below sets them.
                AccessController.doPrivileged(new PrivilegedAction<Void>() {

                    public Void run() {
                        field.setAccessible(true);
                        return null;
                    }
                });

                if (field.getType().isPrimitive() || "java.lang.String".equals(field.getType().getName())) { // 当前字段为基本类型
                    Class<?> clazz = f.getType(); // 获取类型
                    field.setAccessible(true);
                    // 进行设置
                    if ("type".equals(ele)) {
                        // For a tag named type, the text first goes through TypeConvert.parseType;
                        // other simple tags pass their text straight to castValue with the field's
                        // class.
                        field.set(obj, castValue(clazz, TypeConvert.parseType(xpp.nextText())));
                    }
                    else {
                        field.set(obj, castValue(clazz, xpp.nextText()));
                    }
                }
                else if (List.class.isAssignableFrom(field.getType())) { // 当前字段为列表
                    // The field must be declared with a concrete class as its type argument, e.g.
                    // ArrayList<Vod>. That class is instantiated once as the prototype the
                    // list-on-top branch reads the item class from.
                    ParameterizedType pt = (ParameterizedType)field.getGenericType();
                    Type[] tt = pt.getActualTypeArguments();
                    List ls = new ArrayList();
                    ls.add(((Class)tt[0]).newInstance());
                    xmlDoc.push(ls);
                }
                else if(field.getType().isArray()){//数组
                    // Array fields are read in place: each child start tag's text is collected
                    // until the parser reaches a tag with the array element's own name. For
                    // example, <a><s>x</s><s>y</s></a> gives {"x","y"}.
                    List ls = new ArrayList();
                    xpp.next();// 进入下一个
                    while (!ele.equals(xpp.getName())) { // 如果当前标签不为对应的最后的标签
                        if (xpp.getEventType() == XmlPullParser.START_TAG) {
                            ls.add(xpp.nextText());
                        }
                        xpp.next();
                    }

                    String[] temp = new String[ls.size()];
                    // The result is always a String[], and the return skips any push, so nothing
                    // for this element is left on the stack.
                    field.set(obj, ls.toArray(temp));
                    return;
                }
                else {
                    // Any other field type is a nested object: a new instance, made with its
                    // no-argument constructor, is pushed so its child tags fill its fields.
                    xmlDoc.push(field.getType().newInstance());// 当前为复杂结构的类型
                }
            }
        }
    }

    @Override
    public void onParseCompleted(boolean success) {
        // Runs only after a successful parse that produced a list; an empty list loops zero times.
        if (success && this.vodlist != null) {
            for (int i = 0; i < vodlist.size(); i++) {
                Vod tmp = vodlist.get(i);
                // Items are updated in place, so callers holding these Vod objects see the local
                // times.
                tmp.setmStrStarttime(DateUtil.convertUTCToLocal(tmp.getmStrStarttime()));
                tmp.setmStrEndtime(DateUtil.convertUTCToLocal(tmp.getmStrEndtime()));
            }
        }
    }
}

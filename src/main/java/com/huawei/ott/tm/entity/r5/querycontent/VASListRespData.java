/*
 * Holds a parsed response listing VAS items with an int total count and a pid, filled by
 * reflection as the pull parser walks the XML. parseStartTag takes the object on top of the shared
 * xmlDoc stack and finds the declared field whose name equals the tag. It then sets that field
 * from the tag text, pushes a one-prototype list, collects a string array, or pushes a new nested
 * object. onParseCompleted converts each VAS start and end time from UTC to local, but only when
 * parsing succeeded.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.VAS;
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

public class VASListRespData extends BaseRespData implements ResponseEntity {

    /**
     * serialVersionUID long
     */
    private static final long serialVersionUID = 6825644052355534378L;

    /**
     * A tag named pid fills this field too, since lookup is by field name; getPid and setPid
     * override members of the base types.
     */
    private String pid;

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * An int field, so the text branch passes the tag text to castValue with the int type; the tag
     * must be named exactly counttotal.
     */
    private int counttotal;// 总记录条数 M;S:16

    /**
     * Filled through the list branch from a vaslist tag; its items get local times in
     * onParseCompleted.
     */
    private ArrayList<VAS> vaslist; // VAS列表 M;L:0..*

    /**
     * Get function for property mIntCountTotal.
     * 
     * @return the value of mIntCountTotal.
     */
    public int getIntCountTotal() {
        return counttotal;
    }

    /**
     * Set function for property mIntCountTotal.
     * 
     * @param mIntCountTotal
     *            the value of mIntCountTotal.
     */
    public void setIntCountTotal(int mIntCountTotal) {
        this.counttotal = mIntCountTotal;
    }

    /**
     * Get function for property mArrayVASList.
     * 
     * @return the value of mArrayVASList.
     */
    public ArrayList<VAS> getArrayVASList() {
        return vaslist;
    }

    /**
     * Set function for property mArrayVASList.
     * 
     * @param mArrayVASList
     *            the value of mArrayVASList.
     */
    public void setArrayVASList(ArrayList<VAS> mArrayVASList) {
        this.vaslist = mArrayVASList;
    }

    @Override
    protected void parseStartTag(XmlPullParser xpp) throws Exception {
        // The root tag at depth 1 makes this object the first target, so top-level tags map onto
        // the fields above.
        if (xpp.getDepth() == 1) { // 根节点
            xmlDoc.push(this);
        }
        else {
            String ele = xpp.getName();
            Object obj = xmlDoc.peek();
            // With a list on top, the tag is one list item, so a new object of the class of the
            // prototype at index 0 is pushed; for example, each item under vaslist becomes a new
            // VAS.
            if (List.class.isAssignableFrom(obj.getClass())) {// 为向量，获取类的类型
                xmlDoc.push(((List)obj).get(0).getClass().newInstance());
            }
            else if (TextUtils.isEmpty(noExistFieldName)) {
                Field f = null;
                try {
                    // Matching is exact and case-sensitive, and it only sees fields declared on
                    // the object's own class.
                    f = obj.getClass().getDeclaredField(ele);
                }
                catch (NoSuchFieldException e1) {
                    Logger.w("parse", "starttag: no such field '" + e1.getMessage() + "' in " + obj);
                    // Rather than throwing, the unknown name is stored, so the check above skips
                    // later start tags while it stays set.
                    noExistFieldName = ele;
                    return;
                }

                final Field field = f;
                // Private fields must be made accessible before the branches below write them.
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
                        // Text of a type tag is first mapped through TypeConvert.parseType before
                        // castValue receives it with the field's class.
                        field.set(obj, castValue(clazz, TypeConvert.parseType(xpp.nextText())));
                    }
                    else {
                        field.set(obj, castValue(clazz, xpp.nextText()));
                    }
                }
                else if (List.class.isAssignableFrom(field.getType())) { // 当前字段为列表
                    // Needs a declared class as the type argument, e.g. ArrayList<VAS>, because
                    // the argument is cast to Class and instantiated.
                    ParameterizedType pt = (ParameterizedType)field.getGenericType();
                    Type[] tt = pt.getActualTypeArguments();
                    List ls = new ArrayList();
                    ls.add(((Class)tt[0]).newInstance());
                    // The single prototype lets the list-on-top branch learn the item class when
                    // each child tag arrives.
                    xmlDoc.push(ls);
                }
                else if(field.getType().isArray()){
                    List ls = new ArrayList();
                    // The array element's children are consumed here: each child start tag adds
                    // its text until the parser reaches the tag with the array's own name. For
                    // example, <ids><i>1</i><i>2</i></ids> yields {"1","2"}.
                    xpp.next();// 进入下一个
                    while (!ele.equals(xpp.getName())) { // 如果当前标签不为对应的最后的标签
                        if (xpp.getEventType() == XmlPullParser.START_TAG) {
                            ls.add(xpp.nextText());
                        }
                        xpp.next();
                    }

                    String[] temp = new String[ls.size()];
                    field.set(obj, ls.toArray(temp));
                    // Returning without a push leaves the stack unchanged for this element.
                    return;
                }
                else {
                    // A nested object field needs a no-argument constructor; the new instance
                    // receives its child tags' values.
                    xmlDoc.push(field.getType().newInstance());// 当前为复杂结构的类型
                }
            }
        }
    }
    
    @Override
    public void onParseCompleted(boolean success) {
        // Skipped when parsing failed or no list was set; an empty list changes nothing.
        if(success && this.vaslist != null){
            for(int i = 0; i < vaslist.size(); i++){
                VAS tmp = vaslist.get(i);
                // Items are changed in place, so VAS objects already handed out also end up with
                // local times.
                tmp.setStrStartTime(DateUtil.convertUTCToLocal(tmp.getStrStartTime()));
                tmp.setStrEndTime(DateUtil.convertUTCToLocal(tmp.getStrEndTime()));
            }
        }
    }
}

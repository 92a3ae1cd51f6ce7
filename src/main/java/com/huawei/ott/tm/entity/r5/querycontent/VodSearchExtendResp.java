/*
 * Holds a parsed VOD search result: a count string, int total and result counts, and a Vod list
 * exposed as MediaInterface items. parseStartTag fills these by reflection, matching each tag to a
 * declared field of the object on top of the shared xmlDoc stack. It pushes lists or nested
 * objects so their child tags land in them, and sets text and primitive fields directly. The pid
 * accessors here keep nothing.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.MediaInterface;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Vod;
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

public class VodSearchExtendResp extends BaseRespData implements ResponseEntity {

    /**
     * serialVersionUID long
     */
    private static final long serialVersionUID = -5653289502943219264L;

    /**
     * Filled from a tag named exactly allvodnumstr, since the parser looks fields up by name.
     */
    private String allvodnumstr;

    /**
     * An int field, so the tag text goes to castValue with the int type; it is exposed as
     * getTotalCount.
     */
    private int counttotal;

    /**
     * Filled through the list branch with Vod items and returned as MediaInterface by
     * getResultList.
     */
    private ArrayList<Vod> vodlist;

    /**
     * Filled only by a tag named exactly resultCount; matching is case-sensitive.
     */
    private int resultCount;


    /**
     * Get function for property allvodnumstr.
     * 
     * @return the value of allvodnumstr.
     */
    public String getAllvodnumstr() {
        return allvodnumstr;
    }

    /**
     * Set function for property allvodnumstr.
     * 
     * @param allvodnumstr
     *            the value of allvodnumstr.
     */
    public void setAllvodnumstr(String allvodnumstr) {
        this.allvodnumstr = allvodnumstr;
    }

    /**
     * Get function for property counttotal.
     * 
     * @return the value of counttotal.
     */
    public int getTotalCount() {
        return counttotal;
    }

    /**
     * Set function for property counttotal.
     * 
     * @param counttotal
     *            the value of counttotal.
     */
    public void setTotalCount(int counttotal) {
        this.counttotal = counttotal;
    }

    /**
     * Get function for property vodlist.
     * 
     * @return the value of vodlist.
     */
    public ArrayList<MediaInterface> getResultList() {
        ArrayList<MediaInterface> list = null;
        // Returns null when no list exists; otherwise a fresh MediaInterface list sharing the same
        // Vod objects, so 3 Vods give a new 3-item list that can change without touching vodlist.
        if(vodlist == null){
            return null;
        }
        else{
            list = new ArrayList<MediaInterface>();
            for(MediaInterface m : vodlist){
                list.add(m);
            }
        }
        return list;
    }

    /**
     * Set function for property vodlist.
     * 
     * @param vodlist
     *            the value of vodlist.
     */
    public void setResultList(ArrayList<Vod> vodlist) {
        this.vodlist = vodlist;
    }
    
    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    
    @Override
    protected void parseStartTag(XmlPullParser xpp) throws Exception {
        // The root tag at depth 1 pushes this, so top-level tags fill the fields above.
        if (xpp.getDepth() == 1) { // 根节点
            xmlDoc.push(this);
        }
        else {
            String ele = xpp.getName();
            Object obj = xmlDoc.peek();
            // A list on top means an item tag: a new instance of the class of the prototype at
            // index 0 is pushed for its children to fill.
            if (List.class.isAssignableFrom(obj.getClass())) {// 为向量，获取类的类型
                xmlDoc.push(((List)obj).get(0).getClass().newInstance());
            }
            else if (TextUtils.isEmpty(noExistFieldName)) {
                Field f = null;
                try {
                    // Looks only at fields declared on the exact class of the object on top, with
                    // a case-sensitive name.
                    f = obj.getClass().getDeclaredField(ele);
                }
                catch (NoSuchFieldException e1) {
                    Logger.w("parse", "starttag: no such field '" + e1.getMessage() + "' in " + obj);
                    // Storing the name instead of failing lets later start tags pass over the
                    // lookup while it stays set.
                    noExistFieldName = ele;
                    return;
                }

                final Field field = f;
                // Makes private fields writable before any branch sets them.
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
                        // The type tag's text passes through TypeConvert.parseType before
                        // castValue converts it for the field.
                        field.set(obj, castValue(clazz, TypeConvert.parseType(xpp.nextText())));
                    }
                    else {
                        field.set(obj, castValue(clazz, xpp.nextText()));
                    }
                }
                else if (List.class.isAssignableFrom(field.getType())) { // 当前字段为列表
                    // The declared type argument, e.g. Vod in ArrayList<Vod>, must be a class; one
                    // instance of it becomes the list prototype.
                    ParameterizedType pt = (ParameterizedType)field.getGenericType();
                    Type[] tt = pt.getActualTypeArguments();
                    List ls = new ArrayList();
                    ls.add(((Class)tt[0]).newInstance());
                    xmlDoc.push(ls);
                }
                else if(field.getType().isArray()){
                    List ls = new ArrayList();
                    // Consumes the array's children directly: each child start tag adds its text
                    // until a tag with the array's own name is reached, e.g.
                    // <k><v>1</v><v>2</v></k> gives {"1","2"}.
                    xpp.next();// 进入下一个
                    while (!ele.equals(xpp.getName())) { // 如果当前标签不为对应的最后的标签
                        if (xpp.getEventType() == XmlPullParser.START_TAG) {
                            ls.add(xpp.nextText());
                        }
                        xpp.next();
                    }

                    String[] temp = new String[ls.size()];
                    field.set(obj, ls.toArray(temp));
                    // Stores the String[] and returns without a push, so the stack is unchanged.
                    return;
                }
                else {
                    // Nested object fields are built with a no-argument constructor and pushed so
                    // their child tags fill them.
                    xmlDoc.push(field.getType().newInstance());// 当前为复杂结构的类型
                }
            }
        }
    }

    /**
     * setPid ignores its argument and getPid always returns null, so this response keeps no pid.
     */
    @Override
    public void setPid(String pid) {

    }

    @Override
    public String getPid() {
        return null;
    }

}

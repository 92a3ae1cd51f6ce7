/*
 * Holds a parsed search result of Content items with a count string and int total and result
 * counts, filled by reflection during pull parsing. parseStartTag looks up the declared field
 * named by each tag on the object at the top of the shared xmlDoc stack. It sets text fields,
 * pushes a one-prototype list for list fields, and pushes a new instance for other types.
 * Accessibility is set only in the text branch, and pid is not stored.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.TypeConvert;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class VodSearchResp extends BaseRespData implements ResponseEntity {
    /**
     * serialVersionUID long
     */
    private static final long serialVersionUID = -5653289502943219264L;
    
    private static final String TAG  = VodSearchResp.class.getName();
    
    /**
     * Filled by a tag named allvodnum, although its accessors use the name allvodnumstr.
     */
    private String allvodnum;

    /**
     * An int filled from a counttotal tag through castValue with the int type; it is exposed as
     * getTotalCount.
     */
    private int counttotal;

    /**
     * Content items arrive through the list branch from a tag named contentlist.
     */
    private ArrayList<Content> contentlist;
    
    /**
     * Filled only from a tag named exactly resultCount.
     */
    private int resultCount;


    /**
     * Get function for property allvodnumstr.
     * 
     * @return the value of allvodnumstr.
     */
    public String getAllvodnumstr() {
        return allvodnum;
    }

    /**
     * Set function for property allvodnumstr.
     * 
     * @param allvodnumstr
     *            the value of allvodnumstr.
     */
    public void setAllvodnumstr(String allvodnumstr) {
        this.allvodnum = allvodnumstr;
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
     * Get function for property contentlist.
     * 
     * @return the value of contentlist.
     */
    public ArrayList<Content> getResultList() {
        return contentlist;
    }

    /**
     * Set function for property contentlist.
     * 
     * @param vodlist
     *            the value of contentlist.
     */
    public void setResultList(ArrayList<Content> vodlist) {
        this.contentlist = vodlist;
    }
    
    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    
    @Override
    protected void parseStartTag(XmlPullParser xpp) throws Exception {
        // Depth 1 is the root; pushing this makes top-level tags resolve against the fields above.
        if (xpp.getDepth() == 1) { // 根节点
            xmlDoc.push(this);
        }
        else {
            String ele = xpp.getName();
            Object obj = xmlDoc.peek();
            // With a list on top, each item tag gets a new instance of the class of the prototype
            // at index 0, e.g. a new Content per entry.
            if (List.class.isAssignableFrom(obj.getClass())) {// 为向量，获取类的类型
                xmlDoc.push(((List)obj).get(0).getClass().newInstance());
            }
            else if (TextUtils.isEmpty(noExistFieldName)) {
                Field f = null;
                try {
                    // Matches only fields declared on that object's own class, by exact name.
                    f = obj.getClass().getDeclaredField(ele);
                }
                catch (NoSuchFieldException e1) {
                    Logger.w("parse", "starttag: no such field '" + e1.getMessage() + "' in " + obj);
                    // Remembering the unmatched name, instead of failing, makes later start tags
                    // skip the lookup while it stays set.
                    noExistFieldName = ele;
                    return;
                }

                final Field field = f;

                if (field.getType().isPrimitive() || "java.lang.String".equals(field.getType().getName())) { // 当前字段为基本类型
                    Class<?> clazz = f.getType(); // 获取类型
                    // Accessibility is set only here; the list and object branches read type
                    // information and push without writing the field.
                    field.setAccessible(true);
                    // 进行设置
                    if ("type".equals(ele)) {
                        // A type tag's text is mapped by TypeConvert.parseType first; other text
                        // goes straight to castValue.
                        field.set(obj, castValue(clazz, TypeConvert.parseType(xpp.nextText())));
                    }
                    else {
                        field.set(obj, castValue(clazz, xpp.nextText()));
                    }
                }
                else if (List.class.isAssignableFrom(field.getType())) { // 当前字段为列表
                    // Requires a concrete class argument, e.g. Content in ArrayList<Content>,
                    // which is instantiated once as the prototype.
                    ParameterizedType pt = (ParameterizedType)field.getGenericType();
                    Type[] tt = pt.getActualTypeArguments();
                    List ls = new ArrayList();
                    ls.add(((Class)tt[0]).newInstance());
                    xmlDoc.push(ls);
                }
                else {
                    // Other field types are nested objects made by their no-argument constructor
                    // and pushed for their children to fill.
                    xmlDoc.push(field.getType().newInstance());// 当前为复杂结构的类型
                }
            }
        }
    }

    /**
     * setPid discards its argument and getPid returns null, so no pid is kept.
     */
    @Override
    public void setPid(String pid) {

    }

    @Override
    public String getPid() {
        return null;
    }

}

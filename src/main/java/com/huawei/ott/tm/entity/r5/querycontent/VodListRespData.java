/*
 * Holds a parsed VOD list response with a total count, filled by reflection while the pull parser
 * walks the XML, and exposes the list as MediaInterface items. parseStartTag maps each tag name to
 * a declared field of the object on top of the shared xmlDoc stack. It sets simple fields from
 * text and pushes lists or new objects so nested tags fill them. onParseCompleted converts each
 * Vod's start and end time from UTC to local after a successful parse. getArrVodlist copies the
 * Vod references into a new MediaInterface list.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.MediaInterface;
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

public class VodListRespData extends BaseRespData implements ResponseEntity {

    /**
     * serialVersionUID long
     */
    private static final long serialVersionUID = -1561284945114629228L;

    /**
     * Set as a String from a tag named exactly counttotal.
     */
    private String counttotal;

    /**
     * Stored as Vod so the list branch can instantiate Vod items by reflection; it is read back as
     * MediaInterface.
     */
    private ArrayList<Vod> vodlist;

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
     * Get function for property mStrCounttotal.
     * 
     * @return the value of mStrCounttotal.
     */
    public String getStrCounttotal() {
        return counttotal;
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

    /**
     * Get function for property mArrVodlist.
     * 
     * @return the value of mArrVodlist.
     */
    public ArrayList<MediaInterface> getArrVodlist() {
        ArrayList<MediaInterface> list = null;
        // Returns null, not an empty list, when no list was parsed or set.
        if(vodlist == null){
            return null;
        }
        else{
            // A new list is built on each call, so adding or removing entries leaves vodlist
            // unchanged, though the Vod objects are shared. For example, two Vods give a new
            // two-item list. Each Vod is a MediaInterface, so the loop needs no cast.
            list = new ArrayList<MediaInterface>();
            for(MediaInterface m : vodlist){
                list.add(m);
            }
        }
        return list;
    }

    @Override
    protected void parseStartTag(XmlPullParser xpp) throws Exception {
        // Depth 1 is the root element; pushing this makes top-level tags resolve against this
        // object's fields.
        if (xpp.getDepth() == 1) { // 根节点
            xmlDoc.push(this);
        }
        else {
            String ele = xpp.getName();
            Object obj = xmlDoc.peek();
            // A list on top marks the tag as a list item, so a new instance of the class of the
            // prototype at index 0 is pushed; for example, each vod child becomes a fresh Vod.
            if (List.class.isAssignableFrom(obj.getClass())) {// 为向量，获取类的类型
                xmlDoc.push(((List)obj).get(0).getClass().newInstance());
            }
            else if (TextUtils.isEmpty(noExistFieldName)) {
                Field f = null;
                try {
                    // Only fields declared on the object's own class match, with exact,
                    // case-sensitive names.
                    f = obj.getClass().getDeclaredField(ele);
                }
                catch (NoSuchFieldException e1) {
                    Logger.w("parse", "starttag: no such field '" + e1.getMessage() + "' in " + obj);
                    // Recording the unmatched name, instead of throwing, makes later start tags
                    // skip the lookup while it stays set.
                    noExistFieldName = ele;
                    return;
                }

                final Field field = f;
                // Opens private fields to the reflective writes below.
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
                        // A tag named type has its text converted by TypeConvert.parseType first;
                        // other tags give castValue the raw text.
                        field.set(obj, castValue(clazz, TypeConvert.parseType(xpp.nextText())));
                    }
                    else {
                        field.set(obj, castValue(clazz, xpp.nextText()));
                    }
                }
                else if (List.class.isAssignableFrom(field.getType())) { // 当前字段为列表
                    // The generic argument must be a concrete class, e.g. Vod for ArrayList<Vod>,
                    // since it is cast to Class and instantiated as the prototype.
                    ParameterizedType pt = (ParameterizedType)field.getGenericType();
                    Type[] tt = pt.getActualTypeArguments();
                    List ls = new ArrayList();
                    ls.add(((Class)tt[0]).newInstance());
                    xmlDoc.push(ls);
                }
                else if(field.getType().isArray()){//数组
                    List ls = new ArrayList();
                    // Reads every child start tag's text until the parser meets the tag named like
                    // the array field. For example, <names><n>a</n><n>b</n></names> yields
                    // {"a","b"}.
                    xpp.next();// 进入下一个
                    while (!ele.equals(xpp.getName())) { // 如果当前标签不为对应的最后的标签
                        if (xpp.getEventType() == XmlPullParser.START_TAG) {
                            ls.add(xpp.nextText());
                        }
                        xpp.next();
                    }

                    String[] temp = new String[ls.size()];
                    field.set(obj, ls.toArray(temp));
                    // A String[] is stored and nothing is pushed, so the stack stays as it was.
                    return;
                }
                else {
                    // Other field types are nested objects created by their no-argument
                    // constructor and filled by their child tags.
                    xmlDoc.push(field.getType().newInstance());// 当前为复杂结构的类型
                }
            }
        }
    }
    
    @Override
    public void onParseCompleted(boolean success) {
        // Conversion happens only for a successful parse that produced a list.
        if(success && this.vodlist != null){
            for(int i = 0; i < vodlist.size(); i++){
                Vod tmp = vodlist.get(i);
                // Rewrites each Vod in place, so objects returned earlier by getArrVodlist also
                // see local times.
                tmp.setmStrStarttime(DateUtil.convertUTCToLocal(tmp.getmStrStarttime()));
                tmp.setmStrEndtime(DateUtil.convertUTCToLocal(tmp.getmStrEndtime()));
            }
        }
    }
}

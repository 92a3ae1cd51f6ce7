/*
 * Receives a favorites reply, fills itself from XML with a reflection-driven parseStartTag, and
 * then adjusts times once parsing ends. Elements named favolist and favoritelist each fill the
 * list field of that name with Content objects, while pid, isFavorited and favoId take plain text.
 * After a successful parse, onParseCompleted rewrites the start and end times of every Content in
 * both lists from UTC to local time. Callers read the lists through getters that return them typed
 * as MediaInterface.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.MediaInterface;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Content;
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

public class GetFavoriteRespData extends BaseRespData implements
        ResponseEntity
{

    private static final long serialVersionUID = -2413642294291802887L;

    // 用户标识码
    private String pid;

    // 是否收藏
    private String isFavorited;

    /** 收藏夹唯一标识 */
    private String favoId;

    /** 收藏列表 */
    private ArrayList<Content> favolist;

    private ArrayList<Content> favoritelist;

    /**
     * Returns null when the list was never filled. Otherwise it returns a new ArrayList holding
     * the same Content objects, so adding or removing entries on the result leaves the stored list
     * alone, while changes to an entry are shared.
     */
    public ArrayList<MediaInterface> getFavoritelist()
    {
        ArrayList<MediaInterface> array;
        if(favoritelist == null){
            array = null;  
        } else {
            array = new ArrayList<MediaInterface>();               
            for (Content c : favoritelist) {
                array.add(c);
            }
        }
        return array;
    }

    public void setFavoritelist(ArrayList<Content> favoritelist)
    {
        this.favoritelist = favoritelist;
    }

    public String getIsFavorited()
    {
        return isFavorited;
    }

    public void setIsFavorited(String isFavorited)
    {
        this.isFavorited = isFavorited;
    }

    /**
     * @return the mStrFavoId
     */
    public String getmStrFavoId()
    {
        return favoId;
    }

    /**
     * @param mStrFavoId the mStrFavoId to set
     */
    public void setmStrFavoId(String mStrFavoId)
    {
        this.favoId = mStrFavoId;
    }

    /**
     * @return the mArrFavoList
     */
    public ArrayList<MediaInterface> getArrFavoList()
    {
        // Same copying rule as getFavoritelist, applied to favolist.
        ArrayList<MediaInterface> array;
        if(favolist == null){
            array = null;  
        } else {
            array = new ArrayList<MediaInterface>();               
            for (Content c : favolist) {
                array.add(c);
            }
        }
        return array;
    }

    /**
     * @param mArrFavoList the mArrFavoList to set
     */
    public void setArrFavoList(ArrayList<Content> mArrFavoList)
    {
        this.favolist = mArrFavoList;
    }

    @Override
    public String getPid()
    {
        return pid;
    }

    @Override
    public void setPid(String pid)
    {
        this.pid = pid;
    }

    @Override
    protected void parseStartTag(XmlPullParser xpp) throws Exception
    {
        if (xpp.getDepth() == 1)
        {
            xmlDoc.push(this);
        }
        else
        {
            String ele = xpp.getName();
            Object obj = xmlDoc.peek();
            // A list on top holds its template element, so a new object of that element's class is
            // pushed for each child; every child of favolist thus becomes a separate Content.
            if (List.class.isAssignableFrom(obj.getClass()))
            {
                xmlDoc.push(((List) obj).get(0).getClass().newInstance());
            }
            else if (TextUtils.isEmpty(noExistFieldName))
            {
                // When no skipped element is pending, the element name is looked up only among
                // fields declared on the top object's class. A missing name is logged and recorded
                // in noExistFieldName, so later start tags pass through untouched.
                Field field;
                try
                {
                    field = obj.getClass().getDeclaredField(ele);
                }
                catch (NoSuchFieldException e)
                {
                    Logger.w("parse", "starttag: no such field '" + e.getMessage() + "' in " + obj);
                    noExistFieldName = ele;
                    return;
                }
                final Field f = field;
                AccessController.doPrivileged(new PrivilegedAction<Void>()
                {

                    @Override
                    public Void run()
                    {
                        f.setAccessible(true);
                        return null;
                    }

                });
                // Objects and lists are pushed to receive children, and each list is seeded with
                // one instance of its declared type argument. Primitive and String fields instead
                // consume the element text through nextText.
                if (!field.getType().isPrimitive() && !("java.lang.String").equals(field.getType().getName()))
                {
                    if (List.class.isAssignableFrom(field.getType()))
                    {
                        Type[] tt = ((ParameterizedType) field.getGenericType()).getActualTypeArguments();
                        List ls = new ArrayList();
                        ls.add(((Class) tt[0]).newInstance());
                        xmlDoc.push(ls);
                    }
                    else
                    {
                        xmlDoc.push(field.getType().newInstance());
                    }
                }
                else
                {
                    Class type = field.getType();
                    // An element named type is converted by TypeConvert.parseType before castValue
                    // fits the text to the field type.
                    if ("type".equals(ele))
                    {
                        field.set(obj, castValue(type, TypeConvert.parseType(xpp.nextText())));
                    }
                    else
                    {
                        field.set(obj, castValue(type, xpp.nextText()));
                    }
                }
            }
        }
    }
    
    @Override
    public void onParseCompleted(boolean success) {
        // Nothing is converted after a failed parse. Each of the four time fields of every Content
        // is passed through DateUtil.convertUTCToLocal and written back in place, first in
        // favolist and then in favoritelist. A list that stayed null is skipped.
        if(success){
            
            //对收藏节目的时间格式转换
            if(favolist != null){
                for(int i = 0;i < favolist.size(); i++){
                    Content content = favolist.get(i);
                    content.setmStrStarttime(DateUtil.convertUTCToLocal(content.getmStrStarttime()));
                    content.setmStrEndtime(DateUtil.convertUTCToLocal(content.getmStrEndtime()));
                    content.setmSerstartTime(DateUtil.convertUTCToLocal(content.getmSerstartTime()));
                    content.setmSerendTime(DateUtil.convertUTCToLocal(content.getmSerendTime()));
                }
            }
            
            if(favoritelist != null){
                for(int i = 0;i < favoritelist.size(); i++){
                    Content content = favoritelist.get(i);
                    content.setmStrStarttime(DateUtil.convertUTCToLocal(content.getmStrStarttime()));
                    content.setmStrEndtime(DateUtil.convertUTCToLocal(content.getmStrEndtime()));
                    content.setmSerstartTime(DateUtil.convertUTCToLocal(content.getmSerstartTime()));
                    content.setmSerendTime(DateUtil.convertUTCToLocal(content.getmSerendTime()));
                }
            }
        }
    }

}

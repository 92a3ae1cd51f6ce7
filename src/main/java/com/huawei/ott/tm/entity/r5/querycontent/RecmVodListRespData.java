/*
 * Parses a VOD recommendation document into counttotal and vodlist with the reflective start-tag
 * parser. Once parsing reports success, it rewrites each Vod's start and end time with
 * DateUtil.convertUTCToLocal. Callers get the items back from getArrVodlist as a new list of
 * MediaInterface references to the same Vod objects.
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

public class RecmVodListRespData extends BaseRespData implements ResponseEntity
{

    private static final long serialVersionUID = -5605555347283244121L;

    private String counttotal;

    private ArrayList<Vod> vodlist;

    /**
     * @return the counttotal
     */
    public String getStrCounttotal()
    {
        return counttotal;
    }

    /**
     * @return the vodlist
     */
    public ArrayList<MediaInterface> getArrVodlist()
    {
        // Returns null when vodlist was never filled. Otherwise it returns a fresh list holding
        // the same Vod objects, so edits to an item are seen by this object too.
        ArrayList<MediaInterface> list = null;
        if(vodlist != null)
        {
            list = new ArrayList<MediaInterface>();
            for(Vod v : vodlist)
            {
                list.add(v);
            }
        }
        return list;
    }

    /**
     * @param mStrCounttotal
     *            the counttotal to set
     */
    public void setStrCounttotal(String mStrCounttotal)
    {
        this.counttotal = mStrCounttotal;
    }

    /**
     * @param mArrVodlist
     *            the vodlist to set
     */
    public void setArrVodlist(ArrayList<Vod> mArrVodlist)
    {
        this.vodlist = mArrVodlist;
    }

    @Override
    protected void parseStartTag(XmlPullParser xpp) throws Exception
    {
        Field declaredField;
        if (xpp.getDepth() == 1)
        {
            xmlDoc.push(this);
        }
        else
        {
            String ele = xpp.getName();
            Object obj = xmlDoc.peek();
            // if obj is List ,init it's elements
            if (List.class.isAssignableFrom(obj.getClass()))
            {
                // Each child of vodlist becomes a new object of the prototype's class, so Vod
                // needs a no-argument constructor that newInstance can reach.
                xmlDoc.push(((List) obj).get(0).getClass().newInstance());
            }
            else if (TextUtils.isEmpty(noExistFieldName))//filter no exist fields
            {
                try
                {
                    // Tags are matched to declared fields by exact, case-sensitive name, so
                    // <vodlist> fills this object's list and <counttotal> its count.
                    declaredField = obj.getClass().getDeclaredField(ele);
                }
                catch(NoSuchFieldException e)
                {
                    Logger.w("parse", "starttag: no such field '"+e.getMessage()+"' in "+obj);
                    //mark this field should be ignored
                    noExistFieldName = ele;
                    return;
                }
                final Field field = declaredField;
                
                AccessController.doPrivileged(new PrivilegedAction<Void>()
                {
                    @Override
                    public Void run()
                    {
                        field.setAccessible(true);
                        return null;
                    }
                });
                // The String check is by class name, so only java.lang.String and primitive fields
                // read element text. castValue is given the field's type together with that text.
                if (field.getType().isPrimitive() || "java.lang.String".equals(field.getType().getName()))
                {
                    Class type = field.getType();
                    field.setAccessible(true);
                    if ("type".equals(ele))
                    {
                        field.set(obj, castValue(type, TypeConvert.parseType(xpp.nextText())));
                    }
                    else
                    {
                        field.set(obj, castValue(type, xpp.nextText()));
                    }
                }
                else if (List.class.isAssignableFrom(field.getType()))
                {
                    // get the generic type
                    Type[] tt = ((ParameterizedType) field.getGenericType()).getActualTypeArguments();
                    List ls = new ArrayList();

                    // add an object of element type.
                    ls.add(((Class) tt[0]).newInstance());
                    xmlDoc.push(ls);
                }
                else if (field.getType().isArray())
                {
                    // Trace for <tags><t>a</t><t>b</t></tags>: next moves to <t>, and nextText
                    // returns a and stops on </t>. The next call moves to the second <t>, which
                    // yields b. The following next lands on </tags>, whose name ends the loop with
                    // {"a","b"}. Text outside child tags is not collected.
                    List ls = new ArrayList();

                    // get array elements
                    xpp.next();
                    while (!ele.equals(xpp.getName()))
                    {
                        if (xpp.getEventType() == XmlPullParser.START_TAG)
                        {
                            ls.add(xpp.nextText());
                        }
                        xpp.next();
                    }
                    //set the array
                    String[] temp = new String[ls.size()];
                    field.set(obj, ls.toArray(temp));
                }
                else
                {
                    xmlDoc.push(field.getType().newInstance());
                }
            }
        }
    }

    /**
     * Converts times only when success is true and vodlist is non-null. Each call converts the
     * currently stored times again, so a second call would convert already converted values.
     */
    @Override
    public void onParseCompleted(boolean success)
    {
        if(success)
        {
            if(vodlist != null)
            {
                for(int i=0; i<vodlist.size(); i++)
                {
                    Vod vod = vodlist.get(i);
                    vod.setmStrStarttime(DateUtil.convertUTCToLocal(vod.getmStrStarttime()));
                    vod.setmStrEndtime(DateUtil.convertUTCToLocal(vod.getmStrEndtime()));
                }
            }
        }
    }

    
}

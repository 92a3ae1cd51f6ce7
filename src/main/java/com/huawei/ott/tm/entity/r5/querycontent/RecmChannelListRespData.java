/*
 * Turns a recommended-channel XML document into this object by reflection. Each start tag is
 * matched to the same-named declared field of the object on top of the inherited xmlDoc stack.
 * Text-only fields are set in place, while list and object fields push a new target so that the
 * tags nested under them fill it. Callers then read the channel list, total count and pid through
 * the accessors.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Channel;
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

public class RecmChannelListRespData extends BaseRespData implements ResponseEntity
{

    private static final long serialVersionUID = 7245430443964739531L;

    /**
     * These field names must equal the tag names, because parseStartTag looks them up with
     * getDeclaredField; renaming one means its tag is logged as unknown instead of filled.
     */
    private String counttotal;

    private ArrayList<Channel> channellist;

    private String pid;

    public String getPid()
    {
        return pid;
    }
    
    public void setPid(String pid)
    {
        this.pid = pid;
    }

    public String getmStrCounttotal()
    {
        return counttotal;
    }

    public void setmStrCounttotal(String mStrCounttotal)
    {
        this.counttotal = mStrCounttotal;
    }

    public ArrayList<Channel> getmArrChannellist()
    {
        return channellist;
    }

    public void setmArrChannellist(ArrayList<Channel> mArrChannellist)
    {
        this.channellist = mArrChannellist;
    }

    /**
     * Runs once per start tag. Depth 1 is the root element, so this object becomes the stack base;
     * deeper tags are resolved against xmlDoc.peek without popping it.
     */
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
                // A List on top means the tag is one entry of it. A new instance of the class of
                // the prototype at index 0 is pushed, so every child tag under channellist,
                // whatever its name, yields a fresh Channel. The List branch below supplies that
                // prototype.
                xmlDoc.push(((List) obj).get(0).getClass().newInstance());
            }
            else if (TextUtils.isEmpty(noExistFieldName))//filter no exist fields
            {
                try
                {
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
                // Primitive and String fields take the element's text, and nextText leaves the
                // parser on this element's end tag. Only a tag named exactly type is passed
                // through TypeConvert.parseType first.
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
                    // Array fields are consumed here in one loop. Each child start tag's text is
                    // collected until the parser reaches a tag with this element's name, which is
                    // its end tag; for <ids><id>1</id><id>2</id></ids> the field gets {"1","2"} as
                    // a String[].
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
}

/*
 * Reads a recommended VOD list with the same reflective start-tag parser, filling counttotal and
 * contentlist. The entries of contentlist are Vod objects created from the list's prototype.
 * getArrVodlist hands the parsed list back as MediaInterface entries in a new list, so callers can
 * treat these items through that interface.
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

public class RecmV1R5VodListRespData extends BaseRespData implements ResponseEntity
{

    private static final long serialVersionUID = 995614407209591586L;

    private String counttotal;

    /**
     * Named to match the contentlist tag; its generic type Vod decides which class each list entry
     * is instantiated as.
     */
    private ArrayList<Vod> contentlist;

    /**
     * @return the counttotal
     */
    public String getStrCounttotal()
    {
        return counttotal;
    }

    /**
     * @return the contentlist
     */
    public ArrayList<MediaInterface> getArrVodlist()
    {
        // Copies the Vod references into a new list typed as MediaInterface. A null contentlist
        // gives null and an empty one gives an empty list. Adding or removing entries in the
        // result leaves contentlist unchanged.
        ArrayList<MediaInterface> list = null;
        if(contentlist != null)
        {
            list = new ArrayList<MediaInterface>();
            for(Vod v : contentlist)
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
     *            the contentlist to set
     */
    public void setArrVodlist(ArrayList<Vod> mArrVodlist)
    {
        // Stores the caller's list itself, so later changes to that list show up in the next
        // getArrVodlist call.
        this.contentlist = mArrVodlist;
    }

    @Override
    protected void parseStartTag(XmlPullParser xpp) throws Exception
    {
        Field declaredField;
        // The root element has depth 1; pushing this object there makes the top-level tags map
        // onto its own fields.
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
                xmlDoc.push(((List) obj).get(0).getClass().newInstance());
            }
            else if (TextUtils.isEmpty(noExistFieldName))//filter no exist fields
            {
                // Mapping and pushing are skipped entirely while noExistFieldName is non-empty.
                // The lookup uses getDeclaredField, so only fields declared directly on the top
                // object's class match, not inherited ones.
                try
                {
                    declaredField = obj.getClass().getDeclaredField(ele);
                }
                catch(NoSuchFieldException e)
                {
                    // The unknown tag is logged and remembered in noExistFieldName, and the method
                    // returns without pushing anything for it.
                    Logger.w("parse", "starttag: no such field '"+e.getMessage()+"' in "+obj);
                    //mark this field should be ignored
                    noExistFieldName = ele;
                    return;
                }
                final Field field = declaredField;
                
                // Private fields need setAccessible before Field.set can write them; here that
                // call is made inside AccessController.doPrivileged.
                AccessController.doPrivileged(new PrivilegedAction<Void>()
                {
                    @Override
                    public Void run()
                    {
                        field.setAccessible(true);
                        return null;
                    }
                });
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
                    // The element type comes from the field's generic declaration, e.g. Vod for
                    // ArrayList<Vod>. A prototype built by its no-argument constructor is the
                    // list's only entry, and the field itself is not assigned in this method.
                    List ls = new ArrayList();

                    // add an object of element type.
                    ls.add(((Class) tt[0]).newInstance());
                    xmlDoc.push(ls);
                }
                else if (field.getType().isArray())
                {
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
                    // Other object fields are instantiated through a no-argument constructor and
                    // become the target of the tags nested inside them.
                    xmlDoc.push(field.getType().newInstance());
                }
            }
        }
    }
}

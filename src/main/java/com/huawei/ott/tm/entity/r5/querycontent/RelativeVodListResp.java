/*
 * Holds a parsed list of related VOD items and their total count, filled from an XML response by
 * reflection. parseStartTag walks the element tree with the shared xmlDoc stack. The root element
 * pushes this object, and each child element is matched to a declared field of the object on top.
 * List and nested-object elements push new holders that later children fill. Once parsing ends,
 * onParseCompleted rewrites each item's start and end time from UTC to local time, and
 * getArrVodlist then hands out the items typed as MediaInterface.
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

public class RelativeVodListResp extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 6480082555446421180L;
    /**
     * Items of the vodlist element; the parser fills it by matching the element name to this
     * field's name, and it stays null when the response has none.
     */
    private ArrayList<Vod> vodlist;
    private String counttotal;

    public void setStrCounttotal(String mStrCounttotal) {
        this.counttotal = mStrCounttotal;
    }

    public String getStrCounttotal() {
        return this.counttotal;
    }

    public void setArrVodlist(ArrayList<Vod> mArrVodlist) {
        this.vodlist = mArrVodlist;
    }

    /**
     * Builds a fresh list on every call, casting each Vod to MediaInterface, so adding to or
     * removing from the returned list leaves vodlist unchanged; returns null rather than an empty
     * list when vodlist is null.
     */
    public ArrayList<MediaInterface> getArrVodlist() {
        if (vodlist == null) {
            return null;
        } else {
            ArrayList<MediaInterface> list = new ArrayList<MediaInterface>();
            for (Vod v : vodlist) {
                list.add((MediaInterface) v);
            }
            return list;
        }
    }

    // Maps each element onto the field of the same name on the object at the top of the stack;
    // string arrays are read in place from their child elements.
    @Override
    protected void parseStartTag(XmlPullParser xpp) throws Exception {
        if (xpp.getDepth() == 1) {
            this.xmlDoc.push(this);
        } else {
            final String ele = xpp.getName();
            Object obj = this.xmlDoc.peek();

            // A list on top means we are inside a list element, so each child becomes a new
            // instance of the prototype's class, for example a Vod for vodlist.
            if (List.class.isAssignableFrom(obj.getClass())) {
                this.xmlDoc.push(((List) obj).get(0).getClass().newInstance());
            } else if (TextUtils.isEmpty(noExistFieldName)) {
                Field field = null;
                try {
                    field = obj.getClass().getDeclaredField(ele);
                } catch (NoSuchFieldException e) {
                    Logger.w("parse", "starttag: no such field '" + e.getMessage() + "' in " + obj);
                    noExistFieldName = ele;
                    return;
                }

                final Field field0 = field;
                AccessController.doPrivileged(new PrivilegedAction<Void>() {

                    @Override
                    public Void run() {
                        field0.setAccessible(true);
                        return null;
                    }
                });
                // Leaf values: nextText reads the element's text and moves the parser to its end
                // tag; a type element is first run through TypeConvert.parseType before castValue
                // converts it to the field's type.
                if (field.getType().isPrimitive() || "java.lang.String".equals(field.getType().getName())) {
                    Class fieldtype = field.getType();
                    field.setAccessible(true);
                    if ("type".equals(ele)) {
                        field.set(obj, castValue(fieldtype, TypeConvert.parseType(xpp.nextText())));
                    } else {
                        field.set(obj, castValue(fieldtype, xpp.nextText()));
                    }

                } else if (List.class.isAssignableFrom(field.getType())) {
                    // The field must be declared with a concrete class argument, such as ArrayList
                    // of Vod, because tt[0] is cast to Class; the one instance added is a
                    // prototype whose class is read for each child.
                    ParameterizedType pt = (ParameterizedType) field.getGenericType();
                    Type[] tt = pt.getActualTypeArguments();
                    ArrayList ls = new ArrayList();
                    ls.add(((Class) tt[0]).newInstance());
                    this.xmlDoc.push(ls);
                } else if (field.getType().isArray()) {
                    // String arrays are read here rather than pushed: the text of each child start
                    // tag is collected until the first event named ele, normally this element's
                    // end tag, so two children holding x and y give the array {x, y}.
                    ArrayList<String> ls = new ArrayList<String>();
                    xpp.next();
                    while (!ele.equals(xpp.getName())) {
                        if (xpp.getEventType() == XmlPullParser.START_TAG) {
                            ls.add(xpp.nextText());
                        }
                        xpp.next();
                    }
                    String[] temp = new String[ls.size()];
                    field.set(obj, ls.toArray(temp));
                } else {
                    // Any other field type is treated as a nested object: a fresh instance, which
                    // needs an accessible no-argument constructor, is pushed so its own children
                    // fill it.
                    this.xmlDoc.push(field.getType().newInstance());
                }
            }
        }
    }

    @Override
    public void onParseCompleted(boolean succeed) {
        // Times are converted only after a successful parse that produced a list.
        if (!succeed || vodlist == null) {
            return;
        }
        for (int i = 0; i < vodlist.size(); i++) {
            Vod vod = vodlist.get(i);
            vod.setmStrStarttime(DateUtil.convertUTCToLocal(vod.getmStrStarttime()));
            vod.setmStrEndtime(DateUtil.convertUTCToLocal(vod.getmStrEndtime()));
        }
    }

}

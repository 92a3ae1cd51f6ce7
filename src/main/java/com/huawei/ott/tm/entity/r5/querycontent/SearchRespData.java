/*
 * Receives a search result: a total count and a content list, plus single-item fields such as
 * name, times, picture and introduction, all filled by reflection on matching field names.
 * parseStartTag uses the shared xmlDoc stack: the root pushes this object, and leaf elements set
 * primitive or String fields. List elements push a one-item prototype list, and any other element
 * pushes a new nested object. onParseCompleted then shifts four time values on every content item
 * from UTC to local time.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.Picture;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.TypeConvert;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class SearchRespData extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * Total count as sent by the server, kept as text.
     */
    private String counttotal;
    private ArrayList<Content> contentlist;
    private int isfavorited;
    private int ratingid;
    private String name;
    private String starttime;
    private String endtime;
    private Picture picture;
    private String introduce;

    public String getmStrContenttotal() {
        return counttotal;
    }

    public void setmStrContenttotal(String mStrContenttotal) {
        this.counttotal = mStrContenttotal;
    }

    public ArrayList<Content> getmArrContentlist() {
        return contentlist;
    }

    public void setmArrContentlist(ArrayList<Content> mArrContentlist) {
        this.contentlist = mArrContentlist;
    }

    public int getIsfavorited() {
        return isfavorited;
    }

    public void setIsfavorited(int isfavorited) {
        this.isfavorited = isfavorited;
    }

    // Maps each element onto the field of the same name on the object at the top of the stack.
    @Override
    protected void parseStartTag(XmlPullParser xpp) throws Exception {
        if (xpp.getDepth() == 1) {
            this.xmlDoc.push(this);
        } else {
            String ele = xpp.getName();
            Object obj = this.xmlDoc.peek();

            // Inside a list element, each child start tag pushes a new object of the prototype's
            // class, for example a Content for contentlist.
            if (List.class.isAssignableFrom(obj.getClass())) {
                this.xmlDoc.push(((List) obj).get(0).getClass().newInstance());
            } else if (TextUtils.isEmpty(noExistFieldName)) {
                Field field = null;
                try {
                    // Only fields declared on the object's own class are found; an unknown element
                    // is logged and remembered in noExistFieldName, so start tags are skipped
                    // while that is set.
                    field = obj.getClass().getDeclaredField(ele);
                } catch (NoSuchFieldException e) {
                    Logger.w("parse", "starttag: no such field '" + e.getMessage() + "' in " + obj);
                    noExistFieldName = ele;
                    return;
                }

                if (field.getType().isPrimitive() || "java.lang.String".equals(field.getType().getName())) {
                    Class fieldtype = field.getType();
                    // Leaf value: nextText reads the text and leaves the parser at the end tag; a
                    // type element is converted with TypeConvert.parseType before castValue.
                    field.setAccessible(true);
                    if ("type".equals(ele)) {
                        field.set(obj, castValue(fieldtype, TypeConvert.parseType(xpp.nextText())));
                    } else {
                        field.set(obj, castValue(fieldtype, xpp.nextText()));
                    }

                } else if (List.class.isAssignableFrom(field.getType())) {
                    // The list's element class is read from the generic declaration, so the field
                    // must name a concrete class such as Content.
                    ParameterizedType pt = (ParameterizedType) field.getGenericType();
                    Type[] tt = pt.getActualTypeArguments();
                    ArrayList ls = new ArrayList();
                    ls.add(((Class) tt[0]).newInstance());
                    this.xmlDoc.push(ls);
                } else {
                    // Any other type, such as Picture, needs an accessible no-argument constructor
                    // for newInstance, and its own children then fill it.
                    this.xmlDoc.push(field.getType().newInstance());
                }
            }
        }
    }

    @Override
    public void onParseCompleted(boolean succeed) {
        // Conversion runs only after a successful parse that produced a content list; it covers
        // start and end time plus the mSerstartTime and mSerendTime values of each item.
        if (!succeed || contentlist == null) {
            return;
        }
        if (contentlist.size() > 0) {
            for (int i = 0; i < contentlist.size(); i++) {
                Content content = contentlist.get(i);
                content.setmStrStarttime(DateUtil.convertUTCToLocal(content.getmStrStarttime()));
                content.setmStrEndtime(DateUtil.convertUTCToLocal(content.getmStrEndtime()));
                content.setmSerstartTime(DateUtil.convertUTCToLocal(content.getmSerstartTime()));
                content.setmSerendTime(DateUtil.convertUTCToLocal(content.getmSerendTime()));
            }

        }

    }
}

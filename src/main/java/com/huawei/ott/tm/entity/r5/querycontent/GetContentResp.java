/*
 * Holds a list of Content items decoded from an XML response, filled by reflection as the parser
 * reports each start tag. xmlDoc is a stack shared with the base class and holds the object
 * currently being filled. The root tag pushes this response, a tag naming an object or list field
 * pushes a new instance, and a tag naming a String or primitive field sets that field from the
 * tag's text.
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

public class GetContentResp extends BaseRespData implements ResponseEntity {
    private static final long serialVersionUID = 2624254303945411731L;
    /**
     * Tags are matched by field name, so the list comes from a <list> element, whatever the
     * accessors are called.
     */
    private ArrayList<Content> list;

    public ArrayList<Content> getContentList() {
        return list;
    }

    public void setContentList(ArrayList<Content> list) {
        this.list = list;
    }

    @Override
    protected void parseStartTag(XmlPullParser xpp) throws Exception {
        if (xpp.getDepth() == 1) {
            xmlDoc.push(this);
        } else {
            String ele = xpp.getName();
            Object obj = xmlDoc.peek();

            // A list on the stack holds one prototype element, and each child tag pushes a fresh
            // instance of that element's class. For example, <list><Content> pushes a new Content,
            // whose own child tags are then looked up as Content fields.
            if (List.class.isAssignableFrom(obj.getClass())) {
                xmlDoc.push(((List) obj).get(0).getClass().newInstance());
            } else if (TextUtils.isEmpty(noExistFieldName)) {
                Field field = null;
                try {
                    // getDeclaredField sees only fields declared on the object's own class, not
                    // inherited ones.
                    field = obj.getClass().getDeclaredField(ele);
                } catch (NoSuchFieldException e) {
                    Logger.w("parse", "starttag: no such field '" + e.getMessage() + "' in " + obj);
                    noExistFieldName = ele;
                    return;
                }
                if (field.getType().isPrimitive() || "java.lang.String".equals(field.getType().getName())) {
                    Class objclass = field.getType();
                    field.setAccessible(true);
                    if ("type".equals(ele)) {
                        field.set(obj, castValue(objclass, TypeConvert.parseType(xpp.nextText())));
                    } else {
                        // nextText also moves the parser to this element's end tag, so the
                        // element's text is consumed here.
                        field.set(obj, castValue(objclass, xpp.nextText()));
                    }
                } else {
                    if (List.class.isAssignableFrom(field.getType())) {
                        Type[] fieldArgTypes = ((ParameterizedType) field.getGenericType()).getActualTypeArguments();
                        List objList = new ArrayList();
                        objList.add(((Class) fieldArgTypes[0]).newInstance());
                        xmlDoc.push(objList);
                    } else {
                        xmlDoc.push(field.getType().newInstance());
                    }
                }
            }
        }
    }

}

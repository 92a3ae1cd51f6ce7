/*
 * Decodes a discount-info response by reflection, driven by the start tags and the inherited
 * xmlDoc stack. Each start tag either sets a String or primitive field on the object on top of the
 * stack, or pushes a new object or list for the tags nested inside it. retcode and retmsg take
 * their tag text, and discountInfos gets DiscountInfo objects pushed per child tag.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.DiscountInfo;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.TypeConvert;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class GetDiscountResp extends BaseRespData implements ResponseEntity {
    private static final long serialVersionUID = -8434087859515625772L;
    private String retcode;
    private String retmsg;
    private ArrayList<DiscountInfo> discountInfos;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public ArrayList<DiscountInfo> getDiscountInfos() {
        return discountInfos;
    }

    public void setDiscountInfos(ArrayList<DiscountInfo> discountInfos) {
        this.discountInfos = discountInfos;
    }

    @Override
    protected void parseStartTag(XmlPullParser xpp) throws Exception {
        // Depth 1 is the root element, so this response becomes the bottom of the stack.
        if (xpp.getDepth() == 1) {
            xmlDoc.push(this);
        } else {
            String ele = xpp.getName();
            Object obj = xmlDoc.peek();

            // For <discountInfos><x>, the top is the list pushed for discountInfos, so <x> pushes
            // a new DiscountInfo created from the class of the list's first element.
            if (List.class.isAssignableFrom(obj.getClass())) {
                xmlDoc.push(((List) obj).get(0).getClass().newInstance());
            } else if (TextUtils.isEmpty(noExistFieldName)) {
                Field field = null;
                try {
                    field = obj.getClass().getDeclaredField(ele);
                } catch (NoSuchFieldException e) {
                    Logger.w("parse", "starttag: no such field '" + e.getMessage() + "' in " + obj);
                    // Recording the unknown name switches the field-lookup branch above off for
                    // the following start tags.
                    noExistFieldName = ele;
                    return;
                }
                if (field.getType().isPrimitive() || "java.lang.String".equals(field.getType().getName())) {
                    Class objclass = field.getType();
                    field.setAccessible(true);
                    // Only a tag named exactly type is converted with TypeConvert.parseType before
                    // castValue.
                    if ("type".equals(ele)) {
                        field.set(obj, castValue(objclass, TypeConvert.parseType(xpp.nextText())));
                    } else {
                        field.set(obj, castValue(objclass, xpp.nextText()));
                    }
                } else {
                    if (List.class.isAssignableFrom(field.getType())) {
                        // The cast requires the list field to be declared with a type argument.
                        // For discountInfos that argument is DiscountInfo, and one new
                        // DiscountInfo is stored as the prototype.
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

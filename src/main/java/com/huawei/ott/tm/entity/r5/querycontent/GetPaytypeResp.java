/*
 * Decodes a payment-type response by reflection, walking the start tags with the inherited xmlDoc
 * stack. The root pushes this object, and retcode and retmsg take the text of their tags.
 * paymentTypes gets a list seeded with one PaymentType. Each tag inside it pushes another
 * PaymentType, whose own children are matched against PaymentType's declared fields.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.PaymentType;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.TypeConvert;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class GetPaytypeResp extends BaseRespData implements ResponseEntity {
    private static final long serialVersionUID = 2882138915668950085L;
    private String retcode;
    private String retmsg;
    private ArrayList<PaymentType> paymentTypes;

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

    public ArrayList<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    public void setPaymentTypes(ArrayList<PaymentType> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    @Override
    protected void parseStartTag(XmlPullParser xpp) throws Exception {
        // The stack is only pushed in this method, never popped.
        if (xpp.getDepth() == 1) {
            xmlDoc.push(this);
        } else {
            String ele = xpp.getName();
            Object obj = xmlDoc.peek();

            // Each tag directly under a list is treated as a list element, whatever its name.
            if (List.class.isAssignableFrom(obj.getClass())) {
                xmlDoc.push(((List) obj).get(0).getClass().newInstance());
            } else if (TextUtils.isEmpty(noExistFieldName)) {
                Field field = null;
                try {
                    // Lookup uses the tag name exactly, case included, and finds only fields
                    // declared on the object's own class.
                    field = obj.getClass().getDeclaredField(ele);
                } catch (NoSuchFieldException e) {
                    Logger.w("parse", "starttag: no such field '" + e.getMessage() + "' in " + obj);
                    // The method returns without pushing, so an unknown tag adds nothing to the
                    // stack.
                    noExistFieldName = ele;
                    return;
                }
                // Only primitives and String are read as text; every other field type is treated
                // as a nested element.
                if (field.getType().isPrimitive() || "java.lang.String".equals(field.getType().getName())) {
                    Class objclass = field.getType();
                    field.setAccessible(true);
                    if ("type".equals(ele)) {
                        field.set(obj, castValue(objclass, TypeConvert.parseType(xpp.nextText())));
                    } else {
                        field.set(obj, castValue(objclass, xpp.nextText()));
                    }
                } else {
                    if (List.class.isAssignableFrom(field.getType())) {
                        Type[] fieldArgTypes = ((ParameterizedType) field.getGenericType()).getActualTypeArguments();
                        List objList = new ArrayList();
                        // newInstance needs an accessible no-argument constructor on PaymentType
                        // and on any nested field type.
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

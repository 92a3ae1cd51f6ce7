/*
 * Holds a bill query response (result code and message, a bill list, a single bill and a pid) and
 * fills it from XML. parseStartTag reads from a pull parser and maps each element name to a field
 * of whatever object is on top of the inherited xmlDoc stack; it pushes new objects for nested and
 * list elements. parseBillInfo is a separate DOM path that builds billInfo from the child elements
 * of one node.
 */
package com.huawei.ott.tm.entity.r5.selfservice;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Bill;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.TypeConvert;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParser;

public class QueryBillResp extends BaseRespData implements ResponseEntity{
    private static final long serialVersionUID = 6549270937614685240L;
    
    // Response code
    // 0：Successful 
    // Other values: Failed, receive the  retmsg
    private String retcode;
    // Response Description, including reasons of failed responses
    private String retmsg;
    private ArrayList<Bill> billlist;
    private Bill billInfo;
    private String pid;
    
    public void parseBillInfo(Node node) {
        // Each child adds its node name and text content to the map. DOM text nodes between
        // elements are children too and go in under the name #text. A repeated child name keeps
        // only its last value.
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        
        for (int i = 0; i < childrenNodeList.getLength(); ++i) {
            Node childNode = childrenNodeList.item(i);
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        billInfo = new Bill(paraValueMap);
    }
    
    @Override
    protected void parseStartTag(XmlPullParser xpp) throws Exception {
        // Depth 1 is the root element, so the response object itself goes to the bottom of the
        // stack that later elements are matched against.
        if (xpp.getDepth() == 1) {
            xmlDoc.push(this);
        } else {
            String ele = xpp.getName();

            // When a list prototype is on top, the element is an item of that list, so a fresh
            // instance of the prototype's class is pushed without any field lookup.
            if (List.class.isAssignableFrom(xmlDoc.peek().getClass())) {
                xmlDoc.push(((List) xmlDoc.peek()).get(0).getClass().newInstance());
            } else {
                // While noExistFieldName holds a name, start tags that reach this branch are
                // skipped; the name is set below when an element has no matching field.
                if (TextUtils.isEmpty(noExistFieldName)) {
                    Field field = null;
                    try {
                        // getDeclaredField finds only fields declared in the top object's own
                        // class, not inherited ones, so the element name must equal the field name
                        // exactly, for example retcode or billlist.
                        field = xmlDoc.peek().getClass().getDeclaredField(ele);
                    } catch (NoSuchFieldException e) {
                        Logger.w("parse", "starttag: no such field '" + e.getMessage()
                                + "' in " + xmlDoc.peek());
                        noExistFieldName = ele;
                        return;
                    }
                    if (field.getType().isPrimitive()
                            || "java.lang.String".equals(field.getType().getName())) {
                        Class type = field.getType();
                        field.setAccessible(true);
                        // Only the contenttype text goes through TypeConvert.parseType before
                        // castValue. nextText reads the element's text and moves the parser to its
                        // end tag, so leaf elements push nothing.
                        if ("contenttype".equals(ele)) {
                            field.set(xmlDoc.peek(), castValue(type, TypeConvert
                                    .parseType(xpp.nextText())));
                        } else {
                            field.set(xmlDoc.peek(), castValue(type, xpp.nextText()));
                        }
                    } else if (List.class.isAssignableFrom(field.getType())) {

                        // The list's generic argument gives the element class. One instance of
                        // that class is kept as the prototype whose class is used for each item
                        // element.
                        Type[] tt = ((ParameterizedType) field.getGenericType())
                                .getActualTypeArguments();
                        List ls = new ArrayList();
                        ls.add(((Class) tt[0]).newInstance());
                        xmlDoc.push(ls);

                    } else {
                        xmlDoc.push(field.getType().newInstance());
                    }
                }
            }
        }
    }

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * @param mStrRetcode the mStrRetcode to set
     */
    public void setmStrRetcode(String mStrRetcode) {
        this.retcode = mStrRetcode;
    }

    /**
     * @return the mStrRetcode
     */
    public String getmStrRetcode() {
        return retcode;
    }

    /**
     * @param mStrRetmsg the mStrRetmsg to set
     */
    public void setmStrRetmsg(String mStrRetmsg) {
        this.retmsg = mStrRetmsg;
    }

    /**
     * @return the mStrRetmsg
     */
    public String getmStrRetmsg() {
        return retmsg;
    }

    /**
     * @param mArrBilllist the mArrBilllist to set
     */
    public void setmArrBilllist(ArrayList<Bill> mArrBilllist) {
        this.billlist = mArrBilllist;
    }

    /**
     * @return the mArrBilllist
     */
    public ArrayList<Bill> getmArrBilllist() {
        return billlist;
    }

    public void setBillInfo(Bill billInfo) {
        this.billInfo = billInfo;
    }


    public Bill getBillInfo() {
        return billInfo;
    }

}

/*
 * Converts image-cache settings, held in inherited fields, between a <cacheSetting> XML fragment
 * and a DOM node. The nested XMLRefresh element is handed to that class's own envelopSelf and
 * parseSelf. The four plain tags are spelled the same way by the writer and the reader.
 */
package com.huawei.ott.tm.entity.config;

import android.text.TextUtils;

import com.huawei.ott.tm.facade.entity.config.CacheSettingInfo;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CacheSetting extends CacheSettingInfo {

    /**
     * serial version id ;
     */
    private static final long serialVersionUID = -5971575281864192431L;

    /**
     * Writes each non-null plain field as a CRLF-terminated element. If a nested XMLRefresh object
     * is set, whatever its envelopSelf returns is appended before the closing tag.
     */
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<cacheSetting>\r\n");
        if (picNum != null) {
            message.append("<PicNum>");
            message.append(picNum);
            message.append("</PicNum>\r\n");
        }
        if (picAddress != null) {
            message.append("<PicAddress>");
            message.append(picAddress);
            message.append("</PicAddress>\r\n");
        }
        if (limitSize != null) {
            message.append("<limitSize>");
            message.append(limitSize);
            message.append("</limitSize>\r\n");
        }
        if (picRefresh != null) {
            message.append("<PicRefresh>");
            message.append(picRefresh);
            message.append("</PicRefresh>\r\n");
        }
        if (xMLRefresh != null) {
            message.append(xMLRefresh.envelopSelf());
        }
        message.append("</cacheSetting>\r\n");
        return message.toString();
    }

    public void parseSelf(Node node) {
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            Node childNode = childrenNodeList.item(i);
            // An XMLRefresh child is parsed into a new object that replaces any earlier one, so
            // only the last such child is kept. Its text is never put in the map.
            if ("XMLRefresh".equals(childNode.getNodeName())) {
                XMLRefresh oneMenuitem = new XMLRefresh();
                oneMenuitem.parseSelf(childNode);
                xMLRefresh = oneMenuitem;
            } else {
                paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
            }
            // These assignments run again after every child, so each field takes the latest
            // non-empty value seen so far. PicNum "5" followed by an empty PicNum leaves picNum as
            // "5", and a node with no children leaves all four fields unchanged.
            picNum = TextUtils.isEmpty(paraValueMap.get("PicNum")) ? picNum : paraValueMap.get("PicNum");
            picAddress = TextUtils.isEmpty(paraValueMap.get("PicAddress")) ? picAddress : paraValueMap.get("PicAddress");
            limitSize = TextUtils.isEmpty(paraValueMap.get("limitSize")) ? limitSize : paraValueMap.get("limitSize");
            picRefresh = TextUtils.isEmpty(paraValueMap.get("PicRefresh")) ? picRefresh : paraValueMap.get("PicRefresh");
        }
    }

    @Override
    public String toString() {
        // Includes the nested object's own toString, or "null" when none is set.
        return "PicNum:" + picNum + "," + "PicAddress:" + picAddress + "," + "limitSize:" + limitSize + ","
                + "PicRefresh:" + picRefresh + ",xMLRefresh:" + xMLRefresh;
    }

}

package com.huawei.ott.tm.entity.config;

import android.text.TextUtils;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One category entry of the categorys lists: a menu entry plus the name of its string resource
 * (menustrid) and its display name.
 */
public class Metadata extends Menuitem {

    private String menustrid;

    private String name;

    public String getMenustrid() {
        return menustrid;
    }

    public String getName() {
        return name;
    }

    /**
     * Like Menuitem, a missing or empty element keeps the current value.
     */
    @Override
    public void parseSelf(Node node) {
        super.parseSelf(node);
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            Node childNode = childrenNodeList.item(i);
            String text = childNode.getTextContent();
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            if ("menustrid".equals(childNode.getNodeName())) {
                menustrid = text;
            } else if ("name".equals(childNode.getNodeName())) {
                name = text;
            }
        }
    }

    /**
     * The menuitem element with menustrid and name added before its end; null fields are left out.
     */
    @Override
    public String envelopSelf() {
        String item = super.envelopSelf();
        int end = item.lastIndexOf("</menuitem>");
        StringBuilder message = new StringBuilder(item.substring(0, end));
        if (null != menustrid) {
            message.append("<menustrid>").append(menustrid).append("</menustrid>\r\n");
        }
        if (null != name) {
            message.append("<name>").append(name).append("</name>\r\n");
        }
        message.append(item.substring(end));
        return message.toString();
    }
}

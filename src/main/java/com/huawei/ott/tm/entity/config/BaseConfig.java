/*
 * Converts five connection settings, held in inherited fields, to a <BaseConfig> XML fragment and
 * reads them back from a DOM node. Each field's tag name is the same when writing and reading.
 */
package com.huawei.ott.tm.entity.config;

import android.text.TextUtils;

import com.huawei.ott.tm.facade.entity.config.BaseConfigInfo;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BaseConfig extends BaseConfigInfo {

    /**
     * serial version id ;
     */
    private static final long serialVersionUID = -1823887096938723499L;

    /**
     * Writes one CRLF-terminated element per non-null field, so a null field is left out rather
     * than written empty. The comName field uses the <ComName> tag, which is the key parseSelf
     * reads.
     */
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<BaseConfig>\r\n");
        if (edsIP != null) {
            message.append("<edsIP>");
            message.append(edsIP);
            message.append("</edsIP>\r\n");
        }
        if (edsSecIP != null) {
            message.append("<edsSecIP>");
            message.append(edsSecIP);
            message.append("</edsSecIP>\r\n");
        }
        if (CA != null) {
            message.append("<CA>");
            message.append(CA);
            message.append("</CA>\r\n");
        }
        if (CAPort != null) {
            message.append("<CAPort>");
            message.append(CAPort);
            message.append("</CAPort>\r\n");
        }
        if (comName != null) {
            message.append("<ComName>");
            message.append(comName);
            message.append("</ComName>\r\n");
        }
        message.append("</BaseConfig>\r\n");
        return message.toString();
    }

    /**
     * Maps each child's node name to its text content, including text and whitespace nodes, and a
     * repeated tag keeps its last text. A field changes only when its tag is present and
     * non-empty, so a node without edsSecIP leaves the current edsSecIP as it was.
     */
    public void parseSelf(Node node) {
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            Node childNode = childrenNodeList.item(i);
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        edsIP = TextUtils.isEmpty(paraValueMap.get("edsIP")) ? edsIP : paraValueMap.get("edsIP");
        edsSecIP = TextUtils.isEmpty(paraValueMap.get("edsSecIP")) ? edsSecIP : paraValueMap.get("edsSecIP");
        CA = TextUtils.isEmpty(paraValueMap.get("CA")) ? CA : paraValueMap.get("CA");
        CAPort = TextUtils.isEmpty(paraValueMap.get("CAPort")) ? CAPort : paraValueMap.get("CAPort");
        comName = TextUtils.isEmpty(paraValueMap.get("ComName")) ? comName : paraValueMap.get("ComName");
    }

    @Override
    public String toString() {
        // Null fields appear as the text "null".
        return "edsIP:" + edsIP + "," + "edsSecIP:" + edsSecIP + "," + "CA:" + CA + "," + "CAPort:" + CAPort + ","
                + "ComName:" + comName;
    }

}

/*
 * Reads and writes flat device settings held in the inherited devicesNodeMap, one integer per
 * child element name. parseSelf fills the map from a DOM node; envelopSelf renders it as XML under
 * a DevicesConfig root and toString as space-separated key: value pairs.
 */
package com.huawei.ott.tm.entity.config;

import com.huawei.ott.tm.facade.entity.config.DevicesConfigInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DevicesConfig extends DevicesConfigInfo
{
    /**
     * A null map yields only the open and close tags; entries follow the map's iteration order,
     * one CRLF-ended line each.
     */
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
        message.append("<DevicesConfig>\r\n");
        
        if (devicesNodeMap == null)
        {
            message.append("</DevicesConfig>\r\n");
            
            return message.toString();
        }

        Set<Map.Entry<String, Integer>> entrySet = devicesNodeMap.entrySet();
        for (Map.Entry<String, Integer> entry : entrySet)
        {
            message.append("<").append(entry.getKey()).append(">");
            message.append(entry.getValue());
            message.append("</").append(entry.getKey()).append(">\r\n");
        }
        
        message.append("</DevicesConfig>\r\n");
        return message.toString();
    }

    public void parseSelf(Node node)
    {
        // A new map replaces any earlier one, so a parse never merges with prior entries.
        devicesNodeMap = new HashMap<String, Integer>();
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++)
        {
            Node childNode = childrenNodeList.item(i);
            if (childNode.getNodeType() == Node.ELEMENT_NODE)
            {
                // Integer.valueOf throws NumberFormatException for text that is not a plain
                // integer, such as " 2" or 2.0.
                devicesNodeMap.put(childNode.getNodeName(), Integer.valueOf(childNode.getTextContent()));
            }
        }
        
    }
    
    @Override
    public String toString()
    {
        if (devicesNodeMap == null)
        {
        
            return "";
        }
        StringBuilder objSb = new StringBuilder();
        Set<Map.Entry<String, Integer>> entrySet = devicesNodeMap.entrySet();
        for (Map.Entry<String, Integer> entry : entrySet)
        {
            objSb.append(" ").append(entry.getKey()).append(": ");
            objSb.append(entry.getValue());
        }
        return objSb.toString();
    }
}

/*
 * Keeps the inherited menuitem list. parseSelf rebuilds the list from the menuitem children of a
 * node, creating one Menuitem for each. envelopSelf wraps each item's own envelopSelf output
 * inside a menus element, keeping list order.
 */
package com.huawei.ott.tm.entity.config;

import com.huawei.ott.tm.facade.entity.config.MenusInfo;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Menus extends MenusInfo {

    public String envelopSelf(){

        StringBuilder message = new StringBuilder();
        
        message.append("<menus>\r\n");
        // Items are written in list order; an empty list gives only the menus wrapper.
        for(int i = 0; i < menuitem.size(); i++){
        	message.append(menuitem.get(i).envelopSelf());
        }
        message.append("</menus>\r\n");
        
        return message.toString();
    }

    public void parseSelf(Node node){
        // A new list is made on every call, so items from an earlier parse are dropped rather than
        // merged. Only children named exactly menuitem become entries.
        menuitem = new ArrayList<>();
        
        NodeList childrenNodeList = node.getChildNodes();
        for(int i = 0; i < childrenNodeList.getLength(); i++){
            Node childNode = childrenNodeList.item(i);
            if("menuitem".equals(childNode.getNodeName())){
                Menuitem oneMenuitem = new Menuitem();
                oneMenuitem.parseSelf(childNode);
                menuitem.add(oneMenuitem);  
            }
        }
    }
    
    @Override
    public String toString(){
        return menuitem.toString();
    }
}

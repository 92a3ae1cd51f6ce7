/*
 * Keeps one menu entry from MenuitemInfo: id, description, type, category id and icon. Menus
 * creates one for each menuitem element and calls parseSelf on it. envelopSelf writes the entry
 * back as a menuitem XML fragment with the same element names parseSelf reads. Values that arrive
 * empty never overwrite what is already set.
 */
package com.huawei.ott.tm.entity.config;

import android.text.TextUtils;

import com.huawei.ott.tm.facade.entity.config.MenuitemInfo;
import com.huawei.ott.tm.utils.StringUtil;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Menuitem extends MenuitemInfo {
    
    /**
     * These overrides read and write the inherited fields directly, with no checks or conversion.
     */
    @Override
    public String getMenuid() {
        return menuid;
    }

    @Override
    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getCategoryid() {
        return categoryid;
    }

    @Override
    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Null fields are skipped, and elements come out in a fixed order. Only description passes
     * through StringUtil.translation; menuid, type, categoryid and icon are written as they are.
     */
    public String envelopSelf(){
        
        StringBuilder message = new StringBuilder();
        
        message.append("<menuitem>\r\n");
        if(null != menuid){
        	message.append("<menuid>");
        	message.append(menuid);
        	message.append("</menuid>\r\n");
        }
        if(null != description){
        	message.append("<description>");
        	message.append(StringUtil.translation(description));
        	message.append("</description>\r\n");
        }
        if(null != type){
        	message.append("<type>");
        	message.append(type);
        	message.append("</type>\r\n");
        }
        if(null != categoryid){
        	message.append("<categoryid>");
        	message.append(categoryid);
        	message.append("</categoryid>\r\n");
        }
        if(null != icon){
        	message.append("<icon>");
        	message.append(icon);
        	message.append("</icon>\r\n");
        }
        message.append("</menuitem>\r\n");
        
        return message.toString();
    }

    /**
     * All direct children are collected by name, including text nodes under "#text", which are
     * never read; a repeated element name keeps the last one.
     */
    public void parseSelf(Node node){
        HashMap<String,String> paraValueMap = new HashMap<String,String>(); 
        
        NodeList childrenNodeList = node.getChildNodes();
        for(int i = 0; i < childrenNodeList.getLength(); i++){
            Node childNode = childrenNodeList.item(i);
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());   
        }
        
        // The merge rule keeps the current value when the element is missing or has empty text.
        // For example, a previous icon stays if the new node has an empty icon element, while an
        // icon element with text replaces it.
        menuid = TextUtils.isEmpty(paraValueMap.get("menuid")) ? menuid : paraValueMap.get("menuid");
        description = TextUtils.isEmpty(paraValueMap.get("description")) ? description : paraValueMap.get("description");
        type = TextUtils.isEmpty(paraValueMap.get("type")) ? type : paraValueMap.get("type");
        categoryid = TextUtils.isEmpty(paraValueMap.get("categoryid")) ? categoryid : paraValueMap.get("categoryid");
        icon = TextUtils.isEmpty(paraValueMap.get("icon")) ? icon : paraValueMap.get("icon");
        
    }
    
    /**
     * Joins menuid, description, categoryid and icon with colons; type is not part of this string.
     */
    @Override
    public String toString(){
        return menuid + ":" + description + ":" + categoryid + ":" + icon;
    }
}

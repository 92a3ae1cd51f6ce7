/*
 * Reads and writes the hideConfig block of eleven feature flags that are inherited from
 * HideConfigInfo. parseSelf fills each flag from a child element of the same name. envelopSelf
 * writes all eleven back out as a hideConfig XML fragment, using the same element names in a fixed
 * order, so its output uses the tags that parseSelf reads.
 */
package com.huawei.ott.tm.entity.config;

import com.huawei.ott.tm.facade.entity.config.HideConfigInfo;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class HideConfig extends HideConfigInfo {

    /**
     * Has no null checks and no optional parts, so all eleven elements are written every time,
     * with each flag's current value turned into text.
     */
    public String envelopSelf(){

        String message = "<hideConfig>\r\n" +
                        "<isSubVerify>" + isSubVerify + "</isSubVerify>\r\n" +
                        "<isUserVerify>" + isUserVerify + "</isUserVerify>\r\n" +
                        "<isBuyVerify>" + isBuyVerify + "</isBuyVerify>\r\n" +
                        "<isPlay>" + isPlay + "</isPlay>\r\n" +
                        "<isRemoteControl>" + isRemoteControl + "</isRemoteControl>\r\n" +
                        "<isNPVR>" + isNPVR + "</isNPVR>\r\n" +
                        "<isLock>" + isLock + "</isLock>\r\n" +
                        "<isTSTV>" + isTSTV + "</isTSTV>\r\n" +
                        "<isPlaylist>" + isPlaylist + "</isPlaylist>\r\n" +
                        "<isEncrypt>" + isEncrypt + "</isEncrypt>\r\n" +
                        "<isReminder>" + isReminder + "</isReminder>\r\n" +
                        "</hideConfig>\r\n";
        
        return message;
    }

    /**
     * Direct children are collected by node name, and a later duplicate wins; text nodes are
     * stored under "#text" and never read.
     */
    public void parseSelf(Node node){
        HashMap<String,String> paraValueMap = new HashMap<String,String>(); 
        NodeList childrenNodeList = node.getChildNodes();
        
        for(int i = 0; i < childrenNodeList.getLength(); i++){
            Node childNode = childrenNodeList.item(i);
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        
        // Every flag is first reset to false, so a missing element clears a flag that an earlier
        // parse set to true. Only the exact text "true" sets a flag; "TRUE", " true" with spaces,
        // or "1" all give false.
        isSubVerify = false;
        if("true".equals(paraValueMap.get("isSubVerify"))){
            isSubVerify = true;
        }
        
        isUserVerify = false;
        if("true".equals(paraValueMap.get("isUserVerify"))){
            isUserVerify = true;
        }
        
        isBuyVerify = false;
        if("true".equals(paraValueMap.get("isBuyVerify"))){
            isBuyVerify = true;
        }
        
        isPlay = false;
        if("true".equals(paraValueMap.get("isPlay"))){
            isPlay = true;
        }
        
        isRemoteControl = false;
        if("true".equals(paraValueMap.get("isRemoteControl"))){
            isRemoteControl = true;
        }    
        
        isNPVR = false;
        if("true".equals(paraValueMap.get("isNPVR"))){
            isNPVR = true;
        }    
        
        isLock = false;
        if("true".equals(paraValueMap.get("isLock"))){
            isLock = true;
        }      
   
        isTSTV = false;
        if("true".equals(paraValueMap.get("isTSTV"))){
            isTSTV = true;
        }  
        
        isPlaylist = false;
        if("true".equals(paraValueMap.get("isPlaylist"))){
            isPlaylist = true;
        }  
        
        isEncrypt = false;
        if("true".equals(paraValueMap.get("isEncrypt"))){
            isEncrypt = true;
        }  
        
        isReminder = false;
        if("true".equals(paraValueMap.get("isReminder"))){
            isReminder = true;
        }  
    }
  
}

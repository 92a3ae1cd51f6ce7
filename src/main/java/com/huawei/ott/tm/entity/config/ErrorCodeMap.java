/*
 * Holds a single InterCode-to-ErrorCode pair that is read from one mapping node. ErrorCode calls
 * parseSelf on this object and then reads the two values through the getters.
 */
package com.huawei.ott.tm.entity.config;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ErrorCodeMap {

    private String interCode;
    
    private String errorCode; 
    
    public String getInterCode() {
        return interCode;
    }
    public void setInterCode(String interCode) {
        this.interCode = interCode;
    }
    public String getErrorCode() {
        return errorCode;
    }
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }


    /**
     * Records every direct child by node name, so whitespace text lands under "#text" and a later
     * child with a repeated name overwrites the earlier one. Both fields are always reassigned,
     * which means a missing element sets its field to null.
     */
    public void parseSelf(Node node){
        HashMap<String,String> paraValueMap = new HashMap<String,String>(); 
        
        NodeList childrenNodeList = node.getChildNodes();
        for(int i = 0; i < childrenNodeList.getLength(); i++){
            Node childNode = childrenNodeList.item(i);

            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        interCode = paraValueMap.get("InterCode");
        errorCode = paraValueMap.get("ErrorCode");
        
    }
    
    @Override
    public String toString(){
        return "ErrorCodeMap, InterCode:" + interCode + " -- ErrorCode:" + errorCode;
    }
}

/*
 * Turns an error-code configuration node into five lookup tables, one for each request category:
 * Authenticate, Authorization, Subscribe, Order and CancleOrder. parseSelf walks the node's direct
 * children and matches each by name. For each ErrorCodeMapping element inside a matched child, it
 * creates an ErrorCodeMap, lets that object read its InterCode and ErrorCode, and stores the pair
 * in the category's map. Callers then reach the tables through the getters, which hand out the
 * same map objects this class fills.
 */
package com.huawei.ott.tm.entity.config;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ErrorCode {

    /**
     * Each map links an InterCode to its ErrorCode for one category; the maps start empty and only
     * parseSelf adds to them.
     */
    private HashMap<String,String> authenticateMap = new HashMap<String,String>(); 
    private HashMap<String,String> authorizationMap = new HashMap<String,String>(); 
    private HashMap<String,String> subscribeMap = new HashMap<String,String>(); 
    private HashMap<String,String> orderMap = new HashMap<String,String>(); 
    private HashMap<String,String> cancleorderMap = new HashMap<String,String>(); 
    
    /**
     * Returns the live field rather than a copy, so a caller's puts or removes change the table
     * that later lookups on this object see.
     */
    public HashMap<String, String> getAuthenticateMap() {
        return authenticateMap;
    }

    public HashMap<String, String> getAuthorizationMap() {
        return authorizationMap;
    }

    public HashMap<String, String> getSubscribeMap() {
        return subscribeMap;
    }

    public HashMap<String, String> getOrderMap() {
        return orderMap;
    }
    
    public HashMap<String, String> getCancleOrderMap() {
        return cancleorderMap;
    }
    
    /**
     * Only direct children are examined, and names are compared case-sensitively; a child matching
     * no category is skipped. The maps are never cleared, so a second call merges into them, and a
     * repeated InterCode replaces the earlier ErrorCode.
     */
    public void parseSelf(Node node){
        
        NodeList childrenNodeList = node.getChildNodes();
        for(int i = 0; i < childrenNodeList.getLength(); i++){
            Node childNode = childrenNodeList.item(i);
            if("Authenticate".equals(childNode.getNodeName())){
                NodeList childNodeMapList = childNode.getChildNodes();
                for(int j = 0; j < childNodeMapList.getLength(); j++){
                    // Only elements named ErrorCodeMapping count here; whitespace text nodes and
                    // any other siblings are skipped.
                    if("ErrorCodeMapping".equals(childNodeMapList.item(j).getNodeName())){
                        Node childNodeMap = childNodeMapList.item(j);
                        ErrorCodeMap errorCodeMap = new ErrorCodeMap();
                        errorCodeMap.parseSelf(childNodeMap);
                        // If a mapping lacks an InterCode element, the key is null, which HashMap
                        // accepts as one ordinary entry.
                        authenticateMap.put(errorCodeMap.getInterCode(), errorCodeMap.getErrorCode());
                    }
                }
            }
            if("Authorization".equals(childNode.getNodeName())){
                NodeList childNodeMapList = childNode.getChildNodes();
                for(int j = 0; j < childNodeMapList.getLength(); j++){
                    if("ErrorCodeMapping".equals(childNodeMapList.item(j).getNodeName())){
                        Node childNodeMap = childNodeMapList.item(j);
                        ErrorCodeMap errorCodeMap = new ErrorCodeMap();
                        errorCodeMap.parseSelf(childNodeMap);
                        authorizationMap.put(errorCodeMap.getInterCode(), errorCodeMap.getErrorCode());
                    }
                } 
            }
            
            if("Subscribe".equals(childNode.getNodeName())){
                NodeList childNodeMapList = childNode.getChildNodes();
                for(int j = 0; j < childNodeMapList.getLength(); j++){
                    if("ErrorCodeMapping".equals(childNodeMapList.item(j).getNodeName())){
                        Node childNodeMap = childNodeMapList.item(j);
                        ErrorCodeMap errorCodeMap = new ErrorCodeMap();
                        errorCodeMap.parseSelf(childNodeMap);
                        subscribeMap.put(errorCodeMap.getInterCode(), errorCodeMap.getErrorCode());
                    }
                } 
            }
            
            if("Order".equals(childNode.getNodeName())){
                NodeList childNodeMapList = childNode.getChildNodes();
                for(int j = 0; j < childNodeMapList.getLength(); j++){
                    if("ErrorCodeMapping".equals(childNodeMapList.item(j).getNodeName())){
                        Node childNodeMap = childNodeMapList.item(j);
                        ErrorCodeMap errorCodeMap = new ErrorCodeMap();
                        errorCodeMap.parseSelf(childNodeMap);
                        orderMap.put(errorCodeMap.getInterCode(), errorCodeMap.getErrorCode());
                    }
                } 
            }
            
            // Runs for every child and does nothing unless the child is named CancleOrder, so it
            // is independent of the four checks above.
            parseCancleOrder(childNode);
        }
    }

    /**
     * Uses the same scan as the other categories but writes into cancleorderMap, which
     * getCancleOrderMap exposes.
     */
    private void parseCancleOrder(Node childNode) {
        if("CancleOrder".equals(childNode.getNodeName())){
            NodeList childNodeMapList = childNode.getChildNodes();
            for(int j = 0; j < childNodeMapList.getLength(); j++){
                if("ErrorCodeMapping".equals(childNodeMapList.item(j).getNodeName())){
                    Node childNodeMap = childNodeMapList.item(j);
                    ErrorCodeMap errorCodeMap = new ErrorCodeMap();
                    errorCodeMap.parseSelf(childNodeMap);
                    cancleorderMap.put(errorCodeMap.getInterCode(), errorCodeMap.getErrorCode());
                }
            } 
        }
    }
}

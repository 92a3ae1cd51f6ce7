/*
 * Keeps the mail-log settings inherited from MailLogConfigInfo: SMTP server, recipient, sender and
 * password. parseSelf merges values from the child elements of a node into these fields.
 * envelopSelf writes the fields that are not null back out as a mailLog XML fragment whose element
 * names match the keys parseSelf reads.
 */
package com.huawei.ott.tm.entity.config;

import android.text.TextUtils;

import com.huawei.ott.tm.facade.entity.config.MailLogConfigInfo;
import com.huawei.ott.tm.utils.StringUtil;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MailLogConfig extends MailLogConfigInfo {


    /**
     * Fields that are null are left out entirely, so the fragment can be just the empty mailLog
     * wrapper. mailTo, mailFrom and mailPwd pass through StringUtil.translation before they are
     * written, while smtpServer is written as it is.
     */
    public String envelopSelf(){
        StringBuilder message = new StringBuilder();
        
        message.append("<mailLog>\r\n");
        if(null != smtpServer){
        	message.append("<smtpServer>");
        	message.append(smtpServer);
        	message.append("</smtpServer>\r\n");
        }
        if(null != mailTo){
        	message.append("<mailTo>");
        	message.append(StringUtil.translation(mailTo));
        	message.append("</mailTo>\r\n");
        }
        if(null != mailFrom){
        	message.append("<mailFrom>");
        	message.append(StringUtil.translation(mailFrom));
        	message.append("</mailFrom>\r\n");
        }
        if(null != mailPwd){
        	message.append("<mailPwd>");
        	message.append(StringUtil.translation(mailPwd));
        	message.append("</mailPwd>\r\n");
        }
        message.append("</mailLog>\r\n");

        return message.toString();
    }

    /**
     * Unlike the sibling config parsers, this one keeps only element children, so text nodes never
     * enter the map.
     */
    public void parseSelf(Node node){
        HashMap<String,String> paraValueMap = new HashMap<String,String>(); 
        NodeList childrenNodeList = node.getChildNodes();
        
        for(int i = 0; i < childrenNodeList.getLength(); i++){
            Node childNode = childrenNodeList.item(i);
            // element nodes only
            if(childNode.getNodeType() == Node.ELEMENT_NODE)
                paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        
        // TextUtils.isEmpty is true for null or "", so an element that is missing or empty leaves
        // the current value in place. For example, an empty mailTo element keeps the previous
        // recipient, while any non-empty text replaces it.
        smtpServer = TextUtils.isEmpty(paraValueMap.get("smtpServer")) ? smtpServer : paraValueMap.get("smtpServer");
        mailTo = TextUtils.isEmpty(paraValueMap.get("mailTo")) ? mailTo : paraValueMap.get("mailTo");
        mailFrom = TextUtils.isEmpty(paraValueMap.get("mailFrom")) ? mailFrom : paraValueMap.get("mailFrom");
        mailPwd = TextUtils.isEmpty(paraValueMap.get("mailPwd")) ? mailPwd : paraValueMap.get("mailPwd");
           
    }
    
    @Override
    public String toString(){
        return "smtpServer:" + smtpServer + ","
                + "mailTo:" + mailTo + ","
                + "mailFrom:" + mailFrom + "," 
                + "mailPwd:" + mailPwd;
    }
    
  
}

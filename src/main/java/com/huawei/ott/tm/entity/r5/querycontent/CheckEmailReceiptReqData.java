/*
 * Builds a CheckEmailReceiptReq XML message from a login name, a random value and a message type.
 * The two strings are written only when they are set.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * 功能简述:<br/>
 * 发送给EPG服务器的检查邮件回执请求实体类
 */

public class CheckEmailReceiptReqData implements RequestEntity {

    private static final long serialVersionUID = 2654125104043482952L;

    /**
     * 登陆账户名
     */
    String loginName;
    /**
     * 随机数
     */
    String random;
    /**
     * 消息种类
     */
    int msgType;

    public CheckEmailReceiptReqData() {
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getRandom() {
		return random;
	}

	public void setRandom(String random) {
		this.random = random;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}


	@Override
	public String envelopSelf() {
		
		  StringBuilder message = new StringBuilder();
	        message.append("<CheckEmailReceiptReq>" + "\r\n");
	        // TextUtils.isEmpty treats null and zero-length alike, so either one leaves loginName
	        // out.
	        if (!TextUtils.isEmpty( loginName))
	        {
	            message.append("<loginName>");
	            message.append(loginName);
	            message.append("</loginName>" + "\r\n");
	        }
	        
	        // random follows the same rule: it is left out when null or empty.
	        if (!TextUtils.isEmpty( random))
	        {
	            message.append("<random>");
	            message.append(random);
	            message.append("</random>" + "\r\n");
	        }
	        
	        // Integer.toString never returns an empty string, so msgType is always written, and an
	        // unset msgType is sent as 0.
	        if (!TextUtils.isEmpty( Integer.toString(msgType)))
	        {
	            message.append("<msgType>");
	            message.append(msgType);
	            message.append("</msgType>" + "\r\n");
	        }
	        
	        message.append("</CheckEmailReceiptReq>" + "\r\n");
	        return message.toString();
	}

}

/*
 * Builds a SendEmailReq XML body from a login name, message type and destination address; each
 * string element appears only when it has a value.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;
import com.huawei.ott.tm.utils.StringUtil;

public class SendEmailHandlerReqData implements RequestEntity {

    private static final long serialVersionUID = -2648614916224413514L;

    private String destAddr;
    /**
     * Text form of msgType, rebuilt on each envelopSelf call.
     */
    private String mStrMsgType;
    private String loginName;
    private int msgType;

    public String getDestAddr() {
        return destAddr;
    }

    public void setDestAddr(String destAddr) {
        this.destAddr = destAddr;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

    @Override
    public String envelopSelf() {
        final StringBuilder strResult = new StringBuilder();
        // Integer.toString never returns an empty string, so the msgType element is always
        // written; for example, an unset msgType yields 0.
        this.mStrMsgType = Integer.toString(msgType);

        strResult.append("<SendEmailReq>\r\n");

        // Login name and address are skipped when null or empty, and otherwise passed through
        // StringUtil.translation.
        if (!TextUtils.isEmpty(loginName)) {
            strResult.append("<loginName>").append(StringUtil.translation(loginName)).append("</loginName>\r\n");
        }
        if (!TextUtils.isEmpty(mStrMsgType)) {
            strResult.append("<msgType>").append(mStrMsgType).append("</msgType>\r\n");
        }
        if (!TextUtils.isEmpty(destAddr)) {
            strResult.append("<destAddr>").append(StringUtil.translation(destAddr)).append("</destAddr>\r\n");
        }
        strResult.append("</SendEmailReq>\r\n");

        return strResult.toString();
    }

}

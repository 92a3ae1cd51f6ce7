/*
 * Builds a SendSMSReq XML body from a login name, destination phone number, valid time and message
 * type. The two strings are optional, while the two numbers are always written.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;
import com.huawei.ott.tm.utils.StringUtil;

public class SendSMSHandlerReqData implements RequestEntity {

    private static final long serialVersionUID = 1L;
    String loginName;
    String destMobilePhone;
    /**
     * Text copies of MsgType and ValidTime, refreshed at the start of every envelopSelf call and
     * used only to decide whether those elements are written.
     */
    String mStrMsgType;
    String mStrValidTime;
    int ValidTime;
    int MsgType;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getDestMobilePhone() {
        return destMobilePhone;
    }

    public void setDestMobilePhone(String destMobilePhone) {
        this.destMobilePhone = destMobilePhone;
    }

    public int getValidTime() {
        return ValidTime;
    }

    public void setValidTime(int validTime) {
        this.ValidTime = validTime;
    }

    public int getMsgType() {
        return MsgType;
    }

    public void setMsgType(int msgType) {
        this.MsgType = msgType;
    }

    @Override
    public String envelopSelf() {
        final StringBuilder strResult = new StringBuilder();
        // Integer.toString always yields at least one digit, so both numeric elements are always
        // present; an unset ValidTime is sent as 0.
        this.mStrValidTime = Integer.toString(ValidTime);
        this.mStrMsgType = Integer.toString(MsgType);

        strResult.append("<SendSMSReq>\r\n");

        if (!TextUtils.isEmpty(loginName)) {
            strResult.append("<loginName>").append(StringUtil.translation(loginName)).append("</loginName>\r\n");
        }
        if (!TextUtils.isEmpty(destMobilePhone)) {
            strResult.append("<destMobilePhone>").append(StringUtil.translation(destMobilePhone))
                    .append("</destMobilePhone>\r\n");
        }
        if (!TextUtils.isEmpty(mStrValidTime)) {
            // The int field itself is appended, which gives the same digits as mStrValidTime; for
            // example, 300 becomes a validTime element holding 300.
            strResult.append("<validTime>").append(ValidTime).append("</validTime>\r\n");
        }
        if (!TextUtils.isEmpty(mStrMsgType)) {
            strResult.append("<msgType>").append(MsgType).append("</msgType>\r\n");
        }
        strResult.append("</SendSMSReq>\r\n");

        return strResult.toString();
    }

}

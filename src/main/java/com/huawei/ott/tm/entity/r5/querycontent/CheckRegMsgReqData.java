/*
 * Collects an email, login name, mobile phone and subnet id for a registration check and renders
 * them as a CheckRegMsgReq XML message in that fixed order. Any value that is null or empty is
 * left out.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * 功能简述:<br/>
 * 检查注册信息的请求数据结构
 */

public class CheckRegMsgReqData implements RequestEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The fields have package access, so code in this package can set them without going through
     * the setters.
     */
    String email;

    String loginname;

    String mobilePhone;

    String subnetId;

    public CheckRegMsgReqData()
    {

    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    /**
     * The accessors use the name LoginName while the field is loginname, and the XML element is
     * written as loginName.
     */
    public void setLoginName(String loginname)
    {
        this.loginname = loginname;
    }

    public void setMobilePhone(String mobilePhone)
    {
        this.mobilePhone = mobilePhone;
    }

    /**
     * @return 返回 email
     */
    public String getEmail()
    {
        return email;
    }

    /**
     * @return 返回 loginname
     */
    public String getLoginName()
    {
        return loginname;
    }

    /**
     * @return 返回 mobilePhone
     */
    public String getMobilePhone()
    {
        return mobilePhone;
    }

    /**
     * @return 返回 subnetId
     */
    public String getSubnetId()
    {
        return subnetId;
    }

    /**
     * @param subnetId 要设置的 subnetId
     */
    public void setSubnetId(String subnetId)
    {
        this.subnetId = subnetId;
    }

    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
        message.append("<CheckRegMsgReq>" + "\r\n");
        // Each optional block is independent. For example, with only email and subnetId set, the
        // message holds just <email> and <subnetId> between the root tags.
        if (!TextUtils.isEmpty(email))
        {
            message.append("<email>");
            message.append(email);
            message.append("</email>" + "\r\n");
        }

        if (!TextUtils.isEmpty(loginname))
        {
            message.append("<loginName>");
            message.append(loginname);
            message.append("</loginName>" + "\r\n");
        }

        if (!TextUtils.isEmpty(mobilePhone))
        {
            message.append("<mobilePhone>");
            message.append(mobilePhone);
            message.append("</mobilePhone>" + "\r\n");
        }

        if (!TextUtils.isEmpty(subnetId))
        {
            message.append("<subnetId>");
            message.append(subnetId);
            message.append("</subnetId>" + "\r\n");
        }
        // The closing tag is always appended, so when nothing is set the result is an empty
        // CheckRegMsgReq element pair.
        message.append("</CheckRegMsgReq>" + "\r\n");
        return message.toString();
    }

}

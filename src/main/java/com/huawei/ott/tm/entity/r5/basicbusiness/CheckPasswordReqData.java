package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * 类描述:密码校验请求
 */
public class CheckPasswordReqData implements RequestEntity
{

    /**
     * Serial ID
     */
    private static final long serialVersionUID = -8987253362383123004L;

    /**
     * The no-arg constructor leaves the password null and the type 0.
     */
    public CheckPasswordReqData()
    {

    }

    /**
     * 密码类型
     */
    private int type;

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * 构造函数
     * 
     * @param password
     *            :密码
     */
    public CheckPasswordReqData(String password)
    {
        // The type stays 0 unless set later.
        this.mStrPassword = password;
    }

    /**
     * 构造函数
     * 
     * @param password
     *            :密码
     * @param type
     *            :密码类型
     */
    public CheckPasswordReqData(String password, int type)
    {
        this.mStrPassword = password;
        this.type = type;
    }

    /**
     * 用户账号
     */
    private String uid;

    /**
     * 密码
     */
    private String mStrPassword;

    /**
     * Getter method
     * 
     * @return the String
     */
    public String getUid()
    {
        return uid;
    }

    /**
     * Setter method
     * 
     * @param uid
     *            the String to set
     */
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    /**
     * Getter method
     * @return the mStrPassword
     */
    public String getmStrPassword()
    {
        return mStrPassword;
    }

    /**
     * Setter method
     * @param mStrPassword
     *            the mStrPassword to set
     */
    public void setmStrPassword(String mStrPassword)
    {
        this.mStrPassword = mStrPassword;
    }

    @Override
    public String envelopSelf()
    {
        // Password and type are always written with no CRLFs. A null password is appended as the
        // text "null" and an unset type as 0. uid is never included.
        StringBuilder message = new StringBuilder("<CheckPasswordReq>");
        // 密码
        message.append("<password>").append(this.mStrPassword).append("</password>");
        // 类型
        message.append("<type>").append(this.type).append("</type>");
        message.append("</CheckPasswordReq>");
        return message.toString();
    }

}

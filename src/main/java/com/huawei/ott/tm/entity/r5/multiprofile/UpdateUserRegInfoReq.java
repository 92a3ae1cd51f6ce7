/*
 * Carries a request to change a registered user's details: a login name, a verification code, a
 * numeric type of change and the new value. envelopSelf writes all four as child elements of
 * UpdateUserRegInfoReq, each on its own CRLF-terminated line. The closing tag also ends in CRLF,
 * and there are no optional elements. The three strings pass through the private escapeXml helper,
 * while the int type is appended as decimal digits.
 */
package com.huawei.ott.tm.entity.r5.multiprofile;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class UpdateUserRegInfoReq implements RequestEntity
{

    private static final long serialVersionUID = 7395469561508308183L;

    private String loginName;

    private String verfiyCode;

    /**
     * A primitive int, so it reads 0 until setMsgType is called. Its element is therefore always
     * present with a numeric value.
     */
    private int msgType;

    private String newValue;

    /**
     * 获取用户名
     *
     * @return 返回 loginName
     */
    public String getLoginName()
    {
        return loginName;
    }

    /**
     * 设置用户名
     *
     * @param 对loginName进行赋值
     */
    public void setLoginName(String loginName)
    {
        this.loginName = loginName;
    }

    /**
     * 获取手机验证码
     *
     * @return 返回 verfiyCode
     */
    public String getVerfiyCode()
    {
        return verfiyCode;
    }

    /**
     * 设置手机验证码
     *
     * @param 对verfiyCode进行赋值
     */
    public void setVerfiyCode(String verfiyCode)
    {
        this.verfiyCode = verfiyCode;
    }
    
    /**
     * 获取修改信息的类型
     *
     * @return 返回 msgType
     */
    public int getMsgType()
    {
        return msgType;
    }

    /**
     * 设置修改信息的类型
     *
     * @param 对msgType进行赋值
     */
    public void setMsgType(int msgType)
    {
        this.msgType = msgType;
    }

    /**
     * 获取修改后的值
     *
     * @return 返回 newValue
     */
    public String getNewValue()
    {
        return newValue;
    }

    /**
     * 设置修改后的值
     *
     * @param 对newValue进行赋值
     */
    public void setNewValue(String newValue)
    {
        this.newValue = newValue;
    }

    /**
     * Every element is written unconditionally, so a field that was never set still produces its
     * element. For example, loginName u1, verfiyCode 1234, msgType 2 and newValue x&y give four
     * lines holding u1, 1234, 2 and x&amp;y in that order between the root tags.
     */
    @Override
    public String envelopSelf()
    {
        StringBuilder sbMessageBuilder = new StringBuilder();
        sbMessageBuilder.append("<UpdateUserRegInfoReq>\r\n");
        sbMessageBuilder.append("<loginName>");
        sbMessageBuilder.append(escapeXml(this.loginName));
        sbMessageBuilder.append("</loginName>\r\n");
        sbMessageBuilder.append("<verfiyCode>");
        sbMessageBuilder.append(escapeXml(this.verfiyCode));
        sbMessageBuilder.append("</verfiyCode>\r\n");
        sbMessageBuilder.append("<msgType>");
        // msgType bypasses escapeXml because an int prints only digits and an optional minus sign,
        // and none of these need escaping.
        sbMessageBuilder.append(this.msgType);
        sbMessageBuilder.append("</msgType>\r\n");
        sbMessageBuilder.append("<newValue>");
        sbMessageBuilder.append(escapeXml(this.newValue));
        sbMessageBuilder.append("</newValue>\r\n");
        sbMessageBuilder.append("</UpdateUserRegInfoReq>\r\n");
        return sbMessageBuilder.toString();
    }

    /**
     * Escapes the five XML special characters one char at a time and copies all others unchanged.
     * Null input returns null.
     */
    private static String escapeXml(String value)
    {
        if (null == value)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

}

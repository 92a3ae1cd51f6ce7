/*
 * Builds the SwitchProfileReq XML message from a profile id, a password and an optional
 * force-login flag. Callers set the three package-private fields through the setters, then call
 * envelopSelf. envelopSelf puts a UTF-8 XML declaration first and writes everything on a single
 * line with no CRLF. Each value goes through the private escapeXml helper before it is appended.
 */
package com.huawei.ott.tm.entity.r5.multiprofile;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class SwitchProfileReqData implements RequestEntity
{

    private static final long serialVersionUID = -487113296153053999L;
    String mStrId;
    String mStrPassword;
    String mStrForceLogin;

    public String getStrId()
    {
        return mStrId;
    }

    public void setStrId(String strId)
    {
        this.mStrId = strId;
    }

    public String getStrPassword()
    {
        return mStrPassword;
    }

    public void setStrPassword(String strPassword)
    {
        this.mStrPassword = strPassword;
    }
    
    public String getStrForceLogin()
    {
        return mStrForceLogin;
    }

    public void setStrForceLogin(String mStrForceLogin)
    {
        this.mStrForceLogin = mStrForceLogin;
    }

    @Override
    public String envelopSelf()
    {
        StringBuilder sbMessageBuilder = new StringBuilder();
        // Among the request classes here, only this one begins with an XML declaration. The string
        // carries no bytes of its own, so it must be encoded as UTF-8 when sent for the declared
        // encoding to hold true.
        sbMessageBuilder.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sbMessageBuilder.append("<SwitchProfileReq>");
        // The id and password elements are written unconditionally, even if their setters were
        // never called. For example, id 3, password a'b and no force-login flag give the
        // declaration, then the root holding an id of 3 and a password of a&apos;b.
        sbMessageBuilder.append("<id>");
        sbMessageBuilder.append(escapeXml(mStrId));
        sbMessageBuilder.append("</id>");
        sbMessageBuilder.append("<password>");
        sbMessageBuilder.append(escapeXml(mStrPassword));
        sbMessageBuilder.append("</password>");
        // forceLogin is the only optional element. When the field is null the element is left out
        // entirely rather than sent empty.
        if (null != mStrForceLogin)
        {
            sbMessageBuilder.append("<forceLogin>");
            sbMessageBuilder.append(escapeXml(mStrForceLogin));
            sbMessageBuilder.append("</forceLogin>");
        }
        sbMessageBuilder.append("</SwitchProfileReq>");
        return sbMessageBuilder.toString();
    }

    /**
     * Same five-entity escaping as the other request classes, and null input returns null.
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

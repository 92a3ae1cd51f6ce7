/*
 * Wraps a single type value into a one-line QueryProfileReq XML message. setStrType stores the
 * value, and envelopSelf escapes it with its own escapeXml copy and places it in a type element.
 * The output has no line breaks and no XML declaration.
 */
package com.huawei.ott.tm.entity.r5.multiprofile;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class QueryProfileReqData implements RequestEntity
{

    private static final long serialVersionUID = 8105996057815010794L;
    String mStrType;

    public String getmStrType()
    {
        return mStrType;
    }
    
    public void setStrType(String strType)
    {
        this.mStrType = strType;
    }
    
    @Override
    public String envelopSelf()
    {
        // 发送的报文
        StringBuilder sbQueryProfileReqBuilder = new StringBuilder();
        // The type element is written whether or not a type was set. For example, type A<B gives a
        // single line with the root wrapping a type element that holds A&lt;B.
        sbQueryProfileReqBuilder.append("<QueryProfileReq><type>").append(escapeXml(mStrType)).append("</type></QueryProfileReq>");
        
        return sbQueryProfileReqBuilder.toString();
    }

    /**
     * Replaces ampersand, less-than, greater-than, double quote and single quote with entities and
     * copies other chars as they are. Null stays null.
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

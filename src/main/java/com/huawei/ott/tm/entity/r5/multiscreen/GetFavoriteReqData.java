/*
 * Builds a GetFavoReq XML body asking for the favorites of a content type, optionally narrowed to
 * one favorites catalog and sorted. The content type is always written, while the favorites id and
 * order type are added only when set. Every element line ends with CRLF.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class GetFavoriteReqData implements RequestEntity
{

    private static final long serialVersionUID = -233006139680434658L;

    /**
     * 内容类型
     */
    private String mStrContentType;

    /**
     * 收藏夹id
     */
    private String mStrFavoId;

    /**
     * 排序方式
     */
    private String mStrOrderType;

    /**
     * @return the mStrOrderType
     */
    public String getmStrOrderType()
    {
        return mStrOrderType;
    }

    /**
     * @param mStrOrderType the mStrOrderType to set
     */
    public void setmStrOrderType(String mStrOrderType)
    {
        this.mStrOrderType = mStrOrderType;
    }

    public String getStrContentType()
    {
        return mStrContentType;
    }

    public void setStrContentType(String mStrContentType)
    {
        this.mStrContentType = mStrContentType;
    }

    /**
     * @return the mStrFavoId
     */
    public String getmStrFavoId()
    {
        return mStrFavoId;
    }

    /**
     * @param mStrFavoId the mStrFavoId to set
     */
    public void setmStrFavoId(String mStrFavoId)
    {
        this.mStrFavoId = mStrFavoId;
    }

    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();

        message.append("<GetFavoReq>\r\n");

        // No check is made here, so a null content type is written as the text null.
        message.append("<contenttype>");
        message.append(mStrContentType);
        message.append("</contenttype>\r\n");

        // The favorites id is skipped when null or empty, but the order type only when null, so an
        // empty order type still yields an empty orderType element. Example: type t1, favoId f1
        // and no order type give <GetFavoReq>, <contenttype>t1</contenttype>, <favoId>f1</favoId>
        // and </GetFavoReq>.
        if (!TextUtils.isEmpty(mStrFavoId))
        {

            message.append("<favoId>");
            message.append(mStrFavoId);
            message.append("</favoId>\r\n");
        }

        if (null != mStrOrderType)
        {

            message.append("<orderType>");
            message.append(mStrOrderType);
            message.append("</orderType>\r\n");

        }

        message.append("</GetFavoReq>\r\n");

        return message.toString();
    }
}

/*
 * Builds a FavoMgmtReq XML body for a favorites action. Callers set the action and, as needed, the
 * content id, content type, favorites id and autoCover through the setters. envelopSelf then
 * writes the action first and each other value only when it is present. Under the CLEAR action the
 * content fields are left out even if they are set.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class FavoriteManagementReqData implements RequestEntity
{

    private static final long serialVersionUID = 6306799259316124880L;

    /**
     * 操作类型，如CLEAR
     * */
    private String mStrAction;

    /**
     * 收藏的节目ID或者栏目ID
     * */
    private String mStrContentId;

    /**
     * 节目或栏目类型
     * */
    private String mStrContentType;

    /**
     * 收藏夹ID
     * */
    private String mStrFavoId;

    /**
     * autoCover，为空时不发送
     * */
    private String mStrAutoCover;

    /**
     * @return the mStrAutoCover
     */
    public String getmStrAutoCover()
    {
        return mStrAutoCover;
    }

    /**
     * @param mStrAutoCover the mStrAutoCover to set
     */
    public void setmStrAutoCover(String mStrAutoCover)
    {
        this.mStrAutoCover = mStrAutoCover;
    }

    public String getStrAction()
    {
        return mStrAction;
    }

    public String getStrContentId()
    {
        return mStrContentId;
    }

    public String getStrContentType()
    {
        return mStrContentType;
    }

    public void setStrAction(String mStrAction)
    {
        this.mStrAction = mStrAction;
    }

    public void setStrContentId(String mStrContentId)
    {
        this.mStrContentId = mStrContentId;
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
        message.append("<FavoMgmtReq>\r\n");
        message.append("<action>");
        message.append(mStrAction);
        message.append("</action>\r\n");
        // "CLEAR".equals is called on the constant, so a null action does not throw here; it is
        // written above as the text null and counts as not CLEAR. Content id and type each need a
        // non-empty value by TextUtils.isEmpty, so null and "" are skipped alike.
        if (!"CLEAR".equals(mStrAction) && !TextUtils.isEmpty(mStrContentId))
        {
            message.append("<contentid>");
            message.append(mStrContentId);
            message.append("</contentid>\r\n");
        }

        if (!"CLEAR".equals(mStrAction) && !TextUtils.isEmpty(mStrContentType))
        {
            message.append("<contenttype>");
            message.append(mStrContentType);
            message.append("</contenttype>\r\n");
        }

        // The favorites id and autoCover do not depend on the action. Example: CLEAR with favoId
        // f1 yields <FavoMgmtReq>, <action>CLEAR</action>, <favoId>f1</favoId> and </FavoMgmtReq>,
        // each followed by CRLF.
        if (!TextUtils.isEmpty(mStrFavoId))
        {
            message.append("<favoId>");
            message.append(mStrFavoId);
            message.append("</favoId>\r\n");
        }

        if (!TextUtils.isEmpty(mStrAutoCover))
        {
            message.append("<autoCover>");
            message.append(mStrAutoCover);
            message.append("</autoCover>\r\n");
        }

        message.append("</FavoMgmtReq>\r\n");

        return message.toString();
    }

}

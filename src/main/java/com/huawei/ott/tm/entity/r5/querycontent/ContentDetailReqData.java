/*
 * Holds up to five content identifiers (vod, channel, category, vas and playbill) and formats the
 * non-empty ones into a ContentDetailReq XML message for the EPG server.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * 功能简述:<br/>
 * 发送给EPG服务器的请求内容详情数据信息实体类
 */

public class ContentDetailReqData implements RequestEntity {

    private static final long serialVersionUID = -1061995700944381984L;

    /**
     * All five fields are optional and independent: any mix may be set, and each non-empty one
     * adds exactly one element.
     */
    private String mStrVod;

    private String mStrChannel;

    private String mStrCategory;

    private String mStrVas;

    private String mStrPlayBill;

    public ContentDetailReqData()
    {

    }

    /**
     * @return 返回 mStrVod
     */
    public String getStrVod()
    {
        return mStrVod;
    }

    /**
     * @return 返回 mStrChannel
     */
    public String getStrChannel()
    {
        return mStrChannel;
    }

    /**
     * @return 返回 mStrCategory
     */
    public String getStrCategory()
    {
        return mStrCategory;
    }

    /**
     * @return 返回 mStrVas
     */
    public String getStrVas()
    {
        return mStrVas;
    }

    /**
     * @return 返回 mStrPlayBill
     */
    public String getStrPlayBill()
    {
        return mStrPlayBill;
    }

    /**
     * @param mStrVod 要设置的 mStrVod
     */
    public void setStrVod(String mStrVod)
    {
        this.mStrVod = mStrVod;
    }

    /**
     * @param mStrChannel 要设置的 mStrChannel
     */
    public void setStrChannel(String mStrChannel)
    {
        this.mStrChannel = mStrChannel;
    }

    /**
     * @param mStrCategory 要设置的 mStrCategory
     */
    public void setStrCategory(String mStrCategory)
    {
        this.mStrCategory = mStrCategory;
    }

    /**
     * @param mStrVas 要设置的 mStrVas
     */
    public void setStrVas(String mStrVas)
    {
        this.mStrVas = mStrVas;
    }

    /**
     * @param mStrPlayBill 要设置的 mStrPlayBill
     */
    public void setStrPlayBill(String mStrPlayBill)
    {
        this.mStrPlayBill = mStrPlayBill;
    }

    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
        message.append("<ContentDetailReq>" + "\r\n");
        // Elements are written in the fixed order vod, channel, category, vas, playbill, whatever
        // order the setters were called in. TextUtils.isEmpty skips both null and empty values.
        if (!TextUtils.isEmpty(mStrVod))
        {
            message.append("<vod>");
            message.append(mStrVod);
            message.append("</vod>" + "\r\n");
        }

        if (!TextUtils.isEmpty(mStrChannel))
        {
            message.append("<channel>");
            message.append(mStrChannel);
            message.append("</channel>" + "\r\n");
        }

        if (!TextUtils.isEmpty(mStrCategory))
        {
            message.append("<category>");
            message.append(mStrCategory);
            message.append("</category>" + "\r\n");
        }

        if (!TextUtils.isEmpty(mStrVas))
        {
            message.append("<vas>");
            message.append(mStrVas);
            message.append("</vas>" + "\r\n");
        }

        // For example, with only mStrVod "10" and mStrPlayBill "20" set, the body is <vod>10</vod>
        // followed by <playbill>20</playbill>, each ending in CRLF.
        if (!TextUtils.isEmpty(mStrPlayBill))
        {
            message.append("<playbill>");
            message.append(mStrPlayBill);
            message.append("</playbill>" + "\r\n");
        }
        // The root element is closed even when no field is set, which gives an empty request body.
        message.append("</ContentDetailReq>" + "\r\n");
        return message.toString();
    }
}

/*
 * Carries a category id, type, count and offset as strings and renders them into a CategoryListReq
 * XML message. A caller sets the fields and then calls envelopSelf to get the body sent to the EPG
 * server.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * 功能简述:<br/>
 * 发送给EPG服务器的点播栏目、连续剧集信息请求实体类
 */

public class CategoryListReqData implements RequestEntity {

    private static final long serialVersionUID = 8048553011310500247L;
    /**
     * 栏目id
     */
    private String mStrCategoryid;
    /**
     * 资源类型
     */
    private String mStrType;
    /**
     * 请求个数
     */
    private String mStrCount;
    /**
     * 请求偏移量
     */
    private String mStrOffset;

    /**
     * 默认构造函数
     */
    public CategoryListReqData()
    {

    }

    public String getStrCategoryid()
    {
        return mStrCategoryid;
    }

    /**
     * @return 返回 mStrType
     */
    public String getStrType()
    {
        return mStrType;
    }

    /**
     * @return 返回 mStrCount
     */
    public String getStrCount()
    {
        return mStrCount;
    }

    /**
     * @return 返回 mStrOffset
     */
    public String getStrOffset()
    {
        return mStrOffset;
    }

    public void setStrCategoryid(String mStrCategoryid)
    {
        this.mStrCategoryid = mStrCategoryid;
    }

    public void setStrType(String mStrType)
    {
        this.mStrType = mStrType;
    }

    public void setStrCount(String mStrCount)
    {
        this.mStrCount = mStrCount;
    }

    public void setStrOffset(String mStrOffset)
    {
        this.mStrOffset = mStrOffset;
    }

    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
        message.append("<CategoryListReq>" + "\r\n");
        message.append("<categoryid>");
        // categoryid, count and offset are always written, and a null value appears as the literal
        // text null, so all three must be set before serializing.
        message.append(mStrCategoryid);
        message.append("</categoryid>" + "\r\n");
        // type is the only optional element: it is written when non-null and non-empty. For
        // example, type "1" adds <type>1</type>, while null or "" leaves the element out.
        if ((mStrType != null) && (mStrType.length() > 0))
        {
            message.append("<type>");
            message.append(mStrType);
            message.append("</type>" + "\r\n");
        }
        // Count and offset are passed through as strings with no numeric check, so paging is up to
        // the caller. For example, count "10" with offset "20" asks for items starting after the
        // first twenty.
        message.append("<count>");
        message.append(mStrCount);
        message.append("</count>" + "\r\n");
        message.append("<offset>");
        message.append(mStrOffset);
        message.append("</offset>" + "\r\n");
        message.append("</CategoryListReq>" + "\r\n");
        return message.toString();
    }

}

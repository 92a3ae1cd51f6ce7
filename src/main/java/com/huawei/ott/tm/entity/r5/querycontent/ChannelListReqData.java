/*
 * Holds a category id, count and offset for a channel list request and formats them as a
 * single-line ChannelListReq XML string for the EPG server.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

import org.w3c.dom.Node;

/**
 * 功能简述:<br/>
 * 发送给EPG服务器的请求频道列表信息实体类
 */

public class ChannelListReqData implements RequestEntity {

    private static final long serialVersionUID = 2559625945282459212L;
    /**
     * 栏目id
     */
    private String mStrCategoryId;
    /**
     * 请求个数
     */
    private int mIntCount;
    /**
     * 偏移量
     */
    private int mIntOffset;

    /**
     * Stored and exposed through its accessors, but envelopSelf does not write it into the
     * request.
     */
    private String mStrContenttype;

    /**
     * 默认构造函数
     */
    public ChannelListReqData()
    {
        super();
    }

    /**
     * @return 返回 mStrCategoryId
     */
    public String getStrCategoryId()
    {
        return mStrCategoryId;
    }

    /**
     * @param mStrCategoryId 要设置的 mStrCategoryId
     */
    public void setStrCategoryId(String mStrCategoryId)
    {
        this.mStrCategoryId = mStrCategoryId;
    }

    /**
     * @return 返回 mIntCount
     */
    public int getIntCount()
    {
        return mIntCount;
    }

    /**
     * @param mIntCount 要设置的 mIntCount
     */
    public void setIntCount(int mIntCount)
    {
        this.mIntCount = mIntCount;
    }

    /**
     * 获取mIntOffset
     * 
     * @return mIntOffset
     */
    public int getIntOffset()
    {
        return mIntOffset;
    }

    /**
     * 设置mIntOffset
     * 
     * @param mIntOffset 设置 mIntOffset
     */
    public void setIntOffset(int mIntOffset)
    {
        this.mIntOffset = mIntOffset;
    }

    /**
     * @return 返回 mStrContenttype
     */
    public String getStrContenttype()
    {
        return mStrContenttype;
    }

    /**
     * @param mStrContenttype 要设置的 mStrContenttype
     */
    public void setStrContenttype(String mStrContenttype)
    {
        this.mStrContenttype = mStrContenttype;
    }

    public void parseSelf(Node node)
    {

    }

    @Override
    public String envelopSelf()
    {
        // Unlike the other requests here, the elements carry no line breaks. Because count and
        // offset are ints, an unset value is sent as 0 rather than left out; for example, offset 0
        // with count 20 asks for the first twenty channels.
        String str = "<ChannelListReq>";
        // A null category id is concatenated as the text null.
        str += "<categoryid>" + mStrCategoryId + "</categoryid>";
        str += "<count>" + mIntCount + "</count>";
        str += "<offset>" + mIntOffset + "</offset>";
        str += "</ChannelListReq>";
        return str;
    }

}

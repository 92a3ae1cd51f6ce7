/*
 * Holds the fields of a play-record report and serializes them in envelopSelf as a PlayRecordReq
 * XML fragment. The tag layout is the same as PlayRecordReq's, with only the next channel
 * optional.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class PlayRecordReqData implements RequestEntity
{
    private static final long serialVersionUID = 1155600806945613993L;
    private String            mStrRecordType; //记录类型
    private String            mStrChannel;    //频道标识
    private String            mStrPlayType;   //播放类型
    private String            mStrNextChannel; //下一频道的标识，为空时不上传<nextchannel>字段
	
    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
        message.append("<PlayRecordReq>\r\n");
        // Values are appended as given, with no conversion, unlike the time fields of the playbill
        // requests.
        message.append("<recordtype>").append(mStrRecordType).append("</recordtype>\r\n");
        message.append("<channel>").append(mStrChannel).append("</channel>\r\n");
        message.append("<playtype>").append(mStrPlayType).append("</playtype>\r\n");
        // TextUtils.isEmpty treats null and the empty string alike, so both omit the nextchannel
        // tag. The other three fields are always written, and null ones appear as the text null.
        if (!TextUtils.isEmpty(mStrNextChannel))
        {
            message.append("<nextchannel>").append(mStrNextChannel).append("</nextchannel>\r\n");
        }
        message.append("</PlayRecordReq>\r\n");
        return message.toString();
    }

    public String getmStrRecordType()
    {
        return mStrRecordType;
    }

    public void setmStrRecordType(String mStrRecordType)
    {
        this.mStrRecordType = mStrRecordType;
    }

    public String getmStrChannel()
    {
        return mStrChannel;
    }

    public void setmStrChannel(String mStrChannel)
    {
        this.mStrChannel = mStrChannel;
    }

    public String getmStrPlayType()
    {
        return mStrPlayType;
    }

    public void setmStrPlayType(String mStrPlayType)
    {
        this.mStrPlayType = mStrPlayType;
    }

    public String getmStrNextChannel()
    {
        return mStrNextChannel;
    }

    public void setmStrNextChannel(String mStrNextChannel)
    {
        this.mStrNextChannel = mStrNextChannel;
    }

}

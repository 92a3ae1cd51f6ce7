package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;
import com.huawei.ott.tm.utils.DateUtil;

/**
 * PlayBillList 请求体
 * 
 */
public class PlayBillListReqData implements RequestEntity {

    /**
     * Request for a channel's playbill list in a time window, paged with count and offset.
     */
    private static final long serialVersionUID = -123576086946134757L;
    private String            pid;
    private String            mStrChannelId;                              //频道编号
    private String            mStrBeginTime;                              //起始时间
    private String            mStrEndTime;
    private int               mIntType;                                   //读取节目单类型
    private int               mIntCount;                                  //读取记录数
    private int               mIntOffset;                                 //偏移量

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getStrChannelId() {
        return mStrChannelId;
    }

    public void setStrChannelId(String mStrChannelId) {
        this.mStrChannelId = mStrChannelId;
    }

    public String getStrBeginTime() {
        return mStrBeginTime;
    }

    public void setStrBeginTime(String mStrBeginTime) {
        this.mStrBeginTime = mStrBeginTime;
    }

    public String getStrEndTime() {
        return mStrEndTime;
    }

    public void setStrEndTime(String mStrEndTime) {
        this.mStrEndTime = mStrEndTime;
    }

    public int getIntType() {
        return mIntType;
    }

    public void setIntType(int mIntType) {
        this.mIntType = mIntType;
    }

    public int getIntCount() {
        return mIntCount;
    }

    public void setIntCount(int mIntCount) {
        this.mIntCount = mIntCount;
    }

    public int getIntOffset() {
        return mIntOffset;
    }

    public void setIntOffset(int mIntOffset) {
        this.mIntOffset = mIntOffset;
    }

    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<PlayBillListReq>\r\n");
        // A null channel id is written as the text "null".
        message.append("<channelid>").append(mStrChannelId).append("</channelid>\r\n");
        // Begin and end times must be local time. They are converted to UTC here, and
        // PlayBillListRespData converts the returned times back to local time.
        message.append("<begintime>").append(DateUtil.convertLocalToUTC(mStrBeginTime)).append("</begintime>\r\n");
        message.append("<endtime>").append(DateUtil.convertLocalToUTC(mStrEndTime)).append("</endtime>\r\n");
        // The type, count and offset values are sent as plain integers. If they were never set,
        // each one is 0.
        message.append("<type>").append(mIntType).append("</type>\r\n");
        message.append("<count>").append(mIntCount).append("</count>\r\n");
        message.append("<offset>").append(mIntOffset).append("</offset>\r\n");
        message.append("</PlayBillListReq>\r\n");
        return message.toString();
    }
}

/*
 * Holds the channel, date and type for a single playbill-context query and renders them as a
 * PlayBillContextReq XML fragment in envelopSelf. The tag layout matches
 * PlayBillContextBatchReqData.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;
import com.huawei.ott.tm.utils.DateUtil;

public class PlayBillContextReqData implements RequestEntity {

    private static final long serialVersionUID = -1398919692656991101L;
    private String            pid;
    private String            mStrChannelId;                              //频道标识
    private String            mStrData;
    private int               mIntType;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getmStrChannelId() {
        return mStrChannelId;
    }

    public void setmStrChannelId(String mStrChannelId) {
        this.mStrChannelId = mStrChannelId;
    }

    public String getmStrData() {
        return mStrData;
    }

    public void setmStrData(String data) {
        this.mStrData = data;
    }

    public int getmIntType() {
        return mIntType;
    }

    public void setmIntType(int mIntType) {
        this.mIntType = mIntType;
    }

    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<PlayBillContextReq>\r\n");
        // A null channel id is appended as the literal text null, since StringBuilder does that
        // for null Strings.
        message.append("<channelid>").append(mStrChannelId).append("</channelid>\r\n");
        // DateUtil converts the local date string to UTC before sending.
        // PlayBillContextRespData.onParseCompleted turns the returned program times back to local
        // time.
        message.append("<date>").append(DateUtil.convertLocalToUTC(mStrData)).append("</date>\r\n");
        message.append("<type>").append(mIntType).append("</type>\r\n");
        message.append("</PlayBillContextReq>\r\n");
        return message.toString();
    }
}

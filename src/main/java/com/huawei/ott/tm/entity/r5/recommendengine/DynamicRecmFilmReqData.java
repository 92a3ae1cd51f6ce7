/*
 * Carries the parameters of a paged recommendation request for one video (video id, page size,
 * offset and optional rule) and renders them as a DynamicRecmFilmReq XML string. The setters fill
 * the four fields, and envelopSelf reads them in a fixed order to build the body, one
 * CRLF-terminated element per value.
 */
package com.huawei.ott.tm.entity.r5.recommendengine;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * IDS Recommendation Service request entity
 */
public class DynamicRecmFilmReqData implements RequestEntity{

    private static final long serialVersionUID = -3694414280277857908L;
    
    private String mStrVodId;
    private String mStrCount;
    private String mStrOffset;
    private String mStrType;
    
    public String getStrVodId() {
        return mStrVodId;
    }

    public String getStrCount() {
        return mStrCount;
    }

    public String getStrOffset() {
        return mStrOffset;
    }

    public String getStrType() {
        return mStrType;
    }

    public void setStrVodId(String mStrVodId) {
        this.mStrVodId = mStrVodId;
    }

    public void setStrCount(String mStrCount) {
        this.mStrCount = mStrCount;
    }

    public void setStrOffset(String mStrOffset) {
        this.mStrOffset = mStrOffset;
    }

    public void setStrType(String mStrType) {
        this.mStrType = mStrType;
    }

    @Override
    public String envelopSelf() {
        // vodid, count and offset are always written, in that order, with no check on their
        // values; only type is guarded. TextUtils.isEmpty treats both null and an empty string as
        // empty, so setting type to an empty string leaves the element out just as never setting
        // it does.
        StringBuilder message = new StringBuilder();
        //entity layer:XML request, added with a "\r\n" line separator.
        message.append("<DynamicRecmFilmReq>\r\n");
        /***video id***/
        message.append("<vodid>");
        message.append(mStrVodId);
        message.append("</vodid>\r\n");
        /***max number of records***/
        message.append("<count>");
        message.append(mStrCount);
        message.append("</count>\r\n");
        /***offset***/
        message.append("<offset>");
        message.append(mStrOffset);
        message.append("</offset>\r\n");
        /***recommendation rule***/
        if(!TextUtils.isEmpty(mStrType))
        {
            message.append("<type>");
            message.append(mStrType);
            message.append("</type>\r\n");
        }
        
        message.append("</DynamicRecmFilmReq>\r\n");
        
        return message.toString();
    }

}

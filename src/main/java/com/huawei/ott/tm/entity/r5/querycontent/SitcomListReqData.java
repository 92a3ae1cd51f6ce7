/*
 * Holds a VOD id with count and offset strings and writes them as a SitcomListReq XML body.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class SitcomListReqData implements RequestEntity {

    private static final long serialVersionUID = -6027590562703360881L;
    private String mStrVodid;
    private String mStrCount;
    private String mStrOffset;

    public String getStrCount() {
        return mStrCount;
    }

    public String getStrOffset() {
        return mStrOffset;
    }

    public String getStrVodid() {
        return mStrVodid;
    }

    public void setStrCount(String mStrCount) {
        this.mStrCount = mStrCount;
    }

    public void setStrOffset(String mStrOffset) {
        this.mStrOffset = mStrOffset;
    }

    public void setStrVodid(String mStrVodid) {
        this.mStrVodid = mStrVodid;
    }

    @Override
    public String envelopSelf() {

        // All three elements are always written with their values inserted as given, and an unset
        // field becomes the text null; for example, setting only the vodid gives count and offset
        // elements holding null.
        return "<SitcomListReq>\r\n<vodid>" + mStrVodid + "</vodid>\r\n<count>" + mStrCount + "</count>\r\n<offset>" + mStrOffset + "</offset>\r\n</SitcomListReq>\r\n";
    }

}

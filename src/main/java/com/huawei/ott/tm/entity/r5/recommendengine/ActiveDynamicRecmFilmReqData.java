/*
 * Holds a video id and an optional recommendation rule, and turns them into an
 * ActiveDynamicRecmFilmReq XML request string. Callers fill the fields through the setters and
 * then call envelopSelf, which writes each element on its own line ending in a CRLF break.
 */
package com.huawei.ott.tm.entity.r5.recommendengine;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * IDS Recommendation Service
 */
public class ActiveDynamicRecmFilmReqData implements RequestEntity{
    private static final long serialVersionUID = 3112190010355766641L;
    
    private String mStrVodid;//video id
    private String mStrType;//recommendation rule

    public String getmStrVodid() {
        return mStrVodid;
    }

    public String getmStrType() {
        return mStrType;
    }

    public void setmStrVodid(String mStrVodid) {
        this.mStrVodid = mStrVodid;
    }

    public void setmStrType(String mStrType) {
        this.mStrType = mStrType;
    }

    @Override
    public String envelopSelf() {
        
        // vodid is written every time, whatever its value, but type is written only when it is
        // non-null and non-empty; for example vodid 42 with an empty type gives just the vodid
        // element between the root tags.
        StringBuilder message = new StringBuilder();
        //entity layer:XML request, added with a "\r\n" line separator.
        message.append("<ActiveDynamicRecmFilmReq>\r\n");
        /***video id***/
        message.append("<vodid>");
        message.append(mStrVodid);
        message.append("</vodid>\r\n");
        /***recommendation rule***/
        if(mStrType != null && mStrType.length() != 0)
        {
            message.append("<type>");
            message.append(mStrType);
            message.append("</type>\r\n");
        }
        
        message.append("</ActiveDynamicRecmFilmReq>\r\n");
        
        return message.toString();
    }

}

/*
 * Builds a StaticRecmFilmReq XML request that carries only paging values, a record count and an
 * offset, with no video id. Callers set both values through the setters before calling
 * envelopSelf.
 */
package com.huawei.ott.tm.entity.r5.recommendengine;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * IDS Recommendation Service request entity
 */
public class StaticRecmFilmReqData implements RequestEntity{

    private static final long serialVersionUID = -8811513481982023301L;
    
    private String mStrCount;
    private String mStrOffset;
    

    public String getStrCount() {
        return mStrCount;
    }

    public String getStrOffset() {
        return mStrOffset;
    }

    public void setStrCount(String mStrCount) {
        this.mStrCount = mStrCount;
    }

    public void setStrOffset(String mStrOffset) {
        this.mStrOffset = mStrOffset;
    }

    @Override
    public String envelopSelf() {
        // count and offset are both written unconditionally, in that order. With count 10 and
        // offset 20, the body is the root tag, count 10, offset 20 and the closing tag, each on
        // its own CRLF line.
        StringBuilder message = new StringBuilder();
        //entity layer:XML request, added with a "\r\n" line separator.
        message.append("<StaticRecmFilmReq>\r\n");
        /***max number of records***/
        message.append("<count>");
        message.append(mStrCount);
        message.append("</count>\r\n");
        /***offset***/
        message.append("<offset>");
        message.append(mStrOffset);
        message.append("</offset>\r\n");
        
        message.append("</StaticRecmFilmReq>\r\n");
        
        return message.toString();
    }

}

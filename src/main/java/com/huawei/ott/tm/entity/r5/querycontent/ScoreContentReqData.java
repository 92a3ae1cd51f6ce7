/*
 * Carries a content id, content type and score and writes them as a ScoreContentReq XML body; set
 * the three fields before calling envelopSelf.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class ScoreContentReqData implements RequestEntity {

    private static final long serialVersionUID = 7706799052726157618L;
    private String mStrContentid;
    private String mStrContentType;
    private String mStrScore;

    public String getmStrContentid() {
        return mStrContentid;
    }

    public String getmStrContentType() {
        return mStrContentType;
    }

    public String getmStrScore() {
        return mStrScore;
    }

    public void setmStrContentid(String mStrContentid) {
        this.mStrContentid = mStrContentid;
    }

    public void setmStrContentType(String mStrContentType) {
        this.mStrContentType = mStrContentType;
    }

    public void setmStrScore(String mStrScore) {
        this.mStrScore = mStrScore;
    }

    /**
     * Each value is inserted as given, without StringUtil.translation, and a null field appears as
     * the text null, so an unset score gives a score element holding null; every line ends in
     * CRLF.
     */
    @Override
    public String envelopSelf() {
        StringBuilder strResult = new StringBuilder();
        strResult.append("<ScoreContentReq>\r\n");
        strResult.append("<contentid>" + mStrContentid + "</contentid>\r\n");
        strResult.append("<contenttype>" + mStrContentType + "</contenttype>\r\n");
        strResult.append("<score>" + mStrScore + "</score>\r\n");
        strResult.append("</ScoreContentReq>\r\n");
        return strResult.toString();
    }

}

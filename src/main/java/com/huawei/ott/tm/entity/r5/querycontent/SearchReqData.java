/*
 * Collects search criteria and serialises them into a SearchReq XML body in envelopSelf. Key,
 * content type, type, count and offset are always written, while order, category id and detailed
 * VOD type appear only when they are set.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;
import com.huawei.ott.tm.utils.StringUtil;

public class SearchReqData implements RequestEntity {

    private static final long serialVersionUID = -1703315088877854988L;
    private String mStrsearchKey;
    /**
     * A String despite the Int in its name; it is written verbatim, so a null value appears as the
     * text null.
     */
    private String mIntcontenttype;
    private int mInttype;
    /**
     * Count and offset default to 0 and are always sent, so a request where neither is set goes
     * out with count 0 and offset 0.
     */
    private int mIntCount;
    private int mIntOffset;
    private String mStrorder;
    private String categoryid;
    private String detailedVODType;

    public String getmStrsearchKey() {
        return mStrsearchKey;
    }

    public void setmStrsearchKey(String mStrsearchKey) {
        this.mStrsearchKey = mStrsearchKey;
    }

    public String getmIntcontenttype() {
        return mIntcontenttype;
    }

    public void setmIntcontenttype(String mIntcontenttype) {
        this.mIntcontenttype = mIntcontenttype;
    }

    public int getmInttype() {
        return mInttype;
    }

    public void setmInttype(int mInttype) {
        this.mInttype = mInttype;
    }

    public int getmIntCount() {
        return mIntCount;
    }

    public void setmIntCount(int mIntCount) {
        this.mIntCount = mIntCount;
    }

    public int getmIntOffset() {
        return mIntOffset;
    }

    public void setmIntOffset(int mIntOffset) {
        this.mIntOffset = mIntOffset;
    }

    public String getmStrorder() {
        return mStrorder;
    }

    public void setmStrorder(String mStrorder) {
        this.mStrorder = mStrorder;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getDetailedVODType() {
        return detailedVODType;
    }

    public void setDetailedVODType(String detailedVODType) {
        this.detailedVODType = detailedVODType;
    }

    @Override
    public String envelopSelf() {
        final StringBuilder strResult = new StringBuilder();
        strResult.append("<SearchReq>");
        // A present key goes through StringUtil.translation; a null key still produces a key
        // element holding the text null, because StringBuilder appends a null String that way.
        strResult.append("<key>").append(mStrsearchKey == null ? null : StringUtil.translation(mStrsearchKey))
                .append("</key>");
        strResult.append("<contenttype>").append(mIntcontenttype).append("</contenttype>");
        strResult.append("<type>").append(mInttype).append("</type>");
        strResult.append("<count>").append(mIntCount).append("</count>");
        strResult.append("<offset>").append(mIntOffset).append("</offset>");
        // TextUtils.isEmpty treats null and empty alike, so each optional element is skipped in
        // both cases; otherwise its value passes through StringUtil.translation.
        if (!TextUtils.isEmpty(mStrorder)) {
            strResult.append("<order>").append(StringUtil.translation(mStrorder)).append("</order>");
        }
        if (!TextUtils.isEmpty(categoryid)) {
            strResult.append("<categoryid>").append(StringUtil.translation(categoryid)).append("</categoryid>");
        }
        if (!TextUtils.isEmpty(detailedVODType)) {
            strResult.append("<detailedVODType>").append(StringUtil.translation(detailedVODType))
                    .append("</detailedVODType>");
        }
        strResult.append("</SearchReq>");
        return strResult.toString();
    }

}

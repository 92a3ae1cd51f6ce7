/*
 * Builds the text of a PlayReq request from fields that setters fill beforehand. envelopSelf
 * writes the fields as tagged elements inside a PlayReq element, each ending in CRLF, in a fixed
 * order. contentid and playtype are always written; the other elements appear only when their
 * value is non-empty.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;
import com.huawei.ott.tm.utils.DateUtil;

/**
 * 请求数据
 */
public class PlayReqData implements RequestEntity {

    private static final long serialVersionUID = 3952125225122648311L;

    private String productId;

    private String profileId;

    private String deviceId;

    private String mStrContentId;

    private String mStrMediaId;

    private String mStrPlaybillId;

    /**
     * Begin and end times are kept as given and converted with DateUtil.convertLocalToUTC only
     * while the message is built, so each envelopSelf call converts them again.
     */
    private String mStrBeginTime;

    private String mStrEndTime;

    private String mStrPlayType;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getStrContentId() {
        return mStrContentId;
    }

    public String getStrMediaId() {
        return mStrMediaId;
    }

    public String getStrPlaybillId() {
        return mStrPlaybillId;
    }

    public String getStrBeginTime() {
        return mStrBeginTime;
    }

    public String getStrEndTime() {
        return mStrEndTime;
    }

    public String getStrPlayType() {
        return mStrPlayType;
    }

    public void setStrContentId(String strContentId) {
        this.mStrContentId = strContentId;
    }

    public void setStrMediaId(String strMediaId) {
        this.mStrMediaId = strMediaId;
    }

    public void setStrPlaybillId(String strPlaybillId) {
        this.mStrPlaybillId = strPlaybillId;
    }

    public void setStrBeginTime(String strBeginTime) {
        this.mStrBeginTime = strBeginTime;
    }

    public void setStrEndTime(String strEndTime) {
        this.mStrEndTime = strEndTime;
    }

    public void setStrPlayType(String strPlayType) {
        this.mStrPlayType = strPlayType;
    }

    /**
     * Builds in one pass. Example: with contentid c1, playtype 0 and everything else null or
     * empty, the result is four CRLF-ended lines: the opening PlayReq tag, contentid c1, playtype
     * 0 and the closing tag.
     */
    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<PlayReq>\r\n");
        // Written without a check, so a null id appears inside the element as the text null; set
        // it before building.
        message.append("<contentid>").append(mStrContentId)
                .append("</contentid>\r\n");
        // TextUtils.isEmpty is true for both null and "", so either value leaves the element out
        // rather than writing an empty one.
        if (!TextUtils.isEmpty(mStrMediaId)) {
            message.append("<mediaid>").append(mStrMediaId)
                    .append("</mediaid>\r\n");
        }
        if (!TextUtils.isEmpty(mStrPlaybillId)) {
            message.append("<playbillid>").append(mStrPlaybillId)
                    .append("</playbillid>\r\n");
        }
        // Only non-empty times reach DateUtil.convertLocalToUTC, so this method never passes it
        // null or "".
        if (!TextUtils.isEmpty(mStrBeginTime)) {
            message.append("<begintime>")
                    .append(DateUtil.convertLocalToUTC(mStrBeginTime))
                    .append("</begintime>\r\n");
        }

        if (!TextUtils.isEmpty(mStrEndTime)) {
            message.append("<endtime>")
                    .append(DateUtil.convertLocalToUTC(mStrEndTime))
                    .append("</endtime>\r\n");
        }

        if (!TextUtils.isEmpty(profileId)) {
            message.append("<profileId>").append(profileId)
                    .append("</profileId>\r\n");
        }

        if (!TextUtils.isEmpty(deviceId)) {
            message.append("<deviceId>").append(deviceId)
                    .append("</deviceId>\r\n");
        }

        // Like contentid, playtype is written unconditionally, and a null shows up as null.
        message.append("<playtype>").append(mStrPlayType)
                .append("</playtype>\r\n");
        message.append("</PlayReq>\r\n");

        return message.toString();
    }
}

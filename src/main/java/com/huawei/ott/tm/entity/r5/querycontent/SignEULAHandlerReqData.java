/*
 * Wraps one EULA id in a SignEULAReq XML body.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;
import com.huawei.ott.tm.utils.StringUtil;

public class SignEULAHandlerReqData implements RequestEntity {

    private static final long serialVersionUID = 1L;
    private String EULAId;

    public void setEULAId(String EULAId) {
        this.EULAId = EULAId;
    }

    public String getEULAId() {
        return EULAId;
    }

    @Override
    public String envelopSelf() {
        final StringBuilder strResult = new StringBuilder();

        strResult.append("<SignEULAReq>\r\n");
        // A null or empty id leaves the element out, giving just the empty SignEULAReq wrapper;
        // otherwise the id passes through StringUtil.translation.
        if (!TextUtils.isEmpty(EULAId)) {
            strResult.append("<EULAId>").append(StringUtil.translation(EULAId)).append("</EULAId>\r\n");
        }

        strResult.append("</SignEULAReq>\r\n");

        return strResult.toString();
    }

}

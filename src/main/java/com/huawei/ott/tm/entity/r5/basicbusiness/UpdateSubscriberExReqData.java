/*
 * Builds an UpdateSubscriberExReq request that carries one key/value pair inside extension and
 * extensionInfo elements. Set the key and value first, then call envelopSelf.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class UpdateSubscriberExReqData implements RequestEntity {

    private static final long serialVersionUID = 7706799052726157638L;

    private String mStrKey;

    private String mStrValue;

    public String getmStrKey() {
        return mStrKey;
    }

    public void setmStrKey(String mStrKey) {
        this.mStrKey = mStrKey;
    }

    public String getmStrValue() {
        return mStrValue;
    }

    public void setmStrValue(String mStrValue) {
        this.mStrValue = mStrValue;
    }

    @Override
    public String envelopSelf() {

        StringBuilder message = new StringBuilder();
        message.append("<UpdateSubscriberExReq>\r\n");
        // The key and value are joined without null checks, so an unset one is written as the text
        // null.
        message.append("<extensionInfo>" + "<extension>" + "<key>" + mStrKey
                + "</key>\r\n" + "<value>" + mStrValue + "</value>\r\n"
                + "</extension>\r\n" + "</extensionInfo>\r\n");
        message.append("</UpdateSubscriberExReq>\r\n");

        return message.toString();
    }
}

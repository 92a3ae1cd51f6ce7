/*
 * Builds the XML body of a GetCustomizeConfigReq request from a key and a query type.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class GetCustomizeConfigReqData implements RequestEntity {
    private static final long serialVersionUID = 4597642225464801273L;
    String key;
    String queryType;
    String terminalType;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<GetCustomizeConfigReq>\r\n");
        // key is left out when it is null or empty.
        if (!TextUtils.isEmpty(key)) {
            message.append("<key>" + key + "</key>\r\n");
        }
        // queryType has no such check and is always written. Concatenating a null value puts the
        // text null between the tags.
        message.append("<queryType>" + queryType + "</queryType>\r\n");
        message.append("</GetCustomizeConfigReq>\r\n");
        return message.toString();
    }
}

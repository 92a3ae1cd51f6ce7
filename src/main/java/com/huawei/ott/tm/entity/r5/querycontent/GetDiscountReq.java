/*
 * Builds the XML body of a GetDiscountInfosReq request from a list of product ids.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

import java.util.ArrayList;

public class GetDiscountReq implements RequestEntity {
    private static final long serialVersionUID = 938796263977727056L;

    private ArrayList<String> mProductIds;

    public ArrayList<String> getmProductIds() {
        return mProductIds;
    }

    public void setmProductIds(ArrayList<String> mProductIds) {
        this.mProductIds = mProductIds;
    }

    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<GetDiscountInfosReq>\r\n");
        // The productIds wrapper is emitted only for a non-null, non-empty list. Each id becomes a
        // <string> child, so ids A and B give two <string> lines. A null entry is appended as the
        // text null.
        if (mProductIds != null && mProductIds.size() > 0) {
            message.append("<productIds>\r\n");
            for (String string : mProductIds) {
                message.append("<string>").append(string).append("</string>\r\n");
            }
            message.append("</productIds>\r\n");
        }
        message.append("</GetDiscountInfosReq>\r\n");
        return message.toString();
    }
}

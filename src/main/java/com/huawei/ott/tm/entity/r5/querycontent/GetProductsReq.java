/*
 * Builds the XML body of a GetProductsByIDReq request from a list of product ids.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

import java.util.ArrayList;

public class GetProductsReq implements RequestEntity {
    private static final long serialVersionUID = -6456223032435044556L;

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
        message.append("<GetProductsByIDReq>\r\n");
        // productIds is emitted only for a non-null, non-empty list, with one <string> child per
        // id in list order. With ids A and B the body holds two <string> lines; with no ids it
        // holds just the empty wrapper.
        if (mProductIds != null && mProductIds.size() > 0) {
            message.append("<productIds>\r\n");
            for (String string : mProductIds) {
                message.append("<string>").append(string).append("</string>\r\n");
            }
            message.append("</productIds>\r\n");
        }
        message.append("</GetProductsByIDReq>\r\n");
        return message.toString();
    }

}

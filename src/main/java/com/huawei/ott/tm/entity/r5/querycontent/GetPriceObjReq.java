/*
 * Builds the XML body of a GetPriceObjectsReq request from a price object id, the paging values
 * count and offset, and an isExpand flag, all held as strings.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class GetPriceObjReq implements RequestEntity {
    private static final long serialVersionUID = 448055615250583559L;

    private String priceobjectId;

    private String count;

    private String offset;

    private String isExpand;

    public String getPriceobjectId() {
        return priceobjectId;
    }

    public void setPriceobjectId(String priceobjectId) {
        this.priceobjectId = priceobjectId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getIsExpand() {
        return isExpand;
    }

    public void setIsExpand(String isExpand) {
        this.isExpand = isExpand;
    }

    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<GetPriceObjectsReq>\r\n");
        // Each of the four elements is written only when non-empty, in the fixed order
        // priceobjectId, count, offset, isExpand.
        if (!TextUtils.isEmpty(priceobjectId)) {
            message.append("<priceobjectId>" + priceobjectId + "</priceobjectId>\r\n");
        }
        if (!TextUtils.isEmpty(count)) {
            // Values go in verbatim: count 10 and offset 0 give <count>10</count> and
            // <offset>0</offset>. The string 0 is non-empty, so it is still written.
            message.append("<count>" + count + "</count>\r\n");
        }
        if (!TextUtils.isEmpty(offset)) {
            message.append("<offset>" + offset + "</offset>\r\n");
        }
        if (!TextUtils.isEmpty(isExpand)) {
            message.append("<isExpand>" + isExpand + "</isExpand>\r\n");
        }
        // The wrapper tags are written even when all four values are empty.
        message.append("</GetPriceObjectsReq>\r\n");
        return message.toString();
    }
}

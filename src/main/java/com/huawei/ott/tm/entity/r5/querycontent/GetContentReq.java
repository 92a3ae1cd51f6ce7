/*
 * Builds the XML body of a GetContentByProductReq request from an optional product id and content
 * type.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class GetContentReq implements RequestEntity {
    private static final long serialVersionUID = -1627846813944794167L;
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    private String contentType;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<GetContentByProductReq>\r\n");
        // The element is spelled productID here, unlike the productId field. Each of the two
        // elements is skipped when its value is null or empty.
        if (!TextUtils.isEmpty(productId)) {
            message.append("<productID>").append(productId).append("</productID>\r\n");
        }
        if (!TextUtils.isEmpty(contentType)) {
            message.append("<contentType>").append(contentType).append("</contentType>\r\n");
        }
        // With both values unset, the result is just the empty wrapper element.
        message.append("</GetContentByProductReq>\r\n");
        return message.toString();
    }
}

/*
 * Builds the XML body of a GetChoosedContentsReq request from one optional product id.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class GetChoosedContentsReq implements RequestEntity {
    private static final long serialVersionUID = 4906493779270596350L;
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<GetChoosedContentsReq>\r\n");
        // productId is written only when it is neither null nor empty, so an unset id yields just
        // the opening and closing tags, each followed by CRLF.
        if (!TextUtils.isEmpty(productId)) {
            message.append("<productId>").append(productId).append("</productId>\r\n");
        }
        message.append("</GetChoosedContentsReq>\r\n");
        return message.toString();
    }
}

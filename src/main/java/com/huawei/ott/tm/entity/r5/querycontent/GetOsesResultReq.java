/*
 * Builds the XML body of a GetOSESPayResultReq request from eight optional payment fields, all
 * held as strings. Each field becomes one child element, written only when it is neither null nor
 * empty. envelopSelf writes the elements in a fixed order.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class GetOsesResultReq implements RequestEntity {

    private static final long serialVersionUID = -9903701903909813L;

    /**
     * All values are plain strings, and none is validated before being written.
     */
    private String productId;

    private String merchantId;

    private String subscriptionKey;

    private String merchantTranId;

    private String amount;

    private String signature;

    private String paymentType;

    private String subPaymentType;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getSubscriptionKey() {
        return subscriptionKey;
    }

    public void setSubscriptionKey(String subscriptionKey) {
        this.subscriptionKey = subscriptionKey;
    }

    public String getMerchantTranId() {
        return merchantTranId;
    }

    public void setMerchantTranId(String merchantTranId) {
        this.merchantTranId = merchantTranId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getSubPaymentType() {
        return subPaymentType;
    }

    public void setSubPaymentType(String subPaymentType) {
        this.subPaymentType = subPaymentType;
    }

    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        // The element order is merchantId, subscriptionKey, productId, merchantTranId, amount,
        // signature, paymentType, subPaymentType. This differs from the field declaration order,
        // where productId comes first.
        message.append("<GetOSESPayResultReq>\r\n");

        // If only productId is p1 and amount is 10, the result is the opening tag,
        // <productId>p1</productId>, <amount>10</amount> and the closing tag, each line ending in
        // CRLF.
        if (!TextUtils.isEmpty(merchantId)) {
            message.append("<merchantId>").append(merchantId).append("</merchantId>\r\n");
        }

        if (!TextUtils.isEmpty(subscriptionKey)) {
            message.append("<subscriptionKey>").append(subscriptionKey).append("</subscriptionKey>\r\n");
        }
        if (!TextUtils.isEmpty(productId)) {
            message.append("<productId>").append(productId).append("</productId>\r\n");
        }

        if (!TextUtils.isEmpty(merchantTranId)) {
            message.append("<merchantTranId>").append(merchantTranId).append("</merchantTranId>\r\n");
        }

        if (!TextUtils.isEmpty(amount)) {
            // amount is a string and is written exactly as set, with no numeric formatting.
            message.append("<amount>").append(amount).append("</amount>\r\n");
        }

        if (!TextUtils.isEmpty(signature)) {
            // signature is sent as given; nothing here derives it from the other fields.
            message.append("<signature>").append(signature).append("</signature>\r\n");
        }

        if (!TextUtils.isEmpty(paymentType)) {
            message.append("<paymentType>").append(paymentType).append("</paymentType>\r\n");
        }

        if (!TextUtils.isEmpty(subPaymentType)) {
            message.append("<subPaymentType>").append(subPaymentType).append("</subPaymentType>\r\n");
        }
        // With every field empty, the body is just the wrapper element.
        message.append("</GetOSESPayResultReq>\r\n");
        return message.toString();
    }
}

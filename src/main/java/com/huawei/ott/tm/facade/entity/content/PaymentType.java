/*
 * Describes a payment option as an id and a name, plus a list of further PaymentType objects, so
 * options can nest into a tree of any depth. Every field is plain get and set, and the sub-type
 * list is stored and returned as the same reference the caller passed in.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.util.ArrayList;

import java.io.Serializable;

/**
 * A way to pay for a product, with its sub types (the pay-type choices of the buy screen).
 */
public class PaymentType implements Serializable {

    private static final long serialVersionUID = 1L;

    private String paymentId;

    private String paymentName;

    /**
     * Kept apart from paymentId; nothing here links the two values.
     */
    private String sub_mentId;

    /**
     * Null until set, so code walking the tree checks for null before iterating.
     */
    private ArrayList<PaymentType> subPaymentTypes;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getSub_mentId() {
        return sub_mentId;
    }

    public void setSub_mentId(String sub_mentId) {
        this.sub_mentId = sub_mentId;
    }

    public ArrayList<PaymentType> getSubPaymentTypes() {
        return subPaymentTypes;
    }

    public void setSubPaymentTypes(ArrayList<PaymentType> subPaymentTypes) {
        this.subPaymentTypes = subPaymentTypes;
    }
}

/*
 * Holds a payment's date and amount as strings, exposed through getters only; being Serializable,
 * it can be stored or passed as a whole.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;

/**
 * One past payment of the payment history statement.
 */
public class Payment implements Serializable {

    private static final long serialVersionUID = 1L;

    private String paymentDate;

    private String paymentAmount;

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }
}

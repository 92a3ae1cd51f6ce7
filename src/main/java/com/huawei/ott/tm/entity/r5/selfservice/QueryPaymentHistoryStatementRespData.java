/*
 * Exposes the retcode and the Payment list of a QueryPaymentHistoryStatement reply. Nothing in
 * this class assigns either field, so the list may be null rather than empty.
 */
package com.huawei.ott.tm.entity.r5.selfservice;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Payment;

import java.util.ArrayList;

/**
 * Reply to QueryPaymentHistoryStatement: the retcode and the past payments.
 */
public class QueryPaymentHistoryStatementRespData extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String retcode;

    private ArrayList<Payment> listOfPayment;

    public String getRetcode() {
        return retcode;
    }

    /**
     * Returns the list held here, not a copy.
     */
    public ArrayList<Payment> getListOfPayment() {
        return listOfPayment;
    }
}

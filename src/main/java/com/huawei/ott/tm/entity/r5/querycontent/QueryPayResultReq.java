/*
 * Request body for a payment-result query, carrying a single payment id that envelopSelf wraps in
 * a QueryPayResultReq element.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class QueryPayResultReq implements RequestEntity{

	private static final long serialVersionUID = 1730658141542178431L;
    private String paymentId;
	
	public String getPaymentId() {
		return paymentId;
	}

	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}
	@Override
	public String envelopSelf() {
		StringBuilder message = new StringBuilder();
        
        message.append("<QueryPayResultReq>\r\n");
        // A null or empty paymentId leaves the element out, giving only
        // <QueryPayResultReq>\r\n</QueryPayResultReq>\r\n.
        if (!TextUtils.isEmpty(paymentId)) {
        	message.append("<paymentId>");                
        	message.append(paymentId);
        	message.append("</paymentId>");
        }
      
        
		message.append("</QueryPayResultReq>\r\n");
		return message.toString();
	}
	
}

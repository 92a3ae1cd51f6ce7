/*
 * Builds the XML body of a signature request from six string fields. Callers fill the fields with
 * the setters and then call envelopSelf. That method wraps each field that is neither null nor
 * empty in an element of the same name, puts each element on its own line ending in CRLF, and
 * places them all inside a GetOSESSignatureReq root element.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * GetSignature请求消息体
 * 
 */
public class GetSignatureReq implements RequestEntity {

	private static final long serialVersionUID = -8234560676088502204L;
	/**
	 * envelopSelf copies each String field verbatim as the text of its element, so values are sent
	 * exactly as they were set.
	 */
	private String productId;
	private String merchantId;
	private String merchantTranId;
	private String amount;
	private String transactionId;
	private String sTxnPassword;

	/**
	 * @return the productId
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * @param productId
	 *            the productId to set
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * @return the merchantId
	 */
	public String getMerchantId() {
		return merchantId;
	}

	/**
	 * @param merchantId
	 *            the merchantId to set
	 */
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	/**
	 * @return the merchantTranId
	 */
	public String getMerchantTranId() {
		return merchantTranId;
	}

	/**
	 * @param merchantTranId
	 *            the merchantTranId to set
	 */
	public void setMerchantTranId(String merchantTranId) {
		this.merchantTranId = merchantTranId;
	}

	/**
	 * @return the amount
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * @param amount
	 *            the amount to set
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * @return the transactionId
	 */
	public String getTransactionId() {
		return transactionId;
	}

	/**
	 * @param transactionId
	 *            the transactionId to set
	 */
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	/**
	 * @return the sTxnPassword
	 */
	public String getsTxnPassword() {
		return sTxnPassword;
	}

	/**
	 * @param sTxnPassword
	 *            the sTxnPassword to set
	 */
	public void setsTxnPassword(String sTxnPassword) {
		this.sTxnPassword = sTxnPassword;
	}

	/**
	 * Elements are written in a fixed order: merchantId, merchantTranId, amount, transactionId,
	 * sTxnPassword, and then productId last, although productId is declared first. For example,
	 * with merchantId M1, amount 100 and the rest null, the result is four CRLF lines: the root
	 * start tag, merchantId M1, amount 100, and the root end tag.
	 */
	@Override
	public String envelopSelf() {

		StringBuilder message = new StringBuilder();

		message.append("<GetOSESSignatureReq>\r\n");

		// TextUtils.isEmpty is true for both null and the empty string, so a field set to an empty
		// string is left out just like an unset one.
		if (!TextUtils.isEmpty(merchantId)) {
			message.append("<merchantId>");
			message.append(merchantId);
			message.append("</merchantId>\r\n");
		}
		if (!TextUtils.isEmpty(merchantTranId)) {
			message.append("<merchantTranId>");
			message.append(merchantTranId);
			message.append("</merchantTranId>\r\n");
		}
		if (!TextUtils.isEmpty(amount)) {
			message.append("<amount>");
			message.append(amount);
			message.append("</amount>\r\n");
		}
		if (!TextUtils.isEmpty(transactionId)) {
			message.append("<transactionId>");
			message.append(transactionId);
			message.append("</transactionId>\r\n");
		}
		if (!TextUtils.isEmpty(sTxnPassword)) {
			message.append("<sTxnPassword>");
			message.append(sTxnPassword);
			message.append("</sTxnPassword>\r\n");
		}

		if (!TextUtils.isEmpty(productId)) {
			message.append("<productId>");
			message.append(productId);
			message.append("</productId>\r\n");
		}

		// The root element is always closed, so when every field is empty the result holds only
		// the opening and closing GetOSESSignatureReq tags.
		message.append("</GetOSESSignatureReq>\r\n");
		return message.toString();
	}

}

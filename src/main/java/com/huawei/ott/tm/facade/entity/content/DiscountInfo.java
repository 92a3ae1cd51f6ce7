/*
 * Serializable record of a discount on one product: product id, fee before and after the discount,
 * expiry time and currency. It is filled through setters or all at once from a map of parameter
 * names to values. Fees and times stay strings, so nothing here does arithmetic or date parsing.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;
import java.util.HashMap;

public class DiscountInfo implements Serializable {
	private static final long serialVersionUID = -8424995451494012392L;
	private String productId;
	private String preDiscountFee;
	private String discountFee;
	private String discountExpireTime;
	private String currency;

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getPreDiscountFee() {
		return preDiscountFee;
	}

	public void setPreDiscountFee(String preDiscountFee) {
		this.preDiscountFee = preDiscountFee;
	}

	public String getDiscountFee() {
		return discountFee;
	}

	public void setDiscountFee(String discountFee) {
		this.discountFee = discountFee;
	}

	public String getDiscountExpireTime() {
		return discountExpireTime;
	}

	public void setDiscountExpireTime(String discountExpireTime) {
		this.discountExpireTime = discountExpireTime;
	}

	public DiscountInfo() {
	}
	
	/**
	 * Reads five keys by exact name. Any key not in the map leaves its field null, and a null map
	 * throws NullPointerException.
	 */
	public DiscountInfo(HashMap<String, String> paraValueMap) {
		this.productId = paraValueMap.get("productId");
		this.preDiscountFee= paraValueMap.get("preDiscountFee");
		this.discountFee = paraValueMap.get("discountFee");
		this.discountExpireTime = paraValueMap.get("discountExpireTime");
		this.currency = paraValueMap.get("currency");
	}

}

package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.NamedParameter;

import java.util.ArrayList;

/**
 * Result of a subscription call. Every scalar, fee and the begin and expire times included, is
 * held as raw text, with no parsing or range check here.
 */
public class OsesSubscribeResp extends BaseRespData implements ResponseEntity {

	private static final long serialVersionUID = -6625145804820402075L;

	private String retcode; // 结果码
	private String retmsg; // 错误信息
	/**
	 * Kept as a string exactly as received, so callers must convert it before doing arithmetic.
	 */
	private String fee; // 费用
	private String begintime; // 起始时间
	private String expiretime; // 终止时间
	private String ordermode;
	private String subPaymentType;
	
	/**
	 * A list of NamedParameter entries, stored and returned as the same reference with no copy
	 * made here.
	 */
	private ArrayList<NamedParameter> originInfo;

	private String purchasetype; // 订购类型标记
	private String subscriptionKey;

	/**
	 * @return the originInfo
	 */
	public ArrayList<NamedParameter> getOriginInfo() {
		return originInfo;
	}

	/**
	 * @param originInfo
	 *            the originInfo to set
	 */
	public void setOriginInfo(ArrayList<NamedParameter> originInfo) {
		this.originInfo = originInfo;
	}

	public String getOrdermode() {
		return ordermode;
	}

	public void setOrdermode(String ordermode) {
		this.ordermode = ordermode;
	}

	public String getSubPaymentType() {
		return subPaymentType;
	}

	public void setSubPaymentType(String subPaymentType) {
		this.subPaymentType = subPaymentType;
	}

	/**
	 * Default empty constructor.
	 */
	public OsesSubscribeResp() {
		super();
	}

	/**
	 * 获取retcode
	 * 
	 * @return retcode
	 */
	public String getRetcode() {
		return retcode;
	}

	/**
	 * 设置retcode
	 * 
	 * @param retcode
	 */
	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}

	/**
	 * 获取retmsg
	 * 
	 * @return retmsg
	 */
	public String getRetmsg() {
		return retmsg;
	}

	/**
	 * 设置retmsg
	 * 
	 * @param retmsg
	 */
	public void setRetmsg(String retmsg) {
		this.retmsg = retmsg;
	}

	/**
	 * 获取fee
	 * 
	 * @return fee
	 */
	public String getFee() {
		return fee;
	}

	/**
	 * 设置fee
	 * 
	 * @param fee
	 */
	public void setFee(String fee) {
		this.fee = fee;
	}

	/**
	 * @return the begintime
	 */
	public String getBegintime() {
		return begintime;
	}

	/**
	 * @param begintime
	 *            the begintime to set
	 */
	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	/**
	 * @return the expiretime
	 */
	public String getExpiretime() {
		return expiretime;
	}

	/**
	 * @param expiretime
	 *            the expiretime to set
	 */
	public void setExpiretime(String expiretime) {
		this.expiretime = expiretime;
	}

	/**
	 * @return the purchasetype
	 */
	public String getPurchasetype() {
		return purchasetype;
	}

	/**
	 * @param purchasetype
	 *            the purchasetype to set
	 */
	public void setPurchasetype(String purchasetype) {
		this.purchasetype = purchasetype;
	}

	/**
	 * @return the subscriptionKey
	 */
	public String getSubscriptionKey() {
		return subscriptionKey;
	}

	/**
	 * @param subscriptionKey
	 *            the subscriptionKey to set
	 */
	public void setSubscriptionKey(String subscriptionKey) {
		this.subscriptionKey = subscriptionKey;
	}
}

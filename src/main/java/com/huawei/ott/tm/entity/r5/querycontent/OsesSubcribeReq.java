/*
 * Builds the XML body of a subscribe request from string fields and an optional list of
 * PriceObject items. Callers set values through the setters and then call envelopSelf. That method
 * writes productid and continuetype unconditionally, writes every other serialized field only when
 * it is non-null, and hands the second half of the optional fields to addMessage. addMessage
 * appends to the same StringBuilder before the SubscribeReq root is closed. Each element sits on
 * its own CRLF-terminated line, and the element order is fixed by the code, not by field
 * declaration order.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.utils.Logger;

import java.util.ArrayList;

public class OsesSubcribeReq implements RequestEntity {

	private static final long serialVersionUID = 556488001227803589L;

	/**
	 * When non-null, envelopSelf writes it inside a priceobjects element by concatenating each
	 * item's own envelopSelf output.
	 */
	private ArrayList<PriceObject> mArrPriceobjects; // 可选 价格对象列表

	/**
	 * Written by addMessage as the GSTCode element, after the identity fields.
	 */
	private String GSTCode;
	private String GSTRatio;

	/**
	 * @return the gSTCode
	 */
	public String getGSTCode() {
		return GSTCode;
	}

	/**
	 * @param gSTCode
	 *            the gSTCode to set
	 */
	public void setGSTCode(String gSTCode) {
		GSTCode = gSTCode;
	}

	/**
	 * @return the gSTRatio
	 */
	public String getGSTRatio() {
		return GSTRatio;
	}

	/**
	 * @param gSTRatio
	 *            the gSTRatio to set
	 */
	public void setGSTRatio(String gSTRatio) {
		GSTRatio = gSTRatio;
	}

	/**
	 * 支付用手机号码，以paymentMobilePhone发送
	 */
	private String mobile;

	/**
	 * Written by addMessage as the verifyCode element, right after the paymentMobilePhone element.
	 */
	private String verifyCode;

	private String streamyxUserId;

	/**
	 * Serialized under the element name IdType, and id_type_number under IdNo, so the field names
	 * differ from the element names.
	 */
	private String id_type;

	private String id_type_number;

	/**
	 * 订购方式
	 */
	private String subscribeType;
	/**
	 * 支付交易类型
	 */
	private String subPaymentType;

	/**
	 * @return the subscribeType
	 */
	public String getSubscribeType() {
		return subscribeType;
	}

	/**
	 * @param subscribeType
	 *            the subscribeType to set
	 */
	public void setSubscribeType(String subscribeType) {
		this.subscribeType = subscribeType;
	}

	/**
	 * @return the subPaymentType
	 */
	public String getSubPaymentType() {
		return subPaymentType;
	}

	/**
	 * @param subPaymentType
	 *            the subPaymentType to set
	 */
	public void setSubPaymentType(String subPaymentType) {
		this.subPaymentType = subPaymentType;
	}

	/**
	 * Written by addMessage after subscribeType and subPaymentType.
	 */
	private String merchantTranId;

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
	 * These three values are each written by addMessage as elements of the same name, in
	 * declaration order, when non-null.
	 */
	private String finalFee;
	private String externalVoucherId;
	private String externalVoucherPrice;

	/**
	 * @return the finalFee
	 */
	public String getFinalFee() {
		return finalFee;
	}

	/**
	 * @param finalFee
	 *            the finalFee to set
	 */
	public void setFinalFee(String finalFee) {
		this.finalFee = finalFee;
	}

	/**
	 * @return the externalVoucherId
	 */
	public String getExternalVoucherId() {
		return externalVoucherId;
	}

	/**
	 * @param externalVoucherId
	 *            the externalVoucherId to set
	 */
	public void setExternalVoucherId(String externalVoucherId) {
		this.externalVoucherId = externalVoucherId;
	}

	/**
	 * @return the externalVoucherPrice
	 */
	public String getExternalVoucherPrice() {
		return externalVoucherPrice;
	}

	/**
	 * @param externalVoucherPrice
	 *            the externalVoucherPrice to set
	 */
	public void setExternalVoucherPrice(String externalVoucherPrice) {
		this.externalVoucherPrice = externalVoucherPrice;
	}

	/**
	 * 服务生效类型
	 */
	private String servicetype;

	/** 优惠码 **/
	private String promoCode;

	/**
	 * Written as quotaDeductFlag after promoCode and before deviceId.
	 */
	private String quotaDeductFlag;

	/**
	 * @return the servicetype
	 */
	public String getServicetype() {
		return servicetype;
	}

	/**
	 * @param servicetype
	 *            the servicetype to set
	 */
	public void setServicetype(String servicetype) {
		this.servicetype = servicetype;
	}

	/**
	 * @return the promoCode
	 */
	public String getPromoCode() {
		return promoCode;
	}

	/**
	 * @param promoCode
	 *            the promoCode to set
	 */
	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}

	/**
	 * @return the quotaDeductFlag
	 */
	public String getQuotaDeductFlag() {
		return quotaDeductFlag;
	}

	/**
	 * @param quotaDeductFlag
	 *            the quotaDeductFlag to set
	 */
	public void setQuotaDeductFlag(String quotaDeductFlag) {
		this.quotaDeductFlag = quotaDeductFlag;
	}

	/**
	 * 设备号
	 */

	private String deviceId;

	/**
	 * @return the deviceId
	 */
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * @param deviceId
	 *            the deviceId to set
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * @return the discountFee
	 */
	public String getDiscountFee() {
		return discountFee;
	}

	/**
	 * @param discountFee
	 *            the discountFee to set
	 */
	public void setDiscountFee(String discountFee) {
		this.discountFee = discountFee;
	}

	/**
	 * 折扣费用
	 */

	private String discountFee;

	/**
	 * @return the mobile
	 */
	public String getMobile() {
		return mobile;
	}

	/**
	 * @param mobile
	 *            the mobile to set
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * @return the verifyCode
	 */
	public String getVerifyCode() {
		return verifyCode;
	}

	/**
	 * @param verifyCode
	 *            the verifyCode to set
	 */
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	/**
	 * @return the streamyxUserId
	 */
	public String getStreamyxUserId() {
		return streamyxUserId;
	}

	/**
	 * @param streamyxUserId
	 *            the streamyxUserId to set
	 */
	public void setStreamyxUserId(String streamyxUserId) {
		this.streamyxUserId = streamyxUserId;
	}

	/**
	 * @return the id_type
	 */
	public String getId_type() {
		return id_type;
	}

	/**
	 * @param id_type
	 *            the id_type to set
	 */
	public void setId_type(String id_type) {
		this.id_type = id_type;
	}

	/**
	 * @return the id_type_number
	 */
	public String getId_type_number() {
		return id_type_number;
	}

	/**
	 * @param id_type_number
	 *            the id_type_number to set
	 */
	public void setId_type_number(String id_type_number) {
		this.id_type_number = id_type_number;
	}

	public String getmStrProductid() {
		return mStrProductid;
	}

	public String getmStrServiceid() {
		return mStrServiceid;
	}

	public String getmStrContinuetype() {
		return mStrContinuetype;
	}

	public String getmStrContentid() {
		return mStrContentid;
	}

	public String getmStrContenttype() {
		return mStrContenttype;
	}

	public String getmStrBusinesstype() {
		return mStrBusinesstype;
	}

	public String getmStrFathervodid() {
		return mStrFathervodid;
	}

	public String getmStrOrdermode() {
		return mStrOrdermode;
	}

	public String getmStrPassword() {
		return mStrPassword;
	}

	public ArrayList<PriceObject> getmArrPriceobjects() {
		return mArrPriceobjects;
	}

	/**
	 * Serialized as productid and, together with mStrContinuetype, written even when null.
	 */
	private String mStrProductid; // 必选 产品 Id
	private String mStrServiceid; // 可选 服务 Id
	private String mStrContinuetype; // 必选 续订类型
	private String mStrContentid; // 可选
	private String mStrContenttype; // 可选 内容类型

	private String mStrBusinesstype; // 业务类型

	private String mStrFathervodid; // 可选 父内容 Id

	private String mStrOrdermode; // 可选 订购类型

	private String mStrPassword; // 密码

	public void setmStrProductid(String mStrProductid) {
		this.mStrProductid = mStrProductid;
	}

	public void setmStrServiceid(String mStrServiceid) {
		this.mStrServiceid = mStrServiceid;
	}

	public void setmStrContinuetype(String mStrContinuetype) {
		// Logs the incoming value through Logger.d before storing it.
		Logger.d("test set setmStrContinuetype=" + mStrContinuetype);
		this.mStrContinuetype = mStrContinuetype;
	}

	public void setmStrContentid(String mStrContentid) {
		this.mStrContentid = mStrContentid;
	}

	public void setmStrContenttype(String mStrContenttype) {
		this.mStrContenttype = mStrContenttype;
	}

	public void setmStrBusinesstype(String mStrBusinesstype) {
		this.mStrBusinesstype = mStrBusinesstype;
	}

	public void setmStrFathervodid(String mStrFathervodid) {
		this.mStrFathervodid = mStrFathervodid;
	}

	public void setmStrOrdermode(String mStrOrdermode) {
		this.mStrOrdermode = mStrOrdermode;
	}

	public void setmStrPassword(String mStrPassword) {
		this.mStrPassword = mStrPassword;
	}

	public void setmArrPriceobjects(ArrayList<PriceObject> mArrPriceobjects) {
		this.mArrPriceobjects = mArrPriceobjects;
	}

	/**
	 * Elements are written in this order: productid, serviceid, continuetype, contentid,
	 * contenttype, fathervodid, ordermode, priceobjects, servicetype, promoCode, quotaDeductFlag
	 * and deviceId, then discountFee, then the fields from addMessage. For example, productid P1
	 * and continuetype 0 with everything else null give four CRLF lines: the SubscribeReq start
	 * tag, productid P1, continuetype 0, and the end tag.
	 */
	@Override
	public String envelopSelf() {

		StringBuilder message = new StringBuilder();

		message.append("<SubscribeReq>\r\n");

		// 必选
		message.append("<productid>");
		// No null check here, so an unset product id is appended as the text null.
		message.append(mStrProductid);
		message.append("</productid>\r\n");

		// Optional fields are tested only against null, not emptiness, so an empty string still
		// produces an empty element.
		if (mStrServiceid != null) {
			message.append("<serviceid>");
			message.append(mStrServiceid);
			message.append("</serviceid>\r\n");
		}
		// 必选
		message.append("<continuetype>");
		// Always written; a null value becomes the text null.
		message.append(mStrContinuetype);
		message.append("</continuetype>\r\n");

		if (mStrContentid != null) {
			message.append("<contentid>");
			message.append(mStrContentid);
			message.append("</contentid>\r\n");
		}

		if (mStrContenttype != null) {
			message.append("<contenttype>");
			message.append(mStrContenttype);
			message.append("</contenttype>\r\n");
		}

		if (mStrFathervodid != null) {
			message.append("<fathervodid>");
			message.append(mStrFathervodid);
			message.append("</fathervodid>\r\n");
		}

		if (mStrOrdermode != null) {

			message.append("<ordermode>");
			message.append(mStrOrdermode);
			message.append("</ordermode>\r\n");
		}

		// A non-null but empty list still produces an empty priceobjects element, and a null item
		// in the list throws a NullPointerException when its envelopSelf is called.
		if (mArrPriceobjects != null) {
			message.append("<priceobjects>\r\n");
			for (PriceObject e : mArrPriceobjects) {
				message.append(e.envelopSelf());
			}
			message.append("</priceobjects>\r\n");
		}
		if (servicetype != null) {
			message.append("<servicetype>");
			message.append(servicetype);
			message.append("</servicetype>\r\n");
		}
		if (promoCode != null) {

			message.append("<promoCode>");
			message.append(promoCode);
			message.append("</promoCode>\r\n");
		}
		if (quotaDeductFlag != null) {

			message.append("<quotaDeductFlag>");
			message.append(quotaDeductFlag);
			message.append("</quotaDeductFlag>\r\n");
		}
		if (deviceId != null) {
			message.append("<deviceId>");
			message.append(deviceId);
			message.append("</deviceId>\r\n");
		}
		if (discountFee != null) {
			message.append("<discountFee>");
			message.append(discountFee);
			message.append("</discountFee>\r\n");
		}

		// addMessage appends to the same builder and returns it, so the reassignment keeps the
		// same object. Its elements must come before the root end tag appended next.
		message = addMessage(message);

		message.append("</SubscribeReq>\r\n");

		return message.toString();
	}

	/**
	 * Appends the second group of optional elements, each only when non-null, in this order:
	 * subscribeType, subPaymentType, merchantTranId, finalFee, externalVoucherId,
	 * externalVoucherPrice, paymentMobilePhone, verifyCode, streamyxUserId, IdType, IdNo, GSTCode
	 * and GSTRatio.
	 */
	private StringBuilder addMessage(StringBuilder message) {
		if (subscribeType != null) {
			message.append("<subscribeType>");
			message.append(subscribeType);
			message.append("</subscribeType>\r\n");
		}
		if (subPaymentType != null) {
			message.append("<subPaymentType>");
			message.append(subPaymentType);
			message.append("</subPaymentType>\r\n");
		}
		if (merchantTranId != null) {
			message.append("<merchantTranId>");
			message.append(merchantTranId);
			message.append("</merchantTranId>\r\n");
		}
		if (finalFee != null) {
			message.append("<finalFee>");
			message.append(finalFee);
			message.append("</finalFee>\r\n");
		}
		if (externalVoucherId != null) {
			message.append("<externalVoucherId>");
			message.append(externalVoucherId);
			message.append("</externalVoucherId>\r\n");
		}
		if (externalVoucherPrice != null) {
			message.append("<externalVoucherPrice>");
			message.append(externalVoucherPrice);
			message.append("</externalVoucherPrice>\r\n");
		}

		// The mobile field is sent under the element name paymentMobilePhone, not mobile.
		if (mobile != null) {
			message.append("<paymentMobilePhone>");
			message.append(mobile);
			message.append("</paymentMobilePhone>\r\n");

		}
		if (verifyCode != null) {

			message.append("<verifyCode>");
			message.append(verifyCode);
			message.append("</verifyCode>\r\n");
		}
		if (streamyxUserId != null) {
			message.append("<streamyxUserId>");
			message.append(streamyxUserId);
			message.append("</streamyxUserId>\r\n");
		}
		if (id_type != null) {
			message.append("<IdType>");
			message.append(id_type);
			message.append("</IdType>\r\n");
		}

		if (id_type_number != null) {

			message.append("<IdNo>");
			message.append(id_type_number);
			message.append("</IdNo>\r\n");

		}

		if (GSTCode != null) {
			message.append("<GSTCode>");
			message.append(GSTCode);
			message.append("</GSTCode>\r\n");
		}

		// GSTRatio is the last element before envelopSelf closes the SubscribeReq root.
		if (GSTRatio != null) {

			message.append("<GSTRatio>");
			message.append(GSTRatio);
			message.append("</GSTRatio>\r\n");
		}

		return message;
	}

}

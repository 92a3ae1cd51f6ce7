/*
 * Holds the fields of a SubscribeReq request and builds its text. Setters fill plain fields.
 * envelopSelf then writes productid, continuetype and businesstype unconditionally and most other
 * fields only when they are non-null. It nests each PriceObject's own envelopSelf output inside a
 * priceobjects element and finishes with the payment elements that onlineBankPara builds. For the
 * null-checked fields an empty string counts as present, while the payment block as a whole is
 * tested with TextUtils.isEmpty.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.utils.Logger;

import java.util.ArrayList;

public class SubscribeReq implements RequestEntity {

    private static final long serialVersionUID = 556488001227803589L;

    private String mStrProductid;

    private String mStrServiceid;

    private String mStrContinuetype;

    private String mStrContentid;

    private String mStrContenttype;

    private String mStrBusinesstype;

    private String mStrFathervodid;

    private String mStrOrdermode;

    private String mStrPassword;

    /**
     * These six fields make up the payment block that onlineBankPara writes, in the order declared
     * here; each is left out when null.
     */
    private String subscribeType;

    private String subPaymentType;

    private String merchantTranId;

    private String finalFee;

    private String externalVoucherId;

    private String externalVoucherPrice;

    private String servicetype;

    private String promoCode;

    private String quotaDeductFlag;

    private String deviceId;

    private String discountFee;

    public String getSubscribeType() {
        return subscribeType;
    }

    public void setSubscribeType(String subscribeType) {
        this.subscribeType = subscribeType;
    }

    public String getSubPaymentType() {
        return subPaymentType;
    }

    public void setSubPaymentType(String subPaymentType) {
        this.subPaymentType = subPaymentType;
    }

    public String getMerchantTranId() {
        return merchantTranId;
    }

    public void setMerchantTranId(String merchantTranId) {
        this.merchantTranId = merchantTranId;
    }

    public String getFinalFee() {
        return finalFee;
    }

    public void setFinalFee(String finalFee) {
        this.finalFee = finalFee;
    }

    public String getExternalVoucherId() {
        return externalVoucherId;
    }

    public void setExternalVoucherId(String externalVoucherId) {
        this.externalVoucherId = externalVoucherId;
    }

    public String getExternalVoucherPrice() {
        return externalVoucherPrice;
    }

    public void setExternalVoucherPrice(String externalVoucherPrice) {
        this.externalVoucherPrice = externalVoucherPrice;
    }

    /**
     * envelopSelf walks this list in its own order, so price elements follow insertion order. A
     * null list omits the whole priceobjects element, while an empty list writes the wrapper with
     * nothing inside.
     */
    private ArrayList<PriceObject> mArrPriceobjects;

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getQuotaDeductFlag() {
        return quotaDeductFlag;
    }

    public void setQuotaDeductFlag(String quotaDeductFlag) {
        this.quotaDeductFlag = quotaDeductFlag;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee;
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

    /**
     * Returns the stored list itself, so changes made through it alter what envelopSelf writes
     * later.
     */
    public ArrayList<PriceObject> getmArrPriceobjects() {
        return mArrPriceobjects;
    }

    public void setmStrProductid(String mStrProductid) {
        this.mStrProductid = mStrProductid;
    }

    public void setmStrServiceid(String mStrServiceid) {
        this.mStrServiceid = mStrServiceid;
    }

    public void setmStrContinuetype(String mStrContinuetype) {
        // Each call logs the incoming value through Logger.d before storing it.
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

    /**
     * Keeps the caller's list reference, so later changes to that list show up in the built
     * message.
     */
    public void setmArrPriceobjects(ArrayList<PriceObject> mArrPriceobjects) {
        this.mArrPriceobjects = mArrPriceobjects;
    }

    /**
     * Element order is fixed by the append order below. Example: with productid p1, continuetype
     * 1, businesstype 2 and all else null, the result is the opening tag, those three elements and
     * the closing tag; onlineBankPara returns "" in that case, so it adds nothing.
     */
    @Override
    public String envelopSelf() {

        StringBuilder message = new StringBuilder();

        message.append("<SubscribeReq>\r\n");
        // productid, continuetype and businesstype are appended without checks, so a null there
        // becomes the text null inside the element.
        message.append("<productid>").append(mStrProductid)
                .append("</productid>\r\n");
        // These checks test only for null, not with TextUtils.isEmpty, so an empty string still
        // writes an empty element such as serviceid with nothing between its tags.
        if (null != mStrServiceid) {
            message.append("<serviceid>").append(mStrServiceid)
                    .append("</serviceid>\r\n");
        }
        message.append("<continuetype>").append(mStrContinuetype)
                .append("</continuetype>\r\n");
        if (null != mStrContentid) {
            message.append("<contentid>").append(mStrContentid)
                    .append("</contentid>\r\n");
        }
        if (null != mStrContenttype) {
            message.append("<contenttype>").append(mStrContenttype)
                    .append("</contenttype>\r\n");
        }
        message.append("<businesstype>").append(mStrBusinesstype)
                .append("</businesstype>\r\n");
        if (null != mStrFathervodid) {
            message.append("<fathervodid>").append(mStrFathervodid)
                    .append("</fathervodid>\r\n");
        }
        if (null != mStrOrdermode) {
            message.append("<ordermode>").append(mStrOrdermode)
                    .append("</ordermode>\r\n");
        }

        // Each PriceObject supplies its own markup; a null entry in the list would throw
        // NullPointerException at p.envelopSelf().
        if (null != mArrPriceobjects) {
            message.append("<priceobjects>\r\n");
            for (PriceObject p : mArrPriceobjects) {
                message.append(p.envelopSelf());
            }
            message.append("</priceobjects>\r\n");
        }

        if (null != servicetype) {
            message.append("<servicetype>").append(servicetype)
                    .append("</servicetype>\r\n");
        }

        if (null != promoCode) {
            message.append("<promoCode>").append(promoCode)
                    .append("</promoCode>\r\n");
        }

        if (null != quotaDeductFlag) {
            message.append("<quotaDeductFlag>").append(quotaDeductFlag)
                    .append("</quotaDeductFlag>\r\n");
        }

        if (null != deviceId) {
            message.append("<deviceId>").append(deviceId)
                    .append("</deviceId>\r\n");
        }

        if (null != discountFee) {
            message.append("<discountFee>").append(discountFee)
                    .append("</discountFee>\r\n");
        }

        // onlineBankPara runs twice, once for the test and once for the append; both runs read the
        // same fields and give the same text. A null or "" result adds nothing.
        if (!TextUtils.isEmpty(onlineBankPara())) {
            message.append(onlineBankPara());
        }

        message.append("</SubscribeReq>\r\n");

        return message.toString();
    }

    // Builds the online banking payment elements of the request.
    private String onlineBankPara() {
        // StringBuilder.append writes each null as the four letters null, so strPara is empty only
        // when all six fields are non-null empty strings. Example: all six null gives a
        // 24-character strPara, and the method goes on to return ""; all six "" gives an empty
        // strPara, and the method returns null.
        String strPara = new StringBuilder()
            .append(subscribeType)
            .append(subPaymentType)
            .append(merchantTranId)
            .append(finalFee)
            .append(externalVoucherId)
            .append(externalVoucherPrice)
            .toString();
        
        StringBuilder message = null;
        // envelopSelf treats this null and an empty result the same way through TextUtils.isEmpty,
        // so neither adds anything.
        if (TextUtils.isEmpty(strPara)) {
            return null;
        } else {
            message = new StringBuilder();

            // These are null-only checks, as in envelopSelf: finalFee set to "" with the rest null
            // yields just an empty finalFee element.
            if (null != subscribeType) {
                message.append("<subscribeType>").append(subscribeType)
                        .append("</subscribeType>\r\n");
            }

            if (null != subPaymentType) {
                message.append("<subPaymentType>").append(subPaymentType)
                        .append("</subPaymentType>\r\n");
            }

            if (null != merchantTranId) {
                message.append("<merchantTranId>").append(merchantTranId)
                        .append("</merchantTranId>\r\n");
            }

            if (null != finalFee) {
                message.append("<finalFee>").append(finalFee)
                        .append("</finalFee>\r\n");
            }

            if (null != externalVoucherId) {
                message.append("<externalVoucherId>")
                        .append(externalVoucherId)
                        .append("</externalVoucherId>\r\n");
            }

            if (null != externalVoucherPrice) {
                message.append("<externalVoucherPrice>")
                        .append(externalVoucherPrice)
                        .append("</externalVoucherPrice>\r\n");
            }

            // The elements come out as subscribeType, subPaymentType, merchantTranId, finalFee,
            // externalVoucherId, externalVoucherPrice.
            return message.toString();
        }
    }
}

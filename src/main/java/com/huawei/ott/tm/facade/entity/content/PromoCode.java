/*
 * Holds one promo code record as five strings, each null until its setter is called. There is no
 * constructor logic, validation or derived value, and serialization carries all five fields under
 * a fixed version stamp.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;

public class PromoCode implements Serializable {
    private static final long serialVersionUID = -2230029466683076291L;
    // PROMOCODEID
    private String promoCodeId;

    // ACTIONTIME
    private String actionTime;

    // ACTIONTYPE
    private String actionType;

    // ISUSED
    private String isUsed;

    // VOUCHER
    private String voucher;

    public String getPromoCodeId()
    {
        return promoCodeId;
    }

    public void setPromoCodeId(String promoCodeId)
    {
        this.promoCodeId = promoCodeId;
    }

    public String getActionTime()
    {
        return actionTime;
    }

    public void setActionTime(String actionTime)
    {
        this.actionTime = actionTime;
    }

    public String getActionType()
    {
        return actionType;
    }

    public void setActionType(String actionType)
    {
        this.actionType = actionType;
    }

    /**
     * The used flag is a string, not a boolean, so callers compare its text themselves.
     */
    public String getIsUsed()
    {
        return isUsed;
    }

    public void setIsUsed(String isUsed)
    {
        this.isUsed = isUsed;
    }

    public String getVoucher()
    {
        return voucher;
    }

    public void setVoucher(String voucher)
    {
        this.voucher = voucher;
    }

}

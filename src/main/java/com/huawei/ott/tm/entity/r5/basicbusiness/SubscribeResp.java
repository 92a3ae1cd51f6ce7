/*
 * Holds the fields of a subscribe response as plain strings and lists, with get and set accessors
 * and no other logic. It extends BaseRespData and implements ResponseEntity, overriding the pid
 * accessors. Lists are stored and returned as the same ArrayList references, so a caller that
 * changes a returned list changes this object's contents.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.NamedParameter;
import com.huawei.ott.tm.facade.entity.content.PromoCode;
import com.huawei.ott.tm.facade.entity.content.Trigger;

import java.util.ArrayList;

public class SubscribeResp extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 8304590548386796952L;

    private String pid;

    private String retcode;

    private String retmsg;

    private String transactionID;

    /**
     * Stays null until setPromoCodes runs, so callers must check before iterating.
     */
    private ArrayList<PromoCode> promoCodes;

    private String fee;

    private String begintime;

    private String expiretime;

    private String purchasetype;

    private String reliantProductIDList;

    private String reliantProductNameList;

    private String totalCredit;

    private String remanentCredit;

    private String totalCreditDuration;

    private String remanentCreditDuration;

    private String subscriptionKey;

    private String reliantPackageId;

    /**
     * reliantProductIDList and reliantProductNameList are single Strings, not lists; any splitting
     * into items is left to callers.
     */
    public String getReliantProductIDList() {
        return reliantProductIDList;
    }

    public void setReliantProductIDList(String reliantProductIDList) {
        this.reliantProductIDList = reliantProductIDList;
    }

    public String getReliantProductNameList() {
        return reliantProductNameList;
    }

    public void setReliantProductNameList(String reliantProductNameList) {
        this.reliantProductNameList = reliantProductNameList;
    }

    public ArrayList<PromoCode> getPromoCodes() {
        return promoCodes;
    }

    /**
     * Stores the given list without copying it.
     */
    public void setPromoCodes(ArrayList<PromoCode> promoCodes) {
        this.promoCodes = promoCodes;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    @Override
    public String getPid() {
        return this.pid;
    }

    @Override
    public void setPid(String mStrPid) {
        this.pid = mStrPid;
    }

    /**
     * Each getmStr... getter reads the field named without the prefix; for example, getmStrRetcode
     * returns retcode.
     */
    public String getmStrRetcode() {
        return retcode;
    }

    public String getmStrRetmsg() {
        return retmsg;
    }

    public String getmStrFee() {
        return fee;
    }

    public String getmStrBegintime() {
        return begintime;
    }

    public String getmStrExpiretime() {
        return expiretime;
    }

    public String getmStrPurchasetype() {
        return purchasetype;
    }

    /**
     * Only the retcode setter sits among the getters; the setters for retmsg, fee, begintime,
     * expiretime and purchasetype come further down.
     */
    public void setmStrRetcode(String mStrRetcode) {
        this.retcode = mStrRetcode;
    }

    /**
     * originInfo and triggers are declared mid-class but are ordinary fields, null until their
     * setters run.
     */
    private ArrayList<NamedParameter> originInfo;

    private ArrayList<Trigger> triggers;

    public ArrayList<NamedParameter> getOriginInfo() {
        return originInfo;
    }

    public void setOriginInfo(ArrayList<NamedParameter> originInfo) {
        this.originInfo = originInfo;
    }

    public ArrayList<Trigger> getTriggers() {
        return triggers;
    }

    public void setTriggers(ArrayList<Trigger> triggers) {
        this.triggers = triggers;
    }

    public String getmStrSubscriptionKey() {
        return subscriptionKey;
    }

    /**
     * The setter name has the mStr prefix, but the parameter and the field it writes,
     * subscriptionKey, do not.
     */
    public void setmStrSubscriptionKey(String subscriptionKey) {
        this.subscriptionKey = subscriptionKey;
    }

    public void setmStrRetmsg(String mStrRetmsg) {
        this.retmsg = mStrRetmsg;
    }

    public void setmStrFee(String mStrFee) {
        this.fee = mStrFee;
    }

    public void setmStrBegintime(String mStrBegintime) {
        this.begintime = mStrBegintime;
    }

    public void setmStrExpiretime(String mStrExpiretime) {
        this.expiretime = mStrExpiretime;
    }

    public void setmStrPurchasetype(String mStrPurchasetype) {
        this.purchasetype = mStrPurchasetype;
    }

}

/*
 * Holds the fields of an invoiced-calls result as strings: account number, user name, region code,
 * an error number and message, a total record count and a pid. Each field is set through its own
 * setter.
 */
package com.huawei.ott.tm.facade.entity.account;

import org.w3c.dom.Node;

public class GetInvoicedCalls {

    private static final long serialVersionUID = 5667917832292092860L;

    private String mStrAccountNumber;

    private String mStrUserName;

    private String mStrRegionCode;

    /**
     * The error number and message are stored exactly as given. Nothing here ties them to a
     * success or failure state.
     */
    private String mStrErrorNo;

    private String mStrErrorMessage;

    /**
     * The record count is kept as a string, so a caller that needs a number must parse it and
     * handle null or non-numeric text.
     */
    private String mStrTotalNoOfRecs;

    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getmStrRegionCode() {
        return mStrRegionCode;
    }

    public String getmStrAccountNumber() {
        return mStrAccountNumber;
    }

    public String getmStrUserName() {
        return mStrUserName;
    }

    public String getmStrErrorNo() {
        return mStrErrorNo;
    }

    public String getmStrErrorMessage() {
        return mStrErrorMessage;
    }

    public String getmStrTotalNoOfRecs() {
        return mStrTotalNoOfRecs;
    }

    public void setmStrRegionCode(String regionCode) {
        this.mStrRegionCode = regionCode;
    }

    public void setmStrAccountNumber(String accountNumber) {
        this.mStrAccountNumber = accountNumber;
    }

    public void setmStrUserName(String userName) {
        this.mStrUserName = userName;
    }

    public void setmStrErrorNo(String errorNo) {
        this.mStrErrorNo = errorNo;
    }

    public void setmStrErrorMessage(String errorinfo) {
        this.mStrErrorMessage = errorinfo;
    }

    public void setmStrTotalNoOfRecs(String strTotalNoOfRecs) {
        this.mStrTotalNoOfRecs = strTotalNoOfRecs;
    }

    public void parseSelf(Node paraNode) {
    }
}

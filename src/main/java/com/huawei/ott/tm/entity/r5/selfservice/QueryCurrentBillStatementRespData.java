package com.huawei.ott.tm.entity.r5.selfservice;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Service;

import java.util.ArrayList;

/**
 * Current bill statement response. The amounts and the due date are kept as the strings the
 * setters receive; this class converts no numbers or dates.
 */
public class QueryCurrentBillStatementRespData extends BaseRespData implements ResponseEntity{


    private static final long serialVersionUID = -4450082345324717553L;
    
    /**
     * retcode and retmsg are stored without interpretation; deciding what counts as success is
     * left to the caller.
     */
    private String retcode;
    private String retmsg;
    private String totalAmountOutstanding;
    private String adjustment;
    private String previousPayment;
    private String totalDue;
    private String paymentDueDate;
    /**
     * Stays null until setListOfService is called; it is never replaced with an empty list here.
     */
    private ArrayList<Service> listOfService;

    public QueryCurrentBillStatementRespData() {
        super();
    }

    /**  
     * getRetcode : 
     * @return  the retcode  
     */
    public String getRetcode() {
        return retcode;
    }

    /**
     * setRetcode : 
     * @param retcode the retcode to set
     */
    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    /**  
     * getRetmsg : 
     * @return  the retmsg  
     */
    public String getRetmsg() {
        return retmsg;
    }

    /**
     * setRetmsg : 
     * @param retmsg the retmsg to set
     */
    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    /**  
     * getTotalAmountOutstanding : 
     * @return  the totalAmountOutstanding  
     */
    public String getTotalAmountOutstanding() {
        return totalAmountOutstanding;
    }

    /**
     * setTotalAmountOutstanding : 
     * @param totalAmountOutstanding the totalAmountOutstanding to set
     */
    public void setTotalAmountOutstanding(String totalAmountOutstanding) {
        this.totalAmountOutstanding = totalAmountOutstanding;
    }

    /**  
     * getAdjustment : 
     * @return  the adjustment  
     */
    public String getAdjustment() {
        return adjustment;
    }

    /**
     * setAdjustment : 
     * @param adjustment the adjustment to set
     */
    public void setAdjustment(String adjustment) {
        this.adjustment = adjustment;
    }

    /**  
     * getPreviousPayment : 
     * @return  the previousPayment  
     */
    public String getPreviousPayment() {
        return previousPayment;
    }

    /**
     * setPreviousPayment : 
     * @param previousPayment the previousPayment to set
     */
    public void setPreviousPayment(String previousPayment) {
        this.previousPayment = previousPayment;
    }

    /**  
     * getTotalDue : 
     * @return  the totalDue  
     */
    public String getTotalDue() {
        return totalDue;
    }

    /**
     * setTotalDue : 
     * @param totalDue the totalDue to set
     */
    public void setTotalDue(String totalDue) {
        this.totalDue = totalDue;
    }

    /**  
     * getPaymentDueDate : 
     * @return  the paymentDueDate  
     */
    public String getPaymentDueDate() {
        return paymentDueDate;
    }

    /**
     * setPaymentDueDate : 
     * @param paymentDueDate the paymentDueDate to set
     */
    public void setPaymentDueDate(String paymentDueDate) {
        this.paymentDueDate = paymentDueDate;
    }

    /**  
     * getListOfService : 
     * @return  the listOfService  
     */
    public ArrayList<Service> getListOfService() {
        // Returns the stored list itself, not a copy, so edits by the caller change this response.
        return listOfService;
    }

    /**
     * setListOfService : 
     * @param listOfService the listOfService to set
     */
    public void setListOfService(ArrayList<Service> listOfService) {
        // Stores the given list by reference; later changes to it by the caller show through the
        // getter.
        this.listOfService = listOfService;
    }


}

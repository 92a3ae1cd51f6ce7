package com.huawei.ott.tm.entity.r5.selfservice;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class QueryBillReq implements RequestEntity{
    private static final long serialVersionUID = 5275591759196811807L;
    
    private String mStrMonth; // Month, the format is YYYYMM, such as 201206
    private String mStrProfileID;
    private int mIntOrderMode;//Order Mode,Optional. Value set: 
                              // 0: All consumer records
                              // 1: Records for subscriptions 
                              // 2: Records for consumptions
    private int mIntProductType;//Product Type, Value set: 
                                // 1 = package 
                                // 3= one-time payment(movies/PVRs) 
                                // 4= PVR subscription monthly payment
    public String getmStrMonth() {
        return mStrMonth;
    }
    public void setmStrMonth(String mStrMonth) {
        this.mStrMonth = mStrMonth;
    }
    public String getmStrProfileID() {
        return mStrProfileID;
    }
    public void setmStrProfileID(String mStrProfileID) {
        this.mStrProfileID = mStrProfileID;
    }
    public int getmIntOrderMode() {
        return mIntOrderMode;
    }
    public void setmIntOrderMode(int mIntOrderMode) {
        this.mIntOrderMode = mIntOrderMode;
    }
    public int getmIntProductType() {
        return mIntProductType;
    }
    public void setmIntProductType(int mIntProductType) {
        this.mIntProductType = mIntProductType;
    }

    @Override
    public String envelopSelf(){
        
        // The month is written first and always; a null month is appended as the text "null", and
        // the YYYYMM format is not checked here.
        StringBuilder message = new StringBuilder();
        message.append("<QueryBillReq>\r\n");
        // Month
        // Format: YYYYMM 
        // For example, 200607 means the year is 2006 and the month 07. 
        message.append("<month>");
        message.append(mStrMonth);
        message.append("</month>\r\n");
        //profileID
        if(mStrProfileID!=null){
            // profileID is left out only when null; an empty string still writes an empty
            // profileID element.
            message.append("<profileID>");
            message.append(mStrProfileID);
            message.append("</profileID>\r\n");
        }
        
        //order Mode
        // 0: All consumer records
        // 1: Records for subscriptions 
        // 2: Records for consumptions
        if(mIntOrderMode!=0){
            // orderMode 0 is the int default and is never sent, so an unset field and an explicit
            // 0 (all records) produce the same request.
            message.append("<orderMode>");
            message.append(mIntOrderMode);
            message.append("</orderMode>\r\n");
        }
        //product Type
        // 1 = package 
        // 3= one-time payment(movies/PVRs) 
        // 4= PVR subscription monthly payment
        if(mIntProductType!=0){
            // productType is sent only when non-zero. 0 is not in the listed value set, so an
            // unset field leaves the element out.
            message.append("<productType>");
            message.append(mIntProductType);
            message.append("</productType>\r\n");
        }
        
        message.append("</QueryBillReq>\r\n");
        return message.toString();
    }
}

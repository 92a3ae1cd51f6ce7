package com.huawei.ott.tm.entity.r5.selfservice;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class QueryOrderReq implements RequestEntity{
    private static final long serialVersionUID = 8336717574225067308L;
    private String  mStrFromDate; 
    private String  mStrToDate; 
    
    /**
     * Only gets the to date info of related orders. 
     * The format should be "YYYYMMDD", which is optional.
     * @return the mStrToDate
     */
    public String getmStrToDate() {
        return mStrToDate;
    }

    /**
     * Only gets the to date info of related orders. 
     * The format should be "YYYYMMDD", which is optional.
     * @param mStrToDate the mStrToDate to set
     */
    public void setmStrToDate(String mStrToDate) {
        this.mStrToDate = mStrToDate;
    }

    /**
     * Only gets the from date info of related orders. 
     * The format should be "YYYYMMDD", which is optional.
     * @return the mStrFromDate
     */
    public String getmStrFromDate() {
        return mStrFromDate;
    }

    /**
     * Only gets the from date info of related orders. 
     * The format should be "YYYYMMDD", which is optional.
     * @param mStrFromDate the mStrFromDate to set
     */
    public void setmStrFromDate(String mStrFromDate) {
        this.mStrFromDate = mStrFromDate;
    }
    
    @Override
    public String envelopSelf(){
        
        // toDate is written before fromDate. Each date is left out when null, but an empty string
        // still writes an empty element. The YYYYMMDD format and the order of the two dates are
        // not checked here.
        StringBuilder message = new StringBuilder();
    	//entity layer:XML request, added with a "\r\n" line separator.
    	message.append("<QueryOrderReq>\r\n");
    	// To date
    	if(mStrToDate != null){
    	    message.append("<toDate>");
    	    message.append(mStrToDate);
    	    message.append("</toDate>\r\n");
    	}
        // From date
        if(mStrFromDate != null){
            message.append("<fromDate>");
            message.append(mStrFromDate);
            message.append("</fromDate>\r\n");
        }
    	// With both dates null, the body holds only the opening and closing QueryOrderReq tags.
    	message.append("</QueryOrderReq>\r\n");
    	return message.toString();
    }
}

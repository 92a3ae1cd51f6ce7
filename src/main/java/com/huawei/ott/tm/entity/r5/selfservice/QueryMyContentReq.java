package com.huawei.ott.tm.entity.r5.selfservice;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class QueryMyContentReq implements RequestEntity{
	private static final long serialVersionUID = -1444691305354905717L;
	private String mStrContenttype; 
	private String mStrCount;
	private String mStrOffset;
	private String mStrOrder;
	// Product Type, String set
	// 0 = one-time payment, subscription payment (included)
	//		The default value
	// 1= one-time payment(movies/PVRs)
	// 2 = subscription payment (included)
	// 3 = package 
	// 4 = PVR subscription monthly payment
	private String mStrProductType;
	private String mStrSubjecttype;
	/**
	 * @return the mStrContenttype
	 */
	public String getmStrContenttype() {
		return mStrContenttype;
	}
	/**
	 * @param contenttype the mStrContenttype to set
	 */
	public void setmStrContenttype(String contenttype) {
		this.mStrContenttype = contenttype;
	}
	/**
	 * @return the mStrCount
	 */
	public String getmStrCount() {
		return mStrCount;
	}
	/**
	 * @param count the mStrCount to set
	 */
	public void setmStrCount(String count) {
		this.mStrCount = count;
	}
	/**
	 * @return the mStrOffset
	 */
	public String getmStrOffset() {
		return mStrOffset;
	}
	/**
	 * @param offset the mStrOffset to set
	 */
	public void setmStrOffset(String offset) {
		this.mStrOffset = offset;
	}

	/**
	 * @return the mStrOrder
	 */
	public String getmStrOrder() {
		return mStrOrder;
	}
	/**
	 * @param order the mStrOrder to set
	 */
	public void setmStrOrder(String order) {
		this.mStrOrder = order;
	}

	/**
	 * @return the mStrSubjecttype
	 */
	public String getmStrSubjecttype() {
		return mStrSubjecttype;
	}
	/**
	 * @param subjecttype the mStrSubjecttype to set
	 */
	public void setmStrSubjecttype(String subjecttype) {
		this.mStrSubjecttype = subjecttype;
	}
	/**
	 * @return the mStrProductType
	 */
	public String getmStrProductType() {
		return mStrProductType;
	}
	/**
	 * @param productType the mStrProductType to set
	 */
	public void setmStrProductType(String productType) {
		this.mStrProductType = productType;
	}
	@Override
	public String envelopSelf() {
		// Element order is order, contenttype, subjecttype, offset, count, productType.
		// contenttype, offset and count are always written, and a null value among them is
		// appended as the text "null".
		StringBuilder message = new StringBuilder();
    	//entity layer:XML request, added with a "\r\n" line separator.
		message.append("<QueryMyContentReq>\r\n");
		
		if(mStrOrder != null){
			// order is left out only when null; an empty string still writes an empty order
			// element.
			message.append("<order>");
			message.append(mStrOrder);
			message.append("</order>\r\n");
		}
		message.append("<contenttype>");
		message.append(mStrContenttype);
		message.append("</contenttype>\r\n");
		
		// For contenttype SUBJECT, subjecttype is written as the fixed value VOD. The equals call
		// is case-sensitive and gives false for a null contenttype.
		if("SUBJECT".equals(mStrContenttype)){
			message.append("<subjecttype>");
			message.append("VOD");
			message.append("</subjecttype>\r\n");
		}
		
		message.append("<offset>");
		message.append(mStrOffset);
		message.append("</offset>\r\n");
		message.append("<count>");
		message.append(mStrCount);
		message.append("</count>\r\n");
		if(mStrProductType != null)
		{
			// productType is left out only when null; an empty string still writes the element.
			message.append("<productType>");
			message.append(mStrProductType);
			message.append("</productType>\r\n");
		}
		
    	message.append("</QueryMyContentReq>\r\n");
    	
    	return message.toString();
	}

}

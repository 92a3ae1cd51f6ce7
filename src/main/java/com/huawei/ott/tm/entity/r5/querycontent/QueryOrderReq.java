/*
 * Request body for an order query. Callers fill any subset of twelve string fields, and
 * envelopSelf writes a QueryOrderReq element holding one child per non-empty field. The fields
 * appear in a fixed order that differs from the declaration order: queryType is declared first but
 * written last.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class QueryOrderReq implements RequestEntity {

	private static final long serialVersionUID = 7438646532760826437L;

	private String queryType;
	
	private String profileId;
	
	/**
	 * fromDate and toDate are sent exactly as given, and no date format is applied or checked
	 * here.
	 */
	private String fromDate;
	
	private String toDate;
	
	/**
	 * Count and offset are strings and are written only when non-empty, unlike requests here that
	 * always emit them.
	 */
	private String count;
	
	
	private String offset;

	private String contenttype;
	
	private String producttype;
	
	private String deviceId;
	
	/**
	 * isMain is a string flag, written verbatim like every other field.
	 */
	private String isMain;
	
	private String subscriptionKey;
	
	private String orderType;
	
	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}
	
	public String getProfileId() {
		return profileId;
	}

	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}
	

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getOffset() {
		return offset;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}

	public String getContenttype() {
		return contenttype;
	}

	public void setContenttype(String contenttype) {
		this.contenttype = contenttype;
	}

	
	public String getProducttype() {
		return producttype;
	}

	public void setProducttype(String producttype) {
		this.producttype = producttype;
	}
	
	

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	
	

	public String getIsMain() {
		return isMain;
	}

	public void setIsMain(String isMain) {
		this.isMain = isMain;
	}
	
	

	public String getSubscriptionKey() {
		return subscriptionKey;
	}

	public void setSubscriptionKey(String subscriptionKey) {
		this.subscriptionKey = subscriptionKey;
	}


	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	@Override
	public String envelopSelf() {
		// Only the wrapper tags end in CRLF, and the child elements are joined with no separator,
		// e.g. profileId p1 and count 10 give
		// <QueryOrderReq>\r\n<profileId>p1</profileId><count>10</count></QueryOrderReq>\r\n.
		StringBuilder message = new StringBuilder();        
        message.append("<QueryOrderReq>\r\n");
        //optional
        if (!TextUtils.isEmpty(profileId)) {
        	// Reached only for a non-empty profileId. TextUtils.isEmpty treats null and the empty
        	// string alike, so either one leaves the element out entirely.
        	message.append("<profileId>");                
        	message.append(profileId);
        	message.append("</profileId>");
        }
        //optional
        if (!TextUtils.isEmpty(fromDate)) {
        	message.append("<fromDate>");                
        	message.append(fromDate);
        	message.append("</fromDate>");
        }
        //optional
        if (!TextUtils.isEmpty(toDate)) {
        	message.append("<toDate>");                
        	message.append(toDate);
        	message.append("</toDate>");
        }
        //optional
        if (!TextUtils.isEmpty(count)) {
        	message.append("<count>");                
        	message.append(count);
        	message.append("</count>");
        }
        //optional
        if (!TextUtils.isEmpty(offset)) {
        	message.append("<offset>");                
        	message.append(offset);
        	message.append("</offset>");
        }
        //optional
        if (!TextUtils.isEmpty(contenttype)) {
        	message.append("<contenttype>");                
        	message.append(contenttype);
        	message.append("</contenttype>");
        }
        
        // producttype, deviceId and isMain follow the same non-empty rule as the fields above, and
        // their values are copied verbatim between the tags.
        if (!TextUtils.isEmpty(producttype)) {
        	message.append("<producttype>");                
        	message.append(producttype);
        	message.append("</producttype>");
        }
        
        if (!TextUtils.isEmpty(deviceId)) {
        	message.append("<deviceId>");                
        	message.append(deviceId);
        	message.append("</deviceId>");
        }
        
        if (!TextUtils.isEmpty(isMain)) {
        	message.append("<isMain>");                
        	message.append(isMain);
        	message.append("</isMain>");
        }
        // subscriptionKey and orderType come after the device fields in the output.
        if (!TextUtils.isEmpty(subscriptionKey)) {
        	message.append("<subscriptionKey>");                
        	message.append(subscriptionKey);
        	message.append("</subscriptionKey>");
        }
        if (!TextUtils.isEmpty(orderType)) {
        	message.append("<orderType>");                
        	message.append(orderType);
        	message.append("</orderType>");
        }
        // queryType is emitted after orderType even though it is the first field declared, so
        // moving this block changes the element order of the request.
        if(!TextUtils.isEmpty(queryType)) {
        	message.append("<queryType>");                
        	message.append(queryType);
        	message.append("</queryType>");
        }
        
		// If every field is empty, the result is only <QueryOrderReq>\r\n</QueryOrderReq>\r\n.
		message.append("</QueryOrderReq>\r\n");
		return message.toString();
	}

}

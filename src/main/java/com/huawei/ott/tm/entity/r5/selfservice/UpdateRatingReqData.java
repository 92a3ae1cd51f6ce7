/*
 * Builds the XML body of a rating update request that carries a single rating value, with each
 * element ending in CRLF.
 */
package com.huawei.ott.tm.entity.r5.selfservice;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class UpdateRatingReqData implements RequestEntity {

	private static final long serialVersionUID = -5230266570631016198L;
	private String mStrRating;
	
	public String getmStrRating() {
		return mStrRating;
	}

	public void setmStrRating(String mStrRating) {
		this.mStrRating = mStrRating;
	}
	
	@Override
	public String envelopSelf() {
		StringBuilder builder = new StringBuilder();
	    builder.append("<UpdateRatingReq>\r\n");
	    
	    builder.append("<rating>");
	    // The rating is appended as is; a null rating produces the text null between the rating
	    // tags.
	    builder.append(this.mStrRating);
	    builder.append("</rating>\r\n");
	    
	    builder.append("</UpdateRatingReq>\r\n");
	    return builder.toString();
	}
}

/*
 * Builds the XML body of a template update request that carries a single template name, with each
 * element ending in CRLF.
 */
package com.huawei.ott.tm.entity.r5.selfservice;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class UpdateTemplateReqData implements RequestEntity {

	private static final long serialVersionUID = -8215095526578554838L;
	private String mStrName;
	
	public String getmStrName() {
		return mStrName;
	}

	public void setmStrName(String mStrName) {
		this.mStrName = mStrName;
	}

	@Override
	public String envelopSelf() {
		StringBuilder builder = new StringBuilder();
	    builder.append("<UpdateTemplateReq>\r\n");
	    
	    builder.append("<name>");
	    // The name is appended as is; a null name produces the text null between the name tags.
	    builder.append(this.mStrName);
	    builder.append("</name>\r\n");
	    
	    builder.append("</UpdateTemplateReq>\r\n");
		return builder.toString();
	}

}

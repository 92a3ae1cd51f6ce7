/*
 * Request for a recommended channel list. envelopSelf writes a RecommendChannelListReq element,
 * not one named after this class, holding an optional categoryid and the count and offset, each
 * child on its own CRLF-terminated line.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class RecmChannelListReqData implements RequestEntity{

	private static final long serialVersionUID = 6029700028348104466L;

	private String mStrOffset;
	
	private String mStrCount;
	
	private String categoryid;
	

	public String getCategoryid() {
		return categoryid;
	}

	public void setCategoryid(String categoryid) {
		this.categoryid = categoryid;
	}

	public RecmChannelListReqData(){
	}
	
	public String getmStrCount() {
		return mStrCount;
	}

	public void setmStrCount(String mStrCount) {
		this.mStrCount = mStrCount;
	}

	public String getmStrOffset() {
		return mStrOffset;
	}

	public void setmStrOffset(String mStrOffset) {
		this.mStrOffset = mStrOffset;
	}

	@Override
	public String envelopSelf() {
		StringBuilder message = new StringBuilder();
		message.append("<RecommendChannelListReq>\r\n");
		// categoryid is left out when it is null or empty.
		if (!TextUtils.isEmpty(categoryid)) {
			message.append("<categoryid>");
			message.append(categoryid);
			message.append("</categoryid>\r\n");
		}

		// count and offset are always written, and a null value appears as the text null, e.g.
		// setting only count 20 gives <count>20</count> and <offset>null</offset>.
		message.append("<count>");
		message.append(mStrCount);
		message.append("</count>\r\n");
		message.append("<offset>");
		message.append(mStrOffset);
		message.append("</offset>\r\n");
		message.append("</RecommendChannelListReq>\r\n");
		return message.toString();
	}

}

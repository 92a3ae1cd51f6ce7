/*
 * Holds the channel, date and type for a playbill-context query and serializes them into a
 * PlayBillContextReq XML fragment through envelopSelf. The setters must be called before
 * envelopSelf, because it reads the fields directly.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class PlayBillContextBatchReqData implements RequestEntity {
	private static final long serialVersionUID = -1398919692656991101L;
	private String pid;
	private String mStrChannelId; // 频道标识
	private String mStrData;
	private int mIntType;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getmStrChannelId() {
		return mStrChannelId;
	}

	public void setmStrChannelId(String mStrChannelId) {
		this.mStrChannelId = mStrChannelId;
	}

	public String getmStrData() {
		return mStrData;
	}

	public void setmStrData(String data) {
		this.mStrData = data;
	}

	public int getmIntType() {
		return mIntType;
	}

	public void setmIntType(int mIntType) {
		this.mIntType = mIntType;
	}

	@Override
	public String envelopSelf() {
		StringBuilder message = new StringBuilder();
		message.append("<PlayBillContextReq>\r\n");
		message.append("<channelid>").append(mStrChannelId)
				.append("</channelid>\r\n");
		// mStrData is sent unchanged, unlike in PlayBillContextReqData, which converts the date to
		// UTC first. A null String field is written as the literal text null.
		message.append("<date>").append(mStrData).append("</date>\r\n");
		message.append("<type>").append(mIntType).append("</type>\r\n");
		message.append("</PlayBillContextReq>\r\n");

		return message.toString();
	}
}

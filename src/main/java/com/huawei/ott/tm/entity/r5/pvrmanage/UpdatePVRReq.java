/*
 * Holds the changes for one recording, identified by pvrId or stbPvrId, and writes them as an
 * UpdatePVRReq XML block. endTime is written first and unconditionally. type follows only when it
 * is non-zero, then channelNo, pvrId and stbPvrId, each only when it is not null. Each line ends
 * with CRLF.
 */
package com.huawei.ott.tm.entity.r5.pvrmanage;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * r5 查询录像保存结束时间接口请求数据封装
 */
public class UpdatePVRReq implements RequestEntity {

	private static final long serialVersionUID = 3099622253583450726L;

	private int mIntType;

	private String mStrPvrId;

	private String mStrEndTime;

	private String mStrStbPvrId;
	
	private String mStrChannelNo;

	public int getmIntType() {
		return mIntType;
	}

	public void setmIntType(int mIntType) {
		this.mIntType = mIntType;
	}

	public String getmStrPvrId() {
		return mStrPvrId;
	}

	public void setmStrPvrId(String mStrPvrId) {
		this.mStrPvrId = mStrPvrId;
	}

	public String getmStrEndTime() {
		return mStrEndTime;
	}

	public String getmStrStbPvrId() {
		return mStrStbPvrId;
	}

	public String getmStrChannelNo() {
		return mStrChannelNo;
	}

	public void setmStrEndTime(String mStrEndTime) {
		this.mStrEndTime = mStrEndTime;
	}

	public void setmStrStbPvrId(String mStrStbPvrId) {
		this.mStrStbPvrId = mStrStbPvrId;
	}

	public void setmStrChannelNo(String mStrChannelNo) {
		this.mStrChannelNo = mStrChannelNo;
	}

	public String envelopSelf() {
		StringBuilder message = new StringBuilder();
		message.append("<UpdatePVRReq>\r\n");

		// endTime has no null check, so if it was never set StringBuilder.append writes the text
		// null, giving <endTime>null</endTime>.
		message.append("<endTime>");
		message.append(mStrEndTime);
		message.append("</endTime>\r\n");
		// 0 is the unset marker for type, so a type of 0 leaves the element out.
		if (mIntType != 0) {
			message.append("<type>");
			message.append(mIntType);
			message.append("</type>\r\n");
		}
		// The channel number is kept as a string and copied unchanged. An empty string still
		// yields <channelNo></channelNo>.
		if (mStrChannelNo != null) {
			message.append("<channelNo>");
			message.append(mStrChannelNo);
			message.append("</channelNo>\r\n");
		}

		// pvrId and stbPvrId are independent: either, both or neither may appear, and nothing here
		// requires one of them.
		if (mStrPvrId != null) {
			message.append("<pvrId>");
			message.append(mStrPvrId);
			message.append("</pvrId>\r\n");
		}

		if (mStrStbPvrId != null) {
			message.append("<stbPvrId>");
			message.append(mStrStbPvrId);
			message.append("</stbPvrId>\r\n");
		}
		message.append("</UpdatePVRReq>\r\n");
		return message.toString();
	}
}

/*
 * Holds a new recording strategy and writes it as an UpdatePVRStrategyReq XML block. recordMode
 * and recordLengthMode are always written, and absolutLength is written only when it has been
 * given a value other than -1.
 */
package com.huawei.ott.tm.entity.r5.pvrmanage;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * r5 修改录像策略接口请求数据封装
 */
public class UpdatePVRStrategyReq implements RequestEntity {

	private static final long serialVersionUID = -4395644577164241732L;

	/**
	 * Both mode fields are written even at their default 0, since they have no unset marker.
	 */
	private int mIntRecordMode;
	private int mIntRecordLengthMode;
	/**
	 * Starts at -1 so that an untouched request leaves the absolutLength element out. Any other
	 * value, 0 included, is sent.
	 */
	private int mIntAbsolutLength = -1;

	public int getmIntRecordMode() {
		return mIntRecordMode;
	}

	public int getmIntRecordLengthMode() {
		return mIntRecordLengthMode;
	}

	public int getmIntAbsolutLength() {
		return mIntAbsolutLength;
	}

	public void setmIntRecordMode(int mIntRecordMode) {
		this.mIntRecordMode = mIntRecordMode;
	}

	public void setmIntRecordLengthMode(int mIntRecordLengthMode) {
		this.mIntRecordLengthMode = mIntRecordLengthMode;
	}

	public void setmIntAbsolutLength(int mIntAbsolutLength) {
		this.mIntAbsolutLength = mIntAbsolutLength;
	}

	public String envelopSelf() {
		StringBuilder message = new StringBuilder();
		message.append("<UpdatePVRStrategyReq>\r\n");

		message.append("<recordMode>");
		message.append(mIntRecordMode);
		message.append("</recordMode>\r\n");

		message.append("<recordLengthMode>");
		message.append(mIntRecordLengthMode);
		message.append("</recordLengthMode>\r\n");
		// For example, with the length at 90 the block gains <absolutLength>90</absolutLength>,
		// and with -1 it holds only the two mode elements.
		if (mIntAbsolutLength != -1) {
			message.append("<absolutLength>");
			message.append(mIntAbsolutLength);
			message.append("</absolutLength>\r\n");
		}
		message.append("</UpdatePVRStrategyReq>\r\n");
		return message.toString();
	}
}

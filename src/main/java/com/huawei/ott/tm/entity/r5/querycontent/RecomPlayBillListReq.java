/*
 * Carries a channel program-guide query (channel, time window, type, count and offset) and writes
 * it as a PlayBillListReq XML message through envelopSelf.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class RecomPlayBillListReq implements RequestEntity 
{
	private String mStrChannelId;
	
	private String mStrBeginTime;
	
	private String mStrEndTime;
	
	/**
	 * type and offset start at 0 and count at the int default 0, so all three are always written
	 * as numbers even when never set.
	 */
	private int mIntType = 0;
	
	private int mIntCount;
	
	private int mIntOffset = 0;
	
	private String pid;
	
	public String getPid()
    {
        return pid;
    }

    public void setPid(String pid)
    {
        this.pid = pid;
    }

	public String getStrChannelId() {
		return mStrChannelId;
	}

	public void setStrChannelId(String mStrChannelId) {
		this.mStrChannelId = mStrChannelId;
	}

	public String getStrBeginTime() {
		return mStrBeginTime;
	}

	public void setStrBeginTime(String mStrBeginTime) {
		this.mStrBeginTime = mStrBeginTime;
	}

	public String getStrEndTime() {
		return mStrEndTime;
	}

	public void setStrEndTime(String mStrEndTime) {
		this.mStrEndTime = mStrEndTime;
	}

	public int getIntType() {
		return mIntType;
	}

	public void setIntType(int mIntType) {
		this.mIntType = mIntType;
	}

	/**
	 * @return the mIntCount
	 */
	public int getIntCount() 
	{
		return mIntCount;
	}

	/**
	 * @param mIntCount the mIntCount to set
	 */
	public void setIntCount(int mIntCount) 
	{
		this.mIntCount = mIntCount;
	}

	/**
	 * @return the mIntOffset
	 */
	public int getIntOffset() 
	{
		return mIntOffset;
	}

	/**
	 * @param mIntOffset the mIntOffset to set
	 */
	public void setIntOffset(int mIntOffset) 
	{
		this.mIntOffset = mIntOffset;
	}

	@Override
	public String envelopSelf() 
	{
		StringBuilder message = new StringBuilder();
		
		// Every element, including the root's open and close tags, ends with \r\n. The string
		// fields are appended without a null test, so an unset channel or time is written as the
		// text null.
		message.append("<PlayBillListReq>\r\n");
		message.append("<channelid>");
		message.append(mStrChannelId);
		message.append("</channelid>\r\n");
		message.append("<begintime>");
		message.append(mStrBeginTime);
		message.append("</begintime>\r\n");
		message.append("<endtime>");
		message.append(mStrEndTime);
		message.append("</endtime>\r\n");
		message.append("<type>");
		// With type 1, count 20 and offset 40 this section reads <type>1</type>, <count>20</count>
		// and <offset>40</offset>, each on its own line.
		message.append(mIntType);
		message.append("</type>\r\n");
		message.append("<count>");
		message.append(mIntCount);
		message.append("</count>\r\n");
		message.append("<offset>");
		message.append(mIntOffset);
		message.append("</offset>\r\n");
		message.append("</PlayBillListReq>\r\n");
		
		return message.toString();
	}
}

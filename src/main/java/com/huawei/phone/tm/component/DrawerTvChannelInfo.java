/*
 * Holds one channel entry together with a programme's id, time, name and flags, as plain fields
 * with getters and setters and no logic of its own.
 */
package com.huawei.phone.tm.component;

import com.huawei.ott.tm.facade.entity.content.PlayBill;

public class DrawerTvChannelInfo
{
	private String channelNum;

	private String channelName;

	private String playbillTime;

	private String playbillName;

	private boolean isRemind;

	private boolean isLock;

	/**
	 * Starts false and changes only through its setter; neither constructor touches it.
	 */
	private boolean hasGetProContext = false;

	private String channelId;

	private String playbillId;

	/**
	 * Only set through its setter, since neither constructor takes a rating id; it is null until
	 * then.
	 */
	private String ratingId;

	/**
	 * Kept beside the separate playbillId, playbillTime and playbillName strings; setting it does
	 * not update them, and their setters do not update it.
	 */
	private PlayBill mPlayBill;

	/**
	 * Leaves every String and mPlayBill null and every flag false until setters run.
	 */
	public DrawerTvChannelInfo()
	{
	}

	/**
	 * Fills every field except ratingId, mPlayBill and hasGetProContext, which keep null and
	 * false.
	 */
	public DrawerTvChannelInfo(String channelId, String channelNum, String channelName, String playbillId,
			String playbillTime, String playbillName, boolean isRemind, boolean isLock)
	{
		this.channelId = channelId;
		this.channelNum = channelNum;
		this.channelName = channelName;
		this.playbillId = playbillId;
		this.playbillTime = playbillTime;
		this.playbillName = playbillName;
		this.isRemind = isRemind;
		this.isLock = isLock;
	}

	public String getChannelNum()
	{
		return channelNum;
	}

	public void setChannelNum(String channelNum)
	{
		this.channelNum = channelNum;
	}

	public String getChannelName()
	{
		return channelName;
	}

	public void setChannelName(String channelName)
	{
		this.channelName = channelName;
	}

	public String getPlaybillTime()
	{
		return playbillTime;
	}

	public void setPlaybillTime(String playbillTime)
	{
		this.playbillTime = playbillTime;
	}

	public String getPlaybillName()
	{
		return playbillName;
	}

	public void setPlaybillName(String playbillName)
	{
		this.playbillName = playbillName;
	}

	public boolean isRemind()
	{
		return isRemind;
	}

	public void setRemind(boolean isRemind)
	{
		this.isRemind = isRemind;
	}

	public boolean isLock()
	{
		return isLock;
	}

	public void setLock(boolean isLock)
	{
		this.isLock = isLock;
	}

	public String getChannelId()
	{
		return channelId;
	}

	public void setChannelId(String channelId)
	{
		this.channelId = channelId;
	}

	public String getPlaybillId()
	{
		return playbillId;
	}

	public void setPlaybillId(String playbillId)
	{
		this.playbillId = playbillId;
	}

	public String getRatingId()
	{
		return ratingId;
	}

	public void setRatingId(String ratingId)
	{
		this.ratingId = ratingId;
	}

	public boolean isHasGetProContext()
	{
		return hasGetProContext;
	}

	public void setHasGetProContext(boolean hasGetProContext)
	{
		this.hasGetProContext = hasGetProContext;
	}

	public PlayBill getmPlayBill()
	{
		return mPlayBill;
	}

	public void setmPlayBill(PlayBill mPlayBill)
	{
		this.mPlayBill = mPlayBill;
	}

}

package com.huawei.phone.tm.player.state;

import com.huawei.phone.tm.player.constants.EnumPlayerState;

/**
 * 播放器基类状态
 */
public abstract class PlayerState
{
	
	/**
	 * 暂停
	 * 
	 * @param playerStateControl playerStateControl.
	 */
	public abstract void pause(PlayerStateControl playerStateControl);
	
	/**
	 * seek.
	 * 
	 * 
	 * @param playerStateControl playerStateControl.
	 */
	public abstract void seek(PlayerStateControl playerStateControl);
	
	/**
	 * buffer.
	 * 
	 * 
	 * @param playerStateControl playerStateControl.
	 */
	public abstract void buffer(PlayerStateControl playerStateControl);
	
	/**
	 * 播放广告.
	 * 
	 * 
	 * @param playerStateControl playerStateControl.
	 */
	public abstract void playAdvertisement(PlayerStateControl playerStateControl);
	
	/**
	 * 播放.
	 * 
	 * @param playerStateControl playerStateControl.
	 */
	public abstract void play(PlayerStateControl playerStateControl);
	
	
	/**
	 * 状态.
	 * 
	 * @return 当前状态
	 */
	public abstract EnumPlayerState getState();
	
	/**
	 * 播放错误.
	 * 
	 * @param playerStateControl playerStateControl.
	 */
	public abstract void playError(PlayerStateControl playerStateControl);
	
	
	/**
	 * 播放结束.
	 * 
	 * @param playerStateControl playerStateControl.
	 */
	public abstract void playOver(PlayerStateControl playerStateControl);
	
}

/*
 * Idle state that PlayerStateControl.initPlayerState installs at the start. From here
 * playAdvertisement enters AdvertisementState, buffer enters BufferState and playError enters
 * PlayerErrorState.
 */
package com.huawei.phone.tm.player.state;

import com.huawei.phone.tm.player.constants.EnumPlayerState;

/**
 * 空闲状态
 */
public class IdleState extends PlayerState
{

	@Override
	public void pause(PlayerStateControl playerStateControl)
	{
		//do nothing
	}

	@Override
	public void seek(PlayerStateControl playerStateControl)
	{
		//do nothing
	}

	@Override
	public void buffer(PlayerStateControl playerStateControl)
	{
		PlayerState bufferState = new BufferState();
		playerStateControl.setPlayerState(bufferState);
	}

	@Override
	public void playAdvertisement(PlayerStateControl playerStateControl)
	{
		// 广告播放
		PlayerState adState = new AdvertisementState();
		playerStateControl.setPlayerState(adState);
	}

	/**
	 * Play is ignored here, so playback from idle has to go through buffer first; the BufferState
	 * that follows then accepts play.
	 */
	@Override
	public void play(PlayerStateControl playerStateControl)
	{
		//do nothing
	}

	@Override
	public EnumPlayerState getState()
	{
		return EnumPlayerState.IDLE_PLAYERSTATE;
	}

	@Override
	public void playError(PlayerStateControl playerStateControl)
	{
		// A play error while idle moves to PlayerErrorState.
		PlayerState errorState = new PlayerErrorState();
		playerStateControl.setPlayerState(errorState);
	}

	@Override
	public void playOver(PlayerStateControl playerStateControl)
	{
		//无效状态
	}

}

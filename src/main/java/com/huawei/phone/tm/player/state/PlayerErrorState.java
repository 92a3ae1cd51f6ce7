/*
 * Error state with no transitions: every event method here is empty. Once PlayerStateControl holds
 * this state, it keeps reporting PLAY_ERROR_PLAYERSTATE until initPlayerState or setPlayerState
 * replaces it from outside.
 */
package com.huawei.phone.tm.player.state;

import com.huawei.phone.tm.player.constants.EnumPlayerState;

/**
 * 播放错误状态
 */
public class PlayerErrorState extends PlayerState
{

	@Override
	public void pause(PlayerStateControl playerStateControl)
	{
		//do nothing
	}

	@Override
	public void seek(PlayerStateControl playerStateControl)
	{
		// do nothing
	}

	@Override
	public void buffer(PlayerStateControl playerStateControl)
	{
		// do nothing
	}

	@Override
	public void playAdvertisement(PlayerStateControl playerStateControl)
	{
		// do nothing
	}

	@Override
	public void play(PlayerStateControl playerStateControl)
	{
		// do nothing
	}

	@Override
	public EnumPlayerState getState()
	{
		return EnumPlayerState.PLAY_ERROR_PLAYERSTATE;
	}

	@Override
	public void playError(PlayerStateControl playerStateControl)
	{
		//播放错误.do nothing

	}

	@Override
	public void playOver(PlayerStateControl playerStateControl)
	{
		// do nothing
	}

}

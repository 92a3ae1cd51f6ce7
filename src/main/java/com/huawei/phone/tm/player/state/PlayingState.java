/*
 * Active playback state: pause moves to PauseingState, seek and buffer to BufferState, playError
 * to PlayerErrorState and playOver to PlayoverState. Play and playAdvertisement are ignored, so an
 * advertisement cannot start during playback.
 */
package com.huawei.phone.tm.player.state;

import com.huawei.phone.tm.player.constants.EnumPlayerState;

/**
 * 正在播放状态状态
 */
public class PlayingState extends PlayerState
{

	/**
	 * This is the only place where pause changes the state to paused, and
	 * PlayerStateControl.pause() returns true exactly when it reaches here.
	 */
	@Override
	public void pause(PlayerStateControl playerStateControl)
	{
		// 暂停
		PlayerState pauseingState = new PauseingState();
		playerStateControl.setPlayerState(pauseingState);
	}

	@Override
	public void seek(PlayerStateControl playerStateControl)
	{
		// seek
		PlayerState bufferState = new BufferState();
		playerStateControl.setPlayerState(bufferState);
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
		//do nothing
	}

	@Override
	public void play(PlayerStateControl playerStateControl)
	{
		//do nothing
	}

	@Override
	public EnumPlayerState getState()
	{
		return EnumPlayerState.PLAYING_PLAYERSTATE;
	}

	@Override
	public void playError(PlayerStateControl playerStateControl)
	{
		PlayerState playerErrorState = new PlayerErrorState();
		playerStateControl.setPlayerState(playerErrorState);
	}

	@Override
	public void playOver(PlayerStateControl playerStateControl)
	{
		// The end of playback leads to PlayoverState, unlike AdvertisementState, whose end returns
		// to IdleState.
		PlayerState playoverState = new PlayoverState();
		playerStateControl.setPlayerState(playoverState);
	}

}

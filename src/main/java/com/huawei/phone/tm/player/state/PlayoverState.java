/*
 * Finished-playback state: play restarts through BufferState and playAdvertisement enters
 * AdvertisementState. Pause, seek, buffer, playError and playOver are ignored.
 */
package com.huawei.phone.tm.player.state;

import com.huawei.phone.tm.player.constants.EnumPlayerState;

/**
 * 播放结束状态
 */
public class PlayoverState extends PlayerState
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
		// An advertisement after finished content runs in AdvertisementState, whose playOver then
		// returns the controller to IdleState.
		PlayerState adState = new AdvertisementState();
		playerStateControl.setPlayerState(adState);
	}

	@Override
	public void play(PlayerStateControl playerStateControl)
	{
		// Replay does not go straight to playing: it lands in BufferState, and a further play call
		// there reaches PlayingState.
		PlayerState bufferState = new BufferState();
		playerStateControl.setPlayerState(bufferState);
	}

	@Override
	public EnumPlayerState getState()
	{
		return EnumPlayerState.PLAYOVER_PLAYERSTATE;
	}

	@Override
	public void playError(PlayerStateControl playerStateControl)
	{
		// do nothing
	}

	@Override
	public void playOver(PlayerStateControl playerStateControl)
	{
		// do nothing
	}

}

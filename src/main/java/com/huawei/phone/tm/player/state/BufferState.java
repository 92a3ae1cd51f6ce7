/*
 * Buffering state: play leads to PlayingState and playError to PlayerErrorState. Pause, seek,
 * playAdvertisement and playOver are ignored, so a buffering player can only resume, buffer again
 * or fail.
 */
package com.huawei.phone.tm.player.state;

import com.huawei.phone.tm.player.constants.EnumPlayerState;

/**
 * 缓存状态
 */
public class BufferState extends PlayerState
{

	@Override
	public void pause(PlayerStateControl playerStateControl)
	{

	}

	@Override
	public void seek(PlayerStateControl playerStateControl)
	{

	}

	@Override
	public void buffer(PlayerStateControl playerStateControl)
	{
		// Replaces the current state with a new BufferState instance, so the reported state stays
		// BUFFERING_PLAYERSTATE.
		PlayerState bufferState = new BufferState();
		playerStateControl.setPlayerState(bufferState);
	}

	@Override
	public void playAdvertisement(PlayerStateControl playerStateControl)
	{
		// do nothing
	}

	@Override
	public void play(PlayerStateControl playerStateControl)
	{
		// 正常播放
		PlayerState playingState = new PlayingState();
		playerStateControl.setPlayerState(playingState);

	}

	@Override
	public EnumPlayerState getState()
	{
		return EnumPlayerState.BUFFERING_PLAYERSTATE;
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
		// 无效状态
	}

}

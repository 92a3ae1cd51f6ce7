/*
 * Paused state, reached from PlayingState.pause. Play resumes into PlayingState, seek and buffer
 * both move to BufferState, and playError moves to PlayerErrorState. Another pause,
 * playAdvertisement or playOver changes nothing.
 */
package com.huawei.phone.tm.player.state;

import com.huawei.phone.tm.player.constants.EnumPlayerState;

/**
 * 暂停中
 */
public class PauseingState extends PlayerState
{

	@Override
	public void pause(PlayerStateControl playerStateControl)
	{
		//do nothing
	}

	@Override
	public void seek(PlayerStateControl playerStateControl)
	{
		// Seeking while paused goes through buffering, so playback restarts only after a later
		// play call reaches BufferState.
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
		PlayerState playingState = new PlayingState();
		playerStateControl.setPlayerState(playingState);
	}

	@Override
	public EnumPlayerState getState()
	{
		return EnumPlayerState.PAUSEING_PLAYERSTATE;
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
		//do nothing
	}

}

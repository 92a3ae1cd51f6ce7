/*
 * Advertisement state of the player state machine: buffer, playError and playOver move the shared
 * PlayerStateControl to a new BufferState, PlayerErrorState or IdleState. Pause, seek and
 * playAdvertisement leave it unchanged.
 */
package com.huawei.phone.tm.player.state;

import com.huawei.phone.tm.player.constants.EnumPlayerState;

/**
 * 广告播放
 */
public class AdvertisementState extends PlayerState
{
	@Override
	public void pause(PlayerStateControl playerStateControl) {
		//do nothing
	}

	@Override
	public void seek(PlayerStateControl playerStateControl) {
		//do nothing
	}

	@Override
	public void buffer(PlayerStateControl playerStateControl) {
		PlayerState bufferState = new BufferState();
		playerStateControl.setPlayerState(bufferState);
	}

	@Override
	public void playAdvertisement(PlayerStateControl playerStateControl)
	{
		//do nothing
	}

	@Override
	public void play(PlayerStateControl playerStateControl) {
		// Re-registers this same instance, so play keeps the controller in the advertisement state
		// rather than moving it to PlayingState.
		playerStateControl.setPlayerState(this);
	}

	@Override
	public EnumPlayerState getState() {
		return EnumPlayerState.ADVERTISEMENT_PLAYERSTATE;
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
		// When an advertisement ends, the controller returns to idle, not to PlayoverState.
		PlayerState idleState = new IdleState();
		playerStateControl.setPlayerState(idleState);
	}

}

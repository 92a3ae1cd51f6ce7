/*
 * Holds the current PlayerState and forwards each player event to it, passing itself so the state
 * can install its successor through setPlayerState. initPlayerState or setPlayerState must run
 * first, because every other method dereferences the held state.
 */
package com.huawei.phone.tm.player.state;

import com.huawei.phone.tm.player.constants.EnumPlayerState;

/**
 * 播放状态控制类
 */
public class PlayerStateControl
{
	
	/**
	 * Written only by setPlayerState and initPlayerState; the states call setPlayerState during
	 * transitions.
	 */
	private PlayerState playerState;
	/**
	 * 设置播放状态.
	 * 
	 * 
	 * @param aplayerState
	 *            .
	 */
	public void setPlayerState(PlayerState aplayerState)
	{
		this.playerState = aplayerState;
	}
	
	/**
	 * 获取当前播放状态.
	 * 
	 * 
	 * @return 当前状态.
	 */
	public EnumPlayerState getState()
	{
		return playerState.getState();
	}
	
	
	/**
	 * 是否处于buffer状态.
	 * 
	 * 
	 * @return true or false.
	 */
	public boolean isBuffering()
	{
		if (EnumPlayerState.BUFFERING_PLAYERSTATE == getState())
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	/**
	 * 初始化播放状态为IDLE.
	 */
	public void initPlayerState()
	{
		this.playerState  = new IdleState();
	}
	
	/**
	 * 暂停.
	 * 
	 * 
	 * @return true or false.
	 */
	public boolean pause()
	{
		// Returns true only when the player was playing, in which case PlayingState moves to
		// PauseingState. In any other state, buffer is sent instead and false is returned; for
		// example, IdleState switches to BufferState, while PlayerErrorState stays unchanged.
		boolean bpuase = true;
		if (EnumPlayerState.PLAYING_PLAYERSTATE == getState())
		{
			playerState.pause(this);
		}
		else
		{
			playerState.buffer(this);
			bpuase = false;
		}
		return bpuase;
	}
	
	/**
	 * 暂停.
	 * 
	 * 
	 * @param bPause
	 */
	public void pause(Boolean bPause)
	{
		// The Boolean is auto-unboxed, so a null argument throws NullPointerException. True sends
		// pause and false sends buffer, whatever the current state is.
		if (bPause)
		{
			playerState.pause(this);
		}
		else
		{
			playerState.buffer(this);
		}
	}
	
	/**
	 * 播放.
	 */
	public void play()
	{
		playerState.play(this);
	}
	
	/**
	 * seek.
	 */
	public void seek()
	{
		playerState.seek(this);
	}
	
	
	/**
	 * buffer.
	 */
	public void buffer()
	{
		playerState.buffer(this);
	}
	
	/**
	 * 播放广告.
	 */
	public void playAdvertisement()
	{
		playerState.playAdvertisement(this);
	}
	
	/**
	 * 播放结束.
	 */
	public void playOver()
	{
		playerState.playOver(this);
	}
	
	/**
	 * 播放错误.
	 */
	public void playError()
	{
		playerState.playError(this);
	}
	
}

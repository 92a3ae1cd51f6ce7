/*
 * Keeps player activities on one static stack shared by the whole process. addPlayer pushes an
 * activity; getMediaPlayer pops, so each call returns and removes the most recently added one, or
 * returns null when the stack is empty.
 */
package com.huawei.phone.tm.player.util;

import com.huawei.phone.tm.player.activity.MediaPlayerActivity;

import java.util.Stack;

/**
 * 保存播放器对象
 * 
 */
public class PlayerInstanceUtil
{
	private static Stack<MediaPlayerActivity> playerStack = new Stack<MediaPlayerActivity>();
	
	public static void addPlayer(MediaPlayerActivity mp)
	{
		if (null != playerStack)
		{
			playerStack.push(mp);
		}
	}
	
	public static MediaPlayerActivity getMediaPlayer()
	{
		if ((null != playerStack) && (!playerStack.isEmpty()))
		{
			return playerStack.pop();
		}
		return null;
	}
	
}

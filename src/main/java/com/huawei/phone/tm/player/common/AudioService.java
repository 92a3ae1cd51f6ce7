/*
 * Converts percentages from 0 to 100 into steps of the music stream volume and back, working
 * through the AudioManager given at construction. Both setters store the level they compute in
 * volume, and setMute(false) restores that level. Muting and unmuting therefore return to the last
 * level set.
 */
package com.huawei.phone.tm.player.common;

import android.media.AudioManager;

import com.huawei.ott.tm.utils.Logger;

/**
 * 控制系统音量的类
 */
public class AudioService {
	private AudioManager audioManager;
	/**
	 * Last music level in device steps, not a percentage; it holds 50 until a setter runs.
	 */
	double volume = 50;

	public AudioService(AudioManager audio) {
		audioManager = audio;
	}

	public void setStreamVolume(String voice) {
		int maxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The multiply runs in int before the float divide; e.g. max 15 and voice "40" give 600 /
		// 100.0 = 6.0, applied as step 6. A non-numeric string throws NumberFormatException.
		volume = maxVolume * (Integer.parseInt(voice)) / 100.0f;
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume, 0);
	}

	public void setStreamVolumeNoUi(String voice) {
		int maxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		volume = maxVolume * (Integer.parseInt(voice)) / 100.0f;
		// Flag 0 applies the change without showing the system volume panel, the same as
		// setStreamVolume.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume, 0);
	}

	/**
	 * Acts on the music stream and shows the system UI. A null bMute throws on
	 * unboxing.
	 */
	public void setMute(Boolean bMute) {
		if (bMute) {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,
					AudioManager.FLAG_SHOW_UI);
		} else {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume,
					AudioManager.FLAG_SHOW_UI);
		}

	}

	/**
	 * 获取系统的默认音量,现在使用铃声音量替代
	 */
	public int getDefaultVoice() {
		int sytemMaxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
		int systemCurrentVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_SYSTEM);
		Logger.d("AudioService",
				"AudioService system volume max" + sytemMaxVolume
						+ "system volume current" + systemCurrentVolume);

		int musicMaxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int musicCurrentVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		Logger.d("AudioService",
				"AudioService music volume max" + musicMaxVolume
						+ "music volume current" + musicCurrentVolume);

		int ringMaxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_RING);
		int ringCurrentVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_RING);
		Logger.d("AudioService",
				"AudioService ring volume max" + ringMaxVolume
						+ "ring volume current" + ringCurrentVolume);

		// Only the ring stream decides the result, and the system and music readings are only
		// logged. Example: ring 5 of max 7 gives 500 / 7 = 71.4, truncated to 71.
		return (int) (ringCurrentVolume * 100.0F / ringMaxVolume);
	}

	/**
	 * 获取当前音量，用于调节音量seekbar
	 */
	public int getAjusetVoice() {
		int musicMaxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int musicCurrentVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		Logger.d("AudioService",
				"AudioService music volume max" + musicMaxVolume
						+ "music volume current" + musicCurrentVolume);

		// Same percentage conversion as getDefaultVoice but for the music stream, truncated toward
		// zero.
		return (int) (musicCurrentVolume * 100.0F / musicMaxVolume);
	}
}

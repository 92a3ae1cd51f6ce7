/*
 * Keeps one shared instance that routes an advertisement start and the content screen that follows
 * it. play stores the calling activity and the target class, and playOver opens that class once
 * and then clears it. As an Observer it takes memory proxy events, which request the ad address,
 * start AdPlayerActivity or go straight to playOver. It also takes player proxy events and
 * forwards them to the AdPlayerActivity registered through setPlayerInstance.
 */
package com.huawei.phone.tm.player.common;

import android.app.Activity;
import android.content.Intent;

import com.huawei.phone.tm.player.activity.AdPlayerActivity;
import com.huawei.phone.tm.player.constants.EnumMemProxyEventId;
import com.huawei.phone.tm.player.constants.EnumObservableId;
import com.huawei.phone.tm.player.constants.EnumPEPlayerProxyEventId;
import com.huawei.phone.tm.player.event.MemProxyEvent;
import com.huawei.phone.tm.player.event.PEPlayerEvent;
import com.huawei.phone.tm.player.observer.OttObservable;
import com.huawei.phone.tm.player.proxy.AdMemProxy;

import java.util.Observable;
import java.util.Observer;

/**  
 * 播放广告的类 
 */
public class PlayAD implements Observer {

	private static final boolean bShowAd = false;
	Class<?> activityClass = null;
	private static PlayAD ad = null;
	Activity instance;
	AdMemProxy proxy;
	String adUrl;
	private boolean bReadyForVodList;
	private AdPlayerActivity playerActivity;

	private PlayAD() {

	}

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized PlayAD getInstance() {
		if (ad == null) {
			ad = new PlayAD();
		}
		return ad;
	}

	public void play(Activity activity) {
		this.instance = activity;
		playOver();
	}

	/**
	 * The class is stored before play(activity) runs, because that call goes to playOver at once.
	 */
	public void play(Activity activity, Class<?> mediaClass) {
		this.activityClass = mediaClass;
		play(activity);
	}

	private void getAdContentUrl() {
		if (proxy != null) {
			proxy.requestAdPlayUrl();
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		if (observable != null) {
			// The observable must be an OttObservable, and the data is then cast to the event type
			// that matches its id, so a mismatched pair throws ClassCastException.
			EnumObservableId observableId = ((OttObservable) observable)
					.getObservableId();

			switch (observableId) {
			case MEM_PROXY_OBSERVABLEID:
				MemProxyEvent memEvent = (MemProxyEvent) data;
				handleMemEvent(memEvent);
				break;
			case PE_PLAYER_PROXY_OBSERVABLEID:
				PEPlayerEvent playerEvent = (PEPlayerEvent) data;
				handlePEPlayerEvent(playerEvent);
				break;
			default:
				break;
			}

		}
	}

	/**
	 * 处理内存代理广播来的事件
	 */
	private void handleMemEvent(MemProxyEvent event) {
		EnumMemProxyEventId eventId = event.getId();

		switch (eventId) {
		case READY_FOR_PLAY:
			handleReadyForPlayEvent();
			break;
		case READY_FOR_AD_LIST_EVENT:
			handleAdListReadyEvent();
			break;
		case NO_AD_EVENT:
			handleNoAdEvent();
			break;
		default:
			break;
		}
	}

	/**
	 * 处理PEPlayerProxy广播来的事件
	 */
	private void handlePEPlayerEvent(PEPlayerEvent event) {
		EnumPEPlayerProxyEventId eventId = event.getId();

		switch (eventId) {
		case PLAY_ERROR_EVENT:
			// playerActivity is used without a null check, so it must be registered through
			// setPlayerInstance before any player event arrives.
			playerActivity.playError();
			break;
		case START_BUFFERING_EVENT:
			playerActivity.startBuffering();
			break;
		case END_BUFFERING_EVENT:
			playerActivity.endBuffering();
			break;
		case UPDATE_BUFFERING_PERCENT_EVENT:
			playerActivity.updateBufferingPercent();
			break;
		case END_PLAY_EVENT:
			playerActivity.endPlay();
			break;
		case START_PLAYING_EVENT:
			playerActivity.startPlay(event.getMessage());
			break;
		case LOAD_SO_ERROR_EVENT:
			playerActivity.loadSOError();
			break;
		default:
			break;
		}
	}

	void handleAdListReadyEvent() {
		// Marks the ad list as ready, then asks the proxy for the ad address; with no proxy
		// nothing is requested.
		bReadyForVodList = true;
		getAdContentUrl();
	}

	void handleReadyForPlayEvent() {
		if (proxy != null) {
			// With no proxy, adUrl keeps its previous value. AdPlayerActivity is started either
			// way, and the address stays readable through getPlayUrl.
			adUrl = proxy.getUrl();
		}

		Intent intent = new Intent(instance, AdPlayerActivity.class);
		instance.startActivity(intent);
	}

	void handleNoAdEvent() {
		playOver();
	}

	public void playOver() {
		if (activityClass != null && instance != null) {
			Intent intent = new Intent(instance, activityClass);

			instance.startActivity(intent);
			// Clearing the class makes any later playOver call do nothing until play sets a new
			// target.
			activityClass = null;
		}
	}

	public void setPlayerInstance(AdPlayerActivity playerInsance) {
		this.playerActivity = playerInsance;
	}

	public String getPlayUrl() {
		return adUrl;
	}
}

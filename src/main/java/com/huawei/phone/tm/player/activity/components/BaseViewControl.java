/*
 * Base listener and event source for player UI parts: it extends OttObservable, has empty click
 * handling and a touch handler that does not consume, and offers helpers that pack an event id
 * plus an optional volume, seek or chapter value into a UserEvent. Every helper ends in
 * sendEvent(UserEvent), which calls setChanged before notifyObservers.
 */
package com.huawei.phone.tm.player.activity.components;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.phone.tm.player.constants.EnumObservableId;
import com.huawei.phone.tm.player.constants.EnumUserEventId;
import com.huawei.phone.tm.player.event.UserEvent;
import com.huawei.phone.tm.player.observer.OttObservable;

public class BaseViewControl extends OttObservable implements
		View.OnClickListener, View.OnTouchListener {
	public BaseComponentsView baseview;

	public BaseViewControl(BaseComponentsView component) {
		baseview = component;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
	
	/**
	 * Get the unique ID for this observable.
	 * 
	 * @return
	 * @see com.huawei.phone.tm.player.constants.EnumObservableId
	 */
	@Override
	public EnumObservableId getObservableId() {
		// Every instance, and any subclass not overriding this, reports the same player activity
		// id.
		return EnumObservableId.PLAYER_ACTIVITY_OBSERVABLEID;
	}
	
	public void sendEvent(EnumUserEventId id) {
		UserEvent userEvent = new UserEvent();
		userEvent.setId(id);
		sendEvent(userEvent);
	}

	public void sendVoiceSeekbarEvent(EnumUserEventId id, int voice) {
		UserEvent userEvent = new UserEvent();
		userEvent.setId(id);
		userEvent.setVoice(Integer.toString(voice));
		sendEvent(userEvent);
	}

	public void sendTimeSeekbarEvent(EnumUserEventId id,
			int position, boolean bStopTrack, boolean bend) {
		UserEvent userEvent = new UserEvent();
		userEvent.setId(id);
		// Numbers travel as strings; bStopTrack marks the end of a drag and bend a seek at or past
		// the end, as BarViewControl sets them.
		userEvent.setSeekPosition(Integer.toString(position));
		userEvent.setTrackStop(bStopTrack);
		userEvent.setBend(bend);
		sendEvent(userEvent);
	}

	public void sendChapterEvent(EnumUserEventId id, int chapterId) {
		UserEvent userEvent = new UserEvent();
		userEvent.setId(id);
		userEvent.setChapterId(chapterId);
		sendEvent(userEvent);
	}

	public void sendEvent(UserEvent userEvent) {
		setChanged();
		notifyObservers(userEvent);
	}

}

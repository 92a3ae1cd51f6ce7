/*
 * Turns user input on the player control bar into UserEvent notifications: clicks, seek bar drags,
 * touches on the bar and bitrate radio changes each map to an EnumUserEventId sent through the
 * inherited send helpers. Alongside those events it keeps small UI state in step: the mute flag
 * and the volume to restore, the last dragged time position, and the checked bitrate id that
 * onCheckedChanged compares against. PlayerControlBar creates one instance, registers it on its
 * widgets and calls setPresentVoiceStatus and changeVoicePic from setVolume. changeToAuto must set
 * canSetProxy before checking Auto so that the resulting checked-change callback is absorbed.
 */
package com.huawei.phone.tm.player.activity.components;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.player.constants.EnumUserEventId;
import com.huawei.phone.tm.player.event.UserEvent;
import com.huawei.uicommon.tm.util.DealSecondClickUtil;
import com.huawei.uicommon.tm.util.GMKProfileUtil;

public class BarViewControl extends BaseViewControl implements SeekBar.OnSeekBarChangeListener,RadioGroup.OnCheckedChangeListener {
	/**
	 * Last time-bar position from a user drag; onStopTrackingTouch reads it to decide whether the
	 * seek reached the end, and resets it to 0 after an end seek.
	 */
	int timeProgress = 0;
	/**
	 * Volume to restore on unmute; updated on every user drag of the volume bar and by setVolume,
	 * and left as it is when muting through the button.
	 */
	private int lastVoiceProgress = 0;
	

    private PlayerControlBar barView;
    
    private boolean isMute = false;
    
    /**
     * Used on unmute when the remembered level is 0 or less, e.g. after the user dragged the bar
     * down to 0.
     */
    private static final int defaultVoiceProgress = 10;  
   
    // when set by changeToAuto() on version 1, the next checked-change callback is skipped
    private boolean canSetProxy = false;

	/**
	 * id of the currently checked bitrate radio button
	 */
	public int currentCheckId = 0;

	/**
	 * The cast expects a PlayerControlBar, whose public widgets every handler here reaches through
	 * barView.
	 */
	public BarViewControl(BaseComponentsView baseview) {
		super(baseview);
		barView = (PlayerControlBar)baseview;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.media_play_pre:
				media_play_pre();
				break;
			case R.id.media_pause:
			case R.id.media_middle_pause:
				handlePauseEvent();
				break;
			case R.id.media_play_next:
				// Next is skipped when DealSecondClickUtil.isFastDoubleClick(1000) reports a
				// repeat click; previous gets the same check in media_play_pre.
				if (!DealSecondClickUtil.isFastDoubleClick(1000)) {
					handleNextPlayEvent();
				}
				break;
			case R.id.media_voice_control:
				handleVoicePressEvent();
				break;
			case R.id.media_btn_fullscreen:			    
				handleSyncPlayEvent();
				break;
			case R.id.media_bitrate_choise_layout:
			case R.id.media_auto_bitrate:
				handleShowBitrateSelectGroupEvent();
				break;
				//应该当已经按下了延时事件且在播放器显示的状态下，点击屏幕其他地方。要延时隐藏popview
			default:
				// Reached by every other registered view, including the Auto radio button and the
				// bitrate buttons made in PlayerControlBar.createRadioButton, since their ids are
				// not listed above.
				hideViewAfterOneSecond();
			break;

		}

	}
	
	private void media_play_pre(){
		if (!DealSecondClickUtil.isFastDoubleClick(1000)) {
			handlePrePlayEvent();
		}
	
	}
	
	private void handlePrePlayEvent(){
		sendEvent(EnumUserEventId.PRE_PLAY_EVENT);
	}

	private void handlePauseEvent() {
		sendEvent(EnumUserEventId.PAUSE_EVENT);
	}

	private void handleNextPlayEvent(){
		sendEvent(EnumUserEventId.NEXT_PLAY_EVENT);
	}
	
	/**
	 * Only GONE counts as hidden, so an INVISIBLE list is also set to GONE; the arrow background
	 * follows the list, and SHOW_CHANGE_BITRATE_EVENT goes out in both cases.
	 */
	private void handleShowBitrateSelectGroupEvent(){
		if (barView.radioGroupBitRate.getVisibility() == View.GONE) {
			barView.radioGroupBitRate.setVisibility(View.VISIBLE);
			barView.textBitrateSelect.setBackgroundResource(R.drawable.auto_down);
		} else {
			barView.radioGroupBitRate.setVisibility(View.GONE);
			barView.textBitrateSelect.setBackgroundResource(R.drawable.auto);
		}
		sendEvent(EnumUserEventId.SHOW_CHANGE_BITRATE_EVENT);
	}
	
	private void handleSyncPlayEvent(){
		sendEvent(EnumUserEventId.SYNC_PLAY_EVENT);
	}
	
	private void handleVoicePressEvent(){
		// Example: the user drags to 35, taps to mute (bar and event go to 0, lastVoiceProgress
		// stays 35), taps again and the bar returns to 35; had the drag ended at 0, unmute would
		// restore 10.
		if (isMute) {
			if (lastVoiceProgress <= 0) {
				lastVoiceProgress = defaultVoiceProgress;
			}
			isMute = false;
			changeVoicePic(isMute);
			// setProgress from code reaches onProgressChanged with fromUser false, which returns
			// early, so the volume event has to be sent explicitly next.
			barView.seekBarVoice.setProgress(lastVoiceProgress);
			sendVoiceSeekbarEvent(EnumUserEventId.VOICE_CHANGE_EVENT, lastVoiceProgress);
		} else {
			isMute = true;
			changeVoicePic(isMute);
			barView.seekBarVoice.setProgress(0);
			sendVoiceSeekbarEvent(EnumUserEventId.VOICE_CHANGE_EVENT, 0);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only user drags are reported; progress set from code, by setVolume or the mute button,
		// sends no event from here.
		if (!fromUser) {
			return;
		}
		switch (seekBar.getId()) {
			case R.id.media_seekbar:
				handleTimeChangedEvent(progress);
				break;
			case R.id.media_voice_seekbar:				
				setPresentVoiceStatus(progress);
				changeVoicePic(progress <= 0);
				handleVoiceChangedEvent(progress);
				break;
		}
	}
	
	private void handleVoiceChangedEvent(int progress){

		sendVoiceSeekbarEvent(EnumUserEventId.VOICE_CHANGE_EVENT, progress);
	}
	
	private void handleTimeChangedEvent(int progress){

		timeProgress = progress;
		// Sent on every drag step with trackStop and bend false; the final seek with trackStop
		// true comes from onStopTrackingTouch.
		sendTimeSeekbarEvent(EnumUserEventId.SEEK_EVENT, timeProgress, false, false);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {	
		switch (seekBar.getId()) {
			case R.id.media_seekbar:
				int nMax = seekBar.getMax();
				Logger.d("MediaPlayer->seekBar->max = " +nMax + ", timeProgress= " +timeProgress);
				// A drag ending at or past the bar's max, e.g. max 3600 and timeProgress 3600, is
				// sent with bend true; timeProgress is then reset to 0, so a later stop with no
				// drag in between sends position 0 with bend false.
				if (Integer.valueOf(timeProgress) >= nMax) {
					sendTimeSeekbarEvent(EnumUserEventId.SEEK_EVENT, timeProgress, true, true);                       
					timeProgress = 0;
				} else {
					sendTimeSeekbarEvent(EnumUserEventId.SEEK_EVENT, timeProgress, true, false);
				}
				break;
			case R.id.media_voice_seekbar:
				sendEvent(EnumUserEventId.VOICE_TOUCH_END_EVENT);
				break;
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
	    sendEvent(EnumUserEventId.TOUCH_CONTROL_BAR_EVENT);
		// Returning true consumes every touch on the bar, so the bar view's own touch handling
		// does not run.
		return true;
	}
	
   @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        
        // On version 1 a pending canSetProxy flag from changeToAuto absorbs this one callback: the
        // new id is recorded but nothing is saved or sent.
        if (1 == ConfigDataUtil.getInstance().getVersion()) {
            if(canSetProxy){
            	canSetProxy = false;
            	currentCheckId = checkedId;
                return;
            }
            
        }
        
        // Re-checking the current id, as can happen when productRadioButton re-adds the checked
        // button, does nothing.
        if (currentCheckId == checkedId) {
            return;
        } else {
            int lastCheckId = currentCheckId;
            currentCheckId = checkedId;
            // The new id is saved before the edge cases below, so it is stored even when they
            // return without sending an event.
            SharedPreferenceUtil.saveBiterateSharedPreferences(checkedId);
            // In a group built by productRadioButton the first and last children are buttons with
            // separators between; a jump from last to first only relabels with the first id's
            // profile, and from first to last only relabels as auto, both without a bitrate event.
            if (group.getChildAt(0).getId() == checkedId) {                
                if (lastCheckId == group.getChildAt(group.getChildCount()-1).getId()) {                    
                    barView.textBitrateSelect.setText(GMKProfileUtil.profile(checkedId));
                    return;
                }                
            } else if (group.getChildAt(group.getChildCount()-1).getId() == checkedId){
                if (lastCheckId == group.getChildAt(0).getId()) {                    
                    barView.textBitrateSelect.setText(R.string.auto);
                    return;
                }                    
            }
            UserEvent event = new UserEvent();
            event.setId(EnumUserEventId.CHANGE_BITRATE_EVENT);
            // Version 0 passes the checked id itself as the bitrate; other versions go through
            // chinaLandChecked, and the event is sent either way.
            if (ConfigDataUtil.getInstance().getVersion() == 0) {                
                foriengeChecked(event, checkedId);               
            } else {
                chinaLandChecked(event, checkedId);
            }
            sendEvent(event);
        }
        
    }
   private void foriengeChecked(UserEvent event, int checkedId) {
       
       // Id 0 is the Auto button, because createRadioButton gives each button its bitrate value as
       // id and labels 0 as auto; e.g. checking the button made for 1500 sends bitrate 1500.
       if (checkedId == 0) {
           barView.textBitrateSelect.setText(R.string.auto);                            
       } else {
           barView.textBitrateSelect.setText(GMKProfileUtil.profile(checkedId));           
       }
       event.setBitrate(checkedId);
   }
	
	private void chinaLandChecked(UserEvent event, int checkedId) {
	    // Only the layout's media_Auto button sets the label and bitrate 0 here; any other id
	    // leaves the event's bitrate unset by this method.
	    switch(checkedId) {
        case R.id.media_Auto:
            barView.textBitrateSelect.setText(barView.playerActivity.getResources().getString(R.string.auto));
            event.setBitrate(0);
            break;
        default:
            break;
        }
	}
	
	 /**
	  * Built without a Looper argument, so it runs on the thread that creates this control; any
	  * message closes the bitrate list, restores its background and enables the group again.
	  */
	 private Handler hanlde = new Handler() {
	        public void handleMessage(android.os.Message msg) {
	            barView.radioGroupBitRate.setVisibility(View.GONE);
	            barView.textBitrateSelect.setBackgroundResource(R.drawable.auto);
	            barView.radioGroupBitRate.setEnabled(true);
	        };
	    };
	    
        /**
         * 当前界面的其它地方被点击的时候隐藏新加入的popview
         */
        private void hideViewAfterOneSecond() {
            
            // The group stays disabled until the delayed message runs 200 ms later.
            barView.radioGroupBitRate.setEnabled(false);
            hanlde.sendEmptyMessageDelayed(0, 200);
                
                                    
        }
        
	public void changeVoicePic(boolean mute) {
		if (mute) {
			barView.btnVoiceControl.setImageResource(R.drawable.mute);			
		} else {
			barView.btnVoiceControl.setImageResource(R.drawable.icon_vol);
		}
	}

	 public void changeToAuto() {	     
	     // Set before the check change below, so onCheckedChanged can consume the flag. Not set
	     // when Auto is already checked, because then no callback follows.
	     canSetProxy = !barView.radioButtonAuto.isChecked();
	     barView.radioButtonAuto.setChecked(true);
	     //update the title of auto change button
	     barView.textBitrateSelect.setText(barView.playerActivity.getResources().getString(R.string.auto));
	            
	    }
	    
	  /**
	   * Derives the mute flag from the level, 0 or less meaning muted; a level of 0 is still
	   * stored, and handleVoicePressEvent replaces it by the default on unmute.
	   */
	  public void setPresentVoiceStatus(int voice) {
            
            lastVoiceProgress = voice;
            if (voice <= 0) {
                    isMute = true;
            } else {
                    
                    isMute = false;
            }
            
    }
 
}

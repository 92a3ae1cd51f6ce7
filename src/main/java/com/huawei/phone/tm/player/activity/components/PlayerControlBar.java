/*
 * Builds the player control bar from the activity's layout: it looks up each widget, wires them to
 * one BarViewControl, fills the bitrate radio group from a list of bitrate values, and switches
 * sets of controls between enabled and disabled looks. Lookup and wiring both run from the
 * BaseComponentsView constructor, initViews before setListeners, so listeners are attached to
 * widgets already found and the initial setup fires no events. barCtrl exists only after
 * setListeners, and productRadioButton, setVolume and the BarViewControl handlers rely on it and
 * on these public fields. show and hide both close the bitrate list.
 */
package com.huawei.phone.tm.player.activity.components;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.player.activity.MediaPlayerActivity;
import com.huawei.uicommon.tm.util.GMKProfileUtil;

import java.util.ArrayList;

public class PlayerControlBar extends BaseComponentsView {

	public RelativeLayout mInfoLayout, mSubtitleLayout, mAudioLayout;
	public RelativeLayout mInfoView, mSubtitleView, mSubAudioView;
	public ScrollView mScrollViewInfo ;
	public RelativeLayout relativeChannel;
    public RelativeLayout relativePlayerCtrlBar;
    public TextView textChanleName;
    public LinearLayout linearMeidaPopview;
    public TextView seekbarPopviewText;
    public TextView downloadBitRateText;
    public Button mButtonDrawer;
    public ImageButton btnVoiceControl;
    public ImageButton btnPlayPre;
    public ImageButton btnPlayPause;
    public ImageButton btnPlayNext;
    public ImageButton btnFullScreen;
    public TextView textBeginTime;
    public TextView textEndTime;
    public SeekBar seekBarTime;
    public SeekBar seekBarVoice;
    public RelativeLayout relativeVoiceControl;
    public ImageView midPauseImg;
    public TextView textBitrateSelect;
    public RelativeLayout relativeBitrateSelect;
    public BarViewControl barCtrl;
    public RadioButton radioButtonAuto;
    public RadioGroup radioGroupBitRate;
    
    public RadioButton radioButtonHd;
    public RadioButton radioButtonSd;
    public ImageView imgSdLine;
    public ImageView imgHdLine;
    public TextView mSubtitleName;
	/**
	 * initViews and setListeners run inside super(), before this class's field initializers; none
	 * of the fields has one, so the values set there survive, and adding an initializer would
	 * overwrite them.
	 */
	public PlayerControlBar(MediaPlayerActivity baseview) {
		super(baseview);
	}

	/**
	 * Every lookup goes through the activity, so its content view must already be set when this
	 * bar is constructed.
	 */
	@Override
	public void initViews() {
	   mInfoLayout = (RelativeLayout) playerActivity.findViewById(R.id.media_info_layout);
	   mInfoView = (RelativeLayout) playerActivity.findViewById(R.id.info_view_id);
	   mScrollViewInfo = (ScrollView)playerActivity.findViewById(R.id.scrollview_info);
	   mSubtitleLayout = (RelativeLayout) playerActivity.findViewById(R.id.subtitles_info_layout);
	   mSubtitleView = (RelativeLayout) playerActivity.findViewById(R.id.info_view_subtitle);
	   mAudioLayout = (RelativeLayout) playerActivity.findViewById(R.id.audio_info_layout);
	   mSubAudioView = (RelativeLayout) playerActivity.findViewById(R.id.info_view_audio);
	   
	   
	   relativePlayerCtrlBar = (RelativeLayout) playerActivity.findViewById(R.id.meida_rootbar);
	   linearMeidaPopview = (LinearLayout) playerActivity.findViewById(R.id.meida_popview);
	   seekbarPopviewText = (TextView) playerActivity.findViewById(R.id.media_seekbar_popview);
	   downloadBitRateText = (TextView) playerActivity.findViewById(R.id.media_download_bitrate);
	   mButtonDrawer = (Button) playerActivity.findViewById(R.id.media_panelHandle);
       btnVoiceControl = (ImageButton) playerActivity
               .findViewById(R.id.media_voice_control);
       btnPlayPre = (ImageButton) playerActivity
               .findViewById(R.id.media_play_pre);
       btnPlayPause = (ImageButton) playerActivity
               .findViewById(R.id.media_pause);
       btnPlayNext = (ImageButton) playerActivity
               .findViewById(R.id.media_play_next);
       btnFullScreen = (ImageButton) playerActivity
               .findViewById(R.id.media_btn_fullscreen);
       textBeginTime = (TextView) playerActivity
               .findViewById(R.id.media_beginTime);
       textEndTime = (TextView) playerActivity.findViewById(R.id.media_endtime);
       seekBarTime = (SeekBar) playerActivity.findViewById(R.id.media_seekbar);
       seekBarVoice = (SeekBar) playerActivity
               .findViewById(R.id.media_voice_seekbar);
       relativeVoiceControl = (RelativeLayout)playerActivity
               .findViewById(R.id.media_voice_laytout);
       midPauseImg = (ImageView) playerActivity.findViewById(R.id.media_middle_pause);
       textBitrateSelect = (TextView) playerActivity.findViewById(R.id.media_auto_bitrate);
       relativeBitrateSelect = (RelativeLayout) playerActivity.findViewById(R.id.media_bitrate_choise_layout);
       radioGroupBitRate = (RadioGroup) playerActivity.findViewById(R.id.media_BitRate);
       radioButtonAuto = (RadioButton) playerActivity.findViewById(R.id.media_Auto);
       // Auto is checked before setListeners attaches the group listener, so this check sends no
       // bitrate event and BarViewControl.currentCheckId keeps its starting value of 0.
       radioButtonAuto.setChecked(true);
       seekbarPopviewText.setVisibility(View.INVISIBLE);
       // The download speed text is shown only when the config exists and its flag is exactly "1";
       // otherwise it keeps the layout's visibility.
       if (ConfigDataUtil.getInstance().getConfig() != null) {
            if (ConfigDataUtil.getInstance().getConfig().getIsDownloadSpeed() != null) {
                if ("1".equals(ConfigDataUtil.getInstance().getConfig()
                        .getIsDownloadSpeed())) {
                    downloadBitRateText.setVisibility(View.VISIBLE);
                }
            }
       }
       setDefaultVoiceControl();
	}
	private void setDefaultVoiceControl(){
		// Volume runs from 0 to 100 and ends full; no listener is attached yet, so neither call
		// reaches BarViewControl, whose remembered volume stays 0 until a drag or setVolume.
		seekBarVoice.setMax(100);
		seekBarVoice.setProgress(0);
		seekBarVoice.setProgress(100);
	}

	@Override
	public void setListeners() {
		// One controller serves all widgets, so clicks, drags, touches and checked changes meet in
		// BarViewControl's switches on view id; the bitrate buttons get their click listener later
		// in createRadioButton.
		barCtrl = new BarViewControl(this);
		btnFullScreen.setOnClickListener(barCtrl);
		btnPlayPause.setOnClickListener(barCtrl);
		btnPlayNext.setOnClickListener(barCtrl);
        btnPlayPre.setOnClickListener(barCtrl);
		btnVoiceControl.setOnClickListener(barCtrl);
		seekBarTime.setOnSeekBarChangeListener(barCtrl);
		seekBarVoice.setOnSeekBarChangeListener(barCtrl);
		relativePlayerCtrlBar.setOnTouchListener(barCtrl);
		textBitrateSelect.setOnClickListener(barCtrl);
		relativeBitrateSelect.setOnClickListener(barCtrl);
		radioButtonAuto.setOnClickListener(barCtrl);
		midPauseImg.setOnClickListener(barCtrl);
		radioGroupBitRate.setOnCheckedChangeListener(barCtrl);
	}
    
	/**
	 * Locks seeking, pause and the bitrate selector and dims the drawer handle; other buttons keep
	 * their current state.
	 */
	public void disable() {
		this.seekBarTime.setEnabled(false);		
		this.btnPlayPause.setEnabled(false);
		this.btnPlayPause.setClickable(false);

		mButtonDrawer.setBackgroundResource(R.drawable.transparent_deri_no);		
		disableBitrateSelect();
	}
    
    /**
     * Each call rebuilds the group: n values give n buttons with n-1 separator lines between, e.g.
     * [0, 800, 1500] gives Auto, line, 800, line, 1500, so first and last children are buttons, as
     * onCheckedChanged expects; an empty list leaves the group empty.
     */
    public void productRadioButton(ArrayList<Integer> bitratieArrayList) {
        
        //create the radiobutton according to the bit rate array list
        radioGroupBitRate.removeAllViews();
        for (int i = 0; i < bitratieArrayList.size(); i++) {            
            radioGroupBitRate.addView(createRadioButton(bitratieArrayList.get(i)));
            if (i != bitratieArrayList.size()-1) {                
                radioGroupBitRate.addView(createlineImageView());
            }
            
        }
    }
    
    /**
     * The value becomes both label and view id, so the checked id BarViewControl receives is the
     * bitrate itself, with 0 labelled auto.
     */
    private RadioButton createRadioButton(int name) {
        
        // Inflated without a parent, so the layout root's own layout parameters are not applied;
        // the group supplies default ones when the button is added.
        final RadioButton button = (RadioButton)LayoutInflater.from(
                playerActivity).inflate(R.layout.play_radio_button, null);
        if (name == 0) {
            button.setText(R.string.auto);            
        } else {
                        
            button.setText(GMKProfileUtil.profile(name));
        }
        button.setId(name);
        // These sizes are in pixels.
        button.setMinHeight(32);
        button.setMinWidth(120);
        
        // The button matching the controller's current id is checked before it is added, so the
        // group takes it as its checked button; as that id equals currentCheckId, onCheckedChanged
        // returns without an event.
        if(barCtrl.currentCheckId == name) {
            button.setChecked(true);
        }
        // Clicks on these buttons fall into the default branch of BarViewControl.onClick, which
        // closes the list after a short delay.
        button.setOnClickListener(barCtrl);
        
        return button;
    }
    
    
    private ImageView createlineImageView() {
    	ImageView lineImageView = new ImageView(playerActivity);
        lineImageView.setBackgroundResource(R.drawable.hd_sd_line);
        return lineImageView;
    }

	
	/**
	 * Turns on more controls than disable turns off, including full screen, next, previous and
	 * volume, and restores the bitrate selector.
	 */
	public void enable() {		
		this.seekBarTime.setEnabled(true);
		this.btnFullScreen.setEnabled(true);
		this.btnPlayPause.setEnabled(true);
		this.btnPlayPause.setClickable(true);
		this.btnPlayNext.setEnabled(true);
		this.btnPlayPre.setEnabled(true);
		this.btnVoiceControl.setEnabled(true);
		enableBitrateSelect();
	}


	/**
	 * Used while content loads: the bitrate selector is greyed, closed and made unclickable,
	 * previous, pause and next get their disabled images, and seeking and the drawer handle are
	 * locked.
	 */
	public void disableForLoad(){
       textBitrateSelect.setEnabled(false);
       textBitrateSelect. setClickable(false);
       relativeBitrateSelect.setEnabled(false);
       radioGroupBitRate.setVisibility(RadioGroup.GONE);
        //set background for disable bitrate select state       
       
       textBitrateSelect.setBackgroundResource(R.drawable.auto_no);        
       textBitrateSelect.setTextColor(Color.GRAY);
       relativeBitrateSelect.setClickable(false);
       
        this.btnPlayPre.setEnabled(false);
        this.btnPlayPre.setClickable(false);
        this.btnPlayPre.setImageResource(R.drawable.vod_play_pre_no);

        this.btnPlayPause.setEnabled(false);
        this.btnPlayPause.setClickable(false);
        this.btnPlayPause.setImageResource(R.drawable.vod_play_pause_no);

        this.btnPlayNext.setEnabled(false);


        this.btnPlayNext.setClickable(false);
        this.btnPlayNext.setImageResource(R.drawable.vod_play_next_no);

        this.seekBarTime.setEnabled(false);
        this.seekBarTime.setClickable(false);
        mButtonDrawer.setEnabled(false);
        mButtonDrawer.setClickable(false);
        mButtonDrawer.setBackgroundResource(R.drawable.transparent_deri_no);

    }
	
	/**
	 * Sets back the enabled and clickable flags that disableForLoad cleared and restores the
	 * selector's white text and the drawer background.
	 */
	public void enableForLoad(){
            
        textBitrateSelect.setEnabled(true);    
        textBitrateSelect. setClickable(true);        
        relativeBitrateSelect.setEnabled(true);
        relativeBitrateSelect.setClickable(true);
        //set background for enabled bitrate select state       
        
        textBitrateSelect.setTextColor(Color.WHITE);
        textBitrateSelect.setBackgroundResource(R.drawable.auto);

       this.btnPlayPre.setEnabled(true);
       this.btnPlayPre.setClickable(true);

       this.btnPlayPause.setEnabled(true);
       this.btnPlayPause.setClickable(true);

       this.btnPlayNext.setEnabled(true);
       this.btnPlayNext.setClickable(true);

       this.seekBarTime.setEnabled(true);
       this.seekBarTime.setClickable(true);
       mButtonDrawer.setEnabled(true);
       mButtonDrawer.setClickable(true);
       mButtonDrawer.setBackgroundResource(R.drawable.transparent_deri);

   }
    
	public void enableBitrateSelect() {
		textBitrateSelect.setEnabled(true);
		textBitrateSelect.setClickable(true);
		textBitrateSelect.setTextColor(Color.WHITE);
		relativeBitrateSelect.setEnabled(true);
		relativeBitrateSelect.setClickable(true);
		textBitrateSelect.setBackgroundResource(R.drawable.auto);
	}
    
	/**
	 * Unlike enableBitrateSelect, this also hides the radio group, so the list is closed whenever
	 * the selector is disabled this way.
	 */
	public void disableBitrateSelect(){      
		textBitrateSelect.setEnabled(false);
		textBitrateSelect.setClickable(false);	   
		textBitrateSelect.setTextColor(Color.GRAY);
		relativeBitrateSelect.setEnabled(false);
		relativeBitrateSelect.setClickable(false);
		radioGroupBitRate.setVisibility(RadioGroup.GONE);
		textBitrateSelect.setBackgroundResource(R.drawable.auto_no);
   }

   /**
    * Updates the controller's mute flag and remembered level first, then the bar; this setProgress
    * sends no volume event because onProgressChanged skips changes not made by the user, so the
    * icon is set directly.
    */
   public void setVolume(int voice) {
	    barCtrl.setPresentVoiceStatus(voice);
	    seekBarVoice.setProgress(voice);
		barCtrl.changeVoicePic(voice <= 0);
   }
   @Override
   public void show(){
       relativePlayerCtrlBar.setVisibility(View.VISIBLE);
       radioGroupBitRate.setVisibility(RadioGroup.GONE);
   }
   
   @Override
   public void hide(){
       // Besides the bar, hide closes the bitrate list and the seek popup text; show brings back
       // only the bar.
       radioGroupBitRate.setVisibility(RadioGroup.GONE);
       relativePlayerCtrlBar.setVisibility(View.GONE);
       seekbarPopviewText.setVisibility(View.GONE);
   }
}

package com.huawei.phone.tm.player.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.ott.tm.utils.VodPlayerUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.view.DialogForParentsControl;
import com.huawei.phone.tm.player.common.ShowInfoWindow;
import com.huawei.phone.tm.player.event.UserEvent;
import com.huawei.phone.tm.player.proxy.PEPlayerProxy;
import com.huawei.playerinterface.DmpPlayer;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.uicommon.tm.util.CopyRightUtil;

import java.util.ArrayList;
import java.util.List;

public class TstvPlayerActivity extends TvPlayerActivity
{

    private static final String TAG = TstvPlayerActivity.class.getName();

    /**
     * Window in milliseconds, measured against preTimeStamp in onItemClick, during which a
     * channel-list click is ignored.
     */
    private static final long CLICK_TIME = 3000;

    /**
     * Id of the channel picked in the drawer; onItemClick sets it, and autherPlay uses it to fetch
     * that channel's play bill.
     */
    protected String changeChannelId;

    /**
     * Drawer position saved in onItemClick and applied to the slider adapter only when
     * mhandlerPLTV runs, so the highlight moves once the new channel's data exists.
     */
    private int currentSelectionPosition;

    /**
     * Set when a seek or resume starts loading; cleared by startBuffering, but only in pltv mode.
     */
    private boolean isReplayLock;

    /**
     * Value of time when playback was paused; tstvResumePlay and play subtract the paused duration
     * from it.
     */
    private int pauseSeekTime;

    /**
     * Wall-clock milliseconds at the moment of pause, paired with pauseSeekTime.
     */
    private long pauseTime;

    /**
     * Number of the channel that was playing before a switch; passed to upChangeRecord after the
     * new play bill arrives.
     */
    private String preChannelNo;

    /**
     * Distance from the live edge (seek bar max minus progress) after the last reported drag; 0
     * means live.
     */
    private int preTSTVSeekTime = 0;

    /**
     * Distance from the live edge after the current drag, compared with preTimeStamp's partner
     * preTSTVSeekTime to detect live/shifted transitions.
     */
    private int curTSTVSeekTime = 0;

    /**
     * True once the move to shifted playback has been reported, so resumePlay and
     * setReportPlayState don't report it twice.
     */
    private boolean isReportSwitchToPltvAlready = false;

    /**
     * Starts at -1, so the first click is always far more than CLICK_TIME past it.
     */
    private long preTimeStamp = -1;

    /**
     * Receives the reply to getChannelCurrentPlayBill from autherPlay and finishes a channel
     * switch on the thread that built the activity.
     */
    private Handler mhandlerPLTV = new Handler()
    {
        public void handleMessage(Message msg)
        {

            // 更新当前选中的频道
            sliderAdapter.setCurrentIndex(currentSelectionPosition);
            sliderAdapter.notifyDataSetChanged();
            
            // Channel data is refreshed in this order; getTSTVTime runs before showStyle so the
            // pltv length matches the new channel when the seek bar is rebuilt.
            getChannelUrl();
            getTSTVTime();
            setTVType();
            showStyle();
            setTitle();
            getDefaultVoice();

            Logger.d(TAG, "UI call mediaPlayerActivity start live player");
            mSurface.msurfaceView.setVisibility(View.GONE);
            bPlayerInit = true;
            mSurface.msurfaceView.setVisibility(View.VISIBLE);
            // preChannelNo still holds the channel that was playing before the switch, captured in
            // onItemClick.
            mediaProxy.upChangeRecord(preChannelNo);
            // A new channel starts at the live edge, so the report flag and the last distance are
            // reset; the next backward drag then reports the switch again.
            isReportSwitchToPltvAlready = false;
            preTSTVSeekTime = 0;
        }
    };

    /**
     * In pltv mode, max and progress both become the pltv length, so the thumb sits at the live
     * edge; e.g. a length of 3600 gives max 3600 and progress 3600.
     */
    @Override
    public void showStyle()
    {
		if (ispltv)
        {
            initChannelDrawer();
            contentMaxTime = mediaProxy.getChannelInfo().getIntPltvLength();
            mplayerCtrlBar.seekBarTime.setMax(contentMaxTime);
            mplayerCtrlBar.seekBarTime.setProgress(contentMaxTime);
            showTstvStyle();
        }
        else
        {
            super.showStyle();
        }

    }

    /**
     * pltv playback starts only when the config version is 0 and setDefaultBitrate succeeds;
     * otherwise the channel panel is made clickable again so the user can pick another channel.
     */
    @Override
    void play()
    {
        if (ispltv)
        {
            playerState.buffer();
            if (ConfigDataUtil.getInstance().getVersion() == 0)
            {
                if (setDefaultBitrate())
                {
                    if (isPauseSeek)
                    {

                        // Resume point after a pause is the paused position minus the milliseconds
                        // since pause; e.g. pauseSeekTime 5000 with 2000 ms elapsed gives 3000,
                        // and any result of 1 or less becomes 0.
                        time = pauseSeekTime - (int) (System.currentTimeMillis() - pauseTime);
                        if (time <= 1)
                        {
                            time = 0;
                        }
                        Logger.i("UI call TstvPlayerActivity play pauseSeekTime = " + pauseSeekTime + " :  pauseTime = "
                                + pauseTime);
                        Logger.i("UI call TstvPlayerActivity play time = " + time);
                        seek(time);

                    }
                    else
                    {
                        // Not paused or shifted, so time is set to the live edge.
                        time = contentMaxTime;
                    }
                }
                else
                {
                    mSurface.channelPanel.setClickable(true);
                }
            }
        }
        else
        {
            super.play();
        }
        // Cleared on both paths, ending the mini-EPG change that onItemClick started.
        isMiniEpgChange = false;
    }

    public void initPEPlayerProxy()
    {
        mpeplayerProxy = new PEPlayerProxy(getPackageName(), mSurface.getSurface(), getResources());
    }

    @Override
    public void startBuffering()
    {
        // Buffering after a seek or resume has begun, so the replay lock is released.
        super.startBuffering();
        if (ispltv && isReplayLock)
        {
            isReplayLock = false;
        }
    }

    @Override
    public void endBuffering()
    {
        super.endBuffering();
        // In pltv mode, controls stay disabled from here until onBufferingUpdate reaches 100.
        if (ispltv)
        {
            showBusinessButtons();
        }
    }

    @Override
    public void startPlay(Message msg)
    {
        // Re-enabled on both paths, since loading makes the channel panel unclickable.
        mSurface.channelPanel.setClickable(true);
        if (ispltv)
        {
            // While the user drags, seek(UserEvent) holds bIgnoreUpdateTimeFromPlayer true, so
            // player updates don't move the thumb under the finger.
            if (!bIgnoreUpdateTimeFromPlayer)
            {
                playerState.play();
                showBeginEndTime();
                showNormalButtons();
            }

        }
        else
        {
            super.startPlay(msg);
        }
    }

    @Override
    public void pause(UserEvent event)
    {
        // Set on every call, so later calls to play and showBeginEndTime treat the position as
        // shifted rather than live.
        isPauseSeek = true;
        if (ispltv)
        {
            // mPlayerPause toggles, so the same user event alternates between pausing and
            // resuming.
            if (!mPlayerPause)
            {
                mPlayerPause = true;
                tstvPause();

            }
            else
            {
                mPlayerPause = false;
                tstvResumePlay();
            }
            setTitle();
        }
        else
        {
            mplayerCtrlBar.btnPlayPause.setImageResource(R.drawable.vod_play_pause_no);
            // Outside pltv mode the player is resumed rather than paused.
            if (mDmpPlayer != null)
            {
                mDmpPlayer.resume(1);
            }
            showTVStyle();
        }

    }

    private void tstvPause()
    {
        // Seeking and bitrate changes stay blocked while paused; resumePlay unlocks them again.
        mplayerCtrlBar.seekBarTime.setEnabled(false);
        // 禁用码率切换
        mplayerCtrlBar.disableBitrateSelect();
        mplayerCtrlBar.btnPlayPause.setImageResource(R.drawable.vod_play_play);
        mSurface.showPauseImgView();
        mDmpPlayer.pause();
        // Position and wall-clock time are saved together; tstvResumePlay needs both to work out
        // how far back playback now is.
        pauseSeekTime = time;
        pauseTime = System.currentTimeMillis();

    }

    private void tstvResumePlay()
    {
        mSurface.hidePauseImgView();
        mplayerCtrlBar.btnPlayPause.setImageResource(R.drawable.vod_play_pause);
        // Example: pauseSeekTime 1500 paused for 600 ms gives 900, which is 1000 or less and so
        // becomes 0.
        time = pauseSeekTime - (int) (System.currentTimeMillis() - pauseTime);
        if (time <= 1000)
        {
            time = 0;
        }
        Logger.i("UI call TstvPlayerActivity System.currentTimeMillis()= " + time);
        isReplayLock = true;
        mSurface.showBufferIcon();
        mplayerTitle.disableForLoad();
        resumePlay();
    }

    /**
     * Seek bar stays disabled until the player has at least 800 buffered; with no player it is
     * enabled outright.
     */
    protected void resumePlay()
    {
        if (mDmpPlayer != null)
        {
            // The property must come back as an Integer or null. Seeking stays disabled until at
            // least 800 is buffered.
            Integer bufferTime = (Integer) mDmpPlayer.getProperties(HAGetParam.BUFFER_LENTH);
            Logger.d(TAG, "MediaPlayerActivity -> resumePlay()->bufferTime=" + bufferTime);
            if (bufferTime != null && bufferTime >= 800)
            {
                mplayerCtrlBar.seekBarTime.setEnabled(true);

            }
            else
            {
                mplayerCtrlBar.seekBarTime.setEnabled(false);
            }
        }
        else
        {
            mplayerCtrlBar.seekBarTime.setEnabled(true);
        }
        // 启用码率切换
        mplayerCtrlBar.enableBitrateSelect();
        if (ispltv)
        {
            mplayerCtrlBar.btnPlayPause.setImageResource(R.drawable.vod_play_pause);
        }
        else
        {
            mplayerCtrlBar.btnPlayPause.setImageResource(R.drawable.vod_play_pause_no);
        }
        // The first resume after a pause counts as leaving live playback and is reported once.
        if (!isReportSwitchToPltvAlready)
        {
            ReportPlayState(false); // report playState "false" to
            // epgServer
            isReportSwitchToPltvAlready = true;
        }
        if (mDmpPlayer != null)
        {
            mDmpPlayer.start();
        }
        // Player state leaves pause only after start has been called on the player.
        playerState.pause(false);

    }

    @Override
    public void seek(UserEvent event)
    {
        if (ispltv)
        {
            playerCtrl.setNeverhide(true);
            bIgnoreUpdateTimeFromPlayer = true;
            playerState.seek();
            int tempTime;
            // 判断时间移位值
            timeProgress = Integer.parseInt(event.getSeekPosition());
            time = timeProgress;

            mplayerCtrlBar.textBeginTime.setVisibility(View.VISIBLE);

            mplayerCtrlBar.seekbarPopviewText.setVisibility(View.VISIBLE);
            showSeekTime();
            // On release, the seek goes out in milliseconds (seek bar seconds × 1000). Releasing
            // at or beyond max means live (isPauseSeek false); e.g. max 3600 and release at 1800
            // means shifted.
            if (event.getTrackStop() == true)
            {
                if (mplayerCtrlBar.seekBarTime.getMax() == mplayerCtrlBar.seekBarTime.getProgress())
                {
                    // Thumb at the right end means live, so the program name is refreshed for the
                    // current play bill.
                    refreshPlayingbillName();
                }
                playerCtrl.setNeverhide(false);
                mplayerCtrlBar.seekbarPopviewText.setVisibility(View.GONE);
                tempTime = timeProgress;
                time = tempTime;
                Logger.i("UI call TstvPlayerActivity event.getTrackStop time = " + time);
                int maxprog = mplayerCtrlBar.seekBarTime.getMax();
                seek(tempTime * 1000);
                if (tempTime >= maxprog)
                {
                    isPauseSeek = false;
                }
                else
                {
                    isPauseSeek = true;
                }
                showBeginEndTime();
                // Player updates are accepted again only after the new begin and end labels are
                // drawn.
                bIgnoreUpdateTimeFromPlayer = false;
                setReportPlayState();
            }
        }
    }

    /**
     * Example with max 3600: progress 3000 gives cur 600 while pre is 0, so a switch to shifted is
     * reported and pre becomes 600. A later release at 3600 gives cur 0, so a switch back to live
     * is reported. Moves between two shifted points report nothing and leave pre unchanged.
     */
    private void setReportPlayState()
    {
        curTSTVSeekTime = mplayerCtrlBar.seekBarTime.getMax() - mplayerCtrlBar.seekBarTime.getProgress();
        // 从直播切换到时移
        if ((preTSTVSeekTime == 0) && (curTSTVSeekTime != 0))
        {
            if (!isReportSwitchToPltvAlready)
            {
                ReportPlayState(false);
            }
            preTSTVSeekTime = curTSTVSeekTime;
            isReportSwitchToPltvAlready = true;
        }
        // 从时移切换回直播
        if ((preTSTVSeekTime != 0) && (curTSTVSeekTime == 0))
        {
            if (isReportSwitchToPltvAlready)
            {
                ReportPlayState(true);
            }

            isReportSwitchToPltvAlready = false;
            preTSTVSeekTime = curTSTVSeekTime;
        }
    }

    /**
     * Volume is saved per channel id after the superclass applies it.
     */
    public void updateSystemVolume(UserEvent event)
    {
        super.updateSystemVolume(event);
        SharedPreferenceUtil.saveVoiceSharedPre(mediaProxy.getChannelId(), voice);
    }

    @Override
    public void seek(int seektime)
    {
        if (ispltv)
        {
            isReplayLock = true;
            mSurface.showBufferIcon();
            mplayerCtrlBar.disableForLoad();
            mplayerTitle.disableForLoad();
            Logger.i("UI call TstvPlayerActivity seektime = " + seektime);
            super.seek(seektime);
        }

    }

    /**
     * 
     * @Description:时移模式风格
     */
    public void showTstvStyle()
    {
        Drawable progressDrawable = getResources().getDrawable(R.drawable.progress_shiyi);
        // The new drawable takes the old one's bounds so it draws in the same area of the seek
        // bar.
        progressDrawable.setBounds(mplayerCtrlBar.seekBarTime.getProgressDrawable().getBounds());
        mplayerCtrlBar.seekBarTime.setProgressDrawable(progressDrawable);

        mSurface.channelPanel.setVisibility(View.VISIBLE);
        showBeginEndTime();
    }

    /**
     * Live shows the live label with the thumb at max. Shifted shows begin and end times from
     * getTime, which must return at least two entries, with the thumb at time.
     */
    private void showBeginEndTime()
    {
        if (!isPauseSeek)
        {
            mplayerCtrlBar.textBeginTime.setVisibility(View.INVISIBLE);
            mplayerCtrlBar.seekBarTime.setProgress(contentMaxTime);
            mplayerCtrlBar.textEndTime.setText(R.string.Live_TV);
        }
        else
        {
            List<String> timeStr = getTime();

            mplayerCtrlBar.textBeginTime.setVisibility(View.VISIBLE);
            mplayerCtrlBar.textBeginTime.setText(timeStr.get(0));
            mplayerCtrlBar.seekBarTime.setProgress(time);
            mplayerCtrlBar.textEndTime.setText(timeStr.get(1));
        }
        setTitle();
    }

    /**
     * Locks every control while loading; onBufferingUpdate unlocks them at 100 percent.
     */
    public void showBusinessButtons()
    {
        mplayerCtrlBar.btnPlayPause.setEnabled(false);
        mplayerCtrlBar.btnPlayPause.setClickable(false);
        mplayerCtrlBar.btnPlayPre.setImageResource(R.drawable.vod_play_pre_no);
        mplayerCtrlBar.btnPlayPre.setEnabled(false);
        mplayerCtrlBar.btnPlayNext.setImageResource(R.drawable.vod_play_next_no);
        mplayerCtrlBar.btnPlayNext.setEnabled(false);
        mplayerCtrlBar.seekBarTime.setEnabled(false);
        mplayerCtrlBar.mButtonDrawer.setEnabled(false);
        mplayerCtrlBar.mButtonDrawer.setClickable(false);
        mplayerCtrlBar.mButtonDrawer.setBackgroundResource(R.drawable.transparent_deri_no);
        mplayerCtrlBar.disableBitrateSelect();
    }

    /**
     * Left empty so nothing runs at playback start here.
     */
    @Override
    public void onStartPlaying(DmpPlayer mp)
    {
    }

    @Override
    public void onBufferingUpdate(DmpPlayer mp, int percent)
    {
        super.onBufferingUpdate(mp, percent);
        // At full buffer, pltv mode enables pause and seeking, while live TV keeps both disabled.
        // Previous and next stay disabled in both modes.
        if (percent >= 100)
        {
            if (ispltv)
            {
                mplayerCtrlBar.btnPlayPause.setEnabled(true);
                mplayerCtrlBar.btnPlayPause.setClickable(true);
                mplayerCtrlBar.btnPlayPause.setImageResource(R.drawable.vod_play_pause);
                mplayerCtrlBar.btnPlayPre.setImageResource(R.drawable.vod_play_pre_no);
                mplayerCtrlBar.btnPlayNext.setImageResource(R.drawable.vod_play_next_no);
                mplayerCtrlBar.seekBarTime.setEnabled(true);
            }
            else
            {
                mplayerCtrlBar.seekBarTime.setEnabled(false);
                mplayerCtrlBar.btnPlayPause.setClickable(false);
                mplayerCtrlBar.btnPlayPause.setEnabled(false);
            }

            mplayerCtrlBar.btnPlayPre.setEnabled(false);
            mplayerCtrlBar.btnPlayPre.setClickable(false);
            mplayerCtrlBar.btnPlayNext.setEnabled(false);
            mplayerCtrlBar.btnPlayNext.setClickable(false);
            mplayerCtrlBar.mButtonDrawer.setEnabled(true);
            mplayerCtrlBar.mButtonDrawer.setClickable(true);
            // Drawer button background follows whether the channel panel is currently open.
            if (mSurface.channelPanel.isOpen())
            {
                mplayerCtrlBar.mButtonDrawer.setBackgroundResource(R.drawable.transparent_inside);
            }
            else
            {
                mplayerCtrlBar.mButtonDrawer.setBackgroundResource(R.drawable.transparent_deri);
            }
        }
    }

    @Override
    protected void showNormalButtons()
    {
        super.showNormalButtons();
        // In pltv mode the pause button must also be clickable, not just shown.
        if (ispltv) mplayerCtrlBar.btnPlayPause.setClickable(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Mode-specific setup runs only when the superclass left media info set.
        if (memMediaInfo != null)
        {
            if (ispltv)
            {
                showTstvStyle();
                showBusinessButtons();
                getTSTVTime();
            }
            else
            {
                showTVStyle();
            }
            infoWindow = new ShowInfoWindow(this, mplayerCtrlBar.mInfoLayout);
            
            upLoginRecord();
         
        }
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

    }

    /**
     * 
     * @Description①:启动播放
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // A click within CLICK_TIME of preTimeStamp is dropped and moves preTimeStamp forward to
        // now.
        if ((System.currentTimeMillis() - preTimeStamp) < CLICK_TIME)
        {
            Logger.d(TAG, "Ignore preTimeStamp: " + preTimeStamp);
            preTimeStamp = System.currentTimeMillis();
            return;
        }
        changeChannelId = channelDrawerList.get(position).getChannelId();
        // Choosing the channel already playing does nothing.
        if (changeChannelId.equals(mediaProxy.getChannelId()))
        {
            Logger.i("Current ChannelID equals Current Play ChannelID  = " + changeChannelId);

            return;
        }

        // 获取下一个频道
        Channel channelNext = mediaProxy.getCurrentChannel(changeChannelId);
        if (CopyRightUtil.hasChannelCopyRight(channelNext, this))
        {
            // Saves the old channel number and the drawer position before the switch; mhandlerPLTV
            // uses both later.
            preChannelNo = mediaProxy.getChanno();
            currentSelectionPosition = position;
            mSurface.channelPanel.setOpen(false, false);
            mSurface.channelPanel.setVisibility(View.INVISIBLE);
            isMiniEpgChange = true;
            channelItem = mediaProxy.getCurrentChannel(changeChannelId);
            Logger.i("UI call TstvPlayerActivity onItemClick = " + channelItem);
            // channelItem must be set before this call, because doParentControl reads its rating
            // and name.
            doParentControl();
        }

    }

    /**
     * Loads the channel picked in onItemClick: shows loading, points mediaProxy at
     * changeChannelId, and sends the play bill reply to mhandlerPLTV.
     */
    @Override
    void autherPlay()
    {
        // 是否有权限播放频道信息
        Logger.i("UI call mediaPlayerActivity AutherPlay");
        mSurface.showBufferIcon(); // 加载loading图标
        mplayerCtrlBar.disableForLoad();
        mplayerTitle.disableForLoad();
        mediaProxy.setBaseHandler(getHandle());
        mediaProxy.setChannelId(changeChannelId);
        mediaProxy.getChannelCurrentPlayBill(changeChannelId, mhandlerPLTV);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Saves the current channel's volume and locks the pause button when the screen stops.
        SharedPreferenceUtil.saveVoiceSharedPre(mediaProxy.getChannelId(), voice);
        mplayerCtrlBar.btnPlayPause.setEnabled(false);
        mplayerCtrlBar.btnPlayPause.setClickable(false);
        mplayerCtrlBar.btnPlayPause.setImageResource(R.drawable.vod_play_pause_no);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean rs = true;
        // Volume keys are handled here and always return true; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
        {
            lowVoice();
        }
        else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
        {
            upVoice();
        }
        else
        {
            rs = super.onKeyDown(keyCode, event);
        }
        return rs;
    }

    /**
     * true reports a return to live TV; false reports a move to shifted playback.
     */
    private void ReportPlayState(boolean isPlayingTv)
    {
        if (isPlayingTv)
        {
            mediaProxy.reportSwitchTstvToTv();
        }
        else
        {
            mediaProxy.reportSwitchTvToTstv();
        }

    }

    public void syncPlay()
    {
        super.syncPlay();
    }

    /**
     * channelItem must be non-null; the dialog gets its rating id as a string, its name, and
     * whether the channel is in the lock list.
     */
    @Override
    void doParentControl()
    {
        mSurface.hidePauseImgView();

        String ratingId = String.valueOf(channelItem.getIntRatingid());
        parentControl = new DialogForParentsControl(this, baseHandle, ratingId, channelItem.getmStrName());
        parentControl.showTvControlDialog(isLock(channelItem.getmStrId()), ratingId);
    }

    /**
     * Linear scan of the lock list; a null list gives false, and the loop keeps going after a
     * match. A content with a null id throws on equals.
     */
    boolean isLock(String channelid)
    {
        ArrayList<Content> mLockList = mediaProxy.getLockList();
        boolean isChannelLocked = false;
        if (mLockList != null)
        {
            for (Content content : mLockList)
            {
                if (content.getmStrId().equals(channelid))
                {
                    isChannelLocked = true;
                }
            }
        }
        return isChannelLocked;
    }

    /**
     * Left empty so no action runs when a seek starts.
     */
    public void onSeekStart(DmpPlayer mp)
    {

    }

    /**
     * After a seek finishes, the labels and thumb are redrawn from isPauseSeek and time.
     */
    public void onSeekComplete(DmpPlayer mp)
    {
        super.onSeekComplete(mp);
        // 更新时间显示，拖动结束后
        showBeginEndTime();

    }

    /**
     * 
     * @Description:在拖动位置上方显示拖动时间
     */

    private void showSeekTime()
    {
        mplayerCtrlBar.seekbarPopviewText.setVisibility(View.VISIBLE);
        List<String> timeStr = getTime();
        mediaProxy.getChannelInfo().getmIntPltvLength();
        int[] seekbarlocation = new int[2];
        mplayerCtrlBar.seekBarTime.getLocationOnScreen(seekbarlocation);
        int popTextWidth = mplayerCtrlBar.seekbarPopviewText.getWidth();
        int seekBarWidth = mplayerCtrlBar.seekBarTime.getWidth();
        int maxprogress = mplayerCtrlBar.seekBarTime.getMax();
        int mSeekTime = VodPlayerUtil.computeTimeToSec(timeStr.get(0)) * 1000 + timeProgress * 1000;
        int offset = mplayerCtrlBar.seekBarTime.getThumbOffset();
        // Example: max 3600, progress 900, bar width 1000 at x 0, popup 100, thumb offset 20 gives
        // fraction -0.25, correction (33 × -0.25) cast to -8, and left 250 - 50 + 8 = 208.
        float progressPercent = (float) (timeProgress * 1.0 / (maxprogress * 1.0) - 0.5);
        int addInconSize = (int) ((offset * 2 - 7) * progressPercent);
        int left = timeProgress * seekBarWidth / maxprogress + seekbarlocation[0] - popTextWidth / 2 - addInconSize;
        String mSeekPopTime = VodPlayerUtil.parseSec(mSeekTime);
        LinearLayout.LayoutParams paramsStrength = new LinearLayout.LayoutParams(
                mplayerCtrlBar.seekbarPopviewText.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
        paramsStrength.leftMargin = left;
        paramsStrength.topMargin = 0;
        paramsStrength.bottomMargin = 0;
        mplayerCtrlBar.seekbarPopviewText.setLayoutParams(paramsStrength);
        mplayerCtrlBar.seekbarPopviewText.setText(mSeekPopTime);
        mplayerCtrlBar.textBeginTime.setText(timeStr.get(0));
        mplayerCtrlBar.textEndTime.setText(timeStr.get(1));

    }

    /**
     * Converts the pltv length to milliseconds for TSTV_SEEK_TIME; with no proxy or channel info,
     * the previous value is kept.
     */
    private void getTSTVTime()
    {
        if (mediaProxy != null && mediaProxy.getChannelInfo() != null)
        {
            TSTV_SEEK_TIME = mediaProxy.getChannelInfo().getmIntPltvLength() * 1000;
        }
    }

}

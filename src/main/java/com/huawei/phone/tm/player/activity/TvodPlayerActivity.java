/*
 * Plays a recorded program of a TV channel in full screen, using a TvodMemProxy taken from the
 * inherited memMediaInfo as its source of the play URL, channel, lock list and previous/next
 * program data. onCreate fills the title and info window, sends a start record, resolves the URL
 * and locks the controls; onBufferingUpdate unlocks them once buffering reaches 100 percent.
 * Previous/next requests set a flag, post a message to baseHandle and are carried out later by
 * requestPlayer. Parental control and authentication use the channel when isMiniEpgChange is set
 * and the current play bill otherwise. A scroll listener and a private Handler fetch program info
 * for the visible channels of a drawer list, a few at a time.
 */
package com.huawei.phone.tm.player.activity;

import android.app.KeyguardManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.VodPlayerUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.Panel;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.common.view.DialogForParentsControl;
import com.huawei.phone.tm.player.common.PlayAuthentication;
import com.huawei.phone.tm.player.common.ShowInfoWindow;
import com.huawei.phone.tm.player.common.UrlGenerator;
import com.huawei.phone.tm.player.event.UserEvent;
import com.huawei.phone.tm.player.proxy.TvodMemProxy;
import com.huawei.phone.tm.tv.model.DrawerTvChannelInfo;
import com.huawei.playerinterface.DmpPlayer;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

public class TvodPlayerActivity extends MediaPlayerActivity implements Panel.OnPanelListener,
        Panel.OnDrawerScrollListener {

    private static final String TAG = TvPlayerActivity.class.getName();
    private static final int GET_PRO_CONTEXT = 10086;
    /**
     * Channel refreshed from the proxy by showStyle; used for the info window, parental control
     * and authentication when isMiniEpgChange is set.
     */
    private Channel channelItem;

    String tvodUrl;
    
    String channelName;
    int tvodChildIndex;

    private PlayBill currentPlayBill;
    
    /**
     * Set by nextPlay and read then cleared by requestPlayer, so each next request runs
     * nextRequestPlayer only once.
     */
    private boolean nextPlay;
    
    /**
     * Set by prePlay and read then cleared by requestPlayer, so each previous request runs
     * preRequestPlayer only once.
     */
    private boolean prePlay;
    
    private static final int CHANNEL_PAGE_GET_PLAY_BILL = 10087;
    
    /**
     * Drawer rows whose isHasGetProContext flag keeps getTVProContext from requesting the same
     * channel twice, and which Handler case 16 updates with program name and start time.
     */
    private List<DrawerTvChannelInfo> channelDrawerList;
    
    private TvServiceProviderR5 mTvServiceProvider;
    
    private WaitView mWaitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style , R.string.net_not_connected);
    /**
     * Stays null when memMediaInfo is null at creation; methods that run after onCreate use it
     * without a check, except upLoginOutRecord, showStyle, updateSQLiteChannelVoice and
     * onBufferingUpdate.
     */
    TvodMemProxy mediaProxy = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup depends on memMediaInfo; the cast requires it to be a TvodMemProxy or a
        // ClassCastException is thrown. The order matters: showStyle sets the title and info
        // window, the start record is sent, the URL is resolved, then the controls are locked
        // until buffering completes.
        if (memMediaInfo!=null){
        	mediaProxy = (TvodMemProxy)memMediaInfo;
            showStyle();
            upLoginRecord();
            getTvodUrl();
            showBusinessButtons();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player may be null if it was never created, so it is paused only when present; the
        // flag tells onResume that a pause happened.
        if(mDmpPlayer!=null){
        	mDmpPlayer.pause();
        }
        hasPauseActivity = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isKeyguardSecure;
        // A resume with no prior pause, such as the first one after onCreate, does nothing here.
        if (!hasPauseActivity) {
            hasPauseActivity = false;
        } else {
            KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            // inKeyguardRestrictedInputMode is true while the lock screen is up, so playback stays
            // paused until the user unlocks.
            isKeyguardSecure = km.inKeyguardRestrictedInputMode();
            Logger.d("MediaPlayer->VodPlayer->onResume->" + isKeyguardSecure);
            
            if (!isKeyguardSecure) {
                if (MyApplication.getContext().isCanSendSessionTimeout()) {
                    // If the surface was destroyed during the pause, making the SurfaceView
                    // visible again recreates it; otherwise the existing player is simply
                    // restarted.
                    if (hasDestorySurface) {
                        mSurface.msurfaceView.setVisibility(View.VISIBLE);
                    }  else {
                         mDmpPlayer.start();
                    }
                } else {
                    Logger.d(TAG,"MediaPlayer->VodPlayer->onResume->has session time out,do not resume player");
                }
            }
        }
    }

    /**
     * 上送Tvod用户播放录像的Start记录
     */
    void upLoginRecord() {
        mediaProxy.upRecord(true);
    }

    /**
     * 上送Tvod用户播放录像的Stop记录
     */
    void upLoginOutRecord() {
        if (mediaProxy != null) {
            mediaProxy.upRecord(false);
        }
    }

    /**
     * Refreshes channelItem, the title and a new ShowInfoWindow from the proxy; it does nothing
     * when the proxy is null.
     */
    public void showStyle() {
        if(mediaProxy!=null){
        	channelItem = mediaProxy.getChannel();
            mplayerTitle.setMediaName(mediaProxy.getChannelName(), null);
            infoWindow = new ShowInfoWindow(this, channelItem, mediaProxy.getChannelInfo(), mplayerCtrlBar.mInfoLayout);
        }
    }

    @Override
    void autherPlay() {
        getTvodUrl();
        startVideoPlay();
        showBusinessButtons();
    }

    private void getTvProCotext() {
        // Runs only when the first visible row has changed since the last request, so a scroll
        // that ends on the same row sends no new requests.
        if (firstVisiblePosition != oldVisiblePosition) {
            getTVProContext(firstVisiblePosition, firstVisiblePosition + visibleCount);
            oldVisiblePosition = firstVisiblePosition;
        }
    }
    
    /**
     * 获取pro
     * 
     * @param start
     */
    public void getTVProContext(int start, int end) {
        // One request date, built from the current time, is shared by every channel in this pass.
        String reqStr = DateUtil.formatContextReqDate(new GregorianCalendar().getTimeInMillis());

        // Drops any pending continuation so only the newest visible window is processed.
        if (mHandler.hasMessages(CHANNEL_PAGE_GET_PLAY_BILL)) {
            mHandler.removeMessages(CHANNEL_PAGE_GET_PLAY_BILL);
        }

        // Clamps end to the list size so get() stays in bounds when the visible window runs
        // past the list.
        if (end > channelDrawerList.size()) {
            end = channelDrawerList.size();
        }

        // At most five channels are requested per pass and the rest are posted 200 ms later. For
        // start 3 and end 15: rows 3 to 7 now, then (8, 15) gives 8 to 12, then (13, 15) gives 13
        // and 14 in the else branch. A window of exactly five is done in one pass.
        if (end - start > 5) {
            int i = start + 5;
            for (int index = i - 5; index < i; index++) {
                if (!channelDrawerList.get(index).isHasGetProContext()) {
                    mTvServiceProvider.getProContext(channelDrawerList.get(index).getChannelId(), reqStr, 0);
                    channelDrawerList.get(index).setHasGetProContext(true);
                }
            }
            // arg1 and arg2 carry the next start and the clamped end back into this method through
            // Handler case CHANNEL_PAGE_GET_PLAY_BILL.
            Message m = mHandler.obtainMessage();
            m.what = CHANNEL_PAGE_GET_PLAY_BILL;
            m.arg1 = i;
            m.arg2 = end;

            mHandler.sendMessageDelayed(m, 200L);
        } else {
            // Five or fewer remaining rows are requested at once; rows already marked are skipped.
            for (int i = start; i < end; i++) {
                if (!channelDrawerList.get(i).isHasGetProContext()) {
                    mTvServiceProvider.getProContext(channelDrawerList.get(i).getChannelId(), reqStr, 0);
                    channelDrawerList.get(i).setHasGetProContext(true);
                }
            }
        }
    }
    /**
     * 取得Tvod播放地址
     */
    private void getTvodUrl() {
        // Resets the video type before a new address is loaded, then the raw proxy URL goes
        // through UrlGenerator.pretreatUrl before it is stored in playUrl.
        mVideoType = 0;

        playUrl = mediaProxy.getTvodUrl();
        playUrl = UrlGenerator.pretreatUrl(playUrl);

    }
    
    /**
     * Main-thread handler that debounces scroll requests (GET_PRO_CONTEXT), continues chunked
     * requests (CHANNEL_PAGE_GET_PLAY_BILL), applies program results (16) and shows a user-type
     * dialog (-101).
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_PRO_CONTEXT:
                    getTvProCotext();
                    break;
                case CHANNEL_PAGE_GET_PLAY_BILL:
                    /**
                     * 续播
                     */
                    getTVProContext(msg.arg1, msg.arg2);
                    break;
                case 16:
                    // msg.obj holds play bills keyed by name and arg1 holds the channel id; a null
                    // or empty map leaves the drawer unchanged.
                    Map<String, PlayBill> map = (Map<String, PlayBill>) msg.obj;
                    int channelId = msg.arg1;
                    if (map == null || map.isEmpty()) {
                        break;
                    }

                    // Only the entry stored under "nextGrogram" is used; the first drawer row
                    // whose id, parsed as an integer, equals arg1 takes its name and start time.
                    PlayBill curProgram = map.get("nextGrogram");
                    
                    for (DrawerTvChannelInfo item : channelDrawerList) {
                        if (Integer.valueOf(item.getChannelId()).intValue() == channelId) {
                            item.setPlaybillName(curProgram.getmStrName());
                            item.setPlaybillTime(curProgram.getmStrStartTime());
                            break;
                        }
                    }

                    break;
                case -101:
                    boolean mLogin = false;
                    String usertype=MyApplication.getContext().getUserType();
                    // mLogin is true only when the user type equals that fixed string; a null user
                    // type keeps it false. The dialog is shown before the wait view is dismissed.
                    if(usertype!=null) mLogin = usertype.equals("Non unifi TV Customer");
                   
                    DialogUtil.createUserTypeDialog(TvodPlayerActivity.this,mLogin,"300299").show();
                    mWaitView.dismiss();
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    void doParentControl() {
        // The channel path shows the TV control dialog with the channel's lock state from isLock;
        // the play-bill path uses only the program's rating.
        if(isMiniEpgChange){
            String ratingId = String.valueOf(channelItem.getIntRatingid());
            parentControl = new DialogForParentsControl(this, baseHandle, ratingId, channelItem.getmStrName());
            parentControl.showTvControlDialog(isLock(channelItem.getmStrId()), ratingId);
        }else{
            String ratingId = String.valueOf(currentPlayBill.getIntRatingId());          
            // A rating of "0" skips the dialog and posts message 1987587 with arg1 154555 to
            // baseHandle instead.
            if (ratingId != null && !"0".equals(ratingId)) {
                parentControl = new DialogForParentsControl(this, baseHandle, ratingId,
                        currentPlayBill.getmStrChannelName());
                parentControl.showTvControlDialog(false, null);
            } else {
                Message msg = baseHandle.obtainMessage();
                msg.what = 1987587;
                msg.arg1 = 154555;
                baseHandle.sendMessage(msg);
            }
        }
    }

    /**
     * Scans the whole proxy lock list and returns true if any entry's id equals channelid; a null
     * list returns false.
     */
    boolean isLock(String channelid) {
        ArrayList<Content> mLockList = mediaProxy.getLockList();
        boolean isChannelLocked = false;
        if (null != mLockList) {
            for (Content content : mLockList) {
                if (content.getmStrId().equals(channelid)) {
                    isChannelLocked = true;
                }
            }
            return isChannelLocked;
        } else {
            return isChannelLocked;
        }
    }

    @Override
    void doPlayAuthentication() {
        // Authentication follows the same choice as doParentControl: the channel when
        // isMiniEpgChange is set, otherwise the current play bill.
        if(isMiniEpgChange){
            PlayAuthentication buy = new PlayAuthentication(channelItem, this, baseHandle);
            buy.execute();
        }else{
            PlayAuthentication buy = new PlayAuthentication(currentPlayBill, this, baseHandle);
            buy.execute();
        }
    }

    @Override
    public void seek(UserEvent event) {
    	// While the user drags, updates from the player are ignored so the seek bar is not moved
    	// back. parseInt throws if the seek position is not a number.
    	bIgnoreUpdateTimeFromPlayer = true;
        playerState.seek();
        timeProgress=Integer.parseInt(event.getSeekPosition());
        int tempTime=timeProgress;
        // Nothing is sought until the drag ends; until then only timeProgress is updated.
        if (event.getTrackStop()) {
            // With isBend true the drag ended at the end, so playback finishes through endPlay
            // instead of seeking.
            if (event.isBend()) {
                bIgnoreUpdateTimeFromPlayer = false;
                endPlay();
            } else {
                time = tempTime;
                seek(time);
                bIgnoreUpdateTimeFromPlayer = false;
            }
        }
    }
    @Override
    public void seek(int time) {
    	super.seek(time);
    	mplayerCtrlBar.textBeginTime.setText(VodPlayerUtil.parseSec(time));
    }

    @Override
    public void requestPlayer() {
        // Both flags are checked, so if both were set the previous request runs first and the next
        // request right after it.
        if (prePlay) {
            prePlay = false;
            preRequestPlayer();
        }

        if (nextPlay) {
            nextPlay = false;
            nextRequestPlayer();
        }
    }
    @Override
    public void prePlay() {
        // The proxy is asked for the current play bill with true for the previous program; it
        // becomes the target of parental control and authentication. The -998 message goes to
        // baseHandle, and the request itself is made later by requestPlayer.
        prePlay = true;
        isPreOrNextChange = true;
        currentPlayBill = mediaProxy.getCurrentPlayBill(true);
        baseHandle.sendEmptyMessage(-998);
    }
    public void preRequestPlayer() {
    	// Shows the buffering state and disables the controls before the proxy requests the
    	// previous program, so no input reaches the player while it loads.
    	super.prePlay();
        playerState.buffer();
        mSurface.showBufferIcon();
        mSurface.hidePauseImgView();
        mplayerCtrlBar.disableForLoad();
        mplayerTitle.disableForLoad();
        mplayerCtrlBar.disable();
        // The proxy requests the previous program; switchVodPlay then resolves its URL and
        // restarts playback.
        mediaProxy.requestPreTvod();
    }

    @Override
    public void nextPlay() {
        nextPlay = true;
        isPreOrNextChange = true;
        // Same as prePlay, but passes false to the proxy to select the next program.
        currentPlayBill = mediaProxy.getCurrentPlayBill(false);
        baseHandle.sendEmptyMessage(-998);
    }

    public void nextRequestPlayer() {
    	super.nextPlay();
        playerState.buffer();

        mSurface.showBufferIcon();
        mSurface.hidePauseImgView();

        mplayerCtrlBar.disableForLoad();
        mplayerTitle.disableForLoad();
        mplayerCtrlBar.disable();
        // Mirror of preRequestPlayer, asking the proxy for the next program.
        mediaProxy.requestNextTvod();
    }

    @Override
    public void switchVodPlay() {
        getTvodUrl();
        showStyle();
        bPlayerInit = true;
        // Hiding and showing the SurfaceView destroys and recreates its surface so the new stream
        // can be attached; with the screen off this step is skipped.
        if (checkScreenOn()) {
            mSurface.msurfaceView.setVisibility(android.view.View.GONE);
            mSurface.msurfaceView.setVisibility(android.view.View.VISIBLE);
        } else {
            Logger.d(TAG,"MediaPlayer->vodplayeractivity->screen is off,did not create player");
        }
        showBusinessButtons();
        // Marks the player for initialisation, then autherPlay resolves the URL and starts
        // playback before the pause state is cleared.
        autherPlay();
        mPlayerPause=false;
    }

    @Override
    public void onCompletion(DmpPlayer mp) {
        endPlay();
    }

    /**
     * 结束播放
     */
    @Override
    public void endPlay() {
        upLoginOutRecord();
        // Sends the stop record first; playback moves to the next program only when the proxy
        // allows next and isComeFrom is true, otherwise the activity finishes.
        if (mediaProxy.isNextEnable() && mediaProxy.isComeFrom()) {
            nextPlay();
        } else {
            super.finish();
        }
    }
    @Override
    public void onStartPlaying(DmpPlayer mp) {
    }
    @Override
    public void updateSQLiteChannelVoice() {
        // Channel volume is saved through the proxy only when the config version is 0 and a voice
        // value exists.
        if (ConfigDataUtil.getInstance().getVersion() == 0) {
            if (mediaProxy != null) {
                if (voice != null) {
                    mediaProxy.updateChannelVoice(this, voice);
                }
            }
        }
    }
    @Override
    public void startPlay(Message msg) {
        // Progress is set in milliseconds, matching the maximum set in startBuffering.
        if ( !bIgnoreUpdateTimeFromPlayer) {
        	playerState.play();
            // msg.obj must hold an Integer; the labels show it formatted by parseSec while the bar
            // shows the raw value.
            int playTime = (Integer) msg.obj;
            time=playTime;
            // Secondary progress is set to the full duration, so the whole bar shows as loaded.
            int secondryProgress = contentMaxTime;
            mplayerCtrlBar.textBeginTime.setText(VodPlayerUtil.parseSec(time));
            mplayerCtrlBar.textEndTime.setText(VodPlayerUtil.parseSec(contentMaxTime));
            mplayerCtrlBar.seekBarTime.setProgress(playTime);
            mplayerCtrlBar.seekBarTime.setSecondaryProgress(secondryProgress);
        }
    }
    @Override
    public void onSeekStart(DmpPlayer mp) {
    }
    @Override
    public void startBuffering() {
    	super.startBuffering();
        mplayerCtrlBar.btnPlayPause.setClickable(false);
        mplayerCtrlBar.btnPlayPause.setEnabled(false);
		// The duration is read from the player at this point and becomes both the seek bar maximum
		// and the end-time label.
		contentMaxTime = mDmpPlayer.getDuration();
        mplayerCtrlBar.seekBarTime.setMax(contentMaxTime);
        mplayerCtrlBar.textEndTime.setText(VodPlayerUtil.parseSec(contentMaxTime));	
    }
    
    @Override
    public void endBuffering() {
     
    	 super.endBuffering();
    	 showBusinessButtons();
    }
    public void showTvodStyle() {
        // Version 0 shows the channel panel, version 1 hides it and makes it unclickable, and any
        // other version leaves it as it is.
        if (ConfigDataUtil.getInstance().getVersion() == 0) {
        	mSurface.channelPanel.setVisibility(View.VISIBLE);
        } else if (1 == ConfigDataUtil.getInstance().getVersion()) {
        	mSurface.channelPanel.setVisibility(View.INVISIBLE);
        	mSurface.channelPanel.setClickable(false);
        }
        channelName = mediaProxy.getChannelName();
        mplayerTitle.setMediaName(channelName, null);
        mplayerCtrlBar.textBeginTime.setVisibility(View.VISIBLE);
        mplayerCtrlBar.textEndTime.setVisibility(View.VISIBLE);
        mplayerCtrlBar.disable();
    }
    /*
     * Interface Tvod和回看按钮的显示和隐藏控制
     */
    public void showBusinessButtons() {
    	// Locks play/pause, seeking and bitrate selection; onBufferingUpdate enables play/pause
    	// and seeking again at 100 percent.
    	mplayerCtrlBar.btnPlayPause.setEnabled(false);
    	mplayerCtrlBar.btnPlayPause.setClickable(false);
    	mplayerCtrlBar.seekBarTime.setEnabled(false);
        mplayerCtrlBar.disableBitrateSelect();
    }

    @Override
    public void onBufferingUpdate(DmpPlayer mp, int percent) {
    	 super.onBufferingUpdate(mp,percent);
         // Controls are enabled only once buffering reaches 100 percent and a proxy exists.
         if (percent >= 100 && mediaProxy!=null) {
        	 mplayerCtrlBar.btnPlayPause.setImageResource(R.drawable.vod_play_pause);
        	 mplayerCtrlBar.btnPlayPause.setEnabled(true);
        	 mplayerCtrlBar.btnPlayPause.setClickable(true);
        	 if (mediaProxy.isPreviousEnable()) {
        		 mplayerCtrlBar.btnPlayPre.setImageResource(R.drawable.vod_play_pre);
        		 mplayerCtrlBar.btnPlayPre.setEnabled(true);
            } else {
            	 mplayerCtrlBar.btnPlayPre.setImageResource(R.drawable.vod_play_pre_no);
            	 mplayerCtrlBar.btnPlayPre.setEnabled(false);
            }

            if (mediaProxy.isNextEnable()) {
                // Next is offered only when the proxy allows it and the config version is 0; in
                // every other case it shows the disabled image.
                if (ConfigDataUtil.getInstance().getVersion() == 0) {
                	mplayerCtrlBar.btnPlayNext.setImageResource(R.drawable.vod_play_next);
                	mplayerCtrlBar.btnPlayNext.setEnabled(true);
                } else {
                	mplayerCtrlBar.btnPlayNext.setImageResource(R.drawable.vod_play_next_no);
                	mplayerCtrlBar.btnPlayNext.setEnabled(false);
                }
            } else {
            	mplayerCtrlBar.btnPlayNext.setImageResource(R.drawable.vod_play_next_no);
            	mplayerCtrlBar.btnPlayNext.setEnabled(false);
            }
            mplayerCtrlBar.seekBarTime.setEnabled(true);
     	 }
     }

    @Override
    protected void showNormalButtons() {
    	 super.showNormalButtons();
         mplayerCtrlBar.btnPlayPause.setClickable(true);
    }
    
    @Override
    public void showInfo() {
        // Toggles the info panel between GONE and VISIBLE; a panel that is INVISIBLE is treated as
        // shown and becomes GONE.
        if (View.GONE == mplayerCtrlBar.mInfoLayout.getVisibility()) {
        	mplayerCtrlBar.mInfoLayout.setVisibility(View.VISIBLE);
        } else {
        	mplayerCtrlBar.mInfoLayout.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onScrollStarted() {
    	hidePlayerCtrl();
    }

    @Override
    public void onScrollEnded() {

    }

    @Override
    public void onPanelClosed(Panel panel) {

    }

    @Override
    public void onPanelOpened(Panel panel) {

    }
    /**
     * 滚动后延时请求可见频道的节目信息
     */
    protected AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScroll(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount, int pTotalItemCount) {
            // Each scroll replaces the pending GET_PRO_CONTEXT message, so requests go out only 20
            // ms after scrolling pauses.
            firstVisiblePosition = pFirstVisibleItem;
            visibleCount = pVisibleItemCount;
            if (mHandler.hasMessages(GET_PRO_CONTEXT)) {
                mHandler.removeMessages(GET_PRO_CONTEXT);
            }

            mHandler.sendEmptyMessageDelayed(GET_PRO_CONTEXT, 20);

        }

        @Override
        public void onScrollStateChanged(AbsListView pView, int arg1) {

        }
    };

    /**
     * Visible window from the latest scroll event; oldVisiblePosition holds the first row already
     * requested.
     */
    private int visibleCount = 0;
    
    private int firstVisiblePosition = 0;
    
    private int oldVisiblePosition = 0;
    
    public View.OnTouchListener panelContentTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    hidePlayerCtrl();
                    break;
                case MotionEvent.ACTION_UP:
                	// Touch-down hides the player controls; touch-up posts -1000 to baseHandle 5
                	// seconds later.
                	baseHandle.sendEmptyMessageDelayed(-1000, 5000L);
                    break;
                default:
                    break;
            }

            // Returning false leaves the event to the panel's own handlers.
            return false;
        }
    };
    
    /**
     * 点击返回按钮
     */
    @Override
    public void onBackPressed() {
        // The stop record is sent before the default back handling runs.
        upLoginOutRecord();
        super.onBackPressed();
    }
    @Override
    public void back() {
        super.back();
    }
}

/*
 * Plays video-on-demand content (single films, series episodes, chaptered titles and clips) on top
 * of MediaPlayerActivity, with a VodMemProxy cast from memMediaInfo supplying the URL, bookmark,
 * series list and neighbouring episodes. onCreate resolves the URL and bookmark, builds the title
 * bar, chapter or episode widgets and info window, and disables the business buttons until
 * buffering completes. Switching episodes runs in two stages: prePlay, nextPlay or playSeries sets
 * exactly one pending flag and currentVod, then runs parental control. When requestPlayer is later
 * invoked, it consumes that flag and asks the proxy for the new content, and switchVodPlay
 * rebuilds the screen for it. On completion, back press, pause and stop, the activity saves or
 * removes the bookmark and stores the series position.
 */
package com.huawei.phone.tm.player.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.facade.entity.content.Cast;
import com.huawei.ott.tm.facade.entity.content.Chapter;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.entity.vod.ContentDetailModel;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.ott.tm.utils.VodPlayerUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.common.view.DialogForParentsControl;
import com.huawei.phone.tm.player.adapter.ChapterGalleryAdapter;
import com.huawei.phone.tm.player.adapter.EpisodeContentAdapter;
import com.huawei.phone.tm.player.adapter.EpisodeTabAdapter;
import com.huawei.phone.tm.player.common.ChapterUtils;
import com.huawei.phone.tm.player.common.PlayAuthentication;
import com.huawei.phone.tm.player.common.ShowInfoWindow;
import com.huawei.phone.tm.player.common.UrlGenerator;
import com.huawei.phone.tm.player.constants.EnumMediaType;
import com.huawei.phone.tm.player.constants.EnumVodType;
import com.huawei.phone.tm.player.event.UserEvent;
import com.huawei.phone.tm.player.proxy.VodMemProxy;
import com.huawei.phone.tm.tv.util.DisplayUtil;
import com.huawei.playerinterface.DmpPlayer;
import com.huawei.uicommon.tm.util.CommonDialogUtil;
import com.huawei.uicommon.tm.util.CopyRightUtil;
import com.huawei.uicommon.tm.view.CustomDialog;

import java.util.ArrayList;

public class VodPlayerActivity extends MediaPlayerActivity {
    private static final String TAG = VodPlayerActivity.class.getName();
    /**
     * Proxy for the content being played, taken from memMediaInfo by cast; most methods re-cast it
     * lazily when it is still null, so it must hold a VodMemProxy before any of them runs.
     */
    VodMemProxy mediaProxy = null;
    /**
     * Start offset in milliseconds computed by getBookMark; while it is zero, the next call reads
     * the server bookmark instead of the current time.
     */
    int bookTime = 0;
    /**
     * When true, getBookMark clears it and returns 0, so playback starts from the beginning
     * whatever the bookmark says.
     */
    boolean isFromStart = false;

    // Episode
    private int currentVodIndex = 0; // current series item
    /**
     * Set by showChapterButton: true only for series and chapter types, and it decides whether
     * showing or hiding the player controls also closes the episode or chapter gallery.
     */
    boolean bShowChapterButton;
    ChapterGalleryAdapter chapterAdapter;
    EpisodeTabAdapter seriesTabAdapter;
    EpisodeContentAdapter seriesContentAdapter;
    boolean bShowChapterGallery;
    Cast cast;
    String movieName;
    String vodUrl;
    /**
     * True only for the user type "Non unifi TV Customer"; it is passed to the URL error dialogs.
     */
    private boolean isHesa;
    /**
     * The episode being checked or about to play; prePlay, nextPlay and playSeries replace it
     * before doParentControl, so the rating and episode number come from the target episode, not
     * the one on screen.
     */
    private Vod currentVod;
    /**
     * List index delivered with an episode-list message and later handed to requestSeries.
     */
    int childNumber;
    /**
     * requestPlay, prePlay and nextPlay act as a one-shot choice: each switching method sets one
     * and clears the other two, and requestPlayer clears the one it acts on.
     */
    private boolean requestPlay;
    private boolean prePlay;
    private boolean nextPlay;
    /**
     * Snapshot of the proxy's series list, refreshed every time the episode gallery opens.
     */
    private ArrayList<Vod> childVodList;
    /**
     * Next-episode prompt; while it is non-null, mCustDialog builds no second prompt, and both
     * buttons reset it to null.
     */
    CustomDialog mDialog;

    /**
     * Handed to EpisodeContentAdapter, which posts selections here with the list index boxed as an
     * Integer in msg.obj.
     */
    private Handler vodHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case -8001: // an episode was chosen in the episode list
                playSeries(msg);
                break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs only when media info was handed over. getVodUrl() comes before the other
        // setup calls because it fills mediaProxy and requests the bookmark that getBookMark() reads.
        if (null != memMediaInfo) {
            String iCustomerType = MyApplication.getContext().getUserType();
            // isHesa is assigned before getVodUrl(), so an error dialog raised there during
            // onCreate gets the customer type.
            if (iCustomerType.equals("Non unifi TV Customer")) {
                isHesa = true;
            } else {
                isHesa = false;
            }
            getVodUrl();
            showStyle();
            showBusinessButtons();
            // mBookTime is the start offset in milliseconds; onPrepared recomputes it once the
            // stream is ready.
            mBookTime = getBookMark();
            upLoginRecord();
        }
    }

    /**
     * Sends the start record with upRecord(true); it dereferences mediaProxy without a check, so
     * it must run after getVodUrl or setMemProxy has set the proxy.
     */
    void upLoginRecord() {
        mediaProxy.upRecord(true);
    }

    /**
     * Sends the end record with upRecord(false); it is null-guarded because back press and endPlay
     * can reach it before setup.
     */
    void upLoginOutRecord() {
        if (mediaProxy != null) {
            mediaProxy.upRecord(false);
        }
    }

    /**
     * Unlike the lazy null checks elsewhere, this always re-reads the proxy and its current vod,
     * so play() picks up whatever content the proxy now holds.
     */
    void setMemProxy() {
    	mediaProxy = (VodMemProxy) memMediaInfo;
        currentVod = mediaProxy.getVodInfo();
    }

    public void showStyle() {
    	if(mediaProxy == null){
    		mediaProxy = (VodMemProxy) memMediaInfo;
    	}
        showVodStyle();
        // The info window is rebuilt on each call, so after switchVodPlay it shows the details of
        // the new content.
        infoWindow = new ShowInfoWindow(this, mediaProxy.getVodInfo(),
                mplayerCtrlBar.mInfoLayout);
        // Subtitle and audio-track buttons are shown and wired only for non-clip content; for
        // clips they keep whatever visibility the layout gives them.
        if (!mediaProxy.iscliper) {
            findViewById(R.id.subtitle).setVisibility(View.VISIBLE);
            findViewById(R.id.subtitle).setOnClickListener(this);
            findViewById(R.id.multipleAudio).setVisibility(View.VISIBLE);
            findViewById(R.id.multipleAudio).setOnClickListener(this);
        }
    }

    /**
     * Resolves the play URL from the proxy, sets mVideoType to 0 and asks for the bookmark; a null
     * URL after pretreatment raises an error dialog instead of stopping the flow.
     */
    void getVodUrl() {
    	if(mediaProxy == null){
    		mediaProxy = (VodMemProxy)memMediaInfo;
    	}
        playUrl = mediaProxy.getVodUrl();
        mVideoType = 0;
        // The bookmark request goes out before the URL check, so it is issued even when the URL
        // later turns out null.
        mediaProxy.requestBookmark();
        playUrl = UrlGenerator.pretreatUrl(playUrl);

        // The error code suffix is chosen by the clip flag, and the dialog's click handling comes
        // from the inherited onClickListener.
        if (playUrl == null) {
            if (mediaProxy.iscliper) {
                DialogUtil.createErrorCodeDialog(VodPlayerActivity.this, "308165_cliper", onClickListener, isHesa).show();
            } else {
                DialogUtil.createErrorCodeDialog(VodPlayerActivity.this, "308165_vod", onClickListener, isHesa).show();
            }
        }
    }

    @Override
    void play() {
        // Refreshes the proxy and currentVod before playback starts, then sends the start record
        // for the content now playing.
        setMemProxy();
        startVideoPlay();
        upLoginRecord();

    }

    @Override
    void doPlayAuthentication() {
    	// Series episodes are authenticated with the series id and the parent's end time as extra
    	// inputs; other content passes only the vod. Results return through baseHandle.
    	if(mediaProxy == null){
    		mediaProxy = (VodMemProxy) memMediaInfo;
    	}
        if (mediaProxy.isSeries()) {
            PlayAuthentication buy = new PlayAuthentication(currentVod,
                    VodPlayerActivity.this, baseHandle, mediaProxy.getVodId(),
                    mediaProxy.getVodFatherEndTime());
            buy.execute();
        } else {
            PlayAuthentication buy = new PlayAuthentication(currentVod,
                    VodPlayerActivity.this, baseHandle);
            buy.execute();
        }
    }

    @Override
    void doParentControl() {
        mSurface.hidePauseImgView();
        if(mediaProxy == null){
        	mediaProxy = (VodMemProxy) memMediaInfo;
        }
        String ratingId = currentVod.getmStrRatingid();
        if (ratingId == null
                || (ratingId != null && "0"
                        .equals(ratingId))) {
            // 不需要家长控制
            Message msg = baseHandle.obtainMessage();
            msg.what = 1987587;
            msg.arg1 = 154555;
            baseHandle.sendMessage(msg);
        } else {
            // The episode number is zero-padded to the width of the last episode's number: a last
            // episode "120" gives "%03d", so episode "7" shows as "007". An empty list keeps "0"
            // and gives width 1.
            String totalNumber = "0";
            if (mediaProxy.getSerList() != null
                    && mediaProxy.getSerList().size() != 0) {
                totalNumber = mediaProxy.getSerList()
                        .get(mediaProxy.getSerList().size() - 1)
                        .getmStrSitcomnum();
            }
            String length = "%0" + totalNumber.length() + "d";
            // Integer.parseInt throws NumberFormatException if the episode number is null or not
            // numeric.
            String childNumStr = String.format(length,
                    Integer.parseInt(currentVod.getmStrSitcomnum()));
            String name = mediaProxy.getVodName();

            // Any earlier parental dialog is dismissed first, so only one is ever on screen.
            if (parentControl != null) {
                parentControl.dismissDialog();
            }
            parentControl = new DialogForParentsControl(this, baseHandle,
                    ratingId, name, childNumStr);
            parentControl.showControlDialog();
        }
    }

    @Override
    public void startBuffering() {
        super.startBuffering();
        if(mediaProxy == null){
        	mediaProxy = (VodMemProxy) memMediaInfo;
        }
        // Duration is in milliseconds; the seek bar gets seconds as its maximum, e.g. 5400000 ms
        // gives a maximum of 5400.
        contentMaxTime = mDmpPlayer.getDuration();
        mplayerCtrlBar.seekBarTime.setMax(contentMaxTime / 1000);
        mplayerCtrlBar.textEndTime.setText(VodPlayerUtil
                .parseSec(contentMaxTime));
    }

    @Override
    public void endBuffering() {
        super.endBuffering();
        showBusinessButtons();
    }

    @Override
    public void seek(int time) {
        // The begin-time label uses the same formatter and unit as the end-time label set in
        // startBuffering.
        super.seek(time);
        mplayerCtrlBar.textBeginTime.setText(VodPlayerUtil
                .parseSec(time));
    }

    /**
     * showChapterButton must run before anything reads bShowChapterButton. For series content, the
     * three episode views share one touch listener.
     */
    public void showVodStyle() {
    	if(mediaProxy == null){
    		mediaProxy = (VodMemProxy) memMediaInfo;
    	}
        mplayerTitle.setMediaName(mediaProxy
                .getTitle(this), null);
        if (mediaProxy.getVodInfo() != null)
            cast = mediaProxy.getVodInfo().getmCast();
        // 不要显示音视频切换按钮
        mplayerCtrlBar.mButtonDrawer.setVisibility(View.GONE);
        mplayerCtrlBar.textBeginTime.setVisibility(View.VISIBLE);
        mplayerCtrlBar.textEndTime.setVisibility(View.VISIBLE);
        bShowChapterGallery = false;
        showChapterButton();
        initChapterAdapter();
        if (EnumVodType.SERIES_VOD_TYPE == mediaProxy.getVodType()) {
            mplayerTitle.seriesScrollView
                    .setOnTouchListener(eposideTouchListener);
            mplayerTitle.relativeEpisodeLayout
                    .setOnTouchListener(eposideTouchListener);
            mplayerTitle.gridviewContent
                    .setOnTouchListener(eposideTouchListener);
        }
    }

    @SuppressWarnings("deprecation")
    public void showBusinessButtons() {
        // disable the controls until playback is ready
        mplayerCtrlBar.btnPlayPause.setEnabled(false);
        mplayerCtrlBar.btnPlayPause.setClickable(false);

        mplayerCtrlBar.btnPlayPre.setClickable(false);
        mplayerCtrlBar.btnPlayNext.setClickable(false);
        mplayerCtrlBar.seekBarTime.setEnabled(false);
        mplayerCtrlBar.seekBarTime.setClickable(false);
        mplayerTitle.btnChapter.setEnabled(false);
        mplayerTitle.btnChapter.setClickable(false);
        mplayerTitle.btnChapter.setTextColor(Color.GRAY);
        mplayerCtrlBar.disableBitrateSelect();
        mplayerCtrlBar.textBitrateSelect.setClickable(false);
        mplayerCtrlBar.textBitrateSelect.setTextColor(Color.GRAY);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void showNormalButtons() {
        // The base class re-enables its buttons; play/pause also needs its clickable flag restored
        // because showBusinessButtons cleared it.
        super.showNormalButtons();
        mplayerCtrlBar.btnPlayPause.setClickable(true);
    }

    @Override
    public void requestPlayer() {
        if (requestPlay) {
            requestPlay = false;
            requestPlaySeries();
        } else if (prePlay) {
            prePlay = false;
            preRequestPlayer();
        } else if (nextPlay) {
            nextPlay = false;
            nextRequestPlayer();
        }
    }

    @Override
    public void prePlay() {
        if (mediaProxy.isPreviousEnable()) {
        	Vod preVodTmp = mediaProxy.getPreVod();
		        if(CopyRightUtil.hasVodCopyRight(preVodTmp.getmStrTags(), null, this,
		        		 preVodTmp.getDeviceGroups(), null, null)){
		            prePlay = true;
		            requestPlay = false;
		            nextPlay = false;
		            isPreOrNextChange = true;
		            // currentVod is set before doParentControl so the rating and episode number
		            // checked are those of the previous episode.
		            currentVod = mediaProxy.getPreVod();
		            doParentControl();
		        }
        }

    }

    /**
     * Puts the UI into the buffering state and disables the controls before asking the proxy for
     * the previous vod, so nothing can be pressed while the load runs.
     */
    public void preRequestPlayer() {
        super.prePlay();
        playerState.buffer();
        mSurface.showBufferIcon();
        mSurface.hidePauseImgView();
        mplayerCtrlBar.disableForLoad();
        mplayerTitle.disableForLoad();
        mplayerCtrlBar.disable();
        mediaProxy.requestPreVod();
    }

    @Override
    public void nextPlay() {
        if (mediaProxy.isNextEnable()) {
        	Vod vodNextTmp = mediaProxy.getNextVod();
        	if (CopyRightUtil.hasVodCopyRightNoDialog(vodNextTmp.getmStrTags(), null, this,
        			vodNextTmp.getDeviceGroups(), null, null)){
                nextPlay = true;
                requestPlay = false;
                prePlay = false;
                isPreOrNextChange = true;
                // Resetting time matters because time is the fallback start offset in onPrepared
                // and getBookMark: a next episode with no bookmark starts at 0.
                time = 0;
                bIgnoreUpdateTime = false;
                currentVod = mediaProxy.getNextVod();
                doParentControl();
		    }else{
		    	 Logger.d(TAG, "MediaPlayer->vodplayeractivity->no coperight show dialog");
		    	 CommonDialogUtil.createLocalCheckErrDialog(
				                VodPlayerActivity.this,
				                "501502",
				                new DialogInterface.OnClickListener() {
				                    public void onClick(
				                            DialogInterface dialog1,
				                            int which) {
				                    	Logger.d(TAG, "MediaPlayer->vodplayeractivity->no coperight finish");
				                        VodPlayerActivity.this
				                                .finish();
				                    }
				                }).show();
		    }
        }
    }

    public void nextRequestPlayer() {
        // Same steps as preRequestPlayer, plus restarting the control timer from playerCtrl.
        super.nextPlay();
        playerCtrl.startTimer();
        playerState.buffer();
        mSurface.showBufferIcon();
        mSurface.hidePauseImgView();
        mplayerCtrlBar.disableForLoad();
        mplayerTitle.disableForLoad();
        mplayerCtrlBar.disable();
        mediaProxy.requestNextVod();
    }

    @Override
    public void switchVodPlay() {
        getVodUrl();
        showStyle();
        bPlayerInit = true;
        isCompletion = false;
        if(checkScreenOn()){
            mSurface.msurfaceView.setVisibility(View.GONE);
            mSurface.msurfaceView.setVisibility(View.VISIBLE);
        } else {
        	Logger.d(TAG, "MediaPlayer->vodplayeractivity->screen is off,did not create player");
        }

        showBusinessButtons();
    }

    @Override
    public void onCompletion(DmpPlayer mp) {
        // Marking completion before endPlay lets the shared player code tell a finished stream
        // from an interrupted one.
        isCompletion = true;
        endPlay();
    }

    /**
     * Stops the player without finishing the activity and closes any parental dialog, so the
     * next-episode prompt is the only dialog left.
     */
    private void HAPlayerCtrl() {
        if (mDmpPlayer != null) {
            mDmpPlayer.stop();
            isCompletion = true;
        }
        
        if(parentControl != null){
        	parentControl.dismissDialog();
        }
    }

	@Override
    public void endPlay() {
		
		if(mediaProxy == null){
			mediaProxy = (VodMemProxy) memMediaInfo;
		}
        upLoginOutRecord();
        if (EnumMediaType.CLIPS_MEDIATYPE == mediaProxy.mediatype) {
            finish();
        } else {
            if (mediaProxy.isNextEnable()) {
            	addRemoveBookmark();
            	HAPlayerCtrl();
                mCustDialog();
                mplayerCtrlBar.btnPlayPause
                        .setImageResource(R.drawable.vod_play_pause_no);
                mplayerCtrlBar.btnPlayPause.setEnabled(false);
                mplayerCtrlBar.btnPlayPause.setClickable(false);
                mplayerCtrlBar.seekBarTime.setEnabled(false);
            } else {
                // onBackPressed has already called addRemoveBookmark, so this avoids a second
                // save.
                if (!isBackPress) {
                    addRemoveBookmark();
                }
                super.endPlay();
                if (EnumMediaType.VOD_MEDIATYPE != mediaProxy.mediatype) {
                    playerCtrl.showRecommendMovies(mediaProxy
                            .getVodId());
                }
            }
            if (EnumVodType.SERIES_VOD_TYPE == mediaProxy.getVodType()) {
                addSeriesNum();
            }
            if (!mediaProxy.isNextEnable() && EnumMediaType.VOD_MEDIATYPE == mediaProxy.mediatype) {
                finish();
            }
        }
    }

    /**
     * Builds and shows the prompt only when none exists. Confirm clears it and starts nextPlay;
     * Cancel clears completion and closes the activity.
     */
    private void mCustDialog() {
        if (mDialog == null) {
            mDialog = new CustomDialog(this);
            CustomDialog.Builder mBuilder = new CustomDialog.Builder(this);
            mBuilder.setMessage(getResources().getString(
                    R.string.vod_play_message_EpisodeComment));
            mBuilder.setPositiveButton(
                    getResources()
                            .getString(R.string.vod_play_dialog_EpisodeConfirm),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                int which) {

                            mDialog = null;
                            nextPlay();
                        }
                    });
            mBuilder.setNegativeButton(
                    getResources()
                            .getString(R.string.vod_play_dialog_EpisodeCancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                int which) {
                            isCompletion = false;
                            mDialog = null;
                            finish();
                        }
                    });
            mDialog = mBuilder.create();
            // Not cancelable, so the prompt can only be left through one of its two buttons.
            mDialog.setCancelable(false);
            mDialog.show();
        }
    }

    private void showChapterButton() {
        bShowChapterButton = true;
        if(mediaProxy == null){
        	mediaProxy = (VodMemProxy) memMediaInfo;
        }
        // A null vod type hides the button; series and chapter types get their own labels, and
        // every other type hides it.
        if(mediaProxy.getVodType() == null){
        	bShowChapterButton = false;
        }else{
        	 switch (mediaProxy.getVodType()) {
             case SERIES_VOD_TYPE:// 显示剧集按钮
                 mplayerTitle.showChapterButton(R.string.vod_episode);
                 break;
             case CHAPTER_VOD_TYPE: // 显示章节按钮
                 mplayerTitle.showChapterButton(R.string.vod_Chapter);
                 break;
             default:
                 bShowChapterButton = false;
                 break;
        	 }
        }
    }

    /**
     * Only chapter content gets an adapter; the proxy is given both the adapter and the gallery so
     * it can fill them when chapters arrive.
     */
    private void initChapterAdapter() {
    	if(mediaProxy == null){
    		mediaProxy = (VodMemProxy) memMediaInfo;
    	}
        if (EnumVodType.CHAPTER_VOD_TYPE == mediaProxy.getVodType()) {
            chapterAdapter = new ChapterGalleryAdapter(VodPlayerActivity.this);
            chapterAdapter.setDataList(mediaProxy
                    .getChapter());
            mplayerTitle.galleryChapter
                    .setMediaInterfaceAdapter(chapterAdapter);
            mediaProxy.setVodChapterAdapter(chapterAdapter);
            mediaProxy.setMovieLayout(mplayerTitle.galleryChapter);
        }
    }

    @Override
    public void showChapterGallery() {
        mplayerCtrlBar.mInfoLayout.setVisibility(View.GONE);
        if(mediaProxy == null){
        	mediaProxy = (VodMemProxy) memMediaInfo;
        }
        if (EnumVodType.CHAPTER_VOD_TYPE == mediaProxy.getVodType()) {
            showChapterInfo();
        } else {
            showEpisodeInfo();
        }
    }

    public void hideChapterGallery() {
        mplayerTitle.relativeEpisodeLayout.setVisibility(View.GONE);
        mplayerTitle.relativeChapter.setVisibility(View.GONE);
    }

    private void showChapterInfo() {
    	if(mediaProxy == null){
    		mediaProxy = (VodMemProxy) memMediaInfo;
    	}
        // Acts as a toggle: a second press hides the gallery. Opening it requests chapters and
        // selects the chapter that contains the current playback position.
        if (mplayerTitle.relativeChapter.getVisibility() == View.VISIBLE) {
            hideChapterGallery();
        } else {
            mediaProxy.requestChapter();
            mplayerTitle.relativeChapter.setVisibility(View.VISIBLE);
            int position = ChapterUtils.getChapterIndex(mediaProxy.getVodInfo()
                    .getmArrChapters(), mDmpPlayer.getCurrentPosition());
            mplayerTitle.galleryChapter.setMediaInterfaceSelection(position,
            		mediaProxy.getVodInfo().getmArrChapters());
        }
    }

    private void showEpisodeInfo() {
        // Toggle for the episode gallery. Episodes are grouped in tabs of 10: 23 episodes give
        // ceil(2.3) = 3 tabs and a tab grid 3 × 100 dp wide.
        if (mplayerTitle.relativeEpisodeLayout.getVisibility() == View.VISIBLE) {
            hideChapterGallery();
        } else {
            mplayerTitle.relativeEpisodeLayout.setVisibility(View.VISIBLE);
            childVodList = mediaProxy.getSerList();
            float showCount = 10.0F;
            int total = mediaProxy.getSeriesSize();
            int tabNum = (int) Math.ceil(total / showCount);
            int cloWidth = new DisplayUtil(VodPlayerActivity.this).dipTopx(100);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    tabNum * cloWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            mplayerTitle.gridviewTab.setLayoutParams(params);
            mplayerTitle.gridviewTab.setNumColumns(tabNum);
            int childSeriesNumber = mediaProxy
                    .getCurrentVodIndex();// 显示电影对应的集号
            mediaProxy.setVodChildIndex(childSeriesNumber);
            // Number of cells on a single page: 10, or the total when fewer, e.g. 7 for a
            // 7-episode series.
            int count = total >= (int) showCount ? (int) showCount : total;
            // Adapters are created once and reused on later openings; the content grid gets 10 / 2
            // = 5 columns.
            if (seriesTabAdapter == null || seriesContentAdapter == null) {
                seriesTabAdapter = new EpisodeTabAdapter(
                        VodPlayerActivity.this, total, showCount, playerCtrl);
                mplayerTitle.gridviewTab.setAdapter(seriesTabAdapter);
                mplayerTitle.gridviewContent.setNumColumns((int) showCount / 2);
                seriesContentAdapter = new EpisodeContentAdapter(
                        VodPlayerActivity.this, total, count, showCount,
                        vodHandle, childVodList);
            }
            // When the proxy's index lies inside the list, it is replaced by that episode's own
            // number; otherwise the raw index is used as the episode number below.
            if (childVodList.size() > childSeriesNumber) {
                seriesContentAdapter.setmChooseNum(childVodList.get(
                        childSeriesNumber).getmStrSitcomnum());
                childSeriesNumber = Integer.parseInt(childVodList.get(
                        childSeriesNumber).getmStrSitcomnum());
            }
            // Selects the tab holding the episode: episode 23 gives (23 − 1) / 10 = 2, the third
            // tab; a negative quotient is clamped to 0.
            int tabCount = ((childSeriesNumber - 1) / (int) showCount >= 0) ? (childSeriesNumber - 1)
                    / (int) showCount
                    : 0;
            mplayerTitle.gridviewContent.setAdapter(seriesContentAdapter);
            seriesTabAdapter.setContentAdapter(seriesContentAdapter);
            seriesTabAdapter.setChooseIndex(tabCount);
            seriesTabAdapter.notifyDataSetChanged();
            // Scrolling happens only when the episode differs from the one shown last time; it is
            // posted so it runs after the new layout width applies.
            if (currentVodIndex != childSeriesNumber) {
                currentVodIndex = childSeriesNumber;
                mplayerTitle.seriesScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mplayerTitle.seriesScrollView.scrollTo(tabCount
                                * cloWidth, 0);
                    }
                });
            }
        }
    }

    @Override
    public void playChapter(final UserEvent event) {
    	if(mediaProxy == null){
    		mediaProxy = (VodMemProxy) memMediaInfo;
    	}
        Logger.d(TAG, "selection position:" + event.getChapterId());
        Chapter chooseChapter = (Chapter) mediaProxy.getVodInfo()
                .getmArrChapters().get(event.getChapterId());
        int toTime = Integer.parseInt(chooseChapter.getmStrOfftime()) * 1000;
        mplayerTitle.galleryChapter.setMediaInterfaceSelection(
                event.getChapterId(), mediaProxy.getVodInfo()
                        .getmArrChapters());
        hideChapterGallery();
        Logger.d(TAG, "selection chooseChapter toTime:" + toTime);
        seek(toTime);
    }

    // toggles the info panel and hides the chapter/episode gallery
    @Override
    public void showInfo() {
        hideChapterGallery();
        if (View.GONE == mplayerCtrlBar.mInfoLayout.getVisibility()) {
            mplayerCtrlBar.mInfoLayout.setVisibility(View.VISIBLE);
        } else {
            mplayerCtrlBar.mInfoLayout.setVisibility(View.GONE);
        }
    }

    public void playSeries(Message msg) {
        Vod vodTmp = mediaProxy.getRequestSeries((Integer) msg.obj);
        if(CopyRightUtil.hasVodCopyRight(vodTmp.getmStrTags(), null, this,vodTmp.getDeviceGroups(),
                 null, null)){
            childNumber = (Integer) msg.obj;
            isPreOrNextChange = true;
            requestPlay = true;
            prePlay = false;
            nextPlay = false;
            currentVod = mediaProxy.getRequestSeries(childNumber);
            doParentControl();
        }
    }

    /**
     * Shows the controls in their loading state and then requests the chosen episode with
     * childNumber, so playSeries must have stored it first.
     */
    public void requestPlaySeries() {
        showPlayerCtrl();
        mSurface.showBufferIcon();
        mSurface.hidePauseImgView();
        mplayerCtrlBar.disableForLoad();
        mplayerTitle.disableForLoad();
        mplayerCtrlBar.disable();
        mediaProxy.requestSeries(childNumber);
    }

    @Override
    public void showPlayerCtrl() {
        // The drawer is hidden after super, which runs first, so it stays hidden; the gallery
        // closes only for types that have a chapter button.
        super.showPlayerCtrl();
        // 不要显示音视频切换按钮
        mplayerCtrlBar.mButtonDrawer.setVisibility(View.GONE);

        if (bShowChapterButton) {
            hideChapterGallery();
        }
    }

    @Override
    public void hidePlayerCtrl() {
        // Closing the controls also closes any open episode or chapter gallery for types that have
        // one.
        super.hidePlayerCtrl();
        if (bShowChapterButton) {
            hideChapterGallery();
        }
    }

    @Override
    public void hidePlayerCtrlExceptPanel() {
        super.hidePlayerCtrlExceptPanel();
        if (bShowChapterButton) {
            hideChapterGallery();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaProxy != null && EnumVodType.SERIES_VOD_TYPE == mediaProxy.getVodType()) {
            addSeriesNum();
        }
        
        if(mDmpPlayer != null) {
        	mDmpPlayer.pause();
        }
        
        hasPauseActivity = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!hasPauseActivity){
        	hasPauseActivity = false;
        }else{
        	KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
   		 	boolean locked = km.inKeyguardRestrictedInputMode();
        	Logger.d(TAG, "MediaPlayer->VodPlayer->onResume->" + locked);
			if (!locked) {
				// the player is not resumed once the session has timed out
				if (!MyApplication.getContext().isCanSendSessionTimeout()) {
					Logger.d(TAG, "MediaPlayer->VodPlayer->onResume->has session time out,do not resume player");
				} else {
					if (hasDestorySurface) {
						mSurface.msurfaceView.setVisibility(View.VISIBLE);
					} else {
						if (mDmpPlayer != null) {
							mDmpPlayer.start();
						}
					}

					if (mPlayerPause) {
						mPlayerPause = false;
						mplayerCtrlBar.btnPlayPause
								.setImageResource(R.drawable.vod_play_pause);
						mSurface.hidePauseImgView();
					}
				}
			}
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mediaProxy != null)
		{
	        if(null != mediaProxy.getVodInfo())
	        {
				 TvServiceProviderR5 tvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(null);
				 ContentDetailModel contentDetailModel = new ContentDetailModel();
				 contentDetailModel.setVodID(mediaProxy.getVodInfo().getmStrId());
				 tvServiceProvider.getContentDetail(contentDetailModel);	
	        }
		}

    }    

    /**
     * Stores the current series number in shared preferences, keyed by the vod id, for series
     * content only.
     */
    private void addSeriesNum() {
    	if(mediaProxy == null){
    		mediaProxy = (VodMemProxy) memMediaInfo;
    	}
        Logger.d(TAG, "onStop ISSERIES"
                + (mediaProxy.getVodType() == EnumVodType.SERIES_VOD_TYPE));
        Logger.d(TAG, mediaProxy.getVodId()
                + "onStop vodChildIndex"
                + mediaProxy.getCurSeriesNumber());
        if (mediaProxy.getVodType() == EnumVodType.SERIES_VOD_TYPE) {
            Logger.d(TAG,mediaProxy.getVodId()
                    + "onStop vodChildIndex"
                    + mediaProxy.getCurSeriesNumber());
            SharedPreferenceUtil.saveEpsSitSharedPre(mediaProxy.getVodId(), (mediaProxy.getCurSeriesNumber()));
        }
    }

    @Override
    protected void onStop() {
        if (!isBackPress) {
            addRemoveBookmark();
        }
        super.onStop();
        // hide interface
        mplayerCtrlBar.disable();
        mplayerCtrlBar.disableForLoad();
        mplayerTitle.disableForLoad();     
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void back() {
        super.back();
    }

    @Override
    public void onBackPressed() {
        upLoginOutRecord();
        addRemoveBookmark();
        isBackPress = true;
        super.onBackPressed();
    }

    /**
     * Runs only once a duration is known and for non-clip content. For contentMaxTime 600000,
     * progress 45000 stores a bookmark at 45; progress 20000 or 580000 removes it.
     */
    void addRemoveBookmark() {
        // 防止直播和片断添加水签
        if (0 != contentMaxTime
                && mediaProxy.vodtype != EnumVodType.CLIPS_VOD_TYPE) {
            int progressTime = mplayerCtrlBar.seekBarTime.getProgress();
            Logger.d(TAG, ("current time" + progressTime + " current contentMaxTime"
                    + contentMaxTime));
            if (progressTime > 30 * 1000
                    && progressTime < contentMaxTime - 30 * 1000) {
                Logger.d(TAG,
                       ("current addBookmark1" + (progressTime > 30 * 1000 ) + " : " +
                        "current addBookmark2" + (contentMaxTime - 30 * 1000)));
                
                mediaProxy.addBookmark(progressTime / 1000);
            } else if (contentMaxTime - 30 * 1000 <= progressTime
                    || progressTime < 30 * 1000) {
                mediaProxy.removeBookmark();
            }
        }

    }

    @Override
    public void onPrepared(DmpPlayer mp) {
        // The bookmark arrives in seconds and is scaled to milliseconds, e.g. 125 becomes 125000;
        // zero falls back to time. Duration is read before super.onPrepared so both values are set
        // when the base class runs.
        mBookTime = (mediaProxy.getBookmarkTime() * 1000 == 0) ? time
                : mediaProxy.getBookmarkTime() * 1000;
        if(mDmpPlayer != null) {
        	contentMaxTime = mDmpPlayer.getDuration();
        }
        super.onPrepared(mp);
    }

    private int getBookMark() {
        // A replay request forces 0 and clears itself. The first call uses the bookmark or time,
        // and later calls use time; isFromStart overrides all three with 0.
        if (playerCtrl.replay) {
            playerCtrl.replay = false;
            bookTime = 0;
        } else if (bookTime == 0) {
            bookTime = (mediaProxy.getBookmarkTime() * 1000 == 0) ? time
                    : mediaProxy.getBookmarkTime() * 1000;
        } else {
            bookTime = time;
        }
        if (isFromStart) {
            isFromStart = false;
            bookTime = 0;
        }
        return bookTime;
    }

    @Override
    public void onBufferingUpdate(DmpPlayer mp, int percent) {
        super.onBufferingUpdate(mp, percent);
        // Only at 100% buffering are play/pause and the previous/next buttons refreshed, each
        // enabled only when the proxy reports a neighbour episode.
        if (percent >= 100 && mediaProxy != null) {
            mplayerCtrlBar.btnPlayPause.setImageResource(R.drawable.vod_play_pause);

            // 上一集，下一集按钮是否可用
            if (mediaProxy.isPreviousEnable()) {
                mplayerCtrlBar.btnPlayPre
                        .setImageResource(R.drawable.vod_play_pre);
                mplayerCtrlBar.btnPlayPre.setEnabled(true);
            } else {
                mplayerCtrlBar.btnPlayPre
                        .setImageResource(R.drawable.vod_play_pre_no);
                mplayerCtrlBar.btnPlayPre.setEnabled(false);
            }
            if (mediaProxy.isNextEnable()) {
                mplayerCtrlBar.btnPlayNext
                        .setImageResource(R.drawable.vod_play_next);
                mplayerCtrlBar.btnPlayNext.setEnabled(true);
            } else {
                mplayerCtrlBar.btnPlayNext
                        .setImageResource(R.drawable.vod_play_next_no);
                mplayerCtrlBar.btnPlayNext.setEnabled(false);
            }
        }

    }

	/**
	 * Seek-start and playing-start events have empty bodies here, so they trigger no VOD-specific
	 * action.
	 */
	@Override
	public void onSeekStart(DmpPlayer arg0) {
	}

	@Override
	public void onStartPlaying(DmpPlayer arg0) {
	}
    
}

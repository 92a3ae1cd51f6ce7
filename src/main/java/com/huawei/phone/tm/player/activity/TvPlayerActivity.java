/*
 * Drives the live and time-shifted TV playback screen on top of MediaPlayerActivity. When media
 * info is present, onCreate sets the video type, builds the title from channel and programme
 * names, and greys out the VOD-only controls. It also fills the channel drawer, restores the
 * volume saved for this channel and resolves the play URL. Three handlers receive results
 * asynchronously: two take playbill-context maps (message what 16) to refresh the title and
 * drawer, and one debounces drawer scrolling into range fetches. Lifecycle and back or end
 * callbacks suspend or resume the player and upload the viewing record.
 */
package com.huawei.phone.tm.player.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.vod.ContentDetailModel;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.Panel;
import com.huawei.phone.tm.player.adapter.SlidingDrawerAdapter;
import com.huawei.phone.tm.player.common.PlayAuthentication;
import com.huawei.phone.tm.player.common.ShowInfoWindow;
import com.huawei.phone.tm.player.constants.EnumMediaType;
import com.huawei.phone.tm.player.proxy.TvMemProxy;
import com.huawei.phone.tm.tv.model.DrawerTvChannelInfo;
import com.huawei.playerinterface.DmpPlayer;
import com.huawei.uicommon.tm.view.CustomDialog;

import java.util.List;
import java.util.Map;

public class TvPlayerActivity extends MediaPlayerActivity implements
        Panel.OnPanelListener, Panel.OnDrawerScrollListener, AdapterView.OnItemClickListener {
    private static final String TAG = TvPlayerActivity.class.getName();

    /**
     * Message code on mHandler that makes the drawer adapter redraw, posted after a panel-open
     * fetch.
     */
    private static final int DELAY_REFRESH_PANEL_DATA = 1394;

    /**
     * Message code on mHandler for the debounced fetch of programme context for the visible drawer
     * rows.
     */
    private static final int GET_PRO_CONTEXT = 10086;

    /**
     * Lazily cast from memMediaInfo by several methods, so each of them can run first.
     */
    public TvMemProxy mediaProxy = null;

    // 标识是否时TSTV
    protected boolean ispltv = false;

    // 第一个见到的位置
    private int firstVisiblePosition = 0;

    /**
     * First visible drawer row at the last range fetch; compared with firstVisiblePosition to skip
     * repeat fetches.
     */
    private int oldVisiblePosition = 0;

    // 个数
    private int visibleCount = 0;

    /**
     * Taken from mediaProxy on every initChannelDrawer call and shared with sliderAdapter.
     */
    protected List<DrawerTvChannelInfo> channelDrawerList;

    // 滑动菜单
    protected SlidingDrawerAdapter sliderAdapter;

    public String channelUrl;

    public String channelId;

    public String channelName;

    protected Channel channelItem;

    private CustomDialog mBackDialog;

    /**
     * True only when initChannelDrawer has just created the adapter, so listeners are bound once.
     */
    private boolean isFirstInitChannelDrawer = false;

    private int hasplaybillnum;

    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Runs on the thread that created the handler, so the adapter is touched from the UI
            // thread.
            switch (msg.what)
            {
            case DELAY_REFRESH_PANEL_DATA:// 延时刷新面板
                if (sliderAdapter != null)
                {
                    sliderAdapter.notifyDataSetChanged();
                }
                break;
            case GET_PRO_CONTEXT:
                getTvProCotext();
                break;
            default:
                break;
            }
        }
    };

    private Handler handle = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {

            switch (msg.what)
            {
            // Playbill-context result for a drawer channel, requested by initChannelDrawer through
            // this handler.
            case 16:

                @SuppressWarnings("unchecked")
                Map<String, PlayBill> playbillContext = (Map<String, PlayBill>) msg.obj;

                int channelId = msg.arg1;

                // arg1 holds the channel ID as an int and is compared as text, e.g. 42 matches
                // "42"; only the playing channel changes the title.
                if (String.valueOf(channelId).equals(mediaProxy.channelId))
                {
                    PlayBill curPlaybill = playbillContext.get("currentGrogram");
                    if (null != curPlaybill)
                    {
                        mediaProxy.setMediaName(curPlaybill.getmStrName());
                        setTitle();
                    }
                }

                // The drawer row is updated for any channel, including ones that are not playing.
                sliderAdapter.updatePlaybillContextByChannelId(
                        playbillContext,
                        channelId);
                break;
            default:
                break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without media info no setup runs; setTitle assigns mediaProxy, so it must come before
        // showStyle, which uses mediaProxy unguarded.
        if (memMediaInfo != null)
        {
            setTVType();

            setTitle();
            // 设置界面样式
            showStyle();
            // 获取默认音量
            getDefaultVoice();
            // 获取到视频路径
            getChannelUrl();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // playerHasSuspend and hasPauseActivity tell onResume and other player code that the
        // player was suspended.
        if (mDmpPlayer != null)
        {
            mDmpPlayer.suspend();
            playerHasSuspend = true;
        }
        hasPauseActivity = true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if (!hasPauseActivity)
        {
            hasPauseActivity = false;
        }
        else
        {
            // When the screen is still locked the player stays suspended until a later resume.
            KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

            boolean locked = km.inKeyguardRestrictedInputMode();

            Logger.d(TAG, "MediaPlayer->VodPlayer->onResume->" + locked);

            if (!locked)
            {
                if (!MyApplication.getContext().isCanSendSessionTimeout())
                {
                    Logger.d(
                            TAG,
                            "MediaPlayer->VodPlayer->onResume->has session time out,do not resume player");
                }
                else
                {
                    // If the surface was destroyed, showing it again lets surface creation restart
                    // playback; otherwise the suspended player is resumed directly.
                    if (hasDestorySurface)
                    {
                        mSurface.msurfaceView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        if (mDmpPlayer != null)
                        {
                            mDmpPlayer.resume(1);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        if (null != mediaProxy && null != mediaProxy.getChannelId())
        {
            // The provider is created with no handler here, and the channel ID is sent as the VOD
            // ID of the detail request.
            TvServiceProviderR5 tvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(null);
            ContentDetailModel contentDetailModel = new ContentDetailModel();
            contentDetailModel.setVodID(mediaProxy.getChannelId());
            tvServiceProvider.getContentDetail(contentDetailModel);
        }
    }

    /**
     * A seek bar at its maximum means the live edge (showTVStyle sets 100/100), so the TV record
     * is sent; any lower progress means time-shifted, so the TSTV record is sent; true marks a
     * login record.
     */
    protected void upLoginRecord()
    {

        if (mplayerCtrlBar.seekBarTime.getMax() != mplayerCtrlBar.seekBarTime.getProgress())
        {
            mediaProxy.upTSTVRecord(true);
        }
        else
        {
            mediaProxy.upTVRecord(true);
        }
    }

    /**
     * Same live-or-shifted choice as upLoginRecord but with false; returns quietly when no proxy
     * was ever set.
     */
    void upLoginOutRecord()
    {
        if (mediaProxy == null)
        {
            return;
        }
        if (mplayerCtrlBar.seekBarTime.getMax() != mplayerCtrlBar.seekBarTime.getProgress())
        {
            mediaProxy.upTSTVRecord(false);
        }
        else
        {
            mediaProxy.upTVRecord(false);
        }
    }

    /*
     * 设置TITLTE
     */
    public void setTitle()
    {
        if (mediaProxy == null)
        {
            mediaProxy = (TvMemProxy) memMediaInfo;
        }
        if (mediaProxy == null)
        {
            Logger.e(TAG, "Proxy is null.");
            return;
        }
        String mediaName = mediaProxy.getMediaName();
        channelName = mediaProxy.getChannelName();

        String mTitleStr;

        // The programme name is appended only at the live edge and when not paused by seeking,
        // e.g. "News-Evening Show"; otherwise only the channel name shows, since the programme may
        // no longer match.
        if (!isPauseSeek && !TextUtils.isEmpty(mediaName)
                && mplayerCtrlBar.seekBarTime.getMax() - mplayerCtrlBar.seekBarTime.getProgress() == 0)
        {
            mTitleStr = channelName + "-" + mediaName;
        }
        else
        {
            mTitleStr = channelName;
        }

        mplayerTitle.setMediaName(mTitleStr, null);
        if (mediaProxy.getChannelInfo() == null)
        {

        }
    }

    /*
     * 该方法用于返回默认的音量大小的值
     * 步骤1：首先从SharedPreference获取到上次观看该频道时声音的大小，如果返回null则进行步骤2，如果返回记忆值则进行步骤3
     * 步骤2：获取到顶层类中所保存的当前系统音量的大小
     * 步骤3：将声音值以String的形式返回，并初始化进度条
     */
    @Override
    public String getDefaultVoice()
    {
        String voice_progress = null;
        if (mediaProxy == null)
        {
            mediaProxy = (TvMemProxy) memMediaInfo;
        }

        if (mediaProxy != null)
        {
            Logger.d(
                    TAG,
                    "TvPlayerActivity getChannelId"
                            + mediaProxy.getChannelId() + "getDefaultVoice="
                            + voice);
            // The volume is stored per channel ID as a string; a null result falls back to the
            // current system volume.
            voice = SharedPreferenceUtil.getVoiceSharedPre(mediaProxy.getChannelId());
        }

        if (voice == null)
        {
            voice_progress = String.valueOf(audioService.getAjusetVoice());
        }
        else
        {
            voice_progress = voice;
            audioService.setStreamVolumeNoUi(voice);
            // The stored value must be an integer string, because it is parsed here to set the
            // control bar.
            mplayerCtrlBar.setVolume(Integer.parseInt(voice));
        }
        return voice_progress;
    }

    @Override
    public void lowVoice()
    {
        super.lowVoice();
        Logger.d(
                TAG,
                "TvPlayerActivity onPause getChannelId"
                        + mediaProxy.getChannelId() + "getDefaultVoice="
                        + voice);
        // The volume after super.lowVoice is saved under this channel so the next open restores
        // it.
        SharedPreferenceUtil.saveVoiceSharedPre(mediaProxy.getChannelId(), voice);
    }

    @Override
    public void upVoice()
    {
        super.upVoice();
        Logger.d(
                TAG,
                "TvPlayerActivity onPause getChannelId"
                        + mediaProxy.getChannelId() + "getDefaultVoice="
                        + voice);
        // Same as lowVoice: the raised volume is saved under the current channel ID.
        SharedPreferenceUtil.saveVoiceSharedPre(mediaProxy.getChannelId(), voice);
    }

    /*
     * 该方法用于设置界面的样式
     */
    public void showStyle()
    {
        // 创建CHANNELPANEL
        initChannelDrawer();
        // 设置界面显示的效果
        showTVStyle();
        // Only channel IDs 165 and 77 show the call button, with this activity as its click
        // handler.
        if (mediaProxy.getChannelId().equals("165")
                || mediaProxy.getChannelId().equals("77"))
        {
            findViewById(R.id.callBtn).setVisibility(View.VISIBLE);
            findViewById(R.id.callBtn).setOnClickListener(this);
        }
    }

    /*
     * 该方法用于获取播放地址 步骤1：通过数据模型类MemProxy获取到封装全局数据的对象
     * 步骤2：将全局模型类里面所保存的播放地址返回并设置为局部变量playUrl
     */
    public void getChannelUrl()
    {

        if (mediaProxy == null)
        {
            mediaProxy = (TvMemProxy) memMediaInfo;
        }
        // Without channel info, playUrl keeps whatever value it had, and a toast is shown only if
        // it is empty.
        if (mediaProxy.getChannelInfo() != null)
        {
            playUrl = mediaProxy.getChannelInfo().getmStrPlayUrl();
            if (TextUtils.isEmpty(playUrl))
            {
                showMessageToast(R.string.mBaseUrl_null_not_play);
            }
            else
            {
                // For non-TSTV channels a URL list split by "|" keeps only its first entry, e.g.
                // "a|b" becomes "a"; TSTV channels keep the full string.
                if (0 == mediaProxy.getChannelInfo().getmIntIspltv()
                        && playUrl.contains("|"))
                {
                    playUrl = playUrl.split("\\|")[0];
                }
            }
        }
        else
        {
            Logger.d(TAG, "this.finish as mediaProxy.getChannelInfo() is null");
            if (TextUtils.isEmpty(playUrl))
            {
                showMessageToast(R.string.mBaseUrl_null_not_play);
            }
        }
    }

    /*
     * 版本为0时重新开始播放
     */
    void playChangeBitrate()
    {
        if (mediaProxy == null)
        {
            mediaProxy = (TvMemProxy) memMediaInfo;
        }
        // Only configuration version 0 restarts playback; other versions do nothing here.
        if (ConfigDataUtil.getInstance().getVersion() == 0)
        {
            super.play();
        }
    }

    @Override
    void doPlayAuthentication()
    {

        // Authenticates playback of channelItem, passing this activity and baseHandle to the
        // PlayAuthentication task.
        PlayAuthentication buy = new PlayAuthentication(channelItem, this,
                baseHandle);
        buy.execute();
    }

    /*
     * 该方法用于启动播放：使频道面板可点击，切换播放状态并显示普通按钮
     */
    @Override
    public void startPlay(Message msg)
    {
        // The channel panel becomes clickable only once playback starts.
        mSurface.channelPanel.setClickable(true);
        playerState.play();
        showNormalButtons();

    }

    /*
     * 该方法用于设置直播的界面样式
     */

    public void showTVStyle()
    {
        // Previous, next and pause have no meaning for live TV, so they are greyed out, disabled
        // and unclickable.
        mplayerCtrlBar.btnPlayPre.setImageResource(R.drawable.vod_play_pre_no);
        mplayerCtrlBar.btnPlayPre.setEnabled(false);
        mplayerCtrlBar.btnPlayPre.setClickable(false);
        mplayerCtrlBar.btnPlayNext.setImageResource(R.drawable.vod_play_next_no);
        mplayerCtrlBar.btnPlayNext.setEnabled(false);
        mplayerCtrlBar.btnPlayNext.setClickable(false);
        mplayerCtrlBar.btnPlayPause.setImageResource(R.drawable.vod_play_pause_no);
        mplayerCtrlBar.btnPlayPause.setEnabled(false);
        mplayerCtrlBar.btnPlayPause.setClickable(false);
        // View.INVISIBLE hides the start time but keeps its space in the layout.
        mplayerCtrlBar.textBeginTime.setVisibility(View.INVISIBLE);
        mplayerCtrlBar.textEndTime.setText(R.string.Live_TV);
        mplayerCtrlBar.textEndTime.setVisibility(View.VISIBLE);
        mSurface.channelPanel.setVisibility(View.VISIBLE);
        // Max 100 and progress 100 put the seek bar at the live edge, which setTitle, the record
        // uploads and refreshPlayingbillName test as max minus progress equal to 0.
        mplayerCtrlBar.seekBarTime.setMax(100);
        mplayerCtrlBar.seekBarTime.setProgress(100);
        mplayerCtrlBar.mButtonDrawer.setEnabled(false);
        mplayerCtrlBar.mButtonDrawer.setClickable(false);
        mplayerCtrlBar.mButtonDrawer.setBackgroundResource(R.drawable.transparent_deri_no);
        mplayerCtrlBar.disable();
    }

    /*
     * 实现重载方法，直播时只需要将暂停按钮恢复到暂停即可
     */
    @Override
    protected void resumePlay()
    {
        // The seek bar and bitrate selection are enabled again before super.resumePlay;
        // playerState is set to not paused afterwards.
        mplayerCtrlBar.seekBarTime.setEnabled(true);
        mplayerCtrlBar.enableBitrateSelect();
        mplayerCtrlBar.btnPlayPause.setImageResource(R.drawable.vod_play_pause_no);
        super.resumePlay();
        playerState.pause(false);
    }

    protected void initChannelDrawer()
    {
        // An existing adapter is reused, so a later call only refreshes data and keeps listeners
        // already bound.
        if (sliderAdapter != null)
        {
            isFirstInitChannelDrawer = false;
        }
        else
        {
            sliderAdapter = new SlidingDrawerAdapter(this);
            isFirstInitChannelDrawer = true;
        }
        channelDrawerList = mediaProxy.getDrawInfoList();
        // Stays 0 if the playing channel is not in the drawer list, so the first row is selected.
        int position = 0;
        // The request time comes from NTP rather than the device clock, so it matches server time.
        String reqStr = DateUtil.formatContextReqDate(NtpTimeService.queryNtpTime());
        TvServiceProviderR5 tvServiceProviderR5 = R5C03ServiceFactory.createTvServiceProvider(handle);
        for (int index = 0; index < channelDrawerList.size(); index++)
        {
            DrawerTvChannelInfo drawerTvChannelInfo = channelDrawerList.get(index);
            String drawerChannelId = drawerTvChannelInfo.getChannelId();
            String playbillName = drawerTvChannelInfo.getPlaybillName();
            if (mediaProxy.getChannelId().equals(drawerChannelId))
            {
                // The programme context is requested only when the playing channel's row has no
                // playbill name; the result arrives in handle with what 16.
                if (playbillName == null || playbillName.length() == 0)
                {
                    tvServiceProviderR5.getProContext(drawerChannelId,
                            reqStr,
                            0);
                }
                position = index;
                break;
            }
        }

        sliderAdapter.setDataList(channelDrawerList);
        sliderAdapter.setCurrentIndex(position);
        sliderAdapter.notifyDataSetChanged();
        mSurface.listViewDrawer.setAdapter(sliderAdapter);
        mSurface.listViewDrawer.setSelection(position);

        if (isFirstInitChannelDrawer)
        {
            // 绑定点击事件处理器
            mSurface.listViewDrawer.setOnItemClickListener(this);
            mSurface.channelPanel.setOnPanelListener(this);
            mSurface.channelPanel.setScrollListener(this);

            mSurface.listViewDrawer.setOnTouchListener(panelContentTouchListener);
            mSurface.relativePanelContent.setOnTouchListener(panelContentTouchListener);

            // The scroll-driven range fetch is bound only for configuration version 0.
            if (ConfigDataUtil.getInstance().getVersion() == 0)
            {
                // 为了拉去相关数据
                mSurface.listViewDrawer.setOnScrollListener(mOnScrollListener);
            }
        }
    }

    // 拉去节目信息
    protected AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener()
    {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                int visibleItemCount, int totalItemCount)
        {
            // Saved for getTvProCotext and onPanelOpened, which fetch rows firstVisible up to
            // firstVisible plus count.
            firstVisiblePosition = firstVisibleItem;
            visibleCount = visibleItemCount;

            // Each scroll event restarts a 20 ms delay, so a fling triggers one fetch after it
            // settles rather than one per frame.
            if (mHandler.hasMessages(GET_PRO_CONTEXT))
            {
                mHandler.removeMessages(GET_PRO_CONTEXT);
            }
            mHandler.sendEmptyMessageDelayed(GET_PRO_CONTEXT, 20);
        }
    };

    private void getTvProCotext()
    {
        // Fetches only when the top row changed since the last fetch, e.g. first 10 and count 6
        // request 10 to 16 and then store 10.
        if (firstVisiblePosition != oldVisiblePosition)
        {
            mediaProxy.getTVProContext(firstVisiblePosition, firstVisiblePosition
                    + visibleCount);
            oldVisiblePosition = firstVisiblePosition;
        }
    }

    @Override
    public void updateSQLiteChannelVoice()
    {
        // Channel volume is written through the proxy only for configuration version 0.
        if (ConfigDataUtil.getInstance().getVersion() == 0)
        {
            if (mediaProxy == null)
            {
                mediaProxy = (TvMemProxy) memMediaInfo;
            }

            mediaProxy.updateChannelVoice(this, voice);
        }
    }

    @Override
    public void showInfo()
    {
        // The info toggle is ignored while the channel panel is open.
        if (!mSurface.channelPanel.isOpen())
        {
            // Content is hidden and the loading view shown until requestInfoTvPlaybill, called
            // with this activity, supplies the playbill.
            infoWindow.infoView.infoRelative.setVisibility(View.GONE);
            infoWindow.infoView.infoLoading.setVisibility(View.VISIBLE);
            if (View.GONE == mplayerCtrlBar.mInfoLayout.getVisibility())
            {
                mplayerCtrlBar.mInfoLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                mplayerCtrlBar.mInfoLayout.setVisibility(View.GONE);
            }
            // 拉去节目信息
            mediaProxy.requestInfoTvPlaybill(this);
        }
    }

    public void initInfoPopData()
    {
        // Needs channel info to be non-null, since its current playbill is read directly.
        infoWindow.initChannelAndPlaybill(
                mediaProxy.getChannelInfo(),
                mediaProxy.getChannelInfo()
                        .getmCurrentPlayBill());
    }

    // 创建Inforwindow
    public void createInfoWindow()
    {
        // Built from the channel info and its current playbill, so channel info must be non-null;
        // the info layout is shown at once.
        infoWindow = new ShowInfoWindow(
                this,
                mediaProxy.getChannelInfo(),
                mediaProxy.getChannelInfo()
                        .getmCurrentPlayBill(),
                mplayerCtrlBar.mInfoLayout);
        mplayerCtrlBar.mInfoLayout.setVisibility(View.VISIBLE);
    }

    // 开始滚动
    @Override
    public void onScrollStarted()
    {
        // Other controls hide during a drawer scroll, and the auto-hide timer restarts.
        hidePlayerCtrlExceptPanel();
        playerCtrl.resetTimer();

    }

    // 表示停止滚动
    @Override
    public void onScrollEnded()
    {

    }

    /**
     * Time of the last panel-open fetch; 0 lets the first open qualify.
     */
    private long lastOpenPanneTime = 0;

    // 面板内容触摸时暂停控制栏自动隐藏，抬起后重新计时
    public View.OnTouchListener panelContentTouchListener = new View.OnTouchListener()
    {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            // Pending -1000 messages on baseHandle are dropped on every touch event.
            baseHandle.removeMessages(-1000);
            switch (event.getAction())
            {
            case MotionEvent.ACTION_DOWN:
                isPanelContentTouchMoveing = true;
                hidePlayerCtrlExceptPanel();
                break;
            case MotionEvent.ACTION_UP:
                isPanelContentTouchMoveing = false;
                playerCtrl.resetTimer();
                break;
            case MotionEvent.ACTION_MOVE:
                isPanelContentTouchMoveing = true;
                break;
            default:
                break;
            }
            // Returning false leaves the event to the list and panel, so scrolling and clicks
            // still work.
            return false;
        }
    };

    // 关闭panel panel 按钮不显示 = 4
    @Override
    public void onPanelClosed(Panel panel)
    {

    }

    // 打开panel panel 按钮显示 = 0
    @Override
    public void onPanelOpened(Panel panel)
    {
        // Runs only when scrolling has not already fetched this range and more than 50 s passed
        // since the last open fetch, e.g. reopening after 30 s fetches nothing.
        if (firstVisiblePosition == oldVisiblePosition && System.currentTimeMillis() - lastOpenPanneTime > 50 * 1000)
        {
            mediaProxy.getTVProContext(
                    firstVisiblePosition,
                    firstVisiblePosition + visibleCount);
            lastOpenPanneTime = System.currentTimeMillis();
            // The adapter is redrawn 1 s later so data that arrived from the fetch shows.
            mHandler.sendEmptyMessageDelayed(DELAY_REFRESH_PANEL_DATA, 1 * 1000);
        }
        // The hide timer restarts on every open, whether or not data was fetched.
        playerCtrl.resetTimer();

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Time of the last refreshPlayingbillName call, used to throttle refreshes to once every 5 s.
     */
    private long currentTouchTime;

    @Override
    public void showPlayerCtrl()
    {
        // Title and panel are refreshed only when the bar appears, not when it is already visible.
        if (!(mplayerCtrlBar.relativePlayerCtrlBar.getVisibility() == View.VISIBLE))
        {
            setTitle();
            if (mSurface.channelPanel.getVisibility() == View.INVISIBLE)
            {
                mSurface.channelPanel.setVisibility(View.VISIBLE);
                // The programme name is refreshed only if 5000 ms have passed since the last
                // refresh.
                if (System.currentTimeMillis() - currentTouchTime > 5000)
                {
                    refreshPlayingbillName();
                }
            }
        }
        super.showPlayerCtrl();
    }

    /**
     * Created once on first refresh and reused, so all results go to playbillContextHandler.
     */
    protected TvServiceProviderR5 playbillContextServiceProviderR5 = null;

    protected void refreshPlayingbillName()
    {
        currentTouchTime = System.currentTimeMillis();
        // 重新刷新当前播放的节目名称
        if (playbillContextServiceProviderR5 == null)
        {
            playbillContextServiceProviderR5 = R5C03ServiceFactory.createTvServiceProvider(playbillContextHandler);
        }

        String reqStr;

        if (ispltv)
        {
            // For time-shifted playback a request is made only at the live edge; at any other
            // position the method returns without requesting.
            if (mplayerCtrlBar.seekBarTime.getMax() - mplayerCtrlBar.seekBarTime.getProgress() == 0)
            {
                // Request time is NTP now minus max plus progress; at the live edge, e.g. 100 and
                // 100, this is just now.
                reqStr = DateUtil.formatContextReqDate(NtpTimeService.queryNtpTime()
                        - mplayerCtrlBar.seekBarTime.getMax()
                        + mplayerCtrlBar.seekBarTime.getProgress());
            }
            else
            {
                return;
            }
        }
        else
        {
            reqStr = DateUtil.formatContextReqDate(NtpTimeService.queryNtpTime());
        }
        playbillContextServiceProviderR5.getProContext(
                mediaProxy.channelId,
                reqStr,
                0);
    }

    protected Handler playbillContextHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {

            switch (msg.what)
            {
            case 16:

                @SuppressWarnings("unchecked")
                Map<String, PlayBill> playbillContext = (Map<String, PlayBill>) msg.obj;
                // The programme name changes only for a non-empty map with a "currentGrogram"
                // entry, but the title is rebuilt either way.
                if (playbillContext != null && !playbillContext.isEmpty()
                        && mediaProxy != null
                        && playbillContext.get("currentGrogram") != null)
                {
                    mediaProxy.setMediaName(playbillContext.get("currentGrogram")
                            .getmStrName());
                }
                setTitle();

                break;
            default:
                break;
            }
        }
    };

    @Override
    public void endPlay()
    {
        super.endPlay();

        // The logout record is sent after super.endPlay, using the seek bar to choose TV or TSTV.
        upLoginOutRecord();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {

    }

    @Override
    public void onStartPlaying(DmpPlayer dmpPlayer)
    {

    }

    @Override
    public void onSeekStart(DmpPlayer dmpPlayer)
    {

    }

    @Override
    public void onBackPressed()
    {
        // The record is sent before super handles back, while the seek bar still holds its
        // position.
        upLoginOutRecord();
        super.onBackPressed();
    }

    @Override
    public void back()
    {
        super.back();
    }

    /*
     * 更新记忆的声音，方便随时提取使用
     */
    @Override
    protected void updateVoice()
    {
        super.updateVoice();

        // Saves the current adjusted volume as text under this channel ID, the same key
        // getDefaultVoice reads.
        if (mediaProxy != null)
        {
            SharedPreferenceUtil.saveVoiceSharedPre(
                    mediaProxy.getChannelId(),
                    Integer.toString(audioService.getAjusetVoice()));
        }
    }

    public void setTVType()
    {
        // TSTV sets video type 2 and ispltv; live TV sets 1 and clears it; any other media type
        // leaves both unchanged.
        if (mediaProxy.mediatype == EnumMediaType.TSTV_MEDIATYPE)
        {

            mVideoType = 2;
            ispltv = true;
        }
        else if (mediaProxy.mediatype == EnumMediaType.LIVETV_MEDIATYPE)
        {

            mVideoType = 1;
            ispltv = false;
        }
    }

}

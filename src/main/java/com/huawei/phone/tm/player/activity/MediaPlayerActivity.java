/*
 * Runs a video player screen and is the shared base for the on-demand, catch-up and trailer
 * players. onCreate builds the title, surface and control-bar components and binds this activity
 * to the PlayerControl singleton. Once the surface exists, surfaceCreated goes through
 * startVideoPlay, beginVideoPlay and playbackInit to build a fresh DmpPlayer and prepare it.
 * onPrepared then starts playback and a one-second timer whose ticks reach the main thread through
 * the private handler, which refreshes progress, buffer state and download speed. Bitrate choices
 * are stored in shared preferences and matched against the stream's bitrate list. Errors are
 * mapped to numeric codes and shown in dialogs that close the screen, while empty hook methods are
 * left for subclasses to override.
 */
package com.huawei.phone.tm.player.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.PEPlayerInterface.PEOttCaConfig;
import com.huawei.dmpbase.DmpBase;
import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.player.PlayerSettingUtil;
import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.NetUtil;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.ott.tm.utils.VodPlayerUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.activity.SensorActionListener;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.common.util.ParentControlDialog;
import com.huawei.phone.tm.common.view.DialogForParentsControl;
import com.huawei.phone.tm.player.activity.components.PlayerControlBar;
import com.huawei.phone.tm.player.activity.components.PlayerSurface;
import com.huawei.phone.tm.player.activity.components.PlayerTitle;
import com.huawei.phone.tm.player.adapter.SubtitleAdapter;
import com.huawei.phone.tm.player.common.AudioService;
import com.huawei.phone.tm.player.common.ShowDialog;
import com.huawei.phone.tm.player.common.ShowInfoWindow;
import com.huawei.phone.tm.player.control.PlayerControl;
import com.huawei.phone.tm.player.event.UserEvent;
import com.huawei.phone.tm.player.proxy.BaseMemProxy;
import com.huawei.phone.tm.player.proxy.PEPlayerProxy;
import com.huawei.phone.tm.player.proxy.TvMemProxy;
import com.huawei.phone.tm.player.proxy.TvodMemProxy;
import com.huawei.phone.tm.player.proxy.VodMemProxy;
import com.huawei.phone.tm.player.state.PlayerStateControl;
import com.huawei.phone.tm.player.util.PlayerInstanceUtil;
import com.huawei.phone.tm.vod.model.SubtitleModel;
import com.huawei.playerinterface.DmpPlayer;
import com.huawei.playerinterface.MediaFactory;
import com.huawei.playerinterface.entity.DRMInfo;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;
import com.huawei.uicommon.tm.util.GMKProfileUtil;
import com.huawei.uicommon.tm.view.CustomDialog;

import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 
 * VOD、TVOD、TrailerPlayer播放的父类，抽象类，这里面写一些通用的方法
 * 
 * 
 */
public abstract class MediaPlayerActivity extends BaseActivity implements SensorActionListener, SurfaceHolder.Callback,
        View.OnClickListener, View.OnTouchListener, DmpPlayer.OnPreparedListener, DmpPlayer.OnCompletionListener,
        DmpPlayer.OnBufferingUpdateListener, DmpPlayer.OnErrorListener, DmpPlayer.OnInfoListener,
        DmpPlayer.OnVideoSizeChangedListener, DmpPlayer.OnSeekListener
{

    private static final String TAG = MediaPlayerActivity.class.getName();

    /**
     * 连接VCAS失败
     */
    public static final int CONNECT_VCAS_FAIL = 1;

    /**
     * CA通用错误
     */
    public static final int CA_GENERAL_ERROR = 2;

    /**
     * 获取密钥失败
     */
    public static final int GET_KEY_FAIL_27 = 27;

    /**
     * 客户端证书过期
     */
    public static final int CLIENT_CERTIFICATE_EXPIRED = 33;

    /**
     * 获取密钥失败
     */
    public static final int GET_KEY_FAIL_35 = 35;

    /**
     * 密钥解密失败
     */
    public static final int KEY_DECODE_FAIL = 12289;

    /**
     * CC字幕
     */
    public static final int MEDIA_CC_SUBTITLE = 807;

    /**
     * 显示码流的消息
     */
    public static final int SHOW_BAND_WIDTH_EVENT = -999;

    /**
     * 播放授权后的消息
     */
    public static final int PLAY_AFTER_AUTHENTICATION = -998;

    /**
     * 授权失败
     */
    public static final int PLAY_AUTHENTICATION_ERROR = -997;

    /**
     * 授权失败，但是也需要加载内容
     */
    public static final int PLAY_AUTHENTICATION_ERROR_WITHCONTENT = -996;

    /**
     * 可以控制播放控件消失的消息
     */
    public static final int HIDE_PLAYER_CONTROL_EVENT = -1000;

    /**
     * 更新节目单的消息
     */
    public static final int SCREEN_UPDATE_CURRENT_BILL = 99;

    /**
     * 解锁播放器
     */
    public static final int SCREEN_UNLOCK_EVENT = 100;

    /**
     * 该常数当做播放缓冲数据的标准，小于这个值就继续缓冲。
     */
    protected static final int defaultBufferSize = 800;

    /**
     * waklocked
     */
    protected PowerManager.WakeLock wakeLock;

    /**
     * life cycle state
     */
    protected boolean playerHasSuspend;

    /**
     * share TvMemProxy,TvodMemProxy,TrailMemProxy
     */
    public BaseMemProxy memMediaInfo = null;

    /**
     * playerCtrl
     */
    public PlayerControl playerCtrl = null;

    /**
     * play title
     */
    public PlayerTitle mplayerTitle;// title

    /***
     * 视频surface
     */
    public PlayerSurface mSurface;

    /**
     * showLog
     */
    public ShowDialog showDialog = null;

    /**
     * episode info(VOD AND TVOD)
     */
    public ShowInfoWindow infoWindow = null;// eposide

    /**
     * player control bar
     */
    public PlayerControlBar mplayerCtrlBar;// player

    /**
     * voice value
     */
    public String voice = null;

    /**
     * audio manager
     */
    private AudioManager audioManager;

    /**
     * audio service
     */
    public AudioService audioService;

    /**
     * play url
     */
    public String playUrl;


    /**
     * Filled from ConfigDataUtil in initViews and read again by openLog; it can be null, so
     * readers such as getDownloadSpeed fetch the config and null-check it themselves.
     */
    public Config config = null;

    /**
     * Stays true until setDefaultBitrate or initBitrate makes the first bitrate decision; after
     * that, setDefaultBitrate picks between auto and closest-match only from the saved preference.
     */
    public boolean isFirst = true;

    /**
     * Set in onCreate when the activity is recreated from saved state; the first bitrate decision
     * reapplies the saved bitrate and clears this flag, so the restore happens once.
     */
    private boolean isRestore = false;

    /**
     * Set to true by the PLAY_AFTER_AUTHENTICATION handling before an EPG or previous/next replay;
     * this class only writes it.
     */
    protected boolean isChangeBitRate = false;
    /**
     * 当前内容的最大时长
     */
    public int contentMaxTime = 0;

    /**
     * 直播点播后台回看播放拖动时间
     */
    public int time;

    /***
     * 播放器的播放时间
     */
    private int currentTime;

    /**
     * 拖动时间条的时间，阻止连续拖动
     */
    public int timeProgress;

    /**
     * 是否在TVOD的EPG行为
     */
    boolean isTvodMiniEpgChange;

    /**
     * 忽略播放器设置时间的标志
     */
    public boolean bIgnoreUpdateTimeFromPlayer = false;

    /**
     * return when complete query epg info
     */
    protected boolean isComeFromVodORHome = false;

    protected boolean isBackPress = false;

    protected String nativeUrl = null;

    /**
     * 从推介列表点击进入播放界面
     */
    public Boolean isRelate = false;

    /**
     * miniepg
     */
    protected boolean isMiniEpgChange = false;

    /**
     * 忽略播放时间更新的标志
     */
    public boolean bIgnoreUpdateTime = false;

    /**
     * 记录TrailerPlayer中播放器时候进行过初始化
     */
    protected boolean bPlayerInit = true;

    /**
     * 没入TSTV里面，就可以后退，单位是毫秒
     */
    public int TSTV_SEEK_TIME = 2 * 3600 * 1000;
    /**
     * 播放视频类型，0为点播，2为回看
     */
    public int mVideoType = -1;

    /**
     * 节目总时长
     */
    private int miDuration = 0;

    /**
     * pause flag
     */
    public boolean mPlayerPause = false;

    /**
     *
     */
    public boolean isHaveBookMark = false;

    /***
     * 续播书签时间
     */
    public int mBookTime = 0;

    /**
     * 播放带宽
     */
    private int playBandwidth = 0;

    /**
     * 是否播放完
     */
    public boolean isCompletion = false;

    /**
     * 是否在拖动top的gallery
     */
    protected boolean isPauseSeek;

    /**
     * When this is true and no EPG change is pending, PLAY_AFTER_AUTHENTICATION clears it and
     * calls requestPlayer.
     */
    protected boolean isPreOrNextChange;

    /**
     * While true, HIDE_PLAYER_CONTROL_EVENT is ignored, so the controls and channel panel stay on
     * screen during a drag.
     */
    protected boolean isPanelContentTouchMoveing = false;

    /**
     * 是否已经执行了 onPause()方法
     */
    protected boolean hasPauseActivity = false;

    /**
     * has destory surface flag
     */
    protected boolean hasDestorySurface = false;

    /**
     * 定时器
     */
    private ScheduledExecutorService mExecutorService;

    /**
     * Holds the one-second progress task started in onPrepared; it is cancelled before a new one
     * is scheduled and again in onDestroy, so at most one ticker runs.
     */
    private ScheduledFuture mScheduledFuture;

    /**
     * Static cache for the reflective PowerManager.isScreenOn lookup; checkScreenOn looks it up
     * again on every call.
     */
    private static Method mReflectScreenState;

    /**
     * 带宽
     */
    private int[] videoBandWidthList;

    /**
     * listview
     */
    private List<String> listVideo;

    /***
     * 是否全屏播放
     */
    private boolean isFullScreenPlaying = false;

    /**
     * Static buffer shared by every parseSec call; parseSec clears it before formatting, so it
     * must only be used from one thread (here, the main thread).
     */
    private static StringBuilder mFormatBuilder = new StringBuilder();

    /**
     * Formats into mFormatBuilder with the device's default locale.
     */
    private static Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

    /**
     * Created by display(); playError reads its error message and resume() acts only when it is
     * non-null, so display must run before either.
     */
    public PEPlayerProxy mpeplayerProxy;

    /**
     * 缓冲时长
     */
    protected Integer bufferTime;

    /**
     * sdf
     */
    public SimpleDateFormat simpleTimeFormat;

    /**
     * Registered in onCreate only when memMediaInfo is non-null; onDestroy unregisters it and sets
     * it to null, and the null check there covers the case where it was never registered.
     */
    private BroadcastReceiver mReceiver;

    /**
     * The single active player: playbackInit replaces it and releaseHAPlayer (from onDestroy and
     * onError) nulls it. pause, getBitrate, setDefaultBitrate, setCurrentBitrate, onTouch and the
     * audio/subtitle menus use it without a null check, so they must only run while a player
     * exists.
     */
    protected DmpPlayer mDmpPlayer;

    /**
     * 字幕关闭时的显示项
     */
    protected List<SubtitleModel> DrawerSubtitleInfo;

    /**
     * subtitleAdapter
     */
    protected SubtitleAdapter subtitleAdapter;

    /**
     * Created in initPlayerState only when memMediaInfo is non-null; buffer, pause, seek and
     * playOver report transitions to it.
     */
    public PlayerStateControl playerState;

    /**
     * parentcontrol
     */
    DialogForParentsControl parentControl;

    /**
     * 是否为非unifi TV用户
     */
    private boolean isHesa;

    /**
     * Smallest absolute difference found so far between the saved bitrate and a stream bitrate
     * during closest-match selection.
     */
    int biterate = 0;

    /**
     * Bitrate chosen by the matching logic and written as MAX_PLAYER_BITRATE; the value 0 goes
     * with the "auto" label in resetBitrate and setDefaultBitrate.
     */
    int selectBitrateValue = 0;

    /**
     * Set to true by setDefaultBitrate when the stream offers exactly one bitrate; this class only
     * writes it.
     */
    boolean surfaceNotCreateTag = false;

    /**
     * 播放之前触发事件的view的OnClickListener，当用户点击频道的时候显示，播放后影藏该控件
     */
    protected View.OnTouchListener eposideTouchListener = new View.OnTouchListener()
    {
        // Any action other than ACTION_UP pins the control bar via setNeverhide(true), and lifting
        // the finger releases it, so the bar cannot auto-hide while the user is scrolling these
        // panels.
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            if (event.getAction() != MotionEvent.ACTION_UP)
            {
                playerCtrl.setNeverhide(true);
            }
            else
            {
                playerCtrl.setNeverhide(false);
            }
            // Returning false leaves the event unconsumed, so the touched view still scrolls and
            // handles clicks normally.
            return false;
        }

    };


    /**
     * 直播、点播、回看播放器基类的消息处理
     */
    Handler baseHandle = new Handler()
    {

        // Receives the messages that other components post through getHandle(); unknown ids are
        // ignored.
        @Override
        public void handleMessage(Message msg)
        {

            int msgId = msg.what;

            Logger.d("", "MediaPlayer->baseHandle->msgId = " + msgId);

            switch (msgId)
            {

                // 直播授权通过后播放 点播从网络授权成功直接调用播放，不是这个消息；
                case PLAY_AFTER_AUTHENTICATION:
                    Logger.d(TAG, "MediaPlayer->PLAY_AFTER_AUTHENTICATION");
                    // Clears the recorded drag time so the new playback does not inherit a seek
                    // position from the previous content.
                    time = 0;
                    // A TVOD mini-EPG change goes straight to autherPlay; otherwise an EPG channel
                    // change or a previous/next change picks the path, and with none of the three
                    // flags set nothing happens.
                    if (isTvodMiniEpgChange)
                    {
                        autherPlay();
                    }
                    else
                    {
                        Logger.d("", "MediaPlayer->EPG->isMiniEpgChange=" + isMiniEpgChange);
                        if (isMiniEpgChange)
                        { // Epg换台
                            isPauseSeek = false;
                            isChangeBitRate = true;
                            // Setting the SurfaceView to GONE makes Android destroy its surface,
                            // so surfaceDestroyed suspends the current player before autherPlay
                            // starts the new content.
                            mSurface.msurfaceView.setVisibility(View.GONE);
                            autherPlay();
                        }
                        else if (isPreOrNextChange)
                        {
                            // Cleared first so that a later authentication message is not treated
                            // as another episode change.
                            isPreOrNextChange = false;
                            isChangeBitRate = true;
                            requestPlayer();
                        }
                    }

                    break;

                // 授权失败
                case PLAY_AUTHENTICATION_ERROR:
                    Logger.d(TAG, "MediaPlayer->PLAY_AUTHENTICATION_ERROR");
                    authenticationFail();
                    break;

                // The parental-control result arrives under this fixed id with the outcome in
                // arg1.
                case 1987587:// 家长控制验证结果
                    handleParentCtrlRunback(msg);
                    break;

                case MediaPlayerActivity.HIDE_PLAYER_CONTROL_EVENT:// 控制控制栏的显示

                    // Skipped while the channel panel content is being dragged, so the controls do
                    // not disappear under the user's finger.
                    if (!isPanelContentTouchMoveing)
                    {
                        hidePlayerCtrlExceptPanel();
                        mSurface.channelPanel.setVisibility(View.INVISIBLE);
                    }

                    break;

                case MediaPlayerActivity.SCREEN_UPDATE_CURRENT_BILL:// 更新节目单
                    // msg.obj must be a Channel or null; updateCurrentPlayBill logs and returns on
                    // null.
                    Channel channel = (Channel) msg.obj;
                    updateCurrentPlayBill(channel);
                    break;

                default:
                    break;

            }
        }
    };

    /**
     * onCreate
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Logger.d(TAG, "MediaPlayer->onCreate");
        super.onCreate(savedInstanceState);
        if (isDebug() && openLog() && existSDCard())
        {
            DmpBase.openLocalFileLog(Environment.getExternalStorageDirectory().getPath() + "/HyppTV/LOG/", 0);
        }
        // Registers this activity with PlayerInstanceUtil as soon as it exists.
        PlayerInstanceUtil.addPlayer(this);
        if (savedInstanceState != null)
        {
            // A non-null bundle means the activity is being recreated, so the first bitrate
            // decision should reuse the saved bitrate instead of auto.
            isRestore = true;
        }

        // 定义窗口样式为无标题模式和全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, which together
        // with FLAG_FULLSCREEN gives an edge-to-edge video area.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.media_player);
        // Keeps the screen on while this window is visible.
        setUnlocked();

        // Order matters: initViews creates the components and the AudioService, bindViewControl
        // binds the PlayerControl singleton, and setMediaInfo reads the media proxy from that
        // singleton, so it must come after bindViewControl.
        initViews();
        bindViewControl();
        setMediaInfo();

        // 获取程序的基础数据 避免挂了
        if (memMediaInfo != null)
        {
            // Needs the audioService created in initViews; the volume bar starts at the current
            // system volume.
            setDefaultVoice();
            initPlayerState();
            // Listens for screen on, screen off and user-present broadcasts; ScreenReceiver acts
            // only on user-present.
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            mReceiver = new ScreenReceiver();
            registerReceiver(mReceiver, filter);
            String userTypeStr = MyApplication.getContext().getUserType();
            // isHesa is true only for the exact user-type string shown; it is passed to every
            // error-code dialog so the dialog can tell this user type apart.
            isHesa = "Non unifi TV Customer".equals(userTypeStr);
        }
    }

    /**
     * onDestroy方法，程序关闭的时候进行的方法
     */
    @Override
    protected void onDestroy()
    {
        Logger.d(TAG, "MediaPlayer->onDestroy");
        // Resets the static ParentControlDialog.isAuthBefore flag to false whenever this player is
        // destroyed.
        ParentControlDialog.isAuthBefore = false;
        if (mReceiver != null)
        {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the null check avoids this when onCreate skipped registration.
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        super.onDestroy();
        if (mExecutorService != null)
        {
            // Shutting down the executor also cancels its periodic task by default, and the future
            // is cancelled as well, so no more progress ticks are posted after destroy.
            mExecutorService.shutdown();
            mExecutorService = null;
        }
        if (mScheduledFuture != null)
        {
            mScheduledFuture.cancel(true);
            mScheduledFuture = null;
        }

        if (audioManager != null)
        {
            // Gives up the focus requested with a null listener in initViews and onRestart.
            audioManager.abandonAudioFocus(null);
            audioManager = null;
        }
        // Any -1006 message still queued after this release is safe, because that case,
        // updateSeekbar, controlBufferIcon and getDownloadSpeed each null-check the player.
        releaseHAPlayer();
        if (playerCtrl != null)
        {
            playerCtrl.stopTimer();
        }
        if (isDebug() && openLog() && existSDCard())
        {
            DmpBase.closeLocalFileLog();
        }

    }

    /**
     * 释放播放器资源
     */
    public void releaseHAPlayer()
    {
        // Safe to call repeatedly: the field is set to null after release, so later calls and the
        // null checks elsewhere skip the player.
        if (mDmpPlayer != null)
        {
            mDmpPlayer.release();
            mDmpPlayer = null;
        }
    }

    /**
     * onPause 方法，当程序暂停的时候进行的方法
     */

    @Override
    protected void onPause()
    {
        Logger.d(TAG, "MediaPlayer->onPause");
        super.onPause();
        // When the screen was opened from the related list, the wake lock is kept across pause;
        // otherwise it is released and nulled so a second onPause does not release it again.
        if (!isRelate)
        {

            if (wakeLock != null)
            {

                wakeLock.release();
                wakeLock = null;
            }
        }

    }

    /**
     * 当程序暂停播放或者使其停止的时候执行该方法
     */
    @Override
    protected void onStop()
    {
        Logger.d(TAG, "MediaPlayer->onStop");
        super.onStop();
        // Hiding the SurfaceView destroys its surface, which triggers surfaceDestroyed and
        // suspends playback; ScreenReceiver makes the view visible again after the user unlocks
        // the device.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mSurface.msurfaceView.setVisibility(View.GONE);
    }

    /**
     * 新增播放后台
     */
    public void suspendPlay()
    {
        // Marks the player as suspended even when no player exists, so the flag reflects the
        // lifecycle rather than the player.
        Logger.d(TAG, "MediaPlayer->suspendPlay()");
        if (mDmpPlayer != null)
        {
            mDmpPlayer.suspend();
        }
        playerHasSuspend = true;
    }

    /**
     * onRestart，当程序重新开启的时候进行的方法
     */
    @Override
    protected void onRestart()
    {
        Logger.d(TAG, "MediaPlayer->onRestart");
        super.onRestart();

        // Requests audio focus again and builds a fresh AudioService, then shows the buffer icon
        // until playback visibly resumes.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        audioService = new AudioService(audioManager);
        mSurface.showBufferIcon();
    }

    /**
     * onResume 方法，当程序显示界面的时候进行的方法
     */
    @Override
    protected void onResume()
    {
        Logger.d(TAG, "MediaPlayer->onResume");
        super.onResume();
        // The keep-screen-on flag is added again here only when the screen was not opened from the
        // related list.
        if (!isRelate)
        {
            setUnlocked();

        }
        // Resyncs the volume bar with the system volume, which may have changed on another screen.
        updateVoice();
        // Clears the pause overlay; a real pause shows it again through pause().
        mSurface.hidePauseImgView();
    }


    /**
     * onBackPressed
     */
    @Override
    public void onBackPressed()
    {
        Logger.d(TAG, "MediaPlayer->onBackPressed");
        super.onBackPressed();
        // The proxy's images are released only when this is not the related-list flow and a proxy
        // exists.
        if (!isRelate && memMediaInfo != null)
        {
            memMediaInfo.releaseImg();
        }
    }

    /**
     * 保持锁定
     */
    protected void setUnlocked()
    {
        // FLAG_KEEP_SCREEN_ON holds the screen on only while the window is visible; no wake lock
        // is involved.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 初始化控件
     */
    protected void initViews()
    {
        // Each component receives this activity and works on its views, so they must be built
        // after setContentView.
        mplayerTitle = new PlayerTitle(this);
        mSurface = new PlayerSurface(this);
        mplayerCtrlBar = new PlayerControlBar(this);
        // 不响应媒体界面的点击事件
        mplayerCtrlBar.mInfoLayout.setOnTouchListener(eposideTouchListener);
        mplayerCtrlBar.mScrollViewInfo.setOnTouchListener(eposideTouchListener);
        mplayerCtrlBar.mSubtitleLayout.setOnTouchListener(eposideTouchListener);


        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested with a null listener, so later focus loss or gain is never reported
        // to this activity.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        audioService = new AudioService(audioManager);

        // 未登录播放节目的异常判断
        config = ConfigDataUtil.getInstance().getConfig();

        showDialog = new ShowDialog(this);

        // 24-hour hours:minutes:seconds pattern, for example 14:05:09.
        simpleTimeFormat = new SimpleDateFormat("HH:mm:ss");


    }

    /**
     * 绑定播放控件的
     */
    public void bindViewControl()
    {
        // 绑定播放控件事件
        playerCtrl = PlayerControl.getInstance();
        // The singleton is given this activity, so the most recently created player activity is
        // the one it drives.
        playerCtrl.setPlayerInstance(this);

    }

    /**
     * minitv
     */
    public void setMediaInfo()
    {
        // A null result makes onCreate skip volume, state and receiver setup.
        memMediaInfo = playerCtrl.getMemProxyInfo();
    }

    /**
     * display
     */
    public void display()
    {
        // 显示播放窗口
        mpeplayerProxy = new PEPlayerProxy(getPackageName(), mSurface.getSurface(), getResources());
    }

    /**
     * sensorResponse
     */
    @Override
    public void sensorResponse()
    {
    }

    /**
     * initPlayerState
     */
    private void initPlayerState()
    {
        // Creates and initialises the state tracker that buffer, pause, seek and playOver report
        // to.
        playerState = new PlayerStateControl();
        playerState.initPlayerState();

    }

    /**
     * 判断存储卡是否存在 return
     */
    private boolean existSDCard()
    {
        // True only when external storage is mounted with read and write access.
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * log putOut is true
     */
    private boolean openLog()
    {
        // Reloads the config, then returns true only when Config.getIslog() is exactly "1"; null
        // or any other value gives false.
        config = ConfigDataUtil.getInstance().getConfig();
        String islog = Config.getIslog();
        return (islog != null && "1".equals(Config.getIslog())) ? true : false;
    }

    /**
     * isDebug is true
     */
    private boolean isDebug()
    {
        return "0".equals("1") ? true : false;
    }

    /**
     * 播放授权
     */
    void autherPlay()
    {
    }

    /**
     * request from player
     */
    public void requestPlayer()
    {
    }

    /**
     * 更新当前频道单
     */
    private void updateCurrentPlayBill(Channel channel)
    {

        // A null channel only logs and returns, leaving the title and info window as they were.
        if (channel == null)
        {
            Logger.d("nk", "updateCurrentPlayBill, channel is null.");
            return;
        }
        PlayBill playBill = channel.getmCurrentPlayBill();
        if (infoWindow != null)
        {
            // The info window, when present, gets the channel and its current bill even when the
            // bill is null.
            infoWindow.infoView.setData(channel, playBill);
        }
        if (playBill == null)
        {

            Logger.d("nk", "updateCurrentPlayBill, PlayBill is null.");
            // With no current bill the title is just the channel name; String.valueOf turns a null
            // name into the text "null".
            mplayerTitle.setMediaName((new StringBuilder(String.valueOf(channel.getmStrName()))).toString(), null);
        }
        else
        {
            // With a bill the title is name, dash, bill name; for example channel "Ch1" and bill
            // "Movie" give "Ch1-Movie".
            mplayerTitle.setMediaName((new StringBuilder(String.valueOf(channel.getmStrName()))).append("-")
                    .append(playBill.getStrName()).toString(), null);
        }
    }

    /**
     * buffer state pause play pause
     */
    void play()
    {
        // Only tells the state tracker that buffering has started; it does not touch the player.
        playerState.buffer();
    }

    /**
     * get bitrate mdurre
     */
    List<String> getBitrate()
    {
        // Builds the bitrate labels from the player's list and adds "auto" at the end; for example
        // [500000, 1000000] gives ["500000", "1000000", "auto"]. With one entry or none it shows a
        // toast and returns an empty list.
        listVideo = new ArrayList<String>();
        videoBandWidthList = (int[]) mDmpPlayer.getProperties(HAGetParam.MEDIA_BITRATES);

        if (videoBandWidthList.length > 1)
        {
            for (int i = 0; i < videoBandWidthList.length; i++)
            {
                listVideo.add(new StringBuilder(String.valueOf(videoBandWidthList[i])).toString());
            }
            listVideo.add("auto");
        }
        else
        {
            Toast.makeText(this, getResources().getString(R.string.shownobiteratetoast), Toast.LENGTH_LONG).show();
        }
        return listVideo;
    }

    /**
     * 选择话机码流 return
     */
    boolean setDefaultBitrate()
    {
        // Returns false when the stream has exactly one bitrate, after disabling and zeroing the
        // seek bar; otherwise it sets MAX_PLAYER_BITRATE, updates the label and check id, saves
        // the choice and returns true. An empty bitrate list takes the true path and sets nothing
        // in the closest-match branch.
        ArrayList<Integer> bitrateArraylist = new ArrayList<Integer>();
        int[] bitrate = (int[]) mDmpPlayer.getProperties(HAGetParam.MEDIA_BITRATES);

        for (int i = 0; i < bitrate.length; i++)
        {

            bitrateArraylist.add(bitrate[i]);
        }

        if (bitrateArraylist.size() == 1)
        { // 泳道无码流需求
            mSurface.playBackground.setBackgroundDrawable(null);
            surfaceNotCreateTag = true;
            showMessageToast(R.string.shownobiteratetoast);
            mSurface.hideBufferIcon();
            mplayerCtrlBar.enableForLoad();
            mplayerCtrlBar.seekBarTime.setProgress(0);
            mplayerCtrlBar.seekBarTime.setSecondaryProgress(0);
            mplayerCtrlBar.seekBarTime.setEnabled(false);
            return false;
        }
        else
        {

            // The saved preference, where 0 stands for auto.
            selectBitrateValue = SharedPreferenceUtil.getBiterateSharedPre(); // 获取所选码流的key值

            // The first decision, or a saved auto value, takes the restore-or-auto path; any other
            // saved value goes to closest-match.
            if ((selectBitrateValue == 0) || isFirst)
            {

                // 1为了退出播放界面后，重新进入播放，也选择前面的码流
                isFirst = false;// 第一次选择码流
                // After recreation the saved value is applied and saved again, and isRestore is
                // cleared so this happens once.
                if (isRestore)
                {
                    mDmpPlayer.setProperties(HASetParam.MAX_PLAYER_BITRATE, selectBitrateValue);
                    mplayerCtrlBar.textBitrateSelect.setText(GMKProfileUtil.profile(selectBitrateValue));
                    mplayerCtrlBar.barCtrl.currentCheckId = selectBitrateValue;
                    SharedPreferenceUtil.saveBiterateSharedPreferences(selectBitrateValue);
                    isRestore = false;
                }
                else
                {
                    // A MAX_PLAYER_BITRATE of 0 is paired with the "auto" label and check id 0.
                    mDmpPlayer.setProperties(HASetParam.MAX_PLAYER_BITRATE, 0);
                    mplayerCtrlBar.textBitrateSelect.setText(R.string.auto);
                    mplayerCtrlBar.barCtrl.currentCheckId = 0;
                    SharedPreferenceUtil.saveBiterateSharedPreferences(0);
                }
            }
            else
            {

                Logger.d(TAG, "current bandwidth size is " + bitrateArraylist.size());
                if (!bitrateArraylist.isEmpty())
                {
                    // Matching starts from the first entry. For example, saved 900000 with list
                    // [500000, 1000000, 2000000] gives distances 400000, 100000 and 1100000, so
                    // 1000000 is chosen.
                    biterate = Math.abs(SharedPreferenceUtil.getBiterateSharedPre() - bitrateArraylist.get(0));
                    selectBitrateValue = bitrateArraylist.get(0);
                    for (int i = 0; i < bitrateArraylist.size(); i++)
                    {
                        int bitereatevalue = bitrateArraylist.get(i);
                        int absBitrate = Math.abs(SharedPreferenceUtil.getBiterateSharedPre() - bitereatevalue);
                        // The strict less-than keeps the earliest entry when two bitrates are
                        // equally close.
                        if (absBitrate < biterate)
                        {
                            biterate = absBitrate;
                            selectBitrateValue = bitereatevalue;
                        }
                    }
                    mDmpPlayer.setProperties(HASetParam.MAX_PLAYER_BITRATE, selectBitrateValue);
                    mplayerCtrlBar.barCtrl.currentCheckId = selectBitrateValue;
                    mplayerCtrlBar.textBitrateSelect.setText(GMKProfileUtil.profile(selectBitrateValue));
                    SharedPreferenceUtil.saveBiterateSharedPreferences(selectBitrateValue);

                }

            }
        }
        return true;
    }

    /**
     * set biterate 码流显示逻辑
     */
    void setCurrentBitrate()
    {
        // Uses the same closest-match search as setDefaultBitrate, but has no single-bitrate or
        // first-time handling.
        ArrayList<Integer> bitrateArraylist = new ArrayList<Integer>();
        int[] bitrate = (int[]) mDmpPlayer.getProperties(HAGetParam.MEDIA_BITRATES);

        for (int i = 0; i < bitrate.length; i++)
        {

            bitrateArraylist.add(bitrate[i]);
        }
        selectBitrateValue = SharedPreferenceUtil.getBiterateSharedPre();
        if (!bitrateArraylist.isEmpty())
        {
            biterate = Math.abs(SharedPreferenceUtil.getBiterateSharedPre() - bitrateArraylist.get(0));
            // A saved 0 keeps selectBitrateValue at 0 unless a later entry is closer to 0 than the
            // first. For example [500000, 1000000] stays 0 (auto), but [1000000, 500000] selects
            // 500000.
            if (selectBitrateValue != 0)
            {
                selectBitrateValue = bitrateArraylist.get(0);
            }
            for (int i = 0; i < bitrateArraylist.size(); i++)
            {
                int bitereatevalue = bitrateArraylist.get(i);
                int absBitrate = Math.abs(SharedPreferenceUtil.getBiterateSharedPre() - bitereatevalue);
                if (absBitrate < biterate)
                {
                    biterate = absBitrate;
                    selectBitrateValue = bitereatevalue;
                }
            }
            mDmpPlayer.setProperties(HASetParam.MAX_PLAYER_BITRATE, selectBitrateValue);
            mplayerCtrlBar.barCtrl.currentCheckId = selectBitrateValue;
            mplayerCtrlBar.textBitrateSelect.setText(GMKProfileUtil.profile(selectBitrateValue));
            SharedPreferenceUtil.saveBiterateSharedPreferences(selectBitrateValue);

        }
    }

    /**
     * initBitrate 点击按钮的时候码流初始化逻辑
     */
    void initBitrate()
    {
        // Runs at most once, since isFirst is cleared here. The saved bitrate is applied only
        // after a recreation and only when the player and control bar exist; otherwise this just
        // consumes isFirst, so setDefaultBitrate later decides only from the saved value.
        if (isFirst)
        {
            isFirst = false;
            if (isRestore)
            {
                if (mDmpPlayer != null && mplayerCtrlBar != null)
                {
                    selectBitrateValue = SharedPreferenceUtil.getBiterateSharedPre();
                    mDmpPlayer.setProperties(HASetParam.MAX_PLAYER_BITRATE, selectBitrateValue);
                    mplayerCtrlBar.textBitrateSelect.setText(GMKProfileUtil.profile(selectBitrateValue));
                    mplayerCtrlBar.barCtrl.currentCheckId = selectBitrateValue;
                }
                isRestore = false;
            }
        }
    }

    /**
     * authenticationFail
     */
    void authenticationFail()
    {
        // Shows the no-purchase message as a toast; playback is not stopped here.
        showMessageToast(R.string.no_purchase);
    }

    /**
     * check parent control
     * 
     * @param msg
     */
    private void handleParentCtrlRunback(Message msg)
    {
        // arg1 carries the dialog outcome. In this class the wrong-password and correct-password
        // branches call empty hooks that subclasses override; the stop branch restores the pause
        // overlay to match mPlayerPause and hides the episode layout.
        Logger.d(TAG, "MediaPlayer->handleParentCtrlRunback msg.arg1 = " + msg.arg1);
        switch (msg.arg1)
        {
            case 25454:// 密码错误

                doParentControl();

                break;

            case 154555:// 密码正确

                doPlayAuthentication();

                break;
            // 停止播放
            case 219558:

                if (mPlayerPause)
                {
                    mSurface.showPauseImgView();
                }
                else
                {
                    mSurface.hidePauseImgView();
                }
                mplayerTitle.relativeEpisodeLayout.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * do parent control
     */
    void doParentControl()
    {
    }

    /**
     * do play authentication
     */
    void doPlayAuthentication()
    {
    }

    /**
     * 获取HANDLE
     * 
     * @return
     */
    public Handler getHandle()
    {

        // Exposes baseHandle so other components can post authentication, hide-controls,
        // bill-update and parental-control messages to this activity.
        return baseHandle;
    }

    /**
     * 播放出错时的处理
     */
    public void playError()
    {
        // 加载失败时
        mSurface.hideBufferIcon();
        // Re-enables the title and control bar so the user can still act after the failure.
        mplayerCtrlBar.enableForLoad();
        mplayerTitle.enableForLoad();

        // 显示提示信息
        Bundle bundle = new Bundle();
        // Reads the message from mpeplayerProxy, so display() must have created it first.
        bundle.putString("ERROR_MSG", mpeplayerProxy.getErrorMsg());
        // The isFinishing check avoids showing a dialog on a window that is already closing.
        if (!isFinishing())
        {
            showDialog.show(-1498, bundle);
        }

    }

    /***
     * 当播放器开始加载的时候
     */
    public void startBuffering()
    {
        // 加载控件显示
        mplayerCtrlBar.disable();

        // Locks the controls and shows the buffer icon until endBuffering or a 100 percent
        // buffering update enables them again.
        mplayerCtrlBar.disableForLoad();
        mplayerTitle.disableForLoad();
        mSurface.showBufferIcon();
        playerState.buffer();
    }

    /**
     * 当播放器结束缓冲的时候
     */
    public void endBuffering()
    {
        // Restores the normal control state once buffering ends.
        showNormalButtons();
    }

    /**
     * 显示正常button
     */
    protected void showNormalButtons()
    {
        // Re-enables bitrate selection and the loading-disabled controls, then hides the buffer
        // icon.
        mplayerCtrlBar.enableBitrateSelect();
        mplayerCtrlBar.enableForLoad();
        mplayerTitle.enableForLoad();
        mSurface.hideBufferIcon();

    }

    /**
     * 更新buffer的显示
     */
    public void updateBufferingPercent()
    {
    }

    /**
     * 启动播放的时候处理的
     */
    public void startPlay(Message msg)
    {

    }

    /**
     * 播放结束
     */
    public void endPlay()
    {
        // playerState is null when onCreate found no media proxy, hence the check; the drag time
        // is reset before the activity finishes.
        if (playerState != null)
        {
            playerState.playOver();
        }
        time = 0;
        finish();
    }

    /**
     * 显示加载SO失败的提示
     */
    public void loadSOError()
    {
        // Shows a ShowDialog with a fixed code unless the activity is already finishing.
        if (!isFinishing())
        {
            showDialog.show(-1495, null);
        }

    }

    public void connectTimeout()
    {
        // Uses the same isFinishing guard as the other dialog helpers, with a separate fixed code.
        if (!isFinishing())
        {
            showDialog.show(-1492, null);
        }

    }

    /**
     * 显示播放控件
     */
    public void showPlayerCtrl()
    {
        // Nothing happens while the seek popup is visible. Otherwise it toggles: visible controls
        // are hidden and the channel panel is closed and made invisible, while hidden controls are
        // shown with the panel closed.
        if (mplayerCtrlBar.seekbarPopviewText.getVisibility() != View.VISIBLE)
        {
            if (mplayerCtrlBar.relativePlayerCtrlBar.getVisibility() == View.VISIBLE)
            {
                hidePlayerCtrlExceptPanel();
                mSurface.channelPanel.setOpen(false, false);
                mSurface.channelPanel.setVisibility(View.INVISIBLE);
            }
            else
            {
                mplayerTitle.show();
                mplayerCtrlBar.show();

                mSurface.channelPanel.setOpen(false, false);

            }
        }

    }

    /**
     * 不显示播放控件
     */
    public void hidePlayerCtrl()
    {
        // Unlike hidePlayerCtrlExceptPanel, this also makes the channel panel invisible.
        mplayerTitle.hide();
        mplayerCtrlBar.hide();
        // The info layout is hidden only when an info window exists; the subtitle and audio
        // layouts are always hidden.
        if (infoWindow != null)
        {
            mplayerCtrlBar.mInfoLayout.setVisibility(View.GONE);
        }

        mplayerCtrlBar.mSubtitleLayout.setVisibility(View.GONE);
        mplayerCtrlBar.mAudioLayout.setVisibility(View.GONE);

        mSurface.channelPanel.setVisibility(View.INVISIBLE);

    }

    /**
     * 不显示播放控件,频道栏除外
     */
    public void hidePlayerCtrlExceptPanel()
    {
        // Leaves the channel panel's visibility unchanged so it can stay open after the controls
        // hide.
        mplayerTitle.hide();
        mplayerCtrlBar.hide();
        if (infoWindow != null)
        {
            mplayerCtrlBar.mInfoLayout.setVisibility(View.GONE);
        }

        mplayerCtrlBar.mSubtitleLayout.setVisibility(View.GONE);
        mplayerCtrlBar.mAudioLayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏时间信息，指点击button并点击select后
     */
    public void hideInfo()
    {
        // Called when another panel opens, so only one selection panel is on screen at a time.
        mplayerCtrlBar.mInfoLayout.setVisibility(View.GONE);

    }

    /**
     * 隐藏字幕选择界面，指点击button并点击select后
     */
    public void hideSubtitle()
    {
        mplayerCtrlBar.mSubtitleLayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏音轨选择界面，指点击button并点击select后
     */
    public void hideAudio()
    {
        mplayerCtrlBar.mAudioLayout.setVisibility(View.GONE);

    }

    /**
     * 设置默认音量，和声音同步
     */
    public void setDefaultVoice()
    {
        // The volume is stored as a decimal string and parsed back for the bar; this needs the
        // audioService created in initViews.
        voice = getDefaultVoice();
        mplayerCtrlBar.setVolume(Integer.parseInt(voice));

    }

    /**
     * @return
     */
    public String getDefaultVoice()
    {
        // Converts the AudioService value to its decimal string form.
        return String.valueOf(audioService.getAjusetVoice());
    }

    /**
     * 更新当前声音界面
     * 
     * @param event
     */
    public void updateSystemVolume(UserEvent event)
    {
        // Stores the event's volume string and applies it to the system stream; the volume bar is
        // not updated here.
        voice = event.getVoice();
        audioService.setStreamVolume(voice);
    }

    /**
     * 更新SQLite保存的声音，负责子类重写
     */
    public void updateSQLiteChannelVoice()
    {
    }

    /***
     * 切换点播播放和暂停状态
     */
    public void pause(UserEvent event)
    {
        // The flag is flipped before the call, so pause() and resumePlay() see the new state.
        if (!mPlayerPause)
        {
            mPlayerPause = true;
            pause();
        }
        else
        {

            mPlayerPause = false;
            resumePlay();
        }
    }

    /**
     * 暂停播放
     */
    protected void pause()
    {
        // While paused, seeking and bitrate changes are disabled and the button shows the play
        // icon; this assumes a player exists.
        mplayerCtrlBar.seekBarTime.setEnabled(false);
        mplayerCtrlBar.disableBitrateSelect();
        mplayerCtrlBar.btnPlayPause.setImageResource(R.drawable.vod_play_play);
        mSurface.showPauseImgView();
        mDmpPlayer.pause();
        playerState.pause(true);
    }


    /**
     * 设置pre上下集按钮的状态
     */
    protected void setPlayBtnState()
    {
        // The cast requires a VodMemProxy; resumePlay calls this only after an instanceof check.
        VodMemProxy vodMemProxy = (VodMemProxy) memMediaInfo;

        // 上一集按钮状态控制
        if (vodMemProxy.isPreviousEnable())
        {
            mplayerCtrlBar.btnPlayPre.setImageResource(R.drawable.vod_play_pre);
            mplayerCtrlBar.btnPlayPre.setEnabled(true);
            mplayerCtrlBar.btnPlayPre.setClickable(true);
        }
        else
        {
            mplayerCtrlBar.btnPlayPre.setImageResource(R.drawable.vod_play_pre_no);
            mplayerCtrlBar.btnPlayPre.setEnabled(false);
            mplayerCtrlBar.btnPlayPre.setClickable(false);
        }

        // 下一集按钮状态控制
        if (vodMemProxy.isNextEnable())
        {
            mplayerCtrlBar.btnPlayNext.setImageResource(R.drawable.vod_play_next);
            mplayerCtrlBar.btnPlayNext.setEnabled(true);
            mplayerCtrlBar.btnPlayNext.setClickable(true);
        }
        else
        {
            mplayerCtrlBar.btnPlayNext.setImageResource(R.drawable.vod_play_next_no);
            mplayerCtrlBar.btnPlayNext.setEnabled(false);
            mplayerCtrlBar.btnPlayNext.setClickable(false);
        }
    }

    /**
     * 继续播放
     */
    protected void resumePlay()
    {
        Logger.d(TAG, "MediaPlayerActivity -> resumePlay()");
        if (mDmpPlayer != null)
        {
            // The seek bar is enabled only when the buffered length is at least defaultBufferSize:
            // 500 disables it, 800 enables it, and null disables it. Without a player the seek bar
            // is simply enabled.
            bufferTime = (Integer) mDmpPlayer.getProperties(HAGetParam.BUFFER_LENTH);
            Logger.d(TAG, "MediaPlayerActivity -> resumePlay()->bufferTime=" + bufferTime);
            if (bufferTime != null && bufferTime >= MediaPlayerActivity.defaultBufferSize)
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

        mplayerCtrlBar.enableBitrateSelect();
        mplayerCtrlBar.btnPlayPause.setImageResource(R.drawable.vod_play_pause);
        // VOD proxies use setPlayBtnState, TVOD proxies repeat the same logic against
        // TvodMemProxy, and other proxy types leave the episode buttons unchanged.
        if (memMediaInfo != null && memMediaInfo instanceof VodMemProxy)
        {
            setPlayBtnState();
        }
        else if (memMediaInfo != null && memMediaInfo instanceof TvodMemProxy)
        {
            TvodMemProxy tvodMemProxy = (TvodMemProxy) memMediaInfo;
            // 上一集按钮状态控制
            if (tvodMemProxy.isPreviousEnable())
            {
                mplayerCtrlBar.btnPlayPre.setImageResource(R.drawable.vod_play_pre);
                mplayerCtrlBar.btnPlayPre.setEnabled(true);
                mplayerCtrlBar.btnPlayPre.setClickable(true);
            }
            else
            {
                mplayerCtrlBar.btnPlayPre.setImageResource(R.drawable.vod_play_pre_no);
                mplayerCtrlBar.btnPlayPre.setEnabled(false);
                mplayerCtrlBar.btnPlayPre.setClickable(false);
            }

            // 下一集按钮状态控制
            if (tvodMemProxy.isNextEnable())
            {
                mplayerCtrlBar.btnPlayNext.setImageResource(R.drawable.vod_play_next);
                mplayerCtrlBar.btnPlayNext.setEnabled(true);
                mplayerCtrlBar.btnPlayNext.setClickable(true);
            }
            else
            {
                mplayerCtrlBar.btnPlayNext.setImageResource(R.drawable.vod_play_next_no);
                mplayerCtrlBar.btnPlayNext.setEnabled(false);
                mplayerCtrlBar.btnPlayNext.setClickable(false);
            }
        }
        mSurface.hidePauseImgView();
        if (mDmpPlayer != null)
        {
            // Playback restarts only when a player exists, but the state tracker is told it is
            // unpaused either way.
            mDmpPlayer.start();
        }
        playerState.pause(false);
    }

    /***
     * 从悬挂状态恢复播放
     */
    protected void resumePlayFormSuspend()
    {
        // Unlike resumePlay, the seek bar is enabled without checking the buffer length, and the
        // player is resumed from suspension instead of started.
        mplayerCtrlBar.seekBarTime.setEnabled(true);

        mplayerCtrlBar.enableBitrateSelect();
        mplayerCtrlBar.btnPlayPause.setImageResource(R.drawable.vod_play_pause);
        mSurface.hidePauseImgView();
        if (mDmpPlayer != null)
        {
            mDmpPlayer.resume(1);
        }
        playerState.pause(false);
    }

    /**
     * 回复播放
     */
    protected void resume()
    {
        // Only updates the state tracker, and only once display() has created the proxy; the
        // player itself is not touched.
        if (mpeplayerProxy != null)
        {
            playerState.pause(false);
        }
    }

    /**
     * 点播播放上一集
     */
    public void prePlay()
    {
    }

    /**
     * 点播播放下一集
     */
    public void nextPlay()
    {
    }

    /**
     * 切换点播剧集编号
     */
    public void switchVodPlay()
    {
    }

    /***
     * 拖动播放速度
     */
    public void seek(UserEvent event)
    {
        // Marks the update as coming from a drag and tells the state tracker a seek is under way.
        bIgnoreUpdateTimeFromPlayer = true;
        playerState.seek();

        // 记录时间，避免停顿跳回
        timeProgress = Integer.parseInt(event.getSeekPosition());
        int tempTime = timeProgress;
        // Shows the dragged position while the finger moves; for example a position of 90500 ms
        // rounds to 00:01:31.
        mplayerCtrlBar.textBeginTime.setText(parseSec(tempTime));

        // The player is moved only when the drag stops; intermediate positions only update the
        // label.
        if (event.getTrackStop())
        {
            if (event.isBend())
            {
                // Dragging to the end skips playback: time becomes contentMaxTime,
                // bIgnoreUpdateTime freezes updateSeekbar, and endPlay closes the screen.
                time = contentMaxTime;
                bIgnoreUpdateTimeFromPlayer = false;
                bIgnoreUpdateTime = true;
                endPlay();
            }
            else
            {
                time = tempTime;
                // Records the target in time first, so onSeekComplete can copy it into
                // currentTime.
                seek(time);
                bIgnoreUpdateTimeFromPlayer = false;
            }
        }
    }

    /***
     * 拖动播放速度
     */
    public void seek(int tempTime)
    {
        // Locks the controls and shows the buffer icon; a later buffering update at 100 percent or
        // endBuffering enables them again.
        mplayerCtrlBar.disableForLoad();
        mplayerTitle.disableForLoad();
        mSurface.showBufferIcon();

        if (mDmpPlayer != null)
        {
            mDmpPlayer.seekTo(tempTime, 1);
        }
    }

    /**
     * back to upper
     */
    public void back()
    {
        // The activity's onBackPressed can throw IllegalStateException once its state has been
        // saved; in that case the error is only logged and finish() is skipped.
        Logger.d(TAG, "MediaPlayer->back");
        try
        {
            onBackPressed();
            finish();
        }
        catch (IllegalStateException ise)
        {
            Logger.e("MediaPlayer->back->IllegalStateException");
        }
    }

    /**
     * 显示Chapter Gallery事件
     */
    public void showChapterGallery()
    {
    }

    /**
     * 切换到指定chapter进行播放
     */
    public void playChapter(UserEvent event)
    {
    }

    /**
     * 显示可选码流列表
     * 
     * @param event
     */
    public void showChangeBitrate(UserEvent event)
    {
        // Runs only when the config version is 0. The list is built from the last entry to the
        // first and keeps bitrates of at least 200000 that fit the saved cap, where a cap of 0
        // means none, then appends 0 for auto. For example [150000, 500000, 1500000, 3000000] with
        // cap 2000000 gives [1500000, 500000, 0].
        if (ConfigDataUtil.getInstance().getVersion() == 0)
        {
            int[] tmp = (int[]) mDmpPlayer.getProperties(HAGetParam.MEDIA_BITRATES);
            ArrayList<Integer> bitrateArraylist = new ArrayList<Integer>();

            // The cap is stored separately for VOD (mVideoType 0) and for the other video types.
            int maxBitrate = SharedPreferenceUtil.getMaxBiterateSharedPre(mVideoType == 0 ? true : false);
            if (tmp != null)
            {
                for (int i = (tmp.length - 1); i >= 0; i--)
                {
                    Logger.i(TAG, "bit rate-->tmp [" + i + "] is " + tmp[i]);
                    if (tmp[i] >= 200000 && (0 == maxBitrate || tmp[i] <= maxBitrate))
                    {
                        bitrateArraylist.add(tmp[i]);
                    }
                }

                bitrateArraylist.add(0);
            }
            mplayerCtrlBar.productRadioButton(bitrateArraylist);

        }
    }

    /**
     * control播发码流
     */
    public void changeBitrate(UserEvent event)
    {
        // Applies the chosen value as the player's upper bitrate limit; 0 is the value that
        // resetBitrate labels as auto.
        int newBitrate = event.getBitrate();
        if (mDmpPlayer != null)
        {
            Logger.i("UI call MediaPlayer set newBitrate=" + newBitrate);
            mDmpPlayer.setProperties(HASetParam.MAX_PLAYER_BITRATE, newBitrate);
        }
    }

    /**
     * 只针对点播
     */
    public void showInfo()
    {
    }

    /**
     * 显示subtitle
     */
    public void showSubtitle()
    {
        // Opened directly here, whereas the subtitle button in onClick also fills in the track
        // rows.
        mplayerCtrlBar.mSubtitleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示audio
     */
    public void showAudio()
    {
        mplayerCtrlBar.mAudioLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 切换全屏与普通显示
     */
    public void syncPlay()
    {
        // Switches the scale mode from the current flag before inverting it: with the flag false,
        // mode 1 is set, the full-screen icon is shown and the flag becomes true. Nothing changes
        // when there is no player.
        if (mDmpPlayer != null)
        {
            mDmpPlayer.setProperties(HASetParam.SCALE_MODE, isFullScreenPlaying ? 0 : 1);
            mplayerCtrlBar.btnFullScreen
                    .setImageResource(isFullScreenPlaying ? R.drawable.bt_not_full_screen
                            : R.drawable.bt_full_screen_phone);
            isFullScreenPlaying = !isFullScreenPlaying ? true : false;
        }
    }

    /**
     * surfaceChanged
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        // Only logs; size changes need no action because the player draws onto the same
        // SurfaceView.
        Logger.d(TAG, "MediaPlayer->surfaceChanged->" + width + " " + height);
    }

    /**
     * surfaceCreated
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        Logger.d(TAG, "MediaPlayer->surfaceCreated");
        // Three cases. With no network, a dialog closes the screen. On first creation the player
        // is started, or an error dialog appears when there is no URL. On later creations a player
        // that has not completed is resumed.
        hasDestorySurface = false;
        if (!NetUtil.getNetWorkStatus())
        {
            showCustDialog("The network connect failed.");
        }
        else if (bPlayerInit)
        {
            if (playUrl == null)
            {
                // A missing play URL shows the fixed error code dialog, whose button closes the
                // screen.
                DialogUtil.createErrorCodeDialog(this, String.valueOf("501201"), onClickListener, isHesa).show();
            }
            else
            {
                Logger.d(TAG, "MediaPlayer->surfaceCreated->create new player");
                // Cleared before starting, so later surface recreations resume this player instead
                // of building another one, even if starting fails.
                bPlayerInit = false;
                startVideoPlay();

                if (mDmpPlayer != null)
                {
                    // New players start in scale mode 0 with the not-full-screen icon, matching
                    // isFullScreenPlaying set to false.
                    mDmpPlayer.setProperties(HASetParam.SCALE_MODE, 0);
                }
                mplayerCtrlBar.btnFullScreen.setImageResource(R.drawable.bt_not_full_screen);
                isFullScreenPlaying = false;
            }
        }
        else if (!bPlayerInit && !isCompletion)
        {
            Logger.d(TAG, "MediaPlayer->surfaceCreated->resume old player");
            if (mDmpPlayer != null)
            {
                // Resumes the suspended player and clears the pause flag; a completed playback is
                // not resumed.
                mDmpPlayer.resume(-1);
                mPlayerPause = false;
            }
        }

    }

    /**
     * surfaceDestroyed
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        Logger.d(TAG, "MediaPlayer->surfaceDestroyed");
        // The pause flag is cleared because a suspended player is not in a user pause;
        // surfaceCreated later resumes it.
        mPlayerPause = false;
        hasDestorySurface = true;
        suspendPlay();
        playerHasSuspend = true;
    }

    /**
     * begain video
     */
    public void startVideoPlay()
    {
        // Any exception from setup or prepare is only logged, and initBitrate still runs
        // afterwards.
        try
        {
            beginVideoPlay(mVideoType, TSTV_SEEK_TIME);
        }
        catch (Exception e)
        {
            Logger.e(e.toString());
        }

        initBitrate();

    }

    /**
     * onKeyDown
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The volume keys are consumed by returning true and change the app's own volume steps;
        // all other keys go to the default handling.
        boolean returnValue = true;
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
            returnValue = super.onKeyDown(keyCode, event);
        }
        return returnValue;
    }

    /**
     * lowVoice
     */
    public void lowVoice()
    {
        // A missing volume counts as 0; a non-numeric string would make Integer.valueOf throw
        // NumberFormatException.
        if (voice == null)
        {
            voice = "0";
        }
        int currentVoice;
        // Negative values become 0, values 1 to 9 step down by 2, and everything else steps down
        // by 10, never going below 0. Examples: 5 becomes 3, 30 becomes 20, 10 becomes 0.
        if (Integer.valueOf(voice) < 0)
        {
            currentVoice = 0;
        }
        else if (Integer.valueOf(voice) < 10 && Integer.valueOf(voice) > 0)
        {
            currentVoice = Math.max(0, Integer.valueOf(voice) - 2);

        }
        else
        {
            currentVoice = Math.max(0, Integer.valueOf(voice) - 10);
        }
        // The new level is stored back as a string and pushed to both the system stream and the
        // volume bar when they exist.
        voice = (new StringBuilder(String.valueOf(currentVoice))).toString();
        if (audioService != null)
        {
            audioService.setStreamVolume(voice);
        }
        if (mplayerCtrlBar != null)
        {
            mplayerCtrlBar.setVolume(Integer.parseInt(voice));
        }

    }

    /**
     * upVoice
     */
    public void upVoice()
    {
        // A missing volume counts as 0 before stepping up.
        if (voice == null)
        {
            voice = "0";
        }

        // Steps up by 10 and caps at 100; for example 95 becomes 100.
        int currentVoice = Integer.valueOf(voice) + 10;
        if (currentVoice > 100)
        {
            currentVoice = 100;
        }
        voice = (new StringBuilder(String.valueOf(currentVoice))).toString();
        if (audioService != null)
        {
            audioService.setStreamVolume(voice);
        }
        if (mplayerCtrlBar != null)
        {
            mplayerCtrlBar.setVolume(Integer.parseInt(voice));
        }
    }

    /**
     * updateVoice 更新声音的方式,从其他界面进入,<br>
     * 沿用之前的声音
     */
    protected void updateVoice()
    {
        // Shows the current system volume on the bar without changing the stored voice string.
        if (audioService != null && mplayerCtrlBar != null)
        {
            mplayerCtrlBar.setVolume(audioService.getAjusetVoice());
        }
    }

    /**
     * beginVidepPlay
     * 
     * @throws SecurityException
     * @throws IOException
     * @throws IllegalStateException
     * @throws IllegalArgumentException
     */
    public void beginVideoPlay(int type, int seektime) throws IllegalArgumentException, SecurityException,
            IllegalStateException, IOException
    {
        // Setup first, then prepare; playback itself starts later in onPrepared.
        playbackInit(type, seektime);
        if (mDmpPlayer != null)
        {
            mDmpPlayer.prepare();

        }

    }

    /**
     * 播放器初始化的方法
     * 
     * @param type
     *            视频类型
     * @param seektime
     *            时移长度
     * 
     * @throws SecurityException
     * @throws IOException
     * @throws IllegalStateException
     * @throws IllegalArgumentException
     */
    private void playbackInit(int type, int seektime) throws IllegalArgumentException, SecurityException,
            IllegalStateException, IOException
    {

        // Any earlier player is released first, so only one player instance exists at a time.
        if (mDmpPlayer != null)
        {
            mDmpPlayer.release();
            mDmpPlayer = null;
        }
        // Listeners are attached before setDataSource and before beginVideoPlay calls prepare, so
        // no early callback is missed.
        mDmpPlayer = MediaFactory.create(this, 1, playUrl);

        if (mDmpPlayer != null)
        {

            mDmpPlayer.setOnPreparedListener(this);
            mDmpPlayer.setOnBufferingUpdateListener(this);
            mDmpPlayer.setOnCompletionListener(this);
            mDmpPlayer.setOnInfoListener(this);
            mDmpPlayer.setOnErrorListener(this);
            mDmpPlayer.setOnSeekListener(this);
            mDmpPlayer.setOnVideoSizeChangedListener(this);
            mDmpPlayer.setDataSource(playUrl);

            // The 200000 minimum here matches the lower filter in showChangeBitrate.
            mDmpPlayer.setProperties(HASetParam.MIN_BITRATE, 200000);

            int maxBitrate = SharedPreferenceUtil.getMaxBiterateSharedPre(type == 0 ? true : false);
            Logger.i(TAG, ">max bitrate is " + maxBitrate + " isVOD is " + (type == 0));
            // A saved cap of 0 means no limit, so MAX_BITRATE is left unset.
            if (maxBitrate != 0)
            {
                mDmpPlayer.setProperties(HASetParam.MAX_BITRATE, maxBitrate);
            }

            mDmpPlayer.setDisplay(mSurface.msurfaceView);

            mDmpPlayer.setProperties(HASetParam.VIDEO_TYPE, type);

            // Type 2 is catch-up playback: it gets the time-shift window (TSTV_SEEK_TIME, 2 * 3600
            // * 1000 = 7200000 ms when passed from startVideoPlay) and the UTC offset.
            if (type == 2)
            {
                mDmpPlayer.setProperties(HASetParam.TSTV_LENGTH, seektime);

                mDmpPlayer.setProperties(HASetParam.TIME_DIFF_UTC, DateUtil.getUtcDiff());
                Logger.i(TAG, "->UTC diff = " + DateUtil.getUtcDiff());
            }

            // The DRM settings passed to the player come from the CA configuration held by
            // PlayerSettingUtil.
            PEOttCaConfig mCaConfig = PlayerSettingUtil.getCAInfo();
            DRMInfo mDRMConfig = new DRMInfo(mCaConfig.server, mCaConfig.companyName, mCaConfig.deviceId,
                    mCaConfig.storePath);
            mDmpPlayer.setProperties(HASetParam.DRM, mDRMConfig);

            // Non-catch-up content starts in scale mode 1 with auto bitrate and resumes from the
            // bookmark time in mBookTime.
            if (mVideoType != 2)
            {
                mDmpPlayer.setProperties(HASetParam.SCALE_MODE, 1);
                mDmpPlayer.setProperties(HASetParam.MAX_PLAYER_BITRATE, 0);
                mDmpPlayer.setProperties(HASetParam.HISTORY_PLAY_POINT, mBookTime);

                Log.e(TAG, "position kiro" + mVideoType);
            }

        }
    }

    /**
     * onSeekComplete
     */
    @Override
    public void onSeekComplete(DmpPlayer mp)
    {
        Logger.d(TAG, "MediaPlayer: onSeekComplete");
        // Copies the target that seek(UserEvent) stored in time into the progress value shown by
        // the timer.
        currentTime = time;
    }

    /**
     * onVideoSizeChanged
     */
    @Override
    public void onVideoSizeChanged(DmpPlayer mp, int width, int height)
    {
        Logger.d(TAG, "video width = " + width + "video height = " + height);
    }

    /**
     * onInfo
     */
    @Override
    public boolean onInfo(DmpPlayer mp, int what, int extra, Object obj)
    {
        // Info code 801 shows a "not support seek" toast; every info event returns true, marking
        // it as handled.
        Logger.d(TAG, "MediaPlayer: onInfo(),what = " + what);
        switch (what)
        {
            case 801:
                Toast.makeText(this, "not support seek", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
        return true;
    }

    private int checkerrorExtra(int extra)
    {
        // Maps the HTTP status in extra to a 107-prefixed code, for example 404 becomes 107404;
        // any status not listed becomes 107000.
        int errcode;
        switch (extra)
        {
            case 400:
                errcode = 107400;
                break;
            case 403:
                errcode = 107403;
                break;
            case 404:
                errcode = 107404;
                break;
            case 500:
                errcode = 107500;
                break;
            case 503:
                errcode = 107503;
                break;
            default:
                errcode = 107000;
                break;
        }
        return errcode;
    }

    private int checkcommonerrorcode(int extra)
    {
        // Maps the CA error in extra, using the codes named by the constants above, to a
        // 105-prefixed code; unknown values fall back to 105401, the same as the general CA error.
        int errcode = 0;
        switch (extra)
        {
            // 客户端证书过期
            case 33:
                errcode = 105402;
                break;
            // CA通用错误
            case 2:
                errcode = 105401;
                break;
            // 获取密钥失败
            case 27:
            case 35:
                errcode = 105403;
                break;
            // 密钥解密失败
            case 12289:
                errcode = 105404;
                break;
            // 连接VCAS失败
            case 1:
                errcode = 105405;
                break;
            default:
                errcode = 105401;
                break;
        }
        return errcode;

    }

    /**
     * error
     */
    @Override
    public boolean onError(DmpPlayer mp, int what, int extra, Object obj)
    {
        Logger.d(TAG, "MediaPlayer ->onError:what = " + what);
        // Stops the loading indicator and locks the controls before the dialog appears.
        mSurface.hideBufferIcon();
        mplayerCtrlBar.disableForLoad();
        mplayerTitle.disableForLoad();
        int errcode;
        // Most codes pass through unchanged. 103 and 104 are remapped, 105 is resolved from the
        // HTTP status in extra, and 107 from the CA error in extra.
        switch (what)
        {
            case 1:
                errcode = 1;
                break;
            case 100:
                errcode = 100;
                break;
            case 101:
                errcode = 101;
                break;
            case 102:
                errcode = 102;
                break;
            case 103:
                errcode = 107002;
                break;
            case 104:
                errcode = 107001;
                break;
            case 105:
                errcode = checkerrorExtra(extra);
                break;
            case 106:
                errcode = 106;
                break;
            case 107:
                errcode = checkcommonerrorcode(extra);
                break;
            case 108:
                errcode = 108;
                break;
            case 109:
                errcode = 109;
                break;
            case 110:
                errcode = 110;
                break;
            case 111:
                errcode = 111;
                break;
            default:
                errcode = what;
                break;
        }
        // The player is released before the dialog appears; the dialog's button finishes the
        // activity through onClickListener.
        releaseHAPlayer();
        DialogUtil.createErrorCodeDialog(this, String.valueOf(errcode), onClickListener, isHesa).show();
        return false;
    }

    // 播放出错Dialog的回调函数
    protected DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener()
    {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            // Any button on a playback error dialog closes the player screen.
            Logger.d(TAG, "MediaPlayer ->DialogInterface.OnClickListener,player error,leave off player");
            finish();
        }
    };

    /**
     * update bufferingUpdate
     */
    @Override
    public void onBufferingUpdate(DmpPlayer mp, int percent)
    {
        // Below 100 percent the pause overlay and seek popup are hidden, the buffer icon is shown
        // and the controls are locked, and an open channel panel also changes the drawer button's
        // background. At 100 percent the controls are enabled again.
        Logger.d(TAG, "MediaPlayer -> onBufferingUpdate(),percent = " + percent);
        if (percent < 100)
        {
            mSurface.hidePauseImgView();
            mSurface.showBufferIcon();
            mplayerCtrlBar.disableForLoad();
            mplayerCtrlBar.seekbarPopviewText.setVisibility(View.GONE);
            if (mSurface.channelPanel.isOpen())
            {
                mplayerCtrlBar.mButtonDrawer.setBackgroundResource(R.drawable.transparent_inside_no);
            }

            mplayerTitle.disableForLoad();
        }
        else
        {
            mSurface.hideBufferIcon();
            mplayerCtrlBar.enableForLoad();
            mplayerTitle.enableForLoad();
        }

    }

    /**
     * Runs on the main thread, so UI updates driven by the timer thread are safe to make here.
     */
    private final Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            Logger.d(TAG, "MediaPlayer -> handler ->handleMessage: msg.what = " + msg.what);
            switch (msg.what)
            {
                case -8004:
                    mDmpPlayer.setProperties(HASetParam.MAX_PLAYER_BITRATE, playBandwidth);
                    break; // 码流异常需要默认返回auto

                // 定时刷新播放进度
                case -1006:
                    // After completion the duration is used, so the seek bar stays at its end
                    // instead of reading a stale position.
                    if (mDmpPlayer != null)
                    {
                        if (isCompletion)
                        {
                            currentTime = miDuration;
                        }
                        else
                        {
                            currentTime = mDmpPlayer.getCurrentPosition();
                        }

                        Logger.d(TAG, "MediaPlayer -> handler ->PlayerConstant.PLAYING_WHAT:currentTime =" + currentTime);
                    }

                    // Runs even without a player; both methods check for the player themselves.
                    updateSeekbar();
                    controlBufferIcon();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * onCompletion
     */
    @Override
    public void onCompletion(DmpPlayer mp)
    {
        Logger.d(TAG, "MediaPlayer: onCompletion()");
        // Only shows a toast; isCompletion is not set here.
        Toast.makeText(this, "player completion.", Toast.LENGTH_LONG).show();
    }

    // 加载码流
    /**
     * onPrepared
     */
    @Override
    public void onPrepared(DmpPlayer mp)
    {
        Logger.d(TAG, "MediaPlayer -> onPrepared");
        // Bitrate is reset to auto for any non-catch-up content, and for catch-up only when the
        // seek bar sits at its maximum; for example max 100 with progress 100 resets, while
        // progress 60 keeps the current limit.
        if (mVideoType != 2
                || mplayerCtrlBar.seekBarTime.getMax() - mplayerCtrlBar.seekBarTime.getProgress() == 0)
        {
            resetBitrate();
        }

        miDuration = mDmpPlayer.getDuration();
        // Only VOD uses the player's duration in milliseconds as the seek bar range and end label.
        if (mVideoType == 0)
        {
            mplayerCtrlBar.seekBarTime.setMax(miDuration);
            mplayerCtrlBar.textEndTime.setText(parseSec(miDuration));
        }

        // The executor is reused and any earlier task is cancelled, so repeated prepares never
        // leave two tickers running.
        if (mExecutorService == null)
        {
            mExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        if (mScheduledFuture != null)
        {
            mScheduledFuture.cancel(true);
        }
        // 每秒刷新一次播放进度
        mScheduledFuture = mExecutorService.scheduleAtFixedRate(new Runnable()
        {
            @Override
            public void run()
            {

                // The timer thread only posts a message, leaving all view work to the handler on
                // the main thread.
                handler.sendEmptyMessage(-1006);
            }
        }, 0L, 1000L, TimeUnit.MILLISECONDS);

        if (mDmpPlayer != null)
        {

            mDmpPlayer.start();
        }

        // Shows the first download speed right away instead of waiting for the first tick.
        getDownloadSpeed();
    }



    private boolean getBoolean(String vodIsClips)
    {
        return false;
    }

    /**
     * Sets MAX_PLAYER_BITRATE to 0 with the "auto" label and check id 0; unlike setDefaultBitrate,
     * the preference is not saved.
     */
    private void resetBitrate()
    {
        mDmpPlayer.setProperties(HASetParam.MAX_PLAYER_BITRATE, 0);
        mplayerCtrlBar.textBitrateSelect.setText(R.string.auto);
        mplayerCtrlBar.barCtrl.currentCheckId = 0;
    }

    /**
     * onTouch
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        Logger.d(TAG, "MediaPlayerActivity -> onTouch()");

        // Reads the player without a null check, so it must only receive touches while a player
        // exists; returning false lets other handlers see the touch.
        Logger.i(TAG, "---->current PLAY_BITRATE is "
                + mDmpPlayer.getProperties(HAGetParam.PLAY_BITRATE));
        handler.sendEmptyMessage(-8002);
        return false;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.callBtn:
                // The cast assumes a live-TV proxy. Only channel ids "165" and "77" open the
                // dialer with a fixed number; ACTION_DIAL only fills in the number and does not
                // place the call.
                TvMemProxy mediaProxy = (TvMemProxy) memMediaInfo;
                if (mediaProxy.getChannelId().equals("165"))
                {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:1800-000-111"));
                    startActivity(callIntent);
                }
                else if (mediaProxy.getChannelId().equals("77"))
                {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:1800-000-222"));
                    startActivity(callIntent);
                }
                break;

            case R.id.multipleAudio:
                // The bitrate, info and subtitle panels are closed first, so only the audio panel
                // is on screen.
                hideBitRate();
                hideInfo();
                mplayerCtrlBar.mSubtitleLayout.setVisibility(View.GONE);
                try
                {
                    String[] audioInfo = (String[]) mDmpPlayer.getProperties(HAGetParam.AUDIO_TRACK_INFO);
                    String CurrentAudio = (String) mDmpPlayer.getProperties(HAGetParam.PRESENT_AUDIO);
                    Log.e(TAG, "kiro Audio size =  "+audioInfo.length);
                    Log.e(TAG, "kiro CurrentAudio =  "+CurrentAudio);
                    // More than one track is needed before the menu opens; otherwise a prompt
                    // dialog explains that there is nothing to choose.
                    if (audioInfo.length > 1)
                    {
                        mplayerCtrlBar.mAudioLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < audioInfo.length; i++)
                        {
                            Log.e(TAG, "kiro Audio Info =  "+audioInfo[i]);
                            String name = "audio" + i;
                            // Rows are found by name, such as "audio0" and "audio1"; getIdentifier
                            // returns 0 for a name missing from the layout, and that index is then
                            // skipped, so the menu shows at most as many tracks as the layout has
                            // rows.
                            int id = this.getResources().getIdentifier(name, "id", this.getPackageName());

                            String dividername = "line" + i;
                            int dividerID = this.getResources().getIdentifier(dividername, "id", this.getPackageName());

                            String tickImagename = "tickAudio" + i;
                            int tickID = this.getResources().getIdentifier(tickImagename, "id", this.getPackageName());

                            if (id != 0)
                            {
                                final int j = i;
                                TextView audio = (TextView) findViewById(id);
                                audio.setVisibility(View.VISIBLE);

                                View divider1 = findViewById(dividerID);

                                divider1.setVisibility(View.VISIBLE);



                                ImageView tickImage = (ImageView) findViewById(tickID);

                                // The playing track gets a visible tick and green text, and the
                                // others get white text with no tick.
                                if (CurrentAudio.equals(audioInfo[i]))
                                {
                                    tickImage.setVisibility(View.VISIBLE);
                                    audio.setTextColor(Color.parseColor("#32c942"));
                                }
                                else
                                {
                                    tickImage.setVisibility(View.GONE);
                                    audio.setTextColor(Color.parseColor("#FFFFFF"));
                                }
                                // Three-letter language codes "eng", "msa", "yue" and "cmn" get
                                // readable names padded with spaces; any other code keeps the
                                // row's existing text.
                                if (audioInfo[i].equals("eng"))
                                {
                                    audio.setText("English                ");
                                }
                                else
                                {
                                    if (audioInfo[i].equals("msa"))
                                    {
                                        audio.setText("Malay                  ");
                                    }
                                    else
                                    {
                                        if (audioInfo[i].equals("yue"))
                                        {
                                            audio.setText("Cantonese              ");
                                        }
                                        else
                                        {
                                            if (audioInfo[i].equals("cmn"))
                                            {
                                                audio.setText("Mandarin               ");
                                            }
                                        }
                                    }
                                }


                                audio.setOnClickListener(new View.OnClickListener()
                                {

                                    @Override
                                    public void onClick(View v)
                                    {
                                        // j is a final copy of the loop index, so each row
                                        // switches to its own track code.
                                        mDmpPlayer.setProperties(HASetParam.SWITCH_AUDIO_TRACK, audioInfo[j]);
                                        mplayerCtrlBar.mAudioLayout.setVisibility(View.GONE);
                                        mplayerTitle.hide();
                                        mplayerCtrlBar.hide();

                                    }
                                });
                            }
                        }
                    }
                    else
                    {
                        DialogUtil.createPromptDialog(this, "Multiple audio not available for this content").show();
                    }

                }
                catch (Exception e)
                {
                    // Any failure while reading or showing the track list, such as an unexpected
                    // type from getProperties, shows the same prompt as having no tracks.
                    DialogUtil.createPromptDialog(this, "Multiple audio not available for this content").show();
                }
                break;

            case R.id.subtitle:
                // The bitrate, info and audio panels are closed first so only the subtitle panel
                // shows.
                hideBitRate();
                hideInfo();
                mplayerCtrlBar.mAudioLayout.setVisibility(View.GONE);
                try
                {
                    String[] textInfo = (String[]) mDmpPlayer.getProperties(HAGetParam.SUBTITLES_TRACK_INFO);
                    Log.e(TAG, "Kiro textInfo Size = "+textInfo.length);
                    String CurrentSubtitle = (String) mDmpPlayer.getProperties(HAGetParam.PRESENT_SUBTITLE);
                    Log.e(TAG, "Kiro CurrentSubtitle = "+CurrentSubtitle);
                    // Unlike audio, a single subtitle track is enough to open the menu.
                    if (textInfo.length > 0)
                    {
                        mplayerCtrlBar.mSubtitleLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < textInfo.length; i++)
                        {
                            String name = "subtitles" + i;
                            int id = this.getResources().getIdentifier(name, "id", this.getPackageName());

                            String dividername = "line" + i;
                            int dividerID = this.getResources().getIdentifier(dividername, "id", this.getPackageName());

                            String tickImagename = "tickSubtitles" + i;
                            int tickID = this.getResources().getIdentifier(tickImagename, "id", this.getPackageName());

                            if (id != 0)
                            {

                                final int j = i;
                                Log.e(TAG, "Subtitle textInfo kiro="+textInfo[i]);

                                TextView subtitleOff = (TextView) findViewById(R.id.subtitlesOff);
                                final ImageView tickOff = (ImageView) findViewById(R.id.tickOff);

                                final TextView subtitles = (TextView) findViewById(id);
                                subtitles.setVisibility(View.VISIBLE);

                                View divider1 = findViewById(dividerID);

                                divider1.setVisibility(View.VISIBLE);



                                final ImageView tickImage = (ImageView) findViewById(tickID);

                                // When a track matches the current subtitle, its tick shows and
                                // the off tick is hidden; non-matching rows leave the off tick as
                                // it was.
                                if(CurrentSubtitle.equals(textInfo[i]))
                                {
                                    tickImage.setVisibility(View.VISIBLE);
                                    tickOff.setVisibility(View.GONE);
                                    subtitles.setTextColor(Color.parseColor("#32c942"));
                                }
                                else
                                {
                                    tickImage.setVisibility(View.GONE);
                                    subtitles.setTextColor(Color.parseColor("#FFFFFF"));
                                }
                                // Two-letter codes "en", "ms", "ta" and "zh" get readable names
                                // padded with spaces; other codes keep the row's existing text.
                                if(textInfo[i].equals("en"))
                                {
                                    subtitles.setText("English                ");
                                }
                                else 
                                {
                                    if(textInfo[i].equals("ms"))
                                    {
                                        subtitles.setText("Malay                  ");
                                    }
                                    else
                                    { 
                                        if(textInfo[i].equals("ta"))
                                        {
                                            subtitles.setText("Tamil                  ");
                                        }
                                        else
                                        { 
                                            if(textInfo[i].equals("zh"))
                                            {
                                                subtitles.setText("Chinese                ");
                                            }
                                        }
                                    }
                                }

                                subtitles.setOnClickListener(new View.OnClickListener()
                                {

                                    @Override
                                    public void onClick(View v)
                                    {
                                        // Switches to the code at this row's index, then hides the
                                        // panel and the controls.
                                        mDmpPlayer.setProperties(HASetParam.SWITCH_SUBTITLES_TRACK, textInfo[j]);
                                        mplayerCtrlBar.mSubtitleLayout.setVisibility(View.GONE);
                                        mplayerTitle.hide();
                                        mplayerCtrlBar.hide();

                                    }
                                });

                                // This listener is set again on every pass, so the one set on the
                                // last matched row remains; the off click sets SET_CC_ONOFF to 0,
                                // shows the off tick and hides that row's tick.
                                subtitleOff.setOnClickListener(new View.OnClickListener()
                                { 

                                    @Override
                                    public void onClick(View v)
                                    {
                                        Log.e(TAG, "Kiro set on off = " );
                                        mDmpPlayer.setProperties(HASetParam.SET_CC_ONOFF,0);
                                        tickOff.setVisibility(View.VISIBLE);
                                        tickImage.setVisibility(View.GONE);
                                        mplayerCtrlBar.mSubtitleLayout.setVisibility(View.GONE);
                                        mplayerTitle.hide();
                                        mplayerCtrlBar.hide();

                                    }
                                });
                            }
                        }
                    }
                    else
                    {
                        DialogUtil.createPromptDialog(this, "Multiple subtitle not available for this content").show();
                    }
                }
                catch (Exception e)
                {
                    DialogUtil.createPromptDialog(this, "Multiple subtitle not available for this content").show();
                }
                break;

            default:
                break;
        }
    }

    private Object setText(String string)
    {
        return null;
    }

    /**
     * controlBufferIcon 进度条的控制方法
     */
    private void controlBufferIcon()
    {
        if (mDmpPlayer != null)
        {
            // The buffer icon is hidden when the buffered length reaches defaultBufferSize or
            // playback is paused; for example 300 while playing shows it.
            bufferTime = (Integer) mDmpPlayer.getProperties(HAGetParam.BUFFER_LENTH);
            Logger.d(TAG, "MediaPlayerActivity -> controlBufferIcon()->bufferTime=" + bufferTime);

            if ((bufferTime != null && bufferTime >= MediaPlayerActivity.defaultBufferSize) || mPlayerPause)
            {
                Logger.d(TAG, "MediaPlayerActivity -> controlBufferIcon()->hideBufferIcon");
                mSurface.hideBufferIcon();
            }
            else if (!mPlayerPause)
            {
                Logger.d(TAG, "MediaPlayerActivity -> controlBufferIcon()->showBufferIcon");
                mSurface.showBufferIcon();
            }

        }

    }

    /**
     * 更新界面的时间信息
     */
    private void updateSeekbar()
    {
        // The download speed label refreshes on every one-second tick.
        getDownloadSpeed();
        // Set when a drag reaches the end, which stops progress updates while the screen closes.
        if (!bIgnoreUpdateTime)
        {

            int currentProgress = 0;

            currentProgress = currentTime;

            // For VOD the seek bar progress and start label both use the position in milliseconds.
            if (mVideoType == 0)
            {
                mplayerCtrlBar.seekBarTime.setProgress(currentProgress);
                mplayerCtrlBar.textBeginTime.setText(parseSec(currentTime));

            }
            // 点播，直播，回看播放时间同步检测处理
            else if (mVideoType == 2 && (miDuration - currentTime) >= 1000 && isPauseSeek)
            {
                List<String> timeStr = getTime();
                if (timeStr.size() == 2)
                {
                    mplayerCtrlBar.textBeginTime.setVisibility(View.VISIBLE);
                    mplayerCtrlBar.textBeginTime.setText(timeStr.get(0));
                    mplayerCtrlBar.textEndTime.setText(timeStr.get(1));

                    int currentprogress = mplayerCtrlBar.seekBarTime.getProgress();
                    // While paused, the progress steps back by one per tick while it is above 1;
                    // for example 50 becomes 49.
                    if (mPlayerPause && currentprogress > 1)
                    {
                        currentprogress--;

                        mplayerCtrlBar.seekBarTime.setProgress(currentprogress);
                    }
                }

            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    public List<String> getTime()
    {
        // The end time comes from the NTP clock, formatted as yyyyMMddHHmmss and then converted by
        // VodPlayerUtil; the begin time is that value minus contentMaxTime, both in seconds.
        ArrayList<String> timeStr = new ArrayList<String>();
        long ntptime = NtpTimeService.queryNtpTime();
        SimpleDateFormat pTime = new SimpleDateFormat("yyyyMMddHHmmss");
        String endTimeStr = VodPlayerUtil.parsePlaybillTime(pTime.format(ntptime));
        int endTime = VodPlayerUtil.computeTimeToSec(endTimeStr);
        int beginTime = endTime - contentMaxTime;
        // A non-positive begin time wraps past midnight; for example an end of 1800 seconds with
        // contentMaxTime 7200 gives -5400, plus 86400 equals 81000, which is 22:30:00.
        if (beginTime <= 0)
        {
            beginTime += 24 * 60 * 60;
        }
        // VodPlayerUtil.parseSec takes milliseconds, hence the multiplication by 1000.
        String beginTimeStr = VodPlayerUtil.parseSec(beginTime * 1000);

        timeStr.add(beginTimeStr);
        timeStr.add(endTimeStr);
        return timeStr;
    }

    /***
     * 以时分秒的方式显示时间
     * 
     * @param timeMs
     * @return
     */
    private String parseSec(int timeMs)
    {
        // Rounds to the nearest second, with half a second rounding up; for example 3661500 ms
        // gives 3662 s, shown as 01:01:02.
        int totalSeconds = timeMs % 1000 >= 500 ? timeMs / 1000 + 1 : timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // The shared buffer is cleared first; otherwise the Formatter would append to the previous
        // result.
        mFormatBuilder.setLength(0);
        return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    /**
     * hideBitRate
     */
    public void hideBitRate()
    {
        // Hides the bitrate radio group; the audio and subtitle menus call this before opening.
        mplayerCtrlBar.radioGroupBitRate.setVisibility(View.GONE);

    }

    /**
     * hideEpisodeInfo
     */
    public void hideEpisodeInfo()
    {
        // Hides the episode layout in the title; the parental-control stop outcome hides the same
        // layout.
        mplayerTitle.relativeEpisodeLayout.setVisibility(View.GONE);

    }

    protected boolean checkScreenOn()
    {

        // Defaults to true: both a missing isScreenOn method and a failed reflective call report
        // the screen as on.
        boolean screenState = true;
        try
        {
            mReflectScreenState = PowerManager.class.getMethod("isScreenOn");

        }
        catch (NoSuchMethodException nsme)
        {

            Logger.d(TAG, "API < 7," + nsme);
            return screenState;
        }

        PowerManager manager = (PowerManager) getSystemService(POWER_SERVICE);

        try
        {
            screenState = (Boolean) mReflectScreenState.invoke(manager);

        }
        catch (Exception e)
        { // Ignore
            return screenState;
        }


        return screenState;
    }

    /**
     * 对网络具体资料进行获取
     */
    public void getDownloadSpeed()
    {
        // Runs only when the config exists, its download-speed flag is "1" and a player exists;
        // the reported speed is divided by 8192 with integer division, so 819200 shows as
        // "100kb/s".
        if (ConfigDataUtil.getInstance().getConfig() != null
                && ConfigDataUtil.getInstance().getConfig().getIsDownloadSpeed() != null)
        {
            if (mDmpPlayer != null)
            {
                if ("1".equals(ConfigDataUtil.getInstance().getConfig().getIsDownloadSpeed()))
                {

                    String str = mDmpPlayer.getProperties(HAGetParam.DOWNLOAD_SPEED).toString();
                    int downSpeed = (Integer.parseInt(str) / 8192);
                    mplayerCtrlBar.downloadBitRateText.setText(new StringBuilder(String.valueOf(downSpeed)).append(
                            "kb/s").toString());

                }
            }
        }
    }

    /***
     * 接收屏幕开关及用户解锁的广播，用户解锁后尝试恢复播放器
     */

    public class ScreenReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Logger.d(TAG, "MediaPlayer->ScreenReceiver->onReceive");
            // Only the user-present broadcast acts; screen on and screen off are received but
            // ignored.
            if (intent.getAction().equals(Intent.ACTION_USER_PRESENT))
            {

                // When the application reports that it cannot send a session timeout, the player
                // is not resumed.
                if (!MyApplication.getContext().isCanSendSessionTimeout())
                {
                    Logger.d(TAG, "MediaPlayer->VodPlayer->onResume->has session time out,do not resume player");
                    return;
                }

                // If the surface was destroyed, making the view visible again lets surfaceCreated
                // resume the player; otherwise the player is started directly.
                if (hasDestorySurface)
                {
                    mSurface.msurfaceView.setVisibility(View.VISIBLE);
                }
                else
                {

                    if (mDmpPlayer != null)
                    {
                        mDmpPlayer.start();
                    }
                }

            }

        }
    }

    // 显示客户端与服务器网络连接失败提示框
    private void showCustDialog(String errStr)
    {

        // A modal message whose OK button closes the player screen.
        CustomDialog mCustomDialog =
                new CustomDialog.Builder(this).setMessage(errStr).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        finish();
                    }
                }).create();
        // A tap outside the dialog does not dismiss it, so the user has to press OK.
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.show();
    }

    @Override
    public boolean isInitImageCache()
    {
        return false;
    }

    public void getPlayUrlNotSupportChannel()
    {
        // Like the three helpers below, this shows a ShowDialog with its own fixed code unless the
        // activity is already finishing.
        if (!isFinishing())
        {
            showDialog.show(-1491, null);
        }

    }

    public void getPlayUrlNotSupportVod()
    {
        // Same guard as the other helpers, with the code used for VOD content that is not
        // supported.
        if (!isFinishing())
        {
            showDialog.show(-1490, null);
        }

    }

    public void getPlayUrlVodCanNotPlay()
    {
        // Same guard, with the code for VOD content that cannot be played.
        if (!isFinishing())
        {
            showDialog.show(-1489, null);
        }

    }

    public void getPlayUrlTrailerCanNotPlay()
    {
        // Same guard, with the code for a trailer that cannot be played.
        if (!isFinishing())
        {
            showDialog.show(-1488, null);
        }
    }

}

/*
 * Acts as the single hub between playback screens, media data proxies and the player engine by
 * observing all three and routing their events. A start method records the calling activity,
 * creates the matching proxy and asks it for data; the proxy's READY_FOR_PLAY event then launches
 * the player activity for that media type, with VOD going through a pre-roll ad first. The
 * launched activity registers itself through setPlayerInstance, which starts a 500 ms timer that
 * counts down the control-bar hide delay; accepted user events restart that countdown and playOver
 * stops it. Errors go to the registered player activity when there is one, otherwise to a dialog
 * on the launching activity.
 */
package com.huawei.phone.tm.player.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.player.activity.ClipsPlayerActivity;
import com.huawei.phone.tm.player.activity.MediaPlayerActivity;
import com.huawei.phone.tm.player.activity.PreviewPlayerActivity;
import com.huawei.phone.tm.player.activity.RelatedPlayActivity;
import com.huawei.phone.tm.player.activity.TstvPlayerActivity;
import com.huawei.phone.tm.player.activity.TvodPlayerActivity;
import com.huawei.phone.tm.player.activity.VodPlayerActivity;
import com.huawei.phone.tm.player.common.PlayAD;
import com.huawei.phone.tm.player.common.ShowDialog;
import com.huawei.phone.tm.player.constants.EnumMediaType;
import com.huawei.phone.tm.player.constants.EnumMemProxyEventId;
import com.huawei.phone.tm.player.constants.EnumObservableId;
import com.huawei.phone.tm.player.constants.EnumPEPlayerProxyEventId;
import com.huawei.phone.tm.player.constants.EnumUserEventId;
import com.huawei.phone.tm.player.event.MemProxyEvent;
import com.huawei.phone.tm.player.event.PEPlayerEvent;
import com.huawei.phone.tm.player.event.UserEvent;
import com.huawei.phone.tm.player.observer.OttObservable;
import com.huawei.phone.tm.player.proxy.BaseMemProxy;
import com.huawei.phone.tm.player.proxy.ClipsMemProxy;
import com.huawei.phone.tm.player.proxy.PreviewMemProxy;
import com.huawei.phone.tm.player.proxy.RelatedMemProxy;
import com.huawei.phone.tm.player.proxy.TvMemProxy;
import com.huawei.phone.tm.player.proxy.TvodMemProxy;
import com.huawei.phone.tm.player.proxy.VodMemProxy;
import com.huawei.uicommon.tm.util.DealSecondClickUtil;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Registered as an Observer; update dispatches on the OttObservable id, so every source must be an
 * OttObservable whose data matches its id.
 */
public class PlayerControl implements Observer {
    /**
     * With the timer subtracting 500 per tick, this is ten ticks of inactivity before the hide
     * message is sent.
     */
    final int PLAYER_CTRL_HIDE_TIME = 5000; // 界面控制条什么时候隐藏
    /**
     * 43200000 ms is 12 hours, about 86400 ticks, so in practice the bar stays visible.
     */
    final int PLAYER_NEVER_HIDE = 43200000; // 设置界面永不隐藏

    private static final String TAG = PlayerControl.class.getName();// 日志输出时标识

    /**
     * Created lazily by getInstance and then shared by all callers for the life of the process.
     */
    private static PlayerControl playerCtrl;

    /**
     * Set by setPlayerInstance and cleared by playOver; user and player-engine handlers call it
     * without a null check, so those events must only arrive while an activity is registered.
     */
    private MediaPlayerActivity playerActivity;

    /**
     * The activity that called the last start method; used as the context for launching intents,
     * toasts and fallback dialogs.
     */
    private Activity instance;

    /**
     * Replaced on every start call and by showRecommendMovies, so only the most recent request's
     * proxy is reachable.
     */
    private BaseMemProxy memProxy;

    private BaseMemProxy spareVodProxy = null;// 显示推荐影片前保存的代理，用于重播上一部点播

    /**
     * Shared between the timer thread and event handlers; the tick, resetTimer and setNeverhide
     * all update it under this object's lock.
     */
    private int playerCtrlHide = PLAYER_CTRL_HIDE_TIME; // 控制条在无操作后间隔多少毫秒隐藏

    /**
     * Stays null while no timer runs; startTimer only creates one when it is null, so repeated
     * calls never stack timers.
     */
    ScheduledExecutorService mExecutorService = null;

    public boolean showParentControl = true;

    /**
     * Set by replayLastVod and not cleared anywhere in this class.
     */
    public boolean replay = false;

    /**
     * Synchronized so concurrent first calls still create exactly one instance.
     */
    public static synchronized PlayerControl getInstance() {
        if (null == playerCtrl) {
            playerCtrl = new PlayerControl();
        }
        return playerCtrl;
    }

    public void setPlayerInstance(MediaPlayerActivity playerInsance) {
        playerActivity = playerInsance;
        startTimer();
    }

    public void playOver() {
        // The timer stops and playerActivity is cleared, so later events show dialogs on the
        // activity that started playback.
        stopTimer();
        playerActivity = null;

    }

    /**
     * Keeps the current proxy in spareVodProxy before switching to a related-content proxy, so
     * replayLastVod can restore it.
     */
    public void showRecommendMovies(String vodId) {
        spareVodProxy = memProxy;
        memProxy = new RelatedMemProxy();
        memProxy.requestRelated(vodId);
    }

    /**
     * Restores the saved proxy and opens VodPlayerActivity directly, with no new data request and
     * no pre-roll ad.
     */
    public void replayLastVod() {
        replay = true;
        memProxy = spareVodProxy;
        Intent intent = new Intent(instance, VodPlayerActivity.class);
        instance.startActivity(intent);
    }

    /**
     * A vodtype of "1" marks a series; a null vodtype leaves isSeries false. Always asks for child
     * number "1" and non-clip playback.
     */
    public void playRecommednVod(Vod vod) {
        Boolean isSeries = false;
        Bundle playInfo = null;
        String vodid = vod.getmStrId();
        if (vod.getmStrVodtype() != null) {
            isSeries = vod.getmStrVodtype().equals("1");
        }
        playInfo = new Bundle();
        playInfo.putBoolean("IsSeries", isSeries);
        playInfo.putString("ChildNum", "1");
        playInfo.putString("VodID", vodid);
        playInfo.putBoolean("IsClips", false);
        startVodPlayer(instance, playInfo);
        // Must follow startVodPlayer, which clears this flag; reversing the order would leave it
        // false.
        showParentControl = true;
    }

    public BaseMemProxy getMemProxyInfo() {
        return memProxy;
    }

    public void startTvPlayer(Activity context, Bundle bundle) {
        this.instance = context;
        memProxy = new TvMemProxy();
        memProxy.requestTvInfo(bundle);
        showParentControl = false;
    }

    public void startTvodPlayer(Activity context, Bundle bundle) {
        this.instance = context;
        memProxy = new TvodMemProxy();
        memProxy.requestTvodInfo(bundle);
        showParentControl = false;
    }

    public void startVodPlayer(Activity context, Bundle bundle) {
        this.instance = context;
        memProxy = new VodMemProxy();
        memProxy.requestVodInfo(bundle);
        showParentControl = false;
    }

    public void startClipsPlayer(Activity context, Bundle bundle) {
        this.instance = context;
        memProxy = new ClipsMemProxy();
        memProxy.requestVodInfo(bundle);
        showParentControl = false;
    }

    public void startPreviewPlayer(Activity context, Bundle bundle) {
        this.instance = context;
        memProxy = new PreviewMemProxy();
        memProxy.requestTvInfo(bundle);
        showParentControl = false;
    }

    @Override
    public void update(Observable observable, Object data) {
        // A null observable or an unlisted id is ignored; the data cast for each id fails if a
        // source sends a different event type.
        if (null != observable) {
            EnumObservableId id = ((OttObservable) observable).getObservableId();
            switch (id) {
                case PLAYER_ACTIVITY_OBSERVABLEID:// 用户操作触发的事件
                    UserEvent userEvent = (UserEvent) data;
                    handleUserEvent(userEvent);
                    break;
                case MEM_PROXY_OBSERVABLEID:// 内存依赖事件
                    MemProxyEvent memEvent = (MemProxyEvent) data;
                    handleMemEvent(memEvent);
                    break;
                case PE_PLAYER_PROXY_OBSERVABLEID:// 播放器触发的事件
                    PEPlayerEvent playerEvent = (PEPlayerEvent) data;
                    handlePEPlayerEvent(playerEvent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Synchronized with the timer tick. Order: drop debounced events, restart the hide countdown,
     * close other panels, run the touch actions, then the switch.
     */
    private synchronized void handleUserEvent(UserEvent userEvent) {
        EnumUserEventId eventId = userEvent.getId();

        // Dropped events return before resetTimer, so they do not keep the control bar visible.
        if (getCancleHandler(eventId)) {
            return;
        }
        resetTimer();

        // For example, SHOW_INFO_EVENT hides the bitrate, episode, subtitle and audio panels but
        // keeps info, and operate_touch then shows it.
        opterate(eventId);

        operate_touch(eventId, userEvent);

        // These cases and those in operate_touch cover different ids, so each event triggers at
        // most one action.
        switch (eventId) {
        case SEEK_EVENT:// 进度条
            playerActivity.seek(userEvent);
            break;
        case VOICE_CHANGE_EVENT:// 音量
            playerActivity.updateSystemVolume(userEvent);
            break;
        case VOICE_TOUCH_END_EVENT:// 音量结束滑动
            playerActivity.updateSQLiteChannelVoice();
            break;
        case ACTIVITY_BACK_EVENT:// 返回
            playerActivity.back();
            break;
        case SHOW_CHAPTER_EVRNT:// 章节库
            playerActivity.showChapterGallery();
            break;
        case PLAY_CHAPTER_EVENT:// 播放指定章节
            playerActivity.playChapter(userEvent);
            break;
        case SHOW_CHANGE_BITRATE_EVENT:
            playerActivity.showChangeBitrate(userEvent);
            break;
        case CHANGE_BITRATE_EVENT:
            playerActivity.changeBitrate(userEvent);
            break;
        default:
            break;
        }
    }

    private void opterate(EnumUserEventId eventId) {
        if (eventId != EnumUserEventId.SHOW_CHANGE_BITRATE_EVENT
                && eventId != EnumUserEventId.CHANGE_BITRATE_EVENT) {
            playerActivity.hideBitRate();
        }
        if (eventId != EnumUserEventId.SHOW_CHAPTER_EVRNT) {
            playerActivity.hideEpisodeInfo();
        }
        if (eventId != EnumUserEventId.SHOW_INFO_EVENT) {
            playerActivity.hideInfo();
        }
        if (eventId != EnumUserEventId.SHOW_SUBTITLE_EVENT) {
            playerActivity.hideSubtitle();
        }
        if (eventId != EnumUserEventId.SHOW_AUDIO_EVENT) {
            playerActivity.hideAudio();
        }
    }

    private void operate_touch(EnumUserEventId eventId, UserEvent userEvent) {
        if (eventId == EnumUserEventId.TOUCH_SURFACE_EVENT) { // 屏幕点击事件
            playerActivity.showPlayerCtrl();
        } else if (eventId == EnumUserEventId.PAUSE_EVENT) {// 播放暂停
            playerActivity.pause(userEvent);
        } else if (eventId == EnumUserEventId.PRE_PLAY_EVENT) {// 快速回放（按键）
            playerActivity.prePlay();
        } else if (eventId == EnumUserEventId.NEXT_PLAY_EVENT) {// 快进（按键）
            playerActivity.nextPlay();
        } else if (eventId == EnumUserEventId.SHOW_INFO_EVENT) {// 显示影片信息
            playerActivity.showInfo();
        } else if (eventId == EnumUserEventId.SHOW_SUBTITLE_EVENT) {// 显示字幕
            playerActivity.showSubtitle();
        } else if (eventId == EnumUserEventId.SHOW_AUDIO_EVENT) {// 显示声道
            playerActivity.showAudio();
        } else if (eventId == EnumUserEventId.SYNC_PLAY_EVENT) {// 同步直播
            playerActivity.syncPlay();
        }
    }

    /**
     * Returns true when the event should be dropped.
     */
    private boolean getCancleHandler(EnumUserEventId eventId) {
        boolean rst = true;
        // 同一时间段里只处理第一次触发的事件
        // Next and previous are filtered in BarViewControl, whose check has just set the same
        // timestamp, so checking them again here would drop them.
        if (eventId == EnumUserEventId.TOUCH_SURFACE_EVENT
                || eventId == EnumUserEventId.SEEK_EVENT
                || eventId == EnumUserEventId.VOICE_CHANGE_EVENT
                || eventId == EnumUserEventId.NEXT_PLAY_EVENT || eventId == EnumUserEventId.PRE_PLAY_EVENT
                || !DealSecondClickUtil.isFastDoubleClick(300L)) {
            rst = false;
        }
        return rst;
    }

    /**
     * Timeout and network error share one handler. REPLAY_EVENT calls the player activity
     * directly, so it needs one registered.
     */
    private void handleMemEvent(MemProxyEvent memEvent) {
        switch (memEvent.getId()) {
        case READY_FOR_PLAY:
            startPlayerActivity(memEvent);
            break;
        case CONNECTION_TIME_OUT:// 连接播放平台时连接超时
            connectionTimeout();
            break;
        case NETWORK_ERROR:// 网络异常
            connectionTimeout();
            break;
        case REPLAY_EVENT:// 回看播放时，切换到点播
            playerActivity.switchVodPlay();
            break;
        case MEM_INVALID_RUNBACK_EVENT:// 无效的回看事件
            playError();
            break;
        case NOT_SUPPORT_SUBSCRIBE_CHANNEL:// 直播频道未订购
            getPlayUrlNotSupportChannel();
            break;
        case NOT_SUPPORT_SUBSCRIBE_VOD:// 点播未订购
            getPlayUrlNotSupportVod();
            break;
        case VOD_CAN_NOT_PLAY:// vod不符合播放条件
            getPlayUrlVodCanNotPlay();
            break;
        case TRAILER_CAN_NOT_PLAY:
            getPlayUrlTrailerCanNotPlay();
            break;
        default:
            break;
        }
    }

    /**
     * VOD_MEDIATYPE returns early, while an unknown type falls to the default and opens
     * VodPlayerActivity without the ad.
     */
    private void startPlayerActivity(MemProxyEvent memEvent) {
        Intent intent;
        switch (memEvent.getMediaType()) {
        case VOD_MEDIATYPE: // 点播
        {
            // 启动VodPlayerActivity前播放前贴广告
            playAdBeforeVod();
            // Returning skips the startActivity call at the end; the target class is handed to
            // PlayAD instead.
            return;
        }

        case LIVETV_MEDIATYPE: // 电视
        case TSTV_MEDIATYPE: // 回看
            intent = new Intent(instance, TstvPlayerActivity.class);
            break;

        case TVOD_MEDIATYPE: // 轮播
            intent = new Intent(instance, TvodPlayerActivity.class);
            break;

        case PREVIEW_MEDIATYPE: // 试看
            intent = new Intent(instance, PreviewPlayerActivity.class);
            break;

        case CLIPS_MEDIATYPE: // 花絮
            intent = new Intent(instance, ClipsPlayerActivity.class);
            break;

        // SHOW_RECOMMENDS_EVENT is one of the media type values here and selects the
        // related-content screen.
        case SHOW_RECOMMENDS_EVENT: // 兄弟节目
            intent = new Intent(instance, RelatedPlayActivity.class);
            break;

        default: {
            intent = new Intent(instance, VodPlayerActivity.class);
            break;
        }

        }
        instance.startActivity(intent);
    }

    /**
     * 播放正片之前播放前贴广告
     */
    void playAdBeforeVod() {
        // Package-private, called only from startPlayerActivity in this class.
        PlayAD ad = PlayAD.getInstance();
        ad.play(instance, VodPlayerActivity.class);
    }

    /**
     * Forwards player-engine events one to one; only START_PLAYING_EVENT passes a payload, the
     * event message.
     */
    private void handlePEPlayerEvent(PEPlayerEvent playerEvent) {
        switch (playerEvent.getId()) {
        case PLAY_ERROR_EVENT:// 播放错误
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
            playerActivity.startPlay(playerEvent.getMessage());
            break;
        case LOAD_SO_ERROR_EVENT:
            playerActivity.loadSOError();
            break;
        default:
            break;
        }
    }

    // 播放条语音图标隐藏等定时器
    public void startTimer() {
        // Ticks every 500 ms starting immediately. From 5000, the first tick leaves 4500, the tick
        // at 4500 ms leaves 0, which is not below zero, and the tick at 5000 ms leaves -500 and
        // fires.
        if (mExecutorService == null) {
            mExecutorService = Executors.newSingleThreadScheduledExecutor();
            mExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    synchronized (PlayerControl.this) {
                        playerCtrlHide = playerCtrlHide - 500;
                        if (playerCtrlHide < 0) {
                            // Posts through the activity's handler instead of touching views from
                            // the executor thread; resetting to the never-hide value stops the
                            // message repeating on each later tick.
                            playerActivity.getHandle().sendEmptyMessage(-1000);
                            playerCtrlHide = PLAYER_NEVER_HIDE;
                        }
                    }
                }
            }, 0, 500, TimeUnit.MILLISECONDS);
        }
    }

    // 播放条语音图标隐藏等定时器
    public void stopTimer() {
        // Resets the countdown so the next startTimer begins from 5000, and nulls the executor so
        // startTimer will create a new one.
        if (mExecutorService != null) {
            playerCtrlHide = PLAYER_CTRL_HIDE_TIME;
            mExecutorService.shutdown();
            mExecutorService = null;
        }
    }

    // 播放条语音图标隐藏等定时器
    public synchronized void resetTimer() {
        // Called for each accepted user event, restarting the full 5000 ms countdown.
        playerCtrlHide = PLAYER_CTRL_HIDE_TIME;
    }

    /**
     * true parks the countdown at the 12-hour value; false restarts the normal 5000 ms delay.
     */
    public synchronized void setNeverhide(boolean bnoHide) {
        if (bnoHide) {
            playerCtrlHide = PLAYER_NEVER_HIDE;
        } else {
            playerCtrlHide = PLAYER_CTRL_HIDE_TIME;
        }
    }

    /**
     * Shown on the launching activity, not the player, because it is raised from proxy events.
     */
    private void playError() {
        Toast.makeText(instance, R.string.invalid_runback, Toast.LENGTH_LONG)
                .show();
    }

    /**
     * The registered player activity reports the failure itself; before registration or after
     * playOver, a dialog with this fixed code is shown on the launching activity.
     */
    private void connectionTimeout() {
        if (null != playerActivity) {
            playerActivity.connectTimeout();
        } else {
            new ShowDialog(instance).show(-1492, null);
        }
    }

    /**
     * Same fallback pattern as connectionTimeout, with its own dialog code; public, so other
     * classes can call it directly.
     */
    public void getPlayUrlNotSupportChannel() {
        if (null != playerActivity) {
            playerActivity.getPlayUrlNotSupportChannel();
        } else {
            new ShowDialog(instance).show(-1491, null);
        }
    }

    /**
     * Same fallback pattern as above, using the dialog code for VOD that is not subscribed.
     */
    public void getPlayUrlNotSupportVod() {
        if (null != playerActivity) {
            playerActivity.getPlayUrlNotSupportVod();
        } else {
            new ShowDialog(instance).show(-1490, null);
        }
    }

    /**
     * Same fallback pattern, using the dialog code for a VOD that fails the play conditions.
     */
    public void getPlayUrlVodCanNotPlay() {
        if (null != playerActivity) {
            playerActivity.getPlayUrlVodCanNotPlay();
        } else {
            new ShowDialog(instance).show(-1489, null);
        }
    }

    /**
     * Same fallback pattern, using the dialog code for a trailer that cannot play.
     */
    public void getPlayUrlTrailerCanNotPlay() {
        if (null != playerActivity) {
            playerActivity.getPlayUrlTrailerCanNotPlay();
        } else {
            new ShowDialog(instance).show(-1488, null);
        }
    }
}

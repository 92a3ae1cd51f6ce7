/*
 * Shows a due programme reminder as a dialog and lets the user start watching it. On creation,
 * requestData finds the first stored reminder whose time is not after the current time, fills the
 * dialog, and removes that reminder through the TV service and from the SQLite store. OK on a live
 * reminder requests the channel, then its current playbill and the lock list, and passes them to
 * TvAuthUtil. OK on a rental reminder (start time "-1") requests the VOD detail and, for a series,
 * its episode list, before VodBuyListUtil runs parental control. Both service providers post their
 * replies to mHandler, whose message codes trigger each next request; authorationSuccess starts
 * the VOD player, and destory is where the dialog deletes its record and finishes.
 */
package com.huawei.phone.tm.tv.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.facade.entity.account.BookmarkInfo;
import com.huawei.ott.tm.facade.entity.account.ReminderInfo;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.DeviceGroup;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.RemindInfo;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.VodServiceProviderR5;
import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.NetUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.player.activity.MediaPlayerActivity;
import com.huawei.phone.tm.player.control.PlayerControl;
import com.huawei.phone.tm.player.util.PlayerInstanceUtil;
import com.huawei.phone.tm.tv.util.TvAuthUtil;
import com.huawei.phone.tm.vod.model.VodBuyListUtil;
import com.huawei.uicommon.tm.util.BitmapUtil;
import com.huawei.uicommon.tm.util.CopyRightUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Also acts as the click listener for the OK and cancel buttons, so a single onClick handles both.
 */
public class R5AlarmActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "R5AlarmActivity";
    /**
     * 提醒时间
     */
    private String remindTime;

    // 提醒框背景
    private RelativeLayout alarmLayout;

    // 节目名称
    private TextView programName;

    // 节目开始的时间
    private TextView programStartTime;

    // 频道名称
    private TextView channelName;

    // 提示框显示的数据
    private String strProgramName, strProgramStartTime, strChannelName;

    /**
     * Current programme of the channel, taken from the playbill context reply; it stays null if
     * that reply carried no map, and is passed as is to TvAuthUtil.
     */
    private PlayBill mCurPlayBill;

    // 当前频道
    private Channel mChannel;

    // 频道RatingID
    private int mChannelRatingId;

    /**
     * Copied from the reminder's channel logo field in requestData; used as the channel ID for
     * live lookups and lock matching, and as the VOD ID for rental reminders.
     */
    private String channelId;

    private TextView timeStr;

    /**
     * Debounce window in milliseconds for onClick.
     */
    private static final long CLICK_TIME = 800;

    /**
     * Current NTP time as a yyyyMMddHHmmss string, computed on the first requestData call and
     * reused afterwards.
     */
    private String currTimeStr = null;

    /**
     * Time of the last click seen, handled or not; the start value of -1 lets the first click
     * always pass the debounce check.
     */
    long preTimeStamp = -1;

    private WaitView mWaitView;

    private VodServiceProviderR5 mVodServiceProvider;

    private Vod mVodDetail;

    private TvServiceProviderR5 mTvServiceProvider;

    private MediaPlayer mMediaPlayer = null;

    private String childNumFromSearch;

    private Bitmap mBitChannelIcon;

    /**
     * Programme ID of the reminder being handled; requestData sets it while scanning and destory
     * reads it, so if no reminder was due it holds the last scanned ID.
     */
    private String programId;

    @Override
    protected void onDestroy() {
        // 释放当前频道图标的内存
        if (null != mBitChannelIcon && !mBitChannelIcon.isRecycled()) {
            mBitChannelIcon.recycle();
        }

        super.onDestroy();
    }

    /**
     * Binds the dialog views and shows the wait popup at once; setData dismisses it once a
     * reminder is loaded, and the network requests show it again while replies are pending.
     */
    private void initView() {
        channelName = (TextView) findViewById(R.id.tvremindchannelname);
        programName = (TextView) findViewById(R.id.tvremindprogramname);
        programStartTime = (TextView) findViewById(R.id.tvremindprogramstarttime);
        timeStr = (TextView) findViewById(R.id.timeStr);

        mWaitView = new WaitView(this, true, R.layout.wait_pop,
                R.style.login_style, R.string.net_not_connected);
        mWaitView.showWaitPop();

        findViewById(R.id.OKButton).setOnClickListener(this);

        findViewById(R.id.alarmdialog_cancelbtn).setOnClickListener(this);

    }

    /**
     * Layout and views are set up before requestData because that method fills the views and
     * dismisses the wait popup created in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Must run before setContentView, since Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_r5);
        Logger.i("show remind alarm");
        // Rounds the background bitmap's corners with radius 10 and uses it as the dialog
        // background.
        Bitmap b = BitmapUtil.toRoundCorner(
                BitmapFactory.decodeResource(getResources(),
                        R.drawable.levels_bg), 10);
        alarmLayout = (RelativeLayout) findViewById(R.id.alarm_r5_bg);
        alarmLayout.setBackgroundDrawable(new BitmapDrawable(b));
        initView();

        // Created before requestData because that method calls deleteReminder on this provider;
        // its replies go to mHandler.
        mTvServiceProvider = R5C03ServiceFactory
                .createTvServiceProvider(mHandler);
        requestData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.i("onResume");

    }

    private void requestData() {
        SQLiteUtils mSQLiteUtils = SQLiteUtils.getInstance();
        // remindTime is still null on the first call from onCreate, so the scan always runs then;
        // otherwise it runs only while a reminder with that time is still stored, and the dialog
        // closes when none is.
        if (remindTime == null
                || mSQLiteUtils.queryInfoByTvRemindTime(this, remindTime) != null) {
            ArrayList<String> allProgramId = mSQLiteUtils
                    .queryAllProgramId(this);
            Logger.i("allProgramId: " + allProgramId);

            // Times are fixed-width yyyyMMddHHmmss digits, so as longs they compare in time order;
            // a currTime intent extra overrides the NTP clock.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            if (currTimeStr == null) {
                currTimeStr = sdf.format(new Date(NtpTimeService
                        .queryNtpTime()));
            }

            long currTime = (getIntent().getLongExtra("currTime",
                    Long.valueOf(currTimeStr)));

            // Scans every stored programme and each of its reminders, and handles only the first
            // one found due; if none is due the method returns without filling the dialog.
            for (int i = 0; i < allProgramId.size(); i++) {
                programId = allProgramId.get(i);

                ArrayList<RemindInfo> infoByTvProgramIDs = mSQLiteUtils
                        .queryInfosByTvProgramID(this, programId);
                for (int j = 0; j < infoByTvProgramIDs.size(); j++) {
                    RemindInfo infoByTvProgramID = infoByTvProgramIDs.get(j);

                    String remindtime = infoByTvProgramID.getRemindTime();
                    long remindTimeLong = Long.parseLong(remindtime.toString()
                            .trim());
                    // Due means at or before currTime, so overdue reminders are shown as well.
                    if (remindTimeLong <= currTime) {

                        Logger.i("jw==requestData==remindtime==" + remindtime
                                + "==currTimeStr==" + currTimeStr);

                        // Kept in the field so destory can delete the same record later.
                        remindTime = remindtime;

                        this.channelId = infoByTvProgramID.getChannelLogo();
                        Logger.i("channelId: " + channelId);

                        // 提示框显示数据
                        strProgramName = infoByTvProgramID.getProgramname();
                        strProgramStartTime = infoByTvProgramID.getStartTime();
                        strChannelName = infoByTvProgramID.getChannelName();
                        setData();

                        /* 内容类型默认为300，开始时间为-1时为0 */
                        ArrayList<ReminderInfo> reminderList = new ArrayList<ReminderInfo>();
                        // The request names the programme and the reminder time, so it matches the
                        // reminder that is removed locally just after.
                        ReminderInfo mReminderInfo = new ReminderInfo();
                        mReminderInfo.setContentID(programId);
                        mReminderInfo.setContentType(String.valueOf(300));
                        mReminderInfo.setReminderTime(remindTime);
                        mReminderInfo.setType(String.valueOf(1));
                        reminderList.add(mReminderInfo);
                        /* 开始时间为-1表示点播租期提醒 */
                        if (strProgramStartTime != null
                                && strProgramStartTime.equals("-1")) {
                            mReminderInfo.setContentType(String.valueOf(0));
                        }
                        // The server and local copies are removed as soon as the dialog is filled,
                        // so the reminder is cleared whether or not the user acts on it.
                        mTvServiceProvider.deleteReminder(reminderList);
                        Logger.i("remindService current due time--->"
                                + DateUtil.formatContextReqDate(remindTimeLong));
                        // 删除TV提醒信息
                        boolean deleteTvRemindInfo = SQLiteUtils.getInstance()
                                .deleteTvRemindInfo(this, remindTime, programId);
                        Logger.i("jw==requestData==deleteTvRemindInfo=="
                                + deleteTvRemindInfo);
                        // Stops at the first due reminder; any later ones stay stored.
                        return;
                    } else {
                        Logger.i("future time......."
                                + DateUtil.formatContextReqDate(remindTimeLong));
                    }
                }
            }
        } else {
            Logger.i("jw==requestData==remindTime" + remindTime);
            // No stored reminder matches remindTime, so the dialog closes.
            this.destory();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity; destory also deletes the local reminder
        // record.
        this.destory();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Copies the reminder strings into the views, with fixed placeholder text for null or empty
     * values.
     */
    private void setData() {
        if (strChannelName != null && !strChannelName.isEmpty()) {
            channelName.setText(strChannelName);
        } else {
            channelName.setText("unknown ChannelName");
        }

        if (strProgramName != null && !strProgramName.isEmpty()) {
            programName.setText(strProgramName);
        } else {
            programName.setText("unknown ProgramName");
        }

        if (strProgramStartTime != null && !strProgramStartTime.isEmpty()) {
            // A start time of "-1" marks a rental reminder: the live fields are hidden and only
            // the rental message in timeStr remains.
            if (strProgramStartTime != null
                    && strProgramStartTime.equals("-1")) {
                programStartTime.setVisibility(View.GONE);
                channelName.setVisibility(View.GONE);
                programName.setVisibility(View.GONE);
                timeStr.setText("The rental period of " + strProgramName
                        + " is 2 hours left.");
            } else {
                // Other start times are shown as formatted by DateUtil.formatTvProgramDate.
                programStartTime.setText(DateUtil
                        .formatTvProgramDate(strProgramStartTime));
            }
        } else {
            programStartTime.setText("unknown StartTime");
        }
        // Ends the wait popup shown by initView.
        mWaitView.dismiss();
    }

    /**
     * Deletes the local reminder that was shown, then closes the dialog. Cancel, back, a message on
     * myHandler and startPlayer() all end here.
     */
    private void destory() {

        // 删除Reminder提醒信息

        boolean deleteTvRemindInfo = SQLiteUtils.getInstance()
                .deleteTvRemindInfo(this, remindTime, programId);
        Logger.i("deleteTvRemindInfo: " + deleteTvRemindInfo);

        // 停止闹钟
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Closes the dialog even when the delete returned false.
        finish();
    }

    @Override
    public void onClick(View v) {
        // 防止短时间内重复点击
        if ((System.currentTimeMillis() - preTimeStamp) < CLICK_TIME) {
            // A click within CLICK_TIME of the previous one is ignored but still restarts the
            // window: with clicks at 0, 500, 1200 and 2100 ms only the first and last are handled,
            // since 500-0 and 1200-500 are under 800 while 2100-1200 is 900.
            preTimeStamp = System.currentTimeMillis();

        } else {
            preTimeStamp = System.currentTimeMillis();
            switch (v.getId()) {
            case R.id.OKButton:
                // Rental reminders go through the VOD flow, all others through the live channel
                // flow.
                if (strProgramStartTime != null
                        && strProgramStartTime.equals("-1")) {
                    requestVodData();
                } else {
                    watchNow();
                }
                break;
            case R.id.alarmdialog_cancelbtn:
                this.destory();
                break;
            default:
                break;
            }
        }
    }

    /**
     * Set from the VOD detail reply when vodtype is "1"; selects the series branch in watchNowVod
     * and is passed to the player.
     */
    private boolean isSeries;

    /**
     * Episode list from the sitcom reply; its last entry's number is read as the total episode
     * count.
     */
    private ArrayList<Vod> childEpisodeVodList;

    /**
     * Stays -1 until an episode list arrives; passed to the player as Max_series_count.
     */
    private int totalSeriesCount = -1;

    /**
     * Episode number to play; -1 means no bookmark has matched.
     */
    int mSeriesPlayPosition = -1;

    /**
     * Empty until requestVodData copies channelId into it; sent to the player as VodID.
     */
    private String mCurrentVodID = "";

    /**
     * Picks the episode to play from the sitcom reply: the one matching a watch-history bookmark
     * of this series, otherwise the first listed; it then stores it in mVodDetail and runs
     * watchNowVod.
     */
    private void getVodSitcom(Message msg) {
        childEpisodeVodList = (ArrayList<Vod>) msg.obj;
        mWaitView.dismiss();
        ArrayList<BookmarkInfo> mTmphistory = null;
        Logger.i("R5AlarmActivity", "mVodDetail.getmStrId() = "
                + mVodDetail.getmStrId());
        // An empty or missing list ends here with the wait view dismissed and nothing played.
        if (childEpisodeVodList == null || childEpisodeVodList.size() == 0) {
            return;
        }
        // A failed history query leaves mTmphistory null, so the loop below is skipped and the
        // first episode is chosen.
        try {
            mTmphistory = mVodServiceProvider.queryALLVodHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A last episode numbered "12" gives a total of 12.
        totalSeriesCount = Integer.valueOf(childEpisodeVodList.get(
                childEpisodeVodList.size() - 1).getmStrSitcomnum());
        int index = -1;
        // 根据观看历史找到上次播放的剧集
        for (int i = 0; mTmphistory != null && i < mTmphistory.size(); i++) {
            BookmarkInfo bookmarkTemp = mTmphistory.get(i);
            Logger.i("R5AlarmActivity",
                    "bookmarkTemp fathercodid= "
                            + bookmarkTemp.getmStrFathervodid());
            // Only bookmarks whose father VOD is this series count; when several match, the last
            // one in history order wins, because each match overwrites the one before.
            if (bookmarkTemp.getmStrFathervodid()
                    .equals(mVodDetail.getmStrId())) {
                for (int j = 0; j < childEpisodeVodList.size(); j++) {
                    Logger.i("R5AlarmActivity",
                            "childEpisodeVodList sitcomid= "
                                    + childEpisodeVodList.get(j).getmStrId());
                    if (bookmarkTemp.getmStrId().equals(
                            childEpisodeVodList.get(j).getmStrId())) {
                        mSeriesPlayPosition = Integer
                                .parseInt(childEpisodeVodList.get(j)
                                        .getmStrSitcomnum());
                        index = j;
                        Logger.i("R5AlarmActivity", "mSeriesPlayPosition = "
                                + mSeriesPlayPosition + ", index = " + index);
                    }
                }
            }
        }
        // Falls back to the first listed episode when no bookmark matched.
        if (mSeriesPlayPosition == -1 || index == -1) {
            mSeriesPlayPosition = Integer.parseInt((childEpisodeVodList
                    .get(0)).getmStrSitcomnum());
            index = 0;
        }

        // childNum and mVodDetail now describe the chosen episode, while the mFather fields keep
        // the series values.
        this.childNum = String.valueOf(mSeriesPlayPosition);
        refushContentDetail(childEpisodeVodList.get(index));
        watchNowVod();

    }

    private void watchNowVod() {
        if (mVodDetail != null
                && CopyRightUtil.hasVodCopyRight(mVodDetail.getmStrTags(),
                        mFatherTags, this, mVodDetail.getDeviceGroups(),
                        mFatherDeviceGroups, vodtype)) {
            if (this.isSeries) {
                String totalNumberString = "0";
                if (childEpisodeVodList != null
                        && childEpisodeVodList.size() != 0) {

                    totalNumberString = childEpisodeVodList.get(
                            childEpisodeVodList.size() - 1).getmStrSitcomnum();
                }
                // Zero-pads the episode number to the width of the last episode's number: with a
                // last episode "12" the format is %02d, so episode 3 becomes "03"; with no list
                // the width is 1.
                String temp = "%0" + totalNumberString.length() + "d";
                String childNumStr = String.format(temp,
                        Integer.parseInt(this.mVodDetail.getmStrSitcomnum()));
                VodBuyListUtil mVodBuyListUtil;
                /** 第二级别以后的节目 与 第一级别的对比父级节目录的评级取最大值 */
                String tmpRating = "";
                // Uses the numerically larger of the episode and series ratings, e.g. 3 and 5 give
                // "5"; if either fails to parse, tmpRating stays empty. When one is null the other
                // is used, and both null gives null.
                if (mFatherRatingId != null
                        && mVodDetail.getmStrRatingid() != null) {
                    try {
                        int currentRatingid = Integer.parseInt(mVodDetail
                                .getmStrRatingid());
                        int fatherRatingid = Integer.parseInt(mFatherRatingId);
                        if (currentRatingid > fatherRatingid) {
                            tmpRating = mVodDetail.getmStrRatingid();
                        } else {
                            tmpRating = mFatherRatingId;
                        }
                    } catch (Exception e) {
                        Logger.d("rating string is not valide");
                    }
                } else {
                    if (mFatherRatingId == null) {
                        tmpRating = mVodDetail.getmStrRatingid();
                    } else {
                        tmpRating = mFatherRatingId;
                    }

                }
                // The series form passes both the episode and series IDs and end times;
                // mCurrentVodID holds the series ID here.
                mVodBuyListUtil = new VodBuyListUtil(this, tmpRating,
                        mFathername, childNumStr, mVodDetail.getmStrId(),
                        mCurrentVodID, mVodDetail.getmStrEndtime(),
                        mFatherEndTime, mVodDetail.getmStrPrice());
                mVodBuyListUtil.setPriview(false);
                mVodBuyListUtil.parentControl();
            } else {
                // A single VOD uses the shorter constructor, with only its own rating, name, ID,
                // end time and price.
                VodBuyListUtil mVodBuyListUtil = new VodBuyListUtil(this,
                        mVodDetail.getmStrRatingid(), mVodDetail.getmStrName(),
                        mVodDetail.getmStrId(), mVodDetail.getmStrEndtime(),
                        mVodDetail.getmStrPrice());
                mVodBuyListUtil.setPriview(false);
                mVodBuyListUtil.parentControl();
            }
        }

    }

    private String vodtype;

    /**
     * 请求点播节目详情
     */
    private void requestVodData() {

        // 如果网络不正常
        if (!NetUtil.getNetWorkStatus()) {
            showMessageToast(R.string.net_error_login_again);
        } else {
            // Created on first use and bound to mHandler, which receives the detail reply as
            // VOD_CONTENT_DETAIL_RUNBACK.
            if (null == mVodServiceProvider) {
                mVodServiceProvider = R5C03ServiceFactory
                        .createVodServiceProvider(mHandler);
            }

            // The reminder's stored ID is used directly as the VOD ID.
            mCurrentVodID = channelId;
            mVodServiceProvider.getVodDetail(mCurrentVodID);
            mWaitView.showWaitPop();
            Logger.e("channelId", "channelId" + channelId);
        }
    }

    /**
     * Overrides the BaseActivity hook; after the base handling it starts the VOD player.
     */
    @Override
    public void authorationSuccess() {
        super.authorationSuccess();

        startPlayer();

    }

    /**
     * Stops and closes any MediaPlayerActivity held by PlayerInstanceUtil before launching the VOD
     * player with the series and episode state gathered above, then closes this dialog.
     */
    private void startPlayer() {

        MediaPlayerActivity mp = PlayerInstanceUtil.getMediaPlayer();
        if (null != mp) {
            mp.suspendPlay();
            mp.releaseHAPlayer();
            mp.finish();
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("IsSeries", this.isSeries);
        bundle.putString("ChildNum", this.childNum);
        bundle.putSerializable("vod child list", this.childEpisodeVodList);
        bundle.putString("Vod_father_endtime", mFatherEndTime);
        bundle.putInt("Max_series_count", this.totalSeriesCount);
        bundle.putString("VodID", mCurrentVodID);
        bundle.putBoolean("IsClips", false);
        PlayerControl player = PlayerControl.getInstance();
        player.startVodPlayer(this, bundle);
        Logger.e("mCurrentVodID", "mCurrentVodID" + mCurrentVodID);

        this.destory();
    }

    /**
     * Series-level values captured from the detail reply; they are kept apart because mVodDetail
     * is later replaced by the chosen episode.
     */
    private String mFatherEndTime;

    private String mFathername;

    private String mFatherRatingId;

    private String mFatherTags;

    private ArrayList<DeviceGroup> mFatherDeviceGroups;

    /**
     * Episode number as a string: "1" for a single VOD, the chosen position for a series.
     */
    private String childNum;

    /**
     * 观看直播节目，查询频道信息
     */
    private void watchNow() {

        try {
            // 判断网络是否正常
            if (!NetUtil.getNetWorkStatus()) {
                showMessageToast(R.string.net_error_login_again);
            } else {

                // 如果有网络则查询数据
                if (null == mTvServiceProvider) {
                    mTvServiceProvider = R5C03ServiceFactory
                            .createTvServiceProvider(mHandler);
                }

                // The reply, with what 13, starts the live-channel chain in mHandler.
                mTvServiceProvider.getChannelById(channelId);

                mWaitView.showWaitPop();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public boolean isInitImageCache() {
        return false;
    }

    /**
     * Only replaces mVodDetail; later calls such as watchNowVod read the new value.
     */
    private void refushContentDetail(Vod mDetailVod) {
        mVodDetail = mDetailVod;
    }

    /**
     * Receives replies from both service providers, so TV and VOD message codes share one switch;
     * any code not listed only dismisses the wait view.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(final android.os.Message msg) {
            switch (msg.what) {
            case MacroUtil.VOD_SITCOM_LIST_RUNBACK:
                getVodSitcom(msg);
                break;
            // 节目单响应
            case 16:
                creatPlayBill(msg);
                break;

            case 13:
                mChannel = (Channel) msg.obj;
                if (!CopyRightUtil.hasChannelCopyRight(mChannel, R5AlarmActivity.this)) {
                    mWaitView.dismiss();
                } else {
                    mChannelRatingId = mChannel.getIntRatingid();
                    String reqStr = DateUtil.formatContextReqDate(NtpTimeService
                            .queryNtpTime());
                    mTvServiceProvider.getProContext(channelId, reqStr, 0);
                }
                break;
            case -101:
                showTimeout();
                break;
            case -196:
                // The reply with what -196 carries the locked contents; the channel counts as
                // locked when any entry's ID equals channelId, and TvAuthUtil reports back on
                // myHandler.
                ArrayList<Content> mLockList = (ArrayList<Content>) msg.obj;
                boolean isLock = false;
                for (Content mLockContent : mLockList) {
                    if (channelId.equals(mLockContent.getmStrId())) {
                        isLock = true;
                        break;
                    }

                }
                new TvAuthUtil(true, true, R5AlarmActivity.this, channelId,
                        mCurPlayBill, NtpTimeService.queryNtpTime(), isLock,
                        String.valueOf(mChannelRatingId), strChannelName,
                        myHandler).auth();
                mWaitView.dismiss();
                break;
            // 处理获取点播节目详情事件的响应
            case MacroUtil.VOD_CONTENT_DETAIL_RUNBACK:
                /** 获取节目详情数据 */
                ArrayList<Vod> tempArrayList = (ArrayList<Vod>) msg.obj;
                // Only the first detail is used; its series-level fields are copied into the
                // mFather fields before any episode replaces mVodDetail.
                mVodDetail = tempArrayList.get(0);
                Logger.e("获取成功", "获取成功");
                if (null == mVodDetail) {
                    mWaitView.dismiss();
                    return;
                }

                mFatherTags = mVodDetail.getmStrTags();
                mFatherDeviceGroups = mVodDetail.getDeviceGroups();

                // 获取点播类型(是否连续剧)
                vodtype = mVodDetail.getmStrVodtype();
                mFathername = mVodDetail.getmStrName();
                mFatherRatingId = mVodDetail.getmStrRatingid();
                mFatherEndTime = mVodDetail.getmStrEndtime();
                // vodType为1时为连续剧
                isSeries = (mVodDetail.getmStrVodtype() == null) ? false
                        : mVodDetail.getmStrVodtype().equals("1");
                // A series waits for the sitcom reply, handled by getVodSitcom, and the wait view
                // stays up until then.
                if (isSeries) {
                    mVodServiceProvider.getSitcomList(mVodDetail.getmStrId(),
                            -1, 0);
                } else {
                    refushContentDetail(tempArrayList.get(0));
                    childNum = "1";
                    watchNowVod();
                    mWaitView.dismiss();
                }
                break;
            default:
                mWaitView.dismiss();
                Logger.i("jw==default==msg.what" + msg.what);
                break;
            }
        }
    };

    /**
     * Stores the current programme from the playbill map under the key "currentGrogram", then
     * requests the lock list, whose reply arrives as what -196.
     */
    private void creatPlayBill(Message msg) {
        Map<String, PlayBill> playbillContext = (Map<String, PlayBill>) msg.obj;
        if (playbillContext != null) {
            mCurPlayBill = playbillContext.get("currentGrogram");
        }

        mTvServiceProvider.getLock();
    }

    /**
     * Any message from TvAuthUtil closes the dialog through destory, whatever its content.
     */
    private Handler myHandler = new Handler() {

        @Override
        public void handleMessage(final android.os.Message msg) {
            Logger.i("destory alarmActivity");
            R5AlarmActivity.this.destory();
        }
    };

    /**
     * Handles what -101: it chooses the dialog variant by comparing the user type with a fixed
     * string, with a null user type counting as false, then shows it with code "300299".
     */
    private void showTimeout() {
        String usertype = MyApplication.getContext().getUserType();
        boolean isHesa = false;
        if (usertype != null) {
            isHesa = (usertype.equals("Non unifi TV Customer")) ? true : false;
        }
        DialogUtil.createUserTypeDialog(this, isHesa, "300299").show();
        mWaitView.dismiss();
    }

}

/*
 * Runs the permission step before a channel is played. auth checks the channel id, works out
 * whether the channel is locked and opens a parental-control dialog, whose result arrives on
 * mParentControlHandler. A passed PIN starts a purchase authorization through BuyListUtil, and its
 * result codes arrive on mBuyAuthorHandler, the same handler given to the TV service provider.
 * Success codes lead to startPlayer, which stops any running media player and starts either the
 * TVOD player or the live player. Failure codes notify the optional alarmHandler. The wait view,
 * playbill and channel fields set in a constructor are shared by all these steps.
 */
package com.huawei.phone.tm.tv.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.view.DialogForParentsControl;
import com.huawei.phone.tm.player.activity.MediaPlayerActivity;
import com.huawei.phone.tm.player.activity.TvPlayerActivity;
import com.huawei.phone.tm.player.control.PlayerControl;
import com.huawei.phone.tm.player.util.PlayerInstanceUtil;
import com.huawei.phone.tm.vod.model.BuyListUtil;
import com.huawei.uicommon.tm.util.ActivityUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;

public class TvAuthUtil {
    
    private static final String TAG = TvAuthUtil.class.getName();
    
    private Context mContext;
    
    private TvServiceProviderR5 mTvServiceProvider;
    
    private PlayBill mPlaybill;
    
    /**
     * Passed to the TVOD player bundle as a long in startPlayer.
     */
    private Long mTvodSelectTime;
    
    /**
     * When non-null, auth matches each entry's id against mChannelId and this list alone decides
     * the lock state; mIsChannelLocked is then ignored.
     */
    ArrayList<Content> mLockList;

    private boolean mIsChannelLocked;

    private String mChannelId;

    private String mChannelRatingId;

    private String mChannelName;
    
    private WaitView mWaitView;

    /**
     * Controls only whether auth creates a wait view and whether disMissWatiView dismisses it;
     * startPlayer shows mWaitView whenever it exists.
     */
    private boolean isShowWaitView;

    // Indicate whether it is for TV or not, so that it can determine to
    // authorize the TVOD or TV play
    private boolean mIsForTv = true;

    /**
     * For callers that hold a list of locked channels; alarmHandler stays null here, so
     * finishAlarmWindow does nothing for instances built this way.
     */
    public TvAuthUtil(boolean isShowWaitView, boolean isForTv, Context context,
            String channelId, PlayBill playbill, Long tvodSelectTime,
            ArrayList<Content> lockList, String channelRatingId,
            String channelName) {
        this.isShowWaitView = isShowWaitView;
        mContext = context;
        mChannelId = channelId;
        mPlaybill = playbill;
        mTvodSelectTime = tvodSelectTime;
        mLockList = lockList;
        mIsChannelLocked = false;
        mChannelRatingId = channelRatingId;
        mChannelName = channelName;
        mIsForTv = isForTv;
        // mBuyAuthorHandler is declared further down, but field initializers run before the
        // constructor body, so the provider receives a non-null handler.
        mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mBuyAuthorHandler);
    }

    /**
     * Takes the lock state directly, plus an alarmHandler that is told when the flow ends; no
     * WaitView is passed, so auth creates one if isShowWaitView is true.
     */
    public TvAuthUtil(boolean isShowWaitView, boolean isForTv, Context context,
            String channelId, PlayBill playbill, Long tvodSelectTime,
            boolean isChannelLocked, String channelRatingId, String channelName,
            Handler alarmHandler) {
        this.isShowWaitView = isShowWaitView;
        mContext = context;
        mChannelId = channelId;
        mPlaybill = playbill;
        mTvodSelectTime = tvodSelectTime;
        mLockList = null;
        mIsChannelLocked = isChannelLocked;
        mChannelRatingId = channelRatingId;
        mChannelName = channelName;
        this.alarmHandler = alarmHandler;
        mIsForTv = isForTv;
        mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mBuyAuthorHandler);
    }

    /**
     * Reuses the caller's WaitView, and auth builds a new one only when this is null; alarmHandler
     * stays null here.
     */
    public TvAuthUtil(boolean isShowWaitView, boolean isForTv, Context context,
            String channelId, PlayBill playbill, Long tvodSelectTime,
            boolean isChannelLocked, String channelRatingId, String channelName,
            WaitView mWaitView) {
        this.isShowWaitView = isShowWaitView;
        mContext = context;
        mChannelId = channelId;
        mPlaybill = playbill;
        mTvodSelectTime = tvodSelectTime;
        mLockList = null;
        mIsChannelLocked = isChannelLocked;
        mChannelRatingId = channelRatingId;
        mChannelName = channelName;
        mIsForTv = isForTv;
        this.mWaitView = mWaitView;
        mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mBuyAuthorHandler);
    }

    /**
     * Fills defaults before the dialog is built: an empty rating id becomes "0" and an empty name
     * becomes the unknown_string resource, so the dialog always gets non-empty values.
     */
    private void SetChannelRatingId_Name() {
        if (TextUtils.isEmpty(mChannelRatingId)) {
            mChannelRatingId = "0";
        }
        if (TextUtils.isEmpty(mChannelName)) {
            mChannelName = mContext.getResources().getString(
                    R.string.unknown_string);
        }
    }

    /**
     * Receives one empty message from finishAlarmWindow; only the second constructor sets it.
     */
    private Handler alarmHandler;
    
    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates this object.
     */
    private Handler mParentControlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            disMissWatiView();
            Logger.i(TAG, "msg.what" + msg.what);
            switch (msg.what) {
            case 1987587:
            
                // Message 1987587 carries the dialog result in arg1. 154555 is logged as a passed
                // PIN and starts a channel purchase authorization, whose result goes to
                // mBuyAuthorHandler. 219558 ends the flow through finishAlarmWindow. Any other
                // arg1 does nothing further.
                if (154555 == msg.arg1) {
                    Logger.d(TAG, "PIN verify success！");
                    BuyListUtil buyListUtil = new BuyListUtil(true, mContext,
                            mBuyAuthorHandler);
                    buyListUtil.authorization(mChannelId,
                            "VIDEO_CHANNEL",
                            2,
                            2,
                            "PURCHASE_IS_FROM_TV", mChannelName);

                } else if (219558 == msg.arg1) {
                    finishAlarmWindow();
                }

                break;
            default:
                disMissWatiView();
                break;
            }
        }
    };
    
    /**
     * Maps authorization result codes to actions. 1997, 205 and 1546 start the player, and 206
     * runs the BuyListUtil authorization again. -101, 1998 and 1999 end the flow through
     * finishAlarmWindow. Any other code only dismisses the wait view.
     */
    private Handler mBuyAuthorHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            
            switch (msg.what) {

            // Return PIN=BUY_AUTHORIZATION_SUCCESS: means authorization success
            case 1997:
                
                disMissWatiView();
                Logger.d(TAG, "authentication：BUY_AUTHORIZATION_SUCCESS");   
                startPlayer();
                
                break;
                
            case 205:
                
                Logger.d(TAG, "authentication：PREVIEW_SUPPORT");   
                startPlayer();
               
                break;
                
            case 206:
                
                Logger.d(TAG, "authentication：PREVIEW_NOT_SUPPORT");
                // Makes the same call as after a passed PIN, so its result comes back into this
                // handler.
                BuyListUtil buyListUtil = new BuyListUtil(true, mContext,
                        mBuyAuthorHandler);
                buyListUtil.authorization(mChannelId,
                        "VIDEO_CHANNEL",
                        2,
                        2,
                        "PURCHASE_IS_FROM_TV", mChannelName);
                
                break;
                
            case 1546:
                
                Logger.d(TAG, "authentication：PPV_AUTHORIZATION_SUCCESS");
                startPlayer();
                
                break;
                
            case -101:
                
                disMissWatiView();
                finishAlarmWindow();
                break;
                
            case 1998:
            case 1999:
                
                disMissWatiView();
                Logger.d(TAG, "authentication：BUY_AUTHORIZATION_FAIL_BUYLIST");
                finishAlarmWindow();
                break;
                
            default:
                
                Logger.d(TAG, "authentication：other return pin=" + msg.what);
                disMissWatiView();
                break;
            }
        }
    };
    
    /**
     * An empty channel id only shows the invalid_runback message and stops. Otherwise the lock
     * state and default values are settled and the parental-control dialog is shown, and the rest
     * of the flow continues in the two handlers.
     */
    public void auth() {
        
        if (mWaitView == null && isShowWaitView) {
            mWaitView = new WaitView(mContext, true, R.layout.wait_pop,
                    R.style.login_style, R.string.net_not_connected);
        }
        
        if (TextUtils.isEmpty(mChannelId)) {
            ActivityUtil.showMsg(R.string.invalid_runback);
        } else {
            boolean isChannelLocked = false;
            // Example: if the list holds ids "5" and "7" and mChannelId is "7", the channel counts
            // as locked whatever mIsChannelLocked says; with a null list, the constructor's flag
            // is used instead.
            if (mLockList != null) {
                for (Content content : mLockList) {
                    if (content.getmStrId().equals(mChannelId)) {
                        isChannelLocked = true;
                    }
                }
            } else if (mIsChannelLocked) {
                isChannelLocked = true;
            }
            
            SetChannelRatingId_Name();
            DialogForParentsControl dlgForPc = new DialogForParentsControl(
                    mContext, mParentControlHandler, mChannelRatingId,
                    mChannelName);
            // Both the computed lock state and the rating id reach the dialog, and its reply comes
            // back on mParentControlHandler.
            dlgForPc.showTvControlDialog(isChannelLocked, mChannelRatingId);
        }
    }
    
    private void disMissWatiView() {
        if (mWaitView != null && isShowWaitView) {
            mWaitView.dismiss();
        }
    }
    
    /**
     * Sends an empty message, so the receiver learns only that the flow has ended; with a null
     * alarmHandler nothing is sent.
     */
    private void finishAlarmWindow() {
        if (alarmHandler != null) {
            Message msg1 = alarmHandler.obtainMessage();
            alarmHandler.sendMessage(msg1);
        }
    }
    
    private void startPlayer() {
        if (mWaitView != null) {
            mWaitView.showWaitPop();
        }
        // Any existing media player is paused, its player released and its activity finished
        // before the new player is started.
        MediaPlayerActivity mp = PlayerInstanceUtil
                .getMediaPlayer();
        if (mp != null) {
            mp.suspendPlay();
            mp.releaseHAPlayer();
            mp.finish();
        }
        PlayerControl player = PlayerControl.getInstance();
        Bundle bundle = new Bundle();
        bundle.putString("Tv_Live_Channel", mChannelId);
        // For TV callers, the playbill counts as TVOD when its flag equals 11; for other callers,
        // when comparePlayBillTime returns a negative value. Without a playbill the live player is
        // always used.
        boolean isTvod = false;
        if (mPlaybill != null) {
            if (mIsForTv) {
                if (11 == mPlaybill.getmIntIsTvod()) {
                    isTvod = true;
                } else {
                    isTvod = false;
                }
            } else {
                if (DateUtil.comparePlayBillTime(mPlaybill) < 0) {
                    isTvod = true;
                } else {
                    isTvod = false;
                }
            }
        }

        if (null != mPlaybill && isTvod) {

            // On top of the channel id, the TVOD bundle carries the playbill id, the mIsForTv
            // origin flag, the playbill itself and the selected time.
            bundle.putString("tvod_id", String.valueOf(mPlaybill.getStrID()));
            bundle.putBoolean("tvod_come_from", mIsForTv);
            bundle.putSerializable("current playbill", mPlaybill);
            bundle.putLong("998", mTvodSelectTime);
            player.startTvodPlayer((Activity) mContext, bundle);
            Logger.d(TAG, "start TVOD player");

        } else {
            // Only the direct superclass of the context's class is compared below, so an activity
            // that reaches a player activity through a further subclass is not finished.
            player.startTvPlayer((Activity) mContext, bundle);
            // A calling player activity is closed once the live player is started
            if (mContext.getClass().getSuperclass().equals(MediaPlayerActivity.class)
                    || mContext.getClass().getSuperclass().equals(TvPlayerActivity.class)) {
                Logger.d("UI activity Life cycle : Mediaplayeractivity finish");
                ((Activity) mContext).finish();
            }
            Logger.d(TAG, "start live player");
        }
        
        // Runs after both branches, so the alarm handler is told after either player starts.
        finishAlarmWindow();
        
    }
}

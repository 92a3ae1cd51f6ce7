/*
 * Guards channel playback with a parental-control dialog and a channel authentication step, then
 * starts a live or TVOD player. auth() decides whether the channel is locked and opens the dialog.
 * The dialog reports to mParentControlHandler, which on a successful PIN runs channel
 * authentication and passes its result code into mBuyAuthorHandler. That handler either starts the
 * player, starts a purchase authorization through BuyListUtil whose result returns to the same
 * handler, or shows an error. The two constructors differ only in how the lock state is supplied:
 * a list of locked channels or a ready flag.
 */
package com.huawei.phone.tm.search.util;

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

public class TvAuthUtil
{
    private static final String TAG = TvAuthUtil.class.getName();

    private String mChannelId;
    private String mChannelRatingId;
    private String mChannelName;

    private Context mContext;

    private PlayBill mPlaybill;

    private Long mTvodSelectTime;

    /**
     * When non-null, auth() derives the lock state from this list and ignores mIsChannelLocked.
     */
    ArrayList<Content> mLockList;
    
    private boolean mIsChannelLocked;

    private TvServiceProviderR5 mTvServiceProvider;

    private WaitView mWaitView;

    public TvAuthUtil(Context context, String channelId, PlayBill playbill, Long tvodSelectTime,
            ArrayList<Content> lockList, String channelRatingId, String channelName)
    {
        this.mContext = context;
        this.mChannelId = channelId;
        this.mPlaybill = playbill;
        this.mTvodSelectTime = tvodSelectTime;
        this.mLockList = lockList;
        this.mIsChannelLocked = false;
        this.mChannelRatingId = channelRatingId;
        this.mChannelName = channelName;
        // Field initializers run before the constructor body, so mBuyAuthorHandler already exists
        // when it is handed to the provider here.
        mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mBuyAuthorHandler);
        mWaitView = new WaitView(context, true, R.layout.wait_pop, R.style.login_style, R.string.net_not_connected);

    }

    public TvAuthUtil(Context context, String channelId, PlayBill playbill, Long tvodSelectTime, boolean isChannelLocked,
            String channelRatingId, String channelName)
    {
        this.mContext = context;
        this.mChannelId = channelId;
        this.mPlaybill = playbill;
        this.mTvodSelectTime = tvodSelectTime;
        this.mLockList = null;
        this.mIsChannelLocked = isChannelLocked;
        this.mChannelRatingId = channelRatingId;
        this.mChannelName = channelName;
        mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mBuyAuthorHandler);
        mWaitView = new WaitView(context, true, R.layout.wait_pop, R.style.login_style, R.string.net_not_connected);

    }

    /**
     * Entry point of the flow. With an empty channel id it only shows a message; nothing is
     * authenticated or played.
     */
    public void auth()
    {
        if (TextUtils.isEmpty(mChannelId))
        {
            ActivityUtil.showMsg(R.string.invalid_runback);
        }
        else
        {
            boolean isLocked = false;

            if (mLockList != null)
            {
                // The channel counts as locked if any entry's id equals the channel id. The loop
                // scans the whole list even after a match.
                for (Content content : mLockList)
                {
                    if (content.getmStrId().equals(mChannelId))
                    {
                        isLocked = true;
                    }
                }
            }
            else
            {
                if (mIsChannelLocked)
                {
                    isLocked = true;
                }
            }

            // Empty rating and name are replaced before the dialog is built, so the dialog and
            // later purchase titles always get a value: rating "0" and a localized unknown-name
            // string.
            if (TextUtils.isEmpty(mChannelRatingId))
            {
                mChannelRatingId = "0";
            }
            if (TextUtils.isEmpty(mChannelName))
            {
                mChannelName = mContext.getResources().getString(R.string.unknown_string);
            }
            DialogForParentsControl dlgForPc = new DialogForParentsControl(mContext, mParentControlHandler,
                    mChannelRatingId, mChannelName);
            dlgForPc.showTvControlDialog(isLocked, mChannelRatingId);
        }
    }

    /**
     * 启动播放器
     */
    private void startPlayer()
    {
        // Any existing media player activity is closed first, so the new player is not stacked on
        // top of it.
        MediaPlayerActivity mp = PlayerInstanceUtil.getMediaPlayer();

        if (null != mp)
        {
            mp.finish();
        }

        PlayerControl player = PlayerControl.getInstance();
        Bundle bundle = new Bundle();
        bundle.putString("Tv_Live_Channel", mChannelId);
        // 点播时
        if (mPlaybill != null && mPlaybill.getmIntIsTvod() == 11)
        {

            bundle.putString("tvod_id", String.valueOf(mPlaybill.getStrID()));
            bundle.putSerializable("current playbill", mPlaybill);
            bundle.putLong("998", mTvodSelectTime);
            bundle.putBoolean("tvod_come_from", false);
            player.startTvodPlayer((Activity) mContext, bundle);
            Logger.d(TAG, "start TVOD player");
        }
        else
        {
            // 直播时
            player.startTvPlayer((Activity) mContext, bundle);

            // Only the direct superclass is compared. The current activity is closed when its
            // class extends one of the player activities, not when it is an instance of those
            // classes themselves.
            if (mContext.getClass().getSuperclass().equals(MediaPlayerActivity.class)
                    || mContext.getClass().getSuperclass().equals(TvPlayerActivity.class))
            {
                ((Activity) mContext).finish();
            }
            Logger.d(TAG, "start live player");
        }
    }

    /**
     * parentcontrol
     */
    private Handler mParentControlHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            mWaitView.dismiss();
            Logger.i(TAG, "msg.what" + msg.what);
            switch (msg.what)
            {
            case 1987587:
                // Only a message with both this what and this arg1 (logged as PIN success) goes on
                // to authentication; any other message only dismisses the wait view.
                if (154555 == msg.arg1)
                {
                    Logger.d(TAG, "PIN verify success\uff01");
                    if (mPlaybill != null && (mPlaybill.getIntIsTvod() == 11))
                    {
                        // For a TVOD playbill the channel is authenticated without the playbill;
                        // otherwise it is authenticated with it, which may be null.
                        // channelAuthentication returns an int that is sent as an empty message to
                        // mBuyAuthorHandler, so its return values go through the same switch as
                        // that handler's other messages.
                        mBuyAuthorHandler.sendEmptyMessage(mTvServiceProvider.channelAuthentication(mChannelId, null));
                    }
                    else
                    {
                        mBuyAuthorHandler.sendEmptyMessage(mTvServiceProvider.channelAuthentication(mChannelId,
                                mPlaybill));
                    }

                }
                break;
            default:
                if (null != mWaitView)
                {
                    mWaitView.dismiss();
                }
                break;
            }
        }
    };

    /**
     * 播放器回放及直播行为鉴权的处理
     */
    private Handler mBuyAuthorHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
            case 206:
                Logger.d(TAG, "authentication\uff1aPREVIEW_NOT_SUPPORT");
                // BuyListUtil is given this same handler, so the result of the purchase
                // authorization comes back into this switch and, in the success cases, reaches
                // startPlayer.
                BuyListUtil buyListUtil = new BuyListUtil(true, mContext, mBuyAuthorHandler);
                if (mPlaybill != null && (mPlaybill.getIntIsTvod() == 11))
                {
                    // TVOD purchases use the playbill id with one pair of numeric arguments. Live
                    // purchases use the channel id with another pair, titled with the playbill
                    // name when there is a playbill and with the channel name otherwise.
                    buyListUtil.authorization(mPlaybill.getmStrId(), "VIDEO_CHANNEL", 5, 4,
                            "PURCHASE_IS_FROM_TV", mPlaybill.getStrName());
                }
                else
                {
                    buyListUtil.authorization(mChannelId, "VIDEO_CHANNEL", 2, 2, "PURCHASE_IS_FROM_TV",
                            mPlaybill != null ? mPlaybill.getStrName() : mChannelName);
                }
                break;
            // This case and the next one both start playback directly, with no purchase step.
            case 205:
                Logger.d(TAG, "authentication\uff1aPREVIEW_SUPPORT");
                startPlayer();
                break;
            case 1546:
                Logger.d(TAG, "authentication\uff1aPPV_AUTHORIZATION_SUCCESS");
                startPlayer();
                break;
            case 1997:
                mWaitView.dismiss();
                Logger.d(TAG, "authentication\uff1aBUY_AUTHORIZATION_SUCCESS");
                startPlayer();
                break;
            case 1999:
                mWaitView.dismiss();
                Logger.d(TAG, "authentication\uff1aBUY_AUTHORIZATION_FAIL_BUYLIST");
                ActivityUtil.showMsg(R.string.product_not_exist);
                break;
            case -101:
                mWaitView.dismiss();
                break;
            // Unlisted codes are logged, and the flow ends without playing.
            default:
                Logger.d(TAG, "authentication\uff1aother return pin=" + msg.what);
                if (null != mWaitView)
                {
                    mWaitView.dismiss();
                }
                break;
            }
        }
    };

}

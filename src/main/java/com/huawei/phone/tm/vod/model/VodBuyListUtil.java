/*
 * Runs a parental-control check and, once it passes, a VOD authorization, then reports success to
 * the owning activity. parentControl shows a wait popup and the dialog. The dialog answers through
 * mParentControlHandler, which either reports success at once in preview mode or starts a
 * BuyListUtil authorization whose reply arrives at mBuyAuthorHandler. There only reply code 1997
 * leads to authorationSuccess, which forwards to BaseActivity.authorationSuccess.
 */
package com.huawei.phone.tm.vod.model;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.view.DialogForParentsControl;
import com.huawei.uicommon.tm.view.WaitView;

/**
 * 点播服务订购工具类
 */
public class VodBuyListUtil implements BuyListCallBack
{

    private DialogForParentsControl mDialogForParentsControl;

    private static final String TAG = VodBuyListUtil.class.getName();

    private BaseActivity mContext;

    private String vodId;

    private String endTime;

    private String price;

    private WaitView waitView;

    private String vodName;

    /**
     * Stays null when built with the six-argument constructor, which makes mParentControlHandler
     * use the single-id form of authorization.
     */
    private String fatherVodId;

    private String fatherEndTime;

    /**
     * Set through setPriview; a passed check in preview mode skips authorization and resets this
     * flag, so it affects only the next passed check.
     */
    private boolean isPriview = false;

    public VodBuyListUtil(BaseActivity mContext, String ratingId, String name,
            String episodeNum, String vodId, String fatherVodID,
            String endTime, String fatherEndTime, String price) {
        // Field initializers run before this body, so mParentControlHandler already exists when
        // the dialog receives it.
        mDialogForParentsControl = new DialogForParentsControl(mContext,
                mParentControlHandler, ratingId, name, episodeNum);
        this.mContext = mContext;
        vodName = name;
        this.vodId = vodId;
        fatherVodId = fatherVodID;
        this.endTime = endTime;
        this.fatherEndTime = fatherEndTime;
        this.price = price;
        waitView = new WaitView(mContext, true, R.layout.wait_pop,
                R.style.login_style, R.string.net_not_connected);

    }

    /**
     * Leaves fatherVodId and fatherEndTime null, so a passed check always takes the single-id
     * authorization.
     */
    public VodBuyListUtil(BaseActivity mContext, String ratingId, String name,
            String vodId, String endTime, String price) {
        mDialogForParentsControl = new DialogForParentsControl(mContext, mParentControlHandler, ratingId, name);
        this.mContext = mContext;
        this.vodId = vodId;
        this.endTime = endTime;
        this.price = price;
        vodName = name;
        waitView = new WaitView(mContext, true, R.layout.wait_pop,
                R.style.login_style, R.string.net_not_connected);
    }

    public void parentControl()
    {
        waitView.showWaitPop();
        mDialogForParentsControl.showControlDialog();
    }

    /**
     * A Handler built with no arguments delivers on the Looper of the thread that created this
     * object; the wait popup is dismissed first on every message.
     */
    private Handler mParentControlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg)
        {

            if (null != waitView)
            {
                waitView.dismiss();
            }

            Logger.i(TAG, "msg.what" + msg.what);
            // Authorization proceeds only when both msg.what and msg.arg1 match the values checked
            // here; any other message just closes the popup.
            if((int)msg.what == 1987587)
            {
                if (154555 == msg.arg1)
                {
                	
                    if (isPriview)
                    {
                    	isPriview = false;
                        authorationSuccess();
                    } else
                    {
                        if (null == fatherVodId)
                        {
                            waitView.showWaitPop();
                            BuyListUtil mBuyListUtil = new BuyListUtil(
                                    mContext, mBuyAuthorHandler);
                            // The result reaches mBuyAuthorHandler rather than being returned, and
                            // the popup shown just above is dismissed as soon as this call
                            // returns.
                            mBuyListUtil.authorization(vodId, "VIDEO_VOD", 1,
                                    1, endTime, vodName);
                            waitView.dismiss();
                        } else
                        {
                            waitView.showWaitPop();
                            BuyListUtil mBuyListUtil = new BuyListUtil(
                                    mContext, mBuyAuthorHandler);
                            // Same request with the parent id and its end time added, taken
                            // whenever fatherVodId was supplied.
                            mBuyListUtil.authorization(vodId, "VIDEO_VOD", 1,
                                    1, fatherVodId, endTime,
                                    fatherEndTime, vodName);
                            waitView.dismiss();
                        }
                    }

                }else 
                {
                    waitView.dismiss();
                }
            } else
            {
                waitView.dismiss();
            }
        }
    };

    private Handler mBuyAuthorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg)
        {
            if (null != waitView)
            {
                waitView.dismiss();
            }
            Logger.i(TAG, "msg.what" + msg.what);
            switch (msg.what)
            {
                // 授权成功
                case 1997:
                    authorationSuccess();
                    break;
                // Any other reply ends the flow with the popup closed and no success callback.
                default:
                    waitView.dismiss();
                    break;
            }
        }
    };

    @Override
    public void authorationSuccess()
    {
        mContext.authorationSuccess();
    }

    public void setPriview(boolean b)
    {
        this.isPriview = b;
        
    }

}

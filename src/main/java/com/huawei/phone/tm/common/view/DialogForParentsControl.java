package com.huawei.phone.tm.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.util.ParentControlDialog;
import com.huawei.uicommon.tm.util.ProfileUtil;

/**
 * Dialog for set parents control.</p>
 */
public class DialogForParentsControl {
    /**
     * Runs the parental-control check and reports to the handler with what 1987587. An arg1 of
     * 154555 means play and 219558 means cancel. Otherwise it opens a PIN dialog, which reports
     * through the same handler.
     */
    private final Context context;
    private Handler handle = null;
    private String mLevelStr;
    private String mName;
    private String mEpisodeNum;
    public ParentControlDialog mParentControlDialog;
    private static final String TAG = DialogForParentsControl.class.getName();

    /**
     *please set the Context, Handler and the name of program for parents control.</p>
     * @param context
     * @param handler
     */
	public DialogForParentsControl(Context context, Handler handler, String levelStr, String name) {
        this.context = context;
        this.handle = handler;
        this.mLevelStr = levelStr;
        this.mName = name;
    }

	public DialogForParentsControl(Context context, Handler handler, String levelStr, String name, String episodeNum) {
        this.context = context;
        this.handle = handler;
        this.mLevelStr = levelStr;
        this.mName = name;
        this.mEpisodeNum = episodeNum;
    }

    /**
     *Sets the content level and then checks whether the dialog has to be shown.</p>
     * @param levelStr 
     */
	public void showControlDialog(String levelStr) {
        this.mLevelStr = levelStr;
        showControlDialog();
    }

    /**
     *If you need to check TV channel parantal level then please call this method.</p>
     * @param isLocked check for lock/unlock channel list
     * @param mChannelRatingId rating level of the channel
     */
	public void showTvControlDialog(boolean isLocked, String mChannelRatingId) {
    	// A locked channel always asks for the PIN, even when parental lock is off in the config.
    	if(isLocked)
    	{
    		showPinDialog(true);
    	}
    	else
    	{
			Config config = ConfigDataUtil.getInstance().getConfig();
			// A parental lock of "0" lets the channel through without comparing levels. A null
			// config falls through to the level comparison.
			if(config!=null && config.getIsparentlock()!=null &&
					config.getIsparentlock().equals("0")){
				successHandle();
			} else {
				if (mChannelRatingId != null) {
		    		Logger.d(TAG, "current mLevelStr" + mChannelRatingId);
					String profileLevelStr = ProfileUtil.getCurrentProfileLevel();
					// Both level strings must be decimal integers; a null or non-numeric value
					// throws NumberFormatException.
					int profileLeve = Integer.valueOf(profileLevelStr);
					Logger.d(TAG, "current profileLeve: " + profileLeve);
					// Only a strictly higher rating asks for the PIN. For example, rating 18
					// against profile 18 passes, while 18 against 16 prompts.
					if (Integer.valueOf(mChannelRatingId) > profileLeve) {
						Logger.d(TAG, "level is low , please input your pwd");
						showPinDialog(false);
					} else {
						successHandle();
					}
		    	} else
		    	{
		    		cancleHandle();
		    	}
		    }
        }
    }

    /**
     *If the parent control is not open or was authorized before then this dialog will not show.<p>
     *Otherwise the dialog is shown when the content level is higher than the current profile level.</p>
     */
	public void showControlDialog() {

        Config config = ConfigDataUtil.getInstance().getConfig();
    	Logger.d(TAG, "current level:" + (config == null ? null : config.getIsparentlock()));
    	// A null config never bypasses the check. The static isAuthBefore flag skips the check for
    	// any content once it is set.
    	if (null != config && ("0".equals(config.getIsparentlock()) || ParentControlDialog.isAuthBefore)) {
    		Logger.d(TAG, "level is low...");
    		successHandle();
    	} else {
    		Logger.d(TAG, "mLevelStr" + mLevelStr);
    		// Without a content level there is nothing to compare, so the request is cancelled and
    		// a toast is shown.
    		if (mLevelStr == null) {
    			cancleHandle();
    		} else {
    			//compare the content level with the current profile level
    			String profileLevelStr = ProfileUtil.getCurrentProfileLevel();
    			Logger.d(TAG, "current profileLevelStr" + profileLevelStr);
    			if (Integer.valueOf(mLevelStr)>Integer.valueOf(profileLevelStr)) {
    				Logger.d(TAG, "level is low , please input your pwd");
    				showPinDialog(false);
    			} else {
    				successHandle();
    			}
    		}
    	}
    }

    private void successHandle() {
    	Message msg1 = new Message();
		msg1.what = 1987587;
		msg1.arg1 = 154555;
		// The handler passed to the constructor must not be null.
		handle.sendMessage(msg1);
    }

    private void cancleHandle() {
    	Message msg1 = new Message();
		msg1.what = 1987587;
		msg1.arg1 = 219558;
		handle.sendMessage(msg1);
		// Unlike successHandle, the cancel path also shows a toast to the user.
		Toast.makeText(context, context.getResources().getString(R.string.vod_url_null), Toast.LENGTH_LONG).show();
    }

	private void showPinDialog(boolean isLocked) {
		// Only one PIN dialog is held at a time, so calls while it is showing do nothing. In
		// this class only dismissDialog clears the reference.
		if (null == mParentControlDialog || !mParentControlDialog.isShowing()) {
			// A null or empty episode number selects the constructor without an episode.
			if (TextUtils.isEmpty(mEpisodeNum)) {
				mParentControlDialog = new ParentControlDialog(context, handle, mName, mLevelStr, isLocked);
			} else {
				mParentControlDialog = new ParentControlDialog(context, handle, mName, mEpisodeNum, mLevelStr, isLocked);
			}
	        mParentControlDialog.show();
		}
    }
    
    /**
     *if the dialog has been shown then call this method will hidden the dialog.</p>
     */
    public void dismissDialog(){
    	// The reference is cleared only when the dialog is still showing. A dialog closed by other
    	// means keeps its reference until a new PIN dialog replaces it.
    	if (null != mParentControlDialog && mParentControlDialog.isShowing()) {
    		mParentControlDialog.dismiss();
    		mParentControlDialog = null;
    	}
    }
}

/*
 * Reacts to a broadcast that either reports a session timeout or carries an "epgServiceState"
 * extra. It resets the matching application flag, closes the update dialog if it is visible, and
 * starts SessionTimeOutActivity with the EPG state passed on.
 */
package com.huawei.phone.tm.common.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.common.activity.SessionTimeOutActivity;
import com.huawei.uicommon.tm.service.UpdateApkReceiver;

public class SessionTimeoutReciver extends BroadcastReceiver {
    private static final String TAG = "SessionTimeout";
	
	public static int providerType = 0;
	
    static {
    	// Read once when the class is loaded, so later changes to the configured version are not
    	// seen here.
    	providerType = ConfigDataUtil.getInstance().getVersion();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d(TAG, "accept session overtime broadcast ........................");
        String epgServiceState = null;
		// A missing or empty extra means a plain session timeout; a non-empty one is the
		// EPG-not-valid case, and only then is the state passed on.
		if (TextUtils.isEmpty(intent.getStringExtra("epgServiceState"))) {
			MyApplication.getContext().setCanSendSessionTimeout(false);
		} else {
			Logger.d(TAG, "receiver:EPG no valid (http303) broadcast");
			MyApplication.getContext().setHasSendEPGNoValid(false);
			epgServiceState = intent.getStringExtra("epgServiceState");
		}
        
        //当出现会话超时的广播时，如果对话框正在提示更新消息，则将对话框关闭
        if(UpdateApkReceiver.updateDialog!=null && UpdateApkReceiver.updateDialog.isShowing()){
        	Logger.e("jsmith", "updateDialog dismiss()");
        	UpdateApkReceiver.updateDialog.dismiss();
        }
        Intent mIntent = new Intent();
        // NEW_TASK is needed because a receiver's context has no activity task to start into;
        // CLEAR_TOP reuses an existing SessionTimeOutActivity and drops activities above it.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mIntent.setClass(context, SessionTimeOutActivity.class);
        // Null in the plain timeout case, so the activity sees no state.
        mIntent.putExtra("epgServiceState", epgServiceState);
        context.startActivity(mIntent);
    }

}

/*
 * Handles a configuration-change broadcast by asking the user, in a system-alert dialog, whether
 * to take the new configuration. Confirming stores the Memcfg from the intent's "config" extra in
 * the application. It also moves tempcfg.xml in the files directory to servercfg-new.xml.
 * Cancelling deletes tempcfg.xml. A broadcast less than a minute after the previous one is
 * dropped, and the dialog is only built while mDialog is null and the provider type is 1.
 */
package com.huawei.phone.tm.common.service;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.view.WindowManager;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.config.xmlbeans.Memcfg;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.uicommon.tm.util.ActivityUtil;
import com.huawei.uicommon.tm.view.CustomDialog;

import java.io.File;

public class UpdateConfig extends BroadcastReceiver {
    private static final String TAG = "UpdateConfig";
	
	private static final int providerType;
	
	private Dialog mDialog;
	
	/**
	 * 60,000 ms throttle window between accepted broadcasts.
	 */
	private static final long CLICK_TIME = 1000 * 60L; 
	/**
	 * Starting at -1 makes the first difference huge, so the first broadcast is always accepted.
	 */
	long preTimeStamp = -1; 
	
    static {
    	providerType = ConfigDataUtil.getInstance().getVersion();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    	// The timestamp is refreshed even on an ignored broadcast, so a steady stream closer than
    	// a minute keeps being ignored: accepted at 0s, ignored at 50s, and ignored again at 100s
    	// because that is only 50s after the last one.
    	if ((System.currentTimeMillis() - preTimeStamp) < CLICK_TIME) {
    		Logger.d(TAG, "Ignore preTimeStamp: " + preTimeStamp);
    		preTimeStamp = System.currentTimeMillis();
    		return;
		}
        preTimeStamp = System.currentTimeMillis();
        Logger.d(TAG, "channel changed，update servercfg.xml........................");
        // Everything below runs only while no dialog exists, so once mDialog is set, later
        // broadcasts neither rebuild nor re-show it.
        if (mDialog == null) {
        	OnClickListener yeslistener = new OnClickListener() {
        		public void onClick(DialogInterface dialog, int which) {
        			// Uses the intent of the broadcast that built the dialog, not of any later
        			// one.
        			Memcfg cfg = (Memcfg) intent.getExtras().getSerializable("config");
        			MyApplication.getContext().setMemcfg(cfg);
        			
        			File file = new File(context.getFilesDir() + "/tempcfg.xml");
        			File newFile = new File(context.getFilesDir() + "/servercfg-new.xml");
        			if(file.exists()){
        				//删除过期的文件
        				if(newFile.delete()){
        					Logger.d(TAG, "deleted the outdated file servercfg-new.xml");
        				}
        				
        				//将tempcfg.xml改名为servercfg-new.xml
        				if(file.renameTo(newFile)){
        					Logger.d(TAG, "rename the new file servercfg-new.xml");
        				}
        				
        			}
        			
        			ActivityUtil.showMsg(R.string.msg_category_update_completed);
        		}
        	};
        	OnClickListener nolistener = new OnClickListener() {
        		public void onClick(DialogInterface dialog, int which) {
        			//删除临时配置文件
    				File file = new File(context.getFilesDir() + "/tempcfg.xml");
    				if(file.exists() && file.delete()){
    					Logger.d(TAG, "deleted the tempcfg.xml");
    				}
        		}
        	};
        	// For any other provider type mDialog stays null and the broadcast has no further
        	// effect.
        	if (providerType == 1) {        		
        		mDialog = new CustomDialog.Builder(context).setMessage(R.string.config_update_msg)
        					.setPositiveButton(R.string.ok, yeslistener).setNegativeButton(R.string.cancel, nolistener).create();
			}
        	if (mDialog != null) {
				// The system-alert window type lets the dialog appear from a receiver context that
				// has no activity window.
				mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

				if (MyApplication.isAppOnForeground()) {
					Logger.d(TAG, "App is run in foreground UI.");
					if (!mDialog.isShowing()) {
						mDialog.show();
					}
				}
				else {
					Logger.d(TAG, "App is run in background UI.");		
					// In the background the dialog is not shown, and because mDialog is now set it
					// will not be offered on later broadcasts either.
					if(mDialog != null) mDialog.dismiss();	
				}				
			}		
		}
    }

}

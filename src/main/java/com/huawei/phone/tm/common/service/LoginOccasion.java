/*
 * Shows a login notice as a system-alert dialog each time this broadcast arrives, keeping one
 * dialog shared across broadcasts. The dialog is rebuilt only when none exists yet or the user
 * type has switched between the two message variants. It is shown only while the app is in the
 * foreground and is dismissed otherwise.
 */
package com.huawei.phone.tm.common.service;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.uicommon.tm.view.CustomDialog;

public class LoginOccasion extends BroadcastReceiver {

	private static final String TAG = "LoginOccasion";

	/**
	 * This is static, so the dialog outlives any single receiver instance and repeated broadcasts
	 * reuse it.
	 */
	private static Dialog mDialog;

	/**
	 * Records which message variant mDialog was built with, so a user type change forces a
	 * rebuild.
	 */
	private static boolean mDialogHesa;

	@Override
	public void onReceive(final Context context, Intent intent) {

		boolean isHesa = false;
		String usertype = MyApplication.getContext().getUserType();
		if(usertype != null){
		    isHesa = usertype.equals("Non unifi TV Customer");
		}
		// For example, the first broadcast builds the dialog; a later one with a different user
		// type dismisses the old dialog and builds the other variant.
		if (mDialog == null || mDialogHesa != isHesa) {
			if (mDialog != null) {
				mDialog.dismiss();
			}

			// The OK button runs no action of its own.
			DialogInterface.OnClickListener yeslistener = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			};

			mDialogHesa = isHesa;
			
			if(isHesa){
			    CustomDialog.Builder builder = new CustomDialog.Builder(context);
			    mDialog = builder.setMessage(R.string.login_occasion_hesa).setPositiveButton(
			            R.string.ok, yeslistener).create();
			}else{
			    CustomDialog.Builder builder = new CustomDialog.Builder(context);
			    mDialog = builder.setMessage(R.string.login_occasion_tm).setPositiveButton(
			            R.string.ok, yeslistener).create();
			}
			
		}

		if (mDialog != null) {
			// The system-alert window type lets the dialog appear from a receiver context that has
			// no activity window.
			mDialog.getWindow().setType(
					WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			if (MyApplication.isAppOnForeground()) {
				Logger.d(TAG, "App is run in foreground UI.");
				// The isShowing check keeps repeated broadcasts from showing the same dialog
				// again.
				if (!mDialog.isShowing()) {
					mDialog.show();
				}

			} else {
				Logger.d(TAG, "App is run in background UI.");
				if (mDialog != null) {
					mDialog.dismiss();
				}
				
			}
		}
	}

}

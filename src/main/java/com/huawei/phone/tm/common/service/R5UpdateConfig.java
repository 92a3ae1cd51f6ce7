/*
 * Handles a broadcast carrying a new server configuration by asking the user whether to apply it.
 * Confirming stores the Config from the intent's "config" extra in the ConfigDataUtil singleton.
 * If tempcfg.xml exists, it deletes config.xml, encrypts the temp file with Add3DES and renames it
 * to config.xml. Declining deletes tempcfg.xml. The dialog is built only when the provider type is
 * 0, and only once per receiver instance.
 */
package com.huawei.phone.tm.common.service;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.uicommon.tm.util.ActivityUtil;
import com.huawei.uicommon.tm.view.CustomDialog;

import java.io.File;

public class R5UpdateConfig extends BroadcastReceiver {

	private static final String TAG = "R5UpdateConfig";
	/**
	 * This is read once when the class initializes, so later changes to the config version do not
	 * alter which dialog is built.
	 */
	private static final int providerType = ConfigDataUtil.getInstance()
			.getVersion();
	/**
	 * This is an instance field, so only the first broadcast handled by a given receiver instance
	 * builds and shows a dialog.
	 */
	private Dialog mDialog;
	@Override
	public void onReceive(final Context context, final Intent intent) {

		Logger.d(TAG, "channel changed，update servercfg.xml........................");
		// Once this instance has a dialog, later broadcasts do nothing here, not even re-show it.
		if (mDialog == null) {
			DialogInterface.OnClickListener yeslistener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					// This reads the intent captured when the dialog was built, that is, the first
					// broadcast handled by this instance.
					Config cfg = (Config) intent.getExtras().getSerializable(
							"config");
					ConfigDataUtil.getInstance().setConfig(cfg);
					File file = new File(context.getFilesDir() + "/tempcfg.xml");
					File newFile = new File(context.getFilesDir()
							+ "/config.xml");

					// The order is: delete the old file, encrypt the temp file in place, then
					// rename it. Without a temp file, the Config object is still applied but no
					// files change. The delete and rename results are only logged.
					if (file.exists()) {
						if (newFile.delete()) {
							Logger.d(TAG, "deleted the outdated file config.xml");
						}
						Add3DES
								.encryptfile(
										"CONFIG_FILE_KEY_PLACEHOLDER_0000", file);
						if (file.renameTo(newFile)) {
							Logger.d(TAG, "rename the new file config.xml");
						}
					}
					ActivityUtil.showMsg(R.string.msg_category_update_completed);
				}
			};

			DialogInterface.OnClickListener nolistener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					File file = new File(context.getFilesDir() + "/tempcfg.xml");
					if (file.exists()) {
						if (file.delete()) {
							Logger.d(TAG, "deleted the tempcfg.xml");
						}
					}
				}
			};

			// Any other provider type leaves mDialog null, so nothing is shown.
			if (providerType == 0) {
				CustomDialog.Builder builder = new CustomDialog.Builder(context);
				mDialog = builder.setTitle(R.string.xmlconfig_title).setMessage(
						R.string.xmlconfig_message).setPositiveButton(
						R.string.xmlconfig_confirm, yeslistener)
						.setNegativeButton(R.string.xmlconfig_cancel, nolistener)
						.create();
			}

			if (mDialog != null) {
				// As in the login notice, a system-alert window is shown only while the app is in
				// the foreground.
				mDialog.getWindow().setType(
						WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
				if (MyApplication.isAppOnForeground()) {
					Logger.d(TAG, "App is run in foreground UI.");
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

}

/*
 * Shows a notice dialog with a check image that the user can toggle. Pressing OK stores the toggle
 * state as the application's join-plan setting.
 */
package com.huawei.phone.tm.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.phone.tm.R;
import com.huawei.uicommon.tm.view.CustomDialog;

public class ConfirmDialog extends Dialog {
	private Context mContext;
	/**
	 * Starts true, so pressing OK without touching the check image stores true.
	 */
	private boolean isJoinIn = true;
	private ImageView isJoinCb;

	public ConfirmDialog(Context context) {
		super(context, R.style.dialog);
		mContext = context;
	}

	/**
	 * pop up a dialog
	 */
	public void showDialog() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm, null);
		isJoinCb = (ImageView) view.findViewById(R.id.check_selected);

		isJoinCb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (isJoinIn) {// if selected already then diselected
					isJoinIn = false;
					isJoinCb.setBackgroundResource(R.drawable.login_checkbox_off);
				} else {
					isJoinIn = true;
					isJoinCb.setBackgroundResource(R.drawable.login_checkbox_on);
				}
			}

		});

		// The view goes into a separate CustomDialog; this Dialog subclass only holds the context
		// and toggle state and is not itself shown here.
		CustomDialog.Builder mBuilder = new CustomDialog.Builder(mContext);
		mBuilder.setTitle(R.string.notice);
		mBuilder.setContentView(view);
		mBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only OK writes the setting; closing the dialog any other way leaves it
				// unchanged.
				MyApplication.getContext().setJoinPlan(isJoinIn);
				dialog.dismiss();

			}
		});

		CustomDialog mDialog = mBuilder.create();

		mDialog.show();

	}

	public interface ConfirmDialogClicckListener {
		public void OnclickOk();
	}

}

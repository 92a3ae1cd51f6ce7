/*
 * Notice dialog with a tappable check image that toggles a join flag, which starts as true.
 * showDialog inflates the content, builds and shows a separate CustomDialog, and on OK stores the
 * flag on the application object through setJoinPlan.
 */
package com.huawei.uicommon.tm.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.uicommon.tm.R;
import com.huawei.uicommon.tm.view.CustomDialog;

public class ConfirmDialog extends Dialog {
	private Context mContext;
	private ConfirmDialogClicckListener clicckListener;
	private boolean isJoinIn = true;
	private ImageView isJoinCb;

	public ConfirmDialog(Context context) {
		super(context, R.style.dialog);
		mContext = context;
	}

	/**
	 * Each call inflates a new view and builds a new CustomDialog, and isJoinIn carries over
	 * between calls.
	 */
	public void showDialog() {
		LayoutInflater flater = LayoutInflater.from(mContext);
		View view = flater.inflate(R.layout.dialog_confirm, null);
		isJoinCb = ((ImageView) view.findViewById(R.id.check_selected));
		isJoinCb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap flips the flag and swaps the background to match.
				if (isJoinIn) {
					isJoinIn = false;
					isJoinCb.setBackgroundResource(R.drawable.checkbox_nomal_bg);
				} else {
					isJoinIn = true;
					isJoinCb.setBackgroundResource(R.drawable.checkbox_bg);
				}
			}
		});
		CustomDialog.Builder mBuilder = new CustomDialog.Builder(mContext);
		mBuilder.setTitle(R.string.notice);
		mBuilder.setContentView(view);
		mBuilder.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only OK writes the choice; closing the dialog any other way leaves the
				// application's setting as it was.
				MyApplication.getContext().setJoinPlan(isJoinIn);
				dialog.dismiss();
			}
		});
		mBuilder.create().show();
	}

	public interface ConfirmDialogClicckListener {
		public void OnclickOk();
	}
}

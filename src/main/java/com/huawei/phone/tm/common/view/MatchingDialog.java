/*
 * Shows a two-button confirmation whose result is stored and reflected on a caller-supplied label.
 * Either button cancels the dialog, sets the label's text if setView was called, and records the
 * current phone number through SQLiteUtils.insertMatchingC58Info with true for OK and false for
 * Cancel. Only OK also starts MatchingService.
 */
package com.huawei.phone.tm.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.service.MatchingService;

public class MatchingDialog extends Dialog implements android.view.View.OnClickListener {

	private View view;
	
	/**
	 * The view is cast to TextView on every click, so it must be a TextView or left null.
	 */
	public void setView(View view) {
	    this.view = view;
    }

	public MatchingDialog(Context context) {
		super(context, R.style.login_style);
		mContext = context;
	}

	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_matching);
		iniView();
		iniData();
	}

	private void iniView() {
		Button btnOk = (Button) findViewById(R.id.btn_ok);
		Button btnCancel = (Button) findViewById(R.id.btn_cancel);

		btnOk.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
	}

	private void iniData() {
	}

	@Override
	public void onClick(View v) {
		// The phone number is read once per click and is stored by whichever button was pressed.
		String currentPhone = MyApplication.getContext().getPhoneNumber();
		Logger.i("currentPhone is " + currentPhone);

		switch (v.getId()) {
		case R.id.btn_ok:
			cancel();
			if (view != null) {
			    ((TextView) view).setText(R.string.calcel_matching);
            }
			
			SQLiteUtils.getInstance().insertMatchingC58Info(mContext,
					currentPhone, true);
			// The service is started only after the row with true has been written.
			mContext.startService(new Intent(mContext, MatchingService.class));
			
			break;
		case R.id.btn_cancel:
			cancel();
			if (view != null) {
                ((TextView) view).setText(R.string.matching);
            }
			
			SQLiteUtils.getInstance().insertMatchingC58Info(mContext,
					currentPhone, false);
			
			break;
		}
	}
}

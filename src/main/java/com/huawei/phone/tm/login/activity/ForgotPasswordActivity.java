/*
 * Lets the user choose SMS or email for a password reset, then opens ResetPasswordActivity with
 * the extra "radioButton" set to "SMS" or "EMAIL" and closes itself. The radio-group listener
 * copies the current selection into checkID, and the OK listener reads it. The need-help text
 * opens HelpWebViewFeedback.
 */
package com.huawei.phone.tm.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.more.activity.help.HelpWebViewFeedback;

public class ForgotPasswordActivity extends Activity {
	/**
	 * Holds 0 until the radio listener first fires. onCreate checks the SMS button, so the
	 * listener normally sets it before any click.
	 */
	int checkID = 0;
	private RadioGroup mRadioGroup1;
	private Button mOKBtn;
	private Button mCancelBtn;
	private TextView needHelp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgot_password);

		mRadioGroup1 = (RadioGroup) this.findViewById(R.id.radioGroup);
		mOKBtn = (Button) this.findViewById(R.id.forgotpsd_btn_ok);
		mCancelBtn = (Button) this.findViewById(R.id.forgotpsd_btn_cancel);

		mRadioGroup1.setOnCheckedChangeListener(radiogpchange);
		mOKBtn.setOnClickListener(clickBtnOKListener);
		mCancelBtn.setOnClickListener(clickBtnCancelListener);
		// Called after the listener is attached, so the listener fires and checkID starts as the
		// SMS button id.
		mRadioGroup1.check(R.id.radioButton_sms);

		needHelp = (TextView) findViewById(R.id.need_help);
		needHelp.setOnClickListener(clickUriCancelListener);
	}

	private View.OnClickListener clickBtnOKListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// A checkID of 0 falls back to SMS. Resource ids are non-zero, so for 0 none of the
			// later branches match.
			if (checkID == 0) {
				Intent intent = new Intent();
				intent.setClass(MyApplication.getContext(),
						ResetPasswordActivity.class);
				intent.putExtra("radioButton", "SMS");
				// The activity is started from the application context, which is not an activity,
				// so FLAG_ACTIVITY_NEW_TASK is required.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApplication.getContext().startActivity(intent);
				ForgotPasswordActivity.this.finish();
			}
			if (checkID == R.id.radioButton_sms) {
				Intent intent = new Intent();
				intent.setClass(MyApplication.getContext(),
						ResetPasswordActivity.class);
				intent.putExtra("radioButton", "SMS");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApplication.getContext().startActivity(intent);
				ForgotPasswordActivity.this.finish();
			} else if (checkID == R.id.radioButton_email) {
				Intent intent = new Intent();
				intent.setClass(MyApplication.getContext(),
						ResetPasswordActivity.class);
				intent.putExtra("radioButton", "EMAIL");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApplication.getContext().startActivity(intent);
				ForgotPasswordActivity.this.finish();
			}

		}
	};

	private View.OnClickListener clickBtnCancelListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ForgotPasswordActivity.this.finish();

		}
	};
	private RadioGroup.OnCheckedChangeListener radiogpchange = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Reads the group's current selection instead of checkedId; both hold the same value
			// here.
			checkID = mRadioGroup1.getCheckedRadioButtonId();
		}
	};
	
	private View.OnClickListener clickUriCancelListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// This screen is not finished, so pressing back returns here from help.
			Intent intent = new Intent(ForgotPasswordActivity.this,
					HelpWebViewFeedback.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			MyApplication.getContext().startActivity(intent);
		}
	};

}

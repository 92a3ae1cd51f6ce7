/*
 * Asks a logged-in user to sign the EULA again. It queries the EULA for the subnet id from the
 * config, and message 940 then stores the EULA id and builds the page URL that the link and the
 * resign button use. The resign button is enabled only while the checkbox is ticked. The result
 * codes handled here finish the screen with RESULT_OK. Quit, the back button and the back key all
 * run backToLogin, which logs out, stops services, resets shared application state and returns to
 * LoginActivity.
 */
package com.huawei.phone.tm.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.service.HeartBitService;
import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.NetUtil;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.service.RemindService;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.login.view.EULAinformationActivity;
import com.huawei.so.OTTCache;

public class ReSignEulaActivity extends Activity {

	Config config;
	private Button mResignBtn;
	private CheckBox mEULACheckCHK;
	private Button backBtn;
	private Button mQuitBtn;
	String subnetId;
	String eULAUrl;
	String eULAId;
	String edsurl;
	private LoginServiceProviderR5 mLoginSProviderNew;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resigneula);
		mResignBtn = (Button) findViewById(R.id.resign_eula_subbtn);
		mQuitBtn = (Button) findViewById(R.id.resign_eula_cancel_btn);
		mEULACheckCHK = (CheckBox) this.findViewById(R.id.resign_eula_checkbox);
		backBtn = (Button) findViewById(R.id.back_btn);
		// Starts disabled to match the unchecked box. The checkbox listener keeps the enabled
		// state and the background in step.
		mResignBtn.setEnabled(false);
		mResignBtn.setBackgroundResource(R.drawable.save_enabled_btn);
		mLoginSProviderNew = R5C03ServiceFactory
				.createLoginServiceProvider(mHandler);
		// With a null config or an empty subnet id, no query is sent, so eULAId and edsurl stay
		// null and the resign button and the link do nothing.
		config = ConfigDataUtil.getInstance().getConfig();
		if (config != null) {
			subnetId = config.getCategorys().getHesa();
		}
		if (!TextUtils.isEmpty(subnetId)) {
			mLoginSProviderNew.QueryEULA(subnetId);
		}

		mEULACheckCHK
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							mResignBtn.setEnabled(true);
							mResignBtn
									.setBackgroundResource(R.drawable.login_btn_62);
						} else {
							mResignBtn.setEnabled(false);
							mResignBtn
									.setBackgroundResource(R.drawable.save_enabled_btn);
						}

					}
				});
		mResignBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mEULACheckCHK.isChecked() && eULAId != null) {
					// eULAId is set only by case 940. Before that message arrives, nothing is sent.
					mLoginSProviderNew.SignEULA(eULAId);
				}
			}
		});
		mQuitBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				backToLogin();

			}
		});
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				backToLogin();
			}
		});
		final TextView eULAinfo = (TextView) findViewById(R.id.eula_text);
		SpannableString spStr = new SpannableString(getResources().getString(
				R.string.eula_text_title));
		// The span covers the whole eula_text_title string, from 0 to its length.
		spStr.setSpan(new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setUnderlineText(true);
			}

			@Override
			public void onClick(View widget) {
				// Clicks before message 940 arrives are ignored.
				if (edsurl == null) {
					return;
				}
				Intent intentconfig = new Intent(ReSignEulaActivity.this,
						EULAinformationActivity.class);
				intentconfig.putExtra("_eula_url", edsurl);
				startActivity(intentconfig);
				// The transparent highlight hides the press color that LinkMovementMethod paints
				// on the tapped span.
				eULAinfo.setHighlightColor(Color.TRANSPARENT);
			}
		}, 0, getResources().getString(R.string.eula_text_title).length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// append keeps any text already in the view and adds the link after it.
		eULAinfo.append(spStr);
		// Without LinkMovementMethod, the ClickableSpan would never receive taps.
		eULAinfo.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Code 927 shows a toast and then finishes like 928 to 931 and 941 to 944. Each of
			// these returns RESULT_OK to the caller with an intent naming MainActivity.
			super.handleMessage(msg);
			switch (msg.what) {
			case 927:
				Toast.makeText(getApplicationContext(), "Success",
						Toast.LENGTH_LONG).show();
				Intent aintent = new Intent(ReSignEulaActivity.this,
						MainActivity.class);
				setResult(RESULT_OK, aintent);
				finish();
				break;
			case 928:
			case 929:
			case 930:
			case 931:
				Intent aintent1 = new Intent(ReSignEulaActivity.this,
						MainActivity.class);
				setResult(RESULT_OK, aintent1);
				finish();
				break;

			case 940:
				eULAUrl = SharedPreferenceUtil.getEULAUrl();
				eULAId = SharedPreferenceUtil.getEULAid();
				// Plain concatenation, so eULAUrl must already fit onto the end of the EPG base
				// URL.
				edsurl = MyApplication.getContext().getEpgUrl() + eULAUrl;
				break;

			case 941:
			case 942:
			case 943:
			case 944:
				Intent aintend1 = new Intent(ReSignEulaActivity.this,
						MainActivity.class);
				setResult(RESULT_OK, aintend1);
				finish();
				break;

			case -101:
				// isHesa is true only when the stored user type equals the default type string. A
				// null type gives false.
				boolean isHesa = false;
				String usertype = MyApplication.getContext().getUserType();
				if (usertype != null) {
					isHesa = "Non unifi TV Customer".equals(usertype);
				}
				DialogUtil.createUserTypeDialog(ReSignEulaActivity.this, isHesa,
						"300299").show();
				break;
			}
		}
	};

	@Override
	public void onBackPressed() {
		backToLogin();
	}

	private void backToLogin() {
		// Runs in this order: clear the native cache, block session-timeout sending, log out, stop
		// three services, reset the config singleton, toolbar id, log time and heartbeat
		// reference, then open login.
		OTTCache.native_do_clean_cache();
		MyApplication.getContext().setCanSendSessionTimeout(false);
		LoginServiceProviderR5 mLoginServiceProvider = R5C03ServiceFactory
				.createLoginServiceProvider(mHandler);
		int netWorkStatu = NetUtil.check3GNetWorkStatus(MyApplication
				.getContext());
		// When the network check returns -1, only the logout request is skipped; the rest of the
		// cleanup still runs.
		if (netWorkStatu != -1) {
			mLoginServiceProvider.logout("1");
		}

		stopService(new Intent(this, NtpTimeService.class));
		stopService(new Intent(this, HeartBitService.class));
		stopService(new Intent(this, RemindService.class));
		ConfigDataUtil.clearGetInstance();
		MyApplication.toolbarId = -1;
		// Clear preSendLogTime.
		MyApplication.getContext().setPreSendLogTime(0L);
		MyApplication.getContext().setHeartBitService(null);

		Intent intent = new Intent(this, LoginActivity.class);
		// CLEAR_TOP returns to an existing LoginActivity and removes the activities above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

		finish();
	}

}

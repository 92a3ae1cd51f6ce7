/*
 * Lists the devices already bound to an account so the user can pick one to replace before login
 * continues. onCreate binds a login provider to the handler, and initData reads the credentials
 * from the intent and asks for the device list. Every provider result comes back as a message to
 * the handler, which dispatches on msg.what. A device list fills the adapter, and the done button
 * sends replaceDevice for the selected row. Later messages re-run login and finally open
 * MainActivity. Error codes show prompts, and most other codes return to LoginActivity.
 * mDeviceList is the same list object the adapter draws from.
 */
package com.huawei.phone.tm.login.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.facade.entity.content.Device;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.service.HeartBitService;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.service.RemindService;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.vod.adapter.DeviceListAdapter;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;

public class DeviceListActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView titleName, specName,doneBtn;

	private String username, password;
	private boolean autologin;
	private WaitView mWaitView;
	private Button backBtn;

	private LoginServiceProviderR5 loginProvider;

	private ArrayList<Device> mDeviceList;
	private ListView mDeviceListView;
	private DeviceListAdapter mDeviceListAdapter;
	/**
	 * Starts as the default type string, is replaced by the intent extra in initData, and may be
	 * changed again by message 901.
	 */
	private String userLoginType = "Non unifi TV Customer";
	/**
	 * Set only by loginProfileSuccess, so the handler's default branch stops sending the user back
	 * to login once MainActivity has been started.
	 */
	private boolean isActivityFinished = false;
	private String[] loginIdTypeStr;
	/**
	 * Receives every result from loginProvider, because onCreate creates the provider with this
	 * handler.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 902:
				dismissWaitView();
				MyApplication.getContext().setCanSendSessionTimeout(true);
				loginProfileSuccess();
				break;
			case 905:
				dismissWaitView();
				@SuppressWarnings("unchecked")
				ArrayList<Device> temList = (ArrayList<Device>) msg.obj;
				// A null or empty list leaves the label and rows untouched. For 3 devices the
				// label reads replace_device_content1 + "3" + replace_device_content2.
				if (temList != null && !temList.isEmpty()) {
					specName.setText(getResources().getString(
							R.string.replace_device_content1)
							+ temList.size()
							+ getResources().getString(
									R.string.replace_device_content2));
					// Adds into the list instance the adapter was built with, so
					// notifyDataSetChanged is enough to show the rows.
					mDeviceList.addAll(temList);
					mDeviceListAdapter.notifyDataSetChanged();
				}
				break;
			case 906:
				dismissWaitView();
				DialogUtil.createPromptErrorCodeDialog(DeviceListActivity.this,
						"308901").show();
				break;
			case 909:
				dismissWaitView();
				specName.setText(getResources().getString(
						R.string.replace_device_content1)
						+ 0
						+ getResources().getString(
								R.string.replace_device_content2));
				break;
			// Reopens the wait view and repeats login with the stored credentials and the terminal
			// type "AndroidPhone". The outcome returns to this same handler.
			case 907:
				mWaitView.showWaitPop();
				loginProvider.login(username, password,
						"AndroidPhone");
				break;
			case 908:
				dismissWaitView();
				DialogUtil.createPromptErrorCodeDialog(DeviceListActivity.this,
						"308902").show();
				break;
			// msg.obj must be a non-empty String array. "1" selects the second entry of
			// login_id_type_array and "0" the first; any other value keeps the current type.
			// autologin is passed for both boolean arguments when the user info is stored.
			case 901:
				String[] subnetBossIdCheck = (String[]) msg.obj;
				if ("1".equals(subnetBossIdCheck[0])) {
					userLoginType = loginIdTypeStr[1];
				} else if ("0".equals(subnetBossIdCheck[0])) {
					userLoginType = loginIdTypeStr[0];
				}
				MyApplication.getContext().setUserType(userLoginType);
				SQLiteUtils.getInstance().insertUserInfo(
						DeviceListActivity.this, username, password,
						userLoginType, autologin, autologin);
				break;
			case 1001:
				dismissWaitView();
				boolean isHesa = "Non unifi TV Customer"
						.equals(userLoginType);
				Dialog userTypeDialog = DialogUtil.createUserTypeDialog(
						DeviceListActivity.this, isHesa, "500803");
				// Navigation waits until the dialog is dismissed, so the user sees the prompt
				// before leaving.
				userTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						goLoginActivity();
					}
				});
				userTypeDialog.show();
				break;

			// Codes -101 and -1 go straight back to login, while 0 and 1002 are ignored on
			// purpose.
			case -101:
			case -1:
				goLoginActivity();
				break;
			case 0:
			case 1002:
				break;
			case 87031808:
				dismissWaitView();
				DialogUtil.createPromptErrorCodeDialog(DeviceListActivity.this,
						"308904").show();
				break;
			case 87097345:
				dismissWaitView();
				DialogUtil.createPromptErrorCodeDialog(DeviceListActivity.this,
						"308905").show();
				break;
			case 85983300:
				dismissWaitView();
				DialogUtil.createPromptErrorCodeDialog(DeviceListActivity.this,
						"308907").show();
				break;
			case 85983514:
				dismissWaitView();
				DialogUtil.createPromptErrorCodeDialog(DeviceListActivity.this,
						"308908").show();
				break;
			// The error prompt appears only when the application has no device group stored.
			// Otherwise the message does nothing and the wait view stays open.
			case 308140:
				Logger.d("DeviceListActivity", "GetDeviceGroupByType success.");
				if (TextUtils.isEmpty(MyApplication.getContext()
						.getDeviceGroup())) {
					dismissWaitView();
					DialogUtil.createPromptErrorCodeDialog(
							DeviceListActivity.this, "501701").show();
				}
				break;
			case 85983385:
				Logger.d("DeviceListActivity", "GetDeviceGroupByType fail.");
				dismissWaitView();
				DialogUtil.createPromptErrorCodeDialog(DeviceListActivity.this,
						"308141").show();
				break;
			// Any unlisted code returns to login unless loginProfileSuccess has already run.
			default:
				if (!isActivityFinished) {
					goLoginActivity();
				}
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_list);
		// The provider must exist before initData calls getDeviceList, and initView must run
		// before setListener, which uses the views it finds.
		loginProvider = R5C03ServiceFactory.createLoginServiceProvider(handler);

		initView();
		setListener();
		initData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			goLoginActivity();
			break;
		case R.id.done_btn:
			// Nothing is sent while the list is empty. The row index comes from the adapter's
			// selection, which onItemClick updates.
			if (mDeviceList != null && !mDeviceList.isEmpty()) {
				mWaitView.showWaitPop();
				loginProvider.replaceDevice(
						mDeviceList.get(mDeviceListAdapter.getmSelectPos())
								.getmStrDeviceId(), username);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The selection is stored only in the adapter, so a redraw is needed to show it.
		mDeviceListAdapter.setmSelectPos(position);
		mDeviceListAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean isInitImageCache() {
		return false;
	}

	private void setListener() {
		mDeviceListView.setOnItemClickListener(this);
		backBtn.setOnClickListener(this);
		doneBtn.setOnClickListener(this);
	}

	private void initData() {
		username = getIntent().getStringExtra("username");
		password = getIntent().getStringExtra("password");
		autologin = getIntent().getBooleanExtra("autologin", false);
		// Replaces the field's default with the value the caller passed.
		userLoginType = getIntent().getStringExtra("userlogintype");

		mDeviceList = new ArrayList<Device>();
		mDeviceListAdapter = new DeviceListAdapter(this, mDeviceList);
		mDeviceListView.setAdapter(mDeviceListAdapter);

		// The wait view stays open until the handler receives the list result or an error.
		mWaitView.showWaitPop();
		loginProvider.getDeviceList(username);

		loginIdTypeStr = getResources().getStringArray(
				R.array.login_id_type_array);
	}

	private void initView() {
		titleName = (TextView) findViewById(R.id.title_name);
		specName = (TextView) findViewById(R.id.spec_name);
		backBtn = (Button) findViewById(R.id.back_btn);
		mDeviceListView = (ListView) findViewById(R.id.device_listview);
		doneBtn = (TextView) findViewById(R.id.done_btn);
		titleName.requestFocus();

		mWaitView = new WaitView(this, true, R.layout.wait_pop,
				R.style.login_style, R.string.net_not_connected);
	}

	/**
	 * Dismiss the wait view
	 */
	private void dismissWaitView() {
		if (mWaitView != null && mWaitView.isShowing()) {
			mWaitView.dismiss();
		}
	}

	
	/**
	 * back to login activity
	 */
	private void goLoginActivity() {
		dismissWaitView();
		Intent i = new Intent(this, LoginActivity.class);
		// CLEAR_TOP removes any activities above an existing LoginActivity instead of stacking a
		// new copy on top.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		// The back key behaves like the back button.
		goLoginActivity();
	}
	
	private void loginProfileSuccess(){
		
		// Set before anything else so that later messages reaching the default branch do not
		// redirect to login.
		isActivityFinished = true;
		MyApplication.getContext().startAppService(this, RemindService.class, null);
		MyApplication.getContext().startAppService(this, HeartBitService.class, null);

		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
	
}

/*
 * Collects a full name and email address for the signed-in user, checks them, and submits them to
 * the server together with a EULA acceptance. onCreate builds a login provider that replies to
 * mHandler and a more-services provider that replies to registerHander, then sends a EULA query
 * when a subnet id is configured. The EULA reply fills in the EULA URL and id, and email
 * availability replies flip isEmail. Submit checks every field again, builds a Subscriber and
 * calls manageSubscriber. On success registerHander signs the EULA and opens MainActivity, while
 * cancel logs out and returns to LoginActivity.
 */
package com.huawei.phone.tm.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.facade.entity.account.Customer;
import com.huawei.ott.tm.facade.entity.account.ProfileInfo;
import com.huawei.ott.tm.facade.entity.account.Subscriber;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.MoreServiceProviderR5;
import com.huawei.ott.tm.service.HeartBitService;
import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.NetUtil;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.service.RemindService;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.component.AbstractSpinerAdapter;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.login.util.LoginDialogUtil;
import com.huawei.phone.tm.login.view.EULAinformationActivity;
import com.huawei.so.OTTCache;
import com.huawei.uicommon.tm.util.ErrorCodeStringUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Complete user information activity
 * 
 */
public class CompleteSMSUserinfoActivity extends Activity implements AbstractSpinerAdapter.IOnItemSelectListener {

	/**
	 * Root layout whose height is compared with the window height to tell whether the soft
	 * keyboard is showing.
	 */
	private LinearLayout activityRootView;
	/**
	 * True while the keyboard is judged visible; the shown-to-hidden change triggers a check of
	 * the focused field.
	 */
	private boolean isShow = false;
	
	/**
	 * full name edit
	 */
	private EditText mFullNameEdit;
	
	/**
	 * email address edit
	 */
	private EditText mEmailEdit;
	
	/**
	 * submit button
	 */
	private Button mSubmitBtn;
	
	/**
	 * reg cancel button
	 */
	private Button mRegCancelBtn;
	
	/**
	 * check flag for user name
	 */
	private TextView mFullNameChkText;
	
	/**
	 * check flag for email address
	 */
	private TextView mEmailAddChkText;
	
    /**
     * CheckBox object
     */
    private CheckBox mEULACheck;
    
	/**
	 * check flag for user name
	 */
	private ImageView mImageChkFullName;
	
	/**
	 * check flag for email address
	 */
	private ImageView mImageChkEmail;
	
	/**
	 * Opaque red in ARGB form, applied to both error message views.
	 */
	private int red;
	
	/**
	 * waiting widget
	 */
	private WaitView mwaitView;
	
	/**
	 * subnet id
	 */
	private String subnetId;
	
	/**
	 * full name
	 */
	private String mfullname;
	/**
	 * Email exactly as typed; lowstrEmailAdd holds the lower-cased copy that is sent to the server
	 * and put into the subscriber.
	 */
	private String mEmailAdd;
	
	private String lowstrEmailAdd;
	
	/**
	 * Validity flags read by the submit button; the check methods set them, and mHandler can also
	 * change isEmail later when the server answers.
	 */
	private boolean isName;
	private boolean isEmail;
	
	/**
	 * Set only when mHandler gets 940; until then the EULA URL, id and full link stay null.
	 */
	private String eULAUrl;
	
	private String eULAId;
	
	private String edsurl;
	
	/**
	 * Set to "UPDATE" just before manageSubscriber is called.
	 */
	private String action;
	
	private Subscriber subscriber;
	
	Config config;
	
	private LoginServiceProviderR5 mLoginSProviderNew;
	
	/**
	 * Separate provider created on first logout so its replies go to logoutHandler instead of
	 * mHandler.
	 */
	private LoginServiceProviderR5 mLoginSProviderNewLogout;
	
	private MoreServiceProviderR5 mMoreServiceProviderSProvider;
	
	/**
	 * Single toast reused by showMessageToast so a new message replaces the text on screen.
	 */
	private Toast toast = null;
	
	/**
	 * mail address format check
	 */
	Pattern emailPattern = Pattern.compile("^[^@]+@([^@.]+\\.)+[^@.]+$");
	
	/**
	 * Maps result codes from manageSubscriber to error code strings for the error dialog.
	 */
	private HashMap<Integer, String> RegisterhanderMsgMap;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smsuser_complete_userinfo);

		// Providers are built before initView so the focus and submit listeners always find them
		// non-null.
		config = ConfigDataUtil.getInstance().getConfig();
		mLoginSProviderNew = R5C03ServiceFactory.createLoginServiceProvider(mHandler);
		mMoreServiceProviderSProvider = R5C03ServiceFactory.createMoreServiceProvider(registerHander);
		initRegisterMsgMap();
		initView();
		if (config != null && config.getCategorys() != null) {
			// subnetId stays null when the config or its category is missing, and then no EULA
			// query is sent.
			subnetId = config.getCategorys().getHesa();
		}
		if(!TextUtils.isEmpty(subnetId))
		{
			mLoginSProviderNew.QueryEULA(subnetId);
			// The wait popup is shown only when QueryEULA was sent. mHandler dismisses it on the
			// reply codes.
			mwaitView.showWaitPop();
		}
	}

	/**
	 * set the view
	 *           
	 */
	private void initView() {
		// Created first so onCreate and the handlers can show and dismiss it.
		mwaitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style, R.string.net_not_connected);
		
		activityRootView = (LinearLayout) findViewById(R.id.smscompleteinfo_resactivityRoot);
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            	Log.i("ccc", "softkey--onGlobalLayout");
            	// If the window is more than 100 px taller than the root layout, the keyboard is
            	// taken as shown. Closing the keyboard does not move focus, so the focused field
            	// is checked at that point instead.
            	if (activityRootView.getRootView().getHeight() - activityRootView.getHeight() > 100) {
            		
            		Log.i("ccc", "softkey--show");
            		isShow = true;
            		
            	} else {
            		
            		Log.i("ccc", "softkey--hide" + isShow);
            		if (isShow) {
            			
            			checkFocesText();
            			isShow = false;
            		}
            	}
            }
        });
		
		mFullNameEdit = (EditText) findViewById(R.id.smscomplete_registeration_full_name);
		mEmailEdit = (EditText) findViewById(R.id.smscomplete_registeration_email_address);
		mSubmitBtn = (Button) findViewById(R.id.smscomplete_reg_btn);
		mRegCancelBtn = (Button) findViewById(R.id.smscomplete_cancle_btn);
		mFullNameChkText = (TextView) findViewById(R.id.smscomplete_user_id_checkout_text);
		mEmailAddChkText = (TextView) findViewById(R.id.smscomplete_emailadd_checkout_text);
		mEULACheck = (CheckBox) findViewById(R.id.smscomplete_eula_checkbox);
		mImageChkFullName = (ImageView) findViewById(R.id.smscomplete_user_id_checkout_img);
		mImageChkEmail = (ImageView) findViewById(R.id.smscomplete_emailadd_checkout_img);
		
		red = 0xffff0000;
		
		mFullNameChkText.setTextColor(red);
		mEmailAddChkText.setTextColor(red);
		
		final TextView eULAinfo = (TextView) findViewById(R.id.smscomplete_eula_text);
		mFullNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if(!hasFocus)
						{
							checkFullNameText();
						}
					}
				});
		// Removes the first CJK ideograph found, then stops, because indices and size are stale
		// after a delete. Changing the Editable calls afterTextChanged again, so pasting "Ab中文"
		// removes '中' and then '文' on the second pass.
		mFullNameEdit.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				if(s.length()>0)
				{
					int size = s.length();
					for(int i =0;i< size;i++){
						char c = s.charAt(i);
						if(checkCNChar(c))
						{
							s.delete(i, i +1);
							break;
						}
					}
				}
			}
		});
		// Leaving the email field runs the email check, which can also send a server query.
		mEmailEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if(!hasFocus)
						{
							checkEmailAddText();
						}
					}
				});
		// Same CJK stripping as for the name field.
		mEmailEdit.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				if(s.length()>0)
				{
					int size = s.length();
					for(int i =0;i< size;i++){
						char c = s.charAt(i);
						if(checkCNChar(c))
						{
							s.delete(i, i +1);
							break;
						}
					}
				}
			}
		});
		
		// Ticking or unticking the box checks both fields again and refreshes the button look.
		mEULACheck.setOnClickListener(mOnClickListener);
		SpannableString spStr = new SpannableString(getResources().getString(R.string.eula_text_title));
		// The span covers the whole title string and opens the EULA page with edsurl, which is
		// null if the EULA reply has not arrived.
		spStr.setSpan(new ClickableSpan(){
			@Override
			public void updateDrawState(TextPaint ds)
			{
				super.updateDrawState(ds);
				ds.setUnderlineText(true);
			}
			@Override
			public void onClick(View widget) {
				Intent intentIpconfig = new Intent(CompleteSMSUserinfoActivity.this, EULAinformationActivity.class);
				intentIpconfig.putExtra("_eula_url", edsurl);
				startActivity(intentIpconfig);
				// A zero color clears the tap highlight left on the link.
				eULAinfo.setHighlightColor(0);
			}},0, getResources().getString(R.string.eula_text_title).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        eULAinfo.append(spStr);
		// Without LinkMovementMethod the ClickableSpan would not receive taps.
		eULAinfo.setMovementMethod(LinkMovementMethod.getInstance());
		mSubmitBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checks run again at submit time, so the fields are also checked when they were
				// never focused. Only the first failure, in the order name, email, EULA, is
				// toasted.
				checkAllText();
				if(!isName)
				{
					Toast.makeText(CompleteSMSUserinfoActivity.this, R.string.username_invalid, Toast.LENGTH_LONG).show();
					return;
				}
				else if(!isEmail){
				    Toast.makeText(CompleteSMSUserinfoActivity.this, R.string.emailadd_invalid, Toast.LENGTH_LONG).show();
				    return;
                } else if (!mEULACheck.isChecked()) {
                    Toast.makeText(CompleteSMSUserinfoActivity.this, R.string.eulalink_invalid, Toast.LENGTH_LONG).show();
                    return;
                }
				else{
					// registerHander dismisses this on every reply.
					mwaitView.showWaitPop();
					action = "UPDATE";
					// Must run after checkAllText, because it reads mfullname and lowstrEmailAdd
					// as those checks set them.
					initSubData();
					mMoreServiceProviderSProvider.manageSubscriber(action,subscriber);
				}
				
			}
		});
		
		mRegCancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logout is started before finish so the login screen is launched from this
				// activity.
				logout();
				finish();
			}
		});
	}

	/**
	 * check the full name and email address widgets that have focus
	 */
	private void checkFocesText()
	{
		// Only the field that still holds focus is checked when the keyboard hides.
		if(mFullNameEdit.hasFocus())
		{
			checkFullNameText();
		}
		if(mEmailEdit.hasFocus())
		{
			checkEmailAddText();
		}
	}
	/**
	 * the early checking
	 */
	private void checkAllText()
	{
			checkFullNameText();
			checkEmailAddText();
	}
	/**
	 * check the email address
	 * 
	 */
	private void checkEmailAddText() {
		mEmailAdd = mEmailEdit.getText().toString();
		if (mEmailAdd.length() != 0) {
			Matcher matcher = emailPattern.matcher(mEmailAdd);
			boolean b = matcher.matches();
			if (b) {
				mImageChkEmail.setImageResource(R.drawable.register_right);
				mEmailAddChkText.setText("");
				isEmail = true;
				setRegBtnState();
				lowstrEmailAdd = mEmailAdd.toLowerCase();
				mLoginSProviderNew.checkUserRegMsg(lowstrEmailAdd, null, null, subnetId);
			} else {
				mImageChkEmail.setImageResource(R.drawable.register_wrong);
				mEmailAddChkText.setText(R.string.reg_emailadd_error);
				isEmail = false;
				setRegBtnState();
			}
		} else {
			// An empty field shows the wrong icon but leaves the message text as it was.
			mImageChkEmail.setImageResource(R.drawable.register_wrong);
			isEmail = false;
			setRegBtnState();
		}
	}

	/**
	 * check full name
	 * 
	 */
	private void checkFullNameText() {
		// Valid lengths are 5 to 80 inclusive: "Ann" (3) and an 81-character name fail with the
		// same message, while 80 characters pass.
		mfullname = mFullNameEdit.getText().toString();
		if (mfullname.length() >= 5) {
			if(mfullname.length()>80){
				mFullNameChkText.setText(R.string.sms_fullname_length);
				mImageChkFullName.setImageResource(R.drawable.register_wrong);
				isName = false;
				setRegBtnState();
			}else{
			mImageChkFullName.setImageResource(R.drawable.register_right);
			mFullNameChkText.setText("");
			isName = true;
			setRegBtnState();
			}
		}else{
        	mFullNameChkText.setText(R.string.sms_fullname_length);
			mImageChkFullName.setImageResource(R.drawable.register_wrong);
			isName = false;
			setRegBtnState();
        }
	}
	
	/**
     * 注销事件方法
     */
    private void logout() {
        // Local cleanup always runs, but the logout request is sent only when the network check
        // does not return -1.
        MyApplication.getContext().setCanSendSessionTimeout(false);
        int netWorkStatu = NetUtil.check3GNetWorkStatus(MyApplication.getContext());
        if (netWorkStatu != -1) {
            if (mLoginSProviderNewLogout == null) {
            	mLoginSProviderNewLogout = R5C03ServiceFactory
                        .createLoginServiceProvider(logoutHandler);
            }
            mLoginSProviderNewLogout.logout("1");
        }
        // Clears the native cache, resets app-wide state and stops the time, heartbeat and remind
        // services before going back to login.
        OTTCache.native_do_clean_cache();
        MyApplication.toolbarId = -1;
        MyApplication.getContext().setPreSendLogTime(0L);
        stopService(new Intent(this, NtpTimeService.class));// 停止时间服务
        stopService(new Intent(this, HeartBitService.class));// 停止心跳服务
        stopService(new Intent(this, RemindService.class));// 停止新邮提醒服务
        MyApplication.getContext().setHeartBitService(null);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Config singleton is cleared before LoginActivity starts, so the login screen works from
        // fresh config.
        ConfigDataUtil.clearGetInstance();
        startActivity(intent);
    }

    /*logout handler*/
    @SuppressLint("HandlerLeak")
    private Handler logoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	// -101 shows a user type dialog whose flag is true only when the stored user type
        	// equals "Non unifi TV Customer"; 8 shows a system exception toast. Every message then
        	// dismisses the wait view.
        	switch(msg.what)
        	{
        	case -101:
        		boolean isHesa = false;
        		String usertype = MyApplication.getContext().getUserType();
        		if(usertype!=null)
        		{
        			isHesa = "Non unifi TV Customer".equals(usertype);
        		}
                DialogUtil.createUserTypeDialog(CompleteSMSUserinfoActivity.this, isHesa, "300299").show();
                break;
        	
            case 8:
            	String systemException = CompleteSMSUserinfoActivity.this.getResources().getString(R.string.system_exception);
            	CompleteSMSUserinfoActivity.this.showMessageToast(systemException);
            	break;
        	}
            dismissWaitView();
        }
    };
    
	/*sumbit handler*/
    @SuppressLint("HandlerLeak")
    private Handler registerHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	dismissWaitView();
            // 0 is success: the EULA is signed with the id from the query, whose reply goes to
            // mHandler while this activity finishes.
            if (msg.what == 0) {
            	mLoginSProviderNew.SignEULA(eULAId);
            	Intent intent = new Intent(CompleteSMSUserinfoActivity.this, MainActivity.class);
        		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        		startActivity(intent);
        		finish();
            }
            else{
            	// Any other code is looked up in RegisterhanderMsgMap.
            	swtichRegisterhanderMsg(msg);
            }
        }
    };
	
	
	/**
	 * initialize the register result code to error code map
	 * 
	 */
	@SuppressLint("UseSparseArrays")
	private void initRegisterMsgMap() {
		// -101 maps to the same "300299" code that the other handlers pass to their user type
		// dialog.
		RegisterhanderMsgMap = new HashMap<Integer, String>();
		RegisterhanderMsgMap.put(83886081, "309003");
		RegisterhanderMsgMap.put(83886082, "309004");
		RegisterhanderMsgMap.put(85983233, "309005");
		RegisterhanderMsgMap.put(85983236, "309006");
		RegisterhanderMsgMap.put(85983465, "309007");
		RegisterhanderMsgMap.put(85983463, "309008");
		RegisterhanderMsgMap.put(85983497, "309009");
		RegisterhanderMsgMap.put(85983498, "309010");
		RegisterhanderMsgMap.put(85983499, "309011");
		RegisterhanderMsgMap.put(87097345, "309012");
		RegisterhanderMsgMap.put(87031811, "309017");
		RegisterhanderMsgMap.put(85983572, "309018");
		RegisterhanderMsgMap.put(85983573, "309019");
		RegisterhanderMsgMap.put(-101, "300299");
	}
	
	/**
	 * dispose the error code
	 * 
	 */
	private void swtichRegisterhanderMsg(Message msg) {
		// A code missing from the map gives null as the error code.
		String errorcode = RegisterhanderMsgMap.get(msg.what);
		LoginDialogUtil.createLocalCheckNODisplayErrDialog(this, errorcode).show();
	}
	
	/**
	 * setRegBtnState
	 * 
	 */
	private void setRegBtnState()
	{
		// Only the background changes; the button stays clickable and its click handler does its
		// own checks.
		boolean bCheckRegBtnstate = (isName&&isEmail);
		if (bCheckRegBtnstate && mEULACheck.isChecked()) {
            mSubmitBtn.setBackgroundResource(R.drawable.login_btn_62);
		} else {
		    mSubmitBtn.setBackgroundResource(R.drawable.login_btn_disable_62);
		}
	}
	/*handler*/
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			// 940 stores the EULA data from shared preferences. 925 marks the email as already
			// registered and 924 marks it valid; neither one refreshes the button background.
			switch (msg.what) {
			case 940:
				dismissWaitView();
				eULAUrl = SharedPreferenceUtil.getEULAUrl();
				eULAId = SharedPreferenceUtil.getEULAid();
				// The full EULA link is the EPG base URL followed by the stored EULA path.
				edsurl = MyApplication.getContext().getEpgUrl()+eULAUrl;
				break;
			case 925:
				mImageChkEmail.setImageResource(R.drawable.register_wrong);
				mEmailAddChkText.setText(getResources().getString(R.string.mobile_register_chk_email_registered));
				isEmail = false;
				break;
			case 924:
				mImageChkEmail.setImageResource(R.drawable.register_right);
				isEmail = true;
				break;
			case 941:
			case 942:
			case 943:
			case 944:
				dismissWaitView();
				ErrorCodeStringUtil.ErrorCodeString errString501109 = ErrorCodeStringUtil
						.getErrCodeString("501109");
				// The toast joins the detail, the code in brackets and the resolution text, as in
				// "detail(501109).resolve".
				String errStr = errString501109.getErrDetail() + "(501109)." + errString501109.getErrResolve();
				showMessageToast(errStr);
				break;
			case 8:
				dismissWaitView();
				ErrorCodeStringUtil.ErrorCodeString errString501108 = ErrorCodeStringUtil
						.getErrCodeString("501108");
				String errStrt = errString501108.getErrDetail() + "(501108)." + errString501108.getErrResolve();
				showMessageToast(errStrt);
				break;
			case -101:
				dismissWaitView();
				DialogUtil.createUserTypeDialog(
						CompleteSMSUserinfoActivity.this, true, "300299").show();
				break;
			default:
				break;
			}

		};

	};
	
	
	/**
	 * dismiss the wait dialog
	 * 
	 */
	private void dismissWaitView() {
		// Handlers can call this at any time, so the null check covers calls before initView has
		// run.
		if (mwaitView != null) {
			mwaitView.dismiss();
		}
	}

	/**
	 * show the message
	 * 
	 */
	public void showMessageToast(String msg){
		if (toast == null) {
			toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
		} else {
			toast.setText(msg);
		}
		toast.show();
	}
	/**
	 * the checked for all listener
	 * 
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Only the EULA checkbox uses this listener.
			switch (v.getId()) {
			case R.id.smscomplete_eula_checkbox:
				checkAllText();
				setRegBtnState();
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * check Chinese Character
	 * 
	 */
	private boolean checkCNChar(char oneChar){
	     // Covers the CJK Unified Ideographs U+4E00 to U+9FA5 and the CJK Compatibility Ideographs
	     // U+F900 to U+FA2D. Kana, Hangul and full-width punctuation fall outside these ranges and
	     // are kept.
	     return (oneChar >= 0x4E00 && oneChar <= 0x9FA5) || (oneChar >= 0xF900 && oneChar <= 0xFA2D);  
	}
	
	/**
	 * Required by IOnItemSelectListener; item selection is ignored here.
	 */
	@Override
	public void onItemClick(int pos) {
	}
	
	/**
	 * Uses the current login name as subscriber, customer and profile id, with the name and
	 * lower-cased email from the last checks and the EULA id from the query reply.
	 */
	private void initSubData(){
		String loginname= MyApplication.getContext().getCurrentUserName();
		subscriber = new Subscriber();
		subscriber.setSubscriberId(loginname);
		subscriber.setSubscriberName(mfullname);
		subscriber.setEmail(lowstrEmailAdd);
		subscriber.setEULAId(eULAId);
		Customer customer = new Customer();
		customer.setCustomerId(loginname);
		customer.setCustomerName(mfullname);
		subscriber.setCustomer(customer);
		ProfileInfo profileInfo =new ProfileInfo();
		profileInfo.setmStrId(loginname);
		profileInfo.setmStrEmail(lowstrEmailAdd);
		subscriber.setAdminProfile(profileInfo);
	}
}

/*
 * Lets a signed-in user replace the mobile number on their account through an SMS verification
 * code. Checks on the number run when its field loses focus or the soft keyboard closes, and a
 * format-valid number is then sent to the login service for a uniqueness check. That service's
 * reply, delivered to a Handler, decides whether the send-code button is enabled. Sending a code
 * starts a one-second countdown on a background executor, which posts to a main-thread Handler
 * until the resend button comes back. The update button calls the more-service only when the
 * number is valid and free and the code is long enough, and a successful update stores the number
 * in the application cache and closes the screen.
 */
package com.huawei.phone.tm.more.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.MoreServiceProviderR5;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.login.util.LoginDialogUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ChangePhoneNumActivity extends BaseActivity implements
		View.OnClickListener, View.OnFocusChangeListener {
	
	private Button mBack;
	private TextView showValidTime;
	private EditText mobileNumEdt;
	private EditText verticationCodeEdt;
	private Button sendCodeBtn;
    private Button updateMobileBtn;
    private ImageView mobileMsgImg;
    private TextView mobileMsgTxt;
    private ImageView verticationMsgImg;
    private TextView verticationMsgTxt;
    private String mobileNum;
    private String vCode;
    private int red;
    
    /**
     * Non-null only while a countdown runs, so it doubles as the "countdown active" flag that the
     * text watcher and startTimeService check.
     */
    private ScheduledExecutorService timeService;
    /**
     * Seconds left in the current countdown; the timer thread decrements it and the UI thread
     * reads and resets it.
     */
    private int resend = 60000;
    /**
     * Full countdown length, replaced in initData by the configured message timeout and also
     * passed to the SMS request.
     */
    private int validTime = this.resend;
    /**
     * Set true only by a uniqueness reply for the number still in the field; any edit to the field
     * clears it.
     */
    private boolean mobileNumIsOk = false;
    private boolean verticationIsOk = false;
    private boolean isKeyShow = false;
    /**
     * Time of the last send-code tap, used to drop taps that come less than CLICK_TIME
     * milliseconds apart.
     */
    private long preTimeStamp = -1;
    /**
     * Set when the uniqueness check reports the number as taken; it blocks the update even if
     * mobileNumIsOk were still true.
     */
    private boolean mobileNumExist = false;
    
    private Context mContext;
    private Config config;
    private static final int MSG_RESEND_TIMEGO = 0;
    private static final int MSG_TIME_CHANGE = 1;
    private String mAccountName;
    private String subscriberId;
    private String subnetId;
    private WaitView waitView;
	private MyApplication appCache;
    private MoreServiceProviderR5 updateService;
    private LoginServiceProviderR5 sendSMSService;
    private LoginServiceProviderR5 checkPhoneService;
    private static final long CLICK_TIME = 800;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_account_change_phonenumber_layout);
        // register event
        setKeyboardListener();
        initView();
        setListener();
        initData();
    }
    
    /**
     * Infers whether the soft keyboard is open from layout changes, so a field can be validated
     * when the keyboard is dismissed without a focus change.
     */
    private void setKeyboardListener() {
        final View activityRootView = findViewById(R.id.activityRoot);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The root view keeps the full window height while the activity root
                        // shrinks when the keyboard takes space; for example 1920 - 1100 = 820
                        // marks the keyboard shown, while a difference of 60 does not.
                        int heightDiff = activityRootView.getRootView()
                                .getHeight() - activityRootView.getHeight();
                        if (heightDiff > 100) { // if more than 100 pixels, its
                                                // probably a keyboard...
                            isKeyShow = true;
                        } else if (isKeyShow) {
                            checkFocus();
                            isKeyShow = false;
                        }
                    }
                });
    }
    
    /**
     * Validates whichever field holds focus; neither check runs if focus is elsewhere.
     */
    protected void checkFocus() {
        if (mobileNumEdt.hasFocus()) {
            checkMobileNumber();
        } else if (verticationCodeEdt.hasFocus()) {
            checkVertication();
        }
    }

    private void initView() {
    	this.mContext = MyApplication.getContext();
    	this.appCache = MyApplication.getContext();
		this.waitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style, R.string.net_not_connected);
    	this.showValidTime = (TextView) findViewById(R.id.show_valid_time);
        this.mobileNumEdt = (EditText) findViewById(R.id.modify_mobile_number);
        this.verticationCodeEdt = (EditText) findViewById(R.id.vertication_code);
        this.sendCodeBtn = (Button) findViewById(R.id.send_code_button);
        this.updateMobileBtn = (Button) findViewById(R.id.update_mobile_number_button);
        this.mBack = (Button) findViewById(R.id.more_changephonenum_back_btn);
        this.showValidTime.setVisibility(View.GONE);
        this.mobileMsgImg = (ImageView) findViewById(R.id.account_mobile_layout_img);
        this.mobileMsgTxt = (TextView) findViewById(R.id.mobile_number_msg_text);
        this.verticationMsgImg = (ImageView) findViewById(R.id.account_vercode_checkout_img);
        this.verticationMsgTxt = (TextView) findViewById(R.id.vertication_msg_text);

        // Opaque red in ARGB form, used as the colour of field error messages.
        this.red = 0xffff0000;
        //init button state.
        this.updateMobileBtn.setBackgroundResource(R.drawable.register_off);
        this.sendCodeBtn.setBackgroundResource(R.drawable.resend_code_disable);
        this.sendCodeBtn.setEnabled(false);
    }
    
	private void setListener() {
		this.sendCodeBtn.setOnClickListener(this);
		this.updateMobileBtn.setOnClickListener(this);
		this.mBack.setOnClickListener(this);
		
        this.mobileNumEdt.setOnFocusChangeListener(this);
        this.verticationCodeEdt.setOnFocusChangeListener(this);

        mobileNumEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            	ChangePhoneNumActivity.this.mobileMsgImg.setVisibility(View.INVISIBLE);
            	ChangePhoneNumActivity.this.mobileMsgTxt.setText("");
            	ChangePhoneNumActivity.this.mobileNumIsOk = false;
            	// A running countdown keeps its button state; otherwise editing the number
            	// disables sending until the new number has been checked again.
            	if (ChangePhoneNumActivity.this.timeService == null) {
            		ChangePhoneNumActivity.this.sendCodeBtn.setBackgroundResource(R.drawable.resend_code_disable);
            		ChangePhoneNumActivity.this.sendCodeBtn.setEnabled(false);
            	}
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        verticationCodeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            	ChangePhoneNumActivity.this.verticationMsgImg.setVisibility(View.INVISIBLE);
            	// The code icon is hidden and its flag cleared, so the update needs a fresh length
            	// check after any edit.
            	ChangePhoneNumActivity.this.verticationIsOk = false;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
	}
	
	private void initData() {
		this.appCache = MyApplication.getContext();
		this.mAccountName = appCache.getCurrentUserName();
		this.subscriberId = appCache.getSubscriId();
		this.subnetId = appCache.getSubnetId();
        config = ConfigDataUtil.getInstance().getConfig();
        if (config != null) {
            String msgOutTime = config.getMsgOutTime();
            // The configured value must be a decimal integer string, since Integer.parseInt throws
            // otherwise; with no config the default remains.
            this.validTime = Integer.parseInt(msgOutTime);
            this.resend = validTime;
        }
		// Each provider receives its own Handler, so replies from the update, uniqueness and SMS
		// calls are handled separately.
		this.updateService = R5C03ServiceFactory.createMoreServiceProvider(this.updateHandler);
		this.checkPhoneService = R5C03ServiceFactory.createLoginServiceProvider(this.checkPhoneHandler);
		this.sendSMSService = R5C03ServiceFactory.createLoginServiceProvider(this.sendSMSHandler);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
	        case R.id.more_changephonenum_back_btn:
	        	// Hides the soft keyboard from the focused view before finishing, which needs that
	        	// view's window token.
	        	if(this.getCurrentFocus() != null){
					InputMethodManager imm = (InputMethodManager)MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				}
	        	finish();
	        	break;
	        case R.id.send_code_button:
	        	// Debounce: a tap within 800 ms of the previous one is ignored and also moves the
	        	// timestamp, so taps at 0, 500 and 1200 ms send only once.
	        	if (System.currentTimeMillis() - preTimeStamp < CLICK_TIME) {
                    preTimeStamp = System.currentTimeMillis();
                    break;
                }
                preTimeStamp = System.currentTimeMillis();
                // The button is normally disabled in this state; the flag check still guards
                // against a tap that gets through.
                if (!mobileNumIsOk) {
                    break;
                }
                this.sendCodeBtn.setBackgroundResource(R.drawable.resend_code);
                this.sendCodeBtn.setEnabled(false);
                // Restarts the count from the full length so a second send does not continue an
                // earlier countdown.
                this.resend = validTime;
                startTimeService();
                showValidTime.setVisibility(View.VISIBLE);
                sendSMS();
	        	break;
	        case R.id.update_mobile_number_button:
	        	// Runs both checks again so the flags reflect the current text; a valid number
	        	// only starts another asynchronous uniqueness check here, so the decision uses the
	        	// result already received.
	        	checkMobileNumber();
	            checkVertication();
	            if (mobileNumIsOk && !mobileNumExist) {
	                if (!verticationIsOk) {
	                    showMessageToast(getResources().getString(R.string.vercode_invalid));
	                    break;
	                }
	                updateMobilePhone();
	            } else {
	                showMessageToast(getResources().getString(R.string.phonenum_invalid));
	            }
	        	break;
	        default:
	        	break;
		}
	}

    private void sendSMS() {
		// Sends the account name, the number stored by the last checkMobileNumber and the
		// countdown length; the reply arrives on sendSMSHandler.
		this.sendSMSService.SendSMS(this.mAccountName, this.mobileNum, this.validTime, 3);
	}
	
	 /**
     * start time Service
     */
    private void startTimeService() {
        // Guarded so repeated calls never start a second ticking thread.
        if (timeService == null) {
            timeService = Executors.newSingleThreadScheduledExecutor();
            // Runs at once and then every second; with a length of 60 the display shows 59 down to
            // 0, and the 61st tick takes resend to -1 and posts the reset message.
            timeService.scheduleAtFixedRate(new Runnable() {
                public void run() {
                    resend--;
                    if (resend < 0) {
                        // The timer thread cannot touch views, so every tick is posted to
                        // baseHandle on the main thread.
                        baseHandle.sendEmptyMessage(MSG_RESEND_TIMEGO);
                    } else {
                        baseHandle.sendEmptyMessage(MSG_TIME_CHANGE);
                    }
                }
            }, 0, 1000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * stop Timer Service
     */
    private void stopTimeService() {
        if (timeService != null) {
            // shutdown stops further scheduled ticks; the field is nulled so a later
            // startTimeService creates a new executor.
            timeService.shutdown();
            timeService = null;
        }
        showValidTime.setText("");
    }
    
    //handler
	private Handler baseHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			switch (what) {
			case MSG_RESEND_TIMEGO:
				//resend
				stopTimeService();
				sendCodeBtn.setBackgroundResource(R.drawable.resend_enable);
				sendCodeBtn.setEnabled(true);
				// Restores the full length so the next send starts a full countdown.
				resend = validTime;
				showValidTime.setVisibility(View.GONE);
				break;
			case MSG_TIME_CHANGE:
				//display resend time
				showValidTime.setText("("+resend+"s)");
				break;
            case -101:
                boolean isUserType = false;
                String str = MyApplication.getContext().getUserType();
                if (null != str) {
                    // The dialog variant depends on whether the stored user type equals this fixed
                    // label; a null user type counts as not equal.
                    isUserType = str.equals("Non unifi TV Customer");
                }
                DialogUtil.createUserTypeDialog(ChangePhoneNumActivity.this, isUserType, "300299").show();
                break;
            }
        }
    };
    
    private void showToast(int msgStringID) {
        Toast.makeText(MyApplication.getContext(), msgStringID, Toast.LENGTH_LONG).show();
    }
    
    /**
     * cancel waitView
     */
    private void dismissWaitView() {
        if (waitView != null && waitView.isShowing()) {
            waitView.dismiss();
        }
    }

	private Handler updateHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
        	// Dismissed before every reply, including unhandled codes, so the wait popup never
        	// outlives the request.
        	dismissWaitView();
            switch (msg.what) {
                // success
                case 0:
                    showToast(R.string.modify_mobile_phone_success);
                    // Stores the new number in the application cache only after the server accepts
                    // it; the value is the number from the last check.
                    appCache.setMobile(mobileNum);
                    finish();
                    break;
                case -101:
                    boolean isUserType = false;
                    String str = MyApplication.getContext().getUserType();
                    if (null != str) {
                        isUserType = str.equals("Non unifi TV Customer");
                    }
                    DialogUtil.createUserTypeDialog(ChangePhoneNumActivity.this, isUserType, "300299").show();
                    break;
                case -1:
                    LoginDialogUtil.createPromptErrorCodeDialog(ChangePhoneNumActivity.this, "5000116").show();
                    break;
                case 85983572:
                    LoginDialogUtil.createPromptErrorCodeDialog(ChangePhoneNumActivity.this, "309057").show();
                    break;
            }
        }
    };
    
   private Handler checkPhoneHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            dismissWaitView();
            switch (msg.what) {
                case 924:
                    // Drops a reply for a number that has since been edited in the field, since
                    // only the current text may mark the number as valid.
                    if (!mobileNumEdt.getText().toString().trim().equals(mobileNum)) {
                        break;
                    }
                    mobileMsgImg.setImageResource(R.drawable.register_right);
                    sendCodeBtn.setBackgroundResource(R.drawable.send_code);
                    sendCodeBtn.setEnabled(true);
                    mobileNumIsOk = true;
                    mobileNumExist = false;
                    // Refreshes the update button's look because the number flag has changed.
                    setOKBtnState();
                    break;
                case 925:
                    // The number is taken: the message is shown and sending is disabled until a
                    // different number passes.
                    mobileMsgTxt.setText(getResources().getString(R.string.mobile_phone_been_used));
                    mobileMsgImg.setImageResource(R.drawable.register_wrong);
                    sendCodeBtn.setBackgroundResource(R.drawable.resend_code_disable);
                    sendCodeBtn.setEnabled(false);
                    mobileNumIsOk = false;
                    mobileNumExist = true;
                    setOKBtnState();
                    break;
                case -101:
                    boolean isUserType = false;
                    String str = MyApplication.getContext().getUserType();
                    if (null != str) {
                        isUserType = str.equals("Non unifi TV Customer");
                    }
                    DialogUtil.createUserTypeDialog(ChangePhoneNumActivity.this, isUserType, "300299").show();
                    break;
            }
        };
    };
    
    private Handler sendSMSHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
        	dismissWaitView();
            switch (msg.what) {
                case 935:
                case 949:
                    // For these codes the countdown is cancelled and sending re-enabled at once so
                    // the user can retry.
                    ResetSendCodeBtnState();
                    LoginDialogUtil.createLocalCheckNODisplayErrDialog(ChangePhoneNumActivity.this, "309103").show();
                    break;
                case 934:
                    ResetSendCodeBtnState();
                    LoginDialogUtil.createLocalCheckNODisplayErrDialog(ChangePhoneNumActivity.this, "309102").show();
                    break;
                case 933:
                    ResetSendCodeBtnState();
                    LoginDialogUtil.createLocalCheckNODisplayErrDialog(ChangePhoneNumActivity.this, "309101").show();
                    break;
                // Only shows the dialog; the countdown started by the tap keeps running.
                case 932:
                    LoginDialogUtil.createLocalCheckNODisplayErrDialog(ChangePhoneNumActivity.this, "501129").show();
                    break;
                case -101:
                	boolean isUserType = false;
                    String str = MyApplication.getContext().getUserType();
                    if (null != str) {
                        isUserType = str.equals("Non unifi TV Customer");
                    }
                    ResetSendCodeBtnState();
                    DialogUtil.createUserTypeDialog(ChangePhoneNumActivity.this, isUserType, "300299").show();
                    break;
            }
        };
    };
    
    //check mobile phone number
    private void checkUniqueMobilePhone() {
        // Only the number and subnet id are sent; the reply arrives on checkPhoneHandler.
        this.checkPhoneService.checkUserRegMsg(null, null, this.mobileNum, subnetId);
    }
    
    /**
     * update mobile phone number
     */
    private void updateMobilePhone() {
        //update
        this.updateService.updateUserRegInfo(mAccountName, vCode, 5, mobileNum);
        // The popup is shown after the request is issued and is dismissed by updateHandler on any
        // reply.
        this.waitView.showWaitPop();
    }

    /**
     * Checks in order: empty, then non-digits, then no leading zero, then length not 10 or 11;
     * "0123456789" passes and goes on to the server check, while "123456789" fails on the leading
     * zero.
     */
    private void checkMobileNumber() {
    	this.mobileNum = mobileNumEdt.getText().toString().trim();
        this.mobileMsgImg.setVisibility(View.VISIBLE);
        this.mobileMsgTxt.setVisibility(View.VISIBLE);
        // An empty field only marks the icon; the message text keeps what the text watcher cleared
        // it to.
        if (mobileNum.length() == 0) {
        	this.mobileMsgImg.setImageResource(R.drawable.register_wrong);
        	this.mobileMsgTxt.setTextColor(red);
        	this.mobileNumIsOk = false;
            setOKBtnState();
        } else if (!mobileNum.matches("[0-9]*")) {
        	this.mobileMsgImg.setImageResource(R.drawable.register_wrong);
        	this.mobileMsgTxt.setText(getResources().getString(R.string.mobilenum_digits));
        	this.mobileMsgTxt.setTextColor(red);
        	this.mobileNumIsOk = false;
            setOKBtnState();
        } else if (!mobileNum.startsWith("0")) {
        	this.mobileMsgImg.setImageResource(R.drawable.register_wrong);
        	this.mobileMsgTxt.setText(getResources().getString(R.string.mobilenum_startwith));
        	this.mobileMsgTxt.setTextColor(red);
        	this.mobileNumIsOk = false;
            setOKBtnState();
        } else if (mobileNum.length() != 10 && mobileNum.length() != 11) {
        	this.mobileMsgImg.setImageResource(R.drawable.register_wrong);
            mobileMsgTxt.setText(getResources().getString(R.string.mobilenum_count));
            mobileMsgTxt.setTextColor(red);
            this.mobileNumIsOk = false;
            setOKBtnState();
        } else {
        	// Format checks have passed, but mobileNumIsOk is not set here; checkPhoneHandler sets
        	// it when the server replies.
        	this.mobileMsgTxt.setText("");
            //check unique
            checkUniqueMobilePhone();
            setOKBtnState();
        }
    }

    /**
     * Accepts any trimmed code of six or more characters; the content itself is checked only by
     * the server during the update.
     */
    private void checkVertication() {
    	this.vCode = verticationCodeEdt.getText().toString().trim();
        this.verticationMsgImg.setVisibility(View.VISIBLE);
        if (vCode.length() < 6) {
        	this.verticationMsgImg.setImageResource(R.drawable.register_wrong);
        	this.verticationIsOk = false;
        	setOKBtnState();
        } else {
        	this.verticationMsgImg.setImageResource(R.drawable.register_right);
            this.verticationIsOk = true;
            setOKBtnState();
        }
    }
    
    /**
     * Changes only the background to signal readiness; onClick repeats the checks, so the button
     * is never disabled.
     */
    private void setOKBtnState() {
        if (mobileNumIsOk && verticationIsOk) {
        	this.updateMobileBtn.setBackgroundResource(R.drawable.login_btn_62);
        } else {
        	this.updateMobileBtn.setBackgroundResource(R.drawable.register_off);
        }
    }
    
    /**
     * Unlike the natural end of the countdown, this leaves showValidTime visible with empty text.
     */
    private void ResetSendCodeBtnState() {
    	this.sendCodeBtn.setBackgroundResource(R.drawable.resend_enable);
		this.sendCodeBtn.setEnabled(true);
		this.showValidTime.setText("");
		stopTimeService();
	}
    
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Validation runs when focus leaves a field, not when it arrives.
		if (!hasFocus) {
			switch (v.getId()) {
	        case R.id.modify_mobile_number:
	            checkMobileNumber();
	            break;
	        case R.id.vertication_code:
	            checkVertication();
	            break;
	        default:
	        	break;
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		// Shuts down the executor so no more ticks reach baseHandle after the activity is gone.
		stopTimeService();
		super.onDestroy();
	}

	@Override
	public boolean isInitImageCache() {
		return false;
	}
}

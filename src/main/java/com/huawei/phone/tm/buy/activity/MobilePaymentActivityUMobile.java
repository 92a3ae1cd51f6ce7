/*
 * Runs a phone-number payment screen. The user enters a number, requests an SMS verification code,
 * types the code, and then submits a payment to a SOAP web service. Purchase details come from the
 * launching Intent and account values come from the application context. The mobileEnable and
 * verEnable flags are shared by the field listeners, the button styling and the pay guard. Code
 * requests go through the login provider, whose replies and one-second countdown ticks are handled
 * by myHandler. Payment runs synchronously in UmobileSubscribe, responseAction checks the SHA-1
 * response signature, and on success startplay updates local subscription state and broadcasts the
 * change.
 */
package com.huawei.phone.tm.buy.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.r5.querycontent.OsesSubscribeResp;
import com.huawei.ott.tm.facade.entity.content.NamedParameter;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.utils.AddmindUtils;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DialogOnClick;
import com.huawei.ott.tm.utils.DigiErrorcode;
import com.huawei.ott.tm.utils.ErrorCodeUtil;
import com.huawei.ott.tm.utils.HeartBitServiceUtils;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.so.OTTCache;
import com.huawei.uicommon.tm.util.HandlerUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Acts as its own click listener for the send-code, pay, cancel and back controls, and onClick
 * tells them apart by view identity.
 */
public class MobilePaymentActivityUMobile extends BaseActivity implements
		View.OnClickListener {
		
	private EditText mobileEditText;
	private EditText verticationEditText;
	
	private ImageView mChkMobileNumImg;
	private ImageView mChkVercodeImg;
	
	private TextView backTextView;
	private Button cancleButton;
	private Button button;
	private Button payButton;
	
	/**
	 * Validation results for the number and the code. Both must be true before UmobileSubscribe
	 * sends a payment, and any edit to a field resets its flag to false.
	 */
	private boolean mobileEnable = false;
	private boolean verEnable = false;
	
	private ArrayList<PriceObject> pricebjects;
	private String paymentTypeId;
    private String subPaymentId;
	private String contentId;
	private String merchantTranId;
	private String autorenew;
	private String price;
	
	private boolean isLive;
	/**
	 * Debounce window in milliseconds for onClick.
	 */
	private static final long CLICK_TIME = 800;
	/**
	 * Starting at -1 makes the first tap always pass the debounce check.
	 */
	private long preTimeStamp = -1;
	
	private String mStrMobileNum;
	private String PortNo[];
	
	private WaitView mwaitView;
	private Handler mFatherHandler;
	
	private Product mProduct;
	
	private boolean isFromMore;
	private BuySuccessDialog dialog;
	/**
	 * Records that the soft keyboard was seen open, so the focused field is validated once when it
	 * closes.
	 */
	private boolean isShow = false;
	
	private TextView mvalidTimeText;
	/**
	 * Countdown length in seconds for the current code, set by the 945 and 946 replies in
	 * myHandler.
	 */
	private int mtime;
	/**
	 * Ticks counted since the countdown started, advanced once per 30000 message.
	 */
	private int mtimeCount;
	
	/**
	 * Uppercase hex digits indexed by appendHex.
	 */
	private static final String HEX = "0123456789ABCDEF";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_payment_umobile);
        // Lifts the main-thread network restriction so that the blocking SOAP call in
        // UmobileSubscribe, started from onClick on the UI thread, is not rejected by StrictMode.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Paired with removeActivity in onDestroy.
        addActivity(this);
        initView();
        initData();
        // Must follow initView because the listeners attach to the views found there.
        initListener();
    }
    
    private LinearLayout activityRootView;
    
    private void initView() {
    	// Progress popup shown by UmobileSubscribe and dismissed by both handlers and by
    	// responseAction.
    	mwaitView = new WaitView(this, true, R.layout.wait_pop,R.style.login_style,R.string.net_not_connected);
    
    	mobileEditText = (EditText) findViewById(R.id.registeration_mobile_number);
    	verticationEditText = (EditText) findViewById(R.id.reg_vertication_code_edt);
    	
    	mChkMobileNumImg = (ImageView) findViewById(R.id.reg_mobilenum_checkout_img);
    	mChkVercodeImg = (ImageView) findViewById(R.id.reg_vercode_checkout_img);
    	mvalidTimeText = (TextView) findViewById(R.id.reg_validTime_text);
    	
        backTextView = (TextView) findViewById(R.id.back_btn);
        cancleButton = (Button) findViewById(R.id.cancle);
        button = (Button) findViewById(R.id.reg_send_code_btn);
        payButton = (Button) findViewById(R.id.pay_button);
        
        button.setOnClickListener(this);
        payButton.setOnClickListener(this);
        cancleButton.setOnClickListener(this);
        backTextView.setOnClickListener(this);
        
        activityRootView = (LinearLayout) findViewById(R.id.main);
        // Closing the keyboard does not move focus, so the focus listeners would not fire; this
        // listener validates the focused field when the keyboard goes away.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A large height difference means the soft keyboard is showing
                int heightDiff = (activityRootView.getRootView().getHeight()-activityRootView.getHeight());
                // For example, a root view of 1920 px and content of 1100 px give a difference of
                // 820, which counts as the keyboard being open.
                if (heightDiff > 100) { 
                	isShow = true;
                } else {
                	if (isShow) {
                		checkFocesText();
                		isShow = false;
                	}
                }
            }
        });
        
    }
    
    /**
     * Validates whichever input still holds focus; when neither does, nothing changes.
     */
    private void checkFocesText() {
   		if (mobileEditText.hasFocus())
   			checkMobile();
   		if (verticationEditText.hasFocus())
	   		checkVerCode();
    }
    
	private LoginServiceProviderR5 mLoginSProviderNew;
	private String subscriName;
	private String AccLoginName;
	private String AccEmail;
	private String AccUserID;
	private String SessionID;
	private String EPGURL;
	private Config mConfig;
	/**
	 * The what-code of countdown tick messages, matched by case 30000 in myHandler.
	 */
	final private int msgrefershtext = 30000;
	private TvServiceProviderR5 mTvServiceProvider;
    private void initData() {
    	mFatherHandler = HandlerUtil.getHandlerInstance().getHandler();
    	// Replies from the TV service provider are delivered to mHandler.
    	mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mHandler);
        isFromMore = getIntent().getBooleanExtra("isFromMore", false);
        // startplay and UmobileSubscribe call methods on mProduct without a null check, so the
        // launching Intent must supply it.
        mProduct = (Product) getIntent().getSerializableExtra("mProduct");
        subPaymentId = getIntent().getStringExtra("sub_select_paymentId");
        paymentTypeId = getIntent().getStringExtra("select_paymentId");
        contentId = getIntent().getStringExtra("content_id");
        // Raw cast, so the extra must be an ArrayList of PriceObject or absent, in which case the
        // field is null.
        pricebjects = (ArrayList) getIntent().getSerializableExtra("PriceObject");
        isLive = getIntent().getBooleanExtra("isLive", false);
        merchantTranId = getIntent().getStringExtra("merchantTranId");
        price = getIntent().getStringExtra("price");
        
    	autorenew = getIntent().getStringExtra("autorenew");
    	
    	mConfig = ConfigDataUtil.getInstance().getConfig();
        subscriName = MyApplication.getContext().getSubscriId();
        AccLoginName = MyApplication.getContext().getAccountLoginName();
        AccEmail = MyApplication.getContext().getEmail();
        AccUserID = MyApplication.getContext().getCurrentProfileId();
        SessionID = MyApplication.getContext().getSessonID();
        EPGURL = SharedPreferenceUtil.getEpgUrl();
        // UmobileSubscribe reads PortNo[2], so the EPG URL needs at least two colons.
        PortNo = EPGURL.split(":");
        
        // Replies from the login provider, for the expiry time and for SMS sending, arrive at
        // myHandler.
        mLoginSProviderNew  = R5C03ServiceFactory
        .createLoginServiceProvider(myHandler);
    }
    
    /**
     * The dialog cannot be cancelled, so its button, which runs startplay, is the only way out.
     */
    private void showDialog() {
    	dialog = new BuySuccessDialog(this, R.style.login_style);
    	dialog.setCancelable(false);
    	dialog.setClick(new DialogOnClick() {
			@Override
			public void DialogCilick() {
				dialog.dismiss();
				startplay();
			}
    	});
    	dialog.show();
    }
    
    /**
     * Handles subscription results: 0 means success, -101 means timeout, and other values are
     * error codes.
     */
    @SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
    	
    	@Override
    	public void handleMessage(android.os.Message msg) {
    		// Only the default branch uses this lookup. Map.get gives null for a code with no
    		// entry.
    		Map<String, String> errorCodeMap = ErrorCodeUtil.getInstance().getErrorMapFromFile().getSubscribeMap();
    		int errorcodeint = msg.what;
    		String errorcode = errorCodeMap.get(String.valueOf(errorcodeint));
    		mwaitView.dismiss();
    		// For a real error, an originCode carried in the response takes precedence over the
    		// switch below.
    		if (errorcodeint != 0 && errorcodeint != -101) {
	    		String errorCode = getOriginInfo(msg);
	    		if (errorCode != null) {
	    			String errorstr = getErrorString(errorCode);
	        		DialogUtil.createPromptDialog(MobilePaymentActivityUMobile.this, errorstr)
	        				.show();
	    			return;
	    		}
    		}
    		// These codes show fixed display codes. Any other code shows the text looked up in
    		// errorCodeMap.
    		switch (errorcodeint) {
    		case 0:
    			showDialog();
    			return;
    		case -101:
    			Toast.makeText(MobilePaymentActivityUMobile.this, getResources().getString(R.string.time_out_hesa), Toast.LENGTH_LONG).show();
    			return;
    		case 117637888: 
    			// onClickOkListener still runs startplay when this dialog is confirmed.
    			DialogUtil.createNoDisplayErrorCodeDialog(MobilePaymentActivityUMobile.this, "301206", onClickOkListener).show();
    			return;
    		case 85983299:
    			DialogUtil.createUserTypeDialog(MobilePaymentActivityUMobile.this,
    					true, "301216", R.string.errorcode_oldtm_301216,
    					R.string.errorcode_hesa_301216).show();
    			return;
    		case 85983633:
    			DialogUtil.createLocalCheckNODisplarErrDialog(MobilePaymentActivityUMobile.this, "301223").show();
    			return;
    		case 85983572:
    			DialogUtil.createLocalCheckNODisplarErrDialog(MobilePaymentActivityUMobile.this, "301222").show();
    			return;
    		case 85983451:
    			DialogUtil.createUserTypeDialog(MobilePaymentActivityUMobile.this,
    					true, "301218", R.string.errorcode_oldtm_301216,
    					R.string.errorcode_hesa_301216).show();
    			return;
    		case 117637892: 
    			DialogUtil.createLocalCheckNODisplarErrDialog(MobilePaymentActivityUMobile.this, "301219").show();
    			return;
    		case 67242120:
    			DialogUtil.createLocalCheckNODisplarErrDialog(MobilePaymentActivityUMobile.this, "301209").show();
    			return;
    		default :
				DialogUtil.createUserTypeDialog(MobilePaymentActivityUMobile.this,
						true, errorcode).show();
				return;
    		}
    	}
    };
    
    /**
     * Returns the value of the first originInfo entry keyed "originCode". It returns null when the
     * message, the response, the list or that key is missing. msg.obj must be an OsesSubscribeResp
     * or null, otherwise the cast throws.
     */
    private String getOriginInfo(Message msg) {
    	if (msg != null) {
    		OsesSubscribeResp mSubscribeResp = (OsesSubscribeResp) msg.obj;
			if (mSubscribeResp != null) {
				List<NamedParameter> originInfo = mSubscribeResp.getOriginInfo();
				if (originInfo != null) {
					for (NamedParameter namedParameter : originInfo) {
						if ("originCode".equals(namedParameter.getKey())) {
							return namedParameter.getValue();
						}
					}
				}
			}
		}
		return null;
    }
    
    /**
     * Falls back to the generic digierror string when the code has no mapping or maps to empty
     * text.
     */
    private String getErrorString(String errorCode) {
    	String errorStr = DigiErrorcode.map.get(errorCode);
    	if (TextUtils.isEmpty(errorStr)) {
    		errorStr = getResources().getString(R.string.digierror);
    	}
    	return errorStr;
    }
    
    
    /**
     * Sets the send-code button's enabled state and matching background together.
     */
    private void verButtonEnable(boolean canable) {
    	if (canable) {
    		button.setEnabled(true);
    		button.setBackgroundResource(R.drawable.send_code);
    	} else {
    		button.setEnabled(false);
    		button.setBackgroundResource(R.drawable.resend_code_disable);
    	}
    }
    
    /**
     * Changes only the background; the pay button stays clickable, and UmobileSubscribe rechecks
     * the flags and shows a toast.
     */
    private void payButtonEnable(boolean mobile, boolean ver) {
    	if (mobile && ver) {
    		payButton.setBackgroundResource(R.drawable.login_btn_62);
    	} else {
    		payButton.setBackgroundResource(R.drawable.login_btn_disable_62);
    	}
    }
    
    /**
     * Accepts exactly 10 or 11 digits starting with 0: "0123456789" passes, "1234567890" fails on
     * the leading digit, and "012345678" fails on length. It also stores mStrMobileNum for SendSMS
     * and the payment request.
     */
    private void checkMobile( ) {
    	mStrMobileNum = mobileEditText.getText().toString();
    	if(mStrMobileNum.length()==10 || mStrMobileNum.length()==11){
    		if (mStrMobileNum.matches("[0-9]*") && mStrMobileNum.startsWith("0") && mStrMobileNum.length() != 0) {
				mobileEnable = true;
				verButtonEnable(mobileEnable);
				payButtonEnable(mobileEnable, verEnable);
				mChkMobileNumImg.setImageResource(R.drawable.register_right);
	    	} 
			else {
				mChkMobileNumImg.setImageResource(R.drawable.register_wrong);
				mobileEnable = false;
				verButtonEnable(mobileEnable);
				payButtonEnable(mobileEnable, verEnable);
			}
    	}else{
    		mChkMobileNumImg.setImageResource(R.drawable.register_wrong);
			mobileEnable = false;
			verButtonEnable(mobileEnable);
			payButtonEnable(mobileEnable, verEnable);
    	}
    }
    
    
    private String mStrVerCode;
    
    /**
     * Checks only length, not content: "12345" fails, while "123456" or "abcdefg" pass.
     */
    private void checkVerCode() {
    	mStrVerCode = verticationEditText.getText().toString();
    	if (6 > mStrVerCode.length()) {
    		mChkVercodeImg.setImageResource(R.drawable.register_wrong);
    		verEnable = false;
    		payButtonEnable(mobileEnable, verEnable);
    	} else {
    		mChkVercodeImg.setImageResource(R.drawable.register_right);
    		verEnable = true;
    		payButtonEnable(mobileEnable, verEnable);
    	}
    }
    
    private void initListener() {
    	mobileEditText.setOnFocusChangeListener( new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus){
					checkMobile();
				}
			}
		});
    	
    	// Any edit invalidates the number until it is checked again on focus loss or keyboard
    	// close, and it disables sending a code meanwhile.
    	mobileEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mobileEnable = false;
				button.setEnabled(false);
				button.setBackgroundResource(R.drawable.resend_code_disable);
				mChkMobileNumImg.setImageResource(R.drawable.transparent);
				payButton.setBackgroundResource(R.drawable.login_btn_disable_62);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
        });
    	
    	verticationEditText.setOnFocusChangeListener( new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus){
					checkVerCode();
				}
			}
		});
    	
    	// Any edit invalidates the code until it is checked again, which keeps the pay button
    	// looking disabled.
    	verticationEditText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				verEnable = false;
				mChkVercodeImg.setImageResource(R.drawable.transparent);
				payButton.setBackgroundResource(R.drawable.login_btn_disable_62);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Remove the first CJK character typed into the code field
				if (s.length() > 0) {
					int i=0;
					int count=s.length();
					for(i=0;i<count;i++){
						char c=s.charAt(i);
						if(checkCnChar(c)){
							// Deleting from s calls this watcher again, which removes the next
							// such character, so one removal per call covers the whole text.
							s.delete(i, i+1);
							return;
						}
					}
				}
			}
		});
    }
    
    /**
     * Matches the CJK Unified Ideographs range 4E00–9FA5 and the CJK Compatibility Ideographs
     * range F900–FA2D.
     */
    private boolean checkCnChar( char oneChar ) {
    	return (oneChar >= 0x4E00 && oneChar <= 0x9FA5) ||
    			(oneChar >= 0xF900 && oneChar <= 0xFA2D);
    }
	@Override
	public boolean isInitImageCache() {
		return false;
	}
	
	@Override
    public void onClick(View v) {
    	// Ignored taps also move the timestamp, so taps at 0, 500 and 1100 ms leave only the first
    	// handled, because each gap is under 800.
    	if (System.currentTimeMillis() - preTimeStamp < CLICK_TIME) {
    		preTimeStamp = System.currentTimeMillis();
    		return;
    	}
    	preTimeStamp = System.currentTimeMillis();
    	if (v == button) {
        	// myHandler's 945 and 946 branches then send the SMS with the resulting expiry and
        	// start the countdown.
        	mLoginSProviderNew.GetValidTime("VerifyCodeExpireTime", "2");
        } 
        else if (v == cancleButton || v == backTextView) {
        	finish();
        } else if(v == payButton) {
        	UmobileSubscribe();
        }
    }
	
	/**
	 * Post-payment step. payOk is true for non-live purchases, and for live type "0" when there is
	 * no price list or the list contains contentId. Only then is 1997 sent to the parent handler.
	 * The change broadcast and gotohome happen in every case.
	 */
	private void startplay() {
    	boolean payOk = false;
        if (!isFromMore) {
	    	if (!isLive) {
	    		payOk = true;
	    		if ("1".equals(mProduct.getStrType())) {
	    			addmindUtils = new AddmindUtils(mProduct, MobilePaymentActivityUMobile.this, getResources().getString(R.string.min_hour), contentId);
	    			addmindUtils.addmind();
	    		}
	    	}
	    	if (isLive) {
	    		if ("0".equals(mProduct.getStrType())) {
	    			if (pricebjects == null) {
	    				payOk = true;
	    				SQLiteUtils.getInstance().updateSubscribedByChannelID(this, 1,
	    						contentId);
	    			} else {
	    				// Every listed channel is marked subscribed, not only the matching one,
	    				// and payOk becomes true if any entry matches contentId.
	    				for (PriceObject object : pricebjects) {
	    					if (contentId.equals(object
	    							.getContentid())) {
	    						payOk = true;
	    					}
	    					SQLiteUtils.getInstance().updateSubscribedByChannelID(this, 1,
	    							object.getContentid());
	    				}
	    			}	 			
	    			// The heartbeat starts only for live type "0" purchases.
	    			HeartBitServiceUtils.startHeart();
	    		} 
	    	}
        }
		if (!isFromMore && payOk) {
			Message runbackmsg = mFatherHandler.obtainMessage();
			runbackmsg.what = 1997;
			mFatherHandler.sendMessage(runbackmsg);
		}
		// Receivers get the price objects and the product's content id as fatherId.
		Intent intent = new Intent("com.huawei.ott.tm.changesubscribe");
		intent.putExtra("PriceObject", pricebjects);
		intent.putExtra("fatherId", mProduct.getStrContentid());
		sendBroadcast(intent);
		gotohome();
    }
	private AddmindUtils addmindUtils;
	/**
	 * Interrupting the countdown thread ends its sleep and its loop, so no ticks are posted after
	 * the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mValidTimeThread != null) {
			mValidTimeThread.interrupt();
			mValidTimeThread = null;
		}
		removeActivity(this);
	}
	
	/**
	 * 验证码计时器显示类
	 */
	private int isRun;
	
	private Time_Ver_Thread mValidTimeThread;
	
	/**
	 * Posts one 30000 message per second, up to isRun times. isRun lives in the outer instance, so
	 * endValidTime can stop the loop by setting it to -1. Each message carries the thread itself
	 * so that myHandler can drop ticks from a replaced thread.
	 */
	private class Time_Ver_Thread extends Thread {
		public void settimes(int times) {
			isRun = times;
		}

		@Override
		public void run() {
			for (int i = 0; i < isRun; i++) {
				try {
					Thread.sleep(1000);
					Message message = new Message();
					message.what = msgrefershtext;
					message.obj = this;
					myHandler.sendMessage(message);
				} catch (InterruptedException e) {
					// An interrupt from startValidTime or onDestroy ends the thread here.
					return;
				} catch (Exception e) {
					Logger.e(e.toString());
				}
			}
		}
	}
	
	private void gotohome() {
		removeAllDialog();
		OTTCache.native_do_clean_cache();
	}
	/**
	 * Used by the dialog for result 117637888 in mHandler, so confirming it still proceeds to
	 * startplay.
	 */
	private DialogInterface.OnClickListener onClickOkListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
				startplay();
		}
	};
	/**
	 * Handles login provider replies and countdown ticks on the main thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case -101:
				dismissWaitView();
				Toast.makeText(MobilePaymentActivityUMobile.this, getResources().getString(R.string.time_out_hesa), Toast.LENGTH_LONG).show();
				break;
			case 932:
				dismissWaitView();
				break;
			// A failed SMS send sets the count to mtime, so the next tick reaches the limit and
			// calls endValidTime. It also re-enables the send button and number field and shows
			// error 309103.
			case 933:
			case 934:
			case 935:
			case 949:
				dismissWaitView();
				mtimeCount = mtime;
				setViewStateSendSMSfail();
				DialogUtil.createLocalCheckErrDialog(MobilePaymentActivityUMobile.this,
						"309103",false).show();
				break;
			case 30000:
				// Ignores ticks from a thread that startValidTime has replaced.
				if (msg.obj != mValidTimeThread) {
					break;
				}
				// With mtime 60, the first tick shows "(59s)", and the 60th tick reaches 60 and
				// calls endValidTime.
				mtimeCount = mtimeCount + 1;
				if (mtimeCount < mtime) {
					mvalidTimeText.setText("(" + String.valueOf(mtime - mtimeCount) + "s)");
				}
				if (mtimeCount >= mtime) {
					endValidTime();
				}
				break;
			case 945:
				String mStrValidtime = (String) msg.obj;
				// msg.obj must be an integer string, otherwise parseInt throws. Unlike the 946
				// branch, this value is not passed through getTime.
				mtime = Integer.parseInt(mStrValidtime);
				mLoginSProviderNew.SendSMS(subscriName,
						mStrMobileNum, mtime, 4);
				startValidTime();
				break;
			case 946:
				String mValidtimestr;
				// Uses the configured timeout, or 180 without a config, and clamps it with
				// getTime.
				if (mConfig != null) {
					mValidtimestr = mConfig.getMsgOutTime();
				} else {
					mValidtimestr = "180";
				}
				
				mtime = Integer.parseInt(mValidtimestr);
				getTime();
				mLoginSProviderNew.SendSMS(subscriName,
						mStrMobileNum, mtime, 4);
				startValidTime();
				break;
			default:
				dismissWaitView();
				break;
			}
		}
	};
	
	/**
	 * 设置时间
	 */
	private void getTime() {
		// Values outside 20–300 become 180: 10 becomes 180, while 300 is kept.
		if (mtime < 20 || mtime > 300) {
			mtime = 180;
		} 
	}
	
	private void dismissWaitView() {
		if (mwaitView.isShowing()) {
			mwaitView.dismiss();
		}
	}
	
	/**
	 * Lets the user edit the number and request a code again after a failed send.
	 */
	private void setViewStateSendSMSfail() {
		button.setEnabled(true);
		mobileEditText.setEnabled(true);
		button.setBackgroundResource(R.drawable.resend_enable);
	}
	
	/**
	 * Rechecks both validation flags, then builds and sends the payment request on the calling
	 * thread. That is the UI thread here, so the screen blocks until the call returns or fails.
	 */
	private void UmobileSubscribe() {
		if (!mobileEnable) {
			Toast.makeText(this, R.string.mobile_error, Toast.LENGTH_LONG).show();
		} else if (!verEnable) {
			Toast.makeText(this, R.string.ver_error, Toast.LENGTH_LONG).show();
		} else {
			mwaitView.showWaitPop();
			String MerchantID = "YOUR_MERCHANT_ID";
			String M_PaymentMode = "50";
			String M_SubPaymentType = "2100";
			String M_GSTCode = "SR";
			String MERCHANT_PWD = "YOUR_MERCHANT_PASSWORD";
			String M_TXNID = merchantTranId;
			// Signature input has the form "##id##password##price##txnid##". For price "10.00" and
			// transaction "T1", the last two fields read "##10.00##T1##".
			String Signaturess = "##" + MerchantID + "##" + MERCHANT_PWD + "##" +  price + "##" + M_TXNID + "##";

			String NAMESPACE = "https://payment-gateway.example/";
			String URL = "https://payment-gateway.example/WebService/MIG_Service.asmx?WSDL";
			String SOAPACTION = "https://payment-gateway.example/SendPaymentTransaction";
			String METHODNAME = "SendPaymentTransaction";

			SoapObject SendPaymentTransaction = new SoapObject(NAMESPACE,METHODNAME);
			
			SoapObject MIGPayDetailsRequest = new SoapObject(NAMESPACE,"MIGPayDetailsRequest");
			MIGPayDetailsRequest.addProperty("MerchantID", MerchantID);
			MIGPayDetailsRequest.addProperty("Signature", SHA1(Signaturess)+"");
			// Concatenating with an empty string sends the text "null" for a null field instead of
			// leaving it out.
			MIGPayDetailsRequest.addProperty("M_TXNID", merchantTranId+"");
			MIGPayDetailsRequest.addProperty("M_PaymentMode", M_PaymentMode);
			MIGPayDetailsRequest.addProperty("M_ProductID", mProduct.getStrId()+"");
			MIGPayDetailsRequest.addProperty("M_Price", price+"");
			MIGPayDetailsRequest.addProperty("M_AutoRenew", autorenew);
			MIGPayDetailsRequest.addProperty("M_subPaymentType", M_SubPaymentType);
			MIGPayDetailsRequest.addProperty("M_UserID", AccUserID+"");
			MIGPayDetailsRequest.addProperty("M_GSTCode", M_GSTCode);
			MIGPayDetailsRequest.addProperty("M_MobileNum", mStrMobileNum+"");
			MIGPayDetailsRequest.addProperty("M_SessionID", SessionID+"");
			MIGPayDetailsRequest.addProperty("M_PriceObjectID",mProduct.getStrPriceObjectId()+"");
			MIGPayDetailsRequest.addProperty("M_PriceObjectType",mProduct.getStrPriceObjectType()+"");
	    	MIGPayDetailsRequest.addProperty("M_ContentID",mProduct.getStrContentid()+"");
	    	MIGPayDetailsRequest.addProperty("M_VideoType",mProduct.getContenttype()+"");
	    	MIGPayDetailsRequest.addProperty("M_PortID",PortNo[2]+"");
	    	// Only these three product ids send the M_PriceObjects list, and only when it has
	    	// entries. pricebjects must be non-null for them.
	    	if(mProduct.getStrId().equals("HESA2010") || mProduct.getStrId().equals("HESA2009") || mProduct.getStrId().equals("HESA2001"))
	    	{
		    	SoapObject sub = new SoapObject(NAMESPACE,"M_PriceObjects");
				if (pricebjects.size() > 0)
				{
					for (int i=0; i<pricebjects.size(); i++) {
						SoapObject sub1 = new SoapObject(NAMESPACE,"M_PriceObject");
						sub1.addProperty("Id",pricebjects.get(i).getmStrId());
						sub1.addProperty("ProductType",pricebjects.get(i).getmStrType());
						sub1.addProperty("Name",pricebjects.get(i).getmStrName());
						sub1.addProperty("ContentID",pricebjects.get(i).getContentid());
						sub1.addProperty("ContentType",pricebjects.get(i).getContenttype());
						sub.addSoapObject(sub1);
					}
					MIGPayDetailsRequest.addSoapObject(sub);
				}
	    	}
			SendPaymentTransaction.addSoapObject(MIGPayDetailsRequest);
			
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// .NET-style encoding with implicit types and no prefix adornments, as set up by
			// ksoap2.
			envelope.dotNet = true;
			envelope.implicitTypes = true;      
			envelope.setAddAdornments(false);     
			envelope.encodingStyle = "utf-8"; 
			envelope.setOutputSoapObject(SendPaymentTransaction);
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
			androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");
			try {
				androidHttpTransport.debug=true;
				// Blocks until the service answers. Any exception, including a timeout or a cast
				// failure on the response, is logged and not rethrown.
				androidHttpTransport.call(SOAPACTION, envelope);
				Log.e(TAG,"respond envelope trace = "+ androidHttpTransport.responseDump);
				SoapObject bodyIn = (SoapObject) envelope.bodyIn; 
				SoapObject result = (SoapObject)envelope.bodyIn; 
		      for (int i = 0; i < result.getPropertyCount(); i++) 
		      {
		    	 SoapObject response = (SoapObject) result.getProperty(0);
		         Log.e(TAG,"response trace = "+ response.toString());
		         String ResponseCode="",ResponseMessage="",Signature="";
		         if(response.hasProperty("Signature")){
		        	 Signature=response.getProperty("Signature").toString();
		         }
		         if(response.hasProperty("ResponseCode")){
		        	 ResponseCode=response.getProperty("ResponseCode").toString();
		         }
		         if(response.hasProperty("ResponseMessage")){
		        	 ResponseMessage=response.getProperty("ResponseMessage").toString();
		         }
		         // Hands the response fields to responseAction along with the merchant values
		         // needed to check the signature.
		         responseAction(Signature,MerchantID,merchantTranId,ResponseCode,ResponseMessage,MERCHANT_PWD);
		      }
		      
			} catch (Exception e) {
			    Log.e(TAG,"ResponseCode ex trace = "+ e);
			}
		}
		
	}
	
	
	/**
	 * Recomputes the signature over ResponseCode and does nothing if it differs from the one
	 * received. On a match, "0" shows the success dialog leading to startplay, 101–115 show a
	 * generic error, 116–118 show the server's message, and any other code goes straight to
	 * gotohome.
	 */
	public void responseAction(String Signature,String MerchantID,String M_TXNID,String ResponseCode,String ResponseMessage,String MERCHANT_PWD) {
		String Signaturess = "##" + MerchantID + "##" + MERCHANT_PWD + "##" + ResponseCode + "##" + M_TXNID + "##";
		String SignatureResult=SHA1(Signaturess);
		String SUCCESSMESSAGE = "Transaction Successful!\nEnjoy watching ExampleTV!";
		// Only act on responses whose signature matches
		if (SignatureResult.equals(Signature)) {
			Log.e(TAG,"ResponseCode 2 trace = "+ ResponseCode+"-"+ResponseMessage);
			switch (ResponseCode) {
				case "0":
					mwaitView.dismiss();
					DialogUtil.createPromptDialog(MobilePaymentActivityUMobile.this, R.string.notification, SUCCESSMESSAGE, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							startplay();
						}
					}).show();
					break;
				case "101":
				case "102":
				case "103":
				case "104":
				case "105":
				case "106":
				case "107":
				case "108":
				case "109":
				case "110":
				case "111":
				case "112":
				case "113":
				case "114":
				case "115":
					mwaitView.dismiss();
					DialogUtil.createPromptDialog(MobilePaymentActivityUMobile.this, R.string.notification, R.string.normal_error, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							gotohome();
						}
					}).show();
					break;
				case "116":
				case "117":
				case "118":
					mwaitView.dismiss();
					DialogUtil.createPromptDialog(MobilePaymentActivityUMobile.this, R.string.notification, ResponseMessage, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							gotohome();
						}
					}).show();
					break;
				default:
					mwaitView.dismiss();
					gotohome();
					break;
			}
		}
	}
	
	/**
	 * Returns the 20-byte SHA-1 digest as 40 uppercase hex characters, or null if the algorithm or
	 * encoding is unavailable.
	 */
	public static String SHA1(String text) {
        try {
            MessageDigest md;
            md = MessageDigest.getInstance("SHA-1");
            md.update(text.getBytes("UTF-8"), 0, text.length());
            byte[] sha1hash = md.digest();
            return toHex(sha1hash);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
	
	/**
	 * Returns "" for null, otherwise two characters per byte.
	 */
	public static String toHex(byte[] buf) {
		if (buf == null) return "";
		int l = buf.length;
		StringBuffer result = new StringBuffer(l*2);
		for (int i=0; i<buf.length; i++)
			appendHex(result, buf[i]);
		return result.toString();
	}

	private static void appendHex(StringBuffer sb, byte b) {
		// Masks both nibbles so sign extension does not matter: byte -1 gives 15 and 15, which is
		// "FF", and 0x3C gives "3C".
		sb.append(HEX.charAt((b>>4)&0x0f)).append(HEX.charAt(b&0x0f));
	}
	
	/**
	 * 开始计时
	 */
	private void startValidTime() {
		// Shows the full time, locks the send button and number field, and resets the tick count
		// before any tick can arrive.
		mvalidTimeText.setText("(" + String.valueOf(mtime) + "s)");
		button.setBackgroundResource(R.drawable.resend_code);
		button.setEnabled(false);
		mobileEditText.setEnabled(false);
		mtimeCount = 0;
		if (mValidTimeThread != null) {
			mValidTimeThread.interrupt();
		}
		Time_Ver_Thread thValidTimethread = new Time_Ver_Thread();
		// Stored before start so the first tick's identity check in myHandler already matches this
		// thread.
		mValidTimeThread = thValidTimethread;
		thValidTimethread.settimes(mtime);
		thValidTimethread.start();
	}
	
	/**
	 * 时间到，重新设值
	 */
	private void endValidTime() {
		// Setting isRun to -1 stops the running thread's loop at its next check. The send button
		// and number field become usable again.
		mtimeCount = 0;
		isRun = -1;
		mtime = 0;
		mvalidTimeText.setText("");
		button.setBackgroundResource(R.drawable.resend_enable);
		button.setEnabled(true);
		mobileEditText.setEnabled(true);
	}
    
}

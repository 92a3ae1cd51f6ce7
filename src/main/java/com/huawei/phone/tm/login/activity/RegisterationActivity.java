/*
 * Runs a sign-up form for a phone number passed in the launching intent: the user enters a name,
 * password, confirmation, email and a one-time code, accepts a licence text, and submits a
 * subscriber record. Each field is checked locally when it loses focus or when the soft keyboard
 * closes. Each check sets a boolean flag, and setRegBtnState combines these flags to style the
 * send-code and register buttons. Network calls go through four service providers, each bound to
 * its own Handler, so their replies arrive on the main thread as message codes. Requesting a code
 * first fetches its validity time, then sends the SMS and starts a one-second countdown thread
 * that ticks until resending is allowed again.
 */
package com.huawei.phone.tm.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.component.AbstractSpinerAdapter;
import com.huawei.phone.tm.login.util.LoginDialogUtil;
import com.huawei.phone.tm.login.view.EULAinformationActivity;
import com.huawei.uicommon.tm.util.ErrorCodeStringUtil;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Also implements the spinner item-select callback, though onItemClick does nothing, so the
 * spinner interface has no effect here.
 */
public class RegisterationActivity extends Activity implements AbstractSpinerAdapter.IOnItemSelectListener
{
    /**
     * Minimum gap in milliseconds between two send-code taps that both reach the server; a faster
     * tap only restarts the gap.
     */
    private static final long CLICK_TIME = 800L;
    
    /**
     * Modal progress popup, shown while the licence query or registration is pending and dismissed
     * by most reply handlers.
     */
    private WaitView mwaitView;
    
    private Button mMSendCodeBtn;
    
    /**
     * Name text captured by checkFullNameText; it is sent as the subscriber and customer name and
     * passed to SendSMS.
     */
    private String mMfullname; // UserID
    
    private String mMPassword;
    
    private String mMEmailAdd;
    
    private String mMVerCode;
    
    private EditText mMFullNameEdit;
    
    private EditText mMPasswordEdit;
    
    private EditText mMEmailEdit;

    private EditText mMMobileNumEdit;
    
    private EditText mMVerCodeEdit;
    
    private Button mMRegisterBtn;
    private Button mBackBtn;
    private Button mMRegCancelBtn;
    
    /**
     * Validation flags, each written by the matching check method. setRegBtnState and the register
     * click handler read them. bIsMobileNum starts true because the number comes from the intent
     * and its field is disabled.
     */
    private boolean bIsConPsd;
    private boolean bIsMobileNum;
    
    private boolean bIsName;
    
    private boolean bIsPassword;
    
    private boolean bIsEmail;
    
    private boolean bIsVerCode;
    
    /**
     * True while a code countdown runs; while it is set, setRegBtnState leaves the send-code
     * button alone so validation cannot re-enable it early.
     */
    private boolean bInValTime;
    
    private TextView mMFullNameChkText;
    private LinearLayout mMFullNameChkTextLinear;
    private TextView mMPasswordChkText;
    private LinearLayout mMPasswordChkTextLinear;
    private TextView mMConfirmPsdChkText;
    private LinearLayout mMConfirmPsdChkTextLinear;
    private TextView mMEmailAddChkText;
    private LinearLayout mMEmailAddChkTextLinear;
    private TextView mMVerCodeChkText;
    private LinearLayout mMVerCodeChkTextLinear;
    
    private EditText mMConfirmPsdEdit;
    
    private TextView mMMobileNumChkText;
    
    private ImageView mMImageChkFullName;
    private ImageView mMImageChkPassword;
    private ImageView mMImageChkConPsd;
    private ImageView mMImageChkEmail;
    private ImageView mMImageChkMobileNum;
    private ImageView mMImageChkVerCode;
    
    private String mMPhoneNumber;
    private String mMConPassword;
    
    private CheckBox mMEULACheck;
    /**
     * Loop bound shared with the running ValidTimeThread, which re-reads it on every iteration;
     * endValidTime sets it to -1 so the loop ends at its next check.
     */
    private int mIsRun;
    /**
     * Identity of the current countdown thread. A thread that no longer matches this field stops
     * ticking, so a restarted countdown or onDestroy silences the older thread.
     */
    private volatile ValidTimeThread mValidTimeThread;
    
    /**
     * Remembers that the soft keyboard was seen open, so its closing can be detected once in the
     * layout listener.
     */
    private boolean bIsShow = false;
    
    /**
     * Four providers, each bound to a different Handler in onCreate, so the caller decides which
     * handler gets each reply: licence and email checks, validity time, SMS sending, and
     * subscriber registration.
     */
    private LoginServiceProviderR5 mLoginSProviderNew;
    LoginServiceProviderR5 mLoginSProviderNewGetTime;
    private LoginServiceProviderR5 mLoginSProviderNewSendsms;
    MoreServiceProviderR5 mMoreServiceProviderSProvider;
    private String mAction;

    /**
     * Countdown label showing the seconds left as "(Ns)", and the timestamped line shown after a
     * code request.
     */
    private TextView mMvalidTimeText;
    private TextView mMvalidDateTimeText;
    private LinearLayout mMvalidDateTimeTextLinear;
    /**
     * mMtimeCount counts ticks received and mMtime is the countdown length in seconds; the
     * countdown ends once the count reaches the length.
     */
    private int mMtimeCount;
    private int mMtime;
    private static final int MSG_REFRESH_TEXTVIEW = 10000;
    /**
     * URL of the licence page, built when message 940 arrives; it stays null until then, so the
     * licence link opens with a null extra before that reply.
     */
    private String mEdsurl;
    private String mMEULAId;
    private String mMEULAUrl;
    private String mSubnetId;
    private LinearLayout activityRootView;
    private Subscriber subscriber;
    /**
     * Single reused toast, so a new message replaces the text on screen instead of queueing behind
     * older toasts.
     */
    private Toast mToast = null;
    /**
     * Time of the last send-code tap; -1 lets the first tap through, because any current clock
     * value minus -1 is far above CLICK_TIME.
     */
    private long preTimeStamp = -1;
    Config config;
    Pattern emailPattern = Pattern.compile("^[^@]+@([^@.]+\\.)+[^@.]+$");
    @SuppressLint("HandlerLeak")
    private Handler mHandlerTime = new Handler()
    {
        public void handleMessage(android.os.Message msg)
        {
            switch (msg.what)
            {
                case MSG_REFRESH_TEXTVIEW:
                    // With mMtime 180, the first tick shows "(179s)" and the 180th tick reaches
                    // the limit and ends the countdown. The error branches that set mMtimeCount to
                    // mMtime make the next tick end it at once.
                    mMtimeCount++;
                    if(mMtimeCount < mMtime)
                    {
                    	mMvalidTimeText.setText("("
                                            +String.valueOf(mMtime - mMtimeCount)+"s)");
                    }
                    if (mMtimeCount >= mMtime)
                    {
                    	endValidTime();
                    }
                    break;
                default:
                    break;
            }
            
        }
    };
    Bundle bundle;
    
    private String mLowstrEmailAdd;
    
    @SuppressLint("HandlerLeak")
    private Handler mHandlerTtime = new Handler()
    {
        public void handleMessage(android.os.Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 945:
                    // The reply carries the time as a string; Integer.parseInt throws
                    // NumberFormatException if it is not a decimal integer.
                    String mStrValidtime = (String)msg.obj;
                    mMtime = Integer.parseInt(mStrValidtime);
                    // SendSMS's reply goes to mSendSmsHander, while the countdown starts here
                    // right away without waiting for that reply.
                    mLoginSProviderNewSendsms.SendSMS(mMfullname, mMPhoneNumber, mMtime, 1);
                    startValidTime();
                    break;
                case 946:
                    String mStrValid;
                    // Fallback when no server time is used: take the configured timeout, or 180
                    // seconds with no config.
                    if (config!=null)
                    {
                        mStrValid = config.getMsgOutTime();
                    }
                    else
                    {
                        mStrValid =  "180";
                    }
                    mMtime = Integer.parseInt(mStrValid);
                    // Values outside 20 to 300 seconds fall back to 180; for example, a configured
                    // "10" gives a 180-second countdown.
                    if (mMtime < 20 || mMtime > 300)
                    {
                        mMtime = 180;
                    }
                    mLoginSProviderNewSendsms.SendSMS(mMfullname, mMPhoneNumber, mMtime, 1);
                    startValidTime();
                    break;
                case -101:
                	dismissWaitView();
                    // Re-enabling the button lets the user retry after this reply; the same reply
                    // code is handled identically in all four handlers.
                    mMSendCodeBtn.setEnabled(true);
                    DialogUtil.createUserTypeDialog(RegisterationActivity.this, true, "300299").show();                	
                	break;
                default:
                    break;
            }
        };
    };
    
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 924:
                    // Reply 924 is the only path that sets bIsEmail true for a well-formed
                    // address, because the local check only sends the query.
                    mMEmailAddChkTextLinear.setVisibility(View.GONE);
                    mMImageChkEmail.setImageResource(R.drawable.register_right);
                    bIsEmail = true;
                    setRegBtnState();
                    break;
                case 925:
                    mMEmailAddChkTextLinear.setVisibility(View.VISIBLE);
                    mMImageChkEmail.setImageResource(R.drawable.register_wrong);
                    // Reply 925 marks the email as taken and keeps registration unavailable until
                    // a different address passes.
                    mMEmailAddChkText.setText(getResources().getString(R.string.mobile_register_chk_email_registered));
                    bIsEmail = false;
                    setRegBtnState();
                    break;
                case 8:
                    ErrorCodeStringUtil.ErrorCodeString errCodeString =
                        ErrorCodeStringUtil.getErrCodeString("501108");
                    showMessageToast(errCodeString.getErrDetail() + "(501108)."
                        +errCodeString.getErrResolve());
                    break;
                case 940:
                    dismissWaitView();
                    // The licence id and path are read from shared preferences rather than from
                    // the message, so they must be stored there before this reply is posted.
                    mMEULAUrl = SharedPreferenceUtil.getEULAUrl();
                    mMEULAId = SharedPreferenceUtil.getEULAid();
                    // Joins the EPG base URL from the application context with the stored path to
                    // form the page opened by the licence link.
                    mEdsurl = MyApplication.getContext().getEpgUrl()+mMEULAUrl;
                    break;
                // Replies 941, 943, 944 and 942 all produce the same 501109 toast; 942 differs
                // only in being listed separately.
                case 941:              
                case 943:
                case 944:
                    dismissWaitView();
                    ErrorCodeStringUtil.ErrorCodeString errorCodeString =
                        ErrorCodeStringUtil.getErrCodeString("501109");
                    showMessageToast(errorCodeString.getErrDetail() + "(501109)."
                        +errorCodeString.getErrResolve());
                	break;
                case 942:
                    dismissWaitView();
                    ErrorCodeStringUtil.ErrorCodeString errString =
                        ErrorCodeStringUtil.getErrCodeString("501109");
                    showMessageToast(errString.getErrDetail() + "(501109)."
                        +errString.getErrResolve());
                    break;
                case -101:
                	dismissWaitView();
                    mMSendCodeBtn.setEnabled(true);
                    DialogUtil.createUserTypeDialog(RegisterationActivity.this, true, "300299").show();                	
                	break;
                default:
                    break;
            }
        };
    };
    
    @SuppressLint("HandlerLeak")
    private Handler mSendSmsHander = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 932:
                    dismissWaitView();
                    LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                        RegisterationActivity.this, "501129").show();
                    break;
                case 933:
                	dismissWaitView();
                	// Setting the count to the limit makes the next countdown tick call
                	// endValidTime, so a failed send restores the resend button within about one
                	// second.
                	mMtimeCount = mMtime;
                	LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                            RegisterationActivity.this, "309101").show();
                	break;
                case 934:
                	dismissWaitView();
                	mMtimeCount = mMtime;
                	LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                            RegisterationActivity.this, "309102").show();
                	break;
                case 935:
                case 949:
                	dismissWaitView();
                	mMtimeCount = mMtime;
                	LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                            RegisterationActivity.this, "309103").show();
                	break;
                case -101:
                	dismissWaitView();
                    mMSendCodeBtn.setEnabled(true);
                    DialogUtil.createUserTypeDialog(RegisterationActivity.this, true, "300299").show();                	
                	break;
                default:
                    break;
            }
        };
    };
    
    @SuppressLint("HandlerLeak")
    private Handler registerHander = new Handler()
    {
        public void handleMessage(android.os.Message msg)
        {
            // The wait view opened by the register click is closed before either outcome is shown.
            dismissWaitView();
            if (msg.what == 0)
            {
                // The message embeds the registered phone number in quotes between the resource
                // strings.
                new CustomDialog.Builder(RegisterationActivity.this).setMessage(
                    getString(R.string.register_success_1)+ getString(R.string.register_success_2)
                        + " \"" + mMPhoneNumber + "\"" + getString(R.string.register_success_3)).setTitle(R.string.reg_success_title_text).setPositiveButton(R.string.ok,
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                            // Finishing only from the OK button keeps the user on this screen
                            // until the dialog is acknowledged.
                            RegisterationActivity.this.finish();
                        }
                    }).create().show();
            }
            else
            {
                // Every non-zero code goes through registerhanderMsgMap.
                swtichRegisterhanderMsg(msg);
            }
            
        };
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registeration);
        // May be null; every later use of config checks for that.
        config = ConfigDataUtil.getInstance().getConfig();
        initView();
        mLoginSProviderNewGetTime =
            R5C03ServiceFactory.createLoginServiceProvider(mHandlerTtime);
        mLoginSProviderNew =
            R5C03ServiceFactory.createLoginServiceProvider(mHandler);
        mMoreServiceProviderSProvider =
            R5C03ServiceFactory.createMoreServiceProvider(registerHander);
        mLoginSProviderNewSendsms =
            R5C03ServiceFactory.createLoginServiceProvider(mSendSmsHander);
        initRegisterMsgMap();
        // -65536 is 0xFFFF0000 as a 32-bit ARGB int, which is opaque red, used for all
        // check-message text.
        mRed = -65536;
        bIsName = false;
        bIsPassword = false;
        bIsConPsd = false;
        bIsEmail = false;
        bIsMobileNum = true;
        bInValTime = false;
        mMFullNameChkText.setTextColor(mRed);
        mMPasswordChkText.setTextColor(mRed);
        mMConfirmPsdChkText.setTextColor(mRed);
        mMEmailAddChkText.setTextColor(mRed);
        mMMobileNumChkText.setTextColor(mRed);
        mMVerCodeChkText.setTextColor(mRed);
        
        // The send-code button starts disabled and becomes enabled only when setRegBtnState sees a
        // valid name and no countdown is running.
        mMSendCodeBtn.setEnabled(false);
        mMSendCodeBtn.setBackgroundResource(R.drawable.send_code_disable_big);
        bIsVerCode = false;
        // The subnet id and boss id are read from the config categories; without them the licence
        // query is skipped and mSubnetId stays null for later requests.
        if (null != config && null != config.getCategorys())
        {
            mSubnetId = config.getCategorys().getHesa();
            mBossIDHESA = config.getCategorys().getHesa_bossid();
        }
        if (!TextUtils.isEmpty(mSubnetId))
        {
            // The reply is handled by mHandler (940 and the error codes), which later dismisses
            // the wait view.
            mLoginSProviderNew.QueryEULA(mSubnetId);
        }
        // The intent must carry extras with a "phonenumber" string; getExtras returns null when
        // there are no extras, which would fail at the next line.
        bundle = getIntent().getExtras();
        mMPhoneNumber = bundle.getString("phonenumber");
        mMMobileNumEdit.setText(mMPhoneNumber);
        mMMobileNumEdit.setTextColor(Color.BLACK);
        // The number is fixed for this screen, so its field is shown read-only.
        mMMobileNumEdit.setEnabled(false);
        // The wait view shown in initView stays up only while the licence query is pending; with
        // no query it is closed at once.
        if (!TextUtils.isEmpty(mSubnetId))
        {
            mwaitView.showWaitPop();
        }
        else
        {
            dismissWaitView();
        }
    }
    
    /**
     * Resets the countdown and reopens resending. Setting mIsRun to -1 also ends the running
     * thread's loop at its next check.
     */
    private void endValidTime()
    {
    	mMtimeCount = 0;
    	mMtime = 0;
    	mIsRun = -1;
    	mMvalidTimeText.setText("");
        mMSendCodeBtn.setEnabled(true);
        mMSendCodeBtn.setBackgroundResource(R.drawable.resend_enable);
        bInValTime = false;
    }
    
    /**
     * Starts a countdown of mMtime seconds. Callers must set mMtime first, because it sizes both
     * the label and the thread loop.
     */
    private void startValidTime()
    {
        mMSendCodeBtn.setEnabled(false);
        mMvalidTimeText.setText("("+String.valueOf(mMtime)+"s)");
        mMSendCodeBtn.setBackgroundResource(R.drawable.resend_code_big);
        mMvalidDateTimeTextLinear.setVisibility(View.VISIBLE);
        // The pattern gives text like "5 Mar 2024, 14:02:09", using the default locale for the
        // month name.
        SimpleDateFormat df = new SimpleDateFormat("d MMM yyyy, HH:mm:ss");
        String c =
            "Your code request is successful (" + df.format(Calendar.getInstance().getTime()) + ")";
        SpannableString spannable2 = new SpannableString(c);
        // Offsets 21 to 31 cover exactly "successful" in the fixed prefix. Y is at 0, the space
        // before "successful" is at 20, and "successful" spans 21 to 30, so the span end of 31 is
        // exclusive. Changing the prefix text requires moving these offsets.
        spannable2.setSpan(new ForegroundColorSpan(Color.rgb(34, 139, 34)),
            21,
            31,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mMvalidDateTimeText.setText(spannable2);
        // The count restarts from zero so a resend gets the full time again.
        mMtimeCount = 0;
        ValidTimeThread thValidTimethread = new ValidTimeThread();
        thValidTimethread.settimes(mMtime);
        // Publishing the new thread first makes any older countdown thread fail its identity check
        // and stop.
        mValidTimeThread = thValidTimethread;
        bInValTime = true;
        thValidTimethread.start();
    }
    
    /**
     * Background ticker: sleeps one second per iteration and posts MSG_REFRESH_TEXTVIEW to
     * mHandlerTime. All UI changes happen in the handler on the main thread.
     */
    public class ValidTimeThread extends Thread
    {
        /**
         * Writes the outer mIsRun field rather than a field of this thread, so a later countdown
         * or endValidTime changes the bound of a thread that is already running.
         */
        public void settimes(int times)
        {
            mIsRun = times;
            
        }
        
        public void run()
        {
            // mIsRun is re-read each time round, so setting it to -1 or to a smaller value ends
            // the loop early.
            for (int i = 0; i < mIsRun; i++)
            {
                try
                {
                    Thread.sleep(1000);
                    // A thread replaced by a newer countdown stops without posting further ticks.
                    if (this != mValidTimeThread)
                    {
                        break;
                    }
                    // The message is posted only after the one-second sleep, so the first label
                    // update happens one second after the start.
                    Message message = new Message();
                    message.what = MSG_REFRESH_TEXTVIEW;
                    mHandlerTime.sendMessage(message);
                }
                catch (Exception e)
                {
                }
            }
        }
        
    }
    
    /**
     * Maps non-zero manageSubscriber reply codes to the error codes shown in the dialog; a code
     * missing from the map gives null.
     */
    private HashMap<Integer, String> registerhanderMsgMap;
    
    /**
     * Boss id from the config, copied into the subscriber in initSubData; it stays null when the
     * config has no categories.
     */
    private String mBossIDHESA;
    
    @SuppressLint("UseSparseArrays")
    private void initRegisterMsgMap()
    {
        registerhanderMsgMap = new HashMap<Integer, String>();
        registerhanderMsgMap.put(83886081, "309003");
        registerhanderMsgMap.put(83886082, "309004");
        registerhanderMsgMap.put(85983233, "309005");
        registerhanderMsgMap.put(85983236, "309006");
        registerhanderMsgMap.put(85983465, "309007");
        registerhanderMsgMap.put(85983463, "309008");
        registerhanderMsgMap.put(85983497, "309009");
        registerhanderMsgMap.put(85983498, "309010");
        registerhanderMsgMap.put(85983499, "309011");
        registerhanderMsgMap.put(87097345, "309012");
        registerhanderMsgMap.put(87031811, "309017");
        registerhanderMsgMap.put(85983572, "309018");
        registerhanderMsgMap.put(85983573, "309019");
        registerhanderMsgMap.put(-101, "300299");
    }
    
    /**
     * Looks up the display code for a registration reply and shows it in the local error dialog.
     */
    private void swtichRegisterhanderMsg(Message msg)
    {
        String errorcode = registerhanderMsgMap.get(msg.what);
        LoginDialogUtil.createLocalCheckNODisplayErrDialog(RegisterationActivity.this, errorcode).show();
    }
    
    /**
     * Null-safe because several reply handlers call it.
     */
    private void dismissWaitView()
    {
        if (mwaitView != null)
        {
            mwaitView.dismiss();
        }
    }
    
    /**
     * Reuses one Toast: the first call creates it, and later calls only swap the text before
     * showing it again.
     */
    public void showMessageToast(String msg)
    {
        if (null == mToast)
        {
            mToast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        }
        else
        {
            mToast.setText(msg);
        }
        mToast.show();
    }
    
    /**
     * Same reuse as the string version, but resolves the text from a resource id.
     */
    public void showMessageToast(int msgId)
    {
        if (null == mToast)
        {
            mToast =
                Toast.makeText(this, this.getResources().getString(msgId), Toast.LENGTH_LONG);
        }
        else
        {
            mToast.setText(msgId);
        }
        mToast.show();
    }
    
    /**
     * True for UTF-16 units in the CJK unified ideograph range U+4E00 to U+9FA5 and the
     * compatibility range U+F900 to U+FA2D. Other characters, including surrogate halves, return
     * false.
     */
    private boolean checkChnChar(char oneChar)
    {
        return ((oneChar >= 0x4e00) && (oneChar <= 0x9fa5)) || ((oneChar >= 0xf900) && (oneChar <= 0xfa2d));
    }
    
    /**
     * Validates the name on focus loss and strips CJK ideographs as they are typed.
     */
    private void initFullNameEdit()
    {
        mMFullNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    checkFullNameText();
                }
            }
        });
        mMFullNameEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Any edit clears the previous verdict, so stale error text never sits next to
                // changed input.
                mMFullNameChkTextLinear.setVisibility(View.GONE);
                mMFullNameChkText.setText("");
                mMImageChkFullName.setImageResource(0);
                
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                
            }
            @Override
            public void afterTextChanged(Editable arg0)
            {
                char eachchar;
                int size;
                if (arg0.length() > 0)
                {
                    size = arg0.length();
                    for (int index = 0; index < size; index++)
                    {
                        eachchar = arg0.charAt(index);
                        if (checkChnChar(eachchar))
                        {
                            // Deleting from the Editable inside afterTextChanged fires the watcher
                            // again, so each deletion triggers another scan. Pasted text with
                            // several ideographs is cleaned one character per pass until none is
                            // left.
                            arg0.delete(index, index + 1);
                            return; // 找到汉字就退出不删除了，再加一个汉字也无所谓
                        }
                    }
                }
            }
        });
        
    }
    
    /**
     * Same pattern as the name field: check on focus loss, clear the verdict on each edit, and
     * strip ideographs.
     */
    private void initPasswordEdit()
    {
        mMPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    checkPasswordText();
                }
            }
        });
        mMPasswordEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                mMPasswordChkTextLinear.setVisibility(View.GONE);
                mMPasswordChkText.setText("");
                mMImageChkPassword.setImageResource(0);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }
            @Override
            public void afterTextChanged(Editable arg0)
            {
                char eachchar;
                int size;
                if (arg0.length() > 0)
                {
                    size = arg0.length();
                    for (int index = 0; index < size; index++)
                    {
                        eachchar = arg0.charAt(index);
                        if (checkChnChar(eachchar))
                        {
                            arg0.delete(index, index + 1);
                            return; // 找到汉字就退出不删除了，再加一个汉字也无所谓
                        }
                    }
                }
            }
        });
    }
    
    /**
     * The confirmation field follows the same pattern, but its focus-loss check compares against
     * the current password text.
     */
    private void initConfirmPsdEdit()
    {
        mMConfirmPsdEdit.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    checkConfirmPasswordText();
                }
            }
        });
        mMConfirmPsdEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                mMConfirmPsdChkTextLinear.setVisibility(View.GONE);
                mMConfirmPsdChkText.setText("");
                mMImageChkConPsd.setImageResource(0);
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                
            }
            
            @Override
            public void afterTextChanged(Editable arg0)
            {
                char eachchar;
                int size;
                if (arg0.length() > 0)
                {
                    size = arg0.length();
                    for (int index = 0; index < size; index++)
                    {
                        eachchar = arg0.charAt(index);
                        if (checkChnChar(eachchar))
                        {
                            arg0.delete(index, index + 1);
                            return; // 找到汉字就退出不删除了，再加一个汉字也无所谓
                        }
                    }
                }
            }
        });
    }
    
    /**
     * The email field follows the same pattern; its focus-loss check may send a server query,
     * whose answer arrives later in mHandler.
     */
    private void initEmailEdit()
    {
        mMEmailEdit.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    checkEmailAddText();
                }
            }
        });
        mMEmailEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                mMEmailAddChkTextLinear.setVisibility(View.GONE);
                mMEmailAddChkText.setText("");
                mMImageChkEmail.setImageResource(0);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                
            }
            
            @Override
            public void afterTextChanged(Editable arg0)
            {
                char eachchar;
                int size;
                if (arg0.length() > 0)
                {
                    size = arg0.length();
                    for (int index = 0; index < size; index++)
                    {
                        eachchar = arg0.charAt(index);
                        if (checkChnChar(eachchar))
                        {
                            arg0.delete(index, index + 1);
                            return; // 找到汉字就退出不删除了，再加一个汉字也无所谓
                        }
                    }
                }
            }
        });
    }
    
    /**
     * The listener is empty; the number field is disabled in onCreate.
     */
    private void initMobileNumEdit()
    {
        mMMobileNumEdit.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
            }
        });
        // Register EditText cannot change PhoneNumber. so no need Text change
        // listener.
        
    }
    
    /**
     * The code field has no focus-loss check; it is validated only on register, on keyboard close,
     * or through checkAllText.
     */
    private void initVerCodeEdit()
    {
        mMVerCodeEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Only the icon is cleared here; bIsVerCode keeps its last value until
                // checkVercode runs again.
                mMImageChkVerCode.setImageResource(0);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }
            @Override
            public void afterTextChanged(Editable arg0)
            {
                char eachchar;
                int size;
                if (arg0.length() > 0)
                {
                    size = arg0.length();
                    for (int index = 0; index < size; index++)
                    {
                        eachchar = arg0.charAt(index);
                        if (checkChnChar(eachchar))
                        {
                            arg0.delete(index, index + 1);
                            return; // 找到汉字就退出不删除了，再加一个汉字也无所谓
                        }
                    }
                }
            }
        });
    }
    
    /**
     * Wires the licence checkbox and appends a tappable underlined title to the licence text view.
     */
    private void initEULACheck()
    {
        final TextView eulaInfo = (TextView)findViewById(R.id.eula_text);
        mMEULACheck.setOnClickListener(mOnClickListener);
        SpannableString spStr =
            new SpannableString(getResources().getString(R.string.eula_text_title));
        // The span covers the whole title string, so tapping any part of it opens the licence
        // page.
        spStr.setSpan(new ClickableSpan()
        {
            @Override
            public void updateDrawState(TextPaint ds)
            {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
            @Override
            public void onClick(View widget)
            {
                // EULA
                Intent intentIpconfig =
                    new Intent(RegisterationActivity.this, EULAinformationActivity.class);
                // Passes the URL built on reply 940; before that reply it is null.
                intentIpconfig.putExtra("_eula_url", mEdsurl);
                startActivity(intentIpconfig);
                // Transparent highlight removes the selection tint that LinkMovementMethod leaves
                // on the tapped span.
                eulaInfo.setHighlightColor(0x00000000);
            }
        }, 0, getResources().getString(R.string.eula_text_title).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        eulaInfo.append(spStr);
        // Without a LinkMovementMethod the TextView does not dispatch taps to ClickableSpan.
        eulaInfo.setMovementMethod(LinkMovementMethod.getInstance());
        
    }
    
    private void initSendCodeBtn()
    {
        mMSendCodeBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
				// Taps less than 800 ms apart are ignored but still move the timestamp. For
				// example, taps at 0, 500 and 1000 ms send only the first request, since each gap
				// is under CLICK_TIME.
				if (System.currentTimeMillis() - preTimeStamp < CLICK_TIME)
				{
					preTimeStamp = System.currentTimeMillis();
				}
				else
				{
					preTimeStamp = System.currentTimeMillis();
					if (mLoginSProviderNewGetTime != null)
	                {
	                    // Asks for the code validity time; its reply to mHandlerTtime either sends
	                    // the SMS and starts the countdown, or shows an error.
	                    mLoginSProviderNewGetTime.GetValidTime("VerifyCodeExpireTime", "2");
	                }
				}
            }
        });
    }
    
    private void initRegisterBtn()
    {
        mMRegisterBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Re-runs every local check first, because the button's enabled state alone does
                // not guarantee the flags are current.
                checkAllText();
                // Flags are tested in form order, so only the first failing field's message is
                // shown. bIsEmail reflects the last server reply, because re-checking a
                // well-formed address only sends a new query.
                if(!bIsMobileNum)
                {
                    showMessageToast(getResources().getString(
                        R.string.userid_invalid));
                }
                else if (!bIsName)
                {
                    showMessageToast(getResources().getString(
                        R.string.username_invalid));
                }
                else if (!bIsPassword)
                {
                    showMessageToast(getResources().getString(
                        R.string.password_invalid));
                }
                else if (!bIsConPsd)
                {
                    showMessageToast(getResources().getString(
                        R.string.conpassword_invalid));
                }
                else if (!bIsEmail)
                {
                    showMessageToast(getResources().getString(
                        R.string.emailadd_invalid));
                }
                else if (!bIsVerCode)
                {
                    showMessageToast(getResources().getString(
                        R.string.vercode_invalid));
                }
                else if (!mMEULACheck.isChecked())
                {
                    showMessageToast(getResources().getString(
                        R.string.eulalink_invalid));
                }
                else
                {
                    // The wait view is closed by registerHander when the reply arrives.
                    mwaitView.showWaitPop();

                    // The action and the subscriber built from the validated fields are sent
                    // together; the reply goes to registerHander.
                    mAction = "ADD";
                    initSubData();
                    mMoreServiceProviderSProvider.manageSubscriber(mAction, subscriber);
                }
            }
        });
    }
    
    /**
     * Looks up all views and installs their listeners; it must run before onCreate touches any of
     * these fields.
     */
    private void initView()
    {
        // The wait view is shown here and closed in onCreate or by a reply handler, depending on
        // whether the licence query runs.
        mwaitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style, R.string.net_not_connected);
        mwaitView.showWaitPop();
        activityRootView = (LinearLayout)findViewById(R.id.phone_resactivityRoot);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                Log.i("ccc", "softkey--onGlobalLayout");
                // Compares the window root height with this layout's height; a difference above
                // 100 pixels is taken as the soft keyboard being open.
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                if (heightDiff > 100)
                {
                    Log.i("ccc", "softkey--show");
                    bIsShow = true;
                }
                else
                {
                    Log.i("ccc", "softkey--hide" + bIsShow);
                    // On the first layout after the keyboard closes, the focused field is
                    // validated, because closing the keyboard does not move focus and so does not
                    // fire the focus listeners.
                    if (bIsShow)
                    {
                        checkFocesText();
                        bIsShow = false;
                    }
                }
            }
        });
        mBackBtn = (Button) findViewById(R.id.back_btn);
        mMFullNameEdit =
            (EditText)findViewById(R.id.registeration_full_name);
        mMPasswordEdit =
            (EditText)findViewById(R.id.registeration_password);
        mMConfirmPsdEdit = (EditText)findViewById(R.id.registeration_confirm_password);
        mMEmailEdit = (EditText)findViewById(R.id.registeration_email_address);
        mMMobileNumEdit = (EditText)findViewById(R.id.registeration_mobile_number);
        mMVerCodeEdit = (EditText)findViewById(R.id.reg_vertication_code_edt);
        mMSendCodeBtn = (Button)findViewById(R.id.reg_send_code_btn);
        mMRegisterBtn = (Button)findViewById(R.id.reg_btn);
        mMRegCancelBtn = (Button)findViewById(R.id.cancle_btn);
        mMFullNameChkTextLinear = (LinearLayout)findViewById(R.id.reg_user_id_layout);
        mMFullNameChkText = (TextView)findViewById(R.id.reg_user_id_checkout_text);
        mMPasswordChkTextLinear =
            (LinearLayout)findViewById(R.id.reg_psd_checkout_text_layout);
        mMPasswordChkText = (TextView)findViewById(R.id.reg_psd_checkout_text);
        mMConfirmPsdChkTextLinear =
            (LinearLayout)findViewById(R.id.reg_conpsd_checkout_text_layout);
        mMConfirmPsdChkText = (TextView)findViewById(R.id.reg_conpsd_checkout_text);
        mMEmailAddChkTextLinear =
            (LinearLayout)findViewById(R.id.reg_emailadd_checkout_text_layout);
        mMEmailAddChkText = (TextView)findViewById(R.id.reg_emailadd_checkout_text);
        mMMobileNumChkText = (TextView)findViewById(R.id.reg_mobilenum_checkout_text);
        mMVerCodeChkTextLinear =
            (LinearLayout)findViewById(R.id.reg_vercode_checkout_text_layout);
        mMVerCodeChkText = (TextView)findViewById(R.id.reg_vercode_checkout_text);
        mMvalidTimeText = (TextView)findViewById(R.id.reg_validTime_text);
        mMvalidDateTimeTextLinear =
            (LinearLayout)findViewById(R.id.dateTimesendVerificationCodeLayout);
        mMvalidDateTimeText = (TextView)findViewById(R.id.dateTimesendVerificationCode);
        mMEULACheck = (CheckBox)findViewById(R.id.eula_checkbox);
        mMImageChkFullName = (ImageView)findViewById(R.id.reg_user_id_checkout_img);
        mMImageChkPassword = (ImageView)findViewById(R.id.reg_psd_checkout_img);
        mMImageChkConPsd = (ImageView)findViewById(R.id.reg_conpsd_checkout_img);
        mMImageChkEmail = (ImageView)findViewById(R.id.reg_emailadd_checkout_img);
        mMImageChkMobileNum = (ImageView)findViewById(R.id.reg_mobilenum_checkout_img);
        mMImageChkVerCode = (ImageView)findViewById(R.id.reg_vercode_checkout_img);
        initFullNameEdit();
        initPasswordEdit();
        initConfirmPsdEdit();
        initEmailEdit();
        initMobileNumEdit();
        initVerCodeEdit();
        initEULACheck();
        initSendCodeBtn();
        initRegisterBtn();
        // Cancel and back both just finish the activity, leaving any entered data unsent.
        mMRegCancelBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
                
            }
        });
        mBackBtn.setOnClickListener(new  View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
    }
    
    /**
     * Shared click listener; only the licence checkbox uses it, so ticking or unticking it
     * immediately re-styles the register button.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.eula_checkbox:
                    setRegBtnState();
                    break;
                default:
                    break;
            }
        }
    };
    
    /**
     * Colour for all check texts, set in onCreate before any check runs.
     */
    private int mRed;
    
    /**
     * check wether the current focus on something.and if has focus need do some change on the UI.
     */
    private void checkFocesText()
    {
        // Each field is tested separately; only the one holding focus normally matches.
        if (mMFullNameEdit.hasFocus())
        {
            checkFullNameText();
        }
        if (mMPasswordEdit.hasFocus())
        {
            checkPasswordText();
        }
        if (mMConfirmPsdEdit.hasFocus())
        {
            checkConfirmPasswordText();
        }
        if (mMEmailEdit.hasFocus())
        {
            checkEmailAddText();
        }
        if (mMVerCodeEdit.hasFocus())
        {
            checkVercode();
        }
    }
    
    /**
     * Runs every field check in form order. The email check may send a query without changing
     * bIsEmail.
     */
    private void checkAllText()
    {
        checkFullNameText();
        checkPasswordText();
        checkConfirmPasswordText();
        checkEmailAddText();
        checkVercode();
    }
    
    /**
     * Valid names have 5 to 80 characters inclusive. For example, "Ann" (3) and an 81-character
     * name both show the length message.
     */
    private void checkFullNameText()
    {
        mMfullname = mMFullNameEdit.getText().toString();
           if (mMfullname.length() < 5)
        {
    	   mMFullNameChkTextLinear.setVisibility(View.VISIBLE);
    	   mMFullNameChkText.setText(R.string.reg_fullname_length);
    	   mMImageChkFullName.setImageResource(R.drawable.register_wrong);
    	   bIsName = false;
           setRegBtnState();
        }
    	else if(mMfullname.length()>80)
        {
    		mMFullNameChkTextLinear.setVisibility(View.VISIBLE);
    		mMFullNameChkText.setText(R.string.reg_fullname_length);
	        mMImageChkFullName.setImageResource(R.drawable.register_wrong);
	        bIsName = false;
	        setRegBtnState();
        }
        else
        {
        	mMFullNameChkTextLinear.setVisibility(View.GONE);
            mMImageChkFullName.setImageResource(R.drawable.register_right);
            mMFullNameChkText.setText("");
            bIsName = true;
            setRegBtnState();
        }
    }
    
    /**
     * Re-checks the confirmation after the password changes. An empty confirmation leaves
     * bIsConPsd untouched. A match sets it true without restyling the buttons, because every
     * caller calls setRegBtnState right after.
     */
    private void checkConfirmPasswordAgain()
    {
        mMConPassword = mMConfirmPsdEdit.getText().toString();
        if (!"".equals(mMConPassword))
        {
            if (!mMConPassword.equals(mMPassword))
            {
            	mMConfirmPsdChkTextLinear.setVisibility(View.VISIBLE);
            	mMImageChkConPsd.setImageResource(R.drawable.register_wrong);
				mMConfirmPsdChkText.setText(getResources().getString(
                    R.string.mobile_register_checktext_conpassword));
                bIsConPsd = false;
                setRegBtnState();
            }
            else
            {
                mMConfirmPsdChkTextLinear.setVisibility(View.GONE);
                mMImageChkConPsd.setImageResource(R.drawable.register_right);
                mMConfirmPsdChkText.setText("");
                bIsConPsd = true;
            }
        }
        
    }
    
    /**
     * Rules are tried in this order and the first failure wins: empty, over 12, under 6, a
     * character outside letters, digits and space, then missing uppercase, lowercase or digit. For
     * example, "Abc123" passes and "abc123" fails on uppercase. Every branch also re-checks the
     * confirmation against the new password.
     */
    private void checkPasswordText()
    {
        mMPassword = mMPasswordEdit.getText().toString();
        mMConPassword = mMConfirmPsdEdit.getText().toString();
        Pattern UpperCasePatten = Pattern.compile("[A-Z ]");
        Pattern lowerCasePatten = Pattern.compile("[a-z ]");
        Pattern digitCasePatten = Pattern.compile("[0-9 ]");
        // Case-insensitive, so this class matches anything other than an ASCII letter, digit or
        // space.
        Pattern specailCharPatten = Pattern.compile("[^a-z0-9 ]",Pattern.CASE_INSENSITIVE);
        if (mMPassword.length() == 0)
        {
        	mMPasswordChkTextLinear.setVisibility(View.VISIBLE);
        	mMImageChkPassword.setImageResource(R.drawable.register_wrong);
            mMPasswordChkText.setText(getResources().getString(
                R.string.password_empty));
            bIsPassword = false;
            checkConfirmPasswordAgain();
            setRegBtnState();
        }
        else if(mMPassword.length()>12)
        {
        	mMPasswordChkTextLinear.setVisibility(View.VISIBLE);	
			mMPasswordChkText.setText(getResources().getString(
                R.string.mobile_register_chk_digits_lenght));
            mMImageChkPassword.setImageResource(R.drawable.register_wrong);
            bIsPassword = false;
            checkConfirmPasswordAgain();
            setRegBtnState();
        }
        else if (mMPassword.length() < 6)
        {
        	mMPasswordChkTextLinear.setVisibility(View.VISIBLE);
        	mMImageChkPassword.setImageResource(R.drawable.register_wrong);
            mMPasswordChkText.setText(getResources().getString(
                R.string.mobile_register_chk_lenght));
            bIsPassword = false;
            checkConfirmPasswordAgain();
            setRegBtnState();
        }
        else if (specailCharPatten.matcher(mMPassword).find())
        {
            mMPasswordChkTextLinear.setVisibility(View.VISIBLE);
            mMImageChkPassword.setImageResource(R.drawable.register_wrong);
            mMPasswordChkText.setText("Special character not allowed");
            bIsPassword = false;
            checkConfirmPasswordAgain();
            setRegBtnState();
            
        }
        else if(!UpperCasePatten.matcher(mMPassword).find())
        {
            mMPasswordChkTextLinear.setVisibility(View.VISIBLE);
            mMImageChkPassword.setImageResource(R.drawable.register_wrong);
            mMPasswordChkText.setText("Password must have atleast one uppercase character");
            bIsPassword = false;
            checkConfirmPasswordAgain();
            setRegBtnState();
        }
        else if(!lowerCasePatten.matcher(mMPassword).find())
        {
            mMPasswordChkTextLinear.setVisibility(View.VISIBLE);
            mMImageChkPassword.setImageResource(R.drawable.register_wrong);
            mMPasswordChkText.setText("Password must have atleast one lowercase character");
            bIsPassword = false;
            checkConfirmPasswordAgain();
            setRegBtnState();
        }
        else if(!digitCasePatten.matcher(mMPassword).find())
        {
            mMPasswordChkTextLinear.setVisibility(View.VISIBLE);
            mMImageChkPassword.setImageResource(R.drawable.register_wrong);
            mMPasswordChkText.setText("Password must have atleast one digit character");
            bIsPassword = false;
            checkConfirmPasswordAgain();
            setRegBtnState();
        }
        else
        {
            mMPasswordChkTextLinear.setVisibility(View.GONE);
            mMPasswordChkText.setText("");
            mMImageChkPassword.setImageResource(R.drawable.register_right);
            bIsPassword = true;
            checkConfirmPasswordAgain();
            setRegBtnState();
        }
        
    }
    
    /**
     * Runs only when at least one of the two fields has text; with both empty, bIsConPsd keeps its
     * previous value.
     */
    private void checkConfirmPasswordText()
    {
        mMConPassword = mMConfirmPsdEdit.getText().toString();
        mMPassword = mMPasswordEdit.getText().toString();
        if (!"".equals(mMConPassword) || !"".equals(mMPassword))
        {
            if (!mMConPassword.equals(mMPassword))
            {
            	mMConfirmPsdChkTextLinear.setVisibility(View.VISIBLE);
            	mMImageChkConPsd.setImageResource(R.drawable.register_wrong);
				mMConfirmPsdChkText.setText(getResources().getString(
                    R.string.mobile_register_checktext_conpassword));
                bIsConPsd = false;
                setRegBtnState();
            }
            else
            {
                mMConfirmPsdChkTextLinear.setVisibility(View.GONE);
                mMImageChkConPsd.setImageResource(R.drawable.register_right);
                mMConfirmPsdChkText.setText("");
                bIsConPsd = true;
                setRegBtnState();
            }
        }
    }
    
	/**
	 * An empty or malformed address, or one with a space, fails locally. An address ending in the
	 * blocked domain also fails. Any other address is lowercased and sent to the server, and
	 * bIsEmail is set later by reply 924 or 925 in mHandler.
	 */
	private void checkEmailAddText()
    {
        mMEmailAdd = mMEmailEdit.getText().toString();
		if (mMEmailAdd.length() != 0) {
			Matcher m = emailPattern.matcher(mMEmailAdd);
			boolean b = m.matches();
			Pattern p = Pattern.compile(" ");
			Matcher match = p.matcher(mMEmailAdd);
			if (!b || match.find() ) {
				mMEmailAddChkTextLinear.setVisibility(View.VISIBLE);
				mMImageChkEmail.setImageResource(R.drawable.register_wrong);
				mMEmailAddChkText.setText(R.string.reg_emailadd_error);
				bIsEmail = false;
				setRegBtnState();
			} else {
				boolean bHotmail = false;
				if (mMEmailAdd.endsWith("@hotmail.com")) {
					bHotmail = true;
				}
				if (bHotmail) {
					mMEmailAddChkTextLinear.setVisibility(View.VISIBLE);
					mMImageChkEmail.setImageResource(R.drawable.register_wrong);
					mMEmailAddChkText.setText(R.string.reg_emailadd_ishotmail);
					bIsEmail = false;
					setRegBtnState();
				} else {
					mMEmailAddChkText.setText("");
					// The lowercased copy is used for the query and is the one stored in the
					// subscriber, not the typed text.
					mLowstrEmailAdd = mMEmailAdd.toLowerCase();
					mLoginSProviderNew.checkUserRegMsg(mLowstrEmailAdd, null,
							null, mSubnetId);
				}
			}
		} else {
			mMEmailAddChkTextLinear.setVisibility(View.VISIBLE);
			mMImageChkEmail.setImageResource(R.drawable.register_wrong);
			mMEmailAddChkText.setText("Enter valid Email");
			bIsEmail = false;
			setRegBtnState();
		}
    }
    
    /**
     * Only the length is checked: six or more characters passes. The error text is never filled in
     * here; it is only cleared on success.
     */
    private void checkVercode()
    {
        mMVerCode = mMVerCodeEdit.getText().toString();
        if (mMVerCode.length() < 6)
        {
            mMImageChkVerCode.setImageResource(R.drawable.register_wrong);
            bIsVerCode = false;
            setRegBtnState();
        }
        else
        {
            mMImageChkVerCode.setImageResource(R.drawable.register_right);
            mMVerCodeChkText.setText("");
            bIsVerCode = true;
            setRegBtnState();
        }
    }
    
    /**
     * Enables the button and picks the matching background together, so the two never disagree.
     */
    private void setSendCodeBtnState(boolean bCheckstate)
    {
        if (bCheckstate)
        {
            mMSendCodeBtn.setEnabled(true);
            mMSendCodeBtn.setBackgroundResource(R.drawable.send_code_big);
        }
        else
        {
            mMSendCodeBtn.setEnabled(false);
            mMSendCodeBtn.setBackgroundResource(R.drawable.send_code_disable_big);
        }
    }
    
    /**
     * Enables only when all form flags, the code flag and the licence tick agree. The else branch
     * changes only the background, so a button once enabled stays clickable, and the click handler
     * re-checks everything.
     */
    private void setRegCodeBtnState(boolean bCheckRegBtnstate)
    {
        if (bCheckRegBtnstate && bIsVerCode && mMEULACheck.isChecked())
        {
            mMRegisterBtn.setEnabled(true);
            mMRegisterBtn.setBackgroundResource(R.drawable.login_btn_62);
        }
        else
        {
            mMRegisterBtn.setBackgroundResource(R.drawable.login_btn_disable_62);
        }
    }
    
    /**
     * Combines the flags: sending a code needs only a valid name, while registering needs every
     * field flag. The send button is left alone during a countdown so validation cannot cut the
     * wait short.
     */
    private void setRegBtnState()
    {
        boolean bCheckRegBtnstate =
            bIsName && bIsPassword && bIsConPsd && bIsEmail
                && bIsMobileNum;
        boolean bCheckstate = bIsName;
        if (!bInValTime)
        {
            setSendCodeBtnState(bCheckstate);
        }
        setRegCodeBtnState(bCheckRegBtnstate);
    }
    
    /**
     * Builds the subscriber sent with the registration request.
     */
    private void initSubData()
    {
        subscriber = new Subscriber();
        // The phone number serves as subscriber id, mobile number, customer id and login name.
        subscriber.setSubscriberId(mMPhoneNumber);
        subscriber.setSubscriberName(mMfullname);
        subscriber.setPassword(mMPassword);
        subscriber.setSubnetId(mSubnetId);
        subscriber.setBossID(mBossIDHESA);
        subscriber.setMobilePhone(mMPhoneNumber);
        subscriber.setEmail(mLowstrEmailAdd);
        subscriber.setVerifyCode(mMVerCode);
        subscriber.setRegType("1");
        subscriber.setEULAId(mMEULAId);
        Customer customer = new Customer();
        customer.setCustomerId(mMPhoneNumber);
        customer.setCustomerName(mMfullname);
        subscriber.setCustomer(customer);
        ProfileInfo profileInfo = new ProfileInfo();
        profileInfo.setmStrLoginName(mMPhoneNumber);
        profileInfo.setmStrPassword(mMPassword);
        profileInfo.setmStrMobilePhone(mMPhoneNumber);
        profileInfo.setmStrEmail(mLowstrEmailAdd);
        subscriber.setAdminProfile(profileInfo);
    }
    
    @Override
    public void onItemClick(int pos)
    {
    }
    
    @Override
    protected void onDestroy()
    {
        // Clearing the reference makes a running countdown thread fail its identity check after
        // its next sleep and post no more ticks.
        mValidTimeThread = null;
        super.onDestroy();
    }
    
}

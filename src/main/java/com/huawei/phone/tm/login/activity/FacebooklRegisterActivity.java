/*
 * Runs a sign-up form that collects a full name, email, mobile number and SMS verification code
 * for an account whose id and access token arrive in the starting Intent, then submits them as a
 * new subscriber. Each field is checked locally when it loses focus or the soft keyboard closes.
 * Email and mobile values that pass those rules are then checked by the server, and its replies
 * come back through Handlers that set the bIs* flags. setRegBtnState combines those flags with the
 * EULA checkbox into isRegister and the send-code button state. Sending a code first fetches a
 * validity period, then requests the SMS and starts a one-second countdown thread that posts ticks
 * to the main thread.
 */
package com.huawei.phone.tm.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.login.LoginManager;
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
import com.huawei.phone.tm.login.util.LoginDialogUtil;
import com.huawei.phone.tm.login.view.EULAinformationActivity;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Activity is also the focus listener for all four input fields, so onFocusChange dispatches
 * on the view id.
 */
public class FacebooklRegisterActivity extends Activity implements View.OnFocusChangeListener{
    
    Pattern emailPattern = Pattern.compile("^[^@]+@([^@.]+\\.)+[^@.]+$");
    
    private EditText mFullNameEditView;
    private EditText mEmailEditView;
    private EditText mMobileNumEditView;
    private Button mRegisterBtnView;
    private Button mRegCancelBtnView;
    private Button backBtn;
    private LinearLayout mFullNameChkTextViewLinear;
    private LinearLayout mEmailAddChkTextViewLinear;
    private LinearLayout mMobileNumChkTextViewLinear;
    private TextView mFullNameChkTextView;
    private TextView mEmailAddChkTextView;
    private TextView mMobileNumChkTextView;
    private CheckBox mEULACheckView;
    
    private EditText mVerCodeEdit;
    private Button mSendCodeBtn;
    private ImageView mMImageChkVerCode;
    private String mMVerCode;
    
    private TextView facebookregValidTimeText;
    private LinearLayout mMvalidDateTimeTextViewLinear;
    private TextView mMvalidDateTimeText;
    private ImageView mImageChkFullNameView;
    private ImageView mImageChkEmailView;
    private ImageView mImageChkMobileNumView;
    private MoreServiceProviderR5 forFaceBookRegister;
    
    /**
     * Both are replaced in onCreate by the Intent extras "uid" and "atoken". They become null if
     * an extra is absent.
     */
    private String facebookId = "";
    private String accessToken = "";
    private String mFacebookToken;
    Bundle mbundle;
    private String mfullnameStr;
    private String mEmailAddStr;
    private String mPhoneNumberStr;
    private String subnetId;
    private String bossIDHESA;
    
    /**
     * Error colour, set on all three check labels in onCreate and set again on each failing mobile
     * check.
     */
    private int mRed;
    
    /**
     * bIsName, bIsEmail and bIsMobileNum drop to false on any edit of their field. They are set
     * again only by their check method or, for email and mobile, by the server reply.
     */
    private boolean bIsName;
    private boolean bIsEmail;
    private boolean bIsMobileNum;
    /**
     * Recomputed by checkVercode on every edit of the code field.
     */
    private boolean bIsVerCode;
    
    /**
     * Written only by setRegBtnState. The register button is never disabled, so this flag decides
     * whether a click submits or only reports what is missing.
     */
    private boolean isRegister;
    
    private WaitView mwaitView;
    private boolean bHotmail = false;
    /**
     * Message code for one countdown tick, posted by ValidTimeThread and handled by mHandlerTime.
     */
    private static final int mSGREFRESHTEXTVIEW = 10000;
    private String userid;
    private String maction;
    private Subscriber msubscriber;
    /**
     * mtimeCount counts the ticks handled since the countdown started, and mtime is the period in
     * seconds. The label shows mtime - mtimeCount.
     */
    private int mtimeCount;
    private int mtime;
    /**
     * True while the layout listener in initView judges the soft keyboard open, so validation runs
     * once on the change from open to closed.
     */
    private boolean isShow;
    private LinearLayout activityRootView;
    /**
     * Written on the main thread by settimes and endValidTime and read by the worker loop. It
     * holds the tick count, or -1 to stop the loop.
     */
    private volatile int isRun;
    /**
     * Only the thread stored here may post ticks. Replacing or clearing it makes an older thread
     * exit at its next check.
     */
    private volatile ValidTimeThread mValidTimeThread;
    private String fEULAId;
    private String fEULAUrl;
    private String fedsurl;
    
    /**
     * True from startValidTime until endValidTime. While it is set, setRegBtnState leaves the
     * send-code button as the countdown set it.
     */
    private boolean inValTime;
    private Config config;
    
    /**
     * onCreate creates each provider with its own Handler, so a reply is routed by the provider
     * that made the request. Email checks and the EULA query share this one.
     */
    private LoginServiceProviderR5 checkEmailAndEula;
    private LoginServiceProviderR5 checkMobile;
    private LoginServiceProviderR5 mLoginSProviderNewSendsms;
    private LoginServiceProviderR5 mLoginSProviderNewGetTime;

    // email check and EULA query handler
    @SuppressLint("HandlerLeak")
    private Handler emialAndEulaHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // While bHotmail is set, the next message of any kind is consumed unhandled and the
            // flag is cleared. The hotmail branch of checkEmailEditIsOk sets it and the branch for
            // a valid address clears it before its own check, so only a reply that arrives while
            // a hotmail address stands, whether a registration check or the EULA query, is lost.
            if (bHotmail) {
                bHotmail = false;
            } else {
                switch (msg.what) {
                    case -101 :
                        dismissWaitView();
                        Dialog lLoginAuthenErrDialog = DialogUtil
                                .createUserTypeDialog(FacebooklRegisterActivity.this, true, "300299");
                        lLoginAuthenErrDialog.show();
                        break;
                    case 8 :
                        dismissWaitView();
                        Dialog lLoginPasswordErrDialog = DialogUtil
                                .createUserTypeDialog(FacebooklRegisterActivity.this, true, "501108");
                        lLoginPasswordErrDialog.show();
                        break;
                    // Marks the email valid: hides the error row, shows the right mark and
                    // re-evaluates both buttons.
                    case 924 :
                        mEmailAddChkTextViewLinear.setVisibility(View.GONE);
                        mImageChkEmailView.setImageResource(R.drawable.register_right);
                        bIsEmail = true;
                        setRegBtnState();
                        break;
                    // Marks the email invalid and shows the already-registered message string.
                    case 925 :
                        mEmailAddChkTextViewLinear.setVisibility(View.VISIBLE);
                        mImageChkEmailView.setImageResource(R.drawable.register_wrong);
                        mEmailAddChkTextView.setText(getResources()
                                .getString(R.string.mobile_register_chk_email_registered));
                        
                        bIsEmail = false;
                        setRegBtnState();
                        break;
                    // Reads the EULA id and path saved in shared preferences and prefixes the path
                    // with the base URL from getEpgUrl. The EULA link opens fedsurl, and
                    // initSubData sends fEULAId. Both stay null until this reply is handled.
                    case 940 :
                        dismissWaitView();
                        fEULAUrl = SharedPreferenceUtil.getEULAUrl();
                        fEULAId = SharedPreferenceUtil.getEULAid();
                        fedsurl = MyApplication.getContext().getEpgUrl() + fEULAUrl;
                        break;
                    // These four codes share one error dialog.
                    case 941 : 
                    case 942 :
                    case 943 :
                    case 944 :
                        dismissWaitView();
                        Dialog lLoginPasswordErr3Dialog = DialogUtil
                                .createUserTypeDialog(FacebooklRegisterActivity.this, true, "501109");
                        lLoginPasswordErr3Dialog.show();
                        break;
                }
            }
        }
    };
    
    /**
     * Handles replies to the mobile-number server check. Unlike the email handler it has no
     * hotmail gate, and it does not dismiss the wait view on 924 or 925.
     */
    @SuppressLint("HandlerLeak")
    private Handler mobileHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -101 :
                    dismissWaitView();
                    Dialog lLoginAuthenErrDialog = DialogUtil
                            .createUserTypeDialog(FacebooklRegisterActivity.this, true, "300299");
                    lLoginAuthenErrDialog.show();
                    break;
                // checkMobileNumEditIsOk already hid the error row before sending the request, so
                // only the mark and the flag change here.
                case 924 :
                    mImageChkMobileNumView.setImageResource(R.drawable.register_right);
                    bIsMobileNum = true;
                    setRegBtnState();
                    break;
                case 925 :
                    mMobileNumChkTextViewLinear.setVisibility(View.VISIBLE);
                    mImageChkMobileNumView.setImageResource(R.drawable.register_wrong);
                    mMobileNumChkTextView.setText(getResources().getString(R.string.mobilenum_exists));
                    
                    bIsMobileNum = false;
                    setRegBtnState();
                    break;
            }
        }
    };
    
    /**
     * Handles the reply to the ADD request. The wait view shown by registerListener is dismissed
     * first, whatever the code.
     */
    @SuppressLint("HandlerLeak")
    private Handler registerHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissWaitView();
            int caseWhat = msg.what;
            switch (caseWhat) {
                // Code 0 stores the id and token from the starting Intent. It then shows a dialog
                // whose OK button dismisses it and finishes the Activity.
                case 0 :
                    SharedPreferenceUtil.setFBID(facebookId);
                    SharedPreferenceUtil.setAccessToken(accessToken);
                    CustomDialog.Builder lRegSuccessDialog = new CustomDialog.Builder(FacebooklRegisterActivity.this)
                            .setMessage(getString(R.string.register_success))
                            .setTitle(R.string.reg_success_title_text)
                            .setPositiveButton(R.string.ok, new android.content.DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                    finish();
                                }
                            });
                    CustomDialog dialog = lRegSuccessDialog.create();
                    dialog.show();
                    break;
                case -101 :
                    Dialog lLoginAuthenErrDialog = DialogUtil
                            .createUserTypeDialog(FacebooklRegisterActivity.this, true, "300299");
                    lLoginAuthenErrDialog.show();
                    break;
                // Listed result codes map to fixed dialog keys. Any other code falls through to
                // otherShower.
                case 87031811 :
                    Dialog lLoginExistDialog = LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                            FacebooklRegisterActivity.this, "309017");
                    lLoginExistDialog.show();
                    break;
                case 85983572 :
                    Dialog lLoginExistDialog2 = LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                            FacebooklRegisterActivity.this, "309018");
                    lLoginExistDialog2.show();
                    break;
                case 85983573 :
                    Dialog lLoginExistDialog3 = LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                            FacebooklRegisterActivity.this, "309019");
                    lLoginExistDialog3.show();
                    break;
                case 85983602 :
                    Dialog lLoginExistDialog4 = LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                            FacebooklRegisterActivity.this, "309020");
                    lLoginExistDialog4.show();
                    break;
                default :
                    otherShower(caseWhat);
                    break;
            }
        }

        // Second lookup for register result codes. A code matched by neither switch gets the
        // generic dialog in the default branch.
        private void otherShower(int caseWhat) {
            switch (caseWhat) {
                case 83886081 :
                    Dialog lLoginExistDialog5 = LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                            FacebooklRegisterActivity.this, "309003");
                    lLoginExistDialog5.show();
                    break;
                case 83886082 :
                    Dialog lLoginExistDialog6 = LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                            FacebooklRegisterActivity.this, "309004");
                    lLoginExistDialog6.show();
                    break;
                case 85983233 :
                    Dialog lLoginExistDialog7 = LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                            FacebooklRegisterActivity.this, "309005");
                    lLoginExistDialog7.show();
                    break;
                case 85983236 :
                    Dialog lLoginExistDialog8 = LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                            FacebooklRegisterActivity.this, "309006");
                    lLoginExistDialog8.show();
                    break;
                case 85983465 :
                    Dialog lLoginExistDialog9 = LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                            FacebooklRegisterActivity.this, "309007");
                    lLoginExistDialog9.show();
                    break;
                case 85983463 :
                    Dialog lLoginExistDialog10 = LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                            FacebooklRegisterActivity.this, "309008");
                    lLoginExistDialog10.show();
                    break;
                case 85983497 :
                    Dialog lLoginExistDialog11 = LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                            FacebooklRegisterActivity.this, "309009");
                    lLoginExistDialog11.show();
                    break;
                case 85983498 :
                    Dialog lLoginExistDialog12 = LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                            FacebooklRegisterActivity.this, "309010");
                    lLoginExistDialog12.show();
                    break;
                case 85983499 :
                    Dialog lLoginExistDialog13 = LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                            FacebooklRegisterActivity.this, "309011");
                    lLoginExistDialog13.show();
                    break;
                case 87097345 :
                    Dialog lLoginExistDialog14 = LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                            FacebooklRegisterActivity.this, "309012");
                    lLoginExistDialog14.show();
                    break;
                default :
                    Dialog lLoginExistDialog15 = DialogUtil.createUserTypeDialog(
                            FacebooklRegisterActivity.this, true, "300999");
                    lLoginExistDialog15.show();
                    break;
            }
        }
    };

    // verify Code handler
    @SuppressLint("HandlerLeak")
    private Handler mHandlertime = new Handler() {
        // Handles the reply to GetValidTime from sendCodeListener. Both branches set mtime,
        // request the SMS with it and start the countdown at once, without waiting for the SMS
        // reply.
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -101 :
                    dismissWaitView();
                    mSendCodeBtn.setEnabled(true);
                    Dialog lLoginAuthenErrDialog = DialogUtil
                            .createUserTypeDialog(FacebooklRegisterActivity.this, true, "300299");
                    lLoginAuthenErrDialog.show();
                    break;
                // msg.obj carries the period as text, and Integer.parseInt throws if it is not a
                // decimal integer.
                case 945 :
                    String mStrValidtime = (String) msg.obj;
                    mtime = Integer.parseInt(mStrValidtime);
                    mLoginSProviderNewSendsms.SendSMS(mfullnameStr, mPhoneNumberStr,
                            mtime, 1);
                    startValidTime();
                    break;
                // Falls back to the configured timeout, or 180 when no config was loaded, then
                // forces the value into 20..300 seconds. For example "600" becomes 180 and "30"
                // stays 30.
                case 946 :
                    String mStrValid;
                    if (config != null) {
                        mStrValid = config.getMsgOutTime();
                    } else {
                        mStrValid = "180";
                    }
                    mtime = Integer.parseInt(mStrValid);
                    if (mtime < 20 || mtime > 300) {
                        mtime = 180;
                    }
                    mLoginSProviderNewSendsms.SendSMS(mfullnameStr, mPhoneNumberStr,
                            mtime, 1);
                    startValidTime();
                    break;
            }
        }
    };
    
    /**
     * Handles SMS-send replies. Code 932 shows a dialog and leaves the countdown running. The
     * other codes here also end the countdown early.
     */
    @SuppressLint("HandlerLeak")
    private Handler mSendSmsHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -101 :
                    Dialog lLoginAuthenErrDialog = DialogUtil
                            .createUserTypeDialog(FacebooklRegisterActivity.this, true, "300299");
                    lLoginAuthenErrDialog.show();
                    break;
                case 932 :
                    dismissWaitView();
                    Dialog lvalidTime = LoginDialogUtil
                            .createLocalCheckNODisplayErrDialog(FacebooklRegisterActivity.this, "501129");
                    lvalidTime.show();
                    break;
                // Setting mtimeCount to mtime ends the countdown on the next tick. With mtime 180
                // and 40 ticks handled, mtimeCount jumps to 180, and the next tick makes it 181,
                // so mHandlerTime calls endValidTime and the send button comes back.
                case 933 :
                    dismissWaitView();
                    mtimeCount = mtime;
                    Dialog lmMESSAGE_INVALID_VERIFYCODE = LoginDialogUtil
                            .createLocalCheckNODisplayErrDialog(FacebooklRegisterActivity.this, "309101");
                    lmMESSAGE_INVALID_VERIFYCODE.show();
                    break;
                case 934 :
                    dismissWaitView();
                    mtimeCount = mtime;
                    Dialog lmMESSAGE_INVALID_SUBNETID2 = LoginDialogUtil
                            .createLocalCheckNODisplayErrDialog(FacebooklRegisterActivity.this, "309102");
                    lmMESSAGE_INVALID_SUBNETID2.show();
                    break;
                case 935 :
                case 949 :
                    dismissWaitView();
                    mtimeCount = mtime;
                    Dialog lmMESSAGE_INVALID_SUBNETID = LoginDialogUtil
                            .createLocalCheckNODisplayErrDialog(FacebooklRegisterActivity.this, "309103");
                    lmMESSAGE_INVALID_SUBNETID.show();
                    break;
            }
        }
    };

    /**
     * Shared by every handler branch that ends a request started with the wait view.
     */
    private void dismissWaitView() {
        if (mwaitView != null) {
            mwaitView.dismiss();
        }
    }

    /**
     * Returns true for the CJK Unified Ideographs range up to U+9FA5 and the CJK Compatibility
     * Ideographs range U+F900..U+FA2D. The name, email and code watchers strip such characters.
     */
    private boolean checkIsCNChar(char oneChar) {
        if (oneChar >= 0x4E00 && oneChar <= 0x9FA5) {
            return true;
        }
        if (oneChar >= 0xF900 && oneChar <= 0xFA2D) {
            return true;
        }
        return false;
    }
    
    /**
     * initView must run before any provider can deliver a reply that touches views. The providers
     * must exist before QueryEULA is called. If the config or its categories are missing, subnetId
     * and bossIDHESA stay null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook_register_layout);
        config = ConfigDataUtil.getInstance().getConfig();
        initView();
        
        checkEmailAndEula = R5C03ServiceFactory.createLoginServiceProvider(emialAndEulaHander);
        checkMobile = R5C03ServiceFactory.createLoginServiceProvider(mobileHander);
        forFaceBookRegister = R5C03ServiceFactory.createMoreServiceProvider(registerHander);
        mLoginSProviderNewGetTime = R5C03ServiceFactory
                .createLoginServiceProvider(mHandlertime);
        mLoginSProviderNewSendsms = R5C03ServiceFactory
                .createLoginServiceProvider(mSendSmsHander);
        
        mwaitView.showWaitPop();
        
        mRed = Color.RED;

        bIsName = false;
        bIsEmail = false;
        bIsMobileNum = false;

        mFullNameChkTextView.setTextColor(mRed);
        mEmailAddChkTextView.setTextColor(mRed);
        mMobileNumChkTextView.setTextColor(mRed);
        
        // Send-code starts disabled. setRegBtnState enables it once the name and mobile flags are
        // both true and no countdown is running.
        mSendCodeBtn.setEnabled(false);
        mSendCodeBtn.setBackgroundResource(R.drawable.send_code_disable_big);
        if (config != null && config.getCategorys() != null) {
            subnetId = config.getCategorys().getHesa();
            bossIDHESA = config.getCategorys().getHesa_bossid();
        }
        // The replies for codes 940 to 944, 8 and -101 dismiss the wait view shown above.
        if(!"".equals(subnetId)) {
            checkEmailAndEula.QueryEULA(subnetId);
        }
        Intent intent = getIntent();
        facebookId = intent.getStringExtra("uid");
        accessToken = intent.getStringExtra("atoken");
    }

    /**
     * Finds the views and attaches the text watchers, focus listener, click listeners and
     * keyboard-height listener. It also shows the wait view, which onCreate shows again.
     */
    private void initView() {
        
        mwaitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style, R.string.net_not_connected);
        mwaitView.showWaitPop();
        
        mFullNameEditView = (EditText) findViewById(R.id.facebookreg_registeration_full_name);
        mFullNameEditView.setOnFocusChangeListener(this);
        mEmailEditView = (EditText) findViewById(R.id.facebookreg_registeration_email_address);
        mEmailEditView.setOnFocusChangeListener(this);
        mMobileNumEditView = (EditText) findViewById(R.id.facebookreg_registeration_mobile_number);
        mMobileNumEditView.setOnFocusChangeListener(this);
        mRegisterBtnView = (Button) findViewById(R.id.facebookreg_reg_btn);
        mRegCancelBtnView = (Button) findViewById(R.id.facebookreg_cancle_btn);
        backBtn = (Button) findViewById(R.id.facebookreg_back_btn);
        mFullNameChkTextViewLinear = (LinearLayout) findViewById(R.id.facebookreg_user_id_checkout_text_layout);
        mEmailAddChkTextViewLinear = (LinearLayout) findViewById(R.id.facebookreg_emailadd_checkout_text_layout);
        mMobileNumChkTextViewLinear = (LinearLayout) findViewById(R.id.facebookreg_mobilenum_checkout_text_layout);
        mMvalidDateTimeTextViewLinear = (LinearLayout) findViewById(R.id.dateTimesendVerificationCodeLayout);
        mMvalidDateTimeText = (TextView) findViewById(R.id.dateTimesendVerificationCode);
        mFullNameChkTextView = (TextView) findViewById(R.id.facebookreg_user_id_checkout_text);
        mEmailAddChkTextView = (TextView) findViewById(R.id.facebookreg_emailadd_checkout_text);
        mMobileNumChkTextView = (TextView) findViewById(R.id.facebookreg_mobilenum_checkout_text);
        mEULACheckView = (CheckBox) findViewById(R.id.facebookreg_eula_checkbox);
        mImageChkFullNameView = (ImageView) findViewById(R.id.facebookreg_user_id_checkout_img);
        mImageChkEmailView = (ImageView) findViewById(R.id.facebookreg_emailadd_checkout_img);
        mImageChkMobileNumView = (ImageView) findViewById(R.id.facebookreg_mobilenum_checkout_img);
        mRegisterBtnView.setBackgroundResource(R.drawable.login_btn_disable_62);
        mVerCodeEdit =  (EditText) findViewById(R.id.facebookreg_vertication_code_edt);
        mVerCodeEdit.setOnFocusChangeListener(this);
        mMImageChkVerCode =  (ImageView) findViewById(R.id.reg_vercode_checkout_img);
        facebookregValidTimeText = (TextView) findViewById(R.id.facebookreg_validTime_text);
        mSendCodeBtn = (Button) findViewById(R.id.facebookreg_send_code_btn);
        mSendCodeBtn.setOnClickListener(sendCodeListener);
        final TextView eULAinfo = (TextView) findViewById(R.id.facebookreg_eula_text);

        // Any edit clears the name result and hides its mark. The name is validated again only on
        // focus loss or keyboard close.
        mFullNameEditView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                mFullNameChkTextViewLinear.setVisibility(View.GONE);
                bIsName = false;
                mFullNameChkTextView.setText("");
                mImageChkFullNameView.setVisibility(View.INVISIBLE);
                setRegBtnState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            // Removes the first CJK ideograph found and returns. The deletion edits the Editable,
            // which calls this watcher again, so each further ideograph is removed on its own pass
            // until none remain. Pasting text with two ideographs takes two extra passes.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    int size = s.length();
                    for (int i = 0; i < size; i++) {
                        char c = s.charAt(i);
                        if (checkIsCNChar(c)) {
                            s.delete(i, i + 1);
                            return;
                        }
                    }
                }

            }
        });

        // Edits clear the email result. The server check is sent only from checkEmailEditIsOk.
        mEmailEditView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                mEmailAddChkTextViewLinear.setVisibility(View.GONE);
                bIsEmail = false;
                mImageChkEmailView.setVisibility(View.INVISIBLE);
                mEmailAddChkTextView.setText("");
                setRegBtnState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            // Same one-character-per-pass stripping as the name field.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    int size = s.length();
                    for (int i = 0; i < size; i++) {
                        char c = s.charAt(i);
                        if (checkIsCNChar(c)) {
                            s.delete(i, i + 1);
                            return;
                        }
                    }
                }

            }
        });

        // The mobile field strips nothing here. checkMobileNumEditIsOk rejects non-digits later.
        mMobileNumEditView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                mMobileNumChkTextViewLinear.setVisibility(View.GONE);
                bIsMobileNum = false;
                mImageChkMobileNumView.setVisibility(View.INVISIBLE);
                mMobileNumChkTextView.setText("");
                setRegBtnState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        
        // Unlike the other fields, the code is checked on every keystroke, so the register state
        // updates as soon as the sixth character is typed.
        mVerCodeEdit.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkVercode();
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            // Same stripping as the name field. A removed ideograph also triggers onTextChanged,
            // which checks the code again.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    int size = s.length();
                    for (int i = 0; i < size; i++) {
                        char c = s.charAt(i);
                        if (checkIsCNChar(c)) {
                            s.delete(i, i + 1);
                            return;
                        }
                    }
                }
                
            }
        });

        // Tapping the EULA checkbox only re-evaluates the buttons. setRegBtnState reads the
        // checkbox state directly.
        mEULACheckView.setOnClickListener(mOnClickListener);
        // Create a span including links.

        SpannableString spStr = new SpannableString(getResources().getString(
                R.string.eula_text_title));
        // The span covers the whole title string, from 0 to its length. A tap opens
        // EULAinformationActivity with fedsurl, which is null until reply 940 has been handled. It
        // then sets a transparent highlight colour so the pressed link is not tinted.
        spStr.setSpan(new ClickableSpan() {
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {

                Intent intentIpconfig = new Intent(
                        FacebooklRegisterActivity.this,
                        EULAinformationActivity.class);
                intentIpconfig.putExtra("_eula_url", fedsurl);
                startActivity(intentIpconfig);
                eULAinfo.setHighlightColor(Color.TRANSPARENT);

            }

        }, 0, getResources().getString(R.string.eula_text_title).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Make the text view into a hyperlink
        eULAinfo.append(spStr);
        // LinkMovementMethod is what delivers taps on the text to the ClickableSpan.
        eULAinfo.setMovementMethod(LinkMovementMethod.getInstance());

        mRegisterBtnView.setOnClickListener(registerListener);
        // Cancel and back both call the Facebook SDK's LoginManager.logOut before finishing, which
        // clears that session.
        mRegCancelBtnView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LoginManager.getInstance().logOut();
                finish();
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                LoginManager.getInstance().logOut();
                FacebooklRegisterActivity.this.finish();
            }
        });
        
        activityRootView = (LinearLayout) findViewById(R.id.facebook_regiester_activityRoot);
        // A gap above 100 px between the window root height and this layout's height is treated as
        // the soft keyboard. For example, root 1920 with layout 1150 gives a gap of 770, so the
        // keyboard counts as open. Later, root 1920 with layout 1860 gives a gap of 60, so the
        // focused field is checked. Closing the keyboard does not move focus, so onFocusChange
        // would not run.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int heightDiff = activityRootView.getRootView()
                                .getHeight() - activityRootView.getHeight();
                        if (heightDiff > 100) {
                            // if more than 100 pixels, its probably a keyboard
                            // showing
                            isShow = true;
                        } else if (isShow) {
                            // keyboard hidden after being shown
                            checkEditTextIsOk();
                            isShow = false;
                        }
                    }
                });
    }
    
    /**
     * Only name, email and mobile are checked here, because the code field is rechecked on every
     * edit anyway.
     */
    private void checkEditTextIsOk() {
        if (mFullNameEditView.hasFocus()) {
            checkFullNameEditIsOk();
        } else if (mEmailEditView.hasFocus()) {
            checkEmailEditIsOk();
        } else if (mMobileNumEditView.hasFocus()) {
            checkMobileNumEditIsOk();
        }
    }
    
    /**
     * Starts at -1, so the first click is always far more than CLICK_TIME after it.
     */
    private long preTimeStamp = -1;
    private static final long CLICK_TIME = 800;
    /**
     * One Toast is reused, so a new message replaces the text on screen instead of queueing
     * another toast.
     */
    private Toast mToast = null;
    public void showMessageToast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }
    
    /**
     * A click within 800 ms of the previous click is ignored but still moves preTimeStamp. For
     * example, with taps at 0, 500 and 1000 ms after a long pause, the first fires. The other two
     * each come 500 ms after the tap before them, so neither fires.
     */
    private View.OnClickListener sendCodeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(System.currentTimeMillis() - preTimeStamp < CLICK_TIME) {
                preTimeStamp = System.currentTimeMillis();      
            } else {
                preTimeStamp = System.currentTimeMillis();
                if(mLoginSProviderNewGetTime != null) {
                    // The reply goes to mHandlertime, which sends the SMS and starts the
                    // countdown.
                    mLoginSProviderNewGetTime.GetValidTime("VerifyCodeExpireTime", "2");
                }
            }
        }
    };
    /**
     * When isRegister is set, sends an ADD request built by initSubData, and the reply arrives at
     * registerHander. Otherwise doCheckRegister reports what is missing.
     */
    private View.OnClickListener registerListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            if (isRegister) {
                mwaitView.showWaitPop();
                maction = "ADD";
                initSubData();
                forFaceBookRegister.manageSubscriber(maction, msubscriber);
            } else {
                doCheckRegister();

            }
        }
    };

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            setRegBtnState();
        }
    };

    /**
     * Email and mobile values that pass local rules only send requests. The flags for those two
     * fields therefore change later, when the handlers run, not during this call.
     */
    private void checkAll() {
        checkFullNameEditIsOk();
        checkEmailEditIsOk();
        checkMobileNumEditIsOk();
        checkVercode();
    }

    /**
     * The length test uses the text as typed, without trimming. "Ann B" has five characters and
     * passes, while "Ann" fails.
     */
    private void checkFullNameEditIsOk() {
        mfullnameStr = mFullNameEditView.getText().toString();
        // The mark is made visible before branching, so both outcomes show an image.
        mImageChkFullNameView.setVisibility(View.VISIBLE);
        if (mfullnameStr.length() < 5) {
            mFullNameChkTextViewLinear.setVisibility(View.VISIBLE);
            mFullNameChkTextView.setText(R.string.reg_fullname_length);
            mImageChkFullNameView.setImageResource(R.drawable.register_wrong);
            bIsName = false;
            setRegBtnState();
        } else {
            mFullNameChkTextViewLinear.setVisibility(View.GONE);
            mImageChkFullNameView.setImageResource(R.drawable.register_right);
            mFullNameChkTextView.setText("");
            bIsName = true;
            setRegBtnState();
        }
    }
    
    /**
     * Trims first. An empty field gets a fixed prompt, a failed pattern match gets the format
     * error, and a hotmail address is rejected locally. Only a matching non-hotmail address goes
     * to the server. bIsEmail then keeps its current value until reply 924 or 925 arrives.
     */
    private void checkEmailEditIsOk() {
        mEmailAddStr = mEmailEditView.getText().toString().trim();
        mImageChkEmailView.setVisibility(View.VISIBLE);
        if (mEmailAddStr.length() != 0) {
            Matcher m = emailPattern.matcher(mEmailAddStr);
            boolean b = m.matches();
            if (b) {
                // endsWith runs before lowercasing, so only the exact lower-case suffix is caught
                // here.
                if (mEmailAddStr.endsWith("@hotmail.com")) {
                    mEmailAddChkTextViewLinear.setVisibility(View.VISIBLE);
                    bHotmail = true;
                    mImageChkEmailView.setImageResource(R.drawable.register_wrong);
                    mEmailAddChkTextView.setText(R.string.reg_emailadd_ishotmail);
                    bIsEmail = false;
                    setRegBtnState();
                } else {
                    mEmailAddChkTextView.setText("");
                    // Lowercased before the request, and this lowercased value is also what
                    // initSubData sends.
                    mEmailAddStr = mEmailAddStr.toLowerCase();
                    bHotmail = false;
                    checkEmailAndEula.checkUserRegMsg(mEmailAddStr, null,
                            null, subnetId);
                }
            } else {
                mEmailAddChkTextViewLinear.setVisibility(View.VISIBLE);
                mImageChkEmailView.setImageResource(R.drawable.register_wrong);
                mEmailAddChkTextView.setText(R.string.reg_emailadd_error);
                bIsEmail = false;
                setRegBtnState();
            }
        } else {
            mEmailAddChkTextViewLinear.setVisibility(View.VISIBLE);
            mEmailAddChkTextView.setText("Enter valid Email");
            mImageChkEmailView.setImageResource(R.drawable.register_wrong);
            bIsEmail = false;
            setRegBtnState();
        }
    }

    /**
     * The rules run in order: non-empty, digits only, leading 0, then length 10 or 11.
     * "0123456789" goes to the server, "123456789" fails the leading-zero rule, and "012345678"
     * fails the length rule.
     */
    private void checkMobileNumEditIsOk() {
        mPhoneNumberStr = mMobileNumEditView.getText().toString();
        mImageChkMobileNumView.setVisibility(View.VISIBLE);

        if (mPhoneNumberStr.length() == 0) {
            mMobileNumChkTextViewLinear.setVisibility(View.VISIBLE);
            mImageChkMobileNumView.setImageResource(R.drawable.register_wrong);
            mMobileNumChkTextView.setTextColor(mRed);
            bIsMobileNum = false;
            setRegBtnState();
        } else if (!mPhoneNumberStr.matches("[0-9]*")) {
            mMobileNumChkTextViewLinear.setVisibility(View.VISIBLE);
            mImageChkMobileNumView.setImageResource(R.drawable.register_wrong);
            mMobileNumChkTextView.setText(getResources().getString(
                    R.string.mobile_register_checktext_mobilenum));
            mMobileNumChkTextView.setTextColor(mRed);
            bIsMobileNum = false;
            setRegBtnState();
        } else if (!mPhoneNumberStr.startsWith("0")) {
            mMobileNumChkTextViewLinear.setVisibility(View.VISIBLE);
            mImageChkMobileNumView.setImageResource(R.drawable.register_wrong);
            mMobileNumChkTextView.setText(getResources().getString(
                    R.string.mobilenum_startwith));
            mMobileNumChkTextView.setTextColor(mRed);
            bIsMobileNum = false;
            setRegBtnState();
        } else if (mPhoneNumberStr.length() == 10
                || mPhoneNumberStr.length() == 11) {
            mMobileNumChkTextViewLinear.setVisibility(View.GONE);
            mMobileNumChkTextView.setText("");
            // On the local pass bIsMobileNum is not set here. mobileHander sets it and the mark
            // when the reply arrives.
            checkMobile.checkUserRegMsg(null, null, mPhoneNumberStr,
                    subnetId);
        } else {
            mMobileNumChkTextViewLinear.setVisibility(View.VISIBLE);
            mImageChkMobileNumView.setImageResource(R.drawable.register_wrong);
            mMobileNumChkTextView.setText(getResources().getString(
                    R.string.mobilenum_count));
            mMobileNumChkTextView.setTextColor(mRed);
            bIsMobileNum = false;
            setRegBtnState();
        }
    }

    /**
     * Outside a countdown, the send-code button follows name and mobile validity only. The
     * register state needs all four flags plus the EULA checkbox, and only its background and
     * isRegister change, so the button stays clickable.
     */
    private void setRegBtnState() {
        if (!inValTime) {
            setSendCodeBtnState(bIsName && bIsMobileNum);
        }
        if (bIsName && bIsEmail && bIsMobileNum && (mEULACheckView.isChecked()) && bIsVerCode) {
            isRegister = true;
            mRegisterBtnView.setBackgroundResource(R.drawable.login_btn_62);
        } else {
            isRegister = false;
            mRegisterBtnView.setBackgroundResource(R.drawable.login_btn_disable_62);
        }
    }
    
    private void setSendCodeBtnState(boolean bCheckstate) {
        if (bCheckstate) {
            mSendCodeBtn.setEnabled(true);
            mSendCodeBtn.setBackgroundResource(R.drawable.send_code_big);
        } else {
            mSendCodeBtn.setEnabled(false);
            mSendCodeBtn.setBackgroundResource(R.drawable.send_code_disable_big);
        }
    }

    // builds the subscriber sent with the register request
    private void initSubData() {
        // Builds a new Subscriber on each call from the values captured by the last checks: the
        // name as typed, the trimmed and lowercased email, the phone digits and the code text.
        // Both password fields are empty strings. The Intent's id serves as subscriber id,
        // customer id and login name.
        msubscriber = new Subscriber();
        msubscriber.setSubscriberId(facebookId);
        msubscriber.setSubscriberName(mfullnameStr);
        msubscriber.setPassword("");
        msubscriber.setSubnetId(subnetId);
        msubscriber.setBossID(bossIDHESA);
        msubscriber.setAccessToken(accessToken);
        msubscriber.setMobilePhone(mPhoneNumberStr);
        msubscriber.setEmail(mEmailAddStr);
        msubscriber.setRegType("3");
        msubscriber.setEULAId(fEULAId);
        msubscriber.setVerifyCode(mMVerCode);
       
        Customer customer = new Customer();
        customer.setCustomerId(facebookId);
        customer.setCustomerName(mfullnameStr);
        msubscriber.setCustomer(customer);
        
        ProfileInfo profileInfo = new ProfileInfo();
        profileInfo.setmStrLoginName(facebookId);
        profileInfo.setmStrPassword("");
        profileInfo.setmStrMobilePhone(mPhoneNumberStr);
        profileInfo.setmStrEmail(mEmailAddStr);
        
        msubscriber.setAdminProfile(profileInfo);
    }

    /**
     * Validates a field only when it loses focus (flag false). Gaining focus does nothing.
     */
    @Override
    public void onFocusChange(View view, boolean flag) {
        if (!flag) {
            switch (view.getId()) {
                case R.id.facebookreg_registeration_full_name : 
                    checkFullNameEditIsOk();
                    break;
                case R.id.facebookreg_registeration_email_address : 
                    checkEmailEditIsOk();
                    break;
                case R.id.facebookreg_registeration_mobile_number : 
                    checkMobileNumEditIsOk();
                    break;
                case R.id.facebookreg_vertication_code_edt : 
                    checkVercode();
                    break;
            }
        }
    }

    /**
     * Setting isRun to -1 makes the worker exit at its next loop check. The send button is
     * re-enabled with the resend drawable whatever the field state. The next setRegBtnState call
     * then applies the usual rule, because inValTime is false again.
     */
    private void endValidTime() {
        mtimeCount = 0;
        mtime = 0;
        isRun = -1;
        facebookregValidTimeText.setText("");
        mSendCodeBtn.setEnabled(true);
        mSendCodeBtn.setBackgroundResource(R.drawable.resend_enable);
        inValTime = false;
    }

    /**
     * Shows the full period, for example "(180s)", plus a timestamped success line, and disables
     * the send button.
     */
    private void startValidTime() {
        mSendCodeBtn.setEnabled(false);
        facebookregValidTimeText.setText("(" + String.valueOf(mtime) + "s)");
        mSendCodeBtn.setBackgroundResource(R.drawable.resend_code_big);
        mMvalidDateTimeTextViewLinear.setVisibility(View.VISIBLE);
        SimpleDateFormat df = new SimpleDateFormat("d MMM yyyy, HH:mm:ss");
        String c = "Your code request is successful (" + df.format(Calendar.getInstance().getTime()) + ")";
        SpannableString spannable2 = new SpannableString(c);
        // Offsets 21 to 31 cover the ten characters of "successful", because the fixed prefix
        // "Your code request is " is 21 characters long. The date uses the device's default
        // locale.
        spannable2.setSpan(new ForegroundColorSpan(Color.rgb(34, 139, 34)), 21, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mMvalidDateTimeText.setText(spannable2);
        // The new thread is stored in mValidTimeThread before start(), so any earlier thread fails
        // its identity check and stops.
        ValidTimeThread thValidTimethread = new ValidTimeThread();
        thValidTimethread.settimes(mtime);
        mValidTimeThread = thValidTimethread;
        inValTime = true;
        thValidTimethread.start();
    }
    
    /**
     * Runs on the main thread, so ticks can update views. With mtime 180 the first tick shows
     * "(179s)". The 180th tick makes mtimeCount equal to mtime, leaves the label as it was and
     * ends the countdown.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandlerTime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case mSGREFRESHTEXTVIEW :
                    mtimeCount++;
                    // The two tests are separate ifs, so a tick either updates the label or ends
                    // the countdown, never both.
                    if (mtimeCount < mtime) {
                        facebookregValidTimeText.setText("("
                                + String.valueOf(mtime - mtimeCount) + "s)");
                    }
                    if (mtimeCount >= mtime) {
                        endValidTime();
                    }
                    break;
            }
        }
    };
    
    /**
     * Sleeps one second per pass and posts a tick to mHandlerTime. It never touches views itself.
     */
    public class ValidTimeThread extends Thread {

        /**
         * Writes the Activity's shared isRun field, not a field of this thread. A later settimes
         * on another instance therefore changes this loop's bound too.
         */
        public void settimes(int times) {
            isRun = times;
        }
        
        @Override
        public void run() {
            // isRun is read on every pass, so it is both the tick count from settimes and the stop
            // signal. endValidTime sets it to -1, and the loop exits at the next check, after the
            // pass in progress has posted its tick. An interrupted sleep posts no tick for that
            // pass but still uses up one iteration.
            // A thread replaced by a newer countdown stops without posting further ticks.
            for (int i = 0; i < isRun && this == mValidTimeThread; i++) {
                try {
                    Thread.sleep(1000);
                    if (this != mValidTimeThread) {
                        break;
                    }
                    // Each pass posts a new Message carrying only the tick code.
                    Message message = new Message();
                    message.what = mSGREFRESHTEXTVIEW;
                    mHandlerTime.sendMessage(message);
                } catch (Exception e) {
                }
            }
        }
    }
    
    /**
     * Only the length is checked locally: six or more characters sets bIsVerCode, so "12345" fails
     * and "123456" passes. The mMVerCode captured here is what initSubData sends.
     */
    private void checkVercode() {
        mMVerCode = mVerCodeEdit.getText().toString();
        if (mMVerCode.length() < 6) {
            mMImageChkVerCode.setImageResource(R.drawable.register_wrong);
            bIsVerCode = false;
            setRegBtnState();
        } else {
            mMImageChkVerCode.setImageResource(R.drawable.register_right);
            bIsVerCode = true;
            setRegBtnState();
        }
    }
    /**
     * Toasts the first failing condition in the order name, email, mobile, code. The last branch
     * is reached when all four flags hold after checkAll, and it shows the EULA message.
     */
    private void doCheckRegister(){
        this.checkAll();
        if (!bIsName) {
            showMessageToast(getResources().getString(R.string.username_invalid));
        } else if (!bIsEmail) {
            showMessageToast(getResources().getString(R.string.emailadd_invalid));
        } else if (!bIsMobileNum) {
            showMessageToast(getResources().getString(R.string.phonenum_invalid));
        } else if (!bIsVerCode) {
            showMessageToast(getResources().getString(R.string.vercode_invalid));
        } else {
            showMessageToast(getResources().getString(R.string.eulalink_invalid));
        }
    }

    /**
     * Clearing mValidTimeThread makes a running worker fail its identity check after its current
     * sleep, so it stops without posting further ticks.
     */
    @Override
    protected void onDestroy() {
        mValidTimeThread = null;
        super.onDestroy();
    }
}

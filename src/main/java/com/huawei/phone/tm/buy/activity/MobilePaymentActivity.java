/*
 * Collects a mobile number and an SMS verification code, then subscribes the product passed in the
 * intent through a mobile payment. Tapping the send-code button asks the login provider for a code
 * validity time; its reply in myHandler sends the SMS and starts a one-second countdown thread
 * whose ticks return to myHandler. Tapping pay checks the mobileEnable and verEnable flags, which
 * the field validators set, and calls subscribe; mHandler receives the result and shows either
 * BuySuccessDialog or an error dialog. Confirming success runs startplay, which updates
 * subscription state, signals the parent handler and broadcasts the change.
 */
package com.huawei.phone.tm.buy.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.so.OTTCache;
import com.huawei.uicommon.tm.util.HandlerUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobilePaymentActivity extends BaseActivity implements View.OnClickListener {
    private TextView backTextView;

    private TextView mvalidTimeText;

    private EditText mobileEditText;

    private EditText verticationEditText;

    private Button button;

    private ImageView mChkMobileNumImg;

    private ImageView mChkVercodeImg;

    private Button payButton;

    private WaitView mwaitView;

    private Config mConfig;

    private Product mProduct;

    private TvServiceProviderR5 mTvServiceProvider;

    private String subscriName;

    private String paymentTypeId;

    private String subPaymentId;

    private String contentId;

    private boolean isLive;

    private boolean isFromMore;

    private String mStrMobileNum;

    private String mStrVerCode;

    /**
     * Set only by checkMobile and checkVerCode and cleared on every edit of the matching field;
     * mobileSubscribe refuses to subscribe unless both are true.
     */
    private boolean mobileEnable = false;

    private boolean verEnable = false;

    /**
     * Minimum gap in milliseconds between clicks that onClick accepts.
     */
    private static final long CLICK_TIME = 800;

    /**
     * Validity time of the current code in seconds; mtimeCount counts the countdown ticks handled
     * so far.
     */
    private int mtime;

    private int mtimeCount;

    private LoginServiceProviderR5 mLoginSProviderNew;

    /**
     * The what value of countdown tick messages; it is final with a constant initializer, which
     * lets it serve as a switch case label in myHandler.
     */
    private final int msgrefershtext = 30000;

    /**
     * Upper bound of the countdown thread's loop, read on every pass, so endValidTime setting it
     * to -1 ends a running thread after its current sleep.
     */
    private int isRun;

    private Time_Ver_Thread mValidTimeThread;

    private BuySuccessDialog dialog;

    /**
     * Starts at -1 so the first click always passes the debounce check.
     */
    private long preTimeStamp = -1;

    private ArrayList<PriceObject> pricebjects;

    /**
     * True while the root view is more than 100 px shorter than its window, as happens while the
     * soft keyboard is shown.
     */
    private boolean isShow = false;

    private Handler mFatherHandler;

    private LinearLayout activityRootView;

    private Button cancleButton;

    private AddmindUtils addmindUtils;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The local mapping is keyed by the message what written in decimal, so what 85983299
            // looks up "85983299".
            Map<String, String> subscribeMap = ErrorCodeUtil.getInstance().getErrorMapFromFile().getSubscribeMap();
            int id = msg.what;
            String errorcode = subscribeMap.get(String.valueOf(id));

            // Dismissed before any branch, so every subscribe result ends the wait spinner.
            mwaitView.dismiss();
            // An origin code returned by the server takes precedence over the local error mapping
            if (id != 0 && id != -101) {
                // Codes 0 and -101 skip this lookup and go straight to their own cases.
                String originInfo = getOriginInfo(msg);
                if (originInfo != null) {
                    errorcode = getErrorString(originInfo);
                    DialogUtil.createPromptDialog(MobilePaymentActivity.this, errorcode).show();
                    return;
                }
            }
            switch (id) {
                case 0: {
                    // Success; the dialog's button leads on to startplay.
                    showDialog();
                }
                    break;
                case 67242120: {
                    DialogUtil.createLocalCheckNODisplarErrDialog(MobilePaymentActivity.this, "301209").show();
                }
                    break;
                case 85983299: {
                    DialogUtil.createUserTypeDialog(MobilePaymentActivity.this, true, "301216",
                            R.string.errorcode_oldtm_301216, R.string.errorcode_hesa_301216).show();
                }
                    break;
                case 85983451: {
                    DialogUtil.createUserTypeDialog(MobilePaymentActivity.this, true, "301218",
                            R.string.errorcode_oldtm_301216, R.string.errorcode_hesa_301216).show();
                }
                    break;
                case 85983572: {
                    DialogUtil.createLocalCheckNODisplarErrDialog(MobilePaymentActivity.this, "301222").show();
                }
                    break;
                case 85983633: {
                    DialogUtil.createLocalCheckNODisplarErrDialog(MobilePaymentActivity.this, "301223").show();
                }
                    break;
                case 117637892: {
                    DialogUtil.createLocalCheckNODisplarErrDialog(MobilePaymentActivity.this, "301219").show();
                }
                    break;
                case 117637888: {
                    // This error dialog alone gets onClickOkListener, so confirming it continues
                    // into startplay just as the success dialog does.
                    DialogUtil.createNoDisplayErrorCodeDialog(MobilePaymentActivity.this, "301206", onClickOkListener).show();
                }
                    break;
                case -101: {
                    Toast.makeText(MobilePaymentActivity.this,
                            MobilePaymentActivity.this.getResources().getString(R.string.time_out_hesa), Toast.LENGTH_LONG)
                            .show();
                }
                    break;
                default:
                    DialogUtil.createUserTypeDialog(MobilePaymentActivity.this, true, errorcode).show();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initView finds the views that initListener attaches to, and initData
        // hands the providers mHandler and myHandler, which field initializers have already
        // created.
        setContentView(R.layout.mobile_payment);
        addActivity(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mwaitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style, R.string.net_not_connected);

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
        // Detects the keyboard closing: a height difference above 100 px marks it shown, and the
        // first layout pass after it drops back runs checkFocesText; for example, a 1920 px root
        // with an 1100 px view gives 820 and sets isShow.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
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
     * Validates whichever field still has focus, because hiding the keyboard does not move focus
     * and so the focus-loss listeners would not run.
     */
    private void checkFocesText() {
        if (mobileEditText.hasFocus()) {
            checkMobile();
        }
        if (verticationEditText.hasFocus()) {
            checkVerCode();
        }
    }

    private void initData() {
        // Parent handler that startplay signals with what 1997 when playback should follow.
        mFatherHandler = HandlerUtil.getHandlerInstance().getHandler();

        // Subscribe results go to mHandler, while validity time and SMS results from the login
        // provider go to myHandler.
        mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mHandler);

        isFromMore = getIntent().getBooleanExtra("isFromMore", false);
        mProduct = (Product) getIntent().getSerializableExtra("mProduct");
        subPaymentId = getIntent().getStringExtra("sub_select_paymentId");
        paymentTypeId = getIntent().getStringExtra("select_paymentId");
        contentId = getIntent().getStringExtra("content_id");
        // Unchecked cast; the extra may be absent, and startplay has a branch for a null list in
        // the live case.
        pricebjects = (ArrayList<PriceObject>) getIntent().getSerializableExtra("PriceObject");
        isLive = getIntent().getBooleanExtra("isLive", false);

        mConfig = ConfigDataUtil.getInstance().getConfig();
        // Subscriber id passed to every SendSMS call.
        subscriName = MyApplication.getContext().getSubscriId();
        mLoginSProviderNew = R5C03ServiceFactory.createLoginServiceProvider(myHandler);
    }

    private void showDialog() {
        dialog = new BuySuccessDialog(this, R.style.login_style);
        // Not cancelable, so only the dialog's own button closes it and that button always
        // continues into startplay.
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
     * Casts msg.obj to OsesSubscribeResp and returns the value of the first parameter keyed
     * "originCode", or null when the message, the response, the list or the key is missing.
     */
    private String getOriginInfo(Message msg) {
        String errorReturn = null;
        if (msg != null) {
            OsesSubscribeResp mSubscribeResp = (OsesSubscribeResp) msg.obj;
            if (mSubscribeResp != null) {
                List<NamedParameter> namedParameters = mSubscribeResp.getOriginInfo();
                if (namedParameters != null) {
                    for (NamedParameter namedParameter : namedParameters) {
                        if ("originCode".equals(namedParameter.getKey())) {
                            errorReturn = namedParameter.getValue();
                            break;
                        }
                    }
                }
            }
        }
        return errorReturn;
    }

    private String getErrorString(String key) {
        // Falls back to the generic digierror text when the origin code is not in
        // DigiErrorcode.map or maps to an empty string.
        String errorString = DigiErrorcode.map.get(key);
        if (TextUtils.isEmpty(errorString)) {
            errorString = getResources().getString(R.string.digierror);
        }
        return errorString;
    }

    private void verButtonEnable(boolean enable) {
        if (enable) {
            button.setEnabled(true);
            button.setBackgroundResource(R.drawable.send_code);
        } else {
            button.setEnabled(false);
            button.setBackgroundResource(R.drawable.resend_code_disable);
        }
    }

    /**
     * Only the background changes here; the pay button stays clickable and mobileSubscribe
     * enforces the flags with toasts instead.
     */
    private void payButtonEnable(boolean mobile_enable, boolean ver_enable) {
        if (mobile_enable && ver_enable) {
            payButton.setBackgroundResource(R.drawable.login_btn_62);
        } else {
            payButton.setBackgroundResource(R.drawable.login_btn_disable_62);
        }
    }

    /**
     * Accepts 10 or 11 characters, all digits, starting with "0": "0123456789" passes,
     * "1234567890" fails on its first digit and "012345678" fails on length. The stored
     * mStrMobileNum is what SendSMS and subscribe later use.
     */
    private void checkMobile() {
        mStrMobileNum = mobileEditText.getText().toString();
        if (mStrMobileNum.length() == 10 || mStrMobileNum.length() == 11) {
            if (mStrMobileNum.matches("[0-9]*") && mStrMobileNum.startsWith("0") && mStrMobileNum.length() != 0) {
                mobileEnable = true;
                verButtonEnable(mobileEnable);
                payButtonEnable(mobileEnable, verEnable);
                mChkMobileNumImg.setImageResource(R.drawable.register_right);
            } else {
                mChkMobileNumImg.setImageResource(R.drawable.register_wrong);
                mobileEnable = false;
                verButtonEnable(mobileEnable);
                payButtonEnable(mobileEnable, verEnable);
            }
        } else {
            mChkMobileNumImg.setImageResource(R.drawable.register_wrong);
            mobileEnable = false;
            verButtonEnable(mobileEnable);
            payButtonEnable(mobileEnable, verEnable);
        }
    }

    /**
     * Accepts any code of six or more characters with no upper bound or digit check: "12345" fails
     * and "123456" passes.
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
        mobileEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkMobile();
                }
            }
        });

        mobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit invalidates the number and locks the send button until checkMobile runs
                // again on focus loss or keyboard close; verEnable is left as it was.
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

        verticationEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkVerCode();
                }
            }
        });

        verticationEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit invalidates the code until checkVerCode runs again.
                verEnable = false;
                mChkVercodeImg.setImageResource(R.drawable.transparent);
                payButton.setBackgroundResource(R.drawable.login_btn_disable_62);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes the first matching CJK character and stops, since the deletion shifts
                // later indices and makes tempLength stale; the deletion fires this watcher again,
                // so each further pass removes one more until none remain.
                if (s.length() > 0) {
                    int tempLength = s.length();
                    for (int i = 0; i < tempLength; i++) {
                        char currentChar = s.charAt(i);
                        if (checkCnChar(currentChar)) {
                            s.delete(i, i + 1);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Matches the CJK unified range 0x4E00 to 0x9FA5 and the compatibility range 0xF900 to 0xFA2D;
     * for example, 0x4E2D falls in the first range and returns true.
     */
    private boolean checkCnChar(char oneChar) {
        // CJK unified ideographs
        boolean cnChar = oneChar >= 0x4e00 && oneChar <= 0x9fa5;
        // CJK compatibility ideographs
        boolean is0x31 = (oneChar >= 0xf900 && oneChar <= 0xfa2d);
        return (cnChar || is0x31);
    }

    /**
     * Clamps the validity time to 20 through 300 seconds by replacing anything outside with 180:
     * 10 becomes 180 and 240 stays 240.
     */
    private void getTime() {
        if (mtime < 20 || mtime > 300)
            mtime = 180;
    }

    private void dismissWaitView() {
        if (mwaitView.isShowing()) {
            mwaitView.dismiss();
        }
    }

    /**
     * After an SMS failure, lets the user edit the number and request a new code.
     */
    private void setViewStateSendSMSfail() {
        button.setEnabled(true);
        mobileEditText.setEnabled(true);
        button.setBackgroundResource(R.drawable.resend_enable);
    }

    /**
     * Locks the send button and number field for the countdown. Any earlier thread is interrupted,
     * and myHandler also drops ticks from any thread but mValidTimeThread, so only the newest
     * countdown moves the display.
     */
    private void startValidTime() {
        mvalidTimeText.setText("(" + String.valueOf(mtime) + "s)");
        button.setBackgroundResource(R.drawable.resend_code);
        button.setEnabled(false);
        mobileEditText.setEnabled(false);
        mtimeCount = 0;
        if (mValidTimeThread != null) {
            mValidTimeThread.interrupt();
        }
        Time_Ver_Thread thValidTimethread = new Time_Ver_Thread();
        mValidTimeThread = thValidTimethread;
        thValidTimethread.settimes(mtime);
        thValidTimethread.start();
    }

    /**
     * Setting isRun to -1 makes the running thread's loop condition fail on its next pass, and
     * zeroing mtime ends the countdown state.
     */
    private void endValidTime() {
        mtimeCount = 0;
        isRun = -1;
        mtime = 0;
        mvalidTimeText.setText("");
        button.setBackgroundResource(R.drawable.resend_enable);
        button.setEnabled(true);
        mobileEditText.setEnabled(true);
    }

    /**
     * Sleeps one second per pass and posts a tick carrying itself as obj; an interrupt during the
     * sleep ends the thread without posting.
     */
    private class Time_Ver_Thread extends Thread {
        public void settimes(int time) {
            // Writes the activity's shared isRun field rather than a field of the thread, so
            // endValidTime can shorten the loop from outside.
            isRun = time;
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
                    return;
                } catch (Exception e) {
                    Logger.e(e.toString());
                }
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 932:
                    dismissWaitView();
                    break;
                case 933:
                case 934:
                case 935:
                case 949:
                    dismissWaitView();
                    // Forces the countdown to finish on the next tick: with mtime 180, the count
                    // becomes 180, the next tick raises it to 181, and 181 >= 180 calls
                    // endValidTime.
                    mtimeCount = mtime;
                    setViewStateSendSMSfail();
                    DialogUtil.createLocalCheckErrDialog(MobilePaymentActivity.this, "309103", false).show();
                    break;
                case msgrefershtext:
                    // Ignores ticks from a thread that startValidTime has since replaced.
                    if (msg.obj != mValidTimeThread) {
                        break;
                    }
                    // With mtime 180, the first tick shows "(179s)" and the 180th tick calls
                    // endValidTime instead of showing zero.
                    mtimeCount++;
                    if (mtimeCount < mtime) {
                        mvalidTimeText.setText("(" + String.valueOf(mtime - mtimeCount) + "s)");
                    }
                    if (mtimeCount >= mtime) {
                        endValidTime();
                    }
                    break;
                case 945: {
                    // The reply carries the validity time as a decimal string; parseInt throws on
                    // anything else, and the value is used without going through getTime.
                    String mStrValidtime = (String) msg.obj;
                    mtime = Integer.parseInt(mStrValidtime);
                    // Sends to the number stored by the last checkMobile and starts the countdown
                    // without waiting; a failed send arrives later as 933, 934, 935 or 949.
                    mLoginSProviderNew.SendSMS(subscriName, mStrMobileNum, mtime, 4);
                    startValidTime();
                }
                    break;
                case 946: {
                    String mValidtimestr;
                    if (mConfig != null) {
                        // Uses the configured message timeout, or 180 without a config, and clamps
                        // it through getTime.
                        mValidtimestr = mConfig.getMsgOutTime();
                    } else {
                        mValidtimestr = "180";
                    }
                    mtime = Integer.parseInt(mValidtimestr);
                    getTime();
                    mLoginSProviderNew.SendSMS(subscriName, mStrMobileNum, mtime, 4);
                    startValidTime();
                }
                    break;
                case -101: {
                    dismissWaitView();
                    Toast.makeText(MobilePaymentActivity.this,
                            MobilePaymentActivity.this.getResources().getString(R.string.time_out_hesa), Toast.LENGTH_LONG)
                            .show();
                }
                    break;
                default:
                    dismissWaitView();
                    break;
            }
        }
    };

    private void mobileSubscribe() {
        // The flags are checked in order, so a bad number is reported before a bad code.
        if (!mobileEnable) {
            Toast.makeText(MobilePaymentActivity.this, R.string.mobile_error, Toast.LENGTH_LONG).show();
        } else if (!verEnable) {
            Toast.makeText(MobilePaymentActivity.this, R.string.ver_error, Toast.LENGTH_LONG).show();
        } else {
            mwaitView.showWaitPop();
            mTvServiceProvider.subscribe(mProduct.getStrId(), paymentTypeId, "0", subPaymentId, mProduct, pricebjects,
                    mStrMobileNum, mStrVerCode, null, null, null, null);
        }
    }

    @Override
    public boolean isInitImageCache() {
        return false;
    }

    @Override
    public void onClick(View v) {

        // A click within 800 ms of the previous one is dropped and also restarts the window, so
        // taps every 500 ms stay ignored after the first one.
        if (System.currentTimeMillis() - preTimeStamp < CLICK_TIME) {
            preTimeStamp = System.currentTimeMillis();
            return;
        }
        preTimeStamp = System.currentTimeMillis();

        if (v == button) {
            // The reply to this request, 945 or 946 in myHandler, triggers the actual SMS send.
            mLoginSProviderNew.GetValidTime("VerifyCodeExpireTime", "2");
        } else if (v == cancleButton || v == backTextView) {
            finish();
        } else if (v == payButton) {
            mobileSubscribe();
        }
    }

    private DialogInterface.OnClickListener onClickOkListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface arg0, int arg1) {
            startplay();
        }
    };

    /**
     * Unless opened from "more", a non-live product always leads to playback, and type "1" also
     * sets a reminder. A live product of type "0" marks channels as subscribed in SQLite: just
     * contentId when there is no price list, otherwise every priced content, playing only if
     * contentId is among them. It then starts the heartbeat.
     */
    private void startplay() {
        boolean isPlay = false;
        if (!isFromMore) {
            if (!isLive) {
                isPlay = true;
                if ("1".equals(mProduct.getStrType())) {
                    addmindUtils = new AddmindUtils(mProduct, MobilePaymentActivity.this, getResources().getString(
                            R.string.min_hour), contentId);
                    addmindUtils.addmind();
                }
            }

            if (isLive) {
                if ("0".equals(mProduct.getStrType())) {
                    if (pricebjects == null) {
                        isPlay = true;
                        SQLiteUtils.getInstance().updateSubscribedByChannelID(MobilePaymentActivity.this, 1, contentId);
                    } else {
                        for (PriceObject object : pricebjects) {
                            if (contentId.equals(object.getContentid())) {
                                isPlay = true;
                            }
                            SQLiteUtils.getInstance().updateSubscribedByChannelID(MobilePaymentActivity.this, 1,
                                    object.getContentid());
                        }
                    }

                    HeartBitServiceUtils.startHeart();
                }
            }
        }

        if (!isFromMore) {
            if (isPlay) {
                // Tells the parent screen to play only when the branches above set isPlay.
                Message runbackmsg = mFatherHandler.obtainMessage();
                runbackmsg.what = 1997;
                mFatherHandler.sendMessage(runbackmsg);
            }
        }

        // The change broadcast is sent in every case, including from "more" and when nothing
        // plays.
        Intent intent = new Intent("com.huawei.ott.tm.changesubscribe");
        intent.putExtra("PriceObject", pricebjects);
        intent.putExtra("fatherId", mProduct.getStrContentid());
        sendBroadcast(intent);
        gotohome();
    }

    private void gotohome() {
        // Closes every dialog before clearing the native cache.
        removeAllDialog();
        OTTCache.native_do_clean_cache();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mValidTimeThread != null) {
            // Stops the countdown thread so it posts no ticks after the activity is gone.
            mValidTimeThread.interrupt();
            mValidTimeThread = null;
        }
        removeActivity(this);
    }
}

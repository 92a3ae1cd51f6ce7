/*
 * Resets an account password through an SMS verification code. The user enters a mobile number, a
 * new password, its confirmation and the code, and the submit button turns on only when all four
 * checks pass. Each field is checked when it loses focus or when the soft keyboard closes, and
 * boolean flags keep the verdicts that setRetrieveBtnState combines. A locally valid number is
 * looked up on the server, and mHandler's reply stores the login name and enables the send-code
 * button. Sending first asks for the code's validity time, then sends the SMS and starts a
 * TimeThread whose one-second ticks drive a countdown until endValidTime allows sending again.
 */
package com.huawei.phone.tm.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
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

import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.facade.entity.account.Subscriber;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.MoreServiceProviderR5;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DialogOnClick;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.login.util.LoginDialogUtil;
import com.huawei.uicommon.tm.util.ErrorCodeStringUtil;
import com.huawei.uicommon.tm.util.ErrorCodeStringUtil.ErrorCodeString;
import com.huawei.uicommon.tm.view.WaitView;

public class ResetPasswordSMSActivity extends Activity
{
    /**
     * Message "what" for countdown ticks that TimeThread posts to mHandlerMsg; startValidTime and
     * onDestroy remove pending ticks by this value.
     */
    private static final int mSGREFRESHTEXT = 20000;
    private static final String TAG = null;
    /**
     * Debounce window in milliseconds for the send-code button.
     */
    private static final long CLICK_TIME = 800;
    /**
     * mStrLoginName is set only from the server reply in mHandler's 925 branch and is passed to
     * SendSMS and updateUserRegInfo. The other strings are snapshots of the fields that the check
     * methods refresh.
     */
    private String mStrVerCode, mStrConPsd, mStrPassword, mStrMobileNum,
            mStrLoginName;

    /**
     * Verdicts for the four fields; setRetrieveBtnState enables submit only when all are true, and
     * bMobleNum becomes true only after the server confirms the number.
     */
    private boolean bMobleNum, bPassword, bConPsd, bVercode;

    private EditText mMobileNum, mPassword, mConPsd, mVerCode;

    private TextView mvalidTimeText, mResetpsdMobilenumResult,
            mResetpsdPasswordResult, mResetpsdComfirmPasswordResult;

    private ImageView mChkMobileNumImg, mChkPasswordImg, mChkConPasswordImg,
            mChkVercodeImg;

    private Button mRetrieveBtn, mSendVerCodeBtn, mCancelBtn;

    /**
     * Each provider is created with its own handler in onCreate, so replies to the number lookup,
     * validity-time request, SMS send and password update arrive at different handlers.
     */
    LoginServiceProviderR5 mLoginSProviderNew;

    LoginServiceProviderR5 mLoginSProviderNewGetTime;

    LoginServiceProviderR5 mLoginSProviderNewSendSms;

    MoreServiceProviderR5 mMoreServiceProviderSProvider;

    private String phoneNumber;

    Subscriber mSubscriber;

    /**
     * mtime is the countdown length in seconds and mtimeCount the ticks received so far;
     * mHandlerMsg shows mtime - mtimeCount.
     */
    private int mtimeCount, mtime;

    /**
     * Loop bound read by TimeThread.run on every iteration; settimes sets it to mtime, and writing
     * -1 stops the loop after the current tick.
     */
    private int isRun;

    /**
     * Identifies the current countdown thread; a thread that finds itself replaced, or finds this
     * field null, returns without posting.
     */
    private volatile TimeThread mTimeThread;

    private LinearLayout activityRootView;

    /**
     * Passed to checkUserRegMsg; it is assigned only in mHandlerTime's 946 branch, so a lookup
     * made before that passes null.
     */
    private String subnetId;

    /**
     * True while the soft keyboard is judged open, so the layout listener can detect the moment it
     * closes.
     */
    private boolean isShow = false;

    private WaitView mwaitView;

    /**
     * A single Toast is reused so a new message replaces the shown one instead of queueing behind
     * it.
     */
    private Toast toast = null;

    /**
     * -1 makes the first click's elapsed time far larger than CLICK_TIME, so it is never ignored.
     */
    private long preTimeStamp = -1;

    Config config;

    private void initmSendVerCodeBtn()
    {
        mSendVerCodeBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // ignore repeated clicks within CLICK_TIME
                if (System.currentTimeMillis() - preTimeStamp < CLICK_TIME)
                {
                    // The stamp is refreshed even on an ignored click, so a burst keeps being
                    // ignored: clicks at 0, 500 and 1000 ms send once, because each gap is under
                    // 800 ms.
                    preTimeStamp = System.currentTimeMillis();
                    return;
                }
                else
                {
                    preTimeStamp = System.currentTimeMillis();
                    // The click only asks for the code's validity time; mHandlerTime sends the SMS
                    // and starts the countdown when that reply arrives.
                    if (mLoginSProviderNewGetTime != null)
                    {
                        mLoginSProviderNewGetTime.GetValidTime(
                                "VerifyCodeExpireTime", "2");
                        return;
                    }
                }
            }

        });
    }

    /**
     * Typing clears the result message and the earlier verdict. Validation runs on focus loss.
     */
    private void initmMobileNum()
    {
        mMobileNum.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    checkPhoneNumText();
                }

            }
        });
        mMobileNum.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count)
            {

                // Any edit voids the earlier server check: the flag drops and the send button
                // stays disabled until a new lookup succeeds in mHandler.
                mResetpsdMobilenumResult.setText("");
                bMobleNum = false;
                mSendVerCodeBtn.setEnabled(false);
                mSendVerCodeBtn.setBackgroundResource(R.drawable.resend_code_disable);
                setRetrieveBtnState();
                mStrMobileNum = mMobileNum.getText().toString();
                if (mStrMobileNum.length() == 0)
                {
                    mResetpsdMobilenumResult.setText("");
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    /**
     * Focus loss runs checkPasswordText, which also re-checks the confirmation; any edit clears
     * the password verdict and disables submit.
     */
    private void initmPassword()
    {
        mPassword.setOnFocusChangeListener(new View.OnFocusChangeListener()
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
        mPassword.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count)
            {

                mChkPasswordImg.setImageResource(0);
                mResetpsdPasswordResult.setText("");
                bPassword = false;
                setRetrieveBtnState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Deletes only the first CJK character found and returns; changing the Editable
                // fires the watchers again, so pasted text with several such characters loses one
                // per callback until none are left.
                if (s.length() > 0)
                {
                    int size = s.length();
                    for (int i = 0; i < size; i++)
                    {

                        char c = s.charAt(i);

                        if (checkECNChar(c))
                        {
                            s.delete(i, i + 1);
                            return;
                        }
                    }
                    return;

                }
            }
        });

    }

    /**
     * Focus loss runs checkConfirmPasswordText; an edit clears the icon and message but leaves
     * bConPsd as it was until the next check.
     */
    private void initmConPsd()
    {
        mConPsd.setOnFocusChangeListener(new View.OnFocusChangeListener()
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
        mConPsd.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count)
            {
                mChkConPasswordImg.setImageResource(0);
                mResetpsdComfirmPasswordResult.setText("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (s.length() > 0)
                {
                    // Same one-character-per-callback removal as in the password field.
                    int size = s.length();
                    for (int i = 0; i < size; i++)
                    {

                        char c = s.charAt(i);

                        if (checkECNChar(c))
                        {
                            s.delete(i, i + 1);
                            return;
                        }
                    }
                    return;

                }

            }
        });
    }

    /**
     * Focus loss runs checkVercodeText; an edit clears the icon only, leaving bVercode until the
     * next check.
     */
    private void initmVerCode()
    {
        mVerCode.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    checkVercodeText();
                }
            }
        });
        mVerCode.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count)
            {
                mChkVercodeImg.setImageResource(0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (s.length() > 0)
                {
                    // Same CJK stripping as the password fields, so the code can hold only non-CJK
                    // characters.
                    int size = s.length();
                    for (int i = 0; i < size; i++)
                    {

                        char c = s.charAt(i);

                        if (checkECNChar(c))
                        {
                            s.delete(i, i + 1);
                            return;
                        }
                    }
                    return;

                }

            }
        });
    }

    /**
     * Builds the form with both buttons disabled, creates the providers with their handlers, and
     * registers the click and field listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_sms);

        mwaitView = new WaitView(this, true, R.layout.wait_pop,
                R.style.login_style, R.string.net_not_connected);
        activityRootView = (LinearLayout) findViewById(R.id.resetpswsms_resactivityRoot);

        // Validates the focused field when the keyboard closes, because closing the keyboard does
        // not take focus from the field and so no focus-loss check would run.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        Log.i("ccc", "softkey--onGlobalLayout");

                        // The difference is the space the window loses to the keyboard: with a
                        // root height of 1920 and an activity height of 1100 the difference is
                        // 820, over 100, so the keyboard counts as shown.
                        int heightDiff = activityRootView.getRootView()
                                .getHeight() - activityRootView.getHeight();

                        if (heightDiff > 100)
                        { // if more than 100 pixels, its
                          // probably a keyboard...
                            Log.i("ccc", "softkey--show");
                            isShow = true;

                        }
                        else
                        {
                            Log.i("ccc", "softkey--hide");
                            // keyboard just hidden: validate the focused field
                            if (isShow)
                            {
                                checkFocesText();
                            }
                            isShow = false;

                        }
                    }
                });

        // The number passed in by the caller fills the field; the watchers are registered later in
        // this method, so this prefill fires none of them and the number stays unchecked until
        // focus loss or keyboard close.
        String phoneNumber = getIntent().getStringExtra("phoneNo");
        Log.e(TAG, " Alex  phoneNumber");

        mMobileNum = (EditText) findViewById(R.id.resetpsd_mobilenum);
        mMobileNum.setFocusable(true);
        mMobileNum.requestFocus();
        mMobileNum.setText(phoneNumber);
        mPassword = (EditText) findViewById(R.id.reset_psd_sms_edt);
        mConPsd = (EditText) findViewById(R.id.reset_confirm_psd_edt);
        mVerCode = (EditText) findViewById(R.id.resetpsd_vertication_code_edt);
        mRetrieveBtn = (Button) findViewById(R.id.reset_password_sms_btn);
        mCancelBtn = (Button) findViewById(R.id.reset_psd_sms_cancel_btn);
        mSendVerCodeBtn = (Button) findViewById(R.id.resestpsd_send_code_btn);
        mvalidTimeText = (TextView) findViewById(R.id.resetpsd_validTime_text);
        mResetpsdMobilenumResult = (TextView) findViewById(R.id.resetpsd_mobilenum_result_text);
        mResetpsdPasswordResult = (TextView) findViewById(R.id.resetpsd_password_result_text);
        mResetpsdComfirmPasswordResult = (TextView) findViewById(R.id.resetpsd_confirmpassword_result_text);
        mChkMobileNumImg = (ImageView) findViewById(R.id.resetpsd_email_checknum_img);
        mChkPasswordImg = (ImageView) findViewById(R.id.resetpsd_email_checkpsd_img);
        mChkConPasswordImg = (ImageView) findViewById(R.id.resetpsd_email_checkconpsd_img);
        mChkVercodeImg = (ImageView) findViewById(R.id.resetpsd_email_checkvercode_img);

        bMobleNum = false;
        bPassword = false;
        bConPsd = false;
        bVercode = false;

        mRetrieveBtn.setEnabled(false);
        mRetrieveBtn.setBackgroundResource(R.drawable.login_btn_disable_62);
        mSendVerCodeBtn.setEnabled(false);
        mSendVerCodeBtn.setBackgroundResource(R.drawable.resend_code_disable);

        // Four providers, each bound to one handler, so every kind of server reply has its own
        // switch on msg.what.
        mLoginSProviderNewGetTime = R5C03ServiceFactory
                .createLoginServiceProvider(mHandlerTime);

        mLoginSProviderNew = R5C03ServiceFactory
                .createLoginServiceProvider(mHandler);

        mMoreServiceProviderSProvider = R5C03ServiceFactory
                .createMoreServiceProvider(mHandlerUpdateUserReg);

        mLoginSProviderNewSendSms = R5C03ServiceFactory
                .createLoginServiceProvider(mSendSMSHandler);

        // Read only in mHandlerTime's 946 branch, for the fallback validity time and subnetId.
        config = ConfigDataUtil.getInstance().getConfig();

        Button backBtn = (Button) findViewById(R.id.resetpsd_sms_back_btn);
        backBtn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                ResetPasswordSMSActivity.this.finish();
            }
        });

        // Reachable only while all four flags are true; the wait popup shown here is dismissed in
        // every mHandlerUpdateUserReg branch except the default.
        mRetrieveBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mwaitView.showWaitPop();
                mMoreServiceProviderSProvider.updateUserRegInfo(mStrLoginName,
                        mStrVerCode, 2, mStrPassword);
            }
        });
        initmSendVerCodeBtn();
        mCancelBtn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View arg0)
            {
                ResetPasswordSMSActivity.this.finish();
            }
        });
        // Registered after setText above so the prefilled number does not reset the flags or the
        // send button.
        initmMobileNum();
        initmPassword();
        initmConPsd();
        initmVerCode();
    }

    /**
     * Runs the matching check for each field that reports focus; it is called only when the
     * keyboard has just closed.
     */
    private void checkFocesText()
    {

        if (mMobileNum.hasFocus())
        {
            checkPhoneNumText();
        }
        if (mPassword.hasFocus())
        {
            checkPasswordText();
        }
        if (mConPsd.hasFocus())
        {
            checkConfirmPasswordText();
        }
        if (mVerCode.hasFocus())
        {
            checkVercodeText();
        }
    }

    /**
     * Only the length is checked: "12345" is marked wrong and "123456" right, whatever the
     * characters.
     */
    private void checkVercodeText()
    {
        mStrVerCode = mVerCode.getText().toString();
        if (mStrVerCode.length() < 6)
        {
            mChkVercodeImg.setImageResource(R.drawable.register_wrong);
            bVercode = false;
            setRetrieveBtnState();
        }
        else
        {
            mChkVercodeImg.setImageResource(R.drawable.register_right);
            bVercode = true;
            setRetrieveBtnState();
        }
    }

    /**
     * Local rules in order: not empty, 10 or 11 characters, digits only, starting with "0".
     * "812345678" fails the length rule; "0812345678" passes all and goes to the server lookup.
     */
    private void checkPhoneNumText()
    {
        mResetpsdMobilenumResult.setText("");
        mStrMobileNum = mMobileNum.getText().toString();
        if (mStrMobileNum.length() == 0)
        {
            mChkMobileNumImg.setImageResource(R.drawable.register_wrong);
            mSendVerCodeBtn.setEnabled(false);
            mSendVerCodeBtn.setBackgroundResource(R.drawable.resend_code_disable);
            bMobleNum = false;
            setRetrieveBtnState();
            return;
        }
        else if (mStrMobileNum.length() != 10 && mStrMobileNum.length() != 11)
        {
            mChkMobileNumImg.setImageResource(R.drawable.register_wrong);
            mSendVerCodeBtn.setEnabled(false);
            mSendVerCodeBtn.setBackgroundResource(R.drawable.resend_code_disable);
            mResetpsdMobilenumResult.setText(getResources().getString(
                    R.string.mobilenum_count));

            bMobleNum = false;
            setRetrieveBtnState();
            return;
        }

        else if (!mStrMobileNum.matches("[0-9]*"))
        {
            mChkMobileNumImg.setImageResource(R.drawable.register_wrong);
            mSendVerCodeBtn.setEnabled(false);
            mSendVerCodeBtn.setBackgroundResource(R.drawable.resend_code_disable);
            mResetpsdMobilenumResult.setText(getResources().getString(
                    R.string.mobile_register_checktext_mobilenum));
            bMobleNum = false;
            setRetrieveBtnState();
            return;
        }
        else if (!mStrMobileNum.startsWith("0"))
        {
            mChkMobileNumImg.setImageResource(R.drawable.register_wrong);
            mSendVerCodeBtn.setEnabled(false);
            mSendVerCodeBtn.setBackgroundResource(R.drawable.resend_code_disable);
            mResetpsdMobilenumResult.setText(getResources().getString(
                    R.string.mobilenum_startwith));
            bMobleNum = false;
            setRetrieveBtnState();
            return;
        }
        // The verdict comes back in mHandler; until then bMobleNum keeps the false value set by
        // the text watcher, so the call below leaves submit disabled.
        mLoginSProviderNew.checkUserRegMsg(null, null, mStrMobileNum, subnetId);
        setRetrieveBtnState();
    }

    /**
     * Re-checks the confirmation against mStrPassword, which the caller has just refreshed. An
     * empty confirmation leaves bConPsd unchanged, and the match branch does not refresh the
     * button because every caller does so afterwards.
     */
    private void checkConfirmPasswordAgain()
    {
        mStrConPsd = mConPsd.getText().toString();

        if (!"".equals(mStrConPsd))
        {

            if (!mStrConPsd.equals(mStrPassword))
            {
                mChkConPasswordImg.setImageResource(R.drawable.register_wrong);
                mResetpsdComfirmPasswordResult.setText(getResources()
                        .getString(R.string.mobile_register_checktext_conpassword));
                bConPsd = false;
                setRetrieveBtnState();
            }
            else
            {
                mChkConPasswordImg.setImageResource(R.drawable.register_right);
                mResetpsdComfirmPasswordResult.setText("");
                bConPsd = true;
            }
        }

    }

    private void checkPasswordText()
    {
        mStrPassword = mPassword.getText().toString();
        mStrConPsd = mConPsd.getText().toString();

        if (mStrPassword.length() == 0)
        {
            mChkPasswordImg.setImageResource(R.drawable.register_wrong);
            mResetpsdPasswordResult.setText(getResources().getString(
                    R.string.mobile_register_checktext_empty));
            bPassword = false;
            // A changed password can break or create a match with a confirmation already typed, so
            // the confirmation verdict is recomputed in every branch.
            checkConfirmPasswordAgain();
            setRetrieveBtnState();
            return;
        }
        else if (mStrPassword.length() < 6)
        {
            mChkPasswordImg.setImageResource(R.drawable.register_wrong);
            mResetpsdPasswordResult.setText(getResources().getString(
                    R.string.mobile_resetpassword_chk_lenght));
            bPassword = false;
            checkConfirmPasswordAgain();
            setRetrieveBtnState();
            return;
        }
        else if (mStrPassword.length() > 12)
        {
            mResetpsdPasswordResult.setText(getResources().getString(
                    R.string.mobile_register_chk_digits_lenght));
            mChkPasswordImg.setImageResource(R.drawable.register_wrong);
            bPassword = false;
            checkConfirmPasswordAgain();
            setRetrieveBtnState();
            return;
        }
        else if (!mStrPassword.matches("[0-9a-zA-Z.@]*"))
        {
            mResetpsdPasswordResult.setText(getResources().getString(
                    R.string.mobile_register_checktext_digits));
            mChkPasswordImg.setImageResource(R.drawable.register_wrong);
            bPassword = false;
            checkConfirmPasswordAgain();
            setRetrieveBtnState();
            return;

        }
        else
        {
            mChkPasswordImg.setImageResource(R.drawable.register_right);
            bPassword = true;
            mResetpsdPasswordResult.setText("");

            checkConfirmPasswordAgain();

            setRetrieveBtnState();
        }

    }

    /**
     * Compares the two fields as typed; if both are empty nothing changes, but an empty
     * confirmation against "abc123" is a mismatch.
     */
    private void checkConfirmPasswordText()
    {
        mStrConPsd = mConPsd.getText().toString();
        mStrPassword = mPassword.getText().toString();
        if ("".equals(mStrConPsd) && "".equals(mStrPassword))
        {
            return;
        }

        if (!mStrConPsd.equals(mStrPassword))
        {
            mChkConPasswordImg.setImageResource(R.drawable.register_wrong);
            mResetpsdComfirmPasswordResult.setText(getResources().getString(
                    R.string.mobile_register_checktext_conpassword));
            bConPsd = false;
            setRetrieveBtnState();
        }
        else
        {
            mChkConPasswordImg.setImageResource(R.drawable.register_right);
            mResetpsdComfirmPasswordResult.setText("");
            bConPsd = true;
            setRetrieveBtnState();
        }
    }

    // true for CJK ideographs and CJK compatibility ideographs
    private boolean checkECNChar(char oneChar)
    {
        // Both ranges include their bounds, U+4E00 to U+9FA5 and U+F900 to U+FA2D; every other
        // character returns false.
        if (oneChar >= 0x4E00 && oneChar <= 0x9FA5)
        {
            return true;
        }
        else if (oneChar >= 0xf900 && oneChar <= 0xfa2d)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Handles the reply to SendSMS. The countdown has already started in mHandlerTime, so the
     * failure branches end it early and allow sending again.
     */
    @SuppressLint("HandlerLeak")
    private Handler mSendSMSHandler = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {

            case -101:
                dismissWaitView();
                DialogUtil.createUserTypeDialog(ResetPasswordSMSActivity.this,
                        true, "300299").show();
                break;

            // 932 shows its dialog but leaves the countdown running, so the send button and number
            // field stay disabled until it runs out.
            case 932:
                dismissWaitView();
                LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                        ResetPasswordSMSActivity.this, "501131").show();
                break;

            case 933:

                dismissWaitView();
                // Setting the count to mtime ends the countdown on the next tick: with mtime 180,
                // the tick makes mtimeCount 181, which is not below 180, so endValidTime runs.
                mtimeCount = mtime;
                setViewStateSendSMSfail();
                LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                        ResetPasswordSMSActivity.this, "309101").show();
                break;

            case 934:
                dismissWaitView();
                mtimeCount = mtime;
                setViewStateSendSMSfail();
                LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                        ResetPasswordSMSActivity.this, "309102").show();
                break;

            case 935:
            case 949:

                dismissWaitView();
                mtimeCount = mtime;
                setViewStateSendSMSfail();
                LoginDialogUtil.createLocalCheckNODisplayErrDialog(
                        ResetPasswordSMSActivity.this, "309103").show();
                break;

            default:
                break;
            }

        }

    };

    /**
     * Re-enables sending and editing the number after a failed send; endValidTime does the same
     * when the countdown ends normally.
     */
    private void setViewStateSendSMSfail()
    {
        mSendVerCodeBtn.setEnabled(true);
        mMobileNum.setEnabled(true);
        mSendVerCodeBtn.setBackgroundResource(R.drawable.resend_enable);
    }

    /**
     * Handles the result of updateUserRegInfo: 0 means the password was reset, and the other known
     * codes map to error texts shown in a toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandlerUpdateUserReg = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
            case -101:
                dismissWaitView();
                DialogUtil.createUserTypeDialog(ResetPasswordSMSActivity.this,
                        true, "300299").show();
                break;

            case 0:
                dismissWaitView();
                // The dialog cannot be cancelled, so the screen closes only through its click
                // callback.
                final ResetSuccessDialog dialog = new ResetSuccessDialog(
                        ResetPasswordSMSActivity.this, R.style.login_style,
                        mStrMobileNum);
                dialog.setCancelable(false);
                dialog.setClick(new DialogOnClick()
                {

                    @Override
                    public void DialogCilick()
                    {
                        dialog.dismiss();

                        ResetPasswordSMSActivity.this.finish();
                    }
                });
                dialog.show();

                break;

            case 85983563:
            {
                dismissWaitView();
                // Each known server code maps to a local error code, and the toast shows detail,
                // that code in parentheses, then resolution.
                ErrorCodeString errStringCode = ErrorCodeStringUtil
                        .getErrCodeString("309056");
                showMessageToast(errStringCode.getErrDetail() + "(309056)."
                        + errStringCode.getErrResolve());
            }
                break;
            case 85983572:
            {
                dismissWaitView();
                ErrorCodeString errStringCode = ErrorCodeStringUtil
                        .getErrCodeString("309057");
                showMessageToast(errStringCode.getErrDetail() + "(309057)."
                        + errStringCode.getErrResolve());
            }
                break;
            case 85983568:
            {
                dismissWaitView();
                ErrorCodeString errStringCode = ErrorCodeStringUtil
                        .getErrCodeString("309059");
                showMessageToast(errStringCode.getErrDetail() + "(309059)."
                        + errStringCode.getErrResolve());
            }
                break;
            case 85983387:
            {
                dismissWaitView();
                ErrorCodeString errStringCode = ErrorCodeStringUtil
                        .getErrCodeString("309060");
                showMessageToast(errStringCode.getErrDetail() + "(309060)."
                        + errStringCode.getErrResolve());
            }
                break;

            case 83886081:
                dismissWaitView();
                // Unlike the other branches, this toast joins detail and resolution with no code
                // in parentheses.
                ErrorCodeString errStringCode1 = ErrorCodeStringUtil
                        .getErrCodeString("309171");
                showMessageToast(errStringCode1.getErrDetail() +

                errStringCode1.getErrResolve());
                break;

            case -1:
            {
                dismissWaitView();
                ErrorCodeString errStringCode = ErrorCodeStringUtil
                        .getErrCodeString("501126");
                showMessageToast(errStringCode.getErrDetail() + "(501126)."
                        + errStringCode.getErrResolve());
            }
                break;
            default:
                break;
            }

        }
    };

    /**
     * Handles the validity-time request from the send button; both success and fallback go on to
     * send the SMS and start the countdown.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandlerTime = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
            case -101:
                dismissWaitView();
                DialogUtil.createUserTypeDialog(ResetPasswordSMSActivity.this,
                        true, "300299").show();
                break;
            case 945:
                // The reply carries the seconds as a string; Integer.parseInt throws on
                // non-numeric text, and unlike the 946 branch no range limit is applied.
                String mValidtimestr = (String) msg.obj;
                mtime = Integer.parseInt(mValidtimestr);
                // The button and the number are locked before sending so the number cannot change
                // during the countdown; endValidTime or setViewStateSendSMSfail unlocks them.
                mSendVerCodeBtn.setEnabled(false);
                mMobileNum.setEnabled(false);
                mLoginSProviderNewSendSms
                        .SendSMS(mStrLoginName, mStrMobileNum, mtime, 2);
                startValidTime();
                break;

            case 946:
            {
                // no valid time from the server: use the configured timeout
                String mValidTime = "180";

                if (config != null)
                {
                    mValidTime = config.getMsgOutTime();
                    // The only place subnetId is set, so lookups after the first fallback carry
                    // the configured value.
                    subnetId = config.getCategorys().getHesa();
                }
                mtime = Integer.parseInt(mValidTime);
                // Out-of-range values fall back to 180 seconds: a configured "600" becomes 180,
                // while "30" is kept.
                if (mtime < 20 || mtime > 300)
                {
                    mtime = 180;
                }
                mSendVerCodeBtn.setEnabled(false);
                mMobileNum.setEnabled(false);
                mLoginSProviderNewSendSms
                        .SendSMS(mStrLoginName, mStrMobileNum, mtime, 2);
                startValidTime();
            }
                break;
            default:
                break;
            }

        }
    };

    /**
     * Consumes TimeThread ticks on the main thread, updating the remaining-seconds text and ending
     * the countdown when the count reaches mtime.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandlerMsg = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
            case mSGREFRESHTEXT:
                // With mtime 180, the first tick shows "(179s)" and the 180th calls endValidTime.
                mtimeCount++;
                if (mtimeCount < mtime)
                {
                    mvalidTimeText.setText(
                            "(" + String.valueOf(mtime - mtimeCount) + "s)");

                }
                else
                {
                    endValidTime();
                }
                break;

            default:
                break;
            }

        };
    };

    // posts a countdown tick every second while isRun allows
    public class TimeThread extends Thread
    {

        /**
         * Sets the tick count for the loop; startValidTime passes mtime before starting the
         * thread.
         */
        public void settimes(int times)
        {
            isRun = times;
        }

        @Override
        public void run()
        {
            // isRun is read on each pass, so setting it to -1 ends the loop after the current
            // sleep.
            for (int i = 0; i < isRun; i++)
            {
                try
                {
                    sleep(1000);
                    // A thread replaced by a newer countdown, or orphaned when onDestroy nulls the
                    // field, wakes once more and exits without posting a tick.
                    if (this != mTimeThread)
                    {
                        return;
                    }
                    Message message = new Message();
                    message.what = mSGREFRESHTEXT;
                    mHandlerMsg.sendMessage(message);
                }
                catch (Exception e)
                {

                }

            }
        }

    }

    /**
     * Must run after mtime is set, since it shows mtime and hands it to the new thread as the tick
     * count.
     */
    private void startValidTime()
    {
        mvalidTimeText.setText("(" + String.valueOf(mtime) + "s)");
        mSendVerCodeBtn.setBackgroundResource(R.drawable.resend_code);
        mtimeCount = 0;
        // Drops ticks still queued from an earlier countdown so they do not count toward the new
        // one.
        mHandlerMsg.removeMessages(mSGREFRESHTEXT);
        TimeThread thValidTimethread = new TimeThread();
        // Publishing the new thread first makes any older thread stop at its next identity check.
        mTimeThread = thValidTimethread;
        thValidTimethread.settimes(mtime);
        thValidTimethread.start();
    }

    /**
     * Resets the countdown and unlocks sending; isRun = -1 stops the running thread's loop, and
     * mtime = 0 clears the stored length until the next request.
     */
    private void endValidTime()
    {
        mtimeCount = 0;
        isRun = -1;
        mtime = 0;
        mvalidTimeText.setText("");
        mSendVerCodeBtn.setEnabled(true);
        mMobileNum.setEnabled(true);
        mSendVerCodeBtn.setBackgroundResource(R.drawable.resend_enable);

    }

    /**
     * Handles the server lookup from checkPhoneNumText; only the 925 branch can mark the number
     * valid and enable sending.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {

            case -101:
            {
                dismissWaitView();
                DialogUtil.createUserTypeDialog(ResetPasswordSMSActivity.this,
                        true, "300299").show();
            }
                break;

            case 924:
            {
                dismissWaitView();
                mChkMobileNumImg
                        .setImageResource(R.drawable.register_wrong);
                bMobleNum = false;
                // 924 marks the number as rejected by the server and shows the reset error under
                // the field.
                mResetpsdMobilenumResult.setText(R.string.reset_psd_sms_error);
                setRetrieveBtnState();
            }
                break;

            case 925:
            {
                dismissWaitView();
                // The reply is a string array: [0] "0" means the number is not known, [1] is the
                // login name, and [2] "3" marks an account this reset does not support. [1] and
                // [2] are read only when [0] is not "0".
                String[] subnetBossidcheck = (String[]) msg.obj;
                if ("0".equals(subnetBossidcheck[0]))
                {
                    mChkMobileNumImg
                            .setImageResource(R.drawable.register_wrong);
                    bMobleNum = false;
                    setRetrieveBtnState();
                    ErrorCodeString errStringCode = ErrorCodeStringUtil
                            .getErrCodeString("501115");

                    mResetpsdMobilenumResult.setText(errStringCode
                            .getErrDetail() + "." + errStringCode.getErrResolve());
                    mSendVerCodeBtn.setEnabled(false);
                    mSendVerCodeBtn.setBackgroundResource(R.drawable.resend_code_disable);
                    break;
                }
                if ("3".equals(subnetBossidcheck[2]))
                {
                    bMobleNum = false;
                    setRetrieveBtnState();
                    mSendVerCodeBtn.setEnabled(false);
                    mSendVerCodeBtn.setBackgroundResource(R.drawable.resend_code_disable);
                    mChkMobileNumImg
                            .setImageResource(R.drawable.register_wrong);
                    mResetpsdMobilenumResult
                            .setText(getResources()
                                    .getString(
                                            R.string.resetpassword_nosupportfacebook));
                    LoginDialogUtil
                            .createLocalCheckNODisplayErrDialog(
                                    ResetPasswordSMSActivity.this, "501130")
                            .show();
                }
                else
                {
                    // The login name kept here is the one later used to send the SMS and update
                    // the password.
                    mStrLoginName = subnetBossidcheck[1];
                    mChkMobileNumImg
                            .setImageResource(R.drawable.register_right);
                    bMobleNum = true;
                    setRetrieveBtnState();
                    mSendVerCodeBtn.setEnabled(true);
                    mSendVerCodeBtn.setBackgroundResource(R.drawable.send_code);
                    mResetpsdMobilenumResult.setText("");
                }
            }
                break;
            // Any other reply code, including unexpected ones, shows the generic 501108 error.
            default:
            {
                dismissWaitView();
                ErrorCodeString errStringCode = ErrorCodeStringUtil
                        .getErrCodeString("501108");
                showMessageToast(errStringCode.getErrDetail() + "(501108)."
                        + errStringCode.getErrResolve());
            }
                break;
            }

        }
    };

    /**
     * The single place that turns submit on or off; every check and reply that changes a flag
     * calls it, so the button follows the four flags.
     */
    public void setRetrieveBtnState()
    {
        if (bMobleNum && bPassword && bConPsd && bVercode)
        {
            mRetrieveBtn.setEnabled(true);
            mRetrieveBtn.setBackgroundResource(R.drawable.login_btn_62);
        }
        else
        {
            mRetrieveBtn.setEnabled(false);
            mRetrieveBtn
                    .setBackgroundResource(R.drawable.login_btn_disable_62);
        }
    }

    /**
     * Null guard so handlers can call this whether or not the popup was shown.
     */
    private void dismissWaitView()
    {
        if (mwaitView != null)
        {
            mwaitView.dismiss();
        }
    }

    /**
     * Stops the countdown three ways: the null field makes the thread exit at its identity check,
     * isRun ends the loop, and removing queued ticks keeps mHandlerMsg from touching views after
     * destruction.
     */
    @Override
    protected void onDestroy()
    {
        mTimeThread = null;
        isRun = -1;
        mHandlerMsg.removeMessages(mSGREFRESHTEXT);
        super.onDestroy();
    }

    /**
     * Reuses the existing toast by replacing its text, so rapid errors show the latest message
     * instead of stacking.
     */
    public void showMessageToast(String msg)
    {
        if (toast == null)
        {
            toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        }
        else
        {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * Same reuse for a string resource id; the first toast resolves the id to text, later ones
     * pass the id to setText.
     */
    public void showMessageToast(int msg)
    {
        if (toast == null)
        {
            toast = Toast.makeText(this, this.getResources().getString(msg),
                    Toast.LENGTH_LONG);
        }
        else
        {
            toast.setText(msg);
        }
        toast.show();
    }
}

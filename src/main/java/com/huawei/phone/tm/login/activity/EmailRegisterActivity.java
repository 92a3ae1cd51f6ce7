/*
 * Takes an email address from the launching intent, collects a full name, password, confirmation,
 * mobile number and EULA consent, checks each field on the device, and then registers a subscriber
 * through remote service providers. Three handlers receive the asynchronous results. mHandler gets
 * the EULA lookup and phone-number checks from mLoginSProviderNew, registerHander gets the
 * subscriber creation result from mMoreServiceProSProvider, and mSendEmailHandler gets the
 * verification-mail outcome. The field checks set the bIis* flags, which setRegBtnState and the
 * register button read. A successful registration leads straight to sending the verification mail,
 * and after a successful send the activity closes once the user confirms.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the spinner item listener only through an empty onItemClick. All real work happens in
 * the view listeners and the three handlers.
 */
public class EmailRegisterActivity extends Activity implements AbstractSpinerAdapter.IOnItemSelectListener {

    private EditText mFullNameEditView;
    private EditText mPasswordEditView;
    private EditText mConfirmPsdEditView;
    private EditText mEmailEditView;
    private EditText mMobileNumEditView;
    private TextView mFullNameChkTextView;
    private TextView mPasswordChkTextView;
    private TextView mConfirmPsdChkTextView;
    private TextView mEmailAddChkTextView;
    private TextView mMobileNumChkTextView;

    private ImageView mImageChkFullNameView;
    private ImageView mImageChkPasswordView;
    private ImageView mImageChkConPsdView;
    private ImageView mImageChkEmailView;
    private ImageView mImageChkMobileNumView;

    private CheckBox mEULACheckView;
    private Button mRegisterBtnView;
    private Button mRegCancelBtnView;
    private Button backBtn;

    /**
     * One validity flag per field, written by the check methods and by the phone-check results.
     * The register button needs every flag true plus a ticked EULA box. onCreate starts the email
     * flag at true because the email field arrives filled in and disabled.
     */
    private boolean bIisName;
    private boolean bIisPassword;
    private boolean bIisConPsd;
    private boolean bIisEmail;
    private boolean bIisMobileNum;

    private LoginServiceProviderR5 mLoginSProviderNew;

    Pattern p = Pattern.compile("^[^@]+@([^@.]+\\.)+[^@.]+$");

    /**
     * ARGB colour for the check messages, set to opaque red in onCreate.
     */
    private int mRed;
    /**
     * A separate provider instance bound to mSendEmailHandler, so send-mail results reach a
     * different handler from the EULA and phone-check results.
     */
    private LoginServiceProviderR5 mLoginSProviderNewSendEmail;

    private WaitView mwaitView;// waitpop
    /**
     * Full EULA page address, built in queryEulaSuccess and passed to EULAinformationActivity when
     * the link is tapped. It stays null until the EULA query reports success.
     */
    private String medsurl;

    private String mfullnameStr;
    private String mPasswordStr;
    private String mConPasswordStr;
    private String mPhoneNumberStr;
    private String mEmailAddStr;
    private String mEULAUrl;
    /**
     * EULA identifier read from shared preferences after a successful query and sent with the
     * subscriber.
     */
    private String mEULAId;
    private String msubnetId;
    private String mbossIDHESA;
    private Subscriber msubscriber;
    MoreServiceProviderR5 mMoreServiceProSProvider;
    private LinearLayout activityRootView;
    private String maction;
    Bundle mbundle;
    /**
     * Email exactly as received in the intent extras. mEmailAddStr holds its lower-cased form,
     * which is the value that gets registered.
     */
    private String mEmailAddStrUp;

    /**
     * True while the soft keyboard is judged visible. The hide transition uses it so the focused
     * field is checked only once per hide.
     */
    private boolean isShow = false;

    /**
     * A single reused toast, so a new message replaces the current text instead of queueing
     * another toast.
     */
    private Toast toast = null;
    Config mconfig;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Receives results from mLoginSProviderNew: the EULA query started in onCreate and the
        // phone-number check started in checkMobileNumText. Code 940 stores the EULA data, and
        // codes 924 and 925 settle the mobile-number state. The failure codes dismiss the wait
        // popup and show a toast built from the error code's detail, the code itself and its
        // resolution text.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // This is the same send-verification call that registerHander makes, so its
                    // result also lands in mSendEmailHandler.
                    mLoginSProviderNewSendEmail.SendEmail(mEmailAddStr, 1, mEmailAddStr);
                    break;
                case 940:
                    queryEulaSuccess();
                    break;
                case 941:
                case 943:
                case 944:
                    dismissWaitView();
                    ErrorCodeStringUtil.ErrorCodeString errString1 = ErrorCodeStringUtil
                            .getErrCodeString("501109");
                    showMessageToast(errString1.getErrDetail() + "(501109)."
                            + errString1.getErrResolve());
                    break;
                case 8:
                    dismissWaitView();
                    ErrorCodeStringUtil.ErrorCodeString errString2 = ErrorCodeStringUtil
                            .getErrCodeString("501108");
                    showMessageToast(errString2.getErrDetail() + "(501108)."
                            + errString2.getErrResolve());
                    break;
                case 942:
                    dismissWaitView();
                    ErrorCodeStringUtil.ErrorCodeString errString = ErrorCodeStringUtil
                            .getErrCodeString("501109");
                    showMessageToast(errString.getErrDetail() + "(501109)."
                            + errString.getErrResolve());
                    break;

                case 924:
                    checkRegmsgNoreg();
                    break;
                case 925:
                    checkRegmsg();
                    break;
                case -101:
                    // Shows the user-type dialog from DialogUtil for code 300299. All three
                    // handlers treat -101 this way.
                    dismissWaitView();
                    DialogUtil.createUserTypeDialog(EmailRegisterActivity.this, true, "300299")
                            .show();
                    break;
                default:
                    break;
            }
        };
    };

    @SuppressLint("HandlerLeak")
    private Handler mSendEmailHandler = new Handler() {
        // Handles verification-mail results. The wait popup is dismissed first for every message,
        // so each branch only has to show its outcome. On 936 the OK button of the success dialog
        // closes the activity. On 937 or 948 sendEmailError offers a retry. Codes 938 and 939 show
        // local error dialogs for their own error codes.
        public void handleMessage(Message msg) {
            dismissWaitView();
            switch (msg.what) {
                case 936:
                    new CustomDialog.Builder(EmailRegisterActivity.this)
                            .setMessage(
                                    getResources().getString(R.string.send_activelink_success))
                            .setPositiveButton(R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            arg0.dismiss();
                                            finish();
                                        }
                                    }).create().show();

                    break;
                case 937:
                case 948:
                    sendEmailError();
                    break;
                case 938:
                    LoginDialogUtil.createLocalCheckNODisplayErrDialog(EmailRegisterActivity.this,
                            "309114").show();
                    break;
                case 939:
                    LoginDialogUtil.createLocalCheckNODisplayErrDialog(EmailRegisterActivity.this,
                            "309117").show();
                    break;
                case -101:
                    dismissWaitView();
                    DialogUtil.createUserTypeDialog(EmailRegisterActivity.this, true, "300299")
                            .show();
                    break;
                default:
                    break;
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler registerHander = new Handler() {
        // Receives the manageSubscriber result. On success (what == 0) the wait popup is shown
        // again at once, because the verification mail is sent straight afterwards to the
        // lower-cased address.
        public void handleMessage(Message msg) {
            dismissWaitView();
            if (msg.what == 0) {
                mwaitView.showWaitPop();
                // 注册成功后，发送验证邮件
                mLoginSProviderNewSendEmail.SendEmail(mEmailAddStr, 1, mEmailAddStr);
            } else if(msg.what==-101){
                dismissWaitView();
                DialogUtil.createUserTypeDialog(EmailRegisterActivity.this, true, "300299")
                        .show();
            }else{
                // Any other code goes to switchMsgWhat, which shows the provider's message only
                // for a fixed list of codes.
                switchMsgWhat(msg);
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. initView must run before the colour and flag setup because both use
        // the views it looks up. The providers must exist before QueryEULA, because its answer
        // goes to mHandler. The launching intent must carry an emailadd extra: the field is filled
        // with it and disabled so the address cannot be edited.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.email_regiester_layout);
        mconfig = ConfigDataUtil.getInstance().getConfig();
        initView();
        mLoginSProviderNew = R5C03ServiceFactory.createLoginServiceProvider(mHandler);
        mMoreServiceProSProvider = R5C03ServiceFactory
                .createMoreServiceProvider(registerHander);
        mLoginSProviderNewSendEmail = R5C03ServiceFactory
                .createLoginServiceProvider(mSendEmailHandler);
        // The wait popup stays up until the EULA query answers. If the subnet id is the empty
        // string, the else branch below dismisses it instead.
        mwaitView.showWaitPop();

        mRed = 0xffff0000;
        mFullNameChkTextView.setTextColor(mRed);
        mPasswordChkTextView.setTextColor(mRed);
        mConfirmPsdChkTextView.setTextColor(mRed);
        mEmailAddChkTextView.setTextColor(mRed);
        mMobileNumChkTextView.setTextColor(mRed);

        bIisName = false;
        bIisPassword = false;
        bIisConPsd = false;
        // The email counts as valid from the start because the caller supplies it instead of the
        // user typing it here.
        bIisEmail = true;
        bIisMobileNum = false;
        // Without config categories, msubnetId and mbossIDHESA stay null and are later copied into
        // the subscriber as they are.
        if (mconfig != null && mconfig.getCategorys() != null) {
            msubnetId = mconfig.getCategorys().getHesa();
            mbossIDHESA = mconfig.getCategorys().getHesa_bossid();
        }
        if (!"".equals(msubnetId)) {
            mLoginSProviderNew.QueryEULA(msubnetId);
        } else {
            dismissWaitView();
        }
        mbundle = this.getIntent().getExtras();
        mEmailAddStrUp = mbundle.getString("emailadd");
        mEmailEditView.setText(mEmailAddStrUp);
        // Because of this lower-casing, the registered ids use the lower-case form even though the
        // field shows the original spelling.
        mEmailAddStr = mEmailAddStrUp.toLowerCase();
        mEmailEditView.setEnabled(false);
    }
    
    /**
     * Casts msg.obj to a String and shows it in a dialog that only dismisses, but only for the
     * listed codes. Any other code gives the user no feedback.
     */
    private void switchMsgWhat(Message msg) {
        switch (msg.what) {
            case 83886081:
            case 83886082:
            case 85983233:
            case 85983236:
            case 85983463:
            case 85983465:
            case 85983497:
            case 85983498:
            case 85983499:
            case 85983572:
            case 87031811:
            case 87097345:
                new CustomDialog.Builder(this).setMessage((String) msg.obj)
                        .setPositiveButton(R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        arg0.dismiss();
                                    }
                                }).create().show();
                break;
            default:
                break;
        }
    }

    /**
     * Checks for null before dismissing. The handlers and result methods call it before they show
     * their outcome.
     */
    private void dismissWaitView() {
        if (mwaitView != null) {
            mwaitView.dismiss();
        }
    }

    // Toast方法统一处理
    public void showMessageToast(String msg) {
        // The first call creates the toast. Later calls only replace its text and show it again,
        // so messages never stack.
        if (toast == null) {
            toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    // Toast方法统一处理
    public void showMessageToast(int msgId) {
        // Follows the same reuse rule as the String overload. The resource id is resolved on first
        // creation and passed straight to setText afterwards.
        if (toast == null) {
            toast = Toast.makeText(this, getResources().getString(msgId), Toast.LENGTH_LONG);
        } else {
            toast.setText(msgId);
        }
        toast.show();
    }

    /**
     * 判断字符是否为中文
     */
    private boolean checkIsCNChar(char oneChar) {
        // Accepts the CJK Unified Ideographs range 0x4E00 to 0x9FA5 and the CJK Compatibility
        // Ideographs range 0xF900 to 0xFA2D. Latin letters, digits and other scripts return false.
        if (oneChar >= 0x4E00 && oneChar <= 0x9FA5 || oneChar >= 0xF900 && oneChar <= 0xFA2D) {
            return true;
        }
        return false;
    }

    /**
     * Full-name field: it is checked when it loses focus, clears its message and icon on every
     * edit, and strips Chinese characters as they are typed.
     */
    private void initmFullNameEditView() {
        mFullNameEditView.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkFullNameText();
                }
            }

        });
        mFullNameEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing on every keystroke keeps a stale verdict from sitting next to edited
                // text. The check runs again on focus loss or when the keyboard hides.
                mFullNameChkTextView.setText("");
                mImageChkFullNameView.setImageResource(0);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    int size = s.length();
                    for (int i = 0; i < size; i++) {
                        char c = s.charAt(i);
                        if (checkIsCNChar(c)) {
                            // Deletes only the first Chinese character found and then returns. The
                            // deletion triggers afterTextChanged again, so each pass removes one
                            // more character. For example, pasting two such characters runs this
                            // callback three times, and the last run finds none.
                            s.delete(i, i + 1);
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Same pattern as the full-name field: checked on focus loss, cleared on every edit, with no
     * character filtering.
     */
    private void initmPasswordEditView() {

        mPasswordEditView.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkPasswordText();
                }
            }

        });
        mPasswordEditView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPasswordChkTextView.setText("");
                mImageChkPasswordView.setImageResource(0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Confirmation field with the same pattern. Its check compares against the password field's
     * current text.
     */
    private void initmConfirmPsdEditView() {

        mConfirmPsdEditView.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkConfirmPasswordText();
                }
            }

        });
        mConfirmPsdEditView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mConfirmPsdChkTextView.setText("");
                mImageChkConPsdView.setImageResource(0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The email field is disabled in onCreate, so these listeners fire only if it is enabled
     * again.
     */
    private void initmEmailEditView() {
        mEmailEditView.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkEmailAddText();
                }
            }

        });
        mEmailEditView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mEmailAddChkTextView.setText("");
                mImageChkEmailView.setImageResource(0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Mobile field with the same pattern. Its focus-loss check may send a network request.
     */
    private void initmMobileNumEditView() {
        mMobileNumEditView.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkMobileNumText();
                }
            }

        });
        mMobileNumEditView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mMobileNumChkTextView.setText("");
                mImageChkMobileNumView.setImageResource(0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Ticking the checkbox re-evaluates the register button through mOnClickListener. The EULA
     * title is added to the label as an underlined span that covers the whole title and opens
     * EULAinformationActivity with medsurl.
     */
    private void initmEULACheckView() {

        final TextView eULAinfo = (TextView) findViewById(R.id.emailreg_eula_text);
        mEULACheckView.setOnClickListener(mOnClickListener);
        SpannableString spStr = new SpannableString(
                getResources().getString(R.string.eula_text_title));
        spStr.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {

                Intent intentIpconfig = new Intent(EmailRegisterActivity.this,
                        EULAinformationActivity.class);
                intentIpconfig.putExtra("_eula_url", medsurl);
                startActivity(intentIpconfig);
                // Clearing the highlight colour removes the tint that LinkMovementMethod leaves on
                // the tapped span.
                eULAinfo.setHighlightColor(Color.TRANSPARENT);
            }
        }, 0, getResources().getString(R.string.eula_text_title).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append keeps any text the layout already gave the label and places the link after it.
        eULAinfo.append(spStr);
        // Without this movement method the ClickableSpan would not receive taps.
        eULAinfo.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void initmRegisterBtnView() {
        mRegisterBtnView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Runs every field check first so the flags match the current text. It then
                // reports only the first failing condition, in the fixed order email, name,
                // password, confirmation, mobile number, EULA. bIisMobileNum turns true only when
                // the asynchronous phone check answers 924, so here it reads whatever the previous
                // check left.
                checkAllText();
                if (!bIisEmail) {
                    showMessageToast(getResources().getString(R.string.emailadd_invalid));
                } else if (!bIisName) {
                    showMessageToast(getResources().getString(R.string.username_invalid));
                } else if (!bIisPassword) {
                    showMessageToast(getResources().getString(R.string.password_invalid));
                } else if (!bIisConPsd) {
                    showMessageToast(getResources().getString(R.string.conpassword_invalid));
                } else if (!bIisMobileNum) {
                    showMessageToast(getResources().getString(R.string.phonenum_invalid));
                } else if (!mEULACheckView.isChecked()) {
                    showMessageToast(getResources().getString(R.string.eulalink_invalid));
                } else {
                    mwaitView.showWaitPop();
                    // ADD is the action passed to manageSubscriber. The result arrives in
                    // registerHander.
                    maction = "ADD";
                    initSubData();
                    // The subscriber is rebuilt from the current field values just before this
                    // call.
                    mMoreServiceProSProvider.manageSubscriber(maction, msubscriber);

                }
            }
        });
    }

    private void initView() {
        mwaitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style,
                R.string.net_not_connected);
        mwaitView.showWaitPop();
        activityRootView = (LinearLayout) findViewById(R.id.email_resactivityRoot);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Log.i("ccc", "softkey--onGlobalLayout");
                        // This is the height difference between the window root and this layout.
                        // Above 100 pixels the soft keyboard is taken as shown. When the keyboard
                        // hides after having been shown, the field that still has focus is
                        // checked, because closing the keyboard does not move focus and so the
                        // focus listeners would not fire.
                        int heightDiff = activityRootView.getRootView().getHeight()
                                - activityRootView.getHeight();
                        if (heightDiff > 100) {
                            Log.i("ccc", "softkey--show");
                            isShow = true;
                        } else {
                            Log.i("ccc", "softkey--hide");
                            if (isShow) {
                                checkFocesText();
                                isShow = false;
                            }
                        }
                    }
                });
        mFullNameEditView = (EditText) findViewById(R.id.emailreg_registeration_full_name);
        mPasswordEditView = (EditText) findViewById(R.id.emailreg_registeration_password);
        mConfirmPsdEditView = (EditText) findViewById(R.id.emailreg_registeration_confirm_password);
        mEmailEditView = (EditText) findViewById(R.id.emailreg_registeration_email_address);
        mMobileNumEditView = (EditText) findViewById(R.id.emailreg_registeration_mobile_number);
        mRegisterBtnView = (Button) findViewById(R.id.emailreg_reg_btn);
        mRegCancelBtnView = (Button) findViewById(R.id.emailreg_cancle_btn);
        backBtn = (Button) findViewById(R.id.emailreg_back_btn);
        mFullNameChkTextView = (TextView) findViewById(R.id.emailreg_user_id_checkout_text);
        mPasswordChkTextView = (TextView) findViewById(R.id.emailreg_psd_checkout_text);
        mConfirmPsdChkTextView = (TextView) findViewById(R.id.emailreg_conpsd_checkout_text);
        mEmailAddChkTextView = (TextView) findViewById(R.id.emailreg_emailadd_checkout_text);
        mMobileNumChkTextView = (TextView) findViewById(R.id.emailreg_mobilenum_checkout_text);
        mEULACheckView = (CheckBox) findViewById(R.id.emailreg_eula_checkbox);
        mImageChkFullNameView = (ImageView) findViewById(R.id.emailreg_user_id_checkout_img);
        mImageChkPasswordView = (ImageView) findViewById(R.id.emailreg_psd_checkout_img);
        mImageChkConPsdView = (ImageView) findViewById(R.id.emailreg_conpsd_checkout_img);
        mImageChkEmailView = (ImageView) findViewById(R.id.emailreg_emailadd_checkout_img);
        mImageChkMobileNumView = (ImageView) findViewById(R.id.emailreg_mobilenum_checkout_img);

        // Listeners are attached only after every findViewById above, because the init methods use
        // those views.
        initmFullNameEditView();
        initmPasswordEditView();
        initmConfirmPsdEditView();
        initmEmailEditView();
        initmMobileNumEditView();
        initmEULACheckView();
        initmRegisterBtnView();

        mRegCancelBtnView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        backBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    /**
     * Accepts 5 to 80 characters inclusive. For example, a 3-character name shows the length
     * message and the wrong icon. Only the success path calls setRegBtnState.
     */
    private void checkFullNameText() {
        mfullnameStr = mFullNameEditView.getText().toString();

        if (mfullnameStr.length() < 5) {
            mFullNameChkTextView
                    .setText(R.string.reg_fullname_length);
            mImageChkFullNameView.setImageResource(R.drawable.register_wrong);
            bIisName = false;
        } else if (mfullnameStr.length() > 80) {
            mFullNameChkTextView
                    .setText(R.string.reg_fullname_length);
            mImageChkFullNameView.setImageResource(R.drawable.register_wrong);
            bIisName = false;
        } else {
            mImageChkFullNameView.setImageResource(R.drawable.register_right);
            mFullNameChkTextView.setText("");
            bIisName = true;
            setRegBtnState();
        }
    }

    /**
     * Compares the confirmation with the freshly read mPasswordStr, so editing the password also
     * updates the confirmation's state. An empty confirmation is left alone and keeps its previous
     * flag and icon.
     */
    private void checkConfirmPasswordAgain() {
        mConPasswordStr = mConfirmPsdEditView.getText().toString();
        if (!"".equals(mConPasswordStr)) {
            if (!mConPasswordStr.equals(mPasswordStr)) {
                mImageChkConPsdView.setImageResource(R.drawable.register_wrong);
                mConfirmPsdChkTextView.setText(getResources().getString(
                        R.string.mobile_register_checktext_conpassword));
                bIisConPsd = false;
                setRegBtnState();
            } else {
                mImageChkConPsdView.setImageResource(R.drawable.register_right);
                mConfirmPsdChkTextView.setText("");
                bIisConPsd = true;
            }
        }
    }

    /**
     * Tests run in this order: empty, shorter than 6, longer than 12, then any character other
     * than digits, ASCII letters, '.' and '@'. For example, abc1234 (7 characters) passes, abc12
     * fails on length, and abc 1234 fails on the space. Every branch ends by checking the
     * confirmation against the new value.
     */
    private void checkPasswordText() {
        mPasswordStr = mPasswordEditView.getText().toString();
        mConPasswordStr = mConfirmPsdEditView.getText().toString();
        if (mPasswordStr.length() == 0) {
            mImageChkPasswordView.setImageResource(R.drawable.register_wrong);
            mPasswordChkTextView.setText(getResources().getString(
                    R.string.password_empty));
            bIisPassword = false;
            checkConfirmPasswordAgain();
        } else if (mPasswordStr.length() < 6) {
            mImageChkPasswordView.setImageResource(R.drawable.register_wrong);
            mPasswordChkTextView.setText(getResources().getString(
                    R.string.mobile_register_chk_lenght));
            bIisPassword = false;
            checkConfirmPasswordAgain();
        } else if (mPasswordStr.length() > 12) {
            mPasswordChkTextView.setText(getResources().getString(
                    R.string.mobile_register_chk_digits_lenght));
            mImageChkPasswordView.setImageResource(R.drawable.register_wrong);
            bIisPassword = false;
            checkConfirmPasswordAgain();
        } else if (!mPasswordStr.matches("[0-9a-zA-Z.@]*")) {
            mPasswordChkTextView.setText(getResources().getString(
                    R.string.mobile_register_checktext_digits));
            mImageChkPasswordView.setImageResource(R.drawable.register_wrong);
            bIisPassword = false;
            checkConfirmPasswordAgain();
        } else {
            mPasswordChkTextView.setText("");
            mImageChkPasswordView.setImageResource(R.drawable.register_right);
            bIisPassword = true;
            checkConfirmPasswordAgain();
            setRegBtnState();
        }
    }

    private void checkConfirmPasswordText() {
        mConPasswordStr = mConfirmPsdEditView.getText().toString();
        mPasswordStr = mPasswordEditView.getText().toString();
        // Compares only when either field has text. When both are empty, no message is shown and
        // bIisConPsd keeps its value. For example, password abc123 with an empty confirmation
        // differs, so the mismatch message appears.
        if (!"".equals(mConPasswordStr) || !"".equals(mPasswordStr)) {
            if (!mConPasswordStr.equals(mPasswordStr)) {
                mImageChkConPsdView.setImageResource(R.drawable.register_wrong);
                mConfirmPsdChkTextView.setText(getResources().getString(
                        R.string.mobile_register_checktext_conpassword));
                bIisConPsd = false;
            } else {
                mImageChkConPsdView.setImageResource(R.drawable.register_right);
                mConfirmPsdChkTextView.setText("");
                bIisConPsd = true;
            }
        }
    }

    /**
     * Reads the field into mEmailAddStr and tests it against p. It rejects the suffix checked
     * below whatever the pattern says, then lower-cases the stored value for registration. Unlike
     * the other checks, it sets no message or icon.
     */
    private void checkEmailAddText() {
        mEmailAddStr = mEmailEditView.getText().toString();
        if (mEmailAddStr.length() != 0) {
            Matcher m = p.matcher(mEmailAddStr);
            boolean b = m.matches();
            p.matcher(mEmailAddStr);
            boolean ishotmail = false;
            // The suffix test runs on the text as typed, before lower-casing.
            if (mEmailAddStr.endsWith("@hotmail.com")) {
                ishotmail = true;
            }
            mEmailAddStr = mEmailAddStr.toLowerCase();

            if (b && !ishotmail) {
                bIisEmail = true;
                setRegBtnState();
            } else {
                bIisEmail = false;
            }
        } else {
            bIisEmail = false;
        }
    }

    /**
     * Local tests run in this order: non-empty, digits only, leading 0, length 10 or 11. For
     * example, 0123456789 passes all of them and goes to the server, while 123456789 fails the
     * leading-zero test. A passing number does not set the flag here. The server answers through
     * mHandler: 924 accepts the number via checkRegmsgNoreg, and 925 marks it as already
     * registered via checkRegmsg.
     */
    private void checkMobileNumText() {
        mPhoneNumberStr = mMobileNumEditView.getText().toString();

        // An empty number shows only the wrong icon, with no message text.
        if (mPhoneNumberStr.length() == 0) {
            mImageChkMobileNumView.setImageResource(R.drawable.register_wrong);
            bIisMobileNum = false;
        } else if (!mPhoneNumberStr.matches("[0-9]*")) {
            mImageChkMobileNumView.setImageResource(R.drawable.register_wrong);
            mMobileNumChkTextView.setText(getResources().getString(
                    R.string.mobile_register_checktext_mobilenum));
            bIisMobileNum = false;
        } else if (!mPhoneNumberStr.startsWith("0")) {
            mImageChkMobileNumView.setImageResource(R.drawable.register_wrong);
            mMobileNumChkTextView.setText(getResources().getString(
                    R.string.mobilenum_startwith));
            bIisMobileNum = false;
        } else if (mPhoneNumberStr.length() != 10 && mPhoneNumberStr.length() != 11) {
            mImageChkMobileNumView.setImageResource(R.drawable.register_wrong);
            mMobileNumChkTextView.setText(getResources().getString(
                    R.string.mobilenum_count));
            bIisMobileNum = false;
        } else {
            mLoginSProviderNew
                    .checkUserRegMsg(null, null, mPhoneNumberStr, msubnetId);
        }

    }

    private void checkFocesText() {
        // Checks only the field that currently has focus. The keyboard-hide detection in initView
        // calls this.
        if (mFullNameEditView.hasFocus()) {
            checkFullNameText();
        }
        if (mPasswordEditView.hasFocus()) {
            checkPasswordText();
        }
        if (mConfirmPsdEditView.hasFocus()) {
            checkConfirmPasswordText();
        }
        if (mEmailEditView.hasFocus()) {
            checkEmailAddText();
        }
        if (mMobileNumEditView.hasFocus()) {
            checkMobileNumText();
        }

    }

    /**
     * Runs each field check in form order. The mobile check may start a server request each time
     * this runs.
     */
    private void checkAllText() {
        checkFullNameText();
        checkPasswordText();
        checkConfirmPasswordText();
        checkEmailAddText();
        checkMobileNumText();
    }

    private void setRegBtnState() {
        // Enables the register button and gives it the active background only when every flag is
        // true and the EULA box is ticked. Otherwise only the background changes, to the disabled
        // look.
        if (bIisName
                && bIisPassword
                && bIisConPsd
                && bIisEmail
                && bIisMobileNum
                && mEULACheckView.isChecked()) {
            mRegisterBtnView.setEnabled(true);
            mRegisterBtnView.setBackgroundResource(R.drawable.login_btn_62);
        } else {
            mRegisterBtnView.setBackgroundResource(R.drawable.login_btn_disable_62);
        }
    }

    private void initSubData() {
        // Builds the subscriber from the values the last checks stored in fields, not from the
        // views, so checkAllText must run first. The lower-cased email serves as subscriber id,
        // customer id, login name and email, and regType 2 and the EULA id from queryEulaSuccess
        // go with it.
        msubscriber = new Subscriber();
        msubscriber.setSubscriberId(mEmailAddStr);
        msubscriber.setSubscriberName(mfullnameStr);
        msubscriber.setPassword(mPasswordStr);
        msubscriber.setSubnetId(msubnetId);
        msubscriber.setBossID(mbossIDHESA);
        msubscriber.setMobilePhone(mPhoneNumberStr);
        msubscriber.setEmail(mEmailAddStr);
        msubscriber.setRegType("2");
        msubscriber.setEULAId(mEULAId);
        Customer customer = new Customer();
        customer.setCustomerId(mEmailAddStr);
        customer.setCustomerName(mfullnameStr);
        msubscriber.setCustomer(customer);
        ProfileInfo profileInfo = new ProfileInfo();
        profileInfo.setmStrLoginName(mEmailAddStr);
        profileInfo.setmStrPassword(mPasswordStr);
        profileInfo.setmStrMobilePhone(mPhoneNumberStr);
        profileInfo.setmStrEmail(mEmailAddStr);
        msubscriber.setAdminProfile(profileInfo);

    }

    /**
     * Required by AbstractSpinerAdapter.IOnItemSelectListener and does nothing here.
     */
    @Override
    public void onItemClick(int pos) {
    }

    /**
     * Attached only to the EULA checkbox. Any other view id falls through to the default branch.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.emailreg_eula_checkbox:
                    setRegBtnState();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Handles mHandler code 925: marks the number as already registered, clears the flag and
     * refreshes the button.
     */
    private void checkRegmsg() {
        dismissWaitView();
        mImageChkMobileNumView.setImageResource(R.drawable.register_wrong);
        mMobileNumChkTextView.setText(getResources().getString(
                R.string.phone_hasbeen_regietered));
        bIisMobileNum = false;
        setRegBtnState();
    }

    /**
     * Handles mHandler code 924: accepts the number, sets the flag and refreshes the button.
     */
    private void checkRegmsgNoreg() {
        dismissWaitView();
        mImageChkMobileNumView.setImageResource(R.drawable.register_right);
        bIisMobileNum = true;
        setRegBtnState();
    }

    /**
     * Handles mHandler code 940. It reads the EULA path and id that the query left in shared
     * preferences and appends the path to the EPG base address with no separator added. For
     * example, a base ending in a slash plus eula.html gives the base followed directly by
     * eula.html.
     */
    private void queryEulaSuccess() {
        dismissWaitView();
        mEULAUrl = SharedPreferenceUtil.getEULAUrl();
        mEULAId = SharedPreferenceUtil.getEULAid();
        medsurl = MyApplication.getContext().getEpgUrl() + mEULAUrl;
    }

    /**
     * Offers a retry or a cancel. Retry shows the wait popup and sends the mail again, and the
     * result returns to mSendEmailHandler. Cancel dismisses the dialog and closes the activity.
     */
    private void sendEmailError() {
        DialogInterface.OnClickListener reSendActivateEmailListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                mwaitView.showWaitPop();
                mLoginSProviderNewSendEmail.SendEmail(mEmailAddStr, 1, mEmailAddStr);
            }
        };

        DialogInterface.OnClickListener positivelistener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        };
        Dialog dialog = LoginDialogUtil.createPromptDialog(this, R.string.notification,
                R.string.send_active_email_error, reSendActivateEmailListener, positivelistener,
                R.string.re_send,
                R.string.cancel);
        dialog.show();
    }
}

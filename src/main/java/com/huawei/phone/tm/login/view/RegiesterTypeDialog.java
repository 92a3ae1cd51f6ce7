/*
 * Lets a user pick how to register: by mobile number, by email address or through Facebook. The
 * submit listener checks the typed number or address locally, then runs two server checks in turn
 * through mLoginSProviderNew, whose replies arrive on mHandler; mChkRegMsgIndex records which
 * check is pending, and after the second success the matching registration screen opens. The
 * Facebook button signs in through the SDK, and the profile tracker then sends the Facebook id to
 * checkFacebookId, whose replies go to checkFacebookHander, which either opens Facebook
 * registration or explains the account state. Text watchers and focus listeners keep only one of
 * the two input fields usable at a time.
 */
package com.huawei.phone.tm.login.view;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.login.activity.EmailRegisterActivity;
import com.huawei.phone.tm.login.activity.FacebooklRegisterActivity;
import com.huawei.phone.tm.login.activity.RegisterationActivity;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * 用户注册类型的弹出对话框
 */
public class RegiesterTypeDialog extends Activity {
    private static final String TAG = "LoginActivity";

    /**
     * Spinner shown while a server check runs; every branch of both handlers dismisses it before
     * acting on the reply.
     */
    private WaitView mWaitView;

    // The mobile device entry box
    private EditText mMobileNumEditText;
    // The numeric string entered in the mobile device input box
    private String mPhoneNumStr;

    // Track input box
    private RelativeLayout mRelaLayoutPhoneNum;
    private RelativeLayout mRelaLayoutEmail;
    // Facebook access token and profile trackers
    private AccessTokenTracker mAccessTokenTracker;
    private ProfileTracker mProfileTracker;

    // The email input box
    private EditText mEmailAddEditText;
    // The email text string entered in the input’s email box
    private String mEmailAddStr;
    // The character string is lowercase,
    // The email text string entered in the input’s email box
    private String mEmailAddStrLow;
    /**
     * Set by the Facebook login callback, and reset to an empty string on error or cancel; it is
     * handed to Facebook registration or saved with the user's Facebook id.
     */
    private String mFacebookToken;
    // Submit button
    private Button mclickSubmitBtn;
    // Cancel button
    private Button mclickCancelBtn;

    private String mNameTitle;

    // Mobile device login and mailbox login interface
    private LoginServiceProviderR5 mLoginSProviderNew;
    /**
     * A second provider bound to checkFacebookHander, so replies to the Facebook id check never
     * reach mHandler's mobile or email logic.
     */
    private LoginServiceProviderR5 checkFacebookId;

    private LoginButton mFacebookBtn;
    private CallbackManager mCallbackManager;
    /**
     * Read from the config categories in onCreate and again on a mobile submit; it stays null, or
     * keeps its old value, when the config or its categories are missing.
     */
    private String subnetId;

    // Reused toast for showing messages
    private Toast toast = null;
    /**
     * Step of the two-step server check: 0 means idle, 1 means the first check is pending and 2
     * means the second check is pending.
     */
    private int mChkRegMsgIndex = 0;
    /**
     * Empty after onCreate, then "_mobile" or "_email"; mHandler uses it to choose the branch, so
     * a reply with no type set launches nothing.
     */
    private String regType;
    /**
     * Set only by the Facebook click with both fields empty, and cleared once the profile tracker
     * has sent its check, so later profile changes don't send it again.
     */
    private boolean isreload;
    /**
     * Facebook profile id captured by the profile tracker; it is used in the check, the dialogs
     * and the registration extras.
     */
    private String userid;

    /**
     * This method cannot block the main thread when the dialog launches return
     * 
     */
    public interface OnRegiesterTypeDialogListener {
        /**
         * Callback string method
         * 
         * @param retValue
         *            Callback parameters
         */
        void back(String retValue);
    }

    // Email address format
    Pattern emailPattern = Pattern.compile("^[^@]+@([^@.]+\\.)+[^@.]+$");
    /**
     * Reused on each email submit and rebuilt from emailPattern for the current text.
     */
    Matcher emailMatcher;

    /**
     * FaceBook Login button listener event
     */
    private View.OnClickListener clickfacebookListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both fields are re-read at click time, so the cached strings match what is on
            // screen.
            mEmailAddStr = mEmailAddEditText.getText().toString();
            mPhoneNumStr = mMobileNumEditText.getText().toString();
            // Facebook login is prepared only when neither field has text; otherwise the click
            // changes nothing here.
            if (TextUtils.isEmpty(mEmailAddStr)
                    && TextUtils.isEmpty(mPhoneNumStr)) {
                // Emptying phone number
                mMobileNumEditText.clearFocus();
                mMobileNumEditText.setText("");
                // empty the Email Address
                mEmailAddEditText.clearFocus();
                mEmailAddEditText.setText("");

                mRelaLayoutEmail.setBackgroundResource(R.drawable.input_disable);
                mRelaLayoutPhoneNum.setBackgroundResource(R.drawable.input_disable);
                mFacebookBtn.setBackgroundResource(R.drawable.btnsignin);
                // Arms the profile tracker so the next profile change triggers the Facebook id
                // check.
                isreload = true;
                // Use the installed Facebook app when an account exists on the device
                if (hasFBAccount()) {
                    mFacebookBtn.setLoginBehavior(LoginBehavior.SSO_ONLY);
                } else {
                    // With no account on the device, the SDK may fall back to its web login
                    // instead of requiring the native app.
                    mFacebookBtn.setLoginBehavior(LoginBehavior
                            .SSO_WITH_FALLBACK);
                }
            }
        }
    };

    /**
     * Submit button listener
     */
    private View.OnClickListener clickSubmitListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The mobile field is checked first, so if both fields somehow hold text, mobile
            // registration wins.
            if (!TextUtils.isEmpty(mMobileNumEditText.getText().toString())) {
                regType = "_mobile"; // Set mobile registration type
                mPhoneNumStr = mMobileNumEditText.getText().toString(); // fetch
                                                                        // mobile
                                                                        // number
                // check the mobile number length validation rule
                if (mPhoneNumStr.length() == 10 || mPhoneNumStr.length() == 11) {
                    // The empty match of "[0-9]*" cannot matter here, because the field was
                    // already known to be non-empty.
                    if (!mPhoneNumStr.matches("[0-9]*")) {
                        DialogUtil.createLocalCheckNODisplarErrDialog(
                                RegiesterTypeDialog.this, "501105").show();
                    } else if (!mPhoneNumStr.startsWith("0")) {
                        DialogUtil.createLocalCheckNODisplarErrDialog(
                                RegiesterTypeDialog.this, "501106").show();
                    } else {
                        // The spinner is shown only on the path that makes a network call; the
                        // local error dialogs appear without it.
                        mWaitView.showWaitPop();
                        // 获取hesa
                        Config config = ConfigDataUtil.getInstance().getConfig();
                        // subnetId is refreshed from the config before each mobile check, and
                        // keeps its previous value if the config is absent.
                        if (config != null && config.getCategorys() != null) {
                            subnetId = config.getCategorys().getHesa();
                        }
                        // The first check sends the number as the second argument; mHandler sends
                        // it as the third argument in step 2.
                        mChkRegMsgIndex = 1;
                        mLoginSProviderNew.checkUserRegMsg(null, mPhoneNumStr,
                                null, subnetId);
                    }
                } else {
                    DialogUtil.createLocalCheckNODisplarErrDialog(RegiesterTypeDialog.this,
                            "501104").show();
                }
            } else if (!TextUtils.isEmpty(mEmailAddEditText.getText()
                    .toString())) {
                regType = "_email"; // Set e-mail registration type
                mEmailAddStr = mEmailAddEditText.getText().toString();// fetch
                                                                      // User
                                                                      // name
                if (mEmailAddStr.length() != 0) {
                    emailMatcher = emailPattern.matcher(mEmailAddStr);
                    // check the According to Regular expressions email format
                    // and that it contains no space
                    if (emailMatcher.matches()
                            && !mEmailAddStr.contains(" ")) {
                        // Addresses ending in this one domain are refused with a toast, and no
                        // server check is made.
                        boolean bhotmail = false;
                        if (mEmailAddStr.endsWith("@hotmail.com")) {
                            bhotmail = true;
                        }
                        if (bhotmail) {
                            Toast.makeText(
                                    MyApplication.getContext(),
                                    getResources().getString(
                                            R.string.reg_emailadd_ishotmail),
                                    Toast.LENGTH_LONG).show();
                        } else {
                            mWaitView.showWaitPop();
                            mChkRegMsgIndex = 1;
                            // The lowercase copy is what the server checks receive; the typed case
                            // is kept in mEmailAddStr for the next screen.
                            mEmailAddStrLow = mEmailAddStr.toLowerCase();
                            // Unlike the mobile path, this call uses subnetId as it was last set,
                            // without re-reading the config.
                            mLoginSProviderNew.checkUserRegMsg(null,
                                    mEmailAddStrLow, null, subnetId);
                        }
                    } else {
                        Toast.makeText(MyApplication.getContext(),
                                "Error Email Address", Toast.LENGTH_LONG)
                                .show();
                    }
                }
            } else {
                // Reached only when both fields are empty.
                Toast.makeText(MyApplication.getContext(),
                        "Please input Mobile Number", Toast.LENGTH_LONG).show();
            }

        }
    };

    /**
     * cancel button listener
     */
    private View.OnClickListener clickCancelListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Closes the dialog without setting a result.
            finish();
        }
    };

    /**
     * Rule check etc data
     */

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Handles replies from mLoginSProviderNew. Every case dismisses the spinner first, so it
        // never stays on screen after a reply.
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 924:
                // A successful response to
                dismissWaitView();
                if ("_mobile".equals(regType)) {
                    if (1 == mChkRegMsgIndex) {// Check DB
                        // The first check passed, so the step moves to 2 and the second check is
                        // sent; the return stops the registration screen from opening yet.
                        mChkRegMsgIndex = 2;
                        mWaitView.showWaitPop();
                        // first check passed, check the phone number again
                        mLoginSProviderNew.checkUserRegMsg(null, null,
                                mPhoneNumStr, subnetId);
                        return;
                    } else if (2 == mChkRegMsgIndex) {
                        // After the second success the index goes back to idle, and the code falls
                        // through to open the registration screen.
                        mChkRegMsgIndex = 0;
                    }
                    Bundle mobilebundle = new Bundle();
                    mobilebundle.putString("phonenumber",
                            mPhoneNumStr);
                    Intent intentMobileRegiester = new Intent();
                    intentMobileRegiester.putExtras(mobilebundle);
                    intentMobileRegiester.setClass(
                            MyApplication.getContext(),
                            RegisterationActivity.class);
                    // The activity is started from the application context rather than from this
                    // activity, and Android requires this flag in that case.
                    intentMobileRegiester
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The dialog closes first so it is not left on the stack behind the
                    // registration screen.
                    finish();
                    MyApplication.getContext().startActivity(intentMobileRegiester);
                } else if ("_email".equals(regType)) {
                    if (1 == mChkRegMsgIndex) {// Check DB
                        mChkRegMsgIndex = 2;
                        mWaitView.showWaitPop();
                        // Step 2 for email sends the lowercase address in the first argument,
                        // whereas step 1 sent it in the second.
                        mLoginSProviderNew.checkUserRegMsg(mEmailAddStrLow,
                                null, null, subnetId);
                        return;
                    } else if (2 == mChkRegMsgIndex) {
                        mChkRegMsgIndex = 0;
                    }

                    // Pass the email address on to registration
                    Bundle bundle = new Bundle();
                    // The typed address, not the lowercase copy, goes to the email registration
                    // screen.
                    bundle.putString("emailadd",
                            mEmailAddStr);
                    Intent intentMobileRegiester = new Intent();
                    intentMobileRegiester.putExtras(bundle);
                    intentMobileRegiester.setClass(
                            MyApplication.getContext(),
                            EmailRegisterActivity.class);
                    intentMobileRegiester
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    finish();
                    MyApplication.getContext().startActivity(intentMobileRegiester);
                }
                break;

            case 925:
                // The user is already registered
                dismissWaitView();
                if ("_mobile".equals(regType)) {
                    // The error code depends on regType; with an empty regType no dialog is shown,
                    // only the spinner is removed.
                    DialogUtil.createLocalCheckNODisplarErrDialog(
                            RegiesterTypeDialog.this, "309133").show();
                } else if ("_email".equals(regType)) {
                    DialogUtil.createLocalCheckNODisplarErrDialog(
                            RegiesterTypeDialog.this, "309134").show();
                }
                break;
            case -101:
                // A network error
                dismissWaitView();
                // Network failures get the user-type dialog rather than the local-check error
                // dialog used elsewhere.
                DialogUtil.createUserTypeDialog(RegiesterTypeDialog.this, true,
                        "300299").show();
                break;
            // This code only removes the spinner, with no message.
            case 8:
                dismissWaitView();
                break;
            // Any other code ends the flow with a generic local error dialog, and mChkRegMsgIndex
            // stays at its current value.
            default:
                // Unexpected response
                dismissWaitView();
                DialogUtil.createLocalCheckNODisplarErrDialog(
                        RegiesterTypeDialog.this, "501108").show();
                break;
            }
        }
    };

    /**
     * Called on every change to the phone text. With both fields empty, both inputs and the
     * Facebook button look active; otherwise the email input and the Facebook button look
     * disabled. The email watcher mirrors this but disables the phone input instead.
     */
    private void updatelayoutBtnState() {
        if (TextUtils.isEmpty(mEmailAddEditText.getText().toString())
                && TextUtils.isEmpty(mMobileNumEditText.getText().toString())) {
            mRelaLayoutPhoneNum
                    .setBackgroundResource(R.drawable.edit_pic);
            mRelaLayoutEmail.setBackgroundResource(R.drawable.edit_pic);
            mFacebookBtn.setBackgroundResource(R.drawable.btnsignin);
        } else {
            mRelaLayoutEmail.setBackgroundResource(R.drawable.input_disable);
            mFacebookBtn.setBackgroundResource(R.drawable.btnsignindisable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regiester_type_dialog);
        // Must exist before registerCallback below and before onActivityResult, which forwards
        // results into it.
        mCallbackManager = CallbackManager.Factory.create();
        mFacebookBtn = (LoginButton) findViewById(R.id.facebook_btn);
        mFacebookBtn.setOnClickListener(clickfacebookListener);
        // 所需权限
        mFacebookBtn
                .setReadPermissions("public_profile");
        mFacebookBtn.isLogin = false;
        // Tracks token changes with no action; the token used by this screen comes from the login
        // callback.
        mAccessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(
                    AccessToken oldAccessToken, AccessToken currentAccessToken) {
            }
        };
        // Runs the Facebook id check only when a profile with a non-empty id appears and isreload
        // was armed by a click with both fields empty.
        mProfileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile,
                    Profile currentProfile) {

                if (null != currentProfile
                        && !TextUtils.isEmpty(currentProfile.getId())
                        && isreload) {
                    userid = currentProfile.getId();

                    Log.i(TAG, "Facebook,onCurrentProfileChanged"
                            + "(), username = " + currentProfile.getFirstName()
                            + " and userID = " + userid);
                    // The id is saved before the server check, so it is stored whichever way the
                    // check replies.
                    SharedPreferenceUtil.setFBID(userid);
                    mWaitView.showWaitPop();
                    checkFacebookId.checkFacebookId(null, userid, null, subnetId);
                    // Disarms the tracker so further profile updates don't send a second check.
                    isreload = false;
                } else {
                    Log.i(TAG, "Facebook,profile tracker");
                }
            }
        };
        // Results reach this callback only because onActivityResult forwards them to
        // mCallbackManager.
        LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    // Successful Facebook login
                    public void onSuccess(LoginResult loginResult) {
                        // Only the token string is kept; the profile id comes separately from the
                        // profile tracker.
                        mFacebookToken = loginResult.getAccessToken().getToken();
                        Log.i(TAG, "Facebook,current token received");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.e(TAG, "FacebookException:" + exception.toString());
                        // An empty token marks a failed login; the dialog and registration paths
                        // pass it on as it is.
                        mFacebookToken = "";
                    }

                    @Override
                    public void onCancel() {
                        Log.e(TAG,
                                "FacebookException: facebook loginCancel");
                        mFacebookToken = "";
                    }
                });
        // Mobile and email checks reply through mHandler.
        mLoginSProviderNew = R5C03ServiceFactory
                .createLoginServiceProvider(mHandler);

        // Provider for checking the Facebook id
        checkFacebookId = R5C03ServiceFactory
                .createLoginServiceProvider(checkFacebookHander);

        // 获取 hesa
        Config config = ConfigDataUtil.getInstance().getConfig();
        // The initial subnetId is used by the email and Facebook checks, which don't re-read the
        // config.
        if (config != null && config.getCategorys() != null) {
            subnetId = config.getCategorys().getHesa();
        }

        setTitle(mNameTitle);
        // Submit button
        mclickSubmitBtn = (Button) findViewById(R.id.btn_submit);
        mclickSubmitBtn.setOnClickListener(clickSubmitListener);
        // cancel button
        mclickCancelBtn = (Button) findViewById(R.id.btn_cancel);
        mclickCancelBtn.setOnClickListener(clickCancelListener);

        // The mobile device entry box
        mMobileNumEditText = (EditText) findViewById(R.id.login_usertype_phone_edt);
        // Email entry box
        mEmailAddEditText = (EditText) findViewById(R.id.login_usertype_email_edt);

        // Track input box
        mRelaLayoutPhoneNum = (RelativeLayout) findViewById(R.id.login_usertype_phone_view);
        mRelaLayoutEmail = (RelativeLayout) findViewById(R.id.login_usertype_email_layout);

        // Cleared so a stray success reply before any submit matches neither branch of mHandler.
        regType = "";
        // Loading phase
        mWaitView = new WaitView(this, true, R.layout.wait_pop,
                R.style.login_style, R.string.net_not_connected);

        // Only onTextChanged acts; the other two callbacks are required by the interface and left
        // empty.
        mMobileNumEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                updatelayoutBtnState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                    int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        // Same rule as updatelayoutBtnState, but with text present it disables the phone input,
        // because this is the field being typed in.
        mEmailAddEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                if (TextUtils.isEmpty(mEmailAddEditText.getText().toString())
                        && TextUtils.isEmpty(mMobileNumEditText.getText()
                                .toString())) {
                    mRelaLayoutEmail.setBackgroundResource(R.drawable.edit_pic);
                    mRelaLayoutPhoneNum
                            .setBackgroundResource(R.drawable.edit_pic);
                    mFacebookBtn.setBackgroundResource(R.drawable.btnsignin);
                } else {
                    mRelaLayoutPhoneNum
                            .setBackgroundResource(R.drawable.input_disable);
                    mFacebookBtn.setBackgroundResource(R.drawable.btnsignindisable);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                    int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Keeps the two inputs exclusive: the phone field gives its focus back while the email
        // field holds text.
        mMobileNumEditText
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            mEmailAddStr = mEmailAddEditText.getText()
                                    .toString();
                            if (!TextUtils.isEmpty(mEmailAddStr)) {
                                mMobileNumEditText.clearFocus();
                            } else {
                                // Clearing the already-empty email field fires its watcher, which
                                // resets the layout backgrounds.
                                mEmailAddEditText.setText("");
                                mRelaLayoutPhoneNum
                                        .setBackgroundResource(R.drawable.edit_pic);
                            }
                        }
                    }
                });
        // Mirror of the phone focus rule: the email field gives its focus back while the phone
        // field holds text.
        mEmailAddEditText
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            mPhoneNumStr = mMobileNumEditText.getText()
                                    .toString();
                            if (!TextUtils.isEmpty(mPhoneNumStr)) {
                                mEmailAddEditText.clearFocus();
                            } else {
                                mMobileNumEditText.setText("");
                                mRelaLayoutEmail
                                        .setBackgroundResource(R.drawable.edit_pic);
                            }
                        }
                    }
                });
    }

    /**
     * Reuses one Toast so a new message replaces the one on screen instead of queuing behind it.
     */
    public void showMessageToast(final String str) {
        if (toast == null) {
            toast = Toast.makeText(this, str, Toast.LENGTH_LONG);
        } else {
            toast.setText(str);
        }
        toast.show();
    }
    
    /**
     * The same as the String version, but takes a string resource id.
     */
    public void showMessageToast(final int i) {
        if (toast == null) {
            toast = Toast.makeText(this, getResources().getString(i), Toast.LENGTH_LONG);
        } else {
            toast.setText(i);
        }
        toast.show();
    }

    /**
     * Guards against replies that arrive before the wait view is built in onCreate.
     */
    private void dismissWaitView() {
        if (null != mWaitView) {
            mWaitView.dismiss();
        }
    }
    /**
     * One-button dialog; pressing OK also closes this activity, ending the Facebook flow without a
     * result.
     */
    private void showInfoDialog(String showMsg) {
        CustomDialog dialog = new CustomDialog.Builder(
                RegiesterTypeDialog.this)
                .setMessage(showMsg)
                .setNegativeButton(R.string.ok,
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    android.content.DialogInterface dlg,
                                    int which) {
                                dlg.dismiss();
                                finish();
                            }
                        }).create();
        dialog.show();
    }
    /**
     * Two-button dialog for an existing Facebook account: OK keeps the Facebook session, and
     * Cancel signs out of it; both close the activity.
     */
    private void showInfoDialog2(String showMsg) {
        CustomDialog dialog = new CustomDialog.Builder(
                RegiesterTypeDialog.this)
                .setMessage(showMsg)
                .setPositiveButton(R.string.ok,
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dlg, int which) {
                                // The id and token are stored again so they match the session the
                                // user chose to keep.
                                SharedPreferenceUtil.setFBID(userid);
                                SharedPreferenceUtil.setAccessToken(mFacebookToken);
                                // Result code 1001 tells the calling activity that the user
                                // accepted the existing Facebook account.
                                setResult(1001);
                                dlg.dismiss();
                                finish();
                            }
                        })
                .setNegativeButton(R.string.cancel,
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dlg, int which) {
                                // Declining ends the SDK session, so the next attempt starts a
                                // fresh login.
                                LoginManager.getInstance().logOut();
                                dlg.dismiss();
                                finish();
                            }
                        }).create();
        dialog.show();
    }
    /**
     * Opens Facebook registration with the profile id and the token as extras, then closes this
     * dialog.
     */
    private void startFacebookRegister() {
        Intent intent = new Intent(RegiesterTypeDialog.this, FacebooklRegisterActivity.class);
        intent.putExtra("uid",userid);
        intent.putExtra("atoken",mFacebookToken);
        startActivity(intent);
        finish();
    }
    /**
     * Handles replies to the Facebook id check. The spinner is dismissed before the switch, so
     * every code, including ignored ones, removes it.
     */
    @SuppressLint("HandlerLeak")
    private Handler checkFacebookHander = new Handler() {
        public void handleMessage(Message msg) {
            dismissWaitView();
            switch (msg.what) {
                // A success reply means the Facebook id can be registered, so registration opens
                // straight away.
                case 924:
                    startFacebookRegister();
                    
                    break;
              case 925:

                // For this code the reply object is a string naming the kind of account already
                // linked; any string not listed shows nothing.
                String checkmsg = (String) msg.obj;
                if ("HyppUser"
                        .equals(checkmsg)) {
                    String info = getResources().getString(
                            R.string.fb_HyppUser);
                    // The format fills the resource's placeholders with the Facebook id; the two
                    // cases below also pass the linked contact type.
                    String showMsg = String.format(info, userid);
                    showInfoDialog(showMsg);
                } else if ("mobileUser"
                        .equals(checkmsg)) {
                    String info = getResources().getString(
                            R.string.fb_mob_or_email);
                    String showMsg = String.format(info, userid,
                            "phone number");
                    showInfoDialog(showMsg);
                } else if ("emailUser"
                        .equals(checkmsg)) {
                    String info = getResources().getString(
                            R.string.fb_mob_or_email);
                    String showMsg = String.format(info, userid,
                            "email");
                    showInfoDialog(showMsg);
                } else if ("facebookUser"
                        .equals(checkmsg)) {
                    String showMsg = getResources().getString(
                            R.string.fb_exist);
                    // Only this case offers to keep the existing Facebook login; the other cases
                    // just inform and close.
                    showInfoDialog2(showMsg);
                }
                  break;
            // Network failures show the same dialog as the mobile and email path.
            case -101:
                DialogUtil.createUserTypeDialog(RegiesterTypeDialog.this, true,
                        "300299").show();
                break;
            // Other codes do nothing beyond the spinner dismissal done before the switch.
            default:
                break;
            }
        }
    };
    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
    }

    /**
     * Both trackers were created in onCreate and are stopped here, so they don't call back into a
     * destroyed activity.
     */
    protected void onDestroy() {
        super.onDestroy();
        mAccessTokenTracker.stopTracking();
        mProfileTracker.stopTracking();
    }

    /**
     * Forwards the result to the Facebook callback manager.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK's login result comes back through this activity; without this forwarding, the
        // FacebookCallback methods would never run.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }
    /**
     * Returns true when AccountManager reports at least one account of the Facebook login type; a
     * null or empty array gives false.
     */
    private boolean hasFBAccount() {
        boolean hasFBAccount = false;
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.facebook.auth.login");
        if (accounts != null && accounts.length > 0) {
            hasFBAccount = true;
        }
        return hasFBAccount;
    }

}

/*
 * Runs the phone login screen: it checks typed credentials, runs a pre-login check, calls a login
 * service provider and turns the asynchronous results that come back into dialogs, retries or the
 * next screen. onCreate builds four LoginServiceProviderR5 instances, each bound to its own
 * Handler, so the handler that receives a message tells which request it answers: login,
 * Facebook-id check, user check or activation email. The fields name, password, nameStrLow and
 * userTypeStr are set before a request and read again when its result arrives. Facebook sign-in
 * goes through the SDK's CallbackManager and ProfileTracker, which capture the token and user id
 * before the backend check. Blocking SOAP calls to a media hub decide migration, registration and
 * set-top box status around the login.
 */
package com.huawei.phone.tm.login.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.facade.entity.account.Subscriber;
import com.huawei.ott.tm.facade.entity.account.UserInfo;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.MoreServiceProviderR5;
import com.huawei.ott.tm.service.HeartBitService;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.ErrorCodeUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.NetUtil;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.service.RemindService;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.component.AbstractSpinerAdapter;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.login.adapter.HistoryAccountAdapter;
import com.huawei.phone.tm.login.util.LoginDialogUtil;
import com.huawei.phone.tm.login.view.RegiesterTypeDialog;
import com.huawei.phone.tm.more.activity.help.HelpWebViewFeedback;
import com.huawei.phone.tm.slider.SliderActivity;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class LoginActivity extends FragmentActivity
        implements View.OnClickListener, AbstractSpinerAdapter.IOnItemSelectListener {

    
    /**
     * User name that loginBtnListener compares case-insensitively when it chooses the
     * ConfigActivity branch instead of a login.
     */
    private static final String IPCONFIG = "ipconfig";

    
    /**
     * Dialog id that onCreateDialog turns into the confirmation for wiping every stored account
     * through clickClearMenuID.
     */
    private static final int MENUID_CLEAR = 1101;

    
    /**
     * Dialog id that onCreateDialog turns into the quit confirmation, which stops the app services
     * and finishes.
     */
    private static final int MENUID_QUIT = 1102;

    /**
     * Set by dofacebookLogin and cleared by authenticateSuccess, which reads it to decide whether
     * to store the Facebook id with its marker password or the typed name and password.
     */
    private boolean isFacebookLogin;

    
    private Button loginLoginBtn;

    
    private Button registerBtn;

    
    private CheckBox autoLoginCheckBox;

    
    private TextView forgetPswTxt;

    
    private ImageView arrowImg;

    
    private RelativeLayout autoLoginLayout;

    
    private RelativeLayout relativeArrow;

    
    private EditText nameEdt;

    
    private EditText passwordEdt;

    
    /**
     * Set from the name box in loginBtnListener, or from the matching stored account in
     * loginForSessionTimeOut, and reused by later retries (-110, 907, 924) and by the
     * activation-email resend.
     */
    private String name;

    
    /**
     * Paired with name, so a retry sends the same credentials the first attempt used, even if the
     * boxes were edited while the request was running.
     */
    private String password;

    
    /**
     * Loaded from R.array.login_id_type_array; authenticateSuccess picks index 0 or 1 from the
     * server's first field, and loginProfileSuccess compares userTypeStr with index 1 to decide
     * whether to query the subscriber first.
     */
    private String[] loginIdTypeStr;

    
    private boolean isFromMore;

    
    private Button backBtn;

    
    /**
     * Set true only in loginProfileSuccess; after that, defaultHandler shows a dialog only for
     * message 8, and runbackHandler case 2 no longer shows its wrong-password dialog.
     */
    private boolean isActivityFinished;

    
    /**
     * Read from the config categories in onCreate and passed to checkFacebookId and
     * checkUserRegMsg; it stays null when the config or its categories are missing.
     */
    private String subnetId;

    
    /**
     * Lower-cased copy of name, set only when name matches the email pattern p; mHandlerCheckuser
     * case 925 logs in with it.
     */
    private String nameStrLow;

    
    private Config config;

    
    private TextView loginResisterTxt;

    
    private ImageView loginLogoIcon;

    
    private TextView needHelp;

    
    private List<String> loginTypeList;

    
    /**
     * Main login provider; its results arrive on handler, and onDestroy releases its runnables.
     */
    private LoginServiceProviderR5 loginProvider;

    /**
     * Its checkFacebookId results arrive on checkFacebookHander.
     */
    private LoginServiceProviderR5 checkFacebookId;

    /**
     * Its checkUserRegMsg results arrive on mHandlerCheckuser.
     */
    private LoginServiceProviderR5 mLoginSProviderNewcheckuser;

    /**
     * Its SendEmail results arrive on mHandlersendemail.
     */
    private LoginServiceProviderR5 mLoginSProviderNewSendEmail;

    /**
     * Stored accounts without Facebook rows once initData has run; it backs the history popup,
     * whose adapter positions index straight into this list.
     */
    private ArrayList<UserInfo> userInfoList;

    
    private WaitView waitView;

    
    private MyApplication appCache;

    private final static String TAG = "LoginActivity";

    private PopupWindow mPopupWindow;

    /**
     * Set by doFaceBook when no Facebook id is stored; the profile tracker starts the backend id
     * check only while this is true and then clears it, so one profile change leads to at most one
     * check.
     */
    private boolean isreload;

    /**
     * One Toast shared by both showMessageToast overloads, so a new message replaces the shown
     * text instead of queueing another toast; onPause cancels it.
     */
    private Toast toast = null;

    /**
     * Dialog id to string resource, filled by initPromptDialogMsgMap and read first by
     * getOtherDialog.
     */
    private HashMap<Integer, Integer> promptDialogMsgMap;

    /**
     * Dialog id to error-code key for the authenticate map, read by getOtherDialog only when
     * promptDialogMsgMap has no entry for the id.
     */
    private HashMap<Integer, String> promptErrorCodeDialogMsgMap;

    /**
     * Second element of the authenticate result; it is handed to MainActivity as the "isneedeula"
     * extra.
     */
    private String needEula;

    private MoreServiceProviderR5 querySubscriberService;

    /**
     * Registration type from the queried Subscriber; "1" together with an empty email sends the
     * user to CompleteSMSUserinfoActivity.
     */
    private String hESAsMSUserRegType;

    private String hESAsMSUserEmail;

    private LoginButton fbLogin;

    private CallbackManager mCallbackManager;

    private AccessTokenTracker mAccessTokenTracker;

    private ProfileTracker mProfileTracker;

    /**
     * Facebook profile id taken from the profile tracker; startFacebookRegister passes it as
     * "uid".
     */
    private String userid = null;

    /**
     * Token from the Facebook callback, or "" after an error or cancel; stored as the access token
     * before dofacebookLogin and passed as "atoken" to registration.
     */
    private String mToken = null;

    /**
     * User-type label; it is reset to the default label whenever it is found empty, and it picks
     * the variant of the error dialogs through isHesa.
     */
    private String userTypeStr;

    Pattern p = Pattern.compile("^[^@]+@([^@.]+\\.)+[^@.]+$");

    /**
     * Handles SendEmail results: it hides the wait view first, shows fixed error dialogs for 936,
     * 938 and 939, and offers a resend for 937.
     */
    private Handler mHandlersendemail = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoginActivity.this.dismissWaitView();
            switch (msg.what) {
                case -101:
                    DialogUtil.createUserTypeDialog(LoginActivity.this, true, "300299").show();
                    break;

                case 936:
                    LoginDialogUtil.createLocalCheckNODisplayErrDialog(LoginActivity.this, "309110").show();
                    break;

                case 937:
                    // Resending calls SendEmail again with the same name, so a second failure
                    // comes back to this same case and can be resent again.
                    DialogInterface.OnClickListener reSendActivateEmailListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoginActivity.this.waitView.showWaitPop();
                            LoginActivity.this.mLoginSProviderNewSendEmail.SendEmail(LoginActivity.this.name, 1,
                                    LoginActivity.this.name);
                        }
                    };

                    DialogInterface.OnClickListener positivelistener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    };

                    LoginDialogUtil
                            .createPromptDialog(LoginActivity.this, R.string.notification,
                                    R.string.send_active_email_error_again, reSendActivateEmailListener, positivelistener,
                                    R.string.re_send, R.string.close)
                            .show();
                    break;

                case 938:
                    LoginDialogUtil.createLocalCheckNODisplayErrDialog(LoginActivity.this, "309114").show();
                    break;

                case 939:
                    LoginDialogUtil.createLocalCheckNODisplayErrDialog(LoginActivity.this, "309117").show();
                    break;

                default:
                    break;
            }
        }

    };

    private Handler mHandlerCheckuser = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoginActivity.this.dismissWaitView();
            switch (msg.what) {
                case -101:
                    DialogUtil.createUserTypeDialog(LoginActivity.this, true, "300299").show();
                    break;

                case 924:
                    // The wait view was hidden at the top of handleMessage, so it is shown again
                    // while the login runs.
                    LoginActivity.this.waitView.showWaitPop();
                    LoginActivity.this.loginProvider.login(LoginActivity.this.name, LoginActivity.this.password,
                            "AndroidPhone");
                    break;

                case 925:
                    LoginActivity.this.waitView.showWaitPop();
                    LoginActivity.this.loginProvider.login(LoginActivity.this.nameStrLow, LoginActivity.this.password,
                            "AndroidPhone");
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * Handles checkFacebookId results: 924 opens Facebook registration, and 925 carries a string
     * in obj naming the account kind.
     */
    @SuppressLint("HandlerLeak")
    private Handler checkFacebookHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoginActivity.this.dismissWaitView();
            switch (msg.what) {
                case -101:
                    DialogUtil.createUserTypeDialog(LoginActivity.this, true, "300299").show();
                    break;

                case 924:
                    LoginActivity.this.startFacebookRegister();
                    break;

                case 925:
                    String checkMsg = (String)msg.obj;
                    // Every kind except "facebookUser" only shows a message with the stored
                    // Facebook id formatted into it; no login follows.
                    if ("HyppUser".equals(checkMsg)) {
                        String info = LoginActivity.this.getResources().getString(R.string.fb_HyppUser);
                        String showMsg = String.format(info, SharedPreferenceUtil.getFBID());
                        LoginActivity.this.showInfoDialog(showMsg);
                    } else if ("mobileUser".equals(checkMsg)) {
                        String info = LoginActivity.this.getResources().getString(R.string.fb_mob_or_email);
                        String showMsg = String.format(info, SharedPreferenceUtil.getFBID(), "phone number");
                        LoginActivity.this.showInfoDialog(showMsg);
                    } else if ("emailUser".equals(checkMsg)) {
                        String info = LoginActivity.this.getResources().getString(R.string.fb_mob_or_email);
                        String showMsg = String.format(info, SharedPreferenceUtil.getFBID(), "email");
                        LoginActivity.this.showInfoDialog(showMsg);
                    } else if ("facebookUser".equals(checkMsg)) {
                        LoginActivity.this.waitView.showWaitPop();
                        // The token is stored before logging in so that hasFBID later finds both
                        // id and token, and the next Facebook tap skips the SDK.
                        SharedPreferenceUtil.setAccessToken(LoginActivity.this.mToken);
                        LoginActivity.this.dofacebookLogin();
                    }
                    break;
            }

        }
    };

    /**
     * Main login handler; any code it does not match goes to runbackHandler, then otherHandler,
     * then defaultHandler, and isHesa is worked out again for each message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A missing user type counts as the default label, so isHesa is true until
            // authenticateSuccess sets another type.
            if (TextUtils.isEmpty(LoginActivity.this.userTypeStr)) {
                LoginActivity.this.userTypeStr = "Non unifi TV Customer";
            }
            boolean isHesa = "Non unifi TV Customer".equals(LoginActivity.this.userTypeStr);
            switch (msg.what) {

                case -111:
                    LoginActivity.this.dismissWaitView();
                    LoginActivity.this.showMessageToast(R.string.login_failue);
                    break;

                case -1:
                case 21:
                    Logger.i(TAG, " login failed PIN_FAIL" + msg.what);
                    LoginActivity.this.dismissWaitView();
                    DialogUtil.createUserTypeDialog(LoginActivity.this, isHesa, "308604").show();
                    break;

                // Stops the app services and sends the same login again; the wait view stays up
                // because the retry's result will arrive here.
                case -110:
                    MyApplication.getContext().stopAppService();
                    LoginActivity.this.loginProvider.login(LoginActivity.this.name, LoginActivity.this.password,
                            "AndroidPhone");
                    break;

                // Last step of a successful login; loginProfileSuccess goes on to start services
                // and navigate.
                case 902:
                    LoginActivity.this.dismissWaitView();
                    MyApplication.getContext().setCanSendSessionTimeout(true);
                    LoginActivity.this.loginProfileSuccess();
                    break;
                // The wait view is left up on purpose, because 902 or a device-group message
                // follows.
                case 901:
                    LoginActivity.this.authenticateSuccess(msg);
                    break;
                // Shows an error only when the application still has no device group after the
                // query; otherwise the wait view stays for the next message.
                case 308140:
                    Logger.d(TAG, "GetDeviceGroupByType success.");
                    if (TextUtils.isEmpty(MyApplication.getContext().getDeviceGroup())) {
                        LoginActivity.this.dismissWaitView();
                        DialogUtil.createUserTypeDialog(LoginActivity.this, isHesa, "501701").show();
                    }
                    break;
                case 85983385:
                    LoginActivity.this.dismissWaitView();
                    Logger.d(TAG, "GetDeviceGroupByType fail.");
                    DialogUtil.createUserTypeDialog(LoginActivity.this, isHesa, "308141").show();
                    break;
                // After the dialog, facebookRelogin clears the stored Facebook id and token, so
                // the next Facebook tap goes through the SDK again.
                case 950:
                    DialogUtil.createUserTypeDialog(LoginActivity.this, true, "301026").show();
                    LoginActivity.this.facebookRelogin();
                    break;
                case 39209:
                    LoginActivity.this.loginLogoIcon.setBackgroundResource(R.drawable.default_login);
                    break;
                default:
                    runbackHandler(msg, isHesa);
                    break;
            }
        }

    };

    /**
     * Handles querySubscriber, which loginProfileSuccess starts only for the user type at
     * loginIdTypeStr[1]; an error code other than -101 still goes on to MainActivity.
     */
    @SuppressLint("HandlerLeak")
    private Handler querySubscriberHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoginActivity.this.dismissWaitView();
            int what = msg.what;
            switch (what) {
                case -101: {
                    boolean isHesa = false;
                    // Reads the user type from the application, where authenticateSuccess stored
                    // it, and counts a null type as not the default label.
                    String usertype = MyApplication.getContext().getUserType();
                    if (usertype != null) {
                        isHesa = "Non unifi TV Customer".equals(usertype);
                    }
                    DialogUtil.createUserTypeDialog(LoginActivity.this, isHesa, "300299").show();
                    break;
                }
                case 0: {
                    Subscriber sub = (Subscriber)msg.obj;
                    // With a null subscriber nothing happens after the wait view closes, and the
                    // login screen stays open.
                    if (sub != null) {
                        LoginActivity.this.hESAsMSUserEmail = sub.getEmail();
                        LoginActivity.this.hESAsMSUserRegType = sub.getRegType();
                        if ("1".equals(LoginActivity.this.hESAsMSUserRegType)
                                && TextUtils.isEmpty(LoginActivity.this.hESAsMSUserEmail)) {
                            // This branch does not finish the activity, unlike the MainActivity
                            // branches.
                            Intent intentMobileRegiester = new Intent();
                            intentMobileRegiester.setClass(MyApplication.getContext(),
                                    CompleteSMSUserinfoActivity.class);
                            intentMobileRegiester.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            LoginActivity.this.startActivity(intentMobileRegiester);
                        } else {
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            intent.putExtra("isneedeula", needEula);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            LoginActivity.this.startActivity(intent);
                            LoginActivity.this.finish();
                        }
                    }
                    break;
                }
                default: {
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.putExtra("isneedeula", needEula);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    LoginActivity.this.startActivity(intent);
                    LoginActivity.this.finish();
                    break;
                }
            }
        }
    };

    /**
     * Order matters: the CallbackManager must exist before initView registers the Facebook
     * callback on it, and the providers and stored accounts must exist before
     * loginForSessionTimeOut runs at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mCallbackManager = CallbackManager.Factory.create();
        backBtn = (Button)findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);

        // Only logs token changes; onDestroy stops it.
        mAccessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                Log.i(TAG, "Facebook, onCurrentAccessTokenChanged(), token = " + AccessToken.getCurrentAccessToken());
            }

        };

        // Fires when the SDK reports a new profile after a Facebook sign-in and turns it into a
        // backend check of the Facebook id.
        mProfileTracker = new ProfileTracker() {

            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                // The isreload gate means a profile change that doFaceBook did not arm does
                // nothing.
                if (currentProfile != null && !TextUtils.isEmpty(currentProfile.getId()) && isreload) {
                    userid = currentProfile.getId();
                    Log.i(TAG, "Facebook,onCurrentProfileChanged(), token = " + currentProfile.getFirstName()
                            + " and userID = " + userid);
                    SharedPreferenceUtil.setFBID(userid);
                    LoginActivity.this.waitView.showWaitPop();
                    LoginActivity.this.checkFacebookId.checkFacebookId(null, userid, null, subnetId);
                    isreload = false;
                } else if (currentProfile == null) {
                    Log.e(TAG, "Facebook,logout");
                }
            }
        };

        loginProvider = R5C03ServiceFactory.createLoginServiceProvider(handler);
        checkFacebookId = R5C03ServiceFactory.createLoginServiceProvider(checkFacebookHander);
        mLoginSProviderNewcheckuser = R5C03ServiceFactory.createLoginServiceProvider(mHandlerCheckuser);
        mLoginSProviderNewSendEmail = R5C03ServiceFactory.createLoginServiceProvider(mHandlersendemail);
        initPromptDialogMsgMap();
        initPromptErrorCodeDialogMsgMap();
        initView();
        initData();

        // Without a config, subnetId stays null and the backend checks are sent with a null
        // subnet.
        config = ConfigDataUtil.getInstance().getConfig();
        if (null != config) {
            if (null != config.getCategorys()) {
                subnetId = config.getCategorys().getHesa();
            }
        }
        // Set by whoever opens this screen after a session timeout, so the stored account logs in
        // again at once.
        boolean isSessionTimeOut = getIntent().getBooleanExtra("is_session_timeout", false);

        if (isSessionTimeOut) {
            loginForSessionTimeOut();
        }
    }

    /**
     * Logs in again with the stored account whose name equals the application's current user name;
     * if none matches, name and password keep their earlier values.
     */
    void loginForSessionTimeOut() {
        // A status of -1 from check3GNetWorkStatus is handled as no connection and shows the
        // check-your-network toast.
        if (NetUtil.check3GNetWorkStatus(MyApplication.getContext()) != -1) {
            for (int i = 0; i < this.userInfoList.size(); i++) {
                UserInfo user = this.userInfoList.get(i);
                if (user != null && user.getUserName().equals(MyApplication.getContext().getCurrentUserName())) {
                    this.name = user.getUserName();
                    this.password = user.getUserPsw();
                    this.userTypeStr = user.getUserType();
                    break;
                }
            }
            this.waitView.showWaitPop();
            // Registration type "3" is the Facebook path, which logs in with the stored Facebook
            // id instead of a password.
            if ("3".equals(MyApplication.getContext().getRegType())) {
                //facebook
                dofacebookLogin();
                return;
            }
            loginProvider.login(name, password, "AndroidPhone");
        } else {
            showMessageToast(R.string.login_checkyournet);
        }
    }

    /**
     * Logs in with the stored Facebook id and the marker password "_facebookType"; the flag makes
     * authenticateSuccess save that pair, which delFacebookUser later filters out of the history.
     */
    private void dofacebookLogin() {
        Log.i(TAG, "Facebook, dofacebookLogin()");
        isFacebookLogin = true;
        loginProvider.login(SharedPreferenceUtil.getFBID(), "_facebookType", "AndroidPhone");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "Facebook, onResume()");
    }

    @Override
    protected void onPause() {
        Log.i(TAG, "Facebook, onPause()");
        // Cancels the shared toast so it does not stay over the next screen.
        if (toast != null) {
            toast.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        // Frees the main provider's runnables; the other three providers and the profile tracker
        // are not released here.
        if (loginProvider != null) {
            loginProvider.releasRunableResoure();
        }
        mAccessTokenTracker.stopTracking();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data); 

        // A result code of 1001 from any activity started for a result begins a Facebook login at
        // once.
        if (1001 == resultCode) {
            this.waitView.showWaitPop();
            this.dofacebookLogin();

        }

        // Every result is passed on to the CallbackManager, which the Facebook SDK needs to finish
        // its own login flow.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // call superclass to save any view hierarchy
        super.onSaveInstanceState(outState);
    }

    /**
     * Reuses the existing toast, so a quick second call changes the text instead of stacking
     * another toast.
     */
    public void showMessageToast(int msgId) {
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), getResources().getString(msgId), Toast.LENGTH_LONG);
        } else {
            toast.setText(getResources().getString(msgId));
        }
        toast.show();
    }

    public void showMessageToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * Goes to SliderActivity with CLEAR_TOP and a slide animation, while the on-screen back button
     * only finishes.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(LoginActivity.this, SliderActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.linearLayout2:
                Logger.d(TAG, " click login history button");
                hideInputMethodManager();
                showHistoryAccount();
                break;
            case R.id.autologin_layout:
                // The whole row toggles the checkbox, so a tap anywhere on it counts.
                autoLoginCheckBox.setChecked(!autoLoginCheckBox.isChecked());
                break;
            case R.id.login_forget_psw:
                Intent intentIpconfig = new Intent(this, ForgotPasswordActivity.class);
                intentIpconfig.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentIpconfig);
                break;
            case R.id.login_login_btn:
                this.loginBtnListener();
                break;
            case R.id.login_facebook_btn:
                // The Facebook flow waits for the registration check; unlike the register button,
                // it shows no wait view first.
                whenRegistrationInactive(new Runnable() {
                    public void run() {
                        doFaceBook();
                    }
                });
                break;
                
            case R.id.login_register_btn:
                // The wait view is shown before the background check, and whenRegistrationInactive
                // hides it when the status is not "Inactive".
                waitView.showWaitPop();
                whenRegistrationInactive(new Runnable() {
                    public void run() {
                        loginProvider.checkUserRegEnable("OnlineUserRegEnable", "2");
                    }
                });
                break;

            case R.id.need_help:
                Intent intent = new Intent(this, HelpWebViewFeedback.class);
                startActivity(intent);

            default:
                break;
        }
    }

    /**
     * With a stored Facebook id and token, this goes straight to the backend check; otherwise it
     * arms isreload and sets the permission and login behaviour on the LoginButton.
     */
    private void doFaceBook() {
        // Facebook
        Log.i(TAG, "Facebook, doFaceBook()");

        if (hasFBID()) {
            waitView.showWaitPop();
            checkFacebookId.checkFacebookId(null, SharedPreferenceUtil.getFBID(), null, subnetId);
        } else {
            fbLogin.setReadPermissions("public_profile");
            isreload = true;

            // determine if user has application or browser
            if (hasFBAccount()) {
                fbLogin.setLoginBehavior(LoginBehavior.SSO_ONLY);
            } else {
                fbLogin.setLoginBehavior(LoginBehavior.SSO_WITH_FALLBACK);
                Log.e(TAG, "you don't have a facebook account");
            }

        }

    }

    /**
     * True only when both the Facebook id and the access token are non-empty; facebookRelogin
     * clears both, so afterwards this returns false.
     */
    private boolean hasFBID() {
        boolean hasFBID = false;
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getFBID())
                && !TextUtils.isEmpty(SharedPreferenceUtil.getAccessToken())) {
            hasFBID = true;
        }
        return hasFBID;
    }

    private void startFacebookRegister() {
        Intent intent = new Intent(LoginActivity.this, FacebooklRegisterActivity.class);
        intent.putExtra("uid", userid);
        intent.putExtra("atoken", mToken);
        startActivity(intent);
    }

    /**
     * The list in memory is cleared only when the database delete reports success, so the history
     * popup never shows fewer rows than the database holds.
     */
    private void clickClearMenuID() {
        this.nameEdt.setText("");
        this.passwordEdt.setText("");
        if (SQLiteUtils.getInstance().deleteAllLocalUser(this)) {
            if (this.userInfoList != null && !this.userInfoList.isEmpty()) {
                this.userInfoList.clear();
            }
        }
    }

    /**
     * Builds managed dialogs for showDialog, which defaultHandler calls with msg.what as the id;
     * fixed ids are handled here, the rest in getOtherDialog, and a null result shows nothing.
     */
    @Override
    protected Dialog onCreateDialog(int id, Bundle bundle) {
        Dialog dialog = null;

        // The authenticate error map is loaded again on each call, and ids 3, 4, 5 and 66 use it
        // to turn fixed keys into the code shown.
        HashMap<String, String> authenticateMap = ErrorCodeUtil.getInstance().getErrorMapFromFile().getAuthenticateMap();

        if (id == 151) {
            CustomDialog.Builder mBuilder = new CustomDialog.Builder(this);
            mBuilder.setTitle(R.string.login_forgot_password_title_notification).setNegativeButton(R.string.ok,
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // removeDialog throws the cached dialog away, so the next
                            // showDialog(151) builds a new one.
                            removeDialog(151);
                        }
                    });

            View view = LayoutInflater.from(this).inflate(R.layout.login_forgot_psd_v2r6, null);
            view.setPadding(10, 10, 10, 10);
            mBuilder.setContentView(view);
            dialog = mBuilder.create();

        } else if (id == 152) {
            CustomDialog.Builder mBuilder = new CustomDialog.Builder(this);

            mBuilder.setTitle(R.string.reg_title_notification).setPositiveButton(R.string.ok,
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                            Uri uri = Uri.parse(LoginActivity.this.getResources().getString(
                                    R.string.login_register_url));
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            LoginActivity.this.startActivity(intent);

                        }
                    }).setNegativeButton(R.string.cancel, new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    removeDialog(152);
                }
            });

            View view = LayoutInflater.from(this).inflate(R.layout.login_register, null);

            SpannableString spStr = new SpannableString(getResources().getString(R.string.login_register_msg));
            // loginResisterTxt is assigned only here, so it stays null until dialog 152 has been
            // built once.
            this.loginResisterTxt = (TextView)view.findViewById(R.id.register_txt);
            this.loginResisterTxt.append(spStr);
            // LinkMovementMethod lets links inside the appended text receive taps.
            this.loginResisterTxt.setMovementMethod(LinkMovementMethod.getInstance());

            view.setPadding(10, 10, 10, 10);
            mBuilder.setContentView(view);
            dialog = mBuilder.create();

        } else if (id == MENUID_QUIT) {
            dialog = new CustomDialog.Builder(this).setMessage(R.string.quit_prompt_message)
                    .setPositiveButton(getResources().getText(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Logger.d(TAG, "login out success.......");
                            MyApplication.getContext().stopAppService();
                            finish();
                        }
                    }).setNegativeButton(R.string.back, null).create();

        } else if (id == MENUID_CLEAR) {
            Logger.d(TAG, " create dialog clear ");
            dialog = new CustomDialog.Builder(this).setMessage(R.string.login_account_clear)
                    .setPositiveButton(getResources().getText(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoginActivity.this.clickClearMenuID();
                        }
                    }).setNegativeButton(R.string.back, null).create();

        } else if (id == 1) {
            Logger.i(TAG, "create dialog  no user");
            dialog = DialogUtil.createLocalCheckNODisplarErrDialog(this, "301001");

        } else if (id == 2) {
            Logger.i(TAG, "create dialog   wrong password");
            dialog = DialogUtil.createLocalCheckNODisplarErrDialog(this, "301002");

        } else if (id == 3) {
            Logger.i(TAG, " create dialog   no pass");
            String errorcode = authenticateMap.get("33620484");
            dialog = DialogUtil.createPromptDialog(this, R.string.login_adsl_no_pass, errorcode);
        } else if (id == 4) {
            Logger.d(TAG, " create dialog   mac used");
            String errorcode = authenticateMap.get("33620483");
            dialog = DialogUtil.createPromptDialog(this, R.string.login_mac_used, errorcode);

        } else if (id == 5) {
            Logger.d(TAG, " create dialog   USERID_NO_EQUAL_TERMINALID");
            String errorcode = authenticateMap.get("33620482");
            dialog = DialogUtil.createPromptDialog(this, R.string.login_userid_no_equal, errorcode);

        } else if (id == 66) {
            Logger.d(TAG, " create dialog   TERMINALID_WRONG");
            String errorcode = authenticateMap.get("33620486");
            dialog = DialogUtil.createPromptDialog(this, R.string.login_terminal_is_wrong, errorcode);

        } else if (id == 10) {
            dialog = getSystemBusyDialog();
        } else if (id == -102) {
            Logger.d(TAG, " create dialog   NET_NOT_CONNECT");
            dialog = DialogUtil.createWarningDialog(this, R.string.net_not_connected);
        } else {
            dialog = getOtherDialog(id, authenticateMap);
        }
        return dialog;
    }

    // builds the dialogs for ids that onCreateDialog does not handle itself
    private Dialog getOtherDialog(int id, HashMap<String, String> authenticateMap) {
        // Example: id 31 hits the resource map and shows login_toast_username; id 920 misses it,
        // so the key "85983384" is looked up in the authenticate map and its text is shown; an id
        // in neither map gives null.
        Dialog dialog;
        Integer sourceIdValue = promptDialogMsgMap.get(id);
        int sourceId = sourceIdValue == null ? 0 : sourceIdValue;
        String source = promptErrorCodeDialogMsgMap.get(id);
        if (sourceId != 0) {
            dialog = DialogUtil.createPromptDialog(this, sourceId);
        } else if (source == null || "".equals(source)) {
            Logger.d(TAG, " system other exception");
            dialog = null;
        } else {
            String errorcode = authenticateMap.get(source);
            dialog = DialogUtil.createPromptErrorCodeDialog(this, errorcode);
        }
        return dialog;
    }

    private Dialog getSystemBusyDialog() {
        Logger.d(TAG, " create dialog   SYSTEM_BUSY");
        // Only null is replaced here; an empty userTypeStr counts as not the default label.
        if (null == userTypeStr) {
            userTypeStr = "Non unifi TV Customer";
        }
        boolean isHesa = "Non unifi TV Customer".equals(userTypeStr);
        return isHesa ? DialogUtil.createPromptErrorCodeDialog(this, "3010121")
                : DialogUtil.createPromptErrorCodeDialog(this, "301012");
    }

    
    @SuppressLint("UseSparseArrays")
    private void initPromptDialogMsgMap() {
        // Ids that need just a plain prompt with a string resource; getOtherDialog checks this map
        // first.
        promptDialogMsgMap = new HashMap<Integer, Integer>();
        promptDialogMsgMap.put(-10001, R.string.login_guest_not_support);
        promptDialogMsgMap.put(-103, R.string.login_failue_systemexception);
        promptDialogMsgMap.put(31, R.string.login_toast_username);
        promptDialogMsgMap.put(32, R.string.login_toast_password);
        promptDialogMsgMap.put(15, R.string.login_no_data_onserver);
    }

    
    @SuppressLint("UseSparseArrays")
    private void initPromptErrorCodeDialogMsgMap() {
        // Ids whose text comes from the authenticate error map under the given key; getOtherDialog
        // uses this only when the resource map has no entry.
        promptErrorCodeDialogMsgMap = new HashMap<Integer, String>();
        promptErrorCodeDialogMsgMap.put(11, "85983240");
        promptErrorCodeDialogMsgMap.put(920, "85983384");
        promptErrorCodeDialogMsgMap.put(921, "85983391");
        promptErrorCodeDialogMsgMap.put(7, "33619970");
        promptErrorCodeDialogMsgMap.put(8, "117506049");
    }

    /**
     * Wires the views and the Facebook callback, pre-fills the last user name, and makes any edit
     * of the name clear the password.
     */
    private void initView() {
        fbLogin = (LoginButton)findViewById(R.id.login_facebook_btn);
        loginLogoIcon = (ImageView)findViewById(R.id.login_logo_icon);
        nameEdt = (EditText)findViewById(R.id.login_name_edt);
        passwordEdt = (EditText)findViewById(R.id.login_psd_edt);

        forgetPswTxt = (TextView)findViewById(R.id.login_forget_psw);
        registerBtn = (Button)findViewById(R.id.login_register_btn);
        loginLoginBtn = (Button)findViewById(R.id.login_login_btn);
        autoLoginCheckBox = (CheckBox)findViewById(R.id.login_autologin);
        autoLoginLayout = (RelativeLayout)findViewById(R.id.autologin_layout);
        arrowImg = (ImageView)findViewById(R.id.login_history_img);
        relativeArrow = (RelativeLayout)findViewById(R.id.linearLayout2);

        this.needHelp = (TextView)findViewById(R.id.need_help);
        this.needHelp.setOnClickListener(this);
        forgetPswTxt.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        loginLoginBtn.setOnClickListener(this);
        relativeArrow.setOnClickListener(this);

        // Auto-login starts checked; initData may then reset it from the matching stored account.
        autoLoginCheckBox.setChecked(true);
        autoLoginLayout.setOnClickListener(this);
        this.fbLogin.setOnClickListener(this);

        // The callback only records the token; the backend check is started by the profile
        // tracker, and the token is used when checkFacebookHander logs in.
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                mToken = result.getAccessToken().getToken();
                Log.i(TAG, "Facebook,current token received");
            }

            @Override
            public void onError(FacebookException error) {
                Log.e(TAG, "Facebook,Exception:" + error.toString());
                mToken = "";
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "Facebook,Exception: facebook loginCancel");
                mToken = "";
            }
        });

        // Facebook accounts (registration type "3") do not pre-fill the name box, because their
        // stored name is the Facebook id.
        if (MyApplication.getContext().getCurrentUserName() != null
                && !"3".equals(MyApplication.getContext().getRegType())) {
            // This setText runs the watcher added below only after it is registered, and initData
            // fills the password afterwards, so the pre-filled password is not wiped.
            nameEdt.setText(MyApplication.getContext().getCurrentUserName());
        }

        // One wait popup for the whole screen; handlers hide it through dismissWaitView.
        waitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style, R.string.net_not_connected);

        nameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change of the name wipes the password, so a remembered password never goes
                // with a different account; this is why setHistoryUsername sets the name before
                // the password.
                LoginActivity.this.passwordEdt.setText("");
            }
        });
    }

    /**
     * Loads stored accounts, restores the password and auto-login state of the current user, then
     * removes Facebook rows from the list used by the history popup.
     */
    private void initData() {
        this.loginIdTypeStr = this.getResources().getStringArray(R.array.login_id_type_array);
        this.userTypeStr = "Non unifi TV Customer";
        this.isFromMore = this.getIntent().getBooleanExtra("Is_From_More", false);
        this.userInfoList = SQLiteUtils.getInstance().queryUser(this);

        // This runs before delFacebookUser, so a Facebook row can still set the checkbox, but its
        // marker password is never put in the box.
        for (int i = 0; i < this.userInfoList.size(); i++) {
            UserInfo user = this.userInfoList.get(i);
            if (null != user && user.getUserName().equals(MyApplication.getContext().getCurrentUserName())) {
                if (null != user.getUserPsw() && user.isAutoLogin() && !"_facebookType".equals(user.getUserPsw())) {
                    this.passwordEdt.setText(user.getUserPsw());
                }
                this.autoLoginCheckBox.setChecked(user.isAutoLogin());
                break;
            }
        }
        
        this.userInfoList = this.delFacebookUser(this.userInfoList);
        Intent intent = getIntent();
        // The "isFacebookLogout" extra with value "yes" clears the stored Facebook id and token,
        // so the next Facebook tap starts a new SDK sign-in.
        if (intent != null && null != intent.getStringExtra("isFacebookLogout")) {
            String isFacebookLogout = intent.getStringExtra("isFacebookLogout");
            if ("yes".equals(isFacebookLogout)) {
                facebookRelogin();
            }
        }
    }

    /**
     * Returns a new list without the rows whose password is the Facebook marker; the list passed
     * in is left unchanged.
     */
    private ArrayList<UserInfo> delFacebookUser(ArrayList<UserInfo> userList) {
        ArrayList<UserInfo> newUserInfoList = new ArrayList<UserInfo>();
        Iterator<UserInfo> it = userList.iterator();
        while (it.hasNext()) {
            UserInfo user = it.next();
            if (!"_facebookType".equals(user.getUserPsw())) {
                newUserInfoList.add(user);
            }
        }
        return newUserInfoList;
    }

    /**
     * The name is set first because the name watcher clears the password; the remembered password
     * is put back only for auto-login accounts.
     */
    private void setHistoryUsername(int position) {
        UserInfo userInfo = this.userInfoList.get(position);
        this.nameEdt.setText(userInfo.getUserName());

        if (userInfo.isAutoLogin()) {
            this.passwordEdt.setText(userInfo.getUserPsw());
        } else {
            this.passwordEdt.setText("");
        }

        autoLoginCheckBox.setChecked(userInfo.isAutoLogin());
    }

    /**
     * Shows a drop-down of stored accounts under the name row, with delete and pick actions; it
     * does nothing when the list is empty.
     */
    private void showHistoryAccount() {
        if (this.userInfoList != null && !this.userInfoList.isEmpty()) {

            View view = LayoutInflater.from(this).inflate(R.layout.login_history, null);

            ListView listView = (ListView)view.findViewById(R.id.loginhistory_listview);
            listView.setSelector(new ColorDrawable(0)); // Transparency

            final HistoryAccountAdapter historyAccountAdapter = new HistoryAccountAdapter(this.userInfoList, this);
            historyAccountAdapter.setDeleteAccount(new HistoryAccountAdapter.DeleteAccount() {
                @Override
                public void deleteAccount(int i) {
                    // The row is deleted from the database by user name and then removed from the
                    // list at the same index, which keeps both in step with the adapter.
                    SQLiteUtils
                            .getInstance()
                            .deleteUserInfoByName(LoginActivity.this,
                                    userInfoList.get(i).getUserName().toString());
                    LoginActivity.this.userInfoList.remove(i);

                    // When the last account is deleted, the popup closes and both boxes are
                    // emptied.
                    if (LoginActivity.this.userInfoList.isEmpty()) {
                        mPopupWindow.dismiss();
                        nameEdt.setText("");
                        passwordEdt.setText("");
                    } else {
                        historyAccountAdapter.notifyDataSetChanged();
                    }
                }
            });

            // With two or more accounts, the list is fixed at 190 pixels high instead of wrapping
            // its content.
            if (this.userInfoList.size() >= 2) {
                listView.getLayoutParams().height = 190;
            }
            listView.setAdapter(historyAccountAdapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mPopupWindow.dismiss();
                    arrowImg.setImageResource(R.drawable.login_arrow);
                    setHistoryUsername(position);

                }
            });

            RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.relativeLayout1);

            RelativeLayout linearLayout = (RelativeLayout)findViewById(R.id.linearLayout2);
            // The popup is as wide as relativeLayout1 and focusable; closing it in any way runs
            // the dismiss listener, which puts the down arrow back.
            mPopupWindow = new PopupWindow(view, relativeLayout.getWidth(), LayoutParams.WRAP_CONTENT, true);
            ColorDrawable dw = new ColorDrawable(R.color.popcolor);
            mPopupWindow.setBackgroundDrawable(dw);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    arrowImg.setImageResource(R.drawable.login_arrow);
                }
            });
            mPopupWindow.showAsDropDown(linearLayout);
            // The arrow points up only while the popup shows rows.
            if (!historyAccountAdapter.isEmpty()) {
                arrowImg.setImageResource(R.drawable.login_arrow_up);
            }
        }
    }

	/**
	 * Draws link text white and underlined, and opens the register URL from resources when tapped.
	 */
	private class NoLineClickSpan extends ClickableSpan {
	    public NoLineClickSpan() {
	        super();
	    }

	     @Override
	    public void updateDrawState(TextPaint ds) {
	        ds.setColor(Color.WHITE);
	        ds.setUnderlineText(true);
	    }

	     @Override
	    public void onClick(View widget) {
	        Uri uri = Uri.parse(LoginActivity.this.getResources().getString(R.string.login_register_url));
	        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	        LoginActivity.this.startActivity(intent);
	    }

	}

    /**
     * Checks rules in order and shows the code of the first one that fails: name 1 to 32
     * characters of letters, digits, "_", ".", "@" or "-", then password 1 to 12 characters of
     * letters, digits, "." or "@"; for example "john doe" fails with 500103.
     */
    private void loginBtnListener() {
        if (NetUtil.check3GNetWorkStatus(MyApplication.getContext()) == -1) {
            showMessageToast(R.string.login_checkyournet);
        } else {
            Log.e(TAG, "test jdoe login button=== ");
            // The typed values are stored in the fields here, so retries and result handlers later
            // use exactly these.
            this.name = this.nameEdt.getText().toString();
            this.password = this.passwordEdt.getText().toString();

            if (("0".equals("1")) && (IPCONFIG.equalsIgnoreCase(this.name))) {
                Intent intentIpconfig = new Intent(this, ConfigActivity.class);
                intentIpconfig.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentIpconfig);

            } else {
                if (name.length() == 0) {
                    DialogUtil.createLocalCheckNODisplarErrDialog(this, "500101").show();
                } else if (name.length() > 32) {
                    DialogUtil.createLocalCheckNODisplarErrDialog(this, "500102").show();
                } else if (!name.matches("[0-9a-zA-Z_.@-]*")) {
                    DialogUtil.createLocalCheckNODisplarErrDialog(this, "500103").show();
                } else if (password.length() == 0) {
                    DialogUtil.createLocalCheckNODisplarErrDialog(this, "500201").show();
                } else if (password.length() > 12) {
                    DialogUtil.createLocalCheckNODisplarErrDialog(this, "500202").show();
                } else if (!password.matches("[0-9a-zA-Z.@]*")) {
                    DialogUtil.createLocalCheckNODisplarErrDialog(this, "500203").show();
                } else {
                    // Only input that passes every rule reaches the server.
                    this.checkusername();
                }
            }

        }
    }

    /**
     * An email-shaped name goes to the backend user check in lower case; any other name first asks
     * the migration service on a worker thread and logs in only when the answer is "V2".
     */
    private void checkusername() {
        waitView.showWaitPop();

        Log.i(TAG, "nameStrLow = " + this.nameStrLow);
        Matcher m = p.matcher(name);// name is emailaddress" string which should be
                                    // typed by user.
        boolean b = m.matches();
        if (b) {
            this.nameStrLow = this.name.toLowerCase();
            Log.e("checkusername jdoe 1 test = ", nameStrLow);
            mLoginSProviderNewcheckuser.checkUserRegMsg(this.nameStrLow, null, null, subnetId);
        } else {
            Log.e("checkusername jdoe 2 test =", name);
            // The SOAP call blocks, so it runs on its own thread, and the result is handed back to
            // the UI thread before the provider or any view is touched.
            new Thread(new Runnable() {
                public void run() {
                    final String migrationStatus = getMigrationInfo(name);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // getMigrationInfo gives "V2" when the call fails or has no status, so
                            // the login still goes ahead then; "V6" posts the upgrade dialog and
                            // only the wait view is hidden here.
                            if ("V2".equals(migrationStatus)){
                                loginProvider.login(name, password, "AndroidPhone");
                            } else {
                                dismissWaitView();
                            }
                        }
                    });
                }
            }).start();
        }

    }

    /**
     * Plain message dialog whose only button closes it.
     */
    private void showInfoDialog(String showMsg) {

        CustomDialog dialog = new CustomDialog.Builder(this).setMessage(showMsg)
                .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                }).create();
        dialog.show();

    }  
    
    /**
     * Does nothing when the wait view is missing or hidden, so handlers can call it whatever state
     * it is in.
     */
    private void dismissWaitView() {
        boolean isShow = this.waitView != null && this.waitView.isShowing();
        if (isShow) {
            this.waitView.dismiss();
        }
    }

    /**
     * Expects msg.obj to be a String array with at least two entries; a first entry other than "1"
     * or "0" keeps the previous userTypeStr.
     */
    protected void authenticateSuccess(Message msg) {
    	String[] subnetBossIdCheck = (String[])msg.obj;
    	if ("1".equals(subnetBossIdCheck[0])) {
    		userTypeStr = loginIdTypeStr[1];
    	}
    	else if ("0".equals(subnetBossIdCheck[0])) {
    		userTypeStr = loginIdTypeStr[0];
    	}
    	MyApplication.getContext().setUserType(userTypeStr);
    	
    	needEula = subnetBossIdCheck[1];
    	// The auto-login checkbox decides both flags of the saved row; normal logins save the text
    	// of the boxes, not the name and password fields.
    	if (this.isFacebookLogin) {
            SQLiteUtils.getInstance().insertUserInfo(this, SharedPreferenceUtil.getFBID(), "_facebookType", userTypeStr,
                    this.autoLoginCheckBox.isChecked(), this.autoLoginCheckBox.isChecked());
            this.isFacebookLogin = false;
        } else {
            SQLiteUtils.getInstance().insertUserInfo(this, this.nameEdt.getText().toString(),
                    this.passwordEdt.getText().toString(), userTypeStr, this.autoLoginCheckBox.isChecked(),
                    this.autoLoginCheckBox.isChecked());
        }
    }   

    
    /**
     * Second tier of login result codes; codes not matched here go on to otherHandler.
     */
    private void runbackHandler(Message msg, boolean isHesa) {
        switch (msg.what) {
            case -101:
                dismissWaitView();
                DialogUtil.createUserTypeDialog(this, isHesa, "300299").show();
                break;

            // Wrong password: the box is cleared, the stored row for this name is saved again with
            // an empty password and its old flags, and the history list is reloaded without
            // Facebook rows.
            case 2:
                password = "";
                passwordEdt.setText(password);
                // clear the stored password of this user
                UserInfo userInfo = SQLiteUtils.getInstance().queryUserInfoByUserName(getApplicationContext(), this.name);
                if (userInfo != null) {
                    if (userInfo.getUserName().equals(this.name)) {
                        SQLiteUtils.getInstance().insertUserInfo(this, this.name, "", this.userTypeStr,
                                userInfo.isAutoLogin(), userInfo.isMbIsRemenberPassword());

                        // refresh UserInfoList
                        userInfoList = SQLiteUtils.getInstance().queryUser(this);
                        userInfoList = delFacebookUser(userInfoList);
                    }
                }

                if (!this.isActivityFinished) {
                    dismissWaitView();
                    DialogUtil.createLocalCheckNODisplarErrDialog(this, "301002").show();
                }
                break;

            // Passes the credentials, user type and auto-login choice to DeviceListActivity and
            // leaves this screen.
            case 9:
                dismissWaitView();
                Intent intent = new Intent(this, DeviceListActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("username", this.name);
                mBundle.putString("password", this.password);
                mBundle.putString("userlogintype", this.userTypeStr);
                mBundle.putBoolean("autologin", this.autoLoginCheckBox.isChecked());
                intent.putExtras(mBundle);
                startActivity(intent);
                finish();
                break;

            case 907:
                // Sends the same login again with the stored name and password, and shows the wait
                // view again for its result.
                this.waitView.showWaitPop();
                loginProvider.login(this.name, this.password, "AndroidPhone");
                break;

            case 912:
                Logger.d(TAG, "Authenticate result: Failed to login.");
                dismissWaitView();
                DialogUtil.createUserTypeDialog(this, isHesa, "301013").show();
                break;

            case 913:
                Logger.d(TAG, "Authenticate result: Account locked.");
                dismissWaitView();
                DialogUtil.createUserTypeDialog(this, isHesa, "301014").show();
                break;

            case 914:
                Logger.d(TAG, "Authenticate result: Account locked.");
                dismissWaitView();
                DialogUtil.createUserTypeDialog(this, isHesa, "301015").show();
                break;

            case 915:
                Logger.d(TAG, "Authenticate result: Access is limited because the server is busy.");
                dismissWaitView();
                DialogUtil.createUserTypeDialog(this, isHesa, "301017").show();
                break;

            case 916:
                Logger.d(TAG, "Authenticate result: Failed to login.");
                dismissWaitView();
                DialogUtil.createUserTypeDialog(this, isHesa, "301018").show();
                break;

            default:
                otherHandler(msg, isHesa);
                break;
        }
    }

    /**
     * Third tier of login result codes; anything left over goes to defaultHandler, which builds a
     * managed dialog.
     */
    private void otherHandler(Message msg, boolean isHesa) {
        switch (msg.what) {
            // Codes 0 and 1002 are ignored here, so the wait view stays until another message
            // arrives.
            case 0:
            case 1002:
                break;

            case 7:
                dismissWaitView();
                DialogUtil.createUserTypeDialog(this, isHesa, "301008").show();
                break;

            case 11:
                dismissWaitView();
                DialogUtil.createUserTypeDialog(this, isHesa, "300999").show();
                break;

            case 917:
                Logger.d(TAG, "Authenticate result: Incorrect user name or password");
                dismissWaitView();
                DialogUtil.createLocalCheckNODisplarErrDialog(this, "301019").show();
                break;

            case 918:
                Logger.d(TAG, "Authenticate result: Login denied.");
                dismissWaitView();
                DialogUtil.createUserTypeDialog(this, isHesa, "301020").show();
                break;

            case 919:
                Logger.d(TAG, "Authenticate result: Sessions reached upper limit.");
                dismissWaitView();
                DialogUtil.createUserTypeDialog(this, isHesa, "301021").show();
                break;

            case 922:
                dismissWaitView();
                // Opened for a result with request code 1; a result code of 1001 starts a Facebook
                // login in onActivityResult.
                Intent intent = new Intent(this, RegiesterTypeDialog.class);
                startActivityForResult(intent, 1);
                break;

            case 923:
                dismissWaitView();
                DialogUtil.createPromptErrorCodeDialog(this, "309019").show();
                break;

            case 947:
                dismissWaitView();
                // Same resend flow as case 937 of mHandlersendemail, whose handler receives the
                // SendEmail result.
                DialogInterface.OnClickListener reSendActivateEmailListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginActivity.this.waitView.showWaitPop();
                        LoginActivity.this.mLoginSProviderNewSendEmail.SendEmail(LoginActivity.this.name, 1,
                                LoginActivity.this.name);
                    }
                };

                DialogInterface.OnClickListener close = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };

                LoginDialogUtil
                        .createPromptDialog(this, R.string.notification, R.string.email_no_actived_note,
                                reSendActivateEmailListener, close, R.string.re_send, R.string.close)
                        .show();
                break;

            case 1001:
                dismissWaitView();
                DialogUtil.createUserTypeDialog(this, isHesa, "500803").show();
                break;

            case 83886088:
                dismissWaitView();
                DialogUtil.createUserTypeDialog(this, isHesa, "300998").show();
                break;

            default:
                Logger.d(TAG, " login failed OTHER SYSTEM EXCEPTION ");
                defaultHandler(msg);
                break;
        }
    }

    /**
     * Shows the managed dialog whose id is msg.what, with msg.obj passed as "REQUEST_URL"; after a
     * successful login only message 8 still gets a dialog.
     */
    protected void defaultHandler(Message msg) {
        if (!this.isActivityFinished) {
            this.dismissWaitView();
            Bundle bundle = new Bundle();
            bundle.putString("REQUEST_URL", (String)msg.obj);
            showDialog(msg.what, bundle);
        } else if (8 == msg.what) {
            dismissWaitView();
            Bundle bundle = new Bundle();
            bundle.putString("REQUEST_URL", (String)msg.obj);
            showDialog(msg.what, bundle);
        }
    }

    private void hideInputMethodManager() {
        InputMethodManager imm = (InputMethodManager)getSystemService(LoginActivity.this.INPUT_METHOD_SERVICE);
        // Hides the keyboard before the history popup opens under the name row.
        imm.hideSoftInputFromWindow(this.nameEdt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
    
    /**
     * Runs once the login completes: it marks the screen finished, starts the heartbeat and
     * reminder services, and either queries the subscriber or opens MainActivity.
     */
    private void loginProfileSuccess() {
        this.isActivityFinished = true;
        MyApplication.getContext().startAppService(LoginActivity.this, HeartBitService.class, null);
        MyApplication.getContext().startAppService(LoginActivity.this, RemindService.class, null);

        if (this.userTypeStr.equals(this.loginIdTypeStr[1])) {
            // querySubscriberHandler decides the next screen from the subscriber answer, so this
            // branch does not finish here.
            this.querySubscriberService = R5C03ServiceFactory.createMoreServiceProvider(this.querySubscriberHandler);
            this.waitView.showWaitPop();
            this.querySubscriberService.querySubscriber();

        } else {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra("isneedeula", needEula);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            String usertype = MyApplication.getContext().getUserType();
            MyApplication.getContext().geSTBStatus();
            if(usertype!=null)
            if("unifi TV Customer".equals(usertype)) getDeviceSTBStatus();
            startActivity(intent);
            LoginActivity.this.finish();
        }
    }

    @Override
    public void onItemClick(int pos) {

    }
    
    private void setLoginType(int pos) {
        // Chooses the hint of the name box from the login type string at pos.
        if (pos >= 0 && pos <= loginTypeList.size()) {
            String value = loginTypeList.get(pos);
            if ("Non unifi TV Customer".equals(value)) {
                this.nameEdt.setHint(R.string.account_user_id_hesa);
            } else {
                this.nameEdt.setHint(R.string.account_user_id);
            }
        }
    }

    /**
     * Clearing both values makes hasFBID false, so doFaceBook next goes through the SDK instead of
     * the stored id.
     */
    private void facebookRelogin() {
       
            SharedPreferenceUtil.setFBID("");
            SharedPreferenceUtil.setAccessToken("");
        

    }

    // determine if user has application or browser return true if user has
    // application
    private boolean hasFBAccount() {
        boolean hasFBAccount = false;

        // Looks only for accounts of type "com.facebook.auth.login" registered on the device.
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.facebook.auth.login");
        if (accounts != null && accounts.length > 0) {
            hasFBAccount = true;
        }

        return hasFBAccount;
    }
   
    // asks the media hub for the account's migration status; "V2" unless another status is reported
    private String getMigrationInfo(String Username){
    	
    	// Stays null when the response has no MigrationStatus, in which case the method returns
    	// "V2".
    	String RESP_MESSAGE=null;

    	
    //needed variables
        String MerchantID = "YOUR_MERCHANT_ID";
        String MERCHANT_PWD = "YOUR_MERCHANT_PASSWORD";
        // Nine random characters from getSaltString, made again for each call.
        String RequestID = this.getSaltString();       
        String signature = "##" + MerchantID + "&&" + MERCHANT_PWD + "&&"+ RequestID +"##";
        
    //app details    
        String NAMESPACE = "http://mediahub.example/";
        String URL = "http://mediahub.example/WebService/WS_NewMediaHub.asmx?WSDL";
        String SOAP_ACTION = "http://mediahub.example/MigrationInformation";
        String METHOD_NAME = "MigrationInformation";
    
    //payload
        SoapObject SendPaymentTransaction = new SoapObject(NAMESPACE,METHOD_NAME); 
        // The request object carries the platform name and the user name that is being checked.
        SoapObject MIGPayDetailsRequest = new SoapObject(NAMESPACE, "ObjReq"); 
        MIGPayDetailsRequest.addProperty("platform", "Android Phone");
        MIGPayDetailsRequest.addProperty("username", Username+"");
     
        SendPaymentTransaction.addSoapObject(MIGPayDetailsRequest);
    
     
        SoapSerializationEnvelope envelope = 
                    new SoapSerializationEnvelope(SoapEnvelope.VER11);
    
        // These flags make ksoap2 write an ASP.NET-style SOAP 1.1 body without type attributes.
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        envelope.setAddAdornments(false);
        envelope.encodingStyle = "utf-8";    
        envelope.setOutputSoapObject(SendPaymentTransaction);
          
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");
        try {
            androidHttpTransport.debug = true;
          // Blocking network call; checkusername runs this method on a worker thread for that
          // reason.
          androidHttpTransport.call(SOAP_ACTION, envelope);
          Log.e("LoginActivity", "request migrate envelope jdoe = " +androidHttpTransport.requestDump);
          Log.e("LoginActivity", "respond migrate envelope jdoe = " +androidHttpTransport.responseDump);
          SoapObject s_response1 = (SoapObject) envelope.bodyIn;
          SoapObject MIGPaymentsResult = (SoapObject) envelope.bodyIn; 
          Log.e("LoginActivity", "getPropertyCount jdoe = " +MIGPaymentsResult.getPropertyCount());
          // The result fields sit in the first property of the response body.
          SoapObject s_response = (SoapObject) MIGPaymentsResult.getProperty(0);
          
          
          if(s_response.hasProperty("MigrationStatus") ) {
            	  RESP_MESSAGE = s_response.getProperty("MigrationStatus").toString();
          }
          String RESP_MESSAGE2 = null;
          if(s_response.hasProperty("localAppInfo") ) {
        	  RESP_MESSAGE2 = s_response.getProperty("localAppInfo").toString();
          }
          String RESP_MESSAGE3 = null;
          if(s_response.hasProperty("storeAppInfo") ) {
        	  RESP_MESSAGE3 = s_response.getProperty("storeAppInfo").toString();
          }
          Log.e("LoginActivity","jdoe - respond MigrationStatus 1  ====" +RESP_MESSAGE);
          Log.e("LoginActivity","jdoe - respond localAppInfo 1  ====" +RESP_MESSAGE2);    
          Log.e("LoginActivity","jdoe - respond storeAppInfo 1  ====" +RESP_MESSAGE3);
          if(RESP_MESSAGE!= null){
          Log.e("LoginActivity","jdoe - respond MigrationStatus 2  ====" +RESP_MESSAGE);
          // "V6" posts an upgrade dialog to the UI thread; its button opens the store app and
          // falls back to the web listing if no app can handle the market URI, and then finishes
          // this activity.
          if(RESP_MESSAGE.equals("V6")){
              runOnUiThread(new Runnable() {
                  public void run() {
        	  DialogUtil.createPromptDialog(LoginActivity.this, "YEAY!",
						"Our app has been upgraded. Download now to enjoy exciting features!",
						new DialogInterface.OnClickListener() {
	
							@Override
							public void onClick(DialogInterface dialog,	int which) {
								try {
										startActivity(new Intent(Intent.ACTION_VIEW,
						                                Uri.parse("market://details?id=com.tm.playtv")));
								} catch (ActivityNotFoundException anfe) {
										startActivity(new Intent(Intent.ACTION_VIEW,
						                         Uri.parse("https://play.google.com/store/apps/details?id=com.tm.playtv")));
								}
								
								LoginActivity.this.finish();
							}
	
						}).show();
                  }
              });
          }
          // Any reported status is returned as it came, so checkusername logs in only when the
          // service itself answers "V2".
          return RESP_MESSAGE;
          }
          
          } catch (Exception ex) {
            Log.e("LoginActivity", "ResponseCode ex jdoe = " +ex);
           }
        // Reached after any exception or when no status came back.
        return "V2";
    }
    
    /**
     * Builds a nine-character string from a 62-character alphabet using SecureRandom; index 0
     * gives 'a' and index 61 gives '0'.
     */
    protected String getSaltString() {
        String SALTCHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new SecureRandom();
        while (salt.length() < 9) { // length of the random string.
            int index = rnd.nextInt(SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        String saltStr = salt.toString();

        return saltStr;

    }   
    
    /**
     * Hashes the bytes of data in the platform's default charset and returns 64 lower-case hex
     * characters.
     */
    public static String hash256(String data) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(data.getBytes());
        return bytesToHex(md.digest());
    }
    
    public static String bytesToHex(byte[] bytes) {
        StringBuffer result = new StringBuffer();
        for (byte b : bytes) {
            // Adding 0x100 gives a three-digit hex value whose leading 1 is dropped; for example
            // 0x05 becomes "105" and then "05", and -1 becomes 511, "1ff", then "ff".
            result.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
        }
        return result.toString();
    }
    
    // runs the registration check off the UI thread, then next on the UI thread when it answers "Inactive",
    // else takes down the wait popup
    private void whenRegistrationInactive(final Runnable next) {
        new Thread(new Runnable() {
            public void run() {
                // The blocking SOAP call runs here on the worker thread; next is only ever run on
                // the UI thread.
                final String registrationStatus = getRegistrationInfo();
                runOnUiThread(new Runnable() {
                    public void run() {
                        if ("Inactive".equals(registrationStatus)) {
                            next.run();
                        } else {
                            dismissWaitView();
                        }
                    }
                });
            }
        }).start();
    }

    // asks the media hub for the registration status; "Inactive" unless another status is reported
    private String getRegistrationInfo() {
    	
    	// Stays null when the response has no MigrationStatus, in which case the method returns
    	// "Inactive".
    	String RESP_MESSAGE=null;

    	
    //needed variables
        String MerchantID = "YOUR_MERCHANT_ID";
        String MERCHANT_PWD = "YOUR_MERCHANT_PASSWORD";
        String RequestID = this.getSaltString();       
        String signature = "##" + MerchantID + "&&" + MERCHANT_PWD + "&&"+ RequestID +"##";
        
    //app details    
        String NAMESPACE = "http://mediahub.example/";
        String URL = "http://mediahub.example/WebService/WS_NewMediaHub.asmx?WSDL";
        String SOAP_ACTION = "http://mediahub.example/V6RegistrationInfo";
        String METHOD_NAME = "V6RegistrationInfo";
    
    //payload
        SoapObject SendPaymentTransaction = new SoapObject(NAMESPACE,METHOD_NAME); 
     
        // The request body is the bare method element, with no parameters.
        SoapSerializationEnvelope envelope = 
                    new SoapSerializationEnvelope(SoapEnvelope.VER11);
    
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        envelope.setAddAdornments(false);
        envelope.encodingStyle = "utf-8";    
        envelope.setOutputSoapObject(SendPaymentTransaction);
          
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");
        try {
          androidHttpTransport.debug = true;
          // Blocking call; whenRegistrationInactive runs this method on a worker thread.
          androidHttpTransport.call(SOAP_ACTION, envelope);
          Log.e("LoginActivity", "request migrate envelope jdoe = " +androidHttpTransport.requestDump);
          Log.e("LoginActivity", "respond migrate envelope jdoe = " +androidHttpTransport.responseDump);
          SoapObject s_response1 = (SoapObject) envelope.bodyIn;
          SoapObject MIGPaymentsResult = (SoapObject) envelope.bodyIn; 
          Log.e("LoginActivity", "getPropertyCount jdoe = " +MIGPaymentsResult.getPropertyCount());
          SoapObject s_response = (SoapObject) MIGPaymentsResult.getProperty(0);
          
          
          if(s_response.hasProperty("MigrationStatus") ) {
            	  RESP_MESSAGE = s_response.getProperty("MigrationStatus").toString();
          }
          String RESP_MESSAGE2 = null;
          if(s_response.hasProperty("localAppInfo") ) {
        	  RESP_MESSAGE2 = s_response.getProperty("localAppInfo").toString();
          }
          String RESP_MESSAGE3 = null;
          if(s_response.hasProperty("storeAppInfo") ) {
        	  RESP_MESSAGE3 = s_response.getProperty("storeAppInfo").toString();
          }
          Log.e("LoginActivity","jdoe - respond MigrationStatus 1  ====" +RESP_MESSAGE);
          Log.e("LoginActivity","jdoe - respond localAppInfo 1  ====" +RESP_MESSAGE2);
          Log.e("LoginActivity","jdoe - respond storeAppInfo 1  ====" +RESP_MESSAGE3);
          if(RESP_MESSAGE!= null){
          Log.e("LoginActivity","jdoe - respond MigrationStatus 2  ====" +RESP_MESSAGE);
          // "Active" posts the upgrade dialog and returns "Active", so whenRegistrationInactive
          // hides the wait view instead of running its next step.
          if(RESP_MESSAGE.equals("Active")){
              runOnUiThread(new Runnable() {
                  public void run() {
        	  DialogUtil.createPromptDialog(LoginActivity.this, "YEAY!",
						"Our app has been upgraded. Download now to enjoy exciting features!",
						new DialogInterface.OnClickListener() {
	
							@Override
							public void onClick(DialogInterface dialog,	int which) {
								try {
										startActivity(new Intent(Intent.ACTION_VIEW,
						                                Uri.parse("market://details?id=com.huawei.phone.tm")));
								} catch (ActivityNotFoundException anfe) {
										startActivity(new Intent(Intent.ACTION_VIEW,
						                         Uri.parse("https://play.google.com/store/apps/details?id=com.huawei.phone.tm")));
								}
								
								LoginActivity.this.finish();
							}
	
						}).show();
                  }
              });
          }
          return RESP_MESSAGE;
          }

          } catch (Exception ex) {
            Log.e("LoginActivity", "ResponseCode ex jdoe = " +ex);
           }
        // Reached after any exception or a response without a status, so the guarded action goes
        // ahead.
        return "Inactive";

          
    }
    
    // queries the set-top box status of the last logged-in account and stores it in the application
    private void getDeviceSTBStatus(){
         // Checks the user type again here, since the method reads it from the application by
         // itself.
         String usertype = MyApplication.getContext().getUserType();
         if(usertype!=null)
        if("unifi TV Customer".equals(usertype))
         {
         // The account to query is the last login name stored in the CACHE_OBJ preferences, looked
         // up again in the local user table.
         String lastAccountName = MyApplication.getContext().getSharedPreferences(
        		  "CACHE_OBJ", MODE_PRIVATE).getString("last_login_account",
																	                null);

         UserInfo userInfo = SQLiteUtils.getInstance().queryUserInfoByUserName(getApplicationContext(), lastAccountName);
         String USERNAME = userInfo.getUserName();
        
         String USERPASS = userInfo.getUserPsw().trim();
         String USERTYPE = userInfo.getUserType().trim();   
        
         
        String MerchantID = "YOUR_MERCHANT_ID";
         String MERCHANT_PWD = "YOUR_MERCHANT_PASSWORD";
         String RequestID = this.getSaltString() ;      
         String signature = "##" + MerchantID + "&&" + MERCHANT_PWD + "&&"+ RequestID +"##";
         String singantureSHA = signature;
         try {
				// The signature string is sent as upper-case SHA-256 hex; if the algorithm is
				// missing, singantureSHA keeps the unhashed string.
				singantureSHA = this.hash256(signature).toUpperCase();
		} 	catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
		}
        
    //app details    
        String NAMESPACE = "http://mediahub.example/";
        String URL = "http://mediahub.example/WebService/WS_NewMediaHub.asmx?WSDL";
        String SOAP_ACTION = "http://mediahub.example/QuerySTBDevice";
        String METHOD_NAME = "QuerySTBDevice";
    
    //payload
        SoapObject SendPaymentTransaction = new SoapObject(NAMESPACE,METHOD_NAME); 
        SoapObject MIGPayDetailsRequest = new SoapObject(NAMESPACE, "QuerySTBDeviceRequest"); 
        // The request holds the account name, merchant id, signature and the same RequestID the
        // signature was built from.
        MIGPayDetailsRequest.addProperty("playtvID", USERNAME.trim());
        MIGPayDetailsRequest.addProperty("merchant", MerchantID+"");
        MIGPayDetailsRequest.addProperty("signature", singantureSHA+"");
        MIGPayDetailsRequest.addProperty("RequestID", RequestID);
        SendPaymentTransaction.addSoapObject(MIGPayDetailsRequest);
    
     
        SoapSerializationEnvelope envelope = 
                    new SoapSerializationEnvelope(SoapEnvelope.VER11);
    
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        envelope.setAddAdornments(false);
        envelope.encodingStyle = "utf-8";    
        envelope.setOutputSoapObject(SendPaymentTransaction);
          
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");
        try {
          androidHttpTransport.debug = true;
          // Blocking call made on the thread that calls loginProfileSuccess, before MainActivity
          // starts.
          androidHttpTransport.call(SOAP_ACTION, envelope);
          Log.e("LoginActivity", "request envelope jdoe = " +androidHttpTransport.requestDump);
          Log.e("LoginActivity", "respond envelope jdoe = " +androidHttpTransport.responseDump);
          SoapObject s_response1 = (SoapObject) envelope.bodyIn;
          SoapObject MIGPaymentsResult = (SoapObject) envelope.bodyIn; 
          Log.e("LoginActivity", "getPropertyCount jdoe = " +MIGPaymentsResult.getPropertyCount());
          SoapObject s_response = (SoapObject) MIGPaymentsResult.getProperty(0);
          String RESP_CODE1 = null;
          if(s_response.hasProperty("ResponseCode") ) {
        	  RESP_CODE1 = s_response.getProperty("ResponseCode").toString();
          }
          String RESP_MESSAGE1 = null;
          if(s_response.hasProperty("ResponseMsg") ) {
        	  RESP_MESSAGE1 = s_response.getProperty("ResponseMsg").toString();
          }
          String RESP_STBSTATUS = null;
          if(s_response.hasProperty("STBStatus") ) {
        	  RESP_STBSTATUS = s_response.getProperty("STBStatus").toString();
          }

          Log.e("LoginActivity","jdoe - respond STBStatus 1  ====" +RESP_STBSTATUS);
          Log.e("LoginActivity","jdoe - respond respCode 1  ====" +RESP_CODE1);
          Log.e("LoginActivity","jdoe - respond respMessage 1  ====" +RESP_MESSAGE1);
          
          
          // The set-top box status is stored in the application only when ResponseCode is "0";
          // otherwise, or on any exception, the stored status stays as it was.
          if(RESP_CODE1.equals("0")){
        	  Log.e("LoginActivity","jdoe - respond STBStatus 2  ====" +RESP_STBSTATUS);
        	  MyApplication.getContext().setSTBStatus(RESP_STBSTATUS);
          }
        
          
          } catch (Exception ex) {
            Log.e("LoginActivity", "ResponseCode ex jdoe = " +ex);
           }
        }   
     }


}

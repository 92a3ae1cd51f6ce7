/*
 * Shows and edits the signed-in account's settings: the account name, the stay-logged-in switch,
 * the parental-control level, the log-reporting opt-in and, for users whose type is "Non unifi TV
 * Customer", the subscriber's full name, phone and email. onCreate loads the account and its type
 * "0" profile from the local database and the application cache, builds the views, hides rows by
 * user type and registration type, and then wires the listeners. Edits go to the server through
 * service providers built by R5C03ServiceFactory, each bound to its own Handler. The reply's
 * message code picks the toast, dialog or rollback, and every reply handler closes the wait popup.
 * Logout stops the background services, clears the caches and opens the login screen.
 */
package com.huawei.phone.tm.more.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.login.LoginManager;
import com.huawei.ott.tm.Log.SendLogThread;
import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.facade.entity.account.ProfileInfo;
import com.huawei.ott.tm.facade.entity.account.Subscriber;
import com.huawei.ott.tm.facade.entity.account.UserInfo;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.MoreServiceProviderR5;
import com.huawei.ott.tm.service.HeartBitService;
import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.NetUtil;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.service.RemindService;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.login.activity.LoginActivity;
import com.huawei.phone.tm.login.view.SlipButton;
import com.huawei.phone.tm.more.activity.account.ChangePasswordActivity;
import com.huawei.phone.tm.more.activity.account.ChangePhoneNumActivity;
import com.huawei.phone.tm.more.activity.account.ParentPasswordActivity;
import com.huawei.phone.tm.more.activity.account.PurchasePinPwsActivity;
import com.huawei.phone.tm.more.adapter.LevelsAdapter;
import com.huawei.so.OTTCache;
import com.huawei.uicommon.tm.util.ErrorCodeStringUtil;
import com.huawei.uicommon.tm.util.ParentControlDialog;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * iptv account activity.
 */
public class IPTVAccountActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener,
        TextView.OnEditorActionListener {

    /**
     * tag.
     */
    private static final String TAG = IPTVAccountActivity.class.getName();

    /**
     * Fast the operation time interval.
     */
    private static final int FAST_OPATATION_TIME_SPACE = 800;

    /**
     * guest account name.
     */
    private static final String GUEST = "guest";

    /**
     * account password button.
     */
    private RelativeLayout mAccountPasswordLayout;

    /**
     * password image.
     */
    private ImageView mPasswordImage;

    /**
     * textview password set.
     */
    private TextView changePswTextView;

    /**
     * textview parent password set.
     */
    private TextView changeParentPswTextView;

    /**
     * textview Purchase PIN set.
     */
    private TextView changePurchasePINTextView;

    /**
     * checkbox stay login.
     */
    private SlipButton mStayLoginCheckBox;

    /**
     * button back.
     */
    private Button mBackBtn;

    /**
     * button loggout.
     */
    private Button logoutBtn;

    /**
     * textview account.
     */
    private TextView mAccountNameTextView;

    /**
     * myapplication.
     */
    private MyApplication appCache;

    /**
     * account levels.
     */
    private TextView accountLevelsEdt;

    /**
     * listview Account Levels.
     */
    private ListView mListView;

    /**
     * adapter Account Levels.
     */
    private LevelsAdapter levelAdapter;

    /**
     * dialog Account Levels.
     */
    private Dialog mDialog;

    /**
     * locallogin Provider manager.
     */
    private LoginServiceProviderR5 mLoginServiceProvider;

    /**
     * current account name.
     */
    private String mCurrentAccountName;

    /**
     * last levels position .
     */
    private int lastLevelsPos;

    /**
     * current select position .
     */
    private int itemclickPosition;

    /**
     * time .
     */
    private long preTimeStamp = 0;

    /**
     * logout Provider manager.
     */
    private LoginServiceProviderR5 logoutProvider;

    /**
     * update rating Provider manager.
     */
    private MoreServiceProviderR5 updateRatingProvider;

    /**
     * Rating Levels Map.
     */
    private Map<String, String> levelsMap = new HashMap<String, String>();

    /**
     * user Info List.
     */
    private ArrayList<ProfileInfo> mProfileInfoList;

    /**
     * current Show Profile Info.
     */
    private ProfileInfo currentShowProfile;

    /**
     * TextView mobile number.
     */
    private TextView phoneNum;

    /**
     * subscriber id.
     */
    private String subscriberId;

    /**
     * old mobile number.
     */
    private String oldPhoneNum;

    /**
     * old full name.
     */
    private String oldFullName;

    /**
     * old email address.
     */
    private String oldEmailAddress;

    /**
     * new email address.
     */
    private String newEamilAddress;

    /**
     * full name edit text.
     */
    private EditText fullNameEdt;

    /**
     * mobile number image view.
     */
    private ImageView imgPhone;

    /**
     * email addres edit text.
     */
    private EditText emailAddressEdt;

    /**
     * level of parent control.
     */
    private String profileLevel;

    /**
     * old password of parent control.
     */
    private String profileOldPassword;

    /**
     * registration type.
     */
    private String regType;

    /**
     * subnetId.
     */
    private String subnetId;

    /**
     * userType.
     */
    private String userType;

    /**
     * Judging whether it is a hesa user.
     */
    private boolean isHesa = false;

    /**
     * hesa logic implementation class.
     */
    private MoreServiceProviderR5 updateSubscriberService;

    /**
     * hesa logic implementation class.
     */
    private MoreServiceProviderR5 querySubscriberService;

    /**
     * UI control.
     */
    private WaitView waitView;

    /**
     * full name layout.
     */
    private RelativeLayout fullNameLayout;

    /**
     * user Id layout.
     */
    private RelativeLayout userIdLayout;

    /**
     * mobile number layout.
     */
    private RelativeLayout mobileNumberLayout;

    /**
     * email address layout.
     */
    private RelativeLayout emailAddressLayout;

    /**
     * purchase pin layout.
     */
    private RelativeLayout purchasePinLayout;

    /**
     * full name image.
     */
    private ImageView fullNameImage;

    /**
     * mobile number image.
     */
    private ImageView mobileNumberImage;

    /**
     * email address image.
     */
    private ImageView emailAddressImage;

    /**
     * purchase pin image.
     */
    private ImageView purchasePinImage;

    /**
     * input method.
     */
    private View focusInputMethodView;

    /**
     * whether the current input method is displayed.
     */
    private boolean isInputMethodShow = false;

    /**
     * To verify the mailbox logical implementation class.
     */
    private LoginServiceProviderR5 checkEmailProvider;

    /**
     * Mail sending logic implementation class.
     */
    private LoginServiceProviderR5 sendEmailProvider;

    /**
     * Memo: Mail Format.
     */
    Pattern emailPattern = Pattern.compile("^[^@]+@([^@.]+\\.)+[^@.]+$");

    /**
     * TextWatcher that removes Chinese characters.
     */
    TextWatcher textWatcher = new TextWatcher() {

        // Both of the watcher's before and on-change callbacks only log; all filtering happens in
        // afterTextChanged.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Logger.i("onTextChanged");
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Logger.i("beforeTextChanged");
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the first matching character is removed before the loop stops. Changing the
            // Editable inside afterTextChanged makes Android call this watcher again, and that
            // call removes the next one: "ab中c中" becomes "abc中" on the first pass and "abc" on the
            // second. Breaking also stops the loop from indexing past the shortened text with the
            // old size.
            if (s.length() > 0) {
                int size = s.length();
                for (int i = 0; i < size; i++) {
                    char c = s.charAt(i);
                    if (checkChineseChar(c)) {
                        s.delete(i, i + 1);
                        break;
                    }
                }
            }
        }
    };

    /**
     * stay login change listener.
     */
    private SlipButton.OnChangedListener onAutoLoginChangedListener = new SlipButton.OnChangedListener() {
        @Override
        public void onChanged(boolean checkState) {
            // Rewrites the stored row for the current account, keeping its saved password and type
            // and passing checkState for both boolean flags, so the switch state is kept in the
            // database.
            Logger.d(TAG, "Click account_staylogin_checkbox");

            // get this account's password.
            UserInfo userInfo = SQLiteUtils.getInstance().queryUserInfoByUserName(MyApplication.getContext(), mCurrentAccountName);

            // When the database has no row for this account, the switch change is not saved
            // anywhere.
            if (userInfo != null) {
                SQLiteUtils.getInstance().insertUserInfo(IPTVAccountActivity.this, mCurrentAccountName, userInfo.getUserPsw(),
                        userInfo.getUserType(), checkState, checkState);
            }
        }
    };

    /**
     * The switch, its row and the send-log button for the log-reporting option; initEnhanceLayout
     * shows and wires the row only when reporting is enabled.
     */
    private SlipButton enhanceUxSlipButton;

    private RelativeLayout enhanceUxLayout;

    private Button sendLogBtn;
    /**
     * Memo: Send logs.
     */
    private SlipButton.OnChangedListener onEnhanceUxChangedListener = new SlipButton.OnChangedListener() {
        @Override
        public void onChanged(boolean checkState) {
            // The new state is taken from the stored join-plan flag, not from checkState. If the
            // user has already joined, they leave the plan and sending is disabled. Otherwise they
            // join, are asked at once whether to send logs, and the button is enabled.
            if (SharedPreferenceUtil.getIsJoinPlan()) {
                MyApplication.getContext().setJoinPlan(false);
                sendLogBtn.setEnabled(false);
            } else {
                MyApplication.getContext().setJoinPlan(true);
                createConfirmDialog();
                sendLogBtn.setEnabled(true);
            }
        }
    };

    private DialogInterface.OnClickListener onclickOkListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // If MyApplication reports that the last log upload was too recent, only a toast is
            // shown; otherwise each confirmation starts a new SendLogThread.
            if (MyApplication.getContext().isFastDoubleClickForSendLog()) {
                Toast.makeText(IPTVAccountActivity.this, R.string.send_log_exception, Toast.LENGTH_LONG).show();
            } else {
                SendLogThread sendLogThread = new SendLogThread();
                sendLogThread.start();
            }
        }
    };

    private DialogInterface.OnClickListener onclickCancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Cancel only logs, so no upload takes place.
            Logger.i("onClick");
        }
    };

    private View.OnClickListener onSendLogBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both flags are checked again at tap time rather than relying on the button's enabled
            // state.
            if (SharedPreferenceUtil.isReportEnable() && SharedPreferenceUtil.getIsJoinPlan()) {
                createConfirmDialog();
            }
        }
    };

    /**
     * logout handler.
     */
    private Handler logoutHandler = new Handler() {
        // Receives replies from both login providers (profile query and logout) and is also handed
        // to the ParentControlDialog opened from the levels row. msg.what selects the action,
        // unknown codes fall through to default, and the wait popup is dismissed after every
        // message.
        @Override
        public void handleMessage(Message msg) {
            Logger.i("kkkk", String.valueOf(msg.what));
            switch (msg.what) {
                // Commits the level picked in the level dialog. The clicked position becomes the
                // new baseline for later rollbacks, and the profile gets its password back before
                // it is written to the database. Unlike the same case in updateRatingHandler, this
                // case does not refresh the levels text view.
                case 0:
                    lastLevelsPos = itemclickPosition;
                    profileLevel = (String) levelAdapter.getItem(lastLevelsPos);

                    currentShowProfile.setmStrPassword(profileOldPassword);

                    showMessageToast(R.string.modify_parent_levels_success);
                    // Updating profile database information
                    SQLiteUtils.getInstance().updateProfile(IPTVAccountActivity.this, currentShowProfile);

                    break;
                case -126:
                    DialogUtil.createPromptErrorCodeDialog(IPTVAccountActivity.this, "308717").show();
                    break;
                case 901:
                    // Stops the heartbeat and reminder services unless the last logged-in account
                    // saved in the CACHE_OBJ preferences is the guest account; the names are
                    // compared ignoring case.
                    if (!GUEST.equalsIgnoreCase(MyApplication.getContext().getSharedPreferences("CACHE_OBJ", Context.MODE_PRIVATE)
                            .getString("last_login_account", ""))) {
                        stopService(new Intent(IPTVAccountActivity.this, HeartBitService.class));
                        stopService(new Intent(IPTVAccountActivity.this, RemindService.class));
                    }
                    break;
                case 8:
                    showMessageToast(R.string.system_exception);
                    break;
                case 902:

                    // start The heartBitService
                    startService(new Intent(IPTVAccountActivity.this, HeartBitService.class));
                    startService(new Intent(IPTVAccountActivity.this, RemindService.class));

                    Intent intent = new Intent(IPTVAccountActivity.this, MainActivity.class);

                    intent.putExtra("Is_From_More", true);
                    startActivity(intent);

                    finish();
                    break;
                case 154555:
                    // Clicking the levels row only hands this handler to ParentControlDialog; the
                    // level selection dialog opens only when this code arrives here.
                    showLevelSelectDialog();
                    break;
                case 25454:
                    ErrorCodeStringUtil.ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString("308603");
                    // Builds the toast text as detail, then the code in parentheses, then resolve:
                    // detail "X" and resolve "Y" give "X(308603).Y".
                    showMessageToast(errString.getErrDetail() + "(308603)." + errString.getErrResolve());
                    break;
                case -101:
                    DialogUtil.createUserTypeDialog(IPTVAccountActivity.this, isHesa, "300299").show();
                    break;
                case 85983401:
                    DialogUtil.createPromptErrorCodeDialog(IPTVAccountActivity.this, "307204").show();
                    break;
                default:
                    break;
            }
            dismissWaitView();
        }
    };

    /**
     * update Rating Handler.
     */
    private Handler updateRatingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Handles the reply to the modifyProfile request sent from updateRate.
            switch (msg.what) {
                case 0:
                    Logger.e("修改成功", "修改成功");
                    lastLevelsPos = itemclickPosition;
                    profileLevel = (String) levelAdapter.getItem(lastLevelsPos);

                    // On success the level label is looked up in levelsMap by the new key and
                    // shown, then the profile is saved just as in logoutHandler.
                    accountLevelsEdt.setText(levelsMap.get(profileLevel));

                    currentShowProfile.setmStrPassword(profileOldPassword);

                    showMessageToast(R.string.modify_parent_levels_success);
                    // Updating profile database information
                    SQLiteUtils.getInstance().updateProfile(IPTVAccountActivity.this, currentShowProfile);

                    break;
                case 1:
                case 2:
                case 4:
                // These failure codes undo the change updateRate made ahead of the reply. The
                // profile's levels go back to the key at lastLevelsPos, its password is restored
                // from profileOldPassword, and the text view shows the old level's label again.
                // After that, the dialog for the specific error code is shown.
                case 85983401:
                    // Restore the previous level
                    String levelKay = String.valueOf(levelAdapter.getItem(lastLevelsPos));

                    currentShowProfile.setmStrLevels(levelKay);

                    currentShowProfile.setmStrPassword(profileOldPassword);

                    accountLevelsEdt.setText(levelAdapter.getItemValueByKey(levelKay));
                    if (1 == msg.what) {
                        DialogUtil.createPromptErrorCodeDialog(IPTVAccountActivity.this, "308501").show();
                    } else if (2 == msg.what) {
                        DialogUtil.createPromptErrorCodeDialog(IPTVAccountActivity.this, "307202").show();
                    } else if (4 == msg.what) {
                        DialogUtil.createPromptErrorCodeDialog(IPTVAccountActivity.this, "307203").show();
                    } else if (85983401 == msg.what) {
                        DialogUtil.createPromptErrorCodeDialog(IPTVAccountActivity.this, "307204").show();
                    }
                    break;
                case -101:
                    DialogUtil.createUserTypeDialog(IPTVAccountActivity.this, isHesa, "300299").show();
                    break;
                default:
                    break;
            }
            dismissWaitView();
        }
    };

    /**
     * check Email Handler.
     */
    private Handler checkEmailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Handles the reply to checkUserRegMsg. The popup is closed first so that case 924 can
            // reopen it for the send step.
            dismissWaitView();
            switch (msg.what) {
                case 924:
                    // The field goes back to the old address, while sendEmail still sends to the
                    // new address kept in newEamilAddress.
                    emailAddressEdt.setText(oldEmailAddress);
                    waitView.showWaitPop();
                    sendEmail();
                    break;
                case 925:
                    DialogUtil.createUserTypeDialog(IPTVAccountActivity.this, isHesa, "309137").show();
                    // Shows the error and puts the old address back in the field.
                    emailAddressEdt.setText(oldEmailAddress);
                    break;
                case -101:
                    DialogUtil.createUserTypeDialog(IPTVAccountActivity.this, isHesa, "300299").show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * send Email Handler.
     */
    private Handler sendEmailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            dismissWaitView();
            switch (msg.what) {
                case 936:
                    // The dialog is built on first use and the same instance is shown on later
                    // successes.
                    createSendEmailSuccessDialog();
                    sendEmailSuccessDialog.show();
                    break;
                case 937:
                    DialogUtil.createUserTypeDialog(IPTVAccountActivity.this, isHesa, "309113").show();
                    break;
                case -101:
                    DialogUtil.createUserTypeDialog(IPTVAccountActivity.this, isHesa, "300299").show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * updateSubscriberHandler.
     */
    private Handler updateSubscriberHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissWaitView();
            switch (msg.what) {
                case 0:
                    showToast(R.string.modify_full_name_success);
                    // The name currently in the field is stored in the application cache and
                    // becomes the new baseline, so updateFullName will not send the same name
                    // again.
                    appCache.setSubscriName(fullNameEdt.getText().toString());
                    oldFullName = appCache.getSubscriName();
                    break;
                case -101:
                    DialogUtil.createUserTypeDialog(IPTVAccountActivity.this, isHesa, "300299").show();
                    break;
                // All of these codes show the same failure toast; any other non-zero code shows
                // nothing.
                case 83886081:
                case 83886082:
                case 85983233:
                case 85983236:
                case 85983463:
                case 85983465:
                case 85983497:
                case 85983498:
                case 85983499:
                case 87031811:
                case 87097345:
                    showToast(R.string.modify_full_name_fail);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * query subscriber handler.
     */
    private Handler querySubscriberHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissWaitView();
            switch (msg.what) {
                case 0:
                    // Replaces the cached name and email that initSubscriber displayed with the
                    // server's values. A null subscriber leaves the fields unchanged, and the
                    // phone text is never touched here.
                    Subscriber sub = (Subscriber) msg.obj;
                    if (sub != null) {

                        fullNameEdt.setText(sub.getSubscriberName());
                        emailAddressEdt.setText(sub.getEmail());
                    }
                    break;
                case -101:
                    DialogUtil.createUserTypeDialog(IPTVAccountActivity.this, isHesa, "300299").show();
                    break;
                case 83886088:
                    DialogUtil.createPromptErrorCodeDialog(IPTVAccountActivity.this, "300998").show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * send email success dialog.
     */
    private Dialog sendEmailSuccessDialog;

    /**
     * black text color.
     */
    private static final String BLACK_COLOR = "#ff000000";

    /**
     * {@inheritDoc}.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. initData loads the account, profile and isHesa that initView and
        // initShow read. initShow needs the views to exist. setListener comes last, so the values
        // filled in during setup are not saved back through the listeners.
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "IPTVAccontActivity  start........");
        setContentView(R.layout.more_account_layout);
        initData();
        initView();
        initShow();
        setListener();
    }

    /**
     * initData.
     */
    private void initData() {
        // Get the current cache
        appCache = MyApplication.getContext();

        // This provider's replies go through logoutHandler's switch.
        mLoginServiceProvider = R5C03ServiceFactory.createLoginServiceProvider(logoutHandler);

        // Get the current account name
        mCurrentAccountName = appCache.getCurrentUserName();

        // then get the profile information of user
        mProfileInfoList = mLoginServiceProvider.queryProfileInforByUserName(this, mCurrentAccountName);
        // Picks the first non-null profile whose type is "0". Later steps read this profile's
        // password and levels without a null check, so the list must contain such a profile.
        for (int i = 0; i < mProfileInfoList.size(); i++) {
            ProfileInfo info = mProfileInfoList.get(i);
            if (info != null && "0".equals(info.getmStrProfiletype())) {
                currentShowProfile = info;
                break;
            }
        }
        // isHesa has to be known before the subscriber providers are created. Those providers
        // exist only for such users, and initSubscriber and updateFullName depend on them.
        checkUserType();
        if (isHesa) {
            updateSubscriberService = R5C03ServiceFactory.createMoreServiceProvider(updateSubscriberHandler);
            querySubscriberService = R5C03ServiceFactory.createMoreServiceProvider(querySubscriberHandler);
        }

        // Kept so the profile's password can be restored after updateRate clears it for the
        // request.
        profileOldPassword = currentShowProfile.getmStrPassword();

        String accountPassWord = null;
        UserInfo usertemp = SQLiteUtils.getInstance().queryUserInfoByUserName(appCache, mCurrentAccountName);
        if (usertemp != null) {
            accountPassWord = usertemp.getUserPsw();
        }
        // A missing or empty stored password leaves the cached account password as it was.
        if (!TextUtils.isEmpty(accountPassWord)) {
            appCache.setCurrentAccountPassword(accountPassWord);
        }

        levelsMap = SharedPreferenceUtil.getLevelSharedPre();

        profileLevel = getMaxLevel(currentShowProfile);
    }

    /**
     * initView.
     */
    private void initView() {
        mAccountPasswordLayout = (RelativeLayout) findViewById(R.id.account_password_layout);
        mPasswordImage = (ImageView) findViewById(R.id.password_image);
        changePswTextView = (TextView) findViewById(R.id.account_change_psw_txt);
        changeParentPswTextView = (TextView) findViewById(R.id.parent_control_change_psw_txt);
        changePurchasePINTextView = (TextView) findViewById(R.id.purchase_pin_txt);
        mStayLoginCheckBox = (SlipButton) findViewById(R.id.account_staylogin_checkbox);
        mBackBtn = (Button) findViewById(R.id.back_btn);
        logoutBtn = (Button) findViewById(R.id.logout_btn);
        mAccountNameTextView = (TextView) findViewById(R.id.account_name);
        accountLevelsEdt = (TextView) findViewById(R.id.parent_control_levels_edt);
        enhanceUxLayout = (RelativeLayout) this.findViewById(R.id.enhance_ux_layout);
        enhanceUxSlipButton = (SlipButton) findViewById(R.id.account_enhanceux_checkbox);
        sendLogBtn = (Button) findViewById(R.id.btn_sendlog);
        // One wait popup is shared by all server requests on this screen and closed through
        // dismissWaitView.
        waitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style, R.string.net_not_connected);

        mAccountNameTextView.setText(mCurrentAccountName);
        mAccountNameTextView.setTextColor(Color.BLACK);

        // This value is set before setListener attaches onAutoLoginChangedListener, so it cannot
        // reach that listener and is not written back to the database.
        mStayLoginCheckBox.setChecked(SQLiteUtils.getInstance().isAutoLoginAccount(this, mCurrentAccountName));

        profileLevel = getMaxLevel(currentShowProfile);
        levelsMap = SharedPreferenceUtil.getLevelSharedPre();

        // levelsMap maps a level key to its label; a key with no entry returns null, and setText
        // then shows empty text.
        accountLevelsEdt.setText(levelsMap.get(profileLevel));

        initEnhanceLayout();
        mLoginServiceProvider = R5C03ServiceFactory.createLoginServiceProvider(logoutHandler);

        fullNameLayout = (RelativeLayout) findViewById(R.id.account_full_name_layout);

        fullNameLayout.setOnClickListener(this);
        userIdLayout = (RelativeLayout) findViewById(R.id.account_user_id_layout);
        mobileNumberLayout = (RelativeLayout) findViewById(R.id.account_mobile_number_layout);
        emailAddressLayout = (RelativeLayout) findViewById(R.id.account_email_address_layout);
        purchasePinLayout = (RelativeLayout) findViewById(R.id.account_purchase_pin_layout);

        fullNameImage = (ImageView) findViewById(R.id.fullname_image);
        mobileNumberImage = (ImageView) findViewById(R.id.mobile_number_image);
        emailAddressImage = (ImageView) findViewById(R.id.email_address_image);
        purchasePinImage = (ImageView) findViewById(R.id.purchase_pin_image);

        fullNameEdt = (EditText) findViewById(R.id.account_full_name_edt);

        phoneNum = (TextView) findViewById(R.id.account_mobile_number_txt);
        imgPhone = (ImageView) findViewById(R.id.mobile_number_imageView);

        emailAddressEdt = (EditText) findViewById(R.id.account_email_address_edt);

    }

    /**
     * checkUserType.
     */
    private void checkUserType() {
        userType = appCache.getUserType();
        // Only an exact, case-sensitive match of this user type turns on the subscriber fields.
        if ("Non unifi TV Customer".equals(userType)) {
            isHesa = true;
        }
    }

    /**
     * initShow.
     */
    private void initShow() {
        // If it is not a HESA user, hide the subscriber fields
        if (!isHesa) {
            // For other users the full name, mobile and email rows are hidden, and the user id row
            // takes the top-of-group background.
            fullNameLayout.setVisibility(View.GONE);
            fullNameImage.setVisibility(View.GONE);
            mobileNumberLayout.setVisibility(View.GONE);
            mobileNumberImage.setVisibility(View.GONE);
            emailAddressLayout.setVisibility(View.GONE);
            emailAddressImage.setVisibility(View.GONE);
            userIdLayout.setBackgroundResource(R.drawable.inputtop_462_70);

        } else {
            // These users have no purchase PIN row; their subscriber data is loaded instead.
            purchasePinLayout.setVisibility(View.GONE);
            purchasePinImage.setVisibility(View.GONE);
            initSubscriber();
        }
    }

    /**
     * initSubscriber.
     */
    private void initSubscriber() {
        // The query is started first, and the cached values are shown right away. When the reply
        // arrives, querySubscriberHandler replaces the name and email.
        waitView.showWaitPop();
        querySubscriberService.querySubscriber();
        subscriberId = appCache.getSubscriId();
        oldFullName = appCache.getSubscriName();
        fullNameEdt.setText(oldFullName);
        oldPhoneNum = appCache.getMobile();
        phoneNum.setText(oldPhoneNum);
        oldEmailAddress = appCache.getEmail();
        emailAddressEdt.setText(oldEmailAddress);
        regType = appCache.getRegType();
        subnetId = appCache.getSubnetId();
        // 1 The registration type is mobile phone authentication registration, phone number can not be modified
        if ("1".equals(regType)) {
            phoneNum.setTextColor(Color.parseColor(BLACK_COLOR));
            // Registration type "1" locks the phone number: the text is disabled, shown in black,
            // and its edit arrow is hidden.
            phoneNum.setEnabled(false);
            imgPhone.setVisibility(View.GONE);
            mobileNumberLayout.setEnabled(false);
        } else if ("2".equals(regType)) {
            // 2 The registration type is that the email authentication is registered, and the email can not be
            // edited

            emailAddressEdt.setTextColor(Color.parseColor(BLACK_COLOR));

            emailAddressEdt.setEnabled(false);
            emailAddressLayout.setEnabled(false);
        } else {
            // Any registration type other than "1" or "2" hides the user id and account password
            // rows along with their images.
            userIdLayout.setVisibility(View.GONE);
            mAccountPasswordLayout.setVisibility(View.GONE);
            mobileNumberImage.setVisibility(View.GONE);
            mPasswordImage.setVisibility(View.GONE);
        }
    }

    /**
     * setListener.
     */
    private void setListener() {

        changePswTextView.setOnClickListener(this);
        changeParentPswTextView.setOnClickListener(this);
        changePurchasePINTextView.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        logoutBtn.setOnClickListener(this);
        accountLevelsEdt.setOnClickListener(this);
        mStayLoginCheckBox.setOnChangedListener(onAutoLoginChangedListener);

        // for hesa user
        fullNameLayout.setOnClickListener(this);

        // Both editable fields get the same three listeners. A change is saved when Next or Done
        // is pressed, or when the field loses focus, and Chinese characters are removed while
        // typing.
        fullNameEdt.setOnEditorActionListener(this);

        fullNameEdt.addTextChangedListener(textWatcher);

        fullNameEdt.setOnFocusChangeListener(this);

        emailAddressEdt.setOnEditorActionListener(this);

        emailAddressEdt.addTextChangedListener(textWatcher);

        emailAddressEdt.setOnFocusChangeListener(this);

        // Tapping the phone number opens ChangePhoneNumActivity through onClick, unless
        // initSubscriber disabled it.
        phoneNum.setOnClickListener(this);
    }

    /**
     * checkChineseChar.
     *
     * @param oneChar the currnet char
     * @return result
     */
    private boolean checkChineseChar(char oneChar) {
        // Both ranges are inclusive: 0x4E00 and 0xF900 return true, while 0x9FA6 and 0xFA2E return
        // false.
        if ((oneChar >= (char) 0x4E00 && oneChar <= (char) 0x9FA5) || (oneChar >= (char) 0xF900 && oneChar <= (char) 0xFA2D)) {
            return true;
        }
        return false;
    }

    /**
     * Memo: Confirm Send Log Dialog.
     */
    private void createConfirmDialog() {
        // A new dialog is built on every call; Confirm goes to onclickOkListener and Cancel to
        // onclickCancelListener.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_info, null);
        TextView msgView = (TextView) view.findViewById(R.id.dialog_confirm_info_title);
        TextView notemsgView = (TextView) view.findViewById(R.id.dialog_confirm_info_notemsg);
        msgView.setText(R.string.promptt_send_log);
        notemsgView.setText(R.string.send_log_prompt_msg);
        new CustomDialog.Builder(this).setContentView(view).setPositiveButton(R.string.confirm, onclickOkListener)
                .setNegativeButton(R.string.cancel, onclickCancelListener).create().show();
    }

    /**
     * Show or hide the enhance UX layout depending on whether reporting is enabled.
     */
    private void initEnhanceLayout() {
        // The switch and button are wired only when reporting is enabled; otherwise the whole row
        // stays hidden and has no listeners.
        if (SharedPreferenceUtil.isReportEnable()) {
            enhanceUxLayout.setVisibility(View.VISIBLE);
            if (SharedPreferenceUtil.getIsJoinPlan()) {
                enhanceUxSlipButton.setChecked(true);
                sendLogBtn.setEnabled(true);
            } else {
                enhanceUxSlipButton.setChecked(false);
                sendLogBtn.setEnabled(false);
            }
            enhanceUxSlipButton.setOnChangedListener(onEnhanceUxChangedListener);
            sendLogBtn.setOnClickListener(onSendLogBtnClickListener);
        } else {
            enhanceUxLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Get the highest level of user information.
     *
     * @param currentShowProfile current Show Profile
     * @return String
     */
    private String getMaxLevel(ProfileInfo currentShowProfile) {
        // Returns the largest numeric entry in the profile's comma-separated levels as a string,
        // starting from 0. For example, "3,10,7" gives "10", and null levels give "0".
        String mLevels = currentShowProfile.getmStrLevels();
        int maxId = 0;
        if (mLevels != null) {
            String[] mLevelsId = mLevels.split(",");
            for (int i = 0; i < mLevelsId.length; i++) {
                try {
                    // Entries that are not numbers throw and are logged and skipped. Values at or
                    // below 0 never replace the start value, so "x" or "-2" gives "0".
                    if (Integer.parseInt(mLevelsId[i]) > maxId) {
                        maxId = Integer.parseInt(mLevelsId[i]);
                    }
                } catch (Exception e) {
                    Logger.e("IPTVAccountActivity", e.toString());
                }
            }
        }
        return String.valueOf(maxId);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void onClick(View v) {
        // The 800 ms guard covers every view handled here, including the level dialog's OK and
        // Cancel.
        if (isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.back_btn:
                // Hides the soft keyboard of the focused view before closing, so it does not stay
                // on screen over the previous activity.
                if (getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) MyApplication.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
                break;
            case R.id.account_change_psw_txt:
                Intent intent = new Intent(this, ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.account_mobile_number_txt:
                Intent mobileIntent = new Intent(this, ChangePhoneNumActivity.class);
                startActivity(mobileIntent);
                break;
            case R.id.parent_control_change_psw_txt:
                Intent changeIntent = new Intent(this, ParentPasswordActivity.class);
                startActivity(changeIntent);
                break;
            case R.id.purchase_pin_txt:
                Intent pinIntent = new Intent(this, PurchasePinPwsActivity.class);
                startActivity(pinIntent);
                break;
            case R.id.parent_control_levels_edt:
                // The levels row does not open the level dialog directly; the dialog opens when
                // logoutHandler receives code 154555.
                new ParentControlDialog(this, logoutHandler).parentControl();
                break;
            case R.id.logout_btn:
                // logout starts the login screen, and this activity is finished right after.
                logout();
                finish();
                break;
            // These two ids belong to the level dialog's buttons, which showLevelSelectDialog
            // registers with this activity as their listener.
            case R.id.okTextView:
                updateRate();
                break;
            case R.id.cancleTextView:
                mDialog.cancel();
                break;

            default:
                break;
        }
    }

    /**
     * update Rating info.
     */
    private void updateRate() {
        // When the network check returns -1, only a toast is shown; the dialog stays open and the
        // selection is kept.
        if (NetUtil.check3GNetWorkStatus(MyApplication.getContext()) == -1) {
            showMessageToast(R.string.login_checkyournet);
        } else {
            mDialog.cancel();
            // The selection is read from the adapter, which the list's item-click listener keeps
            // up to date.
            itemclickPosition = levelAdapter.getCurrentPos();

            StringBuilder updateLevelsIds = new StringBuilder();
            ArrayList<String> levelList = levelAdapter.getmLevelsList();

            if (null != levelList && !levelList.isEmpty()) {
                // Take the level at the selected position
                for (int i = 0; i <= levelList.size(); i++) {
                    if (i == itemclickPosition) {
                        updateLevelsIds = updateLevelsIds.append(levelList.get(i));
                        break;
                    }
                }
            }

            // The local profile takes the new level and has its password cleared before the reply
            // arrives. updateRatingHandler then either commits this change or rolls it back from
            // lastLevelsPos and profileOldPassword.
            currentShowProfile.setmStrLevels(updateLevelsIds.toString());
            currentShowProfile.setmStrPassword(null);
            waitView.showWaitPop();
            // Created once, and all later level changes reuse it.
            if (null == updateRatingProvider) {
                updateRatingProvider = R5C03ServiceFactory.createMoreServiceProvider(updateRatingHandler);
            }
            // Only the id, name and new level are sent; the password and other profile fields are
            // left out of the request.
            ProfileInfo info = new ProfileInfo();
            info.setmStrId(currentShowProfile.getmStrId());
            info.setmStrName(currentShowProfile.getmStrName());
            info.setmStrLevels(updateLevelsIds.toString());
            updateRatingProvider.modifyProfile(info);
        }
    }

    /**
     * logout, and then jump to the login screen.
     */
    private void logout() {

        // Turned off first so that no session-timeout handling runs while logging out.
        MyApplication.getContext().setCanSendSessionTimeout(false);

        // The server logout is sent only when the network check does not return -1; the local
        // cleanup below runs in both cases.
        if (NetUtil.check3GNetWorkStatus(MyApplication.getContext()) != -1) {

            if (null == logoutProvider) {
                logoutProvider = R5C03ServiceFactory.createLoginServiceProvider(logoutHandler);

            }
            logoutProvider.logout("1");

        }

        // clean the cache in The library file
        OTTCache.native_do_clean_cache();

        MyApplication.toolbarId = -1;

        MyApplication.getContext().setPreSendLogTime(0);
        stopService(new Intent(this, NtpTimeService.class));
        stopService(new Intent(this, HeartBitService.class));
        stopService(new Intent(this, RemindService.class));

        // set the HeartBitService is null
        MyApplication.getContext().setHeartBitService(null);

        // do facebook logout when account logout
        LoginManager.getInstance().logOut();

        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("isFacebookLogout", "yes");

        // NEW_TASK with CLEAR_TOP brings up the login screen and clears any instance of it that is
        // already above in the stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The config singleton is reset before the login screen starts, so the next session builds
        // it again.
        ConfigDataUtil.clearGetInstance();
        startActivity(intent);

    }

    /**
     * show level select Dialog.
     */
    private void showLevelSelectDialog() {
        // A new dialog and adapter are built each time, starting from levelsMap with profileLevel
        // as the initial selection.
        mDialog = new Dialog(this, R.style.dialog);
        mDialog.setContentView(R.layout.profile_level_dialog);

        TextView mOkTextView = (TextView) mDialog.findViewById(R.id.okTextView);
        TextView mCancleTextView = (TextView) mDialog.findViewById(R.id.cancleTextView);
        mListView = (ListView) mDialog.findViewById(R.id.list);
        levelAdapter = new LevelsAdapter(this, levelsMap, profileLevel);
        mListView.setAdapter(levelAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tap only moves the highlight; the choice is sent to the server only when OK is
                // pressed.
                itemclickPosition = position;
                levelAdapter.setCurrentPos(itemclickPosition);
                levelAdapter.notifyDataSetChanged();
            }
        });
        mOkTextView.setOnClickListener(this);
        mCancleTextView.setOnClickListener(this);
        mDialog.show();
    }

    /**
     * dismiss wait view.
     */
    private void dismissWaitView() {
        // Safe to call when nothing is showing, which is why every reply handler can call it
        // without checking.
        if (waitView != null && waitView.isShowing()) {
            waitView.dismiss();
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public boolean isInitImageCache() {
        return false;
    }

    /**
     * Whether this click follows the previous one too quickly. If it returns true, the operation is not triggered.
     *
     * @return boolean
     */
    private boolean isFastDoubleClick() {
        boolean isFastClick = false;
        // The timestamp is updated even when a click is rejected. Taps 500 ms apart are therefore
        // all rejected after the first, and the next action goes through only once 800 ms pass
        // since the last tap.
        if (System.currentTimeMillis() - preTimeStamp < FAST_OPATATION_TIME_SPACE) {
            isFastClick = true;
        }
        preTimeStamp = System.currentTimeMillis();
        return isFastClick;
    }

    /**
     * add listener.
     *
     * @param v v
     * @param actionId actionId
     * @param event event
     * @return boolean
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Next and Done save the field that raised the action. Returning false leaves the
        // keyboard's default handling, such as moving focus, in place.
        if (EditorInfo.IME_ACTION_NEXT == actionId || EditorInfo.IME_ACTION_DONE == actionId) {
            if (R.id.account_email_address_edt == v.getId()) {
                updateEmaiAddress();
            }
            if (R.id.account_full_name_edt == v.getId()) {
                updateFullName();
            }
        }
        return false;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus saves the field that lost it; gaining focus only records the view.
        if (hasFocus) {
            focusInputMethodView = v;
        } else {
            focusInputMethodView = null;
            int viewId = v.getId();
            switch (viewId) {
                case R.id.account_full_name_edt:
                    updateFullName();
                    break;
                case R.id.account_email_address_edt:
                    updateEmaiAddress();
                    break;
                default:
                    break;
            }
        }
        // Tracks whether an input field currently has focus and so may be showing the keyboard.
        isInputMethodShow = hasFocus;
    }

    /**
     * update full Name.
     */
    private void updateFullName() {
        String name = fullNameEdt.getText().toString().trim();

        // The name is checked after trimming: "  Ann  " becomes "Ann", which at 3 characters is
        // rejected, and the old name is put back.
        if (name.length() < 5) {
            DialogUtil.createPromptErrorCodeDialog(IPTVAccountActivity.this, "5000111").show();

            fullNameEdt.setText(oldFullName);
        } else if (!oldFullName.equals(name)) {
            Subscriber s = new Subscriber();
            s.setSubscriberId(subscriberId);
            s.setSubscriberName(name);
            updateSubscriber(s);
        }
    }

    /**
     * update email address.
     */
    private void updateEmaiAddress() {
        String newEmailAdd = emailAddressEdt.getText().toString().trim();
        newEamilAddress = newEmailAdd.toLowerCase();
        Matcher m = emailPattern.matcher(newEamilAddress);

        // Checks run in order: empty, pattern, hotmail suffix, unchanged. Each failed check shows
        // its own error and puts the old address back.
        if (newEamilAddress.length() == 0) {
            DialogUtil.createPromptErrorCodeDialog(IPTVAccountActivity.this, "5000113").show();
            emailAddressEdt.setText(oldEmailAddress);
        } else if (!m.matches()) {
            DialogUtil.createPromptErrorCodeDialog(IPTVAccountActivity.this, "5000114").show();
            emailAddressEdt.setText(oldEmailAddress);
        } else if (newEamilAddress.endsWith("@hotmail.com")) {
            DialogUtil.createPromptErrorCodeDialog(IPTVAccountActivity.this, "5000115").show();
            emailAddressEdt.setText(oldEmailAddress);
        } else if (!newEamilAddress.equals(oldEmailAddress)) {
            waitView.showWaitPop();
            checkUniqueEmail();
        }
    }

    /**
     * check the email is exit.
     */
    private void checkUniqueEmail() {
        // A new provider is created for each check, and its reply goes to checkEmailHandler.
        checkEmailProvider = R5C03ServiceFactory.createLoginServiceProvider(checkEmailHandler);
        checkEmailProvider.checkUserRegMsg(newEamilAddress, null, null, subnetId);
    }

    /**
     * Manage user interfaces operational functions.
     *
     * @param s Subscriber
     */
    private void updateSubscriber(Subscriber s) {
        // The update reply goes to updateSubscriberHandler, which closes this popup.
        updateSubscriberService.manageSubscriber("UPDATE", s);
        waitView.showWaitPop();
    }

    /**
     * use send Email Provider to send email.
     */
    private void sendEmail() {
        sendEmailProvider = R5C03ServiceFactory.createLoginServiceProvider(sendEmailHandler);
        // The reply goes to sendEmailHandler, and the email is sent to the address that passed
        // updateEmaiAddress's checks.
        sendEmailProvider.SendEmail(mCurrentAccountName, 3, newEamilAddress);
    }

    /**
     * create the dialog that send email success notificaiton.
     */
    private void createSendEmailSuccessDialog() {
        // Built only on first use; later successes show the same instance again.
        if (null == sendEmailSuccessDialog) {
            sendEmailSuccessDialog = DialogUtil.createPromptDialog(IPTVAccountActivity.this, R.string.notification,
                    R.string.account_email_address_send_ok_notification, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendEmailSuccessDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * tip.
     *
     * @param msgStringID msgStringID
     */
    private void showToast(int msgStringID) {
        // The toast is built with the application context held in appCache, not with this
        // activity.
        Toast.makeText(appCache, msgStringID, Toast.LENGTH_LONG).show();
    }
}

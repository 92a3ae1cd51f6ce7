/*
 * Runs the app's launch screen: it registers for push, caches the device MAC address, drops a
 * cached config.xml when the bundled one is newer, creates the login service provider and shows a
 * wait popup. A background thread then copies a certificate asset into app storage, loads the
 * config and starts the update-check and login sequence through startLoginWithType. The provider
 * reports back as numbered messages on loginHandler, which route to the slider, login, device list
 * or main screen, and update offers arrive through doing() from Iupdate. The handlers share
 * pageFrom, userTypeStr and needEula, which are filled by earlier messages and read when leaving
 * the screen. Two SOAP calls, signed with a SHA-256 hash, fetch the migration status and the
 * set-top box status.
 */
package com.huawei.phone.tm;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.facade.entity.account.Subscriber;
import com.huawei.ott.tm.facade.entity.account.UserInfo;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.MoreServiceProviderR5;
import com.huawei.ott.tm.service.HeartBitService;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DevicesInfoUtil;
import com.huawei.ott.tm.utils.ErrorCodeUtil;
import com.huawei.ott.tm.utils.Iupdate;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.NetUtil;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.ott.tm.utils.UpdataApp;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.service.RemindService;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.login.activity.CompleteSMSUserinfoActivity;
import com.huawei.phone.tm.login.activity.DeviceListActivity;
import com.huawei.phone.tm.login.activity.LoginActivity;
import com.huawei.phone.tm.slider.SliderActivity;
import com.huawei.uicommon.tm.util.ErrorCodeStringUtil;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;
import com.onesignal.OneSignal;
import com.onesignal.shortcutbadger.ShortcutBadger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;

/**
 * Startup screen: prepares config and certificate, checks for updates,
 * then routes to the slider, login or main page.
 */
public class StartupActivity extends BaseActivity implements Iupdate {
    private static final String TAG = StartupActivity.class.getName();

    /**
     * Login type for auto login with the stored account; startLoginWithType's switch handles only
     * this and CHECK_UPDATE, and any other value falls to default and does nothing.
     */
    private static final int LOGIN = 0;

    /**
     * Login type used once the certificate and config are ready, to check for an app update before
     * logging in.
     */
    private static final int CHECK_UPDATE = 2;

    /**
     * Created in initService with loginHandler, so every result it produces comes back as a
     * loginHandler message; the -105 dialog's positive button also reuses it to retry the login.
     */
    private LoginServiceProviderR5 mLoginProviderR5;

    /**
     * Default locale captured in initService and handed to the application object.
     */
    private Locale local;

    /**
     * Version read from ConfigDataUtil in initService; the shown code only logs it.
     */
    private int providerType;

    /**
     * Login ID type labels from resources; authenticateSuccess picks index 0 or 1 from the server
     * flag, and profileSuccess compares userTypeStr against index 1 to decide whether to query the
     * subscriber first.
     */
    private String[] loginIdTypeStr;

    /**
     * Shown in onCreate and again before the server update check; dismissWaitView hides it before
     * each navigation away from this screen.
     */
    private WaitView mWaitView;

    /**
     * Where the launch came from, defaulting to "startup"; when it is "fromSlider" a no-update
     * reply leads to the login decision instead of showing the slider again.
     */
    private String pageFrom;

    /**
     * Set only by authenticateSuccess on message 901; profileSuccess calls equals on it, so a 901
     * message must be handled before 902.
     */
    private String userTypeStr;

    /**
     * Second element of the 901 payload, forwarded to MainActivity under the "isneedeula" extra.
     */
    private String needEula;

    /**
     * Created in profileSuccess for users of the second ID type; its replies arrive on
     * querySubscriberHandler.
     */
    private MoreServiceProviderR5 querySubscriberService;

    /**
     * Holds either the cached value or the one read from WifiManager; only the background polling
     * path strips colons and saves it.
     */
    private String macAddress;

    /**
     * Email from the subscriber query; an empty email with reg type "1" sends the user to the
     * completion page instead of the main screen.
     */
    private String hesaSMSUserEmail;

    private String hesaSMSUserRegType;

    /**
     * Set to this activity in onCreate; doing() builds its dialog, reads files and starts
     * downloads through it, so doing needs onCreate to have run.
     */
    private Context context;

    /**
     * Built in doing() for each update offer; dimiss, the cancel button and startGooglePlayUpdate
     * close it.
     */
    private Dialog updateDialog;

    /**
     * Store URL from the update info; when not null the OK button opens it instead of downloading
     * the APK.
     */
    private String googleplayurl;

    /**
     * Certificate streams shared with WritePemFileThread, whose release() closes them.
     */
    InputStream inStream = null;

    FileOutputStream outStream = null;

    /**
     * Created on the main thread, so messages posted from background threads run their work on the
     * UI thread: 0 saves the MAC address, 1 shows the no-network dialog (id -102), 2 opens the
     * login page.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case 0:
                SharedPreferenceUtil.saveMacAddressSharePreference(macAddress);
                break;
            case 1:

                showDialog(-102);
                break;
            case 2:                                          //to login page
                goLoginActivity();
                break;
            default:
                break;
            }
        }
    };

    /**
     * Created only in doing()'s branch for devices without external storage, with a plain Handler
     * whose default handleMessage does nothing, so its replies are not acted on here.
     */
    protected LoginServiceProviderR5 loginProvider;

    /**
     * get Mac Address Handle
     */
    private void getMacHandle() {

        Log.e(TAG, "trace - getMacHandle 1 ");
        // A MAC address already saved in preferences takes precedence; WifiManager is asked only
        // when none is stored.
        macAddress = SharedPreferenceUtil.getMacAddress();
        Log.e(TAG, "trace - getMacHandle 1 macAddress " + macAddress);
        if (!TextUtils.isEmpty(macAddress)) {
            Log.e(TAG, "trace - getMacHandle 2 ");
        } else {
            final WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            macAddress = info.getMacAddress();
            Log.e(TAG, "trace - getMacHandle 1 macAddress2 " + macAddress);
            // The polling thread starts only when the direct read is empty and Wi-Fi is off; if
            // Wi-Fi is on and the read is still empty, no further attempt is made.
            if (TextUtils.isEmpty(macAddress) && !wifi.isWifiEnabled()) {
                // temporarily switch wifi on to read the mac address
                new Thread(new Runnable() {
                    public void run() {
                        Log.e(TAG, "trace - getMacHandle 3 ");
                        // Wi-Fi is switched on, then connection info is polled up to 100 times
                        // with 50 ms sleeps, about 5 seconds at most before giving up.
                        wifi.setWifiEnabled(true);
                        int i = 0;
                        while (i < 100) {
                            WifiInfo info = wifi.getConnectionInfo();
                            macAddress = info.getMacAddress();
                            if (TextUtils.isEmpty(macAddress)) {
                                try {
                                    Thread.sleep(50);
                                } catch (InterruptedException e1) {
                                    Logger.e(e1.toString());
                                }
                                i++;
                            } else {
                                // Colons are removed, so "aa:bb:cc:dd:ee:ff" becomes
                                // "aabbccddeeff", and the save is posted as message 0 so the
                                // preference write happens on the main thread; a value read
                                // directly before the thread keeps its colons and is not saved
                                // here.
                                macAddress = macAddress.replaceAll(":", "");
                                Message msg = handler.obtainMessage();
                                msg.what = 0;
                                msg.sendToTarget();
                                break;
                            }
                        }
                        // Wi-Fi is switched back off whether or not an address was found, which
                        // matches its state before, since this branch runs only when Wi-Fi was
                        // off.
                        wifi.setWifiEnabled(false);
                    }
                }).start();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Push setup runs first, before the layout, and tags the device with the user type known
        // from a previous session.
        onesignal_push();
        Log.e(TAG, "trace - OnCreate ");
        Logger.i("TM Pad -- APP Version:" + getString(R.string.version_name));

        setContentView(R.layout.start_animation);

        // Lifting every thread-policy check on SDK above 9 stops StrictMode from throwing when
        // network or disk work runs on the UI thread, as the SOAP call reached from goMainActivity
        // does.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll()
                    .build();
            StrictMode.setThreadPolicy(policy);
        }
        // Registers this screen as the application's login activity.
        MyApplication.getContext().setLoginactivity(this);
        context = StartupActivity.this;
        loginIdTypeStr = getResources().getStringArray(R.array.login_id_type_array);
        Intent intent = getIntent();
        pageFrom = intent.getStringExtra("pageFrom");
        if (pageFrom == null) {
            pageFrom = "startup";
        }
        // The order matters: compareAPPVersion runs before WritePemFileThread loads the config, so
        // a cached config.xml older than the bundled one is already gone, and initService creates
        // mLoginProviderR5 before that thread uses it.
        getMacHandle();
        compareAPPVersion();
        initService();

        mWaitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style,
                R.string.net_not_connected);
        mWaitView.showWaitPop();

        //加载证书
        WritePemFileThread mWritePemFileThread = new WritePemFileThread();
        mWritePemFileThread.start();

        //如果没有设置最大码率，动态设置
        if (!SharedPreferenceUtil.hasSetMaxBiterate()) {
            saveMaxBitrate();
        }

    }

    /**
     * Compares the version in the cached, encrypted config.xml under the files dir with the
     * bundled asset, and deletes the cached file when the bundled version is newer. Both copies
     * are decrypted with Add3DES using the same key before XML parsing. With no cached file it
     * returns at once; if reading, decrypting or parsing either copy fails, the cached file is
     * deleted and the version check is skipped.
     */
    void compareAPPVersion() {
        Config configData = new Config();
        Config configAPP = new Config();
        InputStream inStreamData = null;
        InputStream inStreamAPP = null;

        try {
            File file;
            Document document = null;

            try { //解析Data中的文件
                Context mContext = MyApplication.getContext();
                DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
                file = new File(mContext.getFilesDir() + "/config.xml");
                // With no cached copy there is nothing to compare or delete.
                if (!file.exists()) {
                    return;
                }
                inStreamData = new FileInputStream(file);
                document =
                        documentBuilder.parse(Add3DES.decryptFile(
                                "CONFIG_FILE_KEY_PLACEHOLDER_0000", inStreamData));
                configData.parseSelf(document.getElementsByTagName("config").item(0));
                inStreamAPP = mContext.getResources().getAssets().open("config.xml");
                document =
                        documentBuilder.parse(Add3DES.decryptFile("CONFIG_FILE_KEY_PLACEHOLDER_0000",
                                inStreamAPP));
                configAPP.parseSelf(document.getElementsByTagName("config").item(0));

            } catch (Exception e) {
                // Any failure reading either copy lands here, and the cached file is removed so an
                // unreadable copy is not kept for later loads.
                Logger.e("parse config.xml fail....");
                File configFile = new File(MyApplication.getContext().getFilesDir() + "/config.xml");
                if (configFile.exists()) {
                    Logger.e("delete config.xml success....");
                    configFile.delete();
                }

                //提取app中的config
                InputStream inStreamAsset = null;
                try {
                    inStreamAsset =
                            MyApplication.getContext().getResources().getAssets()
                                    .open("config.xml");
                    DocumentBuilder documentBuilder =
                            DocumentBuilderFactory.newInstance().newDocumentBuilder();
                    document =
                            documentBuilder.parse(Add3DES.decryptFile(
                                    "CONFIG_FILE_KEY_PLACEHOLDER_0000", inStreamAsset));
                    configData.parseSelf(document.getElementsByTagName("config").item(0));
                } catch (Exception e1) {
                    Logger.e(e1.toString());
                } finally {
                    try {
                        if (inStreamAsset != null) {
                            inStreamAsset.close();
                        }
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }

                // Returning here skips the version comparison, but the outer finally still closes
                // the streams.
                return;
            }
            try {
                // Versions are parsed as longs: cached "3" and bundled "5" gives 5 > 3 and deletes
                // the cached file, while equal or lower bundled versions keep it; a non-numeric
                // version throws, the exception is swallowed, and the file stays.
                long versiondata =
                        Long.valueOf(configData.getCategorys().getVersion()).longValue();
                long versionapp = Long.valueOf(configAPP.getCategorys().getVersion()).longValue();
                if (versionapp > versiondata) {
                    if (file.exists()) {//删除内部data中原有的缓存文件config
                        file.delete();
                    }
                }
            } catch (Exception e) {
            }

        } finally {
            // Runs on every exit, including the early return when no cached file exists, where
            // both streams are still null.
            try {
                if (inStreamData != null) {
                    inStreamData.close();
                }
                if (inStreamAPP != null) {
                    inStreamAPP.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.i("onResume");

    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.i("onPause");
    }

    /**
     * Builds the dialog for a showDialog id: -103 and any unknown id give a generic error, -102 no
     * network (posted through handler message 1), -105 a mobile-network warning whose positive
     * button shows the wait popup and retries login, and -101 a user-type dialog with error code
     * "300299". The shared negative listener finishes the activity, and the dialog is shown right
     * here.
     */
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        };
        CustomDialog dialog = null;
        switch (id) {
        case -103: {
            dialog = DialogUtil.createWarningDialog(this, R.string.login_system_other_exception, listener);
            break;
        }
        case -102: {
            dialog = DialogUtil.createWarningDialog(this, R.string.net_not_connected, listener);
            break;
        }
        case -105: {

            DialogInterface.OnClickListener positivelistener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mWaitView.showWaitPop();
                    mLoginProviderR5.login("AndroidPhone");
                }
            };
            dialog = DialogUtil.createWarningDialog(this, R.string.login_network_moblie, listener, positivelistener);
            break;
        }
        case -101: {
            // True when the application's user type equals MacroUtil.USER_TYPE; stays false when
            // no user type is set.
            boolean isHesa = false;
            String usertype = MyApplication.getContext().getUserType();
            if (usertype != null) {
                isHesa = usertype.equals(MacroUtil.USER_TYPE);
            }
            dialog = DialogUtil.createUserTypeDialog(this, isHesa, "300299");
            break;
        }
        default:
            dialog = DialogUtil.createWarningDialog(this, R.string.login_system_other_exception, listener);
            break;
        }
        // Touching outside cannot dismiss it, so the user has to press a button, and most buttons
        // end the activity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return super.onCreateDialog(id, args);
    }

    @Override
    protected void onPrepareDialog(int id, final Dialog dialog) {
        // On the first back press (repeat count 0) a flush-stack broadcast is sent; returning
        // false still lets the dialog handle the key as usual.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getRepeatCount() == 0) {
                        MyApplication.getContext()
                                .sendBroadcast(new Intent("com.huawei.tm.flushstack"));
                    }
                }
                return false;
            }
        });
        super.onPrepareDialog(id, dialog);
    }

    @Override
    public boolean isInitImageCache() {
        return false;
    }

    private void initService() {
        //according to the stored version info to determine
        //which of the interface would be created
        providerType = ConfigDataUtil.getInstance().getVersion();
        Logger.d("providerType= " + providerType);
        // Results from this provider are delivered as messages to loginHandler below.
        mLoginProviderR5 = R5C03ServiceFactory.createLoginServiceProvider(loginHandler);

        local = Locale.getDefault();
        MyApplication.getContext().setLocal(local);
        // Terminal type string sent with the provider's login and update calls, which pass the
        // same literal.
        MyApplication.setType("AndroidPhone");
    }

    /**
     * Maps provider result codes to steps: 901 stores the auth info without navigating, 910 means
     * no update, 9 a full user, -1 a PIN failure, 902 a successful profile, 2 a wrong password,
     * -101 a timeout, 1001 a disaster error, 85983385 and 308140 the device-group failure and
     * success. Codes 0, 1002 and 39209 are ignored, and any other code opens the login page.
     */
    private Handler loginHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 901:
                authenticateSuccess(msg);
                break;
            case 910:
                Logger.d(TAG, "NO_UPDATE_APP");

                // pageFrom is never null here, since onCreate defaults it, so equals is safe to
                // call on it.
                if (pageFrom.equals("fromSlider")) {
                    noUpdateApp();
                } else {
                    goSlider();
                }

                break;
            case 9:
                Logger.d(TAG, "full user");
                userBeFull();
                break;
            case 0:
                break;
            case -1:
                Logger.d(TAG, "pin fail");
                goLoginActivity();
                break;
            case 902:
                Logger.d(TAG, "PROFILE_SUCCESS");
                MyApplication.getContext().setCanSendSessionTimeout(true);
                profileSuccess();
                break;
            case 1002:
                break;
            case 2:
                wrongPassowrd();
                break;
            case 39209:
                Logger.d(TAG, "HANDLER_GET_CARRIER_ICON");
                break;
            case -101:
                Logger.d(TAG, "TIME_OUT");
                timeOutRun();
                break;
            case 1001:
                disasterException();
                break;
            case 85983385:

                Logger.d("StartupActivity", "GetDeviceGroupByType fail.");
                ErrorCodeStringUtil.ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString("308141");

                // The toast reads "detail(308141).resolution" from the error string table.
                showMessageToast(errString.getErrDetail() + "(308141)." + errString.getErrResolve());
                break;
            case 308140:
                Logger.d("StartupActivity", "GetDeviceGroupByType success.");
                deviceGroupSuccess();
                break;
            default:
                Logger.d(TAG, "msg.what=" + msg.what);
                goLoginActivity();
                break;
            }
        }

    };

    private void startLoginWithType(int logintype) {

        // Reports no network only while the activity is not finishing; the dialog is posted
        // through handler message 1 because this method is first called from WritePemFileThread,
        // off the UI thread.
        if (NetUtil.check3GNetWorkStatus(MyApplication.getContext()) == -1 && !this.isFinishing()) {
            Message msg = handler.obtainMessage();
            msg.what = 1;
            msg.sendToTarget();
        } else {
            switch (logintype) {
            case LOGIN:
                Logger.d(TAG, "startupActivity LOGIN...");
                MyApplication mApplication = MyApplication.getContext();
                SQLiteUtils sql = SQLiteUtils.getInstance();

                // The user type stored locally for the current user name is restored before
                // logging in.
                UserInfo userInfo =
                        sql.queryUserInfoByUserName(this, mApplication.getCurrentUserName());
                if (userInfo != null) {
                    mApplication.setUserType(userInfo.getUserType());
                }

                // A blocking SOAP call that returns "V2" unless the server reports another status;
                // the login goes ahead only for "V2", so a "V6" reply shows the store prompt and
                // stops here.
                String currentstatus = getMigrationInfo(mApplication.getCurrentUserName());
                if (("V2").equals(currentstatus)) {
                    // Recreated if missing so the login call below cannot hit a null provider.
                    if (mLoginProviderR5 == null) {
                        mLoginProviderR5 = R5C03ServiceFactory.createLoginServiceProvider(loginHandler);
                    }
                    mLoginProviderR5.login("AndroidPhone");
                }
                break;
            case CHECK_UPDATE:
                Logger.d(TAG, "startupActivity CHECK_UPDATE...");
                // A config flag of "1" enables the server update check, whose result comes back on
                // loginHandler; any other value skips straight to registration check and login.
                if ("1".equals(ConfigDataUtil.getInstance().getConfig().getIsCheckUpdate())) {
                    Logger.d(TAG,
                            "Upgradedomain exisit,start to query info of  apk from server");
                    mWaitView.showWaitPop();
                    // query the apk info from the server
                    mLoginProviderR5.loginCheckUpdateApp("AndroidPhone");
                } else {
                    Logger.d(TAG, "startupActivity Upgradedomain is off");
                    // Message 2 posts the login page to the UI thread, since this branch can run
                    // on the background thread.
                    mLoginProviderR5.checkUserRegEnable("", "2");
                    if (existAutoLoginAccount()) {
                        Logger.d(TAG, "startupActivity Upgradedomain is off\uff0c Auto login...");
                        startLoginWithType(LOGIN);
                    } else {
                        Logger.d(TAG, "startupActivity Upgradedomain is off\uff0c go to login...");
                        Message msg = handler.obtainMessage();
                        msg.what = 2;
                        msg.sendToTarget();
                    }
                }
                break;
            default:
                break;
            }
        }
    }

    /**
     * True only when preferences hold a last login account, the local database has that user, auto
     * login is on and a non-empty password is stored; wrongPassowrd clears the password, which
     * turns this false.
     */
    private boolean existAutoLoginAccount() {
        boolean existed = false;
        SharedPreferences preferences = MyApplication.getContext().getSharedPreferences("CACHE_OBJ", Context.MODE_PRIVATE);
        String mLastLoginAccount = preferences.getString("last_login_account", null); // 上次登陆成功用户名
        if (mLastLoginAccount != null) {
            SQLiteUtils sql = SQLiteUtils.getInstance();
            UserInfo userInfo = sql.queryUserInfoByUserName(MyApplication.getContext(), mLastLoginAccount);
            if (userInfo != null && userInfo.isAutoLogin() && userInfo.getUserPsw() != null
                    && !"".equals(userInfo.getUserPsw())) {
                existed = true;
            }
        }

        return existed;
    }

    /**
     * msg.obj is a String array with at least two elements: [0] "1" picks ID type index 1 and "0"
     * picks index 0, while any other value leaves userTypeStr as it was, possibly null; [1] is the
     * EULA flag passed on to MainActivity.
     */
    private void authenticateSuccess(Message msg) {
        Logger.d(TAG, "AUTHENTICATE_SUCCESS");
        String[] subnetBossidCheck = (String[]) msg.obj;
        if ("1".equals(subnetBossidCheck[0])) {
            userTypeStr = loginIdTypeStr[1];
        } else if ("0".equals(subnetBossidCheck[0])) {
            userTypeStr = loginIdTypeStr[0];
        }
        MyApplication.getContext().setUserType(userTypeStr);
        needEula = subnetBossidCheck[1];
    }

    /**
     * Handles a no-update reply after the slider: auto login when a stored account qualifies,
     * otherwise check registration and open the login page.
     */
    private void noUpdateApp() {
        if (existAutoLoginAccount()) {
            Logger.d(TAG, "startupActivity Upgradedomain is off\uff0c Auto login...");
            startLoginWithType(LOGIN);
        } else {
            Logger.d(TAG, "startupActivity Upgradedomain is off\uff0c go to login...");
            mLoginProviderR5.checkUserRegEnable("", "2");
            goLoginActivity();
        }
    }

    /**
     * For code 9, goes to the device list with the stored credentials when the last account has
     * auto login on, and otherwise to the login page.
     */
    private void userBeFull() {
        String mLastLoginAccount;
        SharedPreferences preferences =
                MyApplication.getContext().getSharedPreferences("CACHE_OBJ", Context.MODE_PRIVATE);
        mLastLoginAccount = preferences.getString("last_login_account", null); // 上次登陆成功用户名
        if (mLastLoginAccount != null) {

            SQLiteUtils sql = SQLiteUtils.getInstance();

            UserInfo userInfo =
                    sql.queryUserInfoByUserName(MyApplication.getContext(), mLastLoginAccount);
            if (userInfo != null && userInfo.isAutoLogin()) {
                goDeviceListActivity(userInfo.getUserName().trim(), userInfo.getUserPsw()
                        .trim(), userInfo.getUserType().trim());

            } else {
                goLoginActivity();
            }
        } else {
            goLoginActivity();
        }
    }

    /**
     * Reports error 501701 only when the device group is empty; otherwise it does nothing and the
     * screen stays where it is.
     */
    private void deviceGroupSuccess() {
        if (TextUtils.isEmpty(MyApplication.getContext().getDeviceGroup())) {
            //设备组为空,展示错误信息
            ErrorCodeStringUtil.ErrorCodeString strError = ErrorCodeStringUtil.getErrCodeString("501701");

            showMessageToast(strError.getErrDetail() + "(501701)." + strError.getErrResolve());
        }
    }

    /**
     * Rewrites the stored row for the last account with an empty password, keeping its type and
     * flags, so existAutoLoginAccount returns false and the next launch does not auto login with
     * the rejected password.
     */
    private void wrongPassowrd() {
        String mLastLoginAccount;
        SharedPreferences preferences =
                MyApplication.getContext().getSharedPreferences(
                        "CACHE_OBJ", 0);
        mLastLoginAccount = preferences.getString("last_login_account", null); // 上次登陆成功用户名
        SQLiteUtils sql = SQLiteUtils.getInstance();

        UserInfo userInfo =
                sql.queryUserInfoByUserName(getApplicationContext(), mLastLoginAccount);
        if (userInfo != null) {
            if (userInfo.getUserName() != null && userInfo.getUserName().equals(mLastLoginAccount)) {
                sql.insertUserInfo(this, mLastLoginAccount, "", userInfo.getUserType(),
                        userInfo.isAutoLogin(), userInfo.isMbIsRemenberPassword());
            }
        }
        goLoginActivity();
    }

    /**
     * Shows a timeout toast whose text depends on the user type, then opens the login page.
     */
    private void timeOutRun() {
        boolean isHesa = false;
        String usertype = MyApplication.getContext().getUserType();
        if (usertype != null) {
            isHesa = "Non unifi TV Customer".equals(usertype);
        }
        if (isHesa) {
            ErrorCodeStringUtil.ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString("3009111");
            showMessageToast(errString.getErrDetail() + "(300911)." + errString.getErrResolve());
        } else {
            ErrorCodeStringUtil.ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString("300911");
            showMessageToast(errString.getErrDetail() + "(300911)." + errString.getErrResolve());
        }
        goLoginActivity();
    }

    /**
     * Hides the wait popup and opens the login page, then shows the user-type dialog with error
     * code "500803".
     */
    private void disasterException() {

        dismissWaitView();
        goLoginActivity();

        boolean isHesa = false;
        String usertype = MyApplication.getContext().getUserType();
        if (usertype != null) {
            isHesa = "Non unifi TV Customer".equals(usertype);
        }
        DialogUtil.createUserTypeDialog(StartupActivity.this, isHesa, "500803").show();
    }

    /**
     * Looks up an error code for the key; with code "123" and text "X" the toast reads
     * "123:\r\nX", and with a missing or empty code only "X" is shown.
     */
    private void showError(String key, int errorTextId) {
        HashMap<String, String> authenticateMap =
                ErrorCodeUtil.getInstance().getErrorMapFromFile().getAuthenticateMap();
        String errorcode = authenticateMap.get(key);
        String errorText = "";
        if (!TextUtils.isEmpty(errorcode)) {
            errorText = errorcode + ":\r\n";
        }

        showMessageToast(errorText + MyApplication.getContext().getString(errorTextId));
    }

    /**
     * Each go* method hides the wait popup, starts its target with FLAG_ACTIVITY_CLEAR_TOP and
     * finishes this screen, so back never returns here.
     */
    private void goSlider() {
        dismissWaitView();
        Intent i1 = new Intent(StartupActivity.this, SliderActivity.class);
        i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i1);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }

    private void goLoginActivity() {
        dismissWaitView();
        Intent i = new Intent(StartupActivity.this, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }

    /**
     * Passes the EULA flag from message 901; for one user type it first calls getDeviceSTBStatus,
     * which blocks on a SOAP call before MainActivity is started.
     */
    private void goMainActivity() {
        dismissWaitView();
        Intent i = new Intent(StartupActivity.this, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("IS_FROM_FIRST", true);
        i.putExtra("isneedeula", needEula);
        MyApplication.getContext().geSTBStatus();
        String usertype = MyApplication.getContext().getUserType();
        if (usertype != null) {
            if ("unifi TV Customer".equals(usertype)) {
                getDeviceSTBStatus();
            }
        }
        startActivity(i);
        finish();
    }

    /**
     * Hands the stored credentials to the device list with autologin set to true.
     */
    private void goDeviceListActivity(String name, String password, String userType) {
        dismissWaitView();
        Intent intent = new Intent(StartupActivity.this, DeviceListActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("username", name);
        mBundle.putString("password", password);
        mBundle.putString("userlogintype", userType);
        mBundle.putBoolean("autologin", true);
        intent.putExtras(mBundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }

    /**
     * Starts the heartbeat and reminder services, then sends users of the second ID type through a
     * subscriber query before the main screen, while other users go straight to it.
     */
    private void profileSuccess() {

        MyApplication.getContext().startAppService(StartupActivity.this, HeartBitService.class,
                null);

        MyApplication.getContext().startAppService(StartupActivity.this, RemindService.class, null);

        //HESA用户登录后到QUERYSUBSCRIBER接口查询regtype和email
        if (userTypeStr.equals(loginIdTypeStr[1])) {
            querySubscriberService = R5C03ServiceFactory.createMoreServiceProvider(querySubscriberHandler);
            querySubscriberService.querySubscriber();
        } else {
            goMainActivity();
        }
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Case 0 carries a Subscriber: reg type "1" with an empty email opens the email completion
     * page without finishing this screen, and any other combination opens the main screen; a null
     * subscriber does nothing, and -101 shows the user-type error dialog.
     */
    private Handler querySubscriberHandler = new Handler() {
        public void handleMessage(Message msg) {
            dismissWaitView();
            switch (msg.what)

            {
            case 0:
                Subscriber sub = (Subscriber) msg.obj;
                if (sub != null) {
                    hesaSMSUserEmail = sub.getEmail();
                    hesaSMSUserRegType = sub.getRegType();
                    if ("1".equals(hesaSMSUserRegType)) {
                        if (TextUtils.isEmpty(hesaSMSUserEmail)) {
                            //填写邮箱界面
                            Intent intentMobileRegiester = new Intent();
                            intentMobileRegiester.setClass(MyApplication.getContext(), CompleteSMSUserinfoActivity.class);
                            intentMobileRegiester.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intentMobileRegiester);
                        } else {
                            goMainActivity();
                        }
                    } else {
                        goMainActivity();
                    }
                }
                break;
            case -101:
                boolean isHesa = false;
                String usertype = MyApplication.getContext().getUserType();
                if (usertype != null) {
                    isHesa = "Non unifi TV Customer".equals(usertype);
                }
                DialogUtil.createUserTypeDialog(StartupActivity.this, isHesa, "300299").show();
                break;
            default:
                break;
            }
        }

    };

    private void dismissWaitView() {
        // Guarded so it can be called from every exit path, including before the popup exists or
        // after it has closed.
        if (mWaitView != null && mWaitView.isShowing()) {
            mWaitView.dismiss();
        }
    }

    /**
     * 设置最大码率
     * 根据手机分辨率、CPU和内存判断手机的档次
     */
    public void saveMaxBitrate() {
        int maxBitrate;
        int liveMaxBitrate;
        //获取分辨率
        int[] wh = DevicesInfoUtil.getWidthandHeight(this);
        int width = wh[0];
        int height = wh[1];
        //获取CPU最大频率
        int cpuFreq = DevicesInfoUtil.getMaxCpuFreq();
        //获取CPU核数
        int cpuNum = DevicesInfoUtil.getNumCores();
        //获取内存总量
        long totalMemory = DevicesInfoUtil.getTotalMemory();
        Logger.d(TAG, "---->width=" + width + "; height=" + height + "; cpuFreq=" + cpuFreq
                + "; cpuNum=" + cpuNum + "; totalMemory=" + totalMemory);

        // Picks a tier from screen size, cores, CPU frequency and memory; for 720x1280 with 4
        // cores and memory 2000000, the height of 1280 meets the first tier, giving 10000, while
        // 480x800 with 1 core, cpuFreq 1200000 and memory 400000 fails both core checks and lands
        // on 1100.
        if ((width >= 1280 || height >= 1280)
                && cpuNum >= 2 && totalMemory > 524288) {
            maxBitrate = 10000;
            liveMaxBitrate = 10000;
        } else if ((width >= 640 || height >= 640)
                && cpuNum >= 2 && totalMemory > 524288) {
            maxBitrate = 1800;
            liveMaxBitrate = 1800;
        } else if ((width >= 480 || height >= 480)
                && cpuFreq >= 1000000 && totalMemory > 262144) {
            maxBitrate = 1100;
            liveMaxBitrate = 1100;
        } else {
            maxBitrate = 700;
            liveMaxBitrate = 700;
        }

        Logger.d(TAG, "---->vod maxBitrate=" + maxBitrate);
        Logger.d(TAG, "---->live maxBitrate=" + liveMaxBitrate);
        // Both limits are stored multiplied by 1000, so tier 1100 is saved as 1100000.
        SharedPreferenceUtil.saveMaxBitrateSharedPreferences(maxBitrate * 1000, liveMaxBitrate * 1000);
    }

    /**
     * Copies the bundled ott.pem to ottcache/ott.pem under the app's data directory, then loads
     * the config from file, sets the terminal type and starts the update check. Because it runs on
     * its own thread, the network check, provider calls and the migration SOAP call made from here
     * all happen off the UI thread.
     */
    private class WritePemFileThread extends Thread {

        @Override
        @SuppressLint("SdCardPath")
        public void run() {

            try {

                inStream = MyApplication.getContext().getResources().getAssets().open("ott.pem");
                String dirpath = "/data/data/" + MyApplication.getContext().getPackageName() + "/ottcache";
                String filepath = "/ott.pem";
                File dir = new File(dirpath);
                File file = new File(dirpath + filepath);
                // A missing directory is created first, then the empty target file.
                if (!dir.exists()) {
                    dir.mkdirs();
                    file.createNewFile();
                } else {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                }
                outStream = new FileOutputStream(file);
                // available() is taken as the full asset size and read in one call; a short read
                // throws, which is caught and logged.
                int length = inStream.available();
                byte[] buffer = new byte[length];
                int r = inStream.read(buffer);
                if (length != r) {
                    throw new IOException("Read length of file is wrong.");
                }
                outStream.write(buffer);
            } catch (Exception e) {
                release();
                Logger.e(e.toString());
            } finally {
                release();
            }
            // Runs after the try whatever its outcome, so a failed certificate copy does not stop
            // config loading or the update check.
            ConfigDataUtil.getInstance().setConfig(ConfigDataUtil.getConfigFromFile());
            MyApplication.getContext().setTerminalType("AndroidPhone");
            startLoginWithType(CHECK_UPDATE);
        }

        /**
         * Closes both shared streams and only logs a failure to close.
         */
        private void release() {
            try {
                if (inStream != null) {
                    inStream.close();
                }

                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e1) {
                Logger.e(e1.toString());
            }
        }
    }

    private void setApplication(String fileNmae) {
        // A null file name leaves the previously stored name in place; getDownloadApkUrl reads the
        // stored name.
        if (fileNmae != null) {
            MyApplication.setFileName(fileNmae);
        }
    }

    private void isViable(Button btnCancel, int forceUpdate) {
        // Value 1 hides the cancel button so the update cannot be dismissed; any other value shows
        // it.
        if (forceUpdate == 1) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
        }
    }

    private void dimiss() {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }

    /**
     * Passes the downloaded file path to BaseActivity under the "storeFile" extra, started as a
     * new task.
     */
    private void install(Context context, String filePath) {
        Intent baseIntent = new Intent();
        baseIntent.setClass(context, com.huawei.phone.tm.common.activity.BaseActivity.class);
        baseIntent.putExtra("storeFile", filePath);
        baseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(baseIntent);
    }

    /**
     * get download apk url
     */
    private String getDownloadApkUrl() {
        // Builds the download URL from the redirect domain: domain D, type "AndroidPhone" and file
        // "app.apk" give "D?TYPE=AndroidPhone&FILENAME=app.apk", with nothing URL-encoded; with no
        // domain it returns null and the OK handler gives up.
        String upgradedomain = MyApplication.getUpgradeRedirectUrl();
        if (null != upgradedomain) {
            String type = MyApplication.getType();
            String fileName = MyApplication.getFileName();
            Logger.i("APK file url = " + MyApplication.getFileName());
            return upgradedomain + "?TYPE=" + type + "&FILENAME=" + fileName;
        }
        return null;
    }

    /**
     * Needs updateDialog to be non-null, which holds when called from the OK button; it closes the
     * dialog before opening the store URL with a VIEW intent.
     */
    private void startGooglePlayUpdate(Context context) {
        updateDialog.dismiss();
        updateDialog = null;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri contentUrl = Uri.parse(googleplayurl);
        intent.setData(contentUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Callback for update broadcasts: "checkUpdate" deletes the cached config.xml and shows the
     * update dialog built from the UpdataApp extra, "downloadApk" installs the file named by
     * "storeFile", and a null bundle, another type or a missing UpdataApp does nothing.
     */
    @Override
    public void doing(Bundle bundle) {

        if (bundle == null) {
            return;
        }
        if ("checkUpdate".equals(bundle.getString("BroadcastType"))) {
            // The cached config is removed whenever an update is offered, even before the user
            // reacts to the dialog.
            File file = new File(context.getFilesDir() + "/config.xml");
            if (file.exists()) {
                Logger.i("UpdateApkReceiver --->delete config.xml");
                file.delete();
            }

            UpdataApp oUpdataApp = (UpdataApp) bundle.getSerializable("oUpdataApp"); //获取apk包信息
            if (oUpdataApp == null) {
                return;
            }
            updateDialog = new Dialog(context, R.style.update_dialog_theme);
            updateDialog.setContentView(R.layout.dialog_update_phone);
            Button btnOk = (Button) updateDialog.findViewById(R.id.btn_ok);
            Button btnCancel = (Button) updateDialog.findViewById(R.id.btn_cancel);
            updateDialog.setCancelable(false);
            //get the file name of apk
            String fileNmae = oUpdataApp.getFileName();
            setApplication(fileNmae);
            googleplayurl = oUpdataApp.getGooglePlayUrl();
            Logger.i("the fileName is---------" + fileNmae + ".apk");
            oUpdataApp.getForceUpdate();
            // the update is always forced
            int forceUpdate = 1;
            Logger.i("if is forceUpdate?---------" + forceUpdate);
            //if isforceUpdate ,the Button cannot be seen
            isViable(btnCancel, forceUpdate);
            //update version
            SharedPreferences updateDataBase =
                    MyApplication.getContext().getSharedPreferences("verion", Context.MODE_PRIVATE);
            SharedPreferences.Editor  editor = updateDataBase.edit();
            editor.putString("lastedVersion", MyApplication.getVersionCode());
            editor.commit();
            updateDialog.show();
            // With network, OK opens the store URL when one was given; otherwise it downloads the
            // APK to external storage, or asks the provider to request it when no storage is
            // mounted. Afterwards, including the no-network toast case, the dialog is dismissed
            // and the process is killed, but a null URL or failed directory creation returns early
            // and skips both.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onClick(View v) {//根据升级URL去升级
                    String url;
                    Uri uri;
                    DownloadManager downloadManager;
                    DownloadManager.Request request;
                    String filePath;
                    SharedPreferences sp;
                    SharedPreferences.Editor editor;
                    try {
                        boolean isNetWork = NetUtil.checkNetWorkStatus(context);
                        if (isNetWork) {
                            if (googleplayurl != null) {
                                startGooglePlayUpdate(context);
                            } else {
                                if (Environment.getExternalStorageState().equals(
                                        Environment.MEDIA_MOUNTED)) {//判断sdcard是否存在
                                    Logger.i("have SD card"
                                            + Environment.getExternalStorageDirectory());
                                    String fileNmae = MyApplication.getFileName();
                                    url = getDownloadApkUrl();//拼接url
                                    Logger.i("begin to downLoad the apk,the apk url is" + url);
                                    if (url == null) {
                                        Logger.i("url is null");
                                        return;
                                    }
                                    uri = Uri.parse(url);
                                    //update the apk by downloading
                                    downloadManager =
                                            (DownloadManager) context.getSystemService("download");
                                    request = new DownloadManager.Request(uri);
                                    request.setTitle(context.getString(R.string.upgrade_apk));
                                    request.setShowRunningNotification(true);
                                    request.setVisibleInDownloadsUi(true);
                                    request.setDescription(context
                                            .getString(R.string.download_progress));
                                    filePath =
                                            Environment.getExternalStorageDirectory() + "/"
                                                    + MyApplication.getPackagePath();
                                    String apkPath = filePath + "/" + fileNmae;
                                    File fileDir = new File(filePath);
                                    boolean hasFileDir = fileDir.exists();
                                    // The directory under external storage is created when
                                    // missing; both branches then set the same public destination
                                    // of package path plus file name.
                                    if (!hasFileDir) {
                                        if (!fileDir.mkdirs()) {
                                            Logger.i("create apk path failure");
                                            return;
                                        }

                                        request.setDestinationInExternalPublicDir(
                                                MyApplication.getPackagePath(), fileNmae);
                                    } else {
                                        File file1 = new File(apkPath);
                                        request.setDestinationInExternalPublicDir(
                                                MyApplication.getPackagePath(), fileNmae);
                                    }
                                    sp =
                                            context.getSharedPreferences("apk",
                                                    Context.MODE_PRIVATE);
                                    editor = sp.edit();
                                    // The full APK path is saved under "url" in the "apk"
                                    // preferences before the download is queued.
                                    editor.putString("url", apkPath);
                                    editor.commit();
                                    downloadManager.enqueue(request);
                                } else {
                                    Logger.i("this device has not sdcard");
                                    // Fallback when external storage is not mounted: the provider
                                    // is asked to fetch the APK instead.
                                    loginProvider =
                                            R5C03ServiceFactory
                                                    .createLoginServiceProvider(new Handler());
                                    loginProvider.requestDownloadApk();
                                }
                                Toast.makeText(context, R.string.download_apk, Toast.LENGTH_LONG)
                                        .show();
                            }
                        } else {
                            Toast.makeText(context, R.string.check_network, Toast.LENGTH_LONG)
                                    .show();
                        }
                        dimiss();
                        //kill the application after starting the update
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } catch (Exception e) {
                        Logger.i("update apk failed.");
                        Logger.e(e.getMessage());
                        dimiss();
                    }
                }
            });
            // Only reachable when forceUpdate is not 1, since otherwise the button is hidden.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                }
            });
        } else if ("downloadApk".equals(bundle.getString("BroadcastType"))) {
            Logger.i("begin to install the apk");
            String storeFile = bundle.getString("storeFile");
            install(context, storeFile);
        }
    }

    private void onesignal_push() {
        // Starts the OneSignal SDK; one user type string sends tag value "HESA", another sends
        // "HE", and a null or other type sends no tag.
        OneSignal.startInit(this).init();
        String usertype = MyApplication.getContext().getUserType();
        MyApplication.getContext().getUserType();
        if (usertype != null) {
            if (("Non unifi TV Customer").equals(usertype)) {
                OneSignal.sendTag("UserType", "HESA");
            } else {
                if (("unifi TV Customer").equals(usertype)) {
                    OneSignal.sendTag("UserType", "HE");
                }
            }
        }
        //Clear Notification Badges on App Startup
        ShortcutBadger.applyCount(this, 0);
    }

    /**
     * Runs only for one user type: it looks up the last login account, signs a QuerySTBDevice SOAP
     * 1.1 request with a SHA-256 hash of "##merchant&&password&&requestId##" in upper case, and
     * stores STBStatus in the application when ResponseCode is "0". Any exception is only logged,
     * and the call blocks the thread it runs on.
     */
    private void getDeviceSTBStatus() {

        String usertype = MyApplication.getContext().getUserType();
        if (usertype != null) {
            if (("unifi TV Customer").equals(usertype)) {
                SharedPreferences preferences =
                        MyApplication.getContext().getSharedPreferences(
                                "CACHE_OBJ", 0);
                String mLastLoginAccount = preferences.getString("last_login_account", null); // 上次登陆成功用户名
                SQLiteUtils sql = SQLiteUtils.getInstance();

                UserInfo userInfo =
                        sql.queryUserInfoByUserName(
                                getApplicationContext(), mLastLoginAccount);
                userInfo.getUserPsw().trim();
                userInfo.getUserType().trim();

                String MerchantID = "MERCHANT_ID_PLACEHOLDER";
                String MERCHANT_PWD = "MERCHANT_PASSWORD_PLACEHOLDER";
                // A fresh 9-character request ID is made for each call and used in both the
                // signature and the request body.
                String RequestID = getSaltString();
                String SIGNATURE = "##" + MerchantID + "&&" + MERCHANT_PWD + "&&" + RequestID + "##";
                String singantureSHA = SIGNATURE;
                try {
                    // If SHA-256 were missing the unhashed string would be sent, but every Java
                    // platform must provide SHA-256.
                    singantureSHA = hash256(SIGNATURE).toUpperCase();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }

                String NAMESPACE = "http://mediahub.example/";
                String WEB_SERVICE_URL = "http://mediahub.example/WebService/WS_NewMediaHub.asmx?WSDL";
                String SOAP_ACTION = "http://mediahub.example/QuerySTBDevice";
                String METHOD_NAME = "QuerySTBDevice";
                SoapObject SendPaymentTransaction = new SoapObject(NAMESPACE, METHOD_NAME);
                SoapObject MIGPayDetailsRequest = new SoapObject(NAMESPACE, "QuerySTBDeviceRequest");
                MIGPayDetailsRequest.addProperty("playtvID", userInfo.getUserName().trim());
                MIGPayDetailsRequest.addProperty("merchant", "" + MerchantID);
                MIGPayDetailsRequest.addProperty("signature", "" + singantureSHA);
                MIGPayDetailsRequest.addProperty("RequestID", RequestID);
                SendPaymentTransaction.addSoapObject(MIGPayDetailsRequest);
                SoapSerializationEnvelope evelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // dotNet true matches .NET-style services, implicitTypes true drops xsi:type
                // attributes, and no adornments drops ksoap2's id and root attributes from the
                // request.
                evelope.dotNet = true;
                evelope.implicitTypes = true;
                evelope.setAddAdornments(false);
                evelope.encodingStyle = "utf-8";
                evelope.setOutputSoapObject(SendPaymentTransaction);
                HttpTransportSE androidHttpTransport = new HttpTransportSE(WEB_SERVICE_URL);
                androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");

                try {
                    androidHttpTransport.debug = true;
                    androidHttpTransport.call(SOAP_ACTION, evelope);
                    Log.e(TAG, "request envelope trace = " + androidHttpTransport.requestDump);
                    Log.e(TAG, "respond envelope trace = " + androidHttpTransport.responseDump);

                    SoapObject sObject = (SoapObject) evelope.bodyIn;

                    SoapObject soap = (SoapObject) evelope.bodyIn;

                    Log.e(TAG, "getPropertyCount trace = " + soap.getPropertyCount());
                    String respCode = null;
                    String respMessage = null;
                    String STBStatus = null;
                    // The result object is the first property of the response body; each field
                    // stays null when the response lacks it.
                    SoapObject soapTroup = (SoapObject) soap.getProperty(0);
                    if (soapTroup.hasProperty("ResponseCode")) {
                        respCode = soapTroup.getProperty("ResponseCode").toString();
                    }
                    if (soapTroup.hasProperty("ResponseMsg")) {
                        respMessage = soapTroup.getProperty("ResponseMsg").toString();
                    }
                    if (soapTroup.hasProperty("STBStatus")) {
                        STBStatus = soapTroup.getProperty("STBStatus").toString();
                    }
                    Log.e(TAG, "trace - respond STBStatus 1  ====" + STBStatus);
                    Log.e(TAG, "trace - respond respCode 1  ====" + respCode);
                    Log.e(TAG, "trace - respond respMessage 1  ====" + respMessage);
                    // The STB status is stored only on response code "0"; any other code leaves
                    // the application's previous value.
                    if (respCode.equals("0")) {
                        Log.e(TAG, "trace - respond STBStatus 2  ====" + STBStatus);
                        MyApplication.getContext().setSTBStatus(STBStatus);
                    }
                } catch (Exception ex) {
                    String x1 = "ResponseCode ex";
                    Log.e(TAG, x1 + " trace = " + ex);
                }
            }
        }
    }

    /**
     * Builds a 9-character string from a 62-character alphabet; nextFloat is below 1, so the index
     * stays in 0..61, and 0.5 gives index 31, which is 'F'.
     */
    protected String getSaltString() {
        String SALTCHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new Random();
        while (salt.length() < 9) { // length of the random string.
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        return salt.toString();

    }

    /**
     * Hashes the default-charset bytes of the input, 32 digest bytes giving 64 lowercase hex
     * characters.
     */
    public static String hash256(String data) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(data.getBytes());
        return bytesToHex(md.digest());
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer result = new StringBuffer();
        for (byte byt : bytes) {
            // Adding 0x100 forces three hex digits and substring(1) keeps the last two, so byte
            // 0x0A gives "10a" then "0a", and byte -1 gives 255 + 256 = 511, "1ff" then "ff".
            result.append(Integer.toString((byt & 0xff) + 0x100, 16).substring(1));
        }
        return result.toString();
    }

    /**
     * Sends a MigrationInformation SOAP request with the platform and user name and returns the
     * reported MigrationStatus, or "V2" when the call fails or no status comes back. A null user
     * name is sent as the text "null" because of the "" + concatenation. Of the three fields read,
     * only the status affects the result.
     */
    private String getMigrationInfo(String Username) {
        String migrateStatus;
        migrateStatus = "V2";
        String MerchantID = "MERCHANT_ID_PLACEHOLDER";
        String MERCHANT_PWD = "MERCHANT_PASSWORD_PLACEHOLDER";
        String RequestID = getSaltString();
        String SIGNATURE = "##" + MerchantID + "&&" + MERCHANT_PWD + "&&" + RequestID + "##";
        String NAMESPACE = "http://mediahub.example/";
        String WEB_SERVICE_URL = "http://mediahub.example/WebService/WS_NewMediaHub.asmx?WSDL";
        String SOAP_ACTION = "http://mediahub.example/MigrationInformation";
        String METHOD_NAME = "MigrationInformation";
        SoapObject SendPaymentTransaction = new SoapObject(NAMESPACE, METHOD_NAME);
        SoapObject MIGPayDetailsRequest = new SoapObject(NAMESPACE, "ObjReq");
        MIGPayDetailsRequest.addProperty("platform", "Android Phone");
        MIGPayDetailsRequest.addProperty("username", "" + Username);
        SendPaymentTransaction.addSoapObject(MIGPayDetailsRequest);
        SoapSerializationEnvelope evelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        evelope.dotNet = true;
        evelope.implicitTypes = true;
        evelope.setAddAdornments(false);
        evelope.encodingStyle = "utf-8";
        evelope.setOutputSoapObject(SendPaymentTransaction);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(WEB_SERVICE_URL);
        androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");

        try {
            androidHttpTransport.debug = true;
            androidHttpTransport.call(SOAP_ACTION, evelope);
            Log.e(TAG, "request migrate envelope trace = " + androidHttpTransport.requestDump);
            Log.e(TAG, "respond migrate envelope trace = " + androidHttpTransport.responseDump);

            SoapObject sObject = (SoapObject) evelope.bodyIn;

            SoapObject soap = (SoapObject) evelope.bodyIn;

            Log.e(TAG, "getPropertyCount trace = " + soap.getPropertyCount());
            String MigrationStatus = null;
            String localAppInfo = null;
            String storeAppInfo = null;
            SoapObject soapTroup = (SoapObject) soap.getProperty(0);
            if (soapTroup.hasProperty("MigrationStatus")) {
                MigrationStatus = soapTroup.getProperty("MigrationStatus").toString();
            }
            if (soapTroup.hasProperty("localAppInfo")) {
                localAppInfo = soapTroup.getProperty("localAppInfo").toString();
            }
            if (soapTroup.hasProperty("storeAppInfo")) {
                storeAppInfo = soapTroup.getProperty("storeAppInfo").toString();
            }

            Log.e(TAG, "trace - respond MigrationStatus 1  ====" + MigrationStatus);
            Log.e(TAG, "trace - respond localAppInfo 1  ====" + localAppInfo);
            Log.e(TAG, "trace - respond storeAppInfo 1  ====" + storeAppInfo);

            if (MigrationStatus != null) {
                Log.e(TAG, "trace - respond MigrationStatus 2  ====" + MigrationStatus);
                if (MigrationStatus.equals("V6")) {
                    //show dialog
                    runOnUiThread(new Runnable() {
                        public void run() {
                            DialogUtil.createPromptDialog(StartupActivity.this, "YEAY!", "Our app has been upgraded. Download now to enjoy exciting features!",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tm.playtv")));
                                            } catch (ActivityNotFoundException e) {
                                                startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("https://play.google.com/store/apps/details?id=com.tm.playtv")));
                                            }
                                            finish();
                                        }
                                    })
                                    .show();
                        }
                    });
                }
                // Any status the server reports replaces the default, so "V6" is returned as is
                // and startLoginWithType skips the login.
                migrateStatus = MigrationStatus;

            }
        } catch (Exception ex) {
            String x1 = "ResponseCode ex";
            Log.e(TAG, x1 + " trace = " + ex);
        }
        return migrateStatus;
    }

}

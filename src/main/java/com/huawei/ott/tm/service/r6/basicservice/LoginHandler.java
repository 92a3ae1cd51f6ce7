/*
 * Runs the first login step against the entry server, with one fallback from the main address to
 * the backup. handle issues a GET to the address chosen by isMain. onHandle retries on the backup
 * when the main request fails or returns code 119537665. Otherwise it stores the returned EPG
 * addresses, encryption settings, certificate data and upgrade domains in the application and
 * configuration. It then starts the next step, either an APK update query or a device group lookup
 * with given or auto-login credentials, and sends an error message when neither applies.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.basicbusiness.LoginRespData;
import com.huawei.ott.tm.facade.entity.account.UserInfo;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;

public class LoginHandler extends ServiceHandler {

    private static final String TAG = "LoginHandler";

    private String username;

    private String password;

    protected SQLiteUtils sqlite = null;

    /**
     * When true, a successful login continues with QueryApkInfoHandler instead of the device group
     * lookup, even if credentials are present.
     */
    private boolean isCheckUpdate = false;

    // true while the main EDS address is used, false after falling back to the backup
    private boolean isMain = true;

    public LoginHandler(Handler mHandler, String terminalType) {
        setHandler(mHandler);
        // The terminal type is kept in the application rather than on this object; onHandle reads
        // it back when starting the device group lookup.
        MyApplication.getContext().setTerminalType(terminalType);
    }

    public LoginHandler(Handler mHandler, String terminalType, String username, String password) {
        setHandler(mHandler);
        this.username = username;
        this.password = password;
        MyApplication.getContext().setTerminalType(terminalType);
    }

    public LoginHandler(Handler mHandler, String terminalType, boolean ischeckUpdate) {
        setHandler(mHandler);
        MyApplication.getContext().setTerminalType(terminalType);
        isCheckUpdate = ischeckUpdate;
    }

    @Override
    public void handle() {
        Logger.d(TAG, "---V2R6--- Begin to handle login process");
        final String url;
        if (isMain) {
            url = ConfigDataUtil.getInstance().getURL();
        } else {
            url = ConfigDataUtil.getInstance().getBackURL();
        }
        Log.e("LoginHandler","migration apek = "+url);
        Log.e("LoginHandler","migration apek getinfo url  = "+ConfigDataUtil.getInstance().getConfig().getMigrationGWURL());
        HttpExecutor.executeGetRequest(this, url, LoginRespData.class);
    }

    @Override
    public void onHandle(ResponseEntity entity) {
        Logger.d(TAG, "---V2R6--- invoke LoginHandle onHandle");

        // isMain is never set back to true, so one instance sends at most two requests; a failure
        // on the backup ends in message -101.
        if (entity == null && isMain) {
            Logger.d(TAG, "V2R6 MAIN EDS Request Fail.");
            isMain = false; // retry with the backup EDS
            handle();
        } else if (entity == null) {
            Logger.d(TAG, "V2R6 BackUp EDS Request Fail.");
            Message msg = getHandler().obtainMessage();
            msg.what = -101;
            msg.sendToTarget();
        } else {

            LoginRespData loginResp = (LoginRespData) entity;

            String responseCode = loginResp.getStrRetcode();

            Logger.d(TAG, "ResponseCode from platform: " + responseCode);

            if (loginResp != null && !TextUtils.isEmpty(responseCode)) {
                // The return code is encoded and must be decoded before comparison; a missing or
                // empty code skips this check and the response is saved as is.
                responseCode = Add3DES.getDecimalStr(responseCode);
                if (responseCode.equals("119537665")) {
                    Logger.d(TAG, "Login result: No Validate EPG.responseCode:" + responseCode);
                    if (isMain) {
                        isMain = false;
                        handle();
                    } else {
                        Message msg = getHandler().obtainMessage();
                        msg.what = -101;
                        msg.sendToTarget();
                    }
                    return;
                }
            }
            // Saved before the EPG address check, so the application's values are overwritten even
            // when this response then ends in -101.
            saveLoginResponseData(loginResp);

            // Either the plain or the HTTPS EPG address is enough to continue; only both missing
            // counts as an error.
            if (loginResp.getStrEpgurl() == null && loginResp.getmEpghttpsurl() == null) {
                Logger.d(TAG, "V2R6 loginResp.getStrEpgurl() && loginResp.getmEpghttpsurl() is null.");
                Message msg = getHandler().obtainMessage();
                msg.what = -101;
                msg.sendToTarget();
            } else {
                if (isCheckUpdate) {
                    new QueryApkInfoHandler(getHandler()).handle();
                } else if (null != username && null != password) {

                    new GetDeviceGroupByTypeHandler(getHandler(), MyApplication.getContext().getTerminalType(),
                            getUsername(), getPassword()).handle();
                } else if (existAutoLoginAccount()) {
                    new GetDeviceGroupByTypeHandler(getHandler(), MyApplication.getContext().getTerminalType(),
                            getUsername(), getPassword()).handle();
                } else {
                    Logger.d(TAG, "MacroUtil.SYSTEM_EXCEPTION");
                    Message msg = getHandler().obtainMessage();
                    msg.what = 2;
                    msg.sendToTarget();
                }
            }
        }

    }

    /**
     * Reads the last logged-in account name from the CACHE_OBJ preferences and looks up its
     * UserInfo through SQLiteUtils. It succeeds only when that record has auto-login enabled and a
     * non-empty password, and then stores the trimmed name and password on this handler.
     */
    private boolean existAutoLoginAccount() {
        boolean existAutoLogin = false;

        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("CACHE_OBJ", Context.MODE_PRIVATE);

        String accountName = sharedPreference.getString("last_login_account", null);
        if (accountName != null) {
            UserInfo userInfo = SQLiteUtils.getInstance()
                    .queryUserInfoByUserName(MyApplication.getContext(), accountName);
            if (userInfo != null && userInfo.isAutoLogin() && !TextUtils.isEmpty(userInfo.getUserPsw())) {
                setUsername(userInfo.getUserName().trim());
                setPassword(userInfo.getUserPsw().trim());
                existAutoLogin = true;
            }
        }
        return existAutoLogin;
    }

    private void saveLoginResponseData(LoginRespData loginResp) {

        MyApplication.getContext().setEncryptionType(loginResp.getStrEncryptiontype());
        MyApplication.getContext().setEnctytoken(loginResp.getStrEnctytoken());
        MyApplication.getContext().setEpgHttpsUrl(loginResp.getmEpghttpsurl());
        MyApplication.getContext().setEpgUrl(loginResp.getStrEpgurl());

        MyApplication.getContext().setRootCerAddr(loginResp.getmRootCerAddr());
        MyApplication.getContext().setmVersion(loginResp.getStrVersion());

        MyApplication.getContext().setRootCerPath(loginResp.getRootCerPath());

        Config config = ConfigDataUtil.getInstance().getConfig();
        String upgAdds = loginResp.getUpgAddr4OTT();
        // The upgrade field is a comma-separated list: the first entry becomes the upgrade domain,
        // the second the backup, and further entries are ignored. Example: "a,b,c" sets "a" and
        // "b"; "a" sets only the domain and leaves the backup untouched; null or empty changes
        // neither.
        if (upgAdds != null && !upgAdds.equals("")) {
            String[] urls = upgAdds.split(",");
            config.setUpgradedomain(urls[0]);
            if (urls.length > 1) {
                config.setUpgradedomainbackup(urls[1]);
            }
        }

        Add3DES add3des = new Add3DES();
        // A fresh random client nonce is stored for every response that reaches this method.
        MyApplication.getContext().setCnonce(add3des.getRandaom());

        StringBuilder sb = new StringBuilder(200);
        // The token is written as asterisks so its value does not appear in the log.
        sb.append("EncryptionType : ").append(loginResp.getStrEncryptiontype()).append("\n").append("Enctytoken : ")
                .append("******").append("\n").append("EpgHttpsUrl : ")
                .append(loginResp.getmEpghttpsurl()).append("\n").append("EpgUrl : ")
                .append(loginResp.getStrEpgurl()).append("\n").append("RootCerAddr : ")
                .append(loginResp.getmRootCerAddr()).append("\n").append("RootCerPath : ")
                .append(loginResp.getRootCerPath());
        Logger.d(TAG, sb.toString());
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}

/*
 * Lets the signed-in user reset the parental control password after re-entering their account
 * password. A click on the confirm button runs local checks on the typed text and the network,
 * shows the wait popup, and asks the login service provider to check the password. The provider
 * reports back through logoutHandler. Depending on the code, the handler either starts the reset
 * request or shows a toast or an error dialog. The wait popup is dismissed at the start of every
 * handler message, so each request that expects a reply shows it again first.
 */
package com.huawei.phone.tm.more.activity.account;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.utils.NetUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.uicommon.tm.view.WaitView;

public class ResetParentPwsActivity extends BaseActivity implements
        View.OnClickListener {

    private LoginServiceProviderR5 logoutProvider;

    private WaitView waitView;

    private Button mBackBtn;

    private TextView mResetAccountNameTextView;

    private String mCurrentAccountName;

    private EditText resetAccountControlPswEdt;

    private Button resetParentControlOkBtn;

    /**
     * Set in onCreate from the stored user type, and read only when the handler gets -301, where
     * it chooses the dialog built by createUserTypeDialog.
     */
    private boolean isHesa = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_account_reset_parentpassword_layout);

        initView();

        // Non unifi TV customers are treated as HESA users
        String userType = MyApplication.getContext().getUserType();
        // Comparing against the literal first means a null user type simply leaves isHesa false.
        if ("Non unifi TV Customer".equals(userType))
        {
            isHesa = true;
        }
    }

    private void initView()
    {

        waitView = new WaitView(ResetParentPwsActivity.this, true,
                R.layout.wait_pop, R.style.login_style,
                R.string.net_not_connected);


        mCurrentAccountName = MyApplication.getContext().getCurrentUserName();


        mResetAccountNameTextView = (TextView)findViewById(R.id.reset_account_name);
        mResetAccountNameTextView.setText(mCurrentAccountName);
        mResetAccountNameTextView.setTextColor(Color.BLACK);

        // 密码
        resetAccountControlPswEdt = (EditText)findViewById(R.id.reset_account_control_re_psd_edt);

        resetParentControlOkBtn = (Button)findViewById(R.id.reset_parent_control_ok_gone_btn);
        resetParentControlOkBtn.setOnClickListener(this);

        mBackBtn = (Button)findViewById(R.id.back_btn);
        mBackBtn.setOnClickListener(this);

        // logoutHandler is a field initializer, so it already exists when this runs during
        // onCreate; the provider keeps it and delivers its results to it.
        if (logoutProvider == null)
        {
            logoutProvider = R5C03ServiceFactory.createLoginServiceProvider(logoutHandler);
        }

    }

    @Override
    public boolean isInitImageCache() {
        return false;
    }
    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
            // 返回
            case R.id.back_btn:
            {
                // The keyboard is hidden only when some view holds focus, because the window token
                // comes from that view.
                if(getCurrentFocus() != null){
                    InputMethodManager imm = (InputMethodManager) MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
                break;
            }

            // 确定
            case R.id.reset_parent_control_ok_gone_btn:
            {
                // Reads the field's text at click time; no request is sent if a local check fails.
                checkUserAccountPassword(resetAccountControlPswEdt.getText().toString());
                break;
            }

        }
    }

    private void checkUserAccountPassword(String accountPassword)
    {
        if (TextUtils.isEmpty(accountPassword))
        {
            DialogUtil.createLocalCheckNODisplarErrDialog(ResetParentPwsActivity.this, "500201").show();
        }else if (accountPassword.length() > 12)
        {
            DialogUtil.createLocalCheckNODisplarErrDialog(ResetParentPwsActivity.this, "500202").show();
        }else if (!accountPassword.matches("[0-9a-zA-Z.@]*"))
        {
            DialogUtil.createLocalCheckNODisplarErrDialog(ResetParentPwsActivity.this, "500203").show();
        }
        else if (NetUtil.check3GNetWorkStatus(MyApplication.getContext()) == -1)
        {
            // 没网无法验证账户密码
            showMessageToast(R.string.login_checkyournet);
        }
        else
        {

            // 开窗口
            waitView.showWaitPop();
            // The second argument is 3 when the profile type is "0", and 1 for any other value.
            if (MyApplication.getContext().getProfileType().equals("0"))
            {
                logoutProvider.checkProfilePinPass(accountPassword,3);
            }
            else
            {
                logoutProvider.checkProfilePinPass(accountPassword,1);
            }
        }
    }

    /**
     * Built by the no-argument Handler constructor while the activity is constructed, so it runs
     * on that thread's looper. Every message first dismisses the wait popup, and codes not listed
     * here are ignored.
     */
    private Handler logoutHandler = new Handler(){
        @Override
        public void handleMessage(Message msg)
        {
            dismissWaitView();
            switch(msg.what)
            {
                // Reply that leads on to the reset: the popup dismissed above is shown again, and
                // the current profile id is sent with the literal "123456".
                case 101:
                    waitView.showWaitPop();
                    logoutProvider.resetParentalControlPassword(MyApplication.getContext().getCurrentProfileId(), "123456");
                    break;
                case -300:

                    Toast.makeText(
                            ResetParentPwsActivity.this,
                            MyApplication
                                    .getContext()
                                    .getResources()
                                    .getString(
                                            R.string.reset_parent_password_success_v2r6),
                            Toast.LENGTH_LONG).show();
                    finish();
                    break;
                // This case and -301 clear the password field so the user must retype it before
                // trying again.
                case -1:
                    resetAccountControlPswEdt.setText("");
                    DialogUtil.createPromptErrorCodeDialog(ResetParentPwsActivity.this,
                            "308604").show();
                    break;

                case -301:
                    resetAccountControlPswEdt.setText("");
                    DialogUtil.createUserTypeDialog(ResetParentPwsActivity.this,
                            isHesa, "308132").show();
                    break;
                // Unlike -301, which uses isHesa from onCreate, this case reads the user type
                // again at message time, with the same null check.
                case -101:

                    boolean isHesaProfile = false;
                    String type = MyApplication.getContext().getUserType();
                    if (null != type)
                    {
                        isHesaProfile = type.equals("Non unifi TV Customer");
                    }
                    DialogUtil.createUserTypeDialog(
                            ResetParentPwsActivity.this,
                            isHesaProfile, "300299")
                            .show();
                    break;
                default:
                    break;

            }
        };
    };

    /**
     * Dismisses only a popup that exists and is showing, so it can run on every message whether or
     * not a request was pending.
     */
    private void dismissWaitView()
    {

        if (waitView != null && waitView.isShowing())
        {
            waitView.dismiss();
        }
    }
}

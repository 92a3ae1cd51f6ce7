/*
 * Lets the signed-in user reset the purchase PIN after re-entering their account password. The
 * confirm button runs local checks on the typed text and the network, then asks the login service
 * provider to check the password; results come back through purchaseHandler. On 101 the handler
 * sends resetPassword for the current account name. On -300 it shows a toast, sends
 * updateSubscriberEx and closes the screen. The other listed codes show an error dialog, and all
 * of them except -101 also clear the field. The wait popup is dismissed at the start of every
 * message and shown again before each new request.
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

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.NetUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.uicommon.tm.view.WaitView;

public class ResetPurchasePinPwsActivity extends BaseActivity implements
        View.OnClickListener
{

    /**
     * Log tag used by Logger.d when the reset succeeds.
     */
    private static final String TAG = "ResetPurchasePinPwsActivity";
    /**
     * 重置购买PIN密码等待窗口
     */
    private WaitView waitView;

    /**
     * 购买约束账户重置密码
     */
    private LoginServiceProviderR5 mPurchaseServiceProvider;

    /**
     * 返回键
     */
    private Button mBackBtn;

    /**
     * 账户名显示区域
     */
    private TextView mResetAccountNameTextView;

    /**
     * 当前账户名
     */
    private String mCurrentAccountName;

    /**
     * 购买PIN密码输入区域
     */
    private EditText resetPurchasePswEdt;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_account_reset_purchase_pin_psw_layout);
        initView();

    }

    private void initView()
    {

        waitView = new WaitView(ResetPurchasePinPwsActivity.this, true,
                R.layout.wait_pop, R.style.login_style,
                R.string.net_not_connected);

        // Read once here, and the same value is later sent with the reset request, so it stays
        // fixed for the life of the screen.
        mCurrentAccountName = MyApplication.getContext().getCurrentUserName();

        mResetAccountNameTextView = (TextView)findViewById(R.id.reset_purchase_account_name);
        mResetAccountNameTextView.setText(mCurrentAccountName);
        mResetAccountNameTextView.setTextColor(Color.BLACK);

        // 密码输入
        resetPurchasePswEdt = (EditText)findViewById(R.id.reset_account_purchase_pin_edt);

        // 确定按钮
        View resetPurchasePinOkBtn = findViewById(R.id.reset_purchase_pin_ok_gone_btn);
        // Kept as a plain View, since only a click listener is needed.
        resetPurchasePinOkBtn.setOnClickListener(this);

        mBackBtn = (Button)findViewById(R.id.back_btn);
        mBackBtn.setOnClickListener(this);

        // 初始化密码重置
        if (mPurchaseServiceProvider == null)
        {
            // 购买PIN密码重置
            mPurchaseServiceProvider = R5C03ServiceFactory.createLoginServiceProvider(purchaseHandler);
        }

    }

    @Override
    public boolean isInitImageCache()
    {
        return false;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        // 返回
            case R.id.back_btn:
            {
                // Skipped when no view has focus, because the window token is taken from the
                // focused view.
                if (getCurrentFocus() != null)
                {
                    //强制隐藏键盘
                    InputMethodManager imm = (InputMethodManager)MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
                break;
            }

            // 确定按钮
            case R.id.reset_purchase_pin_ok_gone_btn:
            {
                resetPurchasePIN();
                break;
            }
            default:
                break;
        }

    }

    /**
     * 重置购买PIN密码
     */
    private void resetPurchasePIN()
    {
        // Checks stop at the first failure: empty, more than 12 characters, a character outside
        // digits, letters, '.' and '@', then no network. A 13-character entry stops at the length
        // check. "pin#1" has 5 characters and stops at the character check.
        String accountPassword = resetPurchasePswEdt.getText().toString();

        if (TextUtils.isEmpty(accountPassword))
        {
            // 密码不能为空
            DialogUtil.createLocalCheckNODisplarErrDialog(ResetPurchasePinPwsActivity.this,
                "500201").show();

        }
        else if (accountPassword.length() > 12)
        {

            DialogUtil.createLocalCheckNODisplarErrDialog(ResetPurchasePinPwsActivity.this,
                "500202").show();
        }
        else if (!accountPassword.matches("[0-9a-zA-Z.@]*"))
        {
            DialogUtil.createLocalCheckNODisplarErrDialog(ResetPurchasePinPwsActivity.this,
                "500203").show();

        }
        else if (NetUtil.check3GNetWorkStatus(MyApplication.getContext()) == -1)
        {

            showMessageToast(R.string.login_checkyournet);
        }
        else
        {

            // 开窗口
            waitView.showWaitPop();

            // Unlike the parental reset screen, this calls checkPassword with a fixed second
            // argument of 3; the answer arrives as a message in purchaseHandler.
            mPurchaseServiceProvider.checkPassword(accountPassword, 3);

        }

    }

    /**
     * 取消等待窗口
     */
    private void dismissWaitView()
    {

        // Dismisses only a popup that exists and is showing, so every message can call it whether
        // or not a request was pending.
        if (waitView != null && waitView.isShowing())
        {
            waitView.dismiss();
        }
    }

    /**
     * Created as a field initializer on the thread constructing the activity, so it is ready when
     * initView hands it to the provider. Each message dismisses the wait popup first, and unlisted
     * codes are ignored.
     */
    private Handler purchaseHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            dismissWaitView();
            switch (msg.what)
            {

            // 验证成功，开始重置密码
                case 101:
                {
                    // The popup dismissed above is shown again for this second request, which
                    // sends the account name read in initView, the value 1 and the literal
                    // "123456".
                    waitView.showWaitPop();
                    mPurchaseServiceProvider.resetPassword(mCurrentAccountName, 1, "123456");
                    break;
                }
                case -300:
                {
                    showMessageToast(R.string.reset_purchase_password_success_v2r6);
                    Logger.d(TAG, "Reset Purchase PIN password success, request updateSubscriberEx");
                    // Sent with the same literal, and finish follows at once without waiting for
                    // any reply to it.
                    mPurchaseServiceProvider.updateSubscriberEx("123456");
                    finish();
                    break;
                }

                // This case and the three after it clear the password field before showing their
                // dialog; -101 does not.
                case -301:
                {

                    resetPurchasePswEdt.setText("");
                    DialogUtil.createPromptErrorCodeDialog(ResetPurchasePinPwsActivity.this,
                        "308131").show();
                    break;
                }

                case -125:
                {
                    resetPurchasePswEdt.setText("");
                    DialogUtil.createPromptErrorCodeDialog(ResetPurchasePinPwsActivity.this,
                        "308705").show();
                    break;
                }

                case -126:
                {
                    resetPurchasePswEdt.setText("");
                    DialogUtil.createPromptErrorCodeDialog(ResetPurchasePinPwsActivity.this,
                        "308717"
                    ).show();
                    break;
                }

                case -1:
                {
                    // 验证账户和密码失败

                    resetPurchasePswEdt.setText("");
                    DialogUtil.createPromptErrorCodeDialog(ResetPurchasePinPwsActivity.this,
                        "308604").show();
                    break;

                }
                // Reads the user type at message time; a null type counts as not matching and
                // gives false.
                case -101:
                {
                    boolean isHesaProfile = false;
                    String type = MyApplication.getContext().getUserType();
                    if (null != type)
                    {
                        isHesaProfile = type.equals("Non unifi TV Customer");
                    }
                    DialogUtil.createUserTypeDialog(
                            ResetPurchasePinPwsActivity.this,
                            isHesaProfile, "300299")
                            .show();
                    break;
                }
                default:
                    break;

            }
        };
    };

}

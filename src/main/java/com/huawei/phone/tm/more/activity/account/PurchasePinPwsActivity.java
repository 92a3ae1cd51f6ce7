/*
 * Lets the user change the purchase PIN with one server request. updatePurchasePIN checks the
 * network and validates the fields, then shows the wait popup and calls updatePasswordWithType.
 * The reply arrives at purchaseHandler, which dismisses the popup before looking at the code. On
 * success code -120 the handler reports the change, sends the new PIN with updateSubscriberEx and
 * closes the screen; listed error codes show a dialog, and most of them also clear the fields. The
 * reset button opens ResetPurchasePinPwsActivity.
 */
package com.huawei.phone.tm.more.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.NetUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.uicommon.tm.view.WaitView;

/**
 * Change purchase pin.
 */
public class PurchasePinPwsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag.
     */
    private static final String TAG = "PurchasePinPwsActivity";

    /**
     * Created once in initView, with purchaseHandler as the target for its replies.
     */
    private LoginServiceProviderR5 mPurchaseServiceProvider;

    private EditText purchaseOldPsdEdt;

    private EditText purchaseNewPsdEdt;

    private EditText purchaseRePswEdt;

    private WaitView waitView;

    private static final int PASS_WORD_LENGTH_LIMIT = 6;

    private Button mBackBtn;

    /**
     * Kept as a field rather than a local so that purchaseHandler can pass the same value to
     * updateSubscriberEx after a success.
     */
    private String purchaseNewPasword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_account_purchase_pin_password_layout);
        initView();
    }

    private void initView() {
        waitView =
                new WaitView(PurchasePinPwsActivity.this, true, R.layout.wait_pop, R.style.login_style,
                        R.string.net_not_connected);

        purchaseOldPsdEdt = (EditText) findViewById(R.id.purchase_pin_old_psd_edt);
        purchaseNewPsdEdt = (EditText) findViewById(R.id.purchase_pin_new_psd_edt);
        purchaseRePswEdt = (EditText) findViewById(R.id.purchase_pin_re_psd_edt);

        findViewById(R.id.purchase_pin_reset_gone_btn).setOnClickListener(this);
        findViewById(R.id.purchase_pin_ok_gone_btn).setOnClickListener(this);
        mBackBtn = (Button) findViewById(R.id.back_btn);
        mBackBtn.setOnClickListener(this);

        // The provider is created only if none exists yet, so a repeated initView keeps the one
        // already bound to purchaseHandler.
        if (null == mPurchaseServiceProvider) {
            mPurchaseServiceProvider = R5C03ServiceFactory.createLoginServiceProvider(purchaseHandler);
        }
    }

    @Override
    public boolean isInitImageCache() {
        return false;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        final int vId = v.getId();
        switch (vId) {
            case R.id.back_btn:
                // When a view has focus, the soft keyboard is hidden from its window before the
                // screen is closed.
                if (getCurrentFocus() != null) {
                    InputMethodManager imm =
                            (InputMethodManager) MyApplication.getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }

                finish();
                break;
            case R.id.purchase_pin_ok_gone_btn:
                updatePurchasePIN();
                break;
            case R.id.purchase_pin_reset_gone_btn:
                intent = new Intent(PurchasePinPwsActivity.this, ResetPurchasePinPwsActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Validation stops at the first failure. The old PIN is only checked for being non-empty. The
     * new PIN must be six digits, match the re-entry and differ from "123456", which gives error
     * 500011. For example, "12345a" fails the digit check with 500009, while "654321" entered
     * twice passes on to the request.
     */
    private void updatePurchasePIN() {
        int netWorkStatu = NetUtil.check3GNetWorkStatus(MyApplication.getContext());
        if (-1 == netWorkStatu) {
            showMessageToast(R.string.login_checkyournet);
            return;
        }
        String purchaseOldPassword = purchaseOldPsdEdt.getText().toString();
        purchaseNewPasword = purchaseNewPsdEdt.getText().toString();
        String purchaseReEnterPsd = purchaseRePswEdt.getText().toString();
        if (purchaseOldPassword.length() == 0) {
            DialogUtil.createLocalCheckNODisplarErrDialog(PurchasePinPwsActivity.this, "500004").show();
            return;
        }

        if (purchaseNewPasword.length() == 0) {
            DialogUtil.createLocalCheckNODisplarErrDialog(PurchasePinPwsActivity.this, "500007").show();
            return;

        } else if (purchaseNewPasword.length() != PASS_WORD_LENGTH_LIMIT) {
            DialogUtil.createLocalCheckNODisplarErrDialog(PurchasePinPwsActivity.this, "500008").show();
            return;
        } else {
            for (int i = 0; i < purchaseNewPasword.length(); i++) {
                char c = purchaseNewPasword.charAt(i);
                // Rejects any character outside '0' to '9'.
                if ('0' > c || c > '9') {
                    DialogUtil.createLocalCheckNODisplarErrDialog(PurchasePinPwsActivity.this, "500009").show();
                    return;
                }
            }
        }
        if (!purchaseNewPasword.equals(purchaseReEnterPsd)) {
            DialogUtil.createLocalCheckNODisplarErrDialog(PurchasePinPwsActivity.this, "500010").show();
            return;
        }

        if (purchaseNewPasword.equals("123456")) {
            Logger.i("purchaseNewPasword is the default PIN");
            DialogUtil.createLocalCheckNODisplarErrDialog(PurchasePinPwsActivity.this, "500011").show();
            return;
        }

        if (null != waitView) {
            waitView.showWaitPop();
        }

        // Both PINs are passed exactly as typed, with no encoding step; the reply goes to
        // purchaseHandler.
        mPurchaseServiceProvider.updatePasswordWithType(purchaseOldPassword, purchaseNewPasword, 1);
    }

    /**
     * Dismisses the wait popup for every reply, including codes that are not listed, before acting
     * on the code.
     */
    private Handler purchaseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissWaitView();
            switch (msg.what) {
                case -120:
                    showMessageToast(R.string.modify_purchase_password_success);
                    Logger.d(TAG, "Update Purchase PIN password success, request updateSubscriberEx");
                    // Uses the field set by the last updatePurchasePIN call, which holds the PIN
                    // the server just accepted.
                    mPurchaseServiceProvider.updateSubscriberEx(purchaseNewPasword);
                    finish();
                    break;
                case -126:
                    clearEditText();
                    DialogUtil.createPromptErrorCodeDialog(PurchasePinPwsActivity.this, "308717")
                            .show();
                    break;
                case -124:
                    clearEditText();
                    DialogUtil.createPromptErrorCodeDialog(PurchasePinPwsActivity.this, "308704")
                            .show();
                    break;
                case -125:
                    clearEditText();
                    DialogUtil.createPromptErrorCodeDialog(PurchasePinPwsActivity.this, "308705")
                            .show();
                    break;
                // Unlike the other errors, this code uses a local-check dialog with its own error
                // code.
                case -121:
                    clearEditText();
                    DialogUtil.createLocalCheckNODisplarErrDialog(PurchasePinPwsActivity.this, "308701001")
                            .show();
                    break;
                // Recomputes the user-type flag locally; a null user type counts as false. Unlike
                // the error codes above, the fields are kept.
                case -101:
                    boolean isHesa = false;
                    String usertype = MyApplication.getContext().getUserType();
                    if (usertype != null) {
                        if (usertype.equals("Non unifi TV Customer")) {
                            isHesa = true;
                        }
                    }
                    DialogUtil.createUserTypeDialog(PurchasePinPwsActivity.this, isHesa, "300299").show();
                    break;
                // Other codes only dismiss the popup, leaving the fields and the screen as they
                // are.
                default:
                    break;
            }
        }

        // Empties the three fields so that a failed attempt has to be typed again.
        private void clearEditText() {
            purchaseOldPsdEdt.setText("");
            purchaseNewPsdEdt.setText("");
            purchaseRePswEdt.setText("");
        }

    };

    private void dismissWaitView() {
        if (waitView != null && waitView.isShowing()) {
            waitView.dismiss();
        }
    }
}

/*
 * Lets the user change the parental-control password of the account's profile whose type is "0",
 * using two server requests. initView loads the profiles for the current user name and keeps that
 * profile and its stored password. The OK button validates the three fields locally, shows the
 * wait popup and asks the provider to check the old password. Replies come back as messages to
 * logoutHandler: code 101 sends the update request, success codes save the new encoded password to
 * SQLite and close the screen, and error codes clear the fields and show a dialog or toast. The
 * reset button opens ResetParentPwsActivity, except when isHesa is set, where it only shows an
 * information dialog.
 */
package com.huawei.phone.tm.more.activity.account;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.facade.entity.account.ProfileInfo;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.NetUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.uicommon.tm.util.ErrorCodeStringUtil;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;

/**
  * If the user is HESA, clicking the reset button shows an information dialog instead of the reset page.
  */
public class ParentPasswordActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Profile whose password is changed: the first non-null entry of mProfileInfoList whose
     * profile type is "0".
     */
    private ProfileInfo currentShowProfile;

    /**
     * Created with logoutHandler, so replies to both checkParentalPass and
     * updateParentalControlPassword arrive as messages to that handler.
     */
    private LoginServiceProviderR5 logoutProvider;

    private ArrayList<ProfileInfo> mProfileInfoList;

    private Button parentOkBtn;

    private Button parentResetBtn;

    private EditText parentOldPsdEdt;

    private EditText parentNewPsdEdt;

    private EditText parentRePswEdt;

    private WaitView waitView;

    /**
     * Password read from the profile in initView, and replaced by the encoded new value after a
     * success; it is put back into currentShowProfile when the update fails with code 1, 2 or 4.
     */
    private String profileOldPassword;

    /**
     * True when the user type is "Non unifi TV Customer". It is set in onCreate after initView,
     * and it is read by the reset button and by several error dialogs in logoutHandler.
     */
    private boolean isHesa = false;

    /**
     * Both the old and the new password must be exactly this many characters, each a digit from 0
     * to 9.
     */
    private static final int PASS_WORD_LENGTH_LIMIT = 6;

    private Button mBackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_account_parentpassword_layout);
        // initView runs before isHesa is set, so nothing in it may depend on that flag.
        initView();
        String userType = MyApplication.getContext().getUserType();
        if ("Non unifi TV Customer".equals(userType))
        {
            isHesa = true;
        }
    }
    
    /**
     * Looks up the profiles of the current user name, picks the first non-null one with type "0"
     * and keeps its password, then builds the wait popup and wires the buttons and fields. The
     * list must hold such a profile, because its password is read right after the loop.
     */
    private void initView()
    {
        logoutProvider = R5C03ServiceFactory.createLoginServiceProvider(logoutHandler);
        mProfileInfoList =
        logoutProvider.queryProfileInforByUserName(this, MyApplication.getContext().getCurrentUserName());
        for (int i = 0; i < mProfileInfoList.size(); i++)
        {
            ProfileInfo info = mProfileInfoList.get(i);
            if (null != info)
            {
                if ("0".equals(mProfileInfoList.get(i).getmStrProfiletype()))
                {
                    currentShowProfile = info;
                    break;
                }
            }
        }
        
        profileOldPassword = currentShowProfile.getmStrPassword();
        waitView =
        new WaitView(ParentPasswordActivity.this, true, R.layout.wait_pop, R.style.login_style,
                     R.string.net_not_connected);
        mBackBtn = (Button)findViewById(R.id.back_btn);
        mBackBtn.setOnClickListener(this);
        parentOkBtn = (Button) findViewById(R.id.parent_control_ok_gone_btn);
        parentResetBtn = (Button) findViewById(R.id.parent_control_reset_gone_btn);
        parentOkBtn.setOnClickListener(this);
        parentResetBtn.setOnClickListener(this);
        parentOldPsdEdt = (EditText) findViewById(R.id.parent_control_old_psd_edt);
        parentNewPsdEdt = (EditText) findViewById(R.id.parent_control_new_psd_edt);
        parentRePswEdt = (EditText) findViewById(R.id.parent_control_re_psd_edt);
    }

    @Override
    public boolean isInitImageCache()
    {
        return false;
    }

    @Override
    public void onClick(View v) {
        final int vId = v.getId();
        switch (vId)
        {
            case R.id.back_btn:
                // When a view has focus, the soft keyboard is hidden from its window before the
                // screen is closed.
                if (getCurrentFocus() != null)
                {
                    InputMethodManager imm =
                    (InputMethodManager) MyApplication.getContext().getSystemService(
                                                                                      Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                                InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
                break;
            case R.id.parent_control_ok_gone_btn:
                updateParentContrlPassword();
                break;
            case R.id.parent_control_reset_gone_btn:
                // No reset page is opened for this user type. A registration type of "3" selects
                // the facebook_no_resetParent message; any other value selects
                // hesa_no_resetParent.
                if (isHesa)
                {
                    if ("3".equals(MyApplication.getContext().getRegType()))
                    {
                        showInfoDialog(R.string.facebook_no_resetParent);
                    }
                    else
                    {
                        showInfoDialog(R.string.hesa_no_resetParent);
                    }
                }
                else
                {
                    Intent intent = new Intent(ParentPasswordActivity.this, ResetParentPwsActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }       
    }

    /**
     * Checks the network, then validates the fields in order and stops at the first failure with a
     * local error dialog. The old password is checked for empty, wrong length and non-digit; the
     * new password gets the same three checks; then the re-entered value must match. For example,
     * an old password "12a456" passes the length check but fails the digit check and shows 500303.
     * Only when every check passes is the wait popup shown and the old password, passed through
     * Add3DES.getParentalPassword, sent to checkParentalPass. The new password is not sent until
     * logoutHandler receives 101.
     */
    private void updateParentContrlPassword()
    {
        int netWorkStatu = NetUtil.check3GNetWorkStatus(MyApplication.getContext());
        // A status of -1 means no connection; nothing is validated or sent.
        if ( -1 == netWorkStatu)
        {
            showMessageToast(R.string.login_checkyournet);
            return;
        }
        String profilePassword = parentOldPsdEdt.getText().toString();
        String profileNewPasword = parentNewPsdEdt.getText().toString();
        String profileReEnterPsd = parentRePswEdt.getText().toString();
        if (profilePassword.length() == 0)
        {
            DialogUtil.createLocalCheckNODisplarErrDialog(ParentPasswordActivity.this, "500301")
                      .show();
            return;
        }
        else if (profilePassword.length() != PASS_WORD_LENGTH_LIMIT)
        {
            DialogUtil.createLocalCheckNODisplarErrDialog(ParentPasswordActivity.this, "500302")
                      .show();
            return;
        }
        else
        {
            for (int i = 0; i < profilePassword.length(); i++)
            {
                char c = profilePassword.charAt(i);
                // Rejects any character outside '0' to '9'.
                if ('0' > c || c > '9')
                {
                    DialogUtil.createLocalCheckNODisplarErrDialog(ParentPasswordActivity.this, 
                                                                  "500303").show();
                    return;
                }
            }
        }
        if (profileNewPasword.length() == 0)
        {
            DialogUtil.createLocalCheckNODisplarErrDialog(ParentPasswordActivity.this, "500304")
                      .show();
            return;
        }
        else if (profileNewPasword.length() != PASS_WORD_LENGTH_LIMIT)
        {
            DialogUtil.createLocalCheckNODisplarErrDialog(ParentPasswordActivity.this, "500305")
                      .show();
            return;
        }
        for (int i = 0; i < profileNewPasword.length(); i++)
        {
            char c = profileNewPasword.charAt(i);
            if ('0' > c || c > '9')
            {
                DialogUtil.createLocalCheckNODisplarErrDialog(ParentPasswordActivity.this, "500306")
                          .show();
                return;
            }
        }
        // An empty or different re-entry fails here, because the new password is already known to
        // be six digits.
        if (!profileNewPasword.equals(profileReEnterPsd))
        {
            DialogUtil.createLocalCheckNODisplarErrDialog(ParentPasswordActivity.this, "500307")
                      .show();
            return;
        }
        if (null != waitView)
        {
            waitView.showWaitPop();
        }
        logoutProvider.checkParentalPass(Add3DES.getParentalPassword(profilePassword));      
    }

    /**
     * Empties all three fields. Failure replies call this so the user has to type the passwords
     * again.
     */
    private void clearEditText() {
        parentOldPsdEdt.setText("");
        parentNewPsdEdt.setText("");
        parentRePswEdt.setText("");
    }
    
    /**
     * Runs on success codes 0 and -120. By then currentShowProfile holds the plain new password
     * set on code 101. That password is passed through Add3DES.getParentalPassword, kept in
     * profileOldPassword as the new fallback, and written to SQLite with updateProfile.
     */
    private void updateParentContrlPasswordSuccess()
    {
        Toast.makeText(ParentPasswordActivity.this,
                       getResources().getString(R.string.modify_parent_password_success_v2r6),
                       Toast.LENGTH_LONG).show();
        profileOldPassword = Add3DES.getParentalPassword(currentShowProfile.getmStrPassword());
        currentShowProfile.setmStrPassword(Add3DES.getParentalPassword(currentShowProfile.getmStrPassword()));
        SQLiteUtils.getInstance().updateProfile(ParentPasswordActivity.this, currentShowProfile);
    }

    /**
     * Receives every reply from logoutProvider. Code 101 keeps the wait popup up while the second
     * request runs; every other listed code dismisses it. Codes not listed go to otherHandler.
     */
    private Handler logoutHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 101:
                    // Old password verified, submit the new one
                    currentShowProfile.setmStrPassword(parentNewPsdEdt.getText().toString());
                    logoutProvider.updateParentalControlPassword(parentOldPsdEdt.getText().toString(),
                                                                 parentNewPsdEdt.getText().toString());
                    break;
                case -101:
                {
                    dismissWaitView();
                    // A local flag recomputed from the current user type, which hides the field of
                    // the same name; a null user type counts as false. The fields are not cleared
                    // for this code.
                    boolean isHesa = false;
                    String usertype = MyApplication.getContext().getUserType();
                    if (usertype != null)
                    {
                        if (usertype.equals("Non unifi TV Customer"))
                        {
                            isHesa = true;
                        }
                    }
                    DialogUtil.createUserTypeDialog(ParentPasswordActivity.this,
                                                    isHesa, "300299").show();
                    break;
                }
                case 25454:
                {
                    clearEditText();
                    dismissWaitView();
                    // The toast text is the detail of error code 308603, the code in brackets,
                    // then its resolution text.
                    ErrorCodeStringUtil.ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString("308603");
                    showMessageToast(String.valueOf(errString.getErrDetail()) + "(308603)."
                                     + errString.getErrResolve());
                    break;
                }
                // Both codes count as success: the new password is stored, the popup is dismissed
                // and the screen closes.
                case -120:
                case 0:
                    updateParentContrlPasswordSuccess();
                    dismissWaitView();
                    finish();
                    break;
                // Codes -122 and -123 share the same 307201 dialog, built with the isHesa field.
                case -123:
                case -122:
                    clearEditText();
                    dismissWaitView();
                    DialogUtil.createUserTypeDialog(ParentPasswordActivity.this, isHesa, 
                                                                  "307201").show();
                    break;
                case -124:
                    clearEditText();
                    dismissWaitView();
                    DialogUtil.createUserTypeDialog(ParentPasswordActivity.this, isHesa,
                                                                                                      "308707").show();
                    break;
                case -125: 
                    clearEditText();
                    dismissWaitView();
                    DialogUtil.createUserTypeDialog(ParentPasswordActivity.this, isHesa,
                                                                                                      "308708").show();
                    break;
                case -126:
                    clearEditText();
                    dismissWaitView();
                    DialogUtil.createUserTypeDialog(ParentPasswordActivity.this, isHesa, 
                                                            "308717").show();
                    break;
                case -1:
                    clearEditText();
                    dismissWaitView();
                    DialogUtil.createPromptErrorCodeDialog(ParentPasswordActivity.this,
                                                           "308603").show();
                    break;
                case 8:
                    clearEditText();
                    dismissWaitView();
                    showMessageToast(R.string.system_exception);
                    break;
                default:
                    otherHandler(msg);
                    break;
            }
        }
    };

    /**
     * other handler message 
     */
    protected void otherHandler(Message msg)
    {
        // Only codes 1, 2 and 4 are handled; each clears the fields, dismisses the popup and rolls
        // back the profile password with a matching error dialog. Any other code is ignored and
        // leaves the wait popup as it is.
        switch (msg.what)
        {
            case 1:
            case 2:
            case 4:
                clearEditText();
                dismissWaitView();
                ParentPasswordActivity.this.updateParentContrlPasswordFail(msg.what);
                break;
            default:
                break;
        }
    }

    /**
     * update parent control pwd fail
     */
    private void updateParentContrlPasswordFail(int messageWhat)
    {
        // Puts back the password saved before the attempt, undoing the plain value set on code
        // 101.
        currentShowProfile.setmStrPassword(profileOldPassword);

        // 1, 2 and 4 map to error codes 307201, 307202 and 307203; any other value only rolls back
        // the password.
        if (1 == messageWhat)
        {
            DialogUtil.createPromptErrorCodeDialog(ParentPasswordActivity.this,
                                                   "307201").show();
        }
        else if (2 == messageWhat)
        {
            DialogUtil.createPromptErrorCodeDialog(ParentPasswordActivity.this,
                                                   "307202").show();
        }
        else if (4 == messageWhat)
        {
            DialogUtil.createPromptErrorCodeDialog(ParentPasswordActivity.this,
                                                   "307203").show();
        }
    }

    /**
     * dismiss wait dialog
     */
    private void dismissWaitView()
    {

        // dismiss is called only when the popup exists and is showing.
        if (waitView != null && waitView.isShowing())
        {
            waitView.dismiss();
        }
    }

    /**
     *
     *  Show the Information dialog
     */
    private void showInfoDialog(int showMsg)
    {
        // Builds a message-only dialog whose single OK button just closes it.
        CustomDialog dialog =
        new CustomDialog.Builder(this).setMessage(showMsg).setNegativeButton(R.string.ok,
                                                                             new DialogInterface.OnClickListener()
                                                                             {
                                                                                 @Override
                                                                                 public void onClick(
                                                                                                     DialogInterface arg0,
                                                                                                     int arg1)
                                                                                 {
                                                                                     arg0.dismiss();
                                                                                 }
                                                                             }).create();
        dialog.show();
    }
}

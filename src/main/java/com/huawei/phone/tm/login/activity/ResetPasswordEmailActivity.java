/*
 * Screen that lets a user request a password reset by email: it validates the typed address
 * locally, asks the login service whether the address is registered, and only then sends the reset
 * request. Validation runs when the field loses focus, when the soft keyboard hides, or when the
 * retrieve button is pressed before a check has succeeded. Service results come back
 * asynchronously as numbered messages to mHandler, which updates the check icon and text, the
 * isEmailAdd flag and the button look, and shows dialogs. The login name from a successful check
 * is kept in mStrLoginName and sent with the lower-cased address in the reset request.
 */
package com.huawei.phone.tm.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.login.util.LoginDialogUtil;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reset password activity
 */
public class ResetPasswordEmailActivity extends Activity
{

    /**
     * Root layout whose height is compared with the window root's height to tell whether the soft
     * keyboard is shown.
     */
    private LinearLayout activityRootView;

    private EditText mEmailAdd;

    private TextView mChkText;

    private Button mRetrieveBtn;

    private Button mCancelBtn;

    private ImageView mChkImage;

    /**
     * True only after the service confirmed the current address; any edit or failed check clears
     * it, and it decides whether a retrieve press sends the reset request or only validates.
     */
    private boolean isEmailAdd;

    private WaitView mwaitView;

    /**
     * Created in onCreate with mHandler, so every service reply arrives as a Message there.
     */
    private LoginServiceProviderR5 mLoginSProviderNew;

    // login name
    private String mStrLoginName;

    // email address
    private String mStrEmailadd;

    Config mconfig;

    /**
     * Read from the config's categories in onCreate; stays null when the config or its categories
     * are missing, and is passed as is to the registration check.
     */
    private String subnetId;
    
    /**
     * Remembers that the keyboard was seen shown, so the hide branch validates once per
     * show-to-hide change instead of on every layout pass.
     */
    private boolean isShow = false;
    
    /**
     * Single toast shared by both showMessageToast overloads, so a new message replaces the
     * visible text instead of queueing another toast.
     */
    private Toast toast = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_byemail);

        activityRootView = (LinearLayout) findViewById(R.id.resetpswemail_resactivityRoot);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {

            @Override
            public void onGlobalLayout()
            {
                Log.i("ccc", "softkey--onGlobalLayout");
                // Window root height minus this layout's height; for example 1920 - 1100 = 820
                // exceeds 100, so the keyboard counts as shown, while equal heights give 0 and
                // count as hidden.
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                if (heightDiff > 100)
                { // if more than 100 pixels, its probably a keyboard...
                    Log.i("ccc", "softkey--show");
                    isShow = true;
                }
                else
                {
                    Log.i("ccc", "softkey--hide");
                    if (isShow)
                    {
                        // Skipped after a retrieve press already started validation, so closing
                        // the keyboard does not start a second registration check for the same
                        // text.
                        if (mEmailAdd.hasFocus() && false == bReBtnPressedFirst)
                        {
                            checkEmailAddText();
                        }
                        isShow = false;
                    }
                }
            }
        });

        mEmailAdd = (EditText) findViewById(R.id.resetpsd_email_edt);

        mChkText = (TextView) findViewById(R.id.resetpsd_emailadd_checkout_text);
        mRetrieveBtn = (Button) findViewById(R.id.resetpsd_email_subbtn);
        mCancelBtn = (Button) findViewById(R.id.resetpsd_email_cancelbtn);
        mChkImage = (ImageView) findViewById(R.id.resetpsd_email_checkout_img);

        isEmailAdd = false;
        mwaitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style, R.string.net_not_connected);
        // Starts with the disabled look because no address has been confirmed yet.
        mRetrieveBtn.setBackgroundResource(R.drawable.login_btn_disable_62);
        mconfig = ConfigDataUtil.getInstance().getConfig();
        if (null != mconfig)
        {
            if (null != mconfig.getCategorys())
            {
                subnetId = mconfig.getCategorys().getHesa();
            }
        }

        Button backBtn = (Button) findViewById(R.id.resetpsd_email_back_btn);
        backBtn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                ResetPasswordEmailActivity.this.finish();
            }
        });

        // mHandler is an instance field initialised at construction, before onCreate runs, so it
        // is already non-null here.
        mLoginSProviderNew = R5C03ServiceFactory.createLoginServiceProvider(mHandler);
        mCancelBtn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                ResetPasswordEmailActivity.this.finish();
            }
        });

        // Retrieve button callback
        mRetrieveBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // SetRetrieveBtnState only restyles the button and never disables it, so clicks
                // always arrive here; without a confirmed address the press only validates and
                // marks that the request should follow once the check succeeds.
                if (isEmailAdd)
                {
                    mwaitView.showWaitPop();
                    String mStrEmailaddLow = mStrEmailadd.toLowerCase();
                    mLoginSProviderNew.SendEmail(mStrLoginName, 2, mStrEmailaddLow);
                }
                else
                {
                    bReBtnPressedFirst = true;
                    checkEmailAddText();
                }
            }
        });

        mEmailAdd.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // Validates when focus leaves the field.
                if (!hasFocus)
                {
                    checkEmailAddText();
                }
            }
        });

        mEmailAdd.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Any edit invalidates the previous result: clears icon and message, drops the
                // confirmation and any pending retrieve, and restores the disabled look.
                mChkImage.setImageResource(0);
                mChkText.setText("");
                isEmailAdd = false;
                bReBtnPressedFirst = false;
                SetRetrieveBtnState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (s.length() > 0)
                {
                    int size = s.length();
                    for (int i = 0; i < size; i++)
                    {
                        char c = s.charAt(i);
                        // Deleting from the Editable re-enters this watcher, so removing only the
                        // first matching character and returning lets each later pass remove the
                        // next one until none remain.
                        if (checkCNChar(c))
                        {
                            s.delete(i, i + 1);
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Set when retrieve is pressed before the address is confirmed; case 925 then sends the reset
     * email straight away, and any edit clears it.
     */
    private boolean bReBtnPressedFirst = false;

    Pattern p = Pattern.compile("^[^@]+@([^@.]+\\.)+[^@.]+$");

    /**
     * Validates the current text locally and, if it passes, starts the asynchronous registration
     * check; the outcome arrives later in mHandler.
     */
    private void checkEmailAddText()
    {
        mStrEmailadd = mEmailAdd.getText().toString();

        // Empty text just shows the wrong icon with no message.
        if (mEmailAdd.length() != 0) // Non-empty
        {
            Matcher m = p.matcher(mStrEmailadd);

            boolean b = m.matches();
            if (b && !mStrEmailadd.contains(" ")) // is a return value of true,
                // constitute a valid email
            {
                // Addresses in this domain are refused before contacting the service, with their
                // own message.
                if (mStrEmailadd.endsWith("@hotmail.com"))
                {
                    mChkImage.setImageResource(R.drawable.register_wrong);
                    mChkText.setText(R.string.reg_emailadd_ishotmail);
                    isEmailAdd = false;
                }
                else
                {
                    mChkText.setText("");

                    mwaitView.showWaitPop();
                    String mStrEmailaddLow = mStrEmailadd.toLowerCase();
                    // The address is lower-cased here, as it is again before SendEmail; the reply
                    // is handled in mHandler.
                    mLoginSProviderNew.checkUserRegMsg(mStrEmailaddLow, null, null, subnetId);
                }
            }
            else
            {
                mChkImage.setImageResource(R.drawable.register_wrong);
                isEmailAdd = false;
                mChkText.setText(R.string.reg_emailadd_error);
            }
        }
        else
        {
            mChkImage.setImageResource(R.drawable.register_wrong);
            isEmailAdd = false;
            mChkText.setText("");
        }
        // Runs on every path; on the service path isEmailAdd is left unchanged until the reply
        // arrives.
        SetRetrieveBtnState();
    }

    /**
     * Checks whether the char is a CJK ideograph.
     * 
     * @param oneChar char
     * @return true if the char is a CJK ideograph
     */
    private boolean checkCNChar(char oneChar)
    {
        // Two inclusive char ranges are tested; chars outside both, including all ASCII, return
        // false.
        return oneChar >= 0x4e00 && oneChar <= 0x9fa5 || oneChar >= 0xf900 && oneChar <= 0xfa2d;
    }

    /**
     * Only the true branch calls setEnabled; the false branch changes just the background, so the
     * button keeps whatever enabled state it had.
     */
    private void SetRetrieveBtnState()
    {
        if (isEmailAdd)
        {
            mRetrieveBtn.setEnabled(true);
            mRetrieveBtn.setBackgroundResource(R.drawable.login_btn_62);
        }
        else
        {
            mRetrieveBtn.setBackgroundResource(R.drawable.login_btn_disable_62);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
            // Marks the address as not confirmed and shows the not-registered message in the check
            // area.
            case 924:
                dismissWaitView();
                mChkImage.setImageResource(R.drawable.register_wrong);
                mChkText.setText(R.string.email_not_reg);
                isEmailAdd = false;
                SetRetrieveBtnState();
                break;

            case 925:
            {
                dismissWaitView();

                // The reply is read at indexes 0, 1 and 2: index 0 equal to "0" or index 2 equal
                // to "3" stops with an error dialog, otherwise index 1 is kept as the login name
                // for the reset request.
                String[] subnetBossIdCheck = (String[]) msg.obj;

                if ("0".equals(subnetBossIdCheck[0]))
                {
                    mChkImage.setImageResource(R.drawable.register_wrong);
                    LoginDialogUtil.createLocalCheckNODisplayErrDialog(ResetPasswordEmailActivity.this, "501115").show();
                    isEmailAdd = false;
                    SetRetrieveBtnState();
                    return;
                }
                if ("3".equals(subnetBossIdCheck[2]))
                {
                    isEmailAdd = false;
                    SetRetrieveBtnState();
                    LoginDialogUtil.createLocalCheckNODisplayErrDialog(ResetPasswordEmailActivity.this, "501130").show();
                    return;
                }
                mStrLoginName = subnetBossIdCheck[1];
                isEmailAdd = true;
                mChkImage.setImageResource(R.drawable.register_right);
                mChkText.setText("");
                SetRetrieveBtnState();
                // A retrieve press that triggered this check is completed here by sending the
                // reset request without another click.
                if (bReBtnPressedFirst)
                {
                    mwaitView.showWaitPop();
                    String mStrEmailaddLow = mStrEmailadd.toLowerCase();
                    mLoginSProviderNew.SendEmail(mStrLoginName, 2, mStrEmailaddLow);
                }
            }
                break;

            // reset password success
            case 936:
                dismissWaitView();
                // The dialog's OK button closes the activity.
                CustomDialog.Builder mBuilder = new CustomDialog.Builder(ResetPasswordEmailActivity.this);
                mBuilder.setMessage(R.string.reset_psd_success);
                mBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        ResetPasswordEmailActivity.this.finish();
                    }
                }).create().show();
                break;
            // Each of these four codes closes the wait popup and shows a fixed error dialog keyed
            // by its own code string.
            case 937:
                dismissWaitView();
                LoginDialogUtil.createLocalCheckNODisplayErrDialog(ResetPasswordEmailActivity.this, "309119").show();
                break;
            case 938:
                dismissWaitView();
                LoginDialogUtil.createLocalCheckNODisplayErrDialog(ResetPasswordEmailActivity.this, "309114").show();
                break;
            case 939:
                dismissWaitView();
                LoginDialogUtil.createLocalCheckNODisplayErrDialog(ResetPasswordEmailActivity.this, "309117").show();
                break;
            case 948:
                dismissWaitView();
                LoginDialogUtil.createLocalCheckNODisplayErrDialog(ResetPasswordEmailActivity.this, "309113").show();
                break;
            case -101:
                dismissWaitView();
                // Re-enables the button before showing the dialog so the user can try again.
                mRetrieveBtn.setEnabled(true);
                DialogUtil.createUserTypeDialog(ResetPasswordEmailActivity.this, true, "300299").show();
                break;
            default:
                // Any other code only closes the wait popup, so the screen is not left blocked
                // behind it.
                dismissWaitView();
                break;
            }
        }

    };

    private void dismissWaitView()
    {
        // Guards against a call before the wait view exists.
        if (null != mwaitView)
        {
            mwaitView.dismiss();
        }
    }
    
    /**
     * show toast
     * 
     * @param msg String
     */
    public void showMessageToast(String msg)
    {
        if (null == toast)
        {
            // The first call creates the toast; later calls reuse it.
            toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        }
        else
        {
            toast.setText(msg);
        }
        toast.show();
    }
    
    /**
     * show toast
     * 
     * @param msgId int
     */
    public void showMessageToast(int msgId)
    {
        if (null == toast)
        {
            toast = Toast.makeText(this, getResources().getString(msgId), Toast.LENGTH_LONG);
        }
        else
        {
            // setText(int) resolves the string resource itself, so no lookup is needed on this
            // path.
            toast.setText(msgId);
        }
        toast.show();
    }
}

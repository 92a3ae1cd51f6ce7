/*
 * A menu screen that sends taps on its rows to other screens, with most rows gated behind a
 * login-occasion check. onCreate binds the rows and sets the isHesa flag from the application's
 * user type. It then shows rows based on config and admin status, and only after that wires every
 * row to onClick. onClick handles some rows directly and passes the rest to otherClick, which
 * fills the shared intent and returns false when it showed a dialog instead. The lock row passes
 * mHandler to a ParentControlDialog, and messages sent to that handler open the lock screen or
 * show an error toast.
 */
package com.huawei.phone.tm.more.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.facade.entity.account.ProfileInfo;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.uicommon.tm.util.ErrorCodeStringUtil;
import com.huawei.uicommon.tm.util.ParentControlDialog;
import com.huawei.uicommon.tm.util.ProfileUtil;

public class MoreActivity extends BaseActivity implements View.OnClickListener
{
    private static final String TAG = MoreActivity.class.getName();
    
    /**
     * Dialog id shown on back press; onCreateDialog does not build it here, so it goes to the
     * superclass's onCreateDialog.
     */
    private static final int DIALOG_EXIT = 1;
    
    /**
     * Dialog id shown instead of navigating when the login occasion is "1"; onCreateDialog builds
     * it with createUserTypeDialog.
     */
    private static final int LOGIN_OCCASION = 2;
    
    private TextView billName;
    
    private RelativeLayout errorLayout;
    
    ImageView arrowImage;
    
    private ImageView  errorLine;
    
    private ImageView lockLine;
    
    private RelativeLayout lockLayout;
    
    ProfileInfo currentShowProfile = null;
    
    private RelativeLayout subscription;
    
    /**
     * True only when the user type is exactly "Non unifi TV Customer". It decides whether the
     * subscription row stays visible, which billing screen opens, and what the login dialog is
     * built with.
     */
    private boolean isHesa = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_main);
        init();
        // The null check comes first so equals is never called on a null user type. A null or any
        // other value leaves isHesa false.
        if (MyApplication.getContext().getUserType() != null
            && MyApplication.getContext().getUserType().equals("Non unifi TV Customer"))
        {
            isHesa = true;
        }
        else
        {
            isHesa = false;
        }
        // Must run after init, because it uses the view fields that init assigns.
        setVisibility();
        Logger.d(TAG, "MoreMainActivity start........");
        // Must run after isHesa is set, because setOnClickListener reads it to hide the
        // subscription row.
        setOnClickListener();
        
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        Logger.e("jiangwei==onResume==" + MyApplication.toolbarId);
        
    }
    
    @Override
    public boolean isInitImageCache()
    {
        return true;
    }
    
    /**
     * Binds the row views to fields; setVisibility, setOnClickListener and onClick all rely on
     * these being assigned first.
     */
    private void init()
    {
        errorLayout = (RelativeLayout)findViewById(R.id.error_report_layout);
        arrowImage = (ImageView)findViewById(R.id.arrow_layout);
        errorLine = (ImageView)findViewById(R.id.error_line);
        lockLine =(ImageView)findViewById(R.id.lock_line);
        lockLayout = (RelativeLayout)findViewById(R.id.lock_layout);
        arrowImage.setBackgroundResource(R.drawable.arrow_m_r);
        subscription = (RelativeLayout)findViewById(R.id.subcription_layout);
        billName = (TextView)findViewById(R.id.bill_name);
    }
    
    /**
     * Only ever makes rows visible and never hides them, so rows keep their layout visibility
     * unless a condition here matches.
     */
    private void setVisibility()
    {
        Config config = ConfigDataUtil.getInstance().getConfig();
        
        // The error report row and its divider appear only when the config flag is the string "1".
        if (config.getIsErrorReport().equals("1"))
        {
            errorLayout.setVisibility(View.VISIBLE);
            errorLine.setVisibility(View.VISIBLE);
        }
        // The lock row and its divider appear only for admin profiles.
        if (ProfileUtil.isAdmin())
        {
            lockLine.setVisibility(View.VISIBLE);
            lockLayout.setVisibility(View.VISIBLE);
        }
        
    }
    
    private void setOnClickListener()
    {
        findViewById(R.id.favorites_layout).setOnClickListener(this);
        findViewById(R.id.account_layout).setOnClickListener(this);
        findViewById(R.id.history_layout).setOnClickListener(this);
        findViewById(R.id.about_layout).setOnClickListener(this);
        findViewById(R.id.help_layout).setOnClickListener(this);
        // For non-isHesa users the subscription row is set to GONE, so the listener attached below
        // never fires. The bill label is switched to the billing string.
        if (!isHesa)
        {
            subscription.setVisibility(View.GONE);
            billName.setText(getString(R.string.billing));
        }
        subscription.setOnClickListener(this);
        lockLayout.setOnClickListener(this);
        findViewById(R.id.remind_layout).setOnClickListener(this);
        errorLayout.setOnClickListener(this);
        findViewById(R.id.billing_layout).setOnClickListener(this);
        
    }
    
    @Override
    public void onClick(View v)
    {
        // One intent is created per click; each case sets its target class, or leaves it unused
        // when a dialog is shown.
        Intent intent = new Intent();
        switch (v.getId())
        {
            case R.id.account_layout:
                // Login occasion "1" shows the LOGIN_OCCASION dialog and breaks before any
                // navigation. The gated rows in this method and in otherClick repeat this pattern.
                if ("1".equals(MyApplication.getContext().getLoginOccasion()))
                {
                    showDialog(LOGIN_OCCASION);
                    break;
                }
                Logger.d(TAG, "R.id.account_layout");
                intent.setClass(this, IPTVAccountActivity.class);
                // Started for result with request code 0, so onActivityResult sees this screen's
                // result code; the rows opened with startActivity report nothing back.
                startActivityForResult(intent, 0);
                break;
            case R.id.history_layout:
                if ("1".equals(MyApplication.getContext().getLoginOccasion()))
                {
                    showDialog(LOGIN_OCCASION);
                    break;
                }
                Logger.d(TAG, "R.id.history_layout");
                intent.setClass(this, VodHistoryActivity.class);
                startActivityForResult(intent, 0);
                break;
                
            case R.id.lock_layout:
                if ("1".equals(MyApplication.getContext().getLoginOccasion()))
                {
                    showDialog(LOGIN_OCCASION);
                    break;
                }
                Logger.d(TAG, "R.id.lock_layout");
                // The dialog gets mHandler, and its outcome comes back as messages handled by
                // mHandler below.
                ParentControlDialog parent = new ParentControlDialog(this,mHandler);
                parent.parentControl();
                
                break;
            case R.id.subcription_layout:
                if ("1".equals(MyApplication.getContext().getLoginOccasion()))
                {
                    showDialog(LOGIN_OCCASION);
                    break;
                }
                intent.setClass(this, SubscriptionActivity.class);
                startActivity(intent);
                
                break;
            case R.id.error_report_layout:
                Logger.d(TAG, "R.id.error_report_layout");
                intent.setClass(this, ErrorReportActivity.class);
                startActivity(intent);
                break;
            default:
                // otherClick returns false when it showed the login dialog, and the return skips
                // startActivity with an intent that has no target.
                if (!otherClick(v.getId(), intent))
                {
                    return;
                }
                startActivity(intent);
                break;
        }
    }
    
    /**
     * Sets the target class on the caller's intent for the rows onClick does not handle. It
     * returns true when the caller should start the intent.
     */
    private boolean otherClick(int id, Intent intent)
    {
        switch (id)
        {
            case R.id.favorites_layout:
                if ("1".equals(MyApplication.getContext().getLoginOccasion()))
                {
                    showDialog(LOGIN_OCCASION);
                    return false;
                }
                intent.setClass(this, FavouriteChannelActivity.class);
                
                break;
            case R.id.remind_layout:
                if ("1".equals(MyApplication.getContext().getLoginOccasion()))
                {
                    showDialog(LOGIN_OCCASION);
                    return false;
                }
                Logger.d(TAG, "R.id.remind_layout");
                intent.setClass(this, MoreTvRemindActivity.class);
                
                break;
            case R.id.billing_layout:
                if ("1".equals(MyApplication.getContext().getLoginOccasion()))
                {
                    showDialog(LOGIN_OCCASION);
                    return false;
                }
                Logger.d(TAG, "R.id.billing_layout");
                // The billing row opens BillingActivity for non-isHesa users and
                // HesaBillingActivity when isHesa is true.
                if (!isHesa)
                {
                    intent.setClass(this, BillingActivity.class);
                }
                else
                {
                    intent.setClass(this, HesaBillingActivity.class);
                }
                
                break;
            case R.id.help_layout:
                Logger.d(TAG, "R.id.about_layout");
                intent.setClass(this, HelpActivity.class);
                break;
            case R.id.about_layout:
                Logger.d(TAG, "R.id.about_layout");
                intent.setClass(this, AboutActivity.class);
                break;
            default:
                break;
        }
        return true;
    }
    
    @Override
    public void onBackPressed()
    {
        // Back does not finish the screen directly; it shows the exit dialog.
        showDialog(DIALOG_EXIT);
    }
    
    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that builds the
     * activity.
     */
    private Handler mHandler = new Handler()
    {
        
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                // Message 154555 opens LockActivity through the activity's own startActivity.
                case 154555:
                    Intent intentLock = new Intent();
                    intentLock.setClass(MyApplication.getContext(),LockActivity.class);
                    startActivity(intentLock);
                    break;
                case 25454:
                    // Builds the toast as the detail for error "308603", then the code in
                    // parentheses, then the suggested resolution.
                    ErrorCodeStringUtil.ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString("308603");
                    showMessageToast(errString.getErrDetail() + "(308603)." + errString.getErrResolve());
                    break;
                default:
                    break;
            }
            // The superclass handler is called for every message, whether or not a case matched.
            super.handleMessage(msg);
        }
        
    };
    
    @Override
    protected Dialog onCreateDialog(int id)
    {
        // Only the login dialog is built here, passing isHesa so the dialog can follow the user
        // type.
        if (LOGIN_OCCASION == id)
        {
            return DialogUtil.createUserTypeDialog(this, isHesa, "500801");
        }
        return super.onCreateDialog(id);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only this result code is acted on; requestCode is not checked, and any other result
        // leaves the screen open.
        if (resultCode == -30100)
        {// 退出码
            Logger.d(TAG, "activity@ finish");
            finish();
            
        }
    }
    
}

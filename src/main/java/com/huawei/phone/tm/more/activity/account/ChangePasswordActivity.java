/*
 * Lets the signed-in user change their password: three text fields are checked locally, then the
 * change is sent to a login service provider whose results come back as messages to logoutHandler.
 * The user type read in checkUserType chooses the wording of dialogs and the mode passed to the
 * provider. On success the new password goes into the application session, the saved record for
 * the current user is re-inserted, and the screen closes; each known failure code shows a coded
 * error dialog. The wait popup shown before the request is dismissed when any result arrives.
 */
package com.huawei.phone.tm.more.activity.account;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.huawei.ott.tm.facade.entity.account.UserInfo;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.utils.NetUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.uicommon.tm.view.WaitView;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener
{
	private boolean isHesa;
	private EditText accountOldPsdEdt;
	private EditText accountNewPsdEdt;
	private EditText accountRePswEdt;
	private Button accountOkBtn;
	private Button mBackBtn;
	private String mCurrentAccountName;
	private WaitView waitView;
	private MyApplication appCache;
	private String userType;
	
    private LoginServiceProviderR5 logoutProvider;

	
    /**
     * Created during field initialisation, so it is bound to the main thread and may touch views
     * directly; msg.what carries the result code of the provider call.
     */
    @SuppressLint("HandlerLeak")
	private Handler logoutHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Dismissing before the switch means every result, including codes that fall to
            // default, ends the wait popup.
            dismissWaitView();
            switch (msg.what)
            {
            // password updated
            case -120:
                if (isHesa)
                {
                    Toast.makeText(ChangePasswordActivity.this, R.string.change_psw_success_hesa,
                            Toast.LENGTH_LONG).show();
                }
                else
                {
                    Toast.makeText(ChangePasswordActivity.this, R.string.change_psw_success_v2r6,
                            Toast.LENGTH_LONG).show();
                }
                // updateBeforePassWord is set just before the request goes out, so it holds the
                // new password whenever this screen sent a change.
                if(updateBeforePassWord != null){
                	if(updateBeforePassWord != null){
                        UserInfo userInfo = SQLiteUtils.getInstance().queryUserInfoByUserName(getApplicationContext(), mCurrentAccountName);
                        // Only a stored record whose user name matches the session's current user
                        // is re-inserted, with an empty string as its third argument and its
                        // auto-login and remember flags kept; if no record is found, only the
                        // session password is updated.
                        if(userInfo != null && userInfo.getUserName().equals(MyApplication.getContext().getCurrentUserName())){
                        	SQLiteUtils.getInstance().insertUserInfo(ChangePasswordActivity.this, mCurrentAccountName, "", userType, userInfo.isAutoLogin(), userInfo.isMbIsRemenberPassword());
                        }
                        MyApplication.getContext().setCurrentAccountPassword(updateBeforePassWord);
                	}
                }
                finish();
                break;
            case -126:
                clearEditText();
                DialogUtil.createUserTypeDialog(ChangePasswordActivity.this, isHesa, "308717").show();
                break;
            case -123:
            case -122:
                clearEditText();
                DialogUtil.createUserTypeDialog(ChangePasswordActivity.this, isHesa, "308701").show();
                break;
            case -124:
                clearEditText();
                DialogUtil.createUserTypeDialog(ChangePasswordActivity.this, isHesa, "308710").show();
                break;
            case -101:
            	// Unlike the other failure cases, this one rebuilds the flag from the session's
            	// current user type instead of using isHesa, and leaves the fields filled.
            	boolean isHESaUser = false;
            	String sessionUserType = MyApplication.getContext().getUserType();
        		if(sessionUserType != null){
        			isHESaUser =  sessionUserType.equals("Non unifi TV Customer");
        		}
                DialogUtil.createUserTypeDialog(ChangePasswordActivity.this, isHESaUser, "300299").show();
                break;
            case -125:
                clearEditText();
                DialogUtil.createUserTypeDialog(ChangePasswordActivity.this, isHesa, "308711").show();
                break;

            default:
                break;
            }
        }
    };

	
	/**
	 * 新密码
	 */
	private String updateBeforePassWord;

	/**
	 * initView must run before checkUserType, because checkUserType reads appCache, which initView
	 * sets.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_account_changepsw_layout);
		initView();
		checkUserType();
	}

	/**
	 * 初始化控件
	 */
	private void initView()
	{
		appCache = MyApplication.getContext();
		waitView = new WaitView(ChangePasswordActivity.this, true, R.layout.wait_pop, R.style.login_style,R.string.net_not_connected);
		mBackBtn = (Button) findViewById(R.id.back_btn);
		mBackBtn.setOnClickListener(this);
		this.mCurrentAccountName = MyApplication.getContext().getCurrentUserName();
		accountOldPsdEdt = (EditText) this.findViewById(R.id.account_old_psd_edt);
		accountNewPsdEdt = (EditText) this.findViewById(R.id.account_new_psd_edt);
		accountRePswEdt = (EditText) this.findViewById(R.id.account_re_psd_edt);
		accountOkBtn = (Button)this.findViewById(R.id.account_ok_gone_btn);
		accountOkBtn.setOnClickListener(this);
		
		// The provider is created once and bound to logoutHandler, so every reply to a change
		// request lands in that handler.
		if (logoutProvider == null){
			logoutProvider = R5C03ServiceFactory.createLoginServiceProvider(logoutHandler);
		}
	}

	/**
	 * 判断用户终端
	 */
	private void checkUserType()
	{
		// Only this exact string sets isHesa; any other value, null included, leaves it false.
		userType = appCache.getUserType();
		if ("Non unifi TV Customer".equals(userType))
		{
			isHesa = true;
		}
	}

	/**
	 * 修改密码的判断条件及接口回调
	 */
	private void updateAccountPassword()
	{
		// The checks below stop at the first failure, so only one dialog shows. For example, old
		// "abc1" with new "12345" passes every old-password check and then fails the 6–12 length
		// rule, showing "500208".
		String oldPassword = "";
		String newPassword = "";
		String mRePassword = "";
		// A status of -1 stops here before any field is read.
		if(NetUtil.check3GNetWorkStatus(MyApplication.getContext())==-1)
		{
			showMessageToast(R.string.login_checkyournet);
		}
		else
		{
			oldPassword = accountOldPsdEdt.getText().toString();
			newPassword = accountNewPsdEdt.getText().toString();
			mRePassword = accountRePswEdt.getText().toString();
			// Old password: 1–12 characters from digits, letters, '.' and '@'. New password: 6–12
			// characters from the same set, and it must equal the retyped value.
			if (oldPassword.length() == 0)
			{
				DialogUtil.createLocalCheckNODisplarErrDialog(ChangePasswordActivity.this, "500204").show();
			}
			else if (oldPassword.length() > 12)
			{
				DialogUtil.createLocalCheckNODisplarErrDialog(ChangePasswordActivity.this, "500205").show();
			}
			else if (!oldPassword.matches("[0-9a-zA-Z.@]*"))
			{
				DialogUtil.createLocalCheckNODisplarErrDialog(ChangePasswordActivity.this, "500206").show();
			}
			else if (newPassword.length() == 0)
			{
				DialogUtil.createLocalCheckNODisplarErrDialog(ChangePasswordActivity.this, "500207").show();
			}
			else if(newPassword.length() < 6 ||newPassword.length() > 12){
				DialogUtil.createLocalCheckNODisplarErrDialog(ChangePasswordActivity.this, "500208").show();
			}
			else if(!newPassword.matches("[0-9a-zA-Z.@]*"))
			{
				DialogUtil.createLocalCheckNODisplarErrDialog(ChangePasswordActivity.this, "500209").show();
			}
			else if(!newPassword.equals(mRePassword)){
				DialogUtil.createLocalCheckNODisplarErrDialog(ChangePasswordActivity.this, "500210").show();
			}
			else
			{
				waitView.showWaitPop();
				// Stored before the request so that the -120 case can put it into the session.
				updateBeforePassWord = newPassword;
				changePwd(oldPassword, newPassword);
			}
		}
	}

	/**
	 * Mode 3 is sent for HESA users and for others whose profile type is "0"; any other profile
	 * type, such as "1", sends 0.
	 */
	private void changePwd(String oldPassword, String newPassword){
		if (isHesa)
        {
		    logoutProvider.updateProfilePassword(oldPassword, newPassword,3);
        }else{
		    if(MyApplication.getContext().getProfileType().equals("0")){
		    	logoutProvider.updateProfilePassword(oldPassword, newPassword,3);
		    }else{
		    	logoutProvider.updateProfilePassword(oldPassword, newPassword,0);
		    }
		}
	}
	
	@Override
    public boolean isInitImageCache() {
        return false;
    }
	
	@Override
	public void onClick(View v)
	{
		int viewId = v.getId();
		switch (viewId)
		{
		case R.id.back_btn:
			// The keyboard is hidden only when a view has focus, because the window token comes
			// from that focused view.
			if (getCurrentFocus() != null)
			{
				((InputMethodManager) MyApplication
						.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
			}
			finish();
			break;
		case R.id.account_ok_gone_btn:
			updateAccountPassword();
			break;
		default:
			break;
		}
		// Any view other than the OK button dismisses the wait popup; after OK it stays up, since
		// a request may now be pending.
		if (viewId != R.id.account_ok_gone_btn)
		{
			dismissWaitView();
		}
	}
	
    private void dismissWaitView()
    {
    	if (waitView != null && waitView.isShowing())
    	{
    		waitView.dismiss();
    	}
    }
    
    /**
     * Called on each failure code except -101, so the user must retype all three fields.
     */
    private void clearEditText()
    {
		accountOldPsdEdt.setText("");
		accountNewPsdEdt.setText("");
        accountRePswEdt.setText("");
      
    }
}

/*
 * Shows a session-expired notice and ends the session, either when the user taps OK or five
 * seconds after the screen opens. The message text depends on whether the launching intent carries
 * an "epgServiceState" extra and, without it, on the stored user type. Both the timer and the
 * button lead to sessionTimeOut, which clears the native cache and stops three background
 * services. It then resets the config singleton, opens the login screen marked as a timeout, stops
 * the config update task and broadcasts the flush-stack action.
 */
package com.huawei.phone.tm.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.service.HeartBitService;
import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.service.r6.basicservice.UpdateConfigTask;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.service.RemindService;
import com.huawei.phone.tm.login.activity.LoginActivity;
import com.huawei.so.OTTCache;
import com.huawei.uicommon.tm.util.ErrorCodeStringUtil;

/**
 * <Session time out activity>
 * 
 */
public class SessionTimeOutActivity extends BaseActivity
{
    private TextView titleTextView;

    private TextView msgTextView;

    private Button okBtn;

    private Button cancelBtn;
    
    /**
     * Any message on this handler ends the session; only message 0 is ever sent, once, with a
     * delay from onCreate.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg) 
        {
            sessionTimeOut();
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.session);
        
        initView();
        
        // Ends the session automatically after 5000 ms if OK is not tapped first.
        mHandler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public boolean isInitImageCache()
    {
        return false;
    }

    /**
     * Back is swallowed, so the only way off this screen is the logout path.
     */
    @Override
    public void onBackPressed()
    {
        return;
    }

    private void initView()
    {
        titleTextView = (TextView) findViewById(R.id.title);
        msgTextView = (TextView) findViewById(R.id.message);
        okBtn = (Button) findViewById(R.id.positiveButton);
        cancelBtn = (Button) findViewById(R.id.negativeButton);
        // The empty listener makes the root layout clickable, so taps on it are consumed and do
        // nothing.
        findViewById(R.id.session_layout).setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                    }
                });
        titleTextView.setText(R.string.notice);
        ErrorCodeStringUtil.ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString("300101");
        
        // A missing or empty "epgServiceState" extra selects code 300101 with a resolution chosen
        // by user type; any other value selects code 300298 with the resolution from the error
        // table.
        if (TextUtils.isEmpty(getIntent().getStringExtra("epgServiceState")))
        {
            // Only an exact match of the user type string sets this flag; a null user type leaves
            // it false.
            boolean isHesa = false;
            String usertype = MyApplication.getContext().getUserType();
            if(usertype != null){
                isHesa = usertype.equals("Non unifi TV Customer");
            }
            String solve_error = getString(R.string.errorcode_oldtm);
            if(isHesa){
                solve_error = getString(R.string.errorcode_hesa);
            }
            // For an error detail "X", the text reads "X(300101)." followed by the chosen
            // resolution.
            msgTextView.setText(errString.getErrDetail() + "(" + 300101 +")." + solve_error);
        }else{
            errString = ErrorCodeStringUtil.getErrCodeString("300298");
            msgTextView.setText(errString.getErrDetail() + "(" + 300298 + ")." + errString.getErrResolve());
        }
        
        cancelBtn.setVisibility(View.GONE);
        okBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The pending timed message is removed first, so the teardown does not run a
                // second time after the login screen is up.
                mHandler.removeMessages(0);
                sessionTimeOut();
                return;
            }
        });
    }

    /**
     * Cache and services are cleared before the login screen starts; NEW_TASK with CLEAR_TOP and
     * the "is_session_timeout" extra let it open from here as a fresh entry point.
     */
    void sessionTimeOut()
    {
        OTTCache.native_do_clean_cache();
        // stop service
        stopService(new Intent(this, HeartBitService.class));
        stopService(new Intent(this, RemindService.class));
        stopService(new Intent(this,NtpTimeService.class));
        // get to login page
        ConfigDataUtil.clearGetInstance();
        MyApplication.toolbarId = -1;
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("is_session_timeout", true);
        this.startActivity(intent);
        // stop config update task
        UpdateConfigTask.getInstance().stop();
        
        // flush stack
        MyApplication.getContext().sendBroadcast(new Intent("com.huawei.tm.flushstack"));
    }
}

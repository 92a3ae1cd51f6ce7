/*
 * Lets the user pick the reminder lead time for programs and saves it to the current profile.
 * onCreate builds the option values, either from the comma-separated remind-ahead setting in the
 * config or from a built-in default array, and then calls initView. initView wires up the views,
 * and handleListView finds the profile of type "0" in the local database and preselects its stored
 * lead time. Pressing OK sends a modify request through the provider, which reports back through
 * mHandler. The handler then persists the profile, returns the value as "remind_time" and closes
 * the screen.
 */
package com.huawei.phone.tm.more.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.facade.entity.account.ProfileInfo;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.MoreServiceProviderR5;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.more.adapter.TvRemindTimeAdapter;
import com.huawei.uicommon.tm.util.BitmapUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;

/**
 * 节目提醒提前时间选择界面
 */
public class TvRemindSettingActivity extends BaseActivity implements View.OnClickListener
{
    private WaitView mWaitView;
    
    /**
     * Starts as the lead time stored in the profile; on OK it becomes the chosen option and is
     * what the handler returns to the caller.
     */
    int remindTime = 0;
    
    /**
     * Option values shown by the adapter; an adapter position is used directly as an index into
     * this array.
     */
    private int[] mDateList;
    
    /**
     * Set in handleListView to the last profile of type "0" from the database; the OK path and the
     * handler both use it.
     */
    private ProfileInfo currentShowProfile;
    
    /**
     * Receives the provider's response, so any message first dismisses the wait popup.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            
            mWaitView.dismiss();
            
            switch (msg.what)
            {
                // The profile object was already changed before the request was sent, so the same
                // object is written to the database and the new value is handed back.
                case 0:
                    // 更新数据库
                    SQLiteUtils.getInstance().updateProfile(getApplication(), currentShowProfile);
                    // 返回结果
                    Intent intent = new Intent();
                    intent.putExtra("remind_time", remindTime);
                    setResult(Activity.RESULT_OK, intent);
                    finishActivity();
                    break;
                
                default:
                    break;
            }
        }
    };
    
    private ListView timeChooseListView;
    
    private TvRemindTimeAdapter tvRemindTimeAdapter;
    
    private Button okButton;
    
    private Button cancleButton;
    
    private RelativeLayout timeChooseRelativeLayout;

    private RelativeLayout choosedTimeRelativeLayout;
    
    private MoreServiceProviderR5 moreProvider;
    
    @Override
    public boolean isInitImageCache()
    {
        return true;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tv_remind_setting);
        // Default options, used when the config or its remind-ahead setting is absent.
        mDateList = new int[]{0, 1, 2, 5, 10};
        Config config = ConfigDataUtil.getInstance().getConfig();
        if(null != config && null != config.getUISetting() && null != config.getUISetting().getRemindAheadTime())
        {
            // A setting such as "0,5,15" yields the options {0, 5, 15}.
            String[] mList = config.getUISetting().getRemindAheadTime().split(",");
            if(mList.length > 0)
            {
                mDateList = new int[mList.length];
                for(int i = 0 ; i < mList.length ; i ++)
                {
                    try
                    {
                        mDateList[i] = Integer.parseInt(mList[i]);
                    }
                    catch(Exception e)
                    {
                        // Any entry that can't be parsed throws away the partly filled array and
                        // restores the defaults, so "0,x,5" gives {0, 1, 2, 5, 10}.
                        mDateList = new int[]{0, 1, 2, 5, 10};
                        break;
                    }
                }
            }
        }
        initView();
    }
    
    /**
     * 初始化界面
     */
    protected void initView()
    {
        
        mWaitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style, R.string.net_not_connected);

        // The adapter is built here because mDateList is already final after onCreate's parsing.
        tvRemindTimeAdapter = new TvRemindTimeAdapter(this, mDateList);

        okButton = (Button)findViewById(R.id.OKButton);

        okButton.setOnClickListener(this);
        
        cancleButton = (Button)findViewById(R.id.cancleButton);
        
        cancleButton.setOnClickListener(this);
        
        timeChooseRelativeLayout = (RelativeLayout)findViewById(R.id.chooseTimeRelativeLayout);
        
        timeChooseRelativeLayout.setOnClickListener(this);
        
        timeChooseListView = (ListView)findViewById(R.id.chooseTimeListView);
        
        handleListView(timeChooseListView);
        
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.remind_pop_bg);
        
        // Rounds the popup background corners with a 10-pixel radius before it is set on the
        // layout.
        bitmap = BitmapUtil.toRoundCorner(bitmap, 10.0F);
        
        choosedTimeRelativeLayout = (RelativeLayout)findViewById(R.id.choosedTimeRelativeLayout);
        
        choosedTimeRelativeLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }
    
    private void handleListView(ListView timeChooseListView)
    {
        
        timeChooseListView.setAdapter(tvRemindTimeAdapter);
        
        ArrayList<ProfileInfo> mProfileInfoList =
            SQLiteUtils.getInstance().queryProfileInforByUserName(this,
                MyApplication.getContext().getCurrentUserName());
        // Keeps the last profile whose type is "0". Its lead-time string is parsed directly, so a
        // non-numeric value throws here.
        for (int i = 0; i < mProfileInfoList.size(); i++)
        {
            ProfileInfo info = mProfileInfoList.get(i);
            if (info != null)
            {
                if ("0".equals(info.getmStrProfiletype()))
                {
                    currentShowProfile = info;
                    remindTime = Integer.parseInt(info.getmStrLeadTimeForSendReminder());
                }
            }
        }

        // Preselects the option that equals the stored lead time; if none matches, the adapter
        // keeps its own initial selection.
        for (int i = 0; i < mDateList.length; i++)
        {
            if (remindTime == mDateList[i])
            {
                tvRemindTimeAdapter.setSelectPos(i);
                if (i >= 2)
                {
                    // Scrolls so the row before the selection sits at the top, keeping the
                    // selection visible, e.g. index 3 scrolls to row 2.
                    timeChooseListView.setSelection(i - 1);
                }
                tvRemindTimeAdapter.notifyDataSetChanged();
                break;
            }
        }
        
        timeChooseListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // A tap only moves the highlight; nothing is saved until OK is pressed.
                tvRemindTimeAdapter.setSelectPos(position);
                tvRemindTimeAdapter.notifyDataSetChanged();
            }
        });
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.OKButton:
                int i = tvRemindTimeAdapter.getSelectPos();
                remindTime = mDateList[i];
                if (moreProvider == null)
                {
                    // Created lazily and only once, bound to mHandler so the modify result arrives
                    // in handleMessage.
                    moreProvider = R5C03ServiceFactory.createMoreServiceProvider(mHandler);
                }
                mWaitView.showWaitPop();
                // Updates the in-memory profile before the request, so the handler can store it as
                // is.
                currentShowProfile.setmStrLeadTimeForSendReminder(String.valueOf(remindTime));
                moreProvider.modifyProfileItem(currentShowProfile, 2);
                break;
            
            case R.id.cancleButton:
                // 返回
                finishActivity();
                break;
            default:
                break;
        }
    }
    
    /**
     * 关闭当前Activity
     */
    private void finishActivity()
    {
        finish();
    }
}

/*
 * Base for the phone screens. onCreate takes the shared ImageFetcher unless isInitImageCache
 * returns false, and it registers the flush-stack receiver that onDestroy unregisters, so every
 * live instance finishes when that broadcast arrives. A static list shared by all instances
 * collects the screens passed to addActivity, so removeAllDialog can finish them together. The
 * buy-flow callback methods are empty here for subclasses to override. onCreateDialog builds the
 * exit dialog for id 1 and hands every other id to the superclass.
 */
package com.huawei.phone.tm.common.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.vod.model.BuyListCallBack;
import com.huawei.uicommon.tm.activity.HomeBaseActivity;
import com.huawei.uicommon.tm.service.EpisodeSitListener;
import com.huawei.uicommon.tm.service.PriceCallBack;
import com.huawei.uicommon.tm.util.ImageCacheUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the phone screens: the shared image fetcher, toasts, the callbacks of the buy flow, the
 * exit dialog (id 1), and the stack of buy-flow screens that removeAllDialog closes. Every screen
 * closes on the "com.huawei.tm.flushstack" broadcast (session timeout, relogin).
 */
public class BaseActivity extends com.huawei.uicommon.tm.activity.BaseActivity implements BuyListCallBack,
        PriceCallBack, EpisodeSitListener
{
    protected final String TAG = getClass().getSimpleName();

    /**
     * Static, so it outlives any single screen and holds each added activity until removeActivity
     * or removeAllDialog drops it.
     */
    private static final List<Activity> DIALOG_ACTIVITIES = new ArrayList<Activity>();

    private ImageFetcher mImageFetcher;

    private BroadcastReceiver flushStackReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (isInitImageCache())
        {
            // Stays null when isInitImageCache returns false, and getmImageFetcher then returns
            // null.
            mImageFetcher = ImageCacheUtil.getImageFetcher(this);
        }
        registerReceiver(flushStackReceiver, new IntentFilter("com.huawei.tm.flushstack"));
    }

    @Override
    protected void onDestroy()
    {
        // Pairs with the registerReceiver in onCreate. Unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(flushStackReceiver);
        super.onDestroy();
    }

    /** Whether this screen gets the shared image fetcher. */
    public boolean isInitImageCache()
    {
        return true;
    }

    public ImageFetcher getmImageFetcher()
    {
        return mImageFetcher;
    }

    public void showMessageToast(int resId)
    {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showMessageToast(String msg)
    {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void addActivity(Activity activity)
    {
        DIALOG_ACTIVITIES.add(activity);
    }

    public void removeActivity(Activity activity)
    {
        DIALOG_ACTIVITIES.remove(activity);
    }

    /** Closes every screen added with addActivity. */
    public void removeAllDialog()
    {
        // Walks a copy, so any change to the shared list during the loop cannot break the
        // iteration. The clear afterwards empties the shared list in one step.
        for (Activity activity : new ArrayList<Activity>(DIALOG_ACTIVITIES))
        {
            activity.finish();
        }
        DIALOG_ACTIVITIES.clear();
    }

    @Override
    public void authorationSuccess()
    {
    }

    @Override
    public void handleListener()
    {
    }

    @Override
    public void episodeSitListener(Vod currentVod, String epsSit)
    {
    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        if (id == 1)
        {
            // The last Handler finishes this screen on any message it receives from the exit
            // dialog.
            return HomeBaseActivity.exitDialog(this, R5C03ServiceFactory.createLoginServiceProvider(new Handler()),
                    false, R.string.login_dlogexittips, R.string.quit_prompt_message, R.string.ok, R.string.cancel,
                    new Handler()
                    {
                        @Override
                        public void handleMessage(Message msg)
                        {
                            finish();
                        }
                    });
        }
        return super.onCreateDialog(id);
    }
}

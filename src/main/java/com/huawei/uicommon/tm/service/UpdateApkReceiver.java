/*
 * Handles app-update broadcasts. Each broadcast first loads the UI settings from the shared
 * config. An intent that carries a "BroadcastType" extra has its extras handed to the login
 * activity as an Iupdate. Then, for any intent whose action is DownloadManager's
 * download-complete, it posts a notification that opens BaseActivity with the stored file URL
 * under "storeFile". Both steps can run for the same intent.
 */
package com.huawei.uicommon.tm.service;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.config.UISetting;
import com.huawei.ott.tm.facade.entity.account.ProfileInfo;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Iupdate;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.uicommon.tm.R;
import com.huawei.uicommon.tm.activity.BaseActivity;

/**
 * Receive update apk message
 */
public class UpdateApkReceiver extends BroadcastReceiver
{
    /** update operation */
    public static Dialog updateDialog;

    private String googleplayurl = null;

    /**
     * Filled on each download-complete broadcast, not at construction.
     */
    NotificationManager notificationManager;

    private LoginServiceProviderR5 loginProvider;

    protected ProfileInfo currentProfile;

    UISetting settings;

    protected Config mConfig;

    /**
     * Kept from onReceive so that downSuccess can reach preferences and system services.
     */
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        mContext = context;

        // Read again on every broadcast, so settings changed since the last one are picked up.
        mConfig = ConfigDataUtil.getInstance().getConfig();

        settings = mConfig.getUISetting();

        if (intent!=null&&intent.hasExtra("BroadcastType"))
        {
            Bundle bundle = intent.getExtras();
            
            // The object returned by getLoginactivity is cast to Iupdate, so it must implement
            // that interface or a ClassCastException is thrown.
            Iupdate iupdate = (Iupdate) MyApplication.getContext().getLoginactivity();
            iupdate.doing(bundle);
            

        }
        // Runs after the bundle handling, whether or not the "BroadcastType" extra was present.
        downSuccess(context, intent);
    }

    private void setStyle()
    {
        if ("AndroidPad".equals(MyApplication.getType()))
        {
            updateDialog.setContentView(R.layout.dialog_update_pad);
        }
        else
        {
            updateDialog.setContentView(R.layout.dialog_update_phone);
        }
    }

    private void setApplication(String fileName)
    {
        if (fileName != null)
        {
            MyApplication.setFileName(fileName);
        }
    }

    private void isViable(Button btnCancel, int forceUpdate)
    {
        if (forceUpdate == 1)
        {
            btnCancel.setVisibility(View.GONE);
        }
        else
        {
            btnCancel.setVisibility(View.VISIBLE);
        }
    }

    private void dimiss()
    {
        if (updateDialog != null)
        {
            updateDialog.dismiss();
        }
    }

    private void downSuccess(Context context, Intent intent)
    {
        if (intent != null)
        {
            // The intent must have an action here, because getAction is dereferenced directly.
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            {
                // The URL is read from the private "apk" preferences; when no "url" is saved, the
                // extra passed on is an empty string.
                SharedPreferences sharedPreferencesshow = mContext.getSharedPreferences("apk", Context.MODE_PRIVATE);
                String url = sharedPreferencesshow.getString("url", "");
                notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                // Built with the old constructor (icon, ticker text, time), and the title and
                // content are never set.
                Notification notifation =
                    new Notification(R.drawable.default_homecarriericon, mContext
                        .getString(R.string.success_download), System.currentTimeMillis());
                Intent baseIntent = new Intent();
                baseIntent.setClass(context, BaseActivity.class);
                baseIntent.putExtra("storeFile", url);
                baseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // An immutable PendingIntent launches BaseActivity in a new task, because a
                // receiver has no activity task of its own.
                notifation.contentIntent =
                    PendingIntent.getActivity(mContext, 0, baseIntent, PendingIntent.FLAG_IMMUTABLE);
                // Auto-cancel removes the notification once it is tapped.
                notifation.flags = Notification.FLAG_AUTO_CANCEL;
                // The fixed id 0 means a later completed download replaces the earlier
                // notification instead of adding another.
                notificationManager.notify(0, notifation);
            }
        }
    }

    private void install(Context context, String url)
    {
        Intent baseIntent = new Intent();
        baseIntent.setClass(context, BaseActivity.class);
        baseIntent.putExtra("storeFile", url);
        baseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(baseIntent);
    }

    private String getDownloadApkUrl()
    {
        String downloadApkUrl = null;
        String upgradedomain = MyApplication.getUpgradeRedirectUrl();
        if (upgradedomain != null)
        {
            String type = MyApplication.getType();
            String fileName = MyApplication.getFileName();
            Logger.i("APK file url = " + MyApplication.getFileName());
            downloadApkUrl = upgradedomain + "?TYPE=" + type + "&FILENAME=" + fileName;
        }
        return downloadApkUrl;
    }

    private void startGooglePlayUpdate(Context mContext)
    {
        updateDialog.dismiss();
        updateDialog = null;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(googleplayurl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
        mContext.startActivity(intent);
    }
}

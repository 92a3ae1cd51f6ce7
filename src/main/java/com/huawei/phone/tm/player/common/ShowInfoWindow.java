/*
 * Wraps a PlayerTabInfo panel, built on the application context and the given view, that shows
 * details of a channel and program or of a VOD. Each constructor creates the panel, then either
 * initializes its view or fills it with the given content, and finally reads the display metrics
 * from the activity's window manager. initChannelAndPlaybill refills an existing panel and
 * replaces its loading view with the content area.
 */
package com.huawei.phone.tm.player.common;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.PopupWindow;

import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.phone.tm.player.view.PlayerTabInfo;

public class ShowInfoWindow
{

    Activity instance = null;
    View mView;
    private DisplayMetrics dm;
    public PlayerTabInfo infoView = null;
    PopupWindow window = null;

    public ShowInfoWindow(Activity instance, View mView)
    {
        this.instance = instance;
        this.mView = mView;
        infoView = new PlayerTabInfo(instance.getApplicationContext(), mView);
        infoView.initView();
        initScreenMetrics();

    }

    /**
     * Giving the channel and playbill here fills the panel at once; the playbill-only constructor
     * passes a null channel instead.
     */
    public ShowInfoWindow(Activity instance, Channel channel, PlayBill playbill, View mView)
    {
        this.instance = instance;
        this.mView = mView;
        infoView = new PlayerTabInfo(instance.getApplicationContext(), mView);
        infoView.setData(channel, playbill);
        initScreenMetrics();

    }

    public ShowInfoWindow(Activity instance,PlayBill playbill, View mView)
    {
        this.instance = instance;
        this.mView = mView;
        infoView = new PlayerTabInfo(instance.getApplicationContext(), mView);
        infoView.setData(null, playbill);
        initScreenMetrics();
    }
    
    public ShowInfoWindow(Activity instance,Vod vod, View mView)
    {
        this.instance = instance;
        this.mView = mView;
        infoView = new PlayerTabInfo(instance.getApplicationContext(), mView);
        infoView.setData(vod);
        initScreenMetrics();
    }
    
    public void initChannelAndPlaybill(Channel channel,PlayBill playbill)
    {
        infoView.setData(channel, playbill);
        // The data is set before the loading view is hidden and the content area is shown.
        infoView.infoLoading.setVisibility(View.GONE);
        infoView.infoRelative.setVisibility(View.VISIBLE);
    }
    
    
    private void initScreenMetrics()
    {
        // Needs an Activity, because the metrics come from its window manager's default display.
        dm = new DisplayMetrics();
        instance.getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

}

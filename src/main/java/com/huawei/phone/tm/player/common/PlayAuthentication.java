/*
 * Starts a purchase authorization for one item, which can be a VOD, a VOD episode in a series, a
 * channel or a program, and passes the outcome to the caller's handler. Each constructor stores
 * the item, the activity and the caller's handler, builds a BuyListUtil that reports to this
 * class's own handler, and fixes the type that execute() switches on. execute() sends one request.
 * The reply arrives later as a message on the internal handler, which shows a toast or forwards
 * -998, -997 or -996 to the caller.
 */
package com.huawei.phone.tm.player.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.vod.model.BuyListUtil;

public class PlayAuthentication
{
    /**
     * Type tags. type starts at 0, but each constructor replaces it with one of these.
     */
    final static int VOD_ENTITY = -500;
    final static int CHANNEL_ENTITY = -499;
    final static int TVOD_ENTITY = -498;

    Activity instance = null;
    Handler buyHandle = null;
    BuyListUtil buyListUtil = null;
    
    
    Vod vod = null;
    boolean isSeries = false;
    /**
     * Set only by the series constructor; seriesAuthentication() sends them along with the
     * episode's own id and end time.
     */
    String vodFatherId = null;
    String vodFatherEndtime = null;
    
    
    Channel channel = null;
    PlayBill tvodPlaybill = null;

    int type = 0;

    public PlayAuthentication(Vod video, Activity instance, Handler handle)
    {
        this.vod = video;
        this.instance = instance;
        this.buyHandle = handle;
        getBuyServiceInstance();
        type = VOD_ENTITY;
        isSeries = false;
    }
    
    public PlayAuthentication(Vod video, Activity instance, Handler handle, String father_id, String father_endTime)
    {
        this.vod = video;
        this.instance = instance;
        this.buyHandle = handle;
        getBuyServiceInstance();
        type = VOD_ENTITY;
        this.vodFatherId = father_id;
        this.vodFatherEndtime = father_endTime;
        isSeries = true;
    }
    
    public PlayAuthentication(Channel channel, Activity instance, Handler handle)
    {
        this.channel = channel;
        this.instance = instance;
        this.buyHandle = handle;
        getBuyServiceInstance();
        type = CHANNEL_ENTITY;
    }
    
    public PlayAuthentication(PlayBill tvod, Activity instance, Handler handle)
    {
        this.tvodPlaybill = tvod;
        this.instance = instance;
        this.buyHandle = handle;
        getBuyServiceInstance();
        type = TVOD_ENTITY;
    }
    
    /**
     * Creates the helper that performs the authorization requests and reports
     * the results to this class's handler.
     */
    void getBuyServiceInstance()
    {
        // Instance field initializers, including the one for handle, run before any constructor
        // body, so handle is already built when a constructor calls this.
        buyListUtil = new BuyListUtil(instance, handle);
    }

    /**
     * Runs the authorization that matches the content type; a VOD that
     * belongs to a series uses the series authorization.
     */
    public void execute()
    {
        switch (type)
        {
        case VOD_ENTITY:
            if(isSeries)
            {
                seriesAuthentication();
            }
            else
            {
                vodAuthentication();
            }
            break;
        case CHANNEL_ENTITY:
            channelAuthentication();
            break;
        case TVOD_ENTITY:
            tvodAuthentication();
            break;
        default:
            break;
        }
    }

    void vodAuthentication()
    {
        // Sends the VOD id, end time and name with the fixed arguments "VIDEO_VOD", 1 and 1; the
        // result comes back through handle.
        buyListUtil.authorization(vod.getmStrId(),
                "VIDEO_VOD", 1,
                1,vod.getmStrEndtime(),vod.getmStrName());
    }
    
    void seriesAuthentication()
    {
        // Same request as vodAuthentication(), with the parent id inserted after the fixed
        // arguments and the parent end time placed after the episode's end time.
        buyListUtil.authorization(vod.getmStrId(),
                "VIDEO_VOD", 1,
                1,vodFatherId,vod.getmStrEndtime(),vodFatherEndtime,vod.getmStrName());
    }

    void channelAuthentication()
    {
        // Channels send the fixed string "PURCHASE_IS_FROM_TV" where a VOD sends its end time, and
        // use 2 and 2 as the numeric arguments.
        buyListUtil.authorization(channel.getmStrId(),
                "VIDEO_CHANNEL", 2,
                2,"PURCHASE_IS_FROM_TV",channel.getStrName());
    }

    /**
     * Built like channelAuthentication(), with the same content type and fixed string, but it
     * sends 5 and 4 and the playbill's id and name.
     */
    void tvodAuthentication()
    {
        // something different with vod
        buyListUtil.authorization(tvodPlaybill.getmStrId(),
                "VIDEO_CHANNEL", 5,
                4,"PURCHASE_IS_FROM_TV",tvodPlaybill.getStrName());
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so a
     * PlayAuthentication must be created on a thread with a Looper, such as the UI thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handle = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
            // Only a toast is shown for 1999; nothing is sent to buyHandle, so the caller gets no
            // reply in this case.
            case 1999:
                Toast.makeText(instance, instance.getResources().getString(R.string.product_not_exist),
                        Toast.LENGTH_LONG).show();
                break;
            case 1997:
                authenticationSuccess();
                break;
                
            case 1998:
            case 2000:
                authenticationFail();
                break;
            case 2001:
                authenticationFailContent();
                break;
            default:
                break;
            }
        }

    };

    /**
     * Internal codes map to the caller's codes: 1997 becomes -998, 1998 and 2000 become -997, and
     * 2001 becomes -996.
     */
    private void authenticationSuccess()
    {
        buyHandle.sendEmptyMessage(-998);
    }

    private void authenticationFail()
    {
        buyHandle.sendEmptyMessage(-997);
    }

    private void authenticationFailContent()
    {
        buyHandle.sendEmptyMessage(-996);
    }
    
    static String PLAY_TYPE_VOD = "1";
    static String PLAY_TYPE_CHANNEL = "2";
    static String PLAY_TYPE_TVOD = "4";
    static String CONTENT_TYPE_VOD = "0";
    static String CONTENT_TYPE_CHANNEL = "3";
    static String CONTENT_TYPE_TVOD = "300";
    static String BUSINESS_TYPE_VOD = "1";
    static String BUSINESS_TYPE_CHANNEL = "2";
    static String BUSINESS_TYPE_PLTV = "4";
    static String BUSINESS_TYPE_TVOD = "5";
    static String AUTHENTICATION_SUCESS = "0";
    
}

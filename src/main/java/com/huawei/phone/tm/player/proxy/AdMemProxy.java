/*
 * Fetches a list of ad VOD items, keeps at most five, then on request picks one at random and asks
 * for its play URL. Both requests go through the VOD service provider created in requestAd, and
 * replies arrive asynchronously on the handle Handler, which routes them to the methods below.
 * Observers learn the outcome through MemProxyEvents: ad-list-ready or no-ad after the list reply,
 * and READY_FOR_PLAY once getUrl has a value. requestAd has to run first, since it creates the
 * provider and its reply fills adList.
 */
package com.huawei.phone.tm.player.proxy;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.phone.tm.player.constants.EnumMemProxyEventId;
import com.huawei.phone.tm.player.event.MemProxyEvent;

import java.util.ArrayList;
import java.util.Random;

public class AdMemProxy extends BaseMemProxy
{
    ArrayList<Vod> adList = null;
    Vod vod;
    String adUrl;
    
    public void requestAd()
    {
    	mVodServiceProvider = R5C03ServiceFactory.createVodServiceProvider(handle);
        mVodServiceProvider.getVodListByType("VODAD", 5, 0);
    }
    
    public void requestAdPlayUrl()
    {
    	Random r =new Random();
    	// Uniform pick over the stored list; with three ads the index is 0, 1 or 2.
    	int index = r.nextInt(adList.size());  
        vod = adList.get(index);
        // Only the chosen ad's first media file is played; an ad with no media files sends no
        // request, so no ready event follows.
        if (null != vod && null != vod.getmArrMediafiles() && vod.getmArrMediafiles().size() > 0)
			mVodServiceProvider.play("1",vod.getmStrId(), vod
					.getmArrMediafiles().get(0).getmStrId());
    }
    
    private Handler handle = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            int what = msg.what;
            // Codes not listed here are dropped without any event.
            switch (what)
            {
                case 102:
                    handleAdVodListRequset(msg);
                    break;

                case 4:
                    handleVodPlayRequset(msg);
                    break;
                case -101:
                    handleRequestTimeOut();
                    break;
                case -102:
                    handleNoConnectionRequest();
                    break;
                default:
                    break;
            }
        }
    };
    
    private void handleAdVodListRequset(Message msg)
    {
        // Rebuilt on every list reply, so an earlier batch is discarded rather than merged.
        adList = new ArrayList<Vod>();
        if (((ArrayList<Vod>) msg.obj).size() > 0)
        {
            
            for(int i = 0;i < ((ArrayList<Vod>) msg.obj).size();i++)
            {
                // Caps the stored list at five; a reply of eight items keeps indexes 0 to 4.
                if(i < 5)
                {
                    adList.add(((ArrayList<Vod>) msg.obj).get(i));
                }
            }
            sendAdListReadyEvent();
            
        }
        else
        {
            // 上报没有请求到广告
            sendNoAdEvent();
        }
    }
    
    private void handleVodPlayRequset(Message msg)
    {
        // The reply's obj is taken as the play URL string that getUrl returns afterwards.
        adUrl=(String) msg.obj;
        sendReadyEvent();
    }
    
    private void sendNoAdEvent()
    {
        MemProxyEvent event = new MemProxyEvent();
        event.setId(EnumMemProxyEventId.NO_AD_EVENT);
        sendEvent(event);
    }
    
    private void sendAdListReadyEvent()
    {
        MemProxyEvent event = new MemProxyEvent();
        event.setId(EnumMemProxyEventId.READY_FOR_AD_LIST_EVENT);
        sendEvent(event);
    }
    
    public String getUrl()
    {
        return adUrl;
    }
}

/*
 * Common base for the proxies that fetch playback data and report on it. Subclasses fill the
 * service-provider, channel and media-type fields, implement the empty request methods, and call
 * the send helpers, which mark the observable changed and notify observers with a MemProxyEvent.
 * It also collects bitmaps handed to it so they can be recycled together.
 */
package com.huawei.phone.tm.player.proxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.VodServiceProviderR5;
import com.huawei.phone.tm.player.constants.EnumMediaType;
import com.huawei.phone.tm.player.constants.EnumMemProxyEventId;
import com.huawei.phone.tm.player.constants.EnumObservableId;
import com.huawei.phone.tm.player.event.MemProxyEvent;
import com.huawei.phone.tm.player.observer.OttObservable;

import java.util.ArrayList;
import java.util.Iterator;

public class BaseMemProxy extends OttObservable
{
    public VodServiceProviderR5 mVodServiceProvider;
    public TvServiceProviderR5 mTvServiceProvider;
    public String channelId;
    boolean balreadyPlay = false;
    public MemProxyEvent event;
    public EnumMediaType mediatype;
    
    /**
     * Only reachable through its getter and setter; nothing else in this class reads it.
     */
    private Handler baseHandler;
    
    protected ArrayList<Bitmap> bitmapList = new ArrayList<Bitmap>();
    
    public Handler getBaseHandler()
    {
        return baseHandler;
    }
    
    public void setBaseHandler(Handler baseHandler)
    {
        this.baseHandler = baseHandler;
    }
    
    public void addBitmap(Bitmap img)
	{
		bitmapList.add(img);
	}
	
	/**
	 * Recycles each non-null bitmap, then empties the list so a later call does not recycle the
	 * same images again.
	 */
	public synchronized void releaseImg()
	{
		Iterator<Bitmap> iterator = bitmapList.iterator();
		while(iterator.hasNext())
		{
			Bitmap img = iterator.next();
			if(null != img)
			{
				img.recycle();
			}
		}
		bitmapList.clear();
	}
    
    /**
     * Returns its own id so observers can tell these notifications apart from player-proxy ones.
     */
    public EnumObservableId getObservableId()
    {
        return EnumObservableId.MEM_PROXY_OBSERVABLEID;
    }
    
    /**
     * 获取直播的播放地址和节目单
     */
    public void requestTvInfo(Bundle bundle)
    {
        
    }

	public void requestTvodInfo(Bundle bundle) {
	}

    /**
     * 获取VOD的播放地址
     */
    public void requestVodInfo(Bundle bundle)
    {
        
    }
    
    public void requestRelated(String vodID)
    {
        
    }
    
    public void handleRequestTimeOut()
    {
        sendEvent(EnumMemProxyEventId.CONNECTION_TIME_OUT);
    }
    
    public void handleNoConnectionRequest()
    {
        // A no-connection reply reaches observers as the same CONNECTION_TIME_OUT event as a
        // timeout.
        sendEvent(EnumMemProxyEventId.CONNECTION_TIME_OUT);
    }
    
    public void requestHandlerCurrentBill()
    {
    	
    }
    
    /**
     * The event carries whatever mediatype a subclass set beforehand; if none was set, its media
     * type is null.
     */
    public void sendReadyEvent()
    {
        event = new MemProxyEvent();
        event.setMediaType(mediatype);
        event.setId(EnumMemProxyEventId.READY_FOR_PLAY);
        sendEvent(event);
    }
    
    public void sendRePlayEvent()
    {
        event = new MemProxyEvent();
        event.setMediaType(mediatype);
        event.setId(EnumMemProxyEventId.REPLAY_EVENT);
        sendEvent(event);
    }
    
	public void sendInvalidRunback()
	{
		sendEvent(EnumMemProxyEventId.MEM_INVALID_RUNBACK_EVENT);
	}
    
    /**
     * setChanged has to come first, because java.util.Observable skips notification while its
     * changed flag is clear; the new event also replaces the shared event field.
     */
    public void sendEvent(EnumMemProxyEventId id)
    {
        event= new MemProxyEvent();
        event.setId(id);
        setChanged();
        notifyObservers(event);
    }
    
    /**
     * Unlike the id overload, this leaves the event field untouched.
     */
    public void sendEvent(MemProxyEvent event)
    {
        setChanged();
        notifyObservers(event);
    }
    
    /**
     * Both voice methods rely on mTvServiceProvider and channelId having been set by a subclass
     * beforehand.
     */
    public String getChannelVoice(Context context)
    {
        // 获取频道音量
        return mTvServiceProvider.getChannelVoiceByChannelID(context, channelId);
    }
    
    public void updateChannelVoice(Context context, String voice)
    {
        // 更新频道音量
        mTvServiceProvider.updateVoiceByChannelID(context, voice, channelId);
    }

}

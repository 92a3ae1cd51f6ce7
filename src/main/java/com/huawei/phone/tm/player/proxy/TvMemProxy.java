/*
 * Loads a TV channel for the player and keeps its current programme, channel list and drawer rows
 * up to date by issuing service requests and handling their replies on Android handlers.
 * requestTvInfo asks for the channel and lock lists, which arrive on handle. The channel-list
 * reply rebuilds the drawer rows and requests channel detail. The detail reply sets the current
 * channel and media type, requests its play bill, then signals readiness either to the base class
 * or to a caller-supplied handler. Separate handlers serve info-panel play bill lookups for a seek
 * position, and play-record methods report viewing actions to the service.
 */
package com.huawei.phone.tm.player.proxy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.vod.ContentDetailModel;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.player.activity.TvPlayerActivity;
import com.huawei.phone.tm.player.constants.EnumMediaType;
import com.huawei.phone.tm.tv.model.DrawerTvChannelInfo;
import com.huawei.uicommon.tm.service.TVUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Most state is written from handler callbacks, so getters return whatever the last processed
 * reply left behind, and may return null before the first replies arrive.
 */
public class TvMemProxy extends BaseMemProxy
{
    
    /**
     * Current channel: first picked from channelList by id, then replaced by the first entry of
     * the channel-detail reply (message 61).
     */
    private Channel channel;
    
    private ArrayList<Channel> channelList;
    
    private String channelName;
    
    /**
     * Filled only by the lock-list reply (message -196); null until then.
     */
    private ArrayList<Content> lockList;
    
    /**
     * Name of the programme now playing; reset to "" when a new channel detail arrives or when no
     * play bill is found.
     */
    private String mediaName;
    
    /**
     * One row per channel in channelList, rebuilt by getCurrentMiniChannelList and updated in
     * place as play bill replies arrive.
     */
    private List<DrawerTvChannelInfo> channelDrawerList = new ArrayList<DrawerTvChannelInfo>();
    
    /**
     * Compared with each play bill's channel id, so only the bill for this channel updates channel
     * and mediaName.
     */
    private String mChannelId;
    
    private TvPlayerActivity mTvPlayerActivity;
    
    /**
     * Self-posted message id for paged play bill requests; it differs from every reply code in
     * handle's switch (11, 16, 61, -101, -102, -196).
     */
    private static final int CHANNEL_PAGE_GET_PLAY_BILL = 10087;
    
    private static final int CHANNEL_MAX_PLAY_BILL_SIZE = 100;
    
    private static final int CHANNEL_MAX_SIZZ = 100;
    
    @Override
    public void requestTvInfo(Bundle bundle)
    {
        // Always rebinds the provider to handle, so every reply of this load sequence goes through
        // handle's switch.
        mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(handle);
        // mChannelId must be set here because handlePlaybillRequest calls equals on it.
        mChannelId = bundle.getString("Tv_Live_Channel");
        requestTvInfo(mChannelId, false);
    }
    
    /**
     * A null id ends the load at once with sendInvalidRunback. Otherwise, in version 0, it asks
     * for both the channel list and the lock list; the channel-list reply (message 11) drives the
     * rest of the sequence. bReplay makes the later play bill reply end with sendRePlayEvent.
     */
    public void requestTvInfo(String Id, boolean bReplay)
    {
        if (mTvServiceProvider == null)
        {
            mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(handle);
            
        }
        channelId = Id;
        if (channelId == null)
        {
            sendInvalidRunback();
        }
        else
        {
            if (ConfigDataUtil.getInstance().getVersion() == 0)
            {
                mTvServiceProvider.getALLChanList();
                
                mTvServiceProvider.getLock();
            }
            
            balreadyPlay = bReplay;
        }
        
    }
    
    /**
     * Asks for the play bill at the current NTP time (type 0) for channelId. It does nothing
     * unless a channel is set and the channel list is non-empty, or outside version 0. It queries
     * channelId, which getChannelCurrentPlayBill does not change.
     */
    private void requestTvPlaybill()
    {
        
        if (channel != null && channelList != null && !channelList.isEmpty())
        {
            if (ConfigDataUtil.getInstance().getVersion() == 0)
            {
                if (mTvServiceProvider == null)
                {
                    mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(handle);
                }
                String reqStr = DateUtil.formatContextReqDate(NtpTimeService.queryNtpTime());
                mTvServiceProvider.getProContext(channelId, reqStr, 0);
            }
        }
    }
    
    /**
     * Looks up the programme at the seek bar position using a provider bound to infohandle. The
     * offset is max minus progress, in seconds. For example, max 3600 and progress 3000 give 600,
     * so the query time is NTP now minus 600000 ms with type 1. At the right end the offset is 0,
     * giving the current time and type 0. The activity is stored for infohandle to refresh.
     */
    public void requestInfoTvPlaybill(TvPlayerActivity tvPlayerActiviy)
    {
        if (channel != null && channelList != null && !channelList.isEmpty())
        {
            
            TvServiceProviderR5 mInfoTvServiceProvider;
            mInfoTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(infohandle);
            
            long offsetTime = tvPlayerActiviy.mplayerCtrlBar.seekBarTime.getMax() - tvPlayerActiviy.mplayerCtrlBar.seekBarTime.getProgress();
            
            String reqStr = DateUtil.formatContextReqDate(NtpTimeService.queryNtpTime() - 1000L * offsetTime);
            int type = offsetTime == 0 ? 0 : 1;
            mInfoTvServiceProvider.getProContext(channelId, reqStr, type);
            
            this.mTvPlayerActivity = tvPlayerActiviy;
        }
    }
    
    /**
     * Same lookup at the current time, but replies go to infoHandlerForPltv. That handler uses
     * mTvPlayerActivity, so requestInfoTvPlaybill must have stored an activity first.
     */
    public void requestInfoTvPlaybillForLiveTv()
    {
        if (channel != null && channelList != null && !channelList.isEmpty())
        {
            
            TvServiceProviderR5 mInfoTvServiceProvider;
            mInfoTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(infoHandlerForPltv);
            
            String reqStr = DateUtil.formatContextReqDate(NtpTimeService.queryNtpTime());
            mInfoTvServiceProvider.getProContext(channelId, reqStr, 0);
        }
    }
    
    
    /**
     * A reply outside version 0 leaves channelList unset; an empty list is created so the drawer
     * rebuild can iterate it. The rebuild then yields no rows but still requests the channel
     * detail.
     */
    private void handleTvListRequest()
    {
        if (channelList == null)
        {
            
            channelList = new ArrayList<Channel>();
            
        }
        
        getChannelCurrentPlayBill(channelId);
        
    }
    
    /**
     * Timeouts of play bill and play record requests are only logged, so they never fail the load.
     * Any other timed-out request goes to handleRequestTimeOut.
     */
    private void checkTimeOut(String obj)
    {
        if (obj.contains("/EPG/XML/PlayBillContext"))
        {
            Logger.d("MediaPlayer->VodMemProxy->handle:BookmarkManagement time out");
        }
        else if (obj.contains("/EPG/XML/PlayRecord"))
        {
            Logger.d("MediaPlayer->VodMemProxy->handle:PlayRecord time out");
        }
        else
        {
            handleRequestTimeOut();
        }
    }
    
    
    /**
     * Last step after a channel-detail reply. With a handler from
     * getChannelCurrentPlayBill(String, Handler), it only sends that handler message 100;
     * otherwise it fires the base ready event.
     */
    private void checkPLTVIsEmpty()
    {
        if (_handlerPLTV != null)
        {
            
            _handlerPLTV.sendEmptyMessage(100);
        }
        else
        {
            initPlayer();
        }
    }
    
    /**
     * Reply to a play bill request on handle. The "currentGrogram" entry updates the current
     * channel only when its channel id matches mChannelId. It updates the first drawer row with
     * the same id and notifies myProContext. A missing bill changes nothing, but sendRePlayEvent
     * still fires when balreadyPlay is set.
     */
    private void handlePlaybillRequest(Message msg)
    {
        
        Map<String, PlayBill> playBillContext = (Map<String, PlayBill>) msg.obj;
        PlayBill playBill = null;
        if (playBillContext != null)
        {
            playBill = playBillContext.get("currentGrogram");
        }
        if (playBill != null)
        {
            if (mChannelId.equals(String.valueOf(playBill.getmIntChannelId())))
            {
                channel.setmCurrentPlayBill(playBill);
                mediaName = playBill.getmStrName();
            }
            if (channelDrawerList != null && !channelDrawerList.isEmpty())
            {
                String billChannelID = String.valueOf(playBill.getmIntChannelId());
                DrawerTvChannelInfo menu;
                for (Iterator<DrawerTvChannelInfo> iterator = channelDrawerList.iterator(); iterator.hasNext();)
                {
                    menu = iterator.next();
                    if (menu.getChannelId().equals(billChannelID))
                    {
                        menu.setPlaybillName(playBill.getmStrName());
                        menu.setPlaybillTime(TVUtil.formatePlayBillTime(playBill.getmStrStartTime()));
                        menu.setmPlayBill(playBill);
                        break;
                    }
                }
            }
            if (myProContext != null)
                myProContext.update();
            
        }
        
        if (balreadyPlay)
        {
            sendRePlayEvent();
        }
        
    }
    
    /**
     * Needs channelList and channelId non-null. If channelId is not in the list, channel keeps its
     * previous value. Every channel still gets a drawer row, and the detail request at the end is
     * sent either way.
     */
    public void getCurrentMiniChannelList(String channelId)
    {
        channelDrawerList.clear();
        DrawerTvChannelInfo infoTemp;
        Channel channelTemp;
        for (int i = 0; i < channelList.size(); i++)
        {
            channelTemp = channelList.get(i);
            if (channelId.equals(channelTemp.getmStrId()))
            {
                // The current channel is set when its id is found in the list. The content detail
                // reply (message 61) later replaces the channel and its name.
                channel = channelTemp;
                channelName = channelTemp.getStrName();
            }
            infoTemp = new DrawerTvChannelInfo();
            // Id, reminder flag and rating are set only in version 0; other rows carry just name,
            // number and play bill.
            if (ConfigDataUtil.getInstance().getVersion() == 0)
            {
                infoTemp.setChannelId(channelTemp.getmStrId());
                infoTemp.setRemind(false);
                
                infoTemp.setRatingId(channelTemp.getIntRatingid() + "");
            }
            
            infoTemp.setChannelName(channelTemp.getmStrName());
            
            // Non-positive channel numbers show as an empty string instead of being formatted.
            if (channelTemp.getIntChanno() > 0)
            {
                infoTemp.setChannelNum(TVUtil.getDisplayChannelNO(channelTemp.getIntChanno()));
            }
            else
            {
                infoTemp.setChannelNum("");
            }
            
            if (channelTemp.getmCurrentPlayBill() != null)
            {
                PlayBill currentPalyBill = channelTemp.getmCurrentPlayBill();
                infoTemp.setPlaybillName(currentPalyBill.getmStrName());
                infoTemp.setPlaybillTime(TVUtil.formatePlayBillTimeR5(currentPalyBill.getmStrStartTime()));
            }
            
            channelDrawerList.add(infoTemp);
        }
        if (mTvServiceProvider == null)
        {
            mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(handle);
        }
        
        ContentDetailModel contentDetailModel = new ContentDetailModel();
        
        contentDetailModel.setChannelID(channelId);
        
        mTvServiceProvider.getContentDetail(contentDetailModel);
    }
    
    
    /**
     * Requests only the channel detail, without rebuilding the drawer rows, so the existing drawer
     * list is kept.
     */
    public void updateCurrentChannelForMiniSwitch(String channelId)
    {
        if (mTvServiceProvider == null)
        {
            mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(handle);
        }
        ContentDetailModel contentDetailModel = new ContentDetailModel();
        
        contentDetailModel.setChannelID(channelId);
        
        mTvServiceProvider.getContentDetail(contentDetailModel);
    }
    
    /**
     * Clears any earlier PLTV handler so this load ends with sendReadyEvent instead of message
     * 100.
     */
    public void getChannelCurrentPlayBill(String channelId)
    {
        mChannelId = channelId;
        _handlerPLTV = null;
        getCurrentMiniChannelList(channelId);
        
    }
    
    private Handler _handlerPLTV = null;
    
    /**
     * Keeps the given handler, so the detail reply ends by sending it message 100 and not the
     * ready event. Unlike the other overload, the drawer list is not rebuilt.
     */
    public void getChannelCurrentPlayBill(String channelId, Handler handler)
    {
        mChannelId = channelId;
        _handlerPLTV = handler;
        updateCurrentChannelForMiniSwitch(channelId);
    }
    
    /**
     * Serves requestInfoTvPlaybill replies. If no bill exists at a past seek position, it retries
     * at the current time through infoHandlerForPltv. At the live position with no bill, it clears
     * the channel's bill, so title and info popup show no programme.
     */
    private Handler infohandle = new Handler()
    {
        @SuppressWarnings("unchecked")
        public void handleMessage(android.os.Message msg)
        {
            switch (msg.what)
            {
                // play bill context received
                case 16:
                    
                    Map<String, PlayBill> playBillContext = (Map<String, PlayBill>) msg.obj;
                    PlayBill playBill = null;
                    
                    if (playBillContext != null)
                    {
                        playBill = playBillContext.get("currentGrogram");
                    }
                    
                    if (playBill == null)
                    {
                        mediaName = "";
                        
                        long offsetTime = mTvPlayerActivity.mplayerCtrlBar.seekBarTime.getMax() - mTvPlayerActivity.mplayerCtrlBar.seekBarTime
                            .getProgress();
                        if (offsetTime != 0)
                        {
                            
                            requestInfoTvPlaybillForLiveTv();
                        }
                        else
                        {
                            channel.setmCurrentPlayBill(playBill);
                            mTvPlayerActivity.setTitle();
                            mTvPlayerActivity.initInfoPopData();
                        }
                        
                    }
                    else
                    {
                        
                        mediaName = playBill.getmStrName();
                        channel.setmCurrentPlayBill(playBill);
                        mTvPlayerActivity.setTitle();
                        mTvPlayerActivity.initInfoPopData();
                    }
                    
                    
                    break;
                
                // no connection
                case -102:
                    handleNoConnectionRequest();
                    break;
                
                // request timed out
                case -101:
                    if (((String) msg.obj).contains("/EPG/XML/PlayRecord"))
                    {
                        Logger.d("MediaPlayer->VodMemProxy->handle:PlayRecord time out");
                        
                    }
                    else
                    {
                        handleRequestTimeOut();
                    }
                    break;
                
                default:
                    break;
            }
        };
    };
    
    /**
     * Serves requestInfoTvPlaybillForLiveTv replies. The bill, even null, is always stored and the
     * activity refreshed, so this is where a retried lookup ends.
     */
    private Handler infoHandlerForPltv = new Handler()
    {
        @SuppressWarnings("unchecked")
        public void handleMessage(android.os.Message msg)
        {
            switch (msg.what)
            {
                // play bill context received
                case 16:
                    
                    Map<String, PlayBill> playBillContext = (Map<String, PlayBill>) msg.obj;
                    PlayBill playBill = null;
                    
                    if (playBillContext != null)
                    {
                        playBill = playBillContext.get("currentGrogram");
                    }
                    
                    if (playBill == null)
                    {
                        mediaName = "";
                    }
                    else
                    {
                        
                        mediaName = playBill.getmStrName();
                        
                    }
                    
                    channel.setmCurrentPlayBill(playBill);
                    mTvPlayerActivity.setTitle();
                    mTvPlayerActivity.initInfoPopData();
                    
                    break;
                
                // no connection
                case -102:
                    handleNoConnectionRequest();
                    break;
                
                // request timed out
                case -101:
                    if (((String) msg.obj).contains("/EPG/XML/PlayRecord"))
                    {
                        Logger.d("MediaPlayer->VodMemProxy->handle:PlayRecord time out");
                        
                    }
                    else
                    {
                        handleRequestTimeOut();
                    }
                    break;
                
                default:
                    break;
            }
        };
    };
    
    
    /**
     * Main reply handler for every provider bound to handle; it also receives the self-posted
     * paging messages from getTVProContext.
     */
    private Handler handle = new Handler()
    {
        @SuppressWarnings("unchecked")
        public void handleMessage(android.os.Message msg)
        {
            Logger.d("MediaPlayer->TVMemProxy->handle->Msg:" + msg.what + "," + msg.arg1 + "," + msg.arg2);
            
            switch (msg.what)
            {
                
                // no connection
                case -102:
                    handleNoConnectionRequest();
                    break;
                
                // request timed out
                case -101:
                    checkTimeOut((String) msg.obj);
                    break;
                
                case CHANNEL_PAGE_GET_PLAY_BILL:
                    getTVProContext(msg.arg1, msg.arg2);
                    break;
                
                // channel list received
                case 11:
                    
                    if (ConfigDataUtil.getInstance().getVersion() == 0)
                    {
                        // The reply object is taken as the channel list only in version 0;
                        // otherwise the list stays as it was.
                        channelList = (ArrayList<Channel>) msg.obj;
                        
                    }
                    
                    handleTvListRequest();
                    
                    break;
                
                // play bill context received
                case 16:
                    handlePlaybillRequest(msg);
                    break;
                
                // lock list received
                case -196:
                    lockList = (ArrayList<Content>)msg.obj;
                    
                    break;
                
                // channel detail received
                case 61:
                    
                    ArrayList<Channel> returnChannelList = (ArrayList<Channel>) msg.obj;
                    
                    // A null or empty detail reply makes the channel invalid and stops the load
                    // before media type or readiness are set.
                    if (checkListIsEmpty(returnChannelList))
                    {
                        
                        sendInvalidRunback();
                        
                    }
                    else
                    {
                        
                        channel = returnChannelList.get(0);
                        channelName = channel.getStrName();
                        
                        
                        mediaName = "";
                        if (ConfigDataUtil.getInstance().getVersion() == 0)
                        {
                            requestTvPlaybill();
                        }
                        
                        // The first detail entry replaces the current channel. A channel whose
                        // getIntIspltv is 1 plays as TSTV; any other value plays as live TV.
                        if (channel != null && channel.getIntIspltv() == 1)
                        {
                            mediatype = EnumMediaType.TSTV_MEDIATYPE;
                        }
                        else
                        {
                            mediatype = EnumMediaType.LIVETV_MEDIATYPE;
                        }
                        
                        checkPLTVIsEmpty();
                        
                    }
                    break;
                
                default:
                    break;
            }
        };
    };
    
    private boolean checkListIsEmpty(List list)
    {
        return list == null || list.isEmpty();
    }
    
    private void initPlayer()
    {
        
        sendReadyEvent();
        
    }
    
    // Requests play bills for the drawer channels in batches of five, spaced 200 ms apart
    public void getTVProContext(int startId, int endId)
    {
        String reqStr = DateUtil.formatContextReqDate(NtpTimeService.queryNtpTime());
        if (handle.hasMessages(CHANNEL_PAGE_GET_PLAY_BILL))
        {
            handle.removeMessages(CHANNEL_PAGE_GET_PLAY_BILL);
        }
        if (startId > channelDrawerList.size() - 1)
        {
            Logger.i("getTVProContext request data is abnormal");
        }
        else
        {
            if (endId > channelDrawerList.size() - 1)
            {
                // endId is clamped to the last row; startId is only checked against the upper
                // bound.
                endId = channelDrawerList.size() - 1;
            }
            if (endId - startId > 5)
            {
                
                for (int i = startId + 5 - 5; i < startId + 5; i++)
                {
                    mTvServiceProvider.getProContext(channelDrawerList.get(i).getChannelId(),
                        reqStr,
                        0);
                }
                Message m = handle.obtainMessage();
                m.what = CHANNEL_PAGE_GET_PLAY_BILL;
                m.arg1 = startId + 5;
                m.arg2 = endId;
                handle.sendMessageDelayed(m, 200);
            }
            else
            {
                for (int i = startId; i <= endId; i++)
                {
                    mTvServiceProvider.getProContext(channelDrawerList.get(i).getChannelId(),
                        reqStr,
                        0);
                    
                }
            }
            
        }
        
        
    }
    
    public String getChannelId()
    {
        return channelId;
    }
    
    public void setChannelId(String channelId)
    {
        this.channelId = channelId;
    }
    
    /**
     * get channel information
     */
    public Channel getChannelInfo()
    {
        return channel;
    }
    
    public String getChannelName()
    {
        return channelName;
    }
    
    /**
     * Sends the current channel object as message 99 to the base handler, or only logs when no
     * base handler is attached.
     */
    @Override
    public void requestHandlerCurrentBill()
    {
        if (getBaseHandler() != null)
        {
            Logger.d("dev----", "mediaName: " + mediaName);
            Message message = new Message();
            message.what = 99;
            
            message.obj = channel;
            getBaseHandler().sendMessage(message);
        }
        else
        {
            Logger.w("dev----", "requestHandlerCurrentBill not load, channel: " + channel);
        }
    }
    
    public String getMediaName()
    {
        return mediaName;
    }
    
    public void setMediaName(String mediaName)
    {
        this.mediaName = mediaName;
    }
    
    public ArrayList<Channel> getChannelList()
    {
        return channelList;
    }
    
    public ArrayList<Content> getLockList()
    {
        return lockList;
    }
    
    public List<DrawerTvChannelInfo> getDrawInfoList()
    {
        return channelDrawerList;
    }
    
    /**
     * Reports a play record for the current channel, skipped when channel is null. The first
     * argument is "0" when loginOrLoginOut is true and "1" otherwise; the third is always "1"
     * here.
     */
    public void upTVRecord(boolean loginOrLoginOut)
    {
        if (mTvServiceProvider == null)
        {
            mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(handle);
        }
        if (channel != null)
        {
            if (loginOrLoginOut)
            {
                mTvServiceProvider.playRecord("0", channel.getIntChanno() + "",
                    "1",
                    null);
            }
            else
            {
                mTvServiceProvider.playRecord("1", channel.getIntChanno() + "",
                    "1",
                    null);
            }
        }
    }
    
    /**
     * Same as upTVRecord with third argument "2". There is no null check on channel, so a channel
     * must be loaded first.
     */
    public void upTSTVRecord(boolean loginOrLoginOut)
    {
        if (mTvServiceProvider == null)
        {
            mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(handle);
        }
        if (loginOrLoginOut)
        {
            
            mTvServiceProvider.playRecord("0", channel.getIntChanno() + "",
                "2",
                null);
            
        }
        else
        {
            mTvServiceProvider.playRecord("1", channel.getIntChanno() + "",
                "2",
                null);
        }
        
    }
    
    /**
     * The only record call with a fourth argument, carrying the new channel number next to
     * preChanno. Like the switch reports, it needs mTvServiceProvider and channel already set.
     */
    public void upChangeRecord(String preChanno)
    {
        mTvServiceProvider.playRecord("3", preChanno,
            "1",
            channel.getIntChanno() + "");
    }
    
    /**
     * Both switch reports send first argument "2"; the third argument is "2" here and "1" in
     * reportSwitchTstvToTv.
     */
    public void reportSwitchTvToTstv()
    {
        mTvServiceProvider.playRecord("2", channel.getIntChanno() + "",
            "2",
            null);
    }
    public void reportSwitchTstvToTv()
    {
        mTvServiceProvider.playRecord("2", channel.getIntChanno() + "",
            "1",
            null);
    }
    
    public void setMyProContext(MyProContext m)
    {
        myProContext = m;
    }
    
    /**
     * Listener notified after a play bill reply has updated the drawer rows; null means nobody is
     * told.
     */
    private MyProContext myProContext = null;
    
    public interface MyProContext
    {
        void update();
    }
    
    /**
     * Linear search of channelList by id, returning the first match or null when none matches.
     * channelList must be non-null.
     */
    public Channel getCurrentChannel(String channelid)
    {
        Channel channelTemp;
        for (int i = 0; i < channelList.size(); i++)
        {
            channelTemp = channelList.get(i);
            if (channelid.equals(channelTemp.getmStrId()))
            {
                return channelTemp;
            }
        }
        channelTemp = null;
        return channelTemp;
        
    }
    
    /**
     * Returns an empty string instead of null when no channel is loaded.
     */
    public String getChanno()
    {
        return channel != null ? channel.getIntChanno() + "" : "";
    }
}

/*
 * Loads and plays a program picked from a channel's playbill list. requestTvodInfo reads the
 * program id, channel, time and playbill from a Bundle and, when the config version is 0, asks the
 * TV service for that period's program list, every channel and the chosen channel. Replies arrive
 * on the handler, which stores the channel list, lock list and channel. Once the program list
 * arrives, it finds the playbill whose id matches tvodId and requests its play URL. The URL reply
 * fills the playbill and sends a ready event on first play, or a replay event after previous/next.
 * playbillIndex, 1-based into tvodList, is the shared cursor for navigation and the enable checks.
 */
package com.huawei.phone.tm.player.proxy;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.player.constants.EnumMediaType;
import com.huawei.phone.tm.player.constants.EnumMemProxyEventId;
import com.huawei.phone.tm.player.event.MemProxyEvent;
import com.huawei.phone.tm.tv.model.DrawerTvChannelInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TvodMemProxy extends BaseMemProxy{
	private static final String TAG = TvodMemProxy.class.getName();
	 /**
	  * Matched against message.arg1 of program-list replies; only replies with arg1 equal to 1 are
	  * taken as the playbill list.
	  */
	 static final int TVOD = 1;
	String tvodId = null;
	String tvodUrl;
	long tvodTime;
	String playCid;
	ArrayList<Channel> channelList;
	ArrayList<PlayBill> tvodList;
	ArrayList<Content> lockList;
	/**
	 * Stays 0 until getCurrentTvod finds the requested program.
	 */
	int playbillIndex;									//playbill index (1-based)
	PlayBill playbill = new PlayBill();
	/**
	 * Set by previous/next so the next URL reply sends a replay event instead of a ready event.
	 */
	boolean balreadyPlay = false ;
	private boolean tvodComeForm;
	private List<DrawerTvChannelInfo> channelDrawerList = new ArrayList<DrawerTvChannelInfo>();
	private Channel mChannel;

	@Override
	public void requestTvodInfo(Bundle bundle) {
			// The provider is bound to this class's handler, so every reply to the calls below
			// comes back through handleMessage; it must be created before any request.
			mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(handle);
			tvodId = bundle.getString("tvod_id");
			channelId = bundle.getString("Tv_Live_Channel");
			tvodTime = bundle.getLong("998");
			playbill = (PlayBill) bundle.getSerializable("current playbill");
			tvodComeForm = bundle.getBoolean("tvod_come_from");
			
			if (ConfigDataUtil.getInstance().getVersion() == 0) {
				Logger.d(TAG, "begin request tvod url timestamp: " + System.currentTimeMillis());

				Logger.d(TAG, "new thread to get other info...");
				// The map's "start" and "end" values bound the program-list request; its reply
				// arrives as message 12 or 16.
				Map currentMap = DateUtil.formatProgramReqDate(tvodTime);
				mTvServiceProvider.getProByChanId(channelId, currentMap.get("start") + "", 
						currentMap.get("end") + "", 1, -1, 0);
				// to get channel lock list to check if have password
				mTvServiceProvider.getALLChanList();
				mTvServiceProvider.getChannelById(channelId);
			}
	}

	public void requestPreTvod() {
		// Moves back one and clamps at 1; at index 1 it drops to 0 and is reset to 1, so the first
		// playbill is requested again. tvodList must already be loaded.
		playbillIndex--;
		if (playbillIndex < 2) {
			playbillIndex = 1;
		}
		playbill = tvodList.get(playbillIndex - 1);
		balreadyPlay = true;
		if (ConfigDataUtil.getInstance().getVersion() == 0) {
			getTvodPlayUrl();

		}

	}

	public void requestNextTvod() {
		playbillIndex++;
		// Clamps at the list size; with 5 playbills and index 5, it goes to 6 and back to 5,
		// replaying the last one.
		if (playbillIndex > tvodList.size()) {
			playbillIndex = tvodList.size();
		}
		playbill = tvodList.get(playbillIndex - 1);
		balreadyPlay = true;
		if (ConfigDataUtil.getInstance().getVersion() == 0) {
			getTvodPlayUrl();
		}
	}

	private Handler handle = new Handler(){
		@Override
		public void handleMessage(Message message) {

			// Codes 12 and 16 share the list handler, and 4 and 85983487 share the URL handler
			// with the code passed along to pick the branch.
			switch (message.what) {
			case 11:
				channelList = (ArrayList<Channel>) message.obj;
				handleTvListRequest();
				break;	
			
			case -196:
				lockList = (ArrayList<Content>) message.obj;
				break;
				
			case 12:
				handleGetTvodListRequest(message);
				break;

			case 16:
				handleGetTvodListRequest(message);
				break;

			case 4:
				handleGetPlayUrlRequest(message, 4);
				break;
				
			case 13:
				mChannel = (Channel) message.obj;
				break;
			//  error not support subscribe channel
			case 85983487:
				handleGetPlayUrlRequest(message, 85983487);
				break;
			
			//**********************fault tolerant mechanism****************/
			
			case -102://network failure
				handleNoConnectionRequest();
				break;
			case -101:
				// For a timeout, obj holds the URL of the request that timed out; play-record
				// timeouts are only logged, all others go to the timeout handling.
				String url = (String) message.obj;
				if ( url.contains("/EPG/XML/PlayRecord")) {
					Logger.d("MediaPlayer->VodMemProxy->handle:PlayRecord time out"); 
				}
				else{
					handleRequestTimeOut();
				}
				break;
			default:
				break;
			}

		};
	};
	/**
	 * handle the all channel list response
	 */
	private void handleTvListRequest() {
		// A null reply becomes an empty list, so the drawer list is built empty and later lookups
		// find nothing.
		if (channelList == null) {
			channelList = new ArrayList<Channel>();
		}
		if (ConfigDataUtil.getInstance().getVersion() == 0) {
			// To get locklist
			mTvServiceProvider.getLock();
		}
		getCurrentPlayChannel();
		
	}

	/**
	 * get all channel_drawerlist info
	 */
	private void getCurrentPlayChannel() {		
		channelDrawerList.clear();		
		for (int i = 0; i < channelList.size(); i++) { 
			Channel channelTemp = channelList.get(i);
			DrawerTvChannelInfo infoTemp = new DrawerTvChannelInfo();
			if (ConfigDataUtil.getInstance().getVersion() == 0) {
				infoTemp.setChannelId(channelTemp.getmStrId());	
				infoTemp.setRemind(false);
				infoTemp.setRatingId(channelTemp.getIntRatingid() + ""); // Rating id
			}
			infoTemp.setChannelName(channelTemp.getmStrName());
			// Channel numbers are zero-padded to three digits, e.g. 7 gives "007", 42 gives "042"
			// and 123 stays "123".
			infoTemp.setChannelNum(formatChannelNum(channelTemp.getmIntChanno()));
			channelDrawerList.add(infoTemp);
		}
	}

	/**
	 * 
	 * @param channelNum
	 *            <100,add '0'before it,<10,add '00' before it; 0 or -1 gives ""
	 * @return String
	 */
	private String formatChannelNum(int channelNum) {
		String num = "";
		if (channelNum != 0 && channelNum != -1) {
			if (channelNum >= 100) {
				num = channelNum + "";
			} else if (channelNum >= 10) {
				num = "0" + channelNum;
			} else {
				num = "00" + channelNum;
			}
		}
		return num;
	}

	/**
	 * handle the tvod list response and find the current tvod by tvodId
	 */
	private void handleGetTvodListRequest(Message message) {
		if (ConfigDataUtil.getInstance().getVersion() == 0) {
			switch (message.arg1) {
			case TVOD:
				tvodList = (ArrayList<PlayBill>) message.obj;
				
				// A null or empty program list ends the flow with an invalid runback instead of a
				// search.
				if (tvodList == null || tvodList.size() <= 0) {
					sendInvalidRunback();
					return;
				}
				getCurrentTvod();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * handle the tvod play url response
	 */
	private void handleGetPlayUrlRequest(Message message, int player) {
		switch (player) {
		// normal
		case 4:

			// The URL is stored only when arg1 is 4; otherwise the playbill keeps its previous
			// URL, but a ready or replay event is still sent.
			String msgArg = String.valueOf(message.arg1);
			if ("4".equals(msgArg)) {
				tvodUrl = (String) message.obj;
				playbill.setmStrPlayUrl(tvodUrl);
			}

			if (balreadyPlay) {
				sendRePlayEvent();
				return;
			}else{
				mediatype = EnumMediaType.TVOD_MEDIATYPE;
				sendReadyEvent();
				return;
			}
		// error not support subscribe channel
		case 85983487:
			getUrlNotSupprotChannel(message);
			break;
		default:
			break;
		}
	}

	private void getUrlNotSupprotChannel(Message message) {
		String str = String.valueOf(message.arg1);
		mediatype = EnumMediaType.TVOD_MEDIATYPE;
		event = new MemProxyEvent();
		event.setMediaType(mediatype);
		event.setId(EnumMemProxyEventId.NOT_SUPPORT_SUBSCRIBE_CHANNEL);
		sendEvent(event);
	}

	private void getCurrentTvod(){
		// Linear scan that takes the first playbill whose id equals tvodId and stores its 1-based
		// position; a null tvodId or no match sends an invalid runback.
		for (int i = 0; i < tvodList.size(); i++) {
			PlayBill playBillTemp = tvodList.get(i);
			if (ConfigDataUtil.getInstance().getVersion() == 0) {
				if (tvodId != null) {
					if (tvodId.equals(playBillTemp.getmStrId())) {
						playbill = playBillTemp;
						playbillIndex = i + 1;
						getTvodPlayUrl();
						return ;
					}
				}
			}
		}
		sendInvalidRunback();
	}
	
	private void getTvodPlayUrl() {
		// Requests the URL for the current playbill's id and time range on the stored channel; the
		// reply comes back as message 4.
		mTvServiceProvider.play(channelId, playbill.getmStrId(), playbill
				.getmStrStartTime(), playbill.getmStrEndTime(), "4");
	}

	public String getChannelName(){
		return playbill.getStrName();
	}
	public String getTvodId() {
		return tvodId;
	}

	public String getTvodUrl() {
		return tvodUrl;
	}
	@Override
	public String getChannelVoice(Context context) {
		return mTvServiceProvider.getChannelVoiceByChannelID(context, channelId);
	}
	public int getTvodChildIndex() {
		return playbillIndex;
	}
	public int getTvodlistSize() {
		return tvodList.size();
	}
	
	public String getChannelId() {
		return channelId;
	}
	public PlayBill getChannelInfo() {
		return playbill;
	}
	public ArrayList<Content> getLockList(){
		return lockList;
	}
	public List<DrawerTvChannelInfo> getDrawInfoList(){
		return channelDrawerList;
	}
	/**
	 * True only when a playbill exists before the current one.
	 */
	public boolean isPreviousEnable(){
		boolean bPreviousEnable = false;
		if (playbillIndex > 1) {
			bPreviousEnable = true;
		}
		return bPreviousEnable;
	}
	
	public boolean isNextEnable() {
		boolean bNextEnable =false;
		// True while the cursor is before the last playbill; tvodList must be loaded.
		if (playbillIndex < tvodList.size()){
			bNextEnable = true;
		}
		return bNextEnable;
	}
	
	public PlayBill getplaybill() {
		return playbill;
	}
	/**
	 * Reports play start as "5"… rather, reports start with action "4" and stop with action "5"
	 * for the current playbill.
	 */
	public void upRecord(boolean bStart) {
		if (bStart) {
			mTvServiceProvider.playRecord("4",
					playbill.getmStrId(), "4", null);
		} else {
		mTvServiceProvider.playRecord("5",
					playbill.getmStrId(), "4", null);
		}	
	}
	/**
	 * Returns the neighbour playbill without moving the cursor, using the same clamping as
	 * requestPreTvod and requestNextTvod, so at either end it returns the current playbill.
	 */
	public PlayBill getCurrentPlayBill(boolean bPrevious) {
		int index =0;
		if (bPrevious){
			index = playbillIndex -1;
			if (index < 1) {
				index = 1;
			}
		}else{
			index = playbillIndex +1;
			if (index > tvodList.size()){
				index = tvodList.size();
			}
		}		
		return tvodList.get(index - 1);	
	}
	public Channel getCurrentChannel(String channelid) {
		// Returns the first channel whose id equals channelid, or null when none matches;
		// channelid must not be null.
		for (int i = 0; i < channelList.size(); i++) {
			Channel channelTemp = channelList.get(i);
			if (channelid.equals(channelTemp.getmStrId())) {
				return channelTemp;
			}
		}
		return null;
	}
	public boolean isComeFrom() {
		return tvodComeForm;
	}
	public Channel getChannel() {
		// Null until the channel reply, message 13, has arrived.
		return mChannel;
	}
	
	
}

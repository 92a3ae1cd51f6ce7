/*
 * Background service that keeps a local table of due reminders in step with the stored reminder
 * list and opens the alarm screen when one falls due. On create and every ten minutes, queryRemind
 * reads the stored reminders. initRemind then asks the server to delete reminders that are overdue
 * and requests details for the rest, split into VOD and program id lists. Provider results arrive
 * on remindHandler. VOD results are written to the local table directly; program results pass
 * through playbill and channel lookups before channelDetail writes them. Every minute,
 * remindSendTask compares the stored times with NTP time and starts R5AlarmActivity for the first
 * due entry.
 */
package com.huawei.phone.tm.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.multiscreen.ReminderContent;
import com.huawei.ott.tm.facade.entity.account.ReminderInfo;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.RemindInfo;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.entity.vod.ContentDetailModel;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.VodServiceProviderR5;
import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.tv.activity.R5AlarmActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RemindService extends Service {

	TvServiceProviderR5 tvServiceProvider = null;

	/**
	 * Formats time as a 14-digit number whose numeric order matches time order, so times can be
	 * compared as longs.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

	/**
	 * Reminders kept in memory while their details are fetched; initRemind fills the list and the
	 * detail callbacks complete and save entries.
	 */
	List<RemindInfo> remindInfoList = null;

	/**
	 * Reminder times from the local table, reloaded by the send task each minute.
	 */
	List<String> remindTimes = null;

    private VodServiceProviderR5  mVodServiceProvider;
    
    /**
     * Comma-joined VOD ids from the last initRemind, kept so error -101 can repeat the request.
     */
    private String vodIds;
    
    /**
     * Comma-joined program ids from the last initRemind, used the same way as vodIds.
     */
    private String tvIds;
    
    private final String program = "PROGRAM";
    
    /**
     * Reminders with this content type go to the VOD list; all others go to the program list.
     */
    private final String vodType = "VIDEO_VOD";
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.i("start remind service");
		tvServiceProvider = R5C03ServiceFactory
				.createTvServiceProvider(remindHandler);
        mVodServiceProvider = R5C03ServiceFactory
        .createVodServiceProvider(remindHandler);
		// Syncs once now; the two scheduled tasks below then repeat the sync and the due-check on
		// executor threads, not on the main thread.
		queryRemind();

		// 每十分钟刷新一次提醒
		msExecutorService.scheduleAtFixedRate(remindTimerTask, 10 * 60 * 1000,
				10 * 60 * 1000, TimeUnit.MILLISECONDS);
		// 每分钟检查一次到期提醒
		msExecutorService.scheduleAtFixedRate(remindSendTask, 30 * 1000,
				60 * 1000, TimeUnit.MILLISECONDS);

	}
	
    /**
     * query remind
     */
    private void queryRemind(){
        // The providers are created lazily, since this also runs from the timer task.
        if (tvServiceProvider == null) {
            tvServiceProvider = R5C03ServiceFactory
                    .createTvServiceProvider(remindHandler);
        }
        if (mVodServiceProvider == null) {
            mVodServiceProvider = R5C03ServiceFactory
                    .createVodServiceProvider(remindHandler);
        }
        /*
         * 清空本地数据库中的数据
         */
        boolean isClear =  SQLiteUtils.getInstance().clearTvRemind(
                MyApplication.getContext());
        // The local table is cleared before the stored reminders are read; entries return only
        // through the detail callbacks.
        Logger.i("jw==queryRemind==isClear==" + isClear);
        
        // initRemind runs only for a non-empty result, so an empty store leaves remindInfoList
        // unchanged.
        ArrayList<ReminderContent> reminderContentList = SQLiteUtils.getInstance().queryAllReminder(MyApplication.getContext());   ;
        
        // 设置定时提醒
        if (reminderContentList != null && !reminderContentList.isEmpty()) {
            Logger.i("jw==queryRemind==reminderContentList==" + reminderContentList);
            Logger.i("jw==queryRemind==reminderContentList.size()==" + reminderContentList.size());
            initRemind(reminderContentList);
        }
    }
	/**
	 * Handles the service provider callbacks
	 */

	Handler remindHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Dispatches provider callbacks by message code; each case casts msg.obj to the result
			// type of that call.
			switch (msg.what) {
			case 34: // reminder query result
				queryReminder(msg);
				break;
			case 62: // playbill query result
				playbillCallBack(msg);
				break;
			case 13: // channel detail result
				Channel mChannel = (Channel) msg.obj;
				channelDetail(mChannel);
				break;
			case 1256: // VOD detail result
				Logger.i("jw==VOD_CONTENT_DETAIL_RUNBACK");
				ArrayList<Vod> tempArrayList = (ArrayList<Vod>) msg.obj;
				// Only the first element is null-checked. Each returned Vod then updates every
				// in-memory reminder with the same id, sets its start time to "-1", uses the VOD
				// name as both program and channel name, and inserts it.
				if(tempArrayList.get(0) != null ){
				    Logger.i("jw==VOD_CONTENT_DETAIL_RUNBACK==tempArrayList==" + tempArrayList);
                    Logger.i("jw==VOD_CONTENT_DETAIL_RUNBACK==tempArrayList.size()==" + tempArrayList.size());
                    for(int i=0;i<tempArrayList.size();i++){
                        Vod mVodDetail = tempArrayList.get(i);
                        for(int j=0;j<remindInfoList.size();j++){
                            RemindInfo tempRemindInfo  = remindInfoList.get(j);
                            if(mVodDetail.getmStrId().equals(tempRemindInfo.getProgramId())){
                                tempRemindInfo.setStartTime("-1");
                                tempRemindInfo.setProgramname(mVodDetail.getmStrName());
                                tempRemindInfo.setChannelName(mVodDetail.getmStrName());
                                boolean isInsert = SQLiteUtils.getInstance().insertTvRemindInfo(MyApplication.getContext(),
                                        tempRemindInfo);
                                Logger.i("setting remind: " + tempRemindInfo.getProgramId() + "program remind");
                                Logger.i("jw==VOD_CONTENT_DETAIL_RUNBACK==isInsert==" + isInsert);
                            }
                        }
                    }
				}
				break;
			case -101: // error code 101, query the details again
			    error101();
			    break;
			default:
			    Logger.i("jw==default==msg.what==" + msg.what);
				break;

			}
		}
		
		// Repeats the last VOD and program detail requests using the id lists saved by initRemind.
		private void error101(){
		    if(vodIds != null && vodIds.length() != 0){
                mVodServiceProvider.getVodDetail(vodIds);
		    }
		    if(tvIds != null && tvIds.length() != 0){
		        ContentDetailModel contentDetailModel = new ContentDetailModel();
                contentDetailModel.setPlaybillID(RemindService.this.tvIds);
                tvServiceProvider.getContentDetail(contentDetailModel);
		    }
		}
	};
	
    /**
     * Two threads let the ten-minute sync and the one-minute check run independently.
     */
    private ScheduledExecutorService msExecutorService = Executors.newScheduledThreadPool(2);
	
	private Runnable remindTimerTask = new Runnable() {
		
		@Override
		public void run() {
			Logger.i("update remind service");
			queryRemind();
		}
	};

	private Runnable remindSendTask = new Runnable() {
		
		@Override
		public void run() {
			// Each run reloads the times from the local table; a null result ends the run.
			remindTimes = SQLiteUtils.getInstance().queryAllTvRemidTime(
					MyApplication.getContext());
			
			Logger.i("jw==remindSendTask==remindTimes==" + remindTimes);
			Logger.i("jw==remindSendTask==remindTimes.size()==" + (remindTimes == null ? 0 : remindTimes.size()));
			if (remindTimes == null) {
				return;
			}
			// 查询当前时间
			String currTimeStr = sdf.format(new Date(NtpTimeService
					.queryNtpTime()));
			// The current NTP time is formatted the same way as the stored times, so a stored time
			// that is numerically less than or equal to it counts as due.
			long currTime = Long.valueOf(currTimeStr);

			for (int i = 0; i < remindTimes.size(); i++) {
				String remindTime = remindTimes.get(i);
				Long remindTimeLong = Long.valueOf(remindTime);
				// At the first due time, a backgrounded app triggers a re-sync instead of an
				// alarm. In the foreground, the alarm screen starts with currTime, and the loop
				// stops, so each run starts at most one alarm.
				if (remindTimeLong <= currTime) {
					if(!MyApplication.isAppOnForeground()){
					    queryRemind();
					    return;
					}
				    
				    Logger.i("jw==remindTime==" + remindTime +
				            "==currTimeStr==" + currTimeStr);
					Logger.i("start alarm");

					// launch alarm task
					Intent intent = new Intent(RemindService.this,
					R5AlarmActivity.class);
					intent.putExtra("currTime", currTime);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					break;
				}
			}

		}
	};

	/**
	 * update the remind time
	 * 
	 * @param playbill
	 */

	private void updateRemind(PlayBill playbill) {

		// Finds the reminder whose program id matches the playbill and stores the channel id in
		// the channel logo field, which channelDetail later uses as its match key. It also sets
		// the name and start time, requests that channel, and stops at the first match.
		for (int i = 0; i < remindInfoList.size(); i++) {
			RemindInfo tempRemindInfo = remindInfoList.get(i);
			if (playbill.getmStrId().equals(tempRemindInfo.getProgramId())) {
				String mChannelId = String.valueOf(playbill.getmIntChannelId());
				tempRemindInfo.setChannelLogo(mChannelId);
				tempRemindInfo.setProgramname(playbill.getmStrName());
				tempRemindInfo.setStartTime(playbill.getStrStartTime());
				if (tvServiceProvider == null) {
					tvServiceProvider = R5C03ServiceFactory
							.createTvServiceProvider(remindHandler);
				}
				tvServiceProvider.getChannelById(mChannelId);
				break;
			}
		}
	}

	/**
	 * init the remind
	 * 
	 * @param reminderContentList
	 */
	private void initRemind(ArrayList<ReminderContent> reminderContentList) {
		// The list is reused across syncs and emptied here, so each run starts from the current
		// stored reminders only.
		if (remindInfoList != null) {
			remindInfoList.clear();
		} else {
			remindInfoList = new ArrayList<RemindInfo>();
		}
        String vodContentIDs = null;
        String tvContentIDs = null;
        SQLiteUtils remindInstance = SQLiteUtils.getInstance();
        boolean isClear = remindInstance.clearTvRemind(MyApplication
                .getContext());
        Logger.i("jw==initRemind==isClear==" + isClear);
        
		for (int i = 0; i < reminderContentList.size(); i++) {
		    try {
                ReminderContent reminderContent = reminderContentList.get(i);
                String strRemindContentID = reminderContent.getmStrContentID();
                String strReminderTime = reminderContent.getmStrReminderTime();
                                
                SimpleDateFormat format = new SimpleDateFormat(
                        "yyyyMMddHHmmss", Locale.US);
                // Only the first 14 characters are parsed, in the US locale; a shorter string
                // throws and the reminder is skipped by the catch below.
                Date date = format.parse(strReminderTime.substring(0, 14));
                long currentTimeMillis = NtpTimeService.queryNtpTime();
                long mSetAlarmTime = date.getTime() + 500;
                
                // A reminder counts as overdue when more than 10 s have passed after its time plus
                // 500 ms. For example, a reminder 11 s old gives 10500 > 10000 and is deleted; one
                // 10 s old gives 9500 and is kept.
                if (currentTimeMillis - mSetAlarmTime > 10000) {
                    ArrayList<ReminderInfo> reminderInfos = new ArrayList<ReminderInfo>();
                    ReminderInfo reminderInfo = new ReminderInfo();
                    reminderInfo.setContentID(strRemindContentID);
                    reminderInfo.setReminderTime(strReminderTime);
                    reminderInfo.setType(reminderContent.getmStrType());

                    
                    // The server delete call gets content type 300 for "PROGRAM" and 0 for any
                    // other type.
                    if(reminderContent.getmStrContentType().equals("PROGRAM")){
                        reminderInfo.setContentType(String.valueOf(300));
                    }else{
                        reminderInfo.setContentType(String.valueOf(0));

                    }
                    reminderInfos.add(reminderInfo);
                    // Each overdue reminder is deleted with its own request.
                    tvServiceProvider.deleteReminder(reminderInfos);
                    Logger.i("jw==initRemind==deleteReminder==" + reminderInfos);
                    Logger.i("jw==initRemind==deleteReminder==" + reminderInfos);
                    Logger.i("jw==initRemind==getmStrContentID()==" + reminderContent.getmStrContentID());
                } else {
                    /**
                     *  get remind video ids and tv ids
                     */
                    if(vodType.equals(reminderContent.getmStrContentType())){
                        // Ids are joined with commas, so ids a then b give "a,b".
                        if (vodContentIDs == null) {
                            vodContentIDs = reminderContent.getmStrContentID();
                        } else {
                            vodContentIDs = vodContentIDs +
                            "," + reminderContent.getmStrContentID();
                                                  
                        }
                    }else{
                        if (tvContentIDs == null) {
                            tvContentIDs = reminderContent.getmStrContentID();
                        } else {
                            tvContentIDs = tvContentIDs +
                            "," + reminderContent.getmStrContentID();
                                                  
                        }
                    }

                    // The content id goes into the channel logo field for now; updateRemind later
                    // replaces it with the channel id.
                    RemindInfo tempRemindInfo = new RemindInfo();
                    tempRemindInfo.setProgramId(reminderContent.getmStrContentID());
                    tempRemindInfo.setRemindTime(strReminderTime);
                    tempRemindInfo.setChannelLogo(reminderContent.getmStrContentID());
                    remindInfoList.add(tempRemindInfo);
                }
            } catch (Exception e) {
                // A failure on one reminder is logged and the loop continues with the next one.
                e.printStackTrace();
                Logger.i("jw==Exception==" +e.toString());
            }
		}
		
        // The id lists are saved before the requests go out, so the -101 error path can resend
        // them.
        if (vodContentIDs != null && vodContentIDs.length() != 0) {
            vodIds = vodContentIDs;
            mVodServiceProvider.getVodDetail(vodContentIDs);
        }
        if (tvContentIDs != null && tvContentIDs.length() != 0) {
            tvIds = tvContentIDs;
            Logger.i("jw==initRemind==tvContentIDs==" + tvContentIDs);
            ContentDetailModel contentDetailModel = new ContentDetailModel();
            contentDetailModel.setPlaybillID(tvContentIDs);
            tvServiceProvider.getContentDetail(contentDetailModel);
        }
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.i("destroy remind service");
		// Shutting down stops further periodic runs, and the null keeps shutdown from being
		// repeated.
		if (msExecutorService != null) {
			msExecutorService.shutdown();
			msExecutorService = null;
		}

	}




    /**
     * A reminder list from the server goes through the same initRemind path as the stored list.
     */
    private void queryReminder(Message msg) {
        ArrayList<ReminderContent> reminderContentList = (ArrayList<ReminderContent>) msg.obj;
        if (reminderContentList != null && !reminderContentList.isEmpty()) {
            initRemind(reminderContentList);
        }
    }

    /**
     * Each playbill is matched separately; playbills with no matching reminder are ignored.
     */
    private void playbillCallBack(Message msg) {
        ArrayList<PlayBill> playbills = (ArrayList<PlayBill>) msg.obj;
        if (playbills != null && !playbills.isEmpty()) {
            for (int i = 0; i < playbills.size(); i++) {
                updateRemind(playbills.get(i));
            }
        }
    }

    /**
     * Every reminder whose channel logo field holds this channel's id gets the channel name and is
     * saved to the local table.
     */
    private void channelDetail(Channel mChannel) {
        if (mChannel != null) {
            for (int i = 0; i < remindInfoList.size(); i++) {
                RemindInfo tempRemindInfo = remindInfoList.get(i);
                if (mChannel.getmStrId().equals(tempRemindInfo.getChannelLogo())) {
                    tempRemindInfo.setChannelName(mChannel.getmStrName());
                    SQLiteUtils.getInstance().insertTvRemindInfo(MyApplication.getContext(),
                            tempRemindInfo);
                    Logger.i("set remind: " + tempRemindInfo.getProgramId() + "program remind");
                }
            }
        }
    }
}

/*
 * Queries the user's reminders from the server and passes them to the caller's Android Handler.
 * The constructor stores the query type, count and offset, and handle() turns them into strings in
 * a request that it posts to the reminder-query address. HttpExecutor then calls onHandle with the
 * parsed response. onHandle keeps only reminders whose content type is PROGRAM or VIDEO_VOD, sends
 * them as the message object, and puts the decoded return code in arg1.
 */
package com.huawei.ott.tm.service.r6.multiscreen;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.multiscreen.ReminderContent;
import com.huawei.ott.tm.entity.r5.multiscreen.ReminderQueryReq;
import com.huawei.ott.tm.entity.r5.multiscreen.ReminderQueryResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

public class ReminderQueryHandler extends ServiceHandler {
	private int queryType;
	private int count;
	private int offset;
	private final String PROGRAM = "PROGRAM";
	private final String VOD = "VIDEO_VOD";
	/**
	 * The order type is "1" for every request, because no constructor argument or setter changes
	 * it.
	 */
	private String orderType = "1";
	 public ReminderQueryHandler( Handler handler , int queryType, int count, int offset) {
	    this.queryType = queryType;
	    this.count = count;
	    this.offset = offset;
	    setHandler(handler);
	 }

	@Override
	public void handle() {
		ReminderQueryReq reqData = new ReminderQueryReq();
		reqData.setmStrType(String.valueOf(queryType));
		reqData.setmStrCount(String.valueOf(count));
		reqData.setmStrOffset(String.valueOf(offset));
		reqData.setmStrOrderType(orderType);
		
		String url = RequestAddress.getInstance().getRemindQuery();
		HttpExecutor.executePostRequest(reqData, this, url);
		
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		ReminderQueryResp mReminderQueryResp = null;
		// The message is sent with what set to QUERY_REMINDER even when entity is null. In that
		// case obj stays null and arg1 stays at the 0 that obtainMessage gives.
		Message msg = getHandler().obtainMessage();
		msg.what = MacroUtil.QUERY_REMINDER;
		if(entity != null) {
			mReminderQueryResp = (ReminderQueryResp)entity;
			String retCode = mReminderQueryResp.getmStrRetcode();
			// A new list is built, so the caller gets an empty list rather than null when the
			// response holds no reminders or none of the two allowed types.
			ArrayList<ReminderContent> mReminderList = new ArrayList<ReminderContent>();
			ArrayList<ReminderContent> oldReminderList = mReminderQueryResp.getmArrReminderContents();
			if(oldReminderList != null && oldReminderList.size() >0) {	
				for(int i=0; i< oldReminderList.size(); i++) {
					ReminderContent mReminderContent = oldReminderList.get(i);
					if(PROGRAM.equals(mReminderContent.getmStrContentType()) || VOD.equals(mReminderContent.getmStrContentType())) {
						mReminderList.add(mReminderContent);
					}
				}
			}
			
			msg.obj = mReminderList;
			// Integer.parseInt throws if the text from Add3DES.getDecimalStr is not a decimal
			// integer, and then sendToTarget is never reached.
			if (retCode != null)
				msg.arg1 = Integer.parseInt(Add3DES.getDecimalStr(retCode));
			Logger.d("-------------request remind return message："
					+ mReminderQueryResp.getmStrRetmsg());
		}
		msg.sendToTarget();
	}

}

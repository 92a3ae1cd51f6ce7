/*
 * Adds, deletes or clears programme reminders on the server and keeps the local reminder table in
 * step. One constructor takes ReminderContent items and always uses DELETE; the other takes
 * ReminderInfo items and an explicit action. Both copy the items into contentList. handle()
 * completes and posts that list, and onHandle() reuses it to update SQLite and fill the reply
 * message.
 */
package com.huawei.ott.tm.service.r6.multiscreen;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.multiscreen.ReminderContent;
import com.huawei.ott.tm.entity.r5.multiscreen.ReminderManagementReq;
import com.huawei.ott.tm.entity.r5.multiscreen.ReminderManagementResp;
import com.huawei.ott.tm.facade.entity.account.ReminderInfo;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.service.r6.typetransform.R5ContentTypeConstants;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

//提醒管理

public class ReminderManagementHandler extends ServiceHandler {



	public static final String ACTION_ADD = "ADD";
	public static final String ACTION_DEL = "DELETE";
	public static final String ACTION_CLEAR = "CLEAR";
	private String action = "";
	private String contentID = "";
	/**
	 * Each item is a new ReminderContent built from the caller's data; the caller's list is not
	 * modified here.
	 */
	private ArrayList<ReminderContent> contentList;
	// 删除提醒
	public ReminderManagementHandler(Handler handler,
			ArrayList<ReminderContent> reminderList) {
		action = ACTION_DEL;
		if (reminderList == null) {
			contentList = new ArrayList<ReminderContent>();
		} else {
			contentList = new ArrayList<ReminderContent>(reminderList.size());
			for (ReminderContent info : reminderList) {
				ReminderContent conent = new ReminderContent();
				conent.setmStrContentID(info.getmStrContentID());
				// The content type is forced to "300" here and converted to its request form by
				// R5ContentTypeConstants only in handle().
				conent.setmStrContentType(String.valueOf(300));
				conent.setmStrReminderTime(info.getmStrReminderTime());
				conent.setmStrType(info.getmStrType());
				// Overwritten on every pass, so contentID ends up holding the last item's ID.
				// onHandle() puts it in arg2.
				contentID = info.getmStrContentID();
				contentList.add(conent);
			}

		}
		setHandler(handler);
	}

	public ReminderManagementHandler(Handler handler,
			ArrayList<ReminderInfo> infos, String action) {
		this.action = action;
		if (infos == null) {
			contentList = new ArrayList<ReminderContent>();
		} else {
			contentList = new ArrayList<ReminderContent>(infos.size());
			for (ReminderInfo info : infos) {
				ReminderContent conent = new ReminderContent();
				conent.setmStrContentID(info.getContentID());
				conent.setmStrContentType(info.getContentType());
				conent.setmStrReminderTime(info.getReminderTime());
				conent.setmStrType(info.getType());
				contentID = info.getContentID();
				contentList.add(conent);
			}

		}

		setHandler(handler);
	}

	@Override
	public void handle() {
		ReminderManagementReq reqData = new ReminderManagementReq();
		reqData.setmAction(action);
		// For CLEAR, one item is appended with type "1" and the converted 300 content type. The
		// types of the other items are not converted on this path.
		if (action.equals(ACTION_CLEAR)) {
			ReminderContent conent = new ReminderContent();
			conent.setmStrContentType(R5ContentTypeConstants.getContentType(String.valueOf(300)));
			conent.setmStrType("1");
			contentList.add(conent);
		}else{
			// Other actions convert each item's stored type in place, so contentList holds
			// converted types when onHandle() reads it.
			for (ReminderContent c : contentList) {
				c.setmStrContentType(R5ContentTypeConstants.getContentType(c
						.getmStrContentType()));
			}
		}
		reqData.setReminderContents(contentList);
		// 获取request address
		String url = RequestAddress.getInstance().getRemindManage();
		HttpExecutor.executePostRequest(reqData, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		Message msg = getHandler().obtainMessage();
		// With no response, TV_REMINDER_MANAGEMENT_FAIL is sent with no obj or args.
		if (entity == null) {
			msg.what = MacroUtil.TV_REMINDER_MANAGEMENT_FAIL;
			msg.sendToTarget();
			return;
		}
		
		//获取返回事件删除结构数据
		ReminderManagementResp responseData = (ReminderManagementResp) entity;
	    String mStrRetcode = responseData.getmStrRetcode();
		// Success needs the return code to be exactly "0". Any action other than ADD or DELETE
		// falls to the last branch and empties the local reminder list.
		if("0".equals(mStrRetcode)){
			msg.what = MacroUtil.TV_REMINDER_MANAGEMENT_SUCCESS;
			// 向数据库中插入关注提醒
			if (action.equals(ACTION_ADD)) {
				ReminderContent content = new ReminderContent();
				if (contentList != null && contentList.size() > 0) {
					content = contentList.get(0);
					SQLiteUtils.getInstance().insertReminderInfo(
							MyApplication.getContext(), content);
				}
			} else if (action.equals(ACTION_DEL)) {
				// 删除数据库中相关的 时事提醒
				if (contentList != null && contentList.size() > 0) {
					SQLiteUtils.getInstance().deleteRemindListByContentList(
							MyApplication.getContext(), contentList);
				}
			} else {
				// 清空本地数据库提醒记录
				SQLiteUtils.getInstance().clearRemindList(
						MyApplication.getContext());
			}
		}else{
			msg.what = MacroUtil.TV_REMINDER_MANAGEMENT_FAIL;
		}
		msg.obj = responseData.getmStrRetmsg();
		Logger.d("return message："+responseData.getmStrRetmsg()+",return code"+Integer.parseInt(responseData.getmStrRetcode()));
		// arg1 is the return code parsed as an int; for example "0" gives 0.
		msg.arg1 = Integer.parseInt(responseData.getmStrRetcode());
		if(!TextUtils.isEmpty(contentID)){
			msg.arg2 = Integer.parseInt(contentID);
		}
		// For any action except CLEAR, the IDs of all items are also attached as a String array
		// under the key "data", in list order.
		if(contentList!=null &&!contentList.isEmpty()&& !action.equals(ACTION_CLEAR)){
			Bundle data=new Bundle();
			String[] contentIDList = new String[contentList.size()];
			for(int i=0;i<contentList.size();i++){
				contentIDList[i] = contentList.get(i).getmStrContentID();
			}
			data.putStringArray("data", contentIDList);
			msg.setData(data);
		}
		msg.sendToTarget();// 通知前台更新
	}
}

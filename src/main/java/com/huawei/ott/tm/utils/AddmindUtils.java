/*
 * Adds one reminder for a product through the TV service provider and, when the provider reports
 * success, stores a matching RemindInfo in SQLite. addmind computes the reminderTime field and
 * sends the request only when the rent period is at least min_hour. The handler then reacts to the
 * result, and insertRemind reads that same field, so addmind must run before a success message
 * arrives.
 */
package com.huawei.ott.tm.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.facade.entity.account.ReminderInfo;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.entity.content.RemindInfo;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;

import java.util.ArrayList;

public class AddmindUtils {
	private Product mProduct;
	private Context mContext;
	private String min_hour;
	private String reminderTime;
	private TvServiceProviderR5 mTvServiceProvider;
	/**
	 * Created without a Looper argument, so it binds to the Looper of the thread that constructs
	 * this object, and results are handled there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MacroUtil.TV_REMINDER_MANAGEMENT_SUCCESS:
				Logger.e("remind", "添加成功");
				insertRemind();
				break;
			case MacroUtil.TV_REMINDER_MANAGEMENT_FAIL:
				Logger.e("remind", "添加失败");
				break;

			default:
				break;
			}

		}
	};
	private String content_id;

	public AddmindUtils(Product mProduct, Context mContext,String min_hour, String content_id) {
		this.mProduct = mProduct;
		this.mContext = mContext;
		this.min_hour = min_hour;
		this.content_id = content_id;
		mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(handler);
	}

	/**
	 * 插入数据库
	 */
	private void insertRemind() {
		SQLiteUtils getInstance = SQLiteUtils.getInstance();
		RemindInfo remindInfo = new RemindInfo();
		remindInfo.setRemindTime(reminderTime);
		remindInfo.setChannelLogo(mProduct.getStrContentid());
		remindInfo.setChannelName(mProduct.getStrName());
		remindInfo.setProgramname(mProduct.getContentname());
		remindInfo.setStartTime("-1");
		remindInfo.setProgramId(mProduct.getStrContentid());
		getInstance.insertTvRemindInfo(mContext, remindInfo);
		Log.e("mProduct", "mProduct" + mProduct.getStrName());
		Log.e("mProduct", "mProduct" + mProduct.getStrIntroduce());
		Logger.e("插入数据库", "插入数据库");
	}

	public void addmind() {
		int rentPeriod = mProduct.getRentPeriod();
		// Both values are multiplied by 60 before DateUtil receives them, and min_hour must be a
		// decimal integer string or parseInt throws. With rentPeriod 48 and min_hour "24" the
		// request is sent; with rentPeriod 12 nothing is sent.
		reminderTime = DateUtil.getRemindTime(rentPeriod * 60, Integer.parseInt(min_hour) * 60);
		Logger.e("reminderTime", "reminderTime" + reminderTime);
		if (rentPeriod >= Integer.parseInt(min_hour)) {
			ArrayList<ReminderInfo> reminderInfos = new ArrayList<ReminderInfo>();
			ReminderInfo reminderInfo = new ReminderInfo();
			reminderInfo.setContentID(content_id);
			reminderInfo.setContentType(String.valueOf(0));
			reminderInfo.setReminderTime(reminderTime);
			reminderInfo.setType(String.valueOf(1));
			reminderInfos.add(reminderInfo);
			mTvServiceProvider.addReminder(reminderInfos);
		}
	}
}

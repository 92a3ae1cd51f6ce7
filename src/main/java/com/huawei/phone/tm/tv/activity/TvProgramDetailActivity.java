/*
 * Shows one TV programme's name, time and plot from intent extras, and drives a single button that
 * either starts playback authorisation or toggles a reminder for that programme. The programme's
 * TVOD flag decides in initData whether the button plays or reminds. In reminder mode the activity
 * also loads local reminder records and requests content detail through the TV service provider. A
 * reminder toggle goes to the provider's add or delete call, and the reply comes back as a message
 * to mHandler, which flips isRemind and then copies the change into the local SQLite store. The
 * isModifying flag and the wait view bracket each request, so only one reminder change is pending
 * at a time.
 */
package com.huawei.phone.tm.tv.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.multiscreen.ReminderContent;
import com.huawei.ott.tm.facade.entity.account.ReminderInfo;
import com.huawei.ott.tm.facade.entity.content.DeviceGroup;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.RemindInfo;
import com.huawei.ott.tm.facade.entity.vod.ContentDetailModel;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.tv.util.TvAuthUtil;
import com.huawei.uicommon.tm.util.CopyRightUtil;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TvProgramDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView mDateTime;// 播放时间
	private TextView mPlayBillName;// 名称
	private TextView mProgramPlot;// 剧情
	private ImageButton remindButton;// 提醒按钮
	private WaitView mWaitView;
	private String playBillName;// 节目名称
	private String playBillStartTime;
	private String playBillID;
	private PlayBill mPlayBill;
	/**
	 * False only when the playbill's TVOD flag is 1; true puts the button in play mode, false in
	 * reminder mode.
	 */
	private boolean isPlay;// 是否是可播放的节目
	private boolean isRemind;// 记录当前节目是否提醒
	/**
	 * True from the moment an add or delete request is sent until mHandler handles any reply;
	 * while it is set, noOperate refuses further reminder changes.
	 */
	private boolean isModifying = false;
	private boolean channelLock;
	private long tvodSelectTime;
	private String channelRate;
	/**
	 * Lead time in minutes; in reminder mode it is replaced from preferences, and formatRemindTime
	 * subtracts it from the start time.
	 */
	private int aheadoftime = 1;// 记录提醒提前多少时间
	private String mChannelId;
	private TvServiceProviderR5 mTvServiceProvider;
	private String remindTime;// 记录reminder数据
	private String mChannelNameStr;
	private long mSetAlarmTime;// 记录时间
	private int previewEnable;
	private ArrayList<DeviceGroup> deviceGroups;
	/**
	 * Count of locally stored reminders for all programmes, adjusted by one after each successful
	 * change; it stays -1 if the query returns null, so the limit check in remindOperate passes
	 * for any non-negative limit.
	 */
	private int remindCountAll = -1;

	/**
	 * Milliseconds within which onClick ignores a further click.
	 */
	private static final long CLICK_TIME = 800;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv_remind);
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		// Releases the provider's pending work before the activity goes away;
		// operateReminderService would build a new provider if it were called afterwards.
		if (mTvServiceProvider != null) {
			mTvServiceProvider.releasRunableResoure();
			mTvServiceProvider = null;
		}
		super.onDestroy();
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		findViewById(R.id.backBtn).setOnClickListener(this);
		mDateTime = (TextView) findViewById(R.id.date_time);
		mPlayBillName = (TextView) findViewById(R.id.title_text);
		mProgramPlot = (TextView) findViewById(R.id.program_plot);
		remindButton = (ImageButton) findViewById(R.id.btn_remind);
		isRemind = false;
		remindButton.setOnClickListener(this);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The channel name is read straight from the intent, and everything else from the extras
		// bundle; the bundle and the "playbill" extra must both be present, because both are
		// dereferenced without a null check.
		mChannelNameStr = getIntent().getStringExtra("TV_CHANNEL_NAME");
		mChannelId = bundle.getString("TV_CHANNEL_ID");
		mPlayBill = (PlayBill) bundle.getSerializable("playbill");
		tvodSelectTime = bundle.getLong("tvod_select_time");
		channelLock = bundle.getBoolean("channel_lock");
		channelRate = bundle.getString("channel_rate");
		playBillID = bundle.getString("playbill_id");
		playBillName = bundle.getString("playbill_name");
		playBillStartTime = bundle.getString("playbill_starttime");
		String playBillEndTime = bundle.getString("playbill_endtime");
		String playBillIntroduce = bundle.getString("playbill_introduce");
		previewEnable = bundle.getInt("channel_previewenable");
		deviceGroups = (ArrayList<DeviceGroup>) bundle
				.getSerializable("channel_devicegroups");
		if (mPlayBill.getIntIsTvod() == 1) {
			isPlay = false;
		} else {
			isPlay = true;
		}
		if (playBillName != null) {
			mPlayBillName.setText(playBillName);
		} else {
			mPlayBillName.setText(R.string.live_unknown);
		}
		// With both times the line shows the start date and the duration in minutes; with only a
		// start, the duration shows as unknown; without a start, three unknown placeholders are
		// shown.
		if (playBillStartTime != null && playBillEndTime != null) {
			mDateTime.setText(DateUtil
					.formatTimeShowTvPlaybillDate(playBillStartTime)
					+ "  "
					+ DateUtil.getShowProgMin(playBillStartTime, playBillEndTime)
					+ getResources().getString(R.string.time_minutes));
		} else if (playBillStartTime != null && playBillEndTime == null) {
			mDateTime.setText(DateUtil
					.formatTimeShowTvPlaybillDate(playBillStartTime)
					+ "  "
					+ getResources().getString(R.string.live_unknown)
					+ getResources().getString(R.string.time_minutes));
		} else {
			String unknown = getResources().getString(R.string.live_unknown);
			mDateTime.setText(unknown + "  " + unknown + "  " + unknown);
		}
		if (mProgramPlot != null && playBillIntroduce != null) {
			mProgramPlot.setText(playBillIntroduce);
		} else if (mProgramPlot != null) {
			mProgramPlot.setText(R.string.live_unknown);
		}
		getContentDetail();
	}

	/**
	 * 获取详情
	 */
	private void getContentDetail() {
		// Built here during onCreate; operateReminderService and every mHandler branch use this
		// instance without creating one.
		mWaitView = new WaitView(this, true, R.layout.wait_pop,
				R.style.login_style, R.string.net_not_connected);
		if (mTvServiceProvider == null) {
			mTvServiceProvider = R5C03ServiceFactory
					.createTvServiceProvider(mHandler);
		}
		if (isPlay) {
			if (mPlayBill.getIntIsTvod() == 10) {
				remindButton.setImageResource(R.drawable.program_play_selector);
			} else {
				remindButton.setImageResource(R.drawable.program_play_selector);
			}
		} else {
			// Reminder mode starts with the unreminded image, and getReminderDataFromSql switches
			// it if a stored record matches this playbill.
			remindButton.setImageResource(R.drawable.play_unremind);
			aheadoftime = SharedPreferenceUtil.getRemindTime();
			// 查找是否需要提醒
			getReminderDataFromSql();
			ContentDetailModel contentDetailModel = new ContentDetailModel();
			contentDetailModel.setPlaybillID(mPlayBill.getmStrId());
			mTvServiceProvider.getContentDetail(contentDetailModel);
			mWaitView.showWaitPop();
		}
	}

	ArrayList<ReminderContent> reminderContentList;

	private void getReminderDataFromSql() {
		// Each stored record's content ID is compared with playBillID; the first match marks the
		// programme as reminded and ends the loop, while remindCountAll still counts every record.
		reminderContentList = SQLiteUtils.getInstance().queryAllReminder(this);
		if (reminderContentList != null) {
			remindCountAll = reminderContentList.size();
			for (int i = 0; i < reminderContentList.size(); i++) {
				ReminderContent reminderContent = reminderContentList.get(i);
				if (this.playBillID.equals(reminderContent.getmStrContentID())) {
					isRemind = true;
					remindButton.setImageResource(R.drawable.play_remind);
					return;
				}
			}

		}
	}

	long preTimeStamp = -1;

	@Override
	public void onClick(View v) {
		// The timestamp is refreshed even on an ignored click, so taps at 0, 500 and 1000 ms
		// trigger only the first action.
		if ((System.currentTimeMillis() - this.preTimeStamp) < CLICK_TIME) {
			this.preTimeStamp = System.currentTimeMillis();
			return;
		}
		this.preTimeStamp = System.currentTimeMillis();
		switch (v.getId()) {
		case R.id.backBtn:
			this.finish();
			break;
		case R.id.btn_remind:
			remindOperate();
			break;
		default:
			break;
		}
	}

	private boolean getError() {
		if (mPlayBill != null && mPlayBill.getIntIsTvod() == 11
				&& !CopyRightUtil.hasPlayBillCopyRight(mPlayBill, this)) {
			CustomDialog customDialog = DialogUtil.createLocalCheckErrDialog(
					this, "501503");
			customDialog.show();
			return false;
		}
		return true;
	}

	/**
	 * 提醒操作
	 */
	@SuppressLint("SimpleDateFormat")
	private void remindOperate() {
		if (noOperate()) {
			// For example, a start of 20:00:00 with aheadoftime 5 gives a remindTime of 19:55:00,
			// and if NTP time is already 19:56:00, adding is refused with the lead-time dialog.
			remindTime = formatRemindTime(playBillStartTime, aheadoftime);
			if (!isRemind) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
				String currentTime = sdf.format(new Date(NtpTimeService
						.queryNtpTime()));
				// Both values use the fixed-width yyyyMMddHHmmss form, so comparing them as
				// numbers keeps chronological order; an empty remindTime skips this check, and the
				// check runs only when adding.
				if (remindTime.length() > 0
						&& Long.valueOf(currentTime) >= Long
								.valueOf(remindTime)) {
					StringBuffer buffer = new StringBuffer();
					String remindTimeStr = buffer.append(
							getResources().getString(
									R.string.remind_time_msg_head))
							.append(aheadoftime)
							.append(getResources().getString(
									R.string.remind_time_msg_tail)).toString();
					CustomDialog timeDialog = new CustomDialog.Builder(this)
							.setMessage(remindTimeStr)
							.setPositiveButton(R.string.ok,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {

										}
									}).create();
					if (!timeDialog.isShowing()) {
						timeDialog.show();
					}
					return;
				}
			}
			// The configured cap applies only when adding; a non-numeric value throws
			// NumberFormatException, which is caught, so no cap is enforced.
			String remindCount = ConfigDataUtil.getInstance().getConfig()
					.getUISetting().getRemindCount();
			try {
				int remindCountInt = Integer.valueOf(remindCount);
				if (!isRemind && remindCountAll >= remindCountInt) {
					CustomDialog customDialog = DialogUtil
							.createLocalCheckNODisplarErrDialog(this,
									"500601");
					if (!customDialog.isShowing()) {
						customDialog.show();
					}
					return;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			// Set before the request so that noOperate blocks repeat taps until mHandler clears
			// it.
			isModifying = true;
			ArrayList<ReminderInfo> reminderInfos = new ArrayList<ReminderInfo>();
			ReminderInfo reminderInfo = new ReminderInfo();
			reminderInfo.setContentID(playBillID);
			reminderInfo.setContentType(String.valueOf(300));
			reminderInfo.setReminderTime(remindTime);
			reminderInfo.setType(String.valueOf(1));
			reminderInfos.add(reminderInfo);
			operateReminderService(reminderInfos);
		}
	}

	/**
	 * 操作是否可进行
	 * 
	 * @return true 可进行 false 不可进行
	 **/
	private boolean noOperate() {
		boolean noOperate = false;
		if (isPlay) {// 点击
			if (getError()
					&& CopyRightUtil.hasChannelCopyRightByPreviewEnable(
							previewEnable, this, deviceGroups)) {
				playBillAuth();
			}
		} else { // 提醒
			if (!isModifying) {
				noOperate = true;
			}
		}
		return noOperate;
	}

	private void operateReminderService(ArrayList<ReminderInfo> reminderInfos) {
		if (mTvServiceProvider == null) {
			mTvServiceProvider = R5C03ServiceFactory
					.createTvServiceProvider(mHandler);
		}
		mWaitView.showWaitPop();
		// isRemind still holds the state before the change, so a reminded programme is deleted and
		// any other is added; mHandler flips the flag only on success.
		if (isRemind) {
			mTvServiceProvider.deleteReminder(reminderInfos);
		} else {
			mTvServiceProvider.addReminder(reminderInfos);
		}

	}

	/**
	 * 点击鉴权
	 */

	private void playBillAuth() {
		// Programmes with flag 18 only log a message, and every other flag goes on to auth.
		if (mPlayBill.getmIntIsTvod() != 18) {
			auth();
		} else {
			Logger.d("----live and overdue program list just----");
		}
	}

	/**
	 * 判定提醒插入或删除操作
	 */
	private void insertOrDeleteRemind() {
		Logger.i("AlarmUtil.setAlarm(Context,id)" + getApplicationContext()
				+ "/" + Integer.parseInt(playBillID) + "/"
				+ System.currentTimeMillis());
		SQLiteUtils getInstance = SQLiteUtils.getInstance();
		// Runs after mHandler has flipped isRemind, so true here means the reminder was just
		// added; the alarm time kept in mSetAlarmTime is the remind time plus 500 ms, and the
		// channel ID is stored in the record's logo field.
		if (isRemind) {
			remindCountAll++;
			// Requires remindTime to have at least 14 characters, as formatRemindTime produces
			// after a successful parse; a shorter value skips the local record.
			if (remindTime == null || remindTime.length() < 14) {
				return;
			}
			String strRemindTime = remindTime.substring(0, 14);
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
			Date date;
			try {
				date = format.parse(strRemindTime);
				mSetAlarmTime = date.getTime() + 500L;
				Logger.i("reminderContent.getmStrReminderTime();"
						+ remindTime.substring(0, 14));
				Logger.i("alarmTime: " + mSetAlarmTime + "/format.format(alarmTime):"
						+ format.format(mSetAlarmTime));

				RemindInfo remindInfo = new RemindInfo();
				remindInfo.setRemindTime(remindTime);
				remindInfo.setChannelLogo(mChannelId);
				remindInfo.setChannelName(mChannelNameStr);
				remindInfo.setProgramname(playBillName);
				remindInfo.setStartTime(playBillStartTime);
				remindInfo.setProgramId(playBillID);
				boolean insert = getInstance.insertTvRemindInfo(this,
						remindInfo);
				Logger.i("remind insert database: " + insert);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {// 删除
			// The local record is removed by matching both remindTime and playBillID.
			remindCountAll--;
			boolean delete = getInstance.deleteTvRemindInfo(this, remindTime,
					playBillID);
			Logger.i("delete database remind: " + delete);
		}
	}

	/**
	 * 处理提醒时间
	 */
	private String formatRemindTime(String startTime, int leadMinutes) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = null;
		try {
			date = format.parse(startTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Subtracts the lead time in minutes from the start, e.g. 200000 (20:00:00) with leadMinutes = 5
		// gives 195500. Date arithmetic handles crossing midnight or a month boundary. An
		// unparsable start gives "", which the caller treats as no time check.
		return date != null ? format.format(date.getTime() - leadMinutes * 60L * 1000L)
				: "";
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The result of this user-type comparison is passed to every dialog the handler shows.
			boolean isHesa = false;
			String usertype = MyApplication.getContext().getUserType();
			if (usertype != null) {
				isHesa = usertype.equals("Non unifi TV Customer");
			}
			switch (msg.what) {
			// Clears the pending state, then shows the user-type dialog with its fixed code.
			case -101:
				isModifying = false;
				mWaitView.dismiss();
				DialogUtil.createUserTypeDialog(TvProgramDetailActivity.this,
						isHesa, "300299").show();
				break;
			case 39:
				// 添加或删除提醒成功，切换提醒状态
				isRemind = !isRemind;
				remindButton
						.setImageResource(isRemind ? R.drawable.play_remind
								: R.drawable.play_unremind);
				// Must come after the toggle, because insertOrDeleteRemind reads the new isRemind
				// to choose between insert and delete.
				insertOrDeleteRemind();
				isModifying = false;
				mWaitView.dismiss();
				break;
			case 40:
				isModifying = false;
				mWaitView.dismiss();
				try {
					// Each listed arg1 value gets its own dialog code, and any other value falls
					// to the default code.
					switch (msg.arg1) {
					case 1099:
						DialogUtil.createUserTypeDialog(
								TvProgramDetailActivity.this, isHesa,
								"308304").show();
						break;
					case 3001:
						DialogUtil.createUserTypeDialog(
								TvProgramDetailActivity.this, isHesa,
								"308301").show();
						break;
					case 3002:
						DialogUtil.createUserTypeDialog(
								TvProgramDetailActivity.this, isHesa,
								"308302").show();
						break;
					case 3003:
						DialogUtil.createUserTypeDialog(
								TvProgramDetailActivity.this, isHesa,
								"308303").show();
						break;
					case 85983254:
						DialogUtil.createUserTypeDialog(
								TvProgramDetailActivity.this, isHesa,
								"308306").show();
						break;
					case 85983284:
						DialogUtil.createUserTypeDialog(
								TvProgramDetailActivity.this, isHesa,
								"308309").show();
						break;
					default:
						DialogUtil.createUserTypeDialog(
								TvProgramDetailActivity.this, isHesa,
								"308305").show();
						break;
					}
				} catch (NumberFormatException e) {
					DialogUtil.createUserTypeDialog(
							TvProgramDetailActivity.this, isHesa, "308305")
							.show();
					break;
				}
				break;
			default:
				// Every branch clears isModifying and dismisses the wait view, so the button
				// responds again after any reply.
				isModifying = false;
				mWaitView.dismiss();
				break;
			}
		}
	};

	@Override
	public boolean isInitImageCache() {
		// Reports to the base activity that this screen uses the image cache.
		return true;
	}

	/**
	 * 鉴权
	 */
	private void auth() {
		// Nothing happens when there is no playbill or its name is the no-information placeholder;
		// otherwise TvAuthUtil runs authorisation with this screen's channel data and wait view.
		if (mPlayBill == null
				|| mPlayBill.getmStrName().equals(
						getResources().getString(R.string.playbill_no_info))) {
		} else {
			TvAuthUtil authUtil = new TvAuthUtil(true, true, this, mChannelId,
					mPlayBill, Long.valueOf(tvodSelectTime), channelLock,
					channelRate, mChannelNameStr, mWaitView);
			authUtil.auth();
		}
	}

	@Override
	protected void onPause() {
		// Hides any wait popup when the screen leaves the foreground; a reply that arrives later
		// dismisses it again in mHandler.
		if (mWaitView != null) {
			mWaitView.dismiss();
		}
		super.onPause();
	}

}

/*
 * Shows one live TV channel's program guide over fifteen days centred on the server's NTP time,
 * with buttons to watch or buy, mark the channel as a favourite, lock it under parental control,
 * share it on Facebook and, for two channels, dial a phone number. The service providers, the
 * playbill adapter and the parental dialog are all given the activity's handler, and the message
 * codes are split across handleMessage, runbackHandler and otherHandler in that order of fallback.
 * Lock and favourite ids are read from shared preferences at start and after a lock change, while
 * reminders are reconciled with the local SQLite store on every resume. initView must run first
 * because it loads the channel and binds the views. initDates must come next because
 * initSearchParam and initData both index mDatelist and use the date adapter it builds.
 */
package com.huawei.phone.tm.tv.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.facebook.share.widget.ShareDialog;
import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.r5.multiscreen.ReminderContent;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.content.RemindInfo;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.MoreServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.IChangeSubscribe;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.ott.tm.utils.SubscribeBroatcast;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.common.util.ParentControlDialog;
import com.huawei.phone.tm.social.ShareContent;
import com.huawei.phone.tm.tv.adapter.TvDateAdapter;
import com.huawei.phone.tm.tv.adapter.TvPlaybillAdapter;
import com.huawei.phone.tm.tv.util.DisplayUtil;
import com.huawei.phone.tm.tv.util.TvAuthUtil;
import com.huawei.uicommon.tm.util.CopyRightUtil;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

public class TvDetailActivity extends BaseActivity implements View.OnTouchListener,
		View.OnClickListener, AdapterView.OnItemClickListener, IChangeSubscribe {
	public static final int REQUEST_PLAY_PROGRAM = 0x7C2;
	private static final String TAG = TvDetailActivity.class.getName();
	private Config config;

	/**
	 * Minimum gap in milliseconds between accepted taps, shared by onClick, onItemClick and the
	 * date grid. A tap within 800 ms of the previous one is dropped and still resets preTimeStamp,
	 * so steady rapid tapping keeps being ignored.
	 */
	private static final long CLICK_TIME = 800;

	private GridView dateGridView;
	private TvDateAdapter tvDateAdapter;
	private ListView mListViewProgram;
	private TvPlaybillAdapter mTvProgramAdapter;
	private TvServiceProviderR5 mTvServiceProvider;
	private MoreServiceProviderR5 mMoreServiceProvider;
	/**
	 * Index into mDatelist, from 0 to 14. The starting value 7 is today, because initDates fills
	 * the list from seven days back to seven days ahead.
	 */
	private int mCurrentPosition = 7;
	private boolean mIsFavor;
	private WaitView mWaitView;
	private DisplayUtil mDisplayUtil;
	private ImageFetcher mImageFetcher;
	private String mChannelIcon;
	private String mChannelId;
	private String mChannelName;
	private String mChannelRatingId;
	private String mChannelType;
	private boolean mIsChannelLocked;
	private Channel channel = new Channel();
	private ShareButton mShareButton;
	// ---- Facebook------
	private CallbackManager mCallbackManager;
	private ShareDialog mShareDialog;
	// ----------
	long preTimeStamp = -1;
	/**
	 * Number of locked channels. It is recomputed from preferences and compared with the lock
	 * limit in dealLockClick.
	 */
	private int mLockNum = 0;
	/**
	 * Set from the size of the favourite list reply and decremented before a removal is confirmed.
	 * addFav compares it with the favourite limit.
	 */
	private int mFavoriteNum = 0;

	/* 是否来自搜索界面 */
	private boolean mIsComeFromSearch = false;
	/* 搜索界面传来的jump data */
	private String mSearchProgramId = null;
	/* 搜索界面传来的jump date */
	private String mSearchPrgStartDate = null;
	/**
	 * Becomes true once the lock list has been read. Until then the play and buy buttons and the
	 * code 1986 path do nothing.
	 */
	private boolean isQueryLockBack = false;
	/* 是否第一次显示节目列表 */
	private boolean isFirstShwoProList = true;
	private TextView mFavorBtn;

	private TextView mPlayBtn, mBuyBtn;
	/**
	 * isRemindMgr and isAdd are set by a reminder reply and consumed once by the next
	 * getAndRefreshReminderFromSql.
	 */
	private boolean isRemindMgr;
	private boolean isAdd = false;
	/**
	 * Read from the IS_SUBSCRIBED extra. The value 1 shows the play button and any other value
	 * shows the buy button.
	 */
	private int isSubscribe;

	/**
	 * Fifteen timestamps one day apart, all at the NTP time of day, from seven days before now to
	 * seven days after.
	 */
	private List<Long> mDatelist;
	/* 返回的ProgramID */
	private int backProgramId;

	/**
	 * Collects the playbills of the current date across its two replies. It is cleared when a
	 * reply arrives while the adapter's count is 0.
	 */
	private List<PlayBill> playBillList = new ArrayList<PlayBill>();
	private TextView mBtnLock;
	private TextView playBillNoData;
	private SubscribeBroatcast subscribeBroatcast;

	@Override
	public boolean isInitImageCache() {
		return true;
	}

	/**
	 * Reused for each share tap and emptied at the start of it.
	 */
	private StringBuilder nameAndIntro = new StringBuilder();

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Messages that arrive before onCreate has built the wait view are dropped.
			if (null == mWaitView) {
				return;
			}
			switch (msg.what) {
			case 1986:
				if (isQueryLockBack) {
					Logger.i("msg.arg1: " + msg.arg1);
					mPlaybill = (PlayBill) mTvProgramAdapter
							.getItem(msg.arg1);
					if (mPlaybill != null
							&& mPlaybill.getIntIsTvod() == 11
							&& !CopyRightUtil.hasPlayBillCopyRight(
									mPlaybill, TvDetailActivity.this)) {
						DialogUtil.createLocalCheckErrDialog(
								TvDetailActivity.this, "501503").show();
					} else {
						if (CopyRightUtil.hasChannelCopyRight(channel,
								TvDetailActivity.this)) {
							if(mPlaybill != null && mPlaybill.getmIntIsTvod()==18){
								Logger.d("----live and overdue program list just----");
							}else{
								// false tells auth to require mPlaybill to be a real program, not
								// the placeholder row.
								auth(false);
							}
						}
					}
				}
				break;
			default:
				runbackHandler(msg);
			}

		}
	};

	private PlayBill mPlaybill;

	/**
	 * Last fallback for codes that neither handleMessage nor runbackHandler takes. Its default
	 * branch dismisses the wait view so an unknown reply never leaves the spinner on screen.
	 */
	private void otherHandler(Message msg) {
		switch (msg.what) {
		case -196:
			break;
		case -101:
			mWaitView.dismiss();
			DialogUtil.createUserTypeDialog(
					TvDetailActivity.this,
					"Non unifi TV Customer".equals(MyApplication
							.getContext().getUserType()), "300299").show();
			break;
		case 1987587:
			// Only this exact arg1 value starts the lock toggle; any other value is ignored.
			if (msg.arg1 == 154555) {
				dealLockClick();

			}
			break;
		case -4:
		case -2:
		case -1:
			mWaitView.dismiss();
			DialogUtil.createPromptErrorCodeDialog(this, "308001").show();
			break;
		case -169:
			// A non-zero arg1 shows an error dialog, but the adapter is still updated. refreshLock
			// then rereads the lock ids from preferences.
			if (msg.arg1 != 0) {
				DialogUtil.createLocalCheckErrDialog(this, "308101").show();
			}
			mTvProgramAdapter.updateLockState(msg.arg1, mBtnLock, channel);
			// The provider is rebuilt here in case onDestroy has already set it to null.
			if (mTvServiceProvider == null) {
				mTvServiceProvider = R5C03ServiceFactory
						.createTvServiceProvider(handler);
			}
			mWaitView.dismiss();
			refreshLock();
			break;
		default:
			mWaitView.dismiss();
		}
	}

	protected void runbackHandler(Message msg) {
		switch (msg.what) {
		case 12: // play bill list returned
			tvAllPlayBillList(msg);
			break;
		case 39: // reminder set successfully
			tvReminderManagementSuccess(msg);
			break;
		case 40: // reminder setting failed
			tvReminderManagementFail(msg);
			break;
		case 34:
			break;
		case 1: // channel added to favourites
			// Both favourite replies flip mIsFavor rather than set it, so they rely on the request
			// having matched the current state, which addFav ensures.
			mIsFavor = !mIsFavor ? true : false;
			mFavorBtn
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							getResources()
									.getDrawable(R.drawable.tv_rating_on),
							null, null);
			// The preference list is kept in step so getLockAndFavFromSql sees the change on the
			// next start.
			SharedPreferenceUtil.addFaviteChannel(mChannelId);
			mWaitView.dismiss();
			break;
		case 2: // channel removed from favourites
			mIsFavor = !mIsFavor ? true : false;
			mFavorBtn
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							getResources().getDrawable(R.drawable.tv_rating),
							null, null);
			SharedPreferenceUtil.deleteFaviteChannel(mChannelId);
			mWaitView.dismiss();
			break;
		case 122: // favourite list returned
			ArrayList<Content> favoriteslList = (ArrayList<Content>) msg.obj;
			// Only the count is kept; addFav compares it with the favourite limit.
			mFavoriteNum = favoriteslList.size();
			break;

		default:
			otherHandler(msg);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live_detail);
		Intent intent = new Intent();
		// The result is set to RESULT_OK up front, so the caller gets OK however this screen
		// finishes.
		setResult(RESULT_OK, intent);
		mTvServiceProvider = R5C03ServiceFactory
				.createTvServiceProvider(handler);
		mMoreServiceProvider = R5C03ServiceFactory
				.createMoreServiceProvider(handler);
		mWaitView = new WaitView(this, true, R.layout.wait_pop,
				R.style.login_style, R.string.net_not_connected);
		mDisplayUtil = new DisplayUtil(TvDetailActivity.this);
		mImageFetcher = this.getmImageFetcher();
		mImageFetcher.setLoadingImage(R.drawable.channel_default);
		initView();
		// channel comes from the TV_CHANNEL serializable extra inside initView. If that extra is
		// missing, the only way out is a dialog that finishes the activity, and none of the other
		// setup runs.
		if (channel == null) {
			CustomDialog customDialog = new CustomDialog.Builder(this)
					.setTitle(R.string.notice)
					.setMessage(R.string.tv_no_data)
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									finish();
								}
							}).create();
			customDialog.setCancelable(false);
			customDialog.show();
		} else {
			initDates();
			initSearchParam();
			registerBoardcast();
			initData();
		}
	}

	protected void tvAllPlayBillList(Message msg) {
		// requestTvPlaybill sends two queries per date, so a date gets two replies. The list is
		// cleared when the adapter's count is 0 and finalised when it is 2: the search row is
		// selected, play and buy are enabled, and the count is reset to 0 for the next date.
		List<PlayBill> tempPlayBillList =  (ArrayList<PlayBill>) msg.obj;
		if(mTvProgramAdapter.getmProCount()==0){
			playBillList.clear();
		}
		playBillList.addAll(tempPlayBillList);
		mTvProgramAdapter.updatePlayBill(tempPlayBillList, msg.arg1);
		if (mTvProgramAdapter != null && 2 == mTvProgramAdapter.getmProCount()) {
			setOrClearFocusColor();
			setProgramForSearch(playBillList);
			if (isQueryLockBack) {
				mWaitView.dismiss();
				mPlayBtn.setBackgroundResource(R.drawable.detail_watchbtn_fouce);
				mPlayBtn.setEnabled(true);
				mBuyBtn.setBackgroundResource(R.drawable.btn_buynormal);
				mBuyBtn.setEnabled(true);
			}
			isFirstShwoProList = false;
			mTvProgramAdapter.setmProCount(0);
		}

		// Only for date index 3, and only when not opened from search, the list jumps to the last
		// TVOD row. For example, with 4 TVOD rows it selects row 3.
		if (mCurrentPosition == 3) {
			if (null != mListViewProgram && null != mTvProgramAdapter) {
				if (1 <= mTvProgramAdapter.getTvodCount() && !mIsComeFromSearch) {
					mListViewProgram.setSelection(mTvProgramAdapter
							.getTvodCount() - 1);
				}
			}
		}
	}

	protected void tvReminderManagementFail(Message msg) {
		mWaitView.dismiss();
		try {
			// Server result codes in arg1 each map to their own dialog code; any code not listed
			// falls back to "308305".
			switch (Integer.valueOf(msg.arg1)) {
			case 1099:
				DialogUtil.createLocalCheckErrDialog(this, "308304").show();
				break;
			case 3001:
				DialogUtil.createLocalCheckErrDialog(this, "308301").show();
				break;
			case 3002:
				DialogUtil.createLocalCheckErrDialog(this, "308302").show();
				break;
			case 3003:
				DialogUtil.createLocalCheckErrDialog(this, "308303").show();
				break;
			case 85983254:
				DialogUtil.createLocalCheckErrDialog(this, "308306").show();
				break;
			case 85983284:
				DialogUtil.createLocalCheckErrDialog(this, "308309").show();
				break;
			default:

				DialogUtil.createLocalCheckErrDialog(this, "308305").show();
			}
		} catch (NumberFormatException e) {
			DialogUtil.createLocalCheckErrDialog(this, "308305").show();
		}
	}

	protected void tvReminderManagementSuccess(Message msg) {
		isRemindMgr = true;
		// A reply whose obj text contains "Add" marks an add; any other text marks a delete. arg2
		// carries the program id.
		if (String.valueOf(msg.obj).contains("Add")) {
			isAdd = true;
		} else {
			isAdd = false;
		}
		backProgramId = msg.arg2;
		Logger.i("backProgramId: " + backProgramId);
		// onResume is called directly so that getAndRefreshReminderFromSql runs at once and
		// consumes isRemindMgr, isAdd and backProgramId.
		onResume();
		mWaitView.dismiss();
	}

	private void registerBoardcast() {
		// The receiver gets this activity as its listener, and change() below implements that
		// interface. It must be unregistered in onDestroy.
		subscribeBroatcast = new SubscribeBroatcast();
		subscribeBroatcast.setChangeSubscribe(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.huawei.ott.tm.changesubscribe");
		registerReceiver(subscribeBroatcast, filter);
	}

	private void unregisterBoardcast() {
		// subscribeBroatcast stays null when onCreate stopped early because channel was null.
		if (subscribeBroatcast != null) {
			unregisterReceiver(subscribeBroatcast);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each time the screen returns, reminders are reloaded from SQLite and the search
		// highlight is rechecked.
		if (channel != null) {
			if (mTvServiceProvider == null) {
				mTvServiceProvider = R5C03ServiceFactory
						.createTvServiceProvider(handler);
			}

			getAndRefreshReminderFromSql();
			setOrClearFocusColor();
		}
	}


	private void getAndRefreshReminderFromSql() {
		final ArrayList<ReminderContent> reminderContentList = SQLiteUtils
				.getInstance().queryAllReminder(this);
		Logger.i("QUERY_REMINDER isAdd: " + isAdd);
		// After a reminder reply, this finds the stored reminder whose content id, parsed as an
		// integer, equals backProgramId. The result may be null, and insertOrDeleteRemind is
		// called either way.
		if (isRemindMgr) {
			isRemindMgr = false;
			ReminderContent reminderContent = null;
			if (!reminderContentList.isEmpty()) {

				for (int i = 0; i < reminderContentList.size(); i++) {
					ReminderContent item = reminderContentList.get(i);
					if (backProgramId == Integer.valueOf(item
							.getmStrContentID())) {
						reminderContent = item;
						break;
					}
				}
			}
			insertOrDeleteRemind(reminderContent);
		}
		// The adapter gets the full reminder list on every resume, even when no reply is pending.
		mTvProgramAdapter.setmReminderContentList(reminderContentList);
		mTvProgramAdapter.notifyDataSetChanged();
	}

	private void initView() {
		// The call button is shown only for channel ids "165" and "77", which are the two ids
		// onClick dials for.
		if (getIntent().getExtras().getString("TV_CHANNEL_ID").equals("165")
				|| getIntent().getExtras().getString("TV_CHANNEL_ID")
						.equals("77")) {
			findViewById(R.id.callBtn).setOnClickListener(this);
		} else {
			View callBtn = findViewById(R.id.callBtn);
			callBtn.setVisibility(View.GONE);
		}
		findViewById(R.id.backBtn).setOnClickListener(this);
		findViewById(R.id.playbutton).setOnClickListener(this);
		findViewById(R.id.buybutton).setOnClickListener(this);
		isSubscribe = getIntent().getExtras().getInt("IS_SUBSCRIBED", 0);
		mBuyBtn = (TextView) findViewById(R.id.buybutton);
		mPlayBtn = (TextView) findViewById(R.id.playbutton);
		if (isSubscribe == 1) {
			mPlayBtn.setVisibility(View.VISIBLE);
		} else {
			mBuyBtn.setVisibility(View.VISIBLE);
		}
		
		mShareButton = (ShareButton) findViewById(R.id.tv_share_btn);
		mFavorBtn = (TextView) findViewById(R.id.tv_add_favor);
		mBtnLock = (TextView) findViewById(R.id.tv_add_lock);
		mBtnLock.setOnClickListener(this);
		mFavorBtn.setOnClickListener(this);
		mShareButton.setOnClickListener(this);
		mListViewProgram = (ListView) findViewById(R.id.lv_detail);
		mListViewProgram.setOnItemClickListener(this);
		mListViewProgram.setOnTouchListener(this);

		playBillNoData = (TextView) findViewById(R.id.playBillNoData);
		playBillNoData.setVisibility(View.GONE);
		Bundle bundle = getIntent().getExtras();
		mChannelIcon = bundle.getString("TV_CHANNEL_ICON");
		mChannelId = bundle.getString("TV_CHANNEL_ID");
		mChannelName = bundle.getString("TV_CHANNEL_NAME");
		mChannelType = bundle.getString("channel_type");
		mChannelRatingId = bundle.getString("TV_CHANNEL_RATINGID");
		// This is only the first lock flag; getLockAndFavFromSql recomputes it from preferences.
		mIsChannelLocked = bundle.getBoolean("10086");
		// Without a lock_num extra, the count stays 0.
		mLockNum = bundle.getInt("lock_num", mLockNum);
		// This replaces the empty Channel from the field initialiser and becomes null when the
		// extra is missing, which onCreate checks.
		channel = (Channel) getIntent().getSerializableExtra("TV_CHANNEL");
		ImageView mTvIcon = (ImageView) findViewById(R.id.livedetailchannallogoimageView);
		TextView mTvName = (TextView) findViewById(R.id.livedetailchannaltitletextView);
		if (!TextUtils.isEmpty(mChannelName)) {
			mTvName.setText(mChannelName);
		} else {
			mTvName.setText(R.string.live_unknown);
		}
		if (null == mChannelIcon) {
			mTvIcon.setImageResource(R.drawable.channel_default);
		} else {
			mImageFetcher.loadImage(mChannelIcon, mTvIcon);
		}

		// Share results arrive through onActivityResult, which passes them to this manager; the
		// callbacks below only log them.
		mCallbackManager = CallbackManager.Factory.create();
		mShareDialog = new ShareDialog(this);
		mShareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {

			@Override
			public void onSuccess(Sharer.Result result) {
				Log.i(TAG, "Facebook, shared scuccefully");
			}

			@Override
			public void onError(FacebookException error) {
				Log.i(TAG, "Facebook, shared failed" + error.toString());
			}

			@Override
			public void onCancel() {
				Log.i(TAG, "Facebook, shared canceled!");
			}
		});
	}

	private void initData() {
		mWaitView.showWaitPop();
		config = ConfigDataUtil.getInstance().getConfig();
		// The adapter is created before the request because requestTvPlaybill passes the selected
		// day to it only when it exists. Both playbill replies come back through handler.
		mTvProgramAdapter = new TvPlaybillAdapter(this, null,
				mTvServiceProvider, handler, mWaitView);
		requestTvPlaybill(mCurrentPosition);
		mListViewProgram.setAdapter(mTvProgramAdapter);
		mListViewProgram.setSelection(mTvProgramAdapter.getPlayingPostition());
		// Lock and favourite state is loaded last, once the adapter exists to receive
		// updateGetLock.
		getLockAndFavFromSql();
	}

	/**
	 * Rereads the comma-separated lock ids from preferences and skips empty pieces, so "3,,5,"
	 * gives ["3", "5"]. It then re-enables play and buy, sets mLockNum to the list size and sets
	 * mIsChannelLocked when this channel's id is in the list.
	 */
	private void refreshLock() {
		String lockIds = SharedPreferenceUtil.getLockSharePreference();
		String[] tmpLockList = null;
		if (!TextUtils.isEmpty(lockIds)) {
			tmpLockList = lockIds.split(",");
		}
		List<String> tmpLockIdStrList = new ArrayList<String>();
		if (tmpLockList != null && tmpLockList.length > 0) {
			for (int i = 0; i < tmpLockList.length; i++) {
				if (!TextUtils.isEmpty(tmpLockList[i])) {
					tmpLockIdStrList.add(tmpLockList[i]);
				}
			}
		}
		mPlayBtn.setBackgroundResource(R.drawable.detail_watchbtn_fouce);
		mPlayBtn.setEnabled(true);
		mBuyBtn.setBackgroundResource(R.drawable.btn_buynormal);
		mBuyBtn.setEnabled(true);
		isQueryLockBack = true;
		mIsChannelLocked = false;
		if (tmpLockIdStrList != null) {
			mLockNum = tmpLockIdStrList.size();
			for (int i = 0; i < tmpLockIdStrList.size(); i++) {
				String str = tmpLockIdStrList.get(i);
				if (mChannelId.equals(str)) {
					mIsChannelLocked = true;
				}
			}
		}
		mTvProgramAdapter.updateGetLock(tmpLockIdStrList, mChannelId, mBtnLock,
				channel);
	}

	/**
	 * Returns null for null or empty input; otherwise returns the raw comma split, which may
	 * contain empty pieces.
	 */
	private String[] getTmpLockList(String lockIds) {
		String[] tmpLockList = null;
		if (!TextUtils.isEmpty(lockIds)) {
			tmpLockList = lockIds.split(",");
		}
		return tmpLockList;
	}

	/**
	 * Drops empty pieces and returns an empty list for null input, so the caller can always take
	 * its size.
	 */
	private List<String> getTmpLockList(String[] tmpLockList) {
		List<String> tmpLockIdStrList = new ArrayList<String>();
		if (tmpLockList != null && tmpLockList.length > 0) {
			for (int i = 0; i < tmpLockList.length; i++) {
				if (!TextUtils.isEmpty(tmpLockList[i])) {
					tmpLockIdStrList.add(tmpLockList[i]);
				}
			}
			return tmpLockIdStrList;
		}
		return tmpLockIdStrList;
	}

	private void getLockAndFavFromSql() {

		// Asks the provider for the favourites. Without waiting for the reply, it then reads the
		// lock and favourite ids cached in preferences.
		mTvServiceProvider.getFavorite("");

		String lockIds = SharedPreferenceUtil.getLockSharePreference();
		String[] tmpLockList = getTmpLockList(lockIds);
		List<String> tmpLockIdStrList = getTmpLockList(tmpLockList);

		isQueryLockBack = true;
		mIsChannelLocked = false;
		if (tmpLockIdStrList != null) {
			mLockNum = tmpLockIdStrList.size();
			for (int i = 0; i < tmpLockIdStrList.size(); i++) {
				String str = tmpLockIdStrList.get(i);
				if (mChannelId.equals(str)) {
					mIsChannelLocked = true;
				}
			}
		}
		mTvProgramAdapter.updateGetLock(tmpLockIdStrList, mChannelId, mBtnLock,
				channel);

		// Favourite ids are split the same way as lock ids, with empty pieces skipped.
		String favoriteIdStr = SharedPreferenceUtil.getFavoriteChannel();
		String[] tmpFavList = null;
		if (!TextUtils.isEmpty(favoriteIdStr)) {
			tmpFavList = favoriteIdStr.split(",");
		}
		List<String> tmpFavIdStrList = new ArrayList<String>();
		if (tmpFavList != null && tmpFavList.length > 0) {
			for (int i = 0; i < tmpFavList.length; i++) {
				if (!TextUtils.isEmpty(tmpFavList[i])) {
					tmpFavIdStrList.add(tmpFavList[i]);
				}
			}
		}
		refreshFavorite(tmpFavIdStrList);
	}

	private void requestTvPlaybill(int position) {
		// The selected day is turned into a start and end pair. The channel is queried twice over
		// that span, first with flag 1 and then with flag 0, which gives the two replies
		// tvAllPlayBillList counts.
		Map<String, String> map = DateUtil.formatProgramReqDate(mDatelist
				.get(position));
		mTvServiceProvider.getProByChanId(mChannelId, map.get("start"),
				map.get("end"), 1,
				-1, 0);

		mTvServiceProvider.getProByChanId(mChannelId, map.get("start"),
				map.get("end"), 0,
				-1, 0);

		String tmpStr = map.get("start");
		if(mTvProgramAdapter !=null){
			// Characters 6 and 7 of the start string go to the adapter as the selected day.
			// Strings of 8 characters or fewer are skipped.
			if(null != tmpStr && tmpStr.length() > 8){
				mTvProgramAdapter.setCurrentTvDetailSelectTime(tmpStr.substring(6, 8));
			}
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.d(TAG, "onActivityResult....");
		
		super.onActivityResult(requestCode, resultCode, data);
		// The share dialog's result must reach mCallbackManager, or the Facebook callbacks in
		// initView never fire.
		mCallbackManager.onActivityResult(requestCode, resultCode, data);
	}

	private void dateGridViewShow() {

		final HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(R.id.scrollview);
		// The scroll is posted so that it runs after layout, when the scroll view has its width.
		scrollView.post(new Runnable() {

			@Override
			public void run() {

				int dip2px = mDisplayUtil.dipTopx(66.0f);
				if (mCurrentPosition <= 3 && mCurrentPosition >= 12) {
					scrollView.scrollTo(mCurrentPosition * dip2px, 0);
				} else {
					// With mCurrentPosition 7 this scrolls to 5 × 66dp plus 28 px, which leaves
					// earlier days visible to the left of the selected one.
					scrollView.scrollTo((mCurrentPosition - 2) * dip2px + 28, 0);
				}
			}
		});

	}

	private void initDates() {
		mDatelist = new ArrayList<Long>();
		GregorianCalendar calendar = new GregorianCalendar();

		long queryNtpTime = NtpTimeService.queryNtpTime();

		Logger.i("queryNtpTime: " + DateUtil.formatDateMD(queryNtpTime));
		calendar.setTimeInMillis(queryNtpTime);

		// Stepping back 8 days and adding 1 before each of the 15 appends gives offsets -7 to +7,
		// so index 7 is today and index 14 is a week ahead.
		calendar.add(Calendar.DATE, -8);
		for (int i = 0; i < 15; i++) {
			calendar.add(Calendar.DATE, 1);
			mDatelist.add(calendar.getTimeInMillis());
		}

		dateGridView = (GridView) findViewById(R.id.category_gridview);

		tvDateAdapter = new TvDateAdapter(TvDetailActivity.this.getBaseContext(),
				mDatelist);
		// Fifteen columns of 70dp in one row make the grid wider than the screen, and the
		// surrounding HorizontalScrollView scrolls it.
		int dipTopx = mDisplayUtil.dipTopx(70.f);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				dipTopx * 15, LinearLayout.LayoutParams.WRAP_CONTENT);
		dateGridView.setLayoutParams(params);
		dateGridView.setNumColumns(15);
		dateGridView.setSelection(7);
		dateGridView.setAdapter(tvDateAdapter);
		
		dateGridViewShow();
		dateGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
						long id) {
				if (System.currentTimeMillis() - preTimeStamp < CLICK_TIME) {
					preTimeStamp = System.currentTimeMillis();
					return;
				} else {
					preTimeStamp = System.currentTimeMillis();
					// When the tapped cell is not the first visible one, the grid is
					// smooth-scrolled to its current first visible position.
					if (dateGridView.getFirstVisiblePosition() != position) {
						dateGridView
								.smoothScrollToPosition(dateGridView
										.getFirstVisiblePosition());
					}
					// Tapping the day already selected does not query again.
					if (mCurrentPosition != position) {
						mCurrentPosition = position;
						tvDateAdapter.setmSelectPos(position);
						tvDateAdapter.notifyDataSetChanged();
						mWaitView.showWaitPop();
						requestTvPlaybill(position);
					}
				}
			}
		});

	}


	private void refreshFavorite(List<String> favoriteslList) {
		// Only sets the favourite state, never clears it, and shows the button only when the list
		// is not empty. A null mChannelId stops the search.
		if (!favoriteslList.isEmpty()) {
			for (String item : favoriteslList) {
				if (null == mChannelId) {
					break;
				}
				if (mChannelId.equals(item)) {
					mIsFavor = true;
					mFavorBtn
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									getResources().getDrawable(
											R.drawable.tv_rating_on), null,
									null);
					break;
				}
			}
			mFavorBtn.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is removed and both providers are released and set to null. The lock reply
		// path in otherHandler rebuilds the TV provider if it is still needed.
		unregisterBoardcast();
		if (mTvServiceProvider != null) {
			mMoreServiceProvider.releasRunableResoure();
			mTvServiceProvider.releasRunableResoure();
			mMoreServiceProvider = null;
			mTvServiceProvider = null;
		}
	}

	protected void auth(boolean isCurPlayBill) {
		MyApplication.getContext().setSeries(false);
		// The play button passes true and skips the check. A tapped program passes false and needs
		// mPlaybill to exist and not be the "no info" placeholder. TvAuthUtil gets the selected
		// day's timestamp and the current lock flag.
		if (!isCurPlayBill
				&& (mPlaybill == null || mPlaybill.getmStrName().equals(
						getResources().getString(R.string.playbill_no_info)))) {
			showMessageToast(R.string.playbill_no_info);
		} else {
		
			new TvAuthUtil(true, true, this, mChannelId, mPlaybill,mDatelist.get(mCurrentPosition), mIsChannelLocked,
					mChannelRatingId, mChannelName, mWaitView).auth();			
		
		}
	}

	@Override
	protected void onPause() {
		// Dismissed here so the wait view does not outlive the visible screen.
		if (null != mWaitView) {
			mWaitView.dismiss();
		}
		super.onPause();
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (System.currentTimeMillis() - preTimeStamp < CLICK_TIME) {
			preTimeStamp = System.currentTimeMillis();
			return;
		} else {
			preTimeStamp = System.currentTimeMillis();
			PlayBill playbill = (PlayBill) mTvProgramAdapter.getItem(position);

			// Null rows and the "no info" placeholder open nothing.
			if (playbill == null
					|| getResources().getString(R.string.playbill_no_info)
							.equals(playbill.getmStrName())) {
				return;
			}

			mTvProgramAdapter.notifyDataSetChanged();
			Intent intent = new Intent(this, TvProgramDetailActivity.class);
			Bundle bundle = new Bundle();
			// The channel name goes in as an intent extra and everything else in the bundle.
			// putExtras merges the bundle into the same extras.
			intent.putExtra("TV_CHANNEL_NAME", mChannelName);
			bundle.putString("TV_CHANNEL_ID", mChannelId);
			bundle.putSerializable("playbill", playbill);
			bundle.putLong("tvod_select_time", mDatelist.get(mCurrentPosition));
			bundle.putBoolean("channel_lock", mIsChannelLocked);
			bundle.putString("channel_rate", mChannelRatingId);
			bundle.putString("playbill_id", playbill.getStrID());
			bundle.putString("playbill_name", playbill.getmStrName());
			bundle.putString("playbill_starttime", playbill.getStrStartTime());
			bundle.putString("playbill_endtime", playbill.getStrEndTime());
			bundle.putString("playbill_introduce", playbill.getmStrIntroduce());
			bundle.putInt("channel_previewenable",channel.getmIntPreviewEnable());
			bundle.putSerializable("channel_devicegroups",channel.getDeviceGroups());
			
			intent.putExtras(bundle);
			startActivity(intent);
			setOrClearFocusColor();
		}

	}

	private void btnPlay() {
		if (channel != null && isQueryLockBack) {
			mPlaybill=mTvProgramAdapter.getCurPlaybill();
			if (mPlaybill != null
					&& mPlaybill.getIntIsTvod() == 11
					&& !CopyRightUtil.hasPlayBillCopyRight(mPlaybill, this)) {
				DialogUtil.createLocalCheckErrDialog(TvDetailActivity.this,
						"501503").show();
			} else {
				if (CopyRightUtil.hasChannelCopyRight(channel,this)) {			
					auth(true);
				}
			}
		}
	}

	private void addFav() {

		if (null != channel) {
			if (mIsFavor) {
				// The count drops before the server confirms the removal.
				mFavoriteNum--;
				mTvServiceProvider.deleteFavoriate(mChannelId, "1");
				mWaitView.showWaitPop();
			} else {
				// For example, with a limit of 10 and 10 favourites already, the add is refused
				// with a dialog and no request is sent.
				if (mFavoriteNum >= SharedPreferenceUtil.getFavoriteLimit()) {
					DialogUtil.createLocalCheckNODisplarErrDialog(this,
							"500401").show();
				} else {
					mTvServiceProvider.addFavoriate(mChannelId, "1");
					mWaitView.showWaitPop();
				}
			}
		}
	}

	public void onClick(View v) {
		if (System.currentTimeMillis() - preTimeStamp < CLICK_TIME) {
			preTimeStamp = System.currentTimeMillis();
			return;
		} else {
			preTimeStamp = System.currentTimeMillis();

			switch (v.getId()) {
			case R.id.backBtn:
				finish();
				break;
			case R.id.callBtn:
				// ACTION_DIAL only opens the dialer with the number filled in; the user still
				// places the call.
				if (channel.getStrId().equals("165")) {
					Intent callIntent = new Intent(Intent.ACTION_DIAL);
					callIntent.setData(Uri.parse("tel:555-0100"));
					startActivity(callIntent);
				} else if (channel.getStrId().equals("77")) {
					Intent callIntent = new Intent(Intent.ACTION_DIAL);
					callIntent.setData(Uri.parse("tel:555-0101"));
					startActivity(callIntent);
				}
				break;
			case R.id.playbutton:
			case R.id.buybutton:
				btnPlay();
				break;
			case R.id.tv_add_favor:
				addFav();
				break;
			case R.id.tv_share_btn:
				// Share fields are reset first, so the name and intro of an earlier program never
				// carry over. The name is used only when it is not empty and not the literal "No
				// Information". The intro is appended after a space, so "News" and "Daily" give
				// "News Daily".
				nameAndIntro.delete(0, nameAndIntro.length());
				ShareContent.setLogoUrl(mChannelIcon);
				ShareContent.setName("");
				ShareContent.setIntro("");
				if (null != mTvProgramAdapter.getCurPlaybill()) {
					if (!TextUtils.isEmpty(mTvProgramAdapter
							.getCurPlaybill().getStrName())
							&& !"No Information"
									.equals(mTvProgramAdapter
											.getCurPlaybill().getStrName())) {
						ShareContent.setName(mTvProgramAdapter
								.getCurPlaybill().getStrName());
						nameAndIntro.append(mTvProgramAdapter
								.getCurPlaybill().getStrName());
					}
					if (!TextUtils.isEmpty(mTvProgramAdapter
							.getCurPlaybill().getStrIntroduce())) {
						nameAndIntro.append(" ").append(
								mTvProgramAdapter.getCurPlaybill()
										.getStrIntroduce());
						ShareContent.setIntro(mTvProgramAdapter
								.getCurPlaybill().getStrIntroduce());
					}
				}
				String pictureUrl = null;
				String link = "http://www.provider.example/tv";
				String logoUrl = ShareContent.getLogoUrl();
				ShareContent.setNameAndIntro(nameAndIntro.toString());
				ShareContent.setContentlId(channel.getStrId());
				// An http logo is rewritten onto the configured domain when one is set. Otherwise
				// the picture is the EPG URL plus "/" plus the configured logo path.
				if (!(TextUtils.isEmpty(logoUrl)) && logoUrl.startsWith("http") && !TextUtils.isEmpty(config.getUrlDomain())) {
					pictureUrl  = formatUrl(logoUrl);
				}else{
					pictureUrl =  SharedPreferenceUtil.getEpgUrl() +"/"+config.getHyppLogoUrl();
				}
				
				Log.i(TAG, "Facebook,logoUrl = " +  logoUrl + ",pictureUrl = " + pictureUrl + "link = " + link);
				
				// The dialog is shown only when Facebook can show link content; otherwise the tap
				// does nothing more.
				if (ShareDialog.canShow(ShareLinkContent.class)) {
					ShareLinkContent linkContent = new ShareLinkContent.Builder()
					        .setContentTitle(ShareContent.getName())
					        .setContentDescription(ShareContent.getIntro())
					        .setContentUrl(Uri.parse(link))
					        .setImageUrl(Uri.parse(pictureUrl))
					        .build();
					mShareDialog.show(linkContent);
				}
				break;

			case R.id.tv_add_lock:
				if (channel != null) {
					// The dialog gets the handler, and code 1987587 in otherHandler is where
					// dealLockClick starts.
					ParentControlDialog parentControlDialog = new ParentControlDialog(
							this, handler, mChannelName, mChannelRatingId,
							false);
					parentControlDialog.show();
				}
				break;
			default:
				break;
			}

		}
	}

	private String formatUrl(String logoUrl) {
		// Replaces the text before the first "EPG" with the configured domain, so a logo at host
		// H/EPG/x.png becomes the domain followed by EPG/x.png. If the URL has no "EPG", split
		// returns the whole string, which is then replaced by the domain alone.
		String newLogoUrl = logoUrl.replace(logoUrl.split("EPG")[0], config.getUrlDomain());
		Log.e("FacebookMain", "OldLogoUrl=" + logoUrl);
		Log.e("FacebookMain", "url_domain="+config.getUrlDomain());
		Log.e("FacebookMain", "newLogoUrl="+newLogoUrl);
		return newLogoUrl;
	}

	private float mOldTouchValue;

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The touch-down X is kept so the touch-up can measure the horizontal distance.
			mOldTouchValue = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			float currentX = event.getX();
			// Only a horizontal move of more than 350 px counts. A rightward swipe moves to the
			// earlier day and stops at 0; a leftward swipe moves to the later day and stops at 14.
			if (Math.abs(mOldTouchValue - currentX) > 350) {
				if (mOldTouchValue < currentX && mCurrentPosition > 0) {
					mCurrentPosition--;
					dateGridViewShow();
					Animation animation = AnimationUtils.loadAnimation(this,
							R.anim.push_right_in);
					mListViewProgram.startAnimation(animation);
					tvDateAdapter.setmSelectPos(mCurrentPosition);
					tvDateAdapter.notifyDataSetChanged();
					requestTvPlaybill(mCurrentPosition);
					mWaitView.showWaitPop();
				}
				if (mOldTouchValue > currentX && mCurrentPosition < 14) {
					mCurrentPosition++;
					dateGridViewShow();
					Animation animation = AnimationUtils.loadAnimation(this,
							R.anim.push_left_in);
					mListViewProgram.startAnimation(animation);
					tvDateAdapter.setmSelectPos(mCurrentPosition);
					tvDateAdapter.notifyDataSetChanged();
					requestTvPlaybill(mCurrentPosition);
					mWaitView.showWaitPop();
				}
			}
			break;

		default:
			break;
		}
		// Returning false leaves scrolling and item clicks to the list itself.
		return false;
	}

	/**
	 * 初始化搜索界面传来的jump 参数
	 */
	private void initSearchParam() {
		Bundle bundle = getIntent().getExtras();
		if (bundle.containsKey("TV_DETAIL_COME_FOME_SEARCH")) {
			mIsComeFromSearch = bundle
					.getBoolean("TV_DETAIL_COME_FOME_SEARCH");
			if (mIsComeFromSearch) {
				if (bundle.containsKey("TV_DETAIL_PROGRAM_ID")) {
					mSearchProgramId = bundle
							.getString("TV_DETAIL_PROGRAM_ID");
				}
				if (bundle
						.containsKey("TV_DETAIL_PROGRAM_START_DATE")) {
					mSearchPrgStartDate = bundle
							.getString("TV_DETAIL_PROGRAM_START_DATE");
				}
				// Picks the first day whose month-day text equals the search start date. If none
				// matches, the current day, index 7, stays selected.
				int size = mDatelist.size();
				for (int i = 0; i < size; i++) {
					if (mSearchPrgStartDate.equals(DateUtil
							.formatDateMD(mDatelist.get(i)))) {
						mCurrentPosition = i;
						break;
					}
				}
				// This local variable is the same grid view that the dateGridView field holds.
				GridView dateGridView = (GridView) findViewById(R.id.category_gridview);
				dateGridView.setSelection(mCurrentPosition);
				tvDateAdapter.setmSelectPos(mCurrentPosition);
			}
		}
	}

	/**
	 * 设置搜索界面选中的节目
	 * 
	 * @param playBill
	 */
	private void setProgramForSearch(List<PlayBill> playBill) {
		// Acts only for the first finished list after a search. It selects the row whose id
		// matches and falls back to the top row when there is none.
		if (!mIsComeFromSearch || null == playBill || null == mListViewProgram
				|| !isFirstShwoProList) {
			return;
		}
		int size = playBill.size();
		for (int i = 0; i < size; i++) {
			if (null == playBill.get(i)) {
				continue;
			}
			if (mSearchProgramId.equals(playBill.get(i).getStrID())) {
				mListViewProgram.setSelection(i);
				return;
			}
		}
		mListViewProgram.setSelection(0);
	}

	/**
	 * 显示与取消搜索节目高亮
	 */
	private void setOrClearFocusColor() {
		// While the first list is still loading, the search program is set as the adapter's
		// highlight; once that list is finished, the highlight is cleared on the next call.
		if (mIsComeFromSearch) {
			if (null != mTvProgramAdapter
					&& null != mTvProgramAdapter.getSearchProgramId()
					&& !isFirstShwoProList) {
				mTvProgramAdapter.setSearchProgramId(null);
			}
			if (null != mTvProgramAdapter
					&& null == mTvProgramAdapter.getSearchProgramId()
					&& isFirstShwoProList) {
				mTvProgramAdapter.setSearchProgramId(mSearchProgramId);
			}
		}
	}

	/**
	 * 添加直播频道锁
	 */
	private void dealLockClick() {
		// A getIntIsLocalTimeShift value of 10 takes the removal path, and the count drops before
		// the reply. Adding is refused with a dialog once mLockNum reaches the lock limit.
		if (channel.getIntIsLocalTimeShift() == 10) {
			mLockNum--;
			mMoreServiceProvider.deleteLock(mChannelId, mChannelType);
			mWaitView.showWaitPop();
		} else {
			if (mLockNum < SharedPreferenceUtil.getLockLimit()) {
				mMoreServiceProvider.addLock(mChannelId, mChannelType);
				mWaitView.showWaitPop();
			} else {
				DialogUtil.createLocalCheckNODisplarErrDialog(this, "5000501")
						.show();
			}
		}
	}

	/**
	 * 设置预提醒
	 * 
	 * @param reminderContent
	 */
	private void insertOrDeleteRemind(ReminderContent reminderContent) {
		SQLiteUtils getInstance = SQLiteUtils.getInstance();
		PlayBill playBill = null;
		
		// The add path needs the program from the loaded playbills; the loop stops on the first id
		// match. If nothing matches, no reminder is stored.
		if (isAdd) {
			if (reminderContent == null) {
				return;
			}

			String strContentID = reminderContent.getmStrContentID();
			for (int i = 0; i < playBillList.size(); i++) {
				if (playBillList.get(i).getmStrId().equals(strContentID)) {
					playBill = playBillList.get(i);
					break;
				}
			}
			if (playBill == null) {
				return;
			}
			String strRemindTime = reminderContent.getmStrReminderTime();
			// The reminder time is parsed as yyyyMMddHHmmss. The alarm time, 500 ms later, is only
			// logged, and the stored record keeps the original string.
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
			Date date;
			try {
				date = format.parse(strRemindTime);
				long mSetAlarmTime = date.getTime()
						+ 500L;
				Logger.i("reminderContent.getmStrReminderTime();"
						+ strRemindTime);

				Logger.i("alarmTime: " + mSetAlarmTime + "/" + "format.format(alarmTime):"
								+format.format(mSetAlarmTime));
				
				RemindInfo remindInfo = new RemindInfo();
				remindInfo.setRemindTime(strRemindTime);
				remindInfo.setChannelLogo(mChannelId);
				remindInfo.setChannelName(mChannelName);
				remindInfo.setProgramname(playBill.getmStrName());
				remindInfo.setStartTime(playBill.getStrStartTime());
				remindInfo.setProgramId(strContentID);
				boolean insert = getInstance.insertTvRemindInfo(this,
						remindInfo);
				Logger.i("remind insert database: " + insert);

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		// 取消提醒
		else {
			// The delete path finds the stored reminder by backProgramId and deletes it by that
			// record's remind time and the same id.
			RemindInfo info = getInstance.queryInfoByTvProgramID(this,
					String.valueOf(backProgramId));

			boolean delete = getInstance.deleteTvRemindInfo(this,
					info.getRemindTime(), String.valueOf(backProgramId));
			Logger.i("delete database remind: " + delete);
		}
	}

	@Override
	public void change(ArrayList<PriceObject> priceObjects, String fatherId) {

		// A price object whose content id equals this channel switches the buy button to play. A
		// null list is treated the same way, and an empty list changes nothing.
		if (priceObjects != null) {
			for (PriceObject priceObject : priceObjects) {
				if (priceObject.getContentid().equals(mChannelId)) {
					mPlayBtn.setVisibility(View.VISIBLE);
					mPlayBtn.setEnabled(true);
					mBuyBtn.setVisibility(View.GONE);
				}
			}
		} else {
			mPlayBtn.setVisibility(View.VISIBLE);
			mPlayBtn.setEnabled(true);
			mBuyBtn.setVisibility(View.GONE);
		}

	}

}

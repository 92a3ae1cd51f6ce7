/*
 * Runs a repeating heartbeat request for the current user as an Android service, and uses each
 * reply to decide which cached server data to fetch again. onCreate builds a HeartBitHandler on a
 * single-thread executor, passes it this service and sends the first request. onHeartBitResponse
 * and heartBitTimeOut each sleep for the current tick and then send the next request, so the loop
 * goes on only through those two entry points. A valid reply resets the failure count and takes
 * the next interval from the server. It also compares the channel, favourite, bookmark, lock and
 * profile versions with those stored in the heartbitVersion preferences, and starts fetch handlers
 * that post their results to the static mHandler. onDestroy sets a stop flag and shuts down the
 * executor.
 */
package com.huawei.ott.tm.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.config.Metadata;
import com.huawei.ott.tm.entity.r5.base.MediaInterface;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthenticateRespData;
import com.huawei.ott.tm.entity.r5.basicbusiness.HeartBitRespData;
import com.huawei.ott.tm.entity.r5.basicbusiness.ParametersResp;
import com.huawei.ott.tm.entity.r5.multiscreen.ReminderContent;
import com.huawei.ott.tm.facade.entity.account.BookmarkInfo;
import com.huawei.ott.tm.facade.entity.content.Category;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.service.r6.basicservice.HeartBitHandler;
import com.huawei.ott.tm.service.r6.multiscreen.GetBookmarkHandler;
import com.huawei.ott.tm.service.r6.multiscreen.GetFavoriteHandler;
import com.huawei.ott.tm.service.r6.multiscreen.GetLockHandler;
import com.huawei.ott.tm.service.r6.multiscreen.ReminderQueryHandler;
import com.huawei.ott.tm.service.r6.querycontent.AllChannelHandler;
import com.huawei.ott.tm.service.r6.querycontent.CategoryListHandler;
import com.huawei.ott.tm.service.r6.querycontent.ChannelListHandler;
import com.huawei.ott.tm.service.r6.subscribemanage.QueryProfileHandler;
import com.huawei.ott.tm.service.r6.typetransform.R5ContentTypeConstants;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class HeartBitService extends Service {
	private static final String TAG = "HeartBitService";
	/**
	 * Seconds to wait after a reply with no uservalid field, used while the failure count has not
	 * reached MAX_FAIL_LIMIT.
	 */
	private static final int ERROR_RETRY_INTERVAL = 10;
	/**
	 * The check against the failure count is an equality test. With 2, the first null reply
	 * retries after 10 seconds and the second sets 900 seconds and stops the loop. A third failure
	 * would fall back into the 10-second branch.
	 */
	private static final int MAX_FAIL_LIMIT = 2;
	/**
	 * Seconds takeBreak sleeps before the next request. It starts at DEFAULT_INTERVAL (15 * 60 =
	 * 900) and every branch of onHeartBitResponse replaces it. Using a compile-time constant above
	 * its declaration is legal in Java.
	 */
	private int tick = DEFAULT_INTERVAL;
	private static final int DEFAULT_INTERVAL = 15 * 60;
	
	/**
	 * Static so that mHandler and the static save helpers can write versions. onCreate must assign
	 * it before any message reaches mHandler.
	 */
	private static SharedPreferences sharedPreferences;
	private static final String PROFILE_VERSION = "profile_version";
	/**
	 * Key holding the comma-joined ids of the last category list, written by fetchCategoryChannel.
	 */
	private static final String TV_CATEGORY = "tv_category_sharedpreference";
	private static final String BOOKMARK_VERSION = "BookmarkVersion";
	
	/** Preference key of the channel list version. */
	public static final String CHANNEL_VERSION = "channelVersion";
	/** Name of the shared preferences file holding the versions. */
	public static final String HEARTBIT_VERSION = "heartbitVersion";
	/** vod favorite version. */
	private static final String FAVO_VERSION = "FavoVersion";
	private static final String LOCK_VERSION = "lock_version";
	/**
	 * Set whenever the VOD favourite list is requested, and cleared after saveFavoriate starts one
	 * channel favourite fetch. The channel reply also goes through saveFavoriate, so without this
	 * flag it would start another channel fetch, and that one another, without end.
	 */
	private static boolean GET_CHANNEL_FAV = true;
	private static final String VOD = "VIDEO_VOD";
	private static final String TV = "VIDEO_CHANNEL";
	/**
	 * Type codes compared against the first favourite's type in saveFavoriate. Type "1"
	 * (VIDEO_CHANNEL) is also treated as a channel.
	 */
	private static final String VOD_TYPE = "0";
	private static final String TV_TYPE = "529";
	private static final String PPV_VERSION="PpvVersion";
	/**
	 * The three versions from the latest reply are kept static so that mHandler can store them as
	 * local versions once the matching fetch has returned.
	 */
	static String currentChannelVerson = "";
	static String currentLockVerson = "";
	static String currentProfileVersion = "";
	/**
	 * Set only by onDestroy and checked in sendHeartBitInterval, so a reply arriving after
	 * destruction does not send another request.
	 */
	private boolean isStopHeart = false;
	
	public static final String REMINDER_ACTION ="ottphone.ui.receiver.OTTBroadcastReceiver.reminderAction";
	private static final int REMINDER = 1;
	/**
	 * Reminders from the latest reply, replaced on every sendRemind call.
	 */
	private static ArrayList<ReminderContent> contentList ;
	
	/** category tv_category_sharedpreference sharedpreference. */
	static ArrayList<Category> tvCategory;
	private Config config = null;
	private String currentUserId = null;
	private HeartBitHandler handler;
	private HeartBitHandler handlerForV2R6;
	/**
	 * The one executor shared by every HeartBitHandler this service creates, including the ones
	 * rebuilt after a user switch.
	 */
	private ExecutorService heartEs;
	/**
	 * Consecutive replies without a uservalid field. It is reset only by a reply whose uservalid
	 * value is true.
	 */
	private int fail_count = 0;
	private static final String VIDEO_CHANNEL = "1";
	private static final String TRUE = "1";

	
	@Override
	public void onCreate() {
		// Start the heartbeat mechanism
		super.onCreate();
		MyApplication.clearChche();
		Logger.d("Start heartbit service........");
		sharedPreferences = getSharedPreferences(HEARTBIT_VERSION, MODE_PRIVATE);
		// Remembered so that sendHeartBitInterval and sendHeartBitReq can detect a change of user
		// name and build a handler for the new user.
		currentUserId = MyApplication.getContext().getCurrentUserName() ;
		MyApplication.getContext().setHeartBitService(this);
		config = ConfigDataUtil.getInstance().getConfig();
		heartEs = Executors.newSingleThreadExecutor();
		//V2R6 heartbit protocol handler
		handlerForV2R6 = new HeartBitHandler(MyApplication.getContext().getCurrentUserName(),heartEs);
		handlerForV2R6.handle();
		handlerForV2R6.setService(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The heartbeat is started in onCreate, not here. START_NOT_STICKY means the system does
		// not recreate the service after killing it.
		return START_NOT_STICKY;
	}

	/**
	 * Stores the locked ids joined with a trailing comma each, for example ids 5 and 7 become
	 * "5,7,". A null or empty list stores an empty string. The lock version is written only here,
	 * after the lock reply arrives, so an unanswered fetch is retried on the next heartbeat.
	 */
	private static void saveLockedContent(Message msg) {
		@SuppressWarnings("unchecked")
		ArrayList<Content> lockList = (ArrayList<Content>) msg.obj;
		StringBuilder locksBuilder = new StringBuilder();
		if (null != lockList && lockList.size() > 0) {
			for (Content lock : lockList) {
				locksBuilder.append(lock.getmStrId() + ",");
			}
		}
		SharedPreferenceUtil.saveLock(locksBuilder.toString());
		sharedPreferences.edit().putString(LOCK_VERSION, currentLockVerson).commit();
	}

	/**
	 * The list must not be null, because its size is read directly. The first item's type decides
	 * where the joined ids go: "0" goes to the VOD favourites, and "529" or "1" goes to the
	 * channel favourites. Any other type is dropped after the stored favourites have already been
	 * cleared.
	 */
	private static void saveFavoriate(Message msg) {
		SharedPreferenceUtil.clearFavoriteSharePreference();

		@SuppressWarnings("unchecked")
		ArrayList<MediaInterface> favoriteList = (ArrayList<MediaInterface>) msg.obj;
		StringBuilder favoritesBuilder = new StringBuilder();
		int size = favoriteList.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				favoritesBuilder.append(favoriteList.get(i).getmStrId() + ",");

			}
			if (favoriteList.get(0).getmStrType().equals(VOD_TYPE)) {
				SharedPreferenceUtil.saveToNullFavoriteSharePreference(favoritesBuilder.toString());
			} else if (favoriteList.get(0).getmStrType().equals(TV_TYPE) || favoriteList.get(0).getmStrType().equals(VIDEO_CHANNEL)) {
				SharedPreferenceUtil.saveToNullFavoriteChannel(favoritesBuilder.toString());
			}
		}
		// Only the first favourite reply after the flag was set starts the channel favourite
		// request.
		if (GET_CHANNEL_FAV) {
			SharedPreferenceUtil.clearFavoriteChannel();
			//Execute handler to get favorite channel List.
			GetFavoriteHandler tv = new GetFavoriteHandler(mHandler, TV);
			tv.handle();
			GET_CHANNEL_FAV = false;
		}
	}

	/**
	 * Starts one ChannelListHandler per category, passing its index i as the last argument, and
	 * stores the category ids joined as "a,b,". An empty or null category list does nothing and
	 * leaves TV_CATEGORY as it was.
	 */
	private static void fetchCategoryChannel() {
		if (tvCategory == null || tvCategory.size() <= 0) {
		} else {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < tvCategory.size(); i++) {
				String tmpString = tvCategory.get(i).getStrId();
				buffer.append(tmpString);
				buffer.append(",");
				ChannelListHandler clh = new ChannelListHandler(mHandler, tmpString, -1, 0, i);
				clh.handle();
			}
			String tvCategoryStr = buffer.toString();
			sharedPreferences.edit().putString(TV_CATEGORY, tvCategoryStr).commit();
		}
	}

	/**
	 * Writes the joined channel ids under the id of the category whose index equals msg.arg2. For
	 * example, arg2 2 with channels x and y stores "x,y," under the third category's id. An empty
	 * reply keeps the old value, and tvCategory must already be set by a category reply.
	 */
	private static void saveCategoryChannel(Message msg) {
		@SuppressWarnings("unchecked")
		ArrayList<Channel> tmpList = (ArrayList<Channel>) msg.obj;

		if (tmpList == null || tmpList.size() <= 0) {
		} else {
			for (int i = 0; i < tvCategory.size(); i++) {
				if (msg.arg2 == i) {
					StringBuffer buffer = new StringBuffer();
					for (int j = 0; j < tmpList.size(); j++) {
						buffer.append(tmpList.get(j).getStrId());
						buffer.append(",");
					}
					String tmpChannelStr = buffer.toString();
					sharedPreferences.edit().putString(tvCategory.get(i).getStrId(), tmpChannelStr).commit();
				}
			}
		}
	}

	/**
	 * A static Handler built without a Looper argument, so it binds to the Looper of the thread
	 * that first initialises this class. Every fetch in this file posts its result here.
	 */
	static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Logger.i(TAG, "mhandler's handleMessage -- msg.what = " + msg.what);
			switch (msg.what) {
			// reminder list received
			case MacroUtil.QUERY_REMINDER:
				Log.d(TAG,"QUERY_REMINDER runback");
				@SuppressWarnings("unchecked")
				ArrayList<ReminderContent> reminderContentList = (ArrayList<ReminderContent>) msg.obj;
				// The stored reminders are cleared before the new list is inserted, so the table
				// holds only the latest query result.
				boolean isClear = SQLiteUtils.getInstance().clearRemindList(MyApplication.getContext());
				boolean isInsert = SQLiteUtils.getInstance().insertReminderListInfo(MyApplication.getContext(), reminderContentList);
				Logger.i( "jw==QUERY_REMINDER==reminderContentList==" + reminderContentList);
				Logger.i( "jw==QUERY_REMINDER==reminderContentList.size()==" + reminderContentList.size());
				Logger.i( "jw==QUERY_REMINDER==isClear==" + isClear);
				Logger.i( "jw==QUERY_REMINDER==isInsert==" + isInsert);
				break;
				// recieve to get all category.
			case MacroUtil.CATEGORY_LIST_RUNBACK:
				// The old list is emptied and replaced by the new one. fetchCategoryChannel then
				// requests the channels of each category.
				if (tvCategory != null) {
					tvCategory.clear();
				}
				tvCategory = (ArrayList<Category>) msg.obj;
				fetchCategoryChannel();
				break;
			// Save channel category list
			case 11:
				// These messages carry one category's channel list, with the category index in
				// arg2.
				saveCategoryChannel(msg);
				break;
			// save current channel version
			case MacroUtil.ALL_CHANNEL_RUNBACK_SUCCESS:
				// The channel version is stored only after the full channel fetch succeeds. If the
				// fetch fails, the old version stays and the next heartbeat fetches again.
				sharedPreferences.edit().putString(CHANNEL_VERSION, currentChannelVerson).commit();
				break;
			
			case MacroUtil.GET_FAVOURITE_CONTENT_RUNBACK:
				saveFavoriate(msg);
				break;
			case MacroUtil.GET_LOCK_RUNBACK:
				saveLockedContent(msg);
				break;
			case 101:
				// The profile version is stored only when this message arrives after the profile
				// query.
				sharedPreferences.edit().putString(PROFILE_VERSION, currentProfileVersion).commit();
				break;
			default:
				break;
			}
		}
	};

	private void addErrCount() {
		fail_count++;
	}

	private int getErrCount() {
		return fail_count;
	}

	private void resetCount() {
		fail_count = 0;
	}

	private void setTick(int tick) {
		this.tick = tick;
	}

	private int getTick() {
		return tick;
	}

	/**
	 * Sets the next tick from the reply, then sleeps and sends again. A null uservalid counts a
	 * failure. A uservalid that is not "true" (Boolean.parseBoolean ignores case; the value is
	 * trimmed first) sets 900 seconds and returns without sleeping or sending. A valid reply such
	 * as nextcallinterval "300" gives 300 seconds, while a null or non-numeric interval gives 900.
	 */
	public void onHeartBitResponse(HeartBitRespData heartData) {
		// save some variables as received from server
		String isUservalid = heartData.getStrUservalid();
		Logger.d("isUservalid :========" + isUservalid);
		if (isUservalid == null) {
			addErrCount();
			Logger.w(TAG, "Heartbit fail once.");
			if (MAX_FAIL_LIMIT == getErrCount()) {
				Logger.e(TAG, "The number of failed heartbit reaches the max.");
				setTick(DEFAULT_INTERVAL);
				return;
			} else {
				setTick(ERROR_RETRY_INTERVAL);
			}
		} else {
			boolean isValid = Boolean.parseBoolean(isUservalid.trim());
			if (!isValid) {
				Logger.w(TAG, "Heartbit fail once.");
				setTick(DEFAULT_INTERVAL);
				return;
			} else {
				resetCount();
				try {
					setTick(Integer.parseInt(heartData.getStrNextcallinterval()));
				} catch (NumberFormatException e) {
					Logger.e("Next call interval in heartbit response from server is wrong: " + heartData.getStrNextcallinterval());
					setTick(DEFAULT_INTERVAL);
				}
				// The versions are analysed before the sleep, so the fetches start right after the
				// reply rather than after the interval.
				analyseHeartbitResponse(heartData);
			}
		}
		// The sleep blocks whichever thread called this method for the whole tick.
		takeBreak();
		sendHeartBitInterval();
	}

	/**
	 * Uses the tick from the last reply and does not count a failure.
	 */
	public void heartBitTimeOut() {
		// heart bit response is time out, take a break, and then send next
		// heart bit.
		takeBreak();
		sendHeartBitInterval();
	}

	private void takeBreak() {
		try {
			TimeUnit.SECONDS.sleep(getTick());
		} catch (InterruptedException e) {
			Logger.e(TAG, "Heartbit sleep was interrupted", e);
		}
	}

	/**
	 * Exceptions are caught and logged, so one failed send does not reach the caller that is
	 * running the loop.
	 */
	private void sendHeartBitInterval() {
		//Send the next heartbit unless the service is stopping.
		if (!isStopHeart) {
			try {
				String name =MyApplication.getContext().getCurrentUserName();
				if (!currentUserId.equals(name)) {
					// if userName is changed,changed currentUserId and create new task
					Logger.d("Local currentUserId is "+currentUserId+" but userName in application was already changed to "+name);
					currentUserId = MyApplication.getContext().getCurrentUserName();
					// The new handler reuses heartEs, so requests for the old and new user still
					// run one at a time.
					handlerForV2R6 = new HeartBitHandler(currentUserId,heartEs);
				}
				handlerForV2R6.handle();
			} catch (Exception e) {
				Logger.e(TAG, "Heartbit task failed", e);
			}
		}
	}

	/**
	 * Checks the user's stored subnet id against two configured markers in turn. The first marker
	 * it contains selects that marker's menu list, and no match selects the remaining list.
	 * Returns the categoryid of the first entry whose menuid is "1", or "" when there is none.
	 */
	private String getChannelID() {
		Config config = ConfigDataUtil.getInstance().getConfig();
		String categoryid = "";
		SQLiteUtils getInstance = SQLiteUtils.getInstance();
		AuthenticateRespData data = getInstance.queryDisasterById(MyApplication.getContext(), MyApplication.getContext()
				.getCurrentUserName());
		if (data.getSubnetId().contains(config.getCategorys().getUnifi())) {
			for (Metadata metadata : config.getCategorys().getCategory_nav2_unifi()) {
				if (metadata.getMenuid() != null && metadata.getMenuid().equals("1")) {
					categoryid = metadata.getCategoryid();
					Logger.i("categoryid: " + categoryid);
					break;
				}
			}
		} else if (data.getSubnetId().contains(config.getCategorys().getHesa())) {
			for (Metadata metadata : config.getCategorys().getCategory_nav2_hesa()) {
				if (metadata.getMenuid() != null && metadata.getMenuid().equals("1")) {
					categoryid = metadata.getCategoryid();
					Logger.i("categoryid: " + categoryid);
					break;
				}
			}
		} else {
			for (Metadata metadata : config.getCategorys().getCategory_nav2_streamyx()) {
				if (metadata.getMenuid() != null && metadata.getMenuid().equals("1")) {
					categoryid = metadata.getCategoryid();
					Logger.i("categoryid: " + categoryid);
					break;
				}
			}
		}
		return categoryid;
	}

	/**
	 * Limits are cleared and saved again only when the reply carries parameters. Each version
	 * check is independent, and the reminder query runs on every valid reply whether or not any
	 * version changed.
	 */
	private void analyseHeartbitResponse(HeartBitRespData heartData) {
		// deal with the parameters given by server.
		ParametersResp parameter = heartData.getDataParameters();
		if (parameter != null) {
			// Get and save parameter limit to shared preference
			SharedPreferenceUtil.clearLimitSharePreference();
			SharedPreferenceUtil.saveLimitSharePreference(parameter.getmStrFavouritelimit(), parameter.getmStrLocklimit(),parameter.getmStrProfilelimit(), parameter.getmStrBookmarklimit());
		}
		Logger.d("Next heartbit will start after " + heartData.getStrNextcallinterval() + " ms.");

		// Get Local and current version
		updateContentVersion(heartData);
		updateChannelVersion(heartData);
		updateFavoriteVersion(heartData);
		updateBookmarkVersion(heartData);
		updateLockVersion(heartData);
		updateProfileVersion(heartData);
		
		//request remind
		updateRemind(heartData);
		sendRemind(heartData);
	}
	
	/**
	 * Only logs the five server versions and compares nothing.
	 */
	private void updateContentVersion(HeartBitRespData heartData) {
		StringBuffer sbversion = new StringBuffer();
		  sbversion.append("getmStrChannelversion:");
		  sbversion.append(heartData.getmStrChannelversion());
		  sbversion.append(" getmStrFavoversion:");
		  sbversion.append(heartData.getmStrFavoversion());
		  sbversion.append(" getmStrBookmarkversion:");
		  sbversion.append(heartData.getmStrBookmarkversion());
		  sbversion.append(" getmStrLockversion:");
		  sbversion.append(heartData.getmStrLockversion());
		  sbversion.append(" getmStrProfileversion:");
		  sbversion.append(heartData.getmStrProfileversion());
		  Logger.i("心跳版本----" + sbversion.toString());
	}
	
	/**
	 * The local version defaults to "0", so the first reply, for example with version "12",
	 * requests both the full channel list and the channel category list. A null server version
	 * never equals the stored value, so both fetches repeat on every heartbeat.
	 */
	private void updateChannelVersion(HeartBitRespData heartData) {
		// Get and compare channel list version
		  String localChannelVersion = sharedPreferences.getString(
		    CHANNEL_VERSION, "0");
		  currentChannelVerson = heartData.getmStrChannelversion();
		  Logger.i(
		    "heartbit:localChannelVersion=" + localChannelVersion
		      + ";  currentChannelVerson=" + currentChannelVerson);
		  if (!localChannelVersion.equals(currentChannelVerson)) {
			  AllChannelHandler ach = new AllChannelHandler(mHandler);
			  ach.handle();

			  CategoryListHandler clh = new CategoryListHandler(mHandler,
			    getChannelID(), "CHANNEL");
			  clh.handle();
		  }
	}
	
	/**
	 * Only the part before the first "|" counts, for example "8|x" gives "8". Unlike the channel
	 * version, this version is stored before the fetch. If the version is unchanged or missing,
	 * the VOD favourites are still fetched when the stored list is empty.
	 */
	private void updateFavoriteVersion(HeartBitRespData heartData) {
		// get local and current favorite version
		  String localFavoriteVersion = sharedPreferences.getString(
		    FAVO_VERSION, "0");
		  String currentFavoVersion;
		  if (heartData.getmStrFavoversion() == null) {
		   currentFavoVersion = null;
		  } else {
		   currentFavoVersion = heartData.getmStrFavoversion().split("\\|")[0];
		  }
		  Logger.d("favoritemessage====" + sharedPreferences.getString("vod_favorite_list", "null"));
		  if (currentFavoVersion != null && !localFavoriteVersion.equals(currentFavoVersion)) {
		   sharedPreferences
		     .edit()
		     .putString(FAVO_VERSION, currentFavoVersion)
		     .commit();
		   GET_CHANNEL_FAV = true;
		   // Execute handler to get favorite vod List.
		   GetFavoriteHandler vod = new GetFavoriteHandler(mHandler, VOD);
		   vod.handle();
		  } else {
		   String vodListString = sharedPreferences.getString("vod_favorite_list", "");
		   if ("".equals(vodListString)) {
		    GET_CHANNEL_FAV = true;
		    GetFavoriteHandler gfh = new GetFavoriteHandler(mHandler,
		      R5ContentTypeConstants.getContentType(VOD));
		    gfh.handle();
		   }
		  }
	}
	
	/**
	 * The local value defaults to "0" and is never null. A null server version therefore counts as
	 * a change, and putString with null removes the key, so the fetch repeats on each heartbeat.
	 * When the version is unchanged, bookmarks are refetched only if the local VOD history is
	 * empty.
	 */
	private void updateBookmarkVersion(HeartBitRespData heartData) {
		//get local and current bookmark version
		  String localBookmarkVersion = sharedPreferences.getString(BOOKMARK_VERSION, "0");
		  String currentBookmarkVersion;
		  if (heartData.getmStrBookmarkversion() == null) {
		      currentBookmarkVersion = null;
		  } else {
		      currentBookmarkVersion = heartData.getmStrBookmarkversion().split("\\|")[0];
		  }
		  if (localBookmarkVersion != null && !localBookmarkVersion.equals(currentBookmarkVersion)) {
		      // retrieve bookmark from server
		      GetBookmarkHandler gmh = new GetBookmarkHandler(mHandler);
		      gmh.handle();
		      sharedPreferences.edit().putString(BOOKMARK_VERSION, currentBookmarkVersion).commit();
		  } else {
		      // version unchanged: retrieve bookmarks from server only if the local history is empty.
		      ArrayList<BookmarkInfo> list = SQLiteUtils.getInstance().queryAllVodHistory(MyApplication.getContext());
		      if (null == list || list.size() <= 0) {
		          GetBookmarkHandler gmh = new GetBookmarkHandler(mHandler);
		          gmh.handle();
		          sharedPreferences.edit().putString(BOOKMARK_VERSION, currentBookmarkVersion).commit();
		      }
		  }
	}
	
	/**
	 * Uses the part before the first "|". The version is stored in saveLockedContent only after
	 * the lock list arrives, and a null server version fetches every time.
	 */
	private void updateLockVersion(HeartBitRespData heartData) {
		String lockVserion = sharedPreferences.getString(LOCK_VERSION, "0");
		currentLockVerson = (heartData.getmStrLockversion() == null ? null : heartData.getmStrLockversion().split("\\|")[0]);

		if (!lockVserion.equals(currentLockVerson)) {
		GetLockHandler glh = new GetLockHandler(mHandler, null);
		glh.handle();
		}
	}
	
	/**
	 * Compares the full profile version string without splitting it, and skips the query when no
	 * user name is set.
	 */
	private void updateProfileVersion(HeartBitRespData heartData) {
		String localProfileVserion = sharedPreferences.getString(PROFILE_VERSION, "0");
		currentProfileVersion = heartData.getmStrProfileversion();
		
		if (!localProfileVserion.equals(currentProfileVersion)) {
			
		// users' profile
		String username = MyApplication.getContext().getCurrentUserName();
		if (!TextUtils.isEmpty(username)) {
		QueryProfileHandler qph = new QueryProfileHandler(username,mHandler);
		//protile child version
		qph.setComefrom(2);
		qph.handle();
		}
		}
	}
	
/**
 * Asks for all reminders on every valid reply. mHandler replaces the stored reminder table with
 * the result.
 */
private void updateRemind(HeartBitRespData heartData) {
		
		Log.d(TAG,"ReminderQueryHandler request all");
		ReminderQueryHandler rqh = new ReminderQueryHandler(mHandler,1,-1,0);
	    rqh.handle();
	   
	}
/**
 * Broadcasts only when the reply carries at least one reminder. The intent holds just the type
 * REMINDER; the list itself stays in the static contentList.
 */
private void sendRemind(HeartBitRespData heartData) {
	contentList = heartData.getArrReminderContents();

    

		if (contentList != null && contentList.size() > 0) {

			Logger.i( "jw==contentList==" + contentList);
			Logger.i( "jw==contentList.size()==" + contentList.size());
			Intent intent = new Intent();
			intent.setAction(REMINDER_ACTION);
			intent.putExtra("type", REMINDER);
			HeartBitService.this.sendBroadcast(intent);
		}
}
	
	private void analyseHeartbitResponseForV2R6(HeartBitRespData heartData) {
		
		//Get and compare content version
		updateContentVersion(heartData);
		updateChannelVersion(heartData);
		updateFavoriteVersion(heartData);
		updateBookmarkVersion(heartData);
		updateLockVersion(heartData);
		updateProfileVersion(heartData);
		
		updateRemind(heartData);
		sendRemind(heartData);
		Logger.d("Next heartbit will start after " + heartData.getStrNextcallinterval() + " ms.");
		
		contentList = heartData.getArrReminderContents();
		if (contentList != null && contentList.size() > 0) {
			Logger.i( "jw==contentList==" + contentList);
			Logger.i( "jw==contentList.size()==" + contentList.size());
			Intent intent = new Intent();
			intent.setAction(REMINDER_ACTION);
			intent.putExtra("type", REMINDER);
			HeartBitService.this.sendBroadcast(intent);
		}
	}
	
	/**
	 * Performs the same user-switch check as sendHeartBitInterval, but without the stop-flag check
	 * and without catching exceptions.
	 */
	public void sendHeartBitReq() {
		String name =MyApplication.getContext().getCurrentUserName();
		if (!currentUserId.equals(name)) {
			// if userName is changed,changed currentUserId and create new task
			Logger.d("Local currentUserId is "+currentUserId+" but userName in application was already changed to "+name);
			currentUserId =MyApplication.getContext().getCurrentUserName();
			handlerForV2R6 = new HeartBitHandler(currentUserId,heartEs);
		}
		handlerForV2R6.handle();
	}
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}

	@Override
	public void onDestroy() {
		Logger.d("heartbeat server had stoped........................");
		// The flag is set before shutdown so that a reply handled after this point does not send
		// again. shutdown lets running tasks finish but refuses new ones.
		isStopHeart = true;
		heartEs.shutdown();
		super.onDestroy();
	}
}

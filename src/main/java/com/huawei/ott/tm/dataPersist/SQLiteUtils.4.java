package com.huawei.ott.tm.dataPersist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.huawei.ott.tm.facade.entity.account.ProfileInfo;
import com.huawei.ott.tm.facade.entity.account.UserInfo;
import com.huawei.ott.tm.facade.vo.personal.Friend;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.Logger;
import java.util.ArrayList;

public class SQLiteUtils {

	private static SQLiteDatabase mDatabase;

	private static String[] USER_TABLES = { "_id", "user_name", "name_psw",
			"is_auto_login", "is_remember_password", "last_login_profileid",
			"user_login_type" };
	private static String[] USER_C58_TABLES = { "_id", "phone_number" };
	private static String[] MATCHING_C58_TABLES = { "_id", "phone_number",
			"phone_is_matching" };
	private static String[] PLAYLISTCONTENT_TABLES = { "_id", "playListID",
			"VodID", "vodName" };

	public synchronized boolean deletePlayListVod(Context context, String listId,
			String vodIDs) {
		try {
			initialize(context, true);

			String whereClause = PLAYLISTCONTENT_TABLES[1] + "=? and "
					+ PLAYLISTCONTENT_TABLES[2] + "=?";
			String[] vodIDArray = vodIDs.split(",");
			int len = vodIDArray.length;
			String[] whereArgs = new String[2];
			whereArgs[0] = listId;
			mDatabase.beginTransaction();
			int rst = -1;
			for (int i = 0; i < len; i++) {
				whereArgs[1] = vodIDArray[i];
				rst = mDatabase.delete("playListContent",
						whereClause, whereArgs);

				if (rst == 0) {
					Logger.d("SQLiteUtils", "deletePlayListVod failed!");
					return false;
				}

			}
			mDatabase.setTransactionSuccessful();
			mDatabase.endTransaction();
			return true;
		} catch (Exception e) {			
			e.printStackTrace();
			return false;
		} finally { // 最后在关闭数据库
			close();
		}
	}

	/**
	 * 查询用户数据表中本地用户信息
	 */
	public synchronized ArrayList<UserInfo> queryUser(Context context) {
		ArrayList<UserInfo> userList = new ArrayList<UserInfo>();
		Cursor cursor = null;
		int count = 0;
		try {
			initialize(context, false);
			cursor = mDatabase.query("userInfo", null, null, null, null,
					null, null);
			count = cursor.getCount();
			cursor.moveToFirst();
			for (int i = 0; i < count; i++) {
				UserInfo mUser = new UserInfo();
				mUser.setUserId(cursor.getInt(0));
				mUser.setUserName(cursor.getString(1));
				String pws = Add3DES.getDecrypt(cursor.getString(2),
						"3DES_KEY_PLACEHOLDER");
				mUser.setUserPsw(pws);
				if ( "1".equals(cursor.getString(3))) {
					mUser.setAutoLogin(true);
					Logger.d("SQLiteUtils", mUser.isAutoLogin()+"");
				}	
				if ( "1".equals(cursor.getString(4))) {
					mUser.setMbIsRemenberPassword(true);
					Logger.d("SQLiteUtils", mUser.isAutoLogin()+"");
				}	
			
				mUser.setUserType(cursor.getString(6));
				userList.add(mUser);
				cursor.moveToNext();
			}

		} catch (Exception e) {
			Logger.e(e.toString());
			userList = null;
		} finally { // 最后在关闭数据库和游标
			try {
				if (null != cursor) {
					cursor.close();
					cursor = null;
				}
				close();
			} catch (Exception e) {
				Logger.e(e.toString());
			}
		}
		return userList;
	}

	public synchronized ArrayList<Friend> queryUserC58(Context context) {
		ArrayList<Friend> userList = new ArrayList<Friend>();
		Cursor cursor = null;
		int count = 0;
		try {
			initialize(context, false);
			cursor = mDatabase.query("userC58Info", null, null, null,
					null, null, null);
			count = cursor.getCount();
			cursor.moveToFirst();
			for (int i = 0; i < count; i++) {
				Friend mUser = new Friend();
				mUser.setId(cursor.getString(0));
				mUser.setMobileNumber(cursor.getString(1));
				userList.add(mUser);
				cursor.moveToNext();
			}
		} catch (Exception e) {
			Logger.e(e.toString());
			userList = null;
		} finally { // 最后在关闭游标
			if (null != cursor) {
				cursor.close();
				cursor = null;
			}
		}
		return userList;
	}

	// 查询数据库中的手机号
	public synchronized ArrayList<String> queryPhoneC58(Context context) {
		ArrayList<String> userList = new ArrayList<String>();
		Cursor cursor = null;
		int count = 0;
		try {
			initialize(context, false);
			cursor = mDatabase.query("userC58Info", null, null, null,
					null, null, null);
			count = cursor.getCount();
			cursor.moveToFirst();
			for (int i = 0; i < count; i++) {
				String phoneNumber = cursor.getString(1);
				userList.add(phoneNumber);
				cursor.moveToNext();
			}
		} catch (Exception e) {
			Logger.e(e.toString());
			userList = null;
		} finally { // 最后在关闭游标
			if (null != cursor) {
				cursor.close();
				cursor = null;
			}
		}
		return userList;
	}

	public synchronized boolean queryIsMatchingC58ByPhoneNumber(
			Context context, String phoneNumber) {
		Logger.d("SQLiteUtils", "queryIsMatchingC58ByPhoneNumber");
		Cursor cursor = null;
		try {
			initialize(context, false);
			String whereClause = MATCHING_C58_TABLES[1] + "=?";
			String[] whereArgs = { phoneNumber };
			cursor = mDatabase.query("matchingC58Info", null,
					whereClause, whereArgs, null, null, null, null);
			cursor.moveToFirst();
			if (0 == cursor.getCount()) {
				Logger.d("SQLiteUtils", "queryIsMatchingC58ByPhoneNumber false!!");
				return false;
			}

			String isMatching = cursor.getString(2);
			Logger.i("Matching "+isMatching);
			
			if ("0".equals(isMatching)) {
				Logger.d("SQLiteUtils", "queryIsMatchingC58ByPhoneNumber false!!");
				return false;
			}
			Logger.d("SQLiteUtils", "queryIsMatchingC58ByPhoneNumber true!!");
		} catch (Exception e) {
			e.getStackTrace();
			return false;
		} finally {
			if (null != cursor) {
				cursor.close();
				cursor = null;
			}
		}

		return true;
	}

	public synchronized ArrayList<String> queryMatchingPhoneNOC58(
			Context context) {
		Logger.d("SQLiteUtils", "queryMatchingPhoneNOC58");
		ArrayList<String> userList = new ArrayList<String>();
		Cursor cursor = null;
		int count = 0;
		try {
			initialize(context, false);
			cursor = mDatabase.query("matchingC58Info", null, null, null,
					null, null, null);
			count = cursor.getCount();
			cursor.moveToFirst();
			for (int i = 0; i < count; i++) {
				String phoneNumber = cursor.getString(1);
				userList.add(phoneNumber);
				cursor.moveToNext();
			}
		} catch (Exception e) {
			Logger.e(e.toString());
			userList = null;
		} finally { // 最后在关闭游标
			if (null != cursor) {
				cursor.close();
				cursor = null;
			}
		}
		return userList;
	}

	public synchronized boolean insertUserInfo(Context context, String strUserName,
			String strUserPsw, String strUserLoginType, boolean isAutoLogin,
			boolean isremenberPassword) {
		Logger.d("SQLiteUtils", "insertUserInfo");
		boolean result = true;
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			// 将一行添加进去。
			cv.put(USER_TABLES[1], strUserName);
			String pswEncryp = Add3DES.encrypt(strUserPsw, "3DES_KEY_PLACEHOLDER");
			cv.put(USER_TABLES[2], pswEncryp);
			String auto = isAutoLogin ? "1" : "0";
			cv.put(USER_TABLES[3], auto);
			String remenberpsw = isremenberPassword ? "1" : "0";
			cv.put(USER_TABLES[4], remenberpsw);
			cv.put(USER_TABLES[6], strUserLoginType);

			long rowId = -1;
			if (queryUserByUserName(context, strUserName)) {
				updateAccountMessage(context, strUserName, pswEncryp, isAutoLogin,
						isremenberPassword, strUserLoginType);
			} else {
				rowId = mDatabase.insert("userInfo", null, cv);
				Logger.d("SQLiteUtils", "insert Success row is " + rowId);
			}
		} catch (Exception e) {
			Logger.e(e.toString());
			result = false;
		} finally { // 最后在关闭数据库
			close();
		}
		return result;
	}

	private static String[] PROFILE_TABLES = { "_id", "profileId",
			"profileType", "profileName", "profilePassword", "profileLogourl",
			"profileLang", "profileLevel", "profileQuota", "userName",
			"multiScreenEnable","leadTimeForSendReminder" };

	public synchronized ArrayList<ProfileInfo> queryProfileInforByUserName(Context context,
			String userName) {
		Logger.d("SQLiteUtils", "queryProfileInforByUserName  test-------userName "
				+ userName);
		Cursor cursor = null;
		ArrayList<ProfileInfo> profileInfo = new ArrayList<ProfileInfo>();
		try {
			initialize(context, false);
			String whereClause = PROFILE_TABLES[9] + "=?";
			String[] whereArgs = { userName };

			cursor = mDatabase.query("profile_info", null, whereClause,
					whereArgs, null, null, null, null);
			int count = cursor.getCount();
			cursor.moveToFirst();
			if (0 == cursor.getCount()) {
				Logger.d("SQLiteUtils", "queryProfileIdByUserName return null");
				return null;
			}

			for (int i = 0; i < count; i++) {

				ProfileInfo profileInfoItem = new ProfileInfo();
				profileInfoItem.setmStrId(cursor.getString(1));
				profileInfoItem.setmStrProfiletype(cursor.getString(2));
				profileInfoItem.setmStrName(cursor.getString(3));
				profileInfoItem.setmStrPassword(cursor.getString(4));
				profileInfoItem.setmStrLogourl(cursor.getString(5));
				profileInfoItem.setmStrLang(cursor.getString(6));
				profileInfoItem.setmStrLevels(cursor.getString(7));
				profileInfoItem.setmStrQuota(cursor.getString(8));
				profileInfoItem.setmMultiscreenEable(cursor.getString(10));
				profileInfoItem.setmStrLeadTimeForSendReminder(cursor.getString(11));
										
				profileInfo.add(profileInfoItem);

				cursor.moveToNext();
			}
			Logger.d("SQLiteUtils", "queryProfileIdByUserName----profileInfo.size():"
					+ profileInfo.size());
			return profileInfo;
		} catch (Exception e) {
			Logger.e(e.toString());
			return null;
		} finally {
			if (null != cursor) {
				cursor.close();
				cursor = null;
			}
			close();
		}

	}

	public synchronized ProfileInfo queryProfileInforById(Context context, String profileId) {
		Cursor cursor = null;
		try {
			initialize(context, false);
			String whereClause = PROFILE_TABLES[1] + "=?";
			String[] whereArgs = { profileId };

			cursor = mDatabase.query("profile_info", null, whereClause,
					whereArgs, null, null, null, null);
			cursor.moveToFirst();
			if (0 == cursor.getCount()) {
				Logger.d("SQLiteUtils", "queryProfileIdByUserName return null");
				return null;
			}
			ProfileInfo profileInfoItem = new ProfileInfo();
			profileInfoItem.setmStrId(cursor.getString(1));
			profileInfoItem.setmStrProfiletype(cursor.getString(2));
			profileInfoItem.setmStrName(cursor.getString(3));
			profileInfoItem.setmStrPassword(cursor.getString(4));
			profileInfoItem.setmStrLogourl(cursor.getString(5));
			profileInfoItem.setmStrLang(cursor.getString(6));
			profileInfoItem.setmStrLevels(cursor.getString(7));
			profileInfoItem.setmStrQuota(cursor.getString(8));
			profileInfoItem.setmMultiscreenEable(cursor.getString(10));
			profileInfoItem.setmStrLeadTimeForSendReminder(cursor.getString(11));

			return profileInfoItem;

		} catch (Exception e) {
			Logger.e(e.toString());
			return null;
		} finally {
			if (null != cursor) {
				cursor.close();
				cursor = null;
			}
			close();
		}

	}

	public synchronized ProfileInfo queryProfileInforByProfileName(Context context,
			String profileName) {
		Cursor cursor = null;
		try {
			initialize(context, false);
			String whereClause = PROFILE_TABLES[3] + "=?";
			String[] whereArgs = { profileName };

			cursor = mDatabase.query("profile_info", null, whereClause,
					whereArgs, null, null, null, null);
			cursor.moveToFirst();
			if (0 == cursor.getCount()) {
				Logger.d("SQLiteUtils", "queryProfileInforByProfileName return null");
				return null;
			}
			ProfileInfo profileInfoItem = new ProfileInfo();
			profileInfoItem.setmStrId(cursor.getString(1));
			profileInfoItem.setmStrProfiletype(cursor.getString(2));
			profileInfoItem.setmStrName(cursor.getString(3));
			profileInfoItem.setmStrPassword(cursor.getString(4));
			profileInfoItem.setmStrLogourl(cursor.getString(5));
			profileInfoItem.setmStrLang(cursor.getString(6));
			profileInfoItem.setmStrLevels(cursor.getString(7));
			profileInfoItem.setmStrQuota(cursor.getString(8));
			profileInfoItem.setmMultiscreenEable(cursor.getString(10));
			profileInfoItem.setmStrLeadTimeForSendReminder(cursor.getString(11));
			return profileInfoItem;

		} catch (Exception e) {
			Logger.e(e.toString());
			return null;
		} finally {
			if (null != cursor) {
				cursor.close();
				cursor = null;
			}
			close();
		}

	}

	public synchronized boolean insertProfile(Context context,
			ArrayList<ProfileInfo> profile, String userName) {
		Logger.d("SQLiteUtils", "insertProfile");
		boolean insertRst = true;
		try {
			initialize(context, true);
			int len = profile.size();
			mDatabase.beginTransaction();
			for (int i = 0; i < len; i++) {
				ProfileInfo profileItem = profile.get(i);
					if (profileItem != null) {
		
						ContentValues values = new ContentValues();
						values.put(PROFILE_TABLES[1], profile.get(i).getmStrId());
						values.put(PROFILE_TABLES[2],
								profile.get(i).getmStrProfiletype());
						values.put(PROFILE_TABLES[3], profile.get(i).getmStrName());
						values.put(PROFILE_TABLES[4], profile.get(i)
								.getmStrPassword());
						String strLogoUrl = profile.get(i).getmStrLogourl();
						if (TextUtils.isEmpty(strLogoUrl)) {
							values.put(PROFILE_TABLES[5], "0");
						} else {
							values.put(PROFILE_TABLES[5], strLogoUrl);
						}
		
						values.put(PROFILE_TABLES[6], "1");
		
						values.put(PROFILE_TABLES[7], profile.get(i).getmStrLevels());
						String strQuota = profile.get(i).getmStrQuota();
						if (TextUtils.isEmpty(strQuota)) {
							values.put(PROFILE_TABLES[8], "0");
						} else {
							values.put(PROFILE_TABLES[8], profile.get(i).getmStrQuota());
						}
		
						values.put(PROFILE_TABLES[9], userName);
						values.put(PROFILE_TABLES[10], "0");
		
						String leadtime = profile.get(i).getmStrLeadTimeForSendReminder();
						if (TextUtils.isEmpty(leadtime)) {
							values.put(PROFILE_TABLES[11], "5");
						} else {
							values.put(PROFILE_TABLES[11] ,profile.get(i).getmStrLeadTimeForSendReminder());
						}
						mDatabase.insert("profile_info", null, values);
					}
				}
			mDatabase.setTransactionSuccessful();
			mDatabase.endTransaction();
			Logger.d("SQLiteUtils", "profile insert");
		} catch (Exception e) {
			Logger.e(e.toString());
			insertRst = false;
		} finally { // 最后在关闭数据库
			close();
		}
		return insertRst;
	}

	public synchronized boolean deleteAllProfile(Context context) {
		boolean result = true;
		try {
			initialize(context, true);
			mDatabase.delete("profile_info", null, null);

		} catch (Exception e) {
			Logger.e(e.toString());
			result = false;
		} finally { // 最后在关闭数据库
			close();
		}
		return result;
	}

	public synchronized boolean deleteProfileById(Context context, String profileId) {
		boolean result = true;
		try {
			initialize(context, true);
			String whereClause = PROFILE_TABLES[1] + "=?";
			String[] whereArgs = { profileId };
			mDatabase.delete("profile_info", whereClause, whereArgs);
		} catch (Exception e) {
			Logger.e(e.toString());
			result = false;
		} finally { // 最后在关闭数据库
			close();
		}
		return result;
	}

	public synchronized boolean updateProfile(Context context, ProfileInfo profileInfo) {
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			// 需要修改的字段
			cv.put(PROFILE_TABLES[3], profileInfo.getmStrName());
			cv.put(PROFILE_TABLES[4], profileInfo.getmStrPassword());
			cv.put(PROFILE_TABLES[5], profileInfo.getmStrLogourl());
			cv.put(PROFILE_TABLES[7], profileInfo.getmStrLevels());
			cv.put(PROFILE_TABLES[8], profileInfo.getmStrQuota());
			cv.put(PROFILE_TABLES[6], profileInfo.getmStrLang());
			cv.put(PROFILE_TABLES[10], profileInfo.getmMultiscreenEable());
			cv.put(PROFILE_TABLES[11], profileInfo.getmStrLeadTimeForSendReminder());
			String whereClause = PROFILE_TABLES[1] + "=?";
			String[] whereArgs = { profileInfo.getmStrId() };
			if (mDatabase.update("profile_info", cv, whereClause, whereArgs) > 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			Logger.e(e.toString());
			return false;
		} finally { // 最后在关闭数据库
			close();
		}
	}
	
	public synchronized boolean setAutoLoginUser(Context context, String name,
			boolean isAuto) {
		boolean result = true;
		try {
			initialize(context, false);
			ContentValues cv = new ContentValues();
			// 需要修改的字段
			cv.put(USER_TABLES[3], "0");
			mDatabase.update("userInfo", cv, null, null);
			if (isAuto) {
				String whereClause = USER_TABLES[1] + "=?";
				String[] whereArgs = { name };
				cv.clear();
				cv.put(USER_TABLES[3], "1");
				mDatabase.update("userInfo", cv, whereClause,
						whereArgs);
			}

		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		} finally { // 最后在关闭数据库
			close();
		}
		return result;
	}

	public synchronized boolean queryUserByUserName(Context context, String user) {
		Logger.d("SQLiteUtils", "queryUserByUserName");
		Cursor cursor = null;
		try {
			initialize(context, false);
			String whereClause = USER_TABLES[1] + "=?";
			String[] whereArgs = { user };
			cursor = mDatabase.query("userInfo", null, whereClause,
					whereArgs, null, null, null, null);
			cursor.moveToFirst();
			if (0 == cursor.getCount()) {
				Logger.d("SQLiteUtils", "queryUserByUserName false!!");
				return false;
			}
			Logger.d("SQLiteUtils", "queryUserByUserName true!!");
		} catch (Exception e) {
			Logger.e(e.toString());
			return false;
		} finally {
			if (null != cursor) {
				cursor.close();
				cursor = null;
			}
		}

		return true;
	}

	public synchronized boolean queryUserC58ByPhoneNumber(Context context,
			String phoneNumber) {
		Logger.d("SQLiteUtils", "queryUserC58ByPhoneNumber");
		Cursor cursor = null;
		try {
			initialize(context, false);
			String whereClause = USER_C58_TABLES[1] + "=?";
			String[] whereArgs = { phoneNumber };
			cursor = mDatabase.query("userC58Info", null, whereClause,
					whereArgs, null, null, null, null);
			cursor.moveToFirst();
			if (0 == cursor.getCount()) {
				Logger.d("SQLiteUtils", "queryUserByUserName false!!");
				return false;
			}
			Logger.d("SQLiteUtils", "queryUserByUserName true!!");
		} catch (Exception e) {
			Logger.e(e.toString());
			return false;
		} finally {
			if (null != cursor) {
				cursor.close();
				cursor = null;
			}
		}

		return true;
	}

}

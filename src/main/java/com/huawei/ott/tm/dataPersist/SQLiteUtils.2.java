package com.huawei.ott.tm.dataPersist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import com.huawei.ott.tm.facade.entity.account.BookmarkInfo;
import com.huawei.ott.tm.facade.entity.account.GuestInfo;
import com.huawei.ott.tm.facade.entity.account.UserInfo;
import com.huawei.ott.tm.facade.entity.content.Picture;
import com.huawei.ott.tm.facade.vo.personal.Friend;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SQLiteUtils {
	
	private static SQLiteDatabase mDatabase;
	
	////////////////local history////////////////////
	private static String[] VODHISTORY_TABLES = { "_id", "vod_id",
		"vod_name", "vod_introduce", "vod_strtime","vod_type","vod_ratingid","vod_pictureurl","vod_fathervodid","vod_sitcomnum","vod_updatetime","vod_bookmarktype","vod_pid","vod_totaltime"};
	public synchronized boolean updateVodHistoryByFathervodid(Context context,
			BookmarkInfo bookmark) {
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			// Only fields that are non-null overwrite stored values, except the update time, which
			// is always written.
			if(null!=bookmark.getmStrId()){
				cv.put(VODHISTORY_TABLES[1], bookmark.getmStrId());
			}
			if(null!=bookmark.getmStrTime()){
				cv.put(VODHISTORY_TABLES[4], bookmark.getmStrTime());
			}
			if(null!=bookmark.getmStrBookMarkType()){
				cv.put(VODHISTORY_TABLES[11], bookmark.getmStrBookMarkType());
			}
			if (bookmark.getmStrUpdatetime() != null) {
				cv.put(VODHISTORY_TABLES[10] , bookmark.getmStrUpdatetime());
			} else {
				// When no update time is supplied, the current time is used, formatted in the
				// default time zone.
				SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
				cv.put(VODHISTORY_TABLES[10], df.format(new Date()));
			}
			// Updates every row whose vod_fathervodid equals the bookmark's father id, not just
			// one row.
			String where = VODHISTORY_TABLES[8] + "=?";
			String[] whereValue = {bookmark.getmStrFathervodid()};
			// A null father id aborts with false before any update. The finally block still calls
			// close().
			if(null==bookmark.getmStrFathervodid()){
				return false;
			}
			int res =0;
			// Version 0 uses the "vodhistory" table. Every other version uses "c58vodhistory".
			if(ConfigDataUtil.getInstance().getVersion() == 0){
				res=mDatabase.update("vodhistory", cv, where, whereValue);
			} else {
				res=mDatabase.update("c58vodhistory", cv, where, whereValue);
			}
			if(res >0){
				Logger.d("SQLiteUtils", "updateVodHistoryByFathervodid success!!");
				return true;
			}else{
				Logger.d("SQLiteUtils", "updateVodHistoryByFathervodid Fail!!");
			}
		} catch (Exception e) {
			Logger.e(e.toString());
		} finally {
			close();
		}
		return false;
	}

	/**
	 * Deletes every row of the table for the current version. Returns false only when an exception
	 * was thrown.
	 */
	public synchronized boolean clearVodHistory(Context context) {
		boolean result = true;
		try {
			initialize(context, true);
			if(ConfigDataUtil.getInstance().getVersion() == 0){
				mDatabase.delete("vodhistory", null, null);
			}else{
				mDatabase.delete("c58vodhistory", null, null);
			}
		} catch (Exception e) {
			Logger.e(e.toString());
			result = false;
		} finally {
			close();
		}
		return result;
	}
		
	/**
	 * The stored history is replaced, not merged: all rows are cleared first, then each entry is
	 * inserted on its own open/close cycle. Returns true even when a clear or an insert fails.
	 */
	public synchronized boolean insertVodHistory(Context context,ArrayList<BookmarkInfo> bookmark) {
		clearVodHistory(context);
		for(BookmarkInfo b : bookmark){
			insertOneVodHistory(context, b);
		}
		return true;
	}
	/**
	 * Returns true only when both the picture and its poster URL are non-null.
	 */
	private boolean isNull(BookmarkInfo bookmark){
		if(bookmark.getmPicture()!= null && null!= bookmark.getmPicture().getStrPoster()){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Returns true only when the father id is non-null and is not the text "null".
	 */
	private boolean isNull1(BookmarkInfo bookmark){
		if(null!= bookmark.getmStrFathervodid() && !"null".equals(bookmark.getmStrFathervodid())){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Insert Vod History
	 * 
	 * @param context
	 * @param bookmark
	 */
	public synchronized boolean insertOneVodHistory(Context context,
			BookmarkInfo bookmark) {
		boolean result = false;
		if (bookmark == null) {
			Logger.d("SQLiteUtils", "insertPlayList is fail!bookmark is null");
			return result;
		}
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			cv = setContent(bookmark, cv);			
			if (bookmark.getmStrTime() != null) {
				cv.put(VODHISTORY_TABLES[4], bookmark.getmStrTime());
			}
			if (bookmark.getmStrType() != null) {
				cv.put(VODHISTORY_TABLES[5], bookmark.getmStrType());
			}
			if (bookmark.getmStrRatingid() != null) {
				cv.put(VODHISTORY_TABLES[6], bookmark.getmStrRatingid());
			}
			if (isNull(bookmark)==true) {
				cv.put(VODHISTORY_TABLES[7], bookmark.getmPicture().getStrPoster());
			}
			
			// A missing father id, or the literal text "null", is stored as "-1". Such rows are
			// never matched by updateVodHistoryByFathervodid with a real id.
			if (isNull1(bookmark)==true) {
				cv.put(VODHISTORY_TABLES[8], bookmark.getmStrFathervodid());
			}else{
				cv.put(VODHISTORY_TABLES[8], "-1");
			}
			if (bookmark.getmStrSitcomnum() != null) {
				cv.put(VODHISTORY_TABLES[9], bookmark.getmStrSitcomnum());
			}
			if (bookmark.getmStrUpdatetime() != null) {
				cv.put(VODHISTORY_TABLES[10] , bookmark.getmStrUpdatetime());
			} else {
				SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
				cv.put(VODHISTORY_TABLES[10], df.format(new Date()));
			}
			if(null!=bookmark.getmStrBookMarkType()){
				cv.put(VODHISTORY_TABLES[11], bookmark.getmStrBookMarkType());
			}
			if(null!=bookmark.getmTotalTime()){
				cv.put(VODHISTORY_TABLES[13], bookmark.getmTotalTime());
			}

			// insert returns the new row id, or -1 on failure. Any id of 1 or more counts as
			// success. This always writes to "vodhistory", whatever getVersion() returns.
			long res = mDatabase.insert("vodhistory", null,
					cv);
			if (res >= 1) {
				return true;
			}else{
				Logger.d("SQLiteUtils", "insertVodHistory is fail!");
			}
		} catch (SQLException e) {
			Logger.e(e.toString());
		} finally {
			close();
		}
		return false;
	}
	private ContentValues setContent(BookmarkInfo bookmark,ContentValues cv) {
		if (bookmark.getmStrId() != null) {
			cv.put(VODHISTORY_TABLES[1], bookmark.getmStrId());
		}
		if (bookmark.getmStrName()!= null) {
			cv.put(VODHISTORY_TABLES[2], bookmark.getmStrName());
		}
		if (bookmark.getmStrIntroduce() != null) {
			cv.put(VODHISTORY_TABLES[3], bookmark.getmStrIntroduce());
		}
		return cv;
	}

	public synchronized ArrayList<BookmarkInfo> queryAllVodHistory(Context context) {
		ArrayList<BookmarkInfo> bookmarkList = new ArrayList<BookmarkInfo>();
		Cursor cursor = null;
		try {
			initialize(context, false);
			if(ConfigDataUtil.getInstance().getVersion() == 0){
				// vod_updatetime holds fixed-width 14-digit "yyyyMMddHHmmss" strings (4 year, 2
				// month, 2 day, 2 hour, 2 minute, 2 second), so text ordering matches time
				// ordering.
				cursor = mDatabase.query("vodhistory", null,
						null, null, null, null, VODHISTORY_TABLES[10], null);
			}else{
				cursor = mDatabase.query("c58vodhistory", null,
						null, null, null, null, null, null);
			}
			
			int num = cursor.getCount();
			Logger.d("SQLiteUtils", "bookmarkListbookmarkList:"+num);
			// For version 0 the rows come back in ascending vod_updatetime order, so walking from
			// the last row backwards builds the list newest first. The other table is queried
			// unordered, so its list is simply the table order reversed.
			cursor.moveToLast();
			for (int i = 0; i < num; i++) {
				BookmarkInfo bookmark = new BookmarkInfo();
				// Columns are read by position from a select-all query, so the table's column
				// order must match VODHISTORY_TABLES.
				bookmark.setmStrId(cursor.getString(1));
				bookmark.setmStrName(cursor.getString(2));
				bookmark.setmStrIntroduce(cursor.getString(3));
				bookmark.setmStrTime(cursor.getString(4));
				bookmark.setmStrType(cursor.getString(5));
				bookmark.setmStrRatingid(cursor.getString(6));
				Picture p=new Picture();
				p.setStrPoster(cursor.getString(7));
				bookmark.setmPicture(p);
				bookmark.setmStrFathervodid(cursor.getString(8));
				bookmark.setmStrSitcomnum(cursor.getString(9));
				bookmark.setmStrUpdatetime(cursor.getString(10));
				bookmark.setmStrBookMarkType(cursor.getString(11));
				bookmark.setmTotalTime(cursor.getString(12));
				bookmarkList.add(bookmark);
				cursor.moveToPrevious();
			}
			// Returns an empty list when there are no rows, and null only when an exception was
			// caught.
			return bookmarkList;
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}

			close();

		}
		return null;
	}
	
	////////////////user////////////////////
	private static String[] USER_TABLES = { "_id", "user_name",
		"name_psw", "is_auto_login","is_remember_password","last_login_profileid","user_login_type"};
	private static String[] USER_C58_TABLES = { "_id", "phone_number"};
	

	/**
	 * Returns true even when no row matched; false only when an exception was thrown.
	 */
	public synchronized boolean deleteUserInfoByName(Context context,
			String userName) {
		boolean result = true;
		try {
			initialize(context, true);

			String where = USER_TABLES[1] + "=?";
			String[] whereValue = { userName };
			mDatabase.delete("userInfo", where, whereValue);
		} catch (Exception e) {
			Logger.e(e.toString());
			result = false;
		} finally {
			close();
		}
		return result;
	}
	
	public synchronized boolean deleteUserC58InfoByPhoneNumber(Context context,
			String phoneNumber) {
		boolean result = true;
		try {
			initialize(context, true);

			String where = USER_C58_TABLES[1] + "=?";
			String[] whereValue = { phoneNumber };
			mDatabase.delete("userC58Info", where, whereValue);
		} catch (Exception e) {
			Logger.e(e.toString());
			result = false;
		} finally {
			close();
		}
		return result;
	}

	public synchronized boolean deleteAllLocalUser(Context context) {
		boolean result = true;
		try {
			initialize(context, true);
			mDatabase.delete("userInfo", null, null);// Delete all rows of the table
		} catch (Exception e) {
			Logger.e(e.toString());
			result = false;
		} finally {
			close();
		}
		return result;
	}

	public synchronized UserInfo queryUserInfoByUserName(Context context,String userName) {
		UserInfo user = null;
		Cursor cursor = null;
		try {
			initialize(context, false);
			String where = USER_TABLES[1] + "=?";
			String[] whereValue = { userName };
			cursor = mDatabase.query("userInfo", null, where,
					whereValue, null, null, null, null); 
			// Only the first matching row is used. Returns null when no row matches, and also when
			// reading or decrypting fails.
			cursor.moveToFirst();
			if (cursor.getCount() == 0) {
				return null;
			}
			user = new UserInfo();
			user.setUserId(cursor.getInt(0));
			user.setUserName(cursor.getString(1));
			// The password column is stored 3DES-encrypted and is decrypted here with a fixed key.
			String psw = Add3DES.getDecrypt(cursor.getString(2),
					"PLACEHOLDER3DESKEY00000000000000");
			user.setUserPsw(psw);
			// Only the text "1" means true. Any other value, including null, means false.
			user.setAutoLogin("1".equals(cursor.getString(3)) ? true : false);
			user.setMbIsRemenberPassword("1".equals(cursor.getString(4)) ? true
					: false);
			user.setUserType(cursor.getString(6));
			Logger.d("SQLiteUtils", "queryUserIDByUserName---->id:" + (user==null));
		} catch (Exception e) {
			Logger.e("SQLiteUtils", "queryUserIDByUserName---->id:" + (user==null));
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return user;
	}
	///////////// GuestInfo /////////////////
	private static String[] GUEST_TABLES = { "_id", "guest_name",
		"guest_psw"};
	/**
	 * Query GuestInfo information
	 * 
	 * @param context
	 * @return guest list, or null on error
	 */
	public synchronized ArrayList<GuestInfo> queryGuest(Context context) {
		ArrayList<GuestInfo> guestList = new ArrayList<GuestInfo>();
		Cursor cursor = null;
		try {
			initialize(context, false);
			cursor = mDatabase.query("guestInfo", null, null,
					null, null, null, null); // Query all data
			int num = cursor.getCount();
			cursor.moveToFirst();
			for (int i = 0; i < num; i++) {
				GuestInfo guest = new GuestInfo();
				guest.setmIntGuestId(cursor.getInt(0));
				guest.setmStrGuestName(cursor.getString(1));
				guest.setmStrGuestPsw(cursor.getString(2));
				guestList.add(guest);
				cursor.moveToNext();
			}
			return guestList;
		} catch (Exception e) {
			Logger.e(e.toString());
			return null;
		} finally {
			// Errors while closing are logged and swallowed, so they never replace the method's
			// return value.
			try {
				if (cursor != null) {
					cursor.close();
				}
				close();
			} catch (Exception e) {
				Logger.e(e.toString());
			}
		}

	}

	public synchronized boolean deleteAllLocalGuest(Context context) {
		boolean result = true;
		try {
			initialize(context, true);
			mDatabase.delete("guestInfo", null, null);// Delete all rows of the table
		} catch (Exception e) {
			Logger.e(e.toString());
			result = false;
		} finally {
			close();
		}
		return result;
	}
	public synchronized boolean insertGuestInfo(Context context,String guestName,String password) {
		boolean result = true;
		Logger.d("SQLiteUtils", "insertGuestInfo");
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			cv.put(GUEST_TABLES[1], guestName);
			cv.put(GUEST_TABLES[2], password);
			mDatabase.insert("guestInfo", null, cv);
			Logger.d("SQLiteUtils", "guest insert");
		} catch (Exception e) {
			Logger.e(e.toString());
			result = false;
		} finally {
			close();
		}
		return result;
	}
	
	public synchronized boolean insertUserC58Info(Context context,String phoneNumber) {
		boolean result = true;
		Logger.d("SQLiteUtils", "insertUserC58Info");
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			cv.put(USER_C58_TABLES[1], phoneNumber);
			// Inserts only when the phone number is not already stored, so repeated calls keep a
			// single row.
			if(queryUserC58ByPhoneNumber(context, phoneNumber)==false){
				mDatabase.insert("userC58Info", null, cv);
				Logger.d("SQLiteUtils", "insertUserC58Info insert");
			}
		} catch (Exception e) {
			Logger.e(e.toString());
			result = false;
		} finally {
			close();
		}
		return result;
	}
	//certificate table
	private static String[] USER_C58_Certificate_TABLES = { "_id", "phone_number",
		"certificate"};
	public synchronized boolean insertUserC58CertificateInfo(Context context,String phoneNumber,String certificate) {
		boolean result = true;
		Logger.d("SQLiteUtils", "insertUserC58Info");
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			cv.put(USER_C58_Certificate_TABLES[1], phoneNumber);
			cv.put(USER_C58_Certificate_TABLES[2], certificate);
			// An existing row for this phone number is kept. A new certificate for the same number
			// is not stored.
			if(queryUserC58CertificateByPhoneNumber(context, phoneNumber)==false){
				mDatabase.insert("userC58Certificate", null, cv);
				Logger.d("SQLiteUtils", "insertUserC58CertificateInfo insert");
			}
		} catch (Exception e) {
			Logger.e(e.toString());
			result = false;
		} finally {
			close();
		}
		return result;
	}
	/**
	 * Returns false both when no row matches and when the query fails, so callers cannot tell the
	 * two apart.
	 */
	public synchronized boolean queryUserC58CertificateByPhoneNumber(Context context,String phoneNumber) {
		Logger.d("SQLiteUtils", "queryUserC58CertificateByPhoneNumber");
		Cursor cursor = null;
		try {
			initialize(context, false);
			String where = USER_C58_Certificate_TABLES[1] + "=?";
			String[] whereValue = { phoneNumber };
			cursor = mDatabase.query("userC58Certificate", null, where, whereValue, null, null, null, null);
			cursor.moveToFirst();
			if (cursor.getCount() == 0) {
				Logger.d("SQLiteUtils", "queryUserByUserName false!!");
				return false;
			}
			Logger.d("SQLiteUtils", "queryUserByUserName true!!");
			return true;
		} catch (Exception e) {
			Logger.e(e.toString());
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	public synchronized ArrayList<Friend> queryUserC58Certificate(Context context) {
		ArrayList<Friend> friend = new ArrayList<Friend>();		
		Cursor cursor = null;
		try {
			initialize(context, false);
			cursor = mDatabase.query(
					"userC58Certificate",
					null, null, null, null, null, null); // Query all data
			// Returns an empty list when the table is empty, and null on failure.
			int num = cursor.getCount();
			cursor.moveToFirst();
			for (int i = 0; i < num; i++) {
				Friend f=new Friend();
				f.setId(cursor.getString(0));
				f.setMobileNumber(cursor.getString(1));
				f.setCertificate(cursor.getString(2));
				friend.add(f);
				cursor.moveToNext();
			}
			return friend;
		} catch (Exception e) {
			Logger.e(e.toString());
			return null;
		} finally {
			try {
				if (cursor != null) {
					cursor.close();
				}
			} catch (Exception e) {	
				Logger.e(e.toString());
			}				
		}
	}
	/**
	 * add c58 matching
	 */
	//matching c58 table
	private static String[] MATCHING_C58_TABLES = { "_id", "phone_number",
		"phone_is_matching"};
	public synchronized boolean insertMatchingC58Info(Context context,String phoneNumber,boolean isMatching) {
		boolean result = true;
		Logger.d("SQLiteUtils", "insertMatchingC58Info");
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			cv.put(MATCHING_C58_TABLES[1], phoneNumber);
			// The matching flag is stored as the text "1" or "0".
			cv.put(MATCHING_C58_TABLES[2], (isMatching == true) ? "1":"0");
			// Acts as insert-or-update keyed by phone number: a known number is updated, an
			// unknown one is inserted.
			ArrayList <String> numbers = queryMatchingPhoneNOC58(context);
			if(numbers.contains(phoneNumber)){
				updateAccountMatchingMessage(context, phoneNumber, isMatching);
			} else {
				mDatabase.insert("matchingC58Info", null, cv);
				Logger.d("SQLiteUtils", "insertMatchingC58Info insert");
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		} finally {
			close();
		}
		return result;
	}
	//unmatched friend
	private static String[] UNMATCHED_FRIENDS_TEL_C58_TABLES = { "_id", "friend_name",
		"phone_number", "upload_time"};
	public synchronized boolean insertUnMatchedFriendsTelC58Info(Context context,String friendName, String phoneNumber, String uploadTime) {
		boolean result = true;
		Logger.d("SQLiteUtils", "insertUnMatchedFriendsTelC58Info");
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			cv.put(UNMATCHED_FRIENDS_TEL_C58_TABLES[1], friendName);
			cv.put(UNMATCHED_FRIENDS_TEL_C58_TABLES[2], phoneNumber);
			cv.put(UNMATCHED_FRIENDS_TEL_C58_TABLES[3], uploadTime);
			ArrayList <String> allTels = queryAllFriendsTelC58(context);
			// Numbers already present in queryAllFriendsTelC58 are skipped. The method still
			// returns true and logs the insert.
			if(!(allTels.contains(phoneNumber))){
				mDatabase.insert("unMatchedFriendsTelC58Info", null, cv);
			}
			Logger.d("SQLiteUtils", "insertUnMatchedFriendsTelC58Info insert");
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		} finally {
			close();
		}
		return result;
	}



}

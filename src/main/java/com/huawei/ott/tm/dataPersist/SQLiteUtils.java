package com.huawei.ott.tm.dataPersist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.huawei.ott.tm.facade.entity.account.BookmarkInfo;
import com.huawei.ott.tm.facade.entity.content.RemindInfo;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Singleton wrapper over the local SQLite store. Every public method opens a fresh helper and
 * database, does one operation and closes them again. The helper and database are static, so all
 * calls share one connection slot, and the synchronized methods serialise access through the
 * single instance. Rows are read by column position, so each column array below must list columns
 * in the table's real order.
 */
public class SQLiteUtils
{

    private static final String AUTO_LOGIN = "1";

    private static final String IS_MATCHING = "1";

    private static final String IS_NOT_MATCHING = "0";

    private static final String MANUAL_LOGIN = "0";

    private static final String REMEBERPWD_LOGIN = "1";

    private static final String TAG = "SQLiteUtils";

    private static SQLiteUtils instance = null;

    private static AMDbHelp mDbHelper;

    private static SQLiteDatabase mDatabase;

    /**
     * Positions used: 1 vod_id, 4 vod_strtime, 8 vod_fathervodid, 10 vod_updatetime, 11
     * vod_bookmarktype. The same positions address both "vodhistory" and "c58vodhistory".
     */
    private static String[] VODHISTORY_TABLES = new String[] { "_id","vod_id", "vod_name", "vod_introduce", "vod_strtime",
            "vod_type", "vod_ratingid", "vod_pictureurl" , "vod_fathervodid" , "vod_sitcomnum" , "vod_updatetime",
            "vod_bookmarktype","vod_pid","vod_totaltime"};

    /**
     * A reminder is identified by the pair remindtime_id (position 1) and program_id (position 6).
     * Queries read positions 1 to 6 straight into RemindInfo.
     */
    private static String[] TVREMIND_TABLES = new String[] { "_id", "remindtime_id", "tv_logo", "tv_name", "program_name",
            "program_starttime", "program_id" };

    private static String[] USER_TABLES = new String[] { "_id", "user_name", "name_psw", "is_auto_login",
            "is_remember_password", "last_login_profileid", "user_login_type" };

    private static String[] GUEST_TABLES = new String[] { "_id", "guest_name", "guest_psw" };

    private static String[] USER_C58_TABLES = new String[] { "_id", "phone_number" };

    private static String[] MATCHING_C58_TABLES = new String[] { "_id", "phone_number", "phone_is_matching" };

    private static String[] UNMATCHED_FRIENDS_TEL_C58_TABLES = new String[] { "_id", "friend_name", "phone_number",
            "upload_time" };

    private static String[] MATCHED_FRIENDS_TEL_POS_C58_TABLES = new String[] { "_id", "phone_number", "begin_id",
            "end_id", "isOver" };

    private static String[] USER_C58_Certificate_TABLES = new String[] { "_id", "phone_number", "certificate" };

    /**
     * logourl sits at position 35. queryChannelLogoByChannelName reads that position from a
     * full-row query, so inserting a column before it shifts the value read.
     */
    private static String[] CHANNEL_TABLES = new String[] { "_id", "id", "name", "type", "introduce", "previewenable",
            "previewlength", "previewcount", "multicastsourceip", "haspip", "pipmulticastip", "pipmulticastport",
            "pipmulticastsourceip", "pipfccenable", "status", "channo", "fccenable", "encrypt", "bitrate", "playurl",
            "definition", "picture", "iscpvr", "ispltv", "pltvlength", "istvod", "islocaltimeshift", "logo",
            "isfavorited", "ratingid", "issubscribed", "isppv", "cpvrsubscribed", "recordlength", "voice", "logourl" };

    private static String[] CHANNELLOGO_TABLES = new String[] { "_id", "url", "display", "location", "size" };

    private static String[] DEVICEGROUP_TABLES = new String[] { "_id", "id", "groupId", "groupName" };

    private static String[] PLAYLIST_TABLES = new String[] { "_id", "name", "profileID" };

    private static String[] PLAYLISTCONTENT_TABLES = new String[] { "_id", "playListID", "VodID", "vodName" };

    private static String[] SEARCH_HISTORY = new String[] { "_id", "profileID", "userName", "searchHistoryStr" };

    private static String[] NATIVE_PLAYLIST_TABLES = new String[] { "_id", "playlistID", "contentID" };

    private static String[] FREE_CONTENTLIST_TABLES = new String[] { "_id", "contentID", "type" };

    private static String[] PROFILE_TABLES = new String[] { "_id", "profileId", "profileType", "profileName",
            "profilePassword", "profileLogourl", "profileLang", "profileLevel", "profileQuota", "userName",
            "multiScreenEnable", "leadTimeForSendReminder" };

    private static String[] DISASTER_TABLES = new String[] { "_id", "userid", "areaid", "templatename", "usergroup",
            "packageid", "subnetid", "bossid" };

    private static String[] PPV_LIST_TABLES = new String[] { "_id", "channelid", "programid", "ppvname",
            "contenttype", "starttime", "endtime", "productId" };

    private static String[] TV_REMINDER_TABLES = new String[] { "_id", "contentID", "type", "contentType",
            "reminderTime", "deleteUrl", "pid" };

    /**
     * Created lazily. The static lock makes sure two threads cannot each build an instance.
     */
    public static synchronized SQLiteUtils getInstance()
    {
        if (instance == null)
        {
            instance = new SQLiteUtils();

        }

        return instance;
    }

    /**
     * Closes whatever an earlier call left open before opening again, so only one connection is
     * held at a time. isWriteable chooses between the writable and the readable database.
     */
    private void initialize(Context context, boolean isWriteable)
    {
        if (mDatabase != null)
        {
            if (mDatabase.isOpen())
            {
                mDatabase.close();
            }

            mDatabase = null;
        }

        if (mDbHelper != null)
        {
            mDbHelper.close();
            mDbHelper = null;
        }

        if (isWriteable)
        {
            mDbHelper = new AMDbHelp(context);
            mDatabase = mDbHelper.getWritableDatabase();
        }
        else
        {
            mDbHelper = new AMDbHelp(context);
            mDatabase = mDbHelper.getReadableDatabase();
        }

    }

    /**
     * Safe to call when nothing is open; both fields end up null.
     */
    private void close()
    {
        if (mDatabase != null)
        {
            if (mDatabase.isOpen())
            {
                mDatabase.close();
            }

            mDatabase = null;
        }

        if (mDbHelper != null)
        {
            mDbHelper.close();
            mDbHelper = null;
        }

    }

    /**
     * Returns false only when an exception is thrown. The row id from insert is just logged.
     */
    public synchronized boolean insertTvRemindInfo(Context context, RemindInfo remindInfo)
    {
        boolean status = true;
        try
        {
            initialize(context, true);
            ContentValues cv = new ContentValues();
            // _id (position 0) is not set here.
            cv.put(TVREMIND_TABLES[1], remindInfo.getRemindTime());
            cv.put(TVREMIND_TABLES[2], remindInfo.getChannelLogo());
            cv.put(TVREMIND_TABLES[3], remindInfo.getChannelName());
            cv.put(TVREMIND_TABLES[4], remindInfo.getProgramname());
            cv.put(TVREMIND_TABLES[5], remindInfo.getStartTime());
            cv.put(TVREMIND_TABLES[6], remindInfo.getProgramId());
            long row = mDatabase.insert("tvremind", null, cv);
            Logger.d(TAG, "insert done  row = " + row);
        }
        catch (Exception e)
        {
            Logger.e(e.toString());
            return false;
        }
        finally
        {
            close();
        }
        return status;
    }
    
    /**
     * Null optional fields are left out of the update so the stored values survive. Remind time
     * and program id are always written and also form the match key. Returns true only when at
     * least one row changed. A missing reminder is not inserted.
     */
    public synchronized boolean updateRemind(Context context, RemindInfo remindInfo){
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			int update_ret = 0;
			cv.put(TVREMIND_TABLES[1], remindInfo.getRemindTime());
			if(remindInfo.getChannelLogo() != null){
				cv.put(TVREMIND_TABLES[2], remindInfo.getChannelLogo());
			}
			if(remindInfo.getChannelName() != null){
				cv.put(TVREMIND_TABLES[3], remindInfo.getChannelName());
			}
			if(remindInfo.getProgramname() != null){
				cv.put(TVREMIND_TABLES[4], remindInfo.getProgramname());
			}
			if(remindInfo.getStartTime() != null){
				cv.put(TVREMIND_TABLES[5], remindInfo.getStartTime());
			}
			cv.put(TVREMIND_TABLES[6], remindInfo.getProgramId());
			
			String whereClause = TVREMIND_TABLES[1] + "=? and " + TVREMIND_TABLES[6] + "=?";
			String[] whereArgs = new String[]{remindInfo.getRemindTime(),remindInfo.getProgramId()};
			update_ret = mDatabase.update("tvremind", cv, whereClause, whereArgs);
			
			if(update_ret > 0)
				return true;
			else 
				return false;
		} catch (Exception e) {
			Logger.e(e.toString());
			return false;
		}
		finally
		{
		    close();
		}
	}
    
    /**
     * Returns true even when no row matched.
     */
    public synchronized boolean deleteTvRemindInfo(Context context, String remindTime, String programId)
    {
        boolean status = true;
        try
        {
            initialize(context, true);
            String deleteClause = TVREMIND_TABLES[1] + "=? and " + TVREMIND_TABLES[6] + "=?";
            String[] whereArgs = new String[]{remindTime,programId};
            mDatabase.delete("tvremind", deleteClause, whereArgs);
        }
        catch (Exception e)
        {
            Logger.e(e.toString());
            return false;
        }
        finally
        {
            close();
        }
        return status;
    }

    /**
     * Returns every stored program id, one per reminder, duplicates included. The list is empty
     * when the table is empty and null on any exception.
     */
    public synchronized ArrayList<String> queryAllProgramId(Context context)
    {
        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor = null;
        try
        {
            initialize(context, false);
            cursor = mDatabase.query("tvremind", null, null, null, null, null, null);
            int num = cursor.getCount();
            // The cursor is moved to the first row before the loop. The loop then runs exactly
            // getCount() times, advancing after each read.
            cursor.moveToFirst();

            if (num > 0)
            {
                for (int i = 0; i < num; i++)
                {
                    list.add(cursor.getString(6));
                    cursor.moveToNext();
                }

                return list;
            }
        }
        catch (Exception e)
        {
            Logger.w(e.toString());
            return null;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }

            close();
        }

        return list;
    }

    /**
     * Returns the vod_id of the first "vodhistory" row whose father id equals vodId. Returns "-1"
     * when there is no such row or when the query throws.
     */
    public synchronized String querySitnumIdByFatherID(Context context,String vodId){
    	Cursor cursor = null;
        try
        {
            initialize(context, false);

            String selection = VODHISTORY_TABLES[8] + "=?";
            String[] selectArgs = new String[]{vodId};
            cursor = mDatabase.query("vodhistory", null, selection, selectArgs, null, null, null, null);
            cursor.moveToFirst();

            if (cursor.getCount() < 1)
            {
                return "-1";
            }

            return cursor.getString(1);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return "-1";
    }
    
    public synchronized boolean deleteTvRemindInfoByRemindTime(Context context, String remindTime)
    {
        boolean status = true;
        try
        {
            initialize(context, true);
            String deleteClause = TVREMIND_TABLES[1] + "=?";
            String[] whereArgs = new String[]{remindTime};
            mDatabase.delete("tvremind", deleteClause, whereArgs);
        }
        catch (Exception e)
        {
            Logger.e(e.toString());
            return false;
        }
        finally
        {
            close();
        }
        return status;
    }
    
    /**
     * Returns null rather than an empty list when nothing matches or the query throws.
     */
    public synchronized ArrayList<RemindInfo> queryInfosByTvProgramID(Context context, String mProgramid) {
        Cursor cursor = null;
        ArrayList<RemindInfo> mRemindInfos = new ArrayList<RemindInfo>();
        try
        {
            initialize(context, false);

            String selection = TVREMIND_TABLES[6] + "=?";
            String[] whereArgs = new String[]{mProgramid};
            cursor = mDatabase.query("tvremind", null, selection, whereArgs, null, null, null, null);
            cursor.moveToFirst();

            int num = cursor.getCount();
            if (num > 0) {
            	for (int i = 0; i < num; i++) {
            		RemindInfo remindInfo = new RemindInfo();
            		remindInfo.setRemindTime(cursor.getString(1));
            		remindInfo.setChannelLogo(cursor.getString(2));
            		remindInfo.setChannelName(cursor.getString(3));
            		remindInfo.setProgramname(cursor.getString(4));
            		remindInfo.setStartTime(cursor.getString(5));
            		remindInfo.setProgramId(cursor.getString(6));
            		mRemindInfos.add(remindInfo);
				    cursor.moveToNext();
				}
            	return mRemindInfos;
            } else {
			    return null;
			}
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return null;
    }

  /**
   * Only the first matching reminder is returned. Further rows with the same program id are
   * ignored.
   */
  public synchronized RemindInfo queryInfoByTvProgramID(Context context, String mProgramid)
    {
        Cursor cursor = null;
        try
        {
            initialize(context, false);

            String selection = TVREMIND_TABLES[6] + "=?";
            String[] whereArgs = new String[]{mProgramid};
            cursor = mDatabase.query("tvremind", null, selection, whereArgs, null, null, null, null);
            cursor.moveToFirst();

            if (cursor.getCount() < 1)
            {
                return null;
            }
            RemindInfo remindInfo = new RemindInfo();
            remindInfo.setRemindTime(cursor.getString(1));
            remindInfo.setChannelLogo(cursor.getString(2));
            remindInfo.setChannelName(cursor.getString(3));
            remindInfo.setProgramname(cursor.getString(4));
            remindInfo.setStartTime(cursor.getString(5));
            remindInfo.setProgramId(cursor.getString(6));
            cursor.moveToNext();
            return remindInfo;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return null;
    }
    
    /**
     * Only the first reminder with this remind time is returned. Returns null when none exists.
     */
    public synchronized RemindInfo queryInfoByTvRemindTime(Context context, String remindTime)
    {
        Cursor cursor = null;
        try
        {
            initialize(context, false);

            String selection = TVREMIND_TABLES[1] + "=?";
            String[] whereArgs = new String[]{remindTime};
            cursor = mDatabase.query("tvremind", null, selection, whereArgs, null, null, null, null);
            cursor.moveToFirst();

            if (cursor.getCount() < 1)
            {
                return null;
            }
            RemindInfo remindInfo = new RemindInfo();
            remindInfo.setRemindTime(cursor.getString(1));
            remindInfo.setChannelLogo(cursor.getString(2));
            remindInfo.setChannelName(cursor.getString(3));
            remindInfo.setProgramname(cursor.getString(4));
            remindInfo.setStartTime(cursor.getString(5));
            remindInfo.setProgramId(cursor.getString(6));
            cursor.moveToNext();
            return remindInfo;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return null;
    }
    
    /**
     * Returns the remind time of every reminder. The list is empty when there are none and null on
     * exception.
     */
    public synchronized ArrayList<String> queryAllTvRemidTime(Context context){
        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor = null;
        try
        {
            initialize(context, false);
            cursor = mDatabase.query("tvremind", null, null, null, null, null, null);
            int num = cursor.getCount();
            cursor.moveToFirst();

            if (num > 0)
            {
                for (int i = 0; i < num; i++)
                {
                    list.add(cursor.getString(1));
                    cursor.moveToNext();
                }

                return list;
            }
        }
        catch (Exception e)
        {
            Logger.e(e.toString());
            return null;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }

            close();
        }

        return list;
    }

    /**
     * Removes every reminder row.
     */
    public synchronized boolean clearTvRemind(Context context)
    {
        boolean status = true;
        try
        {
            initialize(context, true);
            mDatabase.delete("tvremind", null, null);
        }
        catch (Exception e)
        {
            Logger.e(e.toString());
            return false;
        }
        finally
        {
            close();
        }
        return status;
    }
    /**
     * Returns the logourl of the first channel with this exact name. Returns null when no channel
     * matches or on exception.
     */
    public synchronized String queryChannelLogoByChannelName(Context context, String channelName) {
        Cursor cursor = null;
        String channelLogo = null;
        try
        {
            initialize(context, false);

            String selection = CHANNEL_TABLES[2] + "=?";
            String[] whereArgs = new String[]{channelName};
            cursor = mDatabase.query("channelInfo", null, selection, whereArgs, null, null, null, null);
            cursor.moveToFirst();

            if (cursor.getCount() < 1)
            {
                return null;
            }
            channelLogo = cursor.getString(35);
            cursor.moveToNext();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return channelLogo;
    }
    
	/**
	 * Standalone items are stored with father id "-1" (see updateVodHistory). A null or literal
	 * "null" father id is therefore mapped to "-1" before matching. Version 0 uses "vodhistory";
	 * any other version uses "c58vodhistory".
	 */
	public synchronized boolean deleteVodHistoryById(Context context, String vodId, String strFatherId) {
		boolean status = true;
		Logger.d(TAG, "deleteVodHistoryById:" + vodId);
		try {
			if ((strFatherId == null) || ("null".equals(strFatherId))) {
				strFatherId = "-1";
			}
			initialize(context, true);
			String deleteClause = VODHISTORY_TABLES[1] + "=? and " + VODHISTORY_TABLES[8] + "=?";
			String[] whereArgs = new String[] { vodId, strFatherId };
			if(ConfigDataUtil.getInstance().getVersion() == 0)
				mDatabase.delete("vodhistory", deleteClause, whereArgs);
			else 
				mDatabase.delete("c58vodhistory", deleteClause, whereArgs);
		}
		catch (Exception e) {
			Logger.d(TAG, "deleteVodHistoryById Exception");
			return false;
		}
		finally {
			close();
		}
		Logger.d(TAG, "deleteVodHistoryById True");
		return status;
	}

	/**
	 * The "no father" values are refused. Deleting by "-1" would remove every standalone entry at
	 * once.
	 */
	public synchronized boolean deleteVodHistoryByFatherId(Context context, String strFatherId) {
		boolean status = true;
		Logger.d(TAG, "deleteVodHistoryByFatherId:" + strFatherId);
		if (strFatherId == null || "null".equals(strFatherId)
				|| "-1".equals(strFatherId)) {
			// Nothing has been opened by this call yet. This only releases a connection left by an
			// earlier call.
			close();
			return false;
		}
		try {
			initialize(context, true);
			String deleteClause = VODHISTORY_TABLES[8] + "=?";
			String[] whereArgs = new String[] { strFatherId };
			if (ConfigDataUtil.getInstance().getVersion() == 0)
				mDatabase.delete("vodhistory", deleteClause, whereArgs);
			else
				mDatabase.delete("c58vodhistory", deleteClause, whereArgs);
		} catch (Exception e) {
			Logger.d(TAG, "deleteVodHistoryByFatherId Exception");
			return false;
		} finally {
			close();
		}
		Logger.d(TAG, "deleteVodHistoryByFatherId True");
		return status;
	}

	/**
	 * Deletes the first row the unordered query returns, plus every other row sharing its vod_id.
	 * On an empty table getString throws, and the method returns false.
	 */
	public synchronized boolean deleteOneVodHistory(Context context) {
		boolean status = true;
		Logger.d(TAG, "deleteOneVodHistory:");
		try {
			initialize(context, true);
			Cursor cursor = null;
			if(ConfigDataUtil.getInstance().getVersion() == 0)
			{
				cursor = mDatabase.query("vodhistory", null, null, null, null, null,
						null);
				int num = cursor.getCount();
				Logger.d(TAG, "num=" + num);
				cursor.moveToFirst();
				String tempVodId = cursor.getString(1);
				String deleteClause = VODHISTORY_TABLES[1] + "=?";
				String[] whereArgs = new String[] { tempVodId };
				mDatabase.delete("vodhistory", deleteClause, whereArgs);
			}
			else
			{
				cursor = mDatabase.query("c58vodhistory", null, null, null, null, null,
						null);
				int num = cursor.getCount();
				Logger.d(TAG, "num=" + num);
				cursor.moveToFirst();
				String tempVodId = cursor.getString(1);
				String deleteClause = VODHISTORY_TABLES[1] + "=?";
				String[] whereArgs = new String[] { tempVodId };
				mDatabase.delete("c58vodhistory", deleteClause, whereArgs);
			}
		} catch (Exception e) {
			Logger.d(TAG, "deleteOneVodHistory Exception");
			return false;
		} finally {
			close();
		}
		Logger.d(TAG, "deleteOneVodHistory True");
		return status;
	}

	/**
	 * Updates an existing history row only; it never inserts. Returns true when a row changed.
	 */
	public synchronized boolean updateVodHistory(Context context,
			BookmarkInfo bookmarkInfo) {
		boolean status = true;
		// Episodes that belong to a series are updated through their father vod id
		if ((bookmarkInfo.getmStrFathervodid() != null)
				&& !"null".equals(bookmarkInfo.getmStrFathervodid())
				&& !"-1".equals(bookmarkInfo.getmStrFathervodid())) {
			status = updateVodHistoryByFathervodid(context, bookmarkInfo);
		} else
		{
			// Mutates the caller's bookmark, so after the call its father id reads "-1".
			bookmarkInfo.setmStrFathervodid("-1");
			try {
				initialize(context, true);
				ContentValues cv = new ContentValues();
				int update_ret = 0;
				if (bookmarkInfo.getmStrTime() != null) {
					cv.put(VODHISTORY_TABLES[4], bookmarkInfo.getmStrTime());
				}
				if (bookmarkInfo.getmStrBookMarkType() != null) {
					cv.put(VODHISTORY_TABLES[11],
							bookmarkInfo.getmStrBookMarkType());
				}
				if((bookmarkInfo.getmStrFathervodid() != null)&&!"null".equals(bookmarkInfo.getmStrFathervodid()))
				{
					cv.put(VODHISTORY_TABLES[8], bookmarkInfo.getmStrFathervodid());
				}
				else
				{
					cv.put(VODHISTORY_TABLES[8], "-1");
				}
				if (bookmarkInfo.getmStrUpdatetime() != null) {
					cv.put(VODHISTORY_TABLES[10],
							bookmarkInfo.getmStrUpdatetime());
				} else {
					// 14 digits, year first, in the device's default time zone. Text order
					// therefore matches time order.
					SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
					cv.put(VODHISTORY_TABLES[10], df.format(new Date()));
				}
				String whereClause = VODHISTORY_TABLES[1] + "=? and "
					+ VODHISTORY_TABLES[8] + "=?";
				// Matches on vod id together with father id "-1", the key under which standalone
				// items are stored.
				String[] whereArgs = new String[] { bookmarkInfo.getmStrId() ,bookmarkInfo.getmStrFathervodid() };
				if(ConfigDataUtil.getInstance().getVersion() == 0)
					update_ret = mDatabase.update("vodhistory", cv, whereClause,
							whereArgs);
				else
					update_ret = mDatabase.update("c58vodhistory", cv, whereClause,
							whereArgs);
				// Zero means no stored row had this vod id and father id, so nothing was written.
				if (update_ret > 0) {
					Logger.d(TAG, "updateVodHistory success!!");
					return true;
				} else {
					Logger.d(TAG, "updateVodHistory Fail!!");
					return false;
				}
			} catch (Exception e) {
				Logger.e(e.toString());
				return false;
			} finally {
				close();
			}
		}
		return status;
	}

}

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
import android.database.SQLException;
import android.provider.BaseColumns;
import android.text.TextUtils;
import com.huawei.ott.tm.entity.r5.base.MediaInterface;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthenticateRespData;
import com.huawei.ott.tm.entity.r5.multiscreen.ReminderContent;
import com.huawei.ott.tm.facade.entity.account.GuestInfo;
import com.huawei.ott.tm.facade.entity.account.PlayList;
import com.huawei.ott.tm.facade.entity.account.ProfileInfo;
import com.huawei.ott.tm.facade.entity.account.UserInfo;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.ChannelLogo;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.DeviceGroup;
import com.huawei.ott.tm.facade.entity.content.PPV;
import com.huawei.ott.tm.facade.entity.content.Picture;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.vo.personal.Friend;
import com.huawei.ott.tm.facade.vo.personal.MatchedFriendsPos;
import com.huawei.ott.tm.utils.Add3DES;
import java.util.List;

public class SQLiteUtils
{

    private static final String AUTO_LOGIN = "1";

    private static final String IS_MATCHING = "1";

    private static final String IS_NOT_MATCHING = "0";

    private static final String MANUAL_LOGIN = "0";

    private static final String REMEBERPWD_LOGIN = "1";

    private static final String TAG = "SQLiteUtils";

    /**
     * Created by the first getInstance call and never reset, so every caller in the process shares
     * this one object and its lock.
     */
    private static SQLiteUtils instance = null;

    /**
     * Helper and database handle shared by all methods; initialize replaces both and close clears
     * both, so at most one handle is held at a time and a method cannot count on a handle opened
     * by an earlier call still being there.
     */
    private static AMDbHelp mDbHelper;

    /**
     * Readable or writable handle set by initialize; it is null whenever close has run.
     */
    private static SQLiteDatabase mDatabase;

    /**
     * Column names used for both vodhistory and c58vodhistory. Index 1 is the vod id, 8 the father
     * vod id (stored as "-1" for items without one), 10 the update time and 13 the total time;
     * queryAllVodHistory reads the cursor by these same positions.
     */
    private static String[] VODHISTORY_TABLES = new String[] { "_id","vod_id", "vod_name", "vod_introduce", "vod_strtime",
            "vod_type", "vod_ratingid", "vod_pictureurl" , "vod_fathervodid" , "vod_sitcomnum" , "vod_updatetime",
            "vod_bookmarktype","vod_pid","vod_totaltime"};

    /**
     * Columns of the tvremind table. Index 1 (remind time) and index 6 (program id) together form
     * the key that the update and delete methods match on, and the readers fill a RemindInfo from
     * positions 1 to 6.
     */
    private static String[] TVREMIND_TABLES = new String[] { "_id", "remindtime_id", "tv_logo", "tv_name", "program_name",
            "program_starttime", "program_id" };

    /**
     * Columns of userInfo. Index 2 holds the password encrypted with Add3DES, indexes 3 and 4 hold
     * the strings "1" or "0", index 5 the last profile id used, and index 6 the login type.
     */
    private static String[] USER_TABLES = new String[] { "_id", "user_name", "name_psw", "is_auto_login",
            "is_remember_password", "last_login_profileid", "user_login_type" };

    /**
     * Columns of guestInfo; queryGuest reads back the id, name and password at positions 0, 1 and
     * 2.
     */
    private static String[] GUEST_TABLES = new String[] { "_id", "guest_name", "guest_psw" };

    /**
     * Columns of userC58Info, where one row holds one phone number.
     */
    private static String[] USER_C58_TABLES = new String[] { "_id", "phone_number" };

    /**
     * Columns of matchingC58Info; index 2 holds "1" or "0" as written by insertMatchingC58Info and
     * updateAccountMatchingMessage.
     */
    private static String[] MATCHING_C58_TABLES = new String[] { "_id", "phone_number", "phone_is_matching" };

    /**
     * Columns of unMatchedFriendsTelC58Info. The _id at index 0 is the range key for
     * queryFriendsTelC58ById, and index 2 is the phone number that the readers return.
     */
    private static String[] UNMATCHED_FRIENDS_TEL_C58_TABLES = new String[] { "_id", "friend_name", "phone_number",
            "upload_time" };

    /**
     * Columns of matchedFriendsTelPosC58Info: one row per user phone at index 1, with the begin
     * id, end id and over flag stored as integers at indexes 2 to 4.
     */
    private static String[] MATCHED_FRIENDS_TEL_POS_C58_TABLES = new String[] { "_id", "phone_number", "begin_id",
            "end_id", "isOver" };

    /**
     * Columns of userC58Certificate: a phone number with its certificate, read back as a Friend.
     */
    private static String[] USER_C58_Certificate_TABLES = new String[] { "_id", "phone_number", "certificate" };

    /**
     * Columns of channelInfo, 36 names at positions 0 to 35. The readers use fixed positions such
     * as 30 for issubscribed, 34 for voice and 35 for logourl, and queryChannelAll counts on there
     * being exactly 36 to find its joined column at position 36.
     */
    private static String[] CHANNEL_TABLES = new String[] { "_id", "id", "name", "type", "introduce", "previewenable",
            "previewlength", "previewcount", "multicastsourceip", "haspip", "pipmulticastip", "pipmulticastport",
            "pipmulticastsourceip", "pipfccenable", "status", "channo", "fccenable", "encrypt", "bitrate", "playurl",
            "definition", "picture", "iscpvr", "ispltv", "pltvlength", "istvod", "islocaltimeshift", "logo",
            "isfavorited", "ratingid", "issubscribed", "isppv", "cpvrsubscribed", "recordlength", "voice", "logourl" };

    /**
     * Columns of the channelLogo table, which queryChannelLogo reads back at positions 1 to 4.
     */
    private static String[] CHANNELLOGO_TABLES = new String[] { "_id", "url", "display", "location", "size" };

    /**
     * Columns of devicegroupInfo. Index 1 "id" holds the channel id, which is how a group row is
     * tied to a channelInfo row in the lookup and the join.
     */
    private static String[] DEVICEGROUP_TABLES = new String[] { "_id", "id", "groupId", "groupName" };

    /**
     * Columns of PlayListInfo. The row's _id is the play list id that callers receive and later
     * pass back to the content and delete methods.
     */
    private static String[] PLAYLIST_TABLES = new String[] { "_id", "name", "profileID" };

    /**
     * Columns of playListContent. playListID refers to a PlayListInfo _id, and each pair of list
     * and VodID is kept unique by insertPlayListVod.
     */
    private static String[] PLAYLISTCONTENT_TABLES = new String[] { "_id", "playListID", "VodID", "vodName" };

    /**
     * Columns of searchHistoryList: each entry is scoped by profile id and user name, and entries
     * are returned in _id order.
     */
    private static String[] SEARCH_HISTORY = new String[] { "_id", "profileID", "userName", "searchHistoryStr" };

    /**
     * Columns of native_playlist_info, which stores one row per pair of play list and content id.
     */
    private static String[] NATIVE_PLAYLIST_TABLES = new String[] { "_id", "playlistID", "contentID" };

    /**
     * Columns of free_content_info; only contentID is matched when checking whether a content item
     * is free.
     */
    private static String[] FREE_CONTENTLIST_TABLES = new String[] { "_id", "contentID", "type" };

    /**
     * Columns of profile_info. Index 9 userName ties profiles to a login, and index 1 profileId is
     * the key used by update and delete.
     */
    private static String[] PROFILE_TABLES = new String[] { "_id", "profileId", "profileType", "profileName",
            "profilePassword", "profileLogourl", "profileLang", "profileLevel", "profileQuota", "userName",
            "multiScreenEnable", "leadTimeForSendReminder" };

    /**
     * Columns of disasterInfo. The row is keyed by userid at index 1, and positions 2 to 7 map
     * onto the AuthenticateRespData fields.
     */
    private static String[] DISASTER_TABLES = new String[] { "_id", "userid", "areaid", "templatename", "usergroup",
            "packageid", "subnetid", "bossid" };

    /**
     * Columns of ppv_list_info. Lookups match on channelid and programid together, and positions 5
     * and 6 are the start and end times.
     */
    private static String[] PPV_LIST_TABLES = new String[] { "_id", "channelid", "programid", "ppvname",
            "contenttype", "starttime", "endtime", "productId" };

    /**
     * Columns of tvReminderInfo, a separate table from tvremind, holding the ReminderContent
     * fields at positions 1 to 6.
     */
    private static String[] TV_REMINDER_TABLES = new String[] { "_id", "contentID", "type", "contentType",
            "reminderTime", "deleteUrl", "pid" };

    /**
     * Static and synchronized, so two threads making the first call at the same moment still
     * create only one instance. The instance methods below lock that instance, which serializes
     * all use of the static handle that goes through it.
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
     * Always starts from a clean handle: it closes and drops whatever database and helper are
     * still set, including ones left open by a method that never called close, and then builds a
     * new AMDbHelp. isWriteable picks between getWritableDatabase and getReadableDatabase. An
     * exception from opening the database propagates to the caller's catch block.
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
     * Closes and nulls the database and then the helper. Calling it when both are already null
     * does nothing, so the early-exit paths and the finally blocks can call it without checks.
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
     * Writes the six reminder fields as one new tvremind row. insert signals failure by returning
     * -1 instead of throwing, so the result is true unless an exception occurs; only the log shows
     * the row id.
     */
    public synchronized boolean insertTvRemindInfo(Context context, RemindInfo remindInfo)
    {
        boolean status = true;
        try
        {
            initialize(context, true);
            ContentValues cv = new ContentValues();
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
     * Updates the row whose remind time and program id both equal the reminder's own. A null logo,
     * channel name, program name or start time is left out of the values, so those stored columns
     * keep their old contents. Remind time and program id are always written back with the same
     * values the where clause matched on. Returns true only when at least one row changed, and
     * false on no match or on an exception.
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
     * Deletes the rows matching both remind time and program id. The result stays true when
     * nothing matched, because the delete count is ignored.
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
     * Collects column 6 (program id) of every tvremind row in table order. The list is empty when
     * the table is empty and null when the query throws.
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
            // On an empty cursor moveToFirst simply returns false, and the loop below never runs
            // because num is 0.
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
     * Returns the vod_id of the first history row whose father id equals vodId. Returns "-1"
     * when there is no such row or when the query throws.
     */
    public synchronized String querySitnumIdByFatherID(Context context,String vodId){
    	// The lookup uses the vodhistory or c58vodhistory table depending on the version, and
    	// column 1 of the first matching row is the vod id returned.
    	Cursor cursor = null;
        try
        {
            initialize(context, false);

            String selection = VODHISTORY_TABLES[8] + "=?";
            String[] selectArgs = new String[]{vodId};
            cursor = mDatabase.query(ConfigDataUtil.getInstance().getVersion() == 0 ? "vodhistory" : "c58vodhistory", null, selection, selectArgs, null, null, null, null);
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
    
    /**
     * Removes every reminder at this remind time, whatever program it belongs to.
     */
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
     * Returns every reminder for the program id, each copied from positions 1 to 6 into a
     * RemindInfo. A list is returned only when at least one row matched; both no match and an
     * exception give null, so callers see null and never an empty list.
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
   * Reads only the first reminder row for the program id. Returns null when nothing matches or
   * when the query throws.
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
     * Same as queryInfoByTvProgramID, except the key is the remind time. When several programs
     * share that time, only the first row the query returns is used.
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
     * Collects column 1 (remind time) of every tvremind row. The list is empty for an empty table
     * and null on error.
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
     * Empties the tvremind table. True unless the delete throws.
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
     * Finds channelInfo rows by display name and returns column 35 (logourl) of the first match.
     * Null when no channel has that name, when that column is null, or on error.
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
	 * Deletes the history rows whose vod id and father id both match. A null or literal "null"
	 * father id is turned into "-1", the value insertOneVodHistory stores for items without a
	 * father, so standalone items can be matched. Example: ("v1", null) deletes rows with vod_id
	 * "v1" and vod_fathervodid "-1". The result is true even when no row matched.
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
	 * Deletes every row of a series by father id. Null, "null" and "-1" are refused with false
	 * before any query runs, because "-1" would match every standalone item in the table.
	 */
	public synchronized boolean deleteVodHistoryByFatherId(Context context, String strFatherId) {
		boolean status = true;
		Logger.d(TAG, "deleteVodHistoryByFatherId:" + strFatherId);
		if (strFatherId == null || "null".equals(strFatherId)
				|| "-1".equals(strFatherId)) {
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
	 * Deletes all rows whose vod id equals the vod id of the first row from a query with no ORDER
	 * BY. On an empty table getString is called on an unpositioned cursor and throws, and the
	 * catch returns false.
	 */
	public synchronized boolean deleteOneVodHistory(Context context) {
		boolean status = true;
		Logger.d(TAG, "deleteOneVodHistory:");
		Cursor cursor = null;
		try {
			initialize(context, true);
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
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		Logger.d(TAG, "deleteOneVodHistory True");
		return status;
	}

	/**
	 * Bookmarks with a real father id (not null, "null" or "-1") are passed to
	 * updateVodHistoryByFathervodid, which updates every row of that series. Other bookmarks get
	 * their father id set to "-1" on the caller's object itself. Then the row with this vod id and
	 * father "-1" receives the time, bookmark type and update time. When the update time is
	 * missing, the current local time is formatted as yyyyMMddHHmmss. Returns true only when a row
	 * changed.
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
			// This changes the object the caller passed in, so it holds "-1" after the call, which
			// matches the stored value and the where clause below.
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
					// SimpleDateFormat is not thread-safe, so a new one is created for each call
					// rather than shared.
					SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
					cv.put(VODHISTORY_TABLES[10], df.format(new Date()));
				}
				// Matching on the pair of vod id and father id means a standalone item never
				// updates an episode row that has the same vod id.
				String whereClause = VODHISTORY_TABLES[1] + "=? and "
					+ VODHISTORY_TABLES[8] + "=?";
				String[] whereArgs = new String[] { bookmarkInfo.getmStrId() ,bookmarkInfo.getmStrFathervodid() };
				if(ConfigDataUtil.getInstance().getVersion() == 0)
					update_ret = mDatabase.update("vodhistory", cv, whereClause,
							whereArgs);
				else
					update_ret = mDatabase.update("c58vodhistory", cv, whereClause,
							whereArgs);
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

	
	
	////////////////local history////////////////////
	public synchronized boolean updateVodHistoryByFathervodid(Context context,
			BookmarkInfo bookmark) {
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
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
				SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
				cv.put(VODHISTORY_TABLES[10], df.format(new Date()));
			}
			String where = VODHISTORY_TABLES[8] + "=?";
			String[] whereValue = {bookmark.getmStrFathervodid()};
			// This check comes after the values were built. The finally block still closes the
			// database opened above.
			if(null==bookmark.getmStrFathervodid()){
				return false;
			}
			int res =0;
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
	 * Empties only the history table chosen by the current version; the other table is untouched.
	 * Returns false if the delete throws.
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
	 * Replaces the whole history. It clears the table first and then inserts the bookmarks in list
	 * order, and each insert opens and closes the database itself. The results of the single
	 * inserts are not checked, so the method always returns true.
	 */
	public synchronized boolean insertVodHistory(Context context,ArrayList<BookmarkInfo> bookmark) {
		clearVodHistory(context);
		for(BookmarkInfo b : bookmark){
			insertOneVodHistory(context, b);
		}
		return true;
	}
	/**
	 * True only when the bookmark has a picture and that picture has a poster string.
	 */
	private boolean hasPoster(BookmarkInfo bookmark){
		if(bookmark.getmPicture()!= null && null!= bookmark.getmPicture().getStrPoster()){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Rejects null and the literal "null" only. A father id of "-1" passes, and
	 * insertOneVodHistory stores it unchanged.
	 */
	private boolean hasFatherVodId(BookmarkInfo bookmark){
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
			// setContent fills the vod id, name and introduction. The remaining fields are added
			// below, and any that are null are left out of the row.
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
			if (hasPoster(bookmark)==true) {
				cv.put(VODHISTORY_TABLES[7], bookmark.getmPicture().getStrPoster());
			}
			
			if (hasFatherVodId(bookmark)==true) {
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
			// success. Version 0 writes to "vodhistory"; any other version to "c58vodhistory".
			long res = mDatabase.insert(ConfigDataUtil.getInstance().getVersion() == 0 ? "vodhistory" : "c58vodhistory", null,
					cv);
			// Only SQLException is caught below. Other runtime exceptions reach the caller after
			// the finally block has closed the database.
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
	/**
	 * Copies the id, name and introduction into cv when they are non-null. It fills the same
	 * object it receives and returns it, so the caller can keep using its own reference.
	 */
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

	/**
	 * Returns the history newest first. For version 0 the query sorts by vod_updatetime ascending
	 * and the cursor is then walked from the last row back to the first; 14-digit yyyyMMddHHmmss
	 * strings sort as text in time order. For the other version there is no ORDER BY, so the list
	 * is just the reverse of the query's row order. Any exception gives null.
	 */
	public synchronized ArrayList<BookmarkInfo> queryAllVodHistory(Context context) {
		ArrayList<BookmarkInfo> bookmarkList = new ArrayList<BookmarkInfo>();
		Cursor cursor = null;
		try {
			initialize(context, false);
			if(ConfigDataUtil.getInstance().getVersion() == 0){
				cursor = mDatabase.query("vodhistory", null,
						null, null, null, null, VODHISTORY_TABLES[10], null);
			}else{
				cursor = mDatabase.query("c58vodhistory", null,
						null, null, null, null, null, null);
			}
			
			int num = cursor.getCount();
			Logger.d("SQLiteUtils", "bookmarkListbookmarkList:"+num);
			cursor.moveToLast();
			// With num 0, moveToLast fails and the loop does not run, so an empty table returns an
			// empty list.
			for (int i = 0; i < num; i++) {
				BookmarkInfo bookmark = new BookmarkInfo();
				bookmark.setmStrId(cursor.getString(1));
				bookmark.setmStrName(cursor.getString(2));
				bookmark.setmStrIntroduce(cursor.getString(3));
				bookmark.setmStrTime(cursor.getString(4));
				bookmark.setmStrType(cursor.getString(5));
				bookmark.setmStrRatingid(cursor.getString(6));
				// Each bookmark gets a Picture even when the stored poster is null, so callers
				// always find a non-null picture holding a possibly null poster.
				Picture p=new Picture();
				p.setStrPoster(cursor.getString(7));
				bookmark.setmPicture(p);
				bookmark.setmStrFathervodid(cursor.getString(8));
				bookmark.setmStrSitcomnum(cursor.getString(9));
				bookmark.setmStrUpdatetime(cursor.getString(10));
				bookmark.setmStrBookMarkType(cursor.getString(11));
				// Column 12 is skipped. The total time lives at position 13.
				bookmark.setmTotalTime(cursor.getString(13));
				bookmarkList.add(bookmark);
				cursor.moveToPrevious();
			}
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

	/**
	 * Empties userInfo entirely, including stored passwords and auto-login flags.
	 */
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

	/**
	 * Reads the first userInfo row for the name. It decrypts column 2 with Add3DES and the same
	 * key that insertUserInfo encrypts with, and turns the strings in columns 3 and 4 into
	 * booleans, where only "1" means true. The last profile id in column 5 is not copied. Returns
	 * null when no row matches or when anything throws, including decryption.
	 */
	public synchronized UserInfo queryUserInfoByUserName(Context context,String userName) {
		UserInfo user = null;
		Cursor cursor = null;
		try {
			initialize(context, false);
			String where = USER_TABLES[1] + "=?";
			String[] whereValue = { userName };
			cursor = mDatabase.query("userInfo", null, where,
					whereValue, null, null, null, null); 
			cursor.moveToFirst();
			if (cursor.getCount() == 0) {
				return null;
			}
			user = new UserInfo();
			user.setUserId(cursor.getInt(0));
			user.setUserName(cursor.getString(1));
			String psw = Add3DES.getDecrypt(cursor.getString(2),
					"PLACEHOLDER3DESKEY00000000000000");
			user.setUserPsw(psw);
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
	/**
	 * Query GuestInfo information
	 * 
	 * @param context
	 * @return guest list, or null on error
	 */
	public synchronized ArrayList<GuestInfo> queryGuest(Context context) {
		// Builds a GuestInfo for every guestInfo row, in table order. An empty table gives an
		// empty list.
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
			// The cleanup has its own try, so a failure while closing is logged instead of
			// replacing the value already being returned.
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

	/**
	 * Empties guestInfo. True unless the delete throws.
	 */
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
	/**
	 * There is no check for an existing name, so calling it twice with the same guest leaves two
	 * rows. The insert's row id is not checked either, so the result is true unless an exception
	 * occurs.
	 */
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
	
	/**
	 * The number is inserted only when queryUserC58ByPhoneNumber finds no row for it, so repeated
	 * calls with the same number leave a single row. The result is true whether the number was
	 * inserted or was already there.
	 */
	public synchronized boolean insertUserC58Info(Context context,String phoneNumber) {
		boolean result = true;
		Logger.d("SQLiteUtils", "insertUserC58Info");
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			cv.put(USER_C58_TABLES[1], phoneNumber);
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
	public synchronized boolean insertUserC58CertificateInfo(Context context,String phoneNumber,String certificate) {
		boolean result = true;
		Logger.d("SQLiteUtils", "insertUserC58Info");
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			cv.put(USER_C58_Certificate_TABLES[1], phoneNumber);
			cv.put(USER_C58_Certificate_TABLES[2], certificate);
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
	 * True when at least one certificate row exists for the number. False on no match or on error.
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
	/**
	 * Turns each certificate row into a Friend holding the row id, the phone number and the
	 * certificate. Null on error.
	 */
	public synchronized ArrayList<Friend> queryUserC58Certificate(Context context) {
		ArrayList<Friend> friend = new ArrayList<Friend>();		
		Cursor cursor = null;
		try {
			initialize(context, false);
			cursor = mDatabase.query(
					"userC58Certificate",
					null, null, null, null, null, null); // Query all data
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
	public synchronized boolean insertMatchingC58Info(Context context,String phoneNumber,boolean isMatching) {
		boolean result = true;
		Logger.d("SQLiteUtils", "insertMatchingC58Info");
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			cv.put(MATCHING_C58_TABLES[1], phoneNumber);
			cv.put(MATCHING_C58_TABLES[2], (isMatching == true) ? "1":"0");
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

    /**
     * Stores or replaces the begin id, end id and over flag for a user phone. An existing phone is
     * updated through updateMatchedFriendsTelPosUsersMessage and a new one is inserted, so each
     * phone keeps one row.
     */
    public synchronized boolean insertMatchedFriendsTelPosC58Info(Context context,String phoneNumber,int beginId,int endId,int isOver){
        boolean flag = true;
        Logger.d("SQLiteUtils","insertMatchedFriendsTelPosC58Info");
        try{
            initialize(context,true);
            ContentValues cv = new ContentValues();
            cv.put(MATCHED_FRIENDS_TEL_POS_C58_TABLES[1],phoneNumber);
            cv.put(MATCHED_FRIENDS_TEL_POS_C58_TABLES[2],beginId);
            cv.put(MATCHED_FRIENDS_TEL_POS_C58_TABLES[3],endId);
            cv.put(MATCHED_FRIENDS_TEL_POS_C58_TABLES[4],isOver);

            ArrayList<String> allUserTels=queryAllFriendsTelPosUserPhoneC58(context);
            if(allUserTels.contains(phoneNumber))
            {
                updateMatchedFriendsTelPosUsersMessage(context,phoneNumber,beginId,endId,isOver);
            }
            else
            {
                mDatabase.insert("matchedFriendsTelPosC58Info", null, cv);
            }

            Logger.d("SQLiteUtils","insertUnMatchedFriendsTelC58Info insert");
        }catch (Exception ex){
            ex.printStackTrace();
            return false;
        }finally{
            close();
        }
        return flag;
    }

    /**
     * Returns the phone numbers (column 2) of unmatched-friend rows whose _id lies between startId
     * and endId. BETWEEN includes both ends, so 3 and 5 return the rows with ids 3, 4 and 5 that
     * exist. Errors are swallowed and whatever was collected so far is returned, never null.
     */
    public synchronized ArrayList<String> queryFriendsTelC58ById(Context context,int startId,int endId)
    {
        Logger.d("SQLiteUtils","queryFriendsTelC58ById");

        ArrayList<String> friendsTel = new ArrayList<String>();

        Cursor mCursor = null;

        try {
            initialize(context, false);
            String clause = UNMATCHED_FRIENDS_TEL_C58_TABLES[0] + " between ? and ? ";
            String[] whereArgs = {String.valueOf(startId), String.valueOf(endId)};
            mCursor = mDatabase.query("unMatchedFriendsTelC58Info", null, clause, whereArgs, null, null, null, null);
            int i = 0;
            mCursor.moveToFirst();
            int num = mCursor.getCount();
            while (i < num) {
                String tel = mCursor.getString(2);
                friendsTel.add(tel);
                mCursor.moveToNext();
                ++i;
            }
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();

            }
        }
        return friendsTel;
    }

    /**
     * Returns every stored unmatched-friend phone number. insertUnMatchedFriendsTelC58Info uses
     * this list to skip duplicates. Errors give the numbers collected so far.
     */
    public synchronized ArrayList<String> queryAllFriendsTelC58(Context context)
    {
        Logger.d("SQLiteUtils","queryAllFriendsTelC58ById");

        ArrayList<String> friendsTel = new ArrayList<String>();

        Cursor mCursor = null;

        try {
            initialize(context, false);
            mCursor = mDatabase.query("unMatchedFriendsTelC58Info", null, null,null, null, null, null, null);
            int i = 0;
            mCursor.moveToFirst();
            int num = mCursor.getCount();
            while (i < num) {
                String tel = mCursor.getString(2);
                friendsTel.add(tel);
                mCursor.moveToNext();
                ++i;
            }
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();

            }
        }
        return friendsTel;
    }
    /**
     * Lists the user phones (column 1) that already have a position row.
     * insertMatchedFriendsTelPosC58Info uses this to choose between update and insert.
     */
    public synchronized ArrayList<String> queryAllFriendsTelPosUserPhoneC58(Context context)
    {
        Logger.d("SQLiteUtils","queryAllFriendsTelPosUserPhoneC58");

        ArrayList<String> userTel = new ArrayList<String>();

        Cursor mCursor = null;

        try {
            initialize(context, false);
            mCursor = mDatabase.query("matchedFriendsTelPosC58Info", null, null,null, null, null, null, null);
            int i = 0;
            mCursor.moveToFirst();
            int num = mCursor.getCount();
            while (i < num) {
                String tel = mCursor.getString(1);
                userTel.add(tel);
                mCursor.moveToNext();
                ++i;
            }
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();

            }
        }
        return userTel;
    }

    /**
     * Returns the last_login_profileid (column 5) of the first userInfo row for the name. The
     * value can itself be null when the column is null. Returns null when the user is unknown or
     * on error, and the extra log calls only print the row's other columns.
     */
    public synchronized String queryProfileIdByUserName(Context context,String userName)
    {
        Logger.d("SQLiteUtils", "queryProfileIdByUserName  test");
        Cursor mCursor = null;
        String profileId = "";
        try
        {
            initialize(context,false);

            String clause=USER_TABLES[1]+"=?";
            String[] whereArgs = {userName};

            mCursor = mDatabase.query("userInfo", null,
                    clause,
                    whereArgs, null, null, null, null);
            mCursor.moveToFirst();

            if (mCursor.getCount() == 0) {
                Logger.d("SQLiteUtils", "queryProfileIdByUserName return null");
                return null;
            }
            else {
                profileId = mCursor.getString(5);

                Logger.d("SQLiteUtils",mCursor.getString(0));
                Logger.d("SQLiteUtils",mCursor.getString(1));
                Logger.d("SQLiteUtils",mCursor.getString(3));
                Logger.d("SQLiteUtils",mCursor.getString(4));
                Logger.d("SQLiteUtils",mCursor.getString(5));
                Logger.d("SQLiteUtils", "queryProfileIdByUserName----profileId:" + profileId);
                Logger.d("SQLiteUtils", "queryProfileIdByUserName---->id:" + profileId);
            }

        }
        catch (Exception ex)
        {
            Logger.e("SQLiteUtils", "queryProfileIdByUserName---->id:" + profileId);
            return null;
        }
        finally
        {
            if (mCursor != null)
                mCursor.close();
            close();
        }
        return profileId;
    }
    /**
     * Stores the profile id as last_login_profileid for the named user. With a null profile id the
     * values are empty, update throws IllegalArgumentException, and the method returns false.
     * Returns true only when a row changed.
     */
    public synchronized boolean updateAccountProfileId(Context context, String name,
                                                        String last_login_profileid) {
        boolean result = true;
        try {
            ContentValues cv;
            int nNum = 0;
            String clause;
            String[] whereArgs;
            Logger.d("SQLiteUtils", "updateAccountProfileId last_login_profileid=" + last_login_profileid);
            initialize(context,true);
            cv = new ContentValues();
            if (last_login_profileid != null) {
                cv.put(USER_TABLES[5], last_login_profileid);
            }
            clause = USER_TABLES[1] + "=?";
            whereArgs = new String[]{name};

            nNum = mDatabase.update("userInfo", cv, clause, whereArgs);
            if (nNum > 0) {
                Logger.d("SQLiteUtils", "updateAccountProfil true");
                result = true;
            } else result = false;
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Reads the first position row for the user phone into a MatchedFriendsPos, with begin, end
     * and over taken as ints. Returns null when no row exists or when anything throws.
     */
    public synchronized MatchedFriendsPos queryAllFriendsTelPosByUserPhoneC58(Context context, String userPhone) {
        Logger.d("SQLiteUtils", "queryAllFriendsTelPosByUserPhoneC58  test");
        Cursor mCursor = null;
        MatchedFriendsPos matchedFriendsPos = new MatchedFriendsPos();
        try {
            initialize(context, false);

            String clause = MATCHED_FRIENDS_TEL_POS_C58_TABLES[1] + "=?";
            String[] whereArgs = {userPhone};

            mCursor = mDatabase.query("matchedFriendsTelPosC58Info", null, clause, whereArgs, null, null, null, null);
            mCursor.moveToFirst();

            if (mCursor.getCount() == 0) {
                Logger.d("SQLiteUtils", "queryAllFriendsTelPosByUserPhoneC58 return null");
                return null;
            } else {
                matchedFriendsPos.setCurrendUserPhone(mCursor.getString(1));
                matchedFriendsPos.setBeginId(mCursor.getInt(2));
                matchedFriendsPos.setEndId(mCursor.getInt(3));
                matchedFriendsPos.setOver(mCursor.getInt(4));

                Logger.d("SQLiteUtils", mCursor.getString(1));
                Logger.d("SQLiteUtils", mCursor.getString(2));
                Logger.d("SQLiteUtils", mCursor.getString(3));
                Logger.d("SQLiteUtils", mCursor.getString(4));

                Logger.d("SQLiteUtils", "queryAllFriendsTelPosByUserPhoneC58----currentPhone:" + mCursor.getString(1));
            }

        } catch (Exception ex) {
            ex.getStackTrace();
            return null;
        } finally {
            if (mCursor != null)
                mCursor.close();
        }
        return matchedFriendsPos;
    }

//*******************************播放列表********************************************************

    public synchronized ArrayList<PlayList> queryPlayList(Context context,String profileID){


        ArrayList<PlayList> playListFileList=new ArrayList<PlayList>();
        Cursor mCursor = null;
        try {

            initialize(context,false);
            String clause=PLAYLIST_TABLES[2]+"=?";
            String[] whereArgs = {profileID};
            String orderBy=PLAYLIST_TABLES[0]+" desc";
            mCursor=mDatabase.query("PlayListInfo",null,clause,whereArgs, null, null, orderBy);
            int num=mCursor.getCount();
            int i=0;
            mCursor.moveToFirst();
            while(i<num){
                PlayList playListFile=new PlayList();
                playListFile.setmStrPlaylistId(mCursor.getInt(0)+"");
                playListFile.setmStrPlaylistName(mCursor.getString(1));
                playListFileList.add(playListFile);
                mCursor.moveToNext();
                ++i;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        finally{
            if(mCursor!=null)
                mCursor.close();

            close();
        }

        Logger.d("SQLiteUtils", "queryPlayList is sucess!");
        return playListFileList;

    }

    /**
     * A null name is refused before the database is opened. A row id below 1 means the insert
     * failed, since insert returns -1 on failure and new ids start at 1.
     */
    public synchronized boolean insertPlayList(Context context,String profileID,String playListName){
        if(playListName==null)
        {
            Logger.d("SQLiteUtils", "insertPlayList is fail!playListName is null");
            return false;
        }

        try{
            initialize(context,true);
            ContentValues cv = new ContentValues();
            cv.put(PLAYLIST_TABLES[1], playListName);
            cv.put(PLAYLIST_TABLES[2], profileID);
            long rowNum=mDatabase.insert("PlayListInfo", null, cv);
            if(rowNum<1)
                return false;
            Logger.d("SQLiteUtils","insertFavouriteFile is sucess!");
            return true;
        }catch (SQLException e) {
            Logger.e(e.toString());
            return false;
        }finally{
            close();
        }
    }

    /**
     * Inserts the entry and then reads back the _id of a row holding all three values, which is
     * returned. Entries are not deduplicated, so when the same string was stored earlier for this
     * profile and user, several rows match and the first one the query returns is used. Returns
     * null for a null entry or on SQLException.
     */
    public synchronized String insertSearchHistoryList(Context context,String profileID,String userName,String searchHistoryStr){
        if(searchHistoryStr==null)
        {
            Logger.d("SQLiteUtils", "insertPlayList is fail!searchHistoryStr is null");
            return null;
        }
        String Id =null;
        Cursor mCursor = null;
        try{
            initialize(context,true);
            ContentValues cv = new ContentValues();

            cv.put(SEARCH_HISTORY[1], profileID);
            cv.put(SEARCH_HISTORY[2], userName);
            cv.put(SEARCH_HISTORY[3], searchHistoryStr);


            long rowNum=mDatabase.insert("searchHistoryList", null, cv);
            Logger.d("SQLiteUtils", "insertSearchHistoryList:" + rowNum);

            Logger.d("SQLiteUtils","insertSearchHistoryList try....end");

            String clause = SEARCH_HISTORY[1] + "=?" + " and " + SEARCH_HISTORY[2]
                    + "=?" + " and " + SEARCH_HISTORY[3] + "=?";
            String[] whereArgs = {profileID, userName, searchHistoryStr};
            String[] strColumns = new String[]{SEARCH_HISTORY[0]};

            mCursor=mDatabase.query("searchHistoryList",strColumns,clause,whereArgs,null,null,null);
            mCursor.moveToFirst();
            Id=mCursor.getString(0);

        }catch (SQLException e) {
            Logger.e(e.toString());
            return null;
        }finally{
            if(mCursor!=null)
                mCursor.close();
            close();
        }

        Logger.d("SQLiteUtils","insertSearchHistoryList is sucess!");
        return Id;
    }

    /**
     * Returns the stored strings for the profile and user in insertion order (_id ascending). On
     * SQLException the strings read so far are returned instead of null.
     */
    public synchronized ArrayList<String> querySearchHistory(Context context,String profileID,String userName){
        ArrayList<String> searchHistoryList=new ArrayList<String>();
        Cursor mCursor = null;
        try {
            String[] whereArgs = {profileID, userName};
            initialize(context,false);

            String clause = SEARCH_HISTORY[1] + "=?" + " and " +
                    SEARCH_HISTORY[2] + "=?";

            String[] strColumns = new String[]{SEARCH_HISTORY[3]};
            String orderBy = SEARCH_HISTORY[0] + " asc";

            mCursor = mDatabase.query("searchHistoryList", strColumns, clause, whereArgs, null, null, orderBy);
            int num=mCursor.getCount();

            Logger.d("SQLiteUtils", "mDatabase num" + num);

            int i=0;
            mCursor.moveToFirst();
            while(i<num){
                String id=mCursor.getString(0)+"";
                searchHistoryList.add(id);
                mCursor.moveToNext();
                ++i;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return searchHistoryList;
        }
        finally{
            if(mCursor!=null)
                mCursor.close();

            close();
        }
        return searchHistoryList;
    }

    /**
     * Removes every search entry of this profile and user. True unless the delete throws.
     */
    public synchronized boolean deleteSearchHistory(Context context,String profileID,String userName){


        try{
            initialize(context,true);
            String clause = SEARCH_HISTORY[1] + "=?" + " and " + SEARCH_HISTORY[2]
                    + "=?";
            String[] whereArgs = {profileID, userName};
            mDatabase.delete("searchHistoryList", clause, whereArgs);
        }catch (Exception e) {
            Logger.e(e.toString());
            return false;
        }finally{
            close();
        }
        Logger.d("SQLiteUtils","deleteSearchHistory is sucess!");
        return true;
    }

    /**
     * Removes the entry matching profile, user and text. Duplicates of the same text are all
     * removed together.
     */
    public synchronized boolean deleteSearchOneHistory(Context context,String profileID,String userName,String strHistory){


        try{
            initialize(context,true);
            String clause = SEARCH_HISTORY[1] + "=?" + " and " + SEARCH_HISTORY[2]
                    + "=?" + " and " +SEARCH_HISTORY[3] + "=?";
            String[] whereArgs = {profileID, userName, strHistory};
            mDatabase.delete("searchHistoryList", clause, whereArgs);
        }catch (Exception e) {
            Logger.e(e.toString());
            return false;
        }finally{
            close();
        }
        Logger.d("SQLiteUtils","deleteSearchHistory is sucess!");
        return true;
    }

    /**
     * Returns one entry for each comma-separated play list id, in the same order: the VodID of the
     * first content row of that list, or null when the list is empty. Example: "4,7" where list 7
     * has no content gives [a vod id of list 4, null]. The single whereArgs slot is reused for
     * each id.
     */
    public synchronized ArrayList<String> queryPlayListCoverResource(Context context,String playlistIDs){
        Cursor mCursor = null;
        ArrayList<String> coverRes=new ArrayList<String>();
        String[] ids=playlistIDs.split(",");

        try {
            String[] whereArgs={""};
            initialize(context,false);

            String clause=PLAYLISTCONTENT_TABLES[1]+"=?";
            String[] strColumns = new String[] { PLAYLISTCONTENT_TABLES[2] };
            for(int i=0;i<ids.length;i++){
                whereArgs[0]=ids[i];
                mCursor=mDatabase.query("playListContent", strColumns, clause, whereArgs, null, null, null);
                if(mCursor==null){
                    return null;
                }
                mCursor.moveToFirst();
                if(mCursor.getCount()==0)
                    coverRes.add(null);
                else
                    coverRes.add(mCursor.getString(0));

                // The cursor is closed at the end of each pass so only the last one can still be
                // open when the finally block runs.
                if(mCursor!=null)
                    mCursor.close();

            }

        } catch (Exception e) {
            e.printStackTrace();
            return coverRes;
        }
        finally{
            if(mCursor!=null)
                mCursor.close();

            close();

        }
        return coverRes;
    }

    /**
     * Inside one transaction, for each comma-separated id it deletes the list's content rows,
     * queries again to confirm that none remain, and then deletes the PlayListInfo row whose _id
     * equals that id. The work is committed only after every id has gone through. Returns true
     * when the loop completes.
     */
    public synchronized boolean deletePlayList(Context context,String playListIDs){

        Cursor mcursor = null;
        try{

            initialize(context,true);
            String[] playlistid= playListIDs.split(",");
            mDatabase.beginTransaction();
            String[] whereArgs={""};
            for(int i=0;i<playlistid.length;i++){
                String clause = PLAYLISTCONTENT_TABLES[1] + "=?";
                whereArgs[0]=playlistid[i];
                mDatabase.delete("playListContent", clause, whereArgs);
                if(mcursor!=null)
                    mcursor.close();
                // The new query on the just-emptied list decides whether the list row itself may
                // be deleted.
                mcursor=mDatabase.query("playListContent", null, clause, whereArgs, null, null, null);
                if(mcursor==null||mcursor.getCount()==0){
                    clause=PLAYLIST_TABLES[0]+"=?";
                    mDatabase.delete("PlayListInfo", clause, whereArgs);
                }
                else
                {
                    return false;
                }
            }
            mDatabase.setTransactionSuccessful();
            mDatabase.endTransaction();

        }catch (Exception e) {
            Logger.e(e.toString());

            return false;
        }finally{
            close();
            if(mcursor!=null)
                mcursor.close();
        }
        Logger.d("SQLiteUtils", "deletePlayList is sucess!");
        return true;
    }
    /**
     * query the vod list of a play list
     * @param context
     * @return vod list, or null if the query fails
     */
    public synchronized ArrayList<Content> queryPlayListContent(Context context,String playListID){

        // Each Content receives only the vod id and name; its other fields keep their defaults.
        // Rows come back in table order. On error vodList becomes null and that null is returned.
        Cursor mCursor = null;
        ArrayList<Content> vodList=new ArrayList<Content>();
        try {

            initialize(context,false);
            String clause=PLAYLISTCONTENT_TABLES[1]+"=?";
            String[] whereArgs = {playListID};
            String[] strColumns = new String[] { PLAYLISTCONTENT_TABLES[2], PLAYLISTCONTENT_TABLES[3] };

            mCursor = mDatabase.query("playListContent", strColumns, clause, whereArgs, null, null, null);
            int num=mCursor.getCount();

            int i=0;
            mCursor.moveToFirst();
            while(i<num){
                Content vod=new Content();
                vod.setmStrId(mCursor.getString(0));
                vod.setmStrName(mCursor.getString(1));
                vodList.add(vod);
                mCursor.moveToNext();
                ++i;
            }
        } catch (Exception e) {
            Logger.e(e.toString());
            vodList = null;
        }
        finally{
            if(mCursor!=null)
                mCursor.close();

            close();

        }

        Logger.d("SQLiteUtils", "queryPlayListContent is sucess!");
        return vodList;
    }

    /**
     * insert playlist vod into database
     * @param content
     * @return true if success ,else false
     */
    public synchronized boolean insertPlayListVod(Context context,Content content,String playListId){
        // A content item without an id or a name is refused before the database is opened.
        if(content.getmStrId()==null||content.getmStrName()==null)
        {
            Logger.e("SQLiteUtils", "insert PlayListVod failed!");
            return false;
        }
        Cursor mcursor = null;
        try{
            initialize(context,true);
            String clause = PLAYLISTCONTENT_TABLES[1]+"=?" + " and " + PLAYLISTCONTENT_TABLES[2]
                    + "=?";
            String[] whereArgs = {playListId, content.getmStrId()};
            // A vod already in the list counts as success and is not inserted again, which keeps
            // each pair of list and vod unique.
            mcursor=mDatabase.query("playListContent", null, clause, whereArgs, null, null, null);
            if(mcursor!=null&&mcursor.getCount()>0){
                return true;
            }
            ContentValues cv = new ContentValues();
            cv.put(PLAYLISTCONTENT_TABLES[1], playListId);
            cv.put(PLAYLISTCONTENT_TABLES[2], content.getmStrId());
            cv.put(PLAYLISTCONTENT_TABLES[3], content.getmStrName());
            long rownumber=mDatabase.insert("playListContent", null, cv);
            Logger.d("SQLiteUtils", "insertPlayListVod:" + rownumber);
        }catch (SQLException e) {
            Logger.e("SQLiteUtils", "insertFavouriteVod is fail!");
            return false;
        }finally{
            close();
            if(mcursor!=null){
                mcursor.close();
            }
        }

        Logger.d("SQLiteUtils", "insertPlayListVod is sucess!");
        return true;
    }

	/**
	 * Deletes the comma-separated vod ids from one list within a single transaction. If any id
	 * matches no row, the transaction ends without being marked successful, which rolls back the
	 * deletes already made, and false is returned. Example: "a,b" where b is not in the list
	 * leaves a in place and returns false.
	 */
	public synchronized boolean deletePlayListVod(Context context, String listId,
			String vodIDs) {
		try {
			initialize(context, true);

			String whereClause = PLAYLISTCONTENT_TABLES[1] + "=? and "
					+ PLAYLISTCONTENT_TABLES[2] + "=?";
			String[] vodIDArray = vodIDs.split(",");
			int len = vodIDArray.length;
			// whereArgs[0] stays fixed to the list id, and only the vod id in slot 1 changes for
			// each pass.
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
					mDatabase.endTransaction();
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
		// Builds a UserInfo for every userInfo row and decrypts each password with Add3DES. The
		// auto-login and remember-password flags are set only when the column holds "1"; otherwise
		// UserInfo keeps its own default. Column 5 is not read. Any error, including decryption,
		// turns the result into null.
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
						"PLACEHOLDER3DESKEY00000000000000");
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

	/**
	 * Turns every userC58Info row into a Friend holding the row id and phone number. Null on
	 * error.
	 */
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
		// Collects column 1 of every userC58Info row. Null on error.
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

	/**
	 * Looks only at the first row for the number. Any stored flag other than "0", including null,
	 * counts as matching and returns true. No row, a "0" flag or an error returns false.
	 */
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

	/**
	 * Lists every phone number in matchingC58Info. insertMatchingC58Info depends on it to decide
	 * between update and insert, and a null result on error makes that caller fail.
	 */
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

	/**
	 * Encrypts the password with Add3DES and writes the two flags as "1" or "0". When
	 * queryUserByUserName finds the name, updateAccountMessage rewrites the encrypted password,
	 * the flags and, if non-null, the login type on the existing row instead, so each user name
	 * keeps one row. The result is true unless an exception escapes, whatever the insert or update
	 * returned.
	 */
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
			String pswEncryp = Add3DES.encrypt(strUserPsw, "PLACEHOLDER3DESKEY00000000000000");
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


	/**
	 * Returns every profile for the user in table order. Positions 1 to 8, 10 and 11 are copied;
	 * the user name at 9 is not. Returns null when the user has no profiles or on error, never an
	 * empty list.
	 */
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

	/**
	 * Reads the first profile_info row with this profile id, mapping the same positions as
	 * queryProfileInforByUserName. Null when none exists or on error.
	 */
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

	/**
	 * Profile names are matched exactly and the first match wins, so two profiles with the same
	 * name cannot be told apart here.
	 */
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

	/**
	 * Inserts every non-null profile for the user within one transaction. An empty logo url is
	 * stored as "0", an empty quota as "0" and an empty lead time as "5". Language is always
	 * written as "1" and the multi-screen flag as "0", whatever the profile holds. Existing rows
	 * are not removed, so inserting the same profiles twice stores them twice.
	 */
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

	/**
	 * Empties profile_info for every user, not just one.
	 */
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

	/**
	 * Deletes the profile rows with this id. Returns true even when no row matched.
	 */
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

	/**
	 * Overwrites name, password, logo url, level, quota, language, multi-screen flag and lead time
	 * on the row with the profile's id. Null values are written as NULL, unlike insertProfile,
	 * which substitutes defaults. Returns true only when a row changed.
	 */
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
	
	/**
	 * First sets is_auto_login to "0" on every user. Then, when isAuto is true, it sets "1" on the
	 * rows with this name only. After a true call only that name holds "1", and after a false call
	 * no row does.
	 */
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
				// The values are cleared so the second update writes only the "1" flag.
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

	/**
	 * True when at least one userInfo row has the name. insertUserInfo uses this to choose between
	 * update and insert.
	 */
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

	/**
	 * True when the phone number is already stored. insertUserC58Info uses this to avoid
	 * duplicates.
	 */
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

	/**
	 * Maps every tvReminderInfo row, from positions 1 to 6, into a ReminderContent. Each one gets
	 * a new empty PlayBill, so callers never find it null. Only SQLException is caught, and then
	 * the reminders read so far are returned.
	 */
	public synchronized ArrayList<ReminderContent> queryAllReminder(Context context) {
		ArrayList<ReminderContent> reminderContentList = new ArrayList<ReminderContent>();
		Cursor cursor = null;
		PlayBill playBill = null;

		try {
			initialize(context, false);
			cursor = mDatabase.query("tvReminderInfo", null, null,
					null, null, null, null);
			final int count = cursor.getCount();
			ReminderContent reminderContent = null;
			cursor.moveToFirst();
			for (int i = 0; i < count; i++) {
				playBill = new PlayBill();
				reminderContent = new ReminderContent();
				reminderContent.setmStrContentID(cursor.getString(1));
				reminderContent.setmStrType(cursor.getString(2));
				reminderContent.setmStrContentType(cursor.getString(3));
				reminderContent.setmStrReminderTime(cursor.getString(4));
				reminderContent.setDeleteUrl(cursor.getString(5));
				reminderContent.setPid(cursor.getString(6));
				reminderContent.setmPlayBill(playBill);
				reminderContentList.add(reminderContent);
				cursor.moveToNext();
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return reminderContentList;
	}

	/**
	 * Both tables are emptied within one transaction and committed together at endTransaction.
	 */
	public synchronized boolean deleteChannelAndDeviceGroup(Context context) {
		Logger.i("delete channel table :CHANNEL_INFO_TABLE_NAME and DEVICEGROUP_TABLES");
		try {
			initialize(context, true);
			mDatabase.beginTransaction();
			mDatabase.delete("devicegroupInfo", null, null);
			mDatabase.delete("channelInfo", null, null);
			Logger.i("end to delete channel and devicegroup");
			mDatabase.setTransactionSuccessful();
			mDatabase.endTransaction();
		} catch (Exception exception) {
			Logger.e(exception.toString());
			return false;
		} finally {
			close();
		}
		return true;
	}

	/**
	 * Inserts each channel and its device groups within one transaction. One ContentValues is
	 * reused, and all columns 1 to 35 are put for each channel, so no value carries over from the
	 * one before. Picture and logo get "", voice defaults to "50", and logourl takes the
	 * ChannelLogo url or null. On error an open transaction is ended without success, which rolls
	 * back the whole list.
	 */
	public synchronized boolean insertChannelListInfoAll(Context context,
			ArrayList<Channel> channelList) {
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			Channel channel = null;
			Logger.i("start to insert channel into db");
			mDatabase.beginTransaction();
			for (int i = 0; i < channelList.size(); i++) {
				channel = channelList.get(i);
				cv.put(CHANNEL_TABLES[1], channel.getStrId());
				cv.put(CHANNEL_TABLES[2], channel.getStrName());
				cv.put(CHANNEL_TABLES[3], channel.getStrType());
				cv.put(CHANNEL_TABLES[4], channel.getStrIntroduce());
				cv.put(CHANNEL_TABLES[5], channel.getIntPreviewEnable());
				cv.put(CHANNEL_TABLES[6], channel.getIntPreviewLength());
				cv.put(CHANNEL_TABLES[7], channel.getIntPreviewCount());
				cv.put(CHANNEL_TABLES[8], channel.getStrMulticastsourceIp());
				cv.put(CHANNEL_TABLES[9], channel.getIntHasPip());
				cv.put(CHANNEL_TABLES[10], channel.getStrPipMulticastip());
				cv.put(CHANNEL_TABLES[11], channel.getIntPipMulticastPort());
				cv.put(CHANNEL_TABLES[12], channel.getStrPipMulticastSourceIP());
				cv.put(CHANNEL_TABLES[13], channel.getIntPipfccenable());
				cv.put(CHANNEL_TABLES[14], channel.getIntStatus());
				cv.put(CHANNEL_TABLES[15], channel.getIntChanno());
				cv.put(CHANNEL_TABLES[16], channel.getIntFccenable());
				cv.put(CHANNEL_TABLES[17], channel.getIntEncrypt());
				cv.put(CHANNEL_TABLES[18], channel.getIntBitrate());
				cv.put(CHANNEL_TABLES[19], channel.getStrPlayUrl());
				cv.put(CHANNEL_TABLES[20], channel.getIntDefinition());
				cv.put(CHANNEL_TABLES[21], "");
				cv.put(CHANNEL_TABLES[22], channel.getIntIscpvr());
				cv.put(CHANNEL_TABLES[23], channel.getIntIspltv());
				cv.put(CHANNEL_TABLES[24], channel.getIntPltvLength());
				cv.put(CHANNEL_TABLES[25], channel.getIntIstvod());
				cv.put(CHANNEL_TABLES[26], channel.getIntIsLocalTimeShift());
				cv.put(CHANNEL_TABLES[27], "");
				cv.put(CHANNEL_TABLES[28], channel.getIntIsFavorited());
				cv.put(CHANNEL_TABLES[29], channel.getIntRatingid());
				cv.put(CHANNEL_TABLES[30], channel.getIntIssubscribed());
				cv.put(CHANNEL_TABLES[31], channel.getIntIsppv());
				cv.put(CHANNEL_TABLES[32], channel.getIntCpvrsubScribed());
				cv.put(CHANNEL_TABLES[33], channel.getIntRecordLength());
				cv.put(CHANNEL_TABLES[34], "50");
				cv.put(CHANNEL_TABLES[35], channel.getChannelLogo() == null ? null
						: channel.getChannelLogo().getmStrUrl());

				long row = mDatabase.insert("channelInfo", null, cv);
				Logger.i("insertChannelListInfo---" + "id:" + channel.getStrId()
						+ ",name:" + channel.getStrName() + ",row=" + row);
				// Device groups are written only when the channel row was inserted (row above -1),
				// and each one is linked by the channel id in column "id".
				if (row > -1 && channel.getDeviceGroups() != null
						&& channel.getDeviceGroups().size() > 0) {
					long rowNum;
					ContentValues cvDeviceGroup = new ContentValues();
					for (int j = 0; j < channel.getDeviceGroups().size(); j++) {
						DeviceGroup dg = channel.getDeviceGroups().get(j);
						cvDeviceGroup.put(DEVICEGROUP_TABLES[1],
								channel.getStrId());
						cvDeviceGroup.put(DEVICEGROUP_TABLES[2],
								dg.getGroupId());
						cvDeviceGroup.put(DEVICEGROUP_TABLES[3],
								dg.getGroupName());
						rowNum = mDatabase.insert("devicegroupInfo",
								null, cvDeviceGroup);
						Logger.i("insertDeviceGroupListInfo---" + "id:"
								+ dg.getGroupId() + ",name:"
								+ dg.getGroupName() + ",rowNum=" + rowNum);
					}
				}
			}
			Logger.i("end to insert channel into db");
			mDatabase.setTransactionSuccessful();
			mDatabase.endTransaction();
		} catch (Exception exception) {
			Logger.e("SQLiteUtils", "insertChannelListInfo error.", exception);
			if (mDatabase != null && mDatabase.inTransaction()) {
				mDatabase.endTransaction();
			}
			return false;
		} finally {
			close();
		}
		return true;

	}

	/**
	 * Returns the group id and name (positions 2 and 3) of every device group row for the channel.
	 * A channel without groups gives null instead of an empty list, and SQLException gives the
	 * groups read so far.
	 */
	public synchronized ArrayList<DeviceGroup> queryDeviceGroupListById(Context context,
			String channelId) {
		ArrayList<DeviceGroup> DeviceGrouplist = new ArrayList<DeviceGroup>();
		Cursor cursor = null;
		StringBuilder sbSelection = new StringBuilder();
		sbSelection.append(DEVICEGROUP_TABLES[1]).append("=?");
		String where = sbSelection.toString();
		String[] whereValue = { channelId };
		try {
			initialize(context, false);
			cursor = mDatabase.query("devicegroupInfo", null, where,
					whereValue, null, null, null);
			final int length = cursor.getCount();
			if (length < 1) {
				return null;
			}
			DeviceGroup dg = null;
			cursor.moveToFirst();
			for (int i = 0; i < length; i++) {
				dg = new DeviceGroup();
				dg.setGroupId(cursor.getString(2));
				dg.setGroupName(cursor.getString(3));
				DeviceGrouplist.add(dg);
				cursor.moveToNext();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return DeviceGrouplist;
	}

	/**
	 * Builds a Channel from every channelInfo row. Position 21 (picture) and position 27 (logo)
	 * are not read: each channel gets a new empty Picture and a ChannelLogo whose url is position
	 * 35. The voice at 34 is not copied. SQLException gives the channels read so far.
	 */
	public synchronized ArrayList<Channel> queryChannel(Context context) {
		ArrayList<Channel> ResultChannelArrayList = new ArrayList<Channel>();
		Cursor cursor = null;
		Channel channel = null;
		Picture picture = null;
		ChannelLogo logo = null;
		try {
			initialize(context, false);
			cursor = mDatabase.query("channelInfo", null, null, null,
					null, null, null);
			final int length = cursor.getCount();
			cursor.moveToFirst();
			for (int i = 0; i < length; i++) {
				channel = new Channel();
				picture = new Picture();
				logo = new ChannelLogo();
				channel.setStrId(cursor.getString(1));
				channel.setStrName(cursor.getString(2));
				channel.setStrType(cursor.getString(3));
				channel.setStrIntroduce(cursor.getString(4));
				channel.setIntPreviewEnable(cursor.getInt(5));
				channel.setIntPreviewLength(cursor.getInt(6));
				channel.setIntPreviewCount(cursor.getInt(7));
				channel.setStrMulticastsourceIp(cursor.getString(8));
				channel.setIntHasPip(cursor.getInt(9));
				channel.setStrPipMulticastip(cursor.getString(10));
				channel.setIntPipMulticastPort(cursor.getInt(11));
				channel.setStrPipMulticastSourceIP(cursor.getString(12));
				channel.setIntPipfccenable(cursor.getInt(13));
				channel.setIntStatus(cursor.getInt(14));
				channel.setIntChanno(cursor.getInt(15));
				channel.setIntFccenable(cursor.getInt(16));
				channel.setIntEncrypt(cursor.getInt(17));
				channel.setIntBitrate(cursor.getInt(18));
				channel.setStrPlayUrl(cursor.getString(19));
				channel.setIntDefinition(cursor.getInt(20));
				channel.setPicture(picture);
				channel.setIntIscpvr(cursor.getInt(22));
				channel.setIntIspltv(cursor.getInt(23));
				channel.setIntPltvLength(cursor.getInt(24));
				channel.setIntIstvod(cursor.getInt(25));
				channel.setIntIsLocalTimeShift(cursor.getInt(26));
				channel.setChannelLogo(logo);
				channel.setIntIsFavorited(cursor.getInt(28));
				channel.setIntRatingid(cursor.getInt(29));
				channel.setIntIssubscribed(cursor.getInt(30));
				channel.setIntIsppv(cursor.getInt(31));
				channel.setIntCpvrsubScribed(cursor.getInt(32));
				channel.setIntRecordLength(cursor.getInt(33));
				channel.getChannelLogo().setmStrUrl(cursor.getString(35));
				ResultChannelArrayList.add(channel);
				cursor.moveToNext();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return ResultChannelArrayList;
	}

	/**
	 * Returns every channel with its device group ids in one pass over a left join, which yields
	 * one row per pair of channel and group, or a single row with a null groupId when a channel
	 * has none. Rows that share a channel id are merged: the first builds the Channel and later
	 * ones add a DeviceGroup holding only the group id. Example: rows A/g1, A/g2, B/null give A
	 * with [g1, g2] and B with null groups.
	 */
	public synchronized ArrayList<Channel> queryChannelAll(Context context) {
		ArrayList<Channel> ResultChannelArrayList = new ArrayList<Channel>();
		Cursor cursor = null;
		Channel channel = null;
		Picture picture = null;
		ChannelLogo logo = null;
		try {
			initialize(context, false);
			StringBuilder sql = new StringBuilder();
			// The join puts dg.groupId after every column of t.*, so with the 36 channel columns
			// at 0..35 it is read back as column 36. Ordering by t.id keeps each channel's joined
			// rows, one per device group, next to each other.
			sql.append("select t.*,dg.groupId ").append("from ")
					.append("channelInfo")
					.append("  t left join ");
			sql.append("devicegroupInfo").append(" dg ")
					.append("on t.id = dg.id order by t.id");
			Logger.i("queryChannelAll---" + "sql:" + sql.toString());
			String[] selectionArgs = {};
			cursor = mDatabase.rawQuery(sql.toString(), selectionArgs);
			// Holds the id of the channel currently being built. It starts empty, so the first row
			// always starts a new channel.
			String idTemp = "";
			ArrayList<DeviceGroup> devices = null;
			final int length = cursor.getCount();
			cursor.moveToFirst();

			// number of rows read so far
			int resultlength = 0;
			for (int i = 0; i < length; i++) {
				// A row with the same id as the previous one carries only another group for the
				// channel already built.
				if (idTemp.equals(cursor.getString(1))) {
					if (!TextUtils.isEmpty(cursor.getString(36))) {
						DeviceGroup dg = new DeviceGroup();
						dg.setGroupId(cursor.getString(36));
						if (devices != null) {
							devices.add(dg);
						}
					}
				} else {
					// A new id means the previous channel is complete, so it is stored here before
					// the next one is started.
					if (channel != null) {
						channel.setDeviceGroups(devices);
						ResultChannelArrayList.add(channel);
						idTemp = channel.getmStrId();
						devices = null;
					}

					channel = new Channel();
					picture = new Picture();
					logo = new ChannelLogo();
					channel.setStrId(cursor.getString(1));
					channel.setStrName(cursor.getString(2));
					channel.setStrType(cursor.getString(3));
					channel.setStrIntroduce(cursor.getString(4));
					channel.setIntPreviewEnable(cursor.getInt(5));
					channel.setIntPreviewLength(cursor.getInt(6));
					channel.setIntPreviewCount(cursor.getInt(7));
					channel.setStrMulticastsourceIp(cursor.getString(8));
					channel.setIntHasPip(cursor.getInt(9));
					channel.setStrPipMulticastip(cursor.getString(10));
					channel.setIntPipMulticastPort(cursor.getInt(11));
					channel.setStrPipMulticastSourceIP(cursor.getString(12));
					channel.setIntPipfccenable(cursor.getInt(13));
					channel.setIntStatus(cursor.getInt(14));
					channel.setIntChanno(cursor.getInt(15));
					channel.setIntFccenable(cursor.getInt(16));
					channel.setIntEncrypt(cursor.getInt(17));
					channel.setIntBitrate(cursor.getInt(18));
					channel.setStrPlayUrl(cursor.getString(19));
					channel.setIntDefinition(cursor.getInt(20));
					channel.setPicture(picture);
					channel.setIntIscpvr(cursor.getInt(22));
					channel.setIntIspltv(cursor.getInt(23));
					channel.setIntPltvLength(cursor.getInt(24));
					channel.setIntIstvod(cursor.getInt(25));
					channel.setIntIsLocalTimeShift(cursor.getInt(26));
					channel.setChannelLogo(logo);
					channel.setIntIsFavorited(cursor.getInt(28));
					channel.setIntRatingid(cursor.getInt(29));
					channel.setIntIssubscribed(cursor.getInt(30));
					channel.setIntIsppv(cursor.getInt(31));
					channel.setIntCpvrsubScribed(cursor.getInt(32));
					channel.setIntRecordLength(cursor.getInt(33));
					channel.getChannelLogo().setmStrUrl(cursor.getString(35));

					if (!TextUtils.isEmpty(cursor.getString(36))) {
						devices = new ArrayList<DeviceGroup>();
						DeviceGroup dg = new DeviceGroup();
						dg.setGroupId(cursor.getString(36));
						devices.add(dg);
					}

					idTemp = channel.getmStrId();
				}
				cursor.moveToNext();
				resultlength++;

			}

			// After the loop the last channel is still pending. It is added only when at least one
			// row existed and every row was walked.
			if (resultlength > 0 && resultlength == length && channel != null) {
				channel.setDeviceGroups(devices);
				ResultChannelArrayList.add(channel);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return ResultChannelArrayList;
	}


	/**
	 * Gets subscribed channel from sqlite.
	 *
	 * @param context the context
	 * @return the array list
	 */
	public synchronized ArrayList<Channel> querySubscribedChannel(Context context) {
		// Uses the same row mapping as queryChannel, limited to channels whose position 30
		// (issubscribed) equals "1".
		ArrayList<Channel> channelList = new ArrayList<Channel>();
		Cursor c = null;

		try {
			initialize(context, false);
			String where =CHANNEL_TABLES[30] + "=?";
			String[] bindArgs = new String[] { "1" };
			c = mDatabase.query("channelInfo", null, where, bindArgs, null,
					null, null, null);
			int count = c.getCount();
			c.moveToFirst();
			for (int i = 0; i < count; i++) {
				Channel mChannel = new Channel();
				Picture mPicture = new Picture();
				ChannelLogo mChannelLogo = new ChannelLogo();
				mChannel.setStrId(c.getString(1));
				mChannel.setStrName(c.getString(2));
				mChannel.setStrType(c.getString(3));
				mChannel.setStrIntroduce(c.getString(4));				
				mChannel.setIntPreviewEnable(c.getInt(5));
				mChannel.setIntPreviewLength(c.getInt(6));
				mChannel.setIntPreviewCount(c.getInt(7));
				mChannel.setStrMulticastsourceIp(c.getString(8));
				mChannel.setIntHasPip(c.getInt(9));
				mChannel.setStrPipMulticastip(c.getString(10));
				mChannel.setIntPipMulticastPort(c.getInt(11));
				mChannel.setStrPipMulticastSourceIP(c.getString(12));
				mChannel.setIntPipfccenable(c.getInt(13));

				mChannel.setIntStatus(c.getInt(14));
				mChannel.setIntChanno(c.getInt(15));
				mChannel.setIntFccenable(c.getInt(16));
				mChannel.setIntEncrypt(c.getInt(17));
				mChannel.setIntBitrate(c.getInt(18));
				mChannel.setStrPlayUrl(c.getString(19));
				mChannel.setIntDefinition(c.getInt(20));
				mChannel.setPicture(mPicture);
				mChannel.setIntIscpvr(c.getInt(22));
				mChannel.setIntIspltv(c.getInt(23));
				mChannel.setIntPltvLength(c.getInt(24));
				mChannel.setIntIstvod(c.getInt(25));
				mChannel.setIntIsLocalTimeShift(c.getInt(26));
				mChannel.setChannelLogo(mChannelLogo);
				mChannel.setIntIsFavorited(c.getInt(28));
				mChannel.setIntRatingid(c.getInt(29));
				mChannel.setIntIssubscribed(c.getInt(30));
				mChannel.setIntIsppv(c.getInt(31));
				mChannel.setIntCpvrsubScribed(c.getInt(32));
				mChannel.setIntRecordLength(c.getInt(33));
				mChannel.getChannelLogo().setmStrUrl(c.getString(35));
				channelList.add(mChannel);

				c.moveToNext();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			close();
		}

		return channelList;
	}

	/**
	 * Update favorite by channelid.
	 *
	 * @param context the context
	 * @param FavoriteValue the favoriteValue
	 * @param channelid the channelid
	 */
	public synchronized void updateFavoriteByChannelId(Context context,
			int FavoriteValue, String channelid) {
		// Errors are only logged and the caller gets no result. updateFavoriteByChannelID does the
		// same update and returns the row count.
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			cv.put(CHANNEL_TABLES[28], FavoriteValue);
			String where = CHANNEL_TABLES[1] + "=?";
			String[] bindArgs = new String[] { channelid };
			mDatabase.update("channelInfo", cv, where, bindArgs);
		} catch (Exception e) {
			Logger.e(e.toString());
		} finally {
			close();
		}
	}

	/**
	 * Query other category channel.
	 *
	 * @param context the context
	 * @param categoryList the channel id list
	 * @return the array list
	 */
	public synchronized ArrayList<Channel> queryOtherCategoryChannel(
			Context context, List<String> categoryList) {
		// Queries each id in list order and adds the first matching channel, skipping ids with no
		// row, so the result follows the order of the id list. The previous cursor is closed
		// before each new query. A null or empty list returns an empty list without opening the
		// database.
		ArrayList<Channel> mChannelList = new ArrayList<Channel>();
		if (categoryList != null && categoryList.size() != 0) {
			Cursor c = null;
			try {
				initialize(context, false);
				for (int j = 0; j < categoryList.size(); j++) {
					String where = CHANNEL_TABLES[1] + "=?";
					String[] bindArgs = new String[] { categoryList.get(j) };
					if (c != null) {
						c.close();
					}
					c = mDatabase.query("channelInfo", null, where, bindArgs,
							null, null, null, null);
					if (c.getCount() > 0) {
						c.moveToFirst();
						Channel mChannel = new Channel();
						Picture mPicture = new Picture();
						ChannelLogo mChannelLogo = new ChannelLogo();
						mChannel.setStrId(c.getString(1));
						mChannel.setStrName(c.getString(2));
						mChannel.setStrType(c.getString(3));
						mChannel.setStrIntroduce(c.getString(4));
						
						mChannel.setIntPreviewEnable(c.getInt(5));
						mChannel.setIntPreviewLength(c.getInt(6));
						mChannel.setIntPreviewCount(c.getInt(7));
						mChannel.setStrMulticastsourceIp(c.getString(8));
						mChannel.setIntHasPip(c.getInt(9));
						mChannel.setStrPipMulticastip(c.getString(10));
						mChannel.setIntPipMulticastPort(c.getInt(11));
						mChannel.setStrPipMulticastSourceIP(c.getString(12));
						mChannel.setIntPipfccenable(c.getInt(13));
						mChannel.setIntStatus(c.getInt(14));
						mChannel.setIntChanno(c.getInt(15));
						mChannel.setIntFccenable(c.getInt(16));
						mChannel.setIntEncrypt(c.getInt(17));
						mChannel.setIntBitrate(c.getInt(18));
						mChannel.setStrPlayUrl(c.getString(19));
						mChannel.setIntDefinition(c.getInt(20));
						mChannel.setPicture(mPicture);
						mChannel.setIntIscpvr(c.getInt(22));
						mChannel.setIntIspltv(c.getInt(23));
						mChannel.setIntPltvLength(c.getInt(24));
						mChannel.setIntIstvod(c.getInt(25));
						mChannel.setIntIsLocalTimeShift(c.getInt(26));
						mChannel.setChannelLogo(mChannelLogo);
						mChannel.setIntIsFavorited(c.getInt(28));
						mChannel.setIntRatingid(c.getInt(29));
						mChannel.setIntIssubscribed(c.getInt(30));
						mChannel.setIntIsppv(c.getInt(31));
						mChannel.setIntCpvrsubScribed(c.getInt(32));

						mChannel.setIntRecordLength(c.getInt(33));
						mChannel.getChannelLogo().setmStrUrl(c.getString(35));						
						mChannelList.add(mChannel);
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				if (c != null) {
					c.close();
				}
				close();
			}
		}

		return mChannelList;
	}

	/**
	 * Get channel voice by channelid.
	 *
	 * @param context the context
	 * @param channelid the channelid
	 * @return voice
	 */
	public synchronized String getChannelVoiceByChannelID(Context context,
			String channelid) {

		// Returns position 34 (voice) of the first channel with the id. The insert paths store
		// "50" there unless updateVoiceByChannelID has changed it. Null when nothing matches or on
		// error.
		Cursor c = null;
		try {
			initialize(context, false);
			String where = CHANNEL_TABLES[1] + "=?";
			String[] bindArgs = new String[] { channelid };
			c = mDatabase.query("channelInfo", null, where, bindArgs, null,
					null, null, null);
			c.moveToFirst();
			if (c.getCount() == 0)
				return null;
			String voice = c.getString(34);
			return voice;

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			close();
		}
		return null;
	}

	/**
	 * Update user info autoLogin byusername.
	 *
	 * @param context the context
	 * @param isAutoLogin the value
	 * @param userName the username
	 * @return true, if successful
	 */
	public synchronized Boolean updateUserinfoAutologInByUsername(Context context,
			String isAutoLogin, String userName) {

		// The value is written exactly as given, so callers must pass "1" or "0" to match what
		// isAutoLoginAccount and the user readers test. Returns true only when a row changed.
		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			cv.put(USER_TABLES[3], isAutoLogin);
			String where = USER_TABLES[1] + "=?";
			String[] bindArgs = new String[] { userName };
			int row = mDatabase.update("userInfo", cv, where, bindArgs);
			if (row > 0) {
				return true;
			}
			return false;

		} catch (Exception e) {
			Logger.e(e.toString());
			return false;
		} finally {
			close();
		}

	}
    
    /**
     * Update favorite by channelid.
     * @param context the context
     * @param FavoriteValue the FavoriteValue
     * @param channelid the channelid
     * @return the number of updated rows, or -1 on error
     */
    public synchronized int updateFavoriteByChannelID(Context context, int FavoriteValue, String channelid) {

        // The update count is computed before the finally block closes the database, and it is
        // then returned.
        try {
            initialize(context, true);
            ContentValues cv = new ContentValues();
            cv.put(CHANNEL_TABLES[28], FavoriteValue);
            String where = CHANNEL_TABLES[1] + "=?";
            String[] bindArgs = new String[] { channelid };
            return mDatabase.update("channelInfo", cv, where, bindArgs);
        }
        catch (Exception e) {
            Logger.e(e.toString());
        }
        finally {
            close();
        }
        return -1;
    }
    
    /** 
     * Update subscribd by subscribd and strChannelID.
     * @param context the context
     * @param subscribed the subscribed
     * @param channelid the channelid
     * @return the number of updated rows, or -1 on error
     */
    public synchronized int updateSubscribedByChannelID(Context context, int subscribed, String channelid) {

        // Position 30 is the column that querySubscribedChannel and queryIsSubscribedByChannelID
        // read back.
        try {
            initialize(context, true);
            ContentValues cv = new ContentValues();
            cv.put(CHANNEL_TABLES[30], subscribed);
            String where = CHANNEL_TABLES[1] + "=?";
            String[] bindArgs = new String[] { channelid };
            return mDatabase.update("channelInfo", cv, where, bindArgs);
        }
        catch (Exception e) {
            Logger.e(e.toString());
        }
        finally {
            close();
        }
        return -1;
    }
    
    /**
     * Query channel by channelID.
     *
     * @param context the context
     * @param channelid the channelid
     * @return true,if the result is not null, false otherwise
     */
    public synchronized boolean queryChannelByChannelID(Context context, String channelid) {
        // Only the id column is fetched. A stored id that is null or only whitespace counts as
        // absent. insertChannelInfo relies on this check to skip duplicates.
        Cursor cursor = null;
        try {
            initialize(context, false);
            String where = CHANNEL_TABLES[1] + "=?";
            String[] bindArgs = new String[] { channelid };
            String[] txtColumn = new String[] { CHANNEL_TABLES[1] };
            cursor = mDatabase.query("channelInfo", txtColumn, where, bindArgs, null,
                    null, null, null);
            if (cursor.getCount() <= 0) {
                return false;
            }
            else {
                cursor.moveToFirst();
                String channelId = cursor.getString(0);
                if (channelId == null || channelId.trim().length() == 0) {
                    return false;
                }
                return true;
            }
        }
        catch (Exception e) {
            Logger.e(e.toString());
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }


	
    
/**
 * Query channel by contentID.
 *
 * @param context the context
 * @param channelid the channelid
 * @return channel
 */
public synchronized Channel queryChannelByContentID(Context context, String channelid) {
    // Matches on the channel id column. It fills the channel as queryChannel does, except that
    // position 35 goes to setmLogoUrl and the ChannelLogo stays empty. Then it attaches the device
    // groups from queryDeviceGroupListById, which are null when the channel has none. Null when no
    // row matches or on any exception.
    Channel channel ;
	Cursor c = null;
	try {
		initialize(context, false);
        String where = CHANNEL_TABLES[1] + "=?";
		String[] bindArgs = new String[] { channelid };

		c = mDatabase.query("channelInfo", null, where, bindArgs,
				null, null, null, null);
		c.moveToFirst();

		if (c.getCount() < 1)
			return null;

		Channel mChannel = new Channel();
		Picture mPicture = new Picture();
		ChannelLogo mChannelLogo = new ChannelLogo();
		mChannel.setStrId(c.getString(1));
		mChannel.setStrName(c.getString(2));
		mChannel.setStrType(c.getString(3));
		mChannel.setStrIntroduce(c.getString(4));
		
		mChannel.setIntPreviewEnable(c.getInt(5));
		mChannel.setIntPreviewLength(c.getInt(6));
		mChannel.setIntPreviewCount(c.getInt(7));
		mChannel.setStrMulticastsourceIp(c.getString(8));
		mChannel.setIntHasPip(c.getInt(9));
		mChannel.setStrPipMulticastip(c.getString(10));
		mChannel.setIntPipMulticastPort(c.getInt(11));
		mChannel.setStrPipMulticastSourceIP(c.getString(12));
		mChannel.setIntPipfccenable(c.getInt(13));
		mChannel.setIntStatus(c.getInt(14));
		mChannel.setIntChanno(c.getInt(15));
		mChannel.setIntFccenable(c.getInt(16));
		mChannel.setIntEncrypt(c.getInt(17));
		mChannel.setIntBitrate(c.getInt(18));
		mChannel.setStrPlayUrl(c.getString(19));
		mChannel.setIntDefinition(c.getInt(20));
		mChannel.setPicture(mPicture);
		mChannel.setIntIscpvr(c.getInt(22));
		mChannel.setIntIspltv(c.getInt(23));
		mChannel.setIntPltvLength(c.getInt(24));
		mChannel.setIntIstvod(c.getInt(25));
		mChannel.setIntIsLocalTimeShift(c.getInt(26));
		mChannel.setChannelLogo(mChannelLogo);
		mChannel.setIntIsFavorited(c.getInt(28));
		mChannel.setIntRatingid(c.getInt(29));

		mChannel.setIntIssubscribed(c.getInt(30));
		mChannel.setIntIsppv(c.getInt(31));
		mChannel.setIntCpvrsubScribed(c.getInt(32));

		mChannel.setIntRecordLength(c.getInt(33));
		mChannel.setmLogoUrl(c.getString(35));

		ArrayList<DeviceGroup> list = queryDeviceGroupListById(context, c.getString(1));
		mChannel.setDeviceGroups(list);

		channel = mChannel;
		c.moveToNext();

	} catch (Exception e) {
		e.printStackTrace();
		channel = null;
	} finally {
		if(c != null){
			c.close();
		}
	}

	return channel;
}


	/**
	 * Insert channel information to database
	 *
	 * @param context the context
	 * @param channelList the list
	 * @return true, if successful otherwise false
	 */
	public synchronized boolean insertChannelListInfo(Context context,
			ArrayList<Channel> channelList) {

		// Uses the same row layout as insertChannelListInfoAll but writes no device group rows.
		// The whole list shares one transaction, committed at endTransaction.
		try {

			initialize(context, true);
			ContentValues cv = new ContentValues();
			Channel mChannel;
			Logger.i("start to insert channel into db");
			mDatabase.beginTransaction();
			for (int i = 0; i < channelList.size(); i++) {
				mChannel = channelList.get(i);
				cv.put(CHANNEL_TABLES[1], mChannel.getStrId());
				cv.put(CHANNEL_TABLES[2], mChannel.getStrName());
				cv.put(CHANNEL_TABLES[3], mChannel.getStrType());
				cv.put(CHANNEL_TABLES[4], mChannel.getStrIntroduce());

				cv.put(CHANNEL_TABLES[5], mChannel.getIntPreviewEnable());
				cv.put(CHANNEL_TABLES[6], mChannel.getIntPreviewLength());
				cv.put(CHANNEL_TABLES[7], mChannel.getIntPreviewCount());
				cv.put(CHANNEL_TABLES[8],
						mChannel.getStrMulticastsourceIp());
				cv.put(CHANNEL_TABLES[9], mChannel.getIntHasPip());
				cv.put(CHANNEL_TABLES[10], mChannel.getStrPipMulticastip());
				cv.put(CHANNEL_TABLES[11],
						mChannel.getIntPipMulticastPort());
				cv.put(CHANNEL_TABLES[12],
						mChannel.getStrPipMulticastSourceIP());

				cv.put(CHANNEL_TABLES[13], mChannel.getIntPipfccenable());
				cv.put(CHANNEL_TABLES[14], mChannel.getIntStatus());
				cv.put(CHANNEL_TABLES[15], mChannel.getIntChanno());
				cv.put(CHANNEL_TABLES[16], mChannel.getIntFccenable());
				cv.put(CHANNEL_TABLES[17], mChannel.getIntEncrypt());
				cv.put(CHANNEL_TABLES[18], mChannel.getIntBitrate());
				cv.put(CHANNEL_TABLES[19], mChannel.getStrPlayUrl());
				cv.put(CHANNEL_TABLES[20], mChannel.getIntDefinition());
				cv.put(CHANNEL_TABLES[21], "");
				cv.put(CHANNEL_TABLES[22], mChannel.getIntIscpvr());
				cv.put(CHANNEL_TABLES[23], mChannel.getIntIspltv());
				cv.put(CHANNEL_TABLES[24], mChannel.getIntPltvLength());
				cv.put(CHANNEL_TABLES[25], mChannel.getIntIstvod());

				cv.put(CHANNEL_TABLES[26],
						mChannel.getIntIsLocalTimeShift());
				cv.put(CHANNEL_TABLES[27], "");
				cv.put(CHANNEL_TABLES[28], mChannel.getIntIsFavorited());
				cv.put(CHANNEL_TABLES[29], mChannel.getIntRatingid());

				cv.put(CHANNEL_TABLES[30], mChannel.getIntIssubscribed());
				cv.put(CHANNEL_TABLES[31], mChannel.getIntIsppv());
				cv.put(CHANNEL_TABLES[32], mChannel.getIntCpvrsubScribed());

				cv.put(CHANNEL_TABLES[33], mChannel.getIntRecordLength());
				cv.put(CHANNEL_TABLES[34], "50");

				cv.put(CHANNEL_TABLES[35], mChannel.getChannelLogo() == null ? null
						: mChannel.getChannelLogo().getmStrUrl());
				long row = mDatabase.insert("channelInfo", null, cv);

				Logger.i(
						"insertChannelListInfo---id:" + mChannel.getStrId()
						+ ",name:" + mChannel.getStrName()
						+ ",row=" + row);
			}
			Logger.i("end to insert channel into db");
			boolean res = true;

			mDatabase.setTransactionSuccessful();
			mDatabase.endTransaction();
			return res;

		} catch (Exception e) {
			Logger.e("SQLiteUtils", "insertChannelListInfo error.", e);
			return false;
		} finally {
			close();
		}
	}

	

    /**
     * 批量插入提醒信息<br>
     * 输入 api is "tvReminderInfo" <br>
     * 返回值 插入操作的执行结果成功返回true,失败返回false
     */
    public synchronized boolean insertReminderListInfo(Context context, ArrayList<ReminderContent> reminderContentList) {
        // One ContentValues is reused, and all six columns are put for each reminder, so nothing
        // carries over between items. Insert results are not checked, so true only means no
        // exception was thrown.
        try {
            initialize(context, true);
            ContentValues cv = new ContentValues();
            Logger.i("start to insert channel into db");
            // 开启事务
            mDatabase.beginTransaction();
            for (int i = 0; i < reminderContentList.size(); i++) {
                ReminderContent reminderContent = reminderContentList.get(i);

                cv.put(TV_REMINDER_TABLES[1], reminderContent.getmStrContentID());
                cv.put(TV_REMINDER_TABLES[2], reminderContent.getmStrType());
                cv.put(TV_REMINDER_TABLES[3], reminderContent.getmStrContentType());
                cv.put(TV_REMINDER_TABLES[4], reminderContent.getmStrReminderTime());
                cv.put(TV_REMINDER_TABLES[5], reminderContent.getDeleteUrl());
                cv.put(TV_REMINDER_TABLES[6], reminderContent.getPid());

                mDatabase.insert("tvReminderInfo", null, cv);
            }
            Logger.i("end to insert channel into db");
            // 设置事务成功执行
            mDatabase.setTransactionSuccessful();
            // 结束事务
            mDatabase.endTransaction();
            return true;
        } catch (Exception e) {
            Logger.e("SQLiteUtils", "insertChannelListInfo error.", e);
        } finally {
            close();
        }
        return false;
    }

    public synchronized boolean insertReminderInfo(Context context, ReminderContent reminderContent) {
        // A null reminder returns false without opening the database. Otherwise the single insert
        // runs in its own transaction.
        if (reminderContent != null) {
            try {
                initialize(context, true);
                ContentValues cv = new ContentValues();
                Logger.i("start to insert ReminderContent into db");
                // 开启事务
                mDatabase.beginTransaction();
                cv.put(TV_REMINDER_TABLES[1], reminderContent.getmStrContentID());
                cv.put(TV_REMINDER_TABLES[2], reminderContent.getmStrType());
                cv.put(TV_REMINDER_TABLES[3], reminderContent.getmStrContentType());
                cv.put(TV_REMINDER_TABLES[4], reminderContent.getmStrReminderTime());
                cv.put(TV_REMINDER_TABLES[5], reminderContent.getDeleteUrl());
                cv.put(TV_REMINDER_TABLES[6], reminderContent.getPid());
                mDatabase.insert("tvReminderInfo", null, cv);
                Logger.i("end to insert channel into db");
                // 设置事务成功执行
                mDatabase.setTransactionSuccessful();
                // 结束事务
                mDatabase.endTransaction();
                return true;
            } catch (Exception e) {
                Logger.e("SQLiteUtils", "insertChannelListInfo error.", e);
            } finally {
                close();
            }
        }
        return false;
    }

    /**
     * 批量删除提醒列表<br>
     * 功能简述: 按contentID删除提醒，contentID为空的项跳过
     * 输入 api is "tvReminderInfo" <br>
     * 返回值 执行结果成功返回true，失败返回false
     */
    public synchronized boolean deleteRemindListByContentList(Context context, ArrayList<ReminderContent> contentList) {
        // A null or empty list returns true before the database is opened. Each non-empty id
        // removes every row with that content id. There is no transaction, so a failure partway
        // keeps the deletes already made.
        Logger.i("delete channel table :CHANNEL_INFO_TABLE_NAME");
        if (contentList == null || contentList.size() == 0) {
            return true;
        }
        try {
            initialize(context, true);
            for (int i = 0; i < contentList.size(); i++) {
                String where = TV_REMINDER_TABLES[1] + "=?";
                String id = contentList.get(i).getmStrContentID();
                if (id != null && !id.equals("")) {
                    String[] whereValue = {id};
                    mDatabase.delete("tvReminderInfo", where, whereValue);
                }
            }
            return true;
        } catch (Exception e) {
            Logger.e(e.toString());
            return false;
        } finally {
            close();
        }
    }

    /**
     * 清空所有提醒<br>
     * 输入 api is "tvReminderInfo" <br>
     * 返回值 执行结果成功返回true，失败返回false
     */
    public synchronized boolean clearRemindList(Context context) {
        Logger.i("clear clearRemindList table :TV_REMINDER_TABLE_NAME");
        try {
            initialize(context, true);
            mDatabase.delete("tvReminderInfo", null, null);
            return true;
        } catch (Exception e) {
            Logger.e(e.toString());
            return false;
        } finally {
            close();
        }
    }

    /*************************
     * channel 频道操作
     ********************************/

    /**
     * 插入channel信息<br>
     * 功能简述: 插入频道信息及其分组信息，已存在的频道不再插入
     * 输入 api is "channelInfo" <br>
     * 返回值 插入操作的执行结果成功返回true,重复或失败返回false
     */
    public synchronized boolean insertChannelInfo(Context context, Channel channel, ChannelLogo mChannelLogo) {
        // A null mChannelLogo throws while the values are built, and the method returns false. The
        // duplicate check by channel id runs only after the values are complete, and on a match
        // nothing is written.
        try {
            initialize(context, true);
            ContentValues cv = new ContentValues();
            cv.put(CHANNEL_TABLES[1], channel.getStrId());
            cv.put(CHANNEL_TABLES[2], channel.getStrName());
            cv.put(CHANNEL_TABLES[3], channel.getStrType());
            cv.put(CHANNEL_TABLES[4], channel.getStrIntroduce());
            cv.put(CHANNEL_TABLES[5], channel.getIntPreviewEnable());
            cv.put(CHANNEL_TABLES[6], channel.getIntPreviewLength());
            cv.put(CHANNEL_TABLES[7], channel.getIntPreviewCount());
            cv.put(CHANNEL_TABLES[8], channel.getStrMulticastsourceIp());
            cv.put(CHANNEL_TABLES[9], channel.getIntHasPip());
            cv.put(CHANNEL_TABLES[10], channel.getStrPipMulticastip());
            cv.put(CHANNEL_TABLES[11], channel.getIntPipMulticastPort());
            cv.put(CHANNEL_TABLES[12], channel.getStrPipMulticastSourceIP());
            cv.put(CHANNEL_TABLES[13], channel.getIntPipfccenable());
            cv.put(CHANNEL_TABLES[14], channel.getIntStatus());
            cv.put(CHANNEL_TABLES[15], channel.getIntChanno());
            cv.put(CHANNEL_TABLES[16], channel.getIntFccenable());
            cv.put(CHANNEL_TABLES[17], channel.getIntEncrypt());
            cv.put(CHANNEL_TABLES[18], channel.getIntBitrate());
            cv.put(CHANNEL_TABLES[19], channel.getStrPlayUrl());
            cv.put(CHANNEL_TABLES[20], channel.getIntDefinition());
            cv.put(CHANNEL_TABLES[21], "");
            cv.put(CHANNEL_TABLES[22], channel.getIntIscpvr());
            cv.put(CHANNEL_TABLES[23], channel.getIntIspltv());
            cv.put(CHANNEL_TABLES[24], channel.getIntPltvLength());
            cv.put(CHANNEL_TABLES[25], channel.getIntIstvod());
            cv.put(CHANNEL_TABLES[26], channel.getIntIsLocalTimeShift());
            cv.put(CHANNEL_TABLES[27], "");
            cv.put(CHANNEL_TABLES[28], channel.getIntIsFavorited());
            cv.put(CHANNEL_TABLES[29], channel.getIntRatingid());
            cv.put(CHANNEL_TABLES[30], channel.getIntIssubscribed());
            cv.put(CHANNEL_TABLES[31], channel.getIntIsppv());
            cv.put(CHANNEL_TABLES[32], channel.getIntCpvrsubScribed());
            cv.put(CHANNEL_TABLES[33], channel.getIntRecordLength());
            cv.put(CHANNEL_TABLES[34], "50");
            cv.put(CHANNEL_TABLES[35], mChannelLogo.getmStrUrl());


            if (queryChannelByChannelID(context, channel.getStrId())) {
                Logger.d("SQLiteUtils", "repeated entry");
                return false;
            }

            long row = mDatabase.insert("channelInfo", null, cv);
            Logger.d("SQLiteUtils", "insert done  row = " + row);

            // 生成频道分组列表
            if (row > -1 && channel.getDeviceGroups() != null && channel.getDeviceGroups().size() > 0) {
                // One group row is inserted per device group, reusing cvDeviceGroup with all three
                // columns set on each pass.
                ContentValues cvDeviceGroup = new ContentValues();
                for (int j = 0; j < channel.getDeviceGroups().size(); j++) {
                    DeviceGroup deviceGroup = channel.getDeviceGroups().get(j);
                    cvDeviceGroup.put(DEVICEGROUP_TABLES[1], channel.getStrId());
                    cvDeviceGroup.put(DEVICEGROUP_TABLES[2], deviceGroup.getGroupId());
                    cvDeviceGroup.put(DEVICEGROUP_TABLES[3], deviceGroup.getGroupName());
                    long rowNum = mDatabase.insert("devicegroupInfo", null, cvDeviceGroup);
                    Logger.i("insertDeviceGroupListInfo---id:" + deviceGroup.getGroupId() + ",name:"
                            + deviceGroup.getGroupName() + ",rowNum=" + rowNum);
                }
            }

            return true;
        } catch (Exception e) {
            Logger.e(e.toString());
            return false;
        } finally {
            close();
        }
    }

    /**
     * 删除 channel<br>
     * 功能简述: 根据频道名称删除相应的频道信息
     * 输入 api is "channelInfo" <br>
     * 返回值 删除成功返回true,失败返回false
     */
    public synchronized boolean deleteChannel(Context context, String name) {
        // Only channelInfo rows are removed. devicegroupInfo rows for those channels remain.
        try {
            initialize(context, true);
            String where = CHANNEL_TABLES[2] + "=?";
            String[] whereValue = {name};
            mDatabase.delete("channelInfo", where, whereValue);
            return true;
        } catch (Exception e) {
            Logger.e(e.toString());
            return false;
        } finally {
            close();
        }
    }

    /**
     * 删除所有 channel<br>
     * 输入 api is "channelInfo" <br>
     * 返回值 删除成功返回true,失败返回false
     */
    public synchronized boolean deleteChannel(Context context) {
        Logger.i("delete channel table :CHANNEL_INFO_TABLE_NAME");
        // Empties channelInfo only. deleteChannelAndDeviceGroup also empties the group table.
        try {
            initialize(context, true);
            mDatabase.delete("channelInfo", null, null);
            return true;
        } catch (Exception e) {
            Logger.e(e.toString());
            return false;
        } finally {
            close();
        }

    }

    /*****************************
     * channelLogo 频道Logo操作
     **********************************/

    /**
     * 删除所有 channelLogo<br>
     */
    public synchronized boolean deleteChannelLogo(Context context) {
        try {
            initialize(context, true);
            mDatabase.delete("channelLogo", null, null);
            return true;
        } catch (Exception e) {
            Logger.e(e.toString());
            return false;
        } finally {
            close();
        }
    }

    /**
     * Maps every channelLogo row, from positions 1 to 4, into a ChannelLogo. Null on error.
     */
    public synchronized ArrayList<ChannelLogo> queryChannelLogo(Context context) {
        ArrayList<ChannelLogo> channelLogoList = new ArrayList<ChannelLogo>();
        Cursor cursor = null;
        try {
            initialize(context, false);

            cursor = mDatabase.query("channelLogo", null, null, null, null, null, null);

            int num = cursor.getCount();
            cursor.moveToFirst();
            for (int i = 0; i < num; i++) {
                ChannelLogo channelLogo = new ChannelLogo();
                channelLogo.setmStrUrl(cursor.getString(1));
                channelLogo.setmStrDisplay(cursor.getString(2));
                channelLogo.setmStrLocation(cursor.getString(3));
                channelLogo.setmStrSize(cursor.getString(4));
                channelLogoList.add(channelLogo);
                cursor.moveToNext();
            }
            return channelLogoList;
        } catch (Exception e) {
            Logger.e(e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return null;
    }

    /**
     * 插入channelLogo信息<br>
     * 功能简述: 插入频道的logo信息
     * 输入 api is "channelLogo" <br>
     * 返回值 插入操作的执行结果成功返回true,失败返回false
     */
    public synchronized boolean insertChannelLogoInfo(Context context, ChannelLogo channelLogo) {
        // A null url is stored as an empty string. The insert's row id is only logged, so the
        // result is true unless a SQLException occurs.
        try {
            initialize(context, true);
            ContentValues cv = new ContentValues();
            String tempUrl = null;
            if (channelLogo.getmStrUrl() == null) {
                tempUrl = "";
            } else {
                tempUrl = channelLogo.getmStrUrl();
            }
            cv.put(CHANNELLOGO_TABLES[1], tempUrl);
            cv.put(CHANNELLOGO_TABLES[2], channelLogo.getmStrDisplay());
            cv.put(CHANNELLOGO_TABLES[3], channelLogo.getmStrLocation());
            cv.put(CHANNELLOGO_TABLES[4], channelLogo.getmStrSize());
            long row = mDatabase.insert("channelLogo", null, cv);
            Logger.d("SQLiteUtils", "insertChannelLogoInfo  success   row = " + row);
            return true;
        } catch (SQLException e) {
            Logger.e(e.toString());
        } finally {
            close();
        }
        return false;
    }

    /**
     * 删除 channelLogo<br>
     * 功能简述: 根据channelLogo的url删除相应的频道logo信息
     * 输入 api is "channelLogo" <br>
     * 返回值 删除成功返回true,失败返回false
     */
    public synchronized boolean deleteChannelLogo(Context context, String url) {
        // Deletes every logo row with this url. True unless the delete throws.
        try {
            initialize(context, true);
            mDatabase.delete("channelLogo", CHANNELLOGO_TABLES[1] + "=?", new String[]{url});
            return true;
        } catch (Exception e) {
            Logger.e(e.toString());
            return false;
        } finally {
            close();
        }
    }

    /**
     * 修改号码的匹配状态<br>
     * 返回值 有记录被更新返回true，否则返回false
     */
    public synchronized boolean updateAccountMatchingMessage(Context context, String phoneNumber, boolean isMatching) {
        // Does not close the database; it leaves the handle to the caller. insertMatchingC58Info,
        // which calls it, closes it in its own finally block.
        try {
            boolean isSucess = false;
            initialize(context, true);
            ContentValues cv = new ContentValues();
            String strIsMatching = isMatching ? "1" : "0";
            cv.put(MATCHING_C58_TABLES[2], strIsMatching);
            String where = MATCHING_C58_TABLES[1] + "=?";
            String[] whereValue = {phoneNumber};
            if (mDatabase.update("matchingC58Info", cv, where, whereValue) > 0) {
                Logger.d("SQLiteUtils", "updateAccountMatchingMessage true");
                isSucess = true;
            }
            return isSucess;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 修改号码已匹配好友的位置信息<br>
     * 返回值 有记录被更新返回true，否则返回false
     */
    public synchronized boolean updateMatchedFriendsTelPosUsersMessage(Context context, String phoneNumber, int beginId, int endId, int isOver) {
        // Like updateAccountMatchingMessage, this leaves the handle open, and
        // insertMatchedFriendsTelPosC58Info closes it. Returns true only when a row for the phone
        // changed.
        try {
            boolean isSucess = false;
            initialize(context, true);
            ContentValues cv = new ContentValues();
            cv.put(MATCHED_FRIENDS_TEL_POS_C58_TABLES[2], beginId);
            cv.put(MATCHED_FRIENDS_TEL_POS_C58_TABLES[3], endId);
            cv.put(MATCHED_FRIENDS_TEL_POS_C58_TABLES[4], isOver);
            String where = MATCHED_FRIENDS_TEL_POS_C58_TABLES[1] + "=?";
            String[] whereValue = {phoneNumber};
            if (mDatabase.update("matchedFriendsTelPosC58Info", cv, where, whereValue) > 0) {
                Logger.d("SQLiteUtils", "updateMatchedFriendsTelPosUsersMessage true");
                isSucess = true;
            }
            return isSucess;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 修改userinfo信息<br>
     * 功能简述: 改变登录用户的登录信息
     */
    public synchronized boolean updateAccountMessage(Context context, String name, String psw, boolean isAutoLogin,
                                                     boolean isremenberPassword, String userLoginType) {
        // psw is stored as given, so callers pass the value already encrypted, as insertUserInfo
        // does. A null password or login type leaves that column unchanged, while both flags are
        // always written. There is no close here; insertUserInfo closes.
        try {

            boolean isSucess = false;
            initialize(context, true);
            ContentValues cv = new ContentValues();
            if (psw != null) {
                cv.put(USER_TABLES[2], psw);
            }
            String strIsAutoLogin = isAutoLogin ? "1" : "0";
            cv.put(USER_TABLES[3], strIsAutoLogin);
            String strIsrememberPassword = isremenberPassword ? "1" : "0";
            cv.put(USER_TABLES[4], strIsrememberPassword);
            if (userLoginType != null) {
                cv.put(USER_TABLES[6], userLoginType);
            }
            String where = USER_TABLES[1] + "=?";
            String[] whereValue = {name};
            if (mDatabase.update("userInfo", cv, where, whereValue) > 0) {
                Logger.d("SQLiteUtils", "updateAccountMessage true");
                isSucess = true;
            }
            return isSucess;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 查询指定用户是否为自动登录<br>
     * 输入 api is "userInfo" <br>
     * 返回值 是自动登录返回true,否则为false
     */
    public synchronized boolean isAutoLoginAccount(Context context, String name) {

        // Reads only is_auto_login from the first row for the name. True only for "1"; any other
        // value, no row or an error gives false.
        Cursor cursor = null;
        try {
            initialize(context, true);
            String[] selectColums = {USER_TABLES[3]};
            String selection = USER_TABLES[1] + "=?";
            String[] selectionArgs = {name};
            cursor = mDatabase.query("userInfo", selectColums, selection, selectionArgs, null, null, null);

            if (cursor.moveToFirst()) {

                String isAutoLogin = cursor.getString(0);
                if ("1".equals(isAutoLogin)) {
                    return true;
                } else {

                    return false;
                }

            }

        } catch (Exception e) {
            Logger.e(e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }

        return false;
    }

    /**
     * contents must run parallel to playlistids, so that contents.get(j) holds the media of
     * playlistids.get(j). One row is written for each pair of play list and media id, all within
     * one transaction. The cv of each play list keeps the list id and has only the content id
     * replaced per item.
     */
    public synchronized void insertRecordNativePlaylist(Context context, ArrayList<String> playlistids, ArrayList<ArrayList<MediaInterface>> contents) {
        try {
            initialize(context, true);
            int playlistCount = playlistids.size();
            mDatabase.beginTransaction();
            for (int j = 0; j < playlistCount; j++) {
                ArrayList<MediaInterface> mediaInterfaces = contents.get(j);
                int recordCount = mediaInterfaces.size();

                ContentValues cv = new ContentValues();
                cv.put(NATIVE_PLAYLIST_TABLES[1], playlistids.get(j));
                for (int i = 0; i < recordCount; i++) {
                    cv.put(NATIVE_PLAYLIST_TABLES[2], mediaInterfaces.get(i).getmStrId());
                    mDatabase.insert("native_playlist_info", null, cv);
                }
            }

            mDatabase.setTransactionSuccessful();
            mDatabase.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            close();
        }

    }

    /**
     * Adds the content to each listed play list within one transaction. There is no duplicate
     * check, so repeating a call stores the pair again.
     */
    public synchronized void insertRecordToPlaylist(Context context, ArrayList<String> playlistIDs, String contentID) {
        try {
            initialize(context, true);
            int playlistCount = playlistIDs.size();
            mDatabase.beginTransaction();
            for (int j = 0; j < playlistCount; j++) {
                ContentValues cv = new ContentValues();
                cv.put(NATIVE_PLAYLIST_TABLES[1], playlistIDs.get(j));
                cv.put(NATIVE_PLAYLIST_TABLES[2], contentID);
                mDatabase.insert("native_playlist_info", null, cv);
            }

            mDatabase.setTransactionSuccessful();
            mDatabase.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            close();
        }

    }

    /**
     * Returns the ids of every play list holding the content, each followed by a comma and the
     * last comma kept, for example "p1,p2,". Null when no list holds it or when the query fails
     * before any id is read.
     */
    public synchronized String queryPlaylistIDsContainsContent(Context context,String strContentID) {
        Cursor cur = null;
        StringBuilder sb=null;
        try {
        	initialize(context, true);
            cur = mDatabase.query("native_playlist_info",  //表名
            		  new String[]{NATIVE_PLAYLIST_TABLES[1]},//需要返回的列数 
                      NATIVE_PLAYLIST_TABLES[2]+ "=?",//条件selection 
                      new String[]{strContentID},
                      null,//不插入group by 语句 
                      null,//不使用having子句 
                      null);

            int count = cur.getCount();
            sb = new StringBuilder();

            cur.moveToFirst();
            for (int i = 0; i < count; i++) {
            	sb.append(cur.getString(0)+",");
                cur.moveToNext();
            }
        } catch (Exception e) {
        	e.printStackTrace();
		} finally {
			if(cur != null){
				cur.close();
			}
			close();
		}
    	if(sb==null || sb.length()==0 ){
    		return null;
    	}else{
    		return sb.toString();
    	}
    }
    
    /**
     * 插入免费内容信息<br>
     * 对其进行数据库插入操作
     *
     * @param contentlist
     */
    public synchronized void insertRecordFreeContent(Context context, ArrayList<Content> contentlist) {
    	// clearFreeContent runs first with its own open and close, so the old rows are gone even
    	// if the inserts below fail. Null items are skipped.
    	clearFreeContent(context);
        try {
            initialize(context, true);

            int size = contentlist.size();

            mDatabase.beginTransaction();
            for (int i = 0; i < size; i++) {
                Content mcontent = contentlist.get(i);
                if (mcontent != null) {
                	ContentValues cv = new ContentValues();
                	cv.put(FREE_CONTENTLIST_TABLES[1], mcontent.getmStrId());
                	cv.put(FREE_CONTENTLIST_TABLES[2], mcontent.getmStrType());
                    mDatabase.insert("free_content_info", null, cv);
                }
            }
            mDatabase.setTransactionSuccessful();
            mDatabase.endTransaction();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close();
        }
    }

    /**
     * 清除所有免费内容信息<br>
     * 对其进行数据库删除操作
     *
     */
	public synchronized boolean clearFreeContent(Context context) {
        // Empties free_content_info. Returns false only when the delete throws.
        boolean flag = true;
        try {
            initialize(context, true);
            mDatabase.delete("free_content_info", null, null);
        } catch (Exception ex) {
        	Logger.e(ex.toString());
            return false;
        } finally {
            close();
        }
        return flag;
    }
	
	/**
	 * True when any free_content_info row has this content id; the type column plays no part.
	 * False on no match or on error.
	 */
	public synchronized boolean queryIsFreeContent(Context context,String contentid) {
        Cursor cur = null;
        int count=0;
        try {
            initialize(context, true);

            cur = mDatabase.query("free_content_info",  //表名
          		  new String[]{FREE_CONTENTLIST_TABLES[1]},//需要返回的列数 
                    FREE_CONTENTLIST_TABLES[1]+ "=?",//条件selection 
                    new String[]{contentid},
                    null,//不插入group by 语句 
                    null,//不使用having子句 
                    null);
            count = cur.getCount();
            if(count>0){
            	return true;
            }else{
            	return false;
            }
        } catch (Exception e) {
        	e.printStackTrace();
		} finally {
			if(cur != null){
				cur.close();
			}
			close();
		}
        return false;
    }

    /**
     * Empties native_playlist_info for every play list. Errors are only printed.
     */
    public synchronized void clearNativePlaylistInfo(Context context) {
        
        try {
            initialize(context, true);
            mDatabase.delete("native_playlist_info", null, null);
        } catch (Exception ex) {
        	ex.printStackTrace();
        } finally {
            close();
        }

    }

    /**
     *
     * @param playlistID
     * @param contentID 如果contentID不为空代表在列表中删除 ,否则代表删除列表
     */

    public synchronized void deleteNativePlaylistInfo(Context context, String playlistID, String contentID) {
        try {
            initialize(context, true);
            // With content ids, the comma-separated ids are deleted from the one play list within
            // a single transaction. For example, play list "p1" with contentID "a,b" removes the
            // rows (p1, a) and (p1, b). Without content ids, every row of the play list is
            // removed.
            if (contentID != null)	{
                String where = NATIVE_PLAYLIST_TABLES[1] + "=? and " + NATIVE_PLAYLIST_TABLES[2] + "=?";
                String[] whereVaule = new String[2];
                // contentID 可以为多个，以逗号分隔
                whereVaule[0] = playlistID;
                String[] contentIDs = contentID.split(",");
                mDatabase.beginTransaction();
                for(int i = 0 ; i < contentIDs.length; i++)
                {
                    whereVaule[1] = contentIDs[i];
                   mDatabase.delete("native_playlist_info",where,whereVaule); 
                }
                mDatabase.setTransactionSuccessful();
                mDatabase.endTransaction();
            } else {
            	String where = NATIVE_PLAYLIST_TABLES[1] + "=?";//删除整个播放列表
            	
                mDatabase.delete("native_playlist_info", where,new String[]{playlistID});
            }
        } catch (Exception ex) {
        	ex.printStackTrace();
        } finally {
            close();
        }
    }
    
    /**
     * Overwrites position 34 (voice) of the channel. False when no row matched or when the update
     * throws.
     */
    public synchronized  boolean updateVoiceByChannelID(Context context, String voiceId, String channelID) {
        boolean isSucc = true;
        try {
        	initialize(context, true);
        	ContentValues cv = new ContentValues();
        	cv.put(CHANNEL_TABLES[34], voiceId);
        	String where = CHANNEL_TABLES[1] + "=?";
        	String[] whereValue = { channelID };
        	int result = mDatabase.update("channelInfo", cv, where,
        			whereValue);
        	if (result <= 0) {
        		isSucc = false;
        	}
        } catch (Exception ex) {
        	ex.printStackTrace();
        	isSucc = false;
        } finally {
            close();
        }
        return isSucc;
    }
    
    /**
     * True only when position 30 parses as the integer 1. A stored 0, any other number, an empty
     * value, no row, or a non-numeric value (whose NumberFormatException is caught) all give
     * false. Example: "1" gives true and "2" gives false.
     */
    public synchronized boolean queryIsSubscribedByChannelID(Context context, String channelID){
        Cursor cur = null;
        boolean retFlag = false;
        try {
            initialize(context, false);
            String where = CHANNEL_TABLES[1] + "=?";
            String[] whereValue = { channelID };
            String[] columns = new String[1];
            columns[0] = CHANNEL_TABLES[30];
            cur = mDatabase.query("channelInfo", columns, where,
            		whereValue, null, null, null, null);
            if(cur.getCount()>0){
            	cur.moveToFirst();
            	String isSubscribed = cur.getString(0);
            	if (null != isSubscribed && 0 != isSubscribed.trim().length()) {
            		int isSubed = Integer.valueOf(isSubscribed).intValue();
            		
            		if (0 != isSubed) {
            			isSubed = Integer.valueOf(isSubscribed).intValue();
            			if (1 == isSubed) {
            				retFlag = true;
				} else {
					retFlag = false;
				}
            		}
            	}
            }
            
            
        } catch (Exception e) {
        	Logger.e(e.toString());
		} finally {
			if(cur != null){
				cur.close();
			}
		}
    	return retFlag;
    }
    
    /**
     * Replaces the PPV table. clearPPV empties it first, and the non-null entries are then
     * inserted within one transaction. Errors are only printed.
     */
    public synchronized void insertRecordPPV(Context context, ArrayList<PPV> contentlist) {
    	clearPPV(context);
        try {
            initialize(context, true);

            int size = contentlist.size();

            mDatabase.beginTransaction();
            for (int i = 0; i < size; i++) {
            	PPV mppv = contentlist.get(i);
                if (mppv != null) {
                	ContentValues cv = new ContentValues();
                	cv.put(PPV_LIST_TABLES[1], mppv.getmStrChannelid());
                	cv.put(PPV_LIST_TABLES[2], mppv.getmStrProgramid());
                	cv.put(PPV_LIST_TABLES[3], mppv.getmStrPpvname());
                	cv.put(PPV_LIST_TABLES[4], mppv.getmStrContenttype());
                	cv.put(PPV_LIST_TABLES[5], mppv.getmStrStarttime()); 
                	cv.put(PPV_LIST_TABLES[6], mppv.getmStrEndtime());
                	cv.put(PPV_LIST_TABLES[7], mppv.getmStrProductId());
                    mDatabase.insert("ppv_list_info", null, cv);
                }
            }
            mDatabase.setTransactionSuccessful();
            mDatabase.endTransaction();
        } catch (Exception e) {
        	e.printStackTrace();
        } finally {
            close();
        }
    }
    
	/**
	 * Empties ppv_list_info. Returns false only when the delete throws.
	 */
	public synchronized boolean clearPPV(Context context) {
        boolean flag = true;
        try {
            initialize(context, true);
            mDatabase.delete("ppv_list_info", null, null);
        } catch (Exception ex) {
        	Logger.e(ex.toString());
            return false;
        } finally {
            close();
        }
        return flag;
    }
    
    /**
     * Maps every ppv_list_info row, from positions 1 to 7, into a PPV. An empty table gives an
     * empty list, and null is returned only when an exception occurs.
     */
    public synchronized ArrayList<PPV> queryPPVList(Context context) {
    	ArrayList<PPV> arrayLst = new ArrayList<PPV>();
        Cursor cur = null;
        int count=0;
        try {
            initialize(context, false);
            cur = mDatabase.query("ppv_list_info", //表名
                    null,//需要返回的列数 
                    null,//条件selection 
                    null,
                    null,//不插入group by 语句 
                    null,//不使用having子句 
                    null);
            
            count = cur.getCount();
            cur.moveToFirst();

            PPV mppv = null;
            
            if(count > 0 )
            {
            	for (int i = 0; i < count; i++) {
                	mppv = new PPV();
                	mppv.setmStrChannelid(cur.getString(1));
                	mppv.setmStrProgramid(cur.getString(2));
                	mppv.setmStrPpvname(cur.getString(3));
                	mppv.setmStrContenttype(cur.getString(4));
                	mppv.setmStrStarttime(cur.getString(5));
                	mppv.setmStrEndtime(cur.getString(6));
                	mppv.setmStrProductId(cur.getString(7));
                	arrayLst.add(mppv);
                	cur.moveToNext();
                }
            	
            	return arrayLst;
            }else{
            	return arrayLst;
            }
        } catch (Exception e) {
        	Logger.e(e.toString());
		} finally {
			if(cur != null){
				cur.close();
			}
			close();
		}
    	return null;
    }
    
    /**
     * True when a PPV row matches both the channel id and the program id.
     */
    public synchronized boolean queryIsPPV(Context context, String Channelid, String Programid) {
        Cursor cur = null;
        int count=0;
        try {
            initialize(context, true);

            cur = mDatabase.query("ppv_list_info",  //表名
              		  new String[]{PPV_LIST_TABLES[1],PPV_LIST_TABLES[2]},//需要返回的列数 
                      PPV_LIST_TABLES[1]+ "=? and "+PPV_LIST_TABLES[2]+ "=?",//条件selection 
                      new String[]{Channelid,Programid},
                      null,//不插入group by 语句 
                      null,//不使用having子句 
                      null);
            count = cur.getCount();
            if(count>0){
            	return true;
            }else{
            	return false;
            }
        } catch (Exception e) {
        	e.printStackTrace();
		} finally {
			if(cur != null){
				cur.close();
			}
			close();
		}
        return false;
    }
    
    
    /**
     * Reads position 5 (previewenable) and returns true only when it parses as 1. When no channel
     * matches, getString on the unpositioned cursor throws and the method returns false.
     */
    public synchronized  boolean queryIsPreviewenableByChannelID(Context context, String channelID) {
    	Cursor cur = null;
    	String isPreviewenable = null;
    	try {
    		initialize(context, false);
    		
    		String where = CHANNEL_TABLES[1] + "=?";
    		String[] whereValue = { channelID };
    		String[] columns = new String[1];
    		columns[0] = CHANNEL_TABLES[5];
    		cur = mDatabase.query("channelInfo", columns, where,
    				whereValue, null, null, null, null);
    		cur.moveToFirst();
    		isPreviewenable = cur.getString(0);
    		if(null!=isPreviewenable && 0!=isPreviewenable.trim().length())
    		{
    			int enableflag=Integer.valueOf(isPreviewenable);
    			if(0 != enableflag)
    			{
    				enableflag=Integer.valueOf(isPreviewenable);
    				if(1==enableflag)
    				{
    					return true;
    				}else{
    					return false;
    				}
    			}	
    		}
    		
    	} catch (Exception e) {
    		Logger.e(e.toString());
    	} finally {
    		if(cur != null){
    			cur.close();
    		}
    	}
    	return false;
    }
    
    
    /**
     * Returns position 6 (previewlength) of the first matching channel. 0 when no channel matches,
     * since the read on the unpositioned cursor throws, or on any other error.
     */
    public synchronized  int queryPreviewenableTimeByChannelID(Context context, String channelID) {
    	Cursor cur = null;
    	try {
    		initialize(context, false);
    		
    		String where = CHANNEL_TABLES[1] + "=?";
    		String[] whereValue = { channelID };
    		String[] columns = new String[1];
    		columns[0] = CHANNEL_TABLES[6];
    		cur = mDatabase.query("channelInfo", columns, where,
    				whereValue, null, null, null, null);
    		cur.moveToFirst();
    		int previewTime = cur.getInt(0);
    		return previewTime;
    		
    	} catch (Exception e) {
    		Logger.e(e.toString());
    	} finally {
    		if(cur != null){
    			cur.close();
    		}
    	}
    	return 0;
    }
    
    /**
     * Returns [start time, end time] from positions 5 and 6 only when exactly one PPV row matches.
     * Zero or several matches give an empty list, which is also returned on error.
     */
    public synchronized ArrayList<String> queryPPVStartTimeAndEndTime(Context context, String Channelid, String Programid) {
    	ArrayList<String> mlist = new ArrayList<String>();
        Cursor cur = null;
        int count=0;
        try {
            initialize(context, true);

            cur = mDatabase.query("ppv_list_info",  //表名
              		  null,//需要返回的列数 
                    PPV_LIST_TABLES[1]+ "=? and "+PPV_LIST_TABLES[2]+ "=?",//条件selection 
                    new String[]{Channelid,Programid},
                    null,//不插入group by 语句 
                    null,//不使用having子句 
                    null);
            count = cur.getCount();
            if(count>0 && count==1){
            	cur.moveToFirst();
            	mlist.add(cur.getString(5));
            	mlist.add(cur.getString(6));
            }
        } catch (Exception e) {
        	e.printStackTrace();
		} finally {
			if(cur != null){
				cur.close();
			}
		}
        return mlist;
    }
    
    /**
     * 对PPV信息表进行数据库插入操作
     * @param Channelid
     * @param Programid
     * @param StartTime
     * @param EndTime
     */
    public synchronized void insertRecordPPV(Context context, String Channelid, String Programid, String StartTime, String EndTime) {
        // Writes only the channel, program, start and end; name, content type and product id are
        // left out. Unlike the list overload, it keeps the existing rows.
        try {
            initialize(context, true);
            mDatabase.beginTransaction();
            
            ContentValues cv = new ContentValues();
        	cv.put(PPV_LIST_TABLES[1], Channelid);
        	cv.put(PPV_LIST_TABLES[2], Programid);
        	cv.put(PPV_LIST_TABLES[5], StartTime); 
        	cv.put(PPV_LIST_TABLES[6], EndTime);
            mDatabase.insert("ppv_list_info", null, cv);
        	
            mDatabase.setTransactionSuccessful();
            mDatabase.endTransaction();
        } catch (Exception e) {
        	e.printStackTrace();
        } finally {
            close();
        }
    }
    
    /**
     * Rebuilds an AuthenticateRespData from positions 2 to 7 of the first disasterInfo row for the
     * user; the user id itself is not copied. Null when there is no row or on error.
     */
    public synchronized AuthenticateRespData queryDisasterById(Context context,String userid) {

        Cursor cur = null;
        AuthenticateRespData authenticateRespData=null;
        try {
            initialize(context, false);
            String where = DISASTER_TABLES[1] + "=?";
            String[] whereValue = { userid };

            cur = mDatabase.query("disasterInfo", //表名
                    null,//需要返回的列数 
                  where,//条件selection 
                  whereValue,
                    null,//不插入group by 语句 
                    null,//不使用having子句 
                    null,
                    null);
            
            cur.moveToFirst();

            int count = cur.getCount();
            if (count == 0) {
            	authenticateRespData = null;
            } else {
            	authenticateRespData = new AuthenticateRespData();
            	authenticateRespData.setStrAreaid(cur.getString(2));
            	authenticateRespData.setStrTemplatename(cur.getString(3));
            	authenticateRespData.setStrUsergroup(cur.getString(4));
            	authenticateRespData.setStrPackageid(cur.getString(5));
            	authenticateRespData.setSubnetId(cur.getString(6));
            	authenticateRespData.setBossID(cur.getString(7));
            }
        } catch (Exception e) {
        	Logger.e(e.toString());
        	authenticateRespData = null;
		} finally {
			if(cur != null){
				cur.close();
			}
			close();
		}
        return authenticateRespData;
    }
    
    /**
     * Adds a new row for the user on each call, without looking for an existing one.
     * updateDisaster is the path that changes a stored row.
     */
    public synchronized boolean insertDisaster(Context context,AuthenticateRespData authenticateRespData,String userid) {
        boolean isSucc = true;

        try {
            initialize(context, true);
            ContentValues cv = null;
            mDatabase.beginTransaction();
            if(authenticateRespData!=null)
            {
            	cv = new ContentValues();
                cv.put(DISASTER_TABLES[1], userid);
                cv.put(DISASTER_TABLES[2], authenticateRespData.getStrAreaid());
                cv.put(DISASTER_TABLES[3], authenticateRespData.getStrTemplatename());
                cv.put(DISASTER_TABLES[4], authenticateRespData.getStrUsergroup());
                cv.put(DISASTER_TABLES[5], authenticateRespData.getStrPackageid());
                cv.put(DISASTER_TABLES[6], authenticateRespData.getSubnetId());
                cv.put(DISASTER_TABLES[7], authenticateRespData.getBossID());
            }
          
            mDatabase.insert("disasterInfo", null, cv);
            mDatabase.setTransactionSuccessful();
            mDatabase.endTransaction();
        } catch (Exception ex) {
            isSucc = false;
        } finally {
            close();
        }
        return isSucc;
    }
    
    /**
     * Fields that are null keep their stored values. When every field is null the values are
     * empty, update throws, and the method returns false. It also returns false when no row exists
     * for the user.
     */
    public synchronized boolean updateDisaster(Context context, AuthenticateRespData authenticateRespData, String userid) {
        boolean isSucc = true;
        try {
            initialize(context, true);

            ContentValues cv = new ContentValues();
            if (authenticateRespData.getStrAreaid() != null) {
                cv.put(DISASTER_TABLES[2], authenticateRespData.getStrAreaid());
            }
            if(authenticateRespData.getStrTemplatename()!=null){
            	cv.put(DISASTER_TABLES[3], authenticateRespData.getStrTemplatename());
            }
            if (authenticateRespData.getStrUsergroup() != null) {
            	 cv.put(DISASTER_TABLES[4], authenticateRespData.getStrUsergroup());
            }
            if(authenticateRespData.getStrPackageid()!=null){
            	 cv.put(DISASTER_TABLES[5], authenticateRespData.getStrPackageid());
            }
            if(authenticateRespData.getSubnetId()!=null){
            	 cv.put(DISASTER_TABLES[6], authenticateRespData.getSubnetId());
            }
            if(authenticateRespData.getBossID()!=null){
            	 cv.put(DISASTER_TABLES[7], authenticateRespData.getBossID());
            }
           
            String where = DISASTER_TABLES[1] + "=?";
            String[] whereValue = { userid };
            int result = mDatabase.update("disasterInfo", cv, where,
            		whereValue);
            if (result <= 0) {
                isSucc = false;
            }
        } catch (Exception ex) {
            isSucc = false;
        } finally {
            close();
        }
        return isSucc;
    }
    
	/**
	 * Empties disasterInfo for all users. Returns false only when the delete throws.
	 */
	public synchronized boolean clearDisaster(Context context) {
        boolean flag = true;
        try {
            initialize(context, true);
            mDatabase.delete("disasterInfo", null, null);
        } catch (Exception ex) {
            flag = false;
        } finally {
            close();
        }
        return flag;
    }
}

package com.huawei.ott.tm.dataPersist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.ChannelLogo;
import com.huawei.ott.tm.facade.entity.content.DeviceGroup;
import com.huawei.ott.tm.facade.entity.content.Picture;
import com.huawei.ott.tm.utils.Logger;
import java.util.ArrayList;
import java.util.List;

public class SQLiteUtils {
	private static SQLiteDatabase mDatabase ;
	// user information
	private static String USER_TABLES[] = { BaseColumns._ID, "user_name",
			"name_psw", "is_auto_login", "is_remember_password",
			"last_login_profileid", "user_login_type"};

	/**
	 * Gets subscribed channel from sqlite.
	 *
	 * @param context the context
	 * @return the array list
	 */
	public synchronized ArrayList<Channel> querySubscribedChannel(Context context) {
		ArrayList<Channel> channelList = new ArrayList<Channel>();
		Cursor c = null;

		try {
			initialize(context, false);
			// The subscription column is stored as an integer flag, and only rows whose value
			// equals "1" count as subscribed. updateSubscribedByChannelID writes this same column.
			String where =CHANNEL_TABLES[30] + "=?";
			String[] bindArgs = new String[] { "1" };
			// A null column list returns every column in table order. All getString/getInt
			// positions below rely on that order matching the CHANNEL_TABLES indexes used by
			// insertChannelListInfo.
			c = mDatabase.query("channelInfo", null, where, bindArgs, null,
					null, null, null);
			int count = c.getCount();
			c.moveToFirst();
			// The loop is driven by the row count rather than by the result of moveToNext. A table
			// with no subscribed rows skips the loop and returns an empty list.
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
				// Index 21 is not read back. The Picture is left empty because
				// insertChannelListInfo stores "" in that column.
				mChannel.setPicture(mPicture);
				mChannel.setIntIscpvr(c.getInt(22));
				mChannel.setIntIspltv(c.getInt(23));
				mChannel.setIntPltvLength(c.getInt(24));
				mChannel.setIntIstvod(c.getInt(25));
				mChannel.setIntIsLocalTimeShift(c.getInt(26));
				// Index 27 is skipped for the same reason. The logo object is empty except for the
				// URL, which is read from index 35 below.
				mChannel.setChannelLogo(mChannelLogo);
				mChannel.setIntIsFavorited(c.getInt(28));
				mChannel.setIntRatingid(c.getInt(29));
				mChannel.setIntIssubscribed(c.getInt(30));
				mChannel.setIntIsppv(c.getInt(31));
				mChannel.setIntCpvrsubScribed(c.getInt(32));
				// Index 34 is left out here. It holds the voice value that
				// getChannelVoiceByChannelID reads.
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
			// This runs on every path, including after a SQLException, which is only printed. In
			// that case the caller gets whatever rows were collected before the failure.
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
		ArrayList<Channel> mChannelList = new ArrayList<Channel>();
		// A null or empty id list returns an empty list without opening the database.
		if (categoryList != null && categoryList.size() != 0) {
			Cursor c = null;
			try {
				initialize(context, false);
				// Each id is queried on its own. Ids with no row are skipped, and only the first
				// row is used when several match. The result therefore follows the order of the
				// input list, not the order of the table.
				for (int j = 0; j < categoryList.size(); j++) {
					String where = CHANNEL_TABLES[1] + "=?";
					String[] bindArgs = new String[] { categoryList.get(j) };
					// The variable c is reassigned on every pass.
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

		Cursor c = null;
		try {
			initialize(context, false);
			String where = CHANNEL_TABLES[1] + "=?";
			String[] bindArgs = new String[] { channelid };
			c = mDatabase.query("channelInfo", null, where, bindArgs, null,
					null, null, null);
			// If there is no row, moveToFirst only returns false. The count check that follows
			// returns null before index 34 is read.
			c.moveToFirst();
			if (c.getCount() == 0)
				return null;
			// For rows written by insertChannelListInfo, this column holds "50".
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

		try {
			initialize(context, true);
			ContentValues cv = new ContentValues();
			// USER_TABLES[3] is "is_auto_login". The filter on USER_TABLES[1] matches by
			// "user_name".
			cv.put(USER_TABLES[3], isAutoLogin);
			String where = USER_TABLES[1] + "=?";
			String[] bindArgs = new String[] { userName };
			int row = mDatabase.update("userInfo", cv, where, bindArgs);
			// The result is true only if at least one user row matched. An unknown user name
			// returns false, the same as an exception does.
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

        try {
            initialize(context, true);
            ContentValues cv = new ContentValues();
            cv.put(CHANNEL_TABLES[28], FavoriteValue);
            String where = CHANNEL_TABLES[1] + "=?";
            String[] bindArgs = new String[] { channelid };
            // The update count is returned from inside the try, but the finally block still closes
            // the database before the method returns. 0 means no channel had this id. -1 means an
            // exception was logged.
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
        Cursor cursor = null;
        try {
            initialize(context, false);
            String where = CHANNEL_TABLES[1] + "=?";
            String[] bindArgs = new String[] { channelid };
            // Only the id column is selected, so the single value is read at index 0.
            String[] txtColumn = new String[] { CHANNEL_TABLES[1] };
            cursor = mDatabase.query("channelInfo", txtColumn, where, bindArgs, null,
                    null, null, null);
            if (cursor.getCount() <= 0) {
                return false;
            }
            else {
                cursor.moveToFirst();
                String channelId = cursor.getString(0);
                // A row whose stored id is null or blank counts as not found.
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
    Channel channel ;
	Cursor c = null;
	try {
		initialize(context, false);
        String where = CHANNEL_TABLES[1] + "=?";
		String[] bindArgs = new String[] { channelid };

		c = mDatabase.query("channelInfo", null, where, bindArgs,
				null, null, null, null);
		c.moveToFirst();

		// No match returns null, which is also what the catch block returns on any exception.
		// Callers cannot tell the two cases apart.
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
		// Unlike the list queries, this method stores the logo URL with setmLogoUrl and not on the
		// ChannelLogo object.
		mChannel.setmLogoUrl(c.getString(35));

		// The nested lookup is made while this cursor is still open. It uses the id read from
		// column 1, not the argument.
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

		try {

			initialize(context, true);
			// One ContentValues is reused for every channel. This works because each pass puts the
			// same set of keys, 1 through 35, which replaces every value from the previous row.
			ContentValues cv = new ContentValues();
			Channel mChannel;
			Logger.i("start to insert channel into db");
			// All rows are inserted in one transaction, so nothing from this batch is committed
			// until setTransactionSuccessful and endTransaction run.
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
				// Columns 21 and 27 are always written as "". The read methods never map them
				// back.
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
				// Every inserted channel starts with the voice column set to "50".
				// getChannelVoiceByChannelID then returns that string until something else changes
				// it.
				cv.put(CHANNEL_TABLES[34], "50");

				cv.put(CHANNEL_TABLES[35], mChannel.getChannelLogo().getmStrUrl());
				// SQLiteDatabase.insert returns -1 for a row that fails instead of throwing. Such
				// a row is only logged, the loop goes on, and the method still returns true.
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

	

}

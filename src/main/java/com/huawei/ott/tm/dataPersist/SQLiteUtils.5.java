package com.huawei.ott.tm.dataPersist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.text.TextUtils;
import com.huawei.ott.tm.entity.r5.multiscreen.ReminderContent;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.ChannelLogo;
import com.huawei.ott.tm.facade.entity.content.DeviceGroup;
import com.huawei.ott.tm.facade.entity.content.Picture;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.utils.Logger;
import java.util.ArrayList;

public class SQLiteUtils {

	/**
	 * Column order of devicegroupInfo. Readers use these positions directly, so the order must not
	 * change. "id" stores the owning channel's id.
	 */
	private static String[] DEVICEGROUP_TABLES = { BaseColumns._ID, "id",
			"groupId", "groupName" };

	/**
	 * One database handle is shared by all instances, but the methods are synchronized per
	 * instance only.
	 */
	private static SQLiteDatabase mDatabase;

	/**
	 * Reads every reminder row by column position 1..6. Each reminder gets a new empty PlayBill.
	 * On SQLException the reminders read so far are returned.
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
	 * Clears both tables in one transaction so the channel and device-group rows are removed
	 * together. Returns false on any exception.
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

	public synchronized boolean insertChannelListInfoAll(Context context,
			ArrayList<Channel> channelList) {
		try {
			initialize(context, true);
			// One ContentValues is reused for every channel; each pass overwrites the same keys,
			// so no value carries over from the previous channel.
			ContentValues cv = new ContentValues();
			Channel channel = null;
			Logger.i("start to insert channel into db");
			// The whole list is inserted in one transaction. An exception skips the commit and
			// returns false. An empty list commits nothing and returns true.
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
				// Column positions here must match the positions queryChannel and queryChannelAll
				// read back. Columns 21 and 27 are written as empty strings and 34 as "50"; none
				// of the three is read back.
				cv.put(CHANNEL_TABLES[34], "50");
				cv.put(CHANNEL_TABLES[35], channel.getChannelLogo().getmStrUrl());

				long row = mDatabase.insert("channelInfo", null, cv);
				Logger.i("insertChannelListInfo---" + "id:" + channel.getStrId()
						+ ",name:" + channel.getStrName() + ",row=" + row);
				// Device groups are written only when the channel row went in, because insert
				// returns -1 on failure.
				if (row > -1 && channel.getDeviceGroups() != null
						&& channel.getDeviceGroups().size() > 0) {
					long rowNum;
					ContentValues cvDeviceGroup = new ContentValues();
					for (int j = 0; j < channel.getDeviceGroups().size(); j++) {
						DeviceGroup dg = (DeviceGroup) channel.getDeviceGroups().get(j);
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
			return false;
		} finally {
			close();
		}
		return true;

	}

	public synchronized ArrayList<DeviceGroup> queryDeviceGroupListById(Context context,
			String channelId) {
		ArrayList<DeviceGroup> DeviceGrouplist = new ArrayList<DeviceGroup>();
		Cursor cursor = null;
		StringBuilder sbSelection = new StringBuilder();
		// The channel id is bound as a selection argument on the "id" column, which holds the
		// owning channel's id.
		sbSelection.append(DEVICEGROUP_TABLES[1]).append("=?");
		String where = sbSelection.toString();
		String[] whereValue = { channelId };
		try {
			initialize(context, false);
			cursor = mDatabase.query("devicegroupInfo", null, where,
					whereValue, null, null, null);
			final int length = cursor.getCount();
			// No matching rows gives null, not an empty list, while a SQLException gives the list
			// built so far. Callers must handle both.
			if (length < 1) {
				return null;
			}
			DeviceGroup dg = null;
			cursor.moveToFirst();
			for (int i = 0; i < length; i++) {
				dg = new DeviceGroup();
				// Positions 2 and 3 follow DEVICEGROUP_TABLES: groupId, then groupName.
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
	 * Loads channels without their device groups; queryChannelAll attaches them.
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
				// Columns 21 and 27 are not read; fresh empty Picture and ChannelLogo objects take
				// their place, and only the logo URL is then filled from column 35.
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
			// at 0..35 it is read back as column 36. Grouping by t.id leaves one row per channel,
			// and SQLite takes the groupId from any one of that channel's joined rows.
			sql.append("select t.*,dg.groupId ").append("from ")
					.append("channelInfo")
					.append("  t left join ");
			sql.append("devicegroupInfo").append(" dg ")
					.append("on t.id = dg.id group by t.id");
			Logger.i("queryChannelAll---" + "sql:" + sql.toString());
			// The SQL has no placeholders, so no arguments are bound.
			String[] selectionArgs = {};
			cursor = mDatabase.rawQuery(sql.toString(), selectionArgs);
			String idTemp = "";
			ArrayList<DeviceGroup> devices = null;
			final int length = cursor.getCount();
			cursor.moveToFirst();

			// number of rows read so far
			int resultlength = 0;
			for (int i = 0; i < length; i++) {
				// A row whose id equals idTemp adds its groupId to the channel being built rather
				// than starting a new one.
				if (idTemp.equals(cursor.getString(1))) {
					if (!TextUtils.isEmpty(cursor.getString(36))) {
						DeviceGroup dg = new DeviceGroup();
						dg.setGroupId(cursor.getString(36));
						if (devices != null) {
							devices.add(dg);
						}
					}
				} else {
					// A new id means the previous channel is complete, so it is stored together
					// with the device groups gathered for it.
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

					// Channels without a joined group row keep a null device-group list, not an
					// empty one.
					if (!TextUtils.isEmpty(cursor.getString(36))) {
						devices = new ArrayList<DeviceGroup>();
						DeviceGroup dg = new DeviceGroup();
						dg.setGroupId(cursor.getString(36));
						devices.add(dg);
					}

					if (i == 0) {
						idTemp = channel.getmStrId();
					}
				}
				cursor.moveToNext();
				resultlength++;

			}

			// The last channel built is still pending when the loop ends and is added here. An
			// empty result leaves both counts at 0, so nothing is added.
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

}

package com.huawei.ott.tm.dataPersist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.ott.tm.entity.r5.base.MediaInterface;
import com.huawei.ott.tm.entity.r5.multiscreen.ReminderContent;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.ChannelLogo;
import com.huawei.ott.tm.facade.entity.content.DeviceGroup;
import com.huawei.ott.tm.utils.Logger;
import java.util.ArrayList;

public class SQLiteUtils {

    private static SQLiteDatabase mDatabase;

    private static String[] USER_TABLES = {"_id", "user_name", "name_psw", "is_auto_login", "is_remember_password",
            "last_login_profileid", "user_login_type"};

    private static String[] MATCHING_C58_TABLES = {"_id", "phone_number", "phone_is_matching"};

    private static String[] MATCHED_FRIENDS_TEL_POS_C58_TABLES = {"_id", "phone_number", "begin_id", "end_id", "isOver"};

    private static String[] CHANNELLOGO_TABLES = {"_id", "url", "display", "location", "size"};

    private static String[] DEVICEGROUP_TABLES = {"_id", "id", "groupId", "groupName"};

    private static String[] NATIVE_PLAYLIST_TABLES = {"_id", "playlistID", "contentID"};

    private static String[] TV_REMINDER_TABLES = {"_id", "contentID", "type", "contentType", "reminderTime", "deleteUrl",
            "pid"};

    /**
     * 批量插入提醒信息<br>
     * 输入 api is "tvReminderInfo" <br>
     * 返回值 插入操作的执行结果成功返回true,失败返回false
     */
    public synchronized boolean insertReminderListInfo(Context context, ArrayList<ReminderContent> reminderContentList) {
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
                ContentValues cvDeviceGroup = new ContentValues();
                for (int j = 0; j < channel.getDeviceGroups().size(); j++) {
                    DeviceGroup deviceGroup = (DeviceGroup) channel.getDeviceGroups().get(j);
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

    public void insertRecordNativePlaylist(Context context, ArrayList<String> playlistids, ArrayList<ArrayList<MediaInterface>> contents) {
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

    public void insertRecordToPlaylist(Context context, ArrayList<String> playlistIDs, String contentID) {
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

}

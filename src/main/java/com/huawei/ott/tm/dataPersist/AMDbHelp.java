/*
 * Defines and builds the app's local SQLite database file through Android's SQLiteOpenHelper,
 * which calls onCreate when the file has no schema yet and onUpgrade when the stored version is
 * lower than DATABASE_VERSION. onCreate assembles one CREATE TABLE statement per table in a
 * StringBuilder, then runs all twenty-two statements in a fixed order. onUpgrade does no
 * migration: it drops every table that onCreate makes and calls onCreate again, so any version
 * bump wipes all stored rows. Table and column names are the only contract other code relies on;
 * nothing in this class reads or writes rows.
 */
package com.huawei.ott.tm.dataPersist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.ott.tm.utils.Logger;

/**
 * Opening is lazy: the database file is only created or upgraded when getReadableDatabase or
 * getWritableDatabase is first called on an instance, not when the constructor runs.
 */
public class AMDbHelp extends SQLiteOpenHelper {
    
    private static final String TAG = "AMDbHelp";

    /**
     * Raising this number is the only way existing installs reach onUpgrade; because onUpgrade
     * drops everything, raising it erases every user's saved data on their next open. A new table
     * added to onCreate without raising this number never appears on installs whose database
     * already exists, because onCreate is not run again for them.
     */
    private static final int DATABASE_VERSION = 10;

    /**
     * Plain file name, so the file lands in the app's default database directory for the given
     * Context.
     */
    private static final String DATABASE_NAME = "Ott.db";

    /**
     * The null cursor factory means queries return the default cursor type; no database work
     * happens here.
     */
    public AMDbHelp(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    /**
     * SQLiteOpenHelper runs this inside a transaction, so if any execSQL below throws, none of the
     * tables are kept and the version is not recorded; the next open retries creation from
     * scratch.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
	   // Each of these is assigned exactly once below and executed at the end; a new table needs a
	   // variable here, a builder block, an execSQL call and a matching DROP in onUpgrade.
	   String sqlGuest = null;
	   String sqlChannel = null;
	   String sqlChannelLogo = null;
	   String sqlMyPlayList = null;
	   String sqlPlayListContent = null;
	   String sqlTvReminder = null;
	   String sqlSearchHistoryList = null;
	   String sqlVodHistory = null;
	   String sqlNativePlaylist = null;
	   String sqlFreeContentlist = null;
	   String sqlPPVlist = null;
	   String sqlProfile = null;
	   String sqlUserC58 = null;
	   String sqlCheckingC58 = null;
	   String sqlUserC58Certificate = null;
	   String sqlC58VodHistory = null;
	   String sqlUnMatchedFriendsTelC58 = null;
	   String sqlMatchedFriendsTelPosC58 = null;
	   String sqlReminderlist = null;
	   String sqlDeviceGrouplist = null;
	   String sqlDisaster = null;
	   String sqlUser = null;
	   
       // Every builder block follows the same shape: each column fragment except the last ends
       // with a comma, because a trailing comma before the closing parenthesis is a SQL syntax
       // error and would make execSQL throw, rolling back the whole creation.
       StringBuilder sqlTvReminderTemp = new StringBuilder();
       // IF NOT EXISTS turns the statement into a no-op when the table is already there, so an
       // existing table keeps its old columns even if this definition changes; SQL keywords are
       // case-insensitive, so the mixed casing across blocks has no effect.
       sqlTvReminderTemp.append("CREATE TABLE If NOT EXISTS ");
       sqlTvReminderTemp.append("tvremind");
       sqlTvReminderTemp.append(" (");
       // A column declared integer primary key becomes an alias of SQLite's rowid, so an insert
       // that omits _id gets the next free number automatically; the _id name also matches what
       // Android's CursorAdapter expects.
       sqlTvReminderTemp.append("_id integer not null primary key,");
       // SQLite does not enforce the length in varchar(1024); the column gets text affinity and
       // longer strings are stored whole, not truncated.
       sqlTvReminderTemp.append("remindtime_id varchar(1024) not null,");  
       sqlTvReminderTemp.append("tv_logo varchar(1024),"); 
       sqlTvReminderTemp.append("tv_name varchar(1024),"); 
       sqlTvReminderTemp.append("program_name varchar(1024),");
       sqlTvReminderTemp.append("program_starttime varchar(1024),");
       sqlTvReminderTemp.append("program_id varchar(1024)");
       sqlTvReminderTemp.append(");");
       sqlTvReminder = sqlTvReminderTemp.toString();
       
       // All columns besides _id are text, so times and counts stored here compare as strings: in
       // an ORDER BY, "9" sorts after "10".
       StringBuilder sqlVodHistoryTemp = new StringBuilder();
       sqlVodHistoryTemp.append("CREATE TABLE If NOT EXISTS ");
       sqlVodHistoryTemp.append("vodhistory");
       sqlVodHistoryTemp.append(" (");
       sqlVodHistoryTemp.append("_id integer not null primary key,");
       sqlVodHistoryTemp.append("vod_id varchar(1024) not null,"); 
       sqlVodHistoryTemp.append("vod_name varchar(1024),");
       sqlVodHistoryTemp.append("vod_introduce varchar(1024),");
       sqlVodHistoryTemp.append("vod_strtime varchar(1024),"); 
       sqlVodHistoryTemp.append("vod_type varchar(1024),"); 
       sqlVodHistoryTemp.append("vod_ratingid varchar(1024),");
       sqlVodHistoryTemp.append("vod_pictureurl varchar(1024),");
       sqlVodHistoryTemp.append("vod_fathervodid varchar(1024),");
       sqlVodHistoryTemp.append("vod_sitcomnum varchar(1024),");
       sqlVodHistoryTemp.append("vod_updatetime varchar(1024),");
       sqlVodHistoryTemp.append("vod_bookmarktype varchar(1024),");
       sqlVodHistoryTemp.append("vod_pid varchar(1024),");
       sqlVodHistoryTemp.append("vod_totaltime varchar(1024)");
       sqlVodHistoryTemp.append(");");
       sqlVodHistory = sqlVodHistoryTemp.toString();
        
       // Flags in this table are text columns defaulting to '0', not booleans; readers must
       // compare against the strings stored.
       StringBuilder sqlUserTemp = new StringBuilder();
       sqlUserTemp.append("CREATE TABLE If NOT EXISTS ");
       sqlUserTemp.append("userInfo");
       sqlUserTemp.append(" (");
       sqlUserTemp.append("_id integer not null primary key,");
       sqlUserTemp.append("user_name varchar(1024) not null,"); 
       sqlUserTemp.append("name_psw varchar(1024) not null,"); 
       // The default only applies when an insert leaves the column out; an insert that passes NULL
       // explicitly breaks the not null rule and fails.
       sqlUserTemp.append("is_auto_login varchar(2) not null default '0',");
       sqlUserTemp.append("is_remember_password varchar(2) not null default '0',");
       sqlUserTemp.append("last_login_profileid varchar(1024),");
       sqlUserTemp.append("user_login_type varchar(1024) not null,");
       sqlUserTemp.append("is_login varchar(2) not null default '0'");
       // The space before the closing parenthesis is ignored by SQLite.
       sqlUserTemp.append(" );");
       sqlUser = sqlUserTemp.toString();
       
       StringBuilder sqlGuestTemp = new StringBuilder();
       sqlGuestTemp.append("CREATE TABLE If NOT EXISTS ");
       sqlGuestTemp.append("guestInfo");
       sqlGuestTemp.append(" (");
       sqlGuestTemp.append("_id integer not null primary key,");
       sqlGuestTemp.append("guest_name varchar(1024) not null,"); 
       sqlGuestTemp.append("guest_psw varchar(1024) not null");
       sqlGuestTemp.append(");");
       sqlGuest = sqlGuestTemp.toString();
       // Writes the full CREATE statement to the debug log.
       Logger.d(TAG,"sqlGuest= "+sqlGuest);

       // Every column here is not null and has no default, so an insert must supply all eleven
       // values besides _id or SQLite rejects the row.
       StringBuilder sqlProfileTemp = new StringBuilder();
       sqlProfileTemp.append("CREATE TABLE If NOT EXISTS ");
       sqlProfileTemp.append("profile_info");
       sqlProfileTemp.append(" (");
       sqlProfileTemp.append("_id integer not null primary key,");
       sqlProfileTemp.append("profileId varchar(1024) not null,");
       sqlProfileTemp.append("profileType varchar(1024) not null,"); 
       sqlProfileTemp.append("profileName varchar(1024) not null,"); 
       sqlProfileTemp.append("profilePassword varchar(1024) not null,");
       sqlProfileTemp.append("profileLogourl varchar(1024) not null,");
       sqlProfileTemp.append("profileLang varchar(1024) not null,");
       sqlProfileTemp.append("profileLevel varchar(1024) not null,");
       sqlProfileTemp.append("profileQuota varchar(1024) not null,");
       sqlProfileTemp.append("userName varchar(1024) not null,");
       sqlProfileTemp.append("multiScreenEnable varchar(1024) not null,");
       sqlProfileTemp.append("leadTimeForSendReminder varchar(1024) not null");
       sqlProfileTemp.append(");");
       
       sqlProfile = sqlProfileTemp.toString();
       
       // Mixed affinities: columns declared integer convert numeric strings such as "12" to the
       // number 12 on insert, while text columns keep what they are given. Eleven integer columns,
       // from status to islocaltimeshift, are not null without a default, so inserts must always
       // provide them.
       StringBuilder sqlChannelTemp = new StringBuilder();
       sqlChannelTemp.append("CREATE TABLE  If not exists ");
       sqlChannelTemp.append("channelInfo");
       sqlChannelTemp.append(" (");
       sqlChannelTemp.append("_id integer not null primary key,");        
       // This id is an ordinary text column separate from the numeric _id row key, and nothing
       // makes it unique, so the same id can be stored twice.
       sqlChannelTemp.append("id   varchar(1024) not null,");
       sqlChannelTemp.append("name varchar(1024) ,");
       sqlChannelTemp.append("type varchar(4),");
       sqlChannelTemp.append("introduce varchar(1024),");
       sqlChannelTemp.append("previewenable integer,");
       sqlChannelTemp.append("previewlength integer,");
       sqlChannelTemp.append("previewcount integer,");
       sqlChannelTemp.append("multicastsourceip varchar(20),");
       sqlChannelTemp.append("haspip integer,");
       sqlChannelTemp.append("pipmulticastip varchar(1024),");
       sqlChannelTemp.append("pipmulticastport integer,");
       sqlChannelTemp.append("pipmulticastsourceip varchar(1024),");
       sqlChannelTemp.append("pipfccenable integer,");
       sqlChannelTemp.append("status integer not null,");
       sqlChannelTemp.append("channo integer not null,");
       sqlChannelTemp.append("fccenable integer not null,");
       sqlChannelTemp.append("encrypt integer not null,");
       sqlChannelTemp.append("bitrate integer not null,");
       sqlChannelTemp.append("playurl varchar(1024),");
       sqlChannelTemp.append("definition integer not null,");
       sqlChannelTemp.append("picture integer,");
       sqlChannelTemp.append("iscpvr integer not null,");
       sqlChannelTemp.append("ispltv integer not null,");
       sqlChannelTemp.append("pltvlength integer not null,");
       sqlChannelTemp.append("istvod integer not null,");
       sqlChannelTemp.append("islocaltimeshift integer not null,");
       sqlChannelTemp.append("logo integer,"); 
       sqlChannelTemp.append("isfavorited integer,"); 
       sqlChannelTemp.append("ratingid integer,");
       sqlChannelTemp.append("issubscribed integer,");
       sqlChannelTemp.append("isppv integer,");
       sqlChannelTemp.append("cpvrsubscribed integer,");
       sqlChannelTemp.append("recordlength integer,");
       sqlChannelTemp.append("voice varchar(20),");
       sqlChannelTemp.append("logourl varchar(1024)");
       sqlChannelTemp.append(");");
       sqlChannel = sqlChannelTemp.toString();

       // Holds logo entries with only url required; no key or constraint ties a row here to
       // channelInfo.
       StringBuilder sqlChannelLogoTemp = new StringBuilder();
       sqlChannelLogoTemp.append("CREATE TABLE If not exists ");
       sqlChannelLogoTemp.append("channelLogo");
       sqlChannelLogoTemp.append(" (");
       sqlChannelLogoTemp.append("_id integer not null primary key,");        
       sqlChannelLogoTemp.append("url  varchar(1024) not null,");
       sqlChannelLogoTemp.append("display varchar(1024),");
       sqlChannelLogoTemp.append("location varchar(1024),");
       sqlChannelLogoTemp.append("size varchar(1024)");
       sqlChannelLogoTemp.append(");");
       sqlChannelLogo = sqlChannelLogoTemp.toString();
       
       // profileID is nullable, so playlists can be stored without an owning profile.
       StringBuilder sqlMyPlayListTemp = new StringBuilder();
       sqlMyPlayListTemp.append("CREATE TABLE If not exists ");
       sqlMyPlayListTemp.append("PlayListInfo");
       sqlMyPlayListTemp.append(" (");
       sqlMyPlayListTemp.append("_id integer not null primary key,");
       sqlMyPlayListTemp.append("name  varchar(1024) not null,");
       sqlMyPlayListTemp.append("profileID varchar(1024)");
       sqlMyPlayListTemp.append(");");
       sqlMyPlayList = sqlMyPlayListTemp.toString();
       
       // No FOREIGN KEY is declared on any table in this schema, so SQLite enforces no link
       // between playlistID here and rows elsewhere; deleting a playlist leaves its content rows
       // unless the caller removes them too.
       StringBuilder sqlPlayListContentTemp = new StringBuilder();
       sqlPlayListContentTemp.append("CREATE TABLE If not exists ");
       sqlPlayListContentTemp.append("playListContent");
       sqlPlayListContentTemp.append(" (");
       sqlPlayListContentTemp.append("_id integer not null primary key,");
       sqlPlayListContentTemp.append("playlistID integer not null,");
       sqlPlayListContentTemp.append("VodID varchar(1024),");
       sqlPlayListContentTemp.append("vodName varchar(1024)");
       sqlPlayListContentTemp.append(");");
       sqlPlayListContent = sqlPlayListContentTemp.toString();
       
       // No UNIQUE constraint is set, so the same search text for the same profile and user can be
       // stored any number of times; duplicates must be prevented by the writer.
       StringBuilder sqlSearchHistoryListTemp = new StringBuilder();
       sqlSearchHistoryListTemp.append("CREATE TABLE If not exists ");
       sqlSearchHistoryListTemp.append("searchHistoryList");
       sqlSearchHistoryListTemp.append(" (");
       sqlSearchHistoryListTemp.append("_id integer not null primary key,");
       sqlSearchHistoryListTemp.append("profileID varchar(1024) not null,");
       sqlSearchHistoryListTemp.append("userName varchar(1024) not null,");
       sqlSearchHistoryListTemp.append("searchHistoryStr varchar(1024) not null");
       sqlSearchHistoryListTemp.append(");");
       sqlSearchHistoryList = sqlSearchHistoryListTemp.toString();
       
       // Both columns are required text and the pair is not unique, so the same content can appear
       // in a playlist repeatedly.
       StringBuilder sqlNativePlaylistTemp = new StringBuilder();
       sqlNativePlaylistTemp.append("CREATE TABLE If not exists ");
       sqlNativePlaylistTemp.append("native_playlist_info");
       sqlNativePlaylistTemp.append(" (");
       sqlNativePlaylistTemp.append("_id integer not null primary key,");
       sqlNativePlaylistTemp.append("playlistID varchar(1024) not null,");
       sqlNativePlaylistTemp.append("contentID varchar(1024) not null");
       sqlNativePlaylistTemp.append(");");
       sqlNativePlaylist = sqlNativePlaylistTemp.toString();
       
       // Only contentID is required; type may be left null.
       StringBuilder sqlFreeContentlistTemp = new StringBuilder();
       sqlFreeContentlistTemp.append("CREATE TABLE If not exists ");
       sqlFreeContentlistTemp.append("free_content_info");
       sqlFreeContentlistTemp.append(" (");
       sqlFreeContentlistTemp.append("_id integer not null primary key,");
       sqlFreeContentlistTemp.append("contentID varchar(1024) not null,");
       sqlFreeContentlistTemp.append("type varchar(1024)");
       sqlFreeContentlistTemp.append(");");
       sqlFreeContentlist = sqlFreeContentlistTemp.toString();
       
       // starttime and endtime are required text values, so range checks on them are string
       // comparisons unless callers convert them.
       StringBuilder sqlPPVlistTemp = new StringBuilder();
       sqlPPVlistTemp.append("CREATE TABLE If not exists ");
       sqlPPVlistTemp.append("ppv_list_info");
       sqlPPVlistTemp.append(" (");
       sqlPPVlistTemp.append("_id integer not null primary key,");
       sqlPPVlistTemp.append("channelid varchar(1024) not null,");
       sqlPPVlistTemp.append("programid varchar(1024),");
       sqlPPVlistTemp.append("ppvname varchar(1024) not null,");
       sqlPPVlistTemp.append("contenttype varchar(1024) not null,");
       sqlPPVlistTemp.append("starttime varchar(1024) not null,");
       sqlPPVlistTemp.append("endtime varchar(1024) not null,");
       sqlPPVlistTemp.append("productId varchar(1024)");
       sqlPPVlistTemp.append(");");
       sqlPPVlist = sqlPPVlistTemp.toString();
       
       // Single required phone number per row, with no uniqueness rule.
       StringBuilder sqlUserC58Temp = new StringBuilder();
       sqlUserC58Temp.append("CREATE TABLE If NOT EXISTS ");
       sqlUserC58Temp.append("userC58Info");
       sqlUserC58Temp.append(" (");
       sqlUserC58Temp.append("_id integer not null primary key,");		 
       sqlUserC58Temp.append("phone_number varchar(1024) not null");
       sqlUserC58Temp.append(");");
       sqlUserC58 = sqlUserC58Temp.toString();
       Logger.d(TAG,"sqlGuest= "+sqlUserC58);
       
       // Pairs a phone number with a certificate string; both are required, and several rows may
       // share one phone number.
       StringBuilder sqlUserC58CertificateTemp = new StringBuilder();
       sqlUserC58CertificateTemp.append("CREATE TABLE If NOT EXISTS ");
       sqlUserC58CertificateTemp.append("userC58Certificate");
       sqlUserC58CertificateTemp.append(" (");
       sqlUserC58CertificateTemp.append("_id integer not null primary key,");		 
       sqlUserC58CertificateTemp.append("phone_number varchar(1024) not null,");
       sqlUserC58CertificateTemp.append("certificate varchar(1024) not null");
       sqlUserC58CertificateTemp.append(");");
       sqlUserC58Certificate = sqlUserC58CertificateTemp.toString();
       Logger.d(TAG,"sqlGuest= "+sqlUserC58Certificate);
    
       // phone_is_matching follows the same text flag convention as userInfo, starting at '0' when
       // omitted.
       StringBuilder sqlIsCheckingC58Temp = new StringBuilder();
       sqlIsCheckingC58Temp.append("CREATE TABLE If NOT EXISTS ");
       sqlIsCheckingC58Temp.append("matchingC58Info");
       sqlIsCheckingC58Temp.append(" (");
       sqlIsCheckingC58Temp.append("_id integer not null primary key,");	
       sqlIsCheckingC58Temp.append("phone_number varchar(1024) not null,");	 
       sqlIsCheckingC58Temp.append("phone_is_matching varchar(2) not null default '0'");
       sqlIsCheckingC58Temp.append(");");
       sqlCheckingC58 = sqlIsCheckingC58Temp.toString();
       
       // Same column set as vodhistory but a separate table, so rows written here never show up in
       // vodhistory queries and the reverse.
       StringBuilder sqlvodhistoryC58Temp = new StringBuilder();
       sqlvodhistoryC58Temp.append("CREATE TABLE If NOT EXISTS ");
       sqlvodhistoryC58Temp.append("c58vodhistory");
       sqlvodhistoryC58Temp.append(" (");
       sqlvodhistoryC58Temp.append("_id integer not null primary key,");
       sqlvodhistoryC58Temp.append("vod_id varchar(1024) not null,"); 
       sqlvodhistoryC58Temp.append("vod_name varchar(1024),");
       sqlvodhistoryC58Temp.append("vod_introduce varchar(1024),");
       sqlvodhistoryC58Temp.append("vod_strtime varchar(1024),"); 
       sqlvodhistoryC58Temp.append("vod_type varchar(1024),"); 
       sqlvodhistoryC58Temp.append("vod_ratingid varchar(1024),");
       sqlvodhistoryC58Temp.append("vod_pictureurl varchar(1024),");
       sqlvodhistoryC58Temp.append("vod_fathervodid varchar(1024),");
       sqlvodhistoryC58Temp.append("vod_sitcomnum varchar(1024),");
       sqlvodhistoryC58Temp.append("vod_updatetime varchar(1024),");
       sqlvodhistoryC58Temp.append("vod_bookmarktype varchar(1024),");
       sqlvodhistoryC58Temp.append("vod_pid varchar(1024),");
       sqlvodhistoryC58Temp.append("vod_totaltime varchar(1024)");
       sqlvodhistoryC58Temp.append(");");
       sqlC58VodHistory = sqlvodhistoryC58Temp.toString();

       // friend_name may be null while phone_number and upload_time are required.
       StringBuilder sqlUnMatchedFriendsTelC58Temp = new StringBuilder();
       sqlUnMatchedFriendsTelC58Temp.append("CREATE TABLE If NOT EXISTS ");
       sqlUnMatchedFriendsTelC58Temp.append("unMatchedFriendsTelC58Info");
       sqlUnMatchedFriendsTelC58Temp.append(" (");
       sqlUnMatchedFriendsTelC58Temp.append("_id integer not null primary key,");
       sqlUnMatchedFriendsTelC58Temp.append("friend_name varchar(1024),"); 
       sqlUnMatchedFriendsTelC58Temp.append("phone_number varchar(1024) not null,");
       sqlUnMatchedFriendsTelC58Temp.append("upload_time varchar(1024) not null");
       sqlUnMatchedFriendsTelC58Temp.append(");");
       sqlUnMatchedFriendsTelC58 = sqlUnMatchedFriendsTelC58Temp.toString();
     
       // Unlike the other flag columns, isOver defaults to '1' when an insert omits it.
       StringBuilder sqlMatchedFriendsTelPosC58Temp = new StringBuilder();
       sqlMatchedFriendsTelPosC58Temp.append("CREATE TABLE If NOT EXISTS ");
       sqlMatchedFriendsTelPosC58Temp.append("matchedFriendsTelPosC58Info");
       sqlMatchedFriendsTelPosC58Temp.append(" (");
       sqlMatchedFriendsTelPosC58Temp.append("_id integer not null primary key,");
       sqlMatchedFriendsTelPosC58Temp.append("phone_number varchar(1024) not null,");	
       sqlMatchedFriendsTelPosC58Temp.append("begin_id varchar(1024) not null,"); 
       sqlMatchedFriendsTelPosC58Temp.append("end_id varchar(1024) not null,");
       sqlMatchedFriendsTelPosC58Temp.append("isOver varchar(1024) not null default '1'");
       sqlMatchedFriendsTelPosC58Temp.append(");");
       sqlMatchedFriendsTelPosC58 = sqlMatchedFriendsTelPosC58Temp.toString();
       
       // Every column besides _id is nullable, so rows with only some fields filled are accepted.
       StringBuilder sqlReminderlistTemp = new StringBuilder();
       sqlReminderlistTemp.append("CREATE TABLE If not exists ");
       sqlReminderlistTemp.append("tvReminderInfo");
       sqlReminderlistTemp.append(" (");
       sqlReminderlistTemp.append("_id integer not null primary key,");
       sqlReminderlistTemp.append("contentID varchar(1024),");
       sqlReminderlistTemp.append("type varchar(1024),");
       sqlReminderlistTemp.append("contentType varchar(1024),");
       sqlReminderlistTemp.append("reminderTime varchar(1024),");
       sqlReminderlistTemp.append("deleteUrl varchar(1024),");
       sqlReminderlistTemp.append("pid varchar(1024)");
       sqlReminderlistTemp.append(");");
       sqlReminderlist = sqlReminderlistTemp.toString();
       
       // id is required; groupId and groupName may be null.
       StringBuilder sqlDeviceGroupTemp = new StringBuilder();
       sqlDeviceGroupTemp.append("CREATE TABLE  If not exists ");
       sqlDeviceGroupTemp.append("devicegroupInfo");
       sqlDeviceGroupTemp.append(" (");
       sqlDeviceGroupTemp.append("_id integer not null primary key,");        
       sqlDeviceGroupTemp.append("id varchar(1024) not null,");
       sqlDeviceGroupTemp.append("groupId varchar(1024),");
       sqlDeviceGroupTemp.append("groupName varchar(1024)");
       sqlDeviceGroupTemp.append(");");
       sqlDeviceGrouplist = sqlDeviceGroupTemp.toString();

       // Only userid is required; the other six text columns may be left out.
       StringBuilder disasterBuilder = new StringBuilder();
       disasterBuilder.append("CREATE TABLE  If not exists ");
       disasterBuilder.append("disasterInfo");
       disasterBuilder.append(" (");
       disasterBuilder.append("_id integer not null primary key,");        
       disasterBuilder.append("userid varchar(1024) not null,");
       disasterBuilder.append("areaid varchar(1024),");
       disasterBuilder.append("templatename varchar(1024),");
       disasterBuilder.append("usergroup varchar(1024),");
       disasterBuilder.append("packageid varchar(1024),");
       disasterBuilder.append("subnetid varchar(1024),");
       disasterBuilder.append("bossid varchar(1024)");
       disasterBuilder.append(");");
       sqlDisaster = disasterBuilder.toString();
       
       // Because no table references another, the order of these calls carries no dependency; each
       // statement only needs to run once inside the creation transaction.
       db.execSQL(sqlUser);
       db.execSQL(sqlGuest);
       db.execSQL(sqlProfile);
       db.execSQL(sqlMyPlayList);
       db.execSQL(sqlPlayListContent);
       db.execSQL(sqlChannelLogo);
       db.execSQL(sqlChannel);
       db.execSQL(sqlSearchHistoryList);
       db.execSQL(sqlVodHistory);
       db.execSQL(sqlTvReminder);
       db.execSQL(sqlNativePlaylist);
       db.execSQL(sqlFreeContentlist);
       db.execSQL(sqlPPVlist);
       db.execSQL(sqlUserC58);
       db.execSQL(sqlC58VodHistory);
       db.execSQL(sqlUserC58Certificate);
       db.execSQL(sqlCheckingC58);
       db.execSQL(sqlUnMatchedFriendsTelC58);
       db.execSQL(sqlMatchedFriendsTelPosC58);
       db.execSQL(sqlReminderlist);
       db.execSQL(sqlDeviceGrouplist);
       db.execSQL(sqlDisaster);
       
       // Logged only after all twenty-two statements succeed; a failure above throws before
       // reaching it.
       Logger.d(TAG, "created db");
    }
    
    /**
     * oldVersion and newVersion are only logged: whatever the jump, the same full drop and rebuild
     * runs, so no data survives an upgrade, including saved login and profile rows. This runs in
     * the helper's transaction, and the new version is stored only after it returns without error.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.w(TAG, "Upgrading database from version " + oldVersion
                + " to " + newVersion
                + ", which will destroy all old data");
        // This drop list must name every table onCreate makes; a table left out would keep its old
        // rows and columns, because the CREATE ... IF NOT EXISTS in onCreate skips tables that
        // already exist.
        db.execSQL("DROP TABLE IF EXISTS guestInfo");
        db.execSQL("DROP TABLE IF EXISTS channelInfo");
        db.execSQL("DROP TABLE IF EXISTS channelLogo");
        db.execSQL("DROP TABLE IF EXISTS PlayListInfo");
        db.execSQL("DROP TABLE IF EXISTS playListContent");
        db.execSQL("DROP TABLE IF EXISTS tvremind");
        db.execSQL("DROP TABLE IF EXISTS searchHistoryList");
        db.execSQL("DROP TABLE IF EXISTS vodhistory");
        db.execSQL("DROP TABLE IF EXISTS native_playlist_info");
        db.execSQL("DROP TABLE IF EXISTS free_content_info");
        db.execSQL("DROP TABLE IF EXISTS ppv_list_info");
        db.execSQL("DROP TABLE IF EXISTS profile_info");
        db.execSQL("DROP TABLE IF EXISTS matchingC58Info");
        db.execSQL("DROP TABLE IF EXISTS unMatchedFriendsTelC58Info");
        db.execSQL("DROP TABLE IF EXISTS c58vodhistory");
        db.execSQL("DROP TABLE IF EXISTS matchedFriendsTelPosC58Info");
        db.execSQL("DROP TABLE IF EXISTS tvReminderInfo");
        db.execSQL("DROP TABLE IF EXISTS devicegroupInfo");
        db.execSQL("DROP TABLE IF EXISTS disasterInfo");
        db.execSQL("DROP TABLE IF EXISTS userInfo");
        db.execSQL("DROP TABLE IF EXISTS userC58Info");
        db.execSQL("DROP TABLE IF EXISTS userC58Certificate");
        
        // Rebuilds the schema at the current definitions; with every table gone, each CREATE
        // statement in onCreate takes effect.
        onCreate(db);
    }
    
}

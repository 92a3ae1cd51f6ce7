package com.huawei.ott.tm.dataPersist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import com.huawei.ott.tm.facade.entity.account.PlayList;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.vo.personal.MatchedFriendsPos;
import com.huawei.ott.tm.utils.Logger;
import java.util.ArrayList;

/*
 * SQLite query, insert, update and delete methods for accounts, friend phone
 * matches, play lists and search history.
 */
public class SQLiteUtils {

    private static SQLiteDatabase mDatabase;

    /**
     * Each array lists a table's columns in schema order, and the index is used both as a
     * ContentValues key and as a cursor column position when all columns are queried, so
     * reordering an array changes both.
     */
    private static String[] USER_TABLES = {"_id", "user_name", "name_psw",
            "is_auto_login", "is_remember_password", "last_login_profileid", "user_login_type"};
    private static String[] UNMATCHED_FRIENDS_TEL_C58_TABLES = {"_id", "friend_name", "phone_number", "upload_time"};
    private static String[] MATCHED_FRIENDS_TEL_POS_C58_TABLES = {"_id", "phone_number", "begin_id", "end_id", "isOver"};
    private static String[] PLAYLIST_TABLES = {"_id", "name", "profileID"};
    private static String[] PLAYLISTCONTENT_TABLES = {"_id", "playListID", "VodID", "vodName"};
    private static String[] SEARCH_HISTORY = {"_id", "profileID", "userName", "searchHistoryStr"};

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

            // This nested call is synchronized too; Java monitors are reentrant, so the calling
            // thread already holds the lock and cannot deadlock on itself.
            ArrayList<String> allUserTels=queryAllFriendsTelPosUserPhoneC58(context);
            // There is one position row per phone number: a known number is updated in place, and
            // a new one is inserted.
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
        // False is returned only when an exception is thrown; taking the update path still yields
        // true, whatever that update reports.
        return flag;
    }

    public synchronized ArrayList<String> queryFriendsTelC58ById(Context context,int startId,int endId)
    {
        Logger.d("SQLiteUtils","queryFriendsTelC58ById");

        // If the query fails, whatever was collected so far is returned. The result is never null,
        // and no match gives an empty list.
        ArrayList<String> friendsTel = new ArrayList<String>();

        Cursor mCursor = null;

        try {
            initialize(context, false);
            // BETWEEN includes both ends, so startId 1 and endId 3 select _id 1, 2 and 3.
            String clause = UNMATCHED_FRIENDS_TEL_C58_TABLES[0] + " between ? and ? ";
            String[] whereArgs = {String.valueOf(startId), String.valueOf(endId)};
            mCursor = mDatabase.query("unMatchedFriendsTelC58Info", null, clause, whereArgs, null, null, null, null);
            int i = 0;
            mCursor.moveToFirst();
            int num = mCursor.getCount();
            // The loop is driven by getCount, so an empty cursor never reads a row, even though
            // moveToFirst has failed.
            while (i < num) {
                // All columns are queried, so index 2 is phone_number only while the table keeps
                // the order of UNMATCHED_FRIENDS_TEL_C58_TABLES.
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
                // Index 1 is phone_number in matchedFriendsTelPosC58Info; other tables keep the
                // number at a different index.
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

            // An unknown user gives null rather than "". If several rows share the name, only the
            // first is read.
            if (mCursor.getCount() == 0) {
                Logger.d("SQLiteUtils", "queryProfileIdByUserName return null");
                return null;
            }
            else {
                // Index 5 is last_login_profileid. A NULL cell in that column is returned as null.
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
            // A null profile id leaves cv empty. Android's update rejects empty values with an
            // IllegalArgumentException, which is caught below, so the method returns false.
            if (last_login_profileid != null) {
                cv.put(USER_TABLES[5], last_login_profileid);
            }
            clause = USER_TABLES[1] + "=?";
            whereArgs = new String[]{name};

            nNum = mDatabase.update("userInfo", cv, clause, whereArgs);
            // True only when at least one userInfo row has this user name.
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

            // Null means either no row for this phone number or a failed query. Callers cannot
            // tell these cases apart.
            if (mCursor.getCount() == 0) {
                Logger.d("SQLiteUtils", "queryAllFriendsTelPosByUserPhoneC58 return null");
                return null;
            } else {
                matchedFriendsPos.setCurrendUserPhone(mCursor.getString(1));
                matchedFriendsPos.setBeginId(mCursor.getInt(2));
                matchedFriendsPos.setEndId(mCursor.getInt(3));
                // isOver is stored as an int, not a boolean column.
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
            // Descending _id lists the most recently inserted play lists first.
            String orderBy=PLAYLIST_TABLES[0]+" desc";
            mCursor=mDatabase.query("PlayListInfo",null,clause,whereArgs, null, null, orderBy);
            int num=mCursor.getCount();
            int i=0;
            mCursor.moveToFirst();
            while(i<num){
                PlayList playListFile=new PlayList();
                // The integer row id is turned into a String, for example 12 becomes "12".
                // deletePlayList and the content queries match against this string.
                playListFile.setmStrPlaylistId(mCursor.getInt(0)+"");
                playListFile.setmStrPlaylistName(mCursor.getString(1));
                playListFileList.add(playListFile);
                mCursor.moveToNext();
                ++i;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the friend queries, a failure here returns null rather than an empty list.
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
            // Android's insert returns -1 on failure and row ids start at 1, so anything below 1
            // means no row was written.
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

            // The new row's _id is found again by matching all three values. Duplicate entries are
            // allowed, so with duplicates the first matching row is returned, which need not be
            // the one just inserted.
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

    public synchronized ArrayList<String> querySearchHistory(Context context,String profileID,String userName){
        ArrayList<String> searchHistoryList=new ArrayList<String>();
        Cursor mCursor = null;
        try {
            String[] whereArgs = {profileID, userName};
            initialize(context,false);

            String clause = SEARCH_HISTORY[1] + "=?" + " and " +
                    SEARCH_HISTORY[2] + "=?";

            String[] strColumns = new String[]{SEARCH_HISTORY[3]};
            // Ascending _id returns entries in the order they were inserted, oldest first.
            String orderBy = SEARCH_HISTORY[0] + " asc";

            mCursor = mDatabase.query("searchHistoryList", strColumns, clause, whereArgs, null, null, orderBy);
            int num=mCursor.getCount();

            Logger.d("SQLiteUtils", "mDatabase num" + num);

            int i=0;
            mCursor.moveToFirst();
            while(i<num){
                // Appending "" turns a NULL cell into the four-character text "null" instead of a
                // null element.
                String id=mCursor.getString(0)+"";
                searchHistoryList.add(id);
                mCursor.moveToNext();
                ++i;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            // A failed query still returns the list, possibly empty, so callers never get null
            // here.
            return searchHistoryList;
        }
        finally{
            if(mCursor!=null)
                mCursor.close();

            close();
        }
        return searchHistoryList;
    }

    public synchronized boolean deleteSearchHistory(Context context,String profileID,String userName){


        try{
            initialize(context,true);
            String clause = SEARCH_HISTORY[1] + "=?" + " and " + SEARCH_HISTORY[2]
                    + "=?";
            String[] whereArgs = {profileID, userName};
            // This removes every entry for this profile and user. The method returns true even
            // when nothing matched.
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

    public synchronized boolean deleteSearchOneHistory(Context context,String profileID,String userName,String strHistory){


        try{
            initialize(context,true);
            String clause = SEARCH_HISTORY[1] + "=?" + " and " + SEARCH_HISTORY[2]
                    + "=?" + " and " +SEARCH_HISTORY[3] + "=?";
            String[] whereArgs = {profileID, userName, strHistory};
            // Every row with exactly this text is removed, duplicates included.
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

    public synchronized ArrayList<String> queryPlayListCoverResource(Context context,String playlistIDs){
        Cursor mCursor = null;
        ArrayList<String> coverRes=new ArrayList<String>();
        // Ids are comma separated, for example "5,7" gives two lookups. An empty string yields one
        // empty id.
        String[] ids=playlistIDs.split(",");

        try {
            // One argument array is reused; its single slot is overwritten for each id.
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
                // A null placeholder keeps results aligned with ids. For "5,7" where 7 has no
                // content, the result is [VodID of 5, null].
                if(mCursor.getCount()==0)
                    coverRes.add(null);
                else
                    coverRes.add(mCursor.getString(0));

                if(mCursor!=null)
                    mCursor.close();

            }

        } catch (Exception e) {
            e.printStackTrace();
            // On failure, only the covers found before the error are returned.
            return coverRes;
        }
        finally{
            if(mCursor!=null)
                mCursor.close();

            close();

        }
        return coverRes;
    }

    public synchronized boolean deletePlayList(Context context,String playListIDs){

        Cursor mcursor = null;
        try{

            initialize(context,true);
            String[] playlistid= playListIDs.split(",");
            // All ids are deleted inside one transaction, which commits only through
            // setTransactionSuccessful before endTransaction.
            mDatabase.beginTransaction();
            String[] whereArgs={""};
            for(int i=0;i<playlistid.length;i++){
                String clause = PLAYLISTCONTENT_TABLES[1] + "=?";
                whereArgs[0]=playlistid[i];
                // Content rows go first. The play list row is removed only after the re-query
                // confirms none remain for that id.
                mDatabase.delete("playListContent", clause, whereArgs);
                mcursor=mDatabase.query("playListContent", null, clause, whereArgs, null, null, null);
                if(mcursor==null||mcursor.getCount()==0){
                    // The same argument is reused: the id that matched playListID in
                    // playListContent now matches _id in PlayListInfo.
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

        Cursor mCursor = null;
        ArrayList<Content> vodList=new ArrayList<Content>();
        try {

            initialize(context,false);
            String clause=PLAYLISTCONTENT_TABLES[1]+"=?";
            String[] whereArgs = {playListID};
            // Only VodID and vodName are projected, so indexes 0 and 1 below refer to this
            // projection, not to the table.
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
            // Null signals a failure, while an empty list means the play list has no content.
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
        // A null content throws here, before any database access.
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
            mcursor=mDatabase.query("playListContent", null, clause, whereArgs, null, null, null);
            // A VOD already in this play list counts as success without a second row, so repeated
            // adds are harmless.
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
}

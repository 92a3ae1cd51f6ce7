package com.huawei.ott.tm.dataPersist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthenticateRespData;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.PPV;
import com.huawei.ott.tm.utils.Logger;
import java.util.ArrayList;

/**
 * SQLite数据库工具类
 *
 */
public class SQLiteUtils {

    private static SQLiteDatabase mDatabase;

    /**
     * The column arrays below double as positional maps. The cursor reads in queryPPVList,
     * queryPPVStartTimeAndEndTime and queryDisasterById depend on each array's order matching the
     * table's column order.
     */
    private static String[] NATIVE_PLAYLIST_TABLES = new String[]{"_id","playlistID","contentID"};

    private static String[] FREE_CONTENTLIST_TABLES = new String[]{"_id","contentID","type"};

    private static String[] DISASTER_TABLES = new String[]{"_id","userid","areaid","templatename","usergroup","packageid","subnetid","bossid"};

    private static String[] PPV_LIST_TABLES = new String[]{"_id","channelid","programid","ppvname","contenttype","starttime","endtime","productId"};

    public String queryPlaylistIDsContainsContent(Context context,String strContentID) {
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
            	// Every ID is followed by a comma, so rows p1 and p2 give "p1,p2,".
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
    	// sb is null when the query threw before it was created, and empty when no rows matched.
    	// Both cases return null.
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
    public void insertRecordFreeContent(Context context, ArrayList<Content> contentlist) {
    	// The clear runs and closes on its own before the insert transaction begins. It is
    	// committed even if the inserts later fail, and the table is then left empty.
    	clearFreeContent(context);
        try {
            initialize(context, true);

            int size = contentlist.size();

            // All rows are inserted in one transaction so they commit together. Null entries in
            // the list are skipped.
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
	 * True when at least one row carries this content ID. Duplicate rows give the same result.
	 */
	public boolean queryIsFreeContent(Context context,String contentid) {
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
     * This removes rows for all playlists, not just one.
     */
    public void clearNativePlaylistInfo(Context context) {
        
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

    public void deleteNativePlaylistInfo(Context context, String playlistID, String contentID) {
        try {
            initialize(context, true);
            if (contentID != null)	{
                String where = NATIVE_PLAYLIST_TABLES[1] + "=? and " + NATIVE_PLAYLIST_TABLES[2] + "=?";
                String[] whereVaule = new String[2];
                // contentID 可以为多个，以逗号分隔
                whereVaule[0] = playlistID;
                // Several IDs are passed comma-separated. For example, "c1,c2," splits into
                // ["c1","c2"] because String.split drops trailing empty strings, so the trailing
                // comma produced by queryPlaylistIDsContainsContent is harmless.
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
     * A zero row count from update means no channel has this ID, and false is returned.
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
     * Returns true only when the first matching row's value parses to exactly 1. No row, null,
     * blank, 0, any other number, or a non-numeric value all give false.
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
            		// The length check trims, but parsing does not. A stored " 1" passes the
            		// check, then Integer.valueOf throws, and the method returns false.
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
     * This replaces the whole PPV table. The clear is committed separately before the batch insert
     * starts.
     */
    public void insertRecordPPV(Context context, ArrayList<PPV> contentlist) {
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
    
    public ArrayList<PPV> queryPPVList(Context context) {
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
                	// The positional reads 1 to 7 assume the full-row cursor follows the
                	// PPV_LIST_TABLES order. Index 0 (_id) is skipped.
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
    	// This is reached only after an exception. A query with no rows returns an empty list, so
    	// callers can tell failure (null) from no data (empty).
    	return null;
    }
    
    /**
     * A program counts as PPV only when a row matches both the channel ID and the program ID.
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
     * Same rule as the subscription query: only a stored value of exactly 1 yields true.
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
    		// There is no row-count check. When no channel matches, reading column 0 throws, the
    		// exception is caught, and false is returned.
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
    		// Missing channels and errors both fall through to 0, so a return of 0 cannot be told
    		// apart from a stored time of 0.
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
    
    public ArrayList<String> queryPPVStartTimeAndEndTime(Context context, String Channelid, String Programid) {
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
            // Start and end times are returned only when exactly one row matches. No match and
            // duplicate rows both give an empty list. Duplicates can arise because the
            // five-argument insertRecordPPV appends without clearing.
            if(count>0 && count==1){
            	cur.moveToFirst();
            	// With a null projection the cursor holds every column in table order, so index 5
            	// is starttime and index 6 is endtime, matching PPV_LIST_TABLES.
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
    public void insertRecordPPV(Context context, String Channelid, String Programid, String StartTime, String EndTime) {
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
            
            // With zero rows moveToFirst just returns false. The count check below keeps the
            // getString calls from running on an empty cursor.
            cur.moveToFirst();

            int count = cur.getCount();
            if (count == 0) {
            	authenticateRespData = null;
            } else {
            	authenticateRespData = new AuthenticateRespData();
            	// Only the first matching row is read. Index 1 (userid) is the lookup key and is
            	// not copied.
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
    
    public synchronized boolean updateDisaster(Context context, AuthenticateRespData authenticateRespData, String userid) {
        boolean isSucc = true;
        try {
            initialize(context, true);

            ContentValues cv = new ContentValues();
            // Only non-null fields are written, so a null getter leaves that stored column
            // unchanged. The userid column itself is never updated.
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
            // If every field was null, cv is empty and SQLiteDatabase.update rejects it with an
            // exception. The catch then returns false.
            int result = mDatabase.update("disasterInfo", cv, where,
            		whereValue);
            // Zero affected rows means no record exists for this userid. Nothing is inserted here,
            // so a first save has to go through insertDisaster.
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
	 * Returns false only when the delete or initialize throws.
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

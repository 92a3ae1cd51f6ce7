/*
 * Queries the subscriber's profiles and, depending on which flow asked, stores them in the local
 * profile table and reports to the caller's Handler. The (handler, type) constructor posts at once
 * with the given type, while the (userName, handler) constructor waits for handle(), which posts
 * type ALL_PROFILES to a different address. onHandle dispatches on comefrom, which has to be set
 * with setComefrom before the response arrives. The login flow also resets the profile state,
 * clears the preview cache and starts config and help updates, the more-screen flow returns the
 * list, and the heartbeat flow only refreshes the table.
 */
package com.huawei.ott.tm.service.r6.subscribemanage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.multiprofile.QueryProfileReqData;
import com.huawei.ott.tm.entity.r5.multiprofile.QueryProfileRespData;
import com.huawei.ott.tm.facade.entity.account.ProfileInfo;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.service.r6.basicservice.GetCustomizeConfigHandler;
import com.huawei.ott.tm.service.r6.basicservice.UpdateHelpTask;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;
import com.huawei.so.OTTCache;

import java.util.ArrayList;

public class QueryProfileHandler extends ServiceHandler
{
    private static final String TAG = "QueryProfileHandler";

    /**
     * Starts at -1, which matches none of the COME_FROM values, so onHandle sends nothing unless
     * setComefrom was called.
     */
    private int comefrom = -1;
    
    /**
     * Owner name used when inserting profiles in the login and heartbeat flows, and the id made
     * current on login. It stays null when the (handler, type) constructor is used.
     */
    private String userName;
    
    public static final int COME_FROM_LOGIN = 0;
    
    public static final int COME_FROM_MORE = 1;
    
    public static final int COME_FROM_HEARTBIT = 2;
    
    private static final String ADMIN = "0";

	private static final String ALL_PROFILES = "1";

    public QueryProfileHandler(Handler handler, String type)
    {
    	super();
    	setHandler(handler);
        QueryProfileReqData reqData = new QueryProfileReqData();
        // This constructor posts the request itself; calling handle() as well posts a second
        // query, with type ALL_PROFILES.
        reqData.setStrType(type);
        String url = RequestAddress.getInstance().queryProfile();
        HttpExecutor.executePostRequest(reqData, this, url);
    }
    
    public QueryProfileHandler(String userName, Handler handler)
    {
        this.userName = userName;
        setHandler(handler);
    }
    
    public int getComefrom()
    {
        return comefrom;
    }

    public void setComefrom(int comefrom)
    {
        this.comefrom = comefrom;
    }


    public void handle()
    {
    	Logger.d(TAG, "Begin to handle query profile process");
		QueryProfileReqData reqData = new QueryProfileReqData();
		reqData.setStrType(ALL_PROFILES);
		String url = RequestAddress.getInstance().getQueryProfile();
		HttpExecutor.executePostRequest(reqData, this, url);
    }

    public void onHandle(ResponseEntity entity)
    {
    	
    	//come from login
    	if(this.comefrom == COME_FROM_LOGIN)
    	{
    		comeFromLogin(entity);
    		return;
    	}
    	//come from more
    	if(COME_FROM_MORE == this.comefrom)
    	{
    		comeFromMore(entity);
    		return;
    	}
    	
    	// Any other comefrom value falls through, and no message is sent.
    	if(COME_FROM_HEARTBIT == this.comefrom)
    	{
    		comeFromHeartbit(entity);
    		return;
    	}
    }
    
    private void comeFromMore(ResponseEntity entity)
    {
    	Logger.i("invoke onhandle of queryprofile comformmore");
    	QueryProfileRespData reponseData = (QueryProfileRespData)entity;
        Message msg = getHandler().obtainMessage();
        if(reponseData == null)
        {
        	msg.what = 2;
        	msg.sendToTarget();
        	return;
        }
        ArrayList<ProfileInfo> profileList = reponseData.getmArrProfileList();
        
        if (profileList != null && profileList.size() != 0)
        {
            // The delete is tried again once if it reports failure, and the insert runs whether or
            // not that second attempt succeeds.
            boolean flag = SQLiteUtils.getInstance().deleteAllProfile(
                MyApplication.getContext());
            if (!flag)
            {
            	SQLiteUtils.getInstance().deleteAllProfile(
                        MyApplication.getContext());
            }
            // Here rows are stored under the application's current user name, not under the
            // userName field used by the other flows.
            SQLiteUtils.getInstance().insertProfile(
                MyApplication.getContext(), profileList,
                MyApplication.getContext().getCurrentUserName());

            // Success sends what 5 with the list in obj. A null response or a null or empty list
            // sends what 2.
            msg.what = 5;
            msg.obj = profileList;
            msg.sendToTarget();
        }
        else
		{
			msg.what = 2;
			msg.sendToTarget();
			return;
		}
    }
    
    private void comeFromLogin(ResponseEntity entity)
	{
    	Logger.d(TAG, "Begin to invoke query profile onHandle");
		QueryProfileRespData reponseData = (QueryProfileRespData) entity;
		if (reponseData == null) {
			getHandler().sendEmptyMessage(15);
			return;
		}
		ArrayList<ProfileInfo> profileList = reponseData
				.getmArrProfileList();

		Logger.d(TAG, "reponseData ====subscriberid=="
                + reponseData.getmStrSubscriberId());
		
		if (profileList != null && profileList.size() != 0) {
			Logger.d(TAG, "profileList.size ===" + profileList.size());
			boolean flag = SQLiteUtils.getInstance().deleteAllProfile(
					MyApplication.getContext());
			if (!flag) {
				SQLiteUtils.getInstance()
						.deleteAllProfile(MyApplication.getContext());
			}
			SQLiteUtils.getInstance().insertProfile(
					MyApplication.getContext(), profileList, userName);
            
			MyApplication.getContext().setProfileType(
                ADMIN);
			// The logged-in user name becomes the current profile id, and the profile type is set
			// to ADMIN's value "0".
			MyApplication.getContext().setCurrentProfileId(userName);

            // clean preview cache default, at most 3 attempts.
            int reCleanTime = 0;
            int cleanCacheResult = -1;

            // The loop stops at the first 0 from the native clean or after three calls. For
            // example, results -1, -1, 0 take three calls and -1, 0 take two. If all three calls
            // fail, login goes on anyway.
            while ((cleanCacheResult != 0) && (reCleanTime < 3))
            {
                cleanCacheResult = OTTCache.native_do_clean_cache();
                Logger.d("UI call proxy : clean cache <0--success,-1--failed>--> cleanCacheResult= " + cleanCacheResult
                        + ",  reCleanTime=" + reCleanTime);
                reCleanTime++;
            }
            
            // This check only logs; the customize-config request below runs whatever value the
            // flag holds.
            if (ConfigDataUtil.getInstance().getConfig()
            	.getIsCheckUpdate().equals("1")) {
            	Logger.i("Upgradedomain exisit,start to query info of  apk from server");
            }
            // comefrom is copied to the config handler, which also receives this Handler. This
            // method itself sends no success message.
            GetCustomizeConfigHandler gh = new GetCustomizeConfigHandler(getHandler(), "", "0");
            gh.setComefrom(comefrom);
            gh.handle();
            
            getHelpDoc();
            Logger.i(TAG, "update Help file!");
            // The broadcast goes out only when the login occasion is "1", and the pad action
            // replaces the phone action when the terminal type is "AndroidPad".
            if("1".equals(MyApplication.getContext().getLoginOccasion())){
            	Intent intent = new Intent("com.huawei.phone.common.service.LoginOccasion");
            	if ("AndroidPad".equals(MyApplication.getContext().getTerminalType())) {
            		intent = new Intent("com.huawei.pad.common.service.LoginOccasion");
				}
    	
            	MyApplication.getContext().sendBroadcast(intent);
            }
		} else {
			// A null or empty list is treated like a null response and sends what 15.
			getHandler().sendEmptyMessage(15);
		}
	}

    private void getHelpDoc(){
    	// Picks the hesa help file only when the user type equals "Non unifi TV Customer" exactly.
    	// A null user type gets the default file.
    	boolean isHesa = false;
		String usertype = MyApplication.getContext().getUserType();
		if (null != usertype) {
			isHesa = usertype.equals("Non unifi TV Customer");
		}
		if (isHesa) {
			UpdateHelpTask.getInstance().startConfigUpdate("Help_hesa.en.js"); 
		}else{
			UpdateHelpTask.getInstance().startConfigUpdate("Help.en.js");
		}
    	
    	
    }
    
    private void comeFromHeartbit(ResponseEntity entity)
    {
    	Logger.d(TAG, "Begin to invoke query profile onHandle");
		QueryProfileRespData reponseData = (QueryProfileRespData) entity;
		if (reponseData == null) {
			getHandler().sendEmptyMessage(15);
			return;
		}
		ArrayList<ProfileInfo> profileList = reponseData
				.getmArrProfileList();

		Logger.d(TAG, "reponseData ====subscriberid=="
                + reponseData.getmStrSubscriberId());
		
		if (profileList != null && profileList.size() != 0) {
			Logger.d(TAG, "profileList.size ===" + profileList.size());
			boolean flag = SQLiteUtils.getInstance().deleteAllProfile(
					MyApplication.getContext());
			if (!flag) {
				SQLiteUtils.getInstance()
						.deleteAllProfile(MyApplication.getContext());
			}
			SQLiteUtils.getInstance().insertProfile(
					MyApplication.getContext(), profileList, userName);
			
			// Unlike login, the heartbeat path only refreshes the table and sends what 101. It
			// neither cleans the cache nor changes the current profile.
			getHandler().sendEmptyMessage(101);
		
		} else {
			getHandler().sendEmptyMessage(15);
		}
    }
}

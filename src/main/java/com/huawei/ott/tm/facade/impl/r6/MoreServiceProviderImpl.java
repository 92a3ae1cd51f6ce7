/*
 * Turns UI requests for parental locks, playlists, profiles, billing, location, rating and
 * subscriber data into request objects and service handlers. Every handler built here gets the
 * same Android Handler that was passed to the constructor, and the methods return nothing, so the
 * caller's Handler is the only link those handlers are given back to the UI. Profile requests are
 * filled field by field from a ProfileInfo, and the password goes through
 * Add3DES.getParentalPassword before it is set. Local profile lookup skips the handlers and reads
 * from the SQLiteUtils singleton, returning its result directly.
 */
package com.huawei.ott.tm.facade.impl.r6;

import android.content.Context;
import android.os.Handler;

import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.multiprofile.AddProfileReqData;
import com.huawei.ott.tm.entity.r5.multiprofile.ModifyProfileReqData;
import com.huawei.ott.tm.entity.r5.multiprofile.SubscriberManagementReq;
import com.huawei.ott.tm.entity.r5.multiprofile.UpdateUserRegInfoReq;
import com.huawei.ott.tm.entity.r5.multiscreen.PlayListContentManagementReq;
import com.huawei.ott.tm.entity.r5.multiscreen.PlayListContentQueryReq;
import com.huawei.ott.tm.entity.r5.multiscreen.PlayListManagementReq;
import com.huawei.ott.tm.facade.entity.account.PlayList;
import com.huawei.ott.tm.facade.entity.account.ProfileInfo;
import com.huawei.ott.tm.facade.entity.account.Subscriber;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.vod.ContentDetailModel;
import com.huawei.ott.tm.facade.provider.r5.MoreServiceProviderR5;
import com.huawei.ott.tm.service.ImageHandler;
import com.huawei.ott.tm.service.r6.multiscreen.GetLockHandler;
import com.huawei.ott.tm.service.r6.multiscreen.LockManagementHandler;
import com.huawei.ott.tm.service.r6.querycontent.ContentDetailHandler;
import com.huawei.ott.tm.service.r6.selfservice.QueryCurrentBillStatementHandler;
import com.huawei.ott.tm.service.r6.selfservice.QueryLocationHandler;
import com.huawei.ott.tm.service.r6.selfservice.QueryPaymentHistoryStatementHandler;
import com.huawei.ott.tm.service.r6.selfservice.UpdateRatingHandler;
import com.huawei.ott.tm.service.r6.subscribemanage.AddProfileHandler;
import com.huawei.ott.tm.service.r6.subscribemanage.DelProfileHandler;
import com.huawei.ott.tm.service.r6.subscribemanage.ManageSubscriberHandler;
import com.huawei.ott.tm.service.r6.subscribemanage.ModifyProfileHandler;
import com.huawei.ott.tm.service.r6.subscribemanage.QueryProfileHandler;
import com.huawei.ott.tm.service.r6.subscribemanage.QuerySubscriberHandler;
import com.huawei.ott.tm.service.r6.subscribemanage.UpdateUserRegInfoHandler;
import com.huawei.ott.tm.utils.Add3DES;

import java.util.ArrayList;
import java.util.Iterator;

public class MoreServiceProviderImpl implements MoreServiceProviderR5 {

    /**
     * Android Handler supplied by the caller and passed unchanged to every handler this class
     * creates; a null given to the constructor is passed on as null.
     */
    private Handler handler;

    /**
     * Stores the caller's Handler and caches the SQLiteUtils singleton in the SQLite field;
     * nothing is sent until one of the request methods is called.
     */
    public MoreServiceProviderImpl(Handler handler) {
        this.handler = handler;
        this.SQLite = SQLiteUtils.getInstance();
    }

    
    @Override  
    public void getLock(String profileId) {
        // The local variable named handler shadows the field, so this.handler is needed to pass
        // the Android Handler rather than the new GetLockHandler.
        GetLockHandler handler = new GetLockHandler(this.handler, profileId);
        handler.handle();
    }

   
    /**
     * Adding, deleting and clearing locks share LockManagementHandler, and the action string
     * "ADD", "DELETE" or "CLEAR" is the only thing that tells them apart.
     */
    @Override
    public void addLock(String contentid, String contenttype) {
        LockManagementHandler handler = new LockManagementHandler(this.handler, "ADD",contentid,contenttype);
        handler.handle();
    }

    @Override
    public void deleteLock(String contentid, String contenttype) {
        LockManagementHandler handler = new LockManagementHandler(this.handler, "DELETE", contentid, contenttype);
        handler.handle();
    }

    @Override
    public void clearLock() {
        // Clearing acts on no single item, so content id and type are passed as null.
        LockManagementHandler handler = new LockManagementHandler(this.handler, "CLEAR", null, null);
        handler.handle();
    }

   
    @Override
    public void deletePlaylistItem(String playlistId, ArrayList<Integer> contentId) {
        PlayListContentManagementReq reqData = new PlayListContentManagementReq();
        reqData.setmStrAction("DELETE");
        reqData.setmStrPlaylistId(playlistId);
        ArrayList<Content> mContents = new ArrayList<Content>();
        for(Integer id : contentId){
        	Content content = new Content();
        	content.setmStrId(String.valueOf(id));
        	content.setmStrType("0");
        	mContents.add(content);
        }
        reqData.setmArrContents(mContents);
    }

    @Override
    public void getPlayListContent(String playlistID) {
        //get playlist content
        PlayListContentQueryReq reqData = new PlayListContentQueryReq();
        reqData.setmStrPlaylistId(playlistID);
    }

    
    /**
     * Hands the caller's ContentDetailModel to the handler unchanged; the same call exists in
     * SearchServiceProviderImpl.
     */
    @Override
    public void getContentDetail(ContentDetailModel contentDetailModel) {
        ContentDetailHandler handler = new ContentDetailHandler(this.handler, contentDetailModel);
        handler.handle();
    }

    
    @Override
    public void addPlayList(String fileName) {
        //add play list
        PlayListManagementReq reqData = new PlayListManagementReq();
        reqData.setmStrAction("ADD");
        ArrayList<PlayList> tmpPlaylists = new ArrayList<PlayList>();
        PlayList tmpplaylist = new PlayList();
        tmpplaylist.setmStrPlaylistName(fileName);
        tmpPlaylists.add(tmpplaylist);
        reqData.setmArrPlaylists(tmpPlaylists);
    }

    @Override
    public void deletePlayList(ArrayList<PlayList> playlist) {
        //delete play list
        PlayListManagementReq reqData = new PlayListManagementReq();
        reqData.setmStrAction("DELETE");
        reqData.setmArrPlaylists(playlist);
        String tmpStr = "1:";
        for (Iterator<PlayList> iterator = playlist.iterator(); iterator
                .hasNext();) {
            PlayList tmpPlayList = iterator.next();
            tmpStr += tmpPlayList.getmStrPlaylistId() + ",";

        }
    }

   
    /**
     * Builds the add request from every ProfileInfo field, including levels, quota, logo URL,
     * multiscreen flag, reminder interval and lead time.
     */
    @Override
    public void addProfile(ProfileInfo profileInfo) {
    	AddProfileReqData reqData = new AddProfileReqData();
    	reqData.setStrName(profileInfo.getmStrName());
    	reqData.setStrLevels(profileInfo.getmStrLevels());
    	reqData.setStrQuota(profileInfo.getmStrQuota());
    	// Here the password is converted unconditionally, while the modify methods convert it only
    	// when it is non-null.
    	reqData.setStrPassword(Add3DES.getParentalPassword(profileInfo.getmStrPassword()));
    	reqData.setStrLogourl(profileInfo.getmStrLogourl());
    	reqData.setmMultiscreenEable(profileInfo.getmMultiscreenEable());
    	reqData.setStrReminderInterval(profileInfo.getmStrReminderInterval());
    	reqData.setStrLeadTimeForSendReminder(profileInfo.getmStrLeadTimeForSendReminder());
    	new AddProfileHandler(this.handler,reqData).handle();
    }

    
    @Override
    public void modifyProfileItem(ProfileInfo profileInfo,int modifyParam) {
        //modify profile
        ModifyProfileReqData reqData = new ModifyProfileReqData();
        // The id, name, quota, logo URL and multiscreen flag are set whatever the value of
        // modifyParam.
        reqData.setStrId(profileInfo.getmStrId());
        reqData.setStrName(profileInfo.getmStrName());
        reqData.setStrQuota(profileInfo.getmStrQuota());
        reqData.setStrLogourl(profileInfo.getmStrLogourl());
        reqData.setmMultiscreenEable(profileInfo.getmMultiscreenEable());
        // modifyParam picks one optional group: 0 sets the password (only if non-null), 1 sets the
        // levels, 2 sets reminder interval and lead time, and any other value sets only the common
        // fields; for example modifyParam 2 leaves password and levels unset.
        if(modifyParam == 0){
        	if(profileInfo.getmStrPassword()!=null){
        		reqData.setStrPassword(Add3DES.getParentalPassword(profileInfo.getmStrPassword()));
        	}
        }else if(modifyParam == 1){
        	reqData.setStrLevels(profileInfo.getmStrLevels());
        }else if(modifyParam == 2){
        	reqData.setStrReminderInterval(profileInfo.getmStrReminderInterval());
        	reqData.setStrLeadTimeForSendReminder(profileInfo.getmStrLeadTimeForSendReminder());
        }
        // Language is copied only when non-null, so a null leaves that request field at whatever
        // ModifyProfileReqData starts with.
        if(profileInfo.getmStrLang()!=null){
        	reqData.setStrLang(profileInfo.getmStrLang());
        }
        new ModifyProfileHandler(this.handler,reqData);
	}

	@Override
	public void modifyProfile(ProfileInfo profileInfo) {
		//modify profile
        ModifyProfileReqData reqData = new ModifyProfileReqData();
        // Unlike modifyProfileItem, every field group is copied here, so no selector argument is
        // needed.
        reqData.setStrId(profileInfo.getmStrId());
        reqData.setStrName(profileInfo.getmStrName());
        reqData.setStrLevels(profileInfo.getmStrLevels());
        reqData.setStrQuota(profileInfo.getmStrQuota());
        // A null password skips the conversion and leaves the request's password unset, which lets
        // a profile be modified without supplying a new password.
        if(profileInfo.getmStrPassword()!=null){
        	reqData.setStrPassword(Add3DES.getParentalPassword(profileInfo.getmStrPassword()));
        }
        reqData.setStrLogourl(profileInfo.getmStrLogourl());
        reqData.setmMultiscreenEable(profileInfo.getmMultiscreenEable());
        reqData.setStrReminderInterval(profileInfo.getmStrReminderInterval());
        reqData.setStrLeadTimeForSendReminder(profileInfo.getmStrLeadTimeForSendReminder());
        if(profileInfo.getmStrLang()!=null){
        	reqData.setStrLang(profileInfo.getmStrLang());
        }
        new ModifyProfileHandler(this.handler,reqData);
	}

    @Override
    public void queryProfile(String type) {
		new QueryProfileHandler(this.handler,type).setComefrom(1);
    }

    @Override
    public void delProfile(String profileID) {
        //delete profile item
    	new DelProfileHandler(this.handler,profileID).handle();
    }
    

    @Override
    public void releasRunableResoure() {
    }
    

    @Override
    public ArrayList<ProfileInfo> queryProfileInforByUserName(Context context,String username) {
        // Reads from the local database on the calling thread through the singleton rather than
        // through a handler, so the list is returned directly instead of through the Android
        // Handler.
        return SQLiteUtils.getInstance().queryProfileInforByUserName(context,username);
    }
    /**
     * 下载图片
     */
    @Override
    public void downloadPicture(String userCode, String posterUrl,int picWidth,int picHeight) {
    	// Width and height are passed through unchanged, alongside the user code and poster URL.
    	ImageHandler handler = new ImageHandler(this.handler,userCode,posterUrl,picWidth,picHeight);
    	handler.handle();
    }

	@Override
	public void updateRating(String rating) {
		UpdateRatingHandler handler = new UpdateRatingHandler(this.handler,rating);
		handler.handle();
	}

	@Override
	public void queryLocation() {
		QueryLocationHandler handler = new QueryLocationHandler(this.handler);
		handler.handle();
	}

	@Override
	public void queryCurrentBillStatement() {
		QueryCurrentBillStatementHandler handler = new QueryCurrentBillStatementHandler(this.handler);
		handler.handle();
	}

	@Override
	public void queryPaymentHistoryStatement() {
		QueryPaymentHistoryStatementHandler handler = new QueryPaymentHistoryStatementHandler(this.handler);
		handler.handle();
	}

	@Override
	public void manageSubscriber(String action, Subscriber subscriber) {
		// The action string is copied as given without any check here, so its accepted values
		// depend on SubscriberManagementReq and ManageSubscriberHandler.
		SubscriberManagementReq reqData = new SubscriberManagementReq();
		reqData.setAction(action);
		reqData.setSubscriber(subscriber);
		ManageSubscriberHandler handler = new ManageSubscriberHandler(this.handler,reqData);
		handler.handle();
	}

	@Override
	public void querySubscriber() {
		QuerySubscriberHandler handler = new QuerySubscriberHandler(this.handler);
		handler.handle();
	}

	@Override
	public void updateUserRegInfo(String loginName, String verfiyCode, int msgType, String newValue) {
		// All four arguments, including msgType, are copied into the request unchanged.
		UpdateUserRegInfoReq reqData = new UpdateUserRegInfoReq();
		reqData.setLoginName(loginName);
		reqData.setVerfiyCode(verfiyCode);
		reqData.setMsgType(msgType);
		reqData.setNewValue(newValue);
		UpdateUserRegInfoHandler handler = new UpdateUserRegInfoHandler(this.handler,reqData);
		handler.handle();
	}

	/**
	 * Set once in the constructor to the SQLiteUtils singleton; being protected, it can be reached
	 * by subclasses and by classes in the same package.
	 */
	protected SQLiteUtils SQLite = null;


}

/*
 * Serves the search screens: hot keywords, associated keywords, full search, content details and
 * poster downloads each build a handler with the caller's Android Handler and call handle(),
 * returning nothing. Search history works differently: each call makes a new SearchHistoryHandler
 * and returns its result directly, keyed by context, user code and client type. The constructor
 * also caches the SQLiteUtils singleton.
 */
package com.huawei.ott.tm.facade.impl.r6;

import android.content.Context;
import android.os.Handler;

import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.querycontent.QuerySuggestionReq;
import com.huawei.ott.tm.facade.entity.custom.SearchModel;
import com.huawei.ott.tm.facade.entity.vod.ContentDetailModel;
import com.huawei.ott.tm.facade.provider.r5.SearchServiceProviderR5;
import com.huawei.ott.tm.service.ImageHandler;
import com.huawei.ott.tm.service.r6.querycontent.ContentDetailHandler;
import com.huawei.ott.tm.service.r6.querycontent.GetAssociatedKeywordsHandler;
import com.huawei.ott.tm.service.r6.querycontent.GetHotKeywordsHandler;
import com.huawei.ott.tm.service.r6.querycontent.QueryHotKeyHandler;
import com.huawei.ott.tm.service.r6.querycontent.SearchHandler;
import com.huawei.ott.tm.service.r6.querycontent.SearchHistoryHandler;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

public class SearchServiceProviderImpl implements SearchServiceProviderR5 {

    /**
     * Android Handler from the caller, passed unchanged to every handler created below.
     */
    private Handler handler;

    /**
     * Keeps the caller's Handler and caches the SQLiteUtils singleton.
     */
    public SearchServiceProviderImpl(Handler handler) {
        this.handler = handler;
        this.SQLite = SQLiteUtils.getInstance();
    }

    public void querySuggestion(String strKey, int nCount) {
    	QuerySuggestionReq reqData = new QuerySuggestionReq();
    	reqData.setKey(strKey);
    	reqData.setCount(nCount);
    	RequestAddress.getInstance().querySuggestion();
    }

 
    @Override
    public void queryHotKey(String parentCategory, int count) {
		// Parent category and count go to the handler unchanged.
		new QueryHotKeyHandler(this.handler,parentCategory,count).handle();
    }
  
    @Override
    public void getAssociatedKeywords(String key) {
		new GetAssociatedKeywordsHandler(this.handler,key).handle();
    }

    @Override
    public void getHotKeywords(int count) {
		new GetHotKeywordsHandler(this.handler,count).handle();
    }
    
    @Override
    public void getContentDetail(ContentDetailModel contentDetailModel) {
    	new ContentDetailHandler(this.handler,contentDetailModel).handle();
    }

    @Override
    public void search(SearchModel searchModel) {
		new SearchHandler(this.handler,searchModel).handle();
    }

    
    @Override
    public void downloadPicture(String userCode, String posterUrl,int picWidth,int picHeight) {
		new ImageHandler(this.handler,userCode,posterUrl,picWidth,picHeight).handle();
    }

    
    @Override
    public void releasRunableResoure() {
    }
    
	/**
	 * A fresh SearchHistoryHandler is made for each call, so this class keeps no history state
	 * between calls.
	 */
	@Override
	public ArrayList<String> querySearchHistory(Context context,String userCode,String clientType) {
		return new SearchHistoryHandler().querySearchHistory(context, userCode, clientType);
	}
	
	/**
	 * Writes one search string for the given user code and client type, and reports nothing back
	 * to the caller.
	 */
	@Override
	public void insertSearchHistory(Context context, String userCode,String clientType, String search) {
		new SearchHistoryHandler().insertSearchHistory(context, userCode, clientType, search);
	}
	
	@Override
	public boolean deleteSearchHistory(Context context,String userCode,String clientType) {
		// The boolean comes directly from SearchHistoryHandler.deleteSearchHistory, without any
		// change.
		return new SearchHistoryHandler().deleteSearchHistory(context, userCode, clientType);
	}
	/**
	 * Holds the SQLiteUtils singleton set in the constructor; it is protected, so subclasses and
	 * classes in the same package can use it.
	 */
	protected SQLiteUtils SQLite = null;



}

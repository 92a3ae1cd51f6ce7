/*
 * Downloads a page of free content and stores it in the local database instead of messaging the
 * caller. The constructor sets the content type, count and offset as strings on the request, and
 * handle() posts it to the free-content address. onHandle passes any returned content list, with
 * the application context, to SQLiteUtils for insertion. The stored Handler is not sent any
 * message by onHandle.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.QueryFreeContentReq;
import com.huawei.ott.tm.entity.r5.querycontent.QueryFreeContentResp;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

/**
 * 免费内容请求处理类 
 */
public class QueryFreeContentHandler extends ServiceHandler{
	
	private QueryFreeContentReq reqData;
    
	/**Contructor Method*/
    public QueryFreeContentHandler(Handler handler,String contenttype,String count, String offset){
        this.setHandler(handler);
        this.reqData = new QueryFreeContentReq();
        this.reqData.setContenttype(contenttype);
        this.reqData.setmStrCount(count);
        this.reqData.setmStrOffset(offset);
    }
    
	@Override
	public void handle() {
		String url = RequestAddress.getInstance().getQueryFreeContent();
		HttpExecutor.executePostRequest(reqData, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		QueryFreeContentResp freeContentResp = (QueryFreeContentResp)entity;
		ArrayList<Content> contentlist = freeContentResp.getmArrContentlist();
		// A null list skips the database write, but an empty list is still passed on to the insert
		// call.
		if(contentlist != null ){
			//遍历集合并写入到本地数据库
			SQLiteUtils.getInstance().insertRecordFreeContent(MyApplication.getContext(),contentlist);
		}
	}
}

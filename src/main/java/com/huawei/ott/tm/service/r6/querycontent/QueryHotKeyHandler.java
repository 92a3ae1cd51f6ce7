/*
 * Queries hot search keywords for a key and reports them to the caller's Handler as a list of
 * strings. handle() posts the key and count to the hot-key address. onHandle splits the
 * comma-separated result field into that list and sends it as message code 19.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.QueryHotKeyReq;
import com.huawei.ott.tm.entity.r5.querycontent.QueryHotKeyResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * 获得热词列表
 * 
 */
public class QueryHotKeyHandler extends ServiceHandler{

	QueryHotKeyReq reqData;
	
	/**
	 * 构造方法
	 * @param handler 消息句柄
	 * @param key  查询关键字
	 * @param count  热词返回条数
	 */
	public QueryHotKeyHandler(Handler handler,String key,int count) {
		reqData=new QueryHotKeyReq();
		this.setHandler(handler);
		this.reqData.setKey(key);
		this.reqData.setCount(count);
	}
	
	/**
	 * 执行查询热词请求，通过httpengine发出请求
	 */
	@Override
	public void handle() {
		String url=RequestAddress.getInstance().queryHotkey();
		HttpExecutor.executePostRequest(reqData, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		
		QueryHotKeyResp queryHotkeyResp = (QueryHotKeyResp)entity;
		Message msg=getHandler().obtainMessage();
		msg.what=19;
		
		List<String> resultList=new ArrayList<String>();
		// A null response or a null result still sends a message, carrying an empty list, so obj
		// is never null here.
		String result=queryHotkeyResp == null ? null : queryHotkeyResp.getResult();
		if(result!=null){
			// For example, "news,movie,,drama" gives four items including one empty string. split
			// drops trailing empty pieces, so "a,b," gives two items.
			String[] results =result.split(",");
			for(String i :results){
				resultList.add(i);
			}
		}
		msg.obj=resultList;
		msg.sendToTarget();
	}
	
}

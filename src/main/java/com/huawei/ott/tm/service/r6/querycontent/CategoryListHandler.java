/*
 * Requests the categories under a given category id and passes them to the caller's Handler under
 * CATEGORY_LIST_RUNBACK. The constructor fixes count at -1 and offset at 0, and sets the type only
 * when one is given. handle() posts the request with 0 and a cache time read from ConfigDataUtil.
 * onHandle puts the category list in msg.obj, or null when the list is missing or empty.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.CategoryListReqData;
import com.huawei.ott.tm.entity.r5.querycontent.CategoryListRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.RequestAddress;

public class CategoryListHandler extends ServiceHandler {
	
	private CategoryListReqData reqData;

	
	public CategoryListHandler(Handler handler, String categoryId, String type) {
		setHandler(handler);
		reqData = new CategoryListReqData();
		//默认查询所有分类
		reqData.setStrCount(String.valueOf(-1));
		reqData.setStrOffset(String.valueOf(0));
		// A null type leaves the request's type unset instead of setting it to null.
		if (type != null) {
			reqData.setStrType(type);
		}
		reqData.setStrCategoryid(categoryId);
		
	}

	@Override
	public void handle() {
		String url = RequestAddress.getInstance().getCategoryList();
		// The cache time is read on each call, so a changed config value applies from the next
		// request.
		int cacheTime = ConfigDataUtil.getInstance().getCategoryList();//获取分类缓存时间
		HttpExecutor.executePostRequest(reqData, this, url,0,cacheTime);	
		
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		Message msg = getHandler().obtainMessage();
		msg.what = MacroUtil.CATEGORY_LIST_RUNBACK;
		CategoryListRespData mCategoryListRespData = (CategoryListRespData) entity;
		// A null response sends no message at all, so the caller gets no reply in that case.
		if(mCategoryListRespData != null){
			if(mCategoryListRespData.getArrCategorylist() != null && mCategoryListRespData.getArrCategorylist().size() > 0){
				Logger.d("category size：" + mCategoryListRespData.getArrCategorylist().size());
				msg.obj = mCategoryListRespData.getArrCategorylist();
			}else{
				msg.obj = null ;
			}
			msg.sendToTarget();
			
		}
		
	}
}

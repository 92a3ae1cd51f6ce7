/*
 * Fetches content detail for one item and reports it to a UI Handler as a single Message. The
 * constructor copies the VOD, channel, category, VAS and playbill IDs from the model into the
 * request. handle() posts that request with a configured cache time. onHandle() turns the response
 * into a message whose what says which list came back.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.ContentDetailReqData;
import com.huawei.ott.tm.entity.r5.querycontent.ContentDetailRespData;
import com.huawei.ott.tm.facade.entity.vod.ContentDetailModel;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.RequestAddress;

public class ContentDetailHandler extends ServiceHandler {

	/**
	 * Runs after the field initializer of reqData, so the request object already exists here.
	 * Every ID is copied from the model as it is, so whichever of them are null is up to the
	 * caller.
	 */
	public ContentDetailHandler(Handler theHandler, ContentDetailModel mModel) {
	    this.setHandler(theHandler);
	    reqData.setStrVod(mModel.getVodID());
	    reqData.setStrChannel(mModel.getChannelID());
	    reqData.setStrCategory(mModel.getCategoryID());
	    reqData.setStrVas(mModel.getVasID());
	    reqData.setStrPlayBill(mModel.getPlaybillID());
	}
	
	@Override
	public void handle() {
		ContentDetailReqData mContentDetailReqData = reqData;
		String url = RequestAddress.getInstance().getContentDetailUrl();
		int cacheTime = ConfigDataUtil.getInstance().getContentDetail();
		// The cacheTime read from ConfigDataUtil is passed along with the request, and this
		// handler is given to the executor so that the response reaches onHandle().
		HttpExecutor.executePostRequest(mContentDetailReqData, this, url, 1, cacheTime);
	}
	
	@Override
	public void onHandle(ResponseEntity entity) {
		// Defaults to NO_CONTENT_DETAIL_RUNBACK with no payload. This is what the receiver gets
		// when the response is null or when every list in it is null or empty.
		Message msg = this.getHandler().obtainMessage();
		msg.what = MacroUtil.NO_CONTENT_DETAIL_RUNBACK;
		msg.obj = null;
		ContentDetailRespData mContentDetailRespData = (ContentDetailRespData) entity;
		// The list checks below run in sequence, and each match overwrites both what and obj, so
		// only the last non-empty list is sent. For example, if both the VOD and playbill lists
		// have items, the message carries PLAYBILL_CONTENT_DETAIL_RUNBACK and the playbill list,
		// and the VOD list is dropped.
		if (mContentDetailRespData != null) {
			// receive vod content
    		if (mContentDetailRespData.getArrVodlist() != null && !mContentDetailRespData.getArrVodlist().isEmpty()) {
    			msg.what = MacroUtil.VOD_CONTENT_DETAIL_RUNBACK;
    			msg.obj = mContentDetailRespData.getArrVodlist();
    		}
    		
    		// receive channel content
    		if (mContentDetailRespData.getArrChannellist() != null && !mContentDetailRespData.getArrChannellist().isEmpty()) {
    			msg.what = MacroUtil.CHANNEL_CONTENT_DETAIL_RUNBACK;
    			msg.obj = mContentDetailRespData.getArrChannellist();
    		}
    		
    		// receive category content
    		if (mContentDetailRespData.getArrCategorylist() != null && !mContentDetailRespData.getArrCategorylist().isEmpty()) {
    			msg.what = MacroUtil.CATEGORY_CONTENT_DETAIL_RUNBACK;
     			msg.obj = mContentDetailRespData.getArrCategorylist();
            }
    		
    		// receive value added service content
    		if (mContentDetailRespData.getArrVaslist() != null && !mContentDetailRespData.getArrVaslist().isEmpty()) {
    			msg.what = MacroUtil.VAS_CONTENT_DETAIL_RUNBACK;
    			msg.obj = mContentDetailRespData.getArrVaslist();
    		}
    		
    		// receive playbill content
    		if (mContentDetailRespData.getArrPlaybilllist() != null && mContentDetailRespData.getArrPlaybilllist().size() > 0) {
    			msg.what = MacroUtil.PLAYBILL_CONTENT_DETAIL_RUNBACK;
    			msg.obj = mContentDetailRespData.getArrPlaybilllist();
    		} 
		}
		msg.sendToTarget();
	}

	/**
	 * Initialized at declaration so the constructor can fill it. handle() sends this same
	 * instance, so calling handle() again resends the same IDs.
	 */
	ContentDetailReqData reqData = new ContentDetailReqData();
}

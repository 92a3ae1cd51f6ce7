/*
 * Runs a content search described by a SearchModel and reports the results to the caller's
 * Handler. The constructor copies the key, content type, search type, count, offset, order,
 * category and detailed VOD type into the request. handle() posts it, adding a cache time from
 * ConfigDataUtil only for VOD searches. onHandle sends code 11 with the content list and total
 * count, or code 12 when no results came back.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.SearchReqData;
import com.huawei.ott.tm.entity.r5.querycontent.SearchRespData;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.custom.SearchModel;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

public class SearchHandler extends ServiceHandler {
	
	SearchReqData reqData = new SearchReqData();

	public SearchHandler(Handler handler, SearchModel searchModel) {
		this.setHandler(handler);
		reqData.setmStrsearchKey(searchModel.getKey());
		reqData.setmIntcontenttype(searchModel.getContenttype());
		reqData.setmInttype(searchModel.getType());
		reqData.setmIntCount(searchModel.getCount());
		reqData.setmIntOffset(searchModel.getOffset());
		reqData.setmStrorder(searchModel.getOrder());
		reqData.setCategoryid(searchModel.getCategoryid());
		reqData.setDetailedVODType(searchModel.getDetailedVODType());
		
	}

	@Override
	public void handle() {
		String url = RequestAddress.getInstance().getSearch();
		// The comparison is by value, so any other content type, including null, takes the plain
		// post without the extra arguments.
		if("VOD".equals(reqData.getmIntcontenttype())){
			HttpExecutor.executePostRequest(reqData, this, url,0,ConfigDataUtil.getInstance().getSearch());
		}else{
			HttpExecutor.executePostRequest(reqData, this, url);
		}
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		SearchRespData searchResultData = (SearchRespData) entity;
		Message msg = this.getHandler().obtainMessage();
		ArrayList<Content> contentList = searchResultData == null ? null
				: searchResultData.getmArrContentlist();
		// A null response, a null list or an empty list all produce code 12, with obj and arg1
		// left unset.
		if (contentList != null && contentList.isEmpty() == false) {
			msg.what = 11;
			msg.obj = contentList;
			// The total arrives as a string, for example "250" becomes arg1 250. A null or
			// non-numeric total makes parseInt throw NumberFormatException, and no message is
			// sent.
			msg.arg1 = Integer.parseInt(searchResultData.getmStrContenttotal());
		} else {
			msg.what = 12;
		}

		msg.sendToTarget();
	}

}

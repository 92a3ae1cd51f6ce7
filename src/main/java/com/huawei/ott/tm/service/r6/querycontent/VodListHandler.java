/*
 * Builds a VOD list request for a category and sends the reply's list and total count to a UI
 * Handler. Each constructor fills the same request object differently: plain paging with order
 * type "0", a query object with filters, an explicit order type, or order type "3" plus a caller
 * tag cid. The two handle methods choose which post overload is used, and onHandle turns the
 * response into a Message.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.NamedParameterReq;
import com.huawei.ott.tm.entity.r5.querycontent.VodListReqData;
import com.huawei.ott.tm.entity.r5.querycontent.VodListRespData;
import com.huawei.ott.tm.facade.entity.account.VodQueryInfo;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

public class VodListHandler extends ServiceHandler {
	private VodListReqData req;
	/**
	 * -1 means untagged; only the cid constructor sets another value, which is then echoed in
	 * arg1.
	 */
	private int cid = -1;
	/**
	 * Set only by the explicit order-type constructor; onHandle uses it to pick the message code.
	 */
	private String orderType;

	public VodListHandler(Handler handler, int categoryid, int count, int offset) {
		super();
		setHandler(handler);
		req = new VodListReqData();
		req.setStrCategoryid(String.valueOf(categoryid));
		req.setStrCount(String.valueOf(count));
		req.setStrOffset(String.valueOf(offset));
		req.setOrderType("0");
	}
	
	public VodListHandler(Handler handler, VodQueryInfo vodQueryInfo) {
		super();
		setHandler(handler);
		req = new VodListReqData();
		NamedParameterReq namedParReq = new NamedParameterReq();
		// Filters from the query info are wrapped in a NamedParameterReq before they are attached
		// to the request.
		namedParReq.setFilterlist(vodQueryInfo.getFilterHashMap());
		
		req.setOrderType(vodQueryInfo.getOrderType());
		req.setStrCategoryid(vodQueryInfo.getCategoryId());
		req.setStrCount(vodQueryInfo.getCount());
		req.setStrOffset(vodQueryInfo.getOffset());
		req.setFilterlist(namedParReq);
	}
	
	
	
	public VodListHandler(Handler handler, String categoryid, int count, int offset, String orderType) {
		super();
		setHandler(handler);
		req = new VodListReqData();
		// String.valueOf on a null categoryid gives the text "null".
		req.setStrCategoryid(String.valueOf(categoryid));
		req.setStrCount(String.valueOf(count));
		req.setStrOffset(String.valueOf(offset));
		req.setOrderType(orderType);
		this.orderType = orderType;
	}
	
	public VodListHandler(Handler handler, String categoryid, int count, int offset, int cid) {
		super();
		setHandler(handler);
		req = new VodListReqData();
		req.setStrCategoryid(categoryid);
		req.setStrCount(String.valueOf(count));
		req.setStrOffset(String.valueOf(offset));
		req.setOrderType("3");
		this.cid = cid;
	}

	@Override
	public void handle() {
		String url = RequestAddress.getInstance().getVodList();
		int vodListCacheTime = ConfigDataUtil.getInstance().getVodListCacheTime();

		// Passes 0 and the configured VOD list cache time as the extra post arguments.
		HttpExecutor.executePostRequest(req, this, url, 0, vodListCacheTime);
	}

	public void handle(boolean isContainCacheMode, int pageIndex) {
		String url = RequestAddress.getInstance().getVodList();

		// In cache mode the page index goes where handle() passes the cache time; otherwise the
		// plain two-argument post is used.
		if (isContainCacheMode) {
			HttpExecutor.executePostRequest(req, this, url, 0, pageIndex);
		} else {
			HttpExecutor.executePostRequest(req, this, url);
		}
	}

	@Override
	public void onHandle(ResponseEntity resultData) {
		
		VodListRespData rsData = (VodListRespData) resultData;
		Logger.d("Vod list count total:" + (null == rsData ? null : rsData.getStrCounttotal()));

		Message msg = getHandler().obtainMessage();
		// A caller that supplied a non-empty order type gets what 0; all others get 102, so the
		// cid constructor gives 102.
		if (TextUtils.isEmpty(orderType)) {
			msg.what = 102;
		} else {
			msg.what = 0;
		}

		if (null == rsData || null == rsData.getArrVodlist()) {
			msg.obj = new ArrayList<>();
		} else {
			msg.obj = rsData.getArrVodlist();
		}
		// The value is copied only for tagged requests, so untagged ones leave arg1 at 0.
		if (-1 != cid) {
			msg.arg1 = cid;
		}
		// arg2 is the total count, so "25" gives 25; Integer.parseInt throws if the total text is
		// null or not numeric.
		msg.arg2 = null == rsData ? 0 : Integer.parseInt(rsData.getStrCounttotal());
		msg.sendToTarget();
	}
}

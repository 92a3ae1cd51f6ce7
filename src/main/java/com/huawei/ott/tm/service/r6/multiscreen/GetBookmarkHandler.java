/*
 * Fetches the user's bookmarks from the server, replaces the local VOD history with them, and
 * sends the list to the caller's Handler as message 12.
 */
package com.huawei.ott.tm.service.r6.multiscreen;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.multiscreen.GetBookmarkReqData;
import com.huawei.ott.tm.entity.r5.multiscreen.GetBookmarkRespData;
import com.huawei.ott.tm.facade.entity.account.BookmarkInfo;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

// 获取书签记录并同步到本地数据库
public class GetBookmarkHandler extends ServiceHandler {

	// 查询排序类型
	private String orderType = "1";
	/**
	 * Created in the constructor; its order type is filled in only when handle() runs.
	 */
	GetBookmarkReqData req;

	public GetBookmarkHandler(Handler handler) {
		setHandler(handler);// 设置handler
		req = new GetBookmarkReqData();
	}

	@Override
	public void handle() {
		// Sets the fixed order type "1" on the shared request just before it is posted.
		req.setmStrOrderType(orderType);
		// 获取request address
		String url = RequestAddress.getInstance().getBookmark();
		HttpExecutor.executePostRequest(req, this, url);

	}

	@Override
	public void onHandle(ResponseEntity entity) {
		GetBookmarkRespData bookMarkReponse = (GetBookmarkRespData) entity;
		Message msg = getHandler().obtainMessage();
		msg.what = 12;
		// A null response keeps the local history and sends 12 with obj null.
		if (bookMarkReponse == null) {
			msg.sendToTarget();
			return;
		}
		ArrayList<BookmarkInfo> bookmark = bookMarkReponse.getBookmarkInfolist();
		// 保存之前先把缓存的记录清除，确保保存的数据与后台返回的数据一致。
		SQLiteUtils.getInstance().clearVodHistory(MyApplication.getContext());
		if (bookmark != null){
			SQLiteUtils.getInstance().insertVodHistory(MyApplication.getContext(), bookmark);// 保存到数据库
			msg.obj = bookmark;
		}
		msg.sendToTarget();
	}
}

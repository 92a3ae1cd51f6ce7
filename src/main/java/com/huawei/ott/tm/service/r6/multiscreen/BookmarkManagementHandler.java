/*
 * Sends a bookmark delete or clear request to the server. On a zero return code it applies the
 * same change to the local VOD history database, then tells the caller's Handler -7000 for success
 * or -8000 for failure. The request is posted from the constructor, so handle() has nothing to do.
 */
package com.huawei.ott.tm.service.r6.multiscreen;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.multiscreen.BookmarkManageReqData;
import com.huawei.ott.tm.entity.r5.multiscreen.BookmarkManageRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

// 书签管理：删除或清空观看记录
public class BookmarkManagementHandler extends ServiceHandler {

	private SQLiteUtils SQLite = SQLiteUtils.getInstance();
	private Context mContext = MyApplication.getContext();
	/**
	 * Comma-joined copy of the request fields. onHandle() splits it and reads the action at index
	 * 0 and, for DELETE, the content ID and parent VOD ID at indexes 1 and 2.
	 */
	String messageTag;

	public BookmarkManagementHandler(Handler handler, String action,
			String contentID, String fatherVodID, int time, int bookMarkType,
			int ratingId,String VodName) {
		setHandler(handler);
		BookmarkManageReqData reqData = new BookmarkManageReqData(action,
				contentID, fatherVodID, time, bookMarkType);
		// 获取request address
		String url = RequestAddress.getInstance().getBookmarkManage();
		if ("CLEAR".equals("0")) {
			messageTag = action+","+bookMarkType;
		} else
			messageTag = action + "," + contentID + ","+ fatherVodID+ "," + time+","+bookMarkType+","+ratingId+","+VodName;
		HttpExecutor.executePostRequest(reqData, this, url);
	}

	@Override
	public void handle() {

	}

	@Override
	public void onHandle(ResponseEntity entity) {
		BookmarkManageRespData respData = (BookmarkManageRespData) entity;
		int respAction = 0;
		// A null response or any nonzero return code leaves the local history untouched.
		if (respData != null && respData.getmRetCode() == 0) {
			respAction = -7000;
			String[] temp = messageTag.split(",");
			if ("DELETE".equals(temp[0])) {
				SQLite.deleteVodHistoryById(mContext, temp[1], temp[2]);
			} else if ("CLEAR".equals(temp[0])) {
				SQLite.clearVodHistory(mContext);
			}
		} else {
			respAction = -8000;
		}
		Message mgs = getHandler().obtainMessage();
		mgs.what = respAction;
		mgs.sendToTarget();
	}
}

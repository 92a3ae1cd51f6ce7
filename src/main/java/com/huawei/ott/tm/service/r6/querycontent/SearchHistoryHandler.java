/*
 * Keeps a per-user, per-type search history list in a shared SQLite helper and caps its length
 * with a value from configuration. handle and onHandle are empty, so callers use the query, delete
 * and insert methods directly rather than a network request. insertSearchHistory reads the cap,
 * loads the current list, skips values already present, and when the list is at the cap deletes
 * element 0 before inserting.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.content.Context;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;

import java.util.ArrayList;

public class SearchHistoryHandler extends ServiceHandler {

	/**
	 * Singleton fetched in the constructor; every database method below delegates to it.
	 */
	SQLiteUtils SQLite = null;

	public SearchHistoryHandler() {
		SQLite = SQLiteUtils.getInstance();
	}

	@Override
	public void handle() {
	}

	@Override
	public void onHandle(ResponseEntity resultData) {
	}

	public ArrayList<String> querySearchHistory(Context context,
			String userId, String searchtype) {
		return SQLite.querySearchHistory(context, userId, searchtype);
	}

	/**
	 * Synchronized on this handler instance, so deletes through the same handler run one at a
	 * time; query and insert are not synchronized.
	 */
	public synchronized boolean deleteSearchHistory(Context context,
			String userId, String searchtype) {
		return SQLite.deleteSearchHistory(context, userId, searchtype);
	}

	public void insertSearchHistory(Context context, String userId,
			String searchtype, String searchVal) {

		// All database calls in this method use the application context, not the context argument.
		Context mContext = MyApplication.getContext();
		String maxHistoryStr = "";
		int max_history = 0;
		// Each link of the configuration chain is null-checked; if any link is missing,
		// maxHistoryStr stays empty and the parse below falls back to 0.
		if (ConfigDataUtil.getInstance().getConfig() != null &&
				ConfigDataUtil.getInstance().getConfig().getCacheSetting() != null &&
				ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh() != null &&
				ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getSearchHistoryCount() != null) {
			maxHistoryStr = ConfigDataUtil.getInstance().getConfig().getCacheSetting().getxMLRefresh().getSearchHistoryCount();
		}
		try{
			// "10" gives a cap of 10, while an empty or non-numeric value gives 0.
			max_history = Integer.parseInt(maxHistoryStr);		
		}catch (NumberFormatException e) {
			max_history = 0;
			e.printStackTrace();
		}
		


		Logger.d("max_historymax_history=" + max_history);

		ArrayList<String> result = querySearchHistory(mContext, userId, searchtype);
		
		// A value already present leaves the history unchanged, so its position is not moved.
		if(result.contains(searchVal)){
			return;
		}

		// A cap of 0 turns recording off, so nothing is inserted. With a cap of 10 and 10 stored
		// entries, the new value is added only if deleting entry 0 reports success.
		if (null != result && max_history != 0) {
			if (result.size() < max_history) {
				SQLite.insertSearchHistoryList(mContext, userId, searchtype, searchVal);
			} else {
				// History is full: drop the oldest entry before adding the new one
				String history = result.get(0);
				boolean delRet = SQLite.deleteSearchOneHistory(mContext, userId,searchtype, history);
				if (delRet) {
					SQLite.insertSearchHistoryList(mContext, userId, searchtype, searchVal);
				}
			}
		}
	}
}

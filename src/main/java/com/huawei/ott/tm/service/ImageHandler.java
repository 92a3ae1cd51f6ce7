package com.huawei.ott.tm.service;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.utils.Logger;

/**
 * ImageHandler downloads images from server and posts the result to a
 * handler.
 */
@Deprecated
public class ImageHandler {
	/**
	 * Each constructor starts its download at once, and the result reaches the handler through
	 * onHandle.
	 */
	private static final String TAG = ImageHandler.class.getName();
	private Handler handler = null;
	private String categoryId = null;
	@Deprecated
	private String contentId = null;

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Constructor for ImageHandler for download image,binding download result to
	 * HTTP interface. You should get result in the handle message.
	 * 
	 * @param handler
	 * @param url
	 * @param contentId
	 * @param picWidth
	 * @param picHeight
	 */
	public ImageHandler(Handler handler, String url, String contentId, int picWidth, int picHeight) {
		super();
		this.contentId = contentId;
		// The handler is set before the download starts because onHandle dereferences it.
		this.setHandler(handler);
		HttpExecutor.executeDownloadImage(this, url, contentId, picWidth, picHeight);
	}

	public ImageHandler(Handler handler, String url, String contentId, String processId, int picWidth, int picHeight) {
		super();
		this.contentId = contentId;
		this.setHandler(handler);
		HttpExecutor.executeDownloadImage(this, url, contentId, processId, picWidth, picHeight);
	}

	public ImageHandler(Handler handler, String contentUrl, String urlConst, int noticWidth, int noticHeight,
			String category) {
		super();
		this.categoryId = category;
		// This form reports urlConst as the id.
		this.contentId = urlConst;
		this.setHandler(handler);
		HttpExecutor.executeDownloadImage(this, contentUrl, urlConst, noticWidth, noticHeight);
	}

	/**
	 * handle the result from HTTP interface, then send message to handler.
	 * 
	 * @param bm
	 */
	public void onHandle(Bitmap bm) {
		Message msg = handler.obtainMessage();
		if (null == bm) {
			// download failed
			msg.what = -1003;
		} else {
			// download succeeded
			msg.what = -1004;
			msg.obj = bm;
		}

		// arg1 is set only for an all-digit id that fits an int; "2147483648" is only logged and
		// arg1 stays 0. arg2 is set only when a category that parses as an int was given.
		if ((TextUtils.isEmpty(contentId) || !TextUtils.isDigitsOnly(contentId))) {
			Logger.w(TAG, "content error, not a Integer, contentId: " + contentId);
		} else if (Long.parseLong(contentId) > Integer.MAX_VALUE) {
			Logger.w(TAG, "overflow error, contentId: " + contentId);
		} else {
			msg.arg1 = Integer.parseInt(contentId);
			if (null != categoryId)
			{
				try {
					msg.arg2 = Integer.parseInt(categoryId);
				} catch (NumberFormatException e) {
					Logger.w(TAG, "category error, not a Integer, categoryId: " + categoryId);
				}
			}
		}

		Bundle data = new Bundle();
		// The raw id is always sent under "id", even when arg1 could not be set.
		data.putString("id", contentId);
		msg.setData(data);

		msg.sendToTarget();
	}

	/**
	 * Does nothing; the constructor already started the download.
	 */
	public void handle() {
	};
}

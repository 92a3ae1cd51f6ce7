/*
 * Downloads a picture and turns it into a bitmap. sendRequest puts the raw bytes into the
 * inherited buf field through HttpAgent.getPicture. onResponse then decodes them as RGB_565,
 * shrinks large images and hands the result, which may be null, to the ImageHandler. categoryId
 * and imageType are only carried for callers; nothing here reads them.
 */
package com.huawei.ott.tm.mechanic.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import com.huawei.ott.tm.mechanic.http.HttpAgent;
import com.huawei.ott.tm.mechanic.pool.RunningTaskTracker;
import com.huawei.ott.tm.service.ImageHandler;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.StringUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片下载.
 */
public class ImageTask extends Task {
	private static final String TAG = "ImageTask";

	/**
	 * Receives the decoded bitmap in onResponse and must be set before the task runs, because
	 * onResponse calls it on every path.
	 */
	private ImageHandler imageHandler;

	private String categoryId;// 推荐，排行 要用

	private int imageType;// 推荐，排行 要用

	public ImageHandler getImageHandler() {
		return imageHandler;
	}

	public void setImageHandler(ImageHandler imageHandler) {
		this.imageHandler = imageHandler;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public int getImageType() {
		return imageType;
	}

	public void setImageType(int imageType) {
		this.imageType = imageType;
	}

	/**
	 * 发送http请求.
	 */
	@Override
	public void sendRequest() {

		// Stores the raw bytes in buf for onResponse to decode; a null result leads to a null
		// bitmap being handed on.
		buf = HttpAgent.getPicture(reqMessage);
	}

	protected void onResponse() {
		Bitmap bitmap = null;
		InputStream inStream = null;
		try {
			// Config.RGB_565,每个像素占用2byte内存
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDither = false;
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.inTempStorage = new byte[16 * 1024];
			options.inSampleSize = 1;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			if (this.buf != null) {
				Logger.d(TAG, "KPI: pic receive | " + reqMessage.getAddress() + reqMessage.getRequestUrl());
				inStream = StringUtil.byteTOInputStream(this.buf);
				bitmap = BitmapFactory.decodeStream(inStream, null, options);
				// 如果图片大于200K,则压缩
				if (bitmap != null && this.buf.length > 200000) {
					// The scale is 200000 divided by the byte count and applies to both sides: a
					// 400000-byte image of 800x600 becomes 400x300.
					float scaleValue = 200000 / (float) this.buf.length;
					int w = (int) (bitmap.getWidth() * scaleValue);
					int h = (int) (bitmap.getHeight() * scaleValue);
					bitmap = ThumbnailUtils.extractThumbnail(bitmap, w, h,
							ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
				}
			}

		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// Reached even after an OutOfMemoryError; afterwards buf is released and the task leaves
		// the running tracker.
		imageHandler.onHandle(bitmap);
		this.buf = null;
		RunningTaskTracker.unregistTracker(this);
	}
}

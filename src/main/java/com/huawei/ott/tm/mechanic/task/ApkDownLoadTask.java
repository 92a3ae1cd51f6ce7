/*
 * Downloads a file's bytes, saves them as an app-private file named by
 * MyApplication.getFileName(), then announces the saved path through a broadcast. sendRequest
 * stores the body in the inherited buf. onResponse reads buf, wraps it in a stream and copies it
 * into the stream returned by createAttachPathDir. That method also sets filePath, which the
 * broadcast's storeFile extra is built from, so it has to run before the intent is built.
 */
package com.huawei.ott.tm.mechanic.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.mechanic.http.HttpAgent;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ApkDownLoadTask extends Task {

	/**
	 * Directory prefix that createAttachPathDir assigns. It is still null until that method has
	 * run.
	 */
	private String filePath;

	@Override
	protected void sendRequest() {
		buf = HttpAgent.getPicture(reqMessage);
	}

	@Override
	protected void onResponse() {
		InputStream responseInputStream = StringUtil.byteTOInputStream(buf);
		// When no stream can be made from buf, nothing is written and no broadcast is sent.
		if (responseInputStream == null) {
			Logger.w("download apk failure");
		} else {
			FileOutputStream outStream = null;
			BufferedOutputStream bos = null;
			BufferedInputStream bis = null;
			try {
				outStream = createAttachPathDir();
				// A null stream means openFileOutput failed. The finally block still runs, but
				// every reference is still null, so it has nothing to close.
				if (outStream == null) {
					Logger.e("download failer");
					return;
				}
				bos = new BufferedOutputStream(outStream);
				bis = new BufferedInputStream(responseInputStream);

				byte[] bytes = new byte[1024];
				int len;
				// Copies the data in 1024-byte chunks and flushes after each one, so written data
				// reaches the file stream chunk by chunk.
				while ((len = bis.read(bytes)) != -1) {
					bos.write(bytes, 0, len);
					bos.flush();
				}

				Logger.i("completed download");
				Intent intent;
				// A device type of "AndroidPad" gets the pad action, and every other type gets the
				// phone action.
				if (MyApplication.getType().equals("AndroidPad")) 
					intent = new Intent("com.huawei.pad.updateapk");
				else
					intent = new Intent("com.huawei.phone.updateapk");
				Bundle bundle = new Bundle();
				bundle.putString("BroadcastType", "downloadApk");
				// The path is filePath followed by the same name passed to openFileOutput, so
				// receivers get the location of the file just written.
				bundle.putString("storeFile", filePath + MyApplication.getFileName());
				Logger.i("the\u3000apk path is " + filePath);
				intent.putExtras(bundle);
				MyApplication.getContext().sendBroadcast(intent);
				Logger.d(" run back Method ending..............");
			} catch (Exception e) {
				Logger.e("download failer");
				e.printStackTrace();
			} finally {
				// The buffered output is closed first so any remaining bytes are flushed. Each
				// close has its own try, so a failure in one does not skip the others.
				if (bos != null) {
					try {
						bos.close();
					} catch (IOException e) {
						Logger.e("bos close exception");
					}
				}

				if (outStream != null) {
					try {
						outStream.close();
					} catch (IOException e) {
						Logger.e("bos close exception");
					}
				}

				if (bis != null) {
					try {
						bis.close();
					} catch (IOException e) {
						Logger.e("bos close exception");
					}
				}
			}
		}
	}

	/**
	 * Opens the output file with MODE_WORLD_READABLE and sets filePath to the configured picture
	 * address with "files/" appended. filePath is set even when opening fails and null is
	 * returned.
	 */
	private FileOutputStream createAttachPathDir() {
		FileOutputStream fileOutStream = null;
		Logger.i("this device has not sdcard");
		try {
			fileOutStream = MyApplication.getContext().
					openFileOutput(MyApplication.getFileName(), Context.MODE_WORLD_READABLE);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		filePath = new StringBuilder(String.valueOf(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getPicAddress())).append("files/").toString();
		return fileOutStream;
	}
}

/*
 * Installs itself as the process-wide uncaught-exception handler and, on the first crash, writes a
 * text report to a timestamped file under /HyppTV/LOG, the folder LOGThread also writes to. The
 * report holds the user name, app version, device model, SDK level and the stack trace with its
 * causes from ADDLOG.getStackString. uncaughtException saves the report, then hands the crash to
 * the previously installed handler or kills the process.
 */
package com.huawei.ott.tm.Log;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.huawei.ott.tm.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler instance;

	private Context mContext;

	private Thread.UncaughtExceptionHandler mDefaultHandler;

	
    /**
     * Set by the first crash handled, so later crashes reaching this instance are only logged and
     * forwarded, not saved again.
     */
    private boolean isShow = false;
	
	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}
	private static final String TAG = "CrashHandler";
	
	private static final String FILE_TYPE = ".txt";

	private static final String LOG_FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/HyppTV/LOG";
	private static final String NEW_LINE = System.getProperty("line.separator");
	
	/**
	 * Must run before any crash, because getVersion reads mContext. Replaces the existing default
	 * handler, and uncaughtException forwards to it after saving, or kills the process if none.
	 */
	public void init(Context ctx) {
		this.mContext = ctx;

		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// A second init call finds this object already installed; keeping the earlier handler
		// stops a crash from being forwarded back to itself in an endless loop.
		if (current != this) {
			mDefaultHandler = current;
		}
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		ADDLOG.e(TAG, "uncaughtException ex:" + ex);

		
		if (ex != null && !isShow) {
		     isShow = true;   	
			
			ADDLOG.i(TAG, "begin to save exception ");
			
			File file = saveCrashInfoToFile(ex);

			if (file == null) {
				ADDLOG.e(TAG, "save exception :Fail on save file");
			}
		}

		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	/**
	 * Returns the written file, or null when a folder or the file can't be made or writing throws
	 * an Exception. Names have one-second resolution, so two reports in the same second share a
	 * file, and the second overwrites it because the stream opens with append false.
	 */
	private File saveCrashInfoToFile(Throwable ex) {
		StringBuilder writer = new StringBuilder();

		String stackTrace = ADDLOG.getStackString(ex);
		writer.append("userName:" + MyApplication.getContext().getCurrentUserName());
		writer.append(getVersion());
		writer.append(NEW_LINE);
		writer.append(getTelModel());
		
		writer.append(NEW_LINE);
		writer.append("SdkVerion:" + android.os.Build.VERSION.SDK);
		writer.append(NEW_LINE);
		writer.append(stackTrace);
		
		FileOutputStream fos = null;
		File file = null;
		try {
			File baseDirFile = new File(Environment.getExternalStorageDirectory().getPath() + "/HyppTV");
			if (!baseDirFile.exists()) {
				baseDirFile.mkdir();
			}
			
			String time = new SimpleDateFormat("yyyy_MM_dd-HH_mm_ss", Locale.US).format(new Date());
			String fileName = "Crash_" + time + FILE_TYPE;

			File dir = new File(LOG_FILE_DIR);
			if (!dir.exists()) {
				if (!dir.mkdirs()) {
					return null;
				}
			}

			file = new File(LOG_FILE_DIR + "/" + fileName);
			if (!file.exists()) {
				if (!file.createNewFile()) {
					return null;
				}
			}

			fos = new FileOutputStream(file, false);

			fos.write(writer.toString().getBytes());
			fos.flush();
		} catch (Throwable e) {
			// The stream is closed, then the error is rethrown so the inner catch logs it and
			// returns null; an Error is not an Exception and leaves the method.
			try {
				if (fos != null) {
					fos.close();
				}
				throw e;
			} catch (Exception e1) {
				ADDLOG.printException(TAG, "an error occured while writing report file...", e1);
				return null;
			}
		}

		if (fos != null) {
			try {
				fos.close();
			} catch (Exception e) {
				ADDLOG.printException(TAG, "an error occured while writing report file...", e);
				return null;
			}
		}

		return file;
	}

	/**
	 * Falls back to "AppVersion:unknow" when the lookup throws, including when mContext is still
	 * null because init was never called.
	 */
	private String getVersion() {
		String versionStr = "AppVersion:";
		final String unknow = "unknow";

		try {
			PackageManager pm = mContext.getPackageManager();
			PackageInfo packInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
			String version = packInfo.versionName;
			versionStr = versionStr + version;
		} catch (Exception e) {
			ADDLOG.printException(TAG, e);
			versionStr = versionStr + unknow;
		}
		return versionStr;
	}

	/**
	 * A Build.USER of "root" gives "TelModel:" plus the model; any other user replaces that label,
	 * so user "builder" and model "X1" give "builder:X1".
	 */
	private String getTelModel() {
		String model = "";

		String temp = Build.USER;

		if ("root".equalsIgnoreCase(temp)) {
			model = "TelModel:" + Build.MODEL;
		} else {
			model = temp + ":" + Build.MODEL;
		}

		return model;
	}

	
	public static void sendMail() {
	}

	/**
	 * Only names matching the crash-report pattern are deleted, so LOGThread's logs in the same
	 * folder stay.
	 */
	private static void deleteCrashLog() {
		List<String> fileList = getAvailableLogFiles();
		ADDLOG.i(TAG, fileList.toString());
		for (String s : fileList) {
			File file = new File(LOG_FILE_DIR + "/" + s);
			if (file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * @param pPath
	 *            : something like "/Root/Test"
	 * @return true if the folder exists and all of its contents were deleted
	 */
	private static boolean deleteFilesInFolder(String pPath) {
		boolean ret = false;
		File folderFile = new File(pPath);

		if (folderFile.exists()) {
			File[] files = folderFile.listFiles();
			for (File temp : files) {
				// Precedence reads this as (a directory whose contents failed to delete) or (an
				// entry that failed to delete). A subfolder is emptied before it is removed, and
				// the first failure returns false, leaving the remaining entries.
				if (!temp.isFile() && !deleteFilesInFolder(temp.getAbsolutePath()) || !temp.delete()) {
					return ret;
				}
			}
			return true;
		}

		return ret;
	}

	/**
	 * <p>
	 * get available log file.
	 * </p>
	 * 
	 * @return log files list.
	 */
	private static List<String> getAvailableLogFiles() {
		List<String> infoList = new ArrayList<String>();

		File logDir = new File(LOG_FILE_DIR);
		if (logDir.exists()) {
			String[] dirChildren = logDir.list();
			if (null != dirChildren) {
				infoList = Arrays.asList(dirChildren);
			}
		}

		List<String> ret = new ArrayList<String>();
		String regex = "Crash_[0-9]{4}_[0-9]{2}_[0-9]{2}-[0-9]{2}_[0-9]{2}_[0-9]{2}" + ".txt";

		for (String fileTemp : infoList) {
			if (fileTemp.matches(regex)) {
				ret.add(fileTemp);
			}
		}

		return ret;
	}
}

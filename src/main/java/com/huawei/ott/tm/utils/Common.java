/*
 * Static helpers for the app's version name, a stack trace rendered as text, and a repeat count
 * kept within 0 to 3.
 */
package com.huawei.ott.tm.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.huawei.ott.tm.MyApplication;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 通用工具方法
 */
public class Common {

	/**
	 * 获取应用程序版本（versionName）
	 * @return 当前应用的版本号
	 */
	public static String getVersionName(){
		// "1.0" is returned whenever the package lookup throws.
		String version="1.0";
		try {
			Context context=MyApplication.getContext();
			PackageInfo pinfo=context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			version=pinfo.versionName;
		} catch (Exception e) {
		}
		return version;
	}
	
	/**
	 * 异常打印
	 * @param t
	 * @return
	 */
	public static String getStackTrace(Throwable t) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw, true);
		t.printStackTrace(pw);
		pw.flush();
		sw.flush();
		return sw.toString();
	}
	/**
	 * 获取并验证 Repeat Num 值
	 */
	public static  int getMaxRepeatNum(String num){
		int ret=1;
		try {
			// Math.rint rounds halves to even, so "2.5" gives 2 and "3.5" gives 4, then clamped to
			// 3. Negatives and unparsable or null input give 1, while "0" stays 0.
			ret=(int)Math.rint(Double.parseDouble(num));
			if(ret<0){
				ret=1;
			}else if (ret>3){
				ret=3;
			}
		} catch (Exception e) {
		}
		return ret;
		
	}

}

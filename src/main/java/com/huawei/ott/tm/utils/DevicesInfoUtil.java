/*
 * Reads device facts from Linux system files and the Android display: total memory, CPU maximum
 * frequency, core count and screen size. Each method stands alone and shares no state. On a read
 * failure the file-based methods fall back to a default of 0, or 1 for the core count. The screen
 * method falls back to the metrics size whenever a reflective call fails.
 */
package com.huawei.ott.tm.utils;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class DevicesInfoUtil {
	private static final String kCpuInfoMaxFreqFilePath = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";

	/**
	 * Returns total memory in bytes, or 0 if reading /proc/meminfo throws an IOException.
	 */
	public static long getTotalMemory() {
		long initial_memory = 0;

		String str1 = "/proc/meminfo";// 系统内存信息文件
		String str2;

		try {
			FileReader localFileReader = new FileReader(str1);
			BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
			str2 = localBufferedReader.readLine();// meminfo 第一行为总内存

			Logger.d("DevicesInfo", "---->str2="+str2);
			String[] arrayOfString = str2.split("\\s+");
			// A first line such as "MemTotal:  2048000 kB" splits into ["MemTotal:", "2048000",
			// "kB"]. The second token is in kB, so 2048000 * 1024 gives 2097152000 bytes.
			initial_memory = Long.valueOf(arrayOfString[1]).longValue() * 1024;// 获得系统总内存，单位是KB，乘以1024转换为Byte
			Logger.d("DevicesInfo", "initial_memory="+initial_memory);
			localBufferedReader.close();
		} catch (IOException e) {
		}
		return initial_memory;
	}

	/**
	 * 功能描述：获取CPU最大频率
	 */
	public static int getMaxCpuFreq() {
		int result = 0;
		FileReader cpufreq = null;
		BufferedReader reader = null;
		try {
			cpufreq = new FileReader(kCpuInfoMaxFreqFilePath);
			reader = new BufferedReader(cpufreq);
			String text = reader.readLine();
			result = Integer.parseInt(text.trim());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if (cpufreq!=null) {
				try {
					cpufreq.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (reader !=null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
	/**
	 * Counts the cpuN entries in the CPU sysfs directory. Returns 1 on any exception, for example
	 * when listFiles returns null and files.length throws.
	 */
	public static int getNumCores() {
		int i = 0;
	    try {
	        //Get directory containing CPU info
	        File dir = new File("/sys/devices/system/cpu/");
	        //Filter to only list the devices we care about
	        File[] files = dir.listFiles(new FileFilter(){
				@Override
				public boolean accept(File pathname) {
					 //Check if filename is "cpu", followed by a single digit number
		            if(Pattern.matches("cpu[0-9]", pathname.getName())) {
		                return true;
		            }
		            return false;
				}
	        });
	        //Return the number of cores (virtual CPU devices)
	         i =  files.length;
	    } catch(Exception e) {
	        //Default to return 1 core
	        return 1;
	    }
	    return i;
	}

	/**
	 * Returns {width, height} in pixels. On API 13 and above it tries to read the full screen size
	 * by reflection.
	 */
	public static int[] getWidthandHeight(Activity activity) {
		int[] wh = new int[2];
		int api = Build.VERSION.SDK_INT;
		DisplayMetrics dm = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);// 此方法得到的屏幕尺寸总是不含装饰界面，即导航条没有算进去
		int screen_h = dm.heightPixels;
		int screen_w = dm.widthPixels;
		if (api < 13) {
			screen_h = dm.heightPixels;
			screen_w = dm.widthPixels;
			// 所以在API 13以上采用真实屏幕尺寸
		} else if (api == 13) {
			try {
				Method mt = display.getClass().getMethod("getRealHeight");
				screen_h = (Integer) mt.invoke(display);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				Method mt = display.getClass().getMethod("getRealWidth");
				screen_w = (Integer) mt.invoke(display);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (api > 13) {
			try {
				Method mt = display.getClass().getMethod("getRawHeight");
				screen_h = (Integer) mt.invoke(display);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				Method mt = display.getClass().getMethod("getRawWidth");
				screen_w = (Integer) mt.invoke(display);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		wh[0]=screen_w;
		wh[1]=screen_h;
		return wh;
	}
}

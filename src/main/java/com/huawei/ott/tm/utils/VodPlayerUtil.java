/*
 * Formats playback and schedule times for display and requests: millisecond durations become
 * HH:mm:ss, HH:mm:ss strings become seconds, bitrates become Kb/s or Mb/s text, and the current
 * clock, optionally shifted back, becomes digit strings in GMT+8, the default zone or UTC. Only
 * parseSec uses the shared static builder and formatter.
 */
package com.huawei.ott.tm.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class VodPlayerUtil {
	private static StringBuilder mFormatBuilder = new StringBuilder();
	private static Formatter mFormatter = new Formatter(mFormatBuilder,Locale.getDefault());
	/**
	 * 把毫秒数转换成时间格式
	 * @param millis
	 * @return
	 */
	public static String parseSec(int millis){
		String strTime=null;
		// Rounds to the nearest second, and hours wrap at 24: 3725600 ms has remainder 600, so s
		// is 3726, which gives 1 h, 2 min, 6 s and "01:02:06".
		int s = (millis%1000 >= 500) ? (millis/1000+1) : millis/1000;
		int sec = s % 60;
		int min = (s / 60) % 60;
		int hour = (s / 3600) % 24;
		// The builder is shared, so without this reset the output would pile up across calls.
		mFormatBuilder.setLength(0);
		strTime=mFormatter.format("%02d:%02d:%02d",hour,min,sec).toString();
		return strTime;
	}
	
	/**
	 * 把带宽转换为可读的字符串
	 * @param mBitrate
	 * @return
	 */
	public static String parseBitrate(int mBitrate){
		String bitrate = null;
		DecimalFormat df = new DecimalFormat("###.#");
		// Below 1024 the value stays in Kb/s. Otherwise it is divided by 1024 and shown with at
		// most one decimal, so 1536 gives "1.5Mb/s".
		if(mBitrate < 1024){
			bitrate = String.valueOf(df.format(Float.valueOf(mBitrate).doubleValue())) + "Kb/s";
		}else{
			bitrate = String.valueOf(df.format(Float.valueOf(mBitrate/1024.0F).doubleValue())) + "Mb/s";
		}
		return bitrate;
	}	
	
	
	/**
	 * 将时分秒的时间转换秒的值
	 * @param time 时分秒形态的时间,如00:04:20
	 * @return
	 */
	public static int computeTimeToSec(String time) {
			// Needs at least three numeric fields or it throws; "00:04:20" gives 0*3600 + 4*60 +
			// 20 = 260.
			String[] temp = time.split(":");
			int times[] = new int[3];
			for(int i=0; i<times.length; i++){
			times[i] = Integer.parseInt(temp[i]);
			}
			return times[0]*3600+times[1]*60+times[2];
	}
	
	public static String parsePlaybillTime(String time) {
			// Reads characters 8 to 13 of a yyyyMMddHHmmss string as hour, minute and second, so a
			// value ending in 123045 yields "12:30:45".
			String temp = time.substring(8, 14);
			StringBuffer sb = new StringBuffer();
			sb.append(temp.substring(0, 2));
			sb.append(":").append(temp.substring(2, 4));
			sb.append(":").append(temp.substring(4, 6));
			return sb.toString();
	}
	
	 public static String getReqDate(){ 
	    	 GregorianCalendar mCalendar = new GregorianCalendar();
			 mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
			 String currentYear = "" + mCalendar.get(GregorianCalendar.YEAR)+""; 
		     // Calendar months are zero-based, hence the +1. Each field is zero-padded to two
		     // digits so the result reads yyyyMMddHHmm in GMT+8.
		     String currentMonth = (mCalendar.get(GregorianCalendar.MONTH ) + 1 < 10 ? "0"+(mCalendar.get(Calendar.MONTH)+1) : ""+(mCalendar.get(Calendar.MONTH)+1))+"";
			 String currentDate = (mCalendar.get(GregorianCalendar.DAY_OF_MONTH) < 10 ? "0"+mCalendar.get(GregorianCalendar.DAY_OF_MONTH) : ""+mCalendar.get(GregorianCalendar.DAY_OF_MONTH))+"";
			 String currentHour = (mCalendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0"+mCalendar.get(Calendar.HOUR_OF_DAY) : ""+mCalendar.get(Calendar.HOUR_OF_DAY))+"";
			 String currentMiniute = (mCalendar.get(Calendar.MINUTE) < 10 ? "0"+mCalendar.get(Calendar.MINUTE) : ""+mCalendar.get(Calendar.MINUTE))+"";
			 Logger.d("getReqDate  : "+currentYear+currentMonth+ currentDate+currentHour+currentMiniute);
			 return currentYear+currentMonth+currentDate+currentHour+currentMiniute;
    }
	 
	 /**
		 * 当前时间做时间偏移后的时间转成只有时分秒的格式,如01:02:10形式
		 * @param millis 时间偏移的毫秒数
		 * @return
		 */
		public static String getOffsetTimeFromNow1(int millis){
		    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		    // A positive millis moves the time back; formatting uses the device default zone.
		    Date date = new Date(System.currentTimeMillis()-millis); 
			return sdf.format(date);
		}
		
		/**
		 * 当前时间做时间偏移的时间转成yyyyMMddHHmmss形式
		 * @param millis 时间偏移的毫秒数
		 * @return
		 */
		public static String getOffsetTimeFromNow2(int millis){
		    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		    long v = System.currentTimeMillis();
		    Date date = new Date(v - millis); 
		    String res = sdf.format(date);
		    Logger.d("getOffsetTimeFromNow2 初始时间 ："+sdf.format(new Date(v))+ "\n 偏移后的时间: "+res);
			return res;
		}
	
		//获取UTC的时间 offset 为需要偏移的时间值
		public static String getUTCByTimeOffset(long offset) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			// 1、取得本地时间：
			Calendar cal = Calendar.getInstance();
			// 2、取得时间偏移量：
			int zoneOffset = cal.get(java.util.Calendar.ZONE_OFFSET);
			// 3、取得夏令时差：
			int dstOffset = cal.get(java.util.Calendar.DST_OFFSET);
			// 4、从本地时间里扣除这些差量，即可以取得UTC时间：
			cal.add(java.util.Calendar.MILLISECOND, -(zoneOffset + dstOffset));
			String res = sdf.format(new Date(cal.getTimeInMillis()-offset));
		    Logger.d("getUTCByTimeOffset millis is "+offset+"\n "+res);
			return res;	
		}

		
		/**
		 * 获取本地时间
		 */
		public static String getLocalTime() {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
			return formatter.format(curDate);
		}
	
	
}

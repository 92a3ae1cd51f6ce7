/*
 * Converts between the fourteen-digit yyyyMMddHHmmss timestamps used across the app and epoch
 * milliseconds, display strings, day or minute counts and UTC-shifted forms, and also builds price
 * and period labels. Each method is static and creates its own SimpleDateFormat or Calendar per
 * call, so no formatter is shared between calls. The class itself holds only the constant name
 * tables for weekdays and months. The current time comes from NtpTimeService.queryNtpTime() in
 * some methods and from the device clock in others. The play-bill comparisons pass their own
 * timestamps and the current time through convertLocalToUTC, which reads the configuration's UTC
 * flag from ConfigDataUtil, so that the compared values are shifted the same way.
 */
package com.huawei.ott.tm.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.service.NtpTimeService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class DateUtil
{
    /**
     * Fallback pattern for getTimeByFormage when the caller passes no pattern; note the two spaces
     * before the milliseconds field.
     */
    private static final String DEFAULT_DATE_FORMATE = "yyyy-MM-dd HH:mm:ss  SSS";
    private static final String TAG = "DateUtil";
    
    private static final int HOUR = 2;
    /**
     * Indexed with Calendar.DAY_OF_WEEK minus one, because Calendar numbers Sunday as 1 and
     * Saturday as 7.
     */
    private static String[] WEEK = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    /**
     * Indexed directly with Calendar.MONTH, which is zero-based, so index 0 gives January.
     */
    private static String[] MOUTH = {"January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"};
            
    /**
     * Builds a yyyyMMddHHmmss string for the given epoch milliseconds in the device's default time
     * zone, padding each field to two digits by hand; for example month 3, day 5 at 09:07:03 ends
     * in "0305090703".
     */
    public static String formatContextReqDate(long time)
    {
        Calendar mCalendar = new GregorianCalendar();
        mCalendar.setTimeInMillis(time);
        String year;
        String month;
        String day;
        String hour;
        String min;
        String sec;
        year = "" + mCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added before padding; values below 10 get a
        // leading zero so every field keeps a fixed width.
        if (mCalendar.get(Calendar.MONTH) + 1 < 10)
        {
            month = "0" + (mCalendar.get(Calendar.MONTH) + 1);
        }
        else
        {
            month = "" + (mCalendar.get(Calendar.MONTH) + 1);
        }
        
        if (mCalendar.get(Calendar.DAY_OF_MONTH) < 10)
        {
            day = "0" + mCalendar.get(Calendar.DAY_OF_MONTH);
        }
        else
        {
            day = "" + mCalendar.get(Calendar.DAY_OF_MONTH);
        }
        if (mCalendar.get(Calendar.HOUR_OF_DAY) < 10)
        {
            hour = "0" + mCalendar.get(Calendar.HOUR_OF_DAY);
        }
        else
        {
            hour = "" + mCalendar.get(Calendar.HOUR_OF_DAY);
        }
        
        if (mCalendar.get(Calendar.MINUTE) < 10)
        {
            min = "0" + mCalendar.get(Calendar.MINUTE);
        }
        else
        {
            min = "" + mCalendar.get(Calendar.MINUTE);
        }
        
        if (mCalendar.get(Calendar.SECOND) < 10)
        {
            sec = "0" + mCalendar.get(Calendar.SECOND);
        }
        else
        {
            sec = "" + mCalendar.get(Calendar.SECOND);
        }
        Logger.d("formatContextReqDate  =  " + year + month + day + hour + min + sec );
        return year + month + day + hour + min + sec;
    }
    
    /**
     * Builds a label of the configured currency, the price and a period in days chosen by
     * chargeMode. An empty, null, "0" or unrecognised mode gives 30 days, "18" gives 1 and "19"
     * gives 7. Modes "10", "13" and "20" multiply periodLength by 1, 30 and 7; for example mode
     * "13" with periodLength "2" and price "9.99" yields the money prefix followed by " 9.99 (60
     * days)".
     */
    public static String getchargeModeDays(String chargeMode, String periodLength, String price)
    {
        StringBuffer sb = new StringBuffer();
        // The currency prefix is read from the configuration singleton on every call, so a change
        // in configuration shows up in the next label.
        sb.append(ConfigDataUtil.getInstance().getConfig().getMoney());
        
        if (TextUtils.isEmpty(chargeMode))
        {
            sb.append(" ").append(price).append(" ").append("(30 days)");
        }
        else if (chargeMode.equals("0"))
        {
            sb.append(" ").append(price).append(" ").append("(30 days)");
        }
        else if (chargeMode.equals("18"))
        {
            sb.append(" ").append(price).append(" ").append("(1 days)");
        }
        else if (chargeMode.equals("19"))
        {
            sb.append(" ").append(price).append(" ").append("(7 days)");
        }
        else if (chargeMode.equals("10"))
        {
            // periodLength is parsed only in the three multiplying branches, and a null or
            // non-numeric value there throws NumberFormatException out of this method.
            int days = 1 * Integer.parseInt(periodLength);
            sb.append(" ").append(price).append(" (").append(days).append(" days)");
        }
        else if (chargeMode.equals("13"))
        {
            int days = 30 * Integer.parseInt(periodLength);
            sb.append(" ").append(price).append(" (").append(days).append(" days)");
        }
        else if (chargeMode.equals("20"))
        {
            int days = 7 * Integer.parseInt(periodLength);
            sb.append(" ").append(price).append(" (").append(days).append(" days)");
        }
        else
        {
            sb.append(" ").append(price).append(" ").append("(30 days)");
        }
        return sb.toString();
    }
    
    @SuppressLint("SimpleDateFormat")
    public static String getNowTime(){
    	String result = null;
        SimpleDateFormat sdf   = new SimpleDateFormat("yyyyMMddHHmmss");
        Date d2 = new Date(NtpTimeService.queryNtpTime());
        result = sdf.format(d2);
        return result;
    }
    
    /**
     * Adds the product's charge period to startTime and returns the end as yyyyMMddHHmmss. The
     * period follows the same mode table as getchargeModeDays, so "18" adds 86,400,000 ms. An
     * unmatched mode leaves the added time at 0, so startTime comes back reformatted. If startTime
     * fails to parse, the method returns null.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getChargeTime(String startTime, Product mProduct){
        long time = 0;
        if (TextUtils.isEmpty(mProduct.getChargeMode()))
        {
        	// 30*24*60*60 is 2,592,000, which still fits an int; the trailing long literal makes
        	// the final product 2,592,000,000 a long, beyond the int maximum of 2,147,483,647.
        	time = 30 * 24 * 60 * 60 * 1000l;
        }
        else if (mProduct.getChargeMode().equals("0"))
        {
        	time = 30 * 24 * 60 * 60 * 1000l;
        }
        else if (mProduct.getChargeMode().equals("18"))
        {
        	time = 24 * 60 * 60 * 1000l;
        }
        else if (mProduct.getChargeMode().equals("19"))
        {
        	time = 7 * 24 * 60 * 60 * 1000l;
        }
        else if (mProduct.getChargeMode().equals("10"))
        {
        	time = 24 * 60 * 60 * 1000l * Integer.parseInt(mProduct.getPeriodLength());
        }
        else if (mProduct.getChargeMode().equals("13"))
        {
        	// The leading long literal makes the whole product long, so 30 days times a large
        	// periodLength cannot wrap.
        	time = 30l * 24 * 60 * 60 * 1000l * Integer.parseInt(mProduct.getPeriodLength());
        }
        else if (mProduct.getChargeMode().equals("20"))
        {
        	// 7*24*60*60 is 604,800 as an int, and multiplying by the long literal promotes the
        	// rest of the chain, including the parsed periodLength, to long.
        	time = 7 * 24 * 60 * 60 * 1000l * Integer.parseInt(mProduct.getPeriodLength());
        }
        SimpleDateFormat sdf   = new SimpleDateFormat("yyyyMMddHHmmss");
    	String result = null;
    	try
		{
			// Parsing and formatting use the same pattern, so the result has the same layout as
			// startTime.
			Date d1 = sdf.parse(startTime);
			
			result = sdf.format(new Date(d1.getTime() + time));
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
        return result;
    }
    
    @SuppressLint("SimpleDateFormat")
    public static String getDays(String to,String start ){
        SimpleDateFormat sdf   = new SimpleDateFormat("yyyyMMddHHmmss");
    	long diff = 0;
    	double days;
    	String result = "7";
    	try
		{
			Date d2 = sdf.parse(to);
			
			Date d1 = sdf.parse(start);
			// The start only matters when it is still in the future; once it has passed, days are
			// counted from the NTP time instead.
			if(d1.getTime() <  NtpTimeService.queryNtpTime())
			{
				diff = d2.getTime() - NtpTimeService.queryNtpTime();
			}
			else
			{
				diff = d2.getTime() - d1.getTime();
			}
			// The difference is divided by 86,400,000 as a double so that fractional days survive.
			days = diff / ( 1000.0 * 60 * 60 * 24  );
			// Any positive fraction rounds up, so 36 hours gives 1.5 and then "2". A negative
			// value such as -1.5 has a remainder of -0.5, so it is truncated toward zero to "-1".
			// A parse failure leaves the initial "7".
			result = days%1 > 0 ? ((int)days+1)+"":(int)days+"";
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}

        return result;
    }	
	/**
	 * Counts days from the NTP time to end, using the same round-up rule as the two-argument
	 * overload, and returns "7" when end cannot be parsed.
	 */
	@SuppressLint("SimpleDateFormat")
    public static String getDays(String end){
        SimpleDateFormat sdf   = new SimpleDateFormat("yyyyMMddHHmmss");
        long diff = 0;
        double days;
        String result = "7";
    	try
		{
			Date d1 = sdf.parse(end);
			diff = d1.getTime() - NtpTimeService.queryNtpTime();
			days = diff / ( 1000.0 * 60 * 60 * 24  );
			result = days%1 > 0 ? ((int)days+1)+"":(int)days+"";
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
        return result;
    }
    
	/**
	 * Returns " Weekday, Month D, YYYY" with a leading space for the NTP time in the default zone;
	 * the day of month is not zero-padded.
	 */
	public static String getDetailDate(){
		StringBuilder sb = new StringBuilder();
		String result;
		String week;
		String mouth;
		Calendar c = Calendar.getInstance();   
		c.setTime(new Date(NtpTimeService.queryNtpTime()));
		mouth = MOUTH[c.get(Calendar.MONTH)];
		
		// DAY_OF_WEEK runs from 1 to 7, so subtracting one maps it onto WEEK's indexes 0 to 6.
		week = WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
		
		sb.append(" ");
		sb.append(week);
		sb.append(", ");
		sb.append(mouth);
		sb.append(" ");
		sb.append(c.get(Calendar.DAY_OF_MONTH));
		sb.append(", ");
		sb.append(c.get(Calendar.YEAR));
		result = sb.toString();
		return result;
	}
	
    /**
     * Returns a map whose "start" is midnight of the day containing time and whose "end" is
     * midnight of the following day, both as yyyyMMddHHmmss in the default zone.
     */
    public static Map<String, String> formatProgramReqDate(long time)
    {
        Calendar mCalendar = new GregorianCalendar();
        mCalendar.setTimeInMillis(time);
        Map<String, String> mMap = new HashMap<String, String>();
        
        String year;
        String month;
        String day;
        String hour;
        String min;
        String sec;
        year = "" + mCalendar.get(Calendar.YEAR);
        if (mCalendar.get(Calendar.MONTH) + 1 < 10)
        {
            month = "0" + (mCalendar.get(Calendar.MONTH) + 1);
        }
        else
        {
            month = "" + (mCalendar.get(Calendar.MONTH) + 1);
        }
        
        if (mCalendar.get(Calendar.DAY_OF_MONTH) < 10)
        {
            day = "0" + mCalendar.get(Calendar.DAY_OF_MONTH);
        }
        else
        {
            day = "" + mCalendar.get(Calendar.DAY_OF_MONTH);
        }
        
        hour = "00";
        
        min = "00";
        
        sec = "00";
        
        mMap.put("start", year + month + day + hour + min + sec);
        
        // Calendar.add carries into the month and year, so adding one day to the 31st of a month
        // gives day 1 of the next month, and the last day of the year gives the first day of the
        // next year.
        mCalendar.add(Calendar.DAY_OF_MONTH, 1);
        
        year = "" + mCalendar.get(Calendar.YEAR);
        if (mCalendar.get(Calendar.MONTH) + 1 < 10)
        {
            month = "0" + (mCalendar.get(Calendar.MONTH) + 1);
        }
        else
        {
            month = "" + (mCalendar.get(Calendar.MONTH) + 1);
        }
        
        if (mCalendar.get(Calendar.DAY_OF_MONTH) < 10)
        {
            day = "0" + mCalendar.get(Calendar.DAY_OF_MONTH);
        }
        else
        {
            day = "" + mCalendar.get(Calendar.DAY_OF_MONTH);
        }
        
        hour = "00";
        
        min = "00";
        
        sec = "00";
        
        mMap.put("end", year + month + day + hour + min + sec);
        
        return mMap;
    }
    
    /**
     * Formats time as unpadded "d/M" followed by a run of spaces and a three-letter weekday. Each
     * single-digit field adds two spaces before the final space, so day 5 of month 3 gets five
     * spaces before the weekday, while day 15 of month 11 gets one.
     */
    public static String formatDateDialogShowDate(long time)
    {
        Calendar mCalendar = new GregorianCalendar();
        mCalendar.setTimeInMillis(time);
        String month;
        String day;
        String week = null;
        
        month = "" + (mCalendar.get(Calendar.MONTH) + 1);
        
        day = "" + mCalendar.get(Calendar.DAY_OF_MONTH);
        
        // The seven cases cover every DAY_OF_WEEK value a Gregorian calendar returns, so week is
        // set before it is used.
        switch (mCalendar.get(Calendar.DAY_OF_WEEK))
        {
            case Calendar.SUNDAY:
                week = "Sun";
                break;
            case Calendar.MONDAY:
                week = "Mon";
                break;
            case Calendar.TUESDAY:
                week = "Tue";
                break;
            case Calendar.WEDNESDAY:
                week = "Wed";
                break;
            case Calendar.THURSDAY:
                week = "Thu";
                break;
            case Calendar.FRIDAY:
                week = "Fri";
                break;
            case Calendar.SATURDAY:
                week = "Sat";
                break;
        }
        
        String strSpace = "";
        if (day.length() == 1)
        {
            strSpace = strSpace + "  ";
        }
        if (month.length() == 1)
        {
            strSpace = strSpace + "  ";
        }
        
        return day + "/" + month + strSpace + " " + week;
    }
    
    /**
     * Returns the zero-padded month and day joined by a dot, as "MM.dd", in the default time zone.
     */
    public static String formatDateMD(long time)
    {
        Calendar mCalendar = new GregorianCalendar();
        mCalendar.setTimeInMillis(time);
        String month = null;
        String day = null;
        if (mCalendar.get(Calendar.MONTH) + 1 < 10)
        {
            month = "0" + (mCalendar.get(Calendar.MONTH) + 1);
        }
        else
        {
            month = (mCalendar.get(Calendar.MONTH) + 1) + "";
        }
        if (mCalendar.get(Calendar.DAY_OF_MONTH) < 10)
        {
            day = "0" + mCalendar.get(Calendar.DAY_OF_MONTH);
        }
        else
        {
            day = mCalendar.get(Calendar.DAY_OF_MONTH) + "";
        }
        return month + "." + day;
    }
    
    /**
     * Returns the zero-padded day and month as "dd/MM" in the default time zone.
     */
    public static String formatDateDM(long time)
    {
        Calendar mCalendar = new GregorianCalendar();
        mCalendar.setTimeInMillis(time);
        String month = null;
        String day = null;
        if (mCalendar.get(Calendar.MONTH) + 1 < 10)
        {
            month = "0" + (mCalendar.get(Calendar.MONTH) + 1);
        }
        else
        {
            month = (mCalendar.get(Calendar.MONTH) + 1) + "";
        }
        if (mCalendar.get(Calendar.DAY_OF_MONTH) < 10)
        {
            day = "0" + mCalendar.get(Calendar.DAY_OF_MONTH);
        }
        else
        {
            day = mCalendar.get(Calendar.DAY_OF_MONTH) + "";
        }
        return day + "/" + month;
    }
    
    /**
     * Produces exactly the same "d/M" plus padding plus weekday output as
     * formatDateDialogShowDate.
     */
    public static String formatDateButtonShowDate(long time)
    {
        Calendar mCalendar = new GregorianCalendar();
        mCalendar.setTimeInMillis(time);
        String month;
        String day;
        String week = null;
        
        month = "" + (mCalendar.get(Calendar.MONTH) + 1);
        
        day = "" + mCalendar.get(Calendar.DAY_OF_MONTH);
        
        switch (mCalendar.get(Calendar.DAY_OF_WEEK))
        {
            case Calendar.SUNDAY:
                week = "Sun";
                break;
            case Calendar.MONDAY:
                week = "Mon";
                break;
            case Calendar.TUESDAY:
                week = "Tue";
                break;
            case Calendar.WEDNESDAY:
                week = "Wed";
                break;
            case Calendar.THURSDAY:
                week = "Thu";
                break;
            case Calendar.FRIDAY:
                week = "Fri";
                break;
            case Calendar.SATURDAY:
                week = "Sat";
                break;
        }
        
        String strSpace = "";
        if (day.length() == 1)
        {
            strSpace = strSpace + "  ";
        }
        if (month.length() == 1)
        {
            strSpace = strSpace + "  ";
        }
        
        return day + "/" + month + strSpace + " " + week;
    }
    
    /**
     * Cuts fixed positions of a yyyyMMddHHmm... string into "HH:mm dd/MM". Only emptiness is
     * checked, so a non-empty string shorter than 12 characters throws
     * StringIndexOutOfBoundsException. A null or empty input returns the zero placeholder.
     */
    public static String formatTimeShowPlaybillDate(String strTime)
    {
        String result;
        String hour;
        String minite;
        String month;
        String day;
        if (!TextUtils.isEmpty(strTime))
        {
            hour = strTime.substring(8, 10);
            minite = strTime.substring(10, 12);
            month = strTime.substring(4, 6);
            day = strTime.substring(6, 8);
            result = String.format("%s:%s %s/%s", hour, minite, day, month);
        }
        else
        {
            result = "00:00 00/00";
        }
        return result;
    }
    
    /**
     * Requires more than 12 characters before slicing, and returns "HH:mm dd/MM/yyyy" or the zero
     * placeholder.
     */
    public static String formatTimeShowTvPlaybillDate(String strTime)
    {
        String result;
        String hour;
        String minite;
        String month;
        String day;
        String year;
        if (!TextUtils.isEmpty(strTime) && strTime.length() > 12)
        {
            hour = strTime.substring(8, 10);
            minite = strTime.substring(10, 12);
            month = strTime.substring(4, 6);
            day = strTime.substring(6, 8);
            year = strTime.substring(0, 4);
            result = String.format("%s:%s %s/%s/%s", hour, minite, day, month, year);
        }
        else
        {
            result = "00:00 00/00/0000";
        }
        return result;
    }
    /**
     * [Summary]
     * 功能说明：将字符串时间转化成长整型
     * @param strTime
     * @return
     */
    public static long stringTimetolongTime(String strTime)
    {
        int year;
        int month;
        int day;
        int hours;
        int minutes;
        int seconds;
        // The Date starts at epoch 0, which has a zero millisecond part, so the result is always a
        // whole number of seconds. The deprecated setters interpret the fields in the default time
        // zone, and strTime must hold at least 14 digits or the substring or parse calls throw.
        Date date = new Date(0);
        year = Integer.parseInt(strTime.substring(0, 4));
        month = Integer.parseInt(strTime.substring(4, 6));
        day = Integer.parseInt(strTime.substring(6, 8));
        hours = Integer.parseInt(strTime.substring(8, 10));
        minutes = Integer.parseInt(strTime.substring(10, 12));
        seconds = Integer.parseInt(strTime.substring(12, 14));
        // start from the first day so setting the month cannot roll over
        date.setDate(1);
        // Date.setYear takes the year minus 1900, and setMonth takes a zero-based month.
        date.setYear(year - 1900);
        date.setMonth(month - 1);
        date.setDate(day);
        date.setHours(hours);
        date.setMinutes(minutes);
        date.setSeconds(seconds);
        return date.getTime();
    }
    
    /**
     * Accepts only strings of exactly 12 characters, in yyyyMMddHHmm layout, and returns
     * characters 8 to 12 as "HH:mm". A full 14-character timestamp therefore falls back to
     * "00:00".
     */
    public static String formatStartTimeShowDate(String startTime)
    {
        String hour;
        String minute;
        String result;
        if (!TextUtils.isEmpty(startTime) && startTime.length() == 12)
        {
            hour = startTime.substring(8, 10);
            minute = startTime.substring(10, 12);
            
            result = String.format("%s:%s", hour, minute);
        }
        else
        {
            result = "00:00";
        }
        return result;
    }
    
    /**
     * For an exact 14-character timestamp, returns "MM/dd/yyyy"; for anything else, returns an
     * empty string.
     */
    public static String formatPurchasedTime(String time)
    {
        String YEAR;
        String MONTH;
        String DAY;
        String result;
        if (!TextUtils.isEmpty(time) && time.length() == 14)
        {
            YEAR = time.substring(0, 4);
            MONTH = time.substring(4, 6);
            DAY = time.substring(6, 8);
            result = String.format("%s/%s/%s", MONTH, DAY, YEAR);
        }
        else
        {
            result = "";
        }
        return result;
    }
    
    /**
     * Same length rule as formatPurchasedTime, but orders the fields day first as "dd/MM/yyyy".
     */
    public static String formatPlaybillTime(String time)
    {
        String YEAR;
        String MONTH;
        String DAY;
        String result;
        if (!TextUtils.isEmpty(time) && time.length() == 14)
        {
            YEAR = time.substring(0, 4);
            MONTH = time.substring(4, 6);
            DAY = time.substring(6, 8);
            result = String.format("%s/%s/%s", DAY, MONTH, YEAR);
        }
        else
        {
            result = "";
        }
        return result;
    }
    
    /**
     * Formats the device clock, not NTP, with the given pattern, falling back to
     * DEFAULT_DATE_FORMATE when the pattern is empty. An invalid pattern makes SimpleDateFormat
     * throw, and the catch returns the empty string.
     */
    public static String getTimeByFormage(String formate)
    {
        String finalTime = "";
        if (TextUtils.isEmpty(formate))
        {
            Logger.w("time formate is null, using " + DateUtil.DEFAULT_DATE_FORMATE + " (default) instead of.");
            formate = DateUtil.DEFAULT_DATE_FORMATE;
        }
        try
        {
            SimpleDateFormat bartDateFormat = new SimpleDateFormat(formate);
            Date date = new Date();
            finalTime = bartDateFormat.format(date);
        }
        catch (Exception e)
        {
			Logger.e("time formate error");
        }
        
        return finalTime;
        
    }
    
    /**
     * Produces the same zero-padded yyyyMMddHHmmss layout as formatContextReqDate, but reads the
     * device clock at call time instead of taking a time argument.
     */
    public static String getSystemTimeForReq()
    {
        String year;
        String month;
        String day;
        String hour;
        String min;
        String sec;
        GregorianCalendar mCalendar = new GregorianCalendar();
        year = "" + mCalendar.get(Calendar.YEAR);
        if (mCalendar.get(Calendar.MONTH) + 1 < 10)
        {
            month = "0" + (mCalendar.get(Calendar.MONTH) + 1);
        }
        else
        {
            month = "" + (mCalendar.get(Calendar.MONTH) + 1);
        }
        
        if (mCalendar.get(Calendar.DAY_OF_MONTH) < 10)
        {
            day = "0" + mCalendar.get(Calendar.DAY_OF_MONTH);
        }
        else
        {
            day = "" + mCalendar.get(Calendar.DAY_OF_MONTH);
        }
        
        if (mCalendar.get(Calendar.HOUR_OF_DAY) < 10)
        {
            hour = "0" + mCalendar.get(Calendar.HOUR_OF_DAY);
        }
        else
        {
            hour = "" + mCalendar.get(Calendar.HOUR_OF_DAY);
        }
        
        if (mCalendar.get(Calendar.MINUTE) < 10)
        {
            min = "0" + mCalendar.get(Calendar.MINUTE);
        }
        else
        {
            min = "" + mCalendar.get(Calendar.MINUTE);
        }
        
        if (mCalendar.get(Calendar.SECOND) < 10)
        {
            sec = "0" + mCalendar.get(Calendar.SECOND);
        }
        else
        {
            sec = "" + mCalendar.get(Calendar.SECOND);
        }
        return year + month + day + hour + min + sec;
    }
    
    /**
     * Has the same 12-character rule and "HH:mm" output as formatStartTimeShowDate.
     */
    public static String formatShowDate(String startTime)
    {
        String result;
        String hour;
        String minute;
        if (!TextUtils.isEmpty(startTime) && startTime.length() == 12)
        {
            hour = startTime.substring(8, 10);
            minute = startTime.substring(10, 12);
            result = String.format("%s:%s", hour, minute);
        }
        else
        {
            result = "00:00";
        }
        return result;
    }
    
    /**
     * For a 12-character yyyyMMddHHmm string, returns "dd/MM/yyyy"; for any other input, returns
     * the placeholder "00:00:00".
     */
    public static String formatChannelDate(String startTime)
    {
        String result;
        String day;
        String month;
        String year;
        if (!TextUtils.isEmpty(startTime) && startTime.length() == 12)
        {
            day = startTime.substring(6, 8);
            month = startTime.substring(4, 6);
            year = startTime.substring(0, 4);
            result = String.format("%s/%s/%s", day, month, year);
        }
        else
        {
            result = "00:00:00";
        }
        return result;
    }
    
    /**
     * For a 12-character yyyyMMddHHmm string, returns only "dd/MM"; for any other input, returns
     * "00:00".
     */
    public static String formatReminderDate(String startTime)
    {
        String result;
        String day;
        String month;
        if (!TextUtils.isEmpty(startTime) && startTime.length() == 12)
        {
            day = startTime.substring(6, 8);
            month = startTime.substring(4, 6);
            
            result = String.format("%s/%s", day, month);
        }
        else
        {
            result = "00:00";
        }
        return result;
    }
    
    /**
     * Returns a map whose "start" is 01:00:00 on the calendar's day and whose "end" is 00:00:00 on
     * the following day, using the calendar's own fields and zone.
     */
    public static Map<String, String> formatReqDate(Calendar mCalendar)
    {
        
        Map<String, String> mMap = new HashMap<String, String>();
        String year;
        String month;
        String day;
        String hour;
        String min;
        String sec;
        year = "" + mCalendar.get(Calendar.YEAR);
        if (mCalendar.get(Calendar.MONTH) + 1 < 10)
        {
            month = "0" + (mCalendar.get(Calendar.MONTH) + 1);
        }
        else
        {
            month = "" + (mCalendar.get(Calendar.MONTH) + 1);
        }
        
        if (mCalendar.get(Calendar.DAY_OF_MONTH) < 10)
        {
            day = "0" + mCalendar.get(Calendar.DAY_OF_MONTH);
        }
        else
        {
            day = "" + mCalendar.get(Calendar.DAY_OF_MONTH);
        }
        
        hour = "01";
        
        min = "00";
        
        sec = "00";
        
        mMap.put("start", year + month + day + hour + min + sec);
        
        // the next day, rolling over month and year ends
        Calendar nextDay = (Calendar) mCalendar.clone();
        // Adding to the clone leaves the caller's calendar untouched, so the caller can reuse it
        // after this call.
        nextDay.add(Calendar.DAY_OF_MONTH, 1);
        
        year = "" + nextDay.get(Calendar.YEAR);
        
        if (nextDay.get(Calendar.MONTH) + 1 < 10)
        {
            month = "0" + (nextDay.get(Calendar.MONTH) + 1);
        }
        else
        {
            month = "" + (nextDay.get(Calendar.MONTH) + 1);
        }
        
        if (nextDay.get(Calendar.DAY_OF_MONTH) < 10)
        {
            day = "0" + nextDay.get(Calendar.DAY_OF_MONTH);
        }
        else
        {
            day = "" + nextDay.get(Calendar.DAY_OF_MONTH);
        }
        hour = "00";
        
        min = "00";
        
        sec = "00";
        
        mMap.put("end", year + month + day + hour + min + sec);
        
        return mMap;
    }
    
    /**
     * [Summary]
     * 功能说明：计算节目当前播放进度（百分比）
     * 
     * @param startTime
     * @param endTime
     * @return
     */
    public static int getShowProg(String startTime, String endTime)
    {
        // Returns the elapsed share of a programme as a truncated percentage. With begin 10:00,
        // end 11:00 and now 10:15, the result is 25. The value is not clamped, so it goes negative
        // before the start and above 100 after the end. If start and end are equal, the float
        // division gives infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
        int result = 0;
        float finalResult = 0;
        long begin;
        long end;

        try
        {
	        // The current time here comes from the calendar, that is, from the device clock rather
	        // than NTP.
	        GregorianCalendar mCalendar = new GregorianCalendar();
	        mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            // Both timestamps are parsed in the default time zone; a parse failure leaves the
            // result at 0.
            begin = format.parse(startTime).getTime();
            end = format.parse(endTime).getTime();

			finalResult = (float)(mCalendar.getTimeInMillis() - begin) / (float)(end - begin);
            result = (int) (finalResult * 100);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * [Summary]
     * 功能说明：计算节目时长（分钟）
     * 
     * @param startTime
     * @param endTime
     * @return
     */
    public static int getShowProgMin(String startTime, String endTime)
    {
        // Returns the whole minutes between two timestamps and gives 0 when either is null.
        int result = 0;
        if (startTime == null || endTime == null)
        {
            return result;
        }
        long begin;
        long end;
        try
        {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            // Only the first 14 characters are parsed, so trailing zone text is ignored; a string
            // shorter than 14 throws StringIndexOutOfBoundsException, which the catch does not
            // handle.
            begin = format.parse(startTime.substring(0, 14)).getTime();
            end = format.parse(endTime.substring(0, 14)).getTime();
            // Integer division truncates, so 90 seconds gives 1 minute and 59 seconds gives 0.
            result = (int) ((end - begin) / 1000 / 60);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return result;
        
    }
    
    /**
     * [Summary]
     * 功能说明：日期转化为:日/月 年
     * 
     * @param string
     * @return
     */
    public static String dateFormat(String string)
    {
    	// Turns an 8-character yyyyMMdd string or a 10-character yyyy-MM-dd string into "dd/MM
    	// yyyy", and returns a 4-character string unchanged.
    	String year = null;
        String month = null;
        String day = null;
        if (string != null && string.toCharArray().length == 8)
        {
            year = string.substring(0, 4);
            month = string.substring(4, 6);
            day = string.substring(6, 8);
        }
        else if (string != null && string.toCharArray().length == 10)
        {
            // In the 10-character form, the characters at positions 4 and 7 are skipped as
            // separators without being checked.
            year = string.substring(0, 4);
            month = string.substring(5, 7);
            day = string.substring(8, 10);
        }
        else if (string != null && string.toCharArray().length == 4)
        {
            return string;
        }
        // A null input or any other length reaches this line with the fields still null, so the
        // result is the literal text "null/null null".
        String formatDate = day + "/" + month + " " + year;
        string = formatDate;
        return string;
    }
    
    /**
     * [Summary]
     * 功能说明：计算时间剩余天数
     * 
     * @param endtime
     * @param time
     * @return
     */
    public static int remainDay(String endtime, long time)
    {
    
        // Counts the days from time, in epoch milliseconds, to endtime. The float division
        // truncates toward zero, so 36 hours gives 1 and -36 hours gives -1; a parse failure
        // returns 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        int result = 0;
        try
        {
            long endlongtime = format.parse(endtime).getTime();
            result = (int) (((endlongtime - time) / (float) 1000 / (float) 60 / (float) 60 / (float) 24));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * [Summary]
     * 功能说明：将日期转化年月日
     * String
     */
    public static String mDateFormat(String string)
    {
        // Slices the first eight characters into "yyyy/MM/dd". Only emptiness is checked, so a
        // shorter non-empty string throws StringIndexOutOfBoundsException.
        String result;
        if (!TextUtils.isEmpty(string))
        {
            String year = string.substring(0, 4);
            String month = string.substring(4, 6);
            String day = string.substring(6, 8);
            result = year + "/" + month + "/" + day;
        }
        else
        {
            result = "0000/00/00";
        }
        return result;
    }
    
    /**
     * [Summary]
     * 功能说明：格式化日期
     * String
     */
    public static String mFormatDate(String string)
    {
        // For a 12-character yyyyMMddHHmm string, returns "HH:mm dd/MM"; for any other input,
        // returns "00:00 00:00".
        String result;
        if (!TextUtils.isEmpty(string) && string.length() == 12)
        {
            
            String Month = string.substring(4, 6);
            String Day = string.substring(6, 8);
            String Hou = string.substring(8, 10);
            String Min = string.substring(10, 12);
            
            result = Hou + ":" + Min + " " + Day + "/" + Month;
        }
        else
        {
            result = "00:00 00:00";
        }
        
        return result;
        
    }
    
    /**
     * [Summary] 功能说明：比较字符串时间的大小 boolean
     */
    public static boolean timeCompare(String t)
    {
        // Returns true when t lies after the device clock's current time. The comparison works on
        // numbers, because in yyyyMMddHHmmss the digit order follows time order.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Logger.d("timeCompare" + formatter.toString());
        String dateString = formatter.format(currentTime);
        
        Long nowtime = Long.parseLong(dateString);
        Long time = Long.parseLong(t);
        // For example, a current time ending in 120000 and a t ending in 120100 differ by -100, so
        // the result is true. A non-numeric t throws NumberFormatException before this point.
        return (nowtime - time) < 0 ? true : false;
        
    }
    
    /**
     * [Summary]
     * 功能说明：格式化日期
     * String
     */
    public static String formatProgramDate(String string)
    {
        // Reformats the first 14 characters as "HH:mm  MM/dd" with two spaces. A parse failure
        // gives the zero placeholder, but a string shorter than 14 characters throws
        // StringIndexOutOfBoundsException, which the catch does not handle.
        String result;
        
        try
        {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            SimpleDateFormat format1 = new SimpleDateFormat("HH:mm  MM/dd");
            result = format1.format(format.parse(string.substring(0, 14)));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            result = "00:00  00/00";
        }
        
        return result;
        
    }
    
    /**
     * [Summary]
     * 功能说明：格式化日期
     * String
     */
    public static String formatTvProgramDate(String string)
    {
        // Same as formatProgramDate, but the output keeps the year and puts the day first, as
        // "HH:mm  dd/MM/yyyy".
        String result;
        
        try
        {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            SimpleDateFormat format1 = new SimpleDateFormat("HH:mm  dd/MM/yyyy");
            result = format1.format(format.parse(string.substring(0, 14)));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            result = "00:00  00/00/0000";
        }
        
        return result;
        
    }
    
    /**
     * [Summary]
     * 功能说明：借位，把年份去掉
     * @param string
     * @return
     */
    public static String formatTvProgramDate2(String string)
    {
        // Returns "HH:mm  dd/MM" after replacing the year with 2000. Because 2000 is a leap year,
        // day 29 of month 02 parses as that date, instead of being rolled forward to day 1 of
        // month 03 as it would be in a non-leap year.
        String result;
        
        try
        {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            SimpleDateFormat format1 = new SimpleDateFormat("HH:mm  dd/MM");
            result = format1.format(format.parse("2000" + string.substring(4, 14)));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            result = "00:00  00/00";
        }
        
        return result;
        
    }
    
    /**
     * [Summary]
     * 功能说明：格式化日期
     * String
     */
    public static String formatRemindDate(String string)
    {
        // Produces the same "HH:mm  dd/MM" output as formatTvProgramDate2, but parses with the
        // string's real year.
        String result;
        
        try
        {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            SimpleDateFormat format1 = new SimpleDateFormat("HH:mm  dd/MM");
            result = format1.format(format.parse(string.substring(0, 14)));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            result = "00:00  00/00";
        }
        
        return result;
        
    }
    
    /**
     * [Summary]
     * 功能说明：将从服务端传过来的秒转化为分钟数，不足一分钟的不足1分钟 int
     */
    public static int converSecondToMunitue(String second)
    {
        // Converts seconds to minutes, rounding up, with a minimum of 1. For example, 61 gives 2,
        // 120 gives 2, 0 gives 1 and any negative count gives 1. A null or non-numeric input
        // throws NumberFormatException inside the try, and the method returns 1.
        int result;
        try
        {
            if (Integer.valueOf(second) / 60 < 1)
            {
                result = 1;
            }
            else
            {
                result = (Integer.valueOf(second) / 60);
                // Any leftover seconds add one more minute, which gives the ceiling of seconds
                // divided by 60.
                if ((Integer.valueOf(second) % 60) > 0)
                {
                    result = result + 1;
                }
            }
            
        }
        catch (NumberFormatException e)
        {
            result = 1;
        }
        
        return result;
        
    }
    
    /**
     * [Summary]
     * 功能说明：秒转化为00Hour 00Minute
     * String
     */
    public static String converSecondToHM(String second, String hourUnit,
            String minutesUnit, String minuteUnit, String separateUnit)
    {
        // Builds "H hourUnit M minuteUnit" with separateUnit between the parts, rounding leftover
        // seconds up to the next minute, so 3661 seconds gives 1 hour and 2 minutes. A zero or
        // negative input gives "1" with minuteUnit, and a non-numeric input throws
        // NumberFormatException out of this method.
        StringBuffer transformBuffer = new StringBuffer();
        String result;
        if (Integer.valueOf(second) <= 0)
        {
            transformBuffer.append(1);
            transformBuffer.append(separateUnit);
            transformBuffer.append(minuteUnit);
            
            result = transformBuffer.toString();
        }
        else
        {
            int insecond = Integer.valueOf(second);
            int hour = insecond / 3600;
            int minute = (insecond % 3600) / 60;
            if (insecond % 60 > 0)
            {
                minute = minute + 1;
            }
            // The rounding can reach 60: for 3599 seconds, 59 minutes plus a partial minute
            // becomes 60, which carries into 1 hour and 0 minutes. The output then ends with the
            // hour part and its trailing separator.
            if (60 == minute)
            {
                minute = 0;
                hour += 1;
            }
            
            if (hour > 0)
            {
                transformBuffer.append(hour);
                transformBuffer.append(separateUnit);
                transformBuffer.append(hourUnit);
                transformBuffer.append(separateUnit);
            }
            if (minute > 0)
            {
                transformBuffer.append(minute);
                transformBuffer.append(separateUnit);
                
                // The singular minuteUnit is used only for exactly one minute; every other count
                // takes minutesUnit.
                if (1 == minute)
                {
                    transformBuffer.append(minuteUnit);
                }
                else
                {
                    transformBuffer.append(minutesUnit);
                }
            }
            result = transformBuffer.toString();
        }
        return result;
    }
    
    /**
     * When the configured UTC flag is anything but "0", including null, this reads a local
     * yyyyMMddHHmmss time in the default zone and writes the same instant in UTC. For example, in
     * a UTC+8 zone, a time ending in 200000 becomes one ending in 120000. When the flag is "0",
     * the input is returned untouched and not truncated, and a parse failure returns null.
     */
    public static String convertLocalToUTC(String localTime){
		if (localTime == null){
			return null ;
		}
		Logger.d(TAG, "convertUTCToLocal localTime " + localTime );
    	String retStr = null ;
    	String utcEnable = ConfigDataUtil.getInstance().getConfig().getUtcEnable();
			if (!"0".equals(utcEnable)){
				// Text after the first 14 characters, such as a zone suffix, is dropped before
				// parsing.
				if (localTime.length() > 14){
					localTime = localTime.substring(0, 14);
				}
				SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
				Date date;
				try {
					date = df.parse(localTime);
				} catch (ParseException e) {
					e.printStackTrace();
					return null ;
				}
				// The Date was parsed in the default zone, so formatting the same instant under
				// UTC moves the wall-clock fields by the zone's offset.
				df.setTimeZone(TimeZone.getTimeZone("UTC"));
				retStr = df.format(date);
				Logger.d(TAG, "convertLocalToUTC utcTime " + retStr );
			}else{
				retStr = localTime;
			}
    	return retStr ;
    }
    
    /**
     * The reverse of convertLocalToUTC: the input is parsed as UTC and formatted in the default
     * zone, under the same "0" flag rule. SimpleDateFormat.parse(String) stops once the pattern is
     * consumed, so text after the 14 digits is ignored.
     */
    public static String convertUTCToLocal(String utcTime){
		if (utcTime == null){
			return null ;
		}
		Logger.d(TAG, "convertUTCToLocal utcTime " + utcTime );
    	String retStr = null ;
    	String utcEnable = ConfigDataUtil.getInstance().getConfig().getUtcEnable();
			if (!"0".equals(utcEnable)){
				SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
				df.setTimeZone(TimeZone.getTimeZone("UTC"));
				
				Date date;
				try {
					date = df.parse(utcTime);
				} catch (ParseException e) {
					e.printStackTrace();
					return null ;
				}
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
				retStr = sdf.format(date);
				Logger.d(TAG, "convertUTCToLocal localTime " + retStr );
			}else{
				retStr = utcTime;
			}
    	return retStr ;
    }
    
    /**
     * When "UTC" appears after the start, the first 19 characters are read as "yyyy-MM-dd
     * HH:mm:ss" and rewritten in compact form without any zone shift, and the text from "UTC"
     * onward is appended after a space. For example, a time of 20:00:00 with suffix "UTC+08:00"
     * becomes the compact form ending in 200000 followed by " UTC+08:00". Inputs of 19 characters
     * or fewer return null, and strings without the marker go through convertUTCToLocal.
     */
    public static String convertUTCToLocalForPlayBill(String utcTime){
    	String retStr = null ;
		if (utcTime == null){
			return retStr ;
		}
		int index = utcTime.indexOf("UTC");
		if (index > 0){
			if (utcTime.length() <= 19){
				Logger.d(TAG, "convertUTCToLocalForPlayBill utcTime error " + utcTime );
				return retStr ;
			}
			String str = utcTime.substring(0, 19);
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
			Date date;
			try {
				date = df.parse(str);
			} catch (ParseException e) {
				e.printStackTrace();
				return null ;
			}
			String zoneTime = utcTime.substring(index);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			String localTime = sdf.format(date);
			retStr = localTime + " " + zoneTime;
		}else{
			retStr = convertUTCToLocal(utcTime);
		}
    	return retStr ;
    }
    
    /**
     * Compares curTime numerically with the bill's start and end strings, both parsed as longs. It
     * returns 1 before the start, 0 from the start to the end inclusive, and -1 after the end. Any
     * exception, including a non-numeric field or a null curTime, yields 1.
     */
    public static int comparePlayBillTime(Long curTime,PlayBill playBill){
    	int result = 1;
    	try {
    		long startTime = Long.valueOf(playBill.getmStrStartTime());
    		long endTime = Long.valueOf(playBill.getmStrEndTime());
    		if(curTime >= startTime)
    		{
    		   if(curTime > endTime)
    		   {
    			   result = -1;
    		   }
    		   else
    		   {
    			   result = 0;
    		   }
       		}
    		else
    		{
    			result = 1;
    		}
        }catch (Exception e) {
        	result = 1;
            e.printStackTrace();
        }
    	return result;
    }
    
    /**
     * Returns 1 when the bill has not started, 0 while it runs (start inclusive, end exclusive)
     * and -1 after it ends. Any failure, including missing or short times, yields 1.
     */
    public static int comparePlayBillTime(PlayBill mPlaybill){
    	int result = 0;
    	try {
    		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
    		String strCurTime = sdf.format(new Date(NtpTimeService.queryNtpTime()));
    		// The NTP time is formatted, shifted through convertLocalToUTC and parsed back in the
    		// default zone, so now lands on the same shifted scale as bill times without a zone
    		// suffix.
    		strCurTime = convertLocalToUTC(strCurTime);
    		Date date = sdf.parse(strCurTime);
    		long curTime = date.getTime();
    		String strStartTime = mPlaybill.getStrStartTime();
    		String strEndTime = mPlaybill.getStrEndTime();
    		long startTime = 0;
    		long endTime = 0;
    		if (strStartTime == null || strStartTime.length() < 14 || strEndTime == null || strEndTime.length() < 14){
                return 1;
    		}
    		// Removing spaces makes "...00 UTC+08:00" and "...00UTC+08:00" index the same way.
    		strStartTime = strStartTime.replace(" ", "");
    		strEndTime = strEndTime.replace(" ", "");
    		
    		int index = strStartTime.indexOf("UTC");
    		if (index > 0){
    			// Nine characters after the marker cover "UTC", the sign, two hour digits, one
    			// separator and two minute digits.
    			if (strStartTime.length() < index + 9){
    				Logger.d(TAG, "comparePlayBillTime strStartTime error " + strStartTime);
    				return 1 ;
        		}
        		String strOperation;
        		long hour;
        		long minute;
        		long time=0;
        		
        		strOperation = strStartTime.substring(index + 3, index + 4);
        		
        		hour = Integer.parseInt(strStartTime.substring(index + 4, index + 6));
        		// The character at index+6 is skipped as the separator between hours and minutes,
        		// and it is not checked.
        		minute = Integer.parseInt(strStartTime.substring(index + 7, index + 9));
        		time = (hour * 60 + minute) * 60 * 1000;
        		// The offset is subtracted for "+" and added otherwise. For example, 20:00 with
        		// "UTC+08:00" becomes 12:00, which puts suffixed times on the same UTC scale as
        		// the converted current time.
        		if ("+".equals(strOperation)){
        			time = -time ;
        		}
        		startTime = sdf.parse(strStartTime.substring(0, 14)).getTime();
        		startTime = startTime + time;
    		}else{
    			// A time without a suffix is treated as local and moved to UTC the same way as the
    			// current time.
    			strStartTime = strStartTime.substring(0, 14);
    			strStartTime = convertLocalToUTC(strStartTime);
    			date = sdf.parse(strStartTime);
    			startTime = date.getTime();
    		}
    		index = strEndTime.indexOf("UTC");
    		if (index > 0){
    			if (strEndTime.length() < index + 9){
    				Logger.d(TAG, "comparePlayBillTime strEndTime error " + strEndTime);
    				return 1 ;
        		}
        		String strOperation;
        		long hour;
        		long minute;
        		long time=0;
        		
        		strOperation = strEndTime.substring(index + 3, index + 4);
        		
        		hour = Integer.parseInt(strEndTime.substring(index + 4, index + 6));
        		minute = Integer.parseInt(strEndTime.substring(index + 7, index + 9));
        		time = (hour * 60 + minute) * 60 * 1000;
        		if ("+".equals(strOperation)){
        			time = -time ;
        		}
        		endTime = sdf.parse(strEndTime.substring(0, 14)).getTime();
        		endTime = endTime + time;
    		}else{
    			strEndTime = strEndTime.substring(0, 14);
    			strEndTime = convertLocalToUTC(strEndTime);
    			date = sdf.parse(strEndTime);
    			endTime = date.getTime();
    		}
    		if(curTime < startTime)
    		{
    			result = 1;
    		}else if (curTime < endTime)
    		{
    			result = 0;
    		}else{
    			result = -1;
    		}
        }catch (Exception e) {
        	result = 1;
            e.printStackTrace();
        }
    	return result;		
    }
    
    /**
     * Returns the arithmetic difference of the two timestamps read as plain numbers, not a
     * difference in milliseconds. For example, two times one minute apart within the same hour
     * differ by 100. Null, short or non-numeric input returns -1.
     */
    public static long comparePlayBillTime(String strStartTime1, String strStartTime2){
    	long result = -1;
    	try {
    		if (strStartTime1 == null || strStartTime1.length() < 14 || strStartTime2 == null || strStartTime2.length() < 14){
    			return result ;
    		}
    		long startTime1 = 0;
    		long startTime2 = 0;
    		
    		// trim removes only leading and trailing whitespace, so an inner space makes
    		// Long.valueOf throw, and the method then returns -1.
    		startTime1 = Long.valueOf(strStartTime1.trim());
    		startTime2 = Long.valueOf(strStartTime2.trim());
    		result = startTime1 - startTime2;
    	}catch (Exception e) {
    		result = -1;
            e.printStackTrace();
        }
    	return result;		
    }    
    

	/**
	 * Returns true when expireTime is more than two hours after the NTP time. Exactly 7,200,000 ms
	 * or less gives false, and an unparsable expireTime keeps the initial true.
	 */
	@SuppressLint("SimpleDateFormat")
	public static boolean BigThan2Hours(String expireTime) {

		boolean result = true;
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Date d;
		try {
			d = sdf.parse(expireTime);
			long diff = d.getTime() - NtpTimeService.queryNtpTime();

			if (diff <= 2 * 60 * 60 * 1000) {

				result = false;
			}
			else
			{
				result = true;
			}      

		} catch (ParseException e) {
			e.printStackTrace();
		}

		
		return result;
	}    
    
    /**
     * Returns the first bill's start minus the second's in milliseconds. Each start is normalised
     * the same way as in the single-bill comparePlayBillTime: a "UTC±HH:MM" suffix is applied with
     * an inverted sign, while times without a suffix go through convertLocalToUTC. Missing, short
     * or unparsable starts give -1.
     */
    public static long comparePlayBillTime(PlayBill mPlaybill1,PlayBill mPlaybill2){
    	long result = -1;
    	try {
    		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
    		Date date;
    		String strStartTime1 = mPlaybill1.getStrStartTime();
    		String strStartTime2 = mPlaybill2.getStrStartTime();
    		long startTime1 = 0;
    		long startTime2 = 0;
    		if (strStartTime1 == null || strStartTime1.length() < 14 || strStartTime2 == null || strStartTime2.length() < 14){
    			return result ;
    		}
    		strStartTime1 = strStartTime1.replace(" ", "");
    		strStartTime2 = strStartTime2.replace(" ", "");
    		
    		int index = strStartTime1.indexOf("UTC");
    		if (index > 0){
    			if (strStartTime1.length() < index + 9){
    				Logger.d(TAG, "comparePlayBillTime strStartTime1 error " + strStartTime1);
    				return -1 ;
        		}
        		String strOperation;
        		long hour;
        		long minute;
        		long time=0;
        		
        		strOperation = strStartTime1.substring(index + 3, index + 4);
        		
        		hour = Integer.parseInt(strStartTime1.substring(index + 4, index + 6));
        		minute = Integer.parseInt(strStartTime1.substring(index + 7, index + 9));
        		time = (hour * 60 + minute) * 60 * 1000;
        		if ("+".equals(strOperation)){
        			time = -time ;
        		}
        		startTime1 = sdf.parse(strStartTime1.substring(0, 14)).getTime();
        		startTime1 = startTime1 + time;
    		}else{
    			strStartTime1 = strStartTime1.substring(0, 14);
    			strStartTime1 = convertLocalToUTC(strStartTime1);
    			date = sdf.parse(strStartTime1);
    			startTime1 = date.getTime();
    		}
    		index = strStartTime2.indexOf("UTC");
    		if (index > 0){
    			if (strStartTime2.length() < index + 9){
    				Logger.d(TAG, "comparePlayBillTime strStartTime2 error " + strStartTime2);
    				return -1 ;
        		}
        		String strOperation;
        		long hour;
        		long minute;
        		long time=0;
        		
        		strOperation = strStartTime2.substring(index + 3, index + 4);
        		
        		hour = Integer.parseInt(strStartTime2.substring(index + 4, index + 6));
        		minute = Integer.parseInt(strStartTime2.substring(index + 7, index + 9));
        		time = (hour * 60 + minute) * 60 * 1000;
        		if ("+".equals(strOperation)){
        			time = -time ;
        		}
        		startTime2 = sdf.parse(strStartTime2.substring(0, 14)).getTime();
        		startTime2 = startTime2 + time;
    		}else{
    			strStartTime2 = strStartTime2.substring(0, 14);
    			strStartTime2 = convertLocalToUTC(strStartTime2);
    			date = sdf.parse(strStartTime2);
    			startTime2 = date.getTime();
    		}
    		result = startTime1 - startTime2;
    	}catch (Exception e) {
    		result = -1;
            e.printStackTrace();
        }
    	return result;		
    }    
    /**
     * [Summary]
     * 功能说明：将系统时间转化为当天已过的秒数
     * @return
     */
    public static int getSystemTimeMi()
    {
        // Returns the seconds elapsed since local midnight by the device clock; for example,
        // 01:02:03 gives 3723.
        SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm:ss");
        Date systemDate = new Date(System.currentTimeMillis());
        String formatTime = simpleTimeFormat.format(systemDate);
        String[] currentTimes = formatTime.split(":");
        int hour = Integer.valueOf(currentTimes[0]);
        int minutes = Integer.valueOf(currentTimes[1]);
        int second = Integer.valueOf(currentTimes[2]);
        return (hour * 3600) + (minutes * 60) + second;
    }

	
	/**
	 * Get the number of whole hours between start and end
	 * 
	 * @param start
	 * @param end
	 * @return
	 */
	public static long getUseTime(String start,String end){
	
		// 计算两个时间差，返回的是小时数
	    Date date;
	    // A malformed start or end makes getDateFromStr return null, so the getTime call below
	    // throws NullPointerException.
	    date = getDateFromStr(end);

	    Date mydate;
	    mydate = getDateFromStr(start);
		
	    long timeMillis = date.getTime()-mydate.getTime() ;
	     // Integer division truncates toward zero, so 90 minutes gives 1 hour and -90 minutes
	     // gives -1; only the hour count is returned.
	     long hour=timeMillis/(60*60*1000);  
	     long min=((timeMillis/(60*1000))-hour*60);  
	     long s=(timeMillis/1000-hour*60*60-min*60);  
	     
	     return hour;		
	}
	
	/**
	 * 将string型 转成Date型
	 * 
	 * @param timeStr
	 * @return
	 */
	public static Date getDateFromStr(String timeStr) {
		// Parses a yyyyMMddHHmmss string in the default zone and returns null when parsing fails,
		// so callers must check the result before using it.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Date result = null;
		try {
			result = sdf.parse(timeStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
		
	}
	
	/**
	 * 获取提醒时间
	 * @param endTime
	 * @param minute
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getRemindTime(String endTime, int minute) {
		// Returns endTime moved earlier by minute minutes, in the same format; for example, minute
		// 5 subtracts 300,000 ms. An unparsable endTime gives an empty string.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = null;
		try {
			date = format.parse(endTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String result = "";
		if(date !=null){
			// The long literals keep minute*60*1000 in long arithmetic, and DateFormat.format
			// accepts a Long as epoch milliseconds.
			result = format.format(date.getTime() - minute*60l*1000l);
		}
		return result;
	}
	
	/**
	 * 获取提醒时间：当前时间 + 租期分钟数 - 提前提醒分钟数
	 * 
	 * @param rentPeriod
	 * @param minute
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getRemindTime(int rentPeriod, int minute) {
		// Returns NTP time plus rentPeriod minutes minus minute minutes; for example, rentPeriod
		// 120 and minute 10 give a time 110 minutes ahead.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		long current = NtpTimeService.queryNtpTime();
		return format.format(current+ rentPeriod*60l*1000l - minute*60l*1000l);
	}
	
	/**
	 * 测试使用  当前系统时间+5分钟
	 * 
	 * @return
	 */
	public static String getTestRemindTime() {
		// Returns the device clock time five minutes (300,000 ms) ahead, formatted as
		// yyyyMMddHHmmss.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		Date now = new Date();
		return format.format(now.getTime()+5*60*1000);
	}
    
    /**
     * @ Description:Get utc time minus local time (unit : second)
     */
	public static long getUtcDiff() {
		// Returns, in seconds, the NTP time minus the device clock minus the default zone's raw
		// offset. For example, when both clocks agree and the zone is UTC+8, the result is -28800.
		long diff = 0;
		long ntpTime = NtpTimeService.queryNtpTime();

		long localTime = System.currentTimeMillis();
		diff = ntpTime - localTime;

		Logger.d(TAG, "local time differ with ntptime is :" + diff);

		// getRawOffset excludes daylight saving, so any DST shift is not part of the result.
		diff = diff - TimeZone.getDefault().getRawOffset();

		return diff / 1000;

	}
	
	/**
	 *[Summary]
	 * 功能说明：  税率计算
	 * @return
	 */
	@SuppressLint("DefaultLocale")
	public static String getTaxPrice(String price,String ratio,boolean isNeedPayTax){
		// Adds ratio percent to price and rounds to two decimals. Price "10" with ratio "15" gives
		// 11.5, printed as "11.5", since the output is Double's own text with no fixed decimals.
		// Price "10" with ratio 0 prints "10.0".
		double product_price = 0;
		
		// A null or empty ratio, or a caller that does not need tax, forces a zero rate so the
		// price passes through unchanged apart from rounding.
		if(ratio == null || "".equals(ratio) || (!isNeedPayTax)){
			ratio = "0";
		}
		product_price = Double.parseDouble(price) + Double.parseDouble(price)* Double.parseDouble(ratio) / 100;
		// Multiplying by 100, rounding and dividing back keeps two decimal places, so 11.499
		// becomes 11.5 and 11.504 becomes 11.5.
		return Math.round(product_price*100)*1.0/100 + "";
	}
	
	/**
	 *[Summary]
	 * 功能说明：判断是否需要交税(paymenttype 是否需要交税)
	 * @return
	 */
	public static boolean isNeedPayTax(String paymentClass,String payment,String subpayment){
		// Returns true when the payment code being checked appears in the comma-separated
		// paymentClass list. A null paymentClass returns false.
		if(paymentClass != null){
			boolean isNeedTax = false;
			
			ArrayList<String> taxlist = new ArrayList<String>();
			// Split entries are not trimmed, so an entry " b" does not match "b".
			String arrstring[] = paymentClass.split(",");
			
			for (int i = 0; i < arrstring.length; i++) {
				taxlist.add(arrstring[i]);
			}
			
			// subpayment, when present, takes priority over payment; a null payment then never
			// matches, because split produces no null entries.
			if(subpayment == null){	
				isNeedTax = taxlist.contains(payment)? true:false;
			}else{
				isNeedTax = taxlist.contains(subpayment)? true:false;
			}
			
			return isNeedTax;
		}
		
		return false;
	}

}

/*
 * Static helpers for the TV schedule: channel-number padding and turning yyyyMMddHHmmss strings
 * into display times. They also add a run time to a start time, and with that they find the
 * programme airing now by comparing both ends as fixed-width numbers.
 */
package com.huawei.uicommon.tm.service;

import com.huawei.ott.tm.facade.entity.content.PlayBill;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * iptv function
 */
public final class TVUtil
{
    /**
     * Private so the helper class can't be instantiated.
     */
    private TVUtil()
    {
        
    }
    
    /**
     * pad the channel no to three digits
     * 
     * @param channelNO
     * @return
     */
    public static String getDisplayChannelNO(int channelNO)
    {
        // Pads by length: 7 becomes "007", 42 becomes "042", and 123 or 1234 stay as they are.
        StringBuilder channelNOBuilder = new StringBuilder(String.valueOf(channelNO));
        int len = channelNOBuilder.length();
        if (1 == len)
        {
            channelNOBuilder.insert(0, "00");
        }
        else if (2 == len)
        {
            channelNOBuilder.insert(0, '0');
        }
        return channelNOBuilder.toString();
    }

    /**
     * display the proper time
     * 
     * @param time
     * @return
     */
    public static String formatePlayBillTime(String time)
    {
        // Only a 14-character yyyyMMddHHmmss string is shortened to HH:mm from characters 8 to 11,
        // so "...203000" gives "20:30"; other lengths come back unchanged, and null throws.
        if (14 == time.length())
        {
            String subHour = time.substring(8, 10);
            String subMin = time.substring(10, 12);
            time = subHour + ":" + subMin;
        }
        return time;
    }
    /**
     * display the proper time
     * 
     * @param time
     * @return
     */
    public static String formatePlayBillTimeR5(String time)
    {
        String subTime = "";
        // Null or shorter than 12 characters gives an empty string instead of the input.
        if (time != null && 12 <= time.length())
        {
            String subHour = time.substring(8, 10);
            String subMin = time.substring(10, 12);
            subTime = subHour + ":" + subMin;
        }
        return subTime;
    }

    /**
     * compute the end time (HHmmss) from the start time and the run time
     * 
     * @param startTime
     * @param runTime
     * @return
     */
    public static String formatDate(String startTime, String runTime)
    {
        // startTime must hold at least 14 characters and runTime three colon-separated fields, or
        // substring and the array index throw.
        String startHours =
            startTime.substring(8, 10);
        String startMins = startTime.substring(10, 12);
        
        String startMiao = startTime.substring(12, 14);

        String[] timeSize = runTime.split(":");
        String endHour = timeSize[0];
        String endMins = timeSize[1];
        String endMiao = timeSize[2];

        String hours = "";
        String mins = "";
        String miao = "";
        String time = "";

        int mHours = Integer.parseInt(startHours) + Integer.parseInt(endHour);
        int mMins = Integer.parseInt(startMins) + Integer.parseInt(endMins);
        int mMiao = Integer.parseInt(startMiao) + Integer.parseInt(endMiao);

        // Hours are never wrapped at 24, so a programme that runs past midnight yields an hour of
        // 24 or more. getCurrentPlayBill turns that into the next day.
        hours = mHours < 10 ? "0" + String.valueOf(mHours) : String.valueOf(mHours);

        // Example: a start of 22:45:50 with a run of 01:20:15 gives 23 hours and 65 minutes, which
        // carries to 24 hours and 05 minutes.
        if (mMins >= 60)
        {
            hours =
                (Integer.parseInt(hours) + 1) < 10 ? "0" + String.valueOf(Integer.parseInt(hours) + 1)
                    : String.valueOf(Integer.parseInt(hours) + 1);
            mins = (mMins - 60) < 10 ? "0" + String.valueOf(mMins - 60) : String.valueOf(mMins - 60);
        }
        else
        {
            mins = mMins < 10 ? "0" + String.valueOf(mMins) : String.valueOf(mMins);
        }

        // Continuing that example, 50 + 15 = 65 seconds carries one minute, giving "240605". A
        // minute carry that reaches 60 carries again into the hours.
        if (mMiao >= 60)
        {
            int carriedMins = Integer.parseInt(mins) + 1;
            if (carriedMins >= 60)
            {
                carriedMins -= 60;
                int carriedHours = Integer.parseInt(hours) + 1;
                hours = carriedHours < 10 ? "0" + String.valueOf(carriedHours) : String.valueOf(carriedHours);
            }
            mins = carriedMins < 10 ? "0" + String.valueOf(carriedMins) : String.valueOf(carriedMins);
            miao = (mMiao - 60) < 10 ? "0" + String.valueOf(mMiao - 60) : String.valueOf(mMiao - 60);
        }
        else
        {
            miao = mMiao < 10 ? "0" + String.valueOf(mMiao) : String.valueOf(mMiao);
        }

        time = hours + mins + miao;

        return time;
    }

    /**
     * 
     * @param playBillList
     * @return current playbill
     */
    public static PlayBill getCurrentPlayBill(ArrayList<PlayBill> playBillList)
    {
        PlayBill playbill = null;
        if (null != playBillList && !playBillList.isEmpty())
        {
            SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

            // current time
            long mCurTime = Long.parseLong(bartDateFormat.format(new Date()));

            for (PlayBill playBill : playBillList)
            {
                // End time is the start date, moved on by whole days past 24 hours, followed by the
                // computed HHmmss.
                String start = playBill.getStrStartTime();
                String endTime = formatDate(start, playBill.getRunTime());
                // Everything but the last four characters is the hour, which may be two or more
                // digits.
                int endHours = Integer.parseInt(endTime.substring(0, endTime.length() - 4));
                Calendar endDay = Calendar.getInstance();
                // Clearing first removes the current time of day, so the date holds the start date
                // alone.
                endDay.clear();
                // Calendar is lenient by default, so a day past the end of a month rolls into the
                // next month. With "240605", endHours / 24 = 1 moves the date one day on.
                endDay.set(Integer.parseInt(start.substring(0, 4)), Integer.parseInt(start.substring(4, 6)) - 1,
                    Integer.parseInt(start.substring(6, 8)) + endHours / 24);
                int dayHours = endHours % 24;
                // The remainder of 24 is re-padded to two digits, so "240605" becomes the next
                // day's date followed by 000605.
                long endDateTime =
                    Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(endDay.getTime())
                        + (dayHours < 10 ? "0" + String.valueOf(dayHours) : String.valueOf(dayHours))
                        + endTime.substring(endTime.length() - 4));
                // Both bounds are strict, so a programme that starts exactly now doesn't match
                // yet.
                if (Long.parseLong(playBill.getStrStartTime()) < mCurTime && endDateTime > mCurTime)
                {
                    playbill = playBill;
                    // The first match in list order wins; with no match, or with a null or empty
                    // list, null is returned.
                    return playbill;
                }
            }
        }
        return playbill;
    }
}

/*
 * Date, time, price and UI helpers used across the TV screens, all static with no shared state.
 * The date helpers move a date by whole days and format it as "MM.dd", and get11Days combines them
 * into a day-picker strip. Other helpers parse "yyyyMMddHHmmss" stamps to sort bookmarks or test
 * whether a programme is airing now. The rest format playback positions, convert prices with a
 * configured rate, reformat date strings, measure a view, and swap a play icon's image while it is
 * pressed.
 */
package com.huawei.uicommon.tm.util;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.huawei.ott.tm.facade.entity.account.BookmarkInfo;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CommonDateUtil {
    private static final String TAG = CommonDateUtil.class.getName();

    /**
     * Subtracts days through Calendar's lenient DATE field, so crossing a month works: 3 days
     * before the 2nd of March in a non-leap year gives day -1, which Calendar rolls back to 27
     * February. A negative day moves forward.
     */
    public static Date getDateBefore(Date d, int day) {
        Calendar now = Calendar.getInstance();
        now.setTime(d);
        now.set(Calendar.DATE, now.get(Calendar.DATE) - day);
        return now.getTime();
    }

    /**
     * Mirror of getDateBefore: the day-of-month may overflow (for example 30 + 5) and Calendar
     * rolls it into the next month or year.
     */
    public static Date getDateAfter(Date d, int day) {
        Calendar now = Calendar.getInstance();
        now.setTime(d);
        now.set(Calendar.DATE, now.get(Calendar.DATE) + day);
        return now.getTime();
    }

    /**
     * A new SimpleDateFormat is built on each call, so the method is usable from any thread. The
     * result has no year, so the same day in two different years formats identically.
     */
    public static String setDateFormate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
        return sdf.format(date);
    }

    /**
     * Builds eleven "MM.dd" labels in order: three days back, today at index 3, then seven days
     * ahead. Each label is computed from one shared "now" so all eleven fall on consecutive days.
     */
    public static ArrayList<String> get11Days() {
        ArrayList<String> dates = new ArrayList<String>();
        Date date = new Date();
        dates.add(setDateFormate(getDateBefore(date, 3)));
        dates.add(setDateFormate(getDateBefore(date, 2)));
        dates.add(setDateFormate(getDateBefore(date, 1)));
        dates.add(setDateFormate(date));
        dates.add(setDateFormate(getDateAfter(date, 1)));
        dates.add(setDateFormate(getDateAfter(date, 2)));
        dates.add(setDateFormate(getDateAfter(date, 3)));
        dates.add(setDateFormate(getDateAfter(date, 4)));
        dates.add(setDateFormate(getDateAfter(date, 5)));
        dates.add(setDateFormate(getDateAfter(date, 6)));
        dates.add(setDateFormate(getDateAfter(date, 7)));
        return dates;
    }

    /**
     * Formats seconds as "HH:MM:SS / HH:MM:SS". For example, time "3725" gives hour 1, minute
     * floor(125 / 60) = 2 and second 5, which becomes "01:02:05". A null total prints " / - - -"
     * instead, and a null time returns null. Both strings must be integer text, otherwise
     * Integer.valueOf throws NumberFormatException.
     */
    public static String timeFormat(String time, String totalTime) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        String formateTime = null;
        if (null != time) {
            Logger.d(TAG, "time" + time);
            int mTime = Integer.valueOf(time).intValue();
            hour = (int) Math.floor(mTime / 3600.0);
            minute = (int) Math.floor((mTime - hour * 3600) / 60.0);
            second = mTime % 60;
            if (null != totalTime) {
                int mTotalTime = Integer.valueOf(totalTime).intValue();
                Logger.d(TAG, "mTotalTime" + mTotalTime + "totalTime" + totalTime);
                int totalHour = (int) Math.floor(mTotalTime / 3600.0);
                int totalMinute = (int) Math.floor((mTotalTime - totalHour * 3600) / 60.0);
                int totalSecond = mTotalTime % 60;
                Logger.d(TAG, "时间time" + time + "总时间" + totalTime);
                formateTime = dataFormat(hour) + hour + ":" + dataFormat(minute) + minute + ":" + dataFormat(second)
                        + second + " / " + dataFormat(totalHour) + totalHour + ":"
                        + dataFormat(totalMinute) + totalMinute + ":"
                        + dataFormat(totalSecond) + totalSecond;
            } else {
                formateTime = dataFormat(hour) + hour + ":" + dataFormat(minute) + minute + ":" + dataFormat(second)
                        + second + " / - - -";
            }
        }
        return formateTime;
    }

    /**
     * Returns only the padding prefix, which the caller concatenates before the number. Values 0
     * to 9 get one "0", and 100 or more hours are printed unpadded at full width.
     */
    private static String dataFormat(int time) {
        return time < 10 ? "0" : "";
    }

    /**
     * Bubble sort in place by update time, newest first: adjacent items are swapped when the
     * earlier one is older. A pair where either time is null is left as is. A stamp that fails to
     * parse is caught outside both loops, which stops the sort and leaves the list partly ordered.
     */
    public static void orderingBookMarkList(ArrayList<BookmarkInfo> mArrayList) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            for (int i = 0; i < mArrayList.size(); i++) {
                for (int j = 0; j < mArrayList.size() - i - 1; j++) {
                    if (mArrayList.get(j).getmStrUpdatetime() != null && mArrayList.get(j + 1).getmStrUpdatetime() != null) {
                        long jtime = format.parse(mArrayList.get(j).getmStrUpdatetime()).getTime();
                        long jtime1 = format.parse(mArrayList.get(j + 1).getmStrUpdatetime()).getTime();
                        if (jtime < jtime1) {
                            BookmarkInfo temp = mArrayList.get(j);
                            mArrayList.set(j, mArrayList.get(j + 1));
                            mArrayList.set(j + 1, temp);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Measuring with UNSPECIFIED on both axes gives the view's natural, unconstrained width. This
     * call replaces the view's current measured size.
     */
    public static int getControlWidth(View mView) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mView.measure(w, h);
        return mView.getMeasuredWidth();
    }

    /**
     * True only when now lies strictly between start and end. A start time that is absent or not
     * exactly 14 characters stays 0, which counts as already started. An end time in that state
     * also stays 0, so the result is false.
     */
    public static boolean isCurrentPlayBill(PlayBill playBill) {
        boolean mIsCurrent = false;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            long StrStartLongTime = 0;
            long StrEndLongTime = 0;
            long nowtime = new GregorianCalendar().getTimeInMillis();
            if (playBill.getStrStartTime() != null && !playBill.getStrStartTime().equals("")
                    && playBill.getStrStartTime().length() == 14) {
                StrStartLongTime = format.parse(playBill.getStrStartTime()).getTime();
            }
            if (playBill.getStrEndTime() != null && !playBill.getStrEndTime().equals("")
                    && playBill.getStrEndTime().length() == 14) {
                StrEndLongTime = format.parse(playBill.getStrEndTime()).getTime();
            }
            if (StrEndLongTime > nowtime && nowtime > StrStartLongTime) {
                mIsCurrent = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mIsCurrent;
    }

    /**
     * Returns "0.00" for empty or "-1" input. When the price, the config's rate or the Money value
     * is unavailable, it returns "0" instead. For example, "12.345" is cut to "12.34" and, with
     * rate "2", formatted as "24.68".
     */
    public static String getConverPrice(String converPrice) {
        String str;
        if (TextUtils.isEmpty(converPrice) || "-1".equals(converPrice)) {
            str = "0.00";
        } else {
            // keep at most two decimal places
            if (converPrice.contains(".") && converPrice.length() >= (converPrice.indexOf(".") + 3)) {
                converPrice = converPrice.substring(0, converPrice.indexOf(".") + 3);
            }
            String conversionRateString = null;
            String Money = null;
            if (ConfigDataUtil.getInstance().getConfig() != null) {
                conversionRateString = ConfigDataUtil.getInstance().getConfig().getConversionRate();
                Money = ConfigDataUtil.getInstance().getConfig().getMoney();
            }
            // -1 marks "not parsed": if either value keeps it, the conversion below is skipped and
            // "0" is returned.
            double conversionRate = -1;
            double price = -1;
            str = "0";
            try {
                price = Double.parseDouble(converPrice);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (conversionRateString != null) {
                try {
                    conversionRate = Double.parseDouble(conversionRateString);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (price != -1 && conversionRate != -1 && !"".equals(Money)) {
                DecimalFormat format = new DecimalFormat("0.00");
                str = format.format(price * conversionRate);
                // DecimalFormat follows the default locale, which may use a comma as the decimal
                // separator. The comma is replaced so the output always has a dot.
                if (str.contains(",")) {
                    str = str.replace(",", ".");
                }
            }
        }
        return str;
    }

    /**
     * Returns ten year strings, newest first, from the current year back to nine years earlier.
     */
    public static ArrayList<String> getPastTime() {
        ArrayList<String> dataList = new ArrayList<String>();
        Calendar mCalendar = new GregorianCalendar();
        mCalendar.setTimeInMillis(new GregorianCalendar().getTimeInMillis());
        for (int i = 0; i < 10; i++) {
            dataList.add(new StringBuilder().append(mCalendar.get(Calendar.YEAR)).toString());
            mCalendar.add(Calendar.YEAR, -1);
        }
        return dataList;
    }

    /**
     * Maps empty text, "-1" and any unparsable text to 0, so a caller cannot tell them apart from
     * a real zero.
     */
    public static double converStringToDouble(String data) {
        double num = 0;
        if (TextUtils.isEmpty(data) || "-1".equals(data)) {
            num = 0;
        } else {
            try {
                num = Double.valueOf(data);
            } catch (Exception e) {
                num = 0;
            }
        }
        return num;
    }

    /**
     * Reorders to "dd/MM/yyyy". Eight characters are read as yyyyMMdd. Ten characters are read as
     * yyyy?MM?dd, with the separators at index 4 and 7 skipped. A four-character year is returned
     * unchanged, and any other length, or null, gives "".
     */
    public static String dateFormat(String string) {
        String yea = null;
        String mon = null;
        String day = null;
        String formatDate = null;
        if (string != null && string.toCharArray().length == 8) {
            yea = string.substring(0, 4);
            mon = string.substring(4, 6);
            day = string.substring(6, 8);
        } else if (string != null && string.toCharArray().length == 10) {
            yea = string.substring(0, 4);
            mon = string.substring(5, 7);
            day = string.substring(8, 10);
        } else if (string != null && string.toCharArray().length == 4) {
            return string;
        }

        if (yea == null) {
            formatDate = "";
            return formatDate;
        }
        formatDate = new StringBuilder().append(day).append("/").append(mon).append("/").append(yea).toString();
        return formatDate;
    }

    /**
     * Shows pressIcon while a finger is down or moving and releaseIcon on lift or cancel.
     * Returning false leaves the event unconsumed, so the view's own click handling still runs.
     */
    public static void setPlayIconTouchListener (final ImageView playIcon,final int pressIcon, final int releaseIcon){
        
        playIcon.setOnTouchListener(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch(action){
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    playIcon.setImageResource(pressIcon);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    playIcon.setImageResource(releaseIcon);
                    break;
                default:
                    break;
                }
                return false;
            }
        });
    }

}

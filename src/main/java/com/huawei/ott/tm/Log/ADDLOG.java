package com.huawei.ott.tm.Log;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Static logging facade: every logcat tag is "TVOS" followed by the caller's tag. The v/d/i/w
 * calls and printException write only while DEBUG_ENABLED is true. The e calls build a file
 * message even when it is false.
 */
public class ADDLOG {
    private static final String TAG = "TVOS";

    private static final boolean WRITE_SDCARD_LOG = true;

    private static final String FILE_TYPE = ".txt";

    private static final float ERR_LOG_SIZE = 1024 * 1024;

    private static final String LOG_Dir_PATH = Environment
            .getExternalStorageDirectory().getPath() + "/ElifeOn/LOG/";

    private static final SimpleDateFormat sdf = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss SSS");

    /**
     * Compares two different literals, so debug output always starts off until switchDebug(true)
     * is called.
     */
    private static boolean DEBUG_ENABLED = "0".equals("1");

    ADDLOG() {
    }

    public static void switchDebug(boolean switchLog) {
        DEBUG_ENABLED = switchLog;
    }

    /**
     * <p>
     * VERBOSE.
     *
     * @param msg
     *            The message you would like logged.
     */
    public static void v(String msg) {
        // The one-argument overloads pass an empty tag, so the logcat tag is exactly "TVOS".
        v("", msg);
    }

    /**
     * <p>
     * class TAG : VERBOSE.
     *
     * @param tag
     *            Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg
     *            The message you would like logged.
     */
    public static void v(String tag, String msg) {
        if (DEBUG_ENABLED) {
            Log.v(TAG + tag, msg);
        }
    }

    /**
     * <p>
     * DEBUG.
     *
     * @param msg
     *            The message you would like logged.
     */
    public static void d(String msg) {
        d("", msg);
    }

    /**
     * <p>
     * class TAG : DEBUG.
     *
     * @param tag
     *            Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg
     *            The message you would like logged.
     */
    public static void d(String tag, String msg) {
        if (DEBUG_ENABLED) {
            Log.d(TAG + tag, msg);
            // buildMsg runs before writeFileToSD, so each call captures the thread stack
            // even when writeFileToSD does nothing with the result.
            writeFileToSD(buildMsg(msg));
        }
    }

    /**
     * <p>
     * INFO.
     *
     * @param msg
     *            The message you would like logged.
     */
    public static void i(String msg) {
        i("", msg);
    }

    /**
     * <p>
     * class TAG : INFO.
     *
     * @param tag
     *            Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg
     *            The message you would like logged.
     */
    public static void i(String tag, String msg) {
        if (DEBUG_ENABLED) {
            Log.i(TAG + tag, msg);
        }
    }

    /**
     * <p>
     * WARN.
     *
     * @param msg
     *            The message you would like logged.
     */
    public static void w(String msg) {
        w("", msg);
    }

    /**
     * <p>
     * class TAG : WARN.
     *
     * @param tag
     *            Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg
     *            The message you would like logged.
     */
    public static void w(String tag, String msg) {
        if (DEBUG_ENABLED) {
            Log.w(TAG + tag, msg);
            writeFileToSD(buildMsg(msg));
        }
    }

    /**
     * <p>
     * ERROR.
     *
     * @param msg
     *            The message you would like logged.
     */
    public static void e(String msg) {
        e("", msg);
    }

    /**
     * <p>
     * class TAG : ERROR.
     *
     * @param tag
     *            Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg
     *            The message you would like logged.
     */
    public static void e(String tag, String msg) {
        if (DEBUG_ENABLED) {
            Log.e(TAG + tag, msg);
        }
        // Outside the DEBUG_ENABLED check, so errors still build a file message, and pay for its
        // stack capture, when logcat output is off.
        writeFileToSD(buildMsg(msg));
    }

    /**
     * <p>
     * VERBOSE.
     *
     * @param tag
     *            Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg
     *            The message you would like logged.
     * @param tr
     *            An exception to log
     */
    public static void v(String tag, String msg, Throwable tr) {
        if (DEBUG_ENABLED) {
            Log.v(TAG + tag, msg, tr);
        }
    }

    /**
     * <p>
     * INFO.
     *
     * @param tag
     *            Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg
     *            The message you would like logged.
     * @param tr
     *            An exception to log
     */
    public static void i(String tag, String msg, Throwable tr) {
        if (DEBUG_ENABLED) {
            Log.i(TAG + tag, msg, tr);
        }
    }

    /**
     * <p>
     * DEBUG.
     *
     * @param tag
     *            Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg
     *            The message you would like logged.
     * @param tr
     *            An exception to log
     */
    public static void d(String tag, String msg, Throwable tr) {
        if (DEBUG_ENABLED) {
            Log.d(TAG + tag, msg, tr);
            writeFileToSD(buildMsg(msg));
        }
    }

    /**
     * <p>
     * WARN.
     *
     * @param tag
     *            Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg
     *            The message you would like logged.
     * @param tr
     *            An exception to log
     */
    public static void w(String tag, String msg, Throwable tr) {
        if (DEBUG_ENABLED) {
            Log.w(TAG + tag, msg, tr);
            writeFileToSD(buildMsg(msg));
        }
    }

    /**
     * <p>
     * ERROR.
     *
     * @param tag
     *            Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg
     *            The message you would like logged.
     * @param tr
     *            An exception to log
     */
    public static void e(String tag, String msg, Throwable tr) {
        if (DEBUG_ENABLED) {
            Log.e(TAG + tag, msg, tr);
        }
        writeFileToSD(buildMsg(msg));
    }

    private static void writeFileToSD(String context) {
    }

    /**
     * <p>
     * Additional information about today's time and methods that calling these
     * log messages, this message will be attached in front of all the log
     * messages.
     *
     * @param msg
     *            The message you would like logged.
     * @return The printed message will be the log.
     */
    private synchronized static String buildMsg(String msg) {
        Date logTime = new Date();
        String date = sdf.format(logTime);

        StackTraceElement[] stackTrace = Thread.currentThread()
                .getStackTrace();
        // The frame after the logging method is reported; a one-argument overload is skipped.
        // A call through an extra wrapper reports a different frame.
        int index = 1;
        while (!"buildMsg".equals(stackTrace[index - 1].getMethodName())) {
            index++;
        }
        if (stackTrace[index].getMethodName().equals(stackTrace[index + 1].getMethodName())
                && ADDLOG.class.getName().equals(stackTrace[index + 1].getClassName())) {
            index++;
        }
        StackTraceElement element = stackTrace[index + 1];
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(date).append(" ")
                .append("[")
                .append(Thread.currentThread().getName()).append(":")
                .append(element.getFileName()).append(":")
                .append(element.getLineNumber()).append(":")
                .append(element.getMethodName()).append("()] ")
                .append(msg).append("\n");
        return stringBuilder.toString();

    }

    /**
     * Print Exception stack trace & caused stack trace.
     */
    private static String printStackTraceAsCause(StackTraceElement[] causedTrace, Throwable e) {
        String ret = null;
        StackTraceElement[] trace = e.getStackTrace();

        int m = trace.length - 1;
        int n = causedTrace.length - 1;
        // Example: trace has 10 frames, causedTrace has 8, and the last 6 of each match. Then m
        // ends at 3, and only frames 0 to 3 are printed.
        while (m >= 0 && n >= 0 && trace[m].equals(causedTrace[n])) {
            m--;
            n--;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(e.toString()).append("\r\n");
        for (int i = 0; i <= m; i++) {
            builder.append(trace[i].toString()).append("\r\n");
        }
        ret = builder.toString();

        Throwable ourCause = e.getCause();
        if (ourCause != null) {
            // Print causes
            String temp = printStackTraceAsCause(trace, ourCause);
            // The cause's text is placed before this one, so the innermost cause appears first in
            // the final string.
            ret = temp + ret;
        }

        return ret;
    }

    /**
     * Print Exception stack trace & caused stack trace.
     */
    public static String getStackString(Throwable e) {
        String ret = null;
        StackTraceElement[] trace = e.getStackTrace();

        StringBuilder builder = new StringBuilder();
        builder.append(e.toString()).append("\r\n");
        for (StackTraceElement temp : trace) {
            builder.append(temp.toString()).append("\r\n");
        }
        ret = builder.toString();

        Throwable ourCause = e.getCause();
        if (ourCause != null) {
            // Print causes
            String child = printStackTraceAsCause(trace, ourCause);
            ret = child + ret;
        }

        return ret;
    }

    /**
     * replace e.printStackTrace() function because it should select the log
     * level.
     */
    public static void printException(Exception e) {
        if (DEBUG_ENABLED) {
            Log.e(TAG, getStackString(e));
        }
    }

    /**
     * replace e.printStackTrace() function because it should select the log
     * level.
     *
     * @param tag
     *            Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     *
     * @param e
     *            An exception to log
     *
     */
    public static void printException(String tag, Exception e) {
        if (DEBUG_ENABLED) {
            Log.e(tag, getStackString(e));
        }
    }

    /**
     * replace e.printStackTrace() function because it should select the log
     * level.
     *
     * @param tag
     *            Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     *
     * @param secondLevelMsg
     *            When entering a major function, what result is suppose to
     *            feedback.
     *
     * @param e
     *            An exception to log.
     */
    public static void printException(String tag, String secondLevelMsg, Exception e) {
        if (DEBUG_ENABLED) {
            Log.e(tag, getStackString(e));
        }
    }

    private static boolean whethercreate = true;;

    private static String logfile;

    /**
     * On the first call, keeps the two newest existing log files and deletes the rest, then fixes
     * the name for the life of the process. Later calls return that same name even as time moves
     * on.
     */
    private static String chooseFileName() {
        String date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
                .format(new Date());

        String newLogFile = date + "_LOG" + FILE_TYPE;
        if (whethercreate) {
            List<String> names_Temp = getAvailableLogFiles();

            Comparator<String> comp = new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    // Matched names begin with 14 digits, so cutting at 13 is in range. Names
                    // differing only in the final seconds digit compare equal.
                    String comp1 = o1.substring(0, 13);
                    String comp2 = o2.substring(0, 13);

                    // Reversed operands sort newest first, so indexes 0 and 1 survive the loop
                    // below.
                    return comp2.compareTo(comp1);
                }
            };

            Collections.sort(names_Temp, comp);

            whethercreate = false;
            // The new name is not on disk yet, so it is not counted among the two kept files.
            logfile = newLogFile;

            for (int i = 0; i < names_Temp.size(); i++) {
                if (i >= 2) {
                    // Built from a hard-coded root that must stay equal to LOG_Dir_PATH, or the
                    // wrong file is looked up.
                    File deleteFile = new File(Environment
                            .getExternalStorageDirectory().getPath()
                            + "/ElifeOn/LOG/" + names_Temp.get(i));
                    if (deleteFile.exists()) {
                        deleteFile.delete();
                    }
                }
            }
        } else {
            if (logfile == null) {
                logfile = newLogFile;
            }
        }

        return logfile;
    }

    /**
     * get available log file.
     *
     * @return log files list.
     */
    private static List<String> getAvailableLogFiles() {
        List<String> infoList = new ArrayList<String>();
        File logDir = new File(LOG_Dir_PATH);
        if (logDir.exists()) {
            String[] dirChildren = logDir.list();
            if (null != dirChildren) {
                infoList = Arrays.asList(dirChildren);
            }
        }

        List<String> ret = new ArrayList<String>();
        String regex = "[0-9]{4}[0-9]{2}[0-9]{2}[0-9]{2}[0-9]{2}[0-9]{2}" + "_LOG" + FILE_TYPE;

        for (String fileTemp : infoList) {
            if (fileTemp.matches(regex)) {
                ret.add(fileTemp);
            }
        }

        return ret;
    }

    private static Map<String, String> memoryMap = new HashMap<String, String>();

    private static Object object = new Object();

    /**
     * The key is className plus the identity hash. Two objects whose keys collide share one entry.
     */
    public static void addMemTrace(Object obj, String className) {
        synchronized (object) {
            memoryMap.put(className + obj.hashCode(), className);
            printMemTrace();
        }
    }

    public static void removeMemTrace(Object obj) {
        synchronized (object) {
            // Rebuilds the key from the runtime class name, so an entry is removed only if
            // addMemTrace was given that exact class name.
            memoryMap.remove(obj.getClass().getName() + obj.hashCode());
        }
    }

    private static final int TRACE_INTERVAL = 10000;

    /**
     * Dumps tracked class names, then schedules a rerun in TRACE_INTERVAL ms on a new Timer. Each
     * rerun reschedules itself, so every addMemTrace call starts its own chain. A chain stops only
     * when a run finds DEBUG_ENABLED false.
     */
    private static void printMemTrace() {
        if (DEBUG_ENABLED) {
            synchronized (object) {
                // TAG is passed as the caller tag, so these lines appear under "TVOSTVOS".
                ADDLOG.d(TAG, "begin to Trace ----------------");
                for (Map.Entry<String, String> entry : memoryMap.entrySet()) {
                    ADDLOG.d(TAG, "Object:" + entry.getValue());
                }
                ADDLOG.d(TAG, "end to Trace ----------------");

                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        printMemTrace();
                    }
                }, TRACE_INTERVAL);
            }
        }
    }

    class ComparatorString implements Comparator {

        @Override
        public int compare(Object arg0, Object arg1) {
            String s0 = (String) arg0;
            String s1 = (String) arg1;

            String comp1 = s0.substring(0, 13);
            String comp2 = s1.substring(0, 13);

            return comp1.compareTo(comp2);
        }

    }
}

/*
 * Copies error-level lines of the main logcat buffer into a text file under /HyppTV/LOG, capped
 * near 1 MiB, on a background thread. Each pass of run spawns logcat and appends its output to the
 * file chosen by chooseFileName. Past the cap it kills logcat, empties that file and starts again.
 * setStop clears the static working flag, which ends the loop after its next line read.
 */
package com.huawei.ott.tm.Log;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LOGThread extends Thread {
    private static final String TAG = "HyppTV LOGThread ";

    private static LOGThread instance;

    // The default value is false
    public static volatile boolean working = false;

    private static final float ERR_LOG_SIZE = 1024 * 1024;

    private static final String LOG_Dir_PATH = Environment
            .getExternalStorageDirectory().getPath() + "/HyppTV/LOG/";

    private static final String FILE_TYPE = ".txt";

    private LOGThread() {
    }

    /**
     * get the single instance.
     * 
     * @return LOGThread instance
     */
    public static LOGThread getInstance() {
        if (instance == null) {
            instance = new LOGThread();
        }
        return instance;
    }

    /**
     * The working check keeps a repeated start from reaching Thread.start, which throws when a
     * thread is started twice.
     */
    @Override
    public synchronized void start() {
        if (!working) {
            working = true;
            super.start();
        }
    }

    /**
     * stop the thread.
     */
    public void setStop() {
        // Clearing instance makes the next getInstance build a new thread, since a finished Thread
        // can't be restarted. The running loop sees working false only after readLine returns, so
        // it can linger while logcat is silent.
        working = false;
        instance = null;
    }

    /**
     * get the working state.
     * 
     * @return boolean true or false
     */
    public boolean getWorkingState() {
        return working;
    }

    @Override
    public void run() {
        super.run();

        Process process = null;
        BufferedReader bufferedReader = null;
        RandomAccessFile raf = null;
        try {
            
            File baseDirFile = new File(Environment.getExternalStorageDirectory().getPath() + "/HyppTV");
            if (!baseDirFile.exists()) {
                baseDirFile.mkdir();
            }
            
            File path = new File(LOG_Dir_PATH);
            if (!path.exists() && path.mkdir())
                Log.d(TAG, "Created the path:" + LOG_Dir_PATH);

            while (working) {
                String name = chooseFileName();
                File logFile = new File(LOG_Dir_PATH + name);
                // chooseFileName returns the same name on every later call, so this delete makes
                // each pass, including the one after the size cap, start from an empty file.
                logFile.delete();

                List<String> commandLine = new ArrayList<String>();
                commandLine.add("logcat");
                commandLine.add("-b");
                commandLine.add("main");
                commandLine.add("-v");
                commandLine.add("time");
                // "-v time" prefixes each line with its time, and "*:E" keeps only error and fatal
                // entries from every tag.
                commandLine.add("*:E");
                process = Runtime.getRuntime().exec(
                        commandLine.toArray(new String[commandLine.size()]));

                String logData = "";
                raf = new RandomAccessFile(logFile, "rw");
                bufferedReader = new BufferedReader(new InputStreamReader(
                        process.getInputStream()));
                Log.d(TAG, " LOGGING..........................start");
                // If logcat exits, readLine returns null, this loop ends and the outer loop spawns
                // a new logcat into the same, freshly emptied file.
                while ((logData = bufferedReader.readLine()) != null && working) {
                    // ERR_LOG_SIZE is 1048576 bytes; the line read once the file exceeds it is
                    // dropped, not written.
                    if (!(logFile.length() > ERR_LOG_SIZE)) {
                        raf.seek(logFile.length());
                        raf.write((logData + "\r\n").getBytes());
                    } else {
                        if (raf != null) {
                            raf.close();
                        }
                        if (bufferedReader != null) {
                            bufferedReader.close();
                        }

                        process.destroy();
                        break;
                    }
                }
                // After the size-cap branch these are already closed, and closing or destroying
                // them again has no further effect.
                finallyDo(process, raf, bufferedReader);
                Log.d(TAG, " LOGGING....................Done");

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                    process.destroy();    
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Static, so an instance made after setStop keeps the first file name and skips pruning.
     */
    private static boolean whethercreate = true;

    private static String logfile;

    private static String chooseFileName() {
        String date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
                .format(new Date());

        String newLogFile = date + "_LOG" + FILE_TYPE;

        // For existing logs A, B, C, D from oldest to newest, the sort gives D, C, B, A, and B and
        // A (index 2 and up) are deleted. Two old logs stay beside the new one, which run creates
        // later.
        if (whethercreate) {
            whethercreate = false;
            logfile = newLogFile;
            List<String> names = getAvailableLogFiles();

            Comparator<String> comp = new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    // The 13-character prefix covers the timestamp to tens of seconds. Names
                    // passing the regex are 22 characters, so substring can't fail, and names with
                    // equal prefixes keep their listed order.
                    String comp1 = o1.substring(0, 13);
                    String comp2 = o2.substring(0, 13);

                    return comp2.compareTo(comp1);
                }
            };

            Collections.sort(names, comp);

            for (int i = 0; i < names.size(); i++) {
                if (i >= 2) {
                    File deleteFile = new File(Environment
                            .getExternalStorageDirectory().getPath()
                            + "/HyppTV/LOG/" + names.get(i));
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
        String regex = "[0-9]{4}[0-9]{2}[0-9]{2}[0-9]{2}[0-9]{2}[0-9]{2}"
                + "_LOG" + FILE_TYPE;

        for (String fileTemp : infoList) {
            if (fileTemp.matches(regex)) {
                ret.add(fileTemp);
            }
        }
        return ret;
    }

    /**
     * close raf and bufferedReader.
     * 
     * @param process Process
     * @param raf RandomAccessFile
     * @param bufferedReader BufferedReader
     */
    private void finallyDo(Process process,
            RandomAccessFile raf, BufferedReader bufferedReader) {
        try {
            if (raf != null) {
                raf.close();
                if (bufferedReader != null) {
                    bufferedReader.close();
                }

                process.destroy();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

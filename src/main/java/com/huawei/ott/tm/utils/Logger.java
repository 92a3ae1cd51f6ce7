/*
 * Sends messages to Android Log and copies them to a text file on external storage. Each public
 * method runs only when isLog is on. It builds a line with the time, thread and caller location,
 * logs it, and writes it to the file when its level number is at least the one getLogRate derives
 * from ConfigInfo. The file name is chosen once per process from the clock. On that first choice,
 * all but the two newest older log files are deleted, and a file over ERR_LOG_SIZE bytes is
 * emptied before the next write. The static block leaves isLog false, so every public method
 * returns without output.
 */
package com.huawei.ott.tm.utils;

import android.os.Environment;
import android.util.Log;

import com.huawei.ott.tm.facade.entity.config.ConfigInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日志输出，并按级别写入SD卡 /HyppTV/LOG/ 目录
 **/
public class Logger {
	
	private static final String TAG = "HWApp";
	
	/**
	 * Ordered levels: a message goes to the file only when its level is at least getLogRate(), so
	 * LOG_OFF (5) blocks every file write.
	 */
	private static final int LOG_VERBOSE = 1;
	private static final int LOG_DEBUG = 2;
	private static final int LOG_WARN = 3;
	private static final int LOG_ERROR = 4;
	private static final int LOG_OFF = 5;
	
	private static boolean isLog = false;
	
    //写SD卡开关
    private static final boolean WRITE_SDCARD_LOG = true;
     
    //错误日志的大小
    private static final float ERR_LOG_SIZE = 5 * 1024;
 
    //日志文本格式 
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
 
    //当前日志文件名
    private static String logfile; 
 
    private static final String LOG_Dir_PATH= Environment.getExternalStorageDirectory().getPath() +"/HyppTV/LOG/";
 
    //是否要创建新的文件
    private static boolean whethercreate = true; 
    
    //日志开关
    static{
    	// "0".equals("1") is false, and nothing in this class sets isLog again.
    	isLog = "0".equals("1") ;
    }
     
    private Logger() {}
    
    /**
     * 构造输出内容
     */
    private static synchronized String buildMsg(String msg) {
    	Date date = new Date();
    	// sdf is one shared SimpleDateFormat, which is not thread-safe; the synchronized method
    	// keeps concurrent callers from mixing its output.
    	String result = sdf.format(date);
    	
    	// Frame 4 supplies the file, line and method. This depends on buildMsg being called
    	// directly from a public logging method, so an extra wrapper between them would report the
    	// wrong caller.
    	StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
    	
    	// Produces lines such as "2010-03-24 12:32:12 045 [main:Foo.java:42:bar()] msg" with a
    	// trailing newline.
    	result += " [" + Thread.currentThread().getName() + ":"
    			+ caller.getFileName() + ":" + caller.getLineNumber() + ":"
    			+ caller.getMethodName() + "()] " + msg + "\n";
    	
    	return result;
    }
     
    /**
     * Stays LOG_OFF unless islog is "1"; then a loggrate of "warn" gives 3, so w and e write to
     * the file but v, d and i do not. An unknown or null loggrate keeps LOG_OFF.
     */
    private static int getLogRate(){
    	int logRate = LOG_OFF;
    	if(ConfigInfo.getIslog()!=null && ConfigInfo.getIslog().equals("1")){
    		if (ConfigInfo.getLoggrate()!=null && ConfigInfo.getLoggrate().equals("verbose")) 
    			logRate = LOG_VERBOSE;
    		if (ConfigInfo.getLoggrate()!=null && ConfigInfo.getLoggrate().equals("debug")) 
    			logRate = LOG_DEBUG;
    		if (ConfigInfo.getLoggrate()!=null && ConfigInfo.getLoggrate().equals("warn")) 
    			logRate = LOG_WARN;
    		if (ConfigInfo.getLoggrate()!=null && ConfigInfo.getLoggrate().equals("error")) 
    			logRate = LOG_ERROR;
    	}
    	return logRate;
    }
    
    public static void v(String msg) {
        if (isLog) {
        	String info = buildMsg(msg);
        	int rate = LOG_VERBOSE;
        	// The Android line comes from a second buildMsg call, so its timestamp can differ
        	// slightly from the file copy in info.
        	Log.v(TAG, buildMsg(msg));
        	if(rate>=getLogRate())
        		writeFileToSD(info);
        }
    }
    
    public static void v(String tag, String msg) {
        if (isLog) {
        	String info = buildMsg(msg);
        	int rate = LOG_VERBOSE;
        	Log.v(tag, buildMsg(msg));
        	if(rate>=getLogRate())
        		writeFileToSD(info);
        }
    }
     
    public static void d(String msg) {
        if (isLog) {
        	String info = buildMsg(msg);
        	int rate = LOG_DEBUG;
        	Log.d(TAG, buildMsg(msg));
        	if(rate>=getLogRate())
        		writeFileToSD(info);
        }
    }
    
    public static void d(String tag, String msg) {
        if (isLog) {
        	String info = buildMsg(msg);
        	int rate =  LOG_DEBUG;
        	Log.d(tag, buildMsg(msg));
        	if(rate>=getLogRate())
        		writeFileToSD(info);
        }
    }
    
    /**
     * The i methods use LOG_VERBOSE, so their messages reach the file only when the configured
     * level is verbose.
     */
    public static void i(String msg) {
        if (isLog) {
        	String info = buildMsg(msg);
        	int rate = LOG_VERBOSE;
        	Log.i(TAG, buildMsg(msg));
        	if(rate>=getLogRate())
        		writeFileToSD(info);
        }
    }
    
    public static void i(String tag, String msg) {
        if (isLog) {
        	String info = buildMsg(msg);
        	int rate = LOG_VERBOSE;
        	Log.i(tag, buildMsg(msg));
        	if(rate>=getLogRate())
        		writeFileToSD(info);
        }
    }
    
    public static void w(String msg) {
    	if (isLog) {
        	String info = buildMsg(msg);
        	int rate = LOG_WARN;
        	Log.w(TAG, info);
        	if(rate>=getLogRate())
        		writeFileToSD(info);
        }
    }
    
    public static void w(String tag, String msg) {
    	if (isLog) {
        	String info = buildMsg(msg);
        	int rate =  LOG_WARN;
        	Log.w(tag, info);
        	if(rate>=getLogRate())
        		writeFileToSD(info);
        }
    }
    
    /**
     * The stack trace is appended only to the file copy; Android Log gets e as a separate
     * throwable.
     */
    public static void w(String msg, Exception e) {
    	if (isLog) {
        	String info = buildMsg(msg);
        	int rate = LOG_WARN;
        	Log.w(TAG, info, e);
        	if(rate>=getLogRate())
        		writeFileToSD(info + Common.getStackTrace(e));
        }
    }
    
    public static void w(String tag, String msg, Exception e) {
    	if (isLog) {
        	String info = buildMsg(msg);
        	int rate =  LOG_WARN;
        	Log.w(tag, info, e);
        	if(rate>=getLogRate())
        		writeFileToSD(info + Common.getStackTrace(e));
        }
    }
 
    public static void e(String msg) {
        if (isLog) {
        	String info = buildMsg(msg);
        	int rate = LOG_ERROR;
        	Log.e(TAG, info);
        	if(rate>=getLogRate())
        		writeFileToSD(info);
        }
    }
    
    public static void e(String tag, String msg) {
    	if (isLog) {
        	String info = buildMsg(msg);
        	int rate =  LOG_ERROR;
        	Log.e(tag, info);
        	if(rate>=getLogRate())
        		writeFileToSD(info);
        }
    }
    
    public static void e(String msg, Exception e) {
    	if (isLog) {
        	String info = buildMsg(msg);
        	int rate = LOG_ERROR;
        	Log.e(TAG, info, e);
        	if(rate>=getLogRate())
        		writeFileToSD(info + Common.getStackTrace(e));
        }
    }
    
    public static void e(String tag, String msg, Exception e) {
    	if (isLog) {
        	String info = buildMsg(msg);
        	int rate =  LOG_ERROR;
        	Log.e(tag, info,e);
        	if(rate>=getLogRate())
        		writeFileToSD(info + Common.getStackTrace(e));
        }
    }
    
    /**
     * 写内容到SD卡(SDCard中目录为/HyppTV/LOG)
     */
    private static void writeFileToSD(String context) {
    	
        // When storage is not mounted, the message is dropped with only a debug log.
        if (WRITE_SDCARD_LOG) {
            String sdStatus = Environment.getExternalStorageState();
            if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                Log.d(TAG, "SD card is not avaiable right now.");
            } else {
            	if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(sdStatus)){
            		Log.d(TAG, "Not allow write SD card!");
            		return;
            	}
                File file = null;
                RandomAccessFile raf = null;
                try {
                	// /HyppTV is created first because mkdir makes only the last path segment, so
                	// /HyppTV/LOG would fail without it.
                	File tempf = new File(Environment.getExternalStorageDirectory().getPath()+"/HyppTV");
                	if(!tempf.exists()){
                		tempf.mkdir();
                	}
                    String pathName = Environment.getExternalStorageDirectory() + "/HyppTV/LOG/";
                    // The first call here also prunes old files, before the current file exists,
                    // so three files remain after it is created.
                    String fileName = chooseFileName();
                    File path = new File(pathName);
                    file = new File(pathName + fileName);
 
                    if (!path.exists()) {
                        if (path.mkdir()) Log.d(TAG, "Created the path:" + pathName);
                    }
 
                    if (!file.exists()) {
                        if (file.createNewFile()) {
	                        Log.d(TAG, "Create the new file:" + fileName);
                        } else {
                            Log.d(TAG, fileName + " has existed!");
                        }
                    }
 
                    raf = new RandomAccessFile(file, "rw");
                    //大于文件大小的限值，以覆盖的重新写文件
                    if (file.length() > ERR_LOG_SIZE) {
                        // ERR_LOG_SIZE is 5 * 1024 = 5120 bytes, so a 5121-byte file is emptied
                        // and this message becomes its only content; otherwise the message is
                        // appended at the end.
                        raf.setLength(0);
                        raf.seek(0);
                    } else {
                        raf.seek(file.length());
                    }
                    raf.write(context.getBytes());
                } catch (Exception e) {
                    // Any failure, including a failed mkdir leading to createNewFile throwing, is
                    // reduced to this one line, and the message is lost.
                    Log.e(TAG, "Error to write SD card.");
                } finally {
                    // Closing in finally releases the file even when the write fails.
                    if(raf != null){
                        try {
                            raf.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }   

    /** 
     * 日志文件命名  eg:20100324123212_LOG.txt，首次调用时只保留最新的两个旧日志文件
     */
    private static String chooseFileName() {

        // At 2010-03-24 12:32:12 the name is "20100324123212_LOG.txt".
        final String ENDFIX = "_LOG";
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        final String FILE_TYPE = ".txt";
        String FileName = df.format(new Date()) + ENDFIX + FILE_TYPE;

        // The first call fixes logfile and prunes; later calls return the same name, so one
        // process writes one file.
        if (whethercreate) {
            logfile = FileName; 
            List<String> filelist = getAvailableLogFiles();
            // Sorts on the first 13 characters (through the tens of seconds) in reverse, so the
            // newest comes first and names within the same ten seconds compare equal.
            Comparator comp = new Comparator() {
                public int compare(Object arg0, Object arg1) {
                   String file1 = (String) arg0;
                   file1 = file1.substring(0,13);
                   String file2 = (String) arg1;
                   file2 = file2.substring(0,13);

                  return file2.compareTo(file1);
                }
            };

            Collections.sort(filelist, comp);
           
            whethercreate = false;
            
            // Indices 0 and 1, the two newest, are kept and every later one is deleted.
            for (int i = 0; i < filelist.size(); i++) {
               	if (i >= 2) {
            		File temp = new File(Environment.getExternalStorageDirectory().getPath() + "/HyppTV/LOG/" + filelist.get(i));
            		if (temp.exists()){
            			temp.delete();
            		}
            	}
            }
        }else{
            if(logfile == null){
                logfile = FileName;
            }
        }
 
        return logfile;
    }

    /** 
     * 获取所有的日志文件名
     */
    private static List<String> getAvailableLogFiles() {
        List<String> rawList = new ArrayList<String>();
        File fileCache = new File(LOG_Dir_PATH);
        // A missing directory or a null listing leaves the list empty, so nothing is pruned.
        if (fileCache.exists()) {
        	String temp[] = fileCache.list();
            if (temp != null) {
            	rawList = Arrays.asList(temp);
            }
         
        }
        ArrayList<String> ret = new ArrayList<String>();
        //过滤出错误日志的文件名
        //The following code is used to match error log
        for (String fileTemp : rawList) {    
            // Keeps names shaped like those chooseFileName produces, fourteen digits then _LOG and
            // txt, so files such as notes.txt are left alone.
            if (fileTemp.matches("[0-9]{4}[0-9]{2}[0-9]{2}[0-9]{2}[0-9]{2}[0-9]{2}" + "_LOG.txt")) {   //匹配规则 eg:20100324123212_LOG.txt 
                ret.add(fileTemp);   
            } 
        }
        return ret;
    }
}

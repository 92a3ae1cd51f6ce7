/*
 * Zips every entry in the external log directory into an AES-encrypted zip named from the device
 * id, app version and a timestamp. If a host is set in shared preferences, it uploads the zip. It
 * then deletes the zip and the crash-log files that match a fixed name pattern. shouldSendCrash
 * lets a caller check first whether crash logs exist and reporting is enabled. Any exception stops
 * run at that point and is only printed.
 */
package com.huawei.ott.tm.Log;

import android.os.Environment;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;

import de.idyl.winzipaes.AesZipFileEncrypter;
import de.idyl.winzipaes.impl.AESEncrypterBC;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SendLogThread extends Thread{
	
	private static final String TAG = "SendLogThread";
	
	/**
	 * Both run and the static helpers read this directory, so the files that get zipped and the
	 * crash logs that get deleted come from the same place.
	 */
	private static final String LOG_FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/HyppTV/LOG";
	
	private static final String AES_PWD="<zip-password>";
	
	@Override
	public void run() {
		super.run();
		// The name has the form <deviceId><version><yyyyMMddHHmmss>.zip. It sits one level above
		// the log directory, so the zip is never added to itself.
		String ziplogName=Environment.getExternalStorageDirectory().getPath()+
				"/HyppTV/"+MyApplication.getContext().getDeviceId_2()+MyApplication.getVersionName()+
				new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())+".zip";
		try {
		      AESEncrypterBC assEncryter=new AESEncrypterBC();
		      AesZipFileEncrypter aesZipFileEncrypter = new AesZipFileEncrypter(ziplogName,assEncryter);
		      File file=new File(LOG_FILE_DIR);
		      Logger.d(TAG,"start zip");
		      try {
		      if(file.exists()){
			      File[] flist = file.listFiles();
			      for(File ftemp:flist){
			    	  if(ftemp.exists()){
			    		  aesZipFileEncrypter.add(ftemp, AES_PWD);
			    	  }
			      }
		      }
		      } finally {
		      // Closing in finally finishes the zip even if adding a file throws. That exception
		      // still reaches the outer catch, so upload and deletion are skipped.
		      aesZipFileEncrypter.close();
		      }
		      
		      Logger.d(TAG,"end zip");
		      
		      //上传用的sftp服务器的参数
		      SFTPUtil ftp=new SFTPUtil();
		      Boolean sendflag=false;
		      String sftp_ip=SharedPreferenceUtil.getSftp_ip();
		      String sftp_port=SharedPreferenceUtil.getSftp_port();
		      String sftp_userName=SharedPreferenceUtil.getSftp_userName();
		      String sftp_pwd=SharedPreferenceUtil.getSftp_pwd();
		      String sftp_path=SharedPreferenceUtil.getSftp_path();
		      // Only a non-empty host turns on the upload. The other settings just replace the
		      // client's values when they are non-empty.
		      if(sftp_ip.length()>0){
		    	  ftp.setHost(sftp_ip);
		    	  sendflag=true;
		      }
		      if(sftp_port.length()>0){
		    	  // A non-numeric port throws here and goes to the outer catch, so the zip and the
		    	  // crash logs stay on disk.
		    	  ftp.setPort(Integer.valueOf(sftp_port));
		      }
		      
		      if(sftp_userName.length()>0){
		    	  ftp.setUsername(sftp_userName);
		      }
		      if(sftp_pwd.length()>0){
		    	  ftp.setPassword(sftp_pwd);
		      }
		      if(sftp_path.length()>0){
		    	  ftp.setRemotePath(sftp_path);
		      }
		      if(sendflag){
		    	  ftp.connect();
			      try {
			      String fileName=ziplogName;
			      ftp.upload(fileName);
			      } finally {
			      // Disconnecting in finally still lets an upload failure propagate, which skips
			      // the cleanup below.
			      ftp.disconnect();
			      }
			      Logger.d(TAG,"upload end");
		      }
		      // This is reached both after an upload and when no host is set, so without a host
		      // the zip and crash logs are deleted unsent.
		      File f=new File(ziplogName);
		      if(f.exists()){
		    	  f.delete();
		      }
		      SendLogThread.deleteCrashLog();
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	}
	
	//删除本地的CrashLog文件
	private static void deleteCrashLog(){
		// Only files that match the crash-log pattern are removed; other files in the log
		// directory stay.
		List<String> fileList=SendLogThread.getAvailableCrashLogFiles();
		for(String fileName:fileList){
			File file=new File(LOG_FILE_DIR+"/"+fileName);
			if(file.exists()){
				file.delete();
			}
		}
	}
	
	//获取所有的CrashLog文件名
	private static List<String> getAvailableCrashLogFiles(){
		List<String> fileList=new ArrayList<String>();
		File file=new File(LOG_FILE_DIR);
		if(file.exists()){
			String[] arr=file.list();
			if(arr !=null){
				// Arrays.asList returns a fixed-size view, which is fine here because the list is
				// only read.
				fileList= Arrays.asList(arr);
			}
		}
		
		List<String> logFile=new ArrayList<String>();
		for(String fileTemp:fileList){
			// Names must be Crash_ followed by digit groups of 4_2_2-2_2_2, then txt.
			if(fileTemp.matches("Crash_[0-9]{4}_[0-9]{2}_[0-9]{2}-[0-9]{2}_[0-9]{2}_[0-9]{2}.txt")){
				logFile.add(fileTemp);
			}
		}
		
		return logFile;
	}
	
	//判断是否有错误日志要发送
	public static boolean shouldSendCrash(){
		// This returns true only when at least one crash log exists and reporting is enabled.
		List<String> logs=getAvailableCrashLogFiles();
		if(logs.size()==0){
			return false;
		}
		
		if(SharedPreferenceUtil.isReportEnable()){
			return true;
		}
		
		return false;
	}
}

/*
 * Keeps one lazily created instance that holds two cached help lists: one for "Help_hesa.en.js"
 * and one for every other file name. init reads the named file, parses it with JSONParser and
 * replaces the matching list. Both lists start empty, and getHelp_info_list loads only when one is
 * null, so callers run init first.
 */
package com.huawei.ott.tm.utils.helputil;

import android.content.Context;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HelpInfoUtil {
	public static final String TAG = "HelpInfoUtil";
	private static HelpInfoUtil instance = null;
	private List<HelpInfo> help_info_list = new ArrayList<HelpInfo>();
	private List<HelpInfo> help_hesa_info_list = new ArrayList<HelpInfo>();
	
	/**
	 * 单例构造HelpInfoUtil
	 * @return
	 */
	public static HelpInfoUtil getInstance(){
		if (instance == null)
			instance = new HelpInfoUtil();
		
		return instance;
	}
	
	/**
	 * 读取Help的JSON文件并存入缓存
	 */
	public List<HelpInfo> getHelp_info_list(String fileName) {
		if (help_info_list == null || help_hesa_info_list == null)
			init(fileName);
		if("Help_hesa.en.js".equals(fileName))
			return help_hesa_info_list;
		else
			return help_info_list;
		
	}
	
	/**
	 * 清除指定文件对应的缓存
	 */
	public void clearHelpInfos(String fileName) {
		// Only the exact names "Help_hesa.en.js" and "Help.en.js" clear anything; other names
		// leave both lists untouched.
		if (help_hesa_info_list != null && "Help_hesa.en.js".equals(fileName))
			help_hesa_info_list.clear();
		if (help_info_list != null && "Help.en.js".equals(fileName))
			help_info_list.clear();
	}

	public void init(String fileName) {
		
		Context ctx = MyApplication.getContext();
		// A copy with this name in the app's files directory takes precedence over the bundled
		// asset.
		File file = new File(ctx.getFilesDir() + "/" + fileName);

		InputStream is = null;
		String tmpStr = null;
		try {
			if (!file.exists()) {
				Logger.i(TAG, "assets file!");
				is = ctx.getAssets().open(fileName);
			} else {
				Logger.i(TAG, "download file success!");
				is = new FileInputStream(file);
			}
			tmpStr = JSONParser.readTextFile(is);
			// The old list is emptied in place before its reference is replaced, so anyone still
			// holding the previous list sees it empty.
			clearHelpInfos(fileName);
			if("Help_hesa.en.js".equals(fileName))
				help_hesa_info_list = JSONParser.perseJSONStr2(tmpStr);
			else
				help_info_list = JSONParser.perseJSONStr2(tmpStr);			
			
		} catch (FileNotFoundException e) {
			// If opening fails, both lists keep their previous content.
			Logger.i(TAG, "FileNotFoundException should not be found!");
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}
}

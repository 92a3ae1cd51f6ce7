/*
 * Static accessors over the configuration object that the application context holds in memory.
 * They look up metadata by menu string id across three category lists, collect every id, and hand
 * out the live servers and categories references. saveConfig writes the whole configuration out as
 * XML to an app-private file. Each call fetches the configuration again, so it sees whatever
 * object the context holds at that moment.
 */
package com.huawei.ott.tm.config.tools;

import android.content.Context;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.config.xmlbeans.Categories;
import com.huawei.ott.tm.config.xmlbeans.Memcfg;
import com.huawei.ott.tm.config.xmlbeans.Metadata;
import com.huawei.ott.tm.config.xmlbeans.Servers;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class ConfigMap {
	
	/**
	 * @param menustrid
	 * @return 返回含有该MenuStrID元素的Metadata实例。
	 */
	public static Metadata getItemValue(String menustrid){
		// The search order is main_recom, then category_nav, then category_channel. The first
		// match wins, so a duplicate id in a later list is never returned. The result is null when
		// no list has the id, and menustrid must be non-null because equals is called on it.
		Memcfg mem=MyApplication.getContext().getMemcfg();
		for(Metadata temp:mem.getCategories().getMain_recom()){
			if(menustrid.equals(temp.getMenustrid())){
				return temp;
			}
		}
		
		for(Metadata temp:mem.getCategories().getCategory_nav()){
			if(menustrid.equals(temp.getMenustrid())){
				return temp;
			}
		}
		
		for(Metadata temp:mem.getCategories().getCategory_channel()){
			if(menustrid.equals(temp.getMenustrid())){
				return temp;
			}
		}
		
		return null;
	}
	
	/**
	 * @return 返回内存中的Servers实例引用
	 */
	public static Servers getServers(){
		Memcfg mem=MyApplication.getContext().getMemcfg();
		// The live reference is returned, so a caller's changes alter the shared configuration and
		// what saveConfig writes.
		return mem.getServers();
	}
	
	/**
	 * @return 获取所有MenuStrId串。
	 */
	public static ArrayList<String> getAllMenustrid(){
		Memcfg mem=MyApplication.getContext().getMemcfg();
		// Ids are collected in the same list order getItemValue searches, and duplicates are kept.
		ArrayList<String> menustrid=new ArrayList<String>();
		for(Metadata meta:mem.getCategories().getMain_recom()){
			menustrid.add(meta.getMenustrid());
		}
		
		for(Metadata meta:mem.getCategories().getCategory_nav()){
			menustrid.add(meta.getMenustrid());
		}
		
		for(Metadata meta:mem.getCategories().getCategory_channel()){
			menustrid.add(meta.getMenustrid());
		}
		
		return menustrid;
	}
	
	/**
	 * @return 获取内存中的Categories对象引用。
	 */
	public static Categories getCategories(){
		Memcfg mem=MyApplication.getContext().getMemcfg();
		return mem.getCategories();
	}
	
	/**
	 * 将内存中的配置保存为本地文件。
	 */
	public static void saveConfig(){
		Memcfg memcfg=MyApplication.getContext().getMemcfg();
		// The file goes to app-private storage, and MODE_PRIVATE replaces any earlier contents
		// under this name.
		String servercfg="servercfg-new.xml";
		FileOutputStream fos=null;
		BufferedWriter streamWriter=null;
		try {
			MyApplication.getContext();
			fos=MyApplication.getContext().openFileOutput(servercfg, Context.MODE_PRIVATE);
			streamWriter=new BufferedWriter(new OutputStreamWriter(fos));
			if(streamWriter==null){
				return;
			}
			// OutputStreamWriter uses the platform default charset, which is UTF-8 on Android.
			streamWriter.write(memcfg.toXmlString());
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			// Closing the writer also closes fos. The second close covers the case where the
			// writer was never built. Failures are only printed, so the caller is never told the
			// save failed.
			if(streamWriter!=null){
				try {
					streamWriter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			if(fos!=null){
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}

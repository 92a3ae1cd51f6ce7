/*
 * Turns help text into a list of HelpInfo trees. The root must be an object with a "help" array.
 * Each entry gives a name and a "content" array, and each content item gives a title and a
 * "detail" array. A detail array holds either name/answer items or, when its first item has a
 * title, titled groups with their own detail arrays. Missing keys, wrong types or unparsable text
 * give empty strings or empty lists instead of exceptions, and elements that are not objects are
 * skipped.
 */
package com.huawei.ott.tm.utils.helputil;

import com.huawei.ott.tm.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** 
* JSONParser
* <p> 
* This module is in charge of parsing help_**.js
*/
public class JSONParser {

	/**
	 * 读取本地FAQ文件
	 * @param is        指定的Help文件输入流
	 */
	public static String readTextFile(InputStream is) {
		// Reads in 1024-byte chunks. A read error ends the loop and the bytes read so far are
		// returned. Both streams are closed here, so the caller's stream is closed on return.
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		byte[] b = new byte[1024];
		int len = 0;
		try {
			while ((len=is.read(b)) != -1) {
				bo.write(b,0,len);
			}			
		} catch (IOException e) {
			// 读取失败时返回已读取的内容
		} finally {
			try {
				if (bo!=null)
					bo.close();
				if (is != null)
					is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Decodes with the platform default charset.
		return bo.toString();
	}
	
	/**
	 * 判断JSONObject对象是否为NULL的情况
	 * @param obj        指定的JSONObject对象
	 */
	private static boolean isObj(JSONObject obj) {
		// Treats both Java null and the JSONObject.NULL sentinel as absent.
		return (obj == null || obj == JSONObject.NULL);
	}
	
	/**
	 * 判断JSONArray对象是否为NULL的情况
	 * @param helpArray        指定的JSONArray对象
	 */
	private static boolean isHelpArray(JSONArray helpArray) {
		return helpArray == null || helpArray == JSONObject.NULL;
	}
	
	/**
	 * 判断JSONObject对象是否为NULL的情况
	 * @param helpObj        指定的JSONObject对象
	 */
	private static boolean isJsonObj(JSONObject helpObj) {
		return helpObj == null || helpObj == JSONObject.NULL;
	}

	
	/**
	 * 解析指定的字符串，存放到List中
	 * @param str     字符串内容
	 */
	public static List<HelpInfo> perseJSONStr2(String str){
		List<HelpInfo> helpList = new ArrayList<HelpInfo>();
		// Unparsable text or a missing "help" array yields an empty list, not null.
		JSONObject obj = getJsonObj(str);
		if(isObj(obj))
			return helpList;
		JSONArray helpArray = getHelpArray(obj);
		if(isHelpArray(helpArray))
			return helpList;
		for(int i = 0; i < helpArray.length(); i ++){
			JSONObject helpObj = getObj(helpArray, i);
			if(isJsonObj(helpObj))
				continue;
			HelpInfo helpInfo = new HelpInfo();
			String helpName = getTitleOrName(helpObj, "name");
			helpInfo.setHelpName(helpName);
			// Only a name of exactly "FAQ" switches detail names to number-plus-question
			// splitting.
			boolean isFAQ = "FAQ".equals(helpName);
			JSONArray helpContentArray = null;
			try 
			{
				helpContentArray = helpObj.getJSONArray("content");
			}
			catch (JSONException e) 
			{
				
			}
			if(isHelpArray(helpContentArray))
			{
				// An entry without a content array is still kept, with an empty content list.
				helpInfo.setHelpContent(new ArrayList<HelpContentsInfo>());
				helpList.add(helpInfo);
				continue;
			}
			List<HelpContentsInfo> helpContentInfos = new ArrayList<HelpContentsInfo>();
			for(int j = 0; j < helpContentArray.length(); j ++)
			{
				JSONObject helpContentsObj = getObj(helpContentArray, j);
				if (isJsonObj(helpContentsObj) )
					continue;
				HelpContentsInfo contentsInfo = new HelpContentsInfo();
				String title = getTitleOrName(helpContentsObj, "title");
				contentsInfo.setTitle(title);
				JSONArray helpContentDetailArray = null;
				try 
				{
					helpContentDetailArray = helpContentsObj.getJSONArray("detail");
				}
				catch (JSONException e) 
				{
					
				}
				if(isHelpArray(helpContentDetailArray))
				{
					// Content without a detail array is kept as a two-level item with no details.
					contentsInfo.setIsList(false);
					contentsInfo.setDetail(new ArrayList<HelpContentDetailInfo>());
					helpContentInfos.add(contentsInfo);
					continue;
				}
				List<HelpContentDetailInfo> helpContentDetailInfos = new ArrayList<HelpContentDetailInfo>();
				List<HelpContentInfo> helpContentInfos2 = new ArrayList<HelpContentInfo>();
				// The shape is chosen from the first element alone, and every later element is
				// parsed the same way.
				boolean isList = isThreeLevel(helpContentDetailArray);
				contentsInfo.setIsList(isList);
				if(isList)
				{
					helpContentInfos2 = getHelpContentInfoList(helpContentDetailArray ,isFAQ);
					contentsInfo.setDetailList(helpContentInfos2);
				}
				else
				{
					helpContentDetailInfos = getHelpContentDetailInfoList(helpContentDetailArray, isFAQ);
					contentsInfo.setDetail(helpContentDetailInfos);
				}
				helpContentInfos.add(contentsInfo);
			}
			helpInfo.setHelpContent(helpContentInfos);
			helpList.add(helpInfo);
		}
		
		return helpList;
	}
	
	private static JSONArray getHelpArray(JSONObject obj)
	{
		JSONArray helpArray = null;
		try 
		{
			helpArray = obj.getJSONArray("help");
		}
		catch (JSONException e) 
		{
		}
		
		return helpArray;
	}
	
	private static JSONObject getJsonObj(String str)
	{
		JSONObject obj = null;
		try 
		{
			obj = new JSONObject(str);
		}
		catch (JSONException e) 
		{
			
		}
		
		return obj;
	}
	
	private static JSONObject getObj(JSONArray helpArray, int i)
	{
		JSONObject helpObj = null;
		try 
		{
			helpObj = helpArray.getJSONObject(i);
		}
		catch (JSONException e) 
		{
			
		}
		
		return helpObj;
	}
	
	private static String getTitleOrName(JSONObject obj, String tag)
	{
		String titleOrName = null;
		try
		{
			titleOrName = obj.getString(tag);
		}
		catch(JSONException e)
		{
			
		}
		// A failed lookup leaves null, which becomes "", so the result is never null.
		if(null == titleOrName)
			titleOrName = "";
		
		return titleOrName;
	}
	
	private static List<HelpContentDetailInfo> getHelpContentDetailInfoList(JSONArray helpContentDetailArray, boolean isFAQ)
	{
		List<HelpContentDetailInfo> helpContentDetailInfos = new ArrayList<HelpContentDetailInfo>();
		for(int l = 0; l < helpContentDetailArray.length(); l++)
		{
			JSONObject detailObj = getObj(helpContentDetailArray, l);
			if (isJsonObj(detailObj) )
				continue;
			
			HelpContentDetailInfo detail = new HelpContentDetailInfo();
			String name = getTitleOrName(detailObj, "name");
			// A missing answer stays as the empty string.
			String answer = "";
			try {
				answer = detailObj.getString("answer");
			} catch (JSONException e) {
			}
			String seq ;
			String question;
			if (isFAQ) {
				if (name != null && !name.equals("")) {
					int seqtag = name.indexOf(". ");
					// 模糊匹配不到为数字加点的，当做普通问题处理
					if (seqtag == -1) {
						seq = "0";
						question = name;
					} else {
						seq = name.substring(0, seqtag + 1);
						question = name.substring(seqtag + 2);
					}
				} else {
					seq = "";
					question = "";
				}
			} else {
				// Non-FAQ items get seq "0" and their full name as the question.
				seq = "0";
				question = name;
			}
			detail.setSeq(seq);
			detail.setName(question);
			detail.setAnswer(answer);
			helpContentDetailInfos.add(detail);
		}
		
		return helpContentDetailInfos;
	}
	
	private static List<HelpContentInfo> getHelpContentInfoList(JSONArray detailsArray, boolean isFAQ)
	{
		List<HelpContentInfo> helpContentInfos = new ArrayList<HelpContentInfo>();
		for(int i = 0; i < detailsArray.length(); i ++)
		{
			JSONObject contentObj = getObj(detailsArray, i);
			if (isJsonObj(contentObj) )
				continue;
			
			HelpContentInfo content = new HelpContentInfo();
			String title = getTitleOrName(contentObj, "title");
			content.setTitle(title);
			// Each titled group's detail array is flattened with getHelpContentDetailInfoList, and
			// a group without one gets an empty list.
			JSONArray helpContentArray = null;
			try 
			{
				helpContentArray = contentObj.getJSONArray("detail");
			}
			catch (JSONException e) 
			{
				
			}
			if (isHelpArray(helpContentArray) )
			{
				content.setDetail(new ArrayList<HelpContentDetailInfo>());
				helpContentInfos.add(content);
				continue ;
			}
			
			List<HelpContentDetailInfo> helpContentDetailInfos = getHelpContentDetailInfoList(helpContentArray, isFAQ);
			content.setDetail(helpContentDetailInfos);
			helpContentInfos.add(content);
		}
		return helpContentInfos;
	}
	/**
	 * 判断helpArray是否为三级列表
	 * @param helpArray     JSONArray对象
	 */
	private static boolean isThreeLevel(JSONArray helpArray) {
		boolean isThreeLevel = false;
		// True only when the array is non-empty, its first element is an object and that object
		// has a "title" string. A missing title is logged and gives false.
		if (helpArray.length() > 0) {
			JSONObject obj = null;
			try 
			{
				obj = helpArray.getJSONObject(0);
			}
			catch (JSONException e) 
			{
			
			}
			if (obj != null)
				try {
					obj.getString("title");
					isThreeLevel = true;
				} catch (JSONException e) {
					Logger.d("JSONParser", e.toString());
				}
		}
		
		return isThreeLevel;
	}

}

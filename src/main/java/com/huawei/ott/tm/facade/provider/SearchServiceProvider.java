package com.huawei.ott.tm.facade.provider;

import android.content.Context;

import java.util.ArrayList;

/**
 * 搜索相关操作接口类
 */
public interface SearchServiceProvider
{
    /**
     * 图片下载
     * 
     * @param picUrl  图片地址
     * @param dirName 文件夹名字
     * @param vType 影片，电视剧
     * @param categoryId 栏目ID
     */
    public void downloadPicture(String picUrl, String dirName, int vType, int categoryId);
    /**
     * 添加搜索历史
     */
    void insertSearchHistory(Context context, String userName, String key,String historyType);


    /**
     * 查询搜索历史 
     */
    ArrayList<String> querySearchHistory(Context context, String userName,String historyType);
    
	/**
	 * @descrip 释放消息处理器
	 * @deprecated
	 */
	@Deprecated
	public void releasRunableResoure();
	
	
}

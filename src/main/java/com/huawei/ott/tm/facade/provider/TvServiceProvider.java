package com.huawei.ott.tm.facade.provider;

import com.huawei.ott.tm.facade.entity.account.ReminderInfo;

import java.util.ArrayList;

/**
 * TV模块提供服务接口类
 */
public interface TvServiceProvider
{
    /**
     * 添加提醒信息
     * 
     * @param reminderInfoList 提醒信息 用户 、类型、时间等
     */
    public void addReminder(ArrayList<ReminderInfo> reminderInfoList);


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
	 * @descrip 释放消息处理器
	 * @deprecated
	 */
	@Deprecated
	public void releasRunableResoure();
}

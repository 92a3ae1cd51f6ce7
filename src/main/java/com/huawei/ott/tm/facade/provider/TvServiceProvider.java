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
     * @param channelId  频道ID
     * @param url 图片地址
     * @param picWidth 图片宽度
     * @param picHeight 图片高度
     */
    public void downloadPicture(String channelId, String url, int picWidth, int picHeight);

	/**
	 * @descrip 释放消息处理器
	 * @deprecated
	 */
	@Deprecated
	public void releasRunableResoure();
}

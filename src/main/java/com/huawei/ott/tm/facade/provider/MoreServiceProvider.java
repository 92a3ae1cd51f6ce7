package com.huawei.ott.tm.facade.provider;

/**
 * 更多相关操作接口类
 */
public interface MoreServiceProvider
{
    /**
     * 图片下载
     * 
     * @param url 图片地址
     * @param name 文件夹名字
     * @param type 1.影片；2:频道；5:频道回看
     * @param categoryId 栏目ID
     */
    public void downloadPicture(String url, String name, int type, int categoryId);

	/**
	 * @descrip 释放消息处理器
	 * @deprecated
	 */
	@Deprecated
	public void releasRunableResoure();
}

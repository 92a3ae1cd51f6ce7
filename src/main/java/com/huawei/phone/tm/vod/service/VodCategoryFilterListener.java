package com.huawei.phone.tm.vod.service;

/**
 * 电视剧/电影二级分类的过滤操作
 */
public interface VodCategoryFilterListener
{
    /**
     * vod过滤——内容分类
     * 
     * @param checkedId 选中内容
     */
    void onGenerChecked(int checkedId);
    
    /**
     * vod过滤——内容左滑
     */
    void onLeftClicked();
    
    /**
     * vod过滤——内容右滑
     */
    void onRightClicked();
}

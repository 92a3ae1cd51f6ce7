package com.huawei.phone.tm.vod.service;

import com.huawei.ott.tm.facade.entity.content.Vod;

/**
 * 电影列表项点击监听
 */
public interface VodMovieListener
{
    /**
     * 电影列表元素点击事件
     * 
     * @param vod 电影详情
     * @param position 电影列表点击位置
     */
    void onItemClick(Vod vod,int position); 
}

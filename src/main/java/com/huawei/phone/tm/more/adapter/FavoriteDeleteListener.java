package com.huawei.phone.tm.more.adapter;

import com.huawei.ott.tm.facade.entity.content.Vod;

/**
 * @ClassName:FavoriteDeleteListener.java
 */
public interface FavoriteDeleteListener
{

    /**
     * 删除VOD栏目监听接口
     * 
     * @param vod
     */
    public void onDeleteListener(Vod vod);

}

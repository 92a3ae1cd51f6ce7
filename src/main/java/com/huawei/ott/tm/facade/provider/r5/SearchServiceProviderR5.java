package com.huawei.ott.tm.facade.provider.r5;

import android.content.Context;

import com.huawei.ott.tm.facade.entity.custom.SearchModel;
import com.huawei.ott.tm.facade.entity.vod.ContentDetailModel;
import com.huawei.ott.tm.facade.provider.SearchServiceProvider;

/**
 * 搜索模块提供外部接口
 */
public interface SearchServiceProviderR5 extends SearchServiceProvider
{

    /**
     * 热点搜索精确匹配搜索内容
     * 
     * @param key 查询关键字
     */
    public void queryHotKey(String key, int count);

    /**
     * 搜索精确匹配搜索内容
     * 
     * @param model 模型
     */
    public void search(SearchModel model);

    /**
     * 根据影片信息, 获取当前相关推荐
     * 
     * @param contentDetailModel Model Content
     */
    public void getContentDetail(ContentDetailModel contentDetailModel);

    /**
     * 随机热点关键字
     * 
     * @param size 限制条数
     */
    public void getHotKeywords(int size);

    /**
     * 本地搜索关联关键字
     * 
     * @param key 关键字
     */
    void getAssociatedKeywords(String key);

    /**
     * 删除搜索历史
     * 
     * @param key 关键字
     */
    boolean deleteSearchHistory(Context context, String userName, String key);

}

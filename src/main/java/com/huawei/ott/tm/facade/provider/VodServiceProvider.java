package com.huawei.ott.tm.facade.provider;

import com.huawei.ott.tm.facade.entity.account.BookmarkInfo;
import com.huawei.ott.tm.facade.entity.content.Vod;

import java.util.ArrayList;

/**
 * VOD模块的提供对内的服务接口类
 */
public interface VodServiceProvider
{
    /**
     * 获取点播的电影详情
     * 
     * @param vodId 电影ID
     */
    public void getVodDetail(String vodId);

    /**
     * 查询多个电影的电影详情
     * 
     * @param categoryId 栏目ID
     * @param pageOffset 偏移量
     * @param pageSize 每页个数
     */
    public void getVodListByType(String categoryId, int pageOffset, int pageSize);

    /**
     * 获取电视剧的栏目
     * 
     * @param categoryId 栏目ID
     * @param pageOffset 偏移量
     * @param pageSize 每页个数
     * @deprecated
     */
    @Deprecated
    public void getSitcomList(String categoryId,int pageOffset,int pageSize);

    /**
     * 获取频道详情
     * 
     * @param channelId
     */
    public void getChannelDetail(String channelId);

    /**
     * 获取栏目详情
     * 
     * @param categoryId 栏目ID
     */
    public void getCategoryDetail(String categoryId);

    /**
     * 添加收藏
     * 
     * @param vodID
     * @param vodType
     */
    public void addFavoriteVod(String vodID, String vodType);

    /**
     * 管理书签
     * 
     * @param action,strFatherContentId
     */
    public void manageBookmark(String action, String strID, String strFatherContentId,
                               int nPlaypoint, int nBookmarkType, int nRatingId, String strName);

    /**
     * 查询所有影片历史
     * 
     * @return 影片历史
     */
    public ArrayList<BookmarkInfo> queryALLVodHistory();
    
    /**
     * 从内存查询影片历史
     */
    public void queryVodHistoryFromMEM();

    /**
     * 取签返回类型的推荐影片栏目列表
     * 
     * @param obj 返回调用者
     */
    public void getRecommandCategoryList(Class<?> obj);

    /**
     * 获取请求不同类别的随机推荐影片列表
     * 
     * @param strVodId Vod Id
     * @param count Count
     * @param offset Offset
     */
    public void getRandomRecomVodList(String strVodId, int count, int offset);

    /**
     * 获取检查更新分类列表
     */
    public void getAdCategory();

    /**
     * 图片下载
     * 
     * @param id  内容ID
     * @param pictureUrl 图片地址
     * @param picWidth 图片宽度
     * @param picHeight 图片高度
     */
    public void downloadPicture(String id, String pictureUrl, int picWidth, int picHeight);

    /**
     * 图片下载
     * 
     * @param id  内容ID
     * @param pictureUrl 图片地址
     * @param picWidth 图片宽度
     * @param picHeight 图片高度
     * @param uid
     */
    public void downloadPicture(String id, String pictureUrl, int picWidth, int picHeight, String uid);

    /**
     * 图片下载
     * 
     * @param vodList 影片列表
     */
    public void downloadPicture(ArrayList<Vod> vodList);
    
    /**
     * 获取栏目推荐内容列表
     * 
     * @param category_id 栏目ID
     */
    public void getDymaticVodlist(String category_id);
    
    /**
     * 查询多个电影的电影详情
     * 
     * @param categoryId 栏目ID
     * @param pageOffset 偏移量
     * @param pageSize 每页个数
     * @param flag Vod Flag
     */
    public void getVodListByType(String categoryId, int pageOffset, int pageSize, int flag);

    /**
     * 释放消息处理器
     * 
     * @deprecated
     */
    @Deprecated
    public void releasRunableResoure();
}

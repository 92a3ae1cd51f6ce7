package com.huawei.ott.tm.facade.provider.r5;

import android.content.Context;

import com.huawei.ott.tm.entity.r5.base.MediaInterface;
import com.huawei.ott.tm.facade.entity.account.RecmVodQueryInfo;
import com.huawei.ott.tm.facade.entity.account.VodQueryInfo;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.search.SearchWordModel;
import com.huawei.ott.tm.facade.provider.VodServiceProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * VOD模块提供外部接口类
 */
public interface VodServiceProviderR5 extends VodServiceProvider
{
    /**
     * 查询收藏的影片列表
     * 
     * @param bookmarkType 收藏类型
     */
    public void getFavoriteVodList(String bookmarkType);
    /**
     * 播放影片
     */
    public void play(String vodId, String bookmarkId,String token);

    /**
     * 删除收藏的影片
     * 
     * @param vodID 选中的影片收藏ID
     * @param vodType 影片类型
     */
    void deleteFavorite(String vodID, String vodType);

    /**
     * 推荐影片列表
     * 
     * @param info 查询条件
     */
    public void getRecmVodList(RecmVodQueryInfo info);

    /**
     * 查询栏目下的影片信息
     * 
     * @param categoryId Category Id
     * @param page_offset Page Offset
     * @param page_size Page Size
     * @param pageType Page Type
     */
    public void getVodListByType(String categoryId, int page_offset, int page_size,String pageType);
    
    /**
     * 查询影片信息
     * 
     * @param page_offset Page Offset
     * @param replayflag Replay Flag
     * @param page_size Page Size
     */
    public void getVodListByType(int page_offset,int replayflag, int page_size);
    
    /**
     * 静态推荐列表
     */
    public void getStaticRecmFilm();

    /**
     * 获取影片类型
     * 
     * @param searchWordModel 查询条件
     */
    @Deprecated
    public void getVodTypeList(SearchWordModel searchWordModel);

    /**
     * 场景
     */
    public void getVodGenre(String contentGroup);

    /**
     * 根据二级分类查询影片
     * 
     * @param categoryId Category Id
     */
    public void getVodGenre(int categoryId);

    /**
     * 为使用者影片评分
     * 
     * @param vodID Id
     * @param vodScore 评分
     */
    public void scoreVod(String vodID, int vodScore);

    /**
     * 查询多个电影的电影详情
     * 
     * @param vodQueryInfo 查询条件
     */
    public void getVodListByType(VodQueryInfo vodQueryInfo);

    /**
     * 查询多个电影的电影详情
     * 
     * @param categoryId 电影类型名字
     * @param pageOffset 开始索引
     * @param pageSize 每页个数
     * @param listFlag 列表标识
     * @param updateRecord 是否更新记录
     * @param sortType 排序类型
     */
    public void getVodListByType(String categoryId, int pageOffset, int pageSize,
                                 int listFlag, boolean updateRecord, int sortType);

    /**
     * query item image
     * 
     * @param chapterList
     */
    public void getVodChapterImg(ArrayList<MediaInterface> chapterList);

    /**
     * 执行自定义播放列表内容添加功能
     * 
     * @param context
     * @param content
     * @param strPlayListID
     */
    @Deprecated
    public void addPlayListContent(Context context,Content content,String strPlayListID);

    /**
     * 查询制片地址
     */
    public void queryProduceZone();

    /**
     * 获取电影国家
     */
    public List<String> getMoviesCountry();
    
    /**
     * 清空收藏的影片列表
     */
    public void clearFavoriteVod();

}

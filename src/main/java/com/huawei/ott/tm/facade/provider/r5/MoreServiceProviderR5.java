package com.huawei.ott.tm.facade.provider.r5;

import android.content.Context;

import com.huawei.ott.tm.facade.entity.account.PlayList;
import com.huawei.ott.tm.facade.entity.account.ProfileInfo;
import com.huawei.ott.tm.facade.entity.account.Subscriber;
import com.huawei.ott.tm.facade.entity.vod.ContentDetailModel;
import com.huawei.ott.tm.facade.provider.MoreServiceProvider;

import java.util.ArrayList;

/**
 * 设置模块提供外部接口
 */
public interface MoreServiceProviderR5 extends MoreServiceProvider
{
    /**
     * 登陆成功后请求同步用户信息
     */
    public void queryProfile(String type);
    
    /**
     * 根据用户名查询子账号信息
     */
    ArrayList<ProfileInfo> queryProfileInforByUserName(Context context, String userDomain);

    /**
     * 登陆成功后请求订阅
     */
    public void querySubscriber();

    /**
     * 管理订阅
     * 
     * @param action e.g. "UPDATE"
     * @param subscriber
     */
    public void manageSubscriber(String action, Subscriber subscriber);

    /**
     * 获取内容详情
     * 
     * @param contentDetailModel Model Content
     */
    public void getContentDetail(ContentDetailModel contentDetailModel);

    /**
     * 更新分级
     * 
     * @param rating
     */
    public void updateRating(String rating);

    /**
     * 添加加密频道, 3:频道节目;7:频道
     * 
     * @param contentid
     * @param contenttype
     */
    @Deprecated
    public void addLock(String contentid, String contenttype);

    /**
     * 查询加密频道,获取登陆用户id， 3:频道节目;7:频道
     */
    public void getLock(String profileId);

    /**
     * 删除加密频道,get subject id, 3:频道节目;7:频道
     * 
     * @param contentid
     * @param contenttype
     */
    @Deprecated
    public void deleteLock(String contentid, String contenttype);

    /**
     * 清空加密频道，获取登陆用户id，该用户下所有的加密频道
     */
    public void clearLock();

    /**
     * 添加播放列表
     * 
     * @param playListName
     */
    @Deprecated
    public void addPlayList(String playListName);

    /**
     * 删除自定义播放列表
     * 
     * @param playList
     */
    @Deprecated
    public void deletePlayList(ArrayList<PlayList> playList);

    /**
     * 删除自定义播放列表ITEM
     * 
     * @param playlistId
     * @param contentId
     */
    @Deprecated
    public void deletePlaylistItem(String playlistId, ArrayList<Integer> contentId);

    /**
     * 获取自定义播放列表内容
     * 
     * @param playlistId
     */
    @Deprecated
    public void getPlayListContent(String playlistId);

    /**
     * 账单查询
     */
    public void queryPaymentHistoryStatement();

    /**
     * 位置查询
     */
    public void queryLocation();
    
    /**
     * 更新用户信息
     * 
     */
    public void updateUserRegInfo(String loginName, String verfiyCode, int msgType, String newValue);
    
    /**
     * 查询当前账单
     */
    public void queryCurrentBillStatement();
    
    /**
     * 添加子账号
     * 
     * @param profile
     */
    public void addProfile(ProfileInfo profile);
    
    /**
     * 修改子账号
     * 
     * @param profile
     */
    public void modifyProfile(ProfileInfo profile);

    /**
     * 修改子账号单项信息
     * 
     * @param profile
     * @param type
     */
    public void modifyProfileItem(ProfileInfo profile, int type);
    
    /**
     * 删除子账号
     * 
     * @param profileId
     */
    public void delProfile(String profileId);
}

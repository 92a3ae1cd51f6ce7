package com.huawei.ott.tm.facade.provider.r5;

import android.content.Context;

import com.huawei.ott.tm.entity.r5.multiscreen.ReminderContent;
import com.huawei.ott.tm.facade.entity.account.ReminderInfo;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.entity.vod.ContentDetailModel;
import com.huawei.ott.tm.facade.provider.TvServiceProvider;

import java.util.ArrayList;

/**
 * TV模块提供外部接口
 */
public interface TvServiceProviderR5 extends TvServiceProvider
{
    
    /**
     * get product by id
     */
    public void GetProductById(ArrayList<String> productfilters);
    
    /**
     * subscribe
     * 
     * @param userName
     * @param productId
     */
    public void subscribe(String userName, String productId, String serviceAccount,
                          String upassword, int messageType,int isPay, String transactionId);

    /**
     * subscribe
     * 
     * @param userName
     * @param productId
     */
    public void subscribe(String userName, String productId, String serviceAccount,
                          String upassword, int messageType, int isPay, String transactionId,
                          String macAddress, String cardId);

    /**
     * subscribe
     * 
     * @param userName
     * @param productId
     * @param period
     * @param transactionId
     * @param product
     * @param priceObjs
     * @param pricePlan
     */
    public void subscribe(String userName, String productId, String period,
                          String transactionId, Product product, ArrayList<PriceObject> priceObjs,
                          String pricePlan, String casIdentifyBytes, String pay_type,
                          String pay_mode, String deviceIds, String subURLKey);
    
    /**
     * 过滤非订阅产品
     * 
     * @param mCategoryId Category Id
     */
    public void isFreeContent(String mCategoryId);
    
    /**
     * 取消订阅产品订购对象
     * 
     * @param productId Product Id
     * @param userName Username
     * @param serviceAccount
     */
    public void getCancleSubscribe(String productId, String userName, String serviceAccount);

    /**
     * 获取所有的频道列表
     */
    public void getALLChanList();

    /**
     * 录入所有的频道列表
     */
    public void insertALLChanList();

    /**
     * 获取单个频道节目单
     * 
     * @param categoryid 栏目ID
     * @param count 个数
     * @param offset 起始索引
     * @param tab
     * @param isUseCache
     * @param cacheTime 缓存时间
     */
    public void getChannelListByID(String categoryid, int count, int offset, int tab, boolean isUseCache, int cacheTime);

    /**
     * 回看时候获取频道播放地址
     * 
     * @param locator
     * @param channelId Channel Id
     * @param action
     * @param bookmarkId
     * @param startTime
     */
    public void play(String locator, String channelId, String action, String bookmarkId,
                     String startTime);

    /**
     * 查询频道的EPG节目信息
     * 
     * @param month Month
     */
    public void queryBill(String month);

    /**
     * 查询用户收藏的频道
     */
    public void getFavorite(String contentType);

    /**
     * pay result
     */
    public void QueryPayResult(String orderIndex);

    /**
     * get product by channel group id
     */
    public void getProByChanId(String channelID, String startTime, String endTime,
                               int type, int count, int offset);

    /**
     * get channel detail , for get indexId
     */
    public void getChannelById(String channelId);

    /**
     * get signature
     */
    public void getSignature(String userName, String productId, String serviceAccount, String upassword,
                             String transactionId);

    /**
     * Trade id
     */
    public void getTradeId();

    /**
     * set lock channel
     */
    public void getLock();

    /**
     * add a la carte
     * 
     * @param orderId
     * @param purchaseData
     */
    public void AddAlcart(String orderId, ArrayList<PriceObject> purchaseData);

    /**
     * query reminder
     */
    public void queryReminder(int queryType, int count, int offset);

    /**
     * insert favorite channel
     * 
     * @param id
     * @param contentType
     */
    public void addFavoriate(String id, String contentType);

    /**
     * clear reminder
     */
    public void clearReminder();

    /**
     * delete reminder
     * 
     * @param reminder
     */
    public void deleteReminder(ArrayList<ReminderInfo> reminder);

    /**
     * delete reminder all
     * 
     * @param reminderContentList
     */
    public void deleteReminderAll(ArrayList<ReminderContent> reminderContentList);

    /**
     * delete favorite
     * 
     * @param id
     * @param contentType
     */
    public void deleteFavoriate(String id, String contentType);

    /**
     * get program context
     * 
     * @param channelId
     * @param date
     * @param type
     */
    public void getProContext(String channelId, String date, int type);

    /**
     * clear favorite channel
     */
    public void clearFavoriate();

    /**
     * get discount infos
     * 
     * @param mTestProducts
     */
    public void getGetDiscountInfos(ArrayList<String> mTestProducts);

    /**
     * cancle pay
     * 
     * @param productId
     */
    public void CanclePayProduct(String productId);

    /**
     * get product by program infor
     */
    public void getRecomProByChanId(String categoryid, String startTime, String endTime, int count);

    /**
     * get choosed content
     */
    public void getChoosedContent(String cpStr);

    /**
     * get content detail
     * 
     * @param contentDetailModel Model Content
     */
    public void getContentDetail(ContentDetailModel contentDetailModel);

    /**
     * query myContent
     * 
     * @param contenttype
     */
    public void queryMyContent(String contenttype, int count, int offset);

    /**
     * get device group by type
     * 
     * @param terminalType
     */
    public void getDeviceGroupByType(String terminalType);

    /**
     * 获取频道分类列表
     */
    public void getChannelCategory(Class<?> obj);

    /**
     * get price objects
     * 
     * @param productId
     */
    public void getPriceObjs(String productId, String node, String accountType, String category);

    /**
     * get channel list
     * 
     * @param categoryId
     * @param count
     * @param offset
     * @param tab
     */
    public void getChannelListByID(String categoryId, int count, int offset,
                                   int tab);

    /**
     * query order
     * 
     * @param productId
     */
    public void getQueryOrder(String productId, String channelId, String serviceAccount,
                              String upassword, String token, String cpStr, String useSavedCardFlag,
                              String pay_mode);

    /**
     * get pay type
     */
    public void getHesaPayType();

    /**
     * get product list by program id
     * 
     * @param linkProgramId
     * @param prductId
     */
    public void getContentByProductId(String linkProgramId, String prductId);

    /**
     * get tv genre
     * 
     * @param categoryId
     */
    public void getTVGenre(String categoryId);

    /**
     * Check Pay result
     * 
     * @param orderId
     */
    public void QueryOsesResult(String orderId, String providerId, String userName,
                                String channelId, String currWeek, String orderType,
                                String userIp, String country_code);

    /**
     * authorization
     * 
     * @param AlaCartId
     * @param data
     * @param length
     * @param authFlag
     * @param userName
     */
    public void authorization(String AlaCartId, String data, int length, int authFlag, String userName);

    /**
     * authorization
     */
    public void authorization(String AlaCartId, String data, int length, int authFlag);

    /**
     * get channel voice
     */
    public String getChannelVoiceByChannelID(Context context, String channelId);

    /**
     * update channel voice
     * 
     * @param voice
     * @param channelID
     */
    public boolean updateVoiceByChannelID(Context context, String voice, String channelID);

    /**
     * get product playrecord
     * 
     * @param recordtype
     * @param channel
     * @param playtype
     * @param nextchannel
     */
    public void playRecord(String recordtype, String channel, String playtype, String nextchannel);

    /**
     * play bill Context Batch
     * 
     * @param channelId
     * @param data
     * @param type
     */
    public void playBillContextBatch(String channelId, String data, int type);
    
    /**
     * authenticate
     * 
     * @param serviceAccount
     * @param playBill
     */
    public int channelAuthentication(String serviceAccount, PlayBill playBill);
    
    /**
     * do subscribe
     * 
     * @param userName
     * @param productId
     * @param serviceAccount
     * @param upassword
     * @param tradeStr
     * @param product
     * @param priceObjs
     * @param transactionId
     * @param macAddress
     * @param autoRenew
     */
    public void subscribe(String userName, String productId, String serviceAccount,
                          String upassword, String tradeStr, Product product,
                          ArrayList<PriceObject> priceObjs, String transactionId, String macAddress,
                          boolean autoRenew);
}

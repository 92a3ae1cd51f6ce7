/*
 * Serves TV, channel, billing, favourite and reminder requests by forwarding each call to a
 * request object or by answering it from the local database. Most methods build one handler class
 * with the shared Handler plus the call's arguments and call handle() on it. A few methods query
 * SQLiteUtils directly. getALLChanList, getChannelById, isFreeContent and getChannelCategory post
 * a Message to the shared Handler themselves, while the voice and authentication methods return
 * their result to the caller. The Handler and the SQLite field are set once in the constructor and
 * reused by every call, so an instance is bound to one receiver of results.
 */
package com.huawei.ott.tm.facade.impl.r6;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.config.tools.MapRField;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.config.Metadata;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthenticateRespData;
import com.huawei.ott.tm.entity.r5.multiscreen.ReminderContent;
import com.huawei.ott.tm.facade.entity.account.ReminderInfo;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.DeviceGroup;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.entity.vod.ContentDetailModel;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.facade.vo.common.CategoryInfo;
import com.huawei.ott.tm.service.ImageHandler;
import com.huawei.ott.tm.service.r6.basicservice.AuthorizationHandler;
import com.huawei.ott.tm.service.r6.basicservice.GetDeviceGroupByTypeHandler;
import com.huawei.ott.tm.service.r6.basicservice.OsesSubscribeHandler;
import com.huawei.ott.tm.service.r6.basicservice.PlayHandler;
import com.huawei.ott.tm.service.r6.basicservice.SubscribeHandler;
import com.huawei.ott.tm.service.r6.mobily.PlayBillContextBatchHandler;
import com.huawei.ott.tm.service.r6.mobily.RecomPlayBillHandler;
import com.huawei.ott.tm.service.r6.multiscreen.FavoriteManagementHandler;
import com.huawei.ott.tm.service.r6.multiscreen.GetFavoriteHandler;
import com.huawei.ott.tm.service.r6.multiscreen.GetLockHandler;
import com.huawei.ott.tm.service.r6.multiscreen.ReminderManagementHandler;
import com.huawei.ott.tm.service.r6.multiscreen.ReminderQueryHandler;
import com.huawei.ott.tm.service.r6.querycontent.AddAlcartHandler;
import com.huawei.ott.tm.service.r6.querycontent.AllChannelHandler;
import com.huawei.ott.tm.service.r6.querycontent.CanSubsrcibeHandler;
import com.huawei.ott.tm.service.r6.querycontent.CanclePayProductHandler;
import com.huawei.ott.tm.service.r6.querycontent.CategoryListHandler;
import com.huawei.ott.tm.service.r6.querycontent.ChannelListHandler;
import com.huawei.ott.tm.service.r6.querycontent.ContentDetailHandler;
import com.huawei.ott.tm.service.r6.querycontent.GetDiscountInfoHandler;
import com.huawei.ott.tm.service.r6.querycontent.GetOsesResultHandler;
import com.huawei.ott.tm.service.r6.querycontent.GetPriceObjHandler;
import com.huawei.ott.tm.service.r6.querycontent.GetProductsByIDHandler;
import com.huawei.ott.tm.service.r6.querycontent.GetSignatureHandler;
import com.huawei.ott.tm.service.r6.querycontent.GetTradeIdHandler;
import com.huawei.ott.tm.service.r6.querycontent.GetchoosedContentsHandler;
import com.huawei.ott.tm.service.r6.querycontent.PlayBillContextHandler;
import com.huawei.ott.tm.service.r6.querycontent.PlayBillListHandler;
import com.huawei.ott.tm.service.r6.querycontent.PlayRecordHandler;
import com.huawei.ott.tm.service.r6.querycontent.QueryContentHandler;
import com.huawei.ott.tm.service.r6.querycontent.QueryOrderHandler;
import com.huawei.ott.tm.service.r6.querycontent.QueryPayResultHandler;
import com.huawei.ott.tm.service.r6.querycontent.QueryPayTypeHandler;
import com.huawei.ott.tm.service.r6.selfservice.QueryBillHandler;
import com.huawei.ott.tm.service.r6.selfservice.QueryMyContentHandler;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.MacroUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TvServiceProviderImpl implements TvServiceProviderR5
{
    /**
     * Log tag built from the fully qualified class name; used by channelAuthentication.
     */
    private static final String TAG = TvServiceProviderImpl.class.getName();

    /**
     * Receiver for every result, whether it is posted here or passed on to the request objects
     * built below.
     */
    private Handler handler;

    /**
     * Takes the Handler that all results are reported to; it is not replaced later.
     */
    public TvServiceProviderImpl(Handler handler)
    {
        this.handler = handler;
        // The SQLite field is declared further down with an initializer of null, but Java runs
        // field initializers before the constructor body, so this assignment is the value that
        // stays.
        SQLite = SQLiteUtils.getInstance();
    }

    @Override
    public void authorization(String contentid, String contenttype, int businesstype, int playtype)
    {
        new AuthorizationHandler(handler, contentid, contenttype, businesstype, playtype).handle();
    }

    @Override
    public void authorization(String contentid, String contenttype, int businesstype, int playtype, String fathervodid)
    {
        // Same request as the four-argument overload, with fathervodid also passed to the handler.
        new AuthorizationHandler(handler, contentid, contenttype, businesstype, playtype, fathervodid).handle();

    }

    @Override
    public void getDeviceGroupByType(String terminalType)
    {
        new GetDeviceGroupByTypeHandler(handler, terminalType).handle();
    }

    @Override
    public void queryBill(String mStrMonth)
    {
        new QueryBillHandler(handler, mStrMonth).handle();
    }

    public void queryBill(String month, String profileID, int orderMode, int productType)
    {
        // Variant that also passes a profile, an order mode and a product type to the bill query,
        // instead of only the month.
        new QueryBillHandler(handler, month, profileID, orderMode, productType).handle();
    }

    // R6
    @Override
    public void getALLChanList()
    {
        // Channels come from the local database through the application context; no network
        // handler is involved.
        ArrayList<Channel> channelList = SQLite.queryChannelAll(MyApplication.getContext());
        Message msg = handler.obtainMessage();
        msg.what = MacroUtil.TV_ALL_CHENNEL_LIST;
        // A null result and an empty list both end up as msg.obj == null, so receivers only need
        // to check for null.
        if (channelList != null && channelList.size() > 0)
        {
            // Sorts the returned list in place in ascending channel number order; for example,
            // numbers 12, 3 and 7 become 3, 7, 12.
            Collections.sort(channelList, new ChannelComparator());
            msg.obj = channelList;
        }
        else
        {
            msg.obj = null;
        }
        // obtainMessage bound the message to handler, so sendToTarget delivers it there.
        msg.sendToTarget();
    }

    // R6
    @Override
    public void getChannelById(String mChannelId)
    {
        Channel mChannel = SQLite.queryChannelByContentID(MyApplication.getContext(), mChannelId);

        // Device groups are only looked up when the channel exists and has a non-empty id;
        // otherwise the channel is sent without them.
        if (null != mChannel && !TextUtils.isEmpty(mChannel.getStrId()))
        {// attach the channel's device groups
            ArrayList<DeviceGroup> list = SQLite.queryDeviceGroupListById(MyApplication.getContext(),
                    mChannel.getStrId());
            mChannel.setDeviceGroups(list);
        }
        Message msg = handler.obtainMessage();
        msg.what = MacroUtil.TV_CHANNEL_DETAIL;
        // When the lookup found nothing, the receiver gets TV_CHANNEL_DETAIL with a null obj
        // instead of a channel.
        if (mChannel != null)
        {
            msg.obj = mChannel;
        }
        else
        {
            msg.obj = null;
        }
        msg.sendToTarget();
    }

    /**
     * Database helper taken from SQLiteUtils.getInstance() in the constructor; used by the channel
     * and voice methods, while other methods fetch the instance again themselves.
     */
    protected SQLiteUtils SQLite = null;

    /**
     * Raw Comparator, so both arguments are cast to Channel, and the difference of the channel
     * numbers gives the order; for example, 5 against 9 gives -4, so channel 5 sorts first.
     */
    class ChannelComparator implements Comparator
    {
        @Override
        public int compare(Object channel1, Object channel2)
        {
            return ((Channel) channel1).getmIntChanno() - ((Channel) channel2).getmIntChanno();
        }

    }

    @Override
    public void queryMyContent(String contenttype, int count, int offset)
    {
        new QueryMyContentHandler(handler, contenttype, count, offset).handle();
    }

    @Override
    public void getFavorite(String contentType)
    {
        new GetFavoriteHandler(handler, contentType).handle();
    }

    @Override
    public void getLock()
    {
        // The lock query is started with null as its second argument.
        new GetLockHandler(handler, null).handle();
    }

    @Override
    public void getProContext(String channelId, String date, int type)
    {
        new PlayBillContextHandler(handler, channelId, date, type).handle();
    }

    @Override
    public void getChannelListByID(String categoryid, int count, int offset, int tab)
    {
        // Plain channel-list request; the six-argument overload adds cache control.
        new ChannelListHandler(handler, categoryid, count, offset, tab).handle();
    }

    @Override
    public void getGetDiscountInfos(ArrayList<String> productIds)
    {
        new GetDiscountInfoHandler(handler, productIds).handle();
    }

    @Override
    public void QueryOsesResult(String merchantId, String subscriptionKey, String merchantTranId, String amount,
            String signature, String paymentType, String subPaymentType, String mProductId)
    {
        new GetOsesResultHandler(handler, merchantId, subscriptionKey, merchantTranId, amount, signature, paymentType,
                subPaymentType, mProductId).handle();
    }

    @Override
    public void GetProductById(ArrayList<String> products)
    {
        new GetProductsByIDHandler(handler, products).handle();
    }

    @Override
    public void QueryPayResult(String paymentId)
    {
        new QueryPayResultHandler(handler, paymentId).handle();
    }

    @Override
    public void CanclePayProduct(String subscriptionKey)
    {
        new CanclePayProductHandler(handler, subscriptionKey).handle();
    }

    @Override
    public void AddAlcart(String productId, ArrayList<PriceObject> objs)
    {
        new AddAlcartHandler(handler, productId, objs).handle();
    }

    @Override
    public void getHesaPayType()
    {
        new QueryPayTypeHandler(handler).handle();
    }

    @Override
    public void getTradeId()
    {
        new GetTradeIdHandler(handler).handle();
    }

    @Override
    public void getQueryOrder(String profileId, String producttype, String orderType, String from, String to,
            String queryType, String offset, String count)
    {
        new QueryOrderHandler(handler, profileId, producttype, orderType, from, to, queryType, offset, count).handle();
    }

    @Override
    public void getCancleSubscribe(String productid, String continuetype, String time)
    {
        new CanSubsrcibeHandler(handler, productid, continuetype, time).handle();
    }

    @Override
    public void getSignature(String merchantId, String merchantTranId, String amount, String password, String productId)
    {
        new GetSignatureHandler(handler, merchantId, merchantTranId, amount, password, productId).handle();
    }

    @Override
    public void getPriceObjs(String priceobjectId, String count, String offest, String isExpand)
    {
        new GetPriceObjHandler(handler, priceobjectId, count, offest, isExpand).handle();
    }

    @Override
    public void getChoosedContent(String productId)
    {
        new GetchoosedContentsHandler(handler, productId).handle();
    }

    @Override
    public void getContentByProductId(String productId, String contentType)
    {
        new QueryContentHandler(handler, productId, contentType).handle();

    }

    @Override
    public void getChannelListByID(String categoryid, int count, int offset, int tab, boolean isUseCache, int cacheTime)
    {
        // Same request as the four-argument overload, but handle(isUseCache, cacheTime) passes the
        // caching choice and duration to the handler.
        new ChannelListHandler(handler, categoryid, count, offset, tab).handle(isUseCache, cacheTime);
    }

    @Override
    public void downloadPicture(String channelId, String url, int picWidth, int picHeight)
    {
        // ImageHandler takes the url before the channelId, the reverse of this method's parameter
        // order.
        new ImageHandler(handler, url,channelId,picWidth,picHeight).handle();
    }

    @Override
    public void getTVGenre(String categoryId)
    {
        // The category type is fixed to "CHANNEL", so only channel genres under categoryId are
        // requested.
        new CategoryListHandler(handler, categoryId, "CHANNEL").handle();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getChannelVoiceByChannelID(Context context, String channelID)
    {
        // The voice value is read only when the channel row exists; an unknown channelID gives "0"
        // without a second query.
        boolean mUpdateVoice = SQLite.queryChannelByChannelID(context, channelID);
        if (mUpdateVoice)
            return SQLite.getChannelVoiceByChannelID(context, channelID);
        return "0";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean updateVoiceByChannelID(Context context, String voice, String channelID)
    {
        // Updates only an existing channel row; for an unknown channelID it returns false without
        // writing.
        boolean mUpdateVoice = SQLite.queryChannelByChannelID(context, channelID);
        if (mUpdateVoice)
        {
            return SQLite.updateVoiceByChannelID(context, voice, channelID);
        }
        else
            return false;
    }

    @Override
    public void play(String contentid, String playBillID, String begintime, String endtime, String playType)
    {
        new PlayHandler(handler, contentid, playBillID, begintime, endtime, playType).handle();
    }

    @Override
    public void getProByChanId(String channelID, String startTime, String endTime, int type, int count, int offset)
    {
        new PlayBillListHandler(handler, channelID, startTime, endTime, type, count, offset).handle();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public void getRecomProByChanId(String categoryid, String startTime, String endTime, int count)
    {
        // Still forwards to RecomPlayBillHandler despite being deprecated.
        new RecomPlayBillHandler(handler, categoryid, startTime, endTime, count).handle();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribe(String productid, String contentid, String continuetype, String contenttype,
            int businesstype, int ordermode, String password)
    {
        // The password is passed through Add3DES.getParentalPassword, and only its result reaches
        // the handler, not the raw string.
        new SubscribeHandler(handler, productid, contentid, continuetype, contenttype, businesstype, ordermode,
                Add3DES.getParentalPassword(password)).handle();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribe(String productid, String contentid, String continuetype, String contenttype,
            int businesstype, int ordermode, String password, String serviceid, String servicetype)
    {
        // Same converted password as the seven-argument overload, plus a service id and a service
        // type.
        new SubscribeHandler(handler, productid, contentid, continuetype, contenttype, businesstype, ordermode,
                Add3DES.getParentalPassword(password), serviceid, servicetype).handle();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribe(String productid, String ordermode, String subscribeType, String subPaymentType,
            String merchantTranId, Product mProduct, ArrayList<PriceObject> obPriceObjects, String serverId,
            String serverType, boolean isTax)
    {
        // Order path through OsesSubscribeHandler, carrying a merchant transaction id, the chosen
        // price objects and a tax flag; no password is involved.
        new OsesSubscribeHandler(handler, productid, ordermode, subscribeType, subPaymentType, merchantTranId,
                mProduct, obPriceObjects, serverId, serverType, isTax).handle();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribe(String productid, String ordermode, String subscribeType, String subPaymentType,
            Product mProduct, ArrayList<PriceObject> obPriceObjects, String mobile, String verifyCode,
            String streamyxUserId, String id_type, String id_type_number, String voucherId)
    {
        // Second OsesSubscribeHandler path, which carries mobile number, verification code, user
        // id, ID type and number, and a voucher instead of a merchant transaction id.
        new OsesSubscribeHandler(handler, productid, ordermode, subscribeType, subPaymentType, mProduct,
                obPriceObjects, mobile, verifyCode, streamyxUserId, id_type, id_type_number, voucherId).handle();
    }

    @Override
    public void addFavoriate(String id, String contentType)
    {
        // The action is chosen by the literal "ADD"; deleteFavoriate and clearFavoriate differ
        // only in this string.
        new FavoriteManagementHandler(handler, "ADD", id, contentType).handle();
    }

    @Override
    public void deleteFavoriate(String id, String contentType)
    {
        new FavoriteManagementHandler(handler, "DELETE", id, contentType).handle();
    }

    @Override
    public void clearFavoriate()
    {
        // Clearing needs no target, so both the id and the content type are null.
        new FavoriteManagementHandler(handler, "CLEAR", null, null).handle();
    }

    @Override
    public void queryReminder(int queryType, int count, int offset)
    {
        new ReminderQueryHandler(handler, queryType, count, offset).handle();
    }

    @Override
    public void addReminder(ArrayList<ReminderInfo> reminderList)
    {
        // Reminder actions are selected by the literals "ADD", "DELETE" and "CLEAR".
        new ReminderManagementHandler(handler, reminderList, "ADD").handle();
    }

    @Override
    public void deleteReminder(ArrayList<ReminderInfo> reminderList)
    {
        new ReminderManagementHandler(handler, reminderList, "DELETE").handle();
    }

    @Override
    public void deleteReminderAll(ArrayList<ReminderContent> reminderList)
    {
        // Uses the two-argument constructor, with a list of ReminderContent and no action string,
        // unlike the other reminder calls.
        new ReminderManagementHandler(handler, reminderList).handle();
    }

    @Override
    public void clearReminder()
    {
        // Clear sends a null list, since no specific reminders are named.
        new ReminderManagementHandler(handler, null, "CLEAR").handle();
    }

    @Override
    public int channelAuthentication(String channelId, PlayBill playBill)
    {
        // The decision rests only on the locally stored subscription state of channelId.
        boolean isSubserbe = SQLiteUtils.getInstance().queryIsSubscribedByChannelID(MyApplication.getContext(),
                channelId);
        Logger.d(TAG, "AUTHORIZATION_SUCCESS1 isSubserbe" + isSubserbe);

        // Returns the raw code 1997 when the channel is subscribed and 206 otherwise; callers
        // compare against these values.
        return isSubserbe ? 1997 : 206;

    }

    @Override
    public void isFreeContent(String contentId)
    {
        // The result is carried only in msg.what (201 when the content is free, 202 otherwise),
        // and no obj is attached.
        Message msg = handler.obtainMessage();
        SQLiteUtils sqLiteUtils = SQLiteUtils.getInstance();
        final boolean isFree = sqLiteUtils.queryIsFreeContent(MyApplication.getContext(), contentId);
        if (isFree)
        {
            msg.what = 201;
        }
        else
        {
            msg.what = 202;
        }
        msg.sendToTarget();
    }

    @Override
    public void releasRunableResoure()
    {
    }

    @Override
    public void getContentDetail(final ContentDetailModel contentDetailModel)
    {
        // The whole ContentDetailModel is handed to the handler as one object.
        new ContentDetailHandler(handler, contentDetailModel).handle();

    }

    @Override
    public void playBillContextBatch(String channelId, String data, int type)
    {
        // Batch variant of the programme-context request, keyed by channel, a data string and a
        // type.
        new PlayBillContextBatchHandler(handler, channelId, data, type).handle();

    }

    @Override
    public void insertALLChanList()
    {
        // Channel list retrieval and storage is left to AllChannelHandler; getALLChanList later
        // reads the stored channels back.
        new AllChannelHandler(handler).handle();
    }

    @Override
    public void getChannelCategory(Class rClass)
    {
        // cfg and config below come from the same ConfigDataUtil call; cfg guards the block, and
        // config supplies the subnet markers.
        Config cfg = ConfigDataUtil.getInstance().getConfig();

        // Looks up the inner class named "string" of the class passed in; it is used to turn each
        // menu string name into an int resource value.
        Class rstring = MapRField.getInnerClazz(rClass, "string");

        // Starts empty, so when the configuration has no categories the receiver still gets an
        // empty list, not null.
        ArrayList<CategoryInfo> resultList = new ArrayList<CategoryInfo>();
    
         Config config = ConfigDataUtil.getInstance().getConfig();

        if (cfg != null && cfg.getCategorys() != null)
        {
        	//两个地方都取到categorys，做两次判读
            List<Metadata> metas = new ArrayList<Metadata>();
            SQLiteUtils sqLiteUtils = SQLiteUtils.getInstance();
               
            // Reads the stored record for the current user name; its subnet id selects which
            // navigation category set applies.
            AuthenticateRespData data = sqLiteUtils.queryDisasterById(MyApplication.getContext(), MyApplication
                    .getContext().getCurrentUserName());
            // Checks run in order unifi, then hesa, with streamyx as the fallback. A subnet id
            // containing both the unifi and the hesa markers therefore gets the unifi list.
            if (data.getSubnetId().contains(config.getCategorys().getUnifi()))
            {
                metas = cfg.getCategorys().getCategory_nav2_unifi();
            }
            else if (data.getSubnetId().contains(config.getCategorys().getHesa()))
            {
                metas = cfg.getCategorys().getCategory_nav2_hesa();
            }else{
            	metas = cfg.getCategorys().getCategory_nav2_streamyx();
            }
            
            // A null category list leaves resultList empty.
            if(metas!=null){
            	  for (Metadata m : metas)
                  {
                      CategoryInfo content = new CategoryInfo();
                      content.setCategoryid(m.getCategoryid());
                      // When the name has no matching field, menustrid stays unset and an error is
                      // logged, but the entry is still added to the result.
                      Integer menu = MapRField.getRfieldValue(rstring, m.getMenustrid());
                      if (menu != null)
                      {
                          content.setMenustrid(menu);
                      }
                      else
                      {
                          Logger.e("get res from Map error", " " + m.getMenustrid());
                      }
                      content.setMenuid(m.getMenuid());
                      content.setType(m.getType());
                      content.setDescription(m.getDescription());
                      resultList.add(content);
                  }
            }
          
        }

        // Built with new Message and sent with handler.sendMessage instead of obtainMessage; the
        // message still goes to the same shared handler.
        Message msg = new Message();
        msg.what = MacroUtil.Login.HANDLER_GET_CHANNEL_CATEGORY;
        msg.obj = resultList;

        handler.sendMessage(msg);

    }

    @Override
    public void playRecord(String recordtype, String channel, String playtype, String nextchannel)
    {
        // Passes the record type, the current channel, the play type and the next channel to
        // PlayRecordHandler.
        new PlayRecordHandler(handler, recordtype, channel, playtype, nextchannel).handle();
    }

}

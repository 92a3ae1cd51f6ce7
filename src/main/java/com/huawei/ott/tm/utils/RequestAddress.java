/*
 * Builds the absolute request URLs for the EPG backend by appending fixed endpoint paths to a base
 * URL that is read from the application context on every call. There are two bases. getEpgUrl
 * always returns the plain EPG address. getSafeUrl switches to the HTTPS address when the
 * context's useHttps() flag is set. Builders that take IDs insert them into path placeholders with
 * MessageFormat. Callers reach the builders through the lazily created singleton, and since
 * nothing is cached, each URL reflects the context values at the moment it is built.
 */
package com.huawei.ott.tm.utils;

import com.huawei.ott.tm.MyApplication;

import java.text.MessageFormat;

/**
 * @class_name: RequestAddress.java
 * @function: ERS Address and epg address management.
 */
public final class RequestAddress {
    /**
     * Stays null until the first getInstance call creates the one instance; the class has no other
     * fields, so every URL comes from the context and not from instance state.
     */
    private static RequestAddress address = null;

    private RequestAddress() {
    }

    /**
     * Creates the instance on first use and then keeps returning it; the private constructor means
     * this is the only way to obtain one.
     */
    public static RequestAddress getInstance() {
        if (address == null) {
            address = new RequestAddress();
        }
        return address;
    }

    /**
     * Device kinds that getType turns into their label strings, one label per constant.
     */
    public enum Type {
        IPHONE, IPAD, ANDROIDPHONE, ANDROIDPAD
    }

    /**
     * Request identifiers grouped by feature, with the Chinese comments naming each group; the
     * constants carry no path or data, and none of the URL builders in this class takes one as an
     * argument.
     */
    public enum Address {
        EDS,// EDS地址
        LOGIN_EPG,
        LOG_OUT,
        EPG,
        GET_DEVICES,
        UPDATE_PASSWORD,
        REPLACE_DEVICE,
        PLAY_URL,
        REMIND_QUERY,
        QUERY_PROFILE,
        CHECK_PIN,
        SWITCH_PROFILE,
        // 列表相关
        All_CHANNEL,
        CHANNEL_LIST,

        VOD_LIST,
        REMIND_MANAGE,
        RECM_VOD_LIST,
        SEARCH_RECM_VOD_LIST,
        SITCOM_LIST, PLAY, CONTENT_DETAIL, GET_BOOKMARK, SEARCH, PLAYBILL_LIST,
        BOOKMARK_MANAGE, SCORE_CONTENT, PLAY_RECORD, HEARTBIT, CATEGORY_LIST,
        ADD_PROFILE, MODIFY_PROFILE, LIMIT_PROFILE, DEL_PROFILE, ACTIVE_DYNAMIC_RECM, // 批量获取推荐列表
        DYNAMIC_RECM, FAVOURITE_MANAGEMENT, GET_FAVOUTITE,
        SORT_FAVOURITE,
        ALL_PLAYBILL_LIST, RATING_LIST, STATIC_RECM_FILM, GET_FAVORITE,
        PLAYBILL_CONTEST, ADD_FAVO_CATALOG, DELETE_FAVO_CATALOG,
        UPDATE_FAVO_CATALOG, QUERY_FAVO_CATALOG, PLAY_LIST_MANAGEMENT,
        PLAY_LIST_QUERY, PLAY_LIST_CONTENT_MANAGEMENT, PLAY_LIST_CONTENT_QUERY,
        RECM_Channel_LIST, GET_LOCK, SUBSCRIBE, LOCK_MANAGEMENT, Add_PVR,
        UPDATE_PVR, DELETE_PVR, QUERY_PVR_SPACE, QUERY_PVR, QUERY_ORDER,
        UPDATE_PVR_STRATEGY, QUERY_PVR_STRATEGY, UPDARE_PVR_STATUS,
        PERIOD_PVR_MANAGEMENT, QUERY_PERIOD_PVR, QUERY_BILL, GET_CHANNEL_LIST,
        AUTHORIZATION, QUERY_MY_CONTENT, CANCEL_SUBSCRIBE, RECMDREGION,
        QUERY_PRODUCE_ZONE, GET_GUESTINFO, GET_PPVLIST, QUERY_FREE_CONTENT,
        UPDATE_OTT, QUERY_SUGGESTION, VOD_SEARCH, RECOM_PLAYBILLLIST,
        RANDOM_VOD_LIST, VOD_SEARCH_EXTEND,CHECK_PASSWORD, PALYBILL_CONTENXT_BATCH,
        QUERY_HOTKEY,SEARCH_C58,
        // 社交相关
        GET_FRIEND_LIST, GET_USERINFO, GET_VOD_DETAIL,
        GET_VOD_BOOK_MARK, GET_SERIES_BOOK_MARK, ADD_BOOK_MARK, ADD_FAVORITE,DELETE_FAVORITE, GET_FAVORITES, GET_REMINDER, ADD_REMINDER,
        DELETE_REMINDER, GET_SERIES_DETAIL, DELETE_BOOK_MARK,GET_FRIEND_RECOMMAND,GET_FRIEND_GIFT,DELETE_FRIEND_RECOMMAND,DELETE_FRIREND_GIFT,POST_FIND_FRIEND,
	    ADD_FRIEND_RECOMMAND,ADD_FRIEND_GIFT,GET_VIDEO_SUBSCRIBE_LIST,GET_SERIES_SUBSCRIBE_LIST, GET_SUB_CATEGORY, GET_ASSOCIATED_KEYWORDS,GET_HOT_KEYWORDS,
	    
        //家长控制智能化
        GET_CUSTOMIZE_CONFIG,UPDATE_RATING, USER_LOCATION,

        // 账单相关
        CURRENT_BILLSTATEMENT, HISTORY_PAYMENTSTATEMENT,

        // 密码管理
        RESET_PASSWORD, GET_DEVICEGROUP_BY_TYPE,

        GET_CURRENCY_INFO, UPDATE_SUBSCRIBER_EX,

        // 扫码订购相关
        CONTENT_LISTS, DISCOUNT_INFO, HESA_PAY_TYPE,
        CHECK_REG_MSG,
        TRADE_ID, GET_SIGNAURE, CANCLE_PAY_PRODUCT, GET_OSES_RESULT,

        // 管理账户及订单
        MANAGE_SUBSCRIBER, QUERY_SUBSCRIBER, GET_PRICE_OBJ,

        // 注册sendSMS
        SEND_SMS, QUERY_EULA, SIGN_EULA, SEND_EMAIL, QUERY_PAY_RESULT, CHECK_EMAIL_RECEIPT,UPDATE_USER_REG_INFO, ADDALCART,
    }

    /**
     * The base is fetched from the application context on each call rather than stored, so a
     * changed EPG address takes effect on the next builder call. Every builder written on top of
     * this method keeps the plain base even when HTTPS is switched on.
     */
    public String getEpgUrl() {
    	return MyApplication.getContext().getEpgUrl();
    }
    /**
     * When useHttps() is true this returns the HTTPS base, otherwise the same value as getEpgUrl.
     * Only the builders that call this method follow the switch; for example getPlayUrl gives the
     * HTTPS base plus "/EPG/XML/Play" when the flag is on, while getVodList stays on the plain
     * base.
     */
    public String getSafeUrl() {
   	 return MyApplication.getContext().useHttps() ? MyApplication.getContext().getEpgHttpsUrl() : MyApplication.getContext().getEpgUrl();
   }

    public String getContentDetailUrl() {
        // Plain base plus a fixed path; most builders below follow this pattern and differ only in
        // the path and in which base they use.
        return getEpgUrl()+"/EPG/XML/ContentDetail";
    }
    public String getSearchRecmVodList() {
        return getEpgUrl()+"/EPG/XML/StaticRecmFilm";
    }
    public String getProduceZone() {
        return getEpgUrl()+"/EPG/XML/QueryProduceZone";
    }
    public String getSitcomList() {
        return getEpgUrl()+"/EPG/XML/SitcomList";
    }
    public String getRecmVodList() {
        return getEpgUrl()+"/EPG/XML/RecmVodList";
    }
    
    // 点播列表获取
    public String getVodList() {
        return getEpgUrl()+"/EPG/XML/VodList";
    }
    public String getCategoryList() {
        return getEpgUrl()+"/EPG/XML/CategoryList";
    }
    //添加、删除、批量查询、单个查询、修改书签
    public String getBookmarkManage() {
        return getEpgUrl()+"/EPG/XML/BookmarkManagement";
    }
    public String getPlayUrl() {
        // Uses the switchable base, so playback requests move to HTTPS together with profile,
        // password, subscription and payment requests.
        return getSafeUrl()+"/EPG/XML/Play";
    }
    public String getDynamicRecm() {
        return getEpgUrl()+"/EPG/XML/DynamicRecmFilm";
    }
    public String getActiveDynamicRecm() {
        return getEpgUrl()+"/EPG/XML/ActiveDynamicRecmFilm";
    }
    public String getScoreContent() {
        return getEpgUrl()+"/EPG/XML/ScoreContent";
    }
    
    //获取播放列表
    public String getPlayList() {
        return getEpgUrl()+"/EPG/XML/PlayListQuery";
    }
    //管理播放列表内容
    public String getPlayListContentManage() {
        return getEpgUrl()+"/EPG/XML/PlayListContentManagement";
    }
    //添加删除收藏
    public String getFavoriteManagement() {
        return getEpgUrl()+"/EPG/XML/FavoriteManagement";
    }
    public String getFavorite() {
        // Switchable base, unlike getFavoriteManagement above, which stays on the plain base.
        return getSafeUrl()+"/EPG/XML/GetFavorite";
    }
    
    //获取相关推荐
    public String getRandomVodList() {
        return getEpgUrl()+"/EPG/XML/RelativeVodList";
    }
    public String getAuthorization() {
        return getEpgUrl()+"/EPG/XML/Authorization";
    }
    public String getChannelList() {
        return getEpgUrl()+"/EPG/XML/ChannelList";
    }
    
    //查询账单
    public String getQueryBill() {
        return getEpgUrl()+"/EPG/XML/QueryBill";
    }
    //查询已订购点播点播内容列表
    public String getQueryMyContent() {
        // Switchable base, whereas getQueryBill just above stays on the plain EPG address.
        return getSafeUrl()+"/EPG/XML/QueryMyContent";
    }
    public String getLock() {
        return getSafeUrl()+"/EPG/XML/GetLock";
    }
    //查询节目单
    public String getPlaybillContext() {
        return getEpgUrl()+"/EPG/XML/PlayBillContext";
    }
    //查询全部节目单
    public String getAllPlaybillList() {
        return getEpgUrl()+"/EPG/XML/PlayBillList";
    }
    //查询推荐节目单列表
    public String getRecomPlayBillList() {
        return getEpgUrl()+"/EPG/XML/RecomPlayBillList";
    }
    //订购内容
    public String getSubscribe() {
        return getSafeUrl()+"/EPG/XML/Subscribe";
    }
    //查询提醒列表
    public String getRemindQuery() {
        return getEpgUrl()+"/EPG/XML/ReminderQuery";
    }
    public String getRemindManage() {
        return getEpgUrl()+"/EPG/XML/ReminderManagement";
    }
    //批量查询节目单
    public String getPlayBillContextBatch() {
        return getEpgUrl()+"/EPG/XML/PlayBillContextBatch";
    }
    //加锁清空取消
    public String getLockManagement() {
        return getEpgUrl()+"/EPG/XML/LockManagement";
    }
    //播放列表的查询
    public String getPlaylistContentQuery() {
        return getEpgUrl()+"/EPG/XML/PlayListContentQuery";
    }
    //播放列表的管理
    public String getPlaylistManagement() {
        return getEpgUrl()+"/EPG/XML/PlayListManagement";
    }
    //Profile增加，修改，删除，查询
    public String addProfile() {
        // Profile creation and deletion use the plain base, while modify, query and switch use the
        // switchable one.
        return getEpgUrl()+"/EPG/XML/AddProfile";
    }
    public String modifyProfile() {
        return getSafeUrl()+"/EPG/XML/ModifyProfile";
    }
    public String deleteProfile() {
        return getEpgUrl()+"/EPG/XML/DelProfile";
    }
    public String queryProfile() {
        // Resolves to exactly the same URL as getQueryProfile further down, so changing one path
        // without the other makes the two diverge.
        return getSafeUrl()+"/EPG/XML/QueryProfile";
    }
    public String getCheckPassword() {
        return getSafeUrl()+"/EPG/XML/CheckPassword";
    }
    
    //查询游客信息
    public String getGuestInfo() {
        return getEpgUrl()+"/EPG/XML/GetGuestInfo";
    }
    //提交用户搜索关键字
    public String getSearch() {
    	return getEpgUrl()+"/EPG/XML/Search";
    }
    
    
    public String getSearch_C58() {
    	// Points at the interEpg feeds path family rather than an /EPG/XML endpoint, though it is
    	// still built on the plain base.
    	return getEpgUrl()+"/EPG/interEpg/feeds/search/contents";
    }
    
    //联想检索
    public String querySuggestion(){
        return getEpgUrl()+"/EPG/XML/QuerySuggestion";
    }
    //热点检索
    public String queryHotkey(){
        return getEpgUrl()+"/EPG/XML/QueryHotKey";
    }
    //查询关键字分词
    public String getAssociatedKeywords(){
        return getEpgUrl()+"/EPG/XML/GetAssociatedKeywords";
    }
    //查询热搜关键字
    public String getHotKeywords(){
        return getEpgUrl()+"/EPG/XML/GetHotKeywords";
    }
    public String getBookmark() {
        return getSafeUrl()+"/EPG/XML/GetBookmark";
    }
    //累计评分列表（家长控制）
    public String getRatingList() {
        return getEpgUrl()+"/EPG/XML/RatingList";
    }
    //查询Profile
    public String getQueryProfile() {
        return getSafeUrl()+"/EPG/XML/QueryProfile";
    }
    //切换Profile
    public String getSwitchProfile() {
        return getSafeUrl()+"/EPG/XML/SwitchProfile";
    }
    //查询设备列表
    public String getDeviceList() {
        return getEpgUrl()+"/EPG/XML/GetDeviceList";
    }
    //获取定制信息
    public String getCustomizeConfig() {
        return getSafeUrl()+"/EPG/XML/GetCustomizeConfig";
    }
    //替换设备
    public String getReplaceDevice() {
        return getEpgUrl()+"/EPG/XML/ReplaceDevice";
    }

    public String getQueryProduceZone() {
    	// Returns the same URL as getProduceZone.
    	return getEpgUrl()+"/EPG/XML/QueryProduceZone";
    }

	public String getAuthCode(){
		// The OAuth authorize path is built on getEpgUrl(), so it does not follow the
		// useHttps() switch.
		return getEpgUrl()+"/EPG/oauth/v2/authorize";
	}

	public String certificateLogin(){
		// The token endpoint follows the HTTPS switch, while the authorize endpoint above does
		// not, so with useHttps() on the two oauth calls go to different bases.
		return getSafeUrl()+"/EPG/oauth/v2/token";
	}
	
	public String getChannel() {
		return getEpgUrl()+"/EPG/interEpg/feeds/standardfeeds/channels";
	}
	
	public String getAllChannel(){
		return getEpgUrl()+"/EPG/XML/AllChannel";
	}
	
	public String getAuthenticate(){
		return getSafeUrl()+"/EPG/XML/Authenticate";
	}
	
	public String getCategory(String cid){
		// The base URL is part of the MessageFormat pattern here, so any apostrophe or brace in it
		// is read as pattern syntax. The ID is inserted as given, with no URL encoding; for
		// example cid "123" yields base + "/EPG/interEpg/category/123/contents", and a null cid is
		// written as "null".
		return MessageFormat.format(getEpgUrl()+"/EPG/interEpg/category/{0}/contents", cid);
	}
	
	
	public String getRelatedVod(String cid){
		// Same pattern-building as getCategory, with the ID placed in the video segment.
		return MessageFormat.format(getEpgUrl()+"/EPG/interEpg/video/{0}/related", cid);
	}
	
	public String getRelatedSeries(String cid){
		return MessageFormat.format(getEpgUrl()+"/EPG/interEpg/series/{0}/related", cid);
	}
	
	public String getUserRelated(){
		// The user segment is the literal word "default", not an inserted ID; the other
		// user/default builders below share that prefix.
		return getEpgUrl()+"/EPG/interEpg/user/default/related";
	}



	public String getFavoriteList(){
		// Same URL as getAddFavorite.
		return getEpgUrl()+"/EPG/interEpg/user/default/favorites";
	}

	/**
	 * 播放鉴权
	 */
	public String playAuthorize(){
		// Playback authorization on the interEpg path stays on the plain base, unlike getPlayUrl.
		return getEpgUrl()+"/EPG/interEpg/user/default/authorize";
	}

    //Profile用设备组
    public String getDeviceGroupByType(){
    	return(getEpgUrl()+"/EPG/XML/GetDeviceGroupByType");
    }

    //查询币种国家配置信息
    public String getCurrencyInfo(){
    	return (getEpgUrl() + "/EPG/XML/GetCurrencyInfo");
    }

    //更新用户信息
    public String getUpdateSubscriverEx() {
        // Switchable base, while getCurrencyInfo above uses the plain one.
        return getSafeUrl()+"/EPG/XML/UpdateSubscriberEx";
    }

    //获取剧集详情
    public String getSeriesDetail(String seriesID){
    	// Only the path is formatted here and the base is concatenated afterwards, so characters
    	// in the base are never parsed as MessageFormat syntax.
    	String url=MessageFormat.format("/EPG/interEpg/series/{0}/entry", seriesID);
    	return getEpgUrl()+url;
    }

    //查询当前用户的好友列表
    public String getFriendList(){
    	return getEpgUrl()+"/EPG/interEpg/user/default/friends";
    }

    //获取指定用户信息
    public String getUserInfo(String uid){
    	// Inserts the given uid into the user segment; compare the fixed "default" segment used by
    	// getFriendList.
    	String url=MessageFormat.format("/EPG/interEpg/user/{0}/entry", uid);
    	return getEpgUrl()+url;
    }

    //获取剧集列表
	public String getSeriesEpisodes(String cid) {
		// The base is part of the pattern, as in getCategory, even though neighbouring builders
		// format only the path.
		return MessageFormat.format(getEpgUrl()+"/EPG/interEpg/series/{0}/episodes", cid);
	}

    public String getReminder(){
    	// Same URL as getAddReminder.
    	return getEpgUrl()+"/EPG/interEpg/user/default/reminders";
    }

    public String getDeleteBookmark(String uid, String contentID){
    	// Both values go into one segment, separated by a comma: uid "u1" and contentID "c9" give
    	// base + "/EPG/interEpg/bookmark/u1,c9/entry".
    	String url = MessageFormat.format("/EPG/interEpg/bookmark/{0},{1}/entry", uid, contentID);
    	return getEpgUrl() + url;
    }
    //在购买产品前校验用户短信注册信息
	public String getCheckRegMsg() {
		// This and the SMS, EULA and email builders below use the switchable base, except
		// CheckEmailReceipt, which stays on the plain one.
		return getSafeUrl()+"/EPG/XML/CheckRegMsg";
	}
	//未注册终端购买时申请短信验证码
	public String getSendSMS() {
		return getSafeUrl()+"/EPG/XML/SendSMS";
	}
	//检查邮件回执
	public String CheckEmailReceipt()
	{
	    return getEpgUrl()+"/EPG/XML/CheckEmailReceipt";
	}
	//在购买产品前，查询用户是否签署最终用户协议
	public String getQueryEULA() {
		return getSafeUrl()+"/EPG/XML/QueryEULA";
	}
	//签署是否同意最终用户协议
	public String getSignEULA() {
		return getSafeUrl()+"/EPG/XML/SignEULA";
	}
	//申请邮件回执
	public String getSendEmail() {
		return getSafeUrl()+"/EPG/XML/SendEmail";
	}
	//获取已选择内容
	public String GetChoosedContents() {
		return getEpgUrl()+"/EPG/XML/GetChoosedContents";
	}
 
	//@param superCategoryID 获取指定父栏目的子层级订节目列表
    public String getSubCategory(String superCategoryID){
    	// The parent category ID fills the single placeholder, and the result ends in
    	// "/categories" rather than "/contents" as in getCategory.
    	String url = MessageFormat.format("/EPG/interEpg/category/{0}/categories", superCategoryID);
    	return getEpgUrl() + url;
    }
    
    public String getGetVideoSubscribeList(String contentID){
        // Video and series product lists differ only in the video or series segment.
        String url = MessageFormat.format("/EPG/interEpg/video/{0}/products", contentID);
        return getEpgUrl() + url;
    }
    
    public String getGetSeriesSubscribeList(String contentID){
        String url = MessageFormat.format("/EPG/interEpg/series/{0}/products", contentID);
        return getEpgUrl() + url;
    }
    
    public String getAddFriendGift(){
    	// Same URL as getFrienDGift.
    	return getEpgUrl()+"/EPG/interEpg/user/default/gifts";
    }
    
    public String getAddFriendRecommand(){
    	// Same URL as getFrienDRecommand.
    	return getEpgUrl()+"/EPG/interEpg/user/default/shares";
    }
    
    public String getFindFriend(){
    	return getEpgUrl()+"/EPG/interEpg/user/default/aufriends";
    }

    public String getDeleteRecommand(String userID,String contentID){
    	// Comma-joined pair in the share segment, built the same way as getDeleteBookmark.
    	String url = MessageFormat.format("/EPG/interEpg/share/{0},{1}/entry", userID,contentID);
    	return getEpgUrl() + url;
    }
    
    public String getDeleteGift(String fromUser,String contentID){
    	// The sender comes first and the content ID second, for example "a,b" becomes
    	// "/EPG/interEpg/gift/a,b/entry".
    	String url = MessageFormat.format("/EPG/interEpg/gift/{0},{1}/entry", fromUser,contentID);
    	return getEpgUrl() + url;
    }
    
    public String getFrienDRecommand(){
    	return getEpgUrl()+"/EPG/interEpg/user/default/shares";
    }
    
    public String getFrienDGift(){
    	return getEpgUrl()+"/EPG/interEpg/user/default/gifts";
    }
    
    
    
    

    /**
     * Maps each Type constant to its label, for example ANDROIDPAD becomes "AndroidPad". A null
     * argument throws NullPointerException at the switch.
     */
    public String getType(Type type_name) {
        // Starts as null, but each of the four constants has a case that assigns it, so any
        // non-null argument returns a non-null label.
        String type = null;
        switch (type_name) {
            case IPHONE:
                type = "Iphone";
                break;
            case IPAD:
                type = "Ipad";
                break;
            case ANDROIDPHONE:
                type = "AndroidPhone";
                break;
            case ANDROIDPAD:
                type = "AndroidPad";
                break;
        }
        return type;
    }
    
    //获取点播详情
	public String getVodDetail(String vodID) {
		// The VOD ID fills the video segment, and only the path is passed through MessageFormat.
		String url = MessageFormat.format("/EPG/interEpg/video/{0}/entry", vodID);
		return getEpgUrl() + url;
	}
	
	public String getVodBookMark(){
		return getEpgUrl()+"/EPG/interEpg/user/default/bookmarks";
	}
	
	public String getSeriesBookMark(){
		return getEpgUrl()+"/EPG/interEpg/user/default/seriesbookmarks";
	}
	
	public String getAddBookMark(){
		// Same URL as getVodBookMark.
		return getEpgUrl()+"/EPG/interEpg/user/default/bookmarks";
	}
	
	public String getAddFavorite(){
		// Same URL as getFavoriteList.
		return getEpgUrl()+"/EPG/interEpg/user/default/favorites";
	}
	
	public String getDeleteFavorite(String uid, String cid) {
		// The base is part of the pattern, and the two IDs are comma-joined into one segment, as
		// with the other entry deletions.
		return MessageFormat.format(getEpgUrl()+"/EPG/interEpg/favorite/{0},{1}/entry", uid,cid);
	}
	
	public String getAddReminder(){
		return getEpgUrl()+"/EPG/interEpg/user/default/reminders";
	}
	
	public String getDeleteReminder(String uid, String cid) {
		// Same construction as getDeleteFavorite, but with the reminder segment.
		return MessageFormat.format(getEpgUrl()+"/EPG/interEpg/reminder/{0},{1}/entry", uid,cid);
	}

	public String getPlayRecord(){
		return getEpgUrl()+"/EPG/XML/PlayRecord";
	}

	public String getOsesResult(){
		return getEpgUrl()+"/EPG/XML/GetOSESPayResult";
	}
	public String getPriceObjs(){
		return getEpgUrl()+"/EPG/XML/GetPriceObjects";
	}
	public String getQueryPayResult(){
		// Payment result queries, cancellation, order queries and unsubscription below all use the
		// switchable base, while the OSES result and price objects above stay on the plain one.
		return getSafeUrl()+"/EPG/XML/QueryPayResult";
	}
	public String getCancleProduct(){
		return getSafeUrl()+"/EPG/XML/CancelPayProduct";
	}
	//查询订单
    public String getQueryOrder() {
        return getSafeUrl()+"/EPG/XML/QueryOrder";
    }
    public String getCanSubscribe() {
        return getSafeUrl()+"/EPG/XML/CancelSubscribe";
    }
    
    // 获取ORDERid到资格键
    public String addAlcart() {
        return getEpgUrl()+"/EPG/XML/AddAlacarteContents";
    }
    
    public String GetProductsByID() {
        return getEpgUrl()+"/EPG/XML/GetProductsByID";
    }
    
    public String getContentList() {
        return  getEpgUrl()+"/EPG/XML/GetContentByProduct";
    }
    
//折扣查询
    public String getDiscountInfo() {
        // Discount and pay-type lookups use the plain base, while signature and trade ID requests
        // use the switchable one.
        return getEpgUrl()+"/EPG/XML/GetDiscountInfos";
    }
    
//海之航支付方式查询
      public String getHeasPayType() {
          return getEpgUrl()+"/EPG/XML/QueryHESAPayType";
      }
    
      public String getSignature() {
    	return getSafeUrl()+"/EPG/XML/GetOSESSignature";
      }
    
	// 获取订单号
	public String getTradeId() {
		// Switchable base; the same base is used for the password update and reset below, while
		// logout stays on the plain one.
		return getSafeUrl() + "/EPG/XML/GetTranId";
	}
	
    public String getLogout() {
        return getEpgUrl() + "/EPG/XML/Logout";
    }
    
    public String getUpdatePassword() {
        return getSafeUrl() + "/EPG/XML/UpdatePassword";
    }

    public String getResetPassword() {
        return getSafeUrl() + "/EPG/XML/ResetPassword";
    }

	public String getQueryFreeContent() {
		return getEpgUrl() + "/EPG/XML/QueryFreeContent";
	}
	
    public String getUpdateRating(){
        // Rating update and location query both use the plain base.
        return getEpgUrl() + "/EPG/XML/UpdateRating";
    }
  
    
    public String getUserLocation(){
    	return getEpgUrl() + "/EPG/XML/QueryLocation";
    }
    
    public String getCurrentBillStatement(){
		// Both bill statement builders and the subscriber management builders below use the
		// switchable base.
		return getSafeUrl() + "/EPG/XML/QueryCurrentBillStatement";
	}
	
	public String getPaymentHistoryStatement(){
		return getSafeUrl() + "/EPG/XML/QueryPaymentHistoryStatement";
	}

    public String manageSubscriber(){
    	return  getSafeUrl() + "/EPG/XML/SubscriberMgmt";
    }
	
    public String querySubscriber(){
    	return  getSafeUrl() + "/EPG/XML/QuerySubscriber";
    }

    public String updateUserRegInfo(){
    	return  getSafeUrl() + "/EPG/XML/UpdateUserRegInfo";
    }

    public String getVerifyCodeExpireTime(){
        // Builds the same URL as getCustomizeConfig: the switchable base plus
        // "/EPG/XML/GetCustomizeConfig".
        return getSafeUrl() + "/EPG/XML/GetCustomizeConfig";
    }
}

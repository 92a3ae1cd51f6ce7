/*
 * Acts as the VOD facade: each call turns its arguments into a request object and passes it,
 * together with the Android Handler given to the constructor, to a request class whose handle()
 * method is then called. Results are not returned by these calls; getVodTypeList, getAdCategory
 * and getRecommandCategoryList build their answers locally and post them to that Handler as
 * Messages. Only queryALLVodHistory and getMoviesCountry return data directly, read from local
 * storage. The two category methods pick a configured category list by matching the logged-in
 * user's subnet id against the unifi and hesa markers, with streamyx as the fallback.
 */
package com.huawei.ott.tm.facade.impl.r6;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.config.tools.MapRField;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Categories;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.config.Metadata;
import com.huawei.ott.tm.entity.r5.base.MediaInterface;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthenticateRespData;
import com.huawei.ott.tm.entity.r5.multiscreen.PlayListContentManagementReq;
import com.huawei.ott.tm.entity.r5.querycontent.NamedParameterReq;
import com.huawei.ott.tm.entity.r5.querycontent.VodListReqData;
import com.huawei.ott.tm.facade.entity.account.BookmarkInfo;
import com.huawei.ott.tm.facade.entity.account.RecmVodQueryInfo;
import com.huawei.ott.tm.facade.entity.account.VodQueryInfo;
import com.huawei.ott.tm.facade.entity.content.Category;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.entity.search.SearchWordModel;
import com.huawei.ott.tm.facade.entity.vod.ContentDetailModel;
import com.huawei.ott.tm.facade.provider.r5.VodServiceProviderR5;
import com.huawei.ott.tm.facade.vo.common.CategoryInfo;
import com.huawei.ott.tm.service.ImageHandler;
import com.huawei.ott.tm.service.r6.basicservice.PlayHandler;
import com.huawei.ott.tm.service.r6.multiscreen.BookmarkManagementHandler;
import com.huawei.ott.tm.service.r6.multiscreen.FavoriteManagementHandler;
import com.huawei.ott.tm.service.r6.multiscreen.GetBookmarkHandler;
import com.huawei.ott.tm.service.r6.multiscreen.GetFavoriteHandler;
import com.huawei.ott.tm.service.r6.querycontent.CategoryListHandler;
import com.huawei.ott.tm.service.r6.querycontent.ContentDetailHandler;
import com.huawei.ott.tm.service.r6.querycontent.QueryProduceZoneHandler;
import com.huawei.ott.tm.service.r6.querycontent.RecmVodListHandler;
import com.huawei.ott.tm.service.r6.querycontent.RelativeVodListHandler;
import com.huawei.ott.tm.service.r6.querycontent.ScoreContentHandler;
import com.huawei.ott.tm.service.r6.querycontent.SitcomListHandler;
import com.huawei.ott.tm.service.r6.querycontent.VodListHandler;
import com.huawei.ott.tm.service.r6.recommendengine.ActiveDynamicRecmFilmHandler;
import com.huawei.ott.tm.service.r6.recommendengine.StaticRecmFilmHandler;
import com.huawei.ott.tm.service.r6.typetransform.R5ContentTypeConstants;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class VodServiceProviderImpl implements VodServiceProviderR5 {

	/**
	 * Log tag used when scoreVod rejects a score.
	 */
	private static final String TAG = VodServiceProviderImpl.class.getName();

	// Handler
	private Handler handler;

	/**
	 * Singleton fetched once in the constructor and used by queryALLVodHistory; the two category
	 * methods fetch the singleton again themselves.
	 */
	protected SQLiteUtils SQLite = null;

	// 构造函数
	public VodServiceProviderImpl(Handler handler) {
		// Every request class built below receives this Handler, so it must be set before any
		// other method is called.
		this.handler = handler;
		SQLite = SQLiteUtils.getInstance();
	}

	@Override
	public void getVodDetail(String vodId) {

		// The model carries only the VOD id; the channel and category variants below use the same
		// ContentDetailHandler and differ only in which id they set.
		ContentDetailModel contentDetailModel = new ContentDetailModel();
		contentDetailModel.setVodID(vodId);

		// Create the request handler
		ContentDetailHandler detailHandler = new ContentDetailHandler(handler,
				contentDetailModel);

		// Invoke the request handler
		detailHandler.handle();
	}

	@Override
	public void getChannelDetail(String channelId) {

		ContentDetailModel contentDetailModel = new ContentDetailModel();
		contentDetailModel.setChannelID(channelId);

		// Create the request handler
		ContentDetailHandler detailHandler = new ContentDetailHandler(handler,
				contentDetailModel);

		// Invoke the request handler
		detailHandler.handle();
	}

	@Override
	public void getCategoryDetail(String categoryId) {

		ContentDetailModel contentDetailModel = new ContentDetailModel();
		contentDetailModel.setCategoryID(categoryId);

		// Create the request handler
		ContentDetailHandler detailHandler = new ContentDetailHandler(handler,
				contentDetailModel);

		// Invoke the request handler
		detailHandler.handle();
	}

	@Override
	public void getStaticRecmFilm() {
		// Takes no parameters; the request class gets only the Handler.
		StaticRecmFilmHandler getFilmhandler = new StaticRecmFilmHandler(
				handler);
		getFilmhandler.handle();
	}

	/**
	 * 方法用途和描述 查询VOD观看历史记录
	 */
	@Override
	public ArrayList<BookmarkInfo> queryALLVodHistory() {

		// Reads the history synchronously on the calling thread from the local database for the
		// application context.
		ArrayList<BookmarkInfo> tempList = SQLite
				.queryAllVodHistory(MyApplication.getContext());

		// The caller gets a new ArrayList, so adding or removing entries does not change tempList;
		// the BookmarkInfo objects themselves are shared, not copied.
		ArrayList<BookmarkInfo> list = new ArrayList<BookmarkInfo>(
				tempList.size());
		for (int i = 0; i < tempList.size(); i++) {
			list.add(tempList.get(i));
		}

		return list;
	}

	@Override
	public void queryProduceZone() {

		// The request class is given only the Handler.
		QueryProduceZoneHandler produceZone = new QueryProduceZoneHandler(
						handler);

		produceZone.handle();
	}

	@Override
	public void getSitcomList(String vodId, int offset, int count) {
		// Built and invoked in one expression; no reference is kept. Offset is passed before count
		// here, while getRandomRecomVodList passes count before offset.
		new SitcomListHandler(handler, vodId, offset, count).handle();
	}

	/**
	 * [功能]获取相关推荐影片列表
	 */
	@Override
	public void getRandomRecomVodList(String strVodId, int count, int offset) {
		// The argument order is count, then offset, matching this method's own parameters.
		RelativeVodListHandler getVodListHandler = new RelativeVodListHandler(
				handler, strVodId, count, offset);
		getVodListHandler.handle();
	}

	/**
	 * [功能]向服务器提交查询指定VOD列表的请求
	 */
	@Override
	public void getVodListByType(VodQueryInfo req) {
		// All query fields come from req unchanged.
		VodListHandler getVodListHandler = new VodListHandler(handler, req);
		getVodListHandler.handle();

	}

	@Override
	public void getVodListByType(int cid, int page, int prepage) {
		// Numeric category id; the paging values go to the handler as given.
		VodListHandler getVodListHandler = new VodListHandler(handler, cid,
				page, prepage);
		getVodListHandler.handle();

	}

	/**
	 * [功能]向服务器提交查询指定VOD列表的请求
	 */
	@Override
	@Deprecated
	public void getVodListByType(String cid, int page, int prepage) {
		// Integer.parseInt throws NumberFormatException when cid is not a decimal integer, for
		// example "12a", so no request is sent in that case.
		VodListHandler getVodListHandler = new VodListHandler(handler,
				Integer.parseInt(cid), page, prepage);
		getVodListHandler.handle();

	}

	@Override
	public void getVodListByType(String cid, int page, int prepage, int oldTime) {
		// Same as the int overload but keeps cid as a string and adds oldTime.
		VodListHandler getVodListHandler = new VodListHandler(handler, cid,
				page, prepage, oldTime);
		getVodListHandler.handle();
	}

	@Override
	public void getVodListByType(String cid, int page, int prepage,
			String orderType) {
		// orderType takes the place of oldTime in this overload.
		VodListHandler getVodListHandler = new VodListHandler(handler, cid,
				page, prepage, orderType);
		getVodListHandler.handle();
	}

	@Override
	public void getVodListByType(String cid, int page, int prepage, int oldTime,
			boolean isUseCache, int time) {

		// Builds the request exactly like the oldTime overload but calls handle(isUseCache, time)
		// instead of handle().
		VodListHandler getVodListHandler = new VodListHandler(handler, cid,
				page, prepage, oldTime);
		getVodListHandler.handle(isUseCache, time);
	}

	@Override
	public void downloadPicture(String id, String pictureUrl, int picWidth,
			int picHeight) {

		// Note the argument order: url comes before id.
		ImageHandler imageRequestHandler = new ImageHandler(
				handler, pictureUrl, id, picWidth, picHeight);

		imageRequestHandler.handle();

	}

	@Override
	public void downloadPicture(String id, String pictureUrl, int picWidth,
			int picHeight, String uid) {
		// Here the uid is the last constructor argument, after width and height.
		ImageHandler imageRequestHandler = new ImageHandler(
				handler, pictureUrl, id, picWidth, picHeight, uid);

		imageRequestHandler.handle();

	}

	@Deprecated
	@Override
	public void downloadPicture(ArrayList<Vod> tempVodList) {

		// One ImageHandler request is started per Vod, in list order.
		for (int i = 0; i < tempVodList.size(); i++) {
			Vod mVodDetail = tempVodList.get(i);

			// Vods without a picture object are skipped rather than requested.
			if (mVodDetail.getmPicture() != null) {
				// Posters use a fixed 106 by 156 size, whatever the caller needs.
				ImageHandler mImageRequestHandler = new ImageHandler(
						handler, mVodDetail.getmPicture().getStrPoster(), mVodDetail.getmStrId(), 106, 156);
				mImageRequestHandler.handle();
				Logger.d("test  downloadPicture: " + mVodDetail.getmStrId());
			}

		}

	}

	/**
	 * [功能]向服务器提交查询指定VOD列表的请求
	 * 
	 * @param order_type
	 *            第二部分筛选关键的值列表
	 */
	public void getVodListByType(String cid, int page, int prepage,
			HashMap<String, String> order_type) {

		NamedParameterReq nameparReq = new NamedParameterReq();
		nameparReq.setFilterlist(order_type);
		VodListReqData reqData = new VodListReqData();
		reqData.setStrCategoryid(String.valueOf(cid));
		reqData.setFilterlist(nameparReq);
		reqData.setStrCount(String.valueOf(page));
		reqData.setStrOffset(String.valueOf(prepage));
	}

	@Override
	public void getVodGenre(int type) {
		// Converts the number to text, for example 3 becomes "3", so both overloads reach the same
		// CategoryListHandler.
		getVodGenre(String.valueOf(type));
	}

	@Override
	public void getVodGenre(String type) {

		// The content kind is fixed to "VOD".
		CategoryListHandler req = new CategoryListHandler(handler, type, "VOD");
		req.handle();

	}

	@Override
	public void scoreVod(String vodID, int vodScore) {
		// 对评分进行判断
		if (vodScore <= 10 && vodScore >= 1) {
			ScoreContentHandler getScoreContHandler = new ScoreContentHandler(
					handler, vodID, vodScore);
			getScoreContHandler.handle();
		} else {
			Logger.d(TAG, "Score out of range Score : " + vodScore);
		}

	}

	@Override
	public void releasRunableResoure() {

	}

	@Override
	public void getRecmVodList(RecmVodQueryInfo reqData) {
		// reqData is passed through unchanged.
		RecmVodListHandler getRecmVodListHandler = new RecmVodListHandler(
				handler, reqData);
		getRecmVodListHandler.handle();

	}

	@Override
	public void getVodTypeList(SearchWordModel searchKey) {
		// Builds the answer locally without any request to the server.
		List<SearchWordModel> result = new ArrayList<SearchWordModel>();
		String[] searchTypeList = { "National", "Pray", "Sports", "Kids",
				"Music", "Fashion" };
		Random random = new Random();
		for (int i = 0; i < searchTypeList.length; i++) {
			SearchWordModel word = new SearchWordModel();
			word.setType(searchTypeList[i]);
			// nextInt(300) returns 0 to 299, so each count is between 1 and 300 inclusive and
			// changes on each call.
			word.setCount(random.nextInt(300) + 1);
			result.add(word);
		}
		Message message = new Message();
		message.obj = result;
		// Receivers tell this list apart from other results by the VOD_RUNBACK_TYPE code.
		message.what = MacroUtil.VOD_RUNBACK_TYPE;
		handler.sendMessage(message);

	}

	/**
	 * The type is mapped through R5ContentTypeConstants before sending, while addFavoriteVod
	 * passes vodType unchanged.
	 */
	@Override
	public void deleteFavorite(String vodID, String vodType) {

		// 创建发送请求类
		FavoriteManagementHandler deleteFaver = new FavoriteManagementHandler(
				handler, "DELETE", vodID,
				R5ContentTypeConstants.getContentType(vodType));

		// 发送请求
		deleteFaver.handle();

	}

	@Override
	public void getFavoriteVodList(String type) {
		// type is forwarded to the request class as given.
		GetFavoriteHandler req = new GetFavoriteHandler(handler, type);
		req.handle();
	}

	@Override
	public void manageBookmark(String action, String strID,
			String strFatherContentId, int nPlaypoint, int nBookmarkType,
			int nRatingId, String strName) {
		// The action string and all bookmark fields are forwarded without checks.
		BookmarkManagementHandler bookmarkHandler = new BookmarkManagementHandler(
				handler, action, strID, strFatherContentId, nPlaypoint,
				nBookmarkType, nRatingId, strName);
		bookmarkHandler.handle();
	}

	/**
	 * The transaction id, play type and azInfo go to PlayHandler unchanged.
	 */
	@Override
	public void play(String transactionID, String playType, String azInfo) {
		// 创建发送请求类
		PlayHandler playhandler = new PlayHandler(handler, transactionID,
				playType, azInfo);

		// 发送请求
		playhandler.handle();

	}

	@Override
	public void getVodChapterImg(ArrayList<MediaInterface> tempMediaList) {

		for (int i = 0; i < tempMediaList.size(); i++) {
			final MediaInterface mMediaDetail = tempMediaList.get(i);
			// Entries without a picture are skipped; the rest load their still image at 480 by 240
			// through downloadPicture.
			if (mMediaDetail.getmPicture() != null) {
				downloadPicture(mMediaDetail.getmStrId(), mMediaDetail.getmPicture().getStrStill(), 480, 240);
			}
		}

	}

	@Override
	public void getDymaticVodlist(String content) {
		// The content string is handed to ActiveDynamicRecmFilmHandler unchanged.
		new ActiveDynamicRecmFilmHandler(handler, content).handle();
	}

	public void sendDownloadImageRequest(String imageUrl, String id,
			int imageWidth, int imageHeigh) {

		ImageHandler imageRequestHandler = new ImageHandler(handler,
				imageUrl, id, imageWidth, imageHeigh);
		imageRequestHandler.handle();
	}

	public void sendDownloadImageRequest(String imageUrl, String id,
			String uid, int imageWidth, int imageHeigh) {
		// The uid is passed between id and the dimensions, unlike downloadPicture, which passes it
		// last.
		ImageHandler imageRequestHandler = new ImageHandler(handler, imageUrl,
				id, uid, imageWidth, imageHeigh);
		imageRequestHandler.handle();
	}

	@Override
	public void addPlayListContent(Context context, Content content,
			String strPlayListID) {
		// 初始化请求参数类
		PlayListContentManagementReq reqData = new PlayListContentManagementReq();

		// 设置参数
		ArrayList<Content> cl = new ArrayList<Content>();
		cl.add(content);
		reqData.setmArrContents(cl);

		reqData.setmStrAction("ADD");
		reqData.setmStrPlaylistId(strPlayListID);

	}

	@Override
	public void addFavoriteVod(String vodID, String vodType) {
		// The "ADD" action reuses the handler that also serves delete and clear.
		FavoriteManagementHandler addFaver = new FavoriteManagementHandler(
				handler, "ADD", vodID, vodType);

		// 发送请求
		addFaver.handle();

	}

	@Override
	public void clearFavoriteVod() {

		// "CLEAR" needs no target, so both id and type are null.
		FavoriteManagementHandler clearFavorite = new FavoriteManagementHandler(
				handler, "CLEAR", null, null);

		// 发送请求
		clearFavorite.handle();
	}

	@Override
	public List<String> getMoviesCountry() {
		// Read synchronously from shared preferences.
		return SharedPreferenceUtil.getCountroySharedPre();
	}

	@Override
	public void queryVodHistoryFromMEM() {
		// Asks the request class for bookmarks; the reply goes to the Handler, unlike
		// queryALLVodHistory, which reads the local database directly.
		GetBookmarkHandler bookMarkHandler = new GetBookmarkHandler(handler);
		bookMarkHandler.handle();
	}

	@Override
	public void getAdCategory() {
		// Starts empty; it stays empty unless the chosen list exists and has entries, yet it is
		// still sent.
		Category adCategory = new Category();
		Categories categories = ConfigDataUtil.getInstance().getCategorys();
		Config config = ConfigDataUtil.getInstance().getConfig();
		SQLiteUtils sqLiteUtils = SQLiteUtils.getInstance();
		// data and config are used without null checks, so both must be present for the logged-in
		// user.
		AuthenticateRespData data = sqLiteUtils.queryDisasterById(
					MyApplication.getContext(), MyApplication.getContext()
							.getCurrentUserName());
		// Unifi is tested before hesa, so a subnet id containing both markers takes the unifi
		// branch.
		if (data.getSubnetId().contains(config.getCategorys().getUnifi())) {

			if (categories != null
					&& categories.getCategory_recom_unifi() != null) {
				ArrayList<Metadata> metas = categories
						.getCategory_recom_unifi();
				if (metas.size() > 0) {
					// Only the first configured entry becomes the ad category; later entries are
					// ignored.
					Metadata meta = metas.get(0);
					adCategory.setStrName(meta.getName());
					adCategory.setStrId(meta.getCategoryid());
				}
			}

		} else if (data.getSubnetId().contains(config.getCategorys().getHesa())) {

			if (categories != null
					&& categories.getCategory_recom_hesa() != null) {
				ArrayList<Metadata> metas = categories.getCategory_recom_hesa();
				if (metas.size() > 0) {
					Metadata meta = metas.get(0);
					adCategory.setStrName(meta.getName());
					adCategory.setStrId(meta.getCategoryid());
				}

			}

		} else {
			// Every subnet matching neither marker falls back to the streamyx list.
			if (categories != null
					&& categories.getCategory_recom_streamyx() != null) {

				ArrayList<Metadata> metas = categories
						.getCategory_recom_streamyx();
				if (metas.size() > 0) {
					Metadata meta = metas.get(0);
					adCategory.setStrName(meta.getName());
					adCategory.setStrId(meta.getCategoryid());

				}

			}

		}

		Message msg = new Message();
		// The what code tells receivers this Message carries a single Category.
		msg.what = MacroUtil.VodConstant.HANDLER_RUNBACK_CATEGORY_GET_AD_CATEGORY;
		msg.obj = adCategory;

		handler.sendMessage(msg);

	}

	@Override
	public void getRecommandCategoryList(Class clazz) {
		// Resolves the nested string class of the given R class; setList uses it to look up menu
		// string ids by name.
		Class rstring = MapRField.getInnerClazz(clazz, "string");
		ArrayList<CategoryInfo> resultList = new ArrayList<CategoryInfo>();

		Categories categories = ConfigDataUtil.getInstance().getCategorys();
		Config config = ConfigDataUtil.getInstance().getConfig();
		// With no category config the Message still goes out, carrying an empty list.
		if (categories != null) {
			SQLiteUtils sqLiteUtils = SQLiteUtils.getInstance();
			AuthenticateRespData data = sqLiteUtils.queryDisasterById(
					MyApplication.getContext(), MyApplication.getContext()
							.getCurrentUserName());
			// Same subnet matching as getAdCategory, unifi first and streamyx as fallback, but
			// here all entries of the chosen list are kept.
			if (data.getSubnetId().contains(config.getCategorys().getUnifi())) {
				ArrayList<Metadata> metas = categories
						.getCategory_recom_unifi();
				setList(resultList, metas, rstring);
			} else if (data.getSubnetId()
					.contains(config.getCategorys().getHesa())) {
				ArrayList<Metadata> metas = categories.getCategory_recom_hesa();
				setList(resultList, metas, rstring);
			} else {
				ArrayList<Metadata> metas = categories
						.getCategory_recom_streamyx();
				setList(resultList, metas, rstring);
			}

		}
		Message msg = new Message();
		// Receivers get an ArrayList of CategoryInfo, possibly empty.
		msg.what = MacroUtil.VodConstant.HANDLER_RUNBACK_CATEGORY_GET_RECOMMAND_CATEGORY_LIST;
		msg.obj = resultList;

		handler.sendMessage(msg);

	}

	// Maps each metadata entry to a CategoryInfo, resolving its menu string id from the R class
	private void setList(ArrayList<CategoryInfo> resultList,
			ArrayList<Metadata> metas, Class rstring) {
		// A null list adds nothing, leaving resultList as it was.
		if (metas != null)
			for (int i = 0; i < metas.size(); i++) {
				Metadata meta = metas.get(i);
				CategoryInfo content = new CategoryInfo();
				// The metadata holds a field name; a name that does not resolve returns null, and
				// the menu id is then left unset.
				Integer menustrid = MapRField.getRfieldValue(rstring, meta
						.getMenustrid());
				if (menustrid != null) {
					content.setMenustrid(menustrid);
				}
				// Category id and type are copied even when the menu id could not be resolved, so
				// every metadata entry yields one CategoryInfo, in list order.
				content.setCategoryid(meta.getCategoryid());
				content.setType(meta.getType());

				resultList.add(content);
			}
	}

}

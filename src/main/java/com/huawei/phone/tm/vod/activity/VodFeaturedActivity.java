package com.huawei.phone.tm.vod.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.config.Metadata;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthenticateRespData;
import com.huawei.ott.tm.facade.entity.account.RecmVodQueryInfo;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.VodServiceProviderR5;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.home.activity.HomeActivity;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.player.control.PlayerControl;
import com.huawei.phone.tm.vod.adapter.VodFeaturedAdapter;
import com.huawei.phone.tm.vod.model.VodBuyListUtil;
import com.huawei.phone.tm.vod.service.VodMovieListener;
import com.huawei.uicommon.tm.util.CopyRightUtil;
import com.huawei.uicommon.tm.util.ImageCacheUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * Class name:VodFeaturedActivity
 * </p>
 * <p>
 * brief description: A page to display poster page
 * </p>
 * <p>
 * Function list :
 * </p>
 * <p>
 * 1，onActivityResult:
 * Get the result data from the Movie details page
 * </p>
 * <p>
 * 2，onClick：Processing click event for each component 
 * </p>
 * <p>
 * 2，onItemClick：Processing click event for each movie
 * </p>
 * <p>
 * 3，onScrollStateChanged：Processing event Sliding the ListView
 * </p>
 */
public class VodFeaturedActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		AbsListView.OnScrollListener, RadioGroup.OnCheckedChangeListener {
	private static final String TAG = VodFeaturedActivity.class.getName();

	// The poster page - media details page transition
	private static final int REQUEST_RATE_FROM_VOD_CATEGORY = 21343;

	/* Vodlist express vod */
	private ListView featuredList;

	/* The start count of vod data */
	private int offset = 0;

	/* Video request count of each type */
	private static final int COUNT = 15;

	/* The arraylist which express the vod recommended. */
	private ArrayList<Vod> mVodContentList1 = new ArrayList<Vod>();

	private boolean isNoNeedrequest = false;

	private boolean isRequestFinish = false;

	/* Position just after the last visible item */
	private int mLastItem = 0;

	// Number of loaded items
	private int mCount = 0;

	// Total quantity display
	private int totalNum = 0;
	private ImageFetcher mImageFetcher;

	private VodFeaturedAdapter vodFeaturedAdapter;

	private RadioGroup mSwitchGroup;

	private RadioButton vodChannel;

	private String featuredID;

	RecmVodQueryInfo recmInfo;

	private WaitView mWaitView;

	// meida which was clicked
	private Vod mVod = null;

	// the media is series or not
	private boolean isSeries = false;

	// saved situation list of the series media
	private ArrayList<Vod> mSictionList = null;

	// which situation was clicked, it is the number of the situation
	private String childNum = "1";
	
	

	// Determine vod detain goes to the activity in order to identify, and then
	// modify the corresponding state of vod list
	private boolean isresultfromdetal = false;

	private VodServiceProviderR5 mVodProvider;
	private Config config;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/* Set this layout to the VodFeaturedActivity */
		setContentView(R.layout.vod_feature);

		config = ConfigDataUtil.getInstance().getConfig();

		/* Create an object request */
		mVodProvider = R5C03ServiceFactory.createVodServiceProvider(mHandler);

		/* Begin to create wait more icon */
		mWaitView = new WaitView(this, true, R.layout.wait_pop,
				R.style.login_style, R.string.net_not_connected);
		mWaitView.showWaitPop();

		Logger.d(TAG, "PurchaseActivity start.......");
		/* Initialize views */
		initView();

		/* Set listener */
		setListener();

		/* Initial data */
		initData();

	}

	@Override
	public void authorationSuccess() {
		// Plays whatever mVod and childNum were set by the last click, so a click must precede
		// authorization.
		super.authorationSuccess();

		startPlayer();
	}

	private void startPlayer() {
		Logger.d(TAG, "startPlayer" + childNum);

		Bundle bundle = new Bundle();

		bundle.putBoolean("IsSeries", isSeries);
		bundle.putString("ChildNum", childNum);
		// mVod must be non-null here.
		bundle.putString("VodID", mVod.getmStrId());
		bundle.putBoolean("IsClips", false);
		bundle.putSerializable("vod", mVod);
		bundle.putString("Vod_father_endtime", mVod.getmStrEndtime());
		PlayerControl player = PlayerControl.getInstance();
		player.startVodPlayer(this, bundle);

	}

	/**
	 * This is a method of initialization each control
	 */
	private void initView() {

		featuredList = (ListView) findViewById(R.id.featured_list);
		mSwitchGroup = (RadioGroup) findViewById(R.id.vod_featured_switchgroup);
		vodChannel = (RadioButton) findViewById(R.id.vod_featured_featured);
		// Runs before setListener attaches the checked-change listener, so selecting the featured
		// tab here does not navigate away.
		vodChannel.performClick();

		// custom Imagecache
		mImageFetcher = getmImageFetcher();
		mImageFetcher.setImageFadeIn(false);
		ImageCacheUtil.setCustImage(mImageFetcher, 1);

		// populate data
		vodFeaturedAdapter = new VodFeaturedAdapter(this, mVodContentList1,
				mImageFetcher);

		featuredList.setAdapter(vodFeaturedAdapter);

	}

	/**
	 * This is a method of set listener Event
	 */
	private void setListener() {

		/* Set a scroll listener, In order to achieve the dynamic loading */
		featuredList.setOnScrollListener(this);

		/*
		 * Set a clickListener, In order to go to the corresponding page when
		 * click
		 */
		featuredList.setOnItemClickListener(this);

		vodFeaturedAdapter.setmVodListener(mVodMovieListener);

		mSwitchGroup.setOnCheckedChangeListener(this);
	}

	/**
	 * Resolves the featured category id for the user's subnet and requests
	 * the first page of featured vods
	 */
	private void initData() {

		SQLiteUtils getInstance = SQLiteUtils.getInstance();
		AuthenticateRespData data = getInstance.queryDisasterById(this,
				MyApplication.getContext().getCurrentUserName());
		// Subnets are matched in a fixed order: unifi first, then streamyx, and all others fall
		// back to the hesa list. The first menu whose id is non-null and whose string id matches
		// the poster resource wins.
		if (data.getSubnetId().contains(config.getCategorys().getUnifi())) {
			for (Metadata md : config.getCategorys()
					.getCategory_recom_unifi()) {
				if (md.getMenuid() != null
						&& getResources().getString(
								R.string.vod_home_featured_poster).equals(
								md.getMenustrid())) {
					featuredID = md.getCategoryid();
					break;
				}
			}
		} else if (data.getSubnetId().contains(
				config.getCategorys().getStreamyx())) {
			for (Metadata md : config.getCategorys()
					.getCategory_recom_streamyx()) {
				if (md.getMenuid() != null
						&& getResources().getString(
								R.string.vod_home_featured_poster).equals(
								md.getMenustrid())) {
					featuredID = md.getCategoryid();
					break;
				}
			}
		} else {
			for (Metadata md : config.getCategorys().getCategory_recom_hesa()) {
				if (md.getMenuid() != null
						&& getResources().getString(
								R.string.vod_home_featured_poster).equals(
								md.getMenustrid())) {
					featuredID = md.getCategoryid();
					break;
				}
			}
		}
		// If no menu matched, category "0" is requested instead of a null id.
		if (TextUtils.isEmpty(featuredID)) {
			featuredID = "0";
		}

		if (mVodProvider == null) {
			mVodProvider = R5C03ServiceFactory.createVodServiceProvider(mHandler);
		}
		// The first page is requested with offset 0.
		mVodProvider.getVodListByType(featuredID, COUNT, offset, "3");
		mWaitView.showWaitPop();
	}

	private void getRecommedList() {

		recmInfo.setAction("6");
		recmInfo.setOrderType("1");
		recmInfo.setOffset(String.valueOf(offset));
		recmInfo.setCount(String.valueOf(COUNT));
		mVodProvider.getRecmVodList(recmInfo);
	}

	/**
	 * Determine whether the vodlist is null
	 * 
	 * @param tempVodGenreList
	 *            : vod list
	 * @return true if is not null, false if is null
	 */
	private boolean isNull(List<Vod> tempVodGenreList) {

		// Returns true only for a non-null, non-empty list, despite the name.
		return (tempVodGenreList != null && tempVodGenreList.size() > 0);
	}

	private void getVodDeetail(Message msg) {

		// Any detail reply re-enables paging.
		isNoNeedrequest = false;

		List<Vod> mContentList = (ArrayList<Vod>) msg.obj;
		if (!isNull(mContentList)) {
			isresultfromdetal = false;
			mWaitView.dismiss();
			return;
		}

		// Must run before the flag below is cleared, otherwise the detail result would be appended
		// to the list as a new item.
		addVodList(mContentList);

		mWaitView.dismiss();

		// detailVod is the first returned title; mVod, used later by startPlayer, is kept.
		Vod detailVod = mContentList.get(0);

		// A detail reply after returning from the detail page only refreshes price and average
		// score on every list entry with the same id. Nothing is appended, because addVodList ran
		// while the flag was still true.
		if (isresultfromdetal) {
			isresultfromdetal = false;
			if (isNull(mVodContentList1)) {
				for (int i = 0; i < mVodContentList1.size(); i++) {
					Vod mDetailVod = mVodContentList1.get(i);
					if (detailVod.getmStrId().equals(mDetailVod.getmStrId())) {
						mDetailVod.setmStrPrice(detailVod.getmStrPrice());
						mDetailVod.setmStrAveragescore(detailVod
								.getmStrAveragescore());
						vodFeaturedAdapter.notifyDataSetChanged();
						Log.e("notifyDataSetChanged", "notifyDataSetChanged");
					}
				}
				return;
			}
		}

	}

	private boolean getCopyRightUtil(int index) {
		return CopyRightUtil.hasVodCopyRight(mSictionList.get(index)
				.getmStrTags(), null, this, mSictionList.get(index)
				.getDeviceGroups(), null, null);
	}

	/**
	 * Add current vodList to the arraylist、Then notify update data in adapter
	 * @param mContentList
	 *            :vod list
	 */
	private void addVodList(List<Vod> mContentList) {

		if (!isresultfromdetal) {
			mVodContentList1.addAll(mContentList);
			vodFeaturedAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onBackPressed() {
		backToActivity();
		isNoNeedrequest = false;
	}

	public void backToActivity() {
		// Defaults to -1, so without the extra the page just finishes.
		int index = getIntent().getIntExtra("isComeFromHome", -1);

		/* The home page returns, if on home page to jump */
		if (index == 0) {

			Intent intent = new Intent(MainActivity.getIns(), HomeActivity.class);
			MainActivity.getIns().goToActivity(intent, index);
		} else {
			/* otherwise close this page */
			finish();
		}
	}

	/**
	 * Process the scroll events of the list screen data
	 * 
	 * @param view
	 *            the ListView.
	 * @param firstVisibleItem
	 *            first visible item.
	 * @param visibleItemCount
	 *            number of visible items.
	 * @param totalItemCount
	 *            total item.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// This equals mCount only when the last loaded row is on screen. For example, first
		// visible 10 plus 5 visible gives 15, matching mCount after one full page.
		mLastItem = firstVisibleItem + visibleItemCount;
	}

	/**
	 * Requests the next page of featured vods
	 */
	private void featuredRefresh() {

		mWaitView.showWaitPop();
		mVodProvider.getVodListByType(featuredID, COUNT, offset, "3");
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	/**
	 * Releases the vod provider when the activity is destroyed
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The provider is released and nulled, so code that runs later must recreate it, as
		// onActivityResult does.
		if (mVodProvider != null) {
			mVodProvider.releasRunableResoure();
			mVodProvider = null;
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// A further page is requested only when fewer than totalNum items have been requested, the
		// row after the last visible one equals the loaded count, the list is idle, and no page
		// request is pending.
		if (offset < totalNum) {
			if (!isNoNeedrequest
					&& mLastItem == mCount
					&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
					&& !isRequestFinish) {
				Logger.i(TAG, "onScrollStateChanged->requestVodList");
				featuredRefresh();
				// Set after the request so later idle events do not send a duplicate. It is
				// cleared again by the 0, -101 and -102 replies, a detail reply, and back presses.
				isNoNeedrequest = true;

			}

		}

	}

	/**
	 * Go to VodDetailActivity when the item was clicked;
	 * 
	 * @param itemClickedView
	 *            the listView.
	 * @param position
	 *            of the movie clicked.
	 * @param id
	 *            row id of the clicked item.
	 */
	public void onItemClick(AdapterView<?> itemClickedView, View view,
			int position, long id) {

		// A click at the position equal to the list size is ignored; only positions of loaded vods
		// open the detail page.
		if (position != mVodContentList1.size()) {
			Intent intent = new Intent(VodFeaturedActivity.this,
					VodDetailActivity.class);

			Vod vod = mVodContentList1.get(position);

			/* To start the vod detail page */
			String mVodID = vod.getmStrId();

			intent.putExtra("Vod_IS_SUBSCRIBE", vod.getmStrIssubscribed());

			intent.putExtra("id", mVodID);

			intent.putExtra("vod_to_plot_isseries",
					"1".equals(vod.getmStrVodtype()));

			intent.putExtra("come_from_category", "come_from_category");

			// The reply is matched on this request code in onActivityResult.
			startActivityForResult(intent, REQUEST_RATE_FROM_VOD_CATEGORY);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		Log.e("requestCode" + requestCode, "resultCode" + resultCode);
		if (requestCode == REQUEST_RATE_FROM_VOD_CATEGORY) {

			switch (resultCode) {
			// Only result 202 triggers a refresh; it requires the "voddetail_vod" extra.
			case 202:
				/* Get the data come from vod details */
				String mVodDetailID = data.getExtras().getString(
						"voddetail_vod");

				/* Request the new vod details */
				if (mVodProvider == null) {
					mVodProvider = R5C03ServiceFactory
							.createVodServiceProvider(mHandler);
				}
				// Set before the request so its reply is treated as a refresh of an existing entry
				// rather than a new page.
				isresultfromdetal = true;
				mVodProvider.getVodDetail(mVodDetailID);

				break;
			default:
				break;
			}

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:

			backToActivity();

			break;

		default:
			break;
		}

	}

	/**
	 * The class implements a handler when interacting with the lower layer
	 * message processing class
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Logger.d(TAG, "handle message   :" + msg.what);

			// The wait view is dismissed for every reply code, including unhandled ones.
			mWaitView.dismiss();
			switch (msg.what) {
			case 0:

				List<Vod> tempVodGenreList = (ArrayList<Vod>) msg.obj;

				// The total comes from arg2 and is what paging stops at.
				totalNum = msg.arg2;
				isNoNeedrequest = false;

				if (isNull(tempVodGenreList)) {
					// The offset grows by the size of the page as returned, before any filtering.
					// So items removed below still count toward the next request; for example, 15
					// returned and 2 removed adds 15 to offset but only 13 to the list.
					offset += tempVodGenreList.size();

					/*
					 * if the user type is unifi tv customer but not subscribe
					 * to the unifi iptv package,filter th vod which the channel
					 * of the vod is
					 */
					if (MyApplication.getContext().getUserType() != null
							&& MyApplication.getContext().geSTBStatus() != null
							&& "unifi TV Customer".equals(MyApplication.getContext()
									.getUserType())
							&& MyApplication.getContext().geSTBStatus()
									.equals("0")) {
						// unifi Channel
						String[] CatChannelName = { "S5043", "5244", "S5045",
								"5246", "S5046", "5247", "S5047", "5248",
								"S5044", "5245" };
						// Any single category id from this set is enough to drop the vod.
						List<String> listDisable = Arrays.asList(CatChannelName);

						for (int z = 0; z < tempVodGenreList.size(); z++) {
							List<String> Result = new ArrayList<String>();
							List<String> ContentCategory = Arrays
									.asList(tempVodGenreList.get(z)
											.getCategoryIds());
							Log.i(TAG, "ContentCategory = name "
									+ tempVodGenreList.get(z).getmStrName()
									+ "," + "cat=" + ContentCategory);
							for (int x = 0; x < ContentCategory.size(); x++) {
								Log.i(TAG, "ContentCategory = ssss"
										+ ContentCategory.get(x) + "wwwww");
								if (listDisable.contains(ContentCategory.get(x))) {
									Result.add("true");
									Log.i(TAG, "ContentCategory = "
											+ ContentCategory.get(x) + "===true");

								} else {
									Result.add("false");
									Log.i(TAG, "ContentCategory = "
											+ ContentCategory.get(x)
											+ "===false");
								}

							}

							if (Result.contains("true")) {
								tempVodGenreList.remove(z);
								// stay on this index, the next item moved into it
								z--;

							}

						}
					}

					mVodContentList1.addAll(tempVodGenreList);
					// mCount counts only items kept after filtering, and is what
					// onScrollStateChanged compares with mLastItem.
					mCount = mVodContentList1.size();

					vodFeaturedAdapter.notifyDataSetChanged();

				} else {
					// Shown for any empty page, including an empty later page.
					findViewById(R.id.contanertext).setVisibility(View.VISIBLE);
				}

				break;

			case MacroUtil.VOD_CONTENT_DETAIL_RUNBACK:

				getVodDeetail(msg);

				break;
			case -101:
				isNoNeedrequest = false;

				showTimeout();
				break;

			case -102:

				isNoNeedrequest = false;

				Toast.makeText(VodFeaturedActivity.this,
						R.string.login_checkyournet, Toast.LENGTH_LONG).show();

				break;

			case MacroUtil.VOD_SITCOM_LIST_RUNBACK:

				getVodSitcomList(msg);

				break;

			default:
				break;
			}

		}

	};

	@Override
	public boolean isInitImageCache() {

		return true;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Dismissed before any tab switch so it does not stay over the next page.
		if (mWaitView != null) {
			mWaitView.dismiss();
		}
		switch (checkedId) {
		case R.id.vod_featured_channel:

			Intent intent = new Intent(MainActivity.getIns(),
					VodMainActivity.class);
			MainActivity.getIns().goToActivity(intent, 2);

			break;
		case R.id.vod_featured_purchased:

			// goto VodPurchasedActivity;
			Intent intent1 = new Intent(MainActivity.getIns(),
					VodPurchasedActivity.class);
			// The purchased page receives these fixed category id and name values.
			intent1.putExtra("vod_catogry_id", "1302");
			intent1.putExtra("vod_catogry_name", "2131099879");
			MainActivity.getIns().goToActivity(intent1, 2);
			break;
		default:
			break;
		}

	}

	/**
	 * Listener when the item of the vod was click
	 */
	private VodMovieListener mVodMovieListener = new VodMovieListener() {

		@Override
		public void onItemClick(Vod vod, int position) {
			mVod = vod;
			if (CopyRightUtil.hasVodCopyRight(mVod.getmStrTags(), null,
					VodFeaturedActivity.this, mVod.getDeviceGroups(), null,
					null)) {

				// A vod is a series only when its type is exactly "1"; a null type counts as a
				// single movie.
				isSeries = (mVod.getmStrVodtype() != null) ? mVod
						.getmStrVodtype().equals("1") : false;

				if (isSeries) {
					mWaitView.showWaitPop();
					// The episode list reply arrives as message 64 and continues in
					// getVodSitcomList.
					mVodProvider.getSitcomList(mVod.getmStrId(), -1, 0);
				} else {
					doPreVodPlay();
				}
			}

		}
	};

	private void doPreVodPlay() {

		VodBuyListUtil mVodBuyListUtil = new VodBuyListUtil(
				VodFeaturedActivity.this, mVod.getmStrRatingid(),
				mVod.getmStrName(), mVod.getmStrId(), mVod.getmStrEndtime(),
				mVod.getmStrPrice());
		mVodBuyListUtil.parentControl();

	}

	private void doPreSeriesPlay(String sitcomId, String sitcomRatingId,
			String sitcomNum, String sitcomEndtime) {
		String ratingId = "";
		if (mVod.getmStrRatingid() != null && sitcomRatingId != null) {
			try {
				// The numerically higher of the two ratings is used, for example "18" over "13". A
				// non-numeric value leaves ratingId as the empty string.
				if (Integer.parseInt(mVod.getmStrRatingid()) > Integer
						.parseInt(sitcomRatingId)) {
					ratingId = mVod.getmStrRatingid();
				} else {
					ratingId = sitcomRatingId;
				}
			} catch (Exception e) {

				Logger.d("rating string is not valide");
			}
		} else {
			// If only one rating is present, that one is used; if both are null, ratingId stays
			// null.
			if (mVod.getmStrRatingid() == null) {
				ratingId = sitcomRatingId;
			} else {
				ratingId = mVod.getmStrRatingid();
			}
		}

		VodBuyListUtil mVodBuyListUtil = new VodBuyListUtil(
				VodFeaturedActivity.this, ratingId, mVod.getmStrName(),
				sitcomNum, sitcomId, mVod.getmStrId(), sitcomEndtime,
				mVod.getmStrEndtime(), mVod.getmStrPrice());
		mVodBuyListUtil.parentControl();

	}

	private void showTimeout() {

		/* Request timeout dialog */

		boolean isHesa = false;
		if (MyApplication.getContext().getUserType() != null) {
			isHesa = "Non unifi TV Customer".equals(MyApplication.getContext()
					.getUserType());
		}
		DialogUtil.createUserTypeDialog(VodFeaturedActivity.this, isHesa,
				"300299").show();

	}

	/**
	 * Get index of the situation through situation id in the situation List
	 * 
	 * @param tmpID
	 *            situation id
	 * @return index
	 */
	private int getIndex(String tmpID) {
		// When no episode matches, including the default id "-1", index 0 is used and childNum
		// takes the number of the first episode.
		int index = 0;
		childNum = mSictionList.get(0).getmStrSitcomnum();
		for (int i = 0; i < mSictionList.size(); i++) {
			Vod tmpVod = mSictionList.get(i);
			if (tmpVod != null
					&& tmpVod.getmStrId() != null
					&& tmpVod.getmStrId().equals(tmpID)) {
				childNum = tmpVod.getmStrSitcomnum();
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Parses the situation list of a series and starts the series play flow;
	 * shows a message if the list is empty
	 * 
	 * @param msg
	 *            message with the situation list
	 */
	private void getVodSitcomList(Message msg) {
		Logger.i(TAG, "MacroUtil.VOD_SITCOM_LIST_RUNBACK:");

		mSictionList = (ArrayList<Vod>) msg.obj;

		if (isNull(mSictionList)) {

			String tmpID = "-1";
			try {
				tmpID = SQLiteUtils.getInstance().querySitnumIdByFatherID(
						VodFeaturedActivity.this, mVod.getmStrId());
			} catch (Exception e) {
				Logger.d(TAG, e.toString());
			}
			// Also sets childNum as a side effect, which the format step below and startPlayer
			// depend on.
			int index = getIndex(tmpID);

			// The pad width comes from the episode number of the last entry in the list. For
			// example, if the last episode is "12", the format is "%02d", so a childNum of "3"
			// becomes "03".
			String length = "%0"
					+ mSictionList.get(mSictionList.size() - 1).getmStrSitcomnum()
							.length() + "d";
			// Throws if childNum is not a number; it starts as "1".
			String strNum = String.format(length,
					Integer.parseInt(childNum));

			if (getCopyRightUtil(index)) {
				doPreSeriesPlay(mSictionList.get(index).getmStrId(),
						mSictionList.get(index).getmStrRatingid(), strNum,
						mSictionList.get(index).getmStrEndtime());
			}

		} else {
			Toast.makeText(VodFeaturedActivity.this,
					getResources().getString(R.string.invalid_runback),
					Toast.LENGTH_LONG).show();
		}
	}

}

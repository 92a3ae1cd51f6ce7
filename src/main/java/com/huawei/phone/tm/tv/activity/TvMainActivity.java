/*
 * Shows a TV channel list with a row of category tabs above it. onCreate picks a category id from
 * config using the user's subnet, asks the TV service provider for genres and shows a wait pop-up;
 * the provider is created with handlerGetData, whose cases drive the rest of the screen. A
 * category message builds the tabs and loads every channel from the local SQLite store, retrying
 * once a second while that store is empty. Each tab click clears the list and loads all,
 * subscribed, or category channels, and every loaded list sends one program-context request per
 * channel. onResume reapplies lock and favourite id lists from preferences, a subscription
 * broadcast marks channels subscribed, and clicking a channel opens TvDetailActivity.
 */
package com.huawei.phone.tm.tv.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.config.Metadata;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthenticateRespData;
import com.huawei.ott.tm.facade.entity.content.Category;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.vod.ContentDetailModel;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.IChangeSubscribe;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.ott.tm.utils.SubscribeBroatcast;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.tv.adapter.TvCategoryAdapter;
import com.huawei.phone.tm.tv.adapter.TvChannelAdapter;
import com.huawei.phone.tm.tv.util.DisplayUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description: the main activity of television
 */

public class TvMainActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener, IChangeSubscribe {
    /**
     * Receiver for the subscription-change action; registered in onCreate and unregistered in
     * onDestroy, and it calls back into change().
     */
    private SubscribeBroatcast subscribeBroatcast;
    /**
     * Channel last clicked in the list; change() marks it subscribed when the broadcast carries no
     * price objects.
     */
    private Channel channel;
    /**
     * Name of the SharedPreferences file read in queryAndRefreshOtherCagegory, where each key is a
     * category id and each value a comma-separated list of channel ids.
     */
    public static final String HEARTBIT_VERSION = "heartbitVersion";
    /**
     * Static, so every instance shares one reference; it is reassigned on each onCreate.
     */
    private static SharedPreferences sharedPreferences;
    private ListView mChannelListView;
    private TvChannelAdapter mChannelAdapter;
    /**
     * List currently shown; each query replaces it, and change() updates the subscription flag on
     * its entries.
     */
    private ArrayList<Channel> mResponseChannelList;
    private ImageFetcher mImageFetcher;
    private TvServiceProviderR5 mTvServiceProvider;
    private GridView mCategoryGridView;
    /**
     * Parallel to mCategoryList: index i holds the category id for tab i, and the two fixed tabs
     * at 0 and 1 hold empty strings.
     */
    private List<String> mCategoryIdList;
    private ArrayList<String> mCategoryList;
    private TvCategoryAdapter mTvCategoryAdapter;
    /**
     * Index of the selected tab; case 11 results are shown only when their arg2 equals it, and
     * case 61 results only when it is 1.
     */
    private int mTabId = 0;
    private TextView warnView;
    /**
     * Value of the delayed retry message; it is removed in onDestroy and on every tab change so a
     * pending retry cannot refill another tab.
     */
    private static final int QUERY_AND_REFRESH_ALL_CHANNEL = -99999;
    private static final int queryAllChannelTimeLimit = 10;
    /**
     * Counts retries against the limit of 10 and is never reset, so the delayed retry runs at most
     * ten times in this activity's life.
     */
    private int queryAllChannelTime = 0;
    private WaitView mWaitView;
    /**
     * Number of locked channel ids, recomputed in onResume and passed to the detail screen.
     */
    private int mLockNum = 0;
    private boolean mIsLock;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv_main);
		registerBoardcast();
		// The provider gets handlerGetData, so its requests below and in getChannelDetails are
		// paired with the cases in that handler.
		mTvServiceProvider = R5C03ServiceFactory
				.createTvServiceProvider(handlerGetData);
		String categoryid = getChannelID();
		mWaitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style,
				R.string.net_not_connected);
		// The pop-up stays until a handler case or a query method dismisses it.
		mWaitView.showWaitPop();
		mTvServiceProvider.getTVGenre(categoryid);
		initView();
		// Assigned after the genre request; it is read only in queryAndRefreshOtherCagegory, which
		// runs on a tab click after the tabs exist.
		sharedPreferences = getSharedPreferences(HEARTBIT_VERSION, MODE_PRIVATE);
	}

    /**
     * register boardcast
     */
    private void registerBoardcast() {
        subscribeBroatcast = new SubscribeBroatcast();
        subscribeBroatcast.setChangeSubscribe(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huawei.ott.tm.changesubscribe");
        this.registerReceiver(subscribeBroatcast, filter);
    }

    private void unregisterBoardcast() {
        if (subscribeBroatcast != null) {
            this.unregisterReceiver(subscribeBroatcast);
        }
    }

    /**
     * Returns null when the stored string is null or empty; otherwise splits on commas, so "a,,b"
     * gives the three entries "a", "" and "b".
     */
    private String[] getTmpLockList(String lockIds) {
        String[] tmpLockList = null;
		if (!TextUtils.isEmpty(lockIds)) {
			tmpLockList = lockIds.split(",");
		}
        return tmpLockList;
    }

    /**
     * Drops empty entries, so "a,,b" becomes [a, b]; it never returns null, so the null check in
     * onResume always passes.
     */
    private List<String> getTmpLockList(String[] tmpLockList) {
        List<String> tmpLockIdStrList = new ArrayList<String>();
		if (tmpLockList != null && tmpLockList.length > 0) {
			for (int i = 0; i < tmpLockList.length; i++) {
                if (!TextUtils.isEmpty(tmpLockList[i])) {
                    tmpLockIdStrList.add(tmpLockList[i]);
                }
            }
		} else {
            return tmpLockIdStrList;
        }
        return tmpLockIdStrList;
    }

    @Override
	protected void onResume() {
        super.onResume();
		// The adapter exists by now because initView runs in onCreate; lock ids are re-read on
		// every resume so changes made elsewhere show up here.
		String lockIds = SharedPreferenceUtil.getLockSharePreference();
        String[] tmpLockList = getTmpLockList(lockIds);
        List<String> tmpLockIdStrList = getTmpLockList(tmpLockList);
		if (tmpLockIdStrList != null) {
			mLockNum = tmpLockIdStrList.size();
		}
		mChannelAdapter.setmLockList(tmpLockIdStrList);

		String favoriteIdStr = SharedPreferenceUtil.getFavoriteChannel();
        String[] tmpFavList = null;
		// Same parsing as the lock list: the favourite string is split on commas and empty entries
		// are dropped.
		if (!TextUtils.isEmpty(favoriteIdStr)) {
			tmpFavList = favoriteIdStr.split(",");
		}

        List<String> tmpFavIdStrList = new ArrayList<String>();
		if (tmpFavList != null && tmpFavList.length > 0) {
			for (int i = 0; i < tmpFavList.length; i++) {
                if (!TextUtils.isEmpty(tmpFavList[i])) {
                    tmpFavIdStrList.add(tmpFavList[i]);
                }

            }
        }
		mChannelAdapter.setmFavorList(tmpFavIdStrList);
		// One refresh after both lists are set redraws lock and favourite marks together.
		mChannelAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onStop() {
        super.onStop();
    }

    @Override
	protected void onDestroy() {
		// The pending retry is removed before the provider is released so refreshAllChannel does
		// not run after teardown.
		handlerGetData.removeMessages(QUERY_AND_REFRESH_ALL_CHANNEL);
		if (mTvServiceProvider != null) {
			mTvServiceProvider.releasRunableResoure();
            // Nulling the provider also stops getChannelDetails, which checks it before each
            // request.
            mTvServiceProvider = null;
		}
        unregisterBoardcast();
		super.onDestroy();

    }

    /**
     * Set in initView from the application's user type and passed to the dialog shown in the -101
     * case.
     */
    boolean isHesa =false;
    /**
     * the image cache is initialized or not
     */
    @Override
    public boolean isInitImageCache() {
        return true;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.
     * widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parentsView, View view,
            int position, long id) {
		// Reset before each click, so the boolean stored under key "10086" comes from this fresh
		// value.
		mIsLock = false;

        channel = (Channel) mChannelAdapter.getItem(position);
        Intent intent = new Intent(TvMainActivity.this, TvDetailActivity.class);
        Bundle bundle = new Bundle();
		bundle.putInt("IS_SUBSCRIBED", channel.getIntIssubscribed());
		// A channel with no logo sends null for the icon instead of failing on the URL lookup.
		bundle.putString("TV_CHANNEL_ICON", channel.getChannelLogo() == null ? null
                : channel.getChannelLogo().getmStrUrl());
		bundle.putString("channel_type", channel.getmStrType());
		bundle.putString("TV_CHANNEL_ID", channel.getStrId());
		bundle.putString("TV_CHANNEL_NAME", channel.getStrName());
		// The integer rating id is sent as its decimal string, so 18 becomes "18".
		bundle.putString("TV_CHANNEL_RATINGID",
                new StringBuilder(String.valueOf(channel.getmIntRatingid()))
                        .toString());
        bundle.putBoolean("10086", mIsLock);
        bundle.putSerializable("TV_CHANNEL", channel);

        bundle.putInt("lock_num", mLockNum);
        intent.putExtras(bundle);
		startActivity(intent);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * get the id of the channel category for the user's subnet
     * 
     * @return the category id, or an empty string if none is configured
     */
    private String getChannelID() {
        // Chooses one of three navigation lists by testing the subnet id, first against the unifi
        // value, then the streamyx value, else the hesa list; the first entry whose menu id is "1"
        // gives the category id, entries with a null menu id are skipped, and "" is returned when
        // no entry matches.
        Config config = ConfigDataUtil.getInstance().getConfig();
        String categoryid = "";
        SQLiteUtils getInstance = SQLiteUtils.getInstance();
        AuthenticateRespData data = getInstance.queryDisasterById(this, MyApplication.getContext().getCurrentUserName());
        // If the subnet id contains both config values, the unifi branch wins because it is tested
        // first.
        if(data.getSubnetId().contains(config.getCategorys().getUnifi())){
            for (Metadata metadata:config.getCategorys().getCategory_nav2_unifi()) {
                if(metadata.getMenuid() == null){
                    continue;
                }
                if("1".equals(metadata.getMenuid())){
                    categoryid = metadata.getCategoryid();
                    Logger.i("categoryid: "+categoryid);
                    break;
                }
            }
        }else if(data.getSubnetId().contains(config.getCategorys().getStreamyx())){
            for (Metadata metadata:config.getCategorys().getCategory_nav2_streamyx()) {
                if(metadata.getMenuid() == null){
                    continue;
                }
                if("1".equals(metadata.getMenuid())){
                    categoryid = metadata.getCategoryid();
                    Logger.i("categoryid: "+categoryid);
                    break;
                }
            }
        }else{
            for (Metadata metadata:config.getCategorys().getCategory_nav2_hesa()) {
                if(metadata.getMenuid() == null){
                    continue;
                }
                if("1".equals(metadata.getMenuid())){
                    categoryid = metadata.getCategoryid();
                    Logger.i("categoryid: "+categoryid);
                    break;
                }
            }
        }
        return categoryid;
    }

    /**
     * determine whether the channel list is empty
     *
     * @param list
     * @return
     */
    private boolean mChannelList(ArrayList<Channel> list) {
        // True for a null or empty list, so callers treat both as no channels.
        return list == null || list.isEmpty();
	}
	
    /**
     * determine whether the content list is empty
     * 
     * @param list
     * @return
     */
    private boolean tEmpContent(ArrayList<Content> list) {
        return list == null || list.isEmpty();
	}

    /**
     * get the channelID 
     * @param tempContent
     * @return
     */
	private StringBuilder getStrId(ArrayList<Content> tempContent) {
		StringBuilder mStrID = new StringBuilder();
        SQLiteUtils mSQLiteUtils = SQLiteUtils.getInstance();
		for (int i = 0; i < tempContent.size(); i++) {
            Content content = tempContent.get(i);
			if (mSQLiteUtils.queryChannelByChannelID(
					MyApplication.getContext(), content.getmStrId())) {
				mStrID.append(new StringBuilder(String.valueOf(content
                        .getmStrId())).append(",").toString());
			}
		}
		return mStrID;
	}

    /**
     * retry querying all channels until the retry limit is reached
     */
    private void refreshAllChannel() {
		// Called only from the retry message; after ten retries it stops and just removes the wait
		// pop-up.
		if (queryAllChannelTime < queryAllChannelTimeLimit) {
			queryAllChannelTime++;
			queryAndRefreshAllChannel();
		} else {
			mWaitView.dismiss();
		}
    }

    /**
     * query and refresh all channel
     */
	private void queryAndRefreshAllChannel() {
		// Reads every channel from the local store; if none are there yet, it schedules a retry in
		// 1000 ms and keeps the pop-up, otherwise it shows them and requests their program
		// context. A direct call from tab 0 does not raise the retry count.
		mResponseChannelList = SQLiteUtils.getInstance().queryChannel(
				MyApplication.getContext());
		if (mResponseChannelList == null || mResponseChannelList.isEmpty()) {
            Message msg = handlerGetData.obtainMessage();
			msg.what = QUERY_AND_REFRESH_ALL_CHANNEL;
			handlerGetData.sendMessageDelayed(msg, 1000);
			if (mWaitView != null) {
				mWaitView.showWaitPop();
			}
		} else {
			if (mWaitView != null) {
				mWaitView.dismiss();
			}
			mChannelAdapter.updateChannelList(mResponseChannelList);
			getChannelDetails(mResponseChannelList);
		}
    }

    /**
     * query and refresh subscribed channel
     */
    private void queryAndRefreshSubscribed() {
		// The old list is emptied before being replaced by the subscribed channels from the local
		// store.
		if (mResponseChannelList != null) {
			mResponseChannelList.clear();
		}
		mResponseChannelList = SQLiteUtils.getInstance()
                .querySubscribedChannel(MyApplication.getContext());
		// An empty result shows the warning text; the adapter keeps the list the tab click already
		// cleared.
		if (mResponseChannelList == null || mResponseChannelList.isEmpty()) {
			warnView.setVisibility(View.VISIBLE);
			if (mWaitView != null) {
				mWaitView.dismiss();
			}
		} else {
			mChannelAdapter.updateChannelList(mResponseChannelList);
			getChannelDetails(mResponseChannelList);
		}
	}

    private void clearList() {
		if (mResponseChannelList != null) {
			mResponseChannelList.clear();
		}
    }

    /**
     * query and refresh other channel
     * @param categoryid
     */
	private void queryAndRefreshOtherCagegory(String categoryid) {
		clearList();
		// Channel ids for a category are stored under its id, e.g. "c1,,c2" yields [c1, c2] for
		// the store query; a missing key gives an empty list.
		String str = sharedPreferences.getString(categoryid, "");
        String[] tmpList = null;
		if (!TextUtils.isEmpty(str)) {
			tmpList = str.split(",");
		}
        List<String> tmpStrList = new ArrayList<String>();
		if (tmpList != null && tmpList.length > 0) {
			for (int i = 0; i < tmpList.length; i++) {
				if (!TextUtils.isEmpty(tmpList[i])) {
                    tmpStrList.add(tmpList[i]);
                }
			}
		}
		mResponseChannelList = SQLiteUtils.getInstance()
                .queryOtherCategoryChannel(MyApplication.getContext(), tmpStrList);
		if (mResponseChannelList == null || mResponseChannelList.isEmpty()) {
			warnView.setVisibility(View.VISIBLE);
			if (mWaitView != null) {
				mWaitView.dismiss();
			}
		} else {
			mChannelAdapter.updateChannelList(mResponseChannelList);
			getChannelDetails(mResponseChannelList);
		}
    }

    /**
     * initialize the button
     */
	private void initButton() {
		// Each tab takes 139 dp converted to pixels, and the grid gets the larger of screen width
		// and total tab width; if dipTopx(139) returns 417 with five tabs, the grid is 2085 px
		// wide on a 1080 px screen, otherwise it is screen width.
		mTvCategoryAdapter = new TvCategoryAdapter(TvMainActivity.this);
        DisplayUtil mDisplayUtil = new DisplayUtil(TvMainActivity.this);

        int screenWidth = mDisplayUtil.getScreenWidth();
		int dipTopx = mDisplayUtil.dipTopx(139);
        int width = mCategoryList.size() * dipTopx;
        LinearLayout.LayoutParams params;
		if (screenWidth > width) {
            params = new LinearLayout.LayoutParams(screenWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
		} else {
            params = new LinearLayout.LayoutParams(width,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		mCategoryGridView.setLayoutParams(params);
		// One column per tab keeps all tabs on a single row.
		mCategoryGridView.setNumColumns(mCategoryList.size());
		mTvCategoryAdapter.setmCategoryList(mCategoryList);
		mCategoryGridView.setAdapter(mTvCategoryAdapter);
		mCategoryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Tapping the tab already selected does nothing, so no reload happens.
				if (position == mTvCategoryAdapter.getmSelectPos()) {
				} else {
					warnView.setVisibility(View.GONE);
					// Stops a pending all-channel retry so it cannot overwrite the newly chosen
					// tab.
					handlerGetData.removeMessages(QUERY_AND_REFRESH_ALL_CHANNEL);
					mTabId = position;
					// The shown list is cleared and redrawn at once so stale channels vanish
					// before the new query returns.
					mChannelAdapter.getmChannelList().clear();
					mChannelAdapter.notifyDataSetChanged();
					mTvCategoryAdapter.setmSelectPos(position);
					mTvCategoryAdapter.notifyDataSetChanged();
					Logger.i("--" ,mCategoryIdList.get(position));
					// Positions 0 and 1 are the fixed all and subscribed tabs; any later position
					// uses its category id from mCategoryIdList.
					if (position == 0) {
						queryAndRefreshAllChannel();
					} else if (position == 1) {
						queryAndRefreshSubscribed();
					} else {
						queryAndRefreshOtherCagegory(mCategoryIdList
								.get(position));
					}
				}
			}
		});
    }

    /**
     * initialize the view
     */
    private void initView() {
		String usertype = MyApplication.getContext().getUserType();

		// isHesa stays false when the user type is null.
		if(usertype!=null){
			isHesa = "Non unifi TV Customer".equals(usertype);
		}
        mChannelListView = (ListView) findViewById(R.id.lv);

        mCategoryGridView = (GridView) findViewById(R.id.tv_category_gridview);
        warnView = (TextView) findViewById(R.id.warn_text);
        warnView.setVisibility(View.GONE);

        mChannelListView.setOnItemClickListener(this);
        mChannelListView.setOnScrollListener(this);
        mImageFetcher = getmImageFetcher();
        mImageFetcher.setImageFadeIn(false);
        mImageFetcher.setLoadingImage(R.drawable.channel_default);

        // The adapter is created once with no list; query results are handed to it later through
        // updateChannelList.
        if (mChannelAdapter == null) {
            mChannelAdapter = new TvChannelAdapter(TvMainActivity.this, null, mImageFetcher);
        }
        mChannelListView.setAdapter(mChannelAdapter);

    }

    /**
     * get channel's information
     */
    private void getChannelDetails(ArrayList<Channel> channelList) {
        // One request time is taken from the NTP service and shared by all channels; one
        // program-context request is sent per channel, stopping early if the provider has been
        // released.
        if (channelList == null || channelList.isEmpty()) {
            return;
        }
		String reqStr = DateUtil.formatContextReqDate(NtpTimeService
				.queryNtpTime());
		for (int i = 0; i < channelList.size(); i++) {
            Channel mChannel = channelList.get(i);
            if (mTvServiceProvider == null) {
                return;
            }
            mTvServiceProvider.getProContext(mChannel.getmStrId(),
                    reqStr, 0);
        }
    }

    @Override
    public void change(ArrayList<PriceObject> priceObjects, String fatherId) {
        // With price objects, each shown channel whose id equals a price object's content id is
        // marked subscribed; without them, only the last clicked channel is marked.
        if (priceObjects!=null) {
            int size = mResponseChannelList == null ? 0 : mResponseChannelList.size();
            for (int i = 0; i < size; i++) {
                for (PriceObject priceObject : priceObjects) {
                    if(priceObject.getContentid().equals(mResponseChannelList.get(i).getStrId())){
                        mResponseChannelList.get(i).setIntIssubscribed(1);
                    }
                }
            }
        }else{
            if (channel != null) {
                channel.setIntIssubscribed(1);
            }
        }
    }

    @SuppressLint("HandlerLeak")
	private Handler handlerGetData = new Handler() {
        @Override
        @SuppressLint("UseValueOf")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Case 59 carries a list of Category objects, which builds the tabs and starts the
			// all-channel load.
			case 59:
				setCategoryList(msg);
				break;
			case 11:
				// Case 11 carries a channel list; an empty one shows the warning, and a non-empty
				// one is shown only if its arg2 still matches the selected tab.
				mResponseChannelList = (ArrayList<Channel>) msg.obj;
				if (mChannelList(mResponseChannelList)) {
					warnView.setVisibility(View.VISIBLE);
					mWaitView.dismiss();
				} else {
					if (msg.arg2 == mTabId) {
						mChannelAdapter.updateChannelList(mResponseChannelList);
						getChannelDetails(mResponseChannelList);
						mWaitView.dismiss();
					}
				}
				break;
			case QUERY_AND_REFRESH_ALL_CHANNEL:
				refreshAllChannel();
				break;
			case 54:
				// Case 54 carries contents; their ids found in the local store are joined into one
				// string and sent as a content-detail request.
				ArrayList<Content> tempContent = (ArrayList<Content>) msg.obj;
				if (tEmpContent(tempContent)) {
					mWaitView.dismiss();
					return;
				}
				StringBuilder mStrID = getStrId(tempContent);
				Logger.i("mStrID: " + mStrID);
				ContentDetailModel contentDetailModel = new ContentDetailModel();
				contentDetailModel.setChannelID(mStrID.toString());
				mTvServiceProvider.getContentDetail(contentDetailModel);
				break;
			case 61:
				// Case 61 carries a channel list that is shown only while the subscribed tab is
				// selected.
				ArrayList<Channel> tempChannelList = (ArrayList<Channel>) msg.obj;
				if (mChannelList(tempChannelList)) {
					mWaitView.dismiss();
				} else {
					if (1 == mTabId) {
						mChannelAdapter.updateChannelList(tempChannelList);
						getChannelDetails(tempChannelList);
						mWaitView.dismiss();
					}
				}
				break;
			case 16:
				// Case 16 carries a map of PlayBill objects with the channel id in arg1, which the
				// adapter applies to that channel's row.
				Map<String, PlayBill> playbillContext = (Map<String, PlayBill>) msg.obj;
				int channelId = msg.arg1;
				mChannelAdapter.updatePlaybillContextByChannelId(
						playbillContext, channelId);
				break;
			case -101:
				// Case -101 removes the wait pop-up and shows the user-type dialog using isHesa.
				mWaitView.dismiss();
				DialogUtil.createUserTypeDialog(TvMainActivity.this,isHesa,
						"300299").show();
				break;
			default:
				// Any other message only removes the wait pop-up.
				mWaitView.dismiss();
				break;
			}
		}
	};

    /**
     * set category list
     *
     * @param msg
     */
	private void setCategoryList(Message msg) {
		// The two fixed tabs come first, so the category at index i in the message becomes tab i +
		// 2; a null list still gives the two fixed tabs.
		ArrayList<Category> mChannelCategories = (ArrayList<Category>) msg.obj;
        mCategoryIdList = new ArrayList<String>();
        mCategoryList = new ArrayList<String>();

		mCategoryIdList.add("");
		mCategoryList.add(getResources().getString(R.string.tv_allchannels));

		mCategoryIdList.add("");
		mCategoryList.add(getResources().getString(R.string.tv_subscribed));

		if (mChannelCategories != null) {
			for (int i = 0; i < mChannelCategories.size(); i++) {
                Category category = mChannelCategories.get(i);
				mCategoryIdList.add(category.getStrId());
				mCategoryList.add(category.getStrName());
			}
		}
		// Tabs are built before the first load so mCategoryIdList and the tab adapter exist when
		// clicks arrive.
		initButton();
		queryAndRefreshAllChannel();
	}
}

/*
 * Runs the home screen: an auto-scrolling ad carousel above eleven horizontal rows of live
 * channels and on-demand titles, each row a GridView fed by one list field through one adapter.
 * onCreate builds the views and adapters and sends the first requests; every reply arrives as a
 * Message on myHandler and falls through runbackHandler and authorizationHandler until a case
 * matches. checkResutList turns the category list into one fetch per row, and the last argument of
 * each getVodListByType call matches a msg.arg1 case in setRunBackVod, which fills the right list.
 * A separate handler takes the order query sent for one user type and drives the welcome dialog
 * and the expiry reminder. Row clicks open detail, category or player screens, and a registered
 * broadcast receiver passes subscription changes to change().
 */
package com.huawei.phone.tm.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.r5.selfservice.QueryOrderResp;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.VodServiceProviderR5;
import com.huawei.ott.tm.facade.vo.common.CategoryInfo;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DeviceUtil;
import com.huawei.ott.tm.utils.IChangeSubscribe;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.ott.tm.utils.SubscribeBroatcast;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.common.view.PinDialog;
import com.huawei.phone.tm.home.adapter.SeriseGridViewAdapter;
import com.huawei.phone.tm.home.adapter.TopAdsAdapter;
import com.huawei.phone.tm.home.adapter.TvGridViewAdapter;
import com.huawei.phone.tm.player.control.PlayerControl;
import com.huawei.phone.tm.search.activity.SearchActivity;
import com.huawei.phone.tm.tv.activity.TvDetailActivity;
import com.huawei.phone.tm.vod.activity.VodCategoryListActivity;
import com.huawei.phone.tm.vod.activity.VodDetailActivity;
import com.huawei.phone.tm.vod.model.BuyListUtil;
import com.huawei.uicommon.tm.activity.HomeBaseActivity;
import com.huawei.uicommon.tm.util.CommonDateUtil;
import com.huawei.uicommon.tm.util.CopyRightUtil;
import com.huawei.uicommon.tm.util.ImageCacheUtil;
import android.widget.AdapterView;
import com.huawei.uicommon.tm.view.AdsPlayer;
import com.huawei.uicommon.tm.view.WaitView;
import com.onesignal.shortcutbadger.ShortcutBadger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Implements IChangeSubscribe so the SubscribeBroatcast registered in registerBoardcast can call
 * change() on this instance.
 */
public class HomeActivity extends BaseActivity implements IChangeSubscribe {

    /**
     * Tag for the Log and Logger calls throughout the class.
     */
    protected static final String TAG = HomeActivity.class.getName();
    // 默认已锁定电视频道个数为0
    private int mLockedChannelNum = 0;

    // 广告轮播
    private AdsPlayer mAdPlayer = null;
    /**
     * Pixel width of one grid cell, passed to reSetLayoutParmas; initData overwrites this starting
     * value from the screen width.
     */
    private int itemWidth = 148;
    private TopAdsAdapter topAdsAdapter = null;
    private VodServiceProviderR5 vodServiceProvider;
    private TvServiceProviderR5 mTvServiceProvider;
    private TvServiceProviderR5 mTvServiceProviderOrder;
    private Config mConfig;
    /**
     * Replaced outright by checkResutList with the list from the 1013 message; index i here lines
     * up with header layout vod_list(i+1) in mOnclickListener and with textList.
     */
    private List<CategoryInfo> resultList = new ArrayList<CategoryInfo>();
    /**
     * The eleven row titles, in the same order as layouts list01 to list11; checkResutList writes
     * category names into it by index.
     */
    private ArrayList<TextView> textList = new ArrayList<TextView>();
    private ArrayList<Vod> recommandList = new ArrayList<Vod>();// 广告轮播
    private ArrayList<Channel> featuredLiveList = new ArrayList<Channel>();// 推荐直播
    private ArrayList<Vod> featuredVodList = new ArrayList<Vod>();// 推荐点播
    private ArrayList<Vod> yearEndMovieVodList = new ArrayList<Vod>();//年终回顾
    private ArrayList<Vod> localEntList = new ArrayList<Vod>();//本地娱乐
    private ArrayList<Vod> generalEntList = new ArrayList<Vod>();//综合娱乐
    private ArrayList<Vod> moviesList = new ArrayList<Vod>();//电影
    private ArrayList<Vod> kidsList = new ArrayList<Vod>();//儿童
    private ArrayList<Vod> lifestyleList = new ArrayList<Vod>();//生活方式
    private ArrayList<Vod> sportsList = new ArrayList<Vod>();//体育
    /**
     * Filled by setRunBackVod case 10, the reply to the "Snek" category request, and shown in
     * superDealsGridView.
     */
    private ArrayList<Vod> superdealsList = new ArrayList<Vod>();
    /**
     * Filled by setRunBackVod case 9, the reply to the "50OFFMOVIE" category request, and shown in
     * dailyFreshGridView.
     */
    private ArrayList<Vod> dailyflashlist = new ArrayList<Vod>();

    /**
     * The only row of Channel items, which is why it uses TvGridViewAdapter while every other row
     * uses SeriseGridViewAdapter.
     */
    private GridView featuredLiveGridView;
    private TvGridViewAdapter featuredLiveGridViewAdapter;
    private GridView featuredVodGridView;
    private SeriseGridViewAdapter featuredVodGridViewAdapter;

    //推荐直播
    private RelativeLayout featuredLiveListLayout;
    //推荐点播
    private RelativeLayout featuredVodListLayout;
    //本地娱乐
    private RelativeLayout vod_LocalList;
    //综合娱乐
    private RelativeLayout vod_GerneralList;
    //电影
    private RelativeLayout vod_MovieList;
    //儿童
    private RelativeLayout vod_KidsList;
    //生活方式
    private RelativeLayout vod_LifeStyle;
    //体育
    private RelativeLayout vod_SportsList;
    //每日鲜活
    private RelativeLayout vod_DailyFresh;
    //超级优惠
    private RelativeLayout vod_SuperDeals;
    //年终回顾
    private RelativeLayout vod_YearEndList;

    /**
     * Opens SearchActivity through mSearchClickListener.
     */
    private View searchButton;

    //布局
    private LinearLayout linearlayoutFeaturedLiveList;
    /**
     * Outer row containers; the categoryNthVisible helpers and setRunBackVod change their
     * visibility.
     */
    private LinearLayout linearlayoutFeaturedVodList;
    private LinearLayout linearlayoutVodLocalList;
    private LinearLayout linearlayoutVodGeneralList;
    private LinearLayout linearlayoutVodMoviesList;
    private LinearLayout linearlayoutVodKidsList;
    private LinearLayout linearlayoutVodLifeStyleList;
    private LinearLayout linearlayoutVodSportsList;
    private LinearLayout linearlayoutVodDailyFresh;
    private LinearLayout linearlayoutVodSuperDeals;
    private LinearLayout linearlayoutVodYearEndMovieList;

    //TextView
    private TextView homeFeaturedLive;
    private TextView homeFeaturedVod;

    private TextView homeLocalEntertainment;
    private TextView homeGeneralEntertainment;

    private TextView homeMovies;
    private TextView homeKids;
    private TextView homeLifeStyle;

    private TextView homeSports;

    private TextView dailyFresh;
    private TextView superDeals;

    private TextView homeYearEndMovie;

    /**
     * Each grid below gets its matching list field through its adapter in initData; setRunBackVod
     * appends to that field and then calls notifyDataSetChanged on the adapter.
     */
    private GridView localEntGridView;
    private SeriseGridViewAdapter localEntGridViewAdapter;

    private GridView generalEntGridView;
    private SeriseGridViewAdapter generalEntGridViewAdapter;

    private GridView moviesGridView;
    private SeriseGridViewAdapter moviesGridViewAdapter;

    private GridView kidsGridView;
    private SeriseGridViewAdapter kidsGridViewAdapter;

    private GridView lifestyleGridView;
    private SeriseGridViewAdapter lifestyleGridViewAdapter;

    private GridView sportsGridView;
    private SeriseGridViewAdapter sportsGridViewAdapter;

    private GridView dailyFreshGridView;
    private SeriseGridViewAdapter dailyFlashGridViewAdapter;

    private GridView superDealsGridView;
    private SeriseGridViewAdapter superDealsGridViewAdapter;

    /**
     * Row for the "YearEndMovie" category, filled by setRunBackVod case 15.
     */
    private GridView YearEndMovieGridView;
    private SeriseGridViewAdapter yearEndMovieGridViewAdapter;

    /**
     * Screen size in pixels, read in initData; width also sets itemWidth and the ad gallery width.
     */
    private int width;
    private int height;

    /**
     * The item the user last opened; each click handler sets one of these and nulls the other, and
     * change() uses that to decide what to mark subscribed.
     */
    private Vod vod;
    private Channel channel;

    /**
     * Per-row records of the last clicked title; the click handler writes them and also copies
     * each into vod.
     */
    private Vod vodDailyFlash;
    private Vod vodSuperDeals;
    private Vod vodyearendmovie;
    private Vod vodlocal;
    private Vod vodgeneral;
    private Vod vodmovies;
    private Vod vodkids;
    private Vod vodlifestyle;
    private Vod vodsports;

    /**
     * Title being checked for playback, taken from the 1256 message; playAuthentication,
     * authorizationHandler and startPlayer all read it, so a 1256 reply must come before the 1997,
     * 1998 or 1999 replies.
     */
    private Vod mVod;

    /**
     * Loading popup; several request paths show it and each reply path dismisses it.
     */
    private WaitView mWaitView;

    /**
     * Indexes into resultList used by the header click handler: header vod_list01 reads index 0,
     * vod_list11 reads index 10.
     */
    private static final int CATEGORY_SIZE_ZERO = 0;
    private static final int CATEGORY_SIZE_ONE = 1;
    private static final int CATEGORY_SIZE_TWO = 2;
    private static final int CATEGORY_SIZE_THREE = 3;
    private static final int CATEGORY_SIZE_FOUR = 4;
    private static final int CATEGORY_SIZE_FIVE = 5;
    private static final int CATEGORY_SIZE_SIX = 6;
    private static final int CATEGORY_SIZE_SEVEN = 7;
    private static final int CATEGORY_SIZE_EIGHT = 8;
    private static final int CATEGORY_SIZE_NINE = 9;
    private static final int CATEGORY_SIZE_TEN = 10;
    /**
     * checkResutList trims resultList to this many entries, which also keeps the shifted title
     * index in setTextListIfPosterPosZero within the eleven entries of textList.
     */
    private static final int maxCategory = 12;

    /**
     * First product of the 1998 buy list, handed to PinDialog; it stays unchanged when that list
     * is empty.
     */
    private Product mProduct;

    /**
     * Price string formatted by CommonDateUtil for the PIN dialog.
     */
    private String converPrice;

    private PinDialog pinDialog;
    /**
     * Created in onCreate with myHandler, so its authorization replies go through the same
     * dispatch chain as content replies.
     */
    private BuyListUtil mBuyListUtil;
    /**
     * Receiver for the subscription-change broadcast; kept so onDestroy can unregister it.
     */
    private SubscribeBroatcast subscribeBroatcast;

    /**
     * Sets up the screen and sends the first requests. myHandler was created on the main thread,
     * so any message sent to it is handled only after onCreate returns, by which point initView
     * and initData have built the views the replies update.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Clears the launcher icon badge count whenever the home screen is created.
        ShortcutBadger.applyCount(this, 0);

        Logger.i("HomeActivity onCreate.");
        // This AdsPlayer is set up with the carousel resources; initView later reassigns mAdPlayer
        // to the view from activity_home.
        mAdPlayer = new AdsPlayer(this);
        // Arguments are the carousel layout, its gallery id, the indicator container, and the dot
        // drawables for unselected and selected pages.
        HomeBaseActivity.setAdsPlayerResource(mAdPlayer, R.layout.adsplayer,
                R.id.glr_adsgallery, R.id.gv_home_point,
                R.drawable.r_point, R.drawable.r_point_on);
        setContentView(R.layout.activity_home);
        mConfig = ConfigDataUtil.getInstance().getConfig();
        // Both providers post their replies to myHandler, so every content reply goes through the
        // what-code chain below.
        mTvServiceProvider = R5C03ServiceFactory
                .createTvServiceProvider(myHandler);

        vodServiceProvider = R5C03ServiceFactory
                .createVodServiceProvider(myHandler);

        Log.i(TAG, "mtv =" + mTvServiceProvider);

        Log.i(TAG, "getHttpsEpgUrl apek " + SharedPreferenceUtil.getHttpsEpgUrl());
        Log.i(TAG, "Http getEpgUrl apek " + SharedPreferenceUtil.getEpgUrl());
        Log.i(TAG, "Http getEpgUrl apek " + MyApplication.getContext().getDeviceId_2());
        String [] array_from_string = SharedPreferenceUtil.getEpgUrl().split(":");
        if (array_from_string.length > 2)
            Log.i(TAG, "String 2 apek " + array_from_string[2]);
        Log.i(TAG, "geEDSURL apek " + MyApplication.getContext().geEDSURL());
        Log.i(TAG, "getDefaultEPGURL apek " + MyApplication.getContext().getDefaultEPGURL());
        Log.i(TAG, "certificateLogin apek " + RequestAddress.getInstance().certificateLogin());
        Log.i(TAG, "getproduct apek " + MyApplication.getContext().getmProducts());

        Log.i(TAG, "STBSTATUS ==" + MyApplication.getContext().geSTBStatus());

        Log.e(TAG, "getHttpsEpgUrl apek " + SharedPreferenceUtil.getHttpsEpgUrl());
        Log.e(TAG, "Http getEpgUrl apek " + SharedPreferenceUtil.getEpgUrl());
        Log.e(TAG, "geEDSURL apek " + MyApplication.getContext().geEDSURL());
        Log.e(TAG, "getDefaultEPGURL apek " + MyApplication.getContext().getDefaultEPGURL());
        Log.e(TAG, "certificateLogin apek " + RequestAddress.getInstance().certificateLogin());

        Log.e(TAG, "Usertype apek " + MyApplication.getContext().getUserType());

        // Runs the order query at most once while isShowOrder stays false, because showOrderDialog
        // sets it, and only for the exact user-type string that checkUserType also tests.
        if (!MyApplication.getContext().isShowOrder() && MyApplication.getContext().getUserType() != null && MyApplication.getContext().getUserType().equals("Non unifi TV Customer")) {
            showOrderDialog();
        }

        // initView must come before setListener and initData because both dereference the views it
        // looks up; initData then attaches the adapters that the replies update.
        initRequest();
        initView();
        setListener();
        initData();
        registerBoardcast();

        mBuyListUtil = new BuyListUtil(this, myHandler);

        // The popup shown here stays up until a reply path such as setRunBackVod, setRunBackTv or
        // closeWaitView dismisses it.
        mWaitView = new WaitView(this, true, R.layout.wait_pop,
                R.style.login_style, R.string.net_not_connected);
        mWaitView.showWaitPop();
    }

    /**
     * Listens for the "com.huawei.ott.tm.changesubscribe" action; the receiver forwards to
     * change() through setChangeSubscribe(this). onDestroy undoes this registration.
     */
    private void registerBoardcast() {
        subscribeBroatcast = new SubscribeBroatcast();
        subscribeBroatcast.setChangeSubscribe(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.huawei.ott.tm.changesubscribe");
        registerReceiver(subscribeBroatcast, intentFilter);
    }

    private void unregisterBoardcast() {
        // Null check covers an onDestroy that runs before registerBoardcast has run.
        if (subscribeBroatcast != null) {
            unregisterReceiver(subscribeBroatcast);
        }
    }

    @Override
    protected void onResume() {
        Logger.i("Home-onResume");
        super.onResume();
        // isFirst turns false only when a non-empty ad list has been set on the carousel, so
        // auto-scroll resumes only once there is content.
        if(!isFirst)
            mAdPlayer.startAutoScroll();
    }

    @Override
    protected void onRestart() {
        Logger.i("Home-reRestart");
        super.onRestart();
    }

    @Override
    protected void onPause() {
        Logger.i("Home-onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Logger.i("Home-onStop");
        // Stops the carousel while the screen is hidden; onResume restarts it.
        mAdPlayer.stopAutoScroll();
        super.onStop();
    }

    /**
     * Order replies use their own provider bound to handler instead of myHandler, because both
     * handlers treat what 0 differently: here it carries a QueryOrderResp, while in myHandler it
     * carries the ad list. The show-order flag is set before the request so a second onCreate does
     * not ask again.
     */
    private void showOrderDialog() {
        if (mTvServiceProviderOrder == null) {
            mTvServiceProviderOrder = R5C03ServiceFactory
                    .createTvServiceProvider(handler);
        }
        MyApplication.getContext().setShowOrder(true);
        mTvServiceProviderOrder.getQueryOrder("-1", "0",
                "4", null,
                null, "1", null, null);
    }

    /**
     * Builds the list of products to warn about and shows it. Products whose id appears in the
     * configured limited list are skipped. For repeated ids only the entry with the latest end
     * time survives, and an entry is kept when its end time is within reminderLeadTime days of
     * network time, including already expired ones. On first login the welcome dialog comes first
     * and the reminder only after its button is pressed.
     */
    private void orderRemind(ArrayList<Product> products, final int reminderLeadTime) {
        String reminderProducts = ConfigDataUtil.getInstance().getConfig().getReminder_limited_products();
        // Spaces are removed before splitting so "A1, B2" yields "A1" and "B2", which compare
        // equal to product ids.
        String[] s = reminderProducts.replace(" ", "").split(",");
        List<String> tempProductList = Arrays.asList(s);

        final ArrayList<Product> mProducts = new ArrayList<Product>();
        int size = products.size();
        // Compares every pair with the same id and flags the one with the earlier end time; an
        // entry never flags itself because the test is strictly greater, and two entries with
        // equal end times are both kept. getEndTiemDate returns null for an unparsable time, which
        // this loop does not check.
        for (int i = 0; i < size; i++) {
            String id = products.get(i).getStrId();
            for (int j = 0; j < size; j++) {
                if (id.equals(products.get(j).getStrId())) {
                    Date date1 = getEndTiemDate(products.get(i).getStrEndtime());
                    Date date2 = getEndTiemDate(products.get(j).getStrEndtime());
                    if (date1.getTime() > date2.getTime()) {
                        products.get(j).setDeleate(true);
                    }
                }
            }
        }

        for (Product product : products) {
            if ((!tempProductList.contains(product.getStrId())) && (!product.isDeleate())) {
                Date endDate = getEndTiemDate(product.getStrEndtime());
                // Milliseconds left before the product ends, measured against network time rather
                // than the device clock.
                long time = endDate.getTime() - NtpTimeService.queryNtpTime();
                // The 24L forces long arithmetic; with a lead time of 3 this is 3 × 24 × 60 ×
                // 60000 = 259,200,000 ms, so a product ending in two days (172,800,000 ms) is
                // kept.
                long mtime = reminderLeadTime * 24L * 60L * 60000L;
                if (time <= mtime) {
                    mProducts.add(product);
                }
            }
        }

        // When no welcome message is configured, nothing is shown in this branch and the
        // first-login flag stays set.
        if (MyApplication.getContext().accountFirstLogin()) {
            DialogInterface.OnClickListener mListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,
                                    int which) {
                    // Clearing the flag here means later queries in this process take the else
                    // branch and show the reminder directly.
                    MyApplication.getContext().setAccountFirstLogin(false);
                    dialog.dismiss();
                    if (!mProducts.isEmpty()) {
                        ReminderOrderFragment orderFragment = new ReminderOrderFragment();
                        orderFragment.setCancelable(false);
                        orderFragment.show(
                                getSupportFragmentManager(), "Dialog", mProducts);
                    }
                }
            };
            if (mConfig != null
                    && !TextUtils.isEmpty(mConfig.getWelcome_message())) {
                Dialog dialog = DialogUtil.createCloseDialog(this,
                        R.string.notification,
                        mConfig.getWelcome_message(), mListener);
                dialog.setCancelable(false);
                dialog.show();
            }
        } else {
            // Without first login only the reminder fragment is shown, and only when at least one
            // product qualified.
            if (!mProducts.isEmpty()) {
                ReminderOrderFragment orderFragment = new ReminderOrderFragment();
                orderFragment.setCancelable(false);
                orderFragment.show(
                        getSupportFragmentManager(), "Dialog", mProducts);
            }
        }
    }

    /**
     * Parses a fourteen-digit time string, year through second, in the default time zone; on a
     * ParseException it logs and returns null.
     */
    @SuppressLint("SimpleDateFormat")
    private Date getEndTiemDate(String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;
        try {
            date = sdf.parse(endTime);
        } catch (ParseException e) {

            Logger.e(e.toString());
        }
        return date;
    }

    @Override
    protected void onDestroy() {
        Logger.i("Home-onDestroy");
        // Unregisters before super.onDestroy so the receiver is not left tied to a destroyed
        // activity.
        unregisterBoardcast();
        super.onDestroy();
    }

    /**
     * Override from BaseActivity; closes the loading popup.
     */
    @Override
    public void handleListener() {
        mWaitView.dismiss();
    }

    @Override
    public boolean isInitImageCache() {
        return true;
    }

    /**
     * Sends the two startup requests; myHandler handles an ad Vod list under what 0 and the
     * category list under what 1013, and the latter starts all row fetches.
     */
    private void initRequest() {
        vodServiceProvider.getAdCategory();
        vodServiceProvider.getRecommandCategoryList(R.class);

    }

    /**
     * Looks up every view; layout ids list01 to list11 map in the same order to featured live,
     * featured VOD, local, general, movies, kids, lifestyle, sports, daily fresh, super deals and
     * year-end rows.
     */
    private void initView() {
        searchButton = findViewById(R.id.searchButton);

        linearlayoutFeaturedLiveList = (LinearLayout) findViewById(R.id.layout_vod_list01);
        linearlayoutFeaturedVodList = (LinearLayout) findViewById(R.id.layout_vod_list02);
        linearlayoutVodLocalList = (LinearLayout) findViewById(R.id.layout_vod_list03);
        linearlayoutVodGeneralList = (LinearLayout) findViewById(R.id.layout_vod_list04);
        linearlayoutVodMoviesList = (LinearLayout) findViewById(R.id.layout_vod_list05);
        linearlayoutVodKidsList = (LinearLayout) findViewById(R.id.layout_vod_list06);
        linearlayoutVodLifeStyleList = (LinearLayout) findViewById(R.id.layout_vod_list07);
        linearlayoutVodSportsList = (LinearLayout) findViewById(R.id.layout_vod_list08);
        linearlayoutVodDailyFresh = (LinearLayout) findViewById(R.id.layout_vod_list09);
        linearlayoutVodSuperDeals = (LinearLayout) findViewById(R.id.layout_vod_list10);
        linearlayoutVodYearEndMovieList = (LinearLayout)findViewById(R.id.layout_vod_list11);

        // Replaces the AdsPlayer built in onCreate with the one from the inflated layout; all
        // later carousel calls use this view.
        mAdPlayer = (AdsPlayer) findViewById(R.id.ads_player);

        featuredLiveListLayout = (RelativeLayout) findViewById(R.id.vod_list01);
        featuredVodListLayout = (RelativeLayout) findViewById(R.id.vod_list02);
        vod_LocalList = (RelativeLayout) findViewById(R.id.vod_list03);
        vod_GerneralList = (RelativeLayout) findViewById(R.id.vod_list04);
        vod_MovieList = (RelativeLayout) findViewById(R.id.vod_list05);
        vod_KidsList = (RelativeLayout) findViewById(R.id.vod_list06);
        vod_LifeStyle = (RelativeLayout) findViewById(R.id.vod_list07);
        vod_SportsList = (RelativeLayout) findViewById(R.id.vod_list08);
        vod_DailyFresh = (RelativeLayout) findViewById(R.id.vod_list09);
        vod_SuperDeals = (RelativeLayout) findViewById(R.id.vod_list10);
        vod_YearEndList = (RelativeLayout) findViewById(R.id.vod_list11);

        // Row headers start disabled.
        featuredLiveListLayout.setEnabled(false);
        featuredVodListLayout.setEnabled(false);
        vod_LocalList.setEnabled(false);
        vod_GerneralList.setEnabled(false);
        vod_MovieList.setEnabled(false);
        vod_KidsList.setEnabled(false);
        vod_LifeStyle.setEnabled(false);
        vod_SportsList.setEnabled(false);
        vod_DailyFresh.setEnabled(false);
        vod_SuperDeals.setEnabled(false);
        vod_YearEndList.setEnabled(false);

        homeFeaturedLive = (TextView) findViewById(R.id.home_featuredLive);
        homeFeaturedVod = (TextView) findViewById(R.id.home_featuredVod);
        homeLocalEntertainment = (TextView) findViewById(R.id.home_featuredVodLocalEntertaiment);
        homeGeneralEntertainment = (TextView) findViewById(R.id.home_featuredVodGeneralEntertainment);
        homeMovies = (TextView) findViewById(R.id.home_featuredVodMovies);
        homeKids = (TextView) findViewById(R.id.home_featuredVodKids);
        homeLifeStyle = (TextView) findViewById(R.id.home_featuredVodLifestyle);
        homeSports = (TextView) findViewById(R.id.home_featuredVodSports);
        dailyFresh = (TextView) findViewById(R.id.home_featuredDailyFlash);
        superDeals = (TextView) findViewById(R.id.home_featuredSuperDeals);
        homeYearEndMovie = (TextView)findViewById(R.id.home_featuredYearEndMovie);


        // This order must match layout order, since checkResutList writes the title of resultList
        // index i into textList index i, or i - 1 when the first category is a poster.
        textList.add(homeFeaturedLive);
        textList.add(homeFeaturedVod);
        textList.add(homeLocalEntertainment);
        textList.add(homeGeneralEntertainment);
        textList.add(homeMovies);
        textList.add(homeKids);
        textList.add(homeLifeStyle);

        textList.add(homeSports);
        textList.add(dailyFresh);
        textList.add(superDeals);
        textList.add(homeYearEndMovie);
        featuredLiveGridView = (GridView) findViewById(R.id.vod_list01_gallery);
        featuredVodGridView = (GridView) findViewById(R.id.vod_list02_gallery);

        localEntGridView = (GridView) findViewById(R.id.vod_list03_gallery);
        generalEntGridView = (GridView) findViewById(R.id.vod_list04_gallery);
        moviesGridView = (GridView) findViewById(R.id.vod_list05_gallery);
        kidsGridView = (GridView) findViewById(R.id.vod_list06_gallery);
        lifestyleGridView = (GridView) findViewById(R.id.vod_list07_gallery);
        sportsGridView = (GridView) findViewById(R.id.vod_list08_gallery);
        lifestyleGridView = (GridView) findViewById(R.id.vod_list07_gallery);
        sportsGridView = (GridView) findViewById(R.id.vod_list08_gallery);

        dailyFreshGridView=(GridView)findViewById(R.id.vod_list09_gallery);
        superDealsGridView=(GridView)findViewById(R.id.vod_list10_gallery);
        YearEndMovieGridView = (GridView)findViewById(R.id.vod_list11_gallery);

        // A fully transparent selector hides the press highlight on grid cells.
        featuredLiveGridView.setSelector(new ColorDrawable(0));
        featuredVodGridView.setSelector(new ColorDrawable(0));
        localEntGridView.setSelector(new ColorDrawable(0));
        generalEntGridView.setSelector(new ColorDrawable(0));
        moviesGridView.setSelector(new ColorDrawable(0));
        kidsGridView.setSelector(new ColorDrawable(0));
        lifestyleGridView.setSelector(new ColorDrawable(0));
        sportsGridView.setSelector(new ColorDrawable(0));
        dailyFreshGridView.setSelector(new ColorDrawable(0));
        superDealsGridView.setSelector(new ColorDrawable(0));
        YearEndMovieGridView.setSelector(new ColorDrawable(0));
    }

    private int mCellSpace;

    /**
     * Picks cell sizes for the screen and builds the carousel and row adapters. Exactly 720 px
     * gets 198, 1080 px and above gets 297 with 20 px spacing, and every other width, 721 to 1079
     * included, gets 148 with mCellSpace left at 0.
     */
    private void initData() {
        DeviceUtil.getScreenMetrics(HomeActivity.this);
        width = DeviceUtil.getScreenWidth();
        height = DeviceUtil.getScreenHeight();

        Logger.i("Display params:" + "width:" + width + " height:"
                + height);
        if (width == 720) {
            itemWidth = 198;
        } else if (width >= 1080) {
            itemWidth = 297;
            mCellSpace = 20;
            Logger.e("itemWidth",itemWidth + "itemWidth");
        } else {
            itemWidth = 148;
        }

        ImageFetcher mtopImageFetcher = ImageCacheUtil
                .getImageFetcher(HomeActivity.this);
        mtopImageFetcher.setLoadingImage(R.drawable.bg_default_horiz_recom);

        // 安卓的轮播，先走默认图
        topAdsAdapter = new TopAdsAdapter(HomeActivity.this, recommandList,
                mtopImageFetcher, 0);
        if (mAdPlayer != null) {
            // Scales the carousel to full width while keeping its aspect ratio: a 360 × 180 layout
            // on a 1080 px screen becomes 1080 × 540. The positive check skips match_parent and
            // wrap_content, which are negative, and avoids dividing by zero.
            ViewGroup.LayoutParams layout = mAdPlayer.getLayoutParams();
            if (layout.width > 0 && layout.height > 0) {
                layout.height = width * layout.height / layout.width;
                layout.width = width;
                mAdPlayer.setLayoutParams(layout);
                if (topAdsAdapter != null) {
                    topAdsAdapter.setImageFetcherSize(layout.width,
                            layout.height);
                }
            }
        }

        // One fetcher with fade-in turned off serves every row adapter, separate from the carousel
        // fetcher that shows a default placeholder.
        ImageFetcher mBottomImageFetcher = ImageCacheUtil
                .getImageFetcher(HomeActivity.this);
        mBottomImageFetcher.setImageFadeIn(false);

        featuredLiveGridViewAdapter = new TvGridViewAdapter(HomeActivity.this,
                featuredLiveList, mBottomImageFetcher);

        featuredVodGridViewAdapter = new SeriseGridViewAdapter(HomeActivity.this,
                featuredVodList, mBottomImageFetcher);

        localEntGridViewAdapter = new SeriseGridViewAdapter(HomeActivity.this,
                localEntList, mBottomImageFetcher);

        generalEntGridViewAdapter = new SeriseGridViewAdapter(HomeActivity.this,
                generalEntList, mBottomImageFetcher);

        moviesGridViewAdapter = new SeriseGridViewAdapter(HomeActivity.this,
                moviesList, mBottomImageFetcher);

        kidsGridViewAdapter = new SeriseGridViewAdapter(HomeActivity.this,
                kidsList, mBottomImageFetcher);

        lifestyleGridViewAdapter = new SeriseGridViewAdapter(HomeActivity.this,
                lifestyleList, mBottomImageFetcher);

        sportsGridViewAdapter = new SeriseGridViewAdapter(HomeActivity.this,
                sportsList, mBottomImageFetcher);

        superDealsGridViewAdapter = new SeriseGridViewAdapter(HomeActivity.this,
                superdealsList, mBottomImageFetcher);

        dailyFlashGridViewAdapter = new SeriseGridViewAdapter(HomeActivity.this,
                dailyflashlist, mBottomImageFetcher);

        yearEndMovieGridViewAdapter = new SeriseGridViewAdapter(HomeActivity.this,
                yearEndMovieVodList,mBottomImageFetcher);

        featuredLiveGridView.setAdapter(featuredLiveGridViewAdapter);
        featuredVodGridView.setAdapter(featuredVodGridViewAdapter);

        localEntGridView.setAdapter(localEntGridViewAdapter);
        generalEntGridView.setAdapter(generalEntGridViewAdapter);
        moviesGridView.setAdapter(moviesGridViewAdapter);
        kidsGridView.setAdapter(kidsGridViewAdapter);
        lifestyleGridView.setAdapter(lifestyleGridViewAdapter);
        sportsGridView.setAdapter(sportsGridViewAdapter);

        superDealsGridView.setAdapter(superDealsGridViewAdapter);
        dailyFreshGridView.setAdapter(dailyFlashGridViewAdapter);
        YearEndMovieGridView.setAdapter(yearEndMovieGridViewAdapter);

    }

    /**
     * Wires the carousel, every grid and every row header; all grids share the same touch and
     * item-click listeners and tell rows apart by view id.
     */
    private void setListener() {
        mAdPlayer
                .setOnItemClickListener(mAdsPlayerOnItemClickListener);
        featuredLiveGridView.setOnTouchListener(mOnTouchListener);
        featuredLiveGridView.setOnItemClickListener(onItemClick);
        featuredVodGridView.setOnTouchListener(mOnTouchListener);
        featuredVodGridView.setOnItemClickListener(onItemClick);

        localEntGridView.setOnTouchListener(mOnTouchListener);
        localEntGridView.setOnItemClickListener(onItemClick);
        generalEntGridView.setOnTouchListener(mOnTouchListener);
        generalEntGridView.setOnItemClickListener(onItemClick);
        moviesGridView.setOnTouchListener(mOnTouchListener);
        moviesGridView.setOnItemClickListener(onItemClick);
        kidsGridView.setOnTouchListener(mOnTouchListener);
        kidsGridView.setOnItemClickListener(onItemClick);
        lifestyleGridView.setOnTouchListener(mOnTouchListener);
        lifestyleGridView.setOnItemClickListener(onItemClick);
        sportsGridView.setOnTouchListener(mOnTouchListener);
        sportsGridView.setOnItemClickListener(onItemClick);

        superDealsGridView.setOnTouchListener(mOnTouchListener);
        superDealsGridView.setOnItemClickListener(onItemClick);
        dailyFreshGridView.setOnTouchListener(mOnTouchListener);
        dailyFreshGridView.setOnItemClickListener(onItemClick);
        YearEndMovieGridView.setOnTouchListener(mOnTouchListener);
        YearEndMovieGridView.setOnItemClickListener(onItemClick);

        featuredLiveListLayout.setOnClickListener(mOnclickListener);
        featuredVodListLayout.setOnClickListener(mOnclickListener);
        vod_LocalList.setOnClickListener(mOnclickListener);
        vod_GerneralList.setOnClickListener(mOnclickListener);
        vod_MovieList.setOnClickListener(mOnclickListener);
        vod_KidsList.setOnClickListener(mOnclickListener);
        vod_LifeStyle.setOnClickListener(mOnclickListener);
        vod_SportsList.setOnClickListener(mOnclickListener);
        vod_DailyFresh.setOnClickListener(mOnclickListener);
        vod_SuperDeals.setOnClickListener(mOnclickListener);
        vod_YearEndList.setOnClickListener(mOnclickListener);
        searchButton.setOnClickListener(mSearchClickListener);

    }

    /**
     * Carousel click; the modulo is needed because checkTempList starts the gallery at size × 100,
     * so positions run far past the list, e.g. 503 with 5 ads opens index 3.
     */
    private AdsPlayer.OnItemClickListener mAdsPlayerOnItemClickListener = new AdsPlayer.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            if (null != recommandList && !recommandList.isEmpty()) {
                gotoVodDetail(recommandList, position % recommandList.size());
            }
        }
    };

    // 拦截列表的滑动事件
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        // Consumes ACTION_MOVE so the grid does not handle drags itself, while down and up pass
        // through and taps still reach onItemClick.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (MotionEvent.ACTION_MOVE == event.getAction()) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Header click: opens the category list for the resultList entry at the header's index. When
     * resultList is too short, no category extras are added and doIntend does not navigate.
     */
    private View.OnClickListener mOnclickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(
                    MainActivity.getIns(), VodCategoryListActivity.class);
            switch (v.getId()) {
                case R.id.vod_list01:// 推荐直播加号
                    if (!resultList.isEmpty()) {
                        intent.putExtra("vod_catogry_id",
                                resultList.get(CATEGORY_SIZE_ZERO).getCategoryid());
                        intent.putExtra("vod_catogry_name",
                                resultList.get(CATEGORY_SIZE_ZERO).getMenustrid());
                    }
                    break;
                case R.id.vod_list02:// 推荐点播加号
                    if (resultList.size() > CATEGORY_SIZE_ONE) {
                        intent.putExtra("vod_catogry_id",
                                resultList.get(CATEGORY_SIZE_ONE)
                                        .getCategoryid());
                        intent.putExtra("vod_catogry_name",
                                resultList.get(CATEGORY_SIZE_ONE)
                                        .getMenustrid());
                    }
                    break;
                case R.id.vod_list03:
                    if (resultList.size() > CATEGORY_SIZE_TWO) {
                        intent.putExtra("vod_catogry_id",
                                resultList.get(CATEGORY_SIZE_TWO)
                                        .getCategoryid());
                        intent.putExtra("vod_catogry_name",
                                resultList.get(CATEGORY_SIZE_TWO)
                                        .getMenustrid());
                    }
                    break;
                case R.id.vod_list04:
                    if (resultList.size() > CATEGORY_SIZE_THREE) {
                        intent.putExtra("vod_catogry_id",
                                resultList.get(CATEGORY_SIZE_THREE).getCategoryid());
                        intent.putExtra("vod_catogry_name",
                                resultList.get(CATEGORY_SIZE_THREE).getMenustrid());
                    }
                    break;
                case R.id.vod_list05:
                    if (resultList.size() > CATEGORY_SIZE_FOUR) {
                        intent.putExtra("vod_catogry_id",
                                resultList.get(CATEGORY_SIZE_FOUR).getCategoryid());
                        intent.putExtra("vod_catogry_name",
                                resultList.get(CATEGORY_SIZE_FOUR).getMenustrid());
                    }
                    break;
                case R.id.vod_list06:
                    if (resultList.size() > CATEGORY_SIZE_FIVE) {
                        intent.putExtra("vod_catogry_id",
                                resultList.get(CATEGORY_SIZE_FIVE).getCategoryid());
                        intent.putExtra("vod_catogry_name",
                                resultList.get(CATEGORY_SIZE_FIVE).getMenustrid());
                    }
                    break;
                case R.id.vod_list07:
                    if (resultList.size() > CATEGORY_SIZE_SIX) {
                        intent.putExtra("vod_catogry_id",
                                resultList.get(CATEGORY_SIZE_SIX).getCategoryid());
                        intent.putExtra("vod_catogry_name",
                                resultList.get(CATEGORY_SIZE_SIX).getMenustrid());
                    }
                    break;
                case R.id.vod_list08:
                    if (resultList.size() > CATEGORY_SIZE_SEVEN) {
                        intent.putExtra("vod_catogry_id",
                                resultList.get(CATEGORY_SIZE_SEVEN).getCategoryid());
                        intent.putExtra("vod_catogry_name",
                                resultList.get(CATEGORY_SIZE_SEVEN).getMenustrid());
                    }
                    break;
                case R.id.vod_list09:
                    if (resultList.size() > CATEGORY_SIZE_EIGHT) {
                        intent.putExtra("vod_catogry_id",
                                resultList.get(CATEGORY_SIZE_EIGHT).getCategoryid());
                        intent.putExtra("vod_catogry_name",
                                resultList.get(CATEGORY_SIZE_EIGHT).getMenustrid());
                    }
                    break;
                case R.id.vod_list10:
                    if (resultList.size() > CATEGORY_SIZE_NINE) {
                        intent.putExtra("vod_catogry_id",
                                resultList.get(CATEGORY_SIZE_NINE).getCategoryid());
                        intent.putExtra("vod_catogry_name",
                                resultList.get(CATEGORY_SIZE_NINE).getMenustrid());
                    }
                    break;
                case R.id.vod_list11:
                    if (resultList.size() > CATEGORY_SIZE_TEN) {
                        intent.putExtra("vod_catogry_id", resultList
                                .get(CATEGORY_SIZE_TEN).getCategoryid());
                        intent.putExtra("vod_catogry_name",
                                resultList.get(CATEGORY_SIZE_TEN)
                                        .getMenustrid());
                    }
                    break;
                default:
                    break;
            }

            // Always added, which also guarantees that intent.getExtras() in doIntend is non-null.
            intent.putExtra("isComeFromHome", 0);
            doIntend(intent);
        }
    };

    /**
     * Navigates only when a category id was set and the name resource id is non-zero; getInt
     * returns 0 when the name extra is missing. The carousel is stopped first because this screen
     * is being left.
     */
    private void doIntend(Intent intent) {
        if (!TextUtils
                .isEmpty(intent.getExtras().getString("vod_catogry_id"))
                && intent.getExtras().getInt("vod_catogry_name") != 0) {

            Logger.i("UiMacroUtil.VOD_CATOGRY_ID:"
                    + intent.getExtras().getString("vod_catogry_id"));
            mAdPlayer.stopAutoScroll();
            MainActivity.getIns().goToActivity(intent, 0);
        }
    }

    /**
     * Grid item click: the parent id selects the list, position indexes it, and vod or channel is
     * set so change() can update the right item after a purchase.
     */
    private android.widget.AdapterView.OnItemClickListener onItemClick = new android.widget.AdapterView.OnItemClickListener() {

        /**
         * callback method to be invoked when an item in this AdapterView has been clicked.
         */
        @Override
        public void onItemClick(android.widget.AdapterView<?> parent, View view, int position,
                                long id) {

            Intent intent;
            String mVodID;
            switch (parent.getId()) {
                case R.id.vod_list01_gallery:
                    channel = featuredLiveList.get(position);
                    vod = null;
                    if (CopyRightUtil.hasChannelCopyRight(channel, HomeActivity.this)) {
                        intent = new Intent(HomeActivity.this,
                                TvDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("IS_SUBSCRIBED",
                                channel.getIntIssubscribed());
                        bundle.putString("TV_CHANNEL_ICON",
                                channel.getmLogoUrl());
                        bundle.putString("channel_type",
                                channel.getmStrType());
                        bundle.putString("TV_CHANNEL_ID",
                                channel.getStrId());
                        bundle.putString("TV_CHANNEL_NAME",
                                channel.getStrName());
                        bundle.putString("TV_CHANNEL_RATINGID",
                                channel.getmIntRatingid() + "");
                        bundle.putBoolean("10086",
                                false);
                        bundle.putSerializable("TV_CHANNEL",
                                channel);
                        // Passes the locked-channel count last received in the -196 reply, or 0 if
                        // none has arrived.
                        bundle.putInt("lock_num",
                                mLockedChannelNum);
                        intent.putExtras(bundle);
                        Logger.i(TAG, "ToTvDetailActivity---" + "id:" + channel.getStrId() + ",name:" + channel.getStrName());
                        startActivity(intent);
                    }
                    break;
                case R.id.vod_list02_gallery:
                    intent = new Intent(HomeActivity.this,
                            VodDetailActivity.class);
                    vod = featuredVodList.get(position);
                    channel = null;
                    mVodID = vod.getmStrId();
                    intent.putExtra("id", mVodID);
                    intent.putExtra("Vod_IS_SUBSCRIBE",
                            vod.getmStrIssubscribed());
                    // A vod type of "1" is sent as a series flag; any other value, null included,
                    // sends false.
                    intent.putExtra("vod_to_plot_isseries",
                            "1".equals(vod.getmStrVodtype()));
                    intent.putExtra("come_from_category", "come_from_category");
                    startActivity(intent);
                    break;
                case R.id.vod_list03_gallery:
                    intent = new Intent(HomeActivity.this,
                            VodDetailActivity.class);
                    vodlocal = localEntList.get(position);
                    vod = vodlocal;
                    channel = null;
                    mVodID = vodlocal.getmStrId();
                    intent.putExtra("id", mVodID);
                    intent.putExtra("Vod_IS_SUBSCRIBE",
                            vodlocal.getmStrIssubscribed());
                    intent.putExtra("vod_to_plot_isseries",
                            "1".equals(vodlocal.getmStrVodtype()));
                    intent.putExtra("come_from_category", "come_from_category");
                    startActivity(intent);
                    break;
                case R.id.vod_list04_gallery:
                    intent = new Intent(HomeActivity.this,
                            VodDetailActivity.class);
                    vodgeneral = generalEntList.get(position);
                    vod = vodgeneral;
                    channel = null;
                    mVodID = vodgeneral.getmStrId();
                    intent.putExtra("id", mVodID);
                    intent.putExtra("Vod_IS_SUBSCRIBE",
                            vodgeneral.getmStrIssubscribed());
                    intent.putExtra("vod_to_plot_isseries",
                            "1".equals(vodgeneral.getmStrVodtype()));
                    intent.putExtra("come_from_category", "come_from_category");
                    startActivity(intent);
                    break;
                case R.id.vod_list05_gallery:
                    intent = new Intent(HomeActivity.this,
                            VodDetailActivity.class);
                    vodmovies = moviesList.get(position);
                    vod = vodmovies;
                    channel = null;
                    mVodID = vodmovies.getmStrId();
                    intent.putExtra("id", mVodID);
                    intent.putExtra("Vod_IS_SUBSCRIBE",
                            vodmovies.getmStrIssubscribed());
                    intent.putExtra("vod_to_plot_isseries",
                            "1".equals(vodmovies.getmStrVodtype()));
                    intent.putExtra("come_from_category", "come_from_category");
                    startActivity(intent);
                    break;
                case R.id.vod_list06_gallery:
                    intent = new Intent(HomeActivity.this,
                            VodDetailActivity.class);
                    vodkids = kidsList.get(position);
                    vod = vodkids;
                    channel = null;
                    mVodID = vodkids.getmStrId();
                    intent.putExtra("id", mVodID);
                    intent.putExtra("Vod_IS_SUBSCRIBE",
                            vodkids.getmStrIssubscribed());
                    intent.putExtra("vod_to_plot_isseries",
                            "1".equals(vodkids.getmStrVodtype()));
                    intent.putExtra("come_from_category", "come_from_category");
                    startActivity(intent);
                    break;
                case R.id.vod_list07_gallery:
                    intent = new Intent(HomeActivity.this,
                            VodDetailActivity.class);
                    vodlifestyle = lifestyleList.get(position);
                    vod = vodlifestyle;
                    channel = null;
                    mVodID = vodlifestyle.getmStrId();
                    intent.putExtra("id", mVodID);
                    intent.putExtra("Vod_IS_SUBSCRIBE",
                            vodlifestyle.getmStrIssubscribed());
                    intent.putExtra("vod_to_plot_isseries",
                            "1".equals(vodlifestyle.getmStrVodtype()));
                    intent.putExtra("come_from_category", "come_from_category");
                    startActivity(intent);
                    break;
                case R.id.vod_list08_gallery:
                    intent = new Intent(HomeActivity.this,
                            VodDetailActivity.class);
                    vodsports = sportsList.get(position);
                    vod = vodsports;
                    channel = null;
                    mVodID = vodsports.getmStrId();
                    intent.putExtra("id", mVodID);
                    intent.putExtra("Vod_IS_SUBSCRIBE",
                            vodsports.getmStrIssubscribed());
                    intent.putExtra("vod_to_plot_isseries",
                            "1".equals(vodsports.getmStrVodtype()));
                    intent.putExtra("come_from_category", "come_from_category");
                    startActivity(intent);
                    break;
                case R.id.vod_list09_gallery:
                    intent = new Intent(HomeActivity.this,
                            VodDetailActivity.class);
                    vodDailyFlash = dailyflashlist.get(position);
                    vod = vodDailyFlash;
                    channel = null;
                    mVodID = vodDailyFlash.getmStrId();
                    intent.putExtra("id", mVodID);
                    intent.putExtra("Vod_IS_SUBSCRIBE",
                            vodDailyFlash.getmStrIssubscribed());
                    intent.putExtra("vod_to_plot_isseries",
                            "1".equals(vodDailyFlash.getmStrVodtype()));
                    intent.putExtra("come_from_category", "come_from_category");
                    startActivity(intent);
                    break;
                case R.id.vod_list10_gallery:
                    intent = new Intent(HomeActivity.this,
                            VodDetailActivity.class);
                    vodSuperDeals = superdealsList.get(position);
                    vod = vodSuperDeals;
                    channel = null;
                    mVodID = vodSuperDeals.getmStrId();
                    intent.putExtra("id", mVodID);
                    intent.putExtra("Vod_IS_SUBSCRIBE",
                            vodSuperDeals.getmStrIssubscribed());
                    intent.putExtra("vod_to_plot_isseries",
                            "1".equals(vodSuperDeals.getmStrVodtype()));
                    intent.putExtra("come_from_category", "come_from_category");
                    startActivity(intent);
                    break;
                case R.id.vod_list11_gallery:
                    intent = new Intent(HomeActivity.this,
                            VodDetailActivity.class);
                    vodyearendmovie = yearEndMovieVodList.get(position);
                    vod = vodyearendmovie;
                    channel = null;
                    mVodID = vodyearendmovie.getmStrId();
                    intent.putExtra("id", mVodID);
                    intent.putExtra("Vod_IS_SUBSCRIBE",
                            vodyearendmovie.getmStrIssubscribed());
                    intent.putExtra("vod_to_plot_isseries",
                            "1".equals(vodyearendmovie.getmStrVodtype()));
                    intent.putExtra("come_from_category", "come_from_category");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * True until the first non-empty ad list is shown; onResume uses it to avoid starting
     * auto-scroll on an empty carousel.
     */
    private boolean isFirst = true;

    // 订购查询结果及欢迎提示
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Handles order-query replies. what 0 carries a QueryOrderResp and leads to the
            // reminder when the return code is "0". Any other what, a failed query among them,
            // falls to the default branch, which still shows the welcome dialog on first login.
            switch (msg.what) {
                case 0: {
                    QueryOrderResp resp = (QueryOrderResp) msg.obj;
                    String time = ConfigDataUtil.getInstance().getConfig().getReminder_leadTime();
                    if (resp.getmStrRetcode() != null && "0".equals(resp.getmStrRetcode())) {
                        // The configured lead time must be an integer string of days;
                        // Integer.parseInt throws on anything else.
                        orderRemind(resp.getmArrProductlist(), Integer.parseInt(time));
                    }
                    break;
                }
                default:
                    // The same welcome flow as in orderRemind but with no reminder after it, since
                    // there are no products here.
                    if (MyApplication.getContext().accountFirstLogin()) {
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                MyApplication.getContext().setAccountFirstLogin(false);
                                dialog.dismiss();
                            }
                        };
                        if (mConfig != null
                                && !TextUtils.isEmpty(mConfig.getWelcome_message())) {
                            Dialog dialog = DialogUtil.createCloseDialog(HomeActivity.this,
                                    R.string.notification,
                                    mConfig.getWelcome_message(), listener);
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                    }
                    break;
            }
        }
    };

    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Logs arg1 and arg2 for every reply, before dispatch.
            Log.i(TAG,"apek handler what value" + msg.arg1 + " ----" + msg.arg2);
            // First level of dispatch; codes not matched here fall through to runbackHandler and
            // then authorizationHandler, so a code handled here never reaches the later handlers.
            switch (msg.what) {
                case 11:// 频道列表
                    // A null channel list only closes the loading popup and leaves the live row as
                    // it is.
                    if (msg.obj == null) {
                        Logger.d(TAG, "TV_ALL_CHENNEL_LIST, ArrayList<Channel> is null");
                        closeWaitView();
                        break;
                    }
                    ArrayList<Channel> tempChannelGenreList = (ArrayList<Channel>) msg.obj;
                    Logger.i("tempVodGenreList size："
                            + tempChannelGenreList.size() + " msg.arg1:" + msg.arg1);
                    setRunBackTv(msg, tempChannelGenreList);
                    break;

                case 1256:
                    ArrayList<Vod> tempArrayList = (ArrayList<Vod>) msg.obj;
                    // Only the first Vod of the reply is used, and it becomes the title being
                    // authorized.
                    if (!checkListIsEmpty(tempArrayList)) {
                        mVod = tempArrayList.get(0);
                        playAuthentication();
                    }
                    break;

                case -196:// 已锁定频道列表
                    ArrayList<Content> channelLockList = (ArrayList<Content>) msg.obj;
                    // Stores the lock count that the live-channel click passes on.
                    checkChannelLockList(channelLockList);
                    break;

                case -101:
                    closeWaitView();
                    String usertype = MyApplication.getContext().getUserType();
                    // isHesa is true only for the exact user-type string; the dialog receives the
                    // "300299" code as given.
                    boolean isHesa = checkUserType(usertype);
                    DialogUtil.createUserTypeDialog(HomeActivity.this, isHesa, "300299").show();
                    break;

                default:
                    runbackHandler(msg);
                    break;

            }
        }
    };

    /**
     * Second level of dispatch for ad, row, category and wait-popup replies; anything else goes on
     * to authorizationHandler.
     */
    private void runbackHandler(Message msg) {
        switch (msg.what) {
            case 0:// 广告
                // Within myHandler, what 0 is the ad list; the order handler uses the same code
                // for a different payload.
                if (msg.obj != null) {
                    ArrayList<Vod> tempList = (ArrayList<Vod>) msg.obj;
                    checkTempList(tempList);
                }
                break;
            case 102:

                // A null row list only closes the popup; the arg1 code of that reply is never
                // read.
                if (msg.obj == null) {
                    Logger.d(TAG, "VOD_LIST_BY_TYPE_RUNBACK, ArrayList<Vod> is null");
                    closeWaitView();
                    break;
                }
                ArrayList<Vod> tempVodGenreList = (ArrayList<Vod>) msg.obj;
                Log.i(TAG,"apek tempVodGenreList size：" + tempVodGenreList.size() + " msg.arg1:" + msg.arg1);
                Logger.i("tempVodGenreList size："
                        + tempVodGenreList.size() + " msg.arg1:" + msg.arg1);
                setRunBackVod(msg, tempVodGenreList);
                break;

            // The category list reply, which builds every row request in checkResutList.
            case 1013:// 获取全部栏目
                if (msg.obj != null) {
                    checkResutList(msg);
                }
                break;

            case 1012:
                if (msg.obj != null) {
                    // Shows the popup only when the message carries an object.
                    showWaitView();
                }
                break;

            default:
                authorizationHandler(msg);
                break;

        }
    }

    // 播放鉴权结果
    private void authorizationHandler(Message msg) {
        switch (msg.what) {
            case 1997:
                mWaitView.dismiss();
                startPlayer(false, "", mVod.getmStrId(), false);
                break;

            case 1998:
                // arg1 1 on a 1998 reply only closes the popup and starts nothing.
                if (1 == msg.arg1) {
                    mWaitView.dismiss();
                    break;
                }
                mWaitView.dismiss();
                ArrayList<Product> buyList = (ArrayList<Product>) msg.obj;
                if (!checkListIsEmpty(buyList)) {
                    mProduct = buyList.get(0);
                }
                if (mVod.getmStrPrice() != null) {
                    String price = mVod.getmStrPrice();
                    // Cuts the price to one decimal place, e.g. "12.50" to "12.5" and "0.00" to
                    // "0.0"; a price with no dot such as "0" is left whole, does not equal "0.0"
                    // and so opens the PIN dialog.
                    if (mVod.getmStrPrice().contains(".")) {
                        price = mVod.getmStrPrice()
                                .substring(0, mVod.getmStrPrice().indexOf(".") + 2);
                    }
                    if ("0.0".equals(price)) {
                        startPlayer("1".equals(mVod
                                .getmStrVodtype()), "1", mVod.getmStrId(), false);
                    } else {
                        converPrice = CommonDateUtil.getConverPrice(mVod.getmStrPrice());
                        // PinDialog receives the title, the first buy-list product (possibly the
                        // one kept from an earlier reply) and the formatted price.
                        pinDialog = new PinDialog(this, mVod, mProduct, converPrice);
                        pinDialog.show();
                    }
                } else {
                    startPlayer("1".equals(mVod
                            .getmStrVodtype()), "1", mVod.getmStrId(), false);
                }
                break;

            case 1999:
                closeWaitView();
                startPlayer("1".equals(mVod
                        .getmStrVodtype()), "1", mVod.getmStrId(), false);
                break;

            // These codes are deliberately ignored and leave the popup as it is.
            case 2002:
            case 33619970:
            case 85983382:
                break;

            default:
                // Checks isFinishing first so the popup is not dismissed on an activity that is
                // closing.
                closeWaitViewIfNotFinish();
                break;

        }
    }

    /**
     * The switch on view id lets this listener ignore anything but the search button.
     */
    private View.OnClickListener mSearchClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.searchButton:
                    intent = new Intent(
                            MainActivity.getIns(), SearchActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }

        }

    };


    /**
     * Decides whether mVod needs a purchase check before playing. A null price, or one that
     * truncates to "0.0" using the same one-decimal rule as authorizationHandler, plays at once.
     * Otherwise series titles are checked with their name and the episode list is requested, and
     * other titles are checked without the name; the replies arrive through myHandler.
     */
    private void playAuthentication(){
        String price = mVod.getmStrPrice();
        if (price != null && price.contains(".")) {
            price = mVod.getmStrPrice().substring(0, mVod.getmStrPrice().indexOf(".") + 2);
        }
        if ("0.0".equals(price)  || price == null) {
            mWaitView.dismiss();
            startPlayer("1".equals(mVod
                    .getmStrVodtype()), "1", mVod.getmStrId(), false);
        } else {
            if ("1".equals(mVod
                    .getmStrVodtype())) {
                mBuyListUtil.authorization(mVod.getmStrId(), "VIDEO_VOD", 1, 1, mVod.getmStrEndtime(), mVod.getmStrPrice(), mVod.getmStrName());
                vodServiceProvider.getSitcomList(mVod.getmStrId(), -1, 0);
            } else {
                mBuyListUtil.authorization(mVod.getmStrId(), "VIDEO_VOD", 1, 1, mVod.getmStrEndtime(), mVod.getmStrPrice());
            }
        }
    }


    private void setRunBackTv( Message msg, ArrayList<Channel> tempChannelGenreList){
        // Appends rather than replaces, so every channel reply adds to the live row.
        featuredLiveList.addAll(tempChannelGenreList);

        if (mTvServiceProvider == null) {
            mTvServiceProvider = R5C03ServiceFactory
                    .createTvServiceProvider(myHandler);
        }
        if (!featuredLiveList.isEmpty()) {
            // Resizes the grid for the channel count so every cell fits in one horizontal row of
            // itemWidth cells.
            HomeBaseActivity.reSetLayoutParmas(
                    featuredLiveList.size(),
                    featuredLiveGridView,
                    itemWidth,
                    mCellSpace);
        }

        // Inflates one item layout only to read its image size, so the fetcher decodes images at
        // the size the cells show.
        View vw = View.inflate(HomeActivity.this, R.layout.home_tv_list_gallery_item,
                null);

        if (vw != null) {
            ImageView img = (ImageView) vw.findViewById(R.id.imageView);
            if (img != null) {
                featuredLiveGridViewAdapter.setImageFetcherSize(img
                        .getLayoutParams().width, img.getLayoutParams().height);
            }
        }
        featuredLiveGridViewAdapter.notifyDataSetChanged();

        if (mWaitView != null) {
            mWaitView.dismiss();
        }

    }

    /**
     * Handles the ad list under what 0: an empty or null list clears the carousel; otherwise it
     * appends the ads, starts scrolling and clears isFirst.
     */
    private void checkTempList( ArrayList<Vod> tempList){
        if (checkListIsEmpty(tempList)) {
            recommandList.clear();
            topAdsAdapter.notifyDataSetChanged();
        } else {
            mAdPlayer.startAutoScroll();
            isFirst = false;
            recommandList.addAll(tempList);
            topAdsAdapter.setGalleryWith(width);
            mAdPlayer.setAdapter(topAdsAdapter);
            // Starting at size × 100 (e.g. 400 for 4 ads) puts the gallery deep inside its virtual
            // range so it can scroll either way; the click handler maps positions back with
            // modulo.
            mAdPlayer.setSelection(recommandList.size() * 100);
            if (vodServiceProvider == null) {
                vodServiceProvider = R5C03ServiceFactory
                        .createVodServiceProvider(myHandler);
            }
            topAdsAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Builds the row list and sends one request per category. The server's categories come first
     * and nine fixed categories are appended after them, then the list is cut to maxCategory, so
     * with 5 server entries the total of 14 drops the last two fixed ones, "Sports" and
     * "YearEndMovie". Each entry's type picks the request and its arg1 code, and hideVodlist
     * finally receives the count minus one.
     */
    private void checkResutList( Message msg) {
        // resultList now refers to the message's own list, so the adds below go into that list.
        resultList = (ArrayList<CategoryInfo>) msg.obj;

        CategoryInfo DF = new CategoryInfo();
        DF.setCategoryid("HESA0012");
        DF.setType("50OFFMOVIE");
        resultList.add(DF);

        CategoryInfo SD = new CategoryInfo();
        SD.setCategoryid("HESA0011");
        SD.setType("Snek");
        resultList.add(SD);

        CategoryInfo LE = new CategoryInfo();
        LE.setCategoryid("2000002469");
        LE.setType("LocalEntertainment");
        resultList.add(LE);

        CategoryInfo GE = new CategoryInfo();
        GE.setCategoryid("2000002470");
        GE.setType("GeneralEntertainment");
        resultList.add(GE);

        CategoryInfo MV = new CategoryInfo();
        MV.setCategoryid("2000002467");
        MV.setType("Movies");
        resultList.add(MV);

        CategoryInfo Kidz = new CategoryInfo();
        Kidz.setCategoryid("2000002466");
        Kidz.setType("Kids");
        resultList.add(Kidz);

        CategoryInfo LifeStyle = new CategoryInfo();
        LifeStyle.setCategoryid("2000002468");
        LifeStyle.setType("Lifestyle");
        resultList.add(LifeStyle);

        CategoryInfo Sports = new CategoryInfo();
        Sports.setCategoryid("2000002471");
        Sports.setType("Sports");
        resultList.add(Sports);

        CategoryInfo YearEndMovie = new CategoryInfo();
        YearEndMovie.setCategoryid("HESA25");
        YearEndMovie.setType("YearEndMovie");
        resultList.add(YearEndMovie);

        if (null != resultList
                && resultList.size() > maxCategory) {
            // subList returns a view of the first twelve entries, not a new list.
            resultList = resultList.subList(CATEGORY_SIZE_ZERO, maxCategory);
        }
        // Stays -1 until a "poster" entry is found; when the poster is at index 0 every later
        // title shifts down one slot in textList.
        int posterPosition = -1;
        for (int i = 0; i < resultList.size(); i++) {
            Log.i(TAG,"getCategoryid apek , resultList:" + resultList.get(i).getCategoryid());
            if ("poster".equals(resultList.get(i).getType())){
                posterPosition = i;
                // A poster category is fetched with a string last argument, unlike the integer
                // codes below, and gets no title.
                vodServiceProvider
                        .getVodListByType(resultList.get(i).getCategoryid(),
                                10, 0,"3");

            } else {
                Logger.i("HANDLER_RUNBACK_CATEGORY_GET_RECOMMAND_CATEGORY_LIST i:"
                        + i + ", menustrid:"
                        + resultList.get(i).getMenustrid());

                // Before any poster is found posterPosition is -1, so entries ahead of a later
                // poster use the unshifted index.
                if (posterPosition == 0){
                    setTextListIfPosterPosZero(i);
                } else {
                    setTextListNotPosterPosZero(i);
                }

                Log.i(TAG,"zzzzz apek " + i + ", resultList:" + resultList.get(i).getType());
                // Each type maps to one arg1 code that setRunBackVod handles: "vod" 2,
                // "YearEndMovie" 15, "50OFFMOVIE" 9, "Snek" 10, "LocalEntertainment" 11,
                // "GeneralEntertainment" 12, "Movies" 13, "Kids" 4, "Lifestyle" 14, "Sports" 3.
                // Unknown types only get a title.
                if ("vod".equals(resultList.get(i).getType())){
                    vodServiceProvider.getVodListByType(resultList.get(i).getCategoryid(), 20, 0, 2);
                    showWaitView();
                } else if ("channel".equals(resultList.get(i).getType())){
                    // A channel category also asks for the lock list, which comes back as -196 and
                    // sets mLockedChannelNum.
                    mTvServiceProvider.getChannelListByID(resultList.get(i)
                            .getCategoryid(), 20,  0, -1);
                    mTvServiceProvider.getLock();
                    showWaitView();
                }
                else if("YearEndMovie".equals(resultList.get(i)
                        .getType())){
                    vodServiceProvider
                            .getVodListByType(
                                    resultList.get(i).getCategoryid(), 20, 0, 15);
                    showWaitView();
                }
                else if("50OFFMOVIE".equals(resultList.get(i)
                        .getType())){
                    vodServiceProvider
                            .getVodListByType(
                                    resultList.get(i).getCategoryid(), 20, 0, 9);
                    showWaitView();
                }else if("Snek".equals(resultList.get(i)
                        .getType())){
                    vodServiceProvider
                            .getVodListByType(
                                    resultList.get(i).getCategoryid(), 20, 0, 10);
                    showWaitView();
                }else if("LocalEntertainment".equals(resultList.get(i)
                        .getType())){
                    vodServiceProvider
                            .getVodListByType(
                                    resultList.get(i).getCategoryid(), 20, 0, 11);
                    showWaitView();
                }else if("GeneralEntertainment".equals(resultList.get(i)
                        .getType())){
                    vodServiceProvider
                            .getVodListByType(
                                    resultList.get(i).getCategoryid(), 20, 0, 12);
                    showWaitView();
                }else if("Movies".equals(resultList.get(i)
                        .getType())){
                    vodServiceProvider
                            .getVodListByType(
                                    resultList.get(i).getCategoryid(), 20, 0, 13);
                    showWaitView();
                }else if("Kids".equals(resultList.get(i)
                        .getType())){
                    vodServiceProvider
                            .getVodListByType(
                                    resultList.get(i).getCategoryid(), 20, 0, 4);
                    showWaitView();
                }else if("Lifestyle".equals(resultList.get(i)
                        .getType())){
                    vodServiceProvider
                            .getVodListByType(
                                    resultList.get(i).getCategoryid(), 20, 0, 14);
                    showWaitView();
                }else if("Sports".equals(resultList.get(i)
                        .getType())){
                    vodServiceProvider
                            .getVodListByType(
                                    resultList.get(i).getCategoryid(), 20, 0, 3);
                    showWaitView();
                }
            }
        }
        // 根据最终显示的模块来显示那几个大框
        if (resultList != null) {
            // With a full list of 12 this passes 11, which hideVodlist treats as default and
            // changes nothing.
            hideVodlist(resultList.size() - 1);
        }
    }

    private void setTextListIfPosterPosZero( int i){
        // A menustrid of 0 means no name resource, so the title is left alone; i - 1 is at most 10
        // because resultList holds at most twelve entries.
        if (resultList.get(i).getMenustrid() != 0) {
            textList.get(i - 1).setText(
                    resultList.get(i).getMenustrid());
        }
    }

    private void setTextListNotPosterPosZero( int i){
        // The size check keeps index 11 out of the eleven-entry textList.
        if (i < textList.size() && resultList.get(i).getMenustrid() != 0) {
            textList.get(i).setText(
                    resultList.get(i).getMenustrid());
        }
    }

    /**
     * True only for the exact user-type string; null or empty gives false.
     */
    protected boolean checkUserType(String usertype) {
        if (!TextUtils.isEmpty(usertype)) {
            return "Non unifi TV Customer".equals(usertype);
        } else {
            return false;
        }
    }

    private void checkChannelLockList(ArrayList<Content> channelLockList) {
        // A null list counts as zero locked channels.
        if (null != channelLockList) {
            mLockedChannelNum = channelLockList.size();
        } else {
            mLockedChannelNum = 0;
        }
    }

    private void showWaitView() {
        if (null != mWaitView) {
            mWaitView.showWaitPop();
        }
    }

    private void closeWaitView() {
        if (null != mWaitView) {
            mWaitView.dismiss();
        }
    }

    /**
     * 判断当前activity是否已经销毁，一般加在AlertDialog, WaitDialog,ListDialog，。。。。。。
     * 等consumer类型的dialog前面
     *
     */
    private void closeWaitViewIfNotFinish() {
        // Skips dismissing a popup on an activity that is already finishing.
        if (null != mWaitView && !isFinishing()){
            mWaitView.dismiss();
        }
    }

    /**
     * Fills the row chosen by msg.arg1 and refreshes it. Rows append, so a repeated reply adds
     * items again. A row with more than four items is resized to fit them; four or fewer hides the
     * grid and its header, e.g. 4 items hide the row and 5 show it. The popup is dismissed after
     * any arg1, known or not.
     */
    private void setRunBackVod(Message msg,
                               ArrayList<Vod> tempVodGenreList) {
        Log.i(TAG,"ssss apek tempVodGenreList size：" + tempVodGenreList.size() + " msg.arg1:" + msg.arg1);
        switch (msg.arg1) {
            // Ads can also arrive as a row reply with arg1 0; this does the same as the non-empty
            // path of checkTempList.
            case 0:// 0为广告
                mAdPlayer.startAutoScroll();
                isFirst = false;
                recommandList.addAll(tempVodGenreList);
                topAdsAdapter.setGalleryWith(width);
                mAdPlayer.setAdapter(topAdsAdapter);
                mAdPlayer.setSelection(recommandList.size() * 100);
                if (vodServiceProvider == null) {
                    vodServiceProvider = R5C03ServiceFactory
                            .createVodServiceProvider(myHandler);
                }
                topAdsAdapter.notifyDataSetChanged();
                break;
            case 2:// 推荐点播
                featuredVodList.addAll(tempVodGenreList);
                if (vodServiceProvider == null) {
                    vodServiceProvider = R5C03ServiceFactory
                            .createVodServiceProvider(myHandler);
                }
                // Only the featured VOD row also hides its outer container, and an empty reply
                // hides nothing here.
                if (!featuredVodList.isEmpty()) {
                    if (featuredVodList.size() > 4) {
                        HomeBaseActivity.reSetLayoutParmas(
                                featuredVodList.size(),
                                featuredVodGridView,
                                itemWidth, mCellSpace);
                    } else {
                        featuredVodGridView.setVisibility(View.GONE);
                        featuredVodListLayout.setVisibility(View.GONE);
                        linearlayoutFeaturedVodList.setVisibility(View.GONE);
                    }
                }

                // As in setRunBackTv, one item is inflated only to measure the image size for the
                // fetcher.
                View vw = View.inflate(HomeActivity.this,
                        R.layout.home_vod_list_gallery_item, null);

                if (vw != null) {
                    ImageView img = (ImageView) vw.findViewById(R.id.imageView);
                    if (img != null) {
                        featuredVodGridViewAdapter
                                .setImageFetcherSize(
                                        img.getLayoutParams().width,
                                        img.getLayoutParams().height);
                    }
                }
                featuredVodGridViewAdapter.notifyDataSetChanged();
                break;
            case 3:// 运动
                sportsList.addAll(tempVodGenreList);
                if (vodServiceProvider == null) {
                    vodServiceProvider = R5C03ServiceFactory
                            .createVodServiceProvider(myHandler);
                }
                if (sportsList.size() > 4) {
                    HomeBaseActivity.reSetLayoutParmas(
                            sportsList.size(),
                            sportsGridView,
                            itemWidth,
                            mCellSpace);
                } else {
                    sportsGridView.setVisibility(View.GONE);
                    vod_SportsList.setVisibility(View.GONE);
                }

                sportsGridViewAdapter.notifyDataSetChanged();
                break;
            case 4:// 儿童
                kidsList.addAll(tempVodGenreList);
                if (vodServiceProvider == null) {
                    vodServiceProvider = R5C03ServiceFactory
                            .createVodServiceProvider(myHandler);
                }
                if (kidsList.size() > 4) {
                    HomeBaseActivity.reSetLayoutParmas(
                            kidsList.size(),
                            kidsGridView,
                            itemWidth,
                            mCellSpace);
                } else {
                    kidsGridView.setVisibility(View.GONE);
                    vod_KidsList.setVisibility(View.GONE);
                }
                kidsGridViewAdapter.notifyDataSetChanged();
                break;

            case 9:// 50% off movies
                dailyflashlist.addAll(tempVodGenreList);
                if (vodServiceProvider == null) {
                    vodServiceProvider = R5C03ServiceFactory
                            .createVodServiceProvider(myHandler);
                }
                if (dailyflashlist.size() > 4) {
                    HomeBaseActivity.reSetLayoutParmas(
                            dailyflashlist.size(),
                            dailyFreshGridView,
                            itemWidth,
                            mCellSpace);
                } else {
                    dailyFreshGridView.setVisibility(View.GONE);
                    vod_DailyFresh.setVisibility(View.GONE);
                }
                dailyFlashGridViewAdapter.notifyDataSetChanged();
                break;

            case 10:// Snek
                superdealsList.addAll(tempVodGenreList);
                if (vodServiceProvider == null) {
                    vodServiceProvider = R5C03ServiceFactory
                            .createVodServiceProvider(myHandler);
                }
                if (superdealsList.size() > 4) {
                    HomeBaseActivity.reSetLayoutParmas(
                            superdealsList.size(),
                            superDealsGridView,
                            itemWidth,
                            mCellSpace);
                } else {
                    superDealsGridView.setVisibility(View.GONE);
                    vod_SuperDeals.setVisibility(View.GONE);
                }
                superDealsGridViewAdapter.notifyDataSetChanged();
                break;

            case 11:// Local Entertainment
                localEntList.addAll(tempVodGenreList);
                if (vodServiceProvider == null) {
                    vodServiceProvider = R5C03ServiceFactory
                            .createVodServiceProvider(myHandler);
                }
                if (localEntList.size() > 4) {
                    HomeBaseActivity.reSetLayoutParmas(
                            localEntList.size(),
                            localEntGridView,
                            itemWidth,
                            mCellSpace);
                } else {
                    localEntGridView.setVisibility(View.GONE);
                    vod_LocalList.setVisibility(View.GONE);
                }

                View vw1 = View.inflate(HomeActivity.this,
                        R.layout.home_vod_list_gallery_item, null);

                if (vw1 != null) {
                    ImageView img1 = (ImageView) vw1.findViewById(R.id.imageView);
                    if (img1 != null) {
                        localEntGridViewAdapter
                                .setImageFetcherSize(
                                        img1.getLayoutParams().width,
                                        img1.getLayoutParams().height);
                    }
                }
                localEntGridViewAdapter.notifyDataSetChanged();
                break;

            case 12:// General Entertainment
                generalEntList.addAll(tempVodGenreList);
                if (vodServiceProvider == null) {
                    vodServiceProvider = R5C03ServiceFactory
                            .createVodServiceProvider(myHandler);
                }
                if (generalEntList.size() > 4) {
                    HomeBaseActivity.reSetLayoutParmas(
                            generalEntList.size(),
                            generalEntGridView,
                            itemWidth,
                            mCellSpace);
                } else {
                    generalEntGridView.setVisibility(View.GONE);
                    vod_GerneralList.setVisibility(View.GONE);
                }
                generalEntGridViewAdapter.notifyDataSetChanged();
                break;

            case 13:// Movies
                moviesList.addAll(tempVodGenreList);
                if (vodServiceProvider == null) {
                    vodServiceProvider = R5C03ServiceFactory
                            .createVodServiceProvider(myHandler);
                }
                if (moviesList.size() > 4) {
                    HomeBaseActivity.reSetLayoutParmas(
                            moviesList.size(),
                            moviesGridView,
                            itemWidth,
                            mCellSpace);
                } else {
                    moviesGridView.setVisibility(View.GONE);
                    vod_MovieList.setVisibility(View.GONE);
                }
                moviesGridViewAdapter.notifyDataSetChanged();
                break;

            case 14:// Lifestyle
                lifestyleList.addAll(tempVodGenreList);
                if (vodServiceProvider == null) {
                    vodServiceProvider = R5C03ServiceFactory
                            .createVodServiceProvider(myHandler);
                }
                if (lifestyleList.size() > 4) {
                    HomeBaseActivity.reSetLayoutParmas(
                            lifestyleList.size(),
                            lifestyleGridView,
                            itemWidth,
                            mCellSpace);
                } else {
                    lifestyleGridView.setVisibility(View.GONE);
                    vod_LifeStyle.setVisibility(View.GONE);
                }
                lifestyleGridViewAdapter.notifyDataSetChanged();
                break;
            case 15://HESA25
                yearEndMovieVodList.addAll(tempVodGenreList);
                if (vodServiceProvider == null) {
                    vodServiceProvider = R5C03ServiceFactory
                            .createVodServiceProvider(myHandler);
                }
                if (yearEndMovieVodList.size() > 4) {
                    HomeBaseActivity.reSetLayoutParmas(
                            yearEndMovieVodList.size(),
                            YearEndMovieGridView,
                            itemWidth,
                            mCellSpace);
                } else {
                    YearEndMovieGridView.setVisibility(View.GONE);
                    vod_YearEndList.setVisibility(View.GONE);
                }
                yearEndMovieGridViewAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

        // Dismissed after every row reply, even though other row requests may still be pending.
        if (mWaitView != null) {
            mWaitView.dismiss();
        }
    }


    /**
     * Opens the player for mVod; the bundle carries the series flag, child number, id and clips
     * flag, with mVod serialized alongside. The carousel stops because the player takes over the
     * screen.
     */
    private void startPlayer(boolean isSeries, String num, String vodId, boolean isClips) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsSeries", isSeries);
        bundle.putString("ChildNum", num);
        bundle.putString("VodID", vodId);
        bundle.putBoolean("IsClips", isClips);
        bundle.putSerializable("vod", mVod);
        mAdPlayer.stopAutoScroll();
        PlayerControl player = PlayerControl.getInstance();
        player.startVodPlayer(this, bundle);
    }

    /**
     * Opens the detail screen for one carousel item and records it in vod so a purchase broadcast
     * can mark it subscribed.
     */
    private void gotoVodDetail(ArrayList<Vod> list, int position) {
        Intent intent = new Intent(this, VodDetailActivity.class);
        vod = list.get(position);
        channel = null;
        String mVodID = vod.getmStrId();
        intent.putExtra("Vod_IS_SUBSCRIBE", list.get(position)
                .getmStrIssubscribed());
        intent.putExtra("id", mVodID);
        intent.putExtra("vod_to_plot_isseries", "1"
                .equals(vod.getmStrVodtype()));
        intent.putExtra("come_from_category", "come_from_category");
        startActivity(intent);
    }


    /**
     * Shows outer row containers cumulatively: a size of 3 shows the local row, and each step up
     * adds the next row, so 9 shows local through daily fresh. Sizes below 3 or above 9 change
     * nothing, and no size touches the featured rows.
     */
    private void hideVodlist(int size) {
        // 0是Top分类
        Logger.d("home page ,recommand vodlist size = "
                + size + ", uninculde Top category");
        switch (size) {
            case 3:
                categoryThirdVisible();
                break;
            case 4:
                categoryThirdVisible();
                categoryFourthVisible();
                break;
            case 5:
                categoryThirdVisible();
                categoryFourthVisible();
                categoryFifthVisible();
                break;
            case 6:
                categoryThirdVisible();
                categoryFourthVisible();
                categoryFifthVisible();
                categorySixthVisible();
                break;
            case 7:
                categoryThirdVisible();
                categoryFourthVisible();
                categoryFifthVisible();
                categorySixthVisible();
                categorySeventhVisible();
                break;
            case 8:
                categoryThirdVisible();
                categoryFourthVisible();
                categoryFifthVisible();
                categorySixthVisible();
                categorySeventhVisible();
                categoryEighthVisible();
                break;
            case 9:
                categoryThirdVisible();
                categoryFourthVisible();
                categoryFifthVisible();
                categorySixthVisible();
                categorySeventhVisible();
                categoryEighthVisible();
                categoryNineVisible();
                break;
            default:
                break;
        }
    }

    /**
     * Each categoryNthVisible helper makes one outer row container visible, numbered in layout
     * order list01 to list09.
     */
    private void categoryFirstVisible() {
        linearlayoutFeaturedLiveList.setVisibility(View.VISIBLE);
    }

    private void categorySecondVisible() {
        linearlayoutFeaturedVodList.setVisibility(View.VISIBLE);
    }

    private void categoryThirdVisible() {
        linearlayoutVodLocalList.setVisibility(View.VISIBLE);
    }

    private void categoryFourthVisible() {
        linearlayoutVodGeneralList.setVisibility(View.VISIBLE);
    }

    private void categoryFifthVisible() {
        linearlayoutVodMoviesList.setVisibility(View.VISIBLE);
    }

    private void categorySixthVisible() {
        linearlayoutVodKidsList.setVisibility(View.VISIBLE);
    }

    private void categorySeventhVisible() {
        linearlayoutVodLifeStyleList.setVisibility(View.VISIBLE);
    }

    private void categoryEighthVisible() {
        linearlayoutVodSportsList.setVisibility(View.VISIBLE);
    }

    private void categoryNineVisible() {
        linearlayoutVodDailyFresh.setVisibility(View.VISIBLE);
    }

    /**
     * 订购变化
     */
    @Override
    public void change(ArrayList<PriceObject> priceObjects,String fatherId) {
        // Marks the last opened item as subscribed. For a channel, a price list marks every
        // featured channel whose id equals some price object's content id, and a null list marks
        // just the opened channel; for a title, its flag becomes "1". When neither vod nor channel
        // is set, nothing changes.
        if (vod == null && channel != null) {
            if (priceObjects != null) {
                int size = featuredLiveList.size();
                for (int i = 0; i < size; i++) {
                    for (PriceObject priceObject : priceObjects)
                        if (priceObject.getContentid().equals(featuredLiveList.get(i).getStrId())) {
                            featuredLiveList.get(i).setIntIssubscribed(1);
                        }
                }
            } else {
                channel.setIntIssubscribed(1);
            }
        }

        if (vod != null && channel == null) {
            vod.setmStrIssubscribed("1");
        }
    }

    /**
     * Treats null the same as an empty list.
     */
    private boolean checkListIsEmpty(List list) {
        return list == null || list.isEmpty();
    }

}

package com.huawei.phone.tm.vod.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.facade.entity.account.VodQueryInfo;
import com.huawei.ott.tm.facade.entity.content.Category;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.VodServiceProviderR5;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.ott.tm.utils.IChangeSubscribe;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.SubscribeBroatcast;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.home.activity.HomeActivity;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.player.control.PlayerControl;
import com.huawei.phone.tm.vod.adapter.VodChannelItemAdapter;
import com.huawei.phone.tm.vod.model.VodBuyListUtil;
import com.huawei.phone.tm.vod.service.VodCategoryFilterListener;
import com.huawei.phone.tm.vod.service.VodMovieListener;
import com.huawei.uicommon.tm.util.CommonDateUtil;
import com.huawei.uicommon.tm.util.CopyRightUtil;
import com.huawei.uicommon.tm.util.ImageCacheUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class VodCategoryListActivity extends BaseActivity implements OnClickListener,
        OnItemClickListener, OnScrollListener, OnCheckedChangeListener, OnTouchListener,
        IChangeSubscribe
{
    private static final String TAG = VodCategoryListActivity.class.getName();

    private LinearLayout contaner;

    private LinearLayout contanerText;

    private HorizontalScrollView mHorizontalScrollView;

    private RadioGroup mTypeGroup;

    private ImageView mRightArrImg;

    private ImageView mLeftArrImg;

    private VodChannelItemAdapter adapter;

    private ListView listView;

    private TextView topCategoryString;

    private RadioGroup mSwitchGroup;

    private RadioButton vodChannel;

    // bottom view
    private LinearLayout mLoadLayout;

    private Button btnBack;

    private WaitView mWait;

    // image fetcher
    private ImageFetcher mImageFetcher;

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null when no instance is
     * alive.
     */
    private static VodCategoryListActivity instance = null;

    private RadioButton[] mTypeBts;

    private LinearLayout vodSecondSwitchlayout;

    private Button selectBtn;

    /**
     * Index of the last visible list position, computed in onScroll and read by
     * isFlingNearLastItem.
     */
    private int mLastItemIndex = 0;

    /**
     * Static, so it is shared by every instance of this class; it holds the offset for the next
     * page request and is reset to 0 by resetListviewData.
     */
    private static int mCount = 0;

    /**
     * Page most recently received by setData; the category filter may remove entries from it in
     * place before it is appended to vodList.
     */
    private ArrayList<Vod> tempVodList;

    /**
     * True until the first page of the current query is handled; decides whether an empty reply
     * shows the empty text and whether dealNetError hides the list container.
     */
    private boolean isFirstRequest = true;

    /**
     * Set when a short page, an error or an empty first page ends paging; it blocks
     * scroll-triggered requests and tells resetListviewData to put the footer back.
     */
    private boolean isRequestFinish = false;

    /**
     * Category sent with each list request; it starts as the top category and changes when a genre
     * button is checked.
     */
    private String mMainCategoryID = null;

    private HashMap<String, String> filterHashMap = new HashMap<String, String>();

    /**
     * Order type sent with every request; the shown code only sets it to "0".
     */
    private String orderType = "0";

    private String mTopCategoryString = null;

    private String mTopCategoryId = null;

    private VodServiceProviderR5 vodServiceProvider = null;

    // service provider data
    private ArrayList<Category> mDataGenrelist = null;

    private List<String> mFilterStringGenreList = null;

    private ArrayList<Vod> vodList = null;

    /**
     * Title currently being played or shown in detail; set by the adapter play action or by a
     * detail reply, and read by doPreVodPlay, doPreSeriesPlay and startPlayer.
     */
    private Vod mVod = null;

    /**
     * Request code that ties onActivityResult to the detail screen opened from onItemClick.
     */
    private final static int REQUEST_RATE_FROM_VOD_CATEGORY = 21343;

    /**
     * Message code the handler uses to re-measure the genre row and update the arrow icons.
     */
    private final static int REFRESH_CATEGORY_ARROWS = 99999;

    /**
     * Marks that the next detail reply answers a return from the detail screen, so
     * vodContentDetailRunback refreshes list rows instead of starting playback.
     */
    private boolean isresultfromdetal = false;

    /**
     * True while a list request is in flight; read through isLoadingData.
     */
    boolean isloadingData = false;

    private boolean isSeries = false;

    private ArrayList<Vod> mSictionList = null;

    /**
     * Episode number passed to the player; it starts as "1" and is replaced when an episode list
     * arrives.
     */
    private String childNum = "1";

    private SubscribeBroatcast subscribeBroatcast;

    /**
     * Row last opened in the detail screen; change() marks it subscribed when the subscription
     * broadcast arrives.
     */
    private Vod vod;

    /**
     * Handles genre checks and arrow taps for the genre row; setListener wires it to mTypeGroup
     * and the two arrow images.
     */
    private VodCategoryFilterListener vodCategoryFilterListener = new VodCategoryFilterListener()
    {

        @Override
        public void onGenerChecked(int checkedId)
        {
            // While isFirstRequest is still true, a check of the first button that keeps the top
            // category only clears the flag and sends no request. setData also clears it once a
            // page arrives, so a genre change after that always resets the list and requests again.
            if (isFirstRequest && checkedId == 0 && TextUtils.equals(mMainCategoryID, mTopCategoryId))
            {
                isFirstRequest = false;
            }
            else
            {
                // checkedId is the button's index, because addRadioButtons sets each id to its
                // position, so it indexes mFilterStringGenreList directly. Names other than "All"
                // are matched by name against mDataGenrelist, since the two lists differ in order
                // when "All" is prepended or disabled categories are left out.
                if (!MyApplication.getContext().getString(R.string.genre_all)
                        .equals(mFilterStringGenreList.get(checkedId)))
                {
                    // If no category name matches, mMainCategoryID keeps its previous value and
                    // the list is reloaded for that category.
                    for (int i = 0; i < mDataGenrelist.size(); i++)
                    {
                        Category mcategory = mDataGenrelist.get(i);
                        if (mcategory.getStrName() != null && mcategory.getStrName().equals(
                                mFilterStringGenreList.get(checkedId)))
                        {
                            mMainCategoryID = mcategory.getStrId();
                            break;
                        }
                    }
                }
                else
                {
                    // The "All" button returns to the top category taken from the launching
                    // intent.
                    mMainCategoryID = mTopCategoryId;
                }
                // The reset must come first so the request goes out with offset 0 and the old rows
                // are cleared.
                resetListviewData();
                requestVodList();

            }
        }

        @Override
        public void onRightClicked()
        {
            // Scrolls one visible width to the right; HorizontalScrollView clamps the offset at
            // the end of its content. The arrow refresh is delayed so visibility is judged from
            // the new position.
            mHorizontalScrollView.scrollTo(mHorizontalScrollView.getScrollX()
                    + mHorizontalScrollView.getWidth(), mHorizontalScrollView.getScrollY());
            Message msg = new Message();
            msg.what = REFRESH_CATEGORY_ARROWS;
            mHandler.sendMessageDelayed(msg, 400);
        }

        @Override
        public void onLeftClicked()
        {
            // Mirror of onRightClicked: scrolls one width to the left, clamped at 0.
            mHorizontalScrollView.scrollTo(mHorizontalScrollView.getScrollX()
                    - mHorizontalScrollView.getWidth(), mHorizontalScrollView.getScrollY());
            Message msg = new Message();
            msg.what = REFRESH_CATEGORY_ARROWS;
            mHandler.sendMessageDelayed(msg, 400);
        }
    };

    /**
     * Receives every reply from vodServiceProvider, which is created with this handler, and runs
     * on the main thread that created it.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            Logger.d(TAG, "handleMessage receiver, msg.what: " + msg.what);
            switch (msg.what)
            {
                // Page reply logged as VOD_RECOMMEND_LIST_RUNBACK; setData runs before the wait
                // view closes, and isloadingData is left as it is.
                case 0:
                    Logger.d(TAG, "VOD_RECOMMEND_LIST_RUNBACK");
                    setData(msg);
                    dimissWaitView();
                    break;
                // Page reply from getVodListByType; clearing isloadingData re-enables scroll
                // paging unless setData marked the list finished.
                case 102:
                    Logger.d(TAG, "VOD_LIST_BY_TYPE_RUNBACK");
                    dimissWaitView();
                    setData(msg);
                    setisLoadingData(false);
                    break;
                // Genre list reply to the request sent by initFilter.
                case 59:
                    categoryListRunback(msg);
                    break;
                // Service exception: ends paging, re-enables the list that onScrollStateChanged
                // disabled, and shows a connection error.
                case 343:
                    Logger.d(TAG, "VOD_RUNBACK_EXECPTION");
                    dimissWaitView();
                    dealNetError();
                    listView.setEnabled(true);
                    showMessageToast(R.string.connection_error);
                    setisLoadingData(false);
                    setFinishLoadDataView();
                    break;
                // Detail reply; only the first entry is used, and a null or empty list leaves mVod
                // unchanged.
                case MacroUtil.VOD_CONTENT_DETAIL_RUNBACK:
                    dimissWaitView();
                    ArrayList<Vod> tempArrayList = (ArrayList<Vod>) msg.obj;
                    if (tempArrayList != null && !tempArrayList.isEmpty())
                    {
                        mVod = tempArrayList.get(0);
                        vodContentDetailRunback();
                    }
                    break;
                // Ends paging like the exception branch, but shows a check-your-network toast.
                case -102:
                    dimissWaitView();
                    dealNetError();
                    listView.setEnabled(true);
                    showMessageToast(R.string.login_checkyournet);
                    setisLoadingData(false);
                    setFinishLoadDataView();
                    break;
                // Ends paging and shows the user-type dialog. isHesa is true only when the user
                // type string matches exactly, and a null user type leaves it false.
                case -101:
                    dimissWaitView();
                    dealNetError();
                    boolean isHesa = false;
                    String usertype = MyApplication.getContext().getUserType();
                    if (usertype != null)
                    {
                        isHesa = "Non unifi TV Customer".equals(usertype);
                    }
                    DialogUtil.createUserTypeDialog(VodCategoryListActivity.this, isHesa, "300299")
                            .show();
                    setisLoadingData(false);
                    setFinishLoadDataView();
                    break;
                // Delayed arrow refresh posted by arrow taps, scroll touches and
                // categoryListRunback.
                case REFRESH_CATEGORY_ARROWS:
                    dimissWaitView();
                    visableAndGoneCategoryIcon();
                    break;
                // Every other code, including episode lists, goes to otherHandler.
                default:
                    otherHandler(msg);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The receiver is registered first. initViews must come before initData, which writes to
        // topCategoryString. setListener sends the first page request before initFilter asks for
        // genres.
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_vodchannel);
        registerBoardcast();
        initViews();
        initData();
        setListener();
        initFilter();
        Log.e("VodCategoryListActivity", "VodCategoryListActivity");
    }

    /**
     * register broadcast receiver
     */
    private void registerBoardcast()
    {
        subscribeBroatcast = new SubscribeBroatcast();
        subscribeBroatcast.setChangeSubscribe(this);
        IntentFilter filter = new IntentFilter();
        // Only this action is received; the receiver is given this activity as its
        // IChangeSubscribe target.
        filter.addAction("com.huawei.ott.tm.changesubscribe");
        registerReceiver(subscribeBroatcast, filter);
    }

    /**
     * unregister broadcast receiver
     */
    private void unregisterBoardcast()
    {
        // Null only if registerBoardcast never ran.
        if (subscribeBroatcast != null)
        {
            unregisterReceiver(subscribeBroatcast);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Pending service work is released before instance is cleared and the receiver
        // unregistered.
        releaseResoure();
        instance = null;
        unregisterBoardcast();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("requestCode" + requestCode, "resultCode" + resultCode);
        // Only results from the detail screen opened in onItemClick are handled. Result 202 must
        // carry extras holding "voddetail_vod", because getExtras is dereferenced without a check.
        if (requestCode == REQUEST_RATE_FROM_VOD_CATEGORY)
        {
            switch (resultCode)
            {
                case 202:
                    String mVodDetailID = data.getExtras().getString("voddetail_vod");
                    // The provider is null after releaseResoure, so it is rebuilt on this handler.
                    if (vodServiceProvider == null)
                    {
                        vodServiceProvider = R5C03ServiceFactory
                                .createVodServiceProvider(mHandler);
                    }
                    // Set before the call so that vodContentDetailRunback treats the reply as a
                    // row refresh.
                    isresultfromdetal = true;
                    vodServiceProvider.getVodDetail(mVodDetailID);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void authorationSuccess()
    {
        super.authorationSuccess();
        startPlayer();
    }

    @Override
    public boolean isInitImageCache()
    {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
    {
        // A position equal to vodList.size() is the loading footer appended after the rows, so it
        // opens nothing. Example: with 15 rows, positions 0 to 14 are titles and 15 is the footer.
        if (position != vodList.size())
        {
            Intent intent = new Intent(this, VodDetailActivity.class);
            vod = vodList.get(position);
            String mVodID = vod.getmStrId();
            intent.putExtra("id", mVodID);
            intent.putExtra("Vod_IS_SUBSCRIBE", vod.getmStrIssubscribed());
            // The flag is true only when the vod type string is "1".
            intent.putExtra("vod_to_plot_isseries", "1".equals(vod.getmStrVodtype()));
            intent.putExtra("CATEGORY_ID", mMainCategoryID);
            intent.putExtra("come_from_category", "come_from_category");
            startActivityForResult(intent, REQUEST_RATE_FROM_VOD_CATEGORY);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // The wait pop is dismissed on any tab change.
        if (mWait != null)
        {
            mWait.dismiss();
        }
        switch (checkedId)
        {
            // This screen's own tab, so nothing happens. initViews checks it with performClick
            // before setListener attaches this listener, so that click triggers no navigation.
            case R.id.vod_second_channel:
                break;
            // The screen finishes before the other tab opens through MainActivity with the same
            // fixed category extras.
            case R.id.vod_second_purchased:
                finish();
                Intent intent = new Intent(MainActivity.getIns(), VodPurchasedActivity.class);
                intent.putExtra("vod_catogry_id", "1302");
                intent.putExtra("vod_catogry_name", "2131099879");
                MainActivity.getIns().goToActivity(intent, 2);
                break;
            case R.id.vod_second_featured:
                finish();
                Intent intent1 = new Intent(MainActivity.getIns(), VodFeaturedActivity.class);
                intent1.putExtra("vod_catogry_id", "1302");
                intent1.putExtra("vod_catogry_name", "2131099879");
                MainActivity.getIns().goToActivity(intent1, 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        backToActivity();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back_btn:
                backToActivity();
                break;
            default:
                break;
        }
    }

    public static VodCategoryListActivity getInstance()
    {
        return instance;
    }

    private void initViews()
    {
        mWait = new WaitView(this, true, R.layout.wait_pop, R.style.login_style,
                R.string.net_not_connected);
        vodSecondSwitchlayout = (LinearLayout) findViewById(R.id.vod_second_switch_layout);
        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.scroll_type);
        mTypeGroup = (RadioGroup) findViewById(R.id.rg_type);
        mRightArrImg = (ImageView) findViewById(R.id.type_right_arrow);
        mLeftArrImg = (ImageView) findViewById(R.id.type_left_arrow);
        contaner = (LinearLayout) findViewById(R.id.contaner);
        contanerText = (LinearLayout) findViewById(R.id.contanertext);
        topCategoryString = (TextView) findViewById(R.id.channeltitle);
        btnBack = (Button) findViewById(R.id.back_btn);
        mSwitchGroup = (RadioGroup) findViewById(R.id.vod_second_switchgroup);
        vodChannel = (RadioButton) findViewById(R.id.vod_second_channel);
        // Checks the channel tab while no change listener is attached yet.
        vodChannel.performClick();

        // Inflated with no parent and used as the list footer; setFinishLoadDataView and
        // dealNetError remove it, and resetListviewData adds it back.
        mLoadLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.loading_progress_bar,
                null);

        // Created before the adapter and not reassigned afterwards; setData adds to it and
        // resetListviewData clears it.
        vodList = new ArrayList<Vod>();
        mImageFetcher = getmImageFetcher();
        mImageFetcher.setImageFadeIn(false);
        ImageCacheUtil.setCustImage(mImageFetcher, 1);
        adapter = new VodChannelItemAdapter(this, vodList, mImageFetcher);
        listView = (ListView) findViewById(R.id.vodchannellist);
        // The footer is added before setAdapter is called.
        listView.addFooterView(mLoadLayout);
        listView.setAdapter(adapter);
    }

    private void initData()
    {
        mDataGenrelist = new ArrayList<Category>();
        mFilterStringGenreList = new ArrayList<String>();

        // Both values come from the launching intent; mMainCategoryID starts equal to the top
        // category, so the first request and the genre query both use it.
        mTopCategoryId = getIntent().getStringExtra("vod_catogry_id");
        mTopCategoryString = getIntent().getStringExtra("vod_catogry_name");
        topCategoryString.setText(mTopCategoryString);
        mMainCategoryID = mTopCategoryId;
        vodServiceProvider = R5C03ServiceFactory.createVodServiceProvider(mHandler);
    }

    private void setListener()
    {
        btnBack.setOnClickListener(this);
        // Besides wiring listeners, this sends the first page request. resetListviewData and
        // setFilterDefault run first so the request goes out with offset 0, no filters and the top
        // category.
        orderType = "0";
        resetListviewData();
        // At this point mTypeBts is still null, so setDefault returns without checking a button.
        setFilterDefault();
        if (mWait != null)
        {
            mWait.showWaitPop();
        }
        requestVodList();
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        adapter.setmVodListener(mVodMovieListener);
        mLoadLayout.setOnTouchListener(this);
        // This touch listener returns false, so scrolling still works; it only schedules an arrow
        // refresh on ACTION_UP.
        mHorizontalScrollView.setOnTouchListener(new SecondCategoryHorizontalScrollViewOnTouchListener());
        mSwitchGroup.setOnCheckedChangeListener(this);
        mTypeGroup.setOnCheckedChangeListener(new OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                vodCategoryFilterListener.onGenerChecked(checkedId);

            }
        });

        mRightArrImg.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                vodCategoryFilterListener.onRightClicked();
            }
        });

        mLeftArrImg.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                vodCategoryFilterListener.onLeftClicked();
            }
        });
    }

    /**
     * Lets the scroll view handle every touch and, when the finger lifts, posts a delayed arrow
     * refresh so the arrows match where scrolling ends.
     */
    private class SecondCategoryHorizontalScrollViewOnTouchListener implements OnTouchListener
    {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                Message msg = new Message();
                msg.what = REFRESH_CATEGORY_ARROWS;
                mHandler.sendMessageDelayed(msg, 400);
            }
            return false;
        }
    }

    private void initFilter()
    {
        // The genre reply arrives as message 59 and categoryListRunback turns it into buttons.
        vodServiceProvider.getVodGenre(mMainCategoryID);
    }

    /**
     * Prepares a fresh first page: shows the wait pop unless the activity is finishing, drops
     * pending service work, puts the footer back if a finished query removed it, and clears the
     * rows and paging state.
     */
    private void resetListviewData()
    {
        if (mWait != null && !isFinishing())
        {
            mWait.showWaitPop();
        }
        if (vodServiceProvider != null)
        {
            vodServiceProvider.releasRunableResoure();
        }
        Logger.i(TAG, "resetListviewData->isRequestFinish==" + isRequestFinish);
        // setFinishLoadDataView and dealNetError remove the footer together with setting
        // isRequestFinish to true, so this flag tells whether the footer must be added again.
        if (isRequestFinish)
            listView.addFooterView(mLoadLayout);
        // clear data
        vodList.clear();
        // The adapter is set again after the list is cleared, so the ListView rebinds to the
        // emptied data with the footer in place.
        listView.setAdapter(adapter);
        mCount = 0;
        isRequestFinish = false;
        isFirstRequest = true;
        contaner.setVisibility(View.GONE);
        contanerText.setVisibility(View.GONE);
    }

    private void setFilterDefault()
    {
        filterHashMap.clear();
        mMainCategoryID = mTopCategoryId;
        if (vodSecondSwitchlayout != null)
        {
            setDefault();
        }
    }

    public void backToActivity()
    {
        // isComeFromHome defaults to -1; only 0 routes back to the home screen through
        // MainActivity, and any other value just finishes.
        int index = getIntent().getIntExtra("isComeFromHome", -1);
        if (index == 0)
        {
            Intent intent = new Intent(MainActivity.getIns(), HomeActivity.class);
            MainActivity.getIns().goToActivity(intent, index);
        }
        else
        {
            finish();
        }
    }

    private void requestVodList()
    {
        // Marks a request in flight, which also clears isRequestFinish.
        setisLoadingData(true);

        VodQueryInfo reqData = new VodQueryInfo();
        // Page size 15 must match the short-page check in setData. The offset is the count of
        // items already received.
        reqData.setCount("15");
        reqData.setOffset(String.valueOf(mCount));
        reqData.setCategoryId(mMainCategoryID);
        reqData.setOrderType(orderType);
        // Filters are attached only when the map is not empty; setFilterDefault clears it.
        if (!filterHashMap.isEmpty())
        {
            reqData.setFilterHashMap(filterHashMap);
        }
        // Rebuilt if releaseResoure set it to null.
        if (vodServiceProvider == null)
        {
            vodServiceProvider = R5C03ServiceFactory.createVodServiceProvider(mHandler);
        }
        Logger.d(TAG, "handleMessage request, mCount: " + mCount);
        vodServiceProvider.getVodListByType(reqData);

    }

    /**
     * Paging may continue only when more pages remain and no request is in flight.
     */
    private boolean isEnableRequestData()
    {
        return !isRequestFinish && !isLoadingData();
    }

    @Override
    public void onScroll(AbsListView view, int mFirstVisibleItem, int mVisibleItemCount,
            int mTotalItemCount)
    {
        // Example: a first visible position of 10 with 6 visible rows gives a last index of 15.
        // The index counts list positions, including the footer row when it is shown.
        mLastItemIndex = mFirstVisibleItem + mVisibleItemCount - 1;
        Logger.d(TAG, "onScroll, mFirstVisibleItem: " + mFirstVisibleItem + ", mVisibleItemCount: "
                + mVisibleItemCount + ", mTotalItemCount: " + mTotalItemCount + ", isloadingData: "
                + isloadingData + ", isRequestFinish: " + isRequestFinish + ", mLoadLayout: "
                + mLoadLayout.getVisibility() + ", lastIdx: " + mLastItemIndex);

    }

    /**
     * True when the last visible index is within one of the adapter count. Example: with count 15,
     * a last index of 14 or 15 gives 1 or 0, so paging fires; a last index of 12 gives 3, so it
     * does not.
     */
    private boolean isFlingNearLastItem()
    {
        return Math.abs((adapter.getCount() - mLastItemIndex)) < 2;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        Logger.d(TAG, "onScrollStateChanged, scrollState: " + scrollState + ",isloadingData: "
                + isloadingData + ", isRequestFinish: " + isRequestFinish);
        // Image loading pauses only during a fling and resumes in any other scroll state.
        if (scrollState == OnScrollListener.SCROLL_STATE_FLING)
        {
            mImageFetcher.setPauseWork(true);
        }
        else
        {
            mImageFetcher.setPauseWork(false);
        }
        // Prevent double trigger
        if (isFlingNearLastItem() && isEnableRequestData())
        {
            Logger.i(TAG, "onScrollStateChanged->requestVodList");
            requestVodList();
            // The list stays disabled until setData or an error branch enables it again, so taps
            // cannot land while the next page loads.
            listView.setEnabled(false);
            setisLoadingData(true);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        return false;
    }

    private VodMovieListener mVodMovieListener = new VodMovieListener()
    {
        @Override
        public void onItemClick(Vod vod, int position)
        {
            mVod = vod;
            if (CopyRightUtil.hasVodCopyRight(mVod.getmStrTags(), null,
                    VodCategoryListActivity.this, mVod.getDeviceGroups(), null, null))
            {
                isSeries = mVod.getmStrVodtype() != null ? mVod.getmStrVodtype().equals("1")
                        : false;
                if (isSeries)
                {
                    mWait.showWaitPop();
                    vodServiceProvider.getSitcomList(mVod.getmStrId(), -1, 0);
                }
                else
                {
                    doPreVodPlay();
                }
            }
        }
    };

    /**
     * Branches on the page: null ends paging after a failed reply, an empty first page shows the
     * empty text, and anything else is filtered, appended and counted.
     */
    private void setData(Message msg)
    {
        tempVodList = (ArrayList<Vod>) msg.obj;
        if (tempVodList == null)
        {
            // network error
            setFinishLoadDataView();
            listView.setEnabled(true);
        }
        else if (tempVodList.isEmpty() && isFirstRequest /* get empty list */)
        {
            setFinishLoadDataView();
            contaner.setVisibility(View.GONE);
            contanerText.setVisibility(View.VISIBLE);
            isFirstRequest = false;
        }
        else /* get list success */
        {
            // The size is taken before filtering so the offset advances by what the server sent.
            int receivedCount = tempVodList.size();
            // A page shorter than 15 is the last one. Example: pages of 15, 15 and 7 are requested
            // at offsets 0, 15 and 30, and the 7-item page removes the footer and sets
            // isRequestFinish.
            if (tempVodList.size() < Integer.valueOf("15"))
            {
                setFinishLoadDataView();
                Logger.i(TAG, "setData->isRequestFinish = true");
                Logger.i(TAG, "cat.setData()size==" + tempVodList.size());
            }

            /*
             * For unifi TV customers with STB status "0", hide contents that belong to the
             * disabled categories
             */

            String usertype = MyApplication.getContext().getUserType();
            // Filtering applies only when both values are non-null, the user type matches exactly
            // and the STB status is "0".
            String StbStatus = MyApplication.getContext().geSTBStatus();
            if (usertype != null && StbStatus != null)
            {
                if ("unifi TV Customer".equals(usertype))
                {
                    if (StbStatus.equals("0"))
                    {
                        String[] CatChannelName = {
                                "S5043", "5244", "S5045", "5246", "S5046", "5247", "S5047", "5248",
                                "S5044", "5245"
                        };
                        List<String> listDisable = Arrays.asList(CatChannelName);
                        // A title is dropped when any of its category ids is in the disabled list.
                        // z steps back after a remove so the item that shifted into slot z is
                        // checked next. Example: removing index 3 moves the old index 4 into slot
                        // 3, and z-- followed by z++ revisits slot 3.
                        for (int z = 0; z < tempVodList.size(); z++)
                        {
                            List<String> Result = new ArrayList<String>();
                            List<String> ContentCategory = Arrays.asList(tempVodList.get(z)
                                    .getCategoryIds());
                            Log.i(TAG, "ContentCategory = name " + tempVodList.get(z).getmStrName()
                                    + ",cat=" + ContentCategory);
                            for (int x = 0; x < ContentCategory.size(); x++)
                            {
                                Log.i(TAG, "ContentCategory = ssss" + ContentCategory.get(x)
                                        + "wwwww");
                                if (listDisable.contains(ContentCategory.get(x)))
                                {
                                    Result.add("true");
                                    Log.i(TAG, "ContentCategory = " + ContentCategory.get(x)
                                            + "===true");
                                }
                                else
                                {
                                    Result.add("false");
                                    Log.i(TAG, "ContentCategory = " + ContentCategory.get(x)
                                            + "===false");
                                }

                            }
                            if (Result.contains("true"))
                            {
                                tempVodList.remove(z);
                                z--;
                            }

                        }
                    }
                }
            }

            // Rows are appended, not replaced, so earlier pages stay in the list.
            vodList.addAll(tempVodList);
            // If vodList is still empty after filtering, the empty text shows; contaner is still
            // made visible below.
            if (vodList.isEmpty())
            {
                contaner.setVisibility(View.GONE);
                contanerText.setVisibility(View.VISIBLE);
            }
            // The next request's offset is the number of items received, including filtered ones.
            mCount += receivedCount;

            isFirstRequest = false;
            listView.setEnabled(true);
            adapter.notifyDataSetChanged();
            contaner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when paging ends. The footer disappears and scroll paging stops until
     * resetListviewData or setisLoadingData(true) clears the flag.
     */
    private void setFinishLoadDataView()
    {
        listView.removeFooterView(mLoadLayout);
        isRequestFinish = true;
    }

    private void otherHandler(Message msg)
    {
        switch (msg.what)
        {
            // Episode list for the series chosen in the play flow.
            case MacroUtil.VOD_SITCOM_LIST_RUNBACK:
                Logger.i(TAG, "MacroUtil.VOD_SITCOM_LIST_RUNBACK:");
                dimissWaitView();
                mSictionList = (ArrayList<Vod>) msg.obj;
                if (mSictionList != null && !mSictionList.isEmpty())
                {
                    // "-1" is the fallback if the lookup throws. If no episode id matches, index
                    // stays 0 and childNum is the first episode's number.
                    String tmpID = "-1";
                    try
                    {
                        tmpID = SQLiteUtils.getInstance().querySitnumIdByFatherID(
                                VodCategoryListActivity.this, mVod.getmStrId());
                    }
                    catch (Exception e)
                    {
                        Logger.d(TAG, e.toString());
                    }
                    int index = 0;
                    // The first episode's number is the default when no stored id matches.
                    childNum = mSictionList.get(0).getmStrSitcomnum();
                    for (int i = 0; i < mSictionList.size(); i++)
                    {
                        Vod tmpVod = mSictionList.get(i);
                        if (tmpVod != null && tmpVod.getmStrId() != null
                                && tmpVod.getmStrId().equals(tmpID))
                        {
                            childNum = tmpVod.getmStrSitcomnum();
                            index = i;
                            break;
                        }
                    }
                    // Pads the episode number to the digit count of the last episode's number.
                    // Example: a last number of "120" gives "%03d", and a childNum of "7" becomes
                    // "007". childNum must parse as an integer at this point.
                    String length = "%0"
                            + mSictionList.get((mSictionList.size() - 1)).getmStrSitcomnum()
                                    .length() + "d";
                    String strNum = String.format(length, Integer.parseInt(childNum));
                    if (CopyRightUtil.hasVodCopyRight(mSictionList.get(index).getmStrTags(), null,
                            VodCategoryListActivity.this,
                            mSictionList.get(index).getDeviceGroups(), null, null))
                    {
                        doPreSeriesPlay(mSictionList.get(index).getmStrId(), mSictionList
                                .get(index).getmStrRatingid(), strNum, mSictionList.get(index)
                                .getmStrEndtime());
                    }
                }
                else
                {
                    Toast.makeText(VodCategoryListActivity.this,
                            getResources().getString(R.string.invalid_runback), Toast.LENGTH_LONG)
                            .show();
                }
                break;
            // Any unhandled code is treated as a network failure: the wait view closes, paging
            // ends, the list is enabled again and a toast shows.
            default:
                dimissWaitView();
                dealNetError();
                listView.setEnabled(true);
                showMessageToast(R.string.login_checkyournet);
                setisLoadingData(false);
                break;
        }
    }

    private void dimissWaitView()
    {
        if (mWait != null)
        {
            mWait.dismiss();
        }
    }

    /**
     * A detail reply either refreshes matching rows after a return from the detail screen or,
     * otherwise, starts the same play flow as the adapter's play action.
     */
    protected void vodContentDetailRunback()
    {
        if (isresultfromdetal)
        {
            isresultfromdetal = false;
            if (vodList == null || vodList.isEmpty())
            {
                return;
            }
            // Every row with the same id gets the new price and score; the loop does not stop at
            // the first match.
            for (int i = 0; i < vodList.size(); i++)
            {
                Vod mDetailVod = vodList.get(i);
                if (mDetailVod != null
                        && mVod.getmStrId().equals(mDetailVod.getmStrId()))
                {
                    mDetailVod.setmStrPrice(mVod.getmStrPrice());
                    mDetailVod.setmStrAveragescore(mVod.getmStrAveragescore());
                    adapter.notifyDataSetChanged();
                    Logger.e("notifyDataSetChanged", "notifyDataSetChanged");
                }
            }
        }
        else
        {
            isSeries = mVod.getmStrVodtype() != null ? mVod.getmStrVodtype().equals("1") : false;
            if (isSeries)
            {
                mWait.showWaitPop();
                vodServiceProvider.getSitcomList(mVod.getmStrId(), -1, 0);
            }
            else
            {
                doPreVodPlay();
            }
        }
    }

    /**
     * Rebuilds the genre names shown as buttons. "All" goes first unless the server list already
     * starts with it, and disabled ids are left out for the restricted user and STB state.
     * mDataGenrelist keeps every category, so name lookups in onGenerChecked still find them.
     * Example: a server list of Drama and Sports yields buttons All, Drama, Sports.
     */
    protected void categoryListRunback(Message msg)
    {
        List<Category> mTempDataGenrelist = (ArrayList<Category>) msg.obj;
        mFilterStringGenreList.clear();
        mDataGenrelist.clear();
        int mEveryIndex = 0;
        // judge has All in mTempDataGenrelist
        if (mTempDataGenrelist == null || mTempDataGenrelist.isEmpty())
        {
            mFilterStringGenreList.add(MyApplication.getContext().getString(R.string.genre_all));
        }
        else
        {
            String mFirstName = mTempDataGenrelist.get(0).getStrName();
            if (mFirstName == null
                    || !mFirstName.equals(MyApplication.getContext().getString(R.string.genre_all)))
            {
                mFilterStringGenreList.add(MyApplication.getContext()
                        .getString(R.string.genre_all));
            }

            mDataGenrelist.addAll(mTempDataGenrelist);
            /******************* skip disabled categories *******************/
            String[] ChannelName = {
                    "S5043", "5244", "S5045", "5246", "S5046", "5247", "S5047", "5248", "S5044",
                    "5245"
            };
            List<String> listDisable = Arrays.asList(ChannelName);
            for (int i = 0; i < mDataGenrelist.size(); i++)
            {
                mEveryIndex = i;
                Log.i(TAG,
                        "mDataGenrelist id = " + mDataGenrelist.get(i).getStrId() + "=name"
                                + mDataGenrelist.get(i).getStrName());

                // The user checks are repeated for each category; outside the restricted case
                // every name is added.
                String usertype = MyApplication.getContext().getUserType();
                String StbStatus = MyApplication.getContext().geSTBStatus();
                if (usertype != null && StbStatus != null)
                {
                    if ("unifi TV Customer".equals(usertype))
                    {
                        if (StbStatus.equals("0"))
                        {
                            if (!listDisable.contains(mDataGenrelist.get(i).getStrId()))
                            {
                                mFilterStringGenreList.add(mDataGenrelist.get(mEveryIndex)
                                        .getStrName());
                            }
                        }
                        else
                        {
                            mFilterStringGenreList.add(mDataGenrelist.get(mEveryIndex).getStrName());
                        }
                    }
                    else
                    {
                        mFilterStringGenreList.add(mDataGenrelist.get(mEveryIndex).getStrName());
                    }
                }
                else
                {
                    mFilterStringGenreList.add(mDataGenrelist.get(mEveryIndex).getStrName());
                }
            }
        }
        if (vodSecondSwitchlayout == null)
        {
            vodSecondSwitchlayout = (LinearLayout) findViewById(R.id.vod_second_switch_layout);
        }
        // Clearing isloadingData here lets scroll paging go on after the genre reply.
        setisLoadingData(false);
        // The array is sized to the names kept after filtering, and each button's index matches
        // its position in that list.
        mTypeBts = new RadioButton[mFilterStringGenreList.size()];
        addRadioButtons(mTypeGroup, mFilterStringGenreList, mTypeBts);
        // refresh arrow visibility
        refreshArrows();
    }

    /**
     * Posted with a 400 ms delay so the new buttons are laid out before their widths are measured.
     */
    private void refreshArrows()
    {
        Message sendRefresh = new Message();
        sendRefresh.what = REFRESH_CATEGORY_ARROWS;
        mHandler.sendMessageDelayed(sendRefresh, 400);
    }

    /**
     * The right arrow hides when less than 100 px of the button row lies past the visible edge,
     * and the left arrow shows once the view has scrolled more than 100 px. Example: a row right
     * edge of 900, width 400 and scroll 450 leave 50, so the right arrow hides and the left one
     * shows.
     */
    private void visableAndGoneCategoryIcon()
    {
        if ((mTypeGroup.getRight() - mHorizontalScrollView.getWidth() - mHorizontalScrollView
                .getScrollX()) < 100)
        {
            mRightArrImg.setVisibility(View.INVISIBLE);
        }
        else
        {
            mRightArrImg.setVisibility(View.VISIBLE);
        }

        if (mHorizontalScrollView.getScrollX() > 100)
        {
            mLeftArrImg.setVisibility(View.VISIBLE);
        }
        else
        {
            mLeftArrImg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Starting a load also clears isRequestFinish, so a reset query can page again.
     */
    private void setisLoadingData(boolean isLoadingNow)
    {
        isloadingData = isLoadingNow;
        if (isLoadingNow)
        {
            isRequestFinish = false;
        }

    }

    public boolean isLoadingData()
    {
        return isloadingData;
    }

    /**
     * Drops pending service work and sets the provider to null; requestVodList and
     * onActivityResult rebuild it when needed.
     */
    protected void releaseResoure()
    {
        if (vodServiceProvider != null)
        {
            vodServiceProvider.releasRunableResoure();
            vodServiceProvider = null;
        }
    }

    /**
     * Passes the rating, name, id, end time and price of mVod to VodBuyListUtil and calls its
     * parentControl.
     */
    private void doPreVodPlay()
    {
        VodBuyListUtil mVodBuyListUtil = new VodBuyListUtil(this, mVod.getmStrRatingid(),
                mVod.getmStrName(), mVod.getmStrId(), mVod.getmStrEndtime(), mVod.getmStrPrice());
        mVodBuyListUtil.parentControl();
    }

    /**
     * The rating passed on is the larger of the series and episode ratings. If either is null the
     * other is used, which is null when both are, and if parsing fails the rating stays empty.
     * Example: series "12" and episode "18" give "18".
     */
    private void doPreSeriesPlay(String sitcomId, String sitcomRatingid, String sitcomNum,
            String sitcomEndTime)
    {
        String RatingId = "";
        if (mVod.getmStrRatingid() == null || sitcomRatingid == null)
        {
            if (mVod.getmStrRatingid() == null)
            {
                RatingId = sitcomRatingid;
            }
            else
            {
                RatingId = mVod.getmStrRatingid();
            }
        }
        else
        {
            try
            {
                if (Integer.parseInt(mVod.getmStrRatingid()) > Integer.parseInt(sitcomRatingid))
                {
                    RatingId = mVod.getmStrRatingid();
                }
                else
                {
                    RatingId = sitcomRatingid;
                }
            }
            catch (Exception e)
            {
                Logger.d(TAG, e.toString());
            }
        }

        VodBuyListUtil mVodBuyListUtil = new VodBuyListUtil(this, RatingId, mVod.getmStrName(),
                sitcomNum, sitcomId, mVod.getmStrId(), sitcomEndTime, mVod.getmStrEndtime(),
                mVod.getmStrPrice());
        mVodBuyListUtil.parentControl();
    }

    /**
     * Builds the bundle from mVod, isSeries and childNum, which must be current before
     * authorationSuccess or handleListener calls this.
     */
    private void startPlayer()
    {
        Logger.d(TAG, "startPlayer" + childNum);
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsSeries", isSeries);
        bundle.putString("ChildNum", childNum);
        bundle.putString("VodID", mVod.getmStrId());
        bundle.putBoolean("IsClips", false);
        bundle.putSerializable("vod", mVod);
        bundle.putString("Vod_father_endtime", mVod.getmStrEndtime());
        PlayerControl player = PlayerControl.getInstance();
        player.startVodPlayer(VodCategoryListActivity.this, bundle);
    }

    /**
     * Closes the wait view and starts playback, as authorationSuccess does.
     */
    @Override
    public void handleListener()
    {
        mWait.dismiss();
        startPlayer();
    }

    /**
     * If no page has been shown for this query, the list container is hidden; either way paging
     * ends and the footer and empty text are removed.
     */
    private void dealNetError()
    {
        if (isFirstRequest)
        {
            contaner.setVisibility(View.GONE);
        }
        isRequestFinish = true;
        listView.removeFooterView(mLoadLayout);
        contanerText.setVisibility(View.GONE);
    }

    /**
     * Checks the first genre button, which fires onGenerChecked with id 0; it does nothing before
     * categoryListRunback has built the buttons.
     */
    private void setDefault()
    {
        if (mTypeBts == null || mTypeBts.length == 0)
        {
            return;
        }
        else
        {
            mTypeBts[0].setChecked(true);
        }
    }

    /**
     * Creates one checkable button per name, with its id equal to its index, so onGenerChecked can
     * index the name list by checkedId. The first button is checked and coloured as selected, and
     * selectBtn tracks the highlighted button for recolouring on click.
     */
    private void addRadioButtons(RadioGroup mGroup, List<String> mNames, RadioButton[] mButtons)
    {
        int size = mNames.size();
        for (int i = 0; i < size; i++)
        {
            final RadioButton mButton = new RadioButton(this);
            mButton.setText(mNames.get(i));
            mButton.setId(i);
            // The width comes from CommonDateUtil.getControlWidth for this button, less 6 px, and
            // the height fills the group.
            ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(
                    CommonDateUtil.getControlWidth(mButton) - 6, ViewGroup.LayoutParams.MATCH_PARENT);
            mButton.setLayoutParams(layout);
            mButton.setGravity(Gravity.CENTER);
            mButton.setPadding(2, 2, 2, 2);
            // An empty drawable replaces the radio circle, so only the text shows.
            mButton.setButtonDrawable(new Drawable()
            {
                @Override
                public void setColorFilter(ColorFilter cf)
                {
                    Logger.e("setColorFilter");
                }

                @Override
                public void setAlpha(int alpha)
                {
                    Logger.e("setAlpha");
                }

                @Override
                public int getOpacity()
                {
                    return 0;
                }

                @Override
                public void draw(Canvas canvas)
                {
                    Logger.e("draw");
                }
            });
            // Recolours on click: the old selection turns grey and this button blue. The
            // RadioGroup itself handles the checked state.
            mButton.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    selectBtn.setTextColor(Color.rgb(158, 158, 158));
                    mButton.setTextColor(Color.rgb(20, 94, 162));
                    selectBtn = mButton;
                }
            });
            mButtons[i] = mButton;

            mGroup.addView(mButton);
            // The first button is checked after addView, so the group reports it through its
            // listener, which calls onGenerChecked with id 0.
            if (i == 0)
            {
                selectBtn = mButton;
                mButton.setChecked(true);
                mButton.setTextColor(Color.rgb(20, 94, 162));
            }
            else
            {
                mButton.setTextColor(Color.rgb(158, 158, 158));
                mButton.setChecked(false);
            }
        }
    }

    /**
     * Marks the row last opened in the detail screen as subscribed when the subscription broadcast
     * is received.
     */
    @Override
    public void change(ArrayList<PriceObject> priceObjects, String fatherId)
    {
        if (vod != null)
        {
            vod.setmStrIssubscribed("1");
        }
    }
}

package com.huawei.phone.tm.vod.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.facade.entity.account.VodQueryInfo;
import com.huawei.ott.tm.facade.entity.content.Category;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.VodServiceProviderR5;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.player.control.PlayerControl;
import com.huawei.phone.tm.vod.adapter.VodPurchasedMyPackageItemAdapter;
import com.huawei.phone.tm.vod.model.VodBuyListUtil;
import com.huawei.phone.tm.vod.service.VodCategoryFilterListener;
import com.huawei.phone.tm.vod.service.VodMovieListener;
import com.huawei.uicommon.tm.util.CommonDateUtil;
import com.huawei.uicommon.tm.util.CopyRightUtil;
import com.huawei.uicommon.tm.util.ImageCacheUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as its own click, item-click, scroll and touch listener. The anonymous listeners and
 * mHandler below share its fields, all on the main thread that created the activity.
 */
public class VodPurchasedMyPackageContentActivity extends BaseActivity
                implements View.OnClickListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener,
                View.OnTouchListener
{
    
    private static final String TAG = VodPurchasedMyPackageContentActivity.class.getName();
    
    private ListView listView;
    
    private LinearLayout contaner;
    
    private LinearLayout contanerText;
    
    private ImageFetcher mImageFetcher;
    
    private VodPurchasedMyPackageItemAdapter adapter;
    
    private Button btnBack;
    
    /**
     * Last page received in setData; its entries are appended to vodList.
     */
    private ArrayList<Vod> tempVodList;
    
    /**
     * Index of the last visible row, footer included, set by onScroll and compared with the
     * adapter count in isFlingNearLastItem.
     */
    private int mLastItemIndex = 0;
    
    /**
     * True until the first reply after a reset has arrived. It decides whether an empty page shows
     * the no-content text and whether an error hides the list container.
     */
    private boolean isFirstRequest = true;
    
    /**
     * Lets onGenerChecked ignore the first checked-change, which comes from addRadioButtons
     * checking button 0 while it builds the bar. That happens after setListener has already
     * requested the unfiltered list.
     */
    private boolean isFirstGenreCheck = true;
    
    // request finish
    private boolean isRequestFinish = false;
    
    /**
     * Number of titles loaded since the last reset. It is the offset of the next page request and
     * is compared with totalNum to stop paging.
     */
    private int mCount = 0;
    
    /**
     * Category being queried: the package id, or a genre id once one is chosen. It is also passed
     * to the detail screen.
     */
    private String mMainCategoryID = null;
    
    /**
     * Extra query filters; setFilterDefault clears them and requestVodList sends them only when
     * the map is not empty.
     */
    private HashMap<String, String> filterHashMap = new HashMap<String, String>();
    
    /**
     * Sort order passed unchanged with every list request.
     */
    private String orderType = "0";
    
    /**
     * Genre button currently drawn in the highlight colour; each button's click listener swaps it.
     */
    private Button selectBtn;
    
    private String mTopCategoryString = null;
    
    private String mTopCategoryId = null;
    
    /**
     * Handler code for recomputing arrow visibility. It is always posted with a 400 ms delay so
     * the bar has finished layout or scrolling.
     */
    private static final int REFRESH_CATEGORY_ARROWS = 99999;
    
    /**
     * Genre buttons; a button's index, its view id and its position in mFilterStringGenreList are
     * the same number.
     */
    private RadioButton[] mTypeBts;
    
    private RadioGroup mTypeGroup;
    
    private HorizontalScrollView mHorizontalScrollView;
    
    private ImageView mRightArrImg;
    
    private ImageView mLeftArrImg;
    
    private LinearLayout vodSecondSwitchlayout;
    
    private TextView topCategoryString;
    
    private VodServiceProviderR5 vodServiceProvider = null;
    
    /**
     * Genres from the last genre reply, in reply order, used to map a chosen name back to a
     * category id.
     */
    private ArrayList<Category> mDataGenrelist = null;
    
    /**
     * Names shown on the bar. It can start with an added "all" entry, so index i here need not be
     * index i in mDataGenrelist.
     */
    private List<String> mFilterStringGenreList = null;
    
    private LinearLayout mLoadLayout;
    
    private WaitView mWait;
    
    /**
     * Backing list held by the adapter; it is cleared on reset and grows by one page per reply.
     */
    private ArrayList<Vod> vodList = null;
    
    /**
     * Title being detailed, authorized or played, set by the row play listener or by a detail
     * reply.
     */
    private Vod mVod = null;
    
    /**
     * Makes the next detail reply update a row's price and score instead of starting playback.
     */
    private boolean isresultfromdetal = false;
    
    boolean isloadingData = false;
    
    private boolean isSeries = false;
    
    /**
     * Episodes of the series being played, from the episode-list reply.
     */
    private ArrayList<Vod> mSictionList = null;
    
    /**
     * Episode number handed to the player, kept as a string and unpadded.
     */
    private String childNum = "1";
    
    /**
     * Total title count from the last list reply (msg.arg2), used in onScrollStateChanged to stop
     * paging.
     */
    private int totalNum = 0;
    
    private final static int REQUEST_RATE_FROM_VOD_CATEGORY = 21343;
    
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null outside that span.
     */
    private static VodPurchasedMyPackageContentActivity instance = null;
    
    /**
     * Taken from the intent, default 1. With 1 the genre bar is shown and the list loads; with 0
     * the list loads without the bar; with -1 the bar is hidden and loading is marked finished;
     * any other value hides the bar and loads nothing.
     */
    private int mIsHasChildren = 1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_vodpurchased_mypackagedetail);
        // The order matters: initViews creates vodList, the adapter and mWait; initData reads the
        // extras and creates the provider; setListener then sends the first request using both.
        initViews();
        initData();
        setListener();
        // With -1 setListener sent no request, so the footer is removed and the wait popup that
        // setListener showed is dismissed here.
        if (mIsHasChildren == -1)
        {
            vodSecondSwitchlayout.setVisibility(View.GONE);
            setFinishLoadDataView();
            if (mWait != null)
            {
                mWait.dismiss();
            }
        }
        else if (mIsHasChildren == 1)
        {
            vodSecondSwitchlayout.setVisibility(View.VISIBLE);
            // The genre reply comes back as message 59 and is handled in categoryListRunback.
            initFilter();
        }
        else
        {
            vodSecondSwitchlayout.setVisibility(View.GONE);
        }
        
    }
    
    @Override
    protected void onDestroy()
    {
        // The provider is released before the static instance is cleared.
        releaseResoure();
        instance = null;
        super.onDestroy();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        
        switch (requestCode)
        {
            case REQUEST_RATE_FROM_VOD_CATEGORY:
                switch (resultCode)
                {
                    // vod star score from detail refresh UI
                    case 202:
                        
                        // Id of the title whose detail screen just closed; its detail is fetched
                        // again so that row can be refreshed.
                        String mVodDetailID = data.getExtras().getString("voddetail_vod");
                        
                        // The provider is null after releaseResoure, so a new one is created,
                        // bound to mHandler.
                        if (null == vodServiceProvider)
                        {
                            vodServiceProvider = R5C03ServiceFactory.createVodServiceProvider(mHandler);
                        }
                        // Set before the request so that vodContentDetailRunback updates the row
                        // instead of starting playback.
                        isresultfromdetal = true;
                        vodServiceProvider.getVodDetail(mVodDetailID);
                        break;
                    
                    default:
                        break;
                }
                break;
            
            default:
                break;
        }
    }
    
    @Override
    public void authorationSuccess()
    {
        super.authorationSuccess();
        // Plays mVod with the isSeries and childNum values chosen before authorization.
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
        // The footer row sits at position vodList.size(); with 15 titles loaded, a tap at position
        // 15 is the footer and is ignored.
        if (position != vodList.size())
        {
            Intent intent = new Intent(this, VodDetailActivity.class);
            Vod vod = vodList.get(position);
            
            String mVodID = vod.getmStrId();
            intent.putExtra("Vod_IS_SUBSCRIBE", vod.getmStrIssubscribed());
            intent.putExtra("id", mVodID);
            // Vod type "1" is treated as a series throughout this class.
            intent.putExtra("vod_to_plot_isseries", "1".equals(vod.getmStrVodtype()) ? true : false);
            intent.putExtra("CATEGORY_ID", mMainCategoryID);
            intent.putExtra("come_from_category", "come_from_category");
            
            // The detail screen's result comes back to onActivityResult under this request code.
            startActivityForResult(intent, REQUEST_RATE_FROM_VOD_CATEGORY);
        }
    }
    
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back_btn:
                onBackPressed();
                break;
            
            default:
                break;
        }
    }
    
    public static VodPurchasedMyPackageContentActivity getInstance()
    {
        return instance;
    }
    
    private void initViews()
    {
        mWait = new WaitView(this,
                        true,
                        R.layout.wait_pop,
                        R.style.login_style,
                        R.string.net_not_connected);
        
        vodSecondSwitchlayout = (LinearLayout)findViewById(R.id.vod_second_switch_layout);
        mHorizontalScrollView = (HorizontalScrollView)findViewById(R.id.scroll_type);
        mTypeGroup = (RadioGroup)findViewById(R.id.rg_type);
        mRightArrImg = (ImageView)findViewById(R.id.type_right_arrow);
        mLeftArrImg = (ImageView)findViewById(R.id.type_left_arrow);
        contaner = (LinearLayout)findViewById(R.id.contaner);
        contanerText = (LinearLayout)findViewById(R.id.contanertext);
        topCategoryString = (TextView)findViewById(R.id.channeltitle);
        btnBack = (Button)findViewById(R.id.back_btn);
        
        // Footer that shows progress while more pages can be loaded; it is inflated without a
        // parent so the list can own it.
        mLoadLayout =
                        (LinearLayout)this.getLayoutInflater()
                                        .inflate(R.layout.loading_progress_bar, null);
        vodList = new ArrayList<Vod>();
        mImageFetcher = getmImageFetcher();
        mImageFetcher.setImageFadeIn(false);
        ImageCacheUtil.setCustImage(mImageFetcher, 1);
        // The adapter holds vodList itself, so later changes to the list only need
        // notifyDataSetChanged.
        adapter =
                        new VodPurchasedMyPackageItemAdapter(this, vodList, mImageFetcher);
        
        listView = (ListView)findViewById(R.id.vodchannellist);
        // The footer is added before setAdapter; resetListviewData also calls setAdapter again
        // after re-adding it.
        listView.addFooterView(mLoadLayout);
        listView.setAdapter(adapter);
    }
    
    private void initData()
    {
        mDataGenrelist = new ArrayList<Category>();
        mFilterStringGenreList = new ArrayList<String>();
        mTopCategoryId = getIntent().getStringExtra("Vod_Purchased_My_Packages_Id");
        mTopCategoryString =
                        getIntent().getStringExtra("Vod_Purchased_My_Packages_Name");
        // Missing extra means 1, the genre-bar case.
        mIsHasChildren =
                        getIntent().getIntExtra("Vod_Purchased_My_Packages_HasChildren", 1);
        if (null != mTopCategoryString)
        {
            topCategoryString.setText(mTopCategoryString);
        }
        else
        {
            topCategoryString.setText("");
        }
        // Queries start at the package itself until a genre is chosen.
        mMainCategoryID = mTopCategoryId;
        // The provider posts every reply to mHandler.
        vodServiceProvider = R5C03ServiceFactory.createVodServiceProvider(mHandler);
    }
    
    private void setListener()
    {
        btnBack.setOnClickListener(this);
        
        orderType = "0";
        // For 0 or 1 the first page of the whole package is requested now, before any genre button
        // exists, so setFilterDefault finds no button to check.
        if (mIsHasChildren == 1 || mIsHasChildren == 0)
        {
            resetListviewData();
            setFilterDefault();
            requestVodList();
        }
        
        // Shown in every case; in the -1 case onCreate dismisses it right away.
        if (null != mWait)
        {
            mWait.showWaitPop();
        }
        
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        adapter.setmVodListener(mVodMovieListener);
        mLoadLayout.setOnTouchListener(this);
        // Lifting a finger on the bar schedules an arrow refresh after it has scrolled.
        mHorizontalScrollView.setOnTouchListener(new SecondCategoryHorizontalScrollViewOnTouchListener());
        
        mTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                
                vodCategoryFilterListener.onGenerChecked(checkedId);
            }
            
        });
        
        mRightArrImg.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v)
            {
                
                vodCategoryFilterListener.onRightClicked();
            }
        });
        
        mLeftArrImg.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v)
            {
                vodCategoryFilterListener.onLeftClicked();
            }
        });
    }
    
    private void initFilter()
    {
        // Asks for the genres of the package; nothing else loads the bar.
        vodServiceProvider.getVodGenre(mMainCategoryID);
    }
    
    private void resetListviewData()
    {
        
        // Start loading
        if (mWait != null && !isFinishing())
        {
            mWait.showWaitPop();
        }
        if (null != vodServiceProvider)
        {
            // Pending provider work is released before the list starts over.
            vodServiceProvider.releasRunableResoure();
        }
        Logger.i(TAG, "resetListviewData->isRequestFinish==" + isRequestFinish);
        // The footer has to come back so that paging can show progress again; when the flag is
        // clear it is still attached.
        if (isRequestFinish)
        {
            listView.addFooterView(mLoadLayout);
        }
        vodList.clear();
        // Setting the adapter again after re-adding the footer rebuilds the list's footer
        // wrapping.
        listView.setAdapter(adapter);
        
        // to initializing the parameter
        mCount = 0;
        isRequestFinish = false;
        isFirstRequest = true;
        contaner.setVisibility(View.GONE);
        contanerText.setVisibility(View.GONE);
    }
    
    private void setFilterDefault()
    {
        filterHashMap.clear();
        // Returns the query to the package itself.
        mMainCategoryID = mTopCategoryId;
        // set second category default
        if (null != vodSecondSwitchlayout)
        {
            setDefault();
        }
    }
    
    private void requestVodList()
    {
        setisLoadingData(true);
        
        VodQueryInfo reqData = new VodQueryInfo();
        // Page size; setData treats any shorter page as the last one.
        reqData.setCount("15");
        // mCount belongs to this instance of the screen.
        reqData.setOffset(mCount + "");
        reqData.setCategoryId(mMainCategoryID);
        reqData.setOrderType(orderType);
        if (!filterHashMap.isEmpty())
        {
            reqData.setFilterHashMap(filterHashMap);
        }
        if (null == vodServiceProvider)
        {
            vodServiceProvider = R5C03ServiceFactory.createVodServiceProvider(mHandler);
        }
        Logger.d(TAG, "handleMessage request, mCount: " + mCount);
        vodServiceProvider.getVodListByType(reqData);
    }
    
    private boolean isEnableRequestData()
    {
        // A page may be requested only while paging is not finished and no request is in flight.
        return !isRequestFinish && !isLoadingData();
    }
    
    @Override
    public void onScroll(AbsListView view, int mFirstVisibleItem, int mVisibleItemCount,
                    int mTotalItemCount)
    {
        // Positions include the footer: first visible 10 with 6 visible rows gives last index 15.
        mLastItemIndex = mFirstVisibleItem + mVisibleItemCount - 1;
        
        Logger.d(TAG,
                        "onScroll, mFirstVisibleItem: " + mFirstVisibleItem + ", mVisibleItemCount: "
                                        + mVisibleItemCount + ", mTotalItemCount: " + mTotalItemCount
                                        + ", isloadingData: " + isloadingData + ", isRequestFinish: "
                                        + isRequestFinish + ", mLoadLayout: "
                                        + mLoadLayout.getVisibility() + ", lastIdx: " + mLastItemIndex);
    }
    
    private boolean isFlingNearLastItem()
    {
        // True when the adapter count and the last visible index differ by less than 2; with a
        // count of 15 the indexes 14, 15 and 16 all qualify.
        return Math.abs(adapter.getCount() - mLastItemIndex) < 2;
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // scrollState: 2, fling.
        if (totalNum <= mCount)
        {
            Logger.d(TAG, "totalNum <= mCount");
        }
        else
        {
            Logger.d(TAG, "onScrollStateChanged, scrollState: " + scrollState + ","
                            + "isloadingData: " + isloadingData + ", isRequestFinish: "
                            + isRequestFinish);
            
            // Image loading pauses during a fling and resumes for any other scroll state.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)
            {
                mImageFetcher.setPauseWork(true);
            }
            else
            {
                mImageFetcher.setPauseWork(false);
            }
            // Any scroll state change near the end starts the next page when allowed. The list
            // stays disabled until setData or an error branch enables it again.
            if (isFlingNearLastItem() && isEnableRequestData())
            {
                Logger.i(TAG, "onScrollStateChanged->requestVodList");
                requestVodList();
                listView.setEnabled(false);
                setisLoadingData(true);
            }
        }
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Returns false so touches on the footer pass on to the list.
        return false;
    }
    
    // Handle messages
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg)
        {
            Logger.d(TAG, "handleMessage receiver, msg.what: " + msg.what);
            switch (msg.what)
            {
                // Error reply: hides the popup, stops paging and shows the check-your-network
                // toast.
                case -102:
                    dimissWaitView();
                    dealNetError();
                    listView.setEnabled(true);
                    showMessageToast(R.string.login_checkyournet);
                    setisLoadingData(false);
                    setFinishLoadDataView();
                    break;
                
                // Error reply that shows a user-type dialog; the dialog variant depends on the
                // user type reported by the application.
                case -101:
                    dimissWaitView();
                    dealNetError();
                    listView.setEnabled(true);
                    String usertype = MyApplication.getContext().getUserType();
                    boolean isHesa = false;
                    if (null != usertype)
                    {
                        isHesa = "Non unifi TV Customer".equals(usertype);
                    }
                    DialogUtil.createUserTypeDialog(VodPurchasedMyPackageContentActivity.this,
                                    isHesa,
                                    "300299").show();
                    
                    setisLoadingData(false);
                    setFinishLoadDataView();
                    break;
                // List reply handled by setData like 102, except that the loading flag is not
                // cleared here.
                case 0:
                    Logger.d(TAG, "VOD_RECOMMEND_LIST_RUNBACK");
                    setData(msg);
                    dimissWaitView();
                    break;
                // Genre reply that builds the genre bar.
                case 59:
                    categoryListRunback(msg);
                    break;
                // Page reply from requestVodList: appends the page and allows the next request.
                case 102:
                    Logger.d(TAG, "VOD_LIST_BY_TYPE_RUNBACK");
                    dimissWaitView();
                    setData(msg);
                    setisLoadingData(false);
                    break;
                // Reply for a failed call: same cleanup as the network error, with a
                // connection-error toast.
                case 343:
                    Logger.d(TAG, "VOD_RUNBACK_EXECPTION");
                    dimissWaitView();
                    dealNetError();
                    listView.setEnabled(true);
                    showMessageToast(R.string.connection_error);
                    setisLoadingData(false);
                    setFinishLoadDataView();
                    break;
                // Detail reply; an empty or missing list returns without changing mVod, otherwise
                // its first entry becomes mVod.
                case 1256:
                    dimissWaitView();
                    @SuppressWarnings("unchecked")
                    ArrayList<Vod> tempArrayList = (ArrayList<Vod>)msg.obj;
                    if (null == tempArrayList || tempArrayList.isEmpty())
                    {
                        return;
                    }
                    mVod = tempArrayList.get(0);
                    vodContentDetailRunback();
                    break;
                // Delayed arrow refresh posted by the bar's touch, arrow and genre handlers.
                case REFRESH_CATEGORY_ARROWS:
                    dimissWaitView();
                    visableAndGoneCategoryIcon();
                    break;
                // Remaining codes go to otherHandler: the episode list, or a generic error.
                default:
                    otherHandler(msg);
                    break;
            }
        }
    };
    
    private VodMovieListener mVodMovieListener = new VodMovieListener() {
        
        @Override
        public void onItemClick(Vod vod, int position)
        {
            mVod = vod;
            if (CopyRightUtil.hasVodCopyRight(mVod.getmStrTags(),
                            null,
                            VodPurchasedMyPackageContentActivity.this,
                            mVod.getDeviceGroups(),
                            null,
                            null))
            {
                // A null type counts as not a series.
                isSeries = mVod.getmStrVodtype() != null ? mVod.getmStrVodtype()
                                .equals("1")
                                : false;
                if (isSeries)
                {
                    mWait.showWaitPop();
                    vodServiceProvider.getSitcomList(mVod.getmStrId(), -1, 0);
                }
                else
                {
                    // 点播鉴权
                    doPreVodPlay();
                }
            }
        }
    };
    
    @SuppressWarnings("unchecked")
    private void setData(Message msg)
    {
        tempVodList = (ArrayList<Vod>)msg.obj;
        // Total number of titles in the category, used to stop paging.
        totalNum = msg.arg2;
        
        // A missing page stops paging but keeps what is already shown.
        if (tempVodList == null)
        {
            setFinishLoadDataView();
            listView.setEnabled(true);
        }
        else if (tempVodList.isEmpty() && isFirstRequest)
        {// when the first request is No data
            setFinishLoadDataView();
            contaner.setVisibility(View.GONE);
            contanerText.setVisibility(View.VISIBLE);
            isFirstRequest = false;
        }
        else
        {
            // Short page means the end: with 40 titles the pages are 15, 15 and 10, and the third
            // removes the footer. With exactly 30, onScrollStateChanged stops asking once mCount
            // reaches 30.
            if (tempVodList.size() < Integer.valueOf("15"))
            {
                setFinishLoadDataView();
                Logger.i(TAG, "setData->isRequestFinish = true");
                Logger.i(TAG, "cat.setData()size==" + tempVodList.size());
            }
            
            vodList.addAll(tempVodList);
            // The next offset is the number of titles now held.
            mCount = vodList.size();
            isFirstRequest = false;
            listView.setEnabled(true);
            adapter.notifyDataSetChanged();
            contaner.setVisibility(View.VISIBLE);
        }
    }
    
    private void setFinishLoadDataView()
    {
        // Removing the footer and setting the flag go together; resetListviewData relies on this
        // pairing.
        listView.removeFooterView(mLoadLayout);
        isRequestFinish = true;
    }
    
    @SuppressWarnings("unchecked")
    private void otherHandler(Message msg)
    {
        switch (msg.what)
        {
            // sitcom list returned
            case 64:
                Logger.i(TAG, "MacroUtil.VOD_SITCOM_LIST_RUNBACK:");
                
                dimissWaitView();
                mSictionList = (ArrayList<Vod>)msg.obj;
                if (mSictionList == null || mSictionList.isEmpty())
                {
                    Toast.makeText(this,
                                    getResources().getString(R.string.invalid_runback),
                                    Toast.LENGTH_LONG)
                                    .show();
                }
                else
                {
                    // Reads the episode id stored locally for this series (keyed by the series
                    // id); on any failure tmpID stays "-1", matches nothing, and index 0 is used.
                    String tmpID = "-1";
                    try
                    {
                        tmpID =
                                        SQLiteUtils.getInstance()
                                                        .querySitnumIdByFatherID(this, mVod.getmStrId());
                    }
                    catch (Exception e)
                    {
                        Logger.d(TAG, e.toString());
                    }
                    // If no episode matches tmpID, the first episode is used. childNum then stays
                    // "1".
                    childNum = "1";
                    int index = 0;
                    // Null entries are skipped and the first matching id wins.
                    for (int i = 0; i < mSictionList.size(); i++)
                    {
                        Vod tmpVod = mSictionList.get(i);
                        if (null == tmpVod)
                        {
                            continue;
                        }
                        if (tmpVod.getmStrId() != null && tmpVod.getmStrId().equals(tmpID))
                        {
                            childNum = tmpVod.getmStrSitcomnum();
                            index = i;
                            break;
                        }
                    }
                    
                    // 格式化集数
                    String length =
                                    "%0"
                                                    + mSictionList.get(mSictionList.size() - 1)
                                                                    .getmStrSitcomnum()
                                                                    .length() + "d";
                    String strNum =
                                    String.format(length, Integer.parseInt(childNum));
                    // 续播时选择点播的某一集进行鉴权
                    
                    if (CopyRightUtil.hasVodCopyRight(mSictionList.get(index).getmStrTags(),
                                    null,
                                    this,
                                    mSictionList.get(index).getDeviceGroups(),
                                    null,
                                    null))
                    {
                        
                        doPreSeriesPlay(mSictionList.get(index).getmStrId(),
                                        mSictionList.get(index).getmStrRatingid(),
                                        strNum,
                                        mSictionList.get(index).getmStrEndtime());
                    }
                }
                
                break;
            
            default:
                // Any other code is treated as a network error, without the user-type dialog.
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
        // mWait is created in initViews, so this only guards calls made before that.
        if (mWait != null)
        {
            mWait.dismiss();
        }
    }
    
    protected void vodContentDetailRunback()
    {
        
        // Refresh path started from onActivityResult; the flag is cleared so the next detail reply
        // plays again.
        if (isresultfromdetal)
        {
            isresultfromdetal = false;
            if (null == vodList || vodList.isEmpty())
            {
                return;
            }
            // Every row with the same id gets the new price and average score; the loop goes on
            // after a match, so duplicate rows are updated too.
            for (int i = 0; i < vodList.size(); i++)
            {
                
                Vod mDetailVod = vodList.get(i);
                if (null != mDetailVod && mVod.getmStrId().equals(mDetailVod.getmStrId()))
                {
                    
                    mDetailVod.setmStrPrice(mVod.getmStrPrice());
                    mDetailVod.setmStrAveragescore(mVod.getmStrAveragescore());
                    adapter.notifyDataSetChanged();
                    
                }
            }
            return;
        }
        else
        {
            // 分季和连续剧走的方法一样，都是去详单一
            isSeries = mVod.getmStrVodtype() != null ? mVod.getmStrVodtype()
                            .equals("1")
                            : false;
            // Same branching as the row play listener: episodes for a series, authorization for
            // anything else.
            if (isSeries)
            {
                mWait.showWaitPop();
                vodServiceProvider.getSitcomList(mVod.getmStrId(), -1, 0);
            }
            else
            {
                // 点播鉴权
                doPreVodPlay();
            }
        }
    }
    
    protected void categoryListRunback(Message msg)
    {
        
        @SuppressWarnings("unchecked")
        List<Category> mTempDataGenrelist = (ArrayList<Category>)msg.obj;
        mFilterStringGenreList.clear();
        mDataGenrelist.clear();
        
        if (null != mTempDataGenrelist && !mTempDataGenrelist.isEmpty())
        {
            // "All" is added in front unless the server's first genre already has that name, so
            // the bar's first entry always reads "all". With server genres [Action, Drama] the
            // names become [All, Action, Drama].
            String mFirstName = mTempDataGenrelist.get(0).getStrName();
            if (null == mFirstName || !mFirstName.equals(MyApplication.getContext()
                            .getString(R.string.genre_all)))
            {
                mFilterStringGenreList.add(MyApplication.getContext()
                                .getString(R.string.genre_all));
            }
            mDataGenrelist.addAll(mTempDataGenrelist);
            for (int i = 0; i < mDataGenrelist.size(); i++)
            {
                mFilterStringGenreList.add(mDataGenrelist.get(i).getStrName());
            }
        }
        else
        {
            // With no genres the bar holds only "all".
            mFilterStringGenreList.add(MyApplication.getContext()
                            .getString(R.string.genre_all));
        }
        
        if (vodSecondSwitchlayout == null)
        {
            vodSecondSwitchlayout = (LinearLayout)findViewById(R.id.vod_second_switch_layout);
        }
        
        setisLoadingData(false);
        // One button slot per name, filled by addRadioButtons.
        mTypeBts = new RadioButton[mFilterStringGenreList.size()];
        addRadioButtons(mTypeGroup, mFilterStringGenreList, mTypeBts);
        // The arrows are computed 400 ms later, once the new buttons have been laid out.
        refreshArrows();
    }
    
    private void refreshArrows()
    {
        Message sendRefresh = new Message();
        sendRefresh.what = REFRESH_CATEGORY_ARROWS;
        mHandler.sendMessageDelayed(sendRefresh, 400);
    }
    
    private void visableAndGoneCategoryIcon()
    {
        // rightArrows
        if (mTypeGroup.getRight() - mHorizontalScrollView.getWidth()
                        - mHorizontalScrollView.getScrollX() < 100)
        {
            mRightArrImg.setVisibility(View.INVISIBLE);
        }
        else
        {
            mRightArrImg.setVisibility(View.VISIBLE);
        }
        // leftArrows
        if (mHorizontalScrollView.getScrollX() > 100)
        {
            mLeftArrImg.setVisibility(View.VISIBLE);
        }
        else
        {
            mLeftArrImg.setVisibility(View.INVISIBLE);
        }
    }
    
    private void setisLoadingData(boolean isLoadingNow)
    {
        // Starting a load also clears the finished flag; ending one leaves it as it is.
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
    
    // 释放数据
    protected void releaseResoure()
    {
        // Setting the provider to null makes requestVodList and onActivityResult create a new one
        // if they are called later.
        if (vodServiceProvider != null)
        {
            vodServiceProvider.releasRunableResoure();
            vodServiceProvider = null;
        }
    }
    
    // 点播鉴权处理
    private void doPreVodPlay()
    {
        // Builds the check from mVod's rating, name, id, end time and price; the result is not
        // returned to this method.
        VodBuyListUtil mVodBuyListUtil =
                        new VodBuyListUtil(this,
                                        mVod.getmStrRatingid(),
                                        mVod.getmStrName(),
                                        mVod.getmStrId(),
                                        mVod.getmStrEndtime(),
                                        mVod.getmStrPrice());
        mVodBuyListUtil.parentControl();
        
    }
    
    // 连续剧鉴权处理
    private void doPreSeriesPlay(String sitcomId, String sitcomRatingid, String sitcomNum,
                    String sitcomEndtime)
    {
        String ratingId = "";
        // When both ratings exist the numerically larger one is used: series "12" and episode "16"
        // give "16". If either fails to parse, ratingId stays empty.
        if (mVod.getmStrRatingid() != null && sitcomRatingid != null)
        {
            try
            {
                if (Integer.parseInt(mVod.getmStrRatingid()) > Integer.parseInt(sitcomRatingid))
                {
                    ratingId = mVod.getmStrRatingid();
                }
                else
                {
                    ratingId = sitcomRatingid;
                }
            }
            catch (Exception e)
            {
                Logger.d(TAG, e.toString());
            }
        }
        else
        {
            // With one rating null the other is used, which may itself be null.
            if (mVod.getmStrRatingid() == null)
            {
                ratingId = sitcomRatingid;
            }
            else
            {
                ratingId = mVod.getmStrRatingid();
            }
        }
        
        // Series form of the check, carrying the padded episode number, the episode id and both
        // end times.
        VodBuyListUtil mVodBuyListUtil =
                        new VodBuyListUtil(this,
                                        ratingId,
                                        mVod.getmStrName(),
                                        sitcomNum,
                                        sitcomId,
                                        mVod.getmStrId(),
                                        sitcomEndtime,
                                        mVod.getmStrEndtime(),
                                        mVod.getmStrPrice());
        mVodBuyListUtil.parentControl();
        
    }
    
    private void startPlayer()
    {
        // childNum is the unpadded episode number, "1" when no stored episode matched.
        Logger.d(TAG, "startPlayer" + childNum);
        // 正常跳转到播放器，调用新播放器
        Bundle bundle = new Bundle();
        // Extras read by the player; isSeries and mVod come from the last play or detail action.
        bundle.putBoolean("IsSeries", isSeries);
        bundle.putString("ChildNum", childNum);
        bundle.putString("VodID", mVod.getmStrId());
        bundle.putBoolean("IsClips", false);
        bundle.putSerializable("vod", mVod);
        bundle.putString("Vod_father_endtime", mVod.getmStrEndtime());
        PlayerControl player = PlayerControl.getInstance();
        player.startVodPlayer(this, bundle);
        
    }
    
    @Override
    public void handleListener()
    {
        // 鉴权成功
        mWait.dismiss();
        startPlayer();
    }
    
    private void dealNetError()
    {
        // Titles already shown stay visible after an error; the container hides only when nothing
        // was loaded yet.
        if (isFirstRequest)
        {
            contaner.setVisibility(View.GONE);
        }
        // Paging stops, and the footer goes, after any error.
        isRequestFinish = true;
        listView.removeFooterView(mLoadLayout);
        contanerText.setVisibility(View.GONE);
    }
    
    /**
     * Schedules an arrow refresh when a finger lifts from the bar; it returns false so the bar
     * still scrolls.
     */
    private class SecondCategoryHorizontalScrollViewOnTouchListener implements View.OnTouchListener
    {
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
    
    private void setDefault()
    {
        // Nothing to check before the genre reply has built the buttons.
        if (null == mTypeBts || mTypeBts.length == 0)
        {
            
        }
        else
        {
            mTypeBts[0].setChecked(true);
        }
    }
    
    private void addRadioButtons(RadioGroup mGroup, List<String> mNames,
                    RadioButton[] mButtons)
    {
        int size = mNames.size();
        for (int i = 0; i < size; i++)
        {
            final RadioButton mButton = new RadioButton(this);
            mButton.setText(mNames.get(i));
            // The view id equals the index, which onGenerChecked uses as its position in
            // mFilterStringGenreList.
            mButton.setId(i);
            ViewGroup.LayoutParams layout =
                            new ViewGroup.LayoutParams(CommonDateUtil.getControlWidth(mButton) - 6,
                                            ViewGroup.LayoutParams.FILL_PARENT);
            mButton.setLayoutParams(layout);
            mButton.setGravity(Gravity.CENTER);
            mButton.setPadding(2, 2, 2, 2);
            // A drawable that draws nothing replaces the radio circle, so only the text shows.
            mButton.setButtonDrawable(new Drawable() {
                @Override
                public void setColorFilter(ColorFilter cf)
                {
                    Logger.d("setColorFilter");
                }
                
                @Override
                public void setAlpha(int alpha)
                {
                    Logger.d("setAlpha");
                }
                
                @Override
                public int getOpacity()
                {
                    return 0;
                }
                
                @Override
                public void draw(Canvas canvas)
                {
                    Logger.d("draw");
                }
            });
            mButton.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v)
                {
                    // The previous selection turns grey and the clicked button takes the highlight
                    // colour.
                    selectBtn.setTextColor(Color.rgb(158, 158, 158));
                    mButton.setTextColor(Color.rgb(20, 94, 162));
                    selectBtn = mButton;
                }
            });
            mButtons[i] = mButton;
            mGroup.addView(mButton);
            // Checking the first button fires the group listener; isFirstGenreCheck absorbs that
            // first call.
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
    
    private VodCategoryFilterListener vodCategoryFilterListener =
                    new VodCategoryFilterListener() {
                        
                        @Override
                        public void onGenerChecked(int checkedId)
                        {
                            if (isFirstGenreCheck)
                            {
                                isFirstGenreCheck = false;
                            }
                            else
                            {
                                // A real genre is matched by name in mDataGenrelist to get its id;
                                // if no name matches, mMainCategoryID keeps its earlier value.
                                if (!MyApplication.getContext()
                                                .getString(R.string.genre_all)
                                                .equals(mFilterStringGenreList.get(checkedId)))
                                {
                                    for (int i = 0; i < mDataGenrelist.size(); i++)
                                    {
                                        Category mcategory = mDataGenrelist.get(i);
                                        if (null != mcategory.getStrName()
                                                        && mcategory.getStrName()
                                                                        .equals(mFilterStringGenreList.get(checkedId)))
                                        {
                                            mMainCategoryID = mcategory.getStrId();
                                            break;
                                        }
                                    }
                                }
                                else
                                {
                                    // "all" goes back to the package category.
                                    mMainCategoryID = mTopCategoryId;
                                }
                                // The list is cleared and loads from offset 0 in the new category;
                                // filterHashMap is left as it was.
                                resetListviewData();
                                requestVodList();
                            }
                        }
                        
                        @Override
                        public void onRightClicked()
                        {
                            // Moves the bar right by one visible width, then refreshes the arrows
                            // after 400 ms.
                            mHorizontalScrollView.scrollTo(mHorizontalScrollView.getScrollX()
                                            + mHorizontalScrollView.getWidth(),
                                            mHorizontalScrollView.getScrollY());
                            
                            Message msg = new Message();
                            msg.what = REFRESH_CATEGORY_ARROWS;
                            mHandler.sendMessageDelayed(msg, 400);
                            
                        }
                        
                        @Override
                        public void onLeftClicked()
                        {
                            
                            // Moves the bar left by one visible width, then refreshes the arrows
                            // after 400 ms.
                            mHorizontalScrollView.scrollTo(mHorizontalScrollView.getScrollX()
                                            - mHorizontalScrollView.getWidth(),
                                            mHorizontalScrollView.getScrollY());
                            
                            Message msg = new Message();
                            msg.what = REFRESH_CATEGORY_ARROWS;
                            mHandler.sendMessageDelayed(msg, 400);
                            
                        }
                    };
}

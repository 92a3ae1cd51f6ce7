/*
 * Shows the detail page of one video-on-demand title and lets the user play it, buy it, preview
 * clips, share it on Facebook or open related titles. onCreate reads the title id from the
 * launching Intent and asks a VOD service provider for the detail. Every reply arrives on
 * mHandler, which dispatches on msg.what. For a movie, the detail reply fills the plot body,
 * preview and charge buttons and starts a director search for the related-titles row. For a
 * series, the detail reply requests the episode list, picks an episode from watch history or a
 * search-supplied number, and shows that episode. Fields such as mVodDetail, mVodID, childNum and
 * mSeriesPlayPosition are rewritten by these callbacks, so play, share and preview use whatever
 * the latest reply or click left there.
 */
package com.huawei.phone.tm.vod.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.r5.base.MediaInterface;
import com.huawei.ott.tm.facade.entity.account.BookmarkInfo;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.DeviceGroup;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.entity.custom.SearchModel;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.SearchServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.VodServiceProviderR5;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.IChangeSubscribe;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.ott.tm.utils.SubscribeBroatcast;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.player.control.PlayerControl;
import com.huawei.phone.tm.social.ShareContent;
import com.huawei.phone.tm.vod.adapter.ImageAdapter;
import com.huawei.phone.tm.vod.model.VodBuyListUtil;
import com.huawei.phone.tm.vod.service.VodMovieListener;
import com.huawei.phone.tm.vod.view.EpisodeSitView;
import com.huawei.phone.tm.vod.view.VodDetailPlotBody;
import com.huawei.so.OTTCache;
import com.huawei.uicommon.tm.service.EpisodeSitListener;
import com.huawei.uicommon.tm.service.PriceCallBack;
import com.huawei.uicommon.tm.util.CopyRightUtil;
import com.huawei.uicommon.tm.util.ErrorCodeStringUtil;
import com.huawei.uicommon.tm.util.ImageCacheUtil;
import com.huawei.uicommon.tm.util.ReleasePicMemoryUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The Class VodDetailActivity.
 */
public class VodDetailActivity extends BaseActivity implements View.OnClickListener,
        PriceCallBack, EpisodeSitListener, IChangeSubscribe {

    private static final String TAG = VodDetailActivity.class.getName();

    /**
     * Each instance holds its own plot body, set in initView.
     */
    private VodDetailPlotBody vodDetailPlotBody = null;

    private Button mBackBtn;

    /**
     * playButton and buyButton share one onClick branch. Which of them is visible is first set
     * from the Intent in getIntentFromActivity, then per title or episode by setVodVis and change.
     */
    private TextView previewTextview, buyButton, playButton, vodShareBtn,
            mOperationBtn;

    private TextView mShowIntroduce;

    private MovieLayout movieLayout;

    private HorizontalScrollView scrollView;

    /**
     * description：分享的回调管理类
     */
    private CallbackManager mCallbackManager;

    private ShareDialog mShareDialog;

    private TextView reallyView;

    private LinearLayout contanerText;

    private RelativeLayout mLayoutEpisode;
    private LinearLayout mLayoutEpisodeInfo;
    private GridView mGVinfoEpisode;
    private HorizontalScrollView mHorizontalScrollView;
    private EpisodeSitView oEpisodeSitView;

    private RelativeLayout mDirectorTitleLayout;

    private ScrollView totalScrollView;
    private TextView showlineTextView = null;

    /**
     * Only read when releasing memory, in onDestroy and reLoadOtherVodDetail; both of those paths
     * accept null.
     */
    private Bitmap vodDetailBitmap = null;

    /**
     * Tracks whether the introduction is expanded; expandOperation flips it on each tap of the
     * operation button.
     */
    private boolean isexpand = false;

    private String mVodName = null;

    private String mFathername;

    /**
     * -1 means no episode chosen yet. requestSitcomList sets it from history or the search episode
     * number, or to 0 when neither matches. episodeSitListener sets it to the clicked episode
     * number. playVod maps -1 to episode 1.
     */
    private int mSeriesPlayPosition = -1;

    /**
     * When true, requestSitcomList selects the episode whose sitcom number equals
     * childNumFromSearch instead of using watch history. startPlayer clears it once a full play
     * starts.
     */
    private boolean isFromSearch = false;

    /**
     * Starts from the Intent extra, then is overwritten by the detail reply (vodtype "1") and by
     * reLoadOtherVodDetail. It selects the series branch in dSeries, playVod, play, shareVod and
     * startPlayer.
     */
    private boolean isSeries = false;
    private String childNumFromSearch;

    /**
     * The title currently on screen: first the parent detail, then the selected episode from
     * requestSitcomList or episodeSitListener. It starts as an empty Vod, so reads before the
     * first reply do not meet null.
     */
    private Vod mVodDetail = new Vod();

    /**
     * Parent id used for the detail and episode-list requests. requestDetail replaces it with the
     * shown title's id unless playFromChild is set, which keeps the series id while an episode is
     * displayed.
     */
    private String mVodID = null;

    private VodServiceProviderR5 mVodServiceProvider = null;

    private String comefrom;

    // 子集列表
    private ArrayList<Vod> mSictionList = null;

    private WaitView waitView;

    // queryPrograms
    private SearchServiceProviderR5 searchServiceProvider;

    private ImageAdapter imageAdapter;

    /**
     * Backing list of the single ImageAdapter for the related-titles row. It is cleared and
     * refilled in place, so the adapter always holds the same list object.
     */
    private ArrayList<Vod> getArrVodlist = new ArrayList<Vod>();

    /**
     * Set by showPreview when the current title has clip files. It gates the preview button, and
     * together with isPreview it makes startPlayer pick the clip player.
     */
    private boolean iscliper = false;

    private boolean isPreview = false;

    /**
     * Shared by the preview and play debounce checks, so a preview tap within 800 ms also drops a
     * following play tap, and the reverse. Example: taps at 0 ms and 500 ms give a gap of 500,
     * which is under 800, so the second is dropped and the stamp moves to 500.
     */
    long preTimeStamp = -1;

    private static final long CLICK_TIME = 800L;

    private String vodtype;

    private Config config;

    /**
     * String flag from the Intent. Only "1" shows the play button; any other value, including
     * null, shows buy.
     */
    private String isSubscribe;

    /**
     * One-shot flag that requestDetail reads and clears. It is set just before requestDetail when
     * an episode is shown, so mVodID keeps the parent id.
     */
    private boolean playFromChild = false;

    private String fatherIntro = "";

    /**
     * Separate provider bound to vodHandler. It is used only by getSitcoms, so the episode refresh
     * after a subscription change never reaches mHandler's full episode handling.
     */
    private VodServiceProviderR5 mVodService = null;
    /**
     * Parsed from the sitcom number of the last list entry, not from the list size. It is passed
     * to the player as Max_series_count and stays -1 for movies.
     */
    private int totalSeriesCount = -1;

    /**
     * Reused buffer for share text; shareVod empties it at the start of every call.
     */
    private StringBuilder nameAndIntro = new StringBuilder();

    private SubscribeBroatcast subscribeBroatcast;
    private ImageFetcher mImageFetcher;

    /**
     * Episode number handed to the player as a string. Movies use "1"; series values come from
     * playVod, requestSitcomList or the clicked episode's sitcom number.
     */
    private String childNum;
    private String mFahterId;

    private String mFatherEndTime;

    private ArrayList<DeviceGroup> mFatherDeviceGroups;

    private String mFatherRating;
    private String mFatherTags;
    private String vodName;

    /**
     * Both mVodServiceProvider and searchServiceProvider are created with this handler, so all
     * their replies are handled here. It is built while the activity is constructed, so it runs on
     * the main thread. The wait popup is dismissed for every message, before the switch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

            Logger.i(TAG, "msg.what" + msg.what);
            waitView.dismiss();
            switch (msg.what) {
                // 点播详情
                case MacroUtil.VOD_CONTENT_DETAIL_RUNBACK:
                    ArrayList<Vod> tempArrayList = (ArrayList<Vod>) msg.obj;

                    // isNull is true only for a non-empty list, so this branch catches a null or
                    // empty detail reply. It hides the rating text and leaves the page unfilled.
                    if (!isNull(tempArrayList)) {
                        vodDetailPlotBody.getRatingText().setVisibility(
                                View.INVISIBLE);
                        break;
                    } else {
                        mVodDetail = tempArrayList.get(0);
                        if (mVodDetail == null) {
                            vodDetailPlotBody.getRatingText().setVisibility(
                                    View.INVISIBLE);
                            break;
                        }
                    }
                    // Parent-level fields are captured here, before requestSitcomList or an
                    // episode click can replace mVodDetail with an episode.
                    mFatherTags = mVodDetail.getmStrTags();
                    mFatherDeviceGroups = mVodDetail.getDeviceGroups();
                    vodtype = mVodDetail.getmStrVodtype();

                    mFathername = mVodDetail.getmStrName();
                    fatherIntro = mVodDetail.getmStrIntroduce();
                    vodName = mFathername;
                    Logger.e("VodName", "VodName" + vodName);
                    mFatherRating = mVodDetail.getmStrRatingid();
                    mFahterId = mVodDetail.getmStrId();

                    mFatherEndTime = mVodDetail.getmStrEndtime();

                    mVodName = mVodDetail.getmStrName();
                    setTextView();

                    // Only a vodtype equal to "1" counts as a series; a null vodtype counts as a
                    // movie. This overrides the Intent flag before dSeries picks the layout.
                    isSeries = (mVodDetail.getmStrVodtype() != null) ? mVodDetail
                            .getmStrVodtype().equals("1") : false;
                    Logger.d(TAG, "requestDetail--->isSeries:---" + isSeries);
                    dSeries();
                    break;

                // 子集列表
                case MacroUtil.VOD_SITCOM_LIST_RUNBACK:

                    Logger.i(TAG, "MacroUtil.VOD_SITCOM_LIST_RUNBACK:");
                    waitView.dismiss();
                    // Episode-list reply. requestSitcomList builds the episode selector and shows
                    // the chosen episode, then the page scrolls back to the top.
                    requestSitcomList(msg);
                    totalScrollView.scrollTo(0, 0);

                    break;

                // Clears the native cache through OTTCache and calls setRating(true) on the plot
                // body.
                case 10:
                    OTTCache.native_do_clean_cache();
                    vodDetailPlotBody.setRating(true);
                    Logger.e("VOD_SCORE_CONTENT_RUNBACK",
                            "VOD_SCORE_CONTENT_RUNBACK");
                    break;

                // The message object is a Content list; setSearch converts it into entries for the
                // related-titles row.
                case 11:
                    setSearch(msg);
                    break;

                // The message object is a MediaInterface list; setVodDynamic adds it to the same
                // related-titles row, without the current title.
                case 144:
                    setVodDynamic(msg);
                    break;
                // 鉴权失败
                case 13:
                    Logger.d(TAG, "authentication："
                            + "AUTHORIZATION_DEVICE_FAIL");

                    ErrorCodeStringUtil.ErrorCodeString errCodeStringAuth;

                    // The text for this fixed error code is shown as its detail, then the code in
                    // parentheses, then its resolve hint.
                    errCodeStringAuth = ErrorCodeStringUtil
                            .getErrCodeString("308151");

                    showMessageToast(errCodeStringAuth.getErrDetail() +
                            "(308151)."
                            + errCodeStringAuth.getErrResolve());
                    break;
                // 超时
                case -101:
                    // A timeout opens the user-type dialog from showTimeOut instead of a toast.
                    showTimeOut();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * description：相关影片点击回调
     */
    private VodMovieListener mGalleryItemClick = new VodMovieListener() {
        // Tapping a related title reloads this same activity in place rather than starting a new
        // one.
        @Override
        public void onItemClick(Vod mVod, int position) {
            // 加载详情
            reLoadOtherVodDetail(mVod);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.vod_movies_plot);
        // The order matters. Views must exist before listeners attach and before
        // getIntentFromActivity changes button visibility. mVodID must come from the Intent before
        // initData checks it and sends the detail request.
        initView();
        setListener();
        getIntentFromActivity();
        // The receiver is registered before initData starts loading, so subscription changes
        // during the first load are still delivered.
        registerBoardcast();
        initData();
    }

    private void registerBoardcast() {
        // 注册订购变更广播
        subscribeBroatcast = new SubscribeBroatcast();
        // This activity is set as the receiver's IChangeSubscribe target, which is how change is
        // reached.
        subscribeBroatcast.setChangeSubscribe(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huawei.ott.tm.changesubscribe");
        // Only this custom action is listened for. The receiver stays registered until onDestroy,
        // the only caller of unregisterBoardcast.
        registerReceiver(subscribeBroatcast, filter);

    }

    private void unregisterBoardcast() {
        // 注销订购变更广播
        if (subscribeBroatcast != null) {
            unregisterReceiver(subscribeBroatcast);
        }
    }

    /**
     * initView
     */
    private void initView() {
        // 剧情主体
        vodDetailPlotBody = (VodDetailPlotBody) findViewById(R.id.movie_plot_body);
        // 播放按钮
        playButton = (TextView) findViewById(R.id.play_button_imageView);
        // 购买按钮
        buyButton = (TextView) findViewById(R.id.buy_button_imageView);
        // 分享按钮
        vodShareBtn = (TextView) findViewById(R.id.vod_share_btn);
        // 返回按钮
        mBackBtn = (Button) findViewById(R.id.back_btn);
        // 展开按钮
        mOperationBtn = (TextView) findViewById(R.id.operation_textview_btn);
        // 影片介绍
        mShowIntroduce = (TextView) findViewById(R.id.movie_content);
        // 相关影片（自定义布局）
        movieLayout = (MovieLayout) findViewById(R.id.gallerylayout);
        // 相关影片暂无数据提示文字
        contanerText = (LinearLayout) findViewById(R.id.contanertext);
        // 相关内容(横向滚动条)
        scrollView = (HorizontalScrollView) findViewById(R.id.scrollview);
        // 全屏滚动布局
        totalScrollView = (ScrollView) findViewById(R.id.all_scrollview);
        // 影片名称
        reallyView = (TextView) findViewById(R.id.vod_rel);
        // 预告片
        previewTextview = (TextView) findViewById(R.id.preview_text);
        // 分集顶层父布局
        mLayoutEpisode = (RelativeLayout) findViewById(R.id.episode_linlayout);
        // 分集布局下 文字滚动栏 外层布局
        mLayoutEpisodeInfo = (LinearLayout) findViewById(R.id.plot_episode_layout);
        // 分集文字列
        mGVinfoEpisode = (GridView) findViewById(R.id.vod_plot_info_episode_gv);
        // 文字列滚动条（含动态滚动条）
        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.scrollview_layout);
        // 相关内容下横线
        showlineTextView = (TextView) findViewById(R.id.showline);
        // 相关内容标题布局
        mDirectorTitleLayout = (RelativeLayout) findViewById(R.id.recommend);

        // The callback manager must exist before the dialog registers with it. onActivityResult
        // forwards results into it, and that is how the success, error and cancel callbacks below
        // are reached.
        mCallbackManager = CallbackManager.Factory.create();
        mShareDialog = new ShareDialog(this);
        mShareDialog.registerCallback(
                mCallbackManager,
                new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        Log.i(TAG, "Facebook, shared scuccefully");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.i(TAG, "Facebook, shared failed" + error.toString());
                    }

                    @Override
                    public void onCancel() {
                        Log.i(TAG, "Facebook, shared canceled!");
                    }
                });
    }

    /**
     * setListener
     */
    private void setListener() {
        previewTextview.setOnClickListener(this);
        playButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        vodShareBtn.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        mOperationBtn.setOnClickListener(this);
        // Taps on related items go to mGalleryItemClick, not to onClick; long clicks on the row
        // are turned off.
        movieLayout.setLongClickable(false);
        movieLayout.setmVodMovieListener(mGalleryItemClick);
    }

    /**
     * getIntentFromActivity
     */
    private void getIntentFromActivity() {
        // Reads the subscription flag, title id, series flag, source tag, search flag and the
        // episode number chosen in search. A missing id leaves mVodID null, and initData's noVod
        // check then calls finish().
        isSubscribe = getIntent().getStringExtra("Vod_IS_SUBSCRIBE");
        mVodID = getIntent().getStringExtra("id");

        isSeries = getIntent().getBooleanExtra("vod_to_plot_isseries", false);

        comefrom = getIntent().getStringExtra("come_from_category");
        isFromSearch = getIntent().getBooleanExtra("VOD_TO_SERIES_FROM_SEARCH",
                false);

        childNumFromSearch = getIntent().getStringExtra(
                "VOD_TO_SERIES_FROM_SEARCH_CHILD_NUM");

        // Only one of the two buttons is made visible here; the other keeps its layout visibility
        // until setVodVis or change sets both.
        if (isSubscribe != null && isSubscribe.equals("1")) {
            playButton.setVisibility(View.VISIBLE);
        } else {

            buyButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * initData
     */
    private void initData() {

        config = ConfigDataUtil.getInstance().getConfig();
        mImageFetcher = getmImageFetcher();

        mImageFetcher.setImageFadeIn(false);

        ImageCacheUtil.setCustImage(mImageFetcher, 1);

        // The rating stays hidden until a detail or episode reply decides whether to show it.
        vodDetailPlotBody.getRatingText().setVisibility(View.INVISIBLE);
        /**
         * 检查是否还有该点播 描述 无该点播，关闭界面
         */
        noVod();

        // The wait popup is created before loadContent sends the first request, so it exists when
        // mHandler dismisses it on any reply.
        waitView = new WaitView(this, true, R.layout.wait_pop,
                R.style.login_style, R.string.net_not_connected);

        // 影片相关布局数据

        imageAdapter = new ImageAdapter(this, getArrVodlist, mImageFetcher);

        // 访问网络，加载数据
        loadContent();

    }

    /**
     * Called on first load, after a matching activity result, and when a related title is chosen.
     * initService keeps one provider across calls, and the plot body gets that provider before the
     * detail request goes out.
     */
    private void loadContent() {

        // 初始化服务
        initService();
        vodDetailPlotBody.setmVodServiceProvider(mVodServiceProvider);
        waitView.showWaitPop();
        // 影片介绍详情
        mVodServiceProvider.getVodDetail(mVodID);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.play_button_imageView:
            case R.id.buy_button_imageView:
                boolean canPlay = playVod();
                if (canPlay) {
                    play(false);
                }

                break;

            case R.id.preview_text:

                // This is the same 800 ms debounce as in playVod, sharing preTimeStamp. A dropped
                // tap still moves the stamp, so fast repeated taps keep being dropped until a gap
                // of at least 800 ms.
                if ((System.currentTimeMillis() - preTimeStamp) < CLICK_TIME) {
                    preTimeStamp = System.currentTimeMillis();
                    break;
                }
                preTimeStamp = System.currentTimeMillis();
                preview();
                break;

            case R.id.vod_share_btn:
                if (mVodDetail != null) {
                    shareVod();
                }

                break;

            case R.id.operation_textview_btn:
                expandOperation();
                break;

            default:
                break;
        }
    }

    /**
     * For a series the share title uses the parent name and id; otherwise it uses the current
     * title. The current title's introduction is appended after a space when it is not empty.
     * ShareContent is a static holder, and the logo is read back from it, so if this title has no
     * picture the holder's existing logo is used.
     */
    private void shareVod() {

        nameAndIntro.delete(0, nameAndIntro.length());
        if (isSeries) {
            ShareContent.setContentlId(mVodDetail.getFatherId());
            nameAndIntro.append(mFathername);// 拼合分享内容的标题
            ShareContent.setName(mFathername);
        } else {
            ShareContent.setContentlId(mVodDetail.getmStrId());
            nameAndIntro.append(mVodDetail.getmStrName());
            ShareContent.setName(mVodDetail.getmStrName());
        }
        if (!TextUtils.isEmpty(mVodDetail.getmStrIntroduce())) {
            nameAndIntro.append(" ");
            nameAndIntro.append(mVodDetail.getmStrIntroduce());
            ShareContent.setIntro(mVodDetail.getmStrIntroduce());
        }
        if (mVodDetail != null && mVodDetail.getmPicture() != null) {
            ShareContent.setLogoUrl(mVodDetail.getmPicture().getStrPoster());
        }
        String logoUrl = ShareContent.getLogoUrl();
        String pictureUrl = null;
        String link = "http://www.vodshare.example/tv";
        ShareContent.setNameAndIntro(nameAndIntro.toString());
        // The EPG base URL plus the configured logo path is used when the logo is empty, does not
        // start with "http" (https also passes), or no urlDomain is configured. Otherwise
        // formatUrl rewrites the logo's prefix.
        if (TextUtils.isEmpty(logoUrl) || !logoUrl.startsWith("http")
                || TextUtils.isEmpty(config.getUrlDomain())) {
            pictureUrl = SharedPreferenceUtil.getEpgUrl() + "/"
                    + config.getHyppLogoUrl();
        } else {
            pictureUrl = formatUrl(logoUrl);
        }

        Log.e(TAG, "vodlog Facebook," + "logoUrl = " + logoUrl + ",pictureUrl = "
                + pictureUrl + "link = " + link);
        // The dialog opens only when ShareDialog reports it can show link content; otherwise the
        // tap has no visible effect.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentTitle(ShareContent.getName())
                    .setContentDescription(ShareContent.getIntro())
                    .setContentUrl(Uri.parse(link))
                    .setImageUrl(Uri.parse(pictureUrl)).build();
            mShareDialog.show(linkContent);
        }

    }

    // 用配置项 urlDomain 替换图片地址中 "EPG" 之前的前缀，生成新的url
    private String formatUrl(String logoUrl) {
        // Everything before the first "EPG" is taken as the prefix and replaced by urlDomain.
        // Example: "host/EPG/pic.jpg" with urlDomain "cdn/" gives "cdn/EPG/pic.jpg", so urlDomain
        // must carry its own trailing separator. When "EPG" is absent, split returns the whole
        // string and the entire URL becomes urlDomain.
        String[] oldSign = logoUrl.split("EPG");
        String newLogoUrl = logoUrl.replace(oldSign[0], config.getUrlDomain());
        Log.e("FacebookMain",
                "OldLogoUrl=" + logoUrl);
        Log.e("FacebookMain", "url_domain="
                + config.getUrlDomain());
        Log.e("FacebookMain", "newLogoUrl=" + newLogoUrl);
        return newLogoUrl;
    }

    /**
     * preview
     */
    private void preview() {
        // Marks the next startPlayer call as a clip request; startPlayer clears the flag once the
        // clip player has started.
        isPreview = true;
        if (iscliper) {
            startPlayer();

        } else {
            showMessageToast(R.string.pre_btn_txt_fail);
        }

    }

    /***
     * 点击显示剧情简介或影片介绍 方法名：expandOperation
     */
    private void expandOperation() {
        if (isexpand) {
            // Collapsing returns the introduction to a fixed three lines and sets the button text
            // back to the expand label.
            mShowIntroduce.setLines(3);
            mOperationBtn.setText(getString(R.string.textview_expand));
            isexpand = false;
        } else {
            mShowIntroduce.setMaxLines(getWallpaperDesiredMinimumHeight());
            mOperationBtn.setText(getString(R.string.textview_stop));
            isexpand = true;
        }
    }

    /**
     * playVod
     */
    private boolean playVod() {

        // 判断点击事件是否频繁的
        if ((System.currentTimeMillis() - preTimeStamp) < CLICK_TIME) {
            preTimeStamp = System.currentTimeMillis();
            return false;
        }
        preTimeStamp = System.currentTimeMillis();

        final boolean canInvokeVod = CopyRightUtil.hasVodCopyRight(
                mVodDetail.getmStrTags(), mFatherTags, this,
                mVodDetail.getDeviceGroups(), mFatherDeviceGroups, vodtype);

        if (!canInvokeVod) {
            return false;
        }

        if (isSeries) {
            // A missing or empty episode list blocks playback, including a list not yet loaded or
            // cleared by reLoadOtherVodDetail.
            if (mSictionList == null || mSictionList.isEmpty()) {
                showMessageToast("no series!");
                return false;
            }
        }

        if (isSeries) {
            // Example: with no episode chosen (-1) the player gets "1"; a stored position of 5
            // gives "5".
            int mPlayChildNum = mSeriesPlayPosition == -1 ? 1
                    : mSeriesPlayPosition;
            childNum = (mPlayChildNum) + "";

        } else {
            childNum = "1";
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The popup is also dismissed when the activity is no longer visible, so it does not stay
        // up behind the player.
        if (waitView != null) {
            waitView.dismiss();
        }
    }

    /**
     * 方法名：releaseResource 释放空间资源
     */
    public void releaseResource() {

        // Called before another title is loaded and on destroy. Each provider is released only if
        // it was created.
        if (mVodServiceProvider != null) {
            mVodServiceProvider.releasRunableResoure();
        }
        if (searchServiceProvider != null) {
            searchServiceProvider.releasRunableResoure();

        }

        if (mVodService != null) {
            mVodService.releasRunableResoure();
        }
    }

    /**
     * releaseImg
     */
    public void releaseImg() {
        // Empties the related list in place and rebinds the adapter, so the row shows no items.
        if (getArrVodlist != null && imageAdapter != null) {
            getArrVodlist.clear();
            imageAdapter.notifyDataSetChanged();
            movieLayout.setAdapter(imageAdapter);
        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        unregisterBoardcast();
        releaseResource();
        releaseImg();

        ReleasePicMemoryUtil.releaseBitmap(vodDetailBitmap);

    }

    /**
     * Adds related titles from a MediaInterface list, skipping the one whose id equals mVodID.
     * isMediaNull is true only for a non-empty list. New entries are appended to getArrVodlist
     * without clearing it, so they join whatever is already in the row.
     */
    private void setVodDynamic(Message msg) {
        @SuppressWarnings("unchecked")
        List<MediaInterface> mediaInterfaceList = (ArrayList<MediaInterface>) msg
                .obj;

        if (isMediaNull(mediaInterfaceList)) {
            scrollView.setVisibility(View.VISIBLE);
            contanerText.setVisibility(View.GONE);
            List<Vod> contentList = new ArrayList<Vod>();
            for (int i = 0; i < mediaInterfaceList.size(); i++) {
                MediaInterface mmediaInterface = mediaInterfaceList.get(i);
                // mVodID must be non-null here, since equals is called on it.
                if (!mVodID.equals(mmediaInterface.getmStrId())) {
                    Vod mVod = new Vod();
                    mVod.setmStrId(mmediaInterface.getmStrId());
                    mVod.setmStrName(mmediaInterface.getmStrName());
                    mVod.setmStrType(mmediaInterface.getmStrType());
                    mVod.setmPicture(mmediaInterface.getmPicture());
                    contentList.add(mVod);
                }

            }
            // If every entry was the current title, the row is hidden again even though the list
            // was not empty.
            if (contentList.isEmpty()) {
                scrollView.setVisibility(View.GONE);
                contanerText.setVisibility(View.VISIBLE);
                return;
            }

            Logger.d(TAG, "contentList:" + contentList.size());
            getArrVodlist.addAll(contentList);

            imageAdapter.notifyDataSetChanged();
            movieLayout.setAdapter(imageAdapter);

        } else {
            scrollView.setVisibility(View.GONE);
            contanerText.setVisibility(View.VISIBLE);
        }
    }

    private boolean isMediaNull(List<MediaInterface> mediaInterfaceList) {
        return mediaInterfaceList != null && !mediaInterfaceList.isEmpty();
    }

    /**
     * The dialog variant depends on whether the user type equals one fixed string; a null user
     * type counts as no match.
     */
    private void showTimeOut() {
        boolean isHesa = false;
        String usertype = MyApplication.getContext().getUserType();
        if (usertype != null) {
            isHesa = "Non unifi TV Customer".equals(usertype);
        }
        // 系统异常和网络超时处理
        DialogUtil.createUserTypeDialog(this,
                isHesa, "300299").show();

    }

    /**
     * 方法名：dSeries 区分是连续剧还是单电影
     */
    private void dSeries() {
        // Movie path: the detail is shown at once and related titles are searched by director.
        // Series path: the related row is hidden, the parent's average score is shown and the
        // episode list is requested; the episode is filled in only when that list arrives.
        if (!isSeries) {

            vodDetailPlotBody.getRatingText().setVisibility(View.VISIBLE);
            // 电影
            childNum = "1";
            // Movies pass true to refresh the rating; episodes shown later from the series path
            // pass false.
            requestDetail(mVodDetail, true);

            // 预览显示
            showPreview();

            // 根据订购状态显示按钮
            showChargePic();

            // 导演关联
            requestDirectorRelated();

            mLayoutEpisode.setVisibility(View.GONE);
            showlineTextView.setVisibility(View.GONE);
            mDirectorTitleLayout.setVisibility(View.VISIBLE);

            totalScrollView.scrollTo(0, 0);
        } else { // 连续剧
            // 隐藏
            showlineTextView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            mDirectorTitleLayout.setVisibility(View.GONE);

            // A null score leaves the rating bar untouched. A non-numeric score string makes
            // Float.valueOf throw NumberFormatException.
            if (mVodDetail.getmStrAveragescore() != null) {
                vodDetailPlotBody.getmRatBSystemRatingBar().setEnabled(true);
                vodDetailPlotBody.getRatingText().setVisibility(View.VISIBLE);
                // The average score is halved for the rating bar, so "8" shows as 4.0. The text
                // shows the raw score as received.
                vodDetailPlotBody
                        .getmRatBSystemRatingBar()
                        .setRating(
                                Float.valueOf(mVodDetail.getmStrAveragescore()) / 2f);
                vodDetailPlotBody.getRatingText().setText(
                        "" + mVodDetail.getmStrAveragescore());
                vodDetailPlotBody.setmFatherVodId(mFahterId);
            }
            requestEps();
        }
    }

    /**
     * The mVodDetail parameter hides the field of the same name. downVodPosterPic and refreshView
     * read the field, so every caller passes the field itself. The poster is reset first, then the
     * id is updated, then the plot body and introduction are refreshed.
     */
    private void requestDetail(Vod mVodDetail, boolean isNeedRefreshRating) {
        downVodPosterPic();

        if (playFromChild) {
            playFromChild = false;
        } else {
            Logger.d(TAG, "playFromChild:  false" + mVodID);
            mVodID = mVodDetail.getmStrId();
        }
        Logger.d(TAG, "mVodID:" + mVodID);
        vodDetailPlotBody.setVodData(mVodDetail, isNeedRefreshRating, mFahterId);

        // 到刷新视图的方法里去刷新视图
        refreshView();

    }

    /**
     * 方法名：downVodPosterPic 先显示默认海报，再加载影片海报
     */
    private void downVodPosterPic() {
        // The default poster is set first, so the previous title's poster does not stay on screen
        // while the fetcher loads the new one.
        vodDetailPlotBody.getmImgVODPoster().setImageResource(
                R.drawable.bg_default_portait);
        if (mVodDetail != null && mVodDetail.getmPicture() != null) {
            String mUrl = mVodDetail.getmPicture().getStrPoster();
            mImageFetcher.loadImage(mUrl,
                    vodDetailPlotBody.getmImgVODPoster());
        }
    }

    /**
     * Returns true only for a non-null, non-empty list; null and empty both give false.
     */
    private boolean isNull(List<Vod> mSictionList) {
        return mSictionList != null && !mSictionList.isEmpty();
    }

    /**
     * Stores the reply as the episode list. If it is non-empty, this reads watch history, builds
     * EpisodeSitView, picks the episode and shows it. A history lookup that throws is logged and
     * treated as no history.
     */
    private void requestSitcomList(Message msg) {
        mSictionList = (ArrayList<Vod>) msg.obj;
        if (isNull(mSictionList)) {
            List<BookmarkInfo> mTmphistory = null;
            try {
                mTmphistory = mVodServiceProvider.queryALLVodHistory();
            } catch (Exception e) {
                Logger.d(TAG, e.toString());
            }

            vodDetailPlotBody.getRatingText().setVisibility(View.VISIBLE);

            mLayoutEpisode.setVisibility(View.VISIBLE);
            // The total comes from the last entry's sitcom number, so a list holding episodes 1, 2
            // and 12 gives 12. A null or non-numeric value makes Integer.valueOf throw.
            String totalNumber = mSictionList.get(mSictionList.size() - 1)
                    .getmStrSitcomnum();
            totalSeriesCount = Integer.valueOf(totalNumber);

            oEpisodeSitView = new EpisodeSitView(this, mLayoutEpisodeInfo,
                    mGVinfoEpisode, mSictionList, mHorizontalScrollView);
            oEpisodeSitView.setInfoEpisodeLayout(mSictionList.size());

            String tmpID = null;
            int index = -1;
            // When opened from search, the episode is chosen by the number passed in. Otherwise it
            // is the episode whose bookmark names this series as its father.
            if (!isFromSearch) {
                tmpID = getTmpId(mTmphistory);

                index = getIndexId(index, tmpID);
            } else {

                index = getIndex(index);
            }

            Log.e(TAG, "vodlog - mSeriesPlayPosition:"
                    + mSeriesPlayPosition);
            // Example: a search for "3" found at index 2 leaves position 3 and index 2 unchanged.
            // A search for a number not in the list leaves index -1, so both become 0.
            if (mSeriesPlayPosition == -1 || index == -1) {
                // 如果没有播放记录或搜索指定的集数，则默认选中第一集（对应index = 0）
                mSeriesPlayPosition = 0;
                index = 0;

            }
            Log.e(TAG, "vodlog-"
                    + " indexVodDetail : " + index);
            childNum = String.valueOf(mSeriesPlayPosition);
            oEpisodeSitView.setmSeriesItemPlayingPosition(mSeriesPlayPosition);

            // The index is checked against the list bounds and for null. setVodVis then uses the
            // episode's own subscribed flag, and playFromChild keeps mVodID as the series id
            // inside requestDetail.
            if (index >= 0 && index < mSictionList.size() && mSictionList.get(index) != null) {
                mVodDetail = mSictionList.get(index);

                setVodVis();

                playFromChild = true;
                requestDetail(mVodDetail, false);

                // 预览显示
                showPreview();

                // 根据订购状态显示按钮
                showChargePic();
            }

        }

    }

    /**
     * Finds the first episode whose sitcom number string equals childNumFromSearch exactly, so
     * "03" does not match "3". On a match the number is parsed into mSeriesPlayPosition and the
     * list index is returned; otherwise the index passed in comes back.
     */
    private int getIndex(int index) {
        int pos = index;
        for (int i = 0; i < mSictionList.size(); i++) {
            if (mSictionList.get(i) != null && mSictionList.get(i)
                    .getmStrSitcomnum() != null
                    && mSictionList.get(i).getmStrSitcomnum()
                            .equals(childNumFromSearch)) {
                mSeriesPlayPosition = Integer.parseInt(mSictionList.get(i)
                        .getmStrSitcomnum());
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Returns the list index of the episode whose id equals the bookmarked id, and sets
     * mSeriesPlayPosition to 0 on a match. A null id or no match returns the index unchanged.
     */
    private int getIndexId(int index, String tmpID) {
        if (tmpID != null) {
            for (int i = 0; i < mSictionList.size(); i++) {
                if (mSictionList.get(i) != null && mSictionList.get(i)
                        .getmStrId() != null
                        && mSictionList.get(i).getmStrId().equals(tmpID)) {
                    mSeriesPlayPosition = 0;
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Exactly one of play and buy is shown: play when the current title's subscribed flag is "1",
     * buy otherwise. INVISIBLE keeps the hidden button's space in the layout.
     */
    private void setVodVis() {
        if ("1".equals(mVodDetail.getmStrIssubscribed())) {
            playButton.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.INVISIBLE);
        } else {
            playButton.setVisibility(View.INVISIBLE);
            buyButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the id in the first bookmark whose father id equals mVodID, or null when history is
     * null, empty or has no such entry.
     */
    private String getTmpId(List<BookmarkInfo> mTmphistory) {
        String tmpID = null;
        if (mTmphistory != null && !mTmphistory.isEmpty()) {
            for (int i = 0; i < mTmphistory.size(); i++) {
                if (mTmphistory.get(i) != null && mTmphistory.get(i)
                        .getmStrFathervodid() != null
                        && mTmphistory.get(i).getmStrFathervodid()
                                .equals(mVodID)) {
                    tmpID = mTmphistory.get(i).getmStrId();
                    break;
                }
            }
        }
        return tmpID;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d(TAG, "onActivityResult....");
        super.onActivityResult(requestCode, resultCode, data);
        // facebook
        mCallbackManager.onActivityResult(requestCode, resultCode, data);

        // This request and result code pair reloads the detail through loadContent. Other results
        // are only forwarded to the Facebook callback manager above.
        if (requestCode == 252525
                && resultCode == 287352) {
            loadContent();
        }

    }

    /***
     * 设置刷新到剧情上detailPlotBody 方法名：refreshView
     */
    private void refreshView() {

        // A null introduction clears the text and hides the expand button; a non-null one is
        // passed to setExpendTitle to decide about the button.
        if (mVodDetail.getmStrIntroduce() != null) {

            mShowIntroduce.setText(mVodDetail.getmStrIntroduce());

            setExpendTitle();

        } else {
            mShowIntroduce.setText(""); // 如果没有简介隐藏展开收起按钮
            mOperationBtn.setVisibility(View.GONE);
        }

        // 导演布局是否显示
        if (mVodDetail.getmCast() == null
                || mVodDetail.getmCast().getmStrDirector() == null) {
            scrollView.setVisibility(View.GONE);
            if (isSeries) {
                contanerText.setVisibility(View.GONE);
            } else {
                contanerText.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * setExpendTitle 此处判断展开按钮显示与否
     */
    private void setExpendTitle() {
        // An empty introduction hides the button. Otherwise the button shows only when the text
        // spans more than three lines, and the text is then clamped to three.
        if (!("".equals(mVodDetail.getmStrIntroduce()))) {

            if (mShowIntroduce.getLineCount() > 3) {

                mOperationBtn.setVisibility(View.VISIBLE);

                mShowIntroduce.setLines(3);
                mOperationBtn
                        .setText(getString(R.string.textview_expand));
            } else {
                mOperationBtn.setVisibility(View.GONE);
            }

        } else {
            mOperationBtn.setVisibility(View.GONE);
        }
    }

    /**
     * startPlayer
     */
    private void startPlayer() {
        // Packs the player extras: series flag, childNum, clip flag, the current Vod, the episode
        // list and the total episode count.
        waitView.showWaitPop();
        Log.e(TAG, "vodlog- startPlayer ChildNum :" + childNum);

        Bundle bundle = new Bundle();
        bundle.putBoolean("IsSeries", isSeries);

        bundle.putString("ChildNum", childNum);
        bundle.putBoolean("IsClips", isPreview);
        bundle.putSerializable("vod", mVodDetail);
        bundle.putSerializable("vod child list", mSictionList);
        bundle.putInt("Max_series_count", totalSeriesCount);
        // For a series clip the episode's own id is sent as VodID; every other case sends mVodID.
        if (iscliper && isPreview && isSeries) {
            bundle.putString("VodID",
                    mVodDetail.getmStrId());
        } else {
            bundle.putString("VodID", mVodID);
            Logger.e("mVodID", "mVodID" + mVodID);
        }

        if (isSeries) {
            Logger.d(TAG, "VOD_FATHER_NAME " + mVodName);
            bundle.putString("vod father name", mFathername);
            bundle.putString("Vod_father_endtime", mFatherEndTime);
            Log.e(TAG, "vodlog-"
                    + " VOD_ChILD_NUM : vod child list");
        }

        PlayerControl player = PlayerControl.getInstance();
        // Starting the clip player resets isPreview, so the next start is a full play. A full play
        // clears isFromSearch, so later episode lists use history.
        if (iscliper && isPreview) {
            isPreview = false;
            player.startClipsPlayer(this, bundle);
        } else {
            isFromSearch = false;
            player.startVodPlayer(this, bundle);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (waitView != null) {
            waitView.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // When the plot body reports a rating and the page was opened from a category, result 202
        // carries mVodID back. super.onBackPressed runs in both branches.
        if (vodDetailPlotBody.isRating()
                && "come_from_category".equals(comefrom)) {
            Log.e("back", "back");
            Logger.d(TAG, "onBackPressed......");
            Intent tmpIntent = new Intent();
            Bundle tmpBundle = new Bundle();
            tmpBundle.putString("voddetail_vod", mVodID);
            tmpIntent.putExtras(tmpBundle);
            setResult(202, tmpIntent);
            Logger.d(TAG, "onBackPressed---onclick");

        } else {
            Log.e("finish", "finish");
            finish();
        }
        super.onBackPressed();
    }

    /**
     * 详情页相关影片 纵向重新加载新的view
     */
    public void reLoadOtherVodDetail(Vod vod) {

        // 释放请求资源
        releaseResource();

        // 清空海报
        if (vodDetailPlotBody.getmImgVODPoster() != null) {
            vodDetailPlotBody.getmImgVODPoster().setImageBitmap(null);
        }
        if (vodDetailBitmap != null) {
            vodDetailBitmap.recycle();
            vodDetailBitmap = null;

        }

        releaseImg();
        // 恢复默认海报
        vodDetailPlotBody.setPostBitmap(BitmapFactory
                .decodeResource(getResources(),
                        R.drawable.bg_default_portait));

        // 评分栏清空
        vodDetailPlotBody.getmRatBSystemRatingBar().setEnabled(false);
        vodDetailPlotBody.getmRatBSystemRatingBar().setRating(0);
        vodDetailPlotBody.getRatingText().setVisibility(View.INVISIBLE);
        vodDetailPlotBody.setRating("0");

        mSictionList = null;

        movieLayout.setEnabled(false);
        mLayoutEpisode.setVisibility(View.GONE);

        mShowIntroduce.setLines(3);
        mOperationBtn.setText(R.string.textview_expand);

        playButton.setEnabled(false);
        playButton.setBackgroundResource(R.drawable.detail_watchbtn_gray);

        buyButton.setEnabled(false);
        buyButton.setBackgroundResource(R.drawable.btn_buygray);

        if (null != vod) {
            // The series flag and id come from the tapped item so that loadContent requests the
            // right title; the detail reply sets isSeries again from the full record.
            isSeries = "1".equals(vod.getmStrVodtype());
            mVodID = vod.getmStrId();
            loadContent();
        }

    }

    @Override
    public void authorationSuccess() {
        super.authorationSuccess();

        // After the base class handles a successful authorization, the player starts with the
        // current childNum and flags.
        startPlayer();

    }

    @Override
    public void episodeSitListener(Vod mdetsilVod, String position) {

        vodName = vodName + "(" + "EP" + position + ")";
        Logger.e("VodName", "VodName" + vodName);
        Log.e(TAG, "vodlog- vodName :" + vodName);
        // childNum is read after mVodDetail is replaced by the clicked episode.
        mVodDetail = mdetsilVod;
        childNum = mVodDetail.getmStrSitcomnum();

        setVodVis();

        playFromChild = true;
        // Clicking the episode already selected only updates mVodDetail, childNum and the buttons.
        // A different episode also refreshes the detail, preview and charge state and moves the
        // highlight. Example: with position 2, clicking "2" skips the refresh and clicking "4"
        // sets it to 4.
        if (!position.equalsIgnoreCase(String.valueOf(mSeriesPlayPosition))) {
            requestDetail(mVodDetail, false);

            // 预览显示
            showPreview();

            // 根据订购状态显示按钮
            showChargePic();
            if (oEpisodeSitView != null) {
                // A non-numeric position makes Integer.valueOf throw NumberFormatException.
                mSeriesPlayPosition = Integer.valueOf(position);
                Log.e(TAG, "vodlog- mSeriesPlayPosition click position :" + mSeriesPlayPosition
                        + "= position :" + position);
                oEpisodeSitView.setmSeriesItemPlayingPosition(mSeriesPlayPosition);

            }
        }

    }

    /**
     * 方法名：convertContentToVod 内容对象转点播对象列表
     */
    private List<Vod> convertContentToVod(List<Content> contentList) {

        // Copies only id, name, type and picture into each new Vod; a null list would throw on
        // size().
        List<Vod> resultArrVodlist = new ArrayList<Vod>();

        for (int i = 0; i < contentList.size(); i++) {
            Content mContent = contentList.get(i);
            Vod mVod = new Vod();
            mVod.setmStrId(mContent.getmStrId());
            mVod.setmStrName(mContent.getmStrName());
            mVod.setmStrType(mContent.getmStrType());
            mVod.setmPicture(mContent.getmPicture());
            resultArrVodlist.add(mVod);

        }
        return resultArrVodlist;

    }

    /**
     * noVod
     */
    private void noVod() {

        Logger.d(TAG, "mVodID-----:mVodID:" + mVodID);
        // Both a null and an empty id close the page.
        if (mVodID == null || "".equals(mVodID)) {

            finish();
        }
    }

    private void initService() {
        // 点播服务
        if (mVodServiceProvider == null) {
            mVodServiceProvider = R5C03ServiceFactory
                    .createVodServiceProvider(mHandler);
        }
    }

    private void requestEps() {
        // 分集
        waitView.showWaitPop();
        // Requests every episode of mVodID. The handler's VOD_SITCOM_LIST_RUNBACK branch processes
        // the list and dismisses the popup.
        mLayoutEpisode.setVisibility(View.VISIBLE);
        // 获取所有子集
        mVodServiceProvider.getSitcomList(mVodID, -1, 0);
    }

    private void showPreview() {

        // Only a non-empty clip list enables preview; otherwise the button is removed from the
        // layout and iscliper is cleared.
        if (mVodDetail.getmArrClipfiles() != null
                && !mVodDetail.getmArrClipfiles().isEmpty()) {
            iscliper = true;
            previewTextview.setBackgroundResource(R.drawable.vod_detail_previews_on);
            previewTextview.setVisibility(View.VISIBLE);

        } else {
            iscliper = false;
            previewTextview.setVisibility(View.GONE);
        }

    }

    private void showChargePic() {

        // Re-enables both buttons and restores their normal backgrounds, undoing
        // reLoadOtherVodDetail; setVodVis then picks which one is visible.
        playButton.setEnabled(true);
        playButton.setBackgroundResource(R.drawable.detail_watchbtn_fouce);

        buyButton.setEnabled(true);
        buyButton.setBackgroundResource(R.drawable.btn_buynormal);

        setVodVis();

    }

    /**
     * Empties the related row, creates the search provider on first use, and searches by the first
     * director only. The provider is created with mHandler, so its replies come back there.
     */
    private void requestDirectorRelated() {
        releaseImg();
        getArrVodlist.clear();
        if (searchServiceProvider == null) {
            searchServiceProvider = R5C03ServiceFactory
                    .createSearchServiceProvider(mHandler);
        }
        if (mVodDetail.getmCast() != null
                && mVodDetail.getmCast().getmStrDirector() != null) {
            SearchModel model = new SearchModel();

            // 只按第一位导演搜索
            String mDirectorStr = mVodDetail.getmCast().getmStrDirector()
                    .toString();
            String firstDirector;
            if (!mDirectorStr.contains(",")) {
                firstDirector = mDirectorStr;
            } else {
                String[] tipsarr = mDirectorStr.split(",");
                firstDirector = tipsarr[0];
            }
            // The count, type, offset, order, content type, VOD types and category are fixed query
            // values.
            model.setKey(firstDirector);
            model.setCount(10);
            model.setType(16);
            model.setOffset(0);
            model.setOrder("4");
            model.setContenttype("VOD");
            model.setDetailedVODType("2,3");
            model.setCategoryid("-1");
            searchServiceProvider.search(model);
        } else {
            scrollView.setVisibility(View.GONE);
            contanerText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * play
     * 
     * @param isPreivew 是否预览
     */
    private void play(boolean isPreivew) {
        waitView.dismiss();
        MyApplication.getContext().setSeries(isSeries);
        if (isSeries) { // 连续剧
            String totalNumber = "0";
            // 获取剧数
            if (mSictionList != null && !mSictionList.isEmpty()) {
                totalNumber = mSictionList
                        .get(mSictionList.size() - 1).getmStrSitcomnum();
            }
            // The episode number is zero-padded to the digit count of the last episode's sitcom
            // number. Example: "120" gives "%03d", so episode 7 becomes "007". With no episode
            // list, totalNumber is "0", giving "%01d" and "7". A null or non-numeric episode
            // number makes parseInt throw.
            String length = "%0" + totalNumber.length() + "d";
            String childNumStr = String.format(length,
                    Integer.parseInt(mVodDetail.getmStrSitcomnum()));
            // Ratingid
            String tmpRating = "";

            // When both ratings exist, the higher number of episode and parent is used; if either
            // fails to parse, tmpRating stays empty. Example: episode "18", parent "12" gives
            // "18". With no parent rating the episode's is used; with no episode rating the
            // parent's.
            if (mFatherRating != null && mVodDetail.getmStrRatingid() != null) {
                try {
                    if (Integer.parseInt(mVodDetail.getmStrRatingid()) > Integer
                            .parseInt(mFatherRating)) {
                        tmpRating = mVodDetail.getmStrRatingid(); // 分集的分级
                    } else {
                        // 子 父 的分级比较 选择父
                        tmpRating = mFatherRating;
                    }
                } catch (Exception mException) {
                    Logger.d(TAG, mException.toString());
                }
            } else if (mFatherRating == null) {
                tmpRating = mVodDetail.getmStrRatingid(); // 分集的分级
            } else {
                tmpRating = mFatherRating;
            }

            VodBuyListUtil mVodBuyListUtil = new VodBuyListUtil(this, // 上下文
                    tmpRating, // Ratingid
                    mFathername, // 父影片名称
                    childNumStr, // 子编号
                    mVodDetail.getmStrId(), // VodId
                    mVodID, // 父ID
                    mVodDetail.getmStrEndtime(), // 子影片结束时间
                    mFatherEndTime, // 父影片结束时间
                    mVodDetail.getmStrPrice()); // 影片价格
            mVodBuyListUtil.setPriview(isPreivew);
            mVodBuyListUtil.parentControl();

        } else { // 电影
            // Movies pass only their own rating, name, id, end time and price.
            VodBuyListUtil mVodBuyListUtil = new VodBuyListUtil(this, // 上下文
                    mVodDetail.getmStrRatingid(), // Ratingid
                    mVodDetail.getmStrName(), // 影片名称
                    mVodDetail.getmStrId(), // VodId
                    mVodDetail.getmStrEndtime(), // 影片结束时间
                    mVodDetail.getmStrPrice()); // 影片价格
            mVodBuyListUtil.setPriview(isPreivew);
            mVodBuyListUtil.parentControl();

        }
    }

    /** 启用图片缓存 */
    @Override
    public boolean isInitImageCache() {
        return true;
    }

    @Override
    public void change(ArrayList<PriceObject> priceObjects, String fatherId) {
        // Both branches show play and hide buy. For a series with a father id, the episode list is
        // also fetched again on vodHandler so EpisodeSitView gets fresh data.
        if (isSeries && fatherId != null) {
            // 刷新子集列表
            getSitcoms();
            playButton.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.INVISIBLE);

        } else {
            playButton.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.INVISIBLE);
        }

    }

    // 已经订购，刷新所有子集信息
    @SuppressLint("HandlerLeak")
    private Handler vodHandler = new Handler() {
        // Only refreshes the existing EpisodeSitView, which requestSitcomList must already have
        // built. An empty reply leaves the view unchanged, and any other message is only logged.
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case MacroUtil.VOD_SITCOM_LIST_RUNBACK: // 获取所有子集

                    @SuppressWarnings("unchecked")
                    ArrayList<Vod> mSictionList = (ArrayList<Vod>) msg.obj;
                    Logger.i("订购成功后，刷新子集成功！");
                    if (null != mSictionList && !mSictionList.isEmpty()) {
                        oEpisodeSitView.setData(mSictionList);
                    }
                    break;

                default:
                    Logger.i("订购成功后，刷新子集失败！");
                    break;
            }
        }

    };

    private void getSitcoms() {
        // Created once and bound to vodHandler, so this refresh stays apart from mHandler.
        if (mVodService == null) {
            mVodService = R5C03ServiceFactory.createVodServiceProvider(vodHandler);
        }
        mVodService.getSitcomList(mVodID, -1, 0);
    }

    private void setTextView() {
        // A null name shows an empty title instead of the previous one.
        if (mVodName != null) {

            reallyView.setText(mVodName);
        } else {

            reallyView.setText("");
        }

    }
    /**
     * 方法名：addVodList 增加影片列表，跳过当前影片
     * 
     * @param resultArrVodlist 搜索结果
     */
    private void addVodList(List<Vod> resultArrVodlist) {

        // Skips only the entry whose id equals mVodID, which must be non-null; every other entry
        // is appended.
        Iterator<Vod> iterator = resultArrVodlist.iterator();
        Vod vod = null;
        while (iterator.hasNext()) {
            vod = iterator.next();
            if (!mVodID.equals(vod.getmStrId())) {
                getArrVodlist.add(vod);
            }

        }
    }

    /**
     * Appends the converted results to getArrVodlist, which requestDirectorRelated emptied before
     * searching. If nothing is left once the current title is excluded, the row is hidden and the
     * empty text shown.
     */
    private void setSearch(Message msg) {

        @SuppressWarnings("unchecked")
        List<Content> contentList = (ArrayList<Content>) msg.obj;
        List<Vod> resultArrVodlist = convertContentToVod(contentList);

        if (isNull(resultArrVodlist)) {
            contanerText.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);

            addVodList(resultArrVodlist);
            imageAdapter.notifyDataSetChanged();
            movieLayout.setAdapter(imageAdapter);
        }

        if (getArrVodlist.isEmpty()) {
            scrollView.setVisibility(View.GONE);
            contanerText.setVisibility(View.VISIBLE);
        }
    }

}

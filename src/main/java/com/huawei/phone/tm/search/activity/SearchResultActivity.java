/*
 * Shows the results of a keyword search in two tabs, one for VOD titles and one for TV programs,
 * loads them page by page, and turns taps into detail screens, playback or reminders. The first
 * page and its total come in the launching intent. encapsulateVodList and encapsulatePlayBillList
 * append light entries to vodList or playBillList and then ask for full details, which later
 * replace those entries by id. Every service reply arrives on mHandler and passes down the chain
 * handleMessage, sencondHandler, thirdHandler, fourthHandler. isPlayBill picks the active tab, the
 * load counters drive paging, mSearchStatus decides what a channel-detail reply does, and
 * isRequestForPlaySeries marks playing an episode through its parent series. onCreate must build
 * views before adapters and providers, and both before the intent data is read.
 */
package com.huawei.phone.tm.search.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.multiscreen.ReminderContent;
import com.huawei.ott.tm.facade.entity.account.ReminderInfo;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.RemindInfo;
import com.huawei.ott.tm.facade.entity.content.Sitcom;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.entity.custom.SearchModel;
import com.huawei.ott.tm.facade.entity.search.SearchResultModel;
import com.huawei.ott.tm.facade.entity.vod.ContentDetailModel;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.SearchServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.VodServiceProviderR5;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.ott.tm.utils.StringUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.common.view.AlertView;
import com.huawei.phone.tm.player.control.PlayerControl;
import com.huawei.phone.tm.search.adapter.ResultChannelListAdapter;
import com.huawei.phone.tm.search.adapter.ResultGridViewAdapter;
import com.huawei.phone.tm.search.adapter.ResultListViewAdapter;
import com.huawei.phone.tm.search.adapter.SearchGridAdapter;
import com.huawei.phone.tm.search.adapter.SearchTypeGridAdapter;
import com.huawei.phone.tm.tv.activity.TvDetailActivity;
import com.huawei.phone.tm.tv.util.TvAuthUtil;
import com.huawei.phone.tm.vod.activity.VodDetailActivity;
import com.huawei.phone.tm.vod.model.VodBuyListUtil;
import com.huawei.uicommon.tm.service.PlayListener;
import com.huawei.uicommon.tm.util.CommonDialogUtil;
import com.huawei.uicommon.tm.util.CopyRightUtil;
import com.huawei.uicommon.tm.util.ImageCacheUtil;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * ClassName: SearchResultActivity
 * </p>
 * <p>
 * Description: the search result activity
 * </p>
 */
public class SearchResultActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener {
	protected static final String TAG = SearchResultActivity.class.getName();

	protected static final int SEARCH_TYPE_GRID_COLUMN_WIDTH = 120;

	protected static final int COLUMN_WIDTH = 150;
	protected static final int COLUMN_HEIGHT = 70;

    /**
     * Minimum gap in milliseconds between accepted events in isFastDoubleClick; a tap or page load
     * within 800 ms of the last accepted one is dropped.
     */
    private static final int FAST_OPATATION_TIME_SPACE = 800;

    /**
     * setSearchCountText cuts the search key to this many characters plus "..." once it is longer
     * than 6; for example "avengers" (8 chars) shows as "aveng...", while a 6-character key is
     * shown whole.
     */
    private static final int SEARCH_KEY_MAX_NUM = 5;
    /**
     * Totals with more than 5 digits are cut to 4 digits plus "..." in the count text; for example
     * 123456 shows as "1234...", while 99999 is shown whole.
     */
    private static final int SEARCH_COUNT_MAX_NUM = 4;

    protected ListView vodResultListView;
	protected ListView playlistResultListView;
    private GridView mSearchTypeGridView;
    private HorizontalScrollView mSearchTypeGridScrollView;
    protected GridView mVodResultGridView;

	protected RelativeLayout getResultLayout;
	protected RelativeLayout mVodListShowLayout;

	/**
	 * Set by onScroll while the last row is visible; onScrollStateChanged reads it when scrolling
	 * stops to decide whether to fetch the next page.
	 */
	private boolean isRefreshFoot;

	private ImageFetcher imageFetcher;
    protected LinearLayout switchLayout;
	private Button mListOrGirdBtn;
    private Button mVODBtn;
    private Button mChannelBtn;

	protected Button titleImageView;
	protected TextView titleTextView;
	protected TextView mShowSearchCountTextView;
	protected ResultListViewAdapter resultListViewAdapter;

    protected ResultGridViewAdapter mResultGridViewAdapter;
    private SearchTypeGridAdapter mSearchTypeGrideAdapter;
    private ResultChannelListAdapter mResultChannelListAdapter;

	protected WaitView waitView;

	protected AlertView alertView;

	protected SearchServiceProviderR5 searchServiceProvider;

	protected VodServiceProviderR5 vodServiceProvider;

	private TvServiceProviderR5 mTvServiceProvider;

	protected int columns = 0;

	protected SearchGridAdapter searchGridAdapter;

	protected boolean isRunbackVod = true;

	protected boolean isShowRecmVod = true;

	protected String searchType;

	protected String profileId;

    /**
     * One request object reused by every search; setSearchModel overwrites each field it sends
     * before every call, so a VOD search and a program search never leak parameters into each
     * other.
     */
    private SearchModel model = new SearchModel();

    /**
     * Count of VOD entries received so far, used as the offset of the next VOD page and compared
     * with totalVodNumber to stop paging.
     */
    private int vodLastTotalLoadNum = 0;

    /**
     * Same as vodLastTotalLoadNum but for the program tab; compared with totalChannelNumber.
     */
    private int channelLastTotalLoadNum = 0;

    /**
     * Total VOD hits reported by the server, from the intent or from msg.arg1 of a result message;
     * shown in the count text.
     */
    private long totalVodNumber = 0;

    private long totalChannelNumber = 0;

    /**
     * VOD whose detail was loaded after a play tap; it is the item authorized and handed to the
     * player unless the series path is active.
     */
    private Vod mVod;

    protected boolean isShowResult = true;

	protected ArrayList<Vod> recmVodList = new ArrayList<Vod>();

	protected List<SearchResultModel> searchResultList = new ArrayList<SearchResultModel>();

	protected ArrayList<Vod> vodList = new ArrayList<Vod>();

	protected ArrayList<PlayBill> playBillList = new ArrayList<PlayBill>();

    /**
     * Row index in playBillList of the program that was tapped, or -1 when none; reused when a
     * locked-channel list arrives so the detail request can be repeated for that row.
     */
    protected int mChannelClickPosition = -1;

    long vodResultAccount = 0;

	protected int searchVodCount;

    /**
     * True while the program tab is active; it decides which list a search reply fills, which
     * total is shown, and whether reminders are queried on resume.
     */
    private boolean isPlayBill;
    private String searchKeyStr;
    /**
     * Cleared only by loadContent, so the next VOD detail reply is treated as a single item to
     * play instead of as details for the result page; the reply sets it back to true.
     */
    private boolean isresultfromdetal = true;
    /**
     * Episode number passed to the player as ChildNum; reset to "1" before each VOD play attempt
     * and replaced when a parent or a stored episode is found.
     */
    private String mSitNum = "1";
    /**
     * Passed to startPlayer; handleListener and authorationSuccess set it to 2, so the
     * is_come_from_vodplot extra is added only while it still holds 1.
     */
    private int flag = 1;
    /**
     * Read from the intent; when true the first page holds VOD results and the screen opens on the
     * VOD tab.
     */
    private boolean mIsLiveTVSearchNoResult = false;
	private String mChannelId;
    /**
     * Time of the last accepted event for isFastDoubleClick; taps and paging share it, so a tap
     * can delay a page load and the other way round.
     */
    private long preTimeStamp = 0;

    // lock channel count
    private int mLockedChannelNum = 0;

    /**
     * True while an add or delete reminder request is pending, so the reminder query that follows
     * it closes the wait popup.
     */
    private boolean isMgrReminder = false;

    /**
     * Handed to the channel adapter in initView; queryRemindCallBack clears and refills it in
     * place instead of replacing it, and the remind listener checks its size against the
     * configured limit.
     */
    private ArrayList<ReminderContent> mReminderContentList = new ArrayList<ReminderContent>();

    /**
     * All three service providers are created with this handler, so each reply is handled here on
     * the thread that created the activity; unknown codes go on to sencondHandler and from there
     * to thirdHandler and fourthHandler.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // A page of search results for the active tab; a null or empty page leaves lists,
            // totals and counters unchanged.
            case 11:
                ArrayList<Content> contentList = (ArrayList<Content>) msg.obj;
                checkContentListIsEmpty(contentList, msg);
                break;
            // A list of channels, handled according to mSearchStatus.
            case 61:
                getChannelCotentDetail(msg);
                break;
            // Program details: the channel ids of all programs are joined and sent as one
            // channel-detail request, whose reply comes back as message 61.
            case 62:
                ArrayList<PlayBill> list = (ArrayList<PlayBill>) msg.obj;
                if (checkListIsEmpty(list)) {
                    callBackContentNull();
                    break;
                }
                // For programs on channels 5 and 7 this builds "5,7," and the trailing comma is
                // dropped below; the list is known to be non-empty here, so there is always a
                // character to drop.
                StringBuilder strChannelIDs = new StringBuilder("");
                for (PlayBill playbill : list) {
                    strChannelIDs.append(playbill.getmIntChannelId()).append(",");
                }
                String tempChannelIds = String.valueOf(strChannelIDs);
                tempChannelIds = tempChannelIds.substring(0, tempChannelIds.length() - 1);
                Logger.d(TAG, "search channel IDs:" + tempChannelIds);
                ContentDetailModel contentDetailModel = new ContentDetailModel();
                contentDetailModel.setChannelID(tempChannelIds);
                if (mTvServiceProvider != null) {
                    mTvServiceProvider.getContentDetail(contentDetailModel);
                    // While a row tap or a play button is being served, only the first program is
                    // kept for the channel reply; otherwise the details replace the light rows of
                    // the list.
                    if (checkSearchStatus()) {
                        mPlaybill = list.get(0);
                    } else {
                        addDetailPlayBillList(list);
                    }
                    mResultChannelListAdapter.notifyDataSetChanged();
                    getPlayBilllist();
                }
                break;
            // The episode list of a series; which handler uses it depends on whether the
            // play-series path is active.
            case MacroUtil.VOD_SITCOM_LIST_RUNBACK:
                ArrayList<Vod> sitcomList = (ArrayList<Vod>) msg.obj;
                checkIsRequestForPlaySeries(sitcomList);
                break;
            default:
                sencondHandler(msg);
                break;
            }
        }
    };

    /**
     * Reads the first result page from the intent. getExtras is used without a null check, so the
     * launching screen must always pass extras. The totals are read with getInt into long fields.
     */
    private void getContentFromIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        ArrayList<Content> contentList = (ArrayList) intent.getSerializableExtra("search_result_list");

        searchKeyStr = bundle.getString("search_key_word");
        mIsLiveTVSearchNoResult = bundle.getBoolean("is_vod_search_no_result");
        isPlayBill = !mIsLiveTVSearchNoResult;
        showWait();
        // Highlights the tab that matches the page just received.
        setVodChannelBtnBg(!isPlayBill);
        // A VOD first page marks the VOD search as done, so pressing the VOD tab later only
        // redraws instead of searching again.
        if (true == mIsLiveTVSearchNoResult) {
            searchVodFinish = true;
            totalVodNumber = bundle.getInt("search_total_num");
            encapsulateVodList(contentList);
        } else {
            totalChannelNumber = bundle.getInt("search_total_num");
            encapsulatePlayBillList(contentList);
        }
        // report back to the search main screen that a search was shown
        Intent intentforResult = new Intent();
        intentforResult.putExtra("search_result_to_search_main", true);
        setResult(RESULT_OK, intentforResult);
    }

    /**
     * init search type grid
     */
    private void initSearchTypeGrid() {
        mSearchTypeGridScrollView = (HorizontalScrollView) findViewById(R.id.search_type_grid_scrollview);
        mSearchTypeGridView = (GridView) findViewById(R.id.search_type_grid_view);
        // all, title, cast, director, genre
        int[] searchTypeCode = { 1023, 1, 8, 16, 2 };
        // Must stay the same length as searchTypeCode, because the grid takes its column count
        // from this array.
        String[] searchTypeName = { this.getResources().getString(R.string.genre_all),
                this.getResources().getString(R.string.search_type_grid_title),
                this.getResources().getString(R.string.search_type_grid_cast),
                this.getResources().getString(R.string.search_type_grid_director),
                this.getResources().getString(R.string.search_type_grid_genre) };
        // The grid is made as wide as the display, with one column per type, so all types sit in a
        // single row inside the horizontal scroll view.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        mSearchTypeGridView.setNumColumns(searchTypeName.length);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
         mSearchTypeGridView.setLayoutParams(params);
        mSearchTypeGrideAdapter = new SearchTypeGridAdapter(searchTypeCode, searchTypeName, this);
        mSearchTypeGridView.setAdapter(mSearchTypeGrideAdapter);
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Logger.d(TAG, "SearchActivityonCreate");
		setContentView(R.layout.main_search_result);
        initView();
        initSDK();
        initSearchTypeGrid();
		setListener();
        getContentFromIntent();
	}

    @Override
    protected void onResume() {
        // Each return to the program tab asks again for the reminder list so the reminder icons
        // are current; isMgrReminder is cleared so this query's reply does not close a popup it
        // did not open.
        if (null != mTvServiceProvider && isPlayBill) {
            isMgrReminder = false;
            mTvServiceProvider.queryReminder(1, -1, 0);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Providers are released and set to null, so later calls that check them for null send
        // nothing; the lists are emptied after that.
        super.onDestroy();
        Logger.d(TAG, "onDestroy");
        releasRunableResoure();
        clearResultData();
    }

    // InitView
	protected void initView() {
		getResultLayout = (RelativeLayout) findViewById(R.id.search_result_count_layout);

		mVodListShowLayout = (RelativeLayout) findViewById(R.id.search_result_relativeLayout3);
		vodResultListView = (ListView) findViewById(R.id.search_result_vod_listView);

		playlistResultListView = (ListView) findViewById(R.id.search_playbill_result_List);
		mVodResultGridView = (GridView) findViewById(R.id.search_result_gallery);
        mListOrGirdBtn = (Button) findViewById(R.id.list_button);
        switchLayout = (LinearLayout) findViewById(R.id.switch_linearlayout);
        mVODBtn = (Button) findViewById(R.id.vod_button);
        mChannelBtn = (Button) findViewById(R.id.channel_button);
		titleTextView = (TextView) findViewById(R.id.title_text);
		mShowSearchCountTextView = (TextView) findViewById(R.id.show_search_count);

		titleImageView = (Button) findViewById(R.id.title_image);
        // Shared wait popup: showWait and removemWait only act when its state needs to change, and
        // it is also passed to TvAuthUtil.
        waitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style, R.string.login_checkyournet);
		vodList = new ArrayList<Vod>();
		playBillList = new ArrayList<PlayBill>();
		vodResultAccount = 0;
		isShowResult = true;
		searchVodCount = 0;

		titleTextView.setText(R.string.search_result);

		getResultLayout.setVisibility(View.VISIBLE);
        // The same playBillList is passed to the constructor and to setList.
        mResultChannelListAdapter = new ResultChannelListAdapter(this, playBillList);
        mResultChannelListAdapter.setmPlayListener(mPlayListener);
        mResultChannelListAdapter.setRemindListener(mRemindListener);
        mResultChannelListAdapter.setRemindContentList(mReminderContentList);
        mResultChannelListAdapter.setList(playBillList);
        playlistResultListView.setAdapter(mResultChannelListAdapter);
        // Three columns; the grid stays hidden until the VOD tab is shown in grid layout.
        mVodResultGridView.setNumColumns(3);
        mVodResultGridView.setVisibility(View.GONE);
	}

    /**
     * The activity is the single listener for all lists, grids and buttons; onClick and
     * onItemClick tell them apart by view id.
     */
    protected void setListener() {
        vodResultListView.setOnScrollListener(this);
        mVodResultGridView.setOnScrollListener(this);
		vodResultListView.setOnItemClickListener(this);
		mVodResultGridView.setOnItemClickListener(this);
        playlistResultListView.setOnItemClickListener(this);
		titleImageView.setOnClickListener(this);

		vodResultListView.setOnScrollListener(this);
		playlistResultListView.setOnScrollListener(this);
        mListOrGirdBtn.setOnClickListener(this);
        switchLayout.setOnClickListener(this);
        mVODBtn.setOnClickListener(this);
        mChannelBtn.setOnClickListener(this);
        mSearchTypeGridView.setOnItemClickListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Image loading pauses only during a fling and resumes on touch scrolling or when
		// scrolling comes to rest.
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			imageFetcher.setPauseWork(true);
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			imageFetcher.setPauseWork(false);
			// isFastDoubleClick throttles paging, so several idle events at the bottom within 800
			// ms send only one page request.
			if (isRefreshFoot) {
                // load the next page when the end of the list is reached
                if (!isFastDoubleClick()) {
                    refleshResultList();
                }
			}
			break;
		default:
			imageFetcher.setPauseWork(false);
			break;
		}
	}

	/**
	 * The last row is visible when first plus visible equals total, for example 9 + 3 = 12 for 12
	 * rows. An empty list also matches (0 + 0 = 0), but refleshResultList then stops because
	 * loaded and total are both 0.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
			isRefreshFoot = true;
		} else {
			isRefreshFoot = false;
		}
	}

	public void back() {
		finish();
	}

	protected void sencondHandler(Message msg) {
		switch (msg.what) {
        // Only closes the popup.
        case -1003:
            removemWait();
            break;
        // A list of locked channels: its size is kept for the TV detail screen, and the detail
        // request for the tapped row is sent again.
        case -196:
            removemWait();
            ArrayList<Content> channelLockList = (ArrayList<Content>) msg.obj;
            checkChannelLockList(channelLockList);
            getChannelDetail(mChannelClickPosition, false, null);
            break;
		// Timeout: any pending play-series path is dropped, a toast is shown and the current tab
		// is redrawn.
		case -103:
            removemWait();
            isRequestForPlaySeries = false;
            showMessageToast(R.string.time_out);
            noResultShow();
            break;
        case -102:
            removemWait();
            isRequestForPlaySeries = false;
            break;
        // Shows the user-type dialog unless the activity is finishing, then redraws the current
        // tab.
        case -101:
        case -13:
            isRequestForPlaySeries = false;
            removemWait();
            checkIsFinishing();
            noResultShow();
            break;
        // Redraws the current tab; noResultShow also closes the popup.
        case 12:
        case 1255:
            noResultShow();
            break;
        case 34:
            ArrayList<ReminderContent> reMinderContent = (ArrayList<ReminderContent>) msg.obj;
            queryRemindCallBack(reMinderContent);
            break;
        // Reply to a reminder change: the text in obj says whether it was an add, and the first
        // content id comes from the "data" array. An empty array leaves the id null, and then
        // nothing is found to update.
        case 39:
            String returnMsg = String.valueOf(msg.obj);
            String[] contentIDList = (String[]) msg.getData().get("data");
            String mContentString = null;
            if (contentIDList.length > 0) {
                mContentString = contentIDList[0];
            }

            boolean isAdd = false;
            if (returnMsg.contains("Add")) {
                isAdd = true;
            }
            preAddOrRemoveReminder(isAdd, mContentString);
            break;
		default:
			thirdHandler(msg);
			break;
		}
	}

    /**
     * True only while a channel-detail request was started by a row tap or a play button; false
     * when details just fill in the result page.
     */
    private boolean checkSearchStatus() {
        return SearchResultStatus.SEARCH_DETAIL_FOR_PROGRAM_TV_DETAIL == mSearchStatus
                || SearchResultStatus.SEARCH_DETAIL_FOR_PROGRAM_PLAY == mSearchStatus;
    }

    /**
     * The play-series path plays the episode tapped; the normal path picks the episode to resume.
     */
    private void checkIsRequestForPlaySeries(ArrayList<Vod> sitcomList) {
        if (isRequestForPlaySeries) {
            // purchese vod movie, so call getsitcom list request , and get
            // last child num as sitcom list runback
            getSitcomCallBackForPlayVodToSeries(sitcomList);
        } else {
            // purchese series, all purchases from last list
            getSitcomCallBack(sitcomList);
        }
    }

    /**
     * A VOD detail reply has three uses: the parent series in the play-series path, details for
     * the result page, or the single tapped VOD to play. Only the result-page branch falls through
     * to fourthHandler, whose default clears isRequestForPlaySeries.
     */
    private void thirdHandler(Message msg) {
        switch (msg.what) {
        case MacroUtil.VOD_CONTENT_DETAIL_RUNBACK:
                ArrayList<Vod> list = (ArrayList<Vod>) msg.obj;
                if(checkListIsEmpty(list)){
                    callBackContentNull();
                    return;
                }
                // In the play-series path this reply is the parent requested below, so it is kept
                // as tmpFatherVod and checked before playing.
                if (isRequestForPlaySeries) {
                    Logger.d(TAG, "-----------MacroUtil.VOD_CONTENT_DETAIL_RUNBACK--------");
                    tmpFatherVod = list.get(0);
                    if (null == mVod) {
                        removemWait();
                        return;
                    }
                    checkIsSeriesIsRequestForPlaySeries();
                    return;
                }
                // Details for the current page replace the light entries, and passing
                // !mVodListOrGird redraws the layout already shown without switching it.
                if (isresultfromdetal) {
                addDetailVodList(list);
                changeGirdtoList(!mVodListOrGird);
                removemWait();
            } else {
                isresultfromdetal = true;
                // vod detail
                mVod = list.get(0);
                if (null == mVod) {
                    removemWait();
                    return;
                }
                boolean isSeries = false;
                if (mVod.getmStrVodtype() != null) {
                    // A vodtype of "1" is treated as a series; a null type counts as a single
                    // title.
                    isSeries = mVod.getmStrVodtype().equals("1");
                }
				mSitNum = "1";
                checkIsSeries(isSeries);

                // A single title with exactly one parent is played through that parent: the parent
                // detail is requested, its episode number is kept, and the reply comes back
                // through the isRequestForPlaySeries branch above.
                if (!isSeries) {
                    ArrayList<Sitcom> tmplist = mVod.getmArrFathervodlist();
                    if (checkTmpList(tmplist)) {
                        isRequestForPlaySeries = true;
                        vodServiceProvider.getVodDetail(tmplist.get(0).getmStrVodid());
                        mSitNum = tmplist.get(0).getmStrSitcomnum();
                        return;
                    }

                    if (!CopyRightUtil.hasVodCopyRight(mVod.getmStrTags(), null, this,
                            mVod.getDeviceGroups(), null, null))
                        {
                            removemWait();
                            return;
                        }
					authVod(mVod, false, null, null);
					removemWait();
				}
				return;
			}
			break;
		default:
			break;
		}
		fourthHandler(msg);
	}

    /**
     * Parent series loaded in the play-series path; startPlayer sends it to the player instead of
     * mVod.
     */
    private Vod tmpFatherVod;

    private void checkIsSeriesIsRequestForPlaySeries() {
        boolean isSeries = false;
        if (tmpFatherVod.getmStrVodtype() != null) {
            isSeries = tmpFatherVod.getmStrVodtype().equals("1");
        }

        if (isSeries) {
            if (!CopyRightUtil.hasVodCopyRight(tmpFatherVod.getmStrTags(), null, this,
                    tmpFatherVod.getDeviceGroups(), null, null)) {
                isRequestForPlaySeries = false;
                removemWait();
            } else {
                showWait();
                vodServiceProvider.getSitcomList(tmpFatherVod.getmStrId(), -1, 0);
            }
        } else {
            isRequestForPlaySeries = false;
            if (!CopyRightUtil.hasVodCopyRight(mVod.getmStrTags(), null, this,
                    mVod.getDeviceGroups(), null, null)) {
                removemWait();
            } else {
                authVod(mVod, false, null, null);
				removemWait();
			}
		}
	}

	/**
	 * Message 40 maps msg.arg1 to a local error dialog code and falls back to a default code for
	 * unknown values; the popup is closed first.
	 */
	private void fourthHandler(Message msg) {
		switch (msg.what) {
        case 40:
            removemWait();
            try {
                switch (msg.arg1) {
                case 3001:
                    DialogUtil.createLocalCheckErrDialog(this, "308301").show();
                    break;
                case 3002:
                    DialogUtil.createLocalCheckErrDialog(this, "308302").show();
                    break;
                case 3003:
                    DialogUtil.createLocalCheckErrDialog(this, "308303").show();
                    break;
                case 85983254:
                    DialogUtil.createLocalCheckErrDialog(this, "308306").show();
                    break;
                case 85983284:
                    DialogUtil.createLocalCheckErrDialog(this, "308309").show();
                    break;
                case 1099:
                    DialogUtil.createLocalCheckErrDialog(this, "308304").show();
                    break;
                default:
                    DialogUtil.createLocalCheckErrDialog(this, "308305").show();
                    break;
                }
            } catch (NumberFormatException e) {
                DialogUtil.createLocalCheckErrDialog(this, "308305").show();
            }
            break;

        // Any reply not handled by the earlier stages ends a pending play-series path.
        default:
            isRequestForPlaySeries = false;
            break;
		}
	}

    /**
     * True only for exactly one parent entry with a non-null id; no parent, or several, means the
     * title is played on its own.
     */
    private boolean checkTmpList(ArrayList<Sitcom> tmplist) {
        boolean flag = false;
        if (null != tmplist && tmplist.size() == 1 && tmplist.get(0).getmStrVodid() != null) {
            flag = true;
        }
        return flag;
    }

    /**
     * A series needs its episode list first; the reply is handled by getSitcomCallBack because
     * isRequestForPlaySeries is false here.
     */
    private void checkIsSeries(boolean isSeries) {
        if (isSeries) {
			showWait();
			vodServiceProvider.getSitcomList(mVod.getmStrId(), -1, 0);
		}
	}

    /**
     * A null or empty list counts as zero locked channels.
     */
    private void checkChannelLockList(ArrayList<Content> channelLockList) {
        if (!checkListIsEmpty(channelLockList)) {
            mLockedChannelNum = channelLockList.size();
        } else {
            mLockedChannelNum = 0;
        }
    }

    /**
     * The dialog is shown only while the activity is not finishing, so no window is opened for a
     * screen that is closing; the user-type string decides which variant is shown.
     */
    private void checkIsFinishing() {
        if (!isFinishing()) {
            boolean isHesa = false;
            String usertype = MyApplication.getContext().getUserType();
            if (null != usertype) {
                isHesa = "Non unifi TV Customer".equals(usertype);
            }
            DialogUtil.createUserTypeDialog(this, isHesa, "300299").show();
        }
	}

    /**
     * Starts a search from offset 0 on the translated key; the reply comes back as message 11.
     * Paging counters are not reset here, so callers that switch type reset them first.
     */
    private void search(String searchKey, boolean isSearchVod) {
		vodResultAccount = 0;
		isShowResult = true;
        showWait();
        setSearchModel(StringUtil.translation(searchKey), isSearchVod, 0);
		if (null != searchServiceProvider) {
			searchServiceProvider.search(model);
		}
	}

    /**
     * Totals come from msg.arg1; the page goes into whichever tab isPlayBill selects at the time
     * the reply arrives.
     */
    private void checkContentListIsEmpty(ArrayList<Content> contentList, Message msg) {
        if (contentList != null && !contentList.isEmpty()) {
            if (!isPlayBill) {
                totalVodNumber = msg.arg1;
                encapsulateVodList(contentList);
                isRunbackVod = true;
            } else {
                totalChannelNumber = msg.arg1;
                encapsulatePlayBillList(contentList);
            }
        }
	}

    /**
     * Every page holds 12 items at the given offset; after 12 VOD items the next request uses
     * offset 12. VOD searches use the code selected in the type grid, or 1023 when the adapter is
     * missing or empty; program searches always use 1 and ignore the grid.
     */
    private void setSearchModel(String searchKey, boolean isSearchVod, int offSet) {
        model.setKey(searchKey);
        model.setCount(12);
        model.setOrder("1");
        model.setOffset(offSet);
        int searchTypeCode;
        if (null == mSearchTypeGrideAdapter || mSearchTypeGrideAdapter.getCount() == 0) {
            searchTypeCode = 1023;
        } else {
            searchTypeCode = mSearchTypeGrideAdapter.getSearchTypeCode();
        }

        if (isSearchVod) {
            model.setContenttype("VOD");
        } else {
            model.setContenttype("PROGRAM,TVOD");
            searchTypeCode = 1;
        }
        model.setType(searchTypeCode);
        model.setCategoryid("-1");
        model.setDetailedVODType("2,3");
    }

	/**
	 * Safe to call when no popup is showing; the handlers call it on almost every path.
	 */
	protected void removemWait() {
		if (null != waitView && waitView.isShowing()) {
			waitView.dismiss();
		}
	}

	/**
	 * Shows the popup only if it is not already up, so back-to-back calls show a single popup.
	 */
	private void showWait() {
        if (null != waitView && !waitView.isShowing()) {
            waitView.showWaitPop();
        }
	}

	/**
	 * Loads the VOD detail.
	 */
	private void loadContent(Vod mVod) {// 影片详情
		// The provider is created again if onDestroy released it; isresultfromdetal is cleared so
		// the reply plays the title instead of filling the page.
		showWait();
		if (vodServiceProvider == null) {
			vodServiceProvider = R5C03ServiceFactory.createVodServiceProvider(mHandler);
		}
		isresultfromdetal = false;
		vodServiceProvider.getVodDetail(mVod.getmStrId());
	}

    @Override
    public void onClick(View v) {
        // All buttons are ignored within 800 ms of the last accepted event.
        if (!isFastDoubleClick()) {
            switch (v.getId()) {
            case R.id.title_image:
                // Lists are cleared after finish is called; the screen closes when the current
                // event has been handled.
                finish();
                clearResultData();
                break;
            // mVodListOrGird true means the list layout is showing; passing its current value
            // switches layouts and passing its negation redraws. For example true gives
            // changeGirdtoList(true), which shows the grid, and the field becomes false.
            case R.id.switch_linearlayout:
            case R.id.list_button:
                changeGirdtoList(mVodListOrGird);
                mVodListOrGird = !mVodListOrGird;
                break;
            // No request is sent; the programs already loaded are shown with their total.
            case R.id.channel_button:
                if (!isPlayBill) {
                    isPlayBill = true;
                    setVodChannelBtnBg(false);
                    setViewVisibility(false, false);
                    setSearchCountText(totalChannelNumber);
                }
                break;
            // The first switch to VOD after a program first page runs the VOD search; later
            // switches only redraw the chosen layout.
            case R.id.vod_button:
                if (isPlayBill) {
                    isPlayBill = false;
                    setVodChannelBtnBg(true);
                    if (searchVodFinish == false) {
                        search(searchKeyStr, true);
                        searchVodFinish = true;
                    } else {
                        changeGirdtoList(!mVodListOrGird);
                    }
                }
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row taps share the 800 ms throttle with buttons and paging.
        if (isFastDoubleClick()) {
            return;
        }
        switch (parent.getId()) {
        case R.id.search_type_grid_view:
            vodChangeTypeToSearch(position);
            break;
        // An episode with one parent opens the parent's detail, passing the episode number and
        // series flags; any other title opens its own detail with its series flag. Positions past
        // the end of vodList are ignored.
        case R.id.search_result_vod_listView:
        case R.id.search_result_gallery:
            if (position < vodList.size()) {
                Vod vod = vodList.get(position);
                ArrayList<Sitcom> tmplist = vod.getmArrFathervodlist();
                Intent intent = new Intent(this, VodDetailActivity.class);
                if (tmplist != null && tmplist.size() == 1 && tmplist.get(0).getmStrVodid() != null) {
                    String tmpFatherId = tmplist.get(0).getmStrVodid();
                    mSitNum = tmplist.get(0).getmStrSitcomnum();
                    intent.putExtra("id", tmpFatherId);
                    intent.putExtra("vod_to_plot_isseries", true);
                    intent.putExtra("VOD_TO_SERIES_FROM_SEARCH", true);
                    intent.putExtra("VOD_TO_SERIES_FROM_SEARCH_CHILD_NUM", mSitNum);
                    intent.putExtra("Vod_IS_SUBSCRIBE", vod.getmStrIssubscribed());
                } else {
                    boolean isSeries = "1".equals(vod.getmStrVodtype());
                    intent.putExtra("vod_to_plot_isseries", isSeries);
                    intent.putExtra("id", vod.getmStrId());
                    intent.putExtra("Vod_IS_SUBSCRIBE", vod.getmStrIssubscribed());
                }
                startActivity(intent);
            }
            break;
        case R.id.search_playbill_result_List:
            showWait();
            PlayBill playbill = playBillList.get(position);
            if (playbill != null) {
                if (playbill.getIntIsTvod() == 11) {
                    if (!CopyRightUtil.hasPlayBillCopyRight(playbill, this)) {
                        removemWait();
                        CommonDialogUtil.createLocalCheckErrDialog(this, "501503").show();
                        break;
                    }
                }
            }
            int mchannelId = playBillList.get(position).getmIntChannelId();

            if (!SQLiteUtils.getInstance().queryChannelByChannelID(MyApplication.getContext(),
                    String.valueOf(mchannelId))) {
                removemWait();
                /** cannot find channel info in database */
                CommonDialogUtil.createLocalCheckErrDialog(this, "501501").show();
                break;
            }
            mChannelClickPosition = position;
            getChannelDetail(mChannelClickPosition, false, null);
            break;
        default:
            break;
        }
    }

	/**
	 * Empties both lists in place, so the adapters keep their references, and resets the VOD
	 * counters; the program counters are left as they are.
	 */
	protected void clearResultData() {
		if (null != vodList && !vodList.isEmpty()) {
			vodList.clear();
		}

		if (null != playBillList && !playBillList.isEmpty()) {
            playBillList.clear();
        }
        vodLastTotalLoadNum = 0;
        totalVodNumber = 0;
    }

    /**
     * Requires initView first, because both VOD adapters are attached to views found there; both
     * share vodList, so one change shows in list and grid alike.
     */
    protected void initSDK() {
        imageFetcher = getmImageFetcher();
        imageFetcher.setImageFadeIn(false);
        ImageCacheUtil.setCustImage(imageFetcher, 1);
        searchServiceProvider = R5C03ServiceFactory.createSearchServiceProvider(mHandler);
        vodServiceProvider = R5C03ServiceFactory.createVodServiceProvider(mHandler);
        mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mHandler);
        resultListViewAdapter = new ResultListViewAdapter(this, imageFetcher);
        resultListViewAdapter.setmPlayListener(mPlayListener);
        resultListViewAdapter.setSearchVodContent(vodList);
        vodResultListView.setAdapter(resultListViewAdapter);
        mResultGridViewAdapter = new ResultGridViewAdapter(this, vodList, imageFetcher);
        mVodResultGridView.setAdapter(mResultGridViewAdapter);
    }

    private boolean mVodListOrGird = true;

    /**
     * Shows the VOD tab, in list layout when isGirdShow is false and in grid layout when it is
     * true, then updates the count, both adapters and the toggle icon.
     */
    private void changeGirdtoList(boolean isGirdShow) {
        setViewVisibility(true, !isGirdShow);
        setSearchCountText(totalVodNumber);
        resultListViewAdapter.notifyDataSetChanged();
        mResultGridViewAdapter.notifyDataSetChanged();
        setGLSwitchLayout(isGirdShow);
    }

    /**
     * Shows the program list and its total; the type grid and layout toggle are hidden.
     */
    private void getPlayBilllist() {
        setViewVisibility(false, false);
        setSearchCountText(totalChannelNumber);
	}

    /**
     * Requests the next page of the active tab at offset equal to what is already loaded. With a
     * total of 30 and 24 loaded, offset 24 is sent; once 30 are loaded it stops and only closes
     * the popup.
     */
    private void refleshResultList() {
        String searchKeyTran = StringUtil.translation(searchKeyStr);
        if (!isPlayBill) {
            if (vodLastTotalLoadNum >= totalVodNumber) {
                removemWait();
                return;
            }
            setSearchModel(searchKeyTran, true, vodLastTotalLoadNum);
        } else {
            if (channelLastTotalLoadNum >= totalChannelNumber) {
                removemWait();
                return;
            }
            setSearchModel(searchKeyTran, false, channelLastTotalLoadNum);
		}
		showWait();
		if (null != searchServiceProvider) {
			searchServiceProvider.search(model);
		}
	}

    /**
     * Plays mVod from episode "1"; mVod must already be loaded.
     */
    @Override
    public void handleListener() {
        flag = 2;
        String isSeries = mVod.getmStrVodtype();
        startPlayer("1".equals(isSeries), "1", flag);
    }

    @Override
    protected void onPause() {
        // The popup is closed when leaving so it is not left showing over another screen.
        removemWait();
        super.onPause();
    }

    @Override
    public void authorationSuccess() {
        super.authorationSuccess();
        flag = 2;
        showWait();
        if (isRequestForPlaySeries) {
            startPlayer(true, mSitNum, flag);
        } else {
            String isSeries = mVod.getmStrVodtype();
            startPlayer("1".equals(isSeries), mSitNum, flag);
        }
    }

    /**
     * Parent end time passed to the player; authVod sets it from the parent for episodes and to an
     * empty string for single titles.
     */
    private String mVodFatherEndTime;

    /**
     * In the play-series path the parent's id and object are sent; otherwise mVod's. The flag is
     * cleared after the bundle is built, so the next VOD detail reply is handled normally.
     */
    private void startPlayer(Boolean series, String child, int flag) {
        Logger.d(TAG, "startPlayer" + child);
        Bundle bundle = new Bundle();
        if (isRequestForPlaySeries) {
            bundle.putBoolean("IsSeries", series);
            bundle.putString("ChildNum", child);
            bundle.putString("VodID", tmpFatherVod.getmStrId());
            bundle.putBoolean("IsClips", false);
            bundle.putSerializable("vod", tmpFatherVod);
            bundle.putString("Vod_father_endtime", mVodFatherEndTime);
        } else {
            bundle.putBoolean("IsSeries", series);
            bundle.putString("ChildNum", child);
            bundle.putString("VodID", mVod.getmStrId());
            bundle.putBoolean("IsClips", false);
            bundle.putSerializable("vod", mVod);
            bundle.putString("Vod_father_endtime", mVodFatherEndTime);
        }

        isRequestForPlaySeries = false;
        if (flag == 1) {
            bundle.putBoolean("is_come_from_vodplot", false);
        }
        PlayerControl player = PlayerControl.getInstance();
        player.startVodPlayer(this, bundle);
    }

    /**
     * Adds light rows, counts the page, including null entries that addSimplePlayBillList skips,
     * so offsets follow the server's paging, then asks for details of all ids joined by commas,
     * for example "p1,p2,p3".
     */
    private void encapsulatePlayBillList(ArrayList<Content> contentList) {
        StringBuilder playbillID = new StringBuilder();
        ContentDetailModel contentDetailModel = new ContentDetailModel();
        addSimplePlayBillList(contentList);
        channelLastTotalLoadNum = channelLastTotalLoadNum + contentList.size();
        setSearchCountText(totalChannelNumber);
        for (int i = 0; i < contentList.size(); i++) {
            playbillID.append(contentList.get(i).getmStrId());
            if (i != (contentList.size() - 1)) {
                playbillID.append(",");
            }
        }
        contentDetailModel.setPlaybillID(playbillID.toString());
        if (null != searchServiceProvider) {
            searchServiceProvider.getContentDetail(contentDetailModel);
        }
    }

    /**
     * Counts the page first, then adds light entries and asks for details of all ids in one
     * comma-separated request; addDetailVodList later swaps the entries in by id.
     */
    private void encapsulateVodList(ArrayList<Content> contentList) {
        StringBuilder playVodID = new StringBuilder();
        ContentDetailModel contentDetailModel = new ContentDetailModel();
        vodLastTotalLoadNum = vodLastTotalLoadNum + contentList.size();
        addSimpleVodList(contentList);
        setSearchCountText(totalVodNumber);
        for (int i = 0; i < contentList.size(); i++) {
            playVodID.append(contentList.get(i).getmStrId());
            if (i != (contentList.size() - 1)) {
                playVodID.append(",");
            }
        }
        contentDetailModel.setVodID(playVodID.toString());
        if (null != searchServiceProvider) {
            searchServiceProvider.getContentDetail(contentDetailModel);
        }
    }

    /**
     * Each provider is released and set to null, so later code that checks it for null sends
     * nothing.
     */
    protected void releasRunableResoure() {

        if (null != searchServiceProvider) {
            searchServiceProvider.releasRunableResoure();
            searchServiceProvider = null;
        }

        if (null != vodServiceProvider) {
            vodServiceProvider.releasRunableResoure();
            vodServiceProvider = null;
        }

        if (null != mTvServiceProvider) {
            mTvServiceProvider.releasRunableResoure();
            mTvServiceProvider = null;
        }
    }

    protected Handler getHandler() {
        return mHandler;
    }

    /**
     * Wraps TvAuthUtil with the shared wait popup; the first two flags are fixed for calls from
     * this screen.
     */
    protected void auth(String channelId, PlayBill playbill, Long tvodSelectTime,
            boolean isChannelLocked, String channelRatingId, String channelName) {
        TvAuthUtil util = new TvAuthUtil(true, false, this, channelId, playbill, tvodSelectTime,
                isChannelLocked, channelRatingId, channelName, waitView);
        util.auth();

    }

    /**
     * Tapping the type already selected does nothing. Otherwise old results are removed and the
     * counters reset before searching, so the new type starts at offset 0 and pages of different
     * types are never mixed.
     */
    private void vodChangeTypeToSearch(int position) {
        if (mSearchTypeGrideAdapter.getSelectPosition() != position) {
            // if change the type, mVodList need clear
            if (null != vodList && !vodList.isEmpty()) {
                vodList.clear();
                mResultGridViewAdapter.notifyDataSetChanged();
                resultListViewAdapter.notifyDataSetChanged();
            }
            // clear last total load number
            vodLastTotalLoadNum = 0;
            totalVodNumber = 0;
            mSearchTypeGrideAdapter.setSelectPosition(position);
            mSearchTypeGrideAdapter.notifyDataSetChanged();
            search(searchKeyStr, true);
        }
    }

    /**
     * Closes the popup and redraws whichever tab is active with what is already loaded.
     */
    private void noResultShow() {
        removemWait();
        if (!isPlayBill) {
            mResultGridViewAdapter.notifyDataSetChanged();
            resultListViewAdapter.notifyDataSetChanged();
            changeGirdtoList(!mVodListOrGird);
        } else {
            getPlayBilllist();
        }
    }

    /**
     * Opens the TV detail screen for a program and its channel; nothing happens if either is null.
     * The click position is reset only after the screen is started.
     */
    private void gotoTvDetailActivity(PlayBill playBill, Channel programinChannel) {
        if (programinChannel == null || playBill == null) {
            return;
        }
        String startTime = timeToTvDateFormate(playBill.getStrStartTime());
        Intent intent = new Intent(this, TvDetailActivity.class);
        Bundle bundle = new Bundle();
        if (programinChannel.getmChannelLogo() != null) {
            bundle.putString("TV_CHANNEL_ICON", programinChannel.getmChannelLogo()
                    .getmStrUrl());
        } else {
            bundle.putString("TV_CHANNEL_ICON", null);
        }
        bundle.putInt("IS_SUBSCRIBED", programinChannel.getIntIssubscribed());
        bundle.putString("channel_type", programinChannel.getmStrType());
        bundle.putString("TV_CHANNEL_ID", programinChannel.getStrId());
        bundle.putString("TV_CHANNEL_NAME", programinChannel.getStrName());
        bundle.putString("TV_CHANNEL_RATINGID",
                programinChannel.getmIntRatingid() + "");
        bundle.putBoolean("10086", false);
        bundle.putSerializable("TV_CHANNEL", programinChannel);
        bundle.putInt("lock_num", mLockedChannelNum);
        bundle.putBoolean("TV_DETAIL_COME_FOME_SEARCH", true);
        bundle.putString("TV_DETAIL_PROGRAM_ID", playBill.getStrID());
        bundle.putString("TV_DETAIL_PROGRAM_START_DATE", startTime);
        intent.putExtras(bundle);
        startActivity(intent);
        mChannelClickPosition = -1;
    }

    /**
     * Takes characters 5-6 as month and 7-8 as day and joins them with a dot; null gives null, and
     * a string shorter than 8 characters throws.
     */
    private String timeToTvDateFormate(String time) {
        String s = null;
        if (time != null) {
            String month = time.substring(4, 6);
            String day = time.substring(6, 8);
            s = String.format("%s.%s", month, day);
        }
        return s;
    }

    @Override
    public boolean isInitImageCache() {
        return true;
    }

    /**
     * isSearchVod false shows only the program list; true with isListView true shows the VOD list
     * layout, and true with false shows the VOD grid. The count layout is always visible.
     */
    private void setViewVisibility(boolean isSearchVod, boolean isListView) {
        mSearchTypeGridScrollView.setVisibility(isSearchVod ? View.VISIBLE : View.GONE);
        switchLayout.setVisibility(isSearchVod ? View.VISIBLE : View.INVISIBLE);
        getResultLayout.setVisibility(View.VISIBLE);
        playlistResultListView.setVisibility(isSearchVod ? View.GONE : View.VISIBLE);
        mVodListShowLayout.setVisibility(isSearchVod && isListView ? View.VISIBLE : View.GONE);
        mVodResultGridView.setVisibility(isSearchVod && !isListView ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the result line from the truncated key and total. Totals of 0 and 1 use the show3
     * string with the raw number; any other total uses show4 with the possibly truncated number.
     */
    private void setSearchCountText(long totalNum) {
        StringBuilder searchKeyBuffer = new StringBuilder();
        StringBuilder totalNumBuffer = new StringBuilder();
        searchKeyBuffer.append(searchKeyStr);
        totalNumBuffer.append(totalNum);
        // check search key bigger than maxlen or not
        if (SEARCH_KEY_MAX_NUM + 1 < (searchKeyBuffer.length())) {
            searchKeyBuffer.delete(SEARCH_KEY_MAX_NUM, searchKeyBuffer.length());
            searchKeyBuffer.append("...");
        }
        // check search count bigger than maxLen or not
        if (SEARCH_COUNT_MAX_NUM + 1 < (totalNumBuffer.length())) {
            totalNumBuffer.delete(SEARCH_COUNT_MAX_NUM, totalNumBuffer.length());
            totalNumBuffer.append("...");
        }
        if (totalNum != 1 && 0 != totalNum) {
            mShowSearchCountTextView.setText(getResources().getString(R.string.search_result_show1)
                    + searchKeyBuffer + getResources().getString(R.string.search_result_show2) + " " + totalNumBuffer
                    + " " + getResources().getString(R.string.search_result_show4));
        } else {
            mShowSearchCountTextView.setText(getResources().getString(R.string.search_result_show1)
                    + searchKeyBuffer + getResources().getString(R.string.search_result_show2) + " " + totalNum + " "
                    + getResources().getString(R.string.search_result_show3));
        }
    }

    /**
     * The icon shows grid mode when isGirdShow is true and list mode otherwise.
     */
    private void setGLSwitchLayout(boolean isGirdShow) {
        if (isGirdShow) {
            mListOrGirdBtn
                    .setBackgroundDrawable(getResources().getDrawable(R.drawable.list_icon));
        } else {
            mListOrGirdBtn.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.open_list_icon));
        }
    }

    /**
     * Exactly one of the two tab buttons gets the "on" background; the drawable names are crossed
     * over between the buttons as they stand.
     */
    private void setVodChannelBtnBg(boolean isVod) {
        if (isVod) {
            mVODBtn.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.search_channel_btn_on));
            mChannelBtn.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.search_vod_btn_off));
        } else {
            mChannelBtn.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.search_vod_btn_on));
            mVODBtn.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.search_channel_btn_off));
        }
    }

    /**
     * Placeholders carry only picture, name and id until details arrive; null entries are skipped,
     * and both VOD adapters are refreshed.
     */
    private void addSimpleVodList(ArrayList<Content> contentList) {
        if (contentList == null || contentList.isEmpty()) {
            return;
        }
        int size = contentList.size();
        for (int index = 0; index < size; index++) {
            Content content = contentList.get(index);
            if (content != null) {
                Vod vod = new Vod();
                vod.setmPicture(content.getmPicture());
                vod.setmStrName(content.getmStrName());
                vod.setmStrId(content.getmStrId());
                vodList.add(vod);
            }
        }
        mResultGridViewAdapter.notifyDataSetChanged();
        resultListViewAdapter.notifyDataSetChanged();
    }

    /**
     * Each detail, from last to first, replaces the nearest matching entry found by scanning
     * vodList from its end. Ids [a,b,c] with details [c,a] replace index 2 and then index 0;
     * unmatched details and null ids are skipped.
     */
    private void addDetailVodList(ArrayList<Vod> vodDetailList) {
        if (vodDetailList == null || vodDetailList.isEmpty()) {
            return;
        }
        if (null != vodList && !vodList.isEmpty()) {
            int size = vodList.size();
            int vodDetailSize = vodDetailList.size();
            for (int number = vodDetailSize - 1; number >= 0; -- number) {
                for (int index = size - 1; index >= 0; -- index) {
                    if (number < 0) {
                        break;
                    }
                    if (vodList.get(index) != null && vodList.get(index).getmStrId() != null
                            && vodDetailList.get(number) != null
                            && vodDetailList.get(number).getmStrId() != null
                            && vodList.get(index).getmStrId()
                                    .equals(vodDetailList.get(number).getmStrId())) {
                        vodList.set(index, vodDetailList.get(number));
                        break;
                    }
                }
            }
            mResultGridViewAdapter.notifyDataSetChanged();
            resultListViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Placeholder rows with id, name and times only; detail replies later swap in full PlayBill
     * objects by id.
     */
    private void addSimplePlayBillList(ArrayList<Content> contentList) {
        if (contentList == null || contentList.isEmpty()) {
            return;
        }
        int size = contentList.size();
        for (int index = 0; index < size; index++) {
            Content content = contentList.get(index);
            if (content != null) {
                PlayBill playbill = new PlayBill();
                playbill.setmStrId(content.getmStrId());
                playbill.setmStrName(content.getmStrName());
                playbill.setmStrStartTime(content.getmStrStarttime());
                playbill.setmStrEndTime(content.getmStrEndtime());
                playBillList.add(playbill);
            }
        }
        mResultChannelListAdapter.notifyDataSetChanged();
    }

    /**
     * Same matching as addDetailVodList: the scan runs from the end of playBillList, so a
     * duplicate id is replaced only at its last position.
     */
    private void addDetailPlayBillList(ArrayList<PlayBill> detailList) {
        if (detailList == null || detailList.isEmpty())
            return;
        if (null != playBillList && !playBillList.isEmpty()) {
            int size = playBillList.size();
            int vodDetailSize = detailList.size();
            for (int number = vodDetailSize - 1; number >= 0; -- number) {
                for (int index = size - 1; index >= 0; -- index) {
                    if (number < 0) {
                        break;
                    }
                    // replace the simple content with content detail
                    if (playBillList.get(index) != null && playBillList.get(index).getmStrId() != null
                            && detailList.get(number) != null
                            && detailList.get(number).getmStrId() != null
                            && playBillList.get(index).getmStrId()
                                    .equals(detailList.get(number).getmStrId())) {
                        playBillList.set(index, detailList.get(number));
                        break;
                    }
                }
            }
            mResultChannelListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Program kept from the detail reply while mSearchStatus is in play or detail mode, and paired
     * with the channel reply in getChannelCotentDetail.
     */
    private PlayBill mPlaybill = null;

    private enum SearchResultStatus {
        SEARCH_RESULT_STATUS_MIN,
        SEARCH_DETAIL_FOR_PROGRAM_PLAY,
        SEARCH_DETAIL_FOR_PROGRAM_TV_DETAIL,
        SEARCH_RESULT_STATUS_MAX
    }

    /**
     * Set by getChannelDetail, read when the program and channel replies arrive, and set back to
     * MIN once the action runs or a reply is empty.
     */
    private SearchResultStatus mSearchStatus = SearchResultStatus.SEARCH_RESULT_STATUS_MIN;

    /**
     * True once VOD results have been loaded or requested, so the VOD tab searches only the first
     * time.
     */
    private boolean searchVodFinish = false;

    /**
     * In play mode the given program is used; in detail mode the row at position is used. The
     * program detail reply (62) triggers the channel request (61), which ends in
     * getChannelDetailRB.
     */
    private void getChannelDetail(int position, boolean isGetForPlay, PlayBill plBill) {
        // Only detail mode checks the row, and a missing row or a null program ends quietly with
        // no popup.
        if (!isGetForPlay) {
            if (playBillList == null || playBillList.isEmpty()
                    || playBillList.get(position) == null) {
                return;
            }
        }
        if (isGetForPlay && plBill == null) {
            return;
        }
        PlayBill playBill = plBill;
        ContentDetailModel contentDetailModel = new ContentDetailModel();
        if (isGetForPlay) {// play the cur playbill
            mSearchStatus = SearchResultStatus.SEARCH_DETAIL_FOR_PROGRAM_PLAY;
        } else {// show the tv detail
            mSearchStatus = SearchResultStatus.SEARCH_DETAIL_FOR_PROGRAM_TV_DETAIL;
            // get the exact play bill of position
            playBill = playBillList.get(position);
        }
        contentDetailModel.setPlaybillID(playBill.getStrID());
        showWait();
        if (null != searchServiceProvider) {
            searchServiceProvider.getContentDetail(contentDetailModel);
        }
    }

    private void getChannelDetailRB(PlayBill plBill, Channel channelDetail) {
        if (plBill == null || channelDetail == null) {
            return;
        }
        switch (mSearchStatus) {
        case SEARCH_DETAIL_FOR_PROGRAM_PLAY:
            if (!CopyRightUtil.hasChannelCopyRight(channelDetail, this)) {
                removemWait();
                DialogUtil.createLocalCheckErrDialog(this, "501501").show();
                return;
            }
            mChannelId = "" + plBill.getmIntChannelId();
            boolean isChannelLocked = SharedPreferenceUtil.getLock(mChannelId.toString());

            // a program that has already started is played as TVOD
            if (DateUtil.comparePlayBillTime(plBill) < 0 ) {
                plBill.setIntIsTvod(11);
                if (!CopyRightUtil.hasPlayBillCopyRight(plBill, this)) {
                    removemWait();
                    DialogUtil.createLocalCheckErrDialog(this, "501503").show();
                    return;
                }
            }

            auth(mChannelId, plBill,
                    DateUtil.stringTimetolongTime(plBill.getStrStartTime()), isChannelLocked,
                    channelDetail.getIntRatingid() + "", channelDetail.getStrName());
            break;

        case SEARCH_DETAIL_FOR_PROGRAM_TV_DETAIL:
            gotoTvDetailActivity(plBill, channelDetail);
            break;

        default:
            break;
        }
        // Reset on success paths so later detail replies fill the list again; failures above
        // return early.
        mSearchStatus = SearchResultStatus.SEARCH_RESULT_STATUS_MIN;
        removemWait();
    }

    /**
     * Shown for an empty reply; the status is reset so later replies fill the list instead of
     * acting on a stale tap.
     */
    private void callBackContentNull() {
        showMessageToast(R.string.no_data);
        removemWait();
        mSearchStatus = SearchResultStatus.SEARCH_RESULT_STATUS_MIN;
    }

    /**
     * Replaces the shared reminder list with the server's list, or empties it when the list is
     * null or empty, and refreshes the rows; the popup closes only if it was opened for a reminder
     * change.
     */
    private void queryRemindCallBack(ArrayList<ReminderContent> reMinderContent) {
        if (isMgrReminder) {
            removemWait();
            isMgrReminder = false;
        }

        if (null == mReminderContentList) {
            return;
        }
        mReminderContentList.clear();
        if (null != reMinderContent && !reMinderContent.isEmpty()) {
            mReminderContentList.addAll(reMinderContent);
            mResultChannelListAdapter.notifyDataSetChanged();
        } else {
            mResultChannelListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * After the server confirms a change, the local reminder store is updated when the program and
     * its channel can be found, and the list is queried again to refresh the icons.
     */
    private void preAddOrRemoveReminder(boolean isAdd, String contentId) {
        PlayBill playbill = getPlaybillFromList(contentId);
        Channel tChannel = null;
        if (null != playbill) {
            tChannel = getChannelFromChannelList(playbill);
        }
        if (null != tChannel) {
            addOrRemoveReminder(playbill, tChannel, isAdd);
            if (null != mTvServiceProvider) {
                mTvServiceProvider.queryReminder(1, -1, 0);
            }
        }
    }

    /**
     * Local store update: an add is written only if the program has no reminder yet and its remind
     * time parses, and parse or insert errors are swallowed. A removal deletes the stored record
     * only if the program has a reminder.
     */
    private void addOrRemoveReminder(PlayBill plBill, Channel channel, boolean isAdd) {
        if (plBill == null || channel == null) {
            return;
        }

        SQLiteUtils getInstance = SQLiteUtils.getInstance();
        ReminderContent remindContent = mResultChannelListAdapter.isPlayBillSetRemind(plBill
                .getStrID());
        if (remindContent == null && isAdd) {
            int aheadoftime = SharedPreferenceUtil.getRemindTime();
            String remindTime = formatRemindTime(plBill.getmStrStartTime(),
                    aheadoftime);
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            try {
                format.parse(remindTime);
                RemindInfo remindInfo = new RemindInfo();
                remindInfo.setRemindTime(remindTime);
                remindInfo.setChannelLogo(channel.getStrId());
                remindInfo.setChannelName(channel.getStrName());
                remindInfo.setProgramname(plBill.getmStrName());
                remindInfo.setStartTime(plBill.getStrStartTime());
                remindInfo.setProgramId(plBill.getmStrId());
                getInstance.insertTvRemindInfo(this, remindInfo);
            } catch (Exception e) {
            }
        } else if (remindContent != null && !isAdd) {
            RemindInfo info = getInstance.queryInfoByTvProgramID(this, plBill.getStrID());
            if (info != null) {
                boolean delete = getInstance.deleteTvRemindInfo(this, info.getRemindTime(),
                        plBill.getStrID());
                Logger.i("delete database remind: " + delete);
            }
        }
    }

    /**
     * Returns the adapter's channel whose id string equals the program's numeric channel id, or
     * null when there is no match or no channel list.
     */
    private Channel getChannelFromChannelList(PlayBill plBill) {
        if (null != mResultChannelListAdapter && null != plBill) {
            ArrayList<Channel> channelList = mResultChannelListAdapter.getChannelList();
            Channel channel = null;
            if (channelList != null && !channelList.isEmpty()) {
                int size = channelList.size();
                OuterFor: for (int index = 0; index < size; index++) {
                    Iterator<Channel> iterator = channelList.iterator();
                    while (iterator.hasNext()) {
                        channel = iterator.next();
                        if (plBill != null) {
                            if (channel.getmStrId().equals(plBill.getmIntChannelId() + "")) {
                                break OuterFor;
                            }
                        }
                    }
                    channel = null;
                }
            }
            return channel;
        }
        return null;
    }

    /**
     * Moves a yyyyMMddHHmmss start time back by the given minutes, so a time ending in 200000 with
     * a lead of 5 ends in 195500. A null or unparsable start gives an empty string.
     */
    private String formatRemindTime(String startTime, int mine) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;
        try {
            date = format.parse(startTime);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        String remindTime = "";
        if (date != null) {
            long time = date.getTime() - (long) mine * 60 * 1000;
            remindTime = format.format(Long.valueOf(time));
        }
        return remindTime;
    }

    /**
     * First row whose id matches; null for a null id or an empty list.
     */
    private PlayBill getPlaybillFromList(String contentStr) {
        if (playBillList == null || playBillList.isEmpty() || contentStr == null) {
            return null;
        }
        int size = playBillList.size();
        for (int index = 0; index < size; index++) {
            if (playBillList.get(index) != null && playBillList.get(index).getmStrId() != null
                    && playBillList.get(index).getmStrId().equals(contentStr)) {
                return playBillList.get(index);
            }
        }
        return null;
    }

    /**
     * Deletes the reminder if the program already has one, otherwise adds it. isMgrReminder makes
     * the reply chain (39, then a fresh query, then 34) close the popup opened here.
     */
    private void addReminder(PlayBill playBill, ReminderContent remindContent, String remindTime) {
        showWait();
        isMgrReminder = true;
        ArrayList<ReminderInfo> reminderInfos = new ArrayList<ReminderInfo>();
        ReminderInfo reminderInfo = new ReminderInfo();
        reminderInfo.setContentID(playBill.getmStrId());
        reminderInfo.setContentType(String.valueOf(300));
        reminderInfo.setReminderTime(remindTime);
        reminderInfo.setType(String.valueOf(1));
        reminderInfos.add(reminderInfo);
        if (remindContent != null) {
            mTvServiceProvider.deleteReminder(reminderInfos);
        } else {
            mTvServiceProvider.addReminder(reminderInfos);
        }
    }

    /**
     * True from the moment a single title is found to have one parent until a player start, an
     * error reply or a failed check; it redirects the detail and episode-list replies.
     */
    private boolean isRequestForPlaySeries = false;

    /**
     * For an episode, its number is zero-padded to the width of the last episode number: last "12"
     * and episode "3" give "%02d", which gives "03", and an unparsable number gives "0". The
     * rating sent is the larger of episode and parent when both parse, the other one when either
     * is empty, and null when parsing fails.
     */
    private void authVod(Vod vod, boolean isSerise, Vod fatherVod, Vod lastVod) {
        VodBuyListUtil mVodBuyListUtil;
        if (isSerise) {

            String totalNumber = "0";
            if (null != lastVod && null != lastVod.getmStrSitcomnum()
                    && !"".equals(lastVod.getmStrSitcomnum().trim())) {
                totalNumber = lastVod.getmStrSitcomnum();
            }
            String length = "%0" + totalNumber.length() + "d";

			String childNumStr = "0";
            try {
                childNumStr = String.format(length, Integer.parseInt(vod.getmStrSitcomnum()));
            } catch (Exception e) {

            }

            String ratingBig = null;
            String ratingVod = vod.getmStrRatingid();
            String ratingFather = fatherVod.getmStrRatingid();

            mVodFatherEndTime = fatherVod.getmStrEndtime();
            if (TextUtils.isEmpty(ratingVod)) {
                ratingBig = ratingFather;
            } else if (TextUtils.isEmpty(ratingFather)) {
                ratingBig = ratingVod;
            } else {
                try {
                    if (Integer.parseInt(ratingVod) > Integer.parseInt(ratingFather)) {
                        ratingBig = ratingVod;
                    } else {
                        ratingBig = ratingFather;
                    }
                } catch (Exception e) {
                    Logger.d("rate string is invalid");
                }
            }
            mVodBuyListUtil = new VodBuyListUtil(this, ratingBig, fatherVod.getmStrName(),
                    childNumStr, vod.getmStrId(), fatherVod.getmStrId(), vod.getmStrEndtime(),
                    fatherVod.getmStrEndtime(), vod.getmStrPrice());
        } else {
            mVodFatherEndTime = "";
            mVodBuyListUtil = new VodBuyListUtil(this, vod.getmStrRatingid(), vod.getmStrName(),
                    vod.getmStrId(), vod.getmStrEndtime(), vod.getmStrPrice());
        }
        mVodBuyListUtil.parentControl();
    }

    /**
     * In the play-series path the last element of the list is taken as the last episode for
     * padding; mVod is played under tmpFatherVod. An empty list shows the invalid-reply toast.
     */
    private void getSitcomCallBackForPlayVodToSeries(ArrayList<Vod> sitComList) {
        Logger.i(TAG, "MacroUtil.VOD_SITCOM_LIST_RUNBACK:");
        if (sitComList != null && !sitComList.isEmpty()) {

            if (!CopyRightUtil.hasVodCopyRight(tmpFatherVod.getmStrTags(), null, this,
                    tmpFatherVod.getDeviceGroups(), null, null)) {
                isRequestForPlaySeries = false;
                removemWait();
            } else {
                authVod(mVod, true, tmpFatherVod, sitComList.get(sitComList.size() - 1));
                removemWait();
            }

        } else {
            removemWait();
            showMessageToast(R.string.invalid_runback);
        }
    }

    /**
     * Looks up the episode id stored locally for this series and resumes that episode, also
     * updating mSitNum. Without a match, including a failed lookup that leaves "-1", the first
     * episode is used and mSitNum keeps its earlier value.
     */
    private void getSitcomCallBack(ArrayList<Vod> sitComList) {
        Logger.i(TAG, "MacroUtil.VOD_SITCOM_LIST_RUNBACK:");
        if (sitComList != null && !sitComList.isEmpty()) {
            String tmpID = "-1";
            try {
                tmpID = SQLiteUtils.getInstance().querySitnumIdByFatherID(this, mVod.getmStrId());
            } catch (Exception e) {
				Logger.d(TAG, "query history from sql error!");
            }
            int index = 0;
            for (int i = 0; i < sitComList.size(); i++) {
                Vod tmpVod = sitComList.get(i);
                if (tmpVod != null && tmpVod.getmStrId() != null
                        && tmpVod.getmStrId().equals(tmpID)) {
                    mSitNum = tmpVod.getmStrSitcomnum();
                    index = i;
                    break;
                }
            }
            if (!CopyRightUtil.hasVodCopyRight(sitComList.get(index).getmStrTags(),
                    mVod.getmStrTags(), this, sitComList.get(index).getDeviceGroups(),
                    mVod.getDeviceGroups(), mVod.getmStrVodtype())) {
                removemWait();
                return;
            }
            authVod(sitComList.get(index), true, mVod, sitComList.get(sitComList.size() - 1));
            removemWait();
        } else {
            removemWait();
            showMessageToast(R.string.invalid_runback);
        }

	}

    /**
     * The timestamp moves only when an event is accepted: taps at 0, 500 and 1000 ms are accepted,
     * rejected and accepted, since 1000 - 0 is not below 800.
     */
    private boolean isFastDoubleClick() {
        boolean bClick = false;
        long currentTime = System.currentTimeMillis();
        long delta = currentTime - preTimeStamp;
        if (delta < FAST_OPATATION_TIME_SPACE) {
            bClick = true;
        } else {
            preTimeStamp = System.currentTimeMillis();
        }

        return bClick;
    }

    /**
     * Null and empty lists are treated alike.
     */
    private boolean checkListIsEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * In play or detail mode the first channel is paired with the kept program; otherwise the
     * adapter gets the channels for the result rows.
     */
    private void getChannelCotentDetail(Message msg) {
        ArrayList<Channel> channelList = (ArrayList<Channel>) msg.obj;
        if (checkListIsEmpty(channelList)) {
            callBackContentNull();
        } else {
            if (checkSearchStatus())
            {

                getChannelDetailRB(mPlaybill, channelList.get(0));
            } else {
                mResultChannelListAdapter.setChannelList(channelList);
                mResultChannelListAdapter.notifyDataSetChanged();
            }
            removemWait();
        }
    }

    /**
     * Play buttons on result rows: a title loads its detail and then plays; a program needs its
     * channel in the local database and then fetches details in play mode, where the position
     * argument is not used.
     */
    private PlayListener mPlayListener = new PlayListener() {

        @Override
        public void onItemClick(Vod vod, PlayBill playBill) {
            if (isFastDoubleClick()) {
                return;
            }
            if (vod != null) {
                loadContent(vod);
            } else if (playBill != null) {
                int mchannelId = playBill.getmIntChannelId();
                if (!SQLiteUtils.getInstance().queryChannelByChannelID(MyApplication.getContext(),
                        String.valueOf(mchannelId))) {
                    removemWait();
                    CommonDialogUtil.createLocalCheckErrDialog(SearchResultActivity.this, "501501")
                            .show();
                } else {
                    getChannelDetail(0, true, playBill);
                }
            }
        }
    };

    /**
     * Reminder buttons toggle a reminder for a program whose channel is in the local database.
     * Adding is refused when the remind time has already passed by network time or when the
     * configured reminder limit is reached.
     */
    private PlayListener mRemindListener = new PlayListener() {

        @SuppressLint("SimpleDateFormat")
        @Override
        public void onItemClick(Vod vod, PlayBill playBill) {
            if (isFastDoubleClick()) {
                return;
            }

            if (playBill == null) {
                return;
            }

            if (null == mReminderContentList) {
                return;
            }

            int mchannelId = playBill.getmIntChannelId();
            if (!SQLiteUtils.getInstance().queryChannelByChannelID(MyApplication.getContext(),
                    String.valueOf(mchannelId))) {
                removemWait();
                CommonDialogUtil.createLocalCheckErrDialog(SearchResultActivity.this, "501501")
                        .show();
            } else {
                /** get the reminder lead time in minutes */
                int aheadoftime = SharedPreferenceUtil.getRemindTime();
                ReminderContent remindContent = mResultChannelListAdapter
                        .isPlayBillSetRemind(playBill.getmStrId());
                // Computed before the branch because both adding and deleting pass it to
                // addReminder.
                String remindTime = formatRemindTime(playBill.getmStrStartTime(), aheadoftime);
                if (remindContent == null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    // Both strings use yyyyMMddHHmmss, so comparing them as numbers orders them in
                    // time; an empty remind time skips the check.
                    String currentTime = sdf.format(new Date(NtpTimeService.queryNtpTime()));
                    /** the remind time has already passed */
                    if (remindTime.length() > 0
                            && Long.valueOf(currentTime) >= Long.valueOf(remindTime)) {
                        String remindTimeStr = getResources().getString(R.string.remind_time_msg_head)
                                + aheadoftime + getResources().getString(R.string.remind_time_msg_tail);

                        CustomDialog timeDialog = new CustomDialog.Builder(SearchResultActivity.this)
                                .setMessage(remindTimeStr)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {}}).create();
                        if (!timeDialog.isShowing()) {
                            timeDialog.show();
                        }
                        return;
                    }

                    // The limit comes from configuration; a non-numeric value makes
                    // Integer.valueOf throw.
                    String remindCount = ConfigDataUtil.getInstance().getConfig().getUISetting().getRemindCount();
                    int remindCountInt = Integer.valueOf(remindCount);
                    if (mReminderContentList.size() >= remindCountInt) {
                        CustomDialog customDialog = DialogUtil.createLocalCheckNODisplarErrDialog(SearchResultActivity.this, "500601");
                        if (customDialog != null) {
                            if(!customDialog.isShowing()){
                                customDialog.show();
                            }
                        }
                        return;
                    }
                }

                // addReminder deletes when remindContent is set and adds otherwise.
                addReminder(playBill, remindContent, remindTime);
            }
        }
    };
}

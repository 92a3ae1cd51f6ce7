package com.huawei.phone.tm.more.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.facade.entity.account.BookmarkInfo;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.VodServiceProviderR5;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.more.adapter.VodHistoryAdapter;
import com.huawei.phone.tm.player.control.PlayerControl;
import com.huawei.phone.tm.vod.model.BuyListUtil;
import com.huawei.phone.tm.vod.model.VodBuyListUtil;
import com.huawei.uicommon.tm.util.CommonDateUtil;
import com.huawei.uicommon.tm.util.CopyRightUtil;
import com.huawei.uicommon.tm.util.DealSecondClickUtil;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 播放历史的ACTIVITY
 */
public class VodHistoryActivity extends BaseActivity implements View.OnClickListener
{
    private static final String TAG = VodHistoryActivity.class.getName();

    /**
     * Static, so it is shared by every instance of this activity; startPlayer sets it and onResume
     * clears it after reloading the list through initData.
     */
    private static boolean is_need_resume = false;

    /**
     * Father VOD id that marks a bookmark with no parent series; such entries are queried and
     * played by their own id, all others through their father id.
     */
    private static final String FATHERVODID = "-1";

    private Button mBtnBack;
    private Button mBtnClear;
    private Button mEditBtn;

    private ListView mVodHistoryListView;
    private VodHistoryAdapter mVodHistoryListAdapter;
    private BuyListUtil mBuyListUtil;

    private VodServiceProviderR5 mVodServiceProvider;

    /**
     * Set when the clear-all request is sent from the confirmation dialog, so that
     * bookMarkManagementSuccess empties the whole list and leaves edit mode instead of removing
     * one row.
     */
    private boolean isDeleteAll = false;
    // 存放播放历史书签列表
    private ArrayList<BookmarkInfo> mBookMarkList = new ArrayList<BookmarkInfo>();

    private WaitView waitView;
    private TextView noTextView;
    /**
     * Index into mBookMarkList of the last accepted tap; startPlayer and the single-row branch of
     * bookMarkManagementSuccess both read it, so it must still match the list when they run.
     */
    private int selectedPosition = 1;

    // 点击事件触发时间间隔
    private final static long CLICK_TIME = 800;

    private boolean morevodplay = false;

    long preTimeStamp = -1;

    /**
     * Becomes true once the detail callback has merged its data; until then episode-list callbacks
     * update bookmarks without redrawing the adapter.
     */
    private boolean canNotifyDataSetChanged = false;

    /**
     * Dialog id of the clear-all confirmation built in onCreateDialog and opened from the clear
     * button.
     */
    private static final int ADD_TO_DIALOG = 126578;

    /**
     * Maps a father VOD id to the sitcom number of the last episode in its episode list; it is
     * handed to the adapter and sets the zero-padding width of episode numbers at play time.
     */
    private Map<String, String> sitcomMap = new HashMap<String, String>();

    /**
     * Maps every VOD id returned by the detail query to its rating id, so a series' own rating can
     * be compared with an episode's.
     */
    private Map<String, String> ratingMap = new HashMap<String, String>();

    /**
     * Receives the provider's asynchronous results; every message first dismisses the wait view,
     * then msg.what picks the branch.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(android.os.Message msg)
        {
            Logger.d(TAG, "----------msg" + msg.what);
            waitView.dismiss();
            switch (msg.what)
            {
            case 64:
                // sitcom episode list; arg1 carries the father vod id
                String tempFatherId = String.valueOf(msg.arg1);
                // The payload is cast to a list of Vod; an empty list leaves the bookmarks
                // untouched.
                ArrayList<Vod> tempSitVods = (ArrayList<Vod>) msg.obj;
                if (tempSitVods.isEmpty())
                {
                    Logger.d(TAG, "got vod is empty break");
                }
                else
                {
                    vodSitcomListRunback(tempSitVods, tempFatherId);
                }
                break;
            case 1256:
                ArrayList<Vod> tempVods = (ArrayList<Vod>) msg.obj;
                Logger.d(TAG, "-----VOD_CONTENT_DETAIL_RUNBACK返回----");
                if (tempVods.isEmpty())
                {
                    Logger.d(TAG, "got vod is empty break");
                }
                else
                {
                    // Only a non-empty result is merged, so canNotifyDataSetChanged stays false
                    // after an empty reply.
                    vodContentDetailRunback(tempVods);

                }
                break;

            case -7000:
                Logger.d(TAG, "----------msg isDeleteAll" + isDeleteAll);
                // isDeleteAll, set by the dialog's confirm button, decides inside
                // bookMarkManagementSuccess whether the whole list or one row is removed.
                bookMarkManagementSuccess();
                break;
            case 12:
                // The previous list object is emptied before the field is pointed at the new
                // payload.
                if (mBookMarkList != null && !mBookMarkList.isEmpty())
                {
                    mBookMarkList.clear();
                }
                mBookMarkList = (ArrayList<BookmarkInfo>) msg.obj;
                // showAndRefresh issues the detail and episode requests and orders the list before
                // the adapter receives it.
                showAndRefresh();
                mVodHistoryListAdapter.setmBookmarkList(mBookMarkList);
                mVodHistoryListAdapter.notifyDataSetChanged();
                break;
            case 343:
                Logger.d(TAG, "VOD_RUNBACK_EXECPTION");
                waitView.dismiss();
                showMessageToast(R.string.connection_error);
                break;
            case -102:
                waitView.dismiss();
                showMessageToast(R.string.login_checkyournet);
                break;
            // A null user type counts as not HESA; isHESA is true only for that exact user-type
            // string.
            case -101:

                waitView.dismiss();
                // 弹出无此权限框
                boolean isHESA = false;
                String usertype = MyApplication.getContext().getUserType();
                if (usertype != null)
                {
                    isHESA = "Non unifi TV Customer".equals(usertype);
                }
                Dialog dialog = DialogUtil.createUserTypeDialog(VodHistoryActivity.this, isHESA,
                        "300299");
                dialog.show();
                break;
            default:
                waitView.dismiss();
                break;
            }
        }
        ;
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The wait view is built before initData, which dismisses and may show it; views are
        // looked up first because initData and setUpListener use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vod_history_main);
        waitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style,
                R.string.net_not_connected);
        initView();

        initData();
        setUpListener();
    }

    /**
     * In clear-all mode this empties the list and puts the buttons back in non-edit state;
     * otherwise it removes the row at selectedPosition. If the list ends up empty, the list view
     * and edit button are hidden and the no-data text is shown.
     */
    protected void bookMarkManagementSuccess() {
        if (isDeleteAll)
        {
            waitView.dismiss();
            mBookMarkList.clear();
            isDeleteAll = false;
            mVodHistoryListAdapter.setCloseFlag(false);
            mEditBtn.setSelected(false);
            mEditBtn.setText(R.string.edit);
            mBtnClear.setVisibility(View.GONE);
            mBtnBack.setVisibility(View.VISIBLE);
        }
        else
        {
            // selectedPosition is an int, so this removes by index, not by object.
            mBookMarkList.remove(selectedPosition);
        }
        mVodHistoryListAdapter.notifyDataSetChanged();
        if (mBookMarkList.isEmpty())
        {
            mVodHistoryListView.setVisibility(View.GONE);
            mEditBtn.setVisibility(View.GONE);
            noTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each VOD's rating id goes into ratingMap. A VOD of type "1" is handled as a series: its
     * name, type, end time, tags, price and device groups are copied into every bookmark whose
     * father id equals its id. Any other VOD updates the bookmarks with the same id, taking the
     * total time from its first media file.
     */
    protected void vodContentDetailRunback(ArrayList<Vod> tempVods) {
        for (int i = 0; i < tempVods.size(); i++)
        {
            Vod mDetailVod = tempVods.get(i);
            String vodId = mDetailVod.getmStrId();

            ratingMap.put(vodId, mDetailVod.getmStrRatingid());

            if ("1".equals(mDetailVod.getmStrVodtype()))
            {
                for (BookmarkInfo bm : mBookMarkList)
                {
                    if (vodId.equals(bm.getmStrFathervodid()))
                    {
                        bm.setmStrFathervodName(mDetailVod.getmStrName());
                        bm.setmStrType(mDetailVod.getmStrVodtype());

                        bm.setmStrFatherEndtime(mDetailVod.getmStrEndtime());
                        bm.setFatherTags(mDetailVod.getmStrTags());

                        bm.setPrice(mDetailVod.getmStrPrice());
                        bm.setFatherDeviceGroups(mDetailVod.getDeviceGroups());
                        bm.setVodtype(mDetailVod.getmStrVodtype());
                    }
                }
            }
            else
            {
                for (BookmarkInfo bm : mBookMarkList)
                {
                    if (bm.getmStrId().equals(vodId))
                    {
                        // Requires at least one media file on the returned VOD.
                        bm.setmTotalTime(mDetailVod.getmArrMediafiles().get(0).getmStrElapsetime());
                        bm.setmStrItemEndtime(mDetailVod.getmStrEndtime());
                        bm.setTags(mDetailVod.getmStrTags());
                        bm.setPrice(mDetailVod.getmStrPrice());
                        bm.setDeviceGroups(mDetailVod.getDeviceGroups());
                        bm.setVodtype(mDetailVod.getmStrVodtype());
                    }
                }
            }
        }
        mVodHistoryListAdapter.setmBookmarkList(mBookMarkList);
        // From here on, episode-list callbacks may redraw the adapter themselves.
        canNotifyDataSetChanged = true;
        mVodHistoryListAdapter.notifyDataSetChanged();
    }

    /**
     * Matches each episode to bookmarks by id within the given father id. For each match,
     * sitcomMap stores the sitcom number of the last episode in the list, not the matched one. For
     * example, a last episode numbered "12" gives width 2, so episode 3 is later formatted as
     * "03".
     */
    protected void vodSitcomListRunback(ArrayList<Vod> tempSitVods, String fatherId) {
        for (int i = 0; i < tempSitVods.size(); i++)
        {
            for (BookmarkInfo bm : mBookMarkList)
            {
                if (bm.getmStrId().equals(tempSitVods.get(i).getmStrId())
                        && fatherId.equals(bm.getmStrFathervodid()))
                {

                    sitcomMap.put(bm.getmStrFathervodid(),
                            tempSitVods.get(tempSitVods.size() - 1).getmStrSitcomnum());

                    bm.setmTotalTime(tempSitVods.get(i).getmArrMediafiles().get(0)
                            .getmStrElapsetime());
                    bm.setmStrSitcomnum(tempSitVods.get(i).getmStrSitcomnum());
                    bm.setmStrItemEndtime(tempSitVods.get(i).getmStrEndtime());
                    bm.setTags(tempSitVods.get(i).getmStrTags());
                    bm.setPrice(tempSitVods.get(i).getmStrPrice());
                    bm.setDeviceGroups(tempSitVods.get(i).getDeviceGroups());
                    bm.setVodtype(tempSitVods.get(i).getmStrVodtype());
                }
            }
        }
        // Without merged details the row would lack series data, so redrawing waits for
        // vodContentDetailRunback.
        if (canNotifyDataSetChanged)
        {
            mVodHistoryListAdapter.notifyDataSetChanged();
        }
    }

    // function：监听
    private void setUpListener() {
        mEditBtn.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        mBtnClear.setOnClickListener(this);

        mVodHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                // A tap within CLICK_TIME (800 ms) of the previous one is ignored.
                boolean isFastClick = DealSecondClickUtil.isFastDoubleClick(CLICK_TIME);

                if (!isFastClick)
                {
                    selectedPosition = arg2;
                    morevodplay = true;
                    BookmarkInfo cBookmarkInfo = mBookMarkList.get(selectedPosition);

                    String cFatherId = cBookmarkInfo.getmStrFathervodid();

                    // A bookmark without a rating id does nothing on tap.
                    if (cBookmarkInfo.getmStrRatingid() != null)
                    {
                        VodBuyListUtil mVodBuyListUtil;
                        // A non-null father id other than "-1" marks an episode of a series.
                        if ((cFatherId != null) && (!FATHERVODID.equals(cFatherId)))
                        {
                            //child bookmark
                            if (checkSitcomMap(cFatherId, cBookmarkInfo))
                            {
                                return;
                            }

                            // The format width is the length of the stored last-episode number:
                            // "12" gives "%02d", so episode "3" becomes "03".
                            String length = "%0" + sitcomMap.get(cFatherId).length() + "d";
                            String childNumStr = String.format(length,
                                    Integer.parseInt(cBookmarkInfo.getmStrSitcomnum()));
                            String currentRatingId = null;
                            String ratingVod = cBookmarkInfo.getmStrRatingid();
                            String ratingFather = ratingMap.get(cFatherId);
                            // Uses whichever rating id is non-empty, or the numerically larger of
                            // the two; episode "4" and father "6" give "6". If either fails to
                            // parse, only a log line is written and currentRatingId stays null.
                            if (TextUtils.isEmpty(ratingVod))
                            {
                                currentRatingId = ratingFather;
                            }
                            else if (TextUtils.isEmpty(ratingFather))
                            {
                                currentRatingId = ratingVod;
                            }
                            else
                            {
                                try
                                {
                                    if (Integer.parseInt(ratingVod) > Integer.parseInt(ratingFather))
                                    {
                                        currentRatingId = ratingVod;
                                    }
                                    else
                                    {
                                        currentRatingId = ratingFather;
                                    }
                                }
                                catch (Exception e)
                                {
                                    Logger.d("rate string is invalid");
                                }
                            }

                            // Both the episode's and the father's tags and device groups are
                            // checked; a failed check drops the tap.
                            if (!CopyRightUtil.hasVodCopyRight(cBookmarkInfo.getTags(), cBookmarkInfo.getFatherTags(), VodHistoryActivity.this, cBookmarkInfo.getDeviceGroups(), cBookmarkInfo.getFatherDeviceGroups(), cBookmarkInfo.getVodtype()))
                            {
                                return;
                            }
                            mVodBuyListUtil = new VodBuyListUtil(VodHistoryActivity.this,
                                    currentRatingId, cBookmarkInfo.getmStrFathervodName(), childNumStr,
                                    cBookmarkInfo.getmStrId(), cFatherId, cBookmarkInfo.getmStrItemEndtime(),
                                    cBookmarkInfo.getmStrFatherEndtime(), cBookmarkInfo.getPrice());
                        } else
                        {
                            // A standalone VOD is checked only against its own tags and device
                            // groups.
                            if (!CopyRightUtil.hasVodCopyRight(cBookmarkInfo.getTags(), null, VodHistoryActivity.this, cBookmarkInfo.getDeviceGroups(), null, null))
                            {
                                return;
                            }
                            mVodBuyListUtil = new VodBuyListUtil(VodHistoryActivity.this,
                                    cBookmarkInfo.getmStrRatingid(), cBookmarkInfo.getmStrName(), cBookmarkInfo.getmStrId(),
                                    cBookmarkInfo.getmStrItemEndtime(), cBookmarkInfo.getPrice());
                        }

                        // Both branches end by calling parentControl on the VodBuyListUtil just
                        // built.
                        mVodBuyListUtil.parentControl();
                    }
                }

            }

        });
    }

    /**
     * Returns true when anything needed to play an episode is missing: no last-episode number or
     * rating recorded for the father id, or no father name or episode number on the bookmark.
     */
    protected boolean checkSitcomMap(String cFatherId, BookmarkInfo cBookmarkInfo) {
        return sitcomMap.isEmpty()
                || sitcomMap.get(cFatherId) == null || ratingMap.isEmpty() || ratingMap.get(cFatherId) == null
                || cBookmarkInfo.getmStrFathervodName() == null || cBookmarkInfo.getmStrSitcomnum() == null;
    }

    // function:initialize view
    private void initView() {
        noTextView = (TextView) findViewById(R.id.nodata);
        mVodHistoryListView = (ListView) findViewById(R.id.vod_history_list);
        mBtnBack = (Button) findViewById(R.id.history_back_btn);
        mEditBtn = (Button) findViewById(R.id.edit_btn);
        mBtnClear = (Button) findViewById(R.id.history_clear_btn);
    }

    // function:initialize data
    private void initData() {
        // Resets the screen to non-edit mode with the adapter on the current list object, then
        // clears that object. The list loaded below is a new object and reaches the adapter only
        // through setmBookmarkList in the handler callbacks.
        waitView.dismiss();
        mVodHistoryListAdapter = new VodHistoryAdapter(this,
                mBookMarkList, sitcomMap, noTextView);
        mVodHistoryListView.setAdapter(mVodHistoryListAdapter);
        mBookMarkList.clear();
        mVodHistoryListAdapter.notifyDataSetChanged();
        mVodHistoryListAdapter.setCloseFlag(false);
        mEditBtn.setSelected(false);
        mEditBtn.setText(R.string.edit);
        mBtnClear.setVisibility(View.GONE);
        mBtnBack.setVisibility(View.VISIBLE);

        //get a vod service provider
        if (mVodServiceProvider == null)
        {
            // Created only when absent, so repeated initData calls from onResume reuse the same
            // provider, which reports to handler.
            mVodServiceProvider = R5C03ServiceFactory
                    .createVodServiceProvider(handler);
        }

        // May return null, which the checks below treat like an empty history.
        mBookMarkList = mVodServiceProvider.queryALLVodHistory();

        if (mBookMarkList != null)
        {
            Logger.d(TAG, "current size:" + mBookMarkList.size());
        }

        if ((mBookMarkList == null) || (mBookMarkList.isEmpty()))
        {
            mEditBtn.setVisibility(View.GONE);
            noTextView.setVisibility(View.VISIBLE);
        }
        else
        {
            noTextView.setVisibility(View.GONE);
            showAndRefresh();
        }

    }

    /**
     * Builds one comma-separated id string, adding the father id for episodes and the own id
     * otherwise, and asks for each episode's series list separately. For example, bookmark A with
     * father "-1" and bookmark B with father F give "A,F," plus one getSitcomList call for F. A
     * father id shared by several bookmarks is requested once per bookmark.
     */
    private void showAndRefresh() {
        if ((mBookMarkList != null) && (!mBookMarkList.isEmpty()))
        {
            // The wait pop stays up until the first handler message dismisses it.
            waitView.showWaitPop();
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < mBookMarkList.size(); i++)
            {
                if (mBookMarkList.get(i).getmStrFathervodid() != null && !FATHERVODID.equals(mBookMarkList.get(i).getmStrFathervodid()))
                {
                    ids = ids.append(mBookMarkList.get(i).getmStrFathervodid() + ",");
                    mVodServiceProvider.getSitcomList(mBookMarkList.get(i).getmStrFathervodid(), -1, 0);
                    Logger.d(TAG, "mTimeManager request fatherVOd time" + i);
                }
                else
                {
                    ids = ids.append(mBookMarkList.get(i).getmStrId() + ",");
                    Logger.d(TAG, "mTimeManager request time " + i);
                }
            }
            Logger.d(TAG, "bookmark size is " + mBookMarkList.size());

            if (ids.length() > 0)
            {
                mVodServiceProvider.getVodDetail(ids.toString());
            }
            if (mBookMarkList.size() > 1)
            {
                // Ordering after the requests are sent does not affect the callbacks, which match
                // bookmarks by id rather than by position.
                CommonDateUtil.orderingBookMarkList(mBookMarkList);
            }
        }
    }

    @Override
    public void authorationSuccess() {
        super.authorationSuccess();
        // Playback starts for the row at selectedPosition once the base class has handled
        // authorization.
        startPlayer();
    }

    /**
     * Starts the VOD player for the selected bookmark
     */
    private void startPlayer()
    {

        // Bookmarks of type "1", set by the detail callback for series, play through the father id
        // with their episode number and the father end time; all others play by their own id as
        // episode "1". IsClips is false in both cases.
        waitView.showWaitPop();
        if (morevodplay)
        {
            morevodplay = false;

        }
        BookmarkInfo mBookmarkInfo = null;
        mBookmarkInfo = mBookMarkList.get(selectedPosition);

        Bundle bundle = new Bundle();
        bundle.putBoolean("isComeFromHistory", true);

        if (mBookMarkList.get(selectedPosition).getmStrType() != null
                && "1"
                        .equals(mBookMarkList.get(selectedPosition).getmStrType()))
        {
            Logger.d(TAG, "IS_SERIES, true");

            bundle.putBoolean("IsSeries", true);
            bundle.putString("ChildNum", mBookmarkInfo.getmStrSitcomnum());
            bundle.putString("VodID", mBookmarkInfo.getmStrFathervodid());

            bundle.putBoolean("IsClips", false);

            bundle.putString("Vod_father_endtime",
                    mBookmarkInfo.getmStrFatherEndtime());
        }
        else
        {
            Logger.d(TAG, "IS_SERIES, false");

            bundle.putBoolean("IsSeries", false);
            bundle.putString("ChildNum", "1");
            bundle.putString("VodID", mBookmarkInfo.getmStrId());

            bundle.putBoolean("IsClips", false);
        }

        PlayerControl player = PlayerControl.getInstance();
        player.startVodPlayer(this, bundle);

        // Makes the next onResume reload the history after playback.
        is_need_resume = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume");
        if (is_need_resume)
        {
            initData();
            is_need_resume = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Releases the VOD provider's runnables and drops it, and does the same for the TV service
     * provider held by mBuyListUtil when one is set; onDestroy calls it after super.onDestroy.
     */
    protected void releaseSource()
    {
        if (this.mVodServiceProvider != null)
        {
            mVodServiceProvider.releasRunableResoure();
            mVodServiceProvider = null;
        }
        if ((mBuyListUtil != null) && (mBuyListUtil.getmTvServiceProvider() != null))
        {
            mBuyListUtil.getmTvServiceProvider().releasRunableResoure();
            mBuyListUtil.setmTvServiceProvider(null);
        }

    }

    @Override
    protected void onPause() {
        // Dismissed here so the wait pop does not stay up while the activity is not in front.
        waitView.dismiss();
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseSource();
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        CustomDialog dialog = null;
        switch (id)
        {
        case ADD_TO_DIALOG:
            // Confirming sends a CLEAR bookmark request, sets isDeleteAll so the result is handled
            // as clear-all, and removes the dialog so it is rebuilt next time. The wait view stays
            // up until the handler answers. Cancelling only removes the dialog.
            dialog = DialogUtil.createMoreCheckErrDialog(this, "500501",
                    new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            mVodServiceProvider.manageBookmark("CLEAR",
                                    null, null, 0, 0, 0, "");
                            isDeleteAll = true;
                            removeDialog(ADD_TO_DIALOG);
                            waitView.showWaitPop();
                        }
                    }, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            removeDialog(ADD_TO_DIALOG);
                        }
                    });
            break;

        default:
            break;
        }
        return dialog;
    }

    @Override
    public boolean isInitImageCache() {
        return true;
    }

    /**
     * The function of this function is to specify the response event fot click
     */
    @Override
    public void onClick(View v) {
        // The edit button toggles the adapter's close flag. Entering edit mode needs at least one
        // row; it shows Clear, hides Back and sets the text to done. Leaving edit mode restores
        // Back and hides Clear. The clear button opens the confirmation only when the list has
        // entries.
        switch (v.getId())
        {
        case R.id.edit_btn:
        {// 点击编辑，显示清除、完成按钮，可操作删除某一条播放记录
            if (mVodHistoryListAdapter.isCloseFlag())
            {
                mVodHistoryListAdapter.setCloseFlag(false);
                mVodHistoryListAdapter.notifyDataSetChanged();
                mEditBtn.setSelected(false);
                mEditBtn.setText(R.string.edit);
                mBtnBack.setVisibility(View.VISIBLE);
                mBtnClear.setVisibility(View.GONE);
                // After edit mode ends, the edit button is hidden if the adapter has no rows left.
                if (mVodHistoryListAdapter.getCount() < 1)
                {
                    mEditBtn.setVisibility(View.GONE);
                }
                else
                {
                    mEditBtn.setVisibility(View.VISIBLE);
                }
            }
            else if (mVodHistoryListAdapter.getCount() != 0)
            {
                mVodHistoryListAdapter.setCloseFlag(true);
                mVodHistoryListAdapter.notifyDataSetChanged();
                mEditBtn.setSelected(true);
                mEditBtn.setText(R.string.done);
                mBtnBack.setVisibility(View.GONE);
                mBtnClear.setVisibility(View.VISIBLE);
            }
        }
            break;
        case R.id.history_back_btn:
            finish();
            break;
        case R.id.history_clear_btn:

            if ((mBookMarkList != null) && (!mBookMarkList.isEmpty()))
            {
                showDialog(ADD_TO_DIALOG);
            }
            break;
        default:
            break;
        }
    }

}

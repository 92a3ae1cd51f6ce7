/*
 * Sets up video-on-demand playback: requestVodInfo reads the launch Bundle and takes one of
 * several paths (clip detail request, series from a passed child list, a single passed Vod, or a
 * server detail request), most of which end in a play request through mVodServiceProvider. Server
 * replies arrive as Messages on the handle Handler, which routes them by msg.what to handlers that
 * fill vod, vodtype, childVodList and vodUrl, then load the bookmark time and send a ready or
 * replay event. Series navigation moves vodChildIndex inside childVodList and asks for a new play
 * URL. Bookmark methods write local SQLite history and report to the service. All state lives in
 * fields, so requestVodInfo must run before any other method.
 */
package com.huawei.phone.tm.player.proxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.base.MediaInterface;
import com.huawei.ott.tm.facade.entity.account.BookmarkInfo;
import com.huawei.ott.tm.facade.entity.content.Chapter;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.player.adapter.ChapterGalleryAdapter;
import com.huawei.phone.tm.player.constants.EnumMediaType;
import com.huawei.phone.tm.player.constants.EnumMemProxyEventId;
import com.huawei.phone.tm.player.constants.EnumVodType;
import com.huawei.phone.tm.player.event.MemProxyEvent;
import com.huawei.phone.tm.vod.activity.MovieLayout;

import java.util.ArrayList;

public class VodMemProxy extends BaseMemProxy
{
    /**
     * Launch Bundle, kept so that requestSeriesVodDetail can read "ChildNum" again after the
     * detail reply arrives.
     */
    Bundle mbundle;

    String vodName;

    public EnumVodType vodtype;

    /**
     * Episodes of the current series, in the order they were received; vodChildIndex points into
     * this list.
     */
    ArrayList<Vod> childVodList;

    Vod vod;

    String vodUrl;

    String vodFatherEndTime;

    /**
     * Position in childVodList, not the episode number. The episode number is the string returned
     * by getmStrSitcomnum, so index 0 may hold episode "1".
     */
    int vodChildIndex;

    String vodFatherId;

    /**
     * Start position filled by requestBookmark; 0 when no history entry matches.
     */
    int vodBookmarkTime;

    /**
     * Requested episode number as a string. It is matched by equality against each child's
     * getmStrSitcomnum.
     */
    String strChildNum;

    int allChildNum;

    ArrayList<MediaInterface> chapterList;

    ChapterGalleryAdapter chapterAdapter;

    private Bitmap bitmap;

    /**
     * Keeps the last parsed rating. If the current vod has no rating id, the previous value is
     * reused.
     */
    int ratingId = 0;

    private MovieLayout galleryChapter;

    public int getVodChildIndex()
    {
        return vodChildIndex;
    }

    public void setVodChildIndex(int vodChildIndex)
    {
        this.vodChildIndex = vodChildIndex;
    }

    /**
     * Episode index saved before a jump, by requestVodPlayInfo for series and by getRequestSeries,
     * so the caller can come back to it.
     */
    int currentVodIndex = 0;

    public int getCurrentVodIndex()
    {
        return currentVodIndex;
    }

    public void setCurrentVodIndex(int currentVodIndex)
    {
        this.currentVodIndex = currentVodIndex;
    }

    /**
     * 点播类型：串集
     */
    public static final int SERIES_VOD_TYPE = 1;

    /**
     * Boxed but filled from Bundle.getBoolean, which returns a primitive, so it is not null once
     * requestVodInfo has run; conditions unbox it.
     */
    private Boolean isSeries = false;

    private boolean isFromHistory = false;

    private boolean haveBookmark = false;

    public boolean iscliper = false;

    /**
     * 请求点播信息
     */
    @Override
    public void requestVodInfo(Bundle bundle)
    {
        mbundle = bundle;
        // The provider is built with handle, so each reply to the requests below comes back
        // through handle.handleMessage.
        mVodServiceProvider = R5C03ServiceFactory.createVodServiceProvider(handle);
        vodFatherId = mbundle.getString("VodID");
        vodFatherEndTime = mbundle.getString("Vod_father_endtime");
        // Turns a missing end time into "", so getVodFatherEndTime never returns null after this
        // call.
        getVodFatherTime();
        isSeries = mbundle.getBoolean("IsSeries");
        isFromHistory = mbundle.getBoolean("isComeFromHistory", false);
        strChildNum = mbundle.getString("ChildNum");
        iscliper = mbundle.getBoolean("IsClips");

        // Without an id no request is made; the listener only gets the invalid-run event.
        if (vodFatherId == null)
        {// Vod ID错误
            sendInvalidRunback();
        }
        else
        {
            Vod vodfromActivity = (Vod) mbundle.getSerializable("vod");
            ArrayList<Vod> sitcomFromActivity =
                    (ArrayList<Vod>) mbundle.getSerializable("vod child list");
            // Stored even when null; do_series and the later list handlers rely on this field, not
            // on the Bundle.
            childVodList = sitcomFromActivity;
            // 剪辑类型：请求详情
            if (iscliper && vodfromActivity != null && vodfromActivity.getmStrId() != null)
            {
                getVodDetails(vodfromActivity);
            }
            else if (isSeries && sitcomFromActivity != null)
            {
                do_series();
            }
            else
            {

                // Wraps the passed Vod in a one-element list inside a local Message, so
                // handleVodDetailRequset runs exactly as it does for a server reply.
                if (vodfromActivity != null)
                {
                    Message msg = new Message();
                    ArrayList<Vod> list = new ArrayList<Vod>();
                    list.add(vodfromActivity);
                    msg.obj = list;
                    handleVodDetailRequset(msg);
                }
                else
                {
                    // 业务逻辑处理
                    if (ConfigDataUtil.getInstance().getVersion() == 0)
                    {
                        // When version is not 0 and no Vod was passed, nothing is requested and no
                        // event is sent.
                        mVodServiceProvider.getVodDetail(vodFatherId);
                    }
                }
            }

        }
    }

    private void do_series()
    {
        // isDigitsOnly returns true for "" and throws on null, so "ChildNum" must be present on
        // this path. On "" no element matches and the index stays as it was.
        if (TextUtils.isDigitsOnly(strChildNum))
        {
            // Example: children numbered "1","2","3" with strChildNum "2" give vodChildIndex 1.
            // With no match, the previous index is kept (0 on a fresh proxy).
            for (int i = 0; i < childVodList.size(); i++)
            {
                if (strChildNum.equals((childVodList.get(i)).getmStrSitcomnum()))
                {
                    vodChildIndex = i;
                    break;
                }
            }
            // If strChildNum was not digits, vod is not set here, and requestVodPlayInfo sends the
            // invalid-run event when vod is still null.
            vod = childVodList.get(vodChildIndex);
            vod.setFatherId(vodFatherId);
        }

        String seriesName = mbundle.getString("vod father name");
        if (seriesName == null)
        {
            seriesName = "";
        }
        vodName = seriesName;
        vodtype = EnumVodType.SERIES_VOD_TYPE;

        // 请求播放串集的子集点播playinfo url
        requestVodPlayInfo();
    }

    /**
     * Only the episode index is chosen here. The Vod itself comes back in the 1256 reply, which
     * handleVodDetailRequset handles.
     */
    private void getVodDetails(Vod vodfromActivity)
    {
        if (childVodList != null && TextUtils.isDigitsOnly(strChildNum))
        {
            for (int i = 0; i < childVodList.size(); i++)
            {
                if (strChildNum.equals((childVodList.get(i)).getmStrSitcomnum()))
                {
                    vodChildIndex = i;
                    break;
                }
            }
        }
        mVodServiceProvider.getVodDetail(vodfromActivity.getmStrId());
    }

    private void getVodFatherTime()
    {
        if (vodFatherEndTime == null)
        {
            vodFatherEndTime = "";
        }
    }

    /**
     * 观看记录
     *
     * @return the isFromHistory
     */
    public Boolean getIsFromHistory()
    {
        return isFromHistory;
    }

    /**
     * 请求上一个剧集的url
     */
    public void requestPreVod()
    {
        // The index moves before the list is read, so from index 0 this throws
        // IndexOutOfBoundsException; isPreviousEnable checks that bound.
        vodChildIndex--;
        vod = childVodList.get(vodChildIndex);
        vod.setFatherId(vodFatherId);
        // Makes the play-URL reply send a replay event instead of a ready event.
        balreadyPlay = true;
        // When version is not 0, the index and vod change but no play request is sent.
        if (ConfigDataUtil.getInstance().getVersion() == 0)
        {
            requestVodPlayInfo();
        }
    }

    /**
     * 请求下一个剧集的url
     */
    public void requestNextVod()
    {
        // Same as requestPreVod in the other direction; past the last child, get throws, and
        // isNextEnable checks that bound.
        vodChildIndex++;
        vod = childVodList.get(vodChildIndex);
        vod.setFatherId(vodFatherId);
        balreadyPlay = true;
        if (ConfigDataUtil.getInstance().getVersion() == 0)
        {
            requestVodPlayInfo();
        }
    }

    /**
     * 请求 章节预览图
     */
    public void requestChapter()
    {
        // Only chapter-type items ask for images. Each image arrives as a -1004 message that
        // handleChapterRequest handles.
        if (EnumVodType.CHAPTER_VOD_TYPE == vodtype)
        {
            mVodServiceProvider.getVodChapterImg(chapterList);
        }
    }

    public void setVodChapterAdapter(ChapterGalleryAdapter adapter)
    {
        this.chapterAdapter = adapter;
    }

    public void setMovieLayout(MovieLayout galleryChapter)
    {
        this.galleryChapter = galleryChapter;
    }

    /**
     * 请求某个串集
     *
     * @param childIndex
     */
    public void requestSeries(int childIndex)
    {
        // childIndex is an episode number, not a list position. It is turned into a string for
        // matching, and with no match the current episode is requested again.
        for (int i = 0; i < childVodList.size(); i++)
        {
            if (String.valueOf(childIndex).equals((childVodList.get(i)).getmStrSitcomnum()))
            {
                vodChildIndex = i;
                break;
            }
        }
        vod = childVodList.get(vodChildIndex);
        vod.setFatherId(vodFatherId);
        balreadyPlay = true;
        if (ConfigDataUtil.getInstance().getVersion() == 0)
        {
            requestVodPlayInfo();
        }
    }

    /**
     * 当去不支持的点播时，不去请求播放串地址。直接进入到错误类型的去设置播放url
     */
    private void getPlayUrlNotSupportVod()
    {
        // 错误类型 不支持订购的点播
        mediatype = EnumMediaType.VOD_MEDIATYPE;
        event = new MemProxyEvent();
        event.setMediaType(mediatype);
        event.setId(EnumMemProxyEventId.NOT_SUPPORT_SUBSCRIBE_VOD);
        sendEvent(event);
    }

    /**
     * 点播无法播放
     */
    private void getPlayUrlVodCanNotPlay()
    {
        mediatype = EnumMediaType.VOD_MEDIATYPE;
        event = new MemProxyEvent();
        event.setMediaType(mediatype);
        event.setId(EnumMemProxyEventId.VOD_CAN_NOT_PLAY);
        sendEvent(event);
    }

    /**
     * 增加更新Bookmark
     *
     * @param time time
     */

    public void addBookmark(int time)
    {
        // Add vod to bookmark
        if (vod.getmStrRatingid() != null)
        {
            // Integer.parseInt throws NumberFormatException if the rating id is not numeric.
            ratingId = Integer.parseInt(vod.getmStrRatingid());
        }

        if (!isSeries)
        {
            // This overwrites the field, so getVodId returns "-1" for a non-series item after a
            // bookmark is added.
            vodFatherId = "-1";
        }
        // 更新历史记录
        BookmarkInfo managerBookmark = new BookmarkInfo();
        managerBookmark.setmStrId(vod.getmStrId());
        // Non-series items are stored with a null parent id, both here and in the manageBookmark
        // report below.
        managerBookmark.setmStrFathervodid(isSeries ? vodFatherId : null);
        managerBookmark.setmStrTime(String.valueOf(time));
        managerBookmark.setmStrBookMarkType("0");
        managerBookmark.setmStrRatingid(String.valueOf(ratingId));
        managerBookmark.setmStrName(vod.getmStrName());

        // DB业务
        boolean flag =
                SQLiteUtils.getInstance().updateVodHistory(MyApplication.getContext(),
                        managerBookmark);
        // Insert runs only when the update returns false.
        if (!flag)
        {
            SQLiteUtils.getInstance().insertOneVodHistory(MyApplication.getContext(),
                    managerBookmark);
        }
        // R5业务上报
        mVodServiceProvider.manageBookmark("ADD", vod.getmStrId(),
                isSeries ? vodFatherId : null, time, 0, ratingId,
                vod.getmStrName());
    }

    public void removeBookmark()
    {
        // Remove vod from bookmark

        String selectFatherId = vod.getFatherId();
        // A null, "-1" or literal "null" parent id means a standalone item, which is deleted by
        // its own id. Otherwise every history row of the series is deleted by parent id.
        if (selectFatherId == null || selectFatherId.equals("-1") || selectFatherId.equals("null"))
        {
            // 不是连续剧
            SQLiteUtils.getInstance().deleteVodHistoryById(MyApplication.getContext(),
                    vod.getmStrId(), null);

            // R5业务上报
            mVodServiceProvider.manageBookmark("DELETE",
                    vod.getmStrId(), null, 0, 0, 0, "");
        }
        else
        {// 是连续剧
            // The service DELETE for a series sends a null item id with the parent id.
            SQLiteUtils.getInstance().deleteVodHistoryByFatherId(MyApplication.getContext(),
                    selectFatherId);
            // R5业务上报
            mVodServiceProvider.manageBookmark("DELETE", null,
                    selectFatherId, 0, 0, 0, "");
        }
    }

    /**
     * 查看bookmark
     */
    public void requestBookmark()
    {
        BookmarkInfo bookmark = null;
        // Reset first, so a failed lookup never leaves the flag from a previous item.
        haveBookmark = false;
        // The history list is returned directly by the provider, not through handle.
        ArrayList<BookmarkInfo> bookmarkList = mVodServiceProvider.queryALLVodHistory();
        if (bookmarkList != null && !bookmarkList.isEmpty())
        {
            bookmark = getBookMakInfi(bookmark, bookmarkList);
        }
        if (bookmark != null)
        {
            // The stored time must be a numeric string, or parseInt throws.
            vodBookmarkTime = Integer.parseInt(bookmark.getmStrTime());
        }
        else
        {
            vodBookmarkTime = 0;
        }
    }

    /**
     * Returns the first entry that matches. The bookmark argument arrives as null and is returned
     * unchanged when nothing matches.
     */
    private BookmarkInfo getBookMakInfi(BookmarkInfo bookmark, ArrayList<BookmarkInfo> bookmarkList)
    {
        for (int i = 0; i < bookmarkList.size(); i++)
        {
            if (vod != null && vod.getmStrId() != null)
            {
                // A non-series item matches only entries whose parent id is "-1" and whose id
                // equals vod's id.
                if (!isSeries
                        && "-1".equals(bookmarkList.get(i)
                                .getmStrFathervodid())
                        && vod.getmStrId().equals(bookmarkList.get(i).getmStrId()))
                {
                    // 缓存记录不是连续剧
                    bookmark = bookmarkList.get(i);
                    haveBookmark = true;
                    break;
                }
                else if (isSeries && vodFatherId.equals(bookmarkList.get(i).getmStrFathervodid())
                        && vod.getmStrId().equals(bookmarkList.get(i).getmStrId()))
                {
                    // 缓存是连续剧，则判断子剧集
                    bookmark = bookmarkList.get(i);
                    haveBookmark = true;
                    break;
                }
            }
        }
        return bookmark;
    }

    /**
     * 查看存在历史记录
     *
     * @return
     */
    public boolean isHaveBookmark()
    {
        return haveBookmark;
    }

    public String getVodId()
    {
        return vodFatherId;
    }

    public Vod getVodInfo()
    {
        return vod;
    }

    public String getVodName()
    {
        return vodName;
    }

    public EnumVodType getVodType()
    {
        return vodtype;
    }

    public String getVodUrl()
    {
        return vodUrl;
    }

    public boolean isPreviousEnable()
    {
        boolean bPreviousEnable = false;
        // True only for a series whose index is above 0.
        if (EnumVodType.SERIES_VOD_TYPE == vodtype && vodChildIndex > 0)
        {
            bPreviousEnable = true;
        }
        return bPreviousEnable;
    }

    public boolean isNextEnable()
    {
        boolean bNextEnable = false;
        // Example: 5 children, index 3 gives true and index 4 gives false.
        if (childVodList != null && EnumVodType.SERIES_VOD_TYPE == vodtype && vodChildIndex < childVodList.size() - 1)
        {
            bNextEnable = true;
        }
        return bNextEnable;
    }

    public String getTitle(Context context)
    {
        String titleName = "";
        if (EnumVodType.NORMAL_VOD_TYPE == vodtype)
        {
            titleName = vodName;
        }
        else if (EnumVodType.SERIES_VOD_TYPE == vodtype)
        {// 连续剧显示
            String childNumStr = "";
            
            if (childVodList != null)
            {
                // Pads to the digit count of the last child's number. If the last is "12", the
                // format is "%02d", so episode "3" is shown as "Name(03)".
                String length = "%0"
                        + childVodList.get(childVodList.size() - 1).getmStrSitcomnum().length()
                        + "d";
                childNumStr = String.format(length, Integer.parseInt(childVodList.get(vodChildIndex).getmStrSitcomnum()));// 集中的名
            }
            titleName = vodName + "(" + childNumStr + ")";
            titleName = subTitle(context,titleName);
        }
        else if (EnumVodType.CLIPS_VOD_TYPE == vodtype)
        {// 剪辑显示
            
            if (childVodList != null)
            {
                String childNumStr = "0";
                // Clips pad by hand to two digits: "7" becomes "07" and "12" stays "12".
                if ((Integer.parseInt(childVodList.get(vodChildIndex).getmStrSitcomnum())) < 10)
                {
                    childNumStr = childNumStr + childVodList.get(vodChildIndex).getmStrSitcomnum();
                }
                else
                {
                    childNumStr = String.valueOf(childVodList.get(vodChildIndex).getmStrSitcomnum());
                }
                titleName = MyApplication.getContext().getString(R.string.play_vod_name1) + vodName + "("
                        + childNumStr + ")";
                titleName = subTitle(context,titleName);
            }
            else
            {
                // With no child list there is no number suffix and no shortening.
                titleName = MyApplication.getContext().getString(R.string.play_vod_name1) + vodName;
            }
        }else{
            // Chapter-type items and a null vodtype fall through to the plain name.
            titleName = vodName;
        }
        return titleName;
    }

    private String subTitle(Context context,String title)
    {
        String stitle = title;
        if(stitle != null)  {
            int length = stitle.length();
            
            DisplayMetrics metric = context.getResources().getDisplayMetrics();
            // The limit is 28 times the screen density, compared with the character count. At
            // density 2.0 the limit is 56 characters.
            int maxSeriesTxt = (int) (28 * metric.density);
            // Both callers append "(...)", so the last "(" starts the episode suffix that must
            // survive the cut.
            int tmp = stitle.lastIndexOf("(");
            
            String numName = stitle.substring(tmp,length);
            // Four characters are reserved besides the suffix: three for "..." and one spare.
            int subend = maxSeriesTxt-(numName.length() + 4);
            
            // Example at density 1.0: the limit is 28; a 35-character title ending in "(03)" gives
            // subend 20, so 20 characters plus "..." plus "(03)" make 27.
            stitle = length>maxSeriesTxt && subend > 0 ? subend >0 ? stitle.substring(0,subend)+"..."+numName : stitle : stitle;
        }
        
        return stitle;
    }
    
    public int getBookmarkTime()
    {
        return vodBookmarkTime;
    }

    public int getSeriesSize()
    {
        // Reads the last child's episode number, not the list size. A list ending at "40" returns
        // 40 even if some episodes are absent.
        return Integer
                .parseInt(childVodList.get(childVodList.size() - 1).getmStrSitcomnum());
    }

    public int getCurSeriesNumber()
    {
        return Integer.parseInt(childVodList.get(vodChildIndex).getmStrSitcomnum());
    }

    public ArrayList<MediaInterface> getChapter()
    {
        return chapterList;
    }

    public void upRecord(boolean loginOrLoginOut)
    {
        // Created lazily with the same handle. Timeouts from the play-record call are only logged
        // in the -101 case.
        if (mTvServiceProvider == null)
        {
            mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(handle);
        }
        if (vod != null)
        {
            if (loginOrLoginOut)
            {// 登录时上报
                // "4" is reported on login and "5" on logout; the other arguments are fixed.
                mTvServiceProvider.playRecord("4", vod.getmStrId(), "3",
                        null);
            }
            else
            {
                mTvServiceProvider.playRecord("5", vod.getmStrId(), "3",
                        null);
            }
        }
    }

    public Vod getCurrentVod()
    {
        return childVodList.get(vodChildIndex);
    }

    public Vod getNextVod()
    {
        // Reads a neighbour without moving vodChildIndex. At either end of the list this throws,
        // as isNextEnable and isPreviousEnable report.
        return childVodList.get(vodChildIndex + 1);
    }

    public Vod getPreVod()
    {
        return childVodList.get(vodChildIndex - 1);
    }

    /**
     * 返回某个串集，未找到时返回第一集
     */
    public Vod getRequestSeries(int index)
    {
        // Defaults to position 0, so an unknown number returns the first child.
        int tmpChildIndex = 0;
        for (int i = 0; i < childVodList.size(); i++)
        {
            if (String.valueOf(index).equals((childVodList.get(i)).getmStrSitcomnum()))
            {
                // Saves the playing index without changing vodChildIndex, so the returned Vod is
                // only looked up, not selected.
                currentVodIndex = vodChildIndex;// 记住当前播放的集.方便返回
                tmpChildIndex = i;
                break;
            }
        }
        return childVodList.get(tmpChildIndex);
    }

    public ArrayList<Vod> getSerList()
    {
        return childVodList;
    }

    public boolean isSeries()
    {
        return isSeries;
    }

    public String getVodFatherEndTime()
    {
        return vodFatherEndTime;
    }

    // 处理点播详情回调
    void handleVodDetailRequset(Message msg)
    {
        // An empty list keeps whatever vod was set before.
        if (!((ArrayList<Vod>) msg.obj).isEmpty())
        {
            vod = ((ArrayList<Vod>) msg.obj).get(0);
        }
        if (vod != null)
        {
            vodtype = EnumVodType.NORMAL_VOD_TYPE;
            vodName = vod.getmStrName();
            // Any chapters switch the type to chapter and keep the list for requestChapter.
            if (null != vod.getmArrChapters() && !vod.getmArrChapters().isEmpty())
            {

                vodtype = EnumVodType.CHAPTER_VOD_TYPE;
                chapterList = vod.getmArrChapters();
            }
            // 1 is the value of SERIES_VOD_TYPE. A non-series item of another type is played at
            // once; anything else becomes a series, which overrides a chapter type set above.
            if (!isSeries && 1 != Integer.parseInt(vod.getmStrVodtype()))
            {

                requestVodPlayInfo();
            }
            else
            {
                // 是串
                vodtype = EnumVodType.SERIES_VOD_TYPE;
                requestSeriesVodDetail();
            }

        }

    }

    /**
     * 获取串集详细信息
     */
    private void requestSeriesVodDetail()
    {
        // Re-read from the Bundle and defaulted to "1", so the first episode plays when none was
        // given.
        strChildNum = mbundle.getString("ChildNum");
        strChildNum = TextUtils.isEmpty(strChildNum) ? "1" : strChildNum;

        // 请求sitcom list
        mVodServiceProvider.getSitcomList(vodFatherId, -1, 0);
    }

    /*
     * 获取点播播放url
     */
    private void requestVodPlayInfo()
    {
        // Remembers the episode being started, for getRequestSeries callers.
        if (isSeries)
        {
            currentVodIndex = vodChildIndex;
        }
        if (null != vod && null != vod.getmArrMediafiles() && !vod.getmArrMediafiles().isEmpty())
        {
            // Only the first media file is played.
            mVodServiceProvider.play("1", vod.getmStrId(), vod.getmArrMediafiles().get(0)
                    .getmStrId());
        }
        else
        {
            // 传入的vod或其中的mediafile为空/空串 ，传入播放参数缺失
            sendInvalidRunback();
        }
    }

    private void handleVodListwithChildRequest(Message msg)
    {
        // Replaces any list passed in the Bundle. A null list ends the call with no event.
        childVodList = (ArrayList<Vod>) msg.obj;
        if (childVodList != null)
        {
            for (int i = 0; i < childVodList.size(); i++)
            {
                // strChildNum is never null here, because requestSeriesVodDetail defaults it.
                if (strChildNum.equals((childVodList.get(i)).getmStrSitcomnum()))
                {
                    vodChildIndex = i;
                    break;
                }
            }
            // The index comes from this search or is left from earlier. An old index from a longer
            // list can lie past the end, which this test catches.
            if (vodChildIndex < childVodList.size())
            {
                // 选这一个子集
                vod = childVodList.get(vodChildIndex);
                vod.setFatherId(vodFatherId);
                // 请求播放串集的子集点播playinfo url
                requestVodPlayInfo();
            }
            else
            {
                sendInvalidRunback();
                return;
            }
        }

    }

    /*
     * 获取点播播放url
     */
    void handleVodPlayRequset(Message msg, int eventId)
    {
        // handle sends code 4 to the one-argument overload, so only the two error codes reach this
        // switch from it.
        switch (eventId)
        {
            case 4:
                // 请求到播放url
                vodUrl = (String) msg.obj;
                // The bookmark is loaded before the event, so getBookmarkTime is ready when the
                // listener reacts.
                requestBookmark();
                if (balreadyPlay)
                {
                    sendRePlayEvent();
                }
                else
                {
                    // 传递通知到控制器
                    mediatype = EnumMediaType.VOD_MEDIATYPE;
                    sendReadyEvent();
                }
                break;

            case 85983518:
                getPlayUrlVodCanNotPlay();
                break;

            case 859834871:
                getPlayUrlNotSupportVod();

                break;

            default:
                break;
        }
    }

    /**
     * 播放点播url
     *
     * @param msg
     */
    void handleVodPlayRequset(Message msg)
    {
        vodUrl = (String) msg.obj;
        // Same order as in the two-argument version: bookmark first, then a replay event after
        // navigation or a ready event on first play.
        requestBookmark();
        if (balreadyPlay)
        {
            sendRePlayEvent();
        }
        else
        {
            // 传递通知到控制器
            mediatype = EnumMediaType.VOD_MEDIATYPE;
            sendReadyEvent();
        }
    }

    /**
     * Codes -8000 and -7000 come here. The body is empty, so those replies have no effect.
     */
    private void handleBookmarkRequset()
    {
    }

    /**
     * 控制层处理章节图片
     *
     * @param msg
     */
    private void handleChapterRequest(Message msg)
    {
        for (int i = 0; i < chapterList.size(); i++)
        {
            // arg1 carries the chapter id. It is compared numerically with each chapter's string
            // id, which must parse as an int.
            int chapterId = msg.arg1;// 找到该图片的章节
            // Every entry in chapterList is cast to Chapter.
            Chapter chapterTemp = ((Chapter) chapterList.get(i));
            if (chapterTemp != null && chapterId == Integer.parseInt((chapterTemp).getmStrId()))
            {
                bitmap = (Bitmap) msg.obj;
                chapterTemp.getmPicture().setBitmap(bitmap);// 设置章节图片
                // Needs chapterAdapter and galleryChapter to be set through their setters first.
                // Only the first matching chapter is updated.
                chapterAdapter.notifyDataSetChanged();// 刷新GALLERY图片
                galleryChapter.reflashmMediaInterfaceUI(chapterId, bitmap, chapterList);
                addBitmap(bitmap);// 加入缓存
                break;
            }
        }

    }

    private void handleRecommmendRequest()
    {
    }

    /**
     * 处理服务请求回调的事件响应
     */
    private Handler handle = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {

            // msg.what selects the handler. The error codes are passed on so that one switch
            // handles the play reply and both play failures.
            switch (msg.what)
            {
            /**
             * 点播========================================================================================
             */
                case 1256:
                    handleVodDetailRequset(msg);
                    break;

                case 4:
                    handleVodPlayRequset(msg);
                    break;

                case 859834871:
                    handleVodPlayRequset(msg, 859834871);
                    break;

                case 85983518:
                    handleVodPlayRequset(msg, 85983518);
                    break;
                /**
                 * vod list with child ====================
                 */
                case 64:
                    handleVodListwithChildRequest(msg);
                    break;

                case -1004:
                    handleChapterRequest(msg);
                    break;
                /**
                 * Bookmark====================
                 */
                case -8000:
                    handleBookmarkRequset();
                    break;
                case -7000:
                    handleBookmarkRequset();
                    break;

			/*
             * 通用事件
			 */

                case -102:
                    handleNoConnectionRequest();
                    break;
                case 144:
                    handleRecommmendRequest();
                    break;
                case -101:
                    // For a timeout, msg.obj is the request path. Bookmark and play-record
                    // timeouts are only logged; other timeouts go to handleRequestTimeOut.
                    if (((String) msg.obj).contains("/EPG/XML/BookmarkManagement"))
                    {
                        Logger.d("MediaPlayer->VodMemProxy->handle:BookmarkManagement time out");
                    }
                    else if (((String) msg.obj).contains("/EPG/XML/PlayRecord"))
                    {
                        Logger.d("MediaPlayer->VodMemProxy->handle:PlayRecord time out");
                    }
                    else
                    {
                        handleRequestTimeOut();
                    }
                    break;
                default:
                    break;
            }
        }
    };

}

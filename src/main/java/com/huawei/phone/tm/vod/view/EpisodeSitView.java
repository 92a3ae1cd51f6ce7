/*
 * Builds the episode list of a series detail screen and passes episode clicks to the host
 * activity. setInfoEpisodeLayout must run first: it collects sitcom numbers from
 * childEpisodeVodList into mChildList, adds a one-column button grid to the header layout, binds a
 * SeriesEpisodeAdapter to the poster grid and installs its click handler. Clicks resolve to a Vod
 * and go through setVodDetail and episodeSitListener to BaseActivity.episodeSitListener. setData
 * and setmSeriesItemPlayingPosition later update subscription state and the highlighted,
 * scrolled-to episode, and both rely on objects that setInfoEpisodeLayout creates.
 */
package com.huawei.phone.tm.vod.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.vod.adapter.MoviesEpisodeButtonAdapter;
import com.huawei.phone.tm.vod.adapter.SeriesEpisodeAdapter;
import com.huawei.uicommon.tm.service.EpisodeSitListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 电视剧详情页的剧集列表
 */
public class EpisodeSitView implements EpisodeSitListener
{
    /**
     * LOG_TAG
     */
    private static final String TAG = EpisodeSitView.class.getName();
    
    /**
     * 父容器
     */
    private BaseActivity mContext;
    
    /**
     * button的容器
     */
    private LinearLayout mLayoutEpisode_head;
    
    /**
     * 电视剧剧集实体列表
     */
    public ArrayList<Vod> childEpisodeVodList = new ArrayList<Vod>();
    
    /**
     * 电视剧适配器
     */
    private SeriesEpisodeAdapter seriesEpisodeAdapter;
    
    /**
     * 横向剧集按钮
     */
    private GridView episodeBtView;
    
    /**
     * 电视剧剧集按钮适配器
     */
    private MoviesEpisodeButtonAdapter episodeButtonAdapter;
    
    /**
     * 节目索引
     */
    private int index;
    
    /**
     * 播放节目系列号
     */
    int mSeriesItemPlayingPosition;
    
    /**
     * 电视剧播放集数列表
     */
    private List<String> infoEpisodeCountList;
    
    /**
     * 电视剧实体列表
     */
    private List<Vod> infoSitcomeVodList;
    
    /**
     * 海报列表布局
     */
    private GridView mChildGridView;
    
    /**
     * 水平滚动区域
     */
    private HorizontalScrollView mHorizontalScrollView;
    
    /**
     * 剧集倍率，默认选中第一个节目
     */
    private int multiple = -1;
    
    /**
     * 剧集部分集，默认选中第一个节目
     */
    private int remainder = -1;
    
    /**
     * 剧集列表展示
     */
    List<Integer> mChildList = new ArrayList<Integer>();
    
    /**
     * Keeps references to the views and to the caller's episode list, which is assigned, not
     * copied; nothing is drawn until setInfoEpisodeLayout.
     */
    public EpisodeSitView(BaseActivity context,
            LinearLayout layoutEpisode_head, GridView mChildGridView,
            ArrayList<Vod> childEpisodeVodList,
            HorizontalScrollView horizontalScrollView) {
        mContext = context;
        this.mLayoutEpisode_head = layoutEpisode_head;
        this.mChildGridView = mChildGridView;
        this.childEpisodeVodList = childEpisodeVodList;
        mHorizontalScrollView = horizontalScrollView;
    }
    
    /**
     * Copies the subscription state onto episodes with the same id. It does nothing unless both
     * lists have items. onCreateEpisodeLayout fills infoSitcomeVodList with the episodes, and
     * the adapter exists only after setInfoEpisodeLayout.
     */
    public void setData(ArrayList<Vod> vodList)
    {
        int size;
        if (null != vodList && vodList.size() > 0 && null != infoSitcomeVodList
                && infoSitcomeVodList.size() > 0)
        {
            size = infoSitcomeVodList.size();
            // Every matching id is updated, so duplicate ids in either list all receive the state;
            // the call to equals on a vodList id throws if that id is null.
            for (Vod vodDetail : vodList)
            {
                for (int j = 0; j < size; j++)
                {
                    if (vodDetail.getmStrId().equals(
                            infoSitcomeVodList.get(j).getmStrId()))
                    {
                        infoSitcomeVodList.get(j).setmStrIssubscribed(vodDetail
                                        .getmStrIssubscribed());
                    }
                }
            }
            seriesEpisodeAdapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Appends one Integer per episode that has a sitcom number, in list order, to mChildList,
     * which feeds SeriesEpisodeAdapter. Episodes without a number are skipped, and a non-numeric
     * number makes Integer.valueOf throw NumberFormatException. Example: numbers "1", null, "3"
     * give [1, 3].
     */
    private void addChildNumberList()
    {
        String tmpStr;
        for (int i = 0; i < childEpisodeVodList.size(); i++)
        {
            tmpStr = childEpisodeVodList.get(i).getmStrSitcomnum();
            if (tmpStr != null)
            {
                mChildList.add(Integer.valueOf(tmpStr));
            }
        }
    }
    
    /**
     * 设置剧集列表形式
     * 
     * @param episodeCount 电视剧剧集总数
     */
    @SuppressWarnings("static-access")
    public void setInfoEpisodeLayout(int episodeCount)
    {
        // Runs before the adapter is built, because the adapter receives mChildList.
        addChildNumberList();
        // Removes earlier buttons so a repeated call leaves a single button grid in the header.
        mLayoutEpisode_head.removeAllViews();

        infoEpisodeCountList = new ArrayList<String>();
        seriesEpisodeAdapter = new SeriesEpisodeAdapter(mContext,mChildList);
        episodeButtonAdapter = new MoviesEpisodeButtonAdapter(mContext);

        int basewidth = 0;
        int columwidth = 190;
        int buttonWidth = columwidth;
        int horizontalspacing = 40;

        // The whole episode count goes to the button adapter as its mod value and also becomes
        // totalButton. With count fixed at 1 the grid has one column and totalwidth is 1 * 190 + 0
        // = 190 pixels.
        int yushu = episodeCount;
        int count = 1;
        int totalwidth = count * buttonWidth + basewidth;
        episodeBtView = new GridView(mContext);
        // A fully transparent selector and cache colour hint stop the grid from drawing its own
        // press highlight or a coloured scroll background.
        ColorDrawable color = new ColorDrawable(0x00000000);
        episodeBtView.setSelector(color);
        episodeBtView.setCacheColorHint(Color.TRANSPARENT);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                totalwidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        episodeBtView.setHorizontalSpacing(horizontalspacing);
        episodeBtView.setFadingEdgeLength(0);
        episodeBtView.setNumColumns(count);
        episodeBtView.setPadding(30, 0, 0, 0);
        mLayoutEpisode_head.addView(episodeBtView, layoutParams);
        episodeButtonAdapter.setButtonCount(count);
        episodeButtonAdapter.setModNum(yushu);
        episodeBtView.setAdapter(episodeButtonAdapter);
        mLayoutEpisode_head.setVisibility(View.VISIBLE);
        int totalButton = getTotalButton(count, yushu);
        Log.e(TAG, "total button  apek" + totalButton + "");
        // Binds the poster grid; setData and dealDataAndRefresh need the infoSitcomeVodList and
        // bound adapter this leaves behind.
        onCreateEpisodeLayout(count, totalButton);
        
        // The clicked position counts only the episodes of childEpisodeVodList that carry a sitcom
        // number. It must fall within them, and the number must be numeric, or the lines below throw.
        mChildGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id)
            {
                Log.e(TAG, "apek- episode position : " + position);
                Log.e(TAG, "apek- episode size : " + childEpisodeVodList.size());
                Vod mdetailVod = null;
                int shown = 0;
                // Counts only numbered episodes, so positions map past unnumbered ones. Example:
                // with numbers "1", null, "3", position 1 skips index 1 and picks index 2, whose
                // number 3 is passed on.
                for (int i = 0; i < childEpisodeVodList.size(); i++)
                {
                    if (childEpisodeVodList.get(i).getmStrSitcomnum() == null)
                    {
                        continue;
                    }
                    if (position == shown++)
                    {
                        mdetailVod = childEpisodeVodList.get(i);
                        break;
                    }
                }
                Log.e(TAG,
                        "apek- mVodDetail : " + mdetailVod.getmStrSitcomnum());
                setVodDetail(Integer.parseInt(mdetailVod.getmStrSitcomnum()),
                        mdetailVod);
                mChildGridView.setEnabled(true);
            }
        });
    }
    
    /**
     * Returns yushu unchanged and ignores count; with 12 episodes it returns 12.
     */
    private int getTotalButton(int count, int yushu)
    {
        int totalButton = 0;
        totalButton = yushu;
        
        return totalButton;
    }
    
    /**
     * Fills infoSitcomeVodList with the episodes and binds the episode adapter; count and
     * totalButton do not affect the result.
     */
    @SuppressWarnings("static-access")
    private void onCreateEpisodeLayout(int count, int totalButton)
    {
        // A new list holding the same Vod objects, so setData's subscription updates also change
        // the Vods in childEpisodeVodList.
        infoSitcomeVodList = new ArrayList<Vod>(childEpisodeVodList);
        
        episodeButtonAdapter.setBg(0);
        
        clear();
        mChildGridView.setAdapter(seriesEpisodeAdapter);
        seriesEpisodeAdapter.notifyDataSetChanged();
    }
    
    /**
     * multiple and remainder stay -1 until setmSeriesItemPlayingPosition receives a positive
     * value; their setters change them without refreshing the view.
     */
    public int getMultiple()
    {
        return multiple;
    }
    
    public void setMultiple(int multiple)
    {
        this.multiple = multiple;
    }
    
    public int getRemainder()
    {
        return remainder;
    }
    
    public void setRemainder(int remainder)
    {
        this.remainder = remainder;
    }
    
    public SeriesEpisodeAdapter getSeriesEpisodeAdapter()
    {
        return seriesEpisodeAdapter;
    }
    
    public void setSeriesEpisodeAdapter(
            SeriesEpisodeAdapter seriesEpisodeAdapter)
    {
        this.seriesEpisodeAdapter = seriesEpisodeAdapter;
    }
    
    /**
     * Refreshes at once, so setInfoEpisodeLayout must already have run whenever a positive
     * position is passed.
     */
    public void setmSeriesItemPlayingPosition(int mSeriesItemPlayingPosition)
    {
        this.mSeriesItemPlayingPosition = mSeriesItemPlayingPosition;
        dealDataAndRefresh();
    }
    
    /**
     * 根据当前播放集数,条转快进按钮&显示的集数列表
     */
    private void dealDataAndRefresh()
    {
        // Positions of zero or below change nothing. Otherwise both indexes become the one-based
        // position minus one: position 3 gives 2, selects adapter item 2, clicks button item 2 and
        // scrolls to x = 400.
        if (mSeriesItemPlayingPosition > 0)
        {
            remainder = (int) Math.floor((mSeriesItemPlayingPosition - 1));
            multiple = (int) Math.floor((mSeriesItemPlayingPosition - 1));
            seriesEpisodeAdapter.setmSelectPos(remainder);
            episodeBtView.performItemClick(null, multiple, multiple);
            dateGridViewShow();
            seriesEpisodeAdapter.notifyDataSetChanged();
        }
    }
    
    private void dateGridViewShow()
    {
        // The Runnable runs later on the view's UI queue, after work already posted, and reads
        // multiple at that moment; each step is 200 pixels.
        mHorizontalScrollView.post(new Runnable()
        {
            @Override
            public void run()
            {
                mHorizontalScrollView.scrollTo(multiple * 200, 0);
            }
        });
    }
    
    /**
     * Logs, then forwards the episode and its sitcom number as a string to the activity; the log
     * call reads mdetailVod, so setVodDetail checks it for null before calling here.
     */
    @Override
    public void episodeSitListener(Vod mdetailVod, String position)
    {
        Log.e(TAG, "apek- episodeSitListener mdetailVod :"
                        + mdetailVod.getEpisodeNum() + "= position :"
                        + position);
        mContext.episodeSitListener(mdetailVod, position);
    }
    
    @SuppressWarnings("unused")
    private String getText(int position)
    {
        String text = null;
        
        if (position < episodeButtonAdapter.getCount() - 1)
        {
            text = (position * 10 + 1) + "-" + 10 * (position + 1);
        } else
        {
            int mIndex = Integer.parseInt(childEpisodeVodList.get(
                            childEpisodeVodList.size() - 1).getmStrSitcomnum());
            
            if (10 * (position + 1) < mIndex)
            {
                text = childEpisodeVodList.size() + "";
            } else
            {
                text = (position * 10 + 1) + "-" + mIndex;
            }
        }
        return text;
    }
    
    private void clear()
    {
        if (infoEpisodeCountList != null)
        {
            infoEpisodeCountList.clear();
        }
    }
    
    /**
     * 设置电视剧详情信息
     * 
     * @param position 电视剧剧集索引
     * @param mdetailVod 电视剧实体
     */
    private void setVodDetail(int position, Vod mdetailVod)
    {
        if (null != mdetailVod)
        {
            episodeSitListener(mdetailVod, position + "");
        }
    }
}

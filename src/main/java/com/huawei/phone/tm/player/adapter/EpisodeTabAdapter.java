/*
 * Shows the episode range tabs, one per page of mShowCount episodes, each labelled "first-last",
 * and drives an EpisodeContentAdapter. Picking a tab tells the content adapter which page to show
 * and how many items it has, refreshes it and highlights the tab. setContentAdapter must be called
 * before any tab click or setChooseIndex, because both use mAdapter. Each touch on a tab other
 * than a finger lift resets the player control's timer.
 */
package com.huawei.phone.tm.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.player.control.PlayerControl;

public class EpisodeTabAdapter extends BaseAdapter
{
    private Context mContext;

    private int mCount;

    private int chooseIndex; // 选中的list的第几项

    private int mTotal; // 剧集的总个数

    private LayoutInflater mInflater;

    private float mShowCount;

    private EpisodeContentAdapter mAdapter;

    final PlayerControl mPlaycontrol;

    public EpisodeTabAdapter(Context context, int total, float showCount,
        PlayerControl playcontrol)
    {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mTotal = total;
        mShowCount = showCount;
        mPlaycontrol = playcontrol;
    }

    @Override
    public int getCount()
    {
        // Division is in float before ceil, so 25 / 10.0 = 2.5 gives 3 tabs and 20 / 10.0 gives 2.
        // mCount is only set here, so the last-tab tests elsewhere see 0 until the grid has called
        // getCount.
        mCount = (int)Math.ceil(mTotal / mShowCount);// 分集标签个数
        return mCount;
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.vod_episode_tab_item, null);
            viewHolder = new ViewHolder();
            viewHolder.btn = (Button)convertView.findViewById(R.id.episode_tab_item);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        viewHolder.btn.setTag(index);
        // With page size 10 and total 25: index 0 reads "1-10", index 1 reads "11-20", and the
        // last tab, index 2, reads "21-25", ending at the total instead of a full page.
        if (index != mCount - 1)
        {
            viewHolder.btn.setText(((int)mShowCount * index + 1) + "-"
                + (index + 1)
                * (int)mShowCount);
        }
        else
        {
            viewHolder.btn.setText(((int)mShowCount * index + 1) + "-"
                + mTotal);
        }

        // chooseIndex starts at 0, so the first tab is highlighted at first.
        if (index != chooseIndex)
        {
            viewHolder.btn.setBackgroundResource(R.drawable.series_top_on_trans);
        }
        else
        {
            viewHolder.btn.setBackgroundResource(R.drawable.series_top_on);
        }
        viewHolder.btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The last tab gets what is left, 25 - 20 = 5; others get a full page.
                // setContentAdapter must have been called before any click.
                if (index == mCount - 1)
                {
                    mAdapter.setmCount(mTotal - (int)mShowCount * index);
                }
                else
                {
                    mAdapter.setmCount((int)mShowCount);
                }

                mAdapter.setMtabIndex(index);
                mAdapter.notifyDataSetChanged();
                // The tag was set to index above, so chooseIndex becomes this tab's index;
                // redrawing the grid then moves the highlight.
                chooseIndex = (Integer)v.getTag();
                notifyDataSetChanged();
            }
        });

        viewHolder.btn.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Each action other than ACTION_UP resets the timer. Returning false leaves the
                // event to the button, so the click listener still fires.
                if (event.getAction() != MotionEvent.ACTION_UP)
                {
                    mPlaycontrol.resetTimer();
                }
                return false;
            }
        });

        return convertView;
    }

    public void setContentAdapter(EpisodeContentAdapter Adapter)
    {
        mAdapter = Adapter;
    }

    /**
     * Selects a tab without redrawing either grid; callers must refresh both. It reads mCount, so
     * it should follow the first getCount for the last tab to get its partial count.
     */
    public void setChooseIndex(int chooseIndex)
    {
        this.chooseIndex = chooseIndex;
        if (chooseIndex == mCount - 1)
        {
            mAdapter.setmCount(mTotal - (int)mShowCount * chooseIndex);
        }
        else
        {
            mAdapter.setmCount((int)mShowCount);
        }
        mAdapter.setMtabIndex(chooseIndex);
    }

    static class ViewHolder
    {
        public Button btn;
    }

    private ViewHolder viewHolder;

}

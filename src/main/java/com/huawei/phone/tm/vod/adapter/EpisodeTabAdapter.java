/*
 * Shows range tabs for a paged episode list, such as "1-10", "11-20" and "21-25", and drives an
 * EpisodeContentAdapter that shows the episodes of the chosen tab. Tapping a tab, or calling
 * setChooseIndex, pushes the tab index and its episode count into the content adapter. Only the
 * tap path also refreshes both adapters. setContentAdapter must be called before either path runs.
 * mCount is computed only inside getCount, so before the first getCount it is 0 and setChooseIndex
 * treats no tab as the last one.
 */
package com.huawei.phone.tm.vod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.huawei.phone.tm.R;

public class EpisodeTabAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    // The total number of all episodes
    private int mTotal;
    // The number of tabs
    private int mCount;
    /**
     * Tab drawn with the highlight background; it is 0 until set by a tap or by setChooseIndex.
     */
    private int chooseIndex;
    private ViewHolder viewHolder;
    // The number of columns
    private float mShowCount;
    /**
     * Content adapter driven by these tabs; it is null until setContentAdapter is called.
     */
    private EpisodeContentAdapter mAdapter;

    static class ViewHolder {

        public Button btn;
    }

    public EpisodeTabAdapter(Context context, int total, float showCount) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mTotal = total;
        mShowCount = showCount;

    }

    @Override
    public int getCount() {
        // Float division rounds up: 25 episodes at 10 per tab give ceil(2.5) = 3 tabs, 20 give 2,
        // and 0 gives no tabs.
        mCount = (int) Math.ceil(mTotal / mShowCount);
        return mCount;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final int index = position;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.vod_episode_tab_item, null);
            viewHolder = new ViewHolder();
            viewHolder.btn = (Button) convertView.findViewById(R.id.episode_tab_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.btn.setTag(index);
        // Only the last tab ends at mTotal; the others end at a full multiple. With 10 columns,
        // tab 1 reads "11-20" and the last tab of 25 reads "21-25".
        if (index != mCount - 1) {
            viewHolder.btn.setText((int) mShowCount * (index) + 1 + "-" + (index + 1)
                    * (int) mShowCount);
        } else {
            viewHolder.btn.setText((int) mShowCount * (index) + 1 + "-" + mTotal);
        }
        if (index != chooseIndex) {
            // Clearing the background removes a highlight a recycled button may still carry.
            viewHolder.btn.setBackgroundDrawable(null);

        } else {
            viewHolder.btn.setBackgroundResource(R.drawable.vod_num_j_bg);
        }

        viewHolder.btn.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {

                if (index == mCount - 1) {
                    // The last tab's count is the float remainder cast to int: 25 % 10 gives 5,
                    // and an exact multiple such as 20 gives 0.
                    mAdapter.setmCount((int) (mTotal % mShowCount));
                } else {
                    mAdapter.setmCount((int) mShowCount);
                }
                mAdapter.setMtabIndex(index);
                // The content grid is refreshed for the new tab first, then this adapter redraws
                // to move the highlight to the tapped tab.
                mAdapter.notifyDataSetChanged();
                chooseIndex = (Integer) v.getTag();
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    public void setContentAdapter(EpisodeContentAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Follows the same steps as a tap but notifies neither adapter, so nothing redraws until a
     * caller does so.
     */
    public void setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
        if (chooseIndex == mCount - 1) {
            mAdapter.setmCount((int) (mTotal % mShowCount));
        } else {
            mAdapter.setmCount((int) mShowCount);
        }

        mAdapter.setMtabIndex(chooseIndex);
    }

}

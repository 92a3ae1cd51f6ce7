/*
 * Shows the episode numbers of one tab of a paged episode grid as buttons, and reports a tapped
 * episode to a Handler. The tab index, set through setMtabIndex (which EpisodeTabAdapter calls),
 * picks which slice of 1..mTotal is shown, with mShowCount episodes per tab. getCount shrinks the
 * last slice to the remainder. The button whose number text equals mChooseNum is highlighted. A
 * click sends a message with what -8001 and the zero-based absolute episode index as its object.
 */
package com.huawei.phone.tm.vod.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;

public class EpisodeContentAdapter extends BaseAdapter {
    private static final String TAG = EpisodeContentAdapter.class.getName();
    private Context mContext;
    private LayoutInflater mInflater;
    // The total number of all episodes
    private int mTotal;
    // The current episode total
    private int mCount;
    /**
     * Absolute zero-based index of the last tapped episode; it is also the object of the click
     * message.
     */
    private int chooseIndex;
    private ViewHolder viewHolder;
    // The number of columns
    private float mShowCount;
    /**
     * Zero-based tab whose slice of episodes is shown; it starts at the first tab.
     */
    private int mtabIndex = 0;
    /**
     * Display text of the highlighted episode, compared as a string, so "1" matches the first
     * episode of the first tab.
     */
    private String mChooseNum = "1";
    private Handler mhandler;
    /**
     * Recomputed on each getCount call as the whole number of full tabs plus one.
     */
    private int mGvTabNum = 1;

    static class ViewHolder {

        public Button btn;
    }

    public EpisodeContentAdapter(Context context, int total, int count, float showCount,
                                 Handler mHandler) {
        mContext = context;
        mTotal = total;
        mInflater = LayoutInflater.from(mContext);
        mCount = count;
        mShowCount = showCount;
        mhandler = mHandler;

    }

    @Override
    public int getCount() {
        // With 25 episodes and 10 columns, mGvTabNum is 3: tabs 0 and 1 report 10 items and tab 2
        // reports 25 % 10 = 5. For an exact multiple such as 20 the remainder test fails, so each
        // tab reports 10, and a total of 7 gives 7 on every tab. The int value of mShowCount is a
        // divisor, so it must be at least 1.
        mGvTabNum = mTotal / (int) mShowCount + 1;
        return mTotal >= (int) mShowCount ? (mtabIndex == mGvTabNum - 1
                && mTotal % (int) mShowCount != 0 ? (mTotal % (int) mShowCount) : (int) mShowCount)
                : mTotal;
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
            convertView = mInflater.inflate(R.layout.vod_episode_content_item, null);
            viewHolder = new ViewHolder();
            viewHolder.btn = (Button) convertView.findViewById(R.id.episode_content_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The tag holds the absolute zero-based index that the click listener reads back, while
        // the text is one-based: tab 2 with 10 columns and position 3 gives tag 23 and text "24".
        viewHolder.btn.setTag(mtabIndex * (int) mShowCount + index);
        final String text = String.valueOf(index + 1 + mtabIndex * (int) mShowCount);
        viewHolder.btn.setText(text);
        // Both colours are set on every bind because a recycled button keeps its old background.
        if (mChooseNum.equals(text)) {
            viewHolder.btn.setBackgroundColor(Color.parseColor("#134EC4"));
        } else {
            viewHolder.btn.setBackgroundColor(Color.parseColor("#393939"));
        }
        // A new listener is attached on every bind so it logs this row's text; the index comes
        // from the tag, not from the captured position.
        viewHolder.btn.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                Logger.d(TAG, "play " + text);
                chooseIndex = (Integer) v.getTag();
                Log.e(TAG, "apek- chooseIndex :" + chooseIndex);
                // The receiving Handler must recognise what -8001; obj is the boxed Integer index.
                mhandler.sendMessage(mhandler
                        .obtainMessage(-8001, chooseIndex));

            }
        });
        return convertView;
    }

    public void setmCount(int mCount) {
        this.mCount = mCount;
    }

    public void setMtabIndex(int mtabIndex) {

        this.mtabIndex = mtabIndex;
    }

    public void setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
    }

    public void setmChooseNum(String mChooseNum) {
        this.mChooseNum = mChooseNum;
    }

}

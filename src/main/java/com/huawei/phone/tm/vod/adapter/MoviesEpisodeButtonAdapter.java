/*
 * Draws tab buttons for a series page, labelled with episode ranges in steps of ten, such as
 * "1-10", "11-20" and "21-23". The caller sets the button count, the number of episodes on the
 * last tab (setModNum) and the selected position (setBg), then refreshes; getView derives each
 * label and style from these three values. Buttons and the arrow are made non-focusable and
 * non-clickable so touches reach the enclosing list item instead of being taken by the child
 * views.
 */
package com.huawei.phone.tm.vod.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.huawei.phone.tm.R;

/**
 * movies series info page episode button adapter
 */
public class MoviesEpisodeButtonAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    /**
     * Number of tab buttons, returned by getCount; it is 0 until setButtonCount is called.
     */
    private int count;
    // Number of episodes on the last tab
    private int modNum;
    // The position of the item background
    private int location;

    public MoviesEpisodeButtonAdapter(Context mContext) {

        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setModNum(int num) {
        modNum = num;
    }

    public void setButtonCount(int num) {
        count = num;
    }

    public void setBg(int location) {
        this.location = location;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Button btn;
        ImageView imageView;
        // No holder is kept; both views are looked up by id on every bind, whether the row is new
        // or recycled.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.movies_info_episode_btnadapter_item,
                    null);

            btn = (Button) convertView.findViewById(R.id.movies_series_info_episode_bt);
            imageView = (ImageView) convertView.findViewById(R.id.arrow);

        } else {
            btn = (Button) convertView.findViewById(R.id.movies_series_info_episode_bt);

            imageView = (ImageView) convertView.findViewById(R.id.arrow);

        }
        // The first tab gets the arrow and white text
        if (position == 0) {
            imageView.setBackgroundResource(R.drawable.series_page_arrow);
            btn.setTextColor(Color.WHITE);
        }

        // A focusable or clickable Button inside an adapter row takes touch and focus from the
        // row, so all six flags are cleared on every bind.
        btn.setFocusable(false);
        btn.setFocusableInTouchMode(false);
        btn.setClickable(false);
        imageView.setFocusable(false);
        imageView.setFocusableInTouchMode(false);
        imageView.setClickable(false);
        // Build the tab label
        String buff;
        if (count > 1) {
            // With three tabs and modNum 3, positions 0 and 1 read "1-10" and "11-20", and the
            // last reads "21-23".
            if (position != count - 1) {
                buff = new StringBuilder(String.valueOf(position * 10 + 1)).append("-")
                        .append((position + 1) * 10).toString();

            } else {
                buff = new StringBuilder(String.valueOf(position * 10 + 1)).append("-")
                        .append(position * 10 + modNum).toString();

            }

        } else {
            // With a single tab, modNum 0 is treated as a full ten, giving "1-10"; otherwise
            // modNum 7 gives "1-7".
            if (modNum == 0) {
                buff = new StringBuilder(String.valueOf(position * 10 + 1)).append("-").append("10")
                        .toString();
            } else {
                buff = new StringBuilder(String.valueOf(position * 10 + 1)).append("-").append(modNum)
                        .toString();
            }

        }

        // The current position index is selected
        if (location == position) {
            // Both branches set text colour, button background and arrow image, so a recycled
            // button never keeps another position's selection colours.
            btn.setTextColor(Color.WHITE);
            btn.setBackgroundResource(R.drawable.series_top_on);
            imageView.setBackgroundResource(R.drawable.series_page_arrow);
            imageView.setVisibility(View.VISIBLE);
        } else {
            btn.setTextColor(Color.GRAY);
            btn.setBackgroundResource(R.drawable.series_top_on_trans);
            imageView.setBackgroundResource(R.drawable.series_page_arrow_trans);
        }

        btn.setText(buff);

        return convertView;
    }
}

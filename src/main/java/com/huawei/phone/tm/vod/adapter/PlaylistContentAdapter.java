/*
 * Lists playlist entries as plain strings and marks the entry at currentIndex with an indicator
 * image. The list and the current index both come from outside through setDatas and
 * setCurrentIndex. The adapter keeps the list reference it is given and reads it on every count
 * and bind, so changes appear once the view is refreshed. A null list gives zero rows.
 */
package com.huawei.phone.tm.vod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.phone.tm.R;

import java.util.ArrayList;

/**
 * The contents in playlistActivity
 */
public class PlaylistContentAdapter extends BaseAdapter {
    static class ViewHolder {
        public TextView tvName;
        public ImageView image;
    }

    private LayoutInflater mInflater;
    // Data source, transmitted from the external
    private ArrayList<String> mDataList;
    /**
     * Holder of the row bound most recently; getView overwrites it on every call.
     */
    private ViewHolder mViewHolder;
    /**
     * Defaults to 0, so the first entry is marked until set; an index outside the list marks no
     * row.
     */
    private int currentIndex;// current playing index

    public PlaylistContentAdapter(Context context) {
        mInflater = LayoutInflater.from(context);

    }

    public void setDatas(ArrayList<String> dataList) {
        mDataList = dataList;

    }

    public ArrayList<String> getDatas() {
        return mDataList;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // A null list counts as empty rather than failing, so the adapter can be attached before
        // setDatas.
        int count = 0;
        if (mDataList != null) {
            count = mDataList.size();
        }
        return count;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {

        // The item is the position itself, not the string; the text comes from indexing
        // getDatas().
        return position;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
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
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.playlist_content, null);
            mViewHolder = new ViewHolder();
            mViewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_playlist_itemname);
            mViewHolder.image = (ImageView) convertView.findViewById(R.id.pl_show);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Text and indicator are bound only while a list is set.
        if (mDataList != null) {
            String info = mDataList.get(position);
            mViewHolder.tvName.setText(info);
            // Visibility is set both ways because a recycled row may still show the indicator of a
            // previous row; INVISIBLE keeps the image's space so the text does not shift.
            if (currentIndex == position) {
                mViewHolder.image.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.image.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }
}

/*
 * Shows an int array of advance-reminder values as text rows. The row at mSelectPos gets a
 * highlighted background and every other row gets a different drawable. getAheadTime returns the
 * raw int for a position, while getItem returns the same value as a decimal string.
 */
package com.huawei.phone.tm.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.phone.tm.R;

public class TvRemindTimeAdapter extends BaseAdapter {
    private Context mContext;
    
    private int[] mDateList = null;
    
    /**
     * Defaults to 1, so the second row is highlighted until setSelectPos is called; a value
     * outside the array highlights no row.
     */
    private int mSelectPos = 1;
    
    public TvRemindTimeAdapter(Context cxt, int[] strDate) {
        mContext = cxt;
        mDateList = strDate;
    }
    
    @Override
    public int getCount() {
        // The array must not be null; a null array throws NullPointerException here.
        return mDateList.length;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public String getItem(int position) {
        return String.valueOf(mDateList[position]);
    }
    
    public int getAheadTime(int position) {
        return mDateList[position];
    }
    
    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (contentView == null) {
            viewHolder = new ViewHolder();
            contentView = LayoutInflater.from(mContext).inflate(R.layout.tv_remind_setting_item, null);
            viewHolder.mDateTextView = (TextView) contentView.findViewById(R.id.timeTextViewItem);
            viewHolder.timeItemLinearLayout = (LinearLayout) contentView.findViewById(R.id.timeItemLinearLayout);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }
        // A stored value of 15 shows as "15".
        viewHolder.mDateTextView.setText(getItem(position));
        
        if (mSelectPos == position) {
            viewHolder.timeItemLinearLayout.setBackgroundResource(R.drawable.tvremind_pop);
        } else {
            viewHolder.timeItemLinearLayout.setBackgroundResource(R.drawable.tvremind_pop_touming);
        }
        
        return contentView;
    }
    
    static class ViewHolder {
        private TextView mDateTextView;
        
        private LinearLayout timeItemLinearLayout;
    }
    
    public int getSelectPos() {
        return mSelectPos;
    }
    
    /**
     * Does not refresh the list; the new highlight appears when the rows are bound again, for
     * example after notifyDataSetChanged.
     */
    public void setSelectPos(int selectPos) {
        this.mSelectPos = selectPos;
    }
    
}

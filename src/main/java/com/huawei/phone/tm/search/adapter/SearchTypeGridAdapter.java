/*
 * Backs a grid of search-type choices. The constructor pairs codes and names index by index into
 * two lists. getView draws each name and highlights the entry at the selected position, and
 * getSearchTypeCode maps that position back to its code. The selection is plain state that the
 * caller both reads and writes.
 */
package com.huawei.phone.tm.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;

import java.util.ArrayList;

public class SearchTypeGridAdapter extends BaseAdapter
{

    private Context mContext;

    ArrayList<Integer> mSearchTypeCode;

    ArrayList<String> mSearchTypeName;

    /**
     * Index into both lists. It starts at the first entry and is not range-checked when set.
     */
    private int mSelectPosition = 0;

    public SearchTypeGridAdapter(int[] searchTypeCode, String[] searchTypeName, Context context)
    {
        mContext = context;
        mSearchTypeName = new ArrayList<String>();
        mSearchTypeCode = new ArrayList<Integer>();
        // Null or empty input leaves both lists empty, so getCount returns 0 and the grid shows
        // nothing.
        if (searchTypeCode == null || searchTypeName == null || 0 == searchTypeCode.length
                || 0 == searchTypeName.length)
        {
            Logger.d("SearchTypeGridAdapter()----array is invalid");
            return;
        }
        if (searchTypeCode.length != searchTypeName.length)
        {
            Logger.d("SearchTypeGridAdapter()----code num is not equal name num");
        }
        int count = 0;
        // Mismatched arrays are cut to the shorter length: three codes with two names give two
        // entries, and the third code is dropped. This keeps both lists the same size, so one
        // position indexes both.
        count = searchTypeCode.length < searchTypeName.length ? searchTypeCode.length : searchTypeName.length;
        for (int i = 0; i < count; i++)
        {
            mSearchTypeName.add(searchTypeName[i]);
            mSearchTypeCode.add(Integer.valueOf(searchTypeCode[i]));
        }
    }

    public int getSelectPosition()
    {
        return mSelectPosition;
    }

    /**
     * Changes only the field. The grid shows the new highlight only when it next redraws, for
     * example after notifyDataSetChanged.
     */
    public void setSelectPosition(int selectPosition)
    {
        mSelectPosition = selectPosition;
    }

    /**
     * Requires a non-empty list and a selected position below getCount(); otherwise the list get
     * throws IndexOutOfBoundsException.
     */
    public int getSearchTypeCode()
    {
        return mSearchTypeCode.get(mSelectPosition).intValue();
    }

    @Override
    public int getCount()
    {
        return mSearchTypeName.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mSearchTypeName.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.search_type_grid_item, null);
        }
        TextView searchTypeTextView = (TextView) convertView.findViewById(R.id.search_type_grid_item_text);
        searchTypeTextView.setText(mSearchTypeName.get(position));
        // Both branches set the background and the text colour, so a recycled convertView never
        // keeps the highlight of the item it last showed.
        if (position == mSelectPosition)
        {
            convertView.setBackgroundDrawable(mContext.getResources().getDrawable(
                    R.drawable.bg_search_type_grid_selector));
            searchTypeTextView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        else
        {
            convertView.setBackgroundDrawable(null);
            searchTypeTextView.setTextColor(mContext.getResources().getColor(R.color.grey));
        }
        return convertView;
    }
}

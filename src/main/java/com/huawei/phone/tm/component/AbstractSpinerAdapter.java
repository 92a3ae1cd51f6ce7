/*
 * Holds the items and the selected index given to refreshData. It draws each item as its
 * String.valueOf text in spiner_item_layout and marks only the selected row with setSelected, so
 * that row's selector state can differ.
 */
package com.huawei.phone.tm.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.phone.tm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a drop-down choice list (SpinerPopWindow): one text per item.
 */
public abstract class AbstractSpinerAdapter<T> extends BaseAdapter
{
    /** Told the position of the item picked. */
    public static interface IOnItemSelectListener
    {
        public void onItemClick(int pos);
    }

    private Context mContext;

    private List<T> mObjects = new ArrayList<T>();

    private int mSelectItem = 0;

    public AbstractSpinerAdapter(Context context)
    {
        mContext = context;
    }

    public void refreshData(List<T> objects, int selIndex)
    {
        // The caller's list is kept by reference, not copied. A null list would make getCount
        // throw, so an empty list is the way to show nothing.
        mObjects = objects;
        mSelectItem = selIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return mObjects.size();
    }

    @Override
    public Object getItem(int pos)
    {
        return mObjects.get(pos);
    }

    @Override
    public long getItemId(int pos)
    {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.spiner_item_layout, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.textView);
        // String.valueOf shows "null" for a null item instead of throwing.
        textView.setText(String.valueOf(mObjects.get(pos)));
        // Set on every bind, so a recycled row does not keep the selected state of the row it
        // showed before.
        textView.setSelected(pos == mSelectItem);
        return convertView;
    }
}

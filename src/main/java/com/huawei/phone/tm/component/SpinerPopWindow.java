/*
 * Inflates spiner_window_layout, fills its ListView through a NormalSpinerAdapter and handles the
 * list's clicks itself. refreshData passes the texts and the selected index on to the adapter. A
 * click dismisses the popup first and then reports the position to the listener from
 * setItemListener.
 */
package com.huawei.phone.tm.component;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.huawei.phone.tm.R;

import java.util.List;

/**
 * A drop-down list of texts shown under a view; picking one closes it and tells the listener.
 */
public class SpinerPopWindow extends PopupWindow implements AdapterView.OnItemClickListener
{
    private AbstractSpinerAdapter.IOnItemSelectListener mItemSelectListener;

    private NormalSpinerAdapter mAdapter;

    public SpinerPopWindow(Context context)
    {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.spiner_window_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A focusable popup with a background lets a touch outside or the back key dismiss it.
        // ColorDrawable(0) gives that background while drawing nothing.
        setBackgroundDrawable(new ColorDrawable(0));
        ListView listView = (ListView) view.findViewById(R.id.listview);
        mAdapter = new NormalSpinerAdapter(context);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
    }

    public void setItemListener(AbstractSpinerAdapter.IOnItemSelectListener listener)
    {
        mItemSelectListener = listener;
    }

    public void refreshData(List<String> list, int selIndex)
    {
        mAdapter.refreshData(list, selIndex);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
    {
        dismiss();
        // setItemListener must be called before the first click. Without a listener this line
        // throws NullPointerException after the popup has already closed.
        mItemSelectListener.onItemClick(pos);
    }
}

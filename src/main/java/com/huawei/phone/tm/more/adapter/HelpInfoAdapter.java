/*
 * Feeds a list view from a caller-owned list of help entries, inflating a row layout whose root is
 * itself the text view and filling it with each entry's help name.
 */
package com.huawei.phone.tm.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.ott.tm.utils.helputil.HelpInfo;
import com.huawei.phone.tm.R;

import java.util.List;

/**
 * Help topics list: one row per HelpInfo showing its name. The item id is the row position.
 */
public class HelpInfoAdapter extends BaseAdapter
{
    private Context context;

    private List<HelpInfo> helpInfoList;

    public HelpInfoAdapter(Context context, List<HelpInfo> helpInfoList)
    {
        this.context = context;
        this.helpInfoList = helpInfoList;
    }

    @Override
    public int getCount()
    {
        // A null list counts as empty, so the view shows no rows instead of failing on its first
        // layout pass.
        return helpInfoList == null ? 0 : helpInfoList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return helpInfoList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // Passing parent with false gives the new row the list's layout params without adding
            // it; the list view adds it itself, and a recycled row skips this step.
            convertView = LayoutInflater.from(context).inflate(R.layout.more_help_widget_item, parent, false);
        }
        ((TextView)convertView).setText(helpInfoList.get(position).getHelpName());
        return convertView;
    }
}

/*
 * Same row layout and binding as the config-based category adapter, but the entries are server
 * category objects and the row text is each one's name string; item ids are positions.
 */
package com.huawei.phone.tm.vod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Category;
import com.huawei.phone.tm.R;

import java.util.List;

/**
 * VOD categories returned by the server: one row per category, showing its name.
 */
public class ChannelServiceListAdapter extends BaseAdapter {
    private Context context;

    private List<Category> list;

    public ChannelServiceListAdapter(Context context, List<Category> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list is kept by reference and must be non-null; after the caller edits it,
        // notifyDataSetChanged is needed for the rows to follow.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row reuses its inflated layout; passing parent with false gives a new row
            // the list's layout params without adding it.
            convertView = LayoutInflater.from(context).inflate(R.layout.channel_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.channel_item_name)).setText(list.get(position).getStrName());
        return convertView;
    }
}

/*
 * Backs an AutoCompleteTextView with a fixed snapshot of keyword strings: rows come from that
 * snapshot by position, and the filter the text view runs as the user types reports the snapshot
 * unchanged and then asks the view to redraw.
 */
package com.huawei.phone.tm.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.huawei.phone.tm.R;

import java.util.ArrayList;

/**
 * Drop-down of the associated keywords the server returned for the text typed in the search box.
 * The server has matched them already, so the filter keeps the whole list.
 */
public class AutoCompleteAdapter extends BaseAdapter implements Filterable {

    private Context mContext;

    private ArrayList<String> mList;

    public AutoCompleteAdapter(Context context, ArrayList<String> list, AutoCompleteTextView textView) {
        mContext = context;
        // Copies the given list, so later changes to the caller's list do not show in the
        // drop-down; the list must be non-null for the copy.
        mList = new ArrayList<String>(list);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.search_autocomplete_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.auto_text)).setText(mList.get(position));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // The constraint is never read: typing "ab" or "abc" over five stored keywords yields
            // all five, with count 5.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = mList;
                results.count = mList.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The results are not read because their values are the same list the adapter
                // already shows; only a redraw is needed.
                notifyDataSetChanged();
            }
        };
    }
}

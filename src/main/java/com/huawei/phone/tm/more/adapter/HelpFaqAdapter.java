/*
 * Builds a fixed FAQ expandable list from resources: nine question titles as group headers, each
 * expanding to one child view inflated from its own layout. Two parallel lists hold the string id
 * and the layout id for each entry, paired by index. initData fills both lists and the inflater
 * before any count or view is requested.
 */
package com.huawei.phone.tm.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.phone.tm.R;

import java.util.ArrayList;
import java.util.List;

public class HelpFaqAdapter extends BaseExpandableListAdapter
{
    private LayoutInflater inflater;

    /**
     * Group title string ids; index i pairs with index i of child.
     */
    List<Integer> group;

    /**
     * Child layout ids in the same length and order as group. Adding an entry to one list without
     * the other breaks the pairing that getChildView relies on.
     */
    List<Integer> child;

    Context mConext;

    public HelpFaqAdapter(Context context)
    {
        mConext = context;
        // Runs in the constructor so that the lists and the inflater exist before the list asks
        // for counts or views.
        initData(context);
    }

    void initData(Context context)
    {
        group = new ArrayList<Integer>();
        child = new ArrayList<Integer>();
        group.add(R.string.faq_a);
        group.add(R.string.faq_b);
        group.add(R.string.faq_c);
        group.add(R.string.faq_d);
        group.add(R.string.faq_e);
        group.add(R.string.faq_f);
        group.add(R.string.faq_g);
        group.add(R.string.faq_h);
        group.add(R.string.faq_i);

        child.add(R.layout.faq_a_layout);
        child.add(R.layout.faq_b_layout);
        child.add(R.layout.faq_c_layout);
        child.add(R.layout.faq_d_layout);
        child.add(R.layout.faq_e_layout);
        child.add(R.layout.faq_f_layout);
        child.add(R.layout.faq_g_layout);
        child.add(R.layout.faq_h_layout);
        child.add(R.layout.faq_i_layout);

        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {

        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent)
    {

        // The answer layout is chosen by group position. convertView is ignored, so each expansion
        // inflates a new view.
        return inflater.inflate(child.get(groupPosition), null);
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // Every FAQ entry has exactly one child, its answer layout.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return null;
    }

    @Override
    public int getGroupCount()
    {
        return group.size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent)
    {

        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.help_group, null);
        }
        ImageView image = (ImageView)convertView
                .findViewById(R.id.help_group_img);
        // The arrow points down when expanded and right when collapsed.
        image.setImageResource(R.drawable.arrow_under);
        if (!isExpanded)
        {
            image.setImageResource(R.drawable.arrow_right);
        }
        TextView textView = (TextView)convertView
                .findViewById(R.id.help_group_text);
        // The title is resolved from its string id at bind time, so it comes from the resources of
        // the current configuration.
        textView.setText(mConext.getResources().getString(
                group.get(groupPosition)));
        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return false;
    }

}

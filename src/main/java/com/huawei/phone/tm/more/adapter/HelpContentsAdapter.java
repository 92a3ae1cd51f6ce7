/*
 * Presents a help table of contents as an expandable list of HelpContentsInfo groups. Groups
 * flagged as lists expand to an empty child and keep a right arrow. Other groups expand into a
 * panel of numbered question and answer entries, built by inflating one item per detail. Each
 * group has exactly one child, and getGroup returns the group's info object.
 */
package com.huawei.phone.tm.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.ott.tm.utils.helputil.HelpContentDetailInfo;
import com.huawei.ott.tm.utils.helputil.HelpContentsInfo;
import com.huawei.phone.tm.R;

import java.util.List;

/**
 * ClassName: HelpContentsAdapter<br/>
 * Function: 帮助目录的可展开列表适配器，列表类分组不展开内容. <br/>
 * 
 */
public class HelpContentsAdapter extends BaseExpandableListAdapter
{
    private LayoutInflater inflater;

    private Context context;

    private List<HelpContentsInfo> contents;

    /**
     * 
     * HelpContentsAdapter. <br/>
     * 
     * @param context
     * @param contents
     */
    public HelpContentsAdapter(Context context, List<HelpContentsInfo> contents)
    {
        this.context = context;
        this.contents = contents;
        inflater = LayoutInflater.from(this.context);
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
		// List groups get a blank View as their single child, so expanding them reveals nothing.
		if (contents.get(groupPosition).isList()) {
			return new View(context);
		}
        // Inflated fresh on each call instead of reusing convertView. The container therefore
        // starts empty and addView does not repeat entries, and a blank view handed back from a
        // list group is never filled here.
        convertView = inflater.inflate(R.layout.help_content_layout, null);
        LinearLayout layout = (LinearLayout)convertView
                .findViewById(R.id.help_content_detail);
        List<HelpContentDetailInfo> details = contents.get(groupPosition)
                .getDetail();
        for (HelpContentDetailInfo detail : details)
        {
            View view = inflater.inflate(R.layout.help_content_layout_item,
                    null);
            TextView help_a = (TextView)view.findViewById(R.id.help_a);
            TextView help_q = (TextView)view.findViewById(R.id.help_q);
            TextView seqTextView = (TextView)view
                    .findViewById(R.id.help_content_detail_seq);
            TextView nameTextView = (TextView)view
                    .findViewById(R.id.help_content_detail_q);
            TextView answerTextView = (TextView)view
                    .findViewById(R.id.help_content_detail_a);
            String seqstr = detail.getSeq();
            // Sequence 0 hides the number and both labels. An entry with sequence 2 shows 2
            // together with the Q and A labels.
            if ("0".equals(seqstr))
            {
                seqTextView.setVisibility(View.GONE);
                help_a.setVisibility(View.GONE);
                help_q.setVisibility(View.GONE);
            }
            else
            {
                seqTextView.setVisibility(View.VISIBLE);
                help_a.setVisibility(View.VISIBLE);
                help_q.setVisibility(View.VISIBLE);

                seqTextView.setText(detail.getSeq());
            }
            nameTextView.setText(detail.getName());
            answerTextView.setText(detail.getAnswer());
            layout.addView(view);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // Every group reports one child, including list groups, whose child is the blank view.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        // Unlike the other getters, which return null or 0, this one exposes the group's info
        // object.
        return contents.get(groupPosition);
    }

    @Override
    public int getGroupCount()
    {
        return contents.size();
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
        // Only an expanded group that is not a list shows the down arrow. List groups always show
        // the right arrow, which matches their empty child.
        if (isExpanded)
        {
			if (!contents.get(groupPosition).isList()) {
				image.setImageResource(R.drawable.arrow_under);
			} else {
				 image.setImageResource(R.drawable.arrow_right);
			}

        }
        else
        {

        image.setImageResource(R.drawable.arrow_right);
        }

        TextView textView = (TextView)convertView
                .findViewById(R.id.help_group_text);
        textView.setText(contents.get(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        // Every group and child id is 0, so the ids are declared unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return false;
    }

}

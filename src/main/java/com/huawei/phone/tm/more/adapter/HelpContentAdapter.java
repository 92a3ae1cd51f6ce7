/*
 * Presents help topics as an expandable list in which each HelpContentInfo is a group. A group's
 * header shows its title and an arrow, and its single child is a panel listing all of its question
 * and answer entries. getChildrenCount reports one child for every group, and getChildView builds
 * that panel by inflating one item per detail into a container. Group and child objects are not
 * exposed (null, id 0), so the list relies on positions alone.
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
import com.huawei.ott.tm.utils.helputil.HelpContentInfo;
import com.huawei.phone.tm.R;

import java.util.List;

/**
 * ClassName: HelpContentAdapter<br/>
 * Function: 帮助内容的可展开列表适配器. <br/>
 * 
 */
public class HelpContentAdapter extends BaseExpandableListAdapter
{

    /**
     * Created from the constructor's context and reused for every inflate.
     */
    private LayoutInflater inflater;

    private Context context;

    private List<HelpContentInfo> contents;

    /**
     * 
     * HelpContentAdapter<br/>
     * @param context
     * @param contents
     */

    public HelpContentAdapter(Context context,
            List<HelpContentInfo> contents)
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
        // The child panel is inflated fresh on each call instead of reusing convertView. addView
        // below therefore starts from an empty container, and entries do not pile up across binds.
        convertView = inflater.inflate(R.layout.help_content_layout, null);
        LinearLayout layout = (LinearLayout)convertView
                .findViewById(R.id.help_content_detail);
        // The group's detail list is iterated directly, so it must not be null; an empty list
        // gives an empty panel.
        List<HelpContentDetailInfo> details = contents.get(groupPosition)
                .getDetail();
        for (HelpContentDetailInfo detail : details)
        {
            View view = inflater.inflate(R.layout.help_content_layout_item,
                    null);
            TextView help_a = (TextView)view.findViewById(R.id.help_a);
            TextView help_q = (TextView)view.findViewById(R.id.help_q);
            TextView q_title = (TextView)view
                    .findViewById(R.id.help_content_detail_seq);
            TextView q_content = (TextView)view
                    .findViewById(R.id.help_content_detail_q);
            TextView a_content = (TextView)view
                    .findViewById(R.id.help_content_detail_a);
            String seqstr = detail.getSeq();
            // A sequence of 0 marks an entry shown without its number and without the Q and A
            // labels. Any other value is shown as the number, for example 2 with both labels.
            if ("0".equals(seqstr))
            {
                q_title.setVisibility(View.GONE);
                help_a.setVisibility(View.GONE);
                help_q.setVisibility(View.GONE);
            }
            else
            {
                // Visibility is set in both branches, so each inflated item matches its own entry.
                q_title.setVisibility(View.VISIBLE);
                help_a.setVisibility(View.VISIBLE);
                help_q.setVisibility(View.VISIBLE);

                q_title.setText(detail.getSeq());
            }
            q_content.setText(detail.getName());
            a_content.setText(detail.getAnswer());
            layout.addView(view);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // Every group has exactly one child, which is the whole detail panel.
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
        // The arrow points down when expanded and right when collapsed: the down image is set
        // first and replaced only if the group is collapsed.
        image.setImageResource(R.drawable.arrow_under);
        if (!isExpanded)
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
        // Children cannot be selected, so tapping an answer panel triggers no child selection.
        return false;
    }

}

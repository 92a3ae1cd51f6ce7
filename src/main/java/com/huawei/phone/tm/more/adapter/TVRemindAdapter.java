/*
 * Lists reminder playbills, each row showing the program name and formatted start time, plus its
 * channel's logo and name when a matching channel is found. Each row has a delete button whose
 * visibility follows the flag set through setDelete. One shared listener handles every delete
 * button and finds the playbill through the button's tag. mDeleteIntList holds playbill ids whose
 * remind logo is drawn as selected, and it is public so callers edit it directly.
 */
package com.huawei.phone.tm.more.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.phone.tm.R;

import java.util.ArrayList;

public class TVRemindAdapter extends BaseAdapter {
    
    private Context mContext;
    
    private ArrayList<PlayBill> mPlaybillList;
    
    private ArrayList<Channel> mChannelList;
    
    private boolean isDelete = false;
    
    /**
     * Holds playbill ids, checked with contains each time a row is bound.
     */
    public ArrayList<String> mDeleteIntList = new ArrayList<String>();
    
    private View.OnClickListener listener;
    
    /**
     * Leaves every field null; getCount then returns 0, but getView needs a context and both
     * lists.
     */
    public TVRemindAdapter() {
        
    }
    
    public TVRemindAdapter(Context mContext, ArrayList<PlayBill> mPlaybillList, ArrayList<Channel> mChannelList,
        View.OnClickListener listener) {
        super();
        this.mContext = mContext;
        this.mChannelList = mChannelList;
        this.mPlaybillList = mPlaybillList;
        this.listener = listener;
    }
    
    @Override
    public int getCount() {
        return mPlaybillList == null ? 0 : mPlaybillList.size();
    }
    
    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the PlayBill, so callers that need the playbill must
        // index their own list.
        return position;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tv_remind_item_layout, null);
            viewHolder.mLogoImg = (ImageView) convertView.findViewById(R.id.tv_logo);
            viewHolder.mNameText = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.mProgramNameText = (TextView) convertView.findViewById(R.id.playbillname);
            viewHolder.mProgramTimeText = (TextView) convertView.findViewById(R.id.playbilltime);
            viewHolder.mRemindLogo = (ImageView) convertView.findViewById(R.id.remind_logo);
            convertView.setTag(viewHolder);
            // The caller's listener is attached once, when the row is inflated; the tag set on
            // each bind below tells it which playbill was pressed.
            convertView.findViewById(R.id.tv_more_remind_delete).setOnClickListener(listener);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        final PlayBill tmpPlaybill = mPlaybillList.get(position);
        
        convertView.findViewById(R.id.tv_more_remind_delete).setTag(tmpPlaybill);
        
        viewHolder.mProgramNameText.setText(tmpPlaybill.getmStrName());
        viewHolder.mProgramTimeText.setText(DateUtil.formatTvProgramDate2(tmpPlaybill.getmStrStartTime()));
        
        // The default logo and an empty name are set first so a reused row does not keep the
        // previous channel when no channel matches.
        viewHolder.mLogoImg.setImageResource(R.drawable.channel_default);
        viewHolder.mNameText.setText("");
        for (Channel channel : mChannelList) {
            // The playbill's channel id is converted to text before it is compared with the
            // channel's string id, and the first match wins. A null mChannelList throws
            // NullPointerException here.
            if (channel.getStrId().equals(new StringBuilder().append(tmpPlaybill.getmIntChannelId()).toString())) {
                Bitmap logo = channel.getmPostImage();
                if (logo != null) {
                    viewHolder.mLogoImg.setImageBitmap(logo);
                } else {
                    viewHolder.mLogoImg.setImageResource(R.drawable.channel_default);
                }
                viewHolder.mNameText.setText(channel.getStrName());
                break;
            }
            
        }
        if (isDelete) {
            convertView.findViewById(R.id.tv_more_remind_delete).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.tv_more_remind_delete).setVisibility(View.GONE);
        }
        
        viewHolder.mRemindLogo.setSelected(mDeleteIntList.contains(tmpPlaybill.getmStrId()));
        
        return convertView;
    }
    
    static final class ViewHolder {
        
        public ImageView mLogoImg;
        
        public TextView mNameText;
        
        public TextView mProgramNameText;
        
        public TextView mProgramTimeText;
        
        public ImageView mRemindLogo;
    }
    
    public boolean isDelete() {
        return isDelete;
    }
    
    /**
     * Only stores the flag; the delete buttons change visibility when the rows are next bound.
     */
    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }
    
}

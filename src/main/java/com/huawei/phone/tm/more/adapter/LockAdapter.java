/*
 * Lists channels with their icon, name and a lock-state image, one Channel per row. A click
 * listener from the caller is attached to each row's lock-state area when the row is inflated. On
 * every bind that area's tag is set to the row position, so the listener can read the tag to tell
 * which channel was tapped. The channel list is read by reference, and a null list gives zero
 * rows.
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
import com.huawei.phone.tm.R;

import java.util.ArrayList;

public class LockAdapter extends BaseAdapter {

    private Context mContext;

    private ArrayList<Channel> mChannelList;

    private View.OnClickListener mOnClickListener;

    /**
     * Holds only the bitmap of the most recently bound channel; each getView call overwrites it.
     */
    private Bitmap logo;

    public LockAdapter(Context context, ArrayList<Channel> channelList, View.OnClickListener mOnClickListener) {
        this.mContext = context;
        this.mChannelList = channelList;
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public int getCount() {
        return mChannelList == null ? 0 : mChannelList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the Channel, so a caller wanting the channel
        // looks it up by that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.more_tv_lock_item, null);
            holder.mChannelIcon = (ImageView) convertView.findViewById(R.id.tv_icon);
            holder.mChannelName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mLockLogo = (ImageView) convertView.findViewById(R.id.lock_state_img);
            // Attached once per inflated row; recycled rows keep this listener and only need their
            // tag updated below.
            convertView.findViewById(R.id.more_lock_state_layout).setOnClickListener(mOnClickListener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Updated on every bind, because a recycled row's tag would otherwise still hold the
        // position it was first bound to.
        convertView.findViewById(R.id.more_lock_state_layout).setTag(position);
        Channel tmpChannnel = mChannelList.get(position);
        if (tmpChannnel != null) {
            logo = tmpChannnel.getmPostImage();
            if (logo != null) {
                holder.mChannelIcon.setImageBitmap(logo);
            } else {
                // The default image is set explicitly so a recycled row never keeps another
                // channel's icon.
                holder.mChannelIcon.setImageResource(R.drawable.channel_default);
            }
            if (tmpChannnel.getStrName() != null) {
                holder.mChannelName.setText(tmpChannnel.getStrName());
            }
            // A value of 10 selects the more_lock background; any other value selects
            // more_lock_fouce.
            if (tmpChannnel.getIntIsLocalTimeShift() == 10) {
                holder.mLockLogo.setBackgroundResource(R.drawable.more_lock);
            } else {
                holder.mLockLogo.setBackgroundResource(R.drawable.more_lock_fouce);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView mChannelIcon;

        TextView mChannelName;

        ImageView mLockLogo;
    }
}

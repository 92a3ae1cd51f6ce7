/*
 * Shows the user's favourite channels, each row with a logo, a name and a star marking the
 * favourite state. One shared click listener is attached to every row's star area. getView stamps
 * that area with the row position as its tag so the listener can tell which channel was tapped.
 * The logo field is overwritten on each bind with that row's image.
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

/**
 * ClassName: ChannelFavoritesAdapter<br/>
 * Function: 频道收藏适配器. <br/>
 * 
 */
public class ChannelFavoritesAdapter extends BaseAdapter
{

    private Context mContext;

    private ArrayList<Channel> mChannelList;

    private View.OnClickListener listener;

    /**
     * 
     * ChannelFavoritesAdapter. <br/>
     * 
     * @param context
     * @param channelList
     * @param listener
     */
    public ChannelFavoritesAdapter(Context context, ArrayList<Channel> channelList,View.OnClickListener listener)
    {
        this.mContext = context;
        this.mChannelList = channelList;
        this.listener = listener;
    }

    @Override
    public int getCount()
    {
        // A null channel list counts as empty.
        return mChannelList == null ? 0 : mChannelList.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the index itself, not the Channel.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2)
    {
        ViewHolder viewHolder;
        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.channel_favorites_item_layout, null);
            viewHolder.mLogoImg = (ImageView)convertView.findViewById(R.id.tv_logo);
            viewHolder.mNameText = (TextView)convertView.findViewById(R.id.tv_name);
            viewHolder.mFavoritesLogo = (ImageView)convertView.findViewById(R.id.favorite_logo);
            // The listener is attached once per inflated row, and recycling keeps it.
            convertView.findViewById(R.id.layout_more_channel_favo_star).setOnClickListener(listener);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        // Re-tagged on every bind, because a recycled row now stands for a different position.
        convertView.findViewById(R.id.layout_more_channel_favo_star).setTag(position);
        
        Channel tmpChannnel = mChannelList.get(position);

		// The selected state drives the star image; only a value of 1 counts as favourited.
		viewHolder.mFavoritesLogo.setSelected(tmpChannnel.getIntIsFavorited() == 1);

        // Shared field: after a pass of getView it holds the image of whichever row was bound
        // last.
        logo = tmpChannnel.getmPostImage();

        // A missing image falls back to the default channel drawable, so a recycled row does not
        // keep another channel's logo.
        if (logo != null) {
			viewHolder.mLogoImg.setImageBitmap(logo);
		} else {
			viewHolder.mLogoImg.setImageResource(R.drawable.channel_default);
		}

		viewHolder.mNameText.setText(mChannelList.get(position).getStrName());

        return convertView;
    }
    
    private Bitmap logo;

	public Bitmap getLogo() {
		return logo;
	}

	public void setLogo(Bitmap logo) {
		this.logo = logo;
	}

	final static class ViewHolder
    {
        public TextView mNameText;

        public ImageView mLogoImg;

        public ImageView mFavoritesLogo;
    }

}

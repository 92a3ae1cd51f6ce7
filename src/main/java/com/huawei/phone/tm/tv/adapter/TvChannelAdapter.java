/*
 * Backs a channel list view in which each row shows a channel's logo, name, current and next
 * programme with start times, and favourite and lock badges. The channel list is filled by the
 * constructor and updateChannelList. updatePlayBillContext, updatePlaybillContextByChannelId and
 * updateImg then change the Channel objects in place, matching them by getStrId parsed as an
 * integer, and call notifyDataSetChanged so getView redraws from them. Favourite and lock state
 * come from separate ID lists set from outside and are read on every bind.
 */
package com.huawei.phone.tm.tv.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TvChannelAdapter extends BaseAdapter 
{
    private static final String TAG = TvChannelAdapter.class.getName();
    
    private LayoutInflater inflater;
    
    /**
     * Channel IDs, compared with getStrId, whose rows show the lock badge. It may be null, which
     * hides every lock badge; mFavorList works the same way for the star.
     */
    private List<String> mLockList;
    
    private List<String> mFavorList;

    /**
     * Held by reference: the constructor keeps the caller's list, and the update methods append
     * to, filter or clear that same list.
     */
    private List<Channel> mChannelList;
    
	private ImageFetcher mImageFetcher;

	class ViewHolder 
    {        
        private ImageView tvIcon;        
        private TextView tvStationName;        
        private TextView tvPlayingTime;        
        private TextView tvPlayingName;        
        private TextView tvComingTime;        
        private TextView tvComingName;        
        private ImageView tvLock;       
        private ImageView tvFavor;
    }
    
    public List<Channel> getmChannelList() {
        return mChannelList;
    }

    public void setmChannelList(List<Channel> mChannelList) {
        this.mChannelList = mChannelList;
    }

    public List<String> getmLockList() {
        return mLockList;
    }

    public void setmLockList(List<String> mLockList) {
        this.mLockList = mLockList;
    }
    
    public List<String> getmFavorList() {
        return mFavorList;
    }

    public void setmFavorList(List<String> mFavorList) {
        this.mFavorList = mFavorList;
    }

    /**
     * A null object yields an empty list. Otherwise the object must be an ArrayList of Channel,
     * since it is cast and stored without copying.
     */
    public TvChannelAdapter(Context mContext, Object object,
			ImageFetcher imageFetcher) {
		inflater = LayoutInflater.from(mContext);
		mImageFetcher = imageFetcher;
		if (object == null) {
            mChannelList = new ArrayList<Channel>();
        } else {
            mChannelList = ((ArrayList<Channel>) object);
        }
	}
    
    @Override
    public int getCount() 
    {
        // Null-checked because setmChannelList accepts null, while getItem and getView assume a
        // list is present.
        return mChannelList == null ? 0 : mChannelList.size();
    }

    @Override
    public Object getItem(int position) 
    {
        return mChannelList.get(position);
    }

    @Override
    public long getItemId(int position) 
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_tv_program, null);
            holder.tvIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tvStationName = (TextView) convertView.findViewById(R.id.tv_station_name);
            holder.tvPlayingTime = (TextView) convertView.findViewById(R.id.tv_playing_time);
            holder.tvPlayingName = (TextView) convertView.findViewById(R.id.tv_playing_name);
            holder.tvComingTime = (TextView) convertView.findViewById(R.id.tv_coming_time);
            holder.tvComingName = (TextView) convertView.findViewById(R.id.tv_coming_name);
            holder.tvLock = (ImageView) convertView.findViewById(R.id.show_lock);
            holder.tvFavor = (ImageView) convertView.findViewById(R.id.show_favor);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

		Channel channel = mChannelList.get(position);
		Log.i(TAG, "Apek channel ID ===="
				+ mChannelList.get(position).getmStrName() + "="
				+ mChannelList.get(position).getmIntChanno() + " | "
				+ mChannelList.get(position).getmStrId()
				+ " || getmStrForeignsn()=" + channel.getmStrForeignsn()
				+ " || getmStrContentId()=" + channel.getmStrContentId());

		Log.e("apek channel title - ", mChannelList.get(position).getmStrName());
		String usertype = MyApplication.getContext().getUserType();
		String StbStatus = MyApplication.getContext().geSTBStatus();

		// Customers of this type without an active STB do not get the listed channels, which
		// updateChannelList leaves out of the list
		if (usertype != null && StbStatus != null
				&& "unifi TV Customer".equals(usertype) && StbStatus.equals("0")) {
			// The placeholder is set before the fetcher is asked for the logo, so a recycled row
			// does not keep the previous channel's image when this channel has no logo URL.
			holder.tvIcon.setImageResource(R.drawable.channel_default);
			// This branch accepts a channel without a logo object, and such a row keeps the
			// placeholder.
			String getmLogoUrl = channel.getChannelLogo() == null ? null
					: channel.getChannelLogo().getmStrUrl();
			if (getmLogoUrl != null) {
				mImageFetcher.loadImage(getmLogoUrl, holder.tvIcon);
			}
			setFavLock_Logo(position, holder);
			if (channel.getStrName() != null
					&& !channel.getStrName().isEmpty()) {
				holder.tvStationName.setText(channel.getStrName());
			} else {
				holder.tvStationName.setText(R.string.live_unknown);
			}

			// A missing current or next playbill is handled by the two setters, which hide the
			// time and show the no-info text.
			PlayBill cur = channel.getmCurrentPlayBill();
			setCurrentPlayBill(holder, cur);
			PlayBill next = channel.getmNextPlayBill();
			setNextPlayBill(holder, next);
		} else {
			holder.tvIcon.setImageResource(R.drawable.channel_default);
			// This branch dereferences the logo object directly, so every channel reaching it
			// needs one.
			String getmLogoUrl = channel.getChannelLogo().getmStrUrl();
			if (getmLogoUrl != null) {
				mImageFetcher.loadImage(getmLogoUrl, holder.tvIcon);
			}
			setFavLock_Logo(position, holder);
			if (channel.getStrName() != null && !channel.getStrName().isEmpty()) {
				holder.tvStationName.setText(channel.getStrName());
			} else {
				holder.tvStationName.setText(R.string.live_unknown);
			}

			PlayBill cur = channel.getmCurrentPlayBill();
			setCurrentPlayBill(holder, cur);
			PlayBill next = channel.getmNextPlayBill();
			setNextPlayBill(holder, next);
		}

		return convertView;
	}
    
    /**
     * Always writes both the time view and the name view, so a recycled row drops its old values.
     * The time is hidden when there is no playbill or no usable start time. The name falls back to
     * the no-info string when it is null or empty.
     */
    private void setNextPlayBill(ViewHolder holder ,PlayBill next){
        if (next != null) 
        {
            if(!getPlaybillInterval(next).isEmpty())
            {
                holder.tvComingTime.setVisibility(View.VISIBLE);
                holder.tvComingTime.setText(getPlaybillInterval(next));
            }
            else
            {
                holder.tvComingTime.setVisibility(View.GONE);
            }
           
            if (next.getStrName() != null && !next.getStrName().isEmpty()) 
            {
                holder.tvComingName.setText(next.getStrName());
            } else 
            {
                holder.tvComingName.setText(R.string.playbill_no_info);
            }
        } else 
        {
            holder.tvComingTime.setVisibility(View.GONE);
            holder.tvComingName.setText(R.string.playbill_no_info);
        }
    }
    
    /**
     * Mirrors setNextPlayBill for the programme on air now, writing the playing-time and
     * playing-name views instead.
     */
    private void setCurrentPlayBill(ViewHolder holder ,PlayBill cur){
        if (cur != null) 
        {
            if(!getPlaybillInterval(cur).isEmpty())
            {
                holder.tvPlayingTime.setVisibility(View.VISIBLE);
                holder.tvPlayingTime.setText(getPlaybillInterval(cur)); 
            }
            else
            {
                holder.tvPlayingTime.setVisibility(View.GONE);
            }
           
            if (cur.getStrName() != null && !cur.getStrName().isEmpty()) 
            {
                holder.tvPlayingName.setText(cur.getStrName());
            } else 
            {
                holder.tvPlayingName.setText(R.string.playbill_no_info);
            }
        } else
        {
            holder.tvPlayingTime.setVisibility(View.GONE);
            holder.tvPlayingName.setText(R.string.playbill_no_info);
        }
        
    }
    
    /**
     * Inside each loop, every non-matching entry resets the badge to INVISIBLE, and a match sets
     * it VISIBLE and stops the loop, so the result depends only on whether any entry matches. For
     * favourites ["7","12"] and channel ID "12", the first pass hides the star and the second
     * shows it. INVISIBLE rather than GONE keeps the badge's space, so row layout does not shift.
     */
    private void setFavLock_Logo(int position ,ViewHolder holder){

      //favorite logo
        if(mFavorList!=null&&!mFavorList.isEmpty()){
        	for(String str:mFavorList){
        		if(str.equals(mChannelList.get(position).getStrId())){
        			holder.tvFavor.setVisibility(View.VISIBLE);
        			holder.tvFavor.setBackgroundResource(R.drawable.rating_on);
        			break;
        		}
        		holder.tvFavor.setVisibility(View.INVISIBLE);
        	}
        }
        else{
        	holder.tvFavor.setVisibility(View.INVISIBLE);
        }
        
        //lock_logo
        if(mLockList!=null&&!mLockList.isEmpty()){
        	for(String str:mLockList){
        		if(str.equals(mChannelList.get(position).getStrId())){
        			holder.tvLock.setVisibility(View.VISIBLE);
        			holder.tvLock.setBackgroundResource(R.drawable.lock);
        			break;
        		}
        		holder.tvLock.setVisibility(View.INVISIBLE);
        	}
        }
        else{
        	holder.tvLock.setVisibility(View.INVISIBLE);
        }
        
    }
    
    /**
     * Joins characters 8–9 and 10–11 of the start string with a colon, or returns an empty string
     * when the start or end time is null. The end time is only checked, never shown. The start
     * string must be at least 12 characters long, or substring throws. For a start string with
     * "2145" from index 8, the result is "21:45".
     */
    private String getPlaybillInterval(PlayBill playbill) 
    {
        String playbillInterval = "";
        if (null != playbill.getmStrStartTime() && playbill.getmStrEndTime() != null) 
        {
            playbillInterval = playbill.getmStrStartTime().substring(8, 10) + ":" + playbill.getmStrStartTime().substring(10, 12);
        }
        return playbillInterval;
    }

    /**
     * Appends the given channels, then, for the matching user type and STB status, filters the
     * whole list, including entries added by earlier calls. A null or empty argument changes
     * nothing but still triggers a redraw.
     */
    public void updateChannelList(ArrayList<Channel> channelList) 
    {
        if (channelList == null || channelList.isEmpty()) 
        {
            notifyDataSetChanged();
            return;
        }

        mChannelList.addAll(channelList);
        String usertype = MyApplication.getContext().getUserType();
        String StbStatus = MyApplication.getContext().geSTBStatus();
        // Customers of this type without an active STB do not get the listed channels. They are
        // matched by exact, case-sensitive equality against getmStrName.
        if (usertype != null && StbStatus != null
                && "unifi TV Customer".equals(usertype) && StbStatus.equals("0"))
        {
            String[] ChannelName = { "FOX Movies HD", "FOX", "FOX Life",
                    "Fox Action Movies HD", "Fox Family Movies HD",
                    "National Geographic", "Nat Geo Wild", "Sky News",
                    "Baby TV", "FX" };
            List<String> list = Arrays.asList(ChannelName);
            // The iterator's remove is used because removing through the list during a for-each
            // loop would throw ConcurrentModificationException.
            for (Iterator<Channel> it = mChannelList.iterator(); it.hasNext();)
            {
                if (list.contains(it.next().getmStrName()))
                {
                    it.remove();
                }
            }
        }
        notifyDataSetChanged();
    }
    
    /**
     * Clears the shared list without notifying, so callers must follow with notifyDataSetChanged
     * or updateChannelList for the view to redraw.
     */
    public void removemChannelList() 
    {
      
      mChannelList.clear();
    }

    /**
     * A channel matches a playbill when its numeric getStrId equals the playbill's channel ID, and
     * playbills with ID 0 are skipped. Each match overwrites the previous one, so when several
     * playbills match one channel, the last in the list wins. A non-empty map needs both batch
     * keys, because both lists are iterated. A null or empty map returns without a redraw.
     */
    public void updatePlayBillContext(Map<String, ArrayList<PlayBill>> map) 
    {
        if (map == null || map.isEmpty()) 
        {
            return;
        }
        ArrayList<PlayBill> mCurPlayBillList = map.get("TV_CURRENT_BATCH");
        ArrayList<PlayBill> mNxtPlayBillList = map.get("TV_NEXT_BATCH");

        for (Channel mChannel : mChannelList) 
        {
            for (PlayBill mPlayBill : mCurPlayBillList) 
            {
                // Integer.valueOf's result is unboxed for comparison with the int, so values are
                // compared, not references. A non-numeric getStrId throws NumberFormatException.
                if (mPlayBill.getmIntChannelId() != 0 && Integer.valueOf(mChannel.getStrId()) == mPlayBill.getmIntChannelId()) 
                {
                    mChannel.setmCurrentPlayBill(mPlayBill);
                }
            }
            for (PlayBill mPlayBill : mNxtPlayBillList) 
            {
                if (mPlayBill.getmIntChannelId() != 0 && Integer.valueOf(mChannel.getStrId()) == mPlayBill.getmIntChannelId()) 
                {
                    mChannel.setmNextPlayBill(mPlayBill);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets both playbills on every channel whose numeric ID equals channelId. A key missing from
     * the map stores null, which the row setters render as no info. A null or empty map only logs
     * and redraws.
     */
    public void updatePlaybillContextByChannelId(Map<String, PlayBill> map, int channelId) 
    {
        if (map == null || map.isEmpty()) 
        {
            Logger.d(TAG, "===== no context ===== ChannelID is" + channelId);
            notifyDataSetChanged();
            return;
        }
        PlayBill curPlaybill = map.get("currentGrogram");
        PlayBill nxtPlaybill = map.get("nextGrogram");

        for (Channel channel : mChannelList) 
        {
            if (Integer.valueOf(channel.getStrId()) == channelId) 
            {
                Logger.d(TAG, "===== has context ===== ChannelID is" + channelId);
                channel.setmCurrentPlayBill(curPlaybill);
                channel.setmNextPlayBill(nxtPlaybill);
            }
        }
        
        notifyDataSetChanged();
    }

    /**
     * Stores the bitmap on the first channel whose numeric ID matches and redraws. When no channel
     * matches, nothing changes and no redraw is requested.
     */
    public void updateImg(Bitmap mIconBitmap,int id) 
    {
        for (Channel mchannel : mChannelList) 
        {
            if (Integer.valueOf(mchannel.getStrId()) == id)
            {
                mchannel.setPostImage(mIconBitmap);
                notifyDataSetChanged();
                break;
            }
        }
    }
}

/*
 * Binds programme search results (PlayBill items) to list rows, each showing the programme name,
 * its channel name, a date and a start–end time, and either a play button or a reminder button.
 * The channel name is resolved by matching the programme's channel ID against a channel list that
 * callers merge in through setChannelList. The reminder icon is chosen by looking the programme up
 * in a reminder list set by the caller. Play and reminder taps are passed to two separate
 * PlayListener instances with the row's PlayBill, so both listeners should be set before rows are
 * tapped.
 */
package com.huawei.phone.tm.search.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.huawei.ott.tm.entity.r5.multiscreen.ReminderContent;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.phone.tm.R;
import com.huawei.uicommon.tm.service.PlayListener;

import java.util.ArrayList;

/**
 * Overview : result list adapter
 */
public class ResultChannelListAdapter extends BaseAdapter
{
    /**
     * Receives play-button taps as onItemClick(null, playbill); it is read when the tap happens,
     * not when the row is bound.
     */
    private PlayListener mPlayListener;
    
    int playBillposition;
    
    int rating;
    
    /**
     * Backing list for the rows; getCount and getItem use it without a null check, so it must be
     * non-null.
     */
    private ArrayList<PlayBill> mPlayBills;
    
    private static final String TAG = ResultChannelListAdapter.class.getName();
    
    /**
     * Lookup table for channel names; it starts empty and only grows, because setChannelList
     * merges new channels into it and never removes any.
     */
    private ArrayList<Channel> mChannelList = new ArrayList<Channel>();
    
    private LayoutInflater mLayoutInflater;
    
    private Activity mActivity;
    
    /**
     * Receives reminder-button taps as onItemClick(null, playbill); it stays null until
     * setRemindListener is called.
     */
    private PlayListener mRemindListener = null;
    
    /**
     * Reminders already set, searched by content ID to choose the reminder icon; while it is null,
     * setRemindIcon leaves the icon unchanged.
     */
    private ArrayList<ReminderContent> mRemindContentList = null;

    public ResultChannelListAdapter(Activity activity, ArrayList<PlayBill> list)
    {
        mPlayBills = list;
        mActivity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
    }
    
    public ArrayList<Channel> getChannelList()
    {
        return mChannelList;
    }

    /**
     * @param channelList
     *            channels to add; only those whose ID is not yet in
     *            mChannelList are added.
     */
    public void setChannelList(ArrayList<Channel> channelList)
    {
        if (null != this.mChannelList)
        {
            int chsize = channelList.size();
            for (int index = 0; index < chsize; index++)
            {
                // The size is read again on each outer pass, so channels added earlier in the same
                // call also count as duplicates. For example, passing [A, A] into an empty list
                // adds A only once.
                int size = mChannelList.size();
                if (size == 0)
                {
                    mChannelList.add(channelList.get(index));
                }
                else
                {
                    int num = 0;
                    for (; num < size; num++)
                    {
                        // A channel or existing entry with a null ID never matches, so the inner
                        // loop runs to the end and the new channel is appended even if an equal
                        // channel is already there.
                        if ((null != channelList.get(index) && null != channelList.get(index)
                            .getStrId())
                            && (null != mChannelList.get(num) && null != mChannelList.get(num)
                                .getStrId()))
                        {
                            if (channelList.get(index).getStrId().equals(mChannelList.get(num).getStrId()))
                            {
                                break;
                            }
                        }
                    }
                    // if the channelList doesn't has an equal ID to the
                    // mChannelList, then add channelList to mChannelList
                    if (num >= size)
                    {
                        mChannelList.add(channelList.get(index));
                    }
                }
            }
        }
    }

    public PlayListener getmPlayListener()
    {
        return mPlayListener;
    }

    public ArrayList<PlayBill> getList()
    {
        return mPlayBills;
    }

    public void setList(ArrayList<PlayBill> list)
    {
        this.mPlayBills = list;
    }

    public void setmPlayListener(PlayListener mPlaybackListener)
    {
        this.mPlayListener = mPlaybackListener;
    }
    
    public void setRemindListener(PlayListener remindListener)
    {
        mRemindListener = remindListener;
    }
    
    public void setRemindContentList(ArrayList<ReminderContent> remindList)
    {
        mRemindContentList = remindList;
    }

    @Override
    public int getCount()
    {
        return mPlayBills.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mPlayBills.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Standard holder pattern: the child views are looked up once per inflated row and cached
        // in the row's tag, then reused when the row is recycled.
        ViewHolder viewHolder = null;
        if (convertView == null)
        {
            convertView = mLayoutInflater.inflate(R.layout.search_channel_result, null);
            viewHolder = new ViewHolder();
            viewHolder.mProgNameTxt = (TextView) convertView.findViewById(R.id.playbillname);
            viewHolder.chanelName = (TextView) convertView.findViewById(R.id.channel_name);
            viewHolder.mProgdate = (TextView) convertView.findViewById(R.id.playdate);
            viewHolder.mProgStartTimeTxt = (TextView) convertView.findViewById(R.id.playtime);
            viewHolder.mPlayButton = (ImageButton) convertView.findViewById(R.id.play);
            viewHolder.mRemindButton = (ImageButton) convertView.findViewById(R.id.livetv_item_remind);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // When the list is empty or the entry is null, nothing is rebound, so a recycled row keeps
        // whatever the previous item showed.
        if (mPlayBills != null && !mPlayBills.isEmpty())
        {
            final PlayBill playbill = mPlayBills.get(position);
            if (playbill != null)
            {
                setPlayBill(viewHolder, playbill);
            }
        }
        return convertView;
    }
    
    private void setPlayBill(ViewHolder viewHolder, final PlayBill playbill)
    {
        // The name is cleared first so that a recycled row shows no name, rather than a stale one,
        // when no channel matches.
        viewHolder.chanelName.setText("");
        if (mChannelList != null && mChannelList.size() > 0)
        {
            for (Channel channel : mChannelList)
            {
                // The programme's int channel ID is turned into a string and compared with each
                // channel's string ID, and the first match wins. For example, channel ID 12
                // matches a channel whose ID is "12".
                if (channel != null && ("" + playbill.getmIntChannelId()).equals(channel.getStrId()))
                {
                    viewHolder.chanelName.setText(channel.getStrName());
                    break;
                }
            }
        }
        else
        {
            viewHolder.chanelName.setText("");
        }
        if (!TextUtils.isEmpty(playbill.getStrName()))
        {
            viewHolder.mProgNameTxt.setText(playbill.getStrName());
        }
        else
        {
            viewHolder.mProgNameTxt.setText("");
        }
        
        String time = playbill.getStrStartTime();
        // Whether a start time is present decides which button is shown.
        // DateUtil.comparePlayBillTime returning zero or less shows play; a positive result shows
        // the reminder button with its icon.
        if (!TextUtils.isEmpty(time))
        {
            viewHolder.mProgStartTimeTxt.setText(timeFormat(playbill.getmStrStartTime(),playbill.getmStrEndTime()));
            viewHolder.mProgdate.setText(dateFormat(playbill.getStrStartTime()));
            if (DateUtil.comparePlayBillTime(playbill) <= 0)
            {
                viewHolder.mPlayButton.setVisibility(View.VISIBLE);
                viewHolder.mRemindButton.setVisibility(View.GONE);
            }
            else
            {
                viewHolder.mPlayButton.setVisibility(View.GONE);
                viewHolder.mRemindButton.setVisibility(View.VISIBLE);
                setRemindIcon(playbill , viewHolder.mRemindButton);
            }
        }
        else
        {
            // Without a start time the date is cleared and play is offered, but the time text is
            // not reset, so a recycled row keeps its old time.
            viewHolder.mPlayButton.setVisibility(View.VISIBLE);
            viewHolder.mRemindButton.setVisibility(View.GONE);
            viewHolder.mProgdate.setText("");
        }
        
        // Both listeners are rebound on every bind so that they capture this row's PlayBill and
        // not the one from an earlier use of the recycled view.
        viewHolder.mPlayButton.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                mPlayListener.onItemClick(null, playbill);
            }
        });
        
        viewHolder.mRemindButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v)
            {
               mRemindListener.onItemClick(null, playbill);
                
            }
        });
    }
    
    /**
     * Rearranges a string that starts with an eight-character year-month-day: characters 0–3 are
     * the year, 4–5 the month and 6–7 the day. It returns "month/day/year" and needs at least
     * eight characters.
     */
    private String dateFormat(String initDate)
    {
        if (initDate != null)
        {
            String month = initDate.substring(4, 6);
            String day = initDate.substring(6, 8);
            String year = initDate.substring(0, 4);
            return String.format("%s/%s/%s", month, day, year);
        }
        else
        {
            return "";
        }
    }
    
    /**
     * Takes the hour from characters 8–9 and the minute from 10–11 of each timestamp. For example,
     * start "…1930…" and end "…2100…" give "19:30-21:00". A null timestamp gives "00:00" for its
     * side.
     */
    private String timeFormat(String startTime, String endTime)
    {
        String realStart = "00:00";
        String realEnd = "00:00";
        if (null != startTime)
        {
            String startHour = startTime.substring(8, 10);
            String startMinute = startTime.substring(10, 12);
            realStart = String.format("%s:%s", startHour, startMinute);
        }
        if (null != endTime)
        {
            String endHour = endTime.substring(8, 10);
            String endMinute = endTime.substring(10, 12);
            realEnd = String.format("%s:%s", endHour, endMinute);
        }
        return realStart + "-" + realEnd;
    }
    
    /**
     * Linear search that returns the first reminder whose content ID equals playbillID. It returns
     * null for a null or empty reminder list, a null ID, or no match.
     */
    public ReminderContent isPlayBillSetRemind(String playbillID)
    {
        if(null == mRemindContentList || mRemindContentList.isEmpty() || null == playbillID)
        {
            return null;
        }
        int size = mRemindContentList.size();
        for(int index = 0; index < size; index++)
        {
            if(null != mRemindContentList.get(index) && null != mRemindContentList.get(index).getmStrContentID() 
                && mRemindContentList.get(index).getmStrContentID().equals(playbillID))
            {
                return mRemindContentList.get(index);
            }
        }
        return null;
    }
    
    /**
     * Shows the "done" icon when the programme has a reminder and the plain reminder icon when it
     * has none. The lookup uses getmStrId, while the guard checks getStrID.
     */
    private void setRemindIcon(PlayBill playbill, ImageButton imageButton)
    {
        if(null != mRemindContentList && playbill != null && playbill.getStrID() != null)
        {
            if (null != isPlayBillSetRemind(playbill.getmStrId()))
            {
                imageButton.setImageResource(R.drawable.search_live_remind_done);
            }
            else
            {
                imageButton.setImageResource(R.drawable.search_live_remind);
            }
        }
    }
    
    static class ViewHolder
    {
        TextView mProgNameTxt;
        
        TextView chanelName;
        
        TextView mProgdate;
        
        TextView mProgStartTimeTxt;
        
        ImageButton mPlayButton;
        
        ImageButton mRemindButton;
    }

}

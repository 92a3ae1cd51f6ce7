/*
 * A list adapter for one channel's programme guide. It merges a live list and a catch-up list,
 * delivered by two updatePlayBill calls, into one list sorted by start time. Each entry is tagged
 * through setIntIsTvod with a state code: 1 upcoming, 10 playing, 11 catch-up, 18 ended live. That
 * code picks the row's colours and what a tap on the row icon does. On an upcoming entry the tap
 * toggles a reminder through the TV service provider, using the lookup filled by
 * setmReminderContentList; on other entries it posts a message to the handler. The adapter also
 * sets the lock button's icon and the channel's lock flag from lock results.
 */
package com.huawei.phone.tm.tv.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.tm.entity.r5.multiscreen.ReminderContent;
import com.huawei.ott.tm.facade.entity.account.ReminderInfo;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.uicommon.tm.util.CopyRightUtil;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TvPlaybillAdapter extends BaseAdapter
{
    
    private static final String TAG = TvPlaybillAdapter.class.getName();
    
    private LayoutInflater inflater;
    // 当前正在播放的节目位置
    private int playingPostition;
    /**
     * Backs every row. It is the very list passed to the constructor, so updatePlayBill's clearing
     * and refilling also changes the caller's list.
     */
    private List<PlayBill> mPlaybillList;
    /**
     * Maps a content ID to true when a reminder exists for it. An ID that is absent counts as not
     * reminded.
     */
    private Map<String, Boolean> remindPlayBills;
    private ArrayList<ReminderContent> mReminderContentList;
    private Context context;
    private Handler myHandler;
    private TvServiceProviderR5 mTvServiceProvider;
    private WaitView mWaitView;
    /**
     * Number of reminders, taken from the size of the reminder list. The icon click compares it
     * with the configured remind limit.
     */
    private int remindCountAll;
    /**
     * Position within the two-call update cycle: 0 means the list is cleared on the next update, 1
     * means one half has arrived, and 2 means both halves are in and the list has been sorted.
     */
    private int mProCount = 0;
    
    /**
     * Content ID of the row to highlight; null highlights nothing.
     */
    private String mSearchProgramId = null;
    
    // 节点选择时间
    private String currentTvDetailSelectTime = "";
    
    /**
     * A fixed-width, 14-digit pattern, so two formatted times compare correctly as numbers through
     * Long.valueOf.
     */
    private final String DATE_FORMAT = "yyyyMMddHHmmss";
    
    /**
     * The entry marked as playing (10) by the latest live update, or a "no info" placeholder.
     * Nothing here resets it to null.
     */
    private PlayBill mCurPlaybill;
    
    /**
     * obj must be a List of PlayBill or null. The unchecked cast lets a wrong list type through
     * until an element is read, and a non-list object throws ClassCastException. Null gets a new
     * empty list.
     */
    public TvPlaybillAdapter(Context context, Object obj, TvServiceProviderR5 mTvServiceProvider,
        Handler myHandler, WaitView mWaitView)
    {
        super();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mTvServiceProvider = mTvServiceProvider;
        this.myHandler = myHandler;
        this.mWaitView = mWaitView;
        remindPlayBills = new HashMap<String, Boolean>();
        if (null == obj)
        {
            mPlaybillList = new ArrayList<PlayBill>();
        }
        else
        {
            mPlaybillList = (List<PlayBill>)obj;
        }
    }
    
    public void setCurrentTvDetailSelectTime(String currentTvDetailSelectTime)
    {
        this.currentTvDetailSelectTime = currentTvDetailSelectTime;
    }
    
    public int getPlayingPostition()
    {
        return playingPostition;
    }
    
    public void setPlayingPostition(int playingPostition)
    {
        this.playingPostition = playingPostition;
    }
    
    @Override
    public int getCount()
    {
        return mPlaybillList.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return mPlaybillList.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        // The position doubles as the ID, so IDs are not stable once updates reorder the list.
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        final int index = position;
        final PlayBill mPlayBill = mPlaybillList.get(position);
        ViewHolder holder;
        // A recycled row reuses its ViewHolder from the tag, so every view property set below must
        // be set on every path, or an old row's value shows through.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_tv_detail_lst, null);
            holder.playlogo = (ImageView)convertView.findViewById(R.id.livedetaillvtvplay);
            holder.tvTime = (TextView)convertView.findViewById(R.id.livedetaillvtvtime);
            holder.tvName = (TextView)convertView.findViewById(R.id.livedetaillvtvtitle);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }
        
        ImageView mPlayLogo = holder.playlogo;
        // A new listener replaces the old one on each bind, so a recycled icon always acts on this
        // row's playbill and index.
        mPlayLogo.setOnClickListener(new View.OnClickListener()
        {
            
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onClick(View v)
            {
                // Taps on null entries and on "no info" placeholders are ignored.
                if (getBoolean(mPlayBill))
                {
                    // 1: 未播放的节目，可设置提醒
                    if (mPlayBill.getIntIsTvod() == 1)
                    {
                        // The lead time is in minutes. A start time that cannot be parsed gives an
                        // empty remindTime.
                        int aheadoftime = SharedPreferenceUtil.getRemindTime();
                        String remindTime = formatRemindTime(mPlayBill.getmStrStartTime(),
                            aheadoftime);
                        // Boolean.TRUE.equals turns a missing map entry into false, so content
                        // never reminded counts as not reminded.
                        Boolean isRemind = Boolean.TRUE.equals(remindPlayBills.get(mPlayBill.getmStrId()));
                        if (!isRemind)
                        {
                            // The device clock is used here, while the live-list classification
                            // uses the NTP time.
                            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
                            Date curDate = new Date(System.currentTimeMillis());
                            String currentTime = sdf.format(curDate);
                            // When the reminder moment has already passed, adding one is refused.
                            // Example: remindTime …195500 and current …195800, so 195800 >= 195500
                            // and the dialog is shown. An empty remindTime skips this check.
                            if (remindTime.length() > 0
                                && Long.valueOf(currentTime) >= Long.valueOf(remindTime))
                            {
                                StringBuffer sb = new StringBuffer();
                                sb.append(context.getResources()
                                    .getString(R.string.remind_time_msg_head));
                                sb.append(aheadoftime);
                                sb.append(context.getResources()
                                    .getString(R.string.remind_time_msg_tail));
                                CustomDialog timeDialog = new CustomDialog.Builder(context)
                                    .setMessage(sb.toString())
                                    .setPositiveButton(R.string.ok,
                                        new DialogInterface.OnClickListener()
                                        {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which)
                                            {
                                            }
                                        })
                                    .create();
                                if (!timeDialog.isShowing())
                                {
                                    timeDialog.show();
                                }
                                // Returning leaves the reminder state unchanged.
                                return;
                            }
                        }
                        String remindCount = ConfigDataUtil.getInstance()
                            .getConfig()
                            .getUISetting()
                            .getRemindCount();
                        try
                        {
                            // A limit that is not a number raises NumberFormatException; it is
                            // logged and the add goes ahead with no limit.
                            int remindCountInt = Integer.valueOf(remindCount);
                            // The limit applies only to adding, so a reminder that exists can
                            // always be removed, even when the count is at or above the limit.
                            if (!isRemind && (remindCountAll >= remindCountInt))
                            {
                                CustomDialog customDialog = new CustomDialog.Builder(context)
                                    .setMessage(R.string.remind_limit_msg)
                                    .setPositiveButton(R.string.ok,
                                        new DialogInterface.OnClickListener()
                                        {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which)
                                            {
                                            }
                                        })
                                    .create();
                                if (!customDialog.isShowing())
                                {
                                    customDialog.show();
                                }
                                return;
                            }
                        }
                        catch (NumberFormatException e)
                        {
                            Logger.d(TAG, "NumberFormatExceptions");
                            e.printStackTrace();
                        }
                        // Only one reminder request is built. Content type "300" and type "1" are
                        // sent as strings, and remindTime can be empty here.
                        ArrayList<ReminderInfo> reminderInfos = new ArrayList<ReminderInfo>();
                        ReminderInfo reminderInfo = new ReminderInfo();
                        reminderInfo.setContentID(mPlayBill.getmStrId());
                        reminderInfo.setContentType(String.valueOf(300));
                        reminderInfo.setReminderTime(remindTime);
                        reminderInfo.setType(String.valueOf(1));
                        reminderInfos.add(reminderInfo);
                        // isRemind decides the direction: true deletes the reminder, false adds
                        // it.
                        addReminder(isRemind, reminderInfos);
                    }
                    else
                    {
                        // 回看的就请求相应集数。
                        Message msg = myHandler.obtainMessage();
                        // Any other state posts code 1986 with the row position in arg1, so the
                        // handler can look up the entry through getItem.
                        msg.what = 1986;
                        msg.arg1 = index;
                        myHandler.sendMessage(msg);
                    }
                }
            }
        });
        
        // This is the same element as mPlayBill, so both arguments below point to one entry.
        PlayBill playbill = mPlaybillList.get(position);
        setPlatBill(position, convertView, holder, mPlayBill, playbill);
        return convertView;
        
    }
    
    /**
     * True only when the entry is non-null and its name differs from the localized "no info"
     * string, the same string given to the placeholder made in getTvLiveBillList.
     */
    private boolean getBoolean(final PlayBill mPlayBill)
    {
        boolean enale = mPlayBill != null
            && !context.getResources()
                .getString(R.string.playbill_no_info)
                .equals(mPlayBill.getmStrName());
        return enale;
    }
    
    private void setPlatBill(int position, View convertView, ViewHolder holder,
        final PlayBill mPlayBill, PlayBill playbill)
    {
        // The isEmpty check cannot fail here, since getView has just read an element.
        if (playbill != null && !mPlaybillList.isEmpty())
        {
            setPlayLogoTimeName(position, holder, playbill);
            setProgramBackground(convertView, holder, mPlayBill, playbill);
        }
    }
    
    // 设置右侧图标的可见性，并高亮搜索到的节目
    private void setProgramBackground(View convertView, ViewHolder holder,
        final PlayBill mPlayBill, PlayBill playbill)
    {
        // The icon is hidden for upcoming entries (1) and shown for every other state.
        if (mPlayBill.getIntIsTvod() == 1)
        {
            holder.playlogo.setVisibility(View.INVISIBLE);
        }
        else
        {
            holder.playlogo.setVisibility(View.VISIBLE);
        }
        RelativeLayout relativeLayout = (RelativeLayout)convertView.findViewById(R.id.tv_program_layout);
        // The background is set on both branches so that a recycled row loses an earlier
        // highlight. The match uses getStrID, not the getmStrId used elsewhere.
        if (mSearchProgramId != null && playbill != null
            && mSearchProgramId.equals(playbill.getStrID()))
        {
            relativeLayout.setBackgroundColor(context.getResources()
                .getColor(R.color.translucent));
        }
        else
        {
            relativeLayout.setBackgroundColor(context.getResources()
                .getColor(R.color.transparent));
        }
    }
    
    // 设置Item项右边图标的图片，开始时间和节目名字
    private void setPlayLogoTimeName(int position, ViewHolder holder, PlayBill playbill)
    {
        // Keeps yyyyMMddHHmm and drops the seconds. A start time shorter than 12 characters throws
        // StringIndexOutOfBoundsException.
        String timeStamp = playbill.getmStrStartTime().substring(0, 12);
        timeStamp = DateUtil.formatStartTimeShowDate(timeStamp);
        switch (playbill.getIntIsTvod())
        {
            // 未播放的节目
            case 1:
                holder.tvTime.setText(timeStamp);
                holder.tvTime.setTextColor(Color.rgb(255, 255, 255));
                holder.tvName.setText(playbill.getmStrName());
                holder.tvName.setTextColor(Color.rgb(255, 255, 255));
                PlayBill futurePlayBill = mPlaybillList.get(position);
                String mPlayBillID = futurePlayBill.getmStrId();
                Boolean Iscontains = remindPlayBills.get(mPlayBillID);
                // A missing entry becomes the string "null", so only an explicit true shows the
                // reminded icon.
                String isRemind = Iscontains + "";
                if ("true".equals(isRemind))
                {
                    holder.playlogo.setImageResource(R.drawable.play_remind);
                }
                else
                {
                    holder.playlogo.setImageResource(R.drawable.play_unremind);
                }
                break;
            // 正在播放的节目
            case 10:
                holder.playlogo.setImageResource(R.drawable.play_right_arrow_r5);
                holder.tvTime.setText(timeStamp);
                holder.tvTime.setTextColor(Color.rgb(0x3a, 0x9b, 0xf8));
                holder.tvName.setText(playbill.getmStrName());
                holder.tvName.setTextColor(Color.rgb(0x3a, 0x9b, 0xf8));
                break;
            // 回看节目
            case 11:
                holder.playlogo.setImageResource(R.drawable.play_right_arrow_grey);
                holder.tvTime.setText(timeStamp);
                holder.tvTime.setTextColor(Color.rgb(0xaa, 0xaa, 0xaa));
                holder.tvName.setText(playbill.getmStrName());
                holder.tvName.setTextColor(Color.rgb(0xaa, 0xaa, 0xaa));
                break;
            // 已播放的直播节目
            case 18:
                holder.playlogo.setImageResource(R.drawable.play_right_arrow_grey);
                holder.tvTime.setText(timeStamp);
                holder.tvTime.setTextColor(Color.rgb(0xaa, 0xaa, 0xaa));
                holder.tvName.setText(playbill.getmStrName());
                holder.tvName.setTextColor(Color.rgb(0xaa, 0xaa, 0xaa));
                break;
            // An unknown state only logs, so a recycled row keeps its previous text, colours and
            // icon.
            default:
                Logger.d(TAG,
                    "zxl--->live_detail_program--->Another state playlist.default"
                        + playbill.getIntIsTvod());
                break;
        }
    }
    
    /**
     * Subtracts leadMinutes minutes from the start time. A start of ...200000 with leadMinutes = 5 gives
     * ...195500. An unparsable start returns "".
     */
    @SuppressLint("SimpleDateFormat")
    private String formatRemindTime(String startTime, int leadMinutes)
    {
        // The same pattern parses the start and formats the result, so the output has the 14-digit
        // layout that the click handler compares.
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        Date date = null;
        try
        {
            date = format.parse(startTime);
        }
        catch (ParseException e)
        {
            Logger.d(TAG, "NumberFormatExceptions");
            e.printStackTrace();
        }
        String remindTime = "";
        if (date != null)
        {
            // 开始时间提前leadMinutes分钟作为提醒时间
            long remindDate = date.getTime() - leadMinutes * 60L * 1000L;
            remindTime = format.format(remindDate);
        }
        return remindTime;
    }
    
    public int getTvodCount()
    {
        int tvodCount = 0;
        // Counts only entries tagged 11, which getVodPlayList assigns to catch-up items.
        for (int i = 0; i < mPlaybillList.size(); i++)
        {
            PlayBill playbill = mPlaybillList.get(i);
            if (playbill != null)
            {
                if (playbill.getIntIsTvod() == 11)
                {
                    tvodCount++;
                }
            }
        }
        return tvodCount;
    }
    
    /**
     * type 0 is the live list and type 1 the catch-up list; any other value still advances the
     * cycle. Example: a first call (count 0) clears the list and raises the count to 1. A second
     * call raises it to 2 and sorts the merged list. A third call resets the count to 0 and clears
     * the list again, so the two halves must arrive in pairs.
     */
    public void updatePlayBill(final List<PlayBill> playbillList, final int type)
    {
        // This must run before the increment; it resets 2 to 0 and clears the list whenever a new
        // cycle starts.
        getProCount();
        mProCount++;
        if (type == 0)
        {
            if (null != playbillList && !playbillList.isEmpty())
            {
                // Null or empty input adds nothing but still counts toward the pair.
                getTvLiveBillList(playbillList);
            }
            else
            {
                Logger.d(TAG, "TVLiveList.size():0  ||  playbillList == null");
            }
        }
        else if (type == 1)
        {
            if (null != playbillList && !playbillList.isEmpty())
            {
                getVodPlayList(playbillList);
            }
            else
            {
                Logger.d(TAG, "TVODList.size():0 || playbillList == null");
            }
            
        }
        // Sorting waits for the second half, since each half is only appended.
        if(2 == mProCount)
        {
            orderPlaybillList();
        }

        // 刷新列表
        notifyDataSetChanged();
    }
    
    private void getVodPlayList(final List<PlayBill> playbillList)
    {
        Logger.d(TAG, "TVODList.size():" + playbillList.size());
        ArrayList<PlayBill> billList = new ArrayList<PlayBill>();
        for (PlayBill playbill : playbillList)
        {
            playbill.setIntIsTvod(11);
            if (CopyRightUtil.hasPlayBillCopyRight(playbill, context))
            {
                billList.add(playbill);
            }
        }
        if (billList != null && !billList.isEmpty())
        {
            mPlaybillList.addAll(billList);
        }
    }
    
    @SuppressLint("SimpleDateFormat")
    private void getTvLiveBillList(final List<PlayBill> playbillList)
    {
        List<PlayBill> tempPlaylist = new ArrayList<PlayBill>();
        boolean isCurrPlayBill = false;
        Logger.d(TAG, "TVLiveList.size():" + playbillList.size());
        // This sorts what is already in the list, which is empty after a clear or holds the
        // catch-up half if that arrived first; the new live items are not sorted here.
        orderPlaybillList();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        // NTP time, formatted and read as a yyyyMMddHHmmss number for comparePlayBillTime.
        Date curDate = new Date(NtpTimeService.queryNtpTime());
        String currentTime = sdf.format(curDate);
        long curTime = Long.valueOf(currentTime);
        int result = 0;
        for (int i = 0; i < playbillList.size(); i++)
        {
            PlayBill playbill = playbillList.get(i);
            // Once a comparison is positive it is not recomputed, so every item after the first
            // upcoming one is also upcoming. This relies on the input being in time order.
            if (result <= 0)
            {
                result = DateUtil.comparePlayBillTime(curTime, playbill);
            }
            // Negative results are tagged 18 and left out of tempPlaylist, so ended live items
            // never reach the rows.
            if (result < 0)
            {
                playbill.setIntIsTvod(18);
            }
            else if (result == 0)
            {
                playbill.setIntIsTvod(10);
                // If more than one item compares equal, the last one stays as the current
                // playbill.
                setCurPlaybill(playbill);
                isCurrPlayBill = true;
                tempPlaylist.add(playbill);
            }
            else
            {
                playbill.setIntIsTvod(1);
                tempPlaylist.add(playbill);
            }
        }
        
        // Day-of-month digits (characters 6–8) of the second entry, or of the only one.
        String playbillTime = playbillList.get(playbillList.size() > 1 ? 1 : 0)
            .getmStrStartTime()
            .substring(6, 8);
        // Only day digits are compared, both here and with currentTvDetailSelectTime, so that
        // field must hold the same two-digit form.
        if (currentTime.substring(6, 8).equals(playbillTime))
        {
            // 仅当所选日期为今天时补充当前节目
            if (currentTime.substring(6, 8).equals(currentTvDetailSelectTime))
            {
                // A current playbill left from an earlier update is reused. Only when there is
                // none is a placeholder built, with the current time and the "no info" name, so
                // getBoolean disables its taps.
                PlayBill curPlaybill = getCurPlaybill();
                if (curPlaybill == null)
                {
                    curPlaybill = new PlayBill();
                    curPlaybill.setStrStartTime(currentTime);
                    curPlaybill.setmStrName(context.getResources().getString(R.string.playbill_no_info));
                    setCurPlaybill(curPlaybill);
                    curPlaybill.setIntIsTvod(10);
                }
                // Added only when no item in this batch was playing, so the row list holds at most
                // one such extra entry.
                if (!isCurrPlayBill)
                {
                    tempPlaylist.add(curPlaybill);
                }
            }
        }
        
        // Appended after any catch-up entries; ordering is left to the sort in updatePlayBill.
        mPlaybillList.addAll(tempPlaylist);
    }

    private void getProCount()
    {
        // The count reaches 2 only after a full pair, so this starts a new cycle.
        if (2 == mProCount)
        {
            mProCount = 0;
        }

        if (0 == mProCount)
        {
            mPlaybillList.clear();
        }
    }
    
    /**
     * A bubble sort, ascending by start time, that swaps only when the left entry is later, so
     * equal times keep their order. Any exception, such as a null entry, stops it with the list
     * partly sorted.
     */
    private void orderPlaybillList()
    {
        try
        {
            for (int i = 0; i < mPlaybillList.size(); i++)
            {
                for (int j = 0; j < mPlaybillList.size() - i - 1; j++)
                {
                    if (DateUtil.comparePlayBillTime(mPlaybillList.get(j).getmStrStartTime(),
                        mPlaybillList.get(j + 1).getmStrStartTime())> 0)
                    {
                        PlayBill playbill = mPlaybillList.get(j);
                        mPlaybillList.set(j, mPlaybillList.get(j + 1));
                        mPlaybillList.set(j + 1, playbill);
                    }
                }
            }
        }
        catch (Exception e)
        {
            Logger.d(TAG, "NumberFormatExceptions");
            e.printStackTrace();
        }
    }
    
    public ArrayList<ReminderContent> getmReminderContentList()
    {
        return mReminderContentList;
    }
    
    /**
     * Rebuilds the content-ID lookup used for the remind icons and toggle. A null or empty list
     * clears the lookup and resets remindCountAll to zero.
     */
    public void setmReminderContentList(ArrayList<ReminderContent> mReminderContentList)
    {
        // remindCountAll is the raw list size, while the map removes duplicates, so a content ID
        // listed twice counts twice toward the limit.
        this.mReminderContentList = mReminderContentList;
        ReminderContent reminderContent = null;
        remindPlayBills.clear();
        remindCountAll = 0;
        if (null != mReminderContentList && !mReminderContentList.isEmpty())
        {
            remindCountAll = mReminderContentList.size();
            for (int i = 0; i < mReminderContentList.size(); i++)
            {
                reminderContent = mReminderContentList.get(i);
                String strContentID = reminderContent.getmStrContentID();
                remindPlayBills.put(strContentID, true);
            }
        }
    }
    
    // 首次获取锁定信息，更新加锁按钮状态
    public void updateGetLock(final List<String> mLockList, final String mChannelID,
        TextView mBtnLock, Channel channel)
    {
        // A non-null mChannelID is required whenever the list has items.
        if (mLockList != null && !mLockList.isEmpty())
        {
            for (String str : mLockList)
            {
                // On a match the icon becomes locked and the flag 10, and the method returns.
                if (mChannelID.equals(str))
                {
                    mBtnLock.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                        .getDrawable(R.drawable.lock_big), null, null);
                    // 10: 已加锁
                    channel.setIntIsLocalTimeShift(10);
                    return;
                }
            }
        }
        else
        {
            mBtnLock.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                .getDrawable(R.drawable.lock_fouce), null, null);
            // 1: 未加锁
            channel.setIntIsLocalTimeShift(1);
        }
    }
    
    // 加锁/解锁 更新加锁按钮状态
    public void updateLockState(int code, TextView mBtnLock, Channel channel)
    {
        // Code 0 flips the state. Example: flag 10 becomes 1 with the unlocked icon, and 1 becomes
        // 10 with the locked icon.
        if (code == 0)
        {
            if (channel.getIntIsLocalTimeShift() == 10)
            {
                mBtnLock.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(R.drawable.lock_fouce), null, null);
                channel.setIntIsLocalTimeShift(1);
            }
            else
            {
                mBtnLock.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(R.drawable.lock_big), null, null);
                channel.setIntIsLocalTimeShift(10);
            }
        }
        else
        {
            if (channel.getIntIsLocalTimeShift() == 10)
            {
                mBtnLock.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(R.drawable.lock_big), null, null);
                channel.setIntIsLocalTimeShift(10);
            }
            else
            {
                mBtnLock.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(R.drawable.lock_fouce), null, null);
                channel.setIntIsLocalTimeShift(1);
            }
        }
    }
    
    private void setCurPlaybill(PlayBill playbill)
    {
        this.mCurPlaybill = playbill;
    }
    
    public PlayBill getCurPlaybill()
    {
        return mCurPlaybill;
    }
    
    public void setSearchProgramId(String id)
    {
        mSearchProgramId = id;
    }
    
    public String getSearchProgramId()
    {
        return mSearchProgramId;
    }

    public int getmProCount()
    {
        return mProCount;
    }

    public void setmProCount(int proCount)
    {
        this.mProCount = proCount;
    }
    
    /**
     * The provider is created on first use with myHandler. isRemind picks delete over add, so one
     * tap toggles the reminder.
     */
    private void addReminder(Boolean isRemind, ArrayList<ReminderInfo> reminderInfos)
    {
        if (mTvServiceProvider == null)
        {
            mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(myHandler);
        }
        if (isRemind)
        {
            mTvServiceProvider.deleteReminder(reminderInfos);
        }
        else
        {
            mTvServiceProvider.addReminder(reminderInfos);
        }
        // The wait view is shown after the request is sent; nothing here hides it.
        mWaitView.showWaitPop();
    }
    
    /**
     * Holds a row's icon, time and title views, so binding does not repeat findViewById.
     */
    static class ViewHolder
    {
        ImageView playlogo;
        TextView tvTime;
        TextView tvName;
    }
    
}

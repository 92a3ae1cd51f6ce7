/*
 * Supplies a list with one button per episode number, labelled "Ep" plus a two-digit number, and
 * highlights the selected episode. The episode numbers come from the constructor list. The
 * selection is set through setmSelectPos, which triggers a redraw so that getView repaints the
 * highlight on every visible button. Until a selection is made, the first row is drawn
 * highlighted.
 */
package com.huawei.phone.tm.vod.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.phone.tm.R;

import java.util.List;

/**
 * 分季和单集的适配器
 */
public class SeriesEpisodeAdapter extends BaseAdapter
{
    
    private static final String TAG = null;
    
    private final LayoutInflater mLayoutInflater;
    
    /**
     * Episode numbers, one per row; when null the adapter reports zero rows.
     */
    private List<Integer> mChildList;
    
    private List<String> list;
    
    /**
     * Zero-based episode index of the selection, compared in getView against episode number minus
     * one; -1 means nothing has been chosen yet.
     */
    private int mSelectPos = -1;
    
    private int multiple = -1;
    
    /**
     * 构造函数
     * @param context 上下文
     * @param childList 集数集合
     */
    public SeriesEpisodeAdapter(Context context, List<Integer> childList)
    {
        mLayoutInflater = LayoutInflater.from(context);
        mChildList = childList;
    }

    /**
     * 设置集数列表
     * @param infoEpisodeCountList infoEpisodeCountList
     * @param infoVodList infoVodList
     */
    public void setList(List<String> infoEpisodeCountList,
            List<Vod> infoVodList)
    {
        this.list = infoEpisodeCountList;
        
    }
    
    @Override
    public int getCount()
    {
        return mChildList != null ? mChildList.size() : 0;
    }
    
    @Override
    public Object getItem(int position)
    {
        // Returns the episode number as text, not the row position.
        return String.valueOf(mChildList.get(position));
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    public int getmSelectPos()
    {
        return mSelectPos;
    }
    
    public void setmSelectPos(int mSelectPos)
    {
        this.mSelectPos = mSelectPos;
        // The redraw is required because the highlight is only worked out inside getView.
        notifyDataSetChanged();
    }
    
    public void setmCurrentFather(int multiple)
    {
        this.multiple = multiple;
        notifyDataSetChanged();
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        
        // Each row is inflated once and its button cached in a ViewHolder tag, so recycled rows
        // skip the findViewById lookup.
        if (convertView == null)
        {
            convertView =
                    mLayoutInflater.inflate(R.layout.movies_info_episode_adapter_item,
                    null);
            holder = new ViewHolder();
            holder.btn =
                    (Button) convertView.findViewById(R.id.movies_series_info_episode);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        // The button takes neither focus nor clicks, so the row itself receives focus and touches.
        holder.btn.setFocusable(false);
        holder.btn.setFocusableInTouchMode(false);
        holder.btn.setClickable(false);
        holder.btn.setTextColor(Color.GRAY);
        String tempStr;
        // Numbers below 10 get a leading zero: 7 becomes "Ep 07", while 12 stays "Ep 12".
        if (Integer.valueOf(mChildList.get(position)) < 10)
        {
            tempStr = "0" + String.valueOf(mChildList.get(position));
        }
        else
        {
            tempStr = String.valueOf(mChildList.get(position));
        }
        holder.btn.setText("Ep " + tempStr);
        holder.btn.setTextColor(Color.GRAY);
        // Every row is first reset to the plain background, since a recycled view may still carry
        // the highlight from another episode.
        holder.btn.setBackgroundResource(R.drawable.atten_do);
        holder.btn.setTextColor(Color.WHITE);

        Log.e(TAG, "apek- mSelectPos :"+mSelectPos+"= position :"+ String.valueOf(mChildList.get(position)));
        // With no selection yet, the first row is highlighted.
        if (position == 0 && mSelectPos == -1)
        {
            holder.btn.setBackgroundResource(R.drawable.attend_do_on);
            holder.btn.setTextColor(Color.WHITE);
        }
        // Episode numbers are one-based here: with mSelectPos 2, the row holding episode 3 is
        // highlighted, whatever its position in the list.
        if (mChildList.get(position) - 1 == mSelectPos)
        {
            holder.btn.setBackgroundResource(R.drawable.attend_do_on);
            holder.btn.setTextColor(Color.WHITE);
        }
        
        return convertView;
    }
    
    public static class ViewHolder
    {
        public Button btn;
    }
}

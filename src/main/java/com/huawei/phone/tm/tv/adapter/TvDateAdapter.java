/*
 * Shows a list of long time values as day-month labels, replacing the current day's label with the
 * localized today string and highlighting the selected position. The constructor preselects the
 * first entry whose month-day text matches the NTP-based current time, leaving 0 when none
 * matches. setmSelectPos changes the selection later without redrawing.
 */
package com.huawei.phone.tm.tv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.phone.tm.R;

import java.util.ArrayList;
import java.util.List;

public class TvDateAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	
    private Context mContext;

	private List<Long> DateStringList;
	
    private int mSelectPos;

	public class ViewHolder {
		TextView mDateTextView;
	}

	public TvDateAdapter(Context context, List<Long> list) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		DateStringList = list;
        
        // A null list is replaced with an empty one so that getCount and the selection loop work.
        // A list that is passed in is kept by reference.
        if(DateStringList==null)
        {
            DateStringList = new ArrayList<Long>();
        }
        
        for(int i=0;i<DateStringList.size();i++)
        {
            // The selection here compares formatDateMD strings, while getView compares
            // formatDateDM strings for the today label. Both query the NTP time again on every
            // comparison.
            if(DateUtil.formatDateMD(NtpTimeService.queryNtpTime()).equals(DateUtil.formatDateMD(DateStringList.get(i))))
            {
                mSelectPos=i;
                break;
            }
        }
	}

    @Override
	public int getCount() {
		return DateStringList.size();
	}

    @Override
	public long getItemId(int position) {
      return position;
	}

    @Override
	public String getItem(int position) {
		// Returns the stored long as decimal text, for example 86400000 becomes "86400000".
		return "" + String.valueOf(DateStringList.get(position));
	}

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.live_detail_date_grid_item,
					null);
			mViewHolder.mDateTextView = (TextView) convertView
					.findViewById(R.id.tv_genre_item);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
        // Reset on each bind; setTextSize(float) takes scaled pixels.
        mViewHolder.mDateTextView.setTextSize(15);
        
        String dateMD=DateUtil.formatDateDM(DateStringList.get(position));
        
        String curDateMD=DateUtil.formatDateDM(NtpTimeService.queryNtpTime());
        
        String mDateText=dateMD;
        
        if(curDateMD.equals(dateMD)){
            mDateText=mContext.getResources().getString(R.string.today);
        }
        
        mViewHolder.mDateTextView.setText(mDateText);
        
        // Colours are set in both branches so that a recycled row loses any old highlight.
        if(this.mSelectPos==position){
            mViewHolder.mDateTextView.setTextColor(Color.rgb(58, 155, 248));
        }else{
            mViewHolder.mDateTextView.setTextColor(Color.WHITE);
        }

        
		return convertView;
	}

    public int getmSelectPos() {
        return mSelectPos;
    }

    public void setmSelectPos(int mSelectPos) {
        this.mSelectPos = mSelectPos;
    }
    
}

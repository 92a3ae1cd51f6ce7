/*
 * Shows at most 10 recommended VODs as gallery items, each with a name, a poster bitmap already
 * held by the VOD, and a charge icon when the converted price is positive. Items are given through
 * setSimilarVodList, which cuts the list to 10, and getCount applies the same cap. Each bind that
 * shows a bitmap adds a weak reference to it to a caller-owned list, which the caller can use to
 * reach the bitmaps later.
 */
package com.huawei.phone.tm.search.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.uicommon.tm.util.CommonDateUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchRecmAdapter extends BaseAdapter {

	private static final String TAG = SearchRecmAdapter.class.getName();

	private LayoutInflater inflater;

	/**
	 * The holder is stored in a field and reassigned on each getView call, so it only refers to
	 * the row currently being bound.
	 */
	private ViewHolder holder;

	private List<Vod>similarVodList;
	
	/**
	 * The caller owns this list; one entry is added for every bind that shows a bitmap, so the
	 * same bitmap can appear more than once as rows are rebound.
	 */
	private ArrayList<WeakReference<Bitmap>> mBitmapRefs = null;
	
	private Context context;
	
	public SearchRecmAdapter(Context context,ArrayList<WeakReference<Bitmap>> mBitmapRefs) {
		this.mBitmapRefs = mBitmapRefs;
		this.context = context;	
	}

	static class ViewHolder {
		public ImageView imageView;
		public TextView textView;
		public ImageView chargeImage;
	}
	
	
	/**
	 * for the recommand function 
	 *  
	 * @param similarVodList
	 */
	public void setSimilarVodList(List<Vod>similarVodList) {
	    // Keeps a subList view of the first 10 items when there are more. It then logs the
	    // resulting size, so a null argument fails at the size call.
	    if (similarVodList.size() > 10) {
	            this.similarVodList = similarVodList.subList(0,
	                10);
	        /* make only show 10 recommand data */
	    } else {
	            this.similarVodList = similarVodList;
	    }
	    Logger.d(TAG, " this.similarVodList 的 size" + this.similarVodList.size());
	}

	@Override
	public int getCount() {
		// For example, 15 items give 10 and a null list gives 0; after setSimilarVodList the list
		// never holds more than 10.
		if (similarVodList == null
			|| similarVodList.size() <= 10) {
			return similarVodList != null ? similarVodList.size() : 0;
		} else {
			return 10; /* only show 10 recommand data */
		}
	}

	@Override
	public Object getItem(int position) {
		return similarVodList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Vod mVod = null;
		// A position past the list leaves the VOD null and skips all binding, so the row keeps its
		// recycled content.
		if (similarVodList != null && position < similarVodList.size()) {
			mVod = similarVodList.get(position);
		}
		if (convertView == null) {
			inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.search_recm_gallery_item,
				null);
			holder.imageView = (ImageView) convertView
				.findViewById(R.id.imageView);
			holder.chargeImage = (ImageView) convertView
				.findViewById(R.id.chargeview);
			holder.textView = (TextView) convertView
				.findViewById(R.id.textView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (similarVodList != null && position < similarVodList.size()) {
			holder.textView.setText(similarVodList.get(position).getmStrName());
			Bitmap pic = similarVodList.get(position).getmPostImage();
			if (pic != null) {
				// A weak reference is recorded, so the caller's list does not by itself keep the
				// bitmap alive.
				WeakReference<Bitmap> wf = new WeakReference<Bitmap>(pic);
				mBitmapRefs.add(wf);
				holder.imageView.setImageBitmap(similarVodList.get(position).getmPostImage());
			} else {
				holder.imageView
					.setImageResource(R.drawable.bg_default_portait);
			}
			String chargeStr = null;
			if (mVod != null) {
				chargeStr = CommonDateUtil.getConverPrice(mVod.getmStrPrice());
			}
			
			 // The charge icon shows only when the converted price parses to a value above zero;
			 // in every other case it is hidden.
			 if(CommonDateUtil.converStringToDouble(chargeStr) >0)
	         {
				holder.chargeImage.setVisibility(View.VISIBLE);
	         }
			    else
	         {
	        	 holder.chargeImage.setVisibility(View.GONE);
	         }
		}
		// The scale type is set on every bind, including rows that were not rebound.
		holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		return convertView;
	}
}

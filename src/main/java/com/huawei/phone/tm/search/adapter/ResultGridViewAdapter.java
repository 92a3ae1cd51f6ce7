/*
 * Shows VOD search results as grid cells, each with a poster and a name. Each cell first shows a
 * default poster and then asks the shared ImageFetcher to load the real one into the same
 * ImageView. A null data list is treated as empty by getCount and getItem, and a VOD with no name
 * shows the "unknown" string.
 */
package com.huawei.phone.tm.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.phone.tm.R;

import java.util.ArrayList;

public class ResultGridViewAdapter extends BaseAdapter {

	private Context mContext = null;
	private LayoutInflater mInflater;
	private ArrayList<Vod> mVodArrayList ;
	private ImageFetcher mImageFetcher = null;

	/**
	 * contructor
	 * 
	 * @param context
	 * @param vodArrayList
	 *            datasource
	 */
	public ResultGridViewAdapter(Context context, ArrayList<Vod> vodArrayList,ImageFetcher imageFecher) {
		this.mVodArrayList = vodArrayList;
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mImageFetcher = imageFecher;
	}
	
	@Override
	public int getCount() {
		// A null or empty list both give zero cells.
		if(mVodArrayList == null ||mVodArrayList.size() == 0)
			return 0;
		else
			return mVodArrayList.size();
	}

	@Override
	public Vod getItem(int position) {
		// Returns null rather than throwing for a null list or a position past the end. A negative
		// position still reaches get().
		if(mVodArrayList == null ||position >= mVodArrayList.size())
			return null;
		else
			return mVodArrayList.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;

		// The holder pattern caches the image and text views in the cell's tag so that recycled
		// cells skip findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_grid_search, null);
			viewHolder.mPicImageview = (ImageView) convertView
					.findViewById(R.id.item_grid_imageview);
			viewHolder.mNameTextview = (TextView) convertView
					.findViewById(R.id.item_grid_textview);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		if (mVodArrayList != null) {
			Vod mVod = mVodArrayList.get(position);

			/**
			 * Show the default poster, then load the real one
			 */
			viewHolder.mPicImageview.setImageResource(R.drawable.bg_default_portait);
			// The default poster is set first, so a recycled cell never shows the previous item's
			// poster while the new one loads or when this VOD has no poster URL.
			if (mVod != null && mImageFetcher != null && mVod.getmPicture() != null && mVod.getmPicture().getStrPoster() != null) {
				mImageFetcher.loadImage(
						mVod.getmPicture().getStrPoster(),
						viewHolder.mPicImageview);
			}
			if (mVod != null && !TextUtils.isEmpty(mVod.getmStrName())) {
				viewHolder.mNameTextview.setText(mVod.getmStrName());
			} else {
				viewHolder.mNameTextview.setText(R.string.unknown_string);
			}
		}
		return convertView;
	}

	private static final class ViewHolder {
		private ImageView mPicImageview;
		private TextView mNameTextview;
	}

}

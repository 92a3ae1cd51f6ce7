/*
 * Shows either channels or VOD items in a pick list, depending on isLive, and keeps each row's
 * ticked state in chooseArray by position. The constructor sizes chooseArray to the shown list and
 * takes its image loader from the hosting activity, so the Context must be a BaseActivity. getView
 * draws each row and sets its checkbox icon from chooseArray. chooseArray is public and is never
 * set true inside the adapter, so the caller does the ticking, using getChooseSize to check the
 * max limit.
 */
package com.huawei.phone.tm.buy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;

import java.util.ArrayList;

public class ChooseContentAdapter extends BaseAdapter {

	private ArrayList<Channel> channels;
	private ArrayList<Vod> vods;
	private Context mContext;
	private int max = 0;
	private boolean isLive;
	/**
	 * One flag per row of the shown list, indexed like getView's position; false means unticked.
	 */
	public boolean[] chooseArray;
	private BaseActivity activity;
	private ImageFetcher mImageFetcher;

	@SuppressLint("UseSparseArrays")
	public ChooseContentAdapter(ArrayList<Channel> channels,
			ArrayList<Vod> vods, Context mContext, int max, boolean isLive) {
		this.channels = channels;
		this.vods = vods;
		this.mContext = mContext;
		this.max = max;
		this.isLive = isLive;
		activity = (BaseActivity) mContext;

		if (isLive) {
			chooseArray = new boolean[channels.size()];
		} else {
			chooseArray = new boolean[vods.size()];
		}

		mImageFetcher = activity.getmImageFetcher();
		// The shared fetcher's placeholder is set to the channel default image, and VOD posters
		// use it too.
		mImageFetcher.setLoadingImage(R.drawable.channel_default);
	}

	/**
	 * Counts the ticked flags and returns true only while that count is below max; with max 3, two
	 * ticks give true and three give false, and max 0 always gives false.
	 */
	public boolean getChooseSize() {
		int i = 0;

		for (boolean boo : chooseArray) {
			if (boo) {
				i++;
			}
		}

		return i < max ? true : false;
	}

	@Override
	public int getCount() {
		// Count, item and view all follow isLive, so the list that is not shown is never read.
		return !isLive ? vods.size() : channels.size();
	}

	@Override
	public Object getItem(int position) {

		return !isLive ? vods.get(position) : channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are reused, and the holder caches the four child views so they are looked up once
		// per inflated row.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.content_choose_item, null);
			holder = new ViewHolder();

			holder.mTextView = (TextView) convertView.findViewById(R.id.title);
			holder.mImageView = (ImageView) convertView
					.findViewById(R.id.imageid);
			holder.issub = (ImageView) convertView.findViewById(R.id.issub);
			holder.mProductSelect = (ImageView) convertView
					.findViewById(R.id.checkbox);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (isLive) {
			String picUrl = channels.get(position).getChannelLogo().getmStrUrl();
			mImageFetcher.loadImage(picUrl, holder.mImageView);
			holder.mTextView.setText(channels.get(position).getmStrName());

			// A subscribed channel shows the badge and a plain unticked icon, whatever its
			// chooseArray flag says.
			if (channels.get(position).getIntIssubscribed() == 1) {
				holder.issub.setVisibility(View.VISIBLE);
				holder.mProductSelect
						.setImageResource(R.drawable.history_unselectbtn);
			} else {
				// The badge is hidden explicitly because a recycled row may still show it from a
				// subscribed channel.
				holder.issub.setVisibility(View.GONE);
			}
		} else {
			String picUrl = vods.get(position).getmPicture().getStrPoster();
			mImageFetcher.loadImage(picUrl, holder.mImageView);
			holder.mTextView.setText(vods.get(position).getmStrName());
		}

		// 点播不会出现订购的状态
		boolean notSubscribed = !isLive
				|| channels.get(position).getIntIssubscribed() == 0;
		// The !isLive test short-circuits, so VOD rows never touch channels; both icon states are
		// set so a recycled row keeps no stale tick.
		if (chooseArray[position] && notSubscribed) {
			holder.mProductSelect
					.setImageResource(R.drawable.history_selectbtn);
		} else if (!chooseArray[position] && notSubscribed) {
			holder.mProductSelect
					.setImageResource(R.drawable.history_unselectbtn);
		}

		return convertView;
	}

	private static class ViewHolder {

		private TextView mTextView;
		private ImageView mImageView;
		private ImageView issub;
		private ImageView mProductSelect;
	}
}

/*
 * Backs a grid of channels, one cell per Channel from a list held by reference, with the channel
 * logo loaded through the shared ImageFetcher and the channel name as text. Cells are inflated
 * only when the grid offers no view to reuse, and their image and text views are kept in a
 * ViewHolder tag for later binds. setImageFetcherSize sets the image size on the fetcher object
 * that the caller also holds.
 */
package com.huawei.phone.tm.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;

import java.util.ArrayList;

/**
 * Tv adapter class uesing GridView layout.
 */
public class TvGridViewAdapter extends BaseAdapter {
    private static final String TAG = TvGridViewAdapter.class.getName();

    private LayoutInflater mLayoutInflater;

    private Context mContext;

    private ImageFetcher mImageFetcher;

    private boolean isC5xProvider = false;

    /**
     * Shared with the caller, not copied, so edits to it show after the grid is refreshed.
     */
    ArrayList<Channel> tvList;
    
    public TvGridViewAdapter(Context context, ArrayList<Channel> list, ImageFetcher mImageFetcher) {
        this.mContext = context;
        this.mImageFetcher = mImageFetcher;
        // version 1 is the C5X provider
        if (1 == ConfigDataUtil.getInstance().getVersion()) {
            isC5xProvider = true;
        }
        // A null list throws here, because size() is the first use of it.
        Logger.d(TAG, "tvList:" + list.size());
        tvList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }
    
    /**
     * Ignored when the adapter was built without a fetcher.
     */
    public void setImageFetcherSize(int width, int height) {
        if (null != mImageFetcher) {
            mImageFetcher.setImageSize(width, height);
        }
    }
    @Override
    public int getCount() {
        return tvList.size();
    }

    @Override
    public Object getItem(int position) {
        return tvList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so it changes whenever items shift.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Channel mTv = tvList.get(position);
        ViewHolder mHolder = null;
        // Only a newly inflated cell gets a holder; a reused view is expected to carry one from an
        // earlier call.
        if (view == null) {
            mHolder = new ViewHolder();
            // Inflated without a parent, so the grid's own layout params apply instead of the XML
            // root's.
            view = mLayoutInflater.inflate(R.layout.home_tv_list_gallery_item, null);
            mHolder.image = (ImageView) view.findViewById(R.id.imageView);
            mHolder.text = (TextView) view.findViewById(R.id.textView);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }
        String mUrl = null;
        // When no fetcher exists the image view is left as it is, so a reused cell shows the old
        // logo.
        if (null != mImageFetcher) {
            mImageFetcher.setLoadingImage(R.drawable.bg_default_horiz_tv);
            // A channel without a logo falls back to the TV placeholder, the same drawable used
            // while a logo loads.
            if ((null != mTv) && (mTv.getmChannelLogo() != null)) {
                mUrl = mTv.getmChannelLogo().getmStrUrl();
                mImageFetcher.loadImage(mUrl, mHolder.image);
            } else {
                mHolder.image.setImageResource(R.drawable.bg_default_horiz_tv);
            }
        }
        // A null channel keeps whatever name the reused cell already showed.
        if (null != mTv) {
            Logger.d(TAG, "the Channel name is :" + mTv.getmStrName());
            mHolder.text.setText(mTv.getmStrName());
        }
        return view;
    }

    /**
     * UI Holder class.
     */
    private static class ViewHolder {
        private ImageView image;

        private TextView text;
    }
}

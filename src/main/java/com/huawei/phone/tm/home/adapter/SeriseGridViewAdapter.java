/*
 * Feeds a grid with one cell per Vod from a list held by reference, showing each VOD's poster
 * through the shared ImageFetcher and its name beneath it. getView inflates a cell only when no
 * recycled view is offered and caches its image and text views in a ViewHolder tag, so reused
 * cells skip the lookups. setImageFetcherSize changes the fetcher object that the caller also
 * holds.
 */
package com.huawei.phone.tm.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;

import java.util.ArrayList;

/**
 * Serives adapter class uesing GridView layout.
 *
 */
public class SeriseGridViewAdapter extends BaseAdapter {
    private static final String TAG = SeriseGridViewAdapter.class.getName();

    /**
     * UI Holder class.
     * 
     */
    private static class ViewHolder {
        private ImageView image;

        private TextView text;
    }

    private LayoutInflater mLayoutInflater;

    private Context mContext;

    private ImageFetcher mImageFetcher;

    private boolean isC5xProvider = false;

    ArrayList<Vod> seriseList;

    public SeriseGridViewAdapter(Context context, ArrayList<Vod> list,
            ImageFetcher mImageFetcher) {
        this.mContext = context;
        this.mImageFetcher = mImageFetcher;
        // version 1 is the C5X provider
        if (1 == ConfigDataUtil.getInstance().getVersion()) {
            isC5xProvider = true;
        }
        // list must be non-null, since size() is read here before anything else uses it; the list
        // is then kept, not copied.
        Logger.d(TAG, "seriseList:" + list.size());
        seriseList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Does nothing when no fetcher was passed in; otherwise the size is set on the fetcher object
     * the caller also holds.
     */
    public void setImageFetcherSize(int width, int height) {
        if (null != mImageFetcher) {
            mImageFetcher.setImageSize(width, height);
        }
    }

    @Override
    public int getCount() {
        return seriseList.size();
    }

    @Override
    public Object getItem(int position) {
        return seriseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the ID, so IDs do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Vod mVod = seriseList.get(position);
        ViewHolder mHolder = null;
        // A new cell has its child views looked up once and stored in its tag; a recycled cell
        // reads that holder back, so every view passed in must have been created here.
        if (view == null) {
            mHolder = new ViewHolder();
            // With a null parent the layout's root params from XML are not applied.
            view = mLayoutInflater.inflate(R.layout.home_vod_list_gallery_item,
                    null);
            mHolder.image = (ImageView) view.findViewById(R.id.imageView);
            mHolder.text = (TextView) view.findViewById(R.id.textView);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }
        String mUrl = null;
        // Without a fetcher no image is set at all, so a recycled cell keeps the previous item's
        // picture.
        if (null != mImageFetcher) {
            // Shown while the poster loads; the same drawable is set directly when the VOD or its
            // picture is missing.
            mImageFetcher.setLoadingImage(R.drawable.bg_default_horiz);
            if (null != mVod && mVod.getmPicture() != null) {
                mUrl = mVod.getmPicture().getStrPoster();
                mImageFetcher.loadImage(mUrl, mHolder.image);
            } else {
                mHolder.image.setImageResource(R.drawable.bg_default_horiz);
            }
        }
        // A null entry leaves the text untouched, which on a reused cell is the earlier item's
        // name.
        if (null != mVod) {
            Logger.d(TAG, "the VOD name is :" + mVod.getmStrName());
            mHolder.text.setText(mVod.getmStrName());
        }
        return view;
    }
}

/*
 * Lays out one horizontal row of item views built from an ImageAdapter and reports taps on them to
 * a VodMovieListener. setAdapter builds the row from Vod items; setMediaInterfaceAdapter builds it
 * from MediaInterface items, turned into a Vod that only carries the id. The refresh methods
 * assume child i matches list item i: they put a bitmap into the child whose item id equals the
 * given index. setMediaInterfaceSelection shows the arrow only on the chosen child.
 */
package com.huawei.phone.tm.vod.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.ott.tm.entity.r5.base.MediaInterface;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.vod.adapter.ImageAdapter;
import com.huawei.phone.tm.vod.service.VodMovieListener;

import java.util.ArrayList;

public class MovieLayout extends LinearLayout {

    private static final String TAG = MovieLayout.class.getName();

    private VodMovieListener mVodMovieListener;

    private ImageAdapter adapter;

    public MovieLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ImageAdapter adp) {
        // Old children are removed so repeated calls replace the row instead of appending to it.
        removeAllViews();
        adapter = adp;
        int count = adapter.getCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                final Vod vod = (Vod) adapter.getItem(i);
                final int position = i;
                // A null convertView means a fresh view is built for each item, with no recycling.
                View view = adapter.getView(position, null, null);
                view.setPadding(10, 0, 10, 0);
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.d(TAG, "current vod position:" + position);
                        Logger.d(TAG, "current vod id:" + vod.getmStrId());
                        // The listener is read at tap time, so it may be set after setAdapter but
                        // must be non-null before any tap.
                        mVodMovieListener.onItemClick(vod, position);
                    }
                });
                setOrientation(LinearLayout.HORIZONTAL);
                addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            }
        }

    }

    /**
     * index is compared as a decimal string, so 42 matches an item with id "42". The image is then
     * looked up inside child i by the view id i.
     */
    public void reflashUI(int index, Bitmap mBitmap, ArrayList<Vod> getArrVodlist) {
        if (null != mBitmap) {
            String id = String.valueOf(index);
            for (int i = 0; i < getArrVodlist.size(); i++) {
                Vod mVod = getArrVodlist.get(i);
                if (id.equals(mVod.getmStrId())) {
                    View view = getChildAt(i);
                    ImageView iamgeView = (ImageView) view.findViewById(i);
                    iamgeView.setImageBitmap(mBitmap);
                }
            }
        }
    }

    public void setMediaInterfaceAdapter(ImageAdapter adp) {
        removeAllViews();
        adapter = adp;
        int count = adapter.getCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                MediaInterface mMediaInterface = (MediaInterface) adapter.getItem(i);
                final Vod mVod = conveMediaInToVod(mMediaInterface);
                final int position = i;
                View view = adapter.getView(position, null, null);
                view.setPadding(10, 0, 10, 0);
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.d(TAG, "current vod position:" + position);
                        Logger.d(TAG, "current vod id:" + mVod.getmStrId());
                        mVodMovieListener.onItemClick(mVod, position);
                    }
                });

                setOrientation(LinearLayout.HORIZONTAL);
                addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            }
        }

    }

    public void reflashmMediaInterfaceUI(int index, Bitmap mBitmap,
            ArrayList<MediaInterface> getmMediaInterfacelist) {
        if (null != mBitmap) {
            String id = String.valueOf(index);
            for (int i = 0; i < getmMediaInterfacelist.size(); i++) {
                MediaInterface mMediaInterface = getmMediaInterfacelist.get(i);
                if (id.equals(mMediaInterface.getmStrId())) {
                    View view = getChildAt(i);
                    ImageView iamgeView = (ImageView) view.findViewById(i);
                    iamgeView.setImageBitmap(mBitmap);
                }
            }
        }
    }
    /**
     * Loops over the list size, not the child count, and every child must contain
     * chapter_item_arrow. Example: position 2 shows the arrow on the third child and hides it on
     * all others.
     */
    public void setMediaInterfaceSelection(int position,ArrayList<MediaInterface> getmMediaInterfacelist){
        for (int i = 0; i < getmMediaInterfacelist.size(); i++) {
            ImageView iamgeView = (ImageView) getChildAt(i).findViewById(R.id.chapter_item_arrow);
            if (position == i) {
                iamgeView.setVisibility(View.VISIBLE);

            }
            else{
                 iamgeView.setVisibility(View.GONE);
            }
        }
    }

    public VodMovieListener getmVodMovieListener() {
        return mVodMovieListener;
    }

    public void setmVodMovieListener(VodMovieListener mVodMovieListener) {
        this.mVodMovieListener = mVodMovieListener;
    }

    /**
     * Only the id is copied, so the listener receives a Vod whose other fields are unset.
     */
    private Vod conveMediaInToVod(MediaInterface mMediaInterface) {
        Vod mVod = new Vod();
        mVod.setmStrId(mMediaInterface.getmStrId());
        return mVod;
    }

}

/*
 * Supplies a gallery with one chapter thumbnail for each entry of a media list, which must be set
 * through setDataList before the view first asks for a count. Each row reuses its inflated layout
 * through a holder stored as the view's tag. The item's picture bitmap becomes the image
 * background, or a default drawable is used when the bitmap is null. An arrow shows only on the
 * row whose position equals choosePosition. The last bitmap read during binding stays in a field
 * that getBitmap and setBitmap expose.
 */
package com.huawei.phone.tm.vod.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.huawei.ott.tm.entity.r5.base.MediaInterface;
import com.huawei.phone.tm.R;

import java.util.ArrayList;

public class ChapterGalleryAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Public and read directly by getCount, so it must be non-null before the adapter is attached
     * to a view.
     */
    public ArrayList<MediaInterface> mDataList;
    private Bitmap bitmap;
    private static final String TAG = ChapterGalleryAdapter.class.getName();

    // Position whose item shows the arrow
    public int choosePosition;

    /**
     * Holder of the row bound most recently; every getView call overwrites it before use.
     */
    private ChapterViewHolder mViewHolder;

    static class ChapterViewHolder {
        public ImageView mImageView;
        public ImageView mImageArrow;
    }

    public ChapterGalleryAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public int getCount() {
        return mDataList.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.vod_chapter_gallery_item, null);
            mViewHolder = new ChapterViewHolder();
            mViewHolder.mImageView = (ImageView) convertView.findViewById(R.id.chapter_gallery_item);
            mViewHolder.mImageArrow = (ImageView) convertView.findViewById(R.id.chapter_item_arrow);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ChapterViewHolder) convertView.getTag();
        }
        if (mDataList != null && mDataList.size() > 0) {
            // Each item's getmPicture result is dereferenced at once, so every item must carry a
            // picture object; the bitmap read here also replaces the adapter's bitmap field.
            bitmap = mDataList.get(position).getmPicture().getBitmap();
            if (null != bitmap) {
                mViewHolder.mImageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
            } else {
                mViewHolder.mImageView.setBackgroundResource(R.drawable.vod_chapter_iterm);
            }
        }
        // Both branches set visibility because a recycled row keeps the previous row's arrow
        // state; INVISIBLE keeps the arrow's layout space, so rows do not shift.
        if (choosePosition == position) {
            mViewHolder.mImageArrow.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mImageArrow.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public void setDataList(ArrayList<MediaInterface> dataList) {
        this.mDataList = dataList;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

}

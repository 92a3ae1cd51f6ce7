/*
 * Supplies chapter thumbnails to a gallery-style view. Each cell shows its chapter's picture
 * bitmap stretched to fill, or a default chapter drawable when there is none, and only the cell
 * whose index equals choosePosition shows the arrow marker. Callers set the data with setDataList
 * and write choosePosition directly, then must refresh the view themselves; a null list gives zero
 * cells.
 */
package com.huawei.phone.tm.player.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.huawei.ott.tm.entity.r5.base.MediaInterface;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.vod.adapter.ImageAdapter;

import java.util.ArrayList;

public class ChapterGalleryAdapter extends ImageAdapter
{
    private Context mContext;

    private LayoutInflater mInflater;

    private ChapterViewHolder mViewHolder;

    public ArrayList<MediaInterface> mDataList;

    private Bitmap mBitmap;

    public int choosePosition;

    public ChapterGalleryAdapter(Context context)
    {
        // The parent receives only nulls; this adapter keeps its own context, inflater and list.
        super(null, null, null);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    static class ChapterViewHolder
    {
        public ImageView mImageView;

        public ImageView mImageArrow;

    }

    @Override
    public int getCount()
    {
        // A null list counts as empty, so the gallery shows nothing rather than failing.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position)
    {
        // No null or range check; it relies on callers asking only for positions below getCount.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A cell is inflated and given a holder in its tag once, then recycled cells reuse that
        // holder so the item views are not looked up again.
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.vod_chapter_gallery_item, null);
            mViewHolder = new ChapterViewHolder();
            mViewHolder.mImageView = (ImageView)convertView.findViewById(R.id.chapter_gallery_item);
            mViewHolder.mImageArrow = (ImageView)convertView.findViewById(R.id.chapter_item_arrow);
            convertView.setTag(mViewHolder);
        }
        else
        {
            mViewHolder = (ChapterViewHolder)convertView.getTag();
        }
        if (mDataList != null && mDataList.size() > 0)
        {
            // mBitmap is overwritten on every bind, so getBitmap returns the picture of the cell
            // bound most recently, not of any particular chapter.
            mBitmap =
                ((mDataList.get(position)).getmPicture().getBitmap());
            if (mBitmap != null)
            {
                mViewHolder.mImageView.setBackgroundDrawable(new BitmapDrawable(mBitmap));
            }
            else
            {
                mViewHolder.mImageView.setBackgroundResource(R.drawable.vod_chapter_iterm);
            }
            mViewHolder.mImageView.setScaleType(
                    ImageView.ScaleType.FIT_XY);
            // The image view's id becomes its index, e.g. the third cell gets id 2.
            mViewHolder.mImageView.setId(position);
        }
        // choosePosition starts at 0, so the first cell shows the arrow until a caller changes it.
        // INVISIBLE rather than GONE keeps the arrow's space, so all cells keep the same layout.
        if (choosePosition == position)
        {
            mViewHolder.mImageArrow.setVisibility(View.VISIBLE);
        }
        else
        {
            mViewHolder.mImageArrow.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public void setDataList(ArrayList<MediaInterface> dataList)
    {
        this.mDataList = dataList;
    }

    public Bitmap getBitmap()
    {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap)
    {
        this.mBitmap = bitmap;
    }
}

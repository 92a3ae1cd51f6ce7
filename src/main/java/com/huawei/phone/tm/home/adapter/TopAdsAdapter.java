package com.huawei.phone.tm.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.phone.tm.R;
import com.huawei.uicommon.tm.adapter.AutoGalleryAdapter;

import java.util.List;

/**
 * Post gallery class.
 *
 */
public class TopAdsAdapter extends AutoGalleryAdapter<Vod> {
    /**
     * Post Gallery Item View width.
     */
    private int galleryWith;
    
    public TopAdsAdapter(Context mContext, List<Vod> objectList,
            ImageFetcher mImageFetcher, int mCallType) {
        // Ad items use the recommendation placeholder, unlike the grid adapters.
        super(mContext, objectList, R.drawable.bg_default_horiz_recom, mImageFetcher, mCallType);
    }

    @Override
    public Bitmap getBitmap(Vod item) {
        // The decoded poster is kept on the Vod item itself, so it travels with the item rather
        // than with the adapter.
        return item.getmPostImage();
    }
    
    @Override
    public void setBitmap(Vod item, Bitmap btp) {
        item.setmPostImage(btp);
    }

    @Override
    public String getStrID(Vod item) {
        return item.getmStrId();
    }

    /**
     * <Get the width of Gallery item View>
     */
    @Override
    public int getGalleryWith() {
        // This is 0 until setGalleryWith has been called.
        return galleryWith;
    }

    /**
     * <Set the width of Gallery item View>
     * @param galleryWith [Gallery item View width][The real px of pixel]
     */
    @Override
    public void setGalleryWith(int galleryWith) {
        this.galleryWith = galleryWith;
    }

}

/*
 * Frees bitmap pixel memory by calling recycle on bitmaps held in a weak-reference list, on a
 * single bitmap, or on the poster images of Vod and Channel items. Every path skips nulls and
 * bitmaps that are already recycled, and a recycled bitmap cannot be drawn afterwards.
 */
package com.huawei.uicommon.tm.util;

import android.graphics.Bitmap;

import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ReleasePicMemoryUtil
{
    private static final String TAG = ReleasePicMemoryUtil.class.getName();

    /**
     * 释放Bitmap内存
     * 
     * @param mWeakReferenceList
     */
    public static void releaseImg(List<WeakReference<Bitmap>> mWeakReferenceList)
    {
        // A null or empty list returns at once without touching anything.
        if (null == mWeakReferenceList || mWeakReferenceList.size() == 0)
        {
            return;
        }
        WeakReference<Bitmap> mWeakReferenceBitmap;
        Bitmap mBitmap;
        int imgSize = mWeakReferenceList.size();
        for (int i = 0; i < imgSize; i++)
        {
            mWeakReferenceBitmap = mWeakReferenceList.get(i);
            // A referent that has already been collected comes back null and is skipped.
            mBitmap = mWeakReferenceBitmap.get();
            if (null != mBitmap && !mBitmap.isRecycled())
            {
                mBitmap.recycle();
            }
        }
        // Clearing empties the caller's list, so the same bitmaps are never recycled a second time
        // through it.
        mWeakReferenceList.clear();
    }

    public static void releaseBitmap(Bitmap bitmap)
    {
        if (null != bitmap && !bitmap.isRecycled())
        {
            bitmap.recycle();
        }

    }
    
    /**
     * 释放VOD分类下的post图片内存
     * 
     * @param vodList
     */
    public static void releaseImgofVod(ArrayList<Vod> vodList)
    {
        // A null list is only logged; nothing is thrown.
        if (vodList == null)
        {
            Logger.e(TAG, "contentList is null");
        }
        else
        {
            Bitmap mBitmap;
            for (Vod mVod: vodList){
            	if (mVod != null)
                {
                    // The Vod keeps its reference to the recycled poster, so drawing that poster
                    // again fails until it is replaced.
                    mBitmap = mVod.getmPostImage();
                    if (null != mBitmap && !mBitmap.isRecycled())
                    {
                        mBitmap.recycle();
                    }
                }
            }
        }
    }

    /**
     * 释放chanel分类下的post图片内存
     * 
     * @param channelList
     */
    public static void releaseImgofChannel(ArrayList<Channel> channelList)
    {
        if (channelList == null)
        {
            Logger.e(TAG, "contentList is null");
        }
        else
        {
            Bitmap mBitmap;
            for (Channel channel: channelList){
            	if (channel != null)
            	{
                    // Handled the same way as Vod posters: null channels and missing or recycled
                    // posters are skipped.
                    mBitmap = channel.getmPostImage();
                    if (null != mBitmap && !mBitmap.isRecycled())
                    {
                        mBitmap.recycle();
                    }
            	}
            }
        }
    }
    
}

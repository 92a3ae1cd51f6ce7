/*
 * A caller calls loadImage with a URL and a view. A memory hit is drawn at once; otherwise the
 * view is marked pending for that URL, shows the placeholder, and a BitmapWorkerTask runs fetch on
 * a pool thread. fetch waits while work is paused, takes bytes from the disk cache or downloads
 * and stores them, decodes with a power-of-two sample size, and puts the bitmap in memory. Back on
 * the UI thread, the task draws only if the view's pending URL is still its own, with an optional
 * fade.
 */
package com.huawei.ott.tm.imgcache.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.mechanic.curl.CurlAgent;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads images by URL into ImageViews off the UI thread, through the app's own HTTP path
 * (CurlAgent), with the memory and disk cache of an ImageCache. Bitmaps are decoded down to about
 * the requested size. A view recycled for another URL before its image arrives keeps the newer one.
 */
public class ImageFetcher {

    /**
     * Passed to CurlAgent as the last argument of each download request.
     */
    private static final int PICTURE_QUALITY = 85;

    /**
     * Length in milliseconds of the fade from transparent to the loaded bitmap.
     */
    private static final int FADE_IN_TIME = 200;

    private final Context mContext;

    /**
     * Null until addImageCache runs; every cache access checks for null, so without a cache each
     * image is downloaded and decoded again on every request.
     */
    private ImageCache mImageCache;

    /**
     * A width or height of 0 or less turns off downsampling, because the sample-size loop in fetch
     * requires both to be positive.
     */
    private int mImageWidth;

    private int mImageHeight;

    /**
     * 0 means no placeholder; loadImage then leaves the view's current drawable until the result
     * arrives.
     */
    private int mLoadingImage;

    private boolean mFadeInBitmap = true;

    /**
     * Guarded by mPauseWorkLock: worker threads read it in fetch, and setPauseWork writes it.
     */
    private boolean mPauseWork = false;

    private final Object mPauseWorkLock = new Object();

    /**
     * Latest URL asked for per view; a finished task draws only if its URL is still the view's
     * entry. Weak keys let a discarded ImageView drop out of the map.
     */
    private final Map<ImageView, String> mPending = new WeakHashMap<ImageView, String>();

    public ImageFetcher(Context context, int imageSize) {
        mContext = context;
        // One size for both sides, e.g. 120 gives a 120x120 decode target.
        setImageSize(imageSize, imageSize);
    }

    public void setImageSize(int width, int height) {
        mImageWidth = width;
        mImageHeight = height;
    }

    public void addImageCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams cacheParams) {
        // Replaces any earlier cache, so bitmaps held in the old memory cache are no longer found.
        mImageCache = new ImageCache(cacheParams);
    }

    /** The resource shown while an image loads. */
    public void setLoadingImage(int resId) {
        mLoadingImage = resId;
    }

    public void setImageFadeIn(boolean fadeIn) {
        mFadeInBitmap = fadeIn;
    }

    /** While paused (e.g. during a fling) no new image is fetched. */
    public void setPauseWork(boolean pauseWork) {
        synchronized (mPauseWorkLock) {
            // Only resuming wakes the waiting workers; pausing needs no notify, because each
            // worker checks the flag at the start of fetch.
            mPauseWork = pauseWork;
            if (!mPauseWork) {
                mPauseWorkLock.notifyAll();
            }
        }
    }

    public void loadImage(String url, ImageView imageView) {
        if (url == null || imageView == null) {
            return;
        }
        // A memory hit also clears any pending entry, so an older task still running for this view
        // will not overwrite this image.
        Bitmap bitmap = mImageCache == null ? null : mImageCache.getBitmapFromMemCache(url);
        if (bitmap != null) {
            mPending.remove(imageView);
            imageView.setImageBitmap(bitmap);
            return;
        }
        // The same URL is already loading for this view, so a second task would only repeat the
        // work.
        if (url.equals(mPending.get(imageView))) {
            return;
        }
        // Recorded before the task starts, so onPostExecute can tell whether the view was asked
        // for another URL meanwhile.
        mPending.put(imageView, url);
        if (mLoadingImage != 0) {
            imageView.setImageResource(mLoadingImage);
        }
        // THREAD_POOL_EXECUTOR runs several downloads in parallel instead of one after another on
        // AsyncTask's serial default.
        new BitmapWorkerTask(url, imageView, mImageWidth, mImageHeight)
                .executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private Bitmap fetch(String url, int width, int height) {
        // Blocks the worker while paused; on interrupt it gives up and returns null, which
        // onPostExecute treats as no image.
        synchronized (mPauseWorkLock) {
            while (mPauseWork) {
                try {
                    mPauseWorkLock.wait();
                } catch (InterruptedException e) {
                    return null;
                }
            }
        }
        // Disk before network; bytes from either source go through the same decode below.
        byte[] data = mImageCache == null ? null : mImageCache.getFromDiskCache(url);
        if (data == null) {
            data = CurlAgent.sendRequestAndGetReponse(url, MyApplication.getContext().getRootCerAddr(), 0, width,
                    height, PICTURE_QUALITY);
            // After an empty or failed download nothing is cached, so a later request tries the
            // network again.
            if (data == null || data.length == 0) {
                return null;
            }
            if (mImageCache != null) {
                mImageCache.addToDiskCache(url, data);
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass fills only outWidth and outHeight, allocating no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = 1;
        // Doubles the sample size while halving once more still covers the target on both sides.
        // Example: a 1600x1200 source for a 200x150 target goes 1, 2, 4, 8 and stops because
        // 1600/16 = 100 < 200, so it decodes at 200x150. The decoded image is not smaller than the
        // target unless the source is.
        while (width > 0 && height > 0 && options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // The memory cache is keyed by URL alone, so a later request for the same URL at another
        // size gets this bitmap at this size.
        if (bitmap != null && mImageCache != null) {
            mImageCache.addBitmapToMemCache(url, bitmap);
        }
        return bitmap;
    }

    private class BitmapWorkerTask extends AsyncTask<Void, Void, Bitmap> {

        private final String mUrl;

        private final ImageView mImageView;

        /**
         * Size copied at creation, so a later setImageSize does not change a task already queued.
         */
        private final int mWidth;

        private final int mHeight;

        BitmapWorkerTask(String url, ImageView imageView, int width, int height) {
            mUrl = url;
            mImageView = imageView;
            mWidth = width;
            mHeight = height;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            return fetch(mUrl, mWidth, mHeight);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Stale result: since this task started, the view was asked for another URL, or a
            // memory hit cleared its entry.
            if (!mUrl.equals(mPending.get(mImageView))) {
                return;
            }
            mPending.remove(mImageView);
            // A failed load leaves the placeholder in place.
            if (bitmap == null) {
                return;
            }
            if (mFadeInBitmap) {
                // Fades in from transparent, not from the placeholder, so the loading image
                // disappears as soon as the fade begins.
                TransitionDrawable td = new TransitionDrawable(new Drawable[] {
                        new ColorDrawable(Color.TRANSPARENT),
                        new BitmapDrawable(mContext.getResources(), bitmap) });
                mImageView.setImageDrawable(td);
                td.startTransition(FADE_IN_TIME);
            } else {
                mImageView.setImageBitmap(bitmap);
            }
        }
    }
}

/*
 * Builds image fetchers backed by a cache, and picks their loading placeholder drawable from a
 * position flag.
 */
package com.huawei.uicommon.tm.util;

import android.support.v4.app.FragmentActivity;

import com.huawei.ott.tm.imgcache.util.ImageCache;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.uicommon.tm.R;

public class ImageCacheUtil {
	public static final int IMAGE_BG_PHONE_TOP = 0;
	public static final int IMAGE_BG_PHONE_BOTTOM = 1;
	public static final int IMAGE_BG_PAD_TOP = 2;
	public static final int IMAGE_BG_PAD_BOTTOM = 3;
	public static final float IMAGE_CACHE_PERCENT = 0.25f;
	public static final int IMAGE_CACHE_MIN = 100;
	public static final int IMAGE_CACHE_MID = 148;
	public static final int IMAGE_CACHE_MAX = 198;
	public static final String IMAGE_CACHE_DIR = "tmp";
	
	/**
	 * The cache uses the "tmp" directory name, and its memory part is sized at 25 percent. The
	 * fetcher is built with IMAGE_CACHE_MID (148) and registers the cache through the activity's
	 * support fragment manager, so a FragmentActivity is required.
	 */
	public static ImageFetcher getImageFetcher(FragmentActivity mContext){
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(mContext,IMAGE_CACHE_DIR);
		cacheParams.setMemCacheSizePercent(mContext,IMAGE_CACHE_PERCENT);
        ImageFetcher mImageFetcher = new ImageFetcher(mContext, IMAGE_CACHE_MID);
        mImageFetcher.addImageCache(mContext.getSupportFragmentManager(), cacheParams);
        return mImageFetcher;
	}
	
	/**
	 * A null fetcher is ignored. Flags 0 and 2 select the phone top drawable; flag 1 and any other
	 * value select the phone bottom drawable.
	 */
	public static void setCustImage(ImageFetcher mImageFetcher,int flag){
		if(mImageFetcher != null){
			if(flag == IMAGE_BG_PHONE_TOP){
				mImageFetcher.setLoadingImage(R.drawable.bg_default_phone_top);
			}else if(flag == IMAGE_BG_PHONE_BOTTOM){
				mImageFetcher.setLoadingImage(R.drawable.bg_default_phone_bottom);
			}else if(flag == IMAGE_BG_PAD_TOP){
				mImageFetcher.setLoadingImage(R.drawable.bg_default_phone_top);
			}else{
				mImageFetcher.setLoadingImage(R.drawable.bg_default_phone_bottom);
			}
		}
	}
}

package com.huawei.ott.tm.imgcache.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image cache in two levels: decoded bitmaps in memory (LRU, sized in KB) and the downloaded bytes
 * on disk, one file per URL.
 */
public class ImageCache {

    private static final String TAG = "ImageCache";

    private final LruCache<String, Bitmap> mMemoryCache;

    private final File mDiskCacheDir;

    public ImageCache(ImageCacheParams params) {
        mMemoryCache = new LruCache<String, Bitmap>(params.memCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return Math.max(1, bitmap.getByteCount() / 1024);
            }
        };
        mDiskCacheDir = params.diskCacheDir;
        mDiskCacheDir.mkdirs();
    }

    public Bitmap getBitmapFromMemCache(String url) {
        return mMemoryCache.get(url);
    }

    public void addBitmapToMemCache(String url, Bitmap bitmap) {
        mMemoryCache.put(url, bitmap);
    }

    /** The bytes stored on disk for the URL, or null. */
    public byte[] getFromDiskCache(String url) {
        File file = diskFile(url);
        if (!file.exists()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                return StringUtil.inputStreamTOByte(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Logger.w(TAG, "disk cache read failed", e);
            return null;
        }
    }

    public void addToDiskCache(String url, byte[] data) {
        try {
            OutputStream out = new FileOutputStream(diskFile(url));
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            Logger.w(TAG, "disk cache write failed", e);
        }
    }

    private File diskFile(String url) {
        return new File(mDiskCacheDir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    /** A directory of the given name in the app's cache directory. */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        return new File(context.getCacheDir(), uniqueName);
    }

    /**
     * Where the disk cache lives and how large the memory cache is.
     */
    public static class ImageCacheParams {

        private File diskCacheDir;

        private int memCacheSize = 5 * 1024;

        public ImageCacheParams(Context context, String uniqueName) {
            diskCacheDir = getDiskCacheDir(context, uniqueName);
        }

        /** Gives the memory cache this share (0.05 to 0.8) of the VM's memory. */
        public void setMemCacheSizePercent(Context context, float percent) {
            memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
        }
    }
}

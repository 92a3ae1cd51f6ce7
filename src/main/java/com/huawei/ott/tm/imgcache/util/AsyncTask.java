package com.huawei.ott.tm.imgcache.util;

/**
 * The image loader's background task: Android's AsyncTask under this package's name.
 */
public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}

/*
 * Pairs a Bitmap with a movie name; the getter returns the same Bitmap instance that was set, not
 * a copy.
 */
package com.huawei.phone.tm.component;

import android.graphics.Bitmap;

/**
 * 影片详情数据
 */
public class MoviesDetail
{

    private Bitmap oBitmap;
    
    private String moviesName;

    public Bitmap getoBitmap()
    {
        return oBitmap;
    }

    public void setoBitmap(Bitmap oBitmap)
    {
        this.oBitmap = oBitmap;
    }

    public String getMoviesName()
    {
        return moviesName;
    }

    public void setMoviesName(String moviesName)
    {
        this.moviesName = moviesName;
    }
}

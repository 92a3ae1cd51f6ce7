/*
 * Holds two int counters, watchCount and shareCount, with plain accessors; both start at zero and
 * the setters accept any int, including negatives.
 */
package com.huawei.ott.tm.facade.entity.itv;

public class ItvStatistics
{
    private int watchCount;

    private int shareCount;

    public int getWatchCount()
    {
        return watchCount;
    }

    public void setWatchCount(int watchCount)
    {
        this.watchCount = watchCount;
    }

    public int getShareCount()
    {
        return shareCount;
    }

    public void setShareCount(int shareCount)
    {
        this.shareCount = shareCount;
    }
}

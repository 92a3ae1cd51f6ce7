/*
 * Plain holder for a favourite VOD's id, name and file id, set and read through accessors. It does
 * not implement Serializable.
 */
package com.huawei.ott.tm.facade.entity.account;

public class FavouriteVod {
    private String mVodID;

    private String mVodName;

    private String mFileID;

    public String getmVodName() {
        return mVodName;
    }

    public void setmVodName(String mVodName) {
        this.mVodName = mVodName;
    }

    public String getFileID() {
        return mFileID;
    }

    public void setFileID(String mFileID) {
        this.mFileID = mFileID;
    }

    public String getVodID() {
        return mVodID;
    }

    public void setVodID(String mVodID) {
        this.mVodID = mVodID;
    }

}

/*
 * Plain data holder for one channel row: the channel's id, number and name, the current playbill's
 * id, time text and name, and remind and lock flags. It also holds a rating id, a boolean flag and
 * a full PlayBill object, which are set only through setters. The class only stores and returns
 * these values and never checks or converts them.
 */
package com.huawei.phone.tm.tv.model;

import com.huawei.ott.tm.facade.entity.content.PlayBill;

public class DrawerTvChannelInfo {
    
    private String channelId;
    
    private String channelNum;
    
    private String channelName;
    
    private String playbillId;
    
    private String playbillTime;
    
    private String playbillName;
    
    private boolean isRemind;
    
    private boolean isLock;
    
    /**
     * Like the PlayBill, this is set only through setRatingId, since neither constructor takes it.
     */
    private String ratingId;
    
    /**
     * Starts false and neither constructor changes it, so only setHasGetProContext can turn it on.
     */
    private boolean hasGetProContext = false;
    
    /**
     * Not filled by either constructor, so it stays null until setmPlayBill is called and readers
     * of getmPlayBill must handle null.
     */
    private PlayBill mPlayBill;
    
    /**
     * Leaves every String and the PlayBill null and both flags false, for callers that fill the
     * object through setters.
     */
    public DrawerTvChannelInfo() {
        
    }
    
    /**
     * Copies the eight arguments as given, with no null or format checks; ratingId and mPlayBill
     * stay null and hasGetProContext stays false.
     */
    public DrawerTvChannelInfo(String channelId, String channelNum,
            String channelName, String playbillId, String playbillTime,
            String playbillName, boolean isRemind, boolean isLock) {
        this.channelId = channelId;
        this.channelNum = channelNum;
        this.channelName = channelName;
        this.playbillId = playbillId;
        this.playbillTime = playbillTime;
        this.playbillName = playbillName;
        this.isRemind = isRemind;
        this.isLock = isLock;
    }

    public String getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(String channelNum) {
        this.channelNum = channelNum;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getPlaybillTime() {
        return playbillTime;
    }

    public void setPlaybillTime(String playbillTime) {
        this.playbillTime = playbillTime;
    }

    public String getPlaybillName() {
        return playbillName;
    }

    public void setPlaybillName(String playbillName) {
        this.playbillName = playbillName;
    }

    public boolean isRemind() {
        return isRemind;
    }

    public void setRemind(boolean isRemind) {
        this.isRemind = isRemind;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean isLock) {
        this.isLock = isLock;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getPlaybillId() {
        return playbillId;
    }

    public void setPlaybillId(String playbillId) {
        this.playbillId = playbillId;
    }

    public String getRatingId() {
        return ratingId;
    }

    public void setRatingId(String ratingId) {
        this.ratingId = ratingId;
    }

    public boolean isHasGetProContext() {
        return hasGetProContext;
    }

    public void setHasGetProContext(boolean hasGetProContext) {
        this.hasGetProContext = hasGetProContext;
    }

    public PlayBill getmPlayBill() {
        return mPlayBill;
    }

    public void setmPlayBill(PlayBill mPlayBill) {
        this.mPlayBill = mPlayBill;
    }

}

/*
 * Holds eleven boolean switches for verification, playback, remote control, NPVR, lock, TSTV,
 * playlist, encryption and reminder features. Each is read through an is-prefixed getter and
 * written through a set-prefixed setter. The constructor turns ten of them on; isPlaylist is the
 * only one it leaves at Java's default of false. The object has no logic of its own, so callers
 * decide what a true or false flag means.
 */
package com.huawei.ott.tm.facade.entity.config;

import java.io.Serializable;

/**
 * HideConfigInfo 描述: HideConfigInfo.java 是否隐藏
 * 
 */
public class HideConfigInfo implements Serializable
{
    protected boolean isSubVerify;
    
    protected boolean isUserVerify;
    
    protected boolean isBuyVerify;
    
    protected boolean isPlay;
    
    protected boolean isRemoteControl;
    
    protected boolean isNPVR;
    
    protected boolean isLock;
    
    protected boolean isTSTV;
    
    /**
     * Not assigned in the constructor, so a fresh instance reports isPlaylist() as false until
     * setPlaylist(true) is called.
     */
    protected boolean isPlaylist;
    
    protected boolean isEncrypt;
    
    protected boolean isReminder;
    
    /**
     * Sets the values callers see before any setter runs; a new flag gets a default other than
     * false only if it is assigned here.
     */
    public HideConfigInfo()
    {
        isSubVerify = true;
        isUserVerify = true;
        isBuyVerify = true;
        isPlay = true;
        isRemoteControl = true;
        isNPVR = true;
        isLock = true;
        isTSTV = true;
        isEncrypt=true;
        isReminder = true;
        
    }
    
    /**
     * Bean-introspection tools derive the property name subVerify from this getter and setter
     * pair, not the field name isSubVerify, and every other flag follows the same pattern.
     */
    public boolean isSubVerify()
    {
        return isSubVerify;
    }
    
    public void setSubVerify(boolean isSubVerify)
    {
        this.isSubVerify = isSubVerify;
    }
    
    public boolean isUserVerify()
    {
        return isUserVerify;
    }
    
    public void setUserVerify(boolean isUserVerify)
    {
        this.isUserVerify = isUserVerify;
    }
    
    public boolean isBuyVerify()
    {
        return isBuyVerify;
    }
    
    public void setBuyVerify(boolean isBuyVerify)
    {
        this.isBuyVerify = isBuyVerify;
    }
    
    public boolean isPlay()
    {
        return isPlay;
    }
    
    public void setPlay(boolean isPlay)
    {
        this.isPlay = isPlay;
    }
    
    public boolean isRemoteControl()
    {
        return isRemoteControl;
    }
    
    public void setRemoteControl(boolean isRemoteControl)
    {
        this.isRemoteControl = isRemoteControl;
    }
    
    public boolean isNPVR()
    {
        return isNPVR;
    }
    
    public void setNPVR(boolean isNPVR)
    {
        this.isNPVR = isNPVR;
    }
    
    public boolean isLock()
    {
        return isLock;
    }
    
    public void setLock(boolean isLock)
    {
        this.isLock = isLock;
    }
    
    public boolean isTSTV()
    {
        return isTSTV;
    }
    
    public void setTSTV(boolean isTSTV)
    {
        this.isTSTV = isTSTV;
    }
    
    public boolean isPlaylist()
    {
        return isPlaylist;
    }
    
    public void setPlaylist(boolean isPlaylist)
    {
        this.isPlaylist = isPlaylist;
    }
    
    public boolean isEncrypt()
    {
        return isEncrypt;
    }
    
    public void setEncrypt(boolean isEncrypt)
    {
        this.isEncrypt = isEncrypt;
    }

    public boolean isReminder()
    {
        return isReminder;
    }

    public void setReminder(boolean isReminder)
    {
        this.isReminder = isReminder;
    }
    
}

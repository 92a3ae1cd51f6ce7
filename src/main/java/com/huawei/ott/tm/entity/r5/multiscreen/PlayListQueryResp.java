/*
 * Plain holder for a playlist query reply: a pid, a result code, a message, a total count and the
 * list of PlayList items, all through getters and setters.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.account.PlayList;

import java.util.ArrayList;

/**
 * Playlist query response body
 * 
 */
public class PlayListQueryResp extends BaseRespData implements ResponseEntity
{
    
    private static final long serialVersionUID = 2615182088220325154L;
    
    private String pid;
    
    /**
     * Result code of the query.
     */
    private int retcode;
    
    /**
     * If the operation fails, retmsg identifies the cause of the failure.
     */
    private String retmsg;
    
    /**
     * Total number of returned playlists.
     */
    private int countTotal;
    
    /**
     * Stored as given by the setter and returned as the same list, so callers share it; null until
     * set.
     */
    private ArrayList<PlayList> playlists;
    
    @Override
    public String getPid()
    {
        return pid;
    }
    
    @Override
    public void setPid(String pid)
    {
        this.pid = pid;
    }
    
    /**
     * retcode has no start value here, so it reads 0 until set.
     */
    public int getmIntRetcode()
    {
        return retcode;
    }
    
    public String getmStrRetmsg()
    {
        return retmsg;
    }
    
    /**
     * countTotal is kept separately from the list, so nothing here makes it equal the number of
     * playlists.
     */
    public int getmIntCountTotal()
    {
        return countTotal;
    }
    
    public ArrayList<PlayList> getmArrPlaylists()
    {
        return playlists;
    }
    
    public void setmIntRetcode(int mIntRetcode)
    {
        this.retcode = mIntRetcode;
    }
    
    public void setmStrRetmsg(String mStrRetmsg)
    {
        this.retmsg = mStrRetmsg;
    }
    
    public void setmIntCountTotal(int mIntCountTotal)
    {
        this.countTotal = mIntCountTotal;
    }
    
    public void setmArrPlaylists(ArrayList<PlayList> mArrPlaylists)
    {
        this.playlists = mArrPlaylists;
    }
    
}

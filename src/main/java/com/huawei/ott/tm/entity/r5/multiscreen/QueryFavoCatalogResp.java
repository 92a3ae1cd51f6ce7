/*
 * Plain holder for a favorite catalog query reply: a pid, an integer result code, a message and a
 * list of FavoCatalog items.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.account.FavoCatalog;

import java.util.ArrayList;

/**
 * 
 * Favorite catalog query response
 * 
 */
public class QueryFavoCatalogResp extends BaseRespData implements ResponseEntity
{
    
    private static final long serialVersionUID = -3647117160349572360L;
    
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
     * Favorite catalogs
     */
    private ArrayList<FavoCatalog> favolist;
    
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
     * retcode reads 0 until set.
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
     * Returns the stored list itself, so changes made by the caller show here; null until
     * setmArrFavolist is called.
     */
    public ArrayList<FavoCatalog> getmArrFavolist()
    {
        return favolist;
    }
    
    public void setmIntRetcode(int mIntRetcode)
    {
        this.retcode = mIntRetcode;
    }
    
    public void setmStrRetmsg(String mStrRetmsg)
    {
        this.retmsg = mStrRetmsg;
    }
    
    public void setmArrFavolist(ArrayList<FavoCatalog> mArrFavolist)
    {
        this.favolist = mArrFavolist;
    }
    
}

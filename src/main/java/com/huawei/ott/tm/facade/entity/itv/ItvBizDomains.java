/*
 * Three independent boolean flags, iptv, webtv and mtv, each with a getter and setter; all default
 * to false on a new instance.
 */
package com.huawei.ott.tm.facade.entity.itv;

public class ItvBizDomains
{
    private boolean iptv;
    
    private boolean webtv;
    
    private boolean mtv;
    
    public boolean isIptv()
    {
        return iptv;
    }

    public void setIptv(boolean iptv)
    {
        this.iptv = iptv;
    }

    public boolean isWebtv()
    {
        return webtv;
    }

    public void setWebtv(boolean webtv)
    {
        this.webtv = webtv;
    }

    public boolean isMtv()
    {
        return mtv;
    }

    public void setMtv(boolean mtv)
    {
        this.mtv = mtv;
    }
}

/*
 * Holds serializable connection defaults as mutable string properties with plain getters and
 * setters; code in subclasses or the same package can also read and write the protected fields
 * directly.
 */
package com.huawei.ott.tm.facade.entity.config;

import java.io.Serializable;

public class BaseConfigInfo implements Serializable
{

    protected String edsIP = "http://203.0.113.10:8082/EDS/XML/Login";
    
    /**
     * Starts equal to edsIP, so both point at the same login URL until a setter changes one.
     */
    protected String edsSecIP = "http://203.0.113.10:8082/EDS/XML/Login";
    
    protected String CA = "203.0.113.6";
    
    /**
     * The port is kept as text, so callers must parse it before numeric use.
     */
    protected String CAPort = "80";
    
    protected String comName = "Sample-lab";

    public String getEdsIP()
    {
        return edsIP;
    }

    public void setEdsIP(String edsIP)
    {
        this.edsIP = edsIP;
    }

    public String getEdsSecIP()
    {
        return edsSecIP;
    }

    public void setEdsSecIP(String edsSecIP)
    {
        this.edsSecIP = edsSecIP;
    }

    public String getCA()
    {
        return CA;
    }

    public void setCA(String cA)
    {
        CA = cA;
    }

    public String getCAPort()
    {
        return CAPort;
    }

    public void setCAPort(String cAPort)
    {
        CAPort = cAPort;
    }

    public String getComName()
    {
        return comName;
    }

    public void setComName(String comName)
    {
        this.comName = comName;
    }
    
}

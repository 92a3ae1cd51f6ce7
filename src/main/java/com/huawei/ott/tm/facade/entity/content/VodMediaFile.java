/*
 * Holds the attributes of one media file of a catalog item, mostly as strings. An instance is made
 * empty and filled through setters, or built from a map of parameter names to string values. The
 * map constructor fills only the id, elapsed time, bitrate, download flag, definition, HDCP and
 * macrovision fields. Every other field stays null, or 0 for the two int fields, until a setter
 * writes it.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;
import java.util.HashMap;

public class VodMediaFile implements Serializable
{

    private static final long serialVersionUID = -8486710338515215539L;

    /**
     * A plain int that defaults to 0; the map constructor never sets it, so only setIntCGMSA
     * changes it.
     */
    private int CGMSA;

    /**
     * Defaults to 0 and is written only by setIntAnalogOutputEnable.
     */
    private int analogOutputEnable;

    private String videoCodec;

    public String getVideoCodec()
    {
        return videoCodec;
    }


    public void setVideoCodec(String videoCodec)
    {
        this.videoCodec = videoCodec;
    }

    private String id;

    private String elapsetime;

    private String bitrate;

    private String isdownload;

    private String definition;

    private String HDCPEnable;

    private String macrovision;

    private String dimension;

    private String fileFormat;

    private String supportTerminal;

    private String encrypt;

    private String formatOf3D;
    
    public VodMediaFile()
    {
    
    }


    /**
     * A key missing from the map leaves its field null; videoCodec and the other fields not read
     * here keep their defaults.
     */
    public VodMediaFile(final HashMap<String, String> paraValueMap)
    {
        id = paraValueMap.get("id");
        elapsetime = paraValueMap.get("elapsetime");
        bitrate = paraValueMap.get("bitrate");
        isdownload = paraValueMap.get("isdownload");
        definition = paraValueMap.get("definition");
        // The lookup key is the all-lowercase "hdcpenable", although the field is spelled
        // HDCPEnable.
        HDCPEnable = paraValueMap.get("hdcpenable");
        macrovision = paraValueMap.get("macrovision");

    }


    public String getmStrId()
    {
        return id;
    }


    public String getmStrElapsetime()
    {
        return elapsetime;
    }


    public String getmStrBitrate()
    {
        return bitrate;
    }


    public String getmStrIsdownload()
    {
        return isdownload;
    }


    public String getmStrDefinition()
    {
        return definition;
    }


    public String getmStrHDCPEnable()
    {
        return HDCPEnable;
    }


    public String getmStrmacrovision()
    {
        return macrovision;
    }


    public void setmStrId(final String mStrId)
    {
        this.id = mStrId;
    }


    public void setmStrElapsetime(final String mStrElapsetime)
    {
        this.elapsetime = mStrElapsetime;
    }


    public void setmStrBitrate(final String mStrBitrate)
    {
        this.bitrate = mStrBitrate;
    }


    public void setmStrIsdownload(final String mStrIsdownload)
    {
        this.isdownload = mStrIsdownload;
    }


    public void setmStrDefinition(final String mStrDefinition)
    {
        this.definition = mStrDefinition;
    }


    public void setmStrHDCPEnable(final String mStrHDCPEnable)
    {
        this.HDCPEnable = mStrHDCPEnable;
    }


    public void setmStrmacrovision(final String mStrmacrovision)
    {
        this.macrovision = mStrmacrovision;
    }

    public int getIntCGMSA()
    {
        return CGMSA;
    }
    
    public void setIntCGMSA(int mIntCGMSA)
    {
        this.CGMSA = mIntCGMSA;
    }

    public int getIntAnalogOutputEnable()
    {
        return analogOutputEnable;
    }
    
    public void setIntAnalogOutputEnable(int mIntAnalogOutputEnable)
    {
        this.analogOutputEnable = mIntAnalogOutputEnable;
    }
}

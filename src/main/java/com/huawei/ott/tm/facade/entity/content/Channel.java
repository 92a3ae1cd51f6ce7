/*
 * Holds the data for one channel as a Serializable bean: identifiers, channo, multicast and pip
 * settings, preview, playback and subscription flags, and the current and next PlayBill. Most
 * fields have two accessor families, one with an m prefix and one without. Both families read and
 * write the same field, so a value set through either is seen through the other. The picture, logo
 * and poster bitmap fields are transient, so Java serialization skips them and they come back null
 * after deserialization until they are set again. Two private helpers at the end turn a type
 * keyword into a numeric code string through a fixed table.
 */
package com.huawei.ott.tm.facade.entity.content;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Channel
        implements Serializable
{

    /**
     * Fixed so that serialized Channel objects stay readable across builds while the field set
     * stays compatible; a stream written under a different value fails to read with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -1344839796174650980L;

    /**
     * Backing field for five accessors: getmStrId, getStrId, setmStrid, setmStrId and setStrId all
     * read or write this one value.
     */
    private String id;

    private String cid;

    /**
     * Like every int field here, it starts at 0 when no setter has run, so an unset value and an
     * explicit 0 look the same to readers.
     */
    private int recordlength;

    private int npvrsubscribed;

    private int npvrlength;

    private int pltvsubscribed;

    private int pltvlength;

    private int isnpvr;

    private int localtimeshiftsubscribed;

    private String foreignsn;

    /**
     * Read only by getmStrName and getStrName and written only by setmStrName and setStrName.
     */
    private String name;

    /**
     * Stored and returned exactly as the setters receive it; no accessor applies the
     * keyword-to-code translation in parseType.
     */
    private String type;

    private String introduce;

    private int previewenable;

    private int previewlength;

    private int previewcount;

    private String multicastsourceip;

    private int haspip;

    private String pipmulticastip;

    /**
     * Taken as a plain int with no range check, so the setters store any value they are given
     * unchanged.
     */
    private int pipmulticastport;

    private String pipmulticastsourceip;

    private int pipfccenable;

    private int pipbitrate;

    private int status;

    private int channo;

    private int fccenable;

    private int encrypt;

    private int bitrate;

    private int CGMSA;

    private int macrovision;

    /**
     * A String rather than an int like the flags around it, and reachable only through
     * getmStrHDCPEnable and setmStrHDCPEnable.
     */
    private String HDCPEnable;

    private String playurl;

    private int definition;

    private int ratingid;

    private int issubscribed;

    // whether the channel is being ppv
    private int isppv;

    // whether the subscriber has been subscribed cpvr
    private int cpvrsubscribed;

    private int tvodsubscribed;

    private int iscpvr;

    /**
     * Transient: skipped when a Channel is serialized, so getmPicture and getPicture return null
     * on a deserialized copy until a setter stores a picture again.
     */
    private transient Picture picture;

    private int ispltv;

    private int istvod;

    private int islocaltimeshift;

    private String slstype;

    private int fileFormat;

    private int isfavorited;

    private int averagescore;

    private int statictimes;

    /**
     * Transient even though ChannelLogo itself is Serializable, so the logo is dropped on
     * serialization and reads back null after deserialization.
     */
    private transient ChannelLogo logo;

    private String languages;

    /**
     * The getter returns this array itself and the setter keeps the caller's array, so element
     * changes made by either side show up in this Channel.
     */
    private String[] genreIds;

    private int BTVType;

    private String videoCodec;

    private String timeShiftUrl;

    /**
     * Kept apart from logo: setting this URL does not change the url held by the ChannelLogo, and
     * the reverse holds as well.
     */
    private String mLogoUrl;

    /**
     * Not transient, so Java serialization of a Channel also writes this PlayBill and needs its
     * class to be serializable whenever the field is non-null; the same holds for mNextPlayBill.
     */
    private PlayBill mCurrentPlayBill;

    /**
     * Transient, so the bitmap is never part of a serialized Channel; getmPostImage and
     * getPostImage both read this field and both setter pairs overwrite it.
     */
    private transient Bitmap mPostImage;

    /**
     * Stored by reference like deviceGroups: the getter hands out the same list, so adding to it
     * changes the restrictions of this Channel.
     */
    private ArrayList<NamedParameter> restrictions;

    private ArrayList<DeviceGroup> deviceGroups;

    private DVBInfo dvbInfo;

    private String mediaid;

    private int playEnable;

    private String blockedNetwork;

    private String pid;

    private String catchupMediaId;

    private String contentId;

    private String price;

    private PlayBill mNextPlayBill;

    private String supportTerminal;

    public int getNpvrlength()
    {
        return npvrlength;
    }

    public void setNpvrlength(int npvrlength)
    {
        this.npvrlength = npvrlength;
    }

    public String getBlockedNetwork()
    {
        return blockedNetwork;
    }

    public void setBlockedNetwork(String blockedNetwork)
    {
        this.blockedNetwork = blockedNetwork;
    }

    public int getPlayEnable()
    {
        return playEnable;
    }

    public void setPlayEnable(int playEnable)
    {
        this.playEnable = playEnable;
    }

    /**
     * Returns the stored list itself, not a copy, and null until setDeviceGroups has run, since
     * the field has no empty default.
     */
    public ArrayList<DeviceGroup> getDeviceGroups()
    {
        return deviceGroups;
    }

    public void setDeviceGroups(ArrayList<DeviceGroup> deviceGroups)
    {
        this.deviceGroups = deviceGroups;
    }

    public ArrayList<NamedParameter> getRestrictions()
    {
        return restrictions;
    }

    public void setRestrictions(ArrayList<NamedParameter> restrictions)
    {
        this.restrictions = restrictions;
    }

    /**
     * Null until setGenreIds runs; there is no empty-array default, so callers must check before
     * iterating.
     */
    public String[] getGenreIds()
    {
        return genreIds;
    }

    public void setGenreIds(String[] genreIds)
    {
        this.genreIds = genreIds;
    }

    public String getVideoCodec()
    {
        return videoCodec;
    }

    public void setVideoCodec(String videoCodec)
    {
        this.videoCodec = videoCodec;
    }

    public String getmLogoUrl()
    {
        return mLogoUrl;
    }

    public void setmLogoUrl(String mLogoUrl)
    {
        this.mLogoUrl = mLogoUrl;
    }

    public String getPid()
    {
        return pid;
    }

    public void setPid(String pid)
    {
        this.pid = pid;
    }

    public PlayBill getmCurrentPlayBill()
    {
        return mCurrentPlayBill;
    }

    public void setmCurrentPlayBill(PlayBill mCurrentPlayBill)
    {
        this.mCurrentPlayBill = mCurrentPlayBill;
    }

    /**
     * Same value as getStrId; both return the id field.
     */
    public String getmStrId()
    {
        return id;
    }

    /**
     * Identical in effect to setmStrId and setStrId despite the lowercase i in its name; whichever
     * of the three runs last decides the id.
     */
    public void setmStrid(String id)
    {
        this.id = id;
    }

    /**
     * The only accessor pair for contentId, a field separate from id; setting one never changes
     * the other.
     */
    public String getmStrContentId()
    {
        return contentId;
    }

    public void setmStrContentId(String contentId)
    {
        this.contentId = contentId;
    }

    public String getmStrForeignsn()
    {
        return foreignsn;
    }

    public void setmStrForeignsn(String foreignsn)
    {
        this.foreignsn = foreignsn;
    }

    public String getCid()
    {
        return cid;
    }

    public void setCid(String cid)
    {
        this.cid = cid;
    }

    public String getTimeShiftUrl()
    {
        return timeShiftUrl;
    }

    public void setTimeShiftUrl(String timeShiftUrl)
    {
        this.timeShiftUrl = timeShiftUrl;
    }

    public String getmStrName()
    {
        return name;
    }

    public String getmStrType()
    {
        return type;
    }

    public String getmStrIntroduce()
    {
        return introduce;
    }

    public int getmIntPreviewEnable()
    {
        return previewenable;
    }

    public int getmIntPreviewLength()
    {
        return previewlength;
    }

    public int getmIntPreviewCount()
    {
        return previewcount;
    }

    public String getmStrMulticastsourceIp()
    {
        return multicastsourceip;
    }

    public int getmIntHasPip()
    {
        return haspip;
    }

    public String getmStrPipMulticastip()
    {
        return pipmulticastip;
    }

    public int getmIntPipMulticastPort()
    {
        return pipmulticastport;
    }

    public String getmStrPipMulticastSourceIP()
    {
        return pipmulticastsourceip;
    }

    public int getmIntPipfccenable()
    {
        return pipfccenable;
    }

    public int getmIntStatus()
    {
        return status;
    }

    public int getmIntChanno()
    {
        return channo;
    }

    public int getmIntFccenable()
    {
        return fccenable;
    }

    public int getmIntEncrypt()
    {
        return encrypt;
    }

    public int getmIntBitrate()
    {
        return bitrate;
    }

    public String getmStrPlayUrl()
    {
        return playurl;
    }

    public int getmIntDefinition()
    {
        return definition;
    }

    /**
     * Returns null for a deserialized Channel, because picture is transient, until setmPicture or
     * setPicture stores one.
     */
    public Picture getmPicture()
    {
        return picture;
    }

    public int getmIntIscpvr()
    {
        return iscpvr;
    }

    public int getmIntIspltv()
    {
        return ispltv;
    }

    public int getmIntPltvLength()
    {
        return pltvlength;
    }

    public int getmIntIstvod()
    {
        return istvod;
    }

    public int getmIntIsLocalTimeShift()
    {
        return islocaltimeshift;
    }

    /**
     * Same field as getChannelLogo; after deserialization it is null because logo is transient.
     */
    public ChannelLogo getmChannelLogo()
    {
        return logo;
    }

    public int getmIntIsFavorited()
    {
        return isfavorited;
    }

    public int getmIntRatingid()
    {
        return ratingid;
    }

    public int getmIntIssubscribed()
    {
        return issubscribed;
    }

    public int getmIntIsppv()
    {
        return isppv;
    }

    public int getmIntCpvrsubScribed()
    {
        return cpvrsubscribed;
    }

    public int getmIntRecordLength()
    {
        return recordlength;
    }

    /**
     * Same field and result as getPostImage.
     */
    public Bitmap getmPostImage()
    {
        return mPostImage;
    }

    public String getmStrSlsType()
    {
        return slstype;
    }

    public int getmIntPltvSubscribed()
    {
        return pltvsubscribed;
    }

    public int getmIntLocalTimeShiftSubscribed()
    {
        return localtimeshiftsubscribed;
    }

    public int getmIntTvodSubscribed()
    {
        return tvodsubscribed;
    }

    public int getmIntPipBitrate()
    {
        return pipbitrate;
    }

    public String getmStrHDCPEnable()
    {
        return HDCPEnable;
    }

    public String getmStrLanguages()
    {
        return languages;
    }

    /**
     * The m-prefixed setters from here down write the same fields as the unprefixed setters
     * further on, so mixing the two families on one object stays consistent and the last write
     * wins.
     */
    public void setmStrId(String mStrId)
    {
        this.id = mStrId;
    }

    public void setmStrName(String mStrName)
    {
        this.name = mStrName;
    }

    public void setmStrType(String mStrType)
    {
        this.type = mStrType;
    }

    public void setmStrIntroduce(String mStrIntroduce)
    {
        this.introduce = mStrIntroduce;
    }

    public void setmIntPreviewEnable(int mIntPreviewEnable)
    {
        this.previewenable = mIntPreviewEnable;
    }

    public void setmIntPreviewLength(int mIntPreviewLength)
    {
        this.previewlength = mIntPreviewLength;
    }

    public void setmIntPreviewCount(int mIntPreviewCount)
    {
        this.previewcount = mIntPreviewCount;
    }

    public void setmStrMulticastsourceIp(String mStrMulticastsourceIp)
    {
        this.multicastsourceip = mStrMulticastsourceIp;
    }

    public void setmIntHasPip(int mIntHasPip)
    {
        this.haspip = mIntHasPip;
    }

    public void setmStrPipMulticastip(String mStrPipMulticastip)
    {
        this.pipmulticastip = mStrPipMulticastip;
    }

    public void setmIntPipMulticastPort(int mIntPipMulticastPort)
    {
        this.pipmulticastport = mIntPipMulticastPort;
    }

    public void setmStrPipMulticastSourceIP(String mStrPipMulticastSourceIP)
    {
        this.pipmulticastsourceip = mStrPipMulticastSourceIP;
    }

    public void setmIntPipfccenable(int mIntPipfccenable)
    {
        this.pipfccenable = mIntPipfccenable;
    }

    public void setmIntStatus(int mIntStatus)
    {
        this.status = mIntStatus;
    }

    public void setmIntChanno(int mIntChanno)
    {
        this.channo = mIntChanno;
    }

    public void setmIntFccenable(int mIntFccenable)
    {
        this.fccenable = mIntFccenable;
    }

    public void setmIntEncrypt(int mIntEncrypt)
    {
        this.encrypt = mIntEncrypt;
    }

    public void setmIntBitrate(int mIntBitrate)
    {
        this.bitrate = mIntBitrate;
    }

    public void setmStrPlayUrl(String mStrPlayUrl)
    {
        this.playurl = mStrPlayUrl;
    }

    public void setmIntDefinition(int mIntDefinition)
    {
        this.definition = mIntDefinition;
    }

    public void setmPicture(Picture mPicture)
    {
        this.picture = mPicture;
    }

    public void setmIntIscpvr(int mIntIscpvr)
    {
        this.iscpvr = mIntIscpvr;
    }

    public void setmIntIspltv(int mIntIspltv)
    {
        this.ispltv = mIntIspltv;
    }

    public void setmIntPltvLength(int mIntPltvLength)
    {
        this.pltvlength = mIntPltvLength;
    }

    public void setmIntIstvod(int mIntIstvod)
    {
        this.istvod = mIntIstvod;
    }

    public void setmIntIsLocalTimeShift(int mIntIsLocalTimeShift)
    {
        this.islocaltimeshift = mIntIsLocalTimeShift;
    }

    public void setmChannelLogo(ChannelLogo mChannelLogo)
    {
        this.logo = mChannelLogo;
    }

    public void setmIntIsFavorited(int mIntIsFavorited)
    {
        this.isfavorited = mIntIsFavorited;
    }

    public void setmIntRatingid(int mIntRatingid)
    {
        this.ratingid = mIntRatingid;
    }

    public void setmIntIssubscribed(int mIntIssubscribed)
    {
        this.issubscribed = mIntIssubscribed;
    }

    public void setmIntIsppv(int mIntIsppv)
    {
        this.isppv = mIntIsppv;
    }

    public void setmIntCpvrsubScribed(int mIntCpvrsubScribed)
    {
        this.cpvrsubscribed = mIntCpvrsubScribed;
    }

    public void setmIntRecordLength(int mIntRecordLength)
    {
        this.recordlength = mIntRecordLength;
    }

    public void setmPostImage(Bitmap mPostImage)
    {
        this.mPostImage = mPostImage;
    }

    public void setmStrSlsType(String mStrSlsType)
    {
        this.slstype = mStrSlsType;
    }

    public void setmIntPltvSubscribed(int mIntPltvSubscribed)
    {
        this.pltvsubscribed = mIntPltvSubscribed;
    }

    public void setmIntLocalTimeShiftSubscribed(int mIntLocalTimeShiftSubscribed)
    {
        this.localtimeshiftsubscribed = mIntLocalTimeShiftSubscribed;
    }

    public void setmIntTvodSubscribed(int mIntTvodSubscribed)
    {
        this.tvodsubscribed = mIntTvodSubscribed;
    }

    public void setmIntPipBitrate(int mIntPipBitrate)
    {
        this.pipbitrate = mIntPipBitrate;
    }

    public void setmStrHDCPEnable(String mStrHDCPEnable)
    {
        this.HDCPEnable = mStrHDCPEnable;
    }

    public void setmStrLanguages(String mStrLanguages)
    {
        this.languages = mStrLanguages;
    }

    /**
     * The unprefixed accessors start here; apart from the two pairs noted further down, each
     * mirrors an m-prefixed accessor above and shares its field.
     */
    public Bitmap getPostImage()
    {
        return mPostImage;
    }

    public void setPostImage(Bitmap mPostImage)
    {
        this.mPostImage = mPostImage;
    }

    public String getStrId()
    {
        return id;
    }

    public void setStrId(String mStrId)
    {
        this.id = mStrId;
    }

    public String getStrName()
    {
        return name;
    }

    public void setStrName(String mStrName)
    {
        this.name = mStrName;
    }

    public String getStrType()
    {
        return type;
    }

    public void setStrType(String mStrType)
    {
        this.type = mStrType;
    }

    public String getStrIntroduce()
    {
        return introduce;
    }

    public void setStrIntroduce(String mStrIntroduce)
    {
        this.introduce = mStrIntroduce;
    }

    public int getIntPreviewEnable()
    {
        return previewenable;
    }

    public void setIntPreviewEnable(int mIntPreviewEnable)
    {
        this.previewenable = mIntPreviewEnable;
    }

    public int getIntPreviewLength()
    {
        return previewlength;
    }

    public void setIntPreviewLength(int mIntPreviewLength)
    {
        this.previewlength = mIntPreviewLength;
    }

    public int getIntPreviewCount()
    {
        return previewcount;
    }

    public void setIntPreviewCount(int mIntPreviewCount)
    {
        this.previewcount = mIntPreviewCount;
    }

    public String getStrMulticastsourceIp()
    {
        return multicastsourceip;
    }

    public void setStrMulticastsourceIp(String mStrMulticastsourceIp)
    {
        this.multicastsourceip = mStrMulticastsourceIp;
    }

    public int getIntHasPip()
    {
        return haspip;
    }

    public void setIntHasPip(int mIntHasPip)
    {
        this.haspip = mIntHasPip;
    }

    public String getStrPipMulticastip()
    {
        return pipmulticastip;
    }

    public void setStrPipMulticastip(String mStrPipMulticastip)
    {
        this.pipmulticastip = mStrPipMulticastip;
    }

    public int getIntPipMulticastPort()
    {
        return pipmulticastport;
    }

    public void setIntPipMulticastPort(int mIntPipMulticastPort)
    {
        this.pipmulticastport = mIntPipMulticastPort;
    }

    public String getStrPipMulticastSourceIP()
    {
        return pipmulticastsourceip;
    }

    public void setStrPipMulticastSourceIP(String mStrPipMulticastSourceIP)
    {
        this.pipmulticastsourceip = mStrPipMulticastSourceIP;
    }

    public int getIntPipfccenable()
    {
        return pipfccenable;
    }

    public void setIntPipfccenable(int mIntPipfccenable)
    {
        this.pipfccenable = mIntPipfccenable;
    }

    public int getIntStatus()
    {
        return status;
    }

    public void setIntStatus(int mIntStatus)
    {
        this.status = mIntStatus;
    }

    public int getIntChanno()
    {
        return channo;
    }

    public void setIntChanno(int mIntChanno)
    {
        this.channo = mIntChanno;
    }

    public int getIntFccenable()
    {
        return fccenable;
    }

    public void setIntFccenable(int mIntFccenable)
    {
        this.fccenable = mIntFccenable;
    }

    public int getIntEncrypt()
    {
        return encrypt;
    }

    public void setIntEncrypt(int mIntEncrypt)
    {
        this.encrypt = mIntEncrypt;
    }

    public int getIntBitrate()
    {
        return bitrate;
    }

    public void setIntBitrate(int mIntBitrate)
    {
        this.bitrate = mIntBitrate;
    }

    public String getStrPlayUrl()
    {
        return playurl;
    }

    public void setStrPlayUrl(String mStrPlayUrl)
    {
        this.playurl = mStrPlayUrl;
    }

    public int getIntDefinition()
    {
        return definition;
    }

    public void setIntDefinition(int mIntDefinition)
    {
        this.definition = mIntDefinition;
    }

    public Picture getPicture()
    {
        return picture;
    }

    public void setPicture(Picture mPicture)
    {
        this.picture = mPicture;
    }

    public int getIntIscpvr()
    {
        return iscpvr;
    }

    public void setIntIscpvr(int mIntIscpvr)
    {
        this.iscpvr = mIntIscpvr;
    }

    public int getIntIspltv()
    {
        return ispltv;
    }

    public void setIntIspltv(int mIntIspltv)
    {
        this.ispltv = mIntIspltv;
    }

    public int getIntPltvLength()
    {
        return pltvlength;
    }

    public void setIntPltvLength(int mIntPltvLength)
    {
        this.pltvlength = mIntPltvLength;
    }

    public int getIntIstvod()
    {
        return istvod;
    }

    public void setIntIstvod(int mIntIstvod)
    {
        this.istvod = mIntIstvod;
    }

    public int getIntIsLocalTimeShift()
    {
        return islocaltimeshift;
    }

    public void setIntIsLocalTimeShift(int mIntIsLocalTimeShift)
    {
        this.islocaltimeshift = mIntIsLocalTimeShift;
    }

    public ChannelLogo getChannelLogo()
    {
        return logo;
    }

    public void setChannelLogo(ChannelLogo mChannelLogo)
    {
        this.logo = mChannelLogo;
    }

    public int getIntIsFavorited()
    {
        return isfavorited;
    }

    public void setIntIsFavorited(int mIntIsFavorited)
    {
        this.isfavorited = mIntIsFavorited;
    }

    public int getIntRatingid()
    {
        return ratingid;
    }

    public void setIntRatingid(int mIntRatingid)
    {
        this.ratingid = mIntRatingid;
    }

    public int getIntIssubscribed()
    {
        return issubscribed;
    }

    public void setIntIssubscribed(int mIntIssubscribed)
    {
        this.issubscribed = mIntIssubscribed;
    }

    public int getIntIsppv()
    {
        return isppv;
    }

    public void setIntIsppv(int mIntIsppv)
    {
        this.isppv = mIntIsppv;
    }

    /**
     * This pair and the CGMSA pair below have no m-prefixed twin, so BTVType and CGMSA can be read
     * or set only through these four methods.
     */
    public int getIntBTVType()
    {
        return BTVType;
    }

    public void setIntBTVType(int mIntBTVType)
    {
        this.BTVType = mIntBTVType;
    }

    public int getIntCGMSA()
    {
        return CGMSA;
    }

    public void setIntCGMSA(int mIntCGMSA)
    {
        this.CGMSA = mIntCGMSA;
    }

    public int getIntCpvrsubScribed()
    {
        return cpvrsubscribed;
    }

    public void setIntCpvrsubScribed(int mIntCpvrsubScribed)
    {
        this.cpvrsubscribed = mIntCpvrsubScribed;
    }

    public int getIntRecordLength()
    {
        return recordlength;
    }

    public void setIntRecordLength(int mIntRecordLength)
    {
        this.recordlength = mIntRecordLength;
    }

    /**
     * Turns a type keyword into its numeric code string via getTypeValue and falls back to the
     * input when no code matches, so the result is null only when type was null. Example: VOD
     * gives 10, while an unknown keyword such as LIVE comes back as LIVE.
     */
    private String parseType(String type)
    {
        // A null type skips the table lookup and is handed back as null by the final return.
        if (type != null)
        {
            String tempString = getTypeValue(type);
            // A null from the table means the keyword has no entry, which is the signal to keep
            // the original text.
            if (null != tempString)
            {
                return tempString;
            }
        }
        return type;
    }

    /**
     * Looks the key up in a fixed table of thirteen keyword-to-code entries and returns the code,
     * or null when the key is absent; matching is exact and case-sensitive, so vod finds nothing
     * while VOD finds 10.
     */
    private String getTypeValue(String key)
    {
        String channelTypeValue = null;
        // Built fresh on every call and discarded on return, so no state carries over between
        // lookups and nothing outside this method can change the table.
        HashMap<String, String> channelTypeMap = new HashMap<String, String>();
        channelTypeMap.put("VIDEO_VOD", "0");
        channelTypeMap.put("VIDEO_CHANNEL", "1");
        channelTypeMap.put("AUDIO_CHANNEL", "2");
        channelTypeMap.put("AUDIO_VOD", "4");
        channelTypeMap.put("WEB_CHANNEL", "5");
        channelTypeMap.put("VOD", "10");
        channelTypeMap.put("VAS", "100");
        channelTypeMap.put("PROGRAM", "300");
        channelTypeMap.put("TELEPLAY_VOD", "441");
        channelTypeMap.put("CREDIT_VOD", "484");
        channelTypeMap.put("CHANNEL", "529");
        channelTypeMap.put("TVOD", "676");
        channelTypeMap.put("MIX", "9999");
        // HashMap.get returns null for an unknown key and for a null key, since the table holds no
        // null entry; codes come back as strings, for example 529 for CHANNEL, not as ints.
        channelTypeValue = channelTypeMap.get(key);
        return channelTypeValue;
    }

    /**
     * Independent of mCurrentPlayBill: the two PlayBill references are separate fields, and
     * neither setter touches the other.
     */
    public PlayBill getmNextPlayBill()
    {
        return mNextPlayBill;
    }

    public void setmNextPlayBill(PlayBill mNextPlayBill)
    {
        this.mNextPlayBill = mNextPlayBill;
    }

}

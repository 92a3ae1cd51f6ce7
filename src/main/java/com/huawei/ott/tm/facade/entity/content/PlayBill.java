package com.huawei.ott.tm.facade.entity.content;

import android.graphics.Bitmap;

import com.huawei.ott.tm.entity.r5.base.MediaInterface;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

/**
 * This is a object of playbill.
 */
public class PlayBill implements Serializable, MediaInterface, Comparable<PlayBill> {

    /** serialVersionUID */
    private static final long serialVersionUID = 3495991014181689934L;
    
    /** playbill id */
    private String id;
    
    /** type */
    private int type;

    /** channel id */
    private int channelid;
    
    /** playbill name */
    private String name;
    
    /** description */
    private String introduce;
    
    /** start time */
    private String starttime;
    
    /** end time */
    private String endtime;
    
    /** content id */
    private String contentId;
    
    /** content type */
    private String contentType;
    
    /** istvod */
    private int istvod;
    
    /** isppv */
    private int isppv;
    
    /** reminder flag */
    private boolean isReminder;
    
    /** ppvsubscribed */
    private int ppvsubscribed;

    /** foreignsn */
    private String foreignsn;
    /**seriesID*/
    private String seriesID;
    /**layer name for vod*/
    private String subName;
    /**layer number field name for layer vod*/
    private String seasonNum;
    /** Rating id */
    private int ratingid;

    /** issubscribed */
    private int issubscribed;
    
    /** playurl */
    private String mStrPlayUrl;

    /** isrecord */
    private int mIntRecordStatus;
    
    /** cast */
    private Cast cast;
    
    /** channelCurrentPlaybill */
    private String mStrChannelCurrentPlayBillId;
    
    /** encrypt */
    private int mIntEncrypt;
    
    /** channelNum */
    private int mIntChannelNo;
    
    /** channelName */
    private String mStrChannelName;
    
    /** post image */
    private transient Bitmap mPostImage;
    
    /** logo url */
    private String logoUrl;
    /** run time */
    private String runTime;
    /** cid */
    private String cid;

    private int subNum;
    
    private String genres;
   
    private String visittimes;
    
    private String programType;

    private String[] advisory;

    /** keyword */
    private String keyword;

    /** country */
    private String country;
    
    /** produceDate */
    private String producedate;
    private String[] genreIds;
    /** picture */
    private transient Picture picture;

    private String subTitle;

    private String price;
    
    private ArrayList<CastInfo> casts;
    
    private String isnpvr;
    
    /** playbill contentRating */
    private String contentRating;
    
    /**
     * Kept as a string, unlike the int flags such as istvod and isppv, so callers compare text
     * rather than numbers.
     */
    public String getIsnpvr() {
    	return isnpvr;
    }
    public void setIsnpvr(String isnpvr) {
		this.isnpvr = isnpvr;
	}
    
    /**
     * Returns the stored list itself, so changes made by the caller show up in this playbill.
     */
    public ArrayList<CastInfo> getCasts() {
		return casts;
	}
	public void setCasts(ArrayList<CastInfo> casts) {
		this.casts = casts;
	}
	
	public String getSubName() {
    	return subName;
    }
    public void setSubName(String subName) {
    	this.subName = subName;
    }
    public String getSeasonNum() {
    	return seasonNum;
    }
    public void setSeasonNum(String seasonNum) {
    	this.seasonNum = seasonNum;
    }
	
    public String[] getGenreIds() {
		return genreIds;
	}

	public void setGenreIds(String[] genreIds) {
		this.genreIds = genreIds;
	}

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProducedate() {
        return producedate;
    }

    public void setProducedate(String producedate) {
        this.producedate = producedate;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public String getVisittimes() {
        return visittimes;
    }

    public void setVisittimes(String visittimes) {
        this.visittimes = visittimes;
    }

    /**
     * Returns the stored array itself, so writes into it change this playbill.
     */
    public String[] getAdvisory() {
        return advisory;
    }

    public void setAdvisory(String[] advisory) {
        this.advisory = advisory;
    }

    /**
     * constructor.
     */
    public PlayBill() {

    }

    /**
     * constructor with parameter.
     *
     * @param paraValueMap PlayBill value map
     */
    public PlayBill(HashMap<String, String> paraValueMap) {

    }

    /**
     * Gets SeriesID.
     *
     * @return mStrSeriesID string
     */
    public String getmStrStrSeriesID() {
        // Pairs with setmStrSeriesID despite the differing name, and both read or write seriesID.
        return seriesID;
    }

    /**
     * Sets SeriesID.
     *
     * @param mStrSeriesID series id
     */
    public void setmStrSeriesID(String mStrSeriesID) {
        this.seriesID = mStrSeriesID;
    }
    
    /**
     * Get channel current playbill id.
     *
     * @return channel current playbill id
     */
    public String getmStrChannelCurrentPlayBillId() {
        return mStrChannelCurrentPlayBillId;
    }

    /**
     * Set channel current playbill id.
     *
     * @param mStrChannelCurrentPlayBillId channel current playbill id
     */
    public void setmStrChannelCurrentPlayBillId(String mStrChannelCurrentPlayBillId) {
        this.mStrChannelCurrentPlayBillId = mStrChannelCurrentPlayBillId;
    }

    
    /**
     * Get PlayBill encrypt.
     *
     * @return playbill encrypt
     */
    public int getmIntEncrypt() {
        return mIntEncrypt;
    }

    /**
     * Set playbill encrypt.
     *
     * @param mIntEncrypt playbill encrypt
     */
    public void setmIntEncrypt(int mIntEncrypt) {
        this.mIntEncrypt = mIntEncrypt;
    }


    /**
     * Get channel number.
     *
     * @return channel number
     */
    public int getmIntChannelNo() {
        return mIntChannelNo;
    }

    /**
     * Set channel number.
     *
     * @param mIntChannelNo channel number
     */
    public void setmIntChannelNo(int mIntChannelNo) {
        this.mIntChannelNo = mIntChannelNo;
    }
    
    

    /**
     * Get channel name.
     *
     * @return channel name
     */
    public String getmStrChannelName() {
        return mStrChannelName;
    }

    /**
     * Set channel name.
     *
     * @param mStrChannelName channel name
     */
    public void setmStrChannelName(String mStrChannelName) {
        this.mStrChannelName = mStrChannelName;
    }

    /**
     * return Post Image for Play bill
     * @return Post Image
     */
    public Bitmap getmPostImage() {
        // The post image is transient and comes back null after deserialization.
        return mPostImage;
    }

    /**
     * set Post Image for Play bill
     * @param mPostImage: Post Image
     */
    public void setmPostImage(Bitmap mPostImage) {
        this.mPostImage = mPostImage;
    }

    /**
     * 
     *  get play bill run time.
     *  @return run time
     */
	public String getRunTime() {
		return runTime;
	}

	/**
	 * 
	 *  set play bill run time.
	 *  @param runTime run time
	 */
	public void setRunTime(String runTime) {
		this.runTime = runTime;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

	/**
     * Get ID.
     *
     * @return the id
     */
    @Override
    public String getmStrId() {
        // Both the getm/setm accessors and the getStr/setStr accessors read and write the same
        // fields. A write through either family is visible through the other.
        return id;
    }
    
    /**
     * No setter under this name; setmIntChannelId writes this field.
     */
    public int getmIntChannelId() {
    	return channelid;
    }

    /**
     * Gets reminder flag
     * @return the reminder flag
     */
    public boolean isReminder() {
    	return isReminder;
    }

    /**
     * Sets reminder flag
     * @param isReminder
     * reminder flag
     */
    public void setReminder(boolean isReminder) {
    	this.isReminder = isReminder;
    }
    
    /**
     * Get name.
     *
     * @return the name
     */
    @Override
    public String getmStrName() {
        return name;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public int getmIntType() {
        return type;
    }

    /**
     * Gets introduce.
     *
     * @return the introduce
     */
    public String getmStrIntroduce() {
        return introduce;
    }

    /**
     * Gets start time.
     *
     * @return the start time
     */
    public String getmStrStartTime() {
        return starttime;
    }

    /**
     * Gets end time.
     *
     * @return the end time
     */
    public String getmStrEndTime() {
        return endtime;
    }

    /**
     * Gets rating id.
     *
     * @return the rating id
     */
    public int getmIntRatingId() {
        return ratingid;
    }

    /**
     * Gets picture.
     *
     * @return the picture
     */
    @Override
    public Picture getmPicture() {
        // The picture field is transient, so serialization drops it and this returns null until it
        // is set again. getPicture returns the same field.
        return picture;
    }

    /**
     * Gets is tvod.
     *
     * @return the is tvod
     */
    public int getmIntIsTvod() {
        return istvod;
    }

    /**
     * Gets is subscribed.
     *
     * @return the is subscribed
     */
    public int getmIntIsSubscribed() {
        return issubscribed;
    }

    /**
     * Gets is ppv.
     *
     * @return the is ppv
     */
    public int getmIntIsppv() {
        return isppv;
    }

    /**
     * Gets ppv subscribed.
     *
     * @return the ppv subscribed
     */
    public int getmIntPpvSubscribed() {
        return ppvsubscribed;
    }

    /**
     * Gets play url.
     *
     * @return the play url
     */
    public String getmStrPlayUrl() {
        return mStrPlayUrl;
    }

    /**
     * Gets record status.
     *
     * @return the record status
     */
    public int getmIntRecordStatus() {
        return mIntRecordStatus;
    }

    /**
     * Gets content id.
     *
     * @return the content id
     */
    public String getmStrContentId() {
        return contentId;
    }

    /**
     * Gets foreign sn.
     *
     * @return the foreign sn
     */
    public String getmStrForeignsn() {
        return foreignsn;
    }

    /**
     * Gets content type.
     *
     * @return the content type
     */
    public String getmStrContentType() {
        return contentType;
    }

    /**
     * Gets cast.
     *
     * @return the cast
     */
    public Cast getmCast() {
        return cast;
    }

    /**
     * set playbill id
     *
     * @param mStrId id
     */
    public void setmStrId(String mStrId) {
        this.id = mStrId;
    }

    /**
     * set playbill channelId
     *
     * @param mIntChannelId channelId
     */
    public void setmIntChannelId(int mIntChannelId) {
        this.channelid = mIntChannelId;
    }

    /**
     * set playbill name
     *
     * @param mStrName name
     */
    public void setmStrName(String mStrName) {
        this.name = mStrName;
    }

    /**
     * set playbill type
     *
     * @param mIntType type
     */
    public void setmIntType(int mIntType) {
        this.type = mIntType;
    }

    /**
     * set playbill introduce
     *
     * @param mStrIntroduce introduce
     */
    public void setmStrIntroduce(String mStrIntroduce) {
        this.introduce = mStrIntroduce;
    }

    /**
     * set playbill startTime
     *
     * @param mStrStartTime 
     * startTime
     */
    public void setmStrStartTime(String mStrStartTime) {
        this.starttime = mStrStartTime;
    }

    /**
     * set playbill endTime
     *
     * @param mStrEndTime endTime
     */
    public void setmStrEndTime(String mStrEndTime) {
        this.endtime = mStrEndTime;
    }

    /**
     * set playbill ratingId
     *
     * @param mIntRatingId ratingId
     */
    public void setmIntRatingId(int mIntRatingId) {
        this.ratingid = mIntRatingId;
    }

    /**
     * set playbill picture
     *
     * @param mPicture Picture
     */
    public void setmPicture(Picture mPicture) {
        this.picture = mPicture;
    }

    /**
     * set playbill istvod
     *
     * @param mIntIsTvod IsTvod
     */
    public void setmIntIsTvod(int mIntIsTvod) {
        this.istvod = mIntIsTvod;
    }

    /**
     * set playbill issubscribed
     * @param mIntIsSubscribed IsSubscribed
     */
    public void setmIntIsSubscribed(int mIntIsSubscribed) {
        this.issubscribed = mIntIsSubscribed;
    }

    /**
     * set playbill isppv
     * @param mIntIsppv IsPpv
     */
    public void setmIntIsppv(int mIntIsppv) {
        this.isppv = mIntIsppv;
    }

    /**
     * set playbill ppvsubscribed
     * @param mIntPpvSubscribed PpvSubscribed
     */
    public void setmIntPpvSubscribed(int mIntPpvSubscribed) {
        this.ppvsubscribed = mIntPpvSubscribed;
    }

    /**
     * set playbill playUrl
     * @param mStrPlayUrl playUrl
     */
    public void setmStrPlayUrl(String mStrPlayUrl) {
        this.mStrPlayUrl = mStrPlayUrl;
    }

    /**
     * set playbill recordStatus
     * @param mIntRecordStatus recordStatus
     */
    public void setmIntRecordStatus(int mIntRecordStatus) {
        this.mIntRecordStatus = mIntRecordStatus;
    }

    /**
     * set playbill contentId
     * @param mStrContentId contentId
     */
    public void setmStrContentId(String mStrContentId) {
        this.contentId = mStrContentId;
    }

    /**
     * set playbill foreignsn
     * @param mStrForeignsn foreignsn
     */
    public void setmStrForeignsn(String mStrForeignsn) {
        this.foreignsn = mStrForeignsn;
    }

    /**
     * set playbill contentType
     * @param mStrContentType ContentType
     */
    public void setmStrContentType(String mStrContentType) {
        this.contentType = mStrContentType;
    }

    /**
     * set playbill cast
     * @param mCast cast
     */
    public void setmCast(Cast mCast) {
        this.cast = mCast;
    }

    /**
     * Gets ID.
     * @return the id
     */
    public String getStrID() {
        // Same field as getmStrId; setStrID and setmStrId both overwrite it.
        return id;
    }

    /**
     * Sets ID.
     * @param mStrID ID
     */
    public void setStrID(String mStrID) {
        this.id = mStrID;
    }

    /**
     * Gets name.
     * @return the name
     */
    public String getStrName() {
        return name;
    }

    /**
     * Sets name.
     * @param mStrName name
     */
    public void setStrName(String mStrName) {
        this.name = mStrName;
    }

    /**
     * Gets type.
     * @return the type
     */
    public int getIntType() {
        return type;
    }

    /**
     * Sets type.
     * @param mIntType type
     */
    public void setIntType(int mIntType) {
        this.type = mIntType;
    }

    /**
     * Gets introduce.
     * @return the introduce
     */
    public String getStrIntroduce() {
        return introduce;
    }

    /**
     * Sets introduce.
     *
     * @param strIntroduce Introduce
     */
    public void setStrIntroduce(String strIntroduce) {
        this.introduce = strIntroduce;
    }

    /**
     * Gets start time.
     * @return the start time
     */
    public String getStrStartTime() {
        return starttime;
    }

    /**
     * Sets start time.
     * @param strStartTime startTime
     */
    public void setStrStartTime(String strStartTime) {
        this.starttime = strStartTime;
    }

    /**
     * Gets end time.
     * @return the end time
     */
    public String getStrEndTime() {
        return endtime;
    }

    /**
     * Sets end time.
     * @param strEndTime endTime
     */
    public void setStrEndTime(String strEndTime) {
        this.endtime = strEndTime;
    }

    /**
     * Gets rating id.
     * @return the rating id
     */
    public int getIntRatingId() {
        return ratingid;
    }

    /**
     * Sets rating id.
     * @param intRatingId ratingId
     */
    public void setIntRatingId(int intRatingId) {
        this.ratingid = intRatingId;
    }

    /**
     * Gets picture.
     * @return the picture
     */
    public Picture getPicture() {
        return picture;
    }

    /**
     * Sets picture.
     * @param picture picture
     */
    public void setPicture(Picture picture) {
        this.picture = picture;
    }

    /**
     * Gets is tvod.
     * @return the is tvod
     */
    public int getIntIsTvod() {
        return istvod;
    }

    /**
     * Sets is tvod.
     * @param intIsTvod isTvod
     */
    public void setIntIsTvod(int intIsTvod) {
        this.istvod = intIsTvod;
    }

    /**
     * Gets is subscribe.
     * @return the is subscribe
     */
    public int getIntIsSubscribed() {
        return issubscribed;
    }

    /**
     * Sets is subscribe.
     * @param intIsSubscribe isSubscribe
     */
    public void setIntIsSubscribed(int intIsSubscribe) {
        this.issubscribed = intIsSubscribe;
    }

    /**
     * Gets is ppv.
     * @return the is ppv
     */
    public int getIntIsppv() {
        return isppv;
    }

    /**
     * Sets is ppv.
     * @param intIsPpv isPpv
     */
    public void setIntIsppv(int intIsPpv) {
        this.isppv = intIsPpv;
    }

    /**
     * Gets ppv subscribe.
     * @return the ppv subscribe
     */
    public int getIntPpvSubscribed() {
        return ppvsubscribed;
    }

    /**
     * Sets ppv subscribe.
     * @param intPpvSubscribe PpvSubscribe
     */
    public void setIntPpvSubscribed(int intPpvSubscribe) {
        this.ppvsubscribed = intPpvSubscribe;
    }

    /**
     * Gets play url.
     * @return mStrPlayUrl
     */
    public String getStrPlayUrl() {
        return mStrPlayUrl;
    }

    /**
     * Sets play url.
     * @param strPlayUrl playUrl
     */
    public void setStrPlayUrl(String strPlayUrl) {
        this.mStrPlayUrl = strPlayUrl;
    }

    /**
     * Gets record status.
     * @return the record status
     */
    public int getIntRecordStatus() {
        return mIntRecordStatus;
    }

    /**
     * Sets record status.
     * @param intRecordStatus intRecordStatus
     */
    public void setIntRecordStatus(int intRecordStatus) {
        this.mIntRecordStatus = intRecordStatus;
    }

    /**
     * Gets media type.
     * @return media type
     */
    @Override
    public String getmStrType() {
        // Always null for a playbill, so code that reads the type through MediaInterface must
        // accept null.
        return null;
    }

    /**
     * The natural order is by start time only. Two playbills with equal or unusable start times
     * compare as 0 even when their other fields differ, so this order does not match equals.
     * Collections.sort is stable, so such ties keep their input order.
     */
    @Override
    public int compareTo(PlayBill another) {
        return new PlayBillComparator().compare(this, another);
    }

    /**
     * Orders playbills by start time (yyyyMMddHHmmss); missing or malformed times count as 0.
     */
    class PlayBillComparator implements Comparator<PlayBill> {
        @Override
        public int compare(PlayBill lhs, PlayBill rhs) {
            // Any exception inside makes the whole pair compare as 0, whatever the other side's
            // time is.
            try {
                long jtime1 = 0;
                long jtime2 = 0;
                // A new formatter is built on each call, and none is shared between calls. It
                // reads times in the device's default time zone, which applies equally to both
                // sides. It is lenient by default, so an out-of-range field such as month 13 rolls
                // over into the next year instead of failing.
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                // Only strings of exactly 14 characters are parsed. Any other length leaves the
                // time at 0, which sorts before every parsed time. A 14-character string that does
                // not parse throws and ends up in the catch block.
                if (null!=lhs.starttime && !lhs.starttime.equals("") && 14 == lhs.starttime.length()) {
                    Date d1 = format.parse(lhs.starttime);
                    jtime1 = d1.getTime();
                }
                if (null != rhs.starttime && !rhs.starttime.equals("") && 14 == rhs.starttime.length()) {
                    Date d2 = format.parse(rhs.starttime);
                    jtime2 = d2.getTime();
                }
                // Explicit comparisons are used instead of returning a difference of the times.
                // Casting a long difference to int could overflow and flip the sign for times far
                // apart.
                if (jtime1 < jtime2) {
                    return -1;
                } else if (jtime1 > jtime2) {
                    return 1;
                } else {
                    return 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
}

/*
 * Holds the metadata of one catalog item and exposes it through getters and setters, several of
 * them required by MediaInterface. An instance is either created empty and filled field by field
 * through setters, or built from a map of parameter names to string values. The map constructor
 * copies most values as raw strings under fixed lowercase keys. It also rewrites the "type" value
 * through a fixed name-to-code table, and parses the score, static-times and loyalty-count strings
 * into numeric copies that use -1 for "absent". The poster Bitmap is transient, so it does not
 * survive serialization. Chapters are handed out as a fresh MediaInterface list rather than the
 * stored list.
 */
package com.huawei.ott.tm.facade.entity.content;

import android.graphics.Bitmap;

import com.huawei.ott.tm.entity.r5.base.MediaInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Class Vod
 */
public class Vod implements Serializable, MediaInterface
{

    private static final long serialVersionUID = 5729797400139117398L;

    /**
     * Starts as "-1" for every instance and is changed only through setFatherId; the map
     * constructor leaves it at "-1".
     */
    private String fatherId = "-1";

    private String id;

    private String type;

    private String name;

    private String introduce;

    private Picture picture;

    private String sitcomnum;

    private String price;

    private String tags;

    private String genres;

    private ArrayList<VodMediaFile> mediafiles;

    private ArrayList<VodMediaFile> clipfiles;

    private ArrayList<Chapter> chapters;

    private Cast cast;

    private String rentperiod;

    private String ratingid;

    private String vodtype;

    private String issubscribed;

    private String isfavorited;

    private String starttime;

    private String endtime;

    private String producedate;

    private String foreignsn;

    private String statictimes;

    private String loyaltyCount;

    private String averagescore;

    private String languages;

    private String country;

    private String subtitles;

    private String audio;

    /**
     * Separate from id; it is read and written only through getmStrVod and setmStrVod, and the map
     * constructor never fills it.
     */
    private String mStrVod;

    private String keyword;

    private String creditVodSendLoyalty;

    private String produceZone;

    private String awards;

    private String scoresum;

    private ArrayList<Sitcom> fathervodlist;

    private String[] genreIds;

    /**
     * A float despite the prefix: the map constructor sets it to -1 when "averagescore" is
     * missing, and the no-argument constructor leaves it at 0.0.
     */
    private float mIntAverageScore;

    /**
     * -1 when built from a map without "statictimes", but 0 for an instance made with the
     * no-argument constructor, so 0 does not by itself mean "absent".
     */
    private int mIntStaticTimes;

    /**
     * Follows the same rule as mIntStaticTimes: -1 when the map lacks "loyaltycount", 0 after the
     * no-argument constructor.
     */
    private int mIntLoyaltyCount;

    private String visittimes;

    /**
     * Because it is transient, a serialized and restored Vod comes back with this field null and
     * the image must be set again.
     */
    private transient Bitmap mPostImage;

    private boolean isSeries;

    private ArrayList<NamedParameter> names;

    private String[] categoryIds;

    private String isPlayable;

    private String[] advisory;

    private String contentRating;

    private String subscriptionType;

    private ArrayList<DeviceGroup> deviceGroups;

    private String[] distributor;

    /**
     * A primitive int that defaults to 0, while the total episode count is kept as a String.
     */
    private int episodeNum;

    private String episodeTotalCount;

    private String isRefresh;

    private ArrayList<CastInfo> casts;

    private String iTVUri;

    private String playUrl;

    private boolean isEpisode;


    private String restriction;


    /**
     * the constructor
     */
    public Vod()
    {

    }


    /**
     * the constructor
     * 
     * @param paraValueMap paraValueMap
     */
    public Vod(final HashMap<String, String> paraValueMap)
    {
        // Each key is read with HashMap.get, so a key missing from the map leaves the matching
        // field null rather than failing.
        id = paraValueMap.get("id");
        // Names found in the type table are replaced by their codes, and other values are kept as
        // given; for example "TVOD" becomes "676", while "10" stays "10".
        type = parseType(paraValueMap.get("type"));
        name = paraValueMap.get("name");
        introduce = paraValueMap.get("introduce");
        sitcomnum = paraValueMap.get("sitcomnum");
        price = paraValueMap.get("price");
        tags = paraValueMap.get("tags");
        genres = paraValueMap.get("genres");
        rentperiod = paraValueMap.get("rentperiod");
        ratingid = paraValueMap.get("ratingid");
        vodtype = paraValueMap.get("vodtype");
        issubscribed = paraValueMap.get("issubscribed");
        isfavorited = paraValueMap.get("isfavorited");
        starttime = paraValueMap.get("starttime");
        endtime = paraValueMap.get("endtime");
        producedate = paraValueMap.get("producedate");
        foreignsn = paraValueMap.get("foreignsn");
        statictimes = paraValueMap.get("statictimes");
        averagescore = paraValueMap.get("averagescore");
        // The lookup key is the all-lowercase "loyaltycount", not the field name's spelling.
        loyaltyCount = paraValueMap.get("loyaltycount");
        languages = paraValueMap.get("languages");
        country = paraValueMap.get("country");
        subtitles = paraValueMap.get("subtitles");
        audio = paraValueMap.get("audio");


        // Only a missing key maps to -1; a value that is present but not a number, such as "n/a",
        // makes Float.parseFloat throw NumberFormatException out of the constructor. For example
        // "4.5" gives 4.5f.
        mIntAverageScore = (paraValueMap.get("averagescore") == null) ? -1 : Float
                .parseFloat(paraValueMap.get("averagescore"));
        // Integer.parseInt accepts only whole numbers, so "12" gives 12, but "12.0" or an empty
        // string throws NumberFormatException and the object is not built.
        mIntStaticTimes = (paraValueMap.get("statictimes") == null) ? -1 : Integer.parseInt(paraValueMap
                .get("statictimes"));
        mIntLoyaltyCount = (paraValueMap.get("loyaltycount") == null) ? -1 : Integer.parseInt(paraValueMap
                .get("loyaltycount"));

        // Kept only as the raw string; unlike the score and counts, no numeric copy is made.
        visittimes = paraValueMap.get("visittimes");
    }


    public void setFatherId(String fatherId)
    {
        this.fatherId = fatherId;
    }


    public String getFatherId()
    {
        return fatherId;
    }


    public String getiTVUri()
    {
        return iTVUri;
    }


    public void setiTVUri(final String iTVUri)
    {
        this.iTVUri = iTVUri;
    }


    public boolean isEpisode()
    {
        return isEpisode;
    }


    public void setEpisode(boolean isEpisode)
    {
        this.isEpisode = isEpisode;
    }


    public int getEpisodeNum()
    {
        return episodeNum;
    }


    public void setEpisodeNum(int episodeNum)
    {
        this.episodeNum = episodeNum;
    }


    public String[] getDistributor()
    {
        return distributor;
    }


    public void setDistributor(String[] distributor)
    {
        this.distributor = distributor;
    }


    public String getEpisodeTotalCount()
    {
        return episodeTotalCount;
    }


    public void setEpisodeTotalCount(String episodeTotalCount)
    {
        this.episodeTotalCount = episodeTotalCount;
    }


    public String getIsRefresh()
    {
        return isRefresh;
    }


    public void setIsRefresh(String isRefresh)
    {
        this.isRefresh = isRefresh;
    }


    public ArrayList<CastInfo> getCasts()
    {
        return casts;
    }


    public void setCasts(ArrayList<CastInfo> casts)
    {
        this.casts = casts;
    }


    public String getSubscriptionType()
    {
        return subscriptionType;
    }


    public void setSubscriptionType(String subscriptionType)
    {
        this.subscriptionType = subscriptionType;
    }


    public String getRestriction()
    {
        return restriction;
    }


    public void setRestriction(String restriction)
    {
        this.restriction = restriction;
    }


    public ArrayList<DeviceGroup> getDeviceGroups()
    {
        return deviceGroups;
    }


    public void setDeviceGroups(final ArrayList<DeviceGroup> deviceGroups)
    {
        this.deviceGroups = deviceGroups;
    }


    public String getKeyword()
    {
        return keyword;
    }


    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }


    public String[] getAdvisory()
    {
        return advisory;
    }


    public void setAdvisory(String[] advisory)
    {
        this.advisory = advisory;
    }


    public String getIsPlayable()
    {
        return isPlayable;
    }


    public void setIsPlayable(String isPlayable)
    {
        this.isPlayable = isPlayable;
    }


    public String[] getCategoryIds()
    {
        return categoryIds;
    }


    public void setCategoryIds(String[] categoryIds)
    {
        this.categoryIds = categoryIds;
    }


    public ArrayList<NamedParameter> getArrNames()
    {
        return names;
    }


    public void setArrNames(ArrayList<NamedParameter> names)
    {
        this.names = names;
    }


    public boolean isSeries()
    {
        return isSeries;
    }


    public void setSeries(boolean isSeries)
    {
        this.isSeries = isSeries;
    }


    /**
     * Writes the same subtitles field that the map constructor fills from the "subtitles" key.
     */
    public void setmStrSubtitles(final String mStrSubtitles)
    {
        subtitles = mStrSubtitles;
    }


    public String getmStrSubtitles()
    {
        return subtitles;
    }


    /**
     * @return mIntLoyaltyCount
     */
    public int getmIntLoyaltyCount()
    {
        return mIntLoyaltyCount;
    }


    /**
     * @param mIntLoyaltyCount mIntLoyaltyCount
     */
    public void setmIntLoyaltyCount(final int mIntLoyaltyCount)
    {
        this.mIntLoyaltyCount = mIntLoyaltyCount;
    }


    public int getmIntStaticTimes()
    {
        return mIntStaticTimes;
    }


    /**
     * Returns -1 when a map without "averagescore" built the object; otherwise it returns the
     * parsed or set value.
     */
    public float getmIntAverageScore()
    {
        return mIntAverageScore;
    }


    /**
     * @param mIntStaticTimes mIntStaticTimes
     */
    public void setmIntStaticTimes(final int mIntStaticTimes)
    {
        this.mIntStaticTimes = mIntStaticTimes;
    }


    /**
     * @param mIntAverageScore mIntAverageScore
     */
    public void setmIntAverageScore(final int mIntAverageScore)
    {
        // The parameter is an int widened to float, so this setter can store only whole scores;
        // for example setmIntAverageScore(4) stores 4.0f, and a score of 4.5 cannot be set this
        // way.
        this.mIntAverageScore = mIntAverageScore;
    }


    /**
     * Null until setmPostImage is called, and null again after deserialization because the field
     * is transient.
     */
    public Bitmap getmPostImage()
    {
        return mPostImage;
    }


    public void setmPostImage(final Bitmap mPostImage)
    {
        this.mPostImage = mPostImage;
    }


    /**
     * Together with getmStrType, getmStrName and getmPicture, this implements MediaInterface.
     */
    @Override
    public String getmStrId()
    {
        return id;
    }


    @Override
    public String getmStrType()
    {
        // Returns the coded value when the map constructor recognised the type name, and otherwise
        // the text exactly as it was given or set; setmStrType stores its argument without any
        // mapping.
        return type;
    }


    @Override
    public String getmStrName()
    {
        return name;
    }


    public String getmStrIntroduce()
    {
        return introduce;
    }


    @Override
    public Picture getmPicture()
    {
        return picture;
    }


    public Cast getmCast()
    {
        return cast;
    }


    public String getmStrSitcomnum()
    {
        return sitcomnum;
    }


    public String getmStrPrice()
    {
        return price;
    }


    public String getmStrTags()
    {
        return tags;
    }


    public String getmStrGenres()
    {
        return genres;
    }


    public ArrayList<VodMediaFile> getmArrMediafiles()
    {
        return mediafiles;
    }


    public ArrayList<VodMediaFile> getmArrClipfiles()
    {
        return clipfiles;
    }


    /**
     * Builds a new list on each call and copies each Chapter reference into it, upcast to
     * MediaInterface. Adding to or removing from the result does not change the stored chapters,
     * but the Chapter objects themselves are shared.
     */
    public ArrayList<MediaInterface> getmArrChapters()
    {
        ArrayList<MediaInterface> mediaChapters = new ArrayList<MediaInterface>();

        // A null or empty chapters list skips the copy, so callers get an empty list and never
        // null.
        if (null != chapters && !chapters.isEmpty())
        {
            for (Chapter chapter : chapters)
            {
                mediaChapters.add(chapter);
            }
            return mediaChapters;
        }
        return mediaChapters;
    }


    public String getmStrRentperiod()
    {
        return rentperiod;
    }


    public String getmStrRatingid()
    {
        return ratingid;
    }


    public String getmStrVodtype()
    {
        return vodtype;
    }


    public String getmStrIssubscribed()
    {
        return issubscribed;
    }


    public String getmStrIsfavorited()
    {
        return isfavorited;
    }


    public String getmStrStarttime()
    {
        return starttime;
    }


    public String getmStrEndtime()
    {
        return endtime;
    }


    public String getmStrProducedate()
    {
        return producedate;
    }


    public String getmStrForeignsn()
    {
        return foreignsn;
    }


    public ArrayList<Sitcom> getmArrFathervodlist()
    {
        return fathervodlist;
    }


    public String getmStrStatictimes()
    {
        return statictimes;
    }


    public String getmStrAveragescore()
    {
        return averagescore;
    }


    public String getmStrLoyaltyCount()
    {
        return loyaltyCount;
    }


    /**
     * Reads the languages field, which the map constructor fills from the plural key "languages".
     */
    public String getmStrLanguage()
    {
        return languages;
    }


    public String getmStrCountry()
    {
        return country;
    }


    public String getmStrVod()
    {
        return mStrVod;
    }


    public void setmStrId(final String mStrId)
    {
        this.id = mStrId;
    }


    /**
     * @param mStrType mStrType
     */
    public void setmStrType(final String mStrType)
    {
        this.type = mStrType;
    }


    /**
     * @param mStrName mStrName
     */
    public void setmStrName(final String mStrName)
    {
        this.name = mStrName;
    }


    public void setmStrIntroduce(final String mStrIntroduce)
    {
        this.introduce = mStrIntroduce;
    }


    /**
     * @param mPicture mPicture
     */
    public void setmPicture(final Picture mPicture) {
        this.picture = mPicture;
    }


    /**
     * @param mCast mCast
     */
    public void setmCast(final Cast mCast) {
        this.cast = mCast;
    }


    /**
     * @param mStrSitcomnum mStrSitcomnum
     */
    public void setmStrSitcomnum(final String mStrSitcomnum) {
        this.sitcomnum = mStrSitcomnum;
    }


    /**
     * @param mStrPrice mStrPrice
     */
    public void setmStrPrice(final String mStrPrice) {
        this.price = mStrPrice;
    }


    /**
     * @param mStrTags mStrTags
     */
    public void setmStrTags(final String mStrTags) {
        this.tags = mStrTags;
    }


    /**
     * @param mStrGenres mStrGenres
     */
    public void setmStrGenres(final String mStrGenres)
    {
        this.genres = mStrGenres;
    }


    public void setmArrMediafiles(final ArrayList<VodMediaFile> mArrMediafiles)
    {
        this.mediafiles = mArrMediafiles;
    }


    public void setmArrClipfiles(final ArrayList<VodMediaFile> mArrClipfiles)
    {
        this.clipfiles = mArrClipfiles;
    }


    /**
     * Stores the caller's list reference, so later changes to that list show up in the next
     * getmArrChapters result.
     */
    public void setmArrChapters(final ArrayList<Chapter> mArrChapters)
    {
        this.chapters = mArrChapters;
    }


    /**
     * @param mStrRentperiod mStrRentperiod
     */
    public void setmStrRentperiod(final String mStrRentperiod)
    {
        this.rentperiod = mStrRentperiod;
    }


    public void setmStrRatingid(final String mStrRatingid)
    {
        this.ratingid = mStrRatingid;
    }


    public void setmStrVodtype(final String mStrVodtype)
    {
        this.vodtype = mStrVodtype;
    }


    public void setmStrIssubscribed(final String mStrIssubscribed)
    {
        this.issubscribed = mStrIssubscribed;
    }


    public void setmStrIsfavorited(String mStrIsfavorited)
    {
        this.isfavorited = mStrIsfavorited;
    }


    /**
     * @param mStrStarttime mStrStarttime
     */
    public void setmStrStarttime(final String mStrStarttime)
    {
        this.starttime = mStrStarttime;
    }


    /**
     * @param mStrEndtime mStrEndtime
     */
    public void setmStrEndtime(final String mStrEndtime)
    {
        this.endtime = mStrEndtime;
    }


    public void setmStrProducedate(String mStrProducedate)
    {
        this.producedate = mStrProducedate;
    }


    public void setmStrForeignsn(String mStrForeignsn)
    {
        this.foreignsn = mStrForeignsn;
    }


    public void setmArrFathervodlist(ArrayList<Sitcom> mArrFathervodlist)
    {
        this.fathervodlist = mArrFathervodlist;
    }


    public void setmStrStatictimes(String mStrStatictimes)
    {
        this.statictimes = mStrStatictimes;
    }


    public void setmStrAveragescore(String mStrAveragescore)
    {
        this.averagescore = mStrAveragescore;
    }


    public void setmStrLoyaltyCount(final String mStrLoyaltyCount)
    {
        this.loyaltyCount = mStrLoyaltyCount;
    }


    public void setmStrLanguage(String mStrLanguage)
    {
        this.languages = mStrLanguage;
    }


    /**
     * @param mStrCountry mStrCountry
     */
    public void setmStrCountry(String mStrCountry)
    {
        this.country = mStrCountry;
    }


    public void setmStrVod(String mStrVod)
    {
        this.mStrVod = mStrVod;
    }


    public String getPlayUrl()
    {
        return playUrl;
    }


    public void setPlayUrl(final String playUrl)
    {
        this.playUrl = playUrl;
    }


    /**
     * Returns null for null input. Otherwise it returns the table code when the name is known and
     * the input unchanged when it is not, so the result is null only when the input was null.
     */
    private String parseType(final String type)
    {
        String resultType = null;
        if (type != null)
        {
            final String tempString = getTypeValue(type);
            if (tempString != null)
            {
                resultType = tempString;
            }
            else
            {
                resultType = type;
            }

        }
        return resultType;
    }


    private String getTypeValue(final String key)
    {
        // The table is rebuilt on every call and holds 13 name-to-code pairs; lookup is
        // case-sensitive, so "tvod" matches nothing and parseType keeps it as given.
        final HashMap<String, String> vodTypeMap = new HashMap<String, String>();
        vodTypeMap.put("VIDEO_VOD", "0");
        vodTypeMap.put("VIDEO_CHANNEL", "1");
        vodTypeMap.put("AUDIO_CHANNEL", "2");
        vodTypeMap.put("AUDIO_VOD", "4");
        vodTypeMap.put("WEB_CHANNEL", "5");
        vodTypeMap.put("VOD", "10");
        vodTypeMap.put("VAS", "100");
        vodTypeMap.put("PROGRAM", "300");
        vodTypeMap.put("TELEPLAY_VOD", "441");
        vodTypeMap.put("CREDIT_VOD", "484");
        vodTypeMap.put("CHANNEL", "529");
        vodTypeMap.put("TVOD", "676");
        vodTypeMap.put("MIX", "9999");

        // Returns null when the key is not in the table; parseType takes null to mean "keep the
        // original value".
        return vodTypeMap.get(key);
    }

}

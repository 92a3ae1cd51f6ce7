/*
 * Holds one response's named settings as plain fields, each stored exactly as set, with no
 * parsing, checks or defaults. It extends BaseRespData and implements ResponseEntity, and
 * overrides the pid accessors with @Override. Values go in through the setmStr... setters and come
 * out through the matching getmStr... getters. The accessor names carry an mStr prefix that the
 * field names lack, so code that finds a value by field name must use the bare name, such as
 * favouritelimit, not the accessor name. Nothing here is synchronized, so fill an instance before
 * sharing it between threads.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class ParametersResp extends BaseRespData implements ResponseEntity {

    /**
     * This fixed serialVersionUID keeps serialized forms compatible while the fields stay the
     * same; changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -4969149982494171267L;

    /**
     * Backs the overridden pid accessors and stays null until setPid is called.
     */
    private String pid;

    /**
     * Returns the stored pid, or null if setPid has never run.
     */
    @Override
    public String getPid() {
        return this.pid;
    }

    /**
     * Stores the value as given; passing null clears it.
     */
    @Override
    public void setPid(String mStrPid) {
        this.pid = mStrPid;
    }

    /**
     * Every setting from here on stays a String as stored, so a caller that needs a number must
     * parse it and handle null or non-numeric text itself.
     */
    private String favouritelimit;

    private String bookmarklimit;

    private String locklimit;

    private String profilelimit;

    private String mashupaddress;

    private String tvmsheartbiturl;

    private String tvmsvodheartbiturl;

    private String tvmsheartbitinterval;

    private String tvmsdelaylength;

    private String issupportpublicad;

    private String adplatformurl;

    private String adpublicstrategyurl;

    private String adplayovernotifyurl;

    private String bitband;

    private int DVBEanble;

    private int repeatTVLength;

    private int restartTVOffset;

    private int pltvDelay;

    private String favoCatalogLimit;

    // giftLoyalty
    private String giftLoyaltyByBrowseAd;

    private String giftLoyaltyByReceiveAdWithSMS;

    private String giftLoyaltyByReceiveAdWithEmail;

    private String sqmurl;

    /**
     * Each getter returns the stored reference unchanged, or null when its setter was never
     * called.
     */
    public String getmStrFavouritelimit() {
        return favouritelimit;
    }

    public String getmStrBookmarklimit() {
        return bookmarklimit;
    }

    public String getmStrLocklimit() {
        return locklimit;
    }

    public String getmStrProfilelimit() {
        return profilelimit;
    }

    public String getmStrMashupaddress() {
        return mashupaddress;
    }

    public String getmStrTvmsheartbiturl() {
        return tvmsheartbiturl;
    }

    public String getmStrTvmsvodheartbiturl() {
        return tvmsvodheartbiturl;
    }

    public String getmStrTvmsheartbitinterval() {
        return tvmsheartbitinterval;
    }

    public String getmStrTvmsdelaylength() {
        return tvmsdelaylength;
    }

    public String getmStrIssupportpublicad() {
        return issupportpublicad;
    }

    public String getmStrAdplatformurl() {
        return adplatformurl;
    }

    public String getmStrAdpublicstrategyurl() {
        return adpublicstrategyurl;
    }

    public String getmStrAdplayovernotifyurl() {
        return adplayovernotifyurl;
    }

    public String getmStrBitband() {
        return bitband;
    }

    /**
     * The three giftLoyalty getters behave like the others and return whatever string was last
     * stored, with no conversion.
     */
    public String getmStrGiftLoyaltyByBrowseAd() {
        return giftLoyaltyByBrowseAd;
    }

    public String getmStrGiftLoyaltyByReceiveAdWithSMS() {
        return giftLoyaltyByReceiveAdWithSMS;
    }

    public String getmStrGiftLoyaltyByReceiveAdWithEmail() {
        return giftLoyaltyByReceiveAdWithEmail;
    }

    /**
     * Setters overwrite with no validation: null clears a value, and an empty string is kept as
     * empty rather than treated as absent.
     */
    public void setmStrFavouritelimit(String mStrFavouritelimit) {
        this.favouritelimit = mStrFavouritelimit;
    }

    public void setmStrBookmarklimit(String mStrBookmarklimit) {
        this.bookmarklimit = mStrBookmarklimit;
    }

    public void setmStrLocklimit(String mStrLocklimit) {
        this.locklimit = mStrLocklimit;
    }

    public void setmStrProfilelimit(String mStrProfilelimit) {
        this.profilelimit = mStrProfilelimit;
    }

    public void setmStrMashupaddress(String mStrMashupaddress) {
        this.mashupaddress = mStrMashupaddress;
    }

    public void setmStrTvmsheartbiturl(String mStrTvmsheartbiturl) {
        this.tvmsheartbiturl = mStrTvmsheartbiturl;
    }

    public void setmStrTvmsvodheartbiturl(String mStrTvmsvodheartbiturl) {
        this.tvmsvodheartbiturl = mStrTvmsvodheartbiturl;
    }

    public void setmStrTvmsheartbitinterval(String mStrTvmsheartbitinterval) {
        this.tvmsheartbitinterval = mStrTvmsheartbitinterval;
    }

    public void setmStrTvmsdelaylength(String mStrTvmsdelaylength) {
        this.tvmsdelaylength = mStrTvmsdelaylength;
    }

    public void setmStrIssupportpublicad(String mStrIssupportpublicad) {
        this.issupportpublicad = mStrIssupportpublicad;
    }

    public void setmStrAdplatformurl(String mStrAdplatformurl) {
        this.adplatformurl = mStrAdplatformurl;
    }

    public void setmStrAdpublicstrategyurl(String mStrAdpublicstrategyurl) {
        this.adpublicstrategyurl = mStrAdpublicstrategyurl;
    }

    public void setmStrAdplayovernotifyurl(String mStrAdplayovernotifyurl) {
        this.adplayovernotifyurl = mStrAdplayovernotifyurl;
    }

    public void setmStrBitband(String mStrBitband) {
        this.bitband = mStrBitband;
    }

    public void setmStrGiftLoyaltyByBrowseAd(String mStrGiftLoyaltyByBrowseAd) {
        this.giftLoyaltyByBrowseAd = mStrGiftLoyaltyByBrowseAd;
    }

    public void setmStrGiftLoyaltyByReceiveAdWithSMS(
            String mStrGiftLoyaltyByReceiveAdWithSMS) {
        this.giftLoyaltyByReceiveAdWithSMS = mStrGiftLoyaltyByReceiveAdWithSMS;
    }

    public void setmStrGiftLoyaltyByReceiveAdWithEmail(
            String mStrGiftLoyaltyByReceiveAdWithEmail) {
        this.giftLoyaltyByReceiveAdWithEmail = mStrGiftLoyaltyByReceiveAdWithEmail;
    }

}

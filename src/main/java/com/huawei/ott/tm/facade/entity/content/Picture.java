package com.huawei.ott.tm.facade.entity.content;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds picture addresses for one item, one string per picture kind. Only the bitmap is transient,
 * so it is null again after deserialization.
 */
public class Picture implements Serializable {

    /** serialVersionUID. */
    private static final long serialVersionUID = -2889878628788297751L;

    /** Flate picture. */
    private String deflate;

    /** poster picture. */
    private String poster;

    /** Still picture. */
    private String still;

    /** Icon picture. */
    private String icon;

    /** Title picture. */
    private String title;

    /** ad picture. */
    private String ad;

    /** draft picture. */
    private String draft;

    /** background picture. */
    private String background;

    /** channel picture. */
    private String channel;

    /** channelpic picture. */
    private String channelpic;

    /** blackwhite picture. */
    private String blackwhite;

    /** channel name. */
    private String channame;

    /** Other pictures. */
    private String other;

    /** Thumbnail. */
    private transient Bitmap bitmap;

    /**
     * Picture constructor.
     */
    public Picture() {

    }

    /**
     * Picture constructor with parameters.
     * 
     * @param paraValueMap Picture value map
     */
    public Picture(HashMap<String, String> paraValueMap) {
        // Each field takes the map value under the key of the same name, and a missing key leaves
        // the field null. A null map throws NullPointerException.
        this.deflate = paraValueMap.get("deflate");
        this.poster = paraValueMap.get("poster");
        this.still = paraValueMap.get("still");
        this.icon = paraValueMap.get("icon");
        this.title = paraValueMap.get("title");
        this.ad = paraValueMap.get("ad");
        this.draft = paraValueMap.get("draft");
        this.background = paraValueMap.get("background");
        this.channel = paraValueMap.get("channel");
        // The "channelpic" value is used only when "channel" is absent or mapped to null. An empty
        // string under "channel" is kept as is. The channelpic field itself is never assigned
        // here.
        if (null == channel) {
            this.channel = paraValueMap.get("channelpic");
        }
        this.blackwhite = paraValueMap.get("blackwhite");
        this.channame = paraValueMap.get("channame");
        this.other = paraValueMap.get("other");
    }

    /**
     * Get flate picture.
     * 
     * @return Flate picture
     */
    public String getStrDeflate() {
        return deflate;
    }

    /**
     * Set flate picture.
     * 
     * @param mStrDeflate Flate picture
     */
    public void setStrDeflate(String mStrDeflate) {
        this.deflate = mStrDeflate;
    }

    /**
     * Get poster picture.
     * 
     * @return Poster picture
     */
    public String getStrPoster() {
        // The poster may hold several comma-separated entries, and only the first is returned. For
        // example, "a.jpg,b.jpg" gives "a.jpg". The setter and the field keep the full string, so
        // the getter and the stored value can differ.
        if ((!TextUtils.isEmpty(poster)) && (-1 != poster.indexOf(","))) {
            return poster.split(",")[0];
        }
        return poster;
    }

    /**
     * Set poster picture.
     * 
     * @param mStrPoster poster picture
     */
    public void setStrPoster(String mStrPoster) {
        this.poster = mStrPoster;
    }

    /**
     * Get still picture.
     * 
     * @return Still picture
     */
    public String getStrStill() {
        return still;
    }

    /**
     * Set still picture.
     * 
     * @param mStrStill Still picture
     */
    public void setStrStill(String mStrStill) {
        this.still = mStrStill;
    }

    /**
     * Get icon picture.
     * 
     * @return Icon picture
     */
    public String getStrIcon() {
        return icon;
    }

    /**
     * Set icon picture.
     * 
     * @param mStrIcon Icon picture
     */
    public void setStrIcon(String mStrIcon) {
        this.icon = mStrIcon;
    }

    /**
     * Get title picture.
     * 
     * @return Title picture
     */
    public String getStrTitle() {
        return title;
    }

    /**
     * Set title picture.
     * 
     * @param mStrTitle Title picture
     */
    public void setStrTitle(String mStrTitle) {
        this.title = mStrTitle;
    }

    /**
     * Get ad picture.
     * 
     * @return Ad picture
     */
    public String getStrAd() {
        // Same rule as the poster: with a comma present, only the text before the first comma is
        // returned, so "x.png,y.png" gives "x.png".
        if ((!TextUtils.isEmpty(ad)) && (-1 != ad.indexOf(","))) {
            return ad.split(",")[0];
        }
        return ad;
    }

    /**
     * Set ad picture.
     * 
     * @param mStrAd ad picture
     */
    public void setStrAd(String mStrAd) {
        this.ad = mStrAd;
    }

    /**
     * Get draft picture.
     * 
     * @return draft picture
     */
    public String getStrDraft() {
        return draft;
    }

    /**
     * Set draft picture.
     * 
     * @param mStrDraft draft picture
     */
    public void setStrDraft(String mStrDraft) {
        this.draft = mStrDraft;
    }

    /**
     * Get background picture.
     * 
     * @return background picture
     */
    public String getStrBackground() {
        return background;
    }

    /**
     * Set background picture.
     * 
     * @param mstrBackground background picture
     */
    public void setStrBackground(String mstrBackground) {
        this.background = mstrBackground;
    }

    /**
     * Get channel picture.
     * 
     * @return channel picture
     */
    public String getStrChannel() {
        return channel;
    }

    /**
     * Set channel picture.
     * 
     * @param mStrChannel channel picture
     */
    public void setStrChannel(String mStrChannel) {
        this.channel = mStrChannel;
    }

    /**
     * Get blackwhite picture.
     * 
     * @return blackwhite picture
     */
    public String getStrBlackwhite() {
        return blackwhite;
    }

    /**
     * Set blackwhite picture.
     * 
     * @param mStrBlackwhite blackwhite picture
     */
    public void setStrBlackwhite(String mStrBlackwhite) {
        this.blackwhite = mStrBlackwhite;
    }

    /**
     * Get channame picture.
     * 
     * @return channame picture
     */
    public String getStrChanName() {
        return channame;
    }

    /**
     * Set channame picture.
     * 
     * @param mStrChanName channame picture
     */
    public void setStrChanName(String mStrChanName) {
        this.channame = mStrChanName;
    }

    /**
     * Get other picture.
     * 
     * @return Other picture
     */
    public String getStrOther() {
        return other;
    }

    /**
     * Set other picture.
     * 
     * @param mStrOther other picture
     */
    public void setStrOther(String mStrOther) {
        this.other = mStrOther;
    }

    /**
     * Gets bitmap.
     * 
     * @return the bitmap
     */
    public Bitmap getBitmap() {
        // Not serialized, so a copy restored from serialized form returns null here until a bitmap
        // is set again.
        return bitmap;
    }

    /**
     * Sets bitmap.
     * 
     * @param bitmap the bitmap to set
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

/*
 * Models one bookmark entry as a serializable bean that also exposes its id, name, type and
 * picture through MediaInterface. The map constructor fills only id, name, introduce, time, type,
 * ratingid, fathervodid, updatetime and the bookmark type from string keys. Every other field
 * stays null until its setter is called. The type passes through getTypeCompatible, which uses
 * getTypeValue to swap a known type name for its numeric code and keeps any other value as given.
 * toString prints a chosen subset of fields as comma-separated label and value pairs.
 */
package com.huawei.ott.tm.facade.entity.account;

import android.graphics.Bitmap;

import com.huawei.ott.tm.entity.r5.base.MediaInterface;
import com.huawei.ott.tm.facade.entity.content.DeviceGroup;
import com.huawei.ott.tm.facade.entity.content.Picture;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;


public class BookmarkInfo implements MediaInterface, Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * pid is not read by the map constructor, and it appears first in toString.
     */
    private String pid;
    private String id;
    private String name;
    private String introduce;
    private String time;
    private String type;
    private String ratingid;
    /**
     * Set only through setmPicture; the map constructor leaves it null.
     */
    private Picture picture;
    private String fathervodid;
    private String seriesname;
    private String updatetime;
    /**
     * Transient, so default serialization skips the Bitmap, and a deserialized copy has null here
     * until setmPostImage is called again.
     */
    private transient Bitmap mPostImage;
    private String mTotalTime;
    private String mStrSitcomnum;
    private String price;
    private String vodtype;
    private String tags;
    private String fatherTags;
    private String itemEndtime;
    private String fatherEndtime;
    /**
     * Both device group lists are stored and returned as the same list objects, so changes a
     * caller makes to a returned list show up in this bookmark.
     */
    private ArrayList<DeviceGroup> deviceGroups;
    private ArrayList<DeviceGroup> fatherDeviceGroups;
    private String bookMarkType;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public ArrayList<DeviceGroup> getDeviceGroups() {
        return deviceGroups;
    }

    public void setDeviceGroups(ArrayList<DeviceGroup> deviceGroups) {
        this.deviceGroups = deviceGroups;
    }

    public ArrayList<DeviceGroup> getFatherDeviceGroups() {
        return fatherDeviceGroups;
    }

    public void setFatherDeviceGroups(ArrayList<DeviceGroup> fatherDeviceGroups) {
        this.fatherDeviceGroups = fatherDeviceGroups;
    }


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public String getVodtype() {
        return vodtype;
    }

    public void setVodtype(String vodtype) {
        this.vodtype = vodtype;
    }

    public String getFatherTags() {
        return fatherTags;
    }

    public void setFatherTags(String fatherTags) {
        this.fatherTags = fatherTags;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * The getmStr*Endtime accessors read and write the itemEndtime and fatherEndtime fields, which
     * the map constructor never sets.
     */
    public String getmStrItemEndtime() {
        return itemEndtime;
    }

    public void setmStrItemEndtime(String itemEndtime) {
        this.itemEndtime = itemEndtime;
    }

    public String getmStrFatherEndtime() {
        return fatherEndtime;
    }

    public void setmStrFatherEndtime(String fatherEndtime) {
        this.fatherEndtime = fatherEndtime;
    }

    public BookmarkInfo() {
        super();
    }

    /**
     * A missing key gives a null field, and a null map throws NullPointerException on the first
     * get. The key for the bookmark type is the lowercase "bookmarktype".
     */
    public BookmarkInfo(HashMap<String, String> paraValueMap) {
        super();
        this.id = paraValueMap.get("id");
        this.name = paraValueMap.get("name");
        this.introduce = paraValueMap.get("introduce");
        this.time = paraValueMap.get("time");
        // Converts a type name to its code, so "VOD" becomes "10". "10" itself is not a key and
        // stays "10", so both forms end up as the code.
        this.type = getTypeCompatible(paraValueMap.get("type"));
        this.ratingid = paraValueMap.get("ratingid");
        // The parent id comes from the map, but its name (seriesname) is set only by
        // setmStrFathervodName.
        this.fathervodid = paraValueMap.get("fathervodid");
        this.updatetime = paraValueMap.get("updatetime");
        this.bookMarkType = paraValueMap.get("bookmarktype");

    }

    @Override
    public String getmStrId() {
        return id;
    }

    public void setmStrId(String mStrId) {
        this.id = mStrId;
    }

    @Override
    public String getmStrName() {
        return name;
    }

    public void setmStrName(String mStrName) {
        this.name = mStrName;
    }

    public String getmStrIntroduce() {
        return introduce;
    }

    public void setmStrIntroduce(String mStrIntroduce) {
        this.introduce = mStrIntroduce;
    }

    public String getmStrTime() {
        return time;
    }

    public void setmStrTime(String mStrTime) {
        this.time = mStrTime;
    }

    @Override
    public String getmStrType() {
        return type;
    }

    public void setmStrType(String mStrType) {
        this.type = mStrType;
    }

    public String getmStrRatingid() {
        return ratingid;
    }

    public void setmStrRatingid(String mStrRatingid) {
        this.ratingid = mStrRatingid;
    }

    @Override
    public Picture getmPicture() {
        return picture;
    }

    public void setmPicture(Picture mPicture) {
        this.picture = mPicture;
    }

    public String getmStrFathervodid() {
        return fathervodid;
    }

    public void setmStrFathervodid(String mStrFathervodid) {
        this.fathervodid = mStrFathervodid;
    }

    /**
     * The series name is kept in the seriesname field, and toString prints it under that label.
     */
    public String getmStrFathervodName() {
        return seriesname;
    }

    public void setmStrFathervodName(String seriesname) {
        this.seriesname = seriesname;
    }

    public String getmStrSitcomnum() {
        return mStrSitcomnum;
    }

    public void setmStrSitcomnum(String mStrSitcomnum) {
        this.mStrSitcomnum = mStrSitcomnum;
    }

    public String getmStrUpdatetime() {
        return updatetime;
    }

    public void setmStrUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getmStrBookMarkType() {
        return bookMarkType;
    }

    public void setmStrBookMarkType(String bookMarkType) {
        this.bookMarkType = bookMarkType;
    }

    public Bitmap getmPostImage() {
        return mPostImage;
    }

    public void setmPostImage(Bitmap mPostImage) {
        this.mPostImage = mPostImage;
    }

    public String getmTotalTime() {
        return mTotalTime;
    }

    public void setmTotalTime(String mTotalTime) {
        this.mTotalTime = mTotalTime;
    }

    /**
     * Returns null for null input, the mapped code when getTypeValue knows the name, and the input
     * unchanged otherwise.
     */
    private String getTypeCompatible(String paraType) {
        String mResultType = null;
        if (paraType != null) {
            String tempString = getTypeValue(paraType);
            if (tempString != null) {
                mResultType = tempString;
            } else {
                mResultType = paraType;
            }
        }
        return mResultType;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        out.append("pid: ").append(pid).append(',');
        out.append("id: ").append(id).append(',');
        out.append("name: ").append(name).append(',');
        out.append("introduce: ").append(introduce).append(',');
        out.append("time: ").append(time).append(',');
        out.append("type: ").append(type).append(',');
        out.append("ratingid: ").append(ratingid).append(',');
        out.append("picture").append(picture).append(',');
        out.append("fathervodid").append(fathervodid).append(',');
        out.append("seriesname: ").append(seriesname).append(',');
        out.append("mStrSitcomnum: ").append(mStrSitcomnum).append(',');
        out.append("updatetime: ").append(updatetime).append(',');
        out.append("bookMarkType: ").append(bookMarkType).append(',');
        out.append("mPostImage: ").append(mPostImage).append(',');
        out.append("mTotalTime: ").append(mTotalTime);
        return out.toString();
    }

    private String getTypeValue(String type) {
        // Builds a new lookup table on every call. Keys must match exactly, so a lowercase "vod"
        // is not found and null is returned.
        HashMap<String, String> bookmarkTypeMap = new HashMap<String, String>();

        bookmarkTypeMap.put("VIDEO_VOD", "0");
        bookmarkTypeMap.put("VIDEO_CHANNEL", "1");
        bookmarkTypeMap.put("AUDIO_CHANNEL", "2");
        bookmarkTypeMap.put("AUDIO_VOD", "4");
        bookmarkTypeMap.put("WEB_CHANNEL", "5");
        bookmarkTypeMap.put("VOD", "10");
        bookmarkTypeMap.put("VAS", "100");
        bookmarkTypeMap.put("PROGRAM", "300");
        bookmarkTypeMap.put("TELEPLAY_VOD", "441");
        bookmarkTypeMap.put("CREDIT_VOD", "484");
        bookmarkTypeMap.put("CHANNEL", "529");
        bookmarkTypeMap.put("TVOD", "676");
        bookmarkTypeMap.put("MIX", "9999");

        return bookmarkTypeMap.get(type);
    }
}

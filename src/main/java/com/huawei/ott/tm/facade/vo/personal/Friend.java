/*
 * Holds a friend's id, mobile number, certificate, name, image string and Bitmap. Id, number and
 * certificate have setters; name, image and bitmap have getters only, and nothing in this class
 * assigns them.
 */
package com.huawei.ott.tm.facade.vo.personal;

import android.graphics.Bitmap;

/**
 * A friend (or stored C58 user): phone number, certificate, and the name and picture shown.
 */
public class Friend {

    private String id;

    private String mobileNumber;

    private String certificate;

    private String name;

    private String image;

    /**
     * A decoded Android Bitmap held in memory; this class never creates one.
     */
    private Bitmap bitmap;

    public void setId(String id) {
        this.id = id;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}

/*
 * Holds one guest's integer id, name and password as plain mutable fields with no checks; until a
 * setter runs the id reads 0 and both strings read null.
 */
package com.huawei.ott.tm.facade.entity.account;

public class GuestInfo {

    private int mIntGuestId;

    private String mStrGuestName;

    private String mStrGuestPsw;

    public int getmIntGuestId() {
        return mIntGuestId;
    }

    public void setmIntGuestId(int mIntGuestId) {
        this.mIntGuestId = mIntGuestId;
    }

    public String getmStrGuestName() {
        return mStrGuestName;
    }

    public void setmStrGuestName(String mStrGuestName) {
        this.mStrGuestName = mStrGuestName;
    }

    public String getmStrGuestPsw() {
        return mStrGuestPsw;
    }

    public void setmStrGuestPsw(String mStrGuestPsw) {
        this.mStrGuestPsw = mStrGuestPsw;
    }

}

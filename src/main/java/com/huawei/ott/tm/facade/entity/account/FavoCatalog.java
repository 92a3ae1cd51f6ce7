/*
 * Holds a favourite catalog's id and name as strings, filled by setters or from a map.
 */
package com.huawei.ott.tm.facade.entity.account;

import java.io.Serializable;
import java.util.HashMap;

public class FavoCatalog implements Serializable {

    private static final long serialVersionUID = -1249531554140828808L;

    private String mStrId;

    private String mStrName;

    public FavoCatalog() {
        super();
    }

    /**
     * Reads the keys "id" and "name". A missing key leaves that field null, and a null map throws
     * NullPointerException.
     */
    public FavoCatalog(HashMap<String, String> mHsbParaVaule) {
        super();
        mStrId = mHsbParaVaule.get("id");
        mStrName = mHsbParaVaule.get("name");
    }

    public String getmStrId() {
        return mStrId;
    }

    public String getmStrName() {
        return mStrName;
    }

    public void setmStrId(String mStrId) {
        this.mStrId = mStrId;
    }

    public void setmStrName(String mStrName) {
        this.mStrName = mStrName;
    }

}

/*
 * Holds the result of a profile query: a user token, a total count kept as a string, a list of
 * ProfileInfo entries and a subscriber id. It adds these on top of whatever BaseRespData provides.
 * The class only stores values and hands them back through its getters and setters.
 */
package com.huawei.ott.tm.entity.r5.multiprofile;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.account.ProfileInfo;

import java.util.ArrayList;

public class QueryProfileRespData extends BaseRespData implements
        ResponseEntity
{

    private static final long serialVersionUID = 7376206223202479238L;

    private String userToken;

    private String counttotal;

    private ArrayList<ProfileInfo> profilelist;

    private String subscriberId;

    public String getStrUserToken()
    {
        return userToken;
    }

    public void setStrUserToken(String strUserToken)
    {
        this.userToken = strUserToken;
    }

    /**
     * The count is held as a plain string, and nothing here checks it against the size of the
     * profile list.
     */
    public String getStrCounttotal()
    {
        return counttotal;
    }

    public void setStrCounttotal(String strCounttotal)
    {
        this.counttotal = strCounttotal;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
     * object. It is null until the setter is called.
     */
    public ArrayList<ProfileInfo> getmArrProfileList()
    {
        return profilelist;
    }

    public void setmArrProfileList(ArrayList<ProfileInfo> mArrProfileList)
    {
        this.profilelist = mArrProfileList;
    }

    public String getmStrSubscriberId()
    {
        return subscriberId;
    }

    public void setmStrSubscriberId(String mStrSubscriberId)
    {
        this.subscriberId = mStrSubscriberId;
    }
}

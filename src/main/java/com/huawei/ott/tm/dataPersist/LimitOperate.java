/*
 * Keeps per-type usage quotas in the "CACHE_OBJ" SharedPreferences file, each stored as a
 * "max:used" string under one key per LimitType. initLimit takes the max from the cached
 * authentication parameters and resets used to 0. limitAdd and limitDel move used up or down by
 * one, and limitCheck returns max minus used. One eagerly built instance holds the preferences
 * handle, and each method reads or writes that file directly, so initLimit must run for a type
 * before the other calls have a real maximum to work against.
 */
package com.huawei.ott.tm.dataPersist;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthenticateRespData;
import com.huawei.ott.tm.entity.r5.basicbusiness.ParametersResp;
import com.huawei.ott.tm.utils.SaveObjUtil;

public final class LimitOperate
{
    /**
     * Each constant selects the preferences key with the same text.
     */
    public enum LimitType
    {
        FAVOURITELIMIT, BOOKMARKLIMIT, LOCKLIMIT, PROFILELIMIT
    }

    /**
     * Built when the class initialises, so MyApplication.getContext() must already return a
     * context the first time LimitOperate is referenced.
     */
    private static LimitOperate lo = new LimitOperate();

    private final String FAVOURITE_LIMITE = "FAVOURITELIMIT";

    private final String BOOKMARK_LIMITE = "BOOKMARKLIMIT";

    private final String LOCK_LIMITE = "LOCKLIMIT";

    private final String PROFILE_LIMITE = "PROFILELIMIT";

    private SharedPreferences limitPreferences = null;

    public static LimitOperate getInstance()
    {
        return lo;
    }

    private LimitOperate()
    {
        // Uses the shared "CACHE_OBJ" preferences file.
        limitPreferences =  MyApplication.getContext().getSharedPreferences("CACHE_OBJ", Context.MODE_PRIVATE);
    }

    /**
     * Returns how many more items of the type may be added: the stored max minus the used count,
     * so "10:3" gives 7. An unset key falls back to "-1:0" and yields -1. A stored value that is
     * not two colon-separated integers makes the array access or parseInt throw.
     */
    public int limitCheck(LimitType type)
    {
        String[] strValue = null;
        int availableSize = 0;

        switch(type)
        {
        case FAVOURITELIMIT:
            strValue = limitPreferences.getString(FAVOURITE_LIMITE, "-1:0").split(":");
            break;
        case BOOKMARKLIMIT:
            strValue = limitPreferences.getString(BOOKMARK_LIMITE, "-1:0").split(":");
            break;
        case LOCKLIMIT:
            strValue = limitPreferences.getString(LOCK_LIMITE, "-1:0").split(":");
            break;
        case PROFILELIMIT:
            strValue = limitPreferences.getString(PROFILE_LIMITE, "-1:0").split(":");
            break;
        default:
            break;
        }

        // Only a type outside the four cases leaves strValue null, and the result is then 0.
        if(null != strValue)
        {
            availableSize = (Integer.parseInt(strValue[0]) - Integer.parseInt(strValue[1]));
        }

        return availableSize;
    }

    /**
     * Rewrites the entry as "<server limit>:0" from the parameters of the cached
     * AuthenticateRespData. If that object or its parameters are null, the method returns without
     * writing and any earlier value stays.
     */
    public void initLimit(LimitType type)
    {
        AuthenticateRespData authenticateData = null;
        ParametersResp p = null;
        SharedPreferences.Editor editor = limitPreferences.edit();

        authenticateData = (AuthenticateRespData)SaveObjUtil.getObjectInfo("AuthenticateRespData");
        if(null == authenticateData)
        {
            return;
        }

        p = authenticateData.getDataParameters();
        if(null == p)
        {
            return;
        }
        switch(type)
        {
        case FAVOURITELIMIT:
            editor.remove(FAVOURITE_LIMITE);
            // The limit text is stored unchanged, so it must be an integer for limitCheck,
            // limitAdd and limitDel to parse it later.
            editor.putString(FAVOURITE_LIMITE, p.getmStrFavouritelimit().concat(":").concat("0"));
            break;
        case BOOKMARKLIMIT:
            editor.remove("BOOKMARK_LIMITE");
            editor.putString(BOOKMARK_LIMITE, p.getmStrBookmarklimit().concat(":").concat("0"));
            break;
        case LOCKLIMIT:
            editor.remove(LOCK_LIMITE);
            editor.putString(LOCK_LIMITE, p.getmStrLocklimit().concat(":").concat("0"));
            break;
        case PROFILELIMIT:
            editor.remove(PROFILE_LIMITE);
            editor.putString(PROFILE_LIMITE, p.getmStrProfilelimit().concat(":").concat("0"));
            break;
        default:
            return;
        }
        // commit() writes synchronously, so the new value is on disk before the method returns.
        editor.commit();
    }

    /**
     * Increments the used part and leaves the max part unchanged, so "10:3" becomes "10:4". With
     * no stored entry the "-1:0" default is used and "-1:1" is written, after which limitCheck
     * returns -2.
     */
    public void limitAdd(LimitType type)
    {
        String[] strValue = null;
        SharedPreferences.Editor editor = limitPreferences.edit();

        switch(type)
        {
        case FAVOURITELIMIT:
            strValue = limitPreferences.getString(FAVOURITE_LIMITE, "-1:0").split(":");
            editor.putString(FAVOURITE_LIMITE,
                strValue[0].concat(":").concat(String.valueOf(Integer.parseInt(strValue[1]) + 1)));
            break;
        case BOOKMARKLIMIT:
            strValue = limitPreferences.getString(BOOKMARK_LIMITE, "-1:0").split(":");
            editor.putString(BOOKMARK_LIMITE,
                strValue[0].concat(":").concat(String.valueOf(Integer.parseInt(strValue[1]) + 1)));
            break;
        case LOCKLIMIT:
            strValue = limitPreferences.getString(LOCK_LIMITE, "-1:0").split(":");
            editor.putString(LOCK_LIMITE,
                strValue[0].concat(":").concat(String.valueOf(Integer.parseInt(strValue[1]) + 1)));
            break;
        case PROFILELIMIT:
            strValue = limitPreferences.getString(PROFILE_LIMITE, "-1:0").split(":");
            editor.putString(PROFILE_LIMITE,
                strValue[0].concat(":").concat(String.valueOf(Integer.parseInt(strValue[1]) + 1)));
            break;
        default:
            return;
        }
        editor.commit();
    }

    /**
     * Decrements the used part in the same way, so "10:4" becomes "10:3". There is no lower bound,
     * so "10:0" becomes "10:-1" and limitCheck then returns 11.
     */
    public void limitDel(LimitType type)
    {
        String[] strValue = null;
        SharedPreferences.Editor editor = limitPreferences.edit();

        switch(type)
        {
        case FAVOURITELIMIT:
            strValue = limitPreferences.getString(FAVOURITE_LIMITE, "-1:0").split(":");
            editor.putString(FAVOURITE_LIMITE,
                strValue[0].concat(":").concat(String.valueOf(Integer.parseInt(strValue[1]) - 1)));
            break;
        case BOOKMARKLIMIT:
            strValue = limitPreferences.getString(BOOKMARK_LIMITE, "-1:0").split(":");
            editor.putString(BOOKMARK_LIMITE,
                strValue[0].concat(":").concat(String.valueOf(Integer.parseInt(strValue[1]) - 1)));
            break;
        case LOCKLIMIT:
            strValue = limitPreferences.getString(LOCK_LIMITE, "-1:0").split(":");
            editor.putString(LOCK_LIMITE,
                strValue[0].concat(":").concat(String.valueOf(Integer.parseInt(strValue[1]) - 1)));
            break;
        case PROFILELIMIT:
            strValue = limitPreferences.getString(PROFILE_LIMITE, "-1:0").split(":");
            editor.putString(PROFILE_LIMITE,
                strValue[0].concat(":").concat(String.valueOf(Integer.parseInt(strValue[1]) - 1)));
            break;
        default:
            return;
        }
        editor.commit();
    }

}

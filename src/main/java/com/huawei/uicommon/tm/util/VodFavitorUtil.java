/*
 * Keeps the VOD favorites as one comma-separated id string under a fixed key in a private
 * preferences file. Adding, removing and checking membership all work directly on that string.
 */
package com.huawei.uicommon.tm.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.ott.tm.MyApplication;

public class VodFavitorUtil
{
    private static SharedPreferences mPreferences = MyApplication.getContext()
            .getSharedPreferences("sharepreCountry",
                    Context.MODE_PRIVATE);

    public static void addFavite(String mStrId)
    {
        String favorite = mPreferences.getString("vod_favorite_list", "");
        // Each add puts a comma in front of the id, so starting from empty the stored value grows
        // as ",42" and then ",42,7"; duplicates are not checked.
        favorite = favorite.concat("," + mStrId);
        SharedPreferences.Editor mEditor = mPreferences.edit();
        mEditor.putString("vod_favorite_list", favorite);
        mEditor.commit();
    }

    public static void deleteFavite(String mStrId)
    {
        String favorite = mPreferences.getString("vod_favorite_list", null);
        if (favorite != null)
        {
            StringBuffer newfavorite = new StringBuffer();
            // Splitting ",42,7" yields "", "42" and "7"; deleting "42" rebuilds ",7,", and the
            // substring drops the trailing comma to give ",7".
            String[] favoritedata = favorite.split(",");
            for (int i = 0; i < favoritedata.length; i++)
            {
                if (!favoritedata[i].equals(mStrId))
                {
                    newfavorite.append(favoritedata[i] + ",");
                }
            }
            String favor = newfavorite.substring(0, newfavorite.length() - 1);
            SharedPreferences.Editor mEditor = mPreferences.edit();
            mEditor.putString("vod_favorite_list", favor);
            mEditor.commit();
        }
    }

    public static boolean  getFavite(String strId)
    {
        // If no list is stored, nothing is a favorite.
        String favorite = mPreferences.getString("vod_favorite_list", null);
        if (favorite != null)
        {
            String[] favoritelist = favorite.split(",");
            for (int i = 0; i < favoritelist.length; i++)
            {
                // Each entry must match exactly, and a null id is never a favorite.
                if (strId != null && strId.equals(favoritelist[i]))
                {
                    return true;
                }
            }
        }
        return false;
    }

}

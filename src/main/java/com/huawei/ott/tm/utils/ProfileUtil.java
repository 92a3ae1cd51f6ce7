/*
 * Looks up the current user's active profile and reads fields from it. Every method takes the
 * current profile id and user name from the application context, loads that user's profiles
 * through SQLiteUtils, and picks the profile whose id equals the current id. Each method then
 * returns a different field and falls back to its own default when nothing matches.
 * getCurrentProfileLang also writes the chosen language into the shared config and into a static
 * field.
 */
package com.huawei.ott.tm.utils;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.config.UISetting;
import com.huawei.ott.tm.facade.entity.account.ProfileInfo;

import java.util.ArrayList;

public class ProfileUtil
{
    /**
     * Only getCurrentProfileLang writes this field, and it clears it first, so after that call the
     * field holds the matched profile or null.
     */
    private static ProfileInfo currentProfile;

    /**
     * Returns the profile's level string. Returns "0" when the profile list is null, when no id
     * matches, or when the matched profile has no level. A null current id never matches, because
     * equals(null) is false. A stored profile with a null id would throw NullPointerException at
     * the comparison.
     */
    public static String getCurrentProfileLevel()
    {
        String currProfileId = MyApplication.getContext().getCurrentProfileId();
        String currUseName = MyApplication.getContext().getCurrentUserName();
        ArrayList<ProfileInfo> mArrProfiles = SQLiteUtils.getInstance().queryProfileInforByUserName(
                MyApplication.getContext(), currUseName);
        if (mArrProfiles == null)
        {
            return "0";
        }
        ProfileInfo currProfile = null;
        if (mArrProfiles != null)
        {
            for (ProfileInfo profile : mArrProfiles)
            {
                if (profile.getmStrId().equals(currProfileId))
                {
                    currProfile = profile;
                    break;
                }
            }
        }

        if (currProfile != null)
        {
            if (currProfile.getmStrLevels() == null)
            {
                return "0";
            }
            else
            {
                return currProfile.getmStrLevels();
            }
        }
        else
        {
            return "0";
        }
    }

    public static String getCurrentProfileName()
    {
        String currProfileId = MyApplication.getContext().getCurrentProfileId();
        String currUseName = MyApplication.getContext().getCurrentUserName();
        ArrayList<ProfileInfo> profileList = SQLiteUtils.getInstance().queryProfileInforByUserName(
                MyApplication.getContext(), currUseName);
        ProfileInfo currProfile = null;
        if (profileList != null)
        {
            // There is no break here, so if several profiles share the current id, the last one
            // supplies the name. Returns null when no profile matches.
            for (ProfileInfo profile : profileList)
            {
                if (profile.getmStrId().equals(currProfileId))
                {
                    currProfile = profile;
                }
            }
        }
        if(currProfile==null)
        {
        	return null;
        }
        return currProfile.getmStrName();
    }

    /**
     * Returns the matched profile, or null when the list is null or empty or when no id matches.
     */
    public static ProfileInfo getCurrentProfile()
    {
        ProfileInfo currProfile = null;
        String currProfileId = MyApplication.getContext().getCurrentProfileId();

        String currUseName = MyApplication.getContext().getCurrentUserName();
        ArrayList<ProfileInfo> mArrProfiles = SQLiteUtils.getInstance().queryProfileInforByUserName(
                MyApplication.getContext(), currUseName);
        if (mArrProfiles == null)
        {
            mArrProfiles = new ArrayList<ProfileInfo>();
        }
        if (mArrProfiles != null)
        {
            for (ProfileInfo profile : mArrProfiles)
            {
                if (profile.getmStrId().equals(currProfileId))
                {
                    currProfile = profile;
                    break;
                }
            }
        }

        return currProfile;
    }

    public static boolean isAdmin()
    {
        ProfileInfo currProfile = null;
        String currProfileId = MyApplication.getContext().getCurrentProfileId();
        String currUseName = MyApplication.getContext().getCurrentUserName();
        ArrayList<ProfileInfo> mArrProfiles = SQLiteUtils.getInstance().queryProfileInforByUserName(
                MyApplication.getContext(), currUseName);
        if (mArrProfiles == null)
        {
            mArrProfiles = new ArrayList<ProfileInfo>();
        }
        if (mArrProfiles != null)
        {
            for (ProfileInfo profile : mArrProfiles)
            {
                if (profile.getmStrId().equals(currProfileId))
                {
                    currProfile = profile;
                    break;
                }
            }
        }

        if (currProfile == null)
        {
            return false;
        }
        // A profile counts as admin only when its type is exactly "0". No match, or any other type
        // including null, gives false.
        if ("0".equals(currProfile.getmStrProfiletype()))
        {
            return true;
        }
        else
        {
            return false;
        }

    }

    /**
     * Picks the matched profile's language when it is non-null, otherwise the language already in
     * the config's UISetting, and stores the choice back into that UISetting so later config
     * readers see it. For example, with no profile language and a config language of "en", it
     * returns "en". With a profile language of "fr", the config now holds "fr".
     */
    public static String getCurrentProfileLang()
    {
        ConfigDataUtil configDataUtil = ConfigDataUtil.getInstance();
        Config config = configDataUtil.getConfig();
        UISetting uiSetting = config.getUISetting();
        currentProfile = null;
        String currProfileId = MyApplication.getContext().getCurrentProfileId();

        String currUseName = MyApplication.getContext().getCurrentUserName();
        ArrayList<ProfileInfo> mArrProfiles = SQLiteUtils.getInstance().queryProfileInforByUserName(
                MyApplication.getContext(), currUseName);
        if (mArrProfiles == null)
        {
            mArrProfiles = new ArrayList<ProfileInfo>();
        }
        if (mArrProfiles != null)
        {
            for (ProfileInfo profile : mArrProfiles)
            {
                if (profile.getmStrId().equals(currProfileId))
                {
                    currentProfile = profile;
                    break;
                }
            }
        }
        String currnentProfileLang = "";
        if (currentProfile != null && currentProfile.getmStrLang() != null)
        {
            currnentProfileLang = currentProfile.getmStrLang();
        }
        else
        {
            currnentProfileLang = uiSetting.getLanguage();
        }
        config.getUISetting().setLanguage(currnentProfileLang);
        return currnentProfileLang;
    }
}

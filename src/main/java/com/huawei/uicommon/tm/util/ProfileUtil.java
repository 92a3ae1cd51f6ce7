/*
 * Looks up the signed-in user's profiles through SQLiteUtils and picks the one whose id equals the
 * application's current profile id, then reads one attribute from it: the highest rating level,
 * the name, the profile itself, whether its type is "0", or its display language. Each public
 * method runs its own query and scan, so results reflect the database at call time and nothing is
 * cached between calls. Only getCurrentProfileLang writes shared state: it stores the match in the
 * static field and pushes the chosen language into the global UI settings.
 */
package com.huawei.uicommon.tm.util;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.config.UISetting;
import com.huawei.ott.tm.facade.entity.account.ProfileInfo;
import com.huawei.ott.tm.utils.ConfigDataUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class ProfileUtil
{

    // profile matched by the last getCurrentProfileLang call; that call clears it first
    private static ProfileInfo currentProfile;

    /*
     * 得到当前Profile的测评等级：ProfileLevels最高的那个数值
     */
    public static String getCurrentProfileLevel()
    {
        // This local shadows the static field, so this method never changes what
        // getCurrentProfileLang stored.
        ProfileInfo currentProfile = null;
        String currentProfileID = MyApplication.getContext().getCurrentProfileId();
        String currentUserName = MyApplication.getContext().getCurrentUserName();
        ArrayList<ProfileInfo> mArrProfiles = SQLiteUtils.getInstance()
                .queryProfileInforByUserName(MyApplication.getContext(), currentUserName);
        if (mArrProfiles == null)
        {
            // A missing profile list is reported as level "0", the same as having no matching
            // profile.
            return "0";
        }
        if (mArrProfiles != null)
        {
            for (ProfileInfo info : mArrProfiles)
            {
                // The first profile whose id matches wins, and the loop stops there.
                if (info.getmStrId().equals(currentProfileID))
                {
                    currentProfile = info;
                    break;
                }
            }
        }
        if (null == currentProfile)
        {
            return "0";
        }
        // Levels are a comma-separated string, and the result is the largest entry that parses as
        // an int: for example, "3,12,x" gives "12".
        String mLevels = currentProfile.getmStrLevels();
        // Starting at zero means a missing level string, a list with no valid entries, or a list
        // of only negative values all yield "0".
        int maxLevel = 0;
        if (null != mLevels)
        {
            String mLevelsId[] = mLevels.split(",");
            for (int i = 0; i < mLevelsId.length; i++)
            {
                try
                {
                    // Entries that fail to parse, such as blanks or letters, throw and are skipped
                    // by the empty catch.
                    if (Integer.parseInt(mLevelsId[i]) > maxLevel)
                    {
                        maxLevel = Integer.parseInt(mLevelsId[i]);
                    }
                } catch (Exception e)
                {
                }
            }
        }
        return String.valueOf(maxLevel);
    }

    /**
     * get current profile name
     * 
     * @return String
     */
    public static String getCurrentProfileName()
    {
        ProfileInfo currProfile = null;
        String currUseName = MyApplication.getContext().getCurrentUserName();
        String currProfileId = MyApplication.getContext().getCurrentProfileId();
        ArrayList<ProfileInfo> profileList = SQLiteUtils.getInstance().queryProfileInforByUserName(MyApplication.getContext(), currUseName);
        if (profileList != null)
        {
            // Without a break the loop keeps scanning, so if ids repeat, the name of the last
            // matching profile is returned.
            for (ProfileInfo info : profileList)
            {
                if (info.getmStrId().equals(currProfileId))
                {
                    currProfile = info;
                }
            }
        }
        // Null when the list is missing or no id matches.
        return currProfile == null ? null : currProfile.getmStrName();
    }
    
    public static ProfileInfo getCurrentProfile(){
        ProfileInfo currentProfile = null;
        
        String currentProfileID = MyApplication.getContext().getCurrentProfileId();
        String currentUserName = MyApplication.getContext().getCurrentUserName();
        
        ArrayList<ProfileInfo> mArrProfiles = SQLiteUtils.getInstance()
                .queryProfileInforByUserName(MyApplication.getContext(), currentUserName);
        if (mArrProfiles == null)
        {
            // An empty list stands in for a missing one, so the scan finds nothing and the method
            // returns null.
            mArrProfiles = new ArrayList<ProfileInfo>();
        }
        if (mArrProfiles != null)
        {
            for (ProfileInfo info : mArrProfiles)
            {
                if (info.getmStrId().equals(currentProfileID))
                {
                    currentProfile = info;
                    break;
                }
            }
        }
        
        return currentProfile;
    }
    
    public static boolean isAdmin(){
        ProfileInfo currentProfile = null;
        
        String currentProfileID = MyApplication.getContext().getCurrentProfileId();
        String currentUserName = MyApplication.getContext().getCurrentUserName();
        
        ArrayList<ProfileInfo> mArrProfiles = SQLiteUtils.getInstance()
                .queryProfileInforByUserName(MyApplication.getContext(), currentUserName);
        if (mArrProfiles == null)
        {
            mArrProfiles = new ArrayList<ProfileInfo>();
        }
        if (mArrProfiles != null)
        {
            for (ProfileInfo info : mArrProfiles)
            {
                if (info.getmStrId().equals(currentProfileID))
                {
                    currentProfile = info;
                    break;
                }
            }
        }
        
        // The current profile counts as admin only when its profile type equals "0"; having no
        // match gives false.
        return currentProfile == null ? false : "0".equals(currentProfile.getmStrProfiletype());
    }
    
    /**
     * 返回当前Profile的视显语言
     */
    public  static String getCurrentProfileLang()
    {
        // The config is fetched first because its language is both the fallback and the place the
        // result is written back to.
        ConfigDataUtil configDataUtil = ConfigDataUtil.getInstance();
        Config config = configDataUtil.getConfig();
        UISetting settings = config.getUISetting();
        currentProfile = null;
        String currentProfileID = MyApplication.getContext().getCurrentProfileId();
        String currentUserName = MyApplication.getContext().getCurrentUserName();
        ArrayList<ProfileInfo> mArrProfiles = SQLiteUtils.getInstance()
                .queryProfileInforByUserName(MyApplication.getContext(), currentUserName);
        if (mArrProfiles == null)
        {
            mArrProfiles = new ArrayList<ProfileInfo>();
        }
        if (mArrProfiles != null)
        {
            for (ProfileInfo info : mArrProfiles)
            {
                if (info.getmStrId().equals(currentProfileID))
                {
                    // This sets the static field, not a local. It is cleared above, so if no
                    // profile matches, the configured language is used.
                    currentProfile = info;
                    break;
                }
            }
        }

        String currnentProfileLang = null;
        // fall back to the configured language when no profile language is set
        if(currentProfile!=null && currentProfile.getmStrLang()!=null){
        	currnentProfileLang = currentProfile.getmStrLang();
        }else{
        	currnentProfileLang = settings.getLanguage();
        }
        
        // Writing back makes the global UI setting follow the current profile, so later calls to
        // settings.getLanguage see this language, not the configured one.
        config.getUISetting().setLanguage(currnentProfileLang);
        
        return currnentProfileLang;
    }
    
}

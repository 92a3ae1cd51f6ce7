/*
 * Maps a video id to a queue of category ids that is shared process-wide; both methods synchronize
 * on the class. addId appends to the queue, and getId removes and returns the oldest entry.
 * Duplicate ids are kept, so each one added is returned once. For example, addId("v","a") then
 * addId("v","b") makes getId("v") return "a", then "b", then null. A queue that has been emptied
 * stays in the map.
 */
package com.huawei.uicommon.tm.activity;

import com.huawei.ott.tm.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryIdMapping {
    private static final String TAG = CategoryIdMapping.class.getName();

    private static HashMap<String, List<String>> categoryIdMap = new HashMap<String, List<String>>();

    public static synchronized void addId(String videoId, String nextActivityCategoryId) {
        if (categoryIdMap.containsKey(videoId)) {
            
                List<String> categoryIds = categoryIdMap.get(videoId);
                Logger.d(TAG, videoId + " already showed up in another category id.");
                categoryIds.add(nextActivityCategoryId);
            
            
        } else {
            
            List<String> categoryIds = new ArrayList<String>();
            categoryIds.add(nextActivityCategoryId);
            categoryIdMap.put(videoId, categoryIds);
            
        }

    }

    public static synchronized String getId(String videoId) {
        
            List<String> categoryIds = categoryIdMap.get(videoId);
            if (categoryIds == null || categoryIds.size() == 0) {
                return null;
            }

            return categoryIds.remove(0);
        
    }
}

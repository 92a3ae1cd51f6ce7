/*
 * Holds two static, process-wide tables for the main navigation categories: an ordered list of
 * category IDs and a map from each ID to the string resource of its display name. Each initializer
 * fills both tables from two parallel arrays, with 8 named IDs in initData and 19 numeric IDs in
 * initC5xData. Neither clears existing entries, so repeated or combined calls make the list grow,
 * while the map just overwrites.
 */
package com.huawei.phone.tm.home.model;

import com.huawei.phone.tm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The content list and vod home pages use the class to save the navigaton main
 * category information
 *
 */
public class CategoryData {

    /**
     * Save the main category information
     */
    public static final ArrayList<String> mCategoryIDList = new ArrayList<String>();

    /**
     * Save the mapping relationship between ID and name
     */
    public static final Map<String, Integer> mCategoryStringMap = new HashMap<String, Integer>();

    /**
     * The i-th ID is paired with the i-th string resource and appended in array order, so list
     * position follows the array.
     */
    public static void initData() {
        int[] category = {R.string.movie_String, R.string.series_String, R.string.kids_string,
                R.string.home_news, R.string.home_sprots, R.string.home_music, R.string.home_technology,
                R.string.home_tvshow};
        String[] categoryID = {"VODMovie", "VODSeries", "VODKids", "VODNews", "VODSports",
                "VODMusic", "VODTechnology", "VODTVShow"};
        // The bound comes from category, so categoryID must be at least as long; both hold 8
        // entries.
        for (int i = 0; i < category.length; i++) {
            mCategoryIDList.add(categoryID[i]);
            mCategoryStringMap.put(categoryID[i], category[i]);
        }
    }

    /**
     * Uses the same pairing for the numeric IDs; run after initData, the list holds 27 entries,
     * since nothing is removed first.
     */
    public static void initC5xData() {
        int[] category = {R.string.config_movie_String, R.string.series_string, R.string.category_name_4,
                R.string.category_name_5, R.string.category_name_6, R.string.category_name_7, R.string.category_name_8,
                R.string.category_name_9, R.string.category_name_10, R.string.kids_string, R.string.music_String,
                R.string.history, R.string.category_name_14, R.string.category_name_15, R.string.category_name_16,
                R.string.category_name_17, R.string.category_name_18, R.string.category_name_19,
                R.string.category_name_20};
        String[] categoryID = {"00000100000000090000000000011529", "00000100000000090000000000011530",
                "00000100000000090000000000011527", "00000100000000090000000000011522",
                "00000100000000090000000000013734", "00000100000000090000000000011524",
                "00000100000000090000000000012018", "00000100000000090000000000011526",
                "00000100000000090000000000013642", "00000100000000090000000000011910",
                "00000100000000090000000000011517", "00000100000000090000000000011523",
                "00000100000000090000000000011525", "00000100000000090000000000012019",
                "00000100000000090000000000011520", "00000100000000090000000000012155",
                "00000100000000090000000000012017", "00000100000000090000000000021688",
                "00000100000000090000000000012020"};
        // Both arrays hold 19 entries, and names pair by index, so adding to one array without the
        // other shifts every later name.
        for (int i = 0; i < category.length; i++) {
            mCategoryIDList.add(categoryID[i]);
            mCategoryStringMap.put(categoryID[i], category[i]);
        }
    }
}

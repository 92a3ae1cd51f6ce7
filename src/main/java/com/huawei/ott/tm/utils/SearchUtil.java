/*
 * Keeps a fixed list of eleven search categories, each a Menuitem with a category id and a
 * description, built once in the static block. Both lookups scan the list in order and return the
 * first match: by description with case-sensitive equals, and by id with equalsIgnoreCase. Both
 * return null for a null argument or when nothing matches. They return the shared instance, so
 * changes made through a returned item affect later lookups.
 */
package com.huawei.ott.tm.utils;

import com.huawei.ott.tm.entity.config.Menuitem;

import java.util.ArrayList;
import java.util.List;

public class SearchUtil
{

    /**
     * List order sets the match priority, and "All" comes first.
     */
    private static final List<Menuitem> catalogTypeList;

    static
    {
        catalogTypeList = new ArrayList<Menuitem>();

        Menuitem menuitem = new Menuitem();
        menuitem.setCategoryid("");
        menuitem.setDescription("All");
        catalogTypeList.add(menuitem);

        menuitem = new Menuitem();
        menuitem.setCategoryid("VODRecm");
        menuitem.setDescription("Recommend");
        catalogTypeList.add(menuitem);

        menuitem = new Menuitem();
        menuitem.setCategoryid("VODMovie");
        menuitem.setDescription("Movie");
        catalogTypeList.add(menuitem);

        menuitem = new Menuitem();
        menuitem.setCategoryid("VODSeries");
        menuitem.setDescription("Series");
        catalogTypeList.add(menuitem);

        menuitem = new Menuitem();
        menuitem.setCategoryid("VODKids");
        menuitem.setDescription("Kids");
        catalogTypeList.add(menuitem);

        menuitem = new Menuitem();
        menuitem.setCategoryid("VODFinance");
        menuitem.setDescription("Finance");
        catalogTypeList.add(menuitem);

        menuitem = new Menuitem();
        menuitem.setCategoryid("VODNews");
        menuitem.setDescription("News");
        catalogTypeList.add(menuitem);

        menuitem = new Menuitem();
        menuitem.setCategoryid("VODSports");
        menuitem.setDescription("Sports");
        catalogTypeList.add(menuitem);

        menuitem = new Menuitem();
        menuitem.setCategoryid("VODMusic");
        menuitem.setDescription("Music");
        catalogTypeList.add(menuitem);

        menuitem = new Menuitem();
        menuitem.setCategoryid("VODTVShow");
        menuitem.setDescription("TV Show");
        catalogTypeList.add(menuitem);

        menuitem = new Menuitem();
        menuitem.setCategoryid("VODTechnology");
        menuitem.setDescription("Technology");
        catalogTypeList.add(menuitem);
    }

    /**
     * For example, "Movie" returns the VODMovie entry, while "movie" returns null because this
     * match is case-sensitive.
     */
    public static Menuitem getCategoryByDesc(String description)
    {
        if (description != null)
        {
            for (Menuitem item : catalogTypeList)
            {
                if (item.getDescription().equals(description))
                {
                    return item;
                }
            }
        }
        return null;
    }
    
    /**
     * For example, "vodmovie" and "VODMOVIE" both return the Movie entry.
     */
    public static Menuitem getCategoryByID(String categoryId)
    {
        if (categoryId != null)
        {
            for (Menuitem item : catalogTypeList)
            {
                if (item.getCategoryid().equalsIgnoreCase(categoryId))
                {
                    return item;
                }
            }
        }
        return null;
    }
}

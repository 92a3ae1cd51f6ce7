/*
 * Holds one refresh setting for each kind of XML data request, plus a search-history count. The
 * request kinds are recommendations, playback, categories, VOD and sitcom lists, play bills,
 * content detail, search, the channel board and channel lists. Each value is a numeric string, and
 * the constructor gives every field a default, so a fresh instance never returns null. The class
 * only stores and returns these strings; the unit and how the values are applied are left to
 * whatever reads them, which must parse each one.
 */
package com.huawei.ott.tm.facade.entity.config;

import java.io.Serializable;

/**
 * XMLRefreshInfo 描述: XMLRefreshInfo.java XML数据刷新时间
 * 
 */
public class XMLRefreshInfo implements Serializable
{
    protected String recmVodList;
    
    protected String queryRecmdRegionContent;
    
    protected String recommendChannelList;
    
    protected String play;
    
    protected String categoryList;
    
    protected String vodList;
    
    protected String sitcomList;
    
    protected String playBillList;
    
    protected String contentDetail;
    
    protected String playBillContext;
    
    protected String search;
    
    protected String queryPlayBill;
    
    protected String channelBoard;
    
    protected String fullTextSearch;
    
    protected String allChannel;
    
    protected String channelList;
    
    /**
     * Named as a count rather than a refresh value, yet stored and defaulted the same way as the
     * sixteen fields above it.
     */
    protected String searchHistoryCount;
    
    public XMLRefreshInfo()
    {
        // Defaults fall into tiers. "180" is used for the two play-bill fields, "600" for
        // recommendation and play requests, and "900" for VOD, sitcom, detail and play-bill
        // queries. "1800" is used for search, "3600" for channel and full-text requests, and
        // "43200" for the category list, which is 72 times the 600 tier.
        recmVodList = "600";
        queryRecmdRegionContent = "600";
        recommendChannelList = "600";
        play = "600";
        categoryList = "43200";
        vodList = "900";
        sitcomList = "900";
        playBillList = "180";
        contentDetail = "900";
        playBillContext = "180";
        search = "1800";
        queryPlayBill = "900";
        channelBoard = "3600";
        fullTextSearch = "3600";
        allChannel = "3600";
        channelList = "3600";
        searchHistoryCount = "20";
    }
    
    /**
     * Each getter returns the stored string unchanged; a value set to null or to text that is not
     * a number passes through here and only fails where a caller parses it.
     */
    public String getRecmVodList()
    {
        return recmVodList;
    }
    
    public void setRecmVodList(String recmVodList)
    {
        this.recmVodList = recmVodList;
    }
    
    public String getQueryRecmdRegionContent()
    {
        return queryRecmdRegionContent;
    }
    
    public void setQueryRecmdRegionContent(String queryRecmdRegionContent)
    {
        this.queryRecmdRegionContent = queryRecmdRegionContent;
    }
    
    public String getRecommendChannelList()
    {
        return recommendChannelList;
    }
    
    public void setRecommendChannelList(String recommendChannelList)
    {
        this.recommendChannelList = recommendChannelList;
    }
    
    public String getPlay()
    {
        return play;
    }
    
    /**
     * Takes a String, so this setPlay has a different parameter type than
     * HideConfigInfo.setPlay(boolean); the two classes are unrelated.
     */
    public void setPlay(String play)
    {
        this.play = play;
    }
    
    public String getCategoryList()
    {
        return categoryList;
    }
    
    public void setCategoryList(String categoryList)
    {
        this.categoryList = categoryList;
    }
    
    public String getVodList()
    {
        return vodList;
    }
    
    public void setVodList(String vodList)
    {
        this.vodList = vodList;
    }
    
    public String getSitcomList()
    {
        return sitcomList;
    }
    
    public void setSitcomList(String sitcomList)
    {
        this.sitcomList = sitcomList;
    }
    
    public String getPlayBillList()
    {
        return playBillList;
    }
    
    public void setPlayBillList(String playBillList)
    {
        this.playBillList = playBillList;
    }
    
    public String getContentDetail()
    {
        return contentDetail;
    }
    
    public void setContentDetail(String contentDetail)
    {
        this.contentDetail = contentDetail;
    }
    
    public String getPlayBillContext()
    {
        return playBillContext;
    }
    
    public void setPlayBillContext(String playBillContext)
    {
        this.playBillContext = playBillContext;
    }
    
    public String getSearch()
    {
        return search;
    }
    
    public void setSearch(String search)
    {
        this.search = search;
    }
    
    public String getQueryPlayBill()
    {
        return queryPlayBill;
    }
    
    public void setQueryPlayBill(String queryPlayBill)
    {
        this.queryPlayBill = queryPlayBill;
    }
    
    public String getChannelBoard()
    {
        return channelBoard;
    }
    
    public void setChannelBoard(String channelBoard)
    {
        this.channelBoard = channelBoard;
    }
    
    public String getFullTextSearch()
    {
        return fullTextSearch;
    }
    
    public void setFullTextSearch(String fullTextSearch)
    {
        this.fullTextSearch = fullTextSearch;
    }
    
    public String getAllChannel()
    {
        return allChannel;
    }
    
    public void setAllChannel(String allChannel)
    {
        this.allChannel = allChannel;
    }
    
    public String getChannelList()
    {
        return channelList;
    }
    
    public void setChannelList(String channelList)
    {
        this.channelList = channelList;
    }
    
    public String getSearchHistoryCount()
    {
        return searchHistoryCount;
    }
    
    public void setSearchHistoryCount(String searchHistoryCount)
    {
        this.searchHistoryCount = searchHistoryCount;
    }
    
}

package com.huawei.ott.tm.facade.vo.common;

import android.text.TextUtils;

import com.huawei.ott.tm.facade.entity.atom.Feed;
import com.huawei.ott.tm.facade.entity.atom.Link;
import com.huawei.ott.tm.facade.entity.openSearch.OpenSearchItemsPerPage;
import com.huawei.ott.tm.facade.entity.openSearch.OpenSearchStartIndex;
import com.huawei.ott.tm.facade.entity.openSearch.OpenSearchTotalResults;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 分页模型
 */
public class Page implements Serializable
{

    /**
     * Changing this value makes Page instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 5729797400139117398L;
    
    private int startIndex;
    
    private int pageSize;
    
    private int totalCount;
    
    private String previousPageURL;
    
    private String selfPageURL;
    
    private String nextPageURL;
    
    
    /** 
     * Returns the value of StartIndex.
     * @return the startIndex
     */
    public int getStartIndex()
    {
        return startIndex;
    }

    
    /** 
     * Sets the StartIndex.
     * @param startIndex the startIndex to set
     */
    public void setStartIndex(int startIndex)
    {
        this.startIndex = startIndex;
    }

    
    /** 
     * Returns the value of PageSize.
     * @return the pageSize
     */
    public int getPageSize()
    {
        return pageSize;
    }

    
    /** 
     * Sets the PageSize.
     * @param pageSize the pageSize to set
     */
    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    
    /** 
     * Returns the value of TotalCount.
     * @return the totalCount
     */
    public int getTotalCount()
    {
        return totalCount;
    }

    
    /** 
     * Sets the TotalCount.
     * @param totalCount the totalCount to set
     */
    public void setTotalCount(int totalCount)
    {
        this.totalCount = totalCount;
    }

    public Page()
    {
        
    }
    
    /**
     * The feed must not be null. Counters missing from the feed stay 0, and link URLs stay null
     * when the feed has no links.
     */
    public Page(Feed feed)
    {
        
        fillCount(feed);
        
        // Runs after fillCount, so a feed whose link list is null still yields the parsed
        // counters.
        fillLink(feed.getLink());
    }
    
    /**
     * 填充各个计数器
     * 
     * @param feed 约定接口返回根元素
     */
    private void fillCount(Feed feed)
    {
        OpenSearchItemsPerPage pageSizeModel = feed.getOpenSearch_itemsPerPage();
        
        OpenSearchStartIndex startIndexModel = feed.getOpenSearch_startIndex();
        
        OpenSearchTotalResults totalCountModel = feed.getOpenSearch_totalResults();
        
        if (null != pageSizeModel)
        {
            
            // A missing or non-numeric value sets the counter to 0, the same as an absent element.
            pageSize = convert2int(pageSizeModel.getTextval(), 0);
        }
        if (null != startIndexModel)
        {
            
            startIndex = convert2int(startIndexModel.getTextval(), 0);
        }
        if (null != totalCountModel)
        {
            
            totalCount = convert2int(totalCountModel.getTextval(), 0);
        }
    }

    /**
     * 分页相关信息转成整数。
     * @param intStr 字符串形式的分页相关信息。
     * @param defaultValue 如果字符串无效的默认值。
     * @return 整数型的分页相关信息。
     */
    private int convert2int(String intStr, int defaultValue)
    {
        // isDigitsOnly rejects signs, so "-1" and "+5" return defaultValue. A digit string beyond
        // int range, such as "3000000000", passes this check, and then parseInt throws
        // NumberFormatException.
        if (TextUtils.isEmpty(intStr) || !TextUtils.isDigitsOnly(intStr))
        {
            return defaultValue;
        }
        else
        {
            return Integer.parseInt(intStr);
        }
    }

    /**
     * 分页的URL
     * 
     * @param linkList 链接列表
     */
    private void fillLink(ArrayList<Link> linkList)
    {

        if (null == linkList || linkList.isEmpty())
        {
            return;
        }
        else
        {

            // This counts matched prev/self/next links and stops the scan at three matches. A
            // repeated rel overwrites the earlier URL and still counts. For example, prev, prev,
            // self ends the loop before any later next link is read.
            int caseCount = 0;
            
            for (Link lnk : linkList)
            {
                // The comparison is case-sensitive. A null or unknown rel matches nothing and is
                // skipped.
                String tmpRelate = lnk.getRel();

                if ("prev".equals(tmpRelate))
                {

                    previousPageURL = lnk.getHref();

                    caseCount++;
                }
                
                else if ("self".equals(tmpRelate))
                {

                    selfPageURL = lnk.getHref();

                    caseCount++;
                }
                else if ("next".equals(tmpRelate))
                {

                    nextPageURL = lnk.getHref();

                    caseCount++;
                }
                if (3 <= caseCount)
                {
                    return;
                }
            }
        }
    }
    
    

    /** 
     * Returns the value of PreviousPageURL.
     * @return the previousPageURL
     */
    public String getPreviousPageURL()
    {
        return previousPageURL;
    }

    
    /** 
     * Sets the PreviousPageURL.
     * @param previousPageURL the previousPageURL to set
     */
    public void setPreviousPageURL(String previousPageURL)
    {
        this.previousPageURL = previousPageURL;
    }

    
    /** 
     * Returns the value of SelfPageURL.
     * @return the selfPageURL
     */
    public String getSelfPageURL()
    {
        return selfPageURL;
    }

    
    /** 
     * Sets the SelfPageURL.
     * @param selfPageURL the selfPageURL to set
     */
    public void setSelfPageURL(String selfPageURL)
    {
        this.selfPageURL = selfPageURL;
    }

    
    /** 
     * Returns the value of NextPageURL.
     * @return the nextPageURL
     */
    public String getNextPageURL()
    {
        return nextPageURL;
    }

    
    /** 
     * Sets the NextPageURL.
     * @param nextPageURL the nextPageURL to set
     */
    public void setNextPageURL(String nextPageURL)
    {
        this.nextPageURL = nextPageURL;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Only the three URLs are printed. The counters are left out.
        StringBuilder sb = new StringBuilder();
        sb.append("previousPageURL: ").append(previousPageURL).append(',');
        sb.append("selfPageURL: ").append(selfPageURL).append(',');
        sb.append("nextPageURL: ").append(nextPageURL);
        return sb.toString();
    }
}

/*
 * Holds the paging values of a parsed atom feed: the three OpenSearch counters and the feed's
 * links. The class has only getters and nothing in it assigns the fields, so each getter returns
 * null until the fields are filled.
 */
package com.huawei.ott.tm.facade.entity.atom;

import com.huawei.ott.tm.facade.entity.openSearch.OpenSearchItemsPerPage;
import com.huawei.ott.tm.facade.entity.openSearch.OpenSearchStartIndex;
import com.huawei.ott.tm.facade.entity.openSearch.OpenSearchTotalResults;

import java.util.ArrayList;

/**
 * The root of an atom feed: its OpenSearch counters and links.
 */
public class Feed {

    private OpenSearchItemsPerPage openSearch_itemsPerPage;

    private OpenSearchStartIndex openSearch_startIndex;

    private OpenSearchTotalResults openSearch_totalResults;

    /**
     * The links are kept in document order; a caller looks up paging links by their rel value.
     */
    private ArrayList<Link> link;

    public OpenSearchItemsPerPage getOpenSearch_itemsPerPage() {
        return openSearch_itemsPerPage;
    }

    public OpenSearchStartIndex getOpenSearch_startIndex() {
        return openSearch_startIndex;
    }

    public OpenSearchTotalResults getOpenSearch_totalResults() {
        return openSearch_totalResults;
    }

    public ArrayList<Link> getLink() {
        return link;
    }
}

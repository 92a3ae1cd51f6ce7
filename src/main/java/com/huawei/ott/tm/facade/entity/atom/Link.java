package com.huawei.ott.tm.facade.entity.atom;

/**
 * A link element of an atom feed or entry (rel prev, self or next for paging).
 */
public class Link {

    private String rel;

    private String href;

    public String getRel() {
        return rel;
    }

    public String getHref() {
        return href;
    }
}

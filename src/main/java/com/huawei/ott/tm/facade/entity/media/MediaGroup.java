/*
 * Groups one media item's parts into a single holder: title, description, keywords, rating and
 * price objects, lists of credits and contents, and itv-prefixed parts such as a cid,
 * business-domain flags, attributes, a rating and statistics. It only stores references through
 * getters and setters, with no parsing, copying or checking, and every field is null until set.
 */
package com.huawei.ott.tm.facade.entity.media;

import com.huawei.ott.tm.facade.entity.itv.ItvAttribute;
import com.huawei.ott.tm.facade.entity.itv.ItvBizDomains;
import com.huawei.ott.tm.facade.entity.itv.ItvCid;
import com.huawei.ott.tm.facade.entity.itv.ItvRating;
import com.huawei.ott.tm.facade.entity.itv.ItvStatistics;

import java.util.ArrayList;

public class MediaGroup
{
    private MediaTitle media_title;

    private MediaDescription media_description;

    private MediaKeywords media_keywords;

    private MediaRating media_rating;

    private MediaPrice media_price;

    private ArrayList<MediaCredit> media_credit;

    private ArrayList<MediaContent> media_content;

    private ItvCid itv_cid;

    private ItvBizDomains itv_bizdomains;

    /**
     * A second ItvBizDomains field, distinct from itv_bizdomains above and differing only in
     * letter case. Each has its own getter and setter, and setting one leaves the other unchanged,
     * so callers must use the pair that matches the field they fill.
     */
    private ItvBizDomains itv_bizDomains;

    private ArrayList<ItvAttribute> itv_attribute;

    /**
     * Held separately from media_rating; the two are not linked, so each must be set on its own.
     */
    private ItvRating itv_rating;

    private ItvStatistics itv_statistics;

    public ItvRating getItv_rating()
    {
        return itv_rating;
    }

    public void setItv_rating(ItvRating itv_rating)
    {
        this.itv_rating = itv_rating;
    }

    public ItvStatistics getItv_statistics()
    {
        return itv_statistics;
    }

    public void setItv_statistics(ItvStatistics itv_statistics)
    {
        this.itv_statistics = itv_statistics;
    }

    public MediaTitle getMedia_title()
    {
        return media_title;
    }

    public void setMedia_title(MediaTitle media_title)
    {
        this.media_title = media_title;
    }

    public MediaDescription getMedia_description()
    {
        return media_description;
    }

    public void setMedia_description(MediaDescription media_description)
    {
        this.media_description = media_description;
    }

    public MediaKeywords getMedia_keywords()
    {
        return media_keywords;
    }

    public void setMedia_keywords(MediaKeywords media_keywords)
    {
        this.media_keywords = media_keywords;
    }

    public MediaRating getMedia_rating()
    {
        return media_rating;
    }

    public void setMedia_rating(MediaRating media_rating)
    {
        this.media_rating = media_rating;
    }

    public MediaPrice getMedia_price()
    {
        return media_price;
    }

    public void setMedia_price(MediaPrice media_price)
    {
        this.media_price = media_price;
    }

    public ArrayList<MediaCredit> getMedia_credit()
    {
        return media_credit;
    }

    /**
     * List setters keep the caller's list object itself, so later changes to that list, or to the
     * list a getter returns, show up in this group.
     */
    public void setMedia_credit(ArrayList<MediaCredit> media_credit)
    {
        this.media_credit = media_credit;
    }

    public ArrayList<MediaContent> getMedia_content()
    {
        return media_content;
    }

    public void setMedia_content(ArrayList<MediaContent> media_content)
    {
        this.media_content = media_content;
    }

    public ItvCid getItv_cid()
    {
        return itv_cid;
    }

    public void setItv_cid(ItvCid itv_cid)
    {
        this.itv_cid = itv_cid;
    }

    public ItvBizDomains getItv_bizdomains()
    {
        return itv_bizdomains;
    }

    public void setItv_bizdomains(ItvBizDomains itv_bizdomains)
    {
        this.itv_bizdomains = itv_bizdomains;
    }

    /**
     * Reads itv_bizDomains only; a value set through setItv_bizdomains is not seen here.
     */
    public ItvBizDomains getItv_bizDomains()
    {
        return itv_bizDomains;
    }

    public void setItv_bizDomains(ItvBizDomains itv_bizDomains)
    {
        this.itv_bizDomains = itv_bizDomains;
    }

    public ArrayList<ItvAttribute> getItv_attribute()
    {
        return itv_attribute;
    }

    public void setItv_attribute(ArrayList<ItvAttribute> itv_attribute)
    {
        this.itv_attribute = itv_attribute;
    }
}

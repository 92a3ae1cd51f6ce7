/*
 * Holds a scheme string and a text value, both null until set, with plain accessors.
 */
package com.huawei.ott.tm.facade.entity.media;

public class MediaRating
{
    private String scheme;
    
    private String textval;

    public String getScheme()
    {
        return scheme;
    }

    /**
     * Stores its parameter, named schema, into the scheme field that getScheme returns.
     */
    public void setScheme(String schema)
    {
        this.scheme = schema;
    }

    public String getTextval()
    {
        return textval;
    }

    public void setTextval(String textval)
    {
        this.textval = textval;
    }
}

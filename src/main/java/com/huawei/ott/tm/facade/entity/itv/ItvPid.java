/*
 * Wraps a single text value with a getter and setter; null until set.
 */
package com.huawei.ott.tm.facade.entity.itv;

public class ItvPid
{
    private String textval;

    public String getTextval()
    {
        return textval;
    }

    public void setTextval(String textval)
    {
        this.textval = textval;
    }
}

/*
 * Holds three strings, name, xml_lang and textval, with plain getters and setters; none is checked
 * or converted, and each stays null until its setter runs.
 */
package com.huawei.ott.tm.facade.entity.itv;

public class ItvAttribute
{
    private String name;
    
    private String xml_lang;
    
    private String textval;
    
    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getXml_lang()
    {
        return xml_lang;
    }

    public void setXml_lang(String xml_lang)
    {
        this.xml_lang = xml_lang;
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

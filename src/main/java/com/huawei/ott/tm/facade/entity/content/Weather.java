/*
 * Holds one weather report as raw strings: current conditions, a daily forecast summary and three
 * forecast slots, plus a pid value. parseSelf(Node) fills every report field from the direct
 * children of a given DOM element. It first collects each child's name and text into a map, then
 * looks up a fixed tag name for each field. The getters and setters only read and write these
 * fields, and parsing overwrites whatever the setters stored, while pid is touched only by its own
 * accessors. No value is converted or checked, so numbers and dates stay in whatever text form the
 * XML carries.
 */
package com.huawei.ott.tm.facade.entity.content;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

import java.io.InputStream;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implements ResponseEntity, whose parseSelf(InputStream) is overridden below; the parsing that
 * fills the fields is the Node overload.
 */
public class Weather implements ResponseEntity
{

    private static final long serialVersionUID = 2330661934745693921L;

    /**
     * 当前时间（YYYY-MM-DD）
     */
    private String mStrThisdate;

    /**
     * 天气概括 （以当前时间的天气为准）（e.g.多云）
     */
    private String mStrTodayweather;

    /**
     * 当前温度均值
     */
    private String mStrTodaytemperature;

    /**
     * 最高温度
     */
    private String mStrHigh;

    /**
     * 最低温度
     */
    private String mStrLow;

    /**
     * 能见度
     */
    private String mStrVisibility;

    /**
     * 体感温度
     */
    private String mStrFeelslike;

    /**
     * 风速
     */
    private String mStrWindspeed;

    /**
     * 天气描述 （以当前时间的天气为准）
     */
    private String mStrDescription;

    /**
     * 露点
     */
    private String mStrDewpoint;

    /**
     * 湿度
     */
    private String mStrHumidity;

    /**
     * 大气压
     */
    private String mStrAirpressure;

    /**
     * 每日预测的气温 如25/31偶有阵雨℃转30/33偶有阵雨℃（当天天气）
     */
    private String mStrTemperature;

    /**
     * 下一小时的温度
     */
    private String mStrFirsthight;

    /**
     * 第一小时末的温度
     */
    private String mStrFirstlow;

    /**
     * 第一小时的预测时间
     */
    private String mStrFirstdate;

    /**
     * 第一小时的天气简述（e.g.多云）
     */
    private String mStrFirstweather;

    /**
     * 第二日最高气温
     */
    private String mStrSecondhight;

    /**
     * 第二日最低气温
     */
    private String mStrSecondlow;

    /**
     * 第二日的预测时间
     */
    private String mStrSeconddate;

    /**
     * 第二日的天气简述（e.g.阴）
     */
    private String mStrSecondlyweather;

    /**
     * 第三日最高气温
     */
    private String mStrThirdhight;

    /**
     * 第三日最低气温
     */
    private String mStrThirdlow;

    /**
     * 第三日预测时间
     */
    private String mStrThirddate;

    /**
     * 第三日的天气简述(e.g.阴)
     */
    private String mStrThirdweather;

    /**
     * Not one of the parsed fields: parseSelf never reads or writes it, so it keeps whatever
     * setPid stored, or null on a new instance.
     */
    private String pid;
    
    public String getPid()
    {
        return pid;
    }

    public void setPid(String pid)
    {
        this.pid = pid;
    }

    /**
     * Getters return the stored text as is, or null when the element was absent from the last
     * parsed node or the field was never set.
     */
    public String getmStrThisdate()
    {
        return mStrThisdate;
    }

    public String getmStrTodayweather()
    {
        return mStrTodayweather;
    }

    public String getmStrTodaytemperature()
    {
        return mStrTodaytemperature;
    }

    public String getmStrHigh()
    {
        return mStrHigh;
    }

    public String getmStrLow()
    {
        return mStrLow;
    }

    public String getmStrVisibility()
    {
        return mStrVisibility;
    }

    public String getmStrFeelslike()
    {
        return mStrFeelslike;
    }

    public String getmStrWindspeed()
    {
        return mStrWindspeed;
    }

    public String getmStrDescription()
    {
        return mStrDescription;
    }

    public String getmStrDewpoint()
    {
        return mStrDewpoint;
    }

    public String getmStrHumidity()
    {
        return mStrHumidity;
    }

    public String getmStrAirpressure()
    {
        return mStrAirpressure;
    }

    public String getmStrTemperature()
    {
        return mStrTemperature;
    }

    public String getmStrFirsthight()
    {
        return mStrFirsthight;
    }

    public String getmStrFirstlow()
    {
        return mStrFirstlow;
    }

    public String getmStrFirstdate()
    {
        return mStrFirstdate;
    }

    public String getmStrFirstweather()
    {
        return mStrFirstweather;
    }

    public String getmStrSecondhight()
    {
        return mStrSecondhight;
    }

    public String getmStrSecondlow()
    {
        return mStrSecondlow;
    }

    public String getmStrSeconddate()
    {
        return mStrSeconddate;
    }

    public String getmStrSecondlyweather()
    {
        return mStrSecondlyweather;
    }

    public String getmStrThirdhight()
    {
        return mStrThirdhight;
    }

    public String getmStrThirdlow()
    {
        return mStrThirdlow;
    }

    public String getmStrThirddate()
    {
        return mStrThirddate;
    }

    public String getmStrThirdweather()
    {
        return mStrThirdweather;
    }

    /**
     * Setters store the given reference without checks; a later parseSelf(Node) call replaces each
     * of these values, possibly with null.
     */
    public void setmStrThisdate(final String mStrThisdate)
    {
        this.mStrThisdate = mStrThisdate;
    }

    public void setmStrTodayweather(final String mStrTodayweather)
    {
        this.mStrTodayweather = mStrTodayweather;
    }

    public void setmStrTodaytemperature(final String mStrTodaytemperature)
    {
        this.mStrTodaytemperature = mStrTodaytemperature;
    }

    public void setmStrHigh(final String mStrHigh)
    {
        this.mStrHigh = mStrHigh;
    }

    public void setmStrLow(final String mStrLow)
    {
        this.mStrLow = mStrLow;
    }

    public void setmStrVisibility(final String mStrVisibility)
    {
        this.mStrVisibility = mStrVisibility;
    }

    public void setmStrFeelslike(final String mStrFeelslike)
    {
        this.mStrFeelslike = mStrFeelslike;
    }

    public void setmStrWindspeed(final String mStrWindspeed)
    {
        this.mStrWindspeed = mStrWindspeed;
    }

    public void setmStrDescription(final String mStrDescription)
    {
        this.mStrDescription = mStrDescription;
    }

    public void setmStrDewpoint(final String mStrDewpoint)
    {
        this.mStrDewpoint = mStrDewpoint;
    }

    public void setmStrHumidity(final String mStrHumidity)
    {
        this.mStrHumidity = mStrHumidity;
    }

    public void setmStrAirpressure(final String mStrAirpressure)
    {
        this.mStrAirpressure = mStrAirpressure;
    }

    public void setmStrTemperature(final String mStrTemperature)
    {
        this.mStrTemperature = mStrTemperature;
    }

    public void setmStrFirsthight(final String mStrFirsthight)
    {
        this.mStrFirsthight = mStrFirsthight;
    }

    public void setmStrFirstlow(final String mStrFirstlow)
    {
        this.mStrFirstlow = mStrFirstlow;
    }

    public void setmStrFirstdate(final String mStrFirstdate)
    {
        this.mStrFirstdate = mStrFirstdate;
    }

    public void setmStrFirstweather(final String mStrFirstweather)
    {
        this.mStrFirstweather = mStrFirstweather;
    }

    public void setmStrSecondhight(final String mStrSecondhight)
    {
        this.mStrSecondhight = mStrSecondhight;
    }

    public void setmStrSecondlow(final String mStrSecondlow)
    {
        this.mStrSecondlow = mStrSecondlow;
    }

    public void setmStrSeconddate(final String mStrSeconddate)
    {
        this.mStrSeconddate = mStrSeconddate;
    }

    public void setmStrSecondlyweather(final String mStrSecondlyweather)
    {
        this.mStrSecondlyweather = mStrSecondlyweather;
    }

    public void setmStrThirdhight(final String mStrThirdhight)
    {
        this.mStrThirdhight = mStrThirdhight;
    }

    public void setmStrThirdlow(final String mStrThirdlow)
    {
        this.mStrThirdlow = mStrThirdlow;
    }

    public void setmStrThirddate(final String mStrThirddate)
    {
        this.mStrThirddate = mStrThirddate;
    }

    public void setmStrThirdweather(final String mStrThirdweather)
    {
        this.mStrThirdweather = mStrThirdweather;
    }

    /**
     * Leaves the stream unread and every field unchanged; the fields are filled only by the Node
     * overload below.
     */
    @Override
    public void parseSelf(final InputStream xmlStream)
    {
    }

    /**
     * Reads only the direct children of node; deeper descendants never become keys of their own.
     * For example, <weather><high>31</high><low>25</low></weather> yields mStrHigh "31", mStrLow
     * "25" and null for the other twenty-three report fields. A null node fails with a
     * NullPointerException at getChildNodes.
     */
    public void parseSelf(final Node node)
    {
        // Maps each child node name to that child's text; the map is built fresh on every call and
        // discarded afterwards.
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        // Visits every child node, including text and comment nodes, so whitespace between
        // elements becomes entries such as "#text" that no lookup below reads.
        for(int i=0;i<childrenNodeList.getLength();i++)
        {
            Node childNode = childrenNodeList.item(i);
            // A later child with the same name overwrites an earlier one, so with two <high>
            // elements the text of the last one wins. getTextContent joins the text of all
            // descendants, so a child with nested elements yields their text run together.
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        // Each field is assigned unconditionally: a tag missing from the node sets its field to
        // null, dropping any value a setter or earlier parse left there. Lookups are exact and
        // case-sensitive, so child element names must match these strings character for character.
        mStrThisdate = paraValueMap.get("thisdate");
        mStrTodayweather = paraValueMap.get("todayweather");
        mStrTodaytemperature = paraValueMap.get("todaytemperature");
        mStrHigh = paraValueMap.get("high");
        mStrLow = paraValueMap.get("low");
        mStrVisibility = paraValueMap.get("visibility");
        mStrFeelslike = paraValueMap.get("feelslike");
        mStrWindspeed = paraValueMap.get("windspeed");
        mStrDescription = paraValueMap.get("description");
        mStrDewpoint = paraValueMap.get("dewpoint");
        mStrHumidity = paraValueMap.get("humidity");
        mStrAirpressure = paraValueMap.get("airpressure");
        // temperature is read from its own tag, separate from todaytemperature, high and low; none
        // of these values is derived from another.
        mStrTemperature = paraValueMap.get("temperature");
        // Each of the three forecast slots reads four tags: a high, a low, a date and a weather
        // text. The second slot's weather tag is secondlyweather, not secondweather.
        mStrFirsthight = paraValueMap.get("firsthight");
        mStrFirstlow = paraValueMap.get("firstlow");
        mStrFirstdate = paraValueMap.get("firstdate");
        mStrFirstweather = paraValueMap.get("firstweather");
        mStrSecondhight = paraValueMap.get("secondhight");
        mStrSecondlow = paraValueMap.get("secondlow");
        mStrSeconddate = paraValueMap.get("seconddate");
        mStrSecondlyweather = paraValueMap.get("secondlyweather");
        mStrThirdhight = paraValueMap.get("thirdhight");
        mStrThirdlow = paraValueMap.get("thirdlow");
        mStrThirddate = paraValueMap.get("thirddate");
        mStrThirdweather = paraValueMap.get("thirdweather");
    }
}

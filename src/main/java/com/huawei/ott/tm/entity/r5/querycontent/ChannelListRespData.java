/*
 * Receives the EPG server's channel list reply and fills its pid, total count and channel list by
 * reflection as an XML pull parser walks the response. parseStartTag works on the inherited xmlDoc
 * stack: the root pushes this object, and each child element is matched to a declared field of the
 * object on top. Plain values are set from element text, list fields push a holder list containing
 * a prototype element, and object fields push a new instance that later child tags fill. Array
 * fields are read as strings in one pass without touching the stack.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.TypeConvert;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * 功能简述:<br/>
 * EPG服务器对请求频道列表信息的响应实体类
 */

public class ChannelListRespData extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = -7034788282596988515L;

    /**
     * pid is declared here, and its accessors override the base ones, so getDeclaredField on this
     * class finds a pid element.
     */
    private String pid;

    /**
     * An int, so castValue converts the counttotal text with int as the target type.
     */
    private int counttotal;

    private ArrayList<Channel> channellist;

    /**
     * 默认构造函数
     */
    public ChannelListRespData()
    {
        super();
    }

    @Override
    public String getPid()
    {
        return pid;
    }

    @Override
    public void setPid(String pid)
    {
        this.pid = pid;
    }

    /**
     * 获取counttotal
     * 
     * @return counttotal
     */
    public int getmIntCountTotal()
    {
        return counttotal;
    }

    /**
     * 设置counttotal
     * 
     * @param mIntCountTotal 设置 counttotal
     */
    public void setmIntCountTotal(int mIntCountTotal)
    {
        this.counttotal = mIntCountTotal;
    }

    /**
     * 获取mArrayChannelList
     * 
     * @return mArrayChannelList
     */
    public ArrayList<Channel> getmArrayChannelList()
    {
        return channellist;
    }

    /**
     * 设置mArrayChannelList
     * 
     * @param mArrayChannelList 设置 mArrayChannelList
     */
    public void setmArrayChannelList(ArrayList<Channel> mArrayChannelList)
    {
        this.channellist = mArrayChannelList;
    }

    @Override
    protected void parseStartTag(XmlPullParser xpp) throws Exception
    {
        if (xpp.getDepth() == 1)
        {
            xmlDoc.push(this);
        }
        else
        {
            String ele = xpp.getName();
            final Object obj = xmlDoc.peek();
            // Inside a list, each start tag pushes a new instance of the class of the list's first
            // entry, which the item's children then fill.
            if (List.class.isAssignableFrom(obj.getClass()))
            {
                xmlDoc.push(((List) obj).get(0).getClass().newInstance());
            }
            else
            {
                // Start tags are skipped while noExistFieldName is non-empty, which is the case
                // after an element with no matching field.
                if (TextUtils.isEmpty(noExistFieldName))
                {
                    Field field;
                    try
                    {
                        field = obj.getClass().getDeclaredField(ele);
                    }
                    catch (NoSuchFieldException e)
                    {
                        Logger.w("parse", "starttag: no such field '" + e.getMessage() + "' in " + obj);
                        noExistFieldName = ele;
                        return;
                    }
                    // Making the field accessible is required because the fields are private;
                    // without it, field.set throws IllegalAccessException.
                    AccessController.doPrivileged(new PrivilegedAction<Void>() {

                        @Override
                        public Void run()
                        {
                            field.setAccessible(true);
                            return null;
                        }
                    });
                    Class<?> type;
                    if ((field.getType().isPrimitive()) || ("java.lang.String".equals(field.getType().getName())))
                    {
                        type = field.getType();
                        field.setAccessible(true);
                        // The text of a type element goes through TypeConvert.parseType before
                        // castValue converts it to the field's type.
                        if ("type".equals(ele))
                        {
                            field.set(obj, castValue(type, TypeConvert.parseType(xpp.nextText())));
                        }
                        else
                        {
                            field.set(obj, castValue(type, xpp.nextText()));
                        }
                    }
                    else if (List.class.isAssignableFrom(field.getType()))
                    {
                        // The element class comes from the field's generic type (channellist gives
                        // Channel), and one instance is placed in the holder as the prototype used
                        // by the list branch.
                        Type[] tt = ((ParameterizedType) field.getGenericType()).getActualTypeArguments();
                        ArrayList ls = new ArrayList();
                        ls.add(((Class) tt[0]).newInstance());
                        xmlDoc.push(ls);
                    }
                    else
                    {
                        // An array field is filled with strings directly. The parser steps past
                        // the opening tag and collects the text of each child start tag; for
                        // example, <items><i>a</i><i>b</i></items> gives {"a", "b"}.
                        if (field.getType().isArray())
                        {
                            ArrayList<String> ls = new ArrayList<String>();
                            xpp.next();

                            // The loop stops at the first event whose name equals ele, which is
                            // the field's own end tag as long as no child shares its name.
                            while (!ele.equals(xpp.getName()))
                            {
                                if (xpp.getEventType() == XmlPullParser.START_TAG)
                                {
                                    ls.add(xpp.nextText());
                                }
                                xpp.next();
                            }
                            final String[] temp = new String[ls.size()];
                            field.set(obj, ls.toArray(temp));
                            // Returning here pushes nothing onto the stack, because the array's
                            // whole content has already been consumed.
                            return;
                        }
                        else
                        {
                            xmlDoc.push(field.getType().newInstance());
                        }
                    }
                }
            }
        }
    }

}

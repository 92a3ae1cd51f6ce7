/*
 * Receives the EPG server's content detail reply, which may hold lists of VODs, channels,
 * categories, VAS entries and playbills, and fills them by reflection as an XML pull parser walks
 * the response. parseStartTag works on the inherited xmlDoc stack: the root pushes this object,
 * child elements are matched by name to declared fields of the object on top, and simple values
 * are assigned from element text. List and object fields push a holder that later tags fill, and
 * string arrays are read in one pass. After a successful parse, onParseCompleted rewrites the
 * start and end times of VODs, VAS entries and playbills through DateUtil's UTC-to-local
 * converters.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.MediaInterface;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Category;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.VAS;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.utils.DateUtil;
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
 * 响应中的内容详情数据信息实体类
 */

public class ContentDetailRespData extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = -6729092087118311263L;

    /**
     * pid is declared on this class, so getDeclaredField here finds a pid element, and the
     * accessors override the base ones.
     */
    private String pid;

    private ArrayList<Vod> vodlist;

    private ArrayList<Channel> channellist;

    private ArrayList<Category> categorylist;

    private ArrayList<VAS> vaslist;

    private ArrayList<PlayBill> playbilllist;

    /**
     * Defaults to the empty string rather than null. As a declared String field, it is also set if
     * the reply contains a mediaType element.
     */
    private String mediaType = "";

    /**
     * 默认构造函数
     */
    public ContentDetailRespData()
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
     * @return 返回 mArrVodlist
     */
    public ArrayList<MediaInterface> getArrVodlist()
    {
        // Returns a new list on each call that holds the same Vod objects typed as MediaInterface,
        // or null when no VOD list was parsed. Adding to or removing from the result leaves
        // vodlist unchanged.
        ArrayList<MediaInterface> array = null;
        if (vodlist == null)
        {
            array = null;
        }
        else
        {
            array = new ArrayList<MediaInterface>();
            for (Vod v : vodlist)
            {
                array.add(v);
            }
        }
        return array;
    }

    /**
     * @return 返回 mArrChannellist
     */
    public ArrayList<Channel> getArrChannellist()
    {
        return channellist;
    }

    /**
     * @return 返回 mArrCategorylist
     */
    public ArrayList<Category> getArrCategorylist()
    {
        return categorylist;
    }

    /**
     * @return 返回 mArrVaslist
     */
    public ArrayList<VAS> getArrVaslist()
    {
        return vaslist;
    }

    /**
     * @return 返回 mArrPlaybilllist
     */
    public ArrayList<PlayBill> getArrPlaybilllist()
    {
        return playbilllist;
    }

    /**
     * @param mArrVodlist 要设置的 mArrVodlist
     */
    public void setArrVodlist(ArrayList<Vod> mArrVodlist)
    {
        this.vodlist = mArrVodlist;
    }

    /**
     * @param mArrChannellist 要设置的 mArrChannellist
     */
    public void setArrChannellist(ArrayList<Channel> mArrChannellist)
    {
        this.channellist = mArrChannellist;
    }

    /**
     * @param mArrCategorylist 要设置的 mArrCategorylist
     */
    public void setArrCategorylist(ArrayList<Category> mArrCategorylist)
    {
        this.categorylist = mArrCategorylist;
    }

    /**
     * @param mArrVaslist 要设置的 mArrVaslist
     */
    public void setArrVaslist(ArrayList<VAS> mArrVaslist)
    {
        this.vaslist = mArrVaslist;
    }

    /**
     * @param mArrPlaybilllist 要设置的 mArrPlaybilllist
     */
    public void setArrPlaybilllist(ArrayList<PlayBill> mArrPlaybilllist)
    {
        this.playbilllist = mArrPlaybilllist;
    }

    @Override
    protected void parseStartTag(XmlPullParser xpp) throws Exception
    {
        // Depth 1 is the root, so this object becomes the bottom of the stack and top-level
        // elements resolve against its fields.
        if (xpp.getDepth() == 1)
        {
            xmlDoc.push(this);
        }
        else
        {
            String ele = xpp.getName();
            final Object obj = xmlDoc.peek();
            // A list on top is a holder whose first entry is a prototype, and the prototype's
            // class decides whether an item is plain text or a new object.
            if (List.class.isAssignableFrom(obj.getClass()))
            {
                // A List<String> field gets a new String as its prototype, so each item's text is
                // added directly and nothing is pushed.
                if (((List) obj).get(0) instanceof String)
                {
                    // nextText leaves the parser on the end tag, so the item is added here.
                    ((List) obj).add(xpp.nextText());
                }
                else
                {
                    xmlDoc.push(((List) obj).get(0).getClass().newInstance());
                }
            }
            else
            {
                // Start tags are ignored while noExistFieldName is non-empty, which is set below
                // when an element has no matching field.
                if (TextUtils.isEmpty(noExistFieldName))
                {
                    Field field;
                    try
                    {
                        // getDeclaredField sees only fields declared on the object's own class,
                        // not inherited ones, and the tag name must match the field name exactly.
                        field = obj.getClass().getDeclaredField(ele);
                    }
                    catch (NoSuchFieldException e)
                    {
                        Logger.w("parse", "starttag: no such field '" + e.getMessage() + "' in " + obj);
                        noExistFieldName = ele;
                        return;
                    }
                    // The fields are private, so without setAccessible(true) field.set throws
                    // IllegalAccessException.
                    AccessController.doPrivileged(new PrivilegedAction<Void>() {

                        @Override
                        public Void run()
                        {
                            field.setAccessible(true);
                            return null;
                        }
                    });
                    Class<?> type;
                    if ((field.getType().isPrimitive()) || (field.getType() == String.class))
                    {
                        type = field.getType();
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
                        // The element class comes from the field's declared generic type (vodlist
                        // gives Vod), and one instance goes into the new holder as the prototype
                        // read by the list branch.
                        Type[] tt = ((ParameterizedType) field.getGenericType()).getActualTypeArguments();
                        ArrayList ls = new ArrayList();
                        ls.add(((Class) tt[0]).newInstance());
                        xmlDoc.push(ls);
                    }
                    else
                    {
                        // An array field is filled with the text of each child start tag until an
                        // event named like the field is reached. For example,
                        // <items><i>a</i><i>b</i></items> gives {"a", "b"}.
                        if (field.getType().isArray())
                        {
                            ArrayList<String> ls = new ArrayList<String>();
                            xpp.next();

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
                            // Returning here pushes nothing, because the array's content has
                            // already been consumed.
                            return;
                        }
                        else
                        {
                            // Any other field type is created with its no-argument constructor and
                            // pushed so its children fill it; it is not assigned to the field at
                            // this point.
                            xmlDoc.push(field.getType().newInstance());
                        }
                    }
                }
            }
        }
    }

    public String getMediaType()
    {
        return mediaType;
    }

    public void setMediaType(String mediaType)
    {
        this.mediaType = mediaType;
    }

    @Override
    public void onParseCompleted(boolean success)
    {
        // Nothing is converted when the parse failed, so the lists keep their times exactly as
        // received.
        if (success)
        {
            if (null != vodlist)
            {
                for (int i = 0; i < vodlist.size(); i++)
                {
                    Vod vod = vodlist.get(i);
                    // The times are replaced in place on each item, so applying this again to the
                    // same lists would convert them a second time.
                    vod.setmStrStarttime(DateUtil.convertUTCToLocal(vod.getmStrStarttime()));
                    vod.setmStrEndtime(DateUtil.convertUTCToLocal(vod.getmStrEndtime()));
                }
            }

            if (null != vaslist)
            {
                for (int i = 0; i < vaslist.size(); i++)
                {
                    VAS vas = vaslist.get(i);
                    vas.setStrStartTime(DateUtil.convertUTCToLocal(vas.getStrStartTime()));
                    vas.setStrEndTime(DateUtil.convertUTCToLocal(vas.getStrEndTime()));
                }
            }

            if (null != playbilllist)
            {
                for (int i = 0; i < playbilllist.size(); i++)
                {
                    PlayBill obj = playbilllist.get(i);
                    // Playbill times go through convertUTCToLocalForPlayBill rather than
                    // convertUTCToLocal.
                    obj.setmStrStartTime(DateUtil.convertUTCToLocalForPlayBill(obj.getmStrStartTime()));
                    obj.setmStrEndTime(DateUtil.convertUTCToLocalForPlayBill(obj.getmStrEndTime()));
                }
            }

        }
    }

}

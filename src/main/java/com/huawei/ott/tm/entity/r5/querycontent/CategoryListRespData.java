/*
 * Fills a category list reply by reflection while an XML pull parser walks the response.
 * parseStartTag uses the inherited xmlDoc stack: the root element pushes this object, and each
 * child element is matched by name to a declared field of the object on top. Simple values are set
 * from the element text, while list and object fields push a holder whose own children are then
 * resolved against it.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Category;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.TypeConvert;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * 功能简述:<br/>
 * EPG服务端返回的VOD栏目和连续剧信息的响应实体类
 */

public class CategoryListRespData extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = -4450083689324717553L;

    private String counttotal;

    private ArrayList<Category> categorylist;

    /**
     * 默认构造函数
     */
    public CategoryListRespData()
    {
        super();
    }

    /**
     * @return 返回 mStrCounttotal
     */
    public String getStrCounttotal()
    {
        return counttotal;
    }

    /**
     * @return 返回 mArrCategorylist
     */
    public ArrayList<Category> getArrCategorylist()
    {
        return categorylist;
    }

    /**
     * @param mStrCounttotal 要设置的 mStrCounttotal
     */
    public void setStrCounttotal(String mStrCounttotal)
    {
        this.counttotal = mStrCounttotal;
    }

    /**
     * @param mArrCategorylist 要设置的 mArrCategorylist
     */
    public void setArrCategorylist(ArrayList<Category> mArrCategorylist)
    {
        this.categorylist = mArrCategorylist;
    }

    @Override
    protected void parseStartTag(XmlPullParser xpp) throws Exception
    {
        // Depth 1 is the root element, so this object becomes the bottom of the stack and receives
        // the top-level fields.
        if (xpp.getDepth() == 1)
        {
            xmlDoc.push(this);
        }
        else
        {
            String ele = xpp.getName();
            Object obj = xmlDoc.peek();
            // When a list is on top, the current element is one item of it, and the list's first
            // entry is a prototype whose class decides how the item is built.
            if (List.class.isAssignableFrom(obj.getClass()))
            {
                // For a List<String> field the prototype is a new String, so each item's text is
                // stored directly and nothing is pushed.
                if (((List) obj).get(0) instanceof String)
                {
                    // nextText leaves the parser on the end tag, so the item is added here.
                    ((List) obj).add(xpp.nextText());
                }
                else
                {
                    // Otherwise a fresh instance of the prototype's class is pushed, and the
                    // item's child elements fill it.
                    xmlDoc.push(((List) obj).get(0).getClass().newInstance());
                }
            }
            else
            {
                // Once an element with no matching field has been seen, its name is kept in
                // noExistFieldName, and start tags are ignored while that value stays non-empty.
                if (TextUtils.isEmpty(noExistFieldName))
                {
                    Field field;
                    Class<?> type;
                    try
                    {
                        // getDeclaredField looks only at fields declared on the object's own
                        // class, not inherited ones, and matches the tag name exactly.
                        field = obj.getClass().getDeclaredField(ele);
                    }
                    catch (NoSuchFieldException e)
                    {
                        Logger.w("parse", "starttag: no such field '" + e.getMessage() + "' in " + obj);
                        noExistFieldName = ele;
                        return;
                    }
                    if ((field.getType().isPrimitive()) || ("java.lang.String".equals(field.getType().getName())))
                    {
                        type = field.getType();
                        field.setAccessible(true);
                        if ("type".equals(ele))
                        {
                            // The text of a type element goes through TypeConvert.parseType before
                            // castValue converts it to the field's type.
                            field.set(obj, castValue(type, TypeConvert.parseType(xpp.nextText())));
                        }
                        else
                        {
                            field.set(obj, castValue(type, xpp.nextText()));
                        }
                    }
                    else if (List.class.isAssignableFrom(field.getType()))
                    {
                        // The element class is read from the field's generic type (categorylist
                        // gives Category), and one instance is stored as the prototype read by the
                        // list branch above.
                        Type[] tt = ((ParameterizedType) field.getGenericType()).getActualTypeArguments();
                        ArrayList ls = new ArrayList();
                        ls.add(((Class) tt[0]).newInstance());
                        xmlDoc.push(ls);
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

/*
 * Turns an XML authorization response into this object by reflection: each start tag looks up a
 * declared field named after the element on the object at the top of the inherited xmlDoc stack
 * and either stores the element text there or pushes a new child object or list. Each end tag pops
 * the finished child and attaches it to its parent's field or list. An element with no matching
 * field is skipped by holding its name in noExistFieldName until its own end tag. After a
 * successful parse, onParseCompleted rewrites the start, end and order times of every product in
 * the three product lists from UTC to local time.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * 类描述:鉴权信息解析
 */
public class AuthorizationRespData extends BaseRespData implements ResponseEntity
{

    /**
     * 序列化id
     */
    private static final long serialVersionUID = 3341890850899822729L;

    /**
     * Fields are filled by matching XML element names against declared field names, so renaming
     * one changes which element it receives.
     */
    private String pid;

    String productId;

    String restriction;

    public String getProductId()
    {
        return productId;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    public String getRestriction()
    {
        return restriction;
    }

    public void setRestriction(String restriction)
    {
        this.restriction = restriction;
    }

    public String getPid()
    {
        return pid;
    }

    public void setPid(String pid)
    {
        this.pid = pid;
    }

    String retcode;

    String retmsg;

    String point;

    String telecompoint;

    /**
     * The declared type argument matters: parseStartTag reads it to know what to instantiate for
     * each list item.
     */
    ArrayList<Product> monthlist;

    ArrayList<Product> timelist;

    ArrayList<Product> preorderlist;

    public String getStrRetcode()
    {
        return retcode;
    }

    public void setStrRetcode(String mStrRetcode)
    {
        retcode = mStrRetcode;
    }

    public String getStrRetmsg()
    {
        return retmsg;
    }

    public void setStrRetmsg(String mStrRetmsg)
    {
        retmsg = mStrRetmsg;
    }

    public String getStrPoint()
    {
        return point;
    }

    public void setStrPoint(String mStrPoint)
    {
        point = mStrPoint;
    }

    public String getStrTelecompoint()
    {
        return telecompoint;
    }

    public void setStrTelecompoint(String mStrTelecompoint)
    {
        telecompoint = mStrTelecompoint;
    }

    public ArrayList<Product> getMonthList()
    {
        return monthlist;
    }

    public void setMonthList(ArrayList<Product> mMonthList)
    {
        monthlist = mMonthList;
    }

    public ArrayList<Product> getTimeList()
    {
        return timelist;
    }

    public void setTimeList(ArrayList<Product> mTimeList)
    {
        timelist = mTimeList;
    }

    public ArrayList<Product> getPreorderList()
    {
        return preorderlist;
    }

    public void setPreorderList(ArrayList<Product> mPreorderList)
    {
        preorderlist = mPreorderList;
    }

    /**
     * 标签的值或者Attribute的解析
     * 
     * @param xpp
     *            解析器
     * @throws Exception
     *             抛出异常
     */
    protected void parseStartTag(XmlPullParser xpp) throws Exception
    {
        // Depth 1 is the root element; pushing this makes the root's children resolve against this
        // object's own fields.
        if (1 == xpp.getDepth())
        {
            // 根结点
            this.xmlDoc.push(this);
        }
        else
        {
            String ele = xpp.getName();
            // 得到结点名
            Object obj = this.xmlDoc.peek();
            // Inside a list, every child element is one item; its class is taken from the
            // placeholder kept at index 0, and the class needs a no-argument constructor for
            // newInstance.
            if (List.class.isAssignableFrom(obj.getClass()))
            {
                // 为List
                Object objContent = ((List<?>) obj).get(0).getClass().newInstance();
                this.xmlDoc.push(objContent);
            }
            else
            {
                // While an unknown element is being skipped, nothing is pushed, which keeps the
                // stack in step with parseEndTag, which pops nothing in that state either.
                if (TextUtils.isEmpty(this.noExistFieldName))
                {
                    Field field = null;
                    try
                    {
                        // "package" is a Java keyword, so that element maps to a field named
                        // package_.
                        if ("package".equals(ele))
                        {
                            field = obj.getClass().getDeclaredField("package_");
                        }
                        else
                        {
                            field = obj.getClass().getDeclaredField(ele);
                        }
                    }
                    catch (NoSuchFieldException e)
                    {
                        Logger.w("parse", "starttag: no such field '" + e.getMessage() + "' in " + obj);
                        // Remembering the name makes every tag up to the end tag with this name be
                        // ignored.
                        this.noExistFieldName = ele;
                        return;
                    }
                    final Field fieldToOpen = field;
                    
                    // Opening the field lets private fields such as pid be written.
                    AccessController.doPrivileged(new PrivilegedAction<Void>()
                    {
                        @Override
                        public Void run()
                        {
                            fieldToOpen.setAccessible(true);
                            return null;
                        }
                    });
                    // A leaf field takes the element text directly; nextText leaves the parser on
                    // the element's end tag and no stack entry is pushed for it.
                    if (field.getType().isPrimitive() || "java.lang.String".equals(field.getType().getName()))
                    {
                        Object cval = this.castValue(field.getType(), xpp.nextText());
                        field.set(obj, cval);
                    }
                    else if (List.class.isAssignableFrom(field.getType()))
                    {
                        // 获取数组里面的真实类型 T
                        ParameterizedType pt = (ParameterizedType)field.getGenericType();
                        // For a field declared as ArrayList<Product> this yields Product; the cast
                        // at the next step only works when the argument is a plain class.
                        Type[] types = pt.getActualTypeArguments();
                        
                        // List中应该有一个对象，否则无法定位List中对象的类型
                        List<Object> objContent = new ArrayList<Object>();
                        // The placeholder is only there so later items can learn their class;
                        // parseEndTag removes it before the list is stored.
                        objContent.add(((Class<?>)types[0]).newInstance());
                        this.xmlDoc.push(objContent);
                    }
                    else
                    {
                        // Any other nested type gets a fresh instance, filled by the following
                        // tags and assigned to this field at its end tag.
                        this.xmlDoc.push(field.getType().newInstance());
                    }
                }
            }
        }
    }

    /**
     * 标签结束时,处理前一标签的值
     * 
     * @param xpp
     *            解析器对象
     * @throws Exception
     *             抛出异常
     */
    protected void parseEndTag(XmlPullParser xpp) throws Exception
    {
        // Popping this at the root's end returns the stack to its state before parsing began.
        if (1 == xpp.getDepth())
        {
            // 根结点
            this.xmlDoc.pop();
        }
        else
        {
            String ele = xpp.getName();
            // While skipping, end tags pop nothing; only the end tag carrying the remembered name
            // clears the marker and resumes normal handling.
            if (!TextUtils.isEmpty(this.noExistFieldName))
            {
                if (this.noExistFieldName.equals(ele))
                {
                    this.noExistFieldName = "";
                }
            }
            else
            {
                // The popped child is complete and the parent is now on top; a child list first
                // drops its placeholder, so items A and B end up as [A, B].
                Object child = xmlDoc.pop();
                Object obj = xmlDoc.peek();
                
                // 为List时 add
                if (List.class.isAssignableFrom(child.getClass()))
                {
                    ((ArrayList<?>)child).remove(0);
                }
                // A list parent receives the child as its next item, in document order.
                if (List.class.isAssignableFrom(obj.getClass()))
                {
                    ArrayList<Object> objList = (ArrayList<Object>)obj;
                    objList.add(child);
                }
                else
                {
                    // Otherwise the child belongs to a field of the parent, found with the same
                    // package_ rule as in parseStartTag.
                    Field field = null;
                    try
                    {
                        if ("package".equals(ele))
                        {
                            field = obj.getClass().getDeclaredField("package_");
                        }
                        else
                        {
                            field = obj.getClass().getDeclaredField(ele);
                        }
                    }
                    catch (NoSuchFieldException e)
                    {
                        Logger.w("parse", "endtag: no such field '" + e.getMessage() + "' in " + obj);
                        // The child has already been popped here, so it is discarded and the stack
                        // stays balanced.
                        return;
                    }
                    final Field fieldToOpen = field;
                    AccessController.doPrivileged(new PrivilegedAction<Void>()
                    {
                        @Override
                        public Void run()
                        {
                            fieldToOpen.setAccessible(true);
                            return null;
                        }
                    });
                    // The whole finished object or list is assigned at once, after all its own
                    // children were attached.
                    field.set(obj, child);
                }
            }
        }
    }

    @Override
    public void onParseCompleted(boolean isSaxOK)
    {
        // A failed parse leaves every time string untouched.
        if (isSaxOK)
        {
            int i = 0;
            // 如果是包月
            if (monthlist != null)
            {
                Product product = null;
                for (i = 0; i < monthlist.size(); i++)
                {
                    product = monthlist.get(i);
                    product.setStrStarttime(DateUtil.convertUTCToLocal(product.getStrStarttime()));
                    product.setStrEndtime(DateUtil.convertUTCToLocal(product.getStrEndtime()));
                    product.setStrOrdertime(DateUtil.convertUTCToLocal(product.getStrOrdertime()));
                }
            }
            
            // 如果是计次
            if (timelist != null)
            {
                Product product = null;
                for (i = 0; i < timelist.size(); i++)
                {
                    product = timelist.get(i);
                    product.setStrStarttime(DateUtil.convertUTCToLocal(product.getStrStarttime()));
                    product.setStrEndtime(DateUtil.convertUTCToLocal(product.getStrEndtime()));
                    product.setStrOrdertime(DateUtil.convertUTCToLocal(product.getStrOrdertime()));
                }
            }
            
            // 如果是预约
            if (preorderlist != null)
            {
                Product product = null;
                for (i = 0; i < preorderlist.size(); i++)
                {
                    product = preorderlist.get(i);
                    product.setStrStarttime(DateUtil.convertUTCToLocal(product.getStrStarttime()));
                    product.setStrEndtime(DateUtil.convertUTCToLocal(product.getStrEndtime()));
                    product.setStrOrdertime(DateUtil.convertUTCToLocal(product.getStrOrdertime()));
                }
            }
        }
    }
    
}

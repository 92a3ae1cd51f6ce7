/*
 * Receives a bookmark reply and fills this object from XML by reflection. parseStartTag works on
 * the xmlDoc stack and the noExistFieldName marker inherited from BaseRespData. The root element
 * pushes this object. Each nested start tag is matched by name to a declared field of the object
 * on top of the stack, and that field either takes the element text or gets a new object or list
 * pushed for its children. pid, bookmarkInfo and bklist are filled only by elements with exactly
 * those names.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.account.BookmarkInfo;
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

public class GetBookmarkRespData extends BaseRespData implements
        ResponseEntity
{

    private static final long serialVersionUID = 3876815071935302540L;

    private String pid;
    
    private BookmarkInfo bookmarkInfo;
    
    private ArrayList<BookmarkInfo> bklist;

    /** 
     * @return the pid
     */
    @Override
    public String getPid()
    {
        return pid;
    }

    /** 
     * @param pid the pid to set
     */
    @Override
    public void setPid(String pid)
    {
        this.pid = pid;
    }

    /**
     * @return the bookmarkInfo
     */
    public BookmarkInfo getBookmarkInfo()
    {
        return bookmarkInfo;
    }

    /**
     * @param bookmarkInfo the bookmarkInfo to set
     */
    public void setBookmarkInfo(BookmarkInfo bookmarkInfo)
    {
        this.bookmarkInfo = bookmarkInfo;
    }

    /**
     * @return the bklist
     */
    public ArrayList<BookmarkInfo> getBookmarkInfolist()
    {
        return bklist;
    }

    /**
     * @param bookmarkInfolist the bklist to set
     */
    public void setBookmarkInfolist(ArrayList<BookmarkInfo> bookmarkInfolist)
    {
        this.bklist = bookmarkInfolist;
    }
    
    
    @Override  
    protected void parseStartTag(XmlPullParser xpp) throws Exception  
    {  
        if (xpp.getDepth() == 1)  
        {  
            /*
             * 当前节点为根节点
             */  
            xmlDoc.push(this);  
        }  
        else  
        {  
            /*
             * 获取当前节点的名称
             */   
            String ele = xpp.getName();  
  
            /*
             * 获取堆顶元素
             */  
            Object obj = xmlDoc.peek();  
            /*
             * 如果堆顶元素类型为列表类型
             */  
            if (List.class.isAssignableFrom(obj.getClass()))  
            {  
                /*
                 * 创建一个列表第一个元素类型的对象，并插入堆中
                 */  
                xmlDoc.push(((List) obj).get(0).getClass().newInstance());  
            }  
            /*
             * 如果结点名在对象中没有同名字段，则将此结点名作为无效结点名保存
             * 并在后续解析中跳过该结点中的内容。
             */  
            else if(TextUtils.isEmpty(noExistFieldName))  
            {  
                // Reached only when the top of the stack is not a list and no unknown element is
                // being skipped. The element name must equal a field declared on the top object's
                // own class, because getDeclaredField does not search superclasses.
                Field field;  
                try  
                {  
                    /*
                     * 通过结点名获取字段名
                     */  
                    field = obj.getClass().getDeclaredField(ele);  
                }  
                catch (NoSuchFieldException e)  
                {  
                    // An unknown name is logged and stored in noExistFieldName. While that value
                    // is non-empty, the branch above is skipped for every later start tag, so the
                    // unknown element's children are ignored.
                    Logger.w("parse", "starttag: no such field '"  
                            + e.getMessage() + "' in " + obj);  
                    noExistFieldName = ele;  
                    return;  
                }  
                // Copied to a final local so the anonymous PrivilegedAction can use it;
                // setAccessible lets field.set write private fields.
                final Field f = field;  
                /*
                 * 在AccessController.doPrivileged中使字段可访问
                 */  
                AccessController.doPrivileged(new PrivilegedAction<Void>()  
                {  
                    @Override  
                    public Void run()  
                    {  
                        f.setAccessible(true);  
                        return null;  
                    }  
                });  
  
                /*
                 * 如果字段既不是基本类型也不是字符串，则新建该字段类型的对象
                 * 并压入堆中
                 */  
                if (!field.getType().isPrimitive()  
                        && !"java.lang.String".equals(field.getType().getName()))  
                {  
                    /*
                     * 如果为List类型
                     */  
                    if (List.class.isAssignableFrom(field.getType()))  
                    {  
                        /*
                         * 获取List元素的类型
                         */  
                        Type[] tt = ((ParameterizedType) field.getGenericType())  
                                .getActualTypeArguments();  
                        // The list gets one instance of the declared element type as a template.
                        // When the next child opens, the list is on top, and the first branch
                        // pushes a new object of that template's class. The field must be declared
                        // with a type argument, and that type needs a no-argument constructor.
                        // Example: bklist pushes a list holding one BookmarkInfo, and each child
                        // of bklist then pushes a fresh BookmarkInfo.
                        List ls = new ArrayList();  
                        /*
                         * 创建一个列表第一个元素类型的对象，并插入堆中
                         */  
                        ls.add(((Class) tt[0]).newInstance());  
                        xmlDoc.push(ls);  
                    }  
                    else  
                    {  
                        // Any other field that is neither primitive nor String is created through
                        // its no-argument constructor and becomes the target for the child
                        // elements that follow.
                        xmlDoc.push(field.getType().newInstance());  
                    }  
                }  
                /*
                 * 如果字段为基本类型或字符串，则取出节点中的内容
                 */  
                else  
                {  
                    // Primitive and String fields take the element text; nextText reads up to the
                    // element's end tag.
                    Class type = field.getType();  
                    /*
                     * 如果为type节点则先转换节点内容再赋值
                     */  
                    if ("type".equals(ele))  
                    {  
                        // An element named type is first converted by TypeConvert.parseType. Both
                        // paths then go through castValue to match the field type before field.set
                        // writes the value.
                        field.set(obj, castValue(type,  
                                TypeConvert.parseType(xpp.nextText())));  
                    }  
                    else  
                    {  
                        field.set(obj, castValue(type, xpp.nextText()));  
                    }  
                }  
            }  
        }  
  
    }  
}

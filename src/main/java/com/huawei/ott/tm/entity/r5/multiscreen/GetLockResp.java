/*
 * Holds a lock query reply, a pid and a list of Content items, and fills it while an XML pull
 * parser walks the reply. parseStartTag works on the xmlDoc stack it shares with BaseRespData: the
 * root element pushes this object, and each deeper element is matched by its tag name to a field
 * declared on the object at the top of the stack. Primitive and String fields take the element
 * text at once, while list and object fields push a fresh holder that later child tags fill. An
 * unknown tag is logged and its name kept in noExistFieldName, and while that name is set, tags
 * under a non-list parent are skipped.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Content;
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

public class GetLockResp extends BaseRespData implements ResponseEntity
{
    private static final long serialVersionUID = 3973187191068555842L;
    
    private String pid;
    
    /**
     * The field is named locklist because parsing looks fields up by XML tag name; renaming it
     * would stop the list from being filled, even though the accessors use the mArrLocklist name.
     */
    private ArrayList<Content> locklist;
    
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
    
    public ArrayList<Content> getmArrLocklist()
    {
        return locklist;
    }
    
    public void setmArrLocklist(ArrayList<Content> mArrLocklist)
    {
        this.locklist = mArrLocklist;
    }
    
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void parseStartTag(XmlPullParser xpp) throws Exception
    {
        // Depth 1 is the document's root element, since the pull parser counts depth from 1 at the
        // outermost start tag.
        int depth = xpp.getDepth();
        
        if (depth == 1)
        {
            xmlDoc.push(this);
        }
        else
        {
            String ele = xpp.getName();
            
            // The top of the stack is the object that owns the current tag, or a prototype list
            // pushed for a list field.
            Object obj = xmlDoc.peek();
            
            if (List.class.isAssignableFrom(obj.getClass()))
            {
                // A list on top means this tag is one list entry, so a new object of the class of
                // the list's first element, the prototype added when the list was pushed, goes on
                // the stack to receive the entry's fields.
                xmlDoc.push(((List)obj).get(0).getClass().newInstance());
            }
            else
            {
                // Fields are only looked up while no unknown tag is pending; otherwise the tag is
                // ignored and nothing is pushed.
                if (TextUtils.isEmpty(noExistFieldName))
                {
                    Field field;
                    try
                    {
                        // getDeclaredField sees only fields declared by the object's own class, so
                        // a tag naming an inherited field also lands in the catch.
                        field = obj.getClass().getDeclaredField(ele);
                    }
                    catch (NoSuchFieldException e)
                    {
                        Logger.w("parse", "starttag: no such field '"
                                + e.getMessage() + "' in " + obj);
                        // Remembering the name makes following tags under a non-list parent be
                        // skipped, and the return leaves the stack unchanged.
                        noExistFieldName = ele;
                        return;
                    }
                    final Field fi = field;
                    // setAccessible runs inside doPrivileged so the private field can be written
                    // by reflection under a security manager.
                    AccessController.doPrivileged(new PrivilegedAction<Void>()
                    {
                        @Override
                        public Void run()
                        {

                            fi.setAccessible(true);
                            return null;
                        }
                    });
                    
                    // Primitive and String fields are leaves: nextText reads the element's text
                    // and moves the parser to its end tag, so no holder is pushed.
                    if (field.getType().isPrimitive()
                            || "java.lang.String".equals(field.getType()
                                    .getName()))
                    {
                        Class type = field.getType();
                        // A tag named type has its text passed through TypeConvert.parseType
                        // before castValue converts it to the field's type.
                        if ("type".equals(ele))
                        {
                            Object val = castValue(type,
                                    TypeConvert.parseType(xpp.nextText()));
                            field.set(obj, val);
                        }
                        else
                        {
                            Object val = castValue(type, xpp.nextText());
                            field.set(obj, val);
                        }
                    }
                    else
                    {
                        if (List.class.isAssignableFrom(field.getType()))
                        {
                            // The element class comes from the field's type argument, e.g. Content
                            // for ArrayList<Content>, so the field must be declared with one; a
                            // single new instance goes in a fresh list as the prototype that entry
                            // tags copy the class of.
                            Type tt = field.getGenericType();
                            Type[] types = ((ParameterizedType)tt)
                                    .getActualTypeArguments();
                            List ls = new ArrayList();
                            ls.add(((Class)types[0]).newInstance());
                            xmlDoc.push(ls);
                        }
                        else
                        {
                            // Any other field type needs an accessible no-argument constructor, as
                            // newInstance creates the object that child tags will fill.
                            xmlDoc.push(field.getType().newInstance());
                        }
                    }
                }
            }
        }
    }
    
}

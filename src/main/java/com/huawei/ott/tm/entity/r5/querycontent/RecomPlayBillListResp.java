/*
 * Maps each start tag by name onto the declared field of the object on top of xmlDoc. Children of
 * the root therefore reach playbillVersion, playbilllist and pid, and each entry under
 * playbilllist becomes a new PlayBill built from the list's prototype. The list is read back
 * through getmArrayPlayBillList and can be replaced with setArrayPlayBillList.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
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

public class RecomPlayBillListResp extends BaseRespData implements ResponseEntity
{
	private static final long serialVersionUID = 8745631521217421196L;

	private static final String TAG = RecomPlayBillListResp.class.getName();

	private String playbillVersion;

	private ArrayList<PlayBill> playbilllist;
	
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
	 * @return the mArrayPlayBillList
	 */
	public ArrayList<PlayBill> getmArrayPlayBillList() 
	{
		// Returns the stored list itself, not a copy.
		return playbilllist;
	}

	/** 
	 * @param mArrayPlayBillList the mArrayPlayBillList to set
	 */
	public void setArrayPlayBillList(ArrayList<PlayBill> mArrayPlayBillList) 
	{
		this.playbilllist = mArrayPlayBillList;
	}

	@Override
	protected void parseStartTag(final XmlPullParser xpp) throws Exception
	{
		Field declaredField;
        // Depth 1 is the root tag; this object is pushed as the base that every later lookup
        // starts from.
        if (xpp.getDepth() == 1)
        {
            xmlDoc.push(this);
        }
        else
        {
            String ele = xpp.getName();
            Object obj = xmlDoc.peek();
            // if obj is List ,init it's elements
            if (List.class.isAssignableFrom(obj.getClass()))
            {
                // For an entry of a list, the class of the prototype at index 0 is instantiated
                // and pushed. The cast to List<PlayBill> is unchecked, so entries of any other
                // list on top are handled the same way.
                xmlDoc.push(((List<PlayBill>) obj).get(0).getClass().newInstance());
            }
            else if (TextUtils.isEmpty(noExistFieldName))//filter no exist fields
            {
                try
                {
                    // getDeclaredField throws for names not declared on that class, which sends
                    // unknown tags to the catch block.
                    declaredField = obj.getClass().getDeclaredField(ele);
                }
                catch(NoSuchFieldException e)
                {
                    // Recording the tag in noExistFieldName makes the else-if above skip every
                    // following tag while it stays set.
                    Logger.w("parse", "starttag: no such field '"+e.getMessage()+"' in "+obj);
                    //mark this field should be ignored
                    noExistFieldName = ele;
                    return;
                }
                final Field field = declaredField;
                
                // Field access is opened inside doPrivileged so that Field.set works on private
                // fields.
                AccessController.doPrivileged(new PrivilegedAction<Void>()
                {
                    @Override
                    public Void run()
                    {
                        field.setAccessible(true);
                        return null;
                    }
                });
                if (field.getType().isPrimitive() || "java.lang.String".equals(field.getType().getName()))
                {
                    Class type = field.getType();
                    field.setAccessible(true);
                    // A type tag's text goes through TypeConvert.parseType before castValue; any
                    // other scalar tag passes its text straight to castValue.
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
                    // get the generic type
                    Type[] tt = ((ParameterizedType) field.getGenericType()).getActualTypeArguments();
                    // A one-element list holding a prototype of the generic element type is
                    // pushed. Child tags then create new objects of the prototype's class rather
                    // than reusing the prototype itself.
                    List ls = new ArrayList();

                    // add an object of element type.
                    ls.add(((Class) tt[0]).newInstance());
                    xmlDoc.push(ls);
                }
                else if (field.getType().isArray())
                {
                    List ls = new ArrayList();

                    // get array elements
                    xpp.next();
                    while (!ele.equals(xpp.getName()))
                    {
                        if (xpp.getEventType() == XmlPullParser.START_TAG)
                        {
                            ls.add(xpp.nextText());
                        }
                        xpp.next();
                    }
                    //set the array
                    String[] temp = new String[ls.size()];
                    field.set(obj, ls.toArray(temp));
                }
                else
                {
                    // Nested object fields need a no-argument constructor that newInstance can
                    // access.
                    xmlDoc.push(field.getType().newInstance());
                }
            }
        }
	}	
}

/*
 * Models a channel-list response and fills it by reflection as an XmlPullParser walks the reply.
 * parseStartTag drives the inherited xmlDoc stack: the root pushes this object, and each child tag
 * either names a field of the object on top or, when a list is on top, creates a new list element.
 * Simple values are set at once, while lists and nested objects are pushed for deeper tags to
 * fill.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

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

public class AllChanelRespData extends BaseRespData implements ResponseEntity
{

	private static final long	serialVersionUID	= 3913452755541658093L;

	/**
	 * Set by the tag of the same name, since lookup uses getDeclaredField on the tag name.
	 */
	private String				pid;
	private int					counttotal;
	private ArrayList<Channel>	channellist;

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

	public int getIntCountTotal()
	{
		return counttotal;
	}

	public void setIntCountTotal(int mIntCountTotal)
	{
		this.counttotal = mIntCountTotal;
	}

	public ArrayList<Channel> getArrayChanleList()
	{
		return channellist;
	}

	public void setArrayChanleList(ArrayList<Channel> mArrayChanleList)
	{
		this.channellist = mArrayChanleList;
	}

	@Override
	protected void parseStartTag(XmlPullParser xpp) throws Exception
	{
		// Depth 1 is the root element, which becomes the bottom of the stack.
		if (xpp.getDepth() == 1)
		{
			xmlDoc.push(this);
		}
		else
		{
			String ele = xpp.getName();
			Object obj = xmlDoc.peek();

			if (List.class.isAssignableFrom(obj.getClass()))
			{

				List ls = (List) obj;
				// A pushed list carries one template element at index 0, so each repeated child
				// tag creates a fresh instance of that element's class.
				Object ele2Add = ls.get(0).getClass().newInstance();
				xmlDoc.push(ele2Add);

			}
			else
			{
				if (TextUtils.isEmpty(noExistFieldName))
				{
					Field declaredField;
					try
					{
						declaredField = obj.getClass().getDeclaredField(ele);
					}
					catch (NoSuchFieldException e)
					{
						Logger.w("parse", "starttag: no such field '" + e.getMessage() + "' in " + obj);
						// Recording the name makes later start tags for non-list objects skip
						// field lookup while noExistFieldName is non-empty.
						noExistFieldName = ele;
						return;
					}
					final Field field = declaredField;
					AccessController.doPrivileged(new PrivilegedAction<Void>()
					{
						public Void run()
						{
							field.setAccessible(true);
							return null;
						}
					});
					if (field.getType().isPrimitive() || "java.lang.String".equals(field.getType().getName()))
					{
						Class clz = field.getType();

						if ("type".equals(ele))
						{
							// Text of a type tag passes through TypeConvert.parseType before
							// castValue converts it to the field's type.
							field.set(obj, castValue(clz, TypeConvert.parseType(xpp.nextText())));
						}
						else
						{
							field.set(obj, castValue(clz, xpp.nextText()));
						}
					}
					else
					{
						if (List.class.isAssignableFrom(field.getType()))
						{
							Type[] tt = ((ParameterizedType) field.getGenericType()).getActualTypeArguments();
							List ls = new ArrayList();
							ls.add(((Class) tt[0]).newInstance());
							xmlDoc.push(ls);
						}
						else if (field.getType().isArray())
						{
							List ls = new ArrayList();
							xpp.next();
							// Reads each child tag's text until the parser reaches the end tag
							// named like the field, then stores the values as a String array.
							while (!ele.equals(xpp.getName()))
							{
								if (xpp.getEventType() == XmlPullParser.START_TAG)
									ls.add(xpp.nextText());
								xpp.next();
							}
							String[] temp = new String[ls.size()];
							field.set(obj, ls.toArray(temp));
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

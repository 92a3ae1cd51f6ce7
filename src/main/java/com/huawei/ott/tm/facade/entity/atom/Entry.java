/*
 * Fills an entry object graph from an XML stream by reflection, pairing each tag with a field of
 * the same name. parseSelf drives a namespace-aware pull parser and hands start tags, text and end
 * tags to parseStartTag, parseText and parseEndTag. These three share the xmlDoc stack. A start
 * tag creates an object for the matching field of the object on top and pushes it, text goes into
 * the top object's textval field, and an end tag pops, so the top is always the element being
 * read. setXmlAttr and castValue copy attributes into fields.
 */
package com.huawei.ott.tm.facade.entity.atom;

import com.huawei.ott.tm.facade.entity.itv.ItvAttribute;
import com.huawei.ott.tm.facade.entity.itv.ItvBizDomains;
import com.huawei.ott.tm.facade.entity.itv.ItvDevices;
import com.huawei.ott.tm.facade.entity.itv.ItvGift;
import com.huawei.ott.tm.facade.entity.itv.ItvItv;
import com.huawei.ott.tm.facade.entity.itv.ItvPid;
import com.huawei.ott.tm.facade.entity.itv.ItvShare;
import com.huawei.ott.tm.facade.entity.itv.ItvStatistics;
import com.huawei.ott.tm.facade.entity.itv.ItvUid;
import com.huawei.ott.tm.facade.entity.media.MediaContent;
import com.huawei.ott.tm.facade.entity.media.MediaGroup;
import com.huawei.ott.tm.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Entry {

	private Id id;
	private Logo logo;
	private Published published;
	private Updated updated;
	private ItvGift itv_gift;
	private ItvStatistics itv_statistics;
	private ItvBizDomains itv_bizDomains;
	private ItvShare itv_share;
	private ItvPid itv_pid;
	private ArrayList<Category> category;
	private ArrayList<Link> link;
	private ArrayList<ItvAttribute> itv_attribute;
	private Title title;
	private Content content;
	private ItvUid itv_uid;
	private ItvDevices itv_devices;
	private ItvItv itv_itv;
	private MediaGroup media_group;
	private MediaContent media_content;
	/**
	 * Every start tag that parseStartTag accepts pushes exactly one object, unknown tags included,
	 * so each end-tag pop keeps the stack in step with the document.
	 */
	protected Stack<Object> xmlDoc = new Stack<Object>();

	public void parseSelf(InputStream xmlStream) {
		if (xmlStream != null) {
			XmlPullParserFactory factory;
			try {
				factory = XmlPullParserFactory.newInstance();

				// Namespace awareness makes getPrefix return the tag's prefix, which the
				// field-name lookup needs.
				factory.setNamespaceAware(true);
				XmlPullParser xpp = factory.newPullParser();
				xpp.setInput(xmlStream, "UTF-8");

				for (int eventType = xpp.getEventType(); eventType != xpp.END_DOCUMENT; eventType = xpp
						.next()) {
					switch (eventType) {
					case XmlPullParser.START_TAG:
						// False comes only from a root element not named entry; parsing then stops
						// with nothing filled.
						if (!parseStartTag(xpp)) {
							return;
						}
						break;
					case XmlPullParser.END_TAG:
						parseEndTag(xpp);
						break;
					case XmlPullParser.TEXT:
						parseText(xpp);
						break;
					default:
						break;
					}
				}
			} catch (XmlPullParserException e) {
				// Any exception ends the loop; fields set before it stay set and the rest stay
				// null.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected boolean parseStartTag(XmlPullParser xpp)
			throws XmlPullParserException, SecurityException,
			IllegalArgumentException, IllegalAccessException,
			InstantiationException, IOException {
		Boolean mbIsSuccess = false;

		if (xpp.getDepth() == 1) {
			if ("entry".equals(xpp.getName())) {
				mbIsSuccess = true;
				xmlDoc.push(this);
			}
		} else {
			String pfix = xpp.getPrefix();
			String name = xpp.getName();
			String ele = name;
			if (pfix != null) {
				// A prefixed tag maps to prefix_name, e.g. media:group to the field media_group.
				ele = pfix + "_" + name;
			}
			Object obj = xmlDoc.peek();
			Field field = null;
			try {
				field = obj.getClass().getDeclaredField(ele);
			} catch (NoSuchFieldException e) {
				Logger.w("parse", "starttag: no such field '"
						+ e.getMessage() + "' in " + obj);
				// A bare Object stands in for the unknown element so its end tag still has
				// something to pop; its children and text also find no fields and are only logged.
				xmlDoc.push(new Object());
				return true;
			}
			// For a list field the element class comes from the generic argument, e.g.
			// ArrayList<Link> gives Link, and each repeated tag appends a new instance.
			if (List.class.isAssignableFrom(field.getType())) {
				ParameterizedType pt = (ParameterizedType) field
						.getGenericType();
				Type[] typeArgs = pt.getActualTypeArguments();

				field.setAccessible(true);
				// The list is created on the first matching tag, so a list field with no tags
				// stays null.
				if (field.get(obj) == null) {
					List list = new ArrayList();
					field.set(obj, list);
				}
				// newInstance needs an accessible no-argument constructor; if it throws, the
				// exception reaches parseSelf and parsing ends.
				Object child = ((Class<?>) typeArgs[0]).newInstance();
				((ArrayList) field.get(obj)).add(child);
				setXmlAttr(xpp, child);
				xmlDoc.push(child);
				mbIsSuccess = true;
			} else {
				// A repeated single-valued tag replaces the earlier object with a new one.
				Object temp = field.getType().newInstance();
				field.setAccessible(true);
				field.set(obj, temp);
				setXmlAttr(xpp, temp);
				xmlDoc.push(temp);
				mbIsSuccess = true;
			}
		}
		return mbIsSuccess;
	}

	/**
	 * Each attribute maps to a field by the same prefix_name rule; a failure on one attribute is
	 * logged and the loop moves on to the next.
	 */
	private void setXmlAttr(XmlPullParser xpp, Object obj) {
		int count = xpp.getAttributeCount();
		for (int i = 0; i < count; i++) {
			Field field = null;
			Object val = null;
			try {
				String pfix = xpp.getAttributePrefix(i);
				String name = xpp.getAttributeName(i);
				String ele = name;
				if (pfix != null) {
					ele = pfix + "_" + name;
				}
				field = obj.getClass().getDeclaredField(ele);
				field.setAccessible(true);
				Class<?> type = field.getType();
				val = castValue(type, xpp.getAttributeValue(i));
				field.set(obj, val);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				Logger.e("parse", "attr: no such field '"
						+ e.getMessage() + "' in " + obj);
			} catch (IllegalArgumentException e) {
				// Also catches NumberFormatException from castValue, which is thrown before val is
				// assigned.
				Logger.e("parse", "attr: invalid value " + val);
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Every text event, whitespace between tags included, overwrites textval on the top object, so
	 * the last text inside an element wins; objects without that field are logged.
	 */
	private void parseText(XmlPullParser xpp) throws IllegalArgumentException,
			SecurityException, IllegalAccessException {
		Object obj = xmlDoc.peek();
		try {
			Field f = obj.getClass().getDeclaredField("textval");
			f.setAccessible(true);
			f.set(obj, xpp.getText());
		} catch (NoSuchFieldException e) {
			Logger.e("parse", "text: no such field '" + e.getMessage()
					+ "' in " + obj);
		}
	}

	/**
	 * Pops one object per end tag, matching the single push made for each accepted start tag.
	 */
	protected void parseEndTag(XmlPullParser xpp) throws Exception {
		xmlDoc.pop();
	}

	/**
	 * Converts an attribute string by comparing type names, so only String and the primitives int,
	 * long, double, float and boolean are handled; any other type, boxed ones included, gets the
	 * raw string. For a non-String field a blank value gives the Integer 0, e.g. an int field gets
	 * 0 from " " and 42 from "42".
	 */
	protected Object castValue(Class<?> type, String s) {
		Object o = s;
		if ("java.lang.String".equals(type.getName())) {

		} else if ("".equals(s.trim())) {
			o = 0;
		} else if ("int".equals(type.getName())) {
			o = Integer.parseInt(s);
		} else if ("long".equals(type.getName())) {
			o = Long.parseLong(s);
		} else if ("double".equals(type.getName())) {
			o = Double.parseDouble(s);
		} else if ("float".equals(type.getName())) {
			o = Float.parseFloat(s);
		} else if ("boolean".equals(type.getName())) {
			o = Boolean.parseBoolean(s);
		}
		return o;
	}

	public Id getId() {
		return id;
	}

	public void setId(Id id) {
		this.id = id;
	}

	public Published getPublished() {
		return published;
	}

	public void setPublished(Published published) {
		this.published = published;
	}

	public Updated getUpdated() {
		return updated;
	}

	public Logo getLogo() {
		return logo;
	}

	public void setLogo(Logo logo) {
		this.logo = logo;
	}

	public void setUpdated(Updated updated) {
		this.updated = updated;
	}

	public ItvGift getItv_gift() {
		return itv_gift;
	}

	public void setItv_gift(ItvGift itv_gift) {
		this.itv_gift = itv_gift;
	}

	public ItvStatistics getItv_statistics() {
		return itv_statistics;
	}

	public void setItv_statistics(ItvStatistics itv_statistics) {
		this.itv_statistics = itv_statistics;
	}

	public ItvBizDomains getItv_bizDomains() {
		return itv_bizDomains;
	}

	public void setItv_bizDomains(ItvBizDomains itv_bizDomains) {
		this.itv_bizDomains = itv_bizDomains;
	}

	public ItvShare getItv_share() {
		return itv_share;
	}

	public void setItv_share(ItvShare itv_share) {
		this.itv_share = itv_share;
	}

	public ItvPid getItv_pid() {
		return itv_pid;
	}

	public void setItv_pid(ItvPid itv_pid) {
		this.itv_pid = itv_pid;
	}

	/**
	 * Returns the live list, or null if no category tag was read.
	 */
	public ArrayList<Category> getCategory() {
		return category;
	}

	public void setCategory(ArrayList<Category> category) {
		this.category = category;
	}

	public ArrayList<Link> getLink() {
		return link;
	}

	public void setLink(ArrayList<Link> link) {
		this.link = link;
	}

	public ArrayList<ItvAttribute> getItv_attribute() {
		return itv_attribute;
	}

	public void setItv_attribute(ArrayList<ItvAttribute> itv_attribute) {
		this.itv_attribute = itv_attribute;
	}

	public Title getTitle() {
		return title;
	}

	public void setTitle(Title title) {
		this.title = title;
	}

	public Content getContent() {
		return content;
	}

	public void setContent(Content content) {
		this.content = content;
	}

	public ItvUid getItv_uid() {
		return itv_uid;
	}

	public void setItv_uid(ItvUid itv_uid) {
		this.itv_uid = itv_uid;
	}

	public ItvDevices getItv_devices() {
		return itv_devices;
	}

	public void setItv_devices(ItvDevices itv_devices) {
		this.itv_devices = itv_devices;
	}

	public ItvItv getItv_itv() {
		return itv_itv;
	}

	public void setItv_itv(ItvItv itv_itv) {
		this.itv_itv = itv_itv;
	}

	public MediaGroup getMedia_group() {
		return media_group;
	}

	public void setMedia_group(MediaGroup media_group) {
		this.media_group = media_group;
	}

	public MediaContent getMedia_content() {
		return media_content;
	}

	public void setMedia_content(MediaContent media_content) {
		this.media_content = media_content;
	}

}

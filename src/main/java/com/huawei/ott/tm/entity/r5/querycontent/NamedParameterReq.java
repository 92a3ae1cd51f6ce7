/*
 * Turns a string map into a filterlist XML fragment with one filter element per entry, each
 * holding a key and a value child. A null or empty map gives an empty string, not an empty
 * filterlist element.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 过滤参数列表请求消息体
 *
 */
public class NamedParameterReq implements RequestEntity{

	private static final long serialVersionUID = -4333282523286324226L;
	private HashMap<String, String> filterlist;

	/**
	 * @return the filterlist
	 */
	public HashMap<String, String> getFilterlist() {
		return filterlist;
	}

	/**
	 * @param filterlist the filterlist to set
	 */
	public void setFilterlist(HashMap<String, String> filterlist) {
		this.filterlist = filterlist;
	}

	@Override
	public String envelopSelf() {
		// The size check makes an empty map return an empty string as well, so callers get either
		// a complete fragment or nothing.
		if (filterlist != null && filterlist.size() > 0) {
			
			StringBuilder message = new StringBuilder();
			
			message.append("<filterlist>");
			// Entries are written in HashMap iteration order, which is not the insertion order. No
			// CRLF separators are added. For example, a single entry a mapped to 1 gives
			// filterlist, filter, key a, value 1, closed in reverse order.
			Iterator<String> iterator = filterlist.keySet().iterator();
		
			while (iterator.hasNext()) {

				String key = iterator.next();
				// A null value in the map is appended as the text null.
				String value = filterlist.get(key);
			
				message.append("<filter>");
				message.append("<key>");
				message.append(key);
				message.append("</key>");
				message.append("<value>");
				message.append(value);
				message.append("</value>");
				message.append("</filter>");
				
			}
			message.append("</filterlist>");
			
			return message.toString();
			
		} else {
			
			return "";
		}
	}

}

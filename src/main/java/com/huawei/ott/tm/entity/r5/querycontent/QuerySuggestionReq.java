/*
 * Request for search suggestions: envelopSelf writes the search key and the wanted count into a
 * QuerySuggestionReq element on a single line, without line breaks.
 */
package com.huawei.ott.tm.entity.r5.querycontent;
import com.huawei.ott.tm.utils.StringUtil;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class QuerySuggestionReq implements RequestEntity {

	private static final long serialVersionUID = 2973887405047128249L;

	private int count;
	
	private String key;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@Override
	public String envelopSelf() {
		StringBuffer message = new StringBuffer();
		message.append("<QuerySuggestionReq>");
		message.append("<key>");
		// The key is passed through StringUtil.translation before it goes between the tags. count
		// is an int, so an unset count is written as 0.
		message.append(StringUtil.translation(key));
		message.append("</key>");
		message.append("<count>");
		message.append(count);
		message.append("</count>");
		message.append("</QuerySuggestionReq>");
		return message.toString();
	}

	
}

/*
 * Root holder that joins the servers and categories blocks into one UTF-8 XML document under a
 * memcfg element.
 */
package com.huawei.ott.tm.config.xmlbeans;

import java.io.Serializable;

public class Memcfg implements Serializable {

	private static final long serialVersionUID = 1L;

	private Servers servers;

	private Categories categories;

	public Servers getServers() {
		return servers;
	}

	public void setServers(Servers servers) {
		this.servers = servers;
	}

	public Categories getCategories() {
		return categories;
	}

	public void setCategories(Categories categories) {
		this.categories = categories;
	}

	/**
	 * The declaration must come first, and servers and categories must both be set, because each
	 * is dereferenced without a null check.
	 */
	public String toXmlString() {

		StringBuffer sb = new StringBuffer();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		sb.append("<memcfg>");
		sb.append(this.servers.toXmlString());
		sb.append(this.categories.toXmlString());
		sb.append("</memcfg>");

		return sb.toString();

	}
}

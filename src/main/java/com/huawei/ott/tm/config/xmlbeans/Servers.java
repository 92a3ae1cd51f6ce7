/*
 * Holds four server endpoint strings and serializes them into a servers XML element, each value
 * passed through StringUtil.translation in a child tag named after its field. Memcfg.toXmlString
 * places this block before the categories block.
 */
package com.huawei.ott.tm.config.xmlbeans;

import com.huawei.ott.tm.utils.StringUtil;
import java.io.Serializable;

public class Servers implements Serializable {

	private static final long serialVersionUID = 2756517589654248055L;
	/**
	 *   服务器地址    
	 */
	private String mem_url_main;

	private String mem_url_backup;

	private String mem_ipport_eds;

	private String mem_ipport_epg;

	public String getMem_url_main() {
		return mem_url_main;
	}

	public void setMem_url_main(String mem_url_main) {
		this.mem_url_main = mem_url_main;
	}

	public String getMem_url_backup() {
		return mem_url_backup;
	}

	public void setMem_url_backup(String mem_url_backup) {
		this.mem_url_backup = mem_url_backup;
	}

	public String getMem_ipport_eds() {
		return mem_ipport_eds;
	}

	public void setMem_ipport_eds(String mem_ipport_eds) {
		this.mem_ipport_eds = mem_ipport_eds;
	}

	public String getMem_ipport_epg() {
		return mem_ipport_epg;
	}

	public void setMem_ipport_epg(String mem_ipport_epg) {
		this.mem_ipport_epg = mem_ipport_epg;
	}

	/**
	 * The four children are written in a fixed order: main URL, backup URL, then the eds and epg
	 * entries. The element names are string literals that match the field names, so renaming a
	 * field does not change the XML unless these literals change too.
	 */
	public String toXmlString() {
		StringBuffer sb = new StringBuffer();
		sb.append("<servers>");

		sb.append("<mem_url_main>");
		sb.append(StringUtil.translation(this.mem_url_main));
		sb.append("</mem_url_main>");
		sb.append("<mem_url_backup>");
		sb.append(StringUtil.translation(this.mem_url_backup));
		sb.append("</mem_url_backup>");
		sb.append("<mem_ipport_eds>");
		sb.append(StringUtil.translation(this.mem_ipport_eds));
		sb.append("</mem_ipport_eds>");
		sb.append("<mem_ipport_epg>");
		sb.append(StringUtil.translation(this.mem_ipport_epg));
		sb.append("</mem_ipport_epg>");

		sb.append("</servers>");
		return sb.toString();
	}

}

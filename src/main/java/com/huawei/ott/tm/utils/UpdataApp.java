/*
 * Holds update details (version, pid, store URL, description, force-update flag and file name)
 * behind getter and setter pairs. parseSelf is the ResponseEntity hook, and its body here is
 * empty, so the fields get values only through the setters.
 */
package com.huawei.ott.tm.utils;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

import java.io.InputStream;

public class UpdataApp implements ResponseEntity {
	private static final long serialVersionUID = 1L;
	private String version;
	private String pid;
	private String googleplayurl;
	private String description;
	/**
	 * This is an int rather than a boolean, and it stays 0 until setForceUpdate is called.
	 */
	private int forceUpdate;
	private String fileName;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * The property name GooglePlayUrl maps to the all-lower-case field googleplayurl.
	 */
	public String getGooglePlayUrl() {
		return googleplayurl;
	}

	public void setGooglePlayUrl(String googleplayurl) {
		this.googleplayurl = googleplayurl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getForceUpdate() {
		return forceUpdate;
	}

	public void setForceUpdate(int forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	@Override
	public void parseSelf(InputStream xmlStream) {
	}
}

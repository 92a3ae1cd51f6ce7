/*
 * Holds one vote's fields, all kept as strings exactly as set, including its start, end and vote
 * times and its flags, plus a list of option entries of unspecified type. It implements
 * ResponseEntity, but parseSelf leaves the object unchanged, so every value arrives only through
 * the setters.
 */
package com.huawei.ott.tm.facade.entity.account;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

import java.io.InputStream;
import java.util.ArrayList;

public class VoteContent implements ResponseEntity {

	private String mStrId;
	private String mStrtitle;
	/**
	 * Times are plain strings; no format is checked or parsed here.
	 */
	private String mStrstartTime;
	private String mStrendTime;
	private String mStrdescription;
	private String mStrvoteTime;
	private String mStrtype;
	private String mStrcharge;
	private String mStrguessFlag;
	private String mStrisVertifyUser;
	/**
	 * Package-private, unlike the other fields, and typed with a wildcard, so readers get its
	 * elements only as Object.
	 */
	ArrayList<?> mArrOptionContentlist;
	private static final long serialVersionUID = -4652149007956748800L;

	private String pid;

	@Override
	public void parseSelf(InputStream xmlStream) {
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getmStrId() {
		return mStrId;
	}

	public String getmStrtitle() {
		return mStrtitle;
	}

	public String getmStrstartTime() {
		return mStrstartTime;
	}

	public String getmStrendTime() {
		return mStrendTime;
	}

	public String getmStrdescription() {
		return mStrdescription;
	}

	public String getmStrvoteTime() {
		return mStrvoteTime;
	}

	public String getmStrtype() {
		return mStrtype;
	}

	public String getmStrcharge() {
		return mStrcharge;
	}

	public String getmStrguessFlag() {
		return mStrguessFlag;
	}

	public String getmStrisVertifyUser() {
		return mStrisVertifyUser;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes through it show up in this object;
	 * null until the setter runs.
	 */
	public ArrayList<?> getmArrOptionContentlist() {
		return mArrOptionContentlist;
	}

	public void setmStrId(String mStrId) {
		this.mStrId = mStrId;
	}

	public void setmStrtitle(String mStrtitle) {
		this.mStrtitle = mStrtitle;
	}

	public void setmStrstartTime(String mStrstartTime) {
		this.mStrstartTime = mStrstartTime;
	}

	public void setmStrendTime(String mStrendTime) {
		this.mStrendTime = mStrendTime;
	}

	public void setmStrdescription(String mStrdescription) {
		this.mStrdescription = mStrdescription;
	}

	public void setmStrvoteTime(String mStrvoteTime) {
		this.mStrvoteTime = mStrvoteTime;
	}

	public void setmStrtype(String mStrtype) {
		this.mStrtype = mStrtype;
	}

	public void setmStrcharge(String mStrcharge) {
		this.mStrcharge = mStrcharge;
	}

	public void setmStrguessFlag(String mStrguessFlag) {
		this.mStrguessFlag = mStrguessFlag;
	}

	public void setmStrisVertifyUser(String mStrisVertifyUser) {
		this.mStrisVertifyUser = mStrisVertifyUser;
	}

	/**
	 * Keeps the given reference, so the caller and this object share one list.
	 */
	public void setmArrOptionContentlist(ArrayList<?> mArrOptionContentlist) {
		this.mArrOptionContentlist = mArrOptionContentlist;
	}

}

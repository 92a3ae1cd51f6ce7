package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Cast 描述: Cast.java Cast表
 * 
 */
public class Cast implements Serializable {
	private static final long serialVersionUID = 8757073938784713710L;

	private String actor;

	private String director;

	private String producer;

	private String adaptor;

	public Cast() {

	}

	/**
	 * Missing keys leave the matching field null. A null map throws NullPointerException.
	 */
	public Cast(HashMap<String, String> paraValueMap) {
		actor = paraValueMap.get("actor");
		director = paraValueMap.get("director");
		// The producer value is read from the key "producter". A map that only has "producer"
		// leaves this field null.
		producer = paraValueMap.get("producter");
		adaptor = paraValueMap.get("adaptor");

	}

	/**
	 * get mStrActor
	 * 
	 * @return mStrActor
	 */
	public String getmStrActor() {
		return actor;
	}

	/**
	 * get mStrDirector
	 * 
	 * @return mStrDirector
	 */
	public String getmStrDirector() {
		return director;
	}

	/**
	 * get mStrProducer
	 * 
	 * @return mStrProducer
	 */
	public String getmStrProducer() {
		return producer;
	}

	/**
	 * get mStrAdaptor
	 * 
	 * @return mStrAdaptor
	 */
	public String getmStrAdaptor() {
		return adaptor;
	}

	/**
	 * set mStrActor
	 * 
	 * @param mStrActor
	 *            mStrActor
	 */
	public void setmStrActor(String mStrActor) {
		this.actor = mStrActor;
	}

	/**
	 * set mStrDirector
	 * 
	 * @param mStrDirector
	 *            mStrDirector
	 */
	public void setmStrDirector(String mStrDirector) {
		this.director = mStrDirector;
	}

	/**
	 * set mStrProducer
	 * 
	 * @param mStrProducer
	 *            mStrProducer
	 */
	public void setmStrProducer(String mStrProducer) {
		this.producer = mStrProducer;
	}

	/**
	 * set mStrAdaptor
	 * 
	 * @param mStrAdaptor
	 *            mStrAdaptor
	 */
	public void setmStrAdaptor(String mStrAdaptor) {
		this.adaptor = mStrAdaptor;
	}
}

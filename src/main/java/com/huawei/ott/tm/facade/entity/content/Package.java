/*
 * Plain bean for a subscribable package: id, name, choose number, description, valid and expire
 * times, subscription flag, a list of PriceObject entries and a Picture. Accessors store and
 * return the values as given, with no copying or validation.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.util.ArrayList;

public class Package {
	private String id;
	private String name;
	private int chooseNumber;
	private String desc;
	private String validtime;
	private String expiretime;
	/**
	 * The subscription flag is an int, so it reads as 0 until set.
	 */
	private int issubscribed;
	/**
	 * Null until setPriceobjects is called. The getter returns the stored list itself, so changes
	 * a caller makes to it change this package.
	 */
	private ArrayList<PriceObject> priceobjects;
	private Picture picture;
	
	public Picture getPicture() {
		return picture;
	}
	public void setPicture(Picture picture) {
		this.picture = picture;
	}
	public ArrayList<PriceObject> getPriceobjects() {
		return priceobjects;
	}
	public void setPriceobjects(ArrayList<PriceObject> priceobjects) {
		this.priceobjects = priceobjects;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getValidtime() {
		return validtime;
	}
	public void setValidtime(String validtime) {
		this.validtime = validtime;
	}
	public String getExpiretime() {
		return expiretime;
	}
	public void setExpiretime(String expiretime) {
		this.expiretime = expiretime;
	}
	public int getChooseNumber() {
		return chooseNumber;
	}
	public void setChooseNumber(int chooseNumber) {
		this.chooseNumber = chooseNumber;
	}
	public int getIssubscribed() {
		return issubscribed;
	}
	public void setIssubscribed(int issubscribed) {
		this.issubscribed = issubscribed;
	}

	
	
}

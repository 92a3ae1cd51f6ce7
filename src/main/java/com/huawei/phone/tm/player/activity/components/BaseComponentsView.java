/*
 * Base for player UI parts: the constructor stores the activity, makes a default BaseViewControl,
 * then calls the overridable initViews and setListeners in that order.
 */
package com.huawei.phone.tm.player.activity.components;

import com.huawei.phone.tm.player.activity.MediaPlayerActivity;

public class BaseComponentsView {
	
	public BaseViewControl baseviewCtrl;
	
	public MediaPlayerActivity playerActivity;
	
	/**
	* constructor
	* 
	* @param activity
	*/
	public BaseComponentsView(MediaPlayerActivity activity) {
		playerActivity = activity;
		baseviewCtrl = new BaseViewControl(this);
		initViews();
		setListeners();
	}
	
	public void initViews() {

	}
	
	public void setListeners() {

	}
	
	public void setDefault(){
		
	}

	public void show(){
		
	}

	public void hide(){
		
	}


}

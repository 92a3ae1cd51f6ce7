/*
 * Receives a broadcast and passes its price list and parent id to a listener. onReceive acts only
 * on its change-subscribe action: it reads the "fatherId" string extra and the "PriceObject"
 * serializable extra as an ArrayList, then calls change on the listener.
 */
package com.huawei.ott.tm.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.ott.tm.facade.entity.content.PriceObject;

import java.util.ArrayList;

public class SubscribeBroatcast extends BroadcastReceiver{
	/**
	 * Must be set through setChangeSubscribe before a matching broadcast arrives, because while it
	 * is null onReceive throws NullPointerException.
	 */
	IChangeSubscribe changeSubscribe;
	
	public void setChangeSubscribe(IChangeSubscribe changeSubscribe) {
		this.changeSubscribe = changeSubscribe;
	}


	@Override
	public void onReceive(Context context, Intent intent) {
		// equals is called on getAction(), so an intent with no action throws NullPointerException
		// here.
		if(intent.getAction().equals("com.huawei.ott.tm.changesubscribe")){
			String fatherId = intent.getStringExtra("fatherId");
			ArrayList<PriceObject> priceObjects = (ArrayList<PriceObject>) intent.getSerializableExtra("PriceObject");
			changeSubscribe.change(priceObjects,fatherId);
		}
	}

}

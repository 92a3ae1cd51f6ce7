/*
 * Callback that receives a list of PriceObject entries together with an offering class id.
 */
package com.huawei.ott.tm.utils;

import com.huawei.ott.tm.facade.entity.content.PriceObject;

import java.util.ArrayList;

public interface IChangeSubscribe {

	public void change(
			ArrayList<PriceObject> priceObjects, String offeringClassId);

}

/*
 * Looks up one product by id and subscribes to the first product the lookup returns. The
 * constructor wraps the id in a one-element list and creates a provider that reports to handler.
 * getProductById sends the lookup. When handler receives code 0 with a non-empty product list, it
 * creates a second provider that reports to subHandler and calls subscribe with the product's id,
 * price object id and price object type. subHandler only reads the message code.
 */
package com.huawei.ott.tm.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;

import java.util.ArrayList;

public class SubscribeFreeUtils {
	@SuppressLint("HandlerLeak")
	private Handler subHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
		}
	};
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				ArrayList<Product> products = (ArrayList<Product>) msg.obj;
				// A null or empty product list ends the flow here without subscribing.
				if (products != null && products.size () > 0) {
					Product product = products.get(0);
					// Replacing the provider sends the subscribe reply to subHandler instead of
					// back to this handler.
					mTvServiceProvider = R5C03ServiceFactory
							.createTvServiceProvider(subHandler);
					mTvServiceProvider.subscribe(product.getStrId(), "1", null,
							null, null, product, null,
							product.getStrPriceObjectId(),
							product.getStrPriceObjectType(), false);
				}
				break;
			default:
				Log.i("SubscribeFreeUtils", "-1");
				break;
			}
		}
	};
	private TvServiceProviderR5 mTvServiceProvider;
	private Context context;
	private ArrayList<String> arrayList = new ArrayList<String>();

	public SubscribeFreeUtils(Context mContext, String productId) {
		arrayList.add(productId);
		context = mContext;
		mTvServiceProvider = R5C03ServiceFactory
				.createTvServiceProvider(handler);
	}

	public void getProductById() {
		mTvServiceProvider.GetProductById(arrayList);
	}
}

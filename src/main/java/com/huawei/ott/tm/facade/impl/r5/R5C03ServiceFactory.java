/*
 * Static factory that hands out the five provider interfaces declared in the r5 provider package,
 * each backed by the matching implementation class from the r6 impl package and bound to the
 * caller's Handler. Every call builds a fresh instance, so callers that need one shared provider
 * must keep the returned reference instead of calling the factory again.
 */
package com.huawei.ott.tm.facade.impl.r5;

import android.os.Handler;

import com.huawei.ott.tm.facade.impl.r6.LoginServiceProviderImpl;
import com.huawei.ott.tm.facade.impl.r6.MoreServiceProviderImpl;
import com.huawei.ott.tm.facade.impl.r6.SearchServiceProviderImpl;
import com.huawei.ott.tm.facade.impl.r6.TvServiceProviderImpl;
import com.huawei.ott.tm.facade.impl.r6.VodServiceProviderImpl;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.MoreServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.SearchServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.VodServiceProviderR5;

public class R5C03ServiceFactory {
	
	/**
	 * Creates the VOD service provider.
	 * @param handler
	 * @return
	 */
	public static VodServiceProviderR5 createVodServiceProvider(Handler handler){
		return new VodServiceProviderImpl(handler);
	}
	
	/**
	 * Like the VOD creator, this returns a new TvServiceProviderImpl tied to the given handler,
	 * and nothing is cached between calls.
	 */
	public static TvServiceProviderR5 createTvServiceProvider(Handler handler){
		return new TvServiceProviderImpl(handler);
	}
	
	public static MoreServiceProviderR5 createMoreServiceProvider(Handler handler){
		return new MoreServiceProviderImpl(handler);
	}
	
	public static SearchServiceProviderR5 createSearchServiceProvider(Handler handler){
		return new SearchServiceProviderImpl(handler);
	}
	
	public static LoginServiceProviderR5 createLoginServiceProvider(Handler handler){
		return new LoginServiceProviderImpl(handler);
	}
}

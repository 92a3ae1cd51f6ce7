/*
 * Creates the VOD, TV, more, search and login service providers for whatever version
 * ConfigDataUtil reports, read once into providerType when the class is initialised. Each create
 * method switches on that value: for R5 it delegates to the matching R5C03ServiceFactory method
 * with the caller's Handler, and for any other value it returns null. Callers therefore need a
 * null check before using the result.
 */
package com.huawei.ott.tm.facade.provider;

import android.os.Handler;

import com.huawei.ott.tm.facade.constants.ServiceProviderType;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.utils.ConfigDataUtil;

/**
 * 获取服务的实例化
 */
public class ServiceFactory
{
    /**
     * 当前版本
     */
    public static final int providerType = ConfigDataUtil.getInstance().getVersion();

    /**
     * Vod Service
     * 
     * @param handler handler
     * @return VodServiceProvider VOD Provider
     */
    public static VodServiceProvider createVodServiceProvider(Handler handler)
    {
        VodServiceProvider vodServiceProvider = null;
        // providerType is fixed when the class is initialised, so a version change in
        // ConfigDataUtil after that does not change which branch runs.
        switch (providerType)
        {
            case ServiceProviderType.R5:
                // The handler is passed on unchanged; how the provider uses it is left to the R5
                // factory.
                vodServiceProvider = R5C03ServiceFactory.createVodServiceProvider(handler);
                break;
            // For any version other than R5, the null assigned above is kept, so the caller gets
            // null rather than an exception.
            default:
                break;
        }
        return vodServiceProvider;
    }

    /**
     * Tv Service
     * 
     * @param handler handler
     * @return TvServiceProvider Tv Provider
     */
    public static TvServiceProvider createTvServiceProvider(Handler handler)
    {
        TvServiceProvider tvServiceProvider = null;
        switch (providerType)
        {
            case ServiceProviderType.R5:
                tvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(handler);
                break;
            default:
                break;
        }
        // This is null for unsupported versions, the same as in the VOD method.
        return tvServiceProvider;
    }

    /**
     * More Service
     * 
     * @param handler handler
     * @return MoreServiceProvider More Provider
     */
    public static MoreServiceProvider createMoreServiceProvider(Handler handler)
    {
        MoreServiceProvider moreServiceProvider = null;
        switch (providerType)
        {
            case ServiceProviderType.R5:
                moreServiceProvider = R5C03ServiceFactory.createMoreServiceProvider(handler);
                break;
            default:
                break;
        }
        // The same rule applies here: null unless the version is R5.
        return moreServiceProvider;
    }

    /**
     * Search Service
     * 
     * @param handler handler
     * @return SearchServiceProvider Search Provider
     */
    public static SearchServiceProvider createSearchServiceProvider(Handler handler)
    {
        SearchServiceProvider searchServiceProvider = null;
        switch (providerType)
        {
            case ServiceProviderType.R5:
                searchServiceProvider = R5C03ServiceFactory.createSearchServiceProvider(handler);
                break;
            default:
                break;
        }
        // The result is null unless the version is R5.
        return searchServiceProvider;
    }

    /**
     * Login Service
     * 
     * @param handler handler
     * @return LoginServiceProvider Login Provider
     */
    public static LoginServiceProvider createLoginServiceProvider(Handler handler)
    {
        LoginServiceProvider loginServiceProvider = null;
        switch (providerType)
        {
            case ServiceProviderType.R5:
                loginServiceProvider = R5C03ServiceFactory.createLoginServiceProvider(handler);
                break;
            default:
                break;
        }
        // The result is null for any version other than R5, so check it before calling login
        // methods.
        return loginServiceProvider;
    }
}

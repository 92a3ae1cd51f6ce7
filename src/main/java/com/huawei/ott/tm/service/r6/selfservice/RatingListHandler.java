/*
 * Downloads the rating list with a GET to the address from RequestAddress.getRatingList and stores
 * the returned id and name lists through SharedPreferenceUtil.saveLevelSharedPre. The Handler
 * given at construction is kept, but onHandle never sends it a message, so the result is visible
 * only through the saved preferences.
 */
package com.huawei.ott.tm.service.r6.selfservice;

import android.os.Handler;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.selfservice.RatingListRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;

public class RatingListHandler extends ServiceHandler
{

    private static final String TAG = "RatingHandler";

    /**
     * RatingHandler 的构造函数
     * <p>
     * Function: Send a handler(important pass a handler to check the response)
     * 
     * @param handler
     */
    public RatingListHandler(Handler handler)
    {
        super();
        setHandler(handler);
    }

    @Override
    public void handle()
    {
        Logger.d(TAG, "Begin"
                + " to handle ratinglist process");
        String url = RequestAddress.getInstance().getRatingList();
        HttpExecutor.executeGetRequest(this, url, RatingListRespData.class);
    }

    @Override
    public void onHandle(ResponseEntity entity)
    {
        Logger.d(TAG, "invoke RatingList onHandle");
        RatingListRespData ratingListData = (RatingListRespData) entity;
        // Saving happens only when the id list is present; the name list is passed as is and may
        // be null. A null response leaves the stored values untouched.
        if (ratingListData != null && ratingListData.getmStrIdlist() != null)
        {
            SharedPreferenceUtil.saveLevelSharedPre(ratingListData.getmStrIdlist(),
                    ratingListData.getmStrNamelist());
        }
    }
}

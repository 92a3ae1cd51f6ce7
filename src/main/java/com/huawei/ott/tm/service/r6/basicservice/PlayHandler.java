/*
 * Requests a playback URL for a content item and reports the result to a UI Handler. Three
 * constructors cover different mixes of content, media, playbill and time parameters, and fields a
 * constructor does not set are sent as null. handle() adds the current profile ID and device ID
 * and posts the request to the play address. onHandle() maps the return code to Message.what, puts
 * the URL in obj on success and stores the play type in arg1.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.basicbusiness.PlayReqData;
import com.huawei.ott.tm.entity.r5.basicbusiness.PlayRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;

public class PlayHandler extends ServiceHandler
{
    private String contentid;

    private String playBillID;

    private String begintime;

    private String endtime;

    private String mediaId;

    private String playType;

    public PlayHandler(Handler mHandler, String strContentId,
            String mediaId, String beginTime, String playType)
    {
        super();
        setHandler(mHandler);
        this.playType = playType;
        this.begintime = beginTime;
        this.mediaId = mediaId;
        this.contentid = strContentId;
    }

    public PlayHandler(Handler mHandler, String contentid, String playBillID,
            String begintime, String endtime, String playType)
    {
        super();
        setHandler(mHandler);
        this.contentid = contentid;
        this.playBillID = playBillID;
        this.begintime = begintime;
        this.endtime = endtime;
        this.playType = playType;
    }

    public PlayHandler(Handler mHandler, String playType,
            String contentId, String mediaId)
    {
        super();
        setHandler(mHandler);
        this.playType = playType;
        this.contentid = contentId;
        this.mediaId = mediaId;

    }

    @Override
    public void handle()
    {
        PlayReqData reqData = new PlayReqData();
        reqData.setStrContentId(contentid);
        reqData.setStrPlaybillId(playBillID);
        reqData.setStrBeginTime(begintime);
        reqData.setStrEndTime(endtime);
        reqData.setStrPlayType(playType);
        reqData.setStrMediaId(mediaId);
        // Profile and device IDs are read when handle() runs, not at construction, so they reflect
        // the profile that is active at send time.
        reqData.setProfileId(MyApplication.getContext().getCurrentProfileId());
        reqData.setDeviceId(MyApplication.getContext().getDeviceId_2());
        String playUrl = RequestAddress.getInstance().getPlayUrl();
        HttpExecutor.executePostRequest(reqData, this, playUrl);
    }

    @Override
    public void onHandle(com.huawei.ott.tm.entity.r5.base.ResponseEntity entity)
    {
        PlayRespData responseData = (PlayRespData) entity;
        // A null response or null retcode still sends a message, with what left at 0 and obj null.
        Message msg = getHandler().obtainMessage();
        if (responseData != null && responseData.getRetcode() != null)
        {
            // Integer.valueOf throws NumberFormatException if the retcode is not a decimal
            // integer, and nothing in this method catches it.
            int retcode = Integer.valueOf(responseData.getRetcode()).intValue();
            // 获取url成功
            if (0 == retcode)
            {
                // Success is reported as what = 4, not 0, with the URL string as obj; non-zero
                // codes other than the two below leave what at 0.
                msg.what = 4;
                msg.obj = responseData.getStrUrl();
            } 
            else if (85983487 == retcode)
            {
                // Each of these two codes maps to one of two what values depending on playType, so
                // the receiver can tell the play type apart for the same server code.
                if ("4".contains(playType))
                {
                    msg.what = 85983487;
                } 
                else
                {
                    msg.what = 859834871;
                }
            } 
            else if (85983518 == retcode)
            {
                if ("1".equals(playType))
                {
                    msg.what = 85983518;
                } 
                else
                {
                    msg.what = 859835181;
                }
            }
        }
        try
        {
            // arg1 carries the play type as an int for every outcome. A null or non-numeric
            // playType is logged, and arg1 stays 0.
            msg.arg1 = Integer.parseInt(playType);
        } catch (Exception e)
        {
            Logger.e("PlayHandler", "Integer.parseInt(playType)", e);
        }
        msg.sendToTarget();
    }
}

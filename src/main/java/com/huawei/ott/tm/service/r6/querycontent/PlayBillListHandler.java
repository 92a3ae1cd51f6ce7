/*
 * Requests a page of a channel's program list between a start time and an end time and reports it
 * to a UI Handler. The constructor stores the query values. handle() builds a fresh request from
 * them and posts it with a cache time from ConfigDataUtil. onHandle() always sends what 12 with a
 * list and puts the type in arg1.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.PlayBillListReqData;
import com.huawei.ott.tm.entity.r5.querycontent.PlayBillListRespData;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

/**
 * get tv program list handler.
 */
public class PlayBillListHandler extends ServiceHandler {

    /**
     * PlayBillListHandler constructor.
     * 
     * @param theHandler
     *            Handler
     * @param channelID
     * @param startTime
     *            String
     * @param endTime
     *            String
     * @param type
     *            int
     * @param count
     *            int
     * @param offset
     *            int
     */
    public PlayBillListHandler(Handler theHandler, String channelID, String startTime, String endTime, int type,
            int count, int offset) {
        this.setHandler(theHandler);
        this.channelID = channelID;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.count = count;
        this.offset = offset;
    }

    @Override
    public void handle() {
        // A new request is made on every call, so calling handle() twice sends two identical
        // queries built from the stored fields.
        PlayBillListReqData reqData = new PlayBillListReqData();
        reqData.setStrChannelId(channelID);
        reqData.setStrBeginTime(startTime);
        reqData.setStrEndTime(endTime);
        reqData.setIntType(type);
        reqData.setIntCount(count);
        reqData.setIntOffset(offset);
        String url = RequestAddress.getInstance().getAllPlaybillList();
        int cacheTime = ConfigDataUtil.getInstance().getPlayBillList();
        HttpExecutor.executePostRequest(reqData, this, url, 1, cacheTime);
    }

    @Override
    public void onHandle(ResponseEntity entity) {
        Message msg = this.getHandler().obtainMessage();
        PlayBillListRespData mPlayBillListRespData = (PlayBillListRespData) entity;
        // A null response is treated the same way as an empty list.
        ArrayList<PlayBill> mPlayBillList = mPlayBillListRespData == null ? null
                : mPlayBillListRespData.getmArrayPlayBillList();
        msg.what = 12;
        // Both branches set arg1 to type, so the receiver can match the reply to the query type.
        // An empty or missing list is replaced by a new empty ArrayList, so obj is never null.
        if ((mPlayBillList != null && mPlayBillList.size() > 0)) {
            // Logs the list size at debug level, and only when the list has entries.
            Logger.d("------------------->program list size\uff1a" + mPlayBillList.size());
            msg.obj = mPlayBillList;
            msg.arg1 = type;
        } else {
            ArrayList<PlayBill> pbs = new ArrayList<PlayBill>();
            msg.obj = pbs;
            msg.arg1 = type;
        }
        msg.sendToTarget();
    }

    /**
     * channelID.
     */
    private String channelID;
    /**
     * startTime.
     */
    private String startTime;
    /**
     * endTime.
     */
    private String endTime;
    /**
     * type.
     */
    private int type;
    /**
     * count.
     */
    private int count;
    /**
     * offset.
     */
    private int offset;
}

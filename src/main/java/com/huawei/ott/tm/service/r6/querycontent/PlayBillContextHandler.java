/*
 * Fetches the previous, current and next program entries for a channel and date and reports them
 * to a UI Handler. The constructor only stores the channel ID, date and type. handle() builds a
 * new request from them each time and posts it with a configured cache time. onHandle() sends what
 * 16 with a map of whichever programs came back and puts the channel ID in arg1.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.PlayBillContextReqData;
import com.huawei.ott.tm.entity.r5.querycontent.PlayBillContextRespData;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.HashMap;
import java.util.Map;

/**
 * get tv program contex list handler.
 */
public class PlayBillContextHandler extends ServiceHandler {
    /**
     * PlayBillContextHandler constructor.
     * 
     * @param theHandler
     *            Handler
     * @param channelId
     *            String
     * @param date
     *            String
     * @param type
     *            int
     */
    public PlayBillContextHandler(Handler theHandler, String channelId, String date, int type) {
        this.channelId = channelId;
        this.date = date;
        this.type = type;
        this.setHandler(theHandler);
    }

    @Override
    public void handle() {
        // Built here rather than in the constructor, so each handle() call sends the current field
        // values in a fresh request.
        PlayBillContextReqData reqData = new PlayBillContextReqData();
        reqData.setmStrChannelId(channelId);
        reqData.setmStrData(date);
        reqData.setmIntType(type);
        String url = RequestAddress.getInstance().getPlaybillContext();
        int cacheTime = ConfigDataUtil.getInstance().getPlayBillContext();
        HttpExecutor.executePostRequest(reqData, this, url, 1, cacheTime);
    }

    @Override
    public void onHandle(ResponseEntity entity) {
        Message msg = this.getHandler().obtainMessage();
        msg.what = 16;
        PlayBillContextRespData mPlayBillContextRespData = (PlayBillContextRespData) entity;
        if (mPlayBillContextRespData != null) {
            // Holds only the entries that are non-null, under the keys "proGrogram",
            // "currentGrogram" and "nextGrogram". Readers must use these exact spellings and must
            // expect missing keys; for example, the map is empty when all three entries are null.
            Map<String, PlayBill> mPlayBillContext = new HashMap<String, PlayBill>();
            if (mPlayBillContextRespData.getPre() != null) {
                mPlayBillContext.put("proGrogram", mPlayBillContextRespData.getPre());
            }
            if (mPlayBillContextRespData.getCurrent() != null) {
                mPlayBillContext.put("currentGrogram", mPlayBillContextRespData.getCurrent());
            }
            if (mPlayBillContextRespData.getNext() != null) {
                mPlayBillContext.put("nextGrogram", mPlayBillContextRespData.getNext());
            }
            msg.obj = mPlayBillContext;
            // arg1 gets the channel ID as a number; for example, "12" gives 12. With a null
            // response, obj stays null and arg1 stays 0.
            if (channelId != null) {
                msg.arg1 = Integer.parseInt(channelId);
            }
        }
        msg.sendToTarget();
    }

    /**
     * channelId.
     */
    private String channelId;
    /**
     * date.
     */
    private String date;
    /**
     * type.
     */
    private int type;
}

/*
 * Records a playback event on the server. The constructor copies the record type, channel, play
 * type and next channel into one request object, and handle() posts that object to the play-record
 * address from RequestAddress, passing this handler along with it.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.PlayRecordReq;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

public class PlayRecordHandler extends ServiceHandler {

	/**
	 * Built once in the constructor and reused by every handle() call, so repeated calls post the
	 * same field values.
	 */
	private PlayRecordReq reqData;

	public PlayRecordHandler(Handler handler, String recordtype, String channel,
			String playtype, String nextchannel) {
		this.setHandler(handler);
		reqData = new PlayRecordReq();
		this.reqData.setRecordtype(recordtype);
		this.reqData.setChannel(channel);
		this.reqData.setPlaytype(playtype);
		this.reqData.setNextchannel(nextchannel);
	}

	@Override
	public void handle() {
		String url = RequestAddress.getInstance().getPlayRecord();
		HttpExecutor.executePostRequest(this.reqData, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {

	}

}

/*
 * Submits a score for a VOD item and tells the caller's Handler whether it was accepted. The
 * constructor sets the content id, the score as a string and the fixed content type "VIDEO_VOD",
 * and handle() posts the request to the score address. onHandle converts the return code with
 * Add3DES.getDecimalStr. It sends VOD_SCORE_CONTENT_FAIL when the result equals "85983462", and
 * VOD_SCORE_CONTENT_RUNBACK for any other non-empty code.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.ScoreContentReqData;
import com.huawei.ott.tm.entity.r5.querycontent.ScoreContentRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.RequestAddress;

public class ScoreContentHandler extends ServiceHandler {

	private ScoreContentReqData reqData;

	public ScoreContentHandler(Handler handler, String id, int score) {
		this.setHandler(handler);
		reqData = new ScoreContentReqData();
		reqData.setmStrScore(String.valueOf(score));
		reqData.setmStrContentid(id);
		reqData.setmStrContentType("VIDEO_VOD");
	}

	@Override
	public void handle() {
		String url = RequestAddress.getInstance().getScoreContent();
		HttpExecutor.executePostRequest(this.reqData, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		ScoreContentRespData scoreContentResp = (ScoreContentRespData) entity;
		String responseCode = scoreContentResp != null ? scoreContentResp.getmStrRetcode() : null;
		// A null response or an empty return code sends no message, so the caller gets no reply in
		// that case.
		if (scoreContentResp != null && !TextUtils.isEmpty(responseCode)) {
			if(Add3DES.getDecimalStr(responseCode).equals("85983462")){
				Logger.d("SCORE_CONTENT_FAIL");
				Message msg = this.getHandler().obtainMessage();
				msg.what = MacroUtil.VOD_SCORE_CONTENT_FAIL;
				msg.sendToTarget();
			}
			else{
				Logger.d("scored successfully");
				Message msg = this.getHandler().obtainMessage();
				msg.what = MacroUtil.VOD_SCORE_CONTENT_RUNBACK;
				msg.sendToTarget();
			}
		}
	}

}

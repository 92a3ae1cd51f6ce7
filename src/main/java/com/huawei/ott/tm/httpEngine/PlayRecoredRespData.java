/*
 * Response paired with PlayRecordReq in MessageMapping; parseSelf reads nothing from the given
 * stream, so the object keeps only its constructed state.
 */
package com.huawei.ott.tm.httpEngine;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

import java.io.InputStream;

/**
 * 播放记录上报的响应
 */
public class PlayRecoredRespData extends BaseRespData implements
		ResponseEntity {
	private static final long serialVersionUID = 679922052944866729L;

	@Override
	public void parseSelf(InputStream xmlStream) {
		
	}
}

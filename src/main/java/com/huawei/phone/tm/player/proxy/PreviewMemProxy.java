/*
 * Live-TV proxy whose ready event carries the preview media type, set just before delegating to
 * the base send.
 */
package com.huawei.phone.tm.player.proxy;

import com.huawei.phone.tm.player.constants.EnumMediaType;

public class PreviewMemProxy extends TvMemProxy
	{
		@Override
		public void sendReadyEvent()
		{
			mediatype = EnumMediaType.PREVIEW_MEDIATYPE;
			super.sendReadyEvent();
		}
	}

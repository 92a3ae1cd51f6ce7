/*
 * Request for all channels that carries no data; envelopSelf returns null, not a message body.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class AllChannelReq implements RequestEntity
{

	private static final long serialVersionUID = 390599319565885412L;

	public String envelopSelf()
	{
		return null;
	}

}

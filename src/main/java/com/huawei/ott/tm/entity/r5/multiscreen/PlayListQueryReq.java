/*
 * Request with no fields whose envelopSelf returns null, giving no body text.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class PlayListQueryReq implements RequestEntity
{

	@Override
	public String envelopSelf()
	{
		return null;
	}

}

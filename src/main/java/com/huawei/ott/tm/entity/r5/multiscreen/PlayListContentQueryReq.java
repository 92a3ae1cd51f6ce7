/*
 * Builds the PlayListContentQueryReq XML body, which carries only the playlist id.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class PlayListContentQueryReq implements RequestEntity
{
	private static final long serialVersionUID = 822387394275834257L;

	//playList Id.
	private String mStrPlaylistId;

	public String getmStrPlaylistId()
	{
		return mStrPlaylistId;
	}

	public void setmStrPlaylistId(String mStrPlaylistId)
	{
		this.mStrPlaylistId = mStrPlaylistId;
	}

	@Override
	public String envelopSelf()
	{
		StringBuilder xml = new StringBuilder();	
	     	xml.append("<PlayListContentQueryReq>\r\n");
	        // The space before the closing bracket is allowed in XML tags; a null id is written as
	        // the text null.
	        xml.append("<playlistId >");
	        xml.append(mStrPlaylistId);
	        xml.append("</playlistId >\r\n");
	        xml.append("</PlayListContentQueryReq>\r\n");
		return xml.toString();
	}
}

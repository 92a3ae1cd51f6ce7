/*
 * Lists the media kinds the player distinguishes, plus one event value.
 */
package com.huawei.phone.tm.player.constants;

public enum EnumMediaType 
{	
	VOD_MEDIATYPE, 	
	LIVETV_MEDIATYPE, 	
	TSTV_MEDIATYPE, 		
	TVOD_MEDIATYPE, 
	PREVIEW_MEDIATYPE, 	
	CLIPS_MEDIATYPE, 	
	SHOW_RECOMMENDS_EVENT
}

/*
 * Builds a PlayRecordReq XML fragment from the record type, channel, play type and optional next
 * channel set through the setters, matching the layout PlayRecordReqData produces.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class PlayRecordReq implements RequestEntity{
	private String recordtype;
	private String channel;
	private String playtype;
	private String nextchannel;
	public String getRecordtype()
	{
		return recordtype;
	}
	public void setRecordtype(String recordtype)
	{
		this.recordtype = recordtype;
	}
	public String getChannel()
	{
		return channel;
	}
	public void setChannel(String channel)
	{
		this.channel = channel;
	}
	public String getPlaytype()
	{
		return playtype;
	}
	public void setPlaytype(String playtype)
	{
		this.playtype = playtype;
	}
	public String getNextchannel()
	{
		return nextchannel;
	}
	public void setNextchannel(String nextchannel)
	{
		this.nextchannel = nextchannel;
	}
    @Override
    public String envelopSelf()
    {
        StringBuilder message=new StringBuilder();
        message.append("<PlayRecordReq>\r\n");
        message.append("<recordtype>");
        message.append(recordtype);
        message.append("</recordtype>\r\n");
        message.append("<channel>");
        message.append(channel);
        message.append("</channel>\r\n");
        message.append("<playtype>");
        message.append(playtype);
        message.append("</playtype>\r\n");
        // nextchannel is optional and is written only when it is non-null and non-empty, so an
        // empty string omits the tag entirely. The other three tags always appear, and a null
        // value is written as the text null.
        if(nextchannel!=null&&nextchannel.length()>0){
            message.append("<nextchannel>");
            message.append(nextchannel);
            message.append("</nextchannel>\r\n");
        }
        message.append("</PlayRecordReq>\r\n");
        return message.toString();
    }
	
}

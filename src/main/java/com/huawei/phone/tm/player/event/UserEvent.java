/*
 * Mutable bag of parameters for one user action, read by whichever handler acts on the event id.
 * Ints that are never set read as 0 and the two flags start false, so a handler cannot tell an
 * unset value from a real 0 or false.
 */
package com.huawei.phone.tm.player.event;

import com.huawei.phone.tm.player.constants.EnumUserEventId;

public class UserEvent
{  
    private EnumUserEventId eventId;
    
    /**
     * Backs the setSeekPosition and getSeekPosition pair despite its field name; it is kept as a
     * string, so the reader has to parse it.
     */
    private String seekProgress;
    public void setId(EnumUserEventId ids) { this.eventId = ids; }
    public EnumUserEventId getId() { return eventId; }
    
    public void setSeekPosition(String seekPosition)
    { this.seekProgress = seekPosition; }
    
    public String getSeekPosition()
    { return seekProgress; }
    
    private String voiceProgress;
    
    public void setVoice(String voice)
    { this.voiceProgress = voice; }
    
    public String getVoice()
    { return voiceProgress; }
    
    private int chapterId;
    public void setChapterId(int ids) { this.chapterId = ids; }
    public int getChapterId() { return chapterId; }
    private int seriesId;
    public void setSeriesId(int ids) { this.seriesId = ids; }
    public int getSeriesId() { return seriesId; }
    
    private int bitrate;
    public void setBitrate(int ids) { this.bitrate = ids; }
    public int getBitrate() { return bitrate; }
    
    /**
     * Read through getTrackStop rather than an is-prefixed getter, unlike bend below.
     */
    private boolean bStopTrack = false;
    public void setTrackStop(boolean bStop) { this.bStopTrack = bStop; }
    public boolean getTrackStop() { return bStopTrack; }

	private boolean bend = false;
	
	public boolean isBend() {
		return bend;
	}
	public void setBend(boolean bend) {
		this.bend = bend;
	}
}

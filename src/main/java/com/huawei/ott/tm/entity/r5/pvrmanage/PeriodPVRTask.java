/*
 * Carries one periodic recording task and turns it into a task XML fragment. Setters fill the
 * fields, and envelopSelf then writes them between task tags in a fixed order, ending each line
 * with CRLF. Fields left at their unset marker (-1 for the id and channel ints, null for strings)
 * are left out. days and type are always written.
 */
package com.huawei.ott.tm.entity.r5.pvrmanage;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * r5 查询智能录像任务列表接口响应数据封装
 */
public class PeriodPVRTask extends BaseRespData implements ResponseEntity{

	private static final long serialVersionUID = -1678590408605466761L;
	/**
	 * -1 means unset. seriesType is only stored and read here, and envelopSelf never writes it.
	 */
	private int seriesType = -1;
	/**
	 * -1 marks no channel, so envelopSelf leaves out the channelno element. 0 and every other
	 * value are written.
	 */
	private int channelno =-1;
	private String keyword;
	private String starttime;
	private String endtime;
	private String days;
	private String overtime;
	private int type;
	private int endOffset;
	private String profileId;
	private String stbPeriodId;
	private int status;
	private String pid;
	
	/**
	 * -1 marks a task without an id, so envelopSelf skips this element. For example, after
	 * setmIntPeriodPVRTaskId(12) the output holds <periodPVRTaskId>12</periodPVRTaskId>.
	 */
	private int periodPVRTaskId = -1;
	
	private String deviceId;
	
	

	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public int getmIntSeriesType() {
		return seriesType;
	}
	public int getmIntChannelno() {
		return channelno;
	}
	public String getmStrKeyword() {
		return keyword;
	}
	public String getmStrStarttime() {
		return starttime;
	}
	public String getmStrEndtime() {
		return endtime;
	}
	public String getmStrDays() {
		return days;
	}
	public String getmStrOvertime() {
		return overtime;
	}
	public int getmIntType() {
		return type;
	}
	public int getmIntPeriodPVRTaskId() {
		return periodPVRTaskId;
	}
	public String getmStrDeviceId() {
		return deviceId;
	}
	public void setmIntSeriesType(int mIntSeriesType) {
		this.seriesType = mIntSeriesType;
	}
	public void setmIntChannelno(int mIntChannelno) {
		this.channelno = mIntChannelno;
	}
	public void setmStrKeyword(String mStrKeyword) {
		this.keyword = mStrKeyword;
	}
	public void setmStrStarttime(String mStrStarttime) {
		this.starttime = mStrStarttime;
	}
	public void setmStrEndtime(String mStrEndtime) {
		this.endtime = mStrEndtime;
	}
	public void setmStrDays(String mStrDays) {
		this.days = mStrDays;
	}
	public void setmStrOvertime(String mStrOvertime) {
		this.overtime = mStrOvertime;
	}
	public void setmIntType(int mIntType) {
		this.type = mIntType;
	}
	public void setmIntPeriodPVRTaskId(int mIntPeriodPVRTaskId) {
		this.periodPVRTaskId = mIntPeriodPVRTaskId;
	}
	public void setmStrDeviceId(String mStrDeviceId) {
		this.deviceId = mStrDeviceId;
	}
	
	/**
	 * Returns a string that opens with <task> and closes with </task>, with each element on its
	 * own CRLF-ended line. The sequence of appends below fixes the element order, so reordering
	 * them changes the output.
	 */
	public String envelopSelf(){
		StringBuilder message = new StringBuilder();
        message.append("<task>\r\n");
        if(periodPVRTaskId != -1){
        	message.append("<periodPVRTaskId>");
            message.append(periodPVRTaskId);
            message.append("</periodPVRTaskId>\r\n");
        }
        // A null string means absent, so deviceId, overtime, starttime, endtime and keyword are
        // written only when they are not null. An empty string still yields an empty element, such
        // as <deviceId></deviceId>.
        if(deviceId != null){
        	message.append("<deviceId>");
            message.append(deviceId);
            message.append("</deviceId>\r\n");
        }
        
        if(overtime != null){
        	message.append("<overtime>");
            message.append(overtime);
            message.append("</overtime>\r\n");
        }
        
        // days has no null check, so it is always written. StringBuilder.append turns a null value
        // into the text null, giving <days>null</days>.
        message.append("<days>");
        message.append(days);
        message.append("</days>\r\n");
        
        if(channelno != -1){
        	message.append("<channelno>");
            message.append(channelno);
            message.append("</channelno>\r\n");
        }
        
        if(starttime != null){
        	message.append("<starttime>");
            message.append(starttime);
            message.append("</starttime>\r\n");
        }
        
        if(endtime != null){
        	message.append("<endtime>");
            message.append(endtime);
            message.append("</endtime>\r\n");
        }
        
        if(keyword != null){
        	message.append("<keyword>");
            message.append(keyword);
            message.append("</keyword>\r\n");
        }
        
        // type has no unset marker and is always written, so the default 0 yields <type>0</type>.
        message.append("<type>");
        message.append(type);
        message.append("</type>\r\n");
        
        
        message.append("</task>\r\n");
        return message.toString();
	}
	
	
}

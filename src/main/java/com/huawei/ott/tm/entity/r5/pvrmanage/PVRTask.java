/*
 * Describes one recording task as read from a response. It covers ids, channel, program, time
 * window, name, status, device, bookmark, type, periodic-task id, size and display names, all
 * stored as strings or ints exactly as set. Like the other response types here, it extends
 * BaseRespData and implements ResponseEntity. Each accessor pair wraps one field under an
 * mStr-prefixed name that differs from the field name. Its pvrId and stbPvrId match tags that
 * DeletePVRReq sends, and its profileId matches the tag AddPVRReq sends.
 */
package com.huawei.ott.tm.entity.r5.pvrmanage;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class PVRTask extends BaseRespData implements ResponseEntity
{

    private static final long serialVersionUID = 1099978712986507016L;

    // PVR记录编号
    private String            pvrId;

    // 频道编号
    private String            channelId;
    
    /**
     * Read through getmStrMediaId and kept apart from the channel fields.
     */
    private String            mediaId;

    private String            channelNo;

    // 节目编号
    private String            programId;

    // 开始时间
    private String            beginTime;

    // 结束时间
    private String            endTime;

    // PVR名称
    private String            pvrName;

    // 状态
    private String            status;

    // 设备编号
    private String            deviceId;

    /**
     * Kept as a string; nothing here converts it to a number or a date.
     */
    private String            bookmarkTime;

    // 录制类型
    private String            type;

    /**
     * Only the id string is kept; there is no reference to a PeriodPVRTask object.
     */
    private String            periodPVRTaskId;

    private String            stbPvrId;

    private String            profileId;

    private String            pid;

    private int               isPltvtoPVR;
    
    /**
     * The size is kept as text, with no unit or number handling here.
     */
    private String            mRecordSize;    //录制节目大小
    
    private String            mStrProgramName;    //录制节目名称
    
    private String            mStrChannelName;    //录制节目频道名称
    
    private int               endOffset;

    private int               isConflict;

    /**
     * These accessors satisfy the pid contract that ResponseEntity declares, in the same way as
     * the other response classes.
     */
    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    

    public String getmStrChannelName ()
    {
        return mStrChannelName;
    }

    public void setmStrChannelName ( String mStrChannelName )
    {
        this.mStrChannelName = mStrChannelName;
    }

    public String getmStrProgramName ()
    {
        return mStrProgramName;
    }

    public void setmStrProgramName ( String mStrProgramName )
    {
        this.mStrProgramName = mStrProgramName;
    }

    public String getmRecordSize ()
    {
        return mRecordSize;
    }

    public void setmRecordSize ( String mRecordSize )
    {
        this.mRecordSize = mRecordSize;
    }

    /**
     * Returns the pvrId field, whose value fits DeletePVRReq.setmStrPvrId for deleting this task.
     */
    public String getmStrPvrId()
    {
        return pvrId;
    }

    public String getmStrChannelId()
    {
        return channelId;
    }

    public String getmStrMediaId ()
    {
        return mediaId;
    }

    public String getmStrChannelNo()
    {
        return channelNo;
    }

    public String getmStrProgramId()
    {
        return programId;
    }

    public String getmStrBeginTime()
    {
        return beginTime;
    }

    public String getmStrEndTime()
    {
        return endTime;
    }

    public String getmStrPvrName()
    {
        return pvrName;
    }

    public String getmStrStatus()
    {
        return status;
    }

    public String getmStrDeviceId()
    {
        return deviceId;
    }

    public String getmStrBookmarkTime()
    {
        return bookmarkTime;
    }

    public String getmStrType()
    {
        return type;
    }

    /**
     * Returns the stbPvrId field, which fits the stbPvrId setters of AddPVRReq and DeletePVRReq.
     */
    public String getmStrStbPvrId()
    {
        return stbPvrId;
    }

    public String getmStrProfileId ()
    {
        return profileId;
    }

    public String getmStrPeriodPVRTaskId ()
    {
        return periodPVRTaskId;
    }

    public void setmStrPvrId ( String mStrPvrId )
    {
        this.pvrId = mStrPvrId;
    }

    public void setmStrChannelId ( String mStrChannelId )
    {
        this.channelId = mStrChannelId;
    }

    public void setmStrMediaId ( String mStrMediaId )
    {
        this.mediaId = mStrMediaId;
    }

    public void setmStrChannelNo ( String mStrChannelNo )
    {
        this.channelNo = mStrChannelNo;
    }

    public void setmStrProgramId ( String mStrProgramId )
    {
        this.programId = mStrProgramId;
    }

    public void setmStrBeginTime ( String mStrBeginTime )
    {
        this.beginTime = mStrBeginTime;
    }

    public void setmStrEndTime ( String mStrEndTime )
    {
        this.endTime = mStrEndTime;
    }

    public void setmStrPvrName ( String mStrPvrName )
    {
        this.pvrName = mStrPvrName;
    }

    public void setmStrStatus ( String mStrStatus )
    {
        this.status = mStrStatus;
    }

    public void setmStrDeviceId ( String mStrDeviceId )
    {
        this.deviceId = mStrDeviceId;
    }

    public void setmStrBookmarkTime ( String mStrBookmarkTime )
    {
        this.bookmarkTime = mStrBookmarkTime;
    }

    public void setmStrType ( String mStrType )
    {
        this.type = mStrType;
    }

    public void setmStrStbPvrId ( String mStrStbPvrId )
    {
        this.stbPvrId = mStrStbPvrId;
    }

    public void setmStrProfileId ( String mStrProfileId )
    {
        this.profileId = mStrProfileId;
    }

    public void setmStrPeriodPVRTaskId ( String mStrPeriodPVRTaskId )
    {
        this.periodPVRTaskId = mStrPeriodPVRTaskId;
    }

}

/*
 * Builds an AddPVRReq XML body for a new recording from channel, program, time window, device,
 * recording type, recording id and profile id. envelopSelf writes channelNo and beginTime on every
 * call and each other field only when it is set, so a missing optional value simply drops its tag.
 * The tag order differs from the field declaration order. Values go out verbatim; nothing here
 * checks that times or ids are well formed.
 */
package com.huawei.ott.tm.entity.r5.pvrmanage;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * 新增PVR录制的请求对象
 * 
 */
public class AddPVRReq implements RequestEntity
{

    private static final long serialVersionUID = 1827529655778078244L;

    // 频道编号
    private String            mStrChannelNo;

    // 节目编号
    private String            mStrProgramId;

    // 开始时间
    private String            mStrBeginTime;

    // 结束时间
    private String            mStrEndTime;

    // 设备编号
    private String            mStrDeviceId;

    // 录制类型，为0时不发送
    private int               mIntType;
    
    /**
     * Uses the same stbPvrId tag name as DeletePVRReq, and PVRTask holds a matching field.
     */
    private String mStrStbPvrId;
    
    private String            mStrProfileId;

    public String getmStrChannelNo()
    {
        return mStrChannelNo;
    }

    public String getmStrProgramId()
    {
        return mStrProgramId;
    }

    public String getmStrBeginTime()
    {
        return mStrBeginTime;
    }

    public String getmStrEndTime()
    {
        return mStrEndTime;
    }

    public String getmStrDeviceId()
    {
        return mStrDeviceId;
    }

    public int getmIntType()
    {
        return mIntType;
    }

    public String getmStrStbPvrId()
    {
        return mStrStbPvrId;
    }

    public String getmStrProfileId ()
    {
        return mStrProfileId;
    }

    public void setmStrChannelNo ( String mStrChannelNo )
    {
        this.mStrChannelNo = mStrChannelNo;
    }

    public void setmStrProgramId ( String mStrProgramId )
    {
        this.mStrProgramId = mStrProgramId;
    }

    public void setmStrBeginTime ( String mStrBeginTime )
    {
        this.mStrBeginTime = mStrBeginTime;
    }

    public void setmStrEndTime ( String mStrEndTime )
    {
        this.mStrEndTime = mStrEndTime;
    }

    public void setmStrDeviceId ( String mStrDeviceId )
    {
        this.mStrDeviceId = mStrDeviceId;
    }

    public void setmIntType ( int mIntType )
    {
        this.mIntType = mIntType;
    }

    public void setmStrStbPvrId ( String mStrStbPvrId )
    {
        this.mStrStbPvrId = mStrStbPvrId;
    }

    public void setmStrProfileId ( String mStrProfileId )
    {
        this.mStrProfileId = mStrProfileId;
    }

    /**
     * Tags follow the order channelNo, beginTime, programId, endTime, deviceId, type, stbPvrId,
     * profileId. Example: channel 5, begin b, type 0 and everything else null gives the root, a
     * channelNo line with 5, a beginTime line with b, and the closing root line.
     */
    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
        message.append("<AddPVRReq>\r\n");
        // channelNo and beginTime have no null check, so they are written even when unset.
        message.append("<channelNo>");
        message.append(mStrChannelNo);
        message.append("</channelNo>\r\n");

        message.append("<beginTime>");
        message.append(mStrBeginTime);
        message.append("</beginTime>\r\n");

        if (mStrProgramId != null)
        {
            message.append("<programId>");
            message.append(mStrProgramId);
            message.append("</programId>\r\n");
        }
        if (mStrEndTime != null)
        {
            message.append("<endTime>");
            message.append(mStrEndTime);
            message.append("</endTime>\r\n");
        }

        if (null != mStrDeviceId)
        {
            message.append("<deviceId>");
            message.append(mStrDeviceId);
            message.append("</deviceId>\r\n");
        }

        if (mIntType != 0)
        {
            message.append("<type>");
            // append of an int writes its decimal form, so type 2 becomes a type element holding
            // 2. A negative type is also sent, since only zero is filtered out.
            message.append(mIntType);
            message.append("</type>\r\n");
        }

        if ( mStrStbPvrId != null )
        {
            message.append( "<stbPvrId>" );
            message.append( mStrStbPvrId );
            message.append( "</stbPvrId>\r\n" );
        }
        if ( mStrProfileId != null )
        {
            message.append( "<profileId>" );
            message.append( mStrProfileId );
            message.append( "</profileId>\r\n" );
        }
        message.append("</AddPVRReq>\r\n");

        return message.toString();
    }

}

/*
 * Exposes the retcode and the retmsg text of a SubscriberManagement reply through plain getters;
 * nothing in this class assigns either field, so both start as null.
 */
package com.huawei.ott.tm.entity.r5.multiprofile;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * Reply to SubscriberManagement: the retcode and its description.
 */
public class SubscriberManagementResp extends BaseRespData implements ResponseEntity
{

    private static final long serialVersionUID = 1L;

    private String retcode;

    private String retmsg;

    public String getRetcode()
    {
        return retcode;
    }

    public String getRetmsg()
    {
        return retmsg;
    }
}

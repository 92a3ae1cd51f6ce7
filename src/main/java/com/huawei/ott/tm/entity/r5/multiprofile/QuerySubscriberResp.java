/*
 * Exposes the retcode and the Subscriber object of a QuerySubscriber reply through two getters;
 * nothing in this class assigns either field.
 */
package com.huawei.ott.tm.entity.r5.multiprofile;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.account.Subscriber;

/**
 * Reply to QuerySubscriber: the retcode and the subscriber's details.
 */
public class QuerySubscriberResp extends BaseRespData implements ResponseEntity
{

    private static final long serialVersionUID = 1L;

    private String retcode;

    /**
     * Returned as the same object that is held here, so changes a caller makes to it show in this
     * reply.
     */
    private Subscriber subscriber;

    public String getRetcode()
    {
        return retcode;
    }

    public Subscriber getSubscriber()
    {
        return subscriber;
    }
}

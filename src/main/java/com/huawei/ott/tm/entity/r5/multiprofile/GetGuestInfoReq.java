/*
 * Request type for guest info that holds no fields, and its envelopSelf returns null instead of an
 * XML body.
 */
package com.huawei.ott.tm.entity.r5.multiprofile;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * Guest info request data.
 */
public class GetGuestInfoReq implements RequestEntity{

    private static final long serialVersionUID = 1L;

    @Override
    public String envelopSelf()
    {
        return null;
    }

}

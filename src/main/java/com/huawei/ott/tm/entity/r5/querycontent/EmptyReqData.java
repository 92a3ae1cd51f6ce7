/*
 * Request body with no fields: serializing it yields an empty string rather than an XML element.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class EmptyReqData implements RequestEntity  {

    private static final long serialVersionUID = -7623023961721578055L;

    @Override
    public String envelopSelf() {
        return "";
    }
}

/*
 * A parameterless location query entity; envelopSelf returns null, so it produces no XML request
 * body of its own.
 */
package com.huawei.ott.tm.entity.r5.selfservice;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class QueryLocationReqData  implements RequestEntity{
    
    private static final long serialVersionUID = 2865522498836593699L;

    public QueryLocationReqData() {
        super();
    }

    @Override
    public String envelopSelf() {
        return null;
    }
    
    
}

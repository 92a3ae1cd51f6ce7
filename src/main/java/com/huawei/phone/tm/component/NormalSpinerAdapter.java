/*
 * Passes the Context to AbstractSpinerAdapter and adds nothing else.
 */
package com.huawei.phone.tm.component;

import android.content.Context;

public class NormalSpinerAdapter extends AbstractSpinerAdapter
{

    public NormalSpinerAdapter(Context context)
    {
        super(context);
    }

}

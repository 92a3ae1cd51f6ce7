/*
 * Player-side observable that holds the target SurfaceView and an error-code helper built from the
 * app resources. It reports itself under the PE player observable id, so the shared PlayerControl
 * observer can tell its notifications from those of the data proxies.
 */
package com.huawei.phone.tm.player.proxy;

import android.content.res.Resources;
import android.view.SurfaceView;

import com.huawei.phone.tm.player.common.PEPlayerErrorCode;
import com.huawei.phone.tm.player.constants.EnumObservableId;
import com.huawei.phone.tm.player.observer.OttObservable;

public class PEPlayerProxy extends OttObservable
{
    private final static String TAG = PEPlayerProxy.class.getName();
    
    private SurfaceView surface;
    String playUrl=null;
    private String errorMsg;
    private PEPlayerErrorCode playerErrorCode;
    private String bufferPercent;
    
    public PEPlayerProxy(String fileName, SurfaceView surface, Resources resources)
    {
        this.surface = surface;
        playerErrorCode = new PEPlayerErrorCode(resources);
    }
    
    public String getErrorMsg()
    {
        return errorMsg;
    }
    
    public EnumObservableId getObservableId()
    {
        return EnumObservableId.PE_PLAYER_PROXY_OBSERVABLEID;
    }
    
}

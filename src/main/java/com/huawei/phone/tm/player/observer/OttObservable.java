/*
 * Base observable for the player layer: the constructor fetches the PlayerControl singleton and
 * registers it as an observer, so each notification from a subclass reaches that controller, which
 * can tell sources apart by getObservableId.
 */
package com.huawei.phone.tm.player.observer;

import com.huawei.phone.tm.player.constants.EnumObservableId;
import com.huawei.phone.tm.player.control.PlayerControl;

import java.util.Observable;

public class OttObservable extends Observable
{
    
    PlayerControl playerCtrl =null;
    
    public OttObservable()
    {
        playerCtrl = PlayerControl.getInstance();
        setObserver();
    }
    
    public void setObserver()
    {
        this.addObserver(playerCtrl);
    }
    
    public EnumObservableId getObservableId()
    {
        return EnumObservableId.BASE_OBSERVABLEID;
    }
}

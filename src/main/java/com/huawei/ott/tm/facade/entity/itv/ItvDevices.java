/*
 * Holds one list of ItvDevice entries; the setter stores the given list itself and the getter
 * returns it, null until set.
 */
package com.huawei.ott.tm.facade.entity.itv;

import java.util.ArrayList;

public class ItvDevices
{
    private ArrayList<ItvDevice> itv_device;

    public ArrayList<ItvDevice> getItv_device()
    {
        return itv_device;
    }

    public void setItv_device(ArrayList<ItvDevice> itv_device)
    {
        this.itv_device = itv_device;
    }
}

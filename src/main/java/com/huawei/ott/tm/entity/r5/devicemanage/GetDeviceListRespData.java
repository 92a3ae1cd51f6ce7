package com.huawei.ott.tm.entity.r5.devicemanage;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Device;

import java.util.ArrayList;

/**
 * Response of getting device list.
 */
public class GetDeviceListRespData extends BaseRespData implements ResponseEntity
{
    private static final long serialVersionUID = 2482906975474265947L;
    /**
     * The setter stores the caller's list reference and the getter hands back that same reference,
     * so both sides share changes. The list is null until set.
     */
    private ArrayList<Device>  deviceList;
    
    /**
     * Get the list of devices for the user.
     * 
     * @return list of devices
     */
    public ArrayList<Device> getmArrDeviceList()
    {
        return deviceList;
    }
    
    /**
     * Set the list of devices for the user.
     * @param mArrDeviceList devices
     */
    public void setmArrDeviceList(ArrayList<Device> mArrDeviceList)
    {
        this.deviceList = mArrDeviceList;
    }
}

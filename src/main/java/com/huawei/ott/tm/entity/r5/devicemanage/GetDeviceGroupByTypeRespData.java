package com.huawei.ott.tm.entity.r5.devicemanage;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.DeviceGroup;

import java.util.ArrayList;

/**
 * Reply to GetDeviceGroupByType: the retcode and the device groups (type 1 is the SP group).
 */
public class GetDeviceGroupByTypeRespData extends BaseRespData implements ResponseEntity
{

    private static final long serialVersionUID = 1L;

    private String retcode;

    private ArrayList<DeviceGroup> deviceGroups;

    public String getRetcode()
    {
        return retcode;
    }

    public ArrayList<DeviceGroup> getDeviceGroups()
    {
        return deviceGroups;
    }
}

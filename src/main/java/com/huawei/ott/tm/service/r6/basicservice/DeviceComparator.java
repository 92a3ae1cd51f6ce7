/*
 * Orders devices by last offline time, compared as plain strings character by character.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.text.TextUtils;

import com.huawei.ott.tm.facade.entity.content.Device;

import java.io.Serializable;
import java.util.Comparator;

public class DeviceComparator implements Comparator<Device>, Serializable {

    private static final long serialVersionUID = 4221571520483231080L;

    @Override
    public int compare(Device o1, Device o2) {
        // A null or empty time is written back onto the device as "", which sorts before any
        // non-empty time.
        if (TextUtils.isEmpty(o1.getmStrLastOfflineTime())) {
            o1.setmStrLastOfflineTime("");
        }
        if (TextUtils.isEmpty(o2.getmStrLastOfflineTime())) {
            o2.setmStrLastOfflineTime("");
        }
        return o1.getmStrLastOfflineTime().compareTo(o2.getmStrLastOfflineTime());
    }

}

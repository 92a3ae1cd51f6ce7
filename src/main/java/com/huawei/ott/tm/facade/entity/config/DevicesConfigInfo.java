/*
 * Wraps one map from String keys to Integer counts that stays null until set; the accessors store
 * and return the caller's map itself.
 */
package com.huawei.ott.tm.facade.entity.config;

import java.io.Serializable;
import java.util.Map;

public class DevicesConfigInfo implements Serializable {
    protected Map<String, Integer> devicesNodeMap = null;
    
    public Map<String, Integer> getDevicesNodeMap() {
        return devicesNodeMap;
    }
    public void setDevicesNodeMap(Map<String, Integer> devicesNodeMap) {
        this.devicesNodeMap = devicesNodeMap;
    }
}

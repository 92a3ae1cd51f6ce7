package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;

/**
 * A device group of a channel or of a terminal type; groupType 1 is the SP group, 0 a CP group.
 */
public class DeviceGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    private String groupId;

    private String groupType;

    private String groupName;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}

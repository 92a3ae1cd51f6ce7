/*
 * Gives the fields inherited from ReminderContent plain accessor names and adds no state of its
 * own. Each getter and setter here forwards straight to the matching getmStr or setmStr method, so
 * both sets of names read and write the same underlying values.
 */
package com.huawei.ott.tm.facade.entity.account;

import com.huawei.ott.tm.entity.r5.multiscreen.ReminderContent;

/**
 * A reminder to add or delete: ReminderContent's values under the names the screens use.
 */
public class ReminderInfo extends ReminderContent {

    private static final long serialVersionUID = 1L;

    public String getType() {
        return getmStrType();
    }

    /**
     * Goes through setmStrType, so any behaviour of that inherited setter applies here too.
     */
    public void setType(String type) {
        setmStrType(type);
    }

    public String getContentID() {
        return getmStrContentID();
    }

    public void setContentID(String contentID) {
        setmStrContentID(contentID);
    }

    public String getContentType() {
        return getmStrContentType();
    }

    public void setContentType(String contentType) {
        setmStrContentType(contentType);
    }

    public String getReminderTime() {
        return getmStrReminderTime();
    }

    public void setReminderTime(String reminderTime) {
        setmStrReminderTime(reminderTime);
    }
}

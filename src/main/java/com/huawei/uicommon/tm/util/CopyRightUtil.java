/*
 * Decides whether the current device may play a channel, VOD item or program by matching the
 * content's ids against the application's device-group setting, a pipe-separated string split into
 * an id list. An empty setting, or content with no groups, grants access. A match of any content
 * id with any configured id also grants access. On denial, the dialog variants show a local error
 * dialog (501501 for channels, 501502 for VOD) before returning false, while the NoDialog and
 * playbill checks just return false. The VOD checks share private helpers; the channel and
 * playbill checks repeat the matching loop inline.
 */
package com.huawei.uicommon.tm.util;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.DeviceGroup;
import com.huawei.ott.tm.facade.entity.content.PlayBill;

import java.util.ArrayList;

public class CopyRightUtil {
    /**
     * Value of vodtype that makes the VOD checks also require a match on the parent's device
     * groups.
     */
    private static final String VOD_COPYRIGHT = "1";
    
    private static final int CHANNEL_COPYRIGHT = 0;
    
    /**
     * Matches a caller-supplied group list against the configured ids. For setting "A|B" and a
     * group with id "B", the split yields ["A","B"] and the check returns true on the second inner
     * pass.
     */
    public static boolean hasChannelCopyRightByPreviewEnable(
            int previewEnable, Context context,
            ArrayList<DeviceGroup> deviceGroups) {
        String deviceGroupCP = MyApplication.getContext().getDeviceGroupCP();
        if (TextUtils.isEmpty(deviceGroupCP)) {
            return true;
        }
        
        if (deviceGroups == null || deviceGroups.size() < 1) {
            return true;
        }
        
        // TextUtils.split takes a regex, so the pipe is escaped to split on the literal character.
        String[] arrDeviceGroup = TextUtils.split(deviceGroupCP,"\\|");
        if (arrDeviceGroup != null && arrDeviceGroup.length > 0) {
            for (int i = 0; i < deviceGroups.size(); i++) {
                for (int j = 0; j < arrDeviceGroup.length; j++) {
                    // Groups with an empty id never match, even when the setting holds an empty
                    // entry, as "A||B" does after splitting.
                    if (!TextUtils.isEmpty(deviceGroups.get(i).getGroupId())
                            && arrDeviceGroup[j].equals(deviceGroups.get(i).getGroupId())) {
                        return true;
                    }
                }
            }
        }
        // Reached only when no configured id matched any group id; the error dialog is shown on
        // the given context before false is returned.
        CommonDialogUtil.createLocalCheckErrDialog(context, "501501").show();
        return false;
    }
    
    /**
     * A null channel skips every check and falls through to the error dialog and false, unlike the
     * empty-setting and no-groups cases, which grant access.
     */
    public static boolean hasChannelCopyRight(Channel mChannel,Context context) {
        if(mChannel != null){
            String deviceGroupCP = MyApplication.getContext().getDeviceGroupCP();
            if (TextUtils.isEmpty(deviceGroupCP)) {
                return true;
            }
            
            if (mChannel.getDeviceGroups() == null || mChannel.getDeviceGroups().size() < 1) {
                return true;
            }
            
            String[] arrDeviceGroup = TextUtils.split(deviceGroupCP,"\\|");
            if (arrDeviceGroup != null && arrDeviceGroup.length > 0) {
                for (int i = 0; i < mChannel.getDeviceGroups().size(); i++) {
                    for(int j = 0; j < arrDeviceGroup.length; j++){
                        if (!TextUtils.isEmpty(((DeviceGroup) mChannel.getDeviceGroups().get(i)).getGroupId())
                                && arrDeviceGroup[j].equals(((DeviceGroup) mChannel.getDeviceGroups().get(i)).getGroupId())) {
                            return true;
                        }
                    }
                }
            }
        }
        CommonDialogUtil.createLocalCheckErrDialog(context, "501501").show();
        return false;
    }
    
    /**
     * Grants access when the setting is empty or both the item's and its parent's lists are empty.
     * Otherwise the item's own groups must match, and an empty own list counts as a match. Then,
     * only when vodtype is "1" and the parent list has entries, a parent group must match too.
     * Example: setting "X", own group "X", vodtype "1" and parent group "Y" give the 501502 dialog
     * and false.
     */
    public static boolean hasVodCopyRight(String tag, String fatherTag, Context context,
            ArrayList<DeviceGroup> deviceGroups,ArrayList<DeviceGroup> fatherDeviceGroups,String vodtype) {
        String deviceGroupCP = MyApplication.getContext().getDeviceGroupCP();
        if (TextUtils.isEmpty(deviceGroupCP)) {
            return true;
        }
        
        boolean flag = getNboolean(deviceGroups, fatherDeviceGroups);
        if (flag) {
            return true;
        }
        
        String[] arrDeviceGroup = TextUtils.split(deviceGroupCP,"\\|");
        if (isStringNull(arrDeviceGroup)) {
            
            boolean result = getResult(deviceGroups, arrDeviceGroup);
            if (result) {
                // A missing vodtype, or any value other than "1", accepts on the own-group match
                // alone.
                if (TextUtils.isEmpty(vodtype) ||
                        !(VOD_COPYRIGHT.equals(vodtype))) {
                    return true;
                } else if (!isNull(fatherDeviceGroups)) {
                    return true;
                } else {
                    for (int i = 0; i < fatherDeviceGroups.size(); i++) {
                        for (int j = 0; j < arrDeviceGroup.length; j++) {
                            if (!TextUtils.isEmpty(fatherDeviceGroups.get(i).getGroupId())
                                    && arrDeviceGroup[j].equals(fatherDeviceGroups.get(i).getGroupId())) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        CommonDialogUtil.createLocalCheckErrDialog(context, "501502").show();
        return false;
    }
    
    /**
     * Returns true only when the list is non-null and has at least one element.
     */
    private static boolean isNull(ArrayList<DeviceGroup> fatherDeviceGroups) {
        return fatherDeviceGroups != null && fatherDeviceGroups.size() > 0;
    }
    
    /**
     * True only when the split produced at least one entry.
     */
    private static boolean isStringNull(String[] arrDeviceGroup) {
        return arrDeviceGroup != null && arrDeviceGroup.length > 0;
    }
    
    /**
     * True when both lists are null or empty; the VOD checks then grant access without looking at
     * the configured ids.
     */
    private static boolean getNboolean(ArrayList<DeviceGroup> deviceGroups, ArrayList<DeviceGroup> fatherDeviceGroups) {
        return (deviceGroups == null || deviceGroups.size() < 1)
                && (fatherDeviceGroups == null || fatherDeviceGroups.size() < 1);
    }

    /**
     * Makes the same decision as hasVodCopyRight, but a denial returns false without showing any
     * dialog.
     */
    public static boolean hasVodCopyRightNoDialog(String tag, String fatherTag, Context context,
            ArrayList<DeviceGroup> deviceGroups, ArrayList<DeviceGroup> fatherDeviceGroups,String vodtype) {
        String deviceGroupCP = MyApplication.getContext().getDeviceGroupCP();
        if (TextUtils.isEmpty(deviceGroupCP)) {
            return true;
        }
        
        boolean flag = getBoolean(deviceGroups, fatherDeviceGroups);
        if (flag) {
            return true;
        }
        
        String[] arrDeviceGroup = TextUtils.split(deviceGroupCP,"\\|");
        if (isStringNull(arrDeviceGroup)) {
            
            boolean result = getResult(deviceGroups, arrDeviceGroup);
            if (result) {
                if (TextUtils.isEmpty(vodtype) ||
                        !(VOD_COPYRIGHT.equals(vodtype))) {
                    return true;
                } else if (!isNull(fatherDeviceGroups)) {
                    return true;
                } else {
                    for (int i = 0; i < fatherDeviceGroups.size(); i++) {
                        for (int j = 0; j < arrDeviceGroup.length; j++) {
                            if (!TextUtils.isEmpty(fatherDeviceGroups.get(i).getGroupId())
                                    && arrDeviceGroup[j].equals(fatherDeviceGroups.get(i).getGroupId())) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * True if any own group id equals any configured id, or if the own list is null or empty. The
     * break leaves only the inner loop, so the outer loop keeps scanning, but result cannot go
     * back to false.
     */
    private static boolean getResult(ArrayList<DeviceGroup> deviceGroups, String[] arrDeviceGroup) {
        boolean result = false;
        if (deviceGroups != null && deviceGroups.size() > 0) {
            for (int i = 0; i < deviceGroups.size(); i++) {
                for (int j = 0; j < arrDeviceGroup.length; j++) {
                    if (!TextUtils.isEmpty(deviceGroups.get(i).getGroupId())
                            && arrDeviceGroup[j].equals(deviceGroups.get(i).getGroupId())) {
                        result = true;
                        break;
                    }
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Same test as getNboolean; this one is used by the NoDialog variant.
     */
    private static boolean getBoolean(ArrayList<DeviceGroup> deviceGroups, ArrayList<DeviceGroup> fatherDeviceGroups) {
        return (deviceGroups == null || deviceGroups.size() < 1)
                && (fatherDeviceGroups == null || fatherDeviceGroups.size() < 1);
    }
    
    /**
     * Matches the playbill's advisory strings, not device groups, against the configured ids. A
     * null playbill or no match returns false with no dialog; an empty setting or an empty
     * advisory array returns true.
     */
    public static boolean hasPlayBillCopyRight(PlayBill playBill,Context context) {
        if(playBill != null){
            String deviceGroupCP = MyApplication.getContext().getDeviceGroupCP();
            if (TextUtils.isEmpty(deviceGroupCP)) {
                return true;
            }
            
            if (playBill.getAdvisory() == null || playBill.getAdvisory().length < 1) {
                return true;
            }
            
            String[] arrDeviceGroup = TextUtils.split(deviceGroupCP,"\\|");
            if (arrDeviceGroup != null && arrDeviceGroup.length > 0) {
                for (int i = 0; i < playBill.getAdvisory().length; i++) {
                    for(int j = 0; j < arrDeviceGroup.length; j++){
                        if (!TextUtils.isEmpty(playBill.getAdvisory()[i])
                                && arrDeviceGroup[j].equals(playBill.getAdvisory()[i])) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }
}

/*
 * Runtime permission helpers for an Activity. setPermissionList fills a shared static list, and
 * requestAllPermissions then removes what is already granted and asks for the rest.
 * checkSelfPermission and isShouldShowRequestPermissionRationale test only phone state, external
 * storage writes and, for the first, the write-settings grant. requestDetailsSettings opens this
 * app's system settings page. On releases before M, the request does nothing and the two checks
 * return fixed values.
 */
package com.huawei.phone.tm;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PermissionUtils {

    private static final String TAG = PermissionUtils.class.getSimpleName();
    /**
     * Used both for the permission request and for the settings-screen result, so one code must be
     * handled in both onRequestPermissionsResult and onActivityResult.
     */
    public static final int REQUEST_CODE_DETAILS_SETTINGS = 6;

    /**
     * Shared by all callers and changed in place by requestAllPermissions, so after a request it
     * holds only the permissions that were not yet granted.
     */
    private static List<String> permissionList;

    /**
     * Must run before requestAllPermissions, which reads the list without a null check. Calling it
     * again rebuilds the full list.
     */
    public static void setPermissionList() {
        permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_PHONE_STATE);
        //AndroidManifest需要权限
        permissionList.add(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
        permissionList.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissionList.add(Manifest.permission.WRITE_SETTINGS);
        permissionList.add(Manifest.permission.TRANSMIT_IR);
        permissionList.add(Manifest.permission.CHANGE_CONFIGURATION);
        permissionList.add(Manifest.permission.ACCESS_WIFI_STATE);
        permissionList.add(Manifest.permission.CHANGE_WIFI_STATE);
        permissionList.add(Manifest.permission.CHANGE_NETWORK_STATE);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_LOGS);
        permissionList.add(Manifest.permission.GET_ACCOUNTS);
        permissionList.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
        permissionList.add(Manifest.permission.WAKE_LOCK);
        //启动权限
        permissionList.add(Manifest.permission.RECEIVE_BOOT_COMPLETED);
    }

    /**
     * 申请权限
     *
     * @param activity mActivity
     */
    public static void requestAllPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // An Iterator is used so that granted entries can be removed while looping without a
            // ConcurrentModificationException.
            Iterator<String> it = permissionList.iterator();
            while (it.hasNext()) {
                String permission = it.next();
                if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    it.remove();
                }
            }
            // The request is sent even when every permission was removed, so it may be sent with
            // an empty array.
            ActivityCompat.requestPermissions(activity, permissionList.toArray(
                    new String[permissionList.size()]), REQUEST_CODE_DETAILS_SETTINGS);
        }
    }

    /**
     * 判断是否缺少必须权限
     *
     * @param activity mActivity
     * @return true：缺少必须权限，false：已拥有所需要的权限或系统低于 M
     */
    public static boolean checkSelfPermission(Activity activity) {
        // Settings.System.canWrite is reached only on M and above, because the version test
        // short-circuits the rest. The result is true if any of the three grants is missing.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) !=
                        PackageManager.PERMISSION_GRANTED ||
                 ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                         != PackageManager.PERMISSION_GRANTED ||
                 !Settings.System.canWrite(activity));
    }

    /**
     * 判断是否需要解释「为什么需要授予改权限」
     *
     * @param activity mActivity
     * @return true：系统低于 M 或需要解释，false：不需要解释
     */
    public static boolean isShouldShowRequestPermissionRationale(Activity activity) {
        // Returns true below M without asking the system, so callers there always take the
        // rationale branch.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE) ||
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 跳转到详情设置
     */
    public static void requestDetailsSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package-scheme URI points the details screen at this app, not at a list of all apps.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, REQUEST_CODE_DETAILS_SETTINGS);
    }
}

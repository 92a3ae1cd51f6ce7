/*
 * Asks the server for the device groups of this terminal type and records them in the application.
 * The first group of type "1" becomes the SP device group, and each non-empty type "0" group id is
 * joined into a CP group string. handle sends the request and onHandle receives the response.
 * onHandle decodes the return code, fills both values, then always calls saveDevice, which stores
 * the CP string and reports failure when no SP group value was set. When an SP group id is found,
 * the stored username and password are forwarded to an authentication request.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;
import android.text.TextUtils;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.devicemanage.GetDeviceGroupByTypeReqData;
import com.huawei.ott.tm.entity.r5.devicemanage.GetDeviceGroupByTypeRespData;
import com.huawei.ott.tm.facade.entity.content.DeviceGroup;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;

public class GetDeviceGroupByTypeHandler extends ServiceHandler {

    private static final String TAG = "GetDeviceGroupByTypeHandler";

    /**
     * Credentials kept only to be forwarded to AuthenticateHandler once an SP group is found; both
     * stay null with the two-argument constructor.
     */
    private String username;

    private String password;

    private String terminalType;

    public GetDeviceGroupByTypeHandler(Handler mHandler, String terminalType) {
        setHandler(mHandler);
        this.terminalType = terminalType;
    }

    public GetDeviceGroupByTypeHandler(Handler mHandler, String terminalType, String username, String password) {
        setHandler(mHandler);
        this.terminalType = terminalType;
        this.username = username;
        this.password = password;
    }

    @Override
    public void handle() {

        GetDeviceGroupByTypeReqData req = new GetDeviceGroupByTypeReqData();
        // Only the exact value "AndroidPad" selects the tablet type; any other value, including
        // null, is sent as a phone.
        if ("AndroidPad".equals(terminalType)) {
            req.setTerminalType("Android Tablet");
        } else {
            req.setTerminalType("Android Phone");
        }

        String url = RequestAddress.getInstance().getDeviceGroupByType();

        Logger.d(TAG, "---V2R6---GetDeviceGroupByType request url:" + url);

        HttpExecutor.executePostRequest(req, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity) {

        Logger.d(TAG, "---V2R6--- GetDeviceGroupByType onHandle");

        GetDeviceGroupByTypeRespData responseData = (GetDeviceGroupByTypeRespData) entity;

        // Stays null unless the decoded return code is "0"; saveDevice treats null as the failure
        // case, while an empty string means success without an SP group.
        String currentDeviceGroup = null;
        StringBuffer sb = new StringBuffer();

        if (responseData != null) {
            String responseCode = responseData.getRetcode();
            if (responseCode != null) {
                // The return code arrives encoded and is compared only after Add3DES.getDecimalStr
                // converts it.
                responseCode = Add3DES.getDecimalStr(responseCode);
                Logger.d(TAG, "GetDeviceGroupByType responseCode:" + responseCode);

                if ("0".equals(responseCode)) {
                    currentDeviceGroup = "";
                    // Makes sure only the first type "1" group is used; later type "1" groups are
                    // skipped even when the first had a null id, which leaves the SP group empty.
                    // Example: groups ("0","A"), ("1","S"), ("0","B"), ("1","T") give SP group "S"
                    // and CP string "A|B|".
                    boolean isGetSPFlag = false;
                    if (isNull(responseData)) {
                        // first group of type "1" is the SP group, groups of type "0" are collected as CP groups
                        for (int i = 0; i < responseData.getDeviceGroups().size(); i++) {
                            DeviceGroup deviceGroup = responseData.getDeviceGroups().get(i);
                            if (!TextUtils.isEmpty(deviceGroup.getGroupType())) {
                                if ("1".equals(deviceGroup.getGroupType()) && !isGetSPFlag) {
                                    if (deviceGroup.getGroupId() == null) {
                                        currentDeviceGroup = "";
                                    } else {
                                        currentDeviceGroup = deviceGroup.getGroupId();
                                    }
                                    isGetSPFlag = true;
                                } else if ("0".equals(deviceGroup.getGroupType())
                                        && !TextUtils.isEmpty(deviceGroup.getGroupId())) {
                                    sb.append(deviceGroup.getGroupId()).append("|");
                                }
                            }
                        }
                    }
                    MyApplication.getContext().setDeviceGroup(currentDeviceGroup);

                    // Authentication runs only with a non-empty SP group. The literal password
                    // "_facebookType" marks an access-token login, so an empty password and the
                    // saved access token are sent instead.
                    if (!TextUtils.isEmpty(currentDeviceGroup)) {
                        if ("_facebookType".equals(password)) {
                            AuthenticateHandler auth = new AuthenticateHandler(username, "", getHandler(), false, SharedPreferenceUtil.getAccessToken());
                            auth.handle();
                        } else {
                            AuthenticateHandler auth = new AuthenticateHandler(username, password, getHandler(), false, null);
                            auth.handle();
                        }
                    }
                    // Sent whenever the decoded return code is "0", whether or not an SP group was
                    // found or authentication started.
                    getHandler().sendEmptyMessage(308140);
                }
            }
        }

        saveDevice(currentDeviceGroup, sb);

    }

    /**
     * Returns true only when the response holds a non-null, non-empty group list, so the loop runs
     * only then.
     */
    private boolean isNull(GetDeviceGroupByTypeRespData responseData) {
        return responseData.getDeviceGroups() != null && responseData.getDeviceGroups().size() > 0;
    }

    private void saveDevice(String currentDeviceGroup, StringBuffer sb) {
        // The CP string keeps its trailing "|" separator; with no type "0" groups it is stored as
        // empty.
        if (sb != null && sb.length() > 0) {
            MyApplication.getContext().setDeviceGroupCP(sb.toString());
        } else {
            MyApplication.getContext().setDeviceGroupCP("");
        }
        Logger.d(TAG, "GetDeviceGroupByType SP\u8bbe\u5907\u5206\u7ec4:" + currentDeviceGroup);
        if (null == currentDeviceGroup) {
            // no valid response: clear the SP device group and report failure
            MyApplication.getContext().setDeviceGroup("");
            getHandler().sendEmptyMessage(85983385);
        }
    }
}

/*
 * Fetches the device list for the logged-in user and hands it to the UI handler in sorted order.
 * The request carries the stored user id and, as device type, the group value held by the
 * application, such as the one GetDeviceGroupByTypeHandler saves. onHandle then sends one of three
 * messages, depending on whether the list is missing, empty or populated.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.devicemanage.GetDeviceListReqData;
import com.huawei.ott.tm.entity.r5.devicemanage.GetDeviceListRespData;
import com.huawei.ott.tm.facade.entity.content.Device;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Login_State;
import com.huawei.ott.tm.utils.RequestAddress;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;

public class GetDeviceListHandler extends ServiceHandler {

    private String username;
    
    public GetDeviceListHandler(Handler handler, String username) {
        setHandler(handler);
        this.username = username;
    }

    @Override
    public void handle() {

        GetDeviceListReqData req = new GetDeviceListReqData();
        req.setUserid(SharedPreferenceUtil.getUserID());
        req.setDeviceType(MyApplication.getContext().getDeviceGroup());
        String url = RequestAddress.getInstance().getDeviceList();
        HttpExecutor.executePostRequest(req, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity) {

        GetDeviceListRespData deviceResponse = (GetDeviceListRespData) entity;

        // A null response and a response without a list are treated alike, and both end in message
        // 11.
        ArrayList<Device> devices = deviceResponse == null ? null : deviceResponse.getmArrDeviceList();

        if (devices != null) {
            int deviceSize = devices.size();
            if (deviceSize <= 0) {
                getHandler().sendEmptyMessage(Login_State.DEVICE_LIST_NULL);
            } else {
                // Sorting a new list leaves the order of the response's own list unchanged; the
                // sorted copy is what the message carries.
                ArrayList<Device> arrayList = new ArrayList<Device>();
                arrayList.addAll(devices);

                DeviceComparator deviceComparator = new DeviceComparator();
                Collections.sort(arrayList, deviceComparator);

                Message msg = getHandler().obtainMessage();
                msg.what = Login_State.GET_DEVICES_SUCCESS;
                msg.obj = arrayList;
                msg.sendToTarget();
            }
        } else {
            getHandler().sendEmptyMessage(11);
        }
    }

}

/*
 * Lists devices, each with a name, a last-offline time and a checkbox image that marks a single
 * selected row. The list is handed in at construction and read by position. The selected index
 * starts at 0, is read and changed through getmSelectPos and setmSelectPos, and is checked again
 * on each getView. Every call inflates a fresh row instead of reusing convertView, so the holder
 * only groups the three views locally.
 */
package com.huawei.phone.tm.vod.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Device;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.phone.tm.R;

import java.util.ArrayList;

public class DeviceListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<Device> mDeviceList;
    private Activity mActivity;
    /**
     * Index of the row drawn with checkbox_on; it defaults to the first row, and a value outside
     * 0..count-1 leaves every row unchecked.
     */
    private int mSelectPos = 0;

    public DeviceListAdapter(Activity activity, ArrayList<Device> lstDevice) {
        mActivity = activity;
        inflater = LayoutInflater.from(mActivity);
        mDeviceList = lstDevice;
    }

    public int getmSelectPos() {
        return mSelectPos;
    }

    public void setmSelectPos(int mSelectPos) {
        this.mSelectPos = mSelectPos;
    }

    public int getCount() {
        return mDeviceList.size();
    }

    public long getItemId(int position) {
        // Item ids are the row positions.
        return Long.valueOf(position);
    }

    public Object getItem(int position) {
        return mDeviceList.get(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The passed convertView is discarded, so no bound state carries between rows, but each
        // call pays for a full inflation.
        convertView = inflater.inflate(R.layout.device_list_item, null);
        ViewHolder holder = new ViewHolder();
        Device mDevice = mDeviceList.get(position);
        holder.mDeviceSelect = (ImageView) convertView.findViewById(R.id.device_list_selected);
        holder.mDeviceName = (TextView) convertView.findViewById(R.id.device_item_name);
        holder.mLastOnlineTime = (TextView) convertView.findViewById(R.id.last_online_time);
        // A null device leaves the name and time at the layout defaults, while the checkbox below
        // is still set.
        if (null != mDevice) {
            // The label is the terminal type followed by the id in brackets: type "STB" and id
            // "42" give "STB(42)", and a null type gives "(42)".
            if (!TextUtils.isEmpty(mDevice.getmStrDeviceId())) {
                String deviceName = mDevice.getmStrTerminalType();
                if (deviceName == null) {
                    deviceName = "";
                }
                holder.mDeviceName
                        .setText(deviceName + "(" + mDevice.getmStrDeviceId() + ")");
            } else {
                holder.mDeviceName.setText(R.string.unknown_string);
            }

            // The raw offline time is reformatted by DateUtil and prefixed with a fixed English
            // label; a null or empty time shows the unknown string instead.
            if (!TextUtils.isEmpty(mDevice.getmStrLastOfflineTime())) {
                String tempTime = DateUtil.formatTimeShowPlaybillDate(mDevice
                        .getmStrLastOfflineTime());
                holder.mLastOnlineTime.setText("Last Online Time: " + tempTime);
            } else {
                holder.mLastOnlineTime.setText(R.string.unknown_string);
            }
        }
        if (mSelectPos == position) {
            holder.mDeviceSelect.setImageResource(R.drawable.checkbox_on);
        } else {
            holder.mDeviceSelect.setImageResource(R.drawable.checkbox_off);
        }

        return convertView;
    }

    /**
     * Maps the codes "0" to "4" to readable terminal names and returns any other id unchanged: "3"
     * gives "Mobile" and "7" gives "7". A null id throws NullPointerException from equals.
     */
    private String getType(String id) {
        String typeName = id;
        if (id.equals("0")) {
            typeName = "STB";
        } else if (id.equals("1")) {
            typeName = "Web Plugin Player";
        } else if (id.equals("2")) {
            typeName = "PC CLIENT";
        } else if (id.equals("3")) {
            typeName = "Mobile";
        } else if (id.equals("4")) {
            typeName = "all";
        }
        return typeName;
    }

    static class ViewHolder {
        ImageView mDeviceSelect;
        TextView mDeviceName;
        TextView mLastOnlineTime;
    }

}

/*
 * Connects to a saved Bluetooth device and sends key or text events to it as XML. onCreate gets
 * the default adapter, the data-util and chat-service singletons and the "bluetoothDrive"
 * preferences, then points the service at this activity's handler. onResumeMethod reconnects to
 * the MAC address saved under "bluetooth_mac" unless the service is already connecting or
 * connected, and falls back to showBluetoothDevices when that address is not among the bonded
 * devices. scanDevices lists bonded devices in mScanDevicesArray and starts discovery; mReceiver
 * appends the results. sendMessageToSTB writes the encoded event when connected, and otherwise
 * reports through mHandler and may start a connection.
 */
package com.huawei.uicommon.tm.activity;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.huawei.ott.tm.utils.Logger;
import com.huawei.uicommon.tm.util.BluetoothChatService;
import com.huawei.uicommon.tm.util.BluetoothDataUtil;

import java.util.Set;

/**
 * Base activity for talking to a set-top box over Bluetooth. It shares the BluetoothChatService
 * singleton. Subclasses supply showBluetoothDevices and mScanDevicesArray, and handle messages in
 * overrideHandleMessage.
 */
public class BluetoothBaseActivity extends Activity {
    private static final String TAG = "BluetoothBaseActivity";

    protected BluetoothAdapter mBlueToothAdapter;
    protected BluetoothChatService mChatService = null;
    protected Dialog devicesDialog;
    protected BluetoothDataUtil bluetoothEvent;
    protected SharedPreferences blueToothSharedPreferences;
    protected ListView mDeviceslistView;
    protected ArrayAdapter<String> mScanDevicesArray;
    /**
     * Set by connectDevice, and true only when the saved address matches a bonded device;
     * onResumeMethod reads it right after that call to decide whether to show the device dialog.
     */
    protected boolean isExist = false;

    /**
     * Makes mRegisterReceiver register only once, and tells cancel whether there is a receiver to
     * unregister.
     */
    private boolean hadRegister = false;
    /**
     * Request code that onActivityResult matches to recognise the answer to openBlueTooth's enable
     * request.
     */
    private static final int REQUEST_ENABLE_BT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBlueToothAdapter = BluetoothAdapter.getDefaultAdapter();
        bluetoothEvent = BluetoothDataUtil.getInstance();
        // The saved device address is read from this file under "bluetooth_mac"; an empty or
        // missing value means no device has been chosen.
        blueToothSharedPreferences = getSharedPreferences("bluetoothDrive", android.content.Context.MODE_PRIVATE);

        mChatService = BluetoothChatService.getInstance();
        // Each instance hands the chat service its own handler; the last one created gets its
        // messages.
        mChatService.setmHandler(mHandler);
    }

    /**
     * Every message is logged and passed to this instance's overrideHandleMessage, which here
     * ignores all values.
     */
    protected final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Logger.d(TAG, "what+:" + msg.what);
            overrideHandleMessage(msg);
        }
    };

    /**
     * Nothing happens without an adapter or when Bluetooth is already on, so no message is posted
     * in those cases; otherwise the user's answer reaches onActivityResult, which posts
     * OPEN_BLUETOOTH_SUCCESS or OPEN_BLUETOOTH_FAIL to mHandler.
     */
    protected void openBlueTooth() {
        if (mBlueToothAdapter != null) {
            if (!mBlueToothAdapter.isEnabled()) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
            }
        }
    }

    /**
     * called in onresume
     */
    protected void onResumeMethod() {
        if ((mChatService != null)
                && (BluetoothChatService.STATE_CONNECTING != mChatService.getState())
                && (BluetoothChatService.STATE_CONNECTED != mChatService.getState())) {
            // connectDevice may call connect and change the service state, so the state is read
            // again below instead of reusing the first check.
            connectDevice();

            // The dialog appears only when the saved address is missing or not bonded (isExist
            // false) and no connection has been started.
            if (!isExist && (BluetoothChatService.STATE_CONNECTING != mChatService.getState())
                    && (BluetoothChatService.STATE_CONNECTED != mChatService.getState()))
            {
                showBluetoothDevices();
                Logger.d(TAG, "showBluetoothDevices-----onresume");
            }

        }
    }

    /**
     * show connect devices dialog
     */
    protected void showBluetoothDevices(){
    }

    /**
     * Search the paired device and scan unpaired device
     */
    protected void scanDevices() {
        if (mBlueToothAdapter != null) {
            // The receiver is registered before discovery starts so that no ACTION_FOUND broadcast
            // is missed.
            mRegisterReceiver();

            if (mBlueToothAdapter.isDiscovering()) {
                mBlueToothAdapter.cancelDiscovery();
            }
            // mScanDevicesArray must be set by the subclass before this call. Clearing it first
            // puts bonded devices at the top, and the receiver appends discovered devices after
            // them.
            mScanDevicesArray.clear();
            Set<BluetoothDevice> pairedBluedevice = mBlueToothAdapter.getBondedDevices();
            if (pairedBluedevice != null && pairedBluedevice.size() > 0) {
                for (BluetoothDevice device : pairedBluedevice) {
                    // Entries are the name, three spaces, then the address; mReceiver builds the
                    // same string, so its remove call can find an existing entry.
                    String mDevice = device.getName() + "   " + device.getAddress();
                    mScanDevicesArray.add(mDevice);
                }

            }
            // scan devices
            mBlueToothAdapter.startDiscovery();
        }

    }

    private void mRegisterReceiver() {

        if (!hadRegister) {
            hadRegister = true;
            // One receiver is registered under two filters, one for found devices and one for the
            // end of discovery.
            IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            registerReceiver(mReceiver, intentFilter);

            IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            registerReceiver(mReceiver, filter);
        }

    }

    /**
     * dismiss dialog
     */
    protected void dismissDevicesDialog() {
        if (devicesDialog != null && devicesDialog.isShowing()) {
            devicesDialog.dismiss();
        }
    }

    /**
     * connect devices
     */
    private void connectDevice() {
        // An empty default means no saved device: no connection is tried, and isExist stays false.
        String drive_address = blueToothSharedPreferences.getString("bluetooth_mac", "");
        // Reset on every call, so a result from an earlier resume cannot suppress the device
        // dialog.
        isExist = false;

        if (!TextUtils.isEmpty(drive_address)) {
            Set<BluetoothDevice> pairedDevices = mBlueToothAdapter.getBondedDevices();
            if (pairedDevices != null && pairedDevices.size() > 0) {
                // Loop through paired devices
                for (BluetoothDevice device : pairedDevices) {
                    if (drive_address.equals(device.getAddress())) {
                        isExist = true;
                        Logger.d(TAG, "blooth address paired, address:" + drive_address);
                        break;
                    }
                }

            }
            if (isExist) {
                BluetoothDevice device = mBlueToothAdapter.getRemoteDevice(drive_address);
                mChatService.connect(device);
            }
        }
        Logger.d(TAG, "connect bluetooth end");

    }

    /**
     * cancel discovery; returns true when it was refused because of the chat service state
     */
    protected boolean mCancelDiscovery(int id) {
        boolean flag = false;
        if (mChatService != null && BluetoothChatService.STATE_CONNECTING == mChatService.getState()) {
            flag = true;
            Toast.makeText(this, id, Toast.LENGTH_LONG).show();

        } else {
            if (mBlueToothAdapter != null && mBlueToothAdapter.isDiscovering()) {
                mBlueToothAdapter.cancelDiscovery();
            }
        }
        return flag;
    }

    /**
     * collects discovered unpaired devices and adds a placeholder entry when
     * discovery finishes without any device
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                if (intent.hasExtra(BluetoothDevice.EXTRA_DEVICE)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Bonded devices are skipped because scanDevices has already listed them.
                    if (device != null && device.getBondState() != BluetoothDevice.BOND_BONDED) {
                        if (device.getName() != null && device.getAddress() != null) {
                            String mDevice = device.getName().concat("   ").concat(device.getAddress());
                            // Removing before adding keeps one entry per device when the same
                            // device is reported more than once; the repeat moves to the end.
                            mScanDevicesArray.remove(mDevice);
                            mScanDevicesArray.add(mDevice);

                        }

                    }
                }

            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // The placeholder goes in only when neither bonded nor discovered devices were
                // listed; the next scanDevices call clears it.
                if (mScanDevicesArray.isEmpty()) {
                    String noDevices = "没有数据";
                    mScanDevicesArray.add(noDevices);
                }

            }

        }

    };

    /**
     * send message to stb
     *
     * @param msgtype 0: send key value, otherwise: send text
     * @param message the key value or text to send
     */
    public void sendMessageToSTB(int msgtype, String message) {
        Logger.d(TAG, "sendMessage:" + message);
        // Empty messages are ignored.
        if (message.length() > 0 && mChatService != null) {

            // On this branch the message itself is neither written nor stored; only the connection
            // status is reported through mHandler.
            if (mChatService.getState() != BluetoothChatService.STATE_CONNECTED) {
                String drive_address = blueToothSharedPreferences.getString("bluetooth_mac", "");

                if (TextUtils.isEmpty(drive_address)) {
                    mHandler.sendEmptyMessage(BluetoothDataUtil.NO_BLUETOOTH_DEVICES);

                } else {
                    // This local shadows the isExist field, so the field keeps the value
                    // connectDevice last gave it.
                    boolean isExist = false;
                    BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
                    Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();

                    if (pairedDevices.size() > 0) {
                        // Loop through paired devices
                        for (BluetoothDevice device : pairedDevices) {
                            if (drive_address.equals(device.getAddress())) {
                                isExist = true;
                                Logger.d("BaseAcitivity", "blooth address paired, address:" + drive_address);
                                break;
                            }
                        }

                    }
                    // An address that is saved but not bonded is reported the same way as no saved
                    // address. Otherwise BLUETOOTH_CONNECTING is posted on every send, and connect
                    // is started only when the service is not already connecting, so repeated
                    // sends do not restart a connection in progress.
                    if (!isExist) {
                        mHandler.sendEmptyMessage(BluetoothDataUtil.NO_BLUETOOTH_DEVICES);

                    } else {
                        mHandler.sendEmptyMessage(BluetoothDataUtil.BLUETOOTH_CONNECTING);
                        if (mChatService.getState() != BluetoothChatService.STATE_CONNECTING) {
                            Logger.d(TAG, "connect bluetooth when send message");
                            BluetoothDevice device = mBlueToothAdapter.getRemoteDevice(drive_address);
                            mChatService.connect(device);

                        }

                    }

                }

            } else {
                String msg = "";
                // msgtype 0 encodes the message as a key event; any other value sends it as text,
                // with "selectAll" and "UTF-8" passed to getTextEventXML.
                if (msgtype == 0) {
                    msg = bluetoothEvent.getkeyEventXML(message);
                } else {
                    msg = bluetoothEvent.getTextEventXML(message, "selectAll", "UTF-8");
                }
                Logger.i(TAG, "sendMessage:" + msg);
                // getBytes() with no argument uses the platform default charset.
                byte[] send = msg.getBytes();
                mChatService.write(send);

            }

        }

    }

    /**
     * Hook for subclasses, which receive the what codes this class posts: NO_BLUETOOTH_DEVICES,
     * BLUETOOTH_CONNECTING, OPEN_BLUETOOTH_SUCCESS and OPEN_BLUETOOTH_FAIL, plus whatever the chat
     * service sends to the handler.
     */
    protected void overrideHandleMessage(Message msg) {

        switch (msg.what) {

        default:
            break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

        case REQUEST_ENABLE_BT:
            if (resultCode == Activity.RESULT_OK) {
                mHandler.sendEmptyMessage(BluetoothDataUtil.OPEN_BLUETOOTH_SUCCESS);

            } else {
                mHandler.sendEmptyMessage(BluetoothDataUtil.OPEN_BLUETOOTH_FAIL);
            }
            break;

        default:
            break;

        }
    }

    @Override
    protected void onDestroy() {
        // cancel runs before super.onDestroy so the receiver is unregistered while the activity is
        // still alive.
        cancel();
        super.onDestroy();
    }

    private void cancel() {
        if (mBlueToothAdapter != null) {
            mBlueToothAdapter.cancelDiscovery();
        }

        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so the flag guards the call.
        if (hadRegister) {
            unregisterReceiver(mReceiver);

        }

    }

}

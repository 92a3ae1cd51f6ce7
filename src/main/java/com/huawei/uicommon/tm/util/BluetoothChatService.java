/*
 * Manages one outgoing Bluetooth RFCOMM connection through a process-wide singleton and reports
 * state changes and results to a caller-supplied Handler, using the message codes in
 * BluetoothDataUtil. sendMessage is the usual entry point: when connected it writes the text
 * bytes, and otherwise it checks that deviceId is among the bonded devices and calls connect.
 * connect starts a ConnectThread and schedules a 20-second watchdog that disables the adapter if
 * the state is still STATE_CONNECTING. ConnectThread opens the socket and then reports success,
 * failure or, on a later write error, loss. mState, mConnectThread and mScheduledFuture are read
 * and changed from caller threads, the worker thread and the watchdog, and setmHandler and
 * setDeviceId must be called before sendMessage.
 */
package com.huawei.uicommon.tm.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.tm.utils.Logger;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * @hide 服务类用于管理所有的线程 
 * @category 工具
 */
public class BluetoothChatService {
	
	/**
	 * Receives all state and result messages. setState skips it when null, but the failure, loss,
	 * connect-success and sendMessage paths use it directly, so it must be set before connecting.
	 */
	private Handler mHandler;
	private static final String TAG = "BluetoothChatService";
	/**
	 * MAC address of the target device; sendMessage compares it with each bonded device's
	 * getAddress and passes it to getRemoteDevice.
	 */
	private String deviceId;
	/**
	 * Compile-time debug switch; while true, state transitions and connect/stop calls are logged.
	 */
	private static final boolean D = true;
	private static BluetoothChatService INSTANCE = null;
	private ConnectThread mConnectThread;
	
	/**
	 * Created lazily on the first connect and reused afterwards; its single thread runs the
	 * 20-second watchdog.
	 */
	private ScheduledExecutorService mExecutorService;
	/**
	 * Pending watchdog of the latest connect. It is cancelled by stop, by connectionFailed and
	 * connectionLost, and by ConnectThread once the socket is open.
	 */
	private ScheduledFuture mScheduledFuture;
	
	public Handler getmHandler() {
		return mHandler;
	}

	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}
	
	/**
	 * 
	 * @param deviceId mac地址
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public static final int STATE_NONE = 0; // we're doing nothing

	public static final int STATE_CONNECTING = 2; // now initiating an outgoing
													// connection
	public static final int STATE_CONNECTED = 3; // now connected to a remote
	private final BluetoothAdapter mAdapter;
	/**
	 * Holds STATE_NONE, STATE_CONNECTING or STATE_CONNECTED. After construction it changes only
	 * through setState, which also posts each change to mHandler.
	 */
	private int mState; // device

	/**
	 * 蓝牙连接服务类。
	 * @template 模板
	 */
	private BluetoothChatService() {
		mAdapter = BluetoothAdapter.getDefaultAdapter();
		mState = STATE_NONE;
	}

	/**
	 * 获取该类的实例。
	 * @return 该类的实例
	 * @interfacetype SDK内部全局方法
	 * @template 模板
	 */
	public static synchronized BluetoothChatService getInstance() {
		// The method is synchronized on the class, so concurrent first calls still create a single
		// instance.
		if (INSTANCE == null) {
			INSTANCE = new BluetoothChatService();
		}
		return INSTANCE;
	}

	private synchronized void setState(int state) {
		if (D)
			Logger.d(TAG, "setState() " + mState + " -> " + state);
		mState = state;
		if (mHandler != null) {
			// Posts BLUETOOTH_STATE_CHANGE with the new state in arg1 and -1 in arg2. For example,
			// connect posts arg1 = 2, and a successful socket later posts arg1 = 3.
			Message msg = mHandler.obtainMessage(
					BluetoothDataUtil.BLUETOOTH_STATE_CHANGE, state, -1);
			if (msg != null) {
				msg.sendToTarget();
			}
		}
	}

	/**
	 * 获取当前状态（例如：是否在连接或者是否连接中）。
	 * @return 当前状态，其值的定义可以参考： <br/>
	 * {getState(int)#STATE_NONE} 0：初始化状态，未连接，也不是连接中。 <br/>
	 * {getState(int)#STATE_CONNECTING} 2：连接中状态。 <br/>
	 * {getState(int)#STATE_CONNECTED} 3：已经连接成功状态。 <br/>
	 * @interfacetype 连接类接口
	 * @template 模板
	 */
	public synchronized int getState() {
		return mState;
	}

	/**
	 * 连接蓝牙地址，20秒内未连上则关闭蓝牙适配器。
	 * @param device 远程设备地址。
	 * 
	 * @interfacetype 连接类接口
	 * @template 模板
	 */
	public synchronized void connect(BluetoothDevice device) {
		if (D)
			Logger.d(TAG, "connect to: " + device);
		// Any earlier attempt is cancelled first so that only one ConnectThread holds a socket.
		// Closing its socket makes that thread's blocked connect() throw, and its connectionFailed
		// call then returns early because it is no longer mConnectThread.
		if (mConnectThread != null) {
	        mConnectThread.cancel();
	        mConnectThread = null;
		}
		mConnectThread = new ConnectThread(device);
		mConnectThread.start();
		setState(STATE_CONNECTING);
		
        if (mExecutorService == null) {
        	mExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        
        // Drops the watchdog of an earlier connect so that only the newest attempt's 20-second
        // timer can fire.
        if (mScheduledFuture != null) {
			mScheduledFuture.cancel(true);
        }
        
        mScheduledFuture = mExecutorService.schedule(new Runnable()
        {
			public void run()
			{
				// The check runs under the service lock, so it sees the result of any concurrent
				// setState; if the attempt has already connected or failed, the adapter stays on.
				synchronized (BluetoothChatService.this) {
					if (mState == STATE_CONNECTING) {
						mAdapter.disable();
					}
				}
			}
        }, 20, TimeUnit.SECONDS);
        
	}

	/**
	 * 停止连接。
	 * 
	 * @interfacetype 连接类接口
	 * @template 模板
	 */
	public synchronized void stop() {
		if (D)
			Logger.d(TAG, "stop");
		// Closes the socket of the current attempt or connection and reports STATE_NONE, then
		// drops the watchdog so that it cannot disable the adapter later.
		if (mConnectThread != null) {
			mConnectThread.cancel();
			mConnectThread = null;
		}
		setState(STATE_NONE);
		
        if (mScheduledFuture != null) {
			mScheduledFuture.cancel(true);
        }
	}

	/**
	 * 向已连接的设备写数据。
	 * @param out
	 * @return
	 * 
	 * @interfacetype 连接类接口
	 * @template 模板
	 */
	public boolean write(byte[] out) {

		ConnectThread r;
		// Only the state check and the thread reference are taken under the lock. The stream write
		// runs outside it, so other synchronized calls are not held up by I/O. The method returns
		// false whenever the state is not STATE_CONNECTED.
		synchronized (this) {
			if (mState != STATE_CONNECTED)
				return false;
			r = mConnectThread;
		}

		r.write(out);
		return true;
	}

	private synchronized void connectionFailed() {
		// A thread cancelled by a newer connect also ends up here; comparing it with the current
		// mConnectThread keeps it from resetting the state or reporting failure for the attempt
		// that replaced it.
		if (mConnectThread != Thread.currentThread()) {
			return;
		}
		setState(STATE_NONE);

		Message msg = mHandler.obtainMessage(
				BluetoothDataUtil.BLUETOOTH_CONNECTING_TOAST);
		Bundle bundle = new Bundle();
		bundle.putString("toast", "蓝牙连接失败！");
		msg.setData(bundle);
		mHandler.sendMessage(msg);
		
		if (mConnectThread != null) {
			mConnectThread.cancel();
			mConnectThread = null;
		}
		
        if (mScheduledFuture != null) {
			mScheduledFuture.cancel(true);
        }
	}

	/**
	 * Called from ConnectThread.write after a write throws. It resets the state, sends
	 * BLUETOOTH_CONNECT_LOST with a toast text, closes the socket and drops the watchdog.
	 */
	private void connectionLost() {
		setState(STATE_NONE);

		Message msg = mHandler.obtainMessage(
				BluetoothDataUtil.BLUETOOTH_CONNECT_LOST);
		Bundle bundle = new Bundle();
		bundle.putString("toast", "蓝牙连接丢失，请重新连接！");
		msg.setData(bundle);
		mHandler.sendMessage(msg);
		if (mConnectThread != null) {
			mConnectThread.cancel();
			mConnectThread = null;
		}
		
        if (mScheduledFuture != null) {
			mScheduledFuture.cancel(true);
        }
	}

	/**
	 * Worker that owns the socket and its output stream. run opens the connection once, and write
	 * is later called on the caller's thread through BluetoothChatService.write.
	 */
	private class ConnectThread extends Thread {
		private BluetoothSocket mmSocket;
		private BluetoothDevice mmDevice;
		private OutputStream mmOutStream;

		public ConnectThread(BluetoothDevice device) {
			mmDevice = device;
		}

		public void run() {
			setName("ConnectThread");
			try {
				// createRfcommSocket is hidden API, reached through reflection
				Method m = mmDevice.getClass().getMethod("createRfcommSocket",
						new Class[] { int.class });
				// Any exception while obtaining the socket, including a missing method, is
				// reported through connectionFailed before any connection attempt.
				mmSocket = (BluetoothSocket) m.invoke(mmDevice, 1);
			} catch (Exception e1) {
				e1.printStackTrace();
				mmSocket = null;
				connectionFailed();
				return;
			}
			Logger.i(TAG, "BEGIN mConnectThread");
			// Discovery is stopped first because a running scan slows down a connection attempt.
			mAdapter.cancelDiscovery();
			try {
				// connect() blocks until the link is up or fails; a close from cancel also ends it
				// with an exception, which leads to connectionFailed.
				mmSocket.connect();
				mmOutStream = mmSocket.getOutputStream();
			} catch (Exception e) {
				connectionFailed();
				return;
			}

			// Sends the device name and MAC under BLUETOOTH_NAME and BLUETOOTH_MAC before the
			// state switches to STATE_CONNECTED.
			Message msg = mHandler
					.obtainMessage(BluetoothDataUtil.BLUETOOTH_CONNECT_DEVICE_NAME);
			Bundle bundle = new Bundle();
			bundle.putString(BluetoothDataUtil.BLUETOOTH_NAME,
					mmDevice.getName());
			bundle.putString(BluetoothDataUtil.BLUETOOTH_MAC,
					mmDevice.getAddress());
			msg.setData(bundle);
			mHandler.sendMessage(msg);

			setState(STATE_CONNECTED);
			
	        // The link is up, so the 20-second watchdog must not disable the adapter.
	        if (mScheduledFuture != null) {
				mScheduledFuture.cancel(true);
	        }
		}

		public void cancel() {

			// After cancel the stream is null, so later write calls on this thread object skip the
			// buffer.
			if (mmSocket != null) {
				try {
					mmSocket.close();
				} catch (Exception e) {
					Logger.e(TAG,  "close() of connect socket failed", e);
				}
				mmSocket = null;
				mmOutStream = null;
			}
		}

		public void write(byte[] buffer) {
			if (mmOutStream != null) {
				try {
					mmOutStream.write(buffer);
				} catch (Exception e) {// eg:broken pipe
					Logger.e(TAG, "Exception during write", e);
					connectionLost();
				}
			}

		}
	}
	
	/**
	 * 发送蓝牙消息，未连接时尝试连接已配对的设备。
	 * @param message 发送的消息。
	 * 
	 * @interfacetype 视屏同显接口
	 * @template 模板
	 */
	public void sendMessage(String message) {
		Logger.d(TAG, "sendMessage:" + message);
		// When connected, non-empty text is sent as bytes in the platform default charset and an
		// empty string sends nothing. For example, "abc" becomes 3 bytes.
		if (getState() == BluetoothChatService.STATE_CONNECTED) {
			if (message.length() > 0) {
				byte[] send = message.getBytes();
				this.write(send);
				Logger.d("send to screen", message);
			}
			return;
		}
		// If there is no target address, or the address is not among the bonded devices, the
		// handler gets NO_BLUETOOTH_DEVICES and no connection is attempted.
		if (TextUtils.isEmpty(deviceId))
		{
			mHandler.sendEmptyMessage(BluetoothDataUtil.NO_BLUETOOTH_DEVICES);
			return;
		}
		BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
		Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();
		boolean isExist = false;
		if (pairedDevices.size() > 0) {
			// Linear search of the bonded devices for an exact match of the address string.
			Iterator<BluetoothDevice> iterator = pairedDevices.iterator();
			while (iterator.hasNext()) {
				BluetoothDevice device = iterator.next();
				if (deviceId.equals(device.getAddress())) {
					isExist = true;
					Logger.d("BaseAcitivity", "blooth address paired, address:"
						+ this.deviceId);
					break;
				}

			}
		}
		if(!isExist)
		{
			mHandler.sendEmptyMessage(BluetoothDataUtil.NO_BLUETOOTH_DEVICES);
			return;
		}
		// The handler hears BLUETOOTH_CONNECTING on every such call, but connect runs only when no
		// attempt is in progress, so repeated sends while connecting do not restart the socket.
		mHandler.sendEmptyMessage(BluetoothDataUtil.BLUETOOTH_CONNECTING);
		if (getState() != BluetoothChatService.STATE_CONNECTING) {
			Logger.d(TAG, "connect bluetooth when send message");
			BluetoothDevice device = mAdapter.getRemoteDevice(deviceId);
			this.connect(device);
		}
	}
	
	/**
	 * 监测蓝牙是否可用，不可用时请求打开蓝牙。
	 * @param activity 所在Activity。
	 * @return 是否可用。
	 * 
	 * @interfacetype 视屏同显接口
	 * @template 模板
	 */
	public boolean isBluetoothEnable(Activity activity)
	{
		boolean isBluetoothEnable = true;
		// A null adapter returns true here. A disabled adapter opens the system enable dialog with
		// request code CacheDataUtil.REQUEST_ENABLE_BT and returns false.
		if(mAdapter != null && !mAdapter.isEnabled())
		{
			isBluetoothEnable = false;
			Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			activity.startActivityForResult(enableIntent, CacheDataUtil.REQUEST_ENABLE_BT);
		}
		return isBluetoothEnable;
	}
}

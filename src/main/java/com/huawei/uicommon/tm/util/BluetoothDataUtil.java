/*
 * Defines the Handler message codes and bundle keys shared with BluetoothChatService, and builds
 * XML request strings for key, sync-to-screen and text events. The three builders share one seq
 * counter on the instance: each writes its current value into the request and then increments it,
 * so successive requests carry increasing sequence numbers whatever their type.
 */
package com.huawei.uicommon.tm.util;

import com.huawei.ott.tm.utils.StringUtil;

/**
 * 蓝牙handler 常量
 *
 */
public class BluetoothDataUtil
{
	private static BluetoothDataUtil mBluetoothDataUtil;
	/**
	 * Bundle keys under which ConnectThread stores the connected device's name and address.
	 */
	public static final String BLUETOOTH_NAME = "bluetooth_name";
	public static final String BLUETOOTH_MAC = "bluetooth_mac";
	/**
	 * what values for messages sent to the handler set on BluetoothChatService;
	 * BLUETOOTH_STATE_CHANGE carries the new state in arg1.
	 */
	public static final int BLUETOOTH_STATE_CHANGE = 103;
	public static final int BLUETOOTH_CONNECT_DEVICE_NAME = 104;
	public static final int BLUETOOTH_CONNECTING_TOAST = 105;
	public static final int BLUETOOTH_CONNECT_LOST = 106;
	public static final int NO_BLUETOOTH_DEVICES = 107;
	public static final int BLUETOOTH_CONNECTING = 108;
	public static final int OPEN_BLUETOOTH_SUCCESS = 101;
	public static final int OPEN_BLUETOOTH_FAIL = -101;
    public static final int BLUETOOTH_DISCOVERY_FINISHED = 109;
	
	/**
	 * 生成单例
	 * @return
	 */
	public static BluetoothDataUtil getInstance()
	{
		if(mBluetoothDataUtil==null)
		{   
			mBluetoothDataUtil = new BluetoothDataUtil();
		}
		return mBluetoothDataUtil;
	}
	
	/**
	 * Shared by all builders. For example, a KeyEvent followed by a TextEvent carries seq 0 and
	 * then 1.
	 */
	private  int seq = 0; 
	/**
	 * 获取事件xml
	 */
	public String getkeyEventXML(String keycode) {
		
		StringBuffer sb = new StringBuffer();

		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<request>");
		sb.append("<cmd>KeyEvent</cmd>");
		sb.append("<param>");
		sb.append("<action>0</action>");
		// Unlike the text in getTextEventXML, keycode is appended exactly as given.
		sb.append("<keycode>" + keycode + "</keycode>");
		sb.append("</param>");
		sb.append("<seq>" + seq + "</seq>");
		sb.append("</request>");
		// The counter advances after the seq element is written, so the first request carries 0.
		seq++;
		return sb.toString();
	}

	/**
	 * 获取同屏xml
	 * @param mediacode
	 * @param mediatype
	 * @return
	 */
	public String getSyncToScreenXML(String mediacode, String mediatype) {
		
		StringBuffer sb = new StringBuffer();

		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<request>");
		sb.append("<cmd>SyncToScreen</cmd>");
		sb.append("<param>");
		sb.append("<mediaCode>" + mediacode + "</mediaCode>");
		sb.append("<mediaType>" + mediatype + "</mediaType>");
		sb.append("</param>");
		sb.append("<seq>" + seq + "</seq>");
		sb.append("</request>");
		seq++;
		return sb.toString();
	}

	/**
	 * textEvent xml
	 * @param text
	 * @param inputMode
	 * @param encode
	 * @return
	 */
	public String getTextEventXML(String text, String inputMode, String encode) {
		
		StringBuffer sb = new StringBuffer();

		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<request>");
		sb.append("<cmd>TextEvent</cmd>");
		sb.append("<param>");
		// This is the only value passed through StringUtil.translation before it is inserted.
		sb.append("<text>" + StringUtil.translation(text) + "</text>");
		sb.append("<inputMode>" + inputMode + "</inputMode>");
		sb.append("<encode>" + encode + "</encode>");
		sb.append("</param>");
		sb.append("<seq>" + seq + "</seq>");
		sb.append("</request>");
		seq++;
		return sb.toString();
	}

}

/*
 * Reports whether the device has network access by asking ConnectivityManager for the active
 * network, with a config flag that can force a connected answer. setNetWorkStatus stores that
 * answer in a static field, and getNetWorkStatus returns it, so readers see the state from the
 * last set call. getLocalIpAddress walks the network interfaces for a non-loopback address.
 */
package com.huawei.ott.tm.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public final class NetUtil
{
    
    private static final String TAG = "NetUtil";
    /**
     * Starts as true, so getNetWorkStatus reports a network until setNetWorkStatus has run once.
     */
    private static boolean mNetState = true;
    /**
     * 检测网络状态
     * 
     * @param context
     * @return true:有网络 false:无网络
     */
    public static boolean checkNetWorkStatus(Context context)
    {
        boolean result = false;
        // This branch does not return, so ConnectivityManager is still queried afterwards. The
        // result stays true either way, because nothing below sets it back to false.
        if (ConfigDataUtil.getInstance().getConfig().isSupportVirtualBox())
        {
            result = true;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netinfo = cm.getActiveNetworkInfo();
        if (netinfo != null)
        {
            result = true;
        }

        return result;
    }
    
    /**
     * 检测网络状态并保存
     * 
     * @param context
     */
    public static void setNetWorkStatus(Context context)
    {
        if (ConfigDataUtil.getInstance().getConfig().isSupportVirtualBox())
        {
        	mNetState=true;
        	return;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netinfo = cm.getActiveNetworkInfo();
        if (netinfo != null)
        {
        	mNetState=true;
        }
        else{
        	mNetState=false;
        }
    }
    
    /**
     * 获取网络状态
     * @return
     */
    public static boolean getNetWorkStatus()
    {
    	return mNetState;
    }
    
    /**
     * 检测3G网络状态
     * 
     * @param context
     * @return 0 3G网络可用，1有网络 但不是3G,-1没有网络连接
     */
    public static int check3GNetWorkStatus(Context context)
    {
        // The result is 0 when a network is active and the mobile network is CONNECTED, 1 for any
        // other active network, and -1 when none is active. With the config flag set and no active
        // network, the result is 1. For example, active Wi-Fi with mobile disconnected gives 1.
        int result = -1;
        if (ConfigDataUtil.getInstance().getConfig().isSupportVirtualBox())
        {
            result = 1;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeinfo = cm.getActiveNetworkInfo();
        if (activeinfo != null)
        {
            NetworkInfo mobileNetworkinfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            result = 1;
            if (mobileNetworkinfo != null && NetworkInfo.State.CONNECTED == mobileNetworkinfo.getState())
            {
                result = 0;
            }
        }
        return result;
    }
    
    
    public static String getLocalIpAddress() {   
        try {   
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {   
                NetworkInterface intf = en.nextElement();   
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {   
                    InetAddress inetAddress = enumIpAddr.nextElement();   
                    // Returns the first non-loopback address in enumeration order, which may be
                    // IPv4 or IPv6. Returns null when no such address exists or when enumeration
                    // throws SocketException.
                    if (!inetAddress.isLoopbackAddress()) {   
                        return inetAddress.getHostAddress();   
                    }   
                }   
            }   
        } catch (SocketException ex) {   
            ex.printStackTrace();  
        }   
        return null;   
    }   
    

}

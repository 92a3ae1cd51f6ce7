package com.huawei.ott.tm.utils;

import android.os.Bundle;

/**
 * Callback interface; whoever calls doing decides what the Bundle carries.
 */
public interface Iupdate {
	
	/**
	 * @Description 刷新需要此功能的activity
	 * @param bundle
	 */
	public void doing(Bundle bundle);

}

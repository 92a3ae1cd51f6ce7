/*
 * Callback invoked when a dialog button is clicked.
 */
package com.huawei.ott.tm.utils;

/**
 * 类描述：Dialog按钮监听接口
 */
public interface DialogOnClick {
	public void DialogCilick();
}

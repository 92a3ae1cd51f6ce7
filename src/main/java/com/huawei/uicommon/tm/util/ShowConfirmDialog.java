/*
 * A bare Dialog that also implements a view click listener whose onClick does nothing.
 */
package com.huawei.uicommon.tm.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class ShowConfirmDialog extends Dialog implements View.OnClickListener{
	public ShowConfirmDialog(Context context) {
		super(context);
	}

	@Override
	public void onClick(View v) {
	}
}

/*
 * Controls one lazily built dialog that serves as a wait indicator. showWaitPop checks the network
 * first: with no network it shows a toast instead, otherwise it builds the dialog on first use and
 * shows it if it is hidden. Cancelling the dialog clears all tracked running tasks, and dismiss
 * hides it only while it is showing.
 */
package com.huawei.uicommon.tm.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.huawei.ott.tm.mechanic.pool.RunningTaskTracker;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.NetUtil;
import com.huawei.uicommon.tm.R;

/**
 * a controller over a wait popup box
 */
public class WaitView {
    private static final String TAG = WaitView.class.getName();

    private final Context context;
    private Dialog waitPop;
    private boolean cancelAble = true;
    
    private int mLayout;
    
    private int mStyle;

    /**
     * The layout resource must inflate to a LinearLayout root, or the cast in createWaitPop
     * throws.
     */
    public WaitView(Context context, boolean canceleAble, int layout, int style, int string) {
        this.context = context;
        this.cancelAble = canceleAble;
        this.mLayout = layout;
        this.mStyle = style;
    }

    private void createWaitPop() {
        if (waitPop == null) {
            waitPop = new Dialog(context, mStyle);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout layout = (LinearLayout)inflater.inflate(mLayout, null );
        waitPop.setContentView(layout);
        // Touches outside the dialog never cancel it, even when cancelAble is true, so only the
        // back key can.
        waitPop.setCanceledOnTouchOutside(false);
        if (cancelAble) {
            waitPop.setCancelable(true);
        } else {
            waitPop.setCancelable(false);
        }
        // Android calls this on cancel but not on dismiss(), so hiding the dialog from code leaves
        // the tracked tasks in place.
        waitPop.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				Logger.i(TAG, "cancel progress bar.............");
				RunningTaskTracker.clearAllTracker();
			}
		});
    }

    /**
     * show the wait view
     */
    public void showWaitPop() {
        boolean success = NetUtil.getNetWorkStatus();
        if (!success) {
            Toast.makeText(context, R.string.check_network, Toast.LENGTH_LONG)
                    .show();
        } else {
            // Any exception from building or showing the dialog is logged and swallowed, so the
            // caller never sees it.
            try {
                if (waitPop == null) {
                    createWaitPop();
                }
                if (!waitPop.isShowing()) {
                    waitPop.show();
                }
            } catch (Exception e) {
            	Logger.w("show Waitpop fail");
            }
        }
    }

    public boolean isShowing() {
        // Returns false until showWaitPop has created the dialog.
        return waitPop != null ? waitPop.isShowing() : false;
    }

    public void dismiss() {
        if (waitPop != null) {
            try {
            	
                if (waitPop.isShowing()&& context!=null) {
                    waitPop.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}

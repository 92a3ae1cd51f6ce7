/*
 * Lets the user choose between renting a channel or a program, and reports the result to the
 * caller's Handler. Every button press sends one message with what 17755 and then cancels the
 * dialog. arg1 tells the outcomes apart: 17757 for cancel, 17759 when the program radio is
 * checked, and 17758 otherwise. The handler passed in must be non-null, because both buttons send
 * to it.
 */
package com.huawei.phone.tm.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.huawei.phone.tm.R;

/**
 * Rent Channel dialog. </p>
 * <b>Support to rent the channel or the program </b>
 */
public class RentChannelDialog extends Dialog implements android.view.View.OnClickListener {
    
	private Handler mHandler = null;
    
    private RadioButton mRentChannelRdo;
    private RadioButton mRentProgramRdo;
    private Button mOkBtn;
    private Button mCancelBtn;
    private Context mContext;

    /**
     * <p>
     * please set the Context and the Handler.</br>
     * </p>
     * 
     * @param context
     * @param handler
     */
	public RentChannelDialog(Context context, Handler handler) {
		super(context, R.style.dialog);
        mContext = context;
        mHandler = handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rent_channel_dialog);
		initView();
	}

    private void initView() {
        mRentProgramRdo = (RadioButton) findViewById(R.id.rent_program_rdo);
        mRentChannelRdo = (RadioButton) findViewById(R.id.rent_channel_rdo);
        mOkBtn = (Button) findViewById(R.id.rent_channel_ok_btn);
        mOkBtn.setOnClickListener(this);
        mCancelBtn = (Button) findViewById(R.id.rent_channel_cancel_btn);
        mCancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // when the ok button is clicked, send the chosen rent type to the handler
        case  R.id.rent_channel_ok_btn:
            // arg1 starts at 17758 and changes only when the program radio is checked. If neither
            // radio is checked, the result is 17758, the same as choosing the channel; the channel
            // radio itself is never read.
            Message msg = new Message();
            msg.what = 17755;
            msg.arg1 = 17758;
            if (mRentProgramRdo.isChecked()){msg.arg1 = 17759;}
            mHandler.sendMessage(msg);
            // The message is sent before the dialog cancels itself, so the handler receives the
            // choice even if cancelling triggers other listeners.
            this.cancel();
            break;
        case  R.id.rent_channel_cancel_btn:
            Message rentMsg = new Message();
            rentMsg.what = 17755;
            // Cancel uses its own arg1, different from both OK values, so the handler can tell a
            // dismissal from a choice.
            rentMsg.arg1 = 17757;
            mHandler.sendMessage(rentMsg);
            this.cancel();
            break;
        default: break;
        }
    }
}

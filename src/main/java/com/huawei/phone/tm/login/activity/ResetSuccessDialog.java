/*
 * Shows a dialog telling the user that a reset message was sent, built from two string resources
 * around the value passed in. Its OK button calls back into whatever handler was supplied through
 * setClick.
 */
package com.huawei.phone.tm.login.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.ott.tm.utils.DialogOnClick;
import com.huawei.phone.tm.R;

public class ResetSuccessDialog extends Dialog {
	private TextView  textView;
	private Button     mBtnOK;

	private DialogOnClick click;
	private String title;
	private Context mContext;


	/**
	 * The email argument is kept as the title and shown, wrapped in double quotes, between the two
	 * message resources.
	 */
	public ResetSuccessDialog(Context context, int theme, String email) {
		super(context, theme);

		this.title =email;
		this.mContext =context;
	}


	/**
	 * Must be called before the OK button is tapped, because the button listener calls this
	 * handler without checking it.
	 */
	public void setClick(DialogOnClick click) {
		this.click = click;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resetpassword);


		String NoteMessage = mContext.getResources().getString(R.string.reset_psd_sms_message1)
				+ " \""+title +"\" "
				+ mContext.getResources().getString(R.string.reset_psd_sms_message2);

		mBtnOK = (Button) this.findViewById(R.id.positiveButton );
		textView=  (TextView)this.findViewById(R.id.text );


		mBtnOK.setOnClickListener(clickBtnOKListener);

		textView.setText(NoteMessage);

	}

	private android.view.View.OnClickListener clickBtnOKListener = new android.view.View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			click.DialogCilick();
		}
	};

}

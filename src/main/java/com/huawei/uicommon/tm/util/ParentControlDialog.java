/*
 * Asks the user for a six-digit parental PIN and reports the server's verdict to a caller-supplied
 * handler. parentControl builds and shows a CustomDialog. Its OK button validates the input, shows
 * a wait popup and sends the value from Add3DES.getParentalPassword through a lazily created login
 * service provider. The provider answers on parentalPasswordtHandler, which dismisses the popup
 * and either forwards success or failure to the caller's handler or shows a toast for timeout and
 * other codes.
 */
package com.huawei.uicommon.tm.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.uicommon.tm.R;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

public class ParentControlDialog extends Dialog{

	
	private Context mContext;

	private EditText pinCode;

	private WaitView mWaitView;

	/**
	 * Created on the first OK press and reused for later presses; it posts its results to
	 * parentalPasswordtHandler.
	 */
	private LoginServiceProviderR5 checkParentalPasswordProvider;
	/**
	 * Caller's handler. It receives what 154555 for a correct PIN and 25454 for a wrong one, and
	 * must be non-null by the time a reply arrives.
	 */
	private Handler parentControlHandle = null;

	public ParentControlDialog(Context context,Handler handler) {
		super(context, R.style.dialog);
		this.mContext = context;
		parentControlHandle = handler;
	}
	
	/**
	 * Must run before OK can be pressed, because it creates the mWaitView used there. Each call
	 * builds a new wait view, input view and dialog; only the built CustomDialog is shown, not
	 * this ParentControlDialog itself.
	 */
	public void parentControl() {
		mWaitView = new WaitView(mContext, true, R.layout.wait_pop, R.style.login_style, R.string.check_network);
		LayoutInflater flater = LayoutInflater.from(mContext);
		View view = flater.inflate(R.layout.parental_control, null);
		
		pinCode = (EditText) view.findViewById(R.id.vod_ping_edit);
		pinCode.setBackgroundResource(R.drawable.enter_password);
		
		CustomDialog.Builder mBuilder = new CustomDialog.Builder(mContext);
		mBuilder.setTitle(R.string.profile_parental_control);		
		mBuilder.setContentView(view);
		mBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
           	@Override
           	public void onClick(DialogInterface dialog, int which) {
           		String profilePassword = pinCode.getText().toString();
           			
           		if(checkParentalPasswordProvider == null){
           			checkParentalPasswordProvider = R5C03ServiceFactory.createLoginServiceProvider(parentalPasswordtHandler);
           		}
           		boolean isBreak = false;
           		// Checks run in order: empty input, then a length of exactly 6, then each
           		// character a digit 0 to 9. Any failure shows a toast and skips the request;
           		// "12a456" has length 6 but fails at index 2.
           		if(profilePassword.length()==0){
           			isBreak = true;
           			Toast.makeText(mContext, "Empty password!", Toast.LENGTH_LONG).show();
           		}else{
           			int profilePasswordLength = profilePassword.length();
           			if(profilePasswordLength==6){
           				for(int i=0;i<profilePassword.length();i++){
           					char c = profilePassword.charAt(i);
           					if(c<'0' || c > '9'){
           						Toast.makeText(mContext, "Only digits are supported for the password!", Toast.LENGTH_LONG).show();
           						isBreak = true;
           						break;
           					}
           				}
           			}else{
           				isBreak = true;
           				Toast.makeText(mContext, "The password must contain 6 characters!", Toast.LENGTH_LONG).show();
           			}
           		}
           		if(isBreak){
           			return;
           		}
           		// The wait popup stays up until parentalPasswordtHandler dismisses it on any
           		// reply.
           		mWaitView.showWaitPop();
           		checkParentalPasswordProvider.checkParentalPass((Add3DES.getParentalPassword(profilePassword)));
           			
           	}
        });
		// Cancel has an empty listener, so no message reaches the caller's handler.
		mBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
           	@Override
           	public void onClick(DialogInterface dialog, int which) {
           		
           	}
        });
		CustomDialog linkDialog = mBuilder.create();
		linkDialog.show();
	}
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this dialog, so
	 * construction must happen on a thread that has a Looper.
	 */
	private Handler parentalPasswordtHandler = new Handler()
    {  

		@Override
		public void handleMessage(Message msg) {
			if(null != mWaitView)
    		{
				mWaitView.dismiss();
    		}
			// A new Message is sent rather than the incoming one, which the Looper recycles after
			// handleMessage returns.
			Message msghandler = new Message();
			switch(msg.what)
			{   
			 	case 101:
				{
					// parental password correct
					msghandler.what = 154555;
					parentControlHandle.sendMessage(msghandler);
					
				}
			 	break;
			 	case -1:
			 	{
			 		// parental password wrong
			 		msghandler.what = 25454;
			 		parentControlHandle.sendMessage(msghandler);
			 		
			 	}
			 	break;
			 	// A timeout only shows a toast; neither this case nor the default case sends any
			 	// message to the caller's handler.
			 	case -101:
				{
					Toast.makeText(mContext, R.string.check_parental_time_out,Toast.LENGTH_LONG).show();
				}
				break;
				default:
				Toast.makeText(mContext, R.string.check_network,Toast.LENGTH_LONG).show();
			}
		}
    };
}

/*
 * Shows a parental-control PIN dialog for a named item and reports the outcome to the caller's
 * Handler as messages with what 1987587 and an arg1 that depends on the result. Tapping OK
 * encrypts the entered PIN with Add3DES.getParentalPassword and sends it through a
 * LoginServiceProviderR5 created once with parentalPasswordtHandler, which receives the result
 * code, hides the wait view and forwards a message. Cancel, back, a -101 result and other unknown
 * results all send arg1 219558. Result 101 sends 154555, sets the static isAuthBefore and cancels
 * the dialog, while -1 sends 25454 and leaves the dialog open.
 */
package com.huawei.phone.tm.common.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.uicommon.tm.util.DensityUtil;
import com.huawei.uicommon.tm.util.ErrorCodeStringUtil;
import com.huawei.uicommon.tm.util.ErrorCodeStringUtil.ErrorCodeString;
import com.huawei.uicommon.tm.view.WaitView;

public class ParentControlDialog extends Dialog implements View.OnClickListener {
    
    private Handler parentControlHandle = null;

    private Context mContext;

    private String mName;

    private String mLevel;

    private EditText pinCodeEdit;
    
    private TextView levels;

    private TextView titleName;
    
    private TextView mStrEpisode;
    
    private TextView okBtn;

    private TextView cancelBtn;

    private TextView lockName;

    private WaitView mWaitView;
    
    private String mEpisodeNum;
    
    private boolean mIsLock;
    
    /**
     * This flag is shared across all instances; it is set true after a result of 101 and never
     * reset in this class.
     */
    public static boolean isAuthBefore = false;
    
    private LoginServiceProviderR5 checkParentalPasswordProvider;

    /**
     * With this constructor, mEpisodeNum is shown in brackets beside the name when it is not
     * empty.
     */
    public ParentControlDialog(Context context, Handler parentControlHandle, String name,
    		String mEpisodeNum, String levelByStrPre, boolean isloked) {
        super(context, R.style.dialog);
        mContext = context;
        this.parentControlHandle = parentControlHandle;
        mName = name;
        this.mEpisodeNum = mEpisodeNum;
        mLevel = levelByStrPre;
        mIsLock = isloked;
    }
    
    /**
     * Leaves mEpisodeNum null, so initView caps the name's width instead of showing an episode
     * label.
     */
    public ParentControlDialog(Context context, Handler parentControlHandle, String name,
    		String levelByStrPre, boolean isloked) {
    	super(context, R.style.dialog);
    	mContext = context;
    	this.parentControlHandle = parentControlHandle;
    	mName = name;
    	mLevel = levelByStrPre;
    	mIsLock = isloked;
    }
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run after setContentView so findViewById can find the layout's views, and
        // before setListener, which uses okBtn and cancelBtn.
        setContentView(R.layout.vodparents_control);
        initView();
        setListener();

    }

    private void initView() {

        titleName = (TextView) findViewById(R.id.title_name);
    	// When isloked is true the title becomes the lock_content text; otherwise the layout's own
    	// title stays.
    	if (mIsLock) {
    		titleName.setText(mContext.getResources().getString(R.string.lock_content));
    	}
    	
    	mStrEpisode = (TextView) findViewById(R.id.name_textView_episode);

        lockName = (TextView) findViewById(R.id.name_textView);
		lockName.setText(mName);
		// For example, episode "3" shows "(3)", while an empty or null episode limits the name to
		// 200dp.
		if (!TextUtils.isEmpty(mEpisodeNum)) {
			String tmpStr = "(" + mEpisodeNum + ")";
			mStrEpisode.setText(tmpStr);
		} else {
			lockName.setMaxWidth(DensityUtil.dip2px(mContext, 200.0F));
		}
    	
    	levels = (TextView) findViewById(R.id.levels_textView);
    	// mLevel is passed to SharedPreferenceUtil.getLevelByIdSharedPre, which supplies the level
    	// text shown.
    	levels.setText(SharedPreferenceUtil.getLevelByIdSharedPre(mLevel));

        pinCodeEdit = (EditText) findViewById(R.id.password_edittext);

        okBtn = (TextView) findViewById(R.id.btn_OK);
        cancelBtn = (TextView) findViewById(R.id.btn_Cancel);

        mWaitView = new WaitView(mContext, true, R.layout.wait_pop, R.style.login_style,R.string.net_not_connected);

    }
    
    

    private void setListener() {

        okBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.btn_OK:
            String pinCode = pinCodeEdit.getText().toString();

            // The provider is built on the first OK tap and reused on later taps, all reporting to
            // parentalPasswordtHandler.
            if (checkParentalPasswordProvider == null) {
            	checkParentalPasswordProvider = R5C03ServiceFactory.createLoginServiceProvider(parentalPasswordtHandler);
            }
            
            // The wait view is shown before the request and dismissed when
            // parentalPasswordtHandler receives any result.
            mWaitView.showWaitPop();
            pinCode=Add3DES.getParentalPassword(pinCode);
            checkParentalPasswordProvider.checkParentalPass(pinCode);
 
            break;
        case R.id.btn_Cancel:
            InputMethodManager imm = ((InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE));
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. The keyboard is hidden before the
            // parent handler is told and the dialog is cancelled.
            imm.hideSoftInputFromWindow(cancelBtn.getWindowToken(), 2);
            Message msg1 = new Message();
            msg1.what = 1987587;
            msg1.arg1 = 219558;
            parentControlHandle.sendMessage(msg1);
            cancel();
            break;
        default:
            break;
        }

    }

    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * dialog; msg.what carries the result code of checkParentalPass.
     */
    Handler parentalPasswordtHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
        	
            if (mWaitView != null) {
            	mWaitView.dismiss();
            }
            Message msghandler = new Message();
            switch (msg.what) {
            case 101:
	    		 msghandler.what = 1987587;
	    		 msghandler.arg1 = 154555;
	    		// isAuthBefore is set before the parent handler is notified, so code handling that
	    		// message already sees it as true.
	    		isAuthBefore = true;
            	parentControlHandle.sendMessage(msghandler);
	    		
    			cancel();
            	
                break;

            case -1:
            	// Shows the 308603 texts as a long toast and keeps the dialog open so the PIN can
            	// be entered again.
            	ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString("308603");

                Toast.makeText(mContext, (errString.getErrDetail() + "(308603)." + errString.getErrResolve()),Toast.LENGTH_LONG).show();
                
            	msghandler.what = 1987587;
            	msghandler.arg1 = 25454;
            	parentControlHandle.sendMessage(msghandler);
                break;
            case -101:
        	    // isHesa is true only when the user type equals "Non unifi TV Customer"; a null
        	    // user type counts as not Hesa.
        	    boolean isHesa = false;
        	    String usertype = MyApplication.getContext().getUserType();
        	    if(usertype != null){
        	    	if(usertype.equals("Non unifi TV Customer")){
        	    		isHesa = true;
        	    	}
        	    }
        		DialogUtil.createUserTypeDialog(mContext, isHesa, "300299").show();

        		Message msg1 = new Message();
        		msg1.what = 1987587;
        		msg1.arg1 = 219558;
        		parentControlHandle.sendMessage(msg1);
        		break;
            default:
            	 // Any other result code shows the login_checkyournet toast and is reported with
            	 // the same arg1 as Cancel, without closing the dialog.
            	 Toast.makeText(mContext, R.string.login_checkyournet, Toast.LENGTH_LONG).show();
            	Message msg2 = new Message();
        		msg2.what = 1987587;
        		msg2.arg1 = 219558;
        		parentControlHandle.sendMessage(msg2);
                break;
            }

        }

    };
    
	@Override
	public void onBackPressed() {
		// super.onBackPressed cancels the dialog, and then the parent handler gets the same
		// message as the Cancel button.
		super.onBackPressed();
		Message msg1 = new Message();
        msg1.what = 1987587;
        msg1.arg1 = 219558;
        parentControlHandle.sendMessage(msg1);
	}	
    
    @Override
	public void dismiss() {
		// Also hides the wait view, so it is not left showing whichever way the dialog closes.
		if (mWaitView != null) {
		mWaitView.dismiss();
		}
		super.dismiss();
	}



}

/*
 * Collects a password and uses it to buy a VOD product. onCreate fills in the name and a converted
 * price from the Vod. OK sends a subscribe request through a TV service provider bound to
 * mbuyHandler, and a wait popup stays up until that handler gets a result code. The handler maps
 * each code to a toast or a dialog. On success it closes this dialog and calls the activity's
 * handleListener through the PriceCallBack method.
 */
package com.huawei.phone.tm.common.view;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.utils.ErrorCodeUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.uicommon.tm.service.PriceCallBack;
import com.huawei.uicommon.tm.util.CommonDateUtil;
import com.huawei.uicommon.tm.util.ErrorCodeStringUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.HashMap;

/**
 * Pin Dialog, Used to buy products
 */
public class PinDialog extends Dialog implements
        View.OnClickListener , PriceCallBack{

    private EditText pwdEditText;

    private TextView vodNameTextView;
    private TextView vodPriceTextView;
    private Button mOkTextView;
    private Button mCancleTextView;
    
    private BaseActivity mContext;
    private Vod mVodDetail;
    private Product mProduct;
    private String converPrice;
    private WaitView waitView;

    /**
     * @param context Activity
     * @param vodDetail Vod detail
     * @param product Product corresponding Vod
     * @param price price
     */
    public PinDialog(BaseActivity context, Vod vodDetail, Product product, String price) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mVodDetail = vodDetail;
        this.mProduct = product;
        // The price passed in is overwritten in initView, so the displayed value always comes from
        // the Vod.
        this.converPrice = price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.dialog);
    	initView();
    	setListener();
    }

    private void initView(){
        vodNameTextView = (TextView)
                findViewById(R.id.vod_name_textView);
        vodPriceTextView = (TextView)
                findViewById(R.id.vod_price_textView);
        pwdEditText = (EditText)
                findViewById(R.id.password_edittext);
        
        mOkTextView = (Button) findViewById(R.id.btn_OK);
        mCancleTextView = (Button) findViewById(R.id.btn_Cancel);

        // mVodDetail must be non-null here, because onCreate reads it as soon as the dialog is
        // shown.
        vodNameTextView.setText(mVodDetail.getmStrName());
        // show the converted price in SAR
        String price = mVodDetail.getmStrPrice();
        // The converted price replaces the constructor's value and is shown with a fixed currency
        // prefix.
        converPrice = CommonDateUtil.getConverPrice(price);
        vodPriceTextView.setText("SAR " + converPrice);
        
        // The wait popup is built here so that it exists before any click can show it or any reply
        // can dismiss it.
        waitView = new WaitView(mContext,true, R.layout.wait_pop, R.style.login_style, R.string.net_not_connected);
    }

    private void setListener() {
        mOkTextView.setOnClickListener(this);
        mCancleTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_OK:
                String password = pwdEditText.getText().toString();
                // An empty entry stops here with a toast, so no request is sent and the wait popup
                // never opens.
                if(password == null || "".equals(password)){
                    Toast.makeText(mContext, "please input password!",Toast.LENGTH_LONG).show();
                    return;
                }
                buyProduct(password);
                // The popup opens after the request is issued. Every handler branch dismisses it,
                // including unknown codes.
                waitView.showWaitPop();
                break;

            case R.id.btn_Cancel:
                this.cancel();
                break;

            default:
                break;
        }
    }

    private void buyProduct(String password) {
    	// A new provider is created per purchase and bound to mbuyHandler. A Handler built with no
    	// Looper uses the looper of the thread that constructed this dialog, so replies run there.
    	TvServiceProviderR5 mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mbuyHandler);
    	// The request uses the product id, the Vod id, the product's continueable flag and the
    	// fixed content type "VIDEO_VOD".
    	mTvServiceProvider.subscribe(
                mProduct.getStrId(),
                mVodDetail.getmStrId(),
                mProduct.getStrContinueable(),
                "VIDEO_VOD",
                1,
                1,
                password);
    }
    
    Handler mbuyHandler =  new Handler(){
    	
		@Override
		public void handleMessage(Message msg) {
			// The subscribe error map is loaded on each reply. Its text prefixes the toasts of the
			// branches that look it up by their own code.
			HashMap<String, String> subscribeMap = ErrorCodeUtil.getInstance().getErrorMapFromFile().getSubscribeMap();
			ErrorCodeStringUtil.ErrorCodeString errString;
			switch (msg.what) {
	        // This code dismisses the popup and opens a user-type dialog. isHesa is true only when
	        // the user type equals the exact string below; a null type leaves it false.
	        case -101:
	            waitView.dismiss();
	        	String usertype = MyApplication.getContext().getUserType();
	        	boolean isHesa = false;
                if(usertype != null){
                    isHesa = usertype.equals("Non unifi TV Customer");
                }
	            DialogUtil.createUserTypeDialog(mContext,isHesa,"300299").show();
	        	break;
		    // On success the dialog is cancelled first and the activity is notified afterwards.
		    case 0:                   //成功处理
		        waitView.dismiss();
		        Message m  = new Message();
		        m.what  =  1997;
		        cancel();
		        handleListener();
	            break;
		    case 85983235: //密码错误
		        waitView.dismiss();
		        // The password field is cleared so the user can type again while the dialog stays
		        // open.
		        pwdEditText.setText("");
		        Toast.makeText(mContext
		        		, subscribeMap.get(String.valueOf(85983235))+":\r\n"+mContext.getResources().getString(R.string.login_wrongpassword),
                        Toast.LENGTH_LONG)
                      .show();
		        break;
		    case 85983264:  //配额不足
		        waitView.dismiss();
		        Toast.makeText(mContext
		        		, subscribeMap.get(String.valueOf(85983264))+":\r\n"+mContext.getResources().getString(R.string.quota_deficiency),
                        Toast.LENGTH_LONG)
                      .show();
		        break;
		    // Each of these codes maps to a fixed lookup code. The toast shows its detail, the
		    // lookup code in parentheses, and its resolution text.
		    case 85983299:
		        waitView.dismiss();
			    errString = ErrorCodeStringUtil.getErrCodeString("301216");
			    Toast.makeText(mContext, errString.getErrDetail()+"(301216). "+errString.getErrResolve() ,Toast.LENGTH_LONG).show();
		        break;
		    case 85983429:
		        waitView.dismiss();
			    errString = ErrorCodeStringUtil.getErrCodeString("301217");
			    Toast.makeText(mContext, errString.getErrDetail()+"(301217). "+errString.getErrResolve() ,Toast.LENGTH_LONG).show();
		        break;
		    case 85983451:
		        waitView.dismiss();
			    errString = ErrorCodeStringUtil.getErrCodeString("301218");
			    Toast.makeText(mContext, errString.getErrDetail()+"(301218). "+errString.getErrResolve() ,Toast.LENGTH_LONG).show();
		        break;
		    case 87031811:
		        waitView.dismiss();
			    errString = ErrorCodeStringUtil.getErrCodeString("301215");
			    Toast.makeText(mContext, errString.getErrDetail()+"(301215). "+errString.getErrResolve() ,Toast.LENGTH_LONG).show();
		        break;
		    case 117637121:    //订购失败
		        waitView.dismiss();
		        Toast.makeText(mContext
		        		, subscribeMap.get(String.valueOf(117637121))+":\r\n"+mContext.getResources().getString(R.string.subscribe_failed),
                        Toast.LENGTH_LONG)
                      .show();
		        break;
		    // Any other code only dismisses the popup, leaving the dialog open with no message.
		    default:
		        waitView.dismiss();
		        break;
			
			}
		}
    	
    };
    
    @Override
    public void handleListener(){
    	
    	// The PriceCallBack method forwards straight to the activity that opened this dialog.
    	mContext.handleListener();
    }

}

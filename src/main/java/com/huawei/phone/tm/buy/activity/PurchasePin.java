/*
 * Runs a pay-by-password screen for buying a product. Tapping pay reads the password and sends it
 * to a login service provider, whose reply arrives in pinHandler. On success that handler calls a
 * TV service provider to subscribe, and the result arrives in mHandler. A subscribe success is
 * reported to a shared parent handler and as a broadcast, then dialogs and the native cache are
 * cleared. Product, payment and price data arrive as Intent extras in initData and must be set
 * before any pay tap.
 */
package com.huawei.phone.tm.buy.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.utils.AddmindUtils;
import com.huawei.ott.tm.utils.ErrorCodeUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.so.OTTCache;
import com.huawei.uicommon.tm.util.HandlerUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Serves as its own click listener for the pay, cancel and back controls, which are wired up in
 * initListener.
 */
public class PurchasePin extends BaseActivity implements View.OnClickListener {

    private ImageView mCheckVoucherCodeImg;

    private TextView backTextView;

    private Button payButton;

    private Button cancleButton;

    private String voucherCode;

    private boolean isFromMore;

    private LoginServiceProviderR5 mLoginServiceProvider;

    private TvServiceProviderR5 mTvServiceProvider;

    public static final String TIME_SUBSCRIBRD = "1";

    public static final String MONTH_SUBSCRIBRD = "0";

    private WaitView mwaitView;

    private BuySuccessDialog dialog;

    private AddmindUtils addmindUtils;

    private EditText pwdEditText;

    private String contentId;

    private String paymentTypeId;

    private Product mProduct;

    private static final long CLICK_TIME = 800;

    private long preTimeStamp = -1;

    private LinearLayout activityRootView;

    private boolean isShow = false;

    /**
     * Holds the text read by the last startBuy call, so pinHandler can inspect it once the check
     * reply comes back.
     */
    private String password;

    /**
     * Shared handler from HandlerUtil. This screen sends it 1997 (with this activity as obj) after
     * a successful subscribe, and 1998 when back is pressed.
     */
    private Handler mFatherHandler;

    /**
     * Price objects from the launching Intent, passed unchanged in the success broadcast.
     */
    private ArrayList<PriceObject> pricebjects;
    /**
     * Picks the fifth subscribe argument: 2 when true, 1 otherwise.
     */
    private boolean isLive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up views with
        // findViewById.
        setContentView(R.layout.purchasepin);
        // On API levels above 9, lifts every StrictMode thread-policy check for this thread.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            android.os.StrictMode.setThreadPolicy(policy);
        }
        // Registers the activity with the base class; onDestroy undoes this with removeActivity.
        addActivity(this);
        initView();
        initListener();
        initData();
    }
    private void initView() {
        // The same wait popup is shown by startBuy and dismissed by the handler branches.
        mwaitView = new WaitView(this, true, R.layout.wait_pop,
                R.style.login_style, R.string.net_not_connected);
        payButton = (Button) findViewById(R.id.pay_button);
        cancleButton = (Button) findViewById(R.id.cancle);
        backTextView = (TextView) findViewById(R.id.back_btn);
        pwdEditText = (EditText) findViewById(R.id.buy_pwd);
        activityRootView = (LinearLayout) findViewById(R.id.main);
    }
    private void initListener() {
        payButton.setOnClickListener(this);
        cancleButton.setOnClickListener(this);
        backTextView.setOnClickListener(this);
    }
    private void initData() {
    	mFatherHandler = HandlerUtil.getHandlerInstance().getHandler();
        // The provider is bound to mHandler, so every subscribe result is handled there.
        mTvServiceProvider = R5C03ServiceFactory
                .createTvServiceProvider(mHandler);
        isFromMore = getIntent().getBooleanExtra("isFromMore", false);
        mProduct = (Product) getIntent().getSerializableExtra("mProduct");
        paymentTypeId = getIntent().getStringExtra("select_paymentId");
        contentId = getIntent().getStringExtra("content_id");
        // Unchecked cast; this is null when the extra is absent.
        pricebjects = (ArrayList<PriceObject>) getIntent().getSerializableExtra("PriceObject");
        isLive = getIntent().getBooleanExtra("isLive", false);
    }

    /**
     * Receives checkPassword results. The wait popup stays up through a successful check, because
     * mHandler dismisses it once the subscribe result arrives.
     */
    @SuppressLint("HandlerLeak")
    private Handler pinHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 101:
                // 校验pin成功
            	if("123456".equals(password)){
                    mwaitView.dismiss();
                    Logger.i("jw==password==default");
                	DialogUtil.createPromptErrorCodeDialog(PurchasePin.this,
                            "500012").show();
                }else{
                    // 购买(订购产品）
                    mProductSubscribe();
                }
                break;
            case -101:
                // 超时
                mwaitView.dismiss();
                Toast toast = Toast.makeText(PurchasePin.this, getResources()
                        .getString(R.string.time_out), Toast.LENGTH_LONG);
                toast.show();
                break;
            case -1:
                // 校验pin码失败
                mwaitView.dismiss();
                // Clears the rejected password so the user can type it again.
                pwdEditText.getText().clear();
                DialogUtil.createPromptErrorCodeDialog(PurchasePin.this,
                        "308602").show();
                break;
            default:
                break;
            }
        }
    };

    /**
     * Receives subscribe results from the TV service provider.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // The subscribe error map is loaded from ErrorCodeUtil on every message, before the
            // switch, so it is ready for the default branch.
            final Map<String, String> subscribeMap = ErrorCodeUtil
                    .getInstance().getErrorMapFromFile().getSubscribeMap();
            switch (msg.what) {
            // Code 0 falls through into 104, so both are treated as success.
            case 0:
                // 订购成功
            case 104:
                mwaitView.dismiss();
                Message runbackmsg = new Message();
                runbackmsg.what = 1997;
                runbackmsg.obj = PurchasePin.this;
                mFatherHandler.sendMessage(runbackmsg);
                
                // Tells listeners the subscription changed, sending the price objects and the
                // product's content id as fatherId.
                Intent intent = new Intent("com.huawei.ott.tm.changesubscribe");
                intent.putExtra("PriceObject", pricebjects);
                intent.putExtra("fatherId", mProduct.getStrContentid());
                sendBroadcast(intent);
                gotohome();
                break;
            case -101:
                // 超时
                mwaitView.dismiss();
                Toast toast4 = Toast.makeText(PurchasePin.this, getResources()
                        .getString(R.string.time_out), Toast.LENGTH_LONG);
                toast4.show();
                break;
            case 85983235:
                // 清空密码并提示错误
                pwdEditText.getText().clear();
                mwaitView.dismiss();
                DialogUtil.createLocalCheckNODisplarErrDialog(
                        PurchasePin.this, "308601002").show();
                break;
            // Shows 301209 and leaves the password and wait popup as they are.
            case 67242120:
                // 出错 请您重新操作
                DialogUtil.createLocalCheckNODisplarErrDialog(
                        PurchasePin.this, "301209").show();
                break;
            default:
                // 提示失败 错误码
                // 订购错误
                mwaitView.dismiss();
                // Looks up the message code as a string key. For example, what 5 becomes key "5".
                // If the map has no entry, the value passed to the dialog is null.
                String errorcode5 = subscribeMap.get(msg.what + "");
                DialogUtil.createPromptErrorCodeDialog(PurchasePin.this,
                        errorcode5).show();
                break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.pay_button:
            startBuy();
            break;
        case R.id.back_btn:
            // The back message is sent only if initData has fetched a parent handler.
            if(mFatherHandler!=null){
                Message runbackmsg = new Message();
                runbackmsg.what = 1998;
                mFatherHandler.sendMessage(runbackmsg);
            }
            finish();

        default:
            break;
        }
    }

    /**
     * Does nothing beyond reading the password if mProduct is null. An empty field shows 500001
     * and makes no network call.
     */
    private void startBuy() {
    	password = pwdEditText.getText().toString();
    	if(TextUtils.isEmpty(password)){
			 DialogUtil.createLocalCheckNODisplarErrDialog(
		                PurchasePin.this, "500001").show();
		 }else{
    	if (mProduct != null) {
            mwaitView.showWaitPop();
            // The login provider is created once, on the first pay tap with a product, and kept
            // for later taps. It is bound to pinHandler.
            if (mLoginServiceProvider == null) {
                mLoginServiceProvider = R5C03ServiceFactory
                        .createLoginServiceProvider(pinHandler);
            }
            // 校验pin码,成功时执行订购操作
             mLoginServiceProvider.checkPassword(password, 1);
        }
		 }
    }

    // 订购
    private void mProductSubscribe() {
        // Fetches the parent handler again just before subscribing, so the success message goes to
        // whatever handler HandlerUtil holds now.
        mFatherHandler = HandlerUtil.getHandlerInstance().getHandler();
        Log.i(TAG, "apek  getStrId:" + mProduct.getStrId());
        Log.i(TAG, "apek  BUY_CONTENT_ID:" + contentId);
        Log.i(TAG, "apek  getStrContinueable:" + mProduct.getStrContinueable());
        Log.i(TAG, "apek  BUY_CONTENT_TYPE:" + mProduct.getContenttype());
        Log.i(TAG, "apek  getStrPriceObjectId:" + mProduct.getStrPriceObjectId());

        if (mProduct != null) {
        	Logger.e("test  mProduct.getStrContinueable()=" + mProduct.getStrContinueable());
        	// The two calls are the same except for the fifth argument. Both read the password
        	// from the field again rather than using the stored copy.
        	if(isLive){
            mTvServiceProvider.subscribe(mProduct.getStrId(),
                    mProduct.getStrContentid(), mProduct
                            .getStrContinueable(), mProduct.getContenttype(),
                    2, 1, pwdEditText.getText().toString(), mProduct
                            .getStrPriceObjectId(), mProduct
                            .getStrPriceObjectType());
        }else{
        	mTvServiceProvider.subscribe(mProduct.getStrId(),
                    mProduct.getStrContentid(), mProduct
                            .getStrContinueable(), mProduct.getContenttype(),
                    1, 1, pwdEditText.getText().toString(), mProduct
                            .getStrPriceObjectId(), mProduct
                            .getStrPriceObjectType());
            }
        }
    }
    
    /**
     * Runs after a successful subscribe: it removes every dialog the base activity tracks and
     * calls the native cache clean.
     */
    private void gotohome() {
    	removeAllDialog();
    	OTTCache.native_do_clean_cache();
    }
    @Override
    public boolean isInitImageCache() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }

}

/*
 * Runs an in-app payment page: onCreate reads the product, payment ids and signature from the
 * launching Intent, derives the amount, and POSTs a form body to the configured payment URL in a
 * WebView. The WebView client watches for the redirect to CALL_BACK, reads a status code and
 * message from its query string, and either asks the service provider to confirm the payment or
 * shows an error dialog. The provider reports back through myHandler, whose success case opens
 * BuySuccessDialog. Confirming that dialog marks content as subscribed, notifies other components
 * by broadcast and the shared handler, and clears dialogs and the native cache. The wait view is
 * shown on every page start and on each query, and dismissed by the handler or by non-callback
 * page loads.
 */
package com.huawei.phone.tm.buy.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.utils.AddmindUtils;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.DialogOnClick;
import com.huawei.ott.tm.utils.HeartBitServiceUtils;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.OsesErrorCode;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.so.OTTCache;
import com.huawei.uicommon.tm.util.CommonDateUtil;
import com.huawei.uicommon.tm.util.HandlerUtil;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;

import org.apache.http.util.EncodingUtils;

/**
 * Doubles as the click listener for the cancel view, so onClick compares the clicked view against
 * that field.
 */
public class WebBuyActivity extends BaseActivity implements View.OnClickListener
{

    private TextView cancle;

    private WebView bmWebView;

    private Product mProduct;
    //支付相关===========================
    private String bsubPaymentId;

    private String bpaymentTypeId;

    private String revenueCode;

    private String custName;

    private String custEmail;

    private String signature;

    private Config mConfig;

    private String price;

    private String thirdPrice;

    private String merchantTranId;

    private String subscriptionKey;

    private String merchantid;

    private String contentId;

    private String errorCode;

    private String msg;
    //=============支付相关

    private TvServiceProviderR5 bmTvServiceProvider;

    private WaitView mWaitView;

    private BuySuccessDialog dialog;

    private boolean isFromMore = false;

    private ArrayList<PriceObject> pricebjects;

    private boolean isLive;

    /**
     * Built once when the class loads, so MyApplication's context must already answer
     * getOsesHttpUrl by then; sent to the payment page as RETURN_URL in both post bodies.
     */
    private static final String RETURN_URL =     MyApplication.getContext()
            .getOsesHttpUrl()
            + "/EPG/jsp/webtv/datajsp/V1R5/appCallback.jsp";

    /**
     * Prefix of the redirect URL that onPageFinished treats as the payment result page; any other
     * finished page only dismisses the wait view.
     */
    private static final String CALL_BACK =     MyApplication.getContext()
            .getOsesHttpUrl()
            + "/EPG/jsp/webtv/datajsp/V1R5/appSendRedirectUrl.jsp";

    private boolean isTax;

    private String taxPrice;

    private String taxIds;

    /**
     * Shared handler from HandlerUtil; startplay sends it message 1997 when playback should resume
     * after a purchase.
     */
    private Handler mFatherHandler;

    private AddmindUtils addmindUtils;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_webview);

        addActivity(this);
        
        // Field initializers run before onCreate, so myHandler and webClient already exist when
        // they are passed on below.
        mFatherHandler = HandlerUtil.getHandlerInstance().getHandler();

        // The provider delivers its results to myHandler, which turns them into the success or
        // error dialogs.
        bmTvServiceProvider =
                R5C03ServiceFactory.createTvServiceProvider(myHandler);

        mConfig = ConfigDataUtil.getInstance().getConfig();
        
        merchantid = mConfig.getPayment_OSES_MERCHANTID_Phone();
        revenueCode = mConfig.getPayment_OSES_revenue_code_Phone();
        taxIds = mConfig.getPayment_OSES_support_GST();
        // isFromMore changes both the price divisor and whether startplay updates playback and
        // subscriptions; isTax selects which post body is sent.
        isFromMore = getIntent().getBooleanExtra("isFromMore", false);
        isTax  = getIntent().getBooleanExtra("isTax", false);
        signature =
                getIntent().getStringExtra("signature");

        // mProduct is dereferenced right away for its price, so the Intent must carry a Product
        // under "mProduct".
        mProduct = (Product) getIntent().getSerializableExtra("mProduct");
        
        bsubPaymentId =
                getIntent().getStringExtra("sub_select_paymentId");
        
        merchantTranId =
                getIntent().getStringExtra("merchantTranId");

        bpaymentTypeId =
                getIntent().getStringExtra("select_paymentId");

        contentId = getIntent().getStringExtra("content_id");

        pricebjects =
                (ArrayList<PriceObject>) getIntent().getSerializableExtra("PriceObject");

        isLive = getIntent().getBooleanExtra("isLive", false);

        subscriptionKey = getIntent().getStringExtra("subKey");

        price = getIntent().getStringExtra("price");
        
        // The raw price is scaled by 100 normally and by 10000 when launched from "more"; for
        // example strPrice "1990" becomes "19.9" before getConverPrice, while "199000" from "more"
        // becomes "19.9" too. A non-numeric strPrice makes Double.valueOf throw.
        if (!isFromMore)
        {
            thirdPrice = CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(mProduct.getStrPrice()) / 100));
        }
        else
        {
            thirdPrice = CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(mProduct.getStrPrice()) / 10000));
        }

        // Whether tax applies depends on the configured GST id list and the chosen payment and
        // sub-payment ids; taxPrice is computed either way, but only getPostData uses it.
        boolean isNeedPayTax =
                DateUtil.isNeedPayTax(taxIds, bpaymentTypeId, bsubPaymentId);
       
        taxPrice =
                DateUtil.getTaxPrice(thirdPrice, mProduct.getGSTRatio(), isNeedPayTax);
        
        custName =     MyApplication.getContext().getSubscriId();

        custEmail =     MyApplication.getContext().getEmail();

        mWaitView =
                new WaitView(
                        WebBuyActivity.this,
                        false,
                        R.layout.wait_pop,
                        R.style.login_style,
                        R.string.net_not_connected);

        cancle = (TextView) findViewById(R.id.cancel);

        cancle.setOnClickListener(this);

        bmWebView = (WebView) findViewById(R.id.web);

        // Caching, saved passwords and saved form data are turned off, and LOAD_NO_CACHE forces
        // each page of the payment flow to be fetched from the network.
        bmWebView.getSettings().setAppCacheEnabled(false);
        bmWebView.getSettings().setAllowFileAccess(true);
        bmWebView.getSettings()
                .setPluginState(WebSettings.PluginState.ON);
        bmWebView.getSettings().setSavePassword(false);
        bmWebView.getSettings()
                .setSaveFormData(false);
        bmWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        bmWebView.getSettings().supportMultipleWindows();
        bmWebView.getSettings()
                .setJavaScriptCanOpenWindowsAutomatically(true);
        bmWebView.getSettings()
                .setLoadsImagesAutomatically(true);

        // webClient must be set before postUrl so onPageStarted and onPageFinished see the first
        // page and the final callback redirect.
        bmWebView.setWebViewClient(webClient);

        bmWebView.getSettings().setJavaScriptEnabled(true);

        bmWebView.setWebChromeClient(new WebChromeClient());

        bmWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // The form body is the string from getDataToWebView, converted to bytes with EncodingUtils
        // and POSTed to the configured payment URL.
        bmWebView.postUrl(mConfig.getPayment_OSES_URL_Phone(),
                EncodingUtils.getBytes(getDataToWebView(), "base64"));
        
        

    }
    
    /**
     * Picks the taxed or untaxed form body using only the isTax Intent extra.
     */
    private String getDataToWebView()
    {
        String strData ;
        
        if(isTax)
        {
            strData = getPostData();
        }
        else
        {
            strData = getPostDataNoTax();
        }
        return strData;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        removeActivity(this);
    }

    /**
     * The back key is always consumed: it steps back in WebView history if there is any, and
     * otherwise closes the screen unless the wait view is up, so back does nothing while a request
     * is pending on the first page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean flag = false;

        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (bmWebView.canGoBack())
            {
                // The wait view is dismissed before going back because the previous page's
                // onPageStarted will show it again.
                if (mWaitView.isShowing())
                {
                    mWaitView.dismiss();
                }

                bmWebView.goBack(); // goBack()表示返回WebView的上一页面
            }
            else
            {
                if(!mWaitView.isShowing())
                {
                    finish();
                }
            }
            flag = true;
        }
        return flag;
    }

    /**
     * Tracks the payment flow page by page; hasCallback lives in this single client instance, so
     * it covers the whole lifetime of the activity's WebView.
     */
    private WebViewClient webClient = new WebViewClient()
    {
        // Set on the first callback page; later loads of the callback URL only log, so the query
        // or error dialog happens at most once.
        private boolean hasCallback = false;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // The URL is loaded in the same WebView so the whole payment flow, including the
            // callback redirect, stays inside this client.
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);

            Logger.i("PaymentWeb----------->", "onPageStarted");

            // Every page start shows the wait view; onPageFinished dismisses it for ordinary
            // pages, while the callback path leaves it for the query or dialog.
            mWaitView.showWaitPop();
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);

            if(url.startsWith(CALL_BACK))
            {

                if(hasCallback)
                {
                   Logger.i("PaymentWeb----------->", "回调第二次返回---->"+hasCallback);

                }
                else
                {
                    Logger.i("PaymentWeb----------->", "onPageFinished");
                    hasCallback = true;
                    // Parameters are read by position, not by name: the first is taken as the code
                    // and the second as the message. For example "...?code=S&msg=Done" yields
                    // errorCode "S" and msg "Done"; a URL with fewer than two parameters leaves
                    // both unchanged.
                    String[] s = url.split("\\?");
                    if (s.length > 1 && null != s[1])
                    {
                        String[] result = s[1].split("\\&");
                        if (result.length > 1 && null != result[0]
                                && null != result[1])
                        {
                            String[] resultCode = result[0].split("\\=");
                            String[] resultMsg = result[1].split("\\=");
                            if (resultMsg.length > 1 && null != resultMsg[1])
                            {
                                msg = resultMsg[1];
                                Log.i("MSG---------------->", msg);
                            }
                            if (resultCode.length > 1 && null != resultCode[1])
                            {
                                errorCode = resultCode[1];
                                Log.i("ERROR_CODE---------------->", errorCode);
                            }
                        }
                    }

                    // Only the code "S" leads to the server-side payment query; a missing or other
                    // code shows the error dialog with whatever message was parsed.
                    if (errorCode != null && "S".equals(errorCode))
                    {
                        queryOsesPayResult();
                    }
                    else
                    {
                        errorDialog(errorCode, msg);
                    }
                }

            }
            else
            {
                // Ordinary pages end the loading state here; the callback page keeps it until the
                // query result or dialog.
                mWaitView.dismiss();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                SslError error)
        {
            // the default handling cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error);
        }

    };

    /**
     * The success dialog cannot be cancelled, so its button is the only way on, and that button
     * runs startplay.
     */
    private void showDialog()
    {
        dialog = new BuySuccessDialog(this, R.style.login_style);
        dialog.setCancelable(false);
        dialog.setClick(new DialogOnClick()
        {

            @Override
            public void DialogCilick()
            {
               dialog.dismiss();
               startplay();
            }
        });
        dialog.show();
    }

    /**
     * isPlay stays false when launched from "more"; otherwise it is true for non-live purchases
     * and, for live type "0" products, when no price list came in or some price object's content
     * id equals contentId.
     */
    private void startplay()
    {
        boolean isPlay = false;
        if (!isFromMore)
        {
            if (!isLive)
            {

                isPlay = true;

                // Only type "1" non-live products register an AddmindUtils reminder for contentId.
                if ("1".equals(mProduct.getStrType()))
                {

                    addmindUtils =
                            new AddmindUtils(
                                    mProduct,
                                    this,
                                    getResources().getString(R.string.min_hour),
                                    contentId);
                    addmindUtils.addmind();
                }
            }

            if (isLive)
            {
                if ("0".equals(mProduct.getStrType()))
                {
                    // With no price list only contentId is marked subscribed; otherwise every
                    // listed content id is marked, whether or not it matches contentId.
                    if (pricebjects == null)
                    {
                        isPlay = true;
                        SQLiteUtils.getInstance().updateSubscribedByChannelID(
                                this, 1, contentId);
                    }
                    else
                    {
                        for (PriceObject priceObject : pricebjects)
                        {
                            if (contentId.equals(priceObject.getContentid()))
                            {
                                isPlay = true;
                            }
                            SQLiteUtils.getInstance()
                                    .updateSubscribedByChannelID(this,
                                            1,
                                            priceObject.getContentid());
                        }
                    }

                    // Live type "0" purchases restart the heartbeat whatever the price list held.
                    HeartBitServiceUtils.startHeart();
                }
            }
            
        }
        
        // The shared handler is told to resume playback only when this purchase did not come from
        // "more" and a playable item was found above.
        if(!isFromMore && isPlay)
        {
            Message runbackmsg = mFatherHandler.obtainMessage();
            runbackmsg.what = 1997;
            mFatherHandler.sendMessage(runbackmsg); 
        }
        
        // The broadcast is sent in every case, carrying the price list and the product content id.
        Intent intent = new Intent("com.huawei.ott.tm.changesubscribe");
        intent.putExtra("PriceObject", pricebjects);
        intent.putExtra("fatherId", mProduct.getStrContentid());
        sendBroadcast(intent);

        gotohome();

    }

    /**
     * Ends the purchase flow by removing all dialogs and clearing the native OTT cache; it does
     * not finish this activity itself.
     */
    private void gotohome()
    {
        removeAllDialog();

           OTTCache.native_do_clean_cache();
    }

    @Override
    public boolean isInitImageCache()
    {
        return false;
    }


    /**
     * Shows the wait view and asks the provider to confirm the transaction using the ids, price
     * and signature from the launching Intent; the answer arrives in myHandler.
     */
    private void queryOsesPayResult()
    {
        mWaitView.showWaitPop();
        bmTvServiceProvider.QueryOsesResult(merchantid,
                subscriptionKey,
                merchantTranId,
                price,
                signature,
                bpaymentTypeId,
                bsubPaymentId,
                mProduct.getStrId());
    }
    
    /**
     * Untaxed body: thirdPrice is both the gross amount and AMOUNT, and the child transaction XML
     * is sent as the CHILD_TRANSACTION value with a fixed count of one and currency code MYR.
     */
    private String getPostDataNoTax()
    {
       String strChild =
                "<txn><child_txn><sub_merchant_id>"
                        + merchantid + "</sub_merchant_id><sub_order_id>"
                        + merchantTranId + "</sub_order_id><gross_amount>"
                        + thirdPrice + "</gross_amount> <account_no>"
                        + mProduct.getStrId() + "</account_no><revenue_code>"
                        + revenueCode
                        + "</revenue_code><nett_amount>00.00</nett_amount><misc_amount>00.00</misc_amount></child_txn></txn>";
        
        StringBuilder message = new StringBuilder();
        message.append("MERCHANTID=" + merchantid + "&MERCHANT_TRANID="
                + merchantTranId + "&PAYMENT_METHOD=" + bsubPaymentId + "&AMOUNT="
                + thirdPrice + "&RETURN_URL=" + RETURN_URL+ "&SIGNATURE="
                + signature
                + "&TOTAL_CHILD_TRANSACTION=1&CHILD_TRANSACTION=" + strChild
                + "&CURRENCYCODE=MYR&CUSTNAME=" + custName + "&CUSTEMAIL="
                + custEmail);
        Log.i("参数-------------", message.toString());
        return message.toString();

    }

    /**
     * Taxed body: taxPrice goes into gross_amount and AMOUNT, while the untaxed thirdPrice goes
     * into gbt_amount; all other fields match getPostDataNoTax.
     */
    private String getPostData()
    {

        String strChild =
                "<txn><child_txn><sub_merchant_id>"
                        + merchantid + "</sub_merchant_id><sub_order_id>"
                        + merchantTranId + "</sub_order_id><gross_amount>"
                        + taxPrice + "</gross_amount> <account_no>"
                        + mProduct.getStrId() + "</account_no><revenue_code>"
                        + revenueCode + "</revenue_code><gbt_amount>"
                        + thirdPrice
                        + "</gbt_amount><nett_amount>00.00</nett_amount><misc_amount>00.00</misc_amount></child_txn></txn>";

        StringBuilder message = new StringBuilder();
        message.append("MERCHANTID=" + merchantid + "&MERCHANT_TRANID="
                + merchantTranId + "&PAYMENT_METHOD=" + bsubPaymentId + "&AMOUNT="
                + taxPrice + "&RETURN_URL=" + RETURN_URL + "&SIGNATURE="
                + signature
                + "&TOTAL_CHILD_TRANSACTION=1&CHILD_TRANSACTION=" + strChild
                + "&CURRENCYCODE=MYR&CUSTNAME=" + custName + "&CUSTEMAIL="
                + custEmail);
        Log.e("参数-------------=====>>>>>>", message.toString());
        return message.toString();

    }

    /**
     * Receives the provider's query results; each case dismisses the wait view that
     * queryOsesPayResult showed.
     */
    @SuppressLint("HandlerLeak")
    private android.os.Handler myHandler = new android.os.Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                // Confirmed payment: show the success dialog, which leads to startplay.
                case 119:
                    mWaitView.dismiss();
                    showDialog();
                    break;

                // These codes show error dialog "309217", whose button ends the flow through
                // gotohome.
                case 120:
                case 85983575:
                    mWaitView.dismiss();
                    DialogUtil.createErrorCodeDialog(WebBuyActivity.this,
                            "309217",
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which)
                                {
                                    gotohome();
                                }
                            },
                            true).show();
                    break;
                // This code shows error dialog "309218", whose button runs the payment query
                // again.
                case 85983579:
                    mWaitView.dismiss();
                    DialogUtil.createErrorCodeDialog(WebBuyActivity.this,
                            "309218",
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which)
                                {
                                    queryOsesPayResult();
                                }
                            },
                            true).show();
                    break;
                // Timeout: a toast is shown and the screen stays open with no retry started.
                case -101:
                    Toast.makeText(WebBuyActivity.this,
                            getResources().getString(R.string.time_out_hesa),
                            Toast.LENGTH_LONG).show();
                    mWaitView.dismiss();
                    break;
                default:
                    mWaitView.dismiss();
                    break;
            }
        }
    };

    /**
     * Builds the failure text from the mapped description for errorCode, or just ". " when the
     * code is null or has no mapping, for example "error: <description>. try later".
     */
    private void errorDialog(String errorCode, String msg)
    {
        String errorMsg = OsesErrorCode.map.get(errorCode);
        if (TextUtils.isEmpty(errorMsg))
        {
            errorMsg = ". ";
        }
        else
        {
            errorMsg = ": " + errorMsg + ". ";
        }

        CustomDialog dialog =
                new CustomDialog.Builder(this).setTitle(R.string.notification)
                        .setMessage(getString(R.string.subscription_error)
                                + errorMsg + getString(R.string.try_later))
                        .setNegativeButton(R.string.ok,
                                new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                            int which)
                                    {

                                           // The dialog's only button runs the payment query, so a
                                           // failed callback still checks the payment result on
                                           // the server.
                                           queryOsesPayResult();
                                    }
                                })
                        .create();
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Only the cancel view is handled; it closes the screen without querying the payment result.
     */
    @Override
    public void onClick(View arg0)
    {
        if (arg0 == cancle)
        {
            finish();
        }
    }
}

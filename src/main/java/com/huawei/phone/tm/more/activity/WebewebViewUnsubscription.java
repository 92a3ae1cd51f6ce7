/*
 * Shows, inside a WebView, the unsubscribe page whose address arrives in the launching intent's
 * "respUnsubscribeURL" extra, with caching, password saving and form saving turned off and
 * JavaScript turned on. The WebViewClient ties page loading to a wait popup, which is shown when a
 * page starts and dismissed when it finishes. The cancel text view dismisses that popup, removes
 * dialogs and calls the native cache clean.
 */
package com.huawei.phone.tm.more.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.so.OTTCache;
import com.huawei.uicommon.tm.view.WaitView;

public class WebewebViewUnsubscription extends BaseActivity implements View.OnClickListener  {
	private String respUnsubscribeURL;
	private WebView bmWebView;
	private WaitView mWaitView;
	private TextView cancle;
	 @SuppressLint("SetJavaScriptEnabled")
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.payment_webview);
	        addActivity(this);
	        // Read once here, this is the only URL this activity loads itself; every later page
	        // comes from navigation inside the view.
	        respUnsubscribeURL = getIntent().getStringExtra("respUnsubscribeURL");
	        Log.e(TAG, "apek test URL= " + respUnsubscribeURL);
	        mWaitView = new WaitView(this, false, R.layout.wait_pop, R.style.login_style,
	                R.string.net_not_connected);
	        cancle=(TextView) findViewById(R.id.cancel);
	        cancle.setOnClickListener(this);
	        bmWebView = (WebView) findViewById(R.id.web);
	       	bmWebView.getSettings().setAppCacheEnabled(false);
         	bmWebView.getSettings().setAllowFileAccess(true);
         	bmWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
         	bmWebView.getSettings().setSavePassword(false);//save password at page
         	bmWebView.getSettings().setSaveFormData(false);//save the input information at page
         	bmWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//disable cache
         	bmWebView.getSettings().supportMultipleWindows();
	        bmWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	        bmWebView.getSettings().setLoadsImagesAutomatically(true);
	        // webClient is a field initialised at declaration, so it already exists when onCreate
	        // runs.
	        bmWebView.setWebViewClient(webClient);
	        bmWebView.getSettings().setJavaScriptEnabled(true);
	        bmWebView.setWebChromeClient(new WebChromeClient());
	        bmWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
	        // Page scripts reach this activity under the name "Android", but only from API 17
	        // upward.
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
	            bmWebView.addJavascriptInterface(this, "Android");
	        }
	        bmWebView.loadUrl(respUnsubscribeURL);
	    }
	 private WebViewClient webClient = new WebViewClient() {
	        private boolean hasCallback = false;

	        @Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
	            view.loadUrl(url);
	            return false;
	        }

	        @Override
	        public void onPageStarted(WebView view, String url, Bitmap favicon) {
	            super.onPageStarted(view, url, favicon);
	            Logger.i("PaymentWeb----------->", "onPageStarted");
	            // Every page start, redirects included, shows the popup; the matching
	            // onPageFinished dismisses it.
	            mWaitView.showWaitPop();
	        }

	        public void onPageFinished(WebView view, String url) {
	            super.onPageFinished(view, url);
	            mWaitView.dismiss();
	        }

	    };
	 @Override
	    public boolean isInitImageCache() {
	        return false;
	    }
	 @Override
	    public void onClick(View v) {
	        // Compared by reference, so only the view found as R.id.cancel triggers this.
	        if(v == cancle){
	            mWaitView.dismiss();
	            gotohome();
	        }
	    }
	 /**
	  * Does not finish the activity or start another screen; it only removes dialogs through
	  * BaseActivity and clears the native cache.
	  */
	 private void gotohome(){
		 removeAllDialog();
	     OTTCache.native_do_clean_cache();
	 }
}

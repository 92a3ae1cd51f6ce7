/*
 * Runs a mobile-payment purchase for one product as two SOAP round trips with a payment web page
 * between them. onCreate gathers the product, prices and account data from the launching intent
 * and the application object, then synchronously sends a SendProductOrder request. A reply whose
 * recomputed SHA-1 signature matches and whose code is "0" opens the payment page by posting a
 * signed form into a WebView. The cancel button, and page script through the "Android" bridge,
 * call paymentQueryStatus, whose verified reply leads either to a success dialog and startplay or
 * to an error dialog and gotohome. Every request and reply signature hashes a "##"-separated
 * string of merchant ID, password, a price or code, and transaction ID.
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
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.utils.AddmindUtils;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DialogOnClick;
import com.huawei.ott.tm.utils.HeartBitServiceUtils;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.OsesErrorCode;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.so.OTTCache;
import com.huawei.uicommon.tm.util.HandlerUtil;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.apache.http.util.EncodingUtils;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Holds per-purchase state in fields filled by onCreate and read by the request builders and
 * startplay; the instance is also the object the web view exposes to page script.
 */
public class MobilePaymentActivityWebe extends BaseActivity implements
		View.OnClickListener {
	private WebView bmWebView;
	/**
	 * Digit table for toHex: the character at index n is the hex digit for nibble value n.
	 */
	private static final String HEX = "0123456789ABCDEF";
	private static final String RETURN_URL = MyApplication.getContext()
			.getOsesHttpUrl() + "/EPG/jsp/webtv/datajsp/V1R5/appCallback.jsp";
	private static final String CALL_BACK = MyApplication.getContext()
			.getOsesHttpUrl()
			+ "/EPG/jsp/webtv/datajsp/V1R5/appSendRedirectUrl.jsp";
	private AddmindUtils addmindUtils;
	private TextView cancle;
	private WaitView mWaitView;
	private String bsubPaymentId;
	private String bpaymentTypeId;
	private String taxPrice;
	private String signature;
	private String msg;
	private String AccEmail;
	private String AccLoginName;
	private String AccUserID;
	private String revenueCode;
	private String thirdPrice;
	private String merchantTranId;
	private String errorCode;
	private String custEmail;
	private String custName;
	private String subscriName;
	private String EPGURL;
	private String subscriptionKey;
	private String DurationDays;
	private String SessionID;
	/**
	 * The EPG URL split on every colon; only element 2 is sent, as M_PortID.
	 */
	private String[] PortNo;
	private String taxIds;
	private String autorenewWebe;
	private String mStrMobileNum;
	private String contentId;
	private Config mConfig;
	private boolean isFromMore = false;
	private Product mProduct;
	private String subPaymentId;
	private String paymentTypeId;
	private boolean isLive;
	private String merchantid;
	private String price;
	private boolean isTax;
	private TvServiceProviderR5 bmTvServiceProvider;
	private String autorenew;
	private String ProductName;
	/**
	 * Price objects passed in the intent; they are sent with the order for three product IDs and
	 * are marked subscribed in startplay for live products.
	 */
	private ArrayList<PriceObject> pricebjects;
	private BuySuccessDialog dialog;
	/**
	 * Shared application handler that startplay notifies once a purchased item can be played.
	 */
	private Handler mFatherHandler;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_webview);
		addActivity(this);
		// Relaxes the thread policy so the blocking SOAP calls made from onCreate and from the
		// cancel button can run on the UI thread.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		mFatherHandler = HandlerUtil.getHandlerInstance().getHandler();
		mConfig = ConfigDataUtil.getInstance().getConfig();
		isFromMore = getIntent().getBooleanExtra("isFromMore", false);
		mProduct = (Product) getIntent().getSerializableExtra("mProduct");
		subPaymentId = getIntent().getStringExtra("sub_select_paymentId");
		paymentTypeId = getIntent().getStringExtra("select_paymentId");
		contentId = getIntent().getStringExtra("content_id");
		pricebjects = (ArrayList<PriceObject>) getIntent().getSerializableExtra(
				"PriceObject");
		isLive = getIntent().getBooleanExtra("isLive", false);
		merchantTranId = getIntent().getStringExtra("merchantTranId");
		price = getIntent().getStringExtra("price");
		mStrMobileNum = MyApplication.getContext().getMobile();

		// For live purchases the name sent to the gateway comes from the product, otherwise from
		// the "content_name" extra.
		if (!isLive) {
			ProductName = getIntent().getStringExtra("content_name");
		} else {
			ProductName = mProduct.getStrName();
		}
		autorenew = getIntent().getStringExtra("autorenew");
		// Only an autorenew extra of "1" sends the product period as the subscription duration,
		// with renewal flag "3"; any other value sends "0" for both.
		if (autorenew.equals("1")) {
			DurationDays = mProduct.getPeriodLength();
			autorenewWebe = "3";
		} else {
			DurationDays = "0";
			autorenewWebe = "0";
		}

		mConfig = ConfigDataUtil.getInstance().getConfig();
		subscriName = MyApplication.getContext().getSubscriId();
		AccLoginName = MyApplication.getContext().getAccountLoginName();
		AccEmail = MyApplication.getContext().getEmail();
		AccUserID = MyApplication.getContext().getCurrentProfileId();
		SessionID = MyApplication.getContext().getSessonID();
		EPGURL = SharedPreferenceUtil.getEpgUrl();
		PortNo = EPGURL.split(":");

		// the order response handlers dismiss the wait view, so it must exist first
		mWaitView = new WaitView(this, false, R.layout.wait_pop,
				R.style.login_style, R.string.net_not_connected);

		// Blocks until the order reply is handled, so the web page may already be loading before
		// the cancel listener below is attached.
		sendOrderProduct();

		cancle = (TextView) findViewById(R.id.cancel);
		cancle.setOnClickListener(this);
	}

	/**
	 * Builds the order request from the fields set in onCreate, sends it, and passes every field
	 * of the first reply object to responseAction together with the merchant password used to
	 * check its signature.
	 */
	private void sendOrderProduct() {
		String MerchantID = "MERCHANT_ID";
		String MERCHANT_PWD = "MERCHANT_PASSWORD";
		String M_TXNID = merchantTranId;
		// Signed as "##id##password##price##txn##"; with price "10.00" and transaction "T1" the
		// hashed text is "##MERCHANT_ID##MERCHANT_PASSWORD##10.00##T1##".
		String signature = "##" + MerchantID + "##" + MERCHANT_PWD + "##"
				+ price + "##" + M_TXNID + "##";
		String namespace = "https://gateway.example/";
		String url = "https://gateway.example/WebService/MIG_Service.asmx?WSDL";
		String soapaction = "https://gateway.example/SendProductOrder";
		String methodname = "SendProductOrder";
		SoapObject SendPaymentTransaction = new SoapObject(namespace,
				methodname);
		SoapObject MIGPayDetailsRequest = new SoapObject(namespace,
				"MIGPayDetailsRequest");
		MIGPayDetailsRequest.addProperty("MerchantID", MerchantID);
		MIGPayDetailsRequest.addProperty("Signature", "" + SHA1(signature)); 
		MIGPayDetailsRequest.addProperty("M_TXNID", "" + merchantTranId); 
		MIGPayDetailsRequest.addProperty("M_PaymentMode", "50");
		MIGPayDetailsRequest.addProperty("M_ProductID",""+mProduct.getStrId()); 
		MIGPayDetailsRequest.addProperty("M_Price", "" + price);
		MIGPayDetailsRequest.addProperty("M_AutoRenew", autorenewWebe); 
		MIGPayDetailsRequest.addProperty("M_subPaymentType", "2101");
		MIGPayDetailsRequest.addProperty("M_UserID", "" + AccUserID);
		MIGPayDetailsRequest.addProperty("M_GSTCode", "SR");
		MIGPayDetailsRequest.addProperty("M_MobileNum", ""+mStrMobileNum);
		MIGPayDetailsRequest.addProperty("M_SessionID", "" + SessionID);  
		MIGPayDetailsRequest.addProperty("M_PriceObjectID", ""+mProduct.getStrPriceObjectId());
		MIGPayDetailsRequest.addProperty("M_PriceObjectType",""+mProduct.getStrPriceObjectType());
		MIGPayDetailsRequest.addProperty("M_ContentID",  ""+mProduct.getStrContentid()); 
		MIGPayDetailsRequest.addProperty("M_VideoType", ""+mProduct.getContenttype()); 
		// Throws if the EPG URL has fewer than two colons; the catch below then logs it and no
		// page is opened.
		MIGPayDetailsRequest.addProperty("M_PortID",""+PortNo[2]); 
		MIGPayDetailsRequest.addProperty("M_ProductName",  
				""+ProductName);
		MIGPayDetailsRequest.addProperty("M_SubsDuration", "" + DurationDays); 
 
		// Only these three product IDs carry the nested M_PriceObjects list, and an empty list
		// adds no element at all.
		if (mProduct.getStrId().equals("HESA2010")||mProduct.getStrId().equals("HESA2009")
				||mProduct.getStrId().equals("HESA2001"))  {
			SoapObject M_PriceObjects = new SoapObject(namespace,
					"M_PriceObjects");
			if (pricebjects.size() > 0) {
				for (int i = 0; i < pricebjects.size(); i++) {
					SoapObject M_PriceObject = new SoapObject(namespace,
							"M_PriceObject");
					M_PriceObject.addProperty("Id", pricebjects.get(i)
							.getmStrId());
					M_PriceObject.addProperty("ProductType", pricebjects.get(i)
							.getmStrType());
					M_PriceObject.addProperty("Name", pricebjects.get(i)
							.getmStrName());
					M_PriceObject.addProperty("ContentID", pricebjects.get(i)
							.getContentid());
					M_PriceObject.addProperty("ContentType", pricebjects.get(i)
							.getContenttype());
					M_PriceObjects.addSoapObject(M_PriceObject);
				}
				MIGPayDetailsRequest.addSoapObject(M_PriceObjects); 
			}
			 
		}
		SendPaymentTransaction.addSoapObject(MIGPayDetailsRequest);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// These ksoap2 settings target a .NET service and omit xsi:type and id/root attributes
		// from the serialized request.
		envelope.dotNet = true;
		envelope.implicitTypes = true;
		envelope.setAddAdornments(false);
		envelope.encodingStyle = "utf-8";
		envelope.setOutputSoapObject(SendPaymentTransaction);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url);
		androidHttpTransport
				.setXmlVersionTag("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");
		try {
			androidHttpTransport.debug = true;
			// Synchronous HTTP call; any transport, parse or cast failure lands in the catch,
			// which only logs, leaving the screen unchanged.
			androidHttpTransport.call(soapaction, envelope);
			Log.e(TAG, "respond envelope apek = "
					+ androidHttpTransport.responseDump);
			SoapObject bodyIn = (SoapObject) envelope.bodyIn;
			SoapObject result = (SoapObject) envelope.bodyIn;
			// Each pass reads property 0, so the reply's first child object is handled once per
			// top-level property.
			for (int i = 0; i < result.getPropertyCount(); i++) {
				SoapObject response = (SoapObject) result.getProperty(0);
				String respSignature = response.getProperty("Signature")
						.toString();
				String RMerchantID = response.getProperty("MerchantID")
						.toString();
				String RM_TXNID = response.getProperty("M_TXNID").toString();
				String respCode = response.getProperty("ResponseCode")
						.toString();
				String respMessage = response.getProperty("ResponseMessage")
						.toString();
				responseAction(respSignature, RMerchantID, RM_TXNID, respCode,
						respMessage, MERCHANT_PWD);
			}
		} catch (Exception ex) {
			Log.e(TAG, "ResponseCode ex apek = " + ex);
		}
	}

	/**
	 * Checks a reply's signature by hashing "##merchant##password##code##txn##" and comparing it
	 * with the one received, then routes on the response code.
	 */
	public void responseAction(String respSignature, String respMerchantID,
			String respM_TXNID, String respCode, String respMessage,
			String MERCHANT_PWD) {
		String Signaturess = "##" + respMerchantID + "##" + MERCHANT_PWD
				+ "##" + respCode + "##" + respM_TXNID + "##";
		String computedSignature = SHA1(Signaturess);
		// A mismatched signature is ignored: no dialog is shown and the activity stays as it is.
		if (computedSignature.equals(respSignature)) {
			switch (respCode) {
			// Success opens the payment page; it is the only branch that leaves the activity
			// running without a dialog.
			case "0":
				sendPaymentToWebview(respMerchantID, respM_TXNID); 
				break;
			case "-1":
			case "101":
			case "102":
			case "103":
			case "104":
			case "105":
			case "106":
			case "107":
			case "108":
			case "109":
			case "110":
			case "111":
			case "112":
			case "113":
			case "114":
			case "115":
				mWaitView.dismiss();
				DialogUtil.createPromptDialog(MobilePaymentActivityWebe.this,
						R.string.notification, R.string.normal_error,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								gotohome();
							}

						}).show();
				break;
			// For these three codes the gateway's own ResponseMessage text is shown instead of the
			// generic error string.
			case "116":
			case "117":
			case "118":
				mWaitView.dismiss();
				DialogUtil.createPromptDialog(MobilePaymentActivityWebe.this,
						R.string.notification, respMessage,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								gotohome();
							}

						}).show();
				break;
			// Unlisted codes skip the dialog and go straight to gotohome.
			default:
				mWaitView.dismiss();
				gotohome();
				break;
			}
		}
	}

	/**
	 * Keeps navigation inside the web view and ties the wait view to page loading; a load error
	 * shows the generic error dialog that ends in gotohome.
	 */
	private WebViewClient webClient = new WebViewClient() {
		private boolean hasCallback = false;

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Reloads the URL in this same view; returning false also lets the web view continue
			// its own loading.
			view.loadUrl(url);
			return false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			Logger.i("PaymentWeb----------->", "onPageStarted");
			mWaitView.showWaitPop();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			mWaitView.dismiss();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			DialogUtil.createPromptDialog(MobilePaymentActivityWebe.this,
					R.string.notification, R.string.normal_error,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							gotohome();
						}
					}).show();
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// the default handling cancels the load on certificate errors
			super.onReceivedSslError(view, handler, error);
		}
	};

	/**
	 * Opens the payment page by posting a signed form, keeping the gateway's merchant and
	 * transaction IDs from the order reply.
	 */
	private void sendPaymentToWebview(String respMerchantID, String respM_TXNID) { 
		String MERCHANT_PWD = "MERCHANT_PASSWORD";
		String ReturnURL = "http://portal.example/feedback/webe/callback-webe.aspx";
		// The page request signs and sends price "0", the same value paymentQueryStatus uses.
		String priceSendPayment = "0";
		String signature = "##" + respMerchantID + "##" + MERCHANT_PWD + "##"
				+ priceSendPayment + "##" + respM_TXNID + "##";
		bmWebView = (WebView) findViewById(R.id.web);
		String url = "http://gateway.example/webe/WebePost.aspx";
		StringBuilder message = new StringBuilder();
		// URL-style form body: Signature, MerchantID, M_TXNID, ReturnURL, M_Price, M_ProductID and
		// M_UserID, joined with "&".
		message.append("Signature=" + SHA1(signature) + "&MerchantID="
				+ respMerchantID + "&M_TXNID=" + respM_TXNID + "&ReturnURL="
				+ ReturnURL + "&M_Price=" + priceSendPayment
				+ "&M_ProductID=" + mProduct.getStrId()	+ "&M_UserID=" + AccUserID); 
		bmWebView.getSettings().setAppCacheEnabled(false);
		bmWebView.getSettings().setAllowFileAccess(true);
		bmWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		bmWebView.getSettings().setSavePassword(false);
		bmWebView.getSettings().setSaveFormData(false);
		bmWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		bmWebView.getSettings().supportMultipleWindows();
		bmWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		bmWebView.getSettings().setLoadsImagesAutomatically(true);
		bmWebView.setWebViewClient(webClient);
		bmWebView.getSettings().setJavaScriptEnabled(true);
		bmWebView.setWebChromeClient(new WebChromeClient()); 
		bmWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		// Lets page script call the @JavascriptInterface methods of this activity, of which
		// paymentQueryStatus is one, as Android.paymentQueryStatus().
		bmWebView.addJavascriptInterface(this, "Android");
		// Sends the body as the POST payload, so the page response appears in the view with
		// webClient handling its loading.
		bmWebView.postUrl(url,EncodingUtils.getBytes(message.toString(), "base64"));
	}

	/**
	 * Asks the gateway for the outcome of this activity's merchantTranId with a QueryPayment
	 * request signed over price "0", then passes the reply to responseStatus; it runs from the
	 * cancel button and from page script.
	 */
	@JavascriptInterface
	public void paymentQueryStatus() {
		String MerchantID = "MERCHANT_ID";
		String MERCHANT_PWD = "MERCHANT_PASSWORD";
		String M_TXNID = merchantTranId;
		String priceSendPayment = "0";
		String signature = "##" + MerchantID + "##" + MERCHANT_PWD + "##"
				+ priceSendPayment + "##" + M_TXNID + "##";
		String namespace = "https://gateway.example/";
		String url = "https://gateway.example/WebService/MIG_Service.asmx?WSDL";
		String soapaction = "https://gateway.example/QueryPayment";
		String methodname = "QueryPayment";
		SoapObject SendPaymentTransaction = new SoapObject(namespace,
				methodname);
		// Unlike the order request, the query fields sit in a "MyRequest" element.
		SoapObject MIGPayDetailsRequest = new SoapObject(namespace, "MyRequest");
		MIGPayDetailsRequest.addProperty("MerchantID", MerchantID);
		MIGPayDetailsRequest.addProperty("Signature", "" + SHA1(signature));
		MIGPayDetailsRequest.addProperty("M_TXNID", "" + merchantTranId);
		MIGPayDetailsRequest.addProperty("M_Price", "" + priceSendPayment);
		SendPaymentTransaction.addSoapObject(MIGPayDetailsRequest);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.implicitTypes = true;
		envelope.setAddAdornments(false);
		envelope.encodingStyle = "utf-8";
		envelope.setOutputSoapObject(SendPaymentTransaction);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url);
		androidHttpTransport
				.setXmlVersionTag("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(soapaction, envelope);
			Log.e(TAG,
					"respond envelope apek  paymentQueryStatus = "
							+ androidHttpTransport.responseDump);
			SoapObject bodyIn = (SoapObject) envelope.bodyIn;
			SoapObject result = (SoapObject) envelope.bodyIn;
			for (int i = 0; i < result.getPropertyCount(); i++) {
				SoapObject response = (SoapObject) result.getProperty(0);
				String respSignature = response.getProperty("Signature")
						.toString();
				String RMerchantID = response.getProperty("MerchantID")
						.toString();
				String RM_TXNID = response.getProperty("M_TXNID").toString();
				String respCode = response.getProperty("ResponseCode")
						.toString();
				String respMessage = response.getProperty("ResponseMessage")
						.toString();
				responseStatus(respSignature, RMerchantID, RM_TXNID, respCode,
						respMessage, MERCHANT_PWD);
			}
		} catch (Exception ex) {
			Log.e(TAG, "ResponseCode ex apek = " + ex);
		}
	}

	/**
	 * Verifies a query reply like responseAction but with its own code table; only code "0" leads
	 * to startplay.
	 */
	private void responseStatus(String respSignature, String RMerchantID,
			String RM_TXNID, String respCode, String respMessage,
			String MERCHANT_PWD) {
		String Signaturess = "##" + RMerchantID + "##" + MERCHANT_PWD + "##"
				+ respCode + "##" + RM_TXNID + "##";
		String computedSignature = SHA1(Signaturess);
		String respMessageSuccess = "Transaction Successful!\nEnjoy watching StreamBox!";

		if (computedSignature.equals(respSignature)) {
			// Fewer codes get a dialog here than in responseAction, e.g. "102" falls to default
			// and goes home with no message.
			switch (respCode) {
			case "0":
				mWaitView.dismiss();
				DialogUtil.createPromptDialog(
						MobilePaymentActivityWebe.this, R.string.notification, 
						respMessageSuccess,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								startplay();
							}
						}).show();
				break;
			case "-1":
			case "101":
			case "103":
			case "105":
			case "113":
				mWaitView.dismiss();
				DialogUtil.createPromptDialog(MobilePaymentActivityWebe.this,
						R.string.notification, R.string.normal_error,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								gotohome();
							}

						}).show();
				break;
			case "116":
			case "117":
			case "118":
				mWaitView.dismiss();
				DialogUtil.createPromptDialog(MobilePaymentActivityWebe.this,
						R.string.notification, respMessage,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								gotohome();
							}

						}).show();
				break;
			default:
				mWaitView.dismiss();
				gotohome();
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onCreate.
		removeActivity(this);
	}

	/**
	 * Back walks the web view's history when it has one; otherwise it closes the activity unless
	 * the wait view is up, and the key is consumed either way.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// the web view only exists once the order was accepted
			if (bmWebView != null && bmWebView.canGoBack()) {
				if (mWaitView.isShowing()) {
					mWaitView.dismiss();
				}
				bmWebView.goBack();
			} else {
				if (!mWaitView.isShowing()) {
					finish();
				}
			}
		} else {
			ret = false;
		}
		return ret;
	}

	/**
	 * Shows a non-cancelable purchase-success dialog whose button closes it and then runs
	 * startplay.
	 */
	private void showDialog() {
		dialog = new BuySuccessDialog(this, R.style.login_style);
		dialog.setCancelable(false);
		dialog.setClick(new DialogOnClick() {
			@Override
			public void DialogCilick() {
				MobilePaymentActivityWebe.this.dialog.dismiss();
				startplay();
			}
		});
		dialog.show();
	}

	/**
	 * Updates local subscription state after a successful purchase, asks the shared handler to
	 * resume playback when the bought item can play, broadcasts the subscription change, and ends
	 * with gotohome.
	 */
	private void startplay() {
		boolean isPlay = false;
		// Purchases opened from the "more" path skip both the local updates and the playback
		// message, but still send the broadcast.
		if (!isFromMore) {
			// Non-live content is always playable after purchase; products of type "1" also go
			// through AddmindUtils.
			if (!isLive) {
				isPlay = true;
				if ("1".equals(mProduct.getStrType())) {
					addmindUtils = new AddmindUtils(mProduct, this, getResources()
							.getString(R.string.min_hour), contentId);
					addmindUtils.addmind();

				}
			}
			if (isLive) {
				if ("0".equals(mProduct.getStrType())) {
					// With no price-object list the bought channel itself is marked subscribed;
					// otherwise every listed channel is marked and playback is allowed only if one
					// of them is the current contentId.
					if (pricebjects == null) {
						isPlay = true;
						SQLiteUtils.getInstance().updateSubscribedByChannelID(
								this, 1, contentId);
					} else {
						for (PriceObject priceObject : pricebjects) {
							if (contentId.equals(priceObject.getContentid())) {
								isPlay = true;
							}
							SQLiteUtils.getInstance().updateSubscribedByChannelID(
									this, 1, priceObject.getContentid());
						}
					}
					// Started for every live product of type "0", whichever branch above ran.
					HeartBitServiceUtils.startHeart();
				}
			}
		}
		if (!isFromMore) {
			if (isPlay) {
				Message runbackmsg = mFatherHandler.obtainMessage();
				// Message code 1997 is what the shared handler receives to start playback.
				runbackmsg.what = 1997;
				mFatherHandler.sendMessage(runbackmsg);
			}
		}
		// Tells receivers of this action which price objects and parent content ID changed
		// subscription state.
		Intent intent = new Intent("com.huawei.ott.tm.changesubscribe");
		intent.putExtra("PriceObject", pricebjects);
		intent.putExtra("fatherId", mProduct.getStrContentid());
		sendBroadcast(intent);
		gotohome();
	}

	/**
	 * Closes every dialog and clears the native cache; this is where the success and error dialog
	 * branches end.
	 */
	private void gotohome() {
		removeAllDialog();
		OTTCache.native_do_clean_cache();
	}

	@Override
	public boolean isInitImageCache() {
		return false;
	}

	/**
	 * Builds an error message from the code's mapped text: a code mapped to "Timeout" yields
	 * subscription_error + ": Timeout. " + try_later, and an unmapped code yields
	 * subscription_error + ". " + try_later.
	 */
	private void errorDialog(String errorCode, String msg) {
		String errorDetail = OsesErrorCode.map.get(errorCode);
		if (TextUtils.isEmpty(errorDetail)) {
			errorDetail = ". ";
		} else {
			errorDetail = ": " + errorDetail + ". ";
		}
		CustomDialog customDialog = new CustomDialog.Builder(this)
				.setTitle(R.string.notification)
				.setMessage(
						getString(R.string.subscription_error) + errorDetail
								+ getString(R.string.try_later))
				.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();
		customDialog.setCancelable(false);
		customDialog.show();
	}

	/**
	 * The cancel control asks the gateway for the payment status rather than closing the screen.
	 */
	@Override
	public void onClick(View v) {
		if (v == cancle) {
			paymentQueryStatus();
		}
	}

	/**
	 * Returns the SHA-1 digest of the UTF-8 text as 40 uppercase hex characters, or null if the
	 * digest or encoding is unavailable.
	 */
	public static String SHA1(String text) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			md.update(text.getBytes("UTF-8"), 0, text.length());
			byte[] sha1hash = md.digest(); 
			return toHex(sha1hash);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Renders each byte as two uppercase hex digits, high nibble first; a null array gives "" and
	 * an empty one also gives "".
	 */
	public static String toHex(byte[] buf) {
		if (buf == null)
			return "";
		int len = buf.length;
		StringBuffer result = new StringBuffer(2 * len);
		for (int i = 0; i < buf.length; i++) {
			appendHex(result, buf[i]);
		}
		return result.toString();
	}

	private static void appendHex(StringBuffer sb, byte b) {
		// Masking after the shift drops sign extension: byte 0xA7 gives (b >> 4) & 0x0f = 10 and b
		// & 0x0f = 7, appending "A7".
		sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
	}

}

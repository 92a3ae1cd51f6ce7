/*
 * Runs an Android screen where the user enters a voucher code to buy the product passed in the
 * launching Intent. A 14-character code goes straight to the service provider's subscribe call.
 * Any other length is first sent to a SOAP short-code lookup, and the voucher code it returns is
 * then subscribed. Subscribe results come back as Messages to mHandler, which shows either an
 * error dialog or a success dialog that leads to startplay. The text listeners and both pay paths
 * share voucherCode and voucherEnable: a check sets both, any edit clears voucherEnable, and both
 * pay methods do nothing while it is false.
 */
package com.huawei.phone.tm.buy.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.querycontent.OsesSubscribeResp;
import com.huawei.ott.tm.facade.entity.content.NamedParameter;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.utils.AddmindUtils;
import com.huawei.ott.tm.utils.DialogOnClick;
import com.huawei.ott.tm.utils.DigiErrorcode;
import com.huawei.ott.tm.utils.ErrorCodeUtil;
import com.huawei.ott.tm.utils.HeartBitServiceUtils;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.so.OTTCache;
import com.huawei.uicommon.tm.util.HandlerUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Registers itself as the click listener for the pay, cancel and back views, so onClick tells them
 * apart by reference.
 */
public class VoucherActivity extends BaseActivity implements View.OnClickListener {
	/** 两次点击之间的间隔时间 */
	private static final long CLICK_TIME = 800L;
	/**
	 * Starts at -1, so the first click is always far enough from it to pass the debounce in
	 * onClick.
	 */
	private long preTimeStamp = -1;
	

	/**
	 * Holds the raw edit-box text sent to the short-code lookup.
	 */
	public String ShortCode;
	
	private Handler mFatherHandler;
	private WaitView mwaitView;
	private Button payButton;
	private TextView backTextView;
	private TvServiceProviderR5 mTvServiceProvider;
	private boolean isFromMore;
	private String paymentTypeId;
	private Product mProduct;
	private ImageView mCheckVoucherCodeImg;
	private EditText voucherCodeEditText;
	private Button cancleButton;
	/**
	 * Starts empty, so pressing pay before any check has length 0 and takes the short-code path.
	 */
	private String voucherCode = "";
	/**
	 * True only between a check and the next text edit; pay and payFromShortCode do nothing while
	 * it is false.
	 */
	private boolean voucherEnable;
	private ArrayList<PriceObject> pricebjects;
	private BuySuccessDialog dialog;
	private String contentId;
	private boolean isLive;
	private LinearLayout activityRootView;

	/**
	 * Records whether the last layout pass saw the soft keyboard, so the keyboard hiding can be
	 * detected as a change.
	 */
	private boolean isShow = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voucher);
		// With permitAll on API 10 and later, the blocking HTTP call in CheckShortCode, which runs
		// from onClick on the UI thread, is not stopped by StrictMode.
		if(Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			}
		// Registers with BaseActivity; onDestroy calls removeActivity to undo it.
		addActivity(this);
		// Order matters: initListener needs the views found by initView, and initData builds the
		// service provider around mHandler, which is already set as a field initializer.
		initView();
		initListener();
		initData();
	}

	private void initView() {
		mwaitView = new WaitView(this, true, R.layout.wait_pop,
				R.style.login_style, R.string.net_not_connected);
		payButton = (Button) findViewById(R.id.pay_button);
		cancleButton = (Button) findViewById(R.id.cancle);
		backTextView = (TextView) findViewById(R.id.back_btn);
		voucherCodeEditText = (EditText) findViewById(R.id.voucher_code);
		mCheckVoucherCodeImg = (ImageView) findViewById(R.id.vouchercheck_img);
		activityRootView = (LinearLayout) findViewById(R.id.main);

		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						// A large height difference means the soft keyboard is shown;
						// when it hides again, the entered code is checked
						int heightDiff = activityRootView.getRootView()
								.getHeight() - activityRootView.getHeight();
						// Example: root 1920 px and activity 1100 px gives 820, which is over 100,
						// so the keyboard counts as shown; when the gap drops back under 100, the
						// hide branch runs once.
						if (heightDiff > 100) {
							isShow = true;
						} else if (isShow) {
						    // The check runs here only while the box keeps focus, because losing
						    // focus already triggers it through the focus listener.
						    if (voucherCodeEditText.hasFocus()) {
						        checkVoucherID();
                            }
							// Resetting the flag makes later layout passes without the keyboard
							// skip the check.
							isShow = false;
						}

					}
				});
	}

	private void initListener() {
		payButton.setOnClickListener(this);
		cancleButton.setOnClickListener(this);
		backTextView.setOnClickListener(this);
		voucherCodeEditText
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						// Leaving the field counts as finishing entry and triggers the check.
						if (!hasFocus) {
							checkVoucherID();
						}
					}
				});
		voucherCodeEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Any edit cancels the earlier check: the tick is cleared and the pay button is
				// drawn as disabled until checkVoucherID runs again.
				voucherEnable = false;
				mCheckVoucherCodeImg.setImageResource(R.drawable.transparent);
				payButton
						.setBackgroundResource(R.drawable.login_btn_disable_62);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Deletes only the first matching character and then returns. Changing the
				// Editable here calls afterTextChanged again, so the loop repeats until none
				// remain. Example: "ab中文" becomes "ab文" and then "ab".
				if (s.length() > 0) {
					int size = s.length();
					for (int i = 0; i < size; i++) {
						char c = s.charAt(i);
						if (checkCnChar(c)) {
							s.delete(i, i + 1);
							return;
						}
					}
				}
			}
		});
	}

	/**
	 * True for chars in the inclusive ranges 0x4E00–0x9FA5 or 0xF900–0xFA2D. Latin letters and
	 * digits fall outside both.
	 */
	private boolean checkCnChar(char oneChar) {
		return (oneChar >= 0x4e00 && oneChar <= 0x9fa5)
				|| (oneChar >= 0xf900 && oneChar <= 0xfa2d);
	}

	/**
	 * 功能：校验 VoucherID
	 */
	private void checkVoucherID() {
		// Accepts whatever text is present, including an empty string, and marks it usable for
		// paying.
		voucherCode = voucherCodeEditText.getText().toString();
		voucherEnable = true;
		payButtonEnable(voucherEnable);
		mCheckVoucherCodeImg.setImageResource(R.drawable.register_right);

	}

	/**
	 * 功能：点击Paybutton是否能点击
	 */
	private void payButtonEnable(boolean voucher_enable) {
		// Only the background changes; the button still delivers clicks, and pay() itself checks
		// voucherEnable.
		if (voucher_enable) {
			payButton.setBackgroundResource(R.drawable.login_btn_62);
		} else {
			payButton.setBackgroundResource(R.drawable.login_btn_disable_62);
		}
	}

	private void initData() {
		// This shared handler receives the what=1997 message that startplay sends.
		mFatherHandler = HandlerUtil.getHandlerInstance().getHandler();

		// The provider posts subscribe results to mHandler.
		mTvServiceProvider = R5C03ServiceFactory
				.createTvServiceProvider(mHandler);

		isFromMore = getIntent().getBooleanExtra("isFromMore", false);
		// pay, payFromShortCode and startplay dereference mProduct without a null check, so this
		// extra must be present. startplay handles a null price list.
		mProduct = (Product) getIntent().getSerializableExtra("mProduct");
		paymentTypeId = getIntent().getStringExtra("select_paymentId");
		contentId = getIntent().getStringExtra("content_id");
		pricebjects = (ArrayList<PriceObject>) getIntent()
				.getSerializableExtra("PriceObject");
		isLive = getIntent().getBooleanExtra("isLive", false);
	}

	private void showDialog() {
		// A non-cancelable dialog forces the user to press its button, which dismisses it and
		// continues with startplay.
		dialog = new BuySuccessDialog(this, R.style.login_style);
		dialog.setCancelable(false);
		dialog.setClick(new DialogOnClick() {
			@Override
			public void DialogCilick() {
				dialog.dismiss();
				startplay();
			}
		});
		dialog.show();
	}


	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// subscribeMap is keyed by the decimal string of msg.what; its value is used only in
			// the default branch and is null when the key is absent.
			Map<String, String> subscribeMap = ErrorCodeUtil.getInstance()
					.getErrorMapFromFile().getSubscribeMap();
			int key = msg.what;
			String errorcode = subscribeMap.get("" + key);
			// Every result hides the wait popup that pay or payFromShortCode showed.
			mwaitView.dismiss();
			// For any result except success (0) and timeout (-101), an "originCode" in the
			// response overrides the switch and is shown through getErrorString.
			if (key != 0 && key != -101) {
				String code = getOriginInfo(msg);
				if (code != null) {
					String message = getErrorString(code);
					DialogUtil.createPromptDialog(VoucherActivity.this, message).show();
					return;
				}
			}
			// 0 shows the success dialog and -101 shows a timeout toast. The listed codes map to
			// fixed display codes, and all others use the subscribeMap entry.
			switch (key) {
			case 0:

				showDialog();

				break;
			case -101:
				Toast.makeText(
						VoucherActivity.this,
						VoucherActivity.this.getResources().getString(R.string.time_out_hesa),
						Toast.LENGTH_LONG).show();
				break;
			case 117637888:
				// Only this branch passes onClickOkListener, so pressing OK still continues into
				// startplay.
				DialogUtil.createNoDisplayErrorCodeDialog(VoucherActivity.this,
						"301206", onClickOkListener).show();
				break;
			case 117637892:
				DialogUtil.createLocalCheckNODisplarErrDialog(
						VoucherActivity.this, "301219").show();
				break;
			case 67242120:
				DialogUtil.createLocalCheckNODisplarErrDialog(VoucherActivity.this, "301209").show();
				break;
			case 85983633:
				DialogUtil.createLocalCheckNODisplarErrDialog(VoucherActivity.this, "301223").show();
				break;
			case 85983299:
				DialogUtil.createUserTypeDialog(VoucherActivity.this, true, "301216",
						R.string.errorcode_oldtm_301216, R.string.errorcode_hesa_301216).show();
				break;
			case 85983451:
				DialogUtil.createUserTypeDialog(VoucherActivity.this, true, "301218",
						R.string.errorcode_oldtm_301216, R.string.errorcode_hesa_301216).show();
				break;
			default:
				DialogUtil.createUserTypeDialog(VoucherActivity.this, true, errorcode).show();
				break;

			}
		}
	};

	/**
	 * 功能：解析错误码
	 * 
	 * @param msg
	 * @return
	 */
	private String getOriginInfo(Message msg) {
		String code = null;
		if (msg != null) {
			// Assumes msg.obj is an OsesSubscribeResp. The first parameter keyed "originCode"
			// wins, and the result is null when there is none.
			OsesSubscribeResp mSubscribeResp = (OsesSubscribeResp) msg.obj;
			if (mSubscribeResp != null) {
				List<NamedParameter> namedParameters = mSubscribeResp
						.getOriginInfo();
				if (namedParameters != null) {
					for (NamedParameter namedParameter : namedParameters) {
						String key = namedParameter.getKey();
						if ("originCode".equals(key)) {
							code = namedParameter.getValue();
							break;
						}
					}
				}
			}
		}

		return code;
	}

	/**
	 * 功能：根据错误码获得错误
	 * 
	 * @param code
	 * @return
	 */
	private String getErrorString(String code) {
		// Codes absent from DigiErrorcode.voucherMap, or mapped to an empty string, fall back to
		// the generic digierror text.
		String key = DigiErrorcode.voucherMap.get(code);
		if (TextUtils.isEmpty(key)) {
			key = getResources().getString(R.string.digierror);
		}
		return key;
	}

	
	/**
	 * Used as the OK action of the dialog for result 117637888.
	 */
	private DialogInterface.OnClickListener onClickOkListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			startplay();
		}
	};

	/**
	 * Created in startplay only for non-live products of type "1".
	 */
	private AddmindUtils addmindUtils;


	@Override
	public void onClick(View v) {
		// A rejected click also moves preTimeStamp. Example: clicks at 0, 500 and 1100 ms; the
		// first passes, the second is 500 ms after it and is rejected, and the third is only 600
		// ms after the second, so it is rejected too.
		if (System.currentTimeMillis() - preTimeStamp < CLICK_TIME) {
			preTimeStamp = System.currentTimeMillis();
			return;
		} else {
			preTimeStamp = System.currentTimeMillis();
		}
		if (v == cancleButton || v == backTextView) {
			finish();
		} else if (v == payButton) {// pay
			// voucherCode holds the text from the last check. Exactly 14 characters is treated as
			// a full voucher, and any other length is looked up as a short code.
			if (voucherCode.length() == 14) {
				pay();
			} 
			
			else {
				CheckShortCode();
			}
		}
	}
	
	
	private void CheckShortCode() {				
		// The lookup reads the box directly, not voucherCode, so the current text is what gets
		// sent.
		ShortCode = voucherCodeEditText.getText().toString(); 
			
				/* Short Code Code Value Variables */
				
				String UserTypess =  null;
				String UserTypeDisplayName = MyApplication.getContext()
	                    .getUserType();
				
				// The PlatformID sent to the service is "HESA" only when the user type display
				// name is exactly "Non unifi TV Customer", and "HE" otherwise.
				if ("Non unifi TV Customer".equals(UserTypeDisplayName)) {

			            UserTypess = "HESA";
			            
			        } else {
			        	
			            UserTypess = "HE";
			            
			        }
				  				  
				  String PortalID = "PORTAL_ID";
				  String PortalPWD = "PORTAL_PASSWORD"; 
				  // Builds the string "&&" + id + "##" + password + "&&"; its SHA-1 hex is sent as
				  // the Signature property.
				  String signature = "&&"+PortalID+"##"+PortalPWD+"&&";
					
				  String namespace = "http://voucher.example/";
				  String url = "http://voucher.example/WebService/VoucherService.asmx?WSDL";  
				  String soapaction="http://voucher.example/VerifyShortCode";
				  String methodname = "VerifyShortCode";
				  // The request body is a VerifyShortCode element that wraps one MyRequest element
				  // holding all the parameters.
				  SoapObject rpc=new SoapObject(namespace,methodname); 
			
				 /* Method Parameter \\ */
				  
				 SoapObject myRequest=new SoapObject(namespace,"MyRequest");	
				 myRequest.addProperty("Vcode", ShortCode);
				 myRequest.addProperty("PortalID",  PortalID+"");
				 myRequest.addProperty("PlatformID", UserTypess);
				 myRequest.addProperty("STBID",""+MyApplication.getContext().getCurrentProfileId());				 
				 myRequest.addProperty("Signature", ""+SHA1(signature));					
				 rpc.addSoapObject(myRequest);
		
				 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

				 
				 // These ksoap2 settings serialize the envelope in .NET style, omit explicit xsi
				 // type attributes, and leave out ksoap2's id/root adornments.
				 envelope.dotNet=true;
				 envelope.implicitTypes=true;
				 envelope.setAddAdornments(false);
				 envelope.encodingStyle = "utf-8";
				 envelope.setOutputSoapObject(rpc);

				 HttpTransportSE androidHttpTransport = new HttpTransportSE(url);
			    
				 androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");
				 		
					 try
					 {
						 // debug makes responseDump keep the raw response so it can be logged.
						 androidHttpTransport.debug = true;
                         // Blocks the calling thread until the service answers. Any failure,
                         // including a bad cast of the response, lands in the catch block, which
                         // only logs and leaves the screen as it was.
                         androidHttpTransport.call(soapaction, envelope);
                         Log.e(TAG, "respond envelope apek = " + androidHttpTransport.responseDump);	
                         
                         SoapObject bodyIn =(SoapObject)envelope.bodyIn;                              
                         SoapObject result =(SoapObject)envelope.bodyIn;
                         	
                         Log.e(TAG, "getPropertyCount apek = " + result.getPropertyCount());

                         for(int i = 0; i < result.getPropertyCount(); i++)
                         {
                              SoapObject response = (SoapObject)result.getProperty(0);
                              String respVoucherCode = "";
                              // The VoucherCode field is read only when ResponseCode is "0";
                              // otherwise an empty string is passed on.
                              String respCode = response.getProperty("ResponseCode").toString();
                              String respMessage = response.getProperty("ResponseMessage").toString();
                              	
                              if (respCode.equals("0")) {                         	  
                            	  respVoucherCode = response.getProperty("VoucherCode").toString();
                              }
                              	
                              Log.e(TAG, "ResponseCode apek = " + respCode+ "-" + respMessage+ "-" + respVoucherCode);
                              responseAction(respVoucherCode, respCode, respMessage);
                         }
					 }
					 catch(Exception ex) {
						 Log.e(TAG, "ResponseCode ex apek = " + ex);
					 }
					 
	}
	
	
	/**
	 * Turns a lookup result into an action. "0" with a voucher of at least 14 characters pays with
	 * it. Each listed code shows the service message, and OK leads to gotohome. Any other code
	 * goes to gotohome at once.
	 */
	public void responseAction(String respVoucherCode, String respCode, String respMessage) {
		
		Log.e(TAG, "ResponseCode 2 apek = " + respCode+ "-" + respMessage);
		
			switch (respCode) {

            case "0": 
            	mwaitView.dismiss();
            	// Example: a returned voucher "12345" has length 5, so a "Technical error" prompt
            	// is shown and no payment is made.
            	if (respVoucherCode.length() < 14){

            		DialogUtil.createPromptDialog(VoucherActivity.this, "Technical error").show();
            				
        			}
            	
            	else { 
            		
            	// Direct from short code
        			
				payFromShortCode(respVoucherCode);}
            	
            	
                break;
                
            case "100":
            	mwaitView.dismiss();
            	DialogUtil.createPromptDialog(VoucherActivity.this, R.string.notification, respMessage,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                gotohome();
                            }
                        }).show();
                
                break;
                
            case "101":
            	mwaitView.dismiss();
            	DialogUtil.createPromptDialog(VoucherActivity.this, R.string.notification, respMessage,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                gotohome();
                            }
                        }).show();
                
                break;
                
            case "102":
            	mwaitView.dismiss();
                DialogUtil.createPromptDialog(VoucherActivity.this, R.string.notification, respMessage,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                gotohome();
                            }
                        }).show();
                
                break;
                
            case "103":
            	mwaitView.dismiss();
                DialogUtil.createPromptDialog(VoucherActivity.this, R.string.notification, respMessage,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                gotohome();
                            }
                        }).show();
                
                break;
                
            case "104":
            	mwaitView.dismiss();
                DialogUtil.createPromptDialog(VoucherActivity.this, R.string.notification, respMessage,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                gotohome();
                            }
                        }).show();
                
                break;
                
            case "107":
            	mwaitView.dismiss();
                DialogUtil.createPromptDialog(VoucherActivity.this, R.string.notification, respMessage,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                gotohome();
                            }
                        }).show();
                
                break;
                
            case "108":
            	mwaitView.dismiss();
                DialogUtil.createPromptDialog(VoucherActivity.this, R.string.notification, respMessage,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                gotohome();
                            }
                        }).show();
                
                break;
                
            case "109":
            	mwaitView.dismiss();
                DialogUtil.createPromptDialog(VoucherActivity.this, R.string.notification, respMessage,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                gotohome();
                            }
                        }).show();
                
                break;
                
            case "202":
            	mwaitView.dismiss();
                DialogUtil.createPromptDialog(VoucherActivity.this, R.string.notification, respMessage,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                gotohome();
                            }
                        }).show();
                
                break;

           default :
                	mwaitView.dismiss();
                	gotohome();
            }
	}
	
	
	
	/**
	 * Shows the wait popup and starts the subscription with the edit box's current text as the
	 * voucher. The outcome arrives later as a Message to mHandler, which hides the popup.
	 */
	private void pay() {
		if (voucherEnable) {
			mwaitView.showWaitPop();
			mTvServiceProvider.subscribe(mProduct.getStrId(), paymentTypeId,
					"0", null, mProduct, pricebjects, null, null, null, null,
					null, voucherCodeEditText.getText().toString());
		}

	}
	
	/**
	 * Same call as pay but with the voucher code returned by the lookup. It still needs
	 * voucherEnable to have been set by an earlier check.
	 */
	private void payFromShortCode(String ShortCode) {		
		if (voucherEnable) {
			mwaitView.showWaitPop();
			mTvServiceProvider.subscribe(mProduct.getStrId(), paymentTypeId,
					"0", null, mProduct, pricebjects, null, null, null, null,
					null, ShortCode);
		}

	}
	

	@Override
	public boolean isInitImageCache() {
		return false;
	}

	/**
	 * Decides whether playback can begin after a purchase, then updates local subscription state.
	 * When not opened from More, a non-live product always counts as playable, and type "1" also
	 * gets an AddmindUtils entry. A live type "0" product marks channels as subscribed in SQLite
	 * and starts the heartbeat. The broadcast and gotohome run in every case.
	 */
	private void startplay() {
		boolean isPlay = false;
		if (!isFromMore) {
			if (!isLive) {
				isPlay = true;
				if ("1".equals(mProduct.getStrType())) {
					addmindUtils = new AddmindUtils(mProduct, VoucherActivity.this,
							getResources().getString(R.string.min_hour),
							contentId);
					addmindUtils.addmind();
				}
			}
			if (isLive) {
				if ("0".equals(mProduct.getStrType())) {
					// Without a price list only contentId is marked. Example: prices for channels
					// A and B with contentId B mark both A and B, and B's match sets isPlay.
					if (pricebjects == null) {
						isPlay = true;
						SQLiteUtils.getInstance().updateSubscribedByChannelID(
								this, 1, contentId);
					} else {
						for (PriceObject priceObject : pricebjects) {
							if (contentId.equals(
									priceObject.getContentid())) {
								isPlay = true;
							}
							SQLiteUtils.getInstance()
									.updateSubscribedByChannelID(this, 1,
											priceObject.getContentid());
						}
					}
					HeartBitServiceUtils.startHeart();
				}
			}

		}
		// Tells the shared handler to start playback only when this purchase made the current
		// content playable.
		if (!isFromMore && isPlay) {
			Message runbackmsg = mFatherHandler.obtainMessage();
			runbackmsg.what = 1997;
			mFatherHandler.sendMessage(runbackmsg);
		}

		// Broadcasts the purchased prices and the product's parent content id so other screens can
		// refresh subscription state.
		Intent intent = new Intent("com.huawei.ott.tm.changesubscribe");
		intent.putExtra("PriceObject", pricebjects);
		intent.putExtra("fatherId", mProduct.getStrContentid());
		sendBroadcast(intent);
		gotohome();
	}

	/**
	 * Closes all dialogs and then clears the native cache.
	 */
	private void gotohome() {		
		removeAllDialog();
		OTTCache.native_do_clean_cache();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the addActivity registration made in onCreate.
		removeActivity(this);
	}
	
	/**
	 * Upper-case hex digits indexed by nibble value.
	 */
	private static final String HEX = "0123456789ABCDEF";
	
	
	/**
	 * Returns the SHA-1 digest of the UTF-8 text as 40 upper-case hex characters, or null if
	 * either exception is caught.
	 */
	public static String SHA1(String text) {
	        try {
	            MessageDigest md = MessageDigest.getInstance("SHA-1");
	            md.update(text.getBytes("UTF-8"), 0, text.length());
	            byte[] sha1hash = md.digest();
	            
	            return toHex(sha1hash); 
	        }

	        catch (NoSuchAlgorithmException e) {
	            e.printStackTrace();
	        } 
	        catch (UnsupportedEncodingException e) {
	            e.printStackTrace();
	        }

	        return null;
	    }

	
	
	 /**
	  * Writes two hex characters per byte, so 20 bytes give 40 characters; a null array gives an
	  * empty string.
	  */
	 public static String toHex(byte[] buf) {	        
		 
		    if (buf != null) {
		    	
	            int length = buf.length;
	            StringBuffer result = new StringBuffer(2 * length);
	            for (int i = 0; i < buf.length; i++) {
	                appendHex(result, buf[i]); 
	            }
	            return result.toString();
	            
		    }
		    
	        else {
	        	 return "";
	        }
	       
	        
	    }
	    private static void appendHex(StringBuffer sb, byte b) {
	    	
	        // The 0x0f mask removes sign extension. Example: byte -1 shifted right 4 is -1, and
	        // masking gives 15, so the result is "FF"; byte 0x3A gives "3A".
	        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
	        
	    }
	
}

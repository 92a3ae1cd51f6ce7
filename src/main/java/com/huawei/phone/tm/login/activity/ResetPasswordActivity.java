/*
 * Runs a password-reset screen. The user enters an ID, and on confirm the app first asks a SOAP
 * web service for the app's migration status on a background thread. Then, on the UI thread, it
 * classifies the ID and picks a reset path. Digit-only IDs open the SMS or email reset screen
 * chosen by the radioButton extra; IDs whose part after the first @ is iptv are checked with
 * ValidateTMAccount and, once the user confirms the contact shown, a verification code or reset
 * email is requested; tvos IDs get a call-us dialog. Each network call runs on a plain thread and
 * hands its parsed reply back through runOnUiThread to a handler that switches on the response
 * code.
 */
package com.huawei.phone.tm.login.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Acts as its own click listener for the back and confirm buttons; several methods re-read the ID
 * from the EditText rather than trusting the cached field.
 */
public class ResetPasswordActivity extends Activity implements View.OnClickListener {
 	
	private static final String TAG = null;

	private Button backBtn;

	private Button comfirm;

	private EditText TextInputID;

	private WaitView mwaitView;

	/**
	 * Value of the "radioButton" intent extra; checktextinput and responseAction compare it with
	 * "SMS" and send any other value down the email path.
	 */
	private String radioButton;
	
	/**
	 * Check the confirm code text
	 */
	private TextView mMConfirmCodeChkText;
	
	/**
	 * Check the for confirm code text
	 */
	private RelativeLayout mMConfirmCodeChkTextLinear;
	
	/**
	 * Result of the last verifyInput call; onClick starts the network check only when it is true,
	 * that is when the ID field was not empty.
	 */
	boolean flagCode;

	/**
	 * Latest text of the ID field. onClick writes it before starting the migration thread, which
	 * reads it, and verifyInput and checktextinput refresh it from the EditText each time.
	 */
	private String TextInputPlayTVID; 
	
	Pattern email = Pattern.compile("^[^@]+@([^@.]+\\.)+[^@.]+$");
	/**
	 * Whole-ID character check used by checktextinput; inside the class, _-~ and )-+ are ranges,
	 * so besides letters, digits and the listed symbols it spans every character from underscore
	 * to tilde and from ) to +.
	 */
	Pattern p = Pattern.compile("^[a-zA-Z0-9_-~!#$%^&*()-+@]*$");
	/**
	 * Used with matches(), so the whole ID must be digits; the empty string also matches, but
	 * verifyInput stops empty input before checktextinput runs.
	 */
	Pattern hesaUser = Pattern.compile("[0-9]*");
	Pattern unifiUser = Pattern.compile("[0-9]*");

	Pattern tvosUser = Pattern.compile("^[a-zA-Z0-9@]*$ ");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_password);

		// permitAll turns off every StrictMode thread check for the UI thread, so disk or network
		// access on it is not flagged.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		/* Initialize back btn */
		backBtn = (Button) findViewById(R.id.back_btn);

		/* Set back btn OnclickListener */
		backBtn.setOnClickListener(this);
		
		/*set coonfirm button*/
		comfirm = (Button) findViewById(R.id.Comfirm_btn);
		
		/*set OnclickListener*/
		comfirm.setOnClickListener(this);
		
		/*set the playtvID */
		TextInputID = (EditText)findViewById(R.id.edittxt_id);

		/* Initialize WaitView */
		mwaitView = new WaitView(this, true, R.layout.wait_pop,
				R.style.login_style, R.string.net_not_connected);
		
 		Intent intent = getIntent();

	    // Read once here; a later change to the extra does not reach this screen.
	    radioButton = intent.getStringExtra("radioButton");
	    
		// Error row and its text; verifyInput shows the row with a message for empty input and
		// hides it otherwise.
		mMConfirmCodeChkTextLinear = (RelativeLayout) findViewById(R.id.code_checkout_text_layout);
		mMConfirmCodeChkText = (TextView) findViewById(R.id.code_checkout_text);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.Comfirm_btn:
			
			// verifyInput must run first, since it sets flagCode, which the next line reads.
			verifyInput();
			
			if (flagCode) { 
				
				// The popup stays up through the migration check; checktextinput dismisses it on
				// each of its branches, while the V6 path leaves it to the upgrade dialog, which
				// finishes the activity.
				mwaitView.showWaitPop();

				TextInputPlayTVID = TextInputID.getText().toString();

				// getMigrationInfo blocks on a SOAP call, so it runs on its own thread; its answer
				// is posted back because checktextinput and the error dialog touch views.
				new Thread(new Runnable() {
					public void run() {
						final String respond = getMigrationInfo(TextInputPlayTVID);
						runOnUiThread(new Runnable() {
							public void run() {
								// V2 continues to the ID checks; V6 needs nothing here because
								// getMigrationInfo has already posted the upgrade dialog; any
								// other status stops with the general error. Example: a network
								// failure makes getMigrationInfo return V2, so the reset goes on.
								if("V2".equals(respond)){

									checktextinput();

								}else if(!"V6".equals(respond)){
									mwaitView.dismiss();
									showNormalError();
								}
							}
						});
					}
				}).start();
 			}   
			break;

		default:
			break;
		}
	}
	
	// shows the app's error message on the UI thread, from the reset's own threads too
	private void showNormalError() {
		runOnUiThread(new Runnable() {
			public void run() {
				DialogUtil.createPromptDialog(ResetPasswordActivity.this, R.string.notification, R.string.normal_error, null).show();
			}
		});
	}

	/**
	 * Only rejects empty input; format checks wait until checktextinput, after the migration
	 * check.
	 */
	private void verifyInput() {
		
 		TextInputPlayTVID = TextInputID.getText().toString();
		
		if (TextInputPlayTVID.length() == 0) {
			mMConfirmCodeChkTextLinear.setVisibility(View.VISIBLE);
			mMConfirmCodeChkText.setText("Unifi playTV ID field cannot be empty");
			flagCode = false;
 		} else {
			mMConfirmCodeChkTextLinear.setVisibility(View.GONE);
			flagCode = true;
		}
	}
	
	/**
	 * Runs on the UI thread after a V2 migration status and chooses the reset path from the ID's
	 * form; every branch dismisses the wait popup before it opens a screen, dialog or request.
	 */
	private void checktextinput() {
		
 		TextInputPlayTVID = TextInputID.getText().toString();
		
		if (TextInputPlayTVID.length() != 0) {
	
			Matcher m = p.matcher(TextInputPlayTVID); 
			boolean b = m.matches(); 
			Log.e(TAG, "dev - input match == "+ b); 
			
			Matcher hesaMatcher = hesaUser.matcher(TextInputPlayTVID); 
			boolean HesaUser = hesaMatcher.matches(); 
			
 			/* Digits-only IDs are HESA users; IDs containing "@" are handled by their suffix */ 
			if(b && HesaUser){
					
				Log.e(TAG, "dev - input match == HESA user  "); 
				
				mwaitView.dismiss();
				
				// Example: ID 0123456789 with radioButton SMS opens ResetPasswordSMSActivity with
				// the ID as phoneNo; any other radioButton value opens ResetPasswordEmailActivity
				// without extras.
				if(radioButton.equals("SMS")){
					
					Log.e(TAG, "dev - input match == HESA user SMS  "); 
					
					Intent intent = new Intent();

					intent.setClass(MyApplication.getContext(), ResetPasswordSMSActivity.class);
					
					intent.putExtra("phoneNo", TextInputPlayTVID);
					
					// The application context is not an Activity, so Android requires
					// FLAG_ACTIVITY_NEW_TASK to start an activity from it.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					MyApplication.getContext().startActivity(intent);
				
				}else{
					
					Log.e(TAG, "dev - input match == HESA user EMAIL  "); 
					
					Intent intent = new Intent();

					intent.setClass(MyApplication.getContext(), ResetPasswordEmailActivity.class);
					
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					MyApplication.getContext().startActivity(intent);
					
				}
					
			}else if(TextInputPlayTVID.contains("@"))
			{

				// split drops trailing empty parts, so abc@ yields one part and an empty n, ending
				// in the invalid-ID dialog; @IPTV yields an empty s and n iptv. Only the text
				// between the first and second @ is compared, lowercased, so a@IpTv@x also counts
				// as iptv.
				String[] parts = TextInputPlayTVID.split("\\@");
				String s = parts.length > 0 ? parts[0] : ""; // username
				String n = parts.length > 1 ? parts[1].toLowerCase() : ""; // user type

				if(n.equals("iptv")){
					
					mwaitView.dismiss();
					
					Log.e(TAG, "dev - input match == UNIFI user  "); 
					
					// getSaltString is called again here, so the logged string is not the
					// RequestID sent below.
					Log.e(TAG, "dev - input match == UNIFI user random id"+getSaltString()); 
					
					String MerchantID = "YOUR_MERCHANT_ID";
					
					String MERCHANT_PWD = "YOUR_MERCHANT_PWD"; 
					
					String RequestID = getSaltString();
					
					// The ## and && framing and the field order are part of the hashed text, so
					// changing either changes the signature sent.
					String signature = "##"+MerchantID + "&&" + MERCHANT_PWD + "&&"+ RequestID+"##";
					
					String singantureSHA = signature;

					try {
						
						// hash256 returns 64 lowercase hex characters; the request carries them
						// uppercased.
						singantureSHA = hash256(signature).toUpperCase();
						
					} catch (NoSuchAlgorithmException e) {
						e.printStackTrace();
					}
					
					final String NAMESPACE = "http://service.example/";
					
					final String URL = "http://service.example/WebService/WS_NewMediaHub.asmx?WSDL";
					
					String METHOD_NAME = "ValidateTMAccount";
					
					String SOAP_ACTION = "http://service.example/ValidateTMAccount";

					SoapObject client = new SoapObject(NAMESPACE, METHOD_NAME);

					SoapObject authCredentials = new SoapObject(NAMESPACE, "TMAccountRequest");

					// The request nests TMAccountRequest inside ValidateTMAccount, and property
					// names go out as element names exactly as written.
					authCredentials.addProperty("playtvID", TextInputPlayTVID);
					authCredentials.addProperty("merchant", ""+MerchantID);
					authCredentials.addProperty("signature", ""+singantureSHA);
					authCredentials.addProperty("RequestID", RequestID);

					client.addSoapObject(authCredentials);

					// set up the envelope
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					// dotNet switches ksoap2 to the element-qualified style of .NET services;
					// implicitTypes and setAddAdornments(false) keep type and id attributes out of
					// the XML.
					envelope.dotNet = true;
					envelope.implicitTypes = true;
					envelope.setAddAdornments(false);
					
					envelope.encodingStyle = "utf-8";
					
					envelope.setOutputSoapObject(client);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					
					// The XML prolog is set by hand so the request declares UTF-8.
					androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");
					
					// This code runs on the UI thread, so the call gets a new thread; envelope and
					// transport are effectively final locals and can be captured.
					new Thread(new Runnable() {
						public void run() {
							try {
								// With debug on, the transport keeps requestDump and responseDump
								// after the call.
								androidHttpTransport.debug = true;

									androidHttpTransport.call(SOAP_ACTION, envelope);
									
							// Logs the request and response, not their contents
							Log.e(TAG, "request envelope dev");
						    Log.e(TAG, "respond envelope dev");
							
						// parse the response
							SoapObject bodyIn = (SoapObject) envelope.bodyIn;
						// Any failure from here on, including a reply of another shape, is caught
						// below and shows the general error.
						SoapObject result = (SoapObject)envelope.bodyIn;
						  Log.e(TAG, "getPropertyCount dev = " +result.getPropertyCount());
						  
						  String playtvId = null;
						  String respEmail = null;
						  String respMobile = null;
						  
						  for(int i = 0; i < result.getPropertyCount(); i++)
						  {
							  // ResponseCode and ResponseMsg are read without hasProperty, so a
							  // child lacking them throws into the catch; the optional fields stay
							  // null when absent.
							  SoapObject child = (SoapObject)result.getProperty(0);
							  
							  if(child.hasProperty("ActualplaytvID"))
				 			        playtvId = child.getProperty("ActualplaytvID").toString();
							  if(child.hasProperty("email"))
				 			        respEmail = child.getProperty("email").toString();
							  if(child.hasProperty("mobileNum"))
							       respMobile = child.getProperty("mobileNum").toString();
							  
				 			       String respCode = child.getProperty("ResponseCode").toString();
				 			       String respMessage1 = child.getProperty("ResponseMsg").toString();
							  
							  Log.e(TAG, "dev - respond codeee 1"); 
							  Log.e(TAG, "dev - respond respEmail 1"); 
							  Log.e(TAG, "dev - respond respMobile 1"); 
							  Log.e(TAG, "dev - respond respCode 1  ===="+respCode); 
							  Log.e(TAG, "dev - respond respMessage 1  ===="+respMessage1);

							  // The loop variables are reassigned, so they are not effectively
							  // final; these copies let the Runnable capture them, and
							  // responseAction runs on the UI thread because it shows dialogs.
							  final String id = playtvId, mobile = respMobile, mail = respEmail;
							  runOnUiThread(new Runnable() {
								  public void run() {
									  responseAction(id,mobile,mail,respCode,respMessage1);
								  }
							  });
						  }

							}catch(Exception ex){
								// showNormalError posts to the UI thread itself, so calling it
								// from this worker thread is allowed.
								Log.e(TAG, "ResponseCode ex dev = "+ex);
								showNormalError();
							}
						}
					}).start();
					
 				}else if(n.equals("tvos")){
 					
 					mwaitView.dismiss();
 					
					Log.e(TAG, "dev - input match == TVOS user  "); 

					// Finishing on OK ends the reset for this ID type; no request is made.
					DialogUtil.createPromptDialog(this, R.string.notification, "Please call 555-0100 to reset your password", new DialogInterface.OnClickListener() {
					    @Override
					    public void onClick(DialogInterface dialog, int which) {
					    	
					    	finish();
					    }
					}).show();
 					
				}else{
					
					mwaitView.dismiss();

					// The listener does nothing, so the user stays here to correct the ID.
					DialogUtil.createPromptDialog(this, R.string.notification, "Invalid ID. Please enter your unifi playTV ID. (eg: 01X-XXXX / abcd@iptv)", new DialogInterface.OnClickListener() {
					    @Override
					    public void onClick(DialogInterface dialog, int which) {

					    }
					}).show();
				}
				
			}else{ 

				// Same dialog as the unknown-suffix case; any ID that is neither all digits nor
				// contains @ lands here.
				mwaitView.dismiss();

				DialogUtil.createPromptDialog(this, R.string.notification, "Invalid ID. Please enter your unifi playTV ID. (eg: 01X-XXXX / abcd@iptv)", new DialogInterface.OnClickListener() {
				    @Override
				    public void onClick(DialogInterface dialog, int which) {
				    }
				}).show();
			}
		}
	}

	/**
	 * Handles the ValidateTMAccount reply on the UI thread. Code 0 shows the contact found for the
	 * chosen channel and asks the user to confirm before any code or email is sent. A switch on a
	 * null String throws, so respCode must be non-null.
	 */
	public void responseAction(String playtvId,String respMobile, String respEmail,String respCode, String respMessage){
		
		Log.e(TAG, "dev - respond codeee  "+respCode);
 		switch (respCode) {
 		 
 		case "0": //success - send SMS or send email
 			 
			String last4Digits = null;
			if(radioButton.equals("SMS")){
				
				// The literal NA is treated as no number on record, and the dialog ends the
				// activity.
				if(respMobile.equals("NA")){
				
				String respMessage1 = "Sorry, it seems like your mobile number is not available.\nKindly contact our Live Chat page at support.example.";
 				
 				DialogUtil.createPromptDialog(this, R.string.notification, respMessage1, new DialogInterface.OnClickListener() {
				    @Override
				    public void onClick(DialogInterface dialog, int which) {
				    	finish();
				    }
				}).show();

   			} else {
   				
				// Needs at least four characters; for 0123456789 this yields 6789, shown masked as
				// ******6789.
				last4Digits = respMobile.substring(respMobile.length()-4);
   				
   				String respMessage1 = "A verification code will be sent to ******"+last4Digits+".\nIf the contact number is invalid, please visit our Live Chat page at support.example";

				// The first listener requests the code with the full number; the second only
				// dismisses the wait popup and leaves this screen open.
				DialogUtil.createPromptDialogConfirmOK(this, R.string.notification,respMessage1,new DialogInterface.OnClickListener() {
				    @Override
				    public void onClick(DialogInterface dialog, int which) {

				    	sentverificationcode(playtvId,respMobile);
				    }
				}, new DialogInterface.OnClickListener() {
				    @Override
				    public void onClick(DialogInterface dialog, int which) {
						mwaitView.dismiss();
				    }
				}).show();
 				
			 }
			}else{
				
				// NA again means no address on record, and the dialog ends the activity.
				if(respEmail.equals("NA")){
					
					String respMessage1 = "Sorry, it seems like your mobile number is not available.\nKindly contact our LiveChat page at support.example.";
	 				
	 				DialogUtil.createPromptDialog(this, R.string.notification, respMessage1, new DialogInterface.OnClickListener() {
					    @Override
					    public void onClick(DialogInterface dialog, int which) {
					    	finish();
					    }
					}).show();
	
	   			} else {
	   				
	   				// The full address is shown, unlike the masked number on the SMS path; the
	   				// first listener below requests the reset email.
	   				String respMessage1 = "A link will be sent to "+respEmail+". Please click the link to reset your password. If the email is invalid, please email us at help@support.example.";
	 				
					DialogUtil.createPromptDialogConfirmOK(this, R.string.notification,respMessage1,new DialogInterface.OnClickListener() {
					    @Override
					    public void onClick(DialogInterface dialog, int which) {

					    	sentResetEmail(playtvId,respEmail);
					    }
					}, new DialogInterface.OnClickListener() {
					    @Override
					    public void onClick(DialogInterface dialog, int which) {
							mwaitView.dismiss();
					    }
					}).show();
	 				
				 }
				
			}
			
 			break;

		// Listed error codes show the service's own message; the listener does nothing, so the
		// user can try another ID.
		case "-1":
		case "101":
		case "102":
		case "103":
		case "104":
		case "105":
		case "106":
		case "107":
		case "108":
		case "203":
			
			DialogUtil.createPromptDialog(this, R.string.notification, respMessage, new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int which) {

			    }
			}).show();
			
			break;
		// Any other code closes the screen without a message.
		default:
			mwaitView.dismiss();
			finish();
			break;
		}
	}

	/**
	 * Requests the reset email for the ID and address from ValidateTMAccount, with a new RequestID
	 * and so a new signature; the answer reaches SendEmailLinkRespond on the UI thread, and
	 * failures show the general error.
	 */
	protected void sentResetEmail(String playtvId, String respEmail) {
		String MerchantID = "YOUR_MERCHANT_ID";
		
		String MERCHANT_PWD = "YOUR_MERCHANT_PWD"; 

		String RequestID = getSaltString();
		
		String signature = "##"+MerchantID + "&&" + MERCHANT_PWD + "&&"+ RequestID+"##";
		
		String singantureSHA = signature;

		try {
			
			singantureSHA = hash256(signature).toUpperCase();
			
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	
		final String NAMESPACE = "http://service.example/";
		
		final String URL = "http://service.example/WebService/WS_NewMediaHub.asmx?WSDL";
		
		String  METHOD_NAME = "SendPWDResetEmail";

		String SOAP_ACTION = "http://service.example/SendPWDResetEmail";

		SoapObject SendPaymentTransaction = new SoapObject(NAMESPACE, METHOD_NAME);

		SoapObject MIGPayDetailsRequest = new SoapObject(NAMESPACE, "PwdResetEmailRequest");
		
		MIGPayDetailsRequest.addProperty("playtvID",  playtvId);
		
		// The ""+ concatenation turns a null email into the four-letter text null; playtvID above
		// is added as is.
		MIGPayDetailsRequest.addProperty("email",  ""+respEmail);
		
		MIGPayDetailsRequest.addProperty("merchant", ""+MerchantID);
		MIGPayDetailsRequest.addProperty("signature", ""+singantureSHA);
		
		MIGPayDetailsRequest.addProperty("RequestID",  RequestID);

		SendPaymentTransaction.addSoapObject(MIGPayDetailsRequest);
		
		// set up the envelope
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.implicitTypes = true;
		envelope.setAddAdornments(false);
		
		envelope.encodingStyle = "utf-8";
		
		envelope.setOutputSoapObject(SendPaymentTransaction);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");
		
		new Thread(new Runnable() {
			public void run() {
				try {
					androidHttpTransport.debug = true;

						androidHttpTransport.call(SOAP_ACTION, envelope);
						
				// Logs the request, not its contents, and the raw response
				Log.e(TAG, "request envelope dev");
			    // responseDump is filled because debug was set before the call.
			    Log.e(TAG, "respond envelope dev = " +androidHttpTransport.responseDump);
				
			// parse the response
			SoapObject result = (SoapObject)envelope.bodyIn;
			  
			  // Code and message stay null when the child lacks them, and SendEmailLinkRespond
			  // switches on the code.
			  String respCode = null;
			  String respMessage = null;
			  for(int i = 0; i < result.getPropertyCount(); i++)
			  {

				  SoapObject child = (SoapObject)result.getProperty(0);
				  
				  if(child.hasProperty("ResponseCode"))
				        respCode = child.getProperty("ResponseCode").toString();
				  if(child.hasProperty("ResponseMsg"))
					  respMessage = child.getProperty("ResponseMsg").toString();

					Log.e(TAG, "dev - respond respCode 1  ===="+respCode); 
					Log.e(TAG, "dev - respond respMessage 1  ===="+respMessage); 
					
					final String code = respCode, message = respMessage;
					runOnUiThread(new Runnable() {
						public void run() {
							SendEmailLinkRespond(code,message);
						}
					});

				  }

				}catch(Exception ex){
 					Log.e(TAG, "ResponseCode ex dev = "+ex);
					showNormalError();
				}
			}
		}).start();
	}

	/**
	 * Every outcome ends the activity: success at once, listed error codes after the message
	 * dialog is dismissed, anything else after dismissing the wait popup.
	 */
	private void SendEmailLinkRespond(String respCode, String respMessage) {
		
		switch (respCode) {
		case "0": //success
		finish();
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
		case "203":

		DialogUtil.createPromptDialog(this, R.string.notification, respMessage, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		    	finish(); 
		    }
		}).show();

		break;
		default:
		mwaitView.dismiss();
		finish();
		break;
		}
	}

	/**
	 * Same signed request pattern as sentResetEmail, calling SendVerificationCode with the ID and
	 * full mobile number; the reply's TXN_ID, code and message go to SendCodeRespond together with
	 * the ID.
	 */
	protected void sentverificationcode(String playtvId, String respMobile) {
		String MerchantID = "YOUR_MERCHANT_ID";
		
		String MERCHANT_PWD = "YOUR_MERCHANT_PWD"; 

		String RequestID = getSaltString();
		
		String signature = "##"+MerchantID + "&&" + MERCHANT_PWD + "&&"+ RequestID+"##";
		
		String singantureSHA = signature;

		try {
			
			singantureSHA = hash256(signature).toUpperCase();
			
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	
		final String NAMESPACE = "http://service.example/";
		
		final String URL = "http://service.example/WebService/WS_NewMediaHub.asmx?WSDL";
		
		String METHOD_NAME = "SendVerificationCode";

		String SOAP_ACTION = "http://service.example/SendVerificationCode";

		SoapObject SendPaymentTransaction = new SoapObject(NAMESPACE, METHOD_NAME);

		SoapObject MIGPayDetailsRequest = new SoapObject(NAMESPACE, "VerificationCodeRequest");
		
		MIGPayDetailsRequest.addProperty("playtvID",  playtvId);
		
		MIGPayDetailsRequest.addProperty("mobileNum",  ""+respMobile);
		
		MIGPayDetailsRequest.addProperty("merchant", ""+MerchantID);
		MIGPayDetailsRequest.addProperty("signature", ""+singantureSHA);
		
		MIGPayDetailsRequest.addProperty("RequestID",  RequestID);

		SendPaymentTransaction.addSoapObject(MIGPayDetailsRequest);
		
		// set up the envelope
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.implicitTypes = true;
		envelope.setAddAdornments(false);
		
		envelope.encodingStyle = "utf-8";
		
		envelope.setOutputSoapObject(SendPaymentTransaction);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");
		
		new Thread(new Runnable() {
			public void run() {
				try {
					androidHttpTransport.debug = true;

						androidHttpTransport.call(SOAP_ACTION, envelope);
						
				// Logs the request, not its contents, and the raw response
				Log.e(TAG, "request envelope dev");
			    Log.e(TAG, "respond envelope dev = " +androidHttpTransport.responseDump);
				
			// parse the response
			SoapObject bodyIn = (SoapObject) envelope.bodyIn;
			SoapObject result = (SoapObject)envelope.bodyIn;
			  Log.e(TAG, "getPropertyCount dev = " +result.getPropertyCount());
			  
			  String TXN_ID = null;
			  String respCode = null;
			  String respMessage = null;
			  for(int i = 0; i < result.getPropertyCount(); i++)
			  {

				  SoapObject child = (SoapObject)result.getProperty(0);
				  
				  if(child.hasProperty("TXN_ID"))
						TXN_ID = child.getProperty("TXN_ID").toString();
				  if(child.hasProperty("ResponseCode"))
				        respCode = child.getProperty("ResponseCode").toString();
					if(child.hasProperty("ResponseMsg"))
						respMessage = child.getProperty("ResponseMsg").toString();
				  
				  Log.e(TAG, "dev - respond TXN_ID 1  ===="+TXN_ID); 
					Log.e(TAG, "dev - respond respCode 1  ===="+respCode); 
					Log.e(TAG, "dev - respond respMessage 1  ===="+respMessage); 
					
					// Copies for capture, since the loop variables are reassigned and so not
					// effectively final.
					final String txn = TXN_ID, code = respCode, message = respMessage;
					runOnUiThread(new Runnable() {
						public void run() {
							SendCodeRespond(txn,code,message,playtvId);
						}
					});

				  }

				}catch(Exception ex){
					Log.e(TAG, "ResponseCode ex dev = "+ex);
					showNormalError();
				}
			}
		}).start();
	}

	/**
	 * On code 0 opens ResetPasswordUnifiBySMS with the transaction ID and playtvID as extras,
	 * using the application context and FLAG_ACTIVITY_NEW_TASK, then closes this screen; other
	 * outcomes also finish, as in SendEmailLinkRespond.
	 */
	private void SendCodeRespond(String TXN_ID, String respCode, String respMessage, final String playtvId) {
		
		switch (respCode) {
		case "0": //success
			
			Intent intent = new Intent();

			intent.setClass(MyApplication.getContext(), ResetPasswordUnifiBySMS.class);
			
			intent.putExtra("tXN_ID", TXN_ID);
			intent.putExtra("playtvID", playtvId);
			
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			MyApplication.getContext().startActivity(intent);
						
			finish();
					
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
		case "203":

		DialogUtil.createPromptDialog(this, R.string.notification, respMessage, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		    	finish(); 
		    }
		}).show();

		break;
		default:
		mwaitView.dismiss();
		finish();
		break;
		}
	}

	/**
	 * Builds a RequestID of 9 characters drawn uniformly by SecureRandom from 62 letters and
	 * digits, giving 62^9, about 1.35e16, possible values. A new one is made for every request, so
	 * each signature differs.
	 */
	protected String getSaltString() {
		String SALTCHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new SecureRandom();
        while (salt.length() < 9) { // length of the random string.
            int index = rnd.nextInt(SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        String saltStr = salt.toString();
        return saltStr;

    }
	
    /**
     * Hashes data.getBytes(), which uses the platform default charset, and returns the 32-byte
     * digest as 64 lowercase hex characters.
     */
    public static String hash256(String data) throws NoSuchAlgorithmException{
         MessageDigest md = MessageDigest.getInstance("SHA-256");
          md.update(data.getBytes());
          return bytesToHex(md.digest());
     }
    
    /**
     * Adding 0x100 to the unsigned byte gives 256 to 511, always three hex digits starting with 1;
     * dropping that digit pads to two. Example: 0x0A gives 266, 10a, then 0a; -1 gives
     * 255+256=511, 1ff, then ff.
     */
    public static String bytesToHex(byte[] bytes) {
          StringBuffer result = new StringBuffer();
          for (byte byt : bytes) result.append(Integer.toString((byt & 0xff) + 0x100, 16).substring(1));
         return result.toString();

     }
    
    /**
     * Called on a worker thread and blocks until MigrationInformation returns. Returns the
     * MigrationStatus text, and V6 also posts the upgrade dialog. A missing status or any
     * exception returns V2, so the caller goes on with the reset checks.
     */
    private  String getMigrationInfo(String Username) {
    	String MerchantID = "YOUR_MERCHANT_ID"; 
		String MERCHANT_PWD = "YOUR_MERCHANT_PWD";
		
		String RequestID = getSaltString();
		
		String signature = "##"+MerchantID + "&&" + MERCHANT_PWD + "&&"+ RequestID+"##";
		
		final String NAMESPACE = "http://service.example/";
		
		final String URL = "http://service.example/WebService/WS_NewMediaHub.asmx?WSDL";
		 
		String METHOD_getMigration_NAME = "MigrationInformation";  

		String SOAP_ACTION = "http://service.example/MigrationInformation";

		SoapObject client = new SoapObject(NAMESPACE, METHOD_getMigration_NAME);

		SoapObject authCredentials = new SoapObject(NAMESPACE, "ObjReq");
		
		// Only platform and username go in ObjReq; this request carries no merchant or signature
		// fields.
		authCredentials.addProperty("platform", "Android Phone");
		authCredentials.addProperty("username", ""+Username);

		client.addSoapObject(authCredentials);
	     
		// set up the envelope
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.implicitTypes = true;
		envelope.setAddAdornments(false);
		
		envelope.encodingStyle = "utf-8";
		
		envelope.setOutputSoapObject(client);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");
		
				try {
					androidHttpTransport.debug = true;

						androidHttpTransport.call(SOAP_ACTION, envelope);
    
				// Logs the request, not its contents, and the raw response
				Log.e(TAG, "request migrate envelope dev");
				Log.e(TAG, "respond migrate envelope dev = " +androidHttpTransport.responseDump);
				
			// parse the response
			SoapObject bodyIn = (SoapObject) envelope.bodyIn;
			SoapObject result = (SoapObject)envelope.bodyIn;
			  Log.e(TAG, "getPropertyCount dev = " +result.getPropertyCount());
			  
			  String codeee = null;
			  String respLocal = null;
			  String respStore = null;
				 
				  // Only the first child is read; localAppInfo and storeAppInfo are logged but
				  // play no part in the result.
				  SoapObject child = (SoapObject)result.getProperty(0);

				  if(child.hasProperty("MigrationStatus"))
				        codeee = child.getProperty("MigrationStatus").toString();
				  if(child.hasProperty("localAppInfo"))
					  respLocal = child.getProperty("localAppInfo").toString();
				  if(child.hasProperty("storeAppInfo"))
					  respStore = child.getProperty("storeAppInfo").toString();
				  
				  Log.e(TAG, "dev - respond MigrationStatus 1  ===="+codeee); 
					Log.e(TAG, "dev - respond localAppInfo 1  ===="+respLocal); 
					Log.e(TAG, "dev - respond storeAppInfo 1  ===="+respStore); 
				  
					 if(codeee != null){
					 
					 Log.e(TAG, "dev - respond MigrationStatus 2  ===="+codeee);
					 
					 // The dialog is posted before returning, so it reaches the UI queue ahead of
					 // onClick's handler, which then sees V6 and does nothing.
					 if(codeee.equals("V6"))
					 {
						 // this app version has been replaced; send the user to the store
						 runOnUiThread(new Runnable() {
							 public void run() {
						 DialogUtil.createPromptDialog(ResetPasswordActivity.this, "YEAY!", "Our app has been upgraded. Download now to enjoy exciting features!", new DialogInterface.OnClickListener() {
							    @Override
							    public void onClick(DialogInterface dialog, int which) {
							        try {
							            // A market URI opens the store app; if no activity handles
							            // it, the https store page is opened instead. The screen
							            // finishes either way.
							            ResetPasswordActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.tm.playtv")));
							        }       
							        catch (ActivityNotFoundException anfe) {
							            ResetPasswordActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.tm.playtv")));
							        }
							    	ResetPasswordActivity.this.finish();

							    }
							}).show();
							 }
						 });
						 return codeee;
					 }
					 else{
						 return codeee;
					 }
					 
					 }else{
						 // A reply without MigrationStatus is treated like V2.
						 return "V2";
					 }

				}catch(Exception ex){
 					Log.e(TAG, "ResponseCode ex dev = "+ex);
				}
				
				// Reached only after an exception; V2 lets the reset continue.
				return "V2";
	} 
	
}

/*
 * Shows a banner carousel in a ViewFlipper and the entry points to the startup and registration
 * screens. onCreate calls a SOAP banner service on a worker thread, then on the UI thread reveals
 * one numbered layout slot per returned entry, starts an image download into it, and attaches a
 * tap-or-drag touch handler when the entry carries a link. Flings on the flipper go through a
 * GestureDetector that moves the flipper and restarts a 10 second CountDownTimer, whose finish
 * resumes auto-flipping. LoginCLK runs getRegistrationInfo on a worker thread; that call may
 * itself post an upgrade prompt, and an "Inactive" result opens the registration type dialog.
 */
package com.huawei.phone.tm.slider;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.huawei.ott.tm.imgcache.util.AsyncTask;
import com.huawei.ott.tm.utils.helputil.JSONArray;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.StartupActivity;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.login.view.RegiesterTypeDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.io.IOException;
import java.net.URL;
import java.util.Random;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Activity behind the slider layout; it also handles clicks on the skip button through onClick.
 */
public class SliderActivity extends BaseActivity implements View.OnClickListener{
	 private ViewFlipper simpleViewFlipper;
     /**
      * Minimum horizontal travel in pixels for a move to count, used both by onFling and by the
      * banner image touch handler.
      */
     private static final int SWIPE_MIN_DISTANCE = 10;
     private static final int SWIPE_THRESHOLD_VELOCITY = 200;
     private Context mContext;
     private Button skipBtn;
     private TextView skipLoginBtn;
     private WaitView mWaitView;
     /**
      * Time limit in milliseconds between ACTION_DOWN and ACTION_UP on a banner image: an up
      * within 160 ms is a tap that opens the link, anything slower is treated as a drag.
      */
     private static final int MAX_CLICK_DURATION = 160;
     /**
      * Start time and position of the current banner touch, held in fields so the ACTION_UP branch
      * can compare with the ACTION_DOWN values; all banner listeners share them.
      */
     private long startClickTime;
     private float x1, y1;
     /**
      * Built at construction with the listener-only GestureDetector constructor and fed every
      * event from the flipper's touch listener.
      */
     private final GestureDetector detector = new GestureDetector(new SwipeGestureDetector());
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slider_activity);
        
        mContext = this;
        // Above API 9 the thread policy is relaxed to permit all operations on the main thread, so
        // strict-mode thread checks do not fire for this thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        skipBtn = (Button) findViewById(R.id.skip_reg_btn);
        skipBtn.setOnClickListener(this);
        skipLoginBtn = (TextView) findViewById(R.id.skip_login_btn);
         SpannableStringBuilder cs = new SpannableStringBuilder("Not a user? Sign Up now");
         StyleSpan bss = new StyleSpan(android.graphics.Typeface.BOLD); 
         // Indices 12 to 19 (end exclusive) cover the seven characters "Sign Up", which are drawn
         // bold.
         cs.setSpan(bss, 12, 19,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
         skipLoginBtn.setText(cs);
        // Get a reference of the ViewFlipper
        simpleViewFlipper = (ViewFlipper) findViewById(R.id.simpleViewFlipper);
        // Returning true claims the whole touch sequence, so the detector receives the down, moves
        // and up it needs to recognise a fling.
        simpleViewFlipper.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return true;
            }
        });
        String NAMESPACE = "http://banners.example/";
        String METHOD_NAME = "RotateBanner" ;
        // The request carries no parameters; only the method name and namespace identify the call.
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        MarshalBase64 marshal = new MarshalBase64();
        // Registering MarshalBase64 lets the envelope serialize and parse base64 binary values;
        // dotNet switches ksoap2 to the .NET style of parameter encoding.
        marshal.register(envelope);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        String URL = "http://banners.example/WebService/WS_Banners.asmx?WSDL";
        HttpTransportSE httpTransport = new HttpTransportSE(URL);
        // The network call runs on a new thread, and the result is handed to runOnUiThread because
        // the parsing step changes views.
        new Thread(new Runnable() {
            public void run() {
                try {
                    httpTransport.debug = true;
                    httpTransport.call(NAMESPACE+METHOD_NAME, envelope);
                } catch (Exception e) {
                    Log.e(TAG,"error envelope jdoe = " + e.toString());
                }
                // This is posted even when the call above threw; reading or converting a missing
                // response then raises an exception that the catch at the end of this block logs.
                runOnUiThread(new Runnable() {
                    public void run() {
        Object response = null;
        String errorText;
        try {
            response = envelope.getResponse();
            Log.e(TAG,"Response enveloper jdoe = " + response);
            /******************************* Json Parsing *********************/

            JSONArray json_Array = new JSONArray(response.toString());
            for (int i=0; i<json_Array.length(); i++){
            	  String values = json_Array.getString(i);
            	  // The pipe is escaped because split takes a regex; an entry with no pipe makes
            	  // separated[1] throw, which stops the loop at that entry.
            	  String[] separated = values.split("\\|");
            	    String ImageURL = separated[0];           
            	    String imgURL = separated[1];
            	 Log.e(TAG,"Response values jdoe = " + values);
            	 Log.e(TAG,"Response separated jdoe = " + ImageURL); 
                 // Entry i is bound to the views named RelativeFlipper<i> and ImageFlipper<i>; if
                 // the layout has no such id, getIdentifier returns 0, findViewById yields null,
                 // and the following call throws, ending the loop.
                 String strFlipperName = "RelativeFlipper" + i;
                 int resID = getResources().getIdentifier(strFlipperName, "id", getPackageName());
                 RelativeLayout RelativeFlipper = (RelativeLayout) findViewById(resID);
                 RelativeFlipper.setVisibility(View.VISIBLE);
                 String strImageName = "ImageFlipper" + i;
                 int resImageID = getResources().getIdentifier(strImageName, "id", getPackageName());
                 ImageView ImageFlipper = (ImageView) findViewById(resImageID);
                 ImageFlipper.setVisibility(View.VISIBLE);
                 // The string array argument is not read by the task; the URL travels through its
                 // constructor.
                 new ImageDownloaderTask(ImageFlipper,ImageURL).execute(new String[]{""});
                 
                 /********** Click Listener************************/
                 if(!imgURL.equals("NA")){
                	 ImageFlipper.setOnTouchListener(new View.OnTouchListener() {
                     @Override
                     public boolean onTouch(View v, MotionEvent event) {
                		 float x2;
                         float y2, deltaX,  deltaY;
                         switch (event.getAction())
                         {
                         // Records where and when the touch began for the ACTION_UP branch below.
                         case MotionEvent.ACTION_DOWN:
                        	 x1 = event.getX();
                             y1 = event.getY();
                             startClickTime = Calendar.getInstance().getTimeInMillis();
                             break;
                         case MotionEvent.ACTION_UP:
                        	 x2 = event.getX();
                             y2 = event.getY();
                             long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                             // Slower than 160 ms counts as a drag; a quick release goes to the
                             // else branch and opens the link.
                             if(clickDuration > MAX_CLICK_DURATION) {
                            	 deltaX = x2 - x1;
                            	 deltaY = y2 - y1;
                            	 Log.e(TAG,"Response deltaX" + deltaX);
                            	 Log.e(TAG,"Response deltaY" + deltaY);
                            	 
                            	 // Trace: deltaX = 300, deltaY = 400 gives 300 < 400 and 300 <
                            	 // 1000, so the first branch shows the next banner; deltaX = -300,
                            	 // deltaY = 50 fails the three tests and falls to the last branch,
                            	 // also showNext; showPrevious needs deltaX above 1000.
                            	 if (Math.abs(deltaX) > SWIPE_MIN_DISTANCE)
                                 {      
                            			 if((Math.abs(deltaX) < deltaY) && (deltaX < 1000)){
                            				 Log.e(TAG,"Response left deltaX < 1000");
                                             simpleViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.left_in));
                                             simpleViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.left_out));
                                             simpleViewFlipper.getInAnimation().setAnimationListener(mAnimationListener);
                                             simpleViewFlipper.showNext();
                                             // Stops auto-flipping after a manual move.
                                             simpleViewFlipper.stopFlipping();
                            			 }else if((Math.abs(deltaX) > deltaY) && (deltaX > 1000)){
                            				 Log.e(TAG,"Response right deltaX > 1000");
                                             simpleViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.right_in));
                                             simpleViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.right_out));
                                             simpleViewFlipper.getInAnimation().setAnimationListener(mAnimationListener);
                                             simpleViewFlipper.showPrevious();
                                             simpleViewFlipper.stopFlipping();
                            			 }else if((Math.abs(deltaX) < deltaY) && (deltaX > 1000)){
                            				 Log.e(TAG,"Response left deltaX > 1000");
                                             simpleViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.right_in));
                                             simpleViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.right_out));
                                             simpleViewFlipper.getInAnimation().setAnimationListener(mAnimationListener);
                                             simpleViewFlipper.showPrevious();
                                             simpleViewFlipper.stopFlipping();
                            			 }else{
                                             simpleViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.left_in));
                                             simpleViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.left_out));
                                             simpleViewFlipper.getInAnimation().setAnimationListener(mAnimationListener);
                                             simpleViewFlipper.showNext();
                                             simpleViewFlipper.stopFlipping();
                            			 }
                                 }                                  
                             }else{
                            	 Log.e(TAG,"Response time jdoe = " + clickDuration);
                            	 // Opens SliderWebview with the banner's link under the "URL"
                            	 // extra.
                            	 Intent webIntent = new Intent();
                                 webIntent = new Intent(SliderActivity.this, SliderWebview.class);
                                 webIntent.putExtra("URL", imgURL);
                                 startActivity(webIntent);
                             }
                            break;
                        
                         default:
                            
                             break;

                         }
                         return true;
                     }
                 });
                 }
                 /********** Click Listener************************/
            }            
        } catch (Exception e) {
        	errorText = e.toString();
        	Log.e(TAG,"error envelope jdoe = " + errorText);
        }
                    }
                });
            }
        }).start();
        // Load the in and out animations
        Animation in = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        Animation out = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
        // Set the in and out animations for the ViewFlipper
        simpleViewFlipper.setInAnimation(in);
        // Auto-advance runs every 5000 ms, and setAutoStart starts it when the flipper is attached
        // to the window.
        simpleViewFlipper.setOutAnimation(out);
        // Set the auto flip duration
        simpleViewFlipper.setFlipInterval(5000);
        // Set the viewflipper to auto start.
        simpleViewFlipper.setAutoStart(true);
        
    }
    /**
     * Downloads one banner bitmap in doInBackground and sets it on its ImageView in onPostExecute.
     */
    class ImageDownloaderTask extends AsyncTask<String, Void, Bitmap> {
        ImageView mImageView;
        String mUrl;
     
        public ImageDownloaderTask(ImageView imageview,String url){
            this.mImageView = imageview;
            this.mUrl = url;
        }
         
        @Override
        protected Bitmap doInBackground(String... args) {
             
            Bitmap mIcon_val = null;
            try {
                URL newurl = new URL(mUrl);
                // On an IOException, or when BitmapFactory cannot decode the stream, the result
                // stays null, and onPostExecute then sets a null bitmap, which leaves the
                // ImageView without an image.
                mIcon_val = BitmapFactory.decodeStream(newurl.openConnection().getInputStream());
            }
            catch (IOException e) {
                e.printStackTrace();
            }
             
            return mIcon_val;
        }
         
        @Override
        protected void onPostExecute(Bitmap results) {
            mImageView.setImageBitmap(results);
        }
    }
    /**
     * Registered only on the skip button; opens StartupActivity with pageFrom set to "fromSlider"
     * so that screen can tell where it was opened from.
     */
    @Override
    public void onClick(View v) {
    	Intent intent;    
        intent = new Intent();               
        intent = new Intent(SliderActivity.this, StartupActivity.class);
        intent.putExtra("pageFrom","fromSlider");
        startActivity(intent); 
    }
    
@Override
public boolean isInitImageCache() {
        return false;
    }
 /*****************************gestureDetector************************/    
class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {
        /**
         * Each fling cancels and restarts the 10 second timer, so auto-flipping resumes 10 seconds
         * after the last swipe instead of after the first.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
            	countDownTimer.cancel();
            	countDownTimer.start();
                // right to left swipe
                if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                	simpleViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.left_in));
                    simpleViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.left_out));
                    simpleViewFlipper.getInAnimation().setAnimationListener(mAnimationListener);
                    simpleViewFlipper.showNext();
                    simpleViewFlipper.stopFlipping();
                    return true;
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                	simpleViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.right_in));
                    simpleViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.right_out));
                    simpleViewFlipper.getInAnimation().setAnimationListener(mAnimationListener);
                    simpleViewFlipper.showPrevious();
                    simpleViewFlipper.stopFlipping();
                    return true;
                }
            } catch (Exception e) {
            	e.printStackTrace();
            }
            // Returns false when neither direction passes both thresholds, or when an exception
            // was caught.
            return false;
        }
        
    }
/*****************************gestureDetector************************/   
private Animation.AnimationListener mAnimationListener;
 
//timer for banner
   CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }
 
        @Override
        public void onFinish() {
     
            simpleViewFlipper.startFlipping();
            simpleViewFlipper.showNext();
             
        }
    }.start();
   
/**
 * Runs the blocking registration query on a worker thread, then decides on the UI thread: only
 * "Inactive" opens RegiesterTypeDialog, and other results do nothing here.
 */
public void LoginCLK(View view) {
    new Thread(new Runnable() {
        public void run() {
		String getIntent = getRegistrationInfo();
            runOnUiThread(new Runnable() {
                public void run() {
		if("Inactive".equals(getIntent)) {
			Intent intent = new Intent();               
	        intent = new Intent(SliderActivity.this, RegiesterTypeDialog.class);
	        
	        startActivity(intent);
		}
                }
            });
        }
    }).start();
 }

/********************************************Version Checking ****************************************/

private static final String SOAP_METHOD_REG_INFO = "V6RegistrationInfo";
    /**
     * Calls the registration service and returns its MigrationStatus text verbatim, or "Inactive"
     * when the call fails or the reply has no MigrationStatus.
     */
    private String getRegistrationInfo() {
	String MerchantID = "YOUR_MERCHANT_ID";
	String MERCHANT_PWD = "YOUR_MERCHANT_PASSWORD";    
    // A fresh nine-character random string for each call, built by getSaltString.
    String RequestID = getSaltString();
    String returnV2 = "Inactive";
    String MigrationStatus = null,localAppInfo = null,storeAppInfo = null;
    String requestFormat = "##" + MerchantID + "&&" + MERCHANT_PWD + "&&" + RequestID + "##";
    
    String urlNamespace = "http://registration.example/";
	String urlPubStr = "http://registration.example/WebService/WS_Registration.asmx?WSDL";
    String SOAP_ACTION = urlNamespace + SOAP_METHOD_REG_INFO;
    String METHOD_NAME = SOAP_METHOD_REG_INFO;


    SoapObject SendPaymentTransaction = new SoapObject(urlNamespace, METHOD_NAME);
    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    envelope.dotNet = true;
    // implicitTypes and setAddAdornments(false) leave type attributes and id/root adornments out
    // of the request XML, keeping it to plain elements.
    envelope.implicitTypes = true;
    envelope.setAddAdornments(false);
    envelope.encodingStyle = "utf-8";
    envelope.setOutputSoapObject(SendPaymentTransaction);
    HttpTransportSE androidHttpTransport = new HttpTransportSE(urlPubStr);
    // Replaces the default XML declaration so the request explicitly declares UTF-8 encoding.
    androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");

try {
	androidHttpTransport.debug = true;
    androidHttpTransport.call(SOAP_ACTION, envelope);

    Log.e(TAG,"request migrate envelope jdoe = " + androidHttpTransport.requestDump);
    Log.e(TAG,"respond migrate envelope jdoe = " + androidHttpTransport.responseDump);
	// bodyIn holds the parsed reply, and its first property is the result object whose named
	// fields are read below.
	SoapObject resultsRequestSOAP = (SoapObject) envelope.bodyIn;
	SoapObject respond = (SoapObject) envelope.bodyIn;
	Log.e(TAG,"getPropertyCount jdoe = " + respond.getPropertyCount());
	SoapObject e = (SoapObject) respond.getProperty(0);
	
	// Each field is read only when present, so an absent field keeps its null value instead of
	// throwing.
	if (e.hasProperty("MigrationStatus"))
	       MigrationStatus = e.getProperty("MigrationStatus").toString();
	if (e.hasProperty("localAppInfo"))
		localAppInfo = e.getProperty("localAppInfo").toString();
	if (e.hasProperty("storeAppInfo"))
		storeAppInfo = e.getProperty("storeAppInfo").toString();
	
	Log.e(TAG, "jdoe - respond MigrationStatus 1  ====" + MigrationStatus);
    Log.e(TAG, "jdoe - respond localAppInfo 1  ====" + localAppInfo);
    Log.e(TAG, "jdoe - respond storeAppInfo 1  ====" + storeAppInfo);
    
    if(MigrationStatus != null) {
    	
    	Log.e(TAG, "jdoe - respond MigrationStatus 2  ====" + MigrationStatus);
    	// "Active" means an upgraded app exists; the prompt is posted to the UI thread because
    	// this method runs on a worker thread, and the status is still returned to the caller.
    	if(MigrationStatus.equals("Active"))
    	{
    		// Upgraded app is available: offer it in the store, then close this screen
    		runOnUiThread(new Runnable() {
    		    public void run() {
    		DialogUtil.createPromptDialog(SliderActivity.this, "YEAY!",
                     "Our app has been upgraded. Download now to enjoy exciting features!", (DialogInterface.OnClickListener)(new DialogInterface.OnClickListener() {
                         public final void onClick(DialogInterface dialog, int which) {
                             // Tries the store app's market URI first and falls back to the web
                             // listing when no activity can handle it.
                             Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.tm.playtv"));
                             try {
                                 SliderActivity.this.startActivity(intent);
                             } catch (ActivityNotFoundException notFound) {
                                 SliderActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.tm.playtv")));
                             }

                             // Closes this screen after either store intent is launched.
                             SliderActivity.this.finish();
                         }
                     })).show();
    		    }
    		});
    	}
    	return MigrationStatus;
    	
    }
}
  catch (Exception ex) {
	  Log.e(TAG,"ResponseCode ex jdoe = " + ex);
  } 
return returnV2;
}
/******************************end*****************************************/
protected String getSaltString() {
String SALTCHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
StringBuilder salt = new StringBuilder();
Random rnd = new Random();
while (salt.length() < 9) { // length of the random string.
	int index = (int) (rnd.nextFloat() * SALTCHARS.length());
	salt.append(SALTCHARS.charAt(index));
}
return salt.toString();

}
}

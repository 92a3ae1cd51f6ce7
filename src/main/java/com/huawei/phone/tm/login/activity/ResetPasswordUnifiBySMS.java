/*
 * Runs the screen where a user enters an SMS verification code and a new password twice, then asks
 * a SOAP web service to reset the password. Each tap on the confirm button runs three field
 * checks. Each check shows or hides its own inline message and sets one of three shared flags.
 * Only when all three flags are true is the request built. The request carries the intent's
 * transaction and account IDs and a SHA-256 signature over merchant credentials and a random
 * request ID. The network call runs on a worker thread, and its response code is handed back to
 * the UI thread to pick a dialog or close the screen.
 */
package com.huawei.phone.tm.login.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ResetPasswordUnifiBySMS extends Activity implements View.OnClickListener {
    private static final String TAG = null;

    private Button comfirm,backBtn;
    private EditText password, confirmPwd, verificationCode;
    private com.huawei.uicommon.tm.view.WaitView mwaitView;

    private TextView mMConfirmPsdChkText, mMPasswordChkText,mMConfirmCodeChkText;

    /**
     * These flags are written by the three check methods and read in onClick. They start false, so
     * nothing is sent before the checks have passed at least once.
     */
    boolean  flagPassword,flagConfirmPassword,flagCode;
    private RelativeLayout mMConfirmPsdChkTextLinear,mMPasswordChkTextLinear,mMConfirmCodeChkTextLinear;


    /**
     * Both values come from intent extras in onCreate and are sent unchanged in the request.
     * Either is null if its extra was not supplied.
     */
    private String TXN_ID,playtvID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.reset_password_unifi);

        // Only on API levels above 9 is the StrictMode thread policy replaced with one that
        // permits every operation on this thread.
        if(Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);}

        backBtn = (Button) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);

        comfirm = (Button) findViewById(R.id.Comfirm_btn);
        comfirm.setOnClickListener(this);

        verificationCode = (EditText) findViewById(R.id.verificationCode);
        password = (EditText) findViewById(R.id.password);

        confirmPwd = (EditText) findViewById(R.id.Confirmpassword);

        mwaitView = new com.huawei.uicommon.tm.view.WaitView(this, true,
                R.layout.wait_pop, R.style.login_style,
                R.string.net_not_connected);
        mMPasswordChkTextLinear = (RelativeLayout) findViewById(R.id.reg_psd_checkout_text_layout);
        mMPasswordChkText = (TextView) findViewById(R.id.reg_psd_checkout_text);

        mMConfirmPsdChkTextLinear = (RelativeLayout) findViewById(R.id.reg_conpsd_checkout_text_layout);
        mMConfirmPsdChkText = (TextView) findViewById(R.id.reg_conpsd_checkout_text);

        mMConfirmCodeChkTextLinear = (RelativeLayout) findViewById(R.id.code_checkout_text_layout);
        mMConfirmCodeChkText = (TextView) findViewById(R.id.code_checkout_text);

        TXN_ID = getIntent().getStringExtra("tXN_ID");
        playtvID = getIntent().getStringExtra("playtvID");

        // The rules hint is shown from the start. checkPasswordText later overwrites it with an
        // error or hides it once every rule passes.
        mMPasswordChkTextLinear.setVisibility(View.VISIBLE);
        mMPasswordChkText.setText("Password should be between 8-12 characters with at least one"
                + " uppercase alphabet,"
                + " one lowercase alphabet and one number");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.Comfirm_btn:
                Log.e(TAG," Tobi comfirm"+flagPassword+flagConfirmPassword);
                // All three checks run on every tap, with no short-circuit, so every field's
                // message is refreshed at once before the flags are combined.
                checkVerificationCode();
                checkPasswordText();
                checkConfirmPassword();

                if(flagPassword&&flagConfirmPassword&& flagCode) {
                    updatePassword();

                }

                break;
            default:
                break;
        }
    }

    /**
     * Builds the request on the calling UI thread, then performs the network call on a new thread.
     * The new password is read from the confirm field, which checkConfirmPassword has already
     * required to equal the password field.
     */
    private void updatePassword() {

        String mMConPassword = confirmPwd.getText().toString();
        String vCode = verificationCode.getText().toString();

        String  MerchantID  = "YOUR_MERCHANT_ID";
        String  MERCHANT_PWD = "YOUR_MERCHANT_PASSWORD";
        // The nine-character request ID goes both into the signature and into the request, so the
        // receiver can rebuild the same signature string.
        String  RequestID     = getSaltString();

        // For example, merchant "M", password "P" and request ID "abc" give "##M&&P&&abc##", which
        // is then hashed.
        String signature = "##"+MerchantID+"&&"+MERCHANT_PWD+"&&"+RequestID+"##";
        // If SHA-256 is unavailable, the unhashed signature string is what gets sent.
        String singantureSHA = signature;
        try {
            // hash256 returns 64 lowercase hex characters, and this uppercases them.
            singantureSHA = hash256(signature).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        String NAME_SPACE = "http://media-hub.example/";
        String URL = "http://media-hub.example/WebService/WS_NewMediaHub.asmx?WSDL";
        String SOAP_ACTION = "http://media-hub.example/ResetPlayTVPassword";
        String METHOD_NAME = "ResetPlayTVPassword";  // function name

        // The outer element is named after the service method and wraps a single
        // ResetPasswordRequest element that holds all the fields.
        SoapObject SendPaymentTransaction = new SoapObject(NAME_SPACE, METHOD_NAME);
        SoapObject MIGPayDetailsRequest = new SoapObject(NAME_SPACE, "ResetPasswordRequest");
        MIGPayDetailsRequest.addProperty("playtvID",playtvID);
        MIGPayDetailsRequest.addProperty("VerificationCode",vCode +"");
        MIGPayDetailsRequest.addProperty("merchant",MerchantID +"");
        MIGPayDetailsRequest.addProperty("signature", singantureSHA+"");
        MIGPayDetailsRequest.addProperty("RequestID",RequestID +"");
        MIGPayDetailsRequest.addProperty("NewPwd", mMConPassword +"");
        MIGPayDetailsRequest.addProperty("TXN_ID",TXN_ID);

        SendPaymentTransaction.addSoapObject(MIGPayDetailsRequest);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Configures ksoap2 for a .NET asmx-style service with SOAP 1.1 and no type attributes on
        // the properties.
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        envelope.setAddAdornments(false);
        envelope.encodingStyle = "utf-8";
        envelope.setOutputSoapObject(SendPaymentTransaction);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");

        // The blocking call runs off the UI thread. Any exception thrown inside, including a
        // response whose body is not a SoapObject, is only logged, so the user gets no dialog in
        // that case.
        new Thread(new Runnable() {
            @Override
            public void run() {
        try {
            androidHttpTransport.debug = true;
            androidHttpTransport.call(SOAP_ACTION, envelope);
            Log.e(TAG,"respond envelope tobi = "+androidHttpTransport.responseDump);

            SoapObject result = (SoapObject) envelope.bodyIn;

            String respCode = null;
            String respMessage = null;


            for (int i = 0; i < result.getPropertyCount(); i++) {
                final SoapObject response = (SoapObject) result.getProperty(0);

                // Each field is read only if the response contains it. Otherwise the variable
                // keeps its previous value, null on the first pass.
                if (response.hasProperty("ResponseCode")){
                    respCode = response.getProperty("ResponseCode").toString();
                }

                if(response.hasProperty("ResponseMsg")){
                    respMessage = response.getProperty("ResponseMsg").toString();
                }

                Log.e(TAG, "tobi - respond TXN_ID 1  ====" + TXN_ID);
                Log.e(TAG, "tobi - respond respCode 1  ====" + respCode);
                Log.e(TAG, "tobi - respond respMessage 1  ====" + respMessage);
                // Spaces are stripped so that a code such as " 0" still matches the "0" case in
                // RespondResetID.
                respCode = respCode.replace(" ","");
                // Final copies are needed so the values can be captured by the Runnable posted to
                // the UI thread.
                final String code = respCode, message = respMessage;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RespondResetID(code,message);
                    }
                });

            }


        } catch (Exception ex) {
            Log.e(TAG, "ResponseCode ex tobi = " + ex);
        }
            }
        }).start();


    }

    /**
     * Maps the service's response code to UI behaviour. "0" shows the message, and its OK button
     * closes the screen. The listed error codes show the message and keep the screen open for
     * another try. Any other code dismisses the wait view and closes the screen without a message.
     */
    private void RespondResetID(String respCode,String respMessage){

        switch (respCode){
            case "0":
                DialogUtil.createPromptDialog(ResetPasswordUnifiBySMS.this, R.string.notification, respMessage, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();

                break;
            case"-1":
            case "203":
            case "104":
            case "106":
            case "105":
            case "107":
            case "108":
            case "101":
            case "102":
            case "103":
                DialogUtil.createPromptDialog(ResetPasswordUnifiBySMS.this, R.string.notification, respMessage, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
                break;
            default:
                mwaitView.dismiss();finish();
                break;
        }

    }

    /**
     * Only emptiness is checked. Any non-empty text sets flagCode.
     */
    private void checkVerificationCode() {
        String vCode = verificationCode.getText().toString();

        if (vCode.length() == 0) {

            mMConfirmCodeChkTextLinear.setVisibility(View.VISIBLE);
            mMConfirmCodeChkText.setText("Verfication Code field cannot be empty");
            flagCode = false;
        } else {
            mMConfirmCodeChkTextLinear.setVisibility(View.GONE);
            flagCode=true;
        }
    }



    /**
     * Applies the rules in a fixed order: empty, longer than 10, no uppercase, no lowercase, no
     * digit, shorter than 8. Only the first failing rule's message is shown. For example,
     * "abcdefgh1" passes the length tests but fails the uppercase test. Each character class also
     * contains a space, so a space satisfies any of the three class tests.
     */
    private void checkPasswordText() {
        String mMPassword = password.getText().toString();

        Pattern UpperCasePatten = Pattern.compile("[A-Z ]");
        Pattern lowerCasePatten = Pattern.compile("[a-z ]");
        Pattern digitCasePatten = Pattern.compile("[0-9 ]");

        // The flag starts true for each run, and every failing branch clears it.
        flagPassword = true;
        if (mMPassword.length() == 0) {

            Log.e(TAG," Tobi request mMPassword = "+mMPassword.length());

            mMPasswordChkTextLinear.setVisibility(View.VISIBLE);
            mMPasswordChkText.setText("Password field cannot be empty");
            flagPassword = false;
        }else if(mMPassword.length() > 10){
            mMPasswordChkTextLinear.setVisibility(View.VISIBLE);
            mMPasswordChkText.setText(
                    getResources().getString(R.string.mobile_register_chk_digits_lenght));
            flagPassword = false;
        } else if (!UpperCasePatten.matcher(mMPassword).find()) {
            mMPasswordChkTextLinear.setVisibility(View.VISIBLE);
            mMPasswordChkText.setText("Password must have atleast one uppercase character");
            flagPassword = false;

        } else if (!lowerCasePatten.matcher(mMPassword).find()) {

            mMPasswordChkTextLinear.setVisibility(View.VISIBLE);
            mMPasswordChkText.setText("Password must have atleast one lowercase character");
            flagPassword = false;

        } else if (!digitCasePatten.matcher(mMPassword).find()) {
            mMPasswordChkTextLinear.setVisibility(View.VISIBLE);
            mMPasswordChkText.setText("Password must have atleast one digit character");
            flagPassword = false;

        }else if(mMPassword.length() < 8){
            mMPasswordChkTextLinear.setVisibility(View.VISIBLE);
            mMPasswordChkText.setText("Password length must be between 8 to 10 characters");
            flagPassword = false;	 }
        else if (flagPassword) {
            mMPasswordChkTextLinear.setVisibility(View.GONE);
        }

    }

    /**
     * Compares the two password fields exactly. When both are empty, flagConfirmPassword keeps its
     * previous value, which is false before any comparison, and the empty password still fails
     * checkPasswordText.
     */
    private void checkConfirmPassword() {
        String mMConPassword = confirmPwd.getText().toString();
        String mMPassword = password.getText().toString();

        // nothing is checked while both fields are empty
        if ("".equals(mMConPassword) && "".equals(mMPassword)) {

        } else {
            if (!mMConPassword.equals(mMPassword)) {
                flagConfirmPassword = false;
                mMConfirmPsdChkTextLinear.setVisibility(View.VISIBLE);
                mMConfirmPsdChkText
                        .setText("Please ensure your 'New Password' is similar to 'Confirm Password'");
            } else {
                flagConfirmPassword=true;
                mMConfirmPsdChkTextLinear.setVisibility(View.GONE);
                mMConfirmPsdChkText.setText("");
            }
        }

    }


    /**
     * Builds a 9-character string from the 62-character alphabet. nextFloat is in [0, 1), so the
     * index always falls between 0 and 61.
     */
    protected String getSaltString() {
        String SALTCHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new Random();
        while (salt.length() < 9) { // length of the random string.
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }


        String saltStr = salt.toString();
        return saltStr;

    }
    /**
     * The input is converted to bytes with the platform default charset before hashing. The digest
     * is returned as lowercase hex.
     */
    public static String hash256(String data) throws NoSuchAlgorithmException {

        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(data.getBytes());

        return bytesToHex(md.digest());

    }
    public static String bytesToHex(byte[] bytes){
        StringBuffer result = new StringBuffer();
        for(byte byt : bytes)
            result.append(Integer.toString((byt & 0xff) + 0x100, 16).substring(1));
        return result.toString();
    }

}

/*
 * Shows a web page in a WebView, taking the address from the "_eula_url" extra of the launching
 * intent. A back button closes the screen.
 */
package com.huawei.phone.tm.login.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.huawei.phone.tm.R;

public class EULAinformationActivity extends Activity {
	private Button mBackBtn;
	private String mStrEULAUrl;
	private WebView mWebViewEulaUrl;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.eula_information_layout);
    	
    	mBackBtn = (Button)findViewById(R.id.back_btn_eula);
    	
    	mWebViewEulaUrl = (WebView)findViewById(R.id.eula_info_webview);
    	Intent intent = getIntent();
    	Bundle extras = intent.getExtras();
		// The address is read only from the "_eula_url" key, so the launching code must put the
		// URL under exactly that name.
		mStrEULAUrl = extras.getString("_eula_url");
    	
    	// Loading happens in onCreate, so the page is fetched again whenever the activity is
    	// created anew.
    	mWebViewEulaUrl.loadUrl(mStrEULAUrl);
    	
    	mBackBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Finishing removes this screen from the back stack, the same as leaving through
				// the back button.
				EULAinformationActivity.this.finish();
				
			}
		});
    }
	
	
	
}

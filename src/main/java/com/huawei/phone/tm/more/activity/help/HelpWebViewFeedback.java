package com.huawei.phone.tm.more.activity.help;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.phone.tm.R;

/**
 * The operator's help page (its Live Chat page), where a user asks for help or gives feedback.
 */
public class HelpWebViewFeedback extends Activity {
    private static final String FEEDBACK_URL = "http://support.example/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(FEEDBACK_URL);
    }
}

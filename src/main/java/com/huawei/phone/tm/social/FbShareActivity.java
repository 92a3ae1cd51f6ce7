/*
 * Shows a share screen made of the text held in ShareContent, a footnote taken from the config, an
 * editable comment with a live count of characters left out of 256, and a post button. A click on
 * post shows a wait popup. The popup is dismissed when a SHARE_SUCCESS broadcast arrives, which
 * also closes the screen if its isSucces extra is true. The service handler also dismisses it on
 * message -1003 or -1004, after which the share text and footnote are refreshed.
 */
package com.huawei.phone.tm.social;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.phone.tm.R;
import com.huawei.uicommon.tm.view.WaitView;

public class FbShareActivity extends Activity{
    private Button post;
    private TextView shareText;
    private TextView customerInfo;
    private EditText comment;
    private WaitView waitView;
    private TextView limitNum;
    private String shareContent;
    private Config config;
    /**
     * Minimum gap in milliseconds between accepted clicks on the post button.
     */
    private static final long CLICK_TIME = 800;
    private Drawable logo;
    /**
     * Time of the last click, whether accepted or not; starting at -1 lets the first click pass
     * the gap check.
     */
    long preTimeStamp = -1;
    private TvServiceProviderR5 tvService;
    /**
     * Registered in initData and unregistered in onDestroy; the wait popup is dismissed on any
     * result, but the screen closes only when isSucces is true, and a missing extra counts as
     * false.
     */
    private BroadcastReceiver shareSucessReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            boolean isSuc = intent.getBooleanExtra("isSucces", false);
            dismissWaitView();
            if (isSuc){
                FbShareActivity.this.finish();
            }
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
        // Views must be looked up first, because setShareText and setCustomerInfo in initData
        // write into them.
        initView();
        initData();
    }
    
    private void initData() {
        if (tvService == null) {
            // The service reports back through handler, a field set up when the activity is
            // constructed, so it already exists here.
            tvService = R5C03ServiceFactory.createTvServiceProvider(handler);
        }
        if (waitView == null) {
            waitView = new WaitView(this, false, R.layout.wait_pop, R.style.login_style,
                    R.string.net_not_connected);
        }
        
        registerReceiver(shareSucessReceiver, new IntentFilter("SHARE_SUCCESS"));
        config = ConfigDataUtil.getInstance().getConfig();
        limitNum = (TextView) findViewById(R.id.limit_num);
        // Starts at the full limit; textWatcher lowers it as the comment grows.
        limitNum.setText("256");
        setShareText();
        setCustomerInfo();
    }
    
    private void setCustomerInfo() {
        customerInfo.setText(config.getShareFootNote());
    }
    
    private void highLightNum() {
        SpannableStringBuilder spannable = new SpannableStringBuilder(limitNum.getText());
        ForegroundColorSpan span = new ForegroundColorSpan(R.color.orange);
        spannable.setSpan(span, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        limitNum.setText(spannable);
    }
    
    /**
     * Keeps limitNum at 256 minus the comment length: with 10 characters typed it shows 246, and
     * since nothing clamps it, 300 characters show -44.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence temp;
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // s is the whole current text, so afterTextChanged can read its full length.
            temp = s;
        }
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
        }
        
        @Override
        public void afterTextChanged(Editable s) {
            int leftNum = 256 - temp.length();
            limitNum.setText(String.valueOf(leftNum));
        }
    };
    
    private void setShareText() {
        shareContent = ShareContent.getNameAndIntro();
        shareText.setText(shareContent);
    }
    
    private void initView() {
        post = (Button) findViewById(R.id.post_btn);
        shareText = (TextView) findViewById(R.id.share_text);
        customerInfo = (TextView) findViewById(R.id.customer_text);
        comment = (EditText) findViewById(R.id.comment_text);
        comment.addTextChangedListener(textWatcher);
        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore clicks that follow the previous one too quickly
                if ((System.currentTimeMillis() - preTimeStamp) < CLICK_TIME) {
                    // Ignored clicks also move the timestamp, so rapid tapping stays ignored: with
                    // clicks at 1000, 1500 and 2200 ms, the third is ignored because it is only
                    // 700 ms after the ignored second one.
                    preTimeStamp = System.currentTimeMillis();
                    return;
                } else {
                    preTimeStamp = System.currentTimeMillis();
                    // Only the wait popup is shown here; it stays up until the broadcast receiver
                    // or the handler dismisses it.
                    showWaitView();
                }
            }
        });
    }
    
    private void showWaitView() {
        if (waitView != null) {
            waitView.showWaitPop();
        }
    }
    
    private void dismissWaitView() {
        if (waitView != null) {
            waitView.dismiss();
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in initData.
        unregisterReceiver(shareSucessReceiver);
    }
    
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Both handled codes close the wait popup and reload the share text and footnote; they
            // differ only in how logo is set, and other codes are ignored.
            switch (msg.what) {
            case -1003:
                dismissWaitView();
                logo = getResources().getDrawable(R.drawable.channel_default);
                setShareText();
                setCustomerInfo();
                break;
            case -1004:
                dismissWaitView();
                Bitmap bm = (Bitmap)msg.obj;
                // A null bitmap leaves the previous logo in place.
                if (bm != null) {
                    BitmapDrawable bd = new BitmapDrawable(bm);
                    logo = bd;
                }
                setShareText();
                setCustomerInfo();
                break;
            default:
                break;
            }
        }
    };
}

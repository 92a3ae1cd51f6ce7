package com.huawei.phone.tm.more.activity;

import android.os.Bundle;
import android.view.View;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;

/**
 * About screen of the More tab: the application name and version, and a back button.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_about);
        findViewById(R.id.back_btn).setOnClickListener(this);
    }

    @Override
    public boolean isInitImageCache() {
        return false;
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}

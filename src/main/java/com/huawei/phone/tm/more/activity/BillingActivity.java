/*
 * Shows a billing screen whose radio group switches a container between the current bill, payment
 * history and how-to-pay pages. onCreate finds the views, wires the listeners and then starts the
 * current bill query through a service provider that reports back through mHandler. The handler
 * chains the calls: once the current bill query succeeds or fails, it requests the payment
 * history, and the history reply closes the wait popup and fills the container. Both replies are
 * cached in fields that onCheckedChanged reads to rebuild a page whenever a tab is picked.
 */
package com.huawei.phone.tm.more.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.r5.selfservice.QueryCurrentBillStatementRespData;
import com.huawei.ott.tm.entity.r5.selfservice.QueryPaymentHistoryStatementRespData;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.MoreServiceProviderR5;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.more.view.HowToPayPage;
import com.huawei.uicommon.tm.view.WaitView;

public class BillingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        View.OnClickListener {
    private static final String TAG = BillingActivity.class.getName();
    private QueryCurrentBillStatementRespData mQueryCurrentBillStatementRespData;
    private QueryPaymentHistoryStatementRespData mQueryPaymentHistoryStatementRespData;

    private MoreServiceProviderR5 mBillServiceProvider;
    /**
     * True while a history request is pending after the current bill step, and after a history
     * failure; it is cleared when history data arrives. While set, it stops the -101 dialog from
     * showing and makes the history tab show a one-time timeout toast instead of content.
     */
    private boolean isHistoryTimeOut = false;
    private RadioGroup billingSwitchGroup;
    private LinearLayout mRootLayout;
    private WaitView mWaitView;

    /**
     * Created on the main thread with the no-argument constructor, so every provider reply runs on
     * the main looper, where the views may be changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200101:
                    // The current bill is cached before the history query starts, so the page
                    // built on the history reply can use it.
                    mQueryCurrentBillStatementRespData = (QueryCurrentBillStatementRespData) msg.obj;
                    isHistoryTimeOut = true;
                    mBillServiceProvider.queryPaymentHistoryStatement();
                    break;
                case 200102:
                    // The wait popup stays up through both queries and closes here. The current
                    // bill page is shown only when history data is non-null; otherwise the
                    // container keeps what it held.
                    mWaitView.dismiss();
                    mQueryPaymentHistoryStatementRespData = (QueryPaymentHistoryStatementRespData) msg.obj;
                    isHistoryTimeOut = false;
                    if (mQueryPaymentHistoryStatementRespData != null) {
                        CurrentBillingPage mCurrentBillView = new CurrentBillingPage(
                                BillingActivity.this, mQueryCurrentBillStatementRespData);
                        mRootLayout.removeAllViews();
                        mRootLayout.addView(mCurrentBillView.mRootView);
                    }
                    break;
                case 308111:
                    Logger.d(TAG, "QUERY_CURRENT_BILLING_FAIL");
                    // A current bill failure shows its error code but still goes on to request
                    // history, so a later reply closes the wait popup.
                    DialogUtil.createPromptErrorCodeDialog(BillingActivity.this,
                            "308111");
                    isHistoryTimeOut = true;
                    mBillServiceProvider.queryPaymentHistoryStatement();
                    break;
                case 308121:
                    mWaitView.dismiss();
                    Logger.d(TAG, "QUERY_HISTORY_BILLING_FAIL");
                    isHistoryTimeOut = true;
                    DialogUtil.createPromptErrorCodeDialog(BillingActivity.this,
                            "308121");
                    break;
                // The dialog appears only when no history request is pending. isHesa is true only
                // when the user type equals the listed string, and it stays false when the type is
                // null.
                case -101:
                    mWaitView.dismiss();
                    if (!isHistoryTimeOut) {
                        boolean isHesa = false;
                        String usertype = MyApplication.getContext().getUserType();
                        if (usertype != null) {
                            isHesa = usertype.equals("Non unifi TV Customer");
                        }
                        DialogUtil.createUserTypeDialog(BillingActivity.this, isHesa,
                                "300299").show();
                    }
                    break;
                case -102:
                    mWaitView.dismiss();
                    showMessageToast(R.string.login_checkyournet);
                    break;
                // Any other reply code only closes the wait popup.
                default:
                    mWaitView.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "BillingActivity  start........");
        setContentView(R.layout.more_billing);
        // Order matters: initView creates billingSwitchGroup and mWaitView, which setListener and
        // initData then use.
        initView();
        setListener();
        initData();
    }

    private void initData() {
        // The provider is created once and bound to mHandler, so its replies reach the switch
        // above.
        if (mBillServiceProvider == null) {
            mBillServiceProvider = R5C03ServiceFactory.createMoreServiceProvider(mHandler);
        }
        mWaitView.showWaitPop();
        mBillServiceProvider.queryCurrentBillStatement();
    }

    private void setListener() {
        Button back_btn = (Button) findViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);
        billingSwitchGroup.setOnCheckedChangeListener(this);
    }

    private void initView() {

        billingSwitchGroup = (RadioGroup) findViewById(R.id.billing_switchgroup);
        mRootLayout = (LinearLayout) findViewById(R.id.layout_container);
        mWaitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style,
                R.string.net_not_connected);
    }

    @Override
    public boolean isInitImageCache() {
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int position) {
        switch (position) {
            // Each tab rebuilds its page from cached data; with nothing cached, the container is
            // just emptied.
            case R.id.billing_current:
                if (mQueryCurrentBillStatementRespData == null) {
                    mRootLayout.removeAllViews();
                } else {
                    CurrentBillingPage mCurrentBillView = new CurrentBillingPage(this,
                            mQueryCurrentBillStatementRespData);
                    mRootLayout.removeAllViews();
                    mRootLayout.addView(mCurrentBillView.mRootView);
                }
                break;
            case R.id.billing_history:
                // While the flag is set, choosing history shows a timeout toast once, clears the
                // flag and leaves the container unchanged; the next time history is chosen, the
                // cached data is shown.
                if (isHistoryTimeOut) {
                    showMessageToast(R.string.time_out);
                    isHistoryTimeOut = false;
                    break;
                }
                if (mQueryPaymentHistoryStatementRespData == null) {
                    mRootLayout.removeAllViews();
                } else {
                    HistoryBillingPage mHistoryBillingPage = new HistoryBillingPage(this,
                            mQueryPaymentHistoryStatementRespData);
                    mRootLayout.removeAllViews();
                    mRootLayout.addView(mHistoryBillingPage.mRootView);
                }
                break;
            // How-to-pay needs no server data, so it is built fresh on every selection.
            case R.id.billing_howtopay:
                HowToPayPage mHowToPayPage = new HowToPayPage(this);
                mRootLayout.removeAllViews();
                mRootLayout.addView(mHowToPayPage.mRootView);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }

}

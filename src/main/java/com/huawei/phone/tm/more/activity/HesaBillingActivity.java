/*
 * Lists the user's subscribed products ten at a time. initData sends the first query through the
 * TV service provider, and the results come back as messages to myHandler. The handler filters
 * each page into subscriptionInfos, which the adapter shows, and advances offset. Scrolling to the
 * bottom while the list is idle asks for the next page from the same offset, with a loading footer
 * shown until any message arrives.
 */
package com.huawei.phone.tm.more.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.entity.r5.selfservice.QueryOrderResp;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.ErrorCodeUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.more.adapter.BillHesaAdapter;
import com.huawei.uicommon.tm.view.WaitView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class HesaBillingActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener {

    private ListView mListView;

    private TvServiceProviderR5 mTvServiceProvider;

    /**
     * True from the moment a next-page request is sent until the handler receives any message, so
     * a second request cannot start while one is pending.
     */
    private boolean isLoading = false;

    /**
     * Set by onScroll when the last row is visible; this is one of the conditions for loading
     * another page.
     */
    private boolean isRefreshFoot = false;

    private LinearLayout foot_layout;

    private TextView cancle;

    private WaitView mWaitView;

    private ArrayList<Product> subscriptionInfos;

    private BillHesaAdapter billHesaAdapter;

    /**
     * Counts every product the server has returned so far, including the ones the handler filters
     * out, so the next request's start index stays in step with the server's list.
     */
    private int offset;

    /**
     * Page size sent with every query.
     */
    private static String COUNT = "10";

    /**
     * Total number of matching products as reported in the reply's arg1; paging stops once offset
     * reaches it.
     */
    private int totalNum;

    private QueryOrderResp resp;

    private String from;

    private String to;

    private List<String> freeProductList;

    private List<String> tempProductList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hesa_bill);

        initView();

        // Spaces are stripped before splitting on commas, so a config value of "A, B" gives the
        // entries "A" and "B".
        String[] free = ConfigDataUtil.getInstance().getConfig().getFree_trial_products().replace(" ", "")
                .split(",");
        freeProductList = Arrays.asList(free);

        String[] s = ConfigDataUtil.getInstance().getConfig().getBilling_limited_products().replace(" ", "")
                .split(",");
        tempProductList = Arrays.asList(s);
        for (String string : tempProductList) {
            Logger.i("----------------------------->", "billing_limited_products=" + string);
        }
    }

    private void initView() {
        // The footer is added before setAdapter and then removed straight away, so the list wraps
        // the adapter in a way that accepts footers added later; older platform versions do not
        // allow addFooterView after setAdapter.
        foot_layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.foot_view, null);
        mWaitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style, R.string.net_not_connected);
        mListView = (ListView) findViewById(R.id.mList);
        mListView.setOnScrollListener(this);
        cancle = (TextView) findViewById(R.id.back_btn);
        cancle.setOnClickListener(this);
        subscriptionInfos = new ArrayList<Product>();
        billHesaAdapter = new BillHesaAdapter(subscriptionInfos, HesaBillingActivity.this);
        mListView.addFooterView(foot_layout);
        mListView.setAdapter(billHesaAdapter);
        mListView.removeFooterView(foot_layout);
        initData();
    }

    @Override
    public boolean isInitImageCache() {
        return false;
    }

    @SuppressLint("HandlerLeak")
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The order error map is keyed by the message code as a string, and the default branch
            // shows its entry in a dialog.
            HashMap<String, String> subscribeMap = ErrorCodeUtil.getInstance().getErrorMapFromFile().getOrderMap();
            int key = msg.what;
            String errorcode = subscribeMap.get(String.valueOf(key));
            // This runs for every message, success or failure, so a failed page load also clears
            // the loading footer and allows a retry on the next scroll.
            if (isLoading) {
                isLoading = false;
                // remove loading view
                mListView.removeFooterView(foot_layout);
            }
            switch (key) {
                case 0:
                    mWaitView.dismiss();
                    resp = (QueryOrderResp) msg.obj;
                    totalNum = msg.arg1;
                    // Offset advances by the raw page size before filtering; for example, a page
                    // of 10 with 3 rows dropped still moves offset from 0 to 10.
                    offset += resp.getmArrProductlist().size();
                    for (Product product : resp.getmArrProductlist()) {
                        // A product is added only if it is not "HESA0002" and not in the
                        // billing-limited list; products on the free-trial list are also marked as
                        // free.
                        if (!product.getStrId().equals("HESA0002")) {
                            if (!tempProductList.contains(product.getStrId())) {
                                if (freeProductList.contains(product.getStrId())) {
                                    product.setFree(true);
                                }
                                // The first four characters of the end time are read as the year,
                                // so an end time of "20361231000000" gives 2036 and marks the
                                // product as auto-subscribed.
                                if (Integer.parseInt(product.getStrEndtime().substring(0, 4)) >= 2036) {
                                    product.setAutoSubscription(true);
                                } else {
                                    product.setAutoSubscription(false);

                                }
                                subscriptionInfos.add(product);
                            }
                        }
                    }
                    // The empty-state text is only ever made visible and is never hidden again,
                    // which is safe because rows are never removed.
                    if (subscriptionInfos.isEmpty()) {
                        findViewById(R.id.contanertext).setVisibility(View.VISIBLE);
                    }
                    billHesaAdapter.notifyDataSetChanged();
                    break;

                // This reply only closes the wait popup and, if nothing has loaded yet, shows the
                // empty-state text; it shows no error dialog.
                case 117833729:
                    mWaitView.dismiss();
                    if (subscriptionInfos.isEmpty()) {
                        findViewById(R.id.contanertext).setVisibility(View.VISIBLE);
                    }
                    break;

                // socket is timeout!
                case -101:
                    Toast.makeText(
                            HesaBillingActivity.this,
                            HesaBillingActivity.this.getResources().getString(
                                    R.string.time_out_hesa), Toast.LENGTH_LONG)
                            .show();
                    mWaitView.dismiss();
                    break;

                default:
                    mWaitView.dismiss();
                    DialogUtil.createLocalCheckNODisplarErrDialog(HesaBillingActivity.this, errorcode).show();
                    break;
            }

        };
    };

    

    @SuppressLint("SimpleDateFormat")
    void initData() {
        // getQueryOrder
        if (mTvServiceProvider == null) {
            // The provider is created once and sends every reply to myHandler, which is how both
            // the first request and the later page requests reach the handler.
            mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(myHandler);
        }
        mWaitView.showWaitPop();
        from = null;
        to = null;
        // The start of the query window is six months before the NTP-based current time, in
        // yyyyMMddHHmmss format, to match the format of the fixed end bound passed to the query.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date nowdate = new Date(NtpTimeService.queryNtpTime());
        to = sdf.format(nowdate);
        c.setTime(nowdate);
        c.add(Calendar.MONTH, -6);
        from = sdf.format(c.getTime());
        mTvServiceProvider.getQueryOrder("-1", null, null, from, "20360101000000", "1", String.valueOf(offset), COUNT);
    }

    @Override
    public void onClick(View v) {
        if (v == cancle) {
            finish();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, with the first visible item at 5, 6 items visible and 11 in total, 5 + 6 =
        // 11, so the end of the list is on screen.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            isRefreshFoot = true;
        } else {
            isRefreshFoot = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // For example, with totalNum 23 and offset 10, stopping at the bottom requests items 10 to
        // 19. Once offset reaches 23, no more requests are made.
        if ((totalNum > offset) && !isLoading && isRefreshFoot && (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)) {
            isLoading = true;
            // add loading view
            mListView.addFooterView(foot_layout);
            // Adds the loading footer and scrolls toward the end so it is visible while the page
            // loads.
            mListView.setSelection(mListView.getBottom());

            mTvServiceProvider.getQueryOrder("-1", null, null, from, "20360101000000", "1", String.valueOf(offset), COUNT);
        }
    }

}

/*
 * Builds the view for the payment history tab from a response that has already been fetched and is
 * passed to the constructor; the owning activity takes mRootView and places it. Depending on the
 * response, it shows either the payment list or a no-result message, never both.
 */
package com.huawei.phone.tm.more.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.tm.entity.r5.selfservice.QueryPaymentHistoryStatementRespData;
import com.huawei.ott.tm.facade.entity.content.Payment;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.more.adapter.HistoryBillingAdapter;

import java.util.ArrayList;

public class HistoryBillingPage {

    /**
     * Exposed so that the owning BillingActivity can add this page's layout to its own view
     * hierarchy.
     */
    public View mRootView;

    private ListView historyBillingList;

    private HistoryBillingAdapter mHistoryAdapter;

    private ArrayList<Payment> mhistoryList = new ArrayList<Payment>();

    private Context mContext;

    private QueryPaymentHistoryStatementRespData mQueryPaymentHistoryStatementRespData;

    private RelativeLayout noResultLayout;

    private TextView mPromtText;

    public HistoryBillingPage(BillingActivity billingActivity, QueryPaymentHistoryStatementRespData mQueryPaymentHistoryStatementRespData) {
        mContext = billingActivity;
        this.mQueryPaymentHistoryStatementRespData = mQueryPaymentHistoryStatementRespData;
        // initView must run first because initData sets the visibility and text of the views it
        // looks up.
        initView();
        initData();
    }

    private void initData() {
        // A null response or any return code other than "0" counts as a failure and shows the
        // left-aligned no-code message. A success with a null or empty payment list shows the
        // centred no-result message instead.
        if (mQueryPaymentHistoryStatementRespData != null && "0".equals(mQueryPaymentHistoryStatementRespData.getRetcode())) {
            if (mQueryPaymentHistoryStatementRespData.getListOfPayment() != null
                    && !mQueryPaymentHistoryStatementRespData.getListOfPayment().isEmpty()) {
                historyBillingList.setVisibility(View.VISIBLE);
                noResultLayout.setVisibility(View.GONE);
                // The field is replaced by the response's own list, so the adapter displays that
                // list rather than the empty one created at construction.
                mhistoryList = mQueryPaymentHistoryStatementRespData.getListOfPayment();
                mHistoryAdapter = new HistoryBillingAdapter(mContext, mhistoryList);
                historyBillingList.setAdapter(mHistoryAdapter);
            } else {
                historyBillingList.setVisibility(View.GONE);
                noResultLayout.setVisibility(View.VISIBLE);
                mPromtText.setText(R.string.billing_history_noresult);
                mPromtText.setGravity(Gravity.CENTER);
            }
        } else {
            historyBillingList.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.VISIBLE);
            mPromtText.setText(R.string.history_billing_noCode);
            mPromtText.setGravity(Gravity.LEFT);
        }
    }

    private void initView() {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.more_history_bill, null);
        noResultLayout = (RelativeLayout) mRootView.findViewById(R.id.layout_no_result);
        mPromtText = (TextView) mRootView.findViewById(R.id.text_no_result);
        historyBillingList = (ListView) mRootView.findViewById(R.id.billing_history_list);
    }

}

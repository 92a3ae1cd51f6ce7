/*
 * Builds a standalone bill summary view from a current bill response, which the caller adds to its
 * own container through mRootView. The constructor inflates the layout and finds its views before
 * filling them, since initData writes into those views. Amounts are shown with the configured
 * currency and money formatting, and the service list is bound to a CurrentBillingAdapter.
 */
package com.huawei.phone.tm.more.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.tm.entity.r5.selfservice.QueryCurrentBillStatementRespData;
import com.huawei.ott.tm.facade.entity.content.Service;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.StringUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.more.adapter.CurrentBillingAdapter;

import java.util.ArrayList;

public class CurrentBillingPage {
    private ListView currentBillingList;
    public View mRootView;
    private Context mContext;
    private LinearLayout currentBillLayout;
    private CurrentBillingAdapter mCurrentAdapter;
    private QueryCurrentBillStatementRespData mQueryCurrentBillStatementRespData;
    private TextView mTotalDueText;
    private TextView mTotalAmountText;
    private TextView mPreviousPaymentText;
    private TextView mPaymentDueDateText;
    private TextView mTotalAmountAdjustmentText;
    private ArrayList<Service> mcurrentServiceList = new ArrayList<Service>();
    private RelativeLayout noResultLayout;
    private TextView mPromtText;
    /**
     * Currency prefix read from the config in initData. setTextView puts it in front of each
     * amount, so it must be set before any amount is formatted.
     */
    String curency;

    public CurrentBillingPage(BillingActivity mContext,
            QueryCurrentBillStatementRespData mQueryCurrentBillStatementRespData) {
        this.mContext = mContext;
        this.mQueryCurrentBillStatementRespData = mQueryCurrentBillStatementRespData;
        initView();
        initData();
    }

    private void initData() {
        // Any response other than a non-null one with return code "0" hides the summary and list
        // and shows the no-result prompt instead.
        if (mQueryCurrentBillStatementRespData == null
                || !"0".equals(mQueryCurrentBillStatementRespData.getRetcode())) {
            currentBillLayout.setVisibility(View.GONE);
            currentBillingList.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.VISIBLE);
            mPromtText.setText(R.string.current_billing_noCode);
        } else {
            // Read here, ahead of the setTextView calls below, because each of them uses it.
            curency = ConfigDataUtil.getInstance().getConfig().getMoney();
            setTextView(mTotalDueText, mQueryCurrentBillStatementRespData.getTotalDue());
            setTextView(mTotalAmountText,
                    mQueryCurrentBillStatementRespData.getTotalAmountOutstanding());
            setTextView(mPreviousPaymentText,
                    mQueryCurrentBillStatementRespData.getPreviousPayment());
            // The due date is shown exactly as received, with no currency or formatting.
            mPaymentDueDateText.setText(mQueryCurrentBillStatementRespData.getPaymentDueDate());
            setTextView(mTotalAmountAdjustmentText,
                    mQueryCurrentBillStatementRespData.getAdjustment());
            mcurrentServiceList = mQueryCurrentBillStatementRespData.getListOfService();
            // Without a service list the ListView gets no adapter, so it shows no rows.
            if (mcurrentServiceList != null) {
                mCurrentAdapter = new CurrentBillingAdapter(mContext, mcurrentServiceList);
                currentBillingList.setAdapter(mCurrentAdapter);
            }
        }
    }

    private void initView() {
        // Inflated with no parent, so the view stays unattached until the caller adds mRootView to
        // a layout.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.more_current_bill, null);
        currentBillingList = (ListView) mRootView.findViewById(R.id.billing_current_list);
        currentBillLayout = (LinearLayout) mRootView.findViewById(R.id.linear_current);
        mTotalDueText = (TextView) mRootView.findViewById(R.id.total_due_info);
        mTotalAmountText = (TextView) mRootView.findViewById(R.id.total_amount_info);
        mPreviousPaymentText = (TextView) mRootView.findViewById(R.id.previous_payment_info);
        mPaymentDueDateText = (TextView) mRootView.findViewById(R.id.payment_due_date_info);
        mTotalAmountAdjustmentText = (TextView) mRootView.findViewById(R.id.adjust_info);
        noResultLayout = (RelativeLayout) mRootView.findViewById(R.id.layout_no_result);
        mPromtText = (TextView) mRootView.findViewById(R.id.text_no_result);
    }

    /**
     * Writes a currency-prefixed amount: a value v becomes the currency, a space, and MoneyFormat
     * of v parsed as a double. A null value clears the text, and a non-numeric value makes
     * Double.parseDouble throw NumberFormatException. String.valueOf turns a null currency into
     * the text "null".
     */
    void setTextView(TextView mTextView, String mValue) {
        if (mValue != null) {
            mTextView.setText(new StringBuilder(String.valueOf(curency)).append(" ")
                    .append(StringUtil.MoneyFormat(Double.parseDouble(mValue))).toString());
        } else {
            mTextView.setText(null);
        }
    }

}

/*
 * Feeds a list view with payment history rows, one Payment per row, each showing the payment date
 * and an amount prefixed by the configured money value. The adapter reads straight from the list
 * it was given, so a list passed to setMhistoryList only appears once the owning view is told the
 * data changed. getView reuses recycled rows through a holder stored in the row tag, and inflates
 * a new row only when none is offered.
 */
package com.huawei.phone.tm.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Payment;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.StringUtil;
import com.huawei.phone.tm.R;

import java.util.ArrayList;

public class HistoryBillingAdapter extends BaseAdapter {

    private Context mConext = null;

    /**
     * Held by reference, not copied; the constructor and setter replace it with the caller's own
     * list object.
     */
    private ArrayList<Payment> mhistoryList = new ArrayList<Payment>();

    public HistoryBillingAdapter(Context mActivity, ArrayList<Payment> mhistoryList) {
        super();
        mConext = mActivity;
        this.mhistoryList = mhistoryList;
    }

    public void setMhistoryList(ArrayList<Payment> mhistoryList) {
        this.mhistoryList = mhistoryList;
    }

    @Override
    public int getCount() {
        return mhistoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return mhistoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an id names a different payment once the list is
        // reordered or replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mConext).inflate(R.layout.item_billing_history, null);
            holder.mData = (TextView) convertView.findViewById(R.id.data_info);
            holder.mPrice = (TextView) convertView.findViewById(R.id.price_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Payment tempPayment = mhistoryList.get(position);
        if (!mhistoryList.isEmpty() && null != tempPayment && !"".equals(tempPayment)) {
            if (null != tempPayment.getPaymentDate()) {
                holder.mData.setText(tempPayment.getPaymentDate());
            }
            // The amount string is parsed as a double, so a non-numeric amount throws
            // NumberFormatException; the text is the configured money value, a space, then
            // MoneyFormat's rendering of that number.
            if (null != tempPayment.getPaymentAmount()) {
                holder.mPrice.setText(new StringBuilder(String.valueOf(ConfigDataUtil.getInstance().getConfig()
                        .getMoney())).append(" ")
                        .append(StringUtil.MoneyFormat(Double.parseDouble(tempPayment.getPaymentAmount()))).toString());
            } else {
                // Clearing the price keeps a recycled row from still showing an earlier payment's
                // amount.
                holder.mPrice.setText(null);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        private TextView mData;
        private TextView mPrice;
    }

}

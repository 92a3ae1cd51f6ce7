/*
 * Shows a list of Product in remind_item rows. Each row takes the product's name and its end time
 * as formatted by DateUtil.formatPurchasedTime. A null list counts as empty.
 */
package com.huawei.phone.tm.home.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.phone.tm.R;

import java.util.ArrayList;

/**
 * Rows of the expiring-subscription reminder: each product's name and its end time.
 */
public class RemindAdapter extends BaseAdapter {

    private Context mContext;

    private ArrayList<Product> mProducts;

    public RemindAdapter(Context context, ArrayList<Product> products) {
        mContext = context;
        mProducts = products;
    }

    @Override
    public int getCount() {
        // Null gives zero rows, so getItem and getView are never called on a null list and need no
        // guard of their own.
        return mProducts == null ? 0 : mProducts.size();
    }

    @Override
    public Object getItem(int position) {
        return mProducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.remind_item, parent, false);
        }
        // Both texts are set on every bind, so a recycled row never shows the previous product.
        Product product = mProducts.get(position);
        ((TextView) convertView.findViewById(R.id.remind_product_name)).setText(product.getStrName());
        ((TextView) convertView.findViewById(R.id.remind_product_endtime)).setText(DateUtil.formatPurchasedTime(product.getStrEndtime()));
        return convertView;
    }
}

/*
 * Binds a list of Product entries into subscription rows for a SubscriptionActivity, which also
 * receives the cancel and renew clicks. getView reuses rows through a ViewHolder and fills in the
 * name and an introduction whose leading label is colored white. setPrice_Time and setAutoPrice
 * then build the price, start and end text. Auto-subscribed products show an unsubscribe button.
 * Other products may show a renew button, unless another entry with the same id is
 * auto-subscribed, as isContainSubscription finds. The remaining-days text turns red and bold
 * depending on an end-time check.
 */
package com.huawei.phone.tm.more.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.more.activity.SubscriptionActivity;
import com.huawei.uicommon.tm.util.CommonDateUtil;

import java.util.ArrayList;

public class SubscribeAdapter extends BaseAdapter {
    
    /**
     * Backing list held by reference from the caller; getCount, getItem and isContainSubscription
     * all read it, so changes to it show only after the rows are bound again.
     */
    private ArrayList<Product> products;
    
    private Context mContext;
    
    /**
     * Shared field, but each bound row gets a new builder, so one row's span never carries over
     * into another.
     */
    private SpannableStringBuilder style;
    
    private SubscriptionActivity activity;
    
    private static class ViewHolder {
        
        private TextView day, mProductNameTxt, mProduce, mPrice, mStart, mEnd, mSubscribe, mRenew, remaing;
        
    }
    
    /**
     * Localized label plus a trailing space; size holds its length so the white span covers
     * exactly the label and space and none of the product's own text.
     */
    private String introduce;
    
    private int size;
    
    public SubscribeAdapter(final ArrayList<Product> products, final Context mContext) {
        this.products = products;
        this.mContext = mContext;
        // The context must be a SubscriptionActivity or this cast throws ClassCastException; the
        // click handlers call methods on it.
        activity = (SubscriptionActivity) mContext;
        introduce = new StringBuilder().append(mContext.getResources().getString(R.string.introduce)).append(" ")
                .toString();
        size = introduce.length();
    }
    
    public int getCount() {
        return products.size();
    }
    
    public Object getItem(int position) {
        return products.get(position);
    }
    
    public long getItemId(int position) {
        return position;
    }
    
    /**
     * Each field is reset before it is set, because a reused row still carries the previous
     * product's text, colors, visibility and tags.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.subscribe_item, null);
            viewHolder = new ViewHolder();
            viewHolder.mProductNameTxt = (TextView) convertView.findViewById(R.id.name);
            viewHolder.mProduce = (TextView) convertView.findViewById(R.id.introduce);
            viewHolder.mPrice = (TextView) convertView.findViewById(R.id.price);
            viewHolder.mStart = (TextView) convertView.findViewById(R.id.start);
            viewHolder.day = (TextView) convertView.findViewById(R.id.days);
            viewHolder.mEnd = (TextView) convertView.findViewById(R.id.end);
            viewHolder.mRenew = (TextView) convertView.findViewById(R.id.renew);
            viewHolder.remaing = (TextView) convertView.findViewById(R.id.remaining_t);
            viewHolder.mSubscribe = (TextView) convertView.findViewById(R.id.unsubscribe);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        Product mProduct = products.get(position);
        // The placeholder stays when the name is null or empty.
        viewHolder.mProductNameTxt.setText(R.string.unknown_string);
        if (!TextUtils.isEmpty(mProduct.getStrName())) {
            viewHolder.mProductNameTxt.setText(mProduct.getStrName());
        }
        
        viewHolder.mProduce.setText(R.string.unknown_string);
        if (!TextUtils.isEmpty(mProduct.getStrIntroduce())) {
            String _introduce = new StringBuilder().append(introduce).append(mProduct.getStrIntroduce()).toString();
            style = new SpannableStringBuilder(_introduce);
            // If the label were "Intro", introduce would be "Intro " and size 6, so characters 0
            // to 5 are white and the product text keeps the view's default color.
            style.setSpan(new ForegroundColorSpan(Color.WHITE), 0, size, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.mProduce.setText(style);
        }
        
        setPrice_Time(viewHolder, mProduct);
        
        // Auto-subscribed products show the Unlimited string as the day count and offer only the
        // unsubscribe button.
        if (mProduct.isAutoSubscription()) {
            viewHolder.day.setText(R.string.Unlimited);
            viewHolder.mSubscribe.setVisibility(View.VISIBLE);
            viewHolder.mRenew.setVisibility(View.GONE);
            // The listener reads the product from the view's tag instead of capturing mProduct, so
            // a reused row always acts on the product it currently shows.
            viewHolder.mSubscribe.setTag(mProduct);
            viewHolder.mSubscribe.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    activity.cancalSubscribe((Product) v.getTag());
                }
            });
            
        } else {
            // The day count comes from DateUtil.getDays, given the end time first and the start
            // time second.
            viewHolder.day.setText(DateUtil.getDays(mProduct.getStrEndtime(), mProduct.getStrStarttime()));
            // Renew is hidden when the same product id also appears in the list as an
            // auto-subscribed entry.
            if (!isContainSubscription(mProduct.getStrId())) {
                // This product id hides the renew button, although the tag and click listener
                // below are still set.
                if (products.get(position).getStrId().equals("HESA0006")) {
                    viewHolder.mRenew.setVisibility(View.GONE);
                } else {
                    viewHolder.mRenew.setVisibility(View.VISIBLE);
                }
                viewHolder.mRenew.setTag(mProduct);
                viewHolder.mRenew.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        activity.getPriceObj((Product) v.getTag());
                    }
                });
            } else {
                viewHolder.mRenew.setVisibility(View.GONE);
            }
            viewHolder.mSubscribe.setVisibility(View.GONE);
        }
        
        // Red and bold when DateUtil.BigThan2Hours returns false for the end time and the product
        // is not marked by isDeleate. Otherwise orange and white in normal weight, which also
        // undoes the red styling left on a reused row.
        if (!DateUtil.BigThan2Hours(mProduct.getStrEndtime()) && !mProduct.isDeleate()) {
            viewHolder.day.setTextColor(mContext.getResources().getColor(R.color.red));
            viewHolder.day.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.remaing.setTextColor(mContext.getResources().getColor(R.color.red));
            viewHolder.remaing.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewHolder.day.setTextColor(mContext.getResources().getColor(R.color.orange));
            viewHolder.day.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.remaing.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.remaing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        
        return convertView;
    }
    
    /**
     * Scans the whole list and returns true at the first entry with the given id that is
     * auto-subscribed. Returns false for an empty list or when every matching entry is non-auto.
     * An entry whose getStrId returns null throws NullPointerException.
     */
    private boolean isContainSubscription(String mProductId) {
        boolean isContain = false;
        for (Product mProduct : products) {
            if (mProduct.getStrId().equals(mProductId)) {
                if (mProduct.isAutoSubscription()) {
                    isContain = true;
                    break;
                }
            }
        }
        return isContain;
    }
    
    /**
     * The price is set only when getStrPrice is non-empty. It is parsed with Double.valueOf, so
     * non-numeric text throws NumberFormatException.
     */
    private void setPrice_Time(ViewHolder viewHolder, Product mProduct) {
        
        viewHolder.mPrice.setText(R.string.unknown_string);
        if (!TextUtils.isEmpty(mProduct.getStrPrice())) {
            if (!mProduct.isAutoSubscription()) {
                // The stored value is divided by 10000 before formatting. For example, "250000"
                // becomes 25.0, which is passed as "25.0" to CommonDateUtil.getConverPrice and
                // prefixed with the configured money string.
                viewHolder.mPrice.setText(new StringBuilder().append(
                        ConfigDataUtil.getInstance().getConfig().getMoney()).append(
                        CommonDateUtil.getConverPrice(String
                                .valueOf(Double.valueOf(mProduct.getStrPrice()) / 10000))).toString());
            } else {
                setAutoPrice(viewHolder, mProduct);
            }
        }
        
        viewHolder.mStart.setText(R.string.unknown_string);
        // The value must be longer than eight characters so that getDate's substring(6, 8) stays
        // in range; shorter values keep the placeholder.
        if (!TextUtils.isEmpty(mProduct.getStrStarttime()) && mProduct.getStrStarttime().length() > 8) {
            viewHolder.mStart.setText(getDate(mProduct.getStrStarttime()));
        }
        
        viewHolder.mEnd.setText(R.string.unknown_string);
        if (!TextUtils.isEmpty(mProduct.getStrEndtime()) && mProduct.getStrEndtime().length() > 8) {
            if (!mProduct.isAutoSubscription()) {
                viewHolder.mEnd.setText(getDate(mProduct.getStrEndtime()));
            } else {
                // Auto-subscriptions show Unlimited whatever end time is stored.
                viewHolder.mEnd.setText(R.string.Unlimited);
            }
        }
    }
    
    /**
     * Uses the same price formula as the non-auto branch, then adds a suffix chosen by charge
     * mode. An empty mode or "0" appends getPerMonth, "18" appends getPerDay and "19" appends
     * getPerWeek. Modes "10", "13" and "20" append "/" and getPeriodLength, then getPerDays,
     * getPerMonths or getPerWeeks. Any other mode leaves the placeholder set by setPrice_Time.
     */
    private void setAutoPrice(ViewHolder viewHolder, Product mProduct) {
        if (TextUtils.isEmpty(mProduct.getChargeMode())) {
            viewHolder.mPrice.setText(new StringBuilder().append(
                    ConfigDataUtil.getInstance().getConfig().getMoney()).append(
                    CommonDateUtil.getConverPrice(String
                            .valueOf(Double.valueOf(mProduct.getStrPrice()) / 10000)))
                    .append(ConfigDataUtil.getInstance().getConfig().getPerMonth()).toString());
        } else if (mProduct.getChargeMode().equals("0")) {
            viewHolder.mPrice.setText(new StringBuilder().append(
                    ConfigDataUtil.getInstance().getConfig().getMoney()).append(
                    CommonDateUtil.getConverPrice(String
                            .valueOf(Double.valueOf(mProduct.getStrPrice()) / 10000)))
                    .append(ConfigDataUtil.getInstance().getConfig().getPerMonth()).toString());
        } else if (mProduct.getChargeMode().equals("18")) {
            viewHolder.mPrice.setText(new StringBuilder().append(
                    ConfigDataUtil.getInstance().getConfig().getMoney()).append(
                    CommonDateUtil.getConverPrice(String
                            .valueOf(Double.valueOf(mProduct.getStrPrice()) / 10000)))
                    .append(ConfigDataUtil.getInstance().getConfig().getPerDay()).toString());
        } else if (mProduct.getChargeMode().equals("19")) {
            viewHolder.mPrice.setText(new StringBuilder().append(
                    ConfigDataUtil.getInstance().getConfig().getMoney()).append(
                    CommonDateUtil.getConverPrice(String
                            .valueOf(Double.valueOf(mProduct.getStrPrice()) / 10000)))
                    .append(ConfigDataUtil.getInstance().getConfig().getPerWeek()).toString());
        } else if (mProduct.getChargeMode().equals("10")) {
            // For example, price "250000" with period length 3 gives the money string, the
            // converted 25.0, "/3" and the per-days suffix.
            viewHolder.mPrice.setText(new StringBuilder().append(
                    ConfigDataUtil.getInstance().getConfig().getMoney()).append(
                    CommonDateUtil.getConverPrice(String
                            .valueOf(Double.valueOf(mProduct.getStrPrice()) / 10000)))
                    .append("/").append(mProduct.getPeriodLength())
                    .append(ConfigDataUtil.getInstance().getConfig().getPerDays()).toString());
        } else if (mProduct.getChargeMode().equals("13")) {
            viewHolder.mPrice.setText(new StringBuilder().append(
                    ConfigDataUtil.getInstance().getConfig().getMoney()).append(
                    CommonDateUtil.getConverPrice(String
                            .valueOf(Double.valueOf(mProduct.getStrPrice()) / 10000)))
                    .append("/").append(mProduct.getPeriodLength())
                    .append(ConfigDataUtil.getInstance().getConfig().getPerMonths()).toString());
        } else if (mProduct.getChargeMode().equals("20")) {
            viewHolder.mPrice.setText(new StringBuilder().append(
                    ConfigDataUtil.getInstance().getConfig().getMoney()).append(
                    CommonDateUtil.getConverPrice(String
                            .valueOf(Double.valueOf(mProduct.getStrPrice()) / 10000)))
                    .append("/").append(mProduct.getPeriodLength())
                    .append(ConfigDataUtil.getInstance().getConfig().getPerWeeks()).toString());
        }
    }
    
    /**
     * Reorders the first eight characters as characters 6-7, then 4-5, then 0-3, joined by
     * slashes, so "abcdefgh" returns "gh/ef/abcd". Anything after the eighth character is ignored.
     */
    private String getDate(String date) {
        StringBuffer sb = new StringBuffer();
        sb.append(date.substring(6, 8)).append("/").append(date.substring(4, 6)).append("/").append(
                date.substring(0, 4));
        return sb.toString();
    }
    
}

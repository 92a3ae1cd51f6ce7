/*
 * Shows a full-screen reminder listing products whose subscriptions are about to expire, with a
 * buy button that opens the subscription screen and a cancel button. Callers use the
 * three-argument show, which stores the products before calling DialogFragment.show, so
 * onCreateDialog can pass them to RemindAdapter. The tip text is built from the configured
 * lead-time message, and only the part inside its parentheses is shown in red.
 */
package com.huawei.phone.tm.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.more.activity.SubscriptionActivity;

import java.util.ArrayList;

public class ReminderOrderFragment extends DialogFragment implements View.OnClickListener {

    private Dialog mDialog;

    private TextView okTextView;

    private TextView mCancleView;

    /** 列表对象 */
    private ListView mListView;

    /** 文本 */
    private TextView tips;

    private Activity mContext;

    private ArrayList<Product> mProducts;

    /**
     * Any exception from showing is printed and dropped, so the caller gets no signal that the
     * dialog did not appear.
     */
    public void show(final FragmentManager manager, final String tag, ArrayList<Product> products) {
        this.mProducts = products;
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        mContext = getActivity();
        mDialog = new Dialog(getActivity(), R.style.login_style);
        View view = LayoutInflater.from(mContext).inflate(R.layout.reminder_order, null);
        tips = (TextView) view.findViewById(R.id.tips);
        okTextView = (TextView) view.findViewById(R.id.buy_btn);
        mCancleView = (TextView) view.findViewById(R.id.cancel);
        mListView = (ListView) view.findViewById(R.id.product_list);
        // Expects a "(" before a ")"; the text between them is the day count. Example: "within (3)
        // days" gives a front ending "within (", num_day "3" and a tail ") days".
        String days = ConfigDataUtil.getInstance().getConfig().getReminder_leadTime_msg();
        int length = days.indexOf("(");
        int length_back = days.indexOf(")");
        String num_day = days.substring(length + 1, length_back);
        int num_day_size = num_day.length();
        String front = "The following subscription(s) will expire in " + days.substring(0, length + 1);
        String str = front + num_day + days.substring(length_back) + ". Renew now to continue watching your favourite programs";

        // The span starts at the end of front and covers num_day's length, so only the number is
        // red; for example, a 50-character front with "3" colors index 50 alone.
        int size = front.length();
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        style.setSpan(new ForegroundColorSpan(Color.RED), size, size + num_day_size, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tips.setText(style);
        mListView.setAdapter(new RemindAdapter(mContext, this.mProducts));
        mCancleView.setOnClickListener(this);
        okTextView.setOnClickListener(this);
        // The content view is sized to the full display width and height.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDialog.setContentView(view, new ViewGroup.LayoutParams(dm.widthPixels, dm.heightPixels));
        return mDialog;
    }

    @Override
    public void onClick(View v) {
        if (v == mCancleView) {
            dismiss();
        }

        // Buy closes the reminder, then opens SubscriptionActivity with fromreminder set to 1.
        if (v == okTextView) {
            dismiss();
            Intent intent = new Intent(getActivity(), SubscriptionActivity.class);
            intent.putExtra("fromreminder", 1);
            getActivity().startActivity(intent);
        }

    }
}

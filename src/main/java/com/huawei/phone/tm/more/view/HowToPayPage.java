/*
 * Builds a help page of two text blocks from string resources, each with one underlined, coloured
 * link span that opens a web address from resources. The layout is inflated into mRootView instead
 * of being added to this LinearLayout, so callers display mRootView.
 */
package com.huawei.phone.tm.more.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.phone.tm.R;

public class HowToPayPage extends LinearLayout {

    public View mRootView;
    private Context mContext;
    private TextView textView1,textView2;

    public HowToPayPage(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    void initView() {
        mRootView = LayoutInflater.from(mContext).inflate(
                R.layout.more_how_to_pay, null);
        textView1 = (TextView) mRootView.findViewById(R.id.how_to_pay_txt_1);
        textView2 = (TextView) mRootView.findViewById(R.id.how_to_pay_txt_2);

        SpannableString ss = new SpannableString(mContext
                .getResources().getText(R.string.how_to_pay_1));
        // The span covers fixed character offsets 49 to 62 (end exclusive) of the resource text,
        // so rewording or translating the string moves the clickable part; a string shorter than
        // 62 characters makes setSpan throw.
        ss.setSpan(new LineClickSpan(), 49, 62,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView1.setText(ss);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        textView1.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString ss2 = new SpannableString(mContext
                .getResources().getText(R.string.how_to_pay_2));
        // Same rule with offsets 52 to 65 of the second string.
        ss2.setSpan(new LineClickSpan(), 52, 65,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView2.setText(ss2);
        textView2.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private class LineClickSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {// 改变文字的颜色
            ds.setColor(mContext.getResources().getColor(
                    R.color.web_color));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            Uri uri = Uri.parse(mContext.getResources().getString(
                    R.string.how_to_pay_url));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the browser be started even when mContext is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }
}

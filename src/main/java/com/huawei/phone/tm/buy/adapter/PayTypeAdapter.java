/*
 * Feeds an ExpandableListView from a list of PaymentType. Each top-level type is a group row, and
 * its sub payment types are its child rows. One bind method draws both kinds into the
 * pay_type_item layout. A group row shows checkbox_on when its position equals mSelectPos and
 * checkbox_off otherwise, and child rows always get the transparent drawable. setmSelectPos only
 * stores the index, so rows change at the next redraw or notifyDataSetChanged.
 */
package com.huawei.phone.tm.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.PaymentType;
import com.huawei.phone.tm.R;

import java.util.ArrayList;

/**
 * Payment types as groups, their sub payment types as children; the selected group is checked.
 */
public class PayTypeAdapter extends BaseExpandableListAdapter {
    private ArrayList<PaymentType> mPaymentTypes;

    private Context mContext;

    /**
     * Index of the checked group. It starts at 0, so the first group is checked until
     * setmSelectPos is called. There is no range check, so a value outside 0..size-1 leaves every
     * group unchecked.
     */
    private int mSelectPos = 0;

    public PayTypeAdapter(ArrayList<PaymentType> paymentTypes, Context context) {
        mPaymentTypes = paymentTypes;
        mContext = context;
    }

    public void setmSelectPos(int selectPos) {
        mSelectPos = selectPos;
    }

    @Override
    public int getGroupCount() {
        return mPaymentTypes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<PaymentType> subs = mPaymentTypes.get(groupPosition).getSubPaymentTypes();
        // A group whose sub list is null reports zero children, so the list view never asks
        // getChild for it.
        return subs == null ? 0 : subs.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mPaymentTypes.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // There is no null guard here, unlike getChildrenCount. The list view only asks for
        // children when getChildrenCount returned a positive count.
        return mPaymentTypes.get(groupPosition).getSubPaymentTypes().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (the first child of every group is 0). hasStableIds
        // returns false, so the list view does not rely on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return bind(convertView, parent, (PaymentType) getGroup(groupPosition),
                groupPosition == mSelectPos ? R.drawable.checkbox_on : R.drawable.checkbox_off);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        return bind(convertView, parent, (PaymentType) getChild(groupPosition, childPosition), R.drawable.transparent);
    }

    private View bind(View convertView, ViewGroup parent, PaymentType type, int checkRes) {
        // Group and child rows share one layout, so a recycled view of either kind can come in
        // here. Both the image and the text are set every time, so no old value stays visible.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pay_type_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.check_selected)).setImageResource(checkRes);
        ((TextView) convertView.findViewById(R.id.paytype_name)).setText(type.getPaymentName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

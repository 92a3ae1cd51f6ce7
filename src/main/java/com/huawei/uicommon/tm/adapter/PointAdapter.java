/*
 * Shows a row of page-indicator dots, one prebuilt ImageView per page, and moves a highlight among
 * them. The constructor creates num dots, all with the normal background. setFocus restores the
 * previously focused dot and gives the new one the "on" background, tracking it in lastPosition.
 * pointImages and coView hold the same views.
 */
package com.huawei.uicommon.tm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class PointAdapter extends BaseAdapter {

    private int lastPosition = 0;
    private int num;
    private int pointResId;
    private int pointOnResId;
    ArrayList<ImageView> pointImages = new ArrayList<ImageView>();

    private View[] coView;
    
    public PointAdapter(Context context, int num, int pointResId, int pointOnResId) {
        this.num = num;
        this.pointResId = pointResId;
        this.pointOnResId = pointOnResId;
        this.coView = new View[num];

        for (int i = 0; i < this.num; i++) {
            ImageView mImagePoint = new ImageView(context);
            mImagePoint.setAdjustViewBounds(true);
            mImagePoint.setScaleType(ImageView.ScaleType.FIT_XY);
            mImagePoint.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.MATCH_PARENT));
            mImagePoint.setBackgroundResource(pointResId);
            pointImages.add(mImagePoint);
            coView[i] = mImagePoint;
        }
    }

    @Override
    public int getCount() {
        return this.num;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Always the prebuilt dot for this position; a convertView is used only when it is that dot.
        View v = coView[position];
        if (convertView != null && convertView == coView[position]) {
            v = convertView;
        }
        return v;
    }

    /**
     * lastPosition starts at 0, so the first call resets dot 0. An out-of-range position throws
     * IndexOutOfBoundsException after the old dot is already reset, leaving no dot highlighted.
     */
    public void setFocus(int position) {
        pointImages.get(this.lastPosition).setBackgroundResource(this.pointResId);
        pointImages.get(position).setBackgroundResource(this.pointOnResId);
        this.lastPosition = position;
    }

}

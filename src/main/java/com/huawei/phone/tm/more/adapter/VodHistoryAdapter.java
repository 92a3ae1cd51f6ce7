/*
 * Backs a list of viewing-history bookmarks. Each row shows a title, an optional zero-padded
 * episode number and a time text, plus a delete button that appears only while the close flag is
 * set. Pressing a row's delete button records that row's position, shows a wait popup and asks the
 * VOD service provider to delete the bookmark. The provider reports back through the adapter's own
 * handler, which dismisses the popup and, on the deletion code, removes the recorded position from
 * the list and refreshes. Because the reply is matched only by selectedPosition, the list should
 * keep its order between the click and the reply.
 */
package com.huawei.phone.tm.more.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.facade.entity.account.BookmarkInfo;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.VodServiceProviderR5;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.uicommon.tm.util.CommonDateUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.Map;

public class VodHistoryAdapter extends BaseAdapter implements View.OnClickListener {

    private static final String TAG = VodHistoryAdapter.class.getName();

    private Activity mActivity = null;
    private LayoutInflater mInflater;
    private ArrayList<BookmarkInfo> mBookmarkList;
    /**
     * When true, getView shows the delete button on every row; the setter does not refresh the
     * list by itself.
     */
    private boolean closeFlag = false;
    private ImageButton mBtnDel;
    /**
     * Created on the first delete click with mHandler as its reply target, then reused for later
     * deletes.
     */
    private VodServiceProviderR5 mVodServiceProvider;
    /**
     * Position of the row whose delete was last clicked; written in onClick and read in mHandler
     * to pick the entry to remove.
     */
    private int selectedPosition = 1;
    /**
     * Optional view made visible once the last bookmark is deleted; may be null.
     */
    private TextView textView;
    private WaitView waitView;

    /**
     * Keyed by father VOD id; only the length of each value is used, as the digit width for
     * padding episode numbers.
     */
    Map<String, String> sitcomMap;

    public VodHistoryAdapter(Activity mActivity, ArrayList<BookmarkInfo> mBookmarkList,
            Map<String, String> sitcomMap, TextView _textView) {
        this.mInflater = LayoutInflater.from(mActivity);
        this.mActivity = mActivity;
        this.mBookmarkList = mBookmarkList;
        this.sitcomMap = sitcomMap;
        this.textView = _textView;

        // Popup shown while a delete request is pending; mHandler dismisses it on any reply.
        waitView = new WaitView(mActivity, true, R.layout.wait_pop, R.style.login_style,
                R.string.net_not_connected);

    }

    public boolean isCloseFlag() {
        return closeFlag;
    }

    public void setCloseFlag(boolean closeFlag) {
        this.closeFlag = closeFlag;
    }

    /**
     * Swaps the backing list without notifying, so the caller refreshes the view.
     */
    public void setmBookmarkList(ArrayList<BookmarkInfo> mBookmarkList) {
        this.mBookmarkList = mBookmarkList;
    }

    @Override
    public int getCount() {

        // A null or empty list yields zero rows instead of failing.
        if (mBookmarkList == null || mBookmarkList.isEmpty()) {
            return 0;
        }
        return mBookmarkList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBookmarkList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated only when no recycled view is given; its text views are cached in
        // a ViewHolder tag so recycled rows skip the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.vod_history_item, null);
            holder.mName = (TextView) convertView.findViewById(R.id.vod_history_name);
            holder.mNum = (TextView) convertView.findViewById(R.id.vod_history_num);
            holder.mTime = (TextView) convertView.findViewById(R.id.vod_history_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Hidden first so a recycled row that showed an episode number does not keep it for a row
        // without one.
        holder.mNum.setVisibility(View.GONE);
        // The button is looked up and tagged with the current position on every call, so a
        // recycled row reports its new position; mBtnDel only holds the last row bound.
        mBtnDel = (ImageButton) convertView.findViewById(R.id.history_delete);
        mBtnDel.setTag(position);
        if (closeFlag) {
            mBtnDel.setVisibility(View.VISIBLE);
        } else {
            mBtnDel.setVisibility(View.GONE);
        }

        // Items with a father title show that title, plus the episode number when one is set;
        // items without one show their own name.
        if (mBookmarkList.get(position).getmStrFathervodName() != null) {
            if (mBookmarkList.get(position).getmStrSitcomnum() != null) {
                // The pad width is the length of the sitcomMap value, e.g. a value "120" gives
                // "%03d", so episode "7" displays as "(007)".
                String length = "%0" + sitcomMap.get(mBookmarkList.get(position).getmStrFathervodid()).length() + "d";
                String childNumStr = String.format(length,
                        Integer.parseInt(mBookmarkList.get(position).getmStrSitcomnum()));
                holder.mName.setText(mBookmarkList.get(position).getmStrFathervodName());
                holder.mNum.setVisibility(View.VISIBLE);
                holder.mNum.setText("(" + childNumStr + ")");
            }
            else {
                holder.mName.setText(mBookmarkList.get(position).getmStrFathervodName());
            }
        } else {
            holder.mName.setText(mBookmarkList.get(position).getmStrName());
        }
        holder.mTime.setText(CommonDateUtil.timeFormat(
                mBookmarkList.get(position).getmStrTime(), mBookmarkList.get(position).getmTotalTime()));
        mBtnDel.setOnClickListener(this);
        return convertView;
    }

    static class ViewHolder {
        private TextView mName;
        private TextView mNum;
        private TextView mTime;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.history_delete:
                // The tag set in getView identifies the clicked row.
                selectedPosition = (Integer) v.getTag();
                waitView.showWaitPop();

                if (mVodServiceProvider == null) {
                    mVodServiceProvider = R5C03ServiceFactory
                            .createVodServiceProvider(mHandler);
                }
                String selectFatherId = mBookmarkList.get(selectedPosition).getmStrFathervodid();
                // A father id that is null, "-1" or the text "null" is treated as no parent, so
                // the delete request carries a null father id.
                if (selectFatherId != null && !selectFatherId.equals("-1") && !selectFatherId.equals("null")) {
                    mVodServiceProvider.manageBookmark(
                            "DELETE",
                            mBookmarkList.get(selectedPosition).getmStrId(),
                            selectFatherId, 0, 0, 0, "");
                } else {
                    mVodServiceProvider.manageBookmark(
                            "DELETE",
                            mBookmarkList.get(selectedPosition).getmStrId(),
                            null, 0, 0, 0, "");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Receives the provider's replies; built with no looper argument, so it runs on the looper of
     * the thread that created the adapter.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Dismissed for every message, whatever its code.
            waitView.dismiss();
            switch (msg.what) {
                // bookmark deleted
                case -7000:
                    // Removes the entry recorded at click time from the list object the caller
                    // passed in.
                    mBookmarkList.remove(selectedPosition);
                    VodHistoryAdapter.this.notifyDataSetChanged();
                    if (mBookmarkList.isEmpty() && textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 343:
                    Logger.d(TAG, "VOD_RUNBACK_EXECPTION");
                    Toast.makeText(mActivity, R.string.connection_error, Toast.LENGTH_LONG).show();

                    break;
                case -102:
                    Toast.makeText(mActivity, R.string.login_checkyournet,
                            Toast.LENGTH_LONG).show();

                    break;
                case -101:
                    // A null user type counts as not matching, so the dialog gets false.
                    String usertype = MyApplication.getContext().getUserType();
                    boolean isHesa = false;
                    if (usertype != null) {
                        isHesa = usertype.equals("Non unifi TV Customer");
                    }
                    DialogUtil.createUserTypeDialog(
                            mActivity, isHesa, "300299").show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
}

/*
 * Shows the channels the user has locked and lets an admin unlock or relock them one by one, or
 * clear all locks. The locked channel ids are read from shared preferences as a comma-separated
 * string, and one channel-detail request is sent per id. mHandler collects the replies into
 * mChannelList and downloads logos. Lock changes go through the more-service provider, and their
 * result messages flip each channel's lock marker: 10 means locked and 1 means unlocked. Edit mode
 * is shown by the edit button being hidden.
 */
package com.huawei.phone.tm.more.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.MoreServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.more.adapter.LockAdapter;
import com.huawei.uicommon.tm.util.ProfileUtil;
import com.huawei.uicommon.tm.util.ReleasePicMemoryUtil;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;

public class LockActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = LockActivity.class.getName();

    private Button backBtn;

    private Button unLock;

    private Button doneBtn;

    private Button editBtn;

    private LockAdapter mLockAdapter;

    private ArrayList<Channel> mChannelList = new ArrayList<Channel>();

    private ListView mLockListView;

    private String[] lock;

    private TextView noTextView;

    private CustomDialog clearAllDialog;

    private TvServiceProviderR5 mTvServiceProvider;

    private MoreServiceProviderR5 mMoreServiceProvider;

    /**
     * The channel whose lock state was last toggled; the -169 reply updates this object, which is
     * also an element of mChannelList.
     */
    private Channel tmpChannel = new Channel();

    /**
     * Index of the last tapped row, taken from the row's tag.
     */
    private int mOperateIndex = -1;

    private WaitView mWaitView;

    /**
     * The result code in arg1 of a lock-management reply that means the operation succeeded.
     */
    private static final int LOCK_MANAGER_SUCCESS = 0;

    /**
     * The arg2 value in a lock-management reply that marks it as the result of clearing all locks
     * rather than of a single add or delete.
     */
    private static final int CLEAR_ALL_CHANNEL = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_tv_lock);
        initView();
        initData();
    }

    private void initView() {
        backBtn = (Button) findViewById(R.id.backBtn);
        editBtn = (Button) findViewById(R.id.edit_btn);
        doneBtn = (Button) findViewById(R.id.done_btn);
        unLock = (Button) findViewById(R.id.unlock_all);
        noTextView = (TextView) findViewById(R.id.nodata);
        backBtn.setOnClickListener(this);
        unLock.setOnClickListener(this);
        editBtn.setOnClickListener(this);
        doneBtn.setOnClickListener(this);

        mLockListView = (ListView) findViewById(R.id.all_lock_list);
        mLockListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mWaitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style, R.string.net_not_connected);
    }

    private void initData() {
        // if have lock data then req data
        mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mHandler);
        mMoreServiceProvider = R5C03ServiceFactory.createMoreServiceProvider(mHandler);
        mLockAdapter = new LockAdapter(this, mChannelList, this);
        mLockListView.setAdapter(mLockAdapter);
        String lockIds = SharedPreferenceUtil.getLockSharePreference();
        // One detail request is sent per stored id, for example "12,34" sends two requests. The
        // list is filled only as the replies arrive through the handler.
        if ((lockIds != null) && (lockIds.length() > 0)) {
            mWaitView.showWaitPop();
            lock = lockIds.split(",");
            for (int i = 0; i < lock.length; i++) {
                mTvServiceProvider.getChannelById(lock[i]);
            }
            noTextView.setVisibility(View.GONE);
        } else {
        	// With no stored ids there is nothing to edit, so the edit button and the list are
        	// hidden and the no-data text is shown.
        	editBtn.setVisibility(View.GONE);
        	noTextView.setVisibility(View.VISIBLE);
        	mLockListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.done_btn:
                doneBtnClick();
                break;
            case R.id.edit_btn:
                editBtnClick();
                break;
            case R.id.backBtn:
                finish();
                break;
            case R.id.unlock_all:
                // popDialog
                if (clearAllDialog == null) {
                    // The dialog is built once and reused on later taps. Confirming sends the
                    // clear-all request, whose result returns as a -169 message with
                    // CLEAR_ALL_CHANNEL in arg2, and cancelling sends nothing.
                    clearAllDialog = DialogUtil.createMoreCheckErrDialog(this, "5000502", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mMoreServiceProvider.clearLock();
                            mWaitView.showWaitPop();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                }
                if (!clearAllDialog.isShowing()) {
                    clearAllDialog.show();
                }
                break;
            // edit status operate
            case R.id.more_lock_state_layout:
                // A row tap has an effect only in edit mode (edit button hidden) and only for an
                // admin profile. The row's tag must be its Integer index in mChannelList.
                if (editBtn.getVisibility() == View.GONE && ProfileUtil.isAdmin()) {
                    Object selectIdx = v.getTag();
                    if (selectIdx instanceof Integer) {
                        mOperateIndex = (Integer) selectIdx;
                        tmpChannel = mChannelList.get(mOperateIndex);
                        // A channel marked 10 (locked) gets a delete-lock request and any other
                        // channel gets an add-lock request; the marker itself changes only when
                        // the -169 reply reports success.
                        if (tmpChannel.getIntIsLocalTimeShift() == 10) {
                            mMoreServiceProvider.deleteLock(tmpChannel.getStrId(), tmpChannel.getmStrType());
                        } else {
                            mMoreServiceProvider.addLock(tmpChannel.getStrId(), tmpChannel.getmStrType());
                        }
                        mWaitView.showWaitPop();
                    }
                }
                break;

            default:
                break;
        }

    }

    /**
     * Leaving edit mode throws away the current list and rebuilds it from whatever ids the
     * preferences hold now, so the list matches the stored lock set after any edits.
     */
    private void doneBtnClick() {
        editBtn.setVisibility(View.VISIBLE);
        doneBtn.setVisibility(View.GONE);
        unLock.setVisibility(View.GONE);
        backBtn.setVisibility(View.VISIBLE);

        // clear add channel
        if (mChannelList != null) {
            mChannelList.clear();
        }
        String lockIds = SharedPreferenceUtil.getLockSharePreference();
        if ((lockIds != null) && (lockIds.length() > 0)) {
            mWaitView.showWaitPop();
            noTextView.setVisibility(View.GONE);
            lock = lockIds.split(",");
            for (int i = 0; i < lock.length; i++) {
                mTvServiceProvider.getChannelById(lock[i]);

            }
        } else {
            editBtn.setVisibility(View.GONE);
            noTextView.setVisibility(View.VISIBLE);
            mLockAdapter.notifyDataSetChanged();
        }
    }

    private void editBtnClick() {
        // editing
        if ((mChannelList == null) || (mChannelList.isEmpty())) {
            return;
        }
        editBtn.setVisibility(View.GONE);
        doneBtn.setVisibility(View.VISIBLE);
        unLock.setVisibility(View.VISIBLE);
        backBtn.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLockAdapter != null) {
            mLockAdapter = null;
        }
        // Setting the list to null makes mHandler ignore any replies that arrive after the
        // activity is destroyed.
        if (mChannelList != null) {
            ReleasePicMemoryUtil.releaseImgofChannel(mChannelList);
            mChannelList = null;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        private Bitmap bitmap = null;

        @Override
        public void handleMessage(Message msg) {
            // Guards against replies that arrive after onDestroy has released the list.
            if (mChannelList == null) {
                return;
            }

            switch (msg.what) {
                case 13:
                    Logger.i(TAG, "TV_CHANNEL_DETAIL===>");
                    Channel mChannelDet = (Channel) msg.obj;
                    // Each channel-detail reply closes the wait popup, so the first reply to
                    // arrive closes it.
                    setWaitViewVisable();
                    if (mChannelDet != null) {
                        if (mChannelDet.getmChannelLogo() != null) {
                            // The logo is requested at 70 by 70, keyed by channel id; the bitmap
                            // comes back as a -1004 message whose arg1 is that id.
                            mTvServiceProvider.downloadPicture(mChannelDet.getmStrId(), mChannelDet.getmLogoUrl(), 70, 70);
                        }
                        // Every channel loaded here comes from the locked-id list, so it starts
                        // with the locked marker 10.
                        mChannelDet.setIntIsLocalTimeShift(10);
                        mChannelList.add(mChannelDet);
                        mLockAdapter.notifyDataSetChanged();

                    }
                    setVisible();
                    break;
                case -1004:
                    bitmap = (Bitmap) msg.obj;
                    int mLockSize = mChannelList.size();
                    int id = msg.arg1;

                    for (int i = 0; i < mLockSize; i++) {
                        Channel channel = mChannelList.get(i);
                        // The reply's numeric id in arg1 is matched against each channel's id
                        // parsed as an integer, and only the first match receives the bitmap.
                        if (id == Integer.parseInt(channel.getmStrId())) {
                            channel.setmPostImage(bitmap);
                            break;
                        }
                    }
                    mLockAdapter.notifyDataSetChanged();
                    break;
                case -169:
                    Logger.i(TAG, "LOCK_MANAGEMENT_RUNBACK===>result code" + msg.arg1);
                    int pid = msg.arg2;
                    int code = msg.arg1;
                    if (code == LOCK_MANAGER_SUCCESS) {
                        // A successful clear-all marks every channel as unlocked, empties the list
                        // and restores the non-edit buttons. setVisible then hides the edit button
                        // again and shows the no-data text because the list is empty.
                        if (pid == CLEAR_ALL_CHANNEL) {
                            for (int i = 0; i < mChannelList.size(); i++) {
                                SharedPreferenceUtil.clearLockSharePreference();
                                mChannelList.get(i).setIntIsLocalTimeShift(1);
                            }
                            mChannelList.clear();
                            editBtn.setVisibility(View.VISIBLE);
                            doneBtn.setVisibility(View.GONE);
                            unLock.setVisibility(View.GONE);
                            backBtn.setVisibility(View.VISIBLE);
                            setVisible();
                            mLockAdapter.notifyDataSetChanged();
                            mWaitView.dismiss();
                            // This break skips the shared notify and dismiss at the end of the
                            // case, which is why both are called just above.
                            break;
                        } else {
                            // toggle between locked (10) and unlocked (1)
                            if (tmpChannel.getIntIsLocalTimeShift() == 10) {
                                tmpChannel.setIntIsLocalTimeShift(1);
                            } else {
                                tmpChannel.setIntIsLocalTimeShift(10);
                            }
                        }
                    } else {
                        // Any result code other than success leaves the markers unchanged and
                        // shows an error dialog.
                        DialogUtil.createLocalCheckErrDialog(LockActivity.this, "308101").show();
                    }
                    mLockAdapter.notifyDataSetChanged();
                    mWaitView.dismiss();
                    break;
                default:
                    setWaitViewVisable();
                    break;
            }
        }

    };

    @Override
    public boolean isInitImageCache() {
        return true;
    }

    /**
     * Keeps the no-data text and the edit button consistent with the list. The edit button is only
     * ever hidden here, never shown.
     */
    private void setVisible() {
        if (mChannelList.isEmpty()) {
            editBtn.setVisibility(View.GONE);
            noTextView.setVisibility(View.VISIBLE);
        } else {
            noTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Despite its name, this only closes the wait popup, and does nothing if the popup was never
     * created.
     */
    private void setWaitViewVisable() {
        if (mWaitView != null) {
            mWaitView.dismiss();
        }
    }
}

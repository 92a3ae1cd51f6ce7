/*
 * Shows the user's TV program reminders as a list and lets them delete one reminder, clear them
 * all, or change the reminder lead time. On start it reads the stored reminders from the local
 * SQLite store, joins their content IDs with commas and asks the TV service provider for playbill
 * details. mHandler receives every service reply and passes it down a chain of handler methods;
 * each switches on msg.what and forwards codes it does not handle to the next. Playbill replies
 * are filtered to channels known locally and trigger a second detail request by channel ID, whose
 * reply fills the channel list and starts logo downloads. mPlaybillList and mChannelList are
 * handed to the adapter, so the handlers change them and then notify it, while one success reply
 * serves both delete and clear, told apart by mIsClearCancelAlarm.
 */
package com.huawei.phone.tm.more.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.multiscreen.ReminderContent;
import com.huawei.ott.tm.facade.entity.account.ReminderInfo;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.vod.ContentDetailModel;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.more.adapter.TVRemindAdapter;
import com.huawei.uicommon.tm.util.DealSecondClickUtil;
import com.huawei.uicommon.tm.util.ReleasePicMemoryUtil;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreTvRemindActivity extends BaseActivity implements
        View.OnClickListener {
    private static final String TAG = MoreTvRemindActivity.class.getName();
    /**
     * Request code for the reminder-time settings screen; onActivityResult only reads results that
     * carry it.
     */
    private static final int REMINDCODE = 12215;
    /**
     * Window passed to DealSecondClickUtil in onClick; taps it reports as repeats within this
     * window are ignored.
     */
    private static final long CLICK_TIME = 200;
    private WaitView moreWaitView;
    private ListView mRemindListView;
    private TVRemindAdapter mAdapter;
    private Button mBtnBack;
    private Button mBtnClear;
    private Button doneBtn;
    private Button mBtnEdit;
    private TextView noTextView;
    private RelativeLayout remindTimeLayout;
    /**
     * True only after the clear dialog's confirm button and reset by a single-row delete; it makes
     * the shared success reply (message 39) wipe the local store and both lists instead of
     * removing rows one by one.
     */
    private boolean mIsClearCancelAlarm;
    private TvServiceProviderR5 mTvServiceProvider;
    /**
     * Replaced wholesale either by the local store read at start or by a service list in message
     * 34.
     */
    private ArrayList<ReminderContent> mReminderContentList;
    private TextView mRemindTime;
    /**
     * Passed to the adapter at construction; filled from channel detail replies and emptied on
     * clear-all and in onDestroy.
     */
    private ArrayList<Channel> mChannelList = new ArrayList<Channel>();
    /**
     * Passed to the adapter at construction; holds only playbills whose channel exists locally,
     * and whether it is empty decides the no-data text.
     */
    private ArrayList<PlayBill> mPlaybillList = new ArrayList<PlayBill>();
    /**
     * Dialog id used with showDialog and matched in onCreateDialog.
     */
    private static final int CLEAR_DIALOG = 12115;
    ArrayList<Map<String, String>> mReminderContentIdTimeMap;
    boolean isSelected;
    /**
     * Maps content ID to reminder time and is rebuilt on every reminder load; deletes look up the
     * time here, so an ID never loaded yields a null time.
     */
    Map<String, String> remindContentTimeMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData sets text and the adapter on views
        // that initView looks up.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.tv_more_remind_layout);
        initView();
        initData();
    }

    /**
     * @Description: check whether user type is HESA or not
     */
    protected boolean checkUserType() {
        String usertype = MyApplication.getContext().getUserType();
        if (!TextUtils.isEmpty(usertype)) {
            // Only this exact string counts as true; a null or empty user type returns false
            // without comparing.
            return "Non unifi TV Customer".equals(usertype);
        } else {
            return false;
        }
    }

    @Override
    public boolean isInitImageCache() {
        return true;
    }

    /**
     * Treats null the same as an empty list, so callers need no separate null check.
     */
    protected boolean checkListIsEmpty(List list) {
        if (list == null || list.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Array form of the list check, with the same rule that null counts as empty.
     */
    protected boolean checkListIsEmpty(String[] strlist) {
        if (strlist == null || strlist.length == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Wires every button and the reminder-time row to this activity's onClick and starts the
     * screen in normal, non-edit mode.
     */
    private void initView() {
        mBtnBack = (Button) findViewById(R.id.remind_back_btn);
        mBtnBack.setOnClickListener(this);

        mBtnEdit = (Button) findViewById(R.id.remind_edit_btn);
        mBtnEdit.setOnClickListener(this);

        noTextView = (TextView) findViewById(R.id.nodata);

        mBtnClear = (Button) findViewById(R.id.remind_clear_btn);
        mBtnClear.setOnClickListener(this);

        doneBtn = (Button) findViewById(R.id.remind_done_btn);
        doneBtn.setOnClickListener(this);

        setEditBtnVis(true);

        remindTimeLayout = (RelativeLayout) findViewById(R.id.remindTimeLayout);
        remindTimeLayout.setVisibility(View.VISIBLE);
        remindTimeLayout.setOnClickListener(this);

        mRemindTime = (TextView) findViewById(R.id.remindTime);

        mRemindListView = (ListView) findViewById(R.id.remind_channel_list);
    }

    private void initData() {
        // Shows the stored lead time as soon as the screen opens, before any reply arrives.
        mRemindTime
                .setText(formatRemindTime(SharedPreferenceUtil.getRemindTime()));

        moreWaitView = new WaitView(this, true, R.layout.wait_pop,
                R.style.login_style, R.string.net_not_connected);
        // The adapter also receives this activity as its click listener; onClick expects row
        // delete taps under the id tv_more_remind_delete with the row's PlayBill as the view tag.
        mAdapter = new TVRemindAdapter(this, mPlaybillList, mChannelList, this);
        mRemindListView.setAdapter(mAdapter);

        // The provider is built with mHandler before getReminderFromSql runs, because that method
        // sends the first detail request through it and the reply must reach mHandler.
        mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mHandler);
        getReminderFromSql();
    }

    /**
     * Single entry point for all provider replies; only message 34 is handled here and everything
     * else falls through to playbillContentRunbackHandler and on down the chain.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // picture download callbacks keep the wait view showing
            if (msg.what != -1004) {

                moreWaitView.dismiss();
            }
            switch (msg.what) {
                case 34:

                    moreWaitView.dismiss();
                    // arg1 is checked against three codes, both sides passed through the same
                    // Add3DES.getDecimalStr conversion; a match shows its own error dialog and
                    // skips the list handling.
                    if (Add3DES.getDecimalStr(String.valueOf(msg.arg1)).equals(
                            Add3DES.getDecimalStr(String.valueOf(3003)))) {
                        DialogUtil.createLocalCheckErrDialog(
                                MoreTvRemindActivity.this, "308401").show();
                        break;
                    }
                    if (Add3DES.getDecimalStr(String.valueOf(msg.arg1)).equals(
                            Add3DES.getDecimalStr(String.valueOf(3011)))) {
                        DialogUtil.createLocalCheckErrDialog(
                                MoreTvRemindActivity.this, "308402").show();
                        break;
                    }
                    if (Add3DES.getDecimalStr(String.valueOf(msg.arg1)).equals(
                            Add3DES.getDecimalStr("0x00000BC4"))) {
                        DialogUtil.createLocalCheckErrDialog(
                                MoreTvRemindActivity.this, "308403").show();
                        break;
                    }

                    // Same parsing as getReminderFromSql but on a list from the service: IDs are
                    // collected and each mapped to its reminder time, and a repeated ID keeps the
                    // last time seen.
                    mReminderContentList = (ArrayList<ReminderContent>) msg.obj;
                    mReminderContentIdTimeMap = new ArrayList<Map<String, String>>();
                    remindContentTimeMap = new HashMap<String, String>();
                    if (checkListIsEmpty(mReminderContentList)) {
                        setNoTextViewVis();
                    } else {
                        StringBuilder sbRemindContentIDs = new StringBuilder();
                        for (int i = 0; i < mReminderContentList.size(); i++) {
                            ReminderContent reminderContent = mReminderContentList
                                    .get(i);
                            Logger.d("reminderContent.getmStrContentID():"
                                    + reminderContent.getmStrContentID());
                            sbRemindContentIDs.append(
                                    reminderContent.getmStrContentID())
                                    .append(",");
                            remindContentTimeMap
                                    .put(reminderContent.getmStrContentID(),
                                            reminderContent
                                                    .getmStrReminderTime());
                            mReminderContentIdTimeMap.add(remindContentTimeMap);
                        }
                        String strRemindContentIDs = sbRemindContentIDs
                                .toString();
                        if (TextUtils.isEmpty(strRemindContentIDs)) {
                            setNoTextViewVis();
                            break;
                        }
                        // Drops the trailing comma: content IDs 11 and 12 build "11,12," which
                        // becomes "11,12".
                        strRemindContentIDs = strRemindContentIDs.substring(0,
                                strRemindContentIDs.length() - 1);
                        Logger.d(TAG, "current user remind program list IDs:"
                                + strRemindContentIDs);
                        //3.1根据getContentDetail取得playbill
                        ContentDetailModel mContentDetailModel = new ContentDetailModel();
                        mContentDetailModel.setPlaybillID(strRemindContentIDs);
                        // The reply comes back through mHandler like every other provider call.
                        mTvServiceProvider
                                .getContentDetail(mContentDetailModel);
                        moreWaitView.dismiss();
                    }
                    break;
                default:
                    playbillContentRunbackHandler(msg);
                    break;
            }
        }

    };

    /**
     * Handles the playbill list reply; any other code goes on to runbackHandler.
     */
    private void playbillContentRunbackHandler(Message msg) {
        switch (msg.what) {
            case 62:
                moreWaitView.dismiss();
                if (msg.obj != null) {
                    ArrayList<PlayBill> playbillList = (ArrayList<PlayBill>) msg.obj;
                    if (checkListIsEmpty(playbillList)) {
                        setNoTextViewVis();
                    } else {
                        StringBuilder sbRemindPlaybillIDs = new StringBuilder();
                        // keep only playbills whose channel is known locally
                        for (int i = 0; i < playbillList.size(); i++) {
                            int mChannelId = playbillList.get(i)
                                    .getmIntChannelId();
                            if (SQLiteUtils.getInstance()
                                    .queryChannelByChannelID(
                                            MyApplication.getContext(),
                                            String.valueOf(mChannelId))) {
                                // Channel IDs, not playbill IDs, are collected here, so two
                                // playbills on one channel put that channel ID in twice.
                                sbRemindPlaybillIDs.append(
                                        playbillList.get(i).getmIntChannelId())
                                        .append(",");
                            } else {
                                // Removal shifts the next item into slot i, so i is stepped back:
                                // with [A, B, C] and B unknown, B is removed at i = 1 and the loop
                                // then checks C at i = 1.
                                playbillList.remove(i);
                                i--;
                            }
                        }
                        // Empty means no playbill's channel is known locally, so no channel
                        // request is sent and the list is left as it was.
                        if (TextUtils.isEmpty(sbRemindPlaybillIDs)) {
                            setNoTextViewVis();
                            break;
                        }
                        String strRemindPlaybillIDs = sbRemindPlaybillIDs
                                .toString();
                        strRemindPlaybillIDs = strRemindPlaybillIDs.substring(0,
                                strRemindPlaybillIDs.length() - 1);
                        Logger.d(TAG, "current user remind channel IDs:"
                                + strRemindPlaybillIDs);
                        //4.1根据getContentDetail取得channel
                        ContentDetailModel mContentDetailModel = new ContentDetailModel();
                        // Asks for the channel details of the surviving playbills in one
                        // comma-separated request.
                        mContentDetailModel.setChannelID(strRemindPlaybillIDs);
                        mTvServiceProvider
                                .getContentDetail(mContentDetailModel);
                        // Replaces rather than appends, so a repeated playbill reply does not
                        // duplicate rows.
                        mPlaybillList.clear();
                        mPlaybillList.addAll(playbillList);
                        // With the list now non-empty, this hides the no-data text.
                        setNoTextViewVis();
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;

            default:
                runbackHandler(msg);
                break;
        }
    }

    /**
     * Handles logo downloads, the user-type error, the channel list and one code that only
     * dismisses the wait view; the rest go to tvReminderSuccesshandler.
     */
    private void runbackHandler(Message msg) {
        switch (msg.what) {
            case -1004:
                for (Channel channel : mChannelList) {
                    // Matches the downloaded image to its channel by comparing the numeric channel
                    // ID with arg1, so channel IDs must parse as integers; only the first matching
                    // channel gets the bitmap.
                    if (Integer.parseInt(channel.getmStrId()) == msg.arg1) {
                        channel.setmPostImage((Bitmap) msg.obj);
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            case -101:
                moreWaitView.dismiss();
                // The user type picks which variant createUserTypeDialog shows.
                boolean isHesa = checkUserType();
                DialogUtil.createUserTypeDialog(this, isHesa, "300299").show();
                break;
            case 61:
                moreWaitView.dismiss();
                ArrayList<Channel> remindChannelList = (ArrayList<Channel>) msg.obj;
                if (!checkListIsEmpty(remindChannelList)) {
                    // Appends without clearing and then walks the whole list, so channels from
                    // earlier replies are marked again and their logos requested again.
                    mChannelList.addAll(remindChannelList);
                    for (Channel channel : mChannelList) {
                        channel.setIntIsFavorited(1);
                        if (channel.getmChannelLogo() != null) {
                            // The first argument is the channel ID, which the -1004 case compares
                            // with arg1 when the image arrives; logos are requested at 70 by 70.
                            mTvServiceProvider.downloadPicture(
                                    channel.getmStrId(), channel
                                            .getmChannelLogo().getmStrUrl(),
                                    70, 70);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 1255:
                moreWaitView.dismiss();
                break;
            default:
                tvReminderSuccesshandler(msg);
                break;

        }
    }

    /**
     * Handles the reply that lists deleted content IDs under the "data" key; other codes go to
     * tvReminderFailHandler.
     */
    private void tvReminderSuccesshandler(Message msg) {
        switch (msg.what) {
            case 39:
                Bundle data = msg.getData();
                if (data != null) {
                    String[] deleteContentIDList = data
                            .getStringArray("data");
                    if (!checkListIsEmpty(deleteContentIDList)) {
                        for (int i = 0; i < deleteContentIDList.length; i++) {
                            // For each deleted ID, only the first playbill with that ID is
                            // dropped, after its local reminder row is deleted with the time held
                            // in remindContentTimeMap.
                            for (int j = 0; j < mPlaybillList.size(); j++) {
                                if (deleteContentIDList[i].equals(mPlaybillList
                                        .get(j).getmStrId())) {
                                    deleteLocalRemind(mPlaybillList.get(j));
                                    mPlaybillList.remove(mPlaybillList.get(j));
                                    break;
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }

                // After a confirmed clear-all, the whole local reminder table and both lists are
                // wiped and the screen returns to normal mode with the time row visible again.
                if (mIsClearCancelAlarm) {
                    if (mPlaybillList != null) {
                        SQLiteUtils.getInstance().clearTvRemind(
                                getApplicationContext());
                        mPlaybillList.clear();
                    }
                    mChannelList.clear();
                    mAdapter.notifyDataSetChanged();
                    setEditBtnVis(true);
                    remindTimeLayout.setVisibility(View.VISIBLE);
                }

                // Rechecks the empty state after either path, so the no-data text shows once the
                // last row is gone.
                setNoTextViewVis();

                moreWaitView.dismiss();
                break;

            default:
                tvReminderFailHandler(msg);
                break;
        }
    }

    /**
     * Failure reply: arg1 picks the error dialog code, and any value not listed falls back to
     * 308305; every other code just dismisses the wait view.
     */
    private void tvReminderFailHandler(Message msg) {
        switch (msg.what) {
            case 40:
                moreWaitView.dismiss();
                try {
                    switch (msg.arg1) {
                        case 3002:
                            DialogUtil.createLocalCheckErrDialog(this,
                                    "308302").show();
                            break;
                        case 3003:
                            DialogUtil.createLocalCheckErrDialog(this,
                                    "308303").show();
                            break;
                        case 3001:
                            DialogUtil.createLocalCheckErrDialog(this,
                                    "308301").show();
                            break;
                        case 1099:
                            DialogUtil.createLocalCheckErrDialog(this,
                                    "308304").show();
                            break;
                        case 85983254:
                            DialogUtil.createLocalCheckErrDialog(this,
                                    "308306").show();
                            break;
                        case 85983284:
                            DialogUtil.createLocalCheckErrDialog(this,
                                    "308309").show();
                            break;
                        default:
                            DialogUtil.createLocalCheckErrDialog(this,
                                    "308305").show();
                            break;
                    }
                } catch (NumberFormatException e) {
                    DialogUtil.createLocalCheckErrDialog(this, "308305").show();
                }
                break;

            default:
                moreWaitView.dismiss();
                break;
        }
    }

    /**
     * Removes one reminder from the local store by reminder time and content ID; the time passed
     * is whatever remindContentTimeMap holds, which is null for an ID that was never loaded.
     */
    private void deleteLocalRemind(PlayBill remindPlayBillItem) {
        if (remindPlayBillItem != null) {
            SQLiteUtils.getInstance().deleteTvRemindInfo(
                    this.getApplicationContext(),
                    remindContentTimeMap.get(remindPlayBillItem.getmStrId()),
                    remindPlayBillItem.getmStrId());
        }
    }

    /**
     * Reads reminders from the local store and, when any have content IDs, requests all their
     * playbills in one comma-separated call; with none, the Edit button hides and the no-data text
     * shows.
     */
    private void getReminderFromSql() {
        mReminderContentList = SQLiteUtils.getInstance()
                .queryAllReminder(this);
        mReminderContentIdTimeMap = new ArrayList<Map<String, String>>();
        remindContentTimeMap = new HashMap<String, String>();
        if (mReminderContentList == null || mReminderContentList.isEmpty()) {
            mBtnEdit.setVisibility(View.GONE);
            noTextView.setVisibility(View.VISIBLE);
        } else {
            StringBuilder sbRemindContentIDs = new StringBuilder();
            for (int i = 0; i < mReminderContentList.size(); i++) {
                ReminderContent reminderContent = mReminderContentList.get(i);
                Logger.d("reminderContent.getmStrContentID():"
                        + reminderContent.getmStrContentID());
                sbRemindContentIDs.append(reminderContent.getmStrContentID())
                        .append(",");
                remindContentTimeMap.put(reminderContent.getmStrContentID(),
                        reminderContent.getmStrReminderTime());
                mReminderContentIdTimeMap.add(remindContentTimeMap);
            }
            String strRemindContentIDs = sbRemindContentIDs.toString();
            if (strRemindContentIDs.length() <= 0) {
                mBtnEdit.setVisibility(View.GONE);
                noTextView.setVisibility(View.VISIBLE);
            } else {
                // Same trailing-comma trim as in the handler: "11,12," becomes "11,12".
                strRemindContentIDs = strRemindContentIDs.substring(0,
                        strRemindContentIDs.length() - 1);
                Logger.d(TAG, "current user remind program list IDs:"
                        + strRemindContentIDs);
                ContentDetailModel mContentDetailModel = new ContentDetailModel();
                mContentDetailModel.setPlaybillID(strRemindContentIDs);
                mTvServiceProvider.getContentDetail(mContentDetailModel);
                noTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * true gives normal mode, with Edit and Back shown and Done and Clear hidden; false gives edit
     * mode, the reverse.
     */
    private void setEditBtnVis(boolean isVis) {
        mBtnEdit.setVisibility(isVis ? View.VISIBLE : View.GONE);
        mBtnBack.setVisibility(isVis ? View.VISIBLE : View.GONE);
        doneBtn.setVisibility(isVis ? View.GONE : View.VISIBLE);
        mBtnClear.setVisibility(isVis ? View.GONE : View.VISIBLE);
    }

    /**
     * Only ever hides the Edit button; the non-empty branch leaves it as it is, so callers that
     * need it back call setEditBtnVis.
     */
    private void setNoTextViewVis() {
        if (mPlaybillList.isEmpty()) {
            mBtnEdit.setVisibility(View.GONE);
            noTextView.setVisibility(View.VISIBLE);
        } else {
            noTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that DealSecondClickUtil reports as a quick repeat within CLICK_TIME are dropped
        // before any action.
        if (DealSecondClickUtil.isFastDoubleClick(CLICK_TIME)) {
            return;
        }
        switch (v.getId()) {
            case R.id.remind_back_btn:
                finish();
                break;
            case R.id.remind_done_btn:
                // Leaving edit mode restores normal buttons and the time row, turns the adapter's
                // delete flag off and rechecks the empty state.
                setEditBtnVis(true);
                remindTimeLayout.setVisibility(View.VISIBLE);
                mAdapter.setDelete(false);
                setNoTextViewVis();

                mAdapter.notifyDataSetChanged();
                break;
            case R.id.remind_edit_btn:
                // Edit mode is entered only when the adapter has rows; the time row is hidden
                // while editing.
                if (mAdapter.getCount() != 0) {
                    setEditBtnVis(false);
                    remindTimeLayout.setVisibility(View.GONE);
                    mAdapter.setDelete(true);
                    mAdapter.notifyDataSetChanged();

                }
                break;
            case R.id.remind_clear_btn:
                // The clear confirmation is offered only when there is at least one playbill to
                // clear.
                if (mPlaybillList != null && !mPlaybillList.isEmpty()) {
                    showDialog(CLEAR_DIALOG);
                }
                break;
            case R.id.remindTimeLayout:
                Intent intent = new Intent(MoreTvRemindActivity.this,
                        TvRemindSettingActivity.class);
                // The chosen time returns in onActivityResult under REMINDCODE.
                startActivityForResult(intent, REMINDCODE);
                break;
            case R.id.tv_more_remind_delete:
                Object selectObject = v.getTag();
                if (selectObject instanceof PlayBill) {
                    PlayBill remindPlayBillItem = (PlayBill) selectObject;
                    // Resetting the flag keeps a single delete from taking the clear-all path in
                    // the success handler.
                    mIsClearCancelAlarm = false;
                    ArrayList<ReminderInfo> reminderList = new ArrayList<ReminderInfo>();
                    ReminderInfo mReminderInfo = new ReminderInfo();
                    mReminderInfo.setContentID(remindPlayBillItem.getmStrId());
                    mReminderInfo.setContentType(String.valueOf(300));
                    // The time comes from the map built at load and is null if this playbill's ID
                    // was not among the loaded reminders.
                    mReminderInfo.setReminderTime(remindContentTimeMap
                            .get(remindPlayBillItem.getmStrId()));
                    mReminderInfo.setType(String.valueOf(1));
                    reminderList.add(mReminderInfo);
                    // The wait view stays up until the reply reaches mHandler, whose handlers
                    // dismiss it.
                    moreWaitView.showWaitPop();
                    mTvServiceProvider.deleteReminder(reminderList);
                } else {
                    Logger.e(TAG, " selectObject is null.");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        // Built through the showDialog mechanism for CLEAR_DIALOG only; any other id returns null.
        CustomDialog dialog = null;
        switch (id) {
            case CLEAR_DIALOG:
                dialog = DialogUtil
                        .createMoreCheckErrDialog(
                                MoreTvRemindActivity.this,
                                "500602",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(
                                            DialogInterface dialog, int which) {
                                        // The flag is set before the request so the shared success
                                        // reply knows to wipe everything rather than remove single
                                        // rows.
                                        moreWaitView.showWaitPop();
                                        mIsClearCancelAlarm = true;
                                        mTvServiceProvider.clearReminder();
                                        Logger.e("clear_TvRemind remind_clear_btn");
                                    }
                                },
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(
                                            DialogInterface dialog, int which) {
                                        // Removing rather than only dismissing drops the cached
                                        // dialog, so the next showDialog builds a fresh one.
                                        removeDialog(CLEAR_DIALOG);
                                    }
                                });
                break;
            default:
                break;
        }
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the settings screen updates the label; the extra defaults
        // to 1 when absent.
        if (REMINDCODE == requestCode && resultCode == RESULT_OK) {
            int remindtime = data.getIntExtra("remind_time", 1);
            mRemindTime.setText(formatRemindTime(remindtime));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private String formatRemindTime(int remindtime) {
        // For 15 this builds "15 " followed by the time_minutes string; if that resource is
        // missing it falls back to "1 MIN" whatever the input.
        String strRemindTime = "1 MIN";
        try {
            strRemindTime = new StringBuilder(String.valueOf(remindtime))
                    .append(" ")
                    .append(getResources().getString(R.string.time_minutes))
                    .toString();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return strRemindTime;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mChannelList != null) {
            // Frees the channel logo bitmaps through ReleasePicMemoryUtil before dropping the list
            // references.
            ReleasePicMemoryUtil.releaseImgofChannel(mChannelList);
            mChannelList.clear();
        }
    }

}

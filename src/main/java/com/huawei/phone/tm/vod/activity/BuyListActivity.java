/*
 * Shows the products that can be bought for one content item and runs the purchase from that list.
 * onCreate picks one of two layouts from the user type and fills the list from parcelled products
 * in the launch intent. For isHeasUser the list is sorted with SortByPrice and the free products
 * are put in front. Tapping a row only records the selected position in the adapter. The buy
 * button then either hands the chosen product to BuyProductActivity (isHeasUser), or has the typed
 * password checked through pinHandler and, if it passes, subscribes through mTvServiceProvider,
 * whose results arrive in mHandler. mHandler notifies the parent handler, records reminders or
 * subscription state, and finishes the screen on success.
 */
package com.huawei.phone.tm.vod.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.facade.entity.account.ReminderInfo;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.entity.content.RemindInfo;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.ErrorCodeUtil;
import com.huawei.ott.tm.utils.HeartBitServiceUtils;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.buy.activity.BuyProductActivity;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.common.util.ParentControlDialog;
import com.huawei.phone.tm.common.util.SortByPrice;
import com.huawei.phone.tm.vod.adapter.BuyListAdapter;
import com.huawei.phone.tm.vod.model.ParcelableModel;
import com.huawei.so.OTTCache;
import com.huawei.uicommon.tm.util.HandlerUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BuyListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private EditText pwdEditText;

    private TextView backBtn;

    private TextView buyBtn;

    private TextView buyBtnBwh;
    private TextView titleName;

    private ListView mBuyListView;

    private BuyListAdapter mBuyListAdapter;

    private LoginServiceProviderR5 mLoginServiceProvider;

    private TvServiceProviderR5 mTvServiceProvider;

    private Product mProduct;

    private ArrayList<Product> mBuyList;

    private String password;

    private String reminderTime;
    /**
     * Shared handler from HandlerUtil. It gets what 1998 when the user leaves without buying, and
     * what 1997 with obj set to this activity after a successful or acknowledged subscription.
     */
    private Handler mFatherHandler;

    private boolean isLive = false;

    private String contentId;

    private String contentName;

    private String fatherVodId;
    private String contentType;

    private int BuyBussinessType;

    /**
     * Compared with Product.getStrType in doSuccess: TIME_SUBSCRIBRD enables the VOD reminder path
     * and MONTH_SUBSCRIBRD the live-channel path.
     */
    public static final String MONTH_SUBSCRIBRD = "0";
    public static final String TIME_SUBSCRIBRD = "1";
    private WaitView mWaitView;
    /**
     * The default is overwritten in onCreate before any layout or data is set up.
     */
    private boolean isHeasUser=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 以下代码用于去掉最顶部标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        addActivity(this);
        // True only when the user type is non-null and equals this exact string; any other value,
        // including null, selects buy_list and the password-based purchase.
        if(MyApplication.getContext().getUserType()!=null&&MyApplication.getContext().getUserType().equals("Non unifi TV Customer")){
            isHeasUser=true;
        }
        else{
            isHeasUser=false;
        }
        if(isHeasUser)
        setContentView(R.layout.buy_hesa_list);
        else
            setContentView(R.layout.buy_list);
        // Built with mHandler, so subscribe and addReminder results come back to that handler's
        // switch.
        mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mHandler);
        // Order matters: initData sets the adapter on the ListView found in initView, and
        // setListener needs the views to exist.
        initView();
        initData();
        setListener();
    }

    private void initView() {
        titleName = (TextView) findViewById(R.id.title_name);
        backBtn = (TextView) findViewById(R.id.back_btn);
        mBuyListView = (ListView) findViewById(R.id.buy_listview);
        pwdEditText = (EditText) findViewById(R.id.buy_pwd);
        buyBtn = (TextView) findViewById(R.id.buy_btn);
        titleName.requestFocus();
        // Shown while the password check and subscription run; each result branch in the two
        // handlers dismisses it.
        mWaitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style,
                R.string.net_not_connected);
    }

    private void setListener() {
        mBuyListView.setOnItemClickListener(this);
        backBtn.setOnClickListener(this);
        buyBtn.setOnClickListener(this);
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        mFatherHandler = HandlerUtil.getHandlerInstance().getHandler();
        // The intent must carry this list, because size() is called on it below without a check.
        ArrayList<ParcelableModel> temlistParceable = this.getIntent()
                .getParcelableArrayListExtra("00005");
        ArrayList<ParcelableModel> freeParceable=this.getIntent()
                .getParcelableArrayListExtra("Freeproducts");
        List<Product> frees=new ArrayList<Product>();
        // Free products are optional; a missing or empty extra leaves frees empty.
        if(freeParceable!=null&&!freeParceable.isEmpty()){
            int count=freeParceable.size();
            for(int i=0;i<count;i++){
                ParcelableModel<Product> mParcelableModel =(ParcelableModel<Product>)freeParceable.get(i);
                Product product = mParcelableModel.getData();
                frees.add(product);
            }
        }
        mBuyList = new ArrayList<Product>();
        int size = temlistParceable.size();
        // Extra "00003" equal to 2 marks a live purchase; a missing extra defaults to -1 and so
        // counts as VOD.
        if (getIntent().getIntExtra("00003", -1) == 2) {
            isLive = true;
        } else {
            isLive = false;
        }
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                ParcelableModel<Product> mParcelableModel = (ParcelableModel<Product>) temlistParceable
                        .get(i);
                Product product = mParcelableModel.getData();
                mBuyList.add(product);
            }
        }
        // Only the paid products are sorted. The frees are then inserted at index 0 in their
        // intent order, so with paid [A, B] and frees [F] the list becomes [F, sorted A/B].
        if(isHeasUser){
            Collections.sort(mBuyList, new SortByPrice());
            if(frees!=null&&!frees.isEmpty()){
                mBuyList.addAll(0, frees);
            }
        }
        fatherVodId = getIntent().getStringExtra("fatherVodId");
        contentId = getIntent().getStringExtra("contentId");
        contentType = getIntent().getStringExtra("00002");
        contentName = getIntent().getStringExtra("contentName");

        Logger.i("BuyListActivity", "isLive: " + isLive + ", fatherVodId:" + fatherVodId
                + "contentId:" + contentId + "contentName:" + contentName);
        // The adapter receives the same list object and keeps the selection, where -1 means no row
        // selected.
        mBuyListAdapter = new BuyListAdapter(this, mBuyList, isLive, fatherVodId, contentId,
                contentName,isHeasUser);
        mBuyListView.setAdapter(mBuyListAdapter);
    }

    @Override
    public void onBackPressed() {
        // Unlike the back button in onClick, this path sets arg1 to 1, so the parent can tell the
        // two exits apart.
        Message runbackmsg;
        if(mFatherHandler != null){
         runbackmsg = new Message();
        runbackmsg.what=1998;
        runbackmsg.arg1=1;
        mFatherHandler.sendMessage(runbackmsg);
        }
        finish();
        super.onBackPressed();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * 释放
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        removeActivity(this);
        // The flag is static, so it is reset here rather than carried over to later screens.
        ParentControlDialog.isAuthBefore = false;
        // The adapter owns its own TV service provider; its runnables are released and the
        // reference cleared so it is not reused after this screen is gone.
        if (mBuyListAdapter!=null && mBuyListAdapter.getmTvServiceProvider()!=null){
            mBuyListAdapter.getmTvServiceProvider().releasRunableResoure();
            mBuyListAdapter.setmTvServiceProvider(null);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Selection only; nothing is bought until the buy button is pressed.
        mBuyListAdapter.setmSelectPos(position);
        mBuyListAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                 Message runbackmsg;
                    if(mFatherHandler != null){
                     runbackmsg = new Message();
                    runbackmsg.what=1998;
                    mFatherHandler.sendMessage(runbackmsg);
                    }
                    finish();
                break;
            case R.id.buy_btn:
                startBuy();
                break;
        }
    }

    /*
     * 因购买相关，故此丢到有界面交互的地方处理 目前处理： 1、 检验是否有密码、空选判别。
     * 2、开始处理 暂考虑 直播产品（ 计时包） 、点播产品（计时 月包）
     */
    private void startBuy() {
        // In the password flow, an empty password shows a local error. An empty list or no
        // selection does nothing. Otherwise the password is checked asynchronously before any
        // order is placed.
        if(!isHeasUser){
            password = pwdEditText.getText().toString();
            if (TextUtils.isEmpty(password)) {
                DialogUtil.createLocalCheckNODisplarErrDialog(this, "500001").show();
            } else if (mBuyList != null && !mBuyList.isEmpty()
                    && mBuyListAdapter.getmSelectPos() != -1) {
                mWaitView.showWaitPop();
                // 先校验密码，校验通过后再订购
                if (mLoginServiceProvider == null) {
                    // Created lazily on the first purchase attempt and reused on later presses.
                    mLoginServiceProvider = R5C03ServiceFactory
                            .createLoginServiceProvider(pinHandler);
                }
                // The result arrives in pinHandler as 101 (passed), -1 (wrong) or -101 (timeout).
                mLoginServiceProvider.checkPassword(password, 1);
            }
        }else{
            Log.i(TAG, "apek  VOD:"+contentName);
            Log.i(TAG, "apek  content ID:"+contentId);
            Log.i(TAG, "apek  contentType :"+contentType);
                 // No selected row: returns silently without feedback.
                 if (mBuyListAdapter.getmSelectPos() == -1) {
                     return;
                 }
                 // The chosen product goes to BuyProductActivity, which carries on the purchase;
                 // this activity is not finished here.
                 mProduct = mBuyList.get(mBuyListAdapter.getmSelectPos());
        Intent intent = new Intent(this, BuyProductActivity.class);
        intent.putExtra("select_product", mProduct);
        intent.putExtra("fatherVodId", fatherVodId);
        intent.putExtra("isLive", isLive);
        intent.putExtra("contentId", contentId);
        intent.putExtra("contentName", contentName);
        startActivity(intent);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The error-code map is fetched on every message and looked up by the message code as
            // a decimal string.
            Map<String, String> subscribeMap = ErrorCodeUtil.getInstance().getErrorMapFromFile()
                    .getSubscribeMap();
            switch (msg.what) {
                // Results of addReminder. On success the reminder is also stored locally, using
                // reminderTime saved by addReminder.
                case 39:
                    Logger.e("remind", "添加成功");
                    insertRemind();
                    break;
                case 40:
                    Logger.e("remind", "添加失败");
                    break;
                // Both codes take the success path. The parent is notified, doSuccess reads the
                // info list, a broadcast carries the bought product's content id, the native cache
                // is cleaned and the screen closes. mProduct was set in pinHandler before
                // subscribing.
                case 0://success
                case 104://重复订购
                    mWaitView.dismiss();
                    Message runbackmsg = new Message();
                    runbackmsg.what=1997;
                    runbackmsg.obj = BuyListActivity.this;
                    mFatherHandler.sendMessage(runbackmsg);

                    @SuppressWarnings("unchecked")
                    List<String> stringInfo = (ArrayList<String>) msg.obj;
                    doSuccess(stringInfo);

                    Intent intent = new Intent("com.huawei.ott.tm.changesubscribe");
                    intent.putExtra("fatherId", mProduct.getStrContentid());
                    sendBroadcast(intent);
                    OTTCache.native_do_clean_cache();
                    finish();
                    break;


                case 85983264://剩余点数不够
                    mWaitView.dismiss();
                    String errorcode = subscribeMap.get(String.valueOf(msg.what));
                    // This calls the private getString(String) below, not Context.getString. It
                    // turns a mapped message into "message:\r\n", or into "" when the code has no
                    // mapping.
                    errorcode = getString(errorcode);
                    showMessageToast(errorcode + getApplicationContext().getResources().getString(R.string.quota_deficiency));
                    break;
                case 85983235://密码错误
                    // Cleared so the user has to type the password again before retrying.
                    pwdEditText.getText().clear();
                    mWaitView.dismiss();
                    DialogUtil.createLocalCheckNODisplarErrDialog(BuyListActivity.this, "308601002")
                            .show();

                    break;
                case 67242120:
                    mWaitView.dismiss();
                    DialogUtil.createLocalCheckNODisplarErrDialog(BuyListActivity.this, "301209")
                            .show();
                    break;
                // The dialog's OK button runs onClickOkListener, which notifies the parent and
                // closes this screen.
                case 117637888:
                    mWaitView.dismiss();
                    errorcode = subscribeMap.get("" + msg.what);
                    DialogUtil.createMoreCheckErrDialog(BuyListActivity.this, errorcode,
                            onClickOkListener, null).show();
                    break;
                case -101:

                    mWaitView.dismiss();
                    Toast.makeText(BuyListActivity.this,
                            getResources().getString(R.string.time_out), Toast.LENGTH_LONG).show();
                    break;
                // Any other code is shown through the subscribe error map; codes missing from the
                // map pass null to the dialog.
                default:
                    mWaitView.dismiss();
                    errorcode = subscribeMap.get("" + msg.what);
                    DialogUtil.createPromptErrorCodeDialog(BuyListActivity.this, errorcode)
                            .show();
                    break;
            }

        }

    };

    /**
     * Sends the same 1997 notification as the success branch, then finishes.
     */
    private DialogInterface.OnClickListener onClickOkListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Message runbackmsg = new Message();
            runbackmsg.what=1997;
            runbackmsg.obj = BuyListActivity.this;
            mFatherHandler.sendMessage(runbackmsg);
            finish();
        }

    };

    /**
     * Does nothing when no product was chosen. Both calls differ only in the content id: the live
     * path uses intent extra "00001" and the VOD path uses the product's own content id. The
     * password text is sent again with the order.
     */
    private void mProductSubscribe() {
        if (mProduct != null) {
            Logger.e("test  mProduct.getStrContinueable()=" + mProduct.getStrContinueable());
            if (isLive) {
                mTvServiceProvider.subscribe(mProduct.getStrId(),
                        getIntent().getStringExtra("00001"), mProduct.getStrContinueable(),
                        getIntent().getStringExtra("00002"),
                        getIntent().getIntExtra("00003", -1), 1, pwdEditText
                                .getText().toString(), mProduct.getStrPriceObjectId(), mProduct.getStrPriceObjectType());
            } else {
                mTvServiceProvider.subscribe(mProduct.getStrId(),
                        mProduct.getStrContentid(), mProduct.getStrContinueable(),
                        getIntent().getStringExtra("00002"),
                        getIntent().getIntExtra("00003", -1), 1, pwdEditText
                                .getText().toString(), mProduct.getStrPriceObjectId(), mProduct.getStrPriceObjectType());
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler pinHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    // The server accepted the password, but when it equals this literal the order
                    // is not placed; a prompt is shown instead.
                    if ("123456".equals(password)) {
                        mWaitView.dismiss();
                        Logger.i("default password entered");
                        DialogUtil.createPromptErrorCodeDialog(BuyListActivity.this, "500012")
                                .show();
                    } else {
                        // The selection is read when the check returns, so whatever row is
                        // selected at that moment is the one subscribed.
                        mProduct = mBuyList.get(mBuyListAdapter.getmSelectPos());
                        mProductSubscribe();
                    }
                    break;
                case -1:
                    mWaitView.dismiss();
                    pwdEditText.getText().clear();
                    DialogUtil.createPromptErrorCodeDialog(BuyListActivity.this, "308602").show();
                    break;
                case -101:
                    mWaitView.dismiss();
                    Toast.makeText(BuyListActivity.this, getResources().getString(R.string.time_out),
                            Toast.LENGTH_LONG).show();
                    break;
            }
        }

    };

    private void doSuccess(List<String> stringInfo) {
        // A reminder is only added for a VOD product of the time type. The info list must hold at
        // least three entries, since items 1 and 2 are passed as start and end.
        if (!isLive && TIME_SUBSCRIBRD.equals(mProduct.getStrType()) && stringInfo != null
                && !stringInfo.isEmpty() && stringInfo.get(1).toString() != null
                && stringInfo.get(2).toString() != null) {
            addReminder(stringInfo.get(1).toString(), stringInfo.get(2).toString());
        }
        // For a monthly live product the channel is marked subscribed in the local database and
        // the heartbeat is started.
        if (isLive && MONTH_SUBSCRIBRD.equals(mProduct.getStrType())) {
            SQLiteUtils.getInstance().updateSubscribedByChannelID(this, 1, contentId);
            HeartBitServiceUtils.startHeart();
        }
    }

    /**
     * Example: "Quota" becomes "Quota:\r\n", and null becomes "", so the toast text never starts
     * with "null".
     */
    private String getString(String errorcode) {
        if (errorcode != null) {
            errorcode = errorcode + ":" + "\r\n";
        } else {
            errorcode = "";
        }
        return errorcode;
    }

    @Override
    public boolean isInitImageCache() {
        return false;
    }
    /**
     * min_hour is parsed as an integer, so a non-numeric resource throws NumberFormatException.
     * With "2", 120 is passed to getRemindTime, and a reminder is sent only when getUseTime for
     * the period is at least 2.
     */
    private void addReminder(String timeStart, String timeEnd) {
        Logger.e("timeStart" + timeStart + "timeEnd" + timeEnd);
        String minHour = getResources().getString(R.string.min_hour);
        // Stored in the field even when no reminder is sent, because insertRemind reads it later
        // when message 39 arrives.
        reminderTime = DateUtil.getRemindTime(timeEnd, Integer.parseInt(minHour) * 60);
        Logger.e("reminderTime", "reminderTime" + reminderTime);
        if (DateUtil.getUseTime(timeStart, timeEnd) >= Integer.parseInt(minHour)) {
            ArrayList<ReminderInfo> reminderInfos = new ArrayList<ReminderInfo>();
            ReminderInfo reminderInfo = new ReminderInfo();
            reminderInfo.setContentID(mProduct.getStrContentid());
            reminderInfo.setContentType(String.valueOf(0));
            reminderInfo.setReminderTime(reminderTime);
            reminderInfo.setType(String.valueOf(1));
            reminderInfos.add(reminderInfo);
            mTvServiceProvider.addReminder(reminderInfos);
        }
    }
    /**
     * Runs after the server confirms the reminder. The product's content id is stored both as
     * channel logo and as program id, with start time "-1".
     */
    private void insertRemind() {
        SQLiteUtils getInstance = SQLiteUtils.getInstance();
        RemindInfo remindInfo = new RemindInfo();
        remindInfo.setRemindTime(reminderTime);
        remindInfo.setChannelLogo(mProduct.getStrContentid());
        remindInfo.setChannelName(mProduct.getStrName());
        remindInfo.setProgramname(mProduct.getContentname());
        remindInfo.setStartTime("-1");
        remindInfo.setProgramId(mProduct.getStrContentid());
        getInstance.insertTvRemindInfo(this, remindInfo);
        Logger.e("插入数据库", "插入数据库");
    }
}

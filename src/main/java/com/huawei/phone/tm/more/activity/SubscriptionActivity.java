/*
 * Shows the signed-in user's purchases in two tabs: subscribed packages and bought pay-per-view
 * VOD titles, and lets the user cancel a package, renew one or play a bought title. Each request
 * goes to a service provider from R5C03ServiceFactory, and its result comes back as a Message to
 * one of several Handlers, which fill the shared lists behind the two adapters. The radio group
 * chooses which load runs, and the "fromreminder" extra picks the starting tab. Cancelling either
 * goes through the platform provider or sends a signed SOAP request through ksoap2 and checks the
 * signature of the reply. Series playback first fetches the episode list, picks the episode to
 * resume and then runs the buy and rating check before the player starts.
 */
package com.huawei.phone.tm.more.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.querycontent.GetTradeIdResp;
import com.huawei.ott.tm.entity.r5.selfservice.QueryOrderResp;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.VodServiceProviderR5;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.ErrorCodeUtil;
import com.huawei.ott.tm.utils.IChangeSubscribe;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.ott.tm.utils.SubscribeBroatcast;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.buy.activity.BuyProductActivity;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.more.adapter.SubscribeAdapter;
import com.huawei.phone.tm.player.control.PlayerControl;
import com.huawei.phone.tm.vod.activity.VodDetailActivity;
import com.huawei.phone.tm.vod.adapter.VodPurchasedAdapter;
import com.huawei.phone.tm.vod.model.VodBuyListUtil;
import com.huawei.phone.tm.vod.service.VodMovieListener;
import com.huawei.uicommon.tm.util.CopyRightUtil;
import com.huawei.uicommon.tm.util.ImageCacheUtil;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SubscriptionActivity extends BaseActivity implements View.OnClickListener, IChangeSubscribe,
        RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener {
    /**
     * Back button; onClick finishes the activity when this view is tapped.
     */
    private TextView cancle;
    private ListView mListView;
    private ListView ppvListView;
    private SubscribeAdapter subscribeAdapter;
    private VodPurchasedAdapter vodPurchaseAdapter;
    private RadioGroup subSwitchGroup;

    /**
     * Backing list of SubscribeAdapter; myHandler appends to it and the tab switch, cancel and
     * broadcast paths clear it before reloading.
     */
    private ArrayList<Product> products;
    /**
     * Product IDs read from the configured subscription_limited_products string; myHandler leaves
     * any product whose ID is in this list out of the package tab.
     */
    private List<String> tempProductList;
    /**
     * Pieces of the EPG URL split on ':'; index 2 is sent as M_PortID in the CancelSubscription
     * request.
     */
    private String[] PortNo;
    private static final String TAG = "SubscriptionActivity";
    /**
     * Product the current cancel or renew flow works on; cancleHandler and GstHandler read it, so
     * cancalSubscribe or getPriceObj must set it before their reply arrives.
     */
    private Product selectProduct;
    /**
     * True while a detail refresh requested from onActivityResult is pending, so vodHandler
     * updates one existing row instead of appending the reply as new rows.
     */
    private boolean isresultfromdetal = false;
    private boolean isSeries = false;
    /**
     * Episode list of the series last opened, filled by serHandler; doPreSeriesPlay reads its last
     * entry to size the episode number.
     */
    private ArrayList<Vod> mSictionList = null;
    /**
     * Backing list of VodPurchasedAdapter for the pay-per-view tab, filled from vodHandler's
     * detail replies.
     */
    private ArrayList<Vod> mVodPackageContentList;
    /**
     * Episode number passed to the player; starts at "1" and serHandler sets it to the first or
     * resumed episode.
     */
    private String childNum = "1";
    private VodServiceProviderR5 mSerProvider;
    private VodServiceProviderR5 mVodProvider;
    /**
     * Title the user last tapped in the pay-per-view list; the series, buy and player steps all
     * read it.
     */
    private Vod mVod;
    private TvServiceProviderR5 mTvServiceProvider, mTvServiceProviderC;
    private TvServiceProviderR5 mTvServiceGST;
    private WaitView mWaitView;
    private SubscribeBroatcast subscribeBroatcast;
    private RadioButton subRadioButton, ppvRadioButton;
    private TvServiceProviderR5 mVodServiceProvider;
    private ArrayList<Content> mTempContentList;
    private ImageFetcher mImageFetcher;
    /**
     * Request code for the VOD detail screen, so onActivityResult only handles replies from that
     * screen.
     */
    private static final int REQUEST_RATE_FROM_VOD_CATEGORY = 21343;
    /**
     * Starting tab from the "fromreminder" extra: 0 selects pay-per-view, 1 selects packages, any
     * other value checks neither.
     */
    private int chooseNum = 0;
    private TvServiceProviderR5 getTradeID;
    /**
     * Transaction ID from the trade ID reply; both SOAP cancel requests and the WEBE reply check
     * use it.
     */
    private String merchantTranId;
    private String RetMsg;
    //get AccUserID 
    private String AccUserID;
    //get SessionID
    private String SessionID;
    //get EPGURL
    private String EPGURL;

    /**
     * Digit table for toHex; a nibble value 0 to 15 indexes its upper-case hex character.
     */
    private static final String HEX = "0123456789ABCDEF";
    /**
     * Last order list reply, kept so its product list can be read after the message is handled.
     */
    private QueryOrderResp resp;
    @SuppressLint("HandlerLeak")
    private Handler myHandler = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            // Maps each failure code in msg.what to the error code string shown by the default
            // branch.
            final HashMap<String, String> orderMap = ErrorCodeUtil.getInstance()
                    .getErrorMapFromFile().getOrderMap();
            int key = msg.what;
            String errorcode = orderMap.get(String.valueOf(key));
            switch (key)
            {


                case 0:  //查询订戒列表
                    mWaitView.dismiss();
                    resp = (QueryOrderResp) msg.obj;

                    // getBigProduct marks duplicates but does not remove them; the loop below adds
                    // every product with an allowed ID to the list.
                    ArrayList<Product> arrayList=getBigProduct(resp.getmArrProductlist());
                    for(Product product:arrayList){
                        Log.e(TAG,"dev productID----"+product.getStrId());
                        if(!product.getStrId().equals("HESA0002")){
                            Log.e(TAG,"dev productID 2----"+product.getStrId());

                            if(!tempProductList.contains(product.getStrId())){
                                // The first four characters of the yyyyMMddHHmmss end time are the
                                // year; an end year of 2036 or later makes the product count as
                                // auto-renewing, and any earlier year does not.
                                if(Integer.parseInt(product.getStrEndtime().substring(0, 4))>=2036){
                                    product.setAutoSubscription(true);
                                }else{
                                    product.setAutoSubscription(false);
                                }
                                products.add(product);
                            }
                        }
                    }
                    // The empty-state text shows only when both tabs' lists are empty, so a
                    // package reply does not hide bought titles still listed.
                    findViewById(R.id.contanertext).setVisibility(View.GONE);
                    if(products.isEmpty()&&mVodPackageContentList.isEmpty()) {
                        findViewById(R.id.contanertext).setVisibility(View.VISIBLE);
                    }
                    // Publishes the package list app-wide through MyApplication before the adapter
                    // redraws.
                    MyApplication.getContext().setmProducts(products);
                    subscribeAdapter.notifyDataSetChanged();



                    break;
                // This result code ends the load without an error dialog; the empty-state text
                // shows only if neither list holds anything.
                case 117833729:
                    mWaitView.dismiss();
                    if(mVodPackageContentList.isEmpty()&&products.isEmpty()) {
                        findViewById(R.id.contanertext).setVisibility(View.VISIBLE);
                    }
                    break;

                // -101 shows the timeout toast; the same branch recurs in every handler here.
                case -101:
                    Toast.makeText(SubscriptionActivity.this,
                            getResources().getString(R.string.time_out_hesa), Toast.LENGTH_LONG).show();
                    mWaitView.dismiss();
                    break;

                // Any other code is looked up in the order error map and shown in a dialog; a code
                // not in the map passes null to the dialog.
                default:
                    mWaitView.dismiss();
                    DialogUtil.createLocalCheckNODisplarErrDialog(SubscriptionActivity.this, errorcode).show();
                    break;
            }

        }

    };
    @SuppressLint("HandlerLeak")
    private Handler cancleHandler = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            // Same lookup as myHandler, but from the cancel-order error map.
            final HashMap<String, String> cancleorderMap = ErrorCodeUtil.getInstance()
                    .getErrorMapFromFile().getCancleOrderMap();
            int key = msg.what;
            String errorcode = cancleorderMap.get(String.valueOf(key));
            switch (key)
            {

                // 53 is the success reply to getCancleSubscribe, which cancalSubscribe sends for
                // products that do not use the SOAP path.
                case 53:   //取消订戒
                    String title = getResources().getString(R.string.cancle_success);
                    // The start time goes through the yyyyMMddHHmmss end-time parser; a start more
                    // than three minutes past the NTP time switches the text to cancle_success_n.
                    // For example, a start time ten minutes ahead gives now+3 min < start, so the
                    // second text is chosen.
                    if(selectProduct != null && !TextUtils.isEmpty(selectProduct.getStrStarttime())) {
                        long endTime = getEndTimeDate(selectProduct.getStrStarttime()).getTime();
                        long curent = NtpTimeService.queryNtpTime() + 3 * 60 * 1000;
                        if(curent < endTime) {
                            title = getResources().getString(R.string.cancle_success_n);
                        }
                    }

                    // The dialog cannot be dismissed without pressing OK, and OK is what clears
                    // the package list and reloads it through initData.
                    CustomDialog dv = new CustomDialog.Builder(SubscriptionActivity.this)
                            .setMessage(title).
                                    setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            products.clear();
                                            subscribeAdapter.notifyDataSetChanged();
                                            initData();
                                        }
                                    }).create();
                    dv.setCancelable(false);
                    dv.setCanceledOnTouchOutside(false);
                    dv.show();

                    break;
                case -101:
                    Toast.makeText(SubscriptionActivity.this,
                            getResources().getString(R.string.time_out_hesa), Toast.LENGTH_LONG).show();
                    mWaitView.dismiss();
                    break;

                default:
                    mWaitView.dismiss();
                    DialogUtil.createPromptErrorCodeDialog(SubscriptionActivity.this, errorcode).show();
                    break;
            }

        }

    };
    @SuppressLint("HandlerLeak")
    private Handler GstHandler = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            // Handles the GetProductById reply that getPriceObj requests; fixed result codes map
            // to fixed prompt codes passed to createUserTypeDialog.
            switch (msg.what)
            {
                case 0:  //查询包月
                    mWaitView.dismiss();
                    // An empty reply means no GST data came back; the prompt shows and the
                    // purchase does not start.
                    ArrayList<Product> mProducts = (ArrayList<Product>)msg.obj;
                    if(mProducts == null || mProducts.isEmpty()) {
                        //没有GST信息
                        DialogUtil.createUserTypeDialog(SubscriptionActivity.this, true, "309293").show();
                        return;
                    }

                    // Only the first returned product is read; its GST code and ratio are copied
                    // onto selectProduct before BuyProductActivity gets it.
                    Product product = mProducts.get(0);
                    selectProduct.setGSTCode(product.getGSTCode());
                    selectProduct.setGSTRatio(product.getGSTRatio());
                    doSubscribe();

                    break;
                case 83886081:
                    mWaitView.dismiss();
                    DialogUtil.createUserTypeDialog(SubscriptionActivity.this, true, "309294").show();
                    break;
                case 85983247:
                    mWaitView.dismiss();
                    DialogUtil.createUserTypeDialog(SubscriptionActivity.this, true, "309292").show();
                    break;
                case 85983421:
                    mWaitView.dismiss();
                    DialogUtil.createUserTypeDialog(SubscriptionActivity.this, true, "309293").show();
                    break;
                case 87097347:
                    mWaitView.dismiss();
                    DialogUtil.createUserTypeDialog(SubscriptionActivity.this, true, "309291").show();
                    break;
                // Any other code only closes the wait view, with no dialog.
                default:
                    mWaitView.dismiss();

                    break;
            }

        }

    };
    @SuppressLint("HandlerLeak")
    private Handler vodHandler = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            // Receives both the content query (code 54) and the detail query (code 1256), since
            // mVodServiceProvider and mVodProvider are both built on this handler.
            switch (msg.what)
            {
                case 54:  //查询产品列表
                    // getVodList turns the owned content IDs into a detail request, whose reply
                    // comes back here as code 1256.
                    getVodList(msg);  //查询VOD列表
                    break;
                case 1256:
                    mWaitView.dismiss();

                    ArrayList<Vod> mContentList = (ArrayList<Vod>)msg.obj;
                    // An empty detail reply also clears a pending detail refresh, so the next
                    // reply is appended as a list load again.
                    if(mContentList == null || mContentList.isEmpty()) {
                        isresultfromdetal = false;
                        break;
                    }
                    if(!isresultfromdetal){
                        mVodPackageContentList.addAll(mContentList);
                        vodPurchaseAdapter.notifyDataSetChanged();
                    }

                    // A refresh from the detail screen copies only price and average score from
                    // the first returned title onto each listed title with the same ID.
                    if(isresultfromdetal){
                        Vod sVod = mContentList.get(0);
                        isresultfromdetal = false;

                        if(mVodPackageContentList != null && !mVodPackageContentList.isEmpty()){
                            for(int i = 0; i < mVodPackageContentList.size(); i++) {
                                Vod mDetailVod = mVodPackageContentList.get(i);
                                if(mDetailVod != null && sVod.getmStrId().equals(mDetailVod.getmStrId())) {
                                    mDetailVod.setmStrPrice(sVod.getmStrPrice());
                                    mDetailVod.setmStrAveragescore(sVod.getmStrAveragescore());
                                    vodPurchaseAdapter.notifyDataSetChanged();
                                    Log.e("notifyDataSetChanged", "notifyDataSetChanged");
                                }
                            }
                        }
                    }
                    break;
                case -101:
                    Toast.makeText(SubscriptionActivity.this,
                            getResources().getString(R.string.time_out_hesa), Toast.LENGTH_LONG).show();
                    mWaitView.dismiss();
                    break;
                default:
                    break;
            }

        }

    };
    private VodMovieListener mVodMovieListener = new VodMovieListener()
    {
        @Override
        public void onItemClick(Vod vod, int position)
        {
            // Stored for the later series, buy and player steps, which read mVod after the
            // asynchronous replies.
            mVod = vod;
            if(!CopyRightUtil.hasVodCopyRight(mVod.getmStrTags(), null, SubscriptionActivity.this, mVod.getDeviceGroups(), null, null)) {
                return;
            }
            // Vod type "1" marks a series; a null type counts as a single title.
            isSeries = (mVod.getmStrVodtype() == null ? false : mVod.getmStrVodtype().equals("1")) ? true
                    : false;
            if(isSeries)
            {
                mWaitView.showWaitPop();
                // The episode provider is built once, lazily, on serHandler, which receives the
                // episode list.
                if(mSerProvider == null) {
                    mSerProvider = R5C03ServiceFactory.createVodServiceProvider(serHandler);
                }
                mSerProvider.getSitcomList(mVod.getmStrId(), -1, 0);
            }
            else
            {
                doPreVodPlay();
            }

        }
    };

    @SuppressLint("HandlerLeak")
    private Handler serHandler = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case -101:
                    Toast.makeText(SubscriptionActivity.this,
                            getResources().getString(R.string.time_out_hesa), Toast.LENGTH_LONG).show();
                    mWaitView.dismiss();
                    break;
                // 64 is the getSitcomList reply requested by mVodMovieListener for a series.
                case 64:
                    mWaitView.dismiss();
                    mSictionList = (ArrayList<Vod>)msg.obj;
                    if(mSictionList == null || mSictionList.isEmpty()) {
                        Toast.makeText(SubscriptionActivity.this,
                                getResources().getString(R.string.invalid_runback), Toast.LENGTH_LONG)
                                .show();

                        return;
                    }

                    // "-1" stays the target when no saved episode is found or the lookup throws,
                    // so the loop finds no match and the first episode is used.
                    String tmpID = "-1";
                    try {
                        //点播断点的章节id
                        tmpID = SQLiteUtils.getInstance().querySitnumIdByFatherID(SubscriptionActivity.this,
                                mVod.getmStrId());
                    }catch (Exception e) {
                        Logger.e("Subscription",e.toString() );
                    }
                    int index = 0;
                    // Defaults to the first episode; the loop switches to the episode whose ID
                    // matches the saved playback position.
                    childNum = mSictionList.get(0).getmStrSitcomnum();
                    for(int i=0;i<mSictionList.size();i++) {
                        Vod tmpVod = mSictionList.get(i);
                        if(tmpVod != null && tmpVod.getmStrId() != null) {
                            if(tmpVod.getmStrId().equals(tmpID)) {
                                childNum = tmpVod.getmStrSitcomnum();
                                index = i;
                                break;
                            }
                        }
                    }
                    if( !CopyRightUtil.hasVodCopyRight(mSictionList.get(index).getmStrTags(), null, SubscriptionActivity.this, mSictionList.get(index).getDeviceGroups(), null, null)) {
                        return;
                    }

                    doPreSeriesPlay(mSictionList.get(index).getmStrId(), mSictionList.get(index).getmStrRatingid(), mSictionList.get(index).getmStrEndtime());

                    break;
                default:
                    break;
            }

        }

    };

    /**
     * Reply to the trade ID request sent in onCreate; a missing or non-"0" return code shows
     * prompt 309215 and leaves merchantTranId unchanged.
     */
    @SuppressLint("HandlerLeak")
    Handler tradeIdHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            GetTradeIdResp resp = (GetTradeIdResp)msg.obj;
            if(TextUtils.isEmpty(resp.getRetcode()) || !"0".equals(resp.getRetcode())) {
                mWaitView.dismiss();
                DialogUtil.createPromptErrorCodeDialog(SubscriptionActivity.this, "309215").show();
                return;
            }
            merchantTranId = resp.getMerchantTranId();
            RetMsg = resp.getRetmsg();

        }

    };

    protected Context getActivity(){
        return null;
    }

    /**
     * Builds the views and adapters, registers the subscribe broadcast receiver, then checks a
     * tab, which starts that tab's load through onCheckedChanged when it changes the checked
     * state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_sub);

        // Allows network work on the calling thread, which cancalSubscribe needs because its
        // ksoap2 calls run synchronously.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        chooseNum = getIntent().getIntExtra("fromreminder", 0);
        // Spaces are dropped before splitting, so a config value "A, B" gives the IDs "A" and "B".
        String []s =ConfigDataUtil.getInstance().getConfig().getSubscription_limited_products().replace(" ", "").split(",");
        tempProductList =Arrays.asList(s);
        registerBoardcast();
        mImageFetcher = getmImageFetcher();
        mImageFetcher.setImageFadeIn(false);
        ImageCacheUtil.setCustImage(mImageFetcher, 1);
        // The cancel provider is made before any list loads, because cancalSubscribe calls it
        // without checking for null.
        mTvServiceProviderC = R5C03ServiceFactory.createTvServiceProvider(cancleHandler);
        products = new ArrayList<Product>();

        mVodPackageContentList = new ArrayList<Vod>();
        mListView = (ListView)findViewById(R.id.mList);
        ppvListView = (ListView)findViewById(R.id.ppv_mList);

        subSwitchGroup = (RadioGroup)findViewById(R.id.subscription_switchgroup);
        subRadioButton = (RadioButton)findViewById(R.id.subscription_package);
        ppvRadioButton = (RadioButton)findViewById(R.id.subscription_ppv);
        subSwitchGroup.setOnCheckedChangeListener(this);
        cancle = (TextView)findViewById(R.id.back_btn);
        cancle.setOnClickListener(this);
        // Both adapters keep the lists passed here, so the handlers change those lists in place
        // and only notify the adapters.
        subscribeAdapter = new SubscribeAdapter(products, this);
        mListView.setAdapter(subscribeAdapter);

        vodPurchaseAdapter = new VodPurchasedAdapter(this, mVodPackageContentList, mImageFetcher);
        vodPurchaseAdapter.setFromSubscription(true);
        vodPurchaseAdapter.setmVodListener(mVodMovieListener);
        ppvListView.setAdapter(vodPurchaseAdapter);
        ppvListView.setOnItemClickListener(this);

        mWaitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style, R.string.net_not_connected);

        // Checking a button fires onCheckedChanged, which clears both lists and starts the load
        // for that tab.
        if(chooseNum == 0) {
            ppvRadioButton.setChecked(true);
        }
        else if(chooseNum == 1) {
            subRadioButton.setChecked(true);
        }
        // Requests a merchant transaction ID up front; tradeIdHandler stores it for the SOAP
        // cancel requests.
        getTradeID = R5C03ServiceFactory.createTvServiceProvider(tradeIdHandler);
        getTradeID.getTradeId();
    }

    /**
     * Listens for the change-subscribe action; SubscribeBroatcast calls change on this activity,
     * which reloads the package list.
     */
    private void registerBoardcast()
    {
        subscribeBroatcast = new SubscribeBroatcast();
        subscribeBroatcast.setChangeSubscribe(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huawei.ott.tm.changesubscribe");
        registerReceiver(subscribeBroatcast, filter);

    }

    /**
     * Paired with registerBoardcast in onCreate and called from onDestroy.
     */
    private void unregisterBoardcast()
    {
        if(subscribeBroatcast != null)
        {
            unregisterReceiver(subscribeBroatcast);
        }
    }

    @Override
    protected void onDestroy()
    {
        unregisterBoardcast();
        super.onDestroy();
    }

    /**
     * 获取叠加包列表
     * 取叠加包结束时间最大值，同id的非结束时间最大值，剔除
     */
    private ArrayList<Product> getBigProduct(ArrayList<Product> products)
    {
        // First pass: for each pair with the same ID, the one with the earlier end time gets
        // marked deleted, so only the latest end time of an ID stays unmarked. Two entries of ID A
        // ending at 10:00 and 12:00 leave the 10:00 one marked.
        int size = products.size();
        for(int i = 0;i < size;i++)
        {
            String id = products.get(i).getStrId();
            for(int j = 0;j < size;j++)
            {
                if(id.equals(products.get(j).getStrId())){
                    Date date1 = getEndTimeDate(products.get(i).getStrEndtime());
                    Date date2 = getEndTimeDate(products.get(j).getStrEndtime());
                    if(date1.getTime()>date2.getTime())
                    {
                        products.get(j).setDeleate(true);
                    }
                }
            }
        }
        // Second pass: when a kept product's end time makes DateUtil.BigThan2Hours false, every
        // other entry with its ID is unmarked again. The list is changed in place and returned
        // whole, not filtered.
        for(int i = 0;i < size;i++)
        {


            if(!products.get(i).isDeleate()&& !DateUtil.BigThan2Hours(products.get(i).getStrEndtime()))
            {
                String id = products.get(i).getStrId();
                for(int j = 0;j < size;j++)
                {
                    if(j!=i&&id.equals(products.get(j).getStrId()))
                    {
                        products.get(j).setDeleate(false);

                    }
                }
            }
        }


        return products;
    }

    /**
     * Parses a yyyyMMddHHmmss timestamp; on a parse failure it logs and returns null, and callers
     * call getTime on the result.
     */
    @SuppressLint("SimpleDateFormat")
    private Date getEndTimeDate(String endTime)
    {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;
        try
        {
            date = sdf.parse(endTime);
        }
        catch(ParseException e)
        {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Loads the package tab; the provider is made once on myHandler, and the wait view is shown
     * only if not already up, so a reload after a cancel does not stack a second popup.
     */
    private void initData()
    {
        mListView.setVisibility(View.VISIBLE);
        if(mTvServiceProvider == null)
            mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(myHandler);
        if(!mWaitView.isShowing()){
            mWaitView.showWaitPop();}
        mTvServiceProvider.getQueryOrder("-1", "0", "2", null, null, "1", null, null);

    }


    /**
     * Cancels a package. Order mode "1" with an ID other than HESA0002, or order mode "50", goes
     * to the SOAP payment service. Every other product goes to the platform cancel call, answered
     * in cancleHandler. The wait view shows first, and the reply paths close it.
     */
    public void cancalSubscribe(Product product){

        if(!mWaitView.isShowing()){
            mWaitView.showWaitPop();}

        Log.e(TAG,"dev getOrdermode  = "+product.getOrdermode());

        if(("1".equals(product.getOrdermode())&&!product.getStrId().equals("HESA0002"))||
                ("50".equals(product.getOrdermode()))){

            AccUserID = MyApplication.getContext().getCurrentProfileId();
            SessionID = MyApplication.getContext().getSessonID();
            // The port is the third piece of the EPG URL split on ':', that is the text after the
            // second colon, such as the port of a scheme, host and port URL.
            EPGURL = SharedPreferenceUtil.getEpgUrl();
            PortNo = EPGURL.split(":");


            Log.e(TAG,"dev product ID = "+product.getStrId());
            Log.e(TAG,"dev getSubscriptionState  = "+product.getSubscriptionState());
            Log.e(TAG,"dev payment type = "+product.getSubPaymentType());
            Log.e(TAG,"dev getChargeMode  = "+product.getChargeMode());
            Log.e(TAG,"dev getOrdermode  = "+product.getOrdermode());
            Log.e(TAG,"dev getPaymentMobilePhone  = "+product.getPaymentMobilePhone());
            String MerchantID = "YOUR_MERCHANT_ID";
            String MERCHANT_PWD = "YOUR_MERCHANT_PASSWORD";
            String M_TXNID = merchantTranId;

            Log.e(TAG,"dev UserID = "+AccUserID);
            Log.e(TAG,"dev M_TXNID = "+M_TXNID);
            Log.e(TAG,"dev contentID = "+product.getStrId());
            Log.e(TAG,"dev M_BeginTime = "+product.getStrStarttime());
            Log.e(TAG,"dev SessionID = "+(TextUtils.isEmpty(SessionID) ? "" : "***"));

            // Payment type "2101" uses QueryCancelURL, which returns an unsubscribe page URL
            // instead of cancelling directly.
            if("2101".equals(product.getSubPaymentType())) {
                Log.e(TAG,"WEBE unsubscribe ");
                // Signature input is '##'-joined: merchant ID, password, the literal price "0" and
                // the transaction ID; SHA1 gives its upper-case hex digest.
                String Signature = "##"+MerchantID+"##" +MERCHANT_PWD+"##0##"+merchantTranId+"##";
                String priceWebe = "0";
                String namespace = "https://payment.operator.example/";
                final String url = "https://payment.operator.example/WebService/MIG_Service.asmx?WSDL";
                final String soapaction = "https://payment.operator.example/QueryCancelURL";
                String methodname = "QueryCancelURL";
                SoapObject SendPaymentTransaction = new SoapObject(namespace,methodname);


                SoapObject MIGPayDetailsRequest = new SoapObject(namespace,"MIGQueryCancelRequest");

                MIGPayDetailsRequest.addProperty("Signature", "" + SHA1(Signature));
                MIGPayDetailsRequest.addProperty("MerchantID", MerchantID);
                MIGPayDetailsRequest.addProperty("M_TXNID",""+merchantTranId);
                MIGPayDetailsRequest.addProperty("M_Price",priceWebe);


                //productID
                MIGPayDetailsRequest.addProperty("M_ProductID",""+product.getStrId());
                //UserID
                MIGPayDetailsRequest.addProperty("M_UserID",""+AccUserID);
                //addSoapObject

                SendPaymentTransaction.addSoapObject(MIGPayDetailsRequest);

                // A SOAP 1.1 envelope in the .NET style with implicit types and no type
                // adornments; both cancel requests build it the same way.
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.implicitTypes = true;
                envelope.setAddAdornments(false);
                envelope.encodingStyle = "utf-8";

                envelope.setOutputSoapObject(SendPaymentTransaction);

                HttpTransportSE androidHttpTransport = new HttpTransportSE(url);

                androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");
                try {
                    androidHttpTransport.debug = true;


                    // Blocks until the service replies; the dumps logged next are filled because
                    // debug is on.
                    androidHttpTransport.call(soapaction, envelope);

                    Log.e(TAG,"envelope dev = "+androidHttpTransport.requestDump);
                    Log.e(TAG, "respond envelope dev = "+androidHttpTransport.responseDump);

                    SoapObject resSoap = (SoapObject) envelope.bodyIn;

                    SoapObject resSoaps = (SoapObject)envelope.bodyIn;

                    // Each reply reads Signature, UnsubscribeURL, ResponseCode and ResponseMessage
                    // from the first child of the response body and passes them to
                    // responseActionWEBE.
                    for(int i = 0; i < resSoaps.getPropertyCount(); i++) {
                        SoapObject soap = (SoapObject) resSoaps.getProperty(0);

                        String respSignature = soap.getProperty("Signature").toString();

                        String respUnsubscribeURL = soap.getProperty("UnsubscribeURL").toString();

                        String respCode = soap.getProperty("ResponseCode").toString();

                        String respMessage = soap.getProperty("ResponseMessage").toString();

                        responseActionWEBE(respSignature, MerchantID, respCode, respMessage, MERCHANT_PWD, respUnsubscribeURL);
                    }

                }catch (Exception ex)
                {	Log.e(TAG,"ResponseCode ex dev = "+ex);}

            }else{

                // For a direct cancel, the signed fields are merchant ID, password, product ID and
                // session ID, joined by '##'.
                String Signature = "##"+MerchantID+"##" +MERCHANT_PWD+"##"+product.getStrId()+"##"+SessionID+"##";

                String namespace = "https://payment.operator.example/";
                final String url = "https://payment.operator.example/WebService/MIG_Service.asmx?WSDL";
                final String soapaction = "https://payment.operator.example/CancelSubscription";
                String methodname = "CancelSubscription";
                SoapObject SendPaymentTransaction = new SoapObject(namespace,methodname);


                SoapObject MIGPayDetailsRequest = new SoapObject(namespace,"MIGCancelDetailsRequest");
                MIGPayDetailsRequest.addProperty("MerchantID",""+MerchantID);
                MIGPayDetailsRequest.addProperty("Signature", "" + SHA1(Signature));
                //productID
                MIGPayDetailsRequest.addProperty("M_ProductID",""+product.getStrId());
                //UserID
                MIGPayDetailsRequest.addProperty("M_UserID",""+AccUserID);

                MIGPayDetailsRequest.addProperty("M_SessionID",SessionID);
                MIGPayDetailsRequest.addProperty("M_TXNID",""+merchantTranId);

                // Begin time and port go with the session and transaction IDs so the service can
                // find the subscription being cancelled.
                MIGPayDetailsRequest.addProperty("M_BeginTime",""+product.getStrStarttime());
                MIGPayDetailsRequest.addProperty("M_PortID",""+PortNo[2]);

                //addSoapObject

                SendPaymentTransaction.addSoapObject(MIGPayDetailsRequest);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.implicitTypes = true;
                envelope.setAddAdornments(false);
                envelope.encodingStyle = "utf-8";

                envelope.setOutputSoapObject(SendPaymentTransaction);

                HttpTransportSE androidHttpTransport = new HttpTransportSE(url);

                androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");

                try {
                    androidHttpTransport.debug = true;


                    androidHttpTransport.call(soapaction, envelope);

                    Log.e(TAG, "envelope dev = "+androidHttpTransport.requestDump);
                    Log.e(TAG, "respond envelope dev = "+androidHttpTransport.responseDump);

                    SoapObject resSoap = (SoapObject) envelope.bodyIn;

                    SoapObject resSoaps = (SoapObject)envelope.bodyIn;

                    for(int i = 0; i < resSoaps.getPropertyCount(); i++) {
                        SoapObject soap = (SoapObject) resSoaps.getProperty(0);

                        String respSignature = soap.getProperty("Signature").toString();

                        String respCode = soap.getProperty("ResponseCode").toString();

                        String respMessage = soap.getProperty("ResponseMessage").toString();

                        // responseAction acts only if the reply's signature matches its own
                        // recomputed one.
                        responseAction(respSignature, MerchantID, respCode, respMessage, MERCHANT_PWD, SessionID);
                    }

                }catch (Exception ex)
                {
                    Log.e(TAG,"ResponseCode ex dev = "+ex);
                }
            }

        }else{

            // Remembered so cancleHandler can compare the product's start time when it picks the
            // success text.
            selectProduct =product;
            // Passes the product ID, the fixed value "1" and the start time; the result arrives in
            // cancleHandler.
            mTvServiceProviderC.getCancleSubscribe(product.getStrId(), "1", product.getStrStarttime());
        }

    }


    /**
     * Recomputes the request signature from the merchant ID, password, "0" and merchantTranId; on
     * a mismatch nothing further happens. Listed failure codes show an error and finish on OK, "0"
     * opens the unsubscribe page with the returned URL, and any other code closes the screen.
     */
    private void responseActionWEBE(String respSignature, String merchantID, String respCode, String respMessage, String merchantPwd, String respUnsubscribeURL) {
        String Signaturess ="##"+merchantID+"##" +merchantPwd+"##0##"+merchantTranId+"##";
        String p = SHA1(Signaturess);
        if (p.equals(respSignature)) {
            switch (respCode) {
                case "117":
                case "101":
                case "106":
                case "107":
                case "103":
                case "105":
                case "119":
                    mWaitView.dismiss();
                    DialogUtil.createPromptDialog(SubscriptionActivity.this, R.string.notification, R.string.normal_error, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
                    break;

                case "0":   //取消订戒
                    mWaitView.dismiss();
                    Log.e(TAG,"ResponseCode zzzzzzzzzzzzzzzz dev = "+respCode+"-"+respMessage);
                    Intent intent = new Intent(SubscriptionActivity.this, WebewebViewUnsubscription.class);
                    intent.putExtra("respUnsubscribeURL",respUnsubscribeURL);
                    startActivity(intent);


                    break;
                default:
                    mWaitView.dismiss();
                    finish();
                    break;
            }
        }

    }

    /**
     * Checks a CancelSubscription reply by hashing merchant ID, password, the response code and
     * session ID joined by '##' and comparing it with the reply's signature. The listed failure
     * codes show an error, "0" shows cancle_success_n, and both finish on OK; other codes finish
     * at once.
     */
    public void responseAction(String respSignature, String respMerchantID, String respCode, String respMessage, String MERCHANT_PWD, String SessionID) {

        String Signaturess ="##"+respMerchantID+"##" +MERCHANT_PWD+"##"+respCode+"##"+SessionID+"##";
        String p = SHA1(Signaturess);
        if (p.equals(respSignature)) {
            switch (respCode) {
                case "117":
                case "101":
                case "106":
                case "107":
                case "103":
                case "105":
                case "119":
                    mWaitView.dismiss();
                    DialogUtil.createPromptDialog(SubscriptionActivity.this, R.string.notification, R.string.normal_error, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
                    break;

                case "0":   //取消订戒
                    mWaitView.dismiss();
                    DialogUtil.createPromptDialog(SubscriptionActivity.this, R.string.notification, R.string.cancle_success_n, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();

                    break;
                default :
                    mWaitView.dismiss();
                    finish();
                    break;
            }
        }

    }



    /**
     * Starts a renewal: asks for the product's details by ID so GstHandler can add its GST data
     * and then open the purchase screen.
     */
    public void getPriceObj(Product product)
    {
        selectProduct = product;
        ArrayList<String> pProducts = new ArrayList<String>();
        pProducts.add(product.getStrId());

        mWaitView.showWaitPop();
        mTvServiceGST = R5C03ServiceFactory.createTvServiceProvider(GstHandler);
        mTvServiceGST.GetProductById(pProducts);
    }


    /**
     * Hands the GST-completed product to BuyProductActivity, flagged as live and as coming from
     * this screen.
     */
    private void doSubscribe()
    {
        Intent intent = new Intent(SubscriptionActivity.this, BuyProductActivity.class);
        intent.putExtra("select_product", selectProduct);
        intent.putExtra("isLive", true);
        intent.putExtra("isFromMore", true);
        startActivity(intent);
    }

    @Override
    public boolean isInitImageCache()
    {
        return true;
    }

    @Override
    public void onClick(View v)
    {
        if(v == cancle)
        {
            finish();
        }
    }

    /**
     * Broadcast callback from SubscribeBroatcast; the arguments are ignored and the whole package
     * list reloads.
     */
    @Override
    public void change(ArrayList<PriceObject> objs, String fatherId)
    {
        products.clear();
        subscribeAdapter.notifyDataSetChanged();
        initData();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Each tab hides the other tab's list and the empty text, clears both lists, then reloads
        // its own, so stale rows from a previous load never mix in.
        switch(checkedId)
        {
            case R.id.subscription_package:
                Log.e(TAG,"dev ID tab atas"+checkedId);
                findViewById(R.id.contanertext).setVisibility(View.GONE);
                ppvListView.setVisibility(View.GONE);
                products.clear();
                mVodPackageContentList.clear();
                subscribeAdapter.notifyDataSetChanged();
                initData();
                break;
            case R.id.subscription_ppv:
                findViewById(R.id.contanertext).setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
                mVodPackageContentList.clear();
                products.clear();
                vodPurchaseAdapter.notifyDataSetChanged();
                initPpvdata();
                break;
            default:
                break;
        }

    }

    /**
     * Both providers report to vodHandler: the TV provider queries owned VOD content (code 54),
     * and the VOD provider is needed by getVodList for the detail request.
     */
    private void initPpvdata()
    {
        ppvListView.setVisibility(View.VISIBLE);
        if(mVodServiceProvider == null)
            mVodServiceProvider = R5C03ServiceFactory.createTvServiceProvider(vodHandler);
        if(mVodProvider == null) {
            mVodProvider = R5C03ServiceFactory.createVodServiceProvider(vodHandler);
        }
        if(!mWaitView.isShowing()){
            mWaitView.showWaitPop();}
        mVodServiceProvider.queryMyContent("VOD", -1, 0);
    }

    /**
     * Opens the title's detail screen for a result; a 202 reply triggers a refresh of that title
     * in onActivityResult.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent(SubscriptionActivity.this, VodDetailActivity.class);
        Vod vod = mVodPackageContentList.get(position);
        String mVodID = vod.getmStrId();
        intent.putExtra("Vod_IS_SUBSCRIBE", vod.getmStrIssubscribed());
        intent.putExtra("id", mVodID);
        intent.putExtra("vod_to_plot_isseries", "1".equals(vod.getmStrVodtype()));
        intent.putExtra("come_from_category", "come_from_category");
        startActivityForResult(intent, REQUEST_RATE_FROM_VOD_CATEGORY);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("requestCode" + requestCode, "resultCode" + resultCode);
        if(requestCode == REQUEST_RATE_FROM_VOD_CATEGORY) {
            switch(resultCode) {
                // 202 carries the viewed title's ID; its fresh details are fetched and flagged as
                // a refresh so vodHandler updates the existing row.
                case 202:
                    String mVodDetailID = data.getExtras().getString("voddetail_vod");
                    if(mVodProvider == null) {
                        mVodProvider = R5C03ServiceFactory.createVodServiceProvider(vodHandler);
                    }
                    isresultfromdetal = true;

                    mVodProvider.getVodDetail(mVodDetailID);

                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Uses the larger of the series and episode rating IDs. If only one is present, it is used; if
     * either fails to parse, the ID stays empty. The episode number is zero-padded to the digit
     * count of the last episode's number: last "12" and childNum "3" give "03".
     */
    private void doPreSeriesPlay(String sitcomId, String sitcomRatingId, String sitcomEndtime) {
        // 选中的子节目需要跟父节目的分级取最大值校验
        String id = "";
        if(mVod.getmStrRatingid() != null && sitcomRatingId != null) {
            try {
                if(Integer.parseInt(mVod.getmStrRatingid()) > Integer.parseInt(sitcomRatingId)) {
                    id = mVod.getmStrRatingid();
                }
                else {
                    id = sitcomRatingId;
                }
            }catch(Exception e) {
                Logger.e("Subscription",e.toString() );
            }
            }else if(mVod.getmStrRatingid() == null){
            id = sitcomRatingId;
        }else {
            id = mVod.getmStrRatingid();
        }
        // With no episode list, totalNumber "0" gives format "%01d", so the number is not padded.
        String totalNumber = "0";
        String childNumStr = "";
        if(mSictionList != null && !mSictionList.isEmpty()) {
            totalNumber = mSictionList.get(mSictionList.size() - 1).getmStrSitcomnum();
        }
        try {
            String format = "%0" + totalNumber.length() + "d";
            childNumStr = String.format(format, Integer.parseInt(childNum));
        }
        catch(NumberFormatException e) {
            Logger.e("VodPurchasedActivity parseInt error");
        }

        VodBuyListUtil mVodBuyListUtil = new VodBuyListUtil(SubscriptionActivity.this,
                id, mVod.getmStrName(), childNumStr, sitcomId, mVod.getmStrId(), sitcomEndtime, mVod.getmStrEndtime(), mVod.getmStrPrice());
        mVodBuyListUtil.parentControl();
    }


    //更新授权消息
    @Override
    public void authorationSuccess(){
        // Runs after the base class handles the authorization success, then starts playback of the
        // selected title.
        super.authorationSuccess();

        startPlayer();
    }

    /**
     * Closes the wait view so it does not stay over another screen after this one loses focus.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(mWaitView != null) {
            mWaitView.dismiss();
        }
    }

    /**
     * Passes the series flag, episode number and the stored title to the shared player; childNum
     * is the value set by serHandler, or "1" for a single title.
     */
    private void startPlayer() {
        mWaitView.showWaitPop();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsSeries", isSeries);
        bundle.putString("ChildNum", childNum);
        bundle.putString("VodID", mVod.getmStrId());
        bundle.putBoolean("IsClips", false);
        bundle.putSerializable("vod", mVod);
        bundle.putString("Vod_father_endtime", mVod.getmStrEndtime());
        PlayerControl player = PlayerControl.getInstance();
        player.startVodPlayer(this,bundle);


    }


    /**
     * Single titles skip the episode lookup and go straight to the buy and rating check with the
     * title's own rating ID.
     */
    private void doPreVodPlay() {
        VodBuyListUtil mVodBuyListUtil = new VodBuyListUtil(SubscriptionActivity.this,
                mVod.getmStrRatingid(), mVod.getmStrName(), mVod.getmStrId(), mVod.getmStrEndtime(), mVod.getmStrPrice());
        mVodBuyListUtil.parentControl();
    }

    /**
     * Keeps the owned content list for the adapter and asks for all their details in one request;
     * the IDs are joined with a trailing comma, so IDs a and b become "a,b,". An empty reply ends
     * the load and may show the empty text.
     */
    private void getVodList(Message msg){

        mTempContentList =  (ArrayList<Content>)msg.obj;

        if(mTempContentList == null || mTempContentList.isEmpty()) {
            mWaitView.dismiss();
            if(mVodPackageContentList.isEmpty()&&products.isEmpty()) {
                findViewById(R.id.contanertext).setVisibility(View.VISIBLE);
            }
            return;
        }
        vodPurchaseAdapter.setmTempContentList(mTempContentList);
        StringBuilder mStrID = new StringBuilder();
        for(int i = 0; i < mTempContentList.size(); i++) {
            Content content = mTempContentList.get(i);
            mStrID.append(content.getmStrId() + ",");
        }
        mVodProvider.getVodDetail(mStrID.toString());
        findViewById(R.id.contanertext).setVisibility(View.GONE);
    }

    /**
     * Returns the SHA-1 digest of the text's UTF-8 bytes as upper-case hex, or null if the
     * algorithm or encoding is not available.
     */
    public static String SHA1(String text){
        try {

            MessageDigest md = MessageDigest.getInstance("SHA-1");

            byte[] textBytes = text.getBytes("UTF-8");
            md.update(textBytes, 0, text.length());
            byte[] sha1hash = md.digest();
            return toHex(sha1hash);


        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Writes two hex digits per byte, high nibble first; a null array gives an empty string.
     */
    public static String toHex(byte[] buf) {
        if (buf == null) {
            return "";
        }
        int l = buf.length;
        StringBuffer result = new StringBuffer(2 * l);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }
    private static void appendHex(StringBuffer sb, byte b) {
        // Masking with 0x0f keeps negative bytes in range: byte -1 shifts to -1, masks to 15, and
        // gives "FF".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }


}

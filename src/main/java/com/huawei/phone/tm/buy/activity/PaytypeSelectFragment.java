/*
 * Lets the user choose a payment type for one product from an expandable list and then runs the
 * purchase that type needs. onCreateView reads the payment config, filters the supplied payment
 * types, preselects the first entry and sets the proceed button's state. Group and child clicks
 * update selectPayment and subSelectPayment, and the proceed button opens BuyConfirmFragment with
 * this fragment as its IConfirmDo. configDo then calls gotoPay, which either starts a payment
 * activity or, for "38", runs a chain through mHandler and subHandler: trade id, then signature,
 * then subscribe. On success WebBuyActivity takes over, and the next onResume cancels the pending
 * order through its subscription key.
 */
package com.huawei.phone.tm.buy.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.r5.querycontent.GetSignatureResp;
import com.huawei.ott.tm.entity.r5.querycontent.GetTradeIdResp;
import com.huawei.ott.tm.entity.r5.querycontent.OsesSubscribeResp;
import com.huawei.ott.tm.facade.entity.content.PaymentType;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.utils.AddmindUtils;
import com.huawei.ott.tm.utils.Common;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.DialogOnClick;
import com.huawei.ott.tm.utils.ErrorCodeUtil;
import com.huawei.ott.tm.utils.GetPaymentTools;
import com.huawei.ott.tm.utils.HeartBitServiceUtils;
import com.huawei.ott.tm.utils.IConfirmDo;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.buy.adapter.PayTypeAdapter;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.so.OTTCache;
import com.huawei.uicommon.tm.util.HandlerUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * ValidFragment is suppressed because the product, payment types and content ids come in through
 * the non-default constructor. The fragment itself is the listener for group clicks, group
 * expansion, child clicks, button clicks and the confirm callback.
 */
@SuppressLint("ValidFragment")
public class PaytypeSelectFragment extends Fragment implements ExpandableListView.OnGroupClickListener,
    ExpandableListView.OnGroupExpandListener, ExpandableListView.OnChildClickListener, IConfirmDo,
    View.OnClickListener {

    private static final String TAG = null;

    /**
     * Created in onCreate. It is shown before each network step and dismissed when a handler
     * reaches an error, a dialog or a hand-off.
     */
    private WaitView mWaitView;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // Step two of the "38" chain. A retcode of "0" stores the trade id and moves on to
            // getSignature. An empty or other retcode ends the chain with prompt 309215.
            case 88:
                GetTradeIdResp sGetTradeIdResp = (GetTradeIdResp) msg.obj;
                if (!TextUtils.isEmpty(sGetTradeIdResp.getRetcode()) && "0".equals(sGetTradeIdResp.getRetcode())) {
                    merchantTranId = sGetTradeIdResp.getMerchantTranId();
                    getSignature();
                }
                else {
                    mWaitView.dismiss();
                    DialogUtil.createPromptErrorCodeDialog(getActivity(), "309215").show();
                }

                break;

            // Both codes go to queryOsesError, which restarts the chain at the trade-id step until
            // repeatnum reaches maxrepeat.
            case 120:
            case 85983575:
                queryOsesError();
                break;

            case 119:
                mWaitView.dismiss();
                showDialog();

                break;

            case 85983579:
                mWaitView.dismiss();
                // The error dialog's click runs auth(). If authorization then succeeds, the
                // success dialog appears; on any other result the trade-id step runs again.
                DialogUtil.createErrorCodeDialog(getActivity(), "309218", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        auth();

                    }
                }, true).show();
                break;
            case 85983633:
                mWaitView.dismiss();
                DialogUtil.createPromptErrorCodeDialog(getActivity(), "309219").show();
                break;

            case -101:
                mWaitView.dismiss();
                Toast
                    .makeText(getActivity(),
                        getActivity().getResources().getString(R.string.time_out_hesa),
                        Toast.LENGTH_LONG)
                    .show();
                break;
            // Step four of the "38" chain. The signature is kept for the OSES query and for
            // WebBuyActivity. mSubProvider is created once and bound to subHandler, so subscribe
            // results go there and not back into this handler. The call carries the merchantTranId
            // from step two, the selected price objects and the same tax flag that getSignature
            // used.
            case 99:
                GetSignatureResp utcontentdata = (GetSignatureResp) msg.obj;
                signature = utcontentdata.getSignature();
                if (mSubProvider == null) {
                    mSubProvider = R5C03ServiceFactory.createTvServiceProvider(subHandler);
                }

                mSubProvider.subscribe(mProduct.getStrId(), selectPayment, "1", subSelectPayment,
                    merchantTranId, mProduct, pricebjects, null, null, DateUtil.isNeedPayTax(taxIds,
                        selectPayment, subSelectPayment));
                break;
            case -99:
                mWaitView.dismiss();
                DialogUtil.createPromptErrorCodeDialog(getActivity(), "309213").show();
                break;

            default:
                mWaitView.dismiss();
                break;
            }

        }
    };

    /**
     * Used by subHandler for code 117637888. Pressing OK in that dialog goes straight to startplay
     * as if the purchase had completed.
     */
    private DialogInterface.OnClickListener onClickOkListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface arg0, int arg1) {
            // 播放

            startplay();

        }
    };

    @SuppressLint("HandlerLeak")
    private Handler subHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Map<String, String> msubscribeMap = ErrorCodeUtil.getInstance().getErrorMapFromFile()
                .getSubscribeMap();
            String errorcode = msubscribeMap.get(String.valueOf(msg.what));
            switch (msg.what) {
            // Code 0 means the subscription was created. subscribeSuccess hands the rest of the
            // payment to WebBuyActivity.
            case 0:
                mWaitView.dismiss();

                subscribeSuccess(msg);

                break;
            case 67242120:
                mWaitView.dismiss();
                DialogUtil.createLocalCheckNODisplarErrDialog(getActivity(), "301209").show();
                break;
            case 85983633:
                mWaitView.dismiss();
                DialogUtil.createLocalCheckNODisplarErrDialog(getActivity(), "301223").show();
                break;
            case 85983451:
                mWaitView.dismiss();
                DialogUtil.createUserTypeDialog(getActivity(), true, "301218",
                    R.string.errorcode_oldtm_301216, R.string.errorcode_hesa_301216).show();
                break;
            case 117637888:
                mWaitView.dismiss();
                DialogUtil.createNoDisplayErrorCodeDialog(getActivity(), "301206", onClickOkListener)
                    .show();

                break;
            case 117637892:
                mWaitView.dismiss();
                DialogUtil.createLocalCheckNODisplarErrDialog(getActivity(), "301219").show();
                break;
            case 85983299:
                mWaitView.dismiss();
                DialogUtil.createUserTypeDialog(getActivity(), true, "301216",
                    R.string.errorcode_oldtm_301216, R.string.errorcode_hesa_301216).show();
                break;
            // This code does not show an error. It keeps the response and asks for the OSES
            // payment result. The wait popup stays up because that query's reply arrives later in
            // mHandler.
            case 85983479:
                mSubscribeResp = (OsesSubscribeResp) msg.obj;
                repeatBuy((OsesSubscribeResp) msg.obj);

                break;
            case -101:
                mWaitView.dismiss();
                Toast
                    .makeText(getActivity(),
                        getActivity().getResources().getString(R.string.time_out_hesa),
                        Toast.LENGTH_LONG)
                    .show();
                break;

            // Any unlisted code shows the text mapped from the subscribe error map, which may be
            // null.
            default:
                mWaitView.dismiss();
                DialogUtil.createUserTypeDialog(getActivity(), true, errorcode).show();
                break;
            }

        }
    };

    /**
     * mTvServiceProvider must be bound to mHandler here, before any click, because gotoPay,
     * queryOsesError, authHandler and cancle all send through it. The WaitView is built from the
     * activity, so the fragment must already be attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mHandler);
        mWaitView = new WaitView(getActivity(), true, R.layout.wait_pop, R.style.login_style, R.string.net_not_connected);

    }

    /**
     * Builds the list the adapter shows and changes sub lists in place. When enableCIMB is "0", id
     * "8" is dropped from each sub list and from the top level. Otherwise getNoEnableCimbProducts
     * does the same pass without that filter. In both paths id "46" survives only when isSupport
     * is true. Example: with "0" and isSupport false, [8, 38{8,2}, 46] becomes [38{2}].
     */
    private ArrayList<PaymentType> removeCIBM(ArrayList<PaymentType> paymentTypes,
        boolean isSupport) {
        ArrayList<PaymentType> pArrayList = new ArrayList<PaymentType>();

        // enableCIMB must already be read from config, which onCreateView does just before calling
        // this. Any value other than "0", including the initial empty string, takes the unfiltered
        // path.
        if ("0".equals(enableCIMB)) {
            for (PaymentType type : paymentTypes) {
                if (type.getSubPaymentTypes() != null) {
                    if (!type.getSubPaymentTypes().isEmpty()) {
                        int size = type.getSubPaymentTypes().size();
                        ArrayList<PaymentType> childs = new ArrayList<PaymentType>();
                        for (int i = 0; i < size; i++) {
                            if (!"8".equals(type.getSubPaymentTypes().get(i).getPaymentId())) {
                                childs.add(type.getSubPaymentTypes().get(i));

                            }
                        }

                        // Replaces the sub list on the shared PaymentType object, so the filtered
                        // children are what the adapter, onChildClick and btnStatus see later.
                        type.setSubPaymentTypes(childs);

                    }
                }
                // The two inner ifs exclude each other. Each entry other than "8" is added at most
                // once, and "46" needs voucher support.
                if (!"8".equals(type.getPaymentId())) {
                    if ("46".equals(type.getPaymentId()) && isSupport) {
                        pArrayList.add(type);
                    }
                    if (!"46".equals(type.getPaymentId())) {
                        pArrayList.add(type);
                    }
                }
            }
            return pArrayList;
        }
        else {
            pArrayList = getNoEnableCimbProducts(paymentTypes, isSupport);
            return pArrayList;

        }

    }

    /**
     * enableCIMB不为"0"时的Paymenttypes
     */
    private ArrayList<PaymentType> getNoEnableCimbProducts(ArrayList<PaymentType> paymentTypes,
        boolean isSupport) {
        // Each non-empty sub list is copied into a new ArrayList without removing anything.
        // Example: [46, 39{1,2}] with isSupport false gives [39{1,2}].
        ArrayList<PaymentType> pArrayList = new ArrayList<PaymentType>();
        for (PaymentType type : paymentTypes) {
            if (type.getSubPaymentTypes() != null) {
                if (!type.getSubPaymentTypes().isEmpty()) {
                    int size = type.getSubPaymentTypes().size();
                    ArrayList<PaymentType> childs = new ArrayList<PaymentType>();
                    for (int i = 0; i < size; i++) {
                        childs.add(type.getSubPaymentTypes().get(i));
                    }

                    type.setSubPaymentTypes(childs);

                }
            }

            if ("46".equals(type.getPaymentId()) && isSupport) {
                pArrayList.add(type);
            }
            if (!"46".equals(type.getPaymentId())) {
                pArrayList.add(type);
            }
        }
        return pArrayList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFatherHandler = HandlerUtil.getHandlerInstance().getHandler();
        // The host must be BuyProductActivity, or this cast throws. The same cast is used again to
        // call goback in onClick.
        act = (BuyProductActivity) getActivity();
        isFromMore = act.getIsFromMore();
        // 订购详情显示的价格差异(前台价格/100, 透传给订购的价格/10000)
        if (!isFromMore) {
            // Example: strPrice "1500" gives "15.0" here, and "1500000" gives "150.0" in the
            // branch below. A strPrice that is not numeric makes Double.valueOf throw
            // NumberFormatException.
            price = String.valueOf(Double.valueOf(mProduct.getStrPrice()) / 100.0);
        }
        else {
            price = String.valueOf(Double.valueOf(mProduct.getStrPrice()) / 10000.0);
        }

        mConfig = ConfigDataUtil.getInstance().getConfig();
        // Spaces are removed before splitting, so " 15, 16" becomes ["15", "16"]. onChildClick and
        // onClick test ids against this list to decide renewal.
        paymentsRenew = Arrays
            .asList(mConfig.getPayment_auto_renew().replace(" ", "").split(","));
        supportVoucher = Arrays.asList(mConfig.getVoucher_products().replace(" ", "").split(","));
        // This bounds how many times queryOsesError restarts the chain. It replaces the field's
        // default of 1.
        maxrepeat = Common.getMaxRepeatNum(mConfig.getPayment_OSES_retry_times());
        enableCIMB = mConfig.getAndroid_CIMB_enable();

        // Voucher payment ("46") is offered only when this product's id is in the voucher_products
        // config list.
        paymentTypes = removeCIBM(paymentTypes, supportVoucher.contains(mProduct.getStrId()));
        merchantid = mConfig.getPayment_OSES_MERCHANTID_Phone();
        txnPassword = mConfig.getPayment_OSES_sTxnPassword_Phone();
        taxIds = mConfig.getPayment_OSES_support_GST();
        // These id lists from payment_class are read only by btnStatus, to decide whether a "38"
        // or "39" choice has a usable sub type.
        bankingPayments = GetPaymentTools.getMethodPayment("38", mConfig.getPayment_class());
        mobilePayments =  GetPaymentTools.getMethodPayment("39", mConfig.getPayment_class());

        View view = inflater.inflate(R.layout.paytype_select, container, false);
        mListView = (ExpandableListView) view.findViewById(R.id.paytypeList);
        cancleTextView = (TextView) view.findViewById(R.id.cancle);
        ok = (TextView) view.findViewById(R.id.proceed);

        mListView.setOnGroupClickListener(this);
        mListView.setOnGroupExpandListener(this);
        mListView.setOnChildClickListener(this);

        cancleTextView.setOnClickListener(this);
        ok.setOnClickListener(this);

        // If paymentTypes is null, mPayTypeAdapter stays null, and onGroupClick then ignores
        // clicks.
        if (paymentTypes != null) {
            mPayTypeAdapter = new PayTypeAdapter(paymentTypes, getActivity());
        }
        mListView.setAdapter(mPayTypeAdapter);

        // An empty list leaves nothing selected, and the proceed button keeps its state from the
        // layout.
        if (paymentTypes == null || paymentTypes.isEmpty()) {

        }
        else {
            // The first entry is preselected using the same rule as onGroupClick. The difference
            // is that here a top-level entry with children also takes its first child's id as
            // subSelectPayment.
            paySelect = paymentTypes.get(0);
            if (TextUtils.isEmpty(paySelect.getSub_mentId())) {
                selectPayment = paySelect.getPaymentId();
                if (paySelect.getSubPaymentTypes() != null && !paySelect.getSubPaymentTypes().isEmpty()) {
                    subSelectPayment = paySelect.getSubPaymentTypes().get(0).getPaymentId();
                }

            }
            else {
                // An entry with a Sub_mentId is itself a sub type, so its own id becomes the sub
                // id and Sub_mentId becomes the parent id.
                subSelectPayment = paySelect.getPaymentId();
                selectPayment = paySelect.getSub_mentId();
            }

            // This needs ok and bankingPayments/mobilePayments, which are assigned earlier in this
            // method.
            btnStatus();
        }

        return view;

    }

    /**
     * Parent payment id. gotoPay uses it to choose the route, and it also decides the tax flag and
     * renewal.
     */
    private String selectPayment;

    /**
     * Sub payment id. It is null after a click on a top-level group and set again by onChildClick.
     */
    private String subSelectPayment;

    private PaymentType paySelect;

    private String RetMsg;

    /**
     * Set either by mHandler case 88 or by tradeIdHandler, whichever answers last. It is sent with
     * the signature request, the subscribe call and most payment activity intents.
     */
    private String merchantTranId;

    private String merchantid;

    private ArrayList<PaymentType> paymentTypes;

    private BuyConfirmFragment buyConfirmFragment;

    /**
     * Bound to tradeIdHandler and created again on every proceed click.
     */
    private TvServiceProviderR5 getTradeID;

    private TextView cancleTextView;

    private String signature;

    private TextView ok;

    private ExpandableListView mListView;

    /**
     * Decimal price string computed in onCreateView. It is the base for the tax price and is
     * passed to every payment activity.
     */
    private String price;

    private ArrayList<PriceObject> pricebjects;

    private BuyProductActivity act;

    private TvServiceProviderR5 mTvServiceProvider;

    /**
     * Created lazily in mHandler case 99 and reused for later subscribe attempts.
     */
    private TvServiceProviderR5 mSubProvider;

    private Product mProduct;

    private AddmindUtils addmindUtils;

    private boolean canRenew;

    private BuySuccessDialog dialog;

    /**
     * Last subscribe response. It comes from either the success path or the OSES-query path.
     */
    private OsesSubscribeResp mSubscribeResp;

    private String fatherId;

    private boolean isLive;

    private String contentid;

    private String contentname;

    /**
     * Set only in subscribeSuccess. Together with isCancle it triggers the cancel request in
     * cancle.
     */
    private String subscriptionKey;

    private boolean isFromMore;

    private Handler mFatherHandler;

    private String txnPassword;

    private String taxIds;

    /**
     * Count of chain restarts made by queryOsesError. configDo resets it for each confirmed
     * purchase.
     */
    private int repeatnum = 0;

    private int maxrepeat = 1;

    private boolean isSeries = false;

    private PayTypeAdapter mPayTypeAdapter;

    private Config mConfig;

    private List<String> paymentsRenew;

    private List<String> supportVoucher;

    private String enableCIMB = "";

    private List<String> bankingPayments;

    private List<String> mobilePayments;

    /**
     * Stores the caller's references as they are. onCreateView later replaces paymentTypes with
     * the filtered list, and removeCIBM changes the sub lists of the original entries.
     */
    public PaytypeSelectFragment(ArrayList<PaymentType> mPaymentTypes, Product product,
        ArrayList<PriceObject> selectObjects, boolean islive, String content_id, String father,
        String content_name) {
        super();
        paymentTypes = mPaymentTypes;
        mProduct = product;
        pricebjects = selectObjects;
        fatherId = father;
        isLive = islive;
        contentid = content_id;
        contentname = content_name;

    }

    /**
     * Step three of the "38" chain. merchantTranId must already be set. The tax flag depends on
     * taxIds and the two selected ids. The amount sent is the tax-adjusted price built from price
     * and the product's GST ratio. The reply arrives in mHandler case 99.
     */
    private void getSignature() {

        mWaitView.showWaitPop();
        boolean isTax = DateUtil.isNeedPayTax(taxIds, selectPayment, subSelectPayment);
        String spliteTxt = mProduct.getGSTRatio();
        Log.e(TAG, "gstRatio apek= " + mProduct.getGSTRatio());
        Log.e(TAG, "price tax apek= " + "merchantid :" + merchantid + "--merchantTranId:" + merchantTranId
            + "--taxprice:" + DateUtil.getTaxPrice(price, spliteTxt, isTax)
            + "-- mProduct.getStrId():" + mProduct.getStrId());
        mTvServiceProvider.getSignature(merchantid, merchantTranId,
            DateUtil.getTaxPrice(price, spliteTxt, isTax), txnPassword, mProduct.getStrId());

    }

    /**
     * Example with maxrepeat 1: the first error requests a new trade id and sets repeatnum to 1.
     * The next error fails the check and shows prompt 309217. Each retry re-enters the chain at
     * mHandler case 88.
     */
    private void queryOsesError() {
        if (repeatnum < maxrepeat) {
            mTvServiceProvider.getTradeId();
            repeatnum++;
        }
        else {

            mWaitView.dismiss();
            DialogUtil.createPromptErrorCodeDialog(getActivity(), "309217").show();

        }

    }

    /**
     * Copies every value the web payment needs into the intent, including signature, trade id,
     * price and the tax flag. Setting isCancle before starting WebBuyActivity makes the next
     * onResume send a cancel for this subscription key.
     */
    private void subscribeSuccess(Message msg) {

        mSubscribeResp = (OsesSubscribeResp) msg.obj;
        subscriptionKey = mSubscribeResp.getSubscriptionKey();
        // 找商城来拿订购返回页面
        Intent intent = new Intent(getActivity(), WebBuyActivity.class);
        intent.putExtra("subKey", mSubscribeResp.getSubscriptionKey());
        intent.putExtra("content_id", contentid);
        intent.putExtra("begin_time", mSubscribeResp.getBegintime());
        intent.putExtra("expire_time", mSubscribeResp.getExpiretime());
        intent.putExtra("isLive", isLive);
        intent.putExtra("merchantTranId", merchantTranId);
        intent.putExtra("signature", signature);
        intent.putExtra("price", price);
        intent.putExtra("isFromMore", isFromMore);
        intent.putExtra("sub_select_paymentId", subSelectPayment);
        intent.putExtra("select_paymentId", selectPayment);
        intent.putExtra("mProduct", mProduct);
        intent.putExtra("PriceObject", pricebjects);
        intent.putExtra("isTax", DateUtil.isNeedPayTax(taxIds, selectPayment, subSelectPayment));
        isCancle = true;
        Log.e(TAG, "price price apek 2= " + price);
        getActivity().startActivity(intent);

    }

    /**
     * Uses its own provider bound to authHandler, so the result does not go through mHandler. Live
     * content is checked as a channel. VOD is checked with different numeric arguments, and series
     * episodes also pass fatherId. isSeries is read from the application each time.
     */
    private void auth() {
        TvServiceProviderR5 mTvService = R5C03ServiceFactory.createTvServiceProvider(authHandler);
        mWaitView.showWaitPop();
        if (isLive) {
            mTvService.authorization(contentid, "VIDEO_CHANNEL", 2, 2);
        }
        else {
            isSeries = MyApplication.getContext().isSeries();
            if (!isSeries) {
                mTvService.authorization(contentid, "VIDEO_VOD", 1, 1);

            }
            else {
                // 剧集鉴权需带父内容ID
                mTvService.authorization(contentid, "VIDEO_VOD", 1, 1, fatherId);
            }

        }
    }

    @SuppressLint("HandlerLeak")
    private Handler authHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                mWaitView.dismiss();
                showDialog();
                break;
            case -101:
                mWaitView.dismiss();
                Toast
                    .makeText(getActivity(),
                        getActivity().getResources().getString(R.string.time_out_hesa),
                        Toast.LENGTH_LONG)
                    .show();
                break;
            default:
                mTvServiceProvider.getTradeId();
                break;
            }
        }

    };

    private void showDialog() {
        // Not cancelable, so the only way out is its click handler, which dismisses the dialog and
        // runs startplay.
        dialog = new BuySuccessDialog(getActivity(), R.style.login_style);
        dialog.setCancelable(false);
        dialog.setClick(new DialogOnClick() {
            @Override
            public void DialogCilick() {

                dialog.dismiss();
                startplay();
            }
        });
        dialog.show();

    }

    /**
     * Purchase follow-up. All of this is skipped when isFromMore is true. For VOD, isPlay is set,
     * and products of type "1" run addmind. For live products of type "0", channels are marked
     * subscribed in SQLite and the heartbeat starts. The broadcast and gotohome always run.
     */
    private void startplay() {
        boolean isPlay = false;

        if (!isFromMore) {

            if (!isLive) {
                // 点播 走addmind
                isPlay = true;
                if ("1".equals(mProduct.getStrType())) {
                    addmindUtils = new AddmindUtils(mProduct,
                        getActivity(), getActivity().getResources().getString(R.string.min_hour), contentid);
                    addmindUtils.addmind();
                }

            }
            // 直播根据PriceObject判断是否播放
            if (isLive && ("0".equals(mProduct.getStrType()))) {

                // 为空的话代表播放当前的
                if (pricebjects == null) {
                    // With no price objects, only the current channel is marked subscribed, and
                    // playback is allowed.
                    isPlay = true;
                    // 改变数据库里的订购情况
                    SQLiteUtils.getInstance().updateSubscribedByChannelID(
                        getActivity(),
                        1,
                        contentid);
                }
                else {
                    // Every listed channel is marked subscribed. isPlay becomes true only if one
                    // of them is the current contentid.
                    for (PriceObject priceObj : pricebjects) {
                        if (priceObj.getContentid().equals(contentid)) {
                            isPlay = true;
                        }
                        SQLiteUtils.getInstance().updateSubscribedByChannelID(
                            getActivity(),
                            1,
                            priceObj.getContentid());

                    }
                }

                HeartBitServiceUtils.startHeart();
            }

        }

        if (!isFromMore && isPlay) {

            // Code 1997 goes to the handler taken from HandlerUtil in onCreateView. It is sent
            // only when playback was allowed above.
            Message runbackmsg = mFatherHandler.obtainMessage();
            runbackmsg.what = 1997;
            mFatherHandler.sendMessage(runbackmsg);
        }

        // 广播订购变化
        Intent intent = new Intent("com.huawei.ott.tm.changesubscribe");
        intent.putExtra("PriceObject", pricebjects);
        intent.putExtra("fatherId", mProduct.getStrContentid());
        // The broadcast carries the price objects and the product's content id so that listeners
        // can update their subscription state. It is sent even when isFromMore is true.
        getActivity().sendBroadcast(intent);
        gotohome();
    }

    private void gotohome() {
        // The host must be a BaseActivity. This closes its dialogs and clears the native cache.
        BaseActivity base = (BaseActivity)getActivity();
		base.removeAllDialog();
        OTTCache.native_do_clean_cache();
    }

    private void repeatBuy(OsesSubscribeResp mSubscribeResp) {
        // Reached from subHandler's code 85983479. It turns that response into a result query, not
        // an error.
        queryOsesPayResult(mSubscribeResp);

    }

    private void queryOsesPayResult(OsesSubscribeResp mSubscribeResp) {

        // Reuses the merchant id, the signature from mHandler case 99, and the subscription key,
        // order mode and sub payment type from the response. The reply is delivered to mHandler.
        mTvServiceProvider.QueryOsesResult(merchantid, mSubscribeResp.getSubscriptionKey(),
            null,
            price,
            signature,
            mSubscribeResp.getOrdermode(),
            mSubscribeResp.getSubPaymentType(),
            mProduct.getStrId());
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
        final int groupPosition, final int childPosition, long id) {
        // Takes the sub id from the clicked child. selectPayment keeps whatever the last group
        // selection set.
        subSelectPayment = paymentTypes.get(groupPosition).getSubPaymentTypes()
            .get(childPosition).getPaymentId();
        // Renewal is offered if either the parent id or the sub id appears in the auto-renew
        // config list.
        boolean isRenew = paymentsRenew.contains(selectPayment) || paymentsRenew.contains(subSelectPayment);
        buyConfirmFragment = new BuyConfirmFragment();
        // This opens the confirm dialog directly. Unlike onClick, it does not request a trade id
        // first. Returning false lets the list handle the click as usual.
        buyConfirmFragment.show(getFragmentManager(), "", mProduct, isRenew, PaytypeSelectFragment.this, isFromMore);

        return false;
    }

    /**
     * Collapses every other group, so at most one group is expanded at a time.
     */
    @Override
    public void onGroupExpand(int groupPosition) {
        int size = paymentTypes.size();
        for (int i = 0; i < size; i++) {
            if (groupPosition != i) {

                mListView.collapseGroup(i);
            }
        }

    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
        int groupPosition, long id) {
        if (mPayTypeAdapter != null) {
            // Moves the adapter's highlight to the clicked group before the selected ids are
            // updated.
            mPayTypeAdapter.setmSelectPos(groupPosition);
            mPayTypeAdapter.notifyDataSetChanged();
            paySelect = paymentTypes.get(groupPosition);

            // As in onCreateView, an empty Sub_mentId marks a top-level type.
            if (TextUtils.isEmpty(paySelect.getSub_mentId())) {
                selectPayment = paySelect.getPaymentId();
                subSelectPayment = null;
            }
            else {
                subSelectPayment = paySelect.getPaymentId();
                selectPayment = paySelect.getSub_mentId();
            }

            btnStatus();

        }
        // Returning false keeps the list's normal expand and collapse behavior, so onGroupExpand
        // still runs.
        return false;
    }

    /**
     * Enables proceed only when the selected entry's sub list is null. Any sub list, even an empty
     * one, disables the button. Without a sub list, "39" or "38" stays disabled unless
     * subSelectPayment is in mobilePayments or bankingPayments respectively. Example: "38" with
     * sub id null gives statusBanking true, so the button is disabled. "15" is enabled.
     */
    private void btnStatus() {
        // 无子项
        if (paySelect.getSubPaymentTypes() == null) {
            boolean statusBanking = true;
            boolean statusMobile = true;

            // A null sub id leaves both flags true, which counts as "no valid sub type".
            if (subSelectPayment != null) {
                statusBanking = !bankingPayments.contains(subSelectPayment);

                statusMobile = !mobilePayments.contains(subSelectPayment);

            }

            // 手机支付或网银支付未选有效子项时禁用
            if (("39".equals(selectPayment) && statusMobile) || ("38".equals(selectPayment)
                && statusBanking)) {
                ok.setEnabled(false);
                ok.setBackgroundResource(R.drawable.login_btn_disable_62);
            }
            else {
                ok.setEnabled(true);
                ok.setBackgroundResource(R.drawable.login_btn_62);
            }
        }
        else {
            ok.setEnabled(false);
            ok.setBackgroundResource(R.drawable.login_btn_disable_62);
        }
    }

    @Override
    public void onClick(View v) {
        Log.e(TAG, "v " + v);
        // Cancel returns through the host's goback and does not touch any pending network step.
        if (v == cancleTextView) {
            BuyProductActivity activity = (BuyProductActivity) getActivity();
            activity.goback();

        }
        if (v == ok) {
            // "15" and "16" always allow renewal. Other ids depend on the auto-renew config list.
            if ("15".equals(selectPayment) || "16".equals(selectPayment)) {
                canRenew = true;
            }
            else {
                canRenew = paymentsRenew.contains(selectPayment) || paymentsRenew.contains(subSelectPayment);
            }

            // This fragment is passed as the IConfirmDo, so confirming calls configDo. The trade
            // id is requested at the same time, so merchantTranId can be ready for the payment
            // activities that gotoPay starts.
            buyConfirmFragment = new BuyConfirmFragment();
            buyConfirmFragment.show(getFragmentManager(), "", mProduct, canRenew, PaytypeSelectFragment.this, isFromMore);
            getTradeID = R5C03ServiceFactory.createTvServiceProvider(tradeIdHandler);

            getTradeID.getTradeId();

        }

    }

    /**
     * Handles only the trade id requested from onClick. On success it stores the id and message
     * but does not go on to the signature step as mHandler case 88 does. Every message is cast to
     * GetTradeIdResp.
     */
    Handler tradeIdHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            GetTradeIdResp sGetTradeIdResp = (GetTradeIdResp) msg.obj;

            if (!TextUtils.isEmpty(sGetTradeIdResp.getRetcode()) && "0".equals(sGetTradeIdResp.getRetcode())) {

                merchantTranId = sGetTradeIdResp.getMerchantTranId();
                RetMsg = sGetTradeIdResp.getRetmsg();
            }
            else {
                mWaitView.dismiss();
                DialogUtil.createPromptErrorCodeDialog(getActivity(), "309215").show();

            }

        };
    };

    /**
     * Picks the route from selectPayment. The three if/else chains are independent, but
     * selectPayment has one value, so at most one route runs. "PP" and "16" show the wait popup
     * before starting their activity. "38" starts the trade-id chain. An id matching no branch
     * starts nothing.
     */
    private void gotoPay(String autorenew) {
        if ("PP".equals(selectPayment)) {
            mWaitView.showWaitPop();
            Log.e(TAG, "subSelectPayment apek = " + subSelectPayment);
            Log.e(TAG, "select_paymentId apek = " + selectPayment);
            Log.e(TAG, "getContentRentPeriod apek = " + mProduct.getPeriodLength());

            Intent intent = new Intent(getActivity(), PurchasePin.class);
            intent.putExtra("content_id", contentid);
            intent.putExtra("isLive", isLive);
            intent.putExtra("isFromMore", isFromMore);
            intent.putExtra("sub_select_paymentId", subSelectPayment);
            intent.putExtra("select_paymentId", selectPayment);
            intent.putExtra("mProduct", mProduct);
            intent.putExtra("PriceObject", pricebjects);
            intent.putExtra("merchantTranId", merchantTranId);
            intent.putExtra("price", price);
            intent.putExtra("autorenew", autorenew);
            startActivity(intent);

        }
        else if ("16".equals(selectPayment)) {
            mWaitView.showWaitPop();
            Log.e(TAG, "subSelectPayment apek = " + subSelectPayment);
            Log.e(TAG, "select_paymentId apek = " + selectPayment);
            Log.e(TAG, "getContentRentPeriod apek = " + mProduct.getPeriodLength());

            Intent intent = new Intent(getActivity(), MobilePaymentActivityWebe.class);
            intent.putExtra("content_id", contentid);
            intent.putExtra("content_name", contentname);
            intent.putExtra("isLive", isLive);
            intent.putExtra("isFromMore", isFromMore);
            intent.putExtra("sub_select_paymentId", subSelectPayment);
            intent.putExtra("select_paymentId", selectPayment);
            intent.putExtra("mProduct", mProduct);
            intent.putExtra("PriceObject", pricebjects);
            intent.putExtra("merchantTranId", merchantTranId);
            intent.putExtra("price", price);
            intent.putExtra("autorenew", autorenew);
            startActivity(intent);

        }

        // umobie
        if ("15".equals(selectPayment)) {
            // This route does not show the wait popup, unlike "PP" and "16".
            Log.e(TAG, "subSelectPayment apek = " + subSelectPayment);
            Log.e(TAG, "select_paymentId apek = " + selectPayment);

            Intent intent = new Intent(getActivity(), MobilePaymentActivityUMobile.class);
            intent.putExtra("content_id", contentid);
            intent.putExtra("isLive", isLive);
            intent.putExtra("isFromMore", isFromMore);
            intent.putExtra("sub_select_paymentId", subSelectPayment);
            intent.putExtra("select_paymentId", selectPayment);
            intent.putExtra("mProduct", mProduct);
            intent.putExtra("PriceObject", pricebjects);
            intent.putExtra("merchantTranId", merchantTranId);
            intent.putExtra("price", price);
            intent.putExtra("autorenew", autorenew);
            startActivity(intent);

        }

        if ("39".equals(selectPayment)) {
            // "39" and the routes after it do not pass merchantTranId, price or autorenew.
            Intent intent = new Intent(getActivity(), MobilePaymentActivity.class);
            intent.putExtra("content_id", contentid);
            intent.putExtra("isLive", isLive);
            intent.putExtra("isFromMore", isFromMore);
            intent.putExtra("sub_select_paymentId", subSelectPayment);
            intent.putExtra("select_paymentId", selectPayment);
            intent.putExtra("mProduct", mProduct);
            intent.putExtra("PriceObject", pricebjects);
            startActivity(intent);

        }
        else if ("40".equals(selectPayment)) {
            Intent intent = new Intent(getActivity(), StreamxyPaymentActivity.class);
            intent.putExtra("content_id", contentid);
            intent.putExtra("isLive", isLive);
            intent.putExtra("isFromMore", isFromMore);
            intent.putExtra("select_paymentId", selectPayment);
            intent.putExtra("mProduct", mProduct);
            intent.putExtra("PriceObject", pricebjects);

            startActivity(intent);

        }

        else if ("38".equals(selectPayment)) {
            // 拿tradeID, 之后取签名并订购
            mWaitView.showWaitPop();
            mTvServiceProvider.getTradeId();
        }
        else if ("46".equals(selectPayment)) {
            Intent intent = new Intent(getActivity(), VoucherActivity.class);
            intent.putExtra("content_id", contentid);
            intent.putExtra("isLive", isLive);
            intent.putExtra("isFromMore", isFromMore);
            intent.putExtra("select_paymentId", selectPayment);
            intent.putExtra("mProduct", mProduct);
            intent.putExtra("PriceObject", pricebjects);

            startActivity(intent);
        }

        // Logs the chosen ids. The sub id is logged whenever an entry is selected, even if it is
        // null.
        if (selectPayment != null) {
            Logger.i("支付方式------------------", selectPayment);

        }
        if (paySelect != null) {
            Logger.i("子支付方式------------------", subSelectPayment);

        }
    }

    @Override
    public void configDo(String autorenew) {
        mProduct.setHeasUserChooseContine(autorenew);
        gotoPay(autorenew);
        // This runs before any handler reply, because those replies are queued on the same thread.
        // Every confirmed purchase therefore starts with a full retry budget.
        repeatnum = 0;

    }

    /**
     * Set by subscribeSuccess and cleared by cancle, so the cancel is sent at most once per
     * successful subscribe.
     */
    private boolean isCancle = false;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. It does something only after WebBuyActivity was launched and the
        // user returns.
        cancle();

    }

    /**
     * Clears the flag before sending, so later resumes do not send the cancel again. The reply
     * goes to mHandler through mTvServiceProvider.
     */
    public void cancle() {
        if (subscriptionKey != null && isCancle) {
            mWaitView.showWaitPop();
            isCancle = false;
            mTvServiceProvider.CanclePayProduct(subscriptionKey);
        }

    }

}

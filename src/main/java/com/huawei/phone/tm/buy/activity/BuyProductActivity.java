/*
 * Runs the purchase flow for the product passed in the intent, switching between a content-choice
 * screen and a payment-type screen inside R.id.content. initData picks the path from the product's
 * choose count and the isFromMore extra. With nothing to choose it goes straight to the pay type
 * query. With an earlier choice it rebuilds that choice through moreHandler. Otherwise price
 * objects and content details are fetched through myHandler to show ChooseContentFragment. Each
 * service provider is bound to one handler, so a reply lands in the handler of whichever provider
 * sent the request, and the chosen price objects travel on in selectObjects.
 */
package com.huawei.phone.tm.buy.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.r5.querycontent.GetChooseContentRsep;
import com.huawei.ott.tm.entity.r5.querycontent.GetPaytypeResp;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.PaymentType;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.entity.vod.ContentDetailModel;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.GetPaymentTools;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 购买view的创建。
 */
public class BuyProductActivity extends BaseActivity implements View.OnClickListener {

    private TextView backBtn;

    private TextView title;

    // 业务接口
    private TvServiceProviderR5 mArcartService;

    /**
     * Wait popup shared by all three handlers; most reply codes dismiss it before showing a
     * result.
     */
    private WaitView mWaitView;

    private Product mProduct;

    /**
     * Set by moreHandler on code 0 and read on code 69 of the same handler, where its content list
     * decides which price objects count as already chosen.
     */
    private GetChooseContentRsep contentResp;

    /**
     * 父节点ID
     */
    private String fatherId;

    /**
     * Bound to moreHandler, so the chosen-content query and the price-object query that follows
     * both report there.
     */
    private TvServiceProviderR5 mTvService;

    /**
     * 选择child的fragment
     */
    private ChooseContentFragment chooseContentFragment;

    /**
     * Same list object is handed to PaytypeSelectFragment; each pay type reply clears and refills
     * it.
     */
    private ArrayList<PaymentType> disPaymentTypes;

    private FragmentTransaction fragmentTransaction;

    /**
     * Chosen price objects; given to PaytypeSelectFragment and sent by addArcart with the product
     * ID.
     */
    private ArrayList<PriceObject> selectObjects;

    private String contentId;

    private String contentName;

    /**
     * Rebuilt on each getContentId call and passed to ChooseContentFragment.
     */
    private ArrayList<PriceObject> channelPriceObjects;

    /**
     * Bound to myHandler; used for the first price query, the content detail query and the pay
     * type query.
     */
    private TvServiceProviderR5 mTvServiceProvider;

    private ArrayList<PriceObject> vodPriceObjects;

    private boolean isLive = false;

    private boolean isFromMore = false;
    /**
     * Payment titles parsed from the config at create time, passed to GetPaymentTools.getPayments.
     */
    private HashMap<String, String> hashMap;
    private Config mConfig;
    /**
     * True only when the user type is exactly "Non unifi TV Customer"; it decides which extra
     * payment entries myHandler adds.
     */
    private boolean isHesaUser = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData builds the fragments again from the intent on every create, and they take
        // their data only through their constructors, so saved fragments are not restored.
        super.onCreate(null);
        setContentView(R.layout.choose_content);
        // Built before initData so the title map exists before any pay type reply can arrive.
        hashMap = GetPaymentTools.getPaymentTitle(ConfigDataUtil.getInstance().getConfig().getPayment_title());
        addActivity(this);
        initView();
        initData();
        initListener();

        // A null user type falls into the else branch, so isHesaUser is then false.
        if (MyApplication.getContext().getUserType() != null && MyApplication.getContext().getUserType()
                .equals("Non unifi TV Customer")) {
            isHesaUser = true;
        } else {
            isHesaUser = false;
        }

    }

    /**
     * Flag read from the intent in initData; false when the extra is absent.
     */
    public boolean getIsFromMore() {
        return isFromMore;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate.
        removeActivity(this);
    }

    private void initView() {
        disPaymentTypes = new ArrayList<PaymentType>();
        backBtn = (TextView) findViewById(R.id.back_btn);
        title = (TextView) findViewById(R.id.title_name);
        mWaitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style,
                R.string.net_not_connected);
    }

    /**
     * Keeps the given list itself, so later changes by the caller show up in what addArcart sends.
     */
    public void setPriceObject(ArrayList<PriceObject> selectObject) {
        selectObjects = selectObject;
    }

    private void initData() {
        mConfig = ConfigDataUtil.getInstance().getConfig();
        mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(myHandler);
        fatherId = getIntent().getStringExtra("fatherVodId");
        isFromMore = getIntent().getBooleanExtra("isFromMore", false);
        mProduct = (Product) getIntent().getSerializableExtra("select_product");
        contentId = getIntent().getStringExtra("contentId");
        contentName = getIntent().getStringExtra("contentName");
        isLive = getIntent().getBooleanExtra("isLive", false);
        // A null or "0" total choose count means there is nothing to pick, so the content screens
        // are skipped and only the payment types are queried.
        if (mProduct.getTotalChooseNum() == null || "0".equals(mProduct.getTotalChooseNum())) {
            queryPaytype();
        } else if (isFromMore) {
            mWaitView.showWaitPop();
            // A separate provider is used here so its replies reach moreHandler instead of
            // myHandler.
            mTvService = R5C03ServiceFactory.createTvServiceProvider(moreHandler);
            mTvService.getChoosedContent(mProduct.getStrId());
        } else {
            mWaitView.showWaitPop();
            // The reply arrives in myHandler as code 69 with the price objects.
            mTvServiceProvider.getPriceObjs(mProduct.getStrPriceObjectId(), null, null, "1");
        }
    }

    private void initListener() {
        backBtn.setOnClickListener(this);
    }

    public void queryPaytype() {
        // The guard stops a second show when the caller already opened the popup, as the
        // chosen-content path does.
        if (!mWaitView.isShowing()) mWaitView.showWaitPop();
        mTvServiceProvider.getHesaPayType();
    }

    public void addArcart() {
        mWaitView.showWaitPop();
        // A fresh provider is made on each call, bound to addHandler, which handles every
        // add-to-cart reply.
        mArcartService = R5C03ServiceFactory.createTvServiceProvider(addHandler);
        mArcartService.AddAlcart(mProduct.getStrId(), selectObjects);
    }

    /**
     * Keeps only price objects of type "2" whose content type matches the live flag, and joins
     * their IDs with a comma after each one; for IDs "a" and "b" the result is "a,b,". The
     * matching objects are kept in channelPriceObjects or vodPriceObjects, and both lists are
     * reset on each call.
     */
    private ContentDetailModel getContentId(ArrayList<PriceObject> contents) {
        StringBuilder  sb = new StringBuilder();
        channelPriceObjects = new ArrayList<PriceObject>();
        vodPriceObjects = new ArrayList<PriceObject>();
        ContentDetailModel mContentDetailModel = new ContentDetailModel();
        for (PriceObject content : contents) {
            if (isLive) {
                if ("VIDEO_CHANNEL".equals(content.getContenttype()) && "2".equals(content.getmStrType())) {
                    sb.append(content.getContentid()).append(",");
                    channelPriceObjects.add(content);
                }
            } else {
                if ("VIDEO_VOD".equals(content.getContenttype()) && "2".equals(content.getmStrType())) {
                    sb.append(content.getContentid()).append(",");
                    vodPriceObjects.add(content);
                }
            }

        }
        // Only one of the two ID fields is set, matching the same isLive test used in the loop.
        if (isLive) {
            mContentDetailModel.setChannelID(sb.toString());
        } else {
            mContentDetailModel.setVodID(sb.toString());
        }
        return mContentDetailModel;
    }

    @Override
    public void onBackPressed() {
        goback();
    }

    public void goback() {

        // With one entry or none left, back closes the activity. For example, after choosing
        // content and opening the pay type screen there are 2 entries, so back pops to the content
        // list; on the direct pay type path there is 1, so it finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            // Restores the content list title, since the pay type screen replaced it.
            title.setText(getString(R.string.channel_list));
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backBtn) {
            // 返回
            goback();
        }
    }

    @Override
    public boolean isInitImageCache() {
        return true;
    }

    @SuppressLint("HandlerLeak")
    private Handler moreHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    contentResp = (GetChooseContentRsep) msg.obj;
                    // Both queries go through mTvService, so this reply also returns to this
                    // handler as code 69.
                    mTvService.getPriceObjs(mProduct.getStrPriceObjectId(), null, null, "1");
                    break;
                // Code -1 and every unlisted code show a generic error dialog whose button closes
                // the activity.
                case -1:
                default:
                    mWaitView.dismiss();
                    DialogUtil.createPromptDialog(BuyProductActivity.this, R.string.notification,
                            R.string.normal_error, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).show();
                    break;
                // Relies on code 0 having set contentResp first.
                case 69:
                    ArrayList<PriceObject> priceObjects = (ArrayList<PriceObject>) msg.obj;
                    ArrayList<Content> cotents = contentResp.getContentlist();

                    selectObjects = new ArrayList<PriceObject>();

                    int size = cotents.size();
                    for (int i = 0; i < size; i++) {
                        Content mContent = cotents.get((i));
                        for (PriceObject obj : priceObjects) {
                            // A price object counts as chosen only when both its content ID and
                            // content type equal those of a content entry; several matches for one
                            // entry are all added.
                            if (mContent.getmStrId().equals(obj.getContentid()) && mContent.getmStrType().equals(obj.getContenttype())) {
                                selectObjects.add(obj);
                            }
                        }
                    }

                    // 用户已经选择时的逻辑
                    queryPaytype();
                    break;
                // Each of these codes closes the popup and shows a dialog with its own fixed error
                // code string.
                case 85983252:
                {
                    mWaitView.dismiss();
                    DialogUtil.createPromptErrorCodeDialog(BuyProductActivity.this, "309276").show();
                }
                    break;
                case 85983512:
                {
                    mWaitView.dismiss();
                    DialogUtil.createPromptErrorCodeDialog(BuyProductActivity.this, "309277").show();
                }
                    break;
                case 83886081:
                {
                    mWaitView.dismiss();
                    DialogUtil.createPromptErrorCodeDialog(BuyProductActivity.this, "309275").show();
                }
                    break;
            }
        }

    };

    @SuppressLint("HandlerLeak")
    private Handler addHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            mWaitView.dismiss();
            switch (msg.what) {
                case 0:
                    Toast.makeText(BuyProductActivity.this, "AddAlacarteContents"
                            + " Success", Toast.LENGTH_LONG).show();
                    // On success only a toast and removeAllDialog run; the activity is not
                    // finished here.
                    removeAllDialog();
                    break;
                // -101 is the timeout code, shown with the same message as in myHandler.
                case -101:
                    Toast.makeText(BuyProductActivity.this,
                            getResources().getString(R.string.time_out_hesa),
                            Toast.LENGTH_LONG).show();
                    break;
                // Each of these codes shows a dialog with its own fixed error code string.
                case 85983509:
                {
                    DialogUtil.createPromptErrorCodeDialog(BuyProductActivity.this, "309281").show();
                }
                    break;
                case 85983510:
                {
                    DialogUtil.createPromptErrorCodeDialog(BuyProductActivity.this, "309282").show();
                }
                    break;
                case 85983511:
                {
                    DialogUtil.createPromptErrorCodeDialog(BuyProductActivity.this, "309285").show();
                }
                    break;
                case 85983508:
                {
                    DialogUtil.createPromptErrorCodeDialog(BuyProductActivity.this, "309284").show();
                }
                    break;
                case 85983507:
                {
                    DialogUtil.createPromptErrorCodeDialog(BuyProductActivity.this, "309279").show();
                }
                    break;
                case 85983247:
                {
                    DialogUtil.createPromptErrorCodeDialog(BuyProductActivity.this, "309280").show();
                }
                    break;
                default:
                    break;
            }

        }

    };

    @SuppressLint("HandlerLeak")
    private Handler myHandler = new Handler() {

        // Kept across messages but rebuilt on every code 89 reply.
        private ArrayList<PaymentType> paymentTypes;

        @Override
        public void handleMessage(Message msg) {
            ArrayList<PriceObject> priceObjects;
            switch (msg.what) {
                case -101:
                    mWaitView.dismiss();
                    Toast.makeText(BuyProductActivity.this,
                            getResources().getString(R.string.time_out_hesa),
                            Toast.LENGTH_LONG).show();
                    break;
                // Code 61 carries the content details asked for in code 69 and opens the selection
                // list.
                case 61:
                    mWaitView.dismiss();
                    ArrayList<Channel> channels = (ArrayList<Channel>) msg.obj;
                    title.setText(getString(R.string.channel_list));
                    chooseContentFragment = new ChooseContentFragment(channels, null, isLive, channelPriceObjects,
                            mProduct.getResidualChooseNum(), contentId, mProduct);
                    fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    // replace plus addToBackStack gives the first back stack entry, which goback
                    // counts when deciding whether to finish.
                    fragmentTransaction.replace(R.id.content, chooseContentFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commitAllowingStateLoss();
                    break;

                case 69:
                    priceObjects = (ArrayList<PriceObject>) msg.obj;
                    ContentDetailModel contentDetailModel = getContentId(priceObjects);
                    // Only the filtered IDs from getContentId are queried; the reply comes back as
                    // code 61.
                    mTvServiceProvider.getContentDetail(contentDetailModel);
                    break;
                // Code 89 carries the payment types the server offers for this product.
                case 89:
                    disPaymentTypes.clear();
                    paymentTypes = new ArrayList<>();
                    mWaitView.dismiss();
                    title.setText(getString(R.string.payment_method));
                    GetPaytypeResp pays = (GetPaytypeResp) msg.obj;
                    ArrayList<PaymentType> payments = pays.getPaymentTypes();
                    try {

                        // Builds the shown list from the config's display, class and product
                        // settings, the title map and the server's payment types, all for this
                        // product ID.
                        paymentTypes = GetPaymentTools
                                .getPayments(mConfig.getPayment_display(), hashMap,
                                        GetPaymentTools.getPaymentClass(mConfig.getPayment_class()),
                                        GetPaymentTools.getEpgPayment(payments),
                                        GetPaymentTools.getDigiProducts(mConfig.getPayment_products()),
                                        mProduct.getStrId());
                        // Users who are not isHesaUser get an extra "PP" entry. The others get two
                        // bill entries, IDs 16 and 15, unless the product ID is one of the listed
                        // exceptions.
                        if (!isHesaUser) {
                            PaymentType PP = new PaymentType();
                            PP.setPaymentId("PP");
                            PP.setPaymentName("Purchase Pin");
                            paymentTypes.add(PP);
                        } else {
                            // These products cannot be paid by mobile bill
                            if(!mProduct.getStrId().equals("HESA2002") && !mProduct.getStrId().equals("HESA5001")
                                    && !mProduct.getStrId().equals("HESA6001")
                                    && !mProduct.getStrId().equals("1000004769")
                                    && !mProduct.getStrId().equals("HESA2003")
                                    && !mProduct.getStrId().equals("HESA2005")
                                    && !mProduct.getStrId().equals("HESA2006")
                                    && !mProduct.getStrId().equals("HESA2011")
                                    && !mProduct.getStrId().equals("HESA5007")
                                    && !mProduct.getStrId().equals("5206")) {
                                PaymentType webe = new PaymentType();
                                webe.setPaymentId("16");
                                webe.setPaymentName("unifi mobile Bill");
                                paymentTypes.add(webe);

                                PaymentType s = new PaymentType();
                                s.setPaymentId("15");
                                s.setPaymentName("U Mobile Bill");
                                paymentTypes.add(s);
                            }
                        }
                    } catch(Exception e) {
                        // If building the list fails in any way, the raw server list is used as it
                        // came.
                        Logger.e(e.toString());
                        paymentTypes = payments;
                    }

                    // Copied into disPaymentTypes, the list object the fragment holds.
                    for (PaymentType paymentType : paymentTypes) {

                        disPaymentTypes.add(paymentType);
                    }
                    // An empty list gets a dialog whose button closes the activity.
                    if(disPaymentTypes.isEmpty()){
                        mWaitView.dismiss();
                        DialogUtil.createNoDisplayErrorCodeDialog(BuyProductActivity.this, "911", new DialogInterface.OnClickListener() {
                            
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                finish();
                            }
                        }).show();
                    }
                    // Takes the current selectObjects, so the choice must be stored before this
                    // reply arrives.
                    PaytypeSelectFragment paytypeselect = new PaytypeSelectFragment(disPaymentTypes, mProduct, selectObjects,
                            isLive, contentId, fatherId, contentName);
                    fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    // The content fragment is hidden and the pay type fragment is added over it,
                    // so popping this entry shows the content list again with its state kept.
                    if (chooseContentFragment != null) fragmentTransaction.hide(chooseContentFragment);
                    fragmentTransaction.add(R.id.content, paytypeselect);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commitAllowingStateLoss();
                    break;
                // Code 1255 asks for the payment types again.
                case 1255:
                    queryPaytype();
                    break;

                // Code 90 shows the reply object's text as a toast.
                case 90:
                    mWaitView.dismiss();
                    Toast.makeText(BuyProductActivity.this, msg.obj.toString(), Toast.LENGTH_LONG).show();
                    break;

                // Each of these codes closes the popup and shows a dialog with its own fixed error
                // code string.
                case 85983252:
                {
                    mWaitView.dismiss();
                    DialogUtil.createPromptErrorCodeDialog(BuyProductActivity.this, "309276").show();
                }
                    break;
                case 85983512:
                {
                    mWaitView.dismiss();
                    DialogUtil.createPromptErrorCodeDialog(BuyProductActivity.this, "309277").show();
                }
                    break;
                case 83886081:
                {
                    mWaitView.dismiss();
                    DialogUtil.createPromptErrorCodeDialog(BuyProductActivity.this, "309275").show();
                }
                    break;
                default:
                    // Any unlisted code still closes the wait popup.
                    mWaitView.dismiss();
                    break;
            }
        }
    };
}

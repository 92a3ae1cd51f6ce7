/*
 * Runs the purchase check for a piece of content. An authorization request goes out through a TV
 * service provider, and its reply arrives on mMyHandler. That handler either forwards a result
 * code to the caller's handler or, when the content must be bought, builds a filtered list of
 * offered products and opens BuyListActivity with it. Products are filtered against the configured
 * offline ids, against the rental period that still fits before the content's end time, and by
 * subscription counts, with mBuyList, mtemBuyList and allBuyList shared across these steps. For
 * live content a confirmation dialog comes first, and a second request through phandler may add
 * configured free products. The isRequesting flag blocks new authorizations until a path that ends
 * the flow clears it.
 */
package com.huawei.phone.tm.vod.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthorizationRespData;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.ErrorCodeUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.common.util.ParentControlDialog;
import com.huawei.phone.tm.vod.activity.BuyListActivity;
import com.huawei.uicommon.tm.util.ErrorCodeStringUtil;
import com.huawei.uicommon.tm.util.HandlerUtil;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class BuyListUtil
{
    private static final String TAG = BuyListUtil.class.getName();

    /**
     * Provider whose authorization replies are delivered to mMyHandler. It is created in the
     * constructors and recreated by the authorization overloads if it has been set to null.
     */
    private TvServiceProviderR5 mTvServiceProvider;

    /**
     * The calling screen, cast from the constructor's Context, so a non-Activity context throws
     * ClassCastException. It hosts the dialogs and toasts and starts BuyListActivity.
     */
    private Activity mContext;

    /**
     * Shared HandlerUtil instance that is given the caller's handler when a buy list is being
     * built.
     */
    private HandlerUtil handlerUtil;

    /**
     * Caller's handler; authorization outcomes are reported back to it as message codes such as
     * 1997, 2001 or 2002.
     */
    private Handler mHandler;

    public static final String AUTHORZATION = "com.huawei.ott.tmphone.ui.activity.vod.authorization";

    /**
     * True from the moment an authorization request is sent until a result path clears it; while
     * it is true, further authorization calls are ignored.
     */
    private boolean isRequesting = false;

    /**
     * Products from the latest authorization reply that passed the offline and rental-period
     * filters; it is cleared before each rebuild because the filters only append.
     */
    private ArrayList<Product> mBuyList = new ArrayList<Product>();

    /**
     * Unfiltered time and month products of the latest reply, used to detect a configured free
     * offer.
     */
    private ArrayList<Product> allBuyList;

    private WaitView waitView;

    private String buyContentId;

    private String buyContentName;

    private String fatherVodId;

    private String buyContentType;

    private String endTime;

    private String fatherEndTime;

    /**
     * Passed to BuyListActivity under bundle key "00003".
     */
    private int buyBussinssType;

    /**
     * A value of 2 marks the request as live content in the non-father authorization overloads.
     */
    private int buyPlayType;

    /**
     * Subset of mBuyList shown to the user after subscription filtering; it is recreated for every
     * buy reply and read again by phandler when free products come back.
     */
    private ArrayList<Product> mtemBuyList;

    /**
     * Selects the live path (monthly products and a confirmation dialog) over the VOD path; the
     * authorization overloads only ever set it to true, never back to false.
     */
    private boolean isLive = false;

    /**
     * Set from the user type in the constructors; it chooses between dialog and toast variants and
     * whether confirming goes through the free-offer path.
     */
    private boolean tm = true;

    /**
     * Result of getFreeupon for the current reply, read by goToErrorProductList after the user
     * confirms.
     */
    private boolean isFree = false;

    /**
     * Set by the confirmation dialog's positive button so the dismiss listener can tell a
     * confirmation from a cancel.
     */
    private boolean isOK;

    /**
     * No code here assigns it, so it stays false; it is sent as obj of several forwarded result
     * messages.
     */
    private static boolean no_product = false;

    /**
     * Provider created anew by each getFreeProduct call; its replies go to phandler.
     */
    private TvServiceProviderR5 mProductServiceProvider;

    /**
     * Receives the product-by-id reply started by getFreeProduct; what 0 carries the free products
     * as an ArrayList in obj.
     */
    @SuppressLint("HandlerLeak")
	private Handler phandler = new Handler()
    {
        @Override
        public void handleMessage(final Message msg)
        {
            // The wait view was shown by getFreeProduct, so it is closed whatever the outcome.
            waitView.dismiss();

            switch (msg.what)
            {
                case 0:
                    ArrayList<Product> pF = (ArrayList<Product>) msg.obj;
                    // The free products travel next to the paid list so BuyListActivity gets both.
                    setTvBuyList(mtemBuyList, pF);
                    break;
                default:
                    // On failure the list still opens with only the paid products, unless there
                    // are none; then the 301102 dialog is shown and the request is released.
                    if(mtemBuyList.isEmpty())
                    {
                        CustomDialog netErrorDialog = DialogUtil.createUserTypeDialog(mContext,tm,"301102");
                        netErrorDialog.show();
                        isRequesting = false;

                    }
                    else
                    {
                        setTvBuyList(mtemBuyList, null);
                    }
                    break;
            }

        }
    };

    /**
     * Receives the authorization reply: msg.what is the result code and, for the purchase-required
     * codes, obj is an AuthorizationRespData.
     */
    @SuppressLint("HandlerLeak")
	private Handler mMyHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            Logger.d(TAG, "BuyListUtil handle" + msg.what);
            waitView.dismiss();
            // Maps a result code, as a string, to the error code shown in the default branch.
            final Map<String, String> authorizationMap = ErrorCodeUtil.getInstance().getErrorMapFromFile().getAuthorizationMap();
            
            String offline_products = ConfigDataUtil.getInstance().getConfig().getOffline_products();
            
            boolean isOffline = false;
            // Offline product ids come from config as one comma-separated string; spaces are
            // removed before splitting, so "a, b" yields [a, b].
            String[] products = offline_products.replace(" ", "").split(",");
            List<String> tempProductList = Arrays.asList(products);
            
            // Runs before the switch, so with online purchase disabled any code other than 0,
            // 33619970, 85983382 and 85983383 ends here with a dialog instead of reaching its own
            // branch.
            if (!doAuthFront(msg))
            {
                isRequesting = false;
                return;
            }
            
            switch (msg.what)
            {
                // authorization timed out
                case -101:
                {
                    // isAuthBefore is cleared on most branches; success and a buy list that is
                    // being built leave it set.
                    ParentControlDialog.isAuthBefore = false;
                    showToast();
                    isRequesting = false;
                }
                    break;
                case 0:
                {
                    Logger.d(TAG, "AUTHORIZATION_SUCCESS");
                    // Success is forwarded as what 1997, the same code authorization sends
                    // directly when config turns the content check off.
                    Message runbackmsg = new Message();
                    runbackmsg.what = 1997;
                    mHandler.sendMessage(runbackmsg);
                    isRequesting = false;
                }
                    break;
                case 1546:
                {
                    ParentControlDialog.isAuthBefore = false;
                    isRequesting = false;
                    Logger.d(TAG, "PPV_AUTHORIZATION_SUCCESS");
                    Message runbackmsg = new Message();
                    runbackmsg.what = 3455;
                    // The reply's obj is passed through unchanged to the caller.
                    runbackmsg.obj = msg.obj;
                    mHandler.sendMessage(runbackmsg);
                }
                    break;
                // content must be bought: build the list of offered products
                case 117571586:
                case 117577474:
                {
                    // obj holds the reply with the per-time (rental) and per-month product lists.
                    AuthorizationRespData tempResponseData = (AuthorizationRespData) msg.obj;

                    ArrayList<Product> timeList = tempResponseData.getTimeList();
                    ArrayList<Product> monthList = tempResponseData.getMonthList();

                    // allBuyList is rebuilt before filtering so getFreeupon later sees this
                    // reply's products, including filtered-out ones.
                    addAllList(timeList, monthList);

                    mBuyList.clear();

                    // getProducts shows its own error dialog when nothing is left to offer, so
                    // this path only releases the request.
                    if (!getProducts(timeList, monthList, tempProductList,isOffline))
                    {
                        isRequesting = false;
                        return;
                    }

                    // 2001 tells the caller a buy list is being prepared; isRequesting stays true
                    // until the list opens or the dialog is cancelled.
                    Message runbackmsg = new Message();
                    runbackmsg.what = 2001;
                    mHandler.sendMessage(runbackmsg);
                    handlerUtil = HandlerUtil.getHandlerInstance();
                    handlerUtil.setHandler(mHandler);
                    // A fresh list and a cleared isOK are needed for this reply's dialog and for
                    // phandler.
                    mtemBuyList = new ArrayList<Product>();
                    isOK = false;
                    getDialogList();
                }
                    break;
                case 205:
                {
                    ParentControlDialog.isAuthBefore = false;
                    isRequesting = false;
                    Logger.d(TAG, "PREVIEW_SUPPORT");
                    Message runbackmsg = new Message();
                    runbackmsg.what = 2342;
                    mHandler.sendMessage(runbackmsg);

                }
                    break;
                case 206:
                {
                    ParentControlDialog.isAuthBefore = false;
                    isRequesting = false;
                    Logger.d(TAG, "PREVIEW_NOT_SUPPORT");
                    Message runbackmsg = new Message();
                    runbackmsg.what = 3454;
                    mHandler.sendMessage(runbackmsg);
                }
                    break;
                case 33619970:
                {
                    Logger.d(TAG, "BuyListUtil handle AUTHORIZATION_USER_PAUSE, error code : 301114");
                    ParentControlDialog.isAuthBefore = false;
                    Message runbackmsg = new Message();
                    // Forwarded with its own code as what.
                    runbackmsg.what = 33619970;
                    runbackmsg.obj = no_product;
                    mHandler.sendMessage(runbackmsg);
                    isRequesting = false;
                    ErrorCodeStringUtil.ErrorCodeString errstring = ErrorCodeStringUtil.getErrCodeString("301114");
                    showToastMem(errstring);
                }
                    break;
                case 85983382:
                {
                    Logger.d(TAG, "BuyListUtil handle AUTHORIZATION_ALREADY_RENTED, error code : 301115");
                    ParentControlDialog.isAuthBefore = false;
                    Message runbackmsg = new Message();
                    runbackmsg.what = 85983382;
                    runbackmsg.obj = no_product;
                    mHandler.sendMessage(runbackmsg);
                    isRequesting = false;
                    ErrorCodeStringUtil.ErrorCodeString err = ErrorCodeStringUtil.getErrCodeString("301115");
                    // This toast uses the application context rather than the activity.
                    Toast.makeText(MyApplication.getContext(),
                            err.getErrDetail() + "(301115)." + err.getErrResolve(), Toast.LENGTH_LONG).show();
                }
                break;
                case 85983383:
                {
                    Logger.d(TAG, "BuyListUtil handle AUTHORIZATION_DEVICE_FAIL, error code : 301116");
                    ParentControlDialog.isAuthBefore = false;
                    Message runbackmsg = new Message();
                    // This result is forwarded to the caller as 2002, not as its own value.
                    runbackmsg.what = 2002;
                    runbackmsg.obj = no_product;
                    mHandler.sendMessage(runbackmsg);
                    isRequesting = false;
                    ErrorCodeStringUtil.ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString("301116");
                    Toast.makeText(mContext,
                            errString.getErrDetail() + "(301116)." + errString.getErrResolve(), Toast.LENGTH_LONG)
                            .show();
                }
                    break;
                default:
                {
                    ParentControlDialog.isAuthBefore = false;
                    // obtainMessage leaves what at 0, so the caller receives a message with what 0
                    // and no obj.
                    Message obtainMessage = mHandler.obtainMessage();
                    mHandler.sendMessage(obtainMessage);
                    isRequesting = false;

                    // The dialog's error code is looked up in the authorization map by the result
                    // code.
                    String errorcode = authorizationMap.get(String.valueOf(msg.what));
                    CustomDialog netErrorDialog = DialogUtil.createUserTypeDialog(mContext,tm,errorcode);
                    netErrorDialog.show();
                }
                    break;
            }
        }

		// Shows the 301114 text; for tm users the resolve hint is replaced by the email_us string.
		private void showToastMem(ErrorCodeStringUtil.ErrorCodeString errString)
        {
            if (!tm)
            {
                Toast.makeText(mContext, errString.getErrDetail() + "(301114)." + errString.getErrResolve(),
                        Toast.LENGTH_LONG).show();
            }
            else
            {
                Toast.makeText(
                        mContext,
                        errString.getErrDetail() + "(301114)." + mContext.getString(R.string.email_us),
                        Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Returns true when the reply may go on to its branch; without a loaded config no check is
     * made and the answer is true.
     */
    private boolean doAuthFront(Message msg)
    {
        boolean isCan = true;
        Config config = ConfigDataUtil.getInstance().getConfig();
        
        if (null != config)
        {
            isCan = doAuthFrontError(msg, config);
        }
        
        return isCan;
    }

    
    /**
     * Blocks the reply when online purchase is off, showing 301101 for live content or 301101-1
     * for VOD, and returns false.
     */
    private boolean doAuthFrontError(Message msg, Config config)
    {
        boolean isCan = true;
        String isSupportPurchase = config.getPurchase_online_enable();
        
        // The three purchase tests together hold for any value other than "1"; codes 0, 33619970,
        // 85983382 and 85983383 pass even then.
        if ((TextUtils.isEmpty(isSupportPurchase)|| "0".equals(isSupportPurchase) || !"1".equals(isSupportPurchase)) 
                && 0 != msg.what && 33619970 != msg.what && 85983382 != msg.what && 85983383 != msg.what)
        {
            
            if(isLive)
            {
                isCan = false;
                CustomDialog netErrorDialog = DialogUtil.createUserTypeDialog(mContext,tm,"301101");
                netErrorDialog.show();
            }
            else
            {
                isCan = false;
                CustomDialog netErrorDialog = DialogUtil.createUserTypeDialog(mContext,tm,"301101-1");
                netErrorDialog.show();
            }
        }
        
        return isCan;
    }
    
    
    /**
     * A config value counts as set when it is non-empty and not the placeholder "?".
     */
    private boolean isPickChoose(String freeId)
    {
        return !TextUtils.isEmpty(freeId) && !"?".equals(freeId);
    }
    
    
    /**
     * Opens the buy list after confirmation. Live content with a pick-choose list configured and a
     * free offer first fetches the free products asynchronously, and phandler then opens the list;
     * every other case opens it at once.
     */
    private void goToErrorProductList(String freeId)
    {
        if(isLive)
        {
            if (isPickChoose(freeId) && isFree)
            {
                getFreeProduct(freeId);
            }
            else
            {
                waitView.dismiss();
                setTvBuyList(mtemBuyList, null);
            }
        }
        else
        {
            waitView.dismiss();
            // VOD opens with the subscription-filtered list and no free products.
            setVodBuyList(mtemBuyList);
        }
    }
    
    
    
    /**
     * Fills mBuyList from the reply and returns false, after showing a dialog, when nothing can be
     * offered. Month products are kept unless their id is in the offline list. Time products are
     * kept only when their rental period fits the time left for the content or for its father VOD.
     */
    private boolean getProducts(ArrayList<Product> timeList, ArrayList<Product> monthList,
            List<String> tempProductList, boolean  isOffline)
    {
        if (monthList != null && !monthList.isEmpty())
        {
            for (int i = 0; i < monthList.size(); i++)
            {
                String tmpProductId = monthList.get(i).getStrId();
                if (tempProductList.contains(tmpProductId))
                {
                    // An offline match is remembered so an empty result is reported as 301102
                    // rather than 501301.
                    isOffline = true;
                }
                else
                {
                    mBuyList.add(monthList.get(i));
                }
            }
        }

        long currentTimeMillis = NtpTimeService.queryNtpTime();
        // 48 hours, 172,800,000 ms, the window used for purchases marked as coming from TV.
        long limitMilliSecondTime = 48 * 60 * 60 * 1000;

        long itemMilliseconds = getItemmillseconds(currentTimeMillis,
                limitMilliSecondTime);
        
        long fatherMilliseconds = getFatherMillsseconds(currentTimeMillis, limitMilliSecondTime);

        // The offline flag is threaded through the month pass and both time passes, so a match in
        // any pass counts.
        isOffline = getTimeNofatherProducts(timeList, tempProductList, isOffline, limitMilliSecondTime, itemMilliseconds);
        
        return getFatherProduct_s(timeList, tempProductList, isOffline, limitMilliSecondTime, fatherMilliseconds);
    }
    
    
    /**
     * Adds time products that belong to buyContentId and whose rent period, in hours, does not
     * exceed itemMilliseconds. With 10 hours left itemMilliseconds is 36,000,000, so an 8-hour
     * rental (28,800,000) is added and a 12-hour one (43,200,000) is not.
     */
    private boolean getTimeNofatherProducts(ArrayList<Product> timeList, List<String> tempProductList,
            boolean isOffline, long limitMilliSecondTime, long itemMilliseconds)
    {
        if (timeList != null && !timeList.isEmpty())
        {
            for (int i = 0; i < timeList.size(); i++)
            {
                String tmpContentId = timeList.get(i).getStrContentid();
                String tmpProductId = timeList.get(i).getStrId();
                // The cast makes the hour-to-millisecond multiplication 64-bit.
                long period = (long) timeList.get(i).getRentPeriod() * 60 * 60 * 1000;
                if (tempProductList.contains(tmpProductId))
                {
                    isOffline = true;
                }
                else if (period <= itemMilliseconds && tmpContentId != null
                        && buyContentId.equals(tmpContentId))
                {
                    mBuyList.add(timeList.get(i));
                }
            }
            
            return isOffline;
        }
        
        return isOffline;
        
    }
    
    
    /**
     * Time left for the father VOD. It is the window plus one ms when endTime carries the
     * TV-purchase marker and fatherEndTime minus now otherwise. It is 1 ms when there is no father
     * id or no father end time, which admits only zero-hour rentals.
     */
    private long getFatherMillsseconds(long currentTimeMillis, long limitMilliSecondTime)
    {
        long fatherMilliseconds;
        if (fatherVodId != null && !TextUtils.isEmpty(fatherEndTime))
        {
            // The marker is read from endTime here, while the subtraction uses fatherEndTime.
            if (endTime.equals("PURCHASE_IS_FROM_TV"))
            {
                fatherMilliseconds = limitMilliSecondTime + 1;
            }
            else
            {
                fatherMilliseconds = DateUtil.stringTimetolongTime(fatherEndTime) - currentTimeMillis;
            }
        }
        else
        {
            fatherMilliseconds = 1;
        }
        
        return fatherMilliseconds;
    }


    /**
     * Time left before endTime, used as the cap on rental length. Empty endTime gives 1 ms, so
     * only zero-hour rentals pass. The "PURCHASE_IS_FROM_TV" marker gives 172,800,001 ms, so
     * rentals up to 48 hours pass. Otherwise it is the parsed end time minus the NTP time, which
     * goes negative once the end has passed and then admits no non-negative period.
     */
    private long getItemmillseconds(long currentTimeMillis, long limitMilliSecondTime)
    {
        long itemMilliseconds;
        if (TextUtils.isEmpty(endTime))
        {
            itemMilliseconds = 1;
        }
        else
        {
            if (endTime.equals("PURCHASE_IS_FROM_TV"))
            {
                itemMilliseconds = limitMilliSecondTime + 1;
            }
            else
            {
                itemMilliseconds = DateUtil.stringTimetolongTime(endTime) - currentTimeMillis;
            }
        }
        
        return itemMilliseconds;
    }
    
    
    
    /**
     * Same filter as getTimeNofatherProducts but for products of the father VOD, capped by
     * fatherMilliseconds; it is skipped when there is no father id, and then it hands the final
     * check to emptyProducts.
     */
    private boolean getFatherProduct_s(ArrayList<Product> timeList, List<String> tempProductList,
            boolean isOffline, long limitMilliSecondTime, long fatherMilliseconds)
    {
        if (fatherVodId != null && timeList != null && !timeList.isEmpty())
        {
            for (int i = 0; i < timeList.size(); i++)
            {
                String tmpContentId = timeList.get(i).getStrContentid();
                String tmpProductId = timeList.get(i).getStrId();
                long period = (long) timeList.get(i).getRentPeriod() * 60 * 60 * 1000;
                if (tempProductList.contains(tmpProductId))
                {
                    isOffline = true;
                }
                else if (period <= fatherMilliseconds && tmpContentId != null
                        && fatherVodId.equals(tmpContentId))
                {
                    mBuyList.add(timeList.get(i));
                }
            }
        }
        
        return emptyProducts(timeList, isOffline);
        
    }
    
    
    /**
     * Returns false with a dialog when mBuyList ended empty: 501301 when time products existed but
     * none fit and none were offline, 301102 when offline filtering applied. An empty list with no
     * time products and no offline match returns true and is handled later.
     */
    private boolean emptyProducts(ArrayList<Product> timeList, boolean isOffline)
    {
        boolean isCan = true;
        if ((mBuyList == null || mBuyList.isEmpty()) && timeList != null && !timeList.isEmpty() && !isOffline)
        {
            isCan = false;
            CustomDialog netErrorDialog = DialogUtil.createLocalCheckNODisplarErrDialog(mContext,"501301");
            netErrorDialog.show();
            ParentControlDialog.isAuthBefore = false;
        }
        else if ((mBuyList == null || mBuyList.isEmpty()) && isOffline)
        {
            isCan = false;
            CustomDialog netErrorDialog = DialogUtil.createUserTypeDialog(mContext,tm,"301102");
            netErrorDialog.show();
            ParentControlDialog.isAuthBefore = false;
        }
        
        return  isCan;
    }

    private void getDialogList()
    {
        // Live content goes through monthly products and a confirmation dialog; VOD goes through
        // time products without a dialog.
        if(isLive)
        {
            getMouthProduct();
        }
        else
        {
            getTimeProduct();
        }
    }
    

    /**
     * Keeps type "0" products unless they are already subscribed with a residual choose count of
     * "0", then asks the user to confirm before the list opens.
     */
    private void getMouthProduct()
    {
        for (Product mProduct : mBuyList)
        {
             if ("0".equals(mProduct.getStrType()))//大包月产品
             {
                 if( mProduct.getResidualChooseNum() == null ||
                         !"1".equals(mProduct.getIssubscribed()) || !"0".equals(mProduct.getResidualChooseNum()))
                 {
                     mtemBuyList.add(mProduct);
                 }
             }
        }
        
        String subscribeMsg;
        // isFree is set here because goToErrorProductList reads it after the positive button.
        isFree = getFreeupon(allBuyList);

        if (isFree)
        {
            subscribeMsg = mContext.getString(R.string.subscribe_free);
            
            // With a free offer, an empty paid list is still accepted when a pick-choose list is
            // configured, since free products can be fetched instead.
            if (mtemBuyList.isEmpty() && !isPickChoose(ConfigDataUtil.getInstance()
                    .getConfig().getPick_choose_products()))
            {
                CustomDialog netErrorDialog = DialogUtil.createUserTypeDialog(mContext,tm,"301102");
                netErrorDialog.show();
                isRequesting = false;
                
                return;
            }
            
            
        }
        else
        {
            subscribeMsg = mContext.getString(R.string.subscribe_msg);
            
            if(mtemBuyList.isEmpty())
            {
                CustomDialog netErrorDialog = DialogUtil.createUserTypeDialog(mContext,tm,"301102");
                netErrorDialog.show();
                isRequesting = false;
                
                return;
            }
        }
            // The message tells the user about the free offer when isFree is true.
            CustomDialog customDialog = new CustomDialog.Builder(mContext)
                    .setTitle(R.string.xmlconfig_title).setMessage(subscribeMsg)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            Logger.i("Negative");
                            return;
                        }
                    }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // tm users go through the free-offer check; others open the TV list
                            // with the paid products only.
                            if (tm)
                            {
                                goToErrorProductList(ConfigDataUtil.getInstance().getConfig().getPick_choose_products());
                            }
                            else
                            {
                                setTvBuyList(mtemBuyList, null);

                            }
                            isOK = true;
                        }
                    }).create();
            // Dismissing without confirming releases the request and sends the caller a message
            // with what 0.
            customDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface arg0)
                {
                    if (!isOK)
                    {
                        isRequesting = false;
                        Message m = mHandler.obtainMessage();
                        mHandler.sendMessage(m);
                    }
                }

            });
            customDialog.show();
        

        
    }

    /**
     * Keeps products whose total choose count is missing or at most 0; the count goes through
     * Integer.parseInt, so a non-numeric value throws NumberFormatException.
     */
    private void getTimeProduct()
    {
        for (Product mProduct : mBuyList)
        {
            //未购买小包时产品
            if (mProduct.getTotalChooseNum() == null
                    || Integer.parseInt(mProduct.getTotalChooseNum()) <= 0)
            {
                mtemBuyList.add(mProduct);
            }
        }
        if(mtemBuyList.isEmpty() )
        {
            CustomDialog netErrorDialog = DialogUtil.createUserTypeDialog(mContext,tm,"301102");
            netErrorDialog.show();
            isRequesting = false;
        }
        else if(tm)
        {
            goToErrorProductList(ConfigDataUtil.getInstance().getConfig().getPick_choose_products());
        }
        else
        {
            // This branch passes the full mBuyList rather than the filtered mtemBuyList.
            setVodBuyList(mBuyList);
        }
    }

    /**
     * Time products come first, then month products; null or empty lists are skipped, so the
     * result is an empty list rather than null.
     */
    private void addAllList(List<Product> timeList, List<Product> monthList)
    {
        allBuyList = new ArrayList<Product>();
        if (timeList != null && !timeList.isEmpty())
        {
            allBuyList.addAll(timeList);
        }
        if (monthList != null && !monthList.isEmpty())
        {
            allBuyList.addAll(monthList);
        }
    }
    
    /**
     * True when any product id equals any id in the free_offer_product config, split by commas
     * after removing spaces. It returns false when the config is empty, is "?" or there are no
     * products. With config "p1, p2" and a product with id p2, it returns true.
     */
    private boolean getFreeupon(ArrayList<Product> products)
    {
        String freeId = ConfigDataUtil.getInstance().getConfig().getFree_offer_product();
        if(TextUtils.isEmpty(freeId) ||freeId.equals("?") ||products.isEmpty())
        {
            return false;
        }
        String[] strs = freeId.replace(" ", "").split(",");
        List<String> tempProductList = Arrays.asList(strs);
        int size = tempProductList.size();
        for(Product product : products)
        {
            for(int i = 0;i< size;i++)
            {
                if(product.getStrId().equals(tempProductList.get(i)))
                {
                    return true;
                }
            }
            
        }
        return false;
        
    }
    
    
    /**
     * Shows the wait view if needed and requests the products with the given comma-separated ids;
     * the reply goes to phandler through a provider created for this call.
     */
    private void getFreeProduct(String freeId)
    {
        if(!waitView.isShowing())
        {
            waitView.showWaitPop();
        }
        String[] products = freeId.replace(" ", "").split(",");
        List<String> tempProductList = Arrays.asList(products);
        mProductServiceProvider = R5C03ServiceFactory.createTvServiceProvider(phandler);
        // The ids are copied into an ArrayList, the type GetProductById is given.
        ArrayList<String> s = new ArrayList<String>();
        for(String string : tempProductList)
        {
            s.add(string);
        }
        mProductServiceProvider.GetProductById(s);
    }

    /**
     * VOD constructor: isLive starts false. tm is true only when the application's user type
     * equals the literal checked here, and false when the type is null or different.
     */
    public BuyListUtil(Context context, Handler handler)
    {
        isLive = false;
        this.mContext = (Activity) context;
        if (null != MyApplication.getContext().getUserType()
                && MyApplication.getContext().getUserType().equals("Non unifi TV Customer"))
        {
            tm = true;
        }
        else
        {
            tm = false;
        }
        this.mHandler = handler;
        if (mTvServiceProvider == null)
        {
            mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mMyHandler);
        }
        // Wait view shown during requests; it is dismissed by the result handlers.
        waitView = new WaitView(mContext, true, R.layout.wait_pop, R.style.login_style,
                R.string.net_not_connected);
    }

    /**
     * Same setup as the VOD constructor, but the live flag comes from the caller.
     */
    public BuyListUtil(boolean isLive, Context context, Handler handler)
    {
        this.isLive = isLive;
        this.mContext = (Activity) context;
        if (null != MyApplication.getContext().getUserType()
                && MyApplication.getContext().getUserType().equals("Non unifi TV Customer"))
        {
            tm = true;
        }
        else
        {
            tm = false;
        }
        this.mHandler = handler;
        if (mTvServiceProvider == null)
        {
            mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mMyHandler);
        }
        waitView = new WaitView(mContext, true, R.layout.wait_pop, R.style.login_style,
                R.string.net_not_connected);
    }

    /**
     * Timeout toast, with the text chosen by tm.
     */
    private void showToast()
    {
        if (tm)
        {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.time_out_hesa), Toast.LENGTH_LONG).show(); 
        }
        else
        { 
            Toast.makeText(mContext, mContext.getResources().getString(R.string.time_out), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Wraps each product in a ParcelableModel so the lists fit in a Bundle. It starts
     * BuyListActivity with paid products under "00005", free ones under "Freeproducts", the
     * business type under "00003" and the content id and name. A null list becomes an empty one.
     * It clears isRequesting because the flow ends here.
     */
    private void setTvBuyList(ArrayList<Product> products,ArrayList<Product> Freeproducts )
    {
        ArrayList<ParcelableModel> temlistParceable = new ArrayList<ParcelableModel>();
        if (products != null)
        {
            for (int i = 0; i < products.size(); i++)
            {
                temlistParceable.add(new ParcelableModel(products.get(i)));
            }
        }
        
        ArrayList<ParcelableModel> freeParceable = new ArrayList<ParcelableModel>();
        if (Freeproducts != null)
        {
            for (int i = 0; i < Freeproducts.size(); i++)
            {
                freeParceable.add(new ParcelableModel(Freeproducts.get(i)));
            }
        }

        Intent intent = new Intent(mContext, BuyListActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putParcelableArrayList("00005", temlistParceable);
        mBundle.putParcelableArrayList("Freeproducts", freeParceable);
        mBundle.putInt("00003", buyBussinssType);
        mBundle.putString("contentId", buyContentId);
        mBundle.putString("contentName", buyContentName);
        intent.putExtras(mBundle);
        mContext.startActivity(intent);
        isRequesting = false;
    }

    /**
     * Like setTvBuyList but without free products; it also passes the content id under "00001",
     * the content type under "00002" and fatherVodId.
     */
    private void setVodBuyList(ArrayList<Product> products )
    {
        ArrayList<ParcelableModel> temlistParceable = new ArrayList<ParcelableModel>();
        if (products != null)
        {
            for (int i = 0; i < products.size(); i++)
            {
                temlistParceable.add(new ParcelableModel(products.get(i)));
            }
        }

        Intent intent = new Intent(mContext, BuyListActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putParcelableArrayList("00005", temlistParceable);
        mBundle.putInt("00003", buyBussinssType);
        mBundle.putString("00001", buyContentId);
        mBundle.putString("00002", buyContentType);
        mBundle.putString("fatherVodId", fatherVodId);
        mBundle.putString("contentId", buyContentId);
        mBundle.putString("contentName", buyContentName);
        intent.putExtras(mBundle);
        mContext.startActivity(intent);
        isRequesting = false;
    }

    /**
     * Stores the request fields that the later filters and bundles read, then either reports
     * success at once or sends the request.
     */
    public void authorization(String buyContentid, String buyConenttype, int buyBusType,
            int buyPlaytype, String endtime, String contentName)
    {
        buyContentId = buyContentid;
        buyContentName = contentName;
        buyContentType = buyConenttype;
        buyBussinssType = buyBusType;
        buyPlayType = buyPlaytype;
        endTime = endtime;
        if (buyPlayType == 2)
        {
            isLive = true;
        }
        
        // When config has issubcontent "0", no request is sent and the caller gets 1997 directly,
        // the code used for a successful authorization.
        if (null != ConfigDataUtil.getInstance().getConfig()
                && null != ConfigDataUtil.getInstance().getConfig().getIssubcontent()
                && "0".equals(ConfigDataUtil.getInstance().getConfig().getIssubcontent()))
        {
            
            Message runbackmsg = new Message();
            runbackmsg.what = 1997;
            mHandler.sendMessage(runbackmsg);
            
        }
        else if (!isRequesting)
        {
            if (mTvServiceProvider == null)
            {
                mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mMyHandler);
            }
            // The wait view is only shown while the activity is not finishing.
            if (waitView != null && !mContext.isFinishing())
            {
                waitView.showWaitPop();
            }

            mTvServiceProvider.authorization(buyContentId, buyContentType, buyBussinssType,
                    buyPlayType);
            // Set after sending; the result handlers clear it.
            isRequesting = true;
        }
    }

    /**
     * Father-VOD variant: it also stores the father id and end time for the father rental filter
     * and sends the father id with the request. It leaves isLive as it was.
     */
    public void authorization(String mContentId, String mContentType, 
            int mBuyBusType, int mBuyPlayType, String mFatherId , String endtime, 
            String fatherendTime, String contentName)
    {
        buyContentId = mContentId;
        buyContentName = contentName;
        buyContentType = mContentType;
        buyBussinssType = mBuyBusType;
        buyPlayType = mBuyPlayType;
        fatherVodId = mFatherId;
        endTime = endtime;
        fatherEndTime = fatherendTime;
        // Null becomes empty so getFatherMillsseconds treats it as no father end time.
        if (fatherEndTime == null)
        {
            fatherEndTime = "";
        }
        
        if (null != ConfigDataUtil.getInstance().getConfig()
                && null != ConfigDataUtil.getInstance().getConfig().getIssubcontent()
                && "0".equals(ConfigDataUtil.getInstance().getConfig().getIssubcontent()))
        {
            
            Message runbackmsg = new Message();
            runbackmsg.what = 1997;
            mHandler.sendMessage(runbackmsg);
            
        }
        else if (!isRequesting)
        {
            if (mTvServiceProvider == null)
            {
                mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mMyHandler);
            }
            // This overload shows the wait view without checking the activity state.
            waitView.showWaitPop();
            mTvServiceProvider.authorization(buyContentId, buyContentType, buyBussinssType,
                    buyPlayType, fatherVodId);
            isRequesting = true;
        }
    }

    /**
     * Same flow as the first overload.
     */
    public void authorization(String mContenId, String mBuyContentType, int mBusType,
            int mPlayType, String endtime, String price, String contentName)
    {
        buyContentId = mContenId;
        buyContentName = contentName;
        buyContentType = mBuyContentType;
        buyBussinssType = mBusType;
        buyPlayType = mPlayType;
        endTime = endtime;
        
        if (buyPlayType == 2)
        {
            isLive = true;
        }
        
        if (null != ConfigDataUtil.getInstance().getConfig()
                && null != ConfigDataUtil.getInstance().getConfig().getIssubcontent()
                && "0".equals(ConfigDataUtil.getInstance().getConfig().getIssubcontent()))
        {
            
            Message runbackmsg = new Message();
            runbackmsg.what = 1997;
            mHandler.sendMessage(runbackmsg);
            
        }
        else if (!isRequesting)
        {
            if (mTvServiceProvider == null)
            {
                mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mMyHandler);
            }
            if (waitView != null && !mContext.isFinishing())
            {
                waitView.showWaitPop();
            }

            mTvServiceProvider.authorization(buyContentId, buyContentType, buyBussinssType,
                    buyPlayType);
            isRequesting = true;
        }
    }

    /**
     * Same flow as the father-VOD overload.
     */
    public void authorization(String mContentId, String mContentType, int mBusType, int mPlayType,
            String mFatherId, String endtime, String fatherendTime, String price, String contentName)
    {
        buyContentId = mContentId;
        buyContentName = contentName;
        buyContentType = mContentType;
        buyBussinssType = mBusType;
        buyPlayType = mPlayType;
        fatherVodId = mFatherId;
        endTime = endtime;
        fatherEndTime = fatherendTime;
        if (fatherEndTime == null)
        {
            fatherEndTime = "";
        }
        if (null != ConfigDataUtil.getInstance().getConfig()
                && null != ConfigDataUtil.getInstance().getConfig().getIssubcontent()
                && "0".equals(ConfigDataUtil.getInstance().getConfig().getIssubcontent()))
        {
            
            Message runbackmsg = new Message();
            runbackmsg.what = 1997;
            mHandler.sendMessage(runbackmsg);
            
        }
        else if (!isRequesting)
        {
            if (mTvServiceProvider == null)
            {
                mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mMyHandler);
            }
            waitView.showWaitPop();
            mTvServiceProvider.authorization(buyContentId, buyContentType, buyBussinssType,
                    buyPlayType, fatherVodId);
            isRequesting = true;
        }
    }

    /**
     * Channel authentication for a playbill; it skips the issubcontent check, the isRequesting
     * guard and the wait view, and the reply goes to the handler bound to the current provider.
     */
    public void authorization(String channelId, PlayBill playBill)
    {
        mTvServiceProvider.channelAuthentication(channelId, playBill);
    }

    public TvServiceProviderR5 getmTvServiceProvider()
    {
        return mTvServiceProvider;
    }

    /**
     * Replaces the provider used by later authorization calls; if null is set, those calls
     * recreate one bound to mMyHandler.
     */
    public void setmTvServiceProvider(TvServiceProviderR5 mTvServiceProvider)
    {
        this.mTvServiceProvider = mTvServiceProvider;
    }

}

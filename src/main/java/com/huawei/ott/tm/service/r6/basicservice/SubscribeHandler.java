/*
 * Orders a product, optionally for specific content, from the server and reports the result to the
 * caller's Handler, with the fee and validity period on success. One of three constructors fills
 * the order fields. handle() copies every field, set or not, into a SubscribeReq and posts it to
 * the subscribe address from RequestAddress. HttpExecutor then calls onHandle(), which passes the
 * retcode through Add3DES.getDecimalStr and builds one Message whose what is the retcode's own
 * value for recognised codes; getMessage() covers the remaining codes and a fallback.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.basicbusiness.SubscribeReq;
import com.huawei.ott.tm.entity.r5.basicbusiness.SubscribeResp;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

public class SubscribeHandler extends ServiceHandler {
    private String productid;

    private String serviceid;

    private String contentid;

    private String continuetype;

    private String contenttype;

    /**
     * businesstype and ordermode are ints here but go out as decimal strings; a constructor that
     * leaves one unset makes it go out as "0".
     */
    private int businesstype;

    private int ordermode;

    /**
     * Only the first two constructors set password, and only the second sets serviceid and
     * servicetype; otherwise the request carries null for them.
     */
    private String password;

    private String servicetype;

    private Product mProduct;

    /**
     * Set only by the third constructor, and only when the given list is non-null.
     */
    private ArrayList<PriceObject> obPriceObjects;

    /**
     * subscribeType, subPaymentType and merchantTranId are set only by the third constructor.
     */
    private String subscribeType;

    private String subPaymentType;

    private String merchantTranId;

    /**
     * Content-based form with no serviceid or servicetype, so those request fields stay null.
     */
    public SubscribeHandler(Handler handler, String productid, String contentid, String continuetype,
                            String contenttype, int businesstype, int ordermode, String password) {
        this.setHandler(handler);
        this.productid = productid;
        this.contentid = contentid;
        this.continuetype = continuetype;
        this.contenttype = contenttype;
        this.businesstype = businesstype;
        this.ordermode = ordermode;
        this.password = password;
    }

    /**
     * Same as the first form, plus serviceid and servicetype.
     */
    public SubscribeHandler(Handler handler, String productid, String contentid, String continuetype,
                            String contenttype, int businesstype, int ordermode, String password, String serviceid,
                            String servicetype) {
        this.setHandler(handler);
        this.productid = productid;
        this.contentid = contentid;
        this.continuetype = continuetype;
        this.contenttype = contenttype;
        this.businesstype = businesstype;
        this.ordermode = ordermode;
        this.password = password;
        this.serviceid = serviceid;
        this.servicetype = servicetype;
    }

    /**
     * Product-based form: contentid, contenttype and continuetype come from mProduct when it is
     * non-null, and ordermode arrives as text. businesstype stays 0 and password stays null.
     */
    public SubscribeHandler(Handler handler, String productid, String ordermode, String subscribeType,
                            String subPaymentType, String merchantTranId, Product mProduct,
                            ArrayList<PriceObject> obPriceObjects) {
        this.setHandler(handler);
        if (mProduct != null) {
            this.contentid = mProduct.getStrContentid();
            this.contenttype = mProduct.getContenttype();
            this.continuetype = mProduct.getStrContinueable();
        }
        if (obPriceObjects != null) {
            this.obPriceObjects = obPriceObjects;
        }

        this.productid = productid;
        this.subscribeType = subscribeType;
        this.subPaymentType = subPaymentType;
        this.merchantTranId = merchantTranId;
        // Integer.parseInt throws NumberFormatException for null or non-numeric text such as
        // "abc", so construction fails there instead of keeping an unparsed ordermode.
        this.ordermode = Integer.parseInt(ordermode);
    }

    @Override
    public void handle() {
        SubscribeReq reqData = new SubscribeReq();

        // Every field is copied whether or not the chosen constructor set it, so unset Strings go
        // out as null.
        reqData.setmStrProductid(productid);
        reqData.setmStrServiceid(serviceid);
        reqData.setmStrContentid(contentid);
        reqData.setmStrContinuetype(continuetype);
        reqData.setmStrContenttype(contenttype);
        reqData.setmStrBusinesstype(String.valueOf(businesstype));
        reqData.setmStrPassword(password);

        // ordermode passes through an int on its way out, so third-constructor text "02" is sent
        // as "2".
        reqData.setmStrOrdermode(String.valueOf(ordermode));

        reqData.setServicetype(servicetype);

        reqData.setSubscribeType(subscribeType);
        reqData.setSubPaymentType(subPaymentType);
        reqData.setMerchantTranId(merchantTranId);
        reqData.setmArrPriceobjects(obPriceObjects);

        String url = RequestAddress.getInstance().getSubscribe();
        HttpExecutor.executePostRequest(reqData, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity) {
        // A single Message is obtained before the null check and is sent at the end on every path.
        Message msg = this.getHandler().obtainMessage();
        SubscribeResp mSubscribeResp = (SubscribeResp) entity;
        if (mSubscribeResp != null) {
            // The success payload has a fixed order: fee, begin time, expire time, retmsg,
            // subscription key. A receiver must read it by index in that order.
            ArrayList<String> stringInfo = new ArrayList<String>();
            stringInfo.add(mSubscribeResp.getmStrFee());
            stringInfo.add(mSubscribeResp.getmStrBegintime());
            stringInfo.add(mSubscribeResp.getmStrExpiretime());
            stringInfo.add(mSubscribeResp.getmStrRetmsg());
            stringInfo.add(mSubscribeResp.getmStrSubscriptionKey());
            String mRetcode = mSubscribeResp.getmStrRetcode();
            // The raw retcode is run through Add3DES.getDecimalStr before any comparison, so the
            // branches below test its result rather than the server's original text.
            mRetcode = Add3DES.getDecimalStr(mRetcode);
            if (mRetcode.equals(String.valueOf(0))) // 成功
            {
                // Each recognised code is compared as an int's decimal string and echoed as
                // msg.what, e.g. "104" gives what = 104 with retmsg as obj. Only success sends the
                // list.
                msg.what = 0;
                msg.obj = stringInfo;
            } else if (mRetcode.equals(String.valueOf(104)))
            {
                msg.what = 104;
                msg.obj = mSubscribeResp.getmStrRetmsg();
            } else if (mRetcode.equals(String.valueOf(117637376)))
            {
                msg.what = 117637376;
                msg.obj = mSubscribeResp.getmStrRetmsg();
            } else if (mRetcode.equals(String.valueOf(117637632)))
            {
                msg.what = 117637632;
                msg.obj = mSubscribeResp.getmStrRetmsg();
            } else if (mRetcode.equals(String.valueOf(117572096)))
            {
                msg.what = 117572096;
                msg.obj = mSubscribeResp.getmStrRetmsg();
            } else if (mRetcode.equals(String.valueOf(117637888)))
            {
                msg.what = 117637888;
                msg.obj = mSubscribeResp.getmStrRetmsg();
            } else if (mRetcode.equals(String.valueOf(67174404)))
            {
                msg.what = 67174404;
                msg.obj = mSubscribeResp.getmStrRetmsg();
            } else if (mRetcode.equals(String.valueOf(67242120)))
            {
                msg.what = 67242120;
                msg.obj = mSubscribeResp.getmStrRetmsg();
            } else if (mRetcode.equals(String.valueOf(33619970)))
            {
                msg.what = 33619970;
                msg.obj = mSubscribeResp.getmStrRetmsg();
            } else if (mRetcode.equals(String.valueOf(85983264)))
            {
                msg.what = 85983264;
                msg.obj = mSubscribeResp.getmStrRetmsg();
            } else if (mRetcode.equals(String.valueOf(85983235)))
            {
                msg.what = 85983235;
                msg.obj = mSubscribeResp.getmStrRetmsg();
            } else {
                // Codes not matched here go to getMessage(), which fills in the same Message and
                // returns it.
                msg = getMessage(mSubscribeResp, msg, mRetcode);

            }
        }
        // sendToTarget delivers to the Handler that obtainMessage was called on, which is the one
        // given to the constructor.
        msg.sendToTarget();
    }

    /**
     * Continues the retcode chain: four more codes are echoed as what, and any other code becomes
     * 117637121, so every non-null response yields a definite what with retmsg as obj.
     */
    private Message getMessage(SubscribeResp mSubscribeResp, Message msg, String mRetcode) {
        if (mRetcode.equals(String.valueOf(87031811)))
        {
            msg.what = 87031811;
            msg.obj = mSubscribeResp.getmStrRetmsg();
        } else if (mRetcode.equals(String.valueOf(85983299)))
        {
            msg.what = 85983299;
            msg.obj = mSubscribeResp.getmStrRetmsg();
        } else if (mRetcode.equals(String.valueOf(85983429)))
        {
            msg.what = 85983429;
            msg.obj = mSubscribeResp.getmStrRetmsg();
        } else if (mRetcode.equals(String.valueOf(85983451)))
        {
            msg.what = 85983451;
            msg.obj = mSubscribeResp.getmStrRetmsg();
        } else {
            msg.what = 117637121;
            msg.obj = mSubscribeResp.getmStrRetmsg();
        }
        return msg;
    }
}

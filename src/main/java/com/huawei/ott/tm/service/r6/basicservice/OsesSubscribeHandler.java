/*
 * Sends a subscription order to the server and reports the outcome to a UI Handler. A constructor
 * captures the order details, optionally taking content ID, content type, continue type and tax
 * fields from a Product. handle() copies the captured fields into an OsesSubcribeReq and posts it
 * to the subscribe address through HttpExecutor, with this handler as the callback that receives
 * the parsed response in onHandle(). onHandle() decodes the return code with Add3DES.getDecimalStr
 * and maps it to Message.what, splitting the comparisons across a private helper, then sends the
 * message to the Handler's target. Fields the chosen constructor leaves unset go into the request
 * as null.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.OsesSubcribeReq;
import com.huawei.ott.tm.entity.r5.querycontent.OsesSubscribeResp;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

public class OsesSubscribeHandler extends ServiceHandler
{
    private String   productid;
	private String   contentid;	
	private String   serviceid;
	private String   continuetype;
	private String   password;
	private int 	 ordermode;
	private String   contenttype;
	private String   servicetype;
	private Product  mProduct;
	private String   subscribeType;
	private String   id_type;
	private String   id_type_number;
	private String   externalVoucherId;
	private String   merchantTranId;
	private String   subPaymentType;
	private String   GSTCode;   // 商品税收码
	private String   GSTRatio;  // 商品税收率
	private String   discountFee;//折扣价格

	private String   mobile;
	private String   verifyCode;
	private String   streamyxUserId;
	
	/**
	 * Holds the caller's list itself rather than a copy and stays null when null is passed;
	 * handle() hands this same reference to the request.
	 */
	private ArrayList<PriceObject> obPriceObjects;
	/**
	 * Used for orders that carry a service and a merchant transaction ID. GST code and ratio are
	 * read from the product only when showTax is true and stay null otherwise. orderMode must be a
	 * decimal integer string, because Integer.parseInt throws NumberFormatException on null or
	 * non-numeric input; for example "1" gives ordermode 1.
	 */
	public OsesSubscribeHandler(Handler handler, String productID,String orderMode,String subscribeType,String subPaymentType,String merchantTranId,
			Product mProduct, ArrayList<PriceObject> priceObjects, String serviceID, String serviceType,boolean showTax) 
	{
		super();
		setHandler(handler);
		if (mProduct != null) 
		{
			contentid = mProduct.getStrContentid();
			contenttype = mProduct.getContenttype();
			continuetype = mProduct.getHeasUserChooseContine();
			
			if(showTax)
			{
				GSTCode = mProduct.getGSTCode();
				GSTRatio = mProduct.getGSTRatio();
			}
		}
		if (priceObjects != null) 
		{
            obPriceObjects = priceObjects;
		}
		serviceid = serviceID;
		servicetype = serviceType;
		productid = productID;
		this.subscribeType = subscribeType;
		this.subPaymentType = subPaymentType;
		this.merchantTranId = merchantTranId;
		ordermode = Integer.parseInt(orderMode);
	}
	
	/**
	 * Variant for orders that carry mobile verification, identity and voucher data. It never sets
	 * serviceid, servicetype, merchantTranId or the GST fields, so those reach the request as
	 * null. orderMode is parsed the same way as in the other constructor.
	 */
	public OsesSubscribeHandler(Handler handler, String productID,String orderMode,String subscribeType,String subPaymentType,
			Product mProduct, ArrayList<PriceObject> priceObjects,
			String mobile, String verifyCode, String streamyxUserId, String id_type, String id_type_number,String externalVoucherId) 
	{
		super();
		setHandler(handler);
		if (mProduct != null) 
		{
			contentid = mProduct.getStrContentid();
			contenttype = mProduct.getContenttype();
			continuetype = mProduct.getHeasUserChooseContine();
		}
		if (priceObjects != null) 
		{
            obPriceObjects = priceObjects;
		}
		productid = productID;
		this.subscribeType = subscribeType;
		this.subPaymentType = subPaymentType;
		ordermode = Integer.parseInt(orderMode);
		
		this.mobile = mobile;
		this.verifyCode = verifyCode;
		this.streamyxUserId = streamyxUserId;
		
		this.id_type = id_type;
		this.id_type_number = id_type_number;
		
		this.externalVoucherId = externalVoucherId;
	}

	@Override
	public void handle() 
	{
		// Each call builds a fresh request from the current field values, so no state from an
		// earlier call carries over in the request object.
		OsesSubcribeReq osesSubscribeReq = new OsesSubcribeReq();
		osesSubscribeReq.setmStrProductid(productid);
		osesSubscribeReq.setmStrServiceid(serviceid);
		osesSubscribeReq.setmStrContentid(contentid);
		osesSubscribeReq.setmStrContinuetype(continuetype);
		osesSubscribeReq.setmStrContenttype(contenttype);
		osesSubscribeReq.setmStrPassword(password);
		// ordermode was parsed to an int in the constructor and is turned back into text here, so
		// an input of "01" is sent as "1".
		osesSubscribeReq.setmStrOrdermode(String.valueOf(ordermode));
		osesSubscribeReq.setServicetype(servicetype);
		osesSubscribeReq.setSubscribeType(subscribeType);
		osesSubscribeReq.setSubPaymentType(subPaymentType);
		osesSubscribeReq.setMerchantTranId(merchantTranId);
		osesSubscribeReq.setmArrPriceobjects(obPriceObjects);
		
		osesSubscribeReq.setMobile(mobile);
		osesSubscribeReq.setVerifyCode(verifyCode);
		osesSubscribeReq.setStreamyxUserId(streamyxUserId);
		osesSubscribeReq.setId_type(id_type);
		osesSubscribeReq.setId_type_number(id_type_number);
		osesSubscribeReq.setExternalVoucherId(externalVoucherId);
		
		osesSubscribeReq.setGSTCode(GSTCode);
		osesSubscribeReq.setGSTRatio(GSTRatio);
		
		String url = RequestAddress.getInstance().getSubscribe();
		// The parsed response comes back through onHandle(), because this handler is passed to
		// HttpExecutor as the callback.
		HttpExecutor.executePostRequest(osesSubscribeReq, this, url);
	}

	@Override
	public void onHandle(com.huawei.ott.tm.entity.r5.base.ResponseEntity entity) 
	{
		// The message is obtained before the null check, so a null response still sends a message,
		// with what left at 0 and obj null. Receivers can tell this apart from success only
		// because obj is null.
		Message msg = getHandler().obtainMessage();
		OsesSubscribeResp mSubscribeResp = (OsesSubscribeResp)entity;
		if(mSubscribeResp != null)
		{
			String mRetcode = mSubscribeResp.getRetcode();
			// The decoded value must not be null, since equals is called on it directly in the
			// chain below.
			mRetcode = Add3DES.getDecimalStr(mRetcode);
			 // Each known code is echoed back as msg.what with the response in obj. Comparing
			 // against String.valueOf(n) means the code must match the plain decimal form exactly,
			 // so "0" matches but "00" does not.
			 if(mRetcode.equals(String.valueOf(0)))
			{
				msg.what = 0;
				msg.obj = mSubscribeResp;
			}
			else if(mRetcode.equals(String.valueOf(85983479)))
			{
				msg.what = 85983479;
				msg.obj = mSubscribeResp;
			}
			else if(mRetcode.equals(String.valueOf(104)))
			{
				msg.what = 104;
				msg.obj = mSubscribeResp;
			}
			else if(mRetcode.equals(String.valueOf(117637376)))
			{
				msg.what = 117637376;
				msg.obj = mSubscribeResp;
			}
			else if(mRetcode.equals(String.valueOf(117637632)))
			{
				msg.what = 117637632;
				msg.obj = mSubscribeResp;
			}
			else if(mRetcode.equals(String.valueOf(117572096)))
			{
				msg.what = 117572096;
				msg.obj = mSubscribeResp;
			}
			else if(mRetcode.equals(String.valueOf(117637888)))
			{
				msg.what = 117637888;
				msg.obj = mSubscribeResp;
			}
			else if(mRetcode.equals(String.valueOf(67174404)))
			{
				msg.what = 67174404;
				msg.obj = mSubscribeResp;
			}
			else if(mRetcode.equals(String.valueOf(67242120)))
			{
				msg.what = 67242120;
				msg.obj = mSubscribeResp;
			}
			else if(mRetcode.equals(String.valueOf(33619970)))
			{
				msg.what = 33619970;
				msg.obj = mSubscribeResp;
			}
			else if(mRetcode.equals(String.valueOf(85983264)))
			{
				msg.what = 85983264;
				msg.obj = mSubscribeResp;
			}
			else if(mRetcode.equals(String.valueOf(85983235)))
			{
				msg.what = 85983235;
				msg.obj = mSubscribeResp;
			}
			else	
			{
				// Codes not matched here go to _getMessage, which checks a second set of codes and
				// otherwise uses a fixed default.
				msg = _getMessage(mSubscribeResp, msg, mRetcode);
			}
		}
		msg.sendToTarget();
	}

	/**
	 * Continues the return-code mapping from onHandle(). It fills the Message it is given and
	 * returns that same object, so the caller's reassignment keeps the same message. Any code
	 * outside both lists is reported as 117637121, with the response attached.
	 */
	private Message _getMessage(OsesSubscribeResp mSubscribeResp, Message msg,String mRetcode)
	{
		if(mRetcode.equals(String.valueOf(87031811)))
		{
			msg.what = 87031811;
			msg.obj = mSubscribeResp;
		}
		else if(mRetcode.equals(String.valueOf(85983299)))
		{
			msg.what = 85983299;
			msg.obj = mSubscribeResp;
		}
		else if(mRetcode.equals(String.valueOf(85983429)))
		{
			msg.what = 85983429;
			msg.obj = mSubscribeResp;
		}
		else if(mRetcode.equals(String.valueOf(85983451)))
		{
			msg.what = 85983451;
			msg.obj = mSubscribeResp;
		}
		else if(mRetcode.equals(String.valueOf(85983572)))
		{
			msg.what = 85983572;
			msg.obj = mSubscribeResp;
		}
		else if(mRetcode.equals(String.valueOf(117637892)))
		{
			msg.what = 117637892;
			msg.obj = mSubscribeResp;
		}
		else if(mRetcode.equals(String.valueOf(85983633)))
		{
			msg.what = 85983633;
			msg.obj = mSubscribeResp;
		}
		else
		{
			msg.what = 117637121;
			msg.obj = mSubscribeResp;
		}
		return msg;
	}
}

/*
 * Runs a login against the authenticate endpoint and turns the reply into Handler messages and
 * stored session state. handle builds an encrypted authenticator from the password. It fills the
 * request with device data and any record cached in SQLite for this username, then posts it with
 * this object as the callback, and HttpExecutor later calls onHandle with the parsed reply.
 * onHandle updates or checks that cached record depending on the login occasion, saves session,
 * device and limit data, and passes the return code to sendMessageByCode. On success that method
 * chains profile and rating queries; otherwise it maps the code through sendErrorMessage. handle
 * must run first because onHandle reads the disasterInfo it loads.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthenticateReqData;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthenticateRespData;
import com.huawei.ott.tm.entity.r5.basicbusiness.ParametersResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.service.r6.selfservice.RatingListHandler;
import com.huawei.ott.tm.service.r6.subscribemanage.QueryProfileHandler;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DeviceUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.NetUtil;
import com.huawei.ott.tm.utils.RequestAddress;
import com.huawei.ott.tm.utils.SaveObjUtil;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.so.OTTCache;

import java.util.HashMap;

public class AuthenticateHandler extends ServiceHandler {
	Config mconfig;
	/**
	 * Read from the config in onHandle; if the config is null they keep their current value, which
	 * for a new handler is null, so index 0 of sub_Boss_id_check becomes "0".
	 */
	String subIdhesa;
	String bossIdhesa;
	/**
	 * Sent as msg.obj with message 901: index 0 is "1" when both config values match the reply's
	 * subnet and boss ids, otherwise "0"; index 1 holds the reply's NeedSignEULA string as it
	 * came, possibly null.
	 */
	private String[] sub_Boss_id_check = new String[2];
	private static final String TAG = "AuthenticateHandler";
	private MyApplication application;
	private String username;
    private String accessToken;
	private String password;

	private String detailedTerminalType;
	/**
	 * Record cached for this username, loaded in handle and read in onHandle to choose between
	 * update and insert, or between messages 1001 and 1002; null when nothing is cached.
	 */
	private AuthenticateRespData disasterInfo;
	/**
	 * Sets the detailed terminal type but no access token, so handle adds none to the request.
	 */
	public AuthenticateHandler(String username, String password,
			String detailedTerminalType, Handler handler, boolean isGuest) {
		this.username = username;
		this.password = password;
		this.detailedTerminalType = detailedTerminalType;
		setHandler(handler);
		application = MyApplication.getContext();
	}
   
	/**
	 * Sets an access token that handle copies into the request; detailedTerminalType stays null
	 * with this constructor.
	 */
	public AuthenticateHandler(String username, String password,
            Handler handler, boolean isGuest, String accessToken) {
        this.username = username;
        this.password = password;
        this.accessToken = accessToken;
        setHandler(handler);
        application = MyApplication.getContext();
    }

	public void handle() {
		Logger.d(TAG, "---V2R6--- Begin to dispatch an authenticate.");
		// Both forms of the password are stored on the application before the authenticator is
		// checked, so they are set even when nothing is posted.
		application.setPasswordWithout3DES(password);
		application.setCurrentUserPassword(Add3DES.getPinPass(password));
		String authenticator = generateAuthenticator(
				application.getEncryptionType(), username, password);

		// A null or empty authenticator ends handle with no request and no message to the Handler.
		if (authenticator != null && !"".equalsIgnoreCase(authenticator)) {
			String url = RequestAddress.getInstance().getAuthenticate();
			Log.e(TAG, "url apek "+url);
			Logger.d("authenticator  url" + url);
			String mUTCEnable = ConfigDataUtil.getInstance().getConfig().getUtcEnable();
			AuthenticateReqData req = new AuthenticateReqData();
			req.setStrUserid(username);
			
			
			// the MAC address is used as the terminal id
			req.setStrTerminalid(DeviceUtil.getMacAddress());
			req.setStrMac(DeviceUtil.getMacAddress());
			
			req.setStrAuthenticator(authenticator);
			req.setmUtcEnable(mUTCEnable);
			
			req.setmStrTerminalvendor(new DeviceUtil().model);
			req.setmStrOsversion(DeviceUtil.getRELEASE());
			Logger.e("model","model"+new DeviceUtil().model);
			Logger.e("RELEASE","RELEASE"+DeviceUtil.getRELEASE());


            if (accessToken != null) {
                req.setAccessToken(accessToken);
            }

			// Only the exact values "AndroidPad" and "AndroidPhone" set the stb version and
			// terminal type; any other value, or null, leaves both unset.
			if (MyApplication.getContext().getTerminalType() != null) {
				if (MyApplication.getContext().getTerminalType().equals("AndroidPad")) {
					req.setStrStbversion("Android_Pad");
					req.setStrTerminaltype("Android Tablet");

				}
				if (MyApplication.getContext().getTerminalType().equals("AndroidPhone")) {
					req.setStrStbversion("Android_Phone");
					req.setStrTerminaltype("Android Phone");
				}
			}

			// Looks up the record stored by an earlier reply with login occasion "0" for this
			// username; when found, its area, template, user group, package, subnet and boss ids
			// are copied into the request.
			disasterInfo =  SQLiteUtils.getInstance()
					.queryDisasterById(application,
							username);
			if (null != disasterInfo) {
				req.setStrAreaid(disasterInfo.getStrAreaid());
				req.setStrTemplatename(disasterInfo.getStrTemplatename());
				req.setStrUsergroup(disasterInfo.getStrUsergroup());
				req.setStrPackageid(disasterInfo.getStrPackageid());
				req.setSubnetId(disasterInfo.getSubnetId());
				req.setBossId(disasterInfo.getBossID());
			}

			Logger.d(TAG, "Authenticate request url:" + url);
			// Passes this handler as the callback, so the parsed reply is delivered to onHandle.
			HttpExecutor.executePostRequest(req, AuthenticateHandler.this, url);
		}
	}

	public void onHandle(ResponseEntity entity) {
		Logger.d(TAG, "---V2R6--- Begin to invoke authenticate onHandle");
		AuthenticateRespData responseData = (AuthenticateRespData) entity;
		if (null != responseData) {
			Logger.d(TAG, "Authenticate responseData not null.");
			Logger.d(TAG, "Authenticate responseData not null."+responseData.getIsFirstLogin());
			// Only the value 1 sets the first-login flag; any other value leaves it as it was.
			if (1 == responseData.getIsFirstLogin()) {
				MyApplication.getContext().setAccountFirstLogin(true);
			}
			MyApplication.getContext().setLoginOccasion(
					responseData.getStrLoginOccasion());

			// Occasion "0" stores the reply under this username, updating the row if handle found
			// one and inserting one otherwise. Occasion "1" posts 1001 and stops when no cached
			// record exists, or posts 1002 and goes on saving the session. Any other occasion
			// skips both branches.
			if ("0".equals(MyApplication.getContext().getLoginOccasion())) {
				if (disasterInfo != null) {
					SQLiteUtils.getInstance().updateDisaster(application,
							responseData, username);
				} else {
					SQLiteUtils.getInstance().insertDisaster(application,
							responseData, username);
				}
			} else if ("1".equals(MyApplication.getContext()
					.getLoginOccasion())) {
				Logger.d(TAG, "Authenticate disaster!");
				Message msg = getHandler().obtainMessage();
				if (disasterInfo == null) {
					msg.what = 1001;
					msg.sendToTarget();
					// Returning here leaves device id, session id and the saved reply unchanged
					// and sends no result-code message.
					return;
				} else {
					msg.what = 1002;
					msg.sendToTarget();
				}
				
			}

			MyApplication.getContext().setDeviceId
			(responseData.getStrDeviceId());
			MyApplication.getContext().setSessonID(
					responseData.getStrSessionid());
			// The whole reply is saved under the key "AuthenticateRespData".
			SaveObjUtil.saveObject("AuthenticateRespData", responseData);
			String responseCode = responseData.getStrRetcode();
			Logger.d(TAG, "ResponseCode from platform: " + responseCode);
			
			
			
			mconfig = ConfigDataUtil.getInstance().getConfig();
			if(mconfig!=null){
			subIdhesa = mconfig.getCategorys().getHesa();
			bossIdhesa = mconfig.getCategorys().getHesa_bossid();
			}
			
			// Both ids must match for "1": config values "S1" and "B1" against a reply with subnet
			// "S1" and boss id "B2" give "0".
			if (subIdhesa != null && bossIdhesa != null
					&& subIdhesa.equals(responseData.getSubnetId())
					&& bossIdhesa.equals(responseData.getBossID()))
				sub_Boss_id_check[0] = "1";
			else
				sub_Boss_id_check[0] = "0";


			String StrNeedSignEULA = responseData.getStrNeedSignEULA();
			sub_Boss_id_check[1] = StrNeedSignEULA;

			ParametersResp parameter = responseData.getDataParameters();
			// Old limits are cleared before the new ones are saved; when the reply has no
			// parameters block the stored limits are left untouched.
			if (parameter != null) {
				SharedPreferenceUtil.clearLimitSharePreference();
				SharedPreferenceUtil.saveLimitSharePreference(parameter.getmStrFavouritelimit(), parameter
						.getmStrLocklimit(),
						parameter.getmStrProfilelimit(),
						parameter.getmStrBookmarklimit());
			}

			// With a null return code no result message is sent, although the session data above
			// has already been saved.
			if (responseCode != null) {
				if (null != responseData.getStrUserID()) {
					SharedPreferenceUtil.saveUserID(responseData.getStrUserID());
				}

				MyApplication.getContext().setAccountLoginName(
						responseData.getStrLoginName());
				sendMessageByCode(responseCode);
			}
		} else {
			Logger.d(TAG, "Authenticate responseData is null.");
			Message msg = getHandler().obtainMessage();
			msg.what = 2;
			msg.sendToTarget();
		}
	}

	/**
	 * Builds the authenticator from a key derived from the password and a '$'-joined text. That
	 * text holds a random value, the encryption token, the username, the MAC address twice, the
	 * local IP, "Reserved" and "CTC". It is encrypted with encrypt3DESMode and turned into a
	 * string by Add3DES.to0HexString.
	 */
	private String generateAuthenticator(String encryptionType,
			String username, String password) {
		Add3DES add3des = new Add3DES();
		byte[] keybyte = null;

		if (encryptionType == null) {
			// Without an encryption type the key bytes are the password followed by sixteen '0'
			// characters: password "abc" gives 19 bytes.
			keybyte = (password + "0000000000000000").getBytes(); // use
																	// login
																	// password
																	// to
																	// generate
																	// the
																	// authenticator.
		} else {
			keybyte = add3des.getKey(encryptionType, password);
		}

		String macAddr = DeviceUtil.getMacAddress();

		// For user "user1" the plain text reads random$token$user1$mac$ip$mac$Reserved$CTC, with
		// the same MAC value in both mac slots.
		String data = add3des.getRandaom() + "$"
				+ MyApplication.getContext().getEnctytoken() + "$" + username
				+ "$" + macAddr + "$" + NetUtil.getLocalIpAddress() + "$"
				+ macAddr + "$" + "Reserved" + "$" + "CTC";

		byte[] desResult = add3des.encrypt3DESMode(keybyte, data.getBytes());
		String authenticator = Add3DES.to0HexString(desResult);
		return authenticator;
	}

	/**
	 * Only the exact string "0" counts as success; every other code goes to sendErrorMessage.
	 */
	private void sendMessageByCode(String responseCode) {
		if (responseCode.equals("0")) {
			Logger.d(TAG, "Authenticate success.");
			Logger.i("username: last -- "
					+ MyApplication.getContext().getCurrentUserName()
					+ ", now--" + username);
			String last_user_name = MyApplication.getContext()
					.getCurrentUserName();
			MyApplication.getContext().setLastUserName(last_user_name);
			// When the user logging in differs from the one last current, cached channels and
			// device groups are deleted and the channel version reset to "0"; with no previous
			// name they are kept.
			if (last_user_name!=null && !last_user_name.equals(username)) {
				SQLiteUtils.getInstance().deleteChannelAndDeviceGroup(
						MyApplication.getContext());
				SharedPreferenceUtil
						.resetChannelVersionSharedPreferences("0");
			}
			
			application.setCurrentUserName(username);
			// commit writes synchronously, so last_login_account is stored before message 901 is
			// sent.
			MyApplication
					.getContext()
					.getSharedPreferences("CACHE_OBJ", Context.MODE_PRIVATE)
					.edit()
					.putString("last_login_account", username)
					.commit();
			// Message 901 carries sub_Boss_id_check; the profile query with comefrom 0 and the
			// rating list query are started after it and report to the same Handler.
			Message msg = getHandler().obtainMessage();
			msg.what = 901;
			msg.obj = sub_Boss_id_check;
			msg.sendToTarget();
			QueryProfileHandler qph = new QueryProfileHandler(
					username,getHandler());
			qph.setComefrom(0);  
			qph.handle();
			RatingListHandler rh = new RatingListHandler(
					getHandler()); 
			rh.handle();
		} else {
			sendErrorMessage(responseCode);
		}
	}

	/**
	 * Clears the native cache, then looks up the string returned by Add3DES.getDecimalStr in a
	 * table of Handler message codes.
	 */
	private void sendErrorMessage(String responseCode) {
		OTTCache.native_do_clean_cache();
		String decimalStr = Add3DES.getDecimalStr(responseCode);
		HashMap<String, Integer> errorCodeMap = new HashMap<String, Integer>();
		errorCodeMap.put("85983592", 947);
		errorCodeMap.put("85983602", 950);
		errorCodeMap.put("67174404", 1);
		errorCodeMap.put("33620481", 2);
		errorCodeMap.put("33620484", 3);
		errorCodeMap.put("33620483", 4);
		errorCodeMap.put("33620482", 5);
		errorCodeMap.put("33620486", 66);
		errorCodeMap.put("33619970", 7);
		errorCodeMap.put("33619984", 9);
		errorCodeMap.put("85983240", 11);
		errorCodeMap.put("127506841", 10);
		errorCodeMap.put("117440517", 912);
		errorCodeMap.put("33620231", 913);
		errorCodeMap.put("33620232", 914);
		errorCodeMap.put("85983303", 915);
		errorCodeMap.put("85983374", 916);
		errorCodeMap.put("85983377", 917);
		errorCodeMap.put("85983373", 918);
		errorCodeMap.put("85983392", 919);
		errorCodeMap.put("85983384", 920);
		errorCodeMap.put("85983391", 921);
		errorCodeMap.put("83886088", 83886088);

		// For example "33620481" sends message 2, while a code absent from the map sends 10.
		if (errorCodeMap.containsKey(decimalStr)) {
			getHandler().sendEmptyMessage(errorCodeMap.get(decimalStr));
		} else {
			Logger.d(TAG, "Authenticate result: System is busy.");
			getHandler().sendEmptyMessage(10);
		}
	}

}

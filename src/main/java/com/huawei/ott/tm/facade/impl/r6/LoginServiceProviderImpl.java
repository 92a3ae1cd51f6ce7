/*
 * Implements the login-related provider operations by turning most calls into a request object
 * that is built with the shared Android Handler and started with handle(). Passwords are first
 * converted by an Add3DES routine before the request receives them, and the routine used differs
 * from method to method. Local account state such as profiles and auto-login flags is read and
 * written through the SQLiteUtils singleton instead of a request. getCategory and getCarrierIcon
 * send no request: they build data from the cached Config, resolve resource IDs by name on the
 * supplied R class, and post the result to the handler as a Message. getNtpTime returns its value
 * directly.
 */
package com.huawei.ott.tm.facade.impl.r6;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.config.tools.MapRField;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.CarrierIcon;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.config.Metadata;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthenticateRespData;
import com.huawei.ott.tm.facade.entity.account.ProfileInfo;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.facade.vo.common.CategoryInfo;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.service.r6.basicservice.AuthenticateHandler;
import com.huawei.ott.tm.service.r6.basicservice.CheckEmailReceiptHandler;
import com.huawei.ott.tm.service.r6.basicservice.CheckFacebookIdHandler;
import com.huawei.ott.tm.service.r6.basicservice.CheckPasswordHandler;
import com.huawei.ott.tm.service.r6.basicservice.CheckRegMsg;
import com.huawei.ott.tm.service.r6.basicservice.DownloadApkHandler;
import com.huawei.ott.tm.service.r6.basicservice.GetCustomizeConfigHandler;
import com.huawei.ott.tm.service.r6.basicservice.GetDeviceListHandler;
import com.huawei.ott.tm.service.r6.basicservice.GetVerifyTimeHandler;
import com.huawei.ott.tm.service.r6.basicservice.LoginHandler;
import com.huawei.ott.tm.service.r6.basicservice.LogoutHandler;
import com.huawei.ott.tm.service.r6.basicservice.QueryEULAHandler;
import com.huawei.ott.tm.service.r6.basicservice.ReplaceDeviceHandler;
import com.huawei.ott.tm.service.r6.basicservice.SendEmailHandler;
import com.huawei.ott.tm.service.r6.basicservice.SendSMSHandler;
import com.huawei.ott.tm.service.r6.basicservice.SignEULAHandler;
import com.huawei.ott.tm.service.r6.basicservice.UpdateSubscriberExHandler;
import com.huawei.ott.tm.service.r6.querycontent.QueryFreeContentHandler;
import com.huawei.ott.tm.service.r6.selfservice.ResetPasswordHandler;
import com.huawei.ott.tm.service.r6.selfservice.UpdatePasswordHandler;
import com.huawei.ott.tm.service.r6.subscribemanage.SwitchProfileHandler;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.so.OTTCache;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginServiceProviderImpl implements LoginServiceProviderR5{
	/**
	 * Every request object built here receives this handler, and getCategory and getCarrierIcon
	 * post their Messages to it; it is set once in the constructor and never changed.
	 */
	private Handler handler;
	
	public LoginServiceProviderImpl(Handler handler){
		this.handler = handler;
	}

	/**
	 * guest login
	 * @param terminalType
	 */
	@Override
	public void login(String terminalType){
		//login request
		ServiceHandler sh = new LoginHandler(handler, terminalType);
		// Guest variant: LoginHandler receives only the terminal type, unlike the overload below
		// that also passes a name and password.
		sh.handle();
	}
	
	/**
	 * Forwards the credentials, guest flag and access token to AuthenticateHandler unchanged, so
	 * the password does not go through Add3DES on this path.
	 */
	@Override
	public void loginAuthenticate(String loginname,String login_pwd,boolean isguest,String accesstoken)
	{
    	//login authenticate
		new AuthenticateHandler(loginname,login_pwd,handler,isguest,accesstoken).handle();
	}
	
	/**
	 * User login
	 * @param name
	 * @param pwd
	 * @param terminalType
	 */
	@Override
	public void login(String name, String pwd, String terminalType){
		//login request
		ServiceHandler sh = new LoginHandler(handler,terminalType,name,pwd);
		sh.handle();
	}

	/**
	 * Profile login 
	 * @param profileID
	 * @param profilePassword
	 */
	@Override
	public void profileLogin(String profileID, String profilePassword){
		// The profile password is converted with getParentalPassword before SwitchProfileHandler
		// receives it, the same routine used by the parental and typed password calls.
		String pwd = Add3DES.getParentalPassword(profilePassword);
		// profile login request
		new SwitchProfileHandler(profileID, pwd, handler).handle();
	}
	
	
	/**
	 * guest login
	 * @param terminalType
	 */
	@Override
	public void login4Mobily(String terminalType){
		//login request
		ServiceHandler sh = new LoginHandler(handler,terminalType);
		// Builds exactly the same LoginHandler as login(String terminalType); the two entry points
		// differ only in name.
		sh.handle();
	}
	
	/**
	 * User login
	 * @param name
	 * @param pwd
	 * @param terminalType
	 */
	@Override
	public void login4Mobily(String name, String pwd, String terminalType){
		//login request
		ServiceHandler sh = new LoginHandler(handler,terminalType,name,pwd);
		// Same request as login(name, pwd, terminalType), with the name and password passed to
		// LoginHandler as given.
		sh.handle();
	}

	/**
	 * User logout
	 */
	@Override
	public void logout(String terminalType) {
		// Logout needs only the terminal type and the shared handler, and no local account state
		// is touched here.
		new LogoutHandler(handler, terminalType).handle();
	}
	
	/**
	 * User modify password
	 * @param oldPwd
	 * @param newPwd
	 */
	@Override
	public void updatePassword(String oldPwd, String newPwd){
		// Both passwords go through Add3DES.getPassword, the routine checkPinPass also uses, and
		// UpdatePasswordHandler is built without a type argument, unlike the typed variants below.
		String oldPsd = Add3DES.getPassword(oldPwd);
		String newPsd = Add3DES.getPassword(newPwd);
		// modify pinpass request
		new UpdatePasswordHandler(handler, oldPsd, newPsd).handle();
	}
	
	/**
	 * User modify password of the given type
	 * @param oldPwd
	 * @param newPwd
	 * @param type
	 */
	@Override
	public void updatePasswordWithType(String oldPwd, String newPwd, int type){
		// Typed variant: getParentalPassword is used instead of getPassword, and the caller's type
		// goes through to UpdatePasswordHandler.
		String oldPsd = Add3DES.getParentalPassword(oldPwd);
		String newPsd = Add3DES.getParentalPassword(newPwd);
		// modify pinpass request
		new UpdatePasswordHandler(handler, oldPsd, newPsd, type).handle();
	}
	
	/**
	 * User modify parental password
	 * @param oldPwd
	 * @param newPwd
	 */
	@Override
	public void updateParentalControlPassword(String oldPwd, String newPwd){
		// Same as updatePasswordWithType with the type fixed at 4, the value that
		// checkParentalPass and resetParentalControlPassword also send.
		String oldPsd = Add3DES.getParentalPassword(oldPwd);
		String newPsd = Add3DES.getParentalPassword(newPwd);
		// modify pinpass request
		new UpdatePasswordHandler(handler, oldPsd, newPsd, 4).handle();
	}
	
	/**
	 * User modify profile password
	 * @param oldPwd
	 * @param newPwd
	 * @param type
	 */
	@Override
	public void updateProfilePassword(String oldPwd, String newPwd, int type){
		// Code is identical to updatePasswordWithType: both converted passwords and the given type
		// go straight to UpdatePasswordHandler.
		String oldPsd = Add3DES.getParentalPassword(oldPwd);
		String newPsd = Add3DES.getParentalPassword(newPwd);
		new UpdatePasswordHandler(handler, oldPsd, newPsd, type).handle();
	}
	
	/**
	 * User reset password
	 * @param _productPib
	 * @param type
	 * @param password
	 */
	@Override
	public void resetPassword(String _productPib, int type, String password)
	{
		// Only the new password is converted; _productPib and type are passed as given, in the
		// order pwd, _productPib, type.
		String pwd = Add3DES.getParentalPassword(password);
		// reset password request
		new ResetPasswordHandler(handler, pwd, _productPib, type).handle();
	}
	
	/**
	 * User reset parental password
	 * @param _productPib
	 * @param password
	 */
	@Override
	public void resetParentalControlPassword(String _productPib, String password)
	{
		// Fixed-type form of resetPassword with the type set to 4.
		String pwd = Add3DES.getParentalPassword(password);
		// reset password request
		new ResetPasswordHandler(handler, pwd, _productPib, 4).handle();
	}
	
	/**
	 * Modify subscriber information
	 */
	@Override
	public void updateSubscriberEx(String strNewPassword)
	{
		// Uses a third conversion, getPinPass, which differs from the getPassword and
		// getParentalPassword calls elsewhere in this class.
		String mstrNewPwd = Add3DES.getPinPass(strNewPassword);
		// update subscriber information request
		new UpdateSubscriberExHandler(handler, mstrNewPwd).handle();
	}
	
	/**
	 * Access to the local account data in sqlite
	 */
	@Override
	public ArrayList<ProfileInfo> queryProfileInforByUserName(Context context, String userName)
	{
		// This method and the next four send no request: they delegate straight to the SQLiteUtils
		// singleton and return its result on the caller's thread.
		return SQLiteUtils.getInstance().queryProfileInforByUserName(context, userName);
	}
	
	@Override
	public String queryProfileIdByUserName(Context context, String userName)
	{
		return SQLiteUtils.getInstance().queryProfileIdByUserName(context, userName);
	}
	
	@Override
	public void updateAccountProfileId(Context context, String userName, String profileId)
	{
		SQLiteUtils.getInstance().updateAccountProfileId(context, userName, profileId);
	}
	
	@Override
	public boolean isAutoLoginAccount(Context context, String userName)
	{
		return SQLiteUtils.getInstance().isAutoLoginAccount(context, userName);
	}
	
	@Override
	public boolean setAutoLoginUser(Context context, String userName, boolean isAutoLogin)
	{
		return SQLiteUtils.getInstance().setAutoLoginUser(context, userName, isAutoLogin);
	}
	
	@Override
	public void releasRunableResoure()
	{
		
	}
	
	/**
	 * Check the purchase pin password
	 */
	@Override
	public void checkPinPass(String pinpass)
	{
		// check password request
		String strPinPass = Add3DES.getPassword(pinpass);
		// The check is sent with type 2 after getPassword conversion, the same conversion that
		// updatePassword applies.
		new CheckPasswordHandler(handler, strPinPass, 2).handle();
	}

	/**
	 * Check the profile password
	 */
	@Override
	public void checkProfilePinPass(String profilePass, int type) {
		// Same conversion as checkPassword, so the two methods build an identical request for the
		// same arguments.
		String strPinPass = Add3DES.getParentalPassword(profilePass);
		
		new CheckPasswordHandler(handler, strPinPass, type).handle();
	}

	/**
	 * Check the parental password
	 */
	@Override
	public void checkParentalPass(String parentalPass)
	{
		// check password request
		new CheckPasswordHandler(handler, parentalPass, 4).handle();
	}
	
	@Override
	public void checkPassword(String Password, int type)
	{
		// check password request
		new CheckPasswordHandler(handler, Add3DES.getParentalPassword(Password), type).handle();
	}
	
	/**
	 * Reports the client download to the server
	 */
	@Override
	public void requestDownloadApk() {
		new DownloadApkHandler(handler).handle();
	}

	/**
	 * get ntp_server's current time
	 */
	@Override
	public long getNtpTime() {
		// The native NTP query uses the domain configured on the application context and runs
		// synchronously on the caller's thread.
		long nativeTime = OTTCache.native_do_ntp(
				MyApplication.getContext().getNtpDomain());
		// A result of 0 is treated as failure and replaced with the device clock, read as
		// milliseconds since the epoch.
		if(nativeTime == 0){
			nativeTime = Calendar.getInstance().getTime().getTime();
		}
		return nativeTime;
	}
	
	@Override
	public void getCategory(Class rClass) {
		Config cfg = ConfigDataUtil.getInstance().getConfig();

		// R.string and R.drawable are found by name as inner classes of the passed R class, so
		// resource IDs can be resolved from the names held in the config.
		Class rstring = MapRField.getInnerClazz(rClass, "string");
		Class rdrawable = MapRField.getInnerClazz(rClass, "drawable");
		// Starts empty, so if the config or its category block is missing, an empty list is still
		// posted below.
		ArrayList<CategoryInfo> resultList = new ArrayList<CategoryInfo>();
		List<Metadata> metas = new ArrayList<Metadata>();
		Config config = ConfigDataUtil.getInstance().getConfig();
		if (cfg != null && cfg.getCategorys() != null) {
			SQLiteUtils sqLiteUtils = SQLiteUtils.getInstance();
			AuthenticateRespData authenticata = sqLiteUtils
					.queryDisasterById(MyApplication.getContext(),
							MyApplication.getContext().getCurrentUserName());
			// The subnet ID of the current user's stored record picks the navigation list: the
			// unifi value is tested first, then hesa, and any other subnet falls back to streamyx.
			// If both values occur in the subnet ID, the unifi list wins because it is tested
			// first.
			if (authenticata.getSubnetId().contains(
					config.getCategorys().getUnifi())) {
				metas = cfg.getCategorys().getCategory_nav1_unifi();
			} else if (authenticata.getSubnetId().contains(
					config.getCategorys().getHesa())) {
				metas = cfg.getCategorys().getCategory_nav1_hesa();
			} else {
				metas = cfg.getCategorys()
						.getCategory_nav1_streamyx();
			}

			if (metas != null) {
				for (Metadata m : metas) {
					CategoryInfo content = new CategoryInfo();
					content.setCategoryid(m.getCategoryid());
					// Each entry needs three lookups: its icon name, that name with "_focus"
					// appended, and its menu string name; for an icon "home" that means the
					// drawables home and home_focus.
					Integer icon = MapRField.getRfieldValue(rdrawable,
							m.getIcon());
					Integer iconFocus = MapRField.getRfieldValue(rdrawable,
							m.getIcon() + "_focus");
					Integer menu = MapRField.getRfieldValue(rstring,
							m.getMenustrid());
					// Resource IDs are set only when all three resolve; otherwise the failure is
					// logged and the entry is still added with those fields left at their
					// defaults.
					if (icon != null && iconFocus != null && menu != null) {
						content.setIcon(icon);
						content.setIconFocus(iconFocus);
						content.setMenustrid(menu);
					} else {
						Logger.e("get res from Map error", m.getIcon() + ","
								+ m.getIcon() + "_focus," + m.getMenustrid());
					}
					// The category ID, menu ID, type and description are copied whether or not the
					// resource lookups succeeded.
					content.setMenuid(m.getMenuid());
					content.setType(m.getType());
					content.setDescription(m.getDescription());

					resultList.add(content);
				}
			}
		}

		// The list goes back through the handler with what set to 29999 instead of as a return
		// value, so receivers must switch on that code.
		Message msg = new Message();
		msg.what = 29999;
		msg.obj = resultList;
		handler.sendMessage(msg);
	}

	@Override
	public void queryFreeContent(String type) {
		// Only the type varies between calls; the two trailing arguments are always "-1" and "0".
		new QueryFreeContentHandler(handler, type, "-1", "0")
				.handle();
	}

	@Override
	public void getCarrierIcon(Class rClass) {
		Config cfg = ConfigDataUtil.getInstance().getConfig();
		Class rdrawable = MapRField.getInnerClazz(rClass, "drawable");

		Map<String, Integer> icons = new HashMap<String, Integer>();
		// Icons are collected only when the config has a category block, a non-empty carrier name
		// and a CarrierIcon object; otherwise an empty map is posted.
		if (cfg != null && cfg.getCategorys() != null) {
			String carrier = cfg.getCategorys().getCarrier();
			CarrierIcon cicon = cfg.getCategorys().getCarrierIcon();
			if (!TextUtils.isEmpty(carrier) && cicon != null) {
				// Every field declared on CarrierIcon is read by reflection, so a field added
				// there adds one more lookup here with no change to this loop.
				Field[] fds = CarrierIcon.class.getDeclaredFields();
				String iconValue = null;
				Integer icon = null;
				for (Field fd : fds) {
					try {
						fd.setAccessible(true);
						// The resource name is the lower-cased carrier, an underscore and the
						// field's value; carrier "ABC" with a field holding "logo" gives abc_logo.
						iconValue = carrier.toLowerCase() + "_" + fd.get(cicon);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
					icon = MapRField.getRfieldValue(rdrawable, iconValue);
					// The map is keyed by the composed name and holds only names that resolved to
					// a drawable; names that do not resolve are logged and skipped.
					if (icon != null) {
						icons.put(iconValue, icon);
					} else {
						Logger.e("get res from Map error", " " + iconValue);
					}
				}
			}
		}
		// Posts the map under HANDLER_GET_CARRIER_ICON, again through the handler instead of as a
		// return value.
		Message msg = new Message();
		msg.what = MacroUtil.Login.HANDLER_GET_CARRIER_ICON;
		msg.obj = icons;
		handler.sendMessage(msg);
	}

	@Override
	public void getDeviceList(String token) {
		// The token is forwarded unchanged; replaceDevice below also passes the device ID ahead of
		// it.
		new GetDeviceListHandler(handler, token).handle();
	}

	@Override
	public void replaceDevice(String deviceId, String token) {
		new ReplaceDeviceHandler(handler, deviceId, token).handle();
	}
	
	/**
	 * Login check update app
	 * @param _product
	 */
	@Override
	public void loginCheckUpdateApp(String _product)
	{
		//login request
		ServiceHandler sh = new LoginHandler(handler, _product, true);
		// The third LoginHandler form takes the product string and a true flag in place of
		// credentials.
		sh.handle();
	}

	/*
	 * HUAWEI OTT for Guest and  Common User Registration
	 */
	@Override
	public void checkUserRegEnable(String accessToken, String queryType) {
		GetCustomizeConfigHandler gh = new GetCustomizeConfigHandler(
				handler, accessToken, queryType);
		gh.handle();
	}

	@Override
	public void getCustomizeConfigFromLogin() {
		// Uses an empty access token and query type "0", and calls setComefrom(0) before handle()
		// so the request starts with that value already set.
		GetCustomizeConfigHandler gh = new GetCustomizeConfigHandler(handler,
				"", "0");
		gh.setComefrom(0);
		gh.handle();
	}
	
	@Override
	public void checkUserRegMsg(String productID, String L_UserName, String L_PhoneNum, String accessToken) {
		CheckRegMsg crm = new CheckRegMsg(handler, productID, L_UserName,
				L_PhoneNum, accessToken);
		crm.handle();
	}
	@Override
	public void SendSMS(String Account, String ReceivePhone, int Validperiod,
			int codetype) {
		// The validity period and code type go straight to SendSMSHandler as ints, with no range
		// check here.
		SendSMSHandler sendsms = new SendSMSHandler(handler, Account, ReceivePhone, Validperiod, codetype);
		sendsms.handle();
	}


	@Override
	public void QueryEULA(String contentType) {
		QueryEULAHandler hQueryEulahandler = new QueryEULAHandler(handler, contentType);
		hQueryEulahandler.handle();	
	}
	
	/**
	 * Sign the EULA
	 * @param eulaid
	 */
	@Override
	public void SignEULA(String eulaid) {
		SignEULAHandler hSignEULAhandler = new SignEULAHandler(handler, eulaid);
		hSignEULAhandler.handle();	
	}
	
	@Override
	public void SendEmail(String userid, int msgType, String email) {
		SendEmailHandler hSendemailhandler = new SendEmailHandler(handler, userid, msgType, email);
		hSendemailhandler.handle();	
	}


	@Override
	public void CheckEmailReceipt(String userid, String validateKey,
			int msgType) {
		CheckEmailReceiptHandler hCheckEmailReceipthandler = new CheckEmailReceiptHandler(handler, userid, validateKey, msgType);
		hCheckEmailReceipthandler.handle();
	}
	

	@Override
	public void GetValidTime(String VerifyCodeExpireTime, String type) {
		GetVerifyTimeHandler hGetVerifyTimehandler = new GetVerifyTimeHandler(handler, VerifyCodeExpireTime, type);
		hGetVerifyTimehandler.handle();	
	}

	@Override
	public void checkFacebookId(String productID, String L_UserName, String L_PhoneNum, String accessToken) {
		CheckFacebookIdHandler crm = new CheckFacebookIdHandler(handler, productID, L_UserName,
				L_PhoneNum, accessToken);
		crm.handle();
	}
}

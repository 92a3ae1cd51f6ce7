/*
 * Holds process-wide state for the app: one Application object reachable statically, carrying
 * session, account, device and server-address values. Most string getters fill a null field from
 * SharedPreferenceUtil on first use, and the matching setters write both the field and the stored
 * preference, so values outlive a restart while memory acts as a cache. onCreate runs init, which
 * compares the stored version with the installed version code to clear old preferences, checks the
 * network and, for config version 1, parses the server XML into memcfg and derives the EPG address
 * from it. Services started through startAppService are recorded so onTerminate can stop them.
 */
package com.huawei.ott.tm;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.dmpbase.DmpBase;
import com.huawei.ott.tm.Log.CrashHandler;
import com.huawei.ott.tm.config.tools.XmlParser;
import com.huawei.ott.tm.config.xmlbeans.Memcfg;
import com.huawei.ott.tm.config.xmlbeans.Servers;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.facade.entity.account.UserInfo;
import com.huawei.ott.tm.facade.entity.content.PaymentType;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.service.HeartBitService;
import com.huawei.ott.tm.service.UserSessionService;
import com.huawei.ott.tm.service.r6.basicservice.UpdateConfigTask;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.NetUtil;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.so.OTTCache;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The constructor stores this in the static instance, so getContext hands the application object
 * to code that has no Context of its own; it stays null until the system creates the Application.
 */
public class MyApplication extends Application {

	private final static String TAG = MyApplication.class.getName();
	public static int toolbarId = -1;
	private boolean isNeedUpdate;
	private String mVersion;
	private String currentUserName;
	private String currentUserPassword;
	private String Passwordwithout3Des;
	private String currentAccountPassword;
	private String currnentProfileLang;
	/**
	 * Backs getCurrentUserLang and setCurrentUserLang; kept only in memory, so it is null again
	 * after a restart.
	 */
	private String currentProfileLang;
	private String currentProfileId;
	private ArrayList<Product> mProducts;
	private ArrayList<PaymentType> paymentTypes;
	private boolean isSeries =false;
	private boolean isFirstLogin = true;
	private boolean isJoinPlan = true;

	/**
	 * These three are caches: their getters load from preferences while null and their setters
	 * persist each new value.
	 */
	private String deviceId;									
	private String deviceGroup;						
	private String deviceGroupCP;
	
	private String lastUserName;
	/**
	 * Defaults to "1" and is held only in memory.
	 */
	private String isOpenRemote ="1";
	private Locale local;
	
	/**
	 * Time in milliseconds of the last accepted log send; starting at 0 means the first check
	 * always passes, since the current time minus 0 is far above 60000.
	 */
	private long preSendLogTime = 0;
	private boolean isAccountChanged = false;
	
	private boolean isShowOrder = false;
	private String enctytoken;
	private String phoneNumber;
	private String access_token;
	private long expires_in;
	private String refresh_token;
	private String uid;
	private String profileType;
	private String cnonce;
	private String sessonID;
	
	private String encryptionType;
	private String rootCerAddr;
	private String rootCerPath;
	private String epgUrl;
	private String epgHttpsUrl;
	private String ntpDomain;
	private Memcfg memcfg;
	private boolean isCanSendSessionTimeout = false;
	private String[] FoxChannel;
	private String[] FoxCategoryHide;
	
	private String regType, email, mobile, securtyQuestion, securtyAnswer;
	private String subscriId, subscriName, subnetId, userId;
	private String userType;
	private boolean hasSendEPGNoValid = false;
	private Activity loginactivity;
	/**
	 * Intents of services started through startAppService, in start order; created in onCreate and
	 * stopped in stopAppService.
	 */
	private List<Intent> serviceIntents = null;
	
	/**
	 * Keyed by fully qualified class name for getActivityByClass; init replaces it with an empty
	 * map on each call.
	 */
	HashMap<String, Activity> activityMap = null;
	private String stbStatus;
	private HeartBitService heartBitService;
	
	
	private int morePopLastPos = 0;

	/**
	 * Chooses the https EPG address only when the config flag equals exactly "1"; "0", or any
	 * other value, yields the plain address from getEpgUrl.
	 */
	public String getOsesHttpUrl() {
		String url;
		Config configInfo = ConfigDataUtil.getInstance().getConfig();
		if (configInfo.getIssafetranlate().equals("1")) {
			url = getEpgHttpsUrl();
		} else {
			url = getEpgUrl();
		}
		return url;
	}

	public Activity getLoginactivity() {
		return loginactivity;
	}

	public void setLoginactivity(Activity loginactivity) {
		this.loginactivity = loginactivity;
	}

	public ArrayList<Product> getmProducts() {
		return mProducts;
	}

	public void setmProducts(ArrayList<Product> mProducts) {
		this.mProducts = mProducts;
	}
	
	public boolean isAccountChanged() {
		return isAccountChanged;
	}

	public void setAccountChanged(boolean isAccountChanged) {
		this.isAccountChanged = isAccountChanged;
	}
	
	public boolean isSeries() {
		return isSeries;
	}

	public void setSeries(boolean isSeries) {
		this.isSeries = isSeries;
	}

	public ArrayList<PaymentType> getPaymentTypes() {
		return paymentTypes;
	}

	public void setPaymentTypes(ArrayList<PaymentType> paymentTypes) {
		this.paymentTypes = paymentTypes;
	}

	public boolean isShowOrder() {
		return isShowOrder;
	}

	public void setShowOrder(boolean isShowOrder) {
		this.isShowOrder = isShowOrder;
	}

	public void setPreSendLogTime(long preSendLogTime) {
		this.preSendLogTime = preSendLogTime;
	}
	
	public HeartBitService getHeartBitService() {
		return heartBitService;
	}

	public void setHeartBitService(HeartBitService heartBitService) {
		this.heartBitService = heartBitService;
	}

	/**
	 * The plan and first-login flags below live only in preferences, with no copy in memory;
	 * clear() resets all three when the app version changes.
	 */
	public boolean isJoinPlan() {
		return SharedPreferenceUtil.getIsJoinPlan();
	}

	public void setJoinPlan(boolean isJoinPlan) {
		SharedPreferenceUtil.saveIsJoinPlan(isJoinPlan);
	}


	public boolean isFirstLogin() {
		return SharedPreferenceUtil.getIsFirstLogin();
	}

	public void setFirstLogin(boolean isFirstLogin) {
		SharedPreferenceUtil.saveIsFirstLogin(isFirstLogin);
	}

	public boolean accountFirstLogin() {
		return SharedPreferenceUtil.getAccountFirstLogin();
	}

	public void setAccountFirstLogin(boolean firstLogin) {
		SharedPreferenceUtil.saveAccountFirstLogin(firstLogin);
	}

	/**
	 * If the stored value is also null, the field stays null and each later call reads preferences
	 * again.
	 */
	public String getDeviceId_2() {
		if(deviceId==null)
			deviceId = SharedPreferenceUtil.getDeviceIdInfo();
		return deviceId;
	}

	/**
	 * Write-through: the field and the stored preference always receive the same value, null
	 * included.
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
		SharedPreferenceUtil.saveDeviceIdInfo(deviceId);
	}
	public String getDeviceGroup() {
		if(deviceGroup==null)
			deviceGroup = SharedPreferenceUtil.getDeviceGroupInfo();
		return deviceGroup;
	}

	public void setDeviceGroup(String deviceGroup) {
		this.deviceGroup = deviceGroup;
		SharedPreferenceUtil.saveDeviceGroupInfo(deviceGroup);
	}
	public String getDeviceGroupCP() {
		if(deviceGroupCP==null)
			deviceGroupCP = SharedPreferenceUtil.getDeviceGroupCPInfo();
		return deviceGroupCP;
	}

	public void setDeviceGroupCP(String deviceGroupCP) {
		this.deviceGroupCP = deviceGroupCP;
		SharedPreferenceUtil.saveDeviceGroupCPInfo(deviceGroupCP);
	}

	public String getLastUserName() {
		return lastUserName;
	}

	public void setLastUserName(String lastUserName) {
		this.lastUserName = lastUserName;
	}
	
	/**
	 * A relative path string; nothing here resolves it against a storage root.
	 */
	private static String packagePath = "HyppTV/downloads";
	public static String getPackagePath() {
		return packagePath;
	}


	public boolean isHasSendEPGNoValid() {
		return hasSendEPGNoValid;
	}

	public void setHasSendEPGNoValid(boolean hasSendEPGNoValid) {
		this.hasSendEPGNoValid = hasSendEPGNoValid;
	}
	
	/**
	 * Looks at the top activity of the most recent task and returns true when its short class name
	 * contains "Player", matched case-sensitively. Any exception while querying is logged and
	 * gives false.
	 */
	public boolean isPalyerActivity(){
		boolean isPlayerActivity = false;
		Context context = MyApplication.getContext();
		ActivityManager manager = (ActivityManager) context
			    .getSystemService(Context.ACTIVITY_SERVICE);

		try {
			
			// getRunningTasks(1) returns at most one entry; get(0) throws on an empty list, which
			// the catch below turns into false.
			ActivityManager.RunningTaskInfo info = manager.getRunningTasks(1).get(0);
			String shortClassName = info.topActivity.getShortClassName(); 
			Logger.d("MyApplication","currentActivity name:"+shortClassName);
			
			if( !TextUtils.isEmpty(shortClassName)){
					if (shortClassName.contains("Player")) {
						isPlayerActivity=  true;
					}
			}
		} catch (Exception e) {
			Logger.d("MyApplication","get currentActivity name, error:"+e.getMessage());
		}
		
		return isPlayerActivity;
		
	}

	
	/**
	 * Static, so the flag is shared by every caller and resets to true each time the process
	 * starts.
	 */
	private static boolean isUseMainUpgrade = true;
	public static boolean isUseMainUpgrade() {
		return isUseMainUpgrade;
	}
	
	public static void setUseMainUpgrade(boolean isUseMainUpgrade) {
		MyApplication.isUseMainUpgrade = isUseMainUpgrade;
	}
	
	private static String upgradeRedirectUrl = null;
	public static String getUpgradeRedirectUrl() {
		return upgradeRedirectUrl;
	}

	public static void setUpgradeRedirectUrl(String upgradeRedirectUrl) {
		MyApplication.upgradeRedirectUrl = upgradeRedirectUrl;
	}

	public String getCurrentAccountPassword() {
		return currentAccountPassword;
	}
	
	public void setCurrentAccountPassword(String currentAccountPassword) {
		this.currentAccountPassword = currentAccountPassword;
		
		
	}
	/**
	 * Reads the stored preference rather than the field, so the value set by the setter is seen
	 * even after a restart.
	 */
	public boolean isCanSendSessionTimeout() {
		return SharedPreferenceUtil.IsCanSendSessionTimeout();
	}

	public void setCanSendSessionTimeout(boolean isCanSendSessionTimeout) {
		Logger.d("MyApplication->setCanSendSessionTimeout:"+isCanSendSessionTimeout);
		this.isCanSendSessionTimeout = isCanSendSessionTimeout;
		SharedPreferenceUtil.saveIsCanSendSessionTimeout(isCanSendSessionTimeout);
	}
	
	private String accountLoginName;
	private static MyApplication instance;

	public MyApplication() {
		instance = this;
	}
	
	

	public static MyApplication getContext() {
		return instance;
	}

	/**
	 * serviceIntents must exist before init, since later code adds to it. The crash handler and
	 * the DMP log directory are then set up, and any config.xml in the files directory is deleted,
	 * so each launch starts without that file.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		serviceIntents = new ArrayList<Intent>();
		Logger.i("MyApplication --->onCreate");
		init();
		
		final CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(getApplicationContext());
		DmpBase.open(this,0 ,"/sdcard/HyppTV/LOG/DMP/");
		
		File filePath = new File(MyApplication.getContext().getFilesDir()+"/config.xml");
		if(filePath.exists()){
			Logger.i("MyApplication --->delete config.xml");
			filePath.delete();
			
		}
		
	}

	/**
	 * Logged in means both access_token and uid are non-empty; it reads the fields directly, so
	 * unlike getUid it never starts the session service.
	 */
	public boolean isLogin() {
		if(!TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(uid))
			return true;
		return false;
	}
	/**
	 * The stored version defaults to the installed version code, so a first install compares equal
	 * and clears nothing. Example: stored "12" and installed "13" differ, so clear() runs. init
	 * does not write the new version; clearChche clears the "verion" file, after which the default
	 * again equals the installed code. The server XML is parsed only when the config version is 1.
	 */
	public void init() {
		instance = this;
		// The preferences file name "verion" is spelled this way here and in clearChche, and both
		// must match.
		SharedPreferences pref = getContext().getSharedPreferences("verion",
				Context.MODE_PRIVATE);
		lastedVersion = pref.getString("lastedVersion", getVersionCode());
		if(null!=lastedVersion&&null!=getVersionCode()&&!lastedVersion.equals(getVersionCode())){
			clear();
		}
		activityMap =new HashMap<String, Activity>();
		checkNetWorkStatus(this);
		if(ConfigDataUtil.getInstance().getVersion()==1){
			parseServerConfig();
			initEPG();
		}
	}
	private  String defaultEPGURL;
	public String getDefaultEPGURL(){
		return defaultEPGURL;
	}

	/**
	 * When the server config has no EDS address, its EPG address becomes the working EPG URL and
	 * is persisted through setEpgUrl. defaultEPGURL is recorded whenever that EPG address is
	 * non-empty, whether or not EDS is set. Nothing happens when memcfg was not parsed.
	 */
	private void initEPG() {
		if(memcfg!=null && memcfg.getServers()!=null){
			String defaultEPG = memcfg.getServers().getMem_ipport_epg();
			if(TextUtils.isEmpty(memcfg.getServers().getMem_ipport_eds())){
				setEpgUrl(defaultEPG);
			}
			
			if(!TextUtils.isEmpty(defaultEPG)){
				this.defaultEPGURL = defaultEPG;
			}
		}
	}
	
	/**
	 * Returns null when memcfg or its servers section is missing; geEDSURL below returns the same
	 * value.
	 */
	public String getEDSURL() {
		String defaultURL =null;
		if(this.memcfg!=null){
			Servers serverCfg = this.memcfg.getServers();
			if(serverCfg!=null){
				defaultURL =  serverCfg.getMem_ipport_eds();
			}			
		}
		return defaultURL;
	}

	/**
	 * Prefers servercfg-new.xml in the files directory and falls back to the bundled servercfg.xml
	 * asset. On IOException memcfg keeps its previous value, null on a fresh start, and initEPG
	 * then does nothing. The finally block closes whichever stream was opened.
	 */
	private void parseServerConfig() {
		InputStream stream = null;
		try {
			File cfgFile = new File(getFilesDir()+"/servercfg-new.xml");
			if(cfgFile.exists()){
				stream =new BufferedInputStream(new FileInputStream(cfgFile));
			}else{
				stream = getContext().getAssets().open("servercfg.xml");
			}
			memcfg = (Memcfg) XmlParser.parseXml(Memcfg.class, stream);
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if(stream!=null){
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}


	/**
	 * Android calls onTerminate only in emulated process environments, not on production devices,
	 * so this cleanup cannot be relied on there.
	 */
	@Override
	public void onTerminate() {
		if(null != serviceIntents && serviceIntents.size() != 0) {
			stopAppService();
		}
		UpdateConfigTask.getInstance().stop();

		super.onTerminate();
	}

	/**
	 * The bundle travels under the extra key "bundle". Every call appends its intent, duplicates
	 * included, so the list grows with each start.
	 */
	public void startAppService(Context context, Class<?> intentClass, Bundle bundle) {
		Intent intent = new Intent(context,intentClass);
		if(null != bundle) {
			intent.putExtra("bundle", bundle);
		}
		serviceIntents.add(intent);
		startService(intent);
	}

	/**
	 * The list is not emptied afterwards, so a later call sends stop requests for the same intents
	 * again.
	 */
	public void stopAppService(){
		if( null == serviceIntents || serviceIntents.size() == 0) {
			return;
		}
		
		for(int i=0;i<serviceIntents.size();i++) {
			if(null != serviceIntents.get(i)) {
				stopService(serviceIntents.get(i));
			}
		}
	}

	private static String type;

	public static String getType() {
		return type;
	}

	public static void setType(String type) {
		MyApplication.type = type;
	}

	private static String loginOccasion;



	public String getEpgUrl() {
		String ret = null;
		if(this.epgUrl!=null){
			ret = this.epgUrl;
		}else if(!TextUtils.isEmpty(SharedPreferenceUtil.getEpgUrl())){
			ret = SharedPreferenceUtil.getEpgUrl();
		}else{
			String url = ConfigDataUtil.getInstance().getURL();
			int index = url.indexOf("/E");
			if(-1 == index){
				ret = null;
			}else{
				ret = url.substring(0, index);
			}
		}
		return ret;
	}

	public void setEpgUrl(String epgUrl) {
		this.epgUrl = epgUrl;
		SharedPreferenceUtil.saveEpgUrlSharedPreferences(epgUrl);
	}

	/**
	 * Same lazy pattern as the other getters: a null field is filled from the stored https URL
	 * once.
	 */
	public String getEpgHttpsUrl() {
		if(epgHttpsUrl==null){
			epgHttpsUrl = SharedPreferenceUtil.getHttpsEpgUrl();
		}
		return epgHttpsUrl;
	}

	public void setEpgHttpsUrl(String epgHttpsUrl) {
		this.epgHttpsUrl = epgHttpsUrl;
		SharedPreferenceUtil.saveHttpsEpgUrlSharedPreferences(epgHttpsUrl);
		
	}
	
	
	public String getRootCerAddr() {
		return rootCerAddr;
	}

	public void setRootCerAddr(String rootCerAddr) {
		this.rootCerAddr = rootCerAddr;
	}
	
	public String getRootCerPath() {
		return rootCerPath;
	}

	public void setRootCerPath(String rootCerPath) {
		this.rootCerPath = rootCerPath;
	}
	
	public String getEncryptionType() {
		return encryptionType;
	}

	public void setEncryptionType(String encryptionType) {
		this.encryptionType = encryptionType;
	}
	
	/**
	 * The token, session ID, user name, password and cnonce getters below all load from
	 * preferences while the field is null and cache the result.
	 */
	public String getEnctytoken() {
		if(enctytoken==null){
			enctytoken = SharedPreferenceUtil.getEnctyToken();
		}
		return enctytoken;
	}

	public void setEnctytoken(String enctytoken) {
		this.enctytoken = enctytoken;
		SharedPreferenceUtil.saveEnctyTokenSharedPreferences(enctytoken);
	}

	public String getSessonID() {
		if(sessonID==null){
			sessonID = SharedPreferenceUtil.getSessionId();
		}
		return sessonID;
	}

	public void setSessonID(String sessonID) {
		this.sessonID = sessonID;
		SharedPreferenceUtil.saveSessionIdSharedPreferences(sessonID);
	}
	
	public String getCurrentUserName() {
		if(currentUserName==null){
			currentUserName = SharedPreferenceUtil.getCurrentUserName();
		}
		return currentUserName;
	}

	public void setCurrentUserName(String currentUserName) {
		this.currentUserName = currentUserName;
		SharedPreferenceUtil.saveCurrentUserNameSharedPreferences(currentUserName);
	}

	public String getCurrentUserPassword() {
		if(currentUserPassword==null){
			currentUserPassword = SharedPreferenceUtil.getCurrentUserPassword();
		}
		return currentUserPassword;
	}

	public void setCurrentUserPassword(String currentUserPassword) {
		this.currentUserPassword = currentUserPassword;
		SharedPreferenceUtil.saveCurrentUserPasswordSharedPreferences(currentUserPassword);
	}
	public String getCurrentUserPasswordWithout3DES() {
		if(Passwordwithout3Des==null){
			Passwordwithout3Des = SharedPreferenceUtil.getCurrentUserPasswordWithout3DES();
		}
		return Passwordwithout3Des;
	}
	public void setPasswordWithout3DES(String currentUserPassword) {
		this.Passwordwithout3Des = currentUserPassword;
		SharedPreferenceUtil.saveCurrentUserPasswordWithout3DESSharedPreferences(null);
	}

	/**
	 * Returns currentProfileLang, which setCurrentUserLang fills; there is no stored fallback.
	 */
	public String getCurrentUserLang() {
		return currentProfileLang;
	}

	public void setCurrentUserLang(String currentLang) {
		this.currentProfileLang = currentLang;
	}

	public void setLocal(Locale local) {
		this.local = local;
	}
	public Locale getLocal() {
		return this.local;
	}
	public String getIsOpenRemote() {
		return isOpenRemote;
	}

	public void setIsOpenRemote(String isOpenRemote) {
		this.isOpenRemote = isOpenRemote;
	}

	public boolean isNeedUpdate() {
		return isNeedUpdate;
	}

	public void setNeedUpdate(boolean isNeedUpdate) {
		this.isNeedUpdate = isNeedUpdate;
	}

	public String getmVersion() {
		return mVersion;
	}

	public void setmVersion(String mVersion) {
		this.mVersion = mVersion;
	}
	
	/**
	 * Returns null if the package lookup fails; the flag value is passed through as is.
	 */
	public static String getVersionName(){
		String pakageName = MyApplication.getContext().getPackageName();
		String version=null;
		try {
			PackageInfo packInfo = MyApplication.getContext()
					.getPackageManager().getPackageInfo(pakageName, 16384);
			version = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
		
	}
	
	/**
	 * Turns the integer versionCode into a string and returns "1" when the lookup fails, so
	 * callers receive a non-null value.
	 */
	public static String getVersionCode(){
		String pakageName = MyApplication.getContext().getPackageName();
		PackageInfo packInfo;
		String version=null;
		try {
			packInfo = MyApplication.getContext().getPackageManager()
					.getPackageInfo(pakageName, 16384);
			version = String.valueOf(packInfo.versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Logger.i( "From myapplication get the version is  :error");
			version = "1";
		}
		return version;
		
	}

	public String getNtpDomain() {
		return ntpDomain;
	}

	public void setNtpDomain(String ntpDomain) {
		this.ntpDomain = ntpDomain;

	}

	/**
	 * Unlike the other lazy getters, it does not cache the stored value, so each call while the
	 * field is null reads preferences again.
	 */
	public String getCurrentProfileId() {
		if(currentProfileId!=null){
			return currentProfileId;
		}
		return SharedPreferenceUtil.getCurrentProfileID();
	}

	public void setCurrentProfileId(String currentProfileId) {
		this.currentProfileId = currentProfileId;
		SharedPreferenceUtil.saveCurrentProfileIDSharedPreferences(currentProfileId);
	}

	public String getProfileType() {
		return profileType;
	}

	public void setProfileType(String profileType) {
		this.profileType = profileType;
	}

	public String getCnonce() {
		if(cnonce == null){
			cnonce = SharedPreferenceUtil.getCnonce();
		}
		return cnonce;
	}

	public void setCnonce(String cnonce) {
		this.cnonce = cnonce;
		SharedPreferenceUtil.saveCnonceSharedPreferences(cnonce);
	}

	
	public boolean useHttps() {
		Config configInfo = ConfigDataUtil.getInstance().getConfig();
		boolean rightVersion = true;
		String strVersion = configInfo.getIssafetranlate();

		rightVersion = !((null != strVersion) && "0".equals(strVersion));

		// getEpgHttpsUrl is called twice; the first call caches the field, so both see the same
		// value.
		return rightVersion && (null != getEpgHttpsUrl())
				&& (0 == getEpgHttpsUrl().indexOf("https"));
	}

	/**
	 * Builds the key by joining password, the fixed text "99991231", user name, enctytoken and
	 * cnonce, and only when useHttps is true, otherwise null. Java string joining turns any null
	 * part into the text "null".
	 */
	public String getAESKey() {
		String aesKey = null;
		if(useHttps()){
			aesKey=getCurrentUserPassword()+"99991231"+getCurrentUserName()+getEnctytoken() +getCnonce();
			Logger.i("aesKey generated");
		} else {
			Logger.i("aesKey is null");
		}
		return aesKey;
	}
	
	/**
	 * Builds the same string as getAESKey but without the useHttps check, so it is never null.
	 */
	public String getAESKeyS() {
		String aesKey=getCurrentUserPassword()+"99991231"+getCurrentUserName()+getEnctytoken() +getCnonce();
		Logger.i("aesKey generated");
		return aesKey;
	}
	
	private static String fileName;
	private static boolean isChecked = false;
	/**
	 * terminalType and loginOccasion are static although their accessors are instance methods, so
	 * the value is shared process-wide.
	 */
	private static String terminalType;
	public String getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(String termialType) {
		terminalType = termialType;
	}

	public String getLoginOccasion() {
		return loginOccasion;
	}

	public void setLoginOccasion(String loginoccasion) {
		loginOccasion = loginoccasion;
	}

	public static boolean isChecked() {
		return isChecked;
	}

	public static void setChecked(boolean isChecked) {
		MyApplication.isChecked = isChecked;
	}

	public static String getFileName() {
		return fileName;
	}

	public static void setFileName(String fileName) {
		MyApplication.fileName = fileName;
	}
	
	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
		
	}	
	
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getAccess_token() {
		return access_token;
	}
	
	public void setExpires_in(long expires_in) {
		this.expires_in = expires_in;
	}

	public long getExpires_in() {
		return expires_in;
	}
	
	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}

	public String getRefresh_token() {
		return refresh_token;
	}
	
	/**
	 * Reading uid has a side effect: when a token exists but uid is empty, each call starts
	 * UserSessionService and adds another intent to serviceIntents. The current uid, possibly
	 * still null, is returned at once without waiting.
	 */
	public String getUid() {
		if(!TextUtils.isEmpty(access_token) && TextUtils.isEmpty(uid))
			startAppService(this, UserSessionService.class, null);
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
	
	public Memcfg getMemcfg() {
		return memcfg;
	}

	public void setMemcfg(Memcfg memcfg) {
		this.memcfg = memcfg;
	}

	public int getMorePopLastPos() {
		return morePopLastPos;
	}

	public void setMorePopLastPos(int morePopLastPos) {
		this.morePopLastPos = morePopLastPos;
	}
	
	public String geEDSURL() {
		String defaultURL =null;
		if(null != this.memcfg) {
			Servers serverCfg = this.memcfg.getServers();
			if(null != serverCfg) {
				defaultURL =  serverCfg.getMem_ipport_eds();
			}			
		}
		return defaultURL;
	}
	/**
	 * Holds the result of the most recent network check, written by checkNetWorkStatus.
	 */
	private static boolean success = false;
	/**
	 * Set by init and read by clearChche; while init has not run it is null, and clearChche does
	 * nothing.
	 */
	private static String lastedVersion;
	public static boolean checkNetWorkStatus(Context context) {
		 success = NetUtil.checkNetWorkStatus(context);
		 return success;
	}
    /**
     * True when a running process whose name equals this package has foreground importance; a null
     * process list gives false.
     */
    public static boolean isAppOnForeground() {
    	 ActivityManager activityManager = (ActivityManager) getContext().getSystemService(ACTIVITY_SERVICE);
         String packageName = getContext().getPackageName();
         List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
         if (appProcesses == null)
                 return false;
         for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                 if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                         return true;
                 }
         }
         return false;
	}
    /**
     * Resets the three login flags and empties the named preference files. Account and session
     * values such as user name or tokens are not among them.
     */
    private void clear() {
    	Logger.i("MyApplication --->clear():");


		SharedPreferenceUtil.clearAccountFirstLogin();
		SharedPreferenceUtil.clearIsFirstLogin();
		SharedPreferenceUtil.clearIsJoinPlan();

		SharedPreferenceUtil.clearSharedPreferences(
				"count");
		SharedPreferenceUtil.clearSharedPreferences(
				"REMOTE_SETTRINGS");
		SharedPreferenceUtil.clearSharedPreferences(
				"type");
		SharedPreferenceUtil.clearSharedPreferences(
				"channelVersion");

		SharedPreferenceUtil.clearSharedPreferences(
				"VOD_VOICE_SETTING");

		SharedPreferenceUtil.clearSharedPreferences(
				"sharepreCountry");


		SharedPreferenceUtil.clearSharedPreferences(
				"rate_sharepreferences");

		SharedPreferenceUtil.clearSharedPreferences(
				"Vod_Ad_Rrl");


    }
    /**
     * Repeats init's version comparison; on a mismatch it cleans the native cache and clears the
     * "verion" file, so the next init reads the default and sees no mismatch.
     */
    public static void clearChche() {
    	if(null!=lastedVersion&&null!=getVersionCode()&&!lastedVersion.equals(getVersionCode())){
			Logger.i("clearChche........");
			OTTCache.native_do_clean_cache();
			SharedPreferenceUtil.clearSharedPreferences("verion");
    	}
    }
    
    /**
     * Returns null for a null class or for a class name with no entry in activityMap.
     */
    public Activity getActivityByClass(Class<?> cla){
    	if (null == cla) {
			return null;
		}else{
			String className = cla.getName();
			return activityMap.get(className);
		}
    }
    
    /**
     * Unlike isPalyerActivity this has no exception handling, so an empty task list makes get(0)
     * throw.
     */
    public String getCurrentActivityName(){
    	ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE); 
    	ActivityManager.RunningTaskInfo taskInfo = am.getRunningTasks(1).get(0);
    	ComponentName cn = taskInfo.topActivity;
    	
    	return cn.getShortClassName();
    }
	
	public String getAccountLoginName() {
		return accountLoginName;
	}
	
	public void setAccountLoginName(String accountLoginName) {
		this.accountLoginName = accountLoginName;
	}

	public String getUserId_2() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	/**
	 * Allows one log send per 60 seconds. The timestamp moves only when a send is accepted, so
	 * repeated presses do not extend the window. Example: accepted at 0 s, a press at 30 s gives
	 * true, a press at 61 s gives false and records 61 s.
	 */
	public boolean isFastDoubleClickForSendLog() {
		boolean isDoubleClick = false;
		if(System.currentTimeMillis() - preSendLogTime < 60*1000) {
			isDoubleClick = true;
		}else{
			preSendLogTime = System.currentTimeMillis();
		}
		
		return isDoubleClick;
	}
	
	

	public String getRegType() {
		if(regType==null){
			regType = SharedPreferenceUtil.getRegType();
		}
		return regType;
	}

	public void setRegType(String regType) {
		this.regType = regType;
		SharedPreferenceUtil.saveRegType(regType);
	}

	public String getEmail() {
		if(email == null){
			email = SharedPreferenceUtil.getEmail();
		}
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
		SharedPreferenceUtil.saveEmail(email);
	}

	public String getMobile() {
		if(mobile == null){
			mobile = SharedPreferenceUtil.getMobile();
		}
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
		SharedPreferenceUtil.saveMobile(mobile);
	}

	public String getSecurtyQuestion() {
		if(securtyQuestion == null){
			securtyQuestion = SharedPreferenceUtil.getSecurityQuestion();
		}
		return securtyQuestion;
	}

	public void setSecurtyQuestion(String securtyQuestion) {
		this.securtyQuestion = securtyQuestion;
		SharedPreferenceUtil.saveSecurityQuestion(securtyQuestion);
	}

	public String getSecurtyAnswer() {
		if(securtyAnswer == null){
			securtyAnswer = SharedPreferenceUtil.getSecurityAnswer();
		}
		return securtyAnswer;
	}

	public void setSecurtyAnswer(String securtyAnswer) {
		this.securtyAnswer = securtyAnswer;
		SharedPreferenceUtil.saveSecurityAnswer(securtyAnswer);
	}

	public String getSubscriId() {
		if(subscriId == null){
			subscriId = SharedPreferenceUtil.getSubscriberId();
		}
		return subscriId;
	}

	public void setSubscriId(String subscriId) {
		this.subscriId = subscriId;
		SharedPreferenceUtil.saveSubsciberId(subscriId);
	}

	public String getSubscriName() {
		if(subscriName == null){
			subscriName = SharedPreferenceUtil.getSubscriberName();
		}
		return subscriName;
	}

	public void setSubscriName(String subscriName) {
		this.subscriName = subscriName;
		SharedPreferenceUtil.saveSubscriberName(subscriName);
	}

	public String getSubnetId() {
		if(subnetId == null){
			subnetId = SharedPreferenceUtil.getSubnetId();
		}
		return subnetId;
	}

	public void setSubnetId(String subnetId) {
		this.subnetId = subnetId;
		SharedPreferenceUtil.saveSubnetId(subnetId);
	}

	/**
	 * Loads the type from the SQLite user record of the current user name. When no record is found
	 * it returns null without caching, so the next call queries again.
	 */
	public String getUserType() {
		if(userType==null){
			SQLiteUtils sql = SQLiteUtils.getInstance();
			UserInfo info = sql.queryUserInfoByUserName(getContext(), getContext().getCurrentUserName());
			if (info==null) {
				return null;
			}
			userType = info.getUserType();
		}
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setSTBStatus(String s){
		this.stbStatus = s;
		SharedPreferenceUtil.saveSTBStatus(s);
	}
	
	/**
	 * Same lazy pattern: the stored STB status is read once while the field is null.
	 */
	public String geSTBStatus(){
		if(null == stbStatus){
			stbStatus = SharedPreferenceUtil.getStbStatus();
		}
		
		return stbStatus;
	}
}

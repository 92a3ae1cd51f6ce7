/*
 * Holds one set of client configuration settings as a serializable bean. Nearly every value is a
 * String with its default set at its declaration, reached through a getter and setter that pass
 * the value through with no parsing or validation. Flags are kept as text such as "0"/"1" or
 * "TRUE", and list-like settings as delimited text, so their meaning is worked out by whoever
 * reads the getters. Grouped settings live in nested objects created with each instance and
 * swapped only through their setters. The two logging fields are static, so every instance shares
 * them.
 */
package com.huawei.ott.tm.facade.entity.config;

import com.huawei.ott.tm.entity.config.BaseConfig;
import com.huawei.ott.tm.entity.config.CacheSetting;
import com.huawei.ott.tm.entity.config.Categories;
import com.huawei.ott.tm.entity.config.DevicesConfig;
import com.huawei.ott.tm.entity.config.HideConfig;
import com.huawei.ott.tm.entity.config.MailLogConfig;
import com.huawei.ott.tm.entity.config.Menus;
import com.huawei.ott.tm.entity.config.UISetting;

import java.io.Serializable;

public class ConfigInfo implements Serializable {
    /**
     * Keep this fixed while the field layout stays compatible; changing it makes streams written
     * with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    // default configuration value
    protected static String  loggrate        = "verbose";
    protected static String  islog           = "0";
    /**
     * No initializer, so this and migrationStatus stay null until set, unlike the other text
     * fields, which start with a value.
     */
    protected String         migrationGWURL;
    protected String         migrationStatus;
    /**
     * Defaults are plain strings; even numeric-looking values such as "0" are never converted
     * here.
     */
    protected String         version         = "0";
    protected String         carrier         = "baseline";
    protected String         type            = "EDS";
    protected String         isErrorReport   = "0";
    /**
     * Only isSupportVirtualBox interprets this value, and it accepts the exact upper-case text
     * "TRUE" after trimming.
     */
    protected String         isVirtualBox    = "FALSE";
    protected String         isCheckSO       = "0";
    /**
     * Its accessors are named getVODChannelListShowType and setVODChannelListShowType, with an
     * upper-case V that the field does not have.
     */
    protected String         vODChannelListShowType  = "1";
    protected String         isGuestLogin    = "0";
    protected String         isCheckUpdate   = "1";
    /**
     * Primary and backup NTP hosts are independent fields; this class never falls back from one to
     * the other.
     */
    protected String         ntpdomain       = "203.0.113.1";
    protected String         ntpdomainbackup = "203.0.113.2";
    /**
     * Both upgrade addresses start with the same value, so the backup matches the primary until
     * one of them is set.
     */
    protected String         upgradedomain   = "http://203.0.113.3:8082";
    protected String         upgradedomainbackup = "http://203.0.113.3:8082";
    /**
     * Comma-separated product list; the default holds two entries.
     */
    protected String         offline_products = "HESA0000,HESA0001";
    /**
     * Nested settings objects are built with each instance, so their getters return a non-null
     * object unless a setter has stored null.
     */
    protected BaseConfig     baseConfig      = new BaseConfig();
    protected DevicesConfig  devicesConfig   = new DevicesConfig();
    protected HideConfig     hideConfig      = new HideConfig();
    /**
     * The field has the same name as its type; after new, the name still means the type, while the
     * unqualified assignment in setUISetting targets this field.
     */
    protected UISetting      UISetting       = new UISetting();
    protected CacheSetting   cacheSetting    = new CacheSetting();
    // mail Log config
    protected MailLogConfig  mailLogConfig   = new MailLogConfig();
    /**
     * Like the other nested objects, menus is shared by reference: a caller that changes the
     * object returned by getMenus changes this configuration.
     */
    protected Menus          menus           = new Menus();
    
    protected String money = "RM";
    
    /**
     * Numeric value kept as text; the class attaches no unit to it.
     */
    protected String msgOutTime = "180";
	/**
	 * Upper-case field name; its setter assigns it without this because the lower-case parameter
	 * name does not clash.
	 */
	protected String OnlineUserRegEnable  = "1";
    /**
     * Several questions packed into one string and split by '$'; the default holds three.
     */
    protected String SecurityQuestion= "What is your mother’s maiden name?$Where were you born?$What is your pet’s name?";
    /**
     * Semicolon-separated entries where an entry is either a bare key or key:comma-list, for
     * example "39:601" or "40"; the class stores the text exactly as given.
     */
    protected String payment_class ="38:1,2,8,13,14,201;39:601;40;46";
    /**
     * Semicolon-separated key:label pairs that give a display text for the numeric keys used in
     * the other payment_ strings.
     */
    protected String payment_title ="38:Online banking;39:Mobile;40:Streamyx bill;1:Visa/Mastercard;2:Maybank2u;8:CIMB Clicks;13:Paypal;14:RHB;201:iTalk;601:Digi;46:Voucher";
    /**
     * Same entry layout as payment_class, but the default starts with a bare "1" entry before the
     * grouped ones.
     */
    protected String payment_display ="1;38:2,8,14,13;39:601;40;201;46";
    protected String payment_rent ="38:1,2,3,8,14,201;39;40";
    protected String payment_subsciption ="39;40";
    /**
     * The OSES settings come in PC, Pad and Phone variants of URL, transaction password, merchant
     * id and revenue code, each with its own accessor pair; nothing here chooses a variant.
     */
    protected String payment_OSES_URL_PC="https://xxxx";
    protected String payment_OSES_URL_Pad="https://xxxx";
    protected String payment_OSES_URL_Phone="https://payment.example/oses/ReqPaymentMode.jsp";
    protected String payment_OSES_sTxnPassword_PC="?";
    protected String payment_OSES_sTxnPassword_Pad="?";
    protected String payment_OSES_sTxnPassword_Phone="YOUR_TXN_PASSWORD";
    /**
     * PC and Pad merchant ids and revenue codes default to the empty string, not null.
     */
    protected String payment_OSES_MERCHANTID_PC="";
    protected String payment_OSES_MERCHANTID_Pad="";
    protected String payment_OSES_MERCHANTID_Phone="YOUR_MERCHANT_ID";
    protected String payment_OSES_revenue_code_PC="";
    protected String payment_OSES_revenue_code_Pad="";
    protected String payment_OSES_revenue_code_Phone="781";
    /**
     * Count kept as text; the default phrase in reminder_leadTime_msg spells out the same count,
     * and setting one leaves the other unchanged.
     */
    protected String reminder_leadTime  ="7";
    /**
     * Product lists from here on default to the empty string, so callers see "" rather than null
     * until a value is set.
     */
    protected String reminder_limited_products = "";
    protected String subscription_limited_products = "";
    /**
     * Unlike the neighbouring product lists, this one defaults to "?" rather than an empty string.
     */
    protected String Billing_limited_products="?";
    protected String free_trial_products ="";
    protected String Android_CIMB_enable = "0";
    /**
     * Comma-separated choices; the default lists three.
     */
    protected String IdType4StreamyxBill = "New NRIC,Old NRIC,Passport";
    protected String HESAFBAppId ="";
	protected String HESAFBAppSecret ="";
	protected String free_offer_product ="";
	/**
	 * Semicolon-separated keys in the same numbering as the payment_ strings above.
	 */
	protected String payment_auto_renew = "40;601";
	protected String pick_choose_products  ="";
	protected String payment_products ="";
	/**
	 * Comma-separated keys, unlike the semicolon layout of the other payment_ strings.
	 */
	protected String payment_OSES_support_GST = "1,2,8,14";
	protected String welcome_message = "Welcome to playtv@unifi! Enjoy 30 days free viewing of all the channels starting today!";
	/**
	 * Retry count kept as text; nothing here converts or bounds it.
	 */
	protected String payment_OSES_retry_times = "1";
	protected String voucher_products  ="";
    protected String reminder_leadTime_msg="seven (7) days";
    protected String emailAddr4Help="help@support.example";
	/**
	 * Relative path with no scheme or host, and urlDomain defaults to empty, so this class never
	 * builds an absolute address.
	 */
	protected String hyppLogoUrl="EPG/jsp/webtv/res/mobily/images/register/pic1-Share.png";
	protected String shareFootNote="HyppTV";
	protected String urlDomain="";
	/**
	 * Private, unlike the protected fields, so subclasses reach this and shareFootText only
	 * through the accessors.
	 */
	private String shareLink="https://www.portal.example/share";
	private String shareFootText="";
	
    /**
     * Accessors from here on just store and return the reference; null, empty or malformed text is
     * accepted without complaint.
     */
    public String getMsgOutTime() {
		return msgOutTime;
	}
	public void setMsgOutTime(String msgOutTime) {
		this.msgOutTime = msgOutTime;
	}
	public String getEmailAddr4Help() {
		return emailAddr4Help;
	}
	public void setEmailAddr4Help(String emailAddr4Help) {
		this.emailAddr4Help = emailAddr4Help;
	}
	public String getReminder_leadTime_msg() {
		return reminder_leadTime_msg;
	}
	public void setReminder_leadTime_msg(String reminder_leadTime_msg) {
		this.reminder_leadTime_msg = reminder_leadTime_msg;
	}
	public String getPayment_OSES_retry_times() {
		return payment_OSES_retry_times;
	}
	public void setPayment_OSES_retry_times(String payment_OSES_retry_times) {
		this.payment_OSES_retry_times = payment_OSES_retry_times;
	}
	public String getVoucher_products() {
		return voucher_products;
	}
	public void setVoucher_products(String voucher_products) {
		this.voucher_products = voucher_products;
	}
	public String getWelcome_message() {
		return welcome_message;
	}
	public void setWelcome_message(String welcome_message) {
		this.welcome_message = welcome_message;
	}
    public String getPayment_products() {
		return payment_products;
	}
	public void setPayment_products(String payment_products) {
		this.payment_products = payment_products;
	}
	public String getPayment_OSES_support_GST() {
		return payment_OSES_support_GST;
	}
	public void setPayment_OSES_support_GST(String payment_OSES_support_GST) {
		this.payment_OSES_support_GST = payment_OSES_support_GST;
	}
    public String getPick_choose_products() {
		return pick_choose_products;
	}
	public void setPick_choose_products(String pick_choose_products) {
		this.pick_choose_products = pick_choose_products;
	}
	
	public String getShareLink() {
		return shareLink;
	}
	public void setShareLink(String shareLink) {
		this.shareLink = shareLink;
	}
	public String getShareFootText() {
		return shareFootText;
	}
	public void setShareFootText(String shareFootText) {
		this.shareFootText = shareFootText;
	}
    public String getUrlDomain() {
		return urlDomain;
	}
	public void setUrlDomain(String urlDomain) {
		this.urlDomain = urlDomain;
	}
	public String getHyppLogoUrl() {
		return hyppLogoUrl;
	}
	public void setHyppLogoUrl(String hyppLogoUrl) {
		this.hyppLogoUrl = hyppLogoUrl;
	}
	public String getShareFootNote() {
		return shareFootNote;
	}
	public void setShareFootNote(String shareFootNote) {
		this.shareFootNote = shareFootNote;
	}
	public String getPayment_auto_renew() {
		return payment_auto_renew;
	}
	public void setPayment_auto_renew(String payment_auto_renew) {
		this.payment_auto_renew = payment_auto_renew;
	}
	public String getAndroid_CIMB_enable() {
		return Android_CIMB_enable;
	}
	/**
	 * Writes the upper-case Android_CIMB_enable field, which is separate from the
	 * android_CIMB_Enable field behind getAndroid_CIMB_Enable.
	 */
	public void setAndroid_CIMB_enable(String android_CIMB_enable) {
		Android_CIMB_enable = android_CIMB_enable;
	}
	public String getIdType4StreamyxBill() {
		return IdType4StreamyxBill;
	}
	public void setIdType4StreamyxBill(String idType4StreamyxBill) {
		IdType4StreamyxBill = idType4StreamyxBill;
	}
	public String getHESAFBAppId() {
		return HESAFBAppId;
	}
	public void setHESAFBAppId(String hESAFBAppId) {
		HESAFBAppId = hESAFBAppId;
	}
	public String getHESAFBAppSecret() {
		return HESAFBAppSecret;
	}
	public void setHESAFBAppSecret(String hESAFBAppSecret) {
		HESAFBAppSecret = hESAFBAppSecret;
	}
	public String getFree_offer_product() {
		return free_offer_product;
	}
	public void setFree_offer_product(String free_offer_product) {
		this.free_offer_product = free_offer_product;
	}
	public String getReminder_limited_products() {
		return reminder_limited_products;
	}
	public void setReminder_limited_products(String reminder_limited_products) {
		this.reminder_limited_products = reminder_limited_products;
	}
	public String getSubscription_limited_products() {
		return subscription_limited_products;
	}
	public void setSubscription_limited_products(
			String subscription_limited_products) {
		this.subscription_limited_products = subscription_limited_products;
	}
	public String getBilling_limited_products() {
		return Billing_limited_products;
	}
	public void setBilling_limited_products(String billing_limited_products) {
		Billing_limited_products = billing_limited_products;
	}
	public String getFree_trial_products() {
		return free_trial_products;
	}
	public void setFree_trial_products(String free_trial_products) {
		this.free_trial_products = free_trial_products;
	}
	public String getOnlineUserRegEnable() {
		return OnlineUserRegEnable;
	}
	public void setOnlineUserRegEnable(String onlineUserRegEnable) {
		OnlineUserRegEnable = onlineUserRegEnable;
	}
	public String getSecurityQuestion() {
		return SecurityQuestion;
	}
	public void setSecurityQuestion(String securityQuestion) {
		SecurityQuestion = securityQuestion;
	}
	public String getPayment_class() {
		return payment_class;
	}
	public void setPayment_class(String payment_class) {
		this.payment_class = payment_class;
	}
	public String getPayment_title() {
		return payment_title;
	}
	public void setPayment_title(String payment_title) {
		this.payment_title = payment_title;
	}
	public String getPayment_display() {
		return payment_display;
	}
	public void setPayment_display(String payment_display) {
		this.payment_display = payment_display;
	}
	public String getPayment_rent() {
		return payment_rent;
	}
	public void setPayment_rent(String payment_rent) {
		this.payment_rent = payment_rent;
	}
	public String getPayment_subsciption() {
		return payment_subsciption;
	}
	public void setPayment_subsciption(String payment_subsciption) {
		this.payment_subsciption = payment_subsciption;
	}
	public String getPayment_OSES_sTxnPassword_PC() {
		return payment_OSES_sTxnPassword_PC;
	}
	public void setPayment_OSES_sTxnPassword_PC(String payment_OSES_sTxnPassword_PC) {
		this.payment_OSES_sTxnPassword_PC = payment_OSES_sTxnPassword_PC;
	}
	public String getPayment_OSES_MERCHANTID_PC() {
		return payment_OSES_MERCHANTID_PC;
	}
	public void setPayment_OSES_MERCHANTID_PC(String payment_OSES_MERCHANTID_PC) {
		this.payment_OSES_MERCHANTID_PC = payment_OSES_MERCHANTID_PC;
	}
	public String getPayment_OSES_revenue_code_PC() {
		return payment_OSES_revenue_code_PC;
	}
	public void setPayment_OSES_revenue_code_PC(String payment_OSES_revenue_code_PC) {
		this.payment_OSES_revenue_code_PC = payment_OSES_revenue_code_PC;
	}
	public String getReminder_leadTime() {
		return reminder_leadTime;
	}
	public void setReminder_leadTime(String reminder_leadTime) {
		this.reminder_leadTime = reminder_leadTime;
	}
	public String getPayment_OSES_URL_Pad() {
		return payment_OSES_URL_Pad;
	}
	public void setPayment_OSES_URL_Pad(String payment_OSES_URL_Pad) {
		this.payment_OSES_URL_Pad = payment_OSES_URL_Pad;
	}
	public String getPayment_OSES_URL_Phone() {
		return payment_OSES_URL_Phone;
	}
	public void setPayment_OSES_URL_Phone(String payment_OSES_URL_Phone) {
		this.payment_OSES_URL_Phone = payment_OSES_URL_Phone;
	}
	public String getPayment_OSES_sTxnPassword_Pad() {
		return payment_OSES_sTxnPassword_Pad;
	}
	public void setPayment_OSES_sTxnPassword_Pad(
			String payment_OSES_sTxnPassword_Pad) {
		this.payment_OSES_sTxnPassword_Pad = payment_OSES_sTxnPassword_Pad;
	}
	public String getPayment_OSES_sTxnPassword_Phone() {
		return payment_OSES_sTxnPassword_Phone;
	}
	public void setPayment_OSES_sTxnPassword_Phone(
			String payment_OSES_sTxnPassword_Phone) {
		this.payment_OSES_sTxnPassword_Phone = payment_OSES_sTxnPassword_Phone;
	}
	public String getPayment_OSES_MERCHANTID_Pad() {
		return payment_OSES_MERCHANTID_Pad;
	}
	public void setPayment_OSES_MERCHANTID_Pad(String payment_OSES_MERCHANTID_Pad) {
		this.payment_OSES_MERCHANTID_Pad = payment_OSES_MERCHANTID_Pad;
	}
	public String getPayment_OSES_MERCHANTID_Phone() {
		return payment_OSES_MERCHANTID_Phone;
	}
	public void setPayment_OSES_MERCHANTID_Phone(
			String payment_OSES_MERCHANTID_Phone) {
		this.payment_OSES_MERCHANTID_Phone = payment_OSES_MERCHANTID_Phone;
	}
	public String getPayment_OSES_revenue_code_Pad() {
		return payment_OSES_revenue_code_Pad;
	}
	public void setPayment_OSES_revenue_code_Pad(
			String payment_OSES_revenue_code_Pad) {
		this.payment_OSES_revenue_code_Pad = payment_OSES_revenue_code_Pad;
	}
	public String getPayment_OSES_revenue_code_Phone() {
		return payment_OSES_revenue_code_Phone;
	}
	public void setPayment_OSES_revenue_code_Phone(
			String payment_OSES_revenue_code_Phone) {
		this.payment_OSES_revenue_code_Phone = payment_OSES_revenue_code_Phone;
	}
	/**
	 * Reads android_CIMB_Enable, declared further down, not Android_CIMB_enable; the two accessor
	 * pairs differ only in the case of 'E' and share no state.
	 */
	public String getAndroid_CIMB_Enable() {
		return android_CIMB_Enable;
	}
	public void setAndroid_CIMB_Enable(String android_CIMB_Enable) {
		this.android_CIMB_Enable = android_CIMB_Enable;
	}
    /**
     * The per* accessors use fields declared below them, which Java allows because field position
     * does not limit use inside methods.
     */
    public String getPerMonths() {
		return perMonths;
	}
	public void setPerMonths(String perMonths) {
		this.perMonths = perMonths;
	}
	public String getPerDays() {
		return perDays;
	}
	public void setPerDays(String perDays) {
		this.perDays = perDays;
	}
	public String getPerWeeks() {
		return perWeeks;
	}
	public void setPerWeeks(String perWeeks) {
		this.perWeeks = perWeeks;
	}
	public String getPerDay() {
		return perDay;
	}
	public void setPerDay(String perDay) {
		this.perDay = perDay;
	}
	public String getPerWeek() {
		return perWeek;
	}
	public void setPerWeek(String perWeek) {
		this.perWeek = perWeek;
	}

	public String getPayment_OSES_URL_PC() {
		return payment_OSES_URL_PC;
	}
	public void setPayment_OSES_URL_PC(String payment_OSES_URL_PC) {
		this.payment_OSES_URL_PC = payment_OSES_URL_PC;
	}
	public String getPerMonth() {
		return perMonth;
	}
	public void setPerMonth(String perMonth) {
		this.perMonth = perMonth;
	}
	public String getPerEpisode() {
		return perEpisode;
	}
	public void setPerEpisode(String perEpisode) {
		this.perEpisode = perEpisode;
	}
	public String getPerSeries() {
		return perSeries;
	}
	public void setPerSeries(String perSeries) {
		this.perSeries = perSeries;
	}
	/**
	 * The singular suffixes start with '/' and the plural ones with a space, for example "/Month"
	 * beside " Months"; all are set when each instance is constructed.
	 */
	protected String perMonth = "/Month";
	protected String perDay = "/Day";
	protected String perWeek = "/Week";
	protected String perMonths=" Months";
	protected String perDays=" Days";
	protected String perWeeks=" Weeks";
	protected String perEpisode = "/Episode";
	protected String perSeries = "/Series";
	
	public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }
    public String getCarrier() {
        return carrier;
    }
    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    /**
     * Static accessors, so a call changes the value seen by every instance at once, not just one
     * object.
     */
    public static String getLoggrate() {
        return loggrate;
    }
    public static void setLoggrate(String LogGrate) {
        loggrate = LogGrate;
    }
    public static String getIslog() {
        return islog;
    }
    public static void setIslog(String isLog) {
        islog = isLog;
    }
    /**
     * Lower-case "is" in these names, unlike getIsCheckSO and the others.
     */
    public String getisVirtualBox() {
        return isVirtualBox;
    }
    public void setisVirtualBox(String isVirtualBox) {
        this.isVirtualBox = isVirtualBox;
    }
    /**
     * Trims, then compares case-sensitively: "  TRUE " gives true, "true" or "1" gives false, and
     * a null field throws NullPointerException at trim.
     */
    public boolean isSupportVirtualBox(){
        return "TRUE".equals(isVirtualBox.trim());
    }
    public String getIsCheckSO() {
        return isCheckSO;
    }
    public void setIsCheckSO(String isCheckSO) {
        this.isCheckSO = isCheckSO;
    }
    public String getVODChannelListShowType() {
        return vODChannelListShowType;
    }
    /**
     * The parameter is named type but the assignment goes to vODChannelListShowType, so the
     * separate type field is untouched.
     */
    public void setVODChannelListShowType(String type) {
      this.vODChannelListShowType = type;
     }
    public String getIsGuestLogin() {
        return isGuestLogin;
    }
    public void setIsGuestLogin(String isGuestLogin) {
        this.isGuestLogin = isGuestLogin;
    }
    public String getIsCheckUpdate() {
        return isCheckUpdate;
    }
    public void setIsCheckUpdate(String isCheckUpdate) {
        this.isCheckUpdate = isCheckUpdate;
    }
    /**
     * Getters hand out the live nested object, not a copy, and setters keep the caller's object.
     */
    public BaseConfig getBaseConfig() {
        return baseConfig;
    }
    public void setBaseConfig(BaseConfig baseConfig) {
        this.baseConfig = baseConfig;
    }
    public DevicesConfig getDevicesConfig() {
        return devicesConfig;
    }
    public void setDevicesConfig(DevicesConfig devicesConfig) {
        this.devicesConfig = devicesConfig;
    }
    public HideConfig getHideConfig() {
        return hideConfig;
    }
    public void setHideConfig(HideConfig hideConfig) {
        this.hideConfig = hideConfig;
    }
    public UISetting getUISetting() {
        return UISetting;
    }
    public void setUISetting(UISetting uISetting) {
        UISetting = uISetting;
    }
    public CacheSetting getCacheSetting() {
        return cacheSetting;
    }
    public void setCacheSetting(CacheSetting cacheSetting) {
        this.cacheSetting = cacheSetting;
    }
    public MailLogConfig getMailLogConfig() {
        return mailLogConfig;
    }
    public void setMailLogConfig(MailLogConfig mailLogConfig) {
        this.mailLogConfig = mailLogConfig;
    }
    public Menus getMenus() {
        return menus;
    }
    public void setMenus(Menus menus) {
        this.menus = menus;
    }
    public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
    
	/**
	 * Kept as text with default "1"; no arithmetic is done on it here.
	 */
	protected String conversionRate= "1";
	protected String issafetranlate = "1";
	protected String isparentlock="1";
	protected String issubcontent="1";
	protected String isacceleration="0";
	protected String isunifisubscription= "0";
	protected String isstreamyxsubscription= "0";
	protected String purchase_online_enable= "1";
	/**
	 * Separate from the upper-case Android_CIMB_enable field declared above; both default to "0".
	 */
	protected String android_CIMB_Enable= "0";
	
	protected String isOpenRemote = "0";
	protected String ishardwareDecode ="1";
	
	/**
	 * Flag fields in this block default to "0" or "1" text and are returned as stored.
	 */
	protected String utcEnable ="0";
	
	public String getConversionRate() {
		return conversionRate;
	}
	public void setConversionRate(String conversionRate) {
		this.conversionRate = conversionRate;
	}
	public String getIssafetranlate() {
		return issafetranlate;
	}
	public void setIssafetranlate(String issafetranlate) {
		this.issafetranlate = issafetranlate;
	}
	public String getIsparentlock() {
		return isparentlock;
	}
	public void setIsparentlock(String isparentlock) {
		this.isparentlock = isparentlock;
	}
	public String getIssubcontent() {
		return issubcontent;
	}
	public void setIssubcontent(String issubcontent) {
		this.issubcontent = issubcontent;
	}
	
	/**
	 * Accessor names drop the "is" prefix of the field, so getUnifiSubscription and
	 * setUnifiSubscription reach isunifisubscription.
	 */
	public String getUnifiSubscription() {
		return isunifisubscription;
	}
	
	public String getPurchase_online_enable() {
		return purchase_online_enable;
	}
	public void setPurchase_online_enable(String purchase_online_enable) {
		this.purchase_online_enable = purchase_online_enable;
	}
	public void setUnifiSubscription(String isUnifiSubscription) {
		this.isunifisubscription = isUnifiSubscription;
	}
	
	/**
	 * Same naming pattern as the unifi pair: the accessors reach isstreamyxsubscription.
	 */
	public String getStreamyxSubscription() {
		return isstreamyxsubscription;
	}
	
	public void setStreamyxSubscription(String isStreamyxSubscription) {
		this.isstreamyxsubscription = isStreamyxSubscription;
	}
	public String getIshardwareDecode()
	{
	    return ishardwareDecode;
	}
	public void setIshardwareDecode(String ishardwareDecode)
	{
	    this.ishardwareDecode = ishardwareDecode;
	}
	public String getUtcEnable() {
		return utcEnable;
	}
	public void setUtcEnable(String utcEnable) {
		this.utcEnable = utcEnable;
	}
	public String getIsacceleration() {
		return isacceleration;
	}
	public void setIsacceleration(String isacceleration) {
		this.isacceleration = isacceleration;
	}
	public String getIsOpenRemote() {
		return isOpenRemote;
	}
	public void setIsOpenRemote(String isOpenRemote) {
		this.isOpenRemote = isOpenRemote;
	}
	
    /**
     * Created with each instance like the other nested settings objects and replaced only through
     * setCategorys.
     */
    protected Categories categorys = new Categories();
    
    public Categories getCategorys() {
        return categorys;
    }
    public void setCategorys(Categories categorys) {
        this.categorys = categorys;
    }
    public String getIsErrorReport() {
        return isErrorReport;
    }
    public void setIsErrorReport(String isErrorReport) {
        this.isErrorReport = isErrorReport;
    }
    public String getNtpdomain() {
        return ntpdomain;
    }
    public void setNtpdomain(String ntpdomain) {
        this.ntpdomain = ntpdomain;
    }
    public String getNtpdomainbackup() {
        return ntpdomainbackup;
    }
    public void setNtpdomainbackup(String ntpdomainbackup) {
        this.ntpdomainbackup = ntpdomainbackup;
    }
    public String getUpgradedomain() {
        return upgradedomain;
    }
    public void setUpgradedomain(String upgradedomain) {
        this.upgradedomain = upgradedomain;
    }
    public String getUpgradedomainbackup() {
        return upgradedomainbackup;
    }
    public void setUpgradedomainbackup(String upgradedomainbackup) {
        this.upgradedomainbackup = upgradedomainbackup;
    }
    /**
     * Declared next to its accessors; it defaults to "0" like most of the other flags.
     */
    protected String isDownloadSpeed = "0";
    public String getIsDownloadSpeed() {
        return isDownloadSpeed;
    }
    public void setIsDownloadSpeed(String isDownloadSpeed) {
        this.isDownloadSpeed = isDownloadSpeed;
    }
	public String getOffline_products() {
		return offline_products;
	}
	public void setOffline_products(String offline_products) {
		this.offline_products = offline_products;
	}
	/**
	 * May return null, since neither migration field has a default.
	 */
	public String getMigrationGWURL() {
		return migrationGWURL;
	}
	public void setMigrationGWURL(String migrationGWURL) {
		this.migrationGWURL = migrationGWURL;
	}
	public String getMigrationStatus() {
		return migrationStatus;
	}
	public void setMigrationStatus(String migrationStatus) {
		this.migrationStatus = migrationStatus;
	}
}

package com.huawei.ott.tm.facade.provider;

import android.content.Context;

/**
 * login相关操作接口类
 */
public interface LoginServiceProvider
{
    /**
     * 检查用户是否已经存在接口
     * 
     * @param email 邮箱
     * @param codeAddress 验证码
     * @param uamAuth 是否是使用IMS进行认证
     * @param fromUamInfo
     */
    public void checkUserRegMsg(String email, String codeAddress, String uamAuth, String fromUamInfo);
    
    
    /**
     * 检查用户是否可以注册接口
     * 
     * @param accessToken access token
     * @param queryType query type
     */
    public void checkUserRegEnable(String accessToken, String queryType);
    
    /**
     * get user request category interface
     * 
     * @param obj caller
     */
    public void getCategory(Class<?> obj);
    
    /**
     * get user login interface
     * 
     * @param terminalType terminal type
     */
    public void login(String terminalType);

    /**
     * get user login interface
     */
    void login(String username,String password,String terminalType);

    /**
     * 登录后检查升级
     * 
     * @param account
     */
    public void loginCheckUpdateApp(String account);

    /**
     * get user request logout interface
     * 
     * @param terminalType
     */
    public void logout(String terminalType);

    /**
     * 查询用户下面的STB设备的Adond列表
     * 
     * @param token
     */
    public void getDeviceList(String token);

    /**
     * free/cancel STB, used for login and setting
     * 
     * @param deviceId
     * @param token
     */
    public void replaceDevice(String deviceId, String token);

    /**
     * 发送邮件验证码
     * 
     * @param email 邮箱
     * @param uamAuth 是否是IMS认证
     * @param transactionId
     */
    public void SendEmail(String email, int uamAuth, String transactionId);

    /**
     * 验证发送给用户的Email验证码是否正确
     * 
     * @param email 邮箱
     * @param code 邮箱验证码
     * @param uamAuth 是否是IMS认证
     */
    public void CheckEmailReceipt(String email, String code, int uamAuth);

    /**
     * 发送手机验证码
     * 
     * @param phonenumber 手机号
     * @param transactionId
     * @param uamAuth 是否是IMS认证
     * @param type 0:购买非免费产品发送; 1:下载非免费APK
     */
    public void SendSMS(String phonenumber, String transactionId, int uamAuth, int type);

    /**
     * 验证发送给用户的Sms验证码是否正确
     * 
     * @param username
     * @param codeAddress 验证码
     */
    public void GetValidTime(String username, String codeAddress);

    /**
     * 获取上传品牌版本信息
     */
    public void getCustomizeConfigFromLogin();

    /**
     * 查询EULA
     */
    public void QueryEULA(String contentType);

    /**
     * 签署EULA
     */
    public void SignEULA(String eulaid);

    /**
     * 运营商图标
     * 
     * @param obj
     */
    void getCarrierIcon(Class<?> obj);
    /**
     * 验证FacebookId为该账号所拥有
     * @param facebookId
     * @param username
     * @param password
     * @param deviceInfo
     */
    void checkFacebookId(String facebookId, String username, String password,
            String deviceInfo);
    
    /**
     * 获取网络时间
     * @return 网络时间
     */
    public long getNtpTime();
    
    /**
     * @desc 查询登录账号是否开启了自动登录功能
     * @param context Context on which operations are performed. 
     * @return true:已开启,false:未开启
     */
    public boolean isAutoLoginAccount(Context context,String accountName);
    
    /**
     * @desc 设置自动登录账号
     * @param context Context on which operations are performed.
     * @param accountName 开启自动登录的账号
     * @param isAutoLogon 是否开启自动登陆功能,true:是,false:否
     * @return 操作结果。true：成功；false：失败
     */
    public boolean setAutoLoginUser(Context context,String accountName, boolean isAutoLogon);
    
	/**
	 * @descrip 释放消息处理器
	 * @deprecated
	 */
	@Deprecated
	public void releasRunableResoure();
	
	
}

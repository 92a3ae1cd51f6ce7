package com.huawei.ott.tm.facade.provider.r5;

import android.content.Context;

import com.huawei.ott.tm.facade.entity.account.ProfileInfo;
import com.huawei.ott.tm.facade.provider.LoginServiceProvider;

import java.util.ArrayList;

/**
 * 注册模块提供外部接口
 */
public interface LoginServiceProviderR5 extends LoginServiceProvider
{
    /**
     * 校验密码接口
     * 
     * @param upassword password
     * @param utype password type
     */
    public void checkPassword(String upassword, int utype);

    /**
     * 请求用户名，密码修改接口
     * 
     * @param oldPassword
     * @param newPassword
     */
    public void updatePassword(String oldPassword, String newPassword);

    /**
     * STB update password APK
     */
    public void requestDownloadApk();

    /**
     * get user login interface
     */
    void loginAuthenticate(String loginname, String login_pwd, boolean isguest,
                           String accesstoken);

    /**
     * 通过用户账户ID获取下面的子账号信息
     * 
     * @param context context
     * @param userDomain user login id
     */
    ArrayList<ProfileInfo> queryProfileInforByUserName(Context context, String userDomain);
    
    /**
     * 通过用户名获取当前子账号ID
     * 
     * @param context context
     * @param userName user name
     */
    String queryProfileIdByUserName(Context context, String userName);

    /**
     * 通过账户表中的用户名称更新账户对应的当前profileID
     * 
     * @param context context
     * @param userDomain user login id
     * @param profileId profile id
     */
    void updateAccountProfileId(Context context, String userDomain, String profileId);

    /**
     * 按类型修改密码接口
     * 
     * @param oldPassword Old Password
     * @param newPassword New Password
     * @param type 密码类型
     */
    public void updatePasswordWithType(String oldPassword, String newPassword, int type);

    /**
     * 请求修改家长锁密码接口
     * 
     * @param oldPassword Old Password
     * @param newPassword New Password
     */
    public void updateParentalControlPassword(String oldPassword, String newPassword);

    /**
     * 请求修改子账号密码接口
     * 
     * @param oldPassword Old Password
     * @param newPassword New Password
     * @param verifyType 验证类型
     */
    public void updateProfilePassword(String oldPassword, String newPassword, int verifyType);

    /**
     * 请求重置家长锁密码接口
     * 
     * @param oldPassword Old Password
     * @param newPassword New Password
     */
    public void resetParentalControlPassword(String oldPassword, String newPassword);

    /**
     * Child account login interface
     * 
     * @param profileID Profile Id
     * @param profilePassword Password
     */
    public void profileLogin(String profileID, String profilePassword);

    /**
     * STB update subscriber interface
     * 
     * @param strNewPassword New Password
     */
    public void updateSubscriberEx(String strNewPassword);

    /**
     * 检查家长锁密码是否正确
     * 
     * @param parentalPassword Parental Password
     */
    void checkParentalPass(String parentalPassword);

    /**
     * query free content interface
     * 
     * @param cpParentCategoryId 空的时候查询所有的免费内容
     */
    void queryFreeContent(String cpParentCategoryId);

    /**
     * 验证忘记密码是否超过限制
     * 
     * @param username 忘记密码用户名
     * @param needChangePassWord 如果需要修改密码则请求修改
     * @param transactionId 验证码
     */
    void resetPassword(String username, int needChangePassWord, String transactionId);
    
    /**
     * check pin页面,电视节目回看前的pin验证,删除播放记录前的pin验证
     * 
     * @param upassword 电视节目回看前的pin验证; 删除播放记录前的pin验证
     */
    @Deprecated
    public void checkPinPass(String upassword);

    /**
     * check 修改家长锁密码页面,进入修改家长锁密码页面前的pin验证
     * 
     * @param upassword 进入修改家长锁密码页面前的pin验证
     * @param verifyKey 0表示check PIN码; 1表示check 家长控制码
     */
    @Deprecated
    public void checkProfilePinPass(String upassword, int verifyKey);
    
    /**
     * mobile登录
     * 
     * @param uname
     * @param upassword
     * @param terminalType
     */
    @Deprecated
    public void login4Mobily(String uname,String upassword,String terminalType);
    /**
     * mobile登录
     * 
     * @param terminalType
     */
    @Deprecated
    public void login4Mobily(String terminalType);
}

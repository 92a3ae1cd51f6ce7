/*
 * Switches the current profile by posting the profile id and password, then acts on the string
 * retcode. On "0" it makes the profile current, gives a passwordless profile the default parental
 * password both locally and on the server, clears the preview cache and signals PROFILE_SUCCESS.
 * It then starts the config, help and login-occasion follow-ups. "1", "2" and "5" map to
 * Login_State codes, and a null response or any other code sends -101. The constructor only stores
 * the id, password and handler, and the request goes out when handle() runs.
 */
package com.huawei.ott.tm.service.r6.subscribemanage;

import android.content.Intent;
import android.os.Handler;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.multiprofile.ModifyProfileReqData;
import com.huawei.ott.tm.entity.r5.multiprofile.SwitchProfileReqData;
import com.huawei.ott.tm.entity.r5.multiprofile.SwitchProfileRespData;
import com.huawei.ott.tm.facade.entity.account.ProfileInfo;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.service.r6.basicservice.GetCustomizeConfigHandler;
import com.huawei.ott.tm.service.r6.basicservice.UpdateHelpTask;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.Login_State;
import com.huawei.ott.tm.utils.RequestAddress;
import com.huawei.so.OTTCache;

public class SwitchProfileHandler extends ServiceHandler
{
    private static final String TAG = "SwitchProfileHandler";
    private String uid;
    private String password;
    /**
     * Compared as strings against the response retcode using constant.equals, so a null retcode
     * falls through to the -101 branch instead of throwing.
     */
    protected static final String PIN_SUCCESS = "0";
    protected static final String ILLEGAL_ARG = "1";
    protected static final String SYSTEM_EXCEPTION = "2";
    protected static final String INCORRECT_PIN = "5";

    public SwitchProfileHandler(String strId, String password, Handler handler)
    {
        this.uid = strId;
        setHandler(handler);
        this.password = password;
    }

    @Override
    public void handle()
    {
    	Logger.d(TAG, "requestSwitchProfileNotPass...............");
    	SwitchProfileReqData profileReqData = new SwitchProfileReqData();
        profileReqData.setStrId(uid);
        profileReqData.setStrPassword(password);
        String url = RequestAddress.getInstance().getSwitchProfile();
        HttpExecutor.executePostRequest(profileReqData, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity)
    {
        SwitchProfileRespData switchData = (SwitchProfileRespData)entity;
        if (null == switchData)
        {
            getHandler().sendEmptyMessage(-101);
            return;
        }
        Logger.d(TAG, "switch profile return size---->"
            + switchData.getStrRetcode());

        if (PIN_SUCCESS.equals(switchData.getStrRetcode()))
        {
            MyApplication.getContext().setCurrentProfileId(uid);
            // Reads the locally stored row for uid, and its password decides the step below.
            ProfileInfo adminProfileInfo = SQLiteUtils.getInstance()
                .queryProfileInforById(MyApplication.getContext(), uid);
            // profile without a password gets the default parental password
            if (Add3DES.getParentalPassword("").equals(
                adminProfileInfo.getmStrPassword())
                || Add3DES.getPassword("").equals(
                    adminProfileInfo.getmStrPassword())
                || "".equals(adminProfileInfo.getmStrPassword()))
            {
                // The local row is updated first. Then a ModifyProfileHandler built from it posts
                // the same change from its constructor, and it is given no Handler.
                adminProfileInfo.setmStrPassword(Add3DES
                    .getParentalPassword("123456"));
                SQLiteUtils.getInstance().updateProfile(
                    MyApplication.getContext(), adminProfileInfo);
                ModifyProfileReqData reqData = modifyProfile(adminProfileInfo);
                new ModifyProfileHandler(null, reqData);
            }
            // clean preview cache default, at most 3 attempts.
            int reCleanTime = 0;
            int cleanCacheResult = -1;

            // Same bounded cleanup as the login flow: it stops at the first 0 result or after
            // three calls, and the switch goes on either way.
            while ((cleanCacheResult != 0) && (reCleanTime < 3))
            {
                cleanCacheResult = OTTCache.native_do_clean_cache();
                Logger.d("UI call proxy : clean cache <0--success,-1--failed>--> cleanCacheResult= " + cleanCacheResult
                        + ",  reCleanTime=" + reCleanTime);
                reCleanTime++;
            }
            // Success is signalled before the config, help and broadcast steps run.
            getHandler().sendEmptyMessage(Login_State.PROFILE_SUCCESS);
            
            // Here the customize-config request runs only when IsCheckUpdate is "1", and comefrom
            // is not set on it.
            if (ConfigDataUtil.getInstance().getConfig()
                	.getIsCheckUpdate().equals("1")) {
                	Logger.i("Upgradedomain exisit,start to query info of  apk from server");
                GetCustomizeConfigHandler gh = new GetCustomizeConfigHandler(getHandler(), "", "0");
            	gh.handle();
            }
            getHelpDoc();
            Logger.i(TAG, "update Help file!");
            // Broadcasts the phone login-occasion action, or the pad action when the terminal type
            // is "AndroidPad", only when the occasion is "1".
            if("1".equals(MyApplication.getContext().getLoginOccasion())){
            	Intent intent = new Intent("com.huawei.phone.common.service.LoginOccasion");
            	if ("AndroidPad".equals(MyApplication.getContext().getTerminalType())) {
            		intent = new Intent("com.huawei.pad.common.service.LoginOccasion");
				}
    	
            	MyApplication.getContext().sendBroadcast(intent);
            }
            
        }
        else if (SYSTEM_EXCEPTION.equals(switchData.getStrRetcode()))
        {
            getHandler().sendEmptyMessage(Login_State.SYSTEM_EXCEPTION);
        }
        else if (INCORRECT_PIN.equals(switchData.getStrRetcode()))
        {
            getHandler().sendEmptyMessage(Login_State.PIN_FAIL);
        }
        else if (ILLEGAL_ARG.equals(switchData.getStrRetcode()))
        {
            getHandler().sendEmptyMessage(Login_State.ILLEGAL_ARG);
        }
        else
        {
			getHandler().sendEmptyMessage(-101);
        }
    }

    /**
     * Same help-file choice as in QueryProfileHandler: the hesa file is used only for the user
     * type "Non unifi TV Customer".
     */
    private void getHelpDoc(){    	
    	
    	boolean isHesa = false;
		String usertype = MyApplication.getContext().getUserType();
		if (null != usertype) {
			isHesa = usertype.equals("Non unifi TV Customer");
		}
		if (isHesa) {
			UpdateHelpTask.getInstance().startConfigUpdate("Help_hesa.en.js"); 
		}else{
			UpdateHelpTask.getInstance().startConfigUpdate("Help.en.js");
		}
    	
    	
    }
   
    /**
     * Copies the profile's fields into a new modify request. The language is copied only when it
     * is non-null; otherwise the request keeps whatever ModifyProfileReqData holds by default. In
     * this code it is called only from onHandle.
     */
    public ModifyProfileReqData modifyProfile(ProfileInfo profileInfo)
    {
        ModifyProfileReqData reqData = new ModifyProfileReqData();

        reqData.setStrId(profileInfo.getmStrId());
        reqData.setStrName(profileInfo.getmStrName());
        reqData.setStrLevels(profileInfo.getmStrLevels());
        reqData.setStrQuota(profileInfo.getmStrQuota());
        reqData.setStrPassword(profileInfo.getmStrPassword());
        reqData.setStrLogourl(profileInfo.getmStrLogourl());
        reqData.setmMultiscreenEable(profileInfo.getmMultiscreenEable());
        reqData.setStrReminderInterval(profileInfo.getmStrReminderInterval());
        reqData.setStrLeadTimeForSendReminder(profileInfo
            .getmStrLeadTimeForSendReminder());
        if (profileInfo.getmStrLang() != null)
        {
            reqData.setStrLang(profileInfo.getmStrLang());
        }

        return reqData;
    }

}

/*
 * Changes a password. A constructor fills UpdatePasswordReq with the old and new passwords and an
 * account type, and handle posts it to the address from RequestAddress.getUpdatePassword. onHandle
 * maps the string return code to one empty message for the Handler given at construction. Codes
 * are matched as exact strings in a fixed order, and anything unmatched, including a missing
 * response, becomes -122 with a warning log.
 */
package com.huawei.ott.tm.service.r6.selfservice;

import android.os.Handler;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.selfservice.UpdatePasswordReq;
import com.huawei.ott.tm.entity.r5.selfservice.UpdatePasswordRes;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;

/**
 * 修改密码请求处理类
 */
public class UpdatePasswordHandler extends ServiceHandler
{

    /**
     * 修改密码请求数据
     */
    UpdatePasswordReq updatePass = null;

    /** 密码修改成功 */
    protected static final String UPDATE_PASS_SUCCESS = "0";
    /** 密码修改失败 */
    protected static final String UPDATE_PASS_FAIL_PASS = "85983235";
    /** 系统错误 */
    private static final String UPDATE_PASS_FAIL = "87031808";
    
    /** 没有子账户修改密码的权限  */
    private static final String INSUFFICIENT_PERMISSION_FOR_SUBPROFILE = "85983236";
    /** 用户不存在 */
    private static final String NO_USER_FAIL = "85983233";
    /** 旧密码校验失败 */
    private static final String OLD_PASSWORD_FAIL = "85983235";
    
    
    /**
     * 修改密码接口
     * 
     * @param handler
     * @param oldPsd
     * @param newPsd
     */
    public UpdatePasswordHandler(Handler handler, String oldPsd, String newPsd)
    {
        super();
        setHandler(handler);
        updatePass = new UpdatePasswordReq();
        updatePass.setmStrOldpwd(oldPsd);
        updatePass.setmStrNewpwd(newPsd);
        // This form always sends type "2"; String.valueOf on a String returns that same text.
        updatePass.setType(String.valueOf("2"));
    }
    
    /**
     * 修改密码接口
     * 
     * @param handler 错误码处理session
     * @param oldPsd 旧密码
     * @param newPsd 新密码
     * @param type 账户类型
     */
    public UpdatePasswordHandler(Handler handler, String oldPsd, String newPsd, int type)
    {
        super();
        setHandler(handler);
        updatePass = new UpdatePasswordReq();
        updatePass.setmStrOldpwd(oldPsd);
        updatePass.setmStrNewpwd(newPsd);
        // Here the caller's int type is sent as its decimal string instead of the fixed "2".
        updatePass.setType(String.valueOf(type));
    }

    @Override
    public void handle()
    {
        String url = RequestAddress.getInstance().getUpdatePassword();
        HttpExecutor.executePostRequest(updatePass, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity)
    {
        UpdatePasswordRes logoutResp = (UpdatePasswordRes) entity;
        // A null response becomes a null code. None of the equals checks match null, so it ends in
        // the -122 branch.
        String retCode = null == logoutResp ? null : logoutResp.getmStrRetcode();

        // Mapping: "0" gives -120, "85983236" gives -123, "87031808" gives -124, "85983235" gives
        // -125 and "85983233" gives -126. For example, a reply code of "85983233" sends -126.
        if (UPDATE_PASS_SUCCESS.equals(retCode))
        {
            getHandler().sendEmptyMessage(-120);
        }else if(INSUFFICIENT_PERMISSION_FOR_SUBPROFILE.equals(retCode)){
            getHandler().sendEmptyMessage(-123);
        } else if (UPDATE_PASS_FAIL.equals(retCode))
        {
            getHandler().sendEmptyMessage(-124);
        } else if (UPDATE_PASS_FAIL_PASS.equals(retCode))
        {
        	getHandler().sendEmptyMessage(-125);
        } else if (NO_USER_FAIL.equals(retCode))
        {
        	getHandler().sendEmptyMessage(-126);
        }else
        {
        	getHandler().sendEmptyMessage(-122);
        	// Code and message are joined with no separator, and either one prints as "null" when
        	// missing.
        	Logger.w("system fail, return-code: " + retCode + (null == logoutResp ? null : logoutResp.getmStrMsg()));
        }
    }
}

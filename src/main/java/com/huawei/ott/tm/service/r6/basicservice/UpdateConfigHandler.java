/*
 * Downloads the app configuration file from the EPG server through
 * HttpExecutor.downloadConfigFile; onHandle() does nothing with the response here.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Categories;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.ConfigDataUtil;

public class UpdateConfigHandler extends ServiceHandler {
    public UpdateConfigHandler(Handler handler) {
        this.setHandler(handler);
    }

    @Override
    public void handle() {
        HttpExecutor.downloadConfigFile(this, getUpdateUrl());
    }

    @Override
    public void onHandle(ResponseEntity entity) {

    }

    /**
     * Builds the URL as EPG URL + category config path + "app_config.xml", e.g. URL E and path P
     * give E + P + "app_config.xml". With no EPG URL it returns null, and handle() passes that
     * null on.
     */
    private String getUpdateUrl() {
        String updateUrl = null;
        if (null != MyApplication.getContext().getEpgUrl()) {
            Categories categories = ConfigDataUtil.getInstance().getCategorys();
            updateUrl = MyApplication.getContext().getEpgUrl() + categories.getConfig_Path() + "app_config.xml";
        }
        return updateUrl;
    }

}

/*
 * Builds player settings from the cached login response and the loaded app config: a CA bundle
 * (server, company, device id, storage path) and upper and lower bitrate bounds. All three methods
 * read the shared static config. getCAInfo also reads the authentication response that SaveObjUtil
 * saved under the key "AuthenticateRespData", so that object must be stored before the CA fields
 * can be filled.
 */
package com.huawei.ott.tm.player;

import android.os.Build;
import android.os.Environment;

import com.huawei.PEPlayerInterface.PEOttCaConfig;
import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthenticateRespData;
import com.huawei.ott.tm.entity.r5.basicbusiness.CAInfoResp;
import com.huawei.ott.tm.entity.r5.basicbusiness.VerimatrixResp;
import com.huawei.ott.tm.facade.entity.config.ConfigInfo;
import com.huawei.ott.tm.imgcache.util.ImageCache;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DeviceUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.SaveObjUtil;

import java.util.Map;

//配置 PEPlayer ,如配置CA信息,兼容性笔记本测试设置的码率上限等.
public class PlayerSettingUtil {

    /**
     * Holds the config reference returned when the class is initialized; later calls reuse it
     * rather than asking ConfigDataUtil again.
     */
    public static final Config config = ConfigDataUtil.getInstance().getConfig();

    //组织CA数据
    public static PEOttCaConfig getCAInfo() {
        // If the saved authentication data, its CA info or its Verimatrix part is absent, this
        // object is returned with its fields unset, so callers get a non-null but empty config.
        PEOttCaConfig caConfig = new PEOttCaConfig();


        AuthenticateRespData authInfo = (AuthenticateRespData) SaveObjUtil.getObjectInfo("AuthenticateRespData");

        if (null != authInfo) {
            CAInfoResp ci = authInfo.getCaInfoData();

            if (ci != null) {
                VerimatrixResp vm = ci.getmDataVerimatrix();

                if (vm != null) {

                    String caIp = null;
                    String caPort = null;

                    String caCompany = vm.getStrCompany();

                    caIp = vm.getCsmip();
                    caPort = vm.getCsmport();

                    // The Csm pair is used only when both values are present; otherwise both host
                    // and port are taken from the server address fields, even if one Csm value was
                    // set.
                    if (caIp != null && caPort != null) {
                        Logger.i("CA info: Csmip=" + caIp + "; Csmport=" + caPort);
                    } else {
                        caIp = vm.getStrServeraddr();
                        caPort = vm.getStrServerport();
                        Logger.i("CA info: Serveraddr=" + caIp + "; Serverport=" + caPort);
                    }

                    if (caIp != null) {
                        caIp = caIp.replace("http://", "").replace("https://", "");
                    }
                    /************************************
                     * Set the CA storage address *
                     ************************************/
                    String saveCAAddress = null;

                    if ("0".equals("1")) {
                        // cache in SDCARD
                        saveCAAddress = ImageCache.getDiskCacheDir(MyApplication.getContext(), "ca").getPath();

                    } else {
                        // cache on local
                        saveCAAddress = config.getCacheSetting().getPicAddress();
                    }

                    if (ConfigInfo.getIslog() != null && ConfigInfo.getIslog().equals("1")) {
                        if ("0".equals("1") && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            if ("0".equals("1")) {
                                saveCAAddress = Environment.getExternalStorageDirectory() + "/HyppTV/";

                            } else {
                                saveCAAddress = config.getCacheSetting().getPicAddress();
                            }
                        }
                    }

                    // The MAC address serves as the device id passed to the CA client.
                    String MAC = DeviceUtil.getMacAddress();

                    // String concatenation turns a null host or port into the text "null", e.g.
                    // "null:8080".
                    caConfig.server = caIp + ":" + caPort;
                    caConfig.companyName = caCompany;
                    caConfig.deviceId = MAC;
                    caConfig.storePath = saveCAAddress;
                    Logger.i("set player CA info: ip=" + caIp + "; port=" + caPort + ";  address="
                            + saveCAAddress + ";  company=" + caCompany + ";  mac=" + MAC);
                }

            }

        }

        return caConfig;
    }

    //按设备型号取码率上限,未配置该型号时取默认值
    public static int getMaxLimitedBandwidth() {
        Logger.d("UI Call PlayerManager -- >  getMaxBandwidth()");
        String macModel = Build.DEVICE;
        Logger.d("macModel-------->" + macModel);
        Map<String, Integer> devicesNodeMap = config.getDevicesConfig().getDevicesNodeMap();
        Integer maxBandwidth = null;
        // Keys are Build.DEVICE names, so a per-device entry wins over the "defaultMaxBandwidth"
        // fallback.
        if (devicesNodeMap.get(macModel) != null) {
            maxBandwidth = devicesNodeMap.get(macModel);
        } else {
            maxBandwidth = devicesNodeMap.get("defaultMaxBandwidth");
        }
        // With neither entry there is no upper limit.
        if (maxBandwidth == null) {
            maxBandwidth = Integer.MAX_VALUE;
        }

        // The Integer is unboxed here; after the fallback above it can no longer be null.
        return maxBandwidth;
    }

    public static int getMinLimitedBandwidth() {

        Logger.d("UI Call PlayerManager -- >  getMaxBandwidth()");

        // Unlike the maximum, the minimum has no per-device lookup; only the shared
        // "defaultMinBandwidth" entry is read, and a missing entry yields 0, meaning no lower
        // bound.
        Integer minBandwidth = config.getDevicesConfig().getDevicesNodeMap().get("defaultMinBandwidth");
        if (minBandwidth == null) {
            minBandwidth = 0;
        }
        return minBandwidth;
    }
}

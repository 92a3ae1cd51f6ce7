/*
 * Requests the server-side customize configuration for a key and query type, then applies the
 * returned name/value pairs to the shared Config and to SharedPreferences. handle() posts the
 * request through HttpExecutor with this object as the callback, and onHandle() receives the
 * parsed response. On a "0" return code each extension entry is passed through every private
 * mapper. Each mapper compares the entry key with its own names and copies the value into a Config
 * field, a category Metadata entry or a preference. Afterwards the handler may signal login
 * success, writes the updated Config encrypted to config.xml, and starts the NTP time service for
 * query type "0".
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.content.Context;
import android.os.Handler;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.config.Metadata;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.GetCustomizeConfigReqData;
import com.huawei.ott.tm.entity.r5.querycontent.GetCustomizeConfigRespData;
import com.huawei.ott.tm.facade.entity.content.NamedParameter;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.NtpTimeService;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.Login_State;
import com.huawei.ott.tm.utils.RequestAddress;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;

import java.io.FileOutputStream;
import java.util.ArrayList;

public class GetCustomizeConfigHandler extends ServiceHandler {

    /**
     * Sent unchanged as the request key; it is not used when the response is handled.
     */
    private String key;

    /**
     * Sent as the request query type and checked again in onHandle(): the value "0" makes the
     * handler start the NTP time service once a response arrives.
     */
    private String queryType;

    /**
     * Values for comefrom; only COME_FROM_LOGIN changes what onHandle() does.
     */
    public static final int COME_FROM_LOGIN = 0;

    public static final int COME_FROM_MORE = 1;

    public static final int COME_FROM_HEARTBIT = 2;

    /**
     * Starts at -1, which matches none of the COME_FROM constants, so the login success message is
     * only sent if setComefrom(COME_FROM_LOGIN) was called.
     */
    private int comefrom = -1;

    public int getComefrom() {
        return comefrom;
    }

    /**
     * Must be set before the response reaches onHandle(), because onHandle() reads the value only
     * once all entries have been applied.
     */
    public void setComefrom(int comefrom) {
        this.comefrom = comefrom;
    }

    /**
     * The handler passed here receives the login and registration messages sent from onHandle()
     * and onlineReg().
     */
    public GetCustomizeConfigHandler(Handler handler, String key, String queryType) {
        this.setHandler(handler);
        this.key = key;
        this.queryType = queryType;
    }

    @Override
    public void handle() {
        // Only key and queryType go into the request; the response comes back asynchronously
        // through onHandle().
        GetCustomizeConfigReqData reqData = new GetCustomizeConfigReqData();
        reqData.setKey(key);
        reqData.setQueryType(queryType);

        String url = RequestAddress.getInstance().getCustomizeConfig();

        // Passing this as the callback is what routes the parsed response into onHandle().
        HttpExecutor.executePostRequest(reqData, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity) {
        // The cast assumes the executor built a GetCustomizeConfigRespData; a null entity leaves
        // the method without any effect, not even the NTP start.
        GetCustomizeConfigRespData responseData = (GetCustomizeConfigRespData) entity;
        if (responseData != null) {
            // Config is only updated on return code "0"; any other code skips straight to the NTP
            // check below.
            if ("0".equals(responseData.getRetcode())) {
                ArrayList<NamedParameter> extensionInfo = responseData.getExtensionInfo();

                // Mutations below go into the Config instance held by ConfigDataUtil, so other
                // readers of that instance see them before anything is written to disk.
                Config config = ConfigDataUtil.getInstance().getConfig();
                // Supplies a default before the loop so a response without purchase_online_enable
                // still leaves a value. When the response does carry that key, or report_enable,
                // the loop overwrites the "0" written here.
                if (config.getPurchase_online_enable() == null) {
                    config.setPurchase_online_enable("0");
                    SharedPreferenceUtil.saveReportEnable("0");
                }
                // Each entry runs through every mapper, and each mapper ignores keys it does not
                // know, so one key can be handled twice. Android_CIMB_enable is handled by both
                // facebook() and getOnlinePurchase(). When a key repeats in the list, the later
                // entry's value is the one kept. A null list skips the loop.
                for (int i = 0; extensionInfo != null && i < extensionInfo.size(); i++) {
                    NamedParameter info = extensionInfo.get(i);
                    getNtpDomain(info, config);
                    getSftp(info, config);
                    getOfflineProduct(info, config);
                    getOnlinePurchase(info, config);
                    getSubnetId(info, config);
                    getBossId(info, config);
                    onlineReg(info, config);
                    paymentOSES(info, config);
                    _paymentOSES(info, config);
                    reminderLeadTime(info, config);
                    billLimit(info, config);
                    facebook(info, config);
                    getUnifiCategoryConfig(info, config);
                    _getUnifiCategoryConfig(info, config);
                    getStreamyxCategoryConfig(info, config);
                    _getStreamyxCategoryConfig(info, config);
                    getHesaCategoryConfig(info, config);
                    _getHesaCategoryConfig(info, config);
                    getFirstLoginConfig(info, config);
                }
                // Runs after the loop, so listeners of PROFILE_SUCCESS see a Config that already
                // holds this response's values.
                if (comefrom == COME_FROM_LOGIN) {
                    Logger.d("GetCustomizeConfigHandler", "send Login_State.PROFILE_SUCCESS");
                    this.getHandler().sendEmptyMessage(Login_State.PROFILE_SUCCESS);
                    // The argument 5 is passed unchanged to UpdateConfigTask; its meaning depends
                    // on that class.
                    UpdateConfigTask.getInstance().startConfigUpdate(5);
                }

                // Persists only when the server returned at least one entry; an empty or null list
                // leaves the existing config.xml untouched.
                if (extensionInfo != null && !extensionInfo.isEmpty()) {
                    String str = ConfigDataUtil.getConfigXml(config);
                    FileOutputStream outStream = null;
                    try {
                        // MODE_PRIVATE replaces any earlier config.xml in the app's private
                        // storage rather than appending to it.
                        outStream = MyApplication.getContext().openFileOutput("config.xml",
                                Context.MODE_PRIVATE);
                        // The whole XML string is encrypted with Add3DES before writing. Any
                        // failure here is printed and swallowed, so the in-memory Config stays
                        // updated even when the file is not written.
                        outStream.write(Add3DES.encryptFile("CONFIG_FILE_KEY_PLACEHOLDER_0000", str.getBytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Closing in finally releases the stream whether or not the write threw;
                        // close errors are only printed.
                        if (outStream != null) {
                            try {
                                outStream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }
            // Checked outside the return-code test, so the service starts for query type "0" even
            // when the server returned an error code. On success, the ntpdomain values have
            // already been written into Config by this point.
            if ("0".equals(queryType)) {
                MyApplication.getContext().startAppService(MyApplication.getContext(), NtpTimeService.class, null);
            }
        }
    }

    /**
     * Copies welcome_message into Config; other keys are ignored.
     */
    private void getFirstLoginConfig(NamedParameter info, Config config) {
        if ("welcome_message".equals(info.getKey())) {
            config.setWelcome_message(info.getValue());
        }
    }

    /**
     * Copies four keys into Config, then hands the same entry to otherParamerer(). Every entry is
     * therefore checked against those additional names too.
     */
    private void facebook(NamedParameter info, Config config) {
        if ("Android_CIMB_enable".equals(info.getKey())) {
            config.setAndroid_CIMB_enable(info.getValue());
        }
        if ("IdType4StreamyxBill".equals(info.getKey())) {
            config.setIdType4StreamyxBill(info.getValue());
        }
        if ("HESAFBAppId".equals(info.getKey())) {
            config.setHESAFBAppId(info.getValue());
        }
        if ("HESAFBAppSecret".equals(info.getKey())) {
            config.setHESAFBAppSecret(info.getValue());
        }
        // Called for every entry regardless of whether one of the four keys above matched.
        otherParamerer(info, config);
    }

    /**
     * Independent if statements rather than else-if; each key name matches at most one branch, so
     * at most one setter runs per entry.
     */
    private void otherParamerer(NamedParameter info, Config config) {
        if ("free_offer_product".equals(info.getKey())) {
            config.setFree_offer_product(info.getValue());
        }
        if ("pick_choose_products".equals(info.getKey())) {
            config.setPick_choose_products(info.getValue());
        }
        if ("payment_products".equals(info.getKey())) {
            config.setPayment_products(info.getValue());
        }
        if ("payment_OSES_support_GST".equals(info.getKey())) {
            config.setPayment_OSES_support_GST(info.getValue());
        }
        if ("payment_OSES_retry_times".equals(info.getKey())) {
            config.setPayment_OSES_retry_times(info.getValue());
        }
        if ("voucher_products".equals(info.getKey())) {
            config.setVoucher_products(info.getValue());
        }
        if ("payment_auto_renew".equals(info.getKey())) {
            config.setPayment_auto_renew(info.getValue());
        }
        if ("URL_HyppTVlogo".equals(info.getKey())) {
            config.setHyppLogoUrl(info.getValue());
        }

        if ("share_foot_note".equals(info.getKey())) {
            config.setShareFootNote(info.getValue());
        }

        if ("URL_domain".equals(info.getKey())) {
            config.setUrlDomain(info.getValue());
        }

        if ("share_link".equals(info.getKey())) {
            config.setShareLink(info.getValue());
        }
        if ("share_foot_text".equals(info.getKey())) {
            config.setShareFootText(info.getValue());
        }

        if ("migrationGWURL".equals(info.getKey())) {
            config.setMigrationGWURL(info.getValue());
        }
        if ("enableCheckMigrationStatus".equals(info.getKey())) {
            config.setMigrationStatus(info.getValue());
        }
    }

    /**
     * ntpdomain and ntpdomainbackup are kept in separate Config fields.
     */
    private void getNtpDomain(NamedParameter info, Config config) {
        if ("ntpdomain".equals(info.getKey())) {
            config.setNtpdomain(info.getValue());
        } else if ("ntpdomainbackup".equals(info.getKey())) {
            config.setNtpdomainbackup(info.getValue());
        }
    }

    /**
     * These values go through SharedPreferenceUtil instead of Config, so they are stored as
     * preferences rather than as Config fields. report_enable here overrides the "0" stored
     * earlier in onHandle().
     */
    private void getSftp(NamedParameter info, Config config) {

        if ("log_server_sftp_ip".equals(info.getKey())) {
            SharedPreferenceUtil.setSftp_ip(info.getValue());
        } else if ("log_server_sftp_port".equals(info.getKey())) {
            SharedPreferenceUtil.setSftp_port(info.getValue());
        } else if ("log_server_sftp_user".equals(info.getKey())) {
            SharedPreferenceUtil.setSftp_userName(info.getValue());
        } else if ("log_server_sftp_password".equals(info.getKey())) {
            SharedPreferenceUtil.setSftp_pwd(info.getValue());
        } else if ("log_server_sftp_path".equals(info.getKey())) {
            SharedPreferenceUtil.setSftp_path(info.getValue());
        } else if ("report_enable".equals(info.getKey())) {
            SharedPreferenceUtil.saveReportEnable(info.getValue());
        }
    }

    /**
     * Stores offline_products and emailAddr4Help in Config.
     */
    private void getOfflineProduct(NamedParameter info, Config config) {
        if ("offline_products".equals(info.getKey())) {
            config.setOffline_products(info.getValue());
        }

        if ("emailAddr4Help".equals(info.getKey())) {
            config.setEmailAddr4Help(info.getValue());
        }
    }

    /**
     * A server-sent purchase_online_enable replaces the "0" default set before the loop.
     * Android_CIMB_enable is also stored here, through setAndroid_CIMB_Enable, in addition to the
     * setter used in facebook().
     */
    private void getOnlinePurchase(NamedParameter info, Config config) {
        if ("purchase_online_enable".equals(info.getKey())) {
            config.setPurchase_online_enable(info.getValue());
        } else if ("Android_CIMB_enable".equals(info.getKey())) {
            config.setAndroid_CIMB_Enable(info.getValue());
        }
    }

    /**
     * Subnet ids are stored on the Categorys object inside Config, one field for each of Unifi,
     * Streamyx and HESA.
     */
    private void getSubnetId(NamedParameter info, Config config) {
        if ("subnetId4Unifi".equals(info.getKey())) {
            config.getCategorys().setUnifi(info.getValue());
        } else if ("subnetId4Streamyx".equals(info.getKey())) {
            config.getCategorys().setStreamyx(info.getValue());
        } else if ("subnetId4HESA".equals(info.getKey())) {
            config.getCategorys().setHesa(info.getValue());
        }
    }

    /**
     * BOSS ids are stored per service on the same Categorys object as the subnet ids.
     */
    private void getBossId(NamedParameter info, Config config) {
        if ("BOSSId4Unifi".equals(info.getKey())) {
            config.getCategorys().setUnifi_bossid(info.getValue());
        } else if ("BOSSId4Streamyx".equals(info.getKey())) {
            config.getCategorys().setStreamyx_bossid(info.getValue());
        } else if ("BOSSId4HESA".equals(info.getKey())) {
            config.getCategorys().setHesa_bossid(info.getValue());
        }
    }

    /**
     * Besides storing the flag, this tells the handler right away. Exactly "1" sends
     * USER_REG_ENABLE_TRUE; any other value, including "0" or an empty string, sends
     * USER_REG_ENABLE_FALSE. These messages go out during the loop, before PROFILE_SUCCESS.
     */
    private void onlineReg(NamedParameter info, Config config) {
        if ("OnlineUserRegEnable".equals(info.getKey())) {
            config.setOnlineUserRegEnable(info.getValue());
            if ("1".equals(info.getValue()))
                this.getHandler().sendEmptyMessage(Login_State.USER_REG_ENABLE_TRUE);
            else
                this.getHandler().sendEmptyMessage(Login_State.USER_REG_ENABLE_FALSE);
        } else if ("VerifyCodeExpireTime".equals(info.getKey()) && !(config.getMsgOutTime().equals(info.getValue()))) {
            // Reached only for VerifyCodeExpireTime when the new value differs from the current
            // one, which requires the current MsgOutTime to be non-null.
            config.setMsgOutTime(info.getValue());
        }
    }

    /**
     * Stores payment_class, payment_title and payment_display; run right after paymentOSES() for
     * the same entry.
     */
    private void _paymentOSES(NamedParameter info, Config config) {
        if ("payment_class".equals(info.getKey())) {
            config.setPayment_class(info.getValue());
        } else if ("payment_title".equals(info.getKey())) {
            config.setPayment_title(info.getValue());
        } else if ("payment_display".equals(info.getKey())) {
            config.setPayment_display(info.getValue());
        }
    }

    /**
     * Maps the rent, subscription and OSES payment keys, including per-device URLs, passwords,
     * merchant ids and revenue codes, each to its own Config field. The else-if chain stops at the
     * first match.
     */
    private void paymentOSES(NamedParameter info, Config config) {
        if ("payment_rent".equals(info.getKey())) {
            config.setPayment_rent(info.getValue());
        } else if ("payment_subsciption".equals(info.getKey())) {
            config.setPayment_subsciption(info.getValue());
        } else if ("payment_OSES_URL_PC".equals(info.getKey())) {
            config.setPayment_OSES_URL_PC(info.getValue());
        } else if ("payment_OSES_URL_Pad".equals(info.getKey())) {
            config.setPayment_OSES_URL_Pad(info.getValue());
        } else if ("payment_OSES_URL_Phone".equals(info.getKey())) {
            config.setPayment_OSES_URL_Phone(info.getValue());
        } else if ("payment_OSES_sTxnPassword_Pad".equals(info.getKey())) {
            config.setPayment_OSES_sTxnPassword_Pad(info.getValue());
        } else if ("payment_OSES_sTxnPassword_Phone".equals(info.getKey())) {
            config.setPayment_OSES_sTxnPassword_Phone(info.getValue());
        } else if ("payment_OSES_MERCHANTID_Pad".equals(info.getKey())) {
            config.setPayment_OSES_MERCHANTID_Pad(info.getValue());
        } else if ("payment_OSES_MERCHANTID_Phone".equals(info.getKey())) {
            config.setPayment_OSES_MERCHANTID_Phone(info.getValue());
        } else if ("payment_OSES_revenue_code_Pad".equals(info.getKey())) {
            config.setPayment_OSES_revenue_code_Pad(info.getValue());
        } else if ("payment_OSES_revenue_code_Phone".equals(info.getKey())) {
            config.setPayment_OSES_revenue_code_Phone(info.getValue());
        }
    }

    /**
     * Stores reminder_leadTime as the raw string value.
     */
    private void reminderLeadTime(NamedParameter info, Config config) {
        if ("reminder_leadTime".equals(info.getKey())) {
            config.setReminder_leadTime(info.getValue());
        }
    }

    /**
     * Four product-limit keys, each copied to its own Config field as the raw string value.
     */
    private void billLimit(NamedParameter info, Config config) {
        if ("reminder_limited_products".equals(info.getKey())) {
            config.setReminder_limited_products(info.getValue());
        }
        if ("subscription_limited_products".equals(info.getKey())) {
            config.setSubscription_limited_products(info.getValue());
        }
        if ("Billing_limited_products".equals(info.getKey())) {
            // The tag string is passed as the log tag and the value as the message.
            Logger.i("Billing_limited_products------------>", info.getValue());
            config.setBilling_limited_products(info.getValue());
        }
        if ("free_trial_products".equals(info.getKey())) {
            config.setFree_trial_products(info.getValue());
        }
    }

    /**
     * Points the Unifi navigation and recommendation entries at server category ids.
     * VODRootId4Unifi and ChannelRootId4Unifi each update the menuid "1" entry of nav1 or nav2.
     * ChannelFeatured4Unifi updates the menuid "2" entry of the recommendation list. Only the
     * first matching entry changes. The result is true when one was updated and false when no
     * entry had that menuid or the key is not handled.
     */
    private boolean getUnifiCategoryConfig(NamedParameter info, Config config) {

        boolean isNeedSave = false;
        if ("VODRootId4Unifi".equals(info.getKey())) {
            ArrayList<Metadata> metadatas = config.getCategorys().getCategory_nav1_unifi();
            for (Metadata metadata : metadatas) {
                // For example, VODRootId4Unifi = "100" sets categoryid "100" on the first nav1
                // Metadata whose menuid is "1", then returns immediately.
                if (metadata.getMenuid().equals("1")) {
                    metadata.setCategoryid(info.getValue());
                    return true;
                }
            }
            // No nav1 entry had menuid "1", so nothing changed.
            return isNeedSave;
        } else if ("ChannelRootId4Unifi".equals(info.getKey())) {
            ArrayList<Metadata> metadatas = config.getCategorys().getCategory_nav2_unifi();
            for (Metadata metadata : metadatas) {
                if (metadata.getMenuid().equals("1")) {
                    metadata.setCategoryid(info.getValue());
                    return true;
                }
            }
            return isNeedSave;
        } else if ("ChannelFeatured4Unifi".equals(info.getKey())) {
            ArrayList<Metadata> metadatas = config.getCategorys().getCategory_recom_unifi();
            for (Metadata metadata : metadatas) {
                if (metadata.getMenuid().equals("2")) {
                    metadata.setCategoryid(info.getValue());
                    isNeedSave = true;
                    break;
                }
            }
        }
        return isNeedSave;
    }

    /**
     * Handles the other two Unifi recommendation keys on the same list as ChannelFeatured4Unifi.
     * VODFeatured4Unifi targets menuid "3" and RecmRootId4Unifi targets menuid "1", so the list
     * uses menuid 1 for the root, 2 for channels and 3 for VOD.
     */
    private boolean _getUnifiCategoryConfig(NamedParameter info, Config config) {
        boolean isNeedSave = false;
        if ("VODFeatured4Unifi".equals(info.getKey())) {
            ArrayList<Metadata> metadatas = config.getCategorys().getCategory_recom_unifi();
            for (Metadata metadata : metadatas) {
                if (metadata.getMenuid().equals("3")) {
                    metadata.setCategoryid(info.getValue());
                    return true;
                }
            }
            return isNeedSave;
        } else if ("RecmRootId4Unifi".equals(info.getKey())) {
            ArrayList<Metadata> metadatas = config.getCategorys().getCategory_recom_unifi();
            for (Metadata metadata : metadatas) {
                if (metadata.getMenuid().equals("1")) {
                    metadata.setCategoryid(info.getValue());
                    isNeedSave = true;
                    break;
                }
            }
        }
        return isNeedSave;
    }

    /**
     * Same scheme as getUnifiCategoryConfig() applied to the Streamyx lists: root keys set menuid
     * "1" in nav1 or nav2, and ChannelFeatured4Streamyx sets menuid "2" in the recommendation
     * list. The result is true only when an entry was updated.
     */
    private boolean getStreamyxCategoryConfig(NamedParameter info, Config config) {

        boolean isNeedSave = false;
        if ("VODRootId4Streamyx".equals(info.getKey())) {
            ArrayList<Metadata> metadatas = config.getCategorys().getCategory_nav1_streamyx();
            for (Metadata metadata : metadatas) {
                if (metadata.getMenuid().equals("1")) {
                    metadata.setCategoryid(info.getValue());
                    return true;
                }
            }
            return isNeedSave;
        } else if ("ChannelRootId4Streamyx".equals(info.getKey())) {
            ArrayList<Metadata> metadatas = config.getCategorys().getCategory_nav2_streamyx();
            for (Metadata metadata : metadatas) {
                if (metadata.getMenuid().equals("1")) {
                    metadata.setCategoryid(info.getValue());
                    return true;
                }
            }
            return isNeedSave;
        } else if ("ChannelFeatured4Streamyx".equals(info.getKey())) {
            ArrayList<Metadata> metadatas = config.getCategorys().getCategory_recom_streamyx();
            for (Metadata metadata : metadatas) {
                if (metadata.getMenuid().equals("2")) {
                    metadata.setCategoryid(info.getValue());
                    isNeedSave = true;
                    break;
                }
            }
        }
        return isNeedSave;
    }

    /**
     * Streamyx counterpart of _getUnifiCategoryConfig(): VODFeatured4Streamyx sets the menuid "3"
     * recommendation entry and RecmRootId4Streamyx sets the menuid "1" entry.
     */
    private boolean _getStreamyxCategoryConfig(NamedParameter info, Config config) {

        boolean isNeedSave = false;
        if ("VODFeatured4Streamyx".equals(info.getKey())) {
            ArrayList<Metadata> metadatas = config.getCategorys().getCategory_recom_streamyx();
            for (Metadata metadata : metadatas) {
                if (metadata.getMenuid().equals("3")) {
                    metadata.setCategoryid(info.getValue());
                    return true;
                }
            }
            return isNeedSave;
        } else if ("RecmRootId4Streamyx".equals(info.getKey())) {
            ArrayList<Metadata> metadatas = config.getCategorys().getCategory_recom_streamyx();
            for (Metadata metadata : metadatas) {
                if (metadata.getMenuid().equals("1")) {
                    metadata.setCategoryid(info.getValue());
                    isNeedSave = true;
                    break;
                }
            }
        }
        return isNeedSave;
    }

    /**
     * HESA counterpart of the other recommendation mappers: VODFeatured4HESA updates menuid "3"
     * and RecmRootId4HESA updates menuid "1" in the HESA recommendation list.
     */
    private boolean _getHesaCategoryConfig(NamedParameter info, Config config) {

        boolean isNeedSave = false;
        if ("VODFeatured4HESA".equals(info.getKey())) {
            ArrayList<Metadata> metadatas = config.getCategorys().getCategory_recom_hesa();
            for (Metadata metadata : metadatas) {
                if (metadata.getMenuid().equals("3")) {
                    metadata.setCategoryid(info.getValue());
                    return true;
                }
            }
            return isNeedSave;
        } else if ("RecmRootId4HESA".equals(info.getKey())) {
            ArrayList<Metadata> metadatas = config.getCategorys().getCategory_recom_hesa();
            for (Metadata metadata : metadatas) {
                if (metadata.getMenuid().equals("1")) {
                    metadata.setCategoryid(info.getValue());
                    isNeedSave = true;
                    break;
                }
            }
        }
        return isNeedSave;
    }

    /**
     * HESA counterpart of getUnifiCategoryConfig(): root ids go to menuid "1" of nav1 and nav2,
     * and ChannelFeatured4HESA goes to menuid "2" of the recommendation list. Entries with other
     * menuids are left unchanged.
     */
    private boolean getHesaCategoryConfig(NamedParameter info, Config config) {

        boolean isNeedSave = false;
        if ("VODRootId4HESA".equals(info.getKey())) {
            ArrayList<Metadata> metadatas = config.getCategorys().getCategory_nav1_hesa();
            for (Metadata metadata : metadatas) {
                if (metadata.getMenuid().equals("1")) {
                    metadata.setCategoryid(info.getValue());
                    return true;
                }
            }
            return isNeedSave;
        } else if ("ChannelRootId4HESA".equals(info.getKey())) {
            ArrayList<Metadata> metadatas = config.getCategorys().getCategory_nav2_hesa();
            for (Metadata metadata : metadatas) {
                if (metadata.getMenuid().equals("1")) {
                    metadata.setCategoryid(info.getValue());
                    return true;
                }
            }
            return isNeedSave;
        } else if ("ChannelFeatured4HESA".equals(info.getKey())) {
            ArrayList<Metadata> metadatas = config.getCategorys().getCategory_recom_hesa();
            for (Metadata metadata : metadatas) {
                if (metadata.getMenuid().equals("2")) {
                    metadata.setCategoryid(info.getValue());
                    isNeedSave = true;
                    break;
                }
            }
        }
        return isNeedSave;
    }

}

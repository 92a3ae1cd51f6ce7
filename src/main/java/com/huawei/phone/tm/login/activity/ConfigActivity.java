/*
 * Shows a settings screen that loads the shared Config held by the ConfigDataUtil singleton into
 * widgets, lets the user change it, and on save writes the widget values back and persists the
 * result. onCreate binds views, attaches the radio-group listeners, and only then fills the
 * widgets, so the setChecked calls made while filling fire those listeners and re-apply the same
 * values and visibilities. The screen edits one Config object in place, along with a few static
 * Config values for logging. On save, reset() copies every field back, serialises the object to
 * XML, encrypts it with Add3DES and writes it to the app-private config.xml. The five main-tab
 * spinners share one adapter, and their listeners swap positions so that no two spinners keep the
 * same tab.
 */
package com.huawei.phone.tm.login.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.huawei.ott.tm.entity.config.BaseConfig;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.config.Menus;
import com.huawei.ott.tm.entity.config.Metadata;
import com.huawei.ott.tm.entity.config.UISetting;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks on the back and save buttons itself. Radio groups and spinners use the inner
 * listener classes, which reach the same fields and the shared config.
 */
public class ConfigActivity extends Activity implements View.OnClickListener {
    /**
     * mBtnreset is bound to the btn_save view, so its click runs the save path in onClick, not a
     * reset to defaults.
     */
    private Button mBtnBack,mBtnreset;
    /**
     * configChoose switches between the category and system panels, configVersion holds the c5x
     * and v1r5 buttons, and configLoggrate holds the four log-level buttons. All of them are wired
     * to RadioButtonListener.
     */
    private RadioGroup  configChoose, configVersion,configLoggrate;
    private LinearLayout categoryLinearlayout,systemLinelayout;

    /**
     * Each EditText holds one config string as text. Category ids and names are looked up by the
     * menu id ("1", "2" or "3") of the Metadata entry they mirror.
     */
    private EditText mEdtIp,mEdtIp2, mEdtHome, mEdtFeaturedLiveTV, mEdtFeaturedVod;
    private EditText mEdtChannelId1, mEdtChannelName1, mEdtChannelId2, mEdtChannelName2;
    private EditText mEdtChannelId3, mEdtChannelName3, mEdtLive;
    private EditText mEdtUnifiType, mEdtStreamyxType, mEdtHesaType;
    private EditText mEdtChannelId1Unifi, mEdtChannelName1Unifi, mEdtChannelId2Unifi, mEdtChannelName2Unifi;
    private EditText mEdtChannelId3Unifi, mEdtChannelName3Unifi;
    private EditText mEdtChannelId1Streamyx, mEdtChannelName1Streamyx;
    private EditText mEdtChannelId2Streamyx, mEdtChannelName2Streamyx;
    private EditText mEdtChannelId3Streamyx, mEdtChannelName3Streamyx;

    /** add v2r6 layout **/
    private RadioGroup configEnvironmentChoose, configVodchannelType;
    /**
     * These local and server buttons, and the three v2r6 pairs below, all read and write the
     * single VODChannelListShowType value in config.
     */
    private RadioButton configVodchannelLocal, configVodchannelServer;
    private RadioButton configV1r3Choose, configV2r6Choose;
    private RadioGroup configVodchannelTypeV2r6Unifi;
    private RadioButton configVodchannelLocalV2r6Unifi, configVodchannelServerV2r6Unifi;
    private RadioGroup configVodchannelTypeV2r6Streamyx;
    private RadioButton configVodchannelLocalV2r6Streamyx, configVodchannelServerV2r6Streamyx;
    private RadioGroup configVodchannelTypeV2r6Hesa;
    private RadioButton configVodchannelLocalV2r6Hesa, configVodchannelServerV2r6Hesa;
    private EditText mEdtHomeUnifi, mEdtLiveUnifi, mEdtFeaturedLiveTVUnifi, mEdtFeaturedVodUnifi;
    private EditText mEdtHomeStreamyx, mEdtLiveStreamyx, mEdtFeaturedLiveTVStreamyx, mEdtFeaturedVodStreamyx;
    private EditText mEdtHomeHesa, mEdtLiveHesa, mEdtFeaturedLiveTVHesa, mEdtFeaturedVodHesa;
    private EditText mEdtChannelId1Hesa, mEdtChannelName1Hesa, mEdtChannelId2Hesa, mEdtChannelName2Hesa;
    private EditText mEdtChannelId3Hesa, mEdtChannelName3Hesa;

    private EditText mEdtrecommendcount, mEdtmoney, mEdtconversionRate, mEdtoutTime;
    private EditText mEdtRemind, mEdtRemindAhead;
    private EditText categoryVersion, carrier;
    private RadioButton c5xVersion, vr5Version;
    private LinearLayout vodCategoryLayout;
    private LinearLayout v2r6Layout;
    private LinearLayout v1r3Layout;
    private LinearLayout vodCategoryLayoutV2r6Unifi;
    private LinearLayout vodCategoryLayoutV2r6Streamyx;
    private LinearLayout vodCategoryLayoutV2r6Hesa;
    private RadioButton mRbverbose, mRbdebug, mRbwarn, mRberror;

    /**
     * Each toggle mirrors a "0"/"1" string flag. Reading treats anything but "0", null included,
     * as on, and writing stores TRUE or FALSE.
     */
    private ToggleButton mEdtisparentlock,mEdtissubcontent,mEdtissafetranlate, mBtnislog, mBtnisCheckUpdate,
            mBtnErrorEnable, mBtnDownloadSpeed;

    /**
     * TAB1_INDEX to TAB5_INDEX tell a TabSpItemSelectedListener which of the five spinners it
     * serves, so that it skips that spinner when looking for duplicates.
     */
    private static final int TAB1_INDEX = 1;
    private static final int TAB2_INDEX = 2;
    private static final int TAB3_INDEX = 3;
    private static final int TAB4_INDEX = 4;
    private static final int TAB5_INDEX = 5;
    private Spinner mSpMainTab1;
    private Spinner mSpMainTab2;
    private Spinner mSpMainTab3;
    private Spinner mSpMainTab4;
    private Spinner mSpMainTab5;
    /**
     * A single adapter over tabList backs all five spinners, so a spinner position is the same
     * index into tabList for every tab slot.
     */
    private ArrayAdapter<String> tabAdpt; 

    /**
     * tabList is filled in a fixed order in initData. A stored main-tab value such as "2" means
     * the third label, so this order must match the saved values.
     */
    private List<String> tabList = new ArrayList<String>();

    /**
     * The Config instance taken from ConfigDataUtil in onCreate. It is changed in place by
     * listeners and by reset(), so edits can reach that shared object even when saving fails.
     */
    private Config config;
    /**
     * String flags used for the on/off settings, with TRUE as "1" and FALSE as "0". They are
     * compared with equalsIgnoreCase when reading.
     */
    public static final String TRUE = "1", FALSE = "0";

    /**
     * The views must exist before setListener, and the listeners are attached before initData so
     * that the state restored by initData passes through the same listener logic.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);

        // config must be set before initView's callers run, because initData and every listener
        // dereference it without a null check.
        config = ConfigDataUtil.getInstance().getConfig();
        initView();
        setListener();
        initData();
    }

    /**
     * Only looks up views and assigns them to fields. No listener or data is touched here, so it
     * can run before config is read into the widgets.
     */
    private void initView() {
        mBtnreset = (Button)findViewById(R.id.btn_save);
        mBtnBack = (Button)findViewById(R.id.btn_back);
        configChoose = (RadioGroup)findViewById(R.id.config_vr5_choose);
        configVersion = (RadioGroup)findViewById(R.id.config_version);
        configLoggrate = (RadioGroup)findViewById(R.id.config_loggrate);
        categoryLinearlayout = (LinearLayout)findViewById(R.id.vr5_categoryLinearlayout);
        systemLinelayout = (LinearLayout)findViewById(R.id.vr5_system_linelayout);

        mEdtIp = (EditText)findViewById(R.id.config_ip_edt);
        mEdtIp2 = (EditText)findViewById(R.id.config_ip_edt2);
        categoryVersion = (EditText)findViewById(R.id.category_version);
        carrier = (EditText)findViewById(R.id.carrier);
        mEdtHome = (EditText)findViewById(R.id.config_home_edt);
        mEdtFeaturedLiveTV = (EditText)findViewById(R.id.config_featured_livetv_edt);
        mEdtFeaturedVod = (EditText)findViewById(R.id.config_featured_vod_edt);
        configVodchannelType = (RadioGroup)findViewById(R.id.config_vodchannel_type);
        configVodchannelLocal = (RadioButton)findViewById(R.id.config_vodchannel_local);
        configVodchannelServer = (RadioButton)findViewById(R.id.config_vodchannel_server);

        configEnvironmentChoose = (RadioGroup)findViewById(R.id.config_environment_choose);
        configV1r3Choose = (RadioButton)findViewById(R.id.config_v1r3_button);
        configV2r6Choose = (RadioButton)findViewById(R.id.config_v2r6_button);
        mEdtUnifiType = (EditText)findViewById(R.id.config_v2r6_unifi_ip);
        mEdtStreamyxType = (EditText)findViewById(R.id.config_v2r6_streamyx_ip);
        mEdtHesaType = (EditText)findViewById(R.id.config_v2r6_hesa_ip);

        configVodchannelTypeV2r6Unifi = (RadioGroup)findViewById(R.id.config_vodchannel_type_v2r6_unifi);
        configVodchannelLocalV2r6Unifi = (RadioButton)findViewById(R.id.config_vodchannel_local_v2r6_unifi);
        configVodchannelLocalV2r6Streamyx = (RadioButton)findViewById(R.id.config_vodchannel_local_v2r6_streamyx);
        configVodchannelTypeV2r6Streamyx = (RadioGroup)findViewById(R.id.config_vodchannel_type_v2r6_streamyx);
        configVodchannelServerV2r6Unifi = (RadioButton)findViewById(R.id.config_vodchannel_server_v2r6_unifi);
        configVodchannelServerV2r6Streamyx = (RadioButton)findViewById(R.id.config_vodchannel_server_v2r6_streamyx);
        configVodchannelTypeV2r6Hesa = (RadioGroup)findViewById(R.id.config_vodchannel_type_v2r6_hesa);
        configVodchannelLocalV2r6Hesa = (RadioButton)findViewById(R.id.config_vodchannel_local_v2r6_hesa);
        configVodchannelServerV2r6Hesa = (RadioButton)findViewById(R.id.config_vodchannel_server_v2r6_hesa);
        vodCategoryLayoutV2r6Unifi = (LinearLayout)findViewById(R.id.config_channel_layout_v2r6_unifi);
        vodCategoryLayoutV2r6Streamyx = (LinearLayout)findViewById(R.id.config_channel_layout_v2r6_streamyx);
        vodCategoryLayoutV2r6Hesa = (LinearLayout)findViewById(R.id.config_channel_layout_v2r6_hesa);
        v1r3Layout = (LinearLayout)findViewById(R.id.config_v1r3_environment_layout);

        v2r6Layout = (LinearLayout)findViewById(R.id.config_v2r6_environment_layout);
        vodCategoryLayout = (LinearLayout)findViewById(R.id.config_channel_layout);
        mEdtChannelId1 = (EditText)findViewById(R.id.config_channel1_id_edt);
        mEdtChannelName1 = (EditText)findViewById(R.id.config_channel1_name_edt);
        mEdtChannelId2 = (EditText)findViewById(R.id.config_channel2_id_edt);
        mEdtChannelName2 = (EditText)findViewById(R.id.config_channel2_name_edt);
        mEdtChannelId3 = (EditText)findViewById(R.id.config_channel3_id_edt);
        mEdtChannelName3 = (EditText)findViewById(R.id.config_channel3_name_edt);
        mEdtLive = (EditText)findViewById(R.id.config_live_edt);
        mEdtChannelId1Unifi = (EditText)findViewById(R.id.config_channel1_id_edt_v2r6_unifi);
        mEdtChannelName1Unifi = (EditText)findViewById(R.id.config_channel1_name_edt_v2r6_unifi);
        mEdtChannelId2Unifi = (EditText)findViewById(R.id.config_channel2_id_edt_v2r6_unifi);
        mEdtChannelName2Unifi = (EditText)findViewById(R.id.config_channel2_name_edt_v2r6_unifi);
        mEdtChannelId3Unifi = (EditText)findViewById(R.id.config_channel3_id_edt_v2r6_unifi);
        mEdtChannelName3Unifi = (EditText)findViewById(R.id.config_channel3_name_edt_v2r6_unifi);
        mEdtChannelId1Streamyx = (EditText)findViewById(R.id.config_channel1_id_edt_v2r6_streamyx);
        mEdtChannelName1Streamyx = (EditText)findViewById(R.id.config_channel1_name_edt_v2r6_streamyx);
        mEdtChannelId2Streamyx = (EditText)findViewById(R.id.config_channel2_id_edt_v2r6_streamyx);
        mEdtChannelName2Streamyx = (EditText)findViewById(R.id.config_channel2_name_edt_v2r6_streamyx);
        mEdtChannelId3Streamyx = (EditText)findViewById(R.id.config_channel3_id_edt_v2r6_streamyx);
        mEdtChannelName3Streamyx = (EditText)findViewById(R.id.config_channel3_name_edt_v2r6_streamyx);
        mEdtChannelId1Hesa = (EditText)findViewById(R.id.config_channel1_id_edt_v2r6_hesa);
        mEdtChannelName1Hesa = (EditText)findViewById(R.id.config_channel1_name_edt_v2r6_hesa);
        mEdtChannelId2Hesa = (EditText)findViewById(R.id.config_channel2_id_edt_v2r6_hesa);
        mEdtChannelName2Hesa = (EditText)findViewById(R.id.config_channel2_name_edt_v2r6_hesa);
        mEdtChannelId3Hesa = (EditText)findViewById(R.id.config_channel3_id_edt_v2r6_hesa);
        mEdtChannelName3Hesa = (EditText)findViewById(R.id.config_channel3_name_edt_v2r6_hesa);
        mEdtHomeUnifi = (EditText)findViewById(R.id.config_home_edt_v2r6_unifi);
        mEdtLiveUnifi = (EditText)findViewById(R.id.config_live_edt_v2r6_unifi);
        mEdtFeaturedLiveTVUnifi = (EditText)findViewById(R.id.config_featured_livetv_edt_v2r6_unifi);
        mEdtFeaturedVodUnifi = (EditText)findViewById(R.id.config_featured_vod_edt_v2r6_unifi);
        mEdtHomeStreamyx = (EditText)findViewById(R.id.config_home_edt_v2r6_streamyx);
        mEdtLiveStreamyx = (EditText)findViewById(R.id.config_live_edt_v2r6_streamyx);
        mEdtFeaturedLiveTVStreamyx = (EditText)findViewById(R.id.config_featured_livetv_edt_v2r6_streamyx);
        mEdtFeaturedVodStreamyx = (EditText)findViewById(R.id.config_featured_vod_edt_v2r6_streamyx);
        mEdtHomeHesa = (EditText)findViewById(R.id.config_home_edt_v2r6_hesa);
        mEdtLiveHesa = (EditText)findViewById(R.id.config_live_edt_v2r6_hesa);
        mEdtFeaturedLiveTVHesa = (EditText)findViewById(R.id.config_featured_livetv_edt_v2r6_hesa);
        mEdtFeaturedVodHesa = (EditText)findViewById(R.id.config_featured_vod_edt_v2r6_hesa);
        mEdtrecommendcount = (EditText)findViewById(R.id.config_staticrecommendcount_edt);
        mEdtmoney = (EditText)findViewById(R.id.config_money_edt);
        mEdtconversionRate = (EditText)findViewById(R.id.config_conversionRate_edt);
        mEdtRemind = (EditText)findViewById(R.id.config_remind_limit_edt);
        mEdtRemindAhead = (EditText)findViewById(R.id.config_remind_ahead_edt);
        mEdtoutTime = (EditText)findViewById(R.id.config_outtime_edt);
        c5xVersion = (RadioButton)findViewById(R.id.config_c5x);
        vr5Version = (RadioButton)findViewById(R.id.config_v1r5);
        mRbverbose = (RadioButton)findViewById(R.id.log1);
        mRbdebug = (RadioButton)findViewById(R.id.log2);
        mRbwarn = (RadioButton)findViewById(R.id.log3);
        mRberror = (RadioButton)findViewById(R.id.log4);

        mSpMainTab1 = (Spinner)this.findViewById(R.id.config_tab1_sp);
        mSpMainTab2 = (Spinner)this.findViewById(R.id.config_tab2_sp);
        mSpMainTab3 = (Spinner)this.findViewById(R.id.config_tab3_sp);
        mSpMainTab4 = (Spinner)this.findViewById(R.id.config_tab4_sp);
        mSpMainTab5 = (Spinner)this.findViewById(R.id.config_tab5_sp);

        mEdtissafetranlate = (ToggleButton)findViewById(R.id.config_issafetranlate_edt);
        mBtnislog = (ToggleButton)findViewById(R.id.config_log_btn);
        mBtnisCheckUpdate = (ToggleButton)findViewById(R.id.config_check_update_btn);
        mEdtisparentlock = (ToggleButton)findViewById(R.id.config_isparentlock_edt);
        mEdtissubcontent = (ToggleButton)findViewById(R.id.config_issubcontent_edt);
        // mSubscription is declared further down the class but is bound here with the other
        // toggles.
        mSubscription = (ToggleButton)findViewById(R.id.config_issubscription_edt);
        mBtnErrorEnable = (ToggleButton)findViewById(R.id.config_error_btn);
        mBtnDownloadSpeed = (ToggleButton)findViewById(R.id.config_downloadspeed_btn);

    }

    /**
     * Maps the version "0" to the v1r5 button and "1" to the c5x button. Any other value leaves
     * both buttons as the layout set them.
     */
    private void selectVersion() {
        // config.getVersion() must not be null, since trim() is called on it directly.
        if ("0".equalsIgnoreCase(config.getVersion().trim())) {
            vr5Version.setChecked(true);
            c5xVersion.setChecked(false);
        } else if ("1".equalsIgnoreCase(config.getVersion().trim())) {
            c5xVersion.setChecked(true);
            vr5Version.setChecked(false);
        }
        // A show type of "0" (FALSE) selects "local" in all four local/server groups and shows
        // their channel layouts, while "1" selects "server" and hides them. Other values change
        // nothing.
        if (FALSE.equalsIgnoreCase(config.getVODChannelListShowType().trim())) {
            configVodchannelLocal.setChecked(true);
            configVodchannelServer.setChecked(false);
            // Because the listeners are already attached, each setChecked here also runs
            // RadioButtonListener, which writes the same show type back and sets the same
            // visibility.
            configVodchannelLocalV2r6Unifi.setChecked(true);
            configVodchannelServerV2r6Unifi.setChecked(false);
            vodCategoryLayoutV2r6Unifi.setVisibility(LinearLayout.VISIBLE);
            configVodchannelLocalV2r6Streamyx.setChecked(true);
            configVodchannelServerV2r6Streamyx.setChecked(false);
            vodCategoryLayoutV2r6Streamyx.setVisibility(LinearLayout.VISIBLE);
            configVodchannelLocalV2r6Hesa.setChecked(true);
            configVodchannelServerV2r6Hesa.setChecked(false);
            vodCategoryLayoutV2r6Hesa.setVisibility(LinearLayout.VISIBLE);
            vodCategoryLayout.setVisibility(LinearLayout.VISIBLE);
        } else {
            if (TRUE.equalsIgnoreCase(config.getVODChannelListShowType().trim())) {
                configVodchannelLocal.setChecked(false);
                configVodchannelServer.setChecked(true);
                configVodchannelLocalV2r6Unifi.setChecked(false);
                configVodchannelServerV2r6Unifi.setChecked(true);
                vodCategoryLayoutV2r6Unifi.setVisibility(LinearLayout.GONE);
                configVodchannelLocalV2r6Streamyx.setChecked(false);
                configVodchannelServerV2r6Streamyx.setChecked(true);
                vodCategoryLayoutV2r6Streamyx.setVisibility(LinearLayout.GONE);
                configVodchannelLocalV2r6Hesa.setChecked(false);
                configVodchannelServerV2r6Hesa.setChecked(true);
                vodCategoryLayoutV2r6Hesa.setVisibility(LinearLayout.GONE);
                vodCategoryLayout.setVisibility(LinearLayout.GONE);
            }
        }
    }

    /**
     * Fills the three channel id/name pairs from getCategory_nav1. Every entry is visited, so if
     * two entries share a menu id, the later one's values stay in the fields.
     */
    private void setChannelID1() {
        for (Metadata e : config.getCategorys().getCategory_nav1()) {
            if ("1".equals(e.getMenuid())) {
                mEdtChannelId1.setText(e.getCategoryid());
                mEdtChannelName1.setText(e.getDescription());
            } else {
                if ("2".equals(e.getMenuid())) {
                    mEdtChannelId2.setText(e.getCategoryid());
                    mEdtChannelName2.setText(e.getDescription());
                } else {
                    if ("3".equals(e.getMenuid())) {
                        mEdtChannelId3.setText(e.getCategoryid());
                        mEdtChannelName3.setText(e.getDescription());
                    }
                }
            }
        }
    }

    private void setHomeLiveTVVod() {
        // The recommendation list supplies the home, featured live TV and featured VOD ids for
        // menu ids "1", "2" and "3". Entries with a null menu id are skipped.
        for (Metadata e : config.getCategorys().getCategory_recom()) {
            if (e.getMenuid() != null) {
                if ("1".equals(e.getMenuid())) {
                    mEdtHome.setText(e.getCategoryid());
                }
                if ("2".equals(e.getMenuid())) {
                    mEdtFeaturedLiveTV.setText(e.getCategoryid());
                }
                if ("3".equals(e.getMenuid())) {
                    mEdtFeaturedVod.setText(e.getCategoryid());
                }
            }
        }
    }

    /**
     * Only the first getCategory_nav2 entry with menu id "1" is shown. The return stops the loop
     * there, so later duplicates are ignored.
     */
    private void setMenuID() {
        for (Metadata e : config.getCategorys().getCategory_nav2()) {
            if (e.getMenuid() != null) {
                if ("1".equals(e.getMenuid())) {
                    mEdtLive.setText(e.getCategoryid());
                    return;
                }
            }
        }
    }

    /**
     * Same pattern as setChannelID1 for the nav1 list of the unifi group. Matching is on menu id,
     * so the order of the list does not matter.
     */
    private void setChannelID1Unifi() {
        for (Metadata e : config.getCategorys().getCategory_nav1_unifi()) {
            if ("1".equals(e.getMenuid())) {
                mEdtChannelId1Unifi.setText(e.getCategoryid());
                mEdtChannelName1Unifi.setText(e.getDescription());
            } else {
                if ("2".equals(e.getMenuid())) {
                    mEdtChannelId2Unifi.setText(e.getCategoryid());
                    mEdtChannelName2Unifi.setText(e.getDescription());
                } else {
                    if ("3".equals(e.getMenuid())) {
                        mEdtChannelId3Unifi.setText(e.getCategoryid());
                        mEdtChannelName3Unifi.setText(e.getDescription());
                    }
                }
            }
        }
    }

    /**
     * Same mapping as setHomeLiveTVVod for the unifi recommendation list: "1" to home, "2" to
     * featured live TV, "3" to featured VOD.
     */
    private void setHomeLiveTvVodUnifi() {
        for (Metadata e : config.getCategorys().getCategory_recom_unifi()) {
            if (e.getMenuid() != null) {
                if ("1".equals(e.getMenuid())) {
                    mEdtHomeUnifi.setText(e.getCategoryid());
                }
                if ("2".equals(e.getMenuid())) {
                    mEdtFeaturedLiveTVUnifi.setText(e.getCategoryid());
                }
                if ("3".equals(e.getMenuid())) {
                    mEdtFeaturedVodUnifi.setText(e.getCategoryid());
                }
            }
        }
    }

    /**
     * Shows the category id of the first unifi nav2 entry with menu id "1" and returns right after
     * it.
     */
    private void setLiveUnifi() {
        for (Metadata e : config.getCategorys().getCategory_nav2_unifi()) {
            if (e.getMenuid() != null) {
                if ("1".equals(e.getMenuid())) {
                    mEdtLiveUnifi.setText(e.getCategoryid());
                    return;
                }
            }
        }
    }

    /**
     * Despite the "2" in the name, this fills all three streamyx channel id/name pairs from
     * getCategory_nav1_streamyx, by menu id.
     */
    private void setChannelID2Streamyx() {
        for (Metadata e : config.getCategorys().getCategory_nav1_streamyx()) {
            if ("1".equals(e.getMenuid())) {
                mEdtChannelId1Streamyx.setText(e.getCategoryid());
                mEdtChannelName1Streamyx.setText(e.getDescription());
            } else {
                if ("2".equals(e.getMenuid())) {
                    mEdtChannelId2Streamyx.setText(e.getCategoryid());
                    mEdtChannelName2Streamyx.setText(e.getDescription());
                } else {
                    if ("3".equals(e.getMenuid())) {
                        mEdtChannelId3Streamyx.setText(e.getCategoryid());
                        mEdtChannelName3Streamyx.setText(e.getDescription());
                    }
                }
            }
        }
    }

    /**
     * Fills the home and both featured fields of the streamyx group from its recommendation list,
     * keyed by menu id.
     */
    private void setHomeStreamyx() {
        for (Metadata e : config.getCategorys().getCategory_recom_streamyx()) {
            if (e.getMenuid() != null) {
                if ("1".equals(e.getMenuid())) {
                    mEdtHomeStreamyx.setText(e.getCategoryid());
                }
                if ("2".equals(e.getMenuid())) {
                    mEdtFeaturedLiveTVStreamyx.setText(e.getCategoryid());
                }
                if ("3".equals(e.getMenuid())) {
                    mEdtFeaturedVodStreamyx.setText(e.getCategoryid());
                }
            }
        }
    }

    /**
     * Shows the first streamyx nav2 entry whose menu id is "1" in mEdtLiveStreamyx.
     */
    private void setMenuIDStreamyx() {
        for (Metadata e : config.getCategorys().getCategory_nav2_streamyx()) {
            if (e.getMenuid() != null) {
                if ("1".equals(e.getMenuid())) {
                    mEdtLiveStreamyx.setText(e.getCategoryid());
                    return;
                }
            }
        }
    }

    /**
     * Fills the three hesa channel id/name pairs from getCategory_nav1_hesa, by menu id.
     */
    private void setChannelId1Hesa() {
        for (Metadata e : config.getCategorys().getCategory_nav1_hesa()) {
            if ("1".equals(e.getMenuid())) {
                mEdtChannelId1Hesa.setText(e.getCategoryid());
                mEdtChannelName1Hesa.setText(e.getDescription());
            } else {
                if ("2".equals(e.getMenuid())) {
                    mEdtChannelId2Hesa.setText(e.getCategoryid());
                    mEdtChannelName2Hesa.setText(e.getDescription());
                } else {
                    if ("3".equals(e.getMenuid())) {
                        mEdtChannelId3Hesa.setText(e.getCategoryid());
                        mEdtChannelName3Hesa.setText(e.getDescription());
                    }
                }
            }
        }
    }

    /**
     * Fills the home and both featured fields of the hesa group from its recommendation list,
     * keyed by menu id.
     */
    private void setHomeHesa() {
        for (Metadata e : config.getCategorys().getCategory_recom_hesa()) {
            if (e.getMenuid() != null) {
                if ("1".equals(e.getMenuid())) {
                    mEdtHomeHesa.setText(e.getCategoryid());
                }
                if ("2".equals(e.getMenuid())) {
                    mEdtFeaturedLiveTVHesa.setText(e.getCategoryid());
                }
                if ("3".equals(e.getMenuid())) {
                    mEdtFeaturedVodHesa.setText(e.getCategoryid());
                }
            }
        }
    }

    /**
     * Shows the first hesa nav2 entry whose menu id is "1" in mEdtLiveHesa.
     */
    private void setLiveHesa() {
        for (Metadata e : config.getCategorys().getCategory_nav2_hesa()) {
            if (e.getMenuid() != null) {
                if ("1".equals(e.getMenuid())) {
                    mEdtLiveHesa.setText(e.getCategoryid());
                    return;
                }
            }
        }
    }

    /**
     * set log rate
     *
     */
    private void lograteSet() {
        // Reads the static Config log rate, which is shared by every Config instance and not by
        // this object alone. Each branch checks one exact, case-sensitive level name, and a null
        // or unknown value leaves all four buttons unchanged.
        if (Config.getLoggrate() != null && Config.getLoggrate().equals("verbose")) {
            // Checking a button fires RadioButtonListener, which falls through to
            // onOtherCheckedChanged and stores the same level again with Config.setLoggrate.
            mRbverbose.setChecked(true);
            mRbdebug.setChecked(false);
            mRbwarn.setChecked(false);
            mRberror.setChecked(false);
        }
        if (Config.getLoggrate() != null && Config.getLoggrate().equals("debug")) {
            mRbverbose.setChecked(false);
            mRbdebug.setChecked(true);
            mRbwarn.setChecked(false);
            mRberror.setChecked(false);
        }
        if (Config.getLoggrate() != null && Config.getLoggrate().equals("warn")) {
            mRbverbose.setChecked(false);
            mRbdebug.setChecked(false);
            mRbwarn.setChecked(true);
            mRberror.setChecked(false);
        }
        if (Config.getLoggrate() != null && Config.getLoggrate().equals("error")) {
            mRbverbose.setChecked(false);
            mRbdebug.setChecked(false);
            mRbwarn.setChecked(false);
            mRberror.setChecked(true);
        }
    }

    /**
     * security translate set
     *
     */
    private void safetranlateSet() {
        // The toggle is off only for an exact "0". A null value or "1" turns it on, so a missing
        // setting shows as enabled.
        if (config.getIssafetranlate() != null && config.getIssafetranlate().equals("0")) {
            mEdtissafetranlate.setChecked(false);
        } else {
            mEdtissafetranlate.setChecked(true);
        }
    }

    /**
     * whether open log
     */
    private void setisLog() {
        // Islog is static on Config, so this reads the value shared by every instance, not a field
        // of config.
        if (Config.getIslog() != null && Config.getIslog().equals("0")) {
            mBtnislog.setChecked(false);
        } else {
            mBtnislog.setChecked(true);
        }
    }

    private void checkUpdate() {
        // Off only when the stored value is exactly "0", as in the other flag readers.
        if (config.getIsCheckUpdate() != null && config.getIsCheckUpdate().equals("0")) {
            mBtnisCheckUpdate.setChecked(false);
        } else {
            mBtnisCheckUpdate.setChecked(true);
        }
    }

    private void setErrorEnable() {
        // A null error-report flag shows as on. The value saved later is then TRUE, so opening and
        // saving turns a missing flag into "1".
        if (config.getIsErrorReport() != null && config.getIsErrorReport().equals("0")) {
            mBtnErrorEnable.setChecked(false);
        } else {
            mBtnErrorEnable.setChecked(true);
        }
    }

    private void setDownloadSpeed() {
        // Off only for "0"; any other value, null included, checks the toggle.
        if (config.getIsDownloadSpeed() != null && config.getIsDownloadSpeed().equals("0")) {
            mBtnDownloadSpeed.setChecked(false);
        } else {
            mBtnDownloadSpeed.setChecked(true);
        }
    }

    private void setparentlock() {
        // Off only for "0"; any other value, null included, checks the toggle.
        if (config.getIsparentlock() != null && config.getIsparentlock().equals("0")) {
            mEdtisparentlock.setChecked(false);
        } else {
            mEdtisparentlock.setChecked(true);
        }
    }
    private void setsubcontent() {
        // Off only for "0"; any other value, null included, checks the toggle.
        if (config.getIssubcontent() != null && config.getIssubcontent().equals("0")) {
            mEdtissubcontent.setChecked(false);
        } else {
            mEdtissubcontent.setChecked(true);
        }
    }

    private void setSubscription() {
        // mSubscription reflects purchase_online_enable. It is written back in setIssubcontent,
        // not in a method of its own.
        if (config.getPurchase_online_enable() != null && config.getPurchase_online_enable().equals("0")) {
            mSubscription.setChecked(false);
        } else {
            mSubscription.setChecked(true);
        }
    }

    /**
     * Loads every widget from config. The EDS addresses, the UI counts, money, conversion rate and
     * message timeout are trimmed, so they must not be null.
     */
    private void initData() {
        mEdtIp.setText(config.getBaseConfig().getEdsIP().trim());
        mEdtIp2.setText(config.getBaseConfig().getEdsSecIP().trim());

        // These five category values are read through config here but are written back through
        // ConfigDataUtil.getInstance().getCategorys() in reset().
        categoryVersion.setText(config.getCategorys().getConfig_Version());
        mEdtUnifiType.setText(config.getCategorys().getUnifi());
        mEdtStreamyxType.setText(config.getCategorys().getStreamyx());
        mEdtHesaType.setText(config.getCategorys().getHesa());
        carrier.setText(config.getCategorys().getCarrier());

        mEdtrecommendcount.setText(config.getUISetting().getStaticRecommendCount().trim());
        mEdtRemind.setText(config.getUISetting().getRemindCount().trim());
        mEdtRemindAhead.setText(config.getUISetting().getRemindAheadTime().trim());

        // Checking v2r6 fires RadioButtonListener, which shows v2r6Layout and hides v1r3Layout, so
        // the v2r6 panel is the starting state.
        configV2r6Choose.setChecked(true);
        // selectVersion runs before the category setters. Its visibility changes only show or hide
        // layouts and do not affect the text being filled.
        selectVersion();
        setChannelID1();
        setHomeLiveTVVod();
        setMenuID();
        setChannelID1Unifi();
        setHomeLiveTvVodUnifi();
        setLiveUnifi();
        setChannelID2Streamyx();
        setHomeStreamyx();
        setMenuIDStreamyx();
        setChannelId1Hesa();
        setHomeHesa();
        setLiveHesa();
        mEdtmoney.setText(config.getMoney().trim());
        mEdtconversionRate.setText(config.getConversionRate().trim());
        mEdtoutTime.setText(config.getMsgOutTime().trim());

        /** init log rate **/
        lograteSet();
        safetranlateSet();
        setisLog();
        checkUpdate();
        setErrorEnable();
        setDownloadSpeed();

        setparentlock();
        setsubcontent();
        setSubscription();

        // Positions 0 to 4 must keep this order, because spinner positions are saved as plain
        // numbers in the UISetting main-tab fields.
        tabList.add(0, getResources().getString(R.string.home_name));
        tabList.add(1, getResources().getString(R.string.channel_name));
        tabList.add(2, getResources().getString(R.string.category_name));
        tabList.add(3, getResources().getString(R.string.search_name));
        tabList.add(4, getResources().getString(R.string.more_name));

        // One adapter is shared by the five spinners. Changing tabList later would change the
        // choices in all of them together.
        tabAdpt = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, tabList);

        tabAdpt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpMainTab1.setAdapter(tabAdpt);
        mSpMainTab2.setAdapter(tabAdpt);
        mSpMainTab3.setAdapter(tabAdpt);
        mSpMainTab4.setAdapter(tabAdpt);
        mSpMainTab5.setAdapter(tabAdpt);
        // Integer.valueOf requires each stored main-tab value to be a decimal string. A
        // non-numeric value throws NumberFormatException here and onCreate does not finish. For
        // example "3" selects the fourth label.
        mSpMainTab1.setSelection(Integer.valueOf(config.getUISetting().getMainTab1()));
        mSpMainTab2.setSelection(Integer.valueOf(config.getUISetting().getMainTab2()));
        mSpMainTab3.setSelection(Integer.valueOf(config.getUISetting().getMainTab3()));
        mSpMainTab4.setSelection(Integer.valueOf(config.getUISetting().getMainTab4()));
        mSpMainTab5.setSelection(Integer.valueOf(config.getUISetting().getMainTab5()));

        // Listeners are attached only after setSelection, because each TabSpItemSelectedListener
        // records its spinner's current position when it is built and uses it as the value to swap
        // out.
        mSpMainTab1.setOnItemSelectedListener(new TabSpItemSelectedListener(TAB1_INDEX));
        mSpMainTab2.setOnItemSelectedListener(new TabSpItemSelectedListener(TAB2_INDEX));
        mSpMainTab3.setOnItemSelectedListener(new TabSpItemSelectedListener(TAB3_INDEX));
        mSpMainTab4.setOnItemSelectedListener(new TabSpItemSelectedListener(TAB4_INDEX));
        mSpMainTab5.setOnItemSelectedListener(new TabSpItemSelectedListener(TAB5_INDEX));
    }

    /**
     * A new RadioButtonListener is created per group, but the class keeps no state, so all of them
     * behave the same and dispatch only on the checked button id.
     */
    private void setListener() {
        mBtnBack.setOnClickListener(this);
        mBtnreset.setOnClickListener(this);
        configChoose.setOnCheckedChangeListener(new RadioButtonListener());
        configVersion.setOnCheckedChangeListener(new RadioButtonListener());
        configLoggrate.setOnCheckedChangeListener(new RadioButtonListener());
        configVodchannelType.setOnCheckedChangeListener(new RadioButtonListener());
        configEnvironmentChoose.setOnCheckedChangeListener(new RadioButtonListener());
        configVodchannelTypeV2r6Unifi.setOnCheckedChangeListener(new RadioButtonListener());
        configVodchannelTypeV2r6Streamyx.setOnCheckedChangeListener(new RadioButtonListener());
        configVodchannelTypeV2r6Hesa.setOnCheckedChangeListener(new RadioButtonListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_back:
            finish();
            break;
        // reset() catches every exception itself and records it in mSaveFailed, so the success
        // toast and finish() run only when the file was written.
        case R.id.btn_save:
            reset();
            if (mSaveFailed) {
                Toast.makeText(ConfigActivity.this, R.string.normal_error, Toast.LENGTH_LONG).show();
                break;
            }
            Toast.makeText(ConfigActivity.this, R.string.reset_success, Toast.LENGTH_LONG).show();
            finish();
            break;
        default:
            break;
        }
    }

    private ToggleButton mSubscription;

    /** Left true by reset() when the config could not be saved. */
    private boolean mSaveFailed;

    /**
     * Writes "1" or "0" back to config from the toggle state. Null is never stored, even if the
     * loaded value was null.
     */
    private void setIssafetranlate() {
        if (mEdtissafetranlate.isChecked()) {
            config.setIssafetranlate(TRUE);
        } else {
            config.setIssafetranlate(FALSE);
        }
    }

    /**
     * Writes the static Islog on Config, so the change is shared by every Config instance straight
     * away, before the file is written.
     */
    private void setIslog() {
        if (mBtnislog.isChecked()) {
            Config.setIslog(TRUE);
        } else {
            Config.setIslog(FALSE);
        }
    }

    /**
     * Stores TRUE or FALSE from the check-update toggle.
     */
    private void setIsCheckupdate() {
        if (mBtnisCheckUpdate.isChecked()) {
            config.setIsCheckUpdate(TRUE);
        } else {
            config.setIsCheckUpdate(FALSE);
        }
    }

    /**
     * Stores TRUE or FALSE from the error-report toggle.
     */
    private void setIsErrorReport() {
        if (mBtnErrorEnable.isChecked()) {
            config.setIsErrorReport(TRUE);
        } else {
            config.setIsErrorReport(FALSE);
        }
    }

    /**
     * Stores TRUE or FALSE from the download-speed toggle.
     */
    private void setIsDownloadSpeed() {
        if (mBtnDownloadSpeed.isChecked()) {
            config.setIsDownloadSpeed(TRUE);
        } else {
            config.setIsDownloadSpeed(FALSE);
        }
    }

    /**
     * Stores TRUE or FALSE from the parent-lock toggle.
     */
    private void setIsparentlock() {
        if (mEdtisparentlock.isChecked()) {
            config.setIsparentlock(TRUE);
        } else {
            config.setIsparentlock(FALSE);
        }
    }

    /**
     * Writes two flags: issubcontent from its toggle and purchase_online_enable from
     * mSubscription.
     */
    private void setIssubcontent() {
        if (mEdtissubcontent.isChecked()) {
            config.setIssubcontent(TRUE);
        } else {
            config.setIssubcontent(FALSE);
        }
        if (mSubscription.isChecked()) {
            config.setPurchase_online_enable(TRUE);
        } else {
            config.setPurchase_online_enable(FALSE);
        }
    }

    /**
     * Copies every edited value into config, serialises it to XML, encrypts it with Add3DES,
     * writes it to the private config.xml, then hands config back to ConfigDataUtil. Any exception
     * is printed and leaves mSaveFailed true. If it comes before setConfig, that call is skipped,
     * though config may already have been changed in place.
     */
    private void reset() {
        // Set first so that any exception thrown in the try block leaves it true. Only the line
        // after setConfig clears it.
        mSaveFailed = true;
        FileOutputStream fos = null;
        try {
            config.setMoney(mEdtmoney.getText().toString().trim());
            config.setConversionRate(mEdtconversionRate.getText().toString().trim());
            config.setMsgOutTime(mEdtoutTime.getText().toString().trim());
            setIssafetranlate();
            setIslog();
            setIsCheckupdate();
            // Utc is always saved as FALSE, whatever value was loaded, since this screen has no
            // widget for it.
            config.setUtcEnable(FALSE);
            setIsErrorReport();
            setIsDownloadSpeed();
            setIsparentlock();
            setIssubcontent();

            // BaseConfig is changed through the reference returned by the getter. setBaseConfig
            // then stores the same object back.
            BaseConfig base = config.getBaseConfig();
            base.setEdsIP(mEdtIp.getText().toString().trim());
            base.setEdsSecIP(mEdtIp2.getText().toString().trim());
             config.setBaseConfig(base);

            UISetting ui = config.getUISetting();
            ui.setRemindAheadTime(mEdtRemindAhead.getText().toString().trim());
            ui.setRemindCount(mEdtRemind.getText().toString().trim());
            ui.setStaticRecommendCount(mEdtrecommendcount.getText().toString().trim());
            // Each spinner position becomes the stored tab value. For example, picking the fifth
            // label stores "4", which initData later feeds to setSelection.
            ui.setMainTab1(String.valueOf(mSpMainTab1.getSelectedItemPosition()));
            ui.setMainTab2(String.valueOf(mSpMainTab2.getSelectedItemPosition()));
            ui.setMainTab3(String.valueOf(mSpMainTab3.getSelectedItemPosition()));
            ui.setMainTab4(String.valueOf(mSpMainTab4.getSelectedItemPosition()));
            ui.setMainTab5(String.valueOf(mSpMainTab5.getSelectedItemPosition()));
             config.setUISetting(ui);

            // Category header values are taken untrimmed and go to the categories held by the
            // ConfigDataUtil singleton, not through config.
            ConfigDataUtil.getInstance().getCategorys().setConfig_Version(categoryVersion.getText().toString());
            ConfigDataUtil.getInstance().getCategorys().setCarrier(carrier.getText().toString());
            ConfigDataUtil.getInstance().getCategorys().setUnifi(mEdtUnifiType.getText().toString());
            ConfigDataUtil.getInstance().getCategorys().setStreamyx(mEdtStreamyxType.getText().toString());
            ConfigDataUtil.getInstance().getCategorys().setHesa(mEdtHesaType.getText().toString());

            // The setMetadataBy methods edit the Metadata entries in the category lists in place.
            // The menu object is only read and stored back unchanged.
            Menus menu = config.getMenus();
            setMetadataByCategoryNav1();
            setMetadataByCategoryRecom();
            setMetadataByCategoryNav2();
            setMetadataByCategoryNav1Unifi();
            setMetadataByCategoryRecomUnifi();
            setMetadataByCategoryNav2Unifi();
            setMetadataByCategoryNav1Streamyx();
            setMetadataByCategoryRecomStreamyx();
            setMetadataByCategoryNav2Streamyx();
            setMetadataByCategoryNav1Hesa();
            setMetadataByCategoryRecomHesa();
            setMetadataByCategoryNav2Hesa();
            config.setMenus(menu);

            // The XML is built after all the setters above, so it holds every edit. If
            // serialisation throws, nothing is written and mSaveFailed stays true.
            String xml = ConfigDataUtil.getConfigXml(config);
            // MODE_PRIVATE replaces any existing config.xml with a file only this app can read.
            fos = openFileOutput("config.xml", MODE_PRIVATE);
            String password = "CONFIG_FILE_KEY_PLACEHOLDER_0000";
            // The XML bytes come from String.getBytes(), which uses the platform default charset,
            // and are encrypted with this key string before being written.
            fos.write(Add3DES.encryptFile(password, xml.getBytes()));
            // The singleton is updated only after the write succeeds, so a failed write leaves
            // setConfig uncalled.
            ConfigDataUtil.getInstance().setConfig(config);
            mSaveFailed = false;

        } catch (FileNotFoundException e) {
            // Each handler prints the trace and returns. The caller learns of the failure only
            // through mSaveFailed.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // fos is null when openFileOutput itself failed, so the close is skipped then.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes mEdtLiveHesa into the first hesa nav2 entry with menu id "1" and stops. Later entries
     * with the same id keep their old values.
     */
    private void setMetadataByCategoryNav2Hesa() {
        for (Metadata e : config.getCategorys().getCategory_nav2_hesa()) {
            if ("1".equals(e.getMenuid())) {
                e.setCategoryid(mEdtLiveHesa.getText().toString());
                return;
            }
        }
    }

    /**
     * Writes the three hesa recommendation ids by menu id. An entry with any other menu id is left
     * unchanged.
     */
    private void setMetadataByCategoryRecomHesa() {
        for (Metadata e : config.getCategorys().getCategory_recom_hesa()) {
            if ("1".equals(e.getMenuid())) {
                e.setCategoryid(mEdtHomeHesa.getText().toString().trim());
            } else {
                if ("2".equals(e.getMenuid())) {
                    e.setCategoryid(mEdtFeaturedLiveTVHesa.getText().toString().trim());
                } else {
                    if ("3".equals(e.getMenuid())) {
                        e.setCategoryid(mEdtFeaturedVodHesa.getText().toString());
                    }
                }
            }
        }
    }

    /**
     * Writes the three hesa channel id/name pairs by menu id. Every matching entry gets the same
     * text, duplicates included.
     */
    private void setMetadataByCategoryNav1Hesa() {
        for (Metadata e : config.getCategorys().getCategory_nav1_hesa()) {
            if ("1".equals(e.getMenuid())) {
                e.setCategoryid(mEdtChannelId1Hesa.getText().toString().trim());
                e.setDescription(mEdtChannelName1Hesa.getText().toString().trim());
            } else {
                if ("2".equals(e.getMenuid())) {
                    e.setCategoryid(mEdtChannelId2Hesa.getText().toString());
                    e.setDescription(mEdtChannelName2Hesa.getText().toString());
                } else {
                    if ("3".equals(e.getMenuid())) {
                        e.setCategoryid(mEdtChannelId3Hesa.getText().toString());
                        e.setDescription(mEdtChannelName3Hesa.getText().toString());
                    }
                }
            }
        }
    }

    /**
     * Writes mEdtLiveStreamyx into the first streamyx nav2 entry with menu id "1" and returns.
     */
    private void setMetadataByCategoryNav2Streamyx() {
        for (Metadata e : config.getCategorys().getCategory_nav2_streamyx()) {
            if ("1".equals(e.getMenuid())) {
                e.setCategoryid(mEdtLiveStreamyx.getText().toString());
                return;
            }
        }
    }

    /**
     * Copies the streamyx home and featured fields back by menu id "1", "2" or "3".
     */
    private void setMetadataByCategoryRecomStreamyx() {
        for (Metadata e : config.getCategorys().getCategory_recom_streamyx()) {
            if ("1".equals(e.getMenuid())) {
                e.setCategoryid(mEdtHomeStreamyx.getText().toString().trim());
            } else {
                if ("2".equals(e.getMenuid())) {
                    e.setCategoryid(mEdtFeaturedLiveTVStreamyx.getText().toString().trim());
                } else {
                    if ("3".equals(e.getMenuid())) {
                        e.setCategoryid(mEdtFeaturedVodStreamyx.getText().toString());
                    }
                }
            }
        }
    }

    /**
     * Copies the streamyx channel id/name pairs back into the nav1 entries by menu id.
     */
    private void setMetadataByCategoryNav1Streamyx() {
        for (Metadata e : config.getCategorys().getCategory_nav1_streamyx()) {
            if ("1".equals(e.getMenuid())) {
                e.setCategoryid(mEdtChannelId1Streamyx.getText().toString().trim());
                e.setDescription(mEdtChannelName1Streamyx.getText().toString().trim());
            } else {
                if ("2".equals(e.getMenuid())) {
                    e.setCategoryid(mEdtChannelId2Streamyx.getText().toString());
                    e.setDescription(mEdtChannelName2Streamyx.getText().toString());
                } else {
                    if ("3".equals(e.getMenuid())) {
                        e.setCategoryid(mEdtChannelId3Streamyx.getText().toString());
                        e.setDescription(mEdtChannelName3Streamyx.getText().toString());
                    }
                }

            }
        }
    }

    /**
     * Writes mEdtLiveUnifi into the first unifi nav2 entry with menu id "1" and returns.
     */
    private void setMetadataByCategoryNav2Unifi() {
        for (Metadata e : config.getCategorys().getCategory_nav2_unifi()) {
            if ("1".equals(e.getMenuid())) {
                e.setCategoryid(mEdtLiveUnifi.getText().toString());
                return;
            }
        }
    }

    /**
     * Copies the unifi home and featured fields back by menu id.
     */
    private void setMetadataByCategoryRecomUnifi() {
        for (Metadata e : config.getCategorys().getCategory_recom_unifi()) {
            if ("1".equals(e.getMenuid())) {
                e.setCategoryid(mEdtHomeUnifi.getText().toString().trim());
            } else {
                if ("2".equals(e.getMenuid())) {
                    e.setCategoryid(mEdtFeaturedLiveTVUnifi.getText().toString().trim());
                } else {
                    if ("3".equals(e.getMenuid())) {
                        e.setCategoryid(mEdtFeaturedVodUnifi.getText().toString());
                    }
                }
            }
        }
    }

    /**
     * Copies the unifi channel id/name pairs back into the nav1 entries by menu id.
     */
    private void setMetadataByCategoryNav1Unifi() {
        for (Metadata e : config.getCategorys().getCategory_nav1_unifi()) {
            if ("1".equals(e.getMenuid())) {
                e.setCategoryid(mEdtChannelId1Unifi.getText().toString().trim());

                e.setDescription(mEdtChannelName1Unifi.getText().toString().trim());
            } else {
                if ("2".equals(e.getMenuid())) {
                    e.setCategoryid(mEdtChannelId2Unifi.getText().toString());

                    e.setDescription(mEdtChannelName2Unifi.getText().toString());
                } else {
                    if ("3".equals(e.getMenuid())) {
                        e.setCategoryid(mEdtChannelId3Unifi.getText().toString());
                        e.setDescription(mEdtChannelName3Unifi.getText().toString());
                    }
                }

            }
        }
    }

    /**
     * Writes mEdtLive into the first nav2 entry with menu id "1". If no entry has that id, the
     * field's text is not saved.
     */
    private void setMetadataByCategoryNav2() {
        for (Metadata e : config.getCategorys().getCategory_nav2()) {
            if ("1".equals(e.getMenuid())) {
                e.setCategoryid(mEdtLive.getText().toString());
                return;
            }
        }
    }

    /**
     * Copies the home and featured fields back into the recommendation entries by menu id.
     */
    private void setMetadataByCategoryRecom() {
        for (Metadata e : config.getCategorys().getCategory_recom()) {
            if ("1".equals(e.getMenuid())) {
                e.setCategoryid(mEdtHome.getText().toString().trim());
            } else {
                if ("2".equals(e.getMenuid())) {
                    e.setCategoryid(mEdtFeaturedLiveTV.getText().toString().trim());
                } else {
                    if ("3".equals(e.getMenuid())) {
                        e.setCategoryid(mEdtFeaturedVod.getText().toString());
                    }
                }
            }
        }
    }

    /**
     * Copies the three channel id/name pairs back into getCategory_nav1 by menu id. Entries are
     * never added, so a menu id missing from the list is not saved.
     */
    private void setMetadataByCategoryNav1() {
        for (Metadata e : config.getCategorys().getCategory_nav1()) {
            if ("1".equals(e.getMenuid())) {
                e.setCategoryid(mEdtChannelId1.getText().toString().trim());

                e.setDescription(mEdtChannelName1.getText().toString().trim());
            } else {
                if ("2".equals(e.getMenuid())) {
                    e.setCategoryid(mEdtChannelId2.getText().toString());

                    e.setDescription(mEdtChannelName2.getText().toString());
                } else {
                    if ("3".equals(e.getMenuid())) {
                        e.setCategoryid(mEdtChannelId3.getText().toString());
                        e.setDescription(mEdtChannelName3.getText().toString());
                    }
                }

            }
        }
    }


    /**
     * Handles the button ids that RadioButtonListener does not match: the local/server pair of the
     * base group, the two version buttons and the four log levels. Unknown ids are ignored.
     */
    private void onOtherCheckedChanged(int checkedId) {
        switch (checkedId) {
        case R.id.config_vodchannel_local:
            Logger.i("config_vodchannel_local");
            // This writes the same VODChannelListShowType as the three v2r6 groups, so whichever
            // group was changed last decides the saved value.
            config.setVODChannelListShowType("0");
            vodCategoryLayout.setVisibility(LinearLayout.VISIBLE);
            break;
        case R.id.config_vodchannel_server:
            Logger.i("config_vodchannel_server");
            config.setVODChannelListShowType("1");
            vodCategoryLayout.setVisibility(LinearLayout.GONE);
            break;
        case R.id.config_c5x:
            Logger.i("domestic version");
            // c5x stores "1" and v1r5 stores "0", the reverse mapping of selectVersion.
            config.setVersion("1");
            break;
        case R.id.config_v1r5:
            Logger.i("oversea version");
            config.setVersion("0");
            break;
        case R.id.log1:
            Logger.i("verbose");
            // Log levels go to static Config state, so they apply to every Config instance right
            // away, before any save.
            Config.setLoggrate("verbose");
            break;
        case R.id.log2:
            Logger.i("debug");
            Config.setLoggrate("debug");
            break;
        case R.id.log3:
            Logger.i("warn");
            Config.setLoggrate("warn");
            break;
        case R.id.log4:
            Logger.i("error");
            Config.setLoggrate("error");
            break;
        default:
            break;
        }
    }

    
    /**
     * Keeps the five tab spinners on distinct positions by swapping. When one spinner takes a
     * position held by another, the other gets this spinner's previous position.
     */
    private class TabSpItemSelectedListener implements AdapterView.OnItemSelectedListener {
        private int indexFlag;
        /**
         * selectedPosition is this spinner's last known position, the value handed to a spinner
         * that held the newly chosen one.
         */
        private int selectedPosition = 0;

        public TabSpItemSelectedListener(final int indexFlag) {
            this.indexFlag = indexFlag;
            // Records the position set by initData just before this listener was attached. For
            // example, tab 2 starting on "1" records 1.
            switch (indexFlag) {
            case TAB1_INDEX:
                this.selectedPosition = mSpMainTab1.getSelectedItemPosition();
                break;
            case TAB2_INDEX:
                this.selectedPosition = mSpMainTab2.getSelectedItemPosition();
                break;
            case TAB3_INDEX:
                this.selectedPosition = mSpMainTab3.getSelectedItemPosition();
                break;
            case TAB4_INDEX:
                this.selectedPosition = mSpMainTab4.getSelectedItemPosition();
                break;
            case TAB5_INDEX:
                this.selectedPosition = mSpMainTab5.getSelectedItemPosition();
                break;
            default:
                break;
            }
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Example: tab1 on 0 and tab2 on 1. Tab1 picks 1, so tab2 is moved to 0 and tab1
            // records 1. Moving tab2 then reports to its own listener, which records 0.
            if (this.indexFlag != TAB1_INDEX && mSpMainTab1.getSelectedItemPosition() == position) {
                mSpMainTab1.setSelection(this.selectedPosition);
            }
            if (this.indexFlag != TAB2_INDEX && mSpMainTab2.getSelectedItemPosition() == position) {
                mSpMainTab2.setSelection(this.selectedPosition);
            }
            if (this.indexFlag != TAB3_INDEX && mSpMainTab3.getSelectedItemPosition() == position) {
                mSpMainTab3.setSelection(this.selectedPosition);
            }
            if (this.indexFlag != TAB4_INDEX && mSpMainTab4.getSelectedItemPosition() == position) {
                mSpMainTab4.setSelection(this.selectedPosition);
            }
            if (this.indexFlag != TAB5_INDEX && mSpMainTab5.getSelectedItemPosition() == position) {
                mSpMainTab5.setSelection(this.selectedPosition);
            }
            // Updated last, so the checks above still use the previous position as the value to
            // give away.
            this.selectedPosition = position;
        }

        /**
         * Nothing is done when the selection is cleared, so selectedPosition keeps its last value.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * One handler for all eight radio groups. It switches only on the checked button id, so every
     * id must be unique in the layout for the dispatch to hold.
     */
    private class RadioButtonListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
            // The category panel's content depends on which environment button is checked, so that
            // case goes through vr5Setting.
            case R.id.vr5_categorySetting:
                vr5Setting();
                break;
            case R.id.vr5_systemSetting:
                Logger.i("vr5_systemSetting");
                // The system panel hides v2r6Layout and the category panel. v1r3Layout keeps
                // whatever visibility it had.
                v2r6Layout.setVisibility(LinearLayout.GONE);
                systemLinelayout.setVisibility(LinearLayout.VISIBLE);
                categoryLinearlayout.setVisibility(LinearLayout.GONE);
                break;
            case R.id.config_v1r3_button:
                Logger.i("config_v1r3_button");
                v1r3Layout.setVisibility(LinearLayout.VISIBLE);
                v2r6Layout.setVisibility(LinearLayout.GONE);
                // Re-checks the pair by hand so that the v1r3 and v2r6 buttons stay in step when
                // this runs from a programmatic check.
                configV1r3Choose.setChecked(true);
                configV2r6Choose.setChecked(false);
                break;
            case R.id.config_v2r6_button:
                Logger.i("config_v2r6_button");
                v1r3Layout.setVisibility(LinearLayout.GONE);
                v2r6Layout.setVisibility(LinearLayout.VISIBLE);

                configV1r3Choose.setChecked(false);
                configV2r6Choose.setChecked(true);
                break;
            case R.id.config_vodchannel_local_v2r6_unifi:
                Logger.i("config_vodchannel_local_v2r6_unifi");
                // Each v2r6 group writes the show type shared with the base group and toggles only
                // its own channel layout. The other groups' buttons and layouts are left
                // unchanged.
                config.setVODChannelListShowType("0");
                vodCategoryLayoutV2r6Unifi.setVisibility(LinearLayout.VISIBLE);
                break;
            case R.id.config_vodchannel_server_v2r6_unifi:
                Logger.i("config_vodchannel_server_v2r6_unifi");
                config.setVODChannelListShowType("1");
                vodCategoryLayoutV2r6Unifi.setVisibility(LinearLayout.GONE);
                break;
            case R.id.config_vodchannel_local_v2r6_streamyx:
                Logger.i("config_vodchannel_local_v2r6_streamyx");
                config.setVODChannelListShowType("0");
                vodCategoryLayoutV2r6Streamyx.setVisibility(LinearLayout.VISIBLE);
                break;
            case R.id.config_vodchannel_server_v2r6_streamyx:
                Logger.i("config_vodchannel_server_v2r6_streamyx");
                config.setVODChannelListShowType("1");
                vodCategoryLayoutV2r6Streamyx.setVisibility(LinearLayout.GONE);
                break;
            case R.id.config_vodchannel_local_v2r6_hesa:
                Logger.i("config_vodchannel_local_v2r6_hesa");
                config.setVODChannelListShowType("0");
                vodCategoryLayoutV2r6Hesa.setVisibility(LinearLayout.VISIBLE);
                break;
            case R.id.config_vodchannel_server_v2r6_hesa:
                Logger.i("config_vodchannel_server_v2r6_hesa");
                config.setVODChannelListShowType("1");
                vodCategoryLayoutV2r6Hesa.setVisibility(LinearLayout.GONE);
                break;
            default:
                // Ids not matched here, the base VOD pair, versions and log levels, are handled by
                // onOtherCheckedChanged.
                onOtherCheckedChanged(checkedId);
                break;
            }
        }
    }

    /**
     * Shows the category panel and restores the environment layout from whichever of v1r3 or v2r6
     * is checked. If neither is checked, both layouts keep their current visibility.
     */
    private void vr5Setting() {
        Logger.i("channel config");
        systemLinelayout.setVisibility(LinearLayout.GONE);
        categoryLinearlayout.setVisibility(LinearLayout.VISIBLE);

        if (configV1r3Choose.isChecked()) {
            v1r3Layout.setVisibility(LinearLayout.VISIBLE);
            v2r6Layout.setVisibility(LinearLayout.GONE);
        } else if (configV2r6Choose.isChecked()) {
            v1r3Layout.setVisibility(LinearLayout.GONE);
            v2r6Layout.setVisibility(LinearLayout.VISIBLE);
        }
    }
}

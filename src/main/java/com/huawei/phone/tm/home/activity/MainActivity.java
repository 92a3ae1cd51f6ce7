/*
 * Hosts the app's main screen as an ActivityGroup: a bottom GridView of tabs whose selection
 * embeds a child activity into the Container layout through the LocalActivityManager. onCreate
 * runs a fixed order: it builds the login provider and reads the config, may prompt about crash
 * logs, then calls initVodData, initView, initList and initData. initData needs the lists from
 * initList and the views from initView. Tab clicks, gotoChannel and the startup choice all go
 * through switchActivity, which skips reloading the tab already shown by comparing against
 * selectTypes; the remote tab instead starts a separate activity. Back opens an exit dialog built
 * with myHandler, whose message resets the stored tab id, stops two services and finishes.
 */
package com.huawei.phone.tm.home.activity;

import android.app.ActivityGroup;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.Log.SendLogThread;
import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.config.UISetting;
import com.huawei.ott.tm.facade.entity.account.ProfileInfo;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.LoginServiceProvider;
import com.huawei.ott.tm.service.HeartBitService;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DeviceUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.NetUtil;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.service.RemindService;
import com.huawei.phone.tm.common.util.ConfirmDialog;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.home.model.CategoryData;
import com.huawei.phone.tm.login.activity.ReSignEulaActivity;
import com.huawei.phone.tm.more.activity.MoreActivity;
import com.huawei.phone.tm.search.activity.SearchActivity;
import com.huawei.phone.tm.tv.activity.TvMainActivity;
import com.huawei.phone.tm.virtualremote.VirtualRemoteActivity;
import com.huawei.phone.tm.vod.activity.VodCategoryListActivity;
import com.huawei.phone.tm.vod.activity.VodMainActivity;
import com.huawei.uicommon.tm.activity.HomeBaseActivity;
import com.huawei.uicommon.tm.activity.MainBaseActivity;
import com.huawei.uicommon.tm.adapter.MainGridViewAdapter;
import com.huawei.uicommon.tm.util.DealSecondClickUtil;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;
import com.onesignal.shortcutbadger.ShortcutBadger;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends ActivityGroup  {
    protected final static String TAG = MainActivity.class.getName();

    /**
     * Tab ids. Values 0 to 4 match the indexes of the five entries built in initList; SEARCH has
     * no entry there and is reached only by passing it to switchActivity.
     */
    public static final int SWITCH_ACTIVITY_HOME = 0;
    public static final int SWITCH_ACTIVITY_CHANNEL = 1;
    public static final int SWITCH_ACTIVITY_CATEGORY = 2;
    public static final int SWITCH_ACTIVITY_REMOTE = 3;
    public static final int SWITCH_ACTIVITY_MORE = 4;
    public static final int SWITCH_ACTIVITY_SEARCH = 5;
    /**
     * Id passed to showDialog by onBackPressed and matched in onCreateDialog.
     */
    protected static final int DIALOG_EXIT = 0;
    /**
     * Id of the tab currently embedded. startActivitybySelectType compares against it to avoid
     * restarting the same tab, and initData sets it to -1 so the first switch always runs.
     */
    protected int selectTypes;
    protected List<Integer> tabImgList = null;
    protected List<Integer> tabSelectedImgList = null;
    protected List<Integer> tabTitlesList = null;
    protected GridView mGridView;

    LinearLayout subActivLayout;
    protected ImageView imgSelected;
    protected Config mConfig;
    UISetting settings;
    WaitView mWaitView = null;
    protected MainGridViewAdapter mGridViewAdapter;

    protected LoginServiceProvider mLoginProvider = null;

    protected ProfileInfo currentProfile;

    private String needEula;

    /**
     * Static reference to the running instance, assigned at the end of initData and returned by
     * getIns; setIns can replace it.
     */
    private static MainActivity ins;

    private DialogInterface.OnClickListener onclickCancelListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface arg0, int arg1) {

        }
    };

    /**
     * Confirming the crash-log prompt starts a SendLogThread, unless the application reports a
     * too-quick repeat, in which case only a toast is shown.
     */
    private DialogInterface.OnClickListener onclickOkListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface arg0, int arg1) {
            if(MyApplication.getContext().isFastDoubleClickForSendLog()){
                Toast.makeText(MainActivity.this, R.string.send_log_exception, Toast.LENGTH_LONG).show();
            }else {
                new SendLogThread().start();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Resets the launcher icon badge count to 0 whenever this screen is created.
        ShortcutBadger.applyCount(this, 0);
        Logger.e("morgan==onCreate");
        Logger.e("morgan==toolbarId==" + MyApplication.toolbarId);
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        Logger.d(TAG, "MainActivity  oncreat.....");

        mLoginProvider = R5C03ServiceFactory.createLoginServiceProvider(new Handler());
        // mConfig has to be loaded here, before initVodData reads its UI settings.
        mConfig = ConfigDataUtil.getInstance().getConfig();
        showDialogForSendLog();
        initVodData();
        initView();
        initList();
        initData();
        // Read last, after the startup tab is embedded; onResume launches the EULA screen when
        // this extra equals "1".
        needEula = this.getIntent().getStringExtra("isneedeula");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the EULA screen is started again each time until
        // onActivityResult sets needEula to "0".
        if (needEula != null && needEula.equals("1")) {
            Intent intent = new Intent(MainActivity.this, ReSignEulaActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result, whatever requestCode or resultCode, clears the flag so the EULA screen is
        // not relaunched on the next resume.
        needEula = "0";
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示检测崩溃文件的对话框
     *
     */
    private void showDialogForSendLog() {
        // 首次登陆需要显示对话框
        if (MyApplication.getContext().isFirstLogin()) {
            // The first-login flag is cleared at once, so the join-plan dialog appears only on
            // that one launch.
            MyApplication.getContext().setFirstLogin(false);
            //如果改白名单打开，显示参加计划或不参加计划的对话框    否则默认不参加改计划
            if(SharedPreferenceUtil.isReportEnable()){
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.showDialog();
            }else {
                // With reporting disabled the user is recorded as not joining, without being
                // asked.
                MyApplication.getContext().setJoinPlan(false);
            }
        } else {
            //如果是参加了该计划用户，则执行提示发送crash log的静默窗口
            if(SharedPreferenceUtil.isReportEnable() && SharedPreferenceUtil.getIsJoinPlan() && SendLogThread.shouldSendCrash()){
                // On later launches the prompt appears only when reporting is enabled, the user
                // joined, and SendLogThread reports a crash file to send.
                createConfirmDialog();
            }
        }
    }


    /**
     * Builds the crash-log prompt from the dialog_confirm_info layout; OK sends logs through
     * onclickOkListener and Cancel just closes it.
     */
    private void createConfirmDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_info, null);
        TextView msgView = (TextView) view.findViewById(R.id.dialog_confirm_info_title);
        TextView notemsgView = (TextView) view.findViewById(R.id.dialog_confirm_info_notemsg);
        msgView.setText(R.string.promptt_send_log);
        notemsgView.setText(R.string.send_log_prompt_msg);
        new CustomDialog.Builder(this)
            .setContentView(view)
            .setPositiveButton(R.string.confirm, onclickOkListener)
            .setNegativeButton(R.string.cancel, onclickCancelListener).create()
            .show();
    }

    /**
     * Relies on mConfig being set in onCreate; CategoryData is initialised statically, before any
     * tab is shown.
     */
    protected void initVodData() {
        settings = mConfig.getUISetting();
        CategoryData.initData();
    }

    protected void initView() {
        imgSelected = (ImageView) findViewById(R.id.selected);
        mGridView = (GridView) findViewById(R.id.gvTopBar);
        // A ColorDrawable of 0 is fully transparent, which hides the grid's default selection
        // highlight.
        mGridView.setSelector(new ColorDrawable(0));
        subActivLayout = (LinearLayout) findViewById(R.id.Container);
    }

    /**
     * Depends on initList having filled the three tab lists and initView having found mGridView.
     * The column count equals the number of tab images, five, so every tab fits in one row.
     */
    protected void initData() {
        //homepage底部图标
        mGridViewAdapter = new MainGridViewAdapter(this, tabImgList, tabSelectedImgList, tabTitlesList, "aphone");
        mGridView.setNumColumns(tabImgList.size());
        mGridView.setAdapter(mGridViewAdapter);
        mGridView.setOnItemClickListener(new MainActivity.ItemClickEvent());
        // 故意设置一个值， 在第一次进入程序时确保startActivitybySelectType会被执行
        selectTypes = -1;
        // Start tab: More when launched with Is_From_More true; otherwise the id saved in
        // MyApplication.toolbarId; Home only when that id is -1.
        boolean isFromMore = getIntent().getBooleanExtra("Is_From_More", false);
        if (isFromMore) {
            switchActivity(MainActivity.SWITCH_ACTIVITY_MORE);
        } else {
            if (MyApplication.toolbarId != -1) {
                switchActivity(MyApplication.toolbarId);
            } else {
                switchActivity(MainActivity.SWITCH_ACTIVITY_HOME);
            }
        }
        // Assigned only after the first tab has been embedded.
        ins = MainActivity.this;
        DeviceUtil.getScreenMetrics(MainActivity.this);
    }

    public static MainActivity getIns() {
        return ins;
    }

    public static void setIns(MainActivity ins) {
        MainActivity.ins = ins;
    }

    /**
     * Registers the bottom-bar item layout, view ids and focus drawable with MainBaseActivity,
     * then builds three parallel lists where index i gives tab i's normal icon, selected icon and
     * title.
     */
    protected void initList() {
        MainBaseActivity.setBottomBtnResource(new MainGridViewAdapter(), R.layout.main_functionbar_griditem, R.id.image_view,
                R.id.text_view, R.id.bottom_item_bg, R.drawable.bottom_fouce);
        tabImgList = new ArrayList<Integer>();
        tabImgList.add(0, R.drawable.icon_b1);
        tabImgList.add(1, R.drawable.icon_b3);
        tabImgList.add(2, R.drawable.icon_b2);
        tabImgList.add(3, R.drawable.icon_remote_);
        tabImgList.add(4, R.drawable.icon_b5);
        tabSelectedImgList = new ArrayList<Integer>();
        tabSelectedImgList.add(0, R.drawable.icon_b1_on);
        tabSelectedImgList.add(1, R.drawable.icon_b3_on);
        tabSelectedImgList.add(2, R.drawable.icon_b2_on);
        tabSelectedImgList.add(3, R.drawable.icon_remote_on);
        tabSelectedImgList.add(4, R.drawable.icon_b5_on);
        tabTitlesList = new ArrayList<Integer>();
        tabTitlesList.add(0, R.string.home_name);
        tabTitlesList.add(1, R.string.channel_name);
        tabTitlesList.add(2, R.string.category_name);
        tabTitlesList.add(3, R.string.remote_name);
        tabTitlesList.add(4, R.string.more_name);

    }

    /**
     * Hands the current and previous horizontal offsets x and lastX, set by tab clicks, to
     * MainBaseActivity, which embeds the intent's activity in subActivLayout through the local
     * activity manager.
     */
    protected void startInThisActivity(Intent intent, int id) {
        LocalActivityManager localActivityManager = getLocalActivityManager();
        MainBaseActivity.startInThisActivity(mGridViewAdapter, subActivLayout, intent, id, localActivityManager, imgSelected, x,
                lastX);
    }

    /**
     * Embeds any intent directly at the given position, without updating selectTypes or
     * MyApplication.toolbarId.
     */
    public void goToActivity(Intent intent, int id) {
        startInThisActivity(intent, id);
    }

    /**
     * Acts only when the tab differs from selectTypes: records it, embeds cls at the adapter
     * position for id, and saves the id in MyApplication.toolbarId so a later start reopens it.
     * Example: with Home (0) shown, selecting Home again does nothing.
     */
    private void startActivitybySelectType(int selectType, Class<?> cls, int id) {
        if (selectTypes != selectType) {
            selectTypes = selectType;
            startInThisActivity(new Intent(this, cls), mGridViewAdapter.getPositionByIndex(id));
            MyApplication.toolbarId = selectType;
        }
    }

    /**
     * Public entry for moving to the channel tab, with the same duplicate check as a tab click.
     */
    public void gotoChannel() {
        switchActivity(SWITCH_ACTIVITY_CHANNEL);
    }

    protected void switchActivity(int id) {
        Logger.e("morgan==switchActivity==" + id);
        switch (id) {
            case SWITCH_ACTIVITY_HOME: {
                Logger.d(TAG, " start remote activiyt");
                startActivitybySelectType(SWITCH_ACTIVITY_HOME, HomeActivity.class, id);
            }
                break;
            case SWITCH_ACTIVITY_CHANNEL: {
                Logger.d(TAG, " start category activiyt");
                startActivitybySelectType(SWITCH_ACTIVITY_CHANNEL, TvMainActivity.class, id);

            }
                break;
            case SWITCH_ACTIVITY_CATEGORY: {
                Logger.d(TAG, " start channel activiyt");
                startActivitybySelectType(SWITCH_ACTIVITY_CATEGORY, VodMainActivity.class, id);
            }
                break;
            case SWITCH_ACTIVITY_REMOTE: {
                Logger.d(TAG, " start remote activiyt");
                // 检查该设备是否支持vr (a device without the infrared service has no manager)
                ConsumerIrManager mCIR = (ConsumerIrManager) this.getSystemService(Context.CONSUMER_IR_SERVICE);
                // A missing manager or missing emitter shows a prompt; otherwise
                // VirtualRemoteActivity starts as a normal activity, so selectTypes and toolbarId
                // stay on the previous tab.
                if (mCIR == null || !mCIR.hasIrEmitter()) {
                    Dialog dialog = DialogUtil.createPromptDialog(MainActivity.this, R.string.notification, "Virtual remote control is not supported on your device", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {}
                    });
                    dialog.show();
                } else {
                    Intent intent = new Intent(MainActivity.this, VirtualRemoteActivity.class);
                    startActivity(intent);
                }
            }
                break;
            case SWITCH_ACTIVITY_MORE: {
                Logger.d(TAG, " start More activiyt");
                startActivitybySelectType(SWITCH_ACTIVITY_MORE, MoreActivity.class, id);
            }
                break;
            case SWITCH_ACTIVITY_SEARCH: {
                Logger.d(TAG, " start Search activiyt");
                startActivitybySelectType(SWITCH_ACTIVITY_SEARCH, SearchActivity.class, id);
            }
                break;
            // Unknown ids are ignored.
            default:
                break;
        }
    }

    /**
     * Releases the login provider's pending work and clears the application's show-order flag.
     */
    protected void onDestroy() {
        super.onDestroy();

        if (mLoginProvider != null) {
            mLoginProvider.releasRunableResoure();
        }
        MyApplication.getContext().setShowOrder(false);
    }

    /**
     * Back never finishes directly; it opens the exit dialog, which Activity.showDialog creates
     * once through onCreateDialog and then reuses.
     */
    public void onBackPressed() {
        Logger.d(TAG, "MainActivty onBackPressed..");
        showDialog(DIALOG_EXIT);
    }

    /**
     * Back-key events alternate on isFirst. When it is set, it is cleared and back is handled
     * here: a live VodCategoryListActivity gets backToActivity, otherwise the exit dialog opens.
     * When it is clear, it is set again and the event goes to the default dispatch. A key press
     * sends both a down and an up event, so this alternation acts on one of the pair.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isFirst) {
                isFirst = false;
                Logger.d(TAG, "KeyEvent.KEYCODE_BACK");
                if (VodCategoryListActivity.getInstance() != null) {
                    VodCategoryListActivity.getInstance().backToActivity();
                    return true;
                }
                this.onBackPressed();
                return false;
            } else {
                isFirst = isFirst ? false : true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Ignores taps within 280 ms of the last one. x becomes the tapped cell's left offset, for
     * example width 144 at position 2 gives 288; lastX is updated only after the switch, so
     * startInThisActivity sees both the old and new offsets.
     */
    protected class ItemClickEvent implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Logger.d(TAG, "switch activity :" + id);
            if (DealSecondClickUtil.isFastDoubleClick(280)) {
                return;
            }
            x = view.getWidth() * position;
            switchActivity((int) id);
            lastX = x;

        }

    }

    /**
     * Horizontal offsets of the newly and previously selected tab cells, read by
     * startInThisActivity.
     */
    protected int x = 0;
    protected int lastX = 0;

    /**
     * Back-key toggle used by dispatchKeyEvent and also passed to the exit dialog.
     */
    boolean isFirst = true;

    /**
     * Creates the login provider if it is null, because exitDialog needs it; ids other than
     * DIALOG_EXIT return null.
     */
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {

        CustomDialog dialog = null;
        switch (id) {

            case DIALOG_EXIT:
                if (null == mLoginProvider) {
                    mLoginProvider = R5C03ServiceFactory.createLoginServiceProvider(new Handler());
                }
                dialog = HomeBaseActivity.exitDialog(this, mLoginProvider, isFirst, R.string.login_dlogexittips, R.string.quit_prompt_message, R.string.ok,
                        R.string.cancel, myHandler);

                break;

            default:
                break;
        }

        return dialog;
    }

    /**
     * Any message resets toolbarId to -1 so the next start opens Home, stops RemindService and
     * HeartBitService, then finishes this activity.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            MyApplication.toolbarId = -1;
            stopService(new Intent(MainActivity.this, RemindService.class));
            stopService(new Intent(MainActivity.this, HeartBitService.class));
            MainActivity.this.finish();
        }
    };

    /**
     * 显示等待框
     */
    protected void showWaitView() {
        // The wait view is created once and reused by later calls.
        if (mWaitView == null) {
            mWaitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style, R.string.net_not_connected);
        }
        mWaitView.showWaitPop();
    }

    /**
     * Any message does the same shutdown as myHandler, but first dismisses the wait view if one
     * was created.
     */
    protected Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(MainActivity.this.mWaitView != null){
                MainActivity.this.mWaitView.dismiss();
            }
            int what = msg.what;
            MyApplication.toolbarId = -1;
            stopService(new Intent(MainActivity.this, HeartBitService.class));
            stopService(new Intent(MainActivity.this, RemindService.class));
            MainActivity.this.finish();
        }
    };

    /**
     * 检查网络
     */
    protected boolean checkNetwork() {
        // Delegates to NetUtil with this activity as the context.
        Context context = this;
        return NetUtil.checkNetWorkStatus(context);

    }

}

/*
 * Shows a list of VOD categories and, when a row is tapped, opens the category screen with that
 * row's id and name. A config flag chooses where the rows come from. When it is set, custom
 * categories are requested through the login provider. Otherwise a genre request is sent through
 * the VOD provider, using a root id taken from a config list that is picked by the user's subnet.
 * Both providers answer through the handler, which appends the results to the list behind the
 * active adapter. The radio group hands control to the purchased or featured screen through
 * MainActivity.goToActivity.
 */
package com.huawei.phone.tm.vod.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.config.Metadata;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthenticateRespData;
import com.huawei.ott.tm.facade.entity.content.Category;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.VodServiceProviderR5;
import com.huawei.ott.tm.facade.vo.common.CategoryInfo;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.vod.adapter.ChannelListAdapter;
import com.huawei.phone.tm.vod.adapter.ChannelServiceListAdapter;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.List;

public class VodMainActivity extends BaseActivity implements AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener{
	private static final String TAG = VodMainActivity.class.getName();
	protected ListView mChannelListView;
	private RadioGroup mSwitchGroup;
	private ChannelListAdapter adapterConfig = null;
	private ChannelServiceListAdapter adapterServer = null;
	private ArrayList<CategoryInfo> categoryListConfig = new ArrayList<CategoryInfo>();
	private ArrayList<Category> categoryListServer = new ArrayList<Category>();
	private WaitView waitView;
	
	/**
	 * Created with no explicit Looper, so it binds to the thread that builds the activity; list
	 * changes and notifyDataSetChanged therefore run on that thread.
	 */
	private Handler handler = new Handler()
	{
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				//get category success(customed)
			case 29999:
			{
				Logger.i("get vod categoryId success");

				final List<CategoryInfo> tempList = (ArrayList<CategoryInfo>) msg.obj;
				if (null != tempList && !tempList.isEmpty())
				{
					categoryListConfig.addAll(tempList);
					adapterConfig.notifyDataSetChanged();
				}
				else
				{
					Logger.i("vod categofyid is null");
				}
			}
				break;
			
			// The wait view is dismissed before the list is checked, so an empty reply still
			// clears the spinner, but it adds no rows.
			case 59:
			{
				dismissWaitView();
				
				final List<Category> tempListServer = (ArrayList<Category>) msg.obj;
				if (null != tempListServer && !tempListServer.isEmpty())
				{
					Log.i("VodMainActivity", "item size = " + tempListServer.size());
					categoryListServer.addAll(tempListServer);
					adapterServer.notifyDataSetChanged();
				}
			}
				break;
			// Every other message code is treated as a failure: the spinner is closed and a
			// network toast is shown.
			default:
			{
				dismissWaitView();
				showMessageToast(R.string.login_checkyournet);
			}
				break;
			}
		}
		
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_vodmain);
		initView();
		setListener();
		initData();
	}

	@Override
	protected void onDestroy()
	{
		// Drops queued replies so a late provider answer cannot reach the adapters after the
		// activity is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
	{
		String choiceName = "";
		String choiceId = "";
		// Must test the same flag as initData, because position indexes whichever list backs the
		// adapter that was actually installed.
		if (ConfigDataUtil.getInstance().isShowCustomVodChannel())
		{
			choiceName = categoryListConfig.get(position).getDescription();
			choiceId = categoryListConfig.get(position).getCategoryid();
		}
		else
		{
			choiceName = categoryListServer.get(position).getStrName();
			choiceId = categoryListServer.get(position).getStrId();
		}
		Log.i(TAG, "the name is " + choiceName);
		Intent intent = new Intent(MainActivity.getIns(), VodCategoryListActivity.class);
		intent.putExtra("vod_catogry_id", choiceId);
		intent.putExtra("vod_catogry_name", choiceName);
		startActivity(intent);
	}

	@Override
	public boolean isInitImageCache()
	{
		return false;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		switch (checkedId)
		{
		case R.id.vod_purchased:
		{
			Intent intent = new Intent(MainActivity.getIns(), VodPurchasedActivity.class);
			MainActivity.getIns().goToActivity(intent, 2);
		}
			break;

		case R.id.vod_featured:
		{
			Intent intent = new Intent(MainActivity.getIns(), VodFeaturedActivity.class);
			MainActivity.getIns().goToActivity(intent, 2);
		}
			break;

		default:
			break;
		}
	}

	protected void initView()
	{
		mChannelListView = (ListView) findViewById(R.id.channellist);
		mSwitchGroup = (RadioGroup) findViewById(R.id.vod_switchgroup);
		waitView = new WaitView(this, true, R.layout.wait_pop, R.style.login_style, R.string.net_not_connected);
	}

	protected void setListener()
	{
		mChannelListView.setOnItemClickListener(this);
		mSwitchGroup.setOnCheckedChangeListener(this);
	}

	protected void initData()
	{
		// 通过配置文件确定获取VOD分类方法
		if (ConfigDataUtil.getInstance().isShowCustomVodChannel())
		{
			LoginServiceProviderR5 mLoginProvider = R5C03ServiceFactory.createLoginServiceProvider(handler);
			mLoginProvider.getCategory(R.class);

			adapterConfig = new ChannelListAdapter(this, categoryListConfig);
			mChannelListView.setAdapter(adapterConfig);
		}
		else
		{
			// Starts empty and is replaced by one config list. The unifi subnet is tested before
			// streamyx, so a subnet containing both matches unifi, and anything else falls to the
			// hesa list.
			List<Metadata> tempList = new ArrayList<Metadata>();
			Config tempConfig = ConfigDataUtil.getInstance().getConfig();
			SQLiteUtils sqlite = SQLiteUtils.getInstance();
			AuthenticateRespData result = sqlite.queryDisasterById(this, MyApplication.getContext().getCurrentUserName());
			// 根据不同登录域获取配置文件中的相应配置
			if (result.getSubnetId().contains(tempConfig.getCategorys().getUnifi()))
			{
				tempList = ConfigDataUtil.getInstance().getConfig().getCategorys().getCategory_nav1_unifi();
			}
			else if (result.getSubnetId().contains(tempConfig.getCategorys().getStreamyx()))
			{
				tempList = ConfigDataUtil.getInstance().getConfig().getCategorys().getCategory_nav1_streamyx();
			}
			else
			{
				tempList = ConfigDataUtil.getInstance().getConfig().getCategorys().getCategory_nav1_hesa();
			}

			if (null != tempList && !tempList.isEmpty())
			{
				// Only the first config entry's id is sent as the parent for the genre request.
				// The wait view shown here is closed by the handler on either reply path.
				String idPrf = tempList.get(0).getCategoryid();
				waitView.showWaitPop();
				VodServiceProviderR5 vodServiceProvider = R5C03ServiceFactory.createVodServiceProvider(handler);
				vodServiceProvider.getVodGenre(idPrf);

				// Installing the adapter after the request is issued is fine: the reply is posted
				// to this thread's queue and cannot run before initData returns.
				adapterServer = new ChannelServiceListAdapter(this, categoryListServer);
				mChannelListView.setAdapter(adapterServer);
			}
		}
	}

	/**
	 * Guarded so repeated replies, or a call when the view never opened, do nothing.
	 */
	private void dismissWaitView()
	{
		if (null != waitView && waitView.isShowing())
		{
			waitView.dismiss();
		}
	}
}

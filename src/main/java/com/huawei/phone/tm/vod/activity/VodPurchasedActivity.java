package com.huawei.phone.tm.vod.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.facade.entity.content.Category;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.PackageContent;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.VodServiceProviderR5;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.home.activity.HomeActivity;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.player.control.PlayerControl;
import com.huawei.phone.tm.vod.adapter.VodPurchasedAdapter;
import com.huawei.phone.tm.vod.adapter.VodPurchasedCategorylistAdapter;
import com.huawei.phone.tm.vod.model.VodBuyListUtil;
import com.huawei.phone.tm.vod.service.VodMovieListener;
import com.huawei.uicommon.tm.util.CopyRightUtil;
import com.huawei.uicommon.tm.util.ImageCacheUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click, item-click, scroll and radio-group listener. The two handlers each have
 * their own providers, so package replies never reach the rental handler even though both use
 * message code 54.
 */
public class VodPurchasedActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,AbsListView.OnScrollListener,RadioGroup.OnCheckedChangeListener{
	/**
	 * 日志标签
	 */
	private static final String TAG = VodPurchasedActivity.class.getName();
	/**
	 * 每次请求的条数
	 */
	private static final int COUNT =15; 
	/**
	 * 偏移位置
	 */
	private int offset = 0;
	/**
	 * 我的购买列表请求服务
	 */
	private TvServiceProviderR5  mTvProvider;
	/**
	 * 影片列表请求服务
	 */
	private VodServiceProviderR5 mVodProvider;
	/**
	 * 影片列表展示list
	 */
	private ListView purchaseList;
	/**
	 * 影片适配器
	 */
	private VodPurchasedAdapter vodPurchaseAdapter;
	/**
	 * 影片内容List
	 */
	private ArrayList<Content> mVodContentList = new ArrayList<Content>();
	/**
	 * 影片详情List
	 */
	private ArrayList<Vod> mVodPackageContentList = new ArrayList<Vod>();
	/**
	 * 顶部标签栏
	 */
	private RadioGroup mSwitchGroup;
	/**
	 * Second tab group (rentals or packages), also routed to onCheckedChanged.
	 */
	private RadioGroup mSwitchPackageGroup;
	/**
	 * Text colour switches between blue (selected) and white in onCheckedChanged.
	 */
	private RadioButton purchaseMyrental;
	private RadioButton purchaseMypackage;
	/**
	 * Only one of the two containers is visible at a time.
	 */
	private RelativeLayout myRentalContainer;
	private RelativeLayout myPackagesContainer;
	/**
	 * 是否正在请求数据
	 */
	private boolean isNoNeedrequest = false;
	/**
	 * 当前影片列表是不是请求完成
	 */
	private boolean isRequestFinish = false;
	/**
	 * ListVIew 最后一个可见元素
	 */
	private int mLastItem = 0;
	/**
	 * 初始的影片列表结点
	 */
	private int mCount = 0;
	/**
	 * Total rental count taken from arg1 of each rental list reply; paging stops once mCount
	 * reaches it.
	 */
	private int totalNum = 0;

	/**
	 * Title from the last item click, read later by the series reply, both preview methods and
	 * startPlayer; it is null until an item has been clicked.
	 */
	private Vod mVod = null ;
	/**
	 * True only when the clicked title's type string equals "1".
	 */
	private boolean isSeries = false ;
	/** 电视剧剧集参数 **/
	private ArrayList<Vod> mSictionList = null;
	/**
	 * Episode number passed to the player; set to "1" before each episode lookup and replaced by
	 * getIndex on a match.
	 */
	private String childNum = "1";
	/**
	 * 是否为从详情页返回后的请求
	 */
	private boolean isresultfromdetal = false;
	private WaitView mWaitView;
	/**
	 * Both package providers deliver to myPackageHandler.
	 */
	private VodServiceProviderR5 mVodPackagesProvider;
	private TvServiceProviderR5 myPackagesProvider;

	private ListView myPackageListView;
	private RadioButton vodChannel;
	private ImageFetcher mImageFetcher;
	private VodPurchasedCategorylistAdapter vodPurchasedCategorylistAdapter;
	/**
	 * Request code for the detail page; onActivityResult acts only on this code with result 202.
	 */
	private static final int REQUEST_RATE_FROM_VOD_CATEGORY = 21343;
	/**
	 * Values parsed from a package's haschildren string; -1 is also used when that string is null.
	 */
	private static final int MYPACKAGE_HAVECHILDREN = 1;
	private static final int MYPACKAGE_NOT_HAVECHILDREN = 0;
	private static final int MYPACKAGE_NOT_HAVECHILDREN_CONTENT = -1;

	/**
	 * 点播影片列表item 监听
	 */
	private VodMovieListener mVodMovieListener = new VodMovieListener()
	{

		@Override
		public void onItemClick(Vod vod,int position)
		{

			mVod  = vod;
			//检测是否有版权
			if(CopyRightUtil.hasVodCopyRight(mVod.getmStrTags(), null, VodPurchasedActivity.this, mVod.getDeviceGroups(), null, null)){
				isSeries = mVod.getmStrVodtype() != null ? mVod.getmStrVodtype().equals("1") : false;
				if(isSeries){//集合点播
					// Dismissed when the episode list reply (64) arrives.
					mWaitView.showWaitPop();
					//请求集合点播
					mVodProvider.getSitcomList(mVod.getmStrId(), -1, 0);
				}else{//普通点播
					//单点点播预览
					doPreVodPlay();
				}

			}
		}
	};
	//我的套餐分类监听
	private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
		// Opens the package content page for the clicked package.
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) {
			// Positions at or beyond the list size are ignored.
			if(position<myPackageList.size()){
				
				// Stays -1 when haschildren is null. A non-numeric string makes parseInt throw
				// NumberFormatException.
				int tmpResult = -1;
				
				if(myPackageList.get(position).getHaschildren()!=null) {
					tmpResult = Integer.parseInt(myPackageList.get(position)
							.getHaschildren());
				}
				
				// All three known values open the same page with id, name and the matched code,
				// e.g. haschildren "1" sends HasChildren 1. Any other value opens nothing.
				switch (tmpResult) {
				case MYPACKAGE_NOT_HAVECHILDREN_CONTENT:

					String tmpId = myPackageList.get(position).getId();
					String tmpName = myPackageList.get(position).getName();
					Intent intent  = new Intent(VodPurchasedActivity.this,VodPurchasedMyPackageContentActivity.class);
					intent.putExtra("Vod_Purchased_My_Packages_Id", tmpId);
					intent.putExtra("Vod_Purchased_My_Packages_Name", tmpName);
					intent.putExtra("Vod_Purchased_My_Packages_HasChildren", MYPACKAGE_NOT_HAVECHILDREN_CONTENT);
					VodPurchasedActivity.this.startActivity(intent);
					
					break;
				case MYPACKAGE_NOT_HAVECHILDREN:

					String tmpId_MYPACKAGE_NOT_HAVECHILDREN = myPackageList.get(position).getId();
					String tmpName_MYPACKAGE_NOT_HAVECHILDREN = myPackageList.get(position).getName();
					Intent intent_MYPACKAGE_NOT_HAVECHILDREN  = new Intent(VodPurchasedActivity.this,VodPurchasedMyPackageContentActivity.class);
					intent_MYPACKAGE_NOT_HAVECHILDREN.putExtra("Vod_Purchased_My_Packages_Id", tmpId_MYPACKAGE_NOT_HAVECHILDREN);
					intent_MYPACKAGE_NOT_HAVECHILDREN.putExtra("Vod_Purchased_My_Packages_Name", tmpName_MYPACKAGE_NOT_HAVECHILDREN);
					intent_MYPACKAGE_NOT_HAVECHILDREN.putExtra("Vod_Purchased_My_Packages_HasChildren", MYPACKAGE_NOT_HAVECHILDREN);
					VodPurchasedActivity.this.startActivity(intent_MYPACKAGE_NOT_HAVECHILDREN);
					
					break;
				case MYPACKAGE_HAVECHILDREN:

					String tmpId_MYPACKAGE_HAVECHILDREN = myPackageList.get(position).getId();
					String tmpName_MYPACKAGE_HAVECHILDREN = myPackageList.get(position).getName();
					Intent intent_MYPACKAGE_HAVECHILDREN  = new Intent(VodPurchasedActivity.this,VodPurchasedMyPackageContentActivity.class);
					intent_MYPACKAGE_HAVECHILDREN.putExtra("Vod_Purchased_My_Packages_Id", tmpId_MYPACKAGE_HAVECHILDREN);
					intent_MYPACKAGE_HAVECHILDREN.putExtra("Vod_Purchased_My_Packages_Name", tmpName_MYPACKAGE_HAVECHILDREN);
					intent_MYPACKAGE_HAVECHILDREN.putExtra("Vod_Purchased_My_Packages_HasChildren", MYPACKAGE_HAVECHILDREN);
					VodPurchasedActivity.this.startActivity(intent_MYPACKAGE_HAVECHILDREN);
					
					break;
				default:
					break;
				}
			}
		}
	};
	//我的套餐列表List
	private ArrayList<PackageContent> myPackageList = new ArrayList<PackageContent>();
	//我的套餐分类handler
	private Handler myPackageHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {

			switch (msg.what) {
			// -102 shows a network toast and -101 a timeout dialog.
			case -102:
				mWaitView.dismiss();
				Toast.makeText(VodPurchasedActivity.this, R.string.login_checkyournet,
						Toast.LENGTH_LONG).show();
				break;

			case -101:
				mWaitView.dismiss();
				showTimeOut();
				break;

			/** 我的套餐列表返回 **/
			case 54:
				List<Content> mTempContentList = (ArrayList<Content>) msg.obj;

				// isNull is true only for a non-null, non-empty list.
				if (isNull(mTempContentList)) {
					StringBuilder mStrID = new StringBuilder();

					for (int i = 0; i < mTempContentList.size(); i++) {
						PackageContent mTmpPackageContent = new PackageContent();
						Content content = mTempContentList.get(i);

						// Ids are joined with a trailing comma, e.g. "a,b,".
						mStrID.append(content.getmStrId() + ",");

						mTmpPackageContent.setId(content.getmStrId());
						mTmpPackageContent.setEndtime(content.getmSerendTime());
						// Entries start with only id and end time; name, introduction and child
						// flag are filled in by the 1257 reply.
						myPackageList.add(mTmpPackageContent);
					}

					getVodPackageProvider();
					// The reply comes back to this handler as 1257.
					mVodPackagesProvider.getCategoryDetail(mStrID.toString());
				} else {
					/** 返回数据为空 **/
					dismissWaitView();
					// An empty package list shows the no-data view.
					findViewById(R.id.nodata).setVisibility(View.VISIBLE);
				}

				break;

			/** 套餐分类详情返回 **/
			case 1257:

				List<Category> mTmpPackageCategorylist = (ArrayList<Category>)msg.obj;
				dismissWaitView();
				// Each returned category is matched by id against every package entry. Entries
				// with no match keep a null name.
				if(mTmpPackageCategorylist!=null && !mTmpPackageCategorylist.isEmpty()){

					for(int i=0;i<mTmpPackageCategorylist.size();i++){
						Category tmpCategory = mTmpPackageCategorylist.get(i);
						for(int j=0;j<myPackageList.size();j++){
							PackageContent tmpPackageContent = myPackageList.get(j);
							if(tmpCategory.getStrId().equals(tmpPackageContent.getId())){
								tmpPackageContent.setIntroduce(tmpCategory.getStrIntroduce());
								tmpPackageContent.setName(tmpCategory.getStrName());
								tmpPackageContent.setHaschildren(tmpCategory.getStrHaschildren());
							}
						}
					}
				}
				Logger.d(TAG, "myPackageList.size==="+myPackageList.size());
				// Refresh even when no categories came back, so the id-only rows still display.
				vodPurchasedCategorylistAdapter.notifyDataSetChanged();
				break;
			default:
				// Unknown codes only dismiss the wait popup.
				mWaitView.dismiss();
				break;
			}

		}

	};
	/**
	 * 影片信息请求handler
	 * */
	private Handler mHandler = new Handler() {

		// Handles rental paging, title details and episode lists.
		public void handleMessage(android.os.Message msg) {

			Logger.d(TAG, "handle message   :" + msg.what);

			switch (msg.what) {
			case -102:
				// Both error cases clear the in-flight flag so a later scroll can ask again.
				isNoNeedrequest = false;
				mWaitView.dismiss();
				Toast.makeText(VodPurchasedActivity.this, R.string.login_checkyournet,
						Toast.LENGTH_LONG).show();
				break;

			case -101:
				isNoNeedrequest = false;
				mWaitView.dismiss();
				showTimeOut();
				break;

			/** 我的购买列表返回 **/
			case 54:

				List<Content> mTempContentList = (ArrayList<Content>) msg.obj;
				// arg1 carries the server's total, compared with mCount in onScrollStateChanged.
				totalNum = msg.arg1;

				if (isNull(mTempContentList)) {

					// Offset always advances by COUNT, not by the number returned, e.g. 0 becomes
					// 15 after the first page.
					offset = offset + COUNT;

					StringBuilder mStrID = new StringBuilder();

					for (int i = 0; i < mTempContentList.size(); i++) {
						Content content = mTempContentList.get(i);

						mStrID.append(content.getmStrId() + ",");

					}

					// Summaries collect here; mCount is their count, while the rows shown come
					// from the detail list.
					mVodContentList.addAll(mTempContentList);
					vodPurchaseAdapter.setmTempContentList(mVodContentList);
					mCount = mVodContentList.size();

					getVodProvider();
					// Details return as 1256 and are handled by setVodContentDetail.
					mVodProvider.getVodDetail(mStrID.toString());

				} else {
					/** 返回数据为空 **/
					dismissWaitView();
					// An empty page shows the rentals no-data text.
					findViewById(R.id.contanertext).setVisibility(View.VISIBLE);
				}

				break;
			/** 影片详情结果返回 **/
			case 1256:
				setVodContentDetail(msg);
                break;
				/** 剧集信息结果返回 **/
			case 64:
				dismissWaitView();
				Logger.i(TAG,"MacroUtil.VOD_SITCOM_LIST_RUNBACK:");
				mSictionList =(ArrayList<Vod>) msg.obj;
				if(isVodNull(mSictionList)){

					//取出相应电视剧对应的剧集
					String tmpID = "-1";
					try {
						// Looks up the locally stored episode id for this series. On failure tmpID
						// stays "-1", which matches no episode.
						tmpID = SQLiteUtils.getInstance().querySitnumIdByFatherID(VodPurchasedActivity.this, mVod.getmStrId());
					} catch (Exception e) {
						Logger.d(TAG, e.toString());
					}

					// getIndex also sets childNum to the matched episode's number; with no match
					// childNum stays "1".
					childNum = "1";
					// With no match getIndex returns 0, so the first episode is used.
					int index = getIndex(tmpID);
					// This local shadows the field, so mVod as a field still holds the series for
					// doPreSeriesPlay and startPlayer.
					Vod mVod = mSictionList.get(index);
					if(CopyRightUtil.hasVodCopyRight(mVod.getmStrTags(), null,
							VodPurchasedActivity.this, mVod.getDeviceGroups(), null, null)){
						//集合点播预览
						doPreSeriesPlay(
								mVod.getmStrId(),
								mVod.getmStrRatingid(),
								mVod.getmStrEndtime());
					}

				}else{
					/**
					 * 剧集无信息
					 * **/
					Toast.makeText(VodPurchasedActivity.this, getResources().getString(R.string.invalid_runback), Toast.LENGTH_LONG).show();
				}

				break;

			default:
				mWaitView.dismiss();
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.vod_purchase);

		mVodProvider = R5C03ServiceFactory.createVodServiceProvider(mHandler);
		mTvProvider = R5C03ServiceFactory.createTvServiceProvider(mHandler);
		
		myPackagesProvider = R5C03ServiceFactory.createTvServiceProvider(myPackageHandler);
		mVodPackagesProvider = R5C03ServiceFactory.createVodServiceProvider(myPackageHandler);
		// The wait popup is created shown and stays up until the first rental reply.
		mWaitView = new WaitView(VodPurchasedActivity.this, true, R.layout.wait_pop, R.style.login_style, R.string.net_not_connected);
		mWaitView.showWaitPop();

		Logger.d(TAG, "PurchaseActivity start.......");

		// Views must exist before setListener attaches to them; initData then sends the first
		// request.
		initView();

		setListener();
		
		initData();

	}
	

	
	private void initView() {
		purchaseList = (ListView) findViewById(R.id.purchase_list);
		myPackageListView = (ListView) findViewById(R.id.mypackage_list);
		mSwitchGroup = (RadioGroup) findViewById(R.id.vod_purchase_switchgroup);
		mSwitchPackageGroup = (RadioGroup) findViewById(R.id.contaner_myrental);
		myRentalContainer = (RelativeLayout) findViewById(R.id.contaner);
		myPackagesContainer = (RelativeLayout) findViewById(R.id.contaner_mypackage);
		vodChannel = (RadioButton) findViewById(R.id.vod_purchase_purchased);
		purchaseMyrental = (RadioButton) findViewById(R.id.purchase_my_rentals);
		purchaseMypackage = (RadioButton)findViewById(R.id.purchase_my_packages);
		// This runs before setListener, so the check change reaches no listener here.
		vodChannel.performClick();

		mImageFetcher = getmImageFetcher();
		mImageFetcher.setImageFadeIn(false);
		ImageCacheUtil.setCustImage(mImageFetcher, 1);
		// The adapter is bound to the detail list; setmTempContentList also gives it the
		// summaries.
		vodPurchaseAdapter = new VodPurchasedAdapter(this, mVodPackageContentList, mImageFetcher);
		purchaseList.setAdapter(vodPurchaseAdapter);

		// Bound to myPackageList, which both package handler cases mutate in place.
		vodPurchasedCategorylistAdapter = new VodPurchasedCategorylistAdapter(this, myPackageList);
		myPackageListView.setAdapter(vodPurchasedCategorylistAdapter);
	}
	

	private void setListener() {

		purchaseList.setOnScrollListener(this);
		purchaseList.setOnItemClickListener(this);
		// Title clicks inside rows go to mVodMovieListener; row clicks go to onItemClick.
		vodPurchaseAdapter.setmVodListener(mVodMovieListener);
		mSwitchGroup.setOnCheckedChangeListener(this);
		mSwitchPackageGroup.setOnCheckedChangeListener(this);
		
		myPackageListView.setOnItemClickListener(mItemClickListener);
	}

	private void initData() {

		// Providers are recreated if onDestroy released them.
		if(mVodProvider == null ){
			mVodProvider = R5C03ServiceFactory.createVodServiceProvider(mHandler);
		}
		if(mTvProvider == null ){
			mTvProvider = R5C03ServiceFactory.createTvServiceProvider(mHandler);
		}
		
		// Both lists are cleared but offset is not; the rentals tab sets it to 0 before calling
		// this.
		if(mVodContentList !=null ){
			mVodContentList.clear();
		}
		if(mVodPackageContentList !=null ){
			mVodPackageContentList.clear();
		}
		mWaitView.showWaitPop();
		// First page of 15 at the current offset, answered on mHandler as 54.
		mTvProvider.queryMyContent("VOD", COUNT, offset);
		
	}
	
	
	private void getVodPackageProvider() {
		if(mVodPackagesProvider == null){
			mVodPackagesProvider = R5C03ServiceFactory.createVodServiceProvider(myPackageHandler);
		}
	}

	private void dismissWaitView(){
		if(mWaitView != null){
			mWaitView.dismiss();
		}
	}

	private boolean isNull(List<Content> mTempContentList) {
		return mTempContentList != null && !mTempContentList.isEmpty();
	}
	
	private boolean isVodNull(List<Vod> mTempContentList) {
		return mTempContentList != null && !mTempContentList.isEmpty();
	}
	
	/**
	 * Linear search by episode id; on a match it also sets childNum to that episode's number.
	 */
	private int getIndex(String tmpID) {

		int index = 0 ;
		for(int i = 0;i<mSictionList.size();i++){
			Vod tmpVod = mSictionList.get(i);
			if(tmpVod != null && tmpVod.getmStrId() != null && tmpVod.getmStrId().equals(tmpID)){
				childNum = tmpVod.getmStrSitcomnum();
				index = i;
				break;
			}
		}
		return index;
	}

	private void showTimeOut() {
		// isHesa is true only when the user type equals the fixed string; a null type leaves it
		// false.
		boolean isHesa = false ;
		String usertype = MyApplication.getContext().getUserType();
		if(usertype != null){
			isHesa = "Non unifi TV Customer".equals(usertype);
		}

		DialogUtil.createUserTypeDialog(this, isHesa, "300299").show();
	}
	
	private void getVodProvider() {
		if(mVodProvider == null){
			mVodProvider = R5C03ServiceFactory.createVodServiceProvider(mHandler);
		}
	}
	
	@Override
	public void onBackPressed()
	{
		backToActivity();
		isNoNeedrequest = false;
	}

	public void backToActivity() {
		// Extra 0 returns to the home screen through MainActivity; a missing extra (-1) or any
		// other value finishes this activity.
		int index = getIntent().getIntExtra("isComeFromHome", -1);
		if(index ==0){
			Intent intent = new Intent(MainActivity.getIns(), HomeActivity.class);
			MainActivity.getIns().goToActivity(intent, index);
		}else {
			finish();
		}
	}
	@Override
	public void onScroll(AbsListView view, int mFirstVisibleItem, int mVisibleItemCount,
			int mTotalItemCount) {
		// One past the index of the last visible row, compared against the shown row count when
		// scrolling stops.
		mLastItem = mFirstVisibleItem + mVisibleItemCount;	
	}
  
	/**
	 * Requests the next page at the current offset; the reply joins the same case-54 path.
	 */
	private void purchaseRefresh(){
		
		mWaitView.showWaitPop();
	    
		mTvProvider.queryMyContent("VOD", COUNT, offset);
		
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}
	
	
	@Override
	protected void onDestroy()
	{

		// All four providers are released and nulled; the getter helpers recreate any that are
		// later needed.
		super.onDestroy();
		if(mTvProvider != null){
			mTvProvider.releasRunableResoure();
			mTvProvider = null;
		}
		if(mVodProvider != null){
			mVodProvider.releasRunableResoure();
			mVodProvider = null;
		}
		if(myPackagesProvider != null){
			myPackagesProvider.releasRunableResoure();
			myPackagesProvider = null;
		}
		if(mVodPackagesProvider != null){
			mVodPackagesProvider.releasRunableResoure();
			mVodPackagesProvider = null;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {	
		// Example: totalNum 40, mCount 15, 15 rows shown and rows 0–14 visible gives mLastItem 15,
		// so an idle scroll loads the next page. isNoNeedrequest blocks repeats until the detail
		// or error reply clears it.
		if (totalNum  != mCount && !isNoNeedrequest && mLastItem == mVodPackageContentList.size() && scrollState == SCROLL_STATE_IDLE && !isRequestFinish) {
			Logger.i(TAG, "onScrollStateChanged->requestVodList");
			purchaseRefresh();
			isNoNeedrequest = true;
		}
	}
	
	
	/**
	 * 跳转到影片详情界面
	 * */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A position equal to the list size opens nothing.
		if(position != mVodPackageContentList.size()){
        	
        	Intent intent = new Intent(this, VodDetailActivity.class);

        	Vod vod = mVodPackageContentList.get(position);
        	String mVodID = vod.getmStrId();
			intent.putExtra("Vod_IS_SUBSCRIBE", vod.getmStrIssubscribed());
			intent.putExtra("id", mVodID);
			// The series flag uses the same "1" type rule as the item listener.
			intent.putExtra("vod_to_plot_isseries","1".equals(vod.getmStrVodtype()));
			intent.putExtra("come_from_category","come_from_category");
    		// Returning with result 202 triggers the single-title refresh in onActivityResult.
    		startActivityForResult(intent, REQUEST_RATE_FROM_VOD_CATEGORY);
        }
		
	}
	 

	/**
	 * 从详情页返回后刷新对应影片信息
	 * 
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	Log.e("requestCode" + requestCode, "resultCode" + resultCode);
	if (requestCode == REQUEST_RATE_FROM_VOD_CATEGORY) {
	switch (resultCode) {
	// Result 202 carries the id under "voddetail_vod"; data is read without a null check.
	case 202:
	Bundle extras = data.getExtras();
	String mVodDetailID = extras.getString("voddetail_vod");
	if (mVodProvider == null) {
	mVodProvider =
	R5C03ServiceFactory
	.createVodServiceProvider(mHandler);
	}

	// Makes setVodContentDetail merge the reply into the existing row instead of appending it.
	isresultfromdetal = true;
	mVodProvider.getVodDetail(mVodDetailID);
	break;
	default:
	break;
	}
	}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			backToActivity();
			break;
		}
	}

	@Override
	public boolean isInitImageCache() {
		return true;
	}

	/**
	 * Starts playback with the mVod, isSeries and childNum left by the last item click and episode
	 * list reply.
	 */
	public void authorationSuccess() {
		// Calls the base class first, then starts the player.
		super.authorationSuccess();
		startPlayer();
	}

	/** 授权后开始播放 **/
	private void startPlayer() {
		Logger.d(TAG, "startPlayer" + childNum);
		// Keys read by the player; ChildNum is "1" for single titles unless a series lookup
		// changed it.
		Bundle bundle = new Bundle();
		bundle.putBoolean("IsSeries", isSeries);
		bundle.putString("ChildNum", childNum);
		bundle.putString("VodID", mVod.getmStrId());
		bundle.putBoolean("IsClips", false);
		bundle.putSerializable("vod", mVod);
		bundle.putString("Vod_father_endtime", mVod.getmStrEndtime());
		PlayerControl player = PlayerControl.getInstance();
		player.startVodPlayer(VodPurchasedActivity.this, bundle);
	}
	/**
	 * Clears the package list and refreshes the adapter so old rows are gone before the new
	 * query's replies append.
	 */
	private void setPackagesDatas() {
		if(myPackagesProvider == null){
			myPackagesProvider = R5C03ServiceFactory.createTvServiceProvider(myPackageHandler);
		}
		if(mVodPackagesProvider == null){
			mVodPackagesProvider = R5C03ServiceFactory.createVodServiceProvider(myPackageHandler);
		}
		if(myPackageList != null){
			myPackageList.clear();
		}
		if(vodPurchasedCategorylistAdapter != null){
			vodPurchasedCategorylistAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any tab change drops a wait popup still showing from the previous tab.
		if(mWaitView != null){
			mWaitView.dismiss();
		}

		switch(checkedId)
		{
			// Channel and featured tabs switch screens through MainActivity, passing 2.
			case R.id.vod_purchase_channel:
			Intent intent = new Intent(MainActivity.getIns(), VodMainActivity.class);
			MainActivity.getIns().goToActivity(intent,2);

			break;

		case R.id.vod_purchase_featured:
			Intent intent1 = new Intent(MainActivity.getIns(), VodFeaturedActivity.class);
			MainActivity.getIns().goToActivity(intent1,2);
			break;
		case R.id.purchase_my_rentals:
			if(vodPurchaseAdapter != null){
				vodPurchaseAdapter.notifyDataSetChanged();
			}
			findViewById(R.id.contanertext).setVisibility(View.GONE);
			myRentalContainer.setVisibility(View.VISIBLE);
			myPackagesContainer.setVisibility(View.GONE);
			purchaseMyrental.setTextColor(getResources().getColor(R.color.blue));
			purchaseMypackage.setTextColor(getResources().getColor
					(R.color.white));
			// Rentals restart from the first page; initData clears both lists.
			offset = 0;
			initData();
			break;
		case R.id.purchase_my_packages:
			findViewById(R.id.nodata).setVisibility(View.GONE);
			myPackagesContainer.setVisibility(View.VISIBLE);
			myRentalContainer.setVisibility(View.GONE);
			purchaseMyrental.setTextColor(getResources().getColor(R.color.white));
			purchaseMypackage.setTextColor(getResources().getColor(R.color.blue));

			setPackagesDatas();
			mWaitView.showWaitPop();
			// One request with count -1 and offset 0; the package tab does not page.
			myPackagesProvider.queryMyContent("SUBJECT", -1, 0);
			break;
		default:
			break;
		}
	}
	/**
	 * 单点点播文案播放预览
	 * */
	private void doPreVodPlay() {
	
		// parentControl runs the preview flow for this title's rating, name, id, end time and
		// price.
		VodBuyListUtil mVodBuyListUtil = new VodBuyListUtil(this,mVod.getmStrRatingid(),
				mVod.getmStrName(), mVod.getmStrId(),mVod.getmStrEndtime(),mVod.getmStrPrice());
		mVodBuyListUtil.parentControl();
	}
	
	/**
	 * 集合点播单集播放文案预览
	 * */
	private void doPreSeriesPlay(String sitcomId ,String sitcomRatingId ,String sitcomEndtime) {
		
		// Uses the larger of the series and episode ratings, e.g. series "3" and episode "5" gives
		// "5". A non-numeric rating leaves it "". If the series rating is null, the episode rating
		// is used as is.
		String ratingId = "";
		
		if(mVod.getmStrRatingid()!=null&&sitcomRatingId!=null){
			try{
				ratingId = (Integer.parseInt(mVod.getmStrRatingid())>Integer.parseInt(sitcomRatingId)) ? mVod.getmStrRatingid() : sitcomRatingId ;
			}catch(Exception e){
				Logger.d(TAG, e.toString());
			}
		}else if(mVod.getmStrRatingid()==null){
			ratingId = sitcomRatingId;
		}else{
			ratingId = mVod.getmStrRatingid();
		}
		String tob = "0" ;
		String childNumStr = "";
		if(mSictionList != null && !mSictionList.isEmpty()){
			// The last episode's number sets the zero-pad width.
			tob = mSictionList.get(mSictionList.size()-1).getmStrSitcomnum();
		}
		try{
			// Example: last episode "12" and childNum "3" give format "%02d" and "03". A
			// non-numeric childNum leaves the string "".
			String mFormat = "%0" +tob.length() + "d";
			childNumStr = String.format(mFormat, Integer.parseInt(childNum));
		}catch (NumberFormatException e){
			Logger.e("VodPurchasedActivity parseInt error");
		}
		VodBuyListUtil mVodBuyListUtil = new VodBuyListUtil(this,ratingId, mVod.getmStrName(), childNumStr, sitcomId,mVod.getmStrId(),
				sitcomEndtime, mVod.getmStrEndtime(), mVod.getmStrPrice());
		mVodBuyListUtil.parentControl();
	}

	private void setVodContentDetail(Message msg) {
		// Any detail reply ends the in-flight paging request.
		isNoNeedrequest = false;

		List<Vod> mContentList = (ArrayList<Vod>)msg.obj;
		// An empty reply also ends a pending detail-page refresh.
		if(!isVodNull(mContentList)){
			isresultfromdetal = false;
			dismissWaitView();
			return;
		}
		// Paging replies are appended; refresh replies only update existing rows below.
		if(!isresultfromdetal){
		mVodPackageContentList.addAll(mContentList);
			vodPurchaseAdapter.notifyDataSetChanged();
	}
		dismissWaitView();

		   // detailVod is the first returned title; mVod, used later by startPlayer, is kept.
		   Vod detailVod = mContentList.get(0);
		// Copies price and average score from the refreshed title into every row with the same id.
		if (isresultfromdetal) {
			isresultfromdetal = false;
			if (isVodNull(mVodPackageContentList)) {

				for (int i = 0; i < mVodPackageContentList.size(); i++) {
					Vod mDetailVod = mVodPackageContentList.get(i);

					if (detailVod.getmStrId().equals(mDetailVod.getmStrId())) {
						mDetailVod.setmStrPrice(detailVod.getmStrPrice());
						mDetailVod.setmStrAveragescore(detailVod
								.getmStrAveragescore());
						vodPurchaseAdapter.notifyDataSetChanged();
						Log.e("notifyDataSetChanged", "notifyDataSetChanged");
					}
				}

	}
		}
	}

}

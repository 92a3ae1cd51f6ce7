/*
 * Shows the user's favourite TV channels and lets them open a channel, remove or re-add a
 * favourite, or clear every favourite. Favourite IDs kept in shared preferences are checked
 * against the local channel database and sent as a content-detail request. Every reply comes back
 * as a Message to mHandler, with otherHandler taking the remaining codes. The replies fill
 * mChannelList, start 70x70 logo downloads and ask for the lock list. In edit mode, set by
 * setEditBtnVis, mOperateIndex and isClearAll record what the next favourite reply should update.
 * A receiver registered in onCreate and unregistered in onDestroy calls change() to mark channels
 * as subscribed.
 */
package com.huawei.phone.tm.more.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.vod.ContentDetailModel;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.utils.IChangeSubscribe;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.ott.tm.utils.SubscribeBroatcast;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.more.adapter.ChannelFavoritesAdapter;
import com.huawei.phone.tm.tv.activity.TvDetailActivity;
import com.huawei.uicommon.tm.util.ReleasePicMemoryUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.List;

public class FavouriteChannelActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, IChangeSubscribe {
	private Button backBtn;
	private ListView channelLv = null;
	/**
	 * The adapter is built over this list. Each reload clears and refills it in place, then calls
	 * notifyDataSetChanged.
	 */
	private ArrayList<Channel> mChannelList = new ArrayList<Channel>();
	private ChannelFavoritesAdapter mAdapter;
	private Button editBtn;
	private Button doneBtn,clearBtn;
	private TextView noTextView;

	/**
	 * The favourite flag written on a channel: 1 marks it favourited, and the code writes 0 when
	 * it is removed.
	 */
	private static final int isFav = 1;
	
	/**
	 * This channel type is sent with every add and delete favourite request.
	 */
	private static final String channelType = "1";
	
	/**
	 * Row whose star was last tapped. Messages 1 and 2 read it, so it must be set before those
	 * requests go out; it stays -1 until the first tap.
	 */
	private int mOperateIndex = -1;
	/**
	 * True while a clear-all delete is pending. Message 2 then empties the whole list instead of
	 * updating only mOperateIndex.
	 */
	private boolean isClearAll = false;
	private WaitView mWaitView;
	private TvServiceProviderR5 mTvServiceProvider;
	/**
	 * Replaced by message -196; only its size is passed on to the detail screen.
	 */
	private ArrayList<Content> mLockList = new ArrayList<Content>();
    private SubscribeBroatcast subscribeBroatcast;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favourite_channel_layout);
		// The provider reports results to mHandler, so it must exist before init() sends the first
		// request.
		mTvServiceProvider = R5C03ServiceFactory.createTvServiceProvider(mHandler);
		registerBoardcast();
		init();
	}

	
	private void registerBoardcast(){
        subscribeBroatcast = new SubscribeBroatcast();
        subscribeBroatcast.setChangeSubscribe(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huawei.ott.tm.changesubscribe");
        registerReceiver(subscribeBroatcast, filter);
	}
	
	private void unregisterBoardcast(){
        if(subscribeBroatcast != null){
            unregisterReceiver(subscribeBroatcast);
        }
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}



	/**
	 * All service replies arrive here on the main thread; codes not matched below fall through to
	 * otherHandler.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Code 122 carries Content items. If any are present, their IDs are joined with a
			// trailing comma (IDs 5 and 9 give "5,9,") and a second content-detail request is
			// sent.
			case 122:
				mWaitView.dismiss();
				ArrayList<Content> returnchannelList = (ArrayList<Content>) msg.obj;
				if (checkListIsEmpty(returnchannelList)) {
					editBtn.setVisibility(View.GONE);
					noTextView.setVisibility(View.VISIBLE);
					channelLv.setVisibility(View.GONE);
				} else {
					StringBuilder strChannelIDs = new StringBuilder();
					for (int i = 0; i < returnchannelList.size(); i++) {
						strChannelIDs.append(returnchannelList.get(i).getmStrId()
								+ ",");
					}
					ContentDetailModel contentDetailModel = new ContentDetailModel();
					contentDetailModel.setChannelID(strChannelIDs.toString());
					mTvServiceProvider.getContentDetail(contentDetailModel);
				}
				break;
			// Code 61 carries the Channel list. Each channel is marked favourited before it
			// replaces mChannelList, because every entry came from the favourite IDs.
			case 61:
				ArrayList<Channel> returnChannelList = (ArrayList<Channel>) msg.obj;
				if (checkListIsEmpty(returnChannelList)) {
					mWaitView.dismiss();
					channelLv.setVisibility(View.GONE);
					editBtn.setVisibility(View.GONE);
					noTextView.setVisibility(View.VISIBLE);
				} else {
					mChannelList.clear();
					for(Channel channel : returnChannelList){
						channel.setIntIsFavorited(isFav);
					}
					mChannelList.addAll(returnChannelList);
					// Logos are fetched only for channels that have one; each arrives later as
					// message -1004.
					for (Channel channel : mChannelList) {
						if (channel != null && channel.getmChannelLogo() != null) {
							mTvServiceProvider.downloadPicture(channel.getmStrId(), channel
									.getmChannelLogo().getmStrUrl(), 70, 70);
						}
					}
					mAdapter.notifyDataSetChanged();
					mTvServiceProvider.getLock();
				}
				break;
			// arg1 holds the numeric channel ID and obj the bitmap; only the first channel whose
			// ID parses to that number gets the image.
			case -1004:
				int size = mChannelList.size();
				int contentid = msg.arg1;
				for (int i = 0; i < size; i++) {
					Channel channel = mChannelList.get(i);
					if (contentid == Integer.parseInt(channel.getmStrId())) {
						channel.setmPostImage((Bitmap) msg.obj);
						break;
					}
				}
				mAdapter.notifyDataSetChanged();
				break;
			// Code 1 follows an add request from a star tap, so the row at mOperateIndex is marked
			// favourited and its ID is saved.
			case 1:
				mWaitView.dismiss();
				mChannelList.get(mOperateIndex).setIntIsFavorited(isFav);
				SharedPreferenceUtil.addFaviteChannel(mChannelList.get(mOperateIndex).getmStrId());
				mAdapter.notifyDataSetChanged();
				break;
			default:
				otherHandler(msg);
				break;
			}
		};
	};

	private void otherHandler(Message msg) {
		switch (msg.what) {
		// Code 2 follows a delete request. It either clears every row and the stored favourites,
		// or unmarks one row. An emptied list then switches to the no-data view.
		case 2:
			mWaitView.dismiss();
			if (isClearAll) {
				for(Channel channelDel : mChannelList) {
					channelDel.setIntIsFavorited(0);
				}
				SharedPreferenceUtil.clearFavoriteChannel();
				mChannelList.clear();
				setEditBtnVis(true);
			} else {
				mChannelList.get(mOperateIndex).setIntIsFavorited(0);
				SharedPreferenceUtil.deleteFaviteChannel(mChannelList.get(mOperateIndex).getmStrId());
			}
			if(mChannelList.isEmpty()) {
				editBtn.setVisibility(View.GONE);
				noTextView.setVisibility(View.VISIBLE);
			}
			mAdapter.notifyDataSetChanged();
			break;

		// Code -196 is the reply to getLock; the list is stored for onItemClick.
		case -196:
			mWaitView.dismiss();
			mLockList = (ArrayList<Content>) msg.obj;
			break;

		// Shows a user-type dialog whose flag is true only for one exact user-type string.
		case -101:
			mWaitView.dismiss();
			boolean isHesa=false;
			String usertype = MyApplication.getContext().getUserType();
			if (usertype != null) {
				isHesa = "Non unifi TV Customer".equals(usertype);
			}
			DialogUtil.createUserTypeDialog(this,
					isHesa,"300299").show();
			break;
			// These four codes share one error dialog.
			case -4:
			case -3:
			case -2:
			case -1:
			    mWaitView.dismiss();
			    DialogUtil.createPromptErrorCodeDialog(FavouriteChannelActivity.this, "308001").show();
			break;

		// Any other code only hides the wait view.
		default:
			mWaitView.dismiss();
			break;
		}
	}

	/**
	 * A null list counts as empty; this is why both list replies show the no-data view on null.
	 */
	protected boolean checkListIsEmpty(List list) {
		if (list == null || list.isEmpty()) {
			return true;
		}
		return false;
	}



	private void setAdapter() {
		mAdapter = new ChannelFavoritesAdapter(this, mChannelList, this);
		channelLv.setAdapter(mAdapter);
	}

	/**
	 * Finds the views, sets the buttons to browse mode, builds the adapter and sends the first
	 * load request.
	 */
	private void init() {

		mWaitView = new WaitView(this, true, R.layout.wait_pop,
				R.style.login_style, R.string.net_not_connected);
		backBtn = (Button) findViewById(R.id.back_btn);
		channelLv = (ListView) findViewById(R.id.channel_listview);
		clearBtn = (Button) findViewById(R.id.clear_btn);
		doneBtn = (Button) findViewById(R.id.done_btn);
		editBtn = (Button) findViewById(R.id.edit_btn);
		noTextView = (TextView) findViewById(R.id.nodata);
		
		setEditBtnVis(true);
		channelLv.setOnItemClickListener(this);
		backBtn.setOnClickListener(this);
		clearBtn.setOnClickListener(this);
		editBtn.setOnClickListener(this);
		doneBtn.setOnClickListener(this);
		setAdapter();
		if(mChannelList !=null){
			mChannelList.clear();
		}
		// Stored IDs are comma-separated. For "12,34", each ID found in the local channel database
		// is appended with a comma, giving "12,34,".
		String favorite = SharedPreferenceUtil.getFavoriteChannel();
		SQLiteUtils mSQLiteUtils = SQLiteUtils.getInstance();
		StringBuilder mStrID = new StringBuilder();
		if(favorite != null && favorite.length() > 0){
			String[] favId = favorite.split(",");
			for(int i = 0; i < favId.length; i++){
				if(mSQLiteUtils.queryChannelByChannelID(MyApplication.getContext(), favId[i])){
					mStrID.append(favId[i] + ",");
				}
			}
		}
		// The builder is never null, so this branch depends only on whether at least one stored ID
		// is still a known channel.
		if(mStrID != null && mStrID.length() > 0){
			ContentDetailModel contentDetailModel = new ContentDetailModel();
			contentDetailModel.setChannelID(mStrID.toString());
			mTvServiceProvider.getContentDetail(contentDetailModel);
			mWaitView.showWaitPop();
			noTextView.setVisibility(View.GONE);
		}else{
			editBtn.setVisibility(View.GONE);
			noTextView.setVisibility(View.VISIBLE);
			channelLv.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		// Star taps act only while the edit button is hidden. That happens in edit mode or when
		// the list is empty. The row index comes from the view's tag.
		case R.id.layout_more_channel_favo_star:
			if (editBtn.getVisibility() == View.GONE) {
				Object selectIdx = v.getTag();
				if (selectIdx instanceof Integer) {
					mOperateIndex = (Integer) selectIdx;
					Channel tmpChannel = mChannelList.get(mOperateIndex);
					isClearAll = false;
					// A flag of 0 means not favourited, so the tap adds; any other value deletes.
					if (tmpChannel.getmIntIsFavorited() == 0) {
						mTvServiceProvider.addFavoriate(tmpChannel.getmStrId(), channelType);
					} else {
						mTvServiceProvider.deleteFavoriate(tmpChannel.getmStrId(), channelType);
					}
					mWaitView.showWaitPop();
				}
			}
			break;

		case R.id.done_btn:
			setEditBtnVis(true);
			doneBtnClick();
			break;
			
		case R.id.clear_btn:
            // Clearing runs only after the user confirms; the second button just closes the
            // dialog.
            DialogUtil.createMoreCheckErrDialog(FavouriteChannelActivity.this, "500402",new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    clearBtnClick();
                }
            },new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
			break;
		case R.id.edit_btn:
		    // Edit mode is not entered with no channels, so star taps cannot index an empty list.
		    if( mChannelList == null || mChannelList.isEmpty()){
		        break;
		    }
			setEditBtnVis(false);
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the whole stored ID string in one delete request and leaves the local clearing to
	 * message 2. If nothing is stored, it clears the list and preferences at once.
	 */
	protected void clearBtnClick() {
		String favChannels = SharedPreferenceUtil.getFavoriteChannel();
		if (favChannels != null 
				&& favChannels.length() > 0) {
			isClearAll = true;
			mTvServiceProvider.deleteFavoriate(favChannels, channelType);
			return;
		}else {
			editBtn.setVisibility(View.GONE);
			noTextView.setVisibility(View.VISIBLE);
			SharedPreferenceUtil.clearFavoriteChannel();
			mChannelList.clear();
			setEditBtnVis(true);
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 描述：被选择之后设置
	 */
	private void doneBtnClick() {
		// Leaving edit mode reloads from preferences, so rows unfavourited during editing drop out
		// of the list.
		if(mChannelList !=null){
			mChannelList.clear();
			mAdapter.notifyDataSetChanged();
		}
		String favorite = SharedPreferenceUtil.getFavoriteChannel();
		SQLiteUtils mSQLiteUtils = SQLiteUtils.getInstance();
		StringBuilder mStrID = new StringBuilder();
		if(favorite != null && favorite.length() > 0){
			String[] favId = favorite.split(",");
			for(int i = 0; i < favId.length; i++){
				if(mSQLiteUtils.queryChannelByChannelID(MyApplication.getContext(), favId[i])){
					mStrID.append(favId[i] + ",");
				}
			}
		}
		if(mStrID != null && mStrID.length() > 0){
			ContentDetailModel contentDetailModel = new ContentDetailModel();
			contentDetailModel.setChannelID(mStrID.toString());
			mTvServiceProvider.getContentDetail(contentDetailModel);
			mWaitView.showWaitPop();
		}else{
			editBtn.setVisibility(View.GONE);
			noTextView.setVisibility(View.VISIBLE);
			mAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * 设置编辑、清除按钮
	 * 
	 * edit_btn: edit button; clear_btn:clear button;
	 */
	private void setEditBtnVis(boolean isVis) {
		// true gives browse mode, with edit and back shown. false gives edit mode, with done and
		// clear shown in their place.
		editBtn.setVisibility(isVis ? View.VISIBLE : View.GONE);
		backBtn.setVisibility(isVis ? View.VISIBLE : View.GONE);
		doneBtn.setVisibility(isVis ? View.GONE : View.VISIBLE);
		clearBtn.setVisibility(isVis ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row id is used as the index into mChannelList. The chosen channel is kept in a field
		// so that change() can mark it subscribed.
		if (id >= 0
				&& position >= 0) {
			channel = mChannelList.get((int) id);
			Intent intent = new Intent(this,
					TvDetailActivity.class);
			Bundle bundle = new Bundle();
			if(channel.getChannelLogo() != null){
				bundle.putString("TV_CHANNEL_ICON", channel.getChannelLogo().getmStrUrl());
			}
			bundle.putInt("IS_SUBSCRIBED", channel.getIntIssubscribed());
			bundle.putString("channel_type", channel.getmStrType());
			bundle.putString("TV_CHANNEL_ID", channel.getStrId());
			bundle.putString("TV_CHANNEL_NAME",channel.getStrName());
			bundle.putString("TV_CHANNEL_RATINGID",channel.getmIntRatingid()+"");
			bundle.putSerializable("TV_CHANNEL", channel);
			// The key "10086" carries the stored lock flag for this channel.
			bundle.putBoolean("10086", SharedPreferenceUtil.getLock(channel.getStrId()));
			bundle.putInt("lock_num", mLockList.size());
			intent.putExtras(bundle);
			// On RESULT_OK, onActivityResult calls init(), which rebuilds the wait view and
			// adapter and reloads the favourites.
			startActivityForResult(intent, 11);
		}
	}
    private Channel channel ;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			init();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the logo bitmaps held by the channels and the adapter.
		ReleasePicMemoryUtil.releaseImgofChannel(mChannelList);
		if( mAdapter != null ){
		ReleasePicMemoryUtil.releaseBitmap(mAdapter.getLogo());
		}
		unregisterBoardcast();
	}


	@Override
	public boolean isInitImageCache() {
		return true;
	}


    @Override
    public void change(ArrayList<PriceObject> priceObjects,String fatherId) {
        if( priceObjects != null ){
            int size = mChannelList.size();
            for (int i = 0; i < size; i++) {
                for(PriceObject priceObject : priceObjects){
                    if( priceObject.getContentid().equals(mChannelList.get(i).getStrId()) ){
                        mChannelList.get(i).setIntIssubscribed(1);
                    }
                }
            }
        }else{
            if( channel != null ){
                channel.setIntIssubscribed(1);
            }
        }
    }

}

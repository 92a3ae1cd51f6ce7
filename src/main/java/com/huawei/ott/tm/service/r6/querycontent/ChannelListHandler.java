/*
 * Fetches one page of channels for a category and passes them to the caller's Handler with what
 * set to 11. handle() posts the request with no extra arguments. handle(boolean, int) can instead
 * pass 0 and a cache time. When tab is not -1, onHandle filters the channels by the application's
 * "|"-separated CP device-group ids, using the same rules as AllChannelHandler. It then copies
 * each logo URL onto its channel and sends the list, with its size in arg1 and tab in arg2.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.ChannelListReqData;
import com.huawei.ott.tm.entity.r5.querycontent.ChannelListRespData;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.DeviceGroup;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

public class ChannelListHandler extends ServiceHandler {
	private String categoryid;
	private int count;
	private int offset;
	/**
	 * The constructor always overwrites this default, so the caller's tab decides whether
	 * filtering happens. The same value is returned in arg2 of the reply.
	 */
	private int tab = -1;//分类过滤时，tab=-1,不进行CP过滤
	
	public ChannelListHandler(Handler handler,String categoryid,int count,int offset, int tab) {
		this.categoryid = categoryid;
		this.count = count;
		this.offset = offset;
		this.tab = tab;
		setHandler(handler);
	}
	
	@Override
	public void handle() {
		ChannelListReqData req = new ChannelListReqData();
        req.setStrCategoryId(categoryid);
        req.setIntCount(count);
        req.setIntOffset(offset);
        req.setStrContenttype("VIDEO_CHANNEL");
        String url = RequestAddress.getInstance().getChannelList();     
        HttpExecutor.executePostRequest(req, this, url);		
	}

	/**
	 * With isUseCache false this sends the same request as handle(), and cacheTime is ignored.
	 */
	public void handle(boolean isUseCache,int cacheTime) {
		ChannelListReqData req = new ChannelListReqData();
        req.setStrCategoryId(categoryid);
        req.setIntCount(count);
        req.setIntOffset(offset);
        req.setStrContenttype("VIDEO_CHANNEL");
        String url = RequestAddress.getInstance().getChannelList();     
        if (isUseCache) {
        	HttpExecutor.executePostRequest(req, this, url,0,cacheTime);
		}else {
        HttpExecutor.executePostRequest(req, this, url);		
		}
		
	}
	
	@Override
	public void onHandle(ResponseEntity entity) {
		Message msg = getHandler().obtainMessage();
		msg.what = 11;
		ChannelListRespData mChannelListRespData = (ChannelListRespData) entity;
		// A null response sends no message, so the caller gets no reply in that case.
		if(mChannelListRespData != null){
			ArrayList<Channel> mChannelList = mChannelListRespData.getmArrayChannelList();
			// This empty list is replaced on both branches below and is never sent.
			ArrayList<Channel>channelList = new ArrayList<Channel>();
			//设备服务分组过滤
			if (tab != -1) {
				// With an empty CP id the unfiltered list comes back, and with no list in the
				// response the result is null.
				channelList = filterChannelCP(mChannelList, MyApplication.getContext().getDeviceGroupCP());
			}else {
				channelList = mChannelList;
			}
			Logger.d("ChannelListHandler","ChannelListHandler::filterd Channnel size:" + (channelList == null ? 0 : channelList.size())+",categoryid:" +categoryid);

			if(channelList != null && channelList.size() > 0){
				for (Channel mChannel : channelList) {
					// When a kept channel has a logo object, its URL is copied onto
					// the channel.
					if (mChannel.getChannelLogo() != null) {
						mChannel.setmLogoUrl(mChannel.getChannelLogo().getmStrUrl());
					}
				}
			}else{
				// An empty result becomes null, so the caller sees obj null and arg1 0 both when
				// the response had no list and when filtering removed every channel.
				channelList = null ;
			}
			msg.obj = channelList;
			msg.arg1 = channelList == null ? 0: channelList.size();
			msg.arg2 = tab;
			msg.sendToTarget();
		}
		
	}
	
		/**
		 * Returns true when CP filtering cannot apply: the group id is empty, or the list is null
		 * or has no entries.
		 */
		private boolean isNull(ArrayList<Channel> mChannelList, String deviceGroupId) {
		if (TextUtils.isEmpty(deviceGroupId) || mChannelList == null
				|| (mChannelList != null && mChannelList.size() <= 0)) {
			return true;
		}
		return false;
	}

	// true when the channel is bound to device groups and a CP group id is set
	private boolean _isNull(Channel channel, String deviceGroupId) {
		if (channel != null && channel.getDeviceGroups() != null
				&& channel.getDeviceGroups().size() > 0
				&& !TextUtils.isEmpty(deviceGroupId)) {
			return true;
		}

		return false;
	}

	/**
	 * For example, with CP id "A|B" and three channels in groups [B], [C] and none, the first and
	 * third are kept and the result has size 2.
	 */
	private ArrayList<Channel> filterChannelCP(ArrayList<Channel> mChannelList,
			String deviceGroupId) {
		if (!isNull(mChannelList, deviceGroupId)) {
			ArrayList<Channel> channelList = new ArrayList<Channel>();
			if (mChannelList != null) {
				for (int i = 0; i < mChannelList.size(); i++) {
					Channel channel = mChannelList.get(i);
					Logger.i("ChannelListHandler","ChannelListHandler::id:"
							+ mChannelList.get(i).getStrId() + ",name:" + mChannelList.get(i).getStrName());
					if (_isNull(channel, deviceGroupId)) {
						boolean isExist = false;
						// The id string is split again for each channel. The pipe is escaped
						// because TextUtils.split takes a regular expression.
						String[] arrDeviceGroup = TextUtils.split(
								deviceGroupId, "\\|");

						if (arrDeviceGroup != null && arrDeviceGroup.length > 0) {
							for (int j = 0; j < channel.getDeviceGroups().size(); j++) {
								DeviceGroup deviceGroup = channel.getDeviceGroups()
										.get(j);

								for (int k = 0; k < arrDeviceGroup.length; k++) {
									// Null group entries and null group ids never match.
									if (deviceGroup != null
											&& deviceGroup.getGroupId() != null) {
										if (arrDeviceGroup[k].equals(deviceGroup
												.getGroupId())) {
											isExist = true;
											Logger.i("ChannelListHandler", "ChannelListHandler::Exist(devicegroup)"
													+ " id:" + channel.getStrId() + ",name:" + channel.getStrName()
													+ ", groupType:"+deviceGroup.getGroupType());
											break;//命中，跳出累循环
										}
									}
								}
								if (isExist) {
									break;//命中，跳出累循环
								}
							}
						}

						if (isExist) {// 如果命中说明是CP频道
							channelList.add(channel);
							Logger.i("ChannelListHandler", "ChannelListHandler::add(devicegroup) id:"
									+ channel.getStrId() + ",name:" + channel.getStrName());
						}
					}else{// deviceGroups属性为空说明全部频道能看所以频道都不过滤
						channelList.add(channel);
						Logger.i("ChannelListHandler", "ChannelListHandler::add id:"
								+ channel.getStrId() + ",name:" + channel.getStrName());
					}

				}

			}
			// The filtered copy is returned. The list object from the response is not changed,
			// although its channels are shared with the copy.
			mChannelList = channelList;
		}
		return mChannelList;

	}
}

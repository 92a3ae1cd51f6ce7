/*
 * Fetches the full channel list and replaces the channels and device groups stored in SQLite with
 * it. handle() posts a root-category VIDEO_CHANNEL request with count -1 and offset 0, and passes
 * 1 and 0 as the extra HttpExecutor arguments. onHandle clears the local tables once per handler
 * instance, filters the channels by the application's CP device-group ids, and inserts the
 * channels that remain. The caller's Handler gets ALL_CHANNEL_RUNBACK_SUCCESS only when that
 * insert succeeds. In every other case it gets ALL_CHANNEL_RUNBACK_FAILED.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.ChannelListReqData;
import com.huawei.ott.tm.entity.r5.querycontent.ChannelListRespData;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.DeviceGroup;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

public class AllChannelHandler extends ServiceHandler {

	private static final String TAG = AllChannelHandler.class.getName();
	/**
	 * Nothing changes count or offset after construction, so every request from this instance
	 * starts at offset 0 with count -1.
	 */
	private int count = -1;// 返回记录条数
	private int offset = 0;// 游标
	/**
	 * Set to false after the first successful delete, so a later onHandle on the same instance
	 * inserts without clearing the tables again.
	 */
	private boolean IS_NEED_CLEAR= true;

	public AllChannelHandler(Handler handler) {
		setHandler(handler);
	}

	@Override
	public void handle() {
		ChannelListReqData req = new ChannelListReqData();
		req.setStrCategoryId("");// 根分类
		req.setIntCount(count);
		req.setIntOffset(offset);
		req.setStrContenttype("VIDEO_CHANNEL");
		Logger.i(TAG, "start search from===>" + offset);
		String url = RequestAddress.getInstance().getChannelList();
		HttpExecutor.executePostRequest(req, this, url,
				1, 0);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		Message msg = getHandler().obtainMessage();
		// Starts as the failure code. Only a successful insert below switches it to success, so a
		// response with no channels, or none left after filtering, also reports failure.
		msg.what = MacroUtil.ALL_CHANNEL_RUNBACK_FAILED;

		ChannelListRespData mChannelListRespData = (ChannelListRespData) entity;
		SQLiteUtils SQLite = SQLiteUtils.getInstance();
		Context context = MyApplication.getContext();
		/*
		 * 2:如果返回絟 清楚本地频道列表 3：解析返回絟 插入数据库
		 */

		if (IS_NEED_CLEAR && mChannelListRespData != null
				&& mChannelListRespData.getmArrayChannelList() != null) {
			// The tables are cleared only when the response holds a channel list. If the delete
			// fails, 61 is sent and nothing is inserted.
			if (SQLite.deleteChannelAndDeviceGroup(context)) {
				IS_NEED_CLEAR = false;
			}else{
				msg.sendToTarget();
				return ;
			}
		}
		if (mChannelListRespData != null) {

			ArrayList<Channel> mChannelList = mChannelListRespData
					.getmArrayChannelList();
			// The CP id may hold several group ids joined by "|", for example "A|B".
			String deviceGroupId = MyApplication.getContext().getDeviceGroupCP();
			Logger.i(TAG, "AllChannelHandler::CP deviceGroupId:" +deviceGroupId);
			// When the id is empty or the list is null or empty, the list comes back unchanged,
			// and that list may be null.
			ArrayList<Channel>channelList = filterChannelCP(mChannelList, deviceGroupId);
			if (mChannelList != null) {
				Logger.i(TAG, "AllChannelHandler::CP deviceGroupId:" +deviceGroupId+ ", channelList.size():" +channelList.size());
			}
			if (channelList != null
					&& channelList.size() > 0) {
				
				// If the insert fails, the failure code is sent even though the tables were
				// already cleared above.
				if(SQLite.insertChannelListInfoAll(context, channelList)){
					msg.what = MacroUtil.ALL_CHANNEL_RUNBACK_SUCCESS;
				}
			}

		}
		msg.sendToTarget();

	}
	
	/**
	 * Returns true when CP filtering cannot apply: the group id is empty, or the list is null or
	 * has no entries.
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
	 * Keeps a channel if it has no device groups, or if any of its group ids equals one of the
	 * "|"-separated CP ids. For example, with "A|B", a channel in groups [C, B] is kept, a channel
	 * in [C] is dropped, and a channel with no groups is kept.
	 */
	private ArrayList<Channel> filterChannelCP(ArrayList<Channel> mChannelList,
			String deviceGroupId) {
		if (!isNull(mChannelList, deviceGroupId)) {
			ArrayList<Channel> channelList = new ArrayList<Channel>();
			if (mChannelList != null) {
				for (int i = 0; i < mChannelList.size(); i++) {

					Channel channel = mChannelList.get(i);

					Logger.i(TAG, "AllChannelHandler::id:"
							+ channel.getStrId() + ",name:" + channel.getStrName() + ",CP deviceGroupId:" + deviceGroupId);
					if (_isNull(channel, deviceGroupId)) {
						boolean isExist = false;

						// TextUtils.split treats its second argument as a regular expression, so
						// the pipe is escaped. "A|B" gives ["A", "B"].
						String[] arrDeviceGroup = TextUtils.split(
								deviceGroupId, "\\|");
						if (arrDeviceGroup != null && arrDeviceGroup.length > 0) {
							for (int j = 0; j < channel.getDeviceGroups()
									.size(); j++) {
								DeviceGroup deviceGroup = channel
										.getDeviceGroups().get(j);

								for (int k = 0; k < arrDeviceGroup.length; k++) {
									// Null group entries and null group ids never match, and
									// scanning moves on to the next entry.
									if (deviceGroup != null
											&& deviceGroup.getGroupId() != null) {
										if (arrDeviceGroup[k].equals(deviceGroup
												.getGroupId())) {
											isExist = true;
											Logger.i(TAG, "AllChannelHandler::Exist(devicegroup)"
													+ " id:" 	+ channel.getStrId() +",name:" + channel.getStrName()
													+ ", groupType:" + deviceGroup.getGroupType());
											break;// 命中，跳出累循环
										}
									}
								}
								// A match in the inner loop also ends the scan of this channel's
								// remaining groups.
								if (isExist) {
									break;// 命中，跳出累循环
								}
							}
						}

						if (isExist) {// 如果命中说明是CP频道
							channelList.add(channel);
							Logger.i(TAG, "AllChannelHandler::add(devicegroup) id:"
									+ channel.getStrId() + ",name:" + channel.getStrName());
						}
					} else {// deviceGroups属性为空说明全部频道能看所以频道都不过滤
						channelList.add(channel);
						Logger.i(TAG, "AllChannelHandler::add id:"
								+ channel.getStrId() + ",name:" + channel.getStrName());
					}

				}

			}
			// The caller gets the new filtered list. The list from the response is left as it was.
			mChannelList = channelList;
		}
		return mChannelList;

	}

}

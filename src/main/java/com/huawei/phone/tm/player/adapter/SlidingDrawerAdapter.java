/*
 * Fills the rows of a side drawer channel list from DrawerTvChannelInfo entries supplied through
 * setDataList, and highlights the row whose position equals currentIndex. getView reuses row views
 * through a holder kept in the view tag, writes the channel name, programme time and programme
 * name, then colors the row and toggles the remind and lock icons.
 * updatePlaybillContextByChannelId copies the current programme from a callback map into the
 * matching channel entry and asks the list to redraw, so the next getView pass shows the new text.
 */
package com.huawei.phone.tm.player.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.tv.model.DrawerTvChannelInfo;
import com.huawei.uicommon.tm.service.TVUtil;

import java.util.List;
import java.util.Map;

/**
 * 侧拉列表的适配器
 */
public class SlidingDrawerAdapter extends BaseAdapter {

	// 声明的变量
	private LayoutInflater mInflater;
	/**
	 * Held by reference from setDataList; getView reads entries by position, and the adapter
	 * reports zero rows while this is null.
	 */
	private List<DrawerTvChannelInfo> mDataList;
	private Context mContext;
	/**
	 * Defaults to 0, so the first row is highlighted until setCurrentIndex is called.
	 */
	private int currentIndex;
	private String mUnknownString;

	// 构造函数
	public SlidingDrawerAdapter(Context context) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(this.mContext);
		// Read once here and shown in place of any null or empty channel name.
		mUnknownString = context.getResources().getString(
				R.string.unknown_string);
	}

	@Override
	public int getCount() {
		return mDataList != null ? mDataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the list entry, so getItem callers receive an
		// Integer.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already carries its holder in its tag, so the findViewById lookups run
		// only when a row is first inflated.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.live_cc_list_item, null);
			holder = new SlidingDrawerViewHolder();
			holder.liveCcArr = (ImageView) convertView
					.findViewById(R.id.show_arr);
			holder.liveCcNum = (TextView) convertView
					.findViewById(R.id.live_cc_num);
			holder.liveCcChannelname = (TextView) convertView
					.findViewById(R.id.live_cc_channelname);
			holder.liveCcTime = (TextView) convertView
					.findViewById(R.id.live_cc_time_name);
			holder.liveCcName = (TextView) convertView
					.findViewById(R.id.live_cc_name);
			holder.liveCcTx = (ImageView) convertView
					.findViewById(R.id.live_cc_tx);
			holder.liveCcs = (ImageView) convertView
					.findViewById(R.id.live_cc_s);
			convertView.setTag(holder);
		} else {
			holder = (SlidingDrawerViewHolder) convertView.getTag();
		}

		DrawerTvChannelInfo tempObj = mDataList.get(position);

		String channelName = tempObj.getChannelName();
		// 如果名字大于25个字符的话 做截断处理
		if (channelName != null && channelName.length() > 25) {
			// A name longer than 25 characters keeps its first 24 and gains an ellipsis, e.g. a
			// 30-character name becomes 24 characters plus "...", 27 in all.
			channelName = channelName.substring(0, 24) + "...";
		}
		// Runs after truncation, so a null name also lands here.
		if (TextUtils.isEmpty(channelName)) {
			channelName = mUnknownString;
		}
		holder.liveCcChannelname.setText(channelName);

		// 频道上节目的开始时间
		String playbillTime = tempObj.getPlaybillTime();
		if (TextUtils.isEmpty(playbillTime)) {
			holder.liveCcTime.setVisibility(View.GONE);
		} else {
			holder.liveCcTime.setVisibility(View.VISIBLE);

			// A value of exactly five characters containing a colon, such as 20:30, is shown as it
			// is; any other value goes through TVUtil.formatePlayBillTimeR5. The trim applies only
			// to the check, so the untrimmed string is what gets displayed.
			if(playbillTime.trim().length() == 5 && playbillTime.trim().contains(":")){
				holder.liveCcTime.setText(playbillTime);
			}else{
				holder.liveCcTime.setText(TVUtil
						.formatePlayBillTimeR5(playbillTime));
			}
		}

		// 频道上节目的名字
		String playbillName = tempObj.getPlaybillName();
		if (TextUtils.isEmpty(playbillName)) {
			holder.liveCcName.setVisibility(View.GONE);
		} else {
			holder.liveCcName.setVisibility(View.VISIBLE);
			holder.liveCcName.setText(playbillName);
		}

		// Every branch sets the arrow and all four text colors, so a recycled row never keeps the
		// highlight of the position it showed before.
		if (currentIndex == position) {
			// The highlight color depends on the configured version: 0 gives the blue RGB
			// 58,155,248 and any other value gives green.
			if (ConfigDataUtil.getInstance().getVersion() == 0) {
				holder.liveCcArr.setVisibility(View.VISIBLE);
				holder.liveCcNum.setTextColor(Color.rgb(58, 155, 248));
				holder.liveCcChannelname.setTextColor(Color.rgb(58, 155, 248));
				holder.liveCcTime.setTextColor(Color.rgb(58, 155, 248));
				holder.liveCcName.setTextColor(Color.rgb(58, 155, 248));
			} else {
				holder.liveCcArr.setVisibility(View.VISIBLE);
				holder.liveCcNum.setTextColor(Color.GREEN);
				holder.liveCcChannelname.setTextColor(Color.GREEN);
				holder.liveCcTime.setTextColor(Color.GREEN);
				holder.liveCcName.setTextColor(Color.GREEN);
			}
		} else {
			holder.liveCcArr.setVisibility(View.INVISIBLE);
			holder.liveCcNum.setTextColor(Color.WHITE);
			holder.liveCcChannelname.setTextColor(Color.WHITE);
			holder.liveCcTime.setTextColor(Color.WHITE);
			holder.liveCcName.setTextColor(Color.WHITE);
		}
		setvisibility(tempObj, holder);
		return convertView;
	}

	/**
	 * Both icons are set on every call, so a recycled row is reset: the remind icon shows only for
	 * entries marked for reminding, the lock icon only for locked ones.
	 */
	private void setvisibility(DrawerTvChannelInfo tempObj,
			SlidingDrawerViewHolder mHolder) {
		if (!tempObj.isRemind()) {
			mHolder.liveCcTx.setVisibility(View.GONE);
		} else {
			mHolder.liveCcTx.setVisibility(View.VISIBLE);
		}

		if (!tempObj.isLock()) {
			mHolder.liveCcs.setVisibility(View.GONE);
		} else {
			mHolder.liveCcs.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Reassigned at the start of each getView call to the holder of the row being bound.
	 */
	private SlidingDrawerViewHolder holder;

	static class SlidingDrawerViewHolder {
		public ImageView liveCcArr;
		public TextView liveCcNum;
		public TextView liveCcChannelname;
		public TextView liveCcTime;
		public TextView liveCcName;
		public ImageView liveCcTx;
		public ImageView liveCcs;
	}

	public void setDataList(List<DrawerTvChannelInfo> list) {
		this.mDataList = list;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	/**
	 * 更新节目信息
	 * 
	 * @param playbillContent
	 *            回调中的节目数据集合
	 * @param channelId
	 *            当前操作的CHANNEL_ID
	 */
	public void updatePlaybillContextByChannelId(
			Map<String, PlayBill> playbillContent, int channelId) {

		if (playbillContent != null && playbillContent.size() > 0) {

			// Only the entry stored under the key "currentGrogram" is used; any other entries of
			// the map are ignored.
			PlayBill curPlaybill = playbillContent.get("currentGrogram");
			if (null != curPlaybill) {
				for (DrawerTvChannelInfo drawerTvChannelInfo : mDataList) {

					// Stops at the first entry whose channel id matches, so only one entry is
					// updated even if ids repeat. The start time is formatted here before it is
					// stored, and getView checks its shape again when drawing.
					if (Integer.valueOf(drawerTvChannelInfo.getChannelId()) == channelId) {
						// 回调中有CHANNEL_ID对应的节目,更新数据
						Logger.d("===== has context ===== ChannelID is"
								+ channelId);
						drawerTvChannelInfo.setPlaybillName(curPlaybill
								.getmStrName());
						drawerTvChannelInfo.setPlaybillTime(TVUtil
								.formatePlayBillTimeR5(curPlaybill
										.getmStrStartTime()));

						break;
					}
				}

				// Every path, including an empty map or a missing current programme, ends in
				// notifyDataSetChanged, so the list redraws even when no entry changed.
				notifyDataSetChanged();
			} else {
				Logger.d("===== no context ===== curPlaybill is null!");
				notifyDataSetChanged();
			}
		} else {
			Logger.d("===== no context ===== ChannelID is" + channelId);
			notifyDataSetChanged();
		}
	}
}

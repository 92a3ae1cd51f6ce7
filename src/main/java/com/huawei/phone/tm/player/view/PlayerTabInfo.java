/*
 * Fills a player info panel with text about either an on-demand item or a live channel and its
 * programme. Each setData overload stores its input, calls initView to look up the views under the
 * root view, then runs the matching fill routine. For channels, the fields shown depend on
 * ConfigDataUtil's version: 0 uses the playbill's start and end times plus the channel name, and 1
 * uses start time and run time, or only the channel name with a live-TV label. Missing or empty
 * values fall back to an unknown-string resource.
 */
package com.huawei.phone.tm.player.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.VodPlayerUtil;
import com.huawei.phone.tm.R;
import com.huawei.uicommon.tm.service.TVUtil;

import java.text.SimpleDateFormat;

public class PlayerTabInfo
{
	/**
	 * Public so callers can toggle the loading and info containers; both stay null until initView
	 * runs.
	 */
	public RelativeLayout infoLoading;
	public RelativeLayout infoRelative;
	private Context mContext = null;
	private View view = null;
	private TextView nameInfo;
	private TextView channelName;
	private TextView timeInfo;
	private TextView dataInfo;
	private TextView durInfo;
	private TextView summaryInfo;
	private Vod mVod;
	private Channel mChannel;
	private PlayBill mPlayBill;
	
	/**
	 * Only stores the context and the root view; the child views are looked up later, on each
	 * setData call.
	 */
	public PlayerTabInfo(Context mContext, View view)
	{
		this.mContext = mContext;
		this.view = view;
	}
	
	public void setData(Vod vod)
	{
		this.mVod = vod;
		// initView must run first, because the fill methods write to the TextView fields it
		// assigns.
		initView();
		initVodData();
	}
	
	public void setData(Channel channel, PlayBill playBill)
	{
		this.mChannel = channel;
		this.mPlayBill = playBill;
		initView();
		initChannelData();
	}
	
	private void settimeinfotext()
	{
		// Reads only the first media file; initVodData checks that the list is non-empty and this
		// value is non-null before calling.
		String Elapsetime = mVod.getmArrMediafiles().get(0).getmStrElapsetime();
		if (Elapsetime != null)
		{
			// When the converted value is at most 1, the string is replaced by "60" and converted
			// again, and the singular minute label is used instead of the plural.
			if (DateUtil.converSecondToMunitue(Elapsetime) <= 1)
			{
				Elapsetime = "60";
				timeInfo.setText(DateUtil.converSecondToMunitue(Elapsetime)
						+ " " + mContext.getString(R.string.time_minute));
			}
			else
			{
				timeInfo.setText(DateUtil.converSecondToMunitue(Elapsetime)
						+ " " + mContext.getString(R.string.time_minutes));
			}
		}
		else
		{
			timeInfo.setText(mContext.getString(R.string.unknown_string));
		}
	}
	
	private void setdatainfotext()
	{
		if (mVod.getmStrProducedate() != null
				&& !"".equals(mVod.getmStrProducedate()))
		{
			dataInfo.setText(DateUtil.dateFormat(mVod.getmStrProducedate()));
		}
		else
		{
			dataInfo.setText(mContext.getResources().getString(
					R.string.unknown_string));
		}
	}
	
	private void setsummaryinfotext()
	{
		if (mVod.getmStrIntroduce() != null
				&& !"".equals(mVod.getmStrIntroduce()))
		{
			// The summary label comes first; with no introduction only the label is shown, whereas
			// the channel paths append the unknown string.
			summaryInfo.setText(mContext.getResources().getString(
					R.string.summary)
					+ mVod.getmStrIntroduce());
		}
		else
		{
			summaryInfo.setText(mContext.getResources().getString(
					R.string.summary));
		}
	}

	private void initVodData()
	{
		if (null != mVod)
		{
			if (mVod.getmStrName() != null && !"".equals(mVod.getmStrName()))
			{
				nameInfo.setText(mVod.getmStrName());
			}
			else
			{
				nameInfo.setText(mContext.getResources().getString(
						R.string.unknown_string));
			}
			
			if (mVod.getmArrMediafiles() != null
					&& mVod.getmArrMediafiles().size() > 0
					&& mVod.getmArrMediafiles().get(0).getmStrElapsetime() != null)
			{
				settimeinfotext();
			}
			else
			{
				timeInfo.setText(mContext.getResources().getString(
						R.string.unknown_string));
			}
			
			setdatainfotext();
			setsummaryinfotext();
		}
		else
		{
			// With no Vod, this fallback writes durInfo but leaves timeInfo as it was.
			nameInfo.setText(mContext.getResources().getString(
					R.string.unknown_string));
			durInfo.setText(mContext.getResources().getString(
					R.string.unknown_string));
			dataInfo.setText(mContext.getResources().getString(
					R.string.unknown_string));
			summaryInfo.setText(mContext.getResources().getString(
					R.string.unknown_string));
		}
	}
	
	@SuppressLint("SimpleDateFormat")
	private void setDatabyPlayBillR5()
	{
		if (mPlayBill.getmStrName() != null
				&& !"".equals(mPlayBill.getmStrName()))
		{
			nameInfo.setText(mPlayBill.getmStrName());
		}
		else
		{
			nameInfo.setText(mContext.getResources().getString(
					R.string.unknown_string));
		}
		
		String startT = mPlayBill.getmStrStartTime();
		String endT = mPlayBill.getmStrEndTime();
		timeInfo.setText(DateUtil.formatTimeShowTvPlaybillDate(startT));
		
		// Stays 0 if either parse throws, for example on a null or malformed time, and the
		// duration then shows "1MIN".
		long minn = 0;
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		try
		{
			// 节目时长(毫秒)
			minn = df.parse(endT).getTime() - df.parse(startT).getTime();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Integer division by 60000 turns milliseconds into whole minutes. For example, 1,800,000
		// ms gives 30 and "30MINS", while 90,000 ms gives 1 and falls to "1MIN", as do zero and
		// negative spans.
		if (minn / 60000 > 1)
		{
			durInfo.setText(minn / 60000 + "MINS");
		}
		else
		{
			durInfo.setText("1MIN");
		}
		
		if (mPlayBill.getmStrIntroduce() != null
				&& !"".equals(mPlayBill.getmStrIntroduce()))
		{
			summaryInfo.setText(mContext.getResources().getString(
					R.string.summary)
					+ mPlayBill.getmStrIntroduce());
		}
		else
		{
			summaryInfo.setText(mContext.getResources().getString(
					R.string.summary)
					+ mContext.getResources().getString(
							R.string.unknown_string));
		}
		
		// initView hides channelName, and this path is the only one that shows it again.
		channelName.setVisibility(View.VISIBLE);
		if (mChannel != null && mChannel.getStrName() != null
				&& !"".equals(mChannel.getStrName()))
		{
			channelName.setText(mChannel.getStrName());
		}
		else
		{
			channelName.setText(mContext.getResources().getString(
					R.string.unknown_string));
		}
	}
	
	private void settimeDateSummaryC5X()
	{
		nameInfo.setText(mPlayBill.getmStrName());
		String beginT = mPlayBill.getmStrStartTime();
		String endT = mPlayBill.getRunTime();
		if (checkBeginTime(beginT))
		{
			// Shows the first five characters of the parsed start time, so that result needs at
			// least five characters.
			timeInfo.setText(VodPlayerUtil.parsePlaybillTime(beginT)
					.substring(0, 5));
			// Uses characters 4–5 and 6–7 of the start time; for a yyyyMMddHHmmss value these are
			// the month and day, shown as MM/dd.
			dataInfo.setText(beginT.substring(4, 6) + "/"
					+ beginT.substring(6, 8));
		}
		if (checkBeginTime(beginT) && endT != null && !endT.isEmpty())
		{
			// Builds a full end time by prefixing the start time's first eight characters to
			// TVUtil.formatDate's result, then passes it to DateUtil.getShowProgMin.
			String tt = beginT.substring(0, 8);
			
			endT = tt + TVUtil.formatDate(beginT, endT);
			durInfo.setText(String.valueOf(DateUtil.getShowProgMin(beginT,
					endT))
					+ mContext.getString(R.string.time_minute));
		}
		if (mPlayBill.getmStrIntroduce() != null
				&& !"".equals(mPlayBill.getmStrIntroduce()))
		{
			summaryInfo.setText(mContext.getResources().getString(
					R.string.summary)
					+ mPlayBill.getmStrIntroduce());
		}
		else
		{
			summaryInfo.setText(mContext.getResources().getString(
					R.string.summary)
					+ mContext.getResources().getString(
							R.string.unknown_string));
		}
	}
	
	/**
	 * True for any non-null, non-empty string; length is not checked, so the substrings above
	 * still need at least eight characters.
	 */
	private boolean checkBeginTime(String strTime)
	{
		return strTime != null && !strTime.isEmpty();
	}
	
	private void setnameInfoC5X()
	{
		if (mChannel.getmStrName() != null
				&& !"".equals(mChannel.getmStrName()))
		{
			nameInfo.setText(mChannel.getStrName());
		}
		else
		{
			nameInfo.setText(mContext.getResources().getString(
					R.string.unknown_string));
		}
		
		// With no programme, the date field is hidden and the time field shows the live-TV label.
		dataInfo.setVisibility(View.GONE);
		timeInfo.setText(R.string.Live_TV);
	}
	
	private void initChannelData()
	{
		// Version 0 uses the playbill's own start and end times and version 1 uses start time plus
		// run time; any other version leaves every field as it was.
		if (0 == ConfigDataUtil.getInstance().getVersion())
		{
			// The date field is hidden in this branch whether or not a playbill is present.
			dataInfo.setVisibility(View.GONE);
			if (mPlayBill != null)
			{
				setDatabyPlayBillR5();
			}
			else
			{
				nameInfo.setText(mContext.getResources().getString(
						R.string.playbill_no_info));
				timeInfo.setText(mContext.getResources().getString(
						R.string.unknown_string));
				durInfo.setText(mContext.getResources().getString(
						R.string.unknown_string));
				summaryInfo.setText(mContext.getResources().getString(
						R.string.unknown_string));
				channelName.setText(mContext.getResources().getString(
						R.string.unknown_string));
			}
		}
		else if (1 == ConfigDataUtil.getInstance().getVersion())
		{
			// In version 1 a playbill takes priority over the channel; with neither, nothing is
			// written.
			if (mPlayBill != null)
			{
				settimeDateSummaryC5X();
			}
			else if (mChannel != null)
			{
				setnameInfoC5X();
			}
		}
	}
	
	public void initView()
	{
		// Runs again on every setData call, so each fill starts with channelName hidden.
		nameInfo = (TextView) view.findViewById(R.id.movie_name);
		channelName = (TextView) view.findViewById(R.id.channel_name);
		channelName.setVisibility(View.GONE);
		
		timeInfo = (TextView) view.findViewById(R.id.time_info);
		dataInfo = (TextView) view.findViewById(R.id.data_info);
		durInfo = (TextView) view.findViewById(R.id.minute_info);
		summaryInfo = (TextView) view.findViewById(R.id.summary_info);
		
		infoLoading = (RelativeLayout) view.findViewById(R.id.loading_info);
		infoRelative = (RelativeLayout) view.findViewById(R.id.relative);
	}
}

/*
 * Binds a list of Vod items to rows of the item_myrental layout, showing a poster, name, halved
 * rating, duration (or a series layout), cast, an availability line and a play button. getView
 * reuses rows through a ViewHolder and calls its helpers in a fixed order: image and name, time,
 * availability, cast, then the click handler. The availability text comes from a Content list set
 * with setmTempContentList that runs alongside the Vod list. setFromSubscription chooses between a
 * highlighted countdown style and the layout's original style, which is saved when each row is
 * inflated. Play taps go to the listener set with setmVodListener, after a short filter against
 * repeated taps.
 */
package com.huawei.phone.tm.vod.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.util.DensityUtil;
import com.huawei.phone.tm.vod.service.VodMovieListener;

import java.util.ArrayList;

/**
 *类简述：
 *我的租放一级页面列表适配器 
 */
public class VodPurchasedAdapter extends BaseAdapter{
		
	/** 点击间隔 */
	private static final long CLICK_TIME = 80L;
	
	/** 导演控件的宽度，单位为dip */
	private static final int DIRECTOR_UP_LEN = 95;
	
	/**引用  */
	private Context context;
	
	/**
	 * Rows are read from this list by position; when it is null, getCount reports zero rows.
	 */
	private ArrayList<Vod> list = null;
	
	/**图片显示对象  */
	private ImageFetcher mImageFetcher;
	
	/**Rental一级界面点击事件  */
	private VodMovieListener mVodMovieListener;
	
	/** 点击对象 */
	private Vod mVod;
	
	Bitmap mBitmap = null;
	
	/**
	 * When true and a Content matches the row, the availability line is coloured and the
	 * remaining-days hint is shown; otherwise the layout's original style is restored.
	 */
	private boolean isFromSubscription = false;
	
	/** 与list按位置对应的内容，用于显示有效期 */
	private ArrayList<Content> mTempContentList;
	
	/** 上次点击时间，用于防止快速重复点击 */
	long preTimeStamp = -1;

	/** 跟影视剧主AdapterView相关的ViewHolder */
	class ViewHolder {
		
		/** 影视图片 */
		private ImageView vodIcon;
			
		/** 影视名称 */
		private TextView vodName;
			
		/** 影视评分 */
		private RatingBar ratingBarRight;
		
		/** 影视时长 */
		private TextView duration;
		
		/** 时长布局 */
		private LinearLayout timeTitle;
			
		/** 影视导演 */
		private TextView director;
			
		/** 影视演员 */
		private TextView actor;
			
		/** 播放按钮 */
		private ImageView playIcon;
		
		/** 有效期 */
		private TextView availableTill;
		
		/** 剩余天数提示 */
		private TextView remainingTextView;
		
		/** 布局中有效期的原始颜色 */
		private ColorStateList tillColors;
		
		/** 布局中有效期的原始字体 */
		private Typeface tillTypeface;
		
		/** 布局中剩余天数提示的原始可见性 */
		private int remainingVisibility;
    }
	
	/**
	* 构造函数，初始化上下文对象和数据列表
	* @param context 上下文对象
	* @param filmList 影视信息列表
	* @param imageFetcher 图片加载对象
	 */
	public VodPurchasedAdapter(Context context,ArrayList<Vod> filmList, ImageFetcher imageFetcher) {
		// The lists are stored as references, so the adapter reads whatever the caller's list
		// holds at bind time.
		this.context = context;
		this.list = filmList;
		this.mImageFetcher = imageFetcher;
	}
	

	/**
	 * Only affects rows bound after the call, so the list must be refreshed for the new style to
	 * appear.
	 */
	public void setFromSubscription(boolean isFromSubscription) {
		this.isFromSubscription = isFromSubscription;
	}

	/**
	 * Read by position alongside the Vod list and used only when both lists have the same size, so
	 * entries must be in the same order as the Vod list.
	 */
	public void setmTempContentList(ArrayList<Content> mTempContentList) {
		this.mTempContentList = mTempContentList;
	}
	
	/** 
	 * @return 数据集合内容总数
	 */
	@Override
	public int getCount() {
		// A null list gives zero rows, so getView is never asked for a position.
		return list == null ? 0 : list.size();
	}

	/**
	 * @param arg0 数组下标
	 * @return int 下标
	 */
	@Override
	public Object getItem(int arg0) {
		// Returns the position itself, not the Vod at that position.
		return arg0;
	}

	/**
	 * @param arg0 数组下标
	 * @return long 下标
	 */
	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	
	/**
	 * @param position listView的position
	 * @param convertView 视图对象
	 * @param parent 父视图
	 * @return View 视图对象
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

	    ViewHolder holder = null;
	    // A new row is inflated and its views are looked up once; recycled rows reuse the holder
	    // stored in the tag.
	    if (convertView == null) {
	    	holder = new ViewHolder();
	    		convertView = LayoutInflater.from(this.context).inflate(R.layout.item_myrental, null);
				// Find View Elements
	    		holder.vodIcon = (ImageView) convertView.findViewById(R.id.vodicon);
				holder.vodName = (TextView) convertView.findViewById(R.id.vodname);
				holder.ratingBarRight = (RatingBar) convertView.findViewById(R.id.vod_left_ratingbar);
				holder.duration = (TextView) convertView.findViewById(R.id.duration);
				holder.timeTitle = (LinearLayout) convertView.findViewById(R.id.durationLayout);
				
				holder.director = (TextView) convertView.findViewById(R.id.director);
				holder.actor = (TextView) convertView.findViewById(R.id.actor);
				holder.playIcon = (ImageView) convertView.findViewById(R.id.arrowImage);
				holder.availableTill = (TextView) convertView.findViewById(R.id.available_till);
				holder.remainingTextView = (TextView) convertView.findViewById(R.id.days_remaining);
				// Saves the availability views' styling as inflated, so the non-subscription
				// branch can undo colours, bold type and visibility left by an earlier bind of a
				// recycled row.
				holder.tillColors = holder.availableTill.getTextColors();
				holder.tillTypeface = holder.availableTill.getTypeface();
				holder.remainingVisibility = holder.remainingTextView.getVisibility();
				convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		// The element may be null; every helper below checks for that before reading it.
		Vod vod = list.get(position);
		// Resets the poster first, so a recycled row never shows the previous item's image when
		// there is no URL or while the new image loads.
		holder.vodIcon.setImageResource(R.drawable.bg_default_portait);
		setImageViewandName(holder, vod);
		
		boolean isSeries = false;
		
		// A row counts as a series only when its type string equals "1"; a null Vod or a null type
		// counts as a movie.
		if (vod != null)
		{
		    if (vod.getmStrVodtype() != null)
		    	isSeries = vod.getmStrVodtype().equals("1");
		    else
		    	isSeries = false;
		}
		
		// setTime runs before setCast and resets the director width, which a series row fixes and
		// a later movie row in the same view must undo.
		setTime(holder, vod, isSeries);
		
		//可用时间或续订时间
		setAvailableTillTime(holder, vod,position);
		
		setCast(holder, vod);
		
		holder.playIcon.setImageResource(R.drawable.selector_btn_play);
		
		setPlayClick(holder.playIcon,position);
		
		return convertView;
	}
	
	/** 导演、演员设置 */
	private void setCast(ViewHolder holder, Vod vod) {

	    // Semicolon-separated names are shown with commas, so "A;B" becomes "A,B"; missing values
	    // set empty text to clear recycled rows.
	    if (vod != null && vod.getmCast() != null) {
			String mDirector = vod.getmCast().getmStrDirector();
			if (mDirector != null) {
			    mDirector = mDirector.replace(";", ",");
				holder.director.setText(mDirector);
			}
			else
				holder.director.setText("");

			String mActor = vod.getmCast().getmStrActor();
			if (mActor != null) {
			    mActor = mActor.replace(";", ",");
				holder.actor.setText(mActor);
			}
			else
				holder.actor.setText("");
		} else {
			holder.director.setText("");
			holder.actor.setText("");
		}
	}

	/** 时间设置 */
	private void setTime(ViewHolder holder, Vod vod, boolean isSeries) {
		// Removes any fixed width left on the director view by a series row bound earlier into
		// this view.
		holder.director.setMinWidth(0);
		holder.director.setMaxWidth(Integer.MAX_VALUE);
	
	    // Movies whose first media file has an elapse time show it in minutes, using the singular
	    // unit when the converted value is 1 or less and the plural unit otherwise.
	    if (!isSeries && vod != null && vod.getmArrMediafiles() != null 
	    		&&  vod.getmArrMediafiles().size() > 0 
	    		&& vod.getmArrMediafiles().get(0) != null 
	    		&& vod.getmArrMediafiles().get(0).getmStrElapsetime() != null) {
	    	
	    	holder.timeTitle.setVisibility(View.VISIBLE);
	    	String totalTime = vod.getmArrMediafiles().get(0).getmStrElapsetime();			    		
	    	if (1 >= DateUtil.converSecondToMunitue(totalTime))
	    		holder.duration.setText(DateUtil.converSecondToMunitue(totalTime) + " " + context.getResources().getString(R.string.time_minute));
			else
			    holder.duration.setText(DateUtil.converSecondToMunitue(totalTime) + " " + context.getResources().getString(R.string.time_minutes));
			}
	    else if (!isSeries) {
	    	// A movie without a known duration keeps the duration layout visible but with empty
	    	// text.
	    	holder.timeTitle.setVisibility(View.VISIBLE);
	    	holder.duration.setText("");
	    }
	    else {
	    	// Series hide the duration layout and fix the director view to 95 dip converted to
	    	// pixels for this screen.
	    	int width = DensityUtil.dip2px(context, DIRECTOR_UP_LEN);
		    holder.director.setWidth(width);
		    holder.timeTitle.setVisibility(View.GONE);
		}
	}

	/** 加载图片、名字和评分 */
	private void setImageViewandName(ViewHolder holder, Vod vod) {
		String mUrl = null;
		// The image is requested only when a poster URL exists; otherwise the placeholder set in
		// getView stays.
		if (vod != null  &&  vod.getmPicture() != null && vod.getmPicture().getStrPoster() != null) {
			mUrl = vod.getmPicture().getStrPoster();
			mImageFetcher.loadImage(mUrl, holder.vodIcon);
		}
		if(vod != null && vod.getmStrAveragescore() != null){
			holder.vodName.setText(vod.getmStrName());
			// The score string must parse as a float, or Float.valueOf throws; it is halved for
			// the bar, so "8" shows 4.0.
			holder.ratingBarRight.setRating(Float.valueOf(vod.getmStrAveragescore())/2);
		} else {
			// A missing score sets the rating to 0 so a recycled row does not keep the old value.
			holder.vodName.setText(vod != null ? vod.getmStrName() : "");
			holder.ratingBarRight.setRating(0);
		}
	}
	
	private void setAvailableTillTime(ViewHolder holder, Vod vod,int pos) {
	
		Content content = null;

		// pos indexes both lists; a size mismatch leaves content null, which selects the plain
		// branch with empty text.
		if (mTempContentList != null && list.size() == mTempContentList.size()) {
			
			content = mTempContentList.get(pos);
		}
		
	    // The subscription branch parses the first four characters of the end time as a year, so
	    // that string must begin with four digits.
	    if(isFromSubscription&&content!=null){
	    	holder.remainingTextView.setVisibility(View.VISIBLE);
			holder.availableTill.setTextColor(context.getResources().getColor(
					R.color.orange));
			// an end year of 2036 or later is shown as unlimited
			if(Integer.parseInt(content.getmSerendTime().substring(0, 4))>=2036){
				holder.availableTill.setText(context.getResources().getString(
						R.string.Unlimited));
			}else{
				setTillTime(holder, vod, content);
			}
		}  else {
			// Restores the styling saved at inflation, undoing any orange, red or bold set by a
			// subscription bind.
			holder.remainingTextView.setVisibility(holder.remainingVisibility);
			holder.availableTill.setTextColor(holder.tillColors);
			holder.availableTill.setTypeface(holder.tillTypeface);
			// A date is shown only when the Vod has an end time and a Content matches, but the
			// text is formatted from the Content's end time.
			if (vod != null && vod.getmStrEndtime() != null && content != null)
				holder.availableTill.setText(DateUtil.formatPlaybillTime(content
						.getmSerendTime()));
			else
				holder.availableTill.setText("");
		}

	}

	/**
	 * Shows the remaining-days text from DateUtil.getDays and sets colour and typeface in both
	 * branches, because the recycled views may still carry the other branch's style.
	 */
	private void setTillTime(ViewHolder holder, Vod vod, Content content) {
		String days = DateUtil.getDays(content.getmSerendTime());
		// less than 2 hours left: highlight in bold red
		if (!DateUtil.BigThan2Hours(content.getmSerendTime())) {
			holder.availableTill
					.setTextColor(context.getResources().getColor(
							R.color.red));
			holder.remainingTextView.setTextColor(context.getResources()
					.getColor(R.color.red));
			holder.availableTill
					.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			holder.remainingTextView
					.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			holder.availableTill.setText(days);
		} else {
			holder.availableTill.setTextColor(context.getResources().getColor(
					R.color.orange));
			holder.remainingTextView.setTextColor(context.getResources()
					.getColor(R.color.font_grey));
			holder.availableTill
					.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			holder.remainingTextView
					.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			holder.availableTill.setText(days);

		}
	
	}
	

	/**Rental 设置点击事件*/
	private void setPlayClick(ImageView icon, final int position) {
		
		icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps less than 80 ms after the last one are dropped but still move the
				// timestamp, so taps at 1000, 1050 and 1100 ms fire only the first; the timestamp
				// is shared by every row.
				if (System.currentTimeMillis() - preTimeStamp < CLICK_TIME) {
					preTimeStamp = System.currentTimeMillis();
				} else {
					preTimeStamp = System.currentTimeMillis();
					// The listener must be set with setmVodListener before the first tap that
					// passes the filter.
					mVod = list.get(position);
					mVodMovieListener.onItemClick(mVod, position);
				}
			}
		});
	}
	
	public Bitmap getmBitmap() {
		return mBitmap;
	}

	/** 获取Rental监听事件 */
	public VodMovieListener getmVodListener() {
		return mVodMovieListener;
	}

	/** 设置Rental监听事件 */
	public void setmVodListener(VodMovieListener mVodListener) {
		this.mVodMovieListener = mVodListener;
	}
}

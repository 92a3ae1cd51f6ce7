/*
 * Binds Vod items to item_vodchannel rows for the package-content screen, showing a poster, name,
 * halved rating, duration or series layout, cast and a play button. getView reuses rows through a
 * ViewHolder, resets the poster and rating, then fills the duration before the cast so the
 * director width is reset first. Play taps go to the listener set with setmVodListener, but only
 * when the owning activity is not loading data and more than 80 ms have passed since the previous
 * tap. The context is typed as the activity so the click handler can ask it whether it is loading.
 */
package com.huawei.phone.tm.vod.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.vod.activity.VodPurchasedMyPackageContentActivity;
import com.huawei.phone.tm.vod.service.VodMovieListener;
import com.huawei.uicommon.tm.util.DensityUtil;

import java.util.ArrayList;

/**
 * 我的租放item adapter
 */
public class VodPurchasedMyPackageItemAdapter extends BaseAdapter {

	/**
	 * Serves as the Context for inflating and for resources, and is also asked by the click
	 * handler whether data is loading.
	 */
	private VodPurchasedMyPackageContentActivity context;

	/**
	 * Rows are read from this list by position; when it is null, getCount reports zero rows.
	 */
	private ArrayList<Vod> list = null;

	private VodMovieListener mVodMovieListener;

	private Vod mVod;

	private ImageFetcher mImageFetcher;

	Bitmap mBitmap = null;

	/** 上次点击时间，用于防止快速重复点击 */
	long preTimeStamp = -1;

	/** 跟影视剧主AdapterView相关的ViewHolder
	 *  */
	class ViewHolder {

		/** 影视图片 */
		private ImageView vodIcon;

		/** 影视名称  */
		private TextView vodName;

		/** 影视评分  */
		private RatingBar ratingBarRight;

		/** 影视时长  */
		private TextView duration;
		
		/** 时长布局  */
		private LinearLayout timeTitle;
		
		/** 影视导演  */
		private TextView director;

		/** 影视演员  */
		private TextView actor;

		/** 播放按钮  */
		private ImageView playIcon;
	}

	/**
	 * 构造函数，初始化上下文对象和数据列表
	 * 
	 * @param context 上下文对象
	 * @param vodMutiCategoryList 选中分类列表
	 * @param imageFetcher 图片加载对象
	 */
	public VodPurchasedMyPackageItemAdapter(
			VodPurchasedMyPackageContentActivity context,
			ArrayList<Vod> vodMutiCategoryList, ImageFetcher imageFetcher) {
		this.context = context;
		this.list = vodMutiCategoryList;
		this.mImageFetcher = imageFetcher;
	}

	/** 数据集合内容总数 */
	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the Vod.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 函数简述：重写方法，对ListView进行属性赋值
	 * @param position listView的position
	 * @param convertView 视图对象
	 * @param parent 父视图
	 * @return View 视图对象
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {

			holder = new ViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_vodchannel, null);
			// Find View Elements
			holder.vodIcon = (ImageView) convertView
					.findViewById(R.id.vodicon);

			holder.vodName = (TextView) convertView
					.findViewById(R.id.vodname);
			holder.ratingBarRight = (RatingBar) convertView
					.findViewById(R.id.vod_left_ratingbar);
			holder.duration = (TextView) convertView.findViewById(R.id.duration);
			holder.timeTitle = (LinearLayout) convertView.findViewById(R.id.durationLayout);
			holder.director = (TextView) convertView.findViewById(R.id.director);
			holder.actor = (TextView) convertView
					.findViewById(R.id.actor);
			holder.playIcon = (ImageView) convertView
					.findViewById(R.id.arrowImage);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The element may be null; the name, rating, type and helper code each check for that.
		Vod vod = list.get(position);
		// Resets the poster first so a recycled row does not keep the previous image.
		holder.vodIcon.setImageResource(R.drawable.bg_default_portait);

		// 加载图片
		setImageView(holder, vod);

		// 加载条目名字和评分
		holder.vodName.setText(vod != null ? vod.getmStrName() : "");
		// Rating starts at 0 so rows without a score do not keep a recycled value.
		holder.ratingBarRight.setRating(0);
		if (vod != null && vod.getmStrAveragescore() != null) {
			// The score string must parse as a float. It is halved for the rating bar, so "9"
			// shows 4.5. The rating is set only when a score exists.
			holder.ratingBarRight.setRating(Float.valueOf(vod
					.getmStrAveragescore()) / 2);
		}

		boolean isSeries = false;
		// A row counts as a series only when its type string equals "1"; a null Vod or a null type
		// counts as a movie.
		if (vod != null) {
			if (vod.getmStrVodtype() != null)
				isSeries = vod.getmStrVodtype().equals("1");
			else
				isSeries = false;
		}
		// 设置时长
		setVodTime(holder, vod, isSeries);
		//设置导演和演员
		setCast(holder, vod);

		holder.playIcon.setImageResource(R.drawable.icon_play_bth);

		setPlayClick(holder.playIcon,position);
		return convertView;

	}

	/** 导演、演员设置 */
	private void setCast(ViewHolder holder, Vod vod) {
		
		// 添加导演,主演
	    if (vod != null && vod.getmCast() != null) {
			// Semicolon-separated names are shown with commas, so "A;B" becomes "A,B"; missing
			// values set empty text.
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
	private void setVodTime(ViewHolder holder, Vod vod, boolean isSeries) {
		// Clears any fixed director width left by a series row bound earlier into this view.
		holder.director.setMinWidth(0);
		holder.director.setMaxWidth(Integer.MAX_VALUE);
		
		 if (!isSeries && vod != null && vod.getmArrMediafiles() != null 
				    		&&  vod.getmArrMediafiles().size() > 0 
				    		&& vod.getmArrMediafiles().get(0) != null 
				    		&& vod.getmArrMediafiles().get(0).getmStrElapsetime() != null) {
				    	holder.timeTitle.setVisibility(View.VISIBLE);
				    	String totalTime = vod.getmArrMediafiles().get(0).getmStrElapsetime();
				    	
				    	// Uses the singular unit when the converted minutes are 1 or less, and the
				    	// plural unit otherwise.
				    	if (1 >= DateUtil.converSecondToMunitue(totalTime))
				    		holder.duration.setText(DateUtil.converSecondToMunitue(totalTime) + " " + context.getResources().getString(R.string.time_minute));
						else
						    holder.duration.setText(DateUtil.converSecondToMunitue(totalTime) + " " + context.getResources().getString(R.string.time_minutes));
				    }
				    else if (!isSeries) {
				    	holder.timeTitle.setVisibility(View.VISIBLE);
				    	// A movie without a duration shows the unknown_string resource instead of
				    	// empty text.
				    	holder.duration.setText(R.string.unknown_string);
				    }
				    else {
				    	// Series hide the duration layout and fix the director view to 95 dip
				    	// converted to pixels.
				    	int width = DensityUtil.dip2px(context, DIRECTOR_UP_LEN);
					    holder.director.setWidth(width);
					    holder.timeTitle.setVisibility(View.GONE);
				    }
				}

	/** 控件设置 */
	private void setImageView(ViewHolder holder, Vod vod) {
		
		// 加载图片
		String mUrl = null;
		// The image is requested only when a poster URL exists; otherwise the placeholder remains.
		if (vod != null && vod.getmPicture() != null
				&& vod.getmPicture().getStrPoster() != null) {
			mUrl = vod.getmPicture().getStrPoster();
			mImageFetcher.loadImage(mUrl, holder.vodIcon);
		}
	}

	/**Rental 设置点击事件*/
	private void setPlayClick(ImageView icon, final int position) {
		
		icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The return comes before the timestamp update, so taps during loading do not
				// count toward the interval.
				if(context.isLoadingData()){
					return;//此状态不允许操作
				}
				// Taps less than 80 ms after the previous one are dropped but still move the
				// timestamp, which is shared by every row, so taps at 1000, 1050 and 1100 ms fire
				// only once.
				if (System.currentTimeMillis() - preTimeStamp < CLICK_TIME) {
					preTimeStamp = System.currentTimeMillis();
				} else {
					preTimeStamp = System.currentTimeMillis();
					mVod = list.get(position);
					// The listener must be set with setmVodListener before the first tap that
					// passes both checks.
					mVodMovieListener.onItemClick(mVod, position);
				}
			}
		});
	}
	
	public Bitmap getmBitmap() {
		return mBitmap;
	}

	/**Rental监听器对象  */
	public VodMovieListener getmVodListener() {
		return mVodMovieListener;
	}

	/** 设置Rental监听器对象 */
	public void setmVodListener(VodMovieListener mVodListener) {
		this.mVodMovieListener = mVodListener;
	}

	/**
	 * 点击间隔
	 */
	private static final long CLICK_TIME = 80L;
	
	/**
	 * 剧集时导演控件的宽度，单位为dip
	 */
	private static final int DIRECTOR_UP_LEN = 95;
}

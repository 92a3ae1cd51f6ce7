/*
 * Adapts a list of Vod items to rows showing poster, name, rating, duration or series layout, cast
 * and a play icon. getView reuses a ViewHolder per row and calls setImageView, setTime and
 * setCast, each of which rewrites the views it owns. The list can be swapped through setList,
 * which does not redraw; refresh then calls notifyDataSetChanged. Play-icon taps are debounced by
 * the shared preTimeStamp and forwarded with their position to the listener set through
 * setmVodListener, which must be set before the first tap.
 */
package com.huawei.phone.tm.vod.adapter;

import android.content.Context;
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
import com.huawei.phone.tm.common.util.DensityUtil;
import com.huawei.phone.tm.vod.service.VodMovieListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Vod列表的适配器
 */
public class VodFeaturedAdapter extends BaseAdapter {

    private static final String TAG = VodFeaturedAdapter.class.getName();

    /**
     * Minimum gap in milliseconds between two accepted play taps.
     */
    private static final long CLICK_TIME = 80;

    /**
     * Width in dp given to the director text on series rows; setTime converts it to pixels.
     */
    private static final int DIRECTOR_UP_LEN = 95;

    private Context context;

    private VodMovieListener mVodMovieListener;

    private ImageFetcher mImageFetcher;

    /**
     * Backing list; when null the adapter reports zero rows.
     */
    private ArrayList<Vod> list = null;

    Bitmap mBitmap = null;

    private Vod mVod;

    public VodFeaturedAdapter(Context mActivity, ArrayList<Vod> list,
            ImageFetcher imageFetcher) {
        context = mActivity;
        this.list = list;
        mImageFetcher = imageFetcher;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getItemId, this returns the Vod itself at the position.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public List<Vod> getList() {
		return list;
	}
	/**
	 * Only an ArrayList is accepted at run time; any other List type makes the cast throw
	 * ClassCastException. Call refresh afterwards to redraw.
	 */
	public void setList(List<Vod> list) {
		this.list = (ArrayList<Vod>) list;
	}

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its child views cached in a ViewHolder tag; a recycled row
        // reuses that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_vodchannel, null);
            holder.vodIcon = (ImageView) convertView.findViewById(R.id.vodicon);
            holder.vodName = (TextView) convertView.findViewById(R.id.vodname);
            holder.ratingBarRight = (RatingBar) convertView.findViewById(R.id.vod_left_ratingbar);
            holder.duration = (TextView) convertView.findViewById(R.id.duration);
            holder.timeTitle = (LinearLayout) convertView.findViewById(R.id.durationLayout);
            holder.director = (TextView) convertView.findViewById(R.id.director);
            holder.actor = (TextView) convertView.findViewById(R.id.actor);
            holder.playIcon = (ImageView) convertView.findViewById(R.id.arrowImage);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        Vod vod = list.get(position);

        // 处理封面图
        setImageView(holder, vod);

        // Name and rating are written for every item; a missing score shows no stars.
        if (null != vod) {
            holder.vodName.setText(vod.getmStrName());
            // The score is halved, so "9" gives 4.5 stars; a score that is not a number makes
            // Float.valueOf throw NumberFormatException.
            holder.ratingBarRight.setRating(null != vod.getmStrAveragescore()
                    ? Float.valueOf(vod.getmStrAveragescore()) / 2 : 0);
        }

        // Only a type string of exactly "1" counts as a series; a null type or a null Vod gives
        // false.
        boolean isSeries = false;
        if (null != vod) {
            if (null != vod.getmStrVodtype()) {
                isSeries = vod.getmStrVodtype().equals("1");
            }
            else {
                isSeries = false;
            }
        }
        setTime(holder, vod, isSeries);

        // 导演和主演
        setCast(holder, vod);

        holder.playIcon.setImageResource(R.drawable.icon_play_bth);
        // The listener is attached again on every bind so that it carries this row's current
        // position.
        setPlayClick(holder.playIcon, position);
        return convertView;
    }

    private void setCast(ViewHolder holder, Vod vod) {
        if (null != vod && null != vod.getmCast()) {
            String director = vod.getmCast().getmStrDirector();
            if (director != null) {
                // Semicolon-separated names become comma-separated, so "A;B" shows as "A,B"; a
                // missing field shows empty text.
                director = director.replace(";", ",");
                holder.director.setText(director);
            }
            else {
                holder.director.setText("");
            }

            String actor = vod.getmCast().getmStrActor();
            if (actor != null) {
                actor = actor.replace(";", ",");
                holder.actor.setText(actor);
            }
            else {
                holder.actor.setText("");
            }

        }
        else {
            holder.director.setText("");
            holder.actor.setText("");
        }
    }

    private void setTime(ViewHolder holder, Vod vod, boolean isSeries) {
        // setWidth on series rows fixes both the minimum and maximum width; resetting them here
        // undoes that when the row is recycled for a film.
        holder.director.setMinWidth(0);
        holder.director.setMaxWidth(Integer.MAX_VALUE);
        if (isSeries || null == vod || null == vod.getmArrMediafiles()
                || vod.getmArrMediafiles().size() <= 0
                || null == vod.getmArrMediafiles().get(0)
                || null == vod.getmArrMediafiles().get(0).getmStrElapsetime()) {
            // Films without an elapsed time keep the duration row visible but leave its text
            // empty.
            if (!isSeries) {
                holder.timeTitle.setVisibility(View.VISIBLE);
                holder.duration.setText("");
            }
            else {
                // Series rows hide the duration row and give the director text a fixed 95 dp
                // width.
                int leftMargin = DensityUtil.dip2px(context, DIRECTOR_UP_LEN);
                holder.director.setWidth(leftMargin);
                holder.timeTitle.setVisibility(View.GONE);
            }
        }
        else {
            holder.timeTitle.setVisibility(View.VISIBLE);
            String totalTime = vod.getmArrMediafiles().get(0).getmStrElapsetime();
            // The converted value picks the unit string: 1 or less uses time_minute, and 2 or more
            // uses time_minutes.
            if (1 >= DateUtil.converSecondToMunitue(totalTime)) {
                holder.duration.setText(DateUtil.converSecondToMunitue(totalTime)
                        + " "
                        + context.getResources().getString(R.string.time_minute));
            }
            else {
                holder.duration.setText(DateUtil.converSecondToMunitue(totalTime)
                        + " "
                        + context.getResources()
                                .getString(R.string.time_minutes));
            }
        }
    }

    private void setImageView(ViewHolder holder, Vod vod) {
        // 处理封面图
        holder.vodIcon.setImageResource(R.drawable.bg_default_portait);
        if (null != vod && null != vod.getmPicture()
                && null != vod.getmPicture().getStrPoster()) {
            String url = vod.getmPicture().getStrPoster();
            mImageFetcher.loadImage(url, holder.vodIcon);
        }
    }

    private void setPlayClick(ImageView playIcon, final int position) {
        playIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // 防抖处理
                if (System.currentTimeMillis() - preTimeStamp < CLICK_TIME) {
                    preTimeStamp = System.currentTimeMillis();
                    return;
                }
                preTimeStamp = System.currentTimeMillis();
                // The Vod is looked up at tap time, so it reflects the list contents at that
                // moment, which matters after setList.
                mVod = list.get(position);
                mVodMovieListener.onItemClick(mVod, position);
            }
        });
    }

    /**
     * Starts at -1 so the first tap passes the debounce check; one value is shared by the
     * listeners of every row.
     */
    long preTimeStamp = -1;

    class ViewHolder {
        private ImageView vodIcon;

        private TextView vodName;

        private RatingBar ratingBarRight;

        private TextView duration;

        private LinearLayout timeTitle;

        private ImageView playIcon;

        private TextView director;

        private TextView actor;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public VodMovieListener getmVodListener() {
        return mVodMovieListener;
    }

    public void setmVodListener(VodMovieListener mVodListener) {
        this.mVodMovieListener = mVodListener;
    }

    /**
     * 刷新使用
     */
    public void refresh() {
        // Redraws all visible rows from the current list, for example after setList.
        notifyDataSetChanged();
    }

}

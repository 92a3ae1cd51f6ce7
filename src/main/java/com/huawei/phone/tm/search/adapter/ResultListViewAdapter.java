/*
 * Shows VOD search results as rows, each with a poster, name, star rating, director, actors,
 * running time and a play icon. Callers supply the list through setSearchVodContent, or through
 * setSimilarVodList, which keeps at most 10 entries; one of them must be called before the list
 * asks for getCount. Series, identified by VOD type "1", get a fixed-width director field and no
 * running time; other items show their duration in minutes. A tap on the play icon sends that
 * position's VOD to the PlayListener.
 */
package com.huawei.phone.tm.search.adapter;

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

import com.huawei.ott.tm.facade.entity.content.Cast;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.imgcache.util.ImageFetcher;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.uicommon.tm.service.PlayListener;
import com.huawei.uicommon.tm.util.DensityUtil;

import java.util.List;

/**
 * Listview adapter
 */

@SuppressWarnings("deprecation")
public class ResultListViewAdapter extends BaseAdapter {

    private static final String TAG = ResultListViewAdapter.class.getName();

    private List<Vod> searchVodContent;

    private LayoutInflater myInflater;

    private Context context;
    
    /**
     * Holds the VOD most recently sent to the play listener; it is written on each play tap.
     */
    private  Vod mVod;
    
    Bitmap mBitmap;
    
    /**
     * Director field width in dp used for series rows; it is converted to pixels with DensityUtil
     * before use.
     */
    private static final int DIRECTOR_UP_LEN = 95;

    /**
     * Customized images loading class
     */
    private ImageFetcher mImageFetcher = null;

    private PlayListener mPlayListener;

    public ResultListViewAdapter(Context context, ImageFetcher imageFecher) {
        myInflater = LayoutInflater.from(context);
        this.context = context;
        mImageFetcher = imageFecher;
    }

    /**
     * Set the search results
     * 
     * @param searchVodContent
     */
    public void setSearchVodContent(List<Vod> searchVodContent) {
        this.searchVodContent = searchVodContent;
    }

    @Override
    public int getCount() {
        // There is no null check, so calling this before a list has been set fails.
        return searchVodContent.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Vod vod = this.searchVodContent.get(position);
        ViewHolder holder;
        if (convertView == null) {
        	holder = new ViewHolder();
            convertView = myInflater.inflate(
                    R.layout.searchresult_listview_adapter, null);
            holder.mTvName = (TextView) convertView
                    .findViewById(R.id.movies_info_iv_hd); // name
            holder.mImgmovie = (ImageView) convertView
                    .findViewById(R.id.movies_info_poster); // poster
            holder.mRtb = (RatingBar) convertView
                    .findViewById(R.id.movies_info_ratingbar);// rating
            holder.mTvDirector = (TextView) convertView
                    .findViewById(R.id.movies_info_mydirector);// director
            holder.mTvStars = (TextView) convertView
                    .findViewById(R.id.starscontent); // stars
            holder.mTvMovieMinutes = (TextView) convertView
                    .findViewById(R.id.movies_info_text_minutes);
            holder.mTimeLayout = (LinearLayout) convertView
                    .findViewById(R.id.movies_info_layout2);
            holder.play = (ImageView) convertView
                    .findViewById(R.id.movies_play);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The play listener is rebound on every bind so that the click reads the row's current
        // position.
        setPlayClick(holder.play,position);
        SetImage_Name(holder, vod);
        setSeries(holder, vod);
        float ratingFlot = 0;
        
        // The average score is halved to fit the rating bar; for example, "7.0" gives 3.5 stars. A
        // missing score gives 0 stars.
        if (null != vod && null != vod.getmStrAveragescore()) {
            ratingFlot = Float.parseFloat(vod.getmStrAveragescore()) / 2;
        }
        
        holder.mRtb.setRating(ratingFlot);
        
        
        if (vod != null && vod.getmCast() != null) {
            Cast cast = vod.getmCast();
            if (cast.getmStrDirector() != null) {
                String Director = cast.getmStrDirector();
                if (Director != null) {
                    // Semicolon-separated names are shown comma-separated; for example, "A;B"
                    // becomes "A, B".
                    Director = Director.replace(";", ", ");
                }
                holder.mTvDirector.setText(Director);
            } else {
                holder.mTvDirector.setText("");
            }
            if (cast.getmStrActor() != null) {
                String actor = cast.getmStrActor();
                if (actor != null) {
                    actor = actor.replace(";", ", ");
                }

                holder.mTvStars.setText(actor);
            } else {
                holder.mTvStars.setText("");
            }
        }

        else {
            holder.mTvDirector.setText("");
            holder.mTvStars.setText("");

        }
        return convertView;
    }

    /**
     * A VOD counts as a series only when its type string equals "1"; a null VOD or a null type
     * counts as not a series.
     */
    private void setSeries(ViewHolder holder, Vod vod) {
        boolean isSeries = false;
        if (vod != null) {
            if(vod.getmStrVodtype() != null)
            {
                isSeries = vod.getmStrVodtype().equals("1");
            }
            else
            {
                isSeries = false;
            }
        }
        
        
        
        // A recycled row may have had its director width fixed by an earlier series item, so
        // non-series rows remove that limit.
        if (!isSeries) {
            holder.mTvDirector.setMinWidth(0);
            holder.mTvDirector.setMaxWidth(Integer.MAX_VALUE);
        }
        // elapseTime
        if (!isSeries
                && vod != null
                && vod.getmArrMediafiles() != null
                && vod.getmArrMediafiles().size() > 0
                && vod.getmArrMediafiles().get(0) != null
                && vod.getmArrMediafiles().get(0).getmStrElapsetime() != null) {
            holder.mTimeLayout.setVisibility(View.VISIBLE);
            String totalTime = vod.getmArrMediafiles().get(0)
                    .getmStrElapsetime();
            if (1 >= DateUtil
                    .converSecondToMunitue(totalTime)) {
                holder.mTvMovieMinutes.setText(DateUtil
                        .converSecondToMunitue(totalTime)
                        + " "
                        + context.getResources().getString(
                                R.string.time_minute));
            } else {
                holder.mTvMovieMinutes.setText(DateUtil
                        .converSecondToMunitue(totalTime)
                        + " "
                        + context.getResources().getString(
                                R.string.time_minutes));

            }
        } else if (!isSeries) {
            holder.mTimeLayout.setVisibility(View.VISIBLE);
            holder.mTvMovieMinutes.setText("");
        } else {
            // Series rows fix the director width at 95 dp and hide the time layout.
            int width = DensityUtil.dip2px(context, DIRECTOR_UP_LEN);
            holder.mTvDirector.setWidth(width);
            holder.mTimeLayout.setVisibility(View.GONE);
            
        }
    }

    private void SetImage_Name(ViewHolder holder, Vod vod) {

        // poster
        holder.mImgmovie.setImageResource(R.drawable.bg_default_portait);
        // The default poster is set first so that a recycled row never shows the previous poster
        // while the new one loads.
        if (vod != null && mImageFetcher != null && vod.getmPicture() != null && vod.getmPicture().getStrPoster() != null) {
            mImageFetcher.loadImage(vod.getmPicture().getStrPoster(),
                    holder.mImgmovie);
        }
        // name
        if (vod != null && vod.getmStrName() != null) {
            Logger.d(TAG, vod.getmStrName());
            holder.mTvName.setText(vod.getmStrName());
        } else {
            holder.mTvName.setText("");
        }
    }

    class ViewHolder {
    	private ImageView mImgmovie;
    	private TextView mTvName;
    	private RatingBar mRtb;
    	private TextView mTvDirector;
    	private ImageView play;
		private TextView mTvStars;
		private TextView mTvMovieMinutes;
		private LinearLayout mTimeLayout;
    }

    private void setPlayClick(ImageView playIcon,final int poisition)
    {
        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The VOD is read from the list when the tap happens, so the result depends on the
                // list held at that moment, not at bind time.
                mVod = searchVodContent.get(poisition);
                mPlayListener.onItemClick(mVod, null);
            }
        });
    }
    
 /*
  *  If there are more than 10 results only the first 10 are kept, otherwise all are kept
  */
    public void setSimilarVodList(List<Vod> searchVodContent)
    {
        // subList returns a view backed by the caller's list, not a separate copy of its first 10
        // entries.
        if  (searchVodContent.size() > 10)
        {
            this.searchVodContent = searchVodContent.subList(0,10);
        }
        else
        {
            this.searchVodContent = searchVodContent;
        }
        
    }
    
    public PlayListener getmPlayListener() {
        return mPlayListener;
    }

    public void setmPlayListener(PlayListener mPlayListener) {
        this.mPlayListener = mPlayListener;
    }
    
}

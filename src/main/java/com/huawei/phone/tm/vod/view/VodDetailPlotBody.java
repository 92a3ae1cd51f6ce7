/*
 * Shows one VOD item's plot details in a LinearLayout: poster, average score, cast, director,
 * duration, year, rating level, country, subtitles, price and language. The AttributeSet
 * constructor inflates the layout and binds the views through initView. setVodData then stores the
 * Vod and parent id, and initData fills every field from that Vod. When the configured version is
 * 0, touches on the rating bar turn its value into a 0–10 score. On finger lift that score is sent
 * through the VOD service provider and recorded in shared preferences under the parent id.
 */
package com.huawei.phone.tm.vod.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.VodServiceProviderR5;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.LanguageUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.uicommon.tm.util.CommonDateUtil;
import com.huawei.uicommon.tm.util.UISharedPreferenceUtil;

public class VodDetailPlotBody extends LinearLayout
{
    private static final String TAG = VodDetailPlotBody.class.getName();
    
    private ImageView mImgVODPoster;
    
    private Context mContext;
    
    private TextView movieLanguage;
    
    private TextView ratingText;
    
    private RatingBar mRatBSystemRatingBar;
    
    /**
     * Version read from ConfigDataUtil in the constructor; only the value 0 makes initView attach
     * the scoring touch listener.
     */
    private int versionType;
    
    /**
     * Vod being shown; set by setVodData and read without a null check by initData and
     * setVodTimeView, so it must be set before either runs.
     */
    private Vod mVodDetail = null;
    
    private TextView mDirectNameViwe;
    
    private TextView vodtimeView;
    
    private TextView vodLevel;
    
    private TextView vodCountry;
    
    private TextView vodPrice;
    
    private TextView mStartNameView;
    
    private VodServiceProviderR5 mVodServiceProvider;
    
    private TvServiceProviderR5 mTvServiceProvider;
    
    /**
     * Key for scoring: passed to scoreVod and used as the shared-preferences key on submit; stays
     * null until setVodData or setmFatherVodId.
     */
    private String mFatherVodId = null;
    
    // 是否已点评节目
    private boolean isRating = false;
    
    private TextView mMovieYearValue;
    
    private TextView mMovieSubtitleValue;
    
    private TextView mMovieMultipleAudioValue;
    
    private Config mConfig;
    
    /**
     * Currency text from Config, put in front of the formatted price in initData.
     */
    private String money = null;
    
    /**
     * This constructor does not store the context, inflate the layout or bind views, so every view
     * field stays null.
     */
    public VodDetailPlotBody(Context context)
    {
        super(context);
    }
    
    public VodDetailPlotBody(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Stored before inflation because inflate and setPostBitmap read mContext.
        mContext = context;
        
        // Read before initView, which decides on the touch listener from this value.
        versionType = ConfigDataUtil.getInstance().getVersion();
        // attachToRoot is true, so the layout's children become children of this view and
        // findViewById in initView can reach them.
        LayoutInflater.from(mContext).inflate(R.layout.vod_movies_plot_body, this, true);
        
        initView();
        
    }
    
    public void setmFatherVodId(String mFatherVodId)
    {
        this.mFatherVodId = mFatherVodId;
    }
    
    public TextView getRatingText()
    {
        return ratingText;
    }
    
    /**
     * Overload of setRating(boolean): this one replaces the score text, the other only sets the
     * reviewed flag.
     */
    public void setRating(String ratingText)
    {
        this.ratingText.setText(ratingText);
    }
    
    public RatingBar getmRatBSystemRatingBar()
    {
        return mRatBSystemRatingBar;
    }
    
    public void setmVodServiceProvider(VodServiceProviderR5 mVodServiceProvider)
    {
        this.mVodServiceProvider = mVodServiceProvider;
    }
    
    /**
     * 
     * <pre>
     *  
     * Description:初始化控件
     * </pre>
     *
     */
    private void initView()
    {
        mConfig = ConfigDataUtil.getInstance().getConfig();
        money = mConfig.getMoney();
        
        mImgVODPoster = (ImageView)findViewById(R.id.movie_plot_img);
       
        ratingText = (TextView)findViewById(R.id.ratingtext);
        mRatBSystemRatingBar = (RatingBar)findViewById(R.id.sys_ratingbar);
        // Other versions get no listener and show the bar as display only.
        if (versionType == 0)
        {
            mRatBSystemRatingBar.setOnTouchListener(mRatingBarListener);
            
        }
        // A disabled view does not pass touches to its OnTouchListener, so scoring stays off until
        // initData enables the bar on finding an average score.
        mRatBSystemRatingBar.setEnabled(false);
        ratingText.setText("0");
        
        mDirectNameViwe = (TextView)findViewById(R.id.vod_detail_director);
        vodtimeView = (TextView)findViewById(R.id.vod_time_value);
        vodLevel = (TextView)findViewById(R.id.vod_level);
        vodCountry = (TextView)findViewById(R.id.vod_country);
        vodPrice = (TextView)findViewById(R.id.vod_price_value);
        movieLanguage = (TextView) findViewById(R.id.movie_language_value);
        mStartNameView = (TextView)findViewById(R.id.vod_detail_stars);
        mMovieYearValue = (TextView)findViewById(R.id.vod_year_value);
        mMovieSubtitleValue = (TextView)findViewById(R.id.movie_subtitle_value);
        mMovieMultipleAudioValue = (TextView)findViewById(R.id.movie_multipleAudio_value);
    }
    
    /**
     * 
     * <pre>
     *  
     * Description:设置VOD detail传送过来的数据
     * </pre>
     * @param mVod
     * @param isNeedRefreshRating whether to show the average score on the rating bar
     * @param mFatherId
     */
    public void setVodData(Vod mVod, boolean isNeedRefreshRating, String mFatherId)
    {
        // The parent id given here overwrites any value set earlier through setmFatherVodId.
        this.mVodDetail = mVod;
        this.mFatherVodId = mFatherId;
        initData(isNeedRefreshRating);
    }
    
    public void setPostBitmap(Bitmap mBitmap)
    {
        // A null bitmap is replaced by the default portrait drawable, decoded from its raw
        // resource stream.
        if (mBitmap == null)
        {
            InputStream is = mContext.getResources().openRawResource(R.drawable.bg_default_portait);
            try
            {
                mBitmap = BitmapFactory.decodeStream(is);
            }
            finally
            {
                // Closing in finally releases the stream even if decoding throws; a failed close
                // is only logged.
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    Logger.d(TAG, "close default poster stream failed");
                }
            }
        }
        
        mImgVODPoster.setImageBitmap(mBitmap);
    }
    
    /**
     * 
     * <pre>
     *  
     * Description:设置VOD时长
     * </pre>
     *
     */
    private void setVodTimeView()
    {
        // Duration comes only from the first media file's elapse time; each step is checked so a
        // missing list, entry or value takes the else branch.
        if (mVodDetail.getmArrMediafiles() != null && mVodDetail.getmArrMediafiles().size() > 0
            && mVodDetail.getmArrMediafiles().get(0) != null
            && mVodDetail.getmArrMediafiles().get(0).getmStrElapsetime() != null)
            
        {
            String totalTime = mVodDetail.getmArrMediafiles().get(0).getmStrElapsetime();
            if (null != totalTime)
            {
                // A value that converts to at most 1 is replaced by "60" and converted again,
                // shown with the singular minute unit; larger values use the plural unit.
                if (DateUtil.converSecondToMunitue(totalTime)<=1)
                {
                    totalTime = "60";
                    vodtimeView.setText(DateUtil.converSecondToMunitue(totalTime) + " " + getResources().getString(R.string.time_minute));
                }
                else
                {
                    vodtimeView.setText(DateUtil.converSecondToMunitue(totalTime) + " " + getResources().getString(R.string.time_minutes));
                }
            }
            else
            {
                vodtimeView.setText("");
            }
        }
        else
        {
            
            // With no media duration, VOD type "1" hides the duration view entirely, while any
            // other type just clears its text.
            if(!"1".equals(mVodDetail.getmStrVodtype())){
                vodtimeView.setText("");
            }else{
                vodtimeView.setVisibility(View.GONE);
            }
        }
        
    }
    
    /**
     * 
     * <pre>
     *  
     * Description:显示detail 数据
     * </pre>
     *
     */
    private void initData(boolean isNeedRefreshRating)
    {
        
        setVodTimeView();
        
        // The average score is applied only when the caller asks for it and the Vod has one;
        // otherwise the bar keeps its "0" text and disabled state.
        if (isNeedRefreshRating)
        {
            if (mVodDetail.getmStrAveragescore() != null)
            {
                mRatBSystemRatingBar.setEnabled(true);
                // The score is on a scale twice the bar's, so "7" becomes 3.5 stars; a non-numeric
                // score makes Float.valueOf throw.
                mRatBSystemRatingBar.setRating(Float.valueOf(mVodDetail.getmStrAveragescore()) / 2);
                ratingText.setText(""+mVodDetail.getmStrAveragescore());
            }
        }
        // The localized star label is always shown in grey, with actor names appended in white
        // when present.
        String text = getResources().getString(R.string.star);
        if(mVodDetail.getmCast() != null)
        {
        	String nameString = mVodDetail.getmCast().getmStrActor();
        	if(TextUtils.isEmpty(nameString))
        	{
        		mStartNameView.setText(Html.fromHtml("<font color=\"#BEBEBE\">"+ text + " </font>"));
        	}
        	else
        	{
        		 // Semicolon-separated names become comma lists, e.g. "A;B" shows as "A, B".
        		 nameString = nameString.replace(";", ", ");
        		 mStartNameView.setText(Html.fromHtml("<font color=\"#BEBEBE\">"+ text + " </font><font color=\"#ffffff\">"+nameString+"</font>"));
        	}
        	
        	String director = mVodDetail.getmCast().getmStrDirector();
        	// An empty director leaves the director view's earlier text unchanged.
        	if(!TextUtils.isEmpty(director))
        	{
        		director = director.replace(";", ", ");
        		mDirectNameViwe.setText(director);
        	}
        	
        }
        else
        {
        	mStartNameView.setText(Html.fromHtml("<font color=\"#BEBEBE\">"+ text +" </font>"));
            mDirectNameViwe.setText("");
        }
        
        String mProducedate = mVodDetail.getmStrProducedate();
        if(!TextUtils.isEmpty(mProducedate))
        {
        	String str = CommonDateUtil.dateFormat(mProducedate);
        	mMovieYearValue.setText(str);
        }
        else
        {
            mMovieYearValue.setText("");
        }
       
        String mRatingId = mVodDetail.getmStrRatingid();
        if (!TextUtils.isEmpty(mRatingId))
        {
            // The rating id is mapped to a level name stored in shared preferences.
            vodLevel.setText(SharedPreferenceUtil.getLevelByIdSharedPre(mRatingId));
        }
        else
        {
        	vodLevel.setText("");
        }
        
        if (mVodDetail.getmStrCountry() != null)
        {   
            // Whitespace-only country text counts as empty.
            if(!(TextUtils.isEmpty(mVodDetail.getmStrCountry().trim())))
            {
                try
                {
                    // Numeric codes are normalized through Integer before lookup, e.g. "086" looks
                    // up "86"; non-numeric text throws and is shown as it is in the catch.
                    String countory = "" + Integer.valueOf(mVodDetail.getmStrCountry());
                    vodCountry.setText(SharedPreferenceUtil.getCountroyByTitleSharedPre(countory));
                }
                catch(Exception e)
                {
                    vodCountry.setText(mVodDetail.getmStrCountry());
                }
                
            }else{
                vodCountry.setText("");
            }
        }else {
            vodCountry.setText("");
        }
        
        mMovieSubtitleValue.setText(mVodDetail.getmStrSubtitles());
        
        if (mVodDetail.getmStrPrice() != null)
        {
            String mPrice =
                String.valueOf(Double.valueOf(mVodDetail.getmStrPrice()) / 100);
            String converPrice = CommonDateUtil.getConverPrice(mPrice);
            
            // The raw price is reparsed, e.g. "500" gives "500.0", then formatted and shown after
            // the currency; Double.valueOf throws on non-numeric text before the "-1" check runs.
            mPrice =
                String.valueOf(Double.valueOf(mVodDetail.getmStrPrice()));
            String converPrice1 = CommonDateUtil.getConverPrice(mPrice);
            
            // A price of exactly "-1" shows nothing.
            if("-1".equals(mVodDetail.getmStrPrice())){
                vodPrice.setText("");
            }else{
                vodPrice.setText(money + converPrice1);
                
            }
            
        }
        else
        {
            vodPrice.setText("");
        }
        String mLanguage = mVodDetail.getmStrLanguage();
        Logger.d(TAG, "mLanguage:"+mLanguage);
        if (!TextUtils.isEmpty(mLanguage))
        {
        	// The language code is converted for display by LanguageUtil.
        	movieLanguage.setText(LanguageUtil.changeSLan(mLanguage));
        }
        else
        {
        	movieLanguage.setText("");
        }
        
    }
    
    /**
     * 点评监听事件
     */
    private OnTouchListener mRatingBarListener = new OnTouchListener()
    {
        
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            
            // The bar value is doubled back to the 0–10 score, e.g. 3.5 stars gives 7; it is read
            // before the bar handles this event.
            int ratings = Math.round(mRatBSystemRatingBar.getRating() * 2);
            ratingText.setText(""+ratings);
            
            boolean success = false;
            // Down and move return false so the bar's own handling moves the stars; only the up
            // event submits the score and is consumed.
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                // 上传到服务器
                mVodServiceProvider.scoreVod(mFatherVodId, ratings);
                
                //设置已点评过
                UISharedPreferenceUtil.saveBooleanSharedPreferences(UISharedPreferenceUtil.rate_sharepreference,
                    mFatherVodId,
                    true);
                
                success = true;
            }
            
            return success;
        }
    };
    
    /**
     * 判断节目是否已点评
     * 
     * @return true, 已点评节目; false otherwise.
     */
    public boolean isRating()
    {
        // Only setRating(boolean) changes this flag; submitting a score in the touch listener does
        // not.
        return isRating;
    }
    
    public void setRating(boolean isRating)
    {
        this.isRating = isRating;
    }

    public ImageView getmImgVODPoster() {
        return mImgVODPoster;
    }

    /**
     * Replaces only the field, so later setPostBitmap calls draw into the given view instead of
     * the inflated one.
     */
    public void setmImgVODPoster(ImageView mImgVODPoster) {
        this.mImgVODPoster = mImgVODPoster;
    }
}

/*
 * A ListView with a pull-up-to-load footer: dragging far enough past the bottom of the list and
 * releasing calls the registered OnRefreshListener. onTouchEvent drives a small state machine, and
 * changeHeaderViewByState redraws the footer's arrow, progress bar and texts for the current
 * state. The REFRESHING state lasts until the owner calls onRefreshComplete. Footer visibility
 * also depends on the item count, on setNeedLoadData and on setFooterViewGone.
 */
package com.huawei.phone.tm.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;

public class DragListView extends ListView implements AbsListView.OnScrollListener
{

    private static final String TAG = DragListView.class.getName();

    /**
     * State values for the footer's drag state machine; the state field holds one of them.
     */
    private final static int RELEASE_To_REFRESH = 0;

    private final static int PULL_To_REFRESH = 1;

    private final static int REFRESHING = 2;

    /**
     * HeaderView已加载完毕
     */
    private final static int REFRESH_DONE = 3;

    private final static int SHOW_FOOT = 4;

    /**
     * 距离放大的系数
     */
    private static final float RATIO = 3.0f;

    /**
     * 下拉箭头的转180°动画
     */
    private RotateAnimation mAnimation;

    /**
     * 下拉箭头的转180°动画
     */
    private RotateAnimation mReverseAnimation;

    /**
     * 用于保证startY的值在一个完整的touch事件中只被记录一次
     */
    boolean isNeedRecord = true;

    /**
     * Measured once in init; the drag distance needed to arm a refresh is scaled against
     * mFootContentHeight.
     */
    private int mFootContentWidth;

    private int mFootContentHeight;

    /** 开始拖动的Y坐标 */
    private int mStartY;

    /**
     * 当前的state
     */
    private int state;

    /**
     * When false, touches skip the drag state machine and the footer is hidden.
     */
    private boolean isNeedLoadData = true;

    /**
     * 是否需要更新数据
     * 
     * @param needLoadData
     */
    public void setNeedLoadData(boolean needLoadData)
    {
        isNeedLoadData = needLoadData;
    }

    private OnRefreshListener refreshListener;

    private LayoutInflater inflater;

    private LinearLayout mFooterView;

    private ImageView mArrowImageView;

    private ProgressBar mProgressBar;

    /**
     * 提示
     */
    private TextView mTipsTextview;

    /**
     * 最后更新时间
     */
    private TextView lastUpdatedTextView;

    public DragListView(Context context)
    {
        super(context);
        init(context);
    }

    public DragListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public LinearLayout getFootView() {
		return mFooterView;
	}

	private void init(Context context)
    {
        setCacheColorHint(context.getResources().getColor(R.color.transparent));
        inflater = LayoutInflater.from(context);
        mFooterView = (LinearLayout) inflater.inflate(R.layout.vod_foot, null);

        mArrowImageView = (ImageView) mFooterView.findViewById(R.id.head_arrowImageView);
		mArrowImageView.setMinimumWidth(70);
		mArrowImageView.setMinimumHeight(50);
        mProgressBar = (ProgressBar) mFooterView.findViewById(R.id.head_progressBar);
        mTipsTextview = (TextView) mFooterView.findViewById(R.id.head_tipsTextView);
        lastUpdatedTextView = (TextView) mFooterView.findViewById(R.id.head_lastUpdatedTextView);
        // 测量这个View的尺寸
        measureView(mFooterView);
        // The footer is not yet attached or laid out, so it is measured explicitly first. Without
        // that, getMeasuredHeight would return 0 and any drag would pass the threshold.
        mFootContentHeight = mFooterView.getMeasuredHeight();
        mFootContentWidth = mFooterView.getMeasuredWidth();
        mFooterView.setPadding(0, 0, 0, 0);
        // 重绘这个View
        mFooterView.invalidate();       
        Logger.d(TAG, "width:" + mFootContentWidth + " height:" + mFootContentHeight);
        // Added as a non-selectable footer during construction, before any setAdapter call, so the
        // list wraps its adapter to include the footer and getCount counts it.
        addFooterView(mFooterView,null,false);
        setOnScrollListener(this);
        // 添加箭头动画
        mAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setDuration(250);
        mAnimation.setFillAfter(true);

        mReverseAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mReverseAnimation.setInterpolator(new LinearInterpolator());
        mReverseAnimation.setDuration(200);
        mReverseAnimation.setFillAfter(true);
        // Starts idle; the first touch moves it to PULL_To_REFRESH.
        state = REFRESH_DONE;
    }
    
    public void showFootView()
    {
    	// getCount includes the footer row, so the threshold of 4 means at least three data rows.
    	// With three rows plus the footer the footer is shown; with two it is hidden.
    	if(getCount() >= 4)
    	{
    		mFooterView.setVisibility(View.VISIBLE);
    		mArrowImageView.setVisibility(View.VISIBLE);
    		mTipsTextview.setVisibility(View.VISIBLE);
    	}else
    	{
    		mFooterView.setVisibility(View.GONE);
    	}
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {   
        Logger.d(TAG,"onScroll..." + firstVisibleItem + " , " + visibleItemCount +" , " + totalItemCount);   
    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int scrollState)
    {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // In this mode state and isNeedRecord keep their values, and the event still reaches
        // ListView so normal scrolling works.
        if (!isNeedLoadData)
        {
            if (View.GONE != mFooterView.getVisibility())
            {
                mFooterView.setVisibility(View.GONE);
            }
            return super.onTouchEvent(event);
        }
        // The first event of a gesture, whatever its action, records the start Y and enters
        // PULL_To_REFRESH unless REFRESHING. ACTION_UP and ACTION_CANCEL re-arm recording.
        if (isNeedRecord)
        {
            isNeedRecord = false;
            // 当前屏幕滑动的Y坐标
            mStartY = (int) (event.getY());
            if (state != REFRESHING)
            {
                state = PULL_To_REFRESH;
            }
        }
        // 拖动事件
        switch (event.getAction())
        {

            case MotionEvent.ACTION_UP:
                // 松开手如果滑动到可以刷新，则加载GET数据
                if (state == PULL_To_REFRESH)
                {
                    state = REFRESH_DONE;
                    changeHeaderViewByState();
                }
                if (state == RELEASE_To_REFRESH)
                {
                    state = REFRESHING;
                    changeHeaderViewByState();
                    // The listener is called after the footer has switched to its progress
                    // display.
                    onRefresh();
                }
                // Re-arms start-point recording for the next gesture.
                isNeedRecord = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture resets the footer unless a load is already running; a
                // running load must end through onRefreshComplete.
                if (state != REFRESHING)
                {
                    state = REFRESH_DONE;
                    changeHeaderViewByState();
                }
                isNeedRecord = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // 当前屏幕滑动到的Y坐标
                int tempY = (int) event.getY();
                if (state == PULL_To_REFRESH || state == RELEASE_To_REFRESH)
                {
                    // 如果拖动距离大于实际的FootView的高度，说明已经滑动到可以刷新的状态
                    if (Math.abs(tempY - mStartY) / RATIO > mFootContentHeight
                            && getLastVisiblePosition() == getCount() - 1)
                    {
                        state = RELEASE_To_REFRESH;
                    }

                    changeHeaderViewByState();
                    // Top padding grows as the finger moves up. With a footer height of 60 and a
                    // 90 px upward move, (mStartY - tempY)/RATIO is 30, so the padding becomes 90;
                    // a downward move shrinks it instead.
                    lastUpdatedTextView.setPadding(0, mFootContentHeight + (int) ((mStartY - tempY) / RATIO), 0, 0);

                }
                Logger.d(TAG, mStartY + "tempY is " + tempY);
                break;
            default:
                break;
        }
        // Always delegates, so ListView still scrolls and flings alongside the drag logic.
        return super.onTouchEvent(event);

    }

    /**
     * 根据滑动的交替点改变文本提示和箭头图像的方向
     */
    private void changeHeaderViewByState()
    {
        switch (state)
        {
        case RELEASE_To_REFRESH:
            mArrowImageView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            mTipsTextview.setVisibility(View.VISIBLE);
            lastUpdatedTextView.setVisibility(View.VISIBLE);

            mArrowImageView.clearAnimation();
            mArrowImageView.setImageResource(R.drawable.arrow_down);
            mTipsTextview.setText(R.string.vod_release);
            break;
        case PULL_To_REFRESH:
        	mProgressBar.setVisibility(View.GONE);
            mTipsTextview.setVisibility(View.VISIBLE);
            lastUpdatedTextView.setVisibility(View.VISIBLE);
            mArrowImageView.clearAnimation();
            mArrowImageView.setVisibility(View.VISIBLE);
            mTipsTextview.setText(R.string.vod_refresh);
            break;    
        case REFRESHING:          
            // REFRESHING and REFRESH_DONE both reset the padding added during the drag back to
            // zero.
            mFooterView.setPadding(0, 0, 0, 0);
            mProgressBar.setVisibility(View.VISIBLE);
            mArrowImageView.clearAnimation();
            mArrowImageView.setVisibility(View.GONE);
            mTipsTextview.setText("");
            lastUpdatedTextView.setVisibility(View.VISIBLE);
            lastUpdatedTextView.setPadding(0, 0, 0, 0);
            break;
        case REFRESH_DONE:
        	mProgressBar.setVisibility(View.GONE);
            mArrowImageView.clearAnimation();
            mArrowImageView.setImageResource(R.drawable.arrow_list_up);
            mArrowImageView.setVisibility(View.VISIBLE) ;
            mTipsTextview.setText(R.string.vod_refresh);
            lastUpdatedTextView.setVisibility(View.VISIBLE);
            mFooterView.setPadding(0, 0, 0, 0);
            lastUpdatedTextView.setPadding(0, 0, 0, 0);
            break;
        default:
            break;
        }
    }

    /**
     * 此方法仅用于刷新数据回调使用
     * 
     * @param listener
     */
    public void setonRefreshListener(OnRefreshListener listener)
    {
        this.refreshListener = listener;
    }

    /**
     * 放回上啦刷新状态
     */
    public void onRefreshComplete()
    {
        // The owner must call this when loading ends. Until then state stays REFRESHING:
        // ACTION_CANCEL leaves it alone, and further drags do not arm a new refresh.
        state = REFRESH_DONE;
        changeHeaderViewByState();
    }

    /**
     * 处理数据，加载下一页
     */
    private void onRefresh()
    {
        // Without a listener the release is only logged, and the list stays REFRESHING until
        // onRefreshComplete is called.
        if (refreshListener != null)
        {
            Logger.d(TAG,"onRefresh...is not empty");
            refreshListener.onRefresh();
        }
        else
        {
            Logger.d(TAG,"onRefresh...is empty");    
        }
    }

    private void measureView(View view)
    {
        // Width uses a zero parent spec, whose mode is UNSPECIFIED, so the footer measures to its
        // content. Height is exact when the layout params give a positive size and unspecified
        // otherwise, so WRAP_CONTENT and MATCH_PARENT also measure to content.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null)
        {
            lp = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
        }
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int height = lp.height;
        int heightSpec;
        if (height > 0)
        {
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        else
        {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(widthSpec, heightSpec);
    }

    /**
     * 当前状态过程中所立马需要的事件
     */
    public interface OnRefreshListener
    {
        public void onRefresh();
    }
    
    public void setAdapter(BaseAdapter adapter) {  
        super.setAdapter(adapter);  
        // Same four-row threshold as showFootView, applied each time an adapter is set; getCount
        // here already includes the footer.
        if (getCount() >= 4)
        {
        	mFooterView.setVisibility(View.VISIBLE);
        }
        else
        {
        	mFooterView.setVisibility(View.GONE);
        }
    } 
    /***
     * 控制搜索index页，footView的显示或隐藏 gone为true时隐藏footView，为false时显示
     * 
     * @param gone
     */
    public void setFooterViewGone(boolean gone)
    {
        // Overrides the count-based visibility until the next setAdapter or showFootView call.
        // Touches made while loading is disabled can still hide the footer.
        if (gone)
        {
            mFooterView.setVisibility(View.GONE);
        }
        else
        {
            mFooterView.setVisibility(View.VISIBLE);
        }
    }
}

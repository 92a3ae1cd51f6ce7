/*
 * Combines an AutoGallery of ads with a GridView row of indicator dots and keeps the highlighted
 * dot in step with the gallery's selection. The layout, view ids and dot drawables come from
 * static fields shared by every instance, and they must be set through the setters before the
 * attribute constructor inflates the layout. Calling setAdapter then reads the item count from the
 * adapter, sizes the dot grid, builds the dot adapter, and wires up selection and click handling;
 * auto-scrolling is passed on to the gallery.
 */
package com.huawei.uicommon.tm.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SpinnerAdapter;

import com.huawei.uicommon.tm.activity.HomeBaseActivity;
import com.huawei.uicommon.tm.adapter.AutoGalleryAdapter;
import com.huawei.uicommon.tm.adapter.PointAdapter;

public class AdsPlayer extends FrameLayout
{

    /**
     * Default interval in milliseconds for the no-argument startAutoScroll.
     */
    private static final int AUTOSCROLLDURATIONMILLS = 5000;
    private int lastSelectedPos;
    private int listSize;
    private AutoGalleryAdapter<?> adapter;
    private GridView mPointGridView;
    private AutoGallery mGallery;
    private Context context;
    /**
     * These ids are static, so a setter called on one player changes them for every player created
     * afterwards.
     */
    private static int layoutId;
    private static int galleryId;
    private static int pointId;
    private static int pointDrawableId;
    private static int pointDrawableIdOn;
    OnItemClickListener mOnItemClickListener; 

    private PointAdapter mPointAdapter;

    public AdsPlayer(Context context) {
        super(context);
    }

    public AdsPlayer(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public AdsPlayer(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        // Attaching with true makes the inflated views children of this frame, which is why
        // findViewById below can find the gallery and the dot grid.
        LayoutInflater.from(context).inflate(layoutId, this,true);
        mGallery = (AutoGallery) findViewById(galleryId);
        mPointGridView = (GridView) findViewById(pointId);
        // A transparent selector hides the grid's default highlight, leaving the dots' own
        // drawables to show which one is active.
        mPointGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    public int getLayoutId()
    {
        return layoutId;
    }

    public void setLayoutId(int layoutId)
    {
        this.layoutId = layoutId;
    }

    public int getGalleryId()
    {
        return galleryId;
    }

    public void setGalleryId(int galleryId)
    {
        this.galleryId = galleryId;
    }

    public int getPointId()
    {
        return pointId;
    }

    public void setPointId(int pointId)
    {
        this.pointId = pointId;
    }

    public int getPointDrawableId()
    {
        return pointDrawableId;
    }

    public void setPointDrawableId(int pointDrawableId)
    {
        this.pointDrawableId = pointDrawableId;
    }

    public int getPointDrawableIdOn()
    {
        return pointDrawableIdOn;
    }

    public void setPointDrawableIdOn(int pointDrawableIdOn)
    {
        this.pointDrawableIdOn = pointDrawableIdOn;
    }

    private void init()
    {
        // The gallery's adapter must be an AutoGalleryAdapter, since this cast fails for any other
        // SpinnerAdapter; getObjectsSize gives the item count used for the dots.
        adapter = (AutoGalleryAdapter<?>) mGallery.getAdapter();
        listSize = adapter.getObjectsSize();
        HomeBaseActivity.reSetLayoutParmas(listSize, mPointGridView, 22, 0);
        mPointAdapter = new PointAdapter(context, listSize, pointDrawableId,
                pointDrawableIdOn);
        mPointGridView.setAdapter(mPointAdapter);
        mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int selIndex, long id)
            {
                if (null != adapter && listSize > 0)
                {
                    // The modulo maps any gallery position onto a dot: for example, with 4 ads,
                    // position 9 lights dot 1.
                    lastSelectedPos = selIndex % listSize;
                    mPointAdapter.setFocus(lastSelectedPos);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        mGallery.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parentView, View view,
                    int position, long id)
            {
                // The click is passed on without a null check, so setOnItemClickListener must have
                // been called before the first click.
                mOnItemClickListener.onItemClick(parentView, view, position, id);
            }
        });
    }

    public void setAdapter(SpinnerAdapter adapter)
    {
        mGallery.setAdapter(adapter);
        // init reads the adapter back from the gallery, which is why it runs only after the
        // adapter is attached.
        init();
    }

    public void setSelection(int position)
    {
        mGallery.setSelection(position);
    }

    public void startAutoScroll()
    {
        mGallery.startAutoScroll(AUTOSCROLLDURATIONMILLS);
    }

    public void startAutoScroll(int duritionMills)
    {
        mGallery.startAutoScroll(duritionMills);
    }

    public void stopAutoScroll()
    {
        mGallery.stopAutoScroll();
    }
    
    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.mOnItemClickListener = listener;
    }
    public boolean performItemClick(View view, int position, long id) {
    	return mGallery.performItemClick(view, position, id);
    }
    
    public interface OnItemClickListener
    {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
    
}

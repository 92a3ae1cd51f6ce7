/*
 * Reads the handle and content ids from XML attributes in the constructor and looks the two views
 * up once inflation is done. A click on the handle flips the state through setOpen. Open means the
 * content view is VISIBLE, and closing sets it GONE so the layout gives its space back. setOpen
 * notifies the scroll listener before and after the change only when animate is true, then
 * notifies the panel listener. The visibility change itself is immediate.
 */
package com.huawei.phone.tm.common.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.phone.tm.R;

/**
 * A sliding drawer: a handle view (attribute handle) that opens and closes a content view
 * (attribute content). Listeners hear when it opens or closes and when a move starts and ends.
 */
public class Panel extends LinearLayout
{
    public static interface OnPanelListener
    {
        public void onPanelClosed(Panel panel);

        public void onPanelOpened(Panel panel);
    }

    public static interface OnDrawerScrollListener
    {
        public void onScrollStarted();

        public void onScrollEnded();
    }

    private int mHandleId;

    private int mContentId;

    private View mHandle;

    private View mContent;

    private OnPanelListener panelListener;

    private OnDrawerScrollListener scrollListener;

    public Panel(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Panel);
        // Both attributes must name children of this layout. A missing one yields 0 here,
        // findViewById finds nothing, and the later calls on mHandle or mContent throw
        // NullPointerException.
        mHandleId = a.getResourceId(R.styleable.Panel_handle, 0);
        mContentId = a.getResourceId(R.styleable.Panel_content, 0);
        a.recycle();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        mHandle = findViewById(mHandleId);
        mContent = findViewById(mContentId);
        mHandle.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A handle click always passes animate as true, so the scroll listener hears every
                // toggle made by the user.
                setOpen(!isOpen(), true);
            }
        });
    }

    public void setOnPanelListener(OnPanelListener onPanelListener)
    {
        panelListener = onPanelListener;
    }

    public void setScrollListener(OnDrawerScrollListener listener)
    {
        scrollListener = listener;
    }

    public boolean isOpen()
    {
        // The state lives only in the content's visibility, so both INVISIBLE and GONE count as
        // closed.
        return mContent.getVisibility() == VISIBLE;
    }

    /** Opens or closes the content; animate tells the scroll listener of the move. */
    public boolean setOpen(boolean open, boolean animate)
    {
        if (isOpen() == open)
        {
            // When the state already matches, for example setOpen(true, ...) on an open panel, it
            // returns false and no listener is called.
            return false;
        }
        if (animate && scrollListener != null)
        {
            scrollListener.onScrollStarted();
        }
        mContent.setVisibility(open ? VISIBLE : GONE);
        if (animate && scrollListener != null)
        {
            scrollListener.onScrollEnded();
        }
        if (panelListener != null)
        {
            if (open)
            {
                panelListener.onPanelOpened(this);
            }
            else
            {
                panelListener.onPanelClosed(this);
            }
        }
        return true;
    }
}

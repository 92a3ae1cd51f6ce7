/*
 * A Gallery that advances one item by itself: startAutoScroll posts a task that selects the next
 * position with animation and reposts itself after the set delay, until stopAutoScroll removes it.
 */
package com.huawei.uicommon.tm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A Gallery that moves on to the next item by itself every given number of milliseconds.
 */
public class AutoGallery extends Gallery
{
    private int durationMills;

    private Runnable scrollTask = new Runnable()
    {
        @Override
        public void run()
        {
            setSelection(getSelectedItemPosition() + 1, true);
            postDelayed(this, durationMills);
        }
    };

    public AutoGallery(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void startAutoScroll(int duritionMills)
    {
        // Removes any pending task first, so repeated starts keep a single pending task.
        stopAutoScroll();
        durationMills = duritionMills;
        postDelayed(scrollTask, durationMills);
    }

    public void stopAutoScroll()
    {
        removeCallbacks(scrollTask);
    }
}

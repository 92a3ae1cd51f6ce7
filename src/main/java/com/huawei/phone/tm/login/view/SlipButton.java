/*
 * Draws a two-state switch from four bitmap resources and toggles it by touch. init loads the
 * background and knob bitmaps, fixes the two knob slots and registers the view as its own touch
 * listener. onTouch updates nowChoose and requests a redraw, and onDraw then paints the background
 * and knob for that state. A registered OnChangedListener hears of each state change made by
 * touch, but not of setChecked.
 */
package com.huawei.phone.tm.login.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.phone.tm.R;

@SuppressLint({"DrawAllocation", "ClickableViewAccessibility"})
public class SlipButton extends View implements View.OnTouchListener {
    private Bitmap bgoff;
    private Bitmap bgon;

    // Knob slots: btnon starts at the left edge, and btnoff ends at the right edge of the off
    // background. With a 100-pixel background and a 40-pixel knob they start at x 0 and x 60.
    private Rect btnoff;
    private Rect btnon;

    private OnChangedListener chgLsn;
    private boolean enabled = true;

    public boolean flag = false;

    // Current checked state. It picks both the background and the knob bitmap in onDraw, and
    // isChecked reports it.
    private boolean nowChoose = false;
    private boolean onSlip = false;
    private Bitmap slipOffBtn;
    private Bitmap slipOnBtn;
    // Set by any ACTION_MOVE and cleared on ACTION_DOWN, so ACTION_UP toggles only on a tap with
    // no move in between.
    private boolean moveFlag = false;

    public float downX = 0;
    public float nowX = 0;

    // Becomes true once setOnChangedListener has run; onTouch checks it before calling chgLsn.
    private boolean isChgLsnOn = false;

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlipButton(Context context) {
        super(context);
        init();
    }

    // Sets the state directly and does not call the listener; the knob shows its new place on the
    // next draw.
    public void setChecked(boolean onOrOff) {
        if (onOrOff){
            flag=true;
            this.nowChoose = true;
            this.nowX=0;
        } else {
            flag=false;
            this.nowChoose=false;
            this.nowX=80;
        }
    }

    public boolean isChecked() {
        return nowChoose;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private void init() {
        bgon = BitmapFactory.decodeResource(getResources(), R.drawable.check_on_btn);
        bgoff = BitmapFactory.decodeResource(getResources(), R.drawable.check_off_btn);
        slipOnBtn = BitmapFactory.decodeResource(getResources(), R.drawable.switch_on_btn);
        slipOffBtn = BitmapFactory.decodeResource(getResources(), R.drawable.switch_off_btn);

        // Both rectangles take the on-knob size, and onDraw reads only their left edges.
        btnon = new Rect(0, 0, slipOnBtn.getWidth(), slipOnBtn.getHeight());
        btnoff = new Rect(bgoff.getWidth() - slipOnBtn.getWidth(), 0, bgoff.getWidth(),
                slipOnBtn.getHeight());

        // Registering itself as the touch listener sends every touch on this view to onTouch
        // below.
        setOnTouchListener(this);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = new Matrix();
        Paint paint = new Paint();
        float x;
        paint.setDither(false);

        if (!flag) {
            nowX = Float.parseFloat(String.valueOf(bgon.getWidth() / 2)) + 1;
            flag = true;
        }

        // The background is drawn first so that the knob drawn afterwards appears on top of it.
        if (nowChoose) {

            canvas.drawBitmap(bgon, matrix, paint);
        } else {

            canvas.drawBitmap(bgoff, matrix, paint);
        }

        if (onSlip) {
            if (nowX >= bgon.getWidth()) {
                x = bgon.getWidth() - slipOnBtn.getWidth() / 2;
            } else {
                x = nowX - Float.parseFloat(String.valueOf(slipOnBtn.getWidth() / 2));
            }
        } else {
            // At rest the knob sits in its slot: the left edge when checked, the right end when
            // not.
            if (nowChoose)
                x = btnon.left;
            else
                x = btnoff.left;
        }
        // The clamp keeps the knob inside the background: with a 100-pixel background and a
        // 40-pixel knob, x stays within 0 to 60.
        if (x < 0)
            x = 0;
        else if (x > bgon.getWidth() - slipOnBtn.getWidth())
            x = bgon.getWidth() - slipOnBtn.getWidth();

        if (nowChoose) {
            canvas.drawBitmap(slipOnBtn, x, 0, paint);
        } else {
            canvas.drawBitmap(slipOffBtn, x, 0, paint);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        boolean flag = false;
        // When disabled the method returns false below, so the touch is not consumed here.
        if (enabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    nowX = event.getX();
                    boolean lastChoose = nowChoose;
                    onSlip = false;
                    // Dragging sets the state by which side of the midpoint the finger is on. The
                    // width is halved as an int first, so a 101-pixel background gives a threshold
                    // of 50.0, and x of 50 or more means checked.
                    if (event.getX() >= Float.parseFloat(String.valueOf(bgon.getWidth() / 2)))
                        nowChoose = true;
                    else
                        nowChoose = false;
                    // During a drag the listener fires only when the state flips, not on every
                    // move event.
                    if (isChgLsnOn&&lastChoose!=nowChoose) {
                        chgLsn.onChanged(nowChoose);
                    }
                    moveFlag = true;
                    break;
                case MotionEvent.ACTION_DOWN:
                    moveFlag = false;
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap with no move toggles the state and notifies the listener. After a drag
                    // the state already follows the finger, so the release leaves it alone.
                    if (!moveFlag) {
                        nowChoose = !nowChoose;
                        if (isChgLsnOn) {
                            chgLsn.onChanged(nowChoose);
                        }
                    }
                    moveFlag = false;
                    break;
                default:
                    break;
            }
            // Each handled event asks for a redraw so onDraw shows the new state. Returning true
            // consumes the gesture, so the later move and up events keep arriving.
            invalidate();
            flag = true;
            return flag;
        }
        return false;
    }

    // Stores the listener and switches notification on; touch changes from now on are passed to
    // it.
    public void setOnChangedListener(OnChangedListener listener) {
        isChgLsnOn = true;
        chgLsn = listener;
    }

    // Receives the new checked state, which is true for checked.
    public interface OnChangedListener {
        void onChanged(boolean success);
    }

}

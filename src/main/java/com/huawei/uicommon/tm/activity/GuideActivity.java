/*
 * Shows a full-screen series of guide images whose drawables, layout and view ids come from the
 * "b" bundle in the launching intent. A left fling moves to the next image and a right fling moves
 * back, and a point indicator follows the current index. Flinging past the last image, tapping the
 * last image or pressing skip leaves the guide. When the "FormMore" extra is true it just finishes
 * with a slide; otherwise it starts the class named by "mainActivity" and then finishes. Images
 * are added to the flipper lazily, the first time each page is reached.
 */
package com.huawei.uicommon.tm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.huawei.ott.tm.utils.DeviceUtil;
import com.huawei.uicommon.tm.R;
import com.huawei.uicommon.tm.adapter.PointAdapter;

public class GuideActivity extends Activity implements GestureDetector.OnGestureListener {
    private GestureDetector detector;
    /**
     * Kept between 0 and mBgList.length - 1 by onFling's clamping.
     */
    private int mIndexHelpPic = 0;// help pic index
    private int mScreenWidth;
    private int mScreenHeight;
    private Button skipBtn;
    private GridView mPointGridView;
    private PointAdapter mPointAdapter;

    private ViewFlipper flipper;

    /**
     * Fully qualified class name that backToMainDesk loads with Class.forName.
     */
    private String mainActivity;

    /**
     * False unless the intent carries a true "FormMore" extra.
     */
    private boolean fromMore;

    private int[] mBgList;
    private int layoutId;
    private int skipId;
    private int flipperId;
    private int pointId;
    private int pointPic;
    private int pointPicOn;

    /**
     * The skip button leaves the guide the same way as passing the last image.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            if (fromMore) {
                gotoMore();
            } else {
                backToMainDesk();
                
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set no title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The "b" bundle must be present. Int keys that are missing read as 0.
        Bundle bundle = getIntent().getBundleExtra("b");
        mBgList = bundle.getIntArray("mBgList");
        layoutId = bundle.getInt("layoutId");
        skipId = bundle.getInt("skipId");
        flipperId = bundle.getInt("flipperId");
        pointId = bundle.getInt("pointId");
        pointPic = bundle.getInt("pointPic");
        pointPicOn = bundle.getInt("pointPicOn");
        mainActivity = bundle.getString("mainActivity");
        setContentView(layoutId);
        // get the screen size
        DeviceUtil.getScreenMetrics(GuideActivity.this);
        // These sizes become the maximum bounds of each ImageView made by addImageByID.
        mScreenWidth = DeviceUtil.getScreenWidth();
        mScreenHeight = DeviceUtil.getScreenHeight();
        // init views
        initView();
        // initData uses the views found by initView, so the two calls must stay in this order.
        initData();
        // create the gesturedetector for func: drag
        detector = new GestureDetector(this);
    }

    private void initView() {
        flipper = (ViewFlipper) findViewById(flipperId);
        skipBtn = (Button) findViewById(skipId);
        skipBtn.setOnClickListener(mOnClickListener);
        mPointGridView = (GridView) findViewById(pointId);

    }

    private void initData() {
        // Only the first image is added here. showNext adds an ImageView when a page is first
        // reached, while going back only moves through existing children.
        flipper.addView(addImageByID(mBgList[mIndexHelpPic]), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        mPointGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter gets the page count and both point drawables; setFocus is passed the current
        // index whenever it changes.
        mPointAdapter = new PointAdapter(GuideActivity.this, mBgList.length, pointPic, pointPicOn);
        mPointGridView.setAdapter(mPointAdapter);
        mPointAdapter.setFocus(mIndexHelpPic);
        
        HomeBaseActivity.reSetLayoutParmas(mBgList.length, mPointGridView, 32, 0);
        if (getIntent().hasExtra("FormMore")) {
            // The extra is read through getExtras() and cast to Boolean, and its key is spelled
            // "FormMore".
            fromMore = (Boolean) getIntent().getExtras().get("FormMore");
        }

    }

    public boolean onDown(MotionEvent e) {

        return false;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only horizontal distance counts, with a 120-pixel threshold, and velocity is ignored.
        // For example, going from x=400 to x=250 is 150 > 120, which advances. A move of 120
        // pixels or less either way changes nothing, but the fling is still consumed.
        if (e1.getX() - e2.getX() > 120) {
            mIndexHelpPic++;
            // Passing the last image undoes the increment, hides skip and leaves the guide.
            if (mIndexHelpPic >= mBgList.length) {
                skipBtn.setVisibility(View.GONE);
                mIndexHelpPic = mBgList.length - 1;
                if (fromMore) {
                    gotoMore();
                } else {
                    backToMainDesk();
                   

                }
            } else {
                showNext();
            }
        } else if (e1.getX() - e2.getX() < -120) {
            mIndexHelpPic--;
            // On the first image a right fling clamps the index back to 0 and no animation runs.
            if (mIndexHelpPic < 0) {
                mIndexHelpPic = 0;
            } else {
                showPrevious();
            }
        }
        return true;
    }

    private void showPrevious() {
        setViewStatus(R.anim.push_right_in, R.anim.push_right_out);
        flipper.showPrevious();
    }

    private void setViewStatus(int inAnimationId, int outAnimationId) {
        // Callers change the index before this call, so skip is hidden exactly when the new page
        // is the last one.
        if (mIndexHelpPic == mBgList.length - 1) {
            skipBtn.setVisibility(View.GONE);
        } else {
            skipBtn.setVisibility(View.VISIBLE);
        }

        flipper.setInAnimation(AnimationUtils.loadAnimation(GuideActivity.this, inAnimationId));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(GuideActivity.this, outAnimationId));
        mPointAdapter.setFocus(mIndexHelpPic);
    }

    private void showNext() {
        setViewStatus(R.anim.push_left_in, R.anim.push_left_out);
        // Adds the image only on the first visit to a page. For example, the first left fling
        // makes the index 1 while there is 1 child, so mBgList[1] is added and then shown. After
        // going back, the child count already exceeds the index and nothing is added.
        if (flipper.getChildCount() <= mIndexHelpPic) {
            flipper.addView(addImageByID(mBgList[mIndexHelpPic]), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT));
        }
        flipper.showNext();
    }

    public void onLongPress(MotionEvent e) {

    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        return false;
    }

    public void onShowPress(MotionEvent e) {

    }

    public boolean onSingleTapUp(MotionEvent e) {
        // Taps leave the guide only on the last image; on other pages they do nothing.
        if (mIndexHelpPic == mBgList.length - 1) {
            if (fromMore) {
                    gotoMore();
            } else {
                backToMainDesk();
          
            }
        }
        return false;
    }

    private void backToMainDesk() {
        
        try {
          
            // If the class cannot be found, the stack trace is printed and the activity still
            // finishes without opening anything.
            Intent intent = new Intent(GuideActivity.this, Class.forName(mainActivity));
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        finish();
    }
   
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * addImageById added the resource image into view return view for flipper
     * added
     * 
     * @param id drawable resource id
     * @return View
     */
    private View addImageByID(int id) {

        ImageView img = new ImageView(GuideActivity.this);
        img.setImageResource(id);
        img.setAdjustViewBounds(true);

        img.setMaxWidth(mScreenWidth);
        img.setMaxHeight(mScreenHeight);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        return img;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Every touch on the activity goes through the detector, which calls onFling and
        // onSingleTapUp.
        return detector.onTouchEvent(event);
    }

    private void gotoMore() {
        // Returns to the previous screen without starting a new activity, using a right-to-left
        // slide.
        finish();
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

    }
}

/*
 * Static helpers for a tab-style host: one shows a child activity inside a given layout, the other
 * sets the bottom grid adapter's resource ids.
 */
package com.huawei.uicommon.tm.activity;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.uicommon.tm.adapter.MainGridViewAdapter;

public class MainBaseActivity extends ActivityGroup {

	private static TranslateAnimation animation;
	private static boolean isFirst = true;

	/**
	 * 在当前布局中启动子Activity
	 * 
	 * @param gridAdapter
	 * @param mainLayout
	 * @param intent
	 * @param position
	 * @param activityManager
	 * @param selectedImg
	 * @param imgPreIndex
	 * @param imgIndex
	 */
	public static void startInThisActivity(
			MainGridViewAdapter gridAdapter,
			LinearLayout mainLayout, Intent intent, int position,
			LocalActivityManager activityManager, ImageView selectedImg,
			int imgPreIndex, int imgIndex) {
		// Highlights the chosen tab first, then clears the container so only the new child's
		// window is shown in it.
		gridAdapter.setFocus(position);
		mainLayout.removeAllViews();
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 关键的一句，将新的activity置为栈顶
		// The child is always started under the single id "subActivity". With no manager, the
		// container is left empty after removeAllViews.
		if (activityManager != null) {
			Window window = activityManager.startActivity("subActivity", intent);
			mainLayout.addView(
					window.getDecorView(),
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
		}
	}

	/**
	 * Sets the bottom button's layout, image, text and background ids on the adapter in one call.
	 */
	public static void setBottomBtnResource(MainGridViewAdapter gridAdapter,
			int layoutId, int imgId, int tvId, int bgId, int bgDrawable) {
		gridAdapter.setmLayoutId(layoutId);
		gridAdapter.setmImgId(imgId);
		gridAdapter.setmTvId(tvId);
		gridAdapter.setmBgId(bgId);
		gridAdapter.setmBgDrawable(bgDrawable);

	}
}

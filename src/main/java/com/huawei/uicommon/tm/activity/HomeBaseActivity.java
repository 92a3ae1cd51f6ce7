/*
 * Static helpers for home screens: sizing a poster grid, configuring an ad player, collecting
 * category ids from the loaded menu config, starting picture downloads for a list of videos,
 * building a logout confirmation dialog, and turning login error codes into Chinese messages.
 * downLoadPicture picks one of four loops by category id. Each loop downloads one picture field
 * per video through the given provider and records the video id against the category in
 * CategoryIdMapping. exitDialog writes the provider and first-run flag into static fields that its
 * click listeners read later, so each call replaces what earlier dialogs use.
 */
package com.huawei.uicommon.tm.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.GridView;

import com.huawei.dmpbase.DmpBase;
import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.config.Menuitem;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.provider.LoginServiceProvider;
import com.huawei.ott.tm.facade.provider.VodServiceProvider;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.NetUtil;
import com.huawei.so.OTTCache;
import com.huawei.uicommon.tm.util.UISharedPreferenceUtil;
import com.huawei.uicommon.tm.view.AdsPlayer;
import com.huawei.uicommon.tm.view.CustomDialog;

import java.util.ArrayList;

public class HomeBaseActivity {

	private static final String TAG = "HomeBaseActivity";

	static boolean mIsFirst;

	static LoginServiceProvider mLoginProvider;

	/**
	 * Shows len columns and sets the grid width to hold them exactly: len cells of width per plus
	 * len-1 gaps of span. For len 4, per 100 and span 10 the width is 400 + 30 = 430. The grid
	 * must already have layout params, since they are read and changed, not created.
	 */
	public static void reSetLayoutParmas(int len, GridView galleryVodPoster, int per, int span) {
		galleryVodPoster.setNumColumns(len);
		ViewGroup.LayoutParams params = galleryVodPoster.getLayoutParams();
		params.width = len * per + span * (len - 1);
		galleryVodPoster.setLayoutParams(params);
		galleryVodPoster.setHorizontalSpacing(span);
	}

	/**
	 * Passes the layout, gallery and indicator-point resource ids to the player in one call.
	 */
	public static void setAdsPlayerResource(AdsPlayer mAdPlayer, int mLayoutId,
			int mGalleryId, int mPointId, int mPointDrawableId,
			int mDrawableIdOn) {
		mAdPlayer.setLayoutId(mLayoutId);
		mAdPlayer.setGalleryId(mGalleryId);
		mAdPlayer.setPointId(mPointId);
		mAdPlayer.setPointDrawableId(mPointDrawableId);
		mAdPlayer.setPointDrawableIdOn(mDrawableIdOn);
	}

	/**
	 * Collects the category id of every menu item whose menu id is 20, 21 or 22, in menu order,
	 * keeping duplicates. A menu id that is not a decimal integer makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	public static ArrayList<String> getCategoryid() {
		Config config = ConfigDataUtil.getInstance().getConfig();
		ArrayList<String> Categoryids = new ArrayList<String>();
		for (Menuitem menuitem : config.getMenus().getMenuitem()) {
			switch (Integer.valueOf(menuitem.getMenuid())) {
			case 20:
			case 21:
			case 22:
				Categoryids.add(menuitem.getCategoryid());
				break;
			default:
				break;
			}
		}
		return Categoryids;
	}

	/**
	 * Chooses the picture field by category id: 7 downloads background images, 8 posters, 0 ad
	 * images, and any other id stills.
	 */
	public static void downLoadPicture(final VodServiceProvider vodServiceProvider,
			final Handler mHandler, final ArrayList<Vod> vods, final int categoryId) {
		if (categoryId == 7) {
			getTopRecomend(vodServiceProvider, vods, categoryId);
		} else if (categoryId == 8) {
			getBottomRecommend(vodServiceProvider, vods, categoryId);
		} else if (categoryId == 0) {
			getPhoneTopRecommend(vodServiceProvider, vods, categoryId);
		} else {
			getStillPictures(vodServiceProvider, vods, categoryId);
		}
	}

	/**
	 * For each non-null video with picture data, downloads its still image and maps its plain id
	 * to the category. A video whose still URL is null is logged and skipped, and null entries are
	 * passed over silently.
	 */
	private static void getStillPictures(
			VodServiceProvider vodServiceProvider, ArrayList<Vod> vods, int categoryId) {
		String strStill = null;
		for (Vod vod : vods) {
			if (vod != null && vod.getmPicture() != null) {
				strStill = vod.getmPicture().getStrStill();
                if(strStill==null){
                    Logger.w(TAG, "The url of vodid " + vod.getmStrId()
                            + " in categoryid " + categoryId + " is null.");
                    continue;
                }
				vodServiceProvider.downloadPicture(vod.getmStrId(), vod
						.getmPicture().getStrStill(), 95, 70);
				CategoryIdMapping.addId(vod.getmStrId(), categoryId + "");
			}
		}
	}

	/**
	 * Same loop as the still case, but with the ad image and its own numeric arguments; the
	 * mapping key is again the plain video id.
	 */
	private static void getPhoneTopRecommend(
			VodServiceProvider vodServiceProvider, ArrayList<Vod> vods,
			int categoryId) {
		String strAd = null;
		for (Vod vod : vods) {
			if (vod != null && vod.getmPicture() != null) {
				strAd = vod.getmPicture().getStrAd();
                if(strAd==null){
                    Logger.w(TAG, "The url of vodid " + vod.getmStrId()
                            + " in categoryid " + categoryId + " is null.");
                    continue;
                }
				vodServiceProvider.downloadPicture(vod.getmStrId(), vod
						.getmPicture().getStrAd(), 480, 165);
				CategoryIdMapping.addId(vod.getmStrId(), categoryId + "");
			}
		}
	}

	private static void getBottomRecommend(
			VodServiceProvider vodServiceProvider, ArrayList<Vod> vods,
			int categoryId) {
		String strPoster = null;
		for (Vod vod : vods) {
			if (vod != null && vod.getmPicture() != null) {
				strPoster = vod.getmPicture().getStrPoster();
                if(strPoster==null){
                    Logger.w(TAG, "The url of vodid " + vod.getmStrId()
                            + " in categoryid " + categoryId + " is null.");
                    continue;
                }
				// Unlike the still and ad loops, this call passes an extra tag "8", matching the
				// suffix on the mapping key below.
				vodServiceProvider.downloadPicture(vod.getmStrId(), vod
						.getmPicture().getStrPoster(), 106, 156, String
						.valueOf(8));
				// The key is the video id with "8" appended, e.g. id "123" becomes "1238", so it
				// is a different key from the plain id used by the still and ad loops.
				CategoryIdMapping.addId(vod.getmStrId()
						+ 8, categoryId
						+ "");
			}
		}
	}

	private static void getTopRecomend(VodServiceProvider vodServiceProvider,
			ArrayList<Vod> vods, int categoryId) {
		String strBackground = null;
		for (Vod vod : vods) {
			if (vod != null && vod.getmPicture() != null) {
				strBackground = vod.getmPicture().getStrBackground();
                if(strBackground==null){
                    Logger.w(TAG, "The url of vodid " + vod.getmStrId()
                            + " in categoryid " + categoryId + " is null.");
                    continue;
                }
				vodServiceProvider.downloadPicture(vod.getmStrId(), vod
						.getmPicture().getStrBackground(), 564, 458, String
						.valueOf(7));
				// As in the poster loop, the key gets the suffix "7" (id "123" becomes "1237"),
				// matching the tag passed to the download above.
				CategoryIdMapping.addId(vod.getmStrId()
						+ 7, categoryId
						+ "");
			}
		}
	}

	/**
	 * 退出对话框
	 * 
	 * @param activity
	 * @return
	 */
	public static CustomDialog exitDialog(final Activity activity,
			LoginServiceProvider provider, boolean isFirst, int title,
			int msg, int ok, int cancel, final Handler myHandler) {
		// Kept in static fields so the listeners below can read them; a later exitDialog call
		// changes them for any dialog still open.
		mLoginProvider = provider;
		mIsFirst = isFirst;
		return new CustomDialog.Builder(activity)
				.setTitle(title)
				.setMessage(msg)
				.setPositiveButton(ok, new DialogInterface.OnClickListener() {

					// Network state is read once, when this listener is created as the dialog is
					// built, not when the button is clicked.
					boolean isNetWork = NetUtil
							.checkNetWorkStatus(activity);

					public void onClick(DialogInterface dialog, int which) {
						// 登出后关闭大数据
						DmpBase.close();
						MyApplication.getContext().setCanSendSessionTimeout(
								false);
						// logout is only called if the network was up at build time; the local
						// cleanup below runs either way.
						if (this.isNetWork) {
							mLoginProvider.logout("1");
						}
						OTTCache.native_do_clean_cache();
						UISharedPreferenceUtil
								.clearStringSharedPreferences(UISharedPreferenceUtil.rate_sharepreference);
						Logger.i("login out ......");
						MyApplication.getContext().stopAppService();
						MyApplication.getContext().setHeartBitService(null);
						MyApplication.toolbarId = -1;
						MyApplication.getContext().setPreSendLogTime(0L);
						// The empty message is sent last, after all cleanup, so whatever handles
						// it sees the logged-out state.
						myHandler.sendMessage(myHandler.obtainMessage());

					}
				}).setNegativeButton(cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Cancelling only sets the shared first-run flag back to true.
						mIsFirst = true;
					}
				}).create();
	}

	/**
	 * 获取错误码对应字符串
	 * 
	 * @param error
	 * @return
	 */
	public static String returnErrorMsg(String error) {
		// Maps a known error code to its Chinese text and passes anything else to getErrorString,
		// which returns an empty string for codes it does not know. A null code throws
		// NullPointerException at error.equals.
		String errorStr = "";
		if (error.equals("user_notexist")) {
			errorStr = "用户不存在";
		} else if (error.equals("invalid_checkcode")) {
			errorStr = "验证码错误";
		} else if (error.equals("invalid_client")) {
			errorStr = "客户端授权失败";
		} else if (error.equals("checkcode_expire")) {
			errorStr = "验证码过期";
		} else if (error.equals("invalid_password")) {
			errorStr = "密码错误";
		} else if (error.equals("invalid_certificate")) {
			errorStr = "认证证书不合法";
		} else if (error.equals("userstate_suspend")) {
			errorStr = "用户暂停";
		} else if (error.equals("userstate_stopbyfee")) {
			errorStr = "欠费停机";
		} else if (error.equals("userstate_stopbyself")) {
			errorStr = "主动停机";
		} else if (error.equals("unsupported_response_type")) {
			errorStr = "不支持指定的访问类型";
		} else if (error.equals("invalid_client")) {
			errorStr = "客户端授权失败";
		} else if (error.equals("invalid_grant")) {
			errorStr = "提供的授权凭证无效、过期、被取消、与重定向的URI不匹配、或不是为此客户端生成的。";
		} else {
			errorStr = HomeBaseActivity.getErrorString(error);
		}
		return errorStr;
	}

	/**
	 * 获取错误对应String
	 * 
	 * @param error
	 * @return
	 */
	private static String getErrorString(String error) {
		// Second half of the code lookup; returns "" when nothing matches.
		String errorStr = "";
		if (error.equals("unauthorized_client")) {
			errorStr = "请求授权的客户端没有权限使用指定的授权凭证类型.";
		} else if (error.equals("unsupported_grant_type")) {
			errorStr = "授权服务器不支持指定的授权凭证类型。";
		} else if (error.equals("invalid_scope")) {
			errorStr = "请求置顶的授权范围无效、未知、异常或超出资源所有者的授权范围。";
		} else if (error.equals("access_denied")) {
			errorStr = "资源所有者或授权服务器拒绝请求";
		}
		return errorStr;
	}
}

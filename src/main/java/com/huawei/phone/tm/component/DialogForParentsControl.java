/*
 * Decides whether content may play under parental control. It either reports the outcome to the
 * Handler at once or opens a ParentControlDialog to ask for a PIN when the content level is above
 * the current profile level. Results go out as messages whose what is
 * UiMacroUtil.PARENTSCONTROL_CASE and whose arg1 is PARENTSCONTROL_SUCCESS or
 * PARENTSCONTROL_CANCEL. Both check methods store their level in levle first, because the PIN
 * dialog is built from that field.
 */
package com.huawei.phone.tm.component;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.util.ParentControlDialog;
import com.huawei.uicommon.tm.util.ProfileUtil;

public class DialogForParentsControl
{

	private static final String TAG = DialogForParentsControl.class.getName();

	private final Context context;

	/**
	 * Receives every result message, so it must be non-null before a check runs; the same Handler
	 * is also passed to the PIN dialog.
	 */
	Handler handle = null;

	private String currentName = null;

	/**
	 * Stays null with the four-argument constructor, which sends showPinDialog to the dialog
	 * constructor without an episode number.
	 */
	private String episodeNum = null;

	private String levle = null;

	private ParentControlDialog mParentControlDialog = null;
	
	public DialogForParentsControl(Context context, Handler handle, String level, String currentName, String episodeNum)
	{
		this.context = context;
		this.episodeNum = episodeNum;
		this.handle = handle;
		this.currentName = currentName;
		this.levle = level;
	}
	
	public DialogForParentsControl(Context context, Handler handle, String level, String currentName)
	{
		this.context = context;
		this.handle = handle;
		this.currentName = currentName;
		this.levle = level;
	}

	public void showControlDialog()
	{
		showControlDialog(levle);
	}

	public void showControlDialog(String mVodLevel)
	{
		this.levle = mVodLevel;
		Config mConfig = ConfigDataUtil.getInstance().getConfig();
		// Playback is allowed without comparing levels when the parental lock setting is the
		// string "0" or a PIN was already accepted; a null Config skips this shortcut and falls
		// through to the level check.
		if (mConfig != null && ("0".equals(mConfig.getIsparentlock()) || ParentControlDialog.isAuthBefore))
		{
			Logger.d(TAG, "user level >= vod play level");
			// 满足用户等级>=影片等级，可以播放
			successHandle();
		}
		else
		{
			if (mVodLevel == null)
			{
				cancleHandle();
			}
			else
			{
				String profileLevelStr = ProfileUtil.getCurrentProfileLevel();
				// Both levels are parsed as decimal integers, so a null or non-numeric string
				// throws NumberFormatException. Example: content "3" against profile "2" gives 3 >
				// 2 and opens the PIN dialog, while "2" against "2" succeeds.
				if (Integer.valueOf(mVodLevel) > Integer.valueOf(profileLevelStr))
				{
					Logger.d(TAG, "user level < vod play level，please input pin");
					showPinDialog(false);
				}
				else
				{
					successHandle();
				}
			}
		}
	}
	
	public void showTvControlDialog(boolean isLocked, String mVodLevel)
	{
		this.levle = mVodLevel;
		// A locked channel always asks for the PIN before the lock setting or levels are looked
		// at, and unlike showControlDialog this path never consults
		// ParentControlDialog.isAuthBefore.
		if (isLocked)
		{
			Logger.d(TAG, "locked add");
			showPinDialog(true);
		}
		else
		{
			Config mConfig = ConfigDataUtil.getInstance().getConfig();
			if (mConfig != null && "0".equals(mConfig.getIsparentlock()))
			{
				Logger.d(TAG, "user level >= vod play level");
				// 满足用户等级>=影片等级，可以播放
				successHandle();
			}
			else
			{
				if (mVodLevel == null)
				{
					cancleHandle();
				}
				else
				{
					Logger.e(TAG, "level mVodLevel" + mVodLevel);
					String profileLevelStr = ProfileUtil.getCurrentProfileLevel();
					int profileLeve = Integer.valueOf(profileLevelStr);
					Logger.d(TAG, "current profileLeve: " + profileLeve);
					if (Integer.valueOf(mVodLevel) > profileLeve)
					{
						Logger.d(TAG, "user level < vod play level，please input pin");
						showPinDialog(false);
					}
					else
					{
						successHandle();
					}
				}
			}
		}

	}

	private void successHandle()
	{
		Message msg1 = handle.obtainMessage();
		msg1.what = UiMacroUtil.PARENTSCONTROL_CASE;
		msg1.arg1 = UiMacroUtil.PARENTSCONTROL_SUCCESS;
		handle.sendMessage(msg1);
	}

	private void cancleHandle()
	{
		Message msg1 = handle.obtainMessage();
		msg1.what = UiMacroUtil.PARENTSCONTROL_CASE;
		msg1.arg1 = UiMacroUtil.PARENTSCONTROL_CANCEL;
		handle.sendMessage(msg1);
		Toast.makeText(context, context.getResources().getString(R.string.vod_url_null), Toast.LENGTH_LONG).show();
	}

	/**
	 * Only one dialog at a time: while a dialog is showing, later calls show nothing. The dialog
	 * reads levle, so the level must be assigned first.
	 */
	private void showPinDialog(boolean isLock)
	{
		if (mParentControlDialog == null || !mParentControlDialog.isShowing())
		{
			// A non-empty episode number picks the constructor that carries it; null or empty uses
			// the shorter one.
			if(!TextUtils.isEmpty(episodeNum))
			{
				mParentControlDialog = new ParentControlDialog(context, handle, currentName, episodeNum, levle, isLock);
			}else
			{
				mParentControlDialog = new ParentControlDialog(context, handle, currentName, levle,isLock);
			}
			mParentControlDialog.show();
		}
	}

	public void dismissDialog()
	{
		// When the dialog was closed some other way, the reference is kept here, but showPinDialog
		// still builds a new one because isShowing is false.
		if (mParentControlDialog != null && mParentControlDialog.isShowing())
		{
			mParentControlDialog.dismiss();
			mParentControlDialog = null;
		}
	}
	
}

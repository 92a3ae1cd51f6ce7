/*
 * Shows the player's error and information dialogs for one activity and keeps the last tracked
 * dialog in a single field. show(int, Bundle) toggles: it opens a dialog only when none is tracked
 * and otherwise closes the tracked one, while show(int) always closes and then opens.
 * showCustomizedDialog first matches the ID in its own switch, then passes it to getPlayUrlFail
 * and setShowDialogByIsHesa, which pick the message text by a user-type flag read once in the
 * constructor. Most error dialogs finish the activity when their button is pressed. The VOD and
 * program info dialogs fill inflated layouts from the content's fields.
 */
package com.huawei.phone.tm.player.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.service.HeartBitService;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.ott.tm.utils.VodPlayerUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.service.RemindService;
import com.huawei.uicommon.tm.util.UISharedPreferenceUtil;
import com.huawei.uicommon.tm.view.CustomDialog;

import java.text.DecimalFormat;

public class ShowDialog
{
    
    /**
     * Dialog IDs passed to show(). BASE_DIALOG and INFO_DIALOG have no case in either switch, so
     * they show nothing and leave dialog null.
     */
    public static final int BASE_DIALOG = -1500;
    public static final int INFO_DIALOG = -1499;
    public static final int PLAY_ERROR_DIALOG = -1498;
    public static final int TSTV_USELESS_DIALOG = -1497;
    public static final int NET_ERROR_DIALOG = -1496;
    public static final int LOAD_SO_ERROR_DIALOG = -1495;
    public static final int CHANNEL_NO_INFO_DIALOG = -1494;
    public static final int AUTHENTICATION_FAILED = -1493;
    public static final int CONNECTION_TIMEOUT = -1492;
    /**
     * Bundle key from which PLAY_ERROR_DIALOG reads its message.
     */
    public static final String ERROR_MESSAGE = "ERROR_MSG";

    
    public static final int NOT_SUPPORT_SUBSCRIBE_CHANNEL = -1491;
    public static final int NOT_SUPPORT_SUBSCRIBE_VOD = -1490;
    public static final int VOD_CAN_NOT_PLAY = -1489;
    public static final int TRAILER_CAN_NOT_PLAY = -1488;
    
 
    

    private Resources resources = null;
    private Dialog dialog = null;
    private Activity instance = null;
    /**
     * Chooses between two message variants in setShowDialogByIsHesa. It is fixed at construction,
     * so a later change of user type is not seen by this instance.
     */
    private boolean isHesa=false;
 

    public ShowDialog(Activity instance)
    {
        this.instance = instance;
        resources = instance.getResources();
        // The null check keeps equals from being called on a missing user type; in that case
        // isHesa stays false.
        if (MyApplication.getContext().getUserType() != null)
        	isHesa=MyApplication.getContext().getUserType().equals("Non unifi TV Customer");

    }

    /**
     * A second call with any ID closes the current dialog instead of opening another. Dialogs not
     * stored in dialog, such as the session-expired one, leave it null, so the next call opens
     * again.
     */
    public void show(int dialogID,Bundle bundle)
    {
        if (dialog == null)
        {
            showCustomizedDialog(dialogID,bundle);
        }
        else
        {
            hide();
        }
    }
    
    /**
     * Unlike the other overload, this does not toggle; a tracked dialog is closed and the field is
     * replaced. It passes no bundle, so PLAY_ERROR_DIALOG must come through show(int, Bundle).
     */
    public void show(int dialogID)
    {
        hide();
        showCustomizedDialog(dialogID, null);
    }
    
    public void hide()
    {
        // dialog is cleared even when it is already null, so the next show(int, Bundle) always
        // opens a dialog.
        if (dialog != null)
        {
            dialog.dismiss();
        }
        dialog = null;
    }

    private void showCustomizedDialog(int dialogID,Bundle bundle)
    {
        
        if (instance == null)
            return;
        switch (dialogID)
        {
        case PLAY_ERROR_DIALOG:
            // The bundle must be non-null here. If it lacks ERROR_MESSAGE, getString returns null
            // and that null is passed on as the message.
            String message=bundle.getString(ERROR_MESSAGE);
            dialog = showDefaultDialog(resources.getString(R.string.error_title),
                    message, resources.getString(R.string.ok));
            break;
        case TSTV_USELESS_DIALOG:
        	// Unlike the other cases, this text is written in the code rather than read from
        	// resources.
        	dialog = showDefaultDialog(
                "message",
                "PLTV channel to be implement ! please back .",
                resources.getString(R.string.ok));
        	break;
        case LOAD_SO_ERROR_DIALOG:
            dialog = showDefaultDialog(
                    resources.getString(R.string.net_error_title),
                    resources.getString(R.string.player_load_failed),
                    resources.getString(R.string.vod_dialog_info_close));
            break;
        case NET_ERROR_DIALOG:
            dialog = showDefaultDialog(
                    resources.getString(R.string.net_error_title),
                    resources.getString(R.string.net_error_content),
                    resources.getString(R.string.vod_dialog_info_close));
            break;
        case CHANNEL_NO_INFO_DIALOG:
        	// The only error dialog here whose button leaves the activity running.
        	dialog = showDialogWithoutCloseInstance(
                    resources.getString(R.string.error_title),
                    resources.getString(R.string.no_channel_info_suggestion),
                    resources.getString(R.string.vod_dialog_info_close));
            break;
        case AUTHENTICATION_FAILED:
        	// authenticationFailed sets dialog itself. It does not set it for the session-expired
        	// dialog or for versions other than 0 and 1.
        	authenticationFailed();
            break;
        case CONNECTION_TIMEOUT:
        	dialog = showDefaultDialog(
                    resources.getString(R.string.net_error_title),
                    resources.getString(R.string.time_out),
                    resources.getString(R.string.vod_dialog_info_close));
            break;
            
        default:
            // IDs not matched above go to getPlayUrlFail, which sets dialog to null for any ID it
            // does not know either.
            getPlayUrlFail(dialogID);
            break;
        }
    }
    
    private void getPlayUrlFail(int dialogID)
    {
        switch (dialogID)
        {
        case NOT_SUPPORT_SUBSCRIBE_CHANNEL:
            setShowDialogByIsHesa(NOT_SUPPORT_SUBSCRIBE_CHANNEL);
            break;
        case NOT_SUPPORT_SUBSCRIBE_VOD:
            setShowDialogByIsHesa(NOT_SUPPORT_SUBSCRIBE_VOD);
            break;
        case VOD_CAN_NOT_PLAY:
            setShowDialogByIsHesa(VOD_CAN_NOT_PLAY);
            break;
        case TRAILER_CAN_NOT_PLAY:
            setShowDialogByIsHesa(TRAILER_CAN_NOT_PLAY);
            break;
        default:
            dialog=null;
            break;
        }
    }
    /**
     * For the first three keys the title and button are the same and only the message resource
     * depends on isHesa; TRAILER_CAN_NOT_PLAY uses one message for both user types.
     */
    private void setShowDialogByIsHesa(int key )
    {
        switch (key)
		{
		case NOT_SUPPORT_SUBSCRIBE_CHANNEL:
	        if(!isHesa)
	        	dialog = showDefaultDialog(resources.getString(R.string.net_error_title),
		                resources.getString(R.string.errorcode_oldtm_308163_tvod),
		                resources.getString(R.string.vod_dialog_info_close));
	        else  
	        	dialog = showDefaultDialog(resources.getString(R.string.net_error_title),
	                resources.getString(R.string.errorcode_hesa_308163_tvod),
	                resources.getString(R.string.vod_dialog_info_close));
			break;
		case NOT_SUPPORT_SUBSCRIBE_VOD:
	        if(!isHesa)
	        	dialog = showDefaultDialog(resources.getString(R.string.net_error_title),
		                resources.getString(R.string.errorcode_oldtm_308163_vod),
		                resources.getString(R.string.vod_dialog_info_close));
	        else 
	        	dialog = showDefaultDialog(resources.getString(R.string.net_error_title),
               		resources.getString(R.string.errorcode_hesa_308163_vod),
               		resources.getString(R.string.vod_dialog_info_close));
			break;
		case VOD_CAN_NOT_PLAY:
	        if(!isHesa)
	        	dialog = showDefaultDialog(resources.getString(R.string.net_error_title),
		                resources.getString(R.string.errorcode_oldtm_308165_vod),
		                resources.getString(R.string.vod_dialog_info_close));
	        else 
	        	dialog = showDefaultDialog(resources.getString(R.string.net_error_title),
         		resources.getString(R.string.errorcode_hesa_308165_vod),
         		resources.getString(R.string.vod_dialog_info_close));
			break;
		case TRAILER_CAN_NOT_PLAY:
			dialog = showDefaultDialog(resources.getString(R.string.net_error_title),
	                resources.getString(R.string.errorcode_308165_trailer),
	                resources.getString(R.string.vod_dialog_info_close));
			break;
		default:
			break;
		}
    }

    private void authenticationFailed()
    {
        // Version 1 checks login state first, and version 0 goes straight to the no-purchase
        // dialog. Any other version shows nothing and leaves dialog null, since both callers clear
        // it or find it null.
        if (1 == ConfigDataUtil.getInstance().getVersion())
        {
        	MyApplication myapp = MyApplication.getContext();
    		boolean isLogin = myapp.isLogin();
    		if (!isLogin)
    		{
    			// Session expired: this dialog is not stored in dialog, so hide() cannot dismiss
    			// it.
    			new CustomDialog.Builder(instance).setMessage(resources.getString(R.string.session_expired))
    	        .setPositiveButton("OK", new DialogInterface.OnClickListener()
    	    {
    	        public void onClick(DialogInterface dialog, int which)
    	        {
    	        	// stop heartbeat
    	        	MyApplication.getContext().stopService(
    	        			new Intent(MyApplication.getContext(),
    	        					HeartBitService.class));
    	        	// Both services are stopped and the rate preference is cleared before
    	        	// killProcess ends the app, because nothing after killProcess runs.
    	        	MyApplication.getContext().stopService(
    	        			new Intent(MyApplication.getContext(),
    	        					RemindService.class));
    				UISharedPreferenceUtil
    						.clearStringSharedPreferences(UISharedPreferenceUtil.rate_sharepreference);
    				MyApplication.getContext().onTerminate();
    				android.os.Process.killProcess(android.os.Process.myPid());
    	        	return;
    	        }
    	    }).create().show();	
    		}
    		else
    		{
                // When logged in, the failure is shown as a missing purchase, and the button
                // finishes the activity.
                dialog = showDefaultDialog(resources.getString(R.string.error_title),
                        resources.getString(R.string.no_purchase),
                        resources.getString(R.string.vod_dialog_info_close));
    		}
        }
        else if (0 == ConfigDataUtil.getInstance().getVersion())
        {
            dialog = showDefaultDialog(resources.getString(R.string.error_title),
                    resources.getString(R.string.no_purchase),
                    resources.getString(R.string.vod_dialog_info_close));
        }
    }


    /**
     * Builds, shows and returns a dialog whose single button dismisses it and then finishes the
     * hosting activity. Callers store the result in dialog so hide() can close it.
     */
    private Dialog showDefaultDialog(String title, String msg, String buttonInfo)
    {

        CustomDialog dialog = new CustomDialog.Builder(instance).setMessage(msg)
                .setPositiveButton(buttonInfo, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                    instance.finish();
                }
            }).create();
        dialog.show();
        return dialog;
    }
    
    private Dialog showDialogWithoutCloseInstance(String title, String msg, String buttonInfo)
    {

        CustomDialog dialog = new CustomDialog.Builder(instance).setMessage(msg)
                .setPositiveButton(buttonInfo, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            }).create();
        dialog.show();
        return dialog;
    }


    /**
     * Names longer than 30 characters keep their first 29 and get "...", so a 35-character name
     * shows as 32 characters; a name of exactly 30 is kept whole. The name must be non-null.
     */
    public void showVodInfoDialog(Vod vod)
    {

        LayoutInflater factory = LayoutInflater.from(instance);

        final View view = factory.inflate(R.layout.vod_dialog_info, null);
        String title = vod.getmStrName();
        if (title.length() > 30)
        {
            title = title.substring(0, 29) + "...";
        }
        initInfoDialogData(view, vod);
        dialog = new CustomDialog.Builder(instance).setTitle(title)
                .setContentView(view)
                .setNegativeButton(R.string.vod_dialog_info_close, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    return;
                }
            }).create();
        dialog.show();
        // Any key event, down or up, dismisses the dialog and is consumed, so no key reaches the
        // activity while the dialog is open.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {

            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                dialog.dismiss();
                return true;
            }
        });

    }

    private void initInfoDialogData(View view, Vod vod)
    {
        TextView myDurtion = (TextView) view.findViewById(R.id.movies_info_text_minutes);
        TextView myDuMin = (TextView) view.findViewById(R.id.movie_danwei);
        setDuartionPgCountroy(view, vod, myDurtion, myDuMin);

        TextView myPrice = (TextView) view.findViewById(R.id.movies_info_myprice);
        // The shown price is price times conversion rate to two decimals, followed by the currency
        // text: "12" with rate "0.25" and money "X" gives "3.00 X". Both strings must parse as
        // numbers. A value of -1 in either, or an empty money string, shows the unknown text.
        if (!TextUtils.isEmpty(vod.getmStrPrice()))
        {
        	double price = Double.parseDouble(vod.getmStrPrice());
        	double rate = Double.parseDouble(ConfigDataUtil.getInstance()
							.getConfig().getConversionRate());
        	String money = ConfigDataUtil.getInstance().getConfig()
							.getMoney();
        	if (price != -1 && rate != -1 && !TextUtils.isEmpty(money))
        	{
        		DecimalFormat df = new DecimalFormat("0.00");
        		String priInt = df.format(price * rate);
        		myPrice.setText(priInt  + " " + money);
        	}
        	else
        	{
        		myPrice.setText(R.string.unknown_string);
			}
        }
        else
        {
            myPrice.setText(instance.getResources().getString(R.string.unknown_string));

        }

        TextView myReleaseDate = (TextView) view.findViewById(R.id.movies_info_releasedate);
        String myDate;
        if (TextUtils.isEmpty(vod.getmStrProducedate()))
        {
            myDate = instance.getResources().getString(R.string.unknown_string);
        }
        else
        {
            myDate = dateFormat(vod.getmStrProducedate());
        }
        myReleaseDate.setText(myDate);
        setCastStars(view, vod);
        TextView myShowSummary = (TextView) view.findViewById(R.id.moive_info_text);
        myShowSummary.setText(instance.getResources().getString(R.string.summary) + " "
                + vod.getmStrIntroduce());

    }
    
    /**
     * With no cast, the director and actor views keep whatever the layout defines. Otherwise each
     * empty value shows the unknown text.
     */
    private void setCastStars(View view, Vod vod)
    {
        if(vod.getmCast() !=null)
        {
            TextView mystars = (TextView) view.findViewById(R.id.movies_info_mydirector);
            String str = vod.getmCast().getmStrDirector();
            if (!TextUtils.isEmpty(str))
            {
                mystars.setText(str);
            }
            else
            {
                mystars.setText(R.string.unknown_string);
            }
            TextView mystarscontent = (TextView) view.findViewById(R.id.starscontent);
            String strs = vod.getmCast().getmStrActor();
            if (!TextUtils.isEmpty(strs))
            {
                mystarscontent.setText(strs);
            }
            else
            {
                mystarscontent.setText(R.string.unknown_string);
            }
        }

    }
    
    /**
     * Reads only the first media file, so the VOD must have at least one. A duration of exactly
     * "1" gets the singular minute label and any other non-empty value the plural. An empty one
     * shows the no-data text and leaves the unit label unchanged.
     */
    private void setDuartionPgCountroy(View view,Vod vod,TextView myDurtion,TextView myDuMin)
    {
        if (vod.getmArrMediafiles().get(0).getmStrElapsetime() != null
                && vod.getmArrMediafiles().get(0).getmStrElapsetime().equals("1"))
        {
            myDurtion.setText(vod.getmArrMediafiles().get(0).getmStrElapsetime());
            myDuMin.setText(R.string.time_minute);
        }
        else if (!TextUtils.isEmpty(vod.getmArrMediafiles().get(0).getmStrElapsetime()))
        {
            myDurtion.setText(vod.getmArrMediafiles().get(0).getmStrElapsetime());
            myDuMin.setText(R.string.time_minutes);
        }
        else
        {
            myDurtion.setText(instance.getResources().getString(R.string.vod_latest_datanull));
        } 

        TextView myPGRating = (TextView) view.findViewById(R.id.movies_info_rating_id);
        // The rating id is trimmed and must parse as an integer. Only values from 0 to 5 inclusive
        // are looked up through SharedPreferenceUtil; anything else shows the unknown text.
        if (!TextUtils.isEmpty(vod.getmStrRatingid())
                && java.lang.Integer.valueOf(vod.getmStrRatingid().trim()) >= 0
                && java.lang.Integer.valueOf(vod.getmStrRatingid().trim()) <= 5)
        {
            myPGRating.setText(SharedPreferenceUtil.getLevelByIdSharedPre(vod.getmStrRatingid()));
        }
        else
        {
            myPGRating.setText(R.string.unknown_string);
        }

        TextView myCounty = (TextView) view.findViewById(R.id.movies_info_country);
        String countryStr;
        if (!TextUtils.isEmpty(vod.getmStrCountry()))
        {
            // Country names are read from the "channelVersion" preferences under "VOD_COUNTRY"
            // followed by the country value. A missing key yields an empty string, not the unknown
            // text.
            SharedPreferences preferences = instance.getSharedPreferences("channelVersion",
                    Context.MODE_PRIVATE);
            countryStr = preferences.getString("VOD_COUNTRY" + vod.getmStrCountry(),
                    "");
        }
        else
        {
            countryStr = instance.getResources().getString(R.string.unknown_string);
        }
        myCounty.setText(countryStr);        
    }
   
    /**
     * Only the length decides the layout. 8 characters are read as yyyyMMdd and 10 characters as
     * yyyy?MM?dd, with the characters at positions 4 and 7 skipped unchecked. Both become dd/MM
     * yyyy. Null or any other length gives the no-data string.
     */
    private String dateFormat(String data)
    {
        String newData = null;
        String year;
        String month;
        String day;
        if (data != null && data.toCharArray().length == 8)
        {
            year = data.substring(0, 4);
            month = data.substring(4, 6);
            day = data.substring(6, 8);
            newData = day + "/" + month + " " + year;
        }
        else if (data != null && data.toCharArray().length == 10)
        {
            year = data.substring(0, 4);
            month = data.substring(5, 7);
            day = data.substring(8, 10);
            newData = day + "/" + month + " " + year;
        }
        else
        {
            newData = instance.getResources().getString(R.string.vod_latest_datanull);
        }
        return newData;
    }

    
    /**
     * for TV show
     */
    public void showTvInfoDialog(PlayBill program)
    {

        // Works like showVodInfoDialog: the layout is filled before the dialog is built, titles
        // over 30 characters are cut to 29 plus "...", and any key dismisses the dialog.
        LayoutInflater factory = LayoutInflater.from(instance);

        final View view = factory.inflate(R.layout.tv_dialog_info, null);
        initInfoDialog(view, program);
        String title = program.getmStrName();
        if (title.length() > 30)
        {
            title = title.substring(0, 29) + "...";
        }
        dialog = new CustomDialog.Builder(instance).setTitle(title)
                .setContentView(view)
                .setNegativeButton(R.string.vod_dialog_info_close, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface arg0, int arg1)
                {
                    return;
                }
            }).create();
        dialog.show();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {

            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                dialog.dismiss();
                return true;
            }
        });
    }

    /**
     * Shows the start and end times as two parsePlaybillTime results joined by " - ", then the
     * program's introduction.
     */
    private void initInfoDialog(View view, PlayBill info)
    {
        String begin;
        String end;
        begin = info.getmStrStartTime();
        end = info.getmStrEndTime();

        TextView myBeginEnd = (TextView) view.findViewById(R.id.playbill_time);
        myBeginEnd.setText(VodPlayerUtil.parsePlaybillTime(begin) + " - "
                + VodPlayerUtil.parsePlaybillTime(end));

        TextView mySum = (TextView) view.findViewById(R.id.playbill_sum);
        mySum.setText(info.getmStrIntroduce());
    }
}

/*
 * Looks up the player's video surface and its overlays (buffering layout, middle pause image,
 * bandwidth text, channel drawer panel and list) in the activity's layout, and hands surface
 * lifecycle callbacks to the activity. Touches on the surface go to a SurfaceViewControl created
 * in setListeners. Every show, hide and set helper uses a field that is null until initViews has
 * run, so initViews must come first.
 */
package com.huawei.phone.tm.player.activity.components;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.Panel;
import com.huawei.phone.tm.player.activity.MediaPlayerActivity;

public class PlayerSurface extends BaseComponentsView
{

    private RelativeLayout relativeBuffer;

    public RelativeLayout relativePanelContent;

    public Panel channelPanel;

    private TextView textBandwidth;

    public ImageView midPauseImg;

    public ListView listViewSubtitle;

    public SurfaceView msurfaceView;

    public ListView listViewDrawer;

    public PlayerSurface(MediaPlayerActivity playerActivity)
    {
        super(playerActivity);
    }

    private SurfaceViewControl mviewCtrl;

    public RelativeLayout playBackground;

    @Override
    public void initViews()
    {
        playBackground = (RelativeLayout)playerActivity.findViewById(R.id.play_rl);
        msurfaceView = (SurfaceView)playerActivity.findViewById(R.id.media_surfaceview);
        relativeBuffer = (RelativeLayout)playerActivity.findViewById(R.id.media_buffer_layout);
        midPauseImg = (ImageView)playerActivity.findViewById(R.id.media_middle_pause);
        textBandwidth = (TextView)playerActivity.findViewById(R.id.media_bandwidth);
        channelPanel = (Panel)playerActivity.findViewById(R.id.media_slidingdrawer);
        relativePanelContent = (RelativeLayout)playerActivity.findViewById(R.id.media_panelContent);
        listViewDrawer = (ListView)playerActivity.findViewById(R.id.channel_content);
        // The activity is registered as the holder callback, so the activity learns when the
        // surface is created, changed or destroyed and can draw into it.
        SurfaceHolder mSurfaceholder = msurfaceView.getHolder();
        mSurfaceholder.addCallback(playerActivity);
    }

    @Override
    public void setListeners()
    {
        // The controller is kept in a field only so deleteObservers can reach it later;
        // deleteObservers must therefore not be called before setListeners.
        mviewCtrl = new SurfaceViewControl(this);
        msurfaceView.setOnTouchListener(mviewCtrl);
    }

    public SurfaceView getSurface()
    {
        return msurfaceView;
    }

    public void showBufferIcon()
    {
        relativeBuffer.setVisibility(View.VISIBLE);
    }

    public void hideBufferIcon()
    {
        relativeBuffer.setVisibility(View.GONE);
    }

    public void showPauseImgView()
    {
        midPauseImg.setVisibility(View.VISIBLE);
    }

    public void hidePauseImgView()
    {
        midPauseImg.setVisibility(View.GONE);
    }

    public void showBandwidth(String bandwidth)
    {
        textBandwidth.setText(bandwidth);
    }

    /**
     * Passes the removal straight to the touch controller and does not touch the views.
     */
    public void deleteObservers()
    {
        mviewCtrl.deleteObservers();
    }

    /**
     * Hides only the buffering layout and the surface itself; the pause image, bandwidth text and
     * channel panel keep their current visibility.
     */
    @Override
    public void hide()
    {
        hideBufferIcon();
        msurfaceView.setVisibility(View.GONE);
    }


}

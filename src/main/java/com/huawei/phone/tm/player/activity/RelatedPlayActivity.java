/*
 * Screen shown in place of video that offers related recommendations and a replay button. display
 * hides the surface and controls, sets the page title, hands the gallery, its adapter and the
 * no-data text to the RelatedMemProxy so it can fill them, and shows the replay area. Tapping a
 * recommendation asks playerCtrl to play it and closes this screen; tapping replay clears the
 * list, asks playerCtrl to replay the last VOD and closes. isRelate is set while the screen is
 * shown and on resume, and cleared on replay.
 */
package com.huawei.phone.tm.player.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.player.activity.components.PlayerControlBar;
import com.huawei.phone.tm.player.activity.components.PlayerSurface;
import com.huawei.phone.tm.player.activity.components.PlayerTitle;
import com.huawei.phone.tm.player.adapter.RelatedVodAdapter;
import com.huawei.phone.tm.player.proxy.RelatedMemProxy;
import com.huawei.phone.tm.vod.activity.MovieLayout;
import com.huawei.phone.tm.vod.service.VodMovieListener;
import com.huawei.playerinterface.DmpPlayer;

import java.util.ArrayList;

public class RelatedPlayActivity extends MediaPlayerActivity implements
        View.OnClickListener {

    private static final String TAG = RelatedPlayActivity.class.getName();

    RelativeLayout relativeReplay;
    Button buttonReplay;
    /**
     * Set from memMediaInfo in display; initRelatedGallery and release use it, so display must run
     * first.
     */
    RelatedMemProxy mediaProxy = null;


    MovieLayout relatedLayout = null;
    RelativeLayout recommendrelateLayout = null;
    TextView nodataTextView = null;
    private RelatedVodAdapter imageAdapter;
    private ArrayList<Vod> relatedVodlist = null;



    private VodMovieListener galleryItemClick = new VodMovieListener() {

        @Override
        public void onItemClick(Vod mVod, int position) {
            // The new VOD is requested first, then the thread waits 1.5 seconds before finish()
            // closes this screen without an animation.
            playerCtrl.playRecommednVod(mVod);
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            finish();
            overridePendingTransition(0, 0);
        }
    };

    @Override
    protected void initViews() {
        mplayerTitle = new PlayerTitle(this);
        mSurface = new PlayerSurface(this);
        mplayerCtrlBar = new PlayerControlBar(this);
    }

    @Override
    public void display() {
        isRelate = true;
        mediaProxy = (RelatedMemProxy)memMediaInfo;
        mplayerTitle.btnInfo.setVisibility(View.GONE);
        mSurface.hide();
        mplayerCtrlBar.enableForLoad();
        mplayerTitle.enableForLoad();
        mplayerCtrlBar.hide();
        mplayerTitle.setMediaName(getResources().getString(R.string.may_love), null);
        // Must run before showReplayButton, which uses recommendrelateLayout looked up here.
        initRelatedGallery();

        showReplayButton();
    }

    /**
     * 显示相关推荐
     */
    private void initRelatedGallery() {

        recommendrelateLayout = (RelativeLayout) findViewById(R.id.media_replay);
        nodataTextView = (TextView) findViewById(R.id.media_nodata);
        relatedLayout = (MovieLayout) findViewById(R.id.related_gallery);
        relatedLayout.setmVodMovieListener(galleryItemClick);
        // The list returned by the proxy is kept here so onClick can clear it on replay.
        relatedVodlist = mediaProxy.getRelatedVodList();
        imageAdapter = new RelatedVodAdapter(this, relatedVodlist);
        // The same MovieLayout is given to the proxy as both the recommend layout and the related
        // layout.
        mediaProxy.setRecommendrelateLayout(relatedLayout);
        mediaProxy.setNodataTextView(nodataTextView);
        mediaProxy.setAdapterInstance(imageAdapter);
        mediaProxy.setRelatedLayout(relatedLayout);

    }

    private void showReplayButton() {

        relativeReplay = (RelativeLayout) findViewById(R.id.relative_media_replay);
        relativeReplay.setVisibility(View.VISIBLE);
        buttonReplay = (Button) findViewById(R.id.media_btn_replay);
        buttonReplay.setOnClickListener(this);
        recommendrelateLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View arg0) {
        isRelate = false;
        // The list is cleared before replay so the recommendations are dropped as the screen
        // closes.
        if (relatedVodlist.size() > 0) {

            relatedVodlist.clear();
        }
        playerCtrl.replayLastVod();
        finish();
        overridePendingTransition(0, 0);

    }

    /**
     * Left empty so the parent's control display does nothing on this screen; the following empty
     * overrides do the same for their calls.
     */
    @Override
    public void showPlayerCtrl() {

    }

    @Override
    public void hidePlayerCtrl() {

    }

    @Override
    public void endPlay() {

    }

    public void release() {
        mediaProxy.releaseImg();
    }

    @Override
    public void setDefaultVoice() {

    }

    @Override
    protected void pause() {
        super.onPause();
        // The wake lock is released if held and the field cleared so a later pause does not
        // release it again.
        if (null != wakeLock) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // The player is resumed only when input is not locked by the keyguard.
        boolean locked = km.inKeyguardRestrictedInputMode();
        Logger.d(TAG, "MediaPlayer->VodPlayer->onResume->" + locked);

        if (!locked) {
            boolean canSendTimeout = MyApplication.getContext()
                    .isCanSendSessionTimeout();
            // When the application no longer allows a session timeout to be sent, the resume is
            // skipped; otherwise the screen is marked as related again and setUnlocked runs.
            if (!canSendTimeout) {
                Logger.d(TAG,
                        "MediaPlayer->VodPlayer->onResume->has session time out,do not resume player");
            } else {
                isRelate = true;
                setUnlocked();
            }
        }
    }

    @Override
    protected void resumePlay() {

    }

    @Override
    public void onStartPlaying(DmpPlayer arg0) {

    }

    @Override
    public void onSeekStart(DmpPlayer arg0) {

    }



}

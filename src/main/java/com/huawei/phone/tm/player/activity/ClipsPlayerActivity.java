/*
 * VOD player variant for clips shown in a preview style: begin and end times are visible, the
 * control bar is disabled, and play/pause and seeking are turned off. The play, bookmark and
 * playback-start hooks have empty bodies. getVodUrl reads the URL from the memory proxy, pretreats
 * it and shows an error dialog when the result is null.
 */
package com.huawei.phone.tm.player.activity;

import android.view.View;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.player.common.UrlGenerator;
import com.huawei.phone.tm.player.proxy.ClipsMemProxy;
import com.huawei.phone.tm.player.proxy.VodMemProxy;
import com.huawei.playerinterface.DmpPlayer;

public class ClipsPlayerActivity extends VodPlayerActivity  {

    @Override
    void setMemProxy() {
        mediaProxy = (ClipsMemProxy)memMediaInfo;
    }

    void isdoControl() {
        play();
    }

    @Override
    public void showStyle() {
        // Calls the parent's button setup explicitly, bypassing this class's override that
        // disables play/pause and seeking.
        super.showStyle();
        showPreviewStyle();
        super.showBusinessButtons();
    }

    void showPreviewStyle() {
        mplayerCtrlBar.textBeginTime.setVisibility(View.VISIBLE);
        mplayerCtrlBar.textEndTime.setVisibility(View.VISIBLE);
        mplayerCtrlBar.disable();
    }

    @Override
    public void onStartPlaying(DmpPlayer arg0) {
    }

    @Override
    public void play() {
    }

    void addBookmark() {
    }

    @Override
    void getVodUrl(){
        // Falls back to the memory proxy when setMemProxy has not run yet.
        if (mediaProxy == null) {
            mediaProxy = (VodMemProxy) memMediaInfo;
        }
        playUrl = mediaProxy.getVodUrl();
        mVideoType = 0;
        playUrl = UrlGenerator.pretreatUrl(playUrl);
        // When pretreatUrl returns null, playUrl stays null and only the error dialog is shown.
        if (playUrl == null) {
            DialogUtil.createNoDisplayErrorCodeDialog(
                    ClipsPlayerActivity.this, String.valueOf("501202"), onClickListener)
                    .show();
        }
    }

    @Override
    public void showBusinessButtons() {
        mplayerCtrlBar.btnPlayPause.setImageResource(R.drawable.vod_play_pause_no);
        mplayerCtrlBar.btnPlayPause.setEnabled(false);
        mplayerCtrlBar.btnPlayPause.setClickable(false);
        mplayerCtrlBar.seekBarTime.setEnabled(false);
    }

    @Override
    public void onSeekStart(DmpPlayer arg0) {
    }

}

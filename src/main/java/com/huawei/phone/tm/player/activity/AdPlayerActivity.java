/*
 * Player screen for an advertisement. bindViewControl fetches the PlayAD singleton and registers
 * this activity with it, and display then makes that ad the only observer of the player proxy,
 * hides the normal controls and shows a countdown box. Each progress message updates the remaining
 * seconds, and the end of playback notifies the ad and closes the screen.
 */
package com.huawei.phone.tm.player.activity;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.player.common.PlayAD;

public abstract class AdPlayerActivity extends MediaPlayerActivity {

    PlayAD ad;
    RelativeLayout adLayout;
    String adUrl;
    TextView textAdSurplusTime;

    @Override
    public void display() {
        super.display();
        showAdStyle();
        adPlay();
    }

    void showAdStyle() {
        // Existing observers are removed first so only the ad listens to player events.
        mpeplayerProxy.deleteObservers();
        mpeplayerProxy.addObserver(ad);
        mSurface.deleteObservers();
        hidePlayerCtrl();
        showAdSurplusTime();
    }

    void showAdSurplusTime() {
        adLayout = (RelativeLayout) findViewById(R.id.meida_ad_information);
        textAdSurplusTime = (TextView) findViewById(R.id.media_ad_textview);
        adLayout.setVisibility(View.VISIBLE);
    }

    void adPlay() {
        adUrl = ad.getPlayUrl();
    }

    @Override
    public void startPlay(Message msg) {
        contentMaxTime = mDmpPlayer.getDuration();
        int playTime = (Integer) msg.obj;
        // Remaining time in seconds, rounded: duration 30000 ms and position 12400 ms give 17.6,
        // shown as 18; a position past the end is clamped to 0.
        double surplusTimeIndouble = ((double) (contentMaxTime - playTime)) / 1000;
        int surplusTime = (int) Math.round(surplusTimeIndouble);
        if (surplusTime < 0) {
            surplusTime = 0;
        }
        textAdSurplusTime.setText(Integer.toString(surplusTime));
    }

    @Override
    public void setMediaInfo() {
    }

    @Override
    public void endPlay() {
        ad.playOver();
        finish();
    }

    public void release() {

    }

    @Override
    public void bindViewControl() {
        ad = PlayAD.getInstance();
        ad.setPlayerInstance(this);
    }
}

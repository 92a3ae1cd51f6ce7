/*
 * Binds the player's header bar: the back, chapter and info buttons, the channel and playlist
 * names, the chapter gallery and the episode tab and content grids, all found by id in the
 * activity's layout. One TitleViewControl receives the header's clicks, touches and gallery picks,
 * and the public methods toggle visibility, enabled state and text colour of these views. After
 * initViews the chapter button is gone until showChapterButton is called. disableForLoad and
 * enableForLoad are the pair that gray out the chapter button during loading and then restore it.
 */
package com.huawei.phone.tm.player.activity.components;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.player.activity.MediaPlayerActivity;
import com.huawei.phone.tm.vod.activity.MovieLayout;

public class PlayerTitle extends BaseComponentsView
{

    public Button btnSubtitle;

    public Button btnInfo;

    private TextView channelName;

    private Button btnBack;

    private TextView mediaName;

    private TitleViewControl titleCtrl;

    public RelativeLayout relativetitleLayout;

    public RelativeLayout relativeChapter;

    public MovieLayout galleryChapter;

    public RelativeLayout relativeVodTextView;

    public RelativeLayout relativeEpisodeLayout;

    public GridView gridviewTab;

    public GridView gridviewContent;


    /**
     * 横向滚动栏
     */
    public HorizontalScrollView seriesScrollView;

    public RelativeLayout relativeTitle;

    public Button btnChapter;

    public PlayerTitle(MediaPlayerActivity playerActivity)
    {
        super(playerActivity);
    }

    @Override
    public void initViews()
    {
        relativeTitle = (RelativeLayout)playerActivity.findViewById(R.id.meida_player_header);
        relativetitleLayout = (RelativeLayout)playerActivity.findViewById(R.id.media_title_txt);
        btnBack = (Button)playerActivity.findViewById(R.id.media_back_btn);
        channelName = (TextView)playerActivity.findViewById(R.id.media_movie_name);
        mediaName = (TextView)playerActivity.findViewById(R.id.meida_playlist);
        btnChapter = (Button)playerActivity.findViewById(R.id.media_btn_chapter);
        btnInfo = (Button)playerActivity.findViewById(R.id.media_info);
        relativeChapter = (RelativeLayout)playerActivity.findViewById(R.id.media_chapter_layout);
        galleryChapter = (MovieLayout)playerActivity.findViewById(R.id.media_chapter_gallery);
        relativeEpisodeLayout = (RelativeLayout)playerActivity.findViewById(R.id.media_episode_layout);
        gridviewTab = (GridView)playerActivity.findViewById(R.id.media_gv_tab);
        seriesScrollView = (HorizontalScrollView)playerActivity.findViewById(R.id.media_gv_tab_scr);
        gridviewContent = (GridView)playerActivity.findViewById(R.id.media_gv_tab_content);
        // The chapter button starts hidden; a caller reveals it with showChapterButton and a label
        // resource.
        hideChapterButton();
    }

    @Override
    public void setListeners()
    {
        // One controller serves the back, chapter and info clicks, touches on the header and item
        // picks in the chapter gallery, and tells them apart by view id.
        titleCtrl = new TitleViewControl(this);
        btnBack.setOnClickListener(titleCtrl);
        relativeTitle.setOnTouchListener(titleCtrl);
        galleryChapter.setmVodMovieListener(titleCtrl);
        btnChapter.setOnClickListener(titleCtrl);
        btnInfo.setOnClickListener(titleCtrl);
    }

    @Override
    public void show()
    {
        relativeTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide()
    {
        relativeTitle.setVisibility(View.GONE);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one hides the playlist line
     * instead of showing a blank label.
     */
    public void setTitle(String title)
    {
        if (!TextUtils.isEmpty(title))
        {
            mediaName.setVisibility(View.VISIBLE);
            mediaName.setText(title);
        }
        else
        {
            mediaName.setVisibility(View.GONE);
        }
    }

    /**
     * Always makes the channel name visible and sets it to name, even when name is empty, unlike
     * setTitle.
     */
    public void setMediaName(String name, String mMediaName)
    {
        channelName.setVisibility(View.VISIBLE);
        channelName.setText(name);
    }

    /**
     * textResId goes to setText(int), so it must be a string resource id; it is not a number to
     * display.
     */
    public void showChapterButton(int textResId)
    {
        btnChapter.setVisibility(View.VISIBLE);
        btnChapter.setText(textResId);
    }

    /**
     * Changes only the enabled flag; visibility and text colour stay as they are, unlike
     * disableForLoad.
     */
    public void disableChapterButton()
    {
        btnChapter.setEnabled(false);
    }

    public void enableChapterButton()
    {
        btnChapter.setEnabled(true);
    }

    public void hideChapterButton()
    {
        btnChapter.setVisibility(View.GONE);
    }

    public void showChapterRelative()
    {
        relativeChapter.setVisibility(View.VISIBLE);
    }

    public void hideChapterRelative()
    {
        relativeChapter.setVisibility(View.GONE);
    }

    /**
     * Goes further than disableChapterButton: it also blocks clicks, grays the text and hides the
     * episode layout.
     */
    public void disableForLoad()
    {
        btnChapter.setEnabled(false);
        btnChapter.setClickable(false);
        btnChapter.setTextColor(Color.GRAY);
        relativeEpisodeLayout.setVisibility(View.GONE);
    }

    /**
     * Restores the button's state and white text but leaves the episode layout hidden; showing it
     * again is left to the caller.
     */
    public void enableForLoad()
    {
        btnChapter.setEnabled(true);
        btnChapter.setClickable(true);
        btnChapter.setTextColor(Color.WHITE);
    }
}

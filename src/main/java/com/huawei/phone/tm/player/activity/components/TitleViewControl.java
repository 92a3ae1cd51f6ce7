/*
 * Converts input on the header bar into player user events. Back, chapter and info clicks each map
 * by view id to their own event id. A chapter picked from an AdapterView or from the VOD movie
 * gallery sends PLAY_CHAPTER_EVENT with the picked position.
 */
package com.huawei.phone.tm.player.activity.components;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.player.constants.EnumUserEventId;
import com.huawei.phone.tm.vod.service.VodMovieListener;

public class TitleViewControl extends BaseViewControl implements AdapterView.OnItemClickListener, VodMovieListener
{
    public TitleViewControl(BaseComponentsView titleview)
    {
        super(titleview);
    }

    /**
     * The cast runs after the super constructor, so a base view that is not a PlayerTitle fails at
     * construction time.
     */
    private PlayerTitle titleview = (PlayerTitle)baseview;

    @Override
    public void onClick(View clickView)
    {
        // A view with any other id falls to default and sends nothing.
        switch (clickView.getId())
        {
            case R.id.media_back_btn:
                handlePlayerBackEvent();
                break;
            case R.id.media_btn_chapter:
                handleChapterEvent();
                break;
            case R.id.media_info:
                handleShowInfoEvent();
                break;
            default:
                break;
        }
    }

    private void handlePlayerBackEvent()
    {
        sendEvent(EnumUserEventId.ACTIVITY_BACK_EVENT);
    }

    private void handleChapterEvent()
    {
        sendEvent(EnumUserEventId.SHOW_CHAPTER_EVRNT);
    }

    private void handleShowInfoEvent()
    {
        sendEvent(EnumUserEventId.SHOW_INFO_EVENT);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The list position is used as the chapter index, so position 0 asks for the first
        // chapter.
        sendChapterEvent(EnumUserEventId.PLAY_CHAPTER_EVENT, position);
    }

    @Override
    public void onItemClick(Vod childVod, int position)
    {
        // Sends the same event as the list click above, so a chapter picked in the gallery behaves
        // like one picked in a list.
        sendChapterEvent(EnumUserEventId.PLAY_CHAPTER_EVENT, position);
    }

}

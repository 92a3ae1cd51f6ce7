/*
 * Builds the PlayListManagementReq XML body from an action and a list of PlayList items.
 * envelopSelf writes the action, then one playlist element per item whose fields depend on the
 * action: ADD sends names, UPDATE sends ids and names, and DELETE sends ids.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;
import com.huawei.ott.tm.facade.entity.account.PlayList;

import java.util.ArrayList;

public class PlayListManagementReq implements RequestEntity
{
    private static final long serialVersionUID = -1284222416857718045L;
    
    /**
     * ADD, UPDATE or DELETE
     */
    private String mStrAction;
    
    /**
     * Must be non-null when the action is ADD, UPDATE or DELETE, since it is iterated then.
     */
    private ArrayList<PlayList> mArrPlaylists;
    
    public String getmStrAction()
    {
        return mStrAction;
    }
    
    public ArrayList<PlayList> getmArrPlaylists()
    {
        return mArrPlaylists;
    }
    
    public void setmStrAction(String mStrAction)
    {
        this.mStrAction = mStrAction;
    }
    
    public void setmArrPlaylists(ArrayList<PlayList> mArrPlaylists)
    {
        this.mArrPlaylists = mArrPlaylists;
    }
    
    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
        message.append("<PlayListManagementReq>\r\n");
        message.append("<action>");
        message.append(mStrAction);
        message.append("</action>\r\n");
        message.append("<playlists>\r\n");
        
        // Actions are compared exactly, case included; any other value, or null, still writes the
        // action element but leaves playlists empty.
        if ("ADD".equals(mStrAction))
        {
            // Example: ADD with one playlist named News gives a playlists element holding one
            // playlist with only <playlistName>News</playlistName>.
            for (PlayList pl : mArrPlaylists)
            {
                message.append("<playlist>\r\n");
                message.append("<playlistName>");
                message.append(pl.getmStrPlaylistName());
                message.append("</playlistName>\r\n");
                message.append("</playlist>\r\n");
            }
        }
        else if ("UPDATE".equals(mStrAction))
        {
            // UPDATE pairs each id with its name, in list order.
            for (PlayList pl : mArrPlaylists)
            {
                message.append("<playlist>\r\n");
                message.append("<playlistId>");
                message.append(pl.getmStrPlaylistId());
                message.append("</playlistId>\r\n");
                message.append("<playlistName>");
                message.append(pl.getmStrPlaylistName());
                message.append("</playlistName>\r\n");
                message.append("</playlist>\r\n");
            }
        }
        else if ("DELETE".equals(mStrAction))
        {
            // DELETE identifies each playlist by id alone; names set on these items are not sent.
            for (PlayList pl : mArrPlaylists)
            {
                message.append("<playlist>\r\n");
                message.append("<playlistId>");
                message.append(pl.getmStrPlaylistId());
                message.append("</playlistId>\r\n");
                message.append("</playlist>\r\n");
            }
        }
        
        message.append("</playlists>\r\n");
        
        message.append("</PlayListManagementReq>\r\n");
        
        return message.toString();
    }
    
}

/*
 * Builds the XML body that acts on a playlist's contents from an action, an optional playlist id
 * and a list of Content items. envelopSelf writes one content element per item with its id and
 * type, and the configured version, read through ConfigDataUtil, decides whether the type is the
 * raw code or a name looked up in the static contentTypeMap.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.utils.ConfigDataUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayListContentManagementReq implements RequestEntity
{
    private static final long serialVersionUID = 1L;
    
    private String mStrAction;
    
    private String mStrPlaylistId;
    
    private ArrayList<Content> mArrContents;
    
    /**
     * Static, so all instances share one map; it stays empty until the first constructor call
     * fills it.
     */
    private static final HashMap<String, String> contentTypeMap = new HashMap<String, String>();
    
    /**
     * Each construction puts the same thirteen pairs again, which leaves the map's contents
     * unchanged after the first time.
     */
    public PlayListContentManagementReq()
    {
        contentTypeMap.put("0", "VIDEO_VOD");
        contentTypeMap.put("1", "VIDEO_CHANNEL");
        contentTypeMap.put("2", "AUDIO_CHANNEL");
        contentTypeMap.put("4", "AUDIO_VOD");
        contentTypeMap.put("5", "WEB_CHANNEL");
        contentTypeMap.put("10", "VOD");
        contentTypeMap.put("100", "VAS");
        contentTypeMap.put("300", "PROGRAM");
        contentTypeMap.put("441", "TELEPLAY_VOD");
        contentTypeMap.put("484", "CREDIT_VOD");
        contentTypeMap.put("529", "CHANNEL");
        contentTypeMap.put("676", "TVOD");
        contentTypeMap.put("9999", "MIX");
    }
    
    public String getmStrAction()
    {
        return mStrAction;
    }
    
    public String getmStrPlaylistId()
    {
        return mStrPlaylistId;
    }
    
    public ArrayList<Content> getmArrContents()
    {
        return mArrContents;
    }
    
    public void setmStrAction(String mStrAction)
    {
        this.mStrAction = mStrAction;
    }
    
    public void setmStrPlaylistId(String mStrPlaylistId)
    {
        this.mStrPlaylistId = mStrPlaylistId;
    }
    
    public void setmArrContents(ArrayList<Content> mArrContents)
    {
        this.mArrContents = mArrContents;
    }
    
    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
        message.append("<PlayListContentManagementReq>\r\n");
        message.append("<action>");
        message.append(mStrAction);
        message.append("</action>\r\n");
        // The playlistId element is left out when the id is null or empty.
        if (mStrPlaylistId != null && mStrPlaylistId.length() > 0)
        {
            message.append("<playlistId>");
            message.append(mStrPlaylistId);
            message.append("</playlistId>\r\n");
        }
        
        message.append("<contents>\r\n");
        
        // mArrContents must be set before calling, since it is iterated; an empty list gives an
        // empty contents element.
        for (Content ct : mArrContents)
        {
            message.append("<content>\r\n");
            message.append("<id>");
            message.append(ct.getmStrId());
            message.append("</id>\r\n");
            message.append("<type>");
            
            // The version is read inside the loop, so each item uses whatever the config returns
            // at that moment; any version other than 1 or 0 leaves the type element empty.
            String version = ConfigDataUtil.getInstance().getConfig()
                    .getVersion();
            // version "1" sends the raw type code, version "0" its mapped name
            if ("1".equals(version))
            {
                message.append(ct.getmStrType());
            }
            else if ("0".equals(version))
            {
                // Example: type code 10 is written as VOD under version 0 and as 10 under version
                // 1; a code missing from the map comes back null and is written as the text null.
                message.append(contentTypeMap.get(ct.getmStrType()));
            }
            
            message.append("</type>\r\n");
            message.append("</content>\r\n");
        }
        
        message.append("</contents>\r\n");
        
        message.append("</PlayListContentManagementReq>\r\n");
        
        return message.toString();
    }
    
}

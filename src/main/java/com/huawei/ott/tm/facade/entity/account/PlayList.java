/*
 * Holds a playlist's id and name, plus a profile id, as serializable strings that can be filled
 * either from a key-value map or through setters.
 */
package com.huawei.ott.tm.facade.entity.account;

import java.io.Serializable;
import java.util.HashMap;

public class PlayList implements Serializable {

    private static final long serialVersionUID = -1959304803584314330L;

    private String mStrProfileID;

    private String playlistId;

    private String playlistName;

    public PlayList() {
    }

    /**
     * Reads the exact keys "playlistId" and "playlistName"; an absent key yields null,
     * mStrProfileID is never taken from the map, and a null map throws NullPointerException.
     */
    public PlayList(HashMap<String, String> paraValueMap) {
        this.playlistId = paraValueMap.get("playlistId");
        this.playlistName = paraValueMap.get("playlistName");
    }

    public String getmStrProfileID() {
        return mStrProfileID;
    }

    public void setmStrProfileID(String mStrProfileID) {
        this.mStrProfileID = mStrProfileID;
    }

    public String getmStrPlaylistId() {
        return playlistId;
    }

    public String getmStrPlaylistName() {
        return playlistName;
    }

    public void setmStrPlaylistId(String mStrPlaylistId) {
        this.playlistId = mStrPlaylistId;
    }

    public void setmStrPlaylistName(String mStrPlaylistName) {
        this.playlistName = mStrPlaylistName;
    }

}

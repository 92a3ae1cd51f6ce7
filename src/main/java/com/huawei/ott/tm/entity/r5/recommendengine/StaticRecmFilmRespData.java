/*
 * Holds a parsed static recommendation response: a pid, the total record count as a string and a
 * list of Vod items. It matches the dynamic response type field for field and exposes the stored
 * Vod list only as a copied list of MediaInterface.
 */
package com.huawei.ott.tm.entity.r5.recommendengine;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.MediaInterface;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Vod;

import java.util.ArrayList;

/**
 * IDS Recommendation Service
 */
public class StaticRecmFilmRespData extends BaseRespData implements ResponseEntity{
    private static final long serialVersionUID = 4170510228652671459L;
    
    private String pid;
    private String counttotal;//total number of records
    // 影片列表，根据具体的接口返回的内容进行修改，可以在此处直接装换为Entity
    private ArrayList<Vod> contentlist;
    
    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getStrCounttotal() {
        return counttotal;
    }

    public ArrayList<MediaInterface> getArrContentlist() {
        // A null contentlist gives null rather than an empty list. Otherwise each Vod is added in
        // order to a newly built list, so the caller gets its own list over the shared Vod
        // objects.
        ArrayList<MediaInterface> mvelist = null;
        if (contentlist == null) {
            mvelist = null;
        } else {
            mvelist = new ArrayList<MediaInterface>();
            for (Vod v : contentlist) {
                mvelist.add(v);
            }
        }
        return mvelist;
    }


    public void setStrCounttotal(String mStrCounttotal) {
        this.counttotal = mStrCounttotal;
    }

    public void setArrContentlist(ArrayList<Vod> mArrContentlist) {
        this.contentlist = mArrContentlist;
    }
}

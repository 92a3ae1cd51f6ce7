/*
 * Callback that hands a listener a video-on-demand item together with a string about its episode.
 */
package com.huawei.uicommon.tm.service;

import com.huawei.ott.tm.facade.entity.content.Vod;

public interface EpisodeSitListener
{
    void episodeSitListener(Vod currentVod, String epsSit);
}

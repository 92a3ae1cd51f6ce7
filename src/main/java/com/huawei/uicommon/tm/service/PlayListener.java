/*
 * Callback for a click that passes the chosen video-on-demand item and a programme schedule entry.
 */
package com.huawei.uicommon.tm.service;

import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.Vod;

/**
 * iptv play
 */
public interface PlayListener
{
    void onItemClick(Vod vod, PlayBill playBill);
}

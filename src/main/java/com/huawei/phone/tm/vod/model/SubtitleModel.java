package com.huawei.phone.tm.vod.model;

/**
 * A subtitle entry of the player's subtitle drawer; its callers only hold a list of it.
 */
public class SubtitleModel
{

}

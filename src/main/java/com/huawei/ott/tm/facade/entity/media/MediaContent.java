package com.huawei.ott.tm.facade.entity.media;

/**
 * The media:content element of a media group; nothing in it is read.
 */
public class MediaContent
{
}

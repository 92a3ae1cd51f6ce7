package com.huawei.ott.tm.facade.entity.media;

/**
 * The media:price element of a media group; nothing in it is read.
 */
public class MediaPrice
{
}

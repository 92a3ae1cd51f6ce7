package com.huawei.ott.tm.facade.entity.media;

/**
 * The media:description element of a media group; nothing in it is read.
 */
public class MediaDescription
{
}

package com.huawei.ott.tm.facade.entity.itv;

/**
 * The itv:gift element of an entry; nothing in it is read.
 */
public class ItvGift
{
}

package com.huawei.ott.tm.facade.entity.itv;

/**
 * The itv:device element of an entry; nothing in it is read.
 */
public class ItvDevice
{
}

package com.huawei.ott.tm.facade.entity.itv;

/**
 * The itv:rating element of an entry; nothing in it is read.
 */
public class ItvRating
{
}

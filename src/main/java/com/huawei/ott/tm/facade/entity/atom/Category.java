package com.huawei.ott.tm.facade.entity.atom;

/**
 * The category element of an atom entry; nothing in it is read.
 */
public class Category {
}

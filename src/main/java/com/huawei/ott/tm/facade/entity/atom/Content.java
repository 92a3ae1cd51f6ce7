package com.huawei.ott.tm.facade.entity.atom;

/**
 * The content element of an atom entry; nothing in it is read.
 */
public class Content {
}

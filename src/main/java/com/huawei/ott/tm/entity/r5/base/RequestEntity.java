/*
 * Serializable request that renders itself to a string through envelopSelf.
 */
package com.huawei.ott.tm.entity.r5.base;

import java.io.Serializable;

public interface RequestEntity extends Serializable {
    String envelopSelf();
}

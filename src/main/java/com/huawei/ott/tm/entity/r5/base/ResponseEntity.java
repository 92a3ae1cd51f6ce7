/*
 * Serializable response that fills its own fields by parsing an input stream.
 */
package com.huawei.ott.tm.entity.r5.base;

import java.io.InputStream;
import java.io.Serializable;

public interface ResponseEntity extends Serializable {
    void parseSelf(InputStream inputStream);
}

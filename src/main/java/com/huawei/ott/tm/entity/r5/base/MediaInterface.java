/*
 * Serializable media item that exposes its type, name, id and picture through getters.
 */
package com.huawei.ott.tm.entity.r5.base;

import com.huawei.ott.tm.facade.entity.content.Picture;

import java.io.Serializable;

public interface MediaInterface extends Serializable {
    String getmStrType();

    String getmStrName();

    String getmStrId();

    Picture getmPicture();
}

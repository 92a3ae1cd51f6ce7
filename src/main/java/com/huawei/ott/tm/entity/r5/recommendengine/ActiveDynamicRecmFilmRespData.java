package com.huawei.ott.tm.entity.r5.recommendengine;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * Reply to ActiveDynamicRecmFilm; nothing in it is read.
 */
public class ActiveDynamicRecmFilmRespData extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;
}

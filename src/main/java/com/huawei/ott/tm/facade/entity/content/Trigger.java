package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;

/**
 * Base of the DRM triggers a Subscribe reply can carry (GetLicenseTrigger, JoinDomainTrigger).
 */
public class Trigger implements Serializable {

    private static final long serialVersionUID = 1L;
}

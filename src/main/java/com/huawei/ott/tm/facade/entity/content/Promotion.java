package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;

/**
 * A promotion of a product; nothing in it is read.
 */
public class Promotion implements Serializable {

    private static final long serialVersionUID = 1L;
}

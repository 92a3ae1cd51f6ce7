package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;

/**
 * A subscribed product of the QueryOrder reply; nothing in it is read.
 */
public class SubscriptionInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}

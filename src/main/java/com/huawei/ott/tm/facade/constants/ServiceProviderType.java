/*
 * Two int codes naming the service provider kind: R5 is 0 and C5X is 1.
 */
package com.huawei.ott.tm.facade.constants;

public class ServiceProviderType {
    public static final int R5 = 0;

    public static final int C5X = 1;
}

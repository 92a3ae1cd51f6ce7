package com.huawei.phone.tm.common.view;

/**
 * Type of SearchResultActivity's alertView field, which nothing assigns or reads.
 */
public class AlertView {
}

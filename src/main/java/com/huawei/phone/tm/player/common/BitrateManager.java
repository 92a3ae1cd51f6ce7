package com.huawei.phone.tm.player.common;

/**
 * 码率管理器。
 */
public class BitrateManager {

}

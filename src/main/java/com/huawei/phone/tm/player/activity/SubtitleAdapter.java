package com.huawei.phone.tm.player.activity;

/**
 * Declares no fields or methods.
 */
public class SubtitleAdapter {

}

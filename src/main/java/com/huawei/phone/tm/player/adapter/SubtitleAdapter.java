package com.huawei.phone.tm.player.adapter;

/**
 * Declares an empty class with no fields or methods.
 */
public class SubtitleAdapter {

}

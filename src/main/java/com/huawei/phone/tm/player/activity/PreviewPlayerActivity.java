package com.huawei.phone.tm.player.activity;

/**
 * Adds nothing to TvPlayerActivity, so it behaves as that player does.
 */
public class PreviewPlayerActivity extends TvPlayerActivity {

}

package com.huawei.ott.tm.entity.r5.base;

import org.w3c.dom.Node;

/**
 * The rollmsg part of a MessageTask.
 */
public class RollMessage {

    /**
     * Nothing reads the content of a rollmsg, so the node is not kept.
     */
    public void parseSelf(Node node) {
    }
}

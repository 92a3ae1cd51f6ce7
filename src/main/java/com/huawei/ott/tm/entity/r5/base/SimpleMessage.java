package com.huawei.ott.tm.entity.r5.base;

import org.w3c.dom.Node;

/**
 * The simplemsg part of a MessageTask.
 */
public class SimpleMessage {

    /**
     * Nothing reads the content of a simplemsg, so the node is not kept.
     */
    public void parseSelf(Node node) {
    }
}

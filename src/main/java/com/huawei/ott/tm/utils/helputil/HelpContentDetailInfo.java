/*
 * Holds one help item as three strings, its sequence text, the question and the answer, each with
 * a getter and setter. It is the leaf of the help tree, listed by HelpContentInfo and
 * HelpContentsInfo.
 */
package com.huawei.ott.tm.utils.helputil;

import java.io.Serializable;

/**
 * One question (with its sequence text, e.g. "3.") and its answer.
 */
public class HelpContentDetailInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String seq;

    private String name;

    private String answer;

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}

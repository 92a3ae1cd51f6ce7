/*
 * Groups three PlayBill references named pre, current and next, each read and written
 * independently through plain accessors; nothing links or orders them, and each stays null until
 * its setter runs.
 */
package com.huawei.ott.tm.facade.entity.content;

public class PlayBillContext {

    private PlayBill pre;

    private PlayBill current;

    private PlayBill next;

    public PlayBill getPre() {
        return pre;
    }

    public void setPre(PlayBill pre) {
        this.pre = pre;
    }

    public PlayBill getCurrent() {
        return current;
    }

    public void setCurrent(PlayBill current) {
        this.current = current;
    }

    public PlayBill getNext() {
        return next;
    }

    public void setNext(PlayBill next) {
        this.next = next;
    }
}

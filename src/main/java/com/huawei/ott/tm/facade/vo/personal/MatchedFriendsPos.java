package com.huawei.ott.tm.facade.vo.personal;

/**
 * Where the matching of a user's phone contacts stopped: the id range and whether it is over.
 */
public class MatchedFriendsPos {

    private String currendUserPhone;

    private int beginId;

    private int endId;

    private int over;

    public void setCurrendUserPhone(String currendUserPhone) {
        this.currendUserPhone = currendUserPhone;
    }

    public void setBeginId(int beginId) {
        this.beginId = beginId;
    }

    public void setEndId(int endId) {
        this.endId = endId;
    }

    public void setOver(int over) {
        this.over = over;
    }
}

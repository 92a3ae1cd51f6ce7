/*
 * Carries four independent string values, pid, enctytoken, encryptionyype and platformcode, each
 * null until its setter is called. The getters hand back exactly what the setters stored, with no
 * trimming or checks.
 */
package com.huawei.ott.tm.facade.entity.account;

import org.w3c.dom.Node;

public class LoginEdsData {

    private static final long serialVersionUID = 5848404936990706327L;

    private String pid = null;

    private String enctytoken = null;

    private String encryptionyype = null;

    private String platformcode = null;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getEnctytoken() {
        return enctytoken;
    }

    public void setEnctytoken(String enctytoken) {
        this.enctytoken = enctytoken;
    }

    public String getEncryptionyype() {
        return encryptionyype;
    }

    public void setEncryptionyype(String encryptionyype) {
        this.encryptionyype = encryptionyype;
    }

    public String getPlatformcode() {
        return platformcode;
    }

    public void setPlatformcode(String platformcode) {
        this.platformcode = platformcode;
    }

    /**
     * The body is empty: the node is not read and no field changes, so values reach this object
     * through the setters above.
     */
    public void parseSelf(Node pNode) {

    }

}

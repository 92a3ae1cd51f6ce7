/*
 * Carries mail settings as plain strings: an SMTP server address, port and SSL flag for sending,
 * and a type, address, port and SSL flag for receiving, plus account and password. It has only
 * getters and setters, with no parsing or checks, so whoever reads the ports and SSL flags must
 * convert them.
 */
package com.huawei.ott.tm.facade.entity.account;

import java.io.Serializable;

public class EmailConfigData implements Serializable {

    private static final long serialVersionUID = -3566572696254858390L;

    private String smtpAddr;

    private String smtpPort;

    private String sslEnableForSendEmail;

    private String receiveEmailType;

    private String receiveEmailAddr;

    private String receiveEmailPort;

    private String sslEnableForReceiveEmail;

    private String account;

    /**
     * A normal, non-transient field, so it is part of the object's serialized form like the other
     * settings.
     */
    private String password;

    /**
     * Accessors use the getStr and setStr prefixes while the fields drop them, so getStrSmtpAddr
     * returns smtpAddr.
     */
    public String getStrSmtpAddr() {
        return smtpAddr;
    }

    public String getStrSmtpPort() {
        return smtpPort;
    }

    public String getStrSslEnableForSendEmail() {
        return sslEnableForSendEmail;
    }

    public String getStrReceiveEmailType() {
        return receiveEmailType;
    }

    public String getStrReceiveEmailAddr() {
        return receiveEmailAddr;
    }

    public String getStrReceiveEmailPort() {
        return receiveEmailPort;
    }

    public String getStrSslEnableForReceiveEmail() {
        return sslEnableForReceiveEmail;
    }

    public String getStrAccount() {
        return account;
    }

    public String getStrPassword() {
        return password;
    }

    /**
     * Setters overwrite the value without checks, and passing null clears the setting.
     */
    public void setStrSmtpAddr(String mStrSmtpAddr) {
        this.smtpAddr = mStrSmtpAddr;
    }

    public void setStrSmtpPort(String mStrSmtpPort) {
        this.smtpPort = mStrSmtpPort;
    }

    public void setStrSslEnableForSendEmail(String mStrSslEnableForSendEmail) {
        this.sslEnableForSendEmail = mStrSslEnableForSendEmail;
    }

    public void setStrReceiveEmailType(String mStrReceiveEmailType) {
        this.receiveEmailType = mStrReceiveEmailType;
    }

    public void setStrReceiveEmailAddr(String mStrReceiveEmailAddr) {
        this.receiveEmailAddr = mStrReceiveEmailAddr;
    }

    public void setStrReceiveEmailPort(String mStrReceiveEmailPort) {
        this.receiveEmailPort = mStrReceiveEmailPort;
    }

    public void setStrSslEnableForReceiveEmail(
            String mStrSslEnableForReceiveEmail) {
        this.sslEnableForReceiveEmail = mStrSslEnableForReceiveEmail;
    }

    public void setStrAccount(String mStrAccount) {
        this.account = mStrAccount;
    }

    public void setStrPassword(String mStrPassword) {
        this.password = mStrPassword;
    }

}

/*
 * Carries the four string settings needed to send mail through an SMTP server: recipient, sender,
 * sender password and server host. The constructor fills each with a default, and plain getters
 * and setters let callers replace any of them. Nothing here checks an address or opens a
 * connection.
 */
package com.huawei.ott.tm.facade.entity.config;

import java.io.Serializable;

public class MailLogConfigInfo implements Serializable
{
    protected String mailTo;
    
    protected String mailFrom;
    
    /**
     * Held as a plain String; getMailPwd returns exactly what was last set.
     */
    protected String mailPwd;
    
    protected String smtpServer;
    
    public MailLogConfigInfo()
    {
        mailTo = "log.recipient@mail.example";
        mailFrom = "log.sender@mail.example";
        mailPwd = "YOUR_MAIL_PASSWORD";
        smtpServer = "smtp.163.com";
    }
    
    public String getMailTo()
    {
        return mailTo;
    }
    
    public void setMailTo(String mailTo)
    {
        this.mailTo = mailTo;
    }
    
    public String getMailFrom()
    {
        return mailFrom;
    }
    
    public void setMailFrom(String mailFrom)
    {
        this.mailFrom = mailFrom;
    }
    
    public String getMailPwd()
    {
        return mailPwd;
    }
    
    public void setMailPwd(String mailPwd)
    {
        this.mailPwd = mailPwd;
    }
    
    public String getSmtpServer()
    {
        return smtpServer;
    }
    
    public void setSmtpServer(String smtpServer)
    {
        this.smtpServer = smtpServer;
    }
    
}

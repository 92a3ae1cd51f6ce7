/*
 * Builds one MimeMessage from the constructor's values and sends it with JavaMail. send splits the
 * server into host and optional port, turns on SMTP auth only when a password is given, connects,
 * sends to every address in the to array and closes the transport. Any exception along the way,
 * from a malformed address to a refused login, is logged and reported as "failed" in the returned
 * map instead of being thrown.
 */
package com.huawei.ott.tm.utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends one plain-text mail over SMTP. The server may be given as "host" or "host:port".
 */
public class SendMail {

    private final String smtpServer;
    private final String from;
    private final String displayName;
    private final String username;
    private final String password;
    /**
     * Each entry is trimmed before parsing; one malformed address fails the whole send before any
     * connection is made.
     */
    private final String[] to;
    private final String subject;
    private final String content;

    public SendMail(String smtpServer, String from, String displayName, String username, String password,
            String[] to, String subject, String content) {
        this.smtpServer = smtpServer;
        this.from = from;
        this.displayName = displayName;
        this.username = username;
        this.password = password;
        this.to = to;
        this.subject = subject;
        this.content = content;
    }

    /** Returns a map whose "state" is "success" or "failed". */
    public HashMap<String, String> send() {
        HashMap<String, String> result = new HashMap<String, String>();
        Properties props = new Properties();
        // Example: "host:587" gives host "host" and port "587"; without a colon no port is set and
        // JavaMail's default applies.
        String[] hostPort = smtpServer.split(":");
        props.put("mail.smtp.host", hostPort[0]);
        if (hostPort.length > 1) {
            props.put("mail.smtp.port", hostPort[1]);
        }
        // A null or empty password means no login, and the username is then not used.
        boolean auth = password != null && password.length() > 0;
        props.put("mail.smtp.auth", String.valueOf(auth));
        try {
            Session session = Session.getInstance(props);
            MimeMessage msg = new MimeMessage(session);
            // The two-argument form encodes the display name; an encoding failure lands in the
            // catch below.
            msg.setFrom(new InternetAddress(from, displayName));
            InternetAddress[] addresses = new InternetAddress[to.length];
            for (int i = 0; i < to.length; i++) {
                addresses[i] = new InternetAddress(to[i].trim());
            }
            msg.setRecipients(Message.RecipientType.TO, addresses);
            msg.setSubject(subject);
            msg.setSentDate(new Date());
            msg.setText(content);
            Transport transport = session.getTransport("smtp");
            if (auth) {
                transport.connect(username, password);
            } else {
                transport.connect();
            }
            // close sits in finally so the connection is released even when sendMessage throws.
            try {
                transport.sendMessage(msg, addresses);
            } finally {
                transport.close();
            }
            result.put("state", "success");
        } catch (Exception e) {
            Logger.e("SendMail", "send failed", e);
            result.put("state", "failed");
        }
        return result;
    }
}

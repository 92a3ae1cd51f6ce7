/*
 * Sends local files to an SFTP server over a JSch session that logs in with a password. The
 * setters fill in the connection values. connect() opens the session and then its sftp channel,
 * upload() puts files through that channel, and disconnect() closes both. upload needs a
 * successful connect first, because the channel is set only there.
 */
package com.huawei.ott.tm.Log;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.File;

/**
 * Uploads a file to an SFTP server with a user name and password.
 */
public class SFTPUtil {

    private String host;
    /**
     * Stays at 22 unless setPort is called before connect.
     */
    private int port = 22;
    private String username;
    private String password;
    private String remotePath;
    private Session session;
    private ChannelSftp sftp;

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public void connect() throws JSchException {
        session = new JSch().getSession(username, host, port);
        session.setPassword(password);
        session.setConfig("StrictHostKeyChecking", "no");
        session.connect();
        // The channel is opened on the session that has just connected, so the session must
        // connect first.
        sftp = (ChannelSftp) session.openChannel("sftp");
        sftp.connect();
    }

    /** Puts the local file, under its own name, into the remote path (or the login directory). */
    public void upload(String fileName) throws SftpException {
        File file = new File(fileName);
        // A null remotePath leaves a bare file name, so the file lands in the login directory;
        // "logs" becomes "logs/", and "logs/" stays as it is.
        String dir = remotePath == null ? "" : remotePath.endsWith("/") ? remotePath : remotePath + "/";
        sftp.put(file.getAbsolutePath(), dir + file.getName());
    }

    public void disconnect() {
        // The null checks let this run before connect or after a connect that failed.
        if (sftp != null) {
            sftp.disconnect();
        }
        if (session != null) {
            session.disconnect();
        }
    }
}

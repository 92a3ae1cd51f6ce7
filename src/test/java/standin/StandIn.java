package standin;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Collections;

/**
 * Starts, once per JVM, the servers the app talks to on this machine: the middleware stand-in on 18082 (and, as
 * an http proxy, the operator's *.example services), SMTP on 18025 for the error report and SFTP on 18022 for the
 * crash-log upload, as config.xml and data.xml name them. A file lock in java.io.tmpdir makes test runs in other
 * work trees wait for the ports.
 */
public final class StandIn {
    private static MiddlewareServer server;
    private static GreenMail mail;
    private static Path sftpRoot;

    private StandIn() {
    }

    public static synchronized MiddlewareServer start() throws Exception {
        if (server == null) {
            FileChannel lock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "standin-18082.lock"),
                    StandardOpenOption.CREATE, StandardOpenOption.WRITE);
            lock.lock(); // held until this JVM ends
            server = MiddlewareServer.start(MiddlewareServer.PORT);
            mail = new GreenMail(new ServerSetup(18025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
            mail.setUser("report@127.0.0.1", "report@127.0.0.1", "mailpass");
            mail.start();
            sftpRoot = Files.createTempDirectory("standin-sftp");
            Files.createDirectories(sftpRoot.resolve("upload"));
            SshServer sftp = SshServer.setUpDefaultServer();
            sftp.setHost("127.0.0.1");
            sftp.setPort(18022);
            sftp.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(sftpRoot.resolveSibling(sftpRoot.getFileName() + ".key")));
            sftp.setPasswordAuthenticator((user, password, session) -> "log".equals(user) && "logpass".equals(password));
            sftp.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
            sftp.setFileSystemFactory(new VirtualFileSystemFactory(sftpRoot));
            sftp.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(MiddlewareServer.PORT));
        }
        return server;
    }

    /** The mails the SMTP server received. */
    public static GreenMail mail() {
        return mail;
    }

    /** The folder the SFTP server stores uploads under (its "/"). */
    public static Path sftpRoot() {
        return sftpRoot;
    }

    /** Runs the servers until stopped: the start command's way to give the app its middleware. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in servers: http://127.0.0.1:18082, smtp 18025, sftp 18022");
        Thread.currentThread().join();
    }
}

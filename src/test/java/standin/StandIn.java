package standin;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Collections;

/**
 * Starts, once per JVM, the servers the app talks to on this machine: the middleware stand-in on 18082 (HTTPS on
 * 18443; and, as an http proxy on 18082 and an https proxy on 18083, the operator's *.example services), SMTP on
 * 18025 for the error report and SFTP on 18022 for the crash-log upload, as config.xml and data.xml name them. A file lock in java.io.tmpdir makes test runs in other
 * work trees wait for the ports. They run in the JVM's own class loader, outside Robolectric's sandbox.
 */
public final class StandIn {
    private static FileLock lock;
    private static MiddlewareServer server;
    private static GreenMail mail;
    private static Path sftpRoot;
    private static String testClass;

    private StandIn() {
    }

    public static synchronized void start() throws Exception {
        if (outside() != null) {
            Thread me = Thread.currentThread();
            ClassLoader sandbox = me.getContextClassLoader();
            me.setContextClassLoader(ClassLoader.getSystemClassLoader());
            try {
                outside().getMethod("start").invoke(null);
            } finally {
                me.setContextClassLoader(sandbox);
            }
        } else if (server == null) {
            lock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "standin-18082.lock"),
                    StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock(); // held until this JVM ends
            for (int i = 0; server == null; i++) {
                try {
                    server = MiddlewareServer.start(MiddlewareServer.PORT);
                } catch (java.net.BindException e) {
                    if (i == 300) { // a run whose copy of this class holds no lock still has the port
                        throw e;
                    }
                    Thread.sleep(1000);
                }
            }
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
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(MiddlewareServer.PORT + 1));
            // the JVM trusts the stand-in's test CA as a phone trusts a public one
            System.setProperty("javax.net.ssl.trustStore", Paths.get("stubs/standin/ca.p12").toAbsolutePath().toString());
        }
        if (outside() == null && !caller().equals(testClass)) { // each test class starts from the data file's state
            server.reset();
            testClass = caller();
        }
    }

    /** The test class on the calling thread's stack, or "". */
    private static String caller() {
        for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
            if (e.getClassName().endsWith("Test")) {
                return e.getClassName();
            }
        }
        return "";
    }

    /** This class as the JVM's own class loader has it, when this copy is another (the sandbox's); else null. */
    private static Class<?> outside() {
        try {
            Class<?> own = ClassLoader.getSystemClassLoader().loadClass(StandIn.class.getName());
            return own == StandIn.class ? null : own;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The text of each mail the SMTP server received. */
    public static String[] mails() throws Exception {
        if (outside() != null) {
            return (String[]) outside().getMethod("mails").invoke(null);
        }
        String[] out = new String[mail.getReceivedMessages().length];
        for (int i = 0; i < out.length; i++) {
            out[i] = GreenMailUtil.getWholeMessage(mail.getReceivedMessages()[i]);
        }
        return out;
    }

    /** The folder the SFTP server stores uploads under (its "/"). */
    public static Path sftpRoot() throws Exception {
        return outside() != null ? (Path) outside().getMethod("sftpRoot").invoke(null) : sftpRoot;
    }

    /** Runs the servers until stopped: the start command's way to give the app its middleware. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in servers: http://127.0.0.1:18082, https://127.0.0.1:18443, https proxy 18083, smtp 18025, sftp 18022");
        Thread.currentThread().join();
    }
}

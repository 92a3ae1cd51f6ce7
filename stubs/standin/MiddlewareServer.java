// Stands in for the IPTV middleware the app talks to (EDS login, EPG XML interface, config/help/upgrade
// downloads, pictures and media) and for the operator's SOAP services at *.example, which it answers as an
// http proxy. Plain JDK HttpServer, and the same over HTTPS on the port 361 above (18443) with the certificate for
// 127.0.0.1 and the operator's https hosts in server.p12, signed by the project's test CA (the app's asset ott.pem;
// ca.p12 is the same as a JVM trust store); as an https proxy on the port above (18083) it tunnels each CONNECT to
// that HTTPS side. Content from data.xml beside this file, user state kept in memory and shared by all.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Base64;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class MiddlewareServer {
    public static final int PORT = 18082;

    private final HttpServer http;
    private final HttpsServer https;
    private final String caPem;
    private final DatagramSocket ntp;
    private final ServerSocket proxy;
    volatile Epg epg;

    private MiddlewareServer(int port) throws Exception {
        epg = new Epg(resource("data.xml"));
        ntp = new DatagramSocket(port, InetAddress.getLoopbackAddress());
        HttpServer plain = null;
        ServerSocket tunnels = null;
        try {
            tunnels = new ServerSocket(port + 1, 50, InetAddress.getLoopbackAddress());
            plain = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
            https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port + 361), 50);
        } catch (IOException e) {
            ntp.close();
            if (tunnels != null) {
                tunnels.close();
            }
            if (plain != null) {
                plain.stop(0);
            }
            throw e;
        }
        http = plain;
        proxy = tunnels;
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(new java.io.ByteArrayInputStream(resource("server.p12")), "standin".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "standin".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        tls.createSSLEngine(); // the JDK's TLS builds its tables now, before a test host may put first a provider
                               // that fails on some curves they list (Robolectric's Conscrypt); one put first already
                               // gives its own TLS here
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        Certificate[] chain = keys.getCertificateChain("standin");
        caPem = "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, new byte[] {'\n'})
                .encodeToString(chain[chain.length - 1].getEncoded()) + "\n-----END CERTIFICATE-----\n";
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/", this::serve);
            server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
            server.start();
        }
        daemon(this::answerNtp);
        daemon(this::tunnel);
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "standin");
        t.setDaemon(true);
        t.start();
    }

    public static MiddlewareServer start(int port) throws Exception {
        return new MiddlewareServer(port);
    }

    /** Drops all user state kept in memory: back to the data file's. */
    public void reset() throws Exception {
        epg = new Epg(resource("data.xml"));
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        ntp.close();
        try {
            proxy.close();
        } catch (IOException e) {
            // closed
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("middleware stand-in on http://127.0.0.1:" + port);
    }

    private void serve(HttpExchange ex) throws IOException {
        Epg epg = this.epg; // one state for the whole request, even if reset meanwhile
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            String query = uri.getRawQuery() == null ? "" : uri.getRawQuery();
            byte[] body = read(ex.getRequestBody());
            String host = ex.getRequestHeaders().getFirst("Host");
            // what the EPG hands out (content, media, pictures) is served on the HTTP side
            String self = ex instanceof HttpsExchange ? "http://127.0.0.1:" + http.getAddress().getPort()
                    : "http://" + (host == null ? "127.0.0.1:" + PORT : host);
            if (String.valueOf(uri.getHost() != null ? uri.getHost() : host).endsWith(".example")) {
                // a proxied request for one of the operator's services (an https one comes through a tunnel)
                reply(ex, 200, "text/xml; charset=utf-8", Soap.answer(uri, new String(body, StandardCharsets.UTF_8), epg));
            } else if (path.equals("/EDS/XML/Login")) {
                reply(ex, 200, "text/xml; charset=utf-8",
                        epg.edsLogin(self, "https://127.0.0.1:" + https.getAddress().getPort()));
            } else if (path.equals("/EDS/ott.pem")) {
                // the root certificate the client's HTTP library trusts for the HTTPS side (rootCerAddr)
                reply(ex, 200, "application/x-pem-file", caPem);
            } else if (path.equals("/EDS/jsp/upgrade.jsp")) {
                ex.getResponseHeaders().add("Location", self + "/EDS/jsp/upgrade.ini?" + query + "&CHECKSUM=null");
                reply(ex, 302, "text/plain", "");
            } else if (path.equals("/EDS/jsp/upgrade.ini")) {
                reply(ex, 200, "text/plain; charset=utf-8", epg.upgradeIni(query));
            } else if (path.startsWith("/EPG/XML/")) {
                String cookie = ex.getRequestHeaders().getFirst("Cookie");
                Epg.Session s = epg.session(cookie);
                String name = path.substring("/EPG/XML/".length());
                String[] setCookie = new String[1];
                String answer = epg.answer(name, new String(body, StandardCharsets.UTF_8), s, self, setCookie);
                if (setCookie[0] != null) {
                    ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + setCookie[0] + "; Path=/");
                }
                reply(ex, 200, "text/xml; charset=utf-8", answer);
            } else if (path.endsWith("app_config.xml")) {
                reply(ex, 200, "text/xml; charset=utf-8",
                        epg.appConfig(new String(resource("config-source.xml"), StandardCharsets.UTF_8)));
            } else if (path.startsWith("/EPG/OTT/") && path.endsWith(".js")) {
                reply(ex, 200, "application/javascript; charset=utf-8", epg.help());
            } else if (path.equals("/inbox")) {
                // what the stand-in "sent" by SMS or e-mail to that number or address
                reply(ex, 200, "text/plain; charset=utf-8", epg.inbox(java.net.URLDecoder.decode(
                        query.replaceFirst("^to=", ""), "UTF-8")));
            } else if (path.startsWith("/eula/")) {
                reply(ex, 200, "text/html; charset=utf-8", "<html><body><h3>Terms of use</h3><p>Watch fair; keep your"
                        + " password to yourself.</p></body></html>");
            } else if (path.startsWith("/oses/")) {
                // the online-banking page of the billing stand-in: nothing is paid, the browser goes back to the
                // return URL the app posted with the bank's status F (not approved)
                String form = new String(body, StandardCharsets.UTF_8);
                ex.getResponseHeaders().add("Location", Epg.param(form, "RETURN_URL") + "?MERCHANT_TRANID="
                        + Epg.param(form, "MERCHANT_TRANID") + "&STATUS=F");
                reply(ex, 302, "text/plain", "");
            } else if (path.endsWith("/appCallback.jsp")) {
                // the middleware's return URL: hands the bank's status to the page the app watches, code then message
                ex.getResponseHeaders().add("Location", path.replace("appCallback", "appSendRedirectUrl") + "?code="
                        + Epg.param(query, "STATUS") + "&msg=Payment+not+completed");
                reply(ex, 302, "text/plain", "");
            } else if (path.endsWith("/appSendRedirectUrl.jsp")) {
                reply(ex, 200, "text/html; charset=utf-8", "<html><body><p>Payment not completed.</p></body></html>");
            } else if (path.startsWith("/img/")) {
                reply(ex, 200, "image/png", png(path.hashCode()));
            } else if (path.startsWith("/media/")) {
                reply(ex, 200, "video/mp2t", media(path));
            } else {
                reply(ex, 404, "text/plain", "not here");
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static void reply(HttpExchange ex, int code, String type, Object content) throws IOException {
        byte[] b = content instanceof byte[] ? (byte[]) content : ((String) content).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        OutputStream out = ex.getResponseBody();
        out.write(b);
        out.close();
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    static byte[] resource(String name) throws IOException {
        InputStream in = MiddlewareServer.class.getResourceAsStream(name);
        return in != null ? read(in) : Files.readAllBytes(Paths.get("stubs/standin", name));
    }

    /** A bounded stream of MPEG-TS packets (sync byte, PID of the title) for the player to read. */
    private static byte[] media(String path) {
        byte[] b = new byte[188 * 200];
        for (int i = 0; i < b.length; i += 188) {
            b[i] = 0x47;
            b[i + 1] = 0x01;
            b[i + 2] = (byte) path.hashCode();
        }
        return b;
    }

    /** A 16x16 PNG of one solid colour taken from the picture's name. */
    static byte[] png(int seed) throws IOException {
        int w = 16;
        byte[] raw = new byte[(w * 3 + 1) * w];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int p = y * (w * 3 + 1) + 1 + x * 3;
                raw[p] = (byte) (seed >> 16);
                raw[p + 1] = (byte) (seed >> 8);
                raw[p + 2] = (byte) seed;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[raw.length + 64];
        int zl = d.deflate(z);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        bo.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(bo, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(bo, "IDAT", java.util.Arrays.copyOf(z, zl));
        chunk(bo, "IEND", new byte[0]);
        return bo.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream bo, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        bo.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        bo.write(t);
        bo.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        bo.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The https proxy: takes each CONNECT's request head, answers 200 and joins the client to the HTTPS side. */
    private void tunnel() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                daemon(() -> {
                    try (Socket c = client; Socket side = new Socket(InetAddress.getLoopbackAddress(),
                            https.getAddress().getPort())) {
                        InputStream in = c.getInputStream();
                        for (int b, n = 0; n < 4 && (b = in.read()) >= 0; ) { // up to the blank line
                            n = b == '\r' || b == '\n' ? n + 1 : 0;
                        }
                        c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(
                                StandardCharsets.US_ASCII));
                        daemon(() -> pump(in, side));
                        pump(side.getInputStream(), c);
                    } catch (IOException e) {
                        // the client or the HTTPS side went away
                    }
                });
            } catch (IOException e) {
                // closed
            }
        }
    }

    private static void pump(InputStream from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = from.read(buf)) > 0; ) {
                to.getOutputStream().write(buf, 0, n);
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // closed
        }
    }

    /** SNTP on the same port number (UDP): the app's time comes from the ntpdomain it is given. */
    private void answerNtp() {
        byte[] buf = new byte[48];
        while (!ntp.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                ntp.receive(p);
                long ms = System.currentTimeMillis();
                long secs = ms / 1000 + 2208988800L;
                long frac = (ms % 1000) * 0x100000000L / 1000;
                byte[] r = new byte[48];
                r[0] = 0x1C; // version 3, server
                for (int i = 0; i < 4; i++) {
                    r[40 + i] = (byte) (secs >> (24 - 8 * i));
                    r[44 + i] = (byte) (frac >> (24 - 8 * i));
                }
                ntp.send(new DatagramPacket(r, r.length, p.getSocketAddress()));
            } catch (IOException e) {
                // closed
            }
        }
    }
}

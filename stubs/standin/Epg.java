// Stands in for the middleware's EDS and EPG XML interface: logs users in (3DES authenticator against the
// password and the token it gave out), keeps a session per cookie and per user the favourites, locks,
// bookmarks, reminders, scores, profiles, passwords and PINs, and answers the queries from data.xml.
package standin;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

final class Epg {
    static final String WRONG_USER_OR_PASSWORD = "85983377";
    static final String NOT_SUBSCRIBED = "117571586";
    static final String UNPAID = "117637376";
    static final String NO_SESSION = "-2";
    /** Requests a user sends before logging in (registration, forgot password). */
    private static final Set<String> OPEN = new HashSet<String>(Arrays.asList("GetDeviceGroupByType",
            "Authenticate", "GetCustomizeConfig", "CheckRegMsg", "SendSMS", "SendEmail", "CheckEmailReceipt",
            "QueryEULA", "SubscriberMgmt", "UpdateUserRegInfo", "ResetPassword", "GetDeviceList", "ReplaceDevice"));

    static final class Session {
        String id;
        User user;
        String profile;
        byte[] aesKey;
    }

    static final class User {
        Element el;
        String id;
        String pwd;
        String pin;
        String ppin;
        List<Map<String, String>> profiles = new ArrayList<Map<String, String>>();
        Map<String, String> favourites = new LinkedHashMap<String, String>();
        Map<String, String> locks = new LinkedHashMap<String, String>();
        Map<String, String> bookmarks = new LinkedHashMap<String, String>();
        Map<String, String[]> reminders = new LinkedHashMap<String, String[]>();
        Map<String, String> scores = new HashMap<String, String>();
        int favoVersion = 1, lockVersion = 1, bookmarkVersion = 1, profileVersion = 1, reminderVersion = 1;
        String rating;

        /** The products the user holds, read from the data at each request: none in data.xml; a test may set some. */
        Set<String> subscribed() {
            return new HashSet<String>(Arrays.asList(el.getAttribute("subscribed").split(",")));
        }
    }

    final Element root;
    private final Map<String, User> users = new LinkedHashMap<String, User>();
    /**
     * Sessions stay in this map until Logout and are never expired here, so the NO_SESSION reply,
     * whose text says "session timeout", comes only for an unknown or logged-out cookie; a real
     * server also ends idle sessions, which is what that reply reports.
     */
    private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    final Map<String, String> codes = new ConcurrentHashMap<String, String>();
    private final SecureRandom random = new SecureRandom();
    private final long dayStart;

    Epg(byte[] data) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        root = f.newDocumentBuilder().parse(new ByteArrayInputStream(data)).getDocumentElement();
        for (Element u : all(root, "user")) {
            load(u);
        }
        long now = System.currentTimeMillis();
        dayStart = now - now % 86400000L;
    }

    private User load(Element u) {
        User user = new User();
        user.el = u;
        user.id = u.getAttribute("id");
        user.pwd = pinPass(u.getAttribute("password"));
        user.pin = pinPass(u.getAttribute("pin"));
        user.ppin = pinPass(u.getAttribute("ppin"));
        user.rating = "4";
        for (Element p : all(u, "profile")) {
            Map<String, String> m = new LinkedHashMap<String, String>();
            for (Element c : children(p)) {
                m.put(c.getTagName(), c.getTextContent());
            }
            user.profiles.add(m);
        }
        users.put(user.id, user);
        return user;
    }

    /** A user registered through the app (SubscriberMgmt ADD); one by e-mail is active once the mail is confirmed. */
    private String register(Element q, X x) {
        Element sub = first(q, "subscriber");
        String id = nz(t(first(sub, "adminProfile"), "loginName"), t(sub, "subscriberId"));
        String phone = t(sub, "mobilePhone");
        String email = t(sub, "email");
        if (id == null || users.containsKey(id)) {
            return x.e("retcode", "85983463").e("retmsg", "user exists").end();
        }
        boolean bySms = "1".equals(t(sub, "regType"));
        if (bySms && (t(sub, "verifyCode") == null || !t(sub, "verifyCode").equals(codes.remove(phone)))) {
            return x.e("retcode", "85983465").e("retmsg", "wrong verification code").end();
        }
        Element u = root.getOwnerDocument().createElement("user");
        String[][] attrs = {{"id", id}, {"password", nz(t(sub, "password"), "")}, {"pin", "0000"}, {"ppin", "0000"},
                {"subnetId", nz(t(sub, "subnetId"), "6003")}, {"bossID", nz(t(sub, "bossID"), "HESA")},
                {"mobile", nz(phone, "")}, {"email", nz(email, "")}, {"name", nz(t(sub, "subscriberName"), "")}, {"subscribed", ""},
                {"inactive", bySms ? "" : "1"}, {"eula", nz(t(sub, "EULAId"), "")}, {"regType", nz(t(sub, "regType"), "")}};
        for (String[] a : attrs) {
            u.setAttribute(a[0], a[1]);
        }
        Element profile = root.getOwnerDocument().createElement("profile");
        for (String[] f : new String[][] {{"id", id}, {"name", nz(t(sub, "subscriberName"), id)}, {"profiletype", "0"},
                {"password", "0000"}, {"levels", "4"}, {"loginName", id}, {"subscriberId", id}}) {
            profile.appendChild(root.getOwnerDocument().createElement(f[0])).setTextContent(f[1]);
        }
        u.appendChild(profile);
        first(root, "users").appendChild(u);
        load(u);
        return ok(x).end();
    }

    /** A code "sent" by SMS or e-mail: kept for the check, printed, and shown by GET /inbox?to=... */
    String send(String to) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(to, code);
        System.out.println("standin: code for " + to + ": " + code);
        return code;
    }

    String inbox(String to) {
        return nz(codes.get(to), "");
    }

    User user(String id) {
        return id == null ? null : users.get(id.trim());
    }

    Session session(String cookie) {
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && "JSESSIONID".equals(kv[0]) && sessions.containsKey(kv[1])) {
                    return sessions.get(kv[1]);
                }
            }
        }
        return null;
    }

    String edsLogin(String self, String https) {
        String token = hex(seed(8));
        tokens.add(token);
        return new X("EDSLoginResp").e("retcode", "0").e("enctytoken", token)
                .e("encryptiontype", root.getAttribute("encryptiontype")).e("epgurl", self)
                .e("epghttpsurl", https).e("rootCerAddr", self + "/EDS/ott.pem")
                .e("version", root.getAttribute("version")).e("upgAddr4OTT", self).end();
    }

    /** The upgrade check's INI: the version the data file names, or the asking one (nothing newer). */
    String upgradeIni(String query) {
        String ver = root.getAttribute("latestVersion");
        if (ver.isEmpty()) {
            ver = param(query, "VER");
        }
        return "[UPDATEAPP]\nVersion=" + ver + "\nFileName=app.apk\nDescription=No newer version\nForceUpdate=0\n";
    }

    /** The app's config as its update check gets it: a configVersion set on the data makes it a newer one. */
    String appConfig(String xml) {
        String ver = root.getAttribute("configVersion");
        return ver.isEmpty() ? xml
                : xml.replaceFirst("<config_version>\\d*</config_version>",
                        "<config_version>" + ver + "</config_version>");
    }

    String help() {
        return root.getElementsByTagName("help").item(0).getTextContent();
    }

    String answer(String name, String body, Session s, String self, String[] setCookie) throws Exception {
        Element q = body.trim().isEmpty() ? null : DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        X x = new X(name + "Resp");
        if (s == null && !OPEN.contains(name)) {
            return x.e("retcode", NO_SESSION).e("retmsg", "session timeout").end();
        }
        User u = s == null ? null : s.user;
        switch (name) {
            case "GetDeviceGroupByType":
                x.e("retcode", "0").o("deviceGroups");
                for (Element g : all(root, "deviceGroup")) {
                    x.el(g);
                }
                return x.c("deviceGroups").end();
            case "Authenticate":
                return authenticate(q, x, setCookie);
            case "GetCustomizeConfig":
                return customizeConfig(q, x);
            case "HeartBit":
                return x.e("uservalid", "true").e("nextcallinterval", root.getAttribute("nextcallinterval"))
                        .e("channelversion", "1").e("favoversion", u.favoVersion + "|")
                        .e("lockversion", u.lockVersion + "|").e("bookmarkversion", u.bookmarkVersion + "|")
                        .e("profileversion", u.profileVersion).e("reminderversion", u.reminderVersion).end();
            case "Logout":
                sessions.remove(s.id);
                return ok(x).end();
            case "RatingList":
                Element r = first(root, "ratings");
                return ok(x).e("idlist", r.getAttribute("ids")).e("namelist", r.getAttribute("names")).end();
            case "QueryLocation":
                // Gives the same location and loopback address to every caller, whatever address
                // the request came from, where a real location query reports what it finds for the
                // caller.
                return ok(x).e("location", "MY").e("ip", "127.0.0.1").end();
            case "UpdateRating":
                u.rating = t(q, "rating");
                return ok(x).end();
            default:
                String a = profiles(name, q, u, s, x);
                if (a == null) {
                    a = content(name, q, u, s, x, self);
                }
                if (a == null) {
                    a = personal(name, q, u, x);
                }
                if (a == null) {
                    a = billing(name, q, u, x);
                }
                return a != null ? a : x.e("retcode", "1").e("retmsg", "unknown request " + name).end();
        }
    }

    private String authenticate(Element q, X x, String[] setCookie) throws Exception {
        String userid = t(q, "userid");
        User u = users.get(userid);
        String[] parts = null;
        if (u != null) {
            try {
                Cipher c = Cipher.getInstance("DESede");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key3des(u.pwd), "DESede"));
                parts = new String(c.doFinal(unhex(t(q, "authenticator"))), StandardCharsets.UTF_8).split("\\$");
            } catch (Exception e) {
                parts = null;
            }
        }
        // rand$enctytoken$user$MAC$ip$MAC$Reserved$CTC, sealed with the key the client derives from the password
        if (parts == null || parts.length < 8 || !tokens.contains(parts[1]) || !userid.equals(parts[2])) {
            return x.e("retcode", WRONG_USER_OR_PASSWORD).e("retmsg", "Incorrect user name or password").end();
        }
        if (!u.el.getAttribute("inactive").isEmpty()) {
            return x.e("retcode", "85983592").e("retmsg", "e-mail not confirmed").end();
        }
        // an account binds devicesPerAccount devices; a new one is bound while there is room
        String terminal = t(q, "terminalid");
        List<Element> devices = all(u.el, "device");
        boolean known = false;
        for (Element d : devices) {
            known |= t(d, "deviceId").equals(terminal);
        }
        if (!known && devices.size() >= Integer.parseInt(root.getAttribute("devicesPerAccount"))) {
            return x.e("retcode", "33619984").e("retmsg", "devices full").e("userID", u.id).end();
        } else if (!known) {
            Element d = (Element) u.el.appendChild(root.getOwnerDocument().createElement("device"));
            for (String[] f : new String[][] {{"deviceId", terminal}, {"deviceName", "Android Phone"}, {"deviceType", "2"},
                    {"terminalType", "Android Phone"}, {"isonline", "1"}}) {
                d.appendChild(root.getOwnerDocument().createElement(f[0])).setTextContent(f[1]);
            }
        }
        Session s = new Session();
        s.id = hex(seed(16));
        s.user = u;
        s.profile = u.id;
        s.aesKey = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(
                (u.pwd + "99991231" + u.id + parts[1] + t(q, "cnonce")).getBytes(StandardCharsets.UTF_8)), 16);
        sessions.put(s.id, s);
        setCookie[0] = s.id;
        Element e = u.el;
        // Area, template, user group and package are the same fixed values for every account, and
        // isFirstLogin is always 0, even right after SubscriberMgmt has registered the account; a
        // real login reports these per subscriber and marks a first login.
        return x.e("retcode", "0").e("userID", u.id).e("loginName", u.id).e("sessionid", s.id)
                .e("deviceId", "PHONE-" + u.id).e("profileId", u.id).e("subnetId", e.getAttribute("subnetId"))
                .e("bossID", e.getAttribute("bossID")).e("areaid", "1").e("templatename", "default")
                .e("usergroup", "1").e("packageid", "1").e("loginOccasion", nz(e.getAttribute("loginOccasion"), "0"))
                .e("needSignEULA", e.getAttribute("eula").equals(t(root, "EULAId")) ? "0" : "1")
                .e("isFirstLogin", "0").e("currenttime", time(System.currentTimeMillis()))
                .o("parameters").e("favouritelimit", "50").e("bookmarklimit", "50").e("locklimit", "50")
                .e("profilelimit", "5").c("parameters").end();
    }

    private String customizeConfig(Element q, X x) {
        ok(x).o("extensionInfo");
        String key = t(q, "key");
        boolean login = "0".equals(t(q, "queryType"));
        for (Element p : all(root, "p")) {
            boolean inLogin = "customize".equals(((Element) p.getParentNode()).getTagName());
            if (login ? inLogin : !inLogin && (nz(key, "").isEmpty() || p.getAttribute("key").equals(key))) {
                x.o("namedParameter").e("key", p.getAttribute("key")).e("value", p.getAttribute("value"))
                        .c("namedParameter");
            }
        }
        return x.c("extensionInfo").end();
    }

    private String profiles(String name, Element q, User u, Session s, X x) throws Exception {
        switch (name) {
            case "QueryProfile":
                x.e("counttotal", u.profiles.size()).e("subscriberId", first(u.el, "subscriberId").getTextContent())
                        .o("profilelist");
                for (Map<String, String> p : u.profiles) {
                    x.map("profile", p);
                }
                return x.c("profilelist").end();
            case "AddProfile":
                Map<String, String> p = new LinkedHashMap<String, String>();
                p.put("id", u.id + "_" + (u.profiles.size() + random.nextInt(1000)));
                p.put("profiletype", "1");
                setProfile(p, q, s);
                u.profiles.add(p);
                u.profileVersion++;
                return ok(x).e("profileId", p.get("id")).end();
            case "ModifyProfile":
                Map<String, String> m = profile(u, t(q, "id"));
                if (m == null) {
                    return x.e("retcode", "1").end();
                }
                setProfile(m, q, s);
                u.profileVersion++;
                return ok(x).end();
            case "DelProfile":
                u.profiles.remove(profile(u, t(q, "id")));
                u.profileVersion++;
                return ok(x).end();
            case "SwitchProfile":
                Map<String, String> sp = profile(u, t(q, "id"));
                if (sp == null) {
                    return x.e("retcode", "1").end();
                }
                String pp = sp.get("password");
                if (pp != null && !pp.isEmpty() && !pp.equals(secret(s, t(q, "password")))) {
                    return x.e("retcode", "5").end();
                }
                s.profile = sp.get("id");
                return ok(x).e("lastChannelNo", "1").e("needSignEULA", "0").end();
            case "CheckPassword":
                return x.e("retcode", matches(s, t(q, "password"), t(q, "type")) ? "0" : "1").end();
            case "UpdatePassword":
                String type = t(q, "type") == null ? "0" : t(q, "type");
                if (!matches(s, t(q, "oldpwd"), type)) {
                    return x.e("retcode", "85983235").e("retmsg", "old password is wrong").end();
                }
                setSecret(u, type, secret(s, t(q, "newpwd")));
                return ok(x).end();
            case "ResetPassword":
                User r = s != null ? u : users.get(t(q, "userId"));
                if (r == null) {
                    return x.e("retcode", "85983233").end();
                }
                setSecret(r, t(q, "type"), secret(s, t(q, "resetpwd")));
                return ok(x).end();
            case "UpdateSubscriberEx": // the app's one extension, PURCHASE_PASS: the purchase PIN
                for (Element e : all(q, "extension")) {
                    if ("PURCHASE_PASS".equals(t(e, "key"))) {
                        setSecret(u, "1", secret(s, t(e, "value")));
                    }
                }
                return ok(x).end();
            default:
                return null;
        }
    }

    private void setProfile(Map<String, String> p, Element q, Session s) throws Exception {
        for (Element c : children(q)) {
            if (!"id".equals(c.getTagName())) {
                p.put(c.getTagName(), "password".equals(c.getTagName()) ? secret(s, c.getTextContent())
                        : c.getTextContent());
            }
        }
    }

    private static Map<String, String> profile(User u, String id) {
        for (Map<String, String> p : u.profiles) {
            if (p.get("id").equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** Password types: 0 and 3 the login password, 1 and 2 the purchase PIN, 4 the parental PIN. */
    private static void setSecret(User u, String type, String value) {
        if ("1".equals(type) || "2".equals(type)) {
            u.ppin = value;
        } else if ("4".equals(type)) {
            u.pin = value;
        } else {
            u.pwd = value;
        }
    }

    private static boolean matches(Session s, String sent, String type) throws Exception {
        String want = "1".equals(type) || "2".equals(type) ? s.user.ppin : "4".equals(type) ? s.user.pin : s.user.pwd;
        String got = secret(s, sent);
        return got != null && (got.equals(want) || pinPass(got).equals(want));
    }

    /** What the client sent for a password: AES under the session key (as Add3DES.getParentalPassword) or plain. */
    private static String secret(Session s, String sent) {
        if (sent == null || s == null) {
            return sent;
        }
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(s.aesKey, "AES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(sent)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return sent;
        }
    }

    private String content(String name, Element q, User u, Session s, X x, String self) {
        List<Element> list;
        switch (name) {
            case "CategoryList":
                list = new ArrayList<Element>();
                for (Element c : all(root, "category")) {
                    if (c.getAttribute("parent").equals(nz(t(q, "categoryid"), "0"))) {
                        list.add(c);
                    }
                }
                return items(x, "categorylist", list, q, u);
            case "AllChannel":
                return items(x, "channellist", all(root, "channel"), q, u);
            case "ChannelList":
                return items(x, "channellist", inCategory("channel", t(q, "categoryid")), q, u);
            case "VodList":
            case "RecmVodList":
                return items(x, "vodlist", inCategory("vod", t(q, "categoryid")), q, u);
            case "RelativeVodList":
            case "StaticRecmFilm":
            case "DynamicRecmFilm":
            case "ActiveDynamicRecmFilm":
                return items(x, "RelativeVodList".equals(name) ? "vodlist" : "contentlist", all(root, "vod"), q, u);
            case "QueryFreeContent":
                list = new ArrayList<Element>();
                for (Element v : all(root, "vod")) {
                    if ("0".equals(t(v, "price"))) {
                        list.add(v);
                    }
                }
                return items(x, "contentlist", list, q, u);
            case "SitcomList":
                Element series = find("vod", t(q, "vodid"));
                return items(x, "vodlist", series == null ? new ArrayList<Element>() : all(series, "episode"), q, u);
            case "ContentDetail":
                x.e("retcode", "0");
                detail(x, "vodlist", "vod", t(q, "vod"), u);
                detail(x, "channellist", "channel", t(q, "channel"), u);
                detail(x, "categorylist", "category", t(q, "category"), u);
                if (t(q, "playbill") != null) {
                    x.o("playbilllist");
                    for (String id : t(q, "playbill").split(",")) {
                        Element ch = id.matches("\\d{7,}") ? channelOf(id) : null;
                        if (ch != null) {
                            long slot = slot(ch), k = Long.parseLong(id) % 1000000L, now = System.currentTimeMillis() / slot;
                            playbill(x, ch, (k + 1000000L * Math.round((now - k) / 1e6)) * slot);
                        }
                    }
                    x.c("playbilllist");
                }
                return x.end();
            case "PlayBillList":
            case "RecomPlayBillList":
                x.e("retcode", "0").e("playbillVersion", "1").o("playbilllist");
                long from = parse(t(q, "begintime"), System.currentTimeMillis() - 3600000L);
                long to = parse(t(q, "endtime"), from + 86400000L);
                List<Element> chans = t(q, "channelid") == null ? all(root, "channel")
                        : Arrays.asList(find("channel", t(q, "channelid")));
                for (Element ch : chans) {
                    if (ch != null) {
                        long slot = slot(ch);
                        for (long st = Math.max(from, dayStart - 7 * 86400000L) / slot * slot; st < to
                                && st < dayStart + 8 * 86400000L; st += slot) {
                            if (!"1".equals(t(q, "type")) || st + slot < System.currentTimeMillis()) { // 1: catch-up, ended ones
                                playbill(x, ch, st);
                            }
                        }
                    }
                }
                return x.c("playbilllist").end();
            case "PlayBillContext":
            case "PlayBillContextBatch":
                long at = parse(t(q, "date"), System.currentTimeMillis());
                boolean batch = name.endsWith("Batch");
                if (batch) {
                    x.o("playbillcontextlist");
                }
                for (String id : nz(t(q, "channelid"), "").split(",")) {
                    Element ch = find("channel", id);
                    if (ch != null) {
                        long slot = slot(ch);
                        long cur = at / slot * slot;
                        if (batch) {
                            x.o("playbillcontext");
                        }
                        playbill(x, "pre", ch, cur - slot);
                        playbill(x, "current", ch, cur);
                        playbill(x, "next", ch, cur + slot);
                        if (batch) {
                            x.c("playbillcontext");
                        }
                    }
                }
                return (batch ? x.c("playbillcontextlist") : x).end();
            case "Search":
                String key = nz(t(q, "key"), "").toLowerCase();
                if ("PROGRAM".equals(kind(t(q, "contenttype")))) { // programmes by name, from a day back to the guide's end
                    List<Object[]> hits = new ArrayList<Object[]>();
                    for (Element ch : all(root, "channel")) {
                        String[] names = ch.getAttribute("programmes").split("\\|");
                        for (long st = (System.currentTimeMillis() - 86400000L) / slot(ch) * slot(ch); st < dayStart + 8 * 86400000L; st += slot(ch)) {
                            if (names[(int) (st / slot(ch) % names.length)].toLowerCase().contains(key)) {
                                hits.add(new Object[] {ch, st});
                            }
                        }
                    }
                    hits.sort((a, b) -> Long.compare((Long) a[1], (Long) b[1]));
                    x.e("retcode", "0").e("counttotal", hits.size()).o("contentlist");
                    for (Object[] h : page(hits, q)) {
                        playbill(x, "content", (Element) h[0], (Long) h[1]);
                    }
                    return x.c("contentlist").end();
                }
                list = new ArrayList<Element>();
                int by = Math.max(1, Integer.parseInt(nz(t(q, "type"), "1"))); // bits: 1 title, 2 genre, 8 cast, 16 director; 0: title
                String[] fields = {"name", "genres", null, "actor", "director"};
                for (String tag : new String[] {"vod", "channel"}) {
                    for (Element e : all(root, tag)) {
                        String kind = kind(t(q, "contenttype"));
                        boolean wanted = kind == null || kind.equalsIgnoreCase(tag), hit = false;
                        for (int b = 0; b < fields.length; b++) {
                            hit |= fields[b] != null && (by >> b & 1) == 1 && nz(t(e, fields[b]), "").toLowerCase().contains(key);
                        }
                        if (wanted && !"episode".equals(e.getTagName()) && hit) {
                            list.add(e);
                        }
                    }
                }
                x.e("retcode", "0").e("counttotal", list.size()).o("contentlist");
                for (Element e : page(list, q)) {
                    contentOf(x, e, "content", null);
                }
                return x.c("contentlist").end();
            case "GetHotKeywords":
            case "GetAssociatedKeywords":
            case "QueryHotKey":
            case "QuerySuggestion":
                String k = nz(t(q, "key"), "").toLowerCase();
                x.e("retcode", "0").o("keylist");
                if (name.equals("GetHotKeywords") || name.equals("QueryHotKey")) {
                    for (String w : first(root, "hotKeywords").getTextContent().split("\\|")) {
                        x.e("key", w);
                    }
                } else {
                    for (Element v : all(root, "vod")) {
                        if (t(v, "name").toLowerCase().contains(k)) {
                            x.e("key", t(v, "name"));
                        }
                    }
                    for (Element ch : all(root, "channel")) { // and programme names
                        for (String w : ch.getAttribute("programmes").split("\\|")) {
                            if (w.toLowerCase().contains(k)) {
                                x.e("key", w);
                            }
                        }
                    }
                }
                return x.c("keylist").end();
            case "Authorization":
                String product = productOf(t(q, "contentid"), t(q, "contenttype"));
                if (product == null || u.subscribed().contains(product)) {
                    return ok(x).end();
                }
                Element pr = find("product", product);
                String listName = "1".equals(t(pr, "type")) ? "timelist" : "monthlist";
                x.e("retcode", NOT_SUBSCRIBED).e("retmsg", "not subscribed").o(listName).o("product");
                children(pr).forEach(x::el);
                return x.e("issubscribed", "0").c("product").c(listName).end(); // a product the user lacks
            case "Play":
                String cid = t(q, "contentid");
                String pp = productOf(cid, null);
                if (pp != null && !u.subscribed().contains(pp) && !"5".equals(t(q, "playtype"))) { // 5: a trailer, free
                    return x.e("retcode", "85983487").e("retmsg", "not subscribed").end();
                }
                return ok(x).e("url", self + "/media/" + cid + "_" + nz(t(q, "mediaid"), nz(t(q, "playbillid"), "0")) + ".ts").end();
            case "ScoreContent":
                u.scores.put(t(q, "contentid"), t(q, "score"));
                return ok(x).end();
            // The play record is acknowledged and dropped: nothing of it is kept or can be read
            // back, where a real service stores it.
            case "PlayRecord":
                return ok(x).end();
            default:
                return null;
        }
    }

    private String personal(String name, Element q, User u, X x) {
        String id = t(q, "contentid");
        String action = nz(t(q, "action"), "ADD");
        switch (name) {
            case "FavoriteManagement":
                change(u.favourites, action, id, nz(t(q, "contenttype"), "VOD"));
                u.favoVersion++;
                return ok(x).end();
            case "GetFavorite":
                return contents(ok(x), "favoritelist", u.favourites, t(q, "contenttype"));
            case "LockManagement":
                change(u.locks, action, id, nz(t(q, "contenttype"), "CHANNEL"));
                u.lockVersion++;
                return ok(x).end();
            case "GetLock":
                return contents(ok(x), "locklist", u.locks, t(q, "contenttype"));
            case "BookmarkManagement":
                change(u.bookmarks, action, id, t(q, "time"));
                u.bookmarkVersion++;
                return ok(x).end();
            case "GetBookmark":
                ok(x).o("bklist");
                for (Map.Entry<String, String> b : u.bookmarks.entrySet()) {
                    Element v = find("vod", b.getKey());
                    if (v != null) {
                        Element father = "episode".equals(v.getTagName()) ? (Element) v.getParentNode() : null;
                        x.o("bookmark").e("id", b.getKey()).e("name", t(v, "name")).e("time", b.getValue())
                                .e("type", "VOD").e("ratingid", t(v, "ratingid"))
                                .e("fathervodid", father == null ? null : t(father, "id"))
                                .e("seriesname", father == null ? null : t(father, "name"));
                        Element pic = first(father == null ? v : father, "picture");
                        if (pic != null) {
                            x.el(pic);
                        }
                        x.c("bookmark");
                    }
                }
                return x.c("bklist").end();
            case "ReminderManagement":
                for (Element r : all(q, "reminderContent")) {
                    String rid = t(r, "contentID");
                    if ("DELETE".equalsIgnoreCase(action)) {
                        u.reminders.remove(rid);
                    } else {
                        u.reminders.put(rid, new String[] {t(r, "type"), rid, t(r, "contentType"),
                                t(r, "reminderTime")});
                    }
                }
                if ("CLEAR".equalsIgnoreCase(action)) {
                    u.reminders.clear();
                }
                u.reminderVersion++; // the app tells an add by its reply text
                return x.e("retcode", "0").e("retmsg", "ADD".equalsIgnoreCase(action) ? "Add success" : "success").end();
            case "ReminderQuery":
                ok(x).e("countTotal", u.reminders.size()).o("reminderContents");
                for (String[] r : u.reminders.values()) {
                    x.o("reminderContent").e("type", r[0]).e("contentID", r[1]).e("contentType", r[2])
                            .e("reminderTime", r[3]).c("reminderContent");
                }
                return x.c("reminderContents").end();
            default:
                return null;
        }
    }

    private String billing(String name, Element q, User u, X x) {
        switch (name) {
            case "QueryOrder":
            case "QueryBill":
            case "GetProductsByID":
                x.e("retcode", "0").e("counttotal", u.subscribed().size() - (u.subscribed().contains("") ? 1 : 0))
                        .o("productlist");
                for (Element p : all(root, "product")) {
                    if ("GetProductsByID".equals(name)) {
                        x.el(p);
                    } else if (u.subscribed().contains(t(p, "id"))) { // an order: the product with its start and end
                        String[] span = span(p);
                        x.o("product");
                        for (Element c : children(p)) { // the order list reads the price in 1/10000, the data has 1/100
                            if ("price".equals(c.getTagName())) {
                                x.e("price", price(p) * 100);
                            } else {
                                x.el(c);
                            }
                        }
                        if (t(p, "endtime") == null) { // else the package's own start and end
                            x.e("starttime", span[0]).e("endtime", span[1]);
                        }
                        x.e("ordertime", span[0]).c("product");
                    }
                }
                return x.c("productlist").end();
            case "QueryMyContent":
                List<Element> mine = new ArrayList<Element>();
                // SUBJECT: the packages (categories) of the user's products
                for (String tag : "SUBJECT".equals(t(q, "contenttype")) ? new String[] {"category"} : new String[] {"vod", "channel"}) {
                    for (Element e : all(root, tag)) {
                        if (!e.getAttribute("product").isEmpty() && u.subscribed().contains(e.getAttribute("product"))) {
                            mine.add(e);
                        }
                    }
                }
                x.e("retcode", "0").e("counttotal", mine.size()).o("contentlist");
                for (Element e : page(mine, q)) { // with the end of its order
                    Element p = find("product", e.getAttribute("product"));
                    contentOf(x, e, "content", span(p)[1]);
                }
                return x.c("contentlist").end();
            case "GetPriceObjects":
                x.e("retcode", "0").o("priceobjects");
                priceObjects(t(q, "priceobjectId")).forEach(x::el);
                return x.c("priceobjects").end();
            case "GetChoosedContents": // the contents the user picked in a pick-N product (user attribute chosen)
                x.e("retcode", "0").o("contentlist");
                for (Element c : priceObjects(t(find("product", t(q, "productId")), "priceobjectid"))) {
                    if (Arrays.asList(u.el.getAttribute("chosen").split(",")).contains(t(c, "contentid"))) {
                        x.o("content").e("id", t(c, "contentid")).e("type", t(c, "contenttype")).c("content");
                    }
                }
                return x.c("contentlist").end();
            case "QueryHESAPayType":
                x.e("retcode", "0").o("paymentTypes");
                for (Element p : children(first(root, "paymentTypes"))) {
                    x.el(p);
                }
                return x.c("paymentTypes").end();
            case "QueryCurrentBillStatement": // the charges of the user's orders, each paid when it was made
                long total = 0;
                String due = null;
                x.e("retcode", "0").o("listOfService");
                for (Element p : orders(u)) {
                    total += price(p);
                    String end = span(p)[1];
                    due = due == null || end.compareTo(due) < 0 ? end : due;
                    x.o("service").e("serviceDescription", t(p, "name")).e("serviceCharges", money(price(p)))
                            .e("currencyCode", root.getAttribute("currency")).c("service");
                }
                return x.c("listOfService").e("totalAmountOutstanding", money(total)).e("adjustment", "0.00")
                        .e("previousPayment", money(total)).e("totalDue", money(total)).e("paymentDueDate", due).end();
            case "QueryPaymentHistoryStatement":
                x.e("retcode", "0").o("listOfPayment");
                for (Element p : orders(u)) {
                    x.o("payment").e("paymentDate", span(p)[0]).e("paymentAmount", money(price(p))).c("payment");
                }
                return x.c("listOfPayment").end();
            case "GetTranId":
                return ok(x).e("merchantTranId", "T" + System.currentTimeMillis()).end();
            case "GetOSESSignature":
                // Random hex stands in for the signature, so nothing of the request or transaction
                // is signed; a real signature is computed from the transaction so that the payment
                // side can check it.
                return ok(x).e("signature", hex(seed(10))).end();
            case "QueryEULA":
                ok(x).el(first(root, "eula"), "latestEULA");
                return (u == null ? x : x.o("signedEULA").e("EULAId", u.el.getAttribute("eula")).c("signedEULA")).end();
            case "SignEULA":
                u.el.setAttribute("eula", t(q, "EULAId"));
                return ok(x).end();
            case "GetDeviceList":
                x.o("deviceList");
                for (Element d : all(user(t(q, "userid")).el, "device")) {
                    x.el(d);
                }
                return x.c("deviceList").e("retcode", "0").end();
            case "ReplaceDevice":
                for (Element d : all(user(t(q, "userid")).el, "device")) {
                    if (t(d, "deviceId").equals(t(q, "orgDeviceId"))) {
                        d.getParentNode().removeChild(d);
                    }
                }
                return ok(x).end();
            case "QuerySubscriber":
                Element e = u.el;
                return ok(x).o("subscriber").e("subscriberId", first(e, "subscriberId").getTextContent())
                        .e("subscriberName", e.getAttribute("name")).e("subnetId", e.getAttribute("subnetId"))
                        .e("bossID", e.getAttribute("bossID")).e("mobilePhone", e.getAttribute("mobile"))
                        .e("email", e.getAttribute("email")).e("regType", e.getAttribute("regType")).c("subscriber").end();
            case "CheckRegMsg":
                for (User k : users.values()) {
                    String[] given = {t(q, "loginName"), t(q, "mobilePhone"), t(q, "email")};
                    String[] have = {k.id, k.el.getAttribute("mobile"), k.el.getAttribute("email")};
                    for (int i = 0; i < 3; i++) {
                        if (given[i] != null && given[i].equalsIgnoreCase(have[i])) {
                            return x.e("retcode", "85983463").e("loginName", k.id).e("regType", "1")
                                    .e("subnetId", k.el.getAttribute("subnetId")).e("bossID", k.el.getAttribute("bossID"))
                                    .end();
                        }
                    }
                }
                return ok(x).end();
            case "SendSMS":
                send(t(q, "destMobilePhone"));
                return ok(x).end();
            case "SendEmail":
                send(nz(t(q, "loginName"), t(q, "destAddr")));
                return ok(x).end();
            case "CheckEmailReceipt":
                User c = users.get(t(q, "loginName"));
                if (c == null || t(q, "random") == null || !t(q, "random").equals(codes.get(c.id))) {
                    return x.e("retcode", "85983465").end();
                }
                codes.remove(c.id);
                c.el.removeAttribute("inactive");
                return ok(x).end();
            case "SubscriberMgmt":
                if ("ADD".equalsIgnoreCase(t(q, "action")) || u == null) {
                    return register(q, x);
                }
                for (String[] f : new String[][] {{"mobilePhone", "mobile"}, {"email", "email"}, {"subscriberName", "name"}}) {
                    if (t(q, f[0]) != null) {
                        u.el.setAttribute(f[1], t(q, f[0]));
                    }
                }
                return ok(x).end();
            case "UpdateUserRegInfo":
                User r = users.get(t(q, "loginName"));
                String newValue = t(q, "newValue");
                boolean reset = "2".equals(t(q, "msgType")); // a new password; the code went to the account's mobile
                String to = reset && r != null ? r.el.getAttribute("mobile") : newValue;
                if (r == null || newValue == null || !nz(t(q, "verfiyCode"), "-").equals(codes.remove(to))) {
                    return x.e("retcode", String.valueOf(0x05200154)).end();
                }
                if (reset) {
                    r.pwd = pinPass(newValue);
                } else {
                    r.el.setAttribute(newValue.contains("@") ? "email" : "mobile", newValue);
                }
                return ok(x).end();
            // billing stand-in: nothing is paid here, nothing is granted
            case "Subscribe":
                if ("38".equals(t(q, "ordermode")) && t(q, "merchantTranId") != null) {
                    // online banking: the order waits for the bank's page; only its pay result would grant it
                    return ok(x).e("subscriptionKey", "K" + t(q, "merchantTranId")).end();
                }
                // fall through
            case "AddAlacarteContents":
            case "GetOSESPayResult":
            case "QueryPayResult":
                return x.e("retcode", UNPAID).e("retmsg", "not paid").end();
            case "CancelSubscribe":
            case "CancelPayProduct":
                return x.e("retcode", UNPAID).e("retmsg", "no such subscription").end();
            default:
                return null;
        }
    }

    /** The price objects data.xml lists under a product's own (its priceobjectid): a pick-N product's contents. */
    private List<Element> priceObjects(String priceobjectid) {
        for (Element o : all(root, "priceobjects")) {
            if (o.getAttribute("priceobjectid").equals(priceobjectid)) {
                return children(o);
            }
        }
        return new ArrayList<Element>();
    }

    /** The products the user holds: an order each. */
    private List<Element> orders(User u) {
        List<Element> out = new ArrayList<Element>();
        for (Element p : all(root, "product")) {
            if (u.subscribed().contains(t(p, "id"))) {
                out.add(p);
            }
        }
        return out;
    }

    /** A product's price, in 1/100 of the currency. */
    private static long price(Element p) {
        return Long.parseLong(t(p, "price"));
    }

    /** An amount in 1/100 of the currency as the bill shows it, e.g. 3000 as 30.00. */
    private static String money(long cents) {
        return java.math.BigDecimal.valueOf(cents, 2).toPlainString();
    }

    /** An order's start and end: the package's own, else from now for the product's rentPeriod days. */
    private static String[] span(Element p) {
        long now = System.currentTimeMillis();
        return t(p, "endtime") != null ? new String[] {t(p, "starttime"), t(p, "endtime")}
                : new String[] {time(now), time(now + Long.parseLong(t(p, "rentPeriod")) * 86400000L)};
    }

    /** Which product a content needs: its own, its series', or for a programme its channel's. */
    private String productOf(String id, String type) {
        if (id == null) {
            return null;
        }
        Element e = find("vod", id);
        if (e == null) {
            e = channelOf(id);
        }
        if (e != null && "episode".equals(e.getTagName())) {
            e = (Element) e.getParentNode();
        }
        return e == null || e.getAttribute("product").isEmpty() ? null : e.getAttribute("product");
    }

    private String items(X x, String listName, List<Element> list, Element q, User u) {
        x.e("retcode", "0").e("counttotal", list.size()).o(listName);
        for (Element e : page(list, q)) {
            item(x, e, u);
        }
        return x.c(listName).end();
    }

    private void detail(X x, String listName, String tag, String ids, User u) {
        if (ids != null) {
            x.o(listName);
            for (String id : ids.split(",")) {
                Element e = find(tag, id);
                if (e != null) {
                    item(x, e, u);
                }
            }
            x.c(listName);
        }
    }

    /** A channel, title or category as the app reads it, with the user's own marks. */
    private void item(X x, Element e, User u) {
        String tag = "episode".equals(e.getTagName()) ? "vod" : e.getTagName();
        x.o(tag);
        for (Element c : children(e)) {
            if (!"episode".equals(c.getTagName())) {
                x.el(c);
            }
        }
        if ("vod".equals(tag)) {
            x.o("categoryIds");
            for (String c : e.getAttribute("cat").split(",")) {
                x.e("categoryId", c);
            }
            x.c("categoryIds").e("averagescore", average(e));
        }
        if (!"category".equals(tag)) {
            String product = productOf(t(e, "id"), null);
            x.e("issubscribed", product == null || u.subscribed().contains(product) ? "1" : "0")
                    .e("isfavorited", u.favourites.containsKey(t(e, "id")) ? "1" : "0");
        }
        x.c(tag);
    }

    /** A title's average score, whole (the app reads it as an integer): the scores data.xml keeps and each user's. */
    private String average(Element v) {
        int sum = 0, n = 0;
        for (String k : v.getAttribute("scores").split(",")) {
            if (!k.isEmpty()) {
                sum += Integer.parseInt(k);
                n++;
            }
        }
        for (User o : users.values()) {
            if (o.scores.containsKey(t(v, "id"))) {
                sum += Integer.parseInt(o.scores.get(t(v, "id")));
                n++;
            }
        }
        return String.valueOf(n == 0 ? 0 : Math.round((float) sum / n));
    }

    private void contentOf(X x, Element e, String tag, String serendtime) {
        x.o(tag).e("id", t(e, "id")).e("name", t(e, "name")).e("type", "channel".equals(e.getTagName())
                ? "CHANNEL" : "VOD").e("introduce", t(e, "introduce")).e("ratingid", t(e, "ratingid"))
                .e("serendtime", serendtime);
        if (first(e, "picture") != null) {
            x.el(first(e, "picture"));
        }
        x.c(tag);
    }

    private String contents(X x, String listName, Map<String, String> ids, String type) {
        x.o(listName);
        for (Map.Entry<String, String> m : ids.entrySet()) {
            Element e = find("vod", m.getKey());
            if (e == null) {
                e = find("channel", m.getKey());
            }
            if (e != null && (kind(type) == null || kind(type).equals(kind(m.getValue())))) {
                contentOf(x, e, "content", null);
            }
        }
        return x.c(listName).end();
    }

    /** CHANNEL or VOD for a content type as the app sends it (VIDEO_CHANNEL, VIDEO_VOD, ...); null for none. */
    private static String kind(String type) {
        if (type == null || type.isEmpty() || "null".equals(type)) {
            return null;
        }
        return type.toUpperCase().contains("CHANNEL") ? "CHANNEL" : type.toUpperCase().contains("PROGRAM") ? "PROGRAM" : "VOD";
    }

    private static void change(Map<String, String> m, String action, String id, String value) {
        if ("CLEAR".equalsIgnoreCase(action)) {
            m.clear();
        } else if ("DELETE".equalsIgnoreCase(action)) {
            m.remove(id);
        } else if (id != null) {
            m.put(id, value == null ? "" : value);
        }
    }

    private X playbill(X x, Element ch, long start) {
        return playbill(x, "playbill", ch, start);
    }

    /** One programme as the element tag (a playbill list item, or a context's pre, current, next). */
    private X playbill(X x, String tag, Element ch, long start) {
        long slot = slot(ch);
        String[] names = ch.getAttribute("programmes").split("\\|");
        long k = start / slot;
        String name = names[(int) (k % names.length)];
        return x.o(tag).e("id", Long.parseLong(t(ch, "id")) * 1000000L + start / slot % 1000000L).e("channelid", t(ch, "id"))
                .e("name", name).e("introduce", name + " on " + t(ch, "name")).e("starttime", time(start))
                .e("endtime", time(start + slot)).e("ratingid", t(ch, "ratingid"))
                .e("istvod", start + slot < System.currentTimeMillis() ? t(ch, "istvod") : "0")
                .e("isppv", "0").c(tag);
    }

    /**
     * The channel of a channel id, or of a programme id: the app reads programme ids as int, so a programme's id
     * is its channel id * 10^6 + its slot number mod 10^6.
     */
    private Element channelOf(String id) {
        return find("channel", id.matches("\\d{7,}") ? String.valueOf(Long.parseLong(id) / 1000000L) : id);
    }

    private static long slot(Element ch) {
        return Long.parseLong(ch.getAttribute("slot")) * 60000L;
    }

    private List<Element> inCategory(String tag, String cat) {
        cat = cat == null || cat.isEmpty() ? "0" : cat; // no category: the root
        List<Element> out = new ArrayList<Element>();
        Set<String> cats = new HashSet<String>();
        cats.add(cat);
        for (Element c : all(root, "category")) {
            if (c.getAttribute("parent").equals(cat)) {
                cats.add(t(c, "id"));
            }
        }
        for (Element e : all(root, tag)) {
            for (String c : e.getAttribute("cat").split(",")) {
                if (cats.contains(c) && !out.contains(e)) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    private static <T> List<T> page(List<T> list, Element q) {
        int offset = Integer.parseInt(nz(t(q, "offset"), "0"));
        int count = Integer.parseInt(nz(t(q, "count"), "-1"));
        int end = count < 0 ? list.size() : Math.min(list.size(), offset + count);
        return offset >= end ? new ArrayList<T>() : list.subList(offset, end);
    }

    private Element find(String tag, String id) {
        for (Element e : all(root, tag)) {
            if (t(e, "id").equals(id)) {
                return e;
            }
        }
        if ("vod".equals(tag)) {
            return find("episode", id);
        }
        return null;
    }

    private static X ok(X x) {
        return x.e("retcode", "0").e("retmsg", "success");
    }

    static String time(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    private static long parse(String s, long dflt) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.parse(s.substring(0, 14)).getTime();
        } catch (Exception e) {
            return dflt;
        }
    }

    static String param(String query, String name) {
        for (String kv : query.split("&")) {
            if (kv.startsWith(name + "=")) {
                return kv.substring(name.length() + 1);
            }
        }
        return "";
    }

    /** Add3DES.getPinPass: the first 8 hex digits of MD5(password + "99991231"), high zero nibbles dropped. */
    static String pinPass(String password) {
        try {
            byte[] m = MessageDigest.getInstance("MD5").digest((password + "99991231").getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : m) {
                if ((b & 0xF0) != 0) {
                    sb.append(Character.forDigit((b & 0xF0) >> 4, 16));
                }
                sb.append(Character.forDigit(b & 0x0F, 16));
            }
            return sb.substring(0, 8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The 3DES key the client derives for encryption type 0002 (others are not given out). */
    private static byte[] key3des(String pinPass) {
        return (pinPass + "0000000000000000").getBytes(StandardCharsets.US_ASCII);
    }

    private byte[] seed(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x));
        }
        return sb.toString();
    }

    private static byte[] unhex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    static String nz(String s, String dflt) {
        return s == null || s.isEmpty() ? dflt : s;
    }

    static String t(Element e, String name) {
        Element c = e == null ? null : first(e, name);
        return c == null ? null : c.getTextContent().trim();
    }

    static Element first(Element e, String name) {
        NodeList l = e.getElementsByTagName(name);
        return l.getLength() == 0 ? null : (Element) l.item(0);
    }

    static List<Element> all(Element e, String name) {
        List<Element> out = new ArrayList<Element>();
        NodeList l = e.getElementsByTagName(name);
        for (int i = 0; i < l.getLength(); i++) {
            out.add((Element) l.item(i));
        }
        return out;
    }

    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<Element>();
        for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                out.add((Element) n);
            }
        }
        return out;
    }

    /** A reply under construction: elements in order, text escaped. */
    static final class X {
        private final StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        private final String root;

        X(String root) {
            this.root = root;
            b.append('<').append(root).append('>');
        }

        X e(String n, Object v) {
            if (v != null) {
                o(n);
                b.append(esc(String.valueOf(v)));
                c(n);
            }
            return this;
        }

        X o(String n) {
            b.append('<').append(n).append('>');
            return this;
        }

        X c(String n) {
            b.append("</").append(n).append('>');
            return this;
        }

        X el(Element e) {
            return el(e, e.getTagName());
        }

        /** Copies an element of data.xml (its child elements and text, not its attributes). */
        X el(Element e, String name) {
            if (children(e).isEmpty()) {
                return e(name, e.getTextContent());
            }
            o(name);
            for (Element c : children(e)) {
                el(c);
            }
            return c(name);
        }

        X map(String n, Map<String, String> m) {
            o(n);
            for (Map.Entry<String, String> kv : m.entrySet()) {
                e(kv.getKey(), kv.getValue());
            }
            return c(n);
        }

        String end() {
            return b.append("</").append(root).append('>').toString();
        }

        private static String esc(String s) {
            return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }
    }
}

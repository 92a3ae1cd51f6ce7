// Stands in for the operator's SOAP web services at *.example (banners, migration and registration status,
// STB device query, account check and password reset by e-mail or SMS code, voucher and payment gateways),
// reached through the JVM's http proxy setting (the https ones through its https proxy). Gateways answer unpaid,
// signed with the merchant's shared secret as the app checks; a reset changes the stand-in's user.
package standin;

import org.w3c.dom.Element;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

final class Soap {
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    /** The merchants' shared secrets, as the app's code has them. */
    private static final Map<String, String> MERCHANTS = new java.util.HashMap<String, String>();
    static {
        MERCHANTS.put("MERCHANT_ID", "MERCHANT_PASSWORD");
        MERCHANTS.put("YOUR_MERCHANT_ID", "YOUR_MERCHANT_PASSWORD");
    }
    private Soap() {
    }

    static String answer(URI uri, String body, Epg epg) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Element env = f.newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)))
                .getDocumentElement();
        Element call = Epg.children((Element) env.getElementsByTagNameNS(ENV, "Body").item(0)).get(0);
        String method = call.getLocalName();
        Map<String, String> in = new LinkedHashMap<String, String>();
        for (Element c : Epg.children(call)) {
            for (Element v : Epg.children(c)) {
                in.put(v.getLocalName(), v.getTextContent());
            }
            in.put(c.getLocalName(), c.getTextContent());
        }
        Map<String, String> out = new LinkedHashMap<String, String>();
        String ns = call.getNamespaceURI();
        // an operator ID is the account name followed by @iptv
        Epg.User u = epg.user(in.get("playtvID") == null ? null : in.get("playtvID").replaceFirst("(?i)@iptv$", ""));
        switch (method) {
            case "RotateBanner":
                String self = "http://127.0.0.1:" + MiddlewareServer.PORT;
                return envelope(method, ns, "[\"" + self + "/img/banner1.png|NA\",\"" + self + "/img/banner2.png|" + self
                        + "/offers\"]", null); // image|link, NA for none
            case "MigrationInformation": // the account's status, else the data's for any other
            case "V6RegistrationInfo": // the hub's registration status (the request names no account)
                Epg.User a = epg.user(in.get("username") == null ? null : in.get("username").replaceFirst("(?i)@iptv$", ""));
                String status = a == null ? "" : a.el.getAttribute("migration");
                out.put("MigrationStatus", "V6RegistrationInfo".equals(method) ? epg.root.getAttribute("registration")
                        : status.isEmpty() ? epg.root.getAttribute("migration") : status);
                out.put("localAppInfo", "NA");
                out.put("storeAppInfo", "NA");
                break;
            case "QuerySTBDevice":
                code(out, u != null, "0", "no such account");
                out.put("STBStatus", u == null ? "NA" : "Active");
                break;
            case "ValidateTMAccount":
                code(out, u != null, "0", "no such account");
                out.put("ActualplaytvID", u == null ? "NA" : u.id);
                out.put("email", u == null ? "NA" : u.el.getAttribute("email"));
                out.put("mobileNum", u == null ? "NA" : u.el.getAttribute("mobile"));
                break;
            case "SendPWDResetEmail":
                code(out, u != null, "0", "no such account");
                break;
            case "SendVerificationCode":
                if (u != null) {
                    epg.send(u.id);
                }
                code(out, u != null, "0", "no such account");
                out.put("TXN_ID", "TXN" + System.currentTimeMillis());
                break;
            case "ResetPlayTVPassword":
                boolean right = u != null && in.get("VerificationCode") != null
                        && in.get("VerificationCode").equals(epg.codes.get(u.id));
                if (right) {
                    epg.codes.remove(u.id);
                    u.pwd = Epg.pinPass(in.get("NewPwd"));
                }
                code(out, right, "0", "wrong verification code");
                break;
            case "SendProductOrder":
            case "QueryPayment":
            case "SendPaymentTransaction":
            case "QueryCancelURL":
            case "CancelSubscription":
                // the https payment gateways: a refusal the app shows (117), signed over code and transaction
                String code = "117";
                String txn = "CancelSubscription".equals(method) ? in.get("M_SessionID") : in.get("M_TXNID");
                out.put("MerchantID", in.get("MerchantID"));
                out.put("M_TXNID", in.get("M_TXNID"));
                out.put("ResponseCode", code);
                out.put("ResponseMessage", "Payment not completed");
                out.put("UnsubscribeURL", "NA");
                out.put("Signature", sha1("##" + in.get("MerchantID") + "##" + MERCHANTS.get(in.get("MerchantID"))
                        + "##" + ("QueryCancelURL".equals(method) ? "0" : code) + "##" + txn + "##"));
                break;
            default:
                // the voucher gateway: no voucher is valid; a refusal the app shows with its message (101)
                String refused = Epg.nz(in.get("Vcode"), "").isEmpty() ? "No voucher code was entered."
                        : "Voucher code " + in.get("Vcode") + " is not valid.";
                out.put("ResponseCode", "101");
                out.put("ResponseMsg", refused);
                out.put("ResponseMessage", refused);
                out.put("VoucherCode", "NA");
                break;
        }
        return envelope(method, ns, null, out);
    }

    private static String sha1(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static void code(Map<String, String> out, boolean ok, String okCode, String failMsg) {
        out.put("ResponseCode", ok ? okCode : "-1");
        out.put("ResponseMsg", ok ? "Success" : failMsg);
    }

    private static String envelope(String method, String ns, String text, Map<String, String> fields) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"")
                .append(ENV).append("\"><soap:Body><").append(method).append("Response xmlns=\"").append(ns)
                .append("\"><").append(method).append("Result>");
        if (text != null) {
            sb.append(text.replace("&", "&amp;").replace("<", "&lt;"));
        } else {
            for (Map.Entry<String, String> kv : fields.entrySet()) {
                sb.append('<').append(kv.getKey()).append('>').append(kv.getValue().replace("&", "&amp;")
                        .replace("<", "&lt;")).append("</").append(kv.getKey()).append('>');
            }
        }
        return sb.append("</").append(method).append("Result></").append(method).append("Response></soap:Body>")
                .append("</soap:Envelope>").toString();
    }
}

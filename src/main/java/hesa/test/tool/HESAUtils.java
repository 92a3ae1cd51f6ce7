package hesa.test.tool;

import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * provide some open interface to convert information to signature supply by
 *         HEAS
 */
public class HESAUtils {
    private static final String SIGNATURE_SEPERATEOR = "##";

    /**
     * 
     * @param merchantId
     *            -----a unique merchant id
     * @param sTxnPassword
     *            -----transaction password
     * @param merchantTranId
     *            -----a unique id of each transaction
     * @param amount
     *            -----payment amount
     * @param transactionId
     *            -----optional, "0" is used when null or empty
     * @return String ,upper-case sha1 signature; null if merchantId,
     *         sTxnPassword or merchantTranId is null or empty
     */
    public static String getOSESSignature(String merchantId,
            String sTxnPassword, String merchantTranId, int amount,
            String transactionId) {
        if ((null == merchantId) || (null == sTxnPassword)
                || (null == merchantTranId) || "".equals(merchantId.trim())
                || "".equals(sTxnPassword.trim())
                || "".equals(merchantTranId.trim()))
            return null;

        String str;
        if ((transactionId == null) || "".equals(transactionId.trim()))
            str = "0";
        else
            str = transactionId;
        DecimalFormat heasAmountFormat = new DecimalFormat("#.00");
        String amountStr = heasAmountFormat.format(amount);

        String signatureStr = SIGNATURE_SEPERATEOR + merchantId + SIGNATURE_SEPERATEOR
                + sTxnPassword + SIGNATURE_SEPERATEOR + merchantTranId + SIGNATURE_SEPERATEOR
                + amountStr + SIGNATURE_SEPERATEOR + str + SIGNATURE_SEPERATEOR;
        signatureStr = signatureStr.toUpperCase(Locale.US);
        String epayUrl = null;

        String constructedSignature = sha1Encrypt(signatureStr);
        if (constructedSignature != null)
            epayUrl = constructedSignature.toUpperCase(Locale.US);
        return epayUrl;
    }

    private static String sha1Encrypt(String decript) {
        String str = null;
        if ((decript == null) || "".equals(decript.trim()))
            return null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(decript.getBytes());
            byte messageDigest[] = digest.digest();
            // create Hex String
            StringBuffer hexString = new StringBuffer();
            // turn the byte into hex format
            for (int i = 0; i < messageDigest.length; i++) {
                String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
                if (shaHex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(shaHex);
            }
            return hexString.toString();

        } catch (Exception e) {
        }
        return str;
    }
}

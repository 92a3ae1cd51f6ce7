/*
 * Derives key bytes from passwords and wraps the platform crypto classes for password and file
 * handling. The instance methods form a DESede path: getKey turns a password into a 24-byte key by
 * a type code, and encrypt3DESMode uses that key. The static methods hash passwords into an
 * eight-character PIN form and AES-encrypt them. The AES key is either the SHA-256-derived key
 * from the application's stored key string (getRawKey, getPassword, getParentalPassword) or a
 * caller-supplied string. Others produce HMAC-SHA1 signatures and encrypt or decrypt files and
 * streams. Most failures are printed or logged and become null or an empty string rather than an
 * exception.
 */
package com.huawei.ott.tm.utils;

import com.huawei.ott.tm.MyApplication;
import com.thoughtworks.xstream.core.util.Base64Encoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class Add3DES {

    public static final String PK = "HIptvV100R003C050000000000000000";

    /**
     * Chooses how the password becomes key bytes: "0001" gives the raw padded bytes, "0003" the
     * plain MD5, and "0002" or any other code the salted-MD5 hex form. Each branch yields 24
     * bytes, the DESede key size encrypt3DESMode takes, or null when MD5 is unavailable.
     */
    public byte[] getKey(String encryptiontype, String password) {
        byte[] temp = null;
        if ("0001".equals(encryptiontype)) {
            temp = getOriginalPassword(password);
        } else if ("0002".equals(encryptiontype)) {
            temp = getHuaweiMD5(password);
        } else if ("0003".equals(encryptiontype)) {
            temp = getMD5(password);
        } else {
            temp = getHuaweiMD5(password);
        }

        return temp;
    }

    /**
     * 原始密码
     *
     * @param password
     * @return
     */
    private byte[] getOriginalPassword(String password) {
        // getBytes uses the platform default charset, so a non-ASCII character may take several
        // bytes.
        byte[] pass = password.getBytes();
        // The result is always 24 bytes: longer input is cut at 24 bytes, and shorter input is
        // padded with 0x30, the '0' character. For example, "abc" becomes "abc" followed by 21 '0'
        // bytes.
        byte[] temp = new byte[24];
        for (int i = 0; i < temp.length; ++i) {
            if (i < pass.length) {
                temp[i] = pass[i];
            } else {
                temp[i] = 0x30;
            }
        }
        return temp;
    }

    /**
     * 华为方式加密密码
     *
     * @param password
     * @return
     */
    private byte[] getHuaweiMD5(String password) {
        MessageDigest digest;
        byte[] temp = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            String time = "99991231";
            // The input is the password with the fixed suffix appended, the same input getPinPass
            // hashes. So the first eight characters here equal getPinPass's result for the same
            // password.
            digest.update((password + time).getBytes());
            byte[] m = digest.digest();
            String pass = (toHexString(m));
            // A 16-byte digest gives at least 16 characters from toHexString, so substring(0, 8)
            // cannot fail. Eight hex characters plus sixteen '0' characters make a 24-byte key.
            // HEXNAME is uppercase, hence toLowerCase.
            temp = (pass.substring(0, 8).toLowerCase() + "0000000000000000")
                    .getBytes();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * PIN码的方式加密
     *
     * @param password
     * @return
     */
    public static String getPinPass(String password) {
        MessageDigest digest;
        String pass = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            String time = "99991231";// 当前无限期计算
            digest.update((password + time).getBytes());
            byte[] m = digest.digest();
            // Returns the first eight characters, lowercased, of toHexString over the MD5 of
            // password plus the fixed suffix, or null if MD5 is missing. A null password is
            // concatenated as the text "null".
            pass = (toHexString(m).substring(0, 8).toLowerCase());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return pass;
    }

    /**
     * MD5方式加密密码
     *
     * @param password
     * @return
     */
    private byte[] getMD5(String password) {
        byte[] temp = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(password.getBytes());
            byte[] m = digest.digest();
            // The 16 digest bytes fill the first slots and the last 8 are 0x30, giving a 24-byte
            // DESede key.
            byte[] bs = new byte[24];
            for (int i = 0; i < bs.length; ++i) {
                if (i < m.length) {
                    bs[i] = m[i];
                } else {
                    bs[i] = 0x30;
                }
            }
            return bs;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return temp;
    }

    private static final String HEXNAME = "0123456789ABCDEF";

    public static String toHexString(byte[] bytes) {
        // The high nibble is written only when it is not zero, so each byte yields one or two
        // uppercase characters. For example, {0x0A, 0x3F} becomes "A3F", and the output length
        // lies between n and 2n characters.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            char temp = HEXNAME.charAt((bytes[i] & 0xF0) >> 4);
            if (!"0".equals(String.valueOf(temp))) {
                sb.append(temp);
            }
            sb.append(HEXNAME.charAt((bytes[i] & 0x0F) >> 0));
        }
        return sb.toString();
    }

    public static String to0HexString(byte[] bytes) {
        // Always writes two uppercase characters per byte; for example, {0x0A, 0x3F} becomes
        // "0A3F".
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            sb.append(HEXNAME.charAt((bytes[i] & 0xF0) >> 4));
            sb.append(HEXNAME.charAt((bytes[i] & 0x0F) >> 0));
        }
        return sb.toString();
    }

    /**
     * AES加密
     *
     * @param message
     * @param rawKey
     * @return
     */
    public static String getAES(String message, String rawKey) {
        // The key is rawKey's default-charset bytes, which must be 16, 24 or 32 bytes long for
        // AES. "AES" alone takes the provider's default mode and padding. Any exception is
        // printed, leaving the empty string as the result.
        String encryptRandomMessage = "";
        try {
            // Get the AES key
            byte[] key = rawKey.getBytes();
            // Create a SecretKey instance
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

            // Perform encryption
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            Base64Encoder enc = new Base64Encoder();
            // The message is encoded as UTF-8 here, while encrypt uses the default charset.
            byte[] encrypted = cipher.doFinal(message.getBytes("UTF-8"));
            encryptRandomMessage = enc.encode(encrypted);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return encryptRandomMessage;
    }

    /**
     * AES加密
     *
     * @param content
     * @param password 加密密码
     * @return
     */
    public static String encrypt(String content, String password) {
        // Returns the Base64 text of the ciphertext, or null after one of the five caught
        // exceptions. The key length rules are the same as in getAES(String, String).
        try {
            SecretKeySpec key = new SecretKeySpec(password.getBytes(), "AES");// 生成加密解密需要的Key
            Cipher cipher = Cipher.getInstance("AES");// Cipher负责完成加密或解密工作
            byte[] byteContent = content.getBytes();
            cipher.init(Cipher.ENCRYPT_MODE, key);// 初始化为加密模式的密码器
            byte[] result = cipher.doFinal(byteContent); // 加密
            Base64Encoder encoder = new Base64Encoder();
            return encoder.encode(result);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getDecrypt(String encrypted, String rawKey) {
        // Reverses getAES(String, String) when given the same key: it Base64-decodes, decrypts,
        // and builds a String in the default charset. Any failure, such as a wrong key or damaged
        // text, is logged and yields null.
        String decryption = null;
        try {
            // Get the AES key
            byte[] key = rawKey.getBytes();
            // Create a SecretKey instance
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

            // Perform decryption
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            Base64Encoder dec = new Base64Encoder();
            byte[] decrypted = cipher.doFinal(dec.decode(encrypted));
            decryption = new String(decrypted);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }

        return decryption;
    }

    /**
     * 生成随机数
     *
     * @return
     */
    public String getRandaom() {
        // A signed long's remainder by 10,000,000 lies in -9,999,999..9,999,999, so after Math.abs
        // the result is 0 to 9,999,999 without leading zeros. For example, -123456789012 %
        // 10000000 = -6789012, giving "6789012".
        Random r = new SecureRandom();
        long random = r.nextLong() % 10000000;
        return String.valueOf(Math.abs(random));
    }

    /**
     * 3DES加密
     *
     * @param keybyte
     * @param src
     * @return
     */
    public byte[] encrypt3DESMode(byte[] keybyte, byte[] src) {
        // Encrypts src with DESede in the provider's default mode and padding. keybyte is normally
        // the 24-byte array from getKey. Any exception is printed and null is returned.
        try {
            // 生成密钥
            SecretKey deskey = new SecretKeySpec(keybyte, "DESede");
            Logger.d("deskey-------->" + deskey);
            // 加密
            Cipher c1 = Cipher.getInstance("DESede");
            Logger.d("C1-------->" + c1);
            c1.init(Cipher.ENCRYPT_MODE, deskey);
            return c1.doFinal(src);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (NoSuchPaddingException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return null;
    }

    public static String sha1Signature(String keyString, String value)
            throws UnsupportedEncodingException, NoSuchAlgorithmException,
            InvalidKeyException {

        // Keys HMAC-SHA1 with the UTF-8 bytes of keyString and returns the 20-byte MAC as 28
        // Base64 characters. Unlike most methods here, errors are thrown to the caller.
        SecretKeySpec key = new SecretKeySpec(keyString.getBytes("UTF-8"),
                "HmacSHA1");

        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(key);

        byte[] bytes = mac.doFinal(value.getBytes("UTF-8"));
        return new String(Base64.encodeBase64(bytes));

    }

    /**
     * AES算法加密明文
     *
     * @param sSrc 明文
     * @param key  密钥，取前16字节
     * @return
     */
    public static String AESEncrypt(String sSrc, byte[] key) {
        // A null key returns null before any cipher work.
        if (key == null) {
            return null;
        }

        // The key is always 16 bytes (AES-128). Longer keys keep their first 16 bytes, shorter
        // ones leave zeros in the rest; a 32-byte SHA-256 digest, for example, uses its first
        // half.
        byte[] key16 = new byte[16];

        int copyCount = key.length > 16 ? 16 : key.length;

        System.arraycopy(key, 0, key16, 0, copyCount);

        SecretKeySpec skeySpec = new SecretKeySpec(key16, "AES");

        String encryptRandomMessage = null;

        Cipher cipher;
        try {
            // PKCS7Padding is requested from the provider named "BC". If that provider is not
            // registered, NoSuchProviderException is caught and null is returned.
            cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

            // The plaintext uses the default charset.
            byte[] encrypted = cipher.doFinal(sSrc.getBytes());

            Base64Encoder enc = new Base64Encoder();

            encryptRandomMessage = enc.encode(encrypted);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        return encryptRandomMessage;
    }

    /**
     * 获得SHA256摘要算法的字节数组
     *
     * @param strSrc factor
     * @return
     */
    public static byte[] SHA256(String strSrc) {
        MessageDigest md = null;
        // Hashes the default-charset bytes into 32 bytes, or returns null when SHA-256 is
        // unavailable. A null strSrc throws at getBytes.
        byte[] bt = strSrc.getBytes();
        byte[] bs = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
            md.update(bt);
            bs = md.digest();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        return bs;
    }

    /**
     * AESEncrypt 加密password，如果AESKey为null，那么直接返回password<br/>
     * 如果passwor的长度大于8，那么直接返回password
     *
     * @param password
     * @param AESKey   str
     * @return the encrypt password
     */
    public static String AESEncryptPassword(String password, String AESKey) {
        String aesResult;

        // password must be non-null, since its length is read. A null key or a password over eight
        // characters comes back unchanged. Otherwise the AES key is the first 16 bytes of
        // SHA256(AESKey), cut by AESEncrypt.
        if (AESKey == null || password.length() > 8) {
            aesResult = password;
        } else {
            //AESKey不为空，password不超过8位
            byte[] shaResult = SHA256(AESKey);

            aesResult = AESEncrypt(password, shaResult);
        }

        return aesResult;
    }

    /**
     * 先按PIN码方式处理password，再调用AESEncryptPassword加密
     *
     * @param password raw password
     * @param AESKey   str
     * @return
     */
    public static String AESEncryptRawPassword(String password, String AESKey) {
        // getPinPass gives exactly eight characters, so the length test in AESEncryptPassword
        // never skips encryption here. Only a null AESKey returns the PIN form unencrypted.
        String pin = getPinPass(password);

        return AESEncryptPassword(pin, AESKey);
    }

    public static String getPassword(String password) {
        // The type code is read from the application context on every call.
        String encryptiontype = MyApplication.getContext().getEncryptionType();
        // A null password stays null whatever the type code.
        if (password == null) {
            password = null;
        } else if ("0001".equals(encryptiontype)) {
            // 原来的密码
        } else if ("0002".equals(encryptiontype)) {
            // 密码
            password = Add3DES.getPinPass(password);
        } else if ("0005".equals(encryptiontype)) {
            // "0005" and any unlisted code both encrypt with the SHA-256-derived key. The byte[]
            // overload is chosen because getRawKey returns byte[]. If getRawKey gives null,
            // SecretKeySpec throws IllegalArgumentException, which that overload catches, so the
            // result is "".
            password = Add3DES.getAES(password, getRawKey());
        } else {
            password = Add3DES.getAES(password, getRawKey());
        }
        return password;
    }

    public static String getParentalPassword(String parentalPassword) {
        // Takes the PIN form first, then AES-encrypts it with getRawKey. It also yields "" when no
        // key is stored.
        return Add3DES.getAES(Add3DES.getPinPass(parentalPassword), getRawKey());
    }

    public static String getAES(String message, byte[] rawKey) {
        try {
            // Mode and padding are named explicitly here, as ECB with PKCS5Padding. The
            // IllegalArgumentException catch covers a null or empty rawKey, and every caught
            // failure returns "".
            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");

            // Perform encryption
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            Base64Encoder enc = new Base64Encoder();

            byte[] encrypted = cipher.doFinal(message.getBytes());
            return enc.encode(encrypted);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static byte[] getRawKey() {
        // Gives the first 16 bytes of the SHA-256 digest of the stored key string, an AES-128 key.
        // It returns null when no string is stored or SHA-256 is missing.
        byte[] key = new byte[16];
        String cnonceStr = MyApplication.getContext().getAESKeyS();
        if (cnonceStr == null) {
            key = null;
        } else {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA-256");

                System.arraycopy(md.digest(cnonceStr.getBytes()), 0, key, 0, 16);
            } catch (NoSuchAlgorithmException e) {
                key = null;
            }
        }
        return key;
    }

    public static String getDecimalStr(String str) {
        String ret = "";

        // Only a lowercase "0x" prefix is converted, so "0x02010002" becomes "33619970" while
        // "0X1F" is returned unchanged. Values above 0x7FFFFFFF, such as "0x80000000", overflow
        // parseInt, and the swallowed exception leaves "".
        if (str.startsWith("0x")) {
            String s =  str.substring(2);
            try {
                ret = String.valueOf(Integer.parseInt(s, 16));
            } catch (Exception e) {

            }
        } else {
            ret = str;
        }

        return ret;
    }

    /**
     * 解析AES加密过的文件
     *
     * @param pwd,stream
     * @return
     */
    public static InputStream decryptFile(String pwd, InputStream stream) {
        InputStream stream1 = null;
        try {
            // The whole stream is read into memory and decrypted in one doFinal call, using pwd's
            // default-charset bytes as the AES key. Any failure returns null.
            byte[] bytIn = StringUtil.inputStreamTOByte(stream);

            // 下面开始解密出数据
            SecretKeySpec skeySpec = new SecretKeySpec(pwd.getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] decrByt = cipher.doFinal(bytIn);
            stream1 = StringUtil.byteTOInputStream(decrByt);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return stream1;
    }

    /**
     * AES加密字节数据
     *
     * @param pwd,bytIn
     * @return
     */
    public static byte[] encryptFile(String pwd, byte[] bytIn) {
        // This is the in-memory counterpart of decryptFile with the same pwd key rules. It returns
        // null on any failure.
        byte[] bytOut = null;
        try {

            // 下面开始加密数据
            SecretKeySpec skeySpec = new SecretKeySpec(pwd.getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            bytOut = cipher.doFinal(bytIn);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytOut;
    }

    /**
     * AES加密文件并保存到应用目录
     */
    public static void encryptfile(String pwd, File file) {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            bis = new BufferedInputStream(
                    new FileInputStream(file));
            // The buffer is sized from file.length(), so the file must fit in an int-sized array,
            // and one read call fills it.
            byte[] bytIn = new byte[(int) file.length()];
            bis.read(bytIn);
            bis.close();

            // 下面开始加密数据
            SecretKeySpec skeySpec = new SecretKeySpec(pwd.getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] bytOut = cipher.doFinal(bytIn);
            // The ciphertext goes to the app's files directory under the input file's name,
            // replacing any file there. If the input already lives there, it is overwritten by its
            // own ciphertext after being read.
            File file1 = new File(MyApplication.getContext().getFilesDir() + "/"
                    + file.getName());
            bos = new BufferedOutputStream(
                    new FileOutputStream(file1));
            bos.write(bytOut);
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // These closes cover paths where an exception skips the explicit close calls. Closing
            // an already closed stream has no effect.
            closeQuietly(bis);
            closeQuietly(bos);
        }
    }

    /**
     * Closes c when it is non-null and prints, rather than throws, any IOException. This lets it
     * run in a finally block without hiding the original exception.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}

/*
 * Checks the login authenticator and the password encodings against the JDK's own ciphers. The
 * 3DES output for each encryption type is decrypted with DESede using the key getKey returns. The
 * AES password forms are decrypted with the raw key. A config file encrypted in place is read back
 * with decryptFile.
 */
package com.huawei.ott.tm.utils;

import static org.junit.Assert.assertEquals;

import com.huawei.ott.tm.MyApplication;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The authenticator sent at login and the password forms sent to the EPG, read back as a server would. */
@RunWith(RobolectricTestRunner.class)
public class Add3DESTest {

    /**
     * Sample plaintext with $-separated fields; only its round trip through encryption is checked.
     */
    private static final String DATA = "1234567$token$alice$0a0b0c0d0e0f$127.0.0.1$0a0b0c0d0e0f$Reserved$CTC";

    @Test
    public void authenticatorDecryptsWithTheKeyOfEachEncryptionType() throws Exception {
        Add3DES des = new Add3DES();
        for (String type : new String[] {"0001", "0002", "0003"}) {
            byte[] key = des.getKey(type, "5555");
            // The cipher bytes go out as hex, and the test decodes that hex before decrypting, so
            // the hex form is checked too.
            String hex = Add3DES.to0HexString(des.encrypt3DESMode(key, DATA.getBytes()));
            Cipher c = Cipher.getInstance("DESede");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DESede"));
            // The type is the assert message, so a failure names the encryption type.
            assertEquals(type, DATA, new String(c.doFinal(Hex.decodeHex(hex.toCharArray()))));
        }
        // For type 0001 the key is the password followed by '0' characters up to 24, the length
        // DESede keys take.
        assertEquals("555500000000000000000000", new String(des.getKey("0001", "5555")));
        // the MD5 hex drops a byte's leading zero digit: 51 1a 04 01 6e... gives "511a416e"
        assertEquals("511a416e0000000000000000", new String(des.getKey("0002", "5555")));
    }

    @Test
    public void passwordFormsFollowTheEncryptionType() throws Exception {
        MyApplication app = MyApplication.getContext();
        app.setEncryptionType("0001");
        // Type 0001 sends the password as typed, and 0002 sends the same digest form that getKey
        // uses.
        assertEquals("5555", Add3DES.getPassword("5555"));
        app.setEncryptionType("0002");
        assertEquals("511a416e", Add3DES.getPassword("5555"));
        app.setEncryptionType("0005");
        // Type 0005 sends Base64 AES of the plain password, while the parental password is AES of
        // the digest form.
        assertEquals("5555", aesDecrypt(Add3DES.getPassword("5555")));
        assertEquals("511a416e", aesDecrypt(Add3DES.getParentalPassword("5555")));
    }

    @Test
    public void aConfigEncryptedInPlaceIsReadBackAsTheAppReadsConfigXml() throws Exception {
        File file = new File(MyApplication.getContext().getFilesDir(), "tempcfg.xml");
        Files.write(file.toPath(), "<config/>".getBytes());
        // Replaces the file's content with its encrypted form.
        Add3DES.encryptfile("CONFIG_FILE_KEY_PLACEHOLDER_0000", file);
        try (InputStream in = new FileInputStream(file)) {
            InputStream plain = Add3DES.decryptFile("CONFIG_FILE_KEY_PLACEHOLDER_0000", in);
            assertEquals("<config/>", plain == null ? null : new String(StringUtil.inputStreamTOByte(plain)));
        }
    }

    /**
     * Base64-decodes the text, then decrypts it with AES in ECB mode with PKCS5 padding and the
     * app's raw key.
     */
    private static String aesDecrypt(String base64) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Add3DES.getRawKey(), "AES"));
        return new String(c.doFinal(Base64.decodeBase64(base64)));
    }
}

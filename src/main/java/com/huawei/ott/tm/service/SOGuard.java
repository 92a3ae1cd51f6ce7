/*
 * Checks the app's native libraries against expected digests and ends the process when any check
 * fails. init fills a table that maps library file names to Base64 HMAC-SHA1 values, and it must
 * run before auth, or auth has nothing to compare. auth first rejects a process whose environment
 * sets LD_AUDIT or LD_PRELOAD. For each table entry it then reads the library from the app's lib
 * directory, compresses it with Deflater and compares the Base64 HMAC of the compressed bytes with
 * the stored value.
 */
package com.huawei.ott.tm.service;

import android.app.Service;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.utils.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class SOGuard {
	/**
	 * File name to expected Base64 digest; auth stops at the first entry whose computed value
	 * differs.
	 */
	private static WeakHashMap<String, String> soMap = new WeakHashMap<String, String>();
	/**
	 * Output buffer size for each deflate call, in bytes.
	 */
	private static final int CacheSize = 1024;

	public static void init() {
		soMap.put("libcache.so", "D0NldVs7M1Q73533eQvLbSrxjuY=");
		soMap.put("libcurl.so", "I+3BKgp6MTWgEpA8gmnnligp2+M=");
		soMap.put("libntp.so", "lkbo7/bTzRORy4siDUkziD204rc=");
		soMap.put("libottvmxca.so", "XyU+XUouqindg5WnP7/9RRmh7/Y=");
		soMap.put("libPELib.so", "xU+nZGgx1F+ztklxQv1h8xqyihI=");
		soMap.put("libstlport_shared.so", "/AY+TnuERvWoxAN2E9lF8MXjtx0=");
		soMap.put("libtstv.so", "ThzwFMk/cjpRtIuh/ryj/zwcrgY=");
		soMap.put("libViewRightWebClient.so",
				"WuBrsl/uIRTe60VQadcqnBhj0ko=");
		soMap.put("libPEH264HWDec_2_x.so",
				"ISgHJUjDCb03z2S8yzGNX4QiFl8=");
		soMap.put("libPEH264HWDec_3_x.so",
				"OPSoRRW1Mxn9KTQH0QcWYn36COA=");
		soMap.put("libPEH264HWDec_4_x.so",
				"dqoDPrWIYa0r+cgCgQADAtp66HE=");
	}

	public static void auth(Service service) {
		if (!verifyPath()) {
			Logger.e("SO libs authentication failed..........");
			service.stopSelf();
			// stopSelf only asks the service to stop; killProcess ends the whole process at once.
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		Set<Map.Entry<String, String>> set = soMap.entrySet();
		Iterator<Map.Entry<String, String>> it = set.iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> entry = it.next();
			String s = entry.getValue();
			String value = verifySO(entry.getKey());
			// verifySO returns null on any error it catches, and s.equals(null) is false, so a
			// library that cannot be read counts as a failure.
			if (!s.equals(value)) {
				Logger.e("SO libs authentication failed..........");
				service.stopSelf();
				android.os.Process.killProcess(android.os.Process.myPid());
				break;
			}
		}
	}
	
	protected static boolean verifyPath() {
		Logger.d("into verifyPath().....");
		boolean isSuccess = true;
		if (System.getenv("LD_AUDIT") != null)
			isSuccess = false;
		if (System.getenv("LD_PRELOAD") != null)
			isSuccess = false;
		return isSuccess;
	}
	
	private static byte[] readFromFile(String fileName) throws IOException {
		BufferedInputStream in = new BufferedInputStream(new FileInputStream(
				new File("/data/data/" + MyApplication.getContext().getPackageName()
						+ "/lib/" + fileName)));
		// available() is taken as the file length, and a single read must fill the whole buffer; a
		// short read throws, which verifySO turns into null.
		int len = in.available();
		byte[] temp = new byte[len];
		int size = in.read(temp);
		if (len != size)
			throw new IOException("Read length of file is wrong.");
		in.close();
		// The digest covers the compressed bytes, not the raw file, so the expected values hold
		// only for these exact Deflater settings.
		temp = zipByte(temp);
		return temp;
	}

	private static byte[] zipByte(byte[] outBuf) {
		// Level 8 fixes the compressed output; changing it changes every computed digest.
		Deflater compresser = new Deflater(8);
		compresser.reset();
		compresser.setInput(outBuf);
		compresser.finish();
		/* Compress the data */
		ByteArrayOutputStream bos = new ByteArrayOutputStream(1);
		try {
			byte[] buf = new byte[CacheSize];
			// finish() has marked the end of input, so looping until finished() drains all the
			// compressed output, up to 1024 bytes per call.
			while (!compresser.finished()) {
				int i = compresser.deflate(buf);
				bos.write(buf, 0, i);
			}
			outBuf = bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			// On failure an empty array is hashed in place of the compressed file.
			outBuf = new byte[0];
		} finally {
			try {
				bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			compresser.end();
		}
		return outBuf;
	}
	
	public static String verifySO(String filename) {
		Logger.d("into verifySO().......");
		try {
			String secretKey = "SO_HMAC_KEY_PLACEHOLDER";
			SecretKey key = new SecretKeySpec(secretKey.getBytes("UTF-8"),
					"HmacSHA1");
			//Hmac SHA1
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(key);
			// A 20-byte HMAC-SHA1 encodes to 28 Base64 characters, the same form as the values in
			// init.
			byte[] result = mac.doFinal(readFromFile(filename));
			return new String(Base64.encodeBase64(result));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}

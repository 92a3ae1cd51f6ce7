/*
 * Provides a lazily created singleton that reads the bundled errorcode.xml asset into an ErrorCode
 * object. The class keeps no parsed data, so every call to getErrorMapFromFile opens and parses
 * the asset again.
 */
package com.huawei.ott.tm.utils;

import android.content.Context;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.ErrorCode;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 类描述：错误码工具类
 */
public class ErrorCodeUtil {

	private static ErrorCodeUtil instance =null;
	/**
	 * Creates the instance on first call and returns the same one afterwards.
	 */
	public static ErrorCodeUtil getInstance(){
		if (instance == null) {
			instance = new ErrorCodeUtil();
		}
		return instance;
	}
	public ErrorCode getErrorMapFromFile() {
		ErrorCode errorCode = new ErrorCode();
		DocumentBuilderFactory factory;
		DocumentBuilder builder;
		Document document;
		InputStream is = null;
		try {
			Context mContext = MyApplication.getContext();
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			is = mContext.getResources().getAssets().open("errorcode.xml");
			document = builder.parse(is);
			NodeList nl = document.getElementsByTagName("errorcode");
			// Only the first errorcode element is parsed.
			errorCode.parseSelf(nl.item(0));
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return errorCode;
	}
}

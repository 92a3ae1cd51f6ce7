/*
 * Downloads a configuration XML and saves it to a temporary file, then parses it. When its
 * Config_Version differs from the local version, its data is merged into the stored config, which
 * is written back encrypted as config.xml. sendRequest fills buf only for an HTTP 200 response
 * that has a body. onResponse writes buf to tempcfg.xml, runs compareConfig and then deletes the
 * temp file. compareConfig chains getConfigFromServer (which uses parseConfig), checkNeedUpdate,
 * updateLocalConfig and saveUpdatedConfig, and it stops early when parsing yields null or the
 * versions match.
 */
package com.huawei.ott.tm.mechanic.task;

import android.content.Context;
import android.util.Log;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Categories;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.mechanic.http.HttpAgent;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.StringUtil;
import com.huawei.so.ComXmlRespond;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class DownLoadConfigTask extends Task {
	@Override
	protected void sendRequest() {
		try {
			ComXmlRespond ers = HttpAgent.sendMessage(reqMessage);
			Logger.i("ComXmlRespond httpCode is " + ers.httpCode);
			// Any other status, or a missing body, leaves buf unset here, so onResponse skips all
			// further work.
			if (ers != null && ers.boady != null) {
				if (ers.httpCode == 200) {
					// The body goes through a String built with the platform default charset
					// before being turned back into bytes.
					buf = new String(ers.boady).getBytes();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResponse() {
		Logger.d("KPI: DownLoadConfigTask receive | " + reqMessage.getAddress()
				+ reqMessage.getRequestUrl());
		if (buf != null) {
			// A fixed temp name, so each run overwrites the previous temp file.
			File file = new File(MyApplication.getContext().getFilesDir() + "/tempcfg.xml") ;
			InputStream is = null;
			FileOutputStream fileOut = null;
			try {
			    is = StringUtil.byteTOInputStream(buf);
			    byte[] buffer = new byte[1024];
			    int len; 
			    fileOut = new FileOutputStream(file);
			    while((len=is.read(buffer))!=-1){
			        fileOut.write(buffer, 0, len);
			    }
			    fileOut.close();
			    is.close();
			}catch (Exception e){
			    e.printStackTrace();
			    return;
			}
			finally
			{
				try {
					if (fileOut != null)
						fileOut.close();
					if (is != null)
						is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// only a completely written temp file is compared
			compareConfig(file);

			// The temp file is removed after the comparison, whether or not an update was saved.
			file.delete();
		}
	}

	/**
	 * Returns null when the file cannot be opened or parseConfig fails.
	 */
	private Config getConfigFromServer(File file) {
		Config cfg = null;

		InputStream istream;
		try {
			istream = new FileInputStream(file);

			cfg = parseConfig(istream);
			istream.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return cfg;
	}

	/**
	 * Uses exact string equality, so any difference counts as an update, older as well as newer.
	 * For example, local "1.0" and remote "1.1" give true, while "1.0" and "1.0" give false. It
	 * also returns false when cfg or its Categories is null.
	 */
	private boolean checkNeedUpdate(Config cfg) {
		Categories categories = ConfigDataUtil.getInstance().getCategorys();

		String localVersion = categories.getConfig_Version();
		Log.i("", "localVersion = " + localVersion);
		if (null != cfg) {
			Categories cfgCategories = cfg.getCategorys();
			if (null != cfgCategories) {
				String remoteVersion = cfgCategories.getConfig_Version();

				Log.i("", "remoteVersion = " + remoteVersion);

				if (remoteVersion.equals(localVersion)) {
					return false;
				} else {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Returns true only when the downloaded list exists and has at least one entry, which is the
	 * condition for replacing the local list. The helpers below apply the same test to their own
	 * lists.
	 */
	private boolean isNull1(Categories cfgCategories)
	{
		return (null != cfgCategories.getCategory_nav1() && cfgCategories.getCategory_nav1().size()>0);
	}

	private boolean isNull2(Categories cfgCategories)
	{
		return (null != cfgCategories.getCategory_nav2() && cfgCategories.getCategory_nav2().size()>0);
	}

	private boolean isNull_Recm(Categories cfgCategories)
	{
		return (null != cfgCategories.getCategory_recom() && cfgCategories.getCategory_recom().size()>0);
	}

	private boolean isNull_Unifi(Categories cfgCategories)
	{
		return (null != cfgCategories.getCategory_nav1_unifi()&&cfgCategories.getCategory_nav1_unifi().size()>0);
	}
	private boolean isNull_Unifi2(Categories cfgCategories)
	{
		return (null != cfgCategories.getCategory_nav2_unifi()&&cfgCategories.getCategory_nav2_unifi().size()>0);
	}
	private boolean isNull_Unifi_Recom(Categories cfgCategories)
	{
		return (null != cfgCategories.getCategory_recom_unifi()&&cfgCategories.getCategory_recom_unifi().size()>0);
	}

	private boolean isNull_Streamyx(Categories cfgCategories)
	{
		return (null != cfgCategories.getCategory_nav1_streamyx()&& cfgCategories.getCategory_nav1_streamyx().size()>0 );
	}
	private boolean isNull_Streamyx2(Categories cfgCategories)
	{
		return (null != cfgCategories.getCategory_nav2_streamyx()&& cfgCategories.getCategory_nav2_streamyx().size()>0 );
	}
	private boolean isNull_Streamyx_Recom(Categories cfgCategories)
	{
		return (null != cfgCategories.getCategory_recom_streamyx()&& cfgCategories.getCategory_recom_streamyx().size()>0 );
	}

	private boolean isNull_Heas1(Categories cfgCategories)
	{
		return (null != cfgCategories.getCategory_nav1_hesa()&&cfgCategories.getCategory_nav1_hesa().size()>0);
	}
	private boolean isNull_Heas2(Categories cfgCategories)
	{
		return (null != cfgCategories.getCategory_nav2_hesa()&&cfgCategories.getCategory_nav2_hesa().size()>0);
	}
	private boolean isNull_Heas_Recom(Categories cfgCategories)
	{
		return (null != cfgCategories.getCategory_recom_hesa()&&cfgCategories.getCategory_recom_hesa().size()>0);
	}

	/**
	 * Rebuilds from the config file stored on the device rather than from the parsed server data.
	 * Offline products, version, path and check interval are always copied from the server config.
	 * Each of the twelve category lists is replaced only when the server's list is non-empty, so
	 * an empty or missing remote list keeps the local entries. For example, if remote nav2 is
	 * empty, local nav2 stays as it was.
	 */
	private Config updateLocalConfig(Config cfg) {
		Config localConfigTemp = ConfigDataUtil.getConfigFromFile();
		// Copied unconditionally, so a null value from the server replaces the local value.
		localConfigTemp.setOffline_products(cfg.getOffline_products());

		Categories mCategories = localConfigTemp.getCategorys();
		Categories cfgCategories = cfg.getCategorys();
		// The saved file carries the server's version, which later comparisons against this stored
		// config will see.
		mCategories.setConfig_Version(cfgCategories.getConfig_Version());
		mCategories.setConfig_Path(cfgCategories.getConfig_Path());
		mCategories.setCheck_Interval(cfgCategories.getCheck_Interval());

		if (isNull1(cfgCategories)) {
			Logger.d("DownLoadConfigTask", "update getCategory_nav1");
			// Clearing and then calling addAll replaces the contents in place, keeping the same
			// list object that mCategories holds.
			mCategories.getCategory_nav1().clear();
			mCategories.getCategory_nav1().addAll(cfgCategories.getCategory_nav1());
		}

		if (isNull2(cfgCategories)) {
			Logger.d("DownLoadConfigTask", "update getCategory_nav2");
			mCategories.getCategory_nav2().clear();
			mCategories.getCategory_nav2().addAll(cfgCategories.getCategory_nav2());
		}

		if (isNull_Recm(cfgCategories)) {
			Logger.d("DownLoadConfigTask", "update getCategory_recom");
			mCategories.getCategory_recom().clear();
			mCategories.getCategory_recom().addAll(cfgCategories.getCategory_recom());
		}

		if (isNull_Unifi(cfgCategories)) {
			Logger.d("DownLoadConfigTask", "update getCategory_nav1_unifi");
			mCategories.getCategory_nav1_unifi().clear();
			mCategories.getCategory_nav1_unifi().addAll(cfgCategories.getCategory_nav1_unifi());
		}

		if (isNull_Unifi2(cfgCategories)) {
			Logger.d("DownLoadConfigTask", "update getCategory_nav2_unifi");
			mCategories.getCategory_nav2_unifi().clear();
			mCategories.getCategory_nav2_unifi().addAll(cfgCategories.getCategory_nav2_unifi());
		}

		if (isNull_Unifi_Recom(cfgCategories)) {
			Logger.d("DownLoadConfigTask", "update getCategory_recom_unifi");
			mCategories.getCategory_recom_unifi().clear();
			mCategories.getCategory_recom_unifi().addAll(cfgCategories.getCategory_recom_unifi());
		}

		if (isNull_Streamyx(cfgCategories)) {
			Logger.d("DownLoadConfigTask", "update getCategory_nav1_streamyx");
			mCategories.getCategory_nav1_streamyx().clear();
			mCategories.getCategory_nav1_streamyx().addAll(cfgCategories.getCategory_nav1_streamyx());
		}

		if (isNull_Streamyx2(cfgCategories)) {
			Logger.d("DownLoadConfigTask", "update getCategory_nav2_streamyx");
			mCategories.getCategory_nav2_streamyx().clear();
			mCategories.getCategory_nav2_streamyx().addAll(cfgCategories.getCategory_nav2_streamyx());
		}

		if (isNull_Streamyx_Recom(cfgCategories)) {
			Logger.d("DownLoadConfigTask", "update getCategory_recom_streamyx");
			mCategories.getCategory_recom_streamyx().clear();
			mCategories.getCategory_recom_streamyx().addAll(cfgCategories.getCategory_recom_streamyx());
		}

		if (isNull_Heas1(cfgCategories)) 
		{
			Logger.d("DownLoadConfigTask", "update getCategory_nav1_hesa");
			mCategories.getCategory_nav1_hesa().clear();
			mCategories.getCategory_nav1_hesa().addAll(cfgCategories.getCategory_nav1_hesa());
		}
		
		if (isNull_Heas2(cfgCategories))
		{
			Logger.d("DownLoadConfigTask", "update getCategory_nav2_hesa");
			mCategories.getCategory_nav2_hesa().clear();
			mCategories.getCategory_nav2_hesa().addAll(cfgCategories.getCategory_nav2_hesa());
		}
		
		if (isNull_Heas_Recom(cfgCategories))
		{
			Logger.d("DownLoadConfigTask", "update getCategory_recom_hesa");
			mCategories.getCategory_recom_hesa().clear();
			mCategories.getCategory_recom_hesa().addAll(cfgCategories.getCategory_recom_hesa());
		}

		return localConfigTemp;
	}

	/**
	 * Serializes the merged config with getConfigXml and encrypts it with Add3DES.encryptFile. The
	 * result is written into the private config.xml, which replaces the earlier content because
	 * openFileOutput without append truncates.
	 */
	private void saveUpdatedConfig(Config cfg) {

		String str = ConfigDataUtil.getConfigXml(cfg);
		FileOutputStream outStream = null;
		try {
			outStream = MyApplication.getContext().
					openFileOutput("config.xml", Context.MODE_PRIVATE);

			outStream.write(Add3DES.encryptFile("CONFIG_FILE_KEY_PLACEHOLDER_0000", str.getBytes()));
			outStream.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing again here covers the path where write throws before the close above is
			// reached.
			if (outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Nothing is saved when parsing fails or when the versions are equal.
	 */
	private void compareConfig(File file) {
		Config cfg = getConfigFromServer(file);
		if (cfg == null) {
			Log.i("", "fail to get config from server");
		} else {
			if (checkNeedUpdate(cfg)) {
				Config localConfigTemp = updateLocalConfig(cfg);
				saveUpdatedConfig(localConfigTemp);
			} else {
				Log.i("", "Category version is same,needless to update");
			}
		}
	}

	/**
	 * Parses with DOM and builds a Config from the first "config" element. Any exception,
	 * including one thrown by parseSelf, is caught, and null is returned.
	 */
	private Config parseConfig(InputStream inputStream) {

		Config config = null;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder bd = dbf.newDocumentBuilder();
			// external entities of the downloaded document are never resolved
			bd.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			Document doc = bd.parse(inputStream);
			// Only the first matching element is used, and any further "config" elements are
			// ignored.
			Node node = doc.getElementsByTagName("config").item(0);
			Config parsed = new Config();
			parsed.parseSelf(node);
			config = parsed;

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return config;
	}
}

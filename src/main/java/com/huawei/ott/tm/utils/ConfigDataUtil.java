/*
 * Loads the app configuration from an encrypted config.xml and exposes its values through a
 * singleton. getConfigFromFile prefers the copy in the app's files directory and otherwise uses
 * the bundled asset. On any failure it deletes the local copy and reparses the asset. Building an
 * instance runs the config field initializer, so each new instance reparses the file. Most getters
 * reach the data through getInstance() and convert numeric strings with Integer.parseInt.
 */
package com.huawei.ott.tm.utils;

import android.content.Context;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Categories;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.so.OTTCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * 类描述：配置读取工具类
 */
public final class ConfigDataUtil {
	/**
	 * Built during class initialisation, so the configuration is first read when this class is
	 * first used.
	 */
	private static ConfigDataUtil instance = new ConfigDataUtil();
	public static final String C2X = "1";
	public static final String V1R5 = "0";

	private ConfigDataUtil() {
	}

	/**
	 * After clearGetInstance this builds a new instance, which reparses config.xml through the
	 * config field initializer.
	 */
	public static ConfigDataUtil getInstance() {
		if (instance == null) {
			instance = new ConfigDataUtil();
		}
		return instance;
	}
	/**
	 * Drops the singleton so the next getInstance call builds a fresh one and reloads the
	 * configuration.
	 */
	public static void clearGetInstance(){
		if (instance !=null) {
			instance =null;
		}
	}
	/**
	 * 功能描述：获取Config的XML字符串
	 * 		     
	 * 返回值： 返回config字符串
	 */
	public static String getConfigXml(Config config) {
		return config.envelopSelf();
	}

	/**
	 * 功能描述：从本地保存的Config.xml中读取并封装出Config对象
	 * 
	 * 返回值： 配置config对象
	 */
	public static Config getConfigFromFile() {
		Config config = new Config();
		InputStream is = null;
		try {
			Context mContext = MyApplication.getContext();
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document;
			// A config.xml saved in the files directory takes precedence over the bundled asset.
			File xmlFile = new File(mContext.getFilesDir() + "/config.xml");
			if (!xmlFile.exists()) {
				is = mContext.getResources().getAssets().open("config.xml");
				// Both sources are stored encrypted and pass through Add3DES.decryptFile with the
				// same key string before parsing.
				document = builder.parse(Add3DES.decryptFile(
						"CONFIG_FILE_KEY_PLACEHOLDER_0000", is));
			} else {
				is = new FileInputStream(xmlFile);
				document = builder.parse(Add3DES.decryptFile(
						"CONFIG_FILE_KEY_PLACEHOLDER_0000", is));
			}
			NodeList nl = document.getElementsByTagName("config");
			// Only the first config element is read. A version mismatch clears the native cache
			// and throws, so the catch block reloads the data from the asset copy.
			if(config.compareConfigVersion(nl.item(0))){
				config.parseSelf(nl.item(0));
			}else{
				OTTCache.native_do_clean_cache();
				throw new Exception("config is not V2R6 version.");
			}
		} catch (Exception e) {
			Logger.e("parse config.xml fail....");
			// With the local file deleted, later loads start from the asset until a new config.xml
			// is written.
			File xmlFile = new File(MyApplication.getContext().getFilesDir()
					+ "/config.xml");
			if (xmlFile.exists()) {
				Logger.e("delete config.xml success....");
				xmlFile.delete();
			}
			InputStream is2 = null;
			try {
				DocumentBuilderFactory factory2 = DocumentBuilderFactory
						.newInstance();
				is2 = MyApplication.getContext().getResources().getAssets()
						.open("config.xml");
			      Document document = factory2
			    		  				.newDocumentBuilder()
										.parse(Add3DES.decryptFile(
										"CONFIG_FILE_KEY_PLACEHOLDER_0000", is2));
			      // Parses into the same Config object. If this second parse also fails, the stack
			      // trace is printed and that object is returned as it stands.
			      config.parseSelf(document.getElementsByTagName("config").item(0));
			} catch (Exception e1) {
				e1.printStackTrace();
			} finally {
				try {
					if (is2 != null) {
						is2.close();
					}
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
		} finally {
			// Closes the first stream whichever branch ran; the fallback stream is closed in its
			// own finally.
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	public Config getConfig(){
		return config;
	}
	public void setConfig(Config config) {
		this.config = config;
	}

	/**
	 * Instance field initializer that runs on every construction, so each instance holds its own
	 * freshly loaded Config.
	 */
	private  Config config = getConfigFromFile();

	/**
	 * Reads this instance's config directly, unlike most getters below, which go through
	 * getInstance().
	 */
	public String getStaticRecommendCount() {
		return config.getUISetting().getStaticRecommendCount();
	}

	/**
	 * Each refresh value is held as a string. Integer.parseInt throws NumberFormatException if the
	 * value is null or not a plain integer, for example "30" gives 30 but "30s" throws.
	 */
	public int getSitcomList() {
		return Integer.parseInt(getInstance().getConfig().getCacheSetting()
				.getxMLRefresh().getSitcomList());
	}

	public int getRecmVodList() {
		return Integer.parseInt(getInstance().getConfig().getCacheSetting()
				.getxMLRefresh().getRecmVodList());
	}

	public int getVodListCacheTime() {
		return Integer.parseInt(getInstance().getConfig().getCacheSetting()
				.getxMLRefresh().getVodList());
	}

	public int getCategoryList() {
		return Integer.parseInt(getInstance().getConfig().getCacheSetting()
				.getxMLRefresh().getCategoryList());
	}

	public int getContentDetail() {
		return Integer.parseInt(getInstance().getConfig().getCacheSetting()
				.getxMLRefresh().getContentDetail());
	}

	public int getAllChannel() {
		return Integer.parseInt(getInstance().getConfig().getCacheSetting()
				.getxMLRefresh().getAllChannel());
	}

	public int getPlayBillContext() {
		return Integer.parseInt(getInstance().getConfig().getCacheSetting()
				.getxMLRefresh().getPlayBillContext());
	}

	public int getPlayBillList() {
		return Integer.parseInt(getInstance().getConfig().getCacheSetting()
				.getxMLRefresh().getPlayBillList());
	}

	public int getSearchHistoryCount() {
		return Integer.parseInt(getInstance().getConfig().getCacheSetting()
				.getxMLRefresh().getSearchHistoryCount());
	}

	public int getSearch() {
		return Integer.parseInt(getInstance().getConfig().getCacheSetting()
				.getxMLRefresh().getSearch());
	}

	public String getURL() {
		return getInstance().getConfig().getBaseConfig().getEdsIP();
	}
	public String getBackURL() {
		return getInstance().getConfig().getBaseConfig().getEdsSecIP();
	}

	public String getIsGuestLogin() {
		return getInstance().getConfig().getIsGuestLogin();
	}

	public String getDynamicRecommendCount() {
		return getInstance().getConfig().getUISetting()
				.getDynamicRecommendCount();
	}

	/**
	 * The version string must parse as an int, for example "2" gives 2.
	 */
	public int getVersion() {
		return Integer.parseInt(getInstance().getConfig().getVersion());
	}
	
	/**
	 * True only when the show type equals "0". Calling equals on the constant makes a null show
	 * type give false instead of throwing.
	 */
	public boolean isShowCustomVodChannel(){
		return (V1R5.equals(getInstance().getConfig().getVODChannelListShowType())) ;
	}

	/**
	 * Like getStaticRecommendCount, this uses this instance's config rather than the singleton's.
	 */
	public Categories getCategorys() {
		return getConfig().getCategorys();
	}
}

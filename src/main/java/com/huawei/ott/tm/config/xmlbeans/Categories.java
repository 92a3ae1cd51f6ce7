/*
 * Holds the navigation configuration and serializes it into a categories XML element. Scalar
 * strings go through StringUtil.translation, while the nested CarrierIcon and each Metadata item
 * write their own XML through their toXmlString methods, so this class only adds the wrapping
 * tags. Memcfg.toXmlString calls it after the servers block.
 */
package com.huawei.ott.tm.config.xmlbeans;

import com.huawei.ott.tm.utils.StringUtil;
import java.io.Serializable;
import java.util.ArrayList;

public class Categories implements Serializable {

	private static final long serialVersionUID = 4768495970099798682L;

	/**
	 * Nav Upgrade URL
	 */
	private String upgrade_url;

	/**
	 * Nav versions
	 */
	private String version;

	private String carrier;

	private CarrierIcon carrierIcon;

	/**
	 * recommend Navs
	 */
	private ArrayList<Metadata> main_recom;

	/**
	 * categories Navs
	 */
	private ArrayList<Metadata> category_nav;

	/**
	 * channel Navs
	 */
	private ArrayList<Metadata> category_channel;

	public String getUpgrade_url() {
		return upgrade_url;
	}

	public void setUpgrade_url(String upgrade_url) {
		this.upgrade_url = upgrade_url;
	}

	public ArrayList<Metadata> getMain_recom() {
		return main_recom;
	}

	public void setMain_recom(ArrayList<Metadata> main_recom) {
		this.main_recom = main_recom;
	}

	public ArrayList<Metadata> getCategory_nav() {
		return category_nav;
	}

	public void setCategory_nav(ArrayList<Metadata> category_nav) {
		this.category_nav = category_nav;
	}

	public ArrayList<Metadata> getCategory_channel() {
		return category_channel;
	}

	public void setCategory_channel(ArrayList<Metadata> category_channel) {
		this.category_channel = category_channel;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getCarrier() {
		return carrier;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public CarrierIcon getCarrierIcon() {
		return carrierIcon;
	}

	public void setCarrierIcon(CarrierIcon carrierIcon) {
		this.carrierIcon = carrierIcon;
	}

	/**
	 * Every reference field read here must be set: carrierIcon and the three lists are
	 * dereferenced without a null check, so a missing one throws NullPointerException. An empty
	 * list still produces its wrapper, for example an empty main_recom yields
	 * <main_recom></main_recom>.
	 */
	public String toXmlString() {

		StringBuffer sb = new StringBuffer();
		sb.append("<categories>");

		sb.append("<upgrade_url>");
		sb.append(StringUtil.translation(this.upgrade_url));
		sb.append("</upgrade_url>");

		sb.append("<version>");
		sb.append(StringUtil.translation(this.version));
		sb.append("</version>");

		sb.append("<carrier>");
		sb.append(StringUtil.translation(this.carrier));
		sb.append("</carrier>");

		// The nested element's markup is appended as returned, with no StringUtil.translation
		// applied.
		sb.append(this.carrierIcon.toXmlString());

		sb.append("<main_recom>");
		// Items are written in list order, each as a child of main_recom, and category_nav and
		// category_channel below follow the same pattern.
		for (Metadata main : this.main_recom) {
			sb.append(main.toXmlString());
		}
		sb.append("</main_recom>");

		sb.append("<category_nav>");
		for (Metadata category : this.category_nav) {
			sb.append(category.toXmlString());
		}
		sb.append("</category_nav>");

		sb.append("<category_channel>");
		for (Metadata channel : this.category_channel) {
			sb.append(channel.toXmlString());
		}
		sb.append("</category_channel>");

		sb.append("</categories>");
		return sb.toString();

	}

}

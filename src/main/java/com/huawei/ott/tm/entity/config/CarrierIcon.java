/*
 * Holds five carrier icon names with built-in defaults, exposed through plain getters and setters.
 * It also converts them to and from a <carrierIcon> XML fragment. parseSelf replaces a default
 * only when the matching element has text, and envelopSelf writes all five values back under the
 * tag names parseSelf reads. Unlike BaseConfig and CacheSetting, the output has no line breaks,
 * and envelopSelf writes every field with no null check.
 */
package com.huawei.ott.tm.entity.config;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * homeCarrierIcon and carrierIcon2 start with the same default text, so they differ only after
 * parsing or a setter changes one of them.
 */
public class CarrierIcon implements Serializable {

    /**
     *     Loading carrier icon
     */
    private String loadingCarrierIcon = "loadingcarrier";

    /**
     *     Login carrier icon
     */
    private String loginCarrierIcon = "logincarriericon";

    /**
     *     Home icon carrier
     */
    private String homeCarrierIcon = "homecarriericon";

    /**
     *     About page carrier icon
     */
    private String carrierIcon1 = "aboutcarriericon";
    
    /**
     *     home carrier icon
     */
    private String carrierIcon2 = "homecarriericon";


    public String getLoadingCarrierIcon() {
        return loadingCarrierIcon;
    }

    /**
     * Setters store the value as given. A null is later written by envelopSelf as the text "null",
     * which parseSelf would then read back as a real value.
     */
    public void setLoadingCarrierIcon(String loadingCarrierIcon) {
        this.loadingCarrierIcon = loadingCarrierIcon;
    }

    public String getLoginCarrierIcon() {
        return loginCarrierIcon;
    }

    public void setLoginCarrierIcon(String loginCarrierIcon) {
        this.loginCarrierIcon = loginCarrierIcon;
    }

    public String getHomeCarrierIcon() {
        return homeCarrierIcon;
    }

    public void setHomeCarrierIcon(String homeCarrierIcon) {
        this.homeCarrierIcon = homeCarrierIcon;
    }

    public String getCarrierIcon1() {
        return carrierIcon1;
    }

    public void setCarrierIcon1(String carrierIcon1) {
        this.carrierIcon1 = carrierIcon1;
    }

    public String getCarrierIcon2() {
        return carrierIcon2;
    }

    public void setCarrierIcon2(String carrierIcon2) {
        this.carrierIcon2 = carrierIcon2;
    }

    /**
     * Always writes all five elements in a fixed order, so the defaults produce
     * <carrierIcon><loadingCarrierIcon>loadingcarrier</loadingCarrierIcon> followed by the other
     * four the same way, then the closing root tag.
     */
    public String envelopSelf() {
        StringBuffer sb = new StringBuffer();
        sb.append("<carrierIcon>");
        sb.append("<loadingCarrierIcon>");
        sb.append(loadingCarrierIcon);
        sb.append("</loadingCarrierIcon>");
        sb.append("<loginCarrierIcon>");
        sb.append(loginCarrierIcon);
        sb.append("</loginCarrierIcon>");
        sb.append("<homeCarrierIcon>");
        sb.append(homeCarrierIcon);
        sb.append("</homeCarrierIcon>");
        sb.append("<CarrierIcon1>");
        sb.append(carrierIcon1);
        sb.append("</CarrierIcon1>");
        sb.append("<CarrierIcon2>");
        sb.append(carrierIcon2);
        sb.append("</CarrierIcon2>");
        sb.append("</carrierIcon>");
        return sb.toString();
    }

    /**
     * Collects only element children, skipping text and whitespace nodes, and a repeated tag keeps
     * its last text.
     */
    public void parseSelf(Node node) {
      HashMap<String, String> paraValueMap = new HashMap<String, String>();
      NodeList childrenNodeList = node.getChildNodes();
      for (int i = 0; i < childrenNodeList.getLength(); i++) {
          Node childNode = childrenNodeList.item(i);
          if (childNode.getNodeType() == Node.ELEMENT_NODE) {
              paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
          }
      }
      // A missing or empty element keeps the current value, so parsing an empty <carrierIcon/>
      // leaves every default in place. Keys are case-sensitive and match the CarrierIcon1 and
      // CarrierIcon2 tags that envelopSelf writes.
      loadingCarrierIcon = TextUtils.isEmpty(paraValueMap.get("loadingCarrierIcon")) ? loadingCarrierIcon : paraValueMap.get("loadingCarrierIcon");
      loginCarrierIcon = TextUtils.isEmpty(paraValueMap.get("loginCarrierIcon")) ? loginCarrierIcon : paraValueMap.get("loginCarrierIcon");
      homeCarrierIcon = TextUtils.isEmpty(paraValueMap.get("homeCarrierIcon")) ? homeCarrierIcon : paraValueMap.get("homeCarrierIcon");
      carrierIcon1 = TextUtils.isEmpty(paraValueMap.get("CarrierIcon1")) ? carrierIcon1 : paraValueMap.get("CarrierIcon1");
      carrierIcon2 = TextUtils.isEmpty(paraValueMap.get("CarrierIcon2")) ? carrierIcon2 : paraValueMap.get("CarrierIcon2");
    }

}

/*
 * Converts a device configuration between a DOM element and XML text, using fields inherited from
 * ConfigInfo as the shared state. parseSelf walks the children of a config element. It passes each
 * recognised section element to a new sub-configuration object's own parseSelf. It collects the
 * text of every other child into a name-to-text map, which nine private refresh methods then copy
 * into the flat string fields. envelopSelf goes the other way: eight private append helpers,
 * called in a fixed order on one StringBuilder, write each non-null field as an element and splice
 * in each non-null section's own envelopSelf output. compareConfigVersion only inspects a node and
 * leaves the fields untouched.
 */
package com.huawei.ott.tm.entity.config;

import android.text.TextUtils;

import com.huawei.ott.tm.facade.entity.config.ConfigInfo;
import com.huawei.ott.tm.utils.StringUtil;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parsing replaces only what the incoming node supplies, so one instance can take in several
 * partial config nodes in turn, each adding to or overriding the values left by the previous ones.
 */
public class Config extends ConfigInfo
{
    /**
     * 
     * @Title: envelopSelf
     * @Description: To envelop itself
     * @input:
     * @return String The whole configuration String
     */
    public String envelopSelf()
    {
        // One builder is passed through every helper; each appends to it and returns the same
        // instance, so the reassignments below keep pointing at this builder.
        StringBuilder message = new StringBuilder();
        
        // The declaration is followed directly by the root tag with no line break, while every
        // element written afterwards ends in CRLF.
        message.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        message.append("<config>\r\n");
        
        // The helper order fixes the element order in the output. It does not follow the grouping
        // used when parsing, and that does not matter because parseSelf finds values by element
        // name, not position. For example, isGuestLogin is read by refreshMEMPara but written by
        // appendSubConfigs, ahead of the section blocks.
        message = appendAppParams(message);
        message = appendSubConfigs(message);
        message = appendGeneralParams(message);
        message = appendDomainAndProductParams(message);
        message = appendPaymentParams(message);
        message = appendOsesParams(message);
        message = appendProductParams(message);
        // appendTailParams runs last, so the logo URL, share footnote and help address are the
        // final elements before the root closes.
        message = appendTailParams(message);
        
        message.append("</config>\r\n");
        return message.toString();
    }
    
    /**
     * 
     * @Title: parseSelf
     * @Description: To parse itself from one node
     * @input @param configNode
     * @return void
     */
    public void parseSelf(Node configNode)
    {
        // A null node returns at once, with every field, including the section objects, left as it
        // was.
        if (null == configNode)
        {
            return;
        }
        
        // These locals only carry each new section object from construction to assignment; a fresh
        // instance is made on every match, so reusing the names across iterations shares no state.
        BaseConfig oneBaseConfig;
        DevicesConfig oneDevicesConfig;
        HideConfig oneHideConfig;
        UISetting oneUISetting;
        CacheSetting oneCacheSetting;
        Categories categories;
        MailLogConfig oneMailLogConfig;
        Menus oneMenus;
        
        // Collects the text of every child that is not one of the eight section elements, keyed by
        // element name; when the same name appears twice, the later child's text replaces the
        // earlier one.
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        // getChildNodes returns text and comment nodes as well as elements, so whitespace between
        // tags also reaches the loop. Such nodes carry names like "#text" or "#comment" that match
        // no branch, so they land in the map under keys no refresh method reads.
        NodeList childrenNodeList = configNode.getChildNodes();
        Node childNode;
        for (int i = 0; i < childrenNodeList.getLength(); i++)
        {
            childNode = childrenNodeList.item(i);
            
            // Section names are matched exactly and case-sensitively, and the spelling differs
            // between sections. BaseConfig, DevicesConfig and UISetting start upper case, while
            // hideConfig, cacheSetting, categorys, mailLog and menus start lower case. A
            // differently cased element falls through to the map instead.
            if ("BaseConfig".equals(childNode.getNodeName()))
            {
                oneBaseConfig = new BaseConfig();
                oneBaseConfig.parseSelf(childNode);
                // Each matching element gets a brand-new object that replaces the previous one
                // wholesale, so nothing of the old section survives; if the element repeats, the
                // last occurrence wins. A section absent from the node keeps its earlier object.
                this.baseConfig = oneBaseConfig;
            }
            else if ("DevicesConfig".equals(childNode.getNodeName()))
            {
                oneDevicesConfig = new DevicesConfig();
                oneDevicesConfig.parseSelf(childNode);
                this.devicesConfig = oneDevicesConfig;
            }
            else if ("hideConfig".equals(childNode.getNodeName()))
            {
                oneHideConfig = new HideConfig();
                oneHideConfig.parseSelf(childNode);
                this.hideConfig = oneHideConfig;
            }
            else if ("UISetting".equals(childNode.getNodeName()))
            {
                oneUISetting = new UISetting();
                oneUISetting.parseSelf(childNode);
                // The identifier UISetting names both a type and the inherited field; on the left
                // of this assignment it is the field.
                this.UISetting = oneUISetting;
            }
            else if ("cacheSetting".equals(childNode.getNodeName()))
            {
                oneCacheSetting = new CacheSetting();
                oneCacheSetting.parseSelf(childNode);
                this.cacheSetting = oneCacheSetting;
            }
            else if ("categorys".equals(childNode.getNodeName()))
            {
                categories = new Categories();
                categories.parseSelf(childNode);
                // The section is stored under the same spelling as its element, and
                // compareConfigVersion looks for that spelling too.
                this.categorys = categories;
            }
            else if ("mailLog".equals(childNode.getNodeName()))
            {
                // The element is named mailLog, but its parsed object goes into mailLogConfig.
                oneMailLogConfig = new MailLogConfig();
                oneMailLogConfig.parseSelf(childNode);
                this.mailLogConfig = oneMailLogConfig;
            }
            else if ("menus".equals(childNode.getNodeName()))
            {
                oneMenus = new Menus();
                oneMenus.parseSelf(childNode);
                this.menus = oneMenus;
            }
            else
            {
                // getTextContent concatenates the text of the element and all its descendants, so
                // an element with nested children still yields one flat string here.
                paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
            }
        }
        
        // The nine refresh calls each write a separate set of fields and only read the map, so
        // their order has no effect on the result. Each keeps a field's current value when its key
        // is missing or maps to an empty string, and otherwise overwrites it. For instance, with
        // version already "2", an empty version element yields "" and leaves "2", a missing one
        // also leaves "2", and a value of "3" replaces it.
        refreshAppPara(paraValueMap);
        _refreshAppPara(paraValueMap);
        refreshMEMPara(paraValueMap);
        refreshRegisterPara(paraValueMap);
        refreshOSESPara(paraValueMap);
        refreshSubscriptionPara(paraValueMap);
        refreshProductPara(paraValueMap);
        refreshPaymentPara(paraValueMap);
        refreshFacebookPara(paraValueMap);
    }
    
    /**
     * Copies the application identity and logging switches. The TextUtils.isEmpty test treats null
     * and "" alike, but a value made only of spaces is not empty and does overwrite the field.
     */
    private void _refreshAppPara(HashMap<String, String> paraValueMap)
    {
        // The map is read twice per field; both reads return the same entry, because nothing
        // changes the map while the refresh methods run.
        carrier = TextUtils.isEmpty(paraValueMap.get("carrier")) ? carrier : paraValueMap.get("carrier");
        version = TextUtils.isEmpty(paraValueMap.get("version")) ? version : paraValueMap.get("version");
        type = TextUtils.isEmpty(paraValueMap.get("type")) ? type : paraValueMap.get("type");
        loggrate = TextUtils.isEmpty(paraValueMap.get("loggrate")) ? loggrate : paraValueMap.get("loggrate");
        islog = TextUtils.isEmpty(paraValueMap.get("islog")) ? islog : paraValueMap.get("islog");
        isVirtualBox = TextUtils.isEmpty(paraValueMap.get("isVirtualBox")) ? isVirtualBox
                : paraValueMap.get("isVirtualBox");
        isCheckSO = TextUtils.isEmpty(paraValueMap.get("isCheckSO")) ? isCheckSO : paraValueMap.get("isCheckSO");
    }
    
    /**
     * Copies the display and playback switches. The list show type is read from a key that starts
     * upper case while its field starts lower case, and appendDomainAndProductParams writes it
     * back under the same upper-case key.
     */
    private void refreshAppPara(HashMap<String, String> paraValueMap)
    {
        vODChannelListShowType = TextUtils.isEmpty(paraValueMap.get("VODChannelListShowType")) ? vODChannelListShowType
                : paraValueMap.get("VODChannelListShowType");
        isacceleration = TextUtils.isEmpty(paraValueMap.get("isacceleration")) ? isacceleration : paraValueMap.get("isacceleration");
        isOpenRemote = TextUtils.isEmpty(paraValueMap.get("isOpenRemote")) ? isOpenRemote : paraValueMap.get("isOpenRemote");
        issubcontent = TextUtils.isEmpty(paraValueMap.get("issubcontent")) ? issubcontent : paraValueMap.get("issubcontent");
        isparentlock = TextUtils.isEmpty(paraValueMap.get("isparentlock")) ? isparentlock : paraValueMap.get("isparentlock");
        ishardwareDecode = TextUtils.isEmpty(paraValueMap.get("ishardwareDecode")) ? ishardwareDecode
                : paraValueMap.get("ishardwareDecode");
        isDownloadSpeed = TextUtils.isEmpty(paraValueMap.get("isDownloadSpeed")) ? isDownloadSpeed
                : paraValueMap.get("isDownloadSpeed");
        issafetranlate = TextUtils.isEmpty(paraValueMap.get("issafetranlate")) ? issafetranlate
                : paraValueMap.get("issafetranlate");
    }
    
    /**
     * Copies the currency, login, update, error-report, time and domain settings. Primary and
     * backup domains are separate keys, so a node can update one and leave the other as it was.
     */
    private void refreshMEMPara(HashMap<String, String> paraValueMap)
    {
        money = TextUtils.isEmpty(paraValueMap.get("money")) ? money : paraValueMap.get("money");
        isGuestLogin = TextUtils.isEmpty(paraValueMap.get("isGuestLogin")) ? isGuestLogin : paraValueMap.get("isGuestLogin");
        isCheckUpdate = TextUtils.isEmpty(paraValueMap.get("isCheckUpdate")) ? isCheckUpdate : paraValueMap.get("isCheckUpdate");
        conversionRate = TextUtils.isEmpty(paraValueMap.get("conversionRate")) ? conversionRate : paraValueMap.get("conversionRate");
        utcEnable = TextUtils.isEmpty(paraValueMap.get("utcEnable")) ? utcEnable : paraValueMap.get("utcEnable");
        isErrorReport = TextUtils.isEmpty(paraValueMap.get("isErrorReport")) ? isErrorReport : paraValueMap.get("isErrorReport");
        ntpdomain = TextUtils.isEmpty(paraValueMap.get("ntpdomain")) ? ntpdomain : paraValueMap.get("ntpdomain");
        ntpdomainbackup = TextUtils.isEmpty(paraValueMap.get("ntpdomainbackup")) ? ntpdomainbackup
                : paraValueMap.get("ntpdomainbackup");
        upgradedomain = TextUtils.isEmpty(paraValueMap.get("upgradedomain")) ? upgradedomain : paraValueMap.get("upgradedomain");
        upgradedomainbackup = TextUtils.isEmpty(paraValueMap.get("upgradedomainbackup")) ? upgradedomainbackup
                : paraValueMap.get("upgradedomainbackup");
    }
    
    /**
     * msgOutTime is filled from the MessageOutTime element, and appendGeneralParams writes it back
     * under that same element name, so the field name itself never appears in the XML.
     */
    private void refreshRegisterPara(HashMap<String, String> paraValueMap)
    {
        msgOutTime = TextUtils.isEmpty(paraValueMap.get("MessageOutTime")) ? msgOutTime : paraValueMap.get("MessageOutTime");
        OnlineUserRegEnable = TextUtils.isEmpty(paraValueMap.get("OnlineUserRegEnable")) ? OnlineUserRegEnable
                : paraValueMap.get("OnlineUserRegEnable");
        SecurityQuestion = TextUtils.isEmpty(paraValueMap.get("SecurityQuestion")) ? SecurityQuestion
                : paraValueMap.get("SecurityQuestion");
        emailAddr4Help = TextUtils.isEmpty(paraValueMap.get("emailAddr4Help")) ? emailAddr4Help
                : paraValueMap.get("emailAddr4Help");
    }
    
    /**
     * Copies the twelve per-device OSES values: URL, transaction password, merchant id and revenue
     * code, each for PC, Pad and Phone. Every key is checked on its own, so a node may update the
     * Phone entry and leave PC and Pad unchanged.
     */
    private void refreshOSESPara(HashMap<String, String> paraValueMap)
    {
        payment_OSES_URL_PC = TextUtils.isEmpty(paraValueMap.get("payment_OSES_URL_PC")) ? payment_OSES_URL_PC
                : paraValueMap.get("payment_OSES_URL_PC");
        payment_OSES_URL_Pad = TextUtils.isEmpty(paraValueMap.get("payment_OSES_URL_Pad")) ? payment_OSES_URL_Pad
                : paraValueMap.get("payment_OSES_URL_Pad");
        payment_OSES_URL_Phone = TextUtils.isEmpty(paraValueMap.get("payment_OSES_URL_Phone")) ? payment_OSES_URL_Phone
                : paraValueMap.get("payment_OSES_URL_Phone");
        payment_OSES_sTxnPassword_PC = TextUtils.isEmpty(paraValueMap.get("payment_OSES_sTxnPassword_PC")) ? payment_OSES_sTxnPassword_PC
                : paraValueMap.get("payment_OSES_sTxnPassword_PC");
        payment_OSES_sTxnPassword_Pad = TextUtils.isEmpty(paraValueMap.get("payment_OSES_sTxnPassword_Pad")) ? payment_OSES_sTxnPassword_Pad
                : paraValueMap.get("payment_OSES_sTxnPassword_Pad");
        payment_OSES_sTxnPassword_Phone = TextUtils.isEmpty(paraValueMap.get("payment_OSES_sTxnPassword_Phone")) ? payment_OSES_sTxnPassword_Phone
                : paraValueMap.get("payment_OSES_sTxnPassword_Phone");
        payment_OSES_MERCHANTID_PC = TextUtils.isEmpty(paraValueMap.get("payment_OSES_MERCHANTID_PC")) ? payment_OSES_MERCHANTID_PC
                : paraValueMap.get("payment_OSES_MERCHANTID_PC");
        payment_OSES_MERCHANTID_Pad = TextUtils.isEmpty(paraValueMap.get("payment_OSES_MERCHANTID_Pad")) ? payment_OSES_MERCHANTID_Pad
                : paraValueMap.get("payment_OSES_MERCHANTID_Pad");
        payment_OSES_MERCHANTID_Phone = TextUtils.isEmpty(paraValueMap.get("payment_OSES_MERCHANTID_Phone")) ? payment_OSES_MERCHANTID_Phone
                : paraValueMap.get("payment_OSES_MERCHANTID_Phone");
        payment_OSES_revenue_code_PC = TextUtils.isEmpty(paraValueMap.get("payment_OSES_revenue_code_PC")) ? payment_OSES_revenue_code_PC
                : paraValueMap.get("payment_OSES_revenue_code_PC");
        payment_OSES_revenue_code_Pad = TextUtils.isEmpty(paraValueMap.get("payment_OSES_revenue_code_Pad")) ? payment_OSES_revenue_code_Pad
                : paraValueMap.get("payment_OSES_revenue_code_Pad");
        payment_OSES_revenue_code_Phone = TextUtils.isEmpty(paraValueMap.get("payment_OSES_revenue_code_Phone")) ? payment_OSES_revenue_code_Phone
                : paraValueMap.get("payment_OSES_revenue_code_Phone");
    }
    
    /**
     * Copies the product lists, the reminder settings and two OSES tuning values. Those two,
     * support_GST and retry_times, are read here rather than in refreshOSESPara and are written
     * back by appendTailParams, not appendOsesParams.
     */
    private void refreshProductPara(HashMap<String, String> paraValueMap)
    {
        offline_products = TextUtils.isEmpty(paraValueMap.get("offline_products")) ? offline_products : paraValueMap.get("offline_products");
        reminder_leadTime = TextUtils.isEmpty(paraValueMap.get("reminder_leadTime")) ? reminder_leadTime
                : paraValueMap.get("reminder_leadTime");
        reminder_limited_products = TextUtils.isEmpty(paraValueMap.get("reminder_limited_products")) ? reminder_limited_products
                : paraValueMap.get("reminder_limited_products");
        subscription_limited_products = TextUtils.isEmpty(paraValueMap.get("subscription_limited_products")) ? subscription_limited_products
                : paraValueMap.get("subscription_limited_products");
        Billing_limited_products = TextUtils.isEmpty(paraValueMap.get("Billing_limited_products")) ? Billing_limited_products
                : paraValueMap.get("Billing_limited_products");
        free_trial_products = TextUtils.isEmpty(paraValueMap.get("free_trial_products")) ? free_trial_products
                : paraValueMap.get("free_trial_products");
        free_offer_product = TextUtils.isEmpty(paraValueMap.get("free_offer_product")) ? free_offer_product
                : paraValueMap.get("free_offer_product");
        pick_choose_products = TextUtils.isEmpty(paraValueMap.get("pick_choose_products")) ? pick_choose_products
                : paraValueMap.get("pick_choose_products");
        payment_products = TextUtils.isEmpty(paraValueMap.get("payment_products")) ? payment_products : paraValueMap.get("payment_products");
        payment_OSES_support_GST = TextUtils.isEmpty(paraValueMap.get("payment_OSES_support_GST")) ? payment_OSES_support_GST
                : paraValueMap.get("payment_OSES_support_GST");
        payment_OSES_retry_times = TextUtils.isEmpty(paraValueMap.get("payment_OSES_retry_times")) ? payment_OSES_retry_times
                : paraValueMap.get("payment_OSES_retry_times");
        voucher_products = TextUtils.isEmpty(paraValueMap.get("voucher_products")) ? voucher_products
                : paraValueMap.get("voucher_products");
        reminder_leadTime_msg = TextUtils.isEmpty(paraValueMap.get("reminder_leadTime_msg")) ? reminder_leadTime_msg
                : paraValueMap.get("reminder_leadTime_msg");
    }
    
    /**
     * Copies the three subscription and online-purchase switches, which
     * appendDomainAndProductParams writes back.
     */
    private void refreshSubscriptionPara(HashMap<String, String> paraValueMap)
    {
        isunifisubscription = TextUtils.isEmpty(paraValueMap.get("isunifisubscription")) ? isunifisubscription
                : paraValueMap.get("isunifisubscription");
        isstreamyxsubscription = TextUtils.isEmpty(paraValueMap.get("isstreamyxsubscription")) ? isstreamyxsubscription
                : paraValueMap.get("isstreamyxsubscription");
        purchase_online_enable = TextUtils.isEmpty(paraValueMap.get("purchase_online_enable")) ? purchase_online_enable
                : paraValueMap.get("purchase_online_enable");
    }
    
    /**
     * Copies the payment display and behaviour settings. When writing, payment_auto_renew goes
     * through appendTailParams, the two enable and id-type values through appendProductParams, and
     * the rest through appendPaymentParams.
     */
    private void refreshPaymentPara(HashMap<String, String> paraValueMap)
    {
        payment_class = TextUtils.isEmpty(paraValueMap.get("payment_class")) ? payment_class : paraValueMap.get("payment_class");
        payment_title = TextUtils.isEmpty(paraValueMap.get("payment_title")) ? payment_title : paraValueMap.get("payment_title");
        payment_display = TextUtils.isEmpty(paraValueMap.get("payment_display")) ? payment_display : paraValueMap.get("payment_display");
        payment_rent = TextUtils.isEmpty(paraValueMap.get("payment_rent")) ? payment_rent : paraValueMap.get("payment_rent");
        payment_subsciption = TextUtils.isEmpty(paraValueMap.get("payment_subsciption")) ? payment_subsciption
                : paraValueMap.get("payment_subsciption");
        Android_CIMB_enable = TextUtils.isEmpty(paraValueMap.get("Android_CIMB_enable")) ? Android_CIMB_enable
                : paraValueMap.get("Android_CIMB_enable");
        IdType4StreamyxBill = TextUtils.isEmpty(paraValueMap.get("IdType4StreamyxBill")) ? IdType4StreamyxBill
                : paraValueMap.get("IdType4StreamyxBill");
        payment_auto_renew = TextUtils.isEmpty(paraValueMap.get("payment_auto_renew")) ? payment_auto_renew
                : paraValueMap.get("payment_auto_renew");
    }
    
    /**
     * Copies an app id and secret pair, the logo URL and the share footnote. The last two are read
     * from keys spelled differently from their fields, and appendTailParams writes them back under
     * those same keys.
     */
    private void refreshFacebookPara(HashMap<String, String> paraValueMap)
    {
        HESAFBAppId = TextUtils.isEmpty(paraValueMap.get("HESAFBAppId")) ? HESAFBAppId : paraValueMap.get("HESAFBAppId");
        HESAFBAppSecret = TextUtils.isEmpty(paraValueMap.get("HESAFBAppSecret")) ? HESAFBAppSecret
                : paraValueMap.get("HESAFBAppSecret");
        hyppLogoUrl = TextUtils.isEmpty(paraValueMap.get("URL_HyppTVlogo")) ? hyppLogoUrl
                : paraValueMap.get("URL_HyppTVlogo");
        shareFootNote = TextUtils.isEmpty(paraValueMap.get("share_foot_note")) ? shareFootNote
                : paraValueMap.get("share_foot_note");
    }
    
    /**
     * 
     * 
     * @Title: compareConfigVersion
     * @Description: to judge the configuration's version through the configuration response
     * @input @param configNode
     * @return boolean
     */
    public boolean compareConfigVersion(Node configNode)
    {
        // Without a node there is nothing to inspect, so the answer is false.
        if (null == configNode)
        {
            return false;
        }
        
        // Only the direct children of the given node are scanned, and inside a categorys element
        // only its direct children; deeper nesting is never searched.
        NodeList childrenNodeList = configNode.getChildNodes();
        Node childNode;
        for (int i = 0; i < childrenNodeList.getLength(); i++)
        {
            childNode = childrenNodeList.item(i);
            
            // Every categorys element is checked, not just the first, so a match inside a later
            // one still counts.
            if ("categorys".equals(childNode.getNodeName()))
            {
                NodeList childrenNodeList2 = childNode.getChildNodes();
                for (int j = 0; j < childrenNodeList2.getLength(); j++)
                {
                    // Returns at the first child with this exact name; only its presence matters,
                    // and its content and attributes are not read. For example, config > categorys
                    // > this element gives true, while the same element placed directly under
                    // config gives false.
                    if ("category_nav1_unifi".equals(childrenNodeList2.item(j).getNodeName()))
                    {
                        return true;
                    }
                }
            }
        }
        
        // Reached when no categorys element exists or none holds the marker child; this includes a
        // node with no children at all.
        return false;
    }
    
    /**
     * Writes the identity and logging fields. An element is emitted only when its field is
     * non-null. An empty string still produces an empty element, which a later parseSelf would
     * skip, keeping the value it already had. These values are appended without the
     * StringUtil.translation step used for URLs.
     */
    private StringBuilder appendAppParams(StringBuilder message)
    {
        if (version != null)
        {
            message.append("<version>");
            message.append(version);
            message.append("</version>\r\n");
        }
        if (carrier != null)
        {
            message.append("<carrier>");
            message.append(carrier);
            message.append("</carrier>\r\n");
        }
        if (type != null)
        {
            message.append("<type>");
            message.append(type);
            message.append("</type>\r\n");
        }
        if (loggrate != null)
        {
            message.append("<loggrate>");
            message.append(loggrate);
            message.append("</loggrate>\r\n");
        }
        if (islog != null)
        {
            message.append("<islog>");
            message.append(islog);
            message.append("</islog>\r\n");
        }
        if (isVirtualBox != null)
        {
            message.append("<isVirtualBox>");
            message.append(isVirtualBox);
            message.append("</isVirtualBox>\r\n");
        }
        if (isCheckSO != null)
        {
            message.append("<isCheckSO>");
            message.append(isCheckSO);
            message.append("</isCheckSO>\r\n");
        }
        return message;
    }
    
    /**
     * Writes the guest-login and update-check flags first. It then writes each section object that
     * is set, in a fixed order, by appending that object's own envelopSelf output. A section still
     * null after parsing is left out, so the output holds only sections that some parse or caller
     * has set.
     */
    private StringBuilder appendSubConfigs(StringBuilder message)
    {
        if (isGuestLogin != null)
        {
            message.append("<isGuestLogin>");
            message.append(isGuestLogin);
            message.append("</isGuestLogin>\r\n");
        }
        if (isCheckUpdate != null)
        {
            message.append("<isCheckUpdate>");
            message.append(isCheckUpdate);
            message.append("</isCheckUpdate>\r\n");
        }
        if (baseConfig != null)
        {
            message.append(baseConfig.envelopSelf());
        }
        if (devicesConfig != null)
        {
            message.append(devicesConfig.envelopSelf());
        }
        if (hideConfig != null)
        {
            message.append(hideConfig.envelopSelf());
        }
        // Here Java resolves UISetting to the inherited field rather than the type, so this is an
        // instance call on the parsed section object.
        if (UISetting != null)
        {
            message.append(UISetting.envelopSelf());
        }
        if (cacheSetting != null)
        {
            message.append(cacheSetting.envelopSelf());
        }
        if (categorys != null)
        {
            message.append(categorys.envelopSelf());
        }
        if (mailLogConfig != null)
        {
            message.append(mailLogConfig.envelopSelf());
        }
        if (menus != null)
        {
            message.append(menus.envelopSelf());
        }
        return message;
    }
    
    /**
     * Writes general numeric and switch settings, mixing fields that parsing takes from
     * refreshMEMPara, refreshRegisterPara and refreshAppPara.
     */
    private StringBuilder appendGeneralParams(StringBuilder message)
    {
        if (money != null)
        {
            message.append("<money>");
            message.append(money);
            message.append("</money>\r\n");
        }
        if (msgOutTime != null)
        {
            message.append("<MessageOutTime>");
            message.append(msgOutTime);
            message.append("</MessageOutTime>\r\n");
        }
        if (conversionRate != null)
        {
            message.append("<conversionRate>");
            message.append(conversionRate);
            message.append("</conversionRate>\r\n");
        }
        if (issafetranlate != null)
            {
            message.append("<issafetranlate>");
            message.append(issafetranlate);
            message.append("</issafetranlate>\r\n");
        }
        if (isparentlock != null)
            {
            message.append("<isparentlock>");
            message.append(isparentlock);
            message.append("</isparentlock>\r\n");
        }
        if (issubcontent != null)
        {
            message.append("<issubcontent>");
            message.append(issubcontent);
            message.append("</issubcontent>\r\n");
        }
        if (ishardwareDecode != null)
        {
            message.append("<ishardwareDecode>");
            message.append(ishardwareDecode);
            message.append("</ishardwareDecode>\r\n");
        }
        if (utcEnable != null)
        {
            message.append("<utcEnable>");
            message.append(utcEnable);
            message.append("</utcEnable>\r\n");
        }
        if (isacceleration != null)
        {
            message.append("<isacceleration>");
            message.append(isacceleration);
            message.append("</isacceleration>\r\n");
        }
        if (isOpenRemote != null)
        {
            message.append("<isOpenRemote>");
            message.append(isOpenRemote);
            message.append("</isOpenRemote>\r\n");
        }
        if (isErrorReport != null)
        {
            message.append("<isErrorReport>");
            message.append(isErrorReport);
            message.append("</isErrorReport>\r\n");
        }
        return message;
    }
    
    /**
     * Writes the list show type, the time and upgrade domains, the offline product list, the
     * download-speed switch and the three subscription switches, each only when set.
     */
    private StringBuilder appendDomainAndProductParams(StringBuilder message)
    {
        if (vODChannelListShowType != null)
        {
            message.append("<VODChannelListShowType>");
            message.append(vODChannelListShowType);
            message.append("</VODChannelListShowType>\r\n");
        }
        if (ntpdomain != null)
        {
            message.append("<ntpdomain>");
            message.append(ntpdomain);
            message.append("</ntpdomain>\r\n");
        }
        if (ntpdomainbackup != null)
        {
            message.append("<ntpdomainbackup>");
            message.append(ntpdomainbackup);
            message.append("</ntpdomainbackup>\r\n");
        }
        if (upgradedomain != null)
        {
            message.append("<upgradedomain>");
            message.append(upgradedomain);
            message.append("</upgradedomain>\r\n");
        }
        if (upgradedomainbackup != null)
        {
            message.append("<upgradedomainbackup>");
            message.append(upgradedomainbackup);
            message.append("</upgradedomainbackup>\r\n");
        }
        // The offline product list sits among the domain settings here, although it is read in
        // refreshProductPara.
        if (offline_products != null)
        {
            message.append("<offline_products>");
            message.append(offline_products);
            message.append("</offline_products>\r\n");
        }
        if (isDownloadSpeed != null)
        {
            message.append("<isDownloadSpeed>");
            message.append(isDownloadSpeed);
            message.append("</isDownloadSpeed>\r\n");
        }
        if (isunifisubscription != null)
        {
            message.append("<isunifisubscription>");
            message.append(isunifisubscription);
            message.append("</isunifisubscription>\r\n");
        }
        if (isstreamyxsubscription != null)
        {
            message.append("<isstreamyxsubscription>");
            message.append(isstreamyxsubscription);
            message.append("</isstreamyxsubscription>\r\n");
        }
        if (purchase_online_enable != null)
        {
            message.append("<purchase_online_enable>");
            message.append(purchase_online_enable);
            message.append("</purchase_online_enable>\r\n");
        }
        return message;
    }
    
    /**
     * Writes the registration switches, the payment display settings and the three OSES URLs.
     * Unlike the other values, the URLs pass through StringUtil.translation before being appended,
     * so what is written is the result of that call rather than the raw field.
     */
    private StringBuilder appendPaymentParams(StringBuilder message)
    {
        if (OnlineUserRegEnable != null)
        {
            message.append("<OnlineUserRegEnable>");
            message.append(OnlineUserRegEnable);
            message.append("</OnlineUserRegEnable>\r\n");
        }
        if (SecurityQuestion != null)
        {
            message.append("<SecurityQuestion>");
            message.append(SecurityQuestion);
            message.append("</SecurityQuestion>\r\n");
        }
        if (payment_class != null)
        {
            message.append("<payment_class>");
            message.append(payment_class);
            message.append("</payment_class>\r\n");
        }
        if (payment_title != null)
        {
            message.append("<payment_title>");
            message.append(payment_title);
            message.append("</payment_title>\r\n");
        }
        if (payment_display != null)
        {
            message.append("<payment_display>");
            message.append(payment_display);
            message.append("</payment_display>\r\n");
        }
        if (payment_rent != null)
        {
            message.append("<payment_rent>");
            message.append(payment_rent);
            message.append("</payment_rent>\r\n");
        }
        if (payment_subsciption != null)
        {
            message.append("<payment_subsciption>");
            message.append(payment_subsciption);
            message.append("</payment_subsciption>\r\n");
        }
        
        // The URL fields themselves stay untouched; only the appended text goes through the call,
        // and this happens again each time envelopSelf runs.
        if (payment_OSES_URL_PC != null)
        {
            message.append("<payment_OSES_URL_PC>");
            message.append(StringUtil.translation(payment_OSES_URL_PC));
            message.append("</payment_OSES_URL_PC>\r\n");
        }
        if (payment_OSES_URL_Pad != null)
        {
            message.append("<payment_OSES_URL_Pad>");
            message.append(StringUtil.translation(payment_OSES_URL_Pad));
            message.append("</payment_OSES_URL_Pad>\r\n");
        }
        if (payment_OSES_URL_Phone != null)
        {
            message.append("<payment_OSES_URL_Phone>");
            message.append(StringUtil.translation(payment_OSES_URL_Phone));
            message.append("</payment_OSES_URL_Phone>\r\n");
        }
        return message;
    }
    
    /**
     * Writes the nine remaining per-device OSES values exactly as stored, without the
     * StringUtil.translation step applied to the URLs in appendPaymentParams.
     */
    private StringBuilder appendOsesParams(StringBuilder message)
    {
        if (payment_OSES_sTxnPassword_PC != null)
        {
            message.append("<payment_OSES_sTxnPassword_PC>");
            message.append(payment_OSES_sTxnPassword_PC);
            message.append("</payment_OSES_sTxnPassword_PC>\r\n");
        }
        if (payment_OSES_sTxnPassword_Pad != null)
        {
            message.append("<payment_OSES_sTxnPassword_Pad>");
            message.append(payment_OSES_sTxnPassword_Pad);
            message.append("</payment_OSES_sTxnPassword_Pad>\r\n");
        }
        if (payment_OSES_sTxnPassword_Phone != null)
        {
            message.append("<payment_OSES_sTxnPassword_Phone>");
            message.append(payment_OSES_sTxnPassword_Phone);
            message.append("</payment_OSES_sTxnPassword_Phone>\r\n");
        }
        // Merchant ids and then revenue codes follow the password values, each kind in PC, Pad,
        // Phone order, matching the key order in refreshOSESPara.
        if (payment_OSES_MERCHANTID_PC != null)
        {
            message.append("<payment_OSES_MERCHANTID_PC>");
            message.append(payment_OSES_MERCHANTID_PC);
            message.append("</payment_OSES_MERCHANTID_PC>\r\n");
        }
        if (payment_OSES_MERCHANTID_Pad != null)
        {
            message.append("<payment_OSES_MERCHANTID_Pad>");
            message.append(payment_OSES_MERCHANTID_Pad);
            message.append("</payment_OSES_MERCHANTID_Pad>\r\n");
        }
        if (payment_OSES_MERCHANTID_Phone != null)
        {
            message.append("<payment_OSES_MERCHANTID_Phone>");
            message.append(payment_OSES_MERCHANTID_Phone);
            message.append("</payment_OSES_MERCHANTID_Phone>\r\n");
        }
        if (payment_OSES_revenue_code_PC != null)
        {
            message.append("<payment_OSES_revenue_code_PC>");
            message.append(payment_OSES_revenue_code_PC);
            message.append("</payment_OSES_revenue_code_PC>\r\n");
        }
        if (payment_OSES_revenue_code_Pad != null)
        {
            message.append("<payment_OSES_revenue_code_Pad>");
            message.append(payment_OSES_revenue_code_Pad);
            message.append("</payment_OSES_revenue_code_Pad>\r\n");
        }
        if (payment_OSES_revenue_code_Phone != null)
        {
            message.append("<payment_OSES_revenue_code_Phone>");
            message.append(payment_OSES_revenue_code_Phone);
            message.append("</payment_OSES_revenue_code_Phone>\r\n");
        }
        return message;
    }
    
    /**
     * Writes the reminder and limited-product settings together with values that parsing takes
     * from refreshPaymentPara and the last refresh method, so the append grouping and the refresh
     * grouping do not line up.
     */
    private StringBuilder appendProductParams(StringBuilder message)
    {
        if (reminder_leadTime != null)
        {
            message.append("<reminder_leadTime>");
            message.append(reminder_leadTime);
            message.append("</reminder_leadTime>\r\n");
        }
        if (reminder_limited_products != null)
        {
            message.append("<reminder_limited_products>");
            message.append(reminder_limited_products);
            message.append("</reminder_limited_products>\r\n");
        }
        if (subscription_limited_products != null)
        {
            message.append("<subscription_limited_products>");
            message.append(subscription_limited_products);
            message.append("</subscription_limited_products>\r\n");
        }
        if (Billing_limited_products != null)
        {
            message.append("<Billing_limited_products>");
            message.append(Billing_limited_products);
            message.append("</Billing_limited_products>\r\n");
        }
        if (free_trial_products != null)
        {
            message.append("<free_trial_products>");
            message.append(free_trial_products);
            message.append("</free_trial_products>\r\n");
        }
        if (Android_CIMB_enable != null)
        {
            message.append("<Android_CIMB_enable>");
            message.append(Android_CIMB_enable);
            message.append("</Android_CIMB_enable>\r\n");
        }
        if (IdType4StreamyxBill != null)
        {
            message.append("<IdType4StreamyxBill>");
            message.append(IdType4StreamyxBill);
            message.append("</IdType4StreamyxBill>\r\n");
        }
        if (HESAFBAppId != null)
        {
            message.append("<HESAFBAppId>");
            message.append(HESAFBAppId);
            message.append("</HESAFBAppId>\r\n");
        }
        if (HESAFBAppSecret != null)
        {
            message.append("<HESAFBAppSecret>");
            message.append(HESAFBAppSecret);
            message.append("</HESAFBAppSecret>\r\n");
        }
        if (free_offer_product != null)
        {
            message.append("<free_offer_product>");
            message.append(free_offer_product);
            message.append("</free_offer_product>\r\n");
        }
        return message;
    }
    
    /**
     * Writes the remaining product and payment settings, then the logo URL, share footnote and
     * help address.
     */
    private StringBuilder appendTailParams(StringBuilder message)
    {
        if (pick_choose_products != null)
        {
            message.append("<pick_choose_products>");
            message.append(pick_choose_products);
            message.append("</pick_choose_products>\r\n");
        }
        if (payment_products != null)
        {
            message.append("<payment_products>");
            message.append(payment_products);
            message.append("</payment_products>\r\n");
        }
        if (payment_OSES_support_GST != null)
        {
            message.append("<payment_OSES_support_GST>");
            message.append(payment_OSES_support_GST);
            message.append("</payment_OSES_support_GST>\r\n");
        }
        if (payment_OSES_retry_times != null)
        {
            message.append("<payment_OSES_retry_times>");
            message.append(payment_OSES_retry_times);
            message.append("</payment_OSES_retry_times>\r\n");
        }
        if (voucher_products != null)
        {
            message.append("<voucher_products>");
            message.append(voucher_products);
            message.append("</voucher_products>\r\n");
        }
        if (reminder_leadTime_msg != null)
        {
            message.append("<reminder_leadTime_msg>");
            message.append(reminder_leadTime_msg);
            message.append("</reminder_leadTime_msg>\r\n");
        }
        if (payment_auto_renew != null)
        {
            message.append("<payment_auto_renew>");
            message.append(payment_auto_renew);
            message.append("</payment_auto_renew>\r\n");
        }
        // The logo URL goes through StringUtil.translation just like the OSES URLs, while the
        // footnote and help address after it are written as stored.
        if (hyppLogoUrl != null)
        {
            message.append("<URL_HyppTVlogo>");
            message.append(StringUtil.translation(hyppLogoUrl));
            message.append("</URL_HyppTVlogo >\r\n");
        }
        if (shareFootNote != null)
        {
            message.append("<share_foot_note>");
            message.append(shareFootNote);
            message.append("</share_foot_note>\r\n");
        }
        // The help address is read by refreshRegisterPara yet written here, apart from the other
        // registration values in appendPaymentParams.
        if (emailAddr4Help != null)
        {
            message.append("<emailAddr4Help>");
            message.append(emailAddr4Help);
            message.append("</emailAddr4Help>\r\n");
        }
        return message;
    }
        
    /**
     * Builds a short summary from carrier, type, six section objects and the offline product list;
     * categorys and mailLogConfig are left out.
     */
    @Override
    public String toString()
    {
        // Each section's toString is called directly, so baseConfig, devicesConfig, hideConfig,
        // UISetting, cacheSetting and menus must all be set first, for example by a parseSelf
        // whose node held every one of them. A null section throws NullPointerException. A null
        // carrier, type or offline_products value is appended as the text "null".
        return new StringBuilder().append(carrier).append(",").append(type).append(",baseConfig:")
                .append(this.baseConfig.toString()).append(",devicesConfig:").append(this.devicesConfig.toString())
                .append(",hideConfig:").append(this.hideConfig.toString()).append(",").append(UISetting.toString())
                .append(",").append(cacheSetting.toString()).append(",").append(menus.toString()).append(",offline_products:")
                .append(offline_products).toString();
    }
}

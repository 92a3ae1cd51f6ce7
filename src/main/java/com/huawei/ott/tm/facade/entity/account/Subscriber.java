/*
 * Holds a subscriber account's identity, billing and contact strings, plus an optional admin
 * ProfileInfo and Customer, and turns them into a subscriber XML fragment. Values enter through
 * the map constructor or setters; envelopSelf then writes the core fields itself, delegates EULAId
 * and accessToken to addMessage, and appends the nested profile and customer fragments last. Some
 * fields, such as areaName, bitband and the credit values, are stored and returned but never
 * written into the XML.
 */
package com.huawei.ott.tm.facade.entity.account;

import com.huawei.ott.tm.utils.StringUtil;

import java.io.Serializable;
import java.util.HashMap;

public class Subscriber implements Serializable {

    private static final long serialVersionUID = -4712128044853098389L;

    private String subscriberId;

    private String subscriberName;

    private String password;

    private String subnetId;

    private String bossID;

    private String payType;

    private String areaName;

    private String broadBandID;

    private String bitband;

    private String subscriberLevel;

    private String usergroupName;

    private String creditCycle;

    private String lineOfCredit;

    private String credit;

    private String quotaTimesOfCredit;

    private String mobilePhone;

    private String email;

    private String verifyCode;

    private String regType;

    private String EULAId;

    private String accessToken;

    /**
     * adminProfile and customer are never filled by the map constructor; without their setters
     * they stay null and envelopSelf omits both fragments.
     */
    private ProfileInfo adminProfile;

    private Customer customer;

    /**
     * Leaves every field null, so envelopSelf on a fresh instance returns just the opening and
     * closing subscriber tags.
     */
    public Subscriber() {
    }

    /**
     * Keys are looked up exactly as the field names are spelled, including "EULAId" and "bossID";
     * an absent key yields null and a null map throws NullPointerException.
     */
    public Subscriber(HashMap<String, String> paraValueMap) {
        this.subscriberId = paraValueMap.get("subscriberId");
        this.subscriberName = paraValueMap.get("subscriberName");
        this.password = paraValueMap.get("password");
        this.subnetId = paraValueMap.get("subnetId");
        this.bossID = paraValueMap.get("bossID");
        this.payType = paraValueMap.get("payType");
        this.areaName = paraValueMap.get("areaName");
        this.broadBandID = paraValueMap.get("broadBandID");
        this.bitband = paraValueMap.get("bitband");
        this.subscriberLevel = paraValueMap.get("subscriberLevel");
        this.usergroupName = paraValueMap.get("usergroupName");
        this.creditCycle = paraValueMap.get("creditCycle");
        this.lineOfCredit = paraValueMap.get("lineOfCredit");
        this.credit = paraValueMap.get("credit");
        this.quotaTimesOfCredit = paraValueMap.get("quotaTimesOfCredit");
        this.mobilePhone = paraValueMap.get("mobilePhone");
        this.email = paraValueMap.get("email");
        this.verifyCode = paraValueMap.get("verifyCode");
        this.regType = paraValueMap.get("regType");
        this.EULAId = paraValueMap.get("EULAId");
        this.accessToken = paraValueMap.get("accessToken");
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public String getSubscriberName() {
        return subscriberName;
    }

    public void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSubnetId() {
        return subnetId;
    }

    public void setSubnetId(String subnetId) {
        this.subnetId = subnetId;
    }

    public String getBossID() {
        return bossID;
    }

    public void setBossID(String bossID) {
        this.bossID = bossID;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBroadBandID() {
        return broadBandID;
    }

    public void setBroadBandID(String broadBandID) {
        this.broadBandID = broadBandID;
    }

    public String getBitband() {
        return bitband;
    }

    public void setBitband(String bitband) {
        this.bitband = bitband;
    }

    public String getSubscriberLevel() {
        return subscriberLevel;
    }

    public void setSubscriberLevel(String subscriberLevel) {
        this.subscriberLevel = subscriberLevel;
    }

    public String getUsergroupName() {
        return usergroupName;
    }

    public void setUsergroupName(String usergroupName) {
        this.usergroupName = usergroupName;
    }

    public String getCreditCycle() {
        return creditCycle;
    }

    public void setCreditCycle(String creditCycle) {
        this.creditCycle = creditCycle;
    }

    public String getLineOfCredit() {
        return lineOfCredit;
    }

    public void setLineOfCredit(String lineOfCredit) {
        this.lineOfCredit = lineOfCredit;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getQuotaTimesOfCredit() {
        return quotaTimesOfCredit;
    }

    public void setQuotaTimesOfCredit(String quotaTimesOfCredit) {
        this.quotaTimesOfCredit = quotaTimesOfCredit;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getRegType() {
        return regType;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }

    public String getEULAId() {
        return EULAId;
    }

    /**
     * The parameter differs only in case from the field, so the plain assignment already targets
     * the field without this.
     */
    public void setEULAId(String eULAId) {
        EULAId = eULAId;
    }

    public ProfileInfo getAdminProfile() {
        return adminProfile;
    }

    public void setAdminProfile(ProfileInfo adminProfile) {
        this.adminProfile = adminProfile;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    /**
     * Appends each non-null field as its own CRLF-terminated element in fixed order; a null field
     * is left out, while an empty string still yields an empty element.
     */
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<subscriber>\r\n");

        // Parameters of node body

        if (subscriberId != null) {
            // subscriberId, subnetId, bossID, payType, regType, EULAId and accessToken are
            // appended raw, whereas subscriberName, password, mobilePhone, email and verifyCode
            // pass through StringUtil.translation first.
            message.append("<subscriberId>");
            message.append(subscriberId);
            message.append("</subscriberId>\r\n");
        }

        if (subscriberName != null) {
            message.append("<subscriberName>");
            message.append(StringUtil.translation(subscriberName));
            message.append("</subscriberName>\r\n");
        }

        if (password != null) {
            message.append("<password>");
            message.append(StringUtil.translation(password));
            message.append("</password>\r\n");
        }

        if (subnetId != null) {
            message.append("<subnetId>");
            message.append(subnetId);
            message.append("</subnetId>\r\n");
        }

        if (bossID != null) {
            message.append("<bossID>");
            message.append(bossID);
            message.append("</bossID>\r\n");
        }

        if (payType != null) {
            message.append("<payType>");
            message.append(payType);
            message.append("</payType>\r\n");
        }

        // mobilePhone and email are written here and again inside the admin profile fragment when
        // that profile holds its own values, so the two copies can differ.
        if (mobilePhone != null) {
            message.append("<mobilePhone>");
            message.append(StringUtil.translation(mobilePhone));
            message.append("</mobilePhone>\r\n");
        }

        if (email != null) {
            message.append("<email>");
            message.append(StringUtil.translation(email));
            message.append("</email>\r\n");
        }

        if (verifyCode != null) {
            message.append("<verifyCode>");
            message.append(StringUtil.translation(verifyCode));
            message.append("</verifyCode>\r\n");
        }

        if (regType != null) {
            message.append("<regType>");
            message.append(regType);
            message.append("</regType>\r\n");
        }

        // addMessage appends to this same builder and returns it, so the reassignment keeps one
        // builder and EULAId and accessToken land after regType and before the nested fragments.
        message = addMessage(message);

        // The profile's own envelopSelf output, an adminProfile element holding at most password,
        // loginName, mobilePhone, email and birthday, is inserted as-is inside this element.
        if (adminProfile != null) {
            message.append(adminProfile.envelopSelf());
        }

        // The customer fragment is appended after the profile, so a subscriber with both set
        // writes adminProfile before the customer's output.
        if (customer != null) {
            message.append(customer.envelopSelf());
        }

        // Example: with only subscriberId "42" and regType "1" set, the result is
        // "<subscriber>\r\n<subscriberId>42</subscriberId>\r\n<regType>1</regType>\r\n</subscriber>\r\n".
        message.append("</subscriber>\r\n");
        return message.toString();
    }

    /**
     * Appends EULAId then accessToken to the given builder, each only when non-null and without
     * translation, and returns that same builder.
     */
    private StringBuilder addMessage(StringBuilder message) {
        if (EULAId != null) {
            message.append("<EULAId>");
            message.append(EULAId);
            message.append("</EULAId>\r\n");
        }

        if (accessToken != null) {
            message.append("<accessToken>");
            message.append(accessToken);
            message.append("</accessToken>\r\n");
        }

        return message;
    }
}

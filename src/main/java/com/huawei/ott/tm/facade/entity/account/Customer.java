/*
 * Holds a customer's identity, certificate, contact and address values as strings and turns them
 * into an XML fragment. The map constructor copies seven fields from matching keys and leaves a
 * field null when its key is absent. envelopSelf writes a customer element with one child per
 * non-null field in a fixed order, each line ending in CRLF.
 */
package com.huawei.ott.tm.facade.entity.account;

import com.huawei.ott.tm.utils.StringUtil;

import java.io.Serializable;
import java.util.HashMap;

public class Customer implements Serializable {
    private static final long serialVersionUID = 1790757004464316077L;
    private String customerId;
    private String customerName;
    private String certificateType;
    private String certificateNo;
    private String vocationAttribute;
    private String customerMobilePhone;
    private String customerAddr;

    public Customer() {

    }

    /**
     * Keys match the field names exactly. A missing key yields null, and envelopSelf then leaves
     * that element out.
     */
    public Customer(HashMap<String, String> customerMap) {
        this.customerId = customerMap.get("customerId");
        this.customerName = customerMap.get("customerName");
        this.certificateType = customerMap.get("certificateType");
        this.certificateNo = customerMap.get("certificateNo");
        this.vocationAttribute = customerMap.get("vocationAttribute");
        this.customerMobilePhone = customerMap.get("customerMobilePhone");
        this.customerAddr = customerMap.get("customerAddr");
    }


    /**
     * Setters store values as given, with no checks or trimming, so envelopSelf writes exactly
     * what was set, apart from the translation of name and address.
     */
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getVocationAttribute() {
        return vocationAttribute;
    }

    public void setVocationAttribute(String vocationAttribute) {
        this.vocationAttribute = vocationAttribute;
    }

    public String getCustomerMobilePhone() {
        return customerMobilePhone;
    }

    public void setCustomerMobilePhone(String customerMobilePhone) {
        this.customerMobilePhone = customerMobilePhone;
    }

    public String getCustomerAddr() {
        return customerAddr;
    }

    public void setCustomerAddr(String customerAddr) {
        this.customerAddr = customerAddr;
    }

    /**
     * Builds the XML text field by field. A null field is left out entirely, while an empty string
     * still produces a pair such as <customerId></customerId>. For example, with only customerId
     * set to "12", the result is "<customer>\r\n<customerId>12</customerId>\r\n</customer>\r\n".
     */
    public String envelopSelf() {
        StringBuilder messsage = new StringBuilder();
        messsage.append("<customer>\r\n");
        // The order of the blocks below fixes the element order: id, name, certificate type and
        // number, vocation attribute, mobile phone, then address.
        if (null != customerId) {
            messsage.append("<customerId>");
            messsage.append(customerId);
            messsage.append("</customerId>\r\n");
        }
        if (null != customerName) {
            messsage.append("<customerName>");
            // The name and the address go through StringUtil.translation. All other values are
            // written as they are.
            messsage.append(StringUtil.translation(customerName));
            messsage.append("</customerName>\r\n");
        }
        if (null != certificateType) {
            messsage.append("<certificateType>");
            messsage.append(certificateType);
            messsage.append("</certificateType>\r\n");
        }
        if (null != certificateNo) {
            messsage.append("<certificateNo>");
            messsage.append(certificateNo);
            messsage.append("</certificateNo>\r\n");
        }
        if (null != vocationAttribute) {
            messsage.append("<vocationAttribute>");
            messsage.append(vocationAttribute);
            messsage.append("</vocationAttribute>\r\n");
        }
        if (null != customerMobilePhone) {
            messsage.append("<customerMobilePhone>");
            messsage.append(customerMobilePhone);
            messsage.append("</customerMobilePhone>\r\n");
        }
        if (null != customerAddr) {
            messsage.append("<customerAddr>");
            messsage.append(StringUtil.translation(customerAddr));
            messsage.append("</customerAddr>\r\n");
        }
        // The closing tag is written in every case, so an object with every field null still
        // yields "<customer>\r\n</customer>\r\n".
        messsage.append("</customer>\r\n");
        return messsage.toString();
    }

}

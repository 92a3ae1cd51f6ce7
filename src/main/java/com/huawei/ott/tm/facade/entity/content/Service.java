/*
 * Holds an extra service's description, charge and currency as strings, built either empty or from
 * a string map. The map constructor reads exactly three keys, serviceDescription, serviceCharges
 * and currencyCode, and stores null for any key that is absent. The accessors only read and write
 * those fields.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;
import java.util.HashMap;

public class Service implements Serializable {

    private static final long serialVersionUID = 8736529933358911117L;
    // 拓展业务描述
    private String serviceDescription;
    // 收费信息
    private String serviceCharges;
    // 币种信息
    private String currencyCode;

    public Service()
    {
        super();
    }

    /**
     * Keys must match case exactly. Charges stay text, so no number parsing can fail here.
     */
    public Service(HashMap<String, String> paraValueMap)
    {
        super();
        this.serviceDescription = paraValueMap.get("serviceDescription");
        this.serviceCharges = paraValueMap.get("serviceCharges");
        this.currencyCode = paraValueMap.get("currencyCode");
    }

    /**
     * 拓展业务描述
     * 
     * @return the serviceDescription
     */
    public String getServiceDescription()
    {
        return serviceDescription;
    }

    /**
     * 拓展业务描述
     * 
     * @param serviceDescription
     *            要设置的 serviceDescription
     */
    public void setServiceDescription(String serviceDescription)
    {
        this.serviceDescription = serviceDescription;
    }

    /**
     * 收费信息
     * 
     * @return the serviceCharges
     */
    public String getServiceCharges()
    {
        return serviceCharges;
    }

    /**
     * 收费信息
     * 
     * @param serviceCharges
     *            要设置的 serviceCharges
     */
    public void setServiceCharges(String serviceCharges)
    {
        this.serviceCharges = serviceCharges;
    }

    /**
     * 币种信息
     * 
     * @return the currencyCode
     */
    public String getCurrencyCode()
    {
        // Not checked against serviceCharges or against any list of currencies.
        return currencyCode;
    }

    /**
     * 币种信息
     * 
     * @param currencyCode
     *            要设置的 currencyCode
     */
    public void setCurrencyCode(String currencyCode)
    {
        this.currencyCode = currencyCode;
    }
}

package com.huawei.ott.tm.entity.r5.basicbusiness;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * 类描述:取消订阅请求
 */
public class CancelSubscribeReq implements RequestEntity
{

    /**
     * Serial id
     */
    private static final long serialVersionUID = -1376129649955250619L;

    /**
     * 订购产品Id
     */
    private String productid;

    /**
     * 取消订阅类型
     */
    private String continuetype;

    /**
     * 内容ID
     */
    private String contentid;

    /**
     * 内容类型
     */
    private String contenttype;

    /**
     * 业务类型
     */
    private String businesstype;

    /**
     * 开始时间
     */
    private String starttime;

    /**
     * 设备id
     */
    private String deviceId;

    /**
     * Getter method
     * @return the productid
     */
    public String getProductid()
    {
        return productid;
    }

    /**
     * Setter method
     * @param productid
     *            the productid to set
     */
    public void setProductid(String productid)
    {
        this.productid = productid;
    }

    /**
     * Getter method
     * @return the continuetype
     */
    public String getContinuetype()
    {
        return continuetype;
    }

    /**
     * Setter method
     * @param continuetype
     *            the continuetype to set
     */
    public void setContinuetype(String continuetype)
    {
        this.continuetype = continuetype;
    }

    /**
     * Getter method
     * @return the contentid
     */
    public String getContentid()
    {
        return contentid;
    }

    /**
     * Setter method
     * @param contentid
     *            the contentid to set
     */
    public void setContentid(String contentid)
    {
        this.contentid = contentid;
    }

    /**
     * Getter method
     * @return the contenttype
     */
    public String getContenttype()
    {
        return contenttype;
    }

    /**
     * Setter method
     * @param contenttype
     *            the contenttype to set
     */
    public void setContenttype(String contenttype)
    {
        this.contenttype = contenttype;
    }

    /**
     * Getter method
     * @return the businesstype
     */
    public String getBusinesstype()
    {
        return businesstype;
    }

    /**
     * Setter method
     * @param businesstype
     *            the businesstype to set
     */
    public void setBusinesstype(String businesstype)
    {
        this.businesstype = businesstype;
    }

    /**
     * Getter method
     * @return the starttime
     */
    public String getStarttime()
    {
        return starttime;
    }

    /**
     * Setter method
     * @param starttime
     *            the starttime to set
     */
    public void setStarttime(String starttime)
    {
        this.starttime = starttime;
    }

    /**
     * Getter method
     * @return the deviceId
     */
    public String getDeviceId()
    {
        return deviceId;
    }

    /**
     * Setter method
     * @param deviceId
     *            the deviceId to set
     */
    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    @Override
    public String envelopSelf()
    {
        // An element is written only when its value is non-empty, so null and "" are both left
        // out.
        StringBuilder message = new StringBuilder();
        
        // Each element ends with CRLF.
        message.append("<CancelSubscribeReq>\r\n");
        
        // ProductId
        if (!TextUtils.isEmpty(productid))
        {
            message.append("<productid>").append(productid);
            message.append("</productid>\r\n");
        }
        
        // 取消订阅类型
        if (!TextUtils.isEmpty(continuetype))
        {
            message.append("<continuetype>").append(continuetype);
            message.append("</continuetype>\r\n");
        }
        
        // 设备ID
        if (!TextUtils.isEmpty(deviceId))
        {
            // deviceId is written after continuetype and before starttime. This method fixes the
            // output order, not the field order.
            message.append("<deviceId>").append(deviceId);
            message.append("</deviceId>\r\n");
        }
        
        // 开始时间
        if (!TextUtils.isEmpty(starttime))
        {
            message.append("<starttime>").append(starttime);
            message.append("</starttime>\r\n");
        }
        
        // 业务类型
        if (!TextUtils.isEmpty(businesstype))
        {
            message.append("<businesstype>").append(businesstype);
            message.append("</businesstype>\r\n");
        }
        
        // 内容ID
        if (!TextUtils.isEmpty(contentid))
        {
            // contentid and contenttype come last.
            message.append("<contentid>").append(contentid);
            message.append("</contentid>\r\n");
        }
        
        // 内容类型
        if (!TextUtils.isEmpty(contenttype))
        {
            message.append("<contenttype>").append(contenttype);
            message.append("</contenttype>\r\n");
        }
        
        // The closing tag is always written. With every field empty the body is just the opening
        // and closing tags.
        message.append("</CancelSubscribeReq>\r\n");
        return message.toString();
    }
    
}

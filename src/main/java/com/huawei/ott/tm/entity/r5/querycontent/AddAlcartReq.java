/*
 * Holds a product id and an optional list of price objects, and serializes them into an
 * AddAlacarteContentsReq XML message for the EPG server. Each price object writes its own fragment
 * through its envelopSelf, and those fragments are placed inside a priceobjects element.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;
import com.huawei.ott.tm.facade.entity.content.PriceObject;

import java.util.ArrayList;

/**
 * 功能简述:<br/>
 * 发送给EPG服务器的添加按次点播数据信息实体类
 */

public class AddAlcartReq implements RequestEntity {

    private static final long serialVersionUID = 8331522062407288564L;

    private String productId;

    private ArrayList<PriceObject> priceobjects;

    public AddAlcartReq()
    {

    }

    public String getProductId()
    {
        return productId;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    public ArrayList<PriceObject> getPriceobjects()
    {
        return priceobjects;
    }

    public void setPriceobjects(ArrayList<PriceObject> priceobjects)
    {
        this.priceobjects = priceobjects;
    }

    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
        message.append("<AddAlacarteContentsReq>" + "\r\n");
        message.append("<productid>");
        // StringBuilder appends a null productId as the text null, so the id must be set before
        // envelopSelf is called.
        message.append(productId);
        message.append("</productid>" + "\r\n");
        // The priceobjects block is left out when the list is null, but an empty list still
        // produces an empty priceobjects element pair.
        if (priceobjects != null)
        {
            message.append("<priceobjects>" + "\r\n");
            for (PriceObject e : priceobjects)
            {
                message.append(e.envelopSelf());
            }
            message.append("</priceobjects>" + "\r\n");
        }
        message.append("</AddAlacarteContentsReq>" + "\r\n");
        return message.toString();
    }
}

/*
 * Builds the XML body that asks for the device groups of one terminal type; setTerminalType must
 * be called before envelopSelf, or the type goes out as the text "null".
 */
package com.huawei.ott.tm.entity.r5.devicemanage;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * Asks for the device groups of a terminal type ("Android Phone" or "Android Tablet").
 */
public class GetDeviceGroupByTypeReqData implements RequestEntity
{

    private static final long serialVersionUID = 1L;

    private String terminalType;

    public void setTerminalType(String terminalType)
    {
        this.terminalType = terminalType;
    }

    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder("<GetDeviceGroupByTypeReq>");
        // The element is written in lower case, terminaltype. With "Android Phone" the result is
        // <GetDeviceGroupByTypeReq><terminaltype>Android
        // Phone</terminaltype></GetDeviceGroupByTypeReq>.
        message.append("<terminaltype>").append(terminalType).append("</terminaltype>");
        message.append("</GetDeviceGroupByTypeReq>");
        return message.toString();
    }
}

/*
 * Checks the XML that request entities build and the way replies are parsed. Request bodies from
 * envelopSelf go through the JDK DOM parser, so any unescaped character would make the parse
 * throw. Replies are passed as UTF-8 bytes to parseSelf on a fresh instance through the parse
 * helper. The tests cover escaping, exact body text, nested objects, numeric fields, lists in
 * order and skipped unknown elements.
 */
package com.huawei.ott.tm.entity.r5.base;

import static org.junit.Assert.assertEquals;

import com.huawei.ott.tm.entity.r5.basicbusiness.AuthenticateReqData;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthenticateRespData;
import com.huawei.ott.tm.entity.r5.basicbusiness.HeartBitReqData;
import com.huawei.ott.tm.entity.r5.devicemanage.GetDeviceGroupByTypeRespData;
import com.huawei.ott.tm.entity.r5.multiprofile.ModifyProfileReqData;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Document;

/** Request bodies as the EPG reads them, and replies filled by BaseRespData as MessageTask does it. */
@RunWith(RobolectricTestRunner.class)
public class EntityXmlTest {

    /**
     * Builds an empty reply with the class's no-argument constructor and fills it from the XML
     * text encoded as UTF-8, so every reply class tested here needs an accessible no-argument
     * constructor.
     */
    private static <T extends BaseRespData> T parse(Class<T> clazz, String xml) throws Exception {
        T resp = clazz.newInstance();
        resp.parseSelf(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        return resp;
    }

    @Test
    public void loginRequestIsWellFormedWithTheUserIdEscaped() throws Exception {
        AuthenticateReqData req = new AuthenticateReqData();
        // The user id holds &, < and >, which the body must escape for the DOM parse to succeed
        // and give back the raw text.
        req.setStrUserid("tom&<jerry>");
        req.setStrTerminalid("0a0b0c0d0e0f");
        req.setStrAuthenticator("ABCD");
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(req.envelopSelf().getBytes("UTF-8")));
        assertEquals("AuthenticateReq", doc.getDocumentElement().getNodeName());
        assertEquals("tom&<jerry>", doc.getElementsByTagName("userid").item(0).getTextContent());
        // the MAC element carries the terminal id
        assertEquals("0a0b0c0d0e0f", doc.getElementsByTagName("mac").item(0).getTextContent());
        assertEquals("ABCD", doc.getElementsByTagName("authenticator").item(0).getTextContent());
        // A heartbeat body is exactly the root element with one userid element, with no
        // declaration and no whitespace.
        assertEquals("<HeartBitReq><userid>u1</userid></HeartBitReq>", new HeartBitReqData("u1").envelopSelf());
    }

    @Test
    public void profileEditRequestCarriesTheMultiscreenFlag() throws Exception {
        ModifyProfileReqData req = new ModifyProfileReqData();
        req.setStrId("hesa01");
        req.setmMultiscreenEable("1");
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(req.envelopSelf().getBytes("UTF-8")));
        // The flag travels as the multiscreenEnable element.
        assertEquals("1", doc.getElementsByTagName("multiscreenEnable").item(0).getTextContent());
    }

    @Test
    public void loginReplyFillsNestedObjectsNumbersAndSkipsUnknownElements() throws Exception {
        // The epgurl inside the unknown extra element must be skipped and must not overwrite the
        // top-level one.
        AuthenticateRespData resp = parse(AuthenticateRespData.class, "<AuthenticateResp><retcode>0</retcode>"
                + "<extra><epgurl>http://wrong</epgurl></extra><epgurl>http://127.0.0.1:18082</epgurl>"
                + "<ca><verimatrix><company>VCAS</company><csmip>127.0.0.1</csmip></verimatrix></ca>"
                + "<lockedNum>3</lockedNum><sessionid>S1</sessionid></AuthenticateResp>");
        assertEquals("0", resp.getStrRetcode());
        assertEquals("http://127.0.0.1:18082", resp.getStrEpgurl());
        assertEquals("VCAS", resp.getCaInfoData().getmDataVerimatrix().getStrCompany());
        assertEquals("127.0.0.1", resp.getCaInfoData().getmDataVerimatrix().getCsmip());
        // lockedNum arrives as text and is read into an int.
        assertEquals(3, resp.getIntLockedNum());
        assertEquals("S1", resp.getStrSessionid());
    }

    @Test
    public void listReplyKeepsEveryItemInOrder() throws Exception {
        // Two deviceGroup items are wrapped in a deviceGroups element, and the list must hold both
        // in document order.
        GetDeviceGroupByTypeRespData resp = parse(GetDeviceGroupByTypeRespData.class,
                "<GetDeviceGroupByTypeResp><retcode>0</retcode><deviceGroups>"
                + "<deviceGroup><groupId>SP1</groupId><groupType>1</groupType></deviceGroup>"
                + "<deviceGroup><groupId>CP1</groupId><groupType>0</groupType></deviceGroup>"
                + "</deviceGroups></GetDeviceGroupByTypeResp>");
        assertEquals("0", resp.getRetcode());
        assertEquals(2, resp.getDeviceGroups().size());
        assertEquals("SP1", resp.getDeviceGroups().get(0).getGroupId());
        assertEquals("1", resp.getDeviceGroups().get(0).getGroupType());
        assertEquals("CP1", resp.getDeviceGroups().get(1).getGroupId());
    }
}

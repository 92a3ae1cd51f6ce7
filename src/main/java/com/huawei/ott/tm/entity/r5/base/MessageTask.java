/*
 * Message task entity filled from a DOM node rather than from a stream. parseSelf(Node) walks the
 * node's children and hands a "rollmsg" child to a new RollMessage and a "simplemsg" child to a
 * new SimpleMessage, each of which parses itself. Every other child's text content is stored in a
 * map by node name, and the eleven string fields are then read from that map by lower-case element
 * name. parseSelf(InputStream), required by ResponseEntity, has an empty body, so a stream never
 * fills anything. The getters and setters only read and write the fields.
 */
package com.huawei.ott.tm.entity.r5.base;

import java.io.InputStream;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MessageTask implements ResponseEntity {
    private static final long serialVersionUID = 4864316409586001126L;

    private String mStrCode;
    private String mStrType;
    private String mStrPriority;
    private String mStrConfirmflag;
    private String mStrSendtime;
    private String mStrResendtime;
    private String mStrValidtime;
    private String mStrMediacode;
    private String mStrMode;
    private String mStrTitle;
    private String mStrShowdirect;

    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getmStrCode() {
        return mStrCode;
    }

    public String getmStrType() {
        return mStrType;
    }

    public String getmStrPriority() {
        return mStrPriority;
    }

    public String getmStrConfirmflag() {
        return mStrConfirmflag;
    }

    public String getmStrSendtime() {
        return mStrSendtime;
    }

    public String getmStrResendtime() {
        return mStrResendtime;
    }

    public String getmStrValidtime() {
        return mStrValidtime;
    }

    public String getmStrMediacode() {
        return mStrMediacode;
    }

    public String getmStrMode() {
        return mStrMode;
    }

    public String getmStrTitle() {
        return mStrTitle;
    }

    public String getmStrShowdirect() {
        return mStrShowdirect;
    }

    public RollMessage getmRollmsg() {
        return mRollmsg;
    }

    public SimpleMessage getmSimplemsg() {
        return mSimplemsg;
    }

    public void setmStrCode(String mStrCode) {
        this.mStrCode = mStrCode;
    }

    public void setmStrType(String mStrType) {
        this.mStrType = mStrType;
    }

    public void setmStrPriority(String mStrPriority) {
        this.mStrPriority = mStrPriority;
    }

    public void setmStrConfirmflag(String mStrConfirmflag) {
        this.mStrConfirmflag = mStrConfirmflag;
    }

    public void setmStrSendtime(String mStrSendtime) {
        this.mStrSendtime = mStrSendtime;
    }

    public void setmStrResendtime(String mStrResendtime) {
        this.mStrResendtime = mStrResendtime;
    }

    public void setmStrValidtime(String mStrValidtime) {
        this.mStrValidtime = mStrValidtime;
    }

    public void setmStrMediacode(String mStrMediacode) {
        this.mStrMediacode = mStrMediacode;
    }

    public void setmStrMode(String mStrMode) {
        this.mStrMode = mStrMode;
    }

    public void setmStrTitle(String mStrTitle) {
        this.mStrTitle = mStrTitle;
    }

    public void setmStrShowdirect(String mStrShowdirect) {
        this.mStrShowdirect = mStrShowdirect;
    }

    public void setmRollmsg(RollMessage mRollmsg) {
        this.mRollmsg = mRollmsg;
    }

    public void setmSimplemsg(SimpleMessage mSimplemsg) {
        this.mSimplemsg = mSimplemsg;
    }

    /**
     * Package-private, and set only when parseSelf meets the matching child element; without one,
     * the value held before the call stays.
     */
    RollMessage mRollmsg;
    SimpleMessage mSimplemsg;

    /**
     * Empty body, so stream input leaves every field unchanged.
     */
    public void parseSelf(InputStream xmlStream) {
    }

    public void parseSelf(Node node) {
        HashMap<String, String> paraValueMap = new HashMap<String, String>();

        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            Node childNode = childrenNodeList.item(i);
            // Each matching child creates a fresh object, so if a name repeats only the last one
            // is kept.
            if ("rollmsg".equals(childNode.getNodeName())) {
                mRollmsg = new RollMessage();
                mRollmsg.parseSelf(childNode);
            } else if ("simplemsg".equals(childNode.getNodeName())) {
                mSimplemsg = new SimpleMessage();
                mSimplemsg.parseSelf(childNode);
            } else

                paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }

        // Unlike the nested messages, every string field is reassigned here. For <code>7</code>,
        // mStrCode becomes "7", and an absent element sets it to null. Keys match
        // case-sensitively, so <Code> would not be found.
        mStrCode = paraValueMap.get("code");
        mStrType = paraValueMap.get("type");
        mStrPriority = paraValueMap.get("priority");
        mStrConfirmflag = paraValueMap.get("confirmflag");
        mStrSendtime = paraValueMap.get("sendtime");
        mStrResendtime = paraValueMap.get("resendtime");
        mStrValidtime = paraValueMap.get("validtime");
        mStrMediacode = paraValueMap.get("mediacode");

        mStrMode = paraValueMap.get("mode");
        mStrTitle = paraValueMap.get("title");
        mStrShowdirect = paraValueMap.get("showdirect");
    }
}

/*
 * Builds the LockMgmtReq XML body for adding, deleting or clearing a lock entry from an action, a
 * content type and a content id set through setters. envelopSelf always writes the action, and
 * writes the type and id only when the action is not CLEAR.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class LockManagementReq implements RequestEntity
{
    private static final long serialVersionUID = 1L;
    
    /**
     * ADD
     */
    public static final String ADD = "ADD";
    
    /**
     * DELETE
     */
    public static final String DELETE = "DELETE";
    
    /**
     * CLEAR
     */
    public static final String CLEAR = "CLEAR";
    
    /**
     * ADD, DELETE or CLEAR
     */
    private String mStrAction;
    
    /**
     * Content type sent in the contenttype element; it is not written for CLEAR.
     */
    private String mStrContenttype;
    
    /**
     * Live or VOD ID
     */
    private String mStrContentid;
    
    public String getmStrAction()
    {
        return mStrAction;
    }
    
    public String getmStrContentid()
    {
        return mStrContentid;
    }
    
    public String getmStrContenttype()
    {
        return mStrContenttype;
    }
    
    public void setmStrAction(String mStrAction)
    {
        this.mStrAction = mStrAction;
    }
    
    public void setmStrContentid(String mStrContentid)
    {
        this.mStrContentid = mStrContentid;
    }
    
    public void setmStrContenttype(String mStrContenttype)
    {
        this.mStrContenttype = mStrContenttype;
    }
    
    /**
     * mStrAction must be set first, since equals is called on it; values are appended as they are,
     * so a null type or id is written as the text null. Example: action CLEAR gives only the
     * LockMgmtReq wrapper around <action>CLEAR</action>.
     */
    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
        message.append("<LockMgmtReq>\r\n");
        message.append("<action>");
        message.append(mStrAction);
        message.append("</action>\r\n");
        // CLEAR carries no content
        if (!mStrAction.equals(CLEAR))
        {
            message.append("<contenttype>");
            message.append(mStrContenttype);
            message.append("</contenttype>\r\n");
            message.append("<contentid>");
            message.append(mStrContentid);
            message.append("</contentid>\r\n");
        }
        message.append("</LockMgmtReq>");
        return message.toString();
    }
    
}

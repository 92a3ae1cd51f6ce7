/*
 * Builds a BMMgmtReq XML body for a bookmark action on a piece of content. The constructor fills
 * all five fields, the setters can change them later, and envelopSelf reads them together with the
 * global configuration version to decide which elements appear. The action string drives the
 * shape: CLEAR drops the content id, and only ADD adds a time.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;
import com.huawei.ott.tm.utils.ConfigDataUtil;

public class BookmarkManageReqData implements RequestEntity
{

    private static final long serialVersionUID = -2926031902326625409L;

    /**
     * Action names that envelopSelf compares against mAction; the comparison is case-sensitive, so
     * "add" does not count as ADD.
     */
    private static final String ADD = "ADD";

    private static final String DELETE = "DELETE";

    private static final String CLEAR = "CLEAR";

    /**
     * Constructor statement
     * 
     * @param action
     * @param contentID
     * @param mfatherVodID
     * @param time
     * @param mbookmarkType
     */
    public BookmarkManageReqData(String action, String contentID, String mfatherVodID, int time,
            int mbookmarkType)
    {
        this.mAction = action;
        this.mContentID = contentID;
        this.mFatherVodID = mfatherVodID;
        this.mTime = time;
        this.mBookmarkType = mbookmarkType;
    }

    private String mAction;

    private String mFatherVodID;

    private String mContentID;

    private int mTime;

    private int mBookmarkType;

    public String getmAction()
    {
        return mAction;
    }

    public void setmAction(String mAction)
    {
        this.mAction = mAction;
    }

    public String getmContentID()
    {
        return mContentID;
    }

    public void setmContentID(String mContentID)
    {
        this.mContentID = mContentID;
    }

    public String getmFatherVodID()
    {
        return mFatherVodID;
    }

    public void setmFatherVodID(String mFatherVodID)
    {
        this.mFatherVodID = mFatherVodID;
    }

    public int getmTime()
    {
        return mTime;
    }

    public void setmTime(int mTime)
    {
        this.mTime = mTime;
    }

    /**
     * @return the mbookmarkType
     */
    public int getmBookmarkType()
    {
        return mBookmarkType;
    }

    /**
     * @param mbookmarkType the mbookmarkType to set
     */
    public void setmBookmarkType(int mbookmarkType)
    {
        this.mBookmarkType = mbookmarkType;
    }

    @Override
    public String envelopSelf()
    {
        StringBuilder msg = new StringBuilder();

        msg.append("<BMMgmtReq><action>");
        msg.append(mAction);
        msg.append("</action>");

        if (mFatherVodID != null)
        {
            msg.append("<fathervodid>");
            msg.append(mFatherVodID);
            msg.append("</fathervodid>");
        }

        // mAction must be non-null here and at the ADD check, because equals is called on it. Any
        // action other than CLEAR, including DELETE, writes the content id, and a null id is
        // written as the text null.
        if (!mAction.equals(BookmarkManageReqData.CLEAR))
        {
            msg.append("<contentid>");
            msg.append(mContentID);
            msg.append("</contentid>");
        }

        if (mAction.equals(BookmarkManageReqData.ADD))
        {
            msg.append("<time>");
            msg.append(mTime);
            msg.append("</time>");
        }
        
        // The bookmark type is sent only when the configured version is exactly "0"; a null
        // version leaves it out. Example: ADD, content c1, time 30 and version "1" give
        // <BMMgmtReq><action>ADD</action><contentid>c1</contentid><time>30</time></BMMgmtReq>,
        // with no line breaks.
        String version = ConfigDataUtil.getInstance().getConfig().getVersion();
        // 如果版本等于0
        if("0".equals(version)){        
	        msg.append("<bookMarkType>");
	        msg.append(mBookmarkType);
	        msg.append("</bookMarkType>");
       }
        msg.append("</BMMgmtReq>");

        return msg.toString();
    }

}

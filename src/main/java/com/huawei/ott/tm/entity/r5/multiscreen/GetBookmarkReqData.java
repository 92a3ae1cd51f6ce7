/*
 * Builds a GetBMReq XML body that asks for bookmarks, with an optional bookmark type and sort
 * order. The constructor presets the type so that it is sent by default, and envelopSelf adds each
 * element only when its value passes its own check.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class GetBookmarkReqData implements RequestEntity
{

    private static final long serialVersionUID = -8914730536129506381L;

    /**
     * 排序方式
     */
    private String mStrOrderType;
    
    /**
     * 书签类型
     */
    private String mStrBookMarkType;
    
  

    /**
     * @return the mStrOrderType
     */
    public String getmStrOrderType()
    {
        return mStrOrderType;
    }

    /**
     * @param mStrOrderType the mStrOrderType to set
     */
    public void setmStrOrderType(String mStrOrderType)
    {
        this.mStrOrderType = mStrOrderType;
    }

    /**
     * The default "-1" means a new request always carries a bookMarkType element; setting null or
     * "" removes it.
     */
    public GetBookmarkReqData()
    {
    	this.mStrBookMarkType = "-1";
    }

	/**
     * @return the mStrBookMarkType
     */
    public String getStrBookMarkType()
    {
        return mStrBookMarkType;
    }

    /**
     * @param mStrBookMarkType the mStrBookMarkType to set
     */
    public void setStrBookMarkType(String mStrBookMarkType)
    {
        this.mStrBookMarkType = mStrBookMarkType;
    }

  

  

    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();

		message.append("<GetBMReq>\r\n");

		if (!TextUtils.isEmpty(mStrBookMarkType))
		{

			message.append("<bookMarkType>");
			message.append(mStrBookMarkType);
			message.append("</bookMarkType>\r\n");

		}

		// Only null is tested, so an empty order type still writes an empty orderType element. The
		// closing tag carries no trailing CRLF.
		if (null != mStrOrderType)
		{

			message.append("<orderType>");
			message.append(mStrOrderType);
			message.append("</orderType>\r\n");

		}

		message.append("</GetBMReq>");

        return message.toString();
    }

}
